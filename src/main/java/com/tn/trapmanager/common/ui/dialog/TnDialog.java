/*
 * JDialog subclass whose two constructors pass a dialog or frame owner and a modality flag
 * straight to JDialog.
 */
package com.tn.trapmanager.common.ui.dialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.HeadlessException;

import javax.swing.JDialog;

public class TnDialog extends JDialog{
	
	public TnDialog(Dialog owner, boolean modal) throws HeadlessException{
		super(owner, modal);
	}
	public TnDialog(Frame owner, boolean modal) throws HeadlessException{
		super(owner, modal);
	}
}
