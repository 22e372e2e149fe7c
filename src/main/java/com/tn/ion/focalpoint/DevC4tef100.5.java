package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import java.text.DecimalFormat;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

public class DevC4tef100 extends BaseDevice {

	private boolean EtherPortIn;
	private boolean DMIFiberIn;

	private int RemPortBegin; // index of the first port on the remote end

	// per-port type and auto-negotiation settings
	private String[] portType;
	private String[] autoNegot;

	private JTextField[] _DmiRxPower1, _DmiRxPower2, _DmiTempC, _DmiTempF, _DmiBiasCurr, _DmiTxPower1, _DmiTxPower2;
	private LabeledStateBox[] _RPwrAlNormal, _RPwrAlUnsupp, _RPwrAlLoWarn, _RPwrAlHiWarn, _RPwrAlLoAlrm, _RPwrAlHiAlrm;
	private LabeledStateBox[] _TempAlNormal, _TempAlUnsupp, _TempAlLoWarn, _TempAlHiWarn, _TempAlLoAlrm, _TempAlHiAlrm;
	private LabeledStateBox[] _BiasAlNormal, _BiasAlUnsupp, _BiasAlLoWarn, _BiasAlHiWarn, _BiasAlLoAlrm, _BiasAlHiAlrm;
	private LabeledStateBox[] _TPwrAlNormal, _TPwrAlUnsupp, _TPwrAlLoWarn, _TPwrAlHiWarn, _TPwrAlLoAlrm, _TPwrAlHiAlrm;

	//
	// Ethernet
	private JTextField[] _LineAtten, _DropTX, _DropRX;
	private LabeledStateBox[] _linkTBox, _DuplexBox, _SpeedBox, _LPDuplexBox, _LPSpeedBox;
	//
	// T1E1
	private LabeledStateBox[] _AisStatus, _EquStatus, _LineDriver, _QRSSDet;
	//
	// Serial
	private LabeledStateBox[] _BadParStat, _OverRunStat, _ConsMode;
	//
	//
	// checkbox update states
	private EnableDisableControl[] _linkPT, _FETLP, _FEELP, _autoNego, _QRSSGen, _AISGen, _LocLPBK, _RemLPBK;
	//
	// Ethernet checkbox forcing command buttons
	private JButton[] _TpForceFDX, _TpForceHDX, _TpForce10M, _TpForce100M;
	//
	// T1/E1 and serial combo boxes
	JComboBox[] _lineSet, _LineCoding, _baudSpeed, _serParity;
	JComboBox _T1Monitor;
	protected MibData _mibDataF1, _mibDataF7, _mibDataE2, _mibDataE9, _mibDataRL, _mibDataRR;

	private void _updateSubDevice(int subdevice, boolean hwMode) {
		// update subdevice based on current card config
		//
		DecimalFormat resultFormat = new DecimalFormat("0.000");
		DecimalFormat resultFormatT = new DecimalFormat("00.0");
		//
		int loc_rem = 0;
		// The table instance is the 1-based port number, then cabinet, then slot. For example,
		// subdevice 0 in cabinet 2, slot 5 gives "1.2.5".
		String instance = (subdevice + 1) + "." + getCabinetBiaIndex()
			+ "." + getSlotIndex();

		// Ports from RemPortBegin on belong to the remote end. Per-port widgets are indexed by
		// subdevice, but the DMI, drop-counter and serial widgets only have a local (0) and a
		// remote (1) slot, indexed by loc_rem.
		if (subdevice < RemPortBegin)
			loc_rem = 0; // local template groups
		else {
			loc_rem = 1; // remote template groups
		}
		// Each branch below is chosen by the port's type code: "1" fiber, "2" Ethernet, "3" T1/E1,
		// "4" serial. Any other code updates no status and only sets the enabled state at the end.
		if (portType[subdevice].equals("1")) {
			// fiber port
			if (loc_rem == 0) {
				_linkTBox[subdevice].setState(_mibDataF1.getValue("c4tef100TdmFbrLinkTbl", instance));
				_FEELP[subdevice].checkUpdState(_mibDataF1.getValue("c4tef100TdmFbrEthLoopTbl", instance));
				_FETLP[subdevice].checkUpdState(_mibDataF1.getValue("c4tef100TdmFbrT1E1LoopTbl", instance));
			} else {
				_linkTBox[subdevice].setState(_mibDataF7.getValue("c4tef100TdmFbrLinkTbl", instance));
				_FEELP[subdevice].checkUpdState(_mibDataF7.getValue("c4tef100TdmFbrEthLoopTbl", instance));
				_FETLP[subdevice].checkUpdState(_mibDataF7.getValue("c4tef100TdmFbrT1E1LoopTbl", instance));
			}

			if (DMIFiberIn == true) {
				String dmW, dmW1, dTemp, dmistat1, dmistat2, dmistat3, dmistat4;
				if (loc_rem == 0) {
					dmW = _mibDataF1.getValue("c4tef100TdmFbrRxPowerTbl", instance);
					dmW1 = _mibDataF1.getValue("c4tef100TdmFbrTxPowerTbl", instance);

					dTemp = _mibDataF1.getValue("c4tef100TdmFbrTempTbl", instance);
					_DmiBiasCurr[loc_rem].setText(_mibDataF1.getValue("c4tef100TdmFbrTxBiasCurrentTbl", instance));

					dmistat1 = _mibDataF1.getValue("c4tef100TdmFbrRxPowerAlarmTbl", instance);
					dmistat2 = _mibDataF1.getValue("c4tef100TdmFbrTempAlarmTbl", instance);
					dmistat3 = _mibDataF1.getValue("c4tef100TdmFbrTxBiasAlarmTbl", instance);
					dmistat4 = _mibDataF1.getValue("c4tef100TdmFbrTxPowerAlarmTbl", instance);
				} else {
					dmW = _mibDataF7.getValue("c4tef100TdmFbrRxPowerTbl", instance);
					dmW1 = _mibDataF7.getValue("c4tef100TdmFbrTxPowerTbl", instance);

					dTemp = _mibDataF7.getValue("c4tef100TdmFbrTempTbl", instance);
					_DmiBiasCurr[loc_rem].setText(_mibDataF7.getValue("c4tef100TdmFbrTxBiasCurrentTbl", instance));

					dmistat1 = _mibDataF7.getValue("c4tef100TdmFbrRxPowerAlarmTbl", instance);
					dmistat2 = _mibDataF7.getValue("c4tef100TdmFbrTempAlarmTbl", instance);
					dmistat3 = _mibDataF7.getValue("c4tef100TdmFbrTxBiasAlarmTbl", instance);
					dmistat4 = _mibDataF7.getValue("c4tef100TdmFbrTxPowerAlarmTbl", instance);
				}
				_DmiRxPower1[loc_rem].setText(dmW);
				double rxp, rxDb, txp;

				// An empty reading shows as 0.000. Any other non-numeric text makes parseDouble
				// throw NumberFormatException.
				if (dmW.equals("")) rxDb = 0;
				else {
					rxp = Double.parseDouble(dmW);
					// The raw power is divided by 1000 and shown as 10*log10 of the result. For
					// example, 1000 shows 0.000 and 500 shows -3.010. Zero or negative readings
					// are shown as 0.000 instead of taking the log of a non-positive number.
					if (rxp > 0) {
						rxp = rxp / 1000.0;
						rxDb = 10.0 * log10(rxp);
					} else
						rxDb = 0;
				}
				_DmiRxPower2[loc_rem].setText(resultFormat.format(rxDb));

				if (dTemp.equals("")) rxp = 0;
				else {
					// The value is divided by 10, so 253 shows as 25.3 with the "00.0" format.
					// Zero, negative and empty readings all show 00.0.
					rxp = Double.parseDouble(dTemp); // reported in tenths of a degree
					if (rxp > 0)
						rxp = rxp / 10.0;
					else
						rxp = 0;
				}
				_DmiTempC[loc_rem].setText(resultFormatT.format(rxp));
				txp = cToF(rxp);
				if (dmistat1.equals("2")) txp = 0;
				_DmiTempF[loc_rem].setText(resultFormatT.format(txp));

				_DmiTxPower1[loc_rem].setText(dmW1);
				// The transmit power uses the same /1000 and 10*log10 conversion as receive power,
				// and an empty or non-positive value also shows 0.000.
				if (dmW1.equals("")) rxDb = 0;
				else {
					rxp = Double.parseDouble(dmW1);
					if (rxp > 0) {
						rxp = rxp / 1000.0;
						rxDb = 10.0 * log10(rxp);
					} else
						rxDb = 0;
				}
				_DmiTxPower2[loc_rem].setText(resultFormat.format(rxDb));

				// All 24 alarm boxes are first reset to "2", and then at most one per group is set
				// to "1" below. A status code outside 1..6 leaves its whole group at "2".
				_RPwrAlNormal[loc_rem].setState("2");
				_RPwrAlUnsupp[loc_rem].setState("2");
				_RPwrAlLoWarn[loc_rem].setState("2");
				_RPwrAlHiWarn[loc_rem].setState("2");
				_RPwrAlLoAlrm[loc_rem].setState("2");
				_RPwrAlHiAlrm[loc_rem].setState("2");
				_TempAlNormal[loc_rem].setState("2");
				_TempAlUnsupp[loc_rem].setState("2");
				_TempAlLoWarn[loc_rem].setState("2");
				_TempAlHiWarn[loc_rem].setState("2");
				_TempAlLoAlrm[loc_rem].setState("2");
				_TempAlHiAlrm[loc_rem].setState("2");
				_BiasAlNormal[loc_rem].setState("2");
				_BiasAlUnsupp[loc_rem].setState("2");
				_BiasAlLoWarn[loc_rem].setState("2");
				_BiasAlHiWarn[loc_rem].setState("2");
				_BiasAlLoAlrm[loc_rem].setState("2");
				_BiasAlHiAlrm[loc_rem].setState("2");
				_TPwrAlNormal[loc_rem].setState("2");
				_TPwrAlUnsupp[loc_rem].setState("2");
				_TPwrAlLoWarn[loc_rem].setState("2");
				_TPwrAlHiWarn[loc_rem].setState("2");
				_TPwrAlLoAlrm[loc_rem].setState("2");
				_TPwrAlHiAlrm[loc_rem].setState("2");

				// Status codes 1..6 map in order to normal, unsupported, low warning, high
				// warning, low alarm and high alarm.
				if (dmistat1.equals("1")) _RPwrAlNormal[loc_rem].setState("1");
				else if (dmistat1.equals("2")) _RPwrAlUnsupp[loc_rem].setState("1");
				else if (dmistat1.equals("3")) _RPwrAlLoWarn[loc_rem].setState("1");
				else if (dmistat1.equals("4")) _RPwrAlHiWarn[loc_rem].setState("1");
				else if (dmistat1.equals("5")) _RPwrAlLoAlrm[loc_rem].setState("1");
				else if (dmistat1.equals("6")) _RPwrAlHiAlrm[loc_rem].setState("1");

				if (dmistat2.equals("1")) _TempAlNormal[loc_rem].setState("1");
				else if (dmistat2.equals("2")) _TempAlUnsupp[loc_rem].setState("1");
				else if (dmistat2.equals("3")) _TempAlLoWarn[loc_rem].setState("1");
				else if (dmistat2.equals("4")) _TempAlHiWarn[loc_rem].setState("1");
				else if (dmistat2.equals("5")) _TempAlLoAlrm[loc_rem].setState("1");
				else if (dmistat2.equals("6")) _TempAlHiAlrm[loc_rem].setState("1");

				if (dmistat3.equals("1")) _BiasAlNormal[loc_rem].setState("1");
				else if (dmistat3.equals("2")) _BiasAlUnsupp[loc_rem].setState("1");
				else if (dmistat3.equals("3")) _BiasAlLoWarn[loc_rem].setState("1");
				else if (dmistat3.equals("4")) _BiasAlHiWarn[loc_rem].setState("1");
				else if (dmistat3.equals("5")) _BiasAlLoAlrm[loc_rem].setState("1");
				else if (dmistat3.equals("6")) _BiasAlHiAlrm[loc_rem].setState("1");

				if (dmistat4.equals("1")) _TPwrAlNormal[loc_rem].setState("1");
				else if (dmistat4.equals("2")) _TPwrAlUnsupp[loc_rem].setState("1");
				else if (dmistat4.equals("3")) _TPwrAlLoWarn[loc_rem].setState("1");
				else if (dmistat4.equals("4")) _TPwrAlHiWarn[loc_rem].setState("1");
				else if (dmistat4.equals("5")) _TPwrAlLoAlrm[loc_rem].setState("1");
				else if (dmistat4.equals("6")) _TPwrAlHiAlrm[loc_rem].setState("1");
			}
		} else if (portType[subdevice].equals("2")) {
			// This is an Ethernet -----------------------------------------------------------------
			String autoNegot, linkSig, TpDuplex, LpDuplex, TpSpeed, LpSpeed;
			if (loc_rem == 0) {
				// local Ethernet
				autoNegot = _mibDataE2.getValue("c4tef100EthTpAnegTbl", instance);
				linkSig = _mibDataE2.getValue("c4tef100EthTpLinkTbl", instance);
				TpDuplex = _mibDataE2.getValue("c4tef100EthTpDuplexTbl", instance);
				LpDuplex = _mibDataE2.getValue("c4tef100EthTpLpDuplexTbl", instance);
				TpSpeed = _mibDataE2.getValue("c4tef100EthTpSpeedTbl", instance);
				LpSpeed = _mibDataE2.getValue("c4tef100EthTpLpSpeedTbl", instance);
				_linkPT[subdevice].checkUpdState(_mibDataE2.getValue("c4tef100EthTpLptTbl", instance));
				_DropTX[loc_rem].setText(_mibDataE2.getValue("c4tef100EthTpTxDropTbl", instance));
				_DropRX[loc_rem].setText(_mibDataE2.getValue("c4tef100EthTpRxDropTbl", instance));
			} else {
				// remote Ethernet
				autoNegot = _mibDataE9.getValue("c4tef100EthTpAnegTbl", instance);
				linkSig = _mibDataE9.getValue("c4tef100EthTpLinkTbl", instance);
				TpDuplex = _mibDataE9.getValue("c4tef100EthTpDuplexTbl", instance);
				LpDuplex = _mibDataE9.getValue("c4tef100EthTpLpDuplexTbl", instance);
				TpSpeed = _mibDataE9.getValue("c4tef100EthTpSpeedTbl", instance);
				LpSpeed = _mibDataE9.getValue("c4tef100EthTpLpSpeedTbl", instance);
				_linkPT[subdevice].checkUpdState(_mibDataE9.getValue("c4tef100EthTpLptTbl", instance));
				_DropTX[loc_rem].setText(_mibDataE9.getValue("c4tef100EthTpTxDropTbl", instance));
				_DropRX[loc_rem].setText(_mibDataE9.getValue("c4tef100EthTpRxDropTbl", instance));
			}
			_linkTBox[subdevice].setState(linkSig);
			_autoNego[subdevice].checkUpdState(autoNegot);

			// Duplex and speed are derived only while the link is up ("1"). When it is down, all
			// four boxes are forced to "3".
			if (linkSig.equals("1")) {
				// With auto-negotiation on, duplex or speed shows "1" only if the local value is
				// "1" and the link partner reports "3" or "4". Anything else shows "2".
				if (autoNegot.equals("1")) {
					if (TpDuplex.equals("1") && (LpDuplex.equals("3") || LpDuplex.equals("4")))
						_DuplexBox[subdevice].setState("1");
					else
						_DuplexBox[subdevice].setState("2");
					if (TpSpeed.equals("1") && (LpSpeed.equals("3") || LpSpeed.equals("4")))
						_SpeedBox[subdevice].setState("1");
					else
						_SpeedBox[subdevice].setState("2");
				} else {
					// With auto-negotiation off, the link partner is ignored and only the local
					// value decides.
					if (TpDuplex.equals("1"))
						_DuplexBox[subdevice].setState("1");
					else
						_DuplexBox[subdevice].setState("2");
					if (TpSpeed.equals("1"))
						_SpeedBox[subdevice].setState("1");
					else
						_SpeedBox[subdevice].setState("2");
				}
				_LPDuplexBox[subdevice].setState(LpDuplex);
				_LPSpeedBox[subdevice].setState(LpSpeed);
			} else {
				_DuplexBox[subdevice].setState("3");
				_SpeedBox[subdevice].setState("3");
				_LPDuplexBox[subdevice].setState("3");
				_LPSpeedBox[subdevice].setState("3");
			}
		} else if (portType[subdevice].equals("3")) {
			// This is a T1/E1
			String linkSig = _mibData.getValue("c4tef100T1E1SignalDetectTbl", instance);
			_linkTBox[subdevice].setState(linkSig);

			// An action command of "c" means the combo is not refreshed from the table this time,
			// and the command becomes "b". Otherwise "a" is set before setSelectedIndex, so any
			// action event that call fires carries "a".
			String cmd = _lineSet[subdevice].getActionCommand();
			if (!cmd.equals("c")) {
				_lineSet[subdevice].setActionCommand("a");
				String rs = _mibData.getValue("c4tef100T1E1LineSettingTbl", instance);
				int x = 0;
				if (!rs.equals("")) {
					// Table values are 1-based and combo indices are 0-based. For example, "3"
					// selects index 2, and an empty value selects index 0.
					x = Integer.parseInt(rs) - 1;
				}
				_lineSet[subdevice].setSelectedIndex(x);
			} else {
				_lineSet[subdevice].setActionCommand("b");
			}

			cmd = _LineCoding[subdevice].getActionCommand();
			// Only the first character is tested because this combo's command carries a
			// "-<subdevice>" suffix, such as "a-3". An empty command would make substring throw.
			String c1 = cmd.substring(0, 1);
			String ima = "a-" + subdevice, imb = "b-" + subdevice;
			if (!c1.equals("c")) {
				_LineCoding[subdevice].setActionCommand(ima);
				String rs = _mibData.getValue("c4tef100T1E1EncodingTbl", instance);
				int x = 0;
				if (!rs.equals("")) {
					x = Integer.parseInt(rs) - 1;
				}
				_LineCoding[subdevice].setSelectedIndex(x);
			} else {
				_LineCoding[subdevice].setActionCommand(imb);
			}
			// Hardware mode or a read-only session locks these combos. Otherwise they are
			// re-enabled on every update.
			if (hwMode == true || _agentSession.isReadOnlyMode()) {
				_lineSet[subdevice].setEnabled(false);
				_LineCoding[subdevice].setEnabled(false);
			} else {
				_lineSet[subdevice].setEnabled(true);
				_LineCoding[subdevice].setEnabled(true);
			}

			if (loc_rem == 0) {
				// T1 monitor selection is shown on the local end only
				int t1d = 1;
				// The monitor selection belongs to local subdevice 1, or to subdevice 2 when an
				// Ethernet port is fitted.
				if (EtherPortIn) t1d = 2;
				if (subdevice == t1d) {
					cmd = _T1Monitor.getActionCommand();
					if (!cmd.equals("c")) {
						_T1Monitor.setActionCommand("a");
						String rs = _mibData.getValue("c4tef100T1E1MonitorSelectTbl", instance);
						int x = 0;
						if (!rs.equals("")) {
							x = Integer.parseInt(rs) - 1;
						}
						_T1Monitor.setSelectedIndex(x);
					} else {
						_T1Monitor.setActionCommand("b");
					}
					if (hwMode == true || _agentSession.isReadOnlyMode()) _T1Monitor.setEnabled(false);
					else _T1Monitor.setEnabled(true);
				}
			}
			_LineAtten[subdevice].setText(_mibData.getValue("c4tef100T1E1LineDriverTbl", instance));
			_QRSSGen[subdevice].checkUpdState(_mibData.getValue("c4tef100T1E1QrssPrbsCfgTbl", instance));
			_AISGen[subdevice].checkUpdState(_mibData.getValue("c4tef100T1E1AisCfgTbl", instance));
			_LocLPBK[subdevice].checkUpdState(_mibData.getValue("c4tef100T1E1LocLoopbackCfgTbl", instance));
			_RemLPBK[subdevice].checkUpdState(_mibData.getValue("c4tef100T1E1RmtLoopbackCfgTbl", instance));
			_LineDriver[subdevice].setState(_mibData.getValue("c4tef100T1E1LineDriverTbl", instance));
			// While no signal is detected ("1"), the AIS, equalizer and QRSS status boxes show "3"
			// instead of table values.
			if (linkSig.equals("1")) {
				_AisStatus[subdevice].setState(_mibData.getValue("c4tef100T1E1AisStatTbl", instance));
				_EquStatus[subdevice].setState(_mibData.getValue("c4tef100T1E1RxEqualizerStatTbl", instance));
				_QRSSDet[subdevice].setState(_mibData.getValue("c4tef100T1E1QrssPrbsStatTbl", instance));
			} else {
				_AisStatus[subdevice].setState("3");
				_EquStatus[subdevice].setState("3");
				_QRSSDet[subdevice].setState("3");
			}
		} else if (portType[subdevice].equals("4")) {
			// This is a serial
			if (subdevice < 7) loc_rem = 0;
			else loc_rem = 1;

			// The baud combo follows the same "c"/"a"/"b" command rule and 1-based mapping as the
			// T1/E1 combos.
			String cmd = _baudSpeed[loc_rem].getActionCommand();
			if (!cmd.equals("c")) {
				_baudSpeed[loc_rem].setActionCommand("a");
				String rs;
				if (loc_rem == 0)
					rs = _mibDataRL.getValue("c4tef100rs232SpeedTbl", instance);
				else
					rs = _mibDataRR.getValue("c4tef100rs232SpeedTbl", instance);
				int x = 0;
				if (!rs.equals("")) {
					x = Integer.parseInt(rs) - 1;
				}
				_baudSpeed[loc_rem].setSelectedIndex(x);
			} else {
				_baudSpeed[loc_rem].setActionCommand("b");
			}

			cmd = _serParity[loc_rem].getActionCommand();
			if (!cmd.equals("c")) {
				_serParity[loc_rem].setActionCommand("a");
				String rs;
				if (loc_rem == 0)
					rs = _mibDataRL.getValue("c4tef100rs232ParityCfgTbl", instance);
				else
					rs = _mibDataRR.getValue("c4tef100rs232ParityCfgTbl", instance);
				int x = 0;
				if (!rs.equals("")) {
					x = Integer.parseInt(rs) - 1;
				}
				_serParity[loc_rem].setSelectedIndex(x);
			} else {
				_serParity[loc_rem].setActionCommand("b");
			}

			if (loc_rem == 0) {
				_ConsMode[loc_rem].setState(_mibDataRL.getValue("c4tef100rs232ModeTbl", instance));
				_BadParStat[loc_rem].setState(_mibDataRL.getValue("c4tef100rs232ParityStatTbl", instance));
				_OverRunStat[loc_rem].setState(_mibDataRL.getValue("c4tef100rs232OverrunTbl", instance));
			} else {
				_ConsMode[loc_rem].setState(_mibDataRR.getValue("c4tef100rs232ModeTbl", instance));
				_BadParStat[loc_rem].setState(_mibDataRR.getValue("c4tef100rs232ParityStatTbl", instance));
				_OverRunStat[loc_rem].setState(_mibDataRR.getValue("c4tef100rs232OverrunTbl", instance));
			}
			if (hwMode == true || _agentSession.isReadOnlyMode()) {
				_baudSpeed[loc_rem].setEnabled(false);
				_serParity[loc_rem].setEnabled(false);
			} else {
				_baudSpeed[loc_rem].setEnabled(true);
				_serParity[loc_rem].setEnabled(true);
			}
		}
		// hardware mode or read-only session disables all controls
		if (hwMode == true || _agentSession.isReadOnlyMode()) {
			_FEELP[subdevice].setEnabled(false);
			_FETLP[subdevice].setEnabled(false);
			_autoNego[subdevice].setEnabled(false);
			_linkPT[subdevice].setEnabled(false);
			_TpForceHDX[subdevice].setEnabled(false);
			_TpForceFDX[subdevice].setEnabled(false);
			_TpForce10M[subdevice].setEnabled(false);
			_TpForce100M[subdevice].setEnabled(false);
			_FETLP[subdevice].setEnabled(false);
			_FEELP[subdevice].setEnabled(false);
			_QRSSGen[subdevice].setEnabled(false);
			_AISGen[subdevice].setEnabled(false);
			_LocLPBK[subdevice].setEnabled(false);
			_RemLPBK[subdevice].setEnabled(false);
		} else {
			_FEELP[subdevice].setEnabled(true);
			_FETLP[subdevice].setEnabled(true);
			_autoNego[subdevice].setEnabled(true);
			_linkPT[subdevice].setEnabled(true);
			_TpForceHDX[subdevice].setEnabled(true);
			_TpForceFDX[subdevice].setEnabled(true);
			_TpForce10M[subdevice].setEnabled(true);
			_TpForce100M[subdevice].setEnabled(true);
			_FETLP[subdevice].setEnabled(true);
			_FEELP[subdevice].setEnabled(true);
			_QRSSGen[subdevice].setEnabled(true);
			_AISGen[subdevice].setEnabled(true);
			_LocLPBK[subdevice].setEnabled(true);
			_RemLPBK[subdevice].setEnabled(true);
		}
	}
}
