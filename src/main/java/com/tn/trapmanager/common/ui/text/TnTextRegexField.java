/*
 * A text field that validates input against a regular expression: the constructors and setRegex
 * keep the regex string and its compiled Pattern in step, and checkLimitation uses the Pattern to
 * accept or reject candidate text. checkCharactersAllowed always accepts, so the regex is the only
 * restriction.
 */
package com.tn.trapmanager.common.ui.text;

import com.tn.trapmanager.common.ui.TnInputComponent;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TnTextRegexField extends TnAbstractField implements TnInputComponent {
	private static final long serialVersionUID = -825728570174559743L;

	/**
	 * The default pattern accepts only zero or more literal question marks.
	 */
	private String regex = "[?]*"; 
	
	private Pattern pattern;
	
	public TnTextRegexField() {
		init();
		pattern = Pattern.compile(regex);
	}

	/**
	 * An invalid regex throws from Pattern.compile here, as it does in setRegex.
	 */
	public TnTextRegexField(String regex) {
		init();
		this.regex = regex;
		pattern = Pattern.compile(regex);
	}

	private void init() {
		setColumns(15);
		setHorizontalAlignment(JTextField.LEFT);
		setPreferredSize(DEFAULT_PREFERRED_SIZE);
	}
	
	public String getRegex() {
		return regex;
	}
	public void setRegex(String regex) {
		this.regex = regex;
		pattern = Pattern.compile(regex);
	}
	
	protected String getDefaultDisplayText() {
		return "";
	}
	public String getInputLimitationHint() {
		// Returns the inherited hint as is, with no fallback.
		return inputLimitationHint;
	}
	
	protected boolean checkLimitation(String newText) {
		try {
			// Empty or null text always passes, so the field can be cleared whatever the regex.
			if (newText == null || newText.length() == 0) {
				return true;
			}
			
			// matches() needs the whole text to fit: with [0-9]{0,3}, 12 passes and 1234 fails.
			Matcher matcher = pattern.matcher(newText);
			if (newText == null || !matcher.matches()) {
				return false;
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	protected boolean checkCharactersAllowed(String newText) {
		return true;
	}	

	//test code
	public static void main(String args[]) throws Exception {
		//create JFrame
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		int w = 400;
		int h = 200;
		frame.setBounds( (dim.width - w) / 2, (dim.height-h) / 2, w, h);

		//create JPanel: panMain
		JPanel panMain = new JPanel();
		frame.getContentPane().add(panMain, BorderLayout.CENTER);

		//create TnTextRegexField: textField
		TnTextRegexField textField = new TnTextRegexField("");

		//add textField to panMain.
		panMain.add(textField);
		panMain.add(new JButton("^_^"));

		//show the frame.
		frame.setVisible(true);
	}

}//class TnTextRegexField
