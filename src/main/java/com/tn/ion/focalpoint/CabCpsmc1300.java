package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.CabinetInfoPanel;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Log;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Cabinet view for the CPSMC1300 chassis with its power supplies
 */

public class CabCpsmc1300 extends BaseCabinet implements MibDataUser
{
  // Description and Revision are in cpsMc1300Entry

  private String    _ACPowerImagefile = "cpsmp110ac.gif";
  private String    _DCPowerImagefile = "cpsmp110dc.gif";


  private Image             _ACBaseImage;
  private Image             _DCBaseImage;
  private ImageIcon         _powerLeftImageIcon;
  private ImageIcon         _powerRightImageIcon;
  private BufferedImage     _powerLeftBuffImage;
  private BufferedImage     _powerRightBuffImage;
  private CabinetInfoPanel  _cabInfoPanel;
  private JPanel            _powerLeftPanel;
  private JPanel            _powerRightPanel;
  private JButton           _powerLeftBtn;
  private JButton           _powerRightBtn;
  private JScrollPane      _cabScrollPane;
  private JPanel            _devPanel;
  private JPanel  _cp = null ;
  DevCpsmp110        _powerDevice = null;

  private String  _psL = "";
  private boolean _psLInUse;
  private String  _psR = "";
  private boolean _psRInUse;
  /**
   * Constructor
   *
   * @param as - Agent session
   * @param cabType - Cabinet type
   * @param biaInx - BIA index
   */
  public CabCpsmc1300(AgentSession as,  int cabType, String biaInx)
  {
    // 13 is passed as the fourth base-class argument and is taken as given.
    super(as, cabType, biaInx, 13);

    _mibData.addTable("cpsMc1300Entry",
                      ".1.3.6.1.4.1.868.2.4.2.2.2.2.1",
                      biaInx, true);

    _mibData.addTableObject("cpsMc1300Entry", "cpsMc1300Description", 2, 4);
    _mibData.addTableObject("cpsMc1300Entry", "cpsMc1300MRevision", 7, 2);

    _mibData.addTable("cpsmp110Entry",
                      ".1.3.6.1.4.1.868.2.4.1.2.2.10.1",
                      "?." + biaInx + "." + "125");
    _mibData.addTableObject("cpsmp110Entry", "cpsmp110PSSupplyTbl", 13, 4);
    _mibData.addTableObject("cpsmp110Entry", "cpsmp110PSReadyTbl", 15, 4);

  // Create the left and right power supply panels
    _createPowerPanel();

    if (_powerDevice == null)
    {
      // The power device is created once here and reused until its window is closed, when the
      // listener below sets it to null.
      _powerDevice = new DevCpsmp110(_agentSession,10,_biaIndex,125);
      _powerDevice.addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          // Dispose of the power device object
          _powerDevice.dispose();
          _powerDevice.disposeDetails();
          // Clearing the field stops later summary updates and the power button from using a
          // disposed device.
          _powerDevice = null;
        }
      });

    }
  }


  /**
   * A null md signals a change in the cabinet slots rather than in this cabinet's own MibData.
   */
  public synchronized void dataFetchCompleted(MibData md, boolean changed)
  {
    // If the data was from our MibData argument
    if(md == _mibData)
    {
      // Details are refreshed on every completed fetch, while the power panels update only when
      // values changed.
      _cabInfoPanel.updateDetails(getBiaIndex(), _mibData.getValue("cpsMc1300Description",
                        getBiaIndex()),
                        AppUtils.getDeviceModel("CPSMC1300",
                        _mibData.getValue("cpsMc1300MRevision", getBiaIndex())));

      if(changed)
      {

        String instance="";
        // Instance strings take the form "<supply>.<biaIndex>.125", matching the
        // "?.<biaIndex>.125" pattern given to the cpsmp110Entry table; for BIA index 3 the left
        // supply reads "2.3.125".
        instance = "2." + getBiaIndex() + ".125";

        _psL = _mibData.getValue("cpsmp110PSSupplyTbl", instance);
        // Any ready value other than "1", including an empty string, is treated as not in use and
        // gets the gray indicator.
        if(_mibData.getValue("cpsmp110PSReadyTbl", instance).equals("1"))
        {
          _psLInUse = true;
        }
        else
        {
          _psLInUse = false;
        }

        // Instance prefix 1 feeds the right-hand supply and prefix 2 feeds the left; swapping them
        // shows each supply's state on the wrong panel.
        instance = "1." + getBiaIndex() + ".125";
        _psR = _mibData.getValue("cpsmp110PSSupplyTbl", instance);
        if(_mibData.getValue("cpsmp110PSReadyTbl", instance).equals("1"))
        {
          _psRInUse = true;
        }
        else
        {
          _psRInUse = false;
        }

        _updatePowerPanel();
        _updateCabinetSummary();
      }
    }

    // If the data was from our cabinet slot MibData argument and the data has changed
    if(md == null && changed)
    {
      // Update the cabinet slots window
      _devPanel.removeAll();

      // Slots are numbered from 1 through getSlotCount() inclusive.
      for(int i = 1; i<=getSlotCount(); i++)
      {
        // Each rebuild adds another action listener to the button that getDeviceButton returns.
        JButton btn = getDeviceButton(i);
		_devPanel.add(_getDevicePanel(btn, i));
      }

      // Returns the view to the top-left after the slot panels are rebuilt.
      _cabScrollPane.getViewport().setViewPosition(new Point(0,0));

      // _cp is null until showCabinetView has run, so slot updates that come earlier are not
      // revalidated.
      if(_cp != null)
      {
        _cp.revalidate();
        _cp.repaint();
      }
    }

    // Update the summary window
    _updateCabinetSummary();
  }
  /**
   * Build the panel for one slot: slot number, device button and power button
   */
  private JPanel _getDevicePanel(JButton btn, int slot)
  {
    JPanel devP = null;
    // If there is a device attached to this position
    if (btn != null )
    {
		

      // Add an action listener for the button to display
      // details about the device
      btn.removeActionListener(_devBtnListener);
      btn.addActionListener(_devBtnListener);

	  devP = new JPanel(new GridLayout2(3,1,0,0));
	  String slotStr = String.valueOf(slot);
	  JTextField text = new JTextField(slotStr);
	  text.setEditable(false);
	  text.setHorizontalAlignment(JTextField.CENTER);
	  text.setFont(new Font("Dialog",Font.BOLD,12));
	  devP.add(text);
	
	  JButton pwrB = getDevicePowerButton(slot);

	  devP.add(btn);                 
	  // The power button is optional; without it the third grid row stays empty.
	  if(pwrB !=null){devP.add(pwrB);}
     
    }
    else
    {
      // Add an empty panel in place of the device
      Log.bottomMessage("Null button for device " + slot + " cabinet " + getBiaIndex());
      Log.topMessage(1, "Internal error in CabCpsmc1300.dataFetchCompleted");
	  // An empty panel keeps the slot's place in the row when its button is missing.
	  devP = new JPanel();
    }

   return devP;
  }

  /**
   * Overridden to notify the cabinet when a MibData object
   *  whose fetch data failed.
   *
   * @param int errorCode - error code that represents the
   fetchData failure
   */
  public void dataFetchError(MibData md, int errorCode)
  {
    // catch data fetch errors
  }

  /**
   * Overridden to call the base class dispose method and then
   * dispose of the power device.
   */
  public synchronized void disposeCabinet()
  {
    super.disposeCabinet();

    // The field is null if the user already closed the power window, and that listener has already
    // disposed it.
    if(_powerDevice != null)
    {
      _powerDevice.disposeDetails();
      _powerDevice.dispose();
    }
  }

  /**
   * Create the cabinet's view window but do not display it yet.
   *
   * @return JPanel panel containing view window.
   */
  public synchronized JPanel showCabinetView()
  {
    _cp = new JPanel();
    _cp.setLayout(new BoxLayout(_cp, BoxLayout.Y_AXIS));

// Create a Panel for the Cabinet Info Panel
    JPanel headerPanel = Utils.createFixedHeightJPanel();
    headerPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

    ActionListener setBtnAL = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _setDescription();
      }
    };

    ActionListener hlpBtnAL = AppUtils.createHelpBtnActionListener(
                             "cpsmc.html");

    ActionListener refreshBtnAL = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Refresh starts a new fetch of the cabinet tables and then reloads the slot devices.
        _mibData.fetchData();
        refreshDevices();
      }
    };

// Create an array of the label strings for the various power supplies
    String [] pwrBtnLabel;
    pwrBtnLabel = new String[1];
    pwrBtnLabel[0] = Utils.getResourceString("GUI_COMMON_BTN_POWER_SUPPLY_INFO");

// Create an array of the button press actions for the various power supply buttons
    ActionListener [] pwrBtnAL;
    pwrBtnAL = new ActionListener[1];
    pwrBtnAL[0] =
            new ActionListener()
            {
              public void actionPerformed(ActionEvent e)
              {
                // The power device is gone after its window is closed, and the button then does
                // nothing.
                if(_powerDevice  != null)
                {
                  _powerDevice.showDetails();
                }
              }
            };
// Create a CabinetInfoPanel for the header with the description and buttons

    _cabInfoPanel = new CabinetInfoPanel(setBtnAL,
            Utils.getResourceString("GUI_COMMON_TOOLTIP_HELP_CABINET"),
            hlpBtnAL,
            refreshBtnAL,
            pwrBtnLabel,pwrBtnAL);


    headerPanel.add(_cabInfoPanel);
    // Index 1 matches the single power supply button label given above.
    _cabInfoPanel.enablePowerButton(1);

// Create a scroll pane object and add the cabinet image to it

    JPanel cabPanel = Utils.createFixedHeightJPanel();
    {
      cabPanel.setLayout(new BoxLayout(cabPanel, BoxLayout.X_AXIS));
      cabPanel.setAlignmentY(Component.TOP_ALIGNMENT);

      _cabScrollPane = new JScrollPane(cabPanel);

// Add the left and right Power Panel objects
      cabPanel.add(_powerLeftPanel);
      cabPanel.add(_powerRightPanel);


// Create a panel for the device window
      _devPanel = Utils.createFixedHeightJPanel();
      _devPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
      _devPanel.setAlignmentY(Component.TOP_ALIGNMENT);
      cabPanel.add(_devPanel);
    }

// Add the header on top and the cabinet below it

    _cp.add(headerPanel);
    _cp.add(_cabScrollPane);

// Set the components' edit status
    if(_agentSession.isReadOnlyMode())
    {
      _cabInfoPanel.setEditable(false);
    }

// Set this as the object to notify when data fetch is completed
    _mibData.setMibDataUser(this);

// Now fetch the data
    _mibData.fetchData();

// Add the devices after the data fetch has been started
    addDevices();

    return _cp;
  }

  private void _createPowerPanel()
  {
    _ACBaseImage  = Utils.getCachedImage(_ACPowerImagefile);
    _DCBaseImage  = Utils.getCachedImage(_DCPowerImagefile);

    if(_ACBaseImage != null )
    {
      _powerLeftBuffImage = new BufferedImage(_ACBaseImage.getWidth(null),_ACBaseImage.getHeight(null), BufferedImage.TYPE_INT_RGB);
    }
    else
    {
      // With no base image a 240x320 blank buffer is used, so the icon and button still have a
      // size.
      _powerLeftBuffImage = new BufferedImage(240,320, BufferedImage.TYPE_INT_RGB);
    }
    if(_DCBaseImage != null )
    {
      _powerRightBuffImage = new BufferedImage(_DCBaseImage.getWidth(null),_DCBaseImage.getHeight(null), BufferedImage.TYPE_INT_RGB);
    }
    else
    {
      _powerRightBuffImage = new BufferedImage(240,320, BufferedImage.TYPE_INT_RGB);
    }

    _powerLeftImageIcon =  new ImageIcon(_powerLeftBuffImage);
    // The button is disabled and uses the same icon when disabled, so it looks like a label but
    // stays the same size.
    _powerLeftBtn = _createDisabledJButton(_powerLeftImageIcon);
    _powerLeftBtn.setAlignmentY(Component.TOP_ALIGNMENT);

    _powerLeftPanel = new JPanel(new GridLayout2(3,1,0,0));
     JTextField blankText = new JTextField("");
     blankText.setEditable(false);
     JTextField blankTextBottom = new JTextField("");
     blankTextBottom.setEditable(false);

    _powerLeftPanel.add(blankText);
    _powerLeftPanel.setAlignmentY(Component.TOP_ALIGNMENT);
    _powerLeftPanel.add(_powerLeftBtn);


    _powerRightImageIcon = new ImageIcon(_powerRightBuffImage);
    _powerRightBtn = _createDisabledJButton(_powerRightImageIcon);

    _powerRightPanel = new JPanel(new GridLayout2(3,1,0,0));

    // The same blankText component is added here after being added to the left panel; Swing keeps
    // a component in only one parent, so it is removed from the left panel.
    _powerRightPanel.add(blankText);
    _powerRightPanel.setAlignmentY(Component.TOP_ALIGNMENT);
    _powerRightPanel.add(_powerRightBtn);
    // The right panel gets a bottom filler as its third row; the left panel fills only two of its
    // three rows.
    _powerRightPanel.add(blankTextBottom);

  }

  private void _updatePowerPanel()
  {
    Image gray  = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
    Image green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);

    // Supply type "1" draws the AC image and "2" the DC image onto the existing buffer, so the
    // icon sees the change without setImage.
    if (_psL.equals("1"))
    {
        // Unlike the right side, this draw and the one below carry no null check on the base
        // image.
        _powerLeftBuffImage.createGraphics().drawImage(_ACBaseImage, 0, 0, null);

    }
    else if(_psL.equals("2"))
    {
      _powerLeftBuffImage.createGraphics().drawImage(_DCBaseImage, 0, 0, null);
    }
    else
    {
      if( _ACBaseImage != null )
      {
        // Any other type replaces the buffer with a blank one of the same size, so the icon must
        // be pointed at the new buffer.
        _powerLeftBuffImage = new BufferedImage(_ACBaseImage.getWidth(null),_ACBaseImage.getHeight(null), BufferedImage.TYPE_INT_RGB);
      }
      else
      {
        _powerLeftBuffImage = new BufferedImage(240,320, BufferedImage.TYPE_INT_RGB);
      }
      _powerLeftImageIcon.setImage(_powerLeftBuffImage);
    }

      // Type "5" gets no status indicator; every other type, blank ones included, gets green when
      // ready and gray otherwise.
      if (!_psL.equals("5"))
      {
        Image img = _psLInUse ? green : gray;

        if (img != null)
        {
          // The indicator is drawn at a fixed offset of 146,74, which assumes the base image or
          // the 240x320 fallback is at least that large.
          _powerLeftBuffImage.createGraphics().drawImage(img, 146, 74, null);
        }
      }                //end not none

      if (_psR.equals("1"))
    {
      if(_ACBaseImage != null){

        _powerRightBuffImage.createGraphics().drawImage(_ACBaseImage, 0, 0, null);
      }
    }
    else if(_psR.equals("2"))
    {
      if(_DCBaseImage != null)
        _powerRightBuffImage.createGraphics().drawImage(_DCBaseImage, 0, 0, null);
    }
    else
    {
      if(_ACBaseImage != null)
      {
        _powerRightBuffImage = new BufferedImage(_ACBaseImage.getWidth(null),_ACBaseImage.getHeight(null), BufferedImage.TYPE_INT_RGB);
      }
      else
      {
        _powerRightBuffImage = new BufferedImage(240,320, BufferedImage.TYPE_INT_RGB);
      }
      _powerRightImageIcon.setImage(_powerRightBuffImage);
    }


    if (!_psR.equals("5"))
    {
      Image img = _psRInUse ? green : gray;
      if(img != null)
      {
        _powerRightBuffImage.createGraphics().drawImage(img,146,74, null);
      }
    }                //end not none


// Trigger a repaint of the button to get it to display the new image
    _powerLeftPanel.repaint();
    _powerRightPanel.repaint();
  }

  private void _updateCabinetSummary()
  {

    // Show cabinet attribute data on the right
    // of the cabinet image.
    if(_cabSummaryTextArea != null)
    {
      String summary = getAlertSummary();
      // The power device is cleared when its window is closed
      if(_powerDevice != null)
      {
        // The power device's summary follows the alert summary only while the device exists.
        summary += _powerDevice.getDeviceSummary();
      }
      _cabSummaryTextArea.setText(summary);
    }
  }

  public void DeviceAlertUpdated()
  {
    _updateCabinetSummary();
  }

  private void _setDescription()
  {
    String currDesc = _cabInfoPanel.getCabinetDesc();
    // The edited description is written back to cpsMc1300Description for this cabinet's BIA index.
    _mibData.setValue("cpsMc1300Description", getBiaIndex(), currDesc);

  }
  private JButton _createDisabledJButton(ImageIcon icon)
  {
    JButton btn = new JButton();

    // Remove the margin around the image
    btn.setMargin(new Insets(0, 0, 0, 0));

    // Set the button's icon and disabled icon (same as it's icon)
    btn.setIcon(icon);
    btn.setDisabledIcon(icon);

    // Disable the button since we want it to act like a label
    btn.setEnabled(false);

    return btn;
  }

}
