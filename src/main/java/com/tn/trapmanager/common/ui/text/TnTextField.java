/*
 * A text field that limits input by length only: setMaxLength stores the limit,
 * checkCharactersAllowed compares a candidate text against it, and getInputLimitationHint turns it
 * into a hint unless a custom hint is set. checkLimitation applies only that length check.
 */
package com.tn.trapmanager.common.ui.text;

import com.tn.trapmanager.common.ui.TnInputComponent;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TnTextField extends TnAbstractField implements TnInputComponent {
	private static final long serialVersionUID = -825728570174559743L;

	private int maxLen = Integer.MAX_VALUE;

	private Class enumClass;

	public TnTextField() {
		this(Integer.MAX_VALUE);
	}

	/**
	 * A length below 1 means no limit, so new TnTextField(0) accepts text of any length.
	 */
	public TnTextField(int length) {
		super();
		setMaxLength(length);
		init();
	}

	private void init() {
		setColumns(15);
		setHorizontalAlignment(JTextField.LEFT);
		setPreferredSize(DEFAULT_PREFERRED_SIZE);
	}
	
	public Class getEnumClass() {
		return enumClass;
	}
	public void setEnumClass(Class enumClass) {
		this.enumClass = enumClass;
	}
	public int getMaxLength() {
		return maxLen;
	}
	public void setMaxLength(int maxLen) {
		this.maxLen = (maxLen < 1) ? Integer.MAX_VALUE : maxLen;
	}
	
	protected String getDefaultDisplayText() {
		return "";
	}
	public String getInputLimitationHint() {
		// A non-blank custom hint wins; otherwise maxLen 5 gives Length <= 5, and an unlimited
		// field gives an empty string after the trim.
		if (inputLimitationHint != null && inputLimitationHint.trim().length() != 0) {
			return inputLimitationHint;
		}
		
		StringBuffer sb = new StringBuffer(32);
		sb.append("");
		if (maxLen < Integer.MAX_VALUE) {
			sb.append(" Length <= ").append(maxLen);
		}
		return sb.toString().trim();
	}
	
	protected boolean checkLimitation(String newText) {
		if (!checkCharactersAllowed(newText)) {
			return false;
		}
		
		return true;
	}
	
	protected boolean checkCharactersAllowed(String newText) {
		try {
			// Null text passes; any exception while checking is treated as a rejection.
			if (newText == null || newText.length() <= getMaxLength()) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}	

	//test code
	public static void main(String args[]) throws Exception {
		//create JFrame
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		int w = 400;
		int h = 200;
		// Centers the 400x200 frame, e.g. at (760, 440) on a 1920x1080 screen.
		frame.setBounds( (dim.width - w) / 2, (dim.height-h) / 2, w, h);

		//create JPanel: panMain
		JPanel panMain = new JPanel();
		frame.getContentPane().add(panMain, BorderLayout.CENTER);

		//create TnTextField: textField
		TnTextField textField = new TnTextField(5);

		//add textField to panMain.
		panMain.add(textField);
		panMain.add(new JButton("^_^"));

		//show the frame.
		frame.setVisible(true);
	}

}
