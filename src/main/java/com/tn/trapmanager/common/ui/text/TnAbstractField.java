/*
 * Base for text fields that check both what may be typed and whether the finished text is
 * acceptable. A document filter set in the constructor sends every insert, remove and replace,
 * setText included, through one check of the text as it would read afterwards, answered by the
 * subclass in checkCharactersAllowed. A refused edit leaves the text unchanged and beeps.
 * isInputValid later judges the whole text through checkLimitation, after applying the empty-input
 * setting, and the tooltip joins the function hint with the subclass's limitation hint.
 */
package com.tn.trapmanager.common.ui.text;

import com.tn.trapmanager.common.ui.TnInputComponent;

import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Base of the input text fields. Typing that gives text the subclass does not allow
 * (checkCharactersAllowed) is refused; isInputValid checks the whole text (checkLimitation).
 */
public abstract class TnAbstractField extends JTextField implements TnInputComponent {
	private static final long serialVersionUID = 1L;

	protected String inputLimitationHint;
	private String functionHint = "";
	private boolean inputEmptyAllowed = true;

	protected TnAbstractField() {
		super();
		((AbstractDocument) getDocument()).setDocumentFilter(new CharactersFilter());
		// A non-null tooltip, even an empty one, registers the field with the tooltip manager, so
		// getToolTipText(MouseEvent) below is asked on hover.
		setToolTipText("");
	}

	protected abstract String getDefaultDisplayText();

	protected abstract boolean checkLimitation(String newText);

	protected abstract boolean checkCharactersAllowed(String newText);

	public boolean isInputValid() {
		String text = getText();
		// Blank text fails at once when empty input is not allowed; when it is allowed, the blank
		// text still goes to checkLimitation, so the subclass decides (the IP field accepts it,
		// the integer field refuses it).
		if (text == null || text.trim().length() == 0) {
			if (!inputEmptyAllowed) {
				return false;
			}
		}
		return checkLimitation(text);
	}

	public String getFunctionHint() {
		return functionHint;
	}

	public void setFunctionHint(String functionHint) {
		this.functionHint = functionHint;
	}

	public void setInputLimitationHint(String inputLimitationHint) {
		this.inputLimitationHint = inputLimitationHint;
	}

	public boolean isInputEmptyAllowed() {
		return inputEmptyAllowed;
	}

	public void setInputEmptyAllowed(boolean inputEmptyAllowed) {
		this.inputEmptyAllowed = inputEmptyAllowed;
	}

	public Object getInputValue() {
		return getText();
	}

	public void setInputValue(Object value) {
		// A null value shows the subclass's default text; either text passes the character filter
		// just like typed text.
		setText(value == null ? getDefaultDisplayText() : value.toString());
	}

	/** The function hint and the limitation hint, one per line. */
	@Override
	public String getToolTipText(MouseEvent event) {
		String limit = getInputLimitationHint();
		boolean hasFunc = functionHint != null && functionHint.trim().length() > 0;
		boolean hasLimit = limit != null && limit.trim().length() > 0;
		if (!hasFunc && !hasLimit) {
			// Null means no tooltip is shown at all.
			return null;
		}
		if (hasFunc && hasLimit) {
			// HTML lets the break tag put the two hints on separate lines.
			return "<html>" + functionHint + "<br>" + limit + "</html>";
		}
		return hasFunc ? functionHint : limit;
	}

	private class CharactersFilter extends DocumentFilter {
		@Override
		public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr)
				throws BadLocationException {
			// Inserts and removals are recast as replacements so that one check covers all three
			// kinds of edit.
			replace(fb, offset, 0, text, attr);
		}

		@Override
		public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
			replace(fb, offset, length, "", null);
		}

		@Override
		public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
				throws BadLocationException {
			String old = fb.getDocument().getText(0, fb.getDocument().getLength());
			// The text as it would read after the edit, e.g. old "12", offset 1, length 0, text
			// "5" gives "152".
			String newText = old.substring(0, offset) + (text == null ? "" : text)
					+ old.substring(offset + length);
			if (checkCharactersAllowed(newText)) {
				fb.replace(offset, length, text, attrs);
			} else {
				Toolkit.getDefaultToolkit().beep();
			}
		}
	}
}
