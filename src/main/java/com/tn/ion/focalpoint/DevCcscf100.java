/*
 * Models one slot-mounted device with a copper side and a fiber side. It fetches the device's row
 * of the ccscf100Entry table over the agent session, paints a live picture of the device, and
 * builds an on-demand details window whose controls write values back. The constructor draws the
 * base image, registers this object as listener on a summary MibData and starts a fetch.
 * dataFetchCompleted then copies link, AIS and connector values into fields, sets the edit and
 * alert flags, and repaints the LEDs and connectors. Opening the details window creates a second
 * MibData (_mibData) with more columns, whose completions go to _updateDetails; disposeDetails
 * tears it down so the next open rebuilds everything.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.LinkedList;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Subclass of BaseDevice that uses the inherited fields _agentSession, _summMibData, _mibData,
 * _dlg and _devButton, and assigns all but the first itself.
 */
public class DevCcscf100 extends BaseDevice
{

	/**
	 * Row key of this device, formed as biaIndex + "." + slotIndex, so bia "3" and slot 5 give
	 * "3.5". Every getValue and setValue call on the summary and details data passes it.
	 */
	String _instance;
	//
	// cache BufferedImage for the device
	BufferedImage _buffImage = null;
	/**
	 * Unmodified device picture. _updateBitMap copies it over _buffImage before drawing the LEDs,
	 * so the previous LED colours are wiped.
	 */
	Image _baseImage = null;
	/**
	 * Icon shown by the device button. It must be pointed at _buffImage again whenever
	 * updateBaseImage replaces that buffer.
	 */
	ImageIcon _icon;

	//
	// Bitmap state after the latest data fetch
	String _fiberLink;
	/**
	 * Copper link value, read from ccscf100CopperLink, alongside _fiberLink above. "1" draws a
	 * green LED and "2" raises the alert. Both stay null until the first changed summary fetch;
	 * getDeviceSummary also refreshes them.
	 */
	String _tpLink;
	/**
	 * AIS values from the last changed summary fetch. "1" in either one raises the device alert in
	 * dataFetchCompleted.
	 */
	String _aisFiber;
	String _aisCopper;
	/**
	 * Connector type codes from CpsConnector.getConnectorType. They choose the connector images
	 * drawn at (20,95) for A and (20,200) for B.
	 */
	int _connA;
	int _connB;
	//
	// Controls in the details panel
	DeviceInfoPanel _devInfoPanel;
	JTextField _copperConnectorText;
	JTextField _fiberConnectorText;
	/**
	 * Loopback toggles. Each button writes its MIB object through a listener bound to the _mibData
	 * that exists when the window is built.
	 */
	EnableDisableControl _fiberLoopBack;
	EnableDisableControl _copperLoopBack;
	/**
	 * Status boxes fed directly with raw MIB values by _updateDetails.
	 */
	LabeledStateBox _aisCopperTBox;
	LabeledStateBox _aisFiberTBox;
	LabeledStateBox _copperLinkTBox;
	LabeledStateBox _fiberLinkTBox;

	/**
	 * DS3 buildout buttons. Boost writes 1 and Normal writes 2 to ccscf100DS3LineBuildout, and
	 * _updateDetails colours the active one green.
	 */
	private SimpleStateButtonControl _boost;
	private SimpleStateButtonControl _normal;
	/**
	 * Text name of the current buildout, or "not applicable" for any value other than 1 or 2.
	 */
	private JTextField _bldDesc;

	/**
	 * Shows the hardware lock image only while ccscf100ConfigMode is "2".
	 */
	ImagePanel _configMode;
	/**
	 * Config management panel, created with each details window and disposed with it.
	 */
	ConfigMgmt _configMgmt;

	//
	// Affected Devices Tab
	MibData _affDevMibData = null;
	AffectedDevicesTableModel _affDevTM = null;
	LinkedList _affDevList = null;

	//
	// Constructor
	public DevCcscf100(AgentSession agentSession, int devType,
	    String biaIndex, int slotIndex, int orientation)
	{
		super(agentSession, devType, biaIndex, slotIndex, orientation);
		//
		// need a bitmap with the device image so that we can draw "dynamic" objects
		// such as link leds and connectors
		//
		_createBitMap();
		// The summary data holds only the columns needed by the button image, the status flags and
		// the summary text. The details window uses its own, larger _mibData.
		_summMibData = new MibData(_agentSession);
		_instance = biaIndex + "." + slotIndex;
		// Registered with _instance and true, whereas getAffectedDevices registers the same table
		// without them and walks the rows by position.
		_summMibData.addTable("ccscf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.13.1", _instance, true);
		_summMibData.addTableObject("ccscf100Entry", "ccscf100Groups", 3, 4);
		_summMibData.addTableObject("ccscf100Entry", "ccscf100MRevision", 4, 2);
		_summMibData.addTableObject("ccscf100Entry", "ccscf100CfgMatch", 5, 2);
		_summMibData.addTableObject("ccscf100Entry", "ccscf100FiberLink", 8, 2);
		_summMibData.addTableObject("ccscf100Entry", "ccscf100CopperLink", 9, 2);
		_summMibData.addTableObject("ccscf100Entry", "ccscf100ConnA", 16, 2);
		_summMibData.addTableObject("ccscf100Entry", "ccscf100ConnB", 17, 2);
		_summMibData.addTableObject("ccscf100Entry", "ccscf100AISFiber", 10, 2);
		_summMibData.addTableObject("ccscf100Entry", "ccscf100AISCopper", 11, 2);
		//
		// Register us as the listener so that we get called back
		_summMibData.setMibDataUser(this);
		// The listener is set before fetching so the completion reaches dataFetchCompleted. The
		// bitmap already exists at this point, so _updateBitMap can draw into it.
		_summMibData.fetchData();
	}

	/**
	 * Builds the first image from revision "0", which parses to 0 and takes the default file,
	 * because no revision is known before the first fetch. It also creates _icon and _devButton,
	 * which every later repaint depends on.
	 */
	private void _createBitMap()
	{
		if (isHorizontal())
		{
			_baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0"));
		} else
		{
			_baseImage = Utils.getCachedImage(getBaseImageFileName("0"));
		}
		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
		_icon = new ImageIcon();
		_icon.setImage(_buffImage);
		_devButton = new DeviceButton(this, _icon);
		//
		// the tooltip depends on which led the mouse hovers over;
		// anywhere else the device details tooltip is shown
		// 
		_devButton.addMouseMotionListener(new MouseMotionAdapter()
		{
			@Override
			public void mouseMoved(MouseEvent mouseEvent)
			{
				// Maps the pointer into unrotated image coordinates and tests three 16-by-16 pixel
				// boxes in the 50..65 band. Their left edges 60, 41 and 21 match where
				// _updateBitMap draws the power, fiber and copper LEDs, so moving an LED means
				// moving its box too.
				String tooltip = null;
				int x, y;
				if (isHorizontal())
				{
					//
					// When the device is rendered horizontally we cannot use the x,y values
					// coming from the mouse event
					// Here's how you convert those coords to x': y'
					// x' = image_height - y
					// y' = x
					x = _buffImage.getHeight() - mouseEvent.getY();
					// For example, with a buffer 120 pixels high, a pointer at (57, 50) becomes x'
					// = 70 and y' = 57, which falls in the power LED box.
					y = mouseEvent.getX();
				} else
				{
					x = mouseEvent.getX();
					y = mouseEvent.getY();
				}
				// Points between the boxes, such as x = 38 or x = 58, match nothing and fall
				// through to the device details tooltip below.
				if (y >= 50 && y <= 65)
				{
					//
					// power led
					if (x >= 60 && x <= 75)
					{
						tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
					} else
					{
						if (x >= 41 && x <= 56)
						{
							tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
						} else
						{
							if (x >= 21 && x <= 36)
							{
								tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK");
							}
						}
					}
				}
				if (tooltip == null) {
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
				}
				_devButton.setToolTipText(tooltip);
			}
		});
	}

	/**
	 * Image is determined solely by the value of this object.
	 * @param mRevision the value of the ccscf100MRevision object
	 * @return the file name of the base image
	 */
	private String getBaseImageFileName(final String mRevision)
	{
		int mRev;
		try
		{
			// A missing or non-numeric revision becomes 0. Every branch of the switch returns the
			// same file name, so today the revision never changes the picture.
			mRev = Integer.parseInt(mRevision);
		} catch (NumberFormatException ne)
		{
			mRev = 0;
		}
		switch (mRev)
		{
			case 100:
			case 101:
			case 102:
			case 103:
				return ("ccscf.gif");
			default:
				return ("ccscf.gif");
		}
	}

	private void updateBaseImage()
	{
		// Reloads the base image for the fetched revision and replaces _buffImage with a fresh
		// buffer. The icon keeps pointing at the old buffer until _updateBitMap calls
		// _icon.setImage.
		String baseImageFile = getBaseImageFileName(_summMibData.getValue("ccscf100MRevision", _instance));
		if (isHorizontal())
		{
			_baseImage = Utils.getHorizCachedImage(baseImageFile);
		} else
		{
			_baseImage = Utils.getCachedImage(baseImageFile);
		}
		// now re-create the buffered image
		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
	}

	/**
	 * Repaints the buffer from scratch: base image first, then the power LED, the link LEDs and
	 * the connector images. It therefore needs _fiberLink, _tpLink, _connA and _connB to be set by
	 * dataFetchCompleted beforehand.
	 */
	private void _updateBitMap()
	{
		//
		// need a gray led ...
		Image gray;
		Image green;
		if (isHorizontal())
		{
			gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
		} else
		{
			gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
		}
		if (_baseImage != null)
		{
			// When the base image could not be loaded, the old buffer content is kept and only
			// drawn over.
			_buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
		}
		// 
		// green power led
		if (green != null)
		{
			// The power LED is drawn green whenever its image loads; it does not depend on any
			// fetched value.
			drawImage(_buffImage, green, 60, 50);
		}
		Image img;
		//
		// link leds: green when up, gray otherwise
		//
		img = _fiberLink.equals("1") ? green : gray;
		drawImage(_buffImage, img, 41, 50);
		//
		img = _tpLink.equals("1") ? green : gray;
		drawImage(_buffImage, img, 21, 50);
		//
		// draw connector images
		Image connAImage = CpsConnector.getConnectorImage(_connA, 1, getOrientation());
		Image connBImage = CpsConnector.getConnectorImage(_connB, 1, getOrientation());
		if (connAImage != null)
		{
			drawImage(_buffImage, connAImage, 20, 95);
		}
		if (connBImage != null)
		{
			drawImage(_buffImage, connBImage, 20, 200);
		}
		//
		// now, finally, update the device image
		_icon.setImage(_buffImage);
		// Repainted explicitly, since swapping the image inside the same ImageIcon does not by
		// itself redraw the button.
		_devButton.repaint();
	}

	/////////////////////////////////////////////////////////////////////////
	//
	// Implementation of the MibDataUser interface
	//
	@Override
	public synchronized void dataFetchCompleted(MibData mibData, boolean changed)
	{
		// Shares the object lock with showDetails() and disposeDetails(). Summary completions are
		// ignored when nothing changed. Any other MibData, here the details _mibData, goes to
		// _updateDetails regardless of the changed flag.
		if (mibData == _summMibData)
		{
			if (changed)
			{
				//
				// set device status
				if (_summMibData.getValue("ccscf100CfgMatch", _instance).equals("1"))
				{
					// CfgMatch "1" (configuration matches) turns editing on. Any other value,
					// including "2" for a mismatch, turns it off.
					setEditOn(true);
				} else
				{
					setEditOn(false);
				}
				_tpLink = _summMibData.getValue("ccscf100CopperLink", _instance);
				_fiberLink = _summMibData.getValue("ccscf100FiberLink", _instance);
				_aisCopper = _summMibData.getValue("ccscf100AISCopper", _instance);
				_aisFiber = _summMibData.getValue("ccscf100AISFiber", _instance);
				//
				// down links or AIS
				if (_fiberLink.equals("2") 
					    || _tpLink.equals("2") 
					    || _aisFiber.equals("1")
					    || _aisCopper.equals("1"))
				{
					// Any one condition is enough. For example, fiber "1" and copper "2", with
					// neither AIS at "1", raises the alert because the copper link is down.
					setAlertOn(true);
				} else
				{
					setAlertOn(false);
				}
				//
				_connA = CpsConnector.getConnectorType(_summMibData.getValue("ccscf100ConnA", _instance));
				_connB = CpsConnector.getConnectorType(_summMibData.getValue("ccscf100ConnB", _instance));
				// The base image must be reloaded first, because that step replaces _buffImage,
				// which _updateBitMap then draws into and hands to the icon.
				updateBaseImage();
				_updateBitMap();
			}
		} else
		{
			//
			// better be the mibdata we use in our details dialog
			_updateDetails();
		}
	}

	/**
	 * Fetch errors leave the fields and images from the previous successful fetch as they were.
	 */
	@Override
	public void dataFetchError(MibData mibData, int errorType)
	{
	}

	@Override
	public synchronized void showDetails()
	{
		//
		// implement as if device details is a dialog (window really)
		if (_dlg == null)
		{
			// The window is built only once; while _dlg is set, further calls just bring it to the
			// front. _dlg is assigned before showDetails(cp) runs, so details completions, which
			// check _dlg, update the new controls.
			_dlg = new JFrame();
			String banner = Utils.getResourceString("GUI_CCSCF100_TITLE")
				    + "  [" + getDeviceGroupControlString()
				    + "]";
			_dlg.setTitle(banner);
			_dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
			JPanel cp = new JPanel();
			JScrollPane sp = new JScrollPane(cp);
			_dlg.setContentPane(sp);
			showDetails(cp);
			_dlg.setVisible(true);
			_dlg.pack();
			//
			// listen to user trying to close us
			_dlg.addWindowListener(new WindowAdapter()
			{
				@Override
				public void windowClosing(WindowEvent we)
				{
					// disposeDetails clears _dlg, so the next showDetails call builds a new window
					// and a fresh _mibData.
					disposeDetails();
				}
			});
		} else
		{
			Utils.raiseFrame(_dlg);
		}

	}

	/**
	 * Creates _mibData before anything else. The loopback listeners below capture the _mibData
	 * reference at build time, so building them earlier would bind them to a stale or null object.
	 */
	@Override
	public void showDetails(JComponent cp)
	{
		//
		// initialize the details mib data table object
		_initDetailsMibData();
		cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
		//
		// here we create the UI
		// Part 1: device name, button status etc
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
		ActionListener actionListener = new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent actionEvent)
			{
				// Refresh refetches the details data. Its completion takes the details branch of
				// dataFetchCompleted and updates every control.
				_mibData.fetchData();
			}
		};
		_devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CCSCF100_TOOLTIP_HELP"),
		    AppUtils.createHelpBtnActionListener("ccscf100.html"),
		    actionListener,
		    2);
		pan1.add(_devInfoPanel);
		//
		// Part 2: Connectors, AIS, links, and a few status info strings
		// 
		// Part 2.1: Connectors
		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel pan21 = new JPanel();
		pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
		JPanel pan21a = new JPanel(new BorderLayout());
		// Top alignment lines up the side-by-side BoxLayout columns of unequal height along their
		// top edges.
		pan21a.setAlignmentY(0.0f);
		JPanel pan21b = new JPanel(new BorderLayout());
		pan21b.setAlignmentY(0.0f);
		JPanel pan21c = new JPanel(new GridLayout(4, 1));
		pan21c.setAlignmentY(0.0f);
		JPanel pan21d = new JPanel(new BorderLayout());
		pan21d.setAlignmentY(0.0f);
		//
		// layout connectors and style them
		// copper first
		JPanel copperPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
		_copperConnectorText = AppUtils.createConnectorDescrField();
		_copperConnectorText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
		copperPanel.add(_copperConnectorText);
		// fiber connector
		JPanel fiberPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
		_fiberConnectorText = AppUtils.createConnectorDescrField();
		_fiberConnectorText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
		fiberPanel.add(_fiberConnectorText);
		
		// DS3 setting
		JPanel ds3Panel = new GroupBox(Utils.getResourceString("GUI_CCSCF100_LABEL_DS3"));
		ds3Panel.setLayout(new BorderLayout(3, 0));
		// Zero margins are shared by both buttons, keeping them compact inside the one-row,
		// two-column grid.
		Insets btnInsets = new Insets(0,0,0,0);
		
		JPanel ds3Panel_1 = new JPanel(new GridLayout(1, 2, 1, 1));

		//////// Boost button
		_boost = new SimpleStateButtonControl(null, 
				Utils.getResourceString("GUI_CCSCF100_LABEL_BOOST"),
				Utils.getResourceString("GUI_CCSCF100_LABEL_BOOST"),
				2);

		_boost.setButtonMargin(btnInsets);

		_boost.setStatusToolTipText(Utils.getResourceString("GUI_CCSCF100_TOOLTIP_LABEL_BOOST"));
		_boost.setButtonToolTipText(Utils.getResourceString("GUI_CCSCF100_TOOLTIP_BTN_BOOST"));
		_boost.layoutComponents();
		// Minimum size is pinned to the preferred size after layoutComponents, so the grid cannot
		// squeeze the control below its laid-out size.
		_boost.setMinimumSize(_boost.getPreferredSize());
		_boost.addButtonActionListener(new ActionListener() {			
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				// The colour shown on the buttons comes from the fetched value in _updateDetails,
				// not from this write.
				_mibData.setValue("ccscf100DS3LineBuildout", _instance, String.valueOf(1));
			}
		}
		);
		
		///////////// Normal button
		_bldDesc = Utils.createNonEditJTextField(10);
		_normal = new SimpleStateButtonControl(null, 
				Utils.getResourceString("GUI_CCSCF100_LABEL_NORMAL"),
				Utils.getResourceString("GUI_CCSCF100_LABEL_NORMAL"),
				2);

		_normal.setButtonMargin(btnInsets);

		_normal.setStatusToolTipText(Utils.getResourceString("GUI_CCSCF100_TOOLTIP_LABEL_NORMAL"));
		_normal.setButtonToolTipText(Utils.getResourceString("GUI_CCSCF100_TOOLTIP_BTN_NORMAL"));
		_normal.layoutComponents();
		_normal.setMinimumSize(_normal.getPreferredSize());
		_normal.addButtonActionListener(new ActionListener() {			
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				_mibData.setValue("ccscf100DS3LineBuildout", _instance, String.valueOf(2));
			}
		}
		);
				
		ds3Panel_1.add(_boost);
		ds3Panel_1.add(_normal);

		ds3Panel.add(ds3Panel_1, BorderLayout.CENTER);


		pan21a.add(copperPanel, BorderLayout.NORTH);
		pan21a.add(fiberPanel, BorderLayout.SOUTH);
		pan21b.add(ds3Panel, BorderLayout.NORTH);
		//
		// the non-connector rows
		_aisCopperTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_COPP_AIS"));
		_aisCopperTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_AIS_STATUS"));
		// State 1 is drawn red on both AIS boxes; the link boxes keep their default colours.
		_aisCopperTBox.setStateColor(1, Color.red);
		_aisFiberTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_AIS"));
		_aisFiberTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_AIS_STATUS"));
		_aisFiberTBox.setStateColor(1, Color.red);
		_copperLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_COPP_LINK"));
		_copperLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_LINK_STATUS"));
		_fiberLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
		_fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
		pan21c.add(_aisCopperTBox);
		pan21c.add(_aisFiberTBox);
		pan21c.add(_fiberLinkTBox);
		pan21c.add(_copperLinkTBox);

		//
		// now the hardware lock
		_configMode = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
		_configMode.setShowImage(true);
		pan21d.add(_configMode, BorderLayout.NORTH);

		//
		// layout the stuff we have created so far
		pan21.add(pan21a);
		pan21.add(pan21b);
		pan21.add(pan21c);
		pan2.add(pan21);
		
		//
		// Part 3: controls (loopbacks etc.)
		JPanel pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
		String stateLabel = Utils.getResourceString("GUI_CCSCF100_LABEL_FIBER_LOOPBACK");
		_fiberLoopBack = new EnableDisableControl(Utils.getResourceString("GUI_CCSCF100_LABEL_FIBER_LOOPBACK"),
		    stateLabel,
		    1,
		    2);
		// The toggle listener receives the current _mibData and the object name, which is why
		// _initDetailsMibData must already have run.
		_fiberLoopBack.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "ccscf100FiberLoopback", _instance));
		_fiberLoopBack.setStatusToolTipText(Utils.getResourceString("GUI_CCSCF100_TOOLTIP_FIBER_LOOPBACK"));
		_fiberLoopBack.setEnableToolTipText(Utils.getResourceString("GUI_CCSCF100_TOOLTIP_FIBER_LOOPBACK_YES"));
		_fiberLoopBack.setDisableToolTipText(Utils.getResourceString("GUI_CCSCF100_TOOLTIP_FIBER_LOOPBACK_NO"));
		//
		stateLabel = Utils.getResourceString("GUI_CCSCF100_LABEL_COPP_LOOPBACK");
		_copperLoopBack = new EnableDisableControl(Utils.getResourceString("GUI_CCSCF100_LABEL_COPP_LOOPBACK"),
		    stateLabel,
		    1,
		    2);
		_copperLoopBack.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "ccscf100CopperLoopback", _instance));
		_copperLoopBack.setStatusToolTipText(Utils.getResourceString("GUI_CCSCF100_TOOLTIP_COPP_LOOPBACK"));
		_copperLoopBack.setEnableToolTipText(Utils.getResourceString("GUI_CCSCF100_TOOLTIP_COPP_LOOPBACK_YES"));
		_copperLoopBack.setDisableToolTipText(Utils.getResourceString("GUI_CCSCF100_TOOLTIP_FIBER_LOOPBACK_NO"));
		//
		// disable if we are in read only mode
		if (_agentSession.isReadOnlyMode())
		{
			_fiberLoopBack.setEnabled(false);
			_copperLoopBack.setEnabled(false);
		}
		pan3.add(_fiberLoopBack);
		pan3.add(_copperLoopBack);
		pan3.add(pan21d);
		//
		// Part 4: config mgmt
		JPanel pan4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		// ConfigMgmt is given this device and the groups object name; _updateDetails later feeds
		// it ccscf100CfgMatch.
		_configMgmt = new ConfigMgmt(this, "ccscf100Groups", _agentSession);
		pan4.add(_configMgmt);
		//
		// layout the entire details dialog
		cp.add(pan1);
		cp.add(pan2);
		cp.add(pan3);
		cp.add(pan4);
	}

	private void _updateDetails()
	{
		// Returns early when no window is open, which also covers completions that arrive after
		// disposeDetails.
		if (_dlg == null)
		{
			return;
		}
		// Two model strings are built from the same ConnB, ConnA and revision values, one with the
		// "CCSCF100" prefix and one with "CCSCF".
		_devInfoPanel.updateDetails(getCabinetBiaIndex(),
		    String.valueOf(getSlotIndex()),
		    _mibData.getValue("ccscf100SerialNumber", _instance),
		    AppUtils.getDeviceModel("CCSCF100", _mibData.getValue("ccscf100ConnB", _instance),
		    _mibData.getValue("ccscf100ConnA", _instance),
		    _mibData.getValue("ccscf100MRevision", _instance)),
		    AppUtils.getDeviceModel("CCSCF", _mibData.getValue("ccscf100ConnB", _instance),
		    _mibData.getValue("ccscf100ConnA", _instance),
		    _mibData.getValue("ccscf100MRevision", _instance)),
		    AppUtils.getT3DS3ModeDescr(_mibData.getValue("ccscf100E3DS3", _instance)));
		// ConnA is shown as the fiber connector and ConnB as the copper connector.
		_fiberConnectorText.setText(CpsConnector.getConnectorDescr(_mibData.getValue("ccscf100ConnA", _instance)));
		_copperConnectorText.setText(CpsConnector.getConnectorDescr(_mibData.getValue("ccscf100ConnB", _instance)));
		//
		_fiberLoopBack.updateState(_mibData.getValue("ccscf100FiberLoopback", _instance));
		_copperLoopBack.updateState(_mibData.getValue("ccscf100CopperLoopback", _instance));
		_aisCopperTBox.setState(_mibData.getValue("ccscf100AISCopper", _instance));
		_aisFiberTBox.setState(_mibData.getValue("ccscf100AISFiber", _instance));
		_copperLinkTBox.setState(_mibData.getValue("ccscf100CopperLink", _instance));
		_fiberLinkTBox.setState(_mibData.getValue("ccscf100FiberLink", _instance));
		//
		// now pick up remaining io values
		//    
		// hardware lock
		String cfgMode = _mibData.getValue("ccscf100ConfigMode", _instance);
		boolean hwMode = false;
		// hwMode remembers the lock so that the commands can be disabled at the end.
		if (cfgMode.equals("2"))
		{
			_configMode.setShowImage(true);
			hwMode = true;
		} else {
			_configMode.setShowImage(false);
		}
		//
		// DS3 buildout
		int ds3bldout = 0;
		try {
			// An empty or non-numeric buildout parses to 0. That value is handled like any value
			// other than 1 or 2: both buttons turn gray.
			ds3bldout = Integer.parseInt(_mibData.getValue("ccscf100DS3LineBuildout", _instance));
		} catch (NumberFormatException nfe) {
			ds3bldout = 0;
		}
		if (ds3bldout == 1) {
			_boost.setStateColor(Color.green);
			_bldDesc.setText(Utils.getResourceString("GUI_CCSCF100_LABEL_BOOST"));
		} else {
			_boost.setStateColor(Color.gray);
		}
		if (ds3bldout == 2) {
			_normal.setStateColor(Color.green);
			_bldDesc.setText(Utils.getResourceString("GUI_CCSCF100_LABEL_NORMAL"));
		} else {
			_normal.setStateColor(Color.gray);
		}     
		// Values other than 1 and 2, including the fallback 0 and 3, show "not applicable".
		if ((ds3bldout != 1) && (ds3bldout != 2)) {
			_bldDesc.setText("not applicable");
		}
		//
		// show the label of a buildout button unless the other buildout is active
		// and the device is not hardware locked
		if ((ds3bldout == 3 || ds3bldout == 1 || cfgMode.equals("2")) ||
		    (ds3bldout != 1 && ds3bldout != 2)) {
			// For example, buildout 2 with cfgMode "1" hides Boost's label and keeps Normal's,
			// while buildout 3 or a locked device shows both. Normal mirrors this below and is
			// hidden only for buildout 1 without the lock.
			_boost.showLabel(true);
		} else if (ds3bldout == 2) {
			_boost.showLabel(false);
		}
		if ((ds3bldout == 3 || ds3bldout == 2 || cfgMode.equals("2")) ||
		    (ds3bldout != 1 && ds3bldout != 2)) {
			_normal.showLabel(true);
		} else if (ds3bldout == 1) {
			_normal.showLabel(false);

		}
		//
		// config mgmt
		_configMgmt.update(_mibData.getValue("ccscf100CfgMatch", _instance));
		//
		// enable/disable commands if we are locked or read-only mode
		if (hwMode || _agentSession.isReadOnlyMode())
		{
			// Both branches set all four controls, so their enabled state always follows the
			// latest fetch and session mode.
			_fiberLoopBack.setEnabled(false);
			_copperLoopBack.setEnabled(false);
			_boost.setEnabled(false);
			_normal.setEnabled(false);
		} else {
			_fiberLoopBack.setEnabled(true);
			_copperLoopBack.setEnabled(true);
			_boost.setEnabled(true);
			_normal.setEnabled(true);
		}
	}

	/////////////////////////////////////////////////////////////////////////
	//
	// BaseDevice methods
	//
	
	@Override
	public AffectedDevicesTableModel getAffectedDevices()
	{
		//
		// create a mibdata/listener to let us do our job
		_affDevMibData = new MibData(_agentSession);
		// Registered without an instance, so the rows are read below by position, from 0 to
		// getInstanceCount minus 1.
		_affDevMibData.addTable("ccscf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.13.1");
		_affDevMibData.addTableObject("ccscf100Entry", "ccscf100BiaIndex", 1, 2);
		_affDevMibData.addTableObject("ccscf100Entry", "ccscf100SlotIndex", 2, 2);
		_affDevMibData.addTableObject("ccscf100Entry", "ccscf100Groups", 3, 4);
		//
		// need this object to filter out instances with a config mismatch
		_affDevMibData.addTableObject("ccscf100Entry", "ccscf100CfgMatch", 5, 2);
		// The caller gets _affDevTM at once, backed by an empty list. Rows are appended when the
		// fetch completes, and fireTableDataChanged tells any table to reload.
		_affDevList = new LinkedList();
		_affDevTM = new AffectedDevicesTableModel(_affDevList);
		// 
		// the result will be this user we create right now
		MibDataUser affDevUser = new MibDataUser()
		{
			//
			// here we just extract the data we want into the table model
			// and dispose our mibdata object
			@Override
			public void dataFetchCompleted(MibData mibData, boolean changed)
			{
				// Rows whose CfgMatch is "2" are dropped. A table of 5 rows with 2 mismatches
				// therefore yields 3 rows, each holding bia, slot and groups.
				for (int i = 0; i < _affDevMibData.getInstanceCount("ccscf100Entry"); i++)
				{
					//
					// create a row in the table and add it to the list we hold on to
					LinkedList row = new LinkedList();
					String match = _affDevMibData.getValue("ccscf100CfgMatch", i);
					//
					// instances with a config mismatch (2) are skipped
					// (remember the definition: 1:match 2:mismatch)
					if (!match.equals("2"))
					{
						row.add(_affDevMibData.getValue("ccscf100BiaIndex", i));
						row.add(_affDevMibData.getValue("ccscf100SlotIndex", i));
						row.add(_affDevMibData.getValue("ccscf100Groups", i));
						_affDevList.add(row);
					}
				}
				// This MibData is used for a single completion and then disposed.
				_affDevMibData.dispose();
				_affDevTM.fireTableDataChanged();
			}

			@Override
			public void dataFetchError(MibData mibData, int errorType)
			{
			}
		};
		_affDevMibData.setMibDataUser(affDevUser);
		//
		// finally go and fetch affected devices
		_affDevMibData.fetchData();
		return _affDevTM;
	}

	@Override
	public String getDeviceGroupControlString()
	{
		// Read from the summary data, so it reflects the last summary fetch, not values written
		// through setDeviceGroupControlString.
		return _summMibData.getValue("ccscf100Groups", _instance);
	}

	@Override
	public void setDeviceGroupControlString(String grpCtrlString)
	{
		// set the value in the mibdata object tha holds our details
		// and let the caller deal with the implications
		if (grpCtrlString != null)
		{
			// Writes to the details _mibData, so the details data must exist when this is called;
			// a null string is ignored.
			_mibData.setValue("ccscf100Groups", _instance, grpCtrlString);
		}
	}

	/////////////////////////////////////////////////////////////////////////
	//
	// non API helpers
	//
	private void _initDetailsMibData()
	{
		// Each call creates a new _mibData holding every column of the device row, a superset of
		// the summary columns. It registers this object as listener, so completions reach
		// _updateDetails.
		_mibData = new MibData(_agentSession);
		//
		// =====================  devices table
		_mibData.addTable("ccscf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.13.1", _instance, true);
		_mibData.addTableObject("ccscf100Entry", "ccscf100Groups", 3, 4);
		_mibData.addTableObject("ccscf100Entry", "ccscf100MRevision", 4, 2);
		_mibData.addTableObject("ccscf100Entry", "ccscf100CfgMatch", 5, 2);
		_mibData.addTableObject("ccscf100Entry", "ccscf100SerialNumber", 6, 2);
		_mibData.addTableObject("ccscf100Entry", "ccscf100ConfigMode", 7, 2);
		_mibData.addTableObject("ccscf100Entry", "ccscf100FiberLink", 8, 2);
		_mibData.addTableObject("ccscf100Entry", "ccscf100CopperLink", 9, 2);
		_mibData.addTableObject("ccscf100Entry", "ccscf100AISFiber", 10, 2);
		_mibData.addTableObject("ccscf100Entry", "ccscf100AISCopper", 11, 2);
		_mibData.addTableObject("ccscf100Entry", "ccscf100DS3LineBuildout", 12, 2);
		_mibData.addTableObject("ccscf100Entry", "ccscf100E3DS3", 13, 2);
		_mibData.addTableObject("ccscf100Entry", "ccscf100CopperLoopback", 14, 2);
		_mibData.addTableObject("ccscf100Entry", "ccscf100FiberLoopback", 15, 2);
		_mibData.addTableObject("ccscf100Entry", "ccscf100ConnA", 16, 2);
		_mibData.addTableObject("ccscf100Entry", "ccscf100ConnB", 17, 2);
		// Register us as the listener so that we get called back
		_mibData.setMibDataUser(this);
		_mibData.fetchData();
	}

	@Override
	public synchronized void disposeDetails()
	{
		// Closes the window first, then releases ConfigMgmt and _mibData, then drops the control
		// references. Clearing _dlg makes _updateDetails ignore late completions and lets
		// showDetails build again.
		if (_dlg != null)
		{
			_dlg.dispose();
			_dlg = null;
		}
		if (_configMgmt != null)
		{
			_configMgmt.dispose();
			_configMgmt = null;
		}
		if (_mibData != null)
		{
			_mibData.dispose();
			_mibData = null;
		}
		_devInfoPanel = null;
		_copperConnectorText = null;
		_fiberConnectorText = null;
		_fiberLoopBack = null;
		_copperLoopBack = null;
		_aisCopperTBox = null;
		_aisFiberTBox = null;
		_copperLinkTBox = null;
		_fiberLinkTBox = null;
		_configMode = null;
	}

	@Override
	public String getDeviceSummary()
	{
		// Refreshes the link fields from the summary data before formatting, so the text follows
		// the last summary fetch even when no change was reported.
		_tpLink = _summMibData.getValue("ccscf100CopperLink", _instance);
		_fiberLink = _summMibData.getValue("ccscf100FiberLink", _instance);
		String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
		String deviceModel = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL");
		deviceModel += labelSep + AppUtils.getDeviceModel("CCSCF100", _summMibData.getValue("ccscf100ConnB", _instance),
		    _summMibData.getValue("ccscf100ConnA", _instance),
		    _summMibData.getValue("ccscf100MRevision", _instance))
		    + "\n";
		String description = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC");
		description += labelSep + Utils.getResourceString("DEVICE_SUM_CCSCS100_DESC") + "\n";
		String slot = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep + getSlotIndex() + "\n";
		String group = "ccscf100Groups" + labelSep + this.getDeviceGroupControlString() + "\n";
		String tpLingStr = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_TPLINK") + labelSep;
		// "1" maps to up, "2" to down and anything else to unknown, with the raw value appended.
		// Copper "2", for example, gives the down text followed by "(2)".
		if (_tpLink.equals("1"))
		{
			tpLingStr += Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		} else
		{
			if (_tpLink.equals("2"))
			{
				tpLingStr += Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
			} else
			{
				tpLingStr += Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
			}
		}
		tpLingStr += "(" + _tpLink + ")" + "\n";
		String fiberLinkStr = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FIBERLINK") + labelSep;
		if (_fiberLink.equals("1"))
		{
			fiberLinkStr += Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		} else
		{
			if (_fiberLink.equals("2"))
			{
				fiberLinkStr += Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
			} else
			{
				fiberLinkStr += Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN_STATE");
			}
		}
		fiberLinkStr += "(" + _fiberLink + ")" + "\n";
		// Each part ends with a newline, and an extra newline leaves a blank line after the
		// summary.
		String summary = deviceModel + description + slot + group + tpLingStr + fiberLinkStr + "\n";
		return summary;

	}
	
}
