/*
 * Swing panel that shows and edits one port of a CSDTF100 card, either on the card itself (loc_rmt
 * 1) or on its remote unit (loc_rmt 2). portType 2 reads and writes the copper getters and
 * setters, and portType 1 reads and writes the fiber ones. The constructor builds the tab layout,
 * registers the editable widgets and the model listeners, and then fills every widget from the
 * model through updateUIValues. updateMOValues copies only the TAOS and loopback choices back to
 * the card or the remote object. Both methods clear the inherited uiChanged flag, and tabbedPane,
 * btnSave and the mode panels come from DefaultPortUI.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.csdtf.MCsdtf100;
import com.soldarex.focalpoint.mo.converter.csdtf.PCsdtf100Rmt;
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

/**
 * Only TAOS and loopback are editable here; link, AIS, long-haul, build-out and connector are
 * status values that are shown but never written back.
 */
public class PortCsdtf100UI  extends DefaultPortUI {

    private static final Log	log = LogFactory.getLog(PortCsdtf100UI.class);

//---------
// Fields
//---------

    private MCsdtf100             card;
    /**
     * 2 selects copper values and adds the build-out and long-haul row, 1 selects fiber values;
     * any other value leaves the port-specific widgets unfilled.
     */
    private int                      portType;
    /**
     * 1 reads and writes the card's own getters and setters, 2 those of the object returned by
     * getCsdtf100Rmt; any other value still reaches super.updateUIValues but fills none of this
     * class's widgets.
     */
    private int						loc_rmt;


    private JTextField				tfdMediaConn 	= AppUtils.createConnectorDescrField();
    private JLabel					lblLinkStatus	= new JLabel();
    private JLabel					lblAIS			= new JLabel();
    /**
     * This label and tfdLineBldOut are placed in the layout only when portType is 2; for fiber
     * ports they are created but never added.
     */
    private JLabel                  lblCopLongHaul = new JLabel();
    private JTextField              tfdLineBldOut = Utils.createNonEditJTextField(20);

    /**
     * Shared by both port types: updateUIValues loads it from the copper or fiber TAOS value and
     * updateMOValues stores it back to the same one.
     */
    private EnableDisablePanel      edpTAOs			= new EnableDisablePanel(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_TAOS_ENABLE"),
                                                                        Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_TAOS_DISABLE"));
    private EnableDisablePanel      edpLoopback     = new EnableDisablePanel(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_LOOPBACK_YES"),
                                                                        Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_LOOPBACK_NO"));

//--------------
// Construction
//--------------

	public PortCsdtf100UI(MCsdtf100 card, int    portType, int loc_rmt) {
	    // The superclass receives the same three arguments; they are also kept in this class's
	    // fields because initComponents and the update methods branch on them.
	    super(card, portType, loc_rmt);

	    this.card	= card;
	    this.portType = portType;
	    this.loc_rmt	= loc_rmt;

	    initComponents();

	    // Runs last so the built widgets show the model's current values and uiChanged starts out
	    // false.
	    updateUIValues(); 
    }


//--------------------------
// Component Initialization
//--------------------------

    private void initComponents() {
        setLayout(new BorderLayout());

        add(tabbedPane, BorderLayout.CENTER);

		// Assigns the inherited mainPanel field, so the superclass can reach the panel built here.
		mainPanel = getMainPanel();
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);

        // Registration must follow widget creation because it hands over the edp fields, which are
        // already placed in their panels by this point.
        registerEditableComponents();

        addMOListeners();
	}


    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		// Reused for each titled group, and each new group is added to the current row before the
		// variable is overwritten.
		JPanel        borderedPanel = null;

		JPanel panel0	= Utils.createFixedHeightJPanel();
	    panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
	    borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_MEDIA_CONN"));
	    tfdMediaConn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_NETWORK_CONN"));
	    borderedPanel.add(tfdMediaConn);
	    panel0.add(borderedPanel);

	    borderedPanel = new BorderedPanel(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
	    lblLinkStatus.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_LINK_IND_STATUS"));
	    borderedPanel.add(lblLinkStatus);
	    panel0.add(borderedPanel);

	    borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CSDTF100_LABEL_AIS"));
	    lblAIS.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AIS_STATUS"));
	    borderedPanel.add(lblAIS);
	    panel0.add(borderedPanel);
	    mainPanel.add(panel0);

        // Copper ports get an extra row for line build-out and long-haul status.
        if (portType == 2) {
            JPanel panel1	= Utils.createFixedHeightJPanel();
            panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
            mainPanel.add(panel1);

            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CSDTF100_GROUP_COPP_LINE_BLDOUT"));
	        tfdLineBldOut.setToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_LINE_BLDOUT"));
	        borderedPanel.add(tfdLineBldOut);
	        panel1.add(borderedPanel);

	        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CSDTF100_LABEL_COPP_LONGHAUL"));
	        lblCopLongHaul.setToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_COPP_LONGHAUL_STATUS"));
	        borderedPanel.add(lblCopLongHaul);
	        panel1.add(borderedPanel);

        }

        JPanel panel2	= Utils.createFixedHeightJPanel();
	    panel2.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
	    mainPanel.add(panel2);

        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_TAOS"));
	    borderedPanel.add(edpTAOs);
	    panel2.add(borderedPanel);

        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_LOOPBACK"));
	    borderedPanel.add(edpLoopback);
	    panel2.add(borderedPanel);


        // Inherited panels are appended after the port rows, and the vertical glue pushes
        // buttonPanel to the bottom of the tab.
        mainPanel.add(configModePanel);
	    mainPanel.add(notPriMgmtModPanel);
	    mainPanel.add(Box.createVerticalGlue());
	    mainPanel.add(buttonPanel);

		return mainPanel;
    }




	private void registerEditableComponents() {
	    // Only copper ports register TAOS and loopback as editable, although fiber ports still
	    // load and save these widgets in the update methods.
	    if (portType == 2) {
                registerEditableComponent(edpTAOs);
                registerEditableComponent(edpLoopback);
            }
	}


//------------------------
// Update Methods - PUBLIC
//------------------------

	@Override
	public void updateUIValues() {
		// Each status starts at 0, so any reading other than 1 is shown as Down, Normal or No.
		int tpLink = 0;
		int tpAIS = 0;
		int fiberLink = 0;
		int fiberAIS = 0;
		int copLongHaul = 0;

		if (card != null) {
		    if (loc_rmt == 1) {
			    if (portType == 2) {
			        // Copper ports describe connector B and fiber ports connector A, and both pass
			        // through RJ45_RJ48 before display.
			        tfdMediaConn.setText(RJ45_RJ48(CpsConnector.getConnectorDescr(card.getConnB().intValue())));

                    tpLink = card.getCopperLink();
			        if(tpLink == 1) {
			            lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
			        }
			        else {
			            lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
			        }
			        tpAIS = card.getAISCopper();
			        if(tpAIS == 1) {
			            lblAIS.setText(Utils.getResourceString("GUI_COMMON_LABEL_ALARM"));
			        } else {
			            lblAIS.setText(Utils.getResourceString("GUI_COMMON_LABEL_NORMAL"));
			        }
                    copLongHaul =card.getCopperLongHaul();
			        if(copLongHaul == 1) {
			            lblCopLongHaul.setText(Utils.getResourceString("GUI_COMMON_LABEL_YES"));
			        } else {
			            lblCopLongHaul.setText(Utils.getResourceString("GUI_COMMON_LABEL_NO"));
			        }
			        // The build-out value is converted with toString and then mapped to a display
			        // description by AppUtils.
			        tfdLineBldOut.setText(AppUtils.getCopperLineBuildOutDescr(card.getCopperLineBuildout().toString()));
			        edpTAOs.setValue(card.getTAOSCopper());
			        edpLoopback.setValue(card.getCopperLoopback());
			    } else if (portType == 1) {
			        tfdMediaConn.setText(RJ45_RJ48(CpsConnector.getConnectorDescr(card.getConnA().intValue())));
                    fiberLink = card.getFiberLink();
			        if(fiberLink == 1) {
			            lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
			        } else {
			            lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
			        }
			        fiberAIS = card.getAISFiber();
			        if(fiberAIS == 1) {
			            lblAIS.setText(Utils.getResourceString("GUI_COMMON_LABEL_ALARM"));
			        } else {
			            lblAIS.setText(Utils.getResourceString("GUI_COMMON_LABEL_NORMAL"));
			        }
			        edpTAOs.setValue(card.getTAOSFiber());
			        edpLoopback.setValue(card.getFiberLoopback());
			    }

                // The read-only check sits outside the portType branches, so the edit panels and
                // Save are enabled or disabled for every port type, including one where neither
                // branch ran.
                if (card.isReadOnly()) {
                    edpTAOs.setEnabledAll(false);
                    edpLoopback.setEnabledAll(false);
                    btnSave.setEnabled(false);
                }
                else {
                    edpTAOs.setEnabledAll(true);
                    edpLoopback.setEnabledAll(true);
                    btnSave.setEnabled(true);
                }
            }

		    // Kept as a separate if rather than an else-if; this is harmless because loc_rmt
		    // cannot be both 1 and 2.
		    if (loc_rmt == 2)
            {
                // With no remote object, the widgets keep their previous text and enabled state,
                // and only the superclass update runs.
                if (card.getCsdtf100Rmt() != null) {
            	    PCsdtf100Rmt rmt = card.getCsdtf100Rmt();

        	        if (portType == 2) {
        	            tfdMediaConn.setText(RJ45_RJ48(CpsConnector.getConnectorDescr(rmt.getConnB().intValue())));
        	            tpLink = rmt.getCopperLink();

                        if(tpLink == 1) {
        	                lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
        	            } else {
        	                lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
        	            }
                        tpAIS = rmt.getAISCopper();

        	            if(tpAIS == 1) {
        	                lblAIS.setText(Utils.getResourceString("GUI_COMMON_LABEL_ALARM"));
        	            } else {
        	                lblAIS.setText(Utils.getResourceString("GUI_COMMON_LABEL_NORMAL"));
        	            }
                        copLongHaul = rmt.getCopperLongHaul();
        	            if(copLongHaul == 1) {
        	                lblCopLongHaul.setText(Utils.getResourceString("GUI_COMMON_LABEL_YES"));
        	            } else {
        	                lblCopLongHaul.setText(Utils.getResourceString("GUI_COMMON_LABEL_NO"));
        	            }
        	            tfdLineBldOut.setText(AppUtils.getCopperLineBuildOutDescr(rmt.getCopperLineBuildout().toString()));
        	            edpTAOs.setValue(rmt.getTAOSCopper());

        	            edpLoopback.setValue(rmt.getCopperLoopback());
        	        } else if (portType == 1) {
        	            tfdMediaConn.setText(RJ45_RJ48(CpsConnector.getConnectorDescr(rmt.getConnA().intValue())));
        	            fiberLink = rmt.getFiberLink();
        	            if(fiberLink == 1) {
        	                lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
        	            } else {
        	                lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
        	            }
        	            fiberAIS = rmt.getAISFiber();
        	            if(fiberAIS == 1) {
        	                lblAIS.setText(Utils.getResourceString("GUI_COMMON_LABEL_ALARM"));
        	            } else {
        	                lblAIS.setText(Utils.getResourceString("GUI_COMMON_LABEL_NORMAL"));
        	            }
        	            edpTAOs.setValue(rmt.getTAOSFiber());
        	            edpLoopback.setValue(rmt.getFiberLoopback());
        	        }

                    // Remote ports use the card's separate remote read-only flag instead of
                    // isReadOnly.
                    if (card.isRmtReadOnly()) {
                        edpTAOs.setEnabledAll(false);
                        edpLoopback.setEnabledAll(false);
                        btnSave.setEnabled(false);
                    }
                    else {
                        edpTAOs.setEnabledAll(true);
                        edpLoopback.setEnabledAll(true);
                        btnSave.setEnabled(true);
                    }
                }
            }
			// The superclass refresh runs after this class's widgets are set, and only when a card
			// exists.
			super.updateUIValues();

		}

		// Cleared even when card is null, so a panel with no model never reports unsaved edits.
		uiChanged = false;
	}

    // Connectors described as RJ-45 are shown as RJ-48
    private String RJ45_RJ48(String connDesc) {

	    // A null description passes through unchanged instead of failing at the replace call.
	    if (connDesc == null) {
	        return null;
	    }

	    // replaceAll treats its first argument as a regular expression, but "RJ-45" has no special
	    // characters, so it matches literally and every occurrence changes: "RJ-45 (RJ-45)"
	    // becomes "RJ-48 (RJ-48)".
	    return connDesc.replaceAll("RJ-45", "RJ-48");
	}


    @Override
    public void updateMOValues() {
		// Mirrors the branches of updateUIValues, so each widget value returns to the same copper
		// or fiber property it was loaded from.
		if (card != null) {
		    if (loc_rmt == 1) {

			    if (portType == 2) {
			        card.setTAOSCopper(edpTAOs.getValue());
			        card.setCopperLoopback(edpLoopback.getValue());
			    }

			    // Uses a second plain if; portType cannot match both checks, so at most one pair
			    // of setters runs.
			    if (portType == 1) {
			        card.setTAOSFiber(edpTAOs.getValue());
			        card.setFiberLoopback(edpLoopback.getValue());
			    }
			}

			if (loc_rmt == 2)
                        {
                            // With no remote object nothing is written, but uiChanged is still
                            // cleared below, so the pending edits are dropped.
                            if (card.getCsdtf100Rmt() != null) {
                                PCsdtf100Rmt rmt = card.getCsdtf100Rmt();

	                        if (portType == 2) {

                                    rmt.setTAOSCopper(edpTAOs.getValue());
                                    rmt.setCopperLoopback(edpLoopback.getValue());
	                        }

                                if (portType == 1) {

                                    rmt.setTAOSFiber(edpTAOs.getValue());
                                    rmt.setFiberLoopback(edpLoopback.getValue());
	                        }
                            }
                        }

		}
		// Resetting here marks the widgets as matching the model after a save.
		uiChanged = false;
    } // updateMOValues
    

         @Override
         public void addMOListeners() {
               // The card is always registered, and for a remote port that has a card, the remote
               // object is registered as well, so both objects whose values this panel shows are
               // listened to.
               addMOListener(card);
	        if (loc_rmt == 2 && card!= null){
	                addMOListener(card.getCsdtf100Rmt());
	        }
        }
    
  }
