package com.tn.ion.focalpoint;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.Utils;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import javax.swing.JButton;

/**
 * Implementation of the C4TEF100 device.
 */
public class DevC4tef100 extends BaseDevice
{
	private boolean		first_time1;
	private boolean		first_time2;
	private boolean		first_time3;

	private boolean		EtherPortIn, DMIFiberIn;

	private BufferedImage _buffImage = null;
	private int _formFactor;

	private String[] 	_link, _ais;

	private String		_EnableVlan;

	// ***********************************************************************
	private SimpleMessageDialog _waitInfoDlg = null;

	private MibData _summMibData1 = null;
	private MibData _summMibData2 = null;
	private MibData _summMibData3 = null;
	private MibData _summMibData4 = null;

	/**
	 * Mib data for the device details dialog A.
	 */
	protected MibData _mibDataX;
	protected MibData _mibDataZ;
	protected MibData _mibDataF1;
	protected MibData _mibDataF7;
	protected MibData _mibDataE2;
	protected MibData _mibDataE9;
	protected MibData _mibDataRL;
	protected MibData _mibDataRR;

	// ***********************************************************************
	/**
	 * Draws the link and AIS indicators of a T1/E1 port into the buffer.
	 */
	private void _updateT1PPortImage(int portIx, BufferedImage buff,
			int offsetX, int offsetY) {

		Image grayRect;
		Image greenRect;
		Image yellowRect;

		if(isHorizontal()) {
			grayRect = Utils.getHorizCachedImage("grayrect.gif");
			greenRect = Utils.getHorizCachedImage("greenrect.gif");
			yellowRect = Utils.getHorizCachedImage("yellowrect.gif");

		} else {
			grayRect = Utils.getCachedImage("grayrect.gif");
			greenRect = Utils.getCachedImage("greenrect.gif");
			yellowRect = Utils.getCachedImage("yellowrect.gif");
		}

		Image img = null;

		// _link and _ais must hold an entry for portIx or this throws; a link value of "2" draws
		// gray, and every other value, including an unknown one, draws green.
		if(_link[portIx].equals("2")) { // no link
			img = grayRect;
		} else {
			img = greenRect;
		}
		if (img != null) {
			int x = offsetX;
			int y = offsetY + 1;
			if (isHorizontal()) {
				// In horizontal layout the buffer is rotated, so the x and y offsets are passed
				// swapped.
				buff.createGraphics().drawImage(img, y, x, null);
			} else {
				buff.createGraphics().drawImage(img, x, y, null);
			}
		}

		// Only an AIS value of "1" lights yellow; any other value leaves the lower indicator gray.
		if(_ais[portIx].equals("1")) { // AIS present
			img = yellowRect;
		} else {
			img = grayRect;
		}
		if (img != null) {
			int x = offsetX;
			// The AIS indicator sits 35 pixels below the link indicator, which itself sits 1 pixel
			// below offsetY.
			int y = offsetY + 35;
			if (isHorizontal()) {
				buff.createGraphics().drawImage(img, y, x, null);
			} else {
				buff.createGraphics().drawImage(img, x, y, null);
			}
		}
	}

	// ***********************************************************************
	private void _deviceButtonMouseMoved(MouseEvent e, JButton btn) {

		String tooltip = null;
		int x;
		int y;
		
		if(isHorizontal()) {
			// Horizontal layout turns the image a quarter turn, so the mouse position is mapped
			// back to unrotated coordinates before hit testing: with a buffer 400 high, a pointer
			// at (e.x=100, e.y=30) tests as x=370, y=100. _buffImage must be set before the first
			// mouse move.
			x = _buffImage.getHeight() - e.getY();
			y = e.getX();
		} else {
			x = e.getX();
			y = e.getY();
		}

		tooltip = _buttonMouseMovedFF2n3n4(btn, x, y);

		// Outside every LED region the button shows the general device details tooltip.
		if (tooltip == null) {
			tooltip = Utils.getResourceString(
				"GUI_C4TEF100_TOOLTIP_DEVICE_DETAILS");		

		}
		btn.setToolTipText(tooltip);
	}

	/**
	 * Hit-tests unrotated coordinates against LED regions and returns the matching tooltip, or
	 * null when the point lies over no LED.
	 */
	private String _buttonMouseMovedFF2n3n4(
			JButton btn,
			int x, int y) {
		String tooltip = null;
		// fiber signal LEDs:
		if ((y >= 50) && (y <= 65)) 	{
			if ((x >= 20) && (x <= 35)) {
				tooltip = Utils.getResourceString(
						"GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
			} else if ((x >= 40) && (x <= 55)) {
				tooltip = Utils.getResourceString(
						"GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
			} else if ((x >= 60) && (x <= 75) && (btn != _rightButton)) {
				tooltip = Utils.getResourceString(
						"GUI_COMMON_TOOLTIP_LED_POWER");
			}
		} else 	{ 	
			// Port LEDs occupy a column from x 60 to 67; first port duplex is at y 180 to 193 and
			// speed at 215 to 230.
			if ((x >= 60) && (x <= 67)) { // port LEDs
				if ((y >= 180) && (y <= 193)) { //fe1
					tooltip = Utils.getResourceString(
						"GUI_COMMON_TOOLTIP_LED_PORT_DUPLEX");

				} else if ((y >= 215) && (y <= 230)) {
					tooltip = Utils.getResourceString(
						"GUI_COMMON_TOOLTIP_LED_TP_SPEED");

				} else if (_formFactor != 3) {

					if ((y >= 240) && (y <= 253)) {  //fe2
						tooltip = Utils.getResourceString(
							"GUI_COMMON_TOOLTIP_LED_PORT_DUPLEX");
					} else if ((y >= 275) && (y <= 290)) {
						tooltip = Utils.getResourceString(
							"GUI_COMMON_TOOLTIP_LED_TP_SPEED");
					}
				}
			}
		}
		return tooltip;
	}

	/**
	 * Builds and starts every MibData fetch used by the details dialog, each reporting back to
	 * this device. EtherPortIn and DMIFiberIn must already be set, and _EnableVlan must be
	 * non-null, because they decide which tables are requested.
	 */
	private void _initDetailsMibData() {

		_mibData  = new MibData(_agentSession);
		_mibDataX = new MibData(_agentSession);  // MAC Table
		_mibDataF1 = new MibData(_agentSession);
		_mibDataF7 = new MibData(_agentSession);
		_mibDataE2 = new MibData(_agentSession);
		_mibDataE9 = new MibData(_agentSession);
		_mibDataRL = new MibData(_agentSession);
		_mibDataRR = new MibData(_agentSession);

		// Reset so the first results after a fresh start are handled as first arrivals again.
		first_time1 = true;
		first_time2 = true;
		first_time3 = true;
		_waitInfoDlg = null;

		// A "?" first component is used for tables fetched across all indices, while numbered
		// instances address a single row within this cabinet and slot.
		String instance = "?."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance1 = "1."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance2 = "2."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance3 = "3."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance4 = "4."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance5 = "5."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance6 = "6."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance7 = "7."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance8 = "8."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance9 = "9."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance10 = "10."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance11 = "11."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance12 = "12."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance13 = "13."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance14 = "14."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instance15 = "15."  + getCabinetBiaIndex() + "." + getSlotIndex();
		String instanceD = "?."  + getCabinetBiaIndex() + "." + getSlotIndex();

		// Create MibData instances and fetch data.

		_mibData.addTable("c4tef100Entry",
			".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instance);
		_mibData.addTableObject("c4tef100Entry", "c4tef100Groups",
			4, 4);
		_mibData.addTableObject("c4tef100Entry", "c4tef100MRevision",
			5, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100CfgMatch",
			6, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100LocFirmwareRevision",
			7, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100RmtFirmwareRevision",
			8, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100LocSerialNumber",
			9, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100RmtSerialNumber",
			10, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100LocConfigMode",
			11, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100RmtConfigMode",
			12, 2);

		_mibData.addTableObject("c4tef100Entry", 
			"c4tef100T1E1SignalDetectTbl", 39,
			2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100T1E1LineSettingTbl",
			41, 2);
		_mibData.addTableObject("c4tef100Entry", "c4msf212S7N8PpmdNyrrUgoWan",
			42, 2);
		_mibData.addTableObject("c4tef100Entry", "c4ocf297H4I2WiiyFjnfVpcaVej",
			43, 2);
		_mibData.addTableObject("c4tef100Entry", "c4qgf107X1F0MxhRzfObo",
			44, 2);
		_mibData.addTableObject("c4tef100Entry", "c4zsq965U5S4GnaCeveVns",
			45, 2);
		_mibData.addTableObject("c4tef100Entry", "c4jxb536A2S3KnnCmsipxsqXskHmr",
			46, 2);
		_mibData.addTableObject("c4tef100Entry", "c4nuq368J5T1ApnYzmltjstZpmQan",
			47, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100T1E1MonitorSelectTbl",
			48, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100T1E1AttenuationTbl",
			49, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100T1E1RxEqualizerStatTbl",
			50, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100T1E1LineDriverTbl",
			51, 2);
		_mibData.addTableObject("c4tef100Entry", "c4tef100T1E1EncodingTbl",
			83, 2);

		// start fetching
		//
		_mibData.setMibDataUser(this);
		_mibData.fetchData();

		String instanceRL, instanceRR;
		// The serial port row numbers depend on whether the Ethernet ports are fitted: 7 and 14
		// with Ethernet, otherwise 6 and 12.
		if (EtherPortIn) {
			instanceRL = "7."  + getCabinetBiaIndex() + "." + getSlotIndex();
			instanceRR = "14."  + getCabinetBiaIndex() + "." + getSlotIndex();
		} else {
			instanceRL = "6."  + getCabinetBiaIndex() + "." + getSlotIndex();
			instanceRR = "12."  + getCabinetBiaIndex() + "." + getSlotIndex();
		}

		// RS-232 Serial Port
		//
		_mibDataRL.addTable("c4tef100Entry20",
			".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instanceRL, true);
		_mibDataRL.addTableObject("c4tef100Entry20", "c4kib357gr045WibruXpv",
			52, 2);
		_mibDataRL.addTableObject("c4tef100Entry20", "c4fhg980mk281UciykbJqjSgq",
			53, 2);
		_mibDataRL.addTableObject("c4tef100Entry20", "c4cde644mt468WigvPnc",
			54, 2);
		_mibDataRL.addTableObject("c4tef100Entry20", "c4tef100rs232OverrunTbl",
			55, 2);
		_mibDataRL.addTableObject("c4tef100Entry20", "c4tef100rs232ParityStatTbl",
			56, 2);
		// The parity status object is added a second time with the same column 56.
		_mibDataRL.addTableObject("c4tef100Entry20", "c4tef100rs232ParityStatTbl",
			56, 2);

		_mibDataRL.setMibDataUser(this);
		_mibDataRL.fetchData();

		// RS-232 Serial Port
		//
		_mibDataRR.addTable("c4tef100Entry21",
			".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instanceRR, true);
		_mibDataRR.addTableObject("c4tef100Entry21", "c4kib357gr045WibruXpv",
			52, 2);
		_mibDataRR.addTableObject("c4tef100Entry21", "c4fhg980mk281UciykbJqjSgq",
			53, 2);
		_mibDataRR.addTableObject("c4tef100Entry21", "c4cde644mt468WigvPnc",
			54, 2);
		_mibDataRR.addTableObject("c4tef100Entry21", "c4tef100rs232OverrunTbl",
			55, 2);
		_mibDataRR.addTableObject("c4tef100Entry21", "c4tef100rs232ParityStatTbl",
			56, 2);
		_mibDataRR.addTableObject("c4tef100Entry21", "c4tef100rs232ParityStatTbl",
			56, 2);

		_mibDataRR.setMibDataUser(this);
		_mibDataRR.fetchData(); 

		// Ethernet port and MAC table data exist only when Ethernet ports are fitted; without them
		// _mibDataE2, _mibDataE9 and _mibDataX are created but never fetched.
		if (EtherPortIn) {

			_mibDataE2.addTable("c4tef100Entry17",
				".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instance2, true);
			_mibDataE2.addTableObject("c4tef100Entry17", 
				"c4nup684KisLxLkvdKfi", 30, 
				2);
			_mibDataE2.addTableObject("c4tef100Entry17", 
				"c4rot825SvuGwAhtpUbp", 31,
				2);
			_mibDataE2.addTableObject("c4tef100Entry17", 
				"c4tef100EthTpDuplexTbl", 32,
				2);
			_mibDataE2.addTableObject("c4tef100Entry17", 
				"c4lxu774BqkGjInphgIuq", 33, 
				2);
			_mibDataE2.addTableObject("c4tef100Entry17", 
				"c4wnw830UjiZhLqfZhi", 34,
				2);
			_mibDataE2.addTableObject("c4tef100Entry17", 
				"c4mqw147QvhPiDgOtscqgPmp", 35, 
				2);
			_mibDataE2.addTableObject("c4tef100Entry17", 
				"c4btk261EzwOfSdKbfqnZnw", 36, 
				2);
			_mibDataE2.addTableObject("c4tef100Entry17", 
				"c4elb675PkoEoVnVffuAig", 37,
				2);
			_mibDataE2.addTableObject("c4tef100Entry17", 
				"c4dky033ZjgIwFzLxnuRys", 38,
				2);

			_mibDataE9.addTable("c4tef100Entry18",
				".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instance9, true);
			_mibDataE9.addTableObject("c4tef100Entry18", 
				"c4nup684KisLxLkvdKfi", 30,
				2);
			_mibDataE9.addTableObject("c4tef100Entry18", 
				"c4rot825SvuGwAhtpUbp", 31,
				2);
			_mibDataE9.addTableObject("c4tef100Entry18", 
				"c4tef100EthTpDuplexTbl", 32,
				2);
			_mibDataE9.addTableObject("c4tef100Entry18", 
				"c4lxu774BqkGjInphgIuq", 33,
				2);
			_mibDataE9.addTableObject("c4tef100Entry18", 
				"c4wnw830UjiZhLqfZhi", 34,
				2);
			_mibDataE9.addTableObject("c4tef100Entry18", 
				"c4mqw147QvhPiDgOtscqgPmp", 35,
				2);
			_mibDataE9.addTableObject("c4tef100Entry18", 
				"c4btk261EzwOfSdKbfqnZnw", 36,
				2);
			_mibDataE9.addTableObject("c4tef100Entry18", 
				"c4elb675PkoEoVnVffuAig", 37,
				2);
			_mibDataE9.addTableObject("c4tef100Entry18", 
				"c4dky033ZjgIwFzLxnuRys", 38,
				2);

			// MAC Table Entry
			//
			_mibDataX.addTable("c4tef100Entry14",
				".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instanceD);
			_mibDataX.addTableObject("c4tef100Entry14", "c4tef100SMacValidTbl",
				71, 2);
			_mibDataX.addTableObject("c4tef100Entry14", "c4czs168SRwoOwrxomGtQxb",
				72, 2);
			_mibDataX.addTableObject("c4tef100Entry14", "c4yfi509ZXyrEkkPom",
				73, 2);
			_mibDataX.addTableObject("c4tef100Entry14", "c4zfm635RMyqEdpgFaf",
				74, 4);

			//start fetching
			//
			_mibDataE2.setMibDataUser(this);
			_mibDataE2.fetchData();

			_mibDataE9.setMibDataUser(this);
			_mibDataE9.fetchData();

			_mibDataX.setMibDataUser(this);
			_mibDataX.fetchData();
		}
	
		// Fiber Link Endpoint 1
		//
		_mibDataF1.addTable("c4tef100Entry13",
			".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instance1, true);
		_mibDataF1.addTableObject("c4tef100Entry13", "c4knj500GkiHqiLuxsIan",
			19, 2);
		_mibDataF1.addTableObject("c4tef100Entry13", "c4ked646UokPmlGylDndfMlw",
			20, 2);
		_mibDataF1.addTableObject("c4tef100Entry13", "c4vud750NqrAsbC5T5SuzcCot",
			21, 2);
		// The optical power, temperature and bias columns 22 to 29 are requested only when DMI
		// fiber is fitted; otherwise only link and loop state are fetched.
		if (DMIFiberIn) {
		_mibDataF1.addTableObject("c4tef100Entry13", "c4atn196KmvLkdYvYxmohMrn",
			22, 2);
		_mibDataF1.addTableObject("c4tef100Entry13", "c4tef100TdmFbrRxPowerAlarmTbl",
			23, 2);
		_mibDataF1.addTableObject("c4tef100Entry13", "c4ksr350QptPdpHmhtPtg",
			24, 2);
		_mibDataF1.addTableObject("c4tef100Entry13", "c4tef100TdmFbrTempAlarmTbl",
			25, 2);
		_mibDataF1.addTableObject("c4tef100Entry13", "c4tef100TdmFbrTxBiasAlarmTbl",
			26, 2);
		_mibDataF1.addTableObject("c4tef100Entry13", "c4tef100TdmFbrTxBiasCurrentTbl",
			27,  2);
		_mibDataF1.addTableObject("c4tef100Entry13", "c4frw941UfqUpzKnBskciVma",
			28, 2);
		_mibDataF1.addTableObject("c4tef100Entry13", "c4tef100TdmFbrTxPowerAlarmTbl",
			29, 2);
		}
		// start fetching
		//
		_mibDataF1.setMibDataUser(this);
		_mibDataF1.fetchData();

		// Second Fiber Link Endpoint
		//
		if (EtherPortIn) {
			instanceRL = "8."  + getCabinetBiaIndex() + "." + getSlotIndex();
		} else {
			instanceRL = "7."  + getCabinetBiaIndex() + "." + getSlotIndex();
		}

		_mibDataF7.addTable("c4tef100Entry15",
			".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instanceRL, true);
		_mibDataF7.addTableObject("c4tef100Entry15", "c4knj500GkiHqiLuxsIan",
			19, 2);
		_mibDataF7.addTableObject("c4tef100Entry15", "c4ked646UokPmlGylDndfMlw",
			20, 2);
		_mibDataF7.addTableObject("c4tef100Entry15", "c4vud750NqrAsbC5T5SuzcCot",
			21, 2);
		if (DMIFiberIn) {
		_mibDataF7.addTableObject("c4tef100Entry15", "c4atn196KmvLkdYvYxmohMrn",
			22, 2);
		_mibDataF7.addTableObject("c4tef100Entry15", "c4tef100TdmFbrRxPowerAlarmTbl",
			23, 2);
		_mibDataF7.addTableObject("c4tef100Entry15", "c4ksr350QptPdpHmhtPtg",
			24, 2);
		_mibDataF7.addTableObject("c4tef100Entry15", "c4tef100TdmFbrTempAlarmTbl",
			25, 2);
		_mibDataF7.addTableObject("c4tef100Entry15", "c4tef100TdmFbrTxBiasAlarmTbl",
			26, 2);
		_mibDataF7.addTableObject("c4tef100Entry15", "c4tef100TdmFbrTxBiasCurrentTbl",
			27,  2);
		_mibDataF7.addTableObject("c4tef100Entry15", "c4frw941UfqUpzKnBskciVma",
			28, 2);
		_mibDataF7.addTableObject("c4tef100Entry15", "c4tef100TdmFbrTxPowerAlarmTbl",
			29, 2);
		}
		// start fetching
		//
		_mibDataF7.setMibDataUser(this);
		_mibDataF7.fetchData();

		// VLAN Table
		//
		if(_EnableVlan.equals("1"))
			_initDetailsMibDataZ();
	}

	/**
	 * Creates a new _mibDataZ each call and fetches every VLAN row for this cabinet and slot
	 * through the "?" instance.
	 */
	private void _initDetailsMibDataZ() {

		String instanceV = "?."  + getCabinetBiaIndex() + "." + getSlotIndex();
		
		_mibDataZ = new MibData(_agentSession);
		_mibDataZ.addTable("c4tef100Entry11",
			".1.3.6.1.4.1.868.2.4.1.2.2.28.1", instanceV);
		_mibDataZ.addTableObject("c4tef100Entry11", "c4tef100VlanDropNonPVIDTbl", 
			62, 2);
		_mibDataZ.addTableObject("c4tef100Entry11", "c4tef100VlanIngressInsDelTbl", 
			63, 2);
		_mibDataZ.addTableObject("c4tef100Entry11", "c4tef100VlanPriLimitTbl", 
			64, 2);
		_mibDataZ.addTableObject("c4tef100Entry11", "c4tef100VlanReplaceNull",
			65, 2);
		_mibDataZ.addTableObject("c4tef100Entry11", "c4tef100VlanDefaultPriTbl",
			66, 2);
		_mibDataZ.addTableObject("c4tef100Entry11", "c4tef100VlanDefaultVidTbl", 
			67, 2);
		_mibDataZ.addTableObject("c4tef100Entry11", "c4tef100VlanTblValidTbl", 
			68, 2);
		_mibDataZ.addTableObject("c4tef100Entry11", "c4tef100VlanTblFilterIdTbl",
			69, 2);
		_mibDataZ.addTableObject("c4tef100Entry11", "c4tef100VlanTblVlanIdTbl", 
			70, 2);

		//start fetching
		//
		_mibDataZ.setMibDataUser(this);
		_mibDataZ.fetchData();
	}

	/**
	 * Synchronized so disposal cannot interleave with other synchronized calls on this device.
	 * Each summary source is disposed once and then set to null, so calling this again is
	 * harmless.
	 */
	@Override
	public synchronized void disposeDetails() {

		if (_summMibData1!= null) {
			_summMibData1.dispose();
			_summMibData1 = null;
		}
		if (_summMibData2 != null) {
			_summMibData2.dispose();
			_summMibData2 = null;
		}
		if (_summMibData3 != null) {
			_summMibData3.dispose();
			_summMibData3 = null;
		}
		if (_summMibData4 != null) {
			_summMibData4.dispose();
			_summMibData4 = null;
		}
		// Summary data is released first, then the detail data is released through
		// disposeDetailsA.
		disposeDetailsA();
	}



}
