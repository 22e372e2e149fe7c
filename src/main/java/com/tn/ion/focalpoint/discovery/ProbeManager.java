package com.tn.ion.focalpoint.discovery;

import java.math.BigInteger;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Set;

import org.opennms.protocols.snmp.SnmpCounter32;
import org.opennms.protocols.snmp.SnmpCounter64;
import org.opennms.protocols.snmp.SnmpGauge32;
import org.opennms.protocols.snmp.SnmpHandler;
import org.opennms.protocols.snmp.SnmpIPAddress;
import org.opennms.protocols.snmp.SnmpInt32;
import org.opennms.protocols.snmp.SnmpObjectId;
import org.opennms.protocols.snmp.SnmpOctetString;
import org.opennms.protocols.snmp.SnmpParameters;
import org.opennms.protocols.snmp.SnmpPduPacket;
import org.opennms.protocols.snmp.SnmpPduRequest;
import org.opennms.protocols.snmp.SnmpPeer;
import org.opennms.protocols.snmp.SnmpSession;
import org.opennms.protocols.snmp.SnmpSyntax;
import org.opennms.protocols.snmp.SnmpTimeTicks;
import org.opennms.protocols.snmp.SnmpVarBind;

/**
 * Provides a class that will implement the SnmpHandler interface
 * and as such will send out SNMP requests to get the sysDescr and
 * sysObjectID from the devices that responded ok to the ping queries.
 * If the sysObjectID indicates that the device was an FPS, then that
 * device's address, community and port will be stored into the fps list.
 */
public class ProbeManager extends Thread implements SnmpHandler {

	// Define what the sysObjectID would be if the NMS queries
	// an FPS.
	public static String FPS_SYSOBJID = ".1.3.6.1.4.1.868.1.4.1.2.1";
	
	
	//////////////////////////// Constructors ////////////////////////////
	//////////////////////////// Constructors ////////////////////////////
	
	/**
	 * Constructor.
	 */
	public ProbeManager(LinkedList aliveList, LinkedList agentList, LinkedList fpList, int concLimit,DiscoveryNodeTableData tableData) {
		// The lists are shared with the caller; results are added to agentList and fpList as SNMP
		// replies arrive.
		_aliveList = aliveList;
		_agentList = agentList;
		_fpList = fpList;
		_concurrentProbeLimit = concLimit;
		_sessions = new HashMap();
		_tableData = tableData;
		_nodesList = new LinkedList();
		// The table is given an empty node list at once, so the dialog is cleared before any probe
		// answers.
		_tableData.setNodeList(_nodesList);
		_tableData.fireTableDataChanged();
	}
	
	
	////////////////////////// Override Thread Methods ///////////////////////////
	////////////////////////// Override Thread Methods ///////////////////////////
	
	@Override
	public void run() {
		
		int a_size;
		
		// _next doubles as a flag: 0 means no probe has been sent yet, and after the first pass it
		// equals the alive list size.
		_next = 0;
		running = 0;
		
		// Probe every alive host once, then check every so often
		// until all the probes have been answered.
		while (!_isInterrupted) {
			synchronized(_sessions) {
				a_size = _aliveList.size();
				if (_next == 0 && _done) {
					// Every alive host is probed in one pass, with no cap from
					// _concurrentProbeLimit, once setPingDone marks the alive list complete.
					for (_next=0;_next < a_size;_next++) {
						
						// Create a session for this given address and
						// have the host probed.
						_probeHost((String)_aliveList.get(_next));

						// running counts probes still waiting for an answer; each SNMP callback
						// decrements it once, and the thread stops when it drops below 1.
						running++;
						
					}
				}
				// An empty alive list leaves _next at 0, so the loop keeps polling every 100 ms
				// until it is interrupted.
				if ((_next > 0) && (running < 1)) {
					// Nothing more to do
					break;
				}
			} // end synchronized
			
			try {
				sleep(100);
			} catch (InterruptedException ie) {
				break;
			}
			
		}
		
	}
	
	
	/**
	 * Call this method to mark the ping operation as done.
	 */
	public void setPingDone() {
		_done = true;
	}
	
	
	/**
	 * Interrupt
	 */
	@Override
	public void interrupt() {
		_isInterrupted = true;
		super.interrupt();

		// Close the sessions that are still open.
		synchronized(_sessions) {
			// The session map is keyed by session, so this walks the sessions and closes those
			// with no answer yet.
			Set set = _sessions.keySet();
			
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				try {
					SnmpSession session = (SnmpSession)iterator.next();
					synchronized(session) {
						session.close();
						// Removal goes through the iterator so the map can be changed while it is
						// being walked.
						iterator.remove();
					}
				} catch (NoSuchElementException nse) {
				}
			}
		}

	}
	

	////////////////////////// Instance Methods ///////////////////////////////
	////////////////////////// Instance Methods ///////////////////////////////
	
	/**
	 * Probe the given host for its sysDescr and sysObjectID via snmp get.
	 * Each host probe runs in its own session, and this method
	 * will create a session and send it.
	 * For timeouts, they will be handled by snmpTimeoutError() in
	 * here.
	 */
	private void _probeHost(String host) {

		double _timeout = 2.0;

		try {
			InetAddress remote = null;
			remote = InetAddress.getByName(host);
			SnmpPeer peer = new SnmpPeer(remote);
			SnmpParameters parm = peer.getParameters();
			parm.setVersion(0); // SNMPv1
			parm.setReadCommunity("public");
			// The timeout is given in milliseconds, 2.0 s becomes 2000; with one retry a silent
			// host is given up after about two tries.
			peer.setTimeout( (int)(_timeout*1000) );
			peer.setRetries(1);

			SnmpSession session = new SnmpSession(peer);
			synchronized(_sessions) {
				// The session is registered before send() so that a callback arriving quickly can
				// still find the host address.
				_sessions.put(session,host);
			}

			SnmpVarBind vb[] = new SnmpVarBind[2];
			// These are the standard MIB-2 sysDescr.0 and sysObjectID.0 instances, read in this
			// order; the reply handler depends on index 0 and 1.
			vb[0] = new SnmpVarBind(".1.3.6.1.2.1.1.1.0");
			vb[1] = new SnmpVarBind(".1.3.6.1.2.1.1.2.0");
			
			// 160 is the GET request command
			SnmpPduRequest pdu = new SnmpPduRequest(160, vb);
			pdu.setRequestId(SnmpPduPacket.nextSequence());
			session.send(pdu, this);
		} catch (Exception e) {
			// No callback will come for a host that fails here, so its count in running is taken
			// back here.
			running--;
			System.out.println("ProbeManager: Error creating SnmpSession for "+host);
			System.out.println("ProbeManager: "+e.getMessage());
		}
	}
	
	
	////////////////////////// SnmpHandler Implementation //////////////////////////////
	////////////////////////// SnmpHandler Implementation //////////////////////////////

	/**
	 * Method invoked when an SNMP internal error occurs on an asynchronous
	 * operation.
	 */
	public void snmpInternalError(SnmpSession snmpSession, int param, SnmpSyntax snmpSyntax) {
		// Every callback removes the session, closes it and decrements running exactly once.
		synchronized(_sessions) {
			System.out.println("ProbeManager: Internal error probing "+_sessions.get(snmpSession));
			_sessions.remove(snmpSession);
			snmpSession.close();
			running--;
		}
	}


	/**
	 * Method invoked when an SNMP response PDU arrives.
	 */
	public void snmpReceivedPdu(SnmpSession snmpSession, int param, SnmpPduPacket pdu) {
		SnmpPduRequest req = null;
		synchronized(_sessions) {
		
		if (pdu instanceof SnmpPduRequest) {
			
			// 162 is the RESPONSE command
			if (pdu.getCommand() == SnmpPduPacket.RESPONSE) {
				
				req = (SnmpPduRequest)pdu;
				int err = req.getErrorStatus();
				// A non-zero error status ends the probe for this host, and it is not added to the
				// agent list.
				if (err != 0) {
					System.out.println("ProbeManager: SNMP error from "+_sessions.get(snmpSession));
					System.out.println("ProbeManager: SNMP Error code - "+req.getErrorStatus());
					_sessions.remove(snmpSession);
					snmpSession.close();
					running--;
					return;
				}
				
				SnmpVarBind vb;
				vb = pdu.getVarBindAt(0);
				String sysDescr = _getStringValue(vb.getValue());
				vb = pdu.getVarBindAt(1);
				String sysObjID = _getStringValue(vb.getValue());

				synchronized(_agentList) {
					String[] hl = new String[3];
					hl[0] = (String)_sessions.get(snmpSession);
					hl[1] = sysDescr;
					hl[2] = sysObjID;
					// Every responding agent is recorded as {address, sysDescr, sysObjectID},
					// whether or not it is an FPS.
					_agentList.add(hl);
				}

				// If the sysObjID returns a sysObjectID that indicates
				// if it's an FPS, then store this host and other
				// information into the final FPS list: the host
				// address, community, and port.
				if (sysObjID.equals(FPS_SYSOBJID)) {
					synchronized(_fpList) {
						String[] hd = new String[3];
						hd[0] = (String)_sessions.get(snmpSession);
						hd[1] = snmpSession.getPeer().getParameters().getReadCommunity();
						hd[2] = String.valueOf(snmpSession.getPeer().getPort());
						_fpList.add(hd);

						// Get the host name from the ip address and from
						// that construct a discovery node value object
						// to be added to the table data.  Then update
						// the table data.
						String name = "no name";
						try {
							InetAddress agentIP = InetAddress.getByName(hd[0]);
							name = agentIP.getHostName();
						} catch (Exception e) {
						}
						// If the lookup returned a real name and not the address itself, only the
						// first label is kept, so "host.example.com" becomes "host".
						if (!name.equals(hd[0])) {
							int index = name.indexOf('.');
							if (index >= 0) {
								name = name.substring(0,index);
							}
						}
						DiscoveryNode dn = new DiscoveryNode(name,hd[0],sysDescr);
						_nodesList.add(dn);
						_tableData.setNodeList(_nodesList);
						_tableData.fireTableDataChanged();
					}
				}

				_sessions.remove(snmpSession);
				snmpSession.close();
				running--;
				return;
				
			}
		}
		System.out.println("ProbeManager: Bad probe response from "+_sessions.get(snmpSession));
		_sessions.remove(snmpSession);
		snmpSession.close();
		running--;
		}

	}


	/**
	 * Method that is called asynchronously when an SNMP request has timed out.
	 */
	public void snmpTimeoutError(SnmpSession snmpSession, SnmpSyntax snmpSyntax) {
		synchronized(_sessions) {
			_sessions.remove(snmpSession);
			snmpSession.close();
			running--;
		}
	}


	/**
	 * Get a String representation of the SnmpValue object.
	 */
	private String _getStringValue(SnmpSyntax valobj) {
		// The cases are SNMP ASN.1 type tags: 2 INTEGER, 4 OCTET STRING, 6 OBJECT IDENTIFIER, 64
		// IpAddress, 65 Counter32, 66 Gauge32, 67 TimeTicks, 70 Counter64.
		switch (valobj.typeId()) {
			case 65 :	
				long value = ((SnmpCounter32)valobj).getValue();
				return String.valueOf(value);

			case 2 :	
				int value2 = ((SnmpInt32)valobj).getValue();
				return String.valueOf(value2);

			case 6 :
				return ((SnmpObjectId)valobj).toString();

			case 64 :
				return ((SnmpIPAddress)valobj).toString();

			case 70 :
				BigInteger bvalue = ((SnmpCounter64)valobj).getValue();
				return bvalue.toString();

			case 66 :
				long gvalue = ((SnmpGauge32)valobj).getValue();
				return String.valueOf(gvalue);

			case 67 :
				long ttvalue = ((SnmpTimeTicks)valobj).getValue();
				return String.valueOf(ttvalue);

			case 4 :
				byte[] bval = ((SnmpOctetString)valobj).getString();
				// The octet string is decoded with the platform default charset.
				return new String(bval);

			default :
				return valobj.toString();
		}
	}
	
	
	///////////////////////////// Instance Data /////////////////////////////
	///////////////////////////// Instance Data /////////////////////////////

	private volatile boolean _done = false;
	private LinkedList _aliveList;
	private LinkedList _agentList;
	private int _concurrentProbeLimit;
	private int _next;  // The next index in the alive list to create and probe.
	private int running;
	private LinkedList _fpList; // The final FPS list that will result
								// from this probe action.
	private HashMap _sessions;
	private boolean _isInterrupted = false;
	private DiscoveryNodeTableData _tableData;  // The table data to be used
												// in the discovery dialog.
	private LinkedList _nodesList;  // The list of individual table data value objects.
	
	
}
