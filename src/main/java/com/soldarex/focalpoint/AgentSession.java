package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Debug;
import com.soldarex.focalpoint.utils.SuppressableMessageDialog;
import com.soldarex.focalpoint.utils.Utils;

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

/** 
 * Agent Session 
 *
 * Engine: AgentSession maintains a connection to a particular agent
 *
 */
public class AgentSession {

    /**
     * Registry of open sessions, one per resolved agent address; only touched inside the
     * synchronized static methods.
     */
    private static Vector _sessions = new Vector();

    private String  _agent              = null;
    private int     _port               = 161;
    private String  _readComm           = null;
    private String  _writeComm          = null;
    /**
     * Timeout in seconds; converted to milliseconds when the peer is built.
     */
    private double  _timeout;
    private int     _retries;
    private SnmpSession _snmpSession    = null;
    private int		_sessMode;
    private int     _pollInterval       = 30;
    private String  _groupControlString;
    private boolean _showTimeoutError       = true;
    private boolean _showSetTimeoutError    = true;
    private boolean _showSNMPError          = true;

    private int                     _usageCount = 0;
    private CabinetManager          _cm         = null;
    private Timer                   _timer      = null;
    private TimerTask               _task       = null;
    private LinkedList              _pollListenerList = new LinkedList();

    private SuppressableMessageDialog           _timeoutErrorDlg    = null;
    private SuppressableMessageDialog           _setTimeoutErrorDlg = null;
    private SuppressableMessageDialog           _snmpErrorDlg       = null;

    private AgentSession() {
    }

    /**
     * Return a new AgentSession object for the given agent/port 
     * Most users of this class should use this method to acquire an 
     * AgentSession object as there is only one AgentSession object for a given
     * agent.
     *
     * If an AgentSession object for the agent already exists then return that 
     * AgentSession object and increase a usage count.
     *
     * WARNING: Methods that use openAgentSession() should always call
     * closeAgentSession() in their final{} block
     *
     * @param agent IP address of the agent
     * @param port Port number
     * @param readComm SNMP read community string
     * @param writeComm SNMP write community string
     * @param timeout Timeout (in seconds)
     * @param retries # of retries
     * @throws UnknownHostException
     * @throws SocketException
     * @return AgentSession object for the agent (creates a newly if necessary and returns the same session for a agent for multiple calls)
     */
    public synchronized static AgentSession openAgentSession(String agent, int port, String readComm, String writeComm, double timeout, int retries)
        throws UnknownHostException, SocketException {

        AgentSession s = null;
        // Resolving the name first lets a hostname and its IP share one session; lookup failure
        // throws before any session is created.
        InetAddress agentIP = InetAddress.getByName(agent);

        for (int i = 0; i < _sessions.size(); i++) {
            s = (AgentSession) _sessions.get(i);
            // On a match the existing session is reused with its original port, communities and
            // timeout; the new arguments are ignored.
            if (agentIP.getHostAddress().equals(s.getAgentAddress())) {
                s._usageCount++;
                return s;
            }
        }

        // Agent session for agent doesn't exist...
        s = new AgentSession(agent, port, readComm, writeComm, timeout, retries);
        // Opened before it is added, so a failing open leaves nothing in the registry.
        s._open();
        _sessions.add(s);
        return s;
    }

    /**
     * Closes an AgentSession object. If no other objects are using this
     * AgentSession then close this AgentSession.
     *
     * This method should always be called under a final{} in a method that used
     * openAgentSession to release resources
     *
     * @param session AgentSession object
     */
    public synchronized static void closeAgentSession(AgentSession session) {
        // Every open must be paired with exactly one close; an extra close drives the count to
        // zero or below and shuts the session while others still use it.
        session._usageCount--;

        if (Debug.isEnabled(10))
            Debug.debugMessage("AgentSession usage count for " + session.getAgentName() + " : " + session._usageCount);

        if (session._usageCount > 0) return;

        if (Debug.isEnabled(10))
            Debug.debugMessage("Closing AgentSession for " + session.getAgentName());

        session._close();
        _sessions.remove(session);
    }

    /**
     * Create an AgentSession object for the agent
     *
     * @param agent IP address of the agent
     *
     * @param timeout Timeout (in seconds)
     * 
     * @param retries # of retries
     */
    private AgentSession(String agent, int port, String readComm, String writeComm, double timeout, int retries) {
        this._agent         = agent;
        this._port          = port;
        this._readComm      = readComm;
        this._writeComm     = writeComm;
        this._timeout		= timeout;
        this._retries		= retries;

        this._sessMode      = AppGlobals.getDefaultAppMode();
    }

    /** 
     * Open the connection to the agent.
     * @throws UnknownHostException
     * @throws SocketException
     */
    private void _open()
        throws UnknownHostException, SocketException {
        InetAddress remote = null;

        remote = InetAddress.getByName(_agent);
        SnmpPeer peer = new SnmpPeer(remote);
        SnmpParameters parm = peer.getParameters();
        parm.setVersion(0); // SNMPv1
        parm.setReadCommunity(_readComm);
        parm.setWriteCommunity(_writeComm);
        peer.setTimeout((int) (_timeout * 1000.0));
        peer.setRetries(_retries);
        _snmpSession = new SnmpSession(peer);
        // The creator counts as the first user.
        _usageCount = 1;

        // Start periodic poll notifications
        _startPollGenerator();

        _cm = new CabinetManager(this);
    }

    /** 
     * Close the agent session
     */
    private void _close() {
        // Cabinet manager is disposed and polling stopped before the SNMP session closes, so no
        // poll reaches a closed session.
        _cm.dispose(); // Clears up
        _stopPollGenerator();

        // Listeners still registered here are only reported, not removed.
        if ((_pollListenerList.size() != 0) && Debug.isEnabled(10)) {
            Debug.debugMessage("Closing connection to " + _agent + ". But " + _pollListenerList.size() + " MibData objects still registered");
            for (int i = 0; i < _pollListenerList.size(); i++) {
                Object l = _pollListenerList.get(i);
                // Assumes every listener is a MibData; any other PollEventListener causes
                // ClassCastException here and in register/unregister.
                if (((MibData) l)._user != null) Debug.debugMessage("Orphaned MibData " + ((MibData) l)._user.getClass().getName());
            }
        }

        _snmpSession.close();
    }

    /**
     * Get cabinet manager
     */
    public CabinetManager getCabinetManager() {
        return _cm;
    }

    /**
     * Get SnmpSession object
     */
    public SnmpSession getSnmpSession() {
        return _snmpSession;
    }

    /**
     * Get agent name
     */
    public String getAgentName() {
        return _agent;
    }

    /**
     * Get agent address as a string
     */
    public String getAgentAddress() {
        // Reads the address from the live SNMP peer, so it is only valid after _open() has run.
        return _snmpSession.getPeer().getPeer().getHostAddress();
    }

    /**
     * Set read-only (1) / read-write (2) mode; any other value selects read-only
     */
    public void setSessionMode(int mode) {
        if ((mode == AppGlobals.READ_ONLY_MODE) || 
                (mode == AppGlobals.READ_WRITE_MODE)) _sessMode = mode;
        else _sessMode = AppGlobals.READ_ONLY_MODE;
    }

    public boolean isReadOnlyMode() {
        return _sessMode == AppGlobals.READ_ONLY_MODE;
    }

    public boolean isReadWriteMode() {
        return _sessMode == AppGlobals.READ_WRITE_MODE;
    }

    /**
     * Set the poll interval
     * @param pollInterval Interval in seconds
     */
    public void setPollInterval(int pollInterval) {
        // Zero, negative or unchanged values are ignored; a running timer is restarted so the new
        // period takes effect at once.
        if ((pollInterval > 0) && (_pollInterval != pollInterval)) {
            _pollInterval = pollInterval;
            if (_timer != null) {
                _stopPollGenerator();
                _startPollGenerator();
            }
        }
    }

    /**
     * Get the poll interval
     */
    public int getPollInterval() {
        return _pollInterval;
    }

    /** 
     * Registers a poll event listener. If the listener is already registered,
     * does nothing.
     *
     * Registered listeners receive periodic notification according to the 
     * pollInterval for this object
     */
    public void registerPollEventListener(PollEventListener l) {
        // Locking the list keeps registration from interleaving with a poll run in sendPollEvents.
        synchronized (_pollListenerList) {
            if (!_pollListenerList.contains(l)) {
                if (Debug.isEnabled(30)) {
                    if (((MibData) l)._user != null) Debug.debugMessage("Registered PE listener " + ((MibData) l)._user.getClass().getName());
                    else Debug.debugMessage("Registered PE listener");
                }
                _pollListenerList.add(l);
            }
        }
    }

    /** 
     * Removes a poll event listener. 
     */
    public void unregisterPollEventListener(PollEventListener l) {
        synchronized (_pollListenerList) {
            if (Debug.isEnabled(30)) {
                if (((MibData) l)._user != null) Debug.debugMessage("Unregistered PE listener " + ((MibData) l)._user.getClass().getName());
                else Debug.debugMessage("Unregistered PE listener");
            }
            _pollListenerList.remove(l);
        }
    }

    /**
     * Get the group control string for this agent 
     */
    public String getGroupControlString() {
        return _groupControlString;
    }

    /**
     * Set the group control string for this agent
     */
    public void setGroupControlString(String grpCtrlString) {
        _groupControlString = grpCtrlString;
    }

    /** 
     * Shows a Snmp timeout error dialog if necessary
     */
    public void showSNMPTimeoutError(String mesg) {
        if (!_showTimeoutError) return;

        // A dialog is built on first use; the message text is fixed then and later messages do not
        // replace it.
        if (_timeoutErrorDlg == null) {
            _timeoutErrorDlg = new SuppressableMessageDialog(Utils.getResourceString("GUI_SNMP_TIMEOUT_DLG_TITLE"), mesg);
        } else if (_timeoutErrorDlg.isSuppressed()) {
            _showTimeoutError = false;
            _timeoutErrorDlg = null; // Dialog won't be used anymore
            return;
        }

        // Reset before showing so only a new suppression made in this showing ends the messages.
        _timeoutErrorDlg.setSuppressed(false);
        _timeoutErrorDlg.setVisible(true);
    }

    /** 
     * Shows a Snmp set timeout error dialog if necessary
     */
    public void showSNMPSetTimeoutError(String mesg) {
        if (!_showSetTimeoutError) return;

        if (_setTimeoutErrorDlg == null) {
            _setTimeoutErrorDlg = new SuppressableMessageDialog(Utils.getResourceString("GUI_SNMP_SET_TIMEOUT_DLG_TITLE"), mesg);
        } else if (_setTimeoutErrorDlg.isSuppressed()) {
            _showSetTimeoutError = false;
            _setTimeoutErrorDlg = null; // Dialog won't be used anymore
            return;
        }

        _setTimeoutErrorDlg.setSuppressed(false);
        _setTimeoutErrorDlg.setVisible(true);
    }

    /**
     * Shows a Snmp error dialog if necessary
     */
    public void showSNMPError(String mesg) {
        if (!_showSNMPError) return;

        if (_snmpErrorDlg == null) {
            _snmpErrorDlg = new SuppressableMessageDialog(Utils.getResourceString("GUI_SNMP_ERROR_DLG_TITLE"), mesg);
        } else if (_snmpErrorDlg.isSuppressed()) {
            _showSNMPError = false;
            _snmpErrorDlg = null; // Dialog won't be used anymore
            return;
        }

        _snmpErrorDlg.setSuppressed(false);
        _snmpErrorDlg.setVisible(true);
    }

    public void _startPollGenerator() {
        // Start poll notification timer
        _timer = new Timer();
        _task = new TimerTask() {
                public void run() {
                    sendPollEvents();
                }
            };
        // Interval is converted from seconds to milliseconds, e.g. 30 gives a first run after
        // 30000 ms, then every 30000 ms.
        _timer.scheduleAtFixedRate(_task, _pollInterval * 1000, _pollInterval * 1000);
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

    /**
     * Notifies every registered poll event listener, pausing briefly
     * between listeners.
     */
    private void sendPollEvents() {

        // The lock is held for the whole pass, so register and unregister block until every
        // listener is notified.
        synchronized (_pollListenerList) {

            if (Debug.isEnabled(35))
                Debug.debugMessage("Started poll notification");

            PollEventListener l;

            for (int i = 0; i < _pollListenerList.size(); i++) {
                l = (PollEventListener) _pollListenerList.get(i);
                l.receivedPollEvent();
                // The 50 ms gap between listeners means a pass over 20 listeners takes at least
                // one second, during which the lock stays held.
                Utils.sleep(50);
            }

            if (Debug.isEnabled(35))
                Debug.debugMessage("Completed poll notification");
        }
    }

}
