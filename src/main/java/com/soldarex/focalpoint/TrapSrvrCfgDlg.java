/*
 * Lets the user view and edit the trap server settings kept as KEY=value lines in
 * config/TN_TrapServer.cfg under the install path. The constructor first builds the widgets in
 * initDialog, then readTrapSrvrCfg passes each file line to parseLine, which copies values into
 * the text fields and the two check box flags. The flags _alertBeepEnabled and _sendEmailEnabled
 * are shared by the check box handlers, parseLine and writeTrapSrvrCfg, and are flipped on each
 * click rather than read from the boxes. OK writes all ten keys back through writeTrapSrvrCfg and
 * closes the dialog; Cancel closes it without writing.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.Utils;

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
import javax.swing.SwingConstants;

/**
 *
 * <P>
 * <B>Class: </B> [com.soldarex.focalpoint] TrapSrvrCfgDlg
 * <BR><B>Description: </B> Trap Server Configuration Dialog
 * <P>
 *
 */
public class TrapSrvrCfgDlg extends JDialog
{
    /**
     * Holds the e-mail recipient; this field and the SMTP field below are enabled only while
     * _sendEmailEnabled is true.
     */
    JTextField _email_to_addressField;
    JTextField _smtp_addressField;
    JCheckBox  _alertBeepEnBox;
    JCheckBox  _sendEmailEnBox;
    /**
     * The six fields of the top grid; parseLine fills them and writeTrapSrvrCfg writes their text
     * back exactly as typed, with no check of its format.
     */
    JTextField _logDir;
    JTextField _logSize;
    JTextField _mibDir;
    JTextField _mibFile;
    JTextField _maxTrapCount;
    JTextField _trapPort;
    JPanel     _eMailPanel;
    /**
     * These mirror the two check boxes. Each click flips the flag instead of reading isSelected,
     * so flag and box stay in step only if every path that sets one also sets the other, as
     * parseLine does.
     */
    boolean    _alertBeepEnabled = false;
    boolean    _sendEmailEnabled = false;

    /**
     * Taken from the install path when the dialog is made: <install>/config/TN_TrapServer.cfg.
     */
    private final String _tconfigFile = Utils.getInstalledPath() + File.separator + "config" + File.separator
            + "TN_TrapServer.cfg";
    /**
     * Set by readTrapSrvrCfg; writeTrapSrvrCfg opens the path string directly rather than this
     * File.
     */
    private File _dataFile;

    /**
     * Constructor
     */
    public TrapSrvrCfgDlg(JFrame parent)
    {
        super(parent);

        // Modal, so setVisible(true) blocks the caller until OK or Cancel disposes the dialog.
        setModal(true);

        // initDialog must run before readTrapSrvrCfg, because parseLine writes into the fields and
        // check boxes that initDialog creates; in the reverse order, the first matching key would
        // hit a null field.
        initDialog();

        readTrapSrvrCfg();

        this.setTitle(Utils.getResourceString("GUI_TRAPSERVER_DLG_TITLE"));
        // Sizes the dialog to the preferred sizes of its rows before it is centered on the parent.
        pack();
        // center
        Utils.centerWindow(this, parent);

    } // ctor

    /**
     * Builds a label whose text is right-aligned within its bounds.
     */
    private JLabel myLabel(String lstr)
    {
        JLabel label;

        label = new JLabel(lstr, SwingConstants.RIGHT);

        return label;
    } // myLabel()

    // Set up the contents of the dialog.

    private void initDialog()
    {
        JPanel pan1 = new JPanel(new BorderLayout());

        // Replaces the BorderLayout given above with a five-row grid, filled in order by the field
        // grid, the beep box, the e-mail box, the e-mail group box and the buttons.
        pan1.setLayout(new GridLayout2(5, 1, 0, 0));
        //
        // Top 3x3 box
        JPanel pan1a = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        pan1a.setLayout(new GridLayout2(3, 3, 0, 0));
        JPanel _trapPanel1, _trapPanel2, _trapPanel3, _trapPanel4, _trapPanel5, _trapPanel6;

        // Layout code 4 is FlowLayout.TRAILING, so each label and its ten-column field sit at the
        // trailing edge of their cell; the same holds for the five panels below.
        _trapPanel1 = new JPanel(new java.awt.FlowLayout(4));
        _trapPanel1.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_LOGD")));
        _logDir = new JTextField(10);
        _trapPanel1.add(_logDir);

        _trapPanel2 = new JPanel(new java.awt.FlowLayout(4));
        _trapPanel2.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_LOGFS")));
        _logSize = new JTextField(10);
        _trapPanel2.add(_logSize);

        _trapPanel3 = new JPanel(new java.awt.FlowLayout(4));
        _trapPanel3.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_MIBD")));
        _mibDir = new JTextField(10);
        _trapPanel3.add(_mibDir);

        _trapPanel4 = new JPanel(new java.awt.FlowLayout(4));
        _trapPanel4.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_MIBS")));
        _mibFile = new JTextField(10);
        _trapPanel4.add(_mibFile);

        _trapPanel5 = new JPanel(new java.awt.FlowLayout(4));
        _trapPanel5.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_MAXTD")));
        _maxTrapCount = new JTextField(10);
        _trapPanel5.add(_maxTrapCount);

        _trapPanel6 = new JPanel(new java.awt.FlowLayout(4));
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
        //
        // 2nd panel with beep enable check box
        //
        final JPanel beepBox = new JPanel(new FlowLayout(FlowLayout.LEADING));

        // Beep defaults to on; a DO_ALERT_BEEP line in the file can turn it off later in
        // readTrapSrvrCfg.
        _alertBeepEnabled = true;

        _alertBeepEnBox = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_DOBEEP"));
        _alertBeepEnBox.setBorderPaintedFlat(true);
        _alertBeepEnBox.setSelected(_alertBeepEnabled);
        _alertBeepEnBox.addActionListener(new ActionListener()
            {
                // Flips the flag on each click; the box has already changed its own selection, so
                // the two agree as long as they agreed before the click.
                public void actionPerformed(ActionEvent be)
                {
                    if (_alertBeepEnabled)
                    {
                        _alertBeepEnabled = false;
                    } // if
                    else
                    {
                        _alertBeepEnabled = true;
                    } // else
                } // actionPerformed(ActionEvent)
            } // new ActionListener
        ); // _alertBeepEnBox.addActionListener()

        beepBox.add(_alertBeepEnBox);
        pan1.add(beepBox);
        //
        // 3nd panel with send e-mail check box
        //
        final JPanel smailBox = new JPanel(new FlowLayout(FlowLayout.LEADING));

        // E-mail sending also defaults to on until the file says otherwise.
        _sendEmailEnabled = true;

        _sendEmailEnBox = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_DOMAIL"));
        _sendEmailEnBox.setBorderPaintedFlat(true);
        _sendEmailEnBox.setSelected(_sendEmailEnabled);
        _sendEmailEnBox.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    if (_sendEmailEnabled)
                    {
                        _sendEmailEnabled = false;
                    } // if
                    else
                    {
                        _sendEmailEnabled = true;
                    } // else
                    // Greys out or enables the SMTP and To address fields to match the new state.
                    _email_to_addressField.setEnabled(_sendEmailEnabled);
                    _smtp_addressField.setEnabled(_sendEmailEnabled);
                } // actionPerformed(ActionEvent)
            } // new ActionListener
        ); // _sendEmailEnBox.addActionListener()
        
        smailBox.add(_sendEmailEnBox);
        pan1.add(smailBox);
        
        //
        // 4th row - e-mail SMTP server and To address panel
        //
        _eMailPanel = new GroupBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_MAIL_DET"));
        _eMailPanel.setLayout(new BorderLayout());
        //
        // add smtp server address panel
        JPanel _smtpAdrPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        _smtpAdrPanel.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_SMTP_ADR")));
        _smtp_addressField = new JTextField(10);
        _smtpAdrPanel.add(_smtp_addressField);
        // add To address panel
        JPanel toAdrPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        toAdrPanel.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_TO_ADR")));
        _email_to_addressField = new JTextField(30);
        toAdrPanel.add(_email_to_addressField);

        _eMailPanel.add(_smtpAdrPanel, BorderLayout.NORTH);
        _eMailPanel.add(toAdrPanel, BorderLayout.SOUTH);
        pan1.add(_eMailPanel);

        //
        // 5th panel for OK and Cancel Buttons
        //
        JPanel bottomPane = new JPanel(new java.awt.FlowLayout(FlowLayout.CENTER));
        
        // OK Button
        
        JButton ok = new JButton(Utils.getResourceString("GUI_COMMON_BTN_OK"));
        ok.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // Writes before disposing, so a write failure only prints a message and the
                    // dialog still closes.
                    writeTrapSrvrCfg();
                    dispose();
                } // actionPerformed(ActionEvent)
            } // new ActionListener
        ); // ok.addActionListener()
        
        // Cancel Button
        
        JButton cancel = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CANCEL"));
        cancel.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    // Closes without writing, so any edits made in the fields are dropped.
                    dispose();
                } // actionPerformed(ActionEvent)
            } // new ActionListener
        ); // cancel.addActionListener()
        
        // Add buttons to dialog
        bottomPane.add(ok);
        bottomPane.add(cancel);
        
        // add them to the Dialog Box
        pan1.add(bottomPane, BorderLayout.SOUTH);
        getContentPane().add(pan1, BorderLayout.SOUTH);

        //
        // set e-mail fields to match the send e-mail state
        _smtp_addressField.setEnabled(_sendEmailEnabled);
        _email_to_addressField.setEnabled(_sendEmailEnabled);
    } // initDialog()
    
    /**
     * Reads the config file line by line into the widgets. A missing file only prints a notice and
     * leaves the defaults from initDialog in place; a read error stops at the failing line, so
     * keys already parsed keep their values.
     */
    private void readTrapSrvrCfg()
    {
        try
        {
            _dataFile = new File(_tconfigFile);
        } // try
        catch (NullPointerException e)
        {
            System.err.println("ERROR: Invalid Trap Server Configuration Filename " + _tconfigFile);
            System.err.println("      " + e.getLocalizedMessage());
        } // catch

        if (_dataFile.exists())
        {
            FileReader cfgrdr = null;
            BufferedReader bufReader = null;
            String line;

            try
            {
                cfgrdr = new FileReader(_dataFile);
                bufReader = new BufferedReader(cfgrdr);

                while ((line = bufReader.readLine()) != null)
                {
                    parseLine(line);
                } // while

            } // try
            catch (IOException ce)
            {
                System.out.println("Trap Server Configuration file Read Failure: " + ce.toString());
            } // catch
        } // if
        else
        {
            System.out.println("Trap Server Configuration (" + _dataFile.toString() + ") NOT found");
        } // else
    } // readTrapSrvrCfg()

    /**
     * Splits a line on '=' and matches the first token, ignoring case, against the ten known keys.
     * Spaces are not trimmed, so in 'LOG_DIR = /x' the key is 'LOG_DIR ' and matches nothing. Only
     * the next token is taken as the value, so 'LOG_DIR=/a=b' sets '/a'. A line with no value,
     * such as 'LOG_DIR=', leaves the field as it was. Unknown keys and empty lines are ignored.
     */
    private void parseLine(final String _line)
    {
        String token = "";
        String line = _line;
        StringTokenizer st = new StringTokenizer(line, "=");

        if (st.hasMoreTokens())
        {
            token = st.nextToken();
            if (token.compareToIgnoreCase("LOG_DIR") == 0)
            {
                if (st.hasMoreTokens())
                {
                    token = st.nextToken();
                    _logDir.setText(token);
                }
            } // if
            if (token.compareToIgnoreCase("LOG_FILE_SIZE") == 0)
            {
                if (st.hasMoreTokens())
                {
                    token = st.nextToken();
                    _logSize.setText(token);
                }
            } // if
            if (token.compareToIgnoreCase("MIB_DIR") == 0)
            {
                if (st.hasMoreTokens())
                {
                    token = st.nextToken();
                    _mibDir.setText(token);
                }
            } // if
            if (token.compareToIgnoreCase("MIBS") == 0)
            {
                if (st.hasMoreTokens())
                {
                    token = st.nextToken();
                    _mibFile.setText(token);
                }
            } // if
            if (token.compareToIgnoreCase("MAX_TRAP_DIALOGS") == 0)
            {
                if (st.hasMoreTokens())
                {
                    token = st.nextToken();
                    _maxTrapCount.setText(token);
                }
            } // if
            if (token.compareToIgnoreCase("TRAP_PORT") == 0)
            {
                if (st.hasMoreTokens())
                {
                    token = st.nextToken();
                    _trapPort.setText(token);
                }
            } // if
            if (token.compareToIgnoreCase("DO_EMAIL_SEND") == 0)
            {
                if (st.hasMoreTokens())
                {
                    token = st.nextToken();
                    // Only the exact value '1' enables sending; '0', 'true' or ' 1' all disable
                    // it. The fields and the box are updated together with the flag.
                    _sendEmailEnabled = false;
                    if (token.compareTo("1") == 0)
                    {
                        _sendEmailEnabled = true;
                    }
                    _smtp_addressField.setEnabled(_sendEmailEnabled);
                    _email_to_addressField.setEnabled(_sendEmailEnabled);
                    _sendEmailEnBox.setSelected(_sendEmailEnabled);
                }
            } // if
            if (token.compareToIgnoreCase("DO_ALERT_BEEP") == 0)
            {
                if (st.hasMoreTokens())
                {
                    token = st.nextToken();
                    // Same rule as DO_EMAIL_SEND: only '1' turns the beep on.
                    _alertBeepEnabled = false;
                    if (token.compareTo("1") == 0)
                    {
                        _alertBeepEnabled = true;
                    }
                    _alertBeepEnBox.setSelected(_alertBeepEnabled);
                }
            } // if
            if (token.compareToIgnoreCase("SMTP_SERVER") == 0)
            {
                if (st.hasMoreTokens())
                {
                    token = st.nextToken();
                    _smtp_addressField.setText(token);
                }
            } // if
            if (token.compareToIgnoreCase("EMAIL_TO_ADDRESS") == 0)
            {
                if (st.hasMoreTokens())
                {
                    token = st.nextToken();
                    _email_to_addressField.setText(token);
                }
            } // if
        } // if 
    } // parseLine()

    /**
     * Overwrites the config file with all ten keys, one KEY=value line each, in a fixed order,
     * using the field text as typed. Every key parseLine reads is written, so reopening the dialog
     * shows the same values, unless a value holds '='. In that case parseLine drops everything
     * from the second '=' on.
     */
    private void writeTrapSrvrCfg()
    {
        int val;
        
        try
        {
            // FileOutputStream truncates any existing file, so only the lines written below
            // remain.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(_tconfigFile));
            
            String s = "LOG_DIR=" + _logDir.getText() + "\n";

            // The whole encoded byte array is written, so chars that take more than one byte in
            // the default charset are kept.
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

            // Flags are written as 0 or 1, the form parseLine turns back into booleans.
            if (_alertBeepEnabled == false)
            {
                val = 0;
            }
            else
            {
                val = 1;
            }
            s = "DO_ALERT_BEEP=" + val + "\n";
            bos.write(s.getBytes());
            
            if (_sendEmailEnabled == false)
            {
                val = 0;
            }
            else
            {
                val = 1;
            }
            s = "DO_EMAIL_SEND=" + val + "\n";
            bos.write(s.getBytes());
            
            s = "SMTP_SERVER=" + _smtp_addressField.getText() + "\n";
            bos.write(s.getBytes());
            s = "EMAIL_TO_ADDRESS=" + _email_to_addressField.getText() + "\n";
            bos.write(s.getBytes());
            
            // close flushes the buffered bytes to the file.
            bos.close();
        }
        catch (IOException e)
        {
            System.out.println("Config File Write Failure");
        }
    } // writeTrapSrvrCfg()
    
    /**
     * Shows the dialog by itself. The install path must be set first, because the config path
     * field is built from it when the dialog is created.
     */
    public static void main(String[] argv)
    {
        Utils.initInstalledPath("FP2HOME");
        JFrame frm = new JFrame();
        TrapSrvrCfgDlg dlg = new TrapSrvrCfgDlg(frm);

        // Replaces the packed size with a fixed 300 by 242.
        dlg.setSize(new Dimension(300, 242));
        // Blocks here until the modal dialog is closed.
        dlg.setVisible(true);
        
    } // main()
    

} // TrapSrvrCfgDlg
