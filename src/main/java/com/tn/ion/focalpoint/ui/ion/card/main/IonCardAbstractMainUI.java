/*
 * Abstract base for a card's main view. It adds MAC text formatting and four maintenance actions
 * sent to the device over SNMP: uptime reset, counter reset, cold reboot and factory reset. Each
 * action follows the same sequence: confirm with the user, get the SNMP context and an executer
 * for the device address, write a table cell (two for factory reset), and report failure in an
 * error dialog. If the user declines, or no executer exists for the address, the action returns
 * silently and nothing is sent.
 */
package com.tn.ion.focalpoint.ui.ion.card.main;

import com.tn.ion.focalpoint.ui.ion.card.IonAbstractCardDetailUI;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public abstract class IonCardAbstractMainUI extends IonAbstractCardDetailUI {

	private static final long serialVersionUID = -5845886071922569228L;

	public IonCardAbstractMainUI(MOCard cardMO) {
		super(cardMO);
	}

	/**
	 * Null becomes an empty string. Otherwise the text is trimmed, upper-cased and its colons
	 * swapped for dashes, so " 00:c0:f2:1a:2b:3c " gives "00-C0-F2-1A-2B-3C".
	 */
	protected String formatMacText(String sourceText) {
		String destText = (sourceText == null ? "" : sourceText.trim().toUpperCase());
		destText = destText.replaceAll(":", "-");
		return destText;
	}

	protected final void resetUptime() {
		int ret = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this),
				"Uptime will be reset, are you sure to proceed?", "Uptime Reset",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		// With YES_NO_OPTION, the Yes button returns 0, the same value as OK_OPTION, so this
		// passes only on Yes. No or closing the dialog (-1) returns early.
		if (ret != JOptionPane.OK_OPTION) {
			return;
		}

		String context = this.getSnmpContext();

		// 获取SnmpExecuter
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		if (null == snmpexe) {
			return;
		}

		try {
			// Writes 1 to the uptime-reset cell. This action indexes the row by cardIndex, while
			// the other three actions use cardMO.getPhysicalIndex().
			snmpexe.setTableCell(MibTableDef.ionDevSysUptimeReset, new JavaValue(1), cardIndex, context);
		} catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Reset Uptime failed!", "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	protected final void resetAllCounters() {
		int ret = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this),
				"Counters will be reset, are you sure to proceed?", "Counters Reset",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (ret != JOptionPane.OK_OPTION) {
			return;
		}

		String context = this.getSnmpContext();

		// 获取SnmpExecuter
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		if (null == snmpexe) {
			return;
		}

		try {
			// Writes 1 to the clear-counters cell for this card. No success message follows; only
			// a failure produces a dialog.
			snmpexe.setTableCell(MibTableDef.ionDevClearCounters, new JavaValue(1), this.cardMO.getPhysicalIndex(), context);
		} catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Reset All Counters failed!", "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	protected final void rebootSystem() {
		int ret = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this),
				"System will be rebooted, are you sure to proceed?", "Cold Reboot",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (ret != JOptionPane.OK_OPTION) {
			return;
		}

		String context = this.getSnmpContext();

		// 获取SnmpExecuter
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		if (null == snmpexe) {
			return;
		}

		try {
			// Writes the value 2 to the system-reset cell. The warning below appears only if this
			// write did not throw, because the catch block returns.
			snmpexe.setTableCell(MibTableDef.ionDevSysReset, new JavaValue(2), this.cardMO.getPhysicalIndex(), context);
		} catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Reboot System failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
				"System is rebooting, please do not operate this card until the rebooting is done.",
				"Warning", JOptionPane.WARNING_MESSAGE);
	}

	protected final void resetToFactory() {
		int ret = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this),
				"A factory reset will wipe out all current configuration and load the factory defaults \n"
						+ "along with a system reboot, are you sure to proceed?", "Reset To Factory",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (ret != JOptionPane.OK_OPTION) {
			return;
		}

		String context = this.getSnmpContext();

		// 获取SnmpExecuter
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		if (null == snmpexe) {
			return;
		}

		try {
			// The factory-config write comes first, and the one-second sleep separates it from the
			// reboot write. The sleep blocks whatever thread calls this method, which is the Swing
			// event thread when it is invoked from a UI listener.
			snmpexe.setTableCell(MibTableDef.ionDevResetToFactoryConfig, new JavaValue(1), this.cardMO.getPhysicalIndex(), context);
			Thread.sleep(1000);
			snmpexe.setTableCell(MibTableDef.ionDevSysReset, new JavaValue(2), this.cardMO.getPhysicalIndex(), context);
		} catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Reset To Factory failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
				"System is rebooting, please do not operate this card until the rebooting is done.",
				"Warning", JOptionPane.WARNING_MESSAGE);
	}

}
