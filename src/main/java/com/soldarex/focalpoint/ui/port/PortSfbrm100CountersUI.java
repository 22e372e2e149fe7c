/*
 * Shows the traffic counters of one port of an MSfbrm card in a Swing panel. The constructor picks
 * the port from loc_rmt and portType and keeps its ether-stats, detail and state objects, then
 * builds up to three grouped panels of read-only fields plus reset, refresh and help buttons.
 * updateUIValues copies the current counter values into those fields, prints negative readings as
 * unsigned 32-bit numbers, and shows four ether-stats error counters in red bold when they are
 * non-zero. addMOListeners registers the stats and state objects, and getDescription builds the
 * panel's title text.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.converter.sfbrm.MSfbrm;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmInfo;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPort;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPortDetail;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPortEtherStats;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPortState;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("serial")
public class PortSfbrm100CountersUI extends SAPortAbstractUI {

	private static final Log log = LogFactory.getLog(PortSfbrm100CountersUI.class);

	/**
	 * Width in columns of every counter field; both field creators pass it to
	 * Utils.createNonEditJTextField.
	 */
	private static final int COLUMNS = 7;

	/**
	 * Fields 39 to 55 are filled from portEtherStats. All of them are built on every instance, but
	 * their panel is shown only when loc_rmt is 1.
	 */
	private JTextField _oct64Count;
	private JTextField _oct64to127Count;
	private JTextField _oct128to255Count;
	private JTextField _oct256to511Count;
	private JTextField _oct512to1023Count;
	private JTextField _oct1024to1522Count;
	private JTextField _txCollisions;
	private JTextField _rxGoodOctets;
	private JTextField _rxBroadcastPkts;
	private JTextField _rxMulticastPkts;
	private JTextField _rxOversizePkts;
	private JTextField _rxUndersizePkts;
	private JTextField _rxJabbers;
	private JTextField _rxFCSErrors;
	private JTextField _rxFragments;
	private JTextField _packets;
	private JTextField _crcAlignErr;
	
	/**
	 * Receive-side fields filled from the portState In getters. The octet total is split into
	 * separate Lo and Hi fields.
	 */
	private JTextField _goodOctetsLo;
	private JTextField _goodOctetsHi;
	private JTextField _badOctets;
	private JTextField _unicastPkts;
	private JTextField _broadcastPkts;
	private JTextField _multicastPkts;
	private JTextField _pause;
	private JTextField _undersizePkts;
	private JTextField _fragments;
	private JTextField _oversizePkts;
	private JTextField _jabbers;
	private JTextField _rxErrors;
	private JTextField _fcsErrors;
	private JTextField _oct64Cnt;
	private JTextField _oct64to127Cnt;
	private JTextField _oct128to255Cnt;
	private JTextField _oct256to511Cnt;
	private JTextField _oct512to1023Cnt;
	private JTextField _oct1024to1522Cnt;
	
	/**
	 * Transmit-side fields filled from the portState Out getters. The discard and filter fields
	 * are also placed here, in the sent group.
	 */
	private JTextField _octetsSentLo;
	private JTextField _octetsSentHi;
	private JTextField _unicastSent;
	private JTextField _broadcastSent;
	private JTextField _multicastSent;
	private JTextField _pauseSent;
	private JTextField _deferred;
	private JTextField _collisions;
	private JTextField _singleColl;
	private JTextField _multipleColl;
	private JTextField _excessiveColl;
	private JTextField _lateColl;
	private JTextField _fcsErrorsSent;
	private JTextField _inDiscarded;
	private JTextField _inFiltered;
	private JTextField _outFiltered;
	
	/**
	 * Clears the port counters through portDetail when clicked. The fields show new values only
	 * after the next updateUIValues.
	 */
	private AbstractButton _resetPortCtrsBtn;
		  
	private int portType;
	private int loc_rmt;
	private MSfbrm card; 
	/**
	 * Stays null when loc_rmt and portType match none of the listed pairs. The three port objects
	 * below then stay null as well.
	 */
	private PSfbrmPort thePort;
	private PSfbrmPortEtherStats portEtherStats; 
	private PSfbrmPortDetail portDetail;
	private PSfbrmPortState portState;
	private PSfbrmInfo info;
    
	public PortSfbrm100CountersUI(MSfbrm card, int portType,int loc_rmt) {
		super(card);
		this.card = card;
		this.portType = portType;
		this.loc_rmt = loc_rmt; //local or remote
		
		// Worked case: loc_rmt 4 with portType 2 selects getPort(8). loc_rmt 2, or loc_rmt 3 with
		// portType 0, matches no branch and leaves thePort null.
		info = card.getInfo(loc_rmt);
		// local ports are indexed by port type, remote ones follow in groups of three
		if (loc_rmt == 1) 
			thePort = info.getPort(portType);
		else if (loc_rmt == 3 && portType == 1)				
			thePort = info.getPort(4);
		else if (loc_rmt == 3 && portType == 2)				
			thePort = info.getPort(5);
		else if (loc_rmt == 3 && portType == 3)				
			thePort = info.getPort(6);		
		else if (loc_rmt == 4 && portType == 1)				
			thePort = info.getPort(7);
		else if (loc_rmt == 4 && portType == 2)				
			thePort = info.getPort(8);
		else if (loc_rmt == 4 && portType == 3)				
			thePort = info.getPort(9);
		else if (loc_rmt == 5 && portType == 1)				
			thePort = info.getPort(10);
		else if (loc_rmt == 5 && portType == 2)				
			thePort = info.getPort(11);
		else if (loc_rmt == 5 && portType == 3)				
			thePort = info.getPort(12);
		
		// Caching the three objects here lets updateUIValues and addMOListeners use them without
		// looking the port up again.
		if (thePort != null)
		 {
		 	portEtherStats = thePort.getportEtherStats();
		 	portDetail = thePort.getDetail();
		 	portState = thePort.getState();
		 }
		  
		// Must run after loc_rmt is assigned, because getMainPanel reads it to decide whether the
		// RMON group is added.
		initComponents();
	}
	
 
  	private void initComponents() {	
	
		setLayout(new BorderLayout());
		
		JPanel counterPanel = new JPanel();
        add(counterPanel, BorderLayout.CENTER);
		// The two-argument add passes the counters label as the component's layout name. The
		// default FlowLayout of counterPanel places the main panel without using that name.
		counterPanel.add(Utils.getResourceString("GUI_COMMON_LABEL_COUNTERS"), getMainPanel());
	}

  	
	/**
	 * Stacks the counter groups above the button row in a vertical BoxLayout. It also stores every
	 * counter field in its member, so it must run before updateUIValues.
	 */
	private JPanel getMainPanel() {
		JPanel mainPanel =  new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
		
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEFT));
		
		JPanel rmonCtrPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_RMON_LBL")); 
		rmonCtrPanel.setAlignmentY(TOP_ALIGNMENT);
		// With 10 rows fixed, GridLayout derives the column count from the number of components.
		// For example, 16 components give (16+9)/10 = 2 columns.
		rmonCtrPanel.setLayout(new GridLayout(10,2,5,5));
		// Cells fill row by row, so calls alternate between the left and right columns. Reordering
		// these calls changes which counters sit side by side.
		_rxGoodOctets = createCtr("GUI_CMEFG100_LABEL_RX_GOOD_OCTETS", rmonCtrPanel);
		_rxJabbers = createCtr("GUI_CMEFG100_LABEL_RX_JABBERS", rmonCtrPanel);
		_packets =createCtr("GUI_SFBRM100_PACKETS", rmonCtrPanel);
		_txCollisions = createCtr("GUI_CMEFG100_LABEL_TX_COLLISIONS", rmonCtrPanel);
		_rxBroadcastPkts = createCtr("GUI_CMEFG100_LABEL_RX_BROADCAST_PKTS", rmonCtrPanel);
		_oct64Count = createCtr("GUI_CMEFG100_LABEL_64_OCT", rmonCtrPanel);
		_rxMulticastPkts =createCtr("GUI_SFBRM100_MULTICAST_PACKETS", rmonCtrPanel);
		_oct64to127Count = createCtr("GUI_CMEFG100_LABEL_64_127_OCT", rmonCtrPanel);
		_crcAlignErr =createCtr("GUI_SFBRM100_CRC_ALIGN_ERRORS", rmonCtrPanel);
		_crcAlignErr.setEditable(false);
		_oct128to255Count = createCtr("GUI_CMEFG100_LABEL_128_255_OCT", rmonCtrPanel);
		_rxUndersizePkts = createCtr("GUI_SFBRM100_UNDER_SIZE", rmonCtrPanel);
		_oct256to511Count = createCtr("GUI_CMEFG100_LABEL_256_511_OCT", rmonCtrPanel);
		_rxOversizePkts = createCtr("GUI_SFBRM100_OVER_SIZE", rmonCtrPanel);
		_oct512to1023Count = createCtr("GUI_CMEFG100_LABEL_512_1023_OCT", rmonCtrPanel);
		_rxFragments= createCtr("GUI_SFBRM100_FRAG", rmonCtrPanel);
		_oct1024to1522Count = createCtr("GUI_CMEFG100_LABEL_1024_1522_OCT", rmonCtrPanel);

		
		// This group holds 19 counters, which give (19+9)/10 = 2 columns with the last row half
		// filled.
		JPanel portCtrRxPanel =  new GroupBox(Utils.getResourceString("GUI_SFBRM100_PORT_COUNT_LBL"));
		portCtrRxPanel.setAlignmentY(TOP_ALIGNMENT);
		portCtrRxPanel.setLayout(new GridLayout(10,2,5,5));
		_goodOctetsLo = createCtr("GUI_SFBRM100_GOOD_OCTS",portCtrRxPanel);
		_jabbers=createCtr("GUI_SFBRM100_JABERS",portCtrRxPanel);
		_goodOctetsHi = createCtr("GUI_SFBRM100_GOOD_OCTS_HI",portCtrRxPanel);
		_rxErrors=createCtr("GUI_SFBRM100_RX_ERRORS",portCtrRxPanel);
		_badOctets=createCtr("GUI_SFBRM100_BAD_OCTS",portCtrRxPanel);
		_fcsErrors=createCtr("GUI_SFBRM100_FCS_ERROS",portCtrRxPanel);
		_unicastPkts=createCtr("GUI_SFBRM100_UNI_PKTS",portCtrRxPanel);
		_oct64Cnt=createCtr("GUI_CMEFG100_LABEL_64_OCT",portCtrRxPanel);
		_broadcastPkts=createCtr("GUI_SFBRM100_BROADCAST_FRMS",portCtrRxPanel);
		_oct64to127Cnt = createCtr("GUI_CMEFG100_LABEL_64_127_OCT", portCtrRxPanel);
		_multicastPkts=createCtr("GUI_SFBRM100_MULTICAST_PACKETS",portCtrRxPanel);
		_oct128to255Cnt=createCtr("GUI_CMEFG100_LABEL_128_255_OCT",portCtrRxPanel);
		_pause=createCtr("GUI_SFBRM100_PAUSE_FRMS",portCtrRxPanel);
		_oct256to511Cnt=createCtr("GUI_CMEFG100_LABEL_256_511_OCT",portCtrRxPanel);
		_undersizePkts=createCtr("GUI_SFBRM100_UNDER_FRMS",portCtrRxPanel);
		_oct512to1023Cnt = createCtr("GUI_CMEFG100_LABEL_512_1023_OCT", portCtrRxPanel);
		_fragments=createCtr("GUI_SFBRM100_FRAG",portCtrRxPanel);
		_oct1024to1522Cnt = createCtr("GUI_CMEFG100_LABEL_1024_1522_OCT", portCtrRxPanel);
		_oversizePkts=createCtr("GUI_SFBRM100_OVER_SIZE_FRAMS",portCtrRxPanel);
	

		// Holds the 16 transmit, collision, discard and filter counters, laid out in the same
		// two-column grid.
		JPanel portCtrSentPanel =  new GroupBox(Utils.getResourceString("GUI_SFBRM100_PORT_COUNT_SENT_LBL"));
		portCtrSentPanel.setAlignmentY(TOP_ALIGNMENT);
		portCtrSentPanel.setLayout(new GridLayout(10,2,5,5));
		_octetsSentLo = createCtr("GUI_SFBRM100_OCTS_LO",portCtrSentPanel);
		_singleColl=createCtr("GUI_SFBRM100_SINGLE_COLL",portCtrSentPanel);
		_octetsSentHi=createCtr("GUI_SFBRM100_OCTS_HI",portCtrSentPanel);
		_multipleColl=createCtr("GUI_SFBRM100_MULT_COLL",portCtrSentPanel);
		_unicastSent=createCtr("GUI_SFBRM100_UNICAST",portCtrSentPanel);
		_excessiveColl =createCtr("GUI_SFBRM100_EXE_COLL",portCtrSentPanel);
		_broadcastSent=createCtr("GUI_SFBRM100_BRAODCAST",portCtrSentPanel);
		_lateColl=createCtr("GUI_SFBRM100_LATE_COLL",portCtrSentPanel);
		_multicastSent=createCtr("GUI_SFBRM100_MULTICAST",portCtrSentPanel);
		_fcsErrorsSent=createCtr("GUI_SFBRM100_FCS_ERRORS",portCtrSentPanel);
		_pauseSent=createCtr("GUI_SFBRM100_PAUSE_FRAMES",portCtrSentPanel);
		_inDiscarded=createCtr("GUI_SFBRM100_FRAMES_DISCARD",portCtrSentPanel);
		_deferred=createCtr("GUI_SFBRM100_DEFERED_FRAMES",portCtrSentPanel);
		_inFiltered=createCtr("GUI_SFBRM100_IN_FRAMES_FILTERED",portCtrSentPanel);
		_collisions=createCtr("GUI_SFBRM100_COLLISIONS",portCtrSentPanel);
		_outFiltered=createCtr("GUI_SFBRM100_OUT_FRAMES_FILTERED",portCtrSentPanel);
		
		// Only loc_rmt 1 shows the RMON group. For other values, its fields are still filled by
		// updateUIValues but never displayed.
		JPanel ctrsPanel = new JPanel();
          if (loc_rmt == 1)
			ctrsPanel.add(rmonCtrPanel);
		ctrsPanel.add(portCtrRxPanel);
		ctrsPanel.add(portCtrSentPanel);
		mainPanel.add(ctrsPanel);
		
		
		// buttonPanel, btnRefresh and btnHelp are inherited from SAPortAbstractUI. The reset
		// button is placed first, to their left.
		buttonPanel = Utils.createFixedHeightJPanel();
	    buttonPanel.setLayout(new FlowLayout (FlowLayout.CENTER,10,5));

	    _resetPortCtrsBtn = new JButton(Utils.getResourceString("GUI_SFBRM100_RESET_PORT_CTRS"));
		buttonPanel.add(_resetPortCtrsBtn);
				
		
		buttonPanel.add(btnRefresh);	
		buttonPanel.add(btnHelp);
		
		_resetPortCtrsBtn.addActionListener(new  ActionListener() {
		   public void actionPerformed(ActionEvent e) {
		   // portDetail is read when the button is clicked, not when the listener is created. It
		   // is null whenever no port was selected in the constructor.
		   portDetail.counterReset();
		    }
		  });

		
		 mainPanel.add(buttonPanel);
		
		return mainPanel;
	}
	
  
 
	
	/**
	 * Resolves the label key through Utils.getResourceString and stacks the label above a
	 * read-only field. It returns the field so the caller can keep it for updateUIValues.
	 */
	private JTextField 
		createCtr(String label, JPanel containingPanel) {
		JTextField ctr;
		ctr = Utils.createNonEditJTextField(COLUMNS);
		ctr.setEditable(false);
		JPanel tempPanel = _labeledTextPanel(Utils.getResourceString(label),
				   ctr);
		containingPanel.add(tempPanel);
		return ctr;
	}
	
	/**
	 * Unlike createCtr, this uses label as literal display text rather than a resource key, and
	 * does not call setEditable itself.
	 */
	private JTextField 
	createCtrA(String label, JPanel containingPanel) {
	JTextField ctr;
	ctr = Utils.createNonEditJTextField(COLUMNS);
	JPanel tempPanel = _labeledTextPanel(label, ctr);		   
	containingPanel.add(tempPanel);
	return ctr;
	}
	
	/**
	 * The label and the field share LEFT_ALIGNMENT so that the vertical BoxLayout lines up their
	 * left edges.
	 */
	private JPanel _labeledTextPanel(String label, JTextField field) {
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout (p, BoxLayout.Y_AXIS));
		JLabel l = new JLabel(label);
		l.setAlignmentX(Component.LEFT_ALIGNMENT);
		field.setAlignmentX(Component.LEFT_ALIGNMENT);
		p.add(l);
		p.add (field);
		return p;
	}	
	
	/**
	 * Runs only when card, portEtherStats and portState are all non-null, and otherwise leaves
	 * every field unchanged. portDetail is not needed here.
	 */
	public void updateUIValues() {
	    if ((card != null) && (portEtherStats != null) && (portState != null)) {
		
		long ival;
		
		_rxBroadcastPkts.setText(OverFlowFix(portEtherStats.getBroadcastPkts())); 
		_rxFragments.setText(OverFlowFix(portEtherStats.getFragments()));
		_rxGoodOctets.setText(OverFlowFix(portEtherStats.getOctets()));

		// The mask keeps the low 32 bits as a non-negative long. For example, a reading of -1
		// becomes 4294967295, which is non-zero and so is shown in red.
		ival = portEtherStats.getJabbers() & 0xFFFFFFFFL; // signed to unsigned
		_rxJabbers.setText(String.valueOf(ival));
		// Any non-zero count is shown in red bold, Dialog 12. Zero restores black plain text, so a
		// cleared counter loses its highlight on the next update.
		if (ival > 0) {
			_rxJabbers.setForeground(Color.red);
			_rxJabbers.setFont(new Font("Dialog",Font.BOLD,12));
		} else {
			_rxJabbers.setForeground(Color.black);
			_rxJabbers.setFont(new Font("Dialog",Font.PLAIN,12));
		}
		_rxMulticastPkts.setText(OverFlowFix(portEtherStats.getMulticastPkts()));
		
		ival = portEtherStats.getOversizePkts() & 0xFFFFFFFFL; // signed to unsigned
		_rxOversizePkts.setText(String.valueOf(ival));
		if (ival > 0) {
			_rxOversizePkts.setForeground(Color.red);
			_rxOversizePkts.setFont(new Font("Dialog",Font.BOLD,12));
		} else {
			_rxOversizePkts.setForeground(Color.black);
			_rxOversizePkts.setFont(new Font("Dialog",Font.PLAIN,12));
		}
				
		ival = portEtherStats.getUndersizePkts() & 0xFFFFFFFFL; // signed to unsigned
		_rxUndersizePkts.setText(String.valueOf(ival));
		if (ival > 0) {
			_rxUndersizePkts.setForeground(Color.red);
			_rxUndersizePkts.setFont(new Font("Dialog",Font.BOLD,12));
		} else {
			_rxUndersizePkts.setForeground(Color.black);
			_rxUndersizePkts.setFont(new Font("Dialog",Font.PLAIN,12));
		}
		
		// Packet-size buckets. The field labelled 1024 to 1522 is filled from
		// getPkts1024to1518Octets.
		_oct64Count.setText(OverFlowFix(portEtherStats.getPkts64Octets()));
		_oct64to127Count.setText(OverFlowFix(portEtherStats.getPkts65to127Octets()));
		_oct128to255Count.setText(OverFlowFix(portEtherStats.getPkts128to255Octets()));
		_oct256to511Count.setText(OverFlowFix(portEtherStats.getPkts256to511Octets()));
		_oct512to1023Count.setText(OverFlowFix(portEtherStats.getPkts512to1023Octets()));
		_oct1024to1522Count.setText(OverFlowFix(portEtherStats.getPkts1024to1518Octets()));

		ival = portEtherStats.getCollisions() & 0xFFFFFFFFL; // signed to unsigned
		_txCollisions.setText(String.valueOf(ival));
		if (ival > 0) {
			_txCollisions.setForeground(Color.red);
			_txCollisions.setFont(new Font("Dialog",Font.BOLD,12));
		} else {
			_txCollisions.setForeground(Color.black);
			_txCollisions.setFont(new Font("Dialog",Font.PLAIN,12));
		}
		_crcAlignErr.setText(OverFlowFix(portEtherStats.getCRCAlignErrors()));

		_packets.setText(OverFlowFix(portEtherStats.getPkts()));
	
		
		//****System Port Counters
		_goodOctetsLo.setText(OverFlowFix(portState.getInGoodOctetsLo()));
		// Lo and Hi are shown as two separate numbers. Each is converted on its own, and they are
		// not combined into one total.
		_goodOctetsHi.setText(OverFlowFix(portState.getInGoodOctetsHi()));
		_badOctets.setText(OverFlowFix(portState.getInBadOctets())); 
		_unicastPkts.setText(OverFlowFix(portState.getInUnicasts())); 
		_broadcastPkts.setText(OverFlowFix(portState.getInBroadcasts())); 
		_multicastPkts.setText(OverFlowFix(portState.getInMulticasts())); 
		_pause.setText(OverFlowFix(portState.getInPause())); 
		_undersizePkts.setText(OverFlowFix(portState.getInUndersize())); 
		_fragments.setText(OverFlowFix(portState.getInFragments())); 
		_oversizePkts.setText(OverFlowFix(portState.getInOversize())); 
		_jabbers.setText(OverFlowFix((portState.getInJabber())));
		_rxErrors.setText(OverFlowFix((portState.getInRxErr())));
		_fcsErrors.setText(OverFlowFix(portState.getInFCSErr())); 
		_oct64Cnt.setText(OverFlowFix(portState.getIn64Octets())); 
		_oct64to127Cnt.setText(OverFlowFix(portState.getIn65to127Octets()));
		_oct128to255Cnt.setText(OverFlowFix(portState.getIn128to255Octets()));
		_oct256to511Cnt.setText(OverFlowFix(portState.getIn256to511Octets())); 
		_oct512to1023Cnt.setText(OverFlowFix(portState.getIn512to1023Octets())); 
		_oct1024to1522Cnt.setText(OverFlowFix(portState.getIn1024toMaxOctets())); 
	
		_octetsSentLo.setText(OverFlowFix(portState.getOutOctetsLo()));
		_octetsSentHi.setText(OverFlowFix(portState.getOutOctetsHi()));
		_unicastSent.setText(OverFlowFix(portState.getOutUnicasts()));
		_broadcastSent.setText(OverFlowFix(portState.getOutBroadcasts())); 
		// The multicast-sent and pause-sent fields read the Out getters for the transmit side.
		_multicastSent.setText(OverFlowFix(portState.getOutMulticasts())); 
		_pauseSent.setText(OverFlowFix(portState.getOutPause())); 
		_deferred.setText(OverFlowFix(portState.getOutDeferred())); 
		_collisions.setText(OverFlowFix(portState.getOutCollisions()));
		_singleColl.setText(OverFlowFix(portState.getOutSingle())); 
		_multipleColl.setText(OverFlowFix(portState.getOutMultiple())); 
		_excessiveColl.setText(OverFlowFix(portState.getOutExcessive()));
		_lateColl.setText(OverFlowFix(portState.getOutLate())); 
		_fcsErrorsSent.setText(OverFlowFix(portState.getOutFCSErr())); 
		// Inbound discards are shown in the sent group, next to the filter counters.
		_inDiscarded.setText(OverFlowFix(portState.getInDiscard())); 
		// The inbound filtered field is filled from getInFiltered. The outbound one is filled from
		// getOutFiltered, narrowed with intValue, so OverFlowFix sees a sign-extended 32-bit value.
		_inFiltered.setText(OverFlowFix(portState.getInFiltered())); 
		_outFiltered.setText(OverFlowFix(portState.getOutFiltered().intValue())); 
	    }
		
		// Cleared on every call, including when the guard above skipped all field updates.
		uiChanged = false;
	}
	
	/**
	 * Positive values print unchanged. Zero and negatives keep only their low 32 bits, so 0 stays
	 * 0 and an int reading of -2, widened to long -2, prints as 4294967294.
	 */
	private String OverFlowFix(long cnt) {
	   String octets;
	   if (cnt > 0)
			octets = String.valueOf(cnt);
		else
			octets = String.valueOf(cnt & 0xFFFFFFFFL);
		
		return octets;
	}
	
	/**
	 * Registers portEtherStats and portState with the inherited addMOListener. Both are null when
	 * the constructor found no port.
	 */
	public void addMOListeners() {
		addMOListener(portEtherStats);
		addMOListener(portState);
	}

	/**
	 * Builds the title from the card's long model, the port label and the counters label,
	 * separated by DESC_CARD_SEPARATOR.
	 */
	public String getDescription() {
	    return card.getLongModel() + DESC_CARD_SEPARATOR +
	    Utils.getResourceString("GUI_COMMON_LABEL_PORT") +
	    DESC_CARD_SEPARATOR + 
	    Utils.getResourceString("GUI_COMMON_LABEL_COUNTERS"); 
    }
}
