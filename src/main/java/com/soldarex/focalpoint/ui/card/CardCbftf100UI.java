/*
 * Builds and refreshes the Swing view of one CBFTF100 converter card. The view shows either the
 * local card or, for the Copper Mile form factor, its remote peer, chosen by loc_rmt. The
 * constructor reads the card MO and its remote MO, lays out the widgets once in getMainPanel and
 * then fills them through updateUIValues. Each optional setting is added only when the MO does not
 * report it as 3 (N/A). updateUIValues copies MO state into the widgets and sets their enabled
 * state, and updateMOValues writes edited local settings back into the MOs under the same tests
 * used for the layout. Both methods end by clearing the inherited uiChanged flag.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.converter.cbftf.MCbftf100;
import com.soldarex.focalpoint.mo.converter.cbftf.MCbftf100Rmt;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class provides component for both a local and remote card UI.
 * The specified mo card is located locally is loc_rmt=1; is located
 * remotely if loc_rmt=2.
 * This class is for CBFTF100.
 */
@SuppressWarnings("serial")
public class CardCbftf100UI extends DefaultCardUI {

    private static final Log log = LogFactory.getLog(CardCbftf100UI.class);

    //MO related objects
    private MCbftf100 card;
    /**
     * Remote-side MO, taken once from the card in the constructor. The layout, button and value
     * methods check it for null before reading it, so a card without one omits the remote settings
     * whose presence depends on its values.
     */
    private MCbftf100Rmt rmt;
    private int loc_rmt; // 1: local; 2: remote
    private int formFactor; // 4: DataStation; 8: Copper Mile


    //UI components (if add or delete items, we need to change updateUIValues()
    //and initComponents() because they are sensitive to the newly added/deleted
    //UI components.
    private DeviceInfoPanel deviceInfoPanel;
    /**
     * All widgets are created here regardless of card type; which of them actually appear is
     * decided once in getMainPanel from loc_rmt, formFactor and the MO values.
     */
    private JTextField tfdFirmwareRev = Utils.createNonEditJTextField(10);
    private JLabel lblSelfTest = new JLabel();
    private EnableDisablePanel edpLinkPassThrough =
            new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"),
                    Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
    private EnableDisablePanel edpMirrorCfg =
            new EnableDisablePanel(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_GLOBAL_MIRROR_ENABLE"),
                    Utils.getResourceString("GUI_CBFTF100_TOOLTIP_GLOBAL_MIRROR_DISABLE"));
    private JLabel lblFiberRedun = new JLabel();
    private EnableDisablePanel edpSAC =
            new EnableDisablePanel(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_SAC_MASTER_ENABLE"),
                    Utils.getResourceString("GUI_CBFTF100_TOOLTIP_SAC_MASTER_DISABLE"));
    private EnableDisablePanel edpSpanningTree =
            new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_SPANNING_TREE_ENABLE"),
                    Utils.getResourceString("GUI_COMMON_TOOLTIP_SPANNING_TREE_DISABLE"));

    //For Local
    private EnableDisablePanel edpTLinkPassThrough =
            new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"),
                    Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
    /**
     * Copper Mile local-only widgets: the loopback mode choice, the loopback test button and its
     * three read-only counters, all filled from the remote MO rather than the card MO.
     */
    private EnableDisablePanel edpLoopbackMode = new EnableDisablePanel();
    private JButton btnLBTest = new JButton(Utils.getResourceString("GUI_CBFTF100_LABEL_LOOPBACK_TEST"));
    private JTextField tfdLBGoodPkts = Utils.createNonEditJTextField(10);
    private JTextField tfdLBCRCerrors = Utils.createNonEditJTextField(10);
    private JTextField tfdLBTimeouts = Utils.createNonEditJTextField(10);
    private JLabel lblRmtDetected = new JLabel();
    /**
     * lblRmtLastGasp is placed in the local Copper Mile row and also in the remote row; this works
     * because a given instance builds only one of the two layouts.
     */
    private JLabel lblRmtLastGasp = new JLabel();

    //For Remote
    private JLabel lblRmtTPLink = new JLabel();
    /**
     * Remote-only widgets: getMainPanel relabels their radio buttons, and updateUIValues keeps
     * them disabled because updateMOValues never reads them back.
     */
    private JLabel lblRmtFiberLink = new JLabel();
    private EnableDisablePanel edpRmtLoopback = new EnableDisablePanel();
    private EnableDisablePanel edpRmtTPAutoNego = new EnableDisablePanel();
    private EnableDisablePanel edpRmtTPSpeed = new EnableDisablePanel();
    private EnableDisablePanel edpRmtTPDuplex = new EnableDisablePanel();

    //constructor
    public CardCbftf100UI(MCbftf100 card, int loc_rmt) {
        super(card);
        this.card = card;
        // card is dereferenced here, so a null card throws in the constructor even though the
        // later methods also test card for null.
        this.rmt = card.getCbftf100Rmt();
        this.loc_rmt = loc_rmt;
        // The Integer from getFormFactor is unboxed into the int field, so a null form factor
        // throws here; the later layout and value tests mostly compare this cached copy.
        this.formFactor = card.getFormFactor();

        // Layout must come first: updateUIValues writes into deviceInfoPanel and the other widgets
        // that initComponents places. Swapping the two calls would hit a null deviceInfoPanel for
        // a local card.
        initComponents();
        updateUIValues();
    }

    /**
     * Adds the main tab for every card, then registers the editable panels, and only after both
     * steps attaches the MO listeners, so the widgets exist before any MO change can reach them.
     */
    private void initComponents() {

        this.setLayout(new BorderLayout());
        this.add(tabbedPane, BorderLayout.CENTER);
        // The inherited tabbedPane fills the whole card view; the main tab built here is stored in
        // the inherited mainPanel field.
        mainPanel = getMainPanel();
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);

        //configMgntPanel available only for local card.
        if (loc_rmt == 1) {
            tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);
        }

        registerEditableComponents();

        //add listeners for the contained MO's and change this MO's status.
        addMOListeners();
    }

    //Register all the editable JCompoents for finding UI changes
    private void registerEditableComponents() {

        // Only the six local editable panels are registered; the four remote panels are
        // display-only and are left out. Panels hidden because their setting is N/A or excluded by
        // the form factor are still registered.
        registerEditableComponent(edpLinkPassThrough);
        registerEditableComponent(edpMirrorCfg);
        registerEditableComponent(edpSAC);
        registerEditableComponent(edpSpanningTree);
        registerEditableComponent(edpLoopbackMode);
        registerEditableComponent(edpTLinkPassThrough);
    }

    @Override
    protected void startHelpViewer() {
        Utils.startHelpViewer("cbftf100.html");
    }

    /**
     * Called once from initComponents, after the layout and the registration of editable
     * components are complete.
     */
    @Override
    public void addMOListeners() {

        // Add a listener to handle changes to the card MO or its remote card MO.
        addMOListener(card);
        addMOListener(rmt);
    }

    //Make GUIs for both local and remote.
    private JPanel getMainPanel() {

        // Builds a vertical stack of fixed-height rows, each a left-aligned FlowLayout. The local
        // branch produces up to five rows, two of them only for Copper Mile; the remote branch
        // produces two rows plus its own button row. If loc_rmt is 2 but the form factor is not 8,
        // neither branch runs and an empty panel is returned.
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JPanel panel0 = null;
        JPanel panel1 = null;
        JPanel panel2 = null;
        JPanel panel3 = null;
        JPanel panel4 = null;
        JPanel borderedPanel = null;

        // loc_rmt 1 builds the local layout for any form factor, while the else-if below matches
        // only a remote card whose form factor is 8.
        if (loc_rmt == 1) {     //For local

            //device information
            panel0 = Utils.createFixedHeightJPanel();
            panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
            deviceInfoPanel = new DeviceInfoPanel(4);
            panel0.add(deviceInfoPanel);
            mainPanel.add(panel0);

            //panel1 --> firmware rev and self-test
            panel1 = Utils.createFixedHeightJPanel();
            panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
            mainPanel.add(panel1);

            //firmware revision
            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
            tfdFirmwareRev.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
            borderedPanel.add(tfdFirmwareRev);
            panel1.add(borderedPanel);

            //selftest
            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_SELF_TEST"));
            lblSelfTest.setToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_SELF_TEST"));
            borderedPanel.add(lblSelfTest);
            panel1.add(borderedPanel);

            // as long as CLI does not say it's N/A, we should offer user the choice of manage it.
            // SAC master is not valid for Copper Mile.
            if (formFactor != 8 &&
                    card.getSACMasterCfg().intValue() != 3) {
                // The test runs only once, at build time, so a SAC master setting reported as 3
                // never gets a panel. updateUIValues and updateMOValues repeat the same test so
                // that they never touch the absent widget.
                borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_SAC_MASTER"));
                borderedPanel.add(edpSAC);
                panel1.add(borderedPanel);
            }

            //Spanning Tree Mode
            if (card.getSpanningTree().intValue() != 3) {
                // Unlike SAC master and link pass through, spanning tree has no form-factor test
                // and is shown for Copper Mile too.
                borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_SPANNING_TREE"));
                borderedPanel.add(edpSpanningTree);
                panel1.add(borderedPanel);
            }

            panel2 = Utils.createFixedHeightJPanel();
            panel2.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
            mainPanel.add(panel2);

            // as long as CLI does not say it's N/A, we should offer user the choice of manage it.
            // link pass through is not valid for Copper Mile.
            if (formFactor != 8 &&
                    card.getLinkPassthrough().intValue() != 3) {
                borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"));
                borderedPanel.add(edpLinkPassThrough);
                panel2.add(borderedPanel);
            }

            // as long as CLI does not say it's N/A, we should offer user the choice of manage it.
            if (card.getMirrorCfg().intValue() != 3) {
                // Global mirror also has no form-factor condition; only the value 3 hides it.
                borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_GLOBAL_MIRROR"));
                borderedPanel.add(edpMirrorCfg);
                panel2.add(borderedPanel);
            }

            // only for dataStation.
            if (card.getFormFactor().intValue() == 4) {
                // Fiber redundancy is read-only and laid out only for form factor 4, although
                // updateUIValues writes its label for every local card.
                borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_FIBER_REDUNDANT"));
                lblFiberRedun.setToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_FIBER_REDUNDANT"));
                borderedPanel.add(lblFiberRedun);
                panel2.add(borderedPanel);
            }

            /* for Copper Mile chassis */
            if (formFactor == 8) {
                // The two Copper Mile rows hold settings and loopback results that are read from
                // the remote MO.
                panel3 = Utils.createFixedHeightJPanel();
                panel3.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
                mainPanel.add(panel3);

                // Transparent Link Pass Through, unless N/A
                if (rmt != null) {
                    // The transparent link pass through panel is skipped when there is no remote
                    // MO. The loopback mode and detection labels below are laid out either way.
                    if (rmt.getTransparentLPT().intValue() != 3) {
                        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_TRANS_LINK_PASS_THRU"));
                        borderedPanel.add(edpTLinkPassThrough);
                        panel3.add(borderedPanel);
                    }
                }

                //loopback mode
                borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_LOOPBACK_MODE"));
                // The panel's two choices are relabelled so that the user sees all frames on the
                // enable button and good frames on the disable button.
                edpLoopbackMode.getRdbEnable().setText(
                        Utils.getResourceString("GUI_CBFTF100_LABEL_LOOPBACK_MODE_ALLFRAMES"));
                edpLoopbackMode.getRdbDisable().setText(
                        Utils.getResourceString("GUI_CBFTF100_LABEL_LOOPBACK_MODE_GOODFRAMES"));
                borderedPanel.add(edpLoopbackMode);
                panel3.add(borderedPanel);

                borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_REMOTE_DETECTED"));
                borderedPanel.add(lblRmtDetected);
                panel3.add(borderedPanel);

                borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_REMOTE_LASTGASP"));
                borderedPanel.add(lblRmtLastGasp);
                panel3.add(borderedPanel);

                panel4 = Utils.createFixedHeightJPanel();
                panel4.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
                mainPanel.add(panel4);

                // The test group lays its counter sub-panel and the button side by side with a
                // horizontal BoxLayout, which aligns children by their Y alignment. The values
                // 0.95 for the counters and 1.0 for the button line both up near the bottom edge.
                final JPanel lpTestPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_LOOPBACK_TEST"));
                lpTestPanel.setLayout(new BoxLayout(lpTestPanel, BoxLayout.X_AXIS));
                panel4.add(lpTestPanel);

                final JPanel lpTestStaPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
                lpTestStaPanel.setAlignmentY(0.95f);
                lpTestPanel.add(lpTestStaPanel);

                borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_GOODPACKETS"));
                borderedPanel.add(tfdLBGoodPkts);
                lpTestStaPanel.add(borderedPanel);

                borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_CRCERRORS"));
                borderedPanel.add(tfdLBCRCerrors);
                lpTestStaPanel.add(borderedPanel);

                borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_TIMEOUTS"));
                borderedPanel.add(tfdLBTimeouts);
                lpTestStaPanel.add(borderedPanel);

                btnLBTest.setAlignmentY(1.0f);
                lpTestPanel.add(btnLBTest);
                btnLBTest.setToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_LOOPBACK_TEST"));

                // A click zeroes the three counter fields before asking the remote MO to run the
                // test, so stale counts are not left on screen. The fields show zero until
                // updateUIValues next copies the MO's counters, and without a remote MO the click
                // does nothing.
                btnLBTest.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        if (rmt != null) {
                            tfdLBGoodPkts.setText("0");
                            tfdLBCRCerrors.setText("0");
                            tfdLBTimeouts.setText("0");
                            rmt.loopbackTest();
                        }
                    }
                });
            }

            // The inherited configModePanel, notPriMgmtModPanel and buttonPanel go under the card
            // rows, and the vertical glue before the buttons pushes the button row to the bottom.
            mainPanel.add(configModePanel);
            mainPanel.add(notPriMgmtModPanel);
            mainPanel.add(Box.createVerticalGlue());
            mainPanel.add(buttonPanel);
        } else if (formFactor == 8 && loc_rmt == 2) { //remote card

            // The remote row shows last gasp and both link states as plain labels, laid out even
            // when rmt is null.
            panel0 = Utils.createFixedHeightJPanel();
            panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
            mainPanel.add(panel0);

            //last gasp
            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_REMOTE_LASTGASP"));
            borderedPanel.add(lblRmtLastGasp);
            panel0.add(borderedPanel);

            //Copper Link
            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_COPP_LINK"));
            borderedPanel.add(lblRmtTPLink);
            panel0.add(borderedPanel);

            //Fiber Link
            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
            borderedPanel.add(lblRmtFiberLink);
            panel0.add(borderedPanel);

            //loopback mode
            if (rmt != null) {
                if (rmt.getRmtLoopBackMode().intValue() != 3) {
                    borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_LOOPBACK_MODE"));
                    // For remote loopback the enable button is labelled normal and the disable
                    // button loopback.
                    edpRmtLoopback.getRdbEnable().setText(Utils.getResourceString("GUI_COMMON_LABEL_NORMAL"));
                    edpRmtLoopback.getRdbDisable().setText(Utils.getResourceString("GUI_COMMON_LABEL_LOOPBACK"));
                    borderedPanel.add(edpRmtLoopback);
                    panel0.add(borderedPanel);
                }
            }

            panel1 = Utils.createFixedHeightJPanel();
            panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
            mainPanel.add(panel1);

            // Auto-Negotiation
            if (rmt != null) {
                if (rmt.getRmtTPAutoNeg().intValue() != 3) {
                    borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_COPPER_AUTONEGO"));
                    borderedPanel.add(edpRmtTPAutoNego);
                    panel1.add(borderedPanel);
                }
            }

            //speed: 10M bps or 100M bps
            if (rmt != null) {
                if (rmt.getRmtTPSpeed().intValue() != 3) {
                    borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_COPPER_SPEED"));
                    // Speed and duplex are relabelled the same way: the enable button shows 10
                    // Mbps or half duplex, and the disable button shows 100 Mbps or full duplex.
                    edpRmtTPSpeed.getRdbEnable().setText(Utils.getResourceString("GUI_COMMON_LABEL_10MBPS"));
                    edpRmtTPSpeed.getRdbDisable().setText(Utils.getResourceString("GUI_COMMON_LABEL_100MBPS"));
                    borderedPanel.add(edpRmtTPSpeed);
                    panel1.add(borderedPanel);
                }
            }

            //duplex: half or full
            {
                if (rmt != null) {
                    if (rmt.getRmtTPDuplex().intValue() != 3) {
                        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_COPPER_DUPLEX"));
                        edpRmtTPDuplex.getRdbEnable().setText(Utils.getResourceString("GUI_CBFTF100_LABEL_COPPER_HALF_DUPLEX"));
                        edpRmtTPDuplex.getRdbDisable().setText(Utils.getResourceString("GUI_CBFTF100_LABEL_COPPER_FULL_DUPLEX"));
                        borderedPanel.add(edpRmtTPDuplex);
                        panel1.add(borderedPanel);
                    }
                }
            }

            mainPanel.add(notPriMgmtModPanel);
            mainPanel.add(Box.createVerticalGlue());

            // The remote view replaces the inherited buttonPanel with a row holding only refresh
            // and help. It has no save button, since nothing on a remote card is editable here.
            buttonPanel = Utils.createFixedHeightJPanel();
            buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
            buttonPanel.add(btnRefresh);
            buttonPanel.add(btnHelp);
            mainPanel.add(buttonPanel);
        }
        return mainPanel;
    }

    // update the UI from the card MO
    @Override
    public void updateUIValues() {

        // Only one branch runs, chosen by the same loc_rmt and form-factor tests as getMainPanel,
        // so each branch writes only into widgets that its own layout created.
        if (card != null && loc_rmt == 1) {     /* local */

            //device info
            Integer biaIndex = card.getBiaIndex();
            Integer slotIndex = card.getSlotIndex();
            Integer serialNumber = card.getSerialNumber();
            // Each Integer is turned into text with toString, so a null index or serial number
            // would throw a NullPointerException here.
            deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(),
                    serialNumber.toString(), card.getFullModel(), card.getLongModel());

            //firmware rev
            tfdFirmwareRev.setText(UIUtils.num2Char(card.getFirmwareRevision()));

            //self-test
            Integer fault = card.getSelfTestFailed();
            // A value of 1 shows failed; any other value, including 0, shows passed.
            if (fault.intValue() == 1) {
                lblSelfTest.setText(Utils.getResourceString("GUI_COMMON_LABEL_FAILED"));
            } else {
                lblSelfTest.setText(Utils.getResourceString("GUI_COMMON_LABEL_PASSED"));
            }

            // SAC master config display/Not for Copper Mile
            if (formFactor != 8 &&
                    card.getSACMasterCfg().intValue() != 3) {
                // These guards match the layout's tests, so edpSAC, edpLinkPassThrough and
                // edpMirrorCfg are set only when they were actually added.
                edpSAC.setValue(card.getSACMasterCfg());
            }

            //Spanning Tree Mode
            if (card.getSpanningTree().intValue() != 3) {
                edpSpanningTree.setValue(card.getSpanningTree());
            }

            // Link Pass through display/not for Copper Mile
            if (formFactor != 8 &&
                    card.getLinkPassthrough().intValue() != 3) {
                edpLinkPassThrough.setValue(card.getLinkPassthrough());
            }

            // Global Mirror display
            if (card.getMirrorCfg().intValue() != 3) {
                edpMirrorCfg.setValue(card.getMirrorCfg());
            }

            //Double fiber
            Integer fiberRedun = card.getRedundantPath();
            // A value of 1 shows the enable text and any other value shows the disable text.
            if (fiberRedun.intValue() == 1) {
                lblFiberRedun.setText(STR_ENABLE);
            } else {
                lblFiberRedun.setText(STR_DISABLE);
            }

            /* for Copper Mile chassis */
            if (formFactor == 8 && rmt != null) {

                //Transparent Link Pass Through display
                if (rmt.getTransparentLPT().intValue() != 3) {
                    edpTLinkPassThrough.setValue(rmt.getTransparentLPT());
                }

                //loopback mode
                edpLoopbackMode.setValue(rmt.getLoopBackMode());

                //lpTest result
                tfdLBGoodPkts.setText(rmt.getLBGoodPkts().toString());
                tfdLBCRCerrors.setText(rmt.getLBCRCerrors().toString());
                tfdLBTimeouts.setText(rmt.getLBTimeouts().toString());

                int rmtDetected = rmt.getRmtDetected();
                // A value of 1 shows the no label and any other value shows detected; the
                // last-gasp label below uses the same mapping.
                if (rmtDetected == 1) {
                    lblRmtDetected.setText(Utils.getResourceString("GUI_COMMON_BTN_NO"));
                } else {
                    lblRmtDetected.setText(Utils.getResourceString("GUI_COMMON_DETECTED"));
                }

                int rmtLastGasp = rmt.getRmtLastGasp();
                if (rmtLastGasp == 1) {
                    lblRmtLastGasp.setText(Utils.getResourceString("GUI_COMMON_BTN_NO"));
                } else {
                    lblRmtLastGasp.setText(Utils.getResourceString("GUI_COMMON_DETECTED"));
                }
            }

            // If this card is read-only
            // then disable the editable settings, the save button and the loopback test.
            if (card.isReadOnly()) {

                // SAC Master is disable if not applicable.
                if (formFactor != 8 &&
                        card.getSACMasterCfg().intValue() != 3) {
                    // Each disable is guarded by the same N/A and form-factor test as the layout,
                    // so panels that were never added are left alone.
                    edpSAC.setEnabledAll(false);
                }

                // LinkPt is disable if not applicable.
                if (formFactor != 8 &&
                        card.getLinkPassthrough().intValue() != 3) {
                    edpLinkPassThrough.setEnabledAll(false);
                }

                // MirrorCfg is disable if not applicable.
                if (card.getMirrorCfg().intValue() != 3) {
                    edpMirrorCfg.setEnabledAll(false);
                }

                // SpanningTree is disable if not applicable.
                if (card.getSpanningTree().intValue() != 3) {
                    edpSpanningTree.setEnabledAll(false);
                }

                //from superclass
                btnSave.setEnabled(false);

                /* for Copper Mile chassis */
                if (formFactor == 8) {
                    edpLoopbackMode.setEnabledAll(false);
                    btnLBTest.setEnabled(false);
                }
            } else {
                // If this card is not read-only and the appropriate configuration is not N/A,
                // then enable the editable settings, the save button and the loopback test.
                if (formFactor != 8 &&
                        card.getSACMasterCfg().intValue() != 3) {
                    // The widgets are re-enabled explicitly because updateUIValues can run more
                    // than once. A card that is no longer read-only must get back the controls
                    // that an earlier call disabled.
                    edpSAC.setEnabledAll(true);
                }

                if (formFactor != 8 &&
                        card.getLinkPassthrough().intValue() != 3) {
                    edpLinkPassThrough.setEnabledAll(true);
                }

                if (card.getMirrorCfg().intValue() != 3) {
                    edpMirrorCfg.setEnabledAll(true);
                }

                if (card.getSpanningTree().intValue() != 3) {
                    edpSpanningTree.setEnabledAll(true);
                }

                //from superclass
                btnSave.setEnabled(true);

                /* for Copper Mile chassis */
                if (formFactor == 8) {
                    edpLoopbackMode.setEnabledAll(true);
                    btnLBTest.setEnabled(true);
                }
            }

            //operations in Superclass
            super.updateUIValues();

        } else if (formFactor == 8 && loc_rmt == 2) {    // remote

            // Here values are set without the N/A test, so a panel that getMainPanel left out
            // still receives its value. Unlike the local branch, this branch does not call
            // super.updateUIValues.
            if (rmt != null) {
                //loopback mode
                edpRmtLoopback.setValue(rmt.getRmtLoopBackMode());

                // Auto-Negotiation
                edpRmtTPAutoNego.setValue(rmt.getRmtTPAutoNeg());

                //speed: 10M bps or 100M bps
                edpRmtTPSpeed.setValue(rmt.getRmtTPSpeed());

                //duplex: half or full
                edpRmtTPDuplex.setValue(rmt.getRmtTPDuplex());

                //last gasp
                int rmtLastGasp = rmt.getRmtLastGasp();
                if (rmtLastGasp == 1) {
                    lblRmtLastGasp.setText(Utils.getResourceString("GUI_COMMON_BTN_NO"));
                } else {
                    lblRmtLastGasp.setText(Utils.getResourceString("GUI_COMMON_DETECTED"));
                }

                //Copper Link
                int tpLink = rmt.getRmtTPLink();
                // A link state of 1 shows up and any other value shows down; the fiber link below
                // follows the same rule.
                if (tpLink == 1) {
                    lblRmtTPLink.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
                } else {
                    lblRmtTPLink.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
                }

                //Fiber Link
                int fiberLink = rmt.getRmtFiberLink();
                if (fiberLink == 1) {
                    lblRmtFiberLink.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
                } else {
                    lblRmtFiberLink.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
                }
            }

            // The inherited notPriMgmtModPanel is shown only when the stack above the card's
            // chassis is not primary. Reaching that stack needs both the parent chassis and the
            // parent stack to be present.
            if (!card.getParentChassis().getParentStack().isPrimary()) {
                notPriMgmtModPanel.setVisible(true);    //visible
            } else {
                notPriMgmtModPanel.setVisible(false);    //not visible
            }

            // Remote settings are display-only.
            edpRmtLoopback.setEnabledAll(false);
            edpRmtTPAutoNego.setEnabledAll(false);
            edpRmtTPSpeed.setEnabledAll(false);
            edpRmtTPDuplex.setEnabledAll(false);
        }

        //reset flag
        uiChanged = false;
    }

    /**
     * Copies the local editable panels back into the card MO and, on Copper Mile, into the remote
     * MO. Each write sits behind the same N/A and form-factor test used when its panel was laid
     * out, so a hidden panel's value is never written. Remote cards write nothing here; the method
     * only calls the MO setters.
     */
    @Override
    public void updateMOValues() {

        // only the local card has editable settings
        if (loc_rmt == 1 && card != null) {     /* local */
            //SAC Master.
            if (formFactor != 8 &&
                    card.getSACMasterCfg().intValue() != 3) {
                card.setSACMasterCfg(edpSAC.getValue());
            }

            //Link Pass through
            if (formFactor != 8 &&
                    card.getLinkPassthrough().intValue() != 3) {
                card.setLinkPassthrough(edpLinkPassThrough.getValue());
            }

            //Global Mirror
            if (card.getMirrorCfg().intValue() != 3) {
                card.setMirrorCfg(edpMirrorCfg.getValue());
            }

            //SP Mode
            if (card.getSpanningTree().intValue() != 3) {
                card.setSpanningTree(edpSpanningTree.getValue());
            }

            /* for Copper Mile chassis */
            if (formFactor == 8 && rmt != null) {

                if (rmt.getTransparentLPT().intValue() != 3) {
                    rmt.setTransparentLPT(edpTLinkPassThrough.getValue());
                }
                // Loopback mode has no N/A test because its panel is laid out for every Copper
                // Mile card, whereas transparent link pass through is guarded because its panel
                // may be absent.
                rmt.setLoopBackMode(edpLoopbackMode.getValue());
            }
        }

        //reset flag
        uiChanged = false;
    }
}
