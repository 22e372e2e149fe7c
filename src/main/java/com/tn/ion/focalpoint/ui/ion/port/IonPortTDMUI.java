/*
 * Builds a Swing detail panel for a TDM port: a Main tab with circuit ID, link, AIS, long haul,
 * line build out, connector and loopback controls, plus a DMI tab added only for port types 2 and
 * 3. The constructor gathers the port's interface, loopback, DMI, IfX and TDM entry objects and
 * derives the port type from the interface SNMP index. It then builds the widgets and fills them.
 * Save, refresh, change checks and MO listener registration are routed by selected tab index: 0
 * goes to this panel's fields and 1 to the DMI panel. Attribute-change events refresh the view on
 * the event queue.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.event.MOEvent;
import com.tn.ion.focalpoint.mo.ion.IonMPortTDM;
import com.tn.ion.focalpoint.mo.publicmo.ifobj.MIfX;
import com.tn.ion.focalpoint.mo.publicmo.ifobj.MInterface;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDMInfo;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysCfg;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfLoopback;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIonIfTDMEntry;
import com.tn.ion.focalpoint.mo.tc.IonIfTDMAISFormat;
import com.tn.ion.focalpoint.mo.tc.IonIfTDMAISTransmit;
import com.tn.ion.focalpoint.mo.tc.IonIfTDMAlarmIndicationSignal;
import com.tn.ion.focalpoint.mo.tc.IonIfTDMDS3E3LineBuildout;
import com.tn.ion.focalpoint.mo.tc.IonIfTDMLongHaul;
import com.tn.ion.focalpoint.mo.tc.IonIfTDMT1E1LineBuildout;
import com.tn.ion.focalpoint.mo.tc.IonIfTDMType;
import com.tn.ion.focalpoint.mo.tc.TNLoopbackModes;
import com.tn.ion.focalpoint.ui.DetailUI;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Show ion Port TDM Detail
 */
public class IonPortTDMUI extends IonPortAbstractUI implements DetailUI{

	private static final long serialVersionUID = -8029796282463648748L;
	private JTextField circuit;
	private JTextField link;
	private JTextField alarmIndicationSigal;
	private JTextField longHaul;
	private JTextField lineBuildOut;
	private JTextField connectorType;
	private JTextField loopbackStatus;

	private FPTabbedPane tabbedPane = new FPTabbedPane();

	private JComboBox aisTransmit;
	private JComboBox aisformat;
	private JComboBox loopback;

	/**
	 * Model objects read from the port in the constructor; any of them may stay null when the port
	 * has none, and they are passed as they are to listener registration.
	 */
	private MInterface ifInterface;
	private MIfLoopback ifLoopback;
	private MDMInfo dmiInf;
	private MIfX ifx;
	private MIonIfTDMEntry tdmEntry;
	
	/**
	 * Built for every port type, but shown as a tab only for port types 2 and 3, where it becomes
	 * tab index 1.
	 */
	private IonPortTDMDMI dmiUI;
	
	private final int EM_ENT_SHIFT_BITS_PORT = 8;
	/**
	 * Mask 0xf << 8 is 0xF00, which keeps only bits 8 to 11 of the SNMP index.
	 */
	private final int EM_ENT_BITS_PORT = (0xf << EM_ENT_SHIFT_BITS_PORT);// Bits 8~11
	/**
	 * Only 1, 2 or 3; it decides which summary fields appear and whether the DMI tab is added.
	 */
	private int portType;
	
    private IonMPortTDM port = null;
	/**
	 * Constructor
	 * @param port
	 */
	public IonPortTDMUI(IonMPortTDM port) {
		super(port);
		
		this.port = port;
		
		if (port.getIfc() != null) {
			ifInterface = port.getIfc();
		}
		
		if (port.getIfLoopback() != null) {
			ifLoopback = port.getIfLoopback();
		}
		
		// port type is taken from bits 8~11 of the SNMP index
		if ((Integer.parseInt(ifInterface.getSnmpIndex()) & EM_ENT_BITS_PORT) >>> EM_ENT_SHIFT_BITS_PORT == 1) {
			portType=1;
		}else if ((Integer.parseInt(ifInterface.getSnmpIndex()) & EM_ENT_BITS_PORT) >>> EM_ENT_SHIFT_BITS_PORT == 2) {
			portType=2;
		}else {
			// Any nibble other than 1 or 2, including 0, falls to 3. For example, SNMP index
			// 0x1203 (4611) masks to 0x200, shifts to 2, and gives port type 2.
			portType=3;
		}
		
		if (port.getDmiInfo() != null) {
			dmiInf = port.getDmiInfo();
		}
		if(port.getIfx()!=null) {
			ifx = port.getIfx();
		}

		tdmEntry = port.getTdmEntry();
		
		// Order matters: the widgets depend on portType and tdmEntry, the Main tab must be added
		// before the DMI tab so their indexes are 0 and 1, and values are filled only once the
		// widgets exist.
		initComponents();
		
		updateDMI(portType);
		
		updateUIValues();
	}
	
	/**
	 * Only the AIS Transmit combo box is registered with the base class here.
	 */
	private void registerEditableComponents() {
		registerEditableComponent(aisTransmit);
	}

	@Override
	protected void startHelpViewer() {
		// DS3 and E3 entries open C6210.html; T1, E1, any other type, or a missing entry open
		// C6010.html.
		if (tdmEntry != null) {
			if (IonIfTDMType.DS3.getValue() == tdmEntry.getType().intValue() || IonIfTDMType.E3.getValue() == tdmEntry.getType().intValue())
				Utils.startHelpViewer("C6210.html");
			else
				Utils.startHelpViewer("C6010.html");
		}
		else
			Utils.startHelpViewer("C6010.html");
	}
	
	/**
	 * Initialize all the components
	 */
	private void initComponents() {

		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
		
		JPanel mainPanel = getMainPanel();
		
		tabbedPane.addTabWithScrollPane(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
		
		// Runs while the old tab is still selected. First it offers to save edits on the tab being
		// left, then it moves listeners from that tab to the target and refreshes the target
		// before it shows.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			
			@Override
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				checkSwitchTab(e);
				
				removeMOListeners(tabbedPane.getSelectedIndex());
				updateUIValues(e.getTargetIndex());
				addMOListeners(e.getTargetIndex());
			}
		});
		
		registerEditableComponents();
		addMOListeners();
	}


	/**
	 * The index is the tab being left. Whatever the answer, the switch goes ahead; unsaved fields
	 * are overwritten when that tab is refreshed on return. On tab 0, saveAll resolves to save()
	 * because the index has not changed yet.
	 */
	private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException {
		int selectedIdx = tabbedPane.getSelectedIndex();

		switch (selectedIdx) {
		case 0:
			if (uiChanged) {
				int result = UIUtils.showUIChangedMsg();
				if (result == JOptionPane.YES_OPTION) {
					this.saveAll();
				}
			}
			break;
		case 1:
			if(dmiUI.isUiChanged()){
				int result = UIUtils.showUIChangedMsg();
				if (result == JOptionPane.YES_OPTION) {
					this.dmiUI.save();
				}
			}
			break;

		default:
			break;
		}
		
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		// A four-column grid that grows rows as needed; which cells appear depends on the TDM type
		// and port type, so the grid layout shifts with them.
		JPanel summary = new GroupBox("");
		summary.setLayout(new GridLayout(0, 4));
						
		// The circuit ID sits in its own nested bordered panel above the summary grid rather than
		// inside it.
		circuit = Utils.createEditableJTextField(20);
		JPanel borderedPanel = new BorderedPanel("Circuit ID");
		borderedPanel.add(circuit);
		JPanel circuitPanel = new BorderedPanel("");
		circuitPanel.add(borderedPanel);
		
		link = Utils.createNonEditJTextField(12);
		summary.add(UIHelper.renderWidgitTitle(link, "Link Status"));

		aisTransmit = new JComboBox();
		aisTransmit.addItem(IonIfTDMAISTransmit.Enable);
		aisTransmit.addItem(IonIfTDMAISTransmit.Disable);
		JPanel aisTransmitPanel = UIHelper.renderWidgitTitle(aisTransmit, "AIS Transmit");
		// AIS Transmit is shown only for T1 and E1 entries; with no entry it is created but never
		// added.
		if(tdmEntry !=null) {
			if(IonIfTDMType.T1.getValue() == tdmEntry.getType().intValue() || IonIfTDMType.E1.getValue() == tdmEntry.getType().intValue())
				summary.add(aisTransmitPanel);
		}
		
		
		aisformat = new JComboBox();
		aisformat.addItem(IonIfTDMAISFormat.Allones);
		aisformat.addItem(IonIfTDMAISFormat.Blue);
		JPanel aisFormatPanel = UIHelper.renderWidgitTitle(aisformat, "AIS Format");
		// AIS Format is shown read-only, and only for T1 and E1.
		if(tdmEntry !=null) {
			if(IonIfTDMType.T1.getValue() == tdmEntry.getType().intValue() || IonIfTDMType.E1.getValue() == tdmEntry.getType().intValue())
			{
				aisformat.setEnabled(false);
				summary.add(aisFormatPanel);
			}
		}
		
		
		alarmIndicationSigal = Utils.createNonEditJTextField(12);
		summary.add(UIHelper.renderWidgitTitle(alarmIndicationSigal, "Alarm Indication Signal"));
		
		// Long haul and line build out are always created, so updateUIValues can set their text
		// even when they are not on screen.
		longHaul = Utils.createNonEditJTextField(12);
		// Long Haul is shown only for portType 1 with a T1 or E1 entry.
		if(portType == 1 && tdmEntry != null && (IonIfTDMType.T1.getValue() ==tdmEntry.getType().intValue() || IonIfTDMType.E1.getValue()== tdmEntry.getType().intValue() ))
		{
			summary.add(UIHelper.renderWidgitTitle(longHaul, "Long Haul"));
		}
		
		lineBuildOut = Utils.createNonEditJTextField(12);
		// Line build out depends on port type alone and shows for type 1 whatever the TDM type.
		if(portType == 1)
		{
			summary.add(UIHelper.renderWidgitTitle(lineBuildOut, "Line Build Out"));
		}
		JPanel pan21 = Utils.createFixedHeightJPanel();
		pan21.setLayout(new FlowLayout(FlowLayout.LEFT));
		
		JPanel loopbackPanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_LOOPBACK_MANG"));
		loopbackPanel.setLayout(new BoxLayout(loopbackPanel, BoxLayout.Y_AXIS));
		JPanel loopbackPanelMain = Utils.createFixedHeightJPanel();
		loopbackPanelMain.setLayout(new GridLayout(0, 4));
		loopbackPanel.add(loopbackPanelMain);
		loopback = new JComboBox();
		loopback.addItem(TNLoopbackModes.NoLoopback);
		loopback.addItem(TNLoopbackModes.PhyLayerLB);
		loopbackPanelMain.add(UIHelper.renderWidgitTitle(loopback, "Loopback Type"));
		loopbackStatus = Utils.createNonEditJTextField(12);
		loopbackPanelMain.add(UIHelper.renderWidgitTitle(loopbackStatus, "Loopback Status"));
		
		JPanel loopbackButton = Utils.createFixedHeightJPanel();
		loopbackButton.setLayout(new FlowLayout(FlowLayout.LEADING));
		JButton saveButton = new JButton("Save");
		JButton startButton = new JButton("Start");
		JButton stopButton = new JButton("Stop");
		loopbackButton.add(saveButton);
		loopbackButton.add(startButton);
		loopbackButton.add(stopButton);
		loopbackPanel.add(loopbackButton);
		
		// The three loopback buttons act at once on the current ifLoopback field, separately from
		// the main Save button.
		saveButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				saveLoopback(ifLoopback);
			}
		});
		
		startButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				startLoopback(ifLoopback);
			}
		});
		
		stopButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				stopLoopback(ifLoopback);
			}
		});
		
		// Connector type is added last, so it takes the final cell of the summary grid.
		connectorType = Utils.createNonEditJTextField(12);
		summary.add(UIHelper.renderWidgitTitle(connectorType, "Connector Type"));
		
		JPanel wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper.add(circuitPanel);
		mainPanel.add(wrapper);
		
		wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper.add(summary);
		mainPanel.add(wrapper);
		
		wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper.add(loopbackPanel);
		mainPanel.add(wrapper);
		
		// buttonPanel and the Refresh, Save and Help buttons come from the base class.
		buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		
		mainPanel.add(buttonPanel);
		
		return mainPanel;
	}
	


	
	/**
	 * Sends the selected mode together with status 2. uiChanged is cleared even when there is no
	 * loopback object.
	 */
	private void startLoopback(MIfLoopback ifLoopback) {
		if (ifLoopback != null) {
			ifLoopback.setInit(((TNLoopbackModes) loopback.getSelectedItem()).getValue());
			ifLoopback.setStatus(2);
			port.editLoopback(ifLoopback);
		}
		this.uiChanged = false;
	}

	/**
	 * Status 3 is sent, then the local object is set back to 1 after editLoopback returns; this
	 * method does not send the 1.
	 */
	private void stopLoopback(MIfLoopback ifLoopback) {
		if (ifLoopback != null) {
			ifLoopback.setStatus(3);
			port.editLoopback(ifLoopback);
			ifLoopback.setStatus(1);
		}
		this.uiChanged = false;
	}
	
	/**
	 * Sends only the selected mode in init; the status stays as last read or set.
	 */
	private void saveLoopback(MIfLoopback ifLoopback) {
		if (ifLoopback != null) {
			ifLoopback.setInit(((TNLoopbackModes) loopback.getSelectedItem()).getValue());
			port.editLoopback(ifLoopback);
		}
		this.uiChanged = false;
	}

	/**
	 * Reports pending edits for the selected tab only; edits on the other tab are not counted.
	 */
	@Override
	public boolean isChanged() {
		int index = tabbedPane.getSelectedIndex();
		switch (index) {
		case 0:
			return uiChanged;
		case 1:
			return dmiUI.isUiChanged();
		default:
			return false;
		}
	}

	@Override
	public void saveAll() {
		int index = tabbedPane.getSelectedIndex();
		switch (index) {
		case 0:
			this.save();
			break;
		case 1:
			this.dmiUI.save();
			break;
		default:
			break;
		}
	}

	@Override
	public void updateUIValuesAll() {
		updateUIValues(tabbedPane.getSelectedIndex());
	}

	/**
	 * Only indexes 0 and 1 refresh anything; other indexes are ignored.
	 */
	private void updateUIValues(int index) {
		switch (index) {
		case 0:
			updateUIValues();
			break;
		case 1:
			this.dmiUI.updateUIValues();
			break;
		default:
			break;
		}
	}

	@Override
	public void updateUIValues() {
		// Any exception in this block is caught below, which skips the remaining fields and leaves
		// uiChanged as it was; the finally block still runs.
		try {
			if(port.getParent() !=null && ifx!=null) {
				circuit.setText(ifx.getAlias());
			}

			if (ifInterface != null) {

				if (ifInterface.getOperStatus() != null) {
					link.setText(ifInterface.getOperStatusAsString());
				}

				connectorType.setText(ifInterface.getDescr());
			}
			alarmIndicationSigal.setText(IonIfTDMAlarmIndicationSignal.fromInteger(tdmEntry.getAlarmIndicationSignal()).getName());
			longHaul.setText(IonIfTDMLongHaul.fromInteger(tdmEntry.getLongHaul()).getName());
			// T1/E1 and DS3/E3 read different build-out attributes; any other type leaves the
			// previous text.
			if(IonIfTDMType.T1.getValue() == tdmEntry.getType().intValue() || IonIfTDMType.E1.getValue() == tdmEntry.getType().intValue())
			{
				lineBuildOut.setText(IonIfTDMT1E1LineBuildout.fromInteger(tdmEntry.getT1E1LineBuildout()).getName());
			}else {
				if(IonIfTDMType.DS3.getValue() == tdmEntry.getType().intValue() || IonIfTDMType.E3.getValue() == tdmEntry.getType().intValue())
				{
					lineBuildOut.setText(IonIfTDMDS3E3LineBuildout.fromInteger(tdmEntry.getDS3E3LineBuildout()).getName());
				}
			}
			if(tdmEntry !=null) {
				if(IonIfTDMType.T1.getValue() == tdmEntry.getType().intValue() || IonIfTDMType.E1.getValue() == tdmEntry.getType().intValue())
				{
					aisTransmit.setSelectedItem(IonIfTDMAISTransmit.fromInteger(tdmEntry.getAISTransmit()));
					aisformat.setSelectedItem(IonIfTDMAISFormat.fromInteger(tdmEntry.getAISFormat()));
				}
			}
			
			if (ifLoopback != null) {
				if (ifLoopback.getInit() != null) {
					loopback.setSelectedItem(TNLoopbackModes.fromInteger(ifLoopback.getInit()));
				}

				if (ifLoopback.getStatus() != null) {
					loopbackStatus.setText(ifLoopback.getStatusAsString());
				}
			}
			this.uiChanged = false;

		} catch (Exception e) {
            e.printStackTrace();
		} finally {
			try {
				// Runs after every refresh, even a failed one. Comparing both sides as strings
				// matches a configuration mode of 2 whether it comes back as a number or text, and
				// then the inputs are disabled.
				if(port.getParent()!= null && port.getParent().getDevSysCfg() != null)
				{
					MDevSysCfg devSysCfg = port.getParent().getDevSysCfg();
					if(String.valueOf("2").equals(String.valueOf(devSysCfg.getConfigurationMode())))
					{
						disableInputComponents();
					}
				}
			} catch (Exception e) {
                e.printStackTrace();
			} 
		}
	}

	/**
	 * Registers the port, then the selected tab's set; on tab 0 the port is passed to
	 * addMOListener a second time.
	 */
	@Override
	public void addMOListeners() {
		super.addMOListener(port);
		addMOListeners(tabbedPane.getSelectedIndex());
	}
	
	private void addMOListeners(int index) {
		switch (index) {
		case 0:
			super.addMOListener(port);
			super.addMOListener(ifInterface);
			super.addMOListener(ifLoopback);
			super.addMOListener(dmiInf);
			super.addMOListener(ifx);
			super.addMOListener(tdmEntry);
			break;
		case 1:
			this.dmiUI.addMOListeners();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void removeMOListeners() {
		super.removeMOListener(port);
		removeMOListeners(tabbedPane.getSelectedIndex());
	}

	/**
	 * Copies the circuit text to the IfX alias and, for T1 and E1 only, the AIS Transmit choice to
	 * the TDM entry.
	 */
	@Override
	public void updateMOValues() {
		if(port.getParent()!=null && circuit!=null && ifx!=null)
		{
			// A port with a parent but no IfX entry has no alias to write.
			ifx.setAlias(circuit.getText());
		}
		
		if(tdmEntry !=null) {
			if(IonIfTDMType.T1.getValue() == tdmEntry.getType().intValue() || IonIfTDMType.E1.getValue() == tdmEntry.getType().intValue())
			{
				tdmEntry.setAISTransmit(((IonIfTDMAISTransmit) aisTransmit.getSelectedItem()).getValue());
			}
		}
		
		this.uiChanged = false;
	}
	
	/**
	 * After the per-tab removals, the base class's removeMOListeners runs for every index,
	 * including unknown ones.
	 */
	private void removeMOListeners(int index) {
		switch (index) {
		case 0:
			super.removeMOListener(port);
			super.removeMOListener(ifInterface);
			super.removeMOListener(ifLoopback);
			super.removeMOListener(dmiInf);
			super.removeMOListener(ifx);
			super.removeMOListener(tdmEntry);
			break;
		case 1:
			this.dmiUI.removeMOListeners();
			break;
		default:
			break;
		}
		super.removeMOListeners();
	}

	/**
	 * Only attribute changes react, and the work moves to the event queue because events may
	 * arrive on another thread. With pending edits the user is asked; any answer but YES keeps the
	 * edits. The refresh always fills the Main tab fields, whichever tab is selected.
	 */
	@Override
	public void onEvent(final MOEvent event) {
		if (event.getId() == MOEvent.EventAttributeChanged) {
			EventQueue.invokeLater(new Runnable() {
				@Override
				public void run() {
					if (uiChanged) {
						int result = UIUtils.showMOChangedMsg();
						if (result == JOptionPane.YES_OPTION) {
							updateUIValues();
						}
					} else
						updateUIValues();
				}
			});
		}
	}

	private void updateDMI(int portType) {
		dmiUI = new IonPortTDMDMI(port, portType, 1, true, true);

		// For port type 1 no second tab exists, so the tab pane never reaches the index-1
		// branches.
		if (portType==2 || portType==3) {
			tabbedPane.addTabWithScrollPane(Utils.getResourceString("GUI_CMEFG100_TAB_DMI"), dmiUI);
			dmiUI.updateStatus(true, true);
		}	
	}

	@Override
	protected boolean checkValues() {
		
		// length() counts chars, so 64 passes and 65 shows the error and blocks the save.
		if(circuit.getText().length() > 64)
		{
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					" Its value must be a character string less than 64 bytes",
					Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	/**
	 * This panel provides no PM or DS address; both getters return an empty string.
	 */
	@Override
	public String getPMURL() {
		return "";
	}

	@Override
	public String getDSURL() {
		return "";
	}
}
