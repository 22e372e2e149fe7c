/*
 * A text field that reads its trimmed text as a date and time in the default locale's DateFormat
 * style, returning null when the text is blank or cannot be parsed, and printing the parse error.
 */
package com.tn.trapmanager.common.ui.time;

import com.tn.trapmanager.common.ui.TnInputComponent;

import java.text.DateFormat;
import java.util.Date;

import javax.swing.JTextField;

public class TnTimeField extends JTextField {
	public TnTimeField() {
		init();
	}
	
	private void init() {
		setHorizontalAlignment(JTextField.LEFT);
		setPreferredSize(TnInputComponent.DEFAULT_PREFERRED_SIZE);
	}
	
	public Date getDate() {
		String text = getText().trim();
		if (text.length() == 0) {
			return null;
		}
		
		try {
			//text may be wrong in format.
			return DateFormat.getDateTimeInstance().parse(text);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
}//class TnTimeField
