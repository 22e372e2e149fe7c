/*
 * Swing combo box that implements the TnInputComponent contract by mapping the input value to the
 * selected item. Validity means only that some item is selected. The hint strings and the
 * empty-allowed flag are stored here for callers to read back. Every constructor ends in init, so
 * the preferred size is the same however the items are supplied.
 */
package com.tn.trapmanager.common.ui.combobox;

import com.tn.trapmanager.common.ui.TnInputComponent;

import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;

@SuppressWarnings({"rawtypes", "unchecked"})
public class TnComboBox<T> extends JComboBox implements TnInputComponent{
	
	private static final long serialVersionUID = 8612201031543023145L;
	
	protected boolean inputEmptyAllowed = false;
	protected String functionHint  = "";
	protected String inputLimitationHint  = "";

	public TnComboBox(){
		init();
	}
	
	public TnComboBox(Object[] items) {
		super(items);
		init();
	}

	// The list is copied into a Vector because JComboBox takes a Vector, not a List, for its
	// initial items.
	public TnComboBox(List<T> items) {
		super(new Vector(items));
		init();
	}
	
	private void init(){
		setPreferredSize(DEFAULT_PREFERRED_SIZE);
	}
	
	@Override
	public Object getInputValue() {
		return this.getSelectedItem();
	}

	@Override
	public boolean isInputValid() {
		// Validity depends only on having a selection; inputEmptyAllowed is not consulted here.
		return this.getSelectedItem() != null;
	}

	@Override
	public void setInputValue(Object value) {
		this.setSelectedItem(value);
	}

	@Override
	public String getFunctionHint() {
		return functionHint;
	}

	@Override
	public void setFunctionHint(String hint) {
		// A null hint is stored as an empty string, so getFunctionHint never returns null.
		this.functionHint = hint == null? "" : hint;
	}

	@Override
	public String getInputLimitationHint() {
		return inputLimitationHint;
	}

	@Override
	public void setInputLimitationHint(String hint) {
		this.inputLimitationHint = hint == null? "" : hint;
	}

	@Override
	public boolean isInputEmptyAllowed() {
		return inputEmptyAllowed;
	}

	@Override
	public void setInputEmptyAllowed(boolean allowed) {
		this.inputEmptyAllowed = allowed;
	}

	@Override
	public void setEnabled(boolean enabled){
		super.setEnabled(enabled);
	}
	
	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
	}
		
}
