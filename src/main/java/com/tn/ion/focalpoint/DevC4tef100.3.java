package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevC4tef100 extends BaseDevice {

	private String _instance1;

	// the extra port flag
	private boolean EtherPortIn;
	// range of local T1 port numbers
	private int LocPortBegin;
	private int LocPortEnd;

	// Connection Type
	private int[] _conn;

	private DeviceInfoPanel _devInfoPanel;

	private JTextField _fwRevTextL,_fwRevTextR;
	protected JTextField _devSrNumTextL,_devSrNumTextR;

	private ImagePanel _configModeL,_configModeR;

	// Data members for storing configuration
	private ConfigMgmt _configMgmtTab;

	// Main tab sub components
	JPanel RmtPanel;

	// Monitor combo box
	JComboBox _T1Monitor;

	private String cfgModeL,cfgModeR;

	private SimpleMessageDialog _waitInfoDlg = null;

	/**
	 * Refreshes the local fields from the MIB and, only when a remote device is detected, the
	 * remote fields; the remote tab's contents are left as they were when no remote is present.
	 */
	private void _updateDetails() {
		DecimalFormat _decFormat = new DecimalFormat("0.000");

		// kill the wait information
		_waitInfoDlg.setVisible(false);

		if(_dlg == null)
			return;

		// Get the information from MIB DATA
		// device LOCAL serial number
		String devSrNum = _mibData.getValue("c4tef100LocSerialNumber",_instance1);

		_devSrNumTextL.setText(devSrNum);

		String marketingRev = _mibData.getValue("c4tef100MRevision",_instance1);
		// _conn must hold at least two entries; index 1 is passed before index 0 when building the
		// model names.
		String ConnA =""+_conn[0];
		String ConnB =""+_conn[1];
		_devInfoPanel.updateDetails(getCabinetBiaIndex(),String.valueOf(getSlotIndex()),devSrNum,
				AppUtils.getDeviceModel("C4TEF100", ConnB, ConnA, marketingRev),
				AppUtils.getDeviceModel("C4TEF", ConnB, ConnA, marketingRev));

		String fwRev;
		// get the local firmware revision
		int fwVal = 0;
		String fwS = _mibData.getValue("c4tef100LocFirmwareRevision", _instance1);
		// An empty reading leaves fwVal at 0, which fails the character test; a non-numeric
		// reading makes parseInt throw NumberFormatException.
		if (!"".equals(fwS))
			fwVal = Integer.parseInt(fwS);

		// printable digits and letters are shown as a character, anything else as the raw value
		if (fwVal >= 0x30 && fwVal <= 0x39 || fwVal >= 0x41 && fwVal <= 0x5A || fwVal >= 0x61 && fwVal <= 0x7A ) {
			fwRev = "" + (char) fwVal;
			_fwRevTextL.setText(fwRev);
		} else {
			_fwRevTextL.setText(_mibData.getValue("c4tef100LocFirmwareRevision", _instance1));
		}

		// get the hardware config status
		boolean hwMode = false;
		cfgModeL = _mibData.getValue("c4tef100LocConfigMode", _instance1);
		// Config mode "2" is the only value that shows the hardware lock image and makes hwMode
		// true; any other value, including empty, clears both.
		if(cfgModeL.equals("2")){
			_configModeL.setShowImage(true);
			hwMode = true;
		}
		else{
			_configModeL.setShowImage(false);
		}

		// update common cfg tab
		_configMgmtTab.update(_mibData.getValue("c4tef100CfgMatch",_instance1), hwMode);

		// handle the remote config tab
		if(isRemoteDeviceDetected() ) {
			RmtPanel.setVisible(true);
		}
		else {
			RmtPanel.setVisible(false);
		}

		// Local status check
		_updateMainTab(hwMode);

		// Remote status check
		if (isRemoteDeviceDetected() ) {
			fwVal = 0;
			fwS = _mibData.getValue("c4tef100RmtFirmwareRevision", _instance1);
			if (!"".equals(fwS))
				fwVal = Integer.parseInt(fwS);

			if (fwVal >= 0x30 && fwVal <= 0x39 || fwVal >= 0x41 && fwVal <= 0x5A || fwVal >= 0x61 && fwVal <= 0x7A ) {
				fwRev = "" + (char) fwVal;
				_fwRevTextR.setText(fwRev);
			} else {
				_fwRevTextR.setText(_mibData.getValue("c4tef100RmtFirmwareRevision", _instance1));
			}
			devSrNum = _mibData.getValue("c4tef100RmtSerialNumber",_instance1);
			_devSrNumTextR.setText(devSrNum);

			// get the hardware config status
			hwMode = false;
			cfgModeR = _mibData.getValue("c4tef100RmtConfigMode", _instance1);
			if(cfgModeR.equals("2")){
				_configModeR.setShowImage(true);
				hwMode = true;
			}
			else{
				_configModeR.setShowImage(false);
			}

			// Remote dev status check
			_updateRemTab(hwMode);
		}
	}


	///////////////////////////////////////////////////////////////////////////
	// populate main tab
	//
	private void _populateMainTab(final JPanel mainTab){
		JPanel grpDevPanel = new JPanel();
		JPanel devSrNumPanel;
		JPanel fwRevPanel;
		mainTab.setLayout(new GridLayout2(0,2, 0, 0));

		// device serial number, firmware revision and hw config option
		grpDevPanel = new GroupBox("");

		// device serial number
		devSrNumPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM"));
		_devSrNumTextL = Utils.createNonEditJTextField(8);
		_devSrNumTextL.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));
		devSrNumPanel.add(_devSrNumTextL);
		devSrNumPanel.setAlignmentY(0.11f);
		grpDevPanel.add(devSrNumPanel);

		// device firmware revision
		fwRevPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
		_fwRevTextL = Utils.createNonEditJTextField(10);
		_fwRevTextL.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
		fwRevPanel.add(_fwRevTextL);
		fwRevPanel.setAlignmentY(0.0f);
		grpDevPanel.add(fwRevPanel);

		_configModeL = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
		_configModeL.setShowImage(true);
		_configModeL.setAlignmentY(0.0f);
		grpDevPanel.add(_configModeL);

		mainTab.add(grpDevPanel,0);

		// Local T1 ports
		int i;
		for(i = LocPortBegin; i <= LocPortEnd; i++) {
			mainTab.add(_createSubDevicePanel(i,0),i + 1);
		}

	// Label & monitoring panel
		JPanel RMonPanel = new JPanel();
		RMonPanel.setLayout(new BoxLayout(RMonPanel,BoxLayout.X_AXIS));
		RMonPanel.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_LABEL_RMON")));
		_T1Monitor = new JComboBox();
		_T1Monitor.setBackground(Color.white);
		_T1Monitor.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_RMON"));
		_T1Monitor.addItem("No monitoring");
		_T1Monitor.addItem("Local Monitor Receiver 2");
		_T1Monitor.addItem("Local Monitor Receiver 3");
		_T1Monitor.addItem("Local Monitor Receiver 4");
		_T1Monitor.addItem("Local Monitor Transmitter 2");
		_T1Monitor.addItem("Local Monitor Transmitter 3");
		_T1Monitor.addItem("Local Monitor Transmitter 4");
		_T1Monitor.addItem("Remote Monitor Receiver 2");
		_T1Monitor.addItem("Remote Monitor Receiver 3");
		_T1Monitor.addItem("Remote Monitor Receiver 4");
		_T1Monitor.addItem("Remote Monitor Transmitter 2");
		_T1Monitor.addItem("");
		// the first event only arms the listener; later selections are written to the MIB
		_T1Monitor.setActionCommand("a");
		_T1Monitor.addActionListener(
				new ActionListener() {
					// The combo box starts with command "a", so the first event (fired when the
					// current value is first shown) only switches the command to "b"; every later
					// selection writes the chosen index plus one to the monitor table.
					@Override
					public void actionPerformed(ActionEvent e) {
						String cmd = e.getActionCommand();
						int port = 2;
						if (cmd.equals("a"))
							_T1Monitor.setActionCommand("b");
						else {
							int x = _T1Monitor.getSelectedIndex();
							// The MIB value is one-based, so "No monitoring" at index 0 is written
							// as "1" and the last entry at index 11 as "12".
							String rs = ""+(x+1);
							if (EtherPortIn)
								port = 3;
							// The table row is port.cabinet.slot; port is 3 when the extra
							// Ethernet port is present, otherwise 2, so the same selection lands
							// on a different row depending on EtherPortIn.
							String instance2 = port
											+ "."
											+ getCabinetBiaIndex()
											+ "."
											+ getSlotIndex();
							_mibData.setValue("c4tef100T1E1MonitorSelectTbl", instance2, rs);
							_T1Monitor.setActionCommand("c");
						}
					}
		});
		RMonPanel.add(_T1Monitor);
		// i equals LocPortEnd + 1 after the loop, so the monitor row goes in the slot right after
		// the last port panel.
		mainTab.add(RMonPanel,i + 1);
	}


	///////////////////////////////////////////////////////////////////////////
	// populate Remote tab
	//
	private void _populateRemoteTab(final JPanel remTab){
		JPanel grpDevPanel = new JPanel();
		JPanel devSrNumPanel;
		JPanel fwRevPanel;
		remTab.setLayout(new GridLayout2(0,2, 0, 0));

		// device serial number, firmware revision and hw config option
		grpDevPanel = new GroupBox("");

		// device serial number
		devSrNumPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM"));
		_devSrNumTextR = Utils.createNonEditJTextField(8);
		_devSrNumTextR.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));
		devSrNumPanel.add(_devSrNumTextR);
		devSrNumPanel.setAlignmentY(0.11f);
		grpDevPanel.add(devSrNumPanel);

		// device firmware revision
		fwRevPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
		_fwRevTextR = Utils.createNonEditJTextField(10);
		_fwRevTextR.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
		fwRevPanel.add(_fwRevTextR);
		fwRevPanel.setAlignmentY(0.0f);
		grpDevPanel.add(fwRevPanel);

		// the hw lock
		_configModeR = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
		_configModeR.setShowImage(true);
		_configModeR.setAlignmentY(0.0f);
		grpDevPanel.add(_configModeR);

		remTab.add(grpDevPanel,0);

		// Remote dev T1 ports

		for(int i = LocPortBegin; i <= LocPortEnd; i++) {
			remTab.add(_createSubDevicePanel(i,1),i + 1);
		}

		RmtPanel.add(remTab);
	}

}
