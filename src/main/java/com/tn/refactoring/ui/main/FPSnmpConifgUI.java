/*
 * Builds a Swing panel that edits SNMP connection settings for versions 1, 2c and 3 and writes
 * them back into an SnmpConnParam. Construction runs init, which takes either a caller-supplied
 * object or the shared static default, lays out the controls, then copies the object's values into
 * them. Listeners on the version and security level combos show, hide, enable and clear the
 * version-specific controls. Save validates the controls and writes them into an object of the
 * selected version, then hands it to SnmpClientService or stores it as the shared default.
 * showAsDialog wraps the panel in a lazily created dialog whose tab order skips hidden controls.
 */
package com.tn.refactoring.ui.main;

import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.enums.snmp.AuthProtocolEnum;
import com.tn.refactoring.enums.snmp.PrivProtocolEnum;
import com.tn.refactoring.enums.snmp.SecurityLevelEnum;
import com.tn.refactoring.enums.snmp.SnmpVersionEnum;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpConnParam;
import com.tn.refactoring.snmp.SnmpConnParamFactory;
import com.tn.refactoring.snmp.SnmpConnParamV1;
import com.tn.refactoring.snmp.SnmpConnParamV2;
import com.tn.refactoring.snmp.SnmpConnParamV3;
import com.tn.trapmanager.common.ui.text.TnIntField;
import com.tn.trapmanager.common.ui.text.TnTextField;
import com.tn.trapmanager.common.utils.TextUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FocusTraversalPolicy;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FPSnmpConifgUI extends JPanel{
	private final static Log	log = LogFactory.getLog( FPSnmpConifgUI.class );
	
	private JButton btnSave   = new JButton( Utils.getResourceString( "GUI_COMMON_BTN_SAVE" ) );
	private JButton btnCancel = new JButton( Utils.getResourceString( "GUI_COMMON_BTN_CANCEL" ) );
	private JButton btnHelp   = new JButton( Utils.getResourceString( "GUI_COMMON_BTN_HELP" ) );

  /**
   * Created by showAsDialog and null until then; while it is null, Save and Cancel have no window
   * to close.
   */
  private JDialog dialog;

  private final JLabel lblSnmpPort = new JLabel( "SNMP Port", JLabel.LEFT );
  private final JLabel lblRetries = new JLabel( "Retries", JLabel.LEFT );
  private final JLabel lblTimeout = new JLabel( "Timeout (seconds)", JLabel.LEFT );
  private final JLabel lblDesc = new JLabel( "Description", JLabel.LEFT );
  private final JLabel lblSnmpVersion = new JLabel( "SNMP Version", JLabel.LEFT );

  private final JLabel lblReadCommunity = new JLabel("Read Community", JLabel.LEFT);
  private final JLabel lblWriteCommunity = new JLabel("Write Community", JLabel.LEFT);
  private final JLabel lblSecurityLevel = new JLabel("Security Level", JLabel.LEFT);
  private final JLabel lblSecurityName = new JLabel("User Name", JLabel.LEFT);
  private final JLabel lblAuthProtocol = new JLabel("Auth Protocol", JLabel.LEFT);
  private final JLabel lblAuthPassword = new JLabel("Auth Password", JLabel.LEFT);
  private final JLabel lblPrivProtocol = new JLabel("Privacy Protocol", JLabel.LEFT);
  private final JLabel lblPrivPassword = new JLabel("Privacy Password", JLabel.LEFT);

  private TnIntField tfTimeout;
  private TnIntField tfSnmpPort;
  private TnIntField tfRetries;
  private TnTextField tfDesc;
  private FPComboBox cmbSnmpVersion;

  private JTextField tfReadCommunity;
  private JTextField tfWriteCommunity;
  private FPComboBox cmbSecurityLevel;
  private JTextField tfSecurityName;

  private FPComboBox cmbAuthProtocol;
  private JPasswordField tfAuthPassword;
  private FPComboBox cmbPrivProtocol;
  private JPasswordField tfPrivPassword;

  /**
   * Shared by all instances and filled lazily with a V2 default in init; updateMOValues replaces
   * it when a panel in default mode saves.
   */
  protected static SnmpConnParam connParamDefault;
  /**
   * True only when the panel was given its own object rather than the default; it decides whether
   * updateMOValues sends the result to SnmpClientService or only replaces connParamDefault.
   */
  private boolean editingConnParam;
  /**
   * Object whose values the controls show; updateMOValues may swap in a new object when the
   * version changes, so getSnmpConnParam returns the latest one.
   */
  private SnmpConnParam connParam;

  /**
   * Edits the shared default rather than one specific connection.
   */
  protected FPSnmpConifgUI() {
    init(connParamDefault);
  }

	public FPSnmpConifgUI(SnmpConnParam connParam) {
    init(connParam);
  }
	
	/**
	 * Passing null or the default object itself both select default mode. The controls must exist
	 * before updateUIValues fills them, which is why initComponents runs first.
	 */
	private void init(SnmpConnParam connParam) {
    if (connParamDefault == null) {
      connParamDefault = SnmpConnParamFactory.createSnmpConnParamV2Default();
    }
    if (connParam != null && connParam != connParamDefault) {
      editingConnParam = true;
      this.connParam = connParam;
    } else {
      editingConnParam = false;
      this.connParam = connParamDefault;
    }
    initComponents();
    updateUIValues();
  }

	private void initComponents() {
	  tfTimeout = new TnIntField();
	  // Timeout is entered in whole seconds; updateMOValues multiplies it by 1000.
	  tfTimeout.setMin(1);

	  tfRetries = new TnIntField();
	  tfRetries.setMin(1);

	  tfSnmpPort = new TnIntField();
	  tfSnmpPort.setMin(1);
	  tfSnmpPort.setMax(65535);

    tfDesc = new TnTextField();

    cmbSnmpVersion = new FPComboBox();
    cmbSnmpVersion.addItem(SnmpVersionEnum.V1);
    cmbSnmpVersion.addItem(SnmpVersionEnum.V2_C);
    cmbSnmpVersion.addItem(SnmpVersionEnum.V3);
    cmbSnmpVersion.setSelectedItem(SnmpVersionEnum.V2_C);

    tfReadCommunity = Utils.createEditablePasswordJTextField(15);
    tfWriteCommunity = Utils.createEditablePasswordJTextField(15);
    cmbSecurityLevel = new FPComboBox();
    cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
    cmbSecurityLevel.addItem(SecurityLevelEnum.AUTH_NO_PRIV);
    cmbSecurityLevel.addItem(SecurityLevelEnum.AUTH_PRIV);

    tfSecurityName = Utils.createEditableJTextField(15);
    cmbAuthProtocol = new FPComboBox();
    cmbAuthProtocol.addItem(AuthProtocolEnum.MD5);
    cmbAuthProtocol.addItem(AuthProtocolEnum.SHA);
    tfAuthPassword = new JPasswordField(15);

    cmbPrivProtocol = new FPComboBox();
    cmbPrivProtocol.addItem(PrivProtocolEnum.DES);
    cmbPrivProtocol.addItem(PrivProtocolEnum.AES);
    tfPrivPassword = new JPasswordField(15);

		JPanel panConfig = new JPanel(new GridBagLayout());

    // The grid has four columns (label, control, label, control). Rows 0-2 hold the common
    // settings, row 3 the community fields, rows 4-6 the version 3 settings and row 7 a filler.
    int row = 0;
    addComponentToGridBagPanel(panConfig, lblSnmpPort, row, 0, new Insets(12, 12, 3, 3));
    addComponentToGridBagPanel(panConfig, tfSnmpPort, row, 1, new Insets(12, 12, 3, 3));
    addComponentToGridBagPanel(panConfig, lblRetries, row, 2, new Insets(12, 10, 3, 10));
    addComponentToGridBagPanel(panConfig, tfRetries, row, 3, new Insets(12, 10, 3, 10));

    row++;
    addComponentToGridBagPanel(panConfig, lblTimeout, row, 0, new Insets(3, 12, 3, 3));
    addComponentToGridBagPanel(panConfig, tfTimeout, row, 1, new Insets(3, 12, 3, 3));
    addComponentToGridBagPanel(panConfig, lblDesc, row, 2, new Insets(3, 10, 3, 10));
    addComponentToGridBagPanel(panConfig, tfDesc, row, 3, new Insets(3, 10, 3, 10));

    row++;
    addComponentToGridBagPanel(panConfig, lblSnmpVersion, row, 0, new Insets(3, 12, 3, 3));
    addComponentToGridBagPanel(panConfig, cmbSnmpVersion, row, 1, new Insets(3, 12, 3, 3));

    // Track the widest label of each label column among the rows that can be hidden, for the
    // filler row below.
    int maxLeftLabelWidth = 0;
    int maxRightLabelWidth = 0;

    row++;
    addComponentToGridBagPanel(panConfig, lblReadCommunity, row, 0, new Insets(3, 12, 3, 3));
    addComponentToGridBagPanel(panConfig, tfReadCommunity, row, 1, new Insets(3, 12, 3, 3));
    addComponentToGridBagPanel(panConfig, lblWriteCommunity, row, 2, new Insets(3, 10, 3, 10));
    addComponentToGridBagPanel(panConfig, tfWriteCommunity, row, 3, new Insets(3, 10, 3, 10));
    maxLeftLabelWidth = Math.max(maxLeftLabelWidth, lblReadCommunity.getPreferredSize().width);
    maxRightLabelWidth = Math.max(maxRightLabelWidth, lblWriteCommunity.getPreferredSize().width);

    row++;
    addComponentToGridBagPanel(panConfig, lblSecurityLevel, row, 0, new Insets(3, 12, 3, 3));
    addComponentToGridBagPanel(panConfig, cmbSecurityLevel, row, 1, new Insets(3, 12, 3, 3));
    addComponentToGridBagPanel(panConfig, lblSecurityName, row, 2, new Insets(3, 10, 3, 10));
    addComponentToGridBagPanel(panConfig, tfSecurityName, row, 3, new Insets(3, 10, 3, 10));
    maxLeftLabelWidth = Math.max(maxLeftLabelWidth, lblSecurityLevel.getPreferredSize().width);
    maxRightLabelWidth = Math.max(maxRightLabelWidth, lblSecurityName.getPreferredSize().width);

    row++;
    addComponentToGridBagPanel(panConfig, lblAuthProtocol, row, 0, new Insets(3, 12, 3, 3));
    addComponentToGridBagPanel(panConfig, cmbAuthProtocol, row, 1, new Insets(3, 12, 3, 3));
    addComponentToGridBagPanel(panConfig, lblAuthPassword, row, 2, new Insets(3, 10, 3, 10));
    addComponentToGridBagPanel(panConfig, tfAuthPassword, row, 3, new Insets(3, 10, 3, 10));
    maxLeftLabelWidth = Math.max(maxLeftLabelWidth, lblAuthProtocol.getPreferredSize().width);
    maxRightLabelWidth = Math.max(maxRightLabelWidth, lblAuthPassword.getPreferredSize().width);

    row++;
    addComponentToGridBagPanel(panConfig, lblPrivProtocol, row, 0, new Insets(3, 12, 3, 3));
    addComponentToGridBagPanel(panConfig, cmbPrivProtocol, row, 1, new Insets(3, 12, 3, 3));
    addComponentToGridBagPanel(panConfig, lblPrivPassword, row, 2, new Insets(3, 10, 3, 10));
    addComponentToGridBagPanel(panConfig, tfPrivPassword, row, 3, new Insets(3, 10, 3, 10));
    maxLeftLabelWidth = Math.max(maxLeftLabelWidth, lblPrivProtocol.getPreferredSize().width);
    maxRightLabelWidth = Math.max(maxRightLabelWidth, lblPrivPassword.getPreferredSize().width);

    // Hidden components take no room in GridBagLayout, so switching between the community row and
    // the version 3 rows would resize the label columns; these empty labels keep each label column
    // at least as wide as its widest switchable label.
    row++;
    JLabel lblLeftStuff = new JLabel("");
    JLabel lblRightStuff = new JLabel("");
    lblLeftStuff.setMinimumSize(new Dimension(maxLeftLabelWidth, 0));
    lblRightStuff.setMinimumSize(new Dimension(maxRightLabelWidth, 0));
    addComponentToGridBagPanel(panConfig, lblLeftStuff, row, 0, new Insets(3, 12, 3, 3));
    // The filler panels carry weights of 1.0 in both directions, so they absorb spare space and
    // keep the real rows packed at the top.
    panConfig.add(new JPanel(), new GridBagConstraints( 1, row, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets( 3, 3, 3, 10), 0, 0));
    addComponentToGridBagPanel(panConfig, lblRightStuff, row, 2, new Insets(3, 10, 3, 10));
    panConfig.add(new JPanel(), new GridBagConstraints( 3, row, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets( 3, 3, 3, 10), 0, 0));

    cmbSnmpVersion.addItemListener(new ItemListener() {
      @Override
      public void itemStateChanged(ItemEvent e) {
        // Only SELECTED events are handled, so the paired DESELECTED event of each change does not
        // run the logic twice.
        if (e.getStateChange() != ItemEvent.SELECTED) {
          return;
        }
        // Indexes 0 and 1 are V1 and V2_C, which both use community strings; index 2 is V3.
        boolean isV2 = cmbSnmpVersion.getSelectedIndex() < 2;
        setVisibleForSnmpV2Components(isV2);
        setVisibleForSnmpV3Components(!isV2);

        // updateUIValues never fills the community fields for a V3 object, so when such an object
        // is switched to a community version, fixed defaults are put in.
        if (isV2 && connParam.isSnmpV3()) {
          tfReadCommunity.setText("public");
          tfWriteCommunity.setText("private");
        }
      }
    });

    // Visibility is also set directly, so the V2 layout holds even if re-selecting the current
    // item fires no event.
    cmbSnmpVersion.setSelectedItem(SnmpVersionEnum.V2_C);
    setVisibleForSnmpV2Components(true);
    setVisibleForSnmpV3Components(false);

    cmbSecurityLevel.addItemListener(new ItemListener() {
      @Override
      public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() != ItemEvent.SELECTED) {
          return;
        }
        // Any level change clears both passwords, so a password typed under one level is not
        // carried into another.
        tfAuthPassword.setText("");
        tfPrivPassword.setText("");
        // Index 0 (noAuthNoPriv) disables all four controls, 1 (authNoPriv) enables only the auth
        // pair, and 2 (authPriv) enables both pairs. checkValues and updateMOValues read these
        // enabled and editable flags to decide which passwords to check and read.
        switch (cmbSecurityLevel.getSelectedIndex()) {
          case 0:
            cmbAuthProtocol.setEnabled(false);
            tfAuthPassword.setEditable(false);
            cmbPrivProtocol.setEnabled(false);
            tfPrivPassword.setEditable(false);
            break;

          case 1:
            cmbAuthProtocol.setEnabled(true);
            tfAuthPassword.setEditable(true);
            cmbPrivProtocol.setEnabled(false);
            tfPrivPassword.setEditable(false);
            break;

          case 2:
            cmbAuthProtocol.setEnabled(true);
            tfAuthPassword.setEditable(true);
            cmbPrivProtocol.setEnabled(true);
            tfPrivPassword.setEditable(true);
            break;

        }
      }
    });
    // Selecting authPriv after the listener is attached lets the listener set the initial enabled
    // state.
    cmbSecurityLevel.setSelectedItem(SecurityLevelEnum.AUTH_PRIV);

		setLayout(new BorderLayout());
		//Add the components to the main panel
		add(panConfig, BorderLayout.CENTER);
		
		JPanel btnPanel = new JPanel();
	    btnPanel.setLayout( new FlowLayout( FlowLayout.CENTER, 10, 5));
	    btnPanel.add(btnSave);
	    btnPanel.add(btnCancel);
	    btnPanel.add(btnHelp);
	    add( btnPanel, BorderLayout.SOUTH);
	    
	    btnSave.addActionListener(new ActionListener(){
	      public void actionPerformed(ActionEvent ae){
	        // Save changes
  	        save();
		    }// actionPerformed()
	    });
		
	    // Cancel only closes the window; connParam stays untouched, because control values reach
	    // it only through updateMOValues.
	    btnCancel.addActionListener( new ActionListener(){
	      public void actionPerformed(ActionEvent ae){
	        if (dialog != null) {
	          dialog.setVisible(false);
	          dialog.dispose();
	        }
		    }// actionPerformed()
	    });
	    
	    btnHelp.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e) {
              // Launch a Help Viewer for this
              startHelpViewer();
          }
        });
	    
	}

  /**
   * Visibility also decides which fields checkValues validates and which ones the focus policy
   * visits.
   */
  private void setVisibleForSnmpV3Components(boolean visible) {
    lblSecurityLevel.setVisible(visible);
    lblSecurityName.setVisible(visible);
    cmbSecurityLevel.setVisible(visible);
    tfSecurityName.setVisible(visible);

    lblAuthProtocol.setVisible(visible);
    lblAuthPassword.setVisible(visible);
    cmbAuthProtocol.setVisible(visible);
    tfAuthPassword.setVisible(visible);

    lblPrivProtocol.setVisible(visible);
    lblPrivPassword.setVisible(visible);
    cmbPrivProtocol.setVisible(visible);
    tfPrivPassword.setVisible(visible);
  }

  /**
   * Shows or hides the community row; checkValues checks both community fields only while they are
   * visible.
   */
  private void setVisibleForSnmpV2Components(boolean visible) {
    lblReadCommunity.setVisible(visible);
    lblWriteCommunity.setVisible(visible);
    tfReadCommunity.setVisible(visible);
    tfWriteCommunity.setVisible(visible);
  }

  /**
   * Labels keep their preferred size with no horizontal weight, while every other control gets
   * weight 1 and stretches, so spare width goes to the control columns.
   */
  private void addComponentToGridBagPanel(JPanel parent, JComponent comp, int row, int col, Insets insets) {
    boolean isLabel = comp instanceof JLabel;
    parent.add(comp, new GridBagConstraints(col, row, 1, 1, isLabel ? 0 : 1, 0, GridBagConstraints.WEST, isLabel ? GridBagConstraints.NONE : GridBagConstraints.HORIZONTAL, insets, 0, 0));
  }

	/**
	 * startHelpViewer - Open the FP Help Viewer to a page specific to this UI.
	 */
	private void startHelpViewer(){
        Utils.startHelpViewer( "stack_config.html");
	}
	
	 /**
	  * The version combo is set last, so its listener adjusts visibility after the
	  * version-specific fields are filled. Passwords are never loaded from the object.
	  */
	 public void updateUIValues() {
	    if (connParam != null){
	      if (connParam.isSnmpV1()) {
          tfReadCommunity.setText(((SnmpConnParamV1) connParam).getSnmpReadCommunity());
          tfWriteCommunity.setText(((SnmpConnParamV1) connParam).getSnmpWriteCommunity());
	      }
	      if (connParam.isSnmpV2()) {
          tfReadCommunity.setText(((SnmpConnParamV2) connParam).getSnmpReadCommunity());
          tfWriteCommunity.setText(((SnmpConnParamV2) connParam).getSnmpWriteCommunity());
        }
	      if (connParam.isSnmpV3()) {
	        // Changing the level fires the security level listener, which clears both password
	        // fields.
	        cmbSecurityLevel.setSelectedItem(((SnmpConnParamV3) connParam).getSecurityLevel());
	        cmbAuthProtocol.setSelectedItem(((SnmpConnParamV3) connParam).getAuthProtocol());
          cmbPrivProtocol.setSelectedItem(((SnmpConnParamV3) connParam).getPrivProtocol());
	        tfSecurityName.setText(((SnmpConnParamV3) connParam).getSecurityName());
	      }
	      tfDesc.setText(connParam.getDescription());
        tfSnmpPort.setText(String.valueOf(connParam.getSnmpPort()));
        // Timeout is stored in milliseconds and shown in whole seconds by integer division; for
        // example 5000 shows as "5" and 1500 as "1".
        tfTimeout.setText(String.valueOf(connParam.getTimeout() / 1000));
        tfRetries.setText(String.valueOf(connParam.getRetries()));
        cmbSnmpVersion.setSelectedItem(connParam.getSnmpVersion());
	    }
	 }

	 /**
	  * Checks run in order and stop at the first failure, after showing an error dialog. Checks on
	  * hidden controls are skipped, so V3 ignores the community fields and V1/V2_C ignore the user
	  * name and passwords.
	  */
	 private boolean checkValues(){
      String readComm    = tfReadCommunity.getText();
      String writeComm   = tfWriteCommunity.getText();
      // As the error messages state, a community must be 1 to 32 characters long and must not
      // contain either of these strings.
      String[] taboo = new String[]{"::", "@"};
      if(tfReadCommunity.isVisible() && !TextUtil.isStringValid(readComm, 1, 32, taboo )){
          JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this) , "Get Community String length 1-32.\nASCII printable characters Only.\nExcept \"::\" and \"@\".", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
    	    return false;
      }
      
      if( tfWriteCommunity.isVisible() && !TextUtil.isStringValid( writeComm, 1, 32, taboo )){
		    JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this) , "Set Community String length 1-32.\nASCII printable characters Only.\nExcept \"::\" and \"@\".", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
		    return false;
	    }
      
      // The message quotes the bounds set in initComponents, 1 and 65535.
      if(!tfSnmpPort.isInputValid()){
        JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor(this) , "The \"SNMP Port\" should be from "+tfSnmpPort.getMin()+" to "+tfSnmpPort.getMax()+". Default is 161.", "Error",  JOptionPane.ERROR_MESSAGE);
	    tfSnmpPort.requestFocusInWindow();
	    return false;
      }

      if(!tfRetries.isInputValid()){
        JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor(this), "The \"Retries\" is invalid.", "Error", JOptionPane.ERROR_MESSAGE );
	    tfRetries.requestFocusInWindow();
	    return false;
      }

      if(!tfTimeout.isInputValid()){
    	JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor(this), "The \"Timeout\" is invalid.", "Error", JOptionPane.ERROR_MESSAGE );
	    tfTimeout.requestFocusInWindow();
	    return false;
      }

      if( tfSecurityName.isVisible() && ( tfSecurityName.getText().length() == 0 ) ) {
        Utils.errorDlg( this, "User Name is empty!" );
        tfSecurityName.requestFocusInWindow();
        return false;
      }

      // Checked only when the field is visible, enabled and editable, that is, V3 with authNoPriv
      // or authPriv. A 7-character password fails and an 8-character one passes.
      if (tfAuthPassword.isVisible() && tfAuthPassword.isEnabled() && tfAuthPassword.isEditable()
            && (tfAuthPassword.getPassword() == null || tfAuthPassword.getPassword().length < 8 || tfAuthPassword.getPassword().length > 64)) {
        Utils.errorDlg( this, "The length of Auth Password must between 8 and 64." );
        tfAuthPassword.requestFocusInWindow();
        return false;
      }

      // Same rule as the auth password, but only authPriv makes this field editable.
      if (tfPrivPassword.isVisible() && tfPrivPassword.isEnabled() && tfPrivPassword.isEditable()
            && (tfPrivPassword.getPassword() == null || tfPrivPassword.getPassword().length < 8 || tfPrivPassword.getPassword().length > 64)) {
        Utils.errorDlg( this, "The length of Priv Password must between 8 and 64." );
        tfPrivPassword.requestFocusInWindow();
        return false;
      }

      return true;
  }

  /**
   * Saves the changes in connection parameter
   * values.
   *
   **/
  public void save(){
	// A validation failure returns here with the error already shown, and the dialog stays open.
	if( !checkValues() ){
	    return;
	}
	
	//save the updated values to mo.
	try{
		// Failures are logged and rethrown unchecked, so the dialog is not closed.
		updateMOValues();
	}catch( Exception ex ){
		log.error( "update MO values Error", ex );
		throw new RuntimeException( ex );
	}
		
	if (dialog != null) {
		dialog.setVisible(false);
		dialog.dispose();
	}

  }// save()


  /**
   * Integer.valueOf throws NumberFormatException on non-numeric text, so this relies on
   * checkValues having passed, as it has when called from save.
   */
  public void updateMOValues(){
  	int newPort 			= Integer.valueOf( tfSnmpPort.getText() );
    // Seconds back to milliseconds; for example "30" becomes 30000.
    int newTimeout 		= Integer.valueOf( tfTimeout.getText() ) * 1000;
    int newRetries 		= Integer.valueOf( tfRetries.getText() );
    String newDesc    = tfDesc.getText();

    SnmpVersionEnum snmpVerEnum = (SnmpVersionEnum) cmbSnmpVersion.getSelectedItem();
    String readComm = tfReadCommunity.getText();
    String writeComm = tfWriteCommunity.getText();
    SecurityLevelEnum securityLevelEnum = (SecurityLevelEnum) cmbSecurityLevel.getSelectedItem();
    String securityName = tfSecurityName.getText();

    // Under noAuthNoPriv the auth combo's selection is ignored and NO_AUTH is stored. Likewise,
    // NO_PRIV is stored unless the level is authPriv.
    AuthProtocolEnum authProtocol = SecurityLevelEnum.NO_AUTH_NO_PRIV.equals(securityLevelEnum) ? AuthProtocolEnum.NO_AUTH
        : (AuthProtocolEnum) cmbAuthProtocol.getSelectedItem();
    // When the field is disabled or read-only, its text is not read and a fixed asterisk string is
    // passed on instead.
    String authPassword = (tfAuthPassword.isEnabled() && tfAuthPassword.isEditable()) ? new String(tfAuthPassword.getPassword()) : "********";
    PrivProtocolEnum privProtocol = SecurityLevelEnum.AUTH_PRIV.equals(securityLevelEnum) ? (PrivProtocolEnum) cmbPrivProtocol.getSelectedItem()
        : PrivProtocolEnum.NO_PRIV;
    String privPassword = (tfPrivPassword.isEnabled() && tfPrivPassword.isEditable()) ? new String(tfPrivPassword.getPassword()) : "********";

    // The existing object is cast and reused only when its version equals the selection. Otherwise
    // a fresh default of the selected version is created, and only the IP is carried over from the
    // old object.
    boolean snmpVerChanged = !snmpVerEnum.equals(connParam.getSnmpVersion());

    switch (snmpVerEnum) {
    case V1:
      SnmpConnParamV1 newConnParam1 = snmpVerChanged ? SnmpConnParamFactory.createSnmpConnParamV1Default() : (SnmpConnParamV1) connParam;
      // The IP is read from the old connParam before connParam is reassigned; the panel has no IP
      // control.
      newConnParam1.setIP(connParam.getIP());
      newConnParam1.setSnmpPort(newPort);
      newConnParam1.setTimeout(newTimeout);
      newConnParam1.setRetries(newRetries);
      newConnParam1.setDescription(newDesc);
      newConnParam1.setSnmpReadCommunity(readComm);
      newConnParam1.setSnmpWriteCommunity(writeComm);
      connParam = newConnParam1;
      break;
    case V2_C:
      SnmpConnParamV2 newConnParam2 = snmpVerChanged ? SnmpConnParamFactory.createSnmpConnParamV2Default() : (SnmpConnParamV2) connParam;
      newConnParam2.setIP(connParam.getIP());
      newConnParam2.setSnmpPort(newPort);
      newConnParam2.setTimeout(newTimeout);
      newConnParam2.setRetries(newRetries);
      newConnParam2.setDescription(newDesc);
      newConnParam2.setSnmpReadCommunity(readComm);
      newConnParam2.setSnmpWriteCommunity(writeComm);
      connParam = newConnParam2;
      break;
    case V3:
      SnmpConnParamV3 newConnParam3 = snmpVerChanged ? SnmpConnParamFactory.createSnmpConnParamV3Default() : (SnmpConnParamV3) connParam;
      newConnParam3.setIP(connParam.getIP());
      newConnParam3.setSnmpPort(newPort);
      newConnParam3.setTimeout(newTimeout);
      newConnParam3.setRetries(newRetries);
      newConnParam3.setDescription(newDesc);
      newConnParam3.setSecurityLevel(securityLevelEnum);
      newConnParam3.setSecurityName(securityName);
      newConnParam3.setAuthProtocol(authProtocol);
      // An empty password becomes null; otherwise the string's bytes in the platform default
      // charset are stored.
      newConnParam3.setAuthPassword(authPassword == null || authPassword.length() == 0 ? null : authPassword.getBytes());
      newConnParam3.setPrivProtocol(privProtocol);
      newConnParam3.setPrivPassword(privPassword == null || privPassword.length() == 0 ? null : privPassword.getBytes());
      connParam = newConnParam3;
      break;
    default:
      // Any other version leaves connParam unchanged and skips the update below.
      return;
    }

    if (connParam != null) {
      // Editing mode pushes the object to SnmpClientService; default mode only replaces the shared
      // static default, which panels built later then start from.
      if (editingConnParam) {
        SnmpClientService.getInstance().updateSnmpConnParam(connParam);
      } else {
        connParamDefault = connParam;
      }
    }
  }

  public SnmpConnParam getSnmpConnParam() {
    return connParam;
  }

  /**
   * The dialog is created on the first call and reused after that, and its size and focus policy
   * are set only then. Save and Cancel dispose it but keep the reference, so a later call shows
   * the same dialog again.
   */
  public void showAsDialog(Component parent) {
    if (dialog == null) {
      dialog = UIUtils.createDialog(parent, this, Utils.getResourceString("GUI_COMMON_LABEL_EDIT_CONFIG"));
      dialog.setSize(new Dimension(600, 260));
      dialog.setFocusTraversalPolicy(createFocusPolicy());
    }
    dialog.setVisible(true);
  }

  /**
   * Tab order goes port, retries, timeout, description and version, then both community fields.
   * For V3 it goes down the left combo column (level, auth, privacy), then down the right column
   * (user name, auth password, privacy password).
   */
  private FocusTraversalPolicy createFocusPolicy() {
    ArrayList<Component> focusSequenceList = new ArrayList<Component>();
    focusSequenceList.add(tfSnmpPort);
    focusSequenceList.add(tfRetries);
    focusSequenceList.add(tfTimeout);
    focusSequenceList.add(tfDesc);
    focusSequenceList.add(cmbSnmpVersion);

    focusSequenceList.add(tfReadCommunity);
    focusSequenceList.add(tfWriteCommunity);
    focusSequenceList.add(cmbSecurityLevel);
    focusSequenceList.add(cmbAuthProtocol);
    focusSequenceList.add(cmbPrivProtocol);

    focusSequenceList.add(tfSecurityName);
    focusSequenceList.add(tfAuthPassword);
    focusSequenceList.add(tfPrivPassword);

    return new CustomedFocusTraversalPolicy(focusSequenceList);
  }

  /**
   * Walks the fixed list, skips invisible components and wraps at either end. Only visibility is
   * checked, so disabled controls stay in the order.
   */
  private class CustomedFocusTraversalPolicy extends FocusTraversalPolicy {

    private List<Component> focusSequenceList;

    private CustomedFocusTraversalPolicy(List<Component> focusSequenceList) {
      super();
      this.focusSequenceList = focusSequenceList;
    }

    @Override
    public Component getComponentAfter(Container aContainer, Component aComponent) {
      // indexOf returns -1 for a component not in the list, so the search then starts at the first
      // entry. Under V2_C every entry after tfWriteCommunity is hidden, so Tab from there wraps to
      // tfSnmpPort.
      int index = focusSequenceList.indexOf(aComponent);
      for (int i = index + 1; i < focusSequenceList.size(); ++i) {
        Component nextComp = focusSequenceList.get(i);
        if (nextComp.isVisible()) {
          return nextComp;
        }
      }
      return getFirstComponent(aContainer);
    }

    @Override
    public Component getComponentBefore(Container aContainer, Component aComponent) {
      // For an unlisted component (index -1) the loop does not run, and focus goes to the last
      // visible entry.
      int index = focusSequenceList.indexOf(aComponent);
      for (int i = index - 1; i >= 0; --i) {
        Component prevComp = focusSequenceList.get(i);
        if (prevComp.isVisible()) {
          return prevComp;
        }
      }
      return getLastComponent(aContainer);
    }

    @Override
    public Component getDefaultComponent(Container aContainer) {
      // Returns the first entry whether or not it is visible; this panel never hides the port
      // field.
      return focusSequenceList.get(0);
    }

    @Override
    public Component getFirstComponent(Container aContainer) {
      for (int i = 0; i < focusSequenceList.size(); ++i) {
        Component eachComp = focusSequenceList.get(i);
        if (eachComp.isVisible()) {
          return eachComp;
        }
      }
      // Null only when no listed component is visible.
      return null;
    }

    @Override
    public Component getInitialComponent(Window window) {
      return super.getInitialComponent(window);
    }

    @Override
    public Component getLastComponent(Container aContainer) {
      for (int i = focusSequenceList.size() - 1; i >= 0; --i) {
        Component eachComp = focusSequenceList.get(i);
        if (eachComp.isVisible()) {
          return eachComp;
        }
      }
      return null;
    }

  }
	
}
