/*
 * Shows one cabinet that has a single device row, read from table row "0.1". showCabinetView
 * builds the cabinet info panel and a scrollable strip of device panels, registers this object
 * with _mibData and starts a fetch. dataFetchCompleted has two paths. Called with this cabinet's
 * own MibData, it fills in the serial number and model. Called with null and checkDevChange set,
 * it rebuilds the device strip. Both panels are assigned only in showCabinetView, so
 * dataFetchCompleted relies on the view having been built first.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.CabinetInfoPanel;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.Log;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The CabDfbrm100 class instantiates an object to manage one SFBRM/SBFFG cabinet.
 */
public class CabDfbrm100 extends BaseCabinet implements MibDataUser
{
    //--------------------- PRIVATE MEMBERS
	private CabinetInfoPanel _cabInfoPanel;
	
	/**
	 * Assigned by showCabinetView and still null before that, so dataFetchCompleted checks it
	 * before revalidating.
	 */
	private JPanel _cp = null;
    
	/**
	 * Emptied and refilled with one sub-panel per slot each time the device list changes.
	 */
	private JPanel _devPanel;
	
	/**
	 * SFBRM is the default model name; SBFFG replaces it only for certain form-factor port values.
	 */
	private static final String sfbrmCatStr = "SFBRM";
    private static final String sbffgCatStr = "SBFFG";  

    /*---------------------------------------------------------------------------
     * METHOD: CabDfbrm100
     * DESC: Class constructor
     *---------------------------------------------------------------------------*/
	public CabDfbrm100(AgentSession agentSession, int cabinetType, String biaIndex)
    {
        super(agentSession, cabinetType, biaIndex, 1);

        // Every getValue call in dataFetchCompleted reads row "0.1" of this table.
        _mibData.addTable("cpsMc0200Entry", ".1.3.6.1.4.1.868.2.3.1.1.1.1", "0.1", true);
        _mibData.addTableObject("cpsMc0200Entry", "sfbrm100SysMRevision", 4, 2);
        _mibData.addTableObject("cpsMc0200Entry", "sfbrm100SysSerialNumber", 8, 2);
        _mibData.addTableObject("cpsMc0200Entry", "sfbrm100SysFormFactorPort", 39, 2);
    }

    /*---------------------------------------------------------------------------
     * METHOD: dataFetchCompleted
     * DESC:
     *---------------------------------------------------------------------------*/
    public synchronized void dataFetchCompleted(MibData mibData, boolean checkDevChange)
    {
    	if(mibData == _mibData)
    	{
        	String modelStr;
        	String fplink = _mibData.getValue("sfbrm100SysFormFactorPort", "0.1");               
        	
        	modelStr=sfbrmCatStr; //default display model
        	// The comparison is on exact strings: "3", "4", "7", "8" or "9" gives SBFFG, while any
        	// other value, such as "1", keeps SFBRM.
        	if(fplink.equals("3")||fplink.equals("4")||fplink.equals("7")||fplink.equals("8")||fplink.equals("9")) 
        		modelStr=sbffgCatStr;                	
        	
            // The chosen model string is shown directly and is also passed with the revision
            // through AppUtils.getDeviceModel to fill the third detail.
            _cabInfoPanel.updateDetails(_mibData.getValue("sfbrm100SysSerialNumber", "0.1"), modelStr,
            		AppUtils.getDeviceModel(modelStr, _mibData.getValue("sfbrm100SysMRevision", "0.1")));
            // This runs after every update of this cabinet's own data, whether or not the session
            // is read-only.
            _cabInfoPanel.setEditable(false);
            
        }
    	// A null MibData together with checkDevChange means the device list must be rebuilt, with
    	// slots added in order from 1 up to getSlotCount().
    	if((mibData == null) && checkDevChange)
    	{
    		_devPanel.removeAll();
    		//---- Now get the device items for this cabinet
    		for (int i=1; i<=getSlotCount(); i++)
    		{
    			JButton btn = getDeviceButton(i);
    			_devPanel.add(_getDevicePanel(btn, i));
    		}
    	    // The children of _devPanel changed after layout, so the container is revalidated and
    	    // repainted to show the new buttons.
    	    if(_cp != null)
    		{
    			_cp.revalidate();
    			_cp.repaint();
    		}
        }
    	// Runs on every call, including calls that take neither branch above.
    	_updateCabinetSummary();
    }
    
    /*---------------------------------------------------------------------------
     * METHOD: _getDevicePanel
     * DESC: private method to get device panel from the given button
     *---------------------------------------------------------------------------*/
    private JPanel _getDevicePanel(JButton btn, int slotNum)
    {
    	JPanel devP = null;
		if (btn != null)
		{
			// Swing keeps duplicate listeners, so removing the listener before adding it stops
			// repeated rebuilds from firing _devBtnListener more than once per click.
			btn.removeActionListener(_devBtnListener);
			btn.addActionListener(_devBtnListener);
			
			// Two rows: the device button on top and, if one exists, the slot's power button below
			// it.
			devP = new JPanel(new GridLayout2(2, 1, 0, 0));
			JButton pwrB = getDevicePowerButton(slotNum);
			devP.add(btn);
			if(pwrB != null)
				devP.add(pwrB);
		}
		else
		{
			// A null button is logged, and an empty panel is returned so the caller's loop goes on
			// to the next slot.
			Log.bottomMessage("Null button for device " + slotNum + " cabinet " + getBiaIndex());
			Log.topMessage(1, "Internal error in xfbrm.dataFetchCompleted");
			devP = new JPanel();
		}
		return devP;
    }
    /*---------------------------------------------------------------------------
     * METHOD: dataFetchError
     * DESC:
     *---------------------------------------------------------------------------*/
    public void dataFetchError(MibData mibData, int errorCode)
    {
    	
    }

    /*---------------------------------------------------------------------------
     * METHOD: showCabinetView
     * DESC: Returns the panel containing the cabinet summary view.  This is
     *       what the main panel shows when a Cabinet node is selected from the
     *       the device tree.
     *
     * RTRN: JPanel - the view panel
     *---------------------------------------------------------------------------*/
    public synchronized JPanel showCabinetView()
    {
		//---- The reutrn Panel
    	_cp = new JPanel();
    	_cp.setLayout(new BoxLayout(_cp, BoxLayout.Y_AXIS));
    	
    	//---- The Panel containing the cabinet info (serial number, description, etc.)
    	JPanel pan1 = Utils.createFixedHeightJPanel();
    	pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

    	//---- associate Listeners for Button Commands
  		ActionListener setBtnAL = new ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent e){_setDescription();}
		};    	
		ActionListener hlpBtnAL = AppUtils.createHelpBtnActionListener("cpsmc.html");		
		ActionListener refreshBtnAL = new ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent e)
			{ _mibData.fetchData();
			  refreshDevices();
			}
		};
		
		_cabInfoPanel = new CabinetInfoPanel(setBtnAL, Utils.getResourceString("GUI_COMMON_TOOLTIP_HELP_CABINET"), hlpBtnAL, refreshBtnAL, null, null);
		
		pan1.add(_cabInfoPanel);
		
    	//---- The panel containing the device objects
    	_devPanel = Utils.createFixedHeightJPanel();
    	JScrollPane devScrollPane = new JScrollPane(_devPanel);
    	_devPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));

    	//---- Put the sub-panels togeter in the return panel
    	_cp.add(pan1);
    	_cp.add(devScrollPane);

    	if(_agentSession.isReadOnlyMode())
    	{   _cabInfoPanel.setEditable(false);
    	}
    	// Registration, the fetch and addDevices come after _cabInfoPanel and _devPanel exist,
    	// because dataFetchCompleted dereferences both.
    	_mibData.setMibDataUser(this);
        _mibData.fetchData();
       	addDevices();
    	return _cp;
    }

    //------------------------------------------------------------------------
    // PRIVATE METHODS
    //------------------------------------------------------------------------

	private void _updateCabinetSummary()
    {
        if(_cabSummaryTextArea != null)
        {	String summary = getAlertSummary();
        	_cabSummaryTextArea.setText(summary);
        }
    }

    public void DeviceAlertUpdated()
    {
    	_updateCabinetSummary();
    }
    
	/*---------------------------------------------------------------------------
     * METHOD: _setDescription
     * DESC:
     *---------------------------------------------------------------------------*/
    private void _setDescription()
    {	_cabInfoPanel.getCabinetDesc();
    }
    


}
