/*
 * Detects which kind of managed device an agent session talks to and exposes its cabinets through
 * one per-index API. addCabinets fetches a few leaf objects into _mibData. When that fetch
 * completes, dataFetchCompleted notifies the registered users and, on the first completion only,
 * starts a second fetch from the source that matches sysObjectID: _mibDataM when isMilan holds,
 * _mibDataI when isFBRM holds, otherwise the cpsCabinetEntry table in _mibDataT. Most per-index
 * getters branch the same way, checking isMilan before isFBRM, so their results reflect only what
 * that second fetch has delivered. getCabinet passes a model code to createCabinet, which builds
 * the matching BaseCabinet subclass.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Log;

import java.util.LinkedList;

public class CabinetManager implements MibDataUser {

    /**
     * Model codes returned by getCabinetModelType; for the table-based family a code equals the
     * last arc of the cpsCabinetModel OID, so these values must stay aligned with
     * getCabinetTypeByModelOid, getCabinetTypeName and createCabinet.
     */
    public static final int CABINET_CPSMC1800  = 3;
    public static final int CABINET_CPSMC1850  = 4;
    public static final int CABINET_CPSMC0800  = 5;
    public static final int CABINET_CPSMC1300  = 6;
    public static final int CABINET_CPSMC0200  = 7;
    public static final int CABINET_SMACF100LC = 8;
    public static final int CABINET_CPSMC1900  = 9;
    public static final int CABINET_SMACF100   = 10;
    public static final int CABINET_SM800      = 25;
    public static final int CABINET_SM24000    = 26;
    public static final int CABINET_FBRM       = 32;
    public static final int CABINET_UNKNOWN    = 0;

    /**
     * Prefix that getCabinetTypeByModelOid strips before parsing the remaining arc as a model
     * code.
     */
    private static final String cabModelOidPrefix  = ".1.3.6.1.4.1.868.1.4.";
    private static final String cabModelOidPrefixM = ".1.3.6.1.4.1.835.25.1.";

    private AgentSession _agentSession;
    /**
     * Holds sysObjectID, cpsGroupCtrl and cpsIsPrimary; it is fetched first, it is the only source
     * refresh refetches, and both family checks read sysObjectID from it.
     */
    private MibData _mibData;
    /**
     * Of _mibDataT, _mibDataM and _mibDataI, dataFetchCompleted fetches only the one matching the
     * detected family; _mibDataM1 is built and fetched separately by addMilan.
     */
    private MibData _mibDataT;
    private MibData _mibDataM;
    private MibData _mibDataM1;
    private MibData _mibDataI;
    /**
     * Set by the first completion callback; it gates the one-time family fetch and the immediate
     * callback that setMibDataUser gives late subscribers.
     */
    private boolean _firstFetchDone = false;
    /**
     * Subscribers notified on every completion; access is guarded by synchronizing on the list
     * itself.
     */
    private LinkedList _users = new LinkedList();

    private BaseCabinet _curCab;

    private String TN_make = "868";
    private String MILAN_make = "835";
    private String FBRM_make = "1.3.2";
    /**
     * Overwritten as a side effect of both isMilan and isFBRM, so it holds whichever slice was
     * checked last.
     */
    private String cabMake;

    /**
     * Single character taken from the last OID of the _mibDataM walk; it stays empty until that
     * fetch completes, and while empty getCabinetModelType reports CABINET_UNKNOWN for this
     * family.
     */
    private String milanProd = "";
    private String MilLanSwitch = "6";
    private String MilMngSwitch = "2";


    public CabinetManager(AgentSession agentSession)
    {
        _agentSession = agentSession;
        _mibData  = new MibData(_agentSession);
        _mibDataT = new MibData(_agentSession);
        _mibDataM = new MibData(_agentSession);
        _mibDataI = new MibData(_agentSession);

        _mibData.addLeafObject("sysObjectID", ".1.3.6.1.2.1.1.2", 4);

        _mibData.addLeafObject("cpsGroupCtrl", ".1.3.6.1.4.1.868.2.4.2.2.3.1", 4);

        _mibData.addLeafObject("cpsIsPrimary", ".1.3.6.1.4.1.868.2.4.2.2.3.3", 2);

        _mibDataT.addTable("cpsCabinetEntry", ".1.3.6.1.4.1.868.2.4.2.2.1.1.1");
        _mibDataT.addTableObject("cpsCabinetEntry", "cpsCabinetModel", 2, 6);
        _mibDataT.addTableObject("cpsCabinetEntry", "cpsCabinetDescription", 3, 4);
        _mibDataT.addTableObject("cpsCabinetEntry", "cpsCabinetSequence", 4, 2);

        // The same system-group columns are registered in _mibDataI below, so the description,
        // location, contact and uptime getters can read the same names from either source.
        _mibDataM.addTable("milCabinetEntry", ".1.3.6.1.2.1.1", "0", true);
        _mibDataM.addTableObject("milCabinetEntry", "sysDescr", 1, 4);
        _mibDataM.addTableObject("milCabinetEntry", "sysObjectID", 2, 6);
        _mibDataM.addTableObject("milCabinetEntry", "sysUpTime", 3, 67);
        _mibDataM.addTableObject("milCabinetEntry", "sysContact", 4, 4);
        _mibDataM.addTableObject("milCabinetEntry", "sysName", 5, 4);
        _mibDataM.addTableObject("milCabinetEntry", "sysLocation", 6, 4);

        // Only the last OID this walk returns is used, in dataFetchCompleted, to derive milanProd.
        _mibDataM.addTable("milCabinetEntry1", ".1.3.6.1.4.1.835");
        _mibDataM.addTableObject("milCabinetEntry1", "contact", 1, 2);

        _mibDataI.addTable("ipbCabinetEntry", ".1.3.6.1.2.1.1", "0", true);
        _mibDataI.addTableObject("ipbCabinetEntry", "sysDescr", 1, 4);
        _mibDataI.addTableObject("ipbCabinetEntry", "sysObjectID", 2, 6);
        _mibDataI.addTableObject("ipbCabinetEntry", "sysUpTime", 3, 67);
        _mibDataI.addTableObject("ipbCabinetEntry", "sysContact", 4, 4);
        _mibDataI.addTableObject("ipbCabinetEntry", "sysName", 5, 4);
        _mibDataI.addTableObject("ipbCabinetEntry", "sysLocation", 6, 4);
    }

    /**
     * Starts the chain by fetching _mibData with this object as its listener; results arrive
     * through dataFetchCompleted.
     */
    public void addCabinets()
    {

        if (_mibData != null)
        {
            _mibData.setMibDataUser(this);
            _mibData.fetchData();
        }
    }

    /**
     * Builds and fetches the switch table once; later calls are ignored even if mprod differs. An
     * mprod of "6" selects the first table OID, and any other value selects the second.
     */
    public void addMilan(String mprod)
    {
        if (_mibDataM1 == null)
        {
            _mibDataM1 = new MibData(_agentSession);
            if (mprod.equals(MilLanSwitch))
                _mibDataM1.addTable("milCabinetEntry10", ".1.3.6.1.4.1.835.6.10.2.1.1");
            else
                _mibDataM1.addTable("milCabinetEntry10", ".1.3.6.1.4.1.835.2.1.10.1.1");

            _mibDataM1.addTableObject("milCabinetEntry10", "switchInfo", 0, 2);

            _mibDataM1.setMibDataUser(this);
            _mibDataM1.fetchData();
        }
    }

    /**
     * Refetches only the leaf objects; because _firstFetchDone is already set by then, the
     * resulting callback notifies users without refetching the family source.
     */
    public void refresh()
    {
        if (_mibData != null)
            _mibData.fetchData();
    }

    /**
     * The two non-table families always report primary; otherwise the agent counts as primary only
     * when cpsIsPrimary reads exactly "1".
     */
    public boolean isPrimary()
    {
        if (_mibData != null)
        {
            if (isMilan() || isFBRM())
            {
                return true;
            }
            else
            {
                String isP = _mibData.getValue("cpsIsPrimary");
                if ("1".equals(isP))
                    return true;
            }
        }
        return false;
    }



    /**
     * Example: sysObjectID ".1.3.6.1.4.1.835.1" has ".1.3.6.1.4.1." in characters 0 to 12, so
     * substring(13,16) is "835" and the check passes; values shorter than 16 characters return
     * false before substring is called.
     */
    public boolean isMilan()
    {
        if (_mibData != null)
        {
            String isM = getSysObjID();
            if (isM == null || isM.equals("") || isM.length() < 16)
            {
                return false;
            }
            else
            {
                cabMake = isM.substring(13,16);
                if (cabMake.equals(MILAN_make))
                    return true;
            }
        }
        return false;
    }

    /**
     * Compares characters 17 to 21, which follow a three-digit enterprise arc and its dot; for
     * example ".1.3.6.1.4.1.123.1.3.2" yields "1.3.2" and matches whatever those three digits are.
     */
    public boolean isFBRM()
    {
        if (_mibData != null)
        {
            String isM = getSysObjID();
            if (isM == null || isM.equals("") || isM.length() < 22)
            {
                return false;
            }
            else
            {
                cabMake = isM.substring(17,22);
                if (cabMake.equals(FBRM_make))
                    return true;
            }
        }
        return false;
    }

    public String getGroupControlString()
    {
        if (_mibData != null)
            return _mibData.getValue("cpsGroupCtrl");
        else
            return "";
    }

    public void setGroupControlString(String value)
    {
        if (_mibData != null)
            _mibData.setValue("cpsGroupCtrl", value);
    }

    public String getSysObjID()
    {
        if (_mibData != null)
            return _mibData.getValue("sysObjectID");
        else
            return "";
    }

    /**
     * The row count is the instance count of whichever source matches the family, so it reflects
     * only what that source has fetched.
     */
    public int getCabinetCount()
    {
        if (isMilan())
        {
            if (_mibDataM != null)
                return _mibDataM.getInstanceCount("milCabinetEntry");
        }
        else if (isFBRM())
        {
            if (_mibDataI != null)
                return _mibDataI.getInstanceCount("ipbCabinetEntry");
        }
        else
        {
            if (_mibDataT != null)
                return _mibDataT.getInstanceCount("cpsCabinetEntry");
        }
        return 0;
    }

    /**
     * Table-based rows return their table instance string, which CabinetTableModel shows as the
     * serial column and getCabinet passes to cabinet constructors; the other families always
     * report "1".
     */
    public String getCabinetBiaIndex(int index)
    {

        if (isMilan() || isFBRM())
            return "1";
        else
        {
            if (_mibDataT != null)
                return _mibDataT.getInstance("cpsCabinetEntry", index);
            else
                return "";
        }
    }

    /**
     * For this family the type depends on milanProd: "6" gives CABINET_SM800 and "2" gives
     * CABINET_SM24000.
     */
    public int getCabinetModelType(int index)
    {

        if (isMilan())
        {
            if (milanProd.equals(MilLanSwitch))
                return CABINET_SM800;
            else if (milanProd.equals(MilMngSwitch))
                return CABINET_SM24000;
            else
                return CABINET_UNKNOWN;
        }
        else if (isFBRM())
        {
            return CABINET_FBRM;
        }
        else
        {
            if (_mibDataT != null)
            {
                String modelId = _mibDataT.getValue("cpsCabinetModel", index);
                return getCabinetTypeByModelOid(modelId);
            }
            else
                return CABINET_UNKNOWN;
        }
    }

    /**
     * For the table family the model OID is mapped to a code and then to a name, so an
     * unrecognised OID yields "UNKNOWN", while a null model value yields "".
     */
    public String getCabinetModelString(int index)
    {

        if (isMilan())
        {
            if (_mibDataM != null)
            {
                String modelId = _mibDataM.getValue("sysDescr", index);
                if (modelId != null)
                    return "MiLAN " + modelId;
            }
        }
        else if (isFBRM())
        {
            if (_mibDataI != null)
            {
                String modelId = _mibDataI.getValue("sysDescr", index);
                if (modelId != null)
                    return modelId;
            }
        }
        else
        {
            if (_mibDataT != null)
            {
                String modelId = _mibDataT.getValue("cpsCabinetModel", index);
                if (modelId != null)
                    return getCabinetTypeName(getCabinetTypeByModelOid(modelId));
            }
        }
        return "";
    }

    public String getCabinetDescription(int index)
    {

        if (isMilan())
        {
            if (_mibDataM != null)
                return _mibDataM.getValue("sysName", index);
        }
        else if (isFBRM())
        {
            if (_mibDataI != null)
                return _mibDataI.getValue("sysName", index);
        }
        else
        {
            if (_mibDataT != null)
                return _mibDataT.getValue("cpsCabinetDescription", index);
        }
        return "";
    }

    /**
     * Location, contact and uptime come only from the system group, so this getter and the two
     * after it return "" for the table-based family.
     */
    public String getCabinetLocation(int index)
    {

        if (isMilan())
        {
            if (_mibDataM != null)
                return _mibDataM.getValue("sysLocation", index);
        }
        else if (isFBRM())
        {
            if (_mibDataI != null)
                return _mibDataI.getValue("sysLocation", index);
        }
        return "";
    }

    public String getCabinetContact(int index)
    {

        if (isMilan())
        {
            if (_mibDataM != null)
                return _mibDataM.getValue("sysContact", index);
        }
        else if (isFBRM())
        {
            if (_mibDataI != null)
                return _mibDataI.getValue("sysContact", index);
        }
        return "";
    }

    public String getSysTime(int index)
    {

        if (isMilan())
        {
            if (_mibDataM != null)
                return _mibDataM.getValue("sysUpTime", index);
        }
        else if (isFBRM())
        {
            if (_mibDataI != null)
                return _mibDataI.getValue("sysUpTime", index);
        }
        return "";
    }

    /**
     * This setter and the two after it write only to the non-table families; for the table family
     * they do nothing.
     */
    public void setCabinetDescription(String data)
    {

        if (isMilan())
        {
            if (_mibDataM != null)
                _mibDataM.setValue("sysName", data);
        }
        else if (isFBRM())
        {
            if (_mibDataI != null)
                _mibDataI.setValue("sysName", data);
        }
    }

    public void setCabinetLocation(String data)
    {

        if (isMilan())
        {
            if (_mibDataM != null)
                _mibDataM.setValue("sysLocation", data);
        }
        else if (isFBRM())
        {
            if (_mibDataI != null)
                _mibDataI.setValue("sysLocation", data);
        }
    }

    public void setCabinetContact(String data)
    {

        if (isMilan())
        {
            if (_mibDataM != null)
                _mibDataM.setValue("sysContact", data);
        }
        else if (isFBRM())
        {
            if (_mibDataI != null)
                _mibDataI.setValue("sysContact", data);
        }
    }

    /**
     * The non-table families always report 101. For the table family an unparsable sequence value
     * is logged and returned as -1, and a missing one takes the same path because Integer.parseInt
     * throws NumberFormatException for null.
     */
    public int getCabinetSerialNumber(int index)
    {
        if (isMilan() || isFBRM())
            return 101;

        else
        {
            if (_mibDataT != null)
            {
                int num = -1;
                String ser = _mibDataT.getValue("cpsCabinetSequence", index);
                try
                {
                    num = Integer.parseInt(ser);
                }
                catch(NumberFormatException e)
                {
                    Log.topMessage(2, "Unable to convert Cabinet Serial Number ("+ser+") to integer");
                }
                return num;
            }
            else
                return 0;
        }
    }

    /**
     * May return null, because createCabinet has no class for several codes, including
     * CABINET_UNKNOWN.
     */
    public BaseCabinet getCabinet(int index)
    {
        return createCabinet(_agentSession, getCabinetModelType(index), getCabinetBiaIndex(index));
    }


    // mib data users interface

    public void dataFetchCompleted(MibData mibData, boolean changed)
    {
        // Example: a last OID of ".1.3.6.1.4.1.835.6.1" has "6" at character 17, which
        // getCabinetModelType maps to CABINET_SM800; the source is disposed once that character is
        // taken.
        if (mibData == _mibDataM)
        {
            String lastOid = _mibDataM.getLastOid();
            milanProd = lastOid.substring(17,18);
            _mibDataM.dispose();
        }
        if (mibData == _mibDataI)
        {
            _mibDataI.dispose();
        }

        // Users receive null instead of the source, so completions from different sources look the
        // same to them.
        synchronized(_users)
        {
            for(int i=0; i<_users.size(); i++)
            {
                MibDataUser user = (MibDataUser)_users.get(i);
                user.dataFetchCompleted(null, changed);
            }
        }

        // Runs once; the family test reads sysObjectID from _mibData, so this relies on the first
        // completion being _mibData's, and the chosen source later reports back here without
        // retriggering this block.
        if (!_firstFetchDone)
        {
            _firstFetchDone = true;

            if (isMilan())
            {
                if (_mibDataM != null)
                {
                    _mibDataM.setMibDataUser(this);
                    _mibDataM.fetchData();
                }
            }
            else if (isFBRM())
            {
                if (_mibDataI != null)
                {
                    _mibDataI.setMibDataUser(this);
                    _mibDataI.fetchData();
                }
            }
            else
            {
                if (_mibDataT != null)
                {
                    _mibDataT.setMibDataUser(this);
                    _mibDataT.fetchData();
                }
            }
        }
    }

    public void dataFetchError(MibData mibData, int errorCode)
    {
    }

    /**
     * Duplicate registrations are ignored; a subscriber added after the first fetch gets an
     * immediate callback so it can read current values.
     */
    public void setMibDataUser(MibDataUser user)
    {

        synchronized(_users)
        {
            if (!_users.contains(user))
                _users.add(user);
        }

        if (_firstFetchDone)
        {
            user.dataFetchCompleted(null, true);
        }
    }

    public void unsetMibDataUser(MibDataUser user)
    {
        synchronized(_users)
        {
            if (_users.contains(user))
                _users.remove(user);
        }
    }


    /**
     * Releases _mibData only when no users remain registered; the other sources are not touched
     * here.
     */
    public void dispose()
    {
        if (_mibData != null && _users.size() <= 0)
        {
            _mibData.dispose();
            _mibData = null;
        }
    }











    /**
     * The codes without a class (CABINET_CPSMC1850, CABINET_SMACF100LC, CABINET_SMACF100,
     * CABINET_UNKNOWN) and any unlisted value return null; the two Milan classes get an empty
     * index instead of biaIndex.
     */
    private static BaseCabinet createCabinet(AgentSession agentSession, int cabType, String biaIndex)
    {
        switch(cabType)
        {
            case CABINET_CPSMC1800:
                return new CabCpsmc1800(agentSession, cabType, biaIndex);
            case CABINET_CPSMC1850:
                break;
            case CABINET_CPSMC0800:
                return new CabCpsmc0800(agentSession, cabType, biaIndex);
            case CABINET_CPSMC1300:
                return new CabCpsmc1300(agentSession, cabType, biaIndex);
            case CABINET_CPSMC0200:
                return new CabCpsmc0200(agentSession, cabType, biaIndex);
            case CABINET_SMACF100LC:
                break;
            case CABINET_CPSMC1900:
                return new CabCpsmc1900(agentSession, cabType, biaIndex);
            case CABINET_SMACF100:
                break;
            case CABINET_SM800:
                return new CabMilan8(agentSession, cabType, "");
            case CABINET_SM24000:
                return new CabMilan24(agentSession, cabType, "");
            case CABINET_FBRM:
                return new CabDfbrm100(agentSession, cabType, biaIndex);
            case CABINET_UNKNOWN:
                break;
        }
        return null;
    }


    /**
     * Example: ".1.3.6.1.4.1.868.1.4.6" leaves "6", giving CABINET_CPSMC1300, while
     * ".1.3.6.1.4.1.868.1.4.6.1" has a further dot and gives CABINET_UNKNOWN. A non-numeric arc
     * leaves id at 0, and 4 is not in the accepted list, so both map to CABINET_UNKNOWN.
     */
    private static int getCabinetTypeByModelOid(String oid)
    {
        if (oid != null && oid.startsWith(cabModelOidPrefix))
        {
            String subid = oid.substring(cabModelOidPrefix.length());
            if (subid.indexOf(".") >= 0)
                return CABINET_UNKNOWN;
            else
            {
                int id = 0;
                try
                {
                    id = Integer.parseInt(subid);
                }
                catch(NumberFormatException nfe)
                {
                }

                switch (id)
                {
                        case CABINET_CPSMC1800:
                        case CABINET_CPSMC0800:
                        case CABINET_CPSMC1300:
                        case CABINET_CPSMC0200:
                        case CABINET_SMACF100LC:
                        case CABINET_CPSMC1900:
                        case CABINET_SMACF100:
                            return id;
                        default:
                            return CABINET_UNKNOWN;
                }
            }

        }
        return CABINET_UNKNOWN;
    }

    /**
     * Names cover the codes getCabinetTypeByModelOid can return; any other code prints as
     * "UNKNOWN".
     */
    private static String getCabinetTypeName(int id)
    {
        switch (id)
        {
                case CABINET_CPSMC1800:
                    return "CPSMC1800";
                case CABINET_CPSMC0800:
                    return "CPSMC0800";
                case CABINET_CPSMC1300:
                    return "CPSMC1300";
                case CABINET_CPSMC0200:
                    return "CPSMC0200";
                case CABINET_SMACF100LC:
                    return "SMACF100LC";
                case CABINET_CPSMC1900:
                    return "CPSMC1900";
                case CABINET_SMACF100:
                    return "SMACF100";
                default:
                    return "UNKNOWN";
        }
    }
}
