package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The main class for handling the GUI details for the SMACF100P port
 * counters page.
 */
public class DevSmacf100PCounters implements MibDataUser {
	/**
	 * The details JFrame, or <code>null</code> when it is not shown.
	 */
    protected JFrame _dlg = null;

	/**
	 * The type of device being shown.
	 */
	private int _devType;

	/**
	 * The BIA of the chassis the device being shown is a part of.
	 */
	private String _biaIndex;
	
	/**
	 * The slot index of the device being shown in the SMACF100PTable.
	 */
	private int _slotIndex;
	
	/**
	 * The MibData object for retrieving and accessing the device
	 * data.
	 */
	protected MibData _mibData;

	/**
	 * This is the index string of the row to fetch data from in the
	 * SMACF100PTable.  It represents 1.BIA.slotIndex.
	 */
	private String _instance;
	
	/** This is the text field for the cabinet BIA. */
	private JTextField _cabBIAText;
	/** 
	 * This is the text field for the slot index. 
	 */
	private JTextField _portNumText;
	/** This is the text field for the received octets. */
	private JTextField _octRxCount;
	/**
	 * This is the text field for the received octets wrap count.   
	 */
	private JTextField _octRxWrap;
	/** This is the text field for the transmitted octets. */
	private JTextField _octTxCount;
	/**
	 * This is the text field for the transmitted octets wrap count.   
	 */
	private JTextField _octTxWrap;

	/**
	 * This is the text field for the number of packets of size 64
	 * octets.   
	 */
	private JTextField _oct64Count;    
	/**
	 * This is the text field for the number of packets with size 
	 * between 65 and 127 octets.   
	 */
	private JTextField _oct64to127Count;
	/**
	 * This is the text field for the number of packets with size 
	 * between 128 and 255 octets.   
	 */
	private JTextField _oct128to255Count;
	/**
	 * This is the text field for the number of packets with size 
	 * between 256 and 511 octets.   
	 */
	private JTextField _oct256to511Count;
	/**
	 * This is the text field for the number of packets with size 
	 * between 512 and 1023 octets.   
	 */
	private JTextField _oct512to1023Count; 
	/**
	 * This is the text field for the number of packets with size 
	 * between 1024 and 1522 octets.   
	 */
	private JTextField _oct1024to1522Count;

	// Transmit counters
	/**
	 * This is the text field for the number of broadcast packets sent.
	 */
	private JTextField _txBroadcastPkts;
	/**
	 * This is the text field for the number of multicast packets sent.
	 */
	private JTextField _txMulticastPkts;
	/**
	 * This is the text field for the number of unicast packets sent.
	 */
	private JTextField _txUnicastPkts;
	/**
	 * This is the text field for the number of transmit collisions.
	 */
	private JTextField _txCollisions;

	/**
	 * This is the text field for the counter of multiple collisions.
	 */
	private JTextField _txMultiCollisions;
	/**
	 * This is the text field for the counter of single collisions.
	 */
	private JTextField _txSingleCollisions;
	/**
	 * This is the text field for the counter of late collisions.
	 */
	private JTextField _txLateCollisions;
	/**
	 * This is the text field for the counter of excessive collisions.
	 */
	private JTextField _txExcessCollisions;
	/**
	 * This is the text field for the counter of Pause frames sent.
	 */
	private JTextField _txPausePkts;
	/**
	 * This is the text field for the counter of dropped transmit packets.
	 */
	private JTextField _txDropPkts;
	/**
	 * This is the text field for the counter of deferred transmissions.
	 */
	private JTextField _txDeferredTx;
	/**
	 * This is the text field for the counter of transmit frames discarded.
	 */
	private JTextField _txFrameInDisc;

	// Receive counters
	/**
	 * This is the text field for the number of octets of good packets received.
	 */
	private JTextField _rxGoodOctets;
	/**
	 * This is the text field for the wrap count of the number of octets of 
	 * good packets received.
	 */
	private JTextField _rxWrapGoodOctets;
	/**
	 * This is the text field for the number of receive alignment errors.
	 */
	private JTextField _rxAlignErrors;
	/**
	 * This is the text field for the number of broadcast packets received.
	 */
	private JTextField _rxBroadcastPkts;
	/**
	 * This is the text field for the number of multicast packets received.
	 */
	private JTextField _rxMulticastPkts;
	/**
	 * This is the text field for the number of unicast packets received.
	 */
	private JTextField _rxUnicastPkts;
	/**
	 * This is the text field for the number of oversize packets received.
	 */
	private JTextField _rxOversizePkts;
	/**
	 * This is the text field for the number of undersize packets received.
	 */
	private JTextField _rxUndersizePkts;
	/**
	 * This is the text field for the number of excess size packets
	 * discarded.
	 */
	private JTextField _rxExcessSizeDisc;

	/**
	 * This is the text field for the number of dropped receive packets.
	 */
	private JTextField _rxDropPkts;
	/**
	 * This is the text field for the number of jabbers received.
	 */
	private JTextField _rxJabbers;
	/**
	 * This is the text field for the number of FCS (frame check sequence) errors
	 * received.
	 */
	private JTextField _rxFCSErrors;
	/**
	 * This is the text field for the number of receive symbol errors received.
	 */
	private JTextField _rxSymbolError;
	/**
	 * This is the text field for the number of Pause frames received.
	 */
	private JTextField _rxPausePkts;

	/**
	 * This is the text field for the number of times the source address changed.
	 */
	private JTextField _rxSAChanges;
	/**
	 * This is the text field for the number of fragmented packets.
	 */
	private JTextField _rxFragments;

    /**
     * Constructs a DevSmacf100PCounters, sets up the counter objects
	 * to query and starts fetching the data.
     * @param as The AgentSession used to fetch the data.
     * @param biaIndex The index string identifying the cabinet BIA in the table.
     * @param slotIndex The slot index in the SMACF100PTable.
     */
    public DevSmacf100PCounters(AgentSession as,
        String biaIndex, int slotIndex)
	{
        _biaIndex=biaIndex;
        _slotIndex=slotIndex;

		_mibData = new MibData(as);

		// Row index is "1.", the chassis BIA and the slot index joined by dots; for BIA "5" and
		// slot 3 this gives "1.5.3". The same string is the key for every getValue call in
		// _updateDetails.
		_instance="1."+_biaIndex+"."+_slotIndex;

		// Every addTableObject call below names this table as "smacf100PEntry", so that string
		// must match here exactly.
		_mibData.addTable("smacf100PEntry", 
			".1.3.6.1.4.1.868.2.4.1.2.2.15.1",
			_instance,
			true);
		// Each object name registered here is the key later passed to getValue in _updateDetails.
		// Renaming one side only makes its field read a different or absent value.
		_mibData.addTableObject("smacf100PEntry",
			"smacf100PTxOctets",
			21,
			2);
		_mibData.addTableObject("smacf100PEntry",
			"smacf100PWrapTxOctets",
			22,
			2);
		_mibData.addTableObject("smacf100PEntry",
			"smacf100PRxOctets",
			23,
			2);
		_mibData.addTableObject("smacf100PEntry",
			"smacf100PWrapRxOctets",
			24,
			2);
		_mibData.addTableObject("smacf100PEntry",
			"smacf100PTxDropPkts",
			28,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PTxBroadcastPkts",
			29,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PTxMulticastPkts",
			30,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PTxUnicastPkts",
			31,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PTxCollisions",
			32,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PTxSingleCollision",
			33,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PTxMultipleCollision",
			34,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PTxDeferredTransmit",
			35,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PTxLateCollision",
			36,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PTxExcessiveCollision",
			37,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PTxFrameInDisc",
			38,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PTxPausePkts",
			39,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PRxUndersizePkts",
			40,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PRxPausePkts",
			41,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PPkts64Octets",
			42,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PPkts65to127Octets",
			43,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PPkts128to255Octets",
			44,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PPkts256to511Octets",
			45,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PPkts512to1023Octets",
			46,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PPkts1024to1522Octets",
			47,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PRxOversizePkts",
			48,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PRxJabbers",
			49,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PRxAlignmentErrors",
			50,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PRxFCSErrors",
			51,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PRxGoodOctets",
			52,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PWrapRxGoodOctets",
			53,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PRxDropPkts",
			54,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PRxUnicastPkts",
			55,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PRxMulticastPkts",
			56,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PRxBroadcastPkts",
			57,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PRxSAChanges",
			58,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PRxFragments",
			59,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PRxExcessSizeDisc",
			60,
			2);
		_mibData.addTableObject("smacf100PEntry", 
			"smacf100PRxSymbolError",
			61,
			2);

        // The user is registered before the fetch starts so that the completion callback from this
        // first fetch reaches this object.
        _mibData.setMibDataUser(this);
        _mibData.fetchData();
    }

	/**
	 * Called asynchronously when the data has been fetched from
     * the device. This method is thread-safe (it's synchronized).
     * 
     * This method calls <code>_updateDetails()</code>.
	 *
	 * @param mibData The MibData that fetched the data.
	 * @param successful The fetch result flag reported by the MibData.
	 */
    @Override
    public synchronized void dataFetchCompleted(MibData mibData,
        boolean successful)
    {
	   // Runs only while the text fields exist, so every field is set from what getValue returns
	   // for this row.
	   if (_cabBIAText != null && _rxFragments != null) {
		   _updateDetails();
	   }
    }

	/**
	 * Called asynchronously when the data could not be fetched from
     * the device.
	 *
	 * @param mibData the MibData that failed at fetching its data.
	 * @param cause The error cause.
	 * @see MibData
	 */
	@Override
	public void dataFetchError(MibData mibData, int cause) {
       // Intentionally blank
    }

    /** Shows the details page for the selected Device. */
    public synchronized void showDetails() {
		// Only one frame exists per object; a second call brings the existing frame to the front
		// instead of building another.
		if (_dlg == null) {
			_dlg = new JFrame();

			_dlg.setTitle(Utils.getResourceString(
				"GUI_SMACF100_PORT_COUNTERS_TITLE"));
			_dlg.setIconImage(Utils.getCachedImage("tn.jpg"));

			JPanel cp = new JPanel();
			JScrollPane sp = new JScrollPane(cp);
			_dlg.setContentPane(sp);
	
			//	Populate the scrolling pane with objects.
			showDetails(cp);

			_dlg.setVisible(true);
			// Sizes the frame to the preferred size of the scrolling content built just above.
			_dlg.pack();

			// Closing the window disposes the frame and also the MibData. After that this object
			// cannot fetch again, and a later showDetails builds a new frame with no MibData
			// behind it.
			_dlg.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent we) {
					disposeDetails();
				}
			});
		} else {
			Utils.raiseFrame(_dlg);
		}
	}

	/**
	 * Adds the port counter Components to the given Container,
	 * stacked vertically with BoxLayout.
	 *
	 * @param cp The Container on which to add the Components.
	 */
	public void showDetails(JComponent cp) {
		//	Add Component objects to the Container cp.

		cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

		// The top row holds the BIA and port number boxes beside the help and refresh buttons,
		// packed in one horizontal box.
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel pan11=new JPanel();
		pan11.setLayout(new BoxLayout(pan11, BoxLayout.X_AXIS));
		JPanel cabBIAPanel=new GroupBox(Utils.getResourceString(
			"GUI_COMMON_GROUP_CABBIA"));
		_cabBIAText=Utils.createNonEditJTextField(20);
		_cabBIAText.setToolTipText(Utils.getResourceString(
			"GUI_COMMON_TOOLTIP_CABBIA"));
		cabBIAPanel.add(_cabBIAText);
		JPanel portNumPanel=new GroupBox(Utils.getResourceString(
			"GUI_COMMON_GROUP_PORTNUM"));
		_portNumText=Utils.createNonEditJTextField(20);
		_portNumText.setToolTipText(Utils.getResourceString(
			"GUI_COMMON_TOOLTIP_SLOTIX"));
		portNumPanel.add(_portNumText);
		JPanel btnPanel=Utils.createFixedHeightJPanel();
		// A 2 by 2 grid with only two buttons added, so they take the first row and the second row
		// is left empty.
		btnPanel.setLayout(new GridLayout(2, 2));
		JButton helpBtn = new JButton(Utils.getResourceString(
			"GUI_COMMON_BTN_HELP"));
		helpBtn.setToolTipText(Utils.getResourceString(
			"GUI_SMACF100P_TOOLTIP_HELP"));
		helpBtn.addActionListener(
			AppUtils.createHelpBtnActionListener("smacf100.html"));
		JButton refreshBtn = new JButton(Utils.getResourceString(
			"GUI_COMMON_BTN_REFRESH"));
		refreshBtn.setToolTipText(Utils.getResourceString(
			"GUI_COMMON_TOOLTIP_REFRESH"));
		refreshBtn.addActionListener(new
			ActionListener()
		{
			public void actionPerformed(ActionEvent ae) {
				// Only starts a new fetch; the fields change when dataFetchCompleted runs for it.
				_mibData.fetchData();
			}
		});
		btnPanel.add(helpBtn);
		btnPanel.add(refreshBtn);
		pan11.add(cabBIAPanel);
		pan11.add(portNumPanel);
		pan11.add(btnPanel);
		pan1.add(pan11);
		
		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel octRxPanel=new GroupBox(Utils.getResourceString(
			"GUI_SMACF100P_GROUP_OCT_RX"));
		// Horizontal gap of 5 and no vertical gap keep the count field and its wrap field tight on
		// one line.
		octRxPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		_octRxCount=Utils.createNonEditJTextField(15);
		_octRxCount.setToolTipText(Utils.getResourceString(
			"GUI_SMACF100P_TOOLTIP_OCT_RX_COUNT"));
		// The wrap field is narrower than the count field, 5 columns against 15.
		_octRxWrap=Utils.createNonEditJTextField(5);
		_octRxWrap.setToolTipText(Utils.getResourceString(
			"GUI_SMACF100P_TOOLTIP_OCT_RX_WRAP"));
		octRxPanel.add(_octRxCount);
		octRxPanel.add(_octRxWrap);

		JPanel octTxPanel=new GroupBox(Utils.getResourceString(
			"GUI_SMACF100P_GROUP_OCT_TX"));
		octTxPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		_octTxCount=Utils.createNonEditJTextField(15);
		_octTxCount.setToolTipText(Utils.getResourceString(
			"GUI_SMACF100P_TOOLTIP_OCT_TX_COUNT"));
		_octTxWrap=Utils.createNonEditJTextField(5);
		_octTxWrap.setToolTipText(Utils.getResourceString(
			"GUI_SMACF100P_TOOLTIP_OCT_TX_WRAP"));
		octTxPanel.add(_octTxCount);
		octTxPanel.add(_octTxWrap);
		pan2.add(octRxPanel);
		pan2.add(octTxPanel);

		// Left half of the page, "Packet Size", "Transmit Counters"
		JPanel pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new BoxLayout(pan3, BoxLayout.X_AXIS));
		JPanel pan31 = Utils.createFixedHeightJPanel();
		// Both halves of pan3 use TOP_ALIGNMENT so that in the horizontal box the shorter half
		// sits at the top, not centred.
		pan31.setAlignmentY(Component.TOP_ALIGNMENT);
		pan31.setLayout(new BoxLayout(pan31, BoxLayout.Y_AXIS));

		JPanel psPanel=new GroupBox(Utils.getResourceString(
			"GUI_SMACF100P_GROUP_PACKET_SIZE"));
		// LEFT_ALIGNMENT on both boxes in pan31 keeps the packet size and transmit groups flush
		// left in the vertical box.
		psPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		// A 2 by 3 grid for exactly six size panels; the add order below fills it row by row, 64
		// to 255 on the first row and 256 to 1522 on the second.
		psPanel.setLayout(new GridLayout(2, 3, 5, 5));
		_oct64Count=Utils.createNonEditJTextField(10);
		JPanel oct64Panel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_64_OCT"),
			_oct64Count);
		_oct64to127Count=Utils.createNonEditJTextField(10);
		JPanel oct64to127Panel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_64_127_OCT"),
			_oct64to127Count);
		_oct128to255Count=Utils.createNonEditJTextField(10);
		JPanel oct128to255Panel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_128_255_OCT"),
			_oct128to255Count);
		_oct256to511Count=Utils.createNonEditJTextField(10);
		JPanel oct256to511Panel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_256_511_OCT"),
			_oct256to511Count);
		_oct512to1023Count=Utils.createNonEditJTextField(10);
		JPanel oct512to1023Panel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_512_1023_OCT"),
			_oct512to1023Count);
		_oct1024to1522Count=Utils.createNonEditJTextField(10);
		JPanel oct1024to1522Panel=_labeledTextPanel(
			Utils.getResourceString("GUI_SMACF100P_LABEL_1024_1522_OCT"), 
			_oct1024to1522Count);
		psPanel.add(oct64Panel);
		psPanel.add(oct64to127Panel);
		psPanel.add(oct128to255Panel);
		psPanel.add(oct256to511Panel);
		psPanel.add(oct512to1023Panel);
		psPanel.add(oct1024to1522Panel);

		// Transmit Counters
		JPanel txCounters=new GroupBox(Utils.getResourceString(
			"GUI_SMACF100P_GROUP_TRANSMIT_CTRS"));
		txCounters.setAlignmentX(Component.LEFT_ALIGNMENT);
		// A 4 by 3 grid for exactly twelve transmit panels, filled row by row in the add order
		// below.
		txCounters.setLayout(new GridLayout(4, 3, 5, 5));
		_txBroadcastPkts=Utils.createNonEditJTextField(10);
		JPanel txBroadcastPanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_TX_BROADCAST_PKTS"),
			_txBroadcastPkts);
		_txMulticastPkts=Utils.createNonEditJTextField(10);
		JPanel txMulticastPanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_TX_MULTICAST_PKTS"),
			_txMulticastPkts);
		_txUnicastPkts=Utils.createNonEditJTextField(10);
		JPanel txUnicastPanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_TX_UNICAST_PKTS"),
			_txUnicastPkts);
		_txCollisions=Utils.createNonEditJTextField(10);
		JPanel txCollisionsPanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_TX_COLLISIONS"),
			_txCollisions);
		_txMultiCollisions=Utils.createNonEditJTextField(10);
		JPanel txMultiCollisionsPanel=_labeledTextPanel(
			Utils.getResourceString("GUI_SMACF100P_LABEL_TX_MULTI_COLLISIONS"), 
			_txMultiCollisions);
		_txSingleCollisions=Utils.createNonEditJTextField(10);
		JPanel txSingleCollisionsPanel=_labeledTextPanel(
			Utils.getResourceString("GUI_SMACF100P_LABEL_TX_SINGLE_COLLISIONS"), 
			_txSingleCollisions);
		_txLateCollisions=Utils.createNonEditJTextField(10);
		JPanel txLateCollisionsPanel=_labeledTextPanel(
			Utils.getResourceString("GUI_SMACF100P_LABEL_TX_LATE_COLLISIONS"), 
			_txLateCollisions);
		_txExcessCollisions=Utils.createNonEditJTextField(10);
		JPanel txExcessCollisionsPanel=_labeledTextPanel(
			Utils.getResourceString(
			"GUI_SMACF100P_LABEL_TX_EXCESSIVE_COLLISIONS"), 
			_txExcessCollisions);
		_txPausePkts=Utils.createNonEditJTextField(10);
		JPanel txPausePanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_TX_PAUSE_PKTS"),
			_txPausePkts);
		_txDropPkts=Utils.createNonEditJTextField(10);
		JPanel txDropPanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_TX_DROP_PKTS"),
			_txDropPkts);
		_txDeferredTx=Utils.createNonEditJTextField(10);
		JPanel txDeferredTxPanel=_labeledTextPanel(	Utils.getResourceString(
			"GUI_SMACF100P_LABEL_TX_DEFERRED_TX"),
			_txDeferredTx);
		_txFrameInDisc=Utils.createNonEditJTextField(10);
		JPanel txFrameInDiscPanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_TX_FRAME_IN_DISC"),
			_txFrameInDisc);
	
		// The order of these adds sets the on-screen order, three per row.
		txCounters.add(txBroadcastPanel);
		txCounters.add(txMulticastPanel);
		txCounters.add(txUnicastPanel);
		txCounters.add(txCollisionsPanel);
		txCounters.add(txMultiCollisionsPanel);
		txCounters.add(txSingleCollisionsPanel);
		txCounters.add(txLateCollisionsPanel);
		txCounters.add(txExcessCollisionsPanel);
		txCounters.add(txPausePanel);
		txCounters.add(txDropPanel);
		txCounters.add(txDeferredTxPanel);
		txCounters.add(txFrameInDiscPanel);
	
		pan31.add(psPanel);
		pan31.add(txCounters);
	
		// Right half of the page, "Receive Counters"
		JPanel rxCounters=new GroupBox(Utils.getResourceString(
			"GUI_SMACF100P_GROUP_RECEIVE_CTRS"));
		// Matches the top alignment of pan31 so both halves of pan3 line up at their tops.
		rxCounters.setAlignmentY(Component.TOP_ALIGNMENT);
		// A 6 by 3 grid gives 18 cells for sixteen receive panels, so the last row holds only one
		// panel.
		rxCounters.setLayout(new GridLayout(6, 3, 5, 5));
		_rxGoodOctets=Utils.createNonEditJTextField(10);
		JPanel rxGoodPanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_RX_GOOD_OCTETS"),
			_rxGoodOctets);
		_rxWrapGoodOctets=Utils.createNonEditJTextField(10);
		JPanel rxWrapGoodPanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_RX_WRAP_GOOD_OCTETS"),
			_rxWrapGoodOctets);
		_rxAlignErrors=Utils.createNonEditJTextField(10);
		JPanel rxAlignErrorsPanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_RX_ALIGNMENT_ERRORS"),
			_rxAlignErrors);
		_rxBroadcastPkts=Utils.createNonEditJTextField(10);
		JPanel rxBroadcastPanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_RX_BROADCAST_PKTS"),
			_rxBroadcastPkts);
		_rxMulticastPkts=Utils.createNonEditJTextField(10);
		JPanel rxMulticastPanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_RX_MULTICAST_PKTS"),
			_rxMulticastPkts);
		_rxUnicastPkts=Utils.createNonEditJTextField(10);
		JPanel rxUnicastPanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_RX_UNICAST_PKTS"),
			_rxUnicastPkts);
		_rxOversizePkts=Utils.createNonEditJTextField(10);
		JPanel rxOversizePanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_RX_OVERSIZE_PKTS"),
			_rxOversizePkts);
		_rxUndersizePkts=Utils.createNonEditJTextField(10);
		JPanel rxUndersizePanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_RX_UNDERSIZE_PKTS"),
			_rxUndersizePkts);
		_rxExcessSizeDisc=Utils.createNonEditJTextField(10);
		JPanel rxExcessSizePanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_RX_EXCESS_SIZE_DISC"),
			_rxExcessSizeDisc);
		_rxDropPkts=Utils.createNonEditJTextField(10);
		JPanel rxDropPanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_RX_DROP_PKTS"),
			_rxDropPkts);
		_rxJabbers=Utils.createNonEditJTextField(10);
		JPanel rxJabbersPanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_RX_JABBERS"),
			_rxJabbers);
		_rxFCSErrors=Utils.createNonEditJTextField(10);
		JPanel rxFCSPanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_RX_FCS_ERRORS"),
			_rxFCSErrors);
		_rxSymbolError=Utils.createNonEditJTextField(10);
		JPanel rxSymbolPanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_RX_SYMBOL_ERROR"),
			_rxSymbolError);
		_rxPausePkts=Utils.createNonEditJTextField(10);
		JPanel rxPausePanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_RX_PAUSE_PKTS"),
			_rxPausePkts);
		_rxSAChanges=Utils.createNonEditJTextField(10);
		JPanel rxSAChangesPanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_RX_SA_CHANGES"),
			_rxSAChanges);
		_rxFragments=Utils.createNonEditJTextField(10);
		JPanel rxFragmentsPanel=_labeledTextPanel(Utils.getResourceString(
			"GUI_SMACF100P_LABEL_RX_FRAGMENTS"),
			_rxFragments);

		// The order of these adds sets the on-screen order, three per row.
		rxCounters.add(rxGoodPanel);
		rxCounters.add(rxWrapGoodPanel);
		rxCounters.add(rxAlignErrorsPanel);
		rxCounters.add(rxBroadcastPanel);
		rxCounters.add(rxMulticastPanel);
		rxCounters.add(rxUnicastPanel);
		rxCounters.add(rxOversizePanel);
		rxCounters.add(rxUndersizePanel);
		rxCounters.add(rxExcessSizePanel);
		rxCounters.add(rxDropPanel);
		rxCounters.add(rxJabbersPanel);
		rxCounters.add(rxFCSPanel);
		rxCounters.add(rxSymbolPanel);
		rxCounters.add(rxPausePanel);
		rxCounters.add(rxSAChangesPanel);
		rxCounters.add(rxFragmentsPanel);

		pan3.add(pan31);
		pan3.add(rxCounters);

		// Stacked top to bottom by the BoxLayout set on cp: identity row, octet totals, then the
		// two counter halves.
		cp.add(pan1);
		cp.add(pan2);
		cp.add(pan3);
	}


	/**
	 * Updates all of the data values for the details page of this
	 * port using data retrieved from the MibData. Assumes that the
	 * data has already been retrieved asynchronously.
	 */
    private void _updateDetails() {
		// The slot index is shown in the field grouped as port number.
		_cabBIAText.setText(_biaIndex);
		_portNumText.setText(String.valueOf(_slotIndex));
		// Each count is shown next to its wrap value as two separate strings; no combined total is
		// worked out here.
		_octRxCount.setText(_mibData.getValue("smacf100PRxOctets", 
			_instance));
		_octRxWrap.setText(_mibData.getValue("smacf100PWrapRxOctets", 
			_instance));
		_octTxCount.setText(_mibData.getValue("smacf100PTxOctets", 
			_instance));
		_octTxWrap.setText(_mibData.getValue("smacf100PWrapTxOctets", 
			_instance));

		_oct64Count.setText(_mibData.getValue("smacf100PPkts64Octets", 
			_instance));
		_oct64to127Count.setText(_mibData.getValue("smacf100PPkts65to127Octets", 
			_instance));
		_oct128to255Count.setText(_mibData.getValue("smacf100PPkts128to255Octets", 
			_instance));
		_oct256to511Count.setText(_mibData.getValue("smacf100PPkts256to511Octets", 
			_instance));
		_oct512to1023Count.setText(_mibData.getValue("smacf100PPkts512to1023Octets", 
			_instance));
		_oct1024to1522Count.setText(_mibData.getValue("smacf100PPkts1024to1522Octets", 
			_instance));

		_txBroadcastPkts.setText(_mibData.getValue("smacf100PTxBroadcastPkts", 
			_instance));
		_txMulticastPkts.setText(_mibData.getValue("smacf100PTxMulticastPkts", 
			_instance));
		_txUnicastPkts.setText(_mibData.getValue("smacf100PTxUnicastPkts", 
			_instance));
		_txCollisions.setText(_mibData.getValue("smacf100PTxCollisions", 
			_instance));
		_txMultiCollisions.setText(_mibData.getValue("smacf100PTxMultipleCollision", 
			_instance));
		_txSingleCollisions.setText(_mibData.getValue("smacf100PTxSingleCollision", 
			_instance));
		_txLateCollisions.setText(_mibData.getValue("smacf100PTxLateCollision", 
			_instance));
		_txExcessCollisions.setText(_mibData.getValue("smacf100PTxExcessiveCollision", 
			_instance));
		_txPausePkts.setText(_mibData.getValue("smacf100PTxPausePkts", 
			_instance));
		_txDropPkts.setText(_mibData.getValue("smacf100PTxDropPkts", 
			_instance));
		_txDeferredTx.setText(_mibData.getValue("smacf100PTxDeferredTransmit", 
			_instance));
		_txFrameInDisc.setText(_mibData.getValue("smacf100PTxFrameInDisc", 
			_instance));
		_rxGoodOctets.setText(_mibData.getValue("smacf100PRxGoodOctets", 
			_instance));
		_rxWrapGoodOctets.setText(_mibData.getValue("smacf100PWrapRxGoodOctets", 
			_instance));
		_rxAlignErrors.setText(_mibData.getValue("smacf100PRxAlignmentErrors", 
			_instance));
		_rxBroadcastPkts.setText(_mibData.getValue("smacf100PRxBroadcastPkts", 
			_instance));
		_rxMulticastPkts.setText(_mibData.getValue("smacf100PRxMulticastPkts", 
			_instance));
		_rxUnicastPkts.setText(_mibData.getValue("smacf100PRxUnicastPkts", 
			_instance));
		_rxOversizePkts.setText(_mibData.getValue("smacf100PRxOversizePkts", 
			_instance));
		_rxUndersizePkts.setText(_mibData.getValue("smacf100PRxUndersizePkts", 
			_instance));
		_rxExcessSizeDisc.setText(_mibData.getValue("smacf100PRxExcessSizeDisc", 
			_instance));
		_rxDropPkts.setText(_mibData.getValue("smacf100PRxDropPkts", 
			_instance));
		_rxJabbers.setText(_mibData.getValue("smacf100PRxJabbers", 
			_instance));
		_rxFCSErrors.setText(_mibData.getValue("smacf100PRxFCSErrors", 
			_instance));
		_rxSymbolError.setText(_mibData.getValue("smacf100PRxSymbolError", 
			_instance));
		_rxPausePkts.setText(_mibData.getValue("smacf100PRxPausePkts", 
			_instance));
		_rxSAChanges.setText(_mibData.getValue("smacf100PRxSAChanges", 
			_instance));
		_rxFragments.setText(_mibData.getValue("smacf100PRxFragments", 
			_instance));

	}

	/**
	 * Always null for this page.
	 */
	public AffectedDevicesTableModel getAffectedDevices() { return null; }

    /**
     * Returns a String to use with the device group controller 
     * protocol.
     * @return Always an empty String.
     */
    public String getDeviceGroupControlString() {
        // Always the empty string for this page.
        return "";
    }

	/**
	 * Creates a <code>JPanel</code> with a label explaining what
	 * a field is for, and a text field to hold a value.
	 * @param labelStr The string of the label text describing the
	 * value in the text field.
	 * @param field The text field to label.
	 * @return The <code>JPanel</code> with the proper formatting displayed.
	 */
	private JPanel _labeledTextPanel(String labelStr, JTextField field) {
		JPanel p=new JPanel();
		// Label above field; both set to LEFT_ALIGNMENT so they line up on the left edge in the
		// vertical box.
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		JLabel l=new JLabel(labelStr);
		l.setAlignmentX(Component.LEFT_ALIGNMENT);
		field.setAlignmentX(Component.LEFT_ALIGNMENT);
		p.add(l);
		p.add(field);
		return p;
	}

    /**
     * Closes the details JFrame and frees memory related to this device.
     */
    public synchronized void disposeDetails() {
        // The null checks let this run more than once without error, for example from the window
        // listener and again from a caller.
        if (_dlg != null) {
            _dlg.dispose();
            _dlg = null;
        }
		// Releasing the MibData ends this object's ability to fetch; refresh and later callbacks
		// depend on it.
		if (_mibData != null) {
			_mibData.dispose();
			_mibData = null;
		}

		// Drops the references to the text fields so the disposed components can be collected.
		_cabBIAText=null;
		_portNumText=null;
		_octRxCount=null;	
		_octRxWrap=null;
		_octTxCount=null;
		_octTxWrap=null;

		_oct64Count=null;
		_oct64to127Count=null;
		_oct128to255Count=null;
		_oct256to511Count=null;
		_oct512to1023Count=null;
		_oct1024to1522Count=null;

		_txBroadcastPkts=null;
		_txMulticastPkts=null;
		_txUnicastPkts=null;
		_txCollisions=null;
		_txMultiCollisions=null;
		_txSingleCollisions=null;
		_txLateCollisions=null;
		_txExcessCollisions=null;
		_txPausePkts=null;
		_txDropPkts=null;
		_txDeferredTx=null;
		_txFrameInDisc=null;

		_rxGoodOctets=null;
		_rxWrapGoodOctets=null;
		_rxAlignErrors=null;
		_rxBroadcastPkts=null;
		_rxMulticastPkts=null;
		_rxUnicastPkts=null;
		_rxOversizePkts=null;
		_rxUndersizePkts=null;
		_rxExcessSizeDisc=null;
		_rxDropPkts=null;
		_rxJabbers=null;
		_rxFCSErrors=null;
		_rxSymbolError=null;
		_rxPausePkts=null;
		_rxSAChanges=null;
		_rxFragments=null;

    }

    /**
     * Adds a WindowListener to the details page JFrame.
     *
     * @param wl The WindowListener to add to the details page JFrame.
     */
    public void addWindowListener(WindowListener wl) {
        // Does nothing when no frame is shown, and the listener is not kept for a frame created
        // later, so call this after showDetails.
        if (_dlg != null) {
            _dlg.addWindowListener(wl);
        }
    }
}
