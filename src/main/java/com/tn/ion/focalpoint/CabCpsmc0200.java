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

/**
 * This is a power supply cabinet. It drives 2 power supply slots.
 */
public class CabCpsmc0200 extends BaseCabinet implements MibDataUser
{
    // Cabinet visual components
    private CabinetInfoPanel _cabInfoPanel;
    private JPanel _devPanel;
    private JPanel _cp = null;

    /**
     * Create a cabinet in the shelf view of this class. The cabinet is
     * passed the agent session reference. It will create devices through
     * the device manager object that takes reference to the agent session.
     * The slot count of this cabinet is 2.
     */
    public CabCpsmc0200(AgentSession s, int cabType, String bia)
    {
        // Two slots, with power buttons and vertical orientation from the short constructor.
        super(s, cabType, bia, 2);

        // The table is indexed by the cabinet's bia; the two columns added below are read in
        // dataFetchCompleted() and the description is written in _setDescription().
        _mibData.addTable("cpsMc0200Entry",
                          ".1.3.6.1.4.1.868.2.4.2.2.2.3.1",
                          bia, true);
        _mibData.addTableObject("cpsMc0200Entry",
                                "cpsMc0200Description", 2,
                                4);
        _mibData.addTableObject("cpsMc0200Entry",
                                "cpsMc0200MRevision", 3,
                                2);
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
        // Called both for the cabinet's own data and with md null when the device manager reports
        // device changes; each branch handles one source.
        if (md == _mibData)
        {
            // Set the cabinet info panel
            _cabInfoPanel.updateDetails(
                getBiaIndex(),
                _mibData.getValue("cpsMc0200Description", getBiaIndex()),
                AppUtils.getDeviceModel(
                    "CPSMC0200",
                    _mibData.getValue("cpsMc0200MRevision", getBiaIndex())));
        }
        // Slots are numbered from 1 to getSlotCount(), so slot 0 is never placed.
        if (md == null && changed) // change from device manager
        {
            // The panel is cleared and filled again, so a repeated change never adds the slot
            // panels twice.
            _devPanel.removeAll();
            for (int i = 1; i <= getSlotCount(); i++)
            {
                JButton btn = getDeviceButton(i);
                _devPanel.add(_getDevicePanel(btn, i));
            }
            // The views are refreshed only after showCabinetView() has created the panel.
            if (_cp != null) // the panel was created
            {
                _cp.revalidate();
                _cp.repaint();
            }
        }

        // Re-build the cabinet info text area from the device info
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

            // Two rows: the device button on top and the power button, if the slot has one, below
            // it.
            devP = new JPanel(new GridLayout2(2,1,0,0));
            JButton pwrB = getDevicePowerButton(slot);
            devP.add(btn);
            if (pwrB != null)
                devP.add(pwrB);
        }
        else
        {
            // DeviceManager has no button for this slot
            Log.bottomMessage("Null button for device " + slot +
                              " cabinet " + getBiaIndex());
            Log.topMessage(1,
                           "Internal error in CabCpsmc1900.dataFetchCompleted");
            // A missing button leaves an empty placeholder so the other slots keep their order.
            devP = new JPanel();
        }
        return devP;
    }

    /**
     * This function encapsulates the error action to be called by
     * MibData if a failure occured while fetching data.
     */
    public void dataFetchError(MibData md, int errorCode)
    {
    }

    /**
     * This function returns a panel to display in the MainSplitPane.
     */
    public synchronized JPanel showCabinetView()
    {
        _cp = new JPanel();
        _cp.setLayout(new BoxLayout(_cp, BoxLayout.Y_AXIS));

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

        _cabInfoPanel = new CabinetInfoPanel(setBtnAL,
                Utils.getResourceString("GUI_COMMON_TOOLTIP_HELP_CABINET"),
                hlpBtnAL, refreshBtnAL, null, null);
        pan1.add(_cabInfoPanel);

        // Device panel
        _devPanel = Utils.createFixedHeightJPanel();
        JScrollPane devScrollPane = new JScrollPane(_devPanel);
        _devPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0)); // zero spacing


        _cp.add(pan1);
        _cp.add(devScrollPane);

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

            // show the device summary
            _cabSummaryTextArea.setText(summary);
        }
    }

    /**
     * Function informs the Cabinet that a device has changed its alert flags.
     * This function will re-draw the cabinet summary info.
     */
    public void DeviceAlertUpdated()
    {
        _updateCabinetSummary();
    }

    /**
     * Writes the cabinet description from the info panel to the agent
     */
    private void _setDescription()
    {
        String currDesc = _cabInfoPanel.getCabinetDesc();
        _mibData.setValue("cpsMc0200Description", getBiaIndex(), currDesc);
    }
}
