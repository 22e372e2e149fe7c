/*
 * Integer field limited to [min, max]: typing allows only an optional minus sign and digits amid
 * spaces, the Up and Down keys step the value through stepBy, and checkLimitation accepts only a
 * parsed number within range.
 */
package com.tn.trapmanager.common.ui.text;

import com.tn.trapmanager.common.ui.TnInputComponent;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * Integer field with a range; the up and down keys change the value by the step.
 */
public class TnIntField extends TnAbstractField implements TnInputComponent {
	private static final long serialVersionUID = 1L;

	private int min = Integer.MIN_VALUE;
	private int max = Integer.MAX_VALUE;
	private int step = 1;

	public TnIntField() {
		super();
		setColumns(15);
		setHorizontalAlignment(JTextField.LEFT);
		setPreferredSize(DEFAULT_PREFERRED_SIZE);
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_UP) {
					stepBy(step);
				} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
					stepBy(-step);
				}
			}
		});
	}

	public TnIntField(int min, int max) {
		this();
		this.min = min;
		this.max = max;
	}

	private void stepBy(int delta) {
		if (!isEditable() || !isEnabled()) {
			return;
		}
		// Long arithmetic keeps MAX_VALUE plus one from wrapping before the clamp below brings it
		// back to max.
		long value;
		try {
			value = Long.parseLong(getText().trim()) + delta;
		} catch (NumberFormatException e) {
			// Unparsable text starts from min when min is positive, else from zero or from max if
			// that is lower: min -10, max -3 gives -3.
			value = min > 0 ? min : Math.min(0, max);
		}
		setText(String.valueOf(Math.max(min, Math.min(max, value))));
	}

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setStep(int step) {
		this.step = step;
	}

	protected String getDefaultDisplayText() {
		return "";
	}

	public String getInputLimitationHint() {
		if (inputLimitationHint != null && inputLimitationHint.trim().length() != 0) {
			return inputLimitationHint;
		}
		return "Integer in " + min + " ~ " + max;
	}

	protected boolean checkLimitation(String newText) {
		try {
			// Null, blank text or a lone minus fails to parse and gives false.
			long value = Long.parseLong(newText.trim());
			return value >= min && value <= max;
		} catch (Exception e) {
			return false;
		}
	}

	protected boolean checkCharactersAllowed(String newText) {
		return newText == null || newText.matches("\\s*-?\\d*\\s*");
	}
}
