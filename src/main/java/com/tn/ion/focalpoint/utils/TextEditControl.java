package com.tn.ion.focalpoint.utils;

import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Basic window GUI component that displays a string and apply button.
 * The text can be edited. The container that uses this component can register
 * a listener that will be notified via the ActionListener interface that
 * the apply button has been selected.
 */
public class TextEditControl extends JPanel
{
	protected JLabel 	_label;
	protected JTextField _textFld;
	protected JButton	_applyBtn;
	
	/**
	 * Shows only a text field and the default apply button, with no label.
	 */
	public TextEditControl( int textLength )
	{
		this( textLength, null, null );
	}
	
	public TextEditControl( int textLength, String label )
	{
		this( textLength, label, null );
	}
	
	/**
	 * A null btnLabel falls back to the localized "Apply" text. A null label puts the text field
	 * directly beside the button; otherwise the label is stacked above the field.
	 */
	public TextEditControl( int textLength, String label, String btnLabel )
	{
		setLayout( new BoxLayout( this, BoxLayout.X_AXIS ) );
		
		// Apply button
		if( btnLabel == null )
			btnLabel = Utils.getResourceString( "GUI_COMMON_BTN_APPLY" );
	    _applyBtn = new JButton( btnLabel );
	    // Bottom alignment in the horizontal box lines the button up with the text field rather
	    // than the label.
	    _applyBtn.setAlignmentY( 1.0F );
	    this.add( _applyBtn );
		
	    _textFld = new JTextField( textLength );
	    if( label == null )
	    {
	    	// Text input 
	    	_textFld.setAlignmentY( 1.0F );
	    	this.add( _textFld );
	    }
	    else
		{
	    	JPanel rp = new JPanel();
	    	rp.setAlignmentY( 1.0F );
	    	rp.setLayout( new BoxLayout( rp, BoxLayout.Y_AXIS ) );

	    	// Label
			_label = new JLabel( label );
		    _label.setAlignmentX( 0.0F );
		    rp.add( _label );
		    
			// Text input 
			_textFld.setAlignmentX( 0.0F );
			rp.add( _textFld );
			
			this.add( rp );
		}
	}

	public void setTextToolTipText( String tooltip )
	{
		_textFld.setToolTipText( tooltip );
	}
	
	/**
	 * Registers the specified listener for notification when the apply button is select
	 * 
	 * @param l The listener
	 */
	public void setActionListener( ActionListener l )
	{
	    // Listeners add up; calling this twice registers both listeners.
	    _applyBtn.addActionListener( l );
	}

	/**
	 * Enables or disables this component and it's enclosed components - text field, apply button
	 */
	public void setEnabled( boolean enabled )
	{
		_applyBtn.setEnabled( enabled );
		_textFld.setEnabled( enabled );
	}
	
	/**
	 * @return the text content of the text field
	 */
	public String getText()
	{
		return( _textFld.getText() );
	}
	
	/**
	 * Updates the text of the text field with that specified 
	 * 
	 * @param text the new text string 
	 */
	public void updateText( String text )
	{
		// Skipped while the field has focus, so a refresh does not overwrite what the user is
		// typing.
		if( !_textFld.isFocusOwner() ) 
			_textFld.setText( text );
	}
}
