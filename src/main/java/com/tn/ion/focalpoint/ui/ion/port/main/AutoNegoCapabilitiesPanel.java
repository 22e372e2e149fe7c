/*
 * Shows a port's auto-negotiation capabilities as checkboxes, four per row, and converts between
 * that grid and 16-bit masks written as two hex bytes such as "40:00". setBits or
 * setBitsWithNoNegoSpeedDuplex must run first. They clear the grid, add only the checkboxes whose
 * capability bit is set, and tick those whose advertised bit is also set. getCapabilityBits and
 * getCapabilityAdvertisedBits then rebuild masks from which checkboxes are in the grid and ticked.
 * The card's hardware mode, read once in the constructor, disables every checkbox.
 */
package com.tn.ion.focalpoint.ui.ion.port.main;

import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOPort;
import com.tn.trapmanager.common.ui.TnInputComponent;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class AutoNegoCapabilitiesPanel extends JPanel implements TnInputComponent {
	
	private final JCheckBox chk10BaseT = new JCheckBox("10M-Half Duplex");
	private final JCheckBox chk10BaseTFD = new JCheckBox("10M-Full Duplex");
	private final JCheckBox chk100BaseT4 = new JCheckBox("100M/T4");
	private final JCheckBox chk100BaseTX = new JCheckBox("100M - Half Duplex");
	private final JCheckBox chk100BaseTXFD = new JCheckBox("100M - Full Duplex");
	private final JCheckBox chk100BaseT2 = new JCheckBox("100M/T2 - Half Duplex");
	private final JCheckBox chk100BaseT2FD = new JCheckBox("100M/T2 - Full Duplex");
	private final JCheckBox chkFdxPause = new JCheckBox("Pause");
	private final JCheckBox chkFdxAPause = new JCheckBox("Asymmetric Pause");
	private final JCheckBox chkFdxSPause = new JCheckBox("Symmetric Pause");
	private final JCheckBox chkFdxBPause = new JCheckBox("Asymm/Symm Pause");
	private final JCheckBox chk1000BaseX = new JCheckBox("1000M - Half Duplex");
	private final JCheckBox chk1000BaseXFD = new JCheckBox("1000M - Full Duplex");
	private final JCheckBox chk1000BaseT = new JCheckBox("1000M - Half Duplex");
	private final JCheckBox chk1000BaseTFD = new JCheckBox("1000M - Full Duplex");

	/**
	 * Set only in the constructor; setBitsWithNoNegoSpeedDuplex reads it so that enabling an
	 * option never overrides hardware mode.
	 */
	private boolean hardwareMode = false;

	// index 0 is not being used
	private final JCheckBox[] chkOptions = new JCheckBox[] { null, chk10BaseT, chk10BaseTFD, chk100BaseT4,
			chk100BaseTX, chk100BaseTXFD, chk100BaseT2, chk100BaseT2FD, chkFdxPause, chkFdxAPause, chkFdxSPause,
			chkFdxBPause, chk1000BaseX, chk1000BaseXFD, chk1000BaseT, chk1000BaseTFD };
	
	/**
	 * Constructor of the class.
	 * 
	 * @param portMO
	 *            the port whose capabilities are shown, may be null.
	 */
	public AutoNegoCapabilitiesPanel(MOPort portMO) {
		
		JPanel borderPanel = new BorderedPanel("Capabilities Advertised");
		borderPanel.setLayout(new BoxLayout(borderPanel, BoxLayout.Y_AXIS));
		
		configPanel = Utils.createFixedHeightJPanel();
	    // Zero rows and four columns lets the grid grow by rows as checkboxes are added; setBits
	    // sizes the panel on the same four-per-row basis.
	    configPanel.setLayout(new GridLayout2(0, 4));
		
		borderPanel.add(configPanel);
		
		setLayout(new FlowLayout(FlowLayout.LEADING));
		add(borderPanel);
		
        // With no port, or a parent that is not a card, hardwareMode stays false and every
        // checkbox stays enabled.
        if (portMO != null && portMO.getParent() instanceof MOCard) {
            MOCard cardMO = (MOCard) portMO.getParent();
            // In Hardware mode, the auto negotiation capabilities configuration should be disabled.
            boolean isHwMode = cardMO.isHardwareMode();
            hardwareMode = isHwMode;

            for (JCheckBox each : chkOptions) {
                if (each != null) {
                    each.setEnabled(!isHwMode);
                }
            }
        }
	}

	@Override
	public void setFunctionHint(String tip) {
		
	}

	@Override
	public String getFunctionHint() {
		return "";
	}

	@Override
	public String getInputLimitationHint() {
		return "";
	}

	@Override
	public void setInputLimitationHint(String str) {
		
	}

	/**
	 * No value passes through this interface; IonPortC2110MainUI reads the ticked options through
	 * getCapabilityAdvertisedBits instead.
	 */
	@Override
	public Object getInputValue() {
		return null;
	}

	@Override
	public void setInputValue(Object value) {
		
	}

	@Override
	public boolean isInputEmptyAllowed() {
		return true;
	}

	@Override
	public void setInputEmptyAllowed(boolean empytAllowed) {

	}
	
	@Override
	public boolean isInputValid() {
		return true;
	}
	
	/**
	 * Emits one binary digit per array slot, leftmost first: slot 0 is always 0, and a slot is 1
	 * when its checkbox is in the grid. Example: only 10M-Half Duplex shown gives 0100000000000000
	 * = 0x4000 = "40:00". Before any setBits call the grid is empty and the result is "00:00".
	 */
	public String getCapabilityBits() {		
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < chkOptions.length; i++) {
			if (chkOptions[i] == null) {
				sb.append("0");
			} else {
				sb.append(configPanel.isAncestorOf(chkOptions[i]) ? "1" : "0");
			}
		}

		String binStr = sb.toString();
		int bin = Integer.parseInt(binStr, 2);
		return toHexString(bin);
	}
	
	/**
	 * A slot counts only when its checkbox is both in the grid and ticked, since a box dropped
	 * from the grid keeps whatever tick an earlier setBits gave it.
	 */
	public String getCapabilityAdvertisedBits() {
		StringBuffer sb = new StringBuffer();
		
		for (int i = 0; i < chkOptions.length; i++) {
			if (chkOptions[i] == null) {
				sb.append("0");
			} else {
				sb.append(configPanel.isAncestorOf(chkOptions[i]) && chkOptions[i].isSelected() ? "1" : "0");
			}
		}
				
		String binStr = sb.toString();
		int bin = Integer.parseInt(binStr, 2);
    	return toHexString(bin);
	} 
	
	/**
	 * Pads the hex digits with four zeros and keeps the last four, split into two uppercase bytes:
	 * 0xA00 gives "0000a00", then "0A:00".
	 */
	private String toHexString(int capBits) {
		String octe;
		octe = Integer.toHexString(capBits);
		octe = "0000" + octe;
		int len = octe.length();
		String octePre = octe.substring(len-4, len-2);
		String octeAfte = octe.substring(len-2, len);
		octe = octePre + ":" + octeAfte;		
		return octe.toUpperCase() ;
	}

	/**
	 * Always returns exactly 16 digits; shorter values are zero-padded on the left and higher bits
	 * are cut off.
	 */
	private String toBinString(int capBits) {
		String binstr = Integer.toBinaryString(capBits);
		String prefix = "0000000000000000";
		binstr = prefix + binstr;

		return binstr.substring(binstr.length() - 16);
	}
	
	/**
	 * Created in the constructor and refilled by each setBits call; membership in it is what the
	 * get...Bits methods treat as supported.
	 */
	protected JPanel configPanel;
	/**
	 * Digit i of each 16-digit string is matched to array slot i, so the leftmost bit of the first
	 * byte belongs to the unused slot 0. The loop from 1 covers slots 1 to 15. Enabled state is
	 * left as it is here.
	 */
	public void setBits(String ifMauAutoNegCapabilityBits, String ifMauAutoNegCapAdvertisedBits) {
		configPanel.removeAll();
		
		int capabilityBits = transformBitsStringToInteger(ifMauAutoNegCapabilityBits);
		int advertisedBits = transformBitsStringToInteger(ifMauAutoNegCapAdvertisedBits);
		
		String capabilityBitsStr = toBinString(capabilityBits);
		String advertisedBitsStr = toBinString(advertisedBits);
		int addedCount = 0;
		
		for (int i = 1; i < capabilityBitsStr.length(); i++) {
			char cc = capabilityBitsStr.charAt(i);
			char ac = advertisedBitsStr.charAt(i);
			
			if (cc == '1' && chkOptions[i] != null) {
				chkOptions[i].setSelected(cc == '1' && ac == '1');
				addedCount++;
				configPanel.add(chkOptions[i]);
			}
		}
		
		// Rows round up to fill four columns: 6 checkboxes give 6/4 = 1 plus 1 for the remainder,
		// so 2 rows, plus 30 for the border; the width is kept.
		int rows = addedCount / 4 + (addedCount % 4 == 0 ? 0 : 1);
		int height = rows * chk10BaseT.getPreferredSize().height + 30;
		setPreferredSize(new Dimension(getPreferredSize().width, height));
		
		revalidate();
		repaint();
	}
	
	/**
	 * Same as setBits, except that non-Pause options are disabled unless isNoNegoSpeedDuplex is
	 * true. Pause options, and all options when it is true, are enabled unless the card is in
	 * hardware mode.
	 */
	public void setBitsWithNoNegoSpeedDuplex(String ifMauAutoNegCapabilityBits, String ifMauAutoNegCapAdvertisedBits, boolean isNoNegoSpeedDuplex) {
		configPanel.removeAll();
		
		int capabilityBits = transformBitsStringToInteger(ifMauAutoNegCapabilityBits);
		int advertisedBits = transformBitsStringToInteger(ifMauAutoNegCapAdvertisedBits);
		
		String capabilityBitsStr = toBinString(capabilityBits);
		String advertisedBitsStr = toBinString(advertisedBits);
		int addedCount = 0;
		
		for (int i = 1; i < capabilityBitsStr.length(); i++) {
			char cc = capabilityBitsStr.charAt(i);
			char ac = advertisedBitsStr.charAt(i);
			
			if (cc == '1' && chkOptions[i] != null) {
				chkOptions[i].setSelected(cc == '1' && ac == '1');
				addedCount++;
				configPanel.add(chkOptions[i]);
				
				// Pause options are found by searching the checkbox's toString() text, which
				// includes its label. Pause options stay editable unless the card is in hardware
				// mode. Speed and duplex options are editable only when isNoNegoSpeedDuplex is
				// true.
				if (chkOptions[i].toString().indexOf("Pause") >= 0 || isNoNegoSpeedDuplex) {
					// enable
					chkOptions[i].setEnabled(!hardwareMode);
				}
				else {
					chkOptions[i].setEnabled(false);
				}
			}
		}
		
		int rows = addedCount / 4 + (addedCount % 4 == 0 ? 0 : 1);
		int height = rows * chk10BaseT.getPreferredSize().height + 30;
		setPreferredSize(new Dimension(getPreferredSize().width, height));
		
		revalidate();
		repaint();
	}

	/**
	 * Accepts two forms. In colon-separated hex, only the first two parts are joined and read as
	 * hex, so "40:00" gives 0x4000. In a two-character string, each character's code becomes two
	 * hex digits, so codes 64 and 0 give "4000". Null, empty and any other form give 0, which adds
	 * no checkboxes.
	 */
	private int transformBitsStringToInteger(String bitsStr) {
		if(bitsStr == null || bitsStr.length() == 0) {
			return 0;
		}
		
		String[] hexArray = null;
		
		if (bitsStr.indexOf(':') > 0) {
			hexArray = bitsStr.split("\\:");
		} else {
			if (bitsStr.length() == 2) {
				// each char is one raw byte, kept as two hex digits
				String str1 = String.format("%02x", (int) bitsStr.charAt(0));
				String str2 = String.format("%02x", (int) bitsStr.charAt(1));
				hexArray = new String[]{str1,str2};
			}
		}
		
		return hexArray == null ? 0 : Integer.parseInt(hexArray[0] + hexArray[1], 16);
	}
}
