/*
 * Shows one fiber port of a converter card in a tabbed Swing panel: a main tab with the connector
 * description, link state and configuration mode, plus a DMI tab that exists only while the port
 * reports DMI data. The constructor collects the port, its parent port, the card and the DMI
 * object, then builds the tabs, fills the main tab and decides whether the DMI tab is needed. On a
 * tab switch, the old tab's MO listeners are removed, the target tab is refreshed, and the target
 * tab's listeners are added. Attribute-change events are passed to the GUI thread, which refreshes
 * the visible tab and, for events from the fiber port, adds or removes the DMI tab. The inherited
 * uiChanged flag is shared by the refresh paths and the event handler.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef120;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef120Dmi;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef120Port;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef120PortFiber;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.AbstractUI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.FPTabbedPane;
import com.soldarex.focalpoint.ui.utils.TabChangeEvent;
import com.soldarex.focalpoint.ui.utils.TabChangeVetoException;
import com.soldarex.focalpoint.ui.utils.TabWillChangeListener;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PortC4tef120FiberUI extends AbstractUI {
    // GUI components
    private JTextField tfdMediaConn = AppUtils.createConnectorDescrField();
    private JLabel lblLinkStatus = new JLabel();
    private JLabel lblConfigMode = new JLabel();
    private FPTabbedPane tabbedPane = new FPTabbedPane();
    private JPanel mainPanel;

    // MO data
    private MC4tef120 card;
    private PC4tef120Port port;
    private PC4tef120PortFiber fiberPort;
    private PC4tef120Dmi dmi;

    /**
     * Compared against 1, 3 and 4 when choosing the configuration-mode label, and passed on to the
     * DMI panel.
     */
    private int loc_rmt;
    /**
     * A value of 1 selects the first fiber tab title; any other value selects the second.
     */
    private int portNum;
    /**
     * Null whenever the DMI tab is absent; updateDMI creates and discards it.
     */
    private PortC4tef120DMIUI dmiUI;

    /**
     * The fields must be assigned before initComponents and updateUIValues, which read them.
     * updateDMI runs last so the DMI tab, if any, lands at index 1 after the main tab.
     */
    public PortC4tef120FiberUI(PC4tef120PortFiber fiberPort, int loc_rmt, int portNum) {
        this.fiberPort = fiberPort;
        this.port = fiberPort.getParent();
        this.card = port.getParent();
	// This reference is read once here; updateDMI later reuses it rather than asking the fiber
	// port again.
	this.dmi = fiberPort.getDmi();
        this.loc_rmt = loc_rmt;
	this.portNum = portNum;

        initComponents();
        updateUIValues();
        updateDMI();
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);
        mainPanel = getMainPanel();

        if (portNum == 1) {
            tabbedPane.addTab(Utils.getResourceString("GUI_C4TEF120_FBR_1"), mainPanel);
        } else {
            tabbedPane.addTab(Utils.getResourceString("GUI_C4TEF120_FBR_2"), mainPanel);
        }

        // Steps run in order: a veto thrown by checkSwitchTab aborts the switch before any
        // listener changes. Listeners are removed for the still-selected tab before the target tab
        // is refreshed and registered.
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
            @Override
            public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
                checkSwitchTab(e);
                removeMOListeners(tabbedPane.getSelectedIndex());
                updateUIValues(e.getTargetIndex());
                addMOListeners(e.getTargetIndex());
            }
        });

        // Add listeners only for the main panel. All others will be added automatically when that tab is selected
        addMOListeners();
    }

    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        JPanel borderedPanel = null;
        // Each row is a fixed-height panel with a leading-aligned flow, so rows stack without
        // stretching vertically.
        JPanel panel0 = Utils.createFixedHeightJPanel();
        panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

	borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_MEDIA_CONN"));
	tfdMediaConn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_NETWORK_CONN"));
        borderedPanel.add(tfdMediaConn);
        panel0.add(borderedPanel);
        borderedPanel = new BorderedPanel(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
        lblLinkStatus.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_LINK_IND_STATUS"));
        borderedPanel.add(lblLinkStatus);

	panel0.add(borderedPanel);
	mainPanel.add(panel0);

	JPanel configModePanel = Utils.createFixedHeightJPanel();
        configModePanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGURATION_MODE"));
        borderedPanel.add(lblConfigMode);

	configModePanel.add(borderedPanel);
	mainPanel.add(configModePanel);

	// notPriMgmtModPanel and buttonPanel come from AbstractUI; updateUIValuesAt toggles the
	// former's visibility.
	mainPanel.add(notPriMgmtModPanel);
        mainPanel.add(Box.createVerticalGlue());
        mainPanel.add(buttonPanel);

        return mainPanel;
    }
    
    @Override
    protected void startHelpViewer() {
        // The help page name is the card model in lower case plus ".html", so model "XY" opens
        // "xy.html".
        Utils.startHelpViewer(card.getModel().toLowerCase() + ".html");
    }

    @Override
    public void updateUIValues() {
        updateUIValuesAt(tabbedPane.getSelectedIndex());
    }

    /**
     * Index 0 is the main tab and 1 the DMI tab. Any other index refreshes nothing but still
     * clears uiChanged.
     */
    private void updateUIValuesAt(int index) {
        switch (index) {
            case 0:
                if (fiberPort != null) {
                    tfdMediaConn.setText(CpsConnector.getConnectorDescr(port.getConnectorTbl().intValue()));

		    // Only a link value of 1 is shown as up; every other value, including 0, is shown as
		    // down.
		    int fiberLink = fiberPort.getParent().getLinkTbl();
		    if (fiberLink == 1) {
                        lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
		    } else {
                        lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
		    }

                    // Hardware mode is reported for loc_rmt 1 using the card's own mode, and for 3
                    // or 4 using its remote mode. Any other loc_rmt, such as 2, always shows
                    // software.
                    if (((loc_rmt == 1) && (card.isHardwareMode())) ||
			   ((loc_rmt == 3) && (card.isRmtHardwareMode())) ||
			   ((loc_rmt == 4) && (card.isRmtHardwareMode()))) {
			lblConfigMode.setText(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGMODE_HARDWARE"));
		    } else {
			lblConfigMode.setText(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGMODE_SOFTWARE"));
		    }

                   // The notice panel is visible only when the owning stack is not the primary
                   // one.
                   if (!card.getParentChassis().getParentStack().isPrimary()) {
                       notPriMgmtModPanel.setVisible(true);
                   } else {
                       notPriMgmtModPanel.setVisible(false);
                   }

                }
                break;
            case 1:
                if (dmiUI != null) {
                    dmiUI.updateUIValues();
                }
                break;
        }
        // Clearing the flag lets later MO events refresh this tab without asking the user first.
        uiChanged = false;
    }

    /**
     * The DMI tab is wanted only when the rx power alarm is non-null and not 2. For example, a
     * value of 2 removes an existing DMI tab. isXcvr is true only for a non-null, non-zero bit
     * rate and is passed to a newly created DMI panel; it is not rechecked for an existing one.
     */
    private void updateDMI() {
	    boolean isDMI;
	    boolean isXcvr = false;
            if (fiberPort != null) {

		    Integer rxPwrAlarm = fiberPort.getRxPowerAlarmTbl();

		    if ((rxPwrAlarm != null) &&
			(rxPwrAlarm.intValue() != 2)) {
			isDMI = true;
		    } else {
			isDMI = false;
		    }

		    if (dmi != null) {
			Integer bitRate = dmi.getBitRateTbl();
			if ((bitRate != null) && 
			    (bitRate.intValue() != 0)) {
			    isXcvr = true;
			} else {
			    isXcvr = false;
			}
		    }

		    if (isDMI) {
			if (dmiUI == null) {
			    dmiUI = new PortC4tef120DMIUI(fiberPort, loc_rmt, isXcvr, isDMI);
			    tabbedPane.addTab(Utils.getResourceString("GUI_CMEFG100_TAB_DMI"), dmiUI);
			}
		    } else {
			if (dmiUI != null) {
			    // Removes the last tab, relying on the DMI tab being the one added after the main
			    // tab.
			    tabbedPane.removeTabAt(tabbedPane.getTabCount() - 1);
			    dmiUI = null;
			}
		    }
	    }
    }

    @Override
    public void updateMOValues() {
	// Nothing is written back to the MOs here; only the edit flag is reset.
	uiChanged = false;
    }

    /**
     * Registers listeners for whichever tab is selected when called; initComponents calls this
     * while the main tab is selected.
     */
    public void addMOListeners() {
        int index = tabbedPane.getSelectedIndex();
        switch (index) {
            case 0:
                addMOListener(fiberPort);
		addMOListener(port);
                break;
            case 1:
                dmiUI.addMOListeners();
		break;
        }
	    addMOListener(fiberPort);
	    addMOListener(port);

    }

    @Override
    public void removeMOListeners() {
        int index = tabbedPane.getSelectedIndex();
        switch (index) {
            case 0:
                super.removeMOListeners();
                break;
            case 1:
                if (dmiUI != null) {
                    dmiUI.removeMOListeners();
		}
		break;
        }
	super.removeMOListeners();
    }

    // Generic save method. Gets the selected tab and calls the save methods for that class appropriate to that tab (if any).
    @Override
    public void save() {
        int index = tabbedPane.getSelectedIndex();
        switch (index) {
            case 0:
                super.save();
                break;
        }
    }

    private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException {
    }

    @Override
    public void onEvent(final MOEvent event) {
        // Only attribute-change events trigger a refresh; every other event id is ignored.
        if (event.getId() == MOEvent.EventAttributeChanged) {
            // Use invokeLater() to move the update to the end of the GUI Event thread
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    // Update the values in the correct panel/tab
                    int index = tabbedPane.getSelectedIndex();
                    switch (index) {
                        case 0:
                            // With unsaved edits on the main tab, the user is asked first; any
                            // answer other than yes keeps the edits and skips the refresh.
                            if (uiChanged) {
                                if (UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION) {
                                    updateUIValues();
                                }
                            } else {
                                updateUIValues();
                            }
                            break;
                        case 1:
                            dmiUI.updateUIValues();
                            break;
                    }
		    // if sfp changed then we need to create or destroy a DMI panel
		    if (event.getSource().equals(fiberPort)) {
			updateDMI();
		    }
                }
            });
        }
    }

    @Override
    public String getDescription() {
        String model = card.getLongModel();
        // The long model, the port label and the fiber label are joined with DESC_CARD_SEPARATOR.
        return model + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_PORT") + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN");
    }

    /**
     * Unlike the no-argument form, the main tab here also listens to the card, whose hardware-mode
     * flags feed the configuration-mode label.
     */
    public void addMOListeners(int index) {
        switch(index) {
            case 0 :
                addMOListener(card);
                addMOListener(fiberPort);
                addMOListener(port);
                break;
            case 1 :
                dmiUI.addMOListeners();
                break;
        }
    }

    /**
     * Called by the tab listener with the index of the tab being left.
     */
    public void removeMOListeners(int index) {
        switch(index) {
            case 0 :
                super.removeMOListeners();
                break;
            case 1 :
                dmiUI.removeMOListeners();
                break;
        }
    }

    /**
     * Refreshes the tab being switched to; index 0 delegates to updateUIValuesAt, which also
     * clears uiChanged.
     */
    public void updateUIValues(int index) {
        switch (index) {
            case 0 :
                updateUIValuesAt(0);
                break;
            case 1 :
                dmiUI.updateUIValues();
                break;
        }
    }

}
