/*
 * Holds the local and remote enable and reset columns of a CMEFG-100 card and owns the
 * PMefgImcInfo entries that belong to it. The reset methods set a reset field to 1 and push it
 * with sendSnmpSetManually, passing the field name. During an SNMP get, round 0 of
 * onPreSnmpGetFinished adds four new info entries to the array from newChildArray, with indexes
 * built from this object's own index. After the get, if discovery is in progress, each entry
 * already in imcInfos is scheduled for discovery. getImcInfo picks an entry by the first digit of
 * its index, which matches the type constants.
 */
package com.soldarex.focalpoint.mo.converter.mefg;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.SnmpTransportable;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The MEFG-100 IMC Control Managed Object. This represents data presented by the
 * MEFG-100 Media Converter MIB.
 *
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table")
public class PMefgImcCtrl extends MObject{
	private static final Log log = LogFactory.getLog(PMefgImcCtrl.class);

	//cmefg100ImcInfoIndex
	public static final int IMCINFO_TYPE_LOCAL_COPPER = 1;
	/**
	 * The four type values equal the leading index digit given to each entry in
	 * onPreSnmpGetFinished and tested in getImcInfo.
	 */
	public static final int IMCINFO_TYPE_LOCAL_FIBER = 2;
	public static final int IMCINFO_TYPE_REMOTE_COPPER = 3;
	public static final int IMCINFO_TYPE_REMOTE_FIBER = 4;

	/**
	 * Join column Card_ID makes this the owning side of the link that MCmefg100.pmImcCtrl maps by
	 * parent.
	 */
	@OneToOne()
	@JoinColumn(name="Card_ID")
	private MCmefg100 parent;

	@SNMP(oid = "7", desc = "cmefg100ImcLocEnable")
	private Integer LocEnable;

	@SNMP(oid = "8", desc = "cmefg100ImcLocReset", setType = 2)
	private Integer LocReset;

	@SNMP(oid = "9", desc = "cmefg100ImcRmtEnable")
	private Integer RmtEnable;

	@SNMP(oid = "10", desc = "cmefg100ImcRmtReset", setType = 2)
	private Integer RmtReset;

	public PMefgImcCtrl(MCmefg100 devCmefg100) {
		super();

		parent = devCmefg100;
	}

	public PMefgImcCtrl() {
		super();
	}

	/**
	 * The field is set before sendSnmpSetManually is given its name, and it stays 1 afterwards.
	 * True is returned whenever that call does not throw.
	 */
	public boolean resetRmtImc(){
		RmtReset = 1;
		sendSnmpSetManually("RmtReset");
		return true;
	}

	public boolean resetLocImc(){
		LocReset = 1;
		sendSnmpSetManually("LocReset");
		return true;
	}


	/*
	 * IMC info entries belonging to this IMC control object.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch=FetchType.LAZY)
	private Collection<PMefgImcInfo> imcInfos = new ArrayList<PMefgImcInfo>();

    /**
     * Only round 0 creates entries and returns true; any other round returns false at once.
     * snmpIndex must be non-null here.
     */
    @Override
    protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		ArrayList<SnmpTransportable> pis;
        if( round != 0) return false;

		pis = newChildArray(PMefgImcInfo.class);
       // Takes the text after the first dot. With no dot, indexOf gives -1, so the whole index is
       // kept and "7" also yields "7".
       String idForEntry = snmpIndex.substring(snmpIndex.indexOf('.') + 1 );
		
       // Add 4 IMC info entries
       for (int i = 1; i < 5; ++i)
       {
           // With i from 1 to 4, the indexes become "1.7", "2.7", "3.7" and "4.7".
           PMefgImcInfo imcInfo = new PMefgImcInfo(this);
           imcInfo.setSnmpIndex(Integer.toString(i) + "." + idForEntry);
           pis.add(imcInfo);
       }
       
       
		return true;		
	}

	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int round)
	{
		// Scheduling walks imcInfos, not the entries just created in onPreSnmpGetFinished, and is
		// skipped when the status is anything but Discovering.
		if ( getDiscoveryStatus() == Discovering )
		{
			for (PMefgImcInfo imcInfo : imcInfos)
			{
				imcInfo.scheduleDiscovery();
			}
		}
		return true;
	}


	@SuppressWarnings("unchecked")
	public MCmefg100 getParent() {
		return parent;
	}

	public void setParent(MCmefg100 parent) {
		this.parent = parent;
	}

	public Integer getLocEnable() {
		return LocEnable;
	}

	public void setLocEnable(Integer locEnable) {
		LocEnable = locEnable;
	}

	public Integer getRmtEnable() {
		return RmtEnable;
	}

	public void setRmtEnable(Integer rmtEnable) {
		RmtEnable = rmtEnable;
	}

     // Returns filled-in PMefgImcInfo instance based on imcInfoType
    public PMefgImcInfo getImcInfo(int imcInfoType)
	{
		/*
		 * TODO: modify this to do a join with the PMefgImcInfo
		 * table so that we can directly query it with hibernate, as opposed to
		 * looping through everything to find the one we want (like below)
		 */
    	
		if ( imcInfos != null )
		{
			// Returns the first entry whose index starts with the wanted digit; for example, type
			// 3 finds "3.7". A null or empty collection, or no match, gives null.
			for (PMefgImcInfo imcInfo : imcInfos)
            {
                // Return imcInfo according to imcInfoType
                switch (imcInfoType)
                {
                    case IMCINFO_TYPE_LOCAL_COPPER:
                        if (imcInfo.getSnmpIndex().startsWith("1"))
                            return imcInfo;
                        break;
                    case IMCINFO_TYPE_LOCAL_FIBER:
                        if (imcInfo.getSnmpIndex().startsWith("2"))
                            return imcInfo;
                        break;
                    case IMCINFO_TYPE_REMOTE_COPPER:
                        if (imcInfo.getSnmpIndex().startsWith("3"))
                            return imcInfo;
                        break;
                    case IMCINFO_TYPE_REMOTE_FIBER:
                        if (imcInfo.getSnmpIndex().startsWith("4"))
                            return imcInfo;
                        break;
                    // A type outside 1 to 4 returns null on the first entry without looking
                    // further.
                    default:
                        return null;
                }
			}
		}
		return null;
	}


	/**
	 * Returns the field itself, so changes made by the caller alter this object's collection.
	 */
	public Collection<PMefgImcInfo> getImcInfos() {
		return imcInfos;
	}

	public void setImcInfos(Collection<PMefgImcInfo> imcInfos) {
		this.imcInfos = imcInfos;
	}



}
