package com.soldarex.focalpoint.mo.util;

import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.MStandAlone;
import com.soldarex.focalpoint.snmp.SnmpTransportable;
import com.soldarex.focalpoint.utils.SuppressableMessageDialog;
import com.soldarex.focalpoint.utils.Utils;

import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MoUtility {

    private static final Log log = LogFactory.getLog(MoUtility.class);

    /**
     * returns the decimal notation of a MAC supplied as a hex string
     *
     * @param hexMac a hex MAC address
     * @return decMac dotted decimal MAC address
     */
    public static String hextodecMAC(String hexMac) {
        // Expects pairs of hex digits separated by one character. For example, "00:1A:2B:3C:4D:5E"
        // gives "0.26.43.60.77.94".
        int macByte = 0;
        String decMac = "";
        for (int i = 0; i < hexMac.length(); i += 3) {
            // Throws StringIndexOutOfBoundsException when the length is not 3n-1. A null argument
            // throws NullPointerException.
            String sc = hexMac.substring(i, i + 2);
            try {
                macByte = Integer.parseInt(sc.trim(), 16);
            } catch (NumberFormatException nfe) {
                // On a bad pair, shows a dialog and returns "".
                SuppressableMessageDialog badStringDlg = new SuppressableMessageDialog(null, Utils.getResourceString("GUI_SFBRM100_MAC_ADDR"), Utils.getResourceString("GUI_SFBRM100_MAC_ADDR_BAD_MAC"), false);
                badStringDlg.setVisible(true);
                return "";
            }
            // For six bytes the last pair starts at i=15, so it is the one written without a
            // trailing dot.
            if (i > 12) {
                decMac += macByte;
            } else {
                decMac += macByte + ".";
            }
        }
        return decMac;
    }
    
    /**
     * Compares with snmpEquals, not equals. A null collection or null elements never match.
     */
    public static boolean snmpContains(Collection<? extends SnmpTransportable> coll, SnmpTransportable st) {
        
        if (coll == null) {
            return false;
        }
        
        for (SnmpTransportable ast : coll) {
            if (ast != null && ast.snmpEquals(st)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches the parent hierarchy of the snmp object for the first MCard or MStandAlone.
     * 
     * @param mo the object to start from
     * @return MCard or MStandAlone. Null if no MCard or MStandAlone in a parent hierarchy.
     */
    public static MObject searchMCard(SnmpTransportable mo) {

        // Walks up through getSnmpParent. The nearest match wins, whether it is an MCard or an
        // MStandAlone.
        for (SnmpTransportable p = mo; p != null; p = p.getSnmpParent()) {
            
            if (p instanceof MCard) {
                return (MCard)p;
            }
            if (p instanceof MStandAlone) {
                return (MStandAlone)p;
            }
        }
        return null;       
    }    
}
