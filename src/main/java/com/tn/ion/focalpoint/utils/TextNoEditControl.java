/*
 * Shows a text value in a white, non-editable field, optionally with a label placed to its left or
 * right. The field is filled through updateText and read back with getText.
 */
package com.tn.ion.focalpoint.utils;

import java.awt.Color;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TextNoEditControl extends JPanel
{
	protected JLabel 	_label;
	protected JTextField _textFld;

	public TextNoEditControl( int textLength )
	{
		this( textLength, null, true );
	}
	
	public TextNoEditControl( int textLength, String label )
	{
		this( textLength, label, true );
	}
	
	/**
	 * leftLabel is true in both shorter constructors, so the label goes before the field unless
	 * this constructor is called with false.
	 */
	public TextNoEditControl( int textLength, String label, boolean leftLabel )
	{
		setLayout( new BoxLayout( this, BoxLayout.X_AXIS ) );
		
	    // textLength is the column count, which sets the field's preferred width.
	    _textFld = new JTextField( textLength );
	    _textFld.setEditable( false );
	    _textFld.setBackground( Color.white );
	    
	    if( label == null )
	    {
	    	// Text input 
	    	this.add( _textFld );
	    }
	    else
		{
	    	// Label and field share a nested horizontal panel, and the label text gets a trailing
	    	// space so it doesn't touch the field.
	    	JPanel rp = new JPanel();
	    	rp.setLayout( new BoxLayout( rp, BoxLayout.X_AXIS ) );

	    	// Label
			_label = new JLabel( label + " " );
			
			if( leftLabel )
			{
				rp.add( _label );
				rp.add( _textFld );
			}
			else
			{
				rp.add( _textFld );
				rp.add( _label );
			}
			
			this.add( rp );
		}
	}

	public void setTextToolTipText( String tooltip )
	{
		_textFld.setToolTipText( tooltip );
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
		// New text is dropped while the field holds keyboard focus, so a refresh doesn't replace
		// text the user is working with.
		if( !_textFld.isFocusOwner() ) 
			_textFld.setText( text );
	}
}
