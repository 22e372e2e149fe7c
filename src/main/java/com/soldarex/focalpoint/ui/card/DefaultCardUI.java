/*
 * Base for card detail panels with two tabs: index 0 holds the card's own settings, handled by the
 * inherited save, refresh and uiChanged flag, and index 1 is the CfgMgmt built in initComponents.
 * Each public operation dispatches on the selected or target tab index, and any other index does
 * nothing. Before a tab switch, the listener offers to save the tab being left, moves the model
 * listeners from it to the target tab and refreshes the target.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.ui.CfgMgmt;
import com.soldarex.focalpoint.ui.DetailUI;
import com.soldarex.focalpoint.ui.utils.FPTabbedPane;
import com.soldarex.focalpoint.ui.utils.TabChangeEvent;
import com.soldarex.focalpoint.ui.utils.TabChangeVetoException;
import com.soldarex.focalpoint.ui.utils.TabWillChangeListener;
import com.soldarex.focalpoint.ui.utils.UIUtils;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public abstract class DefaultCardUI extends CardAbstractUI implements DetailUI {
    protected FPTabbedPane tabbedPane = new FPTabbedPane();
    protected JPanel mainPanel;
    protected CfgMgmt cfgMgmt;

    public DefaultCardUI(MCard card) {
        super(card);
        initComponents();
    }

    public DefaultCardUI(MCard card, int loc_rmt) {
        super(card, loc_rmt);
        initComponents();
    }

    private void initComponents() {
        // CfgMgmt gets the group controller of the stack holding the card's chassis, so the card
        // must already be attached to a chassis in a stack when this panel is built.
        cfgMgmt = new CfgMgmt(card, card.getParentChassis().getParentStack().getCpsGroupCtrl(), 2);

        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
            @Override
            public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
                checkSwitchTab(e);
                removeMOListeners(tabbedPane.getSelectedIndex());
                updateUIValues(e.getTargetIndex());
                addMOListeners(e.getTargetIndex());
            }
        });
    }

    /**
     * Declining the prompt only skips the save; the switch still goes ahead.
     */
    protected void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException {
        int selectedIdx = tabbedPane.getSelectedIndex();
        switch (selectedIdx) {
            case 0:
                if (uiChanged) {
                    int result = UIUtils.showUIChangedMsg();
                    if (result == JOptionPane.OK_OPTION) {
                        save();
                    }
                }
                break;
            case 1:
                if (cfgMgmt.isUiChanged()) {
                    int result = UIUtils.showUIChangedMsg();
                    if (result == JOptionPane.OK_OPTION) {
                        cfgMgmt.save();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void saveAll() {
        int index = tabbedPane.getSelectedIndex();
        switch (index) {
            case 0:
                save();
                break;
            case 1:
                cfgMgmt.save();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateUIValuesAll() {
        updateUIValues(tabbedPane.getSelectedIndex());
    }

    public void updateUIValues(int index) {
        switch (index) {
            case 0:
                updateUIValues();
                break;
            case 1:
                cfgMgmt.updateUIValues();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isChanged() {
        int index = tabbedPane.getSelectedIndex();
        switch (index) {
            case 0:
                return uiChanged;
            case 1:
                return cfgMgmt.isUiChanged();
            default:
                return false;
        }
    }

    @Override
    public void addMOListeners() {
        addMOListeners(tabbedPane.getSelectedIndex());
    }

    public void addMOListeners(int index) {
        switch (index) {
            case 0:
                // Calls the superclass version, because calling addMOListeners() here would come
                // back to this method through the override and recurse without end.
                super.addMOListeners();
                break;
            case 1:
                cfgMgmt.addMOListeners();
                break;
            default:
                break;
        }
    }

    @Override
    public void removeMOListeners() {
        removeMOListeners(tabbedPane.getSelectedIndex());
    }

    public void removeMOListeners(int index) {
        switch (index) {
            case 0:
                // Calls the superclass version for the same reason as in addMOListeners: the
                // override would recurse without end.
                super.removeMOListeners();
                break;
            case 1:
                cfgMgmt.removeMOListeners();
                break;
            default:
                break;
        }
    }
}
