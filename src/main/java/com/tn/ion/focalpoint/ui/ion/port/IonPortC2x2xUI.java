/*
 * Builds the tabbed Swing detail view for one port managed object and keeps its controls and the
 * device objects in step. The constructor collects the port's managed objects into fields and
 * works out the port type from the SNMP interface index. It then builds the main tab here, adds
 * advanced, counters and LOAM tabs when the card is present, and adds a DMI tab for port types 2
 * and 3. updateUIValues copies object values into the controls, and updateMOValues copies the
 * controls back and writes them. On a tab switch the view offers to save the tab being left, moves
 * the listeners to the new tab and refreshes it. A virtual cable test is started from the main tab
 * and polled by a Swing timer until a result arrives or ten seconds pass.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.mo.ion.IonMPortFBRM;
import com.tn.ion.focalpoint.mo.publicmo.MSystem;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3OamLoopbackEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3PauseEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot3MauMgt.MifMauAutoNegEntry;
import com.tn.ion.focalpoint.mo.publicmo.ifobj.MIfX;
import com.tn.ion.focalpoint.mo.publicmo.ifobj.MInterface;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDMInfo;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MEthInterface;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfFwdPortList;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfLoopback;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfTDRResult;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfTDRTest;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIonIfL2CPEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIonIfTNDPEntity;
import com.tn.ion.focalpoint.mo.tc.IfL2cpEnums;
import com.tn.ion.focalpoint.ui.DetailUI;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.EnableDisablePanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;
import java.util.LinkedList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.TableColumnModel;

/**
 * Relies on members inherited from IonPortAbstractUI: the uiChanged flag, buttonPanel, the
 * refresh, save and help buttons, registerEditableComponent, addMOListener and removeMOListener.
 * The tab-index switches below assume the tab order set up in initComponents and updateDMI.
 */
public class IonPortC2x2xUI extends IonPortAbstractUI implements DetailUI
{
   private JTextField         _circuit;
   private JTextField         _link;
   private JTextField         _speed;
   private JTextField         _duplex;
   private FPComboBox        _portAdminMode;
   private JTextField         _portMode;
   private JTextField         connectorType;
   private JTextField         macAddress;
   private FPComboBox         _autocrossMode;
   private FPComboBox        _farEndFaultMode;
   private FPComboBox         _tntopology;

   private JPanel             circuitPanel;
   private FPComboBox        _adminDown;
   /**
    * Starts with 16 empty slots, but buildCapAdevrtisePanel replaces the whole array with the one
    * returned by Utils.createAutoPanelCheckBox. Later calls to Utils.updateCapaAdvertised and
    * Utils.getAdvertisedBits therefore work on the array from the most recent rebuild, and its
    * entries may be null, as the 1000M loop checks.
    */
   private JCheckBox[]        _bAdvertisedBits       = new JCheckBox[16];
   private FPComboBox        _rmtOamLoopback;
   private JTextField         loopbackStatus;

   private FPComboBox        _autoNegot;
   private FPComboBox        _autoduplex;
   private FPComboBox        _autospeed;
   private JTable             tDRResultTable;
   private TDRResultTableModel tableModel;
   private JButton            virtualTestBtn;

   private FPComboBox        _adminMode;
   private FPComboBox        _operMode;
   private JTextField         _controlFunction;

   private EnableDisablePanel loopbackIgnoreRx       = new EnableDisablePanel(Utils.getResourceString("GUI_SFBRM100_DISABLED"), Utils.getResourceString("GUI_SFBRM100_ENABLED"));

   private IonMCard           card;

   /**
    * Holds 1, 2 or 3 as decoded from the SNMP index in the constructor. It stays 0 when the
    * interface or its index is null. Many layout decisions branch on it, including which
    * forwarding checkboxes exist, whether auto-negotiation can be changed, and whether the
    * cable-test and DMI panels appear.
    */
   private int                portType;
   private JTextField         _sourcePort;
   private JCheckBox          _portForward1to2;
   private JCheckBox          _portForward1to3;
   private JCheckBox          _portForward2to1;
   private JCheckBox          _portForward2to3;
   private JCheckBox          _portForward3to1;
   private JCheckBox          _portForward3to2;
   private JCheckBox          _manaPort;

   /**
    * Each L2CP combo box holds the two IfL2cpEnums items Pass and Discard. refreshL2CPUI selects
    * the item that matches the integer stored on ionIfL2CPEntry, and updateMOL2CP writes the
    * selected item's integer back.
    */
   private JComboBox          stpComboBox                = new JComboBox();
   private JComboBox          slowProtocalComboBox       = new JComboBox();
   private JComboBox          elmiProtocalComboBox       = new JComboBox();
   private JComboBox          lldpProtocalComboBox       = new JComboBox();
   private JComboBox          portAuthProtocalComboBox   = new JComboBox();
   private JComboBox          brigeMgmtProtocalComboBox  = new JComboBox();
   private JComboBox          garpMrpBlockProtocalComboBox  = new JComboBox();
   private JComboBox          bbompComboBox              = new JComboBox();

   /**
    * The tab position is the key used by checkSwitchTab, isChanged, saveAll, updateUIValues and
    * the listener methods. With the card present the order is 0 main, 1 advanced, 2 counters, 3
    * LOAM, and 4 DMI for port types 2 and 3 only.
    */
   private FPTabbedPane tabbedPane = new FPTabbedPane();

   private JPanel mainPanel;

   private MSystem                 mSystem;
   private MEthInterface           ethInterface;
   private MInterface              ifInterface;
   private MIfLoopback             ifLoopback;
   private MDot3OamLoopbackEntry   dot3OamLoopbackEntry;
   private MifMauAutoNegEntry      ifmauAutoNegEntry;
   private MDMInfo                 dmiInf;
   private MIfFwdPortList          ifFwdPortList;
   private MIfTDRTest              ifTDRTest;
   private MDot3PauseEntry         dot3PauseEntry;
   private MIfX                    ifx;
   private MIonIfTNDPEntity        ionIfTNDPEntity;
   private MIonIfL2CPEntry         ionIfL2CPEntry;
   
   private IonPortC2x2xAdv advUI;
   private IonPortC2x2xCountersUI counterUI;
   private IonPortC2x2xLOAMUI loamUI;
   private IonPortC2x2xDMI dmiUI;

   // The ability index array, used to organize the ability bits which align in
   // two columns.
   private int[] advertisedSelectedIndex;
   // The port number is carried in bits 8-11 of the interface SNMP index.
   private final int EM_ENT_SHIFT_BITS_PORT = 8;
   /**
    * Worked example: an SNMP index of 0x1203 gives (0x1203 & 0xF00) >>> 8 = 2, so the constructor
    * sets portType 2. A result of 0 or any value above 2 falls into the portType 3 branch.
    */
   private final int EM_ENT_BITS_PORT       = 0xF00;

   private JPanel pan2a;
   private JPanel wrapperControl;
   private JPanel tntopology;
   private JPanel summaryPortC;
   private JPanel wrapperPortC;
   private JPanel autoOtherPanel;
   private JPanel capaAdevrtisePanelFix;
   private JPanel autodupxPanel;
   private JPanel autospeedPanel;
   /**
    * currentTime is stamped when setTDRTest starts the test, and presentTime is updated on every
    * timer tick. Their difference is compared against 10000 ms to stop polling.
    */
   private long currentTime;
   private long presentTime;
   /**
    * The card's reported port count, left at 0 when the card reports null. Only a count of 3 adds
    * the checkboxes that forward to port 3 and makes the port-3 bit count when reading or writing
    * the forward list.
    */
   private int portCount;

   private String cardName;
   private IonMPortFBRM port;

   /**
    * Polls the cable-test object every 500 ms once setTDRTest starts the timer. Each tick
    * refreshes ifTDRTest from the device before its status is read, so the status checks see
    * current values.
    */
   private Timer timeer                = new Timer(500, new ActionListener()
                                       {
                                          public void actionPerformed(ActionEvent e)
                                          {

                                             ifTDRTest.refresh();
                                             presentTime = System.currentTimeMillis();
                                             // Status 1 loads the port's TDR result objects into
                                             // the table and ends polling.
                                             if (ifTDRTest.getStatus().intValue() == 1)
                                             {
                                                updateTableModel();
                                                timeer.stop();

                                             }
                                             // Status 2 shows the test time-out error, then clears
                                             // the model's results. updateTableModel can refill
                                             // the table straight away if the port still returns a
                                             // result collection and the port type is 1.
                                             if (ifTDRTest.getStatus().intValue() == 2)
                                             {
                                                JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonPortC2x2xUI.this), Utils.getResourceString("TDR_TEST_TIME_OUT"), Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
                                                   tableModel.setTDRResult(null);
                                                   updateTableModel();
                                                   timeer.stop();
                                             }
                                             // Stops polling ten seconds after the test start even
                                             // if the status never reached 1 or 2, and leaves the
                                             // table as it was.
                                             if (presentTime - currentTime > 10000)// if no result,
                                                                                   // stop timer after
                                                                                   // 10 seconds
                                              {
                                                timeer.stop();
                                              }

                                          }
                                       });

   /**
    * Capability-bits string from the last rebuild of the advertised panel. When the device reports
    * the same string again, buildCapAdevrtisePanel returns early instead of recreating the
    * checkboxes.
    */
   private String oldAutoNegCapabilityBits;

   /**
    * Field setup must come first because initComponents and getMainPanel branch on portType,
    * portCount and the interface objects. Each guarded getter leaves its field null when the port
    * has no such object.
    */
   public IonPortC2x2xUI(IonMPortFBRM port)
   {
      super(port);

      this.port= port;
      card = port.getParent();
      cardName =card.getEntityPhysical().getModelName();
      dot3PauseEntry = port.getDot3PauseEntry();
      if (port.getParent().getSystem() != null)
      {
         mSystem = port.getParent().getSystem();
      }

      if (port.getEthIfc() != null)
      {
       ethInterface = port.getEthIfc();
      }
      if (port.getIfc() != null)
      {
         ifInterface = port.getIfc();

      }
      
      if (port.getIonIfTNDPEntity() != null)
      {
    	  ionIfTNDPEntity = port.getIonIfTNDPEntity();
      }
      
      // Assigned without a null check, so the field may be null. In that case updateMOL2CP skips
      // the L2CP write.
      ionIfL2CPEntry  = port.getIonIfL2CPEntry();
      
      if (port.getIfLoopback() != null)
      {
         ifLoopback = port.getIfLoopback();
      }
      if (port.getDot3OamLoopbackEntry() != null)
      {
         dot3OamLoopbackEntry = port.getDot3OamLoopbackEntry();
      }
      ifmauAutoNegEntry = port.getMauAutoNegotiation();
      if (ifInterface!=null&&ifInterface.getSnmpIndex() != null)
      {
         // The port number sits in bits 8 to 11 of the parsed SNMP index. The mask and shift yield
         // 1 or 2 for those ports, and every other result becomes 3. Integer.parseInt throws
         // NumberFormatException if the index is not a decimal string.
         if (((Integer.parseInt(ifInterface.getSnmpIndex()) & EM_ENT_BITS_PORT) >>> EM_ENT_SHIFT_BITS_PORT) == 1)
         {
            portType = 1;
         }
         else if (((Integer.parseInt(ifInterface.getSnmpIndex()) & EM_ENT_BITS_PORT) >>> EM_ENT_SHIFT_BITS_PORT) == 2)
         {
            portType = 2;
         }
         else
         {
            portType = 3;
         }
      }
      if (port.getDmiInfo() != null)
      {
         dmiInf = port.getDmiInfo();
      }
      if (port.getIfTDRTest() != null)
      {
         ifTDRTest = port.getIfTDRTest();
      }

      if (port.getIfFwdPortList() != null)
      {
         ifFwdPortList = port.getIfFwdPortList();
      }

      if (card.getPortCount() != null)
      {
         portCount = card.getPortCount();
      }
      
      if (port.getIfx() != null)
      {
    	  ifx = port.getIfx();
      }

      // initComponents builds the widgets, attaches listeners and refreshes. Only after it returns
      // can registerEditableComponents hand the created controls to the base class.
      initComponents();
      registerEditableComponents();
      // Runs after initComponents so the DMI tab, when added, comes after the main, advanced,
      // counters and LOAM tabs. That keeps index 4 pointing at dmiUI in the tab switches.
      updateDMI(portType);
   }
   
   /**
    * The order in which tabs are added here fixes the indexes used everywhere else. The advanced,
    * counters and LOAM tabs are created only when the card is present.
    */
   private void initComponents()
   {
      setLayout(new BorderLayout());

      add(tabbedPane, BorderLayout.CENTER);
      
      mainPanel = getMainPanel();
      
      tabbedPane.addTabWithScrollPane("MAIN", mainPanel);

      if(card!=null){

         advUI = new IonPortC2x2xAdv(this.port);
         tabbedPane.addTabWithScrollPane("ADVANCED", advUI);

         counterUI = new IonPortC2x2xCountersUI(this.port);
         tabbedPane.addTabWithScrollPane("COUNTERS", counterUI);
         
         loamUI = new IonPortC2x2xLOAMUI(this.port);
         tabbedPane.addTab("LOAM", loamUI);
         
      }
      // Runs before the tab changes. Pending edits on the tab being left are offered for saving
      // first. Then that tab's listeners are detached, the target tab's values are loaded, and its
      // listeners are attached, so device updates are only delivered to the visible tab.
      tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
          /**
           * Invoked when a tabs page is about to change
           *
           * @param e
           */
          public void tabWillChange(final TabChangeEvent e) throws TabChangeVetoException {
             
              // If the UI has been changed
            checkSwitchTab(e);
              
              removeMOListeners(tabbedPane.getSelectedIndex());
              updateUIValues(e.getTargetIndex());
              addMOListeners(e.getTargetIndex());
              
          }

      });
      
      // Attaches the base-class listeners plus those of the currently selected tab, then refresh
      // loads the initial values.
      addMOListeners();
      
      refresh();
  }
   
   /**
    * Looks at the tab currently shown, not the target. If that tab has unsaved edits the user is
    * asked, and only a Yes answer saves through that tab's own save method. Any other answer lets
    * the switch go ahead without saving.
    */
   private void checkSwitchTab(final TabChangeEvent e) throws TabChangeVetoException {
       final int selectedIdx = tabbedPane.getSelectedIndex();
       switch (selectedIdx) {
           case 0:
              // If the UI has been changed
                if (this.uiChanged) {
                  int result = UIUtils.showUIChangedMsg();
                   if (result == JOptionPane.YES_OPTION) {
                       save();
                   }            
                 }
               
               break;
           case 1:
              // If the UI has been changed
                if (this.advUI.isUiChanged()) {
                  int result = UIUtils.showUIChangedMsg();
                   if (result == JOptionPane.YES_OPTION) {
                       advUI.save();
                   }            
                 }
               break;
           case 2:
              // If the UI has been changed
                if (this.counterUI.isUiChanged()) {
                  int result = UIUtils.showUIChangedMsg();
                   if (result == JOptionPane.YES_OPTION) {
                       counterUI.save();
                   }            
                 }
               
               break;
           case 3:
              // If the UI has been changed
                if (loamUI!=null&&this.loamUI.isUiChanged()) {
                  int result = UIUtils.showUIChangedMsg();
                   if (result == JOptionPane.YES_OPTION) {
                       loamUI.save();
                   }            
                 }
                 
              break;
           case 4:
               // If the UI has been changed
                 if (this.dmiUI.isUiChanged()) {
                   int result = UIUtils.showUIChangedMsg();
                    if (result == JOptionPane.YES_OPTION) {
                        dmiUI.save();
                    }            
                  }
               
               break;              
           default:
       }
   }
   /**
    * Panels are added to mainPanel in a fixed order: circuit, port configuration, loopback, port
    * forwarding, control frames, auto-negotiation, L2CP, topology, then the cable test for port 1
    * and the buttons. reEditAutoPage and the end of this method move the control-frames panel by
    * index, so inserting panels above it shifts that index.
    */
   private JPanel getMainPanel(){
     
      mainPanel = new JPanel();
      mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
      
      // Panel 1
      
      _circuit = Utils.createEditableJTextField(20);

      JPanel borderedPanel = new BorderedPanel("Circuit ID");
      borderedPanel.add(_circuit);

      // The inner titled panel is wrapped in an untitled bordered panel, and the whole thing sits
      // in a fixed-height left-aligned row.
      circuitPanel = new BorderedPanel("");
      circuitPanel.add(borderedPanel);

      JPanel wrapper = Utils.createFixedHeightJPanel();
      wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
      wrapper.add(circuitPanel);

      mainPanel.add(wrapper); 
      
      // Panel 2
      
      summaryPortC = new GroupBox("Port Configuration");
      summaryPortC.setAlignmentY(JPanel.TOP_ALIGNMENT);
      summaryPortC.setLayout(new GridLayout(0, 4));

      _link = Utils.createNonEditJTextField(12);
      summaryPortC.add(UIHelper.renderWidgitTitle(_link, "Link Status"));

      _adminDown = new FPComboBox();
      _adminDown.addItem(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
      _adminDown.addItem(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
      summaryPortC.add(UIHelper.renderWidgitTitle(_adminDown, "Admin Status"));

      _speed = Utils.createNonEditJTextField(12);
      summaryPortC.add(UIHelper.renderWidgitTitle(_speed, "Speed"));

      _duplex = Utils.createNonEditJTextField(12);
      summaryPortC.add(UIHelper.renderWidgitTitle(_duplex, "Duplex"));

      _portAdminMode = new FPComboBox();
      _portAdminMode.addItem("100BaseFX");
      _portAdminMode.addItem("1000BaseX");
      _portAdminMode.addItem("SGMII");
      // Port Admin Mode is offered only on ports other than port 1, and only on the card names
      // matched in this condition. On all other ports the combo box exists but is never added to
      // the layout.
      if (portType != 1&&(port.getParent().getName().contains("3221")||port.getParent().getName().contains("3231")||port.getParent().getName().contains("3230")))
      {
         summaryPortC.add(UIHelper.renderWidgitTitle(_portAdminMode, "Port Admin Mode"));
      }


      _portMode = Utils.createNonEditJTextField(12);
      summaryPortC.add(UIHelper.renderWidgitTitle(_portMode, "Port Mode"));

      _autocrossMode = new FPComboBox();
      _autocrossMode.addItem(Utils.getResourceString("GUI_CBFTF100_BTN_MDI"));
      _autocrossMode.addItem(Utils.getResourceString("GUI_CBFTF100_BTN_MDIX"));
      _autocrossMode.addItem(Utils.getResourceString("GUI_CBFTF100_LABEL_AUTOCROSS"));

      _farEndFaultMode = new FPComboBox();
      _farEndFaultMode.addItem("Enabled");
      _farEndFaultMode.addItem("Disabled");
      final JPanel farEndFaultMode = UIHelper.renderWidgitTitle(_farEndFaultMode, "Far End Fault Mode");

      // An AutoCross capability of 1 shows the AutoCross selector. Any other non-null capability
      // shows Far End Fault Mode, but only when the PHY operating mode is 2. A null capability
      // shows neither. ethInterface is dereferenced here without a null check.
      if (ethInterface.getAutoCrossCap() != null)
      {
         if (ethInterface.getAutoCrossCap() == 1)
         {
            summaryPortC.add(UIHelper.renderWidgitTitle(_autocrossMode, "AutoCross Mode"));
         }
         else if (ethInterface.getPhyOperMode() == 2)
         {
            summaryPortC.add(farEndFaultMode);
         }
      }
      
      // Selected value 1 is the first item, which getPhyMode maps to PHY mode 2. Choosing it adds
      // the far-end fault panel, and any other choice removes it. Both containers are revalidated
      // so the grid reflows.
      _portAdminMode.addItemListener(new ItemListener(){

         public void itemStateChanged(ItemEvent e){       
              if(_portAdminMode.getSelectedValue()==1){
                 summaryPortC.add(farEndFaultMode);
              }else{
                 summaryPortC.remove(farEndFaultMode);
              }
              summaryPortC.revalidate();
              wrapperPortC.revalidate();

         }    
      });
      
      macAddress = Utils.createNonEditJTextField(12);
      // The MAC address field is only shown on the card names matched here, although
      // updateUIValues fills it for every port.
      if(port.getParent().getName().contains("3230")||port.getParent().getName().contains("3231")){
         summaryPortC.add(UIHelper.renderWidgitTitle(macAddress, "MAC Address"));
      }
     
      connectorType = Utils.createNonEditJTextField(12);
      summaryPortC.add(UIHelper.renderWidgitTitle(connectorType, "Connector Type"));

      wrapperPortC = Utils.createFixedHeightJPanel();
      wrapperPortC.setLayout(new FlowLayout(FlowLayout.LEFT));
      wrapperPortC.add(summaryPortC);
      mainPanel.add(wrapperPortC); 
      
      // Panel 3
      
      final JPanel summaryLoopbackM = new GroupBox("Loopback Management");
      summaryLoopbackM.setAlignmentY(JPanel.TOP_ALIGNMENT);
      summaryLoopbackM.setLayout(new GridLayout(0, 3));

      _rmtOamLoopback = new FPComboBox();
      _rmtOamLoopback.addItem("Alternate");
      _rmtOamLoopback.addItem("Remote Peer");
      summaryLoopbackM.add(UIHelper.renderWidgitTitle(_rmtOamLoopback, "Loopback Type"));

      loopbackStatus = Utils.createNonEditJTextField(12);
      summaryLoopbackM.add(UIHelper.renderWidgitTitle(loopbackStatus, "Loopback Status"));

      summaryLoopbackM.add(UIHelper.renderWidgitTitle(loopbackIgnoreRx, "Ignore Loopback Request"));
      // Works on the inherited buttonPanel instance. These Start and Stop buttons stay inside the
      // loopback group, even though the field is later pointed at a new panel for the refresh,
      // save and help buttons.
      this.buttonPanel.setLayout(new GridLayout(0, 2));
      JButton startButton = new JButton("Start");
      JButton stopButton = new JButton("Stop");
      buttonPanel.add(UIHelper.renderWidgitTitle(startButton, "Start"));
      buttonPanel.add(UIHelper.renderWidgitTitle(stopButton, "Stop"));

      JPanel wrapperLoopbackM = Utils.createFixedHeightJPanel();
      wrapperLoopbackM.setLayout(new FlowLayout(FlowLayout.LEFT));
      summaryLoopbackM.add(buttonPanel);
      wrapperLoopbackM.add(summaryLoopbackM);
      mainPanel.add(wrapperLoopbackM); 
      

      // The loopback buttons write to the device as soon as they are clicked, without going
      // through save or checkValues.
      startButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent arg0) {
            startLoopback(ifLoopback);
         }
      });
      stopButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent arg0) {
            stopLoopback(ifLoopback);
         }
      });
      
      // Panel 4
      
      JPanel pan2 = Utils.createFixedHeightJPanel();
      pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

      // pan2a holds autoOtherPanel, then the capability panel only while auto-negotiation is
      // enabled, then btnEditPanel. reEditAutoPage treats a child count of 3 as meaning the
      // capability panel is present.
      pan2a = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG_SET"));
      pan2a.setLayout(new BoxLayout(pan2a, BoxLayout.Y_AXIS));
      pan2.add(pan2a);

      // AutoNeg button
      autoOtherPanel = Utils.createFixedHeightJPanel();
      autoOtherPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

      final JPanel autoNegoBtn = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG"));
      autoNegoBtn.setLayout(new FlowLayout(FlowLayout.LEADING));

      _autoNegot = new FPComboBox();
      _autoNegot.addItem("Enabled");
      _autoNegot.addItem("Disabled");
      _autoNegot.addItemListener(new ItemListener()
      {
         public void itemStateChanged(ItemEvent e)
         {
            reEditAutoPage();
         }
      });
      // Ports 2 and 3 show the auto-negotiation setting read-only. reEditAutoPage also refuses to
      // move the capability panel for these ports.
      if (portType == 2 || portType == 3)
      {
         _autoNegot.setEnabled(false);
      }

      autoNegoBtn.add(_autoNegot);
      autoOtherPanel.add(autoNegoBtn);

      ////////////////////////////////////////Other Panel/////////////////////////////////////////////////
      pan2a.add(autoOtherPanel);
      autospeedPanel = new BorderedPanel("Force Speed");
      _autospeed = new FPComboBox();
      _autospeed.addItem(Utils
            .getResourceString("GUI_COMMON_LABEL_10MBPS"));
      _autospeed.addItem(Utils
            .getResourceString("GUI_COMMON_LABEL_100MBPS"));
      autospeedPanel.add(_autospeed);

      // Auto Duplex
      autodupxPanel = new BorderedPanel("Force Duplex");
      _autoduplex = new FPComboBox();
      _autoduplex.addItem(Utils
            .getResourceString("GUI_COMMON_LABEL_HDX"));
      _autoduplex.addItem(Utils
            .getResourceString("GUI_COMMON_LABEL_FDX"));
      autodupxPanel.add(_autoduplex);

      // Forced duplex and speed are shown only when the auto-negotiation admin status is 2. Forced
      // speed is left out for port type 2 on the card names matched below, because assembleMac
      // sends only the duplex for those ports.
      if (ifmauAutoNegEntry != null
            && ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null
            && ifmauAutoNegEntry.getIfMauAutoNegAdminStatus().intValue() == 2)
      {
         autoOtherPanel.add(autodupxPanel);
         if (!(portType == 2 && port.getParent().getName().contains("2220")))
         {
            autoOtherPanel.add(autospeedPanel);
         }
      }

      //////////////////////////////////////////////////////////////////////////

      capaAdevrtisePanelFix = Utils.createFixedHeightJPanel();
      capaAdevrtisePanelFix.setLayout(new FlowLayout(FlowLayout.LEADING));

      buildCapAdevrtisePanel();

      // The advertised-capability panel is visible only when the admin status is 1, matching the
      // enabled branch of reEditAutoPage.
      if (ifmauAutoNegEntry != null
            && ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null
            && ifmauAutoNegEntry.getIfMauAutoNegAdminStatus().intValue() == 1)
      {
         pan2a.add(capaAdevrtisePanelFix);
      }

      // btnEditPanel is added empty, but it still counts as one of pan2a's children in
      // reEditAutoPage's count checks.
      JPanel btnEditPanel = Utils.createFixedHeightJPanel();
      btnEditPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

      pan2a.add(btnEditPanel);
      
      // Panel 5
      
      JPanel pan31 = Utils.createFixedHeightJPanel();
      pan31.setLayout(new FlowLayout(FlowLayout.LEADING));

      tableModel = new TDRResultTableModel();
      tDRResultTable = new JTable(tableModel);
      tDRResultTable.getTableHeader().setReorderingAllowed(false);
      tDRResultTable.setDragEnabled(false);
      tDRResultTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      tDRResultTable.clearSelection();

      // The table is sized for five rows at its row height and is 600 pixels wide.
      Dimension vps = tDRResultTable.getPreferredScrollableViewportSize();
      vps.height = tDRResultTable.getRowHeight() * 5; // 5 visible rows
      vps.width = 600;
      tDRResultTable.setPreferredScrollableViewportSize(vps);

      TableColumnModel colModel = tDRResultTable.getColumnModel();
      colModel.getColumn(0).setPreferredWidth(75);
      colModel.getColumn(0).setPreferredWidth(75);
      colModel.getColumn(0).setPreferredWidth(175);

      final JPanel virtualCableTest = new BorderedPanel("Virtual Cable Test");
      virtualCableTest.setLayout(new BoxLayout(virtualCableTest, BoxLayout.Y_AXIS));

      JScrollPane thePanel = new JScrollPane(tDRResultTable);
      virtualCableTest.add(thePanel);

      final JPanel testFixBtn = Utils.createFixedHeightJPanel();
      testFixBtn.setLayout(new FlowLayout(FlowLayout.LEADING));

      // Starts a cable test through setTDRTest. The surrounding panel is only added to the main
      // tab for port type 1.
      virtualTestBtn = new JButton("Virtual Cable Test");

      virtualTestBtn.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            setTDRTest(ifTDRTest);
         }
      });
      testFixBtn.add(virtualTestBtn);

      virtualCableTest.add(testFixBtn);

      pan31.add(virtualCableTest);
      

      // Panel 6
      
      final JPanel summaryPortFM = new GroupBox("Port Forward Management");
      summaryPortFM.setAlignmentY(JPanel.TOP_ALIGNMENT);
      summaryPortFM.setLayout(new GridLayout(0, 4));

      _sourcePort = Utils.createNonEditJTextField(12);
      summaryPortFM.add(UIHelper.renderWidgitTitle(_sourcePort, "Source Port"));

      // Each port type gets checkboxes only for forwarding to the other ports, and the port-3
      // targets exist only when portCount is 3. The same checkboxes are later read with bit 7 for
      // port 1, bit 6 for port 2 and bit 5 for port 3, so fields for other port types stay null.
      if (portType == 1)
      {
         _portForward1to2 = new JCheckBox("");
         summaryPortFM.add(UIHelper.renderWidgitTitle(_portForward1to2, "Port 1 to Port 2"));
         if (portCount == 3)
         {
            _portForward1to3 = new JCheckBox("");
            summaryPortFM.add(UIHelper.renderWidgitTitle(_portForward1to3, "Port 1 to Port 3"));
         }
         _manaPort = new JCheckBox("Management via Port 1");
      }
      else if (portType == 2)
      {
         _portForward2to1 = new JCheckBox("");
         summaryPortFM.add(UIHelper.renderWidgitTitle(_portForward2to1, "Port 2 to Port 1"));
         if (portCount == 3)
         {
            _portForward2to3 = new JCheckBox("");
            summaryPortFM.add(UIHelper.renderWidgitTitle(_portForward2to3, "Port 2 to Port 3"));

         }
         _manaPort = new JCheckBox("IP And Remote Management via Port 2");
      }
      else if (portType == 3)
      {
         _portForward3to1 = new JCheckBox("");
         _portForward3to2 = new JCheckBox("");
         summaryPortFM.add(UIHelper.renderWidgitTitle(_portForward3to1, "Port 3 to Port 1"));
         summaryPortFM.add(UIHelper.renderWidgitTitle(_portForward3to2, "Port 3 to Port 2"));
         _manaPort = new JCheckBox("IP And Remote Management via Port 3");
      }
      summaryPortFM.add(_manaPort);
      

      JPanel wrapperPortFM = Utils.createFixedHeightJPanel();
      wrapperPortFM.setLayout(new FlowLayout(FlowLayout.LEFT));
      wrapperPortFM.add(summaryPortFM);
      mainPanel.add(wrapperPortFM); 
      
      // Panel 7
      
      final JPanel summaryControl = new GroupBox("Control Frames Management");
      summaryControl.setAlignmentY(JPanel.TOP_ALIGNMENT);
      summaryControl.setLayout(new GridLayout(0, 3));

      _adminMode = new FPComboBox();
      _adminMode.addItem("Disabled");
      _adminMode.addItem("Enabled Tx");
      _adminMode.addItem("Enabled Rx");
      _adminMode.addItem("Enabled Tx And Rx");
      summaryControl.add(UIHelper.renderWidgitTitle(_adminMode, "Pause Admin Mode"));

      _operMode = new FPComboBox();
      _operMode.addItem("Disabled");
      _operMode.addItem("Enabled Tx");
      _operMode.addItem("Enabled Rx");
      _operMode.addItem("Enabled Tx And Rx");
      // The pause operating mode is display-only and mirrors dot3PauseEntry.getOpMode. Only the
      // admin mode is written back in updateMOValues.
      _operMode.setEnabled(false);

      _controlFunction = Utils.createNonEditJTextField(12);

      summaryControl.add(UIHelper.renderWidgitTitle(_controlFunction, "Control Functions Supported"));

      summaryControl.add(UIHelper.renderWidgitTitle(_operMode, "Pause Oper Mode"));

      wrapperControl = Utils.createFixedHeightJPanel();
      wrapperControl.setLayout(new FlowLayout(FlowLayout.LEFT));
      wrapperControl.add(summaryControl);
      mainPanel.add(wrapperControl); 
      
      // Panel 8

      _tntopology = new FPComboBox();
      _tntopology.addItem("Enabled");
      _tntopology.addItem("Disabled");
      
      tntopology = new BorderedPanel("TN Topology Discovery Protocol TX");
      tntopology.setLayout(new FlowLayout(FlowLayout.LEFT));
      tntopology.add(_tntopology);
      JPanel tntopologypanel = new BorderedPanel("");
      tntopologypanel.add(tntopology);
      
     // Panel 9  
      
      mainPanel.add(pan2);     
      mainPanel.add(createL2cpPanel());
      
      JPanel wrappertntopology = Utils.createFixedHeightJPanel();
      wrappertntopology.setLayout(new FlowLayout(FlowLayout.LEFT));
      wrappertntopology.add(tntopologypanel);
      mainPanel.add(wrappertntopology); 
     
      // Panel 10
      
      if(portType==1){
        mainPanel.add(pan31);
      }
      
      //button panel
      buttonPanel = Utils.createFixedHeightJPanel();
      buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
      buttonPanel.add(btnRefresh);
      buttonPanel.add(btnSave);
      buttonPanel.add(btnHelp);
      mainPanel.add(buttonPanel);
      
      // Sets the initial position of the control-frames panel. Admin status 1 removes it, and
      // status 2 re-adds it at index 3, which Swing does by first removing it from its old
      // position. ifmauAutoNegEntry is dereferenced here without a null check.
      if(Integer.valueOf(1).equals(ifmauAutoNegEntry.getIfMauAutoNegAdminStatus())){
         
         mainPanel.remove(wrapperControl);
         
      }else if(Integer.valueOf(2).equals(ifmauAutoNegEntry.getIfMauAutoNegAdminStatus())){
         
         mainPanel.add(wrapperControl,3); 
      }
      mainPanel.revalidate();
      return mainPanel;
   }
   /**
    * Builds the L2CP grid from the combo box fields created at declaration. Their selection is
    * filled by refreshL2CPUI rather than here.
    */
   private JPanel createL2cpPanel()
   {
            GroupBox l2cpDisposition = new GroupBox("L2CP Disposition");
            l2cpDisposition.setAlignmentY(JPanel.TOP_ALIGNMENT);
            l2cpDisposition.setLayout(new GridLayout(0, 3));
            
       
            stpComboBox.addItem(IfL2cpEnums.Pass);
            stpComboBox.addItem(IfL2cpEnums.Discard);
            stpComboBox.setBackground(Color.white);
            l2cpDisposition.add(UIHelper.renderWidgitTitle(stpComboBox, "Spanning Tree Protocols"));

            slowProtocalComboBox.addItem(IfL2cpEnums.Pass);
            slowProtocalComboBox.addItem(IfL2cpEnums.Discard);
            slowProtocalComboBox.setBackground(Color.white);
            l2cpDisposition.add(UIHelper.renderWidgitTitle(slowProtocalComboBox, "Slow Protocols"));


            elmiProtocalComboBox.addItem(IfL2cpEnums.Pass);
            elmiProtocalComboBox.addItem(IfL2cpEnums.Discard);
            elmiProtocalComboBox.setBackground(Color.white);
            l2cpDisposition.add(UIHelper.renderWidgitTitle(elmiProtocalComboBox, "ELMI protocol"));

            lldpProtocalComboBox.addItem(IfL2cpEnums.Pass);
            lldpProtocalComboBox.addItem(IfL2cpEnums.Discard);
            lldpProtocalComboBox.setBackground(Color.white);
            l2cpDisposition.add(UIHelper.renderWidgitTitle(lldpProtocalComboBox, "LLDP protocol"));

            portAuthProtocalComboBox.addItem(IfL2cpEnums.Pass);
            portAuthProtocalComboBox.addItem(IfL2cpEnums.Discard);
            portAuthProtocalComboBox.setBackground(Color.white);
            l2cpDisposition.add(UIHelper.renderWidgitTitle(portAuthProtocalComboBox, "Port Authentication Protocols"));

            brigeMgmtProtocalComboBox.addItem(IfL2cpEnums.Pass);
            brigeMgmtProtocalComboBox.addItem(IfL2cpEnums.Discard);
            brigeMgmtProtocalComboBox.setBackground(Color.white);
            l2cpDisposition.add(UIHelper.renderWidgitTitle(brigeMgmtProtocalComboBox, "Bridge Management Protocols"));

            garpMrpBlockProtocalComboBox.addItem(IfL2cpEnums.Pass);
            garpMrpBlockProtocalComboBox.addItem(IfL2cpEnums.Discard);
         garpMrpBlockProtocalComboBox.setBackground(Color.white);
         l2cpDisposition.add(UIHelper.renderWidgitTitle(garpMrpBlockProtocalComboBox, "GARP/MRP Block of protocols"));

            bbompComboBox.addItem(IfL2cpEnums.Pass);
            bbompComboBox.addItem(IfL2cpEnums.Discard);
            bbompComboBox.setBackground(Color.white);
            l2cpDisposition.add(UIHelper.renderWidgitTitle(bbompComboBox, "Bridge Block Other Multicast protocols"));

            JPanel l2cpPanel = Utils.createFixedHeightJPanel();
            l2cpPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
            l2cpPanel.add(l2cpDisposition);

            return l2cpPanel;
         
   }

   // Rebuilds the Cap Advertised panel when the capability bits change
   private void buildCapAdevrtisePanel()
   {
      // With no auto-negotiation object there is nothing to show, and the container keeps whatever
      // it already holds.
      if (ifmauAutoNegEntry == null)
      {
         return;
      }
      // Skips the rebuild when the capability string equals the cached one. This keeps the user's
      // checkbox edits from being replaced on every refresh. A null string is never cached as a
      // match, so it rebuilds each time.
      if (oldAutoNegCapabilityBits != null && oldAutoNegCapabilityBits.equals(ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits()))
      {
         return;
      }
      oldAutoNegCapabilityBits = ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits();

      // The container is emptied before each rebuild so only one capability panel or placeholder
      // label is ever inside it.
      capaAdevrtisePanelFix.removeAll();
      final JPanel capAdevrtisePanel = new BorderedPanel("Cap Advertised");
      capAdevrtisePanel.setLayout(new FlowLayout(FlowLayout.LEADING));

      if (ifmauAutoNegEntry != null && ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits() != null)
      {
         // Fill the panel with check boxes
         _bAdvertisedBits = Utils.createAutoPanelCheckBox(ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits(), ifmauAutoNegEntry.getIfMauAutoNegCapAdvertisedBits());
         // To enable align in two columns in FlowLayout
         advertisedSelectedIndex = Utils.getAbilityIndex();
         capAdevrtisePanel.add(Utils.createAutoPanelByAbility(_bAdvertisedBits, advertisedSelectedIndex));

         // 1000M abilities cannot be selected on ports other than port 1
         if (portType != 1)
         {
            // On ports 2 and 3 any checkbox whose label starts with 1000M is shown but disabled.
            // The scan skips null slots in the returned array.
            for (int i = 0; i < _bAdvertisedBits.length; i++)
            {
               if (_bAdvertisedBits[i] != null)
               {
                  if (_bAdvertisedBits[i].getText().startsWith("1000M"))
                  {
                     _bAdvertisedBits[i].setEnabled(false);
                  }
               }
            }
         }
      }

      // When the capability string is null, nothing was added to capAdevrtisePanel, so a text
      // label is shown instead of an empty bordered box.
      if (capAdevrtisePanel.getComponentCount() == 0)
      {
         final JLabel nullLabel = new JLabel("This port doesn't has this ability!");
         capaAdevrtisePanelFix.add(nullLabel);
      }
      else
      {
         capaAdevrtisePanelFix.add(capAdevrtisePanel);
      }
      capaAdevrtisePanelFix.repaint();
   }

   /**
    * Example: with Alternate selected, getSelectedIndex is 0 and the init value written is 3.
    * Remote Peer gives 4. Status 3 is sent here and status 2 in startLoopback. port.editLoopback
    * writes immediately, and the main tab's changed flag is cleared afterwards.
    */
   protected void stopLoopback(MIfLoopback ifLoopback)
   {
      if (ifLoopback != null)
      {
         ifLoopback.setInit(_rmtOamLoopback.getSelectedIndex() + 3);
         ifLoopback.setStatus(3);
         port.editLoopback(ifLoopback);
      }
      uiChanged = false;
   }

   protected void startLoopback(MIfLoopback ifLoopback)
   {
      if (ifLoopback != null)
      {
         ifLoopback.setInit(_rmtOamLoopback.getSelectedIndex() + 3);
         ifLoopback.setStatus(2);
         port.editLoopback(ifLoopback);
      }
      uiChanged = false;
   }

   /**
    * Moves panels to match the auto-negotiation combo. Selected value 1 shows the capability panel
    * and hides forced duplex and speed. Selected value 2 does the reverse and re-inserts the pause
    * panel. It is driven by the combo's item listener and again from updateUIValues.
    */
   private void reEditAutoPage()
   {
      // Enable
      if (_autoNegot.getSelectedValue() == 1)
      {
         // Only ports other than 2 and 3, and only when pan2a lacks the capability panel. It is
         // inserted at index 1 between autoOtherPanel and btnEditPanel, and mainPanel index 3, the
         // control-frames wrapper, is removed.
         if (pan2a.getComponentCount() != 3 && portType != 2 && portType != 3)
         {
            pan2a.add(capaAdevrtisePanelFix, 1);
            pan2a.invalidate();
            pan2a.validate();

            mainPanel.remove(3);
            mainPanel.invalidate();
            mainPanel.validate();
         }
         // A count of 3 means the auto-negotiation box plus the duplex and speed panels. Index 1
         // is removed once to drop duplex, and for port 1 a second time to drop speed, which has
         // moved into index 1.
         if (autoOtherPanel.getComponentCount() == 3)
         {
            autoOtherPanel.remove(1);
            if (portType == 1)
            {
               autoOtherPanel.remove(1);
            }
            autoOtherPanel.invalidate();
            autoOtherPanel.validate();
         }
      }
      else if (_autoNegot.getSelectedValue() == 2)
      {
         // Removes the capability panel at index 1 and puts the control-frames wrapper back at
         // mainPanel index 3. Adding a component Swing already holds moves it rather than
         // duplicating it.
         if (pan2a.getComponentCount() == 3 && portType != 2 && portType != 3)
         {
            pan2a.remove(1);
            pan2a.invalidate();
            pan2a.validate();
            
            mainPanel.add(wrapperControl,3);
         }
         // Re-adds the forced duplex panel, and the speed panel unless this is port 2 on a
         // matching card name, reproducing the layout getMainPanel chooses for admin status 2.
         if (autoOtherPanel.getComponentCount() != 3)
         {
            autoOtherPanel.add(autodupxPanel);
            if (!(portType == 2 && port.getParent().getName().contains("2220")))
            {
               autoOtherPanel.add(autospeedPanel);
            }
            autoOtherPanel.invalidate();
            autoOtherPanel.validate();
         }
      }
      mainPanel.revalidate();
   }

   /**
    * The first model string found in the card name picks the help page. Names with the S prefix
    * open the same page as the matching C model, and a name matching none of them opens nothing.
    */
   protected void startHelpViewer() {
       if (port.getParent().getName().contains("C3220")){          
       Utils.startHelpViewer("C3220.html#PORT");
       }else if(port.getParent().getName().contains("C2220")){
       Utils.startHelpViewer("C2220.html#PORT");
       }else if(port.getParent().getName().contains("C3221")){
       Utils.startHelpViewer("C3221.html#PORT");
       }else if(port.getParent().getName().contains("C3231")){
       Utils.startHelpViewer("C3231.html#PORT");
       }
       else if(port.getParent().getName().contains("S3220")){
          Utils.startHelpViewer("C3220.html#PORT");
          }else if(port.getParent().getName().contains("S2220")){
          Utils.startHelpViewer("C2220.html#PORT");
          } else if(port.getParent().getName().contains("C3230")){
          Utils.startHelpViewer("C3230.html#PORT");
          }else if(port.getParent().getName().contains("S3230")){
          Utils.startHelpViewer("C3230.html#PORT");
          }
    }

   /**
    * Copies the auto-negotiation controls into the objects. Selected value 1 writes the admin
    * status and the advertised bits gathered from the current checkbox array. Selected value 2
    * writes the admin status and the forced duplex, plus the speed unless the port cannot set it.
    * The main tab's changed flag is cleared at the end.
    */
   protected void assembleMac(MifMauAutoNegEntry autoNegEntry, MEthInterface ethIface)
   {

      if (_autoNegot.getSelectedValue() == 1)
      {
         if (autoNegEntry != null)
         {
            autoNegEntry.setIfMauAutoNegAdminStatus(_autoNegot.getSelectedValue());
            autoNegEntry.setIfMauAutoNegCapAdvertisedBits(Utils.getAdvertisedBits(_bAdvertisedBits, advertisedSelectedIndex));
         }
      }
      else if (_autoNegot.getSelectedValue() == 2)
      {
         if (autoNegEntry != null)
         {
            autoNegEntry.setIfMauAutoNegAdminStatus(_autoNegot.getSelectedValue());
         }
         // With auto-negotiation disabled the duplex is forced by the user.
         ethIface.setInterfaceDuplex(_autoduplex.getSelectedValue());
         // Port 2 of a 2220 card cannot set the speed; only the duplex is sent
         if (portType == 2 && port.getParent().getName().contains("2220"))
         {
            // The port-2 path on these cards pushes only the InterfaceDuplex attribute through
            // sendMultiSnmpSetManually, on the ethInterface field rather than the ethIface
            // parameter. updateMOValues passes the same object for both.
            if(ethInterface!=null) {
               ethInterface.sendMultiSnmpSetManually(new String[]{"InterfaceDuplex"});
            }
         }
         else
         {
            // Other ports set speed too, and port.editEtherface sends the interface object.
            ethIface.setInterfaceSpeed(_autospeed.getSelectedValue());
            port.editEtherface(ethIface);
         }

      }
      uiChanged = false;
   }

   /**
    * Reports unsaved edits only for the tab currently shown, using that tab's own changed flag.
    * Tab 0 uses the inherited uiChanged.
    */
   @Override
   public boolean isChanged()
   {

      int index = tabbedPane.getSelectedIndex();
      switch (index) {
      case 0:
         return this.uiChanged;
      case 1:
         return this.advUI.isUiChanged();
      case 2:
         return this.counterUI.isUiChanged();
      case 3:
         if(loamUI!=null)
         {
           return this.loamUI.isUiChanged();
         }
      case 4:
          return this.dmiUI.isUiChanged();  
      
      }

      return false;

   }

   /**
    * Asks the port to run the test, stamps the start time and starts the 500 ms poll. Nothing
    * happens when the port has no test object.
    */
   private void setTDRTest(MIfTDRTest ifTDRTest)
   {
      if (ifTDRTest != null)
      {
         port.performTDRTest();
         currentTime = System.currentTimeMillis();
         timeer.start();
      }

   }

   /**
    * Saves only the visible tab, delegating to its panel. The main tab goes through save, which is
    * inherited.
    */
   public void saveAll()
   {
      int index = tabbedPane.getSelectedIndex();
      switch (index) {
      case 0:
         save();
         break;
      case 1:
         this.advUI.save();
         break;
      case 2:
         this.counterUI.save();
         break;
      case 3:
         if(loamUI!=null){
           this.loamUI.save();
         }
         break;
      case 4:
          this.dmiUI.save();
          break;
      }
   }

   public void updateUIValuesAll()
   {
      updateUIValues(tabbedPane.getSelectedIndex());
   }

   /**
    * Loads device values into the tab at the given index, delegating to the sub-panel for tabs 1
    * to 4. The tab-change listener calls it with the target index before the listeners move.
    */
   public void updateUIValues(int index)
   {
      switch (index) {
      case 0:
         updateUIValues();
         break;
      case 1:
         this.advUI.updateUIValues();
         break;
      case 2:
         this.counterUI.updateUIValues();
         break;
      case 3:
         if(loamUI!=null){
           this.loamUI.updateUIValues();
         }
      case 4:
        if(dmiUI!=null){
          this.dmiUI.updateUIValues();
        }
        break;
   }

  
   }

   /**
    * Fills every control on the main tab from the objects. The interface fields are filled only
    * when the card is present, while the L2CP combos are refreshed regardless. It ends by clearing
    * uiChanged, because the programmatic selections here would otherwise count as edits.
    */
   public void updateUIValues()
   {   if(card!=null) {  
          if(ifx!=null) {
		  _circuit.setText(ifx.getAlias());
          }      
         if(ifInterface!=null) {
        if(ifInterface.getOperStatus()!=null ) {
        // Operational status 0 and 1 both show Up, 2 shows Down and 3 shows Testing. Any other
        // value leaves the previous text. Admin status is only loaded when the operational status
        // is non-null.
        if (ifInterface.getOperStatus() == 0)
           { 
             _link.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));  
           }            
        else if(ifInterface.getOperStatus() == 1)
           {  
               _link.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
           }
        else if(ifInterface.getOperStatus() == 2)
           {
               _link.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
           }
        else if(ifInterface.getOperStatus() == 3)
           {
               _link.setText(Utils.getResourceString("GUI_COMMON_LABEL_TESTING"));
           }
          if (ifInterface.getAdminStatus() != null)
           {
               _adminDown.setSelectedValue(ifInterface.getAdminStatus());
           }
       }
       // The physical address is upper-cased and its colons replaced by hyphens, for example ab:cd
       // becomes AB-CD. A null address shows as empty text.
       macAddress.setText(ifInterface.getPhysAddress()!=null?ifInterface.getPhysAddress().toUpperCase().replace(':', '-'):"");
       connectorType.setText(ifInterface.getDescr());
       }    
      // While the link reads Down and auto-negotiation is not forced off (admin status present and
      // not 2), speed shows Negotiating instead of the stored value. Duplex follows the same rule
      // below.
      if ((_link.getText().trim()).equals(Utils.getResourceString("GUI_COMMON_LABEL_DOWN")) && ifmauAutoNegEntry != null
            && ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null && ifmauAutoNegEntry.getIfMauAutoNegAdminStatus().intValue() != 2)
      {
         _speed.setText("Negotiating");
      }
      else
      {
          if (ethInterface.getInterfaceSpeed() != null)
          {
              if (ethInterface.getInterfaceSpeed() == 1)
              {
                   _speed.setText(Utils.getResourceString("GUI_COMMON_LABEL_10MBPS"));
              }
              else if (ethInterface.getInterfaceSpeed() == 2)
              {
                  _speed.setText(Utils.getResourceString("GUI_COMMON_LABEL_100MBPS"));
              }
             else if (ethInterface.getInterfaceSpeed() ==3)
              {
                  _speed.setText(Utils.getResourceString("GUI_COMMON_LABEL_1000MBPS"));
              }
              else if (ethInterface.getInterfaceSpeed() ==4)
              {
                  _speed.setText(Utils.getResourceString("GUI_COMMON_LABEL_10GBPS"));
              }
              else 
              {
                  _speed.setText("Invalid Value");
              }
           }
           else
           {
              _speed.setText("Null Value");
           }
      }

      if (ethInterface.getInterfaceDuplex() != null)
      { 
         if ((_link.getText().trim()).equals(Utils.getResourceString("GUI_COMMON_LABEL_DOWN")) && ifmauAutoNegEntry != null
                  && ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null && ifmauAutoNegEntry.getIfMauAutoNegAdminStatus().intValue() != 2)
            {
              _duplex.setText("Negotiating");
            }
         else
           {
         if (ethInterface.getInterfaceDuplex() == 1)
         {
            _duplex.setText(Utils.getResourceString("GUI_COMMON_LABEL_HDX"));
         }
		 else if (ethInterface.getInterfaceDuplex() == 2)
         {
            _duplex.setText(Utils.getResourceString("GUI_COMMON_LABEL_FDX"));
         }
		 else 
         {
            _duplex.setText("Invalid Value");
         }
          }
      }
      else
      {
         _duplex.setText("Null Value");
      }

      if (ethInterface.getInterfaceDuplex() != null)
      {
         _autoduplex.setSelectedValue(ethInterface.getInterfaceDuplex());
      }

      if (ethInterface.getInterfaceSpeed() != null)
      {
         _autospeed.setSelectedValue(ethInterface.getInterfaceSpeed());
      }

      if (ethInterface.getAutoCrossMode() != null)
         _autocrossMode.setSelectedValue(ethInterface.getAutoCrossMode());

      // PHY modes 2, 3 and 5 select the first, second and third Port Admin Mode items. Other modes
      // leave the selection unchanged, and getPhyMode reverses this mapping when saving.
      if (ethInterface.getPhyMode() != null)
      {
          switch(ethInterface.getPhyMode()){
          case 2:_portAdminMode.setSelectedValue(1);break;
          case 3:_portAdminMode.setSelectedValue(2);break;
          case 5:_portAdminMode.setSelectedValue(3);break;
          }
      }

      if (ethInterface.getPhyOperMode() != null)
         _portMode.setText(getPhyOperMode(ethInterface.getPhyOperMode()));

      if (ethInterface.getFarEndFaultMode() != null)
         _farEndFaultMode.setSelectedValue(ethInterface.getFarEndFaultMode());

      if (dot3PauseEntry != null)
      {

         if (dot3PauseEntry.getAdminMode() != null)
            _adminMode.setSelectedValue(dot3PauseEntry.getAdminMode());

         if (dot3PauseEntry.getOpMode() != null)
            _operMode.setSelectedValue(dot3PauseEntry.getOpMode());
      }

      // The supported control functions field always shows the fixed text None.
      _controlFunction.setText("None");
      if(ionIfTNDPEntity!=null && ionIfTNDPEntity.getIfTNDPTxState()!=null)
      {
          _tntopology.setSelectedValue(ionIfTNDPEntity.getIfTNDPTxState());
      }

      // auto negotiation
      if (ifmauAutoNegEntry != null)
      {
         // The panel is rebuilt before the combo is set, because the combo's listener calls
         // reEditAutoPage and may insert the capability container. reEditAutoPage is then called
         // directly for the case where the selection did not change. Finally the newest checkbox
         // array is ticked from the advertised bits.
         buildCapAdevrtisePanel();
         if (ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null)
         {
            _autoNegot.setSelectedValue(ifmauAutoNegEntry.getIfMauAutoNegAdminStatus());
         }
         reEditAutoPage();
         if (ifmauAutoNegEntry != null && ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits() != null)
         {
            Utils.updateCapaAdvertised(ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits(), ifmauAutoNegEntry.getIfMauAutoNegCapAdvertisedBits(), _bAdvertisedBits);
         }
      }

      updateTableModel();
      if (ifFwdPortList != null && ifFwdPortList.getPortifIndextoPortNum() != null)
      {
         // Every existing forwarding checkbox is cleared first, so only bits found in the current
         // list end up ticked.
         if (_portForward1to2 != null)
         {
            _portForward1to2.setSelected(false);
         }
         if (_portForward1to3 != null)
         {
            _portForward1to3.setSelected(false);
         }
         if (_portForward2to1 != null)
         {
            _portForward2to1.setSelected(false);
         }
         if (_portForward2to3 != null)
         {
            _portForward2to3.setSelected(false);
         }
         if (_portForward3to1 != null)
         {
            _portForward3to1.setSelected(false);
         }
         if (_portForward3to2 != null)
         {
            _portForward3to2.setSelected(false);
         }
         if (_manaPort != null)
         {
            _manaPort.setSelected(false);
         }
         Integer portNum = ifFwdPortList.getPortifIndextoPortNum();

         _sourcePort.setText(portNum.toString());

         // Format is "<hex port bits>:<management bits>"
         String listString = ifFwdPortList.getFwdPortList();
         if (listString != null)
         {
            // Worked example: a list of 60:2 gives portString 60, parsed as hex 0x60 = 96, and
            // manageString 2. For port 1, bit 0x40 ticks forwarding to port 2, bit 0x20 ticks port
            // 3 when portCount is 3, and a non-zero management value ticks the management box.
            String portString = listString.substring(0, listString.indexOf(":"));
            int hexPortString = Integer.parseInt(portString, 16);
            String manageString = listString.substring(listString.indexOf(":") + 1, listString.length());
            ifFwdPortList.getFwdPortList().getBytes();
            // The branch is chosen by the port number carried on the forward-list object, while
            // the checkboxes were created from portType. The two must agree, or the branch reaches
            // a checkbox that was never created.
            if (portNum == 1)
            {

               if ((hexPortString & 0x40) != 0)
               {
                  _portForward1to2.setSelected(true);
               }
               if (portCount == 3 && (hexPortString & 0x20) != 0)
               {
                  _portForward1to3.setSelected(true);
               }
               if (Integer.parseInt(manageString)!=0)
               {
                  _manaPort.setSelected(true);
               }
               else
               {
                  _manaPort.setSelected(false);
               }
            }
            else if (portNum == 2)
            {

               if ((hexPortString & 0x80) != 0)
               {
                  _portForward2to1.setSelected(true);
               }
               if (portCount == 3 && (hexPortString & 0x20) != 0)
               {
                  _portForward2to3.setSelected(true);
               }
               if (Integer.parseInt(manageString)!=0)
               {
                  _manaPort.setSelected(true);
               }
               else
               {
                  _manaPort.setSelected(false);
               }
            }
            else if (portNum == 3)
            {

               if ((hexPortString & 0x80) != 0)
               {
                  _portForward3to1.setSelected(true);
               }
               if ((hexPortString & 0x40) != 0)
               {
                  _portForward3to2.setSelected(true);
               }
               if (Integer.parseInt(manageString)!=0)
               {
                  _manaPort.setSelected(true);
               }
               else
               {
                  _manaPort.setSelected(false);
               }
            }
         }
      }
      }

      // Runs even when the card is null. Unlike updateMOL2CP, it reads from ionIfL2CPEntry without
      // a null check.
      refreshL2CPUI();
      uiChanged = false;
   }

   private void refreshL2CPUI() {
       this.stpComboBox.setSelectedItem(IfL2cpEnums
             .fromInteger(ionIfL2CPEntry.getSTPProtocolsFwd()));
      this.slowProtocalComboBox.setSelectedItem(IfL2cpEnums
            .fromInteger(ionIfL2CPEntry.getSlowProtocolsFwd()));
      this.elmiProtocalComboBox.setSelectedItem(IfL2cpEnums
            .fromInteger(ionIfL2CPEntry.getELMIProtocolFwd()));
      this.lldpProtocalComboBox.setSelectedItem(IfL2cpEnums
            .fromInteger(ionIfL2CPEntry.getLLDPProtocolFwd()));
      this.portAuthProtocalComboBox.setSelectedItem(IfL2cpEnums
            .fromInteger(ionIfL2CPEntry.getPortAuthProtocolFwd()));
      this.brigeMgmtProtocalComboBox.setSelectedItem(IfL2cpEnums
            .fromInteger(ionIfL2CPEntry.getBridgeMgmtProtocolsFwd()));
      this.garpMrpBlockProtocalComboBox.setSelectedItem(IfL2cpEnums
            .fromInteger(ionIfL2CPEntry.getGARPBlockProtocolsFwd()));
      this.bbompComboBox.setSelectedItem(IfL2cpEnums
            .fromInteger(ionIfL2CPEntry.getBridgeBlkOtherMulticastsFwd()));
   }

   /**
    * Maps loopback status codes 1 to 6 to their resource strings and returns null for any other
    * code. Unboxing a null argument throws.
    */
   private String getLoopbackStatus(Integer integer)
   {
      switch (integer)
      {
      case 1:
         return Utils.getResourceString("GUI_SFBRM100_NO_LOOPBACK");
      case 2:
         return Utils.getResourceString("GUI_SFBRM100_INI_LOOPBACK");
      case 3:
         return Utils.getResourceString("GUI_SFBRM100_TERMINTE_LOOPBACK");
      case 4:
         return Utils.getResourceString("GUI_SFBRM100_INPROCESS_LOOPBACK");
      case 5:
         return Utils.getResourceString("GUI_SFBRM100_LOCALIN_LOOPBACK");
      case 6:
         return Utils.getResourceString("GUI_SFBRM100_REMOTEIN_LOOPBACK");
      default:
         return null;
      }

   }

   /**
    * Turns a PHY operating mode code from 0 to 5 into display text, returning null for other
    * codes. The strings are shown exactly as written.
    */
   private String getPhyOperMode(Integer phyOperMode)
   {
      switch (phyOperMode)
      {
      case 0:
         return "Unkonwn";
      case 1:
         return "10-100BaseT";
      case 2:
         return "100BaseFX";
      case 3:
         return "1000BaseX";
      case 4:
         return "10-100-1000BaseT";
      case 5:
    	  return "SGMI";
      default:
         return null;
      }
   }
   
   // Maps the Port Admin Mode selection to the MO's PHY mode value
   private  Integer getPhyMode(Integer phyMode)
   {
      // Worked example: selection 1 becomes PHY mode 2, selection 2 becomes 3, and selection 3
      // becomes 5, which reverses the mapping in updateUIValues. Any other value is returned
      // unchanged.
      switch(phyMode){
      case 1:
      case 2:
    	  phyMode++;
    	  break;
      case 3:
    	  phyMode+=2;
    	  break;
      }
      return phyMode;
   }

   /**
    * Only port type 1 shows results. The port's collection is copied into a new LinkedList before
    * it is handed to the model, and the table is told its data changed.
    */
   private void updateTableModel()
   {
      if (tableModel != null && portType == 1&&port!=null&&port.getIfTDRResults()!=null)
      {
         Collection<MIfTDRResult> tDRResult = port.getIfTDRResults();
         // From MO
         if (tDRResult != null)
         {
            tableModel.setTDRResult(new LinkedList<MIfTDRResult>(tDRResult));
            tableModel.fireTableDataChanged();
         }
      }

   }

   /**
    * The DMI panel is constructed for every port, but only port types 2 and 3 get a tab for it and
    * have its status refreshed here.
    */
   private void updateDMI(int portType)
   { 
      dmiUI = new IonPortC2x2xDMI(this.port, portType, 1 , true, true);

      if(portType == 2 || portType == 3)
      {
         tabbedPane.addTabWithScrollPane(Utils.getResourceString("GUI_CMEFG100_TAB_DMI"), dmiUI);
         dmiUI.updateStatus(true, true);
      }

   }

   /**
    * These controls are handed to the base class through registerEditableComponent. The forced
    * speed and duplex, AutoCross and forwarding checkboxes are not in this list.
    */
   private void registerEditableComponents()
   {
      registerEditableComponent(_portAdminMode);
      registerEditableComponent(_farEndFaultMode);
      registerEditableComponent(_adminDown);
      registerEditableComponent(_rmtOamLoopback);
      registerEditableComponent(loopbackIgnoreRx);
      registerEditableComponent(_autoNegot);
      registerEditableComponent(_adminMode);
      registerEditableComponent(_circuit);
      registerEditableComponent(_tntopology);
      registerEditableComponent(stpComboBox);
      registerEditableComponent(slowProtocalComboBox);
      registerEditableComponent(elmiProtocalComboBox);
      registerEditableComponent(lldpProtocalComboBox);
      registerEditableComponent(portAuthProtocalComboBox);
      registerEditableComponent(brigeMgmtProtocalComboBox);
      registerEditableComponent(garpMrpBlockProtocalComboBox);
      registerEditableComponent(bbompComboBox);
   }

   /**
    * Copies the main-tab controls into the objects and issues the writes that go through the port.
    * The interface, forwarding, admin status, auto-negotiation and pause settings are written only
    * when the card is present. Topology and L2CP are written regardless, and uiChanged is cleared
    * last.
    */
   public void updateMOValues()
   {
      if(card!=null) {
      if (ifx != null) {
         ifx.setAlias(_circuit.getText());
      }
      if (ethInterface != null)
      {
         // Auto-cross mode and far-end fault mode are written as alternatives. Auto-cross
         // capability 1 selects auto-cross, and anything else sets far-end fault. A null
         // capability also sets far-end fault.
         if (Integer.valueOf(1).equals(ethInterface.getAutoCrossCap()))
         {
            ethInterface.setAutoCrossMode(_autocrossMode.getSelectedValue());
         }
         else
         {
            ethInterface.setFarEndFaultMode(_farEndFaultMode.getSelectedValue());
         }
         // PHY mode is only rewritten when the current mode is one of the three that the Port
         // Admin Mode combo represents: 2, 3 or 5.
         Integer currentPhyMode = ethInterface.getPhyMode();
         if (currentPhyMode != null && (currentPhyMode == 2 || currentPhyMode == 3 || currentPhyMode == 5))
         {
            ethInterface.setPhyMode(getPhyMode(_portAdminMode.getSelectedValue()));
         }
         // Duplex and speed are always set so an unsaved edit is not reverted
         ethInterface.setInterfaceDuplex(_autoduplex.getSelectedValue());
         ethInterface.setInterfaceSpeed(_autospeed.getSelectedValue());
      }
      if (ifFwdPortList != null)
      {
         if (portType == 1)
         {
            // Worked example for port 1: ticking forwarding to port 2 sets 1 << 6 = 64, and
            // ticking management sets 1 << 1 = 2. The string 64:2 is then passed through
            // UIUtils.formatInteger before it is stored on the forward list.
            int portBit = 0;
            int manaBit = 0;
            int bit = 0x1;
            if (_portForward1to2.isSelected())
            {
               portBit = portBit | (bit << 6);
            }
            if (portCount == 3 && _portForward1to3.isSelected())
            {
               portBit = portBit | (bit << 5);
            }
            if (_manaPort.isSelected())
            {
               manaBit = manaBit | (bit << 1);
            }
            String portListValue=portBit + ":" + manaBit;
            portListValue=UIUtils.formatInteger(portListValue, ":", 2);
               ifFwdPortList.setFwdPortList(portListValue);        
         }
         else if (portType == 2)
         {
            int portBit = 0;
            int manaBit = 0;
            int bit = 0x1;
            if (_portForward2to1.isSelected())
            {
               portBit = portBit | (bit << 7);
            }
            if (portCount == 3 && _portForward2to3.isSelected())
            {
               portBit = portBit | (bit << 5);
            }
            if (_manaPort.isSelected())
            {
               manaBit = manaBit | (bit << 1);
            }
            String portListValue=portBit + ":" + manaBit;
            portListValue=UIUtils.formatInteger(portListValue, ":", 2);
               ifFwdPortList.setFwdPortList(portListValue);
         }
         else if (portType == 3)
         {
            int portBit = 0;
            int manaBit = 0;
            int bit = 0x1;
            if (_portForward3to1.isSelected())
            {
               portBit = portBit | (bit << 7);
            }
            if (_portForward3to2.isSelected())
            {
               portBit = portBit | (bit << 6);
            }
            if (_manaPort.isSelected())
            {
               manaBit = manaBit | (bit << 1);
            }
            String portListValue=portBit + ":" + manaBit;
            portListValue=UIUtils.formatInteger(portListValue, ":", 2);
               ifFwdPortList.setFwdPortList(portListValue);
         }
      }
      if (ifInterface != null)
      {
         ifInterface.setAdminStatus(_adminDown.getSelectedValue());
      }

      // modify auto negotiation
      if (ifmauAutoNegEntry != null)
      {
         // assembleMac copies the auto-negotiation and forced settings into the objects, and
         // port.reEditAuto then sends the auto-negotiation entry.
         assembleMac(ifmauAutoNegEntry, ethInterface);
         port.reEditAuto(ifmauAutoNegEntry);

      }

      // modify flow control
      if (dot3PauseEntry != null)
      {
         dot3PauseEntry.setAdminMode(_adminMode.getSelectedValue());
      }

      
           
      }
      // Written even when the card is null, provided the port has a topology object.
      if(ionIfTNDPEntity!=null)
      {
      ionIfTNDPEntity.setIfTNDPTxState(_tntopology.getSelectedValue());
      }
      updateMOL2CP();
      uiChanged = false;
   }
   
   /**
    * Each combo's selection is cast to IfL2cpEnums and its integer value written. If nothing is
    * selected, the cast yields null and getValue throws.
    */
   private void updateMOL2CP()
   {
      if (ionIfL2CPEntry != null)
      {

         ionIfL2CPEntry.setSTPProtocolsFwd(((IfL2cpEnums) this.stpComboBox
               .getSelectedItem()).getValue());
         ionIfL2CPEntry
               .setSlowProtocolsFwd(((IfL2cpEnums) this.slowProtocalComboBox
                     .getSelectedItem()).getValue());
         ionIfL2CPEntry
               .setELMIProtocolFwd(((IfL2cpEnums) this.elmiProtocalComboBox
                     .getSelectedItem()).getValue());
         ionIfL2CPEntry
               .setLLDPProtocolFwd(((IfL2cpEnums) this.lldpProtocalComboBox
                     .getSelectedItem()).getValue());
         ionIfL2CPEntry
               .setPortAuthProtocolFwd(((IfL2cpEnums) this.portAuthProtocalComboBox
                     .getSelectedItem()).getValue());
         ionIfL2CPEntry
               .setBridgeMgmtProtocolsFwd(((IfL2cpEnums) this.brigeMgmtProtocalComboBox
            		   .getSelectedItem()).getValue());
         ionIfL2CPEntry
                 .setGARPBlockProtocolsFwd(((IfL2cpEnums) this.garpMrpBlockProtocalComboBox
                		   .getSelectedItem()).getValue());
         ionIfL2CPEntry
               .setBridgeBlkOtherMulticastsFwd(((IfL2cpEnums) this.bbompComboBox
                   .getSelectedItem()).getValue());
            
      }
      
   }
   

   /**
    * Adds the base-class listeners first, then those for the selected tab.
    */
   public void addMOListeners()
   {
      super.addMOListeners();       
      addMOListeners(tabbedPane.getSelectedIndex());
   }
      
   /**
    * Tab 0 listens on every object the main tab displays, including each cable-test result. Tabs 1
    * to 4 delegate to their panel and refresh it straight away, so a newly shown tab reflects
    * current device values.
    */
   public void addMOListeners(int index)
   {   
         switch (index) {
         case 0:
            addMOListener(ethInterface);
            addMOListener(mSystem);
            addMOListener(ifInterface);
            addMOListener(ifLoopback);
            addMOListener(dot3OamLoopbackEntry);
            addMOListener(ifmauAutoNegEntry);
            addMOListener(dmiInf);
            addMOListener(ifFwdPortList);
            addMOListener(dot3PauseEntry);
            addMOListener(ifx);
            addMOListener(ionIfTNDPEntity);
            addMOListener(ionIfL2CPEntry);

           // Each TDR result object is registered one by one, so result updates reach this view.
           // port.getIfTDRResults must not return null here.
           Collection<MIfTDRResult> tDRResult = port.getIfTDRResults();       
           for(MIfTDRResult ifResult:tDRResult){
             addMOListener(ifResult);               
               }

            break;
         case 1:
            this.advUI.addMOListeners();
            this.advUI.refresh();
            break;
         case 2:
            this.counterUI.addMOListeners();
            this.counterUI.refresh();
            break;
         case 3:      
           if(loamUI!=null)
           {
             this.loamUI.addMOListeners();
             this.loamUI.refresh();
             break;
           }
         case 4:      
             this.dmiUI.addMOListeners();
             this.dmiUI.refresh();
             break;
         }
        
      
   }

   @Override
   public void removeMOListeners()
   {
      removeMOListener(port);
      removeMOListeners(tabbedPane.getSelectedIndex()); 
   }
   /**
    * Mirrors addMOListeners(int) for the given tab. The base-class listeners are removed at the
    * end for every index, and for index 0 also at the start.
    */
   public void removeMOListeners(int index)
   {
       switch (index) {
       case 0:
              super.removeMOListeners();
          removeMOListener(ethInterface);
          removeMOListener(mSystem);
          removeMOListener(ifInterface);
          removeMOListener(ifLoopback);
          removeMOListener(dot3OamLoopbackEntry);
          removeMOListener(ifmauAutoNegEntry);
          removeMOListener(dmiInf);
          removeMOListener(ifFwdPortList);
          removeMOListener(dot3PauseEntry);
          removeMOListener(ionIfTNDPEntity);
          removeMOListener(ionIfL2CPEntry);
          removeMOListener(ifx);
          
          Collection<MIfTDRResult> tDRResult = port.getIfTDRResults();       
          for(MIfTDRResult ifResult:tDRResult){
                  removeMOListener(ifResult);               
                   }

          break;
       case 1:
              this.advUI.removeMOListeners();
              break;
       case 2:
              this.counterUI.removeMOListeners();
              break;
       case 3:
           if(loamUI!=null)
         {
                this.loamUI.removeMOListeners();
             break;
         }
       case 4:
          this.dmiUI.removeMOListeners();
          break;
         }
          super.removeMOListeners();
   }


   /**
    * Runs before saving. A circuit ID longer than 64 characters is rejected with an error dialog.
    * Changing topology TX to selected value 2 asks for confirmation, and answering No cancels the
    * save.
    */
   @Override
   protected boolean checkValues()
   {
	   if(_circuit.getText().length()> 64 )
          {
             JOptionPane.showMessageDialog(SwingUtilities
		        .getWindowAncestor(IonPortC2x2xUI.this),
		        " Its value must be a character string less than 64 bytes",
		        Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
		        JOptionPane.ERROR_MESSAGE);
	    	return false;
	    }
   
      // Only warns when the value actually changes from the device's current state.
      // ionIfTNDPEntity and its TX state are dereferenced without null checks.
      if (_tntopology.getSelectedValue() == 2 && _tntopology.getSelectedValue() != ionIfTNDPEntity.getIfTNDPTxState().intValue())
      {
         int result = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this),Utils.getResourceString("GUI_ION_FBRM_TN_TOPOLOGY_DISCOVERY_PROTOCOL_TX"), "Warning",
               JOptionPane.YES_NO_OPTION);
         if (result == JOptionPane.NO_OPTION)
            return false;
      }
      return true;
   }


   /**
    * A distance of -1 is turned into null, and every other value, including null, is returned
    * unchanged.
    */
   public Integer getDisToFault(Integer distToFault)
   {
      if (distToFault != null && distToFault == -1)
      {
         return null;
      }
      return distToFault;
   }

   /**
    * Returns null, as does getPMURL below, so this view supplies no URL for either.
    */
   public String getDSURL() {

       return null;
   }
    
   public String getPMURL() {

       return null;
   }
}
