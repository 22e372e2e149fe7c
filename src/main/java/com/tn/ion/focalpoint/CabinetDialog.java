/*
 * Shows one agent at a time in a window that holds a cabinet view, a navigation bar with agent and
 * cabinet combo boxes, and a card area that switches between the summaries with tool buttons
 * ("cab") and the trap viewer ("tv"). Choosing an agent runs changeAgentSession, which tears down
 * the old AgentSession and CabinetManager, opens a new session and registers this window as the
 * manager's MibDataUser. Each finished MIB fetch then calls dataFetchCompleted, which refills the
 * cabinet combo. A cabinet selection opens that cabinet through showSelectedCabinet. The two
 * _actOn flags are cleared while the code itself edits combo contents, so those edits do not
 * reopen sessions or cabinets.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.collector.FPCollectorReporter;
import com.tn.ion.focalpoint.utils.Debug;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.SuppressableMessageDialog;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.trap.trapviewer.TrapViewerUser;
import com.tn.trap.trapviewer.tv;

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
* The agent summary is displayed in each window
* (i.e. each cabinet dialog object). 
*/
public 
class CabinetDialog
	extends JFrame
	implements MibDataUser, TrapViewerUser, NodeDataUser
{
	
/**
 * Width forced by the cabinet combo's getPreferredSize override, so long padded entries do not
 * resize the navigation bar.
 */
private static int CAB_COMBO_PREFERRED_WIDTH = 250;
private AgentSession _agentSession = null;
private CabinetManager _cm = null;

/**
 * Agent and cabinet BIA index asked for at construction; the start cabinet is only honoured on the
 * first cabinet fill and is then cleared.
 */
private String _startAgent = null;
private String _startCabinet = null;
/**
 * Agent whose session is open; stays null until the first agent selection succeeds in reaching
 * changeAgentSession.
 */
private String _currAgent = null;
private BaseCabinet _currCab = null;

private JPanel _headerPanel;
private JPanel _cabinetPanel;
private JPanel _navigationPanel;
private JPanel _agentSummaryPanel;
private JPanel _cabSummaryPanel;
private JPanel _devSummaryPanel;
private JTextArea _devSummaryText;
private JTextArea _cabSummaryText;
private JTextArea _agentSummaryText;
private JButton _trapViewerBtn;
private JButton _trapManagerBtn;
private JButton _collectorBtn;
private JButton _chatBtn;
private JButton _fp2UpdateBtn;
private JButton _agtUpdateBtn;
private JButton _telnetBtn;

private JButton _devSumDetailsBtn;
private JComboBox _agentComboBox = null;
private JComboBox _cabComboBox = null;
private JTextField _grpCtrlFld = null;
private JButton _setDefBtn = null;
private JButton _setGrpCtrlBtn = null;

private NodeData _nodeData;
/**
 * While false, the combo listeners ignore SELECTED events, because addItem, insertItemAt and
 * setSelectedItem all fire them during programmatic refills.
 */
private boolean _actOnAgentSelection = true;
private boolean _actOnCabinetSelection = true;
/**
 * True until the first _fillCabinetData completes; while true, a cabinet data update rebuilds the
 * list from scratch and looks for _startCabinet.
 */
private boolean _first;
private FPCollectorReporter _collectorReporter = null;
private DevCpsmm100 _cpsmm100 = null;
/**
 * When true, dataFetchCompleted no longer switches the session between read-write and read-only
 * from the primary check.
 */
private boolean _sessionModeSet;
/**
 * Reset on each new session so the "not primary" alert appears at most once per session.
 */
private boolean _isPrimaryChkDone = false;

// Summary of this agent.
AgentSummary _agentSummary = null;


public
CabinetDialog(String agent, boolean singleAgentMode,
			  String cabBia, NodeData nodeData)
{
	super(Utils.getResourceString("GUI_FPAPP_TITLE"));
	setIconImage(Utils.getCachedImage("tn.jpg"));
	_startAgent = agent;
	_startCabinet = cabBia;
	_first = true;
	_nodeData = nodeData;
	// Hands this window to the node data before the combo box is filled.
	_nodeData.setNodeData(this);
	_agentSummary = new AgentSummary(this);
	// Must run before _fillNodeData, which writes into the agent combo box created here.
	_initComponents();
	_fillNodeData();
	// Size the window to its content plus a margin and centre it.
	Dimension d = getRootPane().getContentPane().getPreferredSize();
	d.setSize(d.getWidth() + 75.,d.getHeight() + 30.0);
	setSize(d);

	Utils.centerWindow(this);
	show();

	// Open session to the default agent;
	_agentComboBox.setSelectedIndex(-1);
	// Chooses the first agent: the start agent when given, otherwise the saved default node.
	if(_startAgent != null && !_startAgent.equals(""))
	{
		if(Debug.isEnabled(30))
			Debug.debugMessage("Start Agent - " + _startAgent);
		boolean exists = false;
		// Match ignores case, so "HOST1" selects an existing "host1" entry and fires the listener
		// that opens the session.
		for(int i = 0; i < _agentComboBox.getItemCount(); i++)
		{
			if(_agentComboBox.getItemAt(i).toString()
						.equalsIgnoreCase(_startAgent))
			{
				exists = true;
				_agentComboBox.setSelectedIndex(i);
				break;
			}
		}
		// An unknown start agent is inserted with the listener muted, then selected with it
		// active, so the session is opened exactly once by setSelectedItem.
		if(!exists)	// Start agent is not in the node list yet
		{
			_actOnAgentSelection = false;
			_agentComboBox.insertItemAt(_startAgent, 0);
			_actOnAgentSelection = true;
			_agentComboBox.setSelectedItem(_startAgent);
		}
	}
	else
	{
		String defNode = _nodeData.getDefaultNode();
		if(defNode != null && !defNode.equals(""))
			_agentComboBox.setSelectedItem(defNode);
	}
	
	// Disabled only after the start agent has been selected, so the session is already open when
	// the user is locked to it.
	if(singleAgentMode)
		_agentComboBox.setEnabled(false);
}

private void
_initComponents()
{
	JPanel cp = new JPanel();
	JScrollPane sp = new JScrollPane(cp);
	setContentPane(sp);
	cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
	_cabinetPanel = Utils.createFixedHeightJPanel();
	_cabinetPanel.setLayout(new BorderLayout());
	_cabinetPanel.setPreferredSize(new Dimension(810, 450));
	cp.add(_cabinetPanel);
	_navigationPanel = Utils.createFixedHeightJPanel();
	_initNavigationPanel(_navigationPanel);
	cp.add(_navigationPanel);
	
	_cardLayout = new CardLayout();
	_cardPanel = new JPanel ();
	_cardPanel.setLayout (_cardLayout);
	_initBottomPanel (_cardPanel);
	cp.add (_cardPanel);
	
	addWindowListener(new WindowAdapter(){
		public void
		windowClosing(WindowEvent e)
		{
			disposeCabinetDialog();
		}
	});
	
	_cardLayout.show (_cardPanel, "cab");
}

/**
* Fills the agent combo box from the node data.
*/
private void
_fillNodeData()
{
	// Listener muted because addItem on an empty combo makes the first node the selection, which
	// would otherwise open a session to it.
	_actOnAgentSelection = false;
	int count = _nodeData.getNodeCount();
	LinkedList nodeList = _nodeData.getNodeDataList();
	_agentComboBox.removeAllItems();
	// Starts at 1, so entry 0 of the node list never appears in the combo; a count of 0 or 1
	// leaves it empty.
	for(int i = 1; i < count; i++)
	{
		if(Debug.isEnabled(40))
			Debug.debugMessage("Adding node " +
									((Node)nodeList.get(i)).getNode());
		_agentComboBox.addItem(new String(((Node)nodeList.get(i)).getNode()));
	}
	_actOnAgentSelection = true;
}

private void
_fillCabinetData()
{
	// Muted for the same reason as _fillNodeData: the first addItem selects cabinet 0.
	_actOnCabinetSelection = false;
	int selIndex = 0;
	int count = _cm.getCabinetCount();
	_cabComboBox.removeAllItems();
	for(int i = 0; i < count; i++)
	{
		String cabBia = _cm.getCabinetBiaIndex(i);
		if(Debug.isEnabled(40))
			Debug.debugMessage("Adding cabinet " + cabBia);
		_cabComboBox.addItem(_generateCabinetComboBoxEntry(i));
		// Only on the first fill does the start cabinet pick the selection; otherwise the first
		// cabinet is shown.
		if(_first && cabBia.equals(_startCabinet))
			selIndex = i;
		// Set the display cabinet to the cabinet passed on
		//the command line, if it exists.
	}
	if(Debug.isEnabled(40))
		Debug.debugMessage("Selected Cabinet : " + _cabComboBox.getSelectedIndex());
	
	// Selecting -1 and then the real index makes the listener see a fresh SELECTED event, even
	// when addItem already left that index selected. Example: three cabinets with the start
	// cabinet at 2 open cabinet 2; no match opens cabinet 0.
	_actOnCabinetSelection = true;
	// We need to generate the event here (i.e. select -1 first and then the proper index later)
	// This will create an appropriate view of the cabinet.
	_cabComboBox.setSelectedIndex(-1);
	// With no cabinets, count is 0 and selIndex 0 is not below it, so nothing gets selected.
	if(selIndex < count)
		_cabComboBox.setSelectedIndex(selIndex);
	// Clearing _first makes later MIB changes go through the incremental path in
	// _updateCabinetData.
	if(_first)
	{
		_first = false;
		_startCabinet = null;
	}
	
}

private String
_generateCabinetComboBoxEntry(int i)
{
	// Builds the entry as BIA index, model and description, the first two padded to widths 10 and
	// 15 so the columns line up in the list.
	return Utils.padString(_cm.getCabinetBiaIndex(i), 10) +
							Utils.padString(_cm.getCabinetModelString(i), 15) +
							_cm.getCabinetDescription(i);
}

/**
* This method is called when the MIB Data
* has changed.
*
* If the cabinet is newly installed or deleted,
* the change is reflected in the cabinet combo
* box.
*/
private void
_updateCabinetData()
{
	if(Debug.isEnabled(40))
		Debug.debugMessage("Updating Cabinet Data");
	// With no cabinet open yet there is no selection to keep, so the full fill and its
	// start-cabinet logic are used.
	if(_first || _currCab == null)
	{
		_fillCabinetData();
		return;
	}
	// Rebuilds the list with the listener muted and reselects the cabinet whose BIA index matches
	// the open one, so its view stays open and is not rebuilt.
	_actOnCabinetSelection = false;
	int count = _cm.getCabinetCount();
	int curSel = -1;
	boolean sameCab = false;
	_cabComboBox.setSelectedIndex(-1);
	_cabComboBox.removeAllItems();
	for(int i = 0; i < count; i++)
	{
		String newcab = _cm.getCabinetBiaIndex(i);
		_cabComboBox.addItem(_generateCabinetComboBoxEntry(i));
		if(newcab.equals(_currCab.getBiaIndex()))
		{
			sameCab = true;
			curSel = i;
		}
	}
	if(sameCab)
		_cabComboBox.setSelectedIndex(curSel);
	// The listener is active again before the fallback selection, so choosing cabinet 0 opens it
	// through showSelectedCabinet; with no cabinets left, the open view is closed directly.
	_actOnCabinetSelection = true;
	// If the current cabinet does not exist any more,
	// select first cabinet.
	if(!sameCab)
	{
		_cabComboBox.setSelectedIndex(-1);
		if(count > 0)
			_cabComboBox.setSelectedIndex(0);
		else
			_closeCurrentCabinet();
	}
}

/**
* The user is exiting the Cabinet Window. So close
* the session to it and decrement reference count.
*/
public void
disposeCabinetDialog()
{
	// Order matters: the manager is unregistered and disposed before its session is closed, and
	// the node is released before the window goes away.
	_stopMainFrame();	// Removes itself from the MibDataUser list
	closeAgentSession();
	_nodeData.setNodeInUse(_currAgent, false);
	dispose();
}

/**
* Refreshes the current cabinet view.
*/
private void
refreshView()
{
	// Does nothing when no agent session has produced a cabinet manager.
	if(_cm != null)
		_cm.refresh();
}

// Changes observed agent for this view.
// Remove itself from MibDataUser List of old agent (if needed)
// Adds itself to MibDataUser List of new Agent.
private void
changeAgentSession(String newAgent)
{
	// If current agent is same there is no need to change agent.
	if(newAgent.equalsIgnoreCase(_currAgent))
		return;
	// Decrement UsedInUse count;
	_nodeData.setNodeInUse(_currAgent, false);
	// The new node is marked in use before the old session is closed, and the busy cursor stays on
	// while the manager and session are rebuilt.
	_nodeData.setNodeInUse(newAgent, true);
	Cursor prev = Utils.setBusyCursor(this);
	_stopMainFrame();
	closeAgentSession();
	// _currAgent is changed only after the old session is closed, because closeAgentSession works
	// on the session opened for the previous agent.
	_currAgent = newAgent;
	openAgentSession();
	_startMainFrame();
	Utils.resetCursor(this, prev);
}

private void
closeAgentSession()
{
	// Agent-summary detail windows are closed even when no session is open.
	_agentSummary.disposeDetails();
	if(_agentSession != null)
	{
		AgentSession.closeAgentSession(_agentSession);
		_agentSession = null;
	}
}

private void
openAgentSession()
{
if(_currAgent == null || _currAgent.equals(""))
	return;

boolean newNode = false;
// Get the parameters from nodeData.
int port; String readComm, writeComm; double timeout; int retries;
// Known nodes use their stored port, community strings, timeout and retries; any other name uses
// the defaults and is marked as new.
if(_nodeData.isNodeAdded(_currAgent))
{
	port = _nodeData.getPort(_currAgent);
	readComm = _nodeData.getGetCommunityString(_currAgent);
	writeComm = _nodeData.getSetCommunityString(_currAgent);
	timeout = _nodeData.getTimeout(_currAgent);
	retries = _nodeData.getRetries(_currAgent);
}
else
{
	newNode = true;
	port = _nodeData.getDefaultPort();
	readComm = _nodeData.getDefaultGetCommunityString();
	writeComm = _nodeData.getDefaultSetCommunityString();
	timeout = _nodeData.getDefaultTimeout();
	retries = _nodeData.getDefaultRetries();
}
// On an unknown host or socket failure the user sees the error, _agentSession stays null and
// nothing else runs, so _startMainFrame then skips the manager.
try
{
	_agentSession = AgentSession.openAgentSession(_currAgent, port,
				readComm, writeComm, timeout, retries);
}
catch(UnknownHostException ue)
{
	String str = Utils.getResourceString("MESG_FPAPP_UNKNOWN_HOST");
	str += "\n" + ue.getLocalizedMessage();
	Utils.errorDlg(this, str);
	_agentSession = null;
	return;
}
catch(SocketException se)
{
	String str = Utils.getResourceString("MESG_FPAPP_SOCKET_ERROR");
	str += "\n" + se.getLocalizedMessage();
	Utils.errorDlg(this, str);
	_agentSession = null;
	return;
}
_agentSummary.setAgentSession(_agentSession);
// A typed-in host is saved to the node list only after its session opened successfully.
if(newNode)
{
	_nodeData.addNode(_currAgent);
	_nodeData.save(this);
	_nodeData.setNodeInUse(_currAgent, true);
}

// Get the appropriate base mode from AppGlobals.
_agentSession.setSessionMode(AppGlobals.getDefaultAppMode());
// A read-only default fixes the mode now; otherwise dataFetchCompleted sets it once it learns
// whether the agent is primary.
if(AppGlobals.getDefaultAppMode() == AppGlobals.READ_ONLY_MODE)
	_sessionModeSet = true;
else
	_sessionModeSet = false;

_isPrimaryChkDone = false;
}

private void
_startMainFrame()
{
	// Without a session (failed or blank agent) no manager is created, and the cabinet view stays
	// empty.
	if(_agentSession != null)
	{
		// Registering as MibDataUser is what drives dataFetchCompleted and so fills the cabinet
		// combo.
		_cm = _agentSession.getCabinetManager();
		// This will try to create the cabinet objects.
		_cm.addCabinets();
	// Add this cabinet to MibDataUser list. Whenever mib
	// data is fetched, the cabinet data will be refreshed.
		_cm.setMibDataUser(this);
	}
}

private void
_stopMainFrame()
{
	// Clears everything tied to the old manager, including the agent summary text that
	// _closeCurrentCabinet leaves untouched.
	_grpCtrlFld.setText("");
	_cabComboBox.removeAllItems();
	_closeCurrentCabinet();
	if(_cm != null)
	{
		_cm.unsetMibDataUser(this);
		_cm.dispose();
		_cm = null;
	}
	_devSummaryText.setText("");
	_cabSummaryText.setText("");
	_agentSummaryText.setText("");
}

private void
_closeCurrentCabinet()
{
	// The CPSMM100 window belongs to the current agent, so it is closed along with any embedded
	// cabinet.
	if(_cpsmm100 != null)
	{
		_cpsmm100.disposeDetails();
		_cpsmm100.dispose();
		_cpsmm100 = null;
	}
	if(_currCab != null)
	{
		if(Debug.isEnabled(40))
			Debug.debugMessage("Disposing cabinet : " + _currCab.getBiaIndex());
		// This closes the details screen also.
		_currCab.disposeCabinet();
		_currCab = null;
	}
	// Only the cabinet and device summaries are cleared here; the agent summary survives a cabinet
	// change.
	_cabinetPanel.removeAll();
	_cabinetPanel.repaint();
	_devSummaryText.setText("");
	_cabSummaryText.setText("");
}

private void
_openCabinet(int index)
{
	// Index -1, produced when the combo selection is cleared, opens nothing.
	if(index >= 0)
	{
		int cabType = _cm.getCabinetModelType(index);
		if(cabType == CabinetManager.CABINET_UNKNOWN)	// unknown cabinet model
		{
			Utils.errorDlg(this, Utils.getResourceString("MESG_UNKNOWN_CABINET"));
			return;
		}
		String biaIndex = _cm.getCabinetBiaIndex(index);
		// This model gets no embedded view: it opens, or brings back, a separate DevCpsmm100
		// details window, and the closing listener clears the field so the next selection creates
		// a new one.
		if(cabType == CabinetManager.CABINET_SMACF100LC)	// CPSMM100 is shown in its own details window
		{
			if(_cpsmm100 == null)
			{
				_cpsmm100 = new DevCpsmm100(_agentSession,
							1,
							biaIndex,
							1);
				_cpsmm100.showDetails();
				_cpsmm100.addWindowListener(new WindowAdapter(){
					public void windowClosing(WindowEvent e)
					{
						_cpsmm100.dispose();
						_cpsmm100 = null;
					}
				});
			}
			else
				_cpsmm100.showDetails();
			return;
		}
		// The cabinet receives the summary text areas so it can write its own cabinet and device
		// summaries into them.
		_currCab = _cm.getCabinet(index);
		if(_currCab != null)
		{
			Container cp = _currCab.showCabinetView();
			_cabinetPanel.add(cp, BorderLayout.CENTER);
			_currCab.setCabinetSummaryTextArea(_cabSummaryText);
			_currCab.setDeviceSummaryTextArea(_devSummaryText);
		}
		// Paints the panel at once, so the newly added view shows without waiting for a later
		// repaint.
		_cabinetPanel.paintAll(_cabinetPanel.getGraphics());
	}
}

private void
showSelectedCabinet(int index)
{
	_closeCurrentCabinet();
	_openCabinet(index);
}

private void
_initHeaderPanel(JPanel panel)
{
	panel.setLayout(new BorderLayout());
	ImagePanel tn = new ImagePanel(Utils.getCachedImage("tnlogo-bw.gif"));
	tn.setShowImage(true);
	panel.add(tn, BorderLayout.EAST);
	tn = new ImagePanel(Utils.getCachedImage("version.gif"));
	tn.setShowImage(true);
	panel.add(tn, BorderLayout.WEST);
}

private void
_initNavigationPanel(JPanel panel)
{
	panel.setLayout(new FlowLayout(FlowLayout.LEADING));
	
	JPanel pan2 = Utils.createFixedHeightJPanel();
	pan2.setLayout(new BoxLayout(pan2, BoxLayout.X_AXIS));

	JPanel groupControlPanel =
			new GroupBox(Utils.getResourceString("GUI_FPAPP_LABEL_GROUP_CTRL"));
	groupControlPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
	
	// Together with the zero alignment of the other two panels, lowers the group box inside the
	// horizontal BoxLayout.
	groupControlPanel.setAlignmentY(0.15f); 	// remove blank space at top
	_grpCtrlFld = new JTextField(15);
	// Field and Set button stay disabled until dataFetchCompleted finds the agent primary in
	// read-write mode.
	_grpCtrlFld.setEnabled(false);
	groupControlPanel.add(_grpCtrlFld);
	JButton whatBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_WHAT"));
	whatBtn.addActionListener(AppUtils.createHelpBtnActionListener("configmgmt1.html"));
	groupControlPanel.add(whatBtn);
	_setGrpCtrlBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SET"));
	_setGrpCtrlBtn.setEnabled(false);
	_setGrpCtrlBtn.addActionListener(new ActionListener(){
		public void
		actionPerformed(ActionEvent e)
		{
			// Sends the typed group control string through the current manager; ignored when no
			// manager exists.
			if(_cm != null)
				_cm.setGroupControlString(_grpCtrlFld.getText());
		}
	});
	groupControlPanel.add(_setGrpCtrlBtn);
	pan2.add(groupControlPanel);
	
	JPanel agentPanel = Utils.createFixedHeightJPanel();
	agentPanel.setBorder(BorderFactory.createEtchedBorder());
	agentPanel.setAlignmentY(0.0f);
	// Align label to left and center vertically.
		agentPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		agentPanel.add(new JLabel(Utils.getResourceString("GUI_CABDLG_LABEL_AGENT")));
		
		_agentComboBox = new JComboBox();
		// Editable so the user can type a host that is not in the list; confirming it fires
		// SELECTED and opens a session to that name.
		_agentComboBox.setEditable(true);
		_agentComboBox.addItemListener(new ItemListener() {
			public void
			itemStateChanged(ItemEvent e)
			{
				if(e.getStateChange() == ItemEvent.SELECTED)
				{
						if(Debug.isEnabled(30))
							Debug.debugMessage("Agent selected - " + e.getItem());
						
						if(_actOnAgentSelection)
							changeAgentSession(e.getItem().toString());
				}
			}
		});
		agentPanel.add(_agentComboBox);
		pan2.add(agentPanel);
	
	JPanel cabListPanel = Utils.createFixedHeightJPanel();
	cabListPanel.setBorder(BorderFactory.createEtchedBorder());
	// Align label to left and center vertically.
		cabListPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
	cabListPanel.setAlignmentY(0.0f);
		cabListPanel.add(new JLabel(Utils.getResourceString("GUI_CABDLG_LABEL_CURR_CAB")));
		
		_cabComboBox = new JComboBox()
		{
			public Dimension
			getPreferredSize()
			{
				Dimension d = super.getPreferredSize();
				d.width = CAB_COMBO_PREFERRED_WIDTH;
				return d;
			}
		};
		_cabComboBox.setEditable(false);
		_cabComboBox.addItemListener(new ItemListener() {
			public void
			itemStateChanged(ItemEvent e)
			{
				if(e.getStateChange() == ItemEvent.SELECTED)
				{
						if(Debug.isEnabled(30))
							Debug.debugMessage("Cabinet selected - " + e.getItem());
						
						// Uses the combo's own selected index, not the event item, since equal
						// entry strings could repeat.
						if(_actOnCabinetSelection)
							showSelectedCabinet(_cabComboBox.getSelectedIndex());
				}
			}
		});
		cabListPanel.add(_cabComboBox);
		pan2.add(cabListPanel);
		panel.add(pan2);
	
}

/**
 * The card panel holds two named cards: "cab" for the buttons and summaries, "tv" for the trap
 * viewer pane.
 */
private JPanel _bottomPanel = null;
private JPanel _cardPanel = null;
private CardLayout _cardLayout = null;

private void
_initBottomPanel(JPanel panel)
{
	// Must run after _cardPanel exists; the trap viewer reports closing through trapViewerClosed,
	// which shows the "cab" card again.
	_tv = new tv (false);
	//Put the Trap Viewer JPanel into the Card Layout panel
	_trapViewerPane = ((tv) _tv).getTVPane();
	_cardPanel.add ("tv", _trapViewerPane);
	((tv) _tv).setTrapViewerUser (this);
	
	_bottomPanel = new JPanel ();
	_bottomPanel.setLayout(new BoxLayout(_bottomPanel, BoxLayout.X_AXIS));

	JPanel buttonPanel = Utils.createFixedHeightJPanel();
	buttonPanel.setAlignmentY(0.0f);
	// Six rows, one for each of the six buttons added below.
	buttonPanel.setLayout(new GridLayout(6, 1, 5, 10));
	Insets insets = new Insets(2, 2, 2,2);
	
	_trapManagerBtn = new JButton(Utils.getResourceString("GUI_CABDLG_BTN_TRAP_SERVER"));
	_trapManagerBtn.setMargin(insets);
	_trapManagerBtn.addActionListener(new ActionListener() {
		public void
		actionPerformed(ActionEvent e)
		{
			String tsPath = Utils.getCmdPath("Tn_TrapServer");
			// The trap server is launched only when Utils finds a command path for it.
			if(tsPath != null)
			{
				String[] cmd = { tsPath };
				Utils.startProgram(cmd);
			}
		}
	});
	buttonPanel.add(_trapManagerBtn);
	
	_trapViewerBtn = new JButton(Utils.getResourceString("GUI_CABDLG_BTN_TRAP_VIEWER"));
	_trapViewerBtn .setMargin(insets);
	_trapViewerBtn .addActionListener(new ActionListener() {
		public void
		actionPerformed(ActionEvent e)
		{
			// Traps are reloaded each time before the viewer card is shown.
			if (_tv != null)
				((tv)_tv).reloadTraps();
			_cardLayout.show(_cardPanel, "tv");
		}
	});
	buttonPanel.add(_trapViewerBtn);
	
	_collectorBtn = new JButton(Utils.getResourceString("GUI_CR_COLLECTOR_REPORT"));
	_collectorBtn.setMargin(insets);
	_collectorBtn.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e)
		{
			// The reporter is created on first use and reused; the wait cursor covers that
			// creation and the database check.
			CabinetDialog.this.setCursor (Cursor.getPredefinedCursor (Cursor.WAIT_CURSOR));
			if (_collectorReporter == null)
				_collectorReporter = new FPCollectorReporter ();
			if (_collectorReporter.isDatabaseInitialised ())
				_collectorReporter.setVisible (true);
			else
				JOptionPane.showMessageDialog (null, Utils.getResourceString("GUI_CR_DB_ERROR_MSG1"), Utils.getResourceString("GUI_CR_DB_ERROR_MSG2"), JOptionPane.INFORMATION_MESSAGE, new ImageIcon (Utils.getImage ("tn.jpg")));
			CabinetDialog.this.setCursor (Cursor.getDefaultCursor ());
		}
	});
	buttonPanel.add(_collectorBtn);
	
	_chatBtn = new JButton(Utils.getResourceString("GUI_CABDLG_BTN_TN_CHAT"));
	_chatBtn.setMargin(insets);
	_chatBtn.addActionListener(new ActionListener() {
		public void
		actionPerformed(ActionEvent e)
		{
			Utils.startBrowser(Utils.getResourceString("URL_CABDLG_TN_CHAT"));
		}
	});
	buttonPanel.add(_chatBtn);
	
	_fp2UpdateBtn = new JButton(Utils.getResourceString("GUI_CABDLG_BTN_UPDATE"));
	_fp2UpdateBtn.setMargin(insets);
	_fp2UpdateBtn.addActionListener(new ActionListener() {
		public void
		actionPerformed(ActionEvent e)
		{
			Utils.startBrowser(Utils.getResourceString("URL_CABDLG_UPDATE"));
		}
	});
	buttonPanel.add(_fp2UpdateBtn);
	
	_telnetBtn= new JButton(Utils.getResourceString("GUI_CABDLG_BTN_TELNET"));
	_telnetBtn.setMargin(insets);
	_telnetBtn.addActionListener(new ActionListener() {
		public void
		actionPerformed(ActionEvent e)
		{
			// Uses the current agent, which is null before any session has been opened.
			Utils.startTelnetSession(_currAgent);
		}
	});

	buttonPanel.add(_telnetBtn);

	_bottomPanel.add(buttonPanel);
	
	JPanel _acPanel = new JPanel();
	_acPanel.setAlignmentY(0.0f);
	_acPanel.setLayout(new BorderLayout(0,0));
	_acPanel.setPreferredSize(new Dimension(300, 200));
	
	JLabel agentSumLabel = new JLabel (Utils.getResourceString("GUI_CABDLG_LABEL_AGENT_SUMMARY"));
	_acPanel.add (agentSumLabel, BorderLayout.NORTH);
	
	JPanel _agentCabSummaryPanel = new JPanel();
	_agentCabSummaryPanel.setLayout (new BoxLayout (_agentCabSummaryPanel, BoxLayout.Y_AXIS));
	_agentCabSummaryPanel.setAlignmentY (0.0f);
	
	_agentSummaryText = new JTextArea ();
	_agentSummaryText.setEditable (false);
	_agentSummaryText.setBackground(_agentCabSummaryPanel.getBackground ());
	
	_agentCabSummaryPanel.add (_agentSummaryText);
	
	_cabSummaryText = new JTextArea ();
	_cabSummaryText.setEditable (false);
	_cabSummaryText.setBackground(_agentCabSummaryPanel.getBackground ());
	
	_agentCabSummaryPanel.add (_cabSummaryText);
	
	JScrollPane cabSumSp = new JScrollPane(_agentCabSummaryPanel);
	
	_acPanel.add (cabSumSp, BorderLayout.CENTER);
	
	_bottomPanel.add (_acPanel);
	
	_devSummaryPanel = new JPanel();

	_devSummaryPanel.setAlignmentY(0.0f);
	// Fix the size of the summary panel.
	_devSummaryPanel.setPreferredSize(new Dimension(300, 200));
		
	_bottomPanel.add(_devSummaryPanel);
	_devSummaryPanel.setLayout(new BorderLayout());
	JPanel devSumBtnPanel = new JPanel ();
	devSumBtnPanel.setLayout (new BorderLayout ());
	devSumBtnPanel.add (new JLabel(Utils.getResourceString("GUI_CABDLG_LABEL_DEV_SUMMARY")), BorderLayout.WEST);
	_devSumDetailsBtn = new JButton ("Details Screen");
	_devSumDetailsBtn.addActionListener(new ActionListener() {
		public void
		actionPerformed(ActionEvent e)
		{
			if(_currCab != null)
				_currCab.showCurrentDeviceDetails();
		}
	});
	devSumBtnPanel.add (_devSumDetailsBtn, BorderLayout.EAST);
	
	_devSummaryPanel.add (devSumBtnPanel, BorderLayout.NORTH);
	_devSummaryText = new JTextArea();
	_devSummaryText.setEditable(false);
	_devSummaryText.setBackground(_agentCabSummaryPanel.getBackground ());
	JScrollPane devSumSp = new JScrollPane(_devSummaryText);
	_devSummaryPanel.add (devSumSp, BorderLayout.CENTER);	
	
	_cardPanel.add ("cab", _bottomPanel);
	
	// Match the agent summary label to the device summary header size
	agentSumLabel.setPreferredSize(devSumBtnPanel.getPreferredSize());
}

// TrapViewer
private Frame _tv = null;
private JPanel _trapViewerPane = null;

/**
 * One call can update only the agent summary: once that summary's fetch has completed, the method
 * returns before the cabinet and primary checks.
 */
public void
dataFetchCompleted(MibData md, boolean changed)
{
	// Agent summary data fetch completed. Update agent summary
	if(_agentSummary != null && _agentSummary.isDataFetchCompleted())
		{
		String summary = _agentSummary.getAgentSummary();
		if(_agentSummaryText != null)
			_agentSummaryText.setText(summary);
		return;
	}
		
	// Unchanged data leaves the combo, and so the open cabinet view, as it is.
	if(changed)
	{	// Only update the cabinet data when it has changed.
	// ie MibData detected a change or MibData has been refreshed
	// by another class (eg Monitor Cabinet)
		_updateCabinetData();
		_agentSession.setGroupControlString(_cm.getGroupControlString());
		_grpCtrlFld.setText(_cm.getGroupControlString());
	}
	// Runs once per session: a primary agent gets read-write mode and an enabled group control,
	// anything else read-only.
	if(!_sessionModeSet)
	{
		if(_cm.isPrimary())
		{
			_agentSession.setSessionMode(AppGlobals.READ_WRITE_MODE);
			_setGrpCtrlBtn.setEnabled(true);
			_grpCtrlFld.setEnabled(true);
		}
		else
		{
			_agentSession.setSessionMode(AppGlobals.READ_ONLY_MODE);
			_setGrpCtrlBtn.setEnabled(false);
			_grpCtrlFld.setEnabled(false);
		}
		_sessionModeSet = true;
	}
	// If not primary, pop an alert dialog.
	if(!_isPrimaryChkDone)
	{
		_isPrimaryChkDone = true;
		// Warns once per session when the agent is not primary.
		if(!_cm.isPrimary())
		{
			SuppressableMessageDialog isPrimaryDlg = null;
				if(isPrimaryDlg == null)
			isPrimaryDlg = new SuppressableMessageDialog(this,
				Utils.getResourceString("GUI_APP_NOT_PRIMARY_MSG2"),
				Utils.getResourceString("GUI_APP_NOT_PRIMARY_MSG1"),
				false);
		isPrimaryDlg.setVisible(true);
		}
	}
}

/**
* Not used
*/
public void
dataFetchError(MibData md, int errorCode)
{
}

/**
 * Called by the trap viewer on close; switches the card area back to the summaries.
 */
public void
trapViewerClosed()
{
	_cardLayout.show (_cardPanel, "cab");
}

public String
getCurrentAgent()
{
	return _currAgent;
}

/**
 * Refills the agent list after node data changes and restores the shown agent with the listener
 * muted, so the open session is not reopened.
 */
public void
nodeDataUpdated()
{
	// Repopulate the combo box - use actOnAgentSelection = false;
	String currNode = (String)_agentComboBox.getSelectedItem();
	_fillNodeData();
	_actOnAgentSelection = false;
	_agentComboBox.setSelectedItem(currNode);
	_actOnAgentSelection = true;
}

}
