package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.ui.DetailUI;
import com.soldarex.focalpoint.ui.utils.FPTabbedPane;

import javax.swing.JPanel;

/**
 * Port view with one main tab, as DefaultCardUI is for cards; subclasses build mainPanel and add
 * it to tabbedPane.
 */
public abstract class DefaultPortUI extends PortAbstractUI implements DetailUI {
    protected FPTabbedPane tabbedPane = new FPTabbedPane();
    protected JPanel mainPanel;

    public DefaultPortUI(MCard card) {
        super(card);
    }

    /**
     * @param portType kept by the subclass
     * @param loc_rmt 1 for the local side, 2 to 4 for a remote one
     */
    public DefaultPortUI(MCard card, int portType, int loc_rmt) {
        super(card, loc_rmt);
    }

    @Override
    public boolean isChanged() {
        return uiChanged;
    }

    @Override
    public void saveAll() {
        save();
    }

    @Override
    public void updateUIValuesAll() {
        updateUIValues();
    }
}
