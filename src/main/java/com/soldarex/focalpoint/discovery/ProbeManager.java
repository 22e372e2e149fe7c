/*
 * Sends one SNMPv1 GET for sysDescr and sysObjectID to every address in the alive list once
 * setPingDone has been called, and gathers the replies. Each probe gets its own session, kept in
 * the sessions map with its host; the reply, timeout and internal-error callbacks all end the
 * probe through _endProbe, which closes the session and lowers running. Each good reply adds
 * {host, sysDescr, sysObjectID} to the agent list, and a reply whose sysObjectID equals
 * FPS_SYSOBJID also adds {host, community, port} to the fp list and a DiscoveryNode to the table.
 * run() polls every 100 ms until all probes have ended or the thread is interrupted.
 */
package com.soldarex.focalpoint.discovery;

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

public class ProbeManager extends Thread implements SnmpHandler {

  /**
   * The sysObjectID value that puts an agent in the fp list and the node table.
   */
  public static String FPS_SYSOBJID          = ".1.3.6.1.4.1.868.1.4.1.2.1";

  private LinkedList    _aliveList;
  private LinkedList    _agentList;
  private LinkedList    _fpList;
  private int           _concurrentProbeLimit;
  /**
   * Set from another thread by setPingDone, so it is volatile and each loop pass sees the change.
   */
  private volatile boolean _done = false;
  private int           _next;
  /**
   * Counts probes that have been sent and not yet ended; it is only changed while the sessions
   * lock is held.
   */
  private int           running;
  /**
   * Maps each open SnmpSession to its host string; it is also the lock that guards running and
   * _next.
   */
  private HashMap       _sessions;
  private DiscoveryNodeTableData _tableData;
  private LinkedList    _nodesList;
  private boolean       _isInterrupted = false;
  
  public ProbeManager(LinkedList aliveList,
                      LinkedList agentList, LinkedList fpList, int concLimit, 
                      DiscoveryNodeTableData tableData) {
    this._aliveList = aliveList;
    this._agentList = agentList;
    this._fpList = fpList;
    this._concurrentProbeLimit = concLimit;
    this._sessions = new HashMap();
    this._tableData = tableData;
    this._nodesList = new LinkedList();
    this._tableData.setNodeList(_nodesList);
    this._tableData.fireTableDataChanged();
  }

  public void run() {

    _next = 0;
    int    size;
    running = 0;

    // With an empty alive list _next stays 0 after the send pass, so the loop keeps polling until
    // it is interrupted.
    while (!_isInterrupted) {
      synchronized (_sessions) {
        size = _sessions.size();
        int aliveSize = _aliveList.size();
  
        // On the first pass after setPingDone, send a probe to every host in the alive list.
        if (_next == 0 && _done) {
          // The sessions lock is held for the whole pass, so a callback's _endProbe cannot lower
          // running before this loop has raised it. If _probeHost fails, its own decrement and the
          // following increment cancel out.
          for (_next = 0; _next < aliveSize; _next++) {
            _probeHost((String) _aliveList.get(_next));
            running++;
          }
        }
        // Stop once every outstanding probe has completed.
  
        if (_next > 0) {
          if (running < 1) break;
        }
      } // of synchronized

      try { sleep (100);} catch (InterruptedException ie) {break;}

    }
  }

  public void setPingDone() {
    _done = true;
  }

  // closes all open SNMP sessions
  public void interrupt () {
    // Sets the flag and then closes and removes every open session. A probe closed this way gets
    // no further callback, so running is not lowered for it.
    this._isInterrupted = true;
    super.interrupt();
    synchronized (_sessions) {
      Set set = _sessions.keySet();
        Iterator iterator = set.iterator();
        while(iterator.hasNext()) {
          try {
            SnmpSession session = (SnmpSession)iterator.next();
            synchronized (session) {
              session.close();
              iterator.remove();
            }
          }
          catch(NoSuchElementException e) {
        }
      }
    }
  }


  private void _probeHost(String host) {

    // The 2.0 second timeout becomes 2000 ms, with one retry.
    double _timeout = 2.0;

    try {
      InetAddress remote = null;
      remote = InetAddress.getByName(host);
      SnmpPeer peer = new SnmpPeer(remote);
      SnmpParameters parm = peer.getParameters();
      // Version 0 is SNMPv1 in the protocol's numbering.
      parm.setVersion(0);
      parm.setReadCommunity("public");
      peer.setTimeout((int)(_timeout * 1000.0));
      peer.setRetries(1);
      SnmpSession session = new SnmpSession(peer);
      synchronized (_sessions) {
        _sessions.put(session, host);
      }

      // These are sysDescr.0 and sysObjectID.0 from MIB-2; snmpReceivedPdu reads them back by
      // position as index 0 and index 1.
      SnmpVarBind[] vb = {new SnmpVarBind(".1.3.6.1.2.1.1.1.0"),
                          new SnmpVarBind(".1.3.6.1.2.1.1.2.0")};
      SnmpPduRequest pdu = new SnmpPduRequest(SnmpPduPacket.GET, vb);
      pdu.setRequestId(SnmpPduPacket.nextSequence());
      session.send(pdu, this);

    } catch (Exception e) {
      // No callback will come for a host that fails here, so its count in running is taken back.
      running--;
      System.out.println("ProbeManager: Error creating SnmpSession for " + host);
      System.out.println("ProbeManager: " + e.getMessage());
    }
  }
  
  public void snmpInternalError(SnmpSession snmpSession, int index, SnmpSyntax snmpSyntax) {
    System.out.println("ProbeManager: Internal error probing " + _sessions.get(snmpSession));
    _endProbe(snmpSession);
  }

  /**
   * Removes and closes the session of an ended probe and lowers running, under the sessions lock.
   */
  private void _endProbe(SnmpSession snmpSession) {
    synchronized (_sessions) {
      _sessions.remove(snmpSession);
      snmpSession.close();
      running--;
    }
  }

  public void snmpReceivedPdu(SnmpSession snmpSession, int index, SnmpPduPacket pdu) {
      SnmpPduRequest req = null;

      // Anything other than a RESPONSE request PDU ends the probe without adding the host to any
      // list.
      if (!(pdu instanceof SnmpPduRequest) || pdu.getCommand() != pdu.RESPONSE) {
        System.out.println("ProbeManager: Bad probe response from " + _sessions.get(snmpSession));
        _endProbe(snmpSession);
        return;
      }

      req = (SnmpPduRequest)pdu;

      if (req.getErrorStatus() != 0) {
        System.out.println("ProbeManager: SNMP error from " + _sessions.get(snmpSession));
        System.out.println("ProbeManager: SNMP Error code - " + req.getErrorStatus());
        _endProbe(snmpSession);
        return;
      }

      // Extract sysDescr and sysObjectID from the response.
      SnmpVarBind  vb = pdu.getVarBindAt(0);
      String sysDescr = _getStringValue(vb.getValue());
      vb = pdu.getVarBindAt(1);
      String sysObjID = _getStringValue(vb.getValue());

      synchronized(_agentList) {
        String[] hl = new String[3];
        hl[0] = (String) _sessions.get(snmpSession);
        hl[1] = sysDescr;
        hl[2] = sysObjID;
        _agentList.add(hl);
      }

      if (sysObjID.equals(FPS_SYSOBJID)) {
        synchronized(_fpList) {
          String[] hd = new String[3];
          hd[0] = (String) _sessions.get(snmpSession);
          hd[1] = snmpSession.getPeer().getParameters().getReadCommunity();
          hd[2] = String.valueOf(snmpSession.getPeer().getPort());
          _fpList.add(hd);

          String name = "no name";
          try {
            InetAddress agentIP = InetAddress.getByName(hd[0]);
            name = agentIP.getHostName();
          } catch (Exception e) {}
          if (!name.equals(hd[0])) {
            int dot = name.indexOf('.');
            if (dot >= 0)
              name = name.substring(0, dot);
          }
          DiscoveryNode dn = new DiscoveryNode(name, hd[0], sysDescr);
          _nodesList.add(dn);
          _tableData.setNodeList(_nodesList);
          _tableData.fireTableDataChanged();
        }
      }
      _endProbe(snmpSession);
  }

  public void snmpTimeoutError(SnmpSession snmpSession, SnmpSyntax snmpSyntax) {
    _endProbe(snmpSession);
  }

  /**
   * Routine to get String representation of an SNMP object.
   */
  private String _getStringValue(SnmpSyntax valobj) {
    // The type ids are the SNMP tags: 4 OCTET STRING, 2 INTEGER, 64 IpAddress, 67 TimeTicks, 65
    // Counter32, 66 Gauge32, 70 Counter64 and 6 OBJECT IDENTIFIER. Octet strings are decoded with
    // the platform default charset, and any other type falls through to toString().
    switch (valobj.typeId()) {
      case 4: {
        byte[] value = ((SnmpOctetString) valobj).getString();
        return new String(value);
      }
      case 2: {
        int value = ((SnmpInt32) valobj).getValue();
        return String.valueOf(value);
      }
      case 64: {
        return ((SnmpIPAddress)valobj).toString();
      }
      case 67: {
        long value = ((SnmpTimeTicks) valobj).getValue();
        return String.valueOf(value);
      }
      case 65: {
        long value = ((SnmpCounter32) valobj).getValue();
        return String.valueOf(value);
      }
      case 66: {
        long value = ((SnmpGauge32) valobj).getValue();
        return String.valueOf(value);
      }
      case 70: {
          BigInteger value = ((SnmpCounter64) valobj).getValue();
          return value.toString();
      }
      case 6: {
        return ((SnmpObjectId) valobj).toString();
      }
      default: {
      }
    }
    return ((Object) valobj).toString();
  }


}
