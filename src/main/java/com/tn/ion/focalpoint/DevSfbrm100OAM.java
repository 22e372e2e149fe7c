/*
 * Shows a Swing window with the Ethernet OAM settings, state and 17 counters for one port of the
 * local switch or a remote device, read through a MibData that this object registers and then
 * listens to. The constructor registers the tables. showDetails shows a wait dialog, builds the
 * frame and widgets through getOamPanel and only then starts the first fetch. Fetch results come
 * back to dataFetchCompleted, which hides the wait dialog and copies values into the widgets
 * through _updateOAM. The admin-state control and the reset button write values back through the
 * same MibData. Closing the window runs disposeDetails, which drops the MibData and all widgets,
 * so the next showDetails rebuilds everything.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * One instance serves one port of one switch and can open and close its window many times. It
 * implements MibDataUser so the MibData made in _initDetailsMibData can report each fetch back to
 * it.
 */
public class DevSfbrm100OAM implements MibDataUser
{
    /**
     * Must match the 17 counters made in getOamPanel, the 17 stats columns registered in
     * _initDetailsMibData and the 17 writes in _updateOAM; the constructor uses the literal 17
     * instead of this constant.
     */
    private static final int MAX_CTRS = 17;
    /**
     * Width, in columns, given to every read-only text field.
     */
    private static final int COLS = 7;
    
  /**
   * Records the arguments and registers the MibData, but builds no window. The text fields and the
   * button made here are replaced when getOamPanel runs, so until then only the array lengths
   * matter.
   */
  public DevSfbrm100OAM(AgentSession s, int switNum, int port, int formFactor, int rev)
  {
    _switNum = switNum;
    _agentSession = s;
    _formFactor = formFactor;
    _operStatus = new JTextField();
    _mode = new JTextField();
    _maxPDUSize = new JTextField();
    _configRev = new JTextField();
    _funcSupported = new JTextField[4];
    _counters = new JTextField[17];
    _OAMCtrResetBtn = new JButton();
    _rev = rev;
    _portNumber = port;
    // Must come after _switNum and _portNumber are set, because the instance of the reset row is
    // built from those fields.
    _initDetailsMibData(port, rev);
  }
  
    @Override
  public synchronized void dataFetchCompleted(MibData md, boolean changed)
  {
    if (md == _mibData)
      {
        _waitInfoDlg.setVisible(false);
        if (changed)
        {
          // Runs once the panel exists. After disposeDetails the old MibData no longer matches, so
          // its late callbacks are ignored.
          _updateOAM(_portNumber);
        }
      }
  }
  
    @Override
  public synchronized void dataFetchError(MibData md, int errorCode)
  {
    if (md == _mibData && _waitInfoDlg != null)
    {
      _waitInfoDlg.setVisible(false);
    }
  }
  
  /**
   * The first call, and the first call after disposeDetails, builds the frame and starts a fetch.
   * While the frame is open, a call only raises it and shows the wait dialog again. The port
   * argument is used only while the frame is being built.
   */
  public synchronized void showDetails(int port)
  {
    if (_waitInfoDlg == null)
    {
      _waitInfoDlg = new SimpleMessageDialog(null, Utils.getResourceString("GUI_WAIT_HEADER"), Utils.getResourceString("GUI_WAIT_INFO_GET"), false);
    }
    _waitInfoDlg.setVisible(true);
    if (_dlg == null)
    {
      // _mibData is null here only after disposeDetails. The arrays are made again because
      // disposeDetails set them to null and getOamPanel writes into them by index.
      if (_mibData == null)
      {
        _funcSupported = new JTextField[4];
        _counters = new JTextField[MAX_CTRS];
        _portNumber = port;
        _initDetailsMibData(port, _rev);
      }
      _dlg = new JFrame();
      String switchType = " (" + Utils.getResourceString("GUI_CFBRM105_LABEL_LOCSW") + ")";
      if (_switNum > 0) {
        switchType = " (" + Utils.getResourceString("GUI_COMMON_TAB_REMOTE_DEVICE") + " " + _switNum + ")";
      }
      String portNum;
      // Ports 1 and 2 get their own number in the title; any other value, 0 included, is labelled
      // 3.
      if (port == 1)
      {
        portNum = Utils.getResourceString("GUI_SFBRM100_OAM_PORT") + " 1";
      }
      else if(port == 2)
      {
        portNum = Utils.getResourceString("GUI_SFBRM100_OAM_PORT") + " 2";
      }
      else
      {
        portNum = Utils.getResourceString("GUI_SFBRM100_OAM_PORT") + " 3";
      }
      String title;
      // Form factors 3 and 4 use a different title resource; every other value uses the standard
      // title.
      if ((_formFactor == 3) || (_formFactor == 4)) {
        title = Utils.getResourceString("GUI_SFBRM100_CBFFG_TITLE");
      } else {
        title = Utils.getResourceString("GUI_SFBRM100_TITLE");
      }
      _dlg.setTitle(title + ": " + portNum + switchType);
      _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
      
      _oamPanel = new JPanel();
      // The panel sits in a scroll pane so both group boxes can still be reached when the frame is
      // smaller than their preferred size.
      JScrollPane sp = new JScrollPane(_oamPanel);
      _dlg.setContentPane(sp);
      
      // Fills _oamPanel in place, so the panel it returns is ignored here. It runs before pack, so
      // the frame is sized to the finished contents.
      getOamPanel(port);
      _dlg.setVisible(true);
      _dlg.pack();
      
      // Closing the window drops all state through disposeDetails, so the next opening starts with
      // a new MibData.
      _dlg.addWindowListener(new WindowAdapter()
      {
        @Override
        public void windowClosing(WindowEvent e)
        {
          disposeDetails();
        }
      });

      // The first fetch starts only now that the wait dialog and the controls exist.
      _mibData.fetchData();
    }
    else
    {
      // The frame already exists, so no new fetch starts here; the wait dialog is shown again over
      // the raised frame.
      Utils.raiseFrame(_dlg);
      _waitInfoDlg.show();
    }
  }
    
    /**
     * Creates every widget that _updateOAM writes to, so it must run before the first
     * dataFetchCompleted that reports a change. It needs _oamPanel, _mibData and both arrays to
     * exist already, and it adds its group boxes to whatever _oamPanel holds.
     */
    public JPanel getOamPanel(int port)
    {
        _portNumber = port;
        // The row instance for the OAM tables is one above the port: port 0 gives "1", the same
        // value as thePort in _initDetailsMibData.
        String instance = String.valueOf(port + 1);

        Insets btnInsets = new Insets(0, 0, 0, 0);
        JPanel configPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_OAM_CONFIG_LBL"));    
        configPanel.setAlignmentY(0);
        // Eleven rows and one column, but only ten components are added: the refresh button, the
        // admin control and eight text fields. One row stays empty.
        configPanel.setLayout(new GridLayout(11, 1, 5, 5));
        
        JButton refreshBtn = new JButton(
            Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
        refreshBtn.setToolTipText(
            Utils.getResourceString("GUI_COMMON_TOOLTIP_REFRESH"));
        // Reads _mibData at click time, so it uses the MibData that is current then. The result
        // returns through dataFetchCompleted, which hides the wait dialog again.
        refreshBtn.addActionListener(new ActionListener()
        {
          @Override
          public void actionPerformed(ActionEvent e)
          {
            _waitInfoDlg.setVisible(true);
            _mibData.fetchData();
          }
        });
        configPanel.add(refreshBtn);
        
        String label1 = Utils.getResourceString("GUI_SFBRM100_OAM_ADMIN_STATUS_LBL");
        _adminStatus = new EnableDisableControl(null, null,
            2,
            3,
            btnInsets, label1,
            label1);
        _adminStatus.setShowOnNotSupported(true);
        _adminStatus.setExpandableButton(true);
        // The listener is given the MibData that is current when the panel is built. Every new
        // MibData comes with a new panel, so the two stay paired.
        _adminStatus.setButtonActionListener(
              AppUtils.createStateToggleBtnActionListener(_mibData,
                              "dot3OamAdminState",
                              instance));
        _adminStatus.setStatusToolTipText(
            Utils.getResourceString("GUI_COMMON_WHEN_LIT") + " " +
            Utils.getResourceString("GUI_SFBRM100_OAM_ADMIN_STATUS_LBL") + " " +
            Utils.getResourceString(
            "GUI_COMMON_WHEN_IS_ENABLED"));
        _adminStatus.setEnableToolTipText(
            Utils.getResourceString("GUI_COMMON_TO_ENABLED") + " " +
            Utils.getResourceString("GUI_SFBRM100_OAM_ADMIN_STATUS_LBL"));
        _adminStatus.setDisableToolTipText(
            Utils.getResourceString("GUI_COMMON_TO_DISABLED") + " " +
              Utils.getResourceString("GUI_SFBRM100_OAM_ADMIN_STATUS_LBL"));
        configPanel.add(_adminStatus);        
	_operStatus = createTxtField("GUI_SFBRM100_OAM_OPER_STATUS_LBL", "GUI_SFBRM100_OAM_OPER_STATUS_TOOLTIP", configPanel);
        _mode = createTxtField("GUI_SFBRM100_OAM_MODE_LBL", "GUI_SFBRM100_ADV_OAM_MODE_TOOLTIP", configPanel);
        _maxPDUSize = createTxtField("GUI_SFBRM100_OAM_PDU_SIZE_LBL", "GUI_SFBRM100_OAM_PDU_SIZE_TOOLTIP", configPanel);
        _configRev = createTxtField("GUI_SFBRM100_OAM_CONFIG_REV_LBL", "GUI_SFBRM100_OAM_CONFIG_REV_TOOLTIP", configPanel);
        // Four fields hold the function-support bits. Only the first has a label; the others pass
        // a blank key, which createTxtField turns into an empty label.
        _funcSupported[0] = createTxtField("GUI_SFBRM100_OAM_FUNC_SUPPORT_LBL", "GUI_SFBRM100_OAM_FUNC_SUPPORT_TOOLTIP", configPanel);
        _funcSupported[1] = createTxtField(" ", "GUI_SFBRM100_OAM_FUNC_SUPPORT_TOOLTIP", configPanel);
        _funcSupported[2] = createTxtField(" ", "GUI_SFBRM100_OAM_FUNC_SUPPORT_TOOLTIP", configPanel);
        _funcSupported[3] = createTxtField(" ", "GUI_SFBRM100_OAM_FUNC_SUPPORT_TOOLTIP", configPanel);
   
        JPanel countersPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_OAM_COUNTER_LBL"));
        countersPanel.setAlignmentY(0);
        // The 17 counters in 9 rows make GridLayout use 2 columns, which gives 18 cells and leaves
        // the last one empty.
        countersPanel.setLayout(new GridLayout(9, 2, 5, 5));
        
        _counters[0] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL0", countersPanel);
        _counters[1] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL1", countersPanel);
        _counters[2] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL2", countersPanel);
        _counters[3] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL3", countersPanel);
        _counters[4] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL4", countersPanel);
        _counters[5] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL5", countersPanel);
        _counters[6] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL6", countersPanel);
        _counters[7] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL7", countersPanel);
        _counters[8] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL8", countersPanel);
        _counters[9] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL9", countersPanel);
        _counters[10] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL10", countersPanel);
        _counters[11] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL11", countersPanel);
        _counters[12] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL12", countersPanel);
        _counters[13] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL13", countersPanel);
        _counters[14] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL14", countersPanel);
        _counters[15] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL15", countersPanel);
        _counters[16] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL16", countersPanel);
        
        _OAMCtrResetBtn = new JButton();
        // Same rule as the instance registered in _initDetailsMibData, built from the port stored
        // in _portNumber. For port 1 on remote switch 3 this gives "3.1".
        String portStatsInstance = _portNumber + "." + _switNum;
        if (_switNum > 0) {
          portStatsInstance = _switNum + "." + _portNumber;
        }
        // Each click switches the reset object between "1" and "2". The tooltip is set later, by
        // updateToggle, after each fetch.
        createToggle(_OAMCtrResetBtn, portStatsInstance, "sfbrm100PortResetOAMCounters", "GUI_SFBRM100_OAM_RESET");
        
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(_OAMCtrResetBtn);
                
        JPanel countPanel = new JPanel();
        countPanel.setLayout(new BoxLayout(countPanel, BoxLayout.Y_AXIS));
        countPanel.add(countersPanel);
        countPanel.add(buttonPanel);
        
        _oamPanel.add(configPanel);
        _oamPanel.add(countPanel);
        
        return _oamPanel;
   }
   
    /**
     * Puts a read-only field under a label and adds the pair to containingPanel. A label key of ""
     * or " " is not looked up and gives an empty label. The tooltip goes on the wrapper panel, not
     * on the field.
     */
    private JTextField createTxtField(String label, String tooltip, JPanel containingPanel) {        
        JTextField ctr = Utils.createNonEditJTextField(COLS);
        ctr.setEditable(false);
        JPanel tempPanel;
          
        if( !(label.equals("")) && !(label.equals(" ")) )
              tempPanel = _labeledTextPanel(Utils.getResourceString(label), ctr);
        else
              tempPanel = _labeledTextPanel("", ctr);

        tempPanel.setToolTipText(Utils.getResourceString(tooltip));
        containingPanel.add(tempPanel);
    
        return ctr;
    }
   
    /**
     * Works like createTxtField, but always looks up the label and sets no tooltip.
     */
    private JTextField createCtr(String label, JPanel containingPanel) {
        
        JTextField ctr = Utils.createNonEditJTextField(COLS);
        ctr.setEditable(false);
        
        JPanel tempPanel = _labeledTextPanel(Utils.getResourceString(label), ctr);
        containingPanel.add(tempPanel);
        
        return ctr;
    }
   
    /**
     * Both children are left-aligned because a vertical BoxLayout lines components up by their X
     * alignment, and different values would shift the label against the field.
     */
    private JPanel _labeledTextPanel(String label, JTextField field)
    {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        JLabel l = new JLabel(label);
        l.setAlignmentX(Component.LEFT_ALIGNMENT);
        field.setAlignmentX(Component.LEFT_ALIGNMENT);
        p.add(l);
        p.add(field);
        return p;
    }
 
    /**
     * Each click reads the cached value and writes the other one: "1" becomes "2", and any other
     * value, the empty one included, becomes "1".
     */
    private void createToggle(final AbstractButton button, final String inst, final String mib, String name) {
        final String instance = inst;
        final String mibValue = mib;
        
        button.setText(Utils.getResourceString(name));
        button.addActionListener(new ActionListener() {
        
            @Override
            public void actionPerformed(ActionEvent e) {
                if (_mibData.getValue(mibValue, instance).equals("1"))
                    _mibData.setValue(mibValue, instance, "2");
                else
                    _mibData.setValue(mibValue, instance, "1");
            }
        });
    }
    
    /**
     * Copies the fetched values into the widgets and runs from dataFetchCompleted. Its instance
     * has a leading dot, so port 0 reads ".1".
     */
    private void _updateOAM(int port)
    {
        String instance = "." + String.valueOf(port + 1);
        
        // Update the "Admin Status" text
        _adminStatus.checkUpdState(
              _mibData.getValue("dot3OamAdminState", instance));
        
        // Update the "Oper Status" text
        String s1 = _mibData.getValue("dot3OamOperStatus", instance);
        // Operational states 1 to 10 map to fixed English names; any other value, empty included,
        // shows N/A.
        if (s1.equals("1")) {
            _operStatus.setText("disabled");
        }
        else if (s1.equals("2")) {
            _operStatus.setText("linkFault");
        }
        else if (s1.equals("3")) {
            _operStatus.setText("passiveWait");
        }
        else if (s1.equals("4")) {
            _operStatus.setText("activeSendLocal");
        }
        else if (s1.equals("5")) {
            _operStatus.setText("sendLocalAndRemote");
        }
        else if (s1.equals("6")) {
            _operStatus.setText("sendLocalAndRemoteOk");
        }
        else if (s1.equals("7")) {
            _operStatus.setText("oamPeeringLocallyRejected");
        }
        else if (s1.equals("8")) {
            _operStatus.setText("oamPeeringRemotelyRejected");
        }
        else if (s1.equals("9")) {
            _operStatus.setText("operational");
        }
        else if (s1.equals("10")) {
            _operStatus.setText("nonOperHalfDuplex");
        }
        else {
            _operStatus.setText("N/A");
        }
        
        // Update the "Mode" text
        s1 = _mibData.getValue("dot3OamMode", instance);
        // Mode 1 shows passive and 2 shows active; anything else shows N/A.
        if (s1.equals("1")) {
            _mode.setText("passive");
        }
        else if (s1.equals("2")) {
            _mode.setText("active");
        }
        else {
            _mode.setText("N/A");
        }
        
        // Update the "Max PDU Size" text
        _maxPDUSize.setText(_mibData.getValue("dot3OamMaxOamPduSize", instance));
        
        // Update the "Config Revision" text
        _configRev.setText(_mibData.getValue("dot3OamConfigRevision", instance));
        
        // Update the supported functions, one per field
        int i = 0;
        int ival;
        s1 = _mibData.getValue("dot3OamFunctionsSupported", instance);
        // An empty value counts as no supported functions. A non-empty value that is not a decimal
        // integer makes parseInt throw NumberFormatException.
        if (!s1.equals(""))
            ival = Integer.parseInt(s1);
        else
            ival = 0;
        
        // Each set bit fills the next free field, so the fields are packed. A value of 6 has bits
        // 2 and 4 set, which writes "loopback" to field 0 and "event" to field 1. Four bits fill
        // at most four fields. Fields after the last set bit are not written and keep their
        // earlier text.
        if ((ival & 1) > 0) {
            _funcSupported[i++].setText("unidirectional");
        }
        
        if ((ival & 2) > 0) {
            _funcSupported[i++].setText("loopback");
        }
        
        if ((ival & 4) > 0) {
            _funcSupported[i++].setText("event");
        }
        
        if ((ival & 8) > 0) {
            _funcSupported[i++].setText("variable");
        }
        
        // Update all the counter values
        _counters[0].setText(_mibData.getValue("dot3OamInformationTx", instance));
        _counters[1].setText(_mibData.getValue("dot3OamInformationRx", instance));
        _counters[2].setText(_mibData.getValue("dot3OamUniqueEventNotificationTx", instance));
        _counters[3].setText(_mibData.getValue("dot3OamUniqueEventNotificationRx", instance));
        _counters[4].setText(_mibData.getValue("dot3OamDuplicateEventNotificationTx", instance));
        _counters[5].setText(_mibData.getValue("dot3OamDuplicateEventNotificationRx", instance));
        _counters[6].setText(_mibData.getValue("dot3OamLoopbackControlTx", instance));
        _counters[7].setText(_mibData.getValue("dot3OamLoopbackControlRx", instance));
        _counters[8].setText(_mibData.getValue("dot3OamVariableRequestTx", instance));
        _counters[9].setText(_mibData.getValue("dot3OamVariableRequestRx", instance));
        _counters[10].setText(_mibData.getValue("dot3OamVariableResponseTx", instance));
        _counters[11].setText(_mibData.getValue("dot3OamVariableResponseRx", instance));
        _counters[12].setText(_mibData.getValue("dot3OamOrgSpecificTx", instance));
        _counters[13].setText(_mibData.getValue("dot3OamOrgSpecificRx", instance));
        _counters[14].setText(_mibData.getValue("dot3OamUnsupportedCodesTx", instance));
        _counters[15].setText(_mibData.getValue("dot3OamUnsupportedCodesRx", instance));
        _counters[16].setText(_mibData.getValue("dot3OamFramesLostDueToOam", instance));
        
        // Uses the same switch and port rule as getOamPanel and _initDetailsMibData, so the
        // tooltip describes the row that the button writes.
        String portStatsInstance = _portNumber + "." + _switNum;
        if (_switNum > 0) {
          portStatsInstance = _switNum + "." + _portNumber;
        }
        updateToggle(_OAMCtrResetBtn, portStatsInstance, "sfbrm100PortResetOAMCounters", "GUI_SFBRM100_OAM_RESET");
    }
   
    /**
     * Sets only the tooltip: when the object reads "1" it offers to disable, and otherwise it
     * offers to enable. The text and the listener stay as createToggle set them.
     */
    private void updateToggle(final AbstractButton button, String inst, String mib, String name) {
        String instance = inst;
        String mibValue = mib;

        if (_mibData.getValue(mibValue, instance).equals("1"))
              button.setToolTipText(Utils.getResourceString("GUI_COMMON_BTN_DISABLE") + " " + Utils.getResourceString(name));
          else
              button.setToolTipText(Utils.getResourceString("GUI_COMMON_BTN_ENABLE") + " " + Utils.getResourceString(name));
    }
   
    /**
     * Makes a new MibData and registers three tables: the OAM config row and the OAM stats row for
     * port+1, and the port row that holds the reset object. It only registers them; nothing is
     * read until fetchData runs. A rev above 0 picks the first base OID of each OAM table pair,
     * and zero or below picks the second.
     */
    private void _initDetailsMibData(int port, int rev)
    {
        _mibData = new MibData(_agentSession);
        String thePort = String.valueOf(port+1);
        if(rev > 0){
          _mibData.addTable("dot3OamEntry", "1.3.6.1.2.1.158.1.1.1", thePort, true);
        }
        else{
          _mibData.addTable("dot3OamEntry", "1.3.6.1.4.1.868.111.1.1.1", thePort, true);
        }
	// The third argument is the column under the table OID. Columns 1 to 6 are the values that
	// _updateOAM reads into the config group.
	_mibData.addTableObject("dot3OamEntry","dot3OamAdminState", 1, 2);
        _mibData.addTableObject("dot3OamEntry","dot3OamOperStatus", 2, 2);
        _mibData.addTableObject("dot3OamEntry","dot3OamMode", 3, 2);
        _mibData.addTableObject("dot3OamEntry","dot3OamMaxOamPduSize", 4, 66);
        _mibData.addTableObject("dot3OamEntry","dot3OamConfigRevision", 5, 66);
        _mibData.addTableObject("dot3OamEntry","dot3OamFunctionsSupported", 6, 2);
        
        if(rev > 0){
          _mibData.addTable("dot3OamStatsEntry", "1.3.6.1.2.1.158.1.4.1", thePort, true);
        }
        else{
          _mibData.addTable("dot3OamStatsEntry", "1.3.6.1.4.1.868.111.1.4.1", thePort, true);
        }
        _mibData.addTableObject("dot3OamStatsEntry","dot3OamInformationTx", 1, 65);
        _mibData.addTableObject("dot3OamStatsEntry","dot3OamInformationRx", 2, 65);
        _mibData.addTableObject("dot3OamStatsEntry","dot3OamUniqueEventNotificationTx", 3, 65);
        _mibData.addTableObject("dot3OamStatsEntry","dot3OamUniqueEventNotificationRx", 4, 65);
        _mibData.addTableObject("dot3OamStatsEntry","dot3OamDuplicateEventNotificationTx", 5, 65);
        _mibData.addTableObject("dot3OamStatsEntry","dot3OamDuplicateEventNotificationRx", 6, 65);
        _mibData.addTableObject("dot3OamStatsEntry","dot3OamLoopbackControlTx", 7, 65);
        _mibData.addTableObject("dot3OamStatsEntry","dot3OamLoopbackControlRx", 8, 65);
        _mibData.addTableObject("dot3OamStatsEntry","dot3OamVariableRequestTx", 9, 65);
        _mibData.addTableObject("dot3OamStatsEntry","dot3OamVariableRequestRx", 10, 65);
        _mibData.addTableObject("dot3OamStatsEntry","dot3OamVariableResponseTx", 11, 65);
        _mibData.addTableObject("dot3OamStatsEntry","dot3OamVariableResponseRx", 12, 65);
        _mibData.addTableObject("dot3OamStatsEntry","dot3OamOrgSpecificTx", 13, 65);
        _mibData.addTableObject("dot3OamStatsEntry","dot3OamOrgSpecificRx", 14, 65);
        _mibData.addTableObject("dot3OamStatsEntry","dot3OamUnsupportedCodesTx", 15, 65);
        _mibData.addTableObject("dot3OamStatsEntry","dot3OamUnsupportedCodesRx", 16, 65);
        _mibData.addTableObject("dot3OamStatsEntry","dot3OamFramesLostDueToOam", 17, 65);
        
        // Built from _portNumber, which is set to the port argument before this runs. For port 0
        // on switch 0 it is "0.0"; for port 0 on remote switch 2 it is "2.0".
        String portStatsInstance = _portNumber + "." + _switNum;
        if (_switNum > 0) {
          portStatsInstance = _switNum + "." + _portNumber;
        }
        
        // This table is added without the fourth argument that the OAM tables pass, and its
        // instance is the switch and port pair instead of port+1.
        _mibData.addTable("sfbrm100PortEntry", ".1.3.6.1.4.1.868.2.3.1.3.1.1", portStatsInstance);
        _mibData.addTableObject("sfbrm100PortEntry","sfbrm100PortResetOAMCounters", 75, 2);

        // Routes fetch results to dataFetchCompleted and dataFetchError on this object.
        _mibData.setMibDataUser(this);
    }
   
    /**
     * Clears the widget references so the next showDetails builds a fresh frame. The MibData is
     * disposed and cleared, and the next showDetails creates a new one.
     */
    public synchronized void disposeDetails()
    {
        // Holds the same lock as the fetch callbacks, so no callback can run in the middle of this
        // teardown. Every step checks for null, so a call with no frame open only clears the
        // fields.
        if (_waitInfoDlg != null)
        {
          _waitInfoDlg.setVisible(false);
        }
        if (_dlg != null)
        {
          _dlg.dispose();
          _dlg = null;
        }
        if (_mibData != null)
        {
          _mibData.dispose();
          _mibData = null;
        }
        
        _adminStatus = null;
        _operStatus = null;
        _mode = null;
        _maxPDUSize = null;
        _configRev = null;
        _funcSupported = null;
        _counters = null;
        _OAMCtrResetBtn = null;
        // Once this is null, the next showDetails creates a new wait dialog.
        _waitInfoDlg = null;
    }
    
    /**
     * Adds the listener only to the frame that is open now. With no frame open it is dropped, and
     * a frame built later by showDetails does not get it.
     */
    public void addWindowListener(WindowListener wl)
    {
      if (_dlg != null) {
        _dlg.addWindowListener(wl);
      }
    }
    
    /**
     * Made in showDetails and filled by getOamPanel. disposeDetails does not clear it, but the
     * next frame replaces it.
     */
    private JPanel _oamPanel;
    protected MibData _mibData;
    /**
     * Null when no frame has been built or after disposeDetails; showDetails uses it to choose
     * between building and raising.
     */
    protected JFrame _dlg = null;
    private AgentSession _agentSession;
    /**
     * The port exactly as passed in. The OAM rows use this value plus one, while the reset row
     * uses it unchanged.
     */
    private int _portNumber = 0;
    /**
     * 0 means the local switch. A value above 0 means a remote device, which also flips the
     * reset-row instance to switch.port and changes the title suffix.
     */
    private int _switNum;
    private EnableDisableControl _adminStatus;
    private JTextField _operStatus;
    private JTextField _mode;
    private JTextField _maxPDUSize;
    private JTextField _configRev;
    private JTextField[] _funcSupported;
    private JTextField[] _counters;
    private AbstractButton _OAMCtrResetBtn;
    /**
     * Made on demand by showDetails, hidden by the fetch callbacks and set to null by
     * disposeDetails.
     */
    private SimpleMessageDialog _waitInfoDlg = null;
    private int _formFactor;
    /**
     * Kept so that showDetails can rebuild the MibData with the same OID choice after
     * disposeDetails.
     */
    private int _rev;
}
