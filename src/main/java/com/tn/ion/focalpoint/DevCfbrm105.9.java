package com.tn.ion.focalpoint;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.awt.image.BufferedImage;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/*
 * Reads port statistics and DMI data, updates the port counters, handles the
 * cross-over and loopback controls, and draws the device port images.
 */
public class DevCfbrm105 extends BaseDevice {
	// -------------------------------------------------------------------------
	// Private Data Members
	// -------------------------------------------------------------------------
	private MibData _mibDataSTbl;
	private MibData _mibDataPTbl;
	BufferedImage _buffImage = null;

	Image _baseImage = null;

	ImageIcon _icon;
	private boolean DMI_In[];
	private boolean[] _crossBtnHit;
	private String[] curr_cr;

	private int _formFactor;
	private int _totPortCount;
	private int[] _conn;
	private String[] _fullDuplex;
	private String[] _link;
	private String[] _speed;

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

	private JPanel[] _dmiTab;
	private JTabbedPane[] _tabbedPane2;
	private boolean _sfp = false;

	/**
	 * Drops the DMI tab from the switch panel when the port reports receive-power alarm value "2",
	 * and records in DMI_In whether DMI data is present. An empty value clears DMI_In but leaves
	 * the tab in place.
	 */
	private void setDMITab(int port) {
		String subDevInst = port + "." + getCabinetBiaIndex() + "."
				+ getSlotIndex();

		String dmistat = _mibDataPTbl.getValue("cfbrm105DmiRxPowerAlarmPTbl",
				subDevInst);
		// Ports 1-2 belong to switch 0, ports 3-4 to switch 1 and ports 5 and up to switch 2, so
		// port 4 maps to _tabbedPane2[1].
		int switchNumber = 0;
		if (port < 3) {
			switchNumber = 0;
		} else if (port > 2 && port < 5) {
			switchNumber = 1;
		} else {
			switchNumber = 2;
		}
		if (dmistat.equals("2")) {
			// Odd ports (1, 3, 5) remove _dmiTab[0] and even ports remove _dmiTab[1], so each
			// switch pane is assumed to hold one tab per port pair.
			if ((port != 1) && (port != 3) && (port != 5)) {
				_tabbedPane2[switchNumber].remove(_dmiTab[1]);
			} else {
				_tabbedPane2[switchNumber].remove(_dmiTab[0]);
			}
			DMI_In[port - 1] = false;
		} else if (dmistat.equals("")) {
			DMI_In[port - 1] = false;
		} else {
			DMI_In[port - 1] = true;
		}
	}

	/**
	 * Turns a numeric cable test status into display text. Anything that does not parse, or parses
	 * to a code outside 1-5, shows as not supported.
	 */
	private String getVCTStatus(String status) {
		int stat = 0;
		try {
			stat = Integer.parseInt(status);
		} catch (NumberFormatException nfe) {
		}
		switch (stat) {
		case 1: // normal
			status = Utils.getResourceString("GUI_VCT_STATUS_NORMAL");
			break;
		case 2: // mismatch
			status = Utils.getResourceString("GUI_VCT_STATUS_MISSMATCH");
			break;
		case 3: // short
			status = Utils.getResourceString("GUI_VCT_STATUS_SHORT");
			break;
		case 4: // open
			status = Utils.getResourceString("GUI_VCT_STATUS_OPEN");
			break;
		case 5: // failed
			status = Utils.getResourceString("GUI_VCT_STATUS_FAILED");
			break;
		case 0:
		default:
			status = Utils.getResourceString("GUI_VCT_STATUS_NOT_SUPPORTED");
			break;
		}
		return status;
	}

	/**
	 * Refreshes every counter field for one port. The instance key is "port.cabinet.slot", the
	 * same form used for the DMI lookup.
	 */
	private void _updateCntrs(int port) {
		String sval;
		int ival;
		String instance = port + "." + getCabinetBiaIndex() + "."
				+ getSlotIndex();
		_rxBroadcastPkts[port - 1].setText(OverFlowFix(_mibDataPTbl.getValue(
				"cfbrm105BroadcastsPTbl", instance)));
		sval = OverFlowFix(_mibDataPTbl.getValue("cfbrm105InFCSErrorsPTbl",
				instance));
		// An empty reading leaves the field's previous text in place but still resets it to plain
		// black, because ival falls back to 0.
		if (!sval.equals("")) {
			_rxFCSErrors[port - 1].setText(sval);
			// Integer.parseInt throws on a counter above Integer.MAX_VALUE, so this assumes error
			// counters stay in int range.
			ival = Integer.parseInt(sval);
		} else {
			ival = 0;
		}
		if (ival > 0) {
			_rxFCSErrors[port - 1].setForeground(Color.red);
			_rxFCSErrors[port - 1]
					.setFont(new Font("Dialog", Font.BOLD, 12));
		} else {
			_rxFCSErrors[port - 1].setForeground(Color.black);
			_rxFCSErrors[port - 1]
					.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		_rxFragments[port - 1].setText(OverFlowFix(_mibDataPTbl.getValue(
				"cfbrm105InFragmentsPTbl", instance)));
		_rxGoodOctets[port - 1].setText(OverFlowFix(_mibDataPTbl.getValue(
				"cfbrm105InOctetsGoodPTbl", instance)));
		sval = OverFlowFix(_mibDataPTbl.getValue("cfbrm105InJabbersPTbl",
				instance));
		if (!sval.equals("")) {
			_rxJabbers[port - 1].setText(sval);
			ival = Integer.parseInt(sval);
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
		_rxMulticastPkts[port - 1].setText(OverFlowFix(_mibDataPTbl.getValue(
				"cfbrm105MulticastsPTbl", instance)));
		_rxTotalPkts[port - 1].setText(OverFlowFix(_mibDataPTbl.getValue(
				"cfbrm105InPacketsPTbl", instance)));

		sval = OverFlowFix(_mibDataPTbl.getValue("cfbrm105InOversizePTbl",
				instance));
		// Unlike the FCS and jabber fields, oversize, undersize and collision fields are
		// overwritten even with an empty reading.
		_rxOversizePkts[port - 1].setText(sval);
		if (!sval.equals(""))
			ival = Integer.parseInt(sval);
		else
			ival = 0;
		// red font for this value if greater than 0
		if (ival > 0) {
			_rxOversizePkts[port - 1].setForeground(Color.red);
			_rxOversizePkts[port - 1].setFont(new Font("Dialog", Font.BOLD,
					12));
		} else {
			_rxOversizePkts[port - 1].setForeground(Color.black);
			_rxOversizePkts[port - 1].setFont(new Font("Dialog", Font.PLAIN,
					12));
		}
		sval = OverFlowFix(_mibDataPTbl.getValue("cfbrm105InUndersizePTbl",
				instance));
		_rxUndersizePkts[port - 1].setText(sval);
		if (!sval.equals(""))
			ival = Integer.parseInt(sval);
		else
			ival = 0;
		// red font for these values if greater than 0
		if (ival > 0) {
			_rxUndersizePkts[port - 1].setForeground(Color.red);
			_rxUndersizePkts[port - 1].setFont(new Font("Dialog", Font.BOLD,
					12));
		} else {
			_rxUndersizePkts[port - 1].setForeground(Color.black);
			_rxUndersizePkts[port - 1].setFont(new Font("Dialog", Font.PLAIN,
					12));
		}
		_oct64Count[port - 1].setText(OverFlowFix(_mibDataPTbl.getValue(
				"cfbrm105Pkts64BytePTbl", instance)));
		_oct64to127Count[port - 1].setText(OverFlowFix(_mibDataPTbl.getValue(
				"cfbrm105Pkts65to127BytesPTbl", instance)));
		_oct128to255Count[port - 1].setText(OverFlowFix(_mibDataPTbl.getValue(
				"cfbrm105Pkts128to255BytesPTbl", instance)));
		_oct256to511Count[port - 1].setText(OverFlowFix(_mibDataPTbl.getValue(
				"cfbrm105Pkts256to511BytesPTbl", instance)));
		_oct512to1023Count[port - 1]
				.setText(OverFlowFix(_mibDataPTbl.getValue(
						"cfbrm105Pkts512to1023BytesPTbl", instance)));
		_oct1024to1522Count[port - 1].setText(OverFlowFix(_mibDataPTbl
				.getValue("cfbrm105Pkts1023toMaxBytesPTbl", instance)));
		sval = OverFlowFix(_mibDataPTbl.getValue("cfbrm105CollisionsPTbl",
				instance));
		_txCollisions[port - 1].setText(sval);
		if (!sval.equals(""))
			ival = Integer.parseInt(sval);
		else
			ival = 0;

		// red font for these values if greater than 0
		if (ival > 0) {
			_txCollisions[port - 1].setForeground(Color.red);
			_txCollisions[port - 1].setFont(new Font("Dialog", Font.BOLD,
					12));
		} else {
			_txCollisions[port - 1].setForeground(Color.black);
			_txCollisions[port - 1]
					.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
	}

	/**
	 * Replaces every '-' with '0' in a counter that reads as negative, so "-5" becomes "05".
	 * Values that do not start with '-' pass through unchanged, and a null input throws.
	 */
	private String OverFlowFix(String cnt) {
		if (!cnt.startsWith("-"))
			return cnt;
		else
			return cnt.replace('-', '0');
	}

	/**
	 * Asks the switch to reset its uptime, then reads it back and splits it into days, hours,
	 * minutes and seconds. switNum is zero-based, but the table instance is one-based.
	 */
	private void _resetAction(int switNum) {
		final Cursor prev = Utils.setBusyCursor(_dlg);
		String subDevInst = (switNum + 1) + "." + getCabinetBiaIndex()
				+ "." + getSlotIndex();

		_mibDataSTbl.setValue("cfbrm105UptimeResetSTbl", subDevInst, "1");

		Utils.resetCursor(_dlg, prev);
		// A missing or unparsable uptime shows as all zeros.
		int sysUpTime = 0;
		try {
			sysUpTime = Integer.parseInt(_mibDataSTbl.getValue(
					"cfbrm105UptimeSTbl", subDevInst));
		} catch (NumberFormatException nfe) {
		}

		// uptime is in hundredths of a second
		int days = sysUpTime / (24 * 60 * 60 * 100);
		sysUpTime -= days * (24 * 60 * 60 * 100);

		int hours = sysUpTime / (60 * 60 * 100);
		sysUpTime -= hours * (60 * 60 * 100);

		int minutes = sysUpTime / (60 * 100);
		sysUpTime -= minutes * (60 * 100);

		_days[switNum].setText(Integer.toString(days));
		_hours[switNum].setText(Integer.toString(hours));
		_minutes[switNum].setText(Integer.toString(minutes));
		_seconds[switNum].setText(Integer.toString(sysUpTime / 100));
		// Refetches all device data after the reset, so the other fields pick up the new state.
		_mibData.fetchData();
	}

	/**
	 * Cross-over mode values are 1 = MDI, 2 = MDIX and 3 = auto. The write is sent only when the
	 * mode changes from one of the other two. Otherwise the button is just grayed. Either way,
	 * _crossBtnHit records that the user acted on this port.
	 */
	private void _doMDIAction(String instance, int port) {

		String cross = _mibDataPTbl.getValue("cfbrm105CrossPTbl", instance);
		if (!cross.equals("2") && !cross.equals("3")) {
			_MDI[port - 1].setStateColor(Color.gray);
		} else {
			_mibDataPTbl.setValue("cfbrm105CrossPTbl", instance, "1");
			// curr_cr keeps the requested mode so it can be checked against what the device later
			// reports.
			curr_cr[port - 1] = "1";
			_MDI[port - 1].setStateColor(Color.green);
			_autoCross[port - 1].setStateColor(Color.gray);
			_MDIX[port - 1].setStateColor(Color.gray);
		}
		_crossBtnHit[port - 1] = true;
	}

	private void _doMDIXAction(String instance, int port) {

		String cross = _mibDataPTbl.getValue("cfbrm105CrossPTbl", instance);
		if (!cross.equals("1") && !cross.equals("3")) {
			_MDIX[port - 1].setStateColor(Color.gray);
		} else {
			_mibDataPTbl.setValue("cfbrm105CrossPTbl", instance, "2");
			curr_cr[port - 1] = "2";
			_MDIX[port - 1].setStateColor(Color.green);
			_autoCross[port - 1].setStateColor(Color.gray);
			_MDI[port - 1].setStateColor(Color.gray);
		}
		_crossBtnHit[port - 1] = true;
	}

	private void _doAutoCrossAction(String instance, int port) {

		String cross = _mibDataPTbl.getValue("cfbrm105CrossPTbl", instance);
		if (!cross.equals("1") && !cross.equals("2")) {
			_autoCross[port - 1].setStateColor(Color.gray);
		} else {
			_mibDataPTbl.setValue("cfbrm105CrossPTbl", instance, "3");
			curr_cr[port - 1] = "3";
			_autoCross[port - 1].setStateColor(Color.green);
			_MDI[port - 1].setStateColor(Color.gray);
			_MDIX[port - 1].setStateColor(Color.gray);
		}
		_crossBtnHit[port - 1] = true;
	}

	/**
	 * Remote loopback values are 1, 2 and 3. Each handler writes its own value only when the
	 * current value is one of the other two, so an empty or unknown reading sends nothing.
	 */
	private void _doRmtOamLPAction(String instance) {
		String cross = _mibDataPTbl.getValue("cfbrm105RmtLoopbackPTbl",
				instance);
		if (cross.equals("2") || cross.equals("3")) {
			_mibDataPTbl.setValue("cfbrm105RmtLoopbackPTbl", instance, "1");
		}
	}

	private void _doRmtAltLPAction(String instance) {
		String cross = _mibDataPTbl.getValue("cfbrm105RmtLoopbackPTbl",
				instance);
		if (cross.equals("1") || cross.equals("3")) {
			_mibDataPTbl.setValue("cfbrm105RmtLoopbackPTbl", instance, "2");
		}
	}

	private void _doRmtDisLPAction(String instance) {
		String cross = _mibDataPTbl.getValue("cfbrm105RmtLoopbackPTbl",
				instance);
		if (cross.equals("1") || cross.equals("2")) {
			_mibDataPTbl.setValue("cfbrm105RmtLoopbackPTbl", instance, "3");
		}
	}

	/**
	 * Redraws the board image from the cached link, duplex and connector state into _buffImage,
	 * then pushes it to the device button. The base image is drawn first so that earlier
	 * indicators are erased.
	 */
	private void _updateBitMap() {
		Image img = null;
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

		// Clear the image
		if (_baseImage != null) {
			drawImage(_buffImage, _baseImage, 0, 0);
		}
		if (_formFactor == 1) {
			// Only index 1 drives the fiber-side duplex indicator. Form factor 1 uses round LEDs
			// and form factor 2 uses rectangles placed lower on the board.
			if (_fullDuplex[1].equals("1")) {
				img = green;
			} else {
				img = gray;
			}
			if (img != null && _formFactor < 3)
				drawImage(_buffImage, img, 10, 50);
		} else if (_formFactor == 2) {
			if (_fullDuplex[1].equals("1")) {
				img = greenRect;
			} else {
				img = grayRect;
			}
			if (img != null && _formFactor < 3)
				drawImage(_buffImage, img, 10, 140);
		}
		if (_formFactor == 1) {
			if (_link[1].equals("1")) {
				img = green;
			} else {
				img = gray;
			}
			if (img != null)
				drawImage(_buffImage, img, 35, 50);

		} else if (_formFactor != 4 && (_formFactor != 7 || _sfp)) {
			if (_link[1].equals("1")) {
				img = greenRect;
			} else {
				img = grayRect;
			}
			if (img != null)
				drawImage(_buffImage, img, 11, 185);
		} else {
			if (_link[1].equals("1")) {
				img = green;
			} else {
				img = gray;
			}
			if (img != null)
				drawImage(_buffImage, img, 10, 50);
		}
		if (_formFactor == 2 || _formFactor == 3) {
			if (_link[0].equals("1")) {
				img = greenRect;
			} else {
				img = grayRect;
			}
			if (img != null)
				drawImage(_buffImage, img, 11, 88);
		}

		// This indicator is always drawn green when the image is available, whatever the port
		// state.
		if (green != null) {
			if (_formFactor == 1) {
				drawImage(_buffImage, green, 60, 50);
			} else if (_formFactor != 4 && (_formFactor != 7 || _sfp)) {
				drawImage(_buffImage, greenRect, 11, 45);
			} else {
				drawImage(_buffImage, green, 35, 50);
			}
		}
		Image connImage = CpsConnector.getConnectorImage(_conn[1], 1,
				getOrientation());
		if (connImage != null) {
			// Connector type 40 is drawn 20 pixels lower than the others.
			if (_conn[1] == 40)
				drawImage(_buffImage, connImage, 20, 90);
			else
				drawImage(_buffImage, connImage, 20, 70);
		}

		// Connector type 10 on port index 0 gets the twisted-pair drawing with duplex and speed
		// LEDs. Any other type redraws the port-1 connector image lower on the board.
		if (_conn[0] == 10)
			_updateTPPortImage(0, _buffImage, 20, 180);
		else {
			connImage = CpsConnector.getConnectorImage(_conn[1], 1,
					getOrientation());
			if (connImage != null) {
				drawImage(_buffImage, connImage, 20, 160);
			}
		}

		_icon.setImage(_buffImage);
		_devButton.repaint();

	}

	private void _updateBitmap() {
		
	}
	
	/**
	 * Draws a twisted-pair connector and its two LEDs at the given offset. It does nothing if
	 * portIx is beyond the port count or the connector image is missing. LEDs sit 6 pixels inside
	 * the connector's right edge.
	 */
	private void _updateTPPortImage(int portIx, BufferedImage buff, int offsetX,
			int offsetY) {
		if (_totPortCount > portIx) {

			Image connImage = CpsConnector.getConnectorImage(_conn[portIx], 2,
					getOrientation());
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

				// duplex indicator: gray if link down, green full, yellow half
				if (_link[portIx].equals("2")) {
					img = grayRect;
				} else if (_fullDuplex[portIx].equals("1")) {
					img = greenRect;
				} else
					img = yellowRect;

				if (img != null) {
					int x = offsetX
							+ connImage.getWidth(null)
							- img.getWidth(null)
							- 6;
					int y = offsetY + 3;
					// In horizontal layout the buffer is rotated, so x is mirrored against the
					// buffer height and the coordinates are swapped when drawing.
					if (isHorizontal()) {
						x = buff.getHeight()
								- (x + img.getWidth(null)) + 1;
						buff.createGraphics().drawImage(img, y, x, null);
					} else {
						buff.createGraphics().drawImage(img, x, y, null);
					}
				}

				// Speed codes differ by form factor. For 4, codes 2 and 5 show yellow, 3 and 6
				// show green, and the rest gray. For the others, codes 1 and 4 show yellow, 7
				// shows gray, and the rest green.
				if (_formFactor == 4) {
					if (_speed[portIx].equals("2")
							|| _speed[portIx].equals("5")) {
						img = yellowRect;
					} else if (_speed[portIx].equals("3")
							|| _speed[portIx].equals("6")) {
						img = greenRect;
					} else
						img = grayRect;
				} else {

					if (_speed[portIx].equals("1")
							|| _speed[portIx].equals("4")) {
						img = yellowRect;
					} else if (_speed[portIx].equals("7")) {
						img = grayRect;
					} else
						img = greenRect;
				}

				if (img != null) {
					int x = offsetX
							+ connImage.getWidth(null)
							- img.getWidth(null)
							- 6;
					// The speed LED sits at the connector's bottom right corner, 5 pixels up from
					// the bottom edge.
					int y = offsetY + connImage.getHeight(null)
							- img.getHeight(null)
							- 5;
					if (isHorizontal()) {
						x = buff.getHeight()
								- (x + img.getWidth(null)) + 1;
						y -= img.getHeight(null);
						buff.createGraphics().drawImage(img, y, x, null);
					} else {
						buff.createGraphics().drawImage(img, x, y, null);
					}
				}
			}
		}
	}

}
