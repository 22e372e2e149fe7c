/*
 * Looks up single managed-object entities of four types by address. Each lookup runs one HQL query
 * on the shared session from HibernateUtil.getSession(), which builds that session on first use.
 * The two-argument overloads match the entity's IP property, and so do the one-argument overloads
 * for MStack and IonMStack. The one-argument overloads for MStandAlone and MSwitch match the
 * nested snmpAddr.ipAddress path instead. Each method returns null when no row matches.
 */
package com.tn.ion.focalpoint.database;

import com.tn.ion.focalpoint.mo.MStack;
import com.tn.ion.focalpoint.mo.MStandAlone;
import com.tn.ion.focalpoint.mo.MSwitch;
import com.tn.ion.focalpoint.mo.ion.IonMStack;

public class DAOHelper {
	
	public static MStack getMStackByAddress(String ipAddress, int port) {
		MStack ms = null;
		// setMaxResults(1) keeps uniqueResult from failing when several rows share an address;
		// with no ordering given, the database decides which of them comes back.
		ms = (MStack) HibernateUtil.getSession().createQuery("from MStack as ms where ms.IP = :ipAddress").setString("ipAddress", ipAddress).setMaxResults(1).uniqueResult();
		return ms;
	}
	
	public static MStack getMStackByAddress(String ipAddress) {
		MStack ms = null;
		ms = (MStack) HibernateUtil.getSession().createQuery("from MStack as ms where ms.IP = :ipAddress").setString("ipAddress", ipAddress).setMaxResults(1).uniqueResult();
		return ms;
	}
	
	public static IonMStack getIonMStackByAddress(String ipAddress, int port) {
		IonMStack ms = null;
		ms = (IonMStack) HibernateUtil.getSession().createQuery("from IonMStack as ms where ms.IP = :ipAddress").setString("ipAddress", ipAddress).setMaxResults(1).uniqueResult();
		return ms;
	}
	
	public static IonMStack getIonMStackByAddress(String ipAddress) {
		IonMStack ms = null;
		ms = (IonMStack) HibernateUtil.getSession().createQuery("from IonMStack as ms where ms.IP = :ipAddress").setString("ipAddress", ipAddress).setMaxResults(1).uniqueResult();
		return ms;
	}
	
	public static MStandAlone getMStandAloneByAddress(String ipAddress, int port) {
		MStandAlone ms = null;
		ms = (MStandAlone) HibernateUtil.getSession().createQuery("from MStandAlone as ms where ms.IP = :ipAddress").setString("ipAddress", ipAddress).setMaxResults(1).uniqueResult();
		return ms;
	}
	
	public static MStandAlone getMStandAloneByAddress(String ipAddress) {
		MStandAlone ms = null;
		// Matches on the SNMP address component rather than IP, so for the same string it can
		// return a different entity than the two-argument overload.
		ms = (MStandAlone) HibernateUtil.getSession().createQuery("from MStandAlone as ms where ms.snmpAddr.ipAddress = :ipAddress").setString("ipAddress", ipAddress).setMaxResults(1).uniqueResult();
		return ms;
	}
	
	public static MSwitch getMSwitchByAddress(String ipAddress, int port) {
		MSwitch ms = null;
		ms = (MSwitch) HibernateUtil.getSession().createQuery("from MSwitch as ms where ms.IP = :ipAddress").setString("ipAddress", ipAddress).setMaxResults(1).uniqueResult();
		return ms;
	}
	
	public static MSwitch getMSwitchByAddress(String ipAddress) {
		MSwitch ms = null;
		ms = (MSwitch) HibernateUtil.getSession().createQuery("from MSwitch as ms where ms.snmpAddr.ipAddress = :ipAddress").setString("ipAddress", ipAddress).setMaxResults(1).uniqueResult();
		return ms;
	}
}
