/*
 * Displays one card as an image button and a details window, kept current from SNMP table values.
 * The constructor builds the button image and registers three columns of one table with MibData,
 * keyed by the row index "moduleID.slotID", then starts a fetch. When a fetch reports changed
 * values, dataFetchCompleted stores the ICIF value, repaints the LED overlays and refreshes the
 * details window if it is open. Mouse movement over the button is mapped to LED regions to choose
 * a tooltip. The details window is created on the first showDetails call, raised on later calls,
 * and torn down by disposeDetails when it closes.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class DevCpsmm200 extends BaseDevice {
	
	// The BufferedImage we work with and where we render graphics
	private BufferedImage _buffImage = null;
	/**
	 * Unmodified picture; _updateBitMap draws it over _buffImage before each overlay pass so that
	 * earlier LED states are erased.
	 */
	private Image _baseImage = null;
	/**
	 * Row index used for every table value lookup, so all three columns are read from the same
	 * row.
	 */
	private String _instance;
	private ImageIcon _icon;
	private String _baseImagefile = "cpsmm200.gif";
	/**
	 * Latest cpsmm200ICIF value, assigned only in dataFetchCompleted; it sets the two lower LED
	 * overlays and the details status box.
	 */
	private String _icif;
	
	// Places to show vals
	private DeviceInfoPanel _devInfoPanel;

	/*
	 * Details dialog page labels
	 */
	private LabeledStateBox _ICIFStatus;
	
	public DevCpsmm200(AgentSession sess, int mfgID, String moduleID,
			int slotID, int orientation) {
		super(sess, mfgID, moduleID, slotID, orientation);

		// Runs after super so that isHorizontal can use the orientation, and before MibData exists
		// because the button needs no table data.
		_createBitMap();
		_mibData = new MibData(_agentSession);
		// For example, module "2" in slot 5 gives the row index "2.5".
		_instance = moduleID + "." + slotID;
		
		_mibData.addTable("cpsmm200Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.2.1", _instance, true);
		_mibData.addTableObject("cpsmm200Entry",
				"cpsmm200SerialNumber", 3, 2);
		_mibData.addTableObject("cpsmm200Entry", "cpsmm200ICIF",
				4, 2);

		_mibData.addTableObject("cpsmm200Entry",
				"cpsmm200MRevision", 5, 2);
		
		// Registers the callbacks before fetchData so that the fetch results reach
		// dataFetchCompleted or dataFetchError.
		_mibData.setMibDataUser(this);
		_mibData.fetchData();
	}
	
	private void _createBitMap() {
		// get the base image (from cache if already been used once)
		if (isHorizontal())
			_baseImage = Utils.getHorizCachedImage(_baseImagefile);
		else
			_baseImage = Utils.getCachedImage(_baseImagefile);

		// create a java BufferedImage of the same size as base image
		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);

		// create an ImageIcon with the BufferedImage we created
		_icon = new ImageIcon(_buffImage);

		// create the button with the ImageIcon as the base image
		_devButton = new DeviceButton(this, _icon, false, false);
		_devButton.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {
				String tooltip = null;
				int x, y;

				// The horizontal image is rotated, so the pointer is mapped back to vertical
				// coordinates. With an image 80 pixels high, a pointer at (150, 55) becomes x=25,
				// y=150, which is inside the power LED box.
				if (isHorizontal()) {
					x = _buffImage.getHeight() - e.getY();
					y = e.getX();
				} else {
					x = e.getX();
					y = e.getY();
				}

				// Hit boxes include both ends and line up with the overlay positions in
				// _updateBitMap: the power LED spans x 18–33 and the ICIF LED column spans x
				// 52–61.
				if (x >= 18 && x <= 33) {
					if (y >= 142 && y <= 157) {
						tooltip = Utils
								.getResourceString("GUI_CPSMM100_TOOLTIP_LED_POWER");
					}
				} else if (x >= 52 && x <= 61) {
					if (y >= 177 && y <= 192) {
						tooltip = Utils
								.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ICIF_ISOLATED");
					} else if (y >= 205 && y <= 220) {
						tooltip = Utils
								.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ICIF_ACTIVITY");
					} else if (y >= 240 && y <= 255) {
						tooltip = Utils
								.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ICIF_STATUS");
					} else if (y >= 268 && y <= 283) {
						tooltip = Utils
								.getResourceString("GUI_CPSMM100_TOOLTIP_LED_ISPRIMARY");
					}
				}

				// if nothing matched, then user is not on any LED so show
				// generic tooltip
				if (tooltip == null)
					tooltip = Utils
							.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");

				// Set on every move so the tooltip follows the pointer from LED to LED.
				_devButton.setToolTipText(tooltip);
			}
		});
	}

	/* (non-Javadoc)
	* @see com.tn.ion.focalpoint.BaseDevice#dataFetchCompleted(com.tn.ion.focalpoint.MibData, boolean)
	*/
	public synchronized void dataFetchCompleted(MibData md, boolean valueUpdated) {
		// If the fetch changed nothing, the bitmap and the details are left as they are.
		if (valueUpdated) {
			_icif = _mibData.getValue("cpsmm200ICIF", _instance);
			_updateBitMap();
			_updateDetails();
		}
	}

	public void dataFetchError(MibData md, int mibErrorCode){}
	
	public AffectedDevicesTableModel getAffectedDevices() {
		return null;
	}
	
	/**
	 * CPSMM200 doesn't take Device Group Control Strings, so we'll return an empty string
	 */
	public String getDeviceGroupControlString() {
		// showDetails appends this to the window title, which therefore ends in "  []".
		return "";
	}

	/**
	 * CPSMM200 doesn't take Device Group Control Strings, so we'll noop this
	 */
	public void setDeviceGroupControlString(String grpControlString) {
	}
	
	public synchronized void showDetails() {
		// Only one details frame is kept for each device.
		if (_dlg == null) {
			_dlg = new JFrame();
			String banner = Utils.getResourceString("GUI_CPSMM200_TITLE")
					+ "  [" + getDeviceGroupControlString() + "]";
			_dlg.setTitle(banner);
			_dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
			JPanel cp = new JPanel();
			JScrollPane sp = new JScrollPane(cp);
			_dlg.setContentPane(sp);
			// The content is filled in before pack, so the frame size is worked out from the
			// panels.
			showDetails(cp);
			_dlg.setVisible(true);
			_dlg.pack();
			_dlg.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					// Clears _dlg, so the next showDetails call builds a new frame instead of
					// raising a disposed one.
					disposeDetails();
				}
			});
		} else {
			Utils.raiseFrame(_dlg);
		}
	}
	/* (non-Javadoc)
	 * @see com.tn.ion.focalpoint.BaseDevice#showDetails(javax.swing.JComponent)
	 */
	public void showDetails(JComponent cp) {
		cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

		
		// The first panel contains the device info panel
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

		
		_devInfoPanel = new DeviceInfoPanel(
			Utils.getResourceString("GUI_CPSMM200_TOOLTIP_HELP"), 
			AppUtils.createHelpBtnActionListener("cpsmm200.html"), 
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The refresh button fetches again, and the new values come back through
					// dataFetchCompleted, which updates this panel.
					_mibData.fetchData();
				}				
			},
			1);
		pan1.add(_devInfoPanel);
				

		// the second panel contains the ICIF status
		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		_ICIFStatus = new LabeledStateBox(Utils.getResourceString("GUI_CPSMM100_LABEL_ICIF_STATUS"));
		_ICIFStatus.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_ICIF_STATUS"));
		pan2.add(_ICIFStatus);

		// add the panels to the content pane
		cp.add(pan1);		
		cp.add(pan2);
				
		// Fills the new widgets straight away from values already held in _mibData.
		_updateDetails();
	}

	private void _updateBitMap() {
		Image green, grayRect, greenRect, yellowRect;

		// load resources according to orientation
		if (isHorizontal()) {
			green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
			grayRect = Utils.getHorizCachedImage("grayrect.gif");
			greenRect = Utils.getHorizCachedImage("greenrect.gif");
			yellowRect = Utils.getHorizCachedImage("yellowrect.gif");

		} else {
			green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
			grayRect = Utils.getCachedImage("grayrect.gif");
			greenRect = Utils.getCachedImage("greenrect.gif");
			yellowRect = Utils.getCachedImage("yellowrect.gif");
			
		}

		Image img = null;

		// if baseImage is defined, then initialize our _buffImage to it
		if (_baseImage != null)
			_buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);

		// power LED
		if (green != null)
			drawImage(_buffImage, green, 18, 142);

		// ICIF - Isolated
		if (grayRect != null)
			drawImage(_buffImage, grayRect, 53, 177);

		// ICIF - Activity
		if (greenRect != null)
			drawImage(_buffImage, greenRect, 53, 205);
				
		// ICIF Status
		img = null;
		// Status LED: "1" shows gray and any other value shows yellow.
		if (_icif.equals("1"))
			img = grayRect;
		else
		{
			img = yellowRect;
		}
		if (img != null)
			drawImage(_buffImage, img, 53, 240);

		// is primary
		img = null;
		// Primary LED: gray only when the value is "600", green otherwise.
		if (_icif.equals("600"))
			img = grayRect;
		else
		{
			img = greenRect;
		}
		if (img != null)
			drawImage(_buffImage, img, 53, 268);

		// Handing the redrawn image to the icon and repainting makes the button show the new LED
		// states.
		_icon.setImage(_buffImage);
		_devButton.repaint();
	}
	
	private void _updateDetails() {
		// The info panel and the status box exist only after showDetails has built them.
		if (_dlg == null)
			return;

		String marketingRev = 
			_mibData.getValue("cpsmm200MRevision", _instance);

		_devInfoPanel.updateDetails(
			getCabinetBiaIndex(),
			String.valueOf(getSlotIndex()),
			_mibData.getValue("cpsmm200SerialNumber", _instance),
			AppUtils.getDeviceModel("CPSMM200", marketingRev),
			"CPSMM"+marketingRev);
		
		_ICIFStatus.setState(_icif);
		
	}
	
	/* (non-Javadoc)
		* @see com.tn.ion.focalpoint.BaseDevice#disposeDetails()
		*/
	public synchronized void disposeDetails() {
		if (_dlg != null) {
			_dlg.dispose();
			_dlg = null;
		}
		// Dropping the widgets means a later fetch cannot update a closed window; _updateDetails
		// returns early because _dlg is null.
		_devInfoPanel = null;
		_ICIFStatus = null;
	}
	
	public String getDeviceSummary() {
		String labelSep = Utils
				.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");

		String model = AppUtils.getDeviceModel(
				"CPSMM200",
				_mibData.getValue("cpsmm200MRevision", _instance));
				
		//ICIF
		String icif = _mibData.getValue("cpsmm200ICIF", _instance);
		String icifStatus;
		// "1" maps to the yes string, "2" to the no string and any other value to unknown.
		if (icif.equals("1"))
			icifStatus = Utils.getResourceString("DEVICE_SUM_COMMON_YES");
		else if (icif.equals("2")) 
			icifStatus = Utils.getResourceString("DEVICE_SUM_COMMON_NO");
		else
			icifStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
		// The raw value is appended, so "2" gives the no string followed by "(2)".
		icifStatus += "(" + icif + ")";
		
		// Four lines, each made of a label, the separator and a value, each ending in a newline.
		final String summary = 
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL")+labelSep+ model + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC")+labelSep+ Utils.getResourceString("DEVICE_SUM_CPSMM200_DESC") + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep+getSlotIndex() + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_ICIF")+labelSep+icifStatus+"\n";
		
		return summary;
	}
	
}
