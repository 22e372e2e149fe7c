package com.soldarex.focalpoint.utils;

import javax.swing.JRadioButton;

/**
 JRadioButton whose selected state can only be set programmatically by
 calling passiveSetSelected(boolean).  Calling setSelected(boolean) does nothing.
 */
public class PassiveRadioButton extends JRadioButton
{

	/**
	 * The model swap has to stay in each constructor, since passiveSetSelected casts getModel() to
	 * PassiveButtonModel.
	 */
	public PassiveRadioButton()
	{
		super();
		setModel(new PassiveButtonModel());
	}

	/**
	 * A label passed in is kept, because setModel only replaces the selection state.
	 */
	public PassiveRadioButton(String label)
	{
		super(label);
		setModel(new PassiveButtonModel());
	}

	/** Override to do nothing */
	public void setSelected(boolean param)
	{
	}

	/** New method to set the selected state */
	public void passiveSetSelected(boolean param)
	{
		((PassiveButtonModel) getModel()).passiveSetSelected(param);
	}

} // end class PassiveRadioButton
