package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevCmefg100 extends BaseDevice {

    private JTextField[]			_DmiNomBitRate;
    private JTextField[]			_DmiFibWaveLen;

    private JTextField[]			_LenSupp9125;
    private JTextField[]			_LenSupp50125;
    private JTextField[]			_LenSupp625125;
    private JTextField[]			_LenSuppCopper;
    
    /**
     * Each call to getFeatPanel overwrites these panel fields, so with more than one rem_flag they
     * refer to the copy built last.
     */
    JPanel dmiNomBtPanel;
    JPanel dmiFBWPanel;
    JPanel dmiL9125Panel;
    JPanel dmiL50125Panel;
    JPanel dmiL625125Panel;
    JPanel dmiLCopperPanel;
 
	/**
	 * Builds one copy of the panel for the rem_flag slot. The text field arrays must already be
	 * allocated with length greater than rem_flag, or the indexing throws.
	 */
	private JPanel getFeatPanel(int rem_flag, Color panColor) {
		JPanel _dmiTab1a = Utils.createFixedHeightJPanel();
		// Three columns, filled in add order: wavelength, bit rate, then the link length box.
		// Adding another cell here needs a wider grid.
		_dmiTab1a.setLayout(new GridLayout2(1, 3, 0, 0));
		_dmiTab1a.setBackground(panColor);
		
		// Add the Dmi link length group panel box
		JPanel DmiLinkLenBox = new GroupBox(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILNKLEN"));
		DmiLinkLenBox.setBackground(panColor);
		
		_DmiFibWaveLen[rem_flag] = Utils.createNonEditJTextField(5);
		_DmiFibWaveLen[rem_flag].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIFIW"));
		dmiFBWPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIFIW"), _DmiFibWaveLen[rem_flag], "nm", panColor);
		_dmiTab1a.add(dmiFBWPanel);
		
		_DmiNomBitRate[rem_flag] = Utils.createNonEditJTextField(5);
		_DmiNomBitRate[rem_flag].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMINBR"));
		dmiNomBtPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMINBR"), _DmiNomBitRate[rem_flag], "MBps", panColor);
		_dmiTab1a.add(dmiNomBtPanel);

		// Four columns, one per link length field below, filled in add order.
		DmiLinkLenBox.setLayout(new GridLayout2(1, 4, 0, 0));
		DmiLinkLenBox.setSize(80, 80);
		DmiLinkLenBox.setAlignmentX(Component.LEFT_ALIGNMENT);
		DmiLinkLenBox.setAlignmentY(Component.TOP_ALIGNMENT);

		_LenSupp9125[rem_flag]= Utils.createNonEditJTextField(5);
		_LenSupp9125[rem_flag].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL9125"));
		dmiL9125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL9125"), _LenSupp9125[rem_flag], "m", panColor);
		DmiLinkLenBox.add(dmiL9125Panel);
		
		_LenSupp50125[rem_flag]= Utils.createNonEditJTextField(5);
		_LenSupp50125[rem_flag].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL50125"));
		dmiL50125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL50125"), _LenSupp50125[rem_flag], "m", panColor);
		DmiLinkLenBox.add(dmiL50125Panel);
		
		_LenSupp625125[rem_flag]= Utils.createNonEditJTextField(5);
		_LenSupp625125[rem_flag].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL625125"));
		dmiL625125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL625125"), _LenSupp625125[rem_flag], "m", panColor);
		DmiLinkLenBox.add(dmiL625125Panel);
		
		_LenSuppCopper[rem_flag]= Utils.createNonEditJTextField(5);
		_LenSuppCopper[rem_flag].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMILCopper"));
		dmiLCopperPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILCopper"), _LenSuppCopper[rem_flag], "m", panColor);
		DmiLinkLenBox.add(dmiLCopperPanel);
		
		_dmiTab1a.add(DmiLinkLenBox);
		return _dmiTab1a;
	}
}
