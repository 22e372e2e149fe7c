package com.tn.ion.focalpoint;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.Utils;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/** DevC4tef100 implements the C4TEF100 device.
 *
 * @see BaseDevice
 */
public class DevC4tef100 extends BaseDevice
{
    private String _instance1;
    private String _instance2;
    private String _instance8;
    private String _instance9;
    private boolean first_time1;
    private boolean EtherPortIn;
    private int SMACUpdated;
    private int VLANUpdated;
    private BufferedImage _buffImage = null;
    private BufferedImage _rightBuffImage = null;
    private Image _leftBaseImage = null;
    private Image _rightBaseImage = null;
    private ImageIcon _icon;
    private ImageIcon _rightIcon;
    private String _F4LImagefile = "c4tef100l.gif";
    private String _F4LEImagefile = "c4tef100le.gif";
    private String _F4RImagefile = "c4tef100r.gif";
    private String _F4REImagefile = "c4tef100re.gif";
    private int _portsSupported;
    private int[] _conn;
    private String[] _fullDuplex;
    private String[] _link;
    private String[] _speed;
    private EnableDisableControl[] _LimitPriorityCtl;
    JComboBox IngRuleFiber;
    JComboBox IngRuleTP;
    JComboBox EgrRuleFiber;
    JComboBox EgrRuleTP;
    JComboBox IngRuleFiber1;
    JComboBox IngRuleTP1;
    JComboBox EgrRuleFiber1;
    JComboBox EgrRuleTP1;
    JComboBox[] _smacActv;
    JComboBox[] _smacFID;
    JComboBox[] _smacFWD;
    JComboBox[] _vlanActv;
    JComboBox[] _vlanFID;
    private JTextField[] _EthMacAddr;
    private JTextField[] _vlanVID;
    private JTextField _DfltFBVidVal;
    private JTextField _DfltTPVidVal;
    private JTextField _DfltFBPriVal;
    private JTextField _DfltTPPriVal;
    private JTextField _DfltFBVidVal1;
    private JTextField _DfltTPVidVal1;
    private JTextField _DfltFBPriVal1;
    private JTextField _DfltTPPriVal1;
    private int _summSubDevCount;
    protected MibData _mibDataX;
    protected MibData _mibDataZ;

    private void _updateDetailsVlan()
    {
        // Without a detected remote device none of the VLAN rows are read, and first_time1 stays
        // set, so the default fields are still filled on the first refresh after detection.
        if (!isRemoteDeviceDetected())
        {
            return;
        }

        // Slots 0 to 3 of _LimitPriorityCtl follow the instance order 1, 2, 8, 9. The same order
        // is used for the default fields and the rule combos below.
        _LimitPriorityCtl[0].checkUpdState(_mibDataZ.getValue("c4tef100VlanPriLimitTbl", _instance1));
        _LimitPriorityCtl[1].checkUpdState(_mibDataZ.getValue("c4tef100VlanPriLimitTbl", _instance2));

        _LimitPriorityCtl[2].checkUpdState(_mibDataZ.getValue("c4tef100VlanPriLimitTbl", _instance8));
        _LimitPriorityCtl[3].checkUpdState(_mibDataZ.getValue("c4tef100VlanPriLimitTbl", _instance9));

        // The default VID and priority fields are filled only on the first refresh, so later polls
        // do not overwrite what the user has typed.
        if (first_time1)
    	{
        	_DfltFBVidVal.setText(_mibDataZ.getValue("c4tef100VlanDefaultVidTbl", _instance1));
        	_DfltFBPriVal.setText(_mibDataZ.getValue("c4tef100VlanDefaultPriTbl", _instance1));
        	_DfltTPVidVal.setText(_mibDataZ.getValue("c4tef100VlanDefaultVidTbl", _instance2));
        	_DfltTPPriVal.setText(_mibDataZ.getValue("c4tef100VlanDefaultPriTbl", _instance2));
        	_DfltFBVidVal1.setText(_mibDataZ.getValue("c4tef100VlanDefaultVidTbl", _instance8));
        	_DfltFBPriVal1.setText(_mibDataZ.getValue("c4tef100VlanDefaultPriTbl", _instance8));
        	_DfltTPVidVal1.setText(_mibDataZ.getValue("c4tef100VlanDefaultVidTbl", _instance9));
        	_DfltTPPriVal1.setText(_mibDataZ.getValue("c4tef100VlanDefaultPriTbl", _instance9));
    	}

        // Action command "2" on a rule combo means this refresh is skipped and the device value is
        // not pushed into the combo. Any other command makes the combo follow the device. In both
        // cases the command is reset to "0" afterwards.
        String cmd = IngRuleFiber.getActionCommand();
        String rs;

        if (!cmd.equals("2"))
        {
          IngRuleFiber.setActionCommand("0");
          rs = (String) IngRuleFiber.getSelectedItem();
          String cacsel = _mibDataZ.getValue("c4tef100VlanDropNonPVIDTbl", _instance1);

          // Drop-non-PVID value "2" shows as forward. Any other value, including an empty string,
          // shows as drop.
          if (cacsel.equals("2"))
          {
            IngRuleFiber.setSelectedItem(Utils.getResourceString(
                "GUI_CMEFG100_LABEL_FWD"));
          }
          else
          {
            IngRuleFiber.setSelectedItem(Utils.getResourceString(
                "GUI_CMEFG100_LABEL_DROP"));
          }
        }
        else
        {
        	IngRuleFiber.setActionCommand("0");
        }

        cmd = EgrRuleFiber.getActionCommand();
        if (!cmd.equals("2"))
        {
          EgrRuleFiber.setActionCommand("0");
          rs = (String) EgrRuleFiber.getSelectedItem();
          String cacsel = _mibDataZ.getValue("c4tef100VlanIngressInsDelTbl", _instance1);

          // Insert/delete value "2" shows as tag and "3" as untag. Anything else, including an
          // empty string, shows as as-is.
          if (cacsel.equals("2"))
          {
            EgrRuleFiber.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_TAG"));
          }
          else if (cacsel.equals("3"))
          {
            EgrRuleFiber.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_UNTAG"));
          }
          else
          {
            EgrRuleFiber.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_ASIS"));
          }
        }
        else
        {
        	EgrRuleFiber.setActionCommand("0");
        }


        cmd = IngRuleTP.getActionCommand();
        if (!cmd.equals("2"))
        {
          IngRuleTP.setActionCommand("0");
          rs = (String) IngRuleTP.getSelectedItem();
          String cacsel = _mibDataZ.getValue("c4tef100VlanDropNonPVIDTbl", _instance2);

          if (cacsel.equals("2"))
          {
            IngRuleTP.setSelectedItem(Utils.getResourceString(
                "GUI_CMEFG100_LABEL_FWD"));
          }
          else
          {
            IngRuleTP.setSelectedItem(Utils.getResourceString(
                "GUI_CMEFG100_LABEL_DROP"));
          }
        }
        else
        {
        	IngRuleTP.setActionCommand("0");
        }

        cmd = EgrRuleTP.getActionCommand();
        if (!cmd.equals("2"))
        {
          EgrRuleTP.setActionCommand("0");
          rs = (String) EgrRuleTP.getSelectedItem();
          String cacsel = _mibDataZ.getValue("c4tef100VlanIngressInsDelTbl", _instance2);

          if (cacsel.equals("2"))
          {
            EgrRuleTP.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_TAG"));
          }
          else if (cacsel.equals("3"))
          {
            EgrRuleTP.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_UNTAG"));
          }
          else
          {
            EgrRuleTP.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_ASIS"));
          }
        }
        else
        {
        	EgrRuleTP.setActionCommand("0");
        }

        cmd = IngRuleFiber1.getActionCommand();
        if (!cmd.equals("2"))
        {
          IngRuleFiber1.setActionCommand("0");
          rs = (String) IngRuleFiber1.getSelectedItem();
          String cacsel = _mibDataZ.getValue("c4tef100VlanDropNonPVIDTbl", _instance8);

          if (cacsel.equals("2"))
          {
            IngRuleFiber1.setSelectedItem(Utils.getResourceString(
                "GUI_CMEFG100_LABEL_FWD"));
          }
          else
          {
            IngRuleFiber1.setSelectedItem(Utils.getResourceString(
                "GUI_CMEFG100_LABEL_DROP"));
          }
        }
        else
        {
        	IngRuleFiber1.setActionCommand("0");
        }

        cmd = EgrRuleFiber1.getActionCommand();
        if (!cmd.equals("2"))
        {
          EgrRuleFiber1.setActionCommand("0");
          rs = (String) EgrRuleFiber1.getSelectedItem();
          String cacsel = _mibDataZ.getValue("c4tef100VlanIngressInsDelTbl", _instance8);

          if (cacsel.equals("2"))
          {
            EgrRuleFiber1.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_TAG"));
          }
          else if (cacsel.equals("3"))
          {
            EgrRuleFiber1.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_UNTAG"));
          }
          else
          {
            EgrRuleFiber1.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_ASIS"));
          }
        }
        else
        {
        	EgrRuleFiber1.setActionCommand("0");
        }

        cmd = IngRuleTP1.getActionCommand();
        if (!cmd.equals("2"))
        {
          IngRuleTP1.setActionCommand("0");
          rs = (String) IngRuleTP1.getSelectedItem();
          String cacsel = _mibDataZ.getValue("c4tef100VlanDropNonPVIDTbl", _instance9);

          if (cacsel.equals("2"))
          {
            IngRuleTP1.setSelectedItem(Utils.getResourceString(
                "GUI_CMEFG100_LABEL_FWD"));
          }
          else
          {
            IngRuleTP1.setSelectedItem(Utils.getResourceString(
                "GUI_CMEFG100_LABEL_DROP"));
          }
        }
        else
        {
        	IngRuleTP1.setActionCommand("0");
        }

        cmd = EgrRuleTP1.getActionCommand();
        if (!cmd.equals("2"))
        {
          EgrRuleTP1.setActionCommand("0");
          rs = (String) EgrRuleTP1.getSelectedItem();
          String cacsel = _mibDataZ.getValue("c4tef100VlanIngressInsDelTbl", _instance9);

          if (cacsel.equals("2"))
          {
            EgrRuleTP1.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_TAG"));
          }
          else if (cacsel.equals("3"))
          {
            EgrRuleTP1.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_UNTAG"));
          }
          else
          {
            EgrRuleTP1.setSelectedItem(Utils.getResourceString(
                "GUI_C4TEF100_LABEL_ASIS"));
          }
        }
        else
        {
        	EgrRuleTP1.setActionCommand("0");
        }

        // A nonzero VLANUpdated skips exactly one table refresh and then clears itself, so the
        // next call reads the device again.
        if (VLANUpdated == 0)
        {
          // Rows run from 1 to 16 and use the row number as the array index. Each VLAN array
          // therefore needs at least 17 slots, and slot 0 is never touched here.
          for (int idx = 1; idx <= 16; idx++)
          {
            // The row key is "row.cabinet.slot". For example, row 3 in cabinet 1, slot 4 gives
            // "3.1.4".
            String index0 = idx + "." +
                getCabinetBiaIndex() + "." + getSlotIndex();
            String cmdA = "a-" + idx;
            String cmdB = "b-" + idx;

            cmd = _vlanActv[idx].getActionCommand();
            // An action command starting with "c" marks a combo the user has changed. It is
            // re-tagged "b-row" and left alone for this pass. Otherwise it is tagged "a-row" and
            // reloaded from the device. The command must not be empty, or substring throws.
            String firstChar = cmd.substring(0, 1);
            if (!firstChar.equals("c"))
            {
              int index = 0;
              _vlanActv[idx].setActionCommand(cmdA);
              String raw = _mibDataZ.getValue("c4tef100VlanTblValidTbl", index0);
              if (!"".equals(raw))
              {
                // The valid flag is 1-based on the device and 0-based in the combo, so a raw "2"
                // selects index 1. An empty value selects index 0. A non-numeric value throws
                // NumberFormatException.
                index = Integer.parseInt(raw)-1;
              }
              _vlanActv[idx].setSelectedIndex(index);
            }
            else
            {
              _vlanActv[idx].setActionCommand(cmdB);
            }

            cmd =  _vlanFID[idx].getActionCommand();
            firstChar = cmd.substring(0, 1);
            if (!firstChar.equals("c"))
            {
              int index = 0;
              _vlanFID[idx].setActionCommand(cmdA);
              String raw = _mibDataZ.getValue("c4tef100VlanTblFilterIdTbl", index0);
              if (!"".equals(raw))
              {
                // The filter id is used directly as the combo index, so a raw "3" selects index 3.
                // This assumes the combo holds one entry per id, starting at 0.
                index = Integer.parseInt(raw);
              }
              _vlanFID[idx].setSelectedIndex(index);
            }
            else
            {
              _vlanFID[idx].setActionCommand(cmdB);
            }

            // The VLAN id text is always refreshed, so user edits to it are not preserved between
            // polls.
            String value =_mibDataZ.getValue("c4tef100VlanTblVlanIdTbl", index0);
            _vlanVID[idx].setText(value);
          }
        }
        else
        {
        	VLANUpdated = 0;
        }
        // Clearing the flag here ends the first-time phase for both VLAN and static MAC refreshes.
        // _updateDetailsSMT fills the MAC address fields only if it runs before this point.
        if (first_time1)
        {
          // keep track if this is the first time
          first_time1 = false;
        }
    }

    /**
     * The static MAC table is refreshed in the same way as the VLAN table. SMACUpdated skips one
     * pass, and combos whose command starts with "c" keep the user's choice.
     */
    private void _updateDetailsSMT()
    {
        if (SMACUpdated == 0)
        {
            // Rows 1 to 8 index the arrays directly, so each static MAC array needs at least 9
            // slots.
            for (int idx = 1; idx <= 8; idx++)
            {
                String index0 = idx + "." +
                    getCabinetBiaIndex() + "." + getSlotIndex();

                String cmd = _smacActv[idx].getActionCommand();
                String firstChar = cmd.substring(0, 1);
                String cmdA = "a-" + idx;
                String cmdB = "b-" + idx;

                if (!firstChar.equals("c"))
                {
                    int index = 0;
                    _smacActv[idx].setActionCommand(cmdA);
                    String raw = _mibDataX.getValue("c4tef100SMacValidTbl", index0);
                    if (!"".equals(raw))
                    {
                        // The valid and forward values are 1-based and are shifted down by one.
                        // The filter id below is used unshifted.
                        index = Integer.parseInt(raw)-1;
                    }
                    _smacActv[idx].setSelectedIndex(index);
                }
                else
                {
                    _smacActv[idx].setActionCommand(cmdB);
                }

                cmd =  _smacFID[idx].getActionCommand();
                firstChar = cmd.substring(0, 1);
                cmdA = "a-" + idx;
                cmdB = "b-" + idx;
                if (!firstChar.equals("c"))
                {
                    int index = 0;
                    _smacFID[idx].setActionCommand(cmdA);
                    String raw = _mibDataX.getValue("c4tef100SMacFilterIdTbl", index0);
                    if (!"".equals(raw))
                    {
                        index = Integer.parseInt(raw);
                    }
                    _smacFID[idx].setSelectedIndex(index);
                }
                else
                {
                    _smacFID[idx].setActionCommand(cmdB);
                }

                cmd = _smacFWD[idx].getActionCommand();
                firstChar = cmd.substring(0, 1);
                cmdA = "a-" + idx;
                cmdB = "b-" + idx;
                if (!firstChar.equals("c"))
                {
                    int index = 0;
                    _smacFWD[idx].setActionCommand(cmdA);
                    String raw = _mibDataX.getValue("c4tef100SMacFwdTbl", index0);
                    if (!"".equals(raw))
                    {
                        index = Integer.parseInt(raw)-1;
                    }
                    _smacFWD[idx].setSelectedIndex(index);
                }
                else
                {
                     _smacFWD[idx].setActionCommand(cmdB);
                }
                if (first_time1) {
                    String value = _mibDataX.getValue("c4tef100SMacAddrTbl", index0);
                    _EthMacAddr[idx].setText(value);
                }
            }
        }
        else
        {
        	SMACUpdated = 0;
        }

    }

	  @Override
	  public JButton getRightButton() {
		    // The right-hand button is built once and then reused. Its image comes from the
		    // non-Ethernet right bitmap until _updateFF4Bitmap redraws it.
		    if(_rightButton == null) {
		      if(isHorizontal()) 
		      {
		        _rightBaseImage = Utils.getHorizCachedImage(_F4RImagefile);
		      } 
		      else 
		      {
		        _rightBaseImage = Utils.getCachedImage(_F4RImagefile);
		      }  
		      _rightBuffImage = Utils.createStdDeviceBufferedImage(_rightBaseImage);
		      _rightIcon = new ImageIcon();
		      _rightIcon.setImage(_rightBuffImage);
		      _rightButton = new DeviceButton(DevC4tef100.this, _rightIcon);
			  ((DeviceButton)_devButton).removeEditPanel();
			  ((DeviceButton)_devButton).removeAlertPanel();
		      _rightButton.addMouseMotionListener(new MouseMotionAdapter() {
		        @Override
		        public void mouseMoved(MouseEvent e) {
		          DevC4tef100.this._deviceButtonMouseMoved(e, _rightButton);
		        }
		      });
		     }
		     return _rightButton;
		   }

  private void _setFootPrint(int portsfound) {
    _portsSupported = portsfound;
    // This device always takes a double-wide footprint, whatever port count is found.
    setDoubleWide(true);
  }


  private void _updateBitMap() {
	  _updateFF4Bitmap();
	  // The right button may not exist yet. The right-side buffer is still rebuilt in
	  // _updateFF4Bitmap, but it is only shown once the button exists.
	  if (_rightButton != null) {
	      ((DeviceButton)_rightButton).removeRmtDevicePanel();
	  }
	  _icon.setImage(_buffImage);
	  _devButton.repaint();
	  if (_rightButton != null) {
	      _rightIcon.setImage(_rightBuffImage);
	      _rightButton.repaint();
	    }
	  }

  private void _updateFF4Bitmap() {
    Image baseImage;
    Image rightImage;
    Image gray, green;

    if(isHorizontal()) {
      // The Ethernet-port variant uses its own left and right bitmaps and shifts the serial port
      // numbering by one.
      if (EtherPortIn == true)
      {
          _leftBaseImage = Utils.getHorizCachedImage(_F4LEImagefile);
          _rightBaseImage = Utils.getHorizCachedImage(_F4REImagefile);
      }else{
    	  _leftBaseImage = Utils.getHorizCachedImage(_F4LImagefile);
          _rightBaseImage = Utils.getHorizCachedImage(_F4RImagefile);
      }
      gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
      green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
    }
    else {
    	if (EtherPortIn == true)
    	{
    		_leftBaseImage = Utils.getCachedImage(_F4LEImagefile);
    		_rightBaseImage = Utils.getCachedImage(_F4REImagefile);
    	} else {
    		_leftBaseImage = Utils.getCachedImage(_F4LImagefile);
    		_rightBaseImage = Utils.getCachedImage(_F4RImagefile);
    	}
      gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
      green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
    }
  
    baseImage = _leftBaseImage;

    int serialPortNo;

    if (baseImage != null) {
      drawImage(_buffImage, baseImage, 0, 0);
    }

    // LEDs and connector of port 0
    Image img = null;
    // Port 0 LEDs are drawn only when at least one sub-device is reported. Link "1" lights green,
    // and any other value lights gray. The second LED is always green.
    if (_summSubDevCount > 0) 
    {
        if(_link[0].equals("1")) { // link up
          img = green;
        }
        else {
        		  img = gray;
        }
        if(img != null) 
        {
          drawImage(_buffImage, img, 23, 50);
        }
        if (green != null)
        {
        	drawImage(_buffImage, green, 40, 50);
        }
      Image connImage = CpsConnector.getConnectorImage(_conn[0], 1, getOrientation());
      if (connImage != null)
      {
        drawImage(_buffImage, connImage,20, 71);
    } 	
    } 

    // With the Ethernet port present, port 1 is drawn as a twisted-pair port and the serial
    // connector is port 6. Without it, the serial connector is port 5.
    if (EtherPortIn == true)
    {
        int xpos = 24;
        if (isHorizontal())
          xpos = 49;
        _updateTPPortImage(1, _buffImage, xpos, 185);
        serialPortNo = 6;
    }
    else
    {
      serialPortNo = 5;
    }

    // Connector image of the serial port on the left side.
      Image connImage = CpsConnector.getConnectorImage(_conn[serialPortNo], 1, getOrientation());
      if (connImage != null)
      {
        drawImage(_buffImage, connImage,22, 252);
      }
    

    // ###########  Now the right side  ############
    _icon.setImage(_buffImage);

    rightImage = _rightBaseImage;

    // The right buffer is recreated on every redraw, so earlier LED drawings on it do not persist.
    _rightBuffImage = Utils.createStdDeviceBufferedImage(rightImage);
    if (_rightIcon == null) {
      _rightIcon = new ImageIcon();
    }

    int xpos = 54;
    if(isHorizontal())
    	xpos = 17;
    	
    // The four right-side ports are numbered relative to the serial port. They are 2 to 5 when the
    // Ethernet port is present and 1 to 4 otherwise.
    _updateT1PPortImage(serialPortNo - 4, _rightBuffImage, xpos, 62);
    _updateT1PPortImage(serialPortNo - 3, _rightBuffImage, xpos, 122);
    _updateT1PPortImage(serialPortNo - 2, _rightBuffImage, xpos, 180);
    _updateT1PPortImage(serialPortNo - 1, _rightBuffImage, xpos, 238);
    _rightIcon.setImage(_rightBuffImage);
  }

  private void _updateTPPortImage(int portIx, BufferedImage buff, int offsetX,
                                  int offsetY) {

    // Draw the duplex and speed LEDs of the port.
    if (_summSubDevCount > portIx)
    {
      Image grayRect;
      Image greenRect;
      Image yellowRect;

      if(isHorizontal()) {
    	  grayRect = Utils.getHorizCachedImage("grayrect.gif");
    	  greenRect  = Utils.getHorizCachedImage("greenrect.gif");
    	  yellowRect = Utils.getHorizCachedImage("amberrect.gif");
      }
      else {
    	  grayRect = Utils.getCachedImage("grayrect.gif");
    	  greenRect  = Utils.getCachedImage("greenrect.gif");
    	  yellowRect = Utils.getCachedImage("amberrect.gif");
      }

      Image img = null;
      // Link "2" forces the duplex LED gray. Otherwise duplex "1" gives green, "2" gives amber,
      // and anything else gives gray.
      if (_link[portIx].equals("2"))
      {
        img = grayRect;
      } else {
    	  if (_fullDuplex[portIx].equals("1"))
    		  img = greenRect;
    	  else if (_fullDuplex[portIx].equals("2"))
    		  img = yellowRect;
    	  else
	        img = grayRect;
      }
      if (img != null) {
        // In horizontal orientation the x and y offsets are swapped, so the same offsets work for
        // both layouts.
        int fixed = offsetX;
        int shifted = offsetY + 1;
        if (isHorizontal())
        {
          buff.createGraphics().drawImage(img, shifted, fixed, null);
        }
        else
        {
           buff.createGraphics().drawImage(img, fixed, shifted, null);
         }
      }
      // When link is "2" the speed LED shows amber. Otherwise speed "1" gives green and anything
      // else gives amber.
      if (_link[portIx].equals("2"))
      {
        img = yellowRect;
      } else {
    	  if (_speed[portIx].equals("1"))
    		  img = greenRect;
    	  else
    		  img = yellowRect;
      }
      if (img != null) {
        int fixed = offsetX;
        // The speed LED sits 34 pixels below the duplex LED, at offsetY + 35 against offsetY + 1.
        int shifted = offsetY + 35;
        if (isHorizontal())
        {
          buff.createGraphics().drawImage(img, shifted, fixed, null);
        }
        else
            buff.createGraphics().drawImage(img, fixed, shifted, null);
      }
    }
  }
}
