package com.tn.ion.focalpoint;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class DevCfbrmSlow extends BaseDevice {
 BufferedImage _buffImage = null;
 Image _baseImage = null;
 ImageIcon _icon;

 private boolean[] DMI_In;
 private boolean[] _crossBtnHit;
 private String[] curr_cr;
 private int _formFactor;           // What type of optics in the device
 private int _totPortCount;         // Total number of ports for this device
 private int[] _conn;               // Connector type
 private String[] _fullDuplex;      // Duplex LED state
 private String[] _link;            // Link LED state
 private String[] _speed;           // Speed LED state

 // Controls
 private SimpleStateButtonControl[] _autoCross;
 private SimpleStateButtonControl[] _MDI;
 private SimpleStateButtonControl[] _MDIX;

 private JTextField[] _days;
 private JTextField[] _hours;
 private JTextField[] _minutes;
 private JTextField[] _seconds;

 private JTextField[] _rxTotalPkts;
 private JTextField[] _oct64Count;
 private JTextField[] _oct64to127Count;
 private JTextField[] _oct128to255Count;
 private JTextField[] _oct256to511Count;
 private JTextField[] _oct512to1023Count;
 private JTextField[] _oct1024to1522Count;
 private JTextField[] _txCollisions;
 private JTextField[] _rxGoodOctets;
 private JTextField[] _rxBroadcastPkts;
 private JTextField[] _rxMulticastPkts;
 private JTextField[] _rxOversizePkts;
 private JTextField[] _rxUndersizePkts;
 private JTextField[] _rxJabbers;
 private JTextField[] _rxFCSErrors;
 private JTextField[] _rxFragments;

 JPanel[] _dmiTab;

 private JTabbedPane[]	_tabbedPane2;

 private void setDMITab(final int port) {
 	//get DMI alarm condition from MIB
  final String subDevInst = port + "." + getCabinetBiaIndex() + "." + getSlotIndex();
  final String dmistat  = _mibData.getValue("cfbrm105DmiRxPowerAlarmPTbl", subDevInst);
  int switchNumber = 0;
 	// Ports map to switches in pairs: ports 1 and 2 go to switch 0, ports 3 and 4 to switch 1, and
 	// ports 5 and up to switch 2.
 	if(port < 3) {
 		switchNumber = 0;
 	}
 	else if(port > 2 && port < 5) {
 		switchNumber = 1;
 	}
 	else {
 		switchNumber = 2;
 	}

	// Only status "2" removes the tab, and an empty value just marks DMI as absent. Any other
	// non-empty value, including unknown codes, counts as DMI present.
	if (dmistat.equals("2"))	{
  	//for alarm condition 2 remove the DMI Tab from view
  	if(port == 1 || port == 3 || port == 5)
    	_tabbedPane2[switchNumber].remove(_dmiTab[0]);
    else
    	_tabbedPane2[switchNumber].remove(_dmiTab[1]);
    // DMI_In is indexed by port minus one, so port 1 maps to slot 0.
    DMI_In[(port - 1)] = false;
  }
  else if(dmistat.equals("")) {
    DMI_In[(port - 1)] = false;
  }
	else {
    DMI_In[(port - 1)] = true;
	}
 }

 private String getVCTStatus(String status) {
  int stat = 0;
  try {
	    stat = Integer.parseInt(status);
  }
  catch (NumberFormatException e) {
		//unparsable values fall through to the default case
  }

  switch (stat) {
	case 1	: status = Utils.getResourceString("GUI_VCT_STATUS_NORMAL") ; break;
	case 2	: status = Utils.getResourceString("GUI_VCT_STATUS_MISSMATCH") ; break;
	case 3	: status = Utils.getResourceString("GUI_VCT_STATUS_SHORT") ; break;
	case 4	: status = Utils.getResourceString("GUI_VCT_STATUS_OPEN") ; break;
	case 5	: status = Utils.getResourceString("GUI_VCT_STATUS_FAILED") ; break;
	default : status = Utils.getResourceString("GUI_VCT_STATUS_NOT_SUPPORTED") ; break;
    }
  return status;
  }
 private String getVCTLength(String length) {
  int len = 0;
  try {
	    len = Integer.parseInt(length);
  }
  catch (NumberFormatException e) {
		//unparsable values fall through to the default case
  }

  switch (len) {
	case 1	: length = "<50m" ; break;
	case 2	: length = "50-80m" ; break;
	case 3	: length = "80-110m" ; break;
	case 4	: length = "110-140m" ; break;
	case 5	: length = ">140m" ; break;
	default : length = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN") ; break;
  }
  return length;
 }
 private void _updateCntrs(final int port) {
  final String instance = port + "." + getCabinetBiaIndex() + "." + getSlotIndex();

  int ival = 0;

  _rxBroadcastPkts[(port - 1)].setText(_mibData.getValue("cfbrm105BroadcastsPTbl", instance));

  String sval = _mibData.getValue("cfbrm105InFCSErrorsPTbl", instance);
  // This compares by reference, not content, so it only skips parsing when getValue returns the
  // very same empty-string object. A non-numeric value reaching parseInt throws
  // NumberFormatException.
  if (sval != "") {
   _rxFCSErrors[(port - 1)].setText(sval);
   ival = Integer.parseInt(sval);
  }
  else {
   ival = 0;
  }
  // Any non-zero error count is shown in bold red. A zero or empty value resets the field to plain
  // black, so the highlight clears once the counter drops back.
  if (ival > 0) {
   _rxFCSErrors[(port - 1)].setForeground(Color.red);
   _rxFCSErrors[(port - 1)].setFont(new Font("Dialog", Font.BOLD, 12));
  }
  else {
   _rxFCSErrors[(port - 1)].setForeground(Color.black);
   _rxFCSErrors[(port - 1)].setFont(new Font("Dialog", Font.PLAIN, 12));
  }

  _rxFragments[(port - 1)].setText(_mibData.getValue("cfbrm105InFragmentsPTbl", instance));
  _rxGoodOctets[(port - 1)].setText(_mibData.getValue("cfbrm105InOctetsGoodPTbl", instance));

  sval = _mibData.getValue("cfbrm105InJabbersPTbl", instance);
  if (sval != "") {
   _rxJabbers[(port - 1)].setText(sval);
   ival = Integer.parseInt(sval);
  }
  else {
   ival = 0;
  }
  if (ival > 0) {
   _rxJabbers[(port - 1)].setForeground(Color.red);
   _rxJabbers[(port - 1)].setFont(new Font("Dialog", Font.BOLD, 12));
  }
  else {
   _rxJabbers[(port - 1)].setForeground(Color.black);
   _rxJabbers[(port - 1)].setFont(new Font("Dialog", Font.PLAIN, 12));
  }

  _rxMulticastPkts[(port - 1)].setText(_mibData.getValue("cfbrm105MulticastsPTbl", instance));
  _rxTotalPkts[(port - 1)].setText(_mibData.getValue("cfbrm105InPacketsPTbl", instance));

  sval = _mibData.getValue("cfbrm105InOversizePTbl", instance);
  // Oversize, undersize and collision fields get their text even when it is empty, which blanks
  // the field. FCS errors and jabbers keep their previous text when the value is empty.
  _rxOversizePkts[(port - 1)].setText(sval);
  if (sval != "")
   ival = Integer.parseInt(sval);
  else
   ival = 0;
  if (ival > 0) {
   _rxOversizePkts[(port - 1)].setForeground(Color.red);
   _rxOversizePkts[(port - 1)].setFont(new Font("Dialog", Font.BOLD, 12));
  }
  else {
   _rxOversizePkts[(port - 1)].setForeground(Color.black);
   _rxOversizePkts[(port - 1)].setFont(new Font("Dialog", Font.PLAIN, 12));
  }

  sval = _mibData.getValue("cfbrm105InUndersizePTbl", instance);
  _rxUndersizePkts[(port - 1)].setText(sval);
  if (sval != "")
   ival = Integer.parseInt(sval);
  else
   ival = 0;
  if (ival > 0) {
   _rxUndersizePkts[(port - 1)].setForeground(Color.red);
   _rxUndersizePkts[(port - 1)].setFont(new Font("Dialog", Font.BOLD, 12));
  }
  else {
   _rxUndersizePkts[(port - 1)].setForeground(Color.black);
   _rxUndersizePkts[(port - 1)].setFont(new Font("Dialog", Font.PLAIN, 12));
  }

  _oct64Count[(port - 1)].setText(_mibData.getValue("cfbrm105Pkts64BytePTbl", instance));
  _oct64to127Count[(port - 1)].setText(_mibData.getValue("cfbrm105Pkts65to127BytesPTbl", instance));
  _oct128to255Count[(port - 1)].setText(_mibData.getValue("cfbrm105Pkts128to255BytesPTbl", instance));
  _oct256to511Count[(port - 1)].setText(_mibData.getValue("cfbrm105Pkts256to511BytesPTbl", instance));
  _oct512to1023Count[(port - 1)].setText(_mibData.getValue("cfbrm105Pkts512to1023BytesPTbl", instance));
  _oct1024to1522Count[(port - 1)].setText(_mibData.getValue("cfbrm105Pkts1023toMaxBytesPTbl", instance));

  sval = _mibData.getValue("cfbrm105CollisionsPTbl", instance);
  _txCollisions[(port - 1)].setText(sval);
  if (sval != "")
   ival = Integer.parseInt(sval);
  else
   ival = 0;
  if (ival > 0) {
   _txCollisions[(port - 1)].setForeground(Color.red);
   _txCollisions[(port - 1)].setFont(new Font("Dialog", Font.BOLD, 12));
  }
  else {
   _txCollisions[(port - 1)].setForeground(Color.black);
   _txCollisions[(port - 1)].setFont(new Font("Dialog", Font.PLAIN, 12));
  }
 }
 private void _resetAction(final int switNum) {
  final Cursor prev = Utils.setBusyCursor(_dlg);

  // Switch numbers are zero based here while the MIB instance is one based, so switch 0 addresses
  // instance "1.<cabinet>.<slot>".
  final String subDevInst = (switNum+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
  _mibData.setValue("cfbrm105UptimeResetSTbl", subDevInst, "1");

  Utils.resetCursor(_dlg, prev);

  int sysUpTime = 0;
  try {
    // The uptime is read back after the reset is written, so the fields show the value the agent
    // reports at that moment. A value that does not parse as an int leaves all four fields at 0.
    sysUpTime = Integer.parseInt(_mibData.getValue("cfbrm105UptimeSTbl", subDevInst));
  }
  catch (NumberFormatException e) {
		//keep an uptime of 0
  }

  // uptime is in hundredths of a second
  final int days = sysUpTime / 8640000;
  sysUpTime -= days * 8640000;
  final int hours = sysUpTime / 360000;
  sysUpTime -= hours * 360000;
  final int minutes = sysUpTime / 6000;
  sysUpTime -= minutes * 6000;

  _days[switNum].setText(Integer.toString(days));
  _hours[switNum].setText(Integer.toString(hours));
  _minutes[switNum].setText(Integer.toString(minutes));
  // What is left after removing minutes is under 6000 hundredths, so dividing by 100 gives whole
  // seconds 0 to 59 and drops the fraction.
  _seconds[switNum].setText(Integer.toString(sysUpTime / 100));
	_mibData.fetchData();
 }

 private void _doMDIAction(final String instance, final int port) {
  final String cross = _mibData.getValue("cfbrm105CrossPTbl", instance);
  // The cross mode is written only when it actually changes from one of the other two values. If
  // the current value is already "1" or unrecognised, the button is just shown gray and nothing is
  // sent.
  if ((cross.equals("2")) || (cross.equals("3"))) {
   _mibData.setValue("cfbrm105CrossPTbl", instance, "1");
   // curr_cr keeps the last mode chosen locally, one entry per port, indexed by port minus one.
   curr_cr[port - 1] = "1";
   _MDI[(port - 1)].setStateColor(Color.green);
   _autoCross[(port - 1)].setStateColor(Color.gray);
   _MDIX[(port - 1)].setStateColor(Color.gray);
  }
  else
   _MDI[(port - 1)].setStateColor(Color.gray);
  // The hit flag is set on every press, whether or not a value was written.
  _crossBtnHit[(port - 1)] = true;
 }

 private void _doMDIXAction(final String instance, final int port) {
  final String cross = _mibData.getValue("cfbrm105CrossPTbl", instance);
  if ((cross.equals("1")) || (cross.equals("3"))) {
   _mibData.setValue("cfbrm105CrossPTbl", instance, "2");
   curr_cr[port - 1] = "2";
   _MDIX[(port - 1)].setStateColor(Color.green);
   _autoCross[(port - 1)].setStateColor(Color.gray);
   _MDI[(port - 1)].setStateColor(Color.gray);
  }
  else
   _MDIX[(port - 1)].setStateColor(Color.gray);
  _crossBtnHit[(port - 1)] = true;
 }

 private void _doAutoCrossAction(final String instance, final int port) {
  final String cross = _mibData.getValue("cfbrm105CrossPTbl", instance);
  if ((cross.equals("1")) || (cross.equals("2"))) {
   _mibData.setValue("cfbrm105CrossPTbl", instance, "3");
   curr_cr[port - 1] = "3";
   _autoCross[(port - 1)].setStateColor(Color.green);
   _MDI[(port - 1)].setStateColor(Color.gray);
   _MDIX[(port - 1)].setStateColor(Color.gray);
  }
  else
   _autoCross[(port - 1)].setStateColor(Color.gray);

  _crossBtnHit[(port - 1)] = true;
 }

 private void _doRmtOamLPAction(final String instance) {
  final String cross = _mibData.getValue("cfbrm105RmtLoopbackPTbl", instance);
  // Each loopback action writes only when the current value is one of the other two modes, so
  // pressing the active mode again sends nothing.
  if ((cross.equals("2")) || (cross.equals("3")))
   _mibData.setValue("cfbrm105RmtLoopbackPTbl", instance, "1");
 }

 private void _doRmtAltLPAction(final String instance) {
  final String cross = _mibData.getValue("cfbrm105RmtLoopbackPTbl", instance);
  if ((cross.equals("1")) || (cross.equals("3")))
   _mibData.setValue("cfbrm105RmtLoopbackPTbl", instance, "2");
 }

 private void _doRmtDisLPAction(final String instance) {
  final String cross = _mibData.getValue("cfbrm105RmtLoopbackPTbl", instance);
  if ((cross.equals("1")) || (cross.equals("2")))
   _mibData.setValue("cfbrm105RmtLoopbackPTbl", instance, "3");
 }

 private void _updateBitMap() {
  Image gray;
  Image green;
  Image grayRect;
  Image greenRect;
  if (isHorizontal()) {
   gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
   green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
   grayRect = Utils.getHorizCachedImage("grayrect.gif");
   greenRect = Utils.getHorizCachedImage("greenrect.gif");
  } else {
   gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
   green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
   grayRect = Utils.getCachedImage("grayrect.gif");
   greenRect = Utils.getCachedImage("greenrect.gif");
  }

  // The base image is copied first so that each LED drawn below overlays a fresh background
  // instead of the previous frame.
  if (_baseImage != null)
   drawImage(_buffImage, _baseImage, 0, 0);

  Image img = null;
  // Form factor decides the LED layout: 1 and 4 place round LEDs in a row at y 50, while 2 and 3
  // stack rectangular LEDs vertically at x 10 or 11.
  if (_formFactor == 1) {
   if (_fullDuplex[1].equals("1"))
    img = green;
   else
    img = gray;
   // Inside this branch _formFactor is 1, so the "< 3" test always holds.
   if ((img != null) && (_formFactor < 3))
    drawImage(_buffImage, img, 10, 50);
  }
  else if (_formFactor == 2) {
   if (_fullDuplex[1].equals("1"))
    img = greenRect;
   else
    img = grayRect;
   if ((img != null) && (_formFactor < 3))
    drawImage(_buffImage, img, 10, 140);
  }
  if (_formFactor == 1) {
   if (_link[1].equals("1"))
    img = green;
   else
    img = gray;
   if (img != null)
    drawImage(_buffImage, img, 35, 50);
  }
  else if (_formFactor == 4) {
   if (_link[1].equals("1"))
    img = green;
   else
    img = gray;
   if (img != null)
    drawImage(_buffImage, img, 10, 50);
  }
  else {
   if (_link[1].equals("1"))
    img = greenRect;
   else
    img = grayRect;
   if (img != null)
    drawImage(_buffImage, img, 11, 185);
  }
  if ((_formFactor == 2) || (_formFactor == 3)) {
   if (_link[0].equals("1"))
    img = greenRect;
   else
    img = grayRect;
   if (img != null)
    drawImage(_buffImage, img, 11, 88);
  }
  // The power LED is always drawn green; only its position and shape depend on form factor.
  if (green != null)
   if (_formFactor == 1)
    drawImage(_buffImage, green, 60, 50);
   else if (_formFactor == 4)
    drawImage(_buffImage, green, 35, 50);
   else
    drawImage(_buffImage, greenRect, 11, 45);
  Image connImage = CpsConnector.getConnectorImage(_conn[1], 1, getOrientation());
  if (connImage != null) {
   drawImage(_buffImage, connImage, 20, 70);
  }
  // Connector type 10 gets the twisted-pair image with its link and speed LEDs. Otherwise the
  // connector image is drawn again lower down from _conn[1].
  if (_conn[0] == 10)
   _updateTPPortImage(0, _buffImage, 20, 180);
  else {
   connImage = CpsConnector.getConnectorImage(_conn[1], 1, getOrientation());
   if (connImage != null) {
    drawImage(_buffImage, connImage, 20, 160);
   }
  }
  _icon.setImage(_buffImage);
  _devButton.repaint();
 }

 private void _updateBitmap() {}

 private void _updateTPPortImage(final int portIx, final BufferedImage buff, final int offsetX, final int offsetY) {
  // Port indexes beyond the device's port count draw nothing.
  if (_totPortCount > portIx) {
   final Image connImage = CpsConnector.getConnectorImage(_conn[portIx], 2, getOrientation());
   if (connImage != null) {
    drawImage(buff, connImage, offsetX, offsetY);
    Image img = null;
    Image grayRect;
    Image greenRect;
    Image yellowRect;
    if (isHorizontal()) {
     grayRect = Utils.getHorizCachedImage("grayrect.gif");
     greenRect = Utils.getHorizCachedImage("greenrect.gif");
     yellowRect = Utils.getHorizCachedImage("yellowrect.gif");
    } else {
     grayRect = Utils.getCachedImage("grayrect.gif");
     greenRect = Utils.getCachedImage("greenrect.gif");
     yellowRect = Utils.getCachedImage("yellowrect.gif");
    }
    // Link "2" shows gray regardless of duplex. With a link, full duplex "1" shows green and
    // anything else yellow.
    if (_link[portIx].equals("2"))
     img = grayRect;
    else if (_fullDuplex[portIx].equals("1"))
     img = greenRect;
    else {
     img = yellowRect;
    }
    if (img != null) {
     // The LED is right-aligned 6 pixels inside the connector's right edge and 3 pixels below its
     // top.
     int x = offsetX + connImage.getWidth(null) - img.getWidth(null) - 6;
     int y = offsetY + 3;
     if (isHorizontal()) {
      // In horizontal orientation the buffer is rotated, so x is mirrored against the buffer
      // height and the x and y arguments are swapped when drawing.
      x = buff.getHeight() - (x + img.getWidth(null)) + 1;
      buff.createGraphics().drawImage(img, y, x, null);
     } else {
      buff.createGraphics().drawImage(img, x, y, null);
     }
    }
    // Form factor 4 uses its own speed code mapping, where 2 or 5 is yellow, 3 or 6 is green and
    // everything else is gray. Other form factors show 1 or 4 as yellow, 7 as gray and any other
    // value as green.
    if (_formFactor == 4) {
     if ((_speed[portIx].equals("2")) || (_speed[portIx].equals("5")))
      img = yellowRect;
     else if ((_speed[portIx].equals("3")) || (_speed[portIx].equals("6")))
      img = greenRect;
     else
      img = grayRect;
    }
    else if ((_speed[portIx].equals("1")) || (_speed[portIx].equals("4")))
     img = yellowRect;
    else if (_speed[portIx].equals("7"))
     img = grayRect;
    else {
     img = greenRect;
    }
    if (img != null) {
     int x = offsetX + connImage.getWidth(null) - img.getWidth(null) - 6;
     int y = offsetY + connImage.getHeight(null) - img.getHeight(null) - 5;
     if (isHorizontal()) {
      x = buff.getHeight() - (x + img.getWidth(null)) + 1;
      y -= img.getHeight(null);
      buff.createGraphics().drawImage(img, y, x, null);
     } else {
      buff.createGraphics().drawImage(img, x, y, null);
     }
    }
   }
  }
 }

 private void _deviceButtonMouseMoved(MouseEvent e, final JButton btn) {
  String tooltip = null;

  int x, y;
  if (isHorizontal()) {
   // This maps mouse coordinates into the unrotated image's axes, the inverse of the rotation used
   // in drawing, so the hit boxes below stay the same for both orientations.
   x = _buffImage.getHeight() - e.getY();
   y = e.getX();
  } else {
   x = e.getX();
   y = e.getY();
  }

  // The hit boxes roughly follow the LED positions drawn in _updateBitMap, about 15 pixels each.
  // Where boxes overlap, the later test wins.
  if (_formFactor == 1) {
   if ((y >= 50) && (y <= 65)) {
    if ((x >= 13) && (x <= 26))
     tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
    if ((x >= 35) && (x <= 50))
     tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
    if ((x >= 60) && (x <= 75))
     tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
   }
  } else if (_formFactor == 2) {
   if ((x >= 11) && (x <= 26)) {
    if ((y >= 140) && (y <= 155))
     tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
    if (((y >= 88) && (y <= 103)) || ((y >= 185) && (y <= 200))) {
     tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
    }
    if ((y >= 48) && (y <= 63))
     tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
   }
  } else if (_formFactor == 3) {
   if ((x >= 11) && (x <= 26)) {
    if (((y >= 88) && (y <= 103)) || ((y >= 185) && (y <= 200))) {
     tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
    }
    if ((y >= 48) && (y <= 63))
     tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
   }
  } else if (_formFactor == 4) {
   if ((y >= 50) && (y <= 65)) {
    if ((x >= 13) && (x <= 26)) {
     tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
    }
    if ((x >= 35) && (x <= 50))
     tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
   }
  }
  // Outside every LED box the tooltip falls back to the general device-details text.
  if (tooltip == null)
   tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
  btn.setToolTipText(tooltip);
 }

 public static double log10(final double d) {
  // This is a base-10 logarithm through natural logs. An input of 0 gives negative infinity and a
  // negative input gives NaN.
  return Math.log(d) / Math.log(10.0D);
 }

 /**
  * The value is in microwatts and is converted to dBm: dividing by 1000 gives mW, then 10*log10.
  * Example: "1000" gives 1 mW, which is 0 dBm. Empty or non-positive values return 0, and
  * non-numeric text throws NumberFormatException.
  */
 public static double mW_to_dB(final String tempValue) {
  double tempDb = 0.0D;
  if (!tempValue.equals("")) {
   double tempMw = Double.parseDouble(tempValue);
   if (tempMw > 0.0D) {
    tempMw /= 1000.0D;
    tempDb = log10(tempMw) * 10.0D;
   }
   else {
    tempDb = 0.0D;
   }
  }
  return tempDb;
 }

 private JPanel _labeledTextPanel(final String label, final JTextField field) {
  final JPanel p = new JPanel();
  p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
  final JLabel l = new JLabel(label);
  l.setAlignmentX(0.0F);
  field.setAlignmentX(0.0F);
  p.add(l);
  p.add(field);
  return p;
 }

 /**
  * The label sits above a row that holds the field followed by a second label, such as a unit. All
  * parts are left-aligned so nested BoxLayouts line up.
  */
 private JPanel _labeledTextPanel2(final String label, final JTextField field, final String label2) {
  final JPanel p = new JPanel();
  final JPanel p2 = new JPanel();
  p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
  p.setAlignmentX(0.0F);
  p2.setLayout(new BoxLayout(p2, BoxLayout.X_AXIS));
  p2.setAlignmentX(0.0F);
  final JLabel l = new JLabel(label);
  l.setAlignmentX(0.0F);
  final JLabel l2 = new JLabel(label2);
  l2.setAlignmentX(0.0F);
  field.setAlignmentX(0.0F);
  p.add(l);
  p2.add(field);
  p2.add(l2);
  p.add(p2);
  return p;
 }
 }
