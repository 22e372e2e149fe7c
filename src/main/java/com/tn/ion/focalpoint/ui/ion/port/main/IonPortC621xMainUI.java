/*
 * Builds the Swing detail view for one port: a MAIN tab with circuit ID, read-only port status and
 * loopback controls, plus a DMI tab when the port number is above 1. The constructor builds the
 * widgets first, then initForms binds most of them to MIB columns through one shared
 * PropertiesForm, keyed by the port's physical index and SNMP context. fetchValues reads from the
 * device, updateUIValues fills the widgets, and setValues writes them back and then fetches again.
 * The loopback buttons skip the form and write the loopback columns directly through an
 * SnmpExecuter. Switching tabs refreshes only the tab being shown.
 */
package com.tn.ion.focalpoint.ui.ion.port.main;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.dmi.IonPortDmiUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.PropertiesConfigPanel;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class IonPortC621xMainUI extends IonPortAbstractMainUI {

	//main
	private TnTextField tfCircuit;
	/**
	 * Read-only status fields, filled through their bindings in initForms; tfLineBuildOut stays
	 * null unless portNumber is 1.
	 */
	private TnTextField tfLink;
	private TnTextField tfAlarmIndicationSignal;
	private TnTextField tfLineBuildOut;
	private TnTextField tfConnectorType;
	/**
	 * Offers only NoLoopback and PhyLayerLB; the selected item's value is what saveLoopback,
	 * startLoopback and stopLoopback write to ionIfLoopbackInit.
	 */
	private TnComboBox<IonAbstractPortDetailUI.PortLoopbackTypeEnum> cmbLoopbackType;
	private TnTextField tfLoopbackStatus;
	
	//tab
	private FPTabbedPane tabbedPane = new FPTabbedPane();
    /**
     * Stays null when the port number is 1 or less, or when IonPortDmiUI's constructor throws, so
     * refresh(int) checks it before use.
     */
    private IonPortDmiUI dmiUI;
    
    /**
     * Kept so refresh(int) can tell whether a target tab holds the main panel; null if
     * getMainPanel threw.
     */
    private JPanel mainPanel;
	
	//panel
    private JPanel panParentOfPortConfig;
	private JPanel panParentOfLoopback;
	
	protected PropertiesForm propForm;
	
	/**
	 * Order matters: initComponents creates the fields that initForms then binds, so swapping the
	 * two calls would bind null components.
	 */
	public IonPortC621xMainUI(MOPort portMO) {
		super(portMO);
		initComponents();
		initForms();
	}

    private void initComponents() {
    	this.setLayout(new BorderLayout());
    	this.add(tabbedPane, BorderLayout.CENTER);

    	// main tab
    	try {
            // On failure an empty placeholder tab is added, so the MAIN tab always exists and DMI
            // stays second.
            mainPanel = getMainPanel();
    		tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
    	} catch(Exception e) {
    		e.printStackTrace();
    		tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
    	}

        //DMI tab if port number>1
        if (portMO.getPortNumber() > 1) {
        	try {
	            dmiUI = new IonPortDmiUI(portMO);
	            tabbedPane.addTabWithScrollPane("DMI", dmiUI);
        	} catch(Exception e) {
        		e.printStackTrace();
        		tabbedPane.addTabWithScrollPane("DMI", new JPanel());
        	}
        }
        
        // The listener runs before the tab changes and gets the index being switched to, so the
        // new tab's data is reloaded as it becomes visible.
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			@Override
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				refresh(e.getTargetIndex());
			}
        });
    }
    
    protected void refresh(int tabIndex) {
    	// The tab component wraps the panel, so isAncestorOf is used rather than equality. If the
    	// target is an empty placeholder tab, neither branch matches and nothing is refreshed.
    	Container container = (Container) tabbedPane.getComponentAt(tabIndex);
    	if(mainPanel != null && container.isAncestorOf(mainPanel)) {
    		refresh();
    	} else if(dmiUI != null && container.isAncestorOf(dmiUI)) {
    		dmiUI.refresh();
    	}
    }
    
    /**
     * Stacks four sections top to bottom and, as a side effect, stores the port configuration and
     * loopback panels in their fields.
     */
    private JPanel getMainPanel() {
    	JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        mainPanel.add(getCircuitIDPanel());
        
        this.panParentOfPortConfig = getPortConfigurationPanel();
        mainPanel.add(panParentOfPortConfig);
        
        this.panParentOfLoopback = getLoopbackManagementPanel();
        mainPanel.add(panParentOfLoopback);

        mainPanel.add(getButtonPanel());

        return mainPanel;
    }

	protected JPanel getCircuitIDPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("", 0, 4);
		
		this.tfCircuit = new TnTextField();
		propPanel.addPropertyComponent(this.tfCircuit, "Circuit ID");
		
		return propPanel;
	}

	protected JPanel getPortConfigurationPanel()	{
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Port Configuration", 0, 4);

		this.tfLink = new TnTextField();
		this.tfLink.setEditable(false);
		this.tfLink.setEnumClass(IonAbstractDetailUI.UpDownEnum.class);
		propPanel.addPropertyComponent(this.tfLink, "Link Status");

		this.tfAlarmIndicationSignal = new TnTextField();
		this.tfAlarmIndicationSignal.setEditable(false);
		this.tfAlarmIndicationSignal.setEnumClass(IonAbstractPortDetailUI.AlarmIndicationSignalEnum.class);
		propPanel.addPropertyComponent(this.tfAlarmIndicationSignal, "Alarm Indication Signal");

		// The line build out field exists only for port 1. initForms repeats this same check, so
		// it never binds a null field.
		if (this.portNumber == 1)	{
			this.tfLineBuildOut = new TnTextField();
			this.tfLineBuildOut.setEditable(false);
			this.tfLineBuildOut.setEnumClass(IonAbstractPortDetailUI.IonIfTDME3DS3LineBuildoutEnum.class);
			propPanel.addPropertyComponent(this.tfLineBuildOut, "Line Build Out");
		}

		this.tfConnectorType = new TnTextField();
		this.tfConnectorType.setEditable(false);
		propPanel.addPropertyComponent(this.tfConnectorType, "Connector Type");
		
		return propPanel;
	}

	protected JPanel getLoopbackManagementPanel()	{
		JPanel borderPanel = new BorderedPanel("Loopback Management");
		borderPanel.setLayout(new BoxLayout(borderPanel ,BoxLayout.Y_AXIS));

		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new GridLayout2(0, 4));
		borderPanel.add(configPanel);

		this.cmbLoopbackType = new TnComboBox<IonAbstractPortDetailUI.PortLoopbackTypeEnum>();
		this.cmbLoopbackType.addItem(IonAbstractPortDetailUI.PortLoopbackTypeEnum.NoLoopback);
		this.cmbLoopbackType.addItem(IonAbstractPortDetailUI.PortLoopbackTypeEnum.PhyLayerLB);
		BorderedPanel componentPanel = new BorderedPanel("Loopback Type");
		componentPanel.add(this.cmbLoopbackType);
		configPanel.add(componentPanel);

		this.tfLoopbackStatus = new TnTextField();
		this.tfLoopbackStatus.setEditable(false);
		this.tfLoopbackStatus.setEnumClass(IonAbstractPortDetailUI.PortLoopbackStatusEnum.class);
		BorderedPanel componentPanel1 = new BorderedPanel("Loopback Status");
		componentPanel1.add(this.tfLoopbackStatus);
		configPanel.add(componentPanel1);

		JPanel loopbackButton = Utils.createFixedHeightJPanel();
		loopbackButton.setLayout(new FlowLayout(FlowLayout.LEADING));
		JButton saveButton = new JButton("Save");
		JButton startButton = new JButton("Start");
		JButton stopButton = new JButton("Stop");
		loopbackButton.add(saveButton);
		loopbackButton.add(startButton);
		loopbackButton.add(stopButton);
		borderPanel.add(loopbackButton);
		
		// Save writes on the event thread straight away. Start and Stop are dispatched by method
		// name through executeLongTimeAction, so renaming those methods without updating these
		// strings breaks the buttons.
		saveButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				saveLoopback();
			}
		});
		startButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				IonPortC621xMainUI.this.executeLongTimeAction("startLoopback");
			}
		});
		stopButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				IonPortC621xMainUI.this.executeLongTimeAction("stopLoopback");
			}
		});
		
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		panel.add(borderPanel);
		
		return panel;
	}

	protected JPanel getButtonPanel()	{
		TnButtonPanel buttonPanel = new TnButtonPanel();

		// These three buttons are inherited and added here only for layout.
		buttonPanel.add(this.btnRefresh);
		buttonPanel.add(this.btnSave);
		buttonPanel.add(this.btnHelp);

		return buttonPanel;
	}
	
	protected void initForms(){
		// The same row index and context are used again by the three loopback methods, so form
		// bindings and direct writes address the same table row.
		String rowIndex = this.portMO.getPhysicalIndex();
	   	String context = getSnmpContext();
	   	
	   	this.propForm = new PropertiesForm(IP);
    	this.propForm.bindProperty(MibTableDef.ifAlias, rowIndex, context, this.tfCircuit);
    	this.propForm.bindProperty(MibTableDef.ifOperStatus, rowIndex, context, this.tfLink);
    	this.propForm.bindProperty(MibTableDef.ifDescr, rowIndex, context, this.tfConnectorType);
    	this.propForm.bindProperty(MibTableDef.ionIfTDMAlarmIndicationSignal, rowIndex, context, this.tfAlarmIndicationSignal);
    	if(this.portNumber == 1) {
    		this.propForm.bindProperty(MibTableDef.ionIfTDMDS3E3LineBuildout, rowIndex, context, this.tfLineBuildOut);
    	}
    	// The combo is also bound to ionIfLoopbackInit, so the general Save button (setValues)
    	// writes the loopback type too, not only the loopback Save button.
    	this.propForm.bindProperty(MibTableDef.ionIfLoopbackInit, rowIndex, context, this.cmbLoopbackType);
    	this.propForm.bindProperty(MibTableDef.ionIfLoopbackStatus, rowIndex, context, this.tfLoopbackStatus);
   	}
	
	@Override
	protected void fetchValues() {
		// Only reads into the form; widgets change when updateUIValues runs.
		this.propForm.fetch();
	}

	@Override
	public void updateUIValues() {
		try {
            // Errors are only printed, so the widgets keep whatever they showed before.
            this.propForm.updateUI();
        } catch(Exception e) {
            e.printStackTrace();
        }
	}
	
	@Override
	protected boolean checkValuesToSave() {
		// Adds no checks of its own; extra validation for this port type would go before the final
		// return true.
		if(!super.checkValuesToSave()) {
			return false;
		}

		return true;
	}

	@Override
	public void setValues() {
        try {
            // On failure the user sees a dialog and no refetch happens. On success fetchValues
            // reloads what the device now reports.
            this.propForm.save(true);
        } catch(Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        fetchValues();
	}
	
	protected void saveLoopback() {
        // With no executer for this IP, the method returns silently with no message.
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        if(snmpexe == null) {
            return;
        }
        String rowIndex = this.portMO.getPhysicalIndex();
       	String context = getSnmpContext();
       	try {
           // If nothing is selected the cast gives null, getValue throws inside the try, and the
           // user sees the "Save Loopback failed!" dialog.
           IonAbstractPortDetailUI.PortLoopbackTypeEnum loopbackType = (IonAbstractPortDetailUI.PortLoopbackTypeEnum)this.cmbLoopbackType.getSelectedItem();
           List<MibDef> tableColumns = new ArrayList<MibDef>();
           tableColumns.add(MibTableDef.ionIfLoopbackInit);
           List<Object> valueList = new ArrayList<Object>();
           // Values are matched to tableColumns by position: one column and one value, so only the
           // loopback type is set, not the status.
           valueList.add(new JavaValue(loopbackType.getValue()));
           snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
       	} catch (Exception e) {
       		e.printStackTrace();
       		JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Save Loopback failed!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
       	}
    }

	/**
	 * The annotation gives a 5-second timeout and names updateUIValues to run when finished; the
	 * 3-second pause below must stay within that limit.
	 */
	@LongTimeAction(timeoutSeconds=5, finishedFunctionName="updateUIValues")
	protected void startLoopback() {
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        if(snmpexe == null) {
            return;
        }
        String rowIndex = this.portMO.getPhysicalIndex();
       	String context = getSnmpContext();
		try {
			IonAbstractPortDetailUI.PortLoopbackTypeEnum loopbackType = (IonAbstractPortDetailUI.PortLoopbackTypeEnum)this.cmbLoopbackType.getSelectedItem();
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.ionIfLoopbackInit);
            // Writes the type and a status of intiateLoopback in one row set; the column list and
            // value list must stay in the same order.
            tableColumns.add(MibTableDef.ionIfLoopbackStatus);
            List<Object> valueList = new ArrayList<Object>();
            valueList.add(new JavaValue(loopbackType.getValue()));
            valueList.add(new JavaValue(IonAbstractPortDetailUI.PortLoopbackStatusEnum.intiateLoopback.getValue()));
            snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
            // Gives the device time to act before the fetch below reads the loopback status back.
            Thread.sleep(3000);
		} catch (Exception e) {
			e.printStackTrace();
			// Failure goes to lastOperationFeedback rather than a dialog, since this runs as a
			// long-time action rather than directly from the button.
			this.lastOperationFeedback = "Start Loopback failed!";
		}
		// Runs whether or not the set succeeded, so the view reflects the device's real state;
		// updateUIValues, named in the annotation, then shows it.
		this.fetchValues();
	}

	/**
	 * Same flow as startLoopback, but the status column is set to terminateLoopback; the type is
	 * written again from the current combo selection.
	 */
	@LongTimeAction(timeoutSeconds=5, finishedFunctionName="updateUIValues")
	protected void stopLoopback() {
		 SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
	        if(snmpexe == null) {
	            return;
	        }
	        String rowIndex = this.portMO.getPhysicalIndex();
	       	String context = getSnmpContext();
			try {
				IonAbstractPortDetailUI.PortLoopbackTypeEnum loopbackType = (IonAbstractPortDetailUI.PortLoopbackTypeEnum)this.cmbLoopbackType.getSelectedItem();
	            List<MibDef> tableColumns = new ArrayList<MibDef>();
	            tableColumns.add(MibTableDef.ionIfLoopbackInit);
	            tableColumns.add(MibTableDef.ionIfLoopbackStatus);
	            List<Object> valueList = new ArrayList<Object>();
	            valueList.add(new JavaValue(loopbackType.getValue()));
	            valueList.add(new JavaValue(IonAbstractPortDetailUI.PortLoopbackStatusEnum.terminateLoopback.getValue()));
	            snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
	            // The same 3-second wait as startLoopback, so the fetch sees the stopped state.
	            Thread.sleep(3000);
			} catch (Exception e) {
				e.printStackTrace();
				this.lastOperationFeedback = "Stop Loopback failed!";
			}
			// Reached after success or a caught failure; an early return for a missing executer
			// skips it.
			this.fetchValues();
	}

}
