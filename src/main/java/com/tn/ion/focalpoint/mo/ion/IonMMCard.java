/*
 * Models a management card as a JPA entity that owns its device-service settings (IP, DNS, SNTP,
 * HTTPS, SSH, SNMP, syslog, TFTP, ACL, RADIUS, VLAN, bridge) and pushes edits to the device over
 * SNMP. Most edit methods check their argument, then write the chosen fields through the child
 * object's own send methods. For iptable rules and conditions the card also drives RowStatus
 * codes: createAndWait (5) to add, active (1) and notInService (2) to switch, and destroy (6) to
 * delete. Rules and conditions live in this card's collections under SNMP indices built from the
 * card's own index, and the status helpers reach the other kind through the object's parent card.
 * Starting discovery also schedules rule and condition discovery and requests server discovery for
 * the four server lists, while the upgrade helpers rewrite each target's module selection in turn.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.dot1dBridge.MDot1dBase;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysAcl;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysHttps;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysProvision;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysSnmpmgmt;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysSntp;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysSsh;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysTftp;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysipmgmt;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDnsServer;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIptableChains;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIptableConditions;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIptableRules;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MRadiusAuthServer;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MRadiusClientMgmt;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MSnmpTrapManager;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MSntpServer;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MSshUser;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MUpgradeFirmwareDB;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MUpgradeOp;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MUpgradeTarget;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MionSyslogMgmt;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MSysVlanMgmt;
import com.tn.ion.focalpoint.mo.util.MoUtility;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMMCard extends IonMCard {
	/**
	 * Used only by onStartDiscover, for a debug trace.
	 */
	private static final Log log = LogFactory.getLog(IonMMCard.class);
	/**
	 * Both constants are passed as the second argument to MoUtility.getNewSnmpIndexFromOld when a
	 * new rule or condition index is picked.
	 */
	private static final int IP_TABLE_RULE_INDEX = 255;
	private static final int IP_TABLE_COND_INDEX = 255;
	/**
	 * Each child relation below is mapped by the child's parent field, so the child side holds the
	 * join column, and CascadeType.ALL makes persisting or removing this card do the same to its
	 * children. The one-to-many collections load lazily and start as empty lists, so they are
	 * never null on a new card.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MDevSysipmgmt devSysipmgmt;
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MDnsServer> dnsServers = new ArrayList<MDnsServer>();
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MDevSysSntp devSysSntp;
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MSntpServer> sntpServers = new ArrayList<MSntpServer>();
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MDevSysHttps devSysHttps;
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MDevSysSsh devSysSsh;
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MSshUser sshUser;
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MDevSysSnmpmgmt devSysSnmpmgmt;

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MSnmpTrapManager> trapManagers = new ArrayList<MSnmpTrapManager>();
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MionSyslogMgmt sysLogMgmt;
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MDevSysTftp devSysTftp;
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MDevSysAcl devSysAcl;
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MIptableChains iptableChains;
	/**
	 * Protected rather than private, so subclasses and classes in this package can reach it
	 * directly.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	protected Collection<MDevSysProvision> sysProvision = new ArrayList<MDevSysProvision>();
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MIptableRules> iptableRules = new ArrayList<MIptableRules>();
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MIptableConditions> iptableConditions = new ArrayList<MIptableConditions>();
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MRadiusClientMgmt radiusClientMgmt;
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MRadiusAuthServer> radiusAuthServers = new ArrayList<MRadiusAuthServer>();
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MSysVlanMgmt sysVlanMgmt;
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MDot1dBase dot1dBase;
	

	public MSysVlanMgmt getSysVlanMgmt() {
		return sysVlanMgmt;
	}

	public void setSysVlanMgmt(MSysVlanMgmt sysVlanMgmt) {
		this.sysVlanMgmt = sysVlanMgmt;
	}

	public MDot1dBase getDot1dBase() {
		return dot1dBase;
	}

	public void setDot1dBase(MDot1dBase dot1dBase) {
		this.dot1dBase = dot1dBase;
	}

	/**
	 * JPA needs a no-argument constructor to build entities it loads.
	 */
	public IonMMCard() {
		super();
	}

	public IonMMCard(IonMChassis parent) {
		super(parent);
	}

	/**
	 * 
	 * Creates the card with the given name.
	 * 
	 * @param name
	 *            the name of the card
	 */
	public IonMMCard(String name) {
		super(name);
	}

	/**
	 * Runs the inherited discovery start first, then schedules discovery of iptable rules and
	 * conditions. Each of the four server lists is rediscovered only when its size is not exactly
	 * six: with 0 or 4 DNS servers loaded, discoverServers(MDnsServer.class) runs, and with 6 it
	 * is skipped. The result of super.onStartDiscover() is ignored, and true is always returned.
	 */
	@Override
	public boolean onStartDiscover() {
		log.debug(this + "onStartDiscover");
		super.onStartDiscover();
		//schedule discovery of iptable rules and conditions
		MIptableRules rule = new MIptableRules(this);
		// These probe objects get this card as parent and its SNMP index as pre-index, but they
		// are not added to any of the card's collections here.
		rule.setGnPreSnmpIndex(getSnmpIndex());
		rule.scheduleDiscovery(Discovering);
		MIptableConditions condition = new MIptableConditions(this);
		condition.setGnPreSnmpIndex(getSnmpIndex());
		condition.scheduleDiscovery(Discovering);
		if (this.dnsServers.size() != 6) {
			this.discoverServers(MDnsServer.class);
		}
		if (this.trapManagers.size() != 6) {
			this.discoverServers(MSnmpTrapManager.class);
		}
		if (this.sntpServers.size() != 6) {
			this.discoverServers(MSntpServer.class);
		}
		if (this.radiusAuthServers.size() != 6) {
			this.discoverServers(MRadiusAuthServer.class);
		}
		return true;
	}

	//adds an ACL rule to the device and to this card
	public boolean addACLRules(MIptableRules iptableRule) {
		if(iptableRule == null){
			return false;
		}
	    // The new index is computed from the indices already in iptableRules, which does not yet
	    // hold this rule, plus the constant 255. It is then appended to the card's index, so card
	    // index "1.3" and new index 4 give "1.3.4".
	    int snmpIndex = MoUtility.getNewSnmpIndexFromOld(MoUtility.getSnmpIndices(iptableRules),IP_TABLE_RULE_INDEX);
	    iptableRule.setSnmpIndex(this.getSnmpIndex()+"."+String.valueOf(snmpIndex));
	    iptableRule.setParent(this);	
	    //set the add acl state to createAndWait;
	    updateIpTableRuleStatus(iptableRule, 5);		
	    //send the acl fields to the device
	    iptableRule.sendMultiSnmpSetManually(MIptableRules.getEditableFieldNames());	        
	    //set the add acl state to notInService  
	    updateIpTableRuleStatus(iptableRule, 2);        
	    // The rule is left in notInService (2), unlike a new condition, which ends active. Local
	    // bookkeeping happens only after all three sends, so if a send throws, gRuleIndex is not
	    // set and the rule is not added.
	    iptableRule.setGRuleIndex(snmpIndex);
	    iptableRules.add(iptableRule);
	    return true;
	}
	//adds an iptable condition to the device and to this card
	
	public boolean addIpTableCond(MIptableConditions iptableCondition) {
		if(iptableCondition == null){
			return false;
		}
		// Same index scheme as rules: the next index is derived from the existing conditions and
		// appended to the card's SNMP index.
		int snmpIndex = MoUtility.getNewSnmpIndexFromOld(MoUtility.getSnmpIndices(iptableConditions), IP_TABLE_COND_INDEX);
		iptableCondition.setSnmpIndex(this.getSnmpIndex()+"."+ String.valueOf(snmpIndex));
		iptableCondition.setParent(this);
		//set the add Condition state to createAndWait
		updateIpTableCondStatus(iptableCondition, 5);
		//send the condition fields to the device
		iptableCondition.sendMultiSnmpSetManually(MIptableConditions.getEditableFieldNames());
		//set the add condition state to active
		updateIpTableCondStatus(iptableCondition, 1);
		
		// Only after the device writes does the condition get its local index and join the
		// collection, so a send that throws leaves the card's list unchanged.
		iptableCondition.setGConditionIndex(snmpIndex);
		iptableConditions.add(iptableCondition);
		return true;
		
	}
	/**
	 * Order is: editable fields first, then the rule's own status from ipExistConditions, then the
	 * card's conditions. Both lists must be non-null, since each helper calls size() on them.
	 */
	public boolean editIpTableRule(MIptableRules iptableRules, List<Integer> ipExistConditions, List<Integer> ipNotExistConditions) {
		if(iptableRules == null ){
			return false;
		}
	   
		iptableRules.sendMultiSnmpSetManually(MIptableRules.getEditableFieldNames());
		// activates or deactivates the rule depending on its rule index and the existing conditions
		setIpRuleStatus(iptableRules, ipExistConditions);
		// updates the state of the listed existing and not existing conditions
		setAclConditionStatus(iptableRules, ipExistConditions,ipNotExistConditions);
    
		return true;
	}
	/**
	 * Returns false only for a null condition. Otherwise it writes all editable fields before the
	 * two status helpers run.
	 */
	public boolean editIpTableCond(MIptableConditions iptableCondition) {
        if (iptableCondition == null ) {
            return false;
        }
        iptableCondition.sendMultiSnmpSetManually(MIptableConditions.getEditableFieldNames());
		//sets the ACL condition state notInService<->active depending on whether it has a rule index
		setAclConditionStatus(iptableCondition);
		//activates the card's notInService rules that have a rule index
		setIpRuleStatus(iptableCondition);
        return true;
	}
	/**
	 * Writes only the condition's rule-index field and then its status. Unlike editIpTableCond, it
	 * leaves the card's rules untouched.
	 */
	public boolean editIpTableCondForAclRule(MIptableConditions iptableCondition) {
        if (iptableCondition == null ) {
            return false;
        }
        iptableCondition.sendSnmpSetManually(MIptableConditions.getGRuleIndexCFieldNames());
		//sets the ACL condition state notInService<->active depending on whether it has a rule index
		setAclConditionStatus(iptableCondition);
        return true;
	}
	/**
	 * The HTTPS, SSH and SSH user edit methods below share one form. A null argument returns false
	 * with nothing sent; otherwise the fields named by the matching static getter on the child
	 * class are written, and true is returned.
	 */
	public boolean editSysHttp(MDevSysHttps http) {
		if (http == null) {
			return false;
		}
		http.sendMultiSnmpSetManually(MDevSysHttps.getEditFieldNames());
		return true;
	}
	public boolean editSysSSh(MDevSysSsh ssh) {
		if (ssh == null) {
			return false;
		}
		ssh.sendMultiSnmpSetManually(MDevSysSsh.getEditFieldName());
		return true;
	}
	/**
	 * RSA and DSA host keys are written through separate calls, so editing one leaves the other's
	 * fields unsent.
	 */
	public boolean editRsaKeys(MDevSysSsh ssh) {
		if (ssh == null) {
			return false;
		}
		ssh.sendMultiSnmpSetManually(MDevSysSsh.getRsaHostKeys());
		return true;
	}
	public boolean editDsaKeys(MDevSysSsh ssh) {
		if (ssh == null) {
			return false;
		}
		ssh.sendMultiSnmpSetManually(MDevSysSsh.getdsaHostKeys());
		return true;
	}
	/**
	 * Status and delete action are each written alone, without the other SSH edit fields.
	 */
	public boolean editSshStatus(MDevSysSsh ssh) {
		if(ssh == null){
			return false;
		}
		ssh.sendSnmpSetManually(MDevSysSsh.getGeneStatusName());
		return true;
	}
	public boolean editSshDelAction(MDevSysSsh ssh) {
		if(ssh == null){
			return false;
		}
		ssh.sendSnmpSetManually(MDevSysSsh.getDelActionName());
		return true;
	}
	
	/**
	 * The SSH user methods mirror the SSH service ones: a full edit, a delete action, and separate
	 * RSA and DSA key writes.
	 */
	public boolean editSshUser(MSshUser user) {
		if(user == null){
			return false;
		}
		user.sendMultiSnmpSetManually(MSshUser.getEditFieldName());
		return true;
	}
	public boolean editSshUserDelAction(MSshUser user) {
		if(user == null){
			return false;
		}
		user.sendSnmpSetManually(MSshUser.getUserDelAction());
		return true;
	}
	public boolean editSshUserRsaKey(MSshUser user) {
		if(user == null){
			return false;
		}
		user.sendMultiSnmpSetManually(MSshUser.getUserRsaKey());
		return true;
	}
	public boolean editSshUserDsaKey(MSshUser user) {
		if(user == null){
			return false;
		}
		user.sendMultiSnmpSetManually(MSshUser.getUserDsaKey());
		return true;
	}
	/**
	 * Destroy (6) is sent while the rule is still in iptableRules and keeps its index. removeChild
	 * then receives the rule together with the card's collection.
	 */
	public boolean deleteIpTableRule(MIptableRules miptableRules) {
		if(miptableRules == null){
			return false;
		}
		//set the acl state to destroy to delete it from the device
		updateIpTableRuleStatus(miptableRules, 6);
		//delete the rule model from database
		removeChild(miptableRules, iptableRules);
		
		return true;
	}
	/**
	 * Same order as deleteIpTableRule: the device row is destroyed first, then the condition is
	 * handed to removeChild.
	 */
	public boolean deleteIpTableCond(MIptableConditions iptableCondition) {
		if(iptableCondition == null){
			return false;
		}
		//set the Condition state to destroy to delete it from the device
    	updateIpTableCondStatus(iptableCondition, 6);
    	
		//delete the rule condition from database
    	removeChild(iptableCondition,iptableConditions);
		return true;
	}
	//sets the ACL condition state notInService->active if it has a rule index, active->notInService if not.
	public void setAclConditionStatus(MIptableConditions iptableCondition) {
		if (iptableCondition == null) {
			return;
		}
		if(iptableCondition.getGRuleIndexC()>0&&iptableCondition.getConditionStatus()==2){
			iptableCondition.setConditionStatus(1);
			iptableCondition.sendSnmpSetManually(MIptableConditions.getStatusFieldName());
		}else if(iptableCondition.getGRuleIndexC()==0&&iptableCondition.getConditionStatus()==1){
			iptableCondition.setConditionStatus(2);
			iptableCondition.sendSnmpSetManually(MIptableConditions.getStatusFieldName());
		}
		
	}
	//sets every notInService rule of the condition's card that has a rule index to active
	public void setIpRuleStatus(MIptableConditions iptableCondition) {
		if (iptableCondition == null) {
			return;
		}
		for (MIptableRules iptableRules : iptableCondition.getParent().getIptableRules()) {
			if (iptableRules.getRuleStatus() == 2
					&& iptableRules.getRuleIndexR() > 0) {
				iptableRules.setRuleStatus(1);
				iptableRules.sendSnmpSetManually(MIptableRules.getStatusFieldName());
				
			}
		}
	}
	//changes the state of the conditions listed as existing from notInService to active if they have a rule index,
	//and of those listed as not existing from active to notInService if they have none.
	public void setAclConditionStatus(MIptableRules iptableRules, List<Integer> ipExistConditions, 
			List<Integer> ipNotExistConditions) {
		// Both lists must be non-null, since size() is called on each. Conditions are taken from
		// the rule's parent card; with exist list [3], a condition whose gConditionIndex is 3,
		// gRuleIndexC 2 and status 2 becomes active (1).
		if (iptableRules == null) {
			return;
		}
		int ipconditionIndex =0;
		for (MIptableConditions iptableConditions : iptableRules.getParent().getIptableConditions()) {
			if(ipExistConditions.size()>0){
				for(int i = 0; i < ipExistConditions.size(); i++){
					ipconditionIndex = ipExistConditions.get(i);
				    if(iptableConditions.getGConditionIndex() == ipconditionIndex && iptableConditions.getGRuleIndexC()>0
				    		&&iptableConditions.getConditionStatus()==2){
				    	 iptableConditions.setConditionStatus(1);
				    }
				    iptableConditions.sendSnmpSetManually(MIptableConditions.getStatusFieldName());
				}
			}
			if(ipNotExistConditions.size()>0){
				for(int i = 0; i < ipNotExistConditions.size(); i++){
					ipconditionIndex = ipNotExistConditions.get(i);
					if(iptableConditions.getGConditionIndex() == ipconditionIndex && iptableConditions.getGRuleIndexC() ==0
							&&iptableConditions.getConditionStatus()==1){
						 iptableConditions.setConditionStatus(2);
					}
					iptableConditions.sendSnmpSetManually(MIptableConditions.getStatusFieldName());
				}
			}
		}
	}
	// changes the rule state from notInService to active if it has a rule index and conditions exist,
	// and from active to notInService if it has no rule index or no conditions exist.
	public void setIpRuleStatus(MIptableRules iptableRules, List<Integer> ipExistConditions) {
		if(iptableRules == null){
			return;
		}
		// Example: status 2, ruleIndexR 4 and list [7] give active. Status 1 with an empty list,
		// or with ruleIndexR 0, gives notInService. Status 2 with an empty list matches neither
		// branch, so nothing is sent.
		if(iptableRules.getRuleStatus() == 2 && 
				iptableRules.getRuleIndexR() > 0 && ipExistConditions.size()>0){
			iptableRules.setRuleStatus(1);
			iptableRules.sendSnmpSetManually(MIptableRules.getStatusFieldName());	
		}else if( iptableRules.getRuleStatus() == 1
				&&(iptableRules.getRuleIndexR()==0 || ipExistConditions.size()==0)){
			iptableRules.setRuleStatus(2);
			iptableRules.sendSnmpSetManually(MIptableRules.getStatusFieldName());	
		}
	}
    //set iptable rule  status       
   	public void updateIpTableRuleStatus(MIptableRules iptableRule,int status){
   		if(iptableRule ==null){
   			return;
   		}
   		iptableRule.setRuleStatus(status);
       	iptableRule.sendSnmpSetManually(MIptableRules.getStatusFieldName());
   	}  
   	
   	/**
   	 * Works like the rule version; callers in this class pass 5, 1 and 6.
   	 */
   	public void updateIpTableCondStatus(MIptableConditions iptableCondition,int status){
   		if(iptableCondition==null){
   			return;
   		}
   		iptableCondition.setConditionStatus(status);
   		iptableCondition.sendSnmpSetManually(MIptableConditions.getStatusFieldName());
   	}

	public MDevSysipmgmt getDevSysipmgmt() {
		return devSysipmgmt;
	}

	public void setDevSysipmgmt(MDevSysipmgmt devSysipmgmt) {
		this.devSysipmgmt = devSysipmgmt;
	}

	public MionSyslogMgmt getSysLogMgmt() {
		return sysLogMgmt;
	}

	public void setSysLogMgmt(MionSyslogMgmt sysLogMgmt) {
		this.sysLogMgmt = sysLogMgmt;
	}

	public Collection<MDnsServer> getDnsServers() {
		return dnsServers;
	}

	public void setDnsServers(Collection<MDnsServer> dnsServers) {
		this.dnsServers = dnsServers;
	}

	public MDevSysSntp getDevSysSntp() {
		return devSysSntp;
	}

	public void setDevSysSntp(MDevSysSntp devSysSntp) {
		this.devSysSntp = devSysSntp;
	}

	public Collection<MSntpServer> getSntpServers() {
		return sntpServers;
	}

	public void setSntpServers(Collection<MSntpServer> sntpServers) {
		this.sntpServers = sntpServers;
	}

	public MDevSysHttps getDevSysHttps() {
		return devSysHttps;
	}

	public void setDevSysHttps(MDevSysHttps devSysHttps) {
		this.devSysHttps = devSysHttps;
	}

	public MDevSysSsh getDevSysSsh() {
		return devSysSsh;
	}

	public void setDevSysSsh(MDevSysSsh devSysSsh) {
		this.devSysSsh = devSysSsh;
	}

	public MDevSysSnmpmgmt getDevSysSnmpmgmt() {
		return devSysSnmpmgmt;
	}

	public void setDevSysSnmpmgmt(MDevSysSnmpmgmt devSysSnmpmgmt) {
		this.devSysSnmpmgmt = devSysSnmpmgmt;
	}

	public Collection<MSnmpTrapManager> getTrapManagers() {
		return trapManagers;
	}

	public void setTrapManagers(Collection<MSnmpTrapManager> trapManagers) {
		this.trapManagers = trapManagers;
	}

	public MDevSysTftp getDevSysTftp() {
		return devSysTftp;
	}

	public void setDevSysTftp(MDevSysTftp devSysTftp) {
		this.devSysTftp = devSysTftp;
	}

	public MDevSysAcl getDevSysAcl() {
		return devSysAcl;
	}

	public void setDevSysAcl(MDevSysAcl devSysAcl) {
		this.devSysAcl = devSysAcl;
	}

	public MRadiusClientMgmt getRadiusClientMgmt() {
		return radiusClientMgmt;
	}

	public void setRadiusClientMgmt(MRadiusClientMgmt radiusClientMgmt) {
		this.radiusClientMgmt = radiusClientMgmt;
	}

	public Collection<MRadiusAuthServer> getRadiusAuthServers() {
		return radiusAuthServers;
	}

	public void setRadiusAuthServers(
			Collection<MRadiusAuthServer> radiusAuthServers) {
		this.radiusAuthServers = radiusAuthServers;
	}

	public MSshUser getSshUser() {
		return sshUser;
	}

	public void setSshUser(MSshUser sshUser) {
		this.sshUser = sshUser;
	}

	public MIptableChains getIptableChains() {
		return iptableChains;
	}

	public void setIptableChains(MIptableChains iptableChains) {
		this.iptableChains = iptableChains;
	}

	/**
	 * The getters return the live collections, so additions made through them skip the SNMP writes
	 * done by addACLRules and addIpTableCond.
	 */
	public Collection<MIptableRules> getIptableRules() {
		return iptableRules;
	}

	public void setIptableRules(Collection<MIptableRules> iptableRules) {
		this.iptableRules = iptableRules;
	}

	public Collection<MIptableConditions> getIptableConditions() {
		return iptableConditions;
	}

	public void setIptableConditions(
			Collection<MIptableConditions> iptableConditions) {
		this.iptableConditions = iptableConditions;
	}
	/**
	 * Linear search by gRuleIndex that returns the first match, or null when none matches or the
	 * list is empty.
	 */
	public MIptableRules getIptableRuleByIndex(int index){
		for(MIptableRules rule : this.iptableRules){
			if(rule.getGRuleIndex() == index){
				return rule;
			}
		}
		return null;
	}
    /**
     * Iterates over an array copy rather than the collection itself, and returns the first
     * condition with the given gConditionIndex, or null.
     */
    public MIptableConditions getIptableConditionByIndex(int index){
    	MIptableConditions[] conditions = iptableConditions.toArray(new MIptableConditions[0]);
		for(MIptableConditions condition : conditions){
			if(condition.getGConditionIndex() == index){
				return condition;
			}
		}
		return null;
	}
	
	public Collection<MDevSysProvision> getSysProvision() {
		return sysProvision;
	}

	public void setSysProvision(Collection<MDevSysProvision> sysProvision) {
		this.sysProvision = sysProvision;
	}
	/**
	 * Sends nothing for null but still returns true; a non-null entry gets all its editable fields
	 * written.
	 */
	public boolean editProv(MDevSysProvision sysProv){
		if (sysProv != null) {
			sysProv
					.sendMultiSnmpSetManually(MDevSysProvision
							.getEditableFieldNames());
		}

		return true;
	}
	/**
	 * As with editProv, a null operation returns true with nothing sent; otherwise only the field
	 * from MUpgradeOp.editField() is written.
	 */
	public boolean editUpgradeOpCommand(MUpgradeOp upgradeOp){
		if(upgradeOp !=null){
			upgradeOp.sendSnmpSetManually(MUpgradeOp.editField());
		}
		
        return true;
	}
	
	//editUpgradeTarget to choose a card for upgrade Load 
			public boolean editUpgradeTarget(Collection<MUpgradeTarget> upgradeTargets, int index , String cardIndex) {
				if (upgradeTargets == null) {
					return false;
				}
				// The target whose last SNMP index part equals the given index gets cardIndex as its
				// module. Every other target is reset to 0. Each target is written in turn.
				// cardIndex must parse as an int, or Integer.parseInt throws NumberFormatException
				// partway through the loop.
				String snmpIndex = "";
				for(MUpgradeTarget upgradeTarget : upgradeTargets){
					snmpIndex = upgradeTarget.getSnmpIndex();
					if(snmpIndex.equals(String.valueOf(index)) || snmpIndex.endsWith("." + index)){
						upgradeTarget.setUpgradeTargetModule(Integer.parseInt(cardIndex));
						editUpgradeStatus(upgradeTarget);
					}else{
						upgradeTarget.setUpgradeTargetModule(0);
						editUpgradeStatus(upgradeTarget);
					}
				}
		        return true;
			}
			
	//clear UpdateTarget action to set all the UpgradeTargetModule to 0;
			
			public void clearUpgradeTarget(Collection<MUpgradeTarget> upgradeTargets){
				// Unlike editUpgradeTarget, there is no null check, so a null collection throws
				// NullPointerException at the loop. Each target gets module 0 and is written.
				for(MUpgradeTarget upgradeTarget : upgradeTargets){
			    	upgradeTarget.setUpgradeTargetModule(0);
			    	editUpgradeStatus(upgradeTarget);
				}
			}
			
		 /**
		  * Every target written here is first given entry status 5, createAndWait in the codes
		  * used in this file, and then its editable fields are sent in one multi-set. It always
		  * returns true.
		  */
		 private boolean editUpgradeStatus(MUpgradeTarget upgradeTarget) {
		    upgradeTarget.setUpgradeTargetEntryStatus(5);
		    upgradeTarget.sendMultiSnmpSetManually(MUpgradeTarget.getEditableFields());
		    return true;
		 }
	
     /**
      * A null entry returns true with nothing sent; otherwise the firmware fields named by
      * getEditFileldName are written.
      */
     public boolean editUpgradeLoad(MUpgradeFirmwareDB upgradeFirmwareDB){
		if(upgradeFirmwareDB !=null){
			upgradeFirmwareDB.sendMultiSnmpSetManually(MUpgradeFirmwareDB.getEditFileldName());
		}
		
        return true;
	}
}
