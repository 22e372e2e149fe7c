/*
 * Shows one MCbftf150 card in a main tab holding device details and firmware revision, plus the
 * inherited configuration-management tab. This class registers no editable fields of its own and
 * does not override updateMOValues, and its button row holds only Refresh and Help. The
 * constructor builds the layout and then calls updateUIValues to fill it.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.converter.cbftf.MCbftf150;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CardCbftf150UI extends DefaultCardUI {
	private static final Log log= LogFactory.getLog(CardCbftf150UI.class);
	private MCbftf150 card;
	
	private DeviceInfoPanel deviceInfoPanel;
	private JTextField tfdFirmwareRev= Utils.createNonEditJTextField(10);
	
	
	public CardCbftf150UI(MCbftf150 card) {
		super(card);
		this.card= card;
		initComponents();
		// Must follow initComponents, since updateUIValues uses the deviceInfoPanel that
		// getMainPanel creates.
		updateUIValues();
	}
	
	private void initComponents() {
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
	
		mainPanel= getMainPanel();
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);
		addMOListeners();
	}
	
	private JPanel getMainPanel() {
		JPanel mainPanel= new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		JPanel borderedPanel=null;
		
		JPanel panel0= Utils.createFixedHeightJPanel();
		panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

		deviceInfoPanel= new DeviceInfoPanel(4);
		panel0.add(deviceInfoPanel);
		
		borderedPanel= new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
		tfdFirmwareRev.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
		borderedPanel.add(tfdFirmwareRev);
		panel0.add(borderedPanel);

		mainPanel.add(panel0);

		mainPanel.add(configModePanel);
		mainPanel.add(notPriMgmtModPanel);

		mainPanel.add(Box.createVerticalGlue());
				
		// Only Refresh and Help are placed; there is no Save or reset button on this card.
		buttonPanel= Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
		
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnHelp);
		
		mainPanel.add(buttonPanel);
		return mainPanel;
	}
	
	@Override
	public void updateUIValues() {
		if(card!=null) {
			Integer biaIndex= card.getBiaIndex();
			Integer slotIndex= card.getSlotIndex();
			Integer serialNumber= card.getSerialNumber();
			deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), serialNumber.toString(), card.getFullModel(), card.getLongModel());
			// UIUtils.num2Char turns the firmware revision number into display text.
			tfdFirmwareRev.setText(UIUtils.num2Char(card.getFirmwareRevision()));
		
			// The base class refresh runs after the card-specific fields are filled.
			super.updateUIValues();
		}
	}
	
}
