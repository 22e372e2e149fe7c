/*
 * Shows a status screen for a power-supply card: device details, plus installed and in-use states
 * for two supplies. It has no editable fields and no Save; the only buttons are Refresh and Help.
 * The constructor builds the widgets, subscribes to the card and fills in values; updateUIValues
 * copies the four supply states and the device details, then calls the superclass update.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.converter.MCpsld100;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Card configuration GUI.
 *
*/
public class CardCpsld100UI extends DefaultCardUI {

    private static final Log log = LogFactory.getLog(CardCpsld100UI.class);
    private MCpsld100 card;
    private DeviceInfoPanel deviceInfoPanel;
    private LabeledStateBox _ps1Power;
    private LabeledStateBox _ps1InUse;
    private LabeledStateBox _ps2Power;
    private LabeledStateBox _ps2InUse;

    /**
     * initComponents must run first, because it creates deviceInfoPanel and the four state boxes
     * that updateUIValues dereferences.
     */
    public CardCpsld100UI(MCpsld100 card) {
        super(card);
        this.card = card;
        initComponents();
        updateUIValues();
    }

    /**
     * No tabbed pane is used: the main panel goes straight into the center, and listeners are
     * added once it is built.
     */
    private void initComponents() {
        setLayout(new BorderLayout());
        mainPanel = getMainPanel();
        add(mainPanel, BorderLayout.CENTER);
        addMOListeners();
    }

    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        // top panel
        JPanel panel1 = Utils.createFixedHeightJPanel();
        panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        deviceInfoPanel = new DeviceInfoPanel(4);
        panel1.add(deviceInfoPanel);
        mainPanel.add(panel1);
        // --------------------device info-----------------
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
        // power settings
        JPanel powerPanel = getSpeedConfigPanel();
        pan2.add(powerPanel);
        mainPanel.add(pan2);
        // ----------------------------------------------------
        mainPanel.add(notPriMgmtModPanel);
        // ----------------------------------------------------
        mainPanel.add(Box.createVerticalGlue());
        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnHelp);
        mainPanel.add(buttonPanel);
        return mainPanel;
    }

    /**
     * GridLayout fills row by row, so this add order puts both installed states on the top row and
     * both in-use states on the bottom row, with supply 1 in the left column and supply 2 in the
     * right.
     */
    private JPanel getSpeedConfigPanel() {
        JPanel powerPanel = new JPanel();
        powerPanel.setLayout(new GridLayout(2, 2));
        // power supply 1
        _ps1Power = new LabeledStateBox(Utils.getResourceString("GUI_CPSLD00_RADIO_PS1_INSTALLED"));
        _ps1Power.setToolTipText(Utils.getResourceString("GUI_CPSLD00_TOOLTIP_RADIO_PS_INSTALLED"));
        _ps1InUse = new LabeledStateBox(Utils.getResourceString("GUI_CPSLD00_RADIO_PS1_INUSE"));
        _ps1InUse.setToolTipText(Utils.getResourceString("GUI_CPSLD00_TOOLTIP_RADIO_PS_INUSE"));
        // power supply 2
        _ps2Power = new LabeledStateBox(Utils.getResourceString("GUI_CPSLD00_RADIO_PS2_INSTALLED"));
        _ps2Power.setToolTipText(Utils.getResourceString("GUI_CPSLD00_TOOLTIP_RADIO_PS_INSTALLED"));
        _ps2InUse = new LabeledStateBox(Utils.getResourceString("GUI_CPSLD00_RADIO_PS2_INUSE"));
        _ps2InUse.setToolTipText(Utils.getResourceString("GUI_CPSLD00_TOOLTIP_RADIO_PS_INUSE"));
        powerPanel.add(_ps1Power);
        powerPanel.add(_ps2Power);
        powerPanel.add(_ps1InUse);
        powerPanel.add(_ps2InUse);
        return powerPanel;
    }

    @Override
    public void updateUIValues() {
        if (card != null) {
            Integer biaIndex = card.getBiaIndex();
            Integer slotIndex = card.getSlotIndex();
            Integer serialNumber = card.getSerialNumber();
            deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), serialNumber.toString(),
                    card.getFullModel(), card.getLongModel());
            _ps1Power.setState(card.getPs1Power());
            _ps1InUse.setState(card.getPs1InUse());
            _ps2Power.setState(card.getPs2Power());
            _ps2InUse.setState(card.getPs2InUse());
            super.updateUIValues();
        }
    }
}
