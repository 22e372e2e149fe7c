package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.CabinetInfoPanel;
import com.tn.ion.focalpoint.utils.Log;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * This is a cabinet with integrated power supply that has a power shelf
 * manager. The cabinet drives 8 device slots, but the power supply controller
 * driving the power shelf must be handled as a device, but with a special
 * slot number.
 *
 * This cabinet has and manages the cpsmp110 device.
 */
public class CabCpsmc0800 extends BaseCabinet implements MibDataUser
{
    // Cabinet views
    private BufferedImage   _cabImage; // not used
    private CabinetInfoPanel _cabInfoPanel;
    private JScrollPane   _cabScrollPane;
    private JPanel       _devPanel;
    private JPanel       _cp = null;

    // Power supply shelf manager
    DevCpsmp110 _powerDevice = null;

    /**
     * Create a cabinet in the shelf view of this class. The cabinet is
     * passed the agent session reference. It will create devices through
     * the device manager object that takes reference to the agent session.
     * The slot count of this cabinet is 8; the power shelf manager
     * is in slot 125.
     */
    public CabCpsmc0800(AgentSession s, int cabType, String bia)
    {
        // Eight slots in horizontal orientation; power buttons stay on because this type is not
        // one of 25, 26 or 32.
        super(s, cabType, bia, 8,
              true, BaseDevice.HORIZONTAL_ORIENTATION); 
                      // all devices support power buttons

        _mibData.addTable("cpsMc0800Entry",
                          ".1.3.6.1.4.1.868.2.4.2.2.2.6.1",
                          bia, true);
        _mibData.addTableObject("cpsMc0800Entry",
                                "cpsMc0800Description", 2,
                                4);
        _mibData.addTableObject("cpsMc0800Entry",
                                "cpsMc0800MRevision", 3,
                                4);

        // Use the data from the device to obtain the alerts off power device
	_mibData.addTable("cpsmp110Entry",
	                  ".1.3.6.1.4.1.868.2.4.1.2.2.10.1",
	                  "?." + bia + "." + "125");

	// _powerDevice is always null at this point, so the device is always created; slot 125 sits
	// outside the 1 to 8 managed by DeviceManager.
	if (_powerDevice == null)
	{
	    _powerDevice = new DevCpsmp110(_agentSession, 
	    			          10,
	    			          _biaIndex,
	    			          125);
            _powerDevice.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    // Closing the window clears the field, so the power info button and the
                    // summary then skip the power device.
                    _powerDevice.dispose();
                    _powerDevice.disposeDetails();
                    _powerDevice = null;
                }
            });
	}
    }

    /**
     * This function encapsulates the refresh action to be called by
     * MibData when data fetch is completed. When this function is called,
     * it indicates that the equipment tables in data likely changed and
     * we need to re-evaluated the cabinet information. The device manager
     * will handle re-building any internal device objects.
     */
    public synchronized void dataFetchCompleted(MibData md, boolean changed)
    {
        if (md == _mibData)
        {
	   // Set the cabinet info panel
	   _cabInfoPanel.updateDetails(
	   getBiaIndex(),
	   _mibData.getValue("cpsMc0800Description", getBiaIndex()),
	   AppUtils.getDeviceModel(
	       "CPSMC0800",
	       _mibData.getValue("cpsMc0800MRevision", getBiaIndex())));

	   // If the cabinet device info changed, then re-build the cabinet info text area 
	   if (changed)
               _updateCabinetSummary();
        }
        if (md == null && changed) // change from device manager
        {
	   // Even slots on the top row, odd slots on the bottom row
	   _devPanel.removeAll();
	   // Fixed order for the 2 by 4 grid: slots 2, 4, 6, 8 fill the top row and slots 1, 3, 5, 7
	   // the bottom row.
	   _devPanel.add(_getDevicePanel(getDeviceButton(2),2));
	   _devPanel.add(_getDevicePanel(getDeviceButton(4),4));
	   _devPanel.add(_getDevicePanel(getDeviceButton(6),6));
	   _devPanel.add(_getDevicePanel(getDeviceButton(8),8));
	   _devPanel.add(_getDevicePanel(getDeviceButton(1),1));
	   _devPanel.add(_getDevicePanel(getDeviceButton(3),3));
	   _devPanel.add(_getDevicePanel(getDeviceButton(5),5));
	   _devPanel.add(_getDevicePanel(getDeviceButton(7),7));
	   // The scroll position is reset to the top left after each rebuild.
	   _cabScrollPane.getViewport().setViewPosition(new Point(0,0));
	   if (_cp != null) // the panel was created
	   {
	       _cp.revalidate();
	       _cp.repaint();
	   }
        }

	// Update the cabinet info text area from the device info
	_updateCabinetSummary();
    }

    /**
     * Function returns the power supply panel composed of the device button
     * and associated power button.
     */
    private JPanel _getDevicePanel(JButton btn, int slot)
    {
        JPanel devP = null;
        if (btn != null)
        {
	    // If the button is not-null, then add the action listener to it
	    btn.removeActionListener(_devBtnListener);
	    btn.addActionListener(_devBtnListener);

	    // Power button above the device button in even slots, below in odd
	    devP = new JPanel(new BorderLayout(0,0));
	    JPanel pwrP = new JPanel(new FlowLayout(FlowLayout.CENTER));
	    // Every slot here is expected to have a power button, because this cabinet always asks for
	    // them.
	    pwrP.add(getDevicePowerButton(slot));
	    // Even slots are in the top row, so their power button sits above the card; in odd slots
	    // it sits below, keeping the power buttons on the outer edges.
	    if (slot % 2 == 0)
	    {
	        devP.add(pwrP, BorderLayout.NORTH);
	        devP.add(btn, BorderLayout.SOUTH);
	    }
            else
            {
	        devP.add(btn, BorderLayout.NORTH);
	        devP.add(pwrP, BorderLayout.SOUTH);
            }
        }
        else
        {
            // DeviceManager has no button for this slot
            Log.bottomMessage("Null button for device " + slot +
                              " cabinet " + getBiaIndex());
            Log.topMessage(1,
                           "Internal error in CabCpsmc0800.dataFetchCompleted");
            devP = new JPanel();
        }
        return devP;
    }

    /**
     * This function encapsulates the error action to be called by
     * MibData if a failure occured while fetching data.
     */
    public void dataFetchError(MibData md, int errorCode)
    { }

    /**
     * This function calls super.disposeCabinet() and then disposes
     * the power device.
     */
    public synchronized void disposeCabinet()
    { 
        super.disposeCabinet();
	if (_powerDevice != null)
	{
	    // Details are disposed first so that a timer in the dialog is stopped before the device
	    // data is released. The field is not cleared.
	    _powerDevice.disposeDetails();
	    _powerDevice.dispose();
	}
    }   

    /**
     * This function returns a panel to display in the MainSplitPane.
     */
    public synchronized JPanel showCabinetView()
    {
        _cp = new JPanel();
        _cp.setLayout(new BoxLayout(_cp, BoxLayout.Y_AXIS));

        // Info panel containing cabinet description and other info
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

        // Function to set the description
        ActionListener setBtnAL = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _setDescription();
            }
        };

        // Function to show help
        ActionListener hlpBtnAL = AppUtils.createHelpBtnActionListener(
            "cpsmc.html");

        // Function to refresh
        ActionListener refreshBtnAL = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            { 
                _mibData.fetchData();
                refreshDevices();
            } 
        };

        // Function to show power shelf details
        String[] pwrBtnLabel = new String[1];
        pwrBtnLabel[0] =
            Utils.getResourceString("GUI_COMMON_BTN_POWER_SUPPLY_INFO");
        ActionListener[] pwrBtnAL = new ActionListener[1];
        pwrBtnAL[0] = new ActionListener()
	{
            public void actionPerformed(ActionEvent e)
	    {
	        if (_powerDevice != null)
		    _powerDevice.showDetails();
	    }
	};

        _cabInfoPanel = new CabinetInfoPanel(setBtnAL,
                Utils.getResourceString("GUI_COMMON_TOOLTIP_HELP_CABINET"),
                hlpBtnAL,
                refreshBtnAL, pwrBtnLabel, pwrBtnAL);
        pan1.add(_cabInfoPanel);

	// Enable the power supply info button
	_cabInfoPanel.enablePowerButton(1);

        // Cabinet and device panels (scrollable)
        JPanel cabPanel = Utils.createFixedHeightJPanel();
        cabPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        _cabScrollPane  = new JScrollPane(cabPanel);

	// Device panel in card view is a table layout
	_devPanel = Utils.createFixedHeightJPanel();
	// Two rows of four, which matches the eight panels added in dataFetchCompleted().
	_devPanel.setLayout(new GridLayout(2,4,0,0));
	cabPanel.add(_devPanel);

        _cp.add(pan1);
        _cp.add(_cabScrollPane);

        // disable editing if in read-only mode
        if (_agentSession.isReadOnlyMode())
            _cabInfoPanel.setEditable(false);

        // fetch data of interest now     
        _mibData.setMibDataUser(this);
        _mibData.fetchData();

        // call base class function to add devices to the cabinet
        addDevices();

        return _cp;
    }

    /**
     * function updates the cabinet summary
     */
    private void _updateCabinetSummary()
    {
        if (_cabSummaryTextArea != null)
        {
	   // get the device summary
	   String summary = getAlertSummary();
	   // The power device summary is added to the end of the device alert summary.
	   if (_powerDevice != null)
	       summary += _powerDevice.getDeviceSummary();

	   // show the device summary
	   _cabSummaryTextArea.setText(summary);
        }
    }

    /**
     * Writes the cabinet description from the info panel to the agent
     */
    private void _setDescription()
    {
        String currDesc = _cabInfoPanel.getCabinetDesc();
	_mibData.setValue("cpsMc0800Description", getBiaIndex(), currDesc);
    }

    /**
     * Function informs the Cabinet that a device has changed its alert flags.
     * This function will re-draw the cabinet summary info.
     */
    public void DeviceAlertUpdated()
    {
        _updateCabinetSummary();
    }
}
