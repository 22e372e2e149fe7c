/*
 * Shows a non-modal dialog with a read-only, word-wrapped message and a Close button. Unless the
 * four-argument constructor turns it off, it also shows a checkbox, and callers read that
 * checkbox's state through isSuppressed. Every constructor goes through initComponents, which
 * builds the whole layout, packs it and centres it. setMessage can replace the text later.
 */
package com.tn.ion.focalpoint.utils;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Generic dialog that displays a string message to the GUI and allows the user to 
 * suppress future display of that dialog.
 */
public class SuppressableMessageDialog extends JDialog
{
	protected JTextArea _mesgTextArea;
	protected JCheckBox _dontShowAgain = null;
	/**
	 * Must be set before initComponents runs, since it decides whether the checkbox is ever
	 * created. The field initializer gives true first, and the four-argument constructor
	 * overwrites it before calling initComponents.
	 */
	private boolean 	_bShowCheckBox = true;
	

	public SuppressableMessageDialog()
	{
		// No title and an empty message area; setMessage can fill it in later.
		this.initComponents( null );
	}
	
	public SuppressableMessageDialog( String title, String message )
	{
		this.setTitle( title );
		this.initComponents( message );
	}
	
	public SuppressableMessageDialog( JFrame parent, String title, String message )
	{
		super( parent, title );
		this.initComponents( message );
	}
	
	public SuppressableMessageDialog( JFrame parent, String title, String message, boolean flag )
	{
		super( parent, title );
		_bShowCheckBox = flag;
		this.initComponents( message );
    }
    
    private void initComponents( String message ) {
        
        this.setModal( false );
        getContentPane().setLayout( new BorderLayout() );
        
        // Five rows by thirty columns is the preferred size that pack uses; longer text scrolls
        // inside the scroll pane.
        _mesgTextArea = new JTextArea( 5, 30 ); 
        _mesgTextArea.setLineWrap( true );
        _mesgTextArea.setWrapStyleWord( true );
        if( message != null )
        	_mesgTextArea.setText( message );
        _mesgTextArea.setEditable( false );
        // Matching the content pane's background makes the read-only area look like plain label
        // text rather than an input box.
        _mesgTextArea.setBackground( this.getContentPane().getBackground() );
        
        JScrollPane sp = new JScrollPane( _mesgTextArea );
        getContentPane().add( sp, BorderLayout.CENTER );
        
        // Checkbox and Close button at the bottom
        JPanel pan = new JPanel( new BorderLayout() );
        getContentPane().add( pan, BorderLayout.SOUTH );
        
        if (_bShowCheckBox)
        {
	        // The label text comes from Utils.getResourceString with this key, and the same holds
	        // for the Close button below.
	        _dontShowAgain = new JCheckBox( Utils.getResourceString( "GUI_COMMON_LABEL_DONT_SHOW_AGAIN" ) );
	        pan.add( _dontShowAgain, BorderLayout.WEST );
        }
        
        JButton btn = new JButton( Utils.getResourceString( "GUI_COMMON_BTN_CLOSE" ) );
        btn.addActionListener( new ActionListener() 
                                     {
                                       public void actionPerformed( ActionEvent e ) 
                                       	{
                                           // Hides rather than disposes, so the same instance,
                                           // with its checkbox state, can be shown again.
                                           SuppressableMessageDialog.this.setVisible( false );
                                       	}
                                     } );
        pan.add( btn, BorderLayout.EAST );
        
        // Packing before centring gives the window its real size, which centring needs.
        this.pack();
        Utils.centerWindow( this );
        
    }
    
    public void setSuppressed( boolean sel )
    {
    	// Does nothing when the checkbox was never created.
    	if( _dontShowAgain != null )
    		_dontShowAgain.setSelected( sel );
    }
    
    public boolean isSuppressed()
    {
    	// With no checkbox this returns true, the same answer as a ticked box.
    	if( _dontShowAgain != null )
    		return( _dontShowAgain.isSelected() );
    	else
    		return( true );
    }
    
    public void setMessage( String mesg ) 
    {
    	_mesgTextArea.setText( mesg );
    }
}
