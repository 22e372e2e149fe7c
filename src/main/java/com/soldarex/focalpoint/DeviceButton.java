package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.ImagePanel;
import com.soldarex.focalpoint.utils.Log;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Defines application support button for the device panel.
 */
public class DeviceButton extends JButton implements DeviceManagerUser
{
	private BaseDevice _device = null;

	private ImagePanel _editPanel = null;
	private ImagePanel _alertPanel = null;
	private ImagePanel _rmtDetectPanel = null;
	private ImagePanel _rmt1DetectPanel = null;
	private ImagePanel _rmt2DetectPanel = null;
	private ImagePanel _rmt3DetectPanel = null;
	private DeviceManagerUser _deviceManagerUser = null;

	public DeviceButton(BaseDevice dev, ImageIcon icon)
	{
		// With this constructor, both the edit and alert overlays are always created.
		this(dev,icon,true,true);
	}

	/**
	 * Constructor.  Uses supplied params to establish the overlay panels.
	 * @param dev
	 * @param icon
	 */
	public DeviceButton(BaseDevice dev, ImageIcon icon, boolean supportsEdit, boolean supportsAlert)
	{
		super(icon);
		_device = dev;
		//Size the button to its icon.
		Dimension d = new Dimension(icon.getIconWidth(), icon.getIconHeight());
		setPreferredSize(d);
		//Set the layout (important for later placing of other buttons).
		setLayout(null);
		//Create and add the edit button.
		if (supportsEdit)
			addEditPanel();
		//Create and add the alert button.
		if (supportsAlert)
			addAlertPanel();
		//Create and add the remote detect buttons.
	    if (_device.isRemoteDeviceSupported())
	    	addRmtDetectPanel();
	    // Each remote overlay is created only when the device reports support for it. The matching
	    // setRemoteDetect*On call does nothing when its panel is absent.
	    if (_device.isRemoteDevice1Supported())
	    	addRmt1DetectPanel();
	    if (_device.isRemoteDevice2Supported())
	    	addRmt2DetectPanel();
	    if (_device.isRemoteDevice3Supported())
	    	addRmt3DetectPanel();
	}

	public void addEditPanel()
	{
		addEditPanel(0);
	}

	/**
	 * Any existing edit panel is replaced, so repeated calls leave only one. The new panel always
	 * starts hidden until setEditOn(true) is called.
	 */
	public void addEditPanel(int offsetX)
	{
		//Remove the edit panel if it exists.
		if (_editPanel != null)
			removeEditPanel();
		//Create the panel.
		_editPanel = new ImagePanel(Utils.getCachedImage(Utils.EDIT_IMAGE_FILE));
	    _editPanel.setShowImage(true);
	    _editPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_EDIT_ON"));
	    _editPanel.setSize(_editPanel.getPreferredSize());
	    _editPanel.addMouseListener(new MouseAdapter()
	    {
	    	public void mouseClicked(MouseEvent e)
	    	{
		    	processMouseEvent(e);
	    	};
	    });
	    add(_editPanel);
	    //Set the location dependednt on the 'shape' of the underlying button.
	    if (_device.isHorizontal())
	    {
	    	// On a horizontal device the edit overlay sits on the bottom edge of the icon. Its y
	    	// is the icon height minus the panel height, so a 60-high icon with a 16-high panel
	    	// puts it at y=44.
	    	_editPanel.setLocation(offsetX, getIcon().getIconHeight()-_editPanel.getHeight());
	    }
	    else
	    {
	    	_editPanel.setLocation(offsetX,0);
	    }
	    _editPanel.setVisible(false);
	}

	public void addAlertPanel()
	{
		addAlertPanel(0);
	}

	/**
	 * Unlike the other add methods, this one does not remove an existing alert panel first.
	 * Calling it twice leaves the earlier panel attached to the button.
	 */
	public void addAlertPanel(int offsetX)
	{
		//Create the panel.
		_alertPanel = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("ALERT_IMAGE_FILE")));
	    _alertPanel.setShowImage(true);
	    _alertPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_ALERT_ON"));
	    _alertPanel.setSize(_alertPanel.getPreferredSize());
	    _alertPanel.addMouseListener(new MouseAdapter()
	    {
	    	public void mouseClicked(MouseEvent e)
	    	{
		    	processMouseEvent(e);
	    	};
	    });
	    add(_alertPanel);
	    //Set the location dependednt on the 'shape' of the underlying button.
	    if (_device.isHorizontal())
	    {
	    	_alertPanel.setLocation(offsetX,0);
	    }
	    else
	    {
	    	// A vertical device shifts the alert overlay 40 pixels right of the given offset,
	    	// while a horizontal device uses the offset unchanged.
	    	_alertPanel.setLocation(offsetX+40,0);
	    }
	    _alertPanel.setVisible(false);
	}

	public void addRmtDetectPanel()
	{
		addRmtDetectPanel(0);
	}

	public void addRmt1DetectPanel()
	{
		addRmt1DetectPanel(0);
	}

	public void addRmt2DetectPanel()
	{
		addRmt2DetectPanel(0);
	}

	public void addRmt3DetectPanel()
	{
		addRmt3DetectPanel(0);
	}

	/**
	 * The overlay image is chosen by device orientation. The panel starts hidden until
	 * setRemoteDetectOn(true) is called.
	 */
	public void addRmtDetectPanel(int offsetY)
	{
		//Remove the remote detect panel if it exists.
		if (_rmtDetectPanel != null)
			removeRmtDevicePanel();
		//Create the panel.
		String imgFile;
	    if (_device.isHorizontal())
	    	imgFile = Utils.RMT_DETECT_H_IMAGE_FILE;
	    else
	    	imgFile = Utils.RMT_DETECT_IMAGE_FILE;
		_rmtDetectPanel = new ImagePanel(Utils.getCachedImage(imgFile));
	    _rmtDetectPanel.setShowImage(true);
	    _rmtDetectPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REMOTE_DETECT_ON"));
	    _rmtDetectPanel.setSize(_rmtDetectPanel.getPreferredSize());
	    _rmtDetectPanel.addMouseListener(new MouseAdapter()
	    {
	    	public void mouseClicked(MouseEvent e)
	    	{
		    	processMouseEvent(e);
	    	};
	    });
	    add(_rmtDetectPanel);
	    //Set the location dependent on the 'shape' of the underlying button.
	    if (_device.isHorizontal())
	    {
	    	// Here the overlay is centred vertically on the icon. With a 60-high icon and a
	    	// 20-high panel, y=(60-20)/2=20. The parameter is used as the x coordinate in this
	    	// case.
	    	_rmtDetectPanel.setLocation(offsetY,(getIcon().getIconHeight()
	    			-_rmtDetectPanel.getHeight())/2);
	    }
	    else
	    {
	    	_rmtDetectPanel.setLocation(offsetY,20);
	    }
	    _rmtDetectPanel.setVisible(false);
	}

	public void addRmt1DetectPanel(int offsetY)
	{
		//Remove the rmt1 panel if it exists.
		if (_rmt1DetectPanel != null)
			removeRmt1DevicePanel();
		//Create the panel.
		String imgFile;
	    if (_device.isHorizontal())
	    	imgFile = Utils.RMT1_DETECT_H_IMAGE_FILE;
	    else
	    	imgFile = Utils.RMT1_DETECT_IMAGE_FILE;
	    _rmt1DetectPanel = new ImagePanel(Utils.getCachedImage(imgFile));
	    _rmt1DetectPanel.setShowImage(true);
	    _rmt1DetectPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REMOTE_DETECT_ON"));
	    _rmt1DetectPanel.setSize(_rmt1DetectPanel.getPreferredSize());
	    _rmt1DetectPanel.addMouseListener(new MouseAdapter()
	    {
	    	public void mouseClicked(MouseEvent e)
	    	{
		    	processMouseEvent(e);
	    	};
	    });
	    add(_rmt1DetectPanel);
	    //Set the location dependent on the 'shape' of the underlying button.
	    if (_device.isHorizontal())
	    {
	    	// On a horizontal device the x position is fixed, and offsetY is used as y. On a
	    	// vertical device the roles swap, so offsetY becomes x.
	    	_rmt1DetectPanel.setLocation(170,offsetY);
	    }
	    else
	    {
	    	_rmt1DetectPanel.setLocation(offsetY,160);
	    }
	    _rmt1DetectPanel.setVisible(false);
	}

	public void addRmt2DetectPanel(int offsetY)
	{
		//Remove the rmt2 panel if it exists.
		if (_rmt2DetectPanel != null)
			removeRmt2DevicePanel();
		//Create the panel.
		String imgFile;
	    if (_device.isHorizontal())
	    	imgFile = Utils.RMT2_DETECT_H_IMAGE_FILE;
	    else
	    	imgFile = Utils.RMT2_DETECT_IMAGE_FILE;
	    _rmt2DetectPanel = new ImagePanel(Utils.getCachedImage(imgFile));
	    _rmt2DetectPanel.setShowImage(true);
	    _rmt2DetectPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REMOTE_DETECT_ON"));
	    _rmt2DetectPanel.setSize(_rmt2DetectPanel.getPreferredSize());
	    _rmt2DetectPanel.addMouseListener(new MouseAdapter()
	    {
	    	public void mouseClicked(MouseEvent e)
	    	{
		    	processMouseEvent(e);
	    	};
	    });
	    add(_rmt2DetectPanel);
	    //Set the location depeneding on the 'shape' of the underlying button.
	    if (_device.isHorizontal())
	    {
	    	_rmt2DetectPanel.setLocation(60,offsetY);
	    }
	    else
	    {
	    	_rmt2DetectPanel.setLocation(offsetY,65);
	    }
	    _rmt2DetectPanel.setVisible(false);
	}

	public void addRmt3DetectPanel(int offsetY)
	{
		//Remove the rmt3 panel if it exists.
		if (_rmt3DetectPanel != null)
			removeRmt3DevicePanel();
		//Create the panel.
		String imgFile;
	    if (_device.isHorizontal())
	    	imgFile = Utils.RMT3_DETECT_H_IMAGE_FILE;
	    else
	    	imgFile = Utils.RMT3_DETECT_IMAGE_FILE;
	    _rmt3DetectPanel = new ImagePanel(Utils.getCachedImage(imgFile));
	    _rmt3DetectPanel.setShowImage(true);
	    _rmt3DetectPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REMOTE_DETECT_ON"));
	    _rmt3DetectPanel.setSize(_rmt3DetectPanel.getPreferredSize());
	    _rmt3DetectPanel.addMouseListener(new MouseAdapter()
	    {
	    	public void mouseClicked(MouseEvent e)
	    	{
		    	processMouseEvent(e);
	    	};
	    });
	    add(_rmt3DetectPanel);
	    //Set the location depending on the 'shape' of the underlying button.
	    if (_device.isHorizontal())
	    {
	    	_rmt3DetectPanel.setLocation(40,offsetY);
	    }
	    else
	    {
	    	_rmt3DetectPanel.setLocation(offsetY,45);
	    }
	    _rmt3DetectPanel.setVisible(false);
	}

	/**
	 * This removes the panel from the button and clears the field, so a later setEditOn does
	 * nothing until addEditPanel is called again.
	 */
	public void removeEditPanel()
	{
		if (_editPanel != null)
		{	
			remove(_editPanel);
			_editPanel = null;
		}
	}

	public void removeAlertPanel()
	{
		if (_alertPanel != null)
		{
			remove(_alertPanel);
			_alertPanel = null;
		}
	}

	public void removeRmtDevicePanel()
	{
		if (_rmtDetectPanel != null)
		{
			remove(_rmtDetectPanel);
			_rmtDetectPanel = null;
		}
	}

	public void removeRmt1DevicePanel()
	{
		if (_rmt1DetectPanel != null)
		{
			remove(_rmt1DetectPanel);
			_rmt1DetectPanel = null;
		}
	}

	public void removeRmt2DevicePanel()
	{
		if (_rmt2DetectPanel != null)
		{
			remove(_rmt2DetectPanel);
			_rmt2DetectPanel = null;
		}
	}

	public void removeRmt3DevicePanel()
	{
		if (_rmt3DetectPanel != null)
		{
			remove(_rmt3DetectPanel);
			_rmt3DetectPanel = null;
		}
	}

	/**
	 * Allows setting the edit image on or off.
	 * @param editOn	A flag to on or off the edit image.
	 */
	public void setEditOn(boolean editOn)
	{
		// When the panel was never added or has been removed, this call does nothing.
		if (_editPanel != null)
		{
			if (editOn)
				_editPanel.setVisible(true);
			else
				_editPanel.setVisible(false);
		}
	}

	/**
	 * Allows set the alert ico on or off.
	 * @param alertOn A flag to set the alert icon on or off.
	 */
	public void setAlertOn(boolean alertOn)
	{
		if (_alertPanel != null)
		{
			if (alertOn)
				_alertPanel.setVisible(true);
			else
				_alertPanel.setVisible(false);
		}
		// The registered user is notified on every call, even when no alert panel exists and even
		// when visibility did not change.
		if (_deviceManagerUser != null)
			_deviceManagerUser.DeviceAlertUpdated();
	}

	public void setRemoteDetectOn(boolean rmtDetectOn)
	{
		if (_rmtDetectPanel != null)
		{
			if (rmtDetectOn)
				_rmtDetectPanel.setVisible(true);
			else
				_rmtDetectPanel.setVisible(false);
		}
	}

	public void setRemoteDetect1On(boolean rmt1DetectOn)
	{
		if (_rmt1DetectPanel != null)
		{
			if (rmt1DetectOn)
				_rmt1DetectPanel.setVisible(true);
			else
				_rmt1DetectPanel.setVisible(false);
		}
	}

	public void setRemoteDetect2On(boolean rmt2DetectOn)
	{
		if (_rmt2DetectPanel != null)
		{
			if (rmt2DetectOn)
				_rmt2DetectPanel.setVisible(true);
			else
				_rmt2DetectPanel.setVisible(false);
		}
	}

	public void setRemoteDetect3On(boolean rmt3DetectOn)
	{
		if (_rmt3DetectPanel != null)
		{
			if (rmt3DetectOn)
				_rmt3DetectPanel.setVisible(true);
			else
				_rmt3DetectPanel.setVisible(false);
		}
	}

	/**
	 * Allows processing a mouse event.
	 * @param me	The mouse event.
	 */
	public void processMouseEvent(MouseEvent me)
	{
		// Clicks on the overlay panels are forwarded here by their own listeners, so a click
		// anywhere on the button yields the same action. A single click fires "summary" and a
		// double click fires "details". Any other click count, and every non-click event, falls
		// through to the normal JButton handling.
		if (me.getID() == MouseEvent.MOUSE_CLICKED)
		{
			ActionEvent ae = null;
			// A double click arrives as two events. The first has a count of 1, so listeners
			// always get "summary" before "details".
			switch(me.getClickCount())
			{
				//Single clicks request the device summary.
				//Double clicks will display the details.
				case 1:
					ae = new ActionEvent(me.getSource(), ActionEvent.ACTION_PERFORMED, "summary");
					break;
				case 2:
					ae = new ActionEvent(me.getSource(), ActionEvent.ACTION_PERFORMED, "details");
					break;
				default:
					break;
			}
			if (ae != null)
			{
				fireActionPerformed(ae);
				// Returning here skips the superclass handling, so a handled click is reported
				// only once, through this action event.
				return;
			}
		}
		super.processMouseEvent(me);
	}

	/**
	 * Returns the slot index of the device.
	 * @return	The slot index of the device, or 0 when there is no device.
	 */
	public int getDeviceSlotIndex()
	{
		// Returns 0 when there is no device, so a 0 result does not tell an empty button apart
		// from a real slot 0.
		if (_device != null)
			return _device.getSlotIndex();
		else
			return 0;
	}

	/**
	 * Displays the details of the device.
	 */
	public void showDetails()
	{
		// Any failure while showing details is logged rather than passed on, so the calling UI
		// event keeps running.
		try
		{
			_device.showDetails();
		}
		catch(Throwable t)
		{
			Log.topMessage(1, "Internal traceback in DeviceButton.showDetails", t);
		}
	}

	public String getDeviceSummary()
	{
		// This requires a device. Unlike getDeviceSlotIndex, it has no null check.
		return (_device.getDeviceSummary());
	}

	public void setDeviceManagerUser(DeviceManagerUser dmUser)
	{
		_deviceManagerUser = dmUser;
	}

	/**
	 * This class implements the interface but ignores alert updates itself. It only forwards them
	 * to the registered user in setAlertOn.
	 */
	public void DeviceAlertUpdated()
	{
	}
}
