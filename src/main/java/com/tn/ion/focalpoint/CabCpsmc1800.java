/*
 * Builds and refreshes a Swing view of one cabinet whose data comes from an SNMP MIB table row
 * selected by the bia index: a header info panel with description, help, refresh and two
 * power-supply buttons, an LED image showing supply state, and a row of per-slot device panels.
 * The constructor registers the table columns and prepares the LED image. showCabinetView builds
 * the other components, registers this object as the data user and starts a fetch.
 * dataFetchCompleted then updates the header and LEDs when its own MibData reports, and rebuilds
 * the slot panels and power-supply windows when called with a null source and changed true. The
 * two DevCpsmp100 fields are created and cleared in _updatePowerButtons and are also read by the
 * button and window listeners, the summary text and disposeCabinet.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.CabinetInfoPanel;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.Log;
import com.tn.ion.focalpoint.utils.Utils;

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
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class CabCpsmc1800 extends BaseCabinet implements MibDataUser
{
	/**
	 * Buffer handed to the ImagePanel in _createLEDPanel; _updateLEDPanel draws lamps onto it and
	 * then repaints _ledPanel.
	 */
	private BufferedImage _buffImage;
	private CabinetInfoPanel _cabInfoPanel;
	private String _LEDImagefile = "ledpanel.gif";
	private JPanel _ledPanel;          // Panel to hold power status LEDs 
	private JScrollPane _cabScrollPane;  // scroll pane
	private JPanel _devPanel;       // panel for devices
	
	/**
	 * Root panel set by showCabinetView; it stays null until then, which is why dataFetchCompleted
	 * checks it before revalidating.
	 */
	private JPanel _cp = null;
	/**
	 * Detail windows for the two power supplies: created when the supply's slot is occupied, and
	 * set back to null when it is empty or its window closes.
	 */
	DevCpsmp100 _powerDevice1 = null;
	DevCpsmp100 _powerDevice2 = null;
	
	public CabCpsmc1800(AgentSession s, int cabType, String bia)
	{
		super(s, cabType, bia, 18);
		
		// Columns registered below are read and written with getBiaIndex() as the row index.
		_mibData.addTable("cpsMc1800Entry", ".1.3.6.1.4.1.868.2.4.2.2.2.1.1", bia, true);
		
		_mibData.addTableObject("cpsMc1800Entry", "cpsMc1800Description"  , 2, 4);		
		_mibData.addTableObject("cpsMc1800Entry", "cpsMc1800PSPower1"    , 3, 2);
		_mibData.addTableObject("cpsMc1800Entry", "cphDn8133EWFrEci6"    , 4, 2);
		_mibData.addTableObject("cpsMc1800Entry", "cpsMc1800PSPower2"    , 5, 2);
		_mibData.addTableObject("cpsMc1800Entry", "cppMf0247YFVgIxr9"    , 6, 2);
		_mibData.addTableObject("cpsMc1800Entry", "cpsMc1800MRevision"   , 7, 2);
		// Built in the constructor rather than in showCabinetView, so _ledPanel and _buffImage
		// exist before any fetch result arrives.
		_createLEDPanel();
	}
	
	@Override
	public synchronized void dataFetchCompleted(MibData md, boolean changed)
	{
		// This branch uses _cabInfoPanel, so it needs showCabinetView to have run first.
		if (md == _mibData)
		{
			_cabInfoPanel.updateDetails
			(
				getBiaIndex(),
				_mibData.getValue("cpsMc1800Description", getBiaIndex()),
				AppUtils.getDeviceModel("CPSMC1800", _mibData.getValue("cpsMc1800MRevision", getBiaIndex()))
			);
			_updateLEDPanel();
		}
		// A null source with changed true means the device list changed: the power windows are
		// reconciled and one panel is rebuilt per slot, from 1 through getSlotCount().
		if (md == null && changed)
		{
			_updatePowerButtons();
			// Cleared first so that panels from the previous layout are not added a second time.
			_devPanel.removeAll();
			for(int i = 1; i <= getSlotCount(); i++)
			{
				JButton btn = getDeviceButton(i);
				_devPanel.add(_getDevicePanel(btn, i));
			}
			_cabScrollPane.getViewport().setViewPosition(new Point(0, 0));
			
			if (_cp != null){
				_cp.revalidate();
				_cp.repaint();
			}
		}
		
		// Runs on every call, including calls for other data sources.
		_updateCabinetSummary();
	}

	
	/**
	 * Returns a three-row column for one slot: the slot number, the device button, and the power
	 * button if there is one. A null button still yields an empty panel, so _devPanel keeps one
	 * entry per slot.
	 */
	private JPanel _getDevicePanel(JButton btn, int slot)
	{
		JPanel devP = null;
		if(btn != null)
		{
			// Removing first keeps one listener on a button that getDeviceButton returns again.
			btn.removeActionListener(_devBtnListener);
			btn.addActionListener(_devBtnListener);
			devP = new JPanel(new GridLayout2(3, 1, 0, 0));
			String slotStr = String.valueOf(slot);
			JTextField text = new JTextField(slotStr);
			text.setEditable(false);
			text.setHorizontalAlignment(SwingConstants.CENTER);
			text.setFont(new Font("Dialog", Font.BOLD, 12));
			devP.add(text);
			JButton pwrB = getDevicePowerButton(slot);
			devP.add(btn);
			if (pwrB != null)
				devP.add(pwrB);
		}
		else
		{
			Log.bottomMessage("Null button for device " + slot + " cabinet " + getBiaIndex());
			Log.topMessage(1, "Internal error in CabCpsmc1900.dataFetchCompleted");
			devP = new JPanel();
		}
		return devP;
	}

	@Override
	public void dataFetchError(MibData md, int errorCode)
	{
		// Do nothing
	}
	
	@Override
	public synchronized void disposeCabinet()
	{
		// The power windows are disposed after the base class, but the fields are not cleared
		// here.
		super.disposeCabinet();
		if (_powerDevice1 != null)
		{
			_powerDevice1.disposeDetails();
			_powerDevice1.dispose();
		}
		if (_powerDevice2 != null)
		{
			_powerDevice2.disposeDetails();
			_powerDevice2.dispose();
		}
	}
	
	@Override
	public synchronized JPanel showCabinetView()
	{
		_cp = new JPanel();
		
		_cp.setLayout(new BoxLayout(_cp,BoxLayout.Y_AXIS));

		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

		ActionListener setBtnAL = new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				_setDescription();
			}
		};

		ActionListener hlpBtnAL = AppUtils.createHelpBtnActionListener("cpsmc.html");

		ActionListener refreshBtnAL = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Refresh re-reads the cabinet table and also asks the base class to refresh the
				// devices.
				_mibData.fetchData();
				refreshDevices();
		    }
		};
		
		String pwrBtnLabel[] = new String[2];
		pwrBtnLabel[0] = Utils.getResourceString("GUI_COMMON_BTN_POWER_SUPPLY_ONE");
		pwrBtnLabel[1] = Utils.getResourceString("GUI_COMMON_BTN_POWER_SUPPLY_TWO");
		ActionListener[] pwrBtnAL = new ActionListener[2];
		pwrBtnAL[0] = new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// A closed one is recreated here if the supply is still present.
				if (_powerDevice1 == null)
				{
					// Locks the cabinet because synchronized dataFetchCompleted also runs
					// _updatePowerButtons, and both replace the power-device fields.
					synchronized (CabCpsmc1800.this)
					{
						_updatePowerButtons();
					}
				}
				if (_powerDevice1 != null)
				{
					_powerDevice1.showDetails();
				}
			}
		};
		pwrBtnAL[1] = new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if (_powerDevice2 == null)
				{
					synchronized (CabCpsmc1800.this)
					{
						_updatePowerButtons();
					}
				}
				if (_powerDevice2 != null)
				{
					_powerDevice2.showDetails();
				}
			}
		};
		
		// Index 0 of the label and listener arrays is supply one and index 1 is supply two,
		// matching button numbers 1 and 2 in _updatePowerButtons.
		_cabInfoPanel = new CabinetInfoPanel(setBtnAL, Utils.getResourceString("GUI_COMMON_TOOLTIP_HELP_CABINET"), hlpBtnAL, refreshBtnAL, pwrBtnLabel, pwrBtnAL);
		pan1.add(_cabInfoPanel);
		
		JPanel cabPanel = Utils.createFixedHeightJPanel();
		cabPanel.setLayout(new BoxLayout(cabPanel, BoxLayout.X_AXIS));
		cabPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);
		
		// cabPanel lays the LED column and the device panel side by side on its X axis.
		_cabScrollPane = new JScrollPane(cabPanel);
		
		//
		// add led panel
		//
		cabPanel.add(_ledPanel);
		
		//
		//  add device panel
		//
		_devPanel = Utils.createFixedHeightJPanel();
		_devPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		_devPanel.setAlignmentY(JComponent.TOP_ALIGNMENT);
		cabPanel.add(_devPanel);
			

		_cp.add(pan1);
		_cp.add(_cabScrollPane);
		
		//  disable some items if this is read-only session
				
		if (_agentSession.isReadOnlyMode()) 
			_cabInfoPanel.setEditable(false);

		//  fetch information and show devices
		
		_mibData.setMibDataUser(this);
		// The fetch starts after setMibDataUser so that its result reaches this object's
		// dataFetchCompleted; addDevices then fills the slots.
		_mibData.fetchData();
		
		addDevices();

		return _cp;
	}
	
	/**
	 * If the LED image is not found, the buffer keeps the 100x320 default and stays black, since a
	 * TYPE_INT_RGB image starts with all pixels zero.
	 */
	private void _createLEDPanel()
	{
		int BASE_CANVAS_SIZE_W = 100;
		int BASE_CANVAS_SIZE_H = 320;
		
		
		Image baseImage = Utils.getCachedImage(_LEDImagefile);	
		
		if (baseImage != null){
			BASE_CANVAS_SIZE_W = baseImage.getWidth(null);
			BASE_CANVAS_SIZE_H = baseImage.getHeight(null);		
		}
		
		// Setup image buffer
		 
		_buffImage = new BufferedImage(BASE_CANVAS_SIZE_W, BASE_CANVAS_SIZE_H, BufferedImage.TYPE_INT_RGB);
		if (baseImage != null)
			_buffImage.createGraphics().drawImage(baseImage, 0, 0, null);

		ImagePanel _powerPanel = new ImagePanel(_buffImage);
		_powerPanel.setShowImage(true);
		
		_ledPanel = new JPanel(new GridLayout2(3, 1, 0, 0));
		JTextField text = new JTextField("");
		text.setEditable(false);

		_ledPanel.add(text);   // add a row of white space to try to line up leds.
		_ledPanel.setAlignmentY(JComponent.TOP_ALIGNMENT);
		_ledPanel.add(_powerPanel);
		_ledPanel.setToolTipText(Utils.getResourceString("GUI_CPSMC1800_TOOLTIP_LEDPANEL"));
		
	}

	/**
	 * Draws a green or gray lamp at x 49 for four values: supply 1 power at y 130, supply 1 in use
	 * at 156, supply 2 power at 182, supply 2 in use at 207. Only the string "1" gives green; for
	 * example, a value of "2" for supply 2 power paints gray at (49, 182).
	 */
	private void _updateLEDPanel()
	{
		Image gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
		Image green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
		
		Image img;
		
		// get image for each specific status value
		// This is a fake panel based on the real cpsmc cabinets - so values are hard coded x,y coords
		
		if (_mibData.getValue("cpsMc1800PSPower1", getBiaIndex()).equals("1")) {img = green;} else {img = gray;};
		// If a lamp image is missing, whatever was drawn at that spot before stays.
		if (img != null)
			_buffImage.createGraphics().drawImage(img, 49, 130, null);
		if (_mibData.getValue("cphDn8133EWFrEci6", getBiaIndex()).equals("1")) {img = green;} else {img = gray;};
		if (img != null)
			_buffImage.createGraphics().drawImage(img, 49, 156, null);
		if (_mibData.getValue("cpsMc1800PSPower2", getBiaIndex()).equals("1")) {img = green;} else {img = gray;};
		if (img != null)
			_buffImage.createGraphics().drawImage(img, 49, 182, null);
		if (_mibData.getValue("cppMf0247YFVgIxr9", getBiaIndex()).equals("1")) {img = green;} else {img = gray;};
		if (img != null)
			_buffImage.createGraphics().drawImage(img, 49, 207, null);
						
		_ledPanel.repaint();

	}
	
	
	/**
	 * The text is the base alert summary followed by the summary of each power window that exists;
	 * nothing happens until _cabSummaryTextArea is set.
	 */
	private void _updateCabinetSummary()
	{
		if (_cabSummaryTextArea != null)
		{
			String summary = getAlertSummary();
			if (_powerDevice1 != null)
				summary += _powerDevice1.getDeviceSummary();
			if (_powerDevice2 != null)
				summary += _powerDevice2.getDeviceSummary();
			_cabSummaryTextArea.setText(summary);
		}
	}

	@Override
	public void DeviceAlertUpdated()
	{
		_updateCabinetSummary();
	}
	
	/**
	 * Matches the power buttons and windows to the device types in slots 125 and 126. Empty or
	 * unknown disables the button and disposes any window; any other type enables the button and
	 * creates a window once. For example, if slot 125 becomes empty, button 1 is disabled and
	 * _powerDevice1 is disposed and nulled.
	 */
	private void _updatePowerButtons()
	{
		int devType1 = getDeviceType(125);
		int devType2 = getDeviceType(126);
		
		if (devType1 == DeviceManager.DEVICE_EMPTY || devType1 == DeviceManager.DEVICE_UNKNOWN)
		{
			_cabInfoPanel.disablePowerButton(1);
			if (_powerDevice1 != null)
			{
				_powerDevice1.disposeDetails();
				_powerDevice1.dispose();
				_powerDevice1 = null;
			}
		}
		else
		{
			_cabInfoPanel.enablePowerButton(1);
			if (_powerDevice1 == null)
			{
				_powerDevice1 = new DevCpsmp100(_agentSession, 6, _biaIndex, 125);
				_powerDevice1.addWindowListener(new WindowAdapter()
				{
					public void windowClosing(WindowEvent e)
					{
						// Clearing the field on close lets the next click on button 1 create a
						// fresh window through _updatePowerButtons.
						_powerDevice1.disposeDetails();
						_powerDevice1.dispose();
						_powerDevice1 = null;
					}
				});
			}
		}

		if (devType2 == DeviceManager.DEVICE_EMPTY || devType2 == DeviceManager.DEVICE_UNKNOWN)
		{
			_cabInfoPanel.disablePowerButton(2);
			if (_powerDevice2 != null)
			{
				_powerDevice2.disposeDetails();
				_powerDevice2.dispose();
				_powerDevice2 = null;
			}
		}
		else
		{
			_cabInfoPanel.enablePowerButton(2);
			if (_powerDevice2 == null)
			{
				_powerDevice2 = new DevCpsmp100(_agentSession, 6, _biaIndex, 126);
				_powerDevice2.addWindowListener(new WindowAdapter()
				{
					public void windowClosing(WindowEvent e)
					{
						_powerDevice2.disposeDetails();
						_powerDevice2.dispose();
						_powerDevice2 = null;
					}
				});
			}
		}
	}
	
	/**
	 * Writes the description text currently shown in the info panel to this cabinet's row.
	 */
	private void _setDescription()
	{
		String currDesc = _cabInfoPanel.getCabinetDesc();
		_mibData.setValue("cpsMc1800Description", getBiaIndex(), currDesc);
	}

}
