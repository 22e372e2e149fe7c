package com.tn.ion.focalpoint.mo.util;

import com.tn.ion.focalpoint.mo.MCard;
import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.MStandAlone;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;
import com.tn.ion.focalpoint.utils.SuppressableMessageDialog;
import com.tn.ion.focalpoint.utils.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MoUtility
{
	private final static Log log = LogFactory.getLog(MoUtility.class);

	/**
	 * Expects two hex digits per byte with one separator between, e.g. "00:1a" gives "0.26."; only
	 * chunks after position 12 omit the trailing dot.
	 */
	public static String hextodecMAC(String hexMac)
	{
		String decMac = "";
		int macByte;

		for (int i = 0; i < hexMac.length(); i += 3)
		{
			// A length not matching that spacing can throw StringIndexOutOfBoundsException here.
			String sc = hexMac.substring(i, i + 2);
			try
			{
				macByte = Integer.parseInt(sc.trim(), 16);
			} catch (NumberFormatException e)
			{

				// On a bad byte a dialog is shown and "" returned, so callers get no partial
				// result.
				SuppressableMessageDialog badStringDlg = new SuppressableMessageDialog(
						null,
						Utils.getResourceString("GUI_SFBRM100_MAC_ADDR"),
						Utils.getResourceString("GUI_SFBRM100_MAC_ADDR_BAD_MAC"),
						false);

				badStringDlg.setVisible(true);
				return "";
			}
			if (i > 12)
			{
				decMac += macByte;
			} else
			{
				decMac += macByte + ".";
			}
		}
		return decMac;
	}
	
	/**
	 * 
	 * @param parent parent MObject to find children from
	 * @param filterFieldNames field names to filter out
	 * @return children of the parent of MObject. i.e. will not search List, Set etc.
	 */
	public static List<MObject> getDirectOneToOneChildren(MObject parent, String[] filterFieldNames)
	{
		List<MObject> children = new ArrayList<MObject>();
		if(parent == null)
			return children;
		
		// Only fields declared on the runtime class itself; inherited fields are not examined.
		Field[] fields = parent.getClass().getDeclaredFields();
		for (int i = 0; i < fields.length; i++)
		{
			fields[i].setAccessible(true);

			Object value = null;
			try
			{
				value = fields[i].get(parent);
			}
			catch(Exception e)
			{
				log.error("Cannot get value for field " + fields[i], e);
			}
			// Null or non-MObject values are skipped even if annotated.
			if (fields[i].getAnnotation(OneToOne.class) != null
					&& value instanceof MObject)
			{
				if (filterFieldNames == null || !Arrays.asList(filterFieldNames).contains(fields[i].getName()))
					children.add((MObject)value);
			}
		}
		
		return children;
	}

	/**
	 * retrieve all the snmp indices of the given mos 
	 * @param mos instances of MObject
	 * @return snmp indices correspond to mos.
	 */
	public static List<Integer> getSnmpIndices(
			Collection<? extends MObject> mos)
	{
		List<Integer> indices = new ArrayList<Integer>();
		if (mos != null)
		{
			for (MObject mo : mos)
			{
				try
				{
					// The index's last dotted component is taken, e.g. "3.1.7" gives 7; unparsable
					// entries are logged and dropped, so the list may be shorter than mos.
					int snmpStart = mo.getSnmpIndex().lastIndexOf('.');
					if (snmpStart < 0)
					{
						log.warn(" snmp index does not have a . ="
								+ mo.getSnmpIndex());
						indices.add(Integer.parseInt(mo.getSnmpIndex()));
						continue;
					} else
					{
						String snmpString = mo.getSnmpIndex().substring(
								snmpStart + 1);
						indices.add(Integer.parseInt(snmpString));
					}
				} catch (Exception e)
				{
					log
							.error(mo.getClass().getSimpleName()
									+ "'s Snmp Index is not a number. SnmpIndex: "
									+ mo.getSnmpIndex(), e);
				}
			}
		}

		return indices;
	}
	
	/**
	 * Allocate a new snmp index from the old snmp indices
	 * @param oldIndices old snmp indices, sorted in place
	 * @param maxIndex maximum index allowed
	 * @return the first index not taken, counting from 1, at most maxIndex
	 */
	public static int getNewSnmpIndexFromOld(List<Integer> oldIndices, int maxIndex)
	{
		int snmpIndex = 1;
		if (oldIndices == null)
			return snmpIndex;

		// Sorts the caller's list in place; null entries would make this throw.
		Collections.sort(oldIndices);
		int i = 1;
		for (Integer index : oldIndices)
		{
			if (index == null)
			{
				++i;
				continue;
			}
			// Example: [1,2,4] returns 3; [1,2,3] with maxIndex 3 returns 3 even though it is
			// taken.
			if (index < i)
				continue;
			if (index == i)
			{
				// Duplicates are skipped: [1,1,2] returns 3.
				if (i++ >= maxIndex)
					return maxIndex;
			} else
				break;
		}

		return i;
	}
	
	/**
	 * Examine whether the given collection has an object which is snmp-equal to the given object.
	 * @param coll snmptransportable collection. may be null
	 * @param st snmptransportable object to find.
	 * @return true if a object is snmp-equal to the given object st. if coll is null, false is returned.
	 */
	public static boolean snmpContains(Collection<? extends SnmpTransportable> coll, SnmpTransportable st)
	{
		if(coll == null)
			return false;

		for(SnmpTransportable ast : coll)
		{
			if(ast != null && ast.snmpEquals(st))
				return true;
		}
			
		return false;
	}

	/**
	 * search up the snmp parent chain from the given snmp transportable
	 * @param mo start searching
	 * @return null or MCard or MStandalone
	 */
	public static MObject searchMCard(SnmpTransportable mo)
	{	
		// Stops at the first MCard or MStandAlone going up; null if the chain ends first.
		while (mo != null)
		{			
			if (mo instanceof MCard)
				return (MCard) mo;
			else if (mo instanceof MStandAlone)
				return (MStandAlone) mo;						
			
			mo = mo.getSnmpParent();
		}
		
		return null;
	}
}
