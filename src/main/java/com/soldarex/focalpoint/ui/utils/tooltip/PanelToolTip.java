package com.soldarex.focalpoint.ui.utils.tooltip;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * An abstract panel tool tip.
 */
public abstract class PanelToolTip extends JPanel {
    
    /**
     * Held only for the subclass; setData is the one place that changes it, and it always fires
     * dataUpdated.
     */
    private Object data;

    /**
     * Constructor.
     */
    public PanelToolTip() {
        super();
    }

    /**
     * Constructor.
     */
    public PanelToolTip(LayoutManager layout) {
        super(layout);
    }

    /**
     * Constructor.
     */
    public PanelToolTip(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    /**
     * Constructor.
     */
    public PanelToolTip(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

    /**
     * Get data for tool tip.
     * @return Object
     */
    public Object getData() {
        return data;
    }

    /**
     * Set data for tool tip.
     * @param data
     */
    public void setData(Object data) {
        // Stored before the callback so dataUpdated can read the new value through getData.
        this.data = data;
        dataUpdated();
    }

    /**
     * The data has updated, need to repaint it!
     */
    protected abstract void dataUpdated();
    
    /**
     * Called when the tip is hidden; subclasses override it to release listeners held by the
     * buttons they built.
     */
    public void dispose() {
        // NOP;
    }
    
}
