package com.soldarex.focalpoint;

import com.soldarex.focalpoint.collector.FPCollectorReporter;
import com.soldarex.focalpoint.utils.Debug;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.ImagePanel;
import com.soldarex.focalpoint.utils.SuppressableMessageDialog;
import com.soldarex.focalpoint.utils.Utils;
import com.soldarex.trapviewer.TrapViewerUser;
import com.soldarex.trapviewer.tv;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Main window that lets the user select an agent and one of its cabinets, shows the cabinet view
 * together with agent, cabinet and device summaries, and embeds the trap viewer.
 */
public class CabinetDialog extends JFrame implements MibDataUser, TrapViewerUser, NodeDataUser {

	private static int CAB_COMBO_PREFERRED_WIDTH = 250;

	/** 
	 * sessions
	 */
	private AgentSession _agentSession = null;
	
	/**
	 * Cabinet Manager
	 */
	private CabinetManager _cm = null;
		
	/**
	 * agent name.
	 */
	private String _startAgent = null;
		
	/**
	 * Cabinet to be selected initially
	 */
	private String _startCabinet = null;
		
	/**
	 * current agent
	 */
	private String _currAgent = null;
		
	/**
	 * Current cabinet 
	 */
	private BaseCabinet _currCab = null;
	
	// Panels
	private JPanel _headerPanel;
	private JPanel _cabinetPanel;
	private JPanel _navigationPanel;
	
	// Panels for Agent and Cabinet Summary
	private JPanel _agentSummaryPanel;
	private JPanel _cabSummaryPanel;

	// Panel for Device Summary
	private JPanel _devSummaryPanel;
	private JTextArea _devSummaryText;

	// Panel for Cabinet Summary
	private JTextArea _cabSummaryText;

	// Panel for Agent Summary
	private JTextArea _agentSummaryText;
	
	// Buttons
	private JButton _trapViewerBtn;
	private JButton _trapManagerBtn;
	private JButton _collectorBtn;
	private JButton _chatBtn;
	private JButton _fp2UpdateBtn;
	private JButton _agtUpdateBtn;
	private JButton _telnetBtn;
	private JButton _devSumDetailsBtn;

	// Other GUI elements
	private JComboBox _agentComboBox = null;
	private JComboBox _cabComboBox = null;
	private JTextField _grpCtrlFld = null;
	private JButton _setDefBtn = null;
	private JButton _setGrpCtrlBtn = null;
	private NodeData _nodeData;
	private boolean _actOnAgentSelection = true;
	private boolean _actOnCabinetSelection = true;
	private boolean _first;
	private FPCollectorReporter _collectorReporter = null;
	private DevCpsmm100 _cpsmm100 = null;
	
	private boolean _sessionModeSet;
	private boolean _isPrimaryChkDone = false;
	
	//For displaying agent summary...
	AgentSummary _agentSummary = null;
	
	/**
	 * Pane of the embedded trap viewer
	 */
	private JPanel _trapViewerPane = null;
	
	/**
	 * This is the embedded Trap Viewer frame
	 */
	private Frame _tv = null;
	private JPanel _bottomPanel = null;
	private JPanel _cardPanel = null;
	private CardLayout _cardLayout = null;

	/**
 	 * Creates a new instance and initialises the data.
	 */
	public CabinetDialog( String agent, boolean singleAgentMode, String cabBia, NodeData nodeData ) {
		super(Utils.getResourceString("GUI_FPAPP_TITLE"));
		setIconImage(Utils.getCachedImage("tn.jpg"));
		_startAgent = agent;
		_startCabinet = cabBia;
		_first = true;
		_nodeData = nodeData;
		_nodeData.setNodeData (this);		
		_agentSummary = new AgentSummary(this);
		_initComponents();
		_fillNodeData();						
		// The frame is made 75 by 30 pixels larger than the content's preferred size, for example
		// 810 x 700 becomes 885 x 730.
		Dimension d = getRootPane().getContentPane().getPreferredSize();
		d.setSize( d.getWidth() + 75, d.getHeight() + 30);
		setSize (d);		
		Utils.centerWindow (this);
		show();
		// Clear the selection so that choosing the start or default agent below always fires a
		// SELECTED event and opens a session.
		_agentComboBox.setSelectedIndex(-1);
		
		if (_startAgent != null && !_startAgent.equals("")) {
			if (Debug.isEnabled (30))
				Debug.debugMessage ("Start Agent - " + _startAgent);
			boolean exists = false;
			for (int i = 0; i < _agentComboBox.getItemCount(); i++) {
				// Agent names are compared without regard to case, as in changeAgentSession.
				if (_agentComboBox.getItemAt(i).toString().equalsIgnoreCase(_startAgent)) {
					exists = true;
					_agentComboBox.setSelectedIndex(i);
					break;
				}
			}
			
			if (!exists) {
				//Agent is not in Node data... so, auto add it get the node settup data 
				_actOnAgentSelection = false;
				_agentComboBox.insertItemAt(_startAgent, 0);
				_actOnAgentSelection = true;
				_agentComboBox.setSelectedItem(_startAgent);
			}
		}
		else {
			//Choose the default node...
			String defNode = _nodeData.getDefaultNode();
			if (defNode != null && !defNode.equals("")) {
				_agentComboBox.setSelectedItem(defNode);
			}			
		}
		
		// The combo box is disabled only after the start agent is chosen, so the session is still
		// opened in single agent mode.
		if (singleAgentMode) {
			_agentComboBox.setEnabled(false);
		}
	} 

	/**
	 * Initialises the GUI components.
	 */
	private void _initComponents() {
		JPanel cp = new JPanel();
		JScrollPane sp = new JScrollPane (cp);
		setContentPane( sp );
		cp.setLayout (new BoxLayout (cp, BoxLayout.Y_AXIS));
		
		// Initialise the cabinet panel - used to show an image fo the cabinet and hold the module panels.
		_cabinetPanel = Utils.createFixedHeightJPanel();
		_cabinetPanel.setLayout( new BorderLayout() );
		_cabinetPanel.setPreferredSize( new Dimension( 810, 450 ) ); 
		cp.add(_cabinetPanel);
		
		// Initialise the navigation panel which allows user to select agent and cabinet to view.
		_navigationPanel = Utils.createFixedHeightJPanel();
		_initNavigationPanel( _navigationPanel );
		cp.add(_navigationPanel);

		_cardLayout = new CardLayout();
		_cardPanel = new JPanel();
		_cardPanel.setLayout (_cardLayout);
		_initBottomPanel( _cardPanel );
		cp.add(_cardPanel);
		addWindowListener( new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				disposeCabinetDialog();
			}
		} );
		
		// show the cabinet card
		_cardLayout.show( _cardPanel, "cab" );
	}
	
	private void _fillNodeData() {
		// Adding and removing items fires selection events; the flag stops them from switching the
		// agent session while the list is rebuilt.
		_actOnAgentSelection = false;
		int count = _nodeData.getNodeCount();
		LinkedList nodeList = _nodeData.getNodeDataList();
		_agentComboBox.removeAllItems();
		// The loop starts at 1, so the node at index 0 of the node list is never offered in the
		// agent combo box.
		for ( int i = 1; i < count; i++) {
			if (Debug.isEnabled(40))	Debug.debugMessage( "Adding node " + ((Node) nodeList.get(i)).getNode()  );
			_agentComboBox.addItem( new String(((Node) nodeList.get(i)).getNode()) );
		}
		_actOnAgentSelection = true;
	}
			
	/**
	 * Fills the cabinet combo box with the cabinets known to the cabinet manager.
	 */
	private void _fillCabinetData() {
		// Selection events are ignored while the list is refilled, so each added item does not
		// open a cabinet.
		_actOnCabinetSelection = false;
		int selIndex = 0;
		int count = _cm.getCabinetCount();
		_cabComboBox.removeAllItems();
		for ( int i = 0; i < count; i++) {
			String cabBia = _cm.getCabinetBiaIndex(i);
			if (Debug.isEnabled(40))	Debug.debugMessage( "Adding cabinet " + cabBia  );
			_cabComboBox.addItem( _generateCabinetComboBoxEntry(i) );
			// The start cabinet is matched only on the first fill. If nothing matches, selIndex
			// stays 0 and the first cabinet is shown.
			if( _first && cabBia.equals(_startCabinet) ) selIndex = i;
		}
		if (Debug.isEnabled(40))	Debug.debugMessage( "Selected Cabinet : " + _cabComboBox.getSelectedIndex() );
		_actOnCabinetSelection = true;
		//Deselect first so that selecting the item below always fires a selection event
		_cabComboBox.setSelectedIndex(-1);
		// selIndex is always below count when count is above 0. With no cabinets the combo box
		// stays deselected.
		if( selIndex < count ) _cabComboBox.setSelectedIndex(selIndex);
		// After the first fill, later fills ignore the start cabinet and _updateCabinetData may
		// keep the current selection instead.
		if (_first) { 
			_first = false;
			_startCabinet = null;
		}
	}
	
	private String _generateCabinetComboBoxEntry (int i) {
		// Entries are padded to fixed widths, 10 for the BIA index and 15 for the model, so the
		// columns line up in the list.
		return (Utils.padString( _cm.getCabinetBiaIndex(i) , 10) + Utils.padString (_cm.getCabinetModelString(i), 15) + _cm.getCabinetDescription(i) );		
	}
				
	/**
	 * Updates cabinet data if there are changes in the data
	 */
	private void _updateCabinetData() {
		if (Debug.isEnabled(40)) Debug.debugMessage( "Updating Cabinet Data" );
		// With nothing shown yet there is no selection to preserve, so a plain fill is used.
		if (_first || _currCab == null)	{
			_fillCabinetData();
			return;
		} 		
		_actOnCabinetSelection = false;
		int count = _cm.getCabinetCount();
		String newcab;
		int curSel = -1;
		boolean sameCab = false;
		// Deselect before clearing so removing the items does not leave a stale selected index
		// behind.
		_cabComboBox.setSelectedIndex(-1);
		_cabComboBox.removeAllItems();
		for ( int i = 0; i < count; i++) {
			newcab = _cm.getCabinetBiaIndex(i);
			_cabComboBox.addItem(_generateCabinetComboBoxEntry(i));
			// Cabinets are matched by BIA index, because list positions can shift when cabinets
			// are added or removed.
			if( newcab.equals( _currCab.getBiaIndex() ) ) {
				sameCab = true;
				curSel = i;	//If same cab remains...then the index will be same
			}
		}
		
		// This runs while selection events are still suppressed, so the cabinet already on screen
		// is not closed and reopened.
		if ( sameCab ) _cabComboBox.setSelectedIndex(curSel);
		
		_actOnCabinetSelection = true;
		// Selection events are re-enabled here, so choosing index 0 opens the first cabinet
		// through the item listener.
		if ( sameCab == false ) {
			_cabComboBox.setSelectedIndex(-1);
			//Currently displayed cab has been deleted... so, select the first one and show it...
			if( count > 0 ) _cabComboBox.setSelectedIndex(0);
			else _closeCurrentCabinet(); //Only if there are no more cabinets!!
		}	
	}

	/**
	 * Cleans up and closes this dialog.
	 */
	public void disposeCabinetDialog() {
		_stopMainFrame();
		closeAgentSession();
		// The current agent is released so the node data no longer marks it as in use.
		_nodeData.setNodeInUse( _currAgent, false);
		dispose();
	}
	
	/**
	 * Refreshes the whole interface by refreshing the data
	 */
	private void refreshView() {
		if( _cm != null ) _cm.refresh();
	}
	
	private void changeAgentSession ( String newAgent ) {
		// Re-selecting the same agent, in any letter case, keeps the open session. With no agent
		// open yet, equalsIgnoreCase(null) is false, so a session is opened.
		if (newAgent.equalsIgnoreCase(_currAgent)) return;
		// The old agent is released before the new one is marked as in use.
		_nodeData.setNodeInUse( _currAgent, false);
		_nodeData.setNodeInUse( newAgent, true);
		Cursor prev = Utils.setBusyCursor ( this ); 
		// The order matters: the cabinet manager is detached and disposed before its session is
		// closed, and the new session must exist before _startMainFrame reads its cabinet manager.
		_stopMainFrame(); //Stop CabinetManager attached with the session & Clean up cab panel that was running.
		closeAgentSession();
		_currAgent = newAgent;
		openAgentSession();
		_startMainFrame(); //Start CabinetManager for the new session.
		Utils.resetCursor ( this, prev);
	}
	
	/**
	 * Closes current agent session.
	 */
	private void closeAgentSession() {
		_agentSummary.disposeDetails();
		if ( _agentSession != null ) {
			AgentSession.closeAgentSession(_agentSession);
			_agentSession=null;
		}
	}
	
	/**
	 * Creates new agent session if valid agent hostname is provided
	 */
	private void openAgentSession() {
		
		// With no agent name there is no session, and _startMainFrame then returns without a
		// cabinet manager.
		if ( (_currAgent == null) || (_currAgent.equals( "" ) )) return;
		int port;	
		String readComm;
		String writeComm;
		double timeout;
		int retries;
		boolean newNode = false;
		
		// A node already in the node data uses its own stored SNMP settings; an unknown node
		// starts with the defaults.
		if ( _nodeData.isNodeAdded(_currAgent) ) { 
			//Existing node
			port = _nodeData.getPort(_currAgent);
			readComm = _nodeData.getGetCommunityString(_currAgent);
			writeComm = _nodeData.getSetCommunityString(_currAgent);
			timeout = _nodeData.getTimeout(_currAgent);
			retries = _nodeData.getRetries(_currAgent);
		}
		else { //New node
			newNode = true;
			port = _nodeData.getDefaultPort();
			readComm = _nodeData.getDefaultGetCommunityString();
			writeComm = _nodeData.getDefaultSetCommunityString();
			timeout = _nodeData.getDefaultTimeout();
			retries = _nodeData.getDefaultRetries();
		}

		try
	    {
			_agentSession = AgentSession.openAgentSession( _currAgent, port, readComm, writeComm, timeout, retries);
	    }
		catch( UnknownHostException ue ) {
			String str = Utils.getResourceString( "MESG_FPAPP_UNKNOWN_HOST" );
			str += "\n" + ue.getLocalizedMessage();
			Utils.errorDlg ( this, str );
			// On failure _agentSession stays null, so _startMainFrame does nothing and the window
			// shows no cabinets.
			_agentSession=null;
			return;
		}
		catch ( SocketException se ) {
			String str = Utils.getResourceString( "MESG_FPAPP_SOCKET_ERROR" );
			str += "\n" + se.getLocalizedMessage();
			Utils.errorDlg ( this, str );
			_agentSession=null;
			return;
		}
		
		//Try to fetch agent summary 
		_agentSummary.setAgentSession( _agentSession );
		
		// A new node is saved only after its session opens, so host names that do not resolve are
		// never stored.
		if (newNode)	{ //Add new node
			_nodeData.addNode( _currAgent );
			_nodeData.save ( this ); //Save node data...
			_nodeData.setNodeInUse( _currAgent, true);
		}
		
		//Initialise agent session; mode 1 is read-only, so no primary check is needed for it
		_agentSession.setSessionMode(AppGlobals.getDefaultAppMode());
		// In read-only mode the primary check in dataFetchCompleted is not needed to pick the
		// mode. In any other mode it picks read-write or read-only once the first data arrives.
		if ( AppGlobals.getDefaultAppMode() == AppGlobals.READ_ONLY_MODE ) _sessionModeSet = true;
		else _sessionModeSet = false;
		// Each new session shows the not-primary message again, once.
		_isPrimaryChkDone = false;
	}

	/**
	 * Start call back for the main view
	 * 
	 * This method initialise specific elements within the view...
	 */
	private void _startMainFrame() {
		// This returns when opening the session failed.
		if( _agentSession == null) return;
		_cm = _agentSession.getCabinetManager();
		_cm.addCabinets();
		// From here on, fetch results reach dataFetchCompleted, which fills the cabinet list.
		_cm.setMibDataUser(this);
	}
		
	/**
	 * Stop call back for the main view
	 * 
	 * This method unset specific elements within the view...
	 */
	private void _stopMainFrame() {
		// Called with no session open as well; every step here copes with a null cabinet manager.
		_grpCtrlFld.setText("");
		_cabComboBox.removeAllItems();
		_closeCurrentCabinet();

		if (_cm != null) {
			_cm.unsetMibDataUser(this);
			_cm.dispose();
			_cm = null;
		}
		
		//Flash reset cabinet device and summary screens
		_devSummaryText.setText("");
		_cabSummaryText.setText("");
		_agentSummaryText.setText("");
	}
	
	/**
	 * Cleans up the cabinet panel before selecting the next cabinet
	 */
	private void _closeCurrentCabinet() {
		// The CPSMM100 window belongs to this dialog and is closed along with the cabinet view.
		if ( _cpsmm100 != null ) {
			_cpsmm100.disposeDetails();
			_cpsmm100.dispose();
			_cpsmm100 = null;
		}
		if( _currCab != null ) {
			if ( Debug.isEnabled (40) ) Debug.debugMessage( "Disposing cabinet : " + _currCab.getBiaIndex() );
			_currCab.disposeCabinet();
			_currCab = null;
		}
		_cabinetPanel.removeAll();
		_cabinetPanel.repaint();
		_devSummaryText.setText("");
		_cabSummaryText.setText("");
	}
	
	/**
	 * Creates a new cabinet panel for the selected cabinet.
	 * 
	 * @param index index of cabinet in the fully populated cabinetList available in the cabinet manager.
	 */
	private void _openCabinet(int index) {
		// An index of -1, from a cleared combo box, only leaves the panel empty.
		if( index >= 0 ) {
			
			int cabType = _cm.getCabinetModelType(index);
			// 0: unknown cabinet model
			if ( cabType == CabinetManager.CABINET_UNKNOWN) {
				Utils.errorDlg ( this, Utils.getResourceString ("MESG_UNKNOWN_CABINET") );
				return;
			}
			
			String biaIndex = _cm.getCabinetBiaIndex(index);
			// 8: CPSMM100, shown in its own details window
			if( cabType == CabinetManager.CABINET_SMACF100LC) {
				if ( _cpsmm100 == null) {
					_cpsmm100 = new DevCpsmm100 (_agentSession, 1, biaIndex, 1);
					_cpsmm100.showDetails();
					_cpsmm100.addWindowListener( new WindowAdapter() {
						public void windowClosing(WindowEvent e) {
							// Clearing the field lets the next selection create a new window.
							_cpsmm100.dispose();
							_cpsmm100 = null;
						}
					} );
				}
				else _cpsmm100.showDetails();
				return;
			}
			_currCab = _cm.getCabinet(index);

			if( _currCab != null ) {
				Container cp = _currCab.showCabinetView();
				_cabinetPanel.add(cp, BorderLayout.CENTER);
				
				//Set cabinet summary panel
				_currCab.setCabinetSummaryTextArea( _cabSummaryText );
				_currCab.setDeviceSummaryTextArea( _devSummaryText );
			}
			
			// Forces an immediate repaint so the new view appears without waiting for layout.
			_cabinetPanel.paintAll( _cabinetPanel.getGraphics() );
		}
	}
	
	/**
	 * Displays the appropriate Cabinet panel
	 * 
	 * @param index index of the cabinet to view
	 */
	private void showSelectedCabinet( int index ) {
		// The previous cabinet is always disposed before the next one is opened, so only one
		// cabinet view is live.
		_closeCurrentCabinet();
		_openCabinet( index );
	}
	
	/**
	 * Initialises the header panel
	 * 
	 * @param panel The panel on which to place the other components.
	 */
	private void _initHeaderPanel( JPanel panel ) {
		panel.setLayout( new BorderLayout() );
		ImagePanel tn = new ImagePanel( Utils.getCachedImage( "tnlogo-bw.gif" ) );
		tn.setShowImage( true );
		panel.add( tn, BorderLayout.EAST );
		tn = new ImagePanel( Utils.getCachedImage( "version.gif" ) );
		tn.setShowImage( true );
		panel.add( tn, BorderLayout.WEST );
	}
	
	/**
	 * Initialise the navigation panel with the group control, agent and cabinet selection.
	 * 
	 * @param panel The panel on which to place the other components.
	 */
	private void _initNavigationPanel( JPanel panel ) {
		panel.setLayout( new FlowLayout(FlowLayout.LEADING) );
				
		//Inner panels are fixed height and laid out side by side.
		JPanel pan2 = Utils.createFixedHeightJPanel(); //Inner base panel
		pan2.setLayout (new BoxLayout(pan2, BoxLayout.X_AXIS));

		//Group control panel containing set group control.
		JPanel groupControlPanel = new GroupBox(Utils.getResourceString("GUI_FPAPP_LABEL_GROUP_CTRL"));
		groupControlPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		groupControlPanel.setAlignmentY( 0.15F );
				
		_grpCtrlFld = new JTextField(15);
		_grpCtrlFld.setEnabled(false);
		groupControlPanel.add( _grpCtrlFld );
		JButton whatBtn = new JButton( Utils.getResourceString ("GUI_COMMON_BTN_WHAT") );
		whatBtn.addActionListener( AppUtils.createHelpBtnActionListener("configmgmt1.html"));
		groupControlPanel.add(whatBtn);
		_setGrpCtrlBtn = new JButton( Utils.getResourceString ("GUI_COMMON_BTN_SET") );
		_setGrpCtrlBtn.setEnabled(false);
		_setGrpCtrlBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if( _cm != null) _cm.setGroupControlString( _grpCtrlFld.getText() );
			}	
		});
		groupControlPanel.add(_setGrpCtrlBtn);
		pan2.add( groupControlPanel);
				
		//Agent combo-box panel
		JPanel agentPanel = Utils.createFixedHeightJPanel(); //New panel at the centre
		agentPanel.setBorder (BorderFactory.createEtchedBorder ());
		agentPanel.setAlignmentY(TOP_ALIGNMENT);
		agentPanel.setLayout( new FlowLayout(FlowLayout.LEADING ) ); 
		agentPanel.add( new JLabel (Utils.getResourceString("GUI_CABDLG_LABEL_AGENT")) );
		_agentComboBox = new JComboBox();
		_agentComboBox.setEditable(true);
		_agentComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED){
					if (Debug.isEnabled (30)) Debug.debugMessage ("Agent selected - " + e.getItem());
					// Every SELECTED event, including one from typing in the editable box, may
					// switch the agent session unless the flag is cleared.
					if (_actOnAgentSelection)	changeAgentSession( e.getItem().toString() );  
				}	
			}
	    });
		agentPanel.add(_agentComboBox);
		pan2.add(agentPanel);
				
		//Cabinet combo-box panel
		JPanel cabListPanel = Utils.createFixedHeightJPanel(); //New panel at the centre
		cabListPanel.setBorder (BorderFactory.createEtchedBorder ());
		cabListPanel.setLayout( new FlowLayout(FlowLayout.LEADING ) ); 
		cabListPanel.setAlignmentY(TOP_ALIGNMENT);
		cabListPanel.add( new JLabel (Utils.getResourceString("GUI_CABDLG_LABEL_CURR_CAB")) );
		_cabComboBox = new JComboBox () {
			
			public Dimension getPreferredSize() {
				Dimension d = super.getPreferredSize();
				// Only the width is fixed, so long padded entries do not widen the navigation row.
				// The height still comes from the look and feel.
				d.width = CAB_COMBO_PREFERRED_WIDTH;
				return d;
			}			
		};
				
		_cabComboBox.setEditable(false);		
		_cabComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					if (Debug.isEnabled (30)) Debug.debugMessage ("Cabinet selected - " + e.getItem());
					// The index is read from the combo box rather than the event, because entries
					// are padded display strings and not BIA indexes.
					if (_actOnCabinetSelection) showSelectedCabinet( _cabComboBox.getSelectedIndex() );
				}					
			}
		});
		cabListPanel.add( _cabComboBox );
		pan2.add(cabListPanel);
					
		panel.add( pan2 );
	}
	

	/**
	 * Initialises the bottom panel
	 * 
	 * @param panel The panel on which to place the other components.
	 */
	private void _initBottomPanel( JPanel panel ) {
		
		//instantiates tv, with allowing it to embedded within the frame
		_tv = new tv ( false );
		// The trap viewer's pane is added as the "tv" card and shares the bottom area with the
		// "cab" card; trapViewerClosed switches back.
		_trapViewerPane = ((tv)_tv).getTVPane();
		_cardPanel.add ("tv", _trapViewerPane);
		((tv)_tv).setTrapViewerUser (this);
				
		_bottomPanel = new JPanel();
		_bottomPanel.setLayout( new BoxLayout(_bottomPanel, BoxLayout.X_AXIS) );
				
		//Create buttons panel and assign them actions.
		JPanel buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setAlignmentY( TOP_ALIGNMENT );
		buttonPanel.setLayout( new GridLayout(6, 1, 5, 10) );
		Insets insets = new Insets(2,2,2,2);
				
		_trapManagerBtn = new JButton( Utils.getResourceString ("GUI_CABDLG_BTN_TRAP_SERVER") );
		_trapManagerBtn.setMargin( insets );
		_trapManagerBtn.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String tsPath = Utils.getCmdPath ("Tn_TrapServer");
				if (tsPath != null) {
					String[] cmd = new String[1];
					cmd[0] = tsPath;
					Utils.startProgram (cmd);
				}
			}
		});
		buttonPanel.add(_trapManagerBtn);
		
		_trapViewerBtn = new JButton( Utils.getResourceString ("GUI_CABDLG_BTN_TRAP_VIEWER") );
		_trapViewerBtn.setMargin( insets );		
		_trapViewerBtn.addActionListener ( new ActionListener() {
			public void actionPerformed(ActionEvent e) {				
				if (_tv != null)
					((tv)_tv).reloadTraps();
				_cardLayout.show ( _cardPanel, "tv" );
			}
		});
		buttonPanel.add(_trapViewerBtn);
		
		_collectorBtn = new JButton (Utils.getResourceString ("GUI_CR_COLLECTOR_REPORT"));
		_collectorBtn.setMargin ( insets );		
		_collectorBtn.addActionListener ( new ActionListener() {
			public void actionPerformed(ActionEvent e) {				
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				if (_collectorReporter == null) _collectorReporter = new FPCollectorReporter ();
				
				if (_collectorReporter.isDatabaseInitialised()) _collectorReporter.setVisible (true);
				else { 
					JOptionPane.showMessageDialog (null, 
						Utils.getResourceString ("GUI_CR_DB_ERROR_MSG1"),
						Utils.getResourceString ("GUI_CR_DB_ERROR_MSG2"),
						JOptionPane.INFORMATION_MESSAGE, 
						new ImageIcon (Utils.getImage ("tn.jpg")));				
				}
					setCursor(Cursor.getDefaultCursor());
			}
		});
		buttonPanel.add(_collectorBtn);
				
		_chatBtn = new JButton( Utils.getResourceString ("GUI_CABDLG_BTN_TN_CHAT") );
		_chatBtn.setMargin( insets );
		_chatBtn.addActionListener ( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Utils.startBrowser( Utils.getResourceString( "URL_CABDLG_TN_CHAT" ));
			}
		});
		buttonPanel.add(_chatBtn);
		
		_fp2UpdateBtn = new JButton( Utils.getResourceString ("GUI_CABDLG_BTN_UPDATE") );
		_fp2UpdateBtn.setMargin( insets );		
		_fp2UpdateBtn.addActionListener ( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Utils.startBrowser( Utils.getResourceString( "URL_CABDLG_UPDATE" ));
			}
		});
		buttonPanel.add(_fp2UpdateBtn);
		
		_telnetBtn = new JButton ( Utils.getResourceString ("GUI_CABDLG_BTN_TELNET"));
		_telnetBtn.setMargin( insets );
		_telnetBtn.addActionListener (new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Utils.startTelnetSession (_currAgent);
			}
		});
		buttonPanel.add( _telnetBtn );
		_bottomPanel.add ( buttonPanel );
							
		// agent and cabinet summary panel	
		JPanel _acPanel = new JPanel ();
		_acPanel.setAlignmentY( TOP_ALIGNMENT );
		_acPanel.setLayout(new BorderLayout (0,0));
		_acPanel.setPreferredSize( new Dimension( 300, 200 ) );
				
		JLabel agentSumLabel = new JLabel ( Utils.getResourceString("GUI_CABDLG_LABEL_AGENT_SUMMARY") );
		_acPanel.add(agentSumLabel, BorderLayout.NORTH);

		JPanel _agentCabSummaryPanel = new JPanel();
		_agentCabSummaryPanel.setLayout(new BoxLayout(_agentCabSummaryPanel, BoxLayout.Y_AXIS));
		_agentCabSummaryPanel.setAlignmentY(TOP_ALIGNMENT);
		
		//Add agent summary text-area
		_agentSummaryText = new JTextArea();
		_agentSummaryText.setEditable(false);
		_agentSummaryText.setBackground(_agentCabSummaryPanel.getBackground());
		_agentCabSummaryPanel.add(_agentSummaryText);
		
		//Add cabinet summary text-area
		_cabSummaryText = new JTextArea();
		_cabSummaryText.setEditable(false);
		_cabSummaryText.setBackground(_agentCabSummaryPanel.getBackground());
		_agentCabSummaryPanel.add(_cabSummaryText);
		
		JScrollPane cabSumSp = new JScrollPane (_agentCabSummaryPanel);
		_acPanel.add(cabSumSp, BorderLayout.CENTER);

		_bottomPanel.add( _acPanel );
				    
				
		//Summary panels and details buttons	
		_devSummaryPanel = new JPanel(); 
		_devSummaryPanel.setAlignmentY( TOP_ALIGNMENT );
		_devSummaryPanel.setPreferredSize( new Dimension( 300, 200 ) );
		_bottomPanel.add( _devSummaryPanel );
				
		_devSummaryPanel.setLayout(new BorderLayout ());
		JPanel devSumBtnPanel = new JPanel();
		devSumBtnPanel.setLayout(new BorderLayout ());
		devSumBtnPanel.add(new JLabel (Utils.getResourceString ("GUI_CABDLG_LABEL_DEV_SUMMARY")), BorderLayout.WEST);
		_devSumDetailsBtn = new JButton ("Details Screen");
		_devSumDetailsBtn.addActionListener (new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (_currCab != null)	_currCab.showCurrentDeviceDetails();
			}
		});
				
		devSumBtnPanel.add (_devSumDetailsBtn, BorderLayout.EAST);		
		_devSummaryPanel.add(devSumBtnPanel, BorderLayout.NORTH);
				
		_devSummaryText = new JTextArea();
		_devSummaryText.setEditable(false);
		_devSummaryText.setBackground(_agentCabSummaryPanel.getBackground());				
		JScrollPane devSumSp = new JScrollPane (_devSummaryText);
		_devSummaryPanel.add(devSumSp, BorderLayout.CENTER);
		
		_cardPanel.add("cab", _bottomPanel);
		// The label takes the height of the device summary header, so both summary panels start at
		// the same height.
		agentSumLabel.setPreferredSize(devSumBtnPanel.getPreferredSize());
	}

	/**
	 * Receives notification that the mib data fetch has been completed and the data is available.
	 * Errors are handled as traps that can be caught by the GUI.
	 * 
	 * @param md The Mib Data object containing the fetched data.
	 * @param changed Set to true if the Mib Data has changed.
	 */	
	public void dataFetchCompleted( MibData md, boolean changed ) {
		// Once the agent summary has its data, this event only refreshes the agent summary text
		// and the cabinet update below is skipped.
		if(_agentSummary != null && _agentSummary.isDataFetchCompleted()) {
			String summary = _agentSummary.getAgentSummary();
			if (_agentSummaryText != null) {
				_agentSummaryText.setText(summary);
			}
			return;
		}
		
		if ( changed ) {
			_updateCabinetData();
			// The group control string is copied from the cabinet manager to the session and the
			// field only when the data has changed.
			_agentSession.setGroupControlString( _cm.getGroupControlString() );
			_grpCtrlFld.setText( _cm.getGroupControlString() );
		}		
		// The session mode is decided once per session, on the first completed fetch, because the
		// primary check needs fetched data.
		if( !_sessionModeSet ) {
			// 2: read-write session for the primary manager, 1: read-only otherwise
			if ( _cm.isPrimary() )  {
				_agentSession.setSessionMode ( 2 );
				_setGrpCtrlBtn.setEnabled(true);
				_grpCtrlFld.setEnabled(true);
			}
			else {
				_agentSession.setSessionMode ( 1 );
				_setGrpCtrlBtn.setEnabled(false);
				_grpCtrlFld.setEnabled(false);
			}
			_sessionModeSet = true;
		}
		
		// The flag is set before the dialog is shown, so the not-primary message appears at most
		// once per session.
		if ( !_isPrimaryChkDone ) {
			_isPrimaryChkDone = true;
			if ( !_cm.isPrimary() ) {
				SuppressableMessageDialog isPrimaryDlg = null;
				if ( isPrimaryDlg == null ) 
					isPrimaryDlg = new SuppressableMessageDialog (this,
							Utils.getResourceString ("GUI_APP_NOT_PRIMARY_MSG2"),
							Utils.getResourceString ("GUI_APP_NOT_PRIMARY_MSG1"), false);
				isPrimaryDlg.setVisible(true);
			}				
		}
	}	
	
	/**
	 * Receives notification that the mib data fetch has produced errors.   Errors are handled as traps.
	 * 
	 * @param md The Mib Data object containing the fetched data.
 	 * @param errorCode The error code generated.
	 */	
	public void dataFetchError( MibData md, int errorCode ) {
	}

	public void trapViewerClosed() {
		_cardLayout.show( _cardPanel, "cab" );		
	}
	
	public String getCurrentAgent() {
		return _currAgent;
	}

	public void nodeDataUpdated() {
		//NodeData has changed; reload the list and keep the current selection
		String currNode = (String) _agentComboBox.getSelectedItem();
		_fillNodeData();
		_actOnAgentSelection = false;
		_agentComboBox.setSelectedItem(currNode);
		_actOnAgentSelection = true;
	}
}
