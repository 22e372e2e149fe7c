/*
 * A Swing panel that shows and edits a card's HTTPS settings (state, port, certificate type,
 * certificate and private key file names, key password) and copies certificate files to the card
 * over TFTP. The constructor builds the layout, registers the inputs and calls the inherited
 * refresh. updateUIValues reads the card's HTTPS and TFTP management objects into the fields, and
 * updateMOValues writes the fields back to the HTTPS object. The Copy Certificate button checks
 * the input on a new thread, then copyCertificate sends TFTP transfer commands, polls their status
 * and passes the file names to the HTTPS object. The syshttps and systftp fields are shared:
 * updateUIValues and copyCertificate assign them, and the listener methods use whatever they hold.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysHttps;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysTftp;
import com.tn.ion.focalpoint.mo.tc.CertType;
import com.tn.ion.focalpoint.mo.tc.InetAddressType;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.EnableDisablePanel;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.smi.OctetString;

/**
 * The Class IonCardHttpsUI.
 */
public class IonCardHttpsUI extends IonCardAbstractUI {

  /** The Constant log. */
  private static final Log log = LogFactory.getLog(IonCardHttpsUI.class);

  private static final String TFTP_SERVER_URL = Utils.getResourceString("GUI_HTTP_INVALID_Tftpserveripaddress");

  /** The HTTPS port. */
  private JTextField httpsPort = Utils.createEditableJTextField(15);

  /** The TFTP server address. */
  private TnIPField tftpserveripaddress = new TnIPField();

  /** The certificate file name. */
  private JTextField certificatefilename = Utils.createEditableJTextField(15);

  /** The private key file name. */
  private JTextField privatefilename = Utils.createEditableJTextField(15);
  
  /** The private key password. */
  private JTextField privatepassword = Utils.createEditableJTextField(15);

  /** The HTTPS status. */
  private EnableDisablePanel httpStatus = new EnableDisablePanel("", "");

  /** The certificate type. */
  private JComboBox certType = new JComboBox(CertType.values());

  /** The main panel. */
  private JPanel mainPanel;

  /**
   * HTTPS management object of the card, assigned by updateUIValues and copyCertificate and
   * registered for events in addMOListeners.
   */
  private MDevSysHttps syshttps;
  
  /**
   * TFTP management object of the card, assigned in the same places as syshttps; copyCertificate
   * reuses it for every transfer.
   */
  private MDevSysTftp systftp;
  
  /**
   * Card given to the constructor; the update and listener methods skip their work when it is
   * null, while startHelpViewer and copyCertificate use it directly.
   */
  private IonMMCard card;

  /**
   * Instantiates a new ion card https ui.
   * 
   * @param card
   *          the card
   */
  public IonCardHttpsUI(IonMMCard card) {
    super(card);
    this.card = card;
    initComponents();
  }

  /**
   * Inits the components.
   */
  private void initComponents() {
    this.setLayout(new BorderLayout());
    mainPanel = getMainPanel();
    this.add(mainPanel);
    registerEditableComponents();
    // refresh is inherited and is called last, after every input is on the panel and registered.
    refresh();
  }

  /**
   * Passes each input to the inherited registerEditableComponent; an input added to the layout but
   * not listed here is not registered.
   */
  private void registerEditableComponents() {
    this.registerEditableComponent(httpStatus);
    this.registerEditableComponent(httpsPort);
    this.registerEditableComponent(certType);
    this.registerEditableComponent(tftpserveripaddress);
    this.registerEditableComponent(certificatefilename);
    this.registerEditableComponent(privatefilename); 
    this.registerEditableComponent(privatepassword); 
  }

  /**
   * Builds a vertical stack of three rows: status, port and certificate type; the certificate copy
   * group with its button; and the superclass's Refresh, Save and Help buttons.
   */
  private JPanel getMainPanel() {
    JPanel mainPanel = new JPanel();
    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

    JPanel panel0 = Utils.createFixedHeightJPanel();
    panel0.setLayout(new FlowLayout(FlowLayout.LEADING));
    // One variable is reused for every titled box; each new BorderedPanel is added to its row
    // before the variable is overwritten.
    JPanel borderedPanel = null;

    borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_SM8002TG_IP_SECURITY_HTTP_STATUS"));
    borderedPanel.add(httpStatus);
    panel0.add(borderedPanel);

    borderedPanel = new BorderedPanel("HTTPS Port (1-65535)");
    borderedPanel.add(httpsPort);
    panel0.add(borderedPanel);

    borderedPanel = new BorderedPanel("Certificate Type");
    borderedPanel.add(certType);
    panel0.add(borderedPanel);

    mainPanel.add(panel0);
    JPanel panel1 = Utils.createFixedHeightJPanel();
    panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

    // HTTPS证书填写面板
    JPanel copyhttpvertification = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_HTTPS_CERT"));
    JPanel panb = new JPanel();
    panb.setLayout(new GridLayout2(0, 4));

    borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_HTTPS_IP_ADDR_LBL"));
    borderedPanel.add(tftpserveripaddress);
    panb.add(borderedPanel);

    borderedPanel = new BorderedPanel("Certificate File Name");
    borderedPanel.add(certificatefilename);
    panb.add(borderedPanel);

    borderedPanel = new BorderedPanel("Private File Name");
    borderedPanel.add(privatefilename);
    panb.add(borderedPanel);

    borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_CPSMM200_HTTPS_PASSWORD_LBL"));
    borderedPanel.add(privatepassword);
    privatepassword.setEditable(true);
    panb.add(borderedPanel);

    JButton copyButton = new JButton("Copy Certificate");
    copyButton.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        // The checks and the copy run on a new thread, so the 500 ms polling sleeps in
        // copyCertificate do not block the Swing event thread during a transfer.
        Runnable doRun = new Runnable() {
          @Override
          public void run() {
            // 禁用按钮
            copyButton.setEnabled(false);
            // The finally block re-enables the button on every exit, including each early return
            // after an error dialog and any exception thrown by copyCertificate.
            try {
              // 检查tftp地址是否为空
              if (tftpserveripaddress.getText().trim().length() <= 0) {
                JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardHttpsUI.this),
                    Utils.getResourceString("GUI_ION_CPSMM200_HTTP_TFTP_NOT_NULL"),
                    Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
                return;
              }
              // 检验证书名是否存在
              if (certificatefilename.getText().trim().length() <= 0) {
                JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardHttpsUI.this),
                    Utils.getResourceString("GUI_ION_CPSMM200_HTTP_CERTIFICATE_FILENAME_NOT_NULL"),
                    Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
                return;
              }
              // 检验私钥是否存在
              if (privatefilename.getText().trim().length() <= 0 && privatepassword.getText().trim().length() > 0) {
                // Reached only when a password was typed without a private key file; leaving both
                // empty is allowed and makes copyCertificate send the certificate alone.
                JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardHttpsUI.this),
                    Utils.getResourceString("GUI_ION_CPSMM200_HTTP_PRIVATE_FILENAME_NOT_NULL"),
                    Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
                return;
              }
              // 检验端口号是否合法
              if (!checkCopyValues()) {
                // checkCopyValues has already shown its own dialog for a bad port, so this returns
                // without another message.
                return;
              }
              // 执行复制
              copyCertificate();
            } finally {
              copyButton.setEnabled(true);
            }
          }
        };
        Thread thread = new Thread(doRun);
        // 启动线程
        thread.start();
      }
    });
    
    

    panb.add(copyButton);
    copyhttpvertification.add(panb);
    panel1.add(copyhttpvertification);
    mainPanel.add(panel1);

    // buttonPanel and its three buttons are superclass fields; this row puts them at the bottom of
    // the stack.
    buttonPanel = Utils.createFixedHeightJPanel();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
    buttonPanel.add(btnRefresh);
    buttonPanel.add(btnSave);
    buttonPanel.add(btnHelp);

    buttonPanel.add(btnRefresh);
    buttonPanel.add(btnSave);
    buttonPanel.add(btnHelp);
    mainPanel.add(buttonPanel);
    return mainPanel;
  }

  @Override
  protected void startHelpViewer() {
    // Chooses a help page by substring of the card name, tested in order: IONMM or AGENT wins over
    // any model name, and S models share the matching C page, so a name containing S3230 opens
    // C3230.html. A name that matches none of these opens no help.
    if (card.getName().contains("IONMM") || card.getName().contains("AGENT")) {
      Utils.startHelpViewer("IONMM.html#CARD-HTTPS");
    } 
    else { 
      if(card.getName().contains("C3220")){
        Utils.startHelpViewer("C3220.html#CARD-HTTPS");
      }
      else if(card.getName().contains("C2220"))
      {
        Utils.startHelpViewer("C2220.html#CARD-HTTPS");
      }
      else if(card.getName().contains("C3221")){
        Utils.startHelpViewer("C3221.html#CARD-HTTPS");
      }
      else if(card.getName().contains("C3231"))    
      {
        Utils.startHelpViewer("C3231.html#CARD-HTTPS");
      }
      else if(card.getName().contains("S3220")){
        Utils.startHelpViewer("C3220.html#CARD-HTTPS");
      }
      else if(card.getName().contains("S2220"))
      {
        Utils.startHelpViewer("C2220.html#CARD-HTTPS");
      }
      else if(card.getName().contains("C3230"))
      {
        Utils.startHelpViewer("C3230.html#CARD-HTTPS");
      }  
      else if(card.getName().contains("S3230"))
      {
        Utils.startHelpViewer("C3230.html#CARD-HTTPS");
      }  
    }
  }

  /**
   * With no private key file name, one TFTP transfer of the certificate is made; otherwise the
   * certificate and then the key file are transferred, each wait ending when the status reads 2.
   * Only after every transfer reaches 2 are the names sent to the HTTPS object; a 3 at any poll
   * shows an error and returns with nothing sent to HTTPS. The waits have no time limit.
   */
  protected void copyCertificate() {
    // Re-reads both objects from the card, so the fields shared with the listener methods point at
    // the objects used for this copy.
    systftp = card.getDevSysTftp();
    syshttps = card.getDevSysHttps();
    int operationStatus = systftp.getOperationStatus();
    //如果私钥文件没有填写
    if(privatefilename.getText().trim().length() <= 0)
    {
      systftp.snmpReset();
      systftp.setRemoteFilename(certificatefilename.getText().trim());
      // Writes the type and encoded form of the server address typed in the field; see
      // identifyInetAddressType.
      identifyInetAddressType(systftp);
      systftp.setCommand(2);
      systftp.sendSnmpSetManually();
      // With the status set to 4, which is neither the exit value 2 nor the failure value 3, the
      // first check goes on to a sleep and a fresh read.
      systftp.setOperationStatus(4);
      operationStatus = systftp.getOperationStatus();
      // 等待TFTP传输完成
      while (operationStatus != 2) {
        // 如果传输失败
        if (operationStatus == 3) {
          JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
              Utils.getResourceString("GUI_ION_CPSMM200_HTTPS_TFTP_UPFAILURE"),
              Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
          return;
        }
        // Polls every 500 ms for as long as the status is neither 2 nor 3.
        UIUtils.sleep(500);
        operationStatus = systftp.getOperationStatus();
      }
      //HTTPS设置证书
      syshttps.setCertFileName(certificatefilename.getText().trim());
      syshttps.setCertType(1);
      syshttps.sendSnmpSetManually();
      // The get-certificate method goes out in its own SNMP set after the reset, apart from the
      // file name and type.
      syshttps.snmpReset();
      syshttps.setGetCertMethod(1);
      syshttps.sendSnmpSetManually();
    }
    else{
    systftp.setOperationStatus(4);
    systftp.snmpReset();
    systftp.setRemoteFilename(certificatefilename.getText().trim());
    identifyInetAddressType(systftp);
    systftp.setCommand(2);
    systftp.sendSnmpSetManually();
    operationStatus = systftp.getOperationStatus();
    // 等待证书文件传输完成
    while (operationStatus != 2) {
      // 如果传输失败
      if (operationStatus == 3) {
        JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
            Utils.getResourceString("GUI_ION_CPSMM200_HTTPS_TFTP_UPFAILURE"),
            Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
        return;
      }
      UIUtils.sleep(500);
      operationStatus = systftp.getOperationStatus();
    }
    // Setting the status to 4 again keeps the second wait from ending at once on the 2 left by the
    // certificate transfer.
    systftp.setOperationStatus(4);
    systftp.snmpReset();
    // The same TFTP object is reused, so the remote file name changes to the key file and the
    // address is written again from the field.
    systftp.setRemoteFilename(privatefilename.getText().trim());
    identifyInetAddressType(systftp);
    systftp.setCommand(2);
    systftp.sendSnmpSetManually();
    operationStatus = systftp.getOperationStatus();
    // 等待私钥文件传输完成
    while (operationStatus != 2) {
      // 如果传输失败
      if (operationStatus == 3) {
        JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
            Utils.getResourceString("GUI_ION_CPSMM200_HTTPS_TFTP_UPFAILURE"),
            Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
        return;
      }
      UIUtils.sleep(500);
      operationStatus = systftp.getOperationStatus();
    }
    

    UIUtils.sleep(500);
    syshttps.snmpReset();
    // 设置证书文件名
    syshttps.setCertFileName(certificatefilename.getText().trim());
    // 设置私钥文件名
    syshttps.setPrivKeyFileName(privatefilename.getText().trim());
    // 设置私钥文件密码
    if (privatepassword.getText().trim().length() <= 0) {
      syshttps.setPrivKeyFilePass("");
    } else {
      syshttps.setPrivKeyFilePass(privatepassword.getText().trim());
    }
    // On this path type 2 goes out with both file names and the password in one set, then the
    // get-certificate method 1 in a second set, as in the certificate-only path.
    syshttps.setCertType(2);
    syshttps.sendSnmpSetManually();
    syshttps.snmpReset();
    syshttps.setGetCertMethod(1);
    syshttps.sendSnmpSetManually();
    }
  }

  /**
   * Registers whatever syshttps and systftp hold at call time; both are null until updateUIValues
   * or copyCertificate has assigned them.
   */
  @Override
  public void addMOListeners() {
    if (card != null) {
      addMOListener(syshttps);
      addMOListener(systftp);                  
    }
  }

  /**
   * Pairs with addMOListeners and acts on the objects the two fields hold at call time.
   */
  @Override
  public void removeMOListeners() {
    if (card != null) {
      removeMOListener(syshttps);
      removeMOListener(systftp);
    }
  }

  /**
   * Fills the fields from the HTTPS object and, when the device reports an address, the server
   * field from the TFTP object; the superclass update then runs, and uiChanged is cleared last so
   * the panel counts as unchanged after loading.
   */
  @Override
  public void updateUIValues() {
    if (card != null) {
      syshttps = card.getDevSysHttps();
      systftp = card.getDevSysTftp();
      if (syshttps != null) {
        httpsPort.setText(syshttps.getHttpsPort().toString()); 
        // The combo box holds CertType constants, and the item is selected by the value the HTTPS
        // object returns.
        certType.setSelectedItem(syshttps.getCertType());
        certificatefilename.setText(syshttps.getCertFileName());
        privatefilename.setText(syshttps.getPrivKeyFileName());
        privatepassword.setText(syshttps.getPrivKeyFilePass());
        httpStatus.setValue(syshttps.getHttpsState());
      }
      if (systftp != null && systftp.getRemoteIPAddr() != null) {
        updateTftpServerAddress(systftp);
      }
      super.updateUIValues();
    }
    uiChanged = false;
  }
  
  private void updateTftpServerAddress(MDevSysTftp sysTftp) {
    // Without an address type the field is left as it is.
    if (sysTftp == null || sysTftp.getRemoteIPAddrType() == null) {
      return;
    }
    String serverAddress = sysTftp.getRemoteIPAddr();

    if (sysTftp.getRemoteIPAddrType().intValue() == InetAddressType.IPv4.getValue()) {
      byte[] ipAddrBytes = JavaValue.hexStringToBytes(serverAddress, ":");
      String ipAddrText = IPUtil.bytesIPv4ToText(ipAddrBytes);
      tftpserveripaddress.setText(ipAddrText);
    } else if (sysTftp.getRemoteIPAddrType().intValue() == InetAddressType.IPv6.getValue()) {
      // A stored value that fails to convert only prints a stack trace and leaves the field
      // unchanged.
      try {
        byte[] ipAddrBytes = JavaValue.hexStringToBytes(serverAddress, ":");
        String ipAddrText = IPUtil.bytesIPv6ToText(ipAddrBytes);
        tftpserveripaddress.setText(ipAddrText);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      tftpserveripaddress.setText(serverAddress);
    }
  }
  
  /**
   * Sets the TFTP object's address type and address from the field: IPv4 sends the field's bytes
   * in the colon-separated hex form that updateTftpServerAddress reads back, IPv6 sends the parsed
   * address bytes, and text that is neither goes out as a DNS name. Called before each transfer
   * command.
   */
  private void identifyInetAddressType(MDevSysTftp sysTftp) {
    String server = tftpserveripaddress.getText();
    byte[] address = tftpserveripaddress.getIPBytes();
    if (IPUtil.isValidIPv4Text(server)) {
      sysTftp.setRemoteIPAddrType(InetAddressType.IPv4.getValue());
      sysTftp.setRemoteIPAddr(new OctetString(address).toHexString());
    } else if (IPUtil.isValidIPv6Text(server)) {
      sysTftp.setRemoteIPAddrType(InetAddressType.IPv6.getValue());
      try {
        sysTftp.setRemoteIPAddr(new OctetString(IPUtil.parseIPv6TextToBytes(server)).toString());
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      // the tftp server host name maybe is DNS type.
      sysTftp.setRemoteIPAddrType(InetAddressType.DNS.getValue());
      sysTftp.setRemoteIPAddr(new OctetString(server).toString());
    }
  }

  /**
   * Writes the fields to the HTTPS object only; the TFTP server field is not saved here.
   * Integer.parseInt throws NumberFormatException on a non-numeric port, so the port must already
   * have passed its check.
   */
  @Override
  public void updateMOValues() {
    if (card != null) {
      MDevSysHttps syshttps = card.getDevSysHttps();
      syshttps.setHttpsPort(Integer.parseInt(httpsPort.getText().trim()));
      syshttps.setCertType(((CertType) certType.getSelectedItem()).getValue());
      syshttps.setCertFileName(certificatefilename.getText().trim());
      syshttps.setPrivKeyFileName(privatefilename.getText().trim());
      syshttps.setPrivKeyFilePass(privatepassword.getText().trim());
      syshttps.setHttpsState(httpStatus.getValue());
    }
    uiChanged = false;
  }

  /**
   * Accepts the port only if checkInteger passes and the value lies in 1 to 65535, so 443 passes
   * while 0 or 70000 fails; on failure it shows the invalid-port dialog and returns false. Used
   * before each copy and by checkValues.
   */
  protected boolean checkCopyValues() {
    boolean isValidPort = true;
    // 检查httpsPort输入是否合法
    if (!(UIUtils.checkInteger(httpsPort.getText()))) {
      isValidPort = false;
    } else {
      int iPort = Integer.parseInt(httpsPort.getText());
      if (iPort < 1 || iPort > 65535) {
        isValidPort = false;
      }
    }
    if (!isValidPort) {
      UIUtils.showInvalidValueDialog(IonCardHttpsUI.this, Utils.getResourceString("GUI_ION_CPSMM200_HTTPS_INVALID_PORT"));
      return false;
    }
    return true;
  }

  /**
   * On save, the TFTP server address is checked, and it gets focus when invalid; the HTTPS port
   * is then checked by checkCopyValues.
   */
  @Override
  protected boolean checkValues() {
    if (!(IPUtil.isValidAddress(tftpserveripaddress.getText().trim()))) {
      UIUtils.showInvalidValueDialog(IonCardHttpsUI.this,
          Utils.getResourceString("GUI_ION_CPSMM200_TFTP_INVALID_ADDRESS"));
      tftpserveripaddress.requestFocusInWindow();
      return false;
    }
    // The port is checked only after the address passes, so a save attempt shows at most one
    // dialog.
    if (!checkCopyValues()) {
      return false;
    }
    return true;
  }
  
  
}
