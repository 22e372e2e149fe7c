/*
 * Shows and edits one fiber port of a converter card in a tabbed Swing panel. The main tab shows
 * the connector description, the link state, two loop-back toggles and the configuration mode. A
 * second tab is added only while the port reports a receive power alarm value that is neither null
 * nor 2. The constructor gets the port and card from the fiber port's parent chain, builds the
 * widgets and fills them. Most overrides switch on the selected tab, with 0 for the main tab and 1
 * for the second tab. Change events are handled on the event dispatch thread, and only the
 * loop-back values are written back.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef100;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef100Port;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef100PortTdmFbr;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.AbstractUI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.FPTabbedPane;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PortC4tef100FiberUI extends AbstractUI
{
	
	private static final Log log = LogFactory.getLog(PortC4tef100FiberUI.class);
	private JTextField tfdMediaConn = AppUtils.createConnectorDescrField();
	private JLabel lblLinkStatus = new JLabel();
	private EnableDisablePanel edpFEEthLP = new EnableDisablePanel(
		Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FEELP_ENABLE"), Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FEELP_DISABLE") );
	private EnableDisablePanel edpFET1E1LP = new EnableDisablePanel(
		Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FETLP_ENABLE"), Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FETLP_DISABLE") );
	private JLabel lblConfigMode = new JLabel();
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private JPanel	mainPanel;

	private MC4tef100 card;
	private PC4tef100Port port;
	private PC4tef100PortTdmFbr fiberPort;
	/**
	 * Holds the side passed to the constructor, and decides which hardware-mode flag of the card
	 * sets the configuration mode label.
	 */
	private int loc_rmt;	//1 - local, 2 - remote
	/**
	 * Null while the second tab is absent; updateDMI creates it and drops it again.
	 */
	private PortC4tef100DMIUI dmiUI;

	/** Creates new form PortC4tef100FiberUI */
	public PortC4tef100FiberUI(final PC4tef100PortTdmFbr fiberPort, final int loc_rmt)
	{
		this.fiberPort = fiberPort;
		this.port = fiberPort.getParent();
		this.card = port.getParent();
		this.loc_rmt = loc_rmt;
		// Widgets and tabs must exist before values are loaded, because updateUIValues reads the
		// selected tab of tabbedPane.
		initComponents();
		updateUIValues();
		// Runs after the main tab is filled, so the DMI tab, if added, becomes the last tab, which
		// is what updateDMI later removes.
		updateDMI();
	}

	private void initComponents()
	{
		setLayout(new BorderLayout() );
		add(tabbedPane, BorderLayout.CENTER);
		
		// Main tab (all settings).
		mainPanel = getMainPanel();
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"), mainPanel );

		registerEditableComponents();
        addMOListeners();
	}
	
	private JPanel getMainPanel()
	{
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout( new BoxLayout(mainPanel, BoxLayout.Y_AXIS) );

		JPanel borderedPanel = null;
		
		// Fiber connectivity panel.
		JPanel connPanel = Utils.createFixedHeightJPanel();
		connPanel.setLayout( new FlowLayout( FlowLayout.LEFT, 5, 0) );
		borderedPanel = new BorderedPanel( Utils.getResourceString("GUI_COMMON_LABEL_MEDIA_CONN"));
		tfdMediaConn.setToolTipText( Utils.getResourceString("GUI_COMMON_TOOLTIP_NETWORK_CONN"));
		borderedPanel.add(tfdMediaConn);
		connPanel.add(borderedPanel);
		borderedPanel = new BorderedPanel( Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
		lblLinkStatus.setToolTipText( Utils.getResourceString("GUI_SMACF100P_TOOLTIP_LINK_IND_STATUS") );
		borderedPanel.add( lblLinkStatus);
		connPanel.add(borderedPanel);
		mainPanel.add(connPanel);

		// Fiber loop-back panel.
		JPanel loopbackPanel = Utils.createFixedHeightJPanel();
		loopbackPanel.setLayout( new FlowLayout( FlowLayout.LEFT, 5, 0) );
		mainPanel.add(loopbackPanel);
		borderedPanel = new BorderedPanel( Utils.getResourceString("GUI_C4TEF100_FEE_LOOPBACK") );
		borderedPanel.add(edpFEEthLP);
		loopbackPanel.add(borderedPanel);
		borderedPanel = new BorderedPanel( Utils.getResourceString("GUI_C4TEF100_FET_LOOPBACK") );
		borderedPanel.add(edpFET1E1LP);
		loopbackPanel.add(borderedPanel);
		
		// Fiber configuration mode panel.
		JPanel configModePanel = Utils.createFixedHeightJPanel();
		configModePanel.setLayout( new FlowLayout( FlowLayout.LEFT, 5, 0) );
		borderedPanel = new BorderedPanel( Utils.getResourceString("GUI_COMMON_LABEL_CONFIGURATION_MODE") );
		borderedPanel.add(lblConfigMode);
		configModePanel.add(borderedPanel);
		mainPanel.add(configModePanel);
		// The panel for a non-primary management module and the button panel come from the base
		// class and are placed under the settings; the vertical glue pushes the buttons to the
		// bottom.
		mainPanel.add(notPriMgmtModPanel);
		mainPanel.add( Box.createVerticalGlue() );
		mainPanel.add(buttonPanel);
		
		return mainPanel;
	}
    
	protected void startHelpViewer()
	{
		// The help page name is the lowercased card model plus ".html", for example a model
		// "XY100" opens "xy100.html".
		Utils.startHelpViewer(card.getModel().toLowerCase() + ".html" );
	}
	
	/**
	 * Only the two loop-back panels are registered; the connector field and the status labels are
	 * not.
	 */
	private void registerEditableComponents()
	{
		registerEditableComponent(edpFEEthLP);
		registerEditableComponent(edpFET1E1LP);
	}	
	
	@Override
	public void updateUIValues()
	{
		int index = tabbedPane.getSelectedIndex();
		switch(index)
		{
			case 0:				
				if (fiberPort != null)
				{
					tfdMediaConn.setText(CpsConnector.getConnectorDescr(port.getConnectorTbl()));
					int fiberLink = fiberPort.getLinkTbl();
					// A link value of 1 shows the Up label, and any other value, including 0,
					// shows Down.
					if (fiberLink==1)
						lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
					else
						lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));

					edpFEEthLP.setValue( fiberPort.getEthLoopTbl() );
					edpFET1E1LP.setValue( fiberPort.getT1E1LoopTbl() );

					// Either read-only flag disables both loop-back panels and Save. This runs on
					// every refresh, so the controls follow the card's current state.
					if (card.isReadOnly() || card.isRmtReadOnly())
					{
						edpFEEthLP.setEnabledAll(false);
						edpFET1E1LP.setEnabledAll(false);						
						btnSave.setEnabled(false);
					}
					else
					{
						edpFEEthLP.setEnabledAll(true);
						edpFET1E1LP.setEnabledAll(true);						
						btnSave.setEnabled(true);
					}
					
					// Because && binds tighter than ||, side 1 uses the local hardware flag and
					// side 2 the remote one; any other side value always shows Software.
					if ( loc_rmt == 1 && card.isHardwareMode() ||	
						loc_rmt == 2 && card.isRmtHardwareMode() )
					{
						lblConfigMode.setText( Utils.getResourceString("GUI_COMMON_LABEL_CONFIGMODE_HARDWARE") );
					}
					else
					{
						lblConfigMode.setText( Utils.getResourceString("GUI_COMMON_LABEL_CONFIGMODE_SOFTWARE") );
					}
					
					if ( !card.getParentChassis().getParentStack().isPrimary() )
					{
		 				notPriMgmtModPanel.setVisible(true);
		 			}
		 			else
		 			{
						notPriMgmtModPanel.setVisible(false);
					}
				}
				break;
			case 1:	
				dmiUI.updateUIValues();	
				break;
			default:
				break;			
		}
		// Clears the edit flag so freshly loaded values do not count as unsaved user edits.
		uiChanged = false;
	}

	private void updateDMI()
	{
		if ( fiberPort != null )
		{
			// Add/remove 'DMI' tab depending on the fiber port's RX power alarm.
			Integer rxPwrAlarm = fiberPort.getRxPowerAlarmTbl();
			boolean isDMI;
			// For example, an alarm value of 1 adds the tab, and a later value of 2 or null
			// removes it.
			if (rxPwrAlarm != null && rxPwrAlarm != 2)
			{
				isDMI = true;
			}
			else
			{
				isDMI = false;
			}
			
			if ( isDMI )
			{
				// The null checks keep the tab from being added twice or removed when it is
				// absent.
				if ( dmiUI == null )
				{
					dmiUI = new PortC4tef100DMIUI(fiberPort, loc_rmt);
					this.tabbedPane.addTab( Utils.getResourceString("GUI_CMEFG100_TAB_DMI"), dmiUI );
				}
			}
			else
			{
				if ( dmiUI != null )
				{
					// Removes the last tab, which is the DMI tab because only the main tab is
					// added before it.
					this.tabbedPane.removeTabAt( this.tabbedPane.getTabCount()-1 );
					dmiUI = null;
				}
			}
		}
	}
	
	@Override
	public void updateMOValues()
	{
		// Only the two loop-back settings go back to the port object; the link, connector and mode
		// values are display-only.
		if (fiberPort != null)
		{
			fiberPort.setEthLoopTbl(edpFEEthLP.getValue());					
			fiberPort.setT1E1LoopTbl(edpFET1E1LP.getValue());					
		}
		uiChanged = false;
	}
	
	public void addMOListeners()
	{
		int index = tabbedPane.getSelectedIndex();
		switch(index)
		{
			case 0:				
				addMOListener(fiberPort);
				addMOListener(port);
				break;
			case 1:	
				dmiUI.addMOListeners();	
				break;
			default:
				break;			
		}
		addMOListener(fiberPort);
    }
	
	@Override
	public boolean isUiChanged()
	{
		// Only the main tab reports unsaved edits; the DMI tab and any other index always give
		// false.
		int index = tabbedPane.getSelectedIndex();
		switch(index)
		{
			case 0:				
				return uiChanged;
			case 1:	
				return false;
			default:
				break;			
		}
		return false;
	}

	@Override
	public void removeMOListeners() 
	{
		int index = tabbedPane.getSelectedIndex();
		switch(index)
		{
			case 0:				
				super.removeMOListeners();
				break;
			case 1:	
				dmiUI.removeMOListeners();	
				break;
			default:
				break;			
		}
		super.removeMOListeners();
	}
	
	@Override
	public void save() 
	{
		int index = tabbedPane.getSelectedIndex();
		switch(index)
		{
			// Saving delegates to the base class only while the main tab is selected; on any other
			// tab it does nothing.
			case 0:				
				super.save();
				break;
			default:
				break;			
		}
	}
	
    @Override
	public void onEvent(MOEvent event)
	{
		// Event id 1: managed object changed.
		if (event.getId() == MOEvent.EventAttributeChanged)
		{
			// The Swing widgets are updated later on the event dispatch thread, not on the thread
			// that raised the event.
			EventQueue.invokeLater(new Runnable() {
				public void run() {					
					int index = tabbedPane.getSelectedIndex();
					switch(index)
					{
						case 0:				
							// When the user has unsaved edits, a prompt asks first; only OK
							// reloads, and any other answer keeps the edits on screen.
							if (uiChanged)
							{
								if( UIUtils.showMOChangedMsg() == JOptionPane.OK_OPTION )
								{
									updateUIValues();				
								}
							}
							else
							{
								updateUIValues();
							}
							break;
						case 1:	
							dmiUI.updateUIValues();	
							break;
						default:
							break;			
					}
					// Only events from the fiber port itself re-check the DMI tab, because the
					// alarm value lives on that object.
					if ( event.getSource().equals(fiberPort) )
					{
				    	// Check the presence of 'DMI' group tab.
				    	updateDMI();
				    }
				}
			});
		}
	}
    
    @Override
    public String getDescription()
	{
		// The description joins the card's long model, the port label and the fiber group label
		// with the base class separator.
		return card.getLongModel() + DESC_CARD_SEPARATOR
			+ Utils.getResourceString("GUI_COMMON_LABEL_PORT") + DESC_CARD_SEPARATOR
			+ Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN");
	}
}
