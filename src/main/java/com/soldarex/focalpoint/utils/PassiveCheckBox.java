package com.soldarex.focalpoint.utils;

import javax.swing.JCheckBox;

/**
 JCheckBox whose selected state can only be set programmatically by
 calling passiveSetSelected(boolean).  Calling setSelected(boolean) does nothing.
 */
public class PassiveCheckBox extends JCheckBox
{

	/** Construct with a PassiveButtonModel */
	public PassiveCheckBox()
	{
		// The model is swapped only after the super constructor has run, so the passiveSetSelected
		// cast further down depends on every constructor doing the same.
		super();
		setModel(new PassiveButtonModel());
	}

	/** Construct with a PassiveButtonModel and a label */
	public PassiveCheckBox(String label)
	{
		// Any model set later with setModel must also be a PassiveButtonModel, or
		// passiveSetSelected throws ClassCastException.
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

} // end class PassiveCheckBox
