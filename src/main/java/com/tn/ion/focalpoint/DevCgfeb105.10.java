package com.tn.ion.focalpoint;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevCgfeb105 extends BaseDevice
{
	private static final Dimension L1 = new Dimension(10,50);
	private static final Dimension L2 = new Dimension(35,50);
	private static final Dimension L3 = new Dimension(60,50);
	private static final Dimension L4 = new Dimension(10,75);
	private static final Dimension L5 = new Dimension(35,75);


	BufferedImage _buffImage = null;
	Image _baseImage = null;
	ImageIcon _icon;

	private boolean _crossBtnHit[];
	
	private boolean _threePort;
	private String _curr_cr[];
	
	private int _formFactor;

	private int _NumOfPorts;
	private int _conn[];
	private String _fullDuplex[];
	private String _link[];
	private String _speed[];
	private SimpleStateButtonControl _autoCross[];
	private SimpleStateButtonControl _MDI[];
	private SimpleStateButtonControl _MDIX[];
	private JTextField _rxTotalPkts[];
	private JTextField _oct64Count[];
	private JTextField _oct64to127Count[];
	private JTextField _oct128to255Count[];
	private JTextField _oct256to511Count[];
	private JTextField _oct512to1023Count[];
	private JTextField _oct1024to1522Count[];
	private JTextField _txCollisions[];


	private JTextField _rxGoodOctets[];
	private JTextField _rxBroadcastPkts[];
	private JTextField _rxMulticastPkts[];
	private JTextField _rxOversizePkts[];
	private JTextField _rxUndersizePkts[];
	private JTextField _rxJabbers[];
	private JTextField _rxFCSErrors[];
	private JTextField _rxFragments[];


	
	private MibData _mibData2;
	
    
	///////////////////////////////////////////////////////////////////
	// vct able ports
	///////////////////////////////////////////////////////////////////

	
    private String getVCTStatus(String status)
    {
		int stat = 0;
		
		try {
			// Any non-numeric or null status leaves stat at 0, which falls to the not-supported
			// text rather than throwing.
			stat = Integer.parseInt(status);
		} catch (NumberFormatException e) {}
		
		switch (stat) {
			case 1: status = Utils.getResourceString("GUI_VCT_STATUS_NORMAL");
					break;

			case 2: status = Utils.getResourceString("GUI_VCT_STATUS_MISSMATCH");
					break;

			case 3: status = Utils.getResourceString("GUI_VCT_STATUS_SHORT");
					break;

			case 4: status = Utils.getResourceString("GUI_VCT_STATUS_OPEN");
					break;

			case 5: status = Utils.getResourceString("GUI_VCT_STATUS_FAILED");
					break;

			default:
					status = Utils.getResourceString("GUI_VCT_STATUS_NOT_SUPPORTED");
					break;
		}
		
		return status;
    }

	private void _updateCntrs(int port) {
	   	
		String s;
		// Row index is port, cabinet, slot, dot-joined. Example: port 2, cabinet 1, slot 4 gives
		// "2.1.4". Port is 1-based, so every per-port array is indexed with port - 1.
		String instance = port + "." + getCabinetBiaIndex() + "." +getSlotIndex();
		int ival;
		
		_rxBroadcastPkts[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105BroadcastsPTbl", instance)));
		s = OverFlowFix(_mibData2.getValue("cgfeb105InFCSErrorsPTbl", instance));
		// Reference comparison: only the same "" instance counts as empty here. Any other
		// non-numeric text, or an empty string built at run time, reaches Integer.parseInt and
		// throws NumberFormatException.
		if (s != "") {
			_rxFCSErrors[port - 1].setText(s);
			ival = Integer.parseInt(s);
		} else {
			ival = 0;
		}
		// Any nonzero error count shows in bold red, and a zero or empty reading goes back to
		// plain black. The field keeps its previous colour only if parseInt throws.
		if (ival > 0) {
			_rxFCSErrors[port - 1].setForeground(Color.red);
			_rxFCSErrors[port - 1].setFont(new Font("Dialog", Font.BOLD, 12));
		} else {
			_rxFCSErrors[port - 1].setForeground(Color.black);
			_rxFCSErrors[port - 1].setFont(new Font("Dialog", Font.PLAIN, 12));		
		}
		_rxFragments[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105InFragmentsPTbl",instance)));
		_rxGoodOctets[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105InOctetsGoodPTbl",instance)));

		s = OverFlowFix(_mibData2.getValue("cgfeb105InJabbersPTbl",instance));
		if (s != "") {
			_rxJabbers[port - 1].setText(s);
			ival = Integer.parseInt(s);
		} else {
			ival = 0;
		}
		if (ival > 0) {
			_rxJabbers[port - 1].setForeground(Color.red);
			_rxJabbers[port - 1].setFont(new Font("Dialog", Font.BOLD, 12));
		} else {
			_rxJabbers[port - 1].setForeground(Color.black);
			_rxJabbers[port - 1].setFont(new Font("Dialog", Font.PLAIN, 12));
		}

		_rxMulticastPkts[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105MulticastsPTbl",instance)));

		_rxTotalPkts[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105InPacketsPTbl",instance)));

		s = OverFlowFix(_mibData2.getValue("cgfeb105InOversizePTbl",instance));
		// Unlike FCS errors and jabbers, oversize, undersize and collisions set the text even when
		// the value is empty. This clears the field instead of leaving the last reading.
		_rxOversizePkts[port - 1].setText(s);
		if (s != "") {
			ival = Integer.parseInt(s);
		} else {
			ival = 0;
		}
		if (ival > 0) {
			_rxOversizePkts[port - 1].setForeground(Color.red);
			_rxOversizePkts[port - 1].setFont(new Font("Dialog", Font.BOLD, 12));        				
		} else {
			_rxOversizePkts[port - 1].setForeground(Color.black);
			_rxOversizePkts[port - 1].setFont(new Font("Dialog", Font.PLAIN, 12));
		}

		s = OverFlowFix(_mibData2.getValue("cgfeb105InUndersizePTbl",instance));
		_rxUndersizePkts[port - 1].setText(s);
		if (s != "") {
			ival = Integer.parseInt(s);
		} else {
			ival = 0;
		}
		if (ival > 0) {
			_rxUndersizePkts[port - 1].setForeground(Color.red);
			_rxUndersizePkts[port - 1].setFont(new Font("Dialog", Font.BOLD, 12));
		} else {
			_rxUndersizePkts[port - 1].setForeground(Color.black);
			_rxUndersizePkts[port - 1].setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		
		_oct64Count[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105Pkts64BytePTbl",instance)));
		_oct64to127Count[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105Pkts65to127BytesPTbl",instance)));
		_oct128to255Count[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105Pkts128to255BytesPTbl",instance)));
		_oct256to511Count[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105Pkts256to511BytesPTbl",instance)));
		_oct512to1023Count[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105Pkts512to1023BytesPTbl",instance)));
		_oct1024to1522Count[port - 1].setText(OverFlowFix(_mibData2.getValue("cgfeb105Pkts1023toMaxBytesPTbl",instance)));

		s = OverFlowFix(_mibData2.getValue("cgfeb105CollisionsPTbl",instance));
		_txCollisions[port - 1].setText(s);
		if (s != "") {
			ival = Integer.parseInt(s);
		} else {
			ival = 0;
		}
		if (ival > 0) {
			_txCollisions[port - 1].setForeground(Color.red);
			_txCollisions[port - 1].setFont(new Font("Dialog", Font.BOLD, 12));
		} else {
			_txCollisions[port - 1].setForeground(Color.black);
			_txCollisions[port - 1].setFont(new Font("Dialog", Font.PLAIN, 12));
		}
    	
	}

	private String OverFlowFix(String cnt)
	{
		// Only the first character of each '-' is turned into '0'. Example: "-5" becomes "05",
		// which parseInt reads as 5, so a value gone negative past the signed limit shows as a
		// positive count of the same digits.
		if (cnt.startsWith("-")) { return (cnt.replace('-','0')); } else { return cnt; }
		
	}
	
    private void _doMDIAction(String instance, int port)
    {
       // CrossPTbl holds 1 for MDI, 2 for MDIX and 3 for auto. The value is written and the
       // buttons recoloured only when it differs from the requested mode. Otherwise only this
       // button turns gray. In both cases the port is flagged in _crossBtnHit.
       String cross = _mibData2.getValue("cgfeb105CrossPTbl",instance);
       // equals is called on the returned value, so a null from getValue throws here.
       if (cross.equals("2") || cross.equals("3")) {
			_mibData2.setValue("cgfeb105CrossPTbl",instance,"1");
			_curr_cr[port - 1] = "1";
			_MDI[port - 1].setStateColor(Color.green);
			_autoCross[port - 1].setStateColor(Color.gray);	    	   
    		_MDIX[port - 1].setStateColor(Color.gray);
       } else {
			_MDI[port - 1].setStateColor(Color.gray);
       }
       _crossBtnHit[port - 1] = true;
    }


    private void _doMDIXAction(String instance, int port)
    {
       String cross = _mibData2.getValue("cgfeb105CrossPTbl",instance);
       if (cross.equals("1") || cross.equals("3")) {
			_mibData2.setValue("cgfeb105CrossPTbl",instance,"2");
			_curr_cr[port - 1] = "2";
			_MDIX[port - 1].setStateColor(Color.green);
			_autoCross[port - 1].setStateColor(Color.gray);
    		_MDI[port - 1].setStateColor(Color.gray);
       } else {
			_MDIX[port - 1].setStateColor(Color.gray);
       }
       _crossBtnHit[port - 1] = true;
    }


    private void _doAutoCrossAction(String instance, int port)
    {
       String cross = _mibData2.getValue("cgfeb105CrossPTbl",instance);
       // Switches to auto (3) only from 1 or 2. Any other current value leaves the table and
       // _curr_cr unchanged.
       if (cross.equals("1") || cross.equals("2")) {
			_mibData2.setValue("cgfeb105CrossPTbl",instance,"3");
			_curr_cr[port - 1] = "3";
			_autoCross[port - 1].setStateColor(Color.green);
			_MDI[port - 1].setStateColor(Color.gray);	    	   
    		_MDIX[port - 1].setStateColor(Color.gray); 
       } else {
			_autoCross[port - 1].setStateColor(Color.gray);
       }
       _crossBtnHit[port - 1] = true;
    }



	/////////////////////////////////////////////////////////////////////////
	// Update bmp for each device view button
	/////////////////////////////////////////////////////////////////////////	
	
	private void _updateBitMap()
	{
		Image gray, green;
		Image img = null;

		if (isHorizontal()) {
			gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
			// These return values are discarded, and _updateTPPortImage fetches the rect images
			// again itself.
			Utils.getHorizCachedImage("grayrect.gif");
			Utils.getHorizCachedImage("greenrect.gif");
		}
		else {
			gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
			Utils.getCachedImage("grayrect.gif");
			Utils.getCachedImage("greenrect.gif");
		}

		if (_baseImage != null) {
			drawImage(_buffImage, _baseImage, 0, 0);
		}

		// Only the third port entry is null-checked. _link[0] and _link[1], and the _fullDuplex
		// entries below, must be non-null or this method throws.
		if (_link[2] != null)
		{
			if (_link[2].equals("1")) {
				img = green;
			} else {
				img = gray;
			}
		}

		if (img != null) {
			// The third port's LED is drawn only for form factors 3 and 5. For others its state is
			// read but not shown.
			if (_formFactor == 3) {
				drawImage(_buffImage, img, L1);
			}
			else if (_formFactor == 5) {
				drawImage(_buffImage, img, L5);
			}
		}
				
		if (_link[1].equals("1")) {
			img = green;
		} else {
			img = gray;
		}
		if (img != null) {
			if (_formFactor == 3) {
				drawImage(_buffImage, img, L2);
			}
			else if (_formFactor == 4) {
				drawImage(_buffImage, img, L2);
			}
			else if (_formFactor == 5) {
				drawImage(_buffImage, img, L1);
			}
			else { drawImage(_buffImage, img, L1); }
		}
					
		if (_link[0].equals("1")) {
			img = green;
		} else {
			img = gray;
		}
		if (img != null) {
			if (_formFactor == 2) {
				drawImage(_buffImage, img, L5);
			}
			else if (_formFactor == 4) {
				drawImage(_buffImage, img, L4);
			}
			else if (_formFactor == 5) {
				drawImage(_buffImage, img, L4);
			}
		}

		// The power LED is always drawn green when the image loads. Its slot depends on the form
		// factor: L2 for 1, 2 and 5, L5 for 4, and L3 otherwise.
		if (green != null) {
			if (_formFactor == 1 || _formFactor == 2 || _formFactor == 5) {
				drawImage(_buffImage, green, L2);
			}
			else if (_formFactor == 4) {
				drawImage(_buffImage, green, L5);
			}
			else { drawImage(_buffImage, green, L3);} 
			
		}

		// Duplex states 1 and 3 both light the LED green. This LED is drawn only for form factor 4
		// (port 1) and form factor 2 (port 0).
		if (_fullDuplex[1].equals("1") || _fullDuplex[1].equals("3")) {
			img = green;
		} else {
			img = gray;
		}

		if (img != null && _formFactor == 4) {
			drawImage(_buffImage, img, L1);
		}

		if (_fullDuplex[0].equals("1") || _fullDuplex[0].equals("3")) {
			img = green;
		} else {
			img = gray;
		}
		
		if (img != null && _formFactor == 2) {
			drawImage(_buffImage, img, L4);
		}
					
		if (_threePort) {
			Image connImage = CpsConnector.getConnectorImage(_conn[2], 1, getOrientation());
			if (connImage != null) {
				drawImage(_buffImage, connImage, 20, 90);
			}
		}
		
		Image connImage = CpsConnector.getConnectorImage(_conn[1], 1, getOrientation());
		if (connImage != null) {
			// The second connector moves down to y=150 on three-port units so the third connector
			// can keep y=90.
			if (_threePort) {
				drawImage(_buffImage, connImage, 20, 150);
			} else if (_formFactor == 4) {
				drawImage(_buffImage, connImage, 20, 220);
			} else {
				drawImage(_buffImage, connImage, 20, 90);
			}
		}
		
		// Connector type 10 is drawn by _updateTPPortImage with its two status rectangles. Every
		// other type is drawn as a plain image.
		if (_conn[0] == 10)
		{
			_updateTPPortImage(0, _buffImage, 20, 220);
		}
		else {
			connImage = CpsConnector.getConnectorImage(_conn[0], 1, getOrientation());
			if (connImage != null) {
				if (_formFactor == 2) {
					drawImage(_buffImage, connImage, 20, 210);
				} else if (_formFactor == 4) {
					drawImage(_buffImage, connImage, 20, 90);
				} else {
					drawImage(_buffImage, connImage, 20, 220);
				}
			}
		}

		_icon.setImage(_buffImage);
		_devButton.repaint();		
		
	}

	private void _updateTPPortImage(int portIx, BufferedImage buff, int offsetX, int offsetY) 
    {
		// A port index beyond _NumOfPorts draws nothing, and no array entry is read.
		if (_NumOfPorts > portIx) {
			Image connImage = CpsConnector.getConnectorImage(_conn[portIx], 2, getOrientation());

			if (connImage != null) {
				drawImage(buff, connImage, offsetX, offsetY);

				Image grayRect, greenRect, yellowRect;
				
				if (isHorizontal()) {
					grayRect = Utils.getHorizCachedImage("grayrect.gif");
					greenRect = Utils.getHorizCachedImage("greenrect.gif");
					yellowRect = Utils.getHorizCachedImage("yellowrect.gif");
				}
				else {
					grayRect = Utils.getCachedImage("grayrect.gif");
					greenRect = Utils.getCachedImage("greenrect.gif");
					yellowRect = Utils.getCachedImage("yellowrect.gif");
				}

				// link/duplex indicator: gray when link is down, green for full duplex, yellow otherwise
				Image img = null;
				if (_link[portIx].equals("2")) {
					img = grayRect;
				}
				else if (_fullDuplex[portIx].equals("1")) {
					img = greenRect;
				}
				else {
					img = yellowRect;
				}
				
				if (img != null)
				{
					// The rectangle sits 6 px in from the connector's right edge and 3 px below
					// its top. Example: offsetX 20, connector width 60 and rect width 8 give x =
					// 66.
					int x = offsetX + connImage.getWidth(null) - img.getWidth(null) - 6;
					int y = offsetY + 3;
					
					if (isHorizontal()) {
						// In horizontal mode the image is rotated, so x is mirrored against the
						// buffer height and the x/y arguments are swapped when drawing.
						x = buff.getHeight() - (x + img.getWidth(null)) + 1;
						buff.createGraphics().drawImage(img, y, x, null);
					}
					else {
						buff.createGraphics().drawImage(img, x, y, null);
					}
				}
				
				// speed indicator
				if (_speed[portIx].equals("3") || _speed[portIx].equals("6")) {
					img = greenRect;
				}
				else if (_speed[portIx].equals("2") || _speed[portIx].equals("5")) {
					img = yellowRect;
				}
				else {
					img = grayRect;
				}
				
				if (img != null)
				{
					int x = offsetX + connImage.getWidth(null) - img.getWidth(null) - 6;
					int y = offsetY + connImage.getHeight(null) - img.getHeight(null) - 5;

					if (isHorizontal()) {
						x = buff.getHeight() - (x + img.getWidth(null)) + 1;
						// Extra shift, used only in horizontal mode, so the speed rect lands clear
						// of the link rect after rotation.
						y = y - img.getHeight(null);
						buff.createGraphics().drawImage(img, y, x, null);
					}
					else {
						buff.createGraphics().drawImage(img, x, y, null);
					}
				}
			}
		}
		
	}

	private void _deviceButtonMouseMoved(MouseEvent e, JButton btn)
	{
		String tooltip = null;
		int x, y;
		
		if (isHorizontal()) {
			// Maps mouse coordinates back into the unrotated image frame so the same LED boxes
			// serve both orientations.
			x = _buffImage.getHeight() - e.getY();
			y = e.getX();
		}
		else {
			x = e.getX();
			y = e.getY();
		}
		
		if (_formFactor == 1) {
			if (onLED(x, y, L1)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			}
			else if (onLED(x, y, L2)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		}
		else if (_formFactor == 2) {
			if (onLED(x, y, L1)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			}
			else if (onLED(x, y, L2)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
			else if (onLED(x, y, L4)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FDX");
			}
			else if (onLED(x, y, L5)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_HDX");
			}
		}
		else if (_formFactor == 3) {
			if (onLED(x, y, L1)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			}
			else if (onLED(x, y, L2)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			}
			else if (onLED(x, y, L3)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		}
		else if (_formFactor == 4) {
			if (onLED(x, y, L1)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DUPLEX");
			}
			else if (onLED(x, y, L2)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			}
			else if (onLED(x, y, L4)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			}
			else if (onLED(x, y, L5)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
		}
		else if (_formFactor == 5) {
			if (onLED(x, y, L1)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			}
			else if (onLED(x, y, L2)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
			else if (onLED(x, y, L4)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			}
			else if (onLED(x, y, L5)) {
				tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			}
		}
		
		// Outside every LED, or for an unknown form factor, the general device tooltip is used.
		if (tooltip == null) {
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
		}
		
		btn.setToolTipText(tooltip);
	}
	

	private boolean onLED(int x, int y, Dimension led)
	{
		// Hit box is 14 x 14 px inclusive from the LED's top-left. Example: L1 covers x 10..23 and
		// y 50..63.
		if (x >= led.width && x <= led.width + 13 && y >= led.height && y <= led.height + 13) {
			return true;
		}
		
		return false;
	}
	

	/**********************************************************************
	 *  Calculate the log base 10
	 * @param d log10 input
	 *********************************************************************/
	 
	public static double log10(double d)
	{
		return (double) ( Math.log(d) / Math.log(10) );
	}
	
	/**********************************************************************
	 *  Convert power reading in milliwatt to dB
	 * @param tempValue input power reading in milliwatt[String]
	 * @return output value in dB [double]
	 *********************************************************************/

	public static double mW_to_dB(String tempValue) 
	{
		double tempMw;
		double tempDb = 0.0;
		
		if (!tempValue.equals("")) {
			tempMw = Double.parseDouble(tempValue);
			// A zero or negative reading returns 0.0 dB instead of the log of a non-positive
			// value. An empty string also gives 0.0, while other non-numeric text throws
			// NumberFormatException.
			if (tempMw > 0.0) {
				// The value is divided by 1000 before taking 10*log10. Example: 500 gives 0.5, and
				// 10*log10(0.5) is about -3.01.
				tempMw = tempMw / 1000;
				tempDb = DevCgfeb105.log10(tempMw) * 10;
			} else {
				tempDb = 0.0;
			}
		}
		
		return tempDb;
	}
	
	/********************************************************************
	 * Builds a vertical panel with the given label above the given
	 * JTextField.
	 *******************************************************************/

	private JPanel _labeledTextPanel(String label, JTextField field) {
		JPanel p = new JPanel();
		
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		JLabel l = new JLabel(label);
		l.setAlignmentX(0f);
		field.setAlignmentX(0f);
		p.add(l);
		p.add(field);
		return p;

	}

	private JPanel _labeledTextPanel2(String label, JTextField field, String label2) {
		JPanel p = new JPanel();
		JPanel p2 = new JPanel();
		
		// Label sits on top, with the field and a trailing label side by side beneath it. All
		// parts are left-aligned so BoxLayout lines them up.
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		p.setAlignmentX(0f);
		p2.setLayout(new BoxLayout(p2, BoxLayout.X_AXIS));
		p2.setAlignmentX(0f);
		JLabel l = new JLabel(label);
		l.setAlignmentX(0f);
		JLabel l2 = new JLabel(label2);
		l2.setAlignmentX(0f);
		field.setAlignmentX(0f);
		p.add(l);
		p2.add(field);
		p2.add(l2);
		p.add(p2);
		return p;		
	}

	private JPanel _labeledDblTextPanel(String label1, JTextField field1, String label2, JTextField field2, String label3) {
		JPanel p = new JPanel();

		// Layout reads "label1" on the first row and "field1 label2 field2 label3" on the second
		// row.
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		JLabel la = new JLabel(label1);
		la.setAlignmentX(0f);
		JPanel pa = new JPanel();
		pa.setLayout(new BoxLayout(pa, BoxLayout.X_AXIS));
		field1.setAlignmentX(0f);
		field2.setAlignmentX(0f);
		JLabel lb = new JLabel(label2);
		JLabel lc = new JLabel(label3);
		lb.setAlignmentX(0f);
		lc.setAlignmentX(0f);
		pa.setAlignmentX(0f);
		pa.add(field1);
		pa.add(lb);
		pa.add(field2);
		pa.add(lc);
		p.add(la);
		p.add(pa);
		return p;
	}
	
 }
