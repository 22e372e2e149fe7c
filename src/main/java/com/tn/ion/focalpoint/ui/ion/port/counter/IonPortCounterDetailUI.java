/*
 * Shows one port's traffic and error counters as read-only fields filled from SNMP, and lets the
 * user clear them on the device. The constructor first builds the Swing widgets, then binds each
 * widget to a MIB column in up to three PropertiesForm objects, keyed by the port's physical index
 * and the SNMP context. fetchValues asks each form to fetch, and updateUIValues asks each form to
 * update its widgets and then turns the reset button on or off from the card's configuration mode.
 * The MAC control frames section and its form exist only when the parent card is not a C2210 or
 * C3210, and that same check gates building, binding, fetching and updating. The reset path writes
 * 1 to ionDevClearCounters on the card row, waits, fetches again, and then repaints through
 * refreshAfterReset.
 */
package com.tn.ion.focalpoint.ui.ion.port.counter;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.enums.CardTypeEnum;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Uses members it does not declare, and so gets from its superclass chain: portMO, IP, cardIndex,
 * btnRefresh, btnHelp, getSnmpContext and executeLongTimeAction.
 */
public class IonPortCounterDetailUI extends IonPortCounterAbstractDetailUI {

    private static final long serialVersionUID = 2024318219783331360L;

    /**
     * RMON size-bucket fields: _oct64to127Count shows etherStatsPkts65to127Octets and
     * _oct1024toMaxCount shows etherStatsPkts1024to1518Octets, so the field names do not match the
     * column ranges exactly.
     */
    private JTextField _oct64Count;
    private JTextField _oct64to127Count;
    private JTextField _oct128to255Count;
    private JTextField _oct256to511Count;
    private JTextField _oct512to1023Count;
    private JTextField _oct1024toMaxCount;
    private JTextField _txCollisions;

    /**
     * _rxGoodOctets is bound to etherStatsPkts under the label "Packets Received", while
     * _rxTotalPkts is bound to etherStatsOctets, so each name points at the other's kind of value.
     */
    private JTextField _rxGoodOctets;
    private JTextField _rxBroadcastPkts;
    private JTextField _rxMulticastPkts;
    private JTextField _rxOversizePkts;
    private JTextField _rxUndersizePkts;
    private JTextField _rxJabbers;
    private JTextField _rxFCSErrors;
    private JTextField _rxFragments;
    private JTextField _rxTotalPkts;
    private JTextField _rxDropEvents;

    /**
     * Interface-table receive counters (ifIn*), all in propForm.
     */
    private JTextField _inOctects;
    private JTextField _inUcastPkts;
    private JTextField _inMulticastPkts;
    private JTextField _inDiscards;
    private JTextField _inErrors;
    private JTextField _inBroadcastPkts;

    /**
     * Interface-table transmit counters (ifOut*), also in propForm.
     */
    private JTextField _outOctects;
    private JTextField _outUcastPkts;
    private JTextField _outMulticastPkts;
    private JTextField _outBroadcastPkts;
    private JTextField _txDiscards;
    private JTextField _txErrors;

    /**
     * Dot3 statistics counters, bound in dot3propForm.
     */
    private JTextField _AlignmentErrors;
    private JTextField _statsFCSErrors;
    private JTextField _sqeTestErrors;
    private JTextField _deferredFrames;
    private JTextField _macTxError;
    private JTextField _macRxError;
    private JTextField _senseError;
    private JTextField _symbolError;
    private JTextField _multiColl;
    private JTextField _singColl;
    private JTextField _exceColl;
    private JTextField _lateColl;
    private JTextField _oversizeFrame;

    /**
     * Status values shown as disabled combo boxes, so they can display a value but the user cannot
     * pick one.
     */
    private TnComboBox<Dot3StatsDuplexStatusEnum> _duplexStatus;
    private TnComboBox<IonAbstractDetailUI.TrueFalseEnum> _rateControlAbility;
    private TnComboBox<Dot3StatsRateControlStatusEnum> _rateControl;

    /**
     * MAC control frame counters; they are bound and fetched only when isMACControlFramesHidden
     * returns false.
     */
    private JTextField _rxUnknowsOp;
    private JTextField _rxPauseFrame;
    private JTextField _txPauseFrame;

    /**
     * Built at field initialisation, so it exists before getMainPanel attaches its listener;
     * updateUIValues later sets whether it is enabled.
     */
    private JButton btnResetCounters = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET_COUNTERS"));

    /**
     * propForm holds the RMON, ifIn and ifOut columns plus the card's configuration mode.
     * dot3propForm holds the dot3 statistics. dot3ControlPropForm is assigned only when the MAC
     * control frames are shown and stays null otherwise.
     */
    private PropertiesForm propForm;
    private PropertiesForm dot3propForm;
    private PropertiesForm dot3ControlPropForm;

    /**
     * The order is required: the widgets must exist before initForms, because the bind methods
     * pass the current field values, and any field still unset at that point would be bound as
     * null.
     */
    public IonPortCounterDetailUI(MOPort portMO){
        super(portMO);
        initComponents();
        initForms();
    }

    private void initComponents() {
        // A leading FlowLayout keeps the counter panel at its preferred size and anchors it to the
        // leading edge.
        this.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel counterPanel = new JPanel();
        this.add(counterPanel);
        counterPanel.add("Counters", getMainPanel());

    }

    private JPanel getMainPanel(){
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));

        // Four-column grid with as many rows as needed, so the order of the add calls decides
        // which cell each widget lands in.
        JPanel rxCounters = new GroupBox("RMON Counters");
        rxCounters.setLayout(new GridLayout(0,4));

        _rxTotalPkts = Utils.createNonEditJTextField(15);
        _rxTotalPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OCT_RX_COUNT"));

        _rxGoodOctets = Utils.createNonEditJTextField(15);
        _rxGoodOctets.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_GOOD_OCTETS"));

        _rxBroadcastPkts = Utils.createNonEditJTextField(15);
        _rxBroadcastPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_BROADCAST_PKTS"));

        _rxMulticastPkts = Utils.createNonEditJTextField(15);
        _rxMulticastPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_MULTICAST_PKTS"));

        _rxOversizePkts = Utils.createNonEditJTextField(15);
        _rxOversizePkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_OVERSIZE_PKTS"));

        _rxUndersizePkts = Utils.createNonEditJTextField(15);
        _rxUndersizePkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_UNDERSIZE_PKTS"));

        _rxJabbers = Utils.createNonEditJTextField(15);
        _rxJabbers.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_JABBERS"));

        _rxFCSErrors = Utils.createNonEditJTextField(15);
        _rxFCSErrors.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_FCS_ERRORS"));

        _rxFragments = Utils.createNonEditJTextField(15);
        _rxFragments.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_FRAGMENTS"));

        _rxDropEvents = Utils.createNonEditJTextField(15);
        _rxDropEvents.setToolTipText("The total number of events in which packets were dropped by the probe due to lack of resources.");

        _oct64Count = Utils.createNonEditJTextField(15);
        _oct64Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_OCT"));

        _oct64to127Count = Utils.createNonEditJTextField(15);
        _oct64to127Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_127_OCT"));

        _oct128to255Count = Utils.createNonEditJTextField(15);
        _oct128to255Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_128_255_OCT"));

        _oct256to511Count = Utils.createNonEditJTextField(15);
        _oct256to511Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_256_511_OCT"));

        _oct512to1023Count = Utils.createNonEditJTextField(15);
        _oct512to1023Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_512_1023_OCT"));

        _oct1024toMaxCount = Utils.createNonEditJTextField(15);
        _oct1024toMaxCount.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_1024_Max_OCT"));

        _txCollisions = Utils.createNonEditJTextField(15);
        _txCollisions.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_COLLISIONS"));


        // The first 11 counters plus the glue below fill 12 cells, which is exactly three rows of
        // four, so the packet-size buckets start on a fresh row.
        rxCounters.add(UIHelper.renderWidgitTitle(_rxTotalPkts,Utils.getResourceString("GUI_FBRM_PORT_OCTET")));
        rxCounters.add(UIHelper.renderWidgitTitle(_rxGoodOctets,"Packets Received"));
        rxCounters.add(UIHelper.renderWidgitTitle(_rxBroadcastPkts,"Broadcast Packets"));
        rxCounters.add(UIHelper.renderWidgitTitle(_rxMulticastPkts,Utils.getResourceString("GUI_FBRM_PORT_MULTICAST_PACKETS")));
        rxCounters.add(UIHelper.renderWidgitTitle(_rxFCSErrors,"CRC Align Errors"));
        rxCounters.add(UIHelper.renderWidgitTitle(_rxUndersizePkts,"Undersize Packets"));
        rxCounters.add(UIHelper.renderWidgitTitle(_rxOversizePkts,"Oversize Packets"));
        rxCounters.add(UIHelper.renderWidgitTitle(_rxFragments,"Fragments"));
        rxCounters.add(UIHelper.renderWidgitTitle(_rxJabbers,Utils.getResourceString("GUI_SFBRM100_JABERS")));
        rxCounters.add(UIHelper.renderWidgitTitle(_txCollisions,"Collisions"));
        rxCounters.add(UIHelper.renderWidgitTitle(_rxDropEvents,"Drop Events"));


        rxCounters.add(Box.createGlue());


        rxCounters.add(UIHelper.renderWidgitTitle(_oct64Count,Utils.getResourceString("GUI_CMEFG100_LABEL_64_OCT")));
        rxCounters.add(UIHelper.renderWidgitTitle(_oct64to127Count,Utils.getResourceString("GUI_CMEFG100_LABEL_64_127_OCT")));
        rxCounters.add(UIHelper.renderWidgitTitle(_oct128to255Count,Utils.getResourceString("GUI_CMEFG100_LABEL_128_255_OCT")));
        // Three buckets plus this glue complete a row of four, and the last three buckets then
        // share the next row.
        rxCounters.add(Box.createGlue());

        rxCounters.add(UIHelper.renderWidgitTitle(_oct256to511Count,Utils.getResourceString("GUI_CMEFG100_LABEL_256_511_OCT")));
        rxCounters.add(UIHelper.renderWidgitTitle(_oct512to1023Count,Utils.getResourceString("GUI_CMEFG100_LABEL_512_1023_OCT")));
        rxCounters.add(UIHelper.renderWidgitTitle(_oct1024toMaxCount,Utils.getResourceString("GUI_CMEFG100_LABEL_1024_Max_OCT")));


        JPanel receivedPanel = new BorderedPanel("RX Counter");
        receivedPanel.setLayout(new GridLayout(0,4));

        _inOctects = Utils.createNonEditJTextField(15);
        receivedPanel.add(UIHelper.renderWidgitTitle(_inOctects,Utils.getResourceString("GUI_FBRM_PORT_OCTET")));

        _inUcastPkts = Utils.createNonEditJTextField(15);
        receivedPanel.add(UIHelper.renderWidgitTitle(_inUcastPkts,Utils.getResourceString("GUI_FBRM_PORT_UNICAST_PACKETS")));

        _inBroadcastPkts = Utils.createNonEditJTextField(15);
        receivedPanel.add(UIHelper.renderWidgitTitle(_inBroadcastPkts,Utils.getResourceString("GUI_FBRM_PORT_BROADCAST_PACKETS")));

        _inMulticastPkts = Utils.createNonEditJTextField(15);
        receivedPanel.add(UIHelper.renderWidgitTitle(_inMulticastPkts,Utils.getResourceString("GUI_FBRM_PORT_MULTICAST_PACKETS")));

        _inDiscards = Utils.createNonEditJTextField(15);
        receivedPanel.add(UIHelper.renderWidgitTitle(_inDiscards,Utils.getResourceString("GUI_FBRM_PORT_RX_DISCARDS")));

        _inErrors = Utils.createNonEditJTextField(15);
        receivedPanel.add(UIHelper.renderWidgitTitle(_inErrors,Utils.getResourceString("GUI_FBRM_PORT_RX_ERRORS")));


        JPanel sendPanel = new BorderedPanel("TX Counter");
        sendPanel.setLayout(new GridLayout(0,4));

        _outOctects = Utils.createNonEditJTextField(15);
        sendPanel.add(UIHelper.renderWidgitTitle(_outOctects,Utils.getResourceString("GUI_FBRM_PORT_OCTET")));

        _outUcastPkts = Utils.createNonEditJTextField(15);
        sendPanel.add(UIHelper.renderWidgitTitle(_outUcastPkts,Utils.getResourceString("GUI_FBRM_PORT_UNICAST_PACKETS")));

        _outBroadcastPkts = Utils.createNonEditJTextField(15);
        sendPanel.add(UIHelper.renderWidgitTitle(_outBroadcastPkts,Utils.getResourceString("GUI_FBRM_PORT_BROADCAST_PACKETS")));

        _outMulticastPkts = Utils.createNonEditJTextField(15);
        sendPanel.add(UIHelper.renderWidgitTitle(_outMulticastPkts,Utils.getResourceString("GUI_FBRM_PORT_MULTICAST_PACKETS")));

        _txDiscards = Utils.createNonEditJTextField(15);
        sendPanel.add(UIHelper.renderWidgitTitle(_txDiscards,Utils.getResourceString("GUI_FBRM_PORT_TX_DISCARDS")));

        _txErrors = Utils.createNonEditJTextField(15);
        sendPanel.add(UIHelper.renderWidgitTitle(_txErrors,Utils.getResourceString("GUI_FBRM_PORT_TX_ERRORS")));

        // Holds 13 counter fields followed by three status combo boxes.
        JPanel dot3staticsPanel = new BorderedPanel("Dot3 Statistics");
        dot3staticsPanel.setLayout(new GridLayout(0,4));

        _AlignmentErrors = Utils.createNonEditJTextField(15);
        _AlignmentErrors.setEditable(false);
        dot3staticsPanel.add(UIHelper.renderWidgitTitle(_AlignmentErrors,"Alignment Errors"));

        _statsFCSErrors = Utils.createNonEditJTextField(15);
        _statsFCSErrors.setEditable(false);
        dot3staticsPanel.add(UIHelper.renderWidgitTitle(_statsFCSErrors,"FCS Errors"));

        _sqeTestErrors = Utils.createNonEditJTextField(15);
        _sqeTestErrors.setEditable(false);
        dot3staticsPanel.add(UIHelper.renderWidgitTitle(_sqeTestErrors,"SQE Test Errors"));

        _deferredFrames = Utils.createNonEditJTextField(15);
        _deferredFrames.setEditable(false);
        dot3staticsPanel.add(UIHelper.renderWidgitTitle(_deferredFrames,"Deferred Frames"));

        _macTxError = Utils.createNonEditJTextField(15);
        _macTxError.setEditable(false);
        dot3staticsPanel.add(UIHelper.renderWidgitTitle(_macTxError,"Internal MAC Tx Errors"));

        _macRxError = Utils.createNonEditJTextField(15);
        _macRxError.setEditable(false);
        dot3staticsPanel.add(UIHelper.renderWidgitTitle(_macRxError,"Internal MAC Rx Errors"));

        _senseError = Utils.createNonEditJTextField(15);
        _senseError.setEditable(false);
        dot3staticsPanel.add(UIHelper.renderWidgitTitle(_senseError,"Carrier Sense Errors"));

        _symbolError = Utils.createNonEditJTextField(15);
        _symbolError.setEditable(false);
        dot3staticsPanel.add(UIHelper.renderWidgitTitle(_symbolError,"Symbol Errors"));

        _singColl = Utils.createNonEditJTextField(15);
        dot3staticsPanel.add(UIHelper.renderWidgitTitle(_singColl,"Single Collisions"));

        _multiColl = Utils.createNonEditJTextField(15);
        dot3staticsPanel.add(UIHelper.renderWidgitTitle(_multiColl,"Multiple Collisions"));

        _lateColl = Utils.createNonEditJTextField(15);
        dot3staticsPanel.add(UIHelper.renderWidgitTitle(_lateColl,"Late Collisions"));

        _exceColl = Utils.createNonEditJTextField(15);
        dot3staticsPanel.add(UIHelper.renderWidgitTitle(_exceColl,"Excessive Collisions"));

        _oversizeFrame = Utils.createNonEditJTextField(15);
        dot3staticsPanel.add(UIHelper.renderWidgitTitle(_oversizeFrame,"Oversized Frames"));

        // Items are added in a fixed order. Because the box is disabled, the shown item can only
        // change through the form binding.
        _duplexStatus = new TnComboBox<>();
        _duplexStatus.setEnabled(false);
        _duplexStatus.addItem(Dot3StatsDuplexStatusEnum.unknown);
        _duplexStatus.addItem(Dot3StatsDuplexStatusEnum.half_duplex);
        _duplexStatus.addItem(Dot3StatsDuplexStatusEnum.full_duplex);

        dot3staticsPanel.add(UIHelper.renderWidgitTitle(_duplexStatus,"Duplex Status"));

        _rateControlAbility = new TnComboBox<>();
        _rateControlAbility.addItem(IonAbstractDetailUI.TrueFalseEnum.TRUE);
        _rateControlAbility.addItem(IonAbstractDetailUI.TrueFalseEnum.FALSE);
        _rateControlAbility.setEnabled(false);
        dot3staticsPanel.add(UIHelper.renderWidgitTitle(_rateControlAbility,"Rate Control Ability"));

        _rateControl = new TnComboBox<>();
        _rateControl.setEnabled(false);
        _rateControl.addItem(Dot3StatsRateControlStatusEnum.rateControlOff);
        _rateControl.addItem(Dot3StatsRateControlStatusEnum.rateControlOn);
        _rateControl.addItem(Dot3StatsRateControlStatusEnum.unknown);

        dot3staticsPanel.add(UIHelper.renderWidgitTitle(_rateControl,"Rate Control Status"));




        JPanel dot3control1Panel = new BorderedPanel("MAC Control Frames");
        dot3control1Panel.setLayout(new GridLayout(0,4));

        _rxUnknowsOp = Utils.createNonEditJTextField(15);
        dot3control1Panel.add(UIHelper.renderWidgitTitle(_rxUnknowsOp,"Rx Unknown Opcodes"));

        _rxPauseFrame = Utils.createNonEditJTextField(15);
        dot3control1Panel.add(UIHelper.renderWidgitTitle(_rxPauseFrame,"Rx Pause Frames"));

        _txPauseFrame = Utils.createNonEditJTextField(15);
        dot3control1Panel.add(UIHelper.renderWidgitTitle(_txPauseFrame,"Tx Pause Frames"));


        mainPanel.add(rxCounters);
        mainPanel.add(receivedPanel);
        mainPanel.add(sendPanel);
        mainPanel.add(dot3staticsPanel);

        // The MAC control panel is always built but is added only for cards that show it; on C2210
        // and C3210 its fields exist but are never displayed or bound.
        if(!isMACControlFramesHidden()){
            mainPanel.add(dot3control1Panel);
        }

        TnButtonPanel buttonPanel = new TnButtonPanel();
        // Asks for confirmation with no parent window. Only YES starts the reset; NO or closing
        // the dialog leaves the counters untouched.
        btnResetCounters.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int ret = JOptionPane.showConfirmDialog(null, "Counters reset,are you sure to proceed?", "Counters Reset", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (ret == JOptionPane.YES_OPTION) {
                    // "resetCounters" is a plain string naming the private method below, so
                    // renaming that method means changing this string too.
                    executeLongTimeAction("resetCounters");
                }
            }

        });

        buttonPanel.add(btnResetCounters);
        // btnRefresh and btnHelp are inherited, and this class only places them on the panel.
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnHelp);

        mainPanel.add(buttonPanel);

        return mainPanel;
    }

    /**
     * Returns true only when the port's parent is an MOCard whose type is C2210 or C3210. Any
     * other parent, including a parent that is not a card, gives false. The result is computed
     * fresh on every call.
     */
    private boolean isMACControlFramesHidden(){
        MO parent = portMO.getParent();
        if(parent instanceof MOCard){
            MOCard card = (MOCard)parent;
            if(card.getTypeEnum().equals(CardTypeEnum.C2210) || card.getTypeEnum().equals(CardTypeEnum.C3210)){
                return true;
            }
        }
        return false;
    }



    /**
     * propForm is created here because the first three bind methods add to it. The dot3 and MAC
     * control forms are created inside their own bind methods.
     */
    private void initForms(){
        propForm = new PropertiesForm(IP);
        bindRmonCounters();
        bindRXCounters();
        bindTXCounters();
        bindDot3Statistics();
        // Same gate as in getMainPanel, fetchValues and updateUIValues, which keeps
        // dot3ControlPropForm non-null wherever those methods use it.
        if(!isMACControlFramesHidden()){
            bindMACControlFrames();
        }
    }

    private void bindRmonCounters(){
        // Every port column is indexed by the port's physical index and read in the panel's SNMP
        // context.
        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();
        propForm.bindProperty(MibTableDef.etherStatsDropEvents,rowIndex,context,_rxDropEvents);
        propForm.bindProperty(MibTableDef.etherStatsOctets,rowIndex,context,_rxTotalPkts);
        propForm.bindProperty(MibTableDef.etherStatsPkts,rowIndex,context,_rxGoodOctets);
        propForm.bindProperty(MibTableDef.etherStatsBroadcastPkts,rowIndex,context,_rxBroadcastPkts);
        propForm.bindProperty(MibTableDef.etherStatsMulticastPkts,rowIndex,context,_rxMulticastPkts);
        propForm.bindProperty(MibTableDef.etherStatsCRCAlignErrors,rowIndex,context,_rxFCSErrors);
        propForm.bindProperty(MibTableDef.etherStatsUndersizePkts,rowIndex,context,_rxUndersizePkts);
        propForm.bindProperty(MibTableDef.etherStatsOversizePkts,rowIndex,context,_rxOversizePkts);
        propForm.bindProperty(MibTableDef.etherStatsFragments,rowIndex,context,_rxFragments);
        propForm.bindProperty(MibTableDef.etherStatsJabbers,rowIndex,context,_rxJabbers);
        propForm.bindProperty(MibTableDef.etherStatsCollisions,rowIndex,context,_txCollisions);
        propForm.bindProperty(MibTableDef.etherStatsPkts64Octets,rowIndex,context,_oct64Count);
        propForm.bindProperty(MibTableDef.etherStatsPkts65to127Octets,rowIndex,context,_oct64to127Count);
        propForm.bindProperty(MibTableDef.etherStatsPkts128to255Octets,rowIndex,context,_oct128to255Count);
        propForm.bindProperty(MibTableDef.etherStatsPkts256to511Octets,rowIndex,context,_oct256to511Count);
        propForm.bindProperty(MibTableDef.etherStatsPkts512to1023Octets,rowIndex,context,_oct512to1023Count);
        propForm.bindProperty(MibTableDef.etherStatsPkts1024to1518Octets,rowIndex,context,_oct1024toMaxCount);
        // This column uses the card index instead of the port index and has no widget. It is
        // fetched along with the counters only so that updateUIValues can read it from propForm
        // and set the reset button.
        propForm.bindProperty(MibTableDef.ionDevConfigurationMode,cardIndex,context,null);
    }

    private void bindRXCounters(){
        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();
        propForm.bindProperty(MibTableDef.ifInOctets,rowIndex,context,_inOctects);
        propForm.bindProperty(MibTableDef.ifInUcastPkts,rowIndex,context,_inUcastPkts);
        propForm.bindProperty(MibTableDef.ifInBroadcastPkts,rowIndex,context,_inBroadcastPkts);
        propForm.bindProperty(MibTableDef.ifInMulticastPkts,rowIndex,context,_inMulticastPkts);
        propForm.bindProperty(MibTableDef.ifInDiscards,rowIndex,context,_inDiscards);
        propForm.bindProperty(MibTableDef.ifInErrors,rowIndex,context,_inErrors);
    }

    private void bindTXCounters(){
        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();
        propForm.bindProperty(MibTableDef.ifOutOctets,rowIndex,context,_outOctects);
        propForm.bindProperty(MibTableDef.ifOutUcastPkts,rowIndex,context,_outUcastPkts);
        propForm.bindProperty(MibTableDef.ifOutBroadcastPkts,rowIndex,context,_outBroadcastPkts);
        propForm.bindProperty(MibTableDef.ifOutMulticastPkts,rowIndex,context,_outMulticastPkts);
        propForm.bindProperty(MibTableDef.ifOutDiscards,rowIndex,context,_txDiscards);
        propForm.bindProperty(MibTableDef.ifOutErrors,rowIndex,context,_txErrors);
    }

    private void bindDot3Statistics(){
        // The dot3 columns get their own form, so their fetch and update run as separate steps
        // after propForm.
        dot3propForm = new PropertiesForm(IP);
        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();
        dot3propForm.bindProperty(MibTableDef.dot3StatsAlignmentErrors,rowIndex,context,_AlignmentErrors);
        dot3propForm.bindProperty(MibTableDef.dot3StatsFCSErrors,rowIndex,context,_statsFCSErrors);
        dot3propForm.bindProperty(MibTableDef.dot3StatsSQETestErrors,rowIndex,context,_sqeTestErrors);
        dot3propForm.bindProperty(MibTableDef.dot3StatsDeferredTransmissions,rowIndex,context,_deferredFrames);
        dot3propForm.bindProperty(MibTableDef.dot3StatsInternalMacTransmitErrors,rowIndex,context,_macTxError);
        dot3propForm.bindProperty(MibTableDef.dot3StatsInternalMacReceiveErrors,rowIndex,context,_macRxError);
        dot3propForm.bindProperty(MibTableDef.dot3StatsCarrierSenseErrors,rowIndex,context,_senseError);
        dot3propForm.bindProperty(MibTableDef.dot3StatsSymbolErrors,rowIndex,context,_symbolError);
        dot3propForm.bindProperty(MibTableDef.dot3StatsSingleCollisionFrames,rowIndex,context,_singColl);
        dot3propForm.bindProperty(MibTableDef.dot3StatsMultipleCollisionFrames,rowIndex,context,_multiColl);
        dot3propForm.bindProperty(MibTableDef.dot3StatsLateCollisions,rowIndex,context,_lateColl);
        dot3propForm.bindProperty(MibTableDef.dot3StatsExcessiveCollisions,rowIndex,context,_exceColl);
        dot3propForm.bindProperty(MibTableDef.dot3StatsFrameTooLongs,rowIndex,context,_oversizeFrame);

        // The three status columns feed the disabled combo boxes instead of text fields.
        dot3propForm.bindProperty(MibTableDef.dot3StatsDuplexStatus,rowIndex,context,_duplexStatus);
        dot3propForm.bindProperty(MibTableDef.dot3StatsRateControlAbility,rowIndex,context,_rateControlAbility);
        dot3propForm.bindProperty(MibTableDef.dot3StatsRateControlStatus,rowIndex,context,_rateControl);
    }

    private void bindMACControlFrames(){
        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();
        // Created only on this path, so it stays null for the card types that hide MAC control
        // frames.
        dot3ControlPropForm = new PropertiesForm(IP);
        dot3ControlPropForm.bindProperty(MibTableDef.dot3ControlInUnknownOpcodes,rowIndex,context,_rxUnknowsOp);
        dot3ControlPropForm.bindProperty(MibTableDef.dot3InPauseFrames,rowIndex,context,_rxPauseFrame);
        dot3ControlPropForm.bindProperty(MibTableDef.dot3OutPauseFrames,rowIndex,context,_txPauseFrame);

    }



    @Override
    protected void fetchValues() {
        // Fetches each form in turn. An exception in one fetch stops the later ones, because there
        // is no catch here.
        propForm.fetch();
        dot3propForm.fetch();
        if(!isMACControlFramesHidden()){
            dot3ControlPropForm.fetch();
        }
    }

    /**
     * Named as the finishing function of resetCounters' long-time action, so it repaints the
     * widgets with the values that resetCounters fetched. Any exception is printed and dropped.
     */
    private void refreshAfterReset(){
        try {
            updateUIValues();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The annotation names a 30-second timeout and refreshAfterReset as the function to run when
     * finished. Both that name and the string passed to executeLongTimeAction must track the real
     * method names.
     */
    @LongTimeAction(timeoutSeconds = 30,finishedFunctionName = "refreshAfterReset")
    private void resetCounters(){
        // Gets the SNMP executer for this device's IP.
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        try {
            // Builds a one-column row write: ionDevClearCounters paired with the value 1. The two
            // lists are matched by position.
            List<MibDef> tableColumns = new ArrayList<>();
            tableColumns.add(MibTableDef.ionDevClearCounters);

            List<Object> valueList = new ArrayList<>();
            valueList.add(new JavaValue(1));

            String context = getSnmpContext();
            // The write uses cardIndex, not the port's physical index, so the clear request is
            // aimed at the card row.
            snmpexe.setTableRow(tableColumns, valueList, this.cardIndex, context);
            // Waits five seconds before fetching again. This pause counts against the 30-second
            // timeout, and an interrupt is caught by the catch below like any other error.
            Thread.sleep(5* 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A separate try, so the refetch still runs when the write or the wait failed, and the
        // screen then shows whatever the device now reports.
        try {
            fetchValues();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pushes the values the forms already hold into the widgets, in the same form order as
     * fetchValues, and then sets the reset button.
     */
    @Override
    public void updateUIValues() {
        try{
            propForm.updateUI();
            dot3propForm.updateUI();
            // Same MAC control gate as in initForms, so the null form is never updated.
            if(!isMACControlFramesHidden()){
                dot3ControlPropForm.updateUI();
            }

            String context = getSnmpContext();
            // Reads the configuration mode that propForm holds for the card row. It was bound with
            // a null widget, so this is the only place it is used.
            JavaValue jvConfigMode = propForm.getCachedValue(MibTableDef.ionDevConfigurationMode,cardIndex,context);
            // A mode of 2 disables the reset button, and any other value enables it. If the value
            // is missing or an earlier update throws, the catch below leaves the button in its
            // previous state.
            if(jvConfigMode.toInt() == 2){
                btnResetCounters.setEnabled(false);
            }else{
                btnResetCounters.setEnabled(true);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
