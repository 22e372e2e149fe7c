/*
 * Modal dialog that shows the settings file in editable fields and writes it back on OK. The
 * constructor builds the fields, fills them from the file with the same key=value parsing as
 * Settings, then sizes and centres the dialog. A check box turns the two password fields on and
 * off through the shared _securityEnabled flag, which writeSettings saves as 1 or 0. Cancel closes
 * the dialog without writing.
 */
package com.soldarex.focalpoint;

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

public class SettingsDlg extends JDialog
{
    
    JTextField _readOnlyPasswordField;
    JTextField _rwPasswordField;
    JCheckBox _isSecurityEnabled;
    JTextField _pollRate;
    JTextField _logSize;
    JPanel _securityPanel;
    /**
     * Mirrors the check box: the listener flips it on each click and parseLine sets it from the
     * file. writeSettings reads this flag, not the check box itself.
     */
    boolean _securityEnabled = false;
    
    private final static String _settingsFile = "Settings.properties";
    private File _dataFile;
    private JLabel myLabel(String lstr) {
        JLabel label = new JLabel(lstr, JLabel.RIGHT);
        return label;
    }


    private void initDialog()
    {
        getContentPane().setLayout(new BorderLayout());
        JPanel securityBox = new JPanel(new FlowLayout(FlowLayout.LEADING));

        // Security starts on, so a file with no SECURITY_ENABLED line opens the dialog with the
        // check box ticked and the password fields enabled.
        _securityEnabled = true;
        _isSecurityEnabled = new JCheckBox(Utils.getResourceString("GUI_SETTINGS_DLG_SECURITY_ENABLE"));
        _isSecurityEnabled.setSelected(_securityEnabled);
        
        _isSecurityEnabled.setBorderPaintedFlat(true);
        _isSecurityEnabled.addActionListener( new ActionListener()
        {
            
            // Flips the flag instead of reading isSelected. The two stay in step only because
            // every place that sets the check box also sets the flag.
            public void actionPerformed( ActionEvent e )
            {
                if (_securityEnabled)
                    _securityEnabled = false;
                else
                    _securityEnabled = true;
                _readOnlyPasswordField.setEnabled(_securityEnabled);
                _rwPasswordField.setEnabled(_securityEnabled);
                
            }
        });
        securityBox.add(_isSecurityEnabled);
        
        
        getContentPane().add(securityBox,BorderLayout.NORTH);

        // Security 
        _securityPanel = new GroupBox(Utils.getResourceString("GUI_SETTINGS_DLG_SECURITY_DESC"));
        _securityPanel.setLayout(new BorderLayout());

        JPanel readOnlyPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING) );
        
        JLabel lab1 = new JLabel(Utils.getResourceString("GUI_SETTINGS_DLG_READ_ONLY_PASSWORD"));
        readOnlyPanel.add(lab1);

        _readOnlyPasswordField = new JTextField(10);
        readOnlyPanel.add(_readOnlyPasswordField);

        JPanel rwPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        JLabel lab2 = new JLabel(Utils.getResourceString("GUI_SETTINGS_DLG_RW_PASSWORD"));
        rwPanel.add(lab2);

        _rwPasswordField = new JTextField(10);
        rwPanel.add(_rwPasswordField);


        _securityPanel.add(readOnlyPanel,BorderLayout.NORTH);
        _securityPanel.add(rwPanel,BorderLayout.SOUTH);
        

        getContentPane().add(_securityPanel,BorderLayout.CENTER );

        JPanel pan1 = new JPanel(new BorderLayout());
        JPanel pan1a = new JPanel(new FlowLayout(FlowLayout.LEADING));
        JPanel pollPane = new GroupBox( Utils.getResourceString("GUI_SETTINGS_DLG_POLLRATE") );
        _pollRate = new JTextField(10);
        pollPane.add(_pollRate);
        pan1a.add(pollPane);

        JPanel logPanel = new GroupBox( Utils.getResourceString("GUI_SETTINGS_DLG_CONFIG_LOG_SIZE") );
        _logSize = new JTextField(10);
        logPanel.add(_logSize);
        pan1a.add(logPanel);
        
        pan1.add(pan1a, BorderLayout.NORTH);
        
        JPanel bottomPane =  new JPanel(new FlowLayout(FlowLayout.CENTER));

        JButton ok =new JButton(Utils.getResourceString("GUI_COMMON_BTN_OK"));
        ok.addActionListener( new ActionListener()
        {
            
            // Saves before disposing. A write failure is only logged, and the dialog still closes.
            public void actionPerformed( ActionEvent e )
            {
                writeSettings();
                dispose();
                
            }
        });
        JButton cancel = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CANCEL"));
        cancel.addActionListener( new ActionListener()
        {
            
            public void actionPerformed( ActionEvent ae )
            {
               dispose();
                
            }
        });
        
        bottomPane.add(ok);
        bottomPane.add(cancel);
        pan1.add(bottomPane,BorderLayout.SOUTH);

        getContentPane().add(pan1, BorderLayout.SOUTH);

        // Applies the starting flag to the password fields; readSettings may change it afterwards.
        _readOnlyPasswordField.setEnabled(_securityEnabled);
        _rwPasswordField.setEnabled(_securityEnabled);
    }

    public SettingsDlg(javax.swing.JFrame parent)
    {
        super(parent);
        setModal(true);
        // initDialog must run before readSettings, because parseLine writes straight into the text
        // fields and the check box, which would otherwise still be null.
        initDialog();
        readSettings();
        
        setTitle( Utils.getResourceString("GUI_SETTINGS_DLG_TITLE") );
        // pack sizes the dialog to its components before centring over the parent, so centring
        // uses the final size.
        pack();
        Utils.centerWindow(this, parent);
    }

    private void readSettings()
    {

        try
        {
          _dataFile = new File(Utils.getFilePath(_settingsFile));
        }
        catch (NullPointerException e)
        {
          System.err.println("ERROR: Invalid NodeData Filename " + _settingsFile);
          System.err.println("      " + e.getLocalizedMessage());
        }

        // A missing file leaves the text fields empty and security in the on state set by
        // initDialog.
        if (_dataFile.exists())
        {
          try
          {
            String line;
            FileReader cfgrdr = new FileReader(_dataFile);
            BufferedReader bufReader = new BufferedReader(cfgrdr);

            while ((line = bufReader.readLine()) != null)
            {
              parseLine(line);
            }
            
          }
          catch (IOException ce)
          {
            System.out.println("Settings properties file Read Failure: " + ce.toString());
          }
        }
        else
        {
          System.out.println("Settings properties (" + _dataFile.toString() + ") NOT found");
        }
    }
    
    private void parseLine(String line)
    {
      String token = "";
      
      //   SECURITY_ENABLED=1
      //   READ_ONLY_PASSWORD=public
      //   READ_WRITE_PASSWORD=private

      StringTokenizer st = new StringTokenizer(line, "=");

      // Tokenizing works as in Settings: KEY= with no value leaves its field as it was, and a
      // value is cut at any further '='. Text values are copied into the fields without checking,
      // so a non-numeric POLLING_RATE appears exactly as it was stored.
      if (st.hasMoreTokens())
      {
        token = st.nextToken();
        if (token.compareToIgnoreCase("SECURITY_ENABLED") == 0)
        {
          if (st.hasMoreTokens())
          {
            token = st.nextToken();
            _securityEnabled  = false;
            if (token.compareTo("1") == 0)
              _securityEnabled  = true;
            // The field enablement and the check box are updated here too, so the dialog matches
            // the loaded flag.
            _readOnlyPasswordField.setEnabled(_securityEnabled);
            _rwPasswordField.setEnabled(_securityEnabled);
            _isSecurityEnabled.setSelected(_securityEnabled);
          }
        }
        
        if (token.compareToIgnoreCase("READ_ONLY_PASSWORD") == 0)
        {
          if (st.hasMoreTokens())
          {
            token = st.nextToken();
            _readOnlyPasswordField.setText(token);
          }
        }

        if (token.compareToIgnoreCase("READ_WRITE_PASSWORD") == 0)
        {
          if (st.hasMoreTokens())
          {
            token = st.nextToken();
            _rwPasswordField.setText(token);
          }
        }
        if (token.compareToIgnoreCase("POLLING_RATE") == 0)
        {
          if (st.hasMoreTokens())
          {
            token = st.nextToken();
            _pollRate.setText(token);
          }
        }
        if (token.compareToIgnoreCase("CONFIG_LOG_FILE_SIZE") == 0)
        {
          if (st.hasMoreTokens())
          {
            token = st.nextToken();
            _logSize.setText(token);
          }
        }
  
      }

    }
    
    private void writeSettings()
    {
      try
      {
        // Opening the stream truncates the existing file, so all five keys are rewritten in a
        // fixed order, one per line, from the current dialog state.
        BufferedOutputStream bos = new BufferedOutputStream( new FileOutputStream(Utils.getFilePath(_settingsFile)));
                
        // The flag is stored as 1 or 0, the form Settings reads, where only 1 enables security.
        int val = 1;
        if (!_securityEnabled) val = 0;
        String s = "SECURITY_ENABLED=" + val + "\n";
        
        // getBytes uses the platform default charset, and the file is read back with FileReader,
        // which also uses that default.
        bos.write(s.getBytes());
        // Field text is written as typed. An empty poll-rate field produces POLLING_RATE=, which
        // Settings reads as no value, so it keeps its current interval.
        s = "READ_ONLY_PASSWORD=" + _readOnlyPasswordField.getText() + "\n";
        bos.write(s.getBytes());
        s = "READ_WRITE_PASSWORD=" + _rwPasswordField.getText() + "\n";
        bos.write(s.getBytes());
        
        s = "POLLING_RATE=" + _pollRate.getText() + "\n";
        bos.write(s.getBytes());

        s = "CONFIG_LOG_FILE_SIZE=" + _logSize.getText() + "\n";
        bos.write(s.getBytes());

        bos.close();
      }
      catch (IOException e)
      {
        System.out.println("Config File Write Failure");
      }
      
    }
    
    public static void main(String argv[])
    {
        JFrame frm = new JFrame();
        SettingsDlg dlg = new SettingsDlg(frm);
        // Sets a fixed size after the pack done in the constructor, overriding the packed size for
        // this stand-alone run.
        dlg.setSize(new Dimension(300,242));
        dlg.setVisible(true);
    }

}
