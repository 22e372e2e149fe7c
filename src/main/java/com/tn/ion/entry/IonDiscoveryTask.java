/*
 * Runs a blocking equipment discovery for one IP address and reports the outcome through a status
 * field. startDiscover asks the topology manager to discover the equipment, then checks every two
 * seconds whether an MO stack exists for that IP, giving up after about twenty seconds. The status
 * and IP stay set after the call, for later reads through getStatus and getIP.
 */
package com.tn.ion.entry;

import com.tn.refactoring.plugin.nemanagement.DiscoveryTaskInf;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpConnParam;
import com.tn.refactoring.topology.TopologyManager;

public class IonDiscoveryTask implements DiscoveryTaskInf {
	private int status = STATUS_READY;//the status of the current discovery task. "-1" failure, "0" success, "1" is discovering.
	private String IP;

	protected IonDiscoveryTask() {}
	
	@Override
	public boolean startDiscover(SnmpConnParam snmpConnParam) {
		status = STATUS_BUSY;
		
		IP = snmpConnParam.getIP();
		
		long startTime = System.currentTimeMillis();
		long timeout = 20*1000;//time out is 20s
		long currentTime = startTime;
	    try {
			// Only the IP is taken from the argument; the connection parameters actually used are
			// looked up again by IP from SnmpClientService.
			SnmpConnParam connParam = SnmpClientService.getInstance().getConnectionParameter(IP);
			TopologyManager.getInstance().discoveryEquipment(connParam,true);
			while(true){
				currentTime = System.currentTimeMillis();
				// The elapsed time is checked before the two-second sleep, so a check that starts
				// just under 20 s sleeps past the limit. The call can therefore block about 22 s,
				// and a stack found after 20 s still counts as success.
				if(currentTime - startTime < timeout){
					Thread.sleep(2*1000);
					if(TopologyManager.getInstance().getMOStack(IP)!=null){
						status = STATUS_READY;
						return true;
					}
				} else {
					status = STATUS_ERROR;
					System.err.println("Timeout to discovery the equipment for IP \""+IP+"\".");
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = STATUS_ERROR;
			return false;
		}
	}

	@Override
	public void updateSnmpConnParam(SnmpConnParam snmpConnParam) {
		try {
			TopologyManager.getInstance().updateSnmpConnParam(snmpConnParam);
		} catch(Exception ex){
			ex.printStackTrace();
		}
		
	}

	@Override
	public int getStatus() {
		return this.status;
	}
	
	@Override
	public String getIP(){
		return this.IP;
	}
}
