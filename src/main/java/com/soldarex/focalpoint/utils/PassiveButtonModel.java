package com.soldarex.focalpoint.utils;

import javax.swing.DefaultButtonModel;

/**
 DefaultButtonModel whose selected state can only be set programmatically by
 calling passiveSetSelected(boolean).  Calling setSelected(boolean) does nothing.
 */
public class PassiveButtonModel extends DefaultButtonModel
{

	/** Override to do nothing */
	public void setSelected(boolean param)
	{
	}

	/** New method to set the selected state */
	public void passiveSetSelected(boolean param)
	{
		// This is the only route to the inherited selection logic, since the override above
		// ignores every call.
		super.setSelected(param);
	}

} // end class PassiveButtonModel
