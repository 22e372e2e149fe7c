/*
 * Shows and edits the settings of one port of a card model, either on the card itself or on the
 * remote object it exposes, as a fiber or a twisted-pair port. The constructor stores the card,
 * port type and side, builds a single tab of widgets, registers the editable option panels and
 * model listeners, and then fills the widgets. updateUIValues copies model state into the widgets
 * and turns editing on or off from the matching read-only flag. updateMOValues copies the option
 * values back into the same model object. portType and loc_rmt are set once and decide which
 * widgets exist and which model object both directions use.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.crmfe.MCrmfe100;
import com.soldarex.focalpoint.mo.converter.crmfe.PCrmfe100Rmt;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PortCrmfe100UI extends DefaultPortUI {
    private static final Log log = LogFactory.getLog(PortCrmfe100UI.class);
    
    // data objects
    private MCrmfe100 card;
    /**
     * A value of 2 selects the twisted-pair widgets; any other value is laid out, registered and
     * saved as optical, but updateUIValues only reads model values when it is exactly 1 or 2.
     */
    private int portType;
    /**
     * A value of 1 binds the widgets to card and 2 binds them to the object returned by
     * getCrmfe100rmt; with any other value only the option row is built and no model values are
     * read or written.
     */
    private int loc_rmt;
    
    // ui components
    private JTextField tfdMediaConn = AppUtils.createConnectorDescrField();
    /**
     * Lives in the top row for the local side and in the option row for the remote side; the two
     * branches exclude each other, so it gets only one parent.
     */
    private JLabel lblLinkStatus = new JLabel();
    private JLabel lblActivity = new JLabel();
    private EnableDisablePanel edpFarEndFault = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_FARENDFAULT_ENABLE"),
            Utils.getResourceString("GUI_COMMON_TOOLTIP_FARENDFAULT_DISABLE"));
    private EnableDisablePanel edpLoopback = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_LOOPBACK_ENABLE"),
            Utils.getResourceString("GUI_COMMON_TOOLTIP_LOOPBACK_DISABLE"));
    private EnableDisablePanel edpAutoNego = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"),
            Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));
    private EnableDisablePanel edpPauseAdv = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_ENABLE"),
            Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_DISABLE"));
    private EnableDisablePanel edpAutoCross = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"),
            Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_DISABLE"));
    
    // UI Panels
    private JPanel panelActivity;
    
    /** 
     * Creates new PortCrmfe100UI
     * @param card the card MO
     * @param portType the port type (1 = fiber, 2 = twisted pair)
     * @param loc_rmt 1 for local, 2 for remote
     */
    public PortCrmfe100UI(MCrmfe100 card, int portType, int loc_rmt) {
        super(card, portType, loc_rmt);
        this.card = card;
        this.portType = portType;
        this.loc_rmt = loc_rmt;
        
        // Must run before updateUIValues: the local branch calls setVisible on panelActivity,
        // which stays null until getMainPanel creates it.
        initComponents();

        updateUIValues();
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);
        
        // Assigns the inherited mainPanel field; the same name inside getMainPanel is a separate
        // local variable.
        mainPanel = getMainPanel();
        
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
        
        // register editable components
        registerEditableComponents();
        
        // Runs after loc_rmt is stored, which it needs to choose between the card and the remote
        // object.
        addMOListeners();
    }

    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();      
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));               

        JPanel borderedPanel = null;
        
        // The connector, link and activity row exists only for the local side; the remote side
        // shows only the link label, in the option row.
        if (loc_rmt == 1) {
            // top panel containing media connector, link status and activity
            JPanel connPanel = Utils.createFixedHeightJPanel();
            connPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
            mainPanel.add(connPanel);

            // media connector
            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_MEDIA_CONN"));
            tfdMediaConn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_NETWORK_CONN"));
            borderedPanel.add(tfdMediaConn);
            connPanel.add(borderedPanel);

            // physical link status
            borderedPanel = new BorderedPanel(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
            lblLinkStatus.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_LINK_IND_STATUS"));
            borderedPanel.add(lblLinkStatus);
            connPanel.add(borderedPanel);

            // Port Activity
            panelActivity = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_ACTIVITY"));
            panelActivity.add(lblActivity);
            connPanel.add(panelActivity);
        }
        
        // bottom panel containing port options
        JPanel optionPanel = Utils.createFixedHeightJPanel();
        optionPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        mainPanel.add(optionPanel);
        
        if (loc_rmt == 2) {
            // physical link status
            borderedPanel = new BorderedPanel(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
            lblLinkStatus.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_LINK_IND_STATUS"));
            borderedPanel.add(lblLinkStatus);
            optionPanel.add(borderedPanel);
        }
        
        // Example: portType 2 shows auto-negotiation, pause advertising and auto-cross; portType
        // 1, or any other value, shows far-end fault, plus loopback only when loc_rmt is 2.
        if (portType == 2) {
            // Electrical port

            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CRMFE100_AUTONEGOTION"));
            borderedPanel.add(edpAutoNego);
            optionPanel.add(borderedPanel);
            
            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_PAUSE_ADVERTISING"));
            borderedPanel.add(edpPauseAdv);
            optionPanel.add(borderedPanel);
            
            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CFETF100_AUTOCROSS"));
            borderedPanel.add(edpAutoCross);
            optionPanel.add(borderedPanel);
        } else {
            // Optical port

            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CRMFE100_FARENDFAULT"));
            borderedPanel.add(edpFarEndFault);
            optionPanel.add(borderedPanel);
            
            if (loc_rmt == 2) {
                // Remote Loopback Panel
                borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CRMFE100_LOOPBACK"));
                borderedPanel.add(edpLoopback);
                optionPanel.add(borderedPanel);
            }
        }
        
        // The config-mode panel, the management-mode panel and the button panel are inherited
        // fields; the vertical glue takes up spare height so the buttons stay at the bottom.
        mainPanel.add(configModePanel);
        mainPanel.add(notPriMgmtModPanel);
        
        mainPanel.add(Box.createVerticalGlue());
        
        mainPanel.add(buttonPanel);
        
        return mainPanel;
    }
    
    /**
     * The choice matches the layout's portType split, except that edpLoopback is registered for
     * every non-twisted-pair port, including local ones where it is never added to the panel.
     */
    private void registerEditableComponents() {
        if (portType == 2) {
            registerEditableComponent(edpAutoNego);
            registerEditableComponent(edpPauseAdv);
            registerEditableComponent(edpAutoCross);
        } else {
            registerEditableComponent(edpFarEndFault);
            registerEditableComponent(edpLoopback);
        }
    }
    
    @Override
    public void updateUIValues() {
        // With a null card nothing is refreshed and super.updateUIValues is skipped, but uiChanged
        // is still reset to false at the end.
        if (card != null) {
            if (loc_rmt == 1) {
                if (portType == 2) {
                    // Twisted pair reads connector B and fiber reads connector A.
                    tfdMediaConn.setText(CpsConnector.getConnectorDescr(card.getConnB()));

                    // Physical link status
                    int tpLink = card.getTPLink();
                    // Only a link code of 1 shows Up; any other code shows Down.
                    if (tpLink == 1) {
                        lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
                    } else {
                        lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
                    }

                    // Port Activity
                    int tpActivity = card.getTPActivity();
                    // Activity code 3 hides the whole activity panel, 1 shows Yes, and any other
                    // code (for example 2) shows the panel with No.
                    if (tpActivity == 3) {
                        panelActivity.setVisible(false);
                    } else if (tpActivity == 1) {
                        panelActivity.setVisible(true);
                        lblActivity.setText(Utils.getResourceString("GUI_COMMON_LABEL_YES"));
                    } else {
                        panelActivity.setVisible(true);
                        lblActivity.setText(Utils.getResourceString("GUI_COMMON_LABEL_NO"));
                    }

                    // The option widgets take the model values directly through setValue, so the
                    // panels and the model share one value encoding.
                    edpAutoNego.setValue(card.getAutonegot());
                    edpPauseAdv.setValue(card.getPause());
                    edpAutoCross.setValue(card.getAutoCross());
                } else if (portType == 1) {
                    tfdMediaConn.setText(CpsConnector.getConnectorDescr(card.getConnA()));

                    // Physical link status
                    int fiberLink = card.getFiberLink();
                    if (fiberLink == 1) {
                        lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
                    } else {
                        lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
                    }

                    // Port Activity
                    int fiberActivity = card.getFiberActivity();
                    if (fiberActivity == 3) {
                        panelActivity.setVisible(false);
                    } else if (fiberActivity == 1) {
                        panelActivity.setVisible(true);
                        lblActivity.setText(Utils.getResourceString("GUI_COMMON_LABEL_YES"));
                    } else {
                        panelActivity.setVisible(true);
                        lblActivity.setText(Utils.getResourceString("GUI_COMMON_LABEL_NO"));
                    }

                    edpFarEndFault.setValue(card.getFarEndFault());
                }

                // read-only mode
                if (card.isReadOnly()) {
                    // Only the widgets laid out for this port type are toggled, and btnSave
                    // follows the same read-only flag.
                    if (portType == 2) {
                        edpAutoNego.setEnabledAll(false);
                        edpPauseAdv.setEnabledAll(false);
                        edpAutoCross.setEnabledAll(false);
                    } else {
                        edpFarEndFault.setEnabledAll(false);
                    }
                    btnSave.setEnabled(false);
                } else {
                    if (portType == 2) {
                        edpAutoNego.setEnabledAll(true);
                        edpPauseAdv.setEnabledAll(true);
                        edpAutoCross.setEnabledAll(true);
                    } else {
                        edpFarEndFault.setEnabledAll(true);
                    }
                    btnSave.setEnabled(true);
                }
            }            
            
            // When the card has no remote object, the widgets keep their earlier values and
            // enablement; no link status or options are refreshed for the remote side.
            if (loc_rmt == 2 && card.getCrmfe100rmt() != null) {
                PCrmfe100Rmt rmt = card.getCrmfe100rmt();
                
                if (portType == 2) {
                    // Physical link status
                    int tpLink = rmt.getTPLink();
                    if (tpLink == 1) {
                        lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
                    } else {
                        lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
                    }

                    // For the remote side the values come from the remote object, not from the
                    // card, while the read-only flag below is still read from the card.
                    edpAutoNego.setValue(rmt.getAutonegot());
                    edpPauseAdv.setValue(rmt.getPause());
                    edpAutoCross.setValue(rmt.getAutoCross());                
                } else if (portType == 1) {
                    // Physical link status
                    int fiberLink = rmt.getFiberLink();
                    if (fiberLink == 1) {
                        lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
                    } else {
                        lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
                    }

                    // Loopback is read only on the remote side, the one side where its panel is
                    // shown.
                    edpFarEndFault.setValue(rmt.getFarEndFault());
                    edpLoopback.setValue(rmt.getLoopback());
                }
                
                // read-only mode
                if (card.isRmtReadOnly()) {
                    // Uses the card's remote read-only flag; unlike the local branch, loopback is
                    // toggled here along with far-end fault.
                    if (portType == 2) {
                        edpAutoNego.setEnabledAll(false);
                        edpPauseAdv.setEnabledAll(false);
                        edpAutoCross.setEnabledAll(false);
                    } else {
                        edpFarEndFault.setEnabledAll(false);
                        edpLoopback.setEnabledAll(false);
                    }
                    btnSave.setEnabled(false);
                } else {
                    if (portType == 2) {
                        edpAutoNego.setEnabledAll(true);
                        edpPauseAdv.setEnabledAll(true);
                        edpAutoCross.setEnabledAll(true);
                    } else {
                        edpFarEndFault.setEnabledAll(true);
                        edpLoopback.setEnabledAll(true);
                    }
                    btnSave.setEnabled(true);
                }
            }
            
            // Runs after this class has set its own widgets, and only for a non-null card.
            super.updateUIValues();
        }
        
        // restore uiChanged to false
        uiChanged = false;
    }
    
    @Override
    public void updateMOValues() {
        // Mirrors updateUIValues but only for the option panels; link status, activity and the
        // connector text are display-only and never written back.
        if (card != null) {
            if (loc_rmt == 1) {
                if (portType == 2) {
                    // Electrical port
                    card.setAutonegot(edpAutoNego.getValue());
                    card.setPause(edpPauseAdv.getValue());
                    card.setAutoCross(edpAutoCross.getValue());
                } else {
                    // Covers every local port type other than 2; loopback is never written for the
                    // local side.
                    card.setFarEndFault(edpFarEndFault.getValue());
                }
            }
            
            // As when reading, a missing remote object means nothing is written and only uiChanged
            // is reset.
            if (loc_rmt == 2 && card.getCrmfe100rmt() != null) {
                PCrmfe100Rmt rmt = card.getCrmfe100rmt();
                
                if (portType == 2) {
                    rmt.setAutonegot(edpAutoNego.getValue());
                    rmt.setPause(edpPauseAdv.getValue());
                    rmt.setAutoCross(edpAutoCross.getValue());                
                } else {
                    rmt.setFarEndFault(edpFarEndFault.getValue());
                    rmt.setLoopback(edpLoopback.getValue());
                }
            }
        }
        
        // restore uiChanged to false
        uiChanged = false;
    }
    
    @Override
    public void addMOListeners() {
        // The local side registers card without a null check, the remote side registers whatever
        // getCrmfe100rmt returns, even null, and any other loc_rmt registers nothing.
        if (loc_rmt == 1) {
            addMOListener(card);
        }
        if (loc_rmt == 2 && card != null) {
            addMOListener(card.getCrmfe100rmt());
        }
    }
 
}
