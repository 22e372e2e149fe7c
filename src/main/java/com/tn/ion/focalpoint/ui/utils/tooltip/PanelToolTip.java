/*
 * Base Swing panel for rich tooltips that holds an arbitrary data object and tells the subclass
 * each time that object is replaced.
 */
package com.tn.ion.focalpoint.ui.utils.tooltip;

import java.awt.LayoutManager;

import javax.swing.JPanel;

public abstract class PanelToolTip extends JPanel {
    private Object data;

    public PanelToolTip() {
    }

    public PanelToolTip(LayoutManager layout) {
        super(layout);
    }

    public PanelToolTip(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    public PanelToolTip(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

    public Object getData() {
        return data;
    }

    /**
     * The value is stored before dataUpdated runs, so the hook sees the new value through getData.
     */
    public void setData(Object data) {
        this.data = data;
        dataUpdated();
    }

    protected abstract void dataUpdated();

    /**
     * hideTipWindow calls this when the tip closes; by default it does nothing.
     */
    public void dispose() {

    }
}
