/*
 * Converts a raw received SNMP trap (a PrimitiveTrap, or its V1 or V3 subtype) into a
 * UniversalTrap with a resolved trap OID, an enterprise and readable variable bindings.
 * transformTrap picks a path by version. The V1 path reads the enterprise and the generic and
 * specific trap fields, while V2c and V3 share one path that pulls the trap OID and enterprise out
 * of the variable bindings. Names come from the MibInfoService singleton, and a fixed prefix table
 * is checked first for enterprise names. A binding that fails to parse is logged to stderr and
 * skipped, so one bad binding does not drop the whole trap.
 */
package com.tn.trapmanager.server.handler;

import com.tn.trapmanager.common.datastruct.PrimitiveTrap;
import com.tn.trapmanager.common.datastruct.PrimitiveTrapV1;
import com.tn.trapmanager.common.datastruct.PrimitiveTrapV3;
import com.tn.trapmanager.common.datastruct.TrapEnterprise;
import com.tn.trapmanager.common.datastruct.TrapItem;
import com.tn.trapmanager.common.datastruct.TrapVB;
import com.tn.trapmanager.common.datastruct.UniversalTrap;
import com.tn.trapmanager.server.service.MibInfoService;

import java.util.Iterator;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

public class DefaultTrapHandler extends TrapHandler {

    /**
     * Copies the source IP, timestamp and security name, then dispatches on the runtime type. The
     * two subtypes are tested before the PrimitiveTrap check because their instances also match
     * it; any other PrimitiveTrap is handled as V2.
     */
    @Override
    public UniversalTrap transformTrap(PrimitiveTrap primTrap) {
        UniversalTrap univTrap = new UniversalTrap(primTrap.getNeIP(), primTrap.getTimestamp());
        univTrap.setSecurityName(primTrap.getSecurityName());

        if (primTrap instanceof PrimitiveTrapV1) {
            transformTrapV1((PrimitiveTrapV1) primTrap, univTrap);
        } else if (primTrap instanceof PrimitiveTrapV3) {
            transformTrapV3((PrimitiveTrapV3) primTrap, univTrap);
        } else if (primTrap instanceof PrimitiveTrap) {
            transformTrapV2(primTrap, univTrap);
        }
        return univTrap;
    }

    /**
     * V1 traps are never informs. The enterprise is resolved first because the enterprise-specific
     * case (generic value 6) builds the trap OID under it.
     */
    protected void transformTrapV1(PrimitiveTrapV1 primTrap, UniversalTrap univTrap) {
        univTrap.setInform(false);

        TrapEnterprise te = null;
        if (primTrap.getEnterprise() != null) {
            String enterpriseOid = primTrap.getEnterprise().toString();
            te = createTrapEnterprise(enterpriseOid);
            univTrap.setTrapEnterprise(te);
        }

        TrapItem trapOID = null;
        boolean isGeneric = true;

        // Generic values 0 to 5 map to fixed standard TrapItems marked generic. Value 6 builds a
        // named item from the enterprise and the specific-trap number and is marked non-generic.
        // Any other value is logged and leaves the trap OID unset.
        switch (primTrap.getGenericTrap()) {
            case 0:
                trapOID = TrapItem.SNMP_V1_GENERIC_ColdStart;
                break;
            case 1:
                trapOID = TrapItem.SNMP_V1_GENERIC_WarmStart;
                break;
            case 2:
                trapOID = TrapItem.SNMP_V1_GENERIC_LinkDown;
                break;
            case 3:
                trapOID = TrapItem.SNMP_V1_GENERIC_LinkUp;
                break;
            case 4:
                trapOID = TrapItem.SNMP_V1_GENERIC_AuthenticationFailure;
                break;
            case 5:
                trapOID = TrapItem.SNMP_V1_GENERIC_EGPNeighborLoss;
                break;
            case 6:
                // for enterprise specific trap item
                trapOID = createSnmpV1SpecificTrap(te, primTrap.getSpecifiedTrap());
                isGeneric = false;
                break;
            default:
                System.err.println("Unknow SNMP V1 Trap. Generic Trap = " + primTrap.getGenericTrap());
                break;
        }

        if (trapOID != null) {
            trapOID.setGeneric(isGeneric);
            univTrap.setSnmpTrapOID(trapOID);
        }

        // Each label uses the longest MIB name whose OID is a prefix of the binding OID, followed
        // by the leftover suffix. A value with a known enumeration is shown as name(value).
        for (Iterator<VariableBinding> eachVBIt = primTrap.getVbList().iterator(); eachVBIt.hasNext(); ) {
            VariableBinding eachVB = eachVBIt.next();

            try {
                String oidStr = eachVB.getOid().toString();
                String clostestName = MibInfoService.getInstance().getClosestNameByOid(oidStr);
                String clostestOidStr = MibInfoService.getInstance().getOidByName(clostestName);
                String vbLabel =
                        (clostestName != null && clostestOidStr != null) ? clostestName
                        + oidStr.substring(clostestOidStr.length())
                        : oidStr;

                String varStr = eachVB.getVariable().toString();
                String enumName = MibInfoService.getInstance().getEnumNameByValue(clostestOidStr, varStr);
                // Example: value "2" with enum name "down" displays as "down(2)". Without an enum
                // name the plain value string is kept.
                String vbValue =
                        (enumName == null) ? eachVB.getVariable().toString()
                        : enumName + "(" + varStr + ")";

                String displayName = vbLabel + "=" + vbValue;
                TrapVB tvb = new TrapVB(displayName, eachVB);
                univTrap.addTrapVB(tvb);
            } catch (Exception e) {
                System.err.println("Failed to parse VariableBinding in V1 trap for " + eachVB
                        + ". Exception=" + e.toString());
            }
        }

    }

    /**
     * V2 traps are never informs. The trap OID and enterprise are taken from the bindings by the
     * shared path.
     */
    protected void transformTrapV2(PrimitiveTrap primTrap, UniversalTrap univTrap) {
        univTrap.setInform(false);
        // snmpTrapOID
        // snmpTrapEnterprise
        transformTrapV2_V3(primTrap, univTrap);
    }

    /**
     * V3 keeps the inform flag of the received trap. The rest goes through the same shared path as
     * V2.
     */
    protected void transformTrapV3(PrimitiveTrapV3 primTrap, UniversalTrap univTrap) {
        univTrap.setInform(primTrap.isInform());
        // snmpTrapOID
        // snmpTrapEnterprise
        transformTrapV2_V3(primTrap, univTrap);
    }

    /**
     * Transform V2, V2c or V3 PrimitiveTrap into UniversalTrap
     *
     * @param primTrap
     * @param univTrap
     */
    private void transformTrapV2_V3(PrimitiveTrap primTrap, UniversalTrap univTrap) {
        TrapItem trapOID = null;
        TrapEnterprise te = null;

        // Bindings are sorted three ways: the snmpTrapOID binding sets the trap item, the
        // snmpTrapEnterprise binding sets the enterprise, and all others become display bindings.
        // The first two are never added to the UniversalTrap's bindings, and if either repeats,
        // the last one wins.
        for (Iterator<VariableBinding> eachVBIt = primTrap.getVbList().iterator(); eachVBIt.hasNext(); ) {
            VariableBinding eachVB = eachVBIt.next();

            // check whether it's trap oid or trap enterprise
            try {
                String oidStr = eachVB.getOid().toString();
                // Appending "." before the prefix test makes the match end on a whole
                // sub-identifier. The exact OID and its instances such as ".0" match, but
                // "1.3.6.1.6.3.1.1.4.10" does not.
                if ((oidStr + ".").startsWith("1.3.6.1.6.3.1.1.4.1.")) {
                    // it's trap OID
                    String trapOidStr = eachVB.getVariable().toString();
                    String trapName = MibInfoService.getInstance().getNameByOid(trapOidStr);
                    // An unknown trap OID gets an empty name rather than null.
                    trapOID = new TrapItem((trapName == null ? "" : trapName), trapOidStr);

                    // Trap OIDs under the private enterprises subtree 1.3.6.1.4.1 are marked
                    // non-generic; every other trap OID counts as generic.
                    boolean isGeneric = !(trapOidStr + ".").startsWith("1.3.6.1.4.1.");
                    trapOID.setGeneric(isGeneric);

                    continue; // loop to next
                } else if ((oidStr + ".").startsWith("1.3.6.1.6.3.1.1.4.3.")) {
                    // it's snmp trap enterprise
                    String enterpriseOid = eachVB.getVariable().toString();
                    te = createTrapEnterprise(enterpriseOid);

                    continue; // loop to next
                }

                // continue for normal variable bindings
                String clostestName = MibInfoService.getInstance().getClosestNameByOid(oidStr);
                String clostestOidStr = MibInfoService.getInstance().getOidByName(clostestName);
                String vbLabel =
                        (clostestName != null && clostestOidStr != null) ? clostestName
                        + oidStr.substring(clostestOidStr.length())
                        : oidStr;

                String varStr = eachVB.getVariable().toString();
                String enumName = MibInfoService.getInstance().getEnumNameByValue(clostestOidStr, varStr);
                String vbValue =
                        (enumName == null) ? eachVB.getVariable().toString()
                        : enumName + "(" + varStr + ")";

                String displayName = vbLabel + "=" + vbValue;
                TrapVB tvb = new TrapVB(displayName, eachVB);
                univTrap.addTrapVB(tvb);
            } catch (Exception e) {
                System.err.println("Failed to parse VariableBinding for " + eachVB
                        + ". Exception=" + e.toString());
            }
        }

        if (trapOID != null) {
            univTrap.setSnmpTrapOID(trapOID);
        }
        // With no enterprise binding, an enterprise is derived only for traps under 1.3.6.1.4.1,
        // by dropping the last sub-identifier. For example, trap OID "1.3.6.1.4.1.99.0.3" gives
        // enterprise "1.3.6.1.4.1.99.0". Otherwise the enterprise stays unset.
        if (te == null) {
            // if no enterprise var-bind, we will assume it has enterprise and try to guess its' enterprise
            if (trapOID != null && trapOID.getOid() != null && trapOID.getOid().startsWith("1.3.6.1.4.1")) {
                // it's private trap, need to guess enterprise
                OID enterpriseOid = new OID(trapOID.getOid());
                enterpriseOid.removeLast();
                te = createTrapEnterprise(enterpriseOid.toString());

                univTrap.setTrapEnterprise(te);
            }
        } else {
            univTrap.setTrapEnterprise(te);
        }
    }

    /**
     * Resolves a display name in three tiers: first the fixed prefix table, then a MIB walk for
     * OIDs starting at "1", and finally empty full and simple names. The returned object is never
     * null.
     */
    private TrapEnterprise createTrapEnterprise(String enterpriseOid) {
        TrapEnterprise enterprise = new TrapEnterprise(enterpriseOid);
        String defaultName = getTrapEnterpriseDefaultName(enterpriseOid);

        if (defaultName != null && defaultName.trim().length() > 0) {
            enterprise.setFullName(defaultName);
            enterprise.setSimpleName(defaultName);
            return enterprise;
        }

        // Walks from the full OID down to its first sub-identifier. At each level it prepends
        // either the MIB name of that whole prefix or, when the prefix is unnamed, its last
        // number.
        if ((enterpriseOid + ".").startsWith("1.")) {
            // Name Lookup can only work in 1.
            StringBuffer sb = new StringBuffer(128);
            OID oid_copy = new OID(enterpriseOid);
            while (oid_copy.size() > 0) {
                String oid_copy_str = oid_copy.toString();
                if ((oid_copy_str + ".").startsWith("1.") == false) {
                    break;
                }

                // Each prefix is looked up whole, so the result can mix names and numbers. For
                // example, if only "1.3" resolves to "org" and "1" to "iso", OID "1.3.6" builds
                // ".iso.org.6".
                String name = MibInfoService.getInstance().getNameByOid(oid_copy_str);
                if (name == null || name.length() == 0) {
                    sb.insert(0, String.valueOf(oid_copy.last()));
                    sb.insert(0, '.');
                } else {
                    sb.insert(0, name);
                    sb.insert(0, '.');
                }
                oid_copy.removeLast();
            }

            // Every level inserts a leading dot, so exactly one extra dot sits at the front and is
            // removed here.
            if (sb.charAt(0) == '.') {
                sb.deleteCharAt(0);
            }
            String fullName = sb.toString();
            int lastDotPos = fullName.lastIndexOf('.');
            // The simple name is the last component, "6" in the example above. A full name with no
            // dot yields an empty simple name.
            String simpleName = (lastDotPos > -1) ? fullName.substring(lastDotPos + 1) : "";
            enterprise.setSimpleName(simpleName);
            enterprise.setFullName(fullName);

            if ((fullName != null && fullName.length() > 0) || (simpleName != null && simpleName.length() > 0)) {
                return enterprise;
            }
        }

        enterprise.setFullName("");
        enterprise.setSimpleName("");

        return enterprise;
    }

    /**
     * A trailing dot is added so that prefixes match whole sub-identifiers; an OID under ".90"
     * does not match the ".9." entry. When no entry matches, the method returns an empty string,
     * which the caller treats as having no default name.
     */
    private String getTrapEnterpriseDefaultName(String enterpriseOid) {
        if (!enterpriseOid.endsWith(".")) {
            enterpriseOid = enterpriseOid + ".";
        }
        String defaultName = "";
        if (enterpriseOid.startsWith("1.3.6.1.4.1.868.")) {
            defaultName = "Example Vendor";
        } else if (enterpriseOid.startsWith("1.3.6.1.4.1.9.")) {
            defaultName = "Cisco";
        } else if (enterpriseOid.startsWith("1.3.6.1.4.1.11.")) {
            defaultName = "Hewlett Packard";
        } else if (enterpriseOid.startsWith("1.3.6.1.4.1.23.")) {
            defaultName = "Novell";
        } else if (enterpriseOid.startsWith("1.3.6.1.4.1.42.")) {
            defaultName = "Sun Microsystems";
        } else if (enterpriseOid.startsWith("1.3.6.1.4.1.52.")) {
            defaultName = "Enterasys Networks";
        } else if (enterpriseOid.startsWith("1.3.6.1.4.1.59.")) {
            defaultName = "Silicon Graphics";
        } else if (enterpriseOid.startsWith("1.3.6.1.4.1.1751.")) {
            defaultName = "Lucent Technologies";
        } else if (enterpriseOid.startsWith("1.3.6.1.4.1.8072.")) {
            defaultName = "NET-SNMP";
        }
        return defaultName;
    }

    /**
     * Tries three OID forms in order and keeps the first that has a MIB name:
     * enterprise.0.specific, then enterprise.specific, then the bare specific number. Example:
     * enterprise "1.3.6.1.4.1.99" with specific trap 5 tries "1.3.6.1.4.1.99.0.5", then
     * "1.3.6.1.4.1.99.5", then "5".
     */
    private TrapItem createSnmpV1SpecificTrap(TrapEnterprise te, int specifiedTrap) {
        String trapOidStr = null;
        String trapName = null;
        String enterpriseOid = te.getOid();
        if (!enterpriseOid.endsWith(".")) {
            enterpriseOid = enterpriseOid + ".";
        }

        // lookup name for 0.w
        trapOidStr = enterpriseOid + "0." + specifiedTrap;
        trapName = MibInfoService.getInstance().getNameByOid(trapOidStr);
        if (trapName == null || trapName.length() == 0) {
            // lookup name for w
            trapOidStr = enterpriseOid + specifiedTrap;
            trapName = MibInfoService.getInstance().getNameByOid(trapOidStr);
            if (trapName == null || trapName.length() == 0) {
                // lookup name for specificTrap
                trapOidStr = String.valueOf(specifiedTrap);
                trapName = MibInfoService.getInstance().getNameByOid(trapOidStr);
                if (trapName == null || trapName.length() == 0) {
                    // When nothing resolves, both the name and the OID string of the item are the
                    // bare specific number.
                    trapName = trapOidStr;
                }
            }
        }

        return new TrapItem(trapName, trapOidStr);
    }
}
