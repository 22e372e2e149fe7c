/*
 * Shows a modal dialog that edits the trap server's key=value configuration file in the install's
 * config folder. The constructor builds the widgets in initDialog, then readTrapSrvrCfg fills them
 * line by line through parseLine, so the fields must exist before the file is read. Two boolean
 * flags shadow the beep and e-mail checkboxes: the checkbox listeners toggle them, and parseLine
 * sets both the flag and the box. OK runs writeTrapSrvrCfg, which rewrites the whole file from the
 * fields and flags under the same key names parseLine reads, then closes the dialog; Cancel only
 * closes it.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.GridLayout2;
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

public class TrapSrvrCfgDlg extends JDialog {

	JTextField 	_email_to_addressField;
	JTextField 	_smtp_addressField;
	
	JCheckBox _alertBeepEnBox;
	JCheckBox _sendEmailEnBox;
	
	JTextField _logDir;
	JTextField _logSize;
	JTextField _mibDir;
	JTextField _mibFile;
	JTextField _maxTrapCount;
	JTextField _trapPort;
	
	JPanel	_eMailPanel;

	/**
	 * These flags are what writeTrapSrvrCfg saves, not the checkbox states. A click toggles the
	 * flag without reading the box, so the two stay in step only because every programmatic
	 * setSelected call also sets the flag.
	 */
	boolean _alertBeepEnabled = false;
    boolean _sendEmailEnabled = false;

    /**
     * Computed from Utils.getInstalledPath() while the dialog is constructed, so the installed
     * path must be set before any instance is made. The same path is used for reading and writing.
     */
    private final String _tconfigFile = Utils.getInstalledPath() +
    	                              File.separator +
    	                              "config" +
    	                              File.separator +
    	                              "TN_TrapServer.cfg";
    /**
     * Set only by readTrapSrvrCfg; writing opens the _tconfigFile path directly.
     */
    private File _dataFile;
  
    private JLabel myLabel(String lstr) {
        return new JLabel(lstr, JLabel.RIGHT);
    }
    
    private void initDialog() {

        // The BorderLayout given here is replaced at once by a five-row grid. The rows are the
        // trap fields, the beep option, the e-mail option, the e-mail details and the buttons, in
        // the order they are added below.
        JPanel pan1 = new JPanel(new BorderLayout());
		pan1.setLayout(new GridLayout2(5,1,0,0));
		
		JPanel pan1a = new JPanel(new FlowLayout(FlowLayout.LEFT));
		// A three-by-three grid that holds the six labelled trap settings, filled in the order
		// they are added.
		pan1a.setLayout(new GridLayout2(3,3,0,0));
		
		JPanel _trapPanel1 = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		_trapPanel1.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_LOGD")));
		_logDir = new JTextField(10);
		_trapPanel1.add(_logDir);
		
		JPanel _trapPanel2 = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		_trapPanel2.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_LOGFS")));
		_logSize = new JTextField(10);
		_trapPanel2.add(_logSize);

		JPanel _trapPanel3 = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		_trapPanel3.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_MIBD")));
		_mibDir = new JTextField(10);
		_trapPanel3.add(_mibDir);

		JPanel _trapPanel4 = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		_trapPanel4.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_MIBS")));
		_mibFile = new JTextField(10);
		_trapPanel4.add(_mibFile);

		JPanel _trapPanel5 = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		_trapPanel5.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_MAXTD")));
		_maxTrapCount = new JTextField(10);
		_trapPanel5.add(_maxTrapCount);

		JPanel _trapPanel6 = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		_trapPanel6.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_TPORT")));
		_trapPort = new JTextField(10);
		_trapPanel6.add(_trapPort);

		pan1a.add(_trapPanel1);
		pan1a.add(_trapPanel2);
		pan1a.add(_trapPanel3);
		pan1a.add(_trapPanel4);
		pan1a.add(_trapPanel5);
		pan1a.add(_trapPanel6);

		pan1.add(pan1a);
       
		// FlowLayout alignment 3 is FlowLayout.LEADING.
		JPanel beepBox = new JPanel(new FlowLayout(3));
		// Starts false to match the unticked checkbox; if the file has no DO_ALERT_BEEP
		// line, the box shows unticked and a 0 is saved.
		_alertBeepEnabled = false;
		_alertBeepEnBox = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_DOBEEP"));
		_alertBeepEnBox.setBorderPaintedFlat(true);
		// Flips the flag instead of calling isSelected. setSelected fires no action event, so
		// parseLine must set the flag itself whenever it ticks or clears the box.
		_alertBeepEnBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent be) {
				if(_alertBeepEnabled) _alertBeepEnabled = false;
				else _alertBeepEnabled = true;
			}});
		beepBox.add(_alertBeepEnBox);
		pan1.add(beepBox);
		
		JPanel smailBox = new JPanel(new FlowLayout(3));
		// Starts false like the beep flag: with no DO_EMAIL_SEND line the box is unticked, the
		// address fields are disabled and a 0 is saved.
		_sendEmailEnabled = false;
		_sendEmailEnBox = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_DOMAIL"));
		_sendEmailEnBox.setBorderPaintedFlat(true);
		// Flips the flag and enables or disables both address fields to match, so the SMTP and
		// recipient fields can be edited only while sending is ticked.
		_sendEmailEnBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(_sendEmailEnabled) {
					_sendEmailEnabled = false;
				} else{
					_sendEmailEnabled = true;
				}
				_email_to_addressField.setEnabled(_sendEmailEnabled);
				_smtp_addressField.setEnabled(_sendEmailEnabled);
			}});
		smailBox.add(_sendEmailEnBox);
		pan1.add(smailBox);

		_eMailPanel = new GroupBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_MAIL_DET"));
		_eMailPanel.setLayout(new BorderLayout());
		
		JPanel _smtpAdrPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		_smtpAdrPanel.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_SMTP_ADR")));
		_smtp_addressField = new JTextField(10);
		_smtpAdrPanel.add(_smtp_addressField);
		
		JPanel toAdrPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		toAdrPanel.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_TO_ADR")));
		_email_to_addressField = new JTextField(30);
		toAdrPanel.add(_email_to_addressField);
		
		_eMailPanel.add(_smtpAdrPanel,BorderLayout.NORTH);
		_eMailPanel.add(toAdrPanel,BorderLayout.SOUTH);
		pan1.add(_eMailPanel);

		// FlowLayout alignment 1 is FlowLayout.CENTER.
		JPanel bottomPane = new JPanel(new FlowLayout(1));

		JButton ok = new JButton(Utils.getResourceString("GUI_COMMON_BTN_OK"));
		ok.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The file is written before dispose. A write failure is only printed, and the
				// dialog still closes.
				writeTrapSrvrCfg();
				dispose();
			}
		});

		JButton cancel = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CANCEL"));
		cancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae ) {
		   		dispose();
			}
		});

		bottomPane.add( ok );
		bottomPane.add( cancel );
		pan1.add(bottomPane,BorderLayout.SOUTH);
		getContentPane().add(pan1,BorderLayout.SOUTH);
		
		// Sets the address fields to their initial disabled state, since the flag is false here. A
		// DO_EMAIL_SEND=1 line read later enables them again.
		_smtp_addressField.setEnabled(_sendEmailEnabled);
		_email_to_addressField.setEnabled(_sendEmailEnabled);
		
    }
    
    public 
    TrapSrvrCfgDlg(JFrame parent) {
        super(parent);
        // Because the dialog is modal, setVisible(true) blocks the caller until OK or Cancel
        // disposes it.
        setModal(true);
        // The widgets must exist before the file is read, because parseLine writes straight into
        // the fields and checkboxes.
        initDialog();

        readTrapSrvrCfg();

		setTitle(Utils.getResourceString("GUI_TRAPSERVER_DLG_TITLE"));
        pack();

        Utils.centerWindow(this, parent);
    }
    
	// Loads the trap server configuration file into the dialog fields
	private void readTrapSrvrCfg() {

		try {
			_dataFile = new File(_tconfigFile);
		} catch(NullPointerException e) {
			System.err.println("ERROR: Invalid Trap Server Configuration Filename " + _tconfigFile);
			System.err.println("      " + e.getLocalizedMessage());
		}
		// If the file is missing, every field stays blank and both options stay unticked; OK then
		// writes a new file at the same path.
		if (!_dataFile.exists()) {
			System.out.println("Trap Server Configuration (" + _dataFile.toString() + ") NOT found");
			return;
		}

        try {
            FileReader cfgrdr = new FileReader(_dataFile);
			BufferedReader bufReader = new BufferedReader( cfgrdr );
            // Reads to end of file and hands each line to parseLine. An I/O error stops the
            // reading but keeps whatever was already loaded into the fields.
            for(;;) {
				String line = bufReader.readLine();
				if (line == null) break;
				parseLine(line);
            }
        } catch (IOException ce) {
            System.out.println("Trap Server Configuration file Read Failure: " + ce.toString());
        }
	}

	/**
	 * Splits a line on '=' into a key, matched ignoring case, and a value; for example,
	 * SMTP_SERVER=mail.host puts mail.host in the SMTP field. StringTokenizer skips empty tokens,
	 * so LOG_DIR= with no value leaves the field unchanged. A value that contains '=' keeps only
	 * the part before it. Unknown keys and blank lines are ignored, and a repeated key takes its
	 * last value.
	 */
	private void parseLine(String line) {

		String token = "";

		StringTokenizer st = new StringTokenizer(line,"=");
		if(st.hasMoreTokens()) {
			token = st.nextToken();

			if(token.compareToIgnoreCase("LOG_DIR") == 0) {
				if(st.hasMoreTokens()) {
					token = st.nextToken();
					_logDir.setText(token);
				}
			}
			
			if(token.compareToIgnoreCase("LOG_FILE_SIZE") == 0) {
				if(st.hasMoreTokens()) {
					token = st.nextToken();
					_logSize.setText(token);
				}
			}
			
			if(token.compareToIgnoreCase("MIB_DIR") == 0) {
				if(st.hasMoreTokens()) {
					token = st.nextToken();
					_mibDir.setText(token);
				}
			}

			if(token.compareToIgnoreCase("MIBS") == 0) {
				if(st.hasMoreTokens()) {
					token = st.nextToken();
					_mibFile.setText(token);
				}
			}

			if(token.compareToIgnoreCase("MAX_TRAP_DIALOGS") == 0) {
				if(st.hasMoreTokens()) {
					token = st.nextToken();
					_maxTrapCount.setText(token);
				}
			}
			
			if(token.compareToIgnoreCase("TRAP_PORT") == 0) {
				if(st.hasMoreTokens()) {
					token = st.nextToken();
					_trapPort.setText(token);
				}
			}
			
			if(token.compareToIgnoreCase("DO_EMAIL_SEND") == 0) {
				if(st.hasMoreTokens()) {
					token = st.nextToken();
					// Only the exact value 1 turns sending on. Values such as 0 or true turn it
					// off, and the address fields and checkbox are set to match.
					_sendEmailEnabled = false;
					if(token.compareTo("1") == 0) {
						_sendEmailEnabled = true;
					}
					_smtp_addressField.setEnabled(_sendEmailEnabled);
					_email_to_addressField.setEnabled(_sendEmailEnabled);
					_sendEmailEnBox.setSelected(_sendEmailEnabled);
				}
			}

			if(token.compareToIgnoreCase("DO_ALERT_BEEP") == 0) {
				if(st.hasMoreTokens()) {
					token = st.nextToken();
					_alertBeepEnabled = false;
					// Same rule as DO_EMAIL_SEND: only the exact value 1 ticks the beep option,
					// and the box is set to match the flag.
					if(token.compareTo("1") == 0) {
						_alertBeepEnabled = true;
					}
					_alertBeepEnBox.setSelected(_alertBeepEnabled);
				}
			}

			if(token.compareToIgnoreCase("SMTP_SERVER") == 0) {
				if(st.hasMoreTokens()) {
					token = st.nextToken();
					_smtp_addressField.setText(token);
				}
			}

			if(token.compareToIgnoreCase("EMAIL_TO_ADDRESS") == 0) {
				if(st.hasMoreTokens()) {
					token = st.nextToken();
					_email_to_addressField.setText(token);
				}
			}
		}
	}
  
	/**
	 * Truncates the file and writes all ten keys in a fixed order, one key=value per line ending
	 * in a newline. Any comments or unknown keys in the old file are lost. The flags are written
	 * as 1 or 0, which are the values parseLine reads back.
	 */
	private void writeTrapSrvrCfg() {
		
		try {
			
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(_tconfigFile));
			String s;
				
			s = "LOG_DIR=" + _logDir.getText() + "\n"; 
			// getBytes() uses the platform charset, and the whole byte array is written, so
			// non-ASCII text is kept intact.
			bos.write(s.getBytes());
			s = "LOG_FILE_SIZE=" + _logSize.getText() + "\n";  
			bos.write(s.getBytes());
			s = "MIB_DIR=" + _mibDir.getText() + "\n";  
			bos.write(s.getBytes());
			s = "MIBS=" + _mibFile.getText() + "\n";  
			bos.write(s.getBytes());
			s = "MAX_TRAP_DIALOGS=" + _maxTrapCount.getText() + "\n";  
			bos.write(s.getBytes());
			s = "TRAP_PORT=" + _trapPort.getText() + "\n";  
			bos.write(s.getBytes());
			int val;

			if(!_alertBeepEnabled) val = 0; else val = 1;
			s = "DO_ALERT_BEEP=" + val + "\n";  
			bos.write(s.getBytes());
			
			if(!_sendEmailEnabled) val = 0; else val = 1;
			s = "DO_EMAIL_SEND=" + val + "\n";  
			bos.write(s.getBytes());

			s = "SMTP_SERVER=" + _smtp_addressField.getText() + "\n";  
			bos.write(s.getBytes());
			s = "EMAIL_TO_ADDRESS=" + _email_to_addressField.getText() + "\n";  
			bos.write(s.getBytes());
			bos.close();
			
		} catch(IOException e) {
			System.out.println("Config File Write Failure");	
		}
	} 

    public 
    static void main(String [] argv) {
        // Must run before the dialog is built, because the config path is computed from the
        // installed path during construction.
        Utils.initInstalledPath("FP2HOME");
        JFrame frm = new JFrame();

        TrapSrvrCfgDlg dlg = new TrapSrvrCfgDlg(frm);
		// Replaces the size that pack() chose in the constructor.
		dlg.setSize(new Dimension(300,242));
		dlg.setVisible(true);
    }
    
}
