package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 *      This class represent a GUI interface to configure the
 *      various options.
 */
 public class SettingsDlg extends JDialog {
    /** GUI components */
    JTextField _readOnlyPasswordField;
    JTextField _rwPasswordField;
    JCheckBox  _isSecurityEnabled;
    JTextField _pollRate;
    JTextField _logSize;
    JPanel     _securityPanel;
    /** Is security enabled or not */
    boolean    _securityEnabled = false;
    /** File name where security info is stored */
    private static final String _settingsFile = "Settings.properties" ;
    /** Handle to the file */
    private File _dataFile ;

    /**
     * This methid returns a right aligned JLabel
     * @param lstr - the text of the label
     */
    private JLabel myLabel(String lstr) {
        return new JLabel(lstr, JLabel.RIGHT);
    } // myLabel()
    /** Initialize GUI components */
    private void initDialog() {
        getContentPane().setLayout( new BorderLayout() );
        //  -------------------   First Panel ----------------------------------
        //  Is security enabled or not ?
        JPanel securityBox = new JPanel( new FlowLayout( FlowLayout.LEADING ) );
        // Security defaults to enabled and stays so unless the file has a SECURITY_ENABLED line.
        _securityEnabled = true;
        _isSecurityEnabled = new JCheckBox( Utils.getResourceString("GUI_SETTINGS_DLG_SECURITY_ENABLE") );
        _isSecurityEnabled.setBorderPaintedFlat(true);
        _isSecurityEnabled.setSelected( _securityEnabled );
        _isSecurityEnabled.addActionListener(new ActionListener() {
            // This toggles the flag instead of reading the check box, so _securityEnabled must
            // always match the box's state. parseLine sets both together for this reason.
            public void actionPerformed(ActionEvent e) {
                //  User can enable / disable security
                if ( _securityEnabled )
                    _securityEnabled = false;
                else
                    _securityEnabled = true;
                //  Enable / disable fields as per user (enable/disable security)
                _readOnlyPasswordField.setEnabled( _securityEnabled );
                _rwPasswordField.setEnabled( _securityEnabled );
            }   //  actionPerformed()
        });   //  addActionListener()
        securityBox.add( _isSecurityEnabled );

        //  Add this component at north
        getContentPane().add( securityBox, BorderLayout.NORTH );
        //  ----------------  Second Panel -----------------------------------
        //  Security options
        _securityPanel = new GroupBox( Utils.getResourceString("GUI_SETTINGS_DLG_SECURITY_DESC") );
        _securityPanel.setLayout( new BorderLayout() );

        //  Now panel to hold "Read Only" password
        JPanel readOnlyPanel = new JPanel( new FlowLayout( FlowLayout.TRAILING ) );
        readOnlyPanel.add( new JLabel(Utils.getResourceString("GUI_SETTINGS_DLG_READ_ONLY_PASSWORD")) );
        _readOnlyPasswordField = new JTextField( 10 );
        readOnlyPanel.add( _readOnlyPasswordField );

        //  Now panel to hold "Read Write" password
        JPanel rwPanel = new JPanel( new FlowLayout( FlowLayout.TRAILING ) );
        rwPanel.add( new JLabel(Utils.getResourceString("GUI_SETTINGS_DLG_RW_PASSWORD")) );
        _rwPasswordField = new JTextField( 10 );
        rwPanel.add( _rwPasswordField );

        //  Add these 2 componens to the security panel
        _securityPanel.add( readOnlyPanel, BorderLayout.NORTH );
        _securityPanel.add( rwPanel, BorderLayout.SOUTH );

        //  Add security panel to main panel at center
        getContentPane().add( _securityPanel, BorderLayout.CENTER );
        //  ---------------  Third Panel  --------------------------------------
        JPanel pan1 = new JPanel( new BorderLayout());
		JPanel pan1a = new JPanel(new FlowLayout(FlowLayout.LEADING));
		JPanel pollPane = new GroupBox(Utils.getResourceString("GUI_SETTINGS_DLG_POLLRATE"));
		_pollRate = new JTextField(10);
		pollPane.add( _pollRate );
		pan1a.add( pollPane );

		JPanel logPanel = new GroupBox(Utils.getResourceString("GUI_SETTINGS_DLG_CONFIG_LOG_SIZE"));
		_logSize = new JTextField( 10 );
		logPanel.add( _logSize );
		pan1a.add( logPanel );
		pan1.add( pan1a, BorderLayout.NORTH );

        JPanel bottomPane = new JPanel( new FlowLayout(FlowLayout.CENTER) );
        JButton ok = new JButton( Utils.getResourceString("GUI_COMMON_BTN_OK") );
        ok.addActionListener( new ActionListener() {
           public void actionPerformed( ActionEvent e) {
               //  Write the settings to prop file
               writeSettings();
               // Only the file changes here. The values held by Settings stay as they were until
               // Settings.load() runs again. Cancel leaves the file untouched.
               dispose();
           }
        });   //  ok
        JButton cancel = new JButton( Utils.getResourceString("GUI_COMMON_BTN_CANCEL") );
        cancel.addActionListener( new ActionListener() {
           public void actionPerformed( ActionEvent ae ) {
               dispose();
           }
        });   //  cancel
        bottomPane.add( ok );  bottomPane.add( cancel );

        pan1.add( bottomPane, BorderLayout.SOUTH );
        //  Add this panel at south region
        getContentPane().add( pan1, BorderLayout.SOUTH );

        //  Initialize the component activity
        _readOnlyPasswordField.setEnabled( _securityEnabled );
        _rwPasswordField.setEnabled( _securityEnabled );
    }   //  initDialog()
    public SettingsDlg( JFrame parent ) {
        super( parent );
        setModal( true );
        // This must run before readSettings, because its parseLine writes into the fields created
        // here.
        initDialog();
        //  Read settings from the property file
        readSettings();
        setTitle(Utils.getResourceString("GUI_SETTINGS_DLG_TITLE"));
        pack();
        Utils.centerWindow( this, parent );
    }   //  SettingsDlg()
   /**
    * Reads data from settings (properties) file
    */
    private void readSettings() {
        try {
           _dataFile = new File( Utils.getFilePath(_settingsFile) );
        }   //  try
        catch( NullPointerException e ) {
           System.err.println("ERROR: Invalid NodeData Filename " + _settingsFile );
           System.err.println("      " +e.getLocalizedMessage() );
        }   //  catch
        if ( _dataFile.exists() ) {
           try {
               FileReader cfgrdr = new FileReader(_dataFile);
               BufferedReader bufReader = new BufferedReader(cfgrdr);
               String line;
               while( (line = bufReader.readLine()) != null ) {
                      parseLine(line);
               }   //  while()
           }   //  try()
           catch( IOException ce ) {
               System.out.println("Settings properties file Read Failure: " +ce.toString() );
           }   //  catch()
        }   //  if()
        else {
            System.out.println("Settings properties (" + _dataFile.toString()+ ") NOT found" );
        }
    }   //  readSettings()
    /**
     * Parse the file line by line
     * @param line - a line in the property file
     */
    private void parseLine( String line ) {
        String token = "";
        // The key names and '=' splitting are the same as in Settings.parseLine. Both must change
        // together so the dialog shows what Settings loads. Example: "POLLING_RATE=30" gives the
        // key POLLING_RATE and the text 30.
        StringTokenizer st = new StringTokenizer( line, "=" );
        if ( st.hasMoreTokens() ) {
            token = st.nextToken();
            // The check box and the password fields are also refreshed so they agree with the flag
            // loaded from the file.
            if ( token.compareToIgnoreCase("SECURITY_ENABLED") == 0 && st.hasMoreTokens() ) {
                token = st.nextToken();
                _securityEnabled = false;
                if ( token.compareTo("1") == 0 )
                    _securityEnabled = true;
                //  Set the various fields and flags
                _readOnlyPasswordField.setEnabled( _securityEnabled );
                _rwPasswordField.setEnabled( _securityEnabled );
                _isSecurityEnabled.setSelected( _securityEnabled );
            }   //  if
            if ( token.compareToIgnoreCase("READ_ONLY_PASSWORD")==0 && st.hasMoreTokens() ) {
                token = st.nextToken();
                _readOnlyPasswordField.setText(token);
            }   //  if

            if ( (token.compareToIgnoreCase("READ_WRITE_PASSWORD")==0) && st.hasMoreTokens() ) {
                token = st.nextToken();
                _rwPasswordField.setText(token);
            }   //  if

            if ((token.compareToIgnoreCase("POLLING_RATE")==0) && st.hasMoreTokens()) {
                token = st.nextToken();
                // The text is copied as read, with no number check. Settings validates it when
                // loading.
                _pollRate.setText( token );
            }   //  if
			if ( token.compareToIgnoreCase("CONFIG_LOG_FILE_SIZE")==0 && st.hasMoreTokens() ) {
                token = st.nextToken();
                _logSize.setText(token);
            }   //  if
        }   //  if()
    }   //  parseLine()
    /** This method writes settings based on user entry */
    private void writeSettings() {
       try {
           // This overwrites the whole file with all five keys, in the format Settings.parseLine
           // reads back. Values are written unchecked: an empty field writes "KEY=", which is read
           // as no value, and text containing '=' is cut at the first '=' on reading.
           BufferedOutputStream bos = new BufferedOutputStream( new FileOutputStream( Utils.getFilePath(_settingsFile) ) );
           String s;
           int  val = 1;
           if ( !_securityEnabled )
               val = 0;
           s = "SECURITY_ENABLED="+val+"\n";
           // getBytes uses the platform default charset.
           bos.write( s.getBytes() );

           // Passwords are written even when security is off, since disabled fields keep their
           // text.
           s = "READ_ONLY_PASSWORD=" + _readOnlyPasswordField.getText() +"\n";
           bos.write( s.getBytes() );

           s = "READ_WRITE_PASSWORD=" + _rwPasswordField.getText() +"\n";
           bos.write( s.getBytes() );

           s = "POLLING_RATE=" + _pollRate.getText() +"\n";
           bos.write( s.getBytes() );

           s = "CONFIG_LOG_FILE_SIZE=" + _logSize.getText() +"\n";
           bos.write( s.getBytes() );

           bos.close();
       }   //  try()
       catch( IOException e ) {
           System.out.println("Config File Write Failure");
       }
    }   //  writeSettings()

    public static void main( String argv[] ) {
        JFrame frm = new JFrame();
        SettingsDlg dlg = new SettingsDlg(frm);
        // This overrides the size chosen by pack in the constructor.
        dlg.setSize( new Dimension( 300, 242 ) );
        dlg.setVisible( true );
    }
}   //  SettingsDlg
