/*
 * Shows a cabinet with one device area: a cabinet information panel above a scrolling row of
 * device panels. The constructor registers three columns of one MIB table, and showCabinetView
 * builds the components, registers this object as the MIB data user and starts a fetch.
 * dataFetchCompleted fills the info panel when given this cabinet's own MibData, and rebuilds the
 * device row when given null with all columns retrieved. Each call ends by refreshing the alert
 * summary. Both methods are synchronized on this object, so a completion callback on another
 * thread waits until the view is fully built.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.CabinetInfoPanel;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Log;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CabDfbrm100 extends BaseCabinet implements MibDataUser
{	
    // constants
private static final String sfbrmCatStr = "SFBRM";
private static final String sbffgCatStr = "SBFFG";

    // panel components
    private	CabinetInfoPanel	_cabInfoPanel;
    private JPanel	_devPanel;
    private JPanel _cp = null;

public CabDfbrm100(AgentSession agentSession, int cabType, String bia)
{
    super(agentSession, cabType, bia, 1);

	  // Each object below is read back with the row index "0.1", the same index given to the table
	  // here.
	  _mibData.addTable("cpsMc0200Entry", ".1.3.6.1.4.1.868.2.3.1.1.1.1", "0.1", true);
    _mibData.addTableObject("cpsMc0200Entry", "sfbrm100SysMRevision",
	    4, 2);
    _mibData.addTableObject("cpsMc0200Entry", "sfbrm100SysSerialNumber",
	    8, 2);
    _mibData.addTableObject("cpsMc0200Entry", "sfbrm100SysFormFactorPort",
	    39, 2);
} // CabDfbrm100()

    //----------------------------------------------------------------------
    // MibDataUser methods
    //----------------------------------------------------------------------

public synchronized void dataFetchCompleted(MibData mibData, boolean allTableColumnsRetrieved)
{
    if (mibData == _mibData)
    {
		// determine cabinet Category

		String formFactor = _mibData.getValue("sfbrm100SysFormFactorPort", "0.1");
		// Defaults to the SFBRM category; only the form-factor values "3", "4", "7" and "8" switch
		// it to SBFFG, so a value such as "5" stays SFBRM.
		String modelStr = sfbrmCatStr;

		if (formFactor.equals("3") || formFactor.equals("4") ||
			formFactor.equals("7") || formFactor.equals("8"))
		{
			modelStr = sbffgCatStr;
		}

		// The chosen category feeds both the model field and the device-model lookup, which also
		// takes the module revision.
		_cabInfoPanel.updateDetails(
			_mibData.getValue("sfbrm100SysSerialNumber", "0.1"),
			modelStr,
			AppUtils.getDeviceModel(modelStr, _mibData.getValue("sfbrm100SysMRevision", "0.1")));
		_cabInfoPanel.setEditable(false);
    }

    if (mibData == null)
    {
        if (allTableColumnsRetrieved)
        {
	    // Clearing first keeps repeated completions from stacking duplicate device panels.
	    _devPanel.removeAll();

	    for (int i = 1; i <= getSlotCount(); i++)
		{
		    JButton btn = getDeviceButton(i);
            _devPanel.add(_getDevicePanel(btn, i));
        } // for (int i = 1; i <= getSlotCount(); i++)
        // _cp is null until showCabinetView has run, so the relayout is skipped before the view
        // exists.
        if (_cp != null)
        {
	    _cp.revalidate();
	    _cp.repaint();
        }
        } // if (allTableColumnsRetrieved)
    } // if (mibData == null)
    // Runs on every completion, whichever MibData triggered it.
    _updateCabinetSummary();
} // dataFetchCompleted()


/**
 * Stacks the device button over its power button, when one exists, in a two-row grid. A null
 * button is logged and yields an empty panel, so the caller's loop still adds one panel per slot.
 */
private JPanel _getDevicePanel(JButton btn, int slot)
{
    JPanel devP = null;

    if (btn != null)
	{
	    // Removing first keeps one listener on a button that getDeviceButton returns again.
	    btn.removeActionListener(_devBtnListener);
	    btn.addActionListener(_devBtnListener);

	    devP = new JPanel(new GridLayout2(2, 1, 0, 0));
	    JButton pwrB = getDevicePowerButton(slot);
	    devP.add(btn);
	    if (pwrB != null)
		{
		    devP.add(pwrB);
		}
	} // if (btn != null)
    else
	{
	    Log.bottomMessage("Null button for device " + slot + " cabinet " + getBiaIndex());
	    Log.topMessage(1, "Internal error in xfbrm.dataFetchCompleted");
	    devP = new JPanel();
	}
    return devP;
}


public void dataFetchError(MibData mibData, int errorIndex)
{
} // dataFetchError()

    //----------------------------------------------------------------------
    // BaseCabinet methods
    //----------------------------------------------------------------------

public synchronized JPanel showCabinetView()
{
    _cp = new JPanel();
    _cp.setLayout(new BoxLayout(_cp, BoxLayout.Y_AXIS));

	// cabinet part
    JPanel pan1 = Utils.createFixedHeightJPanel();
    pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

    ActionListener setBtnAL = new ActionListener()
    {
        public void actionPerformed(ActionEvent ae)
		{
			_setDescription();
		}
    };

    ActionListener hlpBtnAL = AppUtils.createHelpBtnActionListener("cpsmc.html");

    // Refresh re-reads this cabinet's MIB data, whose completion updates the info panel, then
    // refreshes the devices.
    ActionListener refreshBtnAL = new ActionListener()
    {
        public void actionPerformed(ActionEvent ae)
		{
	    _mibData.fetchData();
	    refreshDevices();
		}
    };
	_cabInfoPanel = new CabinetInfoPanel(setBtnAL, Utils.getResourceString("GUI_COMMON_TOOLTIP_HELP_CABINET"),
    	hlpBtnAL, refreshBtnAL, null, null);
    pan1.add(_cabInfoPanel);

    _devPanel = Utils.createFixedHeightJPanel();
    JScrollPane devScrollPane = new JScrollPane(_devPanel);
    _devPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
    _cp.add(pan1);
    _cp.add(devScrollPane);

    if (_agentSession.isReadOnlyMode())
    {
        _cabInfoPanel.setEditable(false);
    }

    // The user is registered before fetching so the completion reaches dataFetchCompleted; the
    // info and device panels it writes to already exist at this point.
    _mibData.setMibDataUser(this);
    _mibData.fetchData();
    addDevices();

	return _cp;

} // showCabinetView()

private void _updateCabinetSummary()
{
    // Writes the alert summary only when the inherited text area has been set.
    if (_cabSummaryTextArea != null)
    {
        String summary = getAlertSummary();
        _cabSummaryTextArea.setText(summary);
    }
}

public void DeviceAlertUpdated()
{
    _updateCabinetSummary();
}

private void _setDescription()
{
	_cabInfoPanel.getCabinetDesc();
} // _setDescription()

} // CabDfbrm100
