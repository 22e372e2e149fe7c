/*
 * Turns each raw SNMP trap event from one source into a PrimitiveTrap, has a TrapHandler convert
 * it to a UniversalTrap, appends one row for it to the trap log file and hands it to
 * NotifyTrapService. processTrap only queues a ParseTrapUnitTask on this instance's single worker
 * thread, so the traps given to one instance are processed one at a time in submission order. The
 * handler is created on first use and shared by every task of the instance. After shutdown no new
 * tasks are accepted, but queued ones still run.
 */
package com.tn.trapmanager.server.service;

import com.tn.refactoring.enums.snmp.SecurityLevelEnum;
import com.tn.refactoring.enums.snmp.SnmpVersionEnum;
import com.tn.trapmanager.common.datastruct.PrimitiveTrap;
import com.tn.trapmanager.common.datastruct.PrimitiveTrapV1;
import com.tn.trapmanager.common.datastruct.PrimitiveTrapV3;
import com.tn.trapmanager.common.datastruct.TrapEnterprise;
import com.tn.trapmanager.common.datastruct.TrapItem;
import com.tn.trapmanager.common.datastruct.TrapVB;
import com.tn.trapmanager.common.datastruct.UniversalTrap;
import com.tn.trapmanager.common.utils.DateTimeUtil;
import com.tn.trapmanager.common.utils.TrapLogUtil;
import com.tn.trapmanager.server.datastruct.ServerAdminInfo;
import com.tn.trapmanager.server.handler.DefaultTrapHandler;
import com.tn.trapmanager.server.handler.TrapHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;

public class ParseTrapService {
	private final String VB_SEPARATOR=" | ";
	
	private String neIP;
	private TrapHandler trapHandler;
	private ExecutorService processTrapService;
	
	protected ParseTrapService(String neIP){
		this.neIP=neIP;
		// One core thread, at most one thread, and an unbounded queue keep tasks strictly ordered.
		// allowCoreThreadTimeOut lets the thread end after 60 seconds idle, and a later submit
		// starts a new one.
		ThreadPoolExecutor executor=new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
		executor.allowCoreThreadTimeOut(true);
		this.processTrapService=executor;
	}
	
	protected void processTrap(long timestamp,CommandResponderEvent event){
		// The first call installs a DefaultTrapHandler, and every later task reuses it.
		if(trapHandler==null){
			trapHandler=new DefaultTrapHandler();
		}
		ParseTrapUnitTask task=new ParseTrapUnitTask(neIP, timestamp, event, trapHandler);
		processTrapService.submit(task);
	}
	
	/**
	 * shutdown the trap processing service
	 */
	protected void shutdown(){
		if(processTrapService!=null){
			processTrapService.shutdown();
		}
	}
	
	private class ParseTrapUnitTask implements Runnable{
		private String neIP;
		private TrapHandler trapHandler;
		private CommandResponderEvent event;
		private long timestamp;
		
		private ParseTrapUnitTask(String neIP,long timestamp,CommandResponderEvent event,TrapHandler trapHandler){
			this.neIP=neIP;
			this.timestamp=timestamp;
			this.event=event;
			this.trapHandler=trapHandler;
		}
		
		@Override
		public void run() {
			// The order is fixed: parse the event, transform it, log the result, then notify. The
			// log row and the notification both come from the same transformed trap.
			PrimitiveTrap primTrap=trapEventToTrapUnit(event);
			UniversalTrap universalTrap=trapHandler.transformTrap(primTrap);
			writeTrapLog(universalTrap);
			NotifyTrapService.getInstance().processNotification(universalTrap);
		}
		
		/**
		 * Builds a single row map keyed TS, IP, GT, ST, E, Ebig, Vars, com and VB-Count and
		 * exports it to the configured log file as a one-element list. A null trap writes nothing.
		 */
		private void writeTrapLog(UniversalTrap universalTrap){
			if(universalTrap==null){return;}
			File logFile=new File(ServerAdminInfo.getInstance().getLogFilePath());
			Date datetime=universalTrap.getTimestamp();
			String timeStr=datetime==null?
					"":DateTimeUtil.getDateTimeStringWithoutMillisecond(datetime.getTime());
			List<TrapVB> tvbList=universalTrap.getTrapVBs();
			StringBuffer sb=new StringBuffer();
			// Each binding is prefixed with the separator and the leading one is then stripped.
			// For bindings "a" and "b", " | a | b" becomes "a | b". An empty list leaves "".
			for(TrapVB eachTVB:tvbList){
				sb.append(VB_SEPARATOR).append(eachTVB.toString());
			}
			String vbDisplay=sb.toString();
			if(vbDisplay.startsWith(VB_SEPARATOR)){
				vbDisplay=vbDisplay.substring(VB_SEPARATOR.length());
			}
			List<Map<String,String>> dataList=new ArrayList<Map<String, String>>();
			Map<String,String> rowmap=new HashMap<String, String>();
			
			TrapItem trapOID=universalTrap.getSnmpTrapOID();
			TrapEnterprise trapEnterprise=universalTrap.getTrapEnterprise();
			rowmap.put("TS", timeStr);
			rowmap.put("IP", universalTrap.getNEIP());
			// For a generic trap OID, GT holds the OID text and ST is empty. Otherwise GT is the
			// literal "Enterprise Specific" and ST holds the OID text. With no trap OID, neither
			// key is put.
			if(trapOID!=null){
				if(trapOID.isGeneric()){
					rowmap.put("GT", trapOID.toString());
					rowmap.put("ST", "");
				}
				else{
					rowmap.put("GT", "Enterprise Specific");
					rowmap.put("ST", trapOID.toString());
				}
			}
			if(trapEnterprise!=null){
				rowmap.put("E", trapEnterprise.getSimpleDisplay());
				rowmap.put("Ebig", trapEnterprise.getFullDisplay());
			}
			else{
				rowmap.put("E", "");
				rowmap.put("Ebig", "");
			}
			rowmap.put("Vars", vbDisplay);
			rowmap.put("com", universalTrap.getSecurityName());
			rowmap.put("VB-Count", String.valueOf(tvbList.size()));
			dataList.add(rowmap);
			TrapLogUtil.exportToLogFile(logFile, dataList, true);
		}
		
		/**
		 * Picks the trap class from the PDU type: V1TRAP gives V1, INFORM gives V3, and TRAP goes
		 * by the event's security model (V1, V2_C to the base class, or V3). Any other PDU type or
		 * security model returns null.
		 */
		private PrimitiveTrap trapEventToTrapUnit(CommandResponderEvent event){
			SnmpVersionEnum securityModel=SnmpVersionEnum.getByValue(event.getSecurityModel());
			SecurityLevelEnum securityLevel=SecurityLevelEnum.getByValue(event.getSecurityLevel());
			String securityName=new String(event.getSecurityName());
			String peerAddr=event.getPeerAddress().toString();
			int symbolIndex=peerAddr.indexOf("/");
			int nePort=Integer.parseInt(peerAddr.substring(symbolIndex+1));
			
			PDU pdu=event.getPDU();
			PrimitiveTrap unit=null;
			switch(pdu.getType()){
				case PDU.V1TRAP: unit=new PrimitiveTrapV1(neIP,new Date(timestamp));break;
				case PDU.INFORM: unit=new PrimitiveTrapV3(neIP,new Date(timestamp));break;				
				case PDU.TRAP: {
					switch(securityModel){
						case V1: unit=new PrimitiveTrapV1(neIP,new Date(timestamp));break;
						case V2_C: unit=new PrimitiveTrap(neIP,new Date(timestamp));break;
						case V3: unit=new PrimitiveTrapV3(neIP,new Date(timestamp));break;
						default: {
							return null;
						}
					};break;	
				}
				default:{
					return null;
				}
			}
			// Only the v1 form carries generic trap, specific trap and enterprise, so these are
			// copied from the PDU cast to PDUv1.
			if(unit instanceof PrimitiveTrapV1){
				PDUv1 pduv1=(PDUv1)pdu;
				PrimitiveTrapV1 unitv1=(PrimitiveTrapV1)unit;
				unitv1.setGenericTrap(pduv1.getGenericTrap());
				unitv1.setSpecifiedTrap(pduv1.getSpecificTrap());
				unitv1.setEnterprise(pduv1.getEnterprise());
			}
			else if(!(unit instanceof PrimitiveTrapV3)){}
			else if(unit instanceof PrimitiveTrapV3){
				PrimitiveTrapV3 unitv3=(PrimitiveTrapV3)unit;
				// The inform flag is true only when the PDU type is INFORM, including inform PDUs
				// that arrive over a v2c session.
				unitv3.setInform(pdu.getType()==PDU.INFORM);
				unitv3.setSecurityName(securityName);
				unitv3.setSecurityLevel(securityLevel);
			}
			// Every class produced gets the security name, source port and all variable bindings
			// of the PDU.
			unit.setSecurityName(securityName);
			unit.setNePort(nePort);
			unit.addVariableBindings(pdu.getVariableBindings());
			return unit;
		}	
	}
}
