package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Log;

import java.util.LinkedList;

/**
 * Tracks which device family the agent's sysObjectID reports (CPS table, MiLAN or FBRM) and
 * answers per-cabinet queries from the matching MibData. Every family query re-reads sysObjectID,
 * so answers depend on the first fetch having completed.
 */
public class CabinetManager implements MibDataUser
{
    // cabinet types
    public static final int CABINET_CPSMC1800       = 3;
    public static final int CABINET_CPSMC1850       = 4;
    public static final int CABINET_CPSMC0800       = 5;
    public static final int CABINET_CPSMC1300       = 6;
    public static final int CABINET_CPSMC0200       = 7;
    public static final int CABINET_SMACF100LC      = 8;
    public static final int CABINET_CPSMC1900       = 9;
    public static final int CABINET_SMACF100        = 10;        
    public static final int CABINET_SM800   		= 25;
    public static final int CABINET_SM24000 		= 26;
    public static final int CABINET_FBRM    		= 32;    
    /**
     * Returned as 0 by the type lookups when nothing matches; createCabinet then yields null.
     */
    public static final int CABINET_UNKNOWN         = 0;

    // cabinet model OID prefix
    private static final String cabModelOidPrefix = ".1.3.6.1.4.1.868.1.4.";
    private static final String cabModelOidPrefixM = ".1.3.6.1.4.1.835.25.1.";


    private AgentSession _agentSession;

    //data-fetch managers
    private MibData _mibData;		//for single-instance mibs
	private MibData _mibDataM1; //To find MiLAN Product(8/24)
	private MibData _mibDataT;   //Tabular, for getting info on multiple cabinets
    private MibData _mibDataM;   //Milan specific
	private MibData _mibDataI;   //FBRM specific

    private boolean _firstFetchDone = false;

    // others who want to receive data fetch complete notifications
    private LinkedList _users = new LinkedList();

    // current cabinet
    private BaseCabinet _curCab;
	/**
	 * Compared against sysObjectID.substring(13,16); ".1.3.6.1.4.1." is exactly 13 characters
	 * long, so this slice is the three-digit enterprise number.
	 */
	private String TN_make = "868";
	private String MILAN_make = "835";
	/**
	 * Compared against sysObjectID.substring(17,22). This only lines up when the enterprise number
	 * has three digits, e.g. ".1.3.6.1.4.1.835.1.3.2" gives "1.3.2".
	 */
	private String FBRM_make = "1.3.2";
	private String cabMake;
	/**
	 * Filled from character 17 of the MiLAN fetch's last OID. It stays "" until that fetch
	 * completes, and until then getCabinetModelType returns 0 for MiLAN.
	 */
	private String milanProd = "";			//MILAN 8,24,16 switch
	private String MilLanSwitch = "6";
	private String MilMngSwitch = "2";
    /**
     * Constructor; Adds all data mibs to the mib manager
     *
     * @param s Agent session against this cabinet
     */
    public CabinetManager(AgentSession s)
    {
        _agentSession = s;
        _mibData = new MibData(_agentSession);
		_mibDataT = new MibData(_agentSession);
		_mibDataM = new MibData(_agentSession);
		_mibDataI = new MibData(_agentSession);

		_mibData.addLeafObject("sysObjectID",".1.3.6.1.2.1.1.2",4);
        _mibData.addLeafObject("cpsGroupCtrl",".1.3.6.1.4.1.868.2.4.2.2.3.1",4);
        _mibData.addLeafObject("cpsIsPrimary",".1.3.6.1.4.1.868.2.4.2.2.3.3",2);

        _mibDataT.addTable("cpsCabinetEntry",".1.3.6.1.4.1.868.2.4.2.2.1.1.1");
        _mibDataT.addTableObject("cpsCabinetEntry","cpsCabinetModel",2,6);
        _mibDataT.addTableObject("cpsCabinetEntry","cpsCabinetDescription",3,4);
        _mibDataT.addTableObject("cpsCabinetEntry","cpsCabinetSequence",4,2);

        // The "0" instance and the true flag make the system group read as a single row, so
        // getInstanceCount normally reports one cabinet.
        _mibDataM.addTable("milCabinetEntry",".1.3.6.1.2.1.1","0",true);
        _mibDataM.addTableObject("milCabinetEntry","sysDescr",1,4);
        _mibDataM.addTableObject("milCabinetEntry","sysObjectID",2,6);
        _mibDataM.addTableObject("milCabinetEntry","sysUpTime",3,67);
        _mibDataM.addTableObject("milCabinetEntry","sysContact",4,4);
        _mibDataM.addTableObject("milCabinetEntry","sysName",5,4);
        _mibDataM.addTableObject("milCabinetEntry","sysLocation",6,4);
        _mibDataM.addTable("milCabinetEntry1",".1.3.6.1.4.1.835");
        _mibDataM.addTableObject("milCabinetEntry1","contact",1,2);
        
        _mibDataI.addTable("ipbCabinetEntry",".1.3.6.1.2.1.1","0",true);
        _mibDataI.addTableObject("ipbCabinetEntry","sysDescr",1,4);
        _mibDataI.addTableObject("ipbCabinetEntry","sysObjectID",2,6);
        _mibDataI.addTableObject("ipbCabinetEntry","sysUpTime",3,67);
        _mibDataI.addTableObject("ipbCabinetEntry","sysContact",4,4);
        _mibDataI.addTableObject("ipbCabinetEntry","sysName",5,4);
        _mibDataI.addTableObject("ipbCabinetEntry","sysLocation",6,4);
    }

    /**
     * Starts fetching the single-instance data; this object is notified on completion
     */
    public void addCabinets()
    {
	// Only the single-instance fetch starts here; dataFetchCompleted chains the family-specific
	// fetch once sysObjectID is known.
	if(_mibData != null)
    {
	    _mibData.setMibDataUser(this);
	    _mibData.fetchData();
	}
    }
    /*
    * Adds the mibDataM1 object used to identify the MiLAN switch product
    */
    public void addMilan(String mprod)
    {
	// Builds and fetches only once; later calls are ignored even with a different mprod.
	if(_mibDataM1 == null)
    {
        _mibDataM1 = new MibData(_agentSession);
		// mprod selects the subtree: "6" matches MilLanSwitch, and any other value uses the
		// managed-switch subtree.
		if(mprod.equals(MilLanSwitch))
		{
		    _mibDataM1.addTable("milCabinetEntry10",".1.3.6.1.4.1.835.6.10.2.1.1");
		}
		else
		{
		    _mibDataM1.addTable("milCabinetEntry10",".1.3.6.1.4.1.835.2.1.10.1.1");
		}
		// 00 is an ordinary int literal, i.e. column 0.
		_mibDataM1.addTableObject("milCabinetEntry10","switchInfo",00,2);
        _mibDataM1.setMibDataUser(this);
        _mibDataM1.fetchData();
    }
}
    /**
     * Refresh mib data.
     */
    public void refresh()
    {
        if(_mibData != null)
            _mibData.fetchData();
    }

  /**
   * Checks if this cabinet is a primary cabinet
   *
   * @return true if primary
   */
  public boolean isPrimary()
  {
    if(_mibData != null) {
		//If Milan or FBRM agent always return true
		if ((isMilan() || isFBRM()))
		   	return true;


        String isP = _mibData.getValue("cpsIsPrimary");
        // Only the exact value "1" means primary.
        if("1".equals(isP))
          return true;
    }

     return false;
  }

  public boolean isMilan()
  {
    if(_mibData != null) {

        String isM = getSysObjID();
		if (isM == null || isM.equals(""))
			return false;
		// Shorter IDs cannot contain the enterprise slice and would make substring throw.
		if(isM.length() < 16)
			return false;
		// Side effect: cabMake is overwritten by every isMilan/isFBRM call.
		cabMake = isM.substring(13,16);

		if(cabMake.equals(MILAN_make))
			return true;
	}
	return false;
  }
  
  public boolean isFBRM()
  {
    if(_mibData != null) {

        String isM = getSysObjID();
		if (isM == null || isM.equals(""))
			return false;
		// Guards substring(17,22) against StringIndexOutOfBoundsException.
		if(isM.length() < 22)
			return false;
		cabMake = isM.substring(17,22);

		if(cabMake.equals(FBRM_make))
			return true;
	}
	return false;
  }


    /**
     * Gets group control string
     *
     * @return String Group control string
     */
    public String getGroupControlString()
    {
        String retVal = "";
        if(_mibData != null) {
            retVal = _mibData.getValue("cpsGroupCtrl");
        }
        return retVal;
    }


  /**
   * Sets the group control string of this cabinet
   *
   * @param value String which specifies group control for ungrouped ports.
   */
  public void setGroupControlString(String value)
  {
    if(_mibData != null)
      _mibData.setValue("cpsGroupCtrl",value);
  }

	public String getSysObjID()
	{
		String retVal = "";
		if(_mibData != null)
			retVal = _mibData.getValue("sysObjectID");
		return retVal;
	}


    /**
     * Gets number of cabinets that this manager looks after.
     *
     * @return Number of cabinets
     */
    public int getCabinetCount()
    {
        // The family test must come first: a MiLAN or FBRM agent never fetches _mibDataT.
        if(isMilan()) {
			if(_mibDataM != null)
				return _mibDataM.getInstanceCount("milCabinetEntry");
		}
		else if(isFBRM()) {
			if(_mibDataI != null)
				return _mibDataI.getInstanceCount("ipbCabinetEntry");
		}

		else {
	        if(_mibDataT != null)
				return _mibDataT.getInstanceCount("cpsCabinetEntry");
		}

        return 0;
    }

    /**
     * Gets Bia Index string; MiLAN and FBRM cabinets always have BIA index "1"
     *
     * @param index cabinet index in this manager
     *
     * @return Bia index string
     */
    public String getCabinetBiaIndex(int index)
    {
        // MiLAN and FBRM expose one cabinet, so the BIA index is fixed at "1".
        if(isMilan() || isFBRM())
			return "1";
		else
		{
	        if(_mibDataT != null)
				return _mibDataT.getInstance("cpsCabinetEntry",index);
		}
        return "";
    }

    /**
     * Gets cabinet model type
     *
     * @param index cabinet index in this manager
     *
     * @return cabinet model type (integer)
     */
    public int getCabinetModelType(int index)
    {
		String modelId = "";
        if(isMilan()) {
			// milanProd values "6" and "2" map to SM800 and SM24000. Any other value falls through
			// and returns 0.
			if(milanProd.equals(MilLanSwitch))
				return CABINET_SM800;
			else if(milanProd.equals(MilMngSwitch))
				return CABINET_SM24000;
		}
		else if(isFBRM()) {
			return CABINET_FBRM;
		}

		else if(_mibDataT != null)
		{
	        // Null or unparsable model OIDs map to 0 (CABINET_UNKNOWN).
	        modelId = _mibDataT.getValue("cpsCabinetModel", index);
    	    return getCabinetTypeByModelOid(modelId);
		}
        return CABINET_UNKNOWN;
    }

    /**
     * Gets cabinet model type as string
     *
     * @param index cabinet index in this manager
     *
     * @return cabinet model string
     */
    public String getCabinetModelString(int index)
    {
		String modelId = "";
        if(isMilan()) {
			if(_mibDataM!= null) {
				modelId = _mibDataM.getValue("sysDescr",index);
				if(modelId != null)
					return "MiLAN "+modelId;
			}
		}
		else if(isFBRM()) {
			if(_mibDataM!= null) {
				modelId = _mibDataM.getValue("sysDescr",index);
				if(modelId != null)
					return modelId;
			}
		}

		else if(_mibDataT != null)
		{
	        modelId = _mibDataT.getValue("cpsCabinetModel", index);
			// A missing model gives an empty string rather than "UNKNOWN".
			if(modelId == null)
				return "";
    	    return getCabinetTypeName(getCabinetTypeByModelOid(modelId));
		}
        return "";
    }

		/**
     * Gets cabinet description
     *
     * @param index cabinet index in this manager
     *
     * @return cabinet description
     */
    public String getCabinetDescription(int index)
    {
        if(isMilan()) {
			if(_mibDataM != null)
			    return _mibDataM.getValue("sysName", index);
		}
        else if(isFBRM()) {
			if(_mibDataI != null)
			    return _mibDataI.getValue("sysName", index);
		}

		else if(_mibDataT != null)
		{
        	return _mibDataT.getValue("cpsCabinetDescription", index);
		}
        return "";
    }

    public String getCabinetLocation(int index)    
	{		
		if(isMilan())  {
			if(_mibDataM != null)
				return _mibDataM.getValue("sysLocation",index);
		}
		else if(isFBRM())  {
			if(_mibDataI != null)
				return _mibDataI.getValue("sysLocation",index);
		}
        return "";
	}

	 public String getCabinetContact(int index)
	{
		if(isMilan())	{
			if(_mibDataM != null)
				return _mibDataM.getValue("sysContact",index);
		}
		else if(isFBRM()) {
			if(_mibDataI != null)
				return _mibDataI.getValue("sysContact",index);
		}

		return "";
	}

	 public String getSysTime(int index)
	{
		if(isMilan()) {
			if(_mibDataM != null)
				return _mibDataM.getValue("sysUpTime",index);
		}
		else if(isFBRM())  {
			if(_mibDataI != null)
				return _mibDataI.getValue("sysUpTime",index);
		}
		return "";
	}

	public void setCabinetDescription(String data)
	{
		if(isMilan()) {
			if(_mibDataM != null)
			    _mibDataM.setValue("sysName", data);
		}
		else if(isFBRM()) {
			if(_mibDataI != null)
			    _mibDataI.setValue("sysName", data);
		}
	}

	public void setCabinetLocation(String data)
	{
		if(isMilan())  {
			if(_mibDataM != null)
				_mibDataM.setValue("sysLocation",data);
		}
		else if (isFBRM()) {
			if(_mibDataI != null)
				_mibDataI.setValue("sysLocation",data);
		}
	}

	public void setCabinetContact(String data)
	{
		if(isMilan()) {
			if(_mibDataM != null)
				_mibDataM.setValue("sysContact",data);
		}
		else if(isFBRM()) {
			if(_mibDataI != null)
				_mibDataI.setValue("sysContact",data);
		}
	}
	
    /**
     * Gets serial number of a cabinet
     *
     * @param index cabinet index in this manager
     *
     * @return serial number
     */
    public int getCabinetSerialNumber(int index)
    {
		int retVal = -1;
		String ser;
        // MiLAN and FBRM report the fixed serial 101. For CPS cabinets the result is -1 when the
        // sequence is not numeric, and 0 when there is no table.
        if((isMilan()) || (isFBRM())) {
            return 101;
		}
	    else if(_mibDataT != null)
		{
	        ser = _mibDataT.getValue("cpsCabinetSequence", index);
		    try
			{
		        retVal = Integer.parseInt(ser);
			}
			catch (NumberFormatException err)
			{
			    Log.topMessage(2, "Unable to convert Cabinet Serial "+
			                   "Number (" + ser + ") to integer");
			}
			return retVal;
		}
        return 0;
	}

    /**
     * Gets cabinet object of the specified cabinet
     *
     * @param index cabinet index for which the object is sought
     *
     * @return a cabinet object of a specific type
     */
    public BaseCabinet getCabinet(int index)
    {
        // The type and BIA index are read from the same row index. For an unknown type,
        // createCabinet returns null.
        int iCabType = getCabinetModelType(index);
        String biaIndex = getCabinetBiaIndex(index);

        return createCabinet(_agentSession, iCabType, biaIndex);
    }


    /**
     * Callback method; This class is a subscriber to _mibData; When that fetch
     * completes this call back is invoked; All user's callBack method is invoked here
     *
     * @param md Reference to MIB Manager which completed the fetch.
     */
    public void dataFetchCompleted(MibData md, boolean changed)
    {
        // Character 17 of a MiLAN OID is the digit after ".835.", e.g. ".1.3.6.1.4.1.835.6.10..."
        // gives "6". The manager is disposed right after this one fetch.
        if(md == _mibDataM) {
			String str = _mibDataM.getLastOid();
			milanProd = str.substring(17,18);				
			_mibDataM.dispose();		
		}

		if(md == _mibDataI)

			_mibDataI.dispose();

        // notify users
        synchronized(_users)
        {
            for(int i = 0; i < _users.size(); i++)
            {
                MibDataUser user = (MibDataUser) (_users.get(i));
                user.dataFetchCompleted(null, changed);
            }
        }

        // Fetch process starter
        if(! _firstFetchDone)
        {
            // load only when the first cabinet is fetched
            _firstFetchDone = true;

            // Runs after the single-instance fetch, because isMilan/isFBRM need sysObjectID.
            if(isMilan()) {
				if(_mibDataM != null) {
					_mibDataM.setMibDataUser(this);
		            _mibDataM.fetchData();
				}
		    }
			else if(isFBRM()) {
				if(_mibDataI != null) {
					_mibDataI.setMibDataUser(this);
		            _mibDataI.fetchData();
				}
		    }


			else if(_mibDataT != null)
			{
			  _mibDataT.setMibDataUser(this);
              _mibDataT.fetchData();
			}

          
        }
    }

    /**
     * Callback method; This class is a subscriber to _mibData; When that fetch
     * fails this call back is invoked;
     *
     * @param md Reference to MIB Manager which completed the fetch.
     * @param err Error code
     */
    public void dataFetchError(MibData md, int err)
    {

    }

    /**
     * Adds an user to the list of users interested in managed objects;
     * Use this sparsely, i.e., make sure who ever registers will also unregister using the call unsetMibDataUser
     *
     * @param user MibDataUser to notify data loading completion
     */
    public void setMibDataUser(MibDataUser user)
    {
        synchronized(_users)
        {
            // Duplicate registrations are ignored.
            if(! _users.contains(user))
            {
                _users.add(user);
            }
        }
        // Late subscribers are called back at once with changed=true, because no further
        // first-fetch notification will come.
        if(_firstFetchDone)
        { // if we have entered this block, that
            // usually means that the cabinet is loaded already
            // or it had a failure; Anyway, we notify mibDataUser
            user.dataFetchCompleted(null, true);
        }
    }

    /**
     * Removes an user to the list of users interested in managed objects;
     *
     * @param user MibDataUser to notify data loading completion
     */
    public void unsetMibDataUser(MibDataUser user)
    {
        synchronized(_users)
        {
            if(_users.contains(user))
            {
                _users.remove(user);
            }
        }
    }

    /**
     * Orderly close of things like MIB Manager
     */
    public void dispose()
    {
        // Only _mibData is released here, and only when no users remain.
        if(_mibData != null && _users.size() <= 0)
        {
            _mibData.dispose();
            _mibData = null;
        }
    }

    /**
     * Creates a cabinet object of the specified type and bia index
     *
     * @param cabType cabinet model type; Must be one of the CABINET_* values.
     * @param biaIndex BIA Index string
     *
     * @return a cabinet object of a specific type
     */
    private static BaseCabinet createCabinet(AgentSession s, int cabType, String biaIndex)
    {
        switch(cabType)
        {
            case CABINET_CPSMC0200:
                return new CabCpsmc0200(s, cabType, biaIndex);
            case CABINET_CPSMC0800:
                return new CabCpsmc0800(s, cabType, biaIndex);
            case CABINET_CPSMC1300:
                return new CabCpsmc1300(s, cabType, biaIndex);
            case CABINET_CPSMC1800:
                return new CabCpsmc1800(s, cabType, biaIndex);
            case CABINET_CPSMC1900:
                return new CabCpsmc1900(s, cabType, biaIndex);
            case CABINET_SMACF100LC:
                // SMACF100LC is recognised as a type, but no cabinet object is built for it.
                return null;
            case CABINET_SMACF100:
                return new CabSmacf100(s, cabType, biaIndex);
            case CABINET_SM800:     // for milan
                // The MiLAN cabinets are built with an empty BIA index.
                return new CabMilan8(s, cabType, "");
            case CABINET_SM24000:    // for milan
                return new CabMilan24(s, cabType, "");
			case CABINET_FBRM :
				return new CabDfbrm100(s, cabType, biaIndex);
			default:
                return null;
        }
    }

    /**
     * Maps a cabinet type to a cabinet model
     *
     * @param oid sysObjectId or cabinet model oid
     *
     * @return cabinet type to oid map.
     */
    private static int getCabinetTypeByModelOid(String oid)
    {
        if(oid != null && oid.startsWith(cabModelOidPrefix))
        {
            String subid = oid.substring(cabModelOidPrefix.length());
            // A dot after the prefix means a full sysObjectID rather than a model OID; it maps to
            // 0.
            if(subid.indexOf(".") >= 0)    // this cabinet's sys OID
            {
                return CABINET_UNKNOWN;
            }
            int id = 0;
            try
            {
                // A parse failure leaves id at 0, which the switch turns into 0 (unknown).
                id = Integer.parseInt(subid);
            }
            catch(NumberFormatException e)
            {
            }
            // Only CPS and SMACF types can come from an OID; 25, 26 and 32 fall to default.
            switch(id)
            {
                case CABINET_CPSMC0200:
                case CABINET_CPSMC0800:
                case CABINET_CPSMC1300:
                case CABINET_CPSMC1800:
                case CABINET_CPSMC1900:
                case CABINET_SMACF100LC:
                case CABINET_SMACF100:
                    return id;
                default:
                    return CABINET_UNKNOWN;
            }
        }
        return CABINET_UNKNOWN;
    }

    private static String getCabinetTypeName(int id)
    {
        switch(id)
        {
            case CABINET_CPSMC0200:
                return "CPSMC0200";
            case CABINET_CPSMC0800:
                return "CPSMC0800";
            case CABINET_CPSMC1300:
                return "CPSMC1300";
            case CABINET_CPSMC1800:
                return "CPSMC1800";
            case CABINET_CPSMC1900:
                return "CPSMC1900";
            case CABINET_SMACF100LC:
                return "SMACF100LC";
            case CABINET_SMACF100:
                return "SMACF100";
            default:
                return "UNKNOWN";
        }
    }


}
