/*
 * Shows a device's icon as a Swing button and lays small image panels for edit, alert and
 * remote-detect markers over it at fixed pixel positions. The constructor adds each overlay based
 * on its flags and on what the device reports it supports. Each overlay starts hidden; the set…On
 * methods only toggle its visibility and do nothing once an overlay is absent or removed. Clicks
 * on the button, and clicks forwarded from any overlay, go through processMouseEvent, which turns
 * single and double clicks into "summary" and "details" action events. Toggling the alert also
 * notifies an optional DeviceManagerUser.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.Log;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class DeviceButton extends JButton implements DeviceManagerUser
{
	/**
	 * The constructor and every add…Panel method call this device's methods, so it must be
	 * non-null there; only getDeviceSlotIndex guards against null.
	 */
	private BaseDevice	_device		= null;

	private ImagePanel	_editPanel	= null;
	private ImagePanel	_alertPanel	= null;

	private ImagePanel	_rmtDetectPanel		= null;
	private ImagePanel	_rmt1DetectPanel	= null;
	private ImagePanel	_rmt2DetectPanel	= null;
	private ImagePanel	_rmt3DetectPanel	= null;

	/**
	 * Stays null until setDeviceManagerUser is called; setAlertOn skips the notification while it
	 * is null.
	 */
	private DeviceManagerUser	_deviceManagerUser	= null;

	public DeviceButton(BaseDevice dev, ImageIcon icon)
	{
		this(dev, icon, true, true);
	}

	/**
	 * The icon must be non-null because its width and height become the preferred size, and the
	 * overlay positions below are computed against the icon height.
	 */
	public DeviceButton(BaseDevice dev, ImageIcon icon, boolean supportsEdit, boolean supportsAlert)
	{
		super(icon);

		_device = dev;

		Dimension d = new Dimension(icon.getIconWidth(), icon.getIconHeight());

		setPreferredSize(d);
		// With no layout manager, each overlay keeps the size and location set explicitly by its
		// add…Panel method instead of being rearranged by a layout.
		setLayout(null);

		// Add edit, alert, and remote device panels
		if (supportsEdit)
		{
			addEditPanel();
		}

		if (supportsAlert)
		{
			addAlertPanel();
		}

		// Unlike edit and alert, the remote-detect overlays depend only on the device's
		// capabilities, not on constructor arguments.
		if (_device.isRemoteDeviceSupported())
		{
			addRmtDetectPanel();
		}

		if (_device.isRemoteDevice1Supported())
		{
			addRmt1DetectPanel();
		}

		if (_device.isRemoteDevice2Supported())
		{
			addRmt2DetectPanel();
		}

		if (_device.isRemoteDevice3Supported())
		{
			addRmt3DetectPanel();
		}
	}

	public void addEditPanel()
	{
		addEditPanel(0);
	}

	/**
	 * An existing edit panel is removed first so repeated calls leave one panel, not a stale extra
	 * child. Horizontal devices get it at the bottom edge: with a 100-pixel-tall icon and a
	 * 20-pixel panel, y = 100 - 20 = 80; vertical devices get it at y = 0.
	 */
	public void addEditPanel(int offsetX)
	{
		if (_editPanel != null)
		{
			removeEditPanel();
		}

		// Create and size edit panel
		_editPanel = new ImagePanel(Utils.getCachedImage(Utils.EDIT_IMAGE_FILE));
		_editPanel.setShowImage(true);

		_editPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_EDIT_ON"));
		// Under the null layout nothing else sizes the panel, so without this it would stay 0×0
		// and never show.
		_editPanel.setSize(_editPanel.getPreferredSize());

		// Forwarding to this button's processMouseEvent gives overlay clicks the same
		// summary/details actions, though the ActionEvent's source is the overlay panel, not the
		// button.
		_editPanel.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				processMouseEvent(e);
			}
		});

		// Add to device button
		add(_editPanel);

		if (_device.isHorizontal())
		{
			_editPanel.setLocation(offsetX, (getIcon().getIconHeight() - _editPanel.getHeight()));
		}
		else
		{
			_editPanel.setLocation(offsetX, 0);
		}

		// Hide to start
		_editPanel.setVisible(false);
	}

// we're just going to hard code starting with 0
	public void addAlertPanel()
	{
		addAlertPanel(0);
	}

	/**
	 * The image path is read from the resource strings, unlike the edit and remote images, which
	 * use Utils constants.
	 */
	public void addAlertPanel(int offsetX)
	{
		// Create and size alert panel
		_alertPanel = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("ALERT_IMAGE_FILE")));
		_alertPanel.setShowImage(true);

		_alertPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_ALERT_ON"));
		_alertPanel.setSize(_alertPanel.getPreferredSize());

		_alertPanel.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				processMouseEvent(e);
			}
		});

		// Add to device button
		add(_alertPanel);

		if (_device.isHorizontal())
		{
			_alertPanel.setLocation(offsetX, 0);
		}
		else
		{
			// On vertical devices the alert sits 40 pixels right of the offset, so with offsetX 0
			// it lands at x = 40 and does not cover the edit panel at x = 0.
			_alertPanel.setLocation(offsetX + 40, 0);
		}

		// Hide to start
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
	 * Both the image and the placement depend on orientation. Horizontal devices get the panel
	 * centred vertically: a 100-pixel icon with a 20-pixel panel gives y = (100 - 20) / 2 = 40;
	 * vertical devices get y = 20.
	 */
	public void addRmtDetectPanel(int offsetX)
	{
		if (_rmtDetectPanel != null)
		{
			removeRmtDevicePanel();
		}

		// Create and size remote detect panel
		String imgFile;

		if (_device.isHorizontal())
		{
			imgFile = Utils.RMT_DETECT_H_IMAGE_FILE;
		}
		else
		{
			imgFile = Utils.RMT_DETECT_IMAGE_FILE;
		}

		_rmtDetectPanel = new ImagePanel(Utils.getCachedImage(imgFile));
		_rmtDetectPanel.setShowImage(true);

		_rmtDetectPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REMOTE_DETECT_ON"));
		_rmtDetectPanel.setSize(_rmtDetectPanel.getPreferredSize());

		_rmtDetectPanel.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				processMouseEvent(e);
			}
		});

		// Add to device button
		add(_rmtDetectPanel);

		if (_device.isHorizontal())
		{
			_rmtDetectPanel.setLocation(offsetX, (getIcon().getIconHeight() - _rmtDetectPanel.getHeight()) / 2);
		}
		else
		{
			_rmtDetectPanel.setLocation(offsetX, 20);
		}

		// Hide to start
		_rmtDetectPanel.setVisible(false);
	}

	public void addRmt1DetectPanel(int offsetX)
	{
		if (_rmt1DetectPanel != null)
		{
			removeRmt1DevicePanel();
		}

		// Create and size remote detect panel
		String imgFile;

		if (_device.isHorizontal())
		{
			imgFile = Utils.RMT1_DETECT_H_IMAGE_FILE;
		}
		else
		{
			imgFile = Utils.RMT1_DETECT_IMAGE_FILE;
		}

		_rmt1DetectPanel = new ImagePanel(Utils.getCachedImage(imgFile));
		_rmt1DetectPanel.setShowImage(true);

		_rmt1DetectPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REMOTE_DETECT_ON"));
		_rmt1DetectPanel.setSize(_rmt1DetectPanel.getPreferredSize());

		_rmt1DetectPanel.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				processMouseEvent(e);
			}
		});

		// Add to device button
		add(_rmt1DetectPanel);

		if (_device.isHorizontal())
		{
			// In horizontal orientation the offsetX argument supplies the y coordinate and x is
			// fixed at 170; in vertical orientation it supplies x and y is fixed at 160.
			_rmt1DetectPanel.setLocation(170, offsetX);
		}
		else
		{
			_rmt1DetectPanel.setLocation(offsetX, 160);
		}

		// Hide to start
		_rmt1DetectPanel.setVisible(false);
	}

	public void addRmt2DetectPanel(int offsetX)
	{
		if (_rmt2DetectPanel != null)
		{
			removeRmt2DevicePanel();
		}

		// Create and size remote detect panel
		String imgFile;

		if (_device.isHorizontal())
		{
			imgFile = Utils.RMT2_DETECT_H_IMAGE_FILE;
		}
		else
		{
			imgFile = Utils.RMT2_DETECT_IMAGE_FILE;
		}

		_rmt2DetectPanel = new ImagePanel(Utils.getCachedImage(imgFile));
		_rmt2DetectPanel.setShowImage(true);

		_rmt2DetectPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REMOTE_DETECT_ON"));
		_rmt2DetectPanel.setSize(_rmt2DetectPanel.getPreferredSize());

		_rmt2DetectPanel.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				processMouseEvent(e);
			}
		});

		// Add to device button
		add(_rmt2DetectPanel);

		if (_device.isHorizontal())
		{
			// Same scheme as the other remote overlays: horizontal uses x = 60 with the argument
			// as y, vertical uses the argument as x with y = 65.
			_rmt2DetectPanel.setLocation(60, offsetX);
		}
		else
		{
			_rmt2DetectPanel.setLocation(offsetX, 65);
		}

		// Hide to start
		_rmt2DetectPanel.setVisible(false);
	}

	public void addRmt3DetectPanel(int offsetX)
	{
		if (_rmt3DetectPanel != null)
		{
			removeRmt3DevicePanel();
		}

		// Create and size remote detect panel
		String imgFile;

		if (_device.isHorizontal())
		{
			imgFile = Utils.RMT3_DETECT_H_IMAGE_FILE;
		}
		else
		{
			imgFile = Utils.RMT3_DETECT_IMAGE_FILE;
		}

		_rmt3DetectPanel = new ImagePanel(Utils.getCachedImage(imgFile));
		_rmt3DetectPanel.setShowImage(true);

		_rmt3DetectPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REMOTE_DETECT_ON"));
		_rmt3DetectPanel.setSize(_rmt3DetectPanel.getPreferredSize());

		_rmt3DetectPanel.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				processMouseEvent(e);
			}
		});

		// Add to device button
		add(_rmt3DetectPanel);

		if (_device.isHorizontal())
		{
			// Horizontal places it at x = 40 with the argument as y; vertical uses the argument as
			// x with y = 45.
			_rmt3DetectPanel.setLocation(40, offsetX);
		}
		else
		{
			_rmt3DetectPanel.setLocation(offsetX, 45);
		}

		// Hide to start
		_rmt3DetectPanel.setVisible(false);
	}

	/**
	 * Clearing the field after detaching makes later setEditOn calls no-ops and lets addEditPanel
	 * build a fresh panel; calling this with no panel does nothing.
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

	public void setEditOn(boolean editOn)
	{
		if (_editPanel != null)
		{
			if (editOn)
			{
				_editPanel.setVisible(true);
			}
			else
			{
				_editPanel.setVisible(false);
			}
		}
	}

	/**
	 * The manager user is notified on every call, for both on and off, and even when no alert
	 * panel exists.
	 */
	public void setAlertOn(boolean alertOn)
	{
		if (_alertPanel != null)
		{
			if (alertOn)
			{
				_alertPanel.setVisible(true);
			}
			else
			{
				_alertPanel.setVisible(false);
			}
		}

// need to invoke from the deviceManagerUser
		if (_deviceManagerUser != null)
		{
			_deviceManagerUser.DeviceAlertUpdated();
		}
	}

	public void setRemoteDetectOn(boolean rmtDetectOn)
	{
		if (_rmtDetectPanel != null)
		{
			if (rmtDetectOn)
			{
				_rmtDetectPanel.setVisible(true);
			}
			else
			{
				_rmtDetectPanel.setVisible(false);
			}
		}
	}

	public void setRemoteDetect1On(boolean rmt1DetectOn)
	{
		if (_rmt1DetectPanel != null)
		{
			if (rmt1DetectOn)
			{
				_rmt1DetectPanel.setVisible(true);
			}
			else
			{
				_rmt1DetectPanel.setVisible(false);
			}
		}
	}

	public void setRemoteDetect2On(boolean rmt2DetectOn)
	{
		if (_rmt2DetectPanel != null)
		{
			if (rmt2DetectOn)
			{
				_rmt2DetectPanel.setVisible(true);
			}
			else
			{
				_rmt2DetectPanel.setVisible(false);
			}
		}
	}

	public void setRemoteDetect3On(boolean rmt3DetectOn)
	{
		if (_rmt3DetectPanel != null)
		{
			if (rmt3DetectOn)
			{
				_rmt3DetectPanel.setVisible(true);
			}
			else
			{
				_rmt3DetectPanel.setVisible(false);
			}
		}
	}

	//
	// Pass through the processMouseEvent method so single and double
	// clicks are turned into "summary" and "details" actions
	//
	public void processMouseEvent(MouseEvent me)
	{
		// Only MOUSE_CLICKED events with a click count of 1 or 2 are consumed here. Presses,
		// releases and triple clicks fall through to the superclass, so normal button arming and
		// pressing still work. A double click delivers two click events, counts 1 and 2, so it
		// fires "summary" and then "details".
		if (me.getID() == MouseEvent.MOUSE_CLICKED)
		{
			// Map the click count to an action
			ActionEvent ae = null;

			switch (me.getClickCount())
			{
				case (1) :
					ae = new ActionEvent(me.getSource(), ActionEvent.ACTION_PERFORMED, "summary");
					break;
				case (2) :
					ae = new ActionEvent(me.getSource(), ActionEvent.ACTION_PERFORMED, "details");
					break;
			}

			if (ae != null)
			{
				// Returning here skips super.processMouseEvent, so mouse listeners registered on
				// this button never receive these clicks; only action listeners see them.
				fireActionPerformed(ae);
				return;
			}
		}

		super.processMouseEvent(me);
	}

	public int getDeviceSlotIndex()
	{
		if (_device != null)
		{
			return _device.getSlotIndex();
		}
		else
		{
			// A button with no device reports slot 0, the same value a device in slot 0 returns.
			return 0;
		}
	}

	public void showDetails()
	{
		try
		{
			// Any Throwable from the device is caught and logged, so a failing details view does
			// not propagate into the caller, typically a Swing event handler.
			_device.showDetails();
		} catch (Throwable t)
		{
			Log.topMessage(1, "Internal traceback in DeviceButton.showDetails", t);
		}
	}

	public String getDeviceSummary()
	{
		// Unlike getDeviceSlotIndex, this does not check for a null device.
		return _device.getDeviceSummary();
	}

	public void setDeviceManagerUser(DeviceManagerUser dmUser)
	{
		_deviceManagerUser = dmUser;
	}

	/**
	 * An empty body satisfies DeviceManagerUser, so a button can be passed wherever that interface
	 * is expected; it reacts to nothing itself.
	 */
	public void DeviceAlertUpdated()
	{
	} // required because it implements DeviceManagerUser
}
