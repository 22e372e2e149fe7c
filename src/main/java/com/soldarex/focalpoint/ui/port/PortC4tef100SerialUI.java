/*
 * Shows and edits one RS-232 port of a converter card on a single Swing tab. The tab holds the
 * connector description, three status boxes, combo boxes for baud rate and parity, and the
 * configuration mode. The constructor gets the parent port and card from the serial port, builds
 * the widgets, registers the two combos and listens to the port objects, then loads the values.
 * updateUIValues copies the port state into the widgets and sets whether they are enabled.
 * updateMOValues writes only the baud rate and parity settings back to the serial port.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef100;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef100Port;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef100PortRs232;
import com.soldarex.focalpoint.ui.AbstractUI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.ui.utils.FPTabbedPane;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PortC4tef100SerialUI extends AbstractUI
{
	private static final Log log = LogFactory.getLog(PortC4tef100SerialUI.class);
	private JTextField tfdMediaConn = AppUtils.createConnectorDescrField();
	private LabeledStateBox _BadParStat;
	private LabeledStateBox _OverRunStat;
	private LabeledStateBox _ConsMode;
	/**
	 * The combo is filled from this fixed list, and the speed value of the serial port selects an
	 * entry in it.
	 */
	private FPComboBox cobBaudSpeed =
		new FPComboBox( new String[]{"1200bps", "2400bps", "4800bps", "9600bps", "19200bps", "38400bps", "57600bps", "115200bps", ""} );
	private FPComboBox cobParity =
		new FPComboBox( new String[]{"Even", "Odd", "Disabled", ""} );
	private JLabel lblConfigMode = new JLabel();
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private JPanel	mainPanel;

	private MC4tef100 card;
	private PC4tef100Port port;
	private PC4tef100PortRs232 serialPort;
	private int loc_rmt; //1 - local, 2 - remote	

	/** Creates new form PortC4tef100SerialUI */
	public PortC4tef100SerialUI(final PC4tef100PortRs232 serialPort, final int loc_rmt)
	{
		this.serialPort = serialPort;
		this.port = serialPort.getParent();
		this.card = port.getParent();
		this.loc_rmt = loc_rmt;
		
		// Widgets must be built before updateUIValues fills them.
		initComponents();
		updateUIValues();
	}

	private void initComponents()
	{
		setLayout(new BorderLayout() );
		add(tabbedPane, BorderLayout.CENTER);
		
		// Main tab (all settings).
		mainPanel = getMainPanel();
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_SERIAL_CONN"), mainPanel );

		registerEditableComponents();
        addMOListeners();
	}
	
	private JPanel getMainPanel()
	{
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout( new BoxLayout(mainPanel, BoxLayout.Y_AXIS) );

		JPanel borderedPanel = null;
		
		// Media connectivity panel.
		JPanel mediaPanel = Utils.createFixedHeightJPanel();
		mediaPanel.setLayout( new FlowLayout( FlowLayout.LEFT, 5, 0) );
		borderedPanel = new BorderedPanel( Utils.getResourceString("GUI_COMMON_LABEL_MEDIA_CONN"));
		tfdMediaConn.setToolTipText( Utils.getResourceString("GUI_COMMON_TOOLTIP_NETWORK_CONN"));
		borderedPanel.add(tfdMediaConn);
		mediaPanel.add(borderedPanel);
		mainPanel.add(mediaPanel);

		// Settings panel.
		JPanel settingsPanel = Utils.createFixedHeightJPanel();
		settingsPanel.setLayout( new FlowLayout( FlowLayout.LEFT, 5, 0) );
		
		_ConsMode = new LabeledStateBox( 3, 
				Utils.getResourceString("GUI_C4TEF100_LABEL_TRANSP"), 1 ); 
		_ConsMode.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_TRANSP"));
		// Colours are keyed by the state numbers 1 to 3, so the number returned by the port picks
		// the colour shown: green, yellow or gray for the mode box.
		_ConsMode.setStateColor(1, Color.green);
		_ConsMode.setStateColor(2, Color.yellow);
		_ConsMode.setStateColor(3, Color.gray); 
		_BadParStat = new LabeledStateBox( 3,
				Utils.getResourceString("GUI_C4TEF100_LABEL_BADPAR"), 1 ); 
		_BadParStat.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_BADPAR"));
		// On the parity and overrun boxes only state 1 is red, and states 2 and 3 are both gray.
		_BadParStat.setStateColor(1, Color.red);
		_BadParStat.setStateColor(2, Color.gray);
		_BadParStat.setStateColor(3, Color.gray); 
		_OverRunStat = new LabeledStateBox( 3, 
				Utils.getResourceString("GUI_C4TEF100_LABEL_OVERRUN"), 1 ); 
		_OverRunStat.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_OVERRUN"));
		_OverRunStat.setStateColor(1, Color.red);
		_OverRunStat.setStateColor(2, Color.gray);
		_OverRunStat.setStateColor(3, Color.gray); 

		JPanel panelStatus = new JPanel( new GridLayout2(0, 1, 0, 0) );
		panelStatus.add(_ConsMode);
		panelStatus.add(_BadParStat);
		panelStatus.add(_OverRunStat);
		settingsPanel.add(panelStatus);
		
		borderedPanel = new BorderedPanel( Utils.getResourceString("GUI_C4TEF100_TOOLTIP_BAUD") );
		cobBaudSpeed.setToolTipText( Utils.getResourceString("GUI_C4TEF100_TOOLTIP_BAUD") );
		borderedPanel.add(cobBaudSpeed);
		settingsPanel.add(borderedPanel);
		
		borderedPanel = new BorderedPanel( Utils.getResourceString("GUI_C4TEF100_TOOLTIP_PARITY") );
		cobParity.setToolTipText( Utils.getResourceString("GUI_C4TEF100_TOOLTIP_PARITY") );
		borderedPanel.add(cobParity);
		settingsPanel.add(borderedPanel);

		mainPanel.add(settingsPanel);
		
		// Serial configuration mode panel.
		JPanel configModePanel = Utils.createFixedHeightJPanel();
		configModePanel.setLayout( new FlowLayout( FlowLayout.LEFT, 5, 0) );
		borderedPanel = new BorderedPanel( Utils.getResourceString("GUI_COMMON_LABEL_CONFIGURATION_MODE") );
		borderedPanel.add(lblConfigMode);
		configModePanel.add(borderedPanel);
		mainPanel.add(configModePanel);
		
		mainPanel.add(notPriMgmtModPanel);
		mainPanel.add( Box.createVerticalGlue() );
		mainPanel.add(buttonPanel);
		
		return mainPanel;
	}
    
	protected void startHelpViewer()
	{
		// The help page name is the lowercased card model plus ".html".
		Utils.startHelpViewer(card.getModel().toLowerCase() + ".html" );
	}
	
	/**
	 * Only the baud rate and parity combos are registered as editable; the status boxes only show
	 * state.
	 */
	private void registerEditableComponents()
	{
		registerEditableComponent(cobBaudSpeed);
		registerEditableComponent(cobParity);
	}	
	
	@Override
	public void updateUIValues()
	{
		if (serialPort != null)
		{
			tfdMediaConn.setText(CpsConnector.getConnectorDescr(port.getConnectorTbl()));
			
			// The three status boxes take their states from the mode, parity status and overrun
			// values of the serial port.
			_ConsMode.setState(serialPort.getModeTbl());
			_BadParStat.setState(serialPort.getParityStatTbl());
	    	_OverRunStat.setState(serialPort.getOverrunTbl());
			// The speed and parity configuration values select the combo entries, and
			// updateMOValues reads them back through getSelectedValue.
			cobBaudSpeed.setSelectedValue(serialPort.getSpeedTbl());
			cobParity.setSelectedValue(serialPort.getParityCfgTbl());

			// Either read-only flag on the card disables both combos and Save; otherwise all three
			// are enabled again on each refresh.
			if (card.isReadOnly() || card.isRmtReadOnly())
			{
				cobBaudSpeed.setEnabled(false);
				cobParity.setEnabled(false);
				btnSave.setEnabled(false);
			}
			else
			{
				cobBaudSpeed.setEnabled(true);
				cobParity.setEnabled(true);
				btnSave.setEnabled(true);
			}
			
			// Side 1 uses the local hardware flag and side 2 the remote one; any other side value
			// shows Software.
			if ( loc_rmt == 1 && card.isHardwareMode() ||	
				loc_rmt == 2 && card.isRmtHardwareMode() )
			{
				lblConfigMode.setText( Utils.getResourceString("GUI_COMMON_LABEL_CONFIGMODE_HARDWARE") );
			}
			else
			{
				lblConfigMode.setText( Utils.getResourceString("GUI_COMMON_LABEL_CONFIGMODE_SOFTWARE") );
			}
			
			// The base class notice panel is shown only when the card's stack is not the primary
			// one.
			if ( !card.getParentChassis().getParentStack().isPrimary() )
			{
 				notPriMgmtModPanel.setVisible(true);
 			}
 			else
 			{
				notPriMgmtModPanel.setVisible(false);
			}
		}
		// Clears the edit flag so that the values just loaded are not treated as user changes.
		uiChanged = false;
	}

	@Override
	public void updateMOValues()
	{
		if (serialPort != null)
		{
			// Note: 'Mode' is not editable.
			serialPort.setSpeedTbl(cobBaudSpeed.getSelectedValue());					
			// The mode status is not written back, so only these two settings can change on the
			// device from this panel.
			serialPort.setParityCfgTbl(cobParity.getSelectedValue());					
		}
		uiChanged = false;
	}
	
	public void addMOListeners()
	{
		// Listens to both the serial object and its parent port, since the connector description
		// comes from the parent.
		addMOListener(serialPort);
		addMOListener(port);
    }
	
	@Override
	public String getDescription()
	{
		// The description joins the card's long model, the port label and the serial group label
		// with the base class separator.
		return card.getLongModel() + DESC_CARD_SEPARATOR
			+ Utils.getResourceString("GUI_COMMON_LABEL_PORT") + DESC_CARD_SEPARATOR
			+ Utils.getResourceString("GUI_COMMON_GROUP_SERIAL_CONN");
	}
}
