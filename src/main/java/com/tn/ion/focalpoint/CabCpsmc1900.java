/*
 * Builds and refreshes a Swing view of one cabinet whose data comes from an SNMP MIB table row
 * selected by the bia index: a header info panel with description, help, refresh and two
 * power-supply buttons, plus a row of per-slot device panels. showCabinetView builds the
 * components, registers this object as the data user and starts a fetch. dataFetchCompleted then
 * updates the header when its own MibData reports, and rebuilds the slot panels and power-supply
 * windows when called with a null source and changed true. The two DevCpsmp100 fields are created
 * and cleared in _updatePowerButtons and are also read by the button and window listeners, the
 * summary text and disposeCabinet.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.CabinetInfoPanel;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Log;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class CabCpsmc1900 extends BaseCabinet implements MibDataUser
{
	private BufferedImage _buffImage;
	private CabinetInfoPanel _cabInfoPanel;
	private JScrollPane _cabScrollPane;  // scroll pane
	private JPanel _devPanel;          // panel for devices
	
	/**
	 * Root panel set by showCabinetView; while it is null, dataFetchCompleted skips revalidation.
	 */
	private JPanel _cp = null;
	/**
	 * Power-supply detail windows; null while the slot is empty or after the window has closed.
	 */
	DevCpsmp100 _powerDevice1 = null;
	DevCpsmp100 _powerDevice2 = null;
	
	public CabCpsmc1900(AgentSession s, int cabType, String bia)
	{
		super(s, cabType, bia, 19);
		
		// Only the description and revision columns are registered, both read with getBiaIndex()
		// as the row index.
		_mibData.addTable("cpsMc1900Entry", ".1.3.6.1.4.1.868.2.4.2.2.2.4.1", bia, true);
		
		_mibData.addTableObject("cpsMc1900Entry", "cpsMc1900Description"  , 2, 4);		
		_mibData.addTableObject("cpsMc1900Entry", "cpsMc1900MRevision"   , 3, 4);
	}
	
	@Override
	public synchronized void dataFetchCompleted(MibData md, boolean changed)
	{
		// Uses _cabInfoPanel, so showCabinetView must have run before this cabinet's data arrives.
		if (md == _mibData)
		{
			_cabInfoPanel.updateDetails
			(
				getBiaIndex(),
				_mibData.getValue("cpsMc1900Description", getBiaIndex()),
				AppUtils.getDeviceModel("CPSMC1900", _mibData.getValue("cpsMc1900MRevision", getBiaIndex()))
			);
		}
		// A null source with changed true rebuilds one panel per slot, from 1 through
		// getSlotCount(), after reconciling the power windows.
		if (md == null && changed)
		{
			_updatePowerButtons();
			// Cleared first so that the old slot panels are not added a second time.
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
		
		// Runs on every call, whatever the source.
		_updateCabinetSummary();
	}

	
	/**
	 * Builds a three-row column: the slot number, the device button, and the power button if
	 * present. A null button yields an empty panel, so each slot still takes one entry.
	 */
	private JPanel _getDevicePanel(JButton btn, int slot)
	{
		JPanel devP = null;
		if(btn != null)
		{
			// Removing first keeps one listener on a button that getDeviceButton returns again.
			btn.removeActionListener(_devBtnListener);
			btn.addActionListener(_devBtnListener);
			
			String slotStr = String.valueOf(slot);
			JTextField text = new JTextField(slotStr);
			text.setEditable(false);
			text.setHorizontalAlignment(SwingConstants.CENTER);
			text.setFont(new Font("Dialog", Font.BOLD, 12));
			devP = new JPanel(new GridLayout2(3, 1, 0, 0));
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
		// The power windows are disposed after the base class; the fields are left as they are.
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
				// Re-reads the cabinet table and refreshes the devices through the base class.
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
					// Same lock as the synchronized methods, since _updatePowerButtons replaces
					// the shared power-device fields.
					synchronized (CabCpsmc1900.this)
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
					synchronized (CabCpsmc1900.this)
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
		
		// Array index 0 is supply one and index 1 is supply two, matching button numbers 1 and 2
		// in _updatePowerButtons.
		_cabInfoPanel = new CabinetInfoPanel(setBtnAL, Utils.getResourceString("GUI_COMMON_TOOLTIP_HELP_CABINET"), hlpBtnAL, refreshBtnAL, pwrBtnLabel, pwrBtnAL);
		pan1.add(_cabInfoPanel);

		JPanel cabPanel = Utils.createFixedHeightJPanel();
		cabPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));	
		_cabScrollPane = new JScrollPane(cabPanel);
	
		_devPanel = Utils.createFixedHeightJPanel();
		_devPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		cabPanel.add(_devPanel);
			
		_cp.add(pan1);
		_cp.add(_cabScrollPane);
		
		//  disable some items if this is read-only session
				
		if (_agentSession.isReadOnlyMode()) 
			_cabInfoPanel.setEditable(false);

		//  fetch information and show devices
		
		_mibData.setMibDataUser(this);
		// Fetches only after setMibDataUser so that the result is delivered here; addDevices then
		// fills the slots.
		_mibData.fetchData();
		
		addDevices();

		return _cp;
	}
	
	/**
	 * Appends each existing power window's summary to the base alert summary; nothing happens
	 * until _cabSummaryTextArea exists.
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
	
	/**
	 * The device type in slot 125 drives supply 1 and slot 126 drives supply 2. Empty or unknown
	 * disables the button and disposes the window; otherwise the button is enabled and a window is
	 * created only if none exists.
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
						// Nulling the field on close lets the next click recreate the window.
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
	 * Stores the info panel's current description text in this cabinet's row.
	 */
	private void _setDescription()
	{
		String currDesc = _cabInfoPanel.getCabinetDesc();
		_mibData.setValue("cpsMc1900Description", getBiaIndex(), currDesc);
	}

	@Override
	public void DeviceAlertUpdated()
	{
		_updateCabinetSummary();	
	}
}
