/*
 * Edits a key=value settings file for a trap server through a Swing window. The constructor reads
 * the file under the installed config directory into string fields and boolean flags.
 * showConfigureReceiver builds the form from those values and wires listeners that keep the flags
 * in step with the checkboxes, and updateUIState enables or disables the email controls from the
 * two email flags. Saving checks the numeric and directory fields, copies them back into the
 * strings, and saveconfigfile writes each key the constructor reads, in a fixed order. main runs
 * these steps in the order they need; the nested pane classes show an HTML help page.
 */
package com.tn.trap.trapserverconfig;

import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;

public class TrapServerConfig extends JFrame {
	/**
	 * Full path of the default settings file, built in the constructor. The constructor reads from
	 * it and the MIBs button writes to it, while the Save button writes wherever the user picks.
	 */
	String cfgname;
	/**
	 * Raw values as read from the file, one per key. They stay null when the file or a key is
	 * missing, and the form then starts with empty text for them. The Save handler replaces the
	 * five form-backed ones only when a save is approved.
	 */
	String logdir;
	String logsize;
	String mibdir;
	String mibs;
	String maxtrap;
	String trapport;
	String alertbeep;
	String doEmail;
	String smtpAdrs;
	String smtpAuth;
	String smtpAccount;
	String smtpPassword;
	String defaultDomain;
	String toAdrs;
	String processGrpCtrl;

	/**
	 * Flags for the main checkboxes. Each starts false and the constructor only ever sets it to
	 * true, so a key that is absent reads as off. The checkbox listeners keep each flag equal to
	 * its box afterwards.
	 */
	boolean _alertBeepEnabled = false;
	boolean _processGrpCtrlEnabled = false;
	boolean _sendEmailEnabled = false;
	boolean _smtpAuthEnabled = false;
	
	/**
	 * One flag per trap type that can trigger an email. Each is saved as EMAIL_ON_...=0 or 1, and
	 * each is true only when its line's value is exactly "1".
	 */
	boolean _psErrorEnabled = false;
	boolean _psErrorClearEnabled = false;
	boolean _deviceInsertEnabled = false;
	boolean _deviceRemoveEnabled = false;
	boolean _deviceColdStartEnabled = false;
	boolean _powerLostEnabled = false;
	boolean _cabAddEnabled = false;
	boolean _cabRemoveEnabled = false;
	boolean _trTransitionEnabled = false;
	boolean _trOtherEnabled = false;

	/**
	 * Form fields created by showConfigureReceiver. They are null until that method runs, so
	 * updateUIState and saveconfigfile must not be called before it.
	 */
	JTextField _email_to_addressField;
	JTextField _smtp_addressField;
	JTextField _smtp_accountField;
	JPasswordField _smtp_passwordField;
	JTextField _default_domainField;
	JTextField trapportF;
	JTextField maxtrapF;
	JTextField logsizeF;

	JCheckBox _alertBeepEnBox;
	JCheckBox _processGrpCtrlEnBox;
	JCheckBox _sendEmailEnBox;
	JCheckBox _smtpAuthEnBox;

	JCheckBox _trapType_psError;
	JCheckBox _trapType_psErrorClear;
	JCheckBox _trapType_deviceInsert;
	JCheckBox _trapType_deviceRemove;
	JCheckBox _trapType_deviceColdStart;
	JCheckBox _trapType_powerLost;
	JCheckBox _trapType_cabAdd;
	JCheckBox _trapType_cabRemove;
	JCheckBox _trapType_trTransition;
	JCheckBox _trapType_trOther;
	
    /**
     * Parent component for the chooser and error dialogs. It is assigned only by the log-directory
     * Browse handler, so it stays null until that handler runs.
     */
    JScrollPane	scrollpane;
	File cfgfile;
	/**
	 * The single window created by main.
	 */
	static TrapServerConfig trpserverconf;

	/**
	 * Loads the settings before any widgets exist, so that showConfigureReceiver can fill the
	 * widgets from these fields. Utils.initInstalledPath must already have run, because the file
	 * path is built from Utils.getInstalledPath.
	 */
	public TrapServerConfig() {
		setIconImage(Utils.getCachedImage("tn.jpg"));
		cfgname = Utils.getInstalledPath()+File.separator+"config"+File.separator+"TN_TrapServer.cfg";
		cfgfile = new File(cfgname);
	    try {
            FileReader cfgrdr = new FileReader(cfgfile);
            BufferedReader cbrdr = new BufferedReader(cfgrdr);
            // Reads one line per pass and ends at end of file. Every line is tested against every
            // key prefix, so if a key appears more than once its last line wins, and its flag
            // stays true if any of those lines held "1".
            while (true) {
                String line = cbrdr.readLine();
                if (line == null) {
                	cbrdr.close();
                	break;
                }

                // Each prefix includes its "=", so it matches only its own key at column 0. For
                // example, "EMAIL_ON_PSERROR=" does not match a line "EMAIL_ON_PSERROR_CLEAR=1",
                // because the sixteenth character there is "_". LOG_DIR, MIB_DIR and MIBS keep
                // their surrounding spaces, while the other values are trimmed.
                String s = new String("LOG_DIR=");
                if (line.regionMatches(0,s,0,s.length())) logdir = line.substring(s.length());
                s = new String("LOG_FILE_SIZE=");
                if (line.regionMatches(0,s,0,s.length())) logsize = line.substring(s.length()).trim();
                s = new String("MIB_DIR=");
                if (line.regionMatches(0,s,0,s.length())) mibdir = line.substring(s.length());
                s = new String("MIBS=");
                if (line.regionMatches(0,s,0,s.length())) mibs = line.substring(s.length());
                s = new String("MAX_TRAP_DIALOGS=");
                if (line.regionMatches(0,s,0,s.length())) maxtrap = line.substring(s.length()).trim();
                s = new String("TRAP_PORT=");
                if (line.regionMatches(0,s,0,s.length())) trapport = line.substring(s.length()).trim();
                s = new String("DO_ALERT_BEEP=");
                if (line.regionMatches(0,s,0,s.length())) {
                	alertbeep = line.substring(s.length()).trim();
                    // Only the exact text "1" turns the flag on. "0", "yes", " 1" (before trimming
                    // removes the space) and an empty value all leave it false.
                    if(alertbeep.compareTo("1")==0 ) _alertBeepEnabled = true;
                }
                s = new String("PROCESS_GROUP_CTRL=");
                if (line.regionMatches(0,s,0,s.length())) {
                	processGrpCtrl = line.substring(s.length()).trim();
                	if(processGrpCtrl.compareTo("1")==0) _processGrpCtrlEnabled = true;
                }
                s = new String("DO_EMAIL_SEND=");
                if (line.regionMatches(0,s,0,s.length())) {
                	doEmail = line.substring(s.length()).trim();
                	if(doEmail.compareTo("1")==0) _sendEmailEnabled = true;
                }
                s = new String("SMTP_SERVER=");
                if (line.regionMatches(0,s,0,s.length())) smtpAdrs = line.substring(s.length()).trim();
                s = new String("SMTP_AUTH=");
                if (line.regionMatches(0,s,0,s.length())) {
                	smtpAuth = line.substring(s.length()).trim();
                	if(smtpAuth.compareTo("1")==0) _smtpAuthEnabled = true;
                }
                s = new String("SMTP_ACCOUNT=");
                if (line.regionMatches(0,s,0,s.length())) smtpAccount = line.substring(s.length()).trim();
                s = new String("SMTP_PASSWORD=");
                if (line.regionMatches(0,s,0,s.length())) smtpPassword = line.substring(s.length()).trim();
                s = new String("DEFAULT_EMAIL_DOMAIN=");
                if (line.regionMatches(0,s,0,s.length())) defaultDomain = line.substring(s.length()).trim();
                s = new String("EMAIL_TO_ADDRESS=");
                if (line.regionMatches(0,s,0,s.length())) toAdrs = line.substring(s.length()).trim();      
                s = new String("EMAIL_ON_PSERROR=");
                if (line.regionMatches(0,s,0,s.length())) {
                	// Every EMAIL_ON_ key reuses doEmail as a scratch string. After the loop
                	// doEmail holds the last such value read, and only the boolean flags carry the
                	// meaning.
                	doEmail = line.substring(s.length()).trim();
                	if(doEmail.compareTo("1")==0) _psErrorEnabled = true;
                }
                s = new String("EMAIL_ON_PSERROR_CLEAR=");
                if (line.regionMatches(0,s,0,s.length())) {
                	doEmail = line.substring(s.length()).trim();
                	if(doEmail.compareTo("1")==0) _psErrorClearEnabled = true;
                }
                s = new String("EMAIL_ON_DEVICE_INSERTED=");
                if (line.regionMatches(0,s,0,s.length())) {
                	doEmail = line.substring(s.length()).trim();
                	if(doEmail.compareTo("1")==0) _deviceInsertEnabled = true;
                }
                s = new String("EMAIL_ON_DEVICE_REMOVED=");
                if (line.regionMatches(0,s,0,s.length())) {
                	doEmail = line.substring(s.length()).trim();
                	if(doEmail.compareTo("1")==0) _deviceRemoveEnabled = true;
                }
                s = new String("EMAIL_ON_DEVICE_COLDSTART=");
                if (line.regionMatches(0,s,0,s.length())) {
                	doEmail = line.substring(s.length()).trim();
                	if(doEmail.compareTo("1")==0) _deviceColdStartEnabled = true;
                }
                s = new String("EMAIL_ON_POWER_LOST=");
                if (line.regionMatches(0,s,0,s.length())) {
                	doEmail = line.substring(s.length()).trim();
                	if(doEmail.compareTo("1")==0) _powerLostEnabled = true;
                }
                s = new String("EMAIL_ON_CABINET_ADDED=");
                if (line.regionMatches(0,s,0,s.length())) {
                	doEmail = line.substring(s.length()).trim();
                	if(doEmail.compareTo("1")==0) _cabAddEnabled = true;
                }
                s = new String("EMAIL_ON_CABINET_REMOVED=");
                if (line.regionMatches(0,s,0,s.length())) {
                	doEmail = line.substring(s.length()).trim();
                	if(doEmail.compareTo("1")==0) _cabRemoveEnabled = true;
                }
                s = new String("EMAIL_ON_TRANSITION_TRAPS=");
                if (line.regionMatches(0,s,0,s.length())) {
                	doEmail = line.substring(s.length()).trim();
                	if(doEmail.compareTo("1")==0) _trTransitionEnabled = true;
                }
                s = new String("EMAIL_ON_OTHER_TRAPS=");
                if (line.regionMatches(0,s,0,s.length())) {
                	doEmail = line.substring(s.length()).trim();
                	if(doEmail.compareTo("1")==0) _trOtherEnabled = true;
                }
            }
        } catch (IOException ce) {
        	System.out.println(Utils.getResourceString("GUI_TV_CONFIG_MSG1") +ce.toString());

        }
        
		// Closing the window ends the whole JVM, as the Close button does.
		addWindowListener(new WindowAdapter() { public void windowClosing(WindowEvent e) {System.exit(0);}});
	}
	
	/**
	 * Derives which controls are usable from the two flags. All email fields, the auth box and the
	 * ten trap-type boxes follow _sendEmailEnabled. The account and password fields need both
	 * flags, so with email on and auth off they stay greyed out. Values are left in place, not
	 * cleared, and they are still written on save.
	 */
	public void updateUIState(){
 	     _email_to_addressField.setEnabled(_sendEmailEnabled);
 	     _email_to_addressField.setEditable(_sendEmailEnabled);
   	     _smtp_addressField.setEnabled(_sendEmailEnabled);
   	     _smtp_addressField.setEditable(_sendEmailEnabled);
   	     
   	     _smtpAuthEnBox.setEnabled(_sendEmailEnabled);
   	  
	     
	     _default_domainField.setEnabled(_sendEmailEnabled);
 	     _default_domainField.setEditable(_sendEmailEnabled);

 	    _trapType_psError.setEnabled(_sendEmailEnabled);
 	   _trapType_psErrorClear.setEnabled(_sendEmailEnabled);
 	   _trapType_deviceInsert.setEnabled(_sendEmailEnabled);
 	   _trapType_deviceRemove.setEnabled(_sendEmailEnabled);
 	   _trapType_deviceColdStart.setEnabled(_sendEmailEnabled);
 	   _trapType_powerLost.setEnabled(_sendEmailEnabled);
 	   _trapType_cabAdd.setEnabled(_sendEmailEnabled);
 	   _trapType_cabRemove.setEnabled(_sendEmailEnabled);
 	   _trapType_trTransition.setEnabled(_sendEmailEnabled);
 	   _trapType_trOther.setEnabled(_sendEmailEnabled);
	     
 	     _smtp_accountField.setEnabled(_smtpAuthEnabled&&_sendEmailEnabled);
 	     _smtp_accountField.setEditable(_smtpAuthEnabled&&_sendEmailEnabled);
  	     _smtp_passwordField.setEnabled(_smtpAuthEnabled&&_sendEmailEnabled);
 	     _smtp_passwordField.setEditable(_smtpAuthEnabled&&_sendEmailEnabled);
	}
	/**
	 * Builds the window as a single column of rows and wires all listeners. It must run once,
	 * after the constructor and before updateUIState. pack() at the end sizes the frame from the
	 * rows. The text fields and checkboxes start from the values the constructor loaded.
	 */
	public void showConfigureReceiver() {
		JPanel contentPane = (JPanel) getContentPane();
        // GridLayout2 is given zero rows and one column here, so the spacer panels and the six
        // rows are stacked vertically.
        contentPane.setLayout(new GridLayout2(0,1,0,6));
		setLocation(100, 100);

		JPanel Row1 = new JPanel();
		Row1.setLayout(new GridLayout2(1, 0, 10, 0));
		// Empty JPanels are used throughout as spacer cells that pad the grid at each side.
		Row1.add(new JPanel());
        JLabel trapportL = new JLabel(Utils.getResourceString("GUI_TV_LABEL_TRAP_PORT"));
        trapportF = new JTextField(trapport, 4);
        Row1.add(trapportL); Row1.add(trapportF);
        
        JLabel maxtrapL = new JLabel(Utils.getResourceString("GUI_TV_LABEL_MAX_DLG_COUNT"));
        maxtrapF = new JTextField(maxtrap, 4);
        Row1.add(maxtrapL); Row1.add(maxtrapF);
        
        JLabel logsizeL = new JLabel(Utils.getResourceString("GUI_TV_LABEL_LOG_FILE_SIZE"));
        logsizeF = new JTextField(logsize, 4);
        Row1.add(logsizeL); Row1.add(logsizeF);
        Row1.add(new JPanel());
		
		JPanel Row2 = new JPanel();
		Row2.setLayout(new GridLayout2(1, 0, 10, 0));
		Row2.add(new JPanel());
        JLabel logdirL = new JLabel(Utils.getResourceString("GUI_TV_LABEL_LOG_DIR"));
        Row2.add(logdirL);
        // Declared final so the Browse listener below can write the chosen directory into it.
        final JTextField logdirF = new JTextField(logdir,25);
        Row2.add(logdirF);
        JButton lbrowseB =  new JButton(Utils.getResourceString("GUI_TV_LABEL_BROWSE")); 
        Row2.add(lbrowseB); Row2.add(new JPanel());
        lbrowseB.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent e) {
    	    	// The chooser opens at the directory loaded from the file, not at the text
    	    	// currently typed in the field.
    	    	JFileChooser chooser = new JFileChooser(logdir);
    	         scrollpane = new JScrollPane(chooser,
    	        		 JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
    	        		 JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    	         chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

    	         int result = chooser.showOpenDialog(scrollpane);
    	         if (result == JFileChooser.APPROVE_OPTION) {
    	        	 // With DIRECTORIES_ONLY set, a name typed into the chooser can still be
    	        	 // approved. This check rejects any selection that is not an existing
    	        	 // directory, and it leaves the field unchanged.
    	        	 if(!chooser.getSelectedFile().isDirectory()){
    	             		JOptionPane.showMessageDialog(scrollpane,
    	                         Utils.getResourceString("GUI_TV_DLG_DIR_MSG"),
    	                        Utils.getResourceString("GUI_TV_INVALID_CONFIG_VALUE"),
    	                         JOptionPane.ERROR_MESSAGE);
    	             	 return;
    	              }
    	        	 logdirF.setText(chooser.getSelectedFile().getPath());

    	         }
    		}
    	});		
        
		JPanel Row3 = new JPanel();
		Row3.setLayout(new GridLayout2(1, 0, 10, 0));
		Row3.add(new JPanel());
        JLabel mibdirL = new JLabel(Utils.getResourceString("GUI_TV_LABEL_MIB_DIR"));
        Row3.add(mibdirL);
        final JTextField mibdirF = new JTextField(mibdir,25);
        Row3.add(mibdirF);
        JButton mbrowseB =  new JButton(Utils.getResourceString("GUI_TV_LABEL_BROWSE"));  
        Row3.add(mbrowseB); Row3.add(new JPanel());
        mbrowseB.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent e) {
    	    	// Same flow as the log-directory Browse button, but it fills the MIB directory
    	    	// field.
    	    	JFileChooser chooser = new JFileChooser(mibdir);
    	         chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

    	         int result = chooser.showOpenDialog(scrollpane);
    	         if (result == JFileChooser.APPROVE_OPTION) {
    	        	 if(!chooser.getSelectedFile().isDirectory()){
    	             		JOptionPane.showMessageDialog(scrollpane,
    	                         Utils.getResourceString("GUI_TV_DLG_DIR_MSG"),
    	                        Utils.getResourceString("GUI_TV_INVALID_CONFIG_VALUE"),
    	                         JOptionPane.ERROR_MESSAGE);
    	             	 return;
    	              }
    	        	 mibdirF.setText(chooser.getSelectedFile().getPath());

    	         }
    		}
    	});		
        		
		JPanel Row4 = new JPanel();
		// Each checkbox row in this grid is preceded by a spacer cell. The SMTP panel added at the
		// end fills the last slot.
		Row4.setLayout(new GridLayout2(4, 2, 10, 5));
		Row4.add(new JPanel());
		_alertBeepEnBox = new JCheckBox(Utils.getResourceString("GUI_TV_LABEL_ALERT_BEEP"));
		_alertBeepEnBox.setBorderPaintedFlat(true);
	     _alertBeepEnBox.setSelected(_alertBeepEnabled);
	     Row4.add(_alertBeepEnBox);
	     // Only the flag changes here. The file is updated when the user saves.
	     _alertBeepEnBox.addActionListener(new ActionListener() {
    		 public void actionPerformed(final ActionEvent be) {
    			 _alertBeepEnabled = _alertBeepEnBox.isSelected();
    		 }
    	 });
    	 
   		Row4.add(new JPanel());
        _processGrpCtrlEnBox = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_GROUP_CONTROL"));
		_processGrpCtrlEnBox.setBorderPaintedFlat(true);
		_processGrpCtrlEnBox.setSelected(_processGrpCtrlEnabled);
	     Row4.add(_processGrpCtrlEnBox);
	     _processGrpCtrlEnBox.addActionListener(new ActionListener() {
    		 public void actionPerformed(final ActionEvent be) {
    			 _processGrpCtrlEnabled = _processGrpCtrlEnBox.isSelected();
    		 }
    	 });
	     Row4.add(new JPanel());
	    _sendEmailEnBox = new JCheckBox(Utils.getResourceString("GUI_TV_LABEL_ALERT_EMAIL"));
	     _sendEmailEnBox.setBorderPaintedFlat(true);
	     _sendEmailEnBox.setSelected(_sendEmailEnabled);
	     Row4.add(_sendEmailEnBox);
	     Row4.add(new JPanel());      
	     
	     // The FlowLayout passed to the constructor is replaced at once by the GridLayout2, which
	     // has five rows of three cells for the SMTP settings.
	     final JPanel _smtpemailAdrPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	     _smtpemailAdrPanel.setLayout(new GridLayout2(5,3,10,5));
	     _smtpemailAdrPanel.add(new JLabel(Utils.getResourceString("GUI_TV_LABEL_SMTP_ADRS")));
	     _smtp_addressField = new JTextField(smtpAdrs,25);
	     _smtpemailAdrPanel.add(_smtp_addressField);
	     _smtpemailAdrPanel.add(new JPanel());
	     
	     _smtpemailAdrPanel.add(new JPanel());
	     _smtpAuthEnBox = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_SMTP_AUTH"));
	     _smtpAuthEnBox.setBorderPaintedFlat(true);
	     _smtpAuthEnBox.setSelected(_smtpAuthEnabled);
        _smtpemailAdrPanel.add(_smtpAuthEnBox);
     	_smtpemailAdrPanel.add(new JPanel());
    	_smtpemailAdrPanel.add(new JPanel());
	     
	     // Nested two-by-two panel that holds the account and password pairs, so that
	     // updateUIState can grey them out as a group.
	     final JPanel _smtpAuthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	     _smtpAuthPanel.setLayout(new GridLayout2(2,2,10,5));
	     _smtpemailAdrPanel.add(_smtpAuthPanel);
	     _smtpemailAdrPanel.add(new JPanel());
	 
	     _smtpAuthPanel.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_SMTP_USER")));
	     _smtp_accountField = new JTextField(smtpAccount,25);
	     _smtpAuthPanel.add(_smtp_accountField);
	     
	     _smtpAuthPanel.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_SMTP_PASS")));
	     // The password is shown masked, but it is loaded from and written back to the file as
	     // plain text.
	     _smtp_passwordField = new JPasswordField(smtpPassword,25);
	     _smtpAuthPanel.add(_smtp_passwordField);
	     
	     _smtpemailAdrPanel.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_DEFAULT_DOMAIN")));
	     _default_domainField = new JTextField(defaultDomain,25);
	     _smtpemailAdrPanel.add(_default_domainField);
	     _smtpemailAdrPanel.add(new JPanel());
	          
	     _smtpemailAdrPanel.add(new JLabel(Utils.getResourceString("GUI_TV_LABEL_SEND_ADRS")));
	     _email_to_addressField = new JTextField(toAdrs,25);
	     _smtpemailAdrPanel.add(_email_to_addressField);
	     _smtpemailAdrPanel.add(new JPanel());
	     
	     Row4.add(_smtpemailAdrPanel);

		JPanel Row5 = new JPanel();
		Row5.setLayout(new GridLayout2(0, 3, 10, 0));

		JPanel trapOptionLabel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		Row5.add(new JPanel());
		JLabel kind_of_trap = new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_SEND_ON_TRAPTYPE"));
		trapOptionLabel.add(kind_of_trap);
		Row5.add(trapOptionLabel);
		Row5.add(new JPanel());
		
		// Ten trap-type boxes, each tied to one EMAIL_ON_... key and one flag. They are laid out
		// in pairs, each pair after a spacer in the three-column Row5 grid.
		_trapType_psError = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_PSERROR"));
		_trapType_psErrorClear = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_PSERROR_CLEAR"));
		_trapType_deviceInsert = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_DEVICE_INSERTE"));
		_trapType_deviceRemove = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_DEVICE_REMOVED"));
		_trapType_deviceColdStart= new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_DEVICE_COLDSTART"));
		_trapType_powerLost = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_POWER_LOST"));
		_trapType_cabAdd= new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_CABINET_ADDED"));
		_trapType_cabRemove = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_CABINET_REMOVED"));
		_trapType_trTransition= new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_OTHER_TRANSITION_TRAPS"));
		_trapType_trOther= new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_OTHER_TRAPS"));
		
		_trapType_psError.setBorderPaintedFlat(true);
		_trapType_psErrorClear.setBorderPaintedFlat(true);
		_trapType_deviceInsert.setBorderPaintedFlat(true);
		_trapType_deviceRemove.setBorderPaintedFlat(true);
		_trapType_deviceColdStart.setBorderPaintedFlat(true);
		_trapType_powerLost.setBorderPaintedFlat(true);
		_trapType_cabAdd.setBorderPaintedFlat(true);
		_trapType_cabRemove.setBorderPaintedFlat(true);
		_trapType_trTransition.setBorderPaintedFlat(true);
		_trapType_trOther.setBorderPaintedFlat(true);

		_trapType_psError.setSelected(_psErrorEnabled);
		_trapType_psErrorClear.setSelected(_psErrorClearEnabled);
		_trapType_deviceInsert.setSelected(_deviceInsertEnabled);
		_trapType_deviceRemove.setSelected(_deviceRemoveEnabled);
		_trapType_deviceColdStart.setSelected(_deviceColdStartEnabled);
		_trapType_powerLost.setSelected(_powerLostEnabled);
		_trapType_cabAdd.setSelected(_cabAddEnabled);
		_trapType_cabRemove.setSelected(_cabRemoveEnabled);
		_trapType_trTransition.setSelected(_trTransitionEnabled);
		_trapType_trOther.setSelected(_trOtherEnabled);

    	 Row5.add(new JPanel());
    	 Row5.add(_trapType_psError);
    	 Row5.add(_trapType_psErrorClear);
    	 Row5.add(new JPanel());
    	 
 		Row5.add(_trapType_deviceInsert);
       Row5.add(_trapType_deviceRemove);
    	 Row5.add(new JPanel());
		  
		Row5.add(_trapType_deviceColdStart);
		Row5.add(_trapType_powerLost);
		 Row5.add(new JPanel());

	     Row5.add(_trapType_cabAdd);
	     Row5.add(_trapType_cabRemove);
		 Row5.add(new JPanel());
	     Row5.add(_trapType_trTransition);
	     Row5.add(_trapType_trOther);
	     
	     // These two boxes also call updateUIState, because the enabled state of other controls
	     // depends on them. The trap-type boxes below change only their own flag.
	     _sendEmailEnBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_sendEmailEnabled = _sendEmailEnBox.isSelected();
				updateUIState();
			}
		});
    	
	     _smtpAuthEnBox.addActionListener(new ActionListener() {
    		 public void actionPerformed(final ActionEvent e) {
    			 _smtpAuthEnabled = _smtpAuthEnBox.isSelected();
    			 updateUIState();
    		 }
    	 });
 
 	     _trapType_psError.addActionListener(new ActionListener() {
    		 public void actionPerformed(final ActionEvent e) {
    			 _psErrorEnabled = _trapType_psError.isSelected();
    		 }
    	 });
 	     _trapType_psErrorClear.addActionListener(new ActionListener() {
    		 public void actionPerformed(final ActionEvent e) {
    			 _psErrorClearEnabled = _trapType_psErrorClear.isSelected();
    		 }
    	 });
 	     _trapType_deviceInsert.addActionListener(new ActionListener() {
    		 public void actionPerformed(final ActionEvent e) {
    			 _deviceInsertEnabled = _trapType_deviceInsert.isSelected();
    		 }
    	 });
 	     _trapType_deviceRemove.addActionListener(new ActionListener() {
    		 public void actionPerformed(final ActionEvent e) {
    			 _deviceRemoveEnabled = _trapType_deviceRemove.isSelected();
    		 }
    	 });
 	     _trapType_deviceColdStart.addActionListener(new ActionListener() {
    		 public void actionPerformed(final ActionEvent e) {
    			 _deviceColdStartEnabled = _trapType_deviceColdStart.isSelected();
    		 }
    	 });
 	     _trapType_powerLost.addActionListener(new ActionListener() {
    		 public void actionPerformed(final ActionEvent e) {
    			 _powerLostEnabled = _trapType_powerLost.isSelected();
    		 }
    	 });
 	     _trapType_cabAdd.addActionListener(new ActionListener() {
    		 public void actionPerformed(final ActionEvent e) {
    			 _cabAddEnabled = _trapType_cabAdd.isSelected();
    		 }
    	 });
 	     _trapType_cabRemove.addActionListener(new ActionListener() {
    		 public void actionPerformed(final ActionEvent e) {
    			 _cabRemoveEnabled = _trapType_cabRemove.isSelected();
    		 }
    	 });
 	     _trapType_trTransition.addActionListener(new ActionListener() {
    		 public void actionPerformed(final ActionEvent e) {
    			 _trTransitionEnabled = _trapType_trTransition.isSelected();
    		 }
    	 });
 	     _trapType_trOther.addActionListener(new ActionListener() {
    		 public void actionPerformed(final ActionEvent e) {
    			 _trOtherEnabled = _trapType_trOther.isSelected();
    		 }
    	 });
	     
		JPanel Row6 = new JPanel();
		Row6.setLayout(new GridLayout2(1, 0, 10, 0));
		Row6.add(new JPanel());
        JButton helpB =  new JButton(Utils.getResourceString("GUI_COMMON_MENU_HELP")); 
        Row6.add(helpB);
        JButton addB =  new JButton(Utils.getResourceString("GUI_TV_BTN_MIBS"));
        Row6.add(addB);
        JButton saveB =  new JButton(Utils.getResourceString("GUI_TV_SAVE_CONFIGURATION"));
        Row6.add(saveB);
        JButton cancelB =  new JButton(Utils.getResourceString("GUI_COMMON_BTN_CLOSE"));
        Row6.add(cancelB);
        
        helpB.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent e) {
    			Utils.startHelpViewer("tv.htm");
    		}
    	});	
        
        // Appends the chosen MIB files to the semicolon-separated mibs list and saves at once to
        // the default file, not to a chosen path. A path is skipped if it already occurs anywhere
        // in the list. For example, with mibs "d/a.mib;", choosing d/a.mib and d/b.mib gives
        // "d/a.mib;d/b.mib;".
        addB.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent e) {
    	    	JFileChooser chooser = new JFileChooser(mibdir);
    	    	chooser.setApproveButtonText(Utils.getResourceString("GUI_TV_BTN_ADD"));
    	         chooser.setMultiSelectionEnabled(true);
    	         chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

    	         int result = chooser.showOpenDialog(scrollpane);
    	         if (result == JFileChooser.APPROVE_OPTION) {
    	        	 File[] files = chooser.getSelectedFiles();
    	        	 if(files !=null && files.length >0){
    	        		 // A missing MIBS key leaves mibs null, so it is set to an empty string
    	        		 // before the concatenation.
    	        		 if (mibs == null)
    	        			 mibs = "";
    	        		 for(int i=0; i<files.length; i++){    	 
 	        	    	    String fn = (files[i]).getPath();
 	        	    	    if(mibs.lastIndexOf(fn) ==-1)
 	        	    	    	mibs +=fn+";";
    	        		 }
            		     saveconfigfile(cfgname);
    	        	 }
    	         }
    		}
    	});			
        
        // Checks each input and shows one error dialog per failing field. All the checks run, so
        // several dialogs can appear in a row, and nothing is saved unless every check passed.
        saveB.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent e) {
                boolean validated = true;
				int val;

				String trapportS = trapportF.getText().trim();
				String maxtrapS = maxtrapF.getText().trim();
				String logsizeS = logsizeF.getText().trim();
				
				try {
					val = Integer.parseInt(trapportS);
				} catch (NumberFormatException ne) {
					 // When parsing fails, val is set to -1, which falls outside every range
					 // checked below, so the range test shows the dialog. For example, a port of
					 // "abc" gives -1, which is less than 1, so the trap port message is shown.
					 val = -1;
					 validated = false;
				}
				if (val < 1 || val > 65535) {
					JOptionPane.showMessageDialog(scrollpane,
							Utils.getResourceString("GUI_TV_TRAP_PORT_MSG"),
							Utils.getResourceString("GUI_TV_INVALID_CONFIG_VALUE"),
							JOptionPane.ERROR_MESSAGE);
					validated = false;
				}
				try {
					val = Integer.parseInt(maxtrapS);
				} catch (NumberFormatException ne) {
					 val = -1;
					 validated = false;
				}
				// The maximum dialog count must lie in 0 to 10, and the log file size just below
				// in 10 to 10000. Both ranges include their end values.
				if (val < 0 || val > 10) {
					JOptionPane.showMessageDialog(scrollpane,
							Utils.getResourceString("GUI_TV_TRAP_DLG_MSG"),
							Utils.getResourceString("GUI_TV_INVALID_CONFIG_VALUE"),
							JOptionPane.ERROR_MESSAGE);
					validated = false;
				}
				try {
					val = Integer.parseInt(logsizeS);
				} catch (NumberFormatException ne) {
					 val = -1;
					 validated = false;
				}
				if (val < 10 || val > 10000) {
					JOptionPane.showMessageDialog(scrollpane,
							Utils.getResourceString("GUI_TV_LABEL_LOG_FILE_SIZE_MSG"),
							Utils.getResourceString("GUI_TV_INVALID_CONFIG_VALUE"),
							JOptionPane.ERROR_MESSAGE);
					validated = false;
				}
				String logdirS = (logdirF.getText().trim());
				File test = new File(logdirS);
				// Only existence is checked, so a path to an ordinary file also passes.
				if (!test.exists()) {
					JOptionPane.showMessageDialog(scrollpane,
							Utils.getResourceString("GUI_TV_INVALID_LOG_DIR")+"\n"+logdirS,
							Utils.getResourceString("GUI_TV_INVALID_CONFIG_VALUE"),
							JOptionPane.ERROR_MESSAGE);
					validated = false;
				}

				String mibdirS = (mibdirF.getText().trim());
				test = new File(mibdirS);
				if (!test.exists()) {
					JOptionPane.showMessageDialog(scrollpane,
							Utils.getResourceString("GUI_TV_INVALID_MIB_DIR"),
							Utils.getResourceString("GUI_TV_INVALID_CONFIG_VALUE"),
							JOptionPane.ERROR_MESSAGE);
					validated = false;
				}
				if (! validated) return;
				
			    // Reloads MIBS from the default file before writing, so the list saved is the one
			    // the MIBs button last stored there. Any other line is ignored here.
			    try {
		            FileReader cfgrdr = new FileReader(cfgfile);
		            BufferedReader cbrdr = new BufferedReader(cfgrdr);
		            while (true) {
		                String line = cbrdr.readLine();
		                if (line == null) {
		                	cbrdr.close();
		                	break;
		                }
		                String s = new String("MIBS=");
		                if (line.regionMatches(0,s,0,s.length())) mibs = line.substring(s.length());
		            }
		        } catch (IOException ce) {
					System.out.println(Utils.getResourceString("GUI_TV_CONFIG_MSG1")+ce.toString());
		        }
				
				String cfgdir = Utils.getInstalledPath()+File.separator+"config"+File.separator;
		    	JFileChooser chooser = new JFileChooser(cfgdir);

		         // If the chooser is cancelled, nothing is written and the loaded strings keep
		         // their old values. The checked text is copied into the fields only after
		         // approval, because saveconfigfile reads those fields.
		         int result = chooser.showSaveDialog(scrollpane);
		         if (result == JFileChooser.APPROVE_OPTION) {
		        	 logdir = logdirS;
					 logsize = logsizeS;
					 mibdir = mibdirS;
					 maxtrap = maxtrapS;
					 trapport = trapportS;
					 saveconfigfile(chooser.getSelectedFile().getPath());
		         }
    		}
    	});				
    	// Close exits the JVM without saving, so any unsaved edits are lost.
    	cancelB.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent e) {
    			System.exit(0);
    		}
    	});			
    	contentPane.add(new JPanel());
		contentPane.add(Row1);
		contentPane.add(Row2);
		contentPane.add(Row3);
		contentPane.add(Row4);
		contentPane.add(Row5);
		contentPane.add(Row6);
		contentPane.add(new JPanel());
		
		pack();

	}
	/**
	 * Frame that shows the help page in an HtmlPane of 600 by 400 pixels. The marker is appended
	 * to the help file path, for example "#top".
	 */
	class tvhelp extends JFrame {
		public tvhelp(String marker) {
				super(Utils.getResourceString("GUI_COMMON_MENU_HELP"));
				HtmlPane html = new HtmlPane(marker);
				setContentPane(html);
				html.setPreferredSize(new Dimension(600, 400));
				setTitle(Utils.getResourceString("GUI_COMMON_MENU_HELP"));
				setIconImage(Utils.getCachedImage("tn.jpg"));
		}
	}
	class HtmlPane extends JScrollPane implements HyperlinkListener {
		JEditorPane html;
		/**
		 * A relative path, resolved against the process's working directory when the URL is built.
		 */
		String helpfile = "../help/tv.htm";
		public HtmlPane(String marker) {
			try {
				File f = new File(helpfile+marker);
				String s = f.getAbsolutePath();
				s = "file:"+s;
				// The URL object is thrown away; building it only makes a malformed string fail
				// here with MalformedURLException. If loading the page fails, html stays null and
				// the viewport is left empty.
				new URL(s);
				html = new JEditorPane(s);
				html.setEditable(false);
				html.addHyperlinkListener(this);

				JViewport vp = getViewport();
				vp.add(html);
			} catch (MalformedURLException e) {
				System.out.println("Malformed URL: " + e);
			} catch (IOException e) {
				System.out.println("IOException: " + e);
			}
		}

		/**
		 * Notification of a change relative to a hyperlink.
		 */
		public void hyperlinkUpdate(HyperlinkEvent e) {
			// Only clicks are handled. Hover enter and exit events do nothing.
			if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
				linkActivated(e.getURL());
			}
		}

		/**
		 * Follows the reference in a link. Shows a wait cursor and loads the
		 * page later on the event thread; if loading fails the previous
		 * document is restored and a beep sounded.
		 *
		 * @param u the URL to follow
		 */
		protected void linkActivated(URL u) {
			Cursor c = html.getCursor();
			Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
			html.setCursor(waitCursor);
			SwingUtilities.invokeLater(new PageLoader(u, c));
		}

		/**
		 * temporary class that loads synchronously (although later than the
		 * request so that a cursor change can be done).
		 */
		class PageLoader implements Runnable {

			/**
			 * Runs twice per link. The first run loads the page and then queues itself again with
			 * url set to null. The second run restores the saved cursor, so the cursor changes
			 * back only after the new page has been painted.
			 */
			PageLoader(URL u, Cursor c) {
				url = u;
				cursor = c;
			}

			public void run() {
				if (url == null) {
					// restore the original cursor
					html.setCursor(cursor);

					Container parent = html.getParent();
					parent.repaint();
				} else {
					// The current document is kept so that a failed load can put it back instead
					// of leaving a blank pane.
					Document doc = html.getDocument();
					try {
						html.setPage(url);
					} catch (IOException ioe) {
						html.setDocument(doc);
						getToolkit().beep();
					} finally {
						// schedule the cursor to revert after
						// the paint has happened.
						url = null;
						SwingUtilities.invokeLater(this);
					}
				}
			}

			/**
			 * url is non-null on the first run and null on the second. cursor is the cursor to
			 * restore.
			 */
			URL url;
			Cursor cursor;

		}
	}
    /**
     * Overwrites the named file with all the keys, one "KEY=value\n" per line, in a fixed order.
     * Flags are written as 0 or 1. The directory and numeric values come from the string fields,
     * while the SMTP and address values are read straight from the text fields. On an IOException
     * it prints the message and shows an error dialog.
     */
    private void saveconfigfile(String filename) {
		try {
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filename));
			String s = "LOG_DIR="+logdir+"\n";
			// Lines holding free text are written as their whole encoded byte array. The flag lines
			// are plain ASCII, where the character length of s equals the byte count.
			bos.write(s.getBytes());
			s = "LOG_FILE_SIZE="+logsize+"\n";
			bos.write(s.getBytes());
			s = "MIB_DIR="+mibdir+"\n";
			bos.write(s.getBytes());
			s = "MIBS="+mibs+"\n";
			bos.write(s.getBytes());
			s = "MAX_TRAP_DIALOGS="+maxtrap+"\n";
			bos.write(s.getBytes());
			s = "TRAP_PORT="+trapport+"\n";
			bos.write(s.getBytes());
			
			int val = 0;
			if(_alertBeepEnabled) val =1;
			s = "DO_ALERT_BEEP="+val+"\n";
			// For example, "DO_ALERT_BEEP=1\n" is 16 characters and 16 bytes, so this writes the
			// whole line.
			bos.write(s.getBytes(), 0, s.length());
			
			val =0;
			if(_processGrpCtrlEnabled) val =1;
			s = "PROCESS_GROUP_CTRL="+val+"\n";
			bos.write(s.getBytes(), 0, s.length());
			val =0;
			if(_sendEmailEnabled) val =1;
			s = "DO_EMAIL_SEND="+val+"\n";
			bos.write(s.getBytes(), 0, s.length());
			// Written even when email is turned off, so the values in greyed-out fields are kept
			// in the file.
			s = "SMTP_SERVER="+_smtp_addressField.getText()+"\n";
			bos.write(s.getBytes());
			val =0;
			if(_smtpAuthEnabled)  val =1;
			s = "SMTP_AUTH="+val+"\n";
			bos.write(s.getBytes(), 0, s.length());
			s = "SMTP_ACCOUNT="+_smtp_accountField.getText()+"\n";
			bos.write(s.getBytes());
			s = "SMTP_PASSWORD="+_smtp_passwordField.getText()+"\n";
			bos.write(s.getBytes());
			s = "DEFAULT_EMAIL_DOMAIN="+_default_domainField.getText()+"\n";
			bos.write(s.getBytes());
			s = "EMAIL_TO_ADDRESS="+_email_to_addressField.getText()+"\n";
			bos.write(s.getBytes());
			
			val = 0;
			if(_psErrorEnabled)  val =1;
			s = "EMAIL_ON_PSERROR="+val+"\n";
			bos.write(s.getBytes(), 0, s.length());
			
			val = 0;
			if(_psErrorClearEnabled)  val =1;
			s = "EMAIL_ON_PSERROR_CLEAR="+val+"\n";
			bos.write(s.getBytes(), 0, s.length());
			
			val = 0;
			if(_deviceInsertEnabled)  val =1;
			s = "EMAIL_ON_DEVICE_INSERTED="+val+"\n";
			bos.write(s.getBytes(), 0, s.length());
			
			val = 0;
			if(_deviceRemoveEnabled)  val =1;
			s = "EMAIL_ON_DEVICE_REMOVED="+val+"\n";
			bos.write(s.getBytes(), 0, s.length());
			
			val = 0;
			if(_deviceColdStartEnabled)  val =1;
			s = "EMAIL_ON_DEVICE_COLDSTART="+val+"\n";
			bos.write(s.getBytes(), 0, s.length());
			
			val = 0;
			if(_powerLostEnabled)  val =1;
			s = "EMAIL_ON_POWER_LOST="+val+"\n";
			bos.write(s.getBytes(), 0, s.length());
			
			val = 0;
			if(_cabAddEnabled)  val =1;
			s = "EMAIL_ON_CABINET_ADDED="+val+"\n";
			bos.write(s.getBytes(), 0, s.length());
			
			val = 0;
			if(_cabRemoveEnabled)  val =1;
			s = "EMAIL_ON_CABINET_REMOVED="+val+"\n";
			bos.write(s.getBytes(), 0, s.length());
			
			val = 0;
			if(_trTransitionEnabled)  val =1;
			s = "EMAIL_ON_TRANSITION_TRAPS="+val+"\n";
			bos.write(s.getBytes(), 0, s.length());
			
			val = 0;
			if(_trOtherEnabled)  val =1;
			s = "EMAIL_ON_OTHER_TRAPS="+val+"\n";
			bos.write(s.getBytes(), 0, s.length());
			
			bos.close();
		} catch (IOException e) {
			System.out.println(Utils.getResourceString("GUI_TV_CONFIG_WRITE_ERROR_MSG"));
			JOptionPane.showMessageDialog(this, Utils.getResourceString("GUI_TV_CONFIG_WRITE_ERROR_MSG"),
					getTitle(), JOptionPane.ERROR_MESSAGE);
		}
    }

    /**
     * The order matters. initInstalledPath must run before the constructor builds the config path.
     * showConfigureReceiver must create the widgets before updateUIState touches them. The window
     * is centred after pack has given it a size.
     */
    public static void main (String[] args) {
    	Utils.initInstalledPath("FP2HOME");
    	trpserverconf = new TrapServerConfig();
    	trpserverconf.setTitle(Utils.getResourceString("GUI_TV_LABEL_CONFIG_TRAP_SERVER"));
    	trpserverconf.showConfigureReceiver();
    	trpserverconf.updateUIState();
		Utils.centerWindow(trpserverconf);
    	trpserverconf.setVisible(true);
    }
}
