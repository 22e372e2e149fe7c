/*
 * Builds and drives the detail view for one port of a C612x card: a MAIN tab whose sections depend
 * on the port number (1, 2–5 or 6), plus a DMI tab for port 1. Widgets are created in
 * initComponents and bound to MIB columns of the port's row in initForms, so both must test the
 * port number alike; widgets for other ports stay null. fetchValues reads bound values over SNMP,
 * updateUIValues pushes the cache into widgets and derives extra fields, and setValues and the
 * loopback actions write back. Entering a tab refreshes it.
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
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.PropertiesConfigPanel;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnIntField;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.snmp4j.smi.OctetString;

/**
 * C612x main panel
 */
public class IonPortC612xMainUI extends IonPortAbstractMainUI
{
  // ========Main========
  private TnTextField tfCircuit;

  // ======Config Panel======
  private TnTextField tfLink;
  /**
   * Line number, active line, revertive mode and primary link status exist only for port 1 and are
   * read-only.
   */
  private TnTextField tfLineNumber;
  private TnTextField tfActiveLine;
  private TnTextField tfLineRevertiveMode;
  private TnTextField tfPrimaryLinkStatus;
  /**
   * Created for every port below 6; setValues copies its selection to ports 1 to 5 of the whole
   * card, not just this port.
   */
  private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbTransmitAllOnes;
  // ---FE
  private TnTextField tfAlarmIndicationSignal;
  /**
   * Long haul and line build-out exist only for ports 2 to 5, alongside the single alarm
   * indication signal field.
   */
  private TnTextField tfLongHaul;
  private TnTextField tfLineBuildOut;
  // ---GE
  private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbAdminStatus;
  /**
   * Speed and duplex are port 6 fields that initForms never binds; updateUIValues writes their
   * text directly, including "Negotiating".
   */
  private TnTextField tfSpeed;
  private TnTextField tfDuplex;
  private TnTextField tfPortMode;
  private TnComboBox<IonAbstractPortDetailUI.AutoCrossModeEnum> cmbAutocrossMode;

  /**
   * Created for every port and filled from ifDescr.
   */
  private TnTextField tfConnectorType;

  // ======Alarm Indication Signal Section======
  private TnTextField tfCh1alarmSignal;
  /**
   * Channel 2 to 4 alarm fields exist only for port 1 and read rows rowIndex.2 to rowIndex.4 of
   * the AIS table.
   */
  private TnTextField tfCh2alarmSignal;
  private TnTextField tfCh3alarmSignal;
  private TnTextField tfCh4alarmSignal;
  // ===Auto Negotiaion Section========
  private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbAutoNego;
  /**
   * Force duplex and force speed panels are shown only while auto negotiation is disabled;
   * resetUI_AutoNego moves them in and out.
   */
  private TnComboBox<IonAbstractPortDetailUI.TNEthernetDuplexEnum> cmbForceDuplex;
  private TnComboBox<IonAbstractPortDetailUI.TNEthernetSpeedEnum> cmbForceSpeed;
  /**
   * Shown in place of the force panels while auto negotiation is enabled; its bits come from the
   * cached capability and advertised values.
   */
  private AutoNegoCapabilitiesPanel panCapabilities;

  // ====VLAN Settings=========
  private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbVlanStatus;
  /**
   * Limited to 1 through 4094, the valid 802.1Q VLAN ID range.
   */
  private TnIntField tfDefaultVlanID;
  private TnComboBox<IonAbstractPortDetailUI.NetworkTaggingEnum> cmbNetworkTagging;

  // ===Loopback Management Section========
  private TnComboBox<IonAbstractPortDetailUI.PortLoopbackTypeEnum> cmbLoopbackType;
  /**
   * Read-only; shows the loopback status column, which startLoopback and stopLoopback also write.
   */
  private TnTextField tfLoopbackStatus;


  /**
   * Tab 0 is always MAIN; tab 1 is DMI and exists only for port 1.
   */
  private FPTabbedPane tabbedPane = new FPTabbedPane();
  /**
   * Stays null unless the port number is 1, which refresh(int) checks before use.
   */
  private IonPortDmiUI dmiUI;
  /**
   * Null if building the main panel threw, in which case MAIN holds an empty placeholder and
   * refresh(int) skips it.
   */
  private JPanel mainPanel;

  // for refreshing
  private JPanel panParentOfPortConfig;
  /**
   * Inner grid panel that holds the auto negotiation combo and, when auto negotiation is off, the
   * force speed and duplex panels.
   */
  private JPanel panParentOfAutoNego;
  /**
   * Outer bordered auto negotiation panel, which holds the capabilities panel when auto
   * negotiation is on.
   */
  private JPanel panParentOfCapabilities;
  /**
   * Section panels built in getMainPanel; each stays null when this port number has no such
   * section.
   */
  private JPanel panParentOfAIS;
  private JPanel panParentOfVLAN;
  private JPanel panParentOfLoopback;

  /**
   * Holds every widget-to-MIB binding and the last fetched values that updateUIValues and
   * setValues read back.
   */
  protected PropertiesForm propForm;


  // ========= method start =========================================================================================
  public IonPortC612xMainUI(MOPort portMO)
  {
    // The superclass stores the port and is where portNumber, IP, cardMO and the shared buttons
    // come from, which the build steps below rely on.
    super(portMO);

    // Must run before initForms, which binds the widgets created here.
    initComponents();

    initForms();
  }

  private void initComponents()
  {
    // The tabbed pane fills the whole view.
    setLayout(new BorderLayout());

    // tab panels
    add(tabbedPane, BorderLayout.CENTER);

    // main
    try
    {
      // On failure an empty MAIN tab is still added, so MAIN stays at index 0 and DMI at index 1.
      mainPanel = getMainPanel();
      tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
    }
    catch (Exception e1)
    {
      e1.printStackTrace();
      tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
    }

    // Dmi only for FE1
    if (portMO.getPortNumber() == 1)
    {
      try
      {
        // Any failure gets a blank DMI tab so the tab count still matches the port.
        dmiUI = new IonPortDmiUI(portMO);
        tabbedPane.addTabWithScrollPane("DMI", dmiUI);
      }
      catch (Exception e1)
      {
        e1.printStackTrace();
        tabbedPane.addTabWithScrollPane("DMI", new JPanel());
      }
    }

    // tab
    tabbedPane.addTabWillChangeListener(new TabWillChangeListener()
    {
      @Override
      public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException
      {
        // Refreshes the tab being entered before it becomes visible; nothing is vetoed here.
        refresh(e.getTargetIndex());
      }
    });

  }

  /**
   * Finds which panel the target tab holds and refreshes only that one, so switching tabs never
   * re-reads the other tab over SNMP.
   */
  protected void refresh(int tabIndex)
  {
    // isAncestorOf is false for a component itself, so the checks below rely on the tab component
    // holding the panel inside it.
    Container container = (Container) tabbedPane.getComponentAt(tabIndex);

    if (mainPanel != null && container.isAncestorOf(mainPanel))// need to refresh
    {
      refresh();
    }
    else if (dmiUI != null && container.isAncestorOf(dmiUI))// need to refresh
    {
      dmiUI.refresh();
    }
  }

  private JPanel getMainPanel()
  {
    JPanel mainPanel = new JPanel();
    // Sections stack vertically in the order added below, ending with the shared button row.
    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

    mainPanel.add(getCircuitIDPanel());

    // Kept in a field along with the other sections; the panel content differs per port number.
    panParentOfPortConfig = getPortConfigurationPanel();
    mainPanel.add(panParentOfPortConfig);

    // Alarm Indication Signal
    if (portNumber == 1)
    {
      // Only port 1 has the four-channel alarm section.
      panParentOfAIS = getAlarmIndicationSignalPanel();
      mainPanel.add(panParentOfAIS);
    }

    // autoNego. possible is only GigE Ports
    if (portNumber == 6)
    {
      // the panel keeps panParentOfAutoNego pointing at its inner config panel
      mainPanel.add(getAutoNegoSettingsPanel());
    }

    // VLAN settings exist only for ports 1 and 6, matching the VLAN bindings in initForms.
    if (portNumber == 1 || portNumber == 6)
    {
      panParentOfVLAN = getVlanPanel();
      mainPanel.add(panParentOfVLAN);
    }

    // Every port has loopback management, though the selectable types differ.
    panParentOfLoopback = getLoopbackManagementPanel();
    mainPanel.add(panParentOfLoopback);

    mainPanel.add(getButtonPanel());

    return mainPanel;
  }

  /**
   * Untitled panel whose single field is bound to ifAlias in initForms.
   */
  protected JPanel getCircuitIDPanel()
  {
    PropertiesConfigPanel propPanel = new PropertiesConfigPanel("", 0, 4);

    tfCircuit = new TnTextField();
    propPanel.addPropertyComponent(tfCircuit, "Circuit ID");

    return propPanel;
  }


  // =======Port Config=============

  protected JPanel getPortConfigurationPanel()
  {
    PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Port Configuration",
      0, 4);

    tfLink = new TnTextField();
    tfLink.setEditable(false);
    // The enum class lets the field show the bound integer as its enum name.
    tfLink.setEnumClass(IonAbstractDetailUI.UpDownEnum.class);
    propPanel.addPropertyComponent(tfLink, "Link Status");

    if (portNumber == 1)
    {
      tfLineNumber = new TnTextField();
      tfLineNumber.setEditable(false);
      propPanel.addPropertyComponent(tfLineNumber, "LineNumber");

      tfActiveLine = new TnTextField();
      tfActiveLine.setEditable(false);
      tfActiveLine.setEnumClass(IonAbstractPortDetailUI.ActiveLineEnum.class);
      propPanel.addPropertyComponent(tfActiveLine, "Active Line");

      tfLineRevertiveMode = new TnTextField();
      tfLineRevertiveMode.setEditable(false);
      tfLineRevertiveMode.setEnumClass(IonAbstractDetailUI.EnableDisableEnum.class);
      propPanel.addPropertyComponent(tfLineRevertiveMode, "Line Revertive Mode");

      tfPrimaryLinkStatus = new TnTextField();
      tfPrimaryLinkStatus.setEditable(false);
      tfPrimaryLinkStatus.setEnumClass(IonAbstractDetailUI.UpDownEnum.class);
      propPanel.addPropertyComponent(tfPrimaryLinkStatus, "Primary Link Status");
    }
    // Ports 1 to 5 get this editable combo; port 6 does not.
    if (portNumber < 6)
    {
      cmbTransmitAllOnes = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
      cmbTransmitAllOnes.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
      cmbTransmitAllOnes.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
      propPanel.addPropertyComponent(cmbTransmitAllOnes, "Transmit All Ones");
    }
    if (portNumber >= 2 && portNumber <= 5)
    {
      tfAlarmIndicationSignal = new TnTextField();
      tfAlarmIndicationSignal.setEditable(false);
      tfAlarmIndicationSignal.setEnumClass(IonAbstractPortDetailUI.AlarmIndicationSignalEnum.class);
      propPanel.addPropertyComponent(tfAlarmIndicationSignal, "Alarm Indication Signal");

      tfLongHaul = new TnTextField();
      tfLongHaul.setEditable(false);
      tfLongHaul.setEnumClass(IonAbstractDetailUI.YesNoEnum.class);
      propPanel.addPropertyComponent(tfLongHaul, "Long Haul");

      tfLineBuildOut = new TnTextField();
      tfLineBuildOut.setEditable(false);
      tfLineBuildOut.setEnumClass(IonAbstractPortDetailUI.IonIfTDMT1E1LineBuildoutEnum.class);
      propPanel.addPropertyComponent(tfLineBuildOut, "Line Build Out");
    }

    if (portNumber == 6)
    {
      cmbAdminStatus = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
      cmbAdminStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
      cmbAdminStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
      propPanel.addPropertyComponent(cmbAdminStatus, "Admin Status");

      tfSpeed = new TnTextField();
      tfSpeed.setEditable(false);
      tfSpeed.setEnumClass(IonAbstractPortDetailUI.TNEthernetSpeedEnum.class);
      propPanel.addPropertyComponent(tfSpeed, "Speed");

      tfDuplex = new TnTextField();
      tfDuplex.setEditable(false);
      tfDuplex.setEnumClass(IonAbstractPortDetailUI.TNEthernetDuplexEnum.class);
      propPanel.addPropertyComponent(tfDuplex, "Duplex");

      tfPortMode = new TnTextField();
      tfPortMode.setEditable(false);
      tfPortMode.setEnumClass(IonAbstractPortDetailUI.EthPhyModeEnum.class);
      propPanel.addPropertyComponent(tfPortMode, "Port Mode");

      // Only for port 6; the combo order MDI, MDIX, AUTO sets the listed choices only.
      cmbAutocrossMode = new TnComboBox<IonAbstractPortDetailUI.AutoCrossModeEnum>();
      cmbAutocrossMode.addItem(IonAbstractPortDetailUI.AutoCrossModeEnum.MDI);
      cmbAutocrossMode.addItem(IonAbstractPortDetailUI.AutoCrossModeEnum.MDIX);
      cmbAutocrossMode.addItem(IonAbstractPortDetailUI.AutoCrossModeEnum.AUTO);
      propPanel.addPropertyComponent(cmbAutocrossMode, "AutoCross Mode");
    }

    tfConnectorType = new TnTextField();
    tfConnectorType.setEditable(false);
    propPanel.addPropertyComponent(tfConnectorType, "Connector Type");

    return propPanel;
  }

  // =======Alarm Indication Signal Section=============
  protected JPanel getAlarmIndicationSignalPanel()
  {
    // Shows one read-only signal per channel, 1 through 4, each using the same enum.
    PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Alarm Indication Signal",
      0, 4);

    tfCh1alarmSignal = new TnTextField();
    tfCh1alarmSignal.setEditable(false);
    tfCh1alarmSignal.setEnumClass(IonAbstractPortDetailUI.AlarmIndicationSignalEnum.class);
    propPanel.addPropertyComponent(tfCh1alarmSignal, "CH1 Alarm Indication Signal");

    tfCh2alarmSignal = new TnTextField();
    tfCh2alarmSignal.setEditable(false);
    tfCh2alarmSignal.setEnumClass(IonAbstractPortDetailUI.AlarmIndicationSignalEnum.class);
    propPanel.addPropertyComponent(tfCh2alarmSignal, "CH2 Alarm Indication Signal");

    tfCh3alarmSignal = new TnTextField();
    tfCh3alarmSignal.setEditable(false);
    tfCh3alarmSignal.setEnumClass(IonAbstractPortDetailUI.AlarmIndicationSignalEnum.class);
    propPanel.addPropertyComponent(tfCh3alarmSignal, "CH3 Alarm Indication Signal");

    tfCh4alarmSignal = new TnTextField();
    tfCh4alarmSignal.setEditable(false);
    tfCh4alarmSignal.setEnumClass(IonAbstractPortDetailUI.AlarmIndicationSignalEnum.class);
    propPanel.addPropertyComponent(tfCh4alarmSignal, "CH4 Alarm Indication Signal");

    return propPanel;
  }


  // =======VLAN Section=============
  protected JPanel getVlanPanel()
  {
    // Editable VLAN settings for ports 1 and 6; values are written by propForm.save in setValues.
    PropertiesConfigPanel propPanel = new PropertiesConfigPanel("VLAN Settings",
      0, 4);

    cmbVlanStatus = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
    cmbVlanStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
    cmbVlanStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
    propPanel.addPropertyComponent(cmbVlanStatus, "VLAN Status");

    tfDefaultVlanID = new TnIntField();
    tfDefaultVlanID.setMin(1);
    tfDefaultVlanID.setMax(4094);
    propPanel.addPropertyComponent(tfDefaultVlanID, "Default VLAN ID");

    cmbNetworkTagging = new TnComboBox<IonAbstractPortDetailUI.NetworkTaggingEnum>();
    cmbNetworkTagging.addItem(IonAbstractPortDetailUI.NetworkTaggingEnum.unmodified);
    cmbNetworkTagging.addItem(IonAbstractPortDetailUI.NetworkTaggingEnum.removeTag);
    cmbNetworkTagging.addItem(IonAbstractPortDetailUI.NetworkTaggingEnum.addTag);
    propPanel.addPropertyComponent(cmbNetworkTagging, "Network Mode Tagging");

    return propPanel;
  }

  // ======Auto Negotiation Settings Section=============
  protected JPanel getAutoNegoSettingsPanel()
  {
    JPanel borderPanel = new BorderedPanel("Auto Negotiation Settings");
    panParentOfCapabilities = borderPanel;
    // Vertical box so the capabilities panel, when added, sits below the grid.
    borderPanel.setLayout(new BoxLayout(borderPanel, BoxLayout.Y_AXIS));

    JPanel configPanel = Utils.createFixedHeightJPanel();
    panParentOfAutoNego = configPanel;
    configPanel.setLayout(new GridLayout2(0, 4));
    borderPanel.add(configPanel);

    // =====auto negotiation
    cmbAutoNego = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
    cmbAutoNego.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
    cmbAutoNego.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
    // for fe1, autoNego is unsupported
    cmbAutoNego.setEnabled(portNumber != 1);
    cmbAutoNego.addItemListener(new ItemListener()
    {
      @Override
      public void itemStateChanged(ItemEvent e)
      {
        // Item events fire for both the deselected and the selected item, so this runs twice per
        // change; resetUI_AutoNego removes before it adds, so repeat runs give the same layout.
        resetUI_AutoNego();
      }
    });

    BorderedPanel panel = new BorderedPanel("Auto Negotiation");
    panel.add(cmbAutoNego);
    configPanel.add(panel);

    // ======force speed
    cmbForceSpeed = new TnComboBox<IonAbstractPortDetailUI.TNEthernetSpeedEnum>();
    // Only 10 and 100 Mbps can be forced here.
    cmbForceSpeed.addItem(IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_10);
    cmbForceSpeed.addItem(IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_100);

    // Force speed and force duplex panels are not added to the grid yet; resetUI_AutoNego adds
    // them when auto negotiation is disabled.
    BorderedPanel panForceSpeed = new BorderedPanel("Force Speed");
    panForceSpeed.add(cmbForceSpeed);

    // ======force duplex
    cmbForceDuplex = new TnComboBox<IonAbstractPortDetailUI.TNEthernetDuplexEnum>();
    cmbForceDuplex.addItem(IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex);
    cmbForceDuplex.addItem(IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex);

    BorderedPanel panForceDuplex = new BorderedPanel("Force Duplex");
    panForceDuplex.add(cmbForceDuplex);

    // =====Capabilities
    panCapabilities = new AutoNegoCapabilitiesPanel(portMO);
    // Matches the capabilities panel width to the grid's preferred width at build time, keeping
    // its own preferred height.
    panCapabilities.setPreferredSize(new Dimension(configPanel.getPreferredSize().width,
      panCapabilities.getPreferredSize().height));

    // The leading flow layout keeps the bordered panel at its preferred size instead of stretching
    // it across the tab.
    JPanel centerPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
    centerPanel.add(borderPanel);

    return centerPanel;
  }


  // ====Loopback Management=============
  protected JPanel getLoopbackManagementPanel()
  {
    JPanel borderPanel = new BorderedPanel("Loopback Management");
    borderPanel.setLayout(new BoxLayout(borderPanel, BoxLayout.Y_AXIS));

    JPanel configPanel = Utils.createFixedHeightJPanel();
    configPanel.setLayout(new GridLayout2(0, 4));
    borderPanel.add(configPanel);

    // ======Loopback Type===========
    cmbLoopbackType = new TnComboBox<IonAbstractPortDetailUI.PortLoopbackTypeEnum>();
    cmbLoopbackType.addItem(IonAbstractPortDetailUI.PortLoopbackTypeEnum.NoLoopback);
    cmbLoopbackType.addItem(IonAbstractPortDetailUI.PortLoopbackTypeEnum.PhyLayerLB);
    // Port 1 offers only no loopback and PHY layer loopback; the other ports add MAC layer
    // loopback.
    if (portNumber > 1)
    {
      cmbLoopbackType.addItem(IonAbstractPortDetailUI.PortLoopbackTypeEnum.MacLayerLB);
    }

    JPanel panel = new BorderedPanel("Loopback Type");
    panel.add(cmbLoopbackType);
    configPanel.add(panel);

    // ======Loopback Status===========
    tfLoopbackStatus = new TnTextField();
    tfLoopbackStatus.setEditable(false);
    tfLoopbackStatus.setEnumClass(IonAbstractPortDetailUI.PortLoopbackStatusEnum.class);

    panel = new BorderedPanel("Loopback Status");
    panel.add(tfLoopbackStatus);
    configPanel.add(panel);

    // ======Button Panel===========
    JPanel buttonPanel = Utils.createFixedHeightJPanel();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
    // Save Button
    JButton btnSave = new JButton("Save");
    // Start Button
    JButton btnStart = new JButton("Start");
    // Stop Button
    JButton btnStop = new JButton("Stop");
    // add buttons
    buttonPanel.add(btnSave);
    buttonPanel.add(btnStart);
    buttonPanel.add(btnStop);
    borderPanel.add(buttonPanel);

    // This local Save button writes only the loopback type through saveLoopback, not the whole
    // form.
    btnSave.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        saveLoopback();
      }
    });
    btnStart.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // The name is resolved as a string, so renaming startLoopback without updating this call
        // breaks the button.
        executeLongTimeAction("startLoopback");// to start LongTimeJob, since starting takes long time,
        // when user click 'Start', GUI shouldn't hang until return command is got from manager.
      }
    });
    btnStop.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // The string must match the stopLoopback method name.
        executeLongTimeAction("stopLoopback");// to start LongTimeJob, since stopping takes long time,
        // when user click 'Stop', GUI shouldn't hang until return command is got from manager.
      }
    });

    JPanel centerPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
    centerPanel.add(borderPanel);

    return centerPanel;
  }

  protected JPanel getButtonPanel()
  {
    // These shared buttons come from the superclass; the local loopback buttons above have the
    // same name but are different objects.
    TnButtonPanel buttonPanel = new TnButtonPanel();
    buttonPanel.add(btnRefresh);
    buttonPanel.add(btnSave);
    buttonPanel.add(btnHelp);
    return buttonPanel;
  }

  // ============DB Operation=====================
  protected void initForms()
  {
    // The port's physical index is the row index for most columns; the auto negotiation and AIS
    // tables add a suffix, e.g. row r uses r.1.
    String rowIndex = portMO.getPhysicalIndex();
    String context = getSnmpContext();

    propForm = new PropertiesForm(IP);
    propForm.bindProperty(MibTableDef.ifAlias, rowIndex, context, tfCircuit);
    propForm.bindProperty(MibTableDef.ifOperStatus, rowIndex, context, tfLink);
    propForm.bindProperty(MibTableDef.ifDescr, rowIndex, context, tfConnectorType);

    if (portNumber == 1)
    {
      propForm.bindProperty(MibTableDef.ionIfTDM2FiberLineNum, rowIndex, context, tfLineNumber);
      propForm.bindProperty(MibTableDef.ionIfTDM2FiberActiveLine, rowIndex, context, tfActiveLine);
      propForm.bindProperty(MibTableDef.ionIfTDM2FiberRevertive, rowIndex, context, tfLineRevertiveMode);
      propForm.bindProperty(MibTableDef.ionIfTDM2FiberPrimaryLinkStatus, rowIndex, context, tfPrimaryLinkStatus);

      propForm.bindProperty(MibTableDef.ionIfTDMAISTransmit, rowIndex, context, cmbTransmitAllOnes);

      // ------------- AIS table (ionIfTDMAISTable) 
      propForm.bindProperty(MibTableDef.ionIfTDMExtAlarmIndicationSingnal, (rowIndex + ".1"), context, tfCh1alarmSignal);
      propForm.bindProperty(MibTableDef.ionIfTDMExtAlarmIndicationSingnal, (rowIndex + ".2"), context, tfCh2alarmSignal);
      propForm.bindProperty(MibTableDef.ionIfTDMExtAlarmIndicationSingnal, (rowIndex + ".3"), context, tfCh3alarmSignal);
      propForm.bindProperty(MibTableDef.ionIfTDMExtAlarmIndicationSingnal, (rowIndex + ".4"), context, tfCh4alarmSignal);	
      // - - - - - - - - - - - - - - - 
    }
    else if (portNumber >= 2 && portNumber <= 5)
    {
      propForm.bindProperty(MibTableDef.ionIfTDMAISTransmit, rowIndex, context, cmbTransmitAllOnes);
      propForm.bindProperty(MibTableDef.ionIfTDMAlarmIndicationSignal, rowIndex, context, tfAlarmIndicationSignal);
      propForm.bindProperty(MibTableDef.ionIfTDMLongHaul, rowIndex, context, tfLongHaul);
      propForm.bindProperty(MibTableDef.ionIfTDMT1E1LineBuildout, rowIndex, context, tfLineBuildOut);
    }
    else if (portNumber == 6)
    {
      propForm.bindProperty(MibTableDef.ifAdminStatus, rowIndex, context, cmbAdminStatus);
      propForm.bindProperty(MibTableDef.ionEthPhyOperMode, rowIndex, context, tfPortMode);

      // Bound with no widget so the value is fetched and cached with the form only.
      propForm.bindProperty(MibTableDef.ionEthAutoCrossCap, rowIndex, context, null);
      propForm.bindProperty(MibTableDef.ionEthAutoCrossMode, rowIndex, context, cmbAutocrossMode);

      // The auto negotiation admin status is read from sub-row .1, the same row used for the
      // capability bits below.
      propForm.bindProperty(MibTableDef.ifMauAutoNegAdminStatus, (rowIndex + ".1"), context, cmbAutoNego);
      propForm.bindProperty(MibTableDef.ionEthInterfaceSpeed, rowIndex, context, cmbForceSpeed);
      propForm.bindProperty(MibTableDef.ionEthInterfaceDuplex, rowIndex, context, cmbForceDuplex);

      // Both bit columns are only cached here; updateUIValues passes them to the capabilities
      // panel and setValues compares the advertised bits against them.
      propForm.bindProperty(MibTableDef.ifMauAutoNegCapabilityBits, (rowIndex + ".1"), context, null);
      propForm.bindProperty(MibTableDef.ifMauAutoNegCapAdvertisedBits, (rowIndex + ".1"), context, null);
    }

    if (portNumber == 1 || portNumber == 6)
    {
      propForm.bindProperty(MibTableDef.ionIfDot1qState, rowIndex, context, cmbVlanStatus);
      propForm.bindProperty(MibTableDef.ionIfDefaultVlanId, rowIndex, context, tfDefaultVlanID);
      propForm.bindProperty(MibTableDef.ionIfNetworkModeTagging, rowIndex, context, cmbNetworkTagging);
    }

    // ----------- loopback ---- 
    propForm.bindProperty(MibTableDef.ionIfLoopbackInit, rowIndex, context, cmbLoopbackType);
    propForm.bindProperty(MibTableDef.ionIfLoopbackStatus, rowIndex, context, tfLoopbackStatus);
    // ------------------------- 
  }

  @Override
  protected void fetchValues()
  {
    // Only reads values into the form cache; widgets change only when updateUIValues runs.
    propForm.fetch();
  }

  @Override
  public void updateUIValues()
  {
    // Failures are printed and ignored so the port 6 derived fields below still get updated.
    try
    {
      propForm.updateUI();
    }
    catch (Exception e1)
    {
      e1.printStackTrace();
    }

    String rowIndex = portMO.getPhysicalIndex();
    String context = getSnmpContext();

    // This first branch holds every port number up to 5 and does nothing, so only port 6 reaches
    // the auto negotiation update.
    if (portNumber == 1 || portNumber < 2 || portNumber <= 5)
    {

    }
    else if (portNumber == 6)// only GigE needs up date autoNego settings
    {
      try
      {
        JavaValue jvLink = propForm.getCachedValue(MibTableDef.ifOperStatus, rowIndex, context);
        JavaValue jvAutoNego = propForm.getCachedValue(MibTableDef.ifMauAutoNegAdminStatus, (rowIndex + ".1"), context);
        // While the link is down and auto negotiation is enabled there is no settled speed or
        // duplex, so both fields show "Negotiating".
        if ((IonAbstractDetailUI.UpDownEnum.Down.getValue() == jvLink.toInt()) && (IonAbstractDetailUI.EnableDisableEnum.ENABLED.getValue() == jvAutoNego.toInt()))
        {
          tfSpeed.setText("Negotiating");
          tfDuplex.setText("Negotiating");
        }
        else
        {
          JavaValue jvSpeed = propForm.getCachedValue(MibTableDef.ionEthInterfaceSpeed, rowIndex, context);
          // Otherwise the cached integer is mapped to its enum and its name shown.
          String fieldValue = IonAbstractPortDetailUI.TNEthernetSpeedEnum.fromInteger(jvSpeed.toInt()).getName();
          tfSpeed.setText(fieldValue);

          JavaValue jvDuplex = propForm.getCachedValue(MibTableDef.ionEthInterfaceDuplex, rowIndex, context);
          fieldValue = IonAbstractPortDetailUI.TNEthernetDuplexEnum.fromInteger(jvDuplex.toInt()).getName();
          tfDuplex.setText(fieldValue);
        }
      }
      catch (Exception e)
      {
        // Any exception reading or mapping the cached values blanks both fields instead of showing
        // stale text.
        tfSpeed.setText("");
        tfDuplex.setText("");
      }

      // show or hide autoNego Panels
      resetUI_AutoNego();
      
      try
      {
        // capabilities
        JavaValue jvCapBits = propForm.getCachedValue(MibTableDef.ifMauAutoNegCapabilityBits, (rowIndex + ".1"), context);
        JavaValue jvAdvBits = propForm.getCachedValue(MibTableDef.ifMauAutoNegCapAdvertisedBits, (rowIndex + ".1"), context);
        // The raw bit values are passed as their string forms; a failure leaves the capabilities
        // panel unchanged.
        panCapabilities.setBits(jvCapBits.toString(), jvAdvBits.toString());
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * show or hide autoNego Panels
   */
  private void resetUI_AutoNego()
  {
    IonAbstractDetailUI.EnableDisableEnum autoNego = (IonAbstractDetailUI.EnableDisableEnum) cmbAutoNego.getSelectedItem();

    try
    {
      // The parents are the bordered force panels built in getAutoNegoSettingsPanel, so this needs
      // that panel to exist.
      BorderedPanel panAutoSpeed = (BorderedPanel) cmbForceSpeed.getParent();
      BorderedPanel panAutoDuplex = (BorderedPanel) cmbForceDuplex.getParent();
      panParentOfAutoNego.remove(panAutoSpeed);
      panParentOfAutoNego.remove(panAutoDuplex);
      
      panParentOfCapabilities.remove(panCapabilities);
      // Any value other than ENABLED, including null, shows the force speed and duplex panels
      // instead.
      if (IonAbstractDetailUI.EnableDisableEnum.ENABLED.equals(autoNego))// if enable autoneg, add capabilities
      {
        // add capabilities to GUI
        panParentOfCapabilities.add(panCapabilities);
        panParentOfCapabilities.revalidate();
      }
      else// if disable autoneg,  add another two
      {
        // add to GUI
        panParentOfAutoNego.add(panAutoSpeed);
        panParentOfAutoNego.add(panAutoDuplex);
      }
      // Revalidation is needed after each swap, or the grid keeps its old layout.
      panParentOfAutoNego.revalidate();
    }
    catch (Exception e1)
    {
      e1.printStackTrace();
    }
  }
  
  @Override
  protected boolean checkValuesToSave()
  {
    // Adds no checks of its own; it returns what the superclass decides.
    if (!super.checkValuesToSave())
    {
      return false;
    }

    return true;
  }

  @Override
  public void setValues()
  {
    String rowIndex = portMO.getPhysicalIndex();
    String context = getSnmpContext();

    SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
    // Without an executer for the device, nothing is saved and no message is shown.
    if (snmpexe == null)
    {
      return;
    }

    // circuitid, linknumber, active line, line revertive mode, primary link status 
    // ---FE: Transmit All Ones
    // ---GE: Adminstatus, 

    try
    {
      // A form save failure shows an error and skips the later steps and the re-fetch.
      this.propForm.save(true);
    }
    catch (Exception e1)
    {
      e1.printStackTrace();

      JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
        "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if (portNumber < 6)
    {
      // set all trans all ones
      IonAbstractDetailUI.EnableDisableEnum transAll = (IonAbstractDetailUI.EnableDisableEnum) cmbTransmitAllOnes.getSelectedItem();
      // Built once and written to each qualifying port below.
      JavaValue jvTransAll = new JavaValue(Integer.valueOf(transAll.getValue()));

      // Copies the selection to every port child of the card numbered 5 or below; e.g. disabling
      // it on port 3 also disables it on ports 1, 2, 4 and 5.
      for (MO each : cardMO.getChildren())
      {
        if (!(each instanceof MOPort))
        {
          continue;
        }

        try
        {
          MOPort eachPort = (MOPort) each;
          if (eachPort.getPortNumber() > 5)
          {
            continue;
          }

          snmpexe.setTableCell(MibTableDef.ionIfTDMAISTransmit, jvTransAll, eachPort.getPhysicalIndex(), context);
        }
        catch (Exception e)
        {
          // One port's failure is only printed; the loop goes on to the next port.
          e.printStackTrace();
        }
      }
    }

    if (portNumber == 6)// only GigE need to update autoNego settings
    {
      try
      {
        if (IonAbstractDetailUI.EnableDisableEnum.ENABLED.equals(cmbAutoNego.getSelectedItem()))// if enable autoneg
        {
          // Uppercased so the comparison with the cached hex is case-insensitive.
          String advBits = panCapabilities.getCapabilityAdvertisedBits().toUpperCase();

          // Advertised Capabilities
          JavaValue jvOldAdvBits = propForm.getCachedValue(MibTableDef.ifMauAutoNegCapAdvertisedBits, (rowIndex + ".1"), context);
          // dont set if value is the same
          if ((jvOldAdvBits != null) && (jvOldAdvBits.toString() != null) 
            && !advBits.equals(jvOldAdvBits.toString().toUpperCase()))
          {
            /*
             * The agent side uses an SNMP octet string type for the advertised bits,
             * so the value is first converted to a byte[] and then wrapped in a JavaValue.
             */
            byte[] bytes = OctetString.fromHexString(advBits).toByteArray();
            JavaValue jvNewAdvBits = new JavaValue(bytes);
            // Written only when auto negotiation is on, a cached value exists and the new bits
            // differ from it.
            snmpexe.setTableCell(MibTableDef.ifMauAutoNegCapAdvertisedBits, jvNewAdvBits, (rowIndex + ".1"), context);
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();

        JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
          "Set Advertised Capabilities failed!", "Error", JOptionPane.ERROR_MESSAGE);
        // Returning here skips the re-fetch, so the form still holds the values from before this
        // save.
        return;
      }
    }

    // Re-reads values so the cache matches the device; the widgets update only when updateUIValues
    // runs.
    fetchValues();
  }

  protected void saveLoopback()
  {
    // Writes only the loopback type; it does not start or stop a loopback, and it does not
    // re-fetch, so the status field changes only on a later refresh.
    SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
    if (snmpexe == null)
    {
      return;
    }

    String rowIndex = portMO.getPhysicalIndex();
    String context = getSnmpContext();

    try
    {
      IonAbstractPortDetailUI.PortLoopbackTypeEnum loopbackType = (IonAbstractPortDetailUI.PortLoopbackTypeEnum) cmbLoopbackType.getSelectedItem();

      List<MibDef> tableColumns = new ArrayList<MibDef>();
      tableColumns.add(MibTableDef.ionIfLoopbackInit);
      List<Object> valueList = new ArrayList<Object>();
      valueList.add(new JavaValue(Integer.valueOf(loopbackType.getValue())));

      // Passed as a one-column row so it uses the same row-set call as start and stop.
      snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
    }
    catch (Exception e)
    {
      e.printStackTrace();

      JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
        "Save Loopback failed!", "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }
  }

  /**
   * to start LongTimeJob, since starting takes long time,
   * when user click 'Start', GUI shouldn't hang until return command is got from manager.
   */
  @LongTimeAction(timeoutSeconds = 5, finishedFunctionName = "updateUIValues")
  protected void startLoopback()
  {
    // Runs as a long action: after it returns, the annotation calls updateUIValues by name to show
    // the fetched status.
    SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
    if (snmpexe == null)
    {
      return;
    }

    String rowIndex = portMO.getPhysicalIndex();
    String context = getSnmpContext();

    try
    {
      IonAbstractPortDetailUI.PortLoopbackTypeEnum loopbackType = (IonAbstractPortDetailUI.PortLoopbackTypeEnum) cmbLoopbackType.getSelectedItem();

      List<MibDef> tableColumns = new ArrayList<MibDef>();
      tableColumns.add(MibTableDef.ionIfLoopbackInit);
      tableColumns.add(MibTableDef.ionIfLoopbackStatus);
      List<Object> valueList = new ArrayList<Object>();
      valueList.add(new JavaValue(Integer.valueOf(loopbackType.getValue())));
      // Type and initiate status go in the same row set, so the chosen type applies to this start.
      valueList.add(new JavaValue(Integer.valueOf(IonAbstractPortDetailUI.PortLoopbackStatusEnum.intiateLoopback.getValue())));

      snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);

      // Waits three seconds so the refetch below sees the new status; with the fetch this must fit
      // the five-second timeout.
      Thread.sleep(3000);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Failure, including an interrupted sleep, is reported through lastOperationFeedback rather
      // than a dialog, and the status is still re-fetched.
      lastOperationFeedback = "Start Loopback failed!";
    }

    // get latest status
    fetchValues();
  }

  /**
   * to start LongTimeJob, since stopping takes long time,
   * when user click 'Stop', GUI shouldn't hang until return command is got from manager.
   */
  @LongTimeAction(timeoutSeconds = 5, finishedFunctionName = "updateUIValues")
  protected void stopLoopback()
  {
    // Like startLoopback, but sends the terminate status; a missing executer returns with no fetch
    // and no feedback.
    SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
    if (snmpexe == null)
    {
      return;
    }

    String rowIndex = portMO.getPhysicalIndex();
    String context = getSnmpContext();

    try
    {
      IonAbstractPortDetailUI.PortLoopbackTypeEnum loopbackType = (IonAbstractPortDetailUI.PortLoopbackTypeEnum) cmbLoopbackType.getSelectedItem();

      List<MibDef> tableColumns = new ArrayList<MibDef>();
      tableColumns.add(MibTableDef.ionIfLoopbackInit);
      tableColumns.add(MibTableDef.ionIfLoopbackStatus);
      List<Object> valueList = new ArrayList<Object>();
      valueList.add(new JavaValue(Integer.valueOf(loopbackType.getValue())));
      // The selected type is sent again together with terminate.
      valueList.add(new JavaValue(Integer.valueOf(IonAbstractPortDetailUI.PortLoopbackStatusEnum.terminateLoopback.getValue())));

      snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);

      // Gives the device time to end the loopback before the status is re-read.
      Thread.sleep(3000);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // The status is still re-fetched below, so the UI shows whatever the device reports.
      lastOperationFeedback = "Stop Loopback failed!";
    }

    // get latest status
    fetchValues();
  }
}
