/*
 * Keeps one reference-counted SNMPv1 session per agent IP address. openAgentSession returns an
 * existing session whose resolved address matches and raises its usage count. Otherwise it opens a
 * new session, a poll timer and a CabinetManager, and records them in a shared registry.
 * closeAgentSession tears the session down only when the last user releases it. A timer thread
 * calls receivedPollEvent on each registered listener once every poll interval. Each kind of error
 * dialog can be switched off by the user for the rest of the session's life.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Debug;
import com.tn.ion.focalpoint.utils.SuppressableMessageDialog;
import com.tn.ion.focalpoint.utils.Utils;

import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.opennms.protocols.snmp.SnmpParameters;
import org.opennms.protocols.snmp.SnmpPeer;
import org.opennms.protocols.snmp.SnmpSession;

// AgentSession represents a connection to a agent. Thre should be only one
// session per agent for an instance of FocalPoint. In order to maintain this
// restriction, constructor of this class is private and a factory method
// (openAgentSession) is provided for creating sessions. This method ensures 
// that only one session is open for an agent.

public class AgentSession {
	/**
	 * Sessions for all agents, guarded by the class lock that the static synchronized open and
	 * close methods hold.
	 */
	private static Vector _sessions = new Vector();
	private String _agent = null;
	private int _port = 161;
	private String _readComm = null;
	private String _writeComm = null;
	/**
	 * Timeout in seconds; _open converts it to milliseconds.
	 */
	private double _timeout;
	private int _retries;
	
	private SnmpSession _snmpSession = null;
	private int _sessMode;
	private int _pollInterval = 30; // seconds.
	private String _groupControlString;
	private boolean _showTimeoutError = true;
	private boolean _showSetTimeoutError = true;
	private boolean _showSNMPError = true;
	/**
	 * Number of openAgentSession callers that share this session; _open sets it to 1.
	 */
	private int _usageCount = 0;

	private CabinetManager _cm = null;
	private Timer _timer = null;
	private TimerTask _task = null;

	private LinkedList _pollListenerList = new LinkedList();
	private SuppressableMessageDialog _timeoutErrorDlg = null;
	private SuppressableMessageDialog _setTimeoutErrorDlg = null;
	private SuppressableMessageDialog _snmpErrorDlg = null;

	private AgentSession() {
	}
	
	public static synchronized AgentSession openAgentSession(String agent,
			int port, String readComm, String writeComm, double timeout, int retries)
			throws UnknownHostException, SocketException {
		AgentSession s = null;
		InetAddress agentIP = InetAddress.getByName(agent);
		
		for (int i = 0; i < _sessions.size(); i++) {
			s = (AgentSession) _sessions.get(i);
			// Matching is by resolved address, so two host names for the same IP share one
			// session. The port, communities, timeout and retries of the later call are then
			// ignored.
			if (agentIP.getHostAddress().equals(s.getAgentAddress())) {
				s._usageCount++;
				return s;
			}
		}
		s = new AgentSession(agent, port, readComm, writeComm, timeout, retries);
		// The session is opened before it is registered, so if _open throws, nothing is added to
		// the registry.
		s._open();
		_sessions.add(s);
		return s;
	}
	
	public static synchronized void closeAgentSession(AgentSession session) {
		// Each openAgentSession call should be paired with one close. Teardown happens only when
		// the count falls to zero or below.
		session._usageCount--;
		if (Debug.isEnabled(10)) {
			Debug.debugMessage("AgentSession usage count for " + session.getAgentName() + " : "
					+ session._usageCount);
		}
		if (session._usageCount > 0) {
			return;
		}
		if (Debug.isEnabled(10)) {
			Debug.debugMessage("Closing AgentSession for "
					+ session.getAgentName());
		}
		session._close();
		_sessions.remove(session);
	}

	private AgentSession(String agent, int port, String readComm,
			String writeComm, double timeout, int retries) {
		_agent = agent;
		_port = port;
		_readComm = readComm;
		_writeComm = writeComm;
		_timeout = timeout;
		_retries = retries; 
		_sessMode = AppGlobals.getDefaultAppMode();
	}

	// Open the SNMP session to the agent and start polling.
	private void _open() throws UnknownHostException, SocketException {
		SnmpPeer peer;
		InetAddress remote = null;
		remote = InetAddress.getByName(_agent);
		peer =  new SnmpPeer(remote);
		SnmpParameters parm = peer.getParameters();
		parm.setVersion(0); // SNMPv1
		parm.setReadCommunity(_readComm);
		parm.setWriteCommunity(_writeComm);
		// For example, a timeout of 1.5 s becomes 1500 ms; any fraction of a millisecond is
		// dropped.
		peer.setTimeout((int)(_timeout * 1000));
		peer.setRetries(_retries);
		_snmpSession = new SnmpSession(peer);
		_usageCount = 1;
		// The first tick comes one full poll interval later, by which time the CabinetManager
		// below exists.
		_startPollGenerator();
		_cm = new CabinetManager(this);
	}

	// Close SNMP session and free all the resources associated with it.
	private void _close() {
		// The CabinetManager is disposed and polling stopped before the SNMP session closes.
		// Listeners still registered are only logged, not removed.
		_cm.dispose();
		_stopPollGenerator();
		if (_pollListenerList.size() != 0) {
			if (Debug.isEnabled(10)) {
				Debug.debugMessage("Closing connection to " + _agent + ". But " 
						+ _pollListenerList.size()
						+ " MibData objects still registered");
				for (int i = 0; i < _pollListenerList.size(); i++) {
					Object l = _pollListenerList.get(i);
					if (((MibData)l)._user != null) {
						Debug.debugMessage("Orphaned MibData " + ((MibData)l)._user.getClass().getName());
					}
				}
			}
		}
		_snmpSession.close();
	}

	public CabinetManager getCabinetManager() {
		return _cm;
	}
	
	public SnmpSession getSnmpSession() {
		return _snmpSession;
	}
	
	public String getAgentName() {
		return _agent;
	}

	public String getAgentAddress() {
		// This reads from the open SNMP session; openAgentSession uses it to match agents.
		return _snmpSession.getPeer().getPeer().getHostAddress();
	}
	
	// Mode 1 is read-only, mode 2 is read-write; anything else falls back to read-only.
	public void setSessionMode(int mode) {
		if (mode == AppGlobals.READ_ONLY_MODE ||
			mode == AppGlobals.READ_WRITE_MODE) {
			_sessMode = mode;
		} else {
			_sessMode = AppGlobals.READ_ONLY_MODE;
		}
	}

	public boolean isReadOnlyMode() {
		return (_sessMode == AppGlobals.READ_ONLY_MODE ? true : false);
	}
	
	public boolean isReadWriteMode() {
		return (_sessMode == AppGlobals.READ_WRITE_MODE ? true : false);
	}

	public void setPollInterval(int pollInterval) {
		// Values of zero or less, or equal to the current interval, are ignored. If polling is
		// running, the timer is restarted, so the next event comes one full new interval from now.
		if (pollInterval > 0 && _pollInterval != pollInterval) {
			_pollInterval = pollInterval;
			// Do the following only if running.
			if (_timer != null) {
				_stopPollGenerator();
				_startPollGenerator();
			}
		}
	}
	
	public int getPollInterval() {
		return _pollInterval;
	}
	
	public void registerPollEventListener(PollEventListener l) {
		synchronized (_pollListenerList) {
			// A listener that is already registered is not added twice.
			if (!_pollListenerList.contains(l)) {
				if (Debug.isEnabled(30)) {
					if (((MibData)l)._user != null) {
						Debug.debugMessage("Registered PE listener " + ((MibData)l)._user.getClass().getName());
					} else {
						Debug.debugMessage("Registered PE listener");
					}
				}
				_pollListenerList.add(l);
			}
		}
	}
	
	public void unregisterPollEventListener(PollEventListener l) {
		synchronized (_pollListenerList) {
			if (Debug.isEnabled(30)) {
				if (((MibData)l)._user != null) {
					Debug.debugMessage("Unregistered PE listener " + ((MibData)l)._user.getClass().getName());
				} else {
					Debug.debugMessage("Unregistered PE listener");
				}
			}
			_pollListenerList.remove(l);
		}
	}
	
	public String getGroupControlString() {
		return _groupControlString;
	}
	
	public void setGroupControlString(String grpCtrlString) {
		_groupControlString = grpCtrlString;
	}
	
	/**
	 * On the first call the dialog is built with this message, and later calls reshow that same
	 * dialog, so a different message is not shown. If the user suppressed it, this kind of error
	 * is switched off for the life of the session.
	 */
	public void showSNMPTimeoutError(String mesg) {
		if (_showTimeoutError == false) {
			return;
		}
		if (_timeoutErrorDlg == null) {
			_timeoutErrorDlg = 
				new SuppressableMessageDialog(Utils.getResourceString("GUI_SNMP_TIMEOUT_DLG_TITLE"), mesg);
		} else {
			if (_timeoutErrorDlg.isSuppressed()) {
				_showTimeoutError = false;
				_timeoutErrorDlg = null;
				return;
			}
		}
		_timeoutErrorDlg.setSuppressed(false);
		_timeoutErrorDlg.setVisible(true);
	}

	/**
	 * Follows the same suppress-once pattern as showSNMPTimeoutError, but for timeouts on SNMP set
	 * requests.
	 */
	public void showSNMPSetTimeoutError(String mesg) {
		if (_showSetTimeoutError == false) {
			return;
		}
		if (_setTimeoutErrorDlg == null) {
			_setTimeoutErrorDlg = 
				new SuppressableMessageDialog(Utils.getResourceString("GUI_SNMP_SET_TIMEOUT_DLG_TITLE"), mesg);
		} else {
			if (_setTimeoutErrorDlg.isSuppressed()) {
				_showSetTimeoutError = false;
				_setTimeoutErrorDlg = null;
				return;
			}
		}
		_setTimeoutErrorDlg.setSuppressed(false);
		_setTimeoutErrorDlg.setVisible(true);
	}

	/**
	 * Follows the same suppress-once pattern for general SNMP errors.
	 */
	public void showSNMPError(String mesg) {
		if (_showSNMPError == false) {
			return;
		}
		if (_snmpErrorDlg == null) {
			_snmpErrorDlg = new SuppressableMessageDialog(Utils.getResourceString("GUI_SNMP_ERROR_DLG_TITLE"), mesg);
		} else {
			if (_snmpErrorDlg.isSuppressed()) {
				_showSNMPError = false;
				_snmpErrorDlg = null;
				return;
			}
		}
		_snmpErrorDlg.setSuppressed(false);
		_snmpErrorDlg.setVisible(true);
	}

	// Code for POLL Event generator.
	public void _startPollGenerator() {
		// A new Timer is made each time because a cancelled Timer cannot schedule again. With 30
		// s, both the first delay and the period are 30000 ms.
		_timer = new Timer();
		_task = new TimerTask() {
			public void run() {
				sendPollEvents();
			}
		};
		_timer.scheduleAtFixedRate(_task, _pollInterval*1000,
				_pollInterval*1000);
	}

	public void _stopPollGenerator() {
		if (_task != null) {
			_task.cancel();
			_task = null;
		}
		if (_timer != null) {
			_timer.cancel();
			_timer = null;
		}
	}

	private void sendPollEvents() {
		// The listener lock is held for the whole pass, so register and unregister wait until it
		// ends. A 50 ms pause follows each listener, so 20 listeners add at least 1 s per pass.
		synchronized (_pollListenerList) {
			if (Debug.isEnabled(35)) {
				Debug.debugMessage("Started poll notification");
			}
			for (int i = 0; i < _pollListenerList.size(); i++) {
				((PollEventListener)_pollListenerList.get(i)).receivedPollEvent();
				Utils.sleep(50);
			}
			if (Debug.isEnabled(35)) {
				Debug.debugMessage("Completed poll notification");
			}
		}
	}
}
