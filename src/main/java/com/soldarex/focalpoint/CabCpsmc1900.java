package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.CabinetInfoPanel;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.Log;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.FlowLayout;
import java.awt.Font;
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
import javax.swing.JTextField;

/**
 * Represents a CPSMC-1900 cabinet.
 * Has two power supplies.
 */
public class CabCpsmc1900 extends BaseCabinet implements MibDataUser
{
  private BufferedImage _buffImage;

  // Cabinet details stuff
  private CabinetInfoPanel _cabInfoPanel;

  // Cabinet graphic stuff
  private JScrollPane _cabScrollPane;
  private JPanel _devPanel;

  // Stash for total contents panel, need to repaint.
  private JPanel _cp = null;

  // Power supply devices
  DevCpsmp100 _powerDevice1 = null;
  DevCpsmp100 _powerDevice2 = null;

public CabCpsmc1900(AgentSession s, int cabType, String bia)
{
  super(s, cabType, bia, 19);

  // Add tables to MibData
  _mibData.addTable("cpsMc1900Entry",".1.3.6.1.4.1.868.2.4.2.2.2.4.1",bia,true);
  _mibData.addTableObject("cpsMc1900Entry","cpsMc1900Description",2,4);
  _mibData.addTableObject("cpsMc1900Entry","cpsMc1900MRevision",3,4);
}

//---------------------------------------------------------------------------
// Method called when a data fetch has completed.
// Param md is the MibData object that requested the fetch, or null after
// the final table has been fetched.
// Param changed is a boolean value indicating if any MIB values have changed
// since the last fetch
//---------------------------------------------------------------------------

/**
 * Process data once collected from device.
 */
@Override
public synchronized void dataFetchCompleted(MibData md, boolean changed)
{
  // Update device specific details
  if(md == _mibData)
  {

    // The description and model refresh on every fetch of this table, so the header stays current
    // even when changed is false.
    _cabInfoPanel.updateDetails(getBiaIndex(),
                              _mibData.getValue("cpsMc1900Description", getBiaIndex()),
                              AppUtils.getDeviceModel("CPSMC1900",
                                    _mibData.getValue("cpsMc1900MRevision",getBiaIndex())));
  }

  // Only update after final table completed fetch
  if(md == null && changed)
  {
    // Update power supply buttons
    _updatePowerButtons();

    // Rebuild device panel
    _devPanel.removeAll();
    // Slots run from 1 to getSlotCount(), which the constructor sets to 19.
    for(int i = 1; i <= getSlotCount(); i++)
    {
      JButton btn = getDeviceButton(i);
      // Every pass builds new panels, so each slot shows the buttons from the latest fetch.
      _devPanel.add(_getDevicePanel(btn, i));
    }

    // Reset the scrollpane to viewpoint 0,0 in upper LH corner
    _cabScrollPane.getViewport().setViewPosition(new Point(0, 0));
    // Repaint 'contents' panel
    if(_cp!=null)
    {
      //ensure total re-validate/repaint.
      _cp.revalidate();
      _cp.repaint();
    }
  }
  // Runs after every fetch call, including per-table ones, so alert text stays current.
  _updateCabinetSummary();
}

/**
 * Create a panel for a single device.
 */
private JPanel _getDevicePanel(JButton btn, int slot)
{
    JPanel devP = null;

  if(btn != null)
  {
    // Removing first keeps one listener on a button that getDeviceButton returns again.
    btn.removeActionListener(_devBtnListener);
    btn.addActionListener(_devBtnListener);
    // Draw slot number, then device button, then the power button if any.
    String slotStr = String.valueOf(slot);
    JTextField text = new JTextField(slotStr);
    text.setEditable(false);
    text.setHorizontalAlignment(JTextField.CENTER);
    text.setFont(new Font("Dialog", Font.BOLD, 12));
    // Three rows keep slots with and without a power button aligned.
    devP = new JPanel(new GridLayout2(3, 1, 0, 0));
    devP.add(text);
    JButton pwrB = getDevicePowerButton(slot);
    devP.add(btn);
    if(pwrB != null)
    {
      devP.add(pwrB);
    }
  }else{
      Log.bottomMessage("Null button for device " + slot + " cabinet " + getBiaIndex());
      Log.topMessage(1,
              "Internal error in CabCpsmc1900.dataFetchCompleted");
      // An empty panel keeps the slot's place in the row when its button is missing.
      devP = new JPanel();
  }
  return devP;
}

//---------------------------------------------------------------------------
// Method called if an error occurs during an attempt to fetch data.
// Param md is the MibData object that requested the fetch.
// Param errorCode is the error encountered (not used)
//---------------------------------------------------------------------------
@Override
public void dataFetchError(MibData md, int errorCode)
{
  // Do nothing
}

//---------------------------------------------------------------------------
// Removes resources allocated by instances of this class.
// Overrides the BaseCabinet method.
//---------------------------------------------------------------------------
@Override
public synchronized void disposeCabinet()
{
  super.disposeCabinet();

  // The power supply objects belong to this cabinet and are disposed here alongside the base
  // resources.
  if(_powerDevice1 != null)
  {
    _powerDevice1.disposeDetails();
    _powerDevice1.dispose();
  }

  if(_powerDevice2 != null)
  {
    _powerDevice2.disposeDetails();
    _powerDevice2.dispose();
  }
}

//---------------------------------------------------------------------------
// Return a cabinet view showing power supply info and the devices.
//---------------------------------------------------------------------------
@Override
public synchronized JPanel showCabinetView()
{
  // The panel is kept in _cp so later fetch completions can revalidate and repaint the rebuilt
  // contents.
  _cp = new JPanel();
  _cp.setLayout(new BoxLayout(_cp, BoxLayout.Y_AXIS));

  // Create panel 1 - split into subpanels
  JPanel pan1 = Utils.createFixedHeightJPanel();
  pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

  // Create cabinet info panel
  ActionListener setBtnAL = new ActionListener()
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      _setDescription();
    }
  };

  ActionListener hlpBtnAL = AppUtils.createHelpBtnActionListener("cpsmc.html");

  ActionListener refreshBtnAL = new ActionListener()
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      _mibData.fetchData();
      refreshDevices();
    }
  };

    // Array to describe the power buttons on CPSMC1900 (2).
  final int PWRBTN_COUNT = 2;
  String [] pwrBtnLabel = new String[PWRBTN_COUNT];
  pwrBtnLabel[0] = Utils.getResourceString("GUI_COMMON_BTN_POWER_SUPPLY_ONE");
  pwrBtnLabel[1] = Utils.getResourceString("GUI_COMMON_BTN_POWER_SUPPLY_TWO");
  ActionListener [] pwrBtnAL = new ActionListener[PWRBTN_COUNT];
  pwrBtnAL[0] = new ActionListener()
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      // The object is null while the slot reports type 1001 or 1003, or after its window is
      // closed; a closed one is recreated here if the supply is still present.
      if(_powerDevice1 == null)
      {
        synchronized(CabCpsmc1900.this)
        {
          _updatePowerButtons();
        }
      }
      if(_powerDevice1 != null)
        _powerDevice1.showDetails();
    }
  };
  pwrBtnAL[1] = new ActionListener()
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      if(_powerDevice2 == null)
      {
        synchronized(CabCpsmc1900.this)
        {
          _updatePowerButtons();
        }
      }
      if(_powerDevice2 != null)
        _powerDevice2.showDetails();
    }
  };

  // Labels and listeners are paired by array index with power buttons 1 and 2.
  _cabInfoPanel = new CabinetInfoPanel(setBtnAL,
                                       Utils.getResourceString("GUI_COMMON_TOOLTIP_HELP_CABINET"),
                                       hlpBtnAL, refreshBtnAL,
                                       pwrBtnLabel,pwrBtnAL);
  pan1.add(_cabInfoPanel);

  // Create panel 2 for cabinet graphics
  JPanel cabPanel = Utils.createFixedHeightJPanel();
  // Unlike the 1800 cabinet, this one has no LED panel, so cabPanel holds only the device panel.
  cabPanel.setLayout(new FlowLayout(FlowLayout.LEADING,0,0));

  // Add cabinet graphic panel to scroll pane
  _cabScrollPane = new JScrollPane(cabPanel);

  // Add device panel
  _devPanel = Utils.createFixedHeightJPanel();
  _devPanel.setLayout(new FlowLayout(FlowLayout.LEADING,0,0));
  cabPanel.add(_devPanel);

  // Add panels to top level container
  _cp.add(pan1);
  _cp.add(_cabScrollPane);

  //set read-only mode
  if(_agentSession.isReadOnlyMode())
  {
    _cabInfoPanel.setEditable(false);
  }

  // register for periodic fetches
  _mibData.setMibDataUser(this);
  _mibData.fetchData();

  //add devices if they exist
  addDevices();

  return _cp;
}

//---------------------------------------------------------------------------
// update the summary text area
//---------------------------------------------------------------------------
private void _updateCabinetSummary()
{
  if (_cabSummaryTextArea != null)
  {
    // Power supply summaries are appended after the alert summary, and only for supplies that
    // currently exist.
    String summary = getAlertSummary();
    if(_powerDevice1 != null)
    {
      summary += _powerDevice1.getDeviceSummary();
    }
    if(_powerDevice2 != null)
    {
      summary += _powerDevice2.getDeviceSummary();
    }
    _cabSummaryTextArea.setText(summary);
  }
}

//---------------------------------------------------------------------------
// Called when a device alert has been updated
//---------------------------------------------------------------------------
@Override
public void DeviceAlertUpdated()
{
    _updateCabinetSummary();
}

//---------------------------------------------------------------------------
// Update power buttons states and setup device objects
//---------------------------------------------------------------------------
private void _updatePowerButtons()
{
  int devType1 = getDeviceType(125);
  int devType2 = getDeviceType(126);
  // Types 1001 and 1003 disable the power button and remove any open power supply object.
  if(devType1 != 1001
                 && devType1 != 1003)
  {
    _cabInfoPanel.enablePowerButton(1);
    // The existing object is kept, so repeated fetches never open a second window for the same
    // supply.
    if(_powerDevice1 == null)
    {
      _powerDevice1 = new DevCpsmp100(_agentSession, 6,
                                      _biaIndex, 125);  // slot ID for power supply one
      _powerDevice1.addWindowListener(new WindowAdapter()
      {
        @Override
        public void windowClosing(WindowEvent e)
        {
          // Nulling the field on close lets the next fetch create a new object if the supply is
          // still present.
          _powerDevice1.disposeDetails();
          _powerDevice1.dispose();
          _powerDevice1 = null;
        }
      });
    }
  }
  else
  {
    _cabInfoPanel.disablePowerButton(1);
    if(_powerDevice1 != null)
    {
      // dispose of the DevCpsmp100 object completely.
      _powerDevice1.disposeDetails();
      _powerDevice1.dispose();
      _powerDevice1 = null;
    }
  }
  if(devType2 != 1001
						&& devType2 != 1003)
  {
    _cabInfoPanel.enablePowerButton(2);
    if(_powerDevice2 == null)
    {
      _powerDevice2 = new DevCpsmp100(_agentSession, 6,
                                      _biaIndex, 126); // slot ID for power supply two
      _powerDevice2.addWindowListener(new WindowAdapter()
      {
        @Override
        public void windowClosing(WindowEvent e)
        {
          _powerDevice2.disposeDetails();
          _powerDevice2.dispose();
          _powerDevice2 = null;
        }
      });
    }
  }
  else
  {
    _cabInfoPanel.disablePowerButton(2);
    if(_powerDevice2 != null)
    {
      // dispose of the DevCpsmp100 object completely.
      _powerDevice2.disposeDetails();
      _powerDevice2.dispose();
      _powerDevice2 = null;
    }
  }
}

//---------------------------------------------------------------------------
// Update the cabinet description
//---------------------------------------------------------------------------
private void _setDescription()
{
  String currDesc = _cabInfoPanel.getCabinetDesc();
  // Writes whatever text is in the box, including an empty string.
  _mibData.setValue("cpsMc1900Description", getBiaIndex(), currDesc);
}

}
