package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.CabinetInfoPanel;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.ImagePanel;
import com.soldarex.focalpoint.utils.Log;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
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
 * Represents a CPSMC-1800 cabinet.
 * Has two power supplies.
 */
public class CabCpsmc1800 extends BaseCabinet implements MibDataUser
{
  private String _LEDImagefile = "ledpanel.gif";
  private BufferedImage _buffImage;

  // Cabinet details stuff
  private CabinetInfoPanel _cabInfoPanel;

  // Cabinet graphic stuff
  private JPanel _ledPanel;
  private JScrollPane _cabScrollPane;
  private JPanel _devPanel;

  // Stash for total contents panel, need to repaint it when config changes
  private JPanel _cp = null;

  // Power supply devices
  DevCpsmp100 _powerDevice1 = null;
  DevCpsmp100 _powerDevice2 = null;

public CabCpsmc1800(AgentSession s, int cabType, String bia)
{
  super(s, cabType, bia, 18);

  // Add tables to MibData
  _mibData.addTable("cpsMc1800Entry",".1.3.6.1.4.1.868.2.4.2.2.2.1.1",bia,true);
  _mibData.addTableObject("cpsMc1800Entry","cpsMc1800Description",2,4);
  _mibData.addTableObject("cpsMc1800Entry","cpsMc1800PSPower1",3,2);
  _mibData.addTableObject("cpsMc1800Entry","cpsMc1800PSInUse1",4,2);
  _mibData.addTableObject("cpsMc1800Entry","cpsMc1800PSPower2",5,2);
  _mibData.addTableObject("cpsMc1800Entry","cpsMc1800PSInUse2",6,2);
  _mibData.addTableObject("cpsMc1800Entry","cpsMc1800MRevision",7,2);

  // Create LED panel
  _createLEDPanel();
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
    // Runs on every fetch of this cabinet's own table, changed or not, so the description, model
    // and LEDs always track the latest values.
    _cabInfoPanel.updateDetails(getBiaIndex(),
                                _mibData.getValue("cpsMc1800Description", getBiaIndex()),
                                AppUtils.getDeviceModel("CPSMC1800",_mibData.getValue("cpsMc1800MRevision",getBiaIndex())));
    // LED state
    _updateLEDPanel();
  }

  // Only update after final table completed fetch
  if(md == null && changed)
  {
    // Update power supply buttons
    _updatePowerButtons();

    // Rebuild device panel
    _devPanel.removeAll();
    // Slots are numbered from 1 up to getSlotCount(), which the constructor sets to 18; slot 1 is
    // the first panel laid out.
    for(int i = 1; i <= getSlotCount(); i++)
    {
      // Each pass rebuilds the panel from the current buttons, so the slot number, device button
      // and power button always reflect the newest fetch.
      JButton btn = getDeviceButton(i);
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
  // Runs after every fetch, including the per-table calls, so alert text stays current even when
  // nothing changed.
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
    devP = new JPanel(new GridLayout2(3, 1, 0, 0)); // rows, cols, hgap, vgap
    String slotStr = String.valueOf(slot);
    JTextField text = new JTextField(slotStr);
    text.setEditable(false);
    text.setHorizontalAlignment(JTextField.CENTER);
    text.setFont(new Font("Dialog", Font.BOLD, 12));
    devP.add(text);
    JButton pwrB = getDevicePowerButton(slot);
    devP.add(btn);
    if(pwrB != null)
    {
      devP.add(pwrB);
    }
  }else{
      // A null button still yields an empty panel, so the slot keeps its place in the row and
      // later slots do not shift left.
      Log.bottomMessage("Null button for device " + slot + " cabinet " + getBiaIndex());
      Log.topMessage(1,
              "Internal error in CabCpsmc1900.dataFetchCompleted");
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

  // Power supply windows are not owned by the base cabinet, so they must be disposed here or they
  // outlive the cabinet.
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
// Return a cabinet view showing power supply info and power supply LEDs.
//---------------------------------------------------------------------------
@Override
public synchronized JPanel showCabinetView()
{
  // The new panel is kept in _cp so later fetch completions can revalidate and repaint it after
  // the device panel is rebuilt.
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

  // Array to describe the power buttons on CPSMC1800 (2).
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
      // The power supply object exists only while getDeviceType reports a type other than 1001 or
      // 1003; a closed one is recreated here if the supply is still present.
      if(_powerDevice1 == null)
      {
        synchronized(CabCpsmc1800.this)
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
        synchronized(CabCpsmc1800.this)
        {
          _updatePowerButtons();
        }
      }
      if(_powerDevice2 != null)
        _powerDevice2.showDetails();
    }
  };

  // Labels and listeners are paired by index: index 0 goes with power button 1 and index 1 with
  // power button 2, matching enablePowerButton(1) and enablePowerButton(2).
  _cabInfoPanel = new CabinetInfoPanel(setBtnAL,
                                       Utils.getResourceString("GUI_COMMON_TOOLTIP_HELP_CABINET"),
                                       hlpBtnAL, refreshBtnAL,
                                       pwrBtnLabel,pwrBtnAL);
  pan1.add(_cabInfoPanel);

  // Create panel 2 for cabinet graphics
  JPanel cabPanel = Utils.createFixedHeightJPanel();
  cabPanel.setLayout(new BoxLayout(cabPanel, BoxLayout.X_AXIS));
  cabPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);

  // Add cabinet graphic panel to scroll pane
  _cabScrollPane = new JScrollPane(cabPanel);

  // Add power supply LEDs to cabinet panel
  cabPanel.add(_ledPanel);

  // Add device panel
  _devPanel = Utils.createFixedHeightJPanel();
  _devPanel.setLayout(new FlowLayout(FlowLayout.LEADING,0,0));
  _devPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);
  cabPanel.add(_devPanel);

  // Add panels to top level container
  _cp.add(pan1);
  // The scroll pane wraps cabPanel, which holds the LED panel followed by the device panel, so
  // both scroll together.
  _cp.add(_cabScrollPane);

  //set read-only mode
  if(_agentSession.isReadOnlyMode())
  {
    _cabInfoPanel.setEditable(false);
  }

  // register for periodic fetches
  _mibData.setMibDataUser(this);
  // The fetch may finish before addDevices runs; the device panel is only rebuilt on the final
  // completion when changed is true.
  _mibData.fetchData();

  //add devices if they exist
  addDevices();

  return _cp;
}

//---------------------------------------------------------------------------
// Creates the panel showing the power supply LEDs
//---------------------------------------------------------------------------
private void _createLEDPanel()
{
  // Get base image
  Image baseImage = Utils.getCachedImage(_LEDImagefile);

  // Create a correct width and height image
  int w = 100;
  // These fallback dimensions are used only when the image cannot be loaded, so the LED panel
  // keeps a fixed size and the LEDs are still drawn on a blank background.
  int h = 320;
  if(baseImage != null)
  {
    w = baseImage.getWidth(null);
    h = baseImage.getHeight(null);
  }

  // Setup buffered image
  _buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
  // Without the base image, the buffer stays black and only the LED dots are drawn onto it.
  if(baseImage != null)
    _buffImage.createGraphics().drawImage(baseImage, 0, 0, null);
  // The panel paints _buffImage itself, so LEDs drawn into the buffer later appear after a repaint
  // without building a new panel.
  ImagePanel _powerPanel = new ImagePanel(_buffImage);
  _powerPanel.setShowImage(true);

  // Create power Image panel
  _ledPanel = new JPanel(new GridLayout2(3, 1, 0, 0));
  // The empty text field fills the row where device panels show a slot number, so the LEDs line up
  // with the device buttons.
  JTextField text = new JTextField("");
  text.setEditable(false);
  _ledPanel.add(text);
  _ledPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);
  _ledPanel.add(_powerPanel);
  _ledPanel.setToolTipText(Utils.getResourceString("GUI_CPSMC1800_TOOLTIP_LEDPANEL"));
}

//---------------------------------------------------------------------------
// Update the power supply LEDs.
//---------------------------------------------------------------------------
private void _updateLEDPanel()
{
  Image img = null;
  Image gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
  Image green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);

  // Power Supply 1
  if(_mibData.getValue("cpsMc1800PSPower1",getBiaIndex()).equals("1"))
    img = green;
  else
    img = gray;
  // All four LEDs share x = 49, and y runs 130, 156, 182 and 207, so each sits at a fixed spot on
  // the base image.
  if(img != null)
    _buffImage.createGraphics().drawImage(img,49,130,null);
  // Power Supply 1 InUse
  if(_mibData.getValue("cpsMc1800PSInUse1",getBiaIndex()).equals("1"))
    img = green;
  else
    img = gray;
  if(img != null)
    _buffImage.createGraphics().drawImage(img,49,156,null);
  // Power Supply 2
  if(_mibData.getValue("cpsMc1800PSPower2",getBiaIndex()).equals("1"))
    img = green;
  else
    img = gray;
  if(img != null)
    _buffImage.createGraphics().drawImage(img,49,182,null);
  // Power Supply 2 InUse
  if(_mibData.getValue("cpsMc1800PSInUse2",getBiaIndex()).equals("1"))
    img = green;
  else
    img = gray;
  if(img != null)
    _buffImage.createGraphics().drawImage(img,49,207,null);
  // The buffer was changed in place, so a repaint is needed to show the new LEDs.
  _ledPanel.repaint();
}

//---------------------------------------------------------------------------
// update the summary text area
//---------------------------------------------------------------------------
private void _updateCabinetSummary()
{
  if (_cabSummaryTextArea != null)
  {
    // The summary is alert text followed by each power supply's summary; a missing supply adds
    // nothing.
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
  // Slots 125 and 126 are the two power supplies, separate from device slots 1 to 18.
  int devType1 = getDeviceType(125);
  int devType2 = getDeviceType(126);
  // Types 1001 and 1003 mean the supply is treated as absent: its button is disabled and any open
  // object is disposed.
  if(devType1 != 1001
                    && devType1!=1003)
  {
    _cabInfoPanel.enablePowerButton(1);
    // An existing object is reused, so repeated fetches do not open duplicate windows.
    if(_powerDevice1 == null)
    {
      _powerDevice1 = new DevCpsmp100(_agentSession, 6,
                                      _biaIndex, 125);
      _powerDevice1.addWindowListener(new WindowAdapter()
      {
        @Override
        public void windowClosing(WindowEvent e)
        {
          // Closing the window clears the field, so the next fetch that sees the supply creates a
          // fresh object.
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
                                      _biaIndex, 126);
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
  // The text is written to the device as-is; an empty text box writes an empty description.
  _mibData.setValue("cpsMc1800Description", getBiaIndex(), currDesc);
}

}
