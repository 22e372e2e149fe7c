/*
 * JLabel subclass whose constructors each pass nothing, an icon or text straight to JLabel.
 */
package com.tn.trapmanager.common.ui.label;

import javax.swing.Icon;
import javax.swing.JLabel;

public class TnLabel extends JLabel {
	
	public TnLabel(){
		super();
	}
	
	public TnLabel(Icon image){
		super(image);
	}
	
	public TnLabel(String text){
		super(text);
	}
}
