package com.tn.ion.focalpoint.ui.utils;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Combo box that maps each displayed label to a value, so the selection can be read or set by
 * integer value as well as by position.
 */
public class FPComboBox extends JComboBox {

    private HashMap<String,Object> _map;

    public FPComboBox() {
	super();
	initComponents(null);
    }

    public FPComboBox(ComboBoxModel model) {
	super(model);
	initComponents(null);
    }

    public FPComboBox(Object[] items) {
	super(items);
	initComponents(null);
    }

    public FPComboBox(Vector<?> items) {
	super(items);
	initComponents(null);
    }

    public FPComboBox(String toolTip) {
	super();
	initComponents(toolTip);
    }

    public FPComboBox(ComboBoxModel model, String toolTip) {
	super(model);
	initComponents(toolTip);
    }

    public FPComboBox(Object[] items, String toolTip) {
	super(items);
	initComponents(toolTip);
    }

    public FPComboBox(Vector<?> items, String toolTip) {
	super(items);
	initComponents(toolTip);
    }

    private void initComponents(String toolTip) {
        if (toolTip != null) {
            setToolTipText(toolTip);
        }
        // Creating the map here means the null checks below only matter if a call arrives before
        // initComponents, such as during superclass construction.
        setBackground(Color.WHITE);
        _map = new HashMap<String,Object>();
    }

    /**
     *  Add an item to the FPComboBoxModel
     * @param label The label item to be added to the model.
     * @param obj The value.
     */
    public void addItem(String label, Object obj) {
	if(_map == null)
	    _map = new HashMap<String,Object>();
	
	// A duplicate label replaces the earlier entry. The label is then re-added at the end of the
	// list, so its position changes.
	if(_map.containsKey(label)) {
	    _map.remove(label);
	    removeItem(label);
        }
	_map.put(label,obj);
	addItem(label);
    }

    /**
     * Remove an item from the FPComboBoxModel.
     *
     * @param obj The item to be removed.
     */
    public void removeItem(Object obj) {
	if (_map == null) {
	    super.removeItem(obj);
	} else {
	    // Labels are keyed by toString, so removing by object also drops the mapping for its
	    // label.
	    _map.remove(obj.toString());
	    super.removeItem(obj);
	}
    }

    /**
     * Get the integer value for the label selected in the combo box.
     *
     * @return The integer value of the label selected.
     */
    public int getSelectedIntValue() {
	try {
	    if (_map == null)
		return 0;
	    else {
		String selectedLabel = super.getSelectedItem().toString();
		// Returns 0 when nothing is selected, the label is unmapped, or the value is not an
		// Integer. This makes 0 ambiguous with a real mapped 0.
		return ((Integer) _map.get(selectedLabel)).intValue();
	    }
	} catch (Exception e) {
	    return 0;
	}
    }

    /**
     * Set value for the label to be selected in the combo box.
     *
     * @param value The value of the label to be selected.
     */
    public void setSelectedIntValue(int value) {
	try {
            boolean isIntValueSet=false;
            
	    // A linear search of the map. With duplicate values, the first one found is selected, and
	    // HashMap order is unspecified.
	    if (_map != null && _map.size() > 0) {
		Set _mapKeys = _map.keySet();
		for (Iterator it = _mapKeys.iterator(); it.hasNext();) {
		    String label = it.next().toString();

		    if (value == ((Integer) _map.get(label)).intValue()) {
			super.setSelectedItem(label);
                        isIntValueSet=true;
			break;
		    }
		}
	    }
            // An unknown value falls back to the first item; an empty list has none to select.
            if(!isIntValueSet && getItemCount() > 0)
                setSelectedIndex(0);
	} catch (Exception e) {
	    setSelectedIndex(0);
	}
    }

    /**
     * Gets the value selected on this FPCombo Box. This is basically +1 the
     * index selected where the index starts from 0.
     *
     * @return The value selected
     */
    public int getSelectedValue() {
	// A one-based position. With no selection, getSelectedIndex is -1, so this returns 0.
	return (getSelectedIndex() + 1);
    }

    /**
     * Sets the value for the one that is to be selected. This is basically +1
     * the index selected where the index starts from 0. If the value exceeds
     * the number of items in the component, the last item is selected.
     *
     * @param value The value to be selected.
     */
    public void setSelectedValue(int value) {
	// Values above the item count clamp to the last item. Values below 1 are not clamped, and 0
	// clears the selection.
	if (value > getItemCount()) {
	    value = getItemCount();
	}
	setSelectedIndex(value - 1);
    }
}
