/*
 * Loads the trap server's KEY=value configuration from config/TN_TrapServer.cfg under the
 * installed path, shows it in a scrollable Swing form, and writes it back out. The constructor
 * parses the file into string and boolean fields, and showConfigureReceiver builds every widget
 * from those fields. updateUIState greys out the email and tweet widgets according to the master
 * check boxes, and saveconfigfile turns fields and widgets back into KEY=value lines. Check-box
 * listeners keep the boolean fields in step with the boxes, so flag lines are saved from the
 * booleans, while SMTP and tweet text is read from the widgets at write time. main runs the steps
 * in the order they depend on: load, build, enable, show.
 */
package com.soldarex.trapserverconfig;

import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.Utils;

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
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;

/**
 * Single-window editor whose package-private fields are shared by the constructor, the anonymous
 * listeners and saveconfigfile. Both the window close handler and the Close button end the JVM, so
 * closing this frame ends the application.
 */
public class TrapServerConfig extends JFrame {

    /**
     * Absolute path of the default configuration file. The constructor reads it, the Save handler
     * re-reads its MIBS line, and the Add MIBs handler writes the whole configuration straight
     * back to it.
     */
    String cfgname;
    /**
     * Raw values as read from the file. LOG_DIR, MIB_DIR and MIBS are kept untrimmed; the others
     * are trimmed. logdir, logsize, mibdir, maxtrap and trapport are replaced from their text
     * fields only when a save is approved.
     */
    String logdir;
    String logsize;
    String mibdir;
    /**
     * Semicolon-terminated list of MIB file paths, such as "/m/a.mib;/m/b.mib;". Only the MIBS
     * line and the Add MIBs button change it, and no widget displays it.
     */
    String mibs;
    String maxtrap;
    String trapport;
    /**
     * Last text read for the matching key. The flag state itself lives in the boolean fields, and
     * doEmail and doTweet are also overwritten by every EMAIL_ON_ and TWITTER_ON_ line.
     */
    String alertbeep;
    String doEmail;
    String doTweet;
    /**
     * SMTP and recipient values that only seed the text fields; saveconfigfile reads the fields,
     * not these strings.
     */
    String smtpAdrs;
    String smtpAuth;
    String smtpAccount;
    String smtpPassword;
    String defaultDomain;
    String toAdrs;
    String processGrpCtrl;

    /**
     * Tweet credentials, which likewise only seed the login and password fields.
     */
    String twitterLogin;
    String twitterPassword;

    /**
     * Flag mirrors of the check boxes. The constructor sets one to true only when its key's value
     * is exactly "1" and never sets it back to false, so false stands for a missing key, a "0" or
     * any other text. With duplicate keys, a "1" on any of them wins.
     */
    boolean _alertBeepEnabled = false;
    boolean _processGrpCtrlEnabled = false;
    boolean _sendEmailEnabled = false;
    boolean _smtpAuthEnabled = false;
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
     * Master switch for the tweet tab; it enables the tweet credentials and the per-trap boxes
     * with the 1 suffix.
     */
    boolean _sendTweetEnabled = false;

    /**
     * Per-trap flags for the tweet tab. Each matches the email flag of the same name without the 1
     * suffix, but is read from and written to a TWITTER_ON_ key instead of an EMAIL_ON_ key.
     */
    boolean _psErrorEnabled1 = false;
    boolean _psErrorClearEnabled1 = false;
    boolean _deviceInsertEnabled1 = false;
    boolean _deviceRemoveEnabled1 = false;
    boolean _deviceColdStartEnabled1 = false;
    boolean _powerLostEnabled1 = false;
    boolean _cabAddEnabled1 = false;
    boolean _cabRemoveEnabled1 = false;
    boolean _trTransitionEnabled1 = false;
    boolean _trOtherEnabled1 = false;

    /**
     * Widgets created in showConfigureReceiver. They are null until that method runs, so
     * updateUIState and saveconfigfile cannot be used before it.
     */
    JTextField _email_to_addressField;
    JTextField _smtp_addressField;
    JTextField _smtp_accountField;
    JPasswordField _smtp_passwordField;
    JTextField _default_domainField;

    /**
     * Numeric fields that the Save handler range-checks before copying their text into trapport,
     * maxtrap and logsize.
     */
    JTextField trapportF;
    JTextField maxtrapF;
    JTextField logsizeF;

    JTextField _twitterLogInField;
    JPasswordField _twitterpasswordField;

    /**
     * Check boxes whose listeners copy isSelected() into the boolean field of the same meaning.
     */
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
     * Tweet-tab counterparts of the per-trap boxes above, bound to the fields with the 1 suffix.
     */
    JCheckBox _trapType_psError1;
    JCheckBox _trapType_psErrorClear1;
    JCheckBox _trapType_deviceInsert1;
    JCheckBox _trapType_deviceRemove1;
    JCheckBox _trapType_deviceColdStart1;
    JCheckBox _trapType_powerLost1;
    JCheckBox _trapType_cabAdd1;
    JCheckBox _trapType_cabRemove1;
    JCheckBox _trapType_trTransition1;
    JCheckBox _trapType_trOther1;

    JCheckBox _sendTweetEnBox;

    /**
     * Parent component for the dialogs the handlers open. It is assigned only when the
     * log-directory Browse button is pressed, and is null before that.
     */
    JScrollPane scrollpane;
    File cfgfile;

    /**
     * Holds the one instance that main creates.
     */
    static TrapServerConfig trpserverconf;

    /**
     * Builds no widgets: it only loads the default file into the fields and installs the
     * exit-on-close listener. A missing or unreadable file is reported on standard output. That
     * leaves every value null and every flag false, which the form then shows as empty text fields
     * and cleared boxes.
     */
    public TrapServerConfig() {
        setIconImage(Utils.getCachedImage("tn.jpg"));

        // Example: with an installed path of /opt/fp and / as the separator, cfgname becomes
        // /opt/fp/config/TN_TrapServer.cfg.
        cfgname = Utils.getInstalledPath() + File.separator + "config" + File.separator + "TN_TrapServer.cfg";
        cfgfile = new File(cfgname);
        try {
            FileReader cfgrdr = new FileReader(cfgfile);
            BufferedReader cbrdr = new BufferedReader(cfgrdr);
            // read the settings from the config file
            String line;
            // Each line is tested against the key prefixes in turn, case-sensitively and only at
            // offset 0. The first prefix that matches consumes the line through continue. A line
            // that matches none, such as a blank line, a comment or an unknown key, is skipped.
            while (true) {
                line = cbrdr.readLine();
                if (line == null) {
                    break;
                }
                String s = new String("LOG_DIR=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    // The directory keeps any surrounding spaces, and a later LOG_DIR line
                    // replaces an earlier one, as with every text key.
                    logdir = line.substring(s.length());
                    continue;
                }
                s = new String("LOG_FILE_SIZE=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    // Numeric values are only trimmed here; they are checked as numbers in the
                    // Save handler. For example, "  512 " is stored as "512" and "abc" is stored
                    // as is.
                    logsize = line.substring(s.length()).trim();
                    continue;
                }
                s = new String("MIB_DIR=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    mibdir = line.substring(s.length());
                    continue;
                }
                s = new String("MIBS=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    // MIBS is kept exactly as written, trailing semicolon included, so the Add
                    // MIBs button can append to it directly.
                    mibs = line.substring(s.length());
                    continue;
                }
                s = new String("MAX_TRAP_DIALOGS=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    maxtrap = line.substring(s.length()).trim();
                    continue;
                }
                s = new String("TRAP_PORT=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    trapport = line.substring(s.length()).trim();
                    continue;
                }
                s = new String("DO_ALERT_BEEP=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    alertbeep = line.substring(s.length()).trim();
                    // compareTo(...) == 0 is an exact string match. "1" sets the flag, while "0",
                    // "yes", "true" or an empty value leave it false.
                    if (alertbeep.compareTo("1") == 0) {
                        _alertBeepEnabled = true;
                    }
                    continue;
                }
                s = new String("PROCESS_GROUP_CTRL=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    processGrpCtrl = line.substring(s.length()).trim();
                    if (processGrpCtrl.compareTo("1") == 0) {
                        _processGrpCtrlEnabled = true;
                    }
                    continue;
                }
                s = new String("DO_EMAIL_SEND=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    // The trimmed text is kept in doEmail, but only the boolean decides what the
                    // form shows and what gets saved.
                    doEmail = line.substring(s.length()).trim();
                    if (doEmail.compareTo("1") == 0) {
                        _sendEmailEnabled = true;
                    }
                    continue;
                }
                s = new String("DO_TWEET_SEND=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    doTweet = line.substring(s.length()).trim();
                    if (doTweet.compareTo("1") == 0) {
                        _sendTweetEnabled = true;
                    }
                    continue;
                }
                s = new String("SMTP_SERVER=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    smtpAdrs = line.substring(s.length()).trim();
                    continue;
                }
                s = new String("SMTP_AUTH=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    smtpAuth = line.substring(s.length()).trim();
                    // SMTP_AUTH feeds _smtpAuthEnabled, which updateUIState combines with the
                    // email switch to decide whether the account and password fields are usable.
                    if (smtpAuth.compareTo("1") == 0) {
                        _smtpAuthEnabled = true;
                    }
                    continue;
                }
                s = new String("SMTP_ACCOUNT=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    smtpAccount = line.substring(s.length()).trim();
                    continue;
                }
                s = new String("SMTP_PASSWORD=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    // Passwords are read as plain text after the key, trimmed like the other
                    // values.
                    smtpPassword = line.substring(s.length()).trim();
                    continue;
                }
                s = new String("TWITTER_LOG_IN=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    twitterLogin = line.substring(s.length()).trim();
                    continue;
                }
                s = new String("TWITTER_PASSWORD=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    twitterPassword = line.substring(s.length()).trim();
                    continue;
                }
                s = new String("DEFAULT_EMAIL_DOMAIN=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    defaultDomain = line.substring(s.length()).trim();
                    continue;
                }
                s = new String("EMAIL_TO_ADDRESS=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    toAdrs = line.substring(s.length()).trim();
                    continue;
                }
                // Every prefix ends in '=', so keys that share a start are not confused.
                // "EMAIL_ON_PSERROR_CLEAR=1" fails the "EMAIL_ON_PSERROR=" test because its 17th
                // character is '_' rather than '='.
                s = new String("EMAIL_ON_PSERROR=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    // doEmail is reused for each per-trap line, so after loading it holds the
                    // value of the last EMAIL_ON_ line read, not that of DO_EMAIL_SEND.
                    doEmail = line.substring(s.length()).trim();
                    if (doEmail.compareTo("1") == 0) {
                        _psErrorEnabled = true;
                    }
                    continue;
                }
                s = new String("EMAIL_ON_PSERROR_CLEAR=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    doEmail = line.substring(s.length()).trim();
                    if (doEmail.compareTo("1") == 0) {
                        _psErrorClearEnabled = true;
                    }
                    continue;
                }
                s = new String("EMAIL_ON_DEVICE_INSERTED=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    doEmail = line.substring(s.length()).trim();
                    if (doEmail.compareTo("1") == 0) {
                        _deviceInsertEnabled = true;
                    }
                    continue;
                }
                s = new String("EMAIL_ON_DEVICE_REMOVED=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    doEmail = line.substring(s.length()).trim();
                    if (doEmail.compareTo("1") == 0) {
                        _deviceRemoveEnabled = true;
                    }
                    continue;
                }
                s = new String("EMAIL_ON_DEVICE_COLDSTART=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    doEmail = line.substring(s.length()).trim();
                    if (doEmail.compareTo("1") == 0) {
                        _deviceColdStartEnabled = true;
                    }
                    continue;
                }
                s = new String("EMAIL_ON_POWER_LOST=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    doEmail = line.substring(s.length()).trim();
                    if (doEmail.compareTo("1") == 0) {
                        _powerLostEnabled = true;
                    }
                    continue;
                }
                s = new String("EMAIL_ON_CABINET_ADDED=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    doEmail = line.substring(s.length()).trim();
                    if (doEmail.compareTo("1") == 0) {
                        _cabAddEnabled = true;
                    }
                    continue;
                }
                s = new String("EMAIL_ON_CABINET_REMOVED=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    doEmail = line.substring(s.length()).trim();
                    if (doEmail.compareTo("1") == 0) {
                        _cabRemoveEnabled = true;
                    }
                    continue;
                }
                s = new String("EMAIL_ON_TRANSITION_TRAPS=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    doEmail = line.substring(s.length()).trim();
                    if (doEmail.compareTo("1") == 0) {
                        _trTransitionEnabled = true;
                    }
                    continue;
                }
                s = new String("EMAIL_ON_OTHER_TRAPS=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    doEmail = line.substring(s.length()).trim();
                    if (doEmail.compareTo("1") == 0) {
                        _trOtherEnabled = true;
                    }
                    continue;
                }

                // Same pattern for the tweet per-trap keys, feeding the flags with the 1 suffix;
                // doTweet is reused the same way.
                s = new String("TWITTER_ON_PSERROR=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    doTweet = line.substring(s.length()).trim();
                    if (doTweet.compareTo("1") == 0) {
                        _psErrorEnabled1 = true;
                    }
                    continue;
                }
                s = new String("TWITTER_ON_PSERROR_CLEAR=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    doTweet = line.substring(s.length()).trim();
                    if (doTweet.compareTo("1") == 0) {
                        _psErrorClearEnabled1 = true;
                    }
                    continue;
                }
                s = new String("TWITTER_ON_DEVICE_INSERTED=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    doTweet = line.substring(s.length()).trim();
                    if (doTweet.compareTo("1") == 0) {
                        _deviceInsertEnabled1 = true;
                    }
                    continue;
                }
                s = new String("TWITTER_ON_DEVICE_REMOVED=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    doTweet = line.substring(s.length()).trim();
                    if (doTweet.compareTo("1") == 0) {
                        _deviceRemoveEnabled1 = true;
                    }
                    continue;
                }
                s = new String("TWITTER_ON_DEVICE_COLDSTART=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    doTweet = line.substring(s.length()).trim();
                    if (doTweet.compareTo("1") == 0) {
                        _deviceColdStartEnabled1 = true;
                    }
                    continue;
                }
                s = new String("TWITTER_ON_POWER_LOST=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    doTweet = line.substring(s.length()).trim();
                    if (doTweet.compareTo("1") == 0) {
                        _powerLostEnabled1 = true;
                    }
                    continue;
                }
                s = new String("TWITTER_ON_CABINET_ADDED=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    doTweet = line.substring(s.length()).trim();
                    if (doTweet.compareTo("1") == 0) {
                        _cabAddEnabled1 = true;
                    }
                    continue;
                }
                s = new String("TWITTER_ON_CABINET_REMOVED=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    doTweet = line.substring(s.length()).trim();
                    if (doTweet.compareTo("1") == 0) {
                        _cabRemoveEnabled1 = true;
                    }
                    continue;
                }
                s = new String("TWITTER_ON_TRANSITION_TRAPS=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    doTweet = line.substring(s.length()).trim();
                    if (doTweet.compareTo("1") == 0) {
                        _trTransitionEnabled1 = true;
                    }
                    continue;
                }
                s = new String("TWITTER_ON_OTHER_TRAPS=");
                if (line.regionMatches(0, s, 0, s.length())) {
                    doTweet = line.substring(s.length()).trim();
                    if (doTweet.compareTo("1") == 0) {
                        _trOtherEnabled1 = true;
                    }
                    continue;
                }

            }
            cbrdr.close();

        } catch (IOException ce) {
            // FileNotFoundException for a missing file also lands here, as a subclass of
            // IOException. Construction then carries on with whatever values were read before the
            // error.
            System.out.println(Utils.getResourceString("GUI_TV_CONFIG_MSG1") + ce.toString());
        }

        // Closing the window ends the whole JVM without saving, so edits not yet written are
        // dropped.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });

    }

    /**
     * Derives enabled and editable state from the master flags. Email widgets follow
     * _sendEmailEnabled, tweet widgets follow _sendTweetEnabled, and the SMTP account and password
     * need both email and SMTP auth. Example: email on with auth off leaves the server, domain and
     * recipient editable but greys out the account and password. The boxes keep their selections,
     * so per-trap choices under a disabled switch are still saved as they stand.
     */
    public void updateUIState() {
        _email_to_addressField.setEnabled(_sendEmailEnabled);
        _email_to_addressField.setEditable(_sendEmailEnabled);
        _smtp_addressField.setEnabled(_sendEmailEnabled);
        _smtp_addressField.setEditable(_sendEmailEnabled);
        // Check boxes have no editable state, so the auth box and the per-trap boxes are only
        // enabled or disabled.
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

        // Both conditions are needed: turning email off greys out the credentials even when SMTP
        // auth stays selected.
        _smtp_accountField.setEnabled(_smtpAuthEnabled && _sendEmailEnabled);
        _smtp_accountField.setEditable(_smtpAuthEnabled && _sendEmailEnabled);
        _smtp_passwordField.setEnabled(_smtpAuthEnabled && _sendEmailEnabled);
        _smtp_passwordField.setEditable(_smtpAuthEnabled && _sendEmailEnabled);

        _twitterLogInField.setEnabled(_sendTweetEnabled);
        _twitterLogInField.setEditable(_sendTweetEnabled);
        _twitterpasswordField.setEnabled(_sendTweetEnabled);
        _twitterpasswordField.setEditable(_sendTweetEnabled);

        _trapType_psError1.setEnabled(_sendTweetEnabled);
        _trapType_psErrorClear1.setEnabled(_sendTweetEnabled);
        _trapType_deviceInsert1.setEnabled(_sendTweetEnabled);
        _trapType_deviceRemove1.setEnabled(_sendTweetEnabled);
        _trapType_deviceColdStart1.setEnabled(_sendTweetEnabled);
        _trapType_powerLost1.setEnabled(_sendTweetEnabled);
        _trapType_cabAdd1.setEnabled(_sendTweetEnabled);
        _trapType_cabRemove1.setEnabled(_sendTweetEnabled);
        _trapType_trTransition1.setEnabled(_sendTweetEnabled);
        _trapType_trOther1.setEnabled(_sendTweetEnabled);
    }

    /**
     * Creates every widget from the loaded values, wires their listeners and lays the rows into
     * the frame. It must run once, after the constructor and before updateUIState. A second call
     * would fail the cast below, because by then the content pane is the scroll pane.
     */
    public void showConfigureReceiver() {

        // The frame's original panel is kept as contentPane and becomes the scroll pane's view, so
        // all rows added to it below scroll together.
        JPanel contentPane = (JPanel) this.getContentPane();
        JScrollPane sp = new JScrollPane(contentPane);
        this.setContentPane(sp);

        contentPane.setLayout(new GridLayout2(0, 1, 0, 6));
        this.setLocation(100, 100);

        // trap port, max dialog count and log size
        JPanel Row1 = new JPanel();
        // Each row starts and ends with an empty JPanel that acts as a spacer around its labelled
        // controls.
        Row1.setLayout(new GridLayout2(1, 0, 10, 0));
        Row1.add(new JPanel());

        JLabel trapportL = new JLabel(Utils.getResourceString("GUI_TV_LABEL_TRAP_PORT"));
        // A width of 4 columns suits short numbers. The initial text is the loaded value and is
        // empty when the file lacked the key.
        trapportF = new JTextField(trapport, 4);
        Row1.add(trapportL);
        Row1.add(trapportF);
        JLabel maxtrapL = new JLabel(Utils.getResourceString("GUI_TV_LABEL_MAX_DLG_COUNT"));
        maxtrapF = new JTextField(maxtrap, 4);
        Row1.add(maxtrapL);
        Row1.add(maxtrapF);

        JLabel logsizeL = new JLabel(Utils.getResourceString("GUI_TV_LABEL_LOG_FILE_SIZE"));
        logsizeF = new JTextField(logsize, 4);
        Row1.add(logsizeL);
        Row1.add(logsizeF);

        Row1.add(new JPanel());

        // log directory
        JPanel Row2 = new JPanel();
        Row2.setLayout(new GridLayout2(1, 0, 10, 0));
        Row2.add(new JPanel());

        JLabel logdirL = new JLabel(Utils.getResourceString("GUI_TV_LABEL_LOG_DIR"));
        Row2.add(logdirL);
        // Declared final so the Browse listener can write the chosen path into it.
        final JTextField logdirF = new JTextField(logdir, 25);
        Row2.add(logdirF);
        JButton lbrowseB = new JButton(Utils.getResourceString("GUI_TV_LABEL_BROWSE"));
        Row2.add(lbrowseB);
        Row2.add(new JPanel());

        lbrowseB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int result;
                // The chooser opens at logdir as last loaded or saved, not at the text currently
                // typed in logdirF.
                JFileChooser chooser = new JFileChooser(logdir);
                // The scroll pane stored in the field here serves as the parent of this handler's
                // dialogs and of the dialogs in the other handlers.
                scrollpane = new JScrollPane(chooser, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                result = chooser.showOpenDialog(scrollpane);
                if (result == JFileChooser.APPROVE_OPTION) {
                    File f = chooser.getSelectedFile();
                    // DIRECTORIES_ONLY still lets the user type a name that is not an existing
                    // directory. isDirectory rejects it, and the field keeps its old text.
                    if (!f.isDirectory()) {
                        JOptionPane.showMessageDialog(scrollpane, Utils.getResourceString("GUI_TV_DLG_DIR_MSG"),
                                Utils.getResourceString("GUI_TV_INVALID_CONFIG_VALUE"), JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    // Only the text field changes here; logdir itself is updated only when a save
                    // is approved.
                    logdirF.setText(chooser.getSelectedFile().getPath());
                }
            }
        });

        // mib directory
        JPanel Row3 = new JPanel();
        Row3.setLayout(new GridLayout2(1, 0, 10, 0));
        Row3.add(new JPanel());

        JLabel mibdirL = new JLabel(Utils.getResourceString("GUI_TV_LABEL_MIB_DIR"));
        Row3.add(mibdirL);
        final JTextField mibdirF = new JTextField(mibdir, 25);
        Row3.add(mibdirF);
        JButton mbrowseB = new JButton(Utils.getResourceString("GUI_TV_LABEL_BROWSE"));
        Row3.add(mbrowseB);

        Row3.add(new JPanel());

        mbrowseB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int result;
                // Same flow as the log Browse button, opening at the loaded mibdir. Its dialogs
                // use the scrollpane field as parent, which is still null if the log Browse button
                // has not been pressed.
                JFileChooser chooser = new JFileChooser(mibdir);
                chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                result = chooser.showOpenDialog(scrollpane);
                if (result == JFileChooser.APPROVE_OPTION) {
                    File f = chooser.getSelectedFile();
                    if (!f.isDirectory()) {
                        JOptionPane.showMessageDialog(scrollpane, Utils.getResourceString("GUI_TV_DLG_DIR_MSG"),
                                Utils.getResourceString("GUI_TV_INVALID_CONFIG_VALUE"), JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    mibdirF.setText(chooser.getSelectedFile().getPath());
                }
            }
        });

        JPanel Row4 = new JPanel();
        // Row4 holds the four option boxes and the tab pane, each added after an empty spacer
        // panel, ten components in all.
        Row4.setLayout(new GridLayout2(5, 2, 10, 5));

        Row4.add(new JPanel());
        _alertBeepEnBox = new JCheckBox(Utils.getResourceString("GUI_TV_LABEL_ALERT_BEEP"));
        _alertBeepEnBox.setBorderPaintedFlat(true);
        _alertBeepEnBox.setSelected(_alertBeepEnabled);
        Row4.add(_alertBeepEnBox);
        // Only the flag changes; the beep and group-control boxes affect no other widget.
        _alertBeepEnBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent be) {
                _alertBeepEnabled = _alertBeepEnBox.isSelected();
            }
        });

        Row4.add(new JPanel());
        _processGrpCtrlEnBox = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_GROUP_CONTROL"));
        _processGrpCtrlEnBox.setBorderPaintedFlat(true);
        _processGrpCtrlEnBox.setSelected(_processGrpCtrlEnabled);
        Row4.add(_processGrpCtrlEnBox);
        _processGrpCtrlEnBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent be) {
                _processGrpCtrlEnabled = _processGrpCtrlEnBox.isSelected();
            }
        });

        Row4.add(new JPanel());
        _sendEmailEnBox = new JCheckBox(Utils.getResourceString("GUI_TV_LABEL_ALERT_EMAIL"));
        _sendEmailEnBox.setBorderPaintedFlat(true);
        // The listener for this box is added further down, after the per-trap boxes it enables
        // have been created.
        _sendEmailEnBox.setSelected(_sendEmailEnabled);
        Row4.add(_sendEmailEnBox);

        Row4.add(new JPanel());
        _sendTweetEnBox = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_ALERT_TWEET"));
        _sendTweetEnBox.setBorderPaintedFlat(true);
        _sendTweetEnBox.setSelected(_sendTweetEnabled);
        Row4.add(_sendTweetEnBox);

        Row4.add(new JPanel());
        JTabbedPane tabbedPane = new JTabbedPane();
        Row4.add(tabbedPane);

        // The FlowLayout passed to the constructor is replaced by setLayout on the next line, so
        // only the GridLayout2 takes effect.
        JPanel _smtpemailAdrPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

        _smtpemailAdrPanel.setLayout(new GridLayout2(5, 3, 10, 5));

        // Components are added in threes: server label, field, spacer; spacer, auth box, spacer;
        // spacer, auth panel, spacer; domain label, field, spacer; recipient label, field, spacer.
        _smtpemailAdrPanel.add(new JLabel(Utils.getResourceString("GUI_TV_LABEL_SMTP_ADRS")));

        _smtp_addressField = new JTextField(smtpAdrs, 25);
        _smtpemailAdrPanel.add(_smtp_addressField);
        _smtpemailAdrPanel.add(new JPanel());
        _smtpemailAdrPanel.add(new JPanel());
        _smtpAuthEnBox = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_SMTP_AUTH"));
        _smtpAuthEnBox.setBorderPaintedFlat(true);
        _smtpAuthEnBox.setSelected(_smtpAuthEnabled);
        _smtpemailAdrPanel.add(_smtpAuthEnBox);
        _smtpemailAdrPanel.add(new JPanel());
        _smtpemailAdrPanel.add(new JPanel());
        // Account and password go in their own nested panel, so the pair is added as a single
        // component of the outer panel.
        JPanel _smtpAuthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        _smtpAuthPanel.setLayout(new GridLayout2(2, 2, 10, 5));
        _smtpemailAdrPanel.add(_smtpAuthPanel);
        _smtpemailAdrPanel.add(new JPanel());

        _smtpAuthPanel.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_SMTP_USER")));
        _smtp_accountField = new JTextField(smtpAccount, 25);
        _smtpAuthPanel.add(_smtp_accountField);

        _smtpAuthPanel.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_SMTP_PASS")));
        // JPasswordField shows the loaded password masked; saveconfigfile reads it back through
        // getPassword.
        _smtp_passwordField = new JPasswordField(smtpPassword, 25);
        _smtpAuthPanel.add(_smtp_passwordField);

        _smtpemailAdrPanel.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_DEFAULT_DOMAIN")));

        _default_domainField = new JTextField(defaultDomain, 25);
        _smtpemailAdrPanel.add(_default_domainField);

        _smtpemailAdrPanel.add(new JPanel());
        _smtpemailAdrPanel.add(new JLabel(Utils.getResourceString("GUI_TV_LABEL_SEND_ADRS")));
        _email_to_addressField = new JTextField(toAdrs, 25);
        _smtpemailAdrPanel.add(_email_to_addressField);
        _smtpemailAdrPanel.add(new JPanel());

        // email panel
        JPanel emailPanel = new JPanel();
        // The email tab stacks the server panel above the per-trap panel.
        emailPanel.setLayout(new GridLayout2(2, 1, 10, 5));

        emailPanel.add(_smtpemailAdrPanel);

        JPanel emailTrapTypePanel = new JPanel();
        // Three columns: a heading row of spacer, label and spacer, followed by rows of a spacer
        // and two check boxes.
        emailTrapTypePanel.setLayout(new GridLayout2(0, 3, 10, 0));

        JPanel trapOptionLabel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        emailTrapTypePanel.add(new JPanel());

        JLabel kind_of_trap = new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_SEND_ON_TRAPTYPE"));
        trapOptionLabel.add(kind_of_trap);
        emailTrapTypePanel.add(trapOptionLabel);
        emailTrapTypePanel.add(new JPanel());

        emailPanel.add(emailTrapTypePanel);

        // Each box is created, flattened and preselected from the flag the constructor loaded, and
        // its listener below keeps that flag current.
        _trapType_psError = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_PSERROR"));
        _trapType_psErrorClear = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_PSERROR_CLEAR"));
        _trapType_deviceInsert = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_DEVICE_INSERTE"));
        _trapType_deviceRemove = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_DEVICE_REMOVED"));
        _trapType_deviceColdStart = new JCheckBox(
                Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_DEVICE_COLDSTART"));
        _trapType_powerLost = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_POWER_LOST"));
        _trapType_cabAdd = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_CABINET_ADDED"));
        _trapType_cabRemove = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_CABINET_REMOVED"));
        _trapType_trTransition = new JCheckBox(
                Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_OTHER_TRANSITION_TRAPS"));
        _trapType_trOther = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_OTHER_TRAPS"));
        // flat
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
        // selected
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

        // 1
        emailTrapTypePanel.add(new JPanel());
        emailTrapTypePanel.add(_trapType_psError);
        emailTrapTypePanel.add(_trapType_psErrorClear);

        // 2
        emailTrapTypePanel.add(new JPanel());
        emailTrapTypePanel.add(_trapType_deviceInsert);
        emailTrapTypePanel.add(_trapType_deviceRemove);

        // 3
        emailTrapTypePanel.add(new JPanel());
        emailTrapTypePanel.add(_trapType_deviceColdStart);
        emailTrapTypePanel.add(_trapType_powerLost);

        // 4
        emailTrapTypePanel.add(new JPanel());
        emailTrapTypePanel.add(_trapType_cabAdd);
        emailTrapTypePanel.add(_trapType_cabRemove);

        // 5
        emailTrapTypePanel.add(new JPanel());
        emailTrapTypePanel.add(_trapType_trTransition);
        emailTrapTypePanel.add(_trapType_trOther);

        // twitter panel
        JPanel twitterPanel = new JPanel();
        twitterPanel.setLayout(new GridLayout2(2, 1, 10, 5));

        // As with the SMTP panel, the FlowLayout is discarded by setLayout on the next line.
        JPanel twitterLogPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

        twitterLogPanel.setLayout(new GridLayout2(2, 3, 10, 5));

        // Added in threes: spacer, login label, login field; spacer, password label, password
        // field.
        twitterLogPanel.add(new JPanel());

        twitterLogPanel.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_TWITTER_LOGIN")));
        _twitterLogInField = new JTextField(twitterLogin, 25);
        twitterLogPanel.add(_twitterLogInField);
        twitterLogPanel.add(new JPanel());

        // The password label joins two resource strings with a space and reuses the SMTP password
        // caption.
        twitterLogPanel.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_TWITTER") + " "
                + Utils.getResourceString("GUI_TRAPSERVER_DLG_SMTP_PASS")));

        _twitterpasswordField = new JPasswordField(twitterPassword, 25);
        twitterLogPanel.add(_twitterpasswordField);

        twitterPanel.add(twitterLogPanel);

        JPanel twitterTrapTypePanel = new JPanel();
        twitterTrapTypePanel.setLayout(new GridLayout2(0, 3, 10, 0));

        JPanel trapOptionLabela = new JPanel(new FlowLayout(FlowLayout.LEADING));
        twitterTrapTypePanel.add(new JPanel());

        trapOptionLabela.add(new JLabel(Utils.getResourceString("GUI_TRAPSERVER_DLG_SEND_ON_TWEET_TRAPTYPE")));
        twitterTrapTypePanel.add(trapOptionLabela);
        twitterTrapTypePanel.add(new JPanel());

        // tabs
        tabbedPane.addTab(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL"), emailPanel);
        tabbedPane.addTab(Utils.getResourceString("GUI_TRAPSERVER_DLG_TWITTER"), twitterPanel);

        // These boxes reuse the email label keys, so both tabs show the same captions and only the
        // backing flags differ.
        _trapType_psError1 = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_PSERROR"));
        _trapType_psErrorClear1 = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_PSERROR_CLEAR"));
        _trapType_deviceInsert1 = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_DEVICE_INSERTE"));
        _trapType_deviceRemove1 = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_DEVICE_REMOVED"));
        _trapType_deviceColdStart1 = new JCheckBox(
                Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_DEVICE_COLDSTART"));
        _trapType_powerLost1 = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_POWER_LOST"));
        _trapType_cabAdd1 = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_CABINET_ADDED"));
        _trapType_cabRemove1 = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_CABINET_REMOVED"));
        _trapType_trTransition1 = new JCheckBox(
                Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_OTHER_TRANSITION_TRAPS"));
        _trapType_trOther1 = new JCheckBox(Utils.getResourceString("GUI_TRAPSERVER_DLG_EMAIL_ON_OTHER_TRAPS"));
        // flat
        _trapType_psError1.setBorderPaintedFlat(true);
        _trapType_psErrorClear1.setBorderPaintedFlat(true);
        _trapType_deviceInsert1.setBorderPaintedFlat(true);
        _trapType_deviceRemove1.setBorderPaintedFlat(true);
        _trapType_deviceColdStart1.setBorderPaintedFlat(true);
        _trapType_powerLost1.setBorderPaintedFlat(true);
        _trapType_cabAdd1.setBorderPaintedFlat(true);
        _trapType_cabRemove1.setBorderPaintedFlat(true);
        _trapType_trTransition1.setBorderPaintedFlat(true);
        _trapType_trOther1.setBorderPaintedFlat(true);
        // selected
        _trapType_psError1.setSelected(_psErrorEnabled1);
        _trapType_psErrorClear1.setSelected(_psErrorClearEnabled1);
        _trapType_deviceInsert1.setSelected(_deviceInsertEnabled1);
        _trapType_deviceRemove1.setSelected(_deviceRemoveEnabled1);
        _trapType_deviceColdStart1.setSelected(_deviceColdStartEnabled1);
        _trapType_powerLost1.setSelected(_powerLostEnabled1);
        _trapType_cabAdd1.setSelected(_cabAddEnabled1);
        _trapType_cabRemove1.setSelected(_cabRemoveEnabled1);
        _trapType_trTransition1.setSelected(_trTransitionEnabled1);
        _trapType_trOther1.setSelected(_trOtherEnabled1);

        // 1
        twitterTrapTypePanel.add(new JPanel());
        twitterTrapTypePanel.add(_trapType_psError1);
        twitterTrapTypePanel.add(_trapType_psErrorClear1);

        // 2
        twitterTrapTypePanel.add(new JPanel());
        twitterTrapTypePanel.add(_trapType_deviceInsert1);
        twitterTrapTypePanel.add(_trapType_deviceRemove1);

        // 3
        twitterTrapTypePanel.add(new JPanel());
        twitterTrapTypePanel.add(_trapType_deviceColdStart1);
        twitterTrapTypePanel.add(_trapType_powerLost1);

        // 4
        twitterTrapTypePanel.add(new JPanel());
        twitterTrapTypePanel.add(_trapType_cabAdd1);
        twitterTrapTypePanel.add(_trapType_cabRemove1);

        // 5
        twitterTrapTypePanel.add(new JPanel());
        twitterTrapTypePanel.add(_trapType_trTransition1);
        twitterTrapTypePanel.add(_trapType_trOther1);

        // add twitter trap types to the Twitter panel
        twitterPanel.add(twitterTrapTypePanel);

        // Toggling a master box stores its flag and then calls updateUIState, which recomputes
        // every dependent widget from all three master flags.
        _sendEmailEnBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _sendEmailEnabled = _sendEmailEnBox.isSelected();
                updateUIState();
            }
        });

        _sendTweetEnBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _sendTweetEnabled = _sendTweetEnBox.isSelected();
                updateUIState();
            }
        });

        // SMTP auth changes only whether the account and password fields are usable, but it goes
        // through the same full refresh.
        _smtpAuthEnBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _smtpAuthEnabled = _smtpAuthEnBox.isSelected();
                updateUIState();
            }
        });

        // Per-trap listeners only copy the selection into their flag. Nothing reaches disk until
        // Save or Add MIBs writes the file.
        _trapType_psError.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _psErrorEnabled = _trapType_psError.isSelected();
            }
        });
        _trapType_psErrorClear.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _psErrorClearEnabled = _trapType_psErrorClear.isSelected();
            }
        });
        _trapType_deviceInsert.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _deviceInsertEnabled = _trapType_deviceInsert.isSelected();
            }
        });
        _trapType_deviceRemove.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _deviceRemoveEnabled = _trapType_deviceRemove.isSelected();
            }
        });
        _trapType_deviceColdStart.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _deviceColdStartEnabled = _trapType_deviceColdStart.isSelected();
            }
        });
        _trapType_powerLost.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _powerLostEnabled = _trapType_powerLost.isSelected();
            }
        });
        _trapType_cabAdd.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _cabAddEnabled = _trapType_cabAdd.isSelected();
            }
        });
        _trapType_cabRemove.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _cabRemoveEnabled = _trapType_cabRemove.isSelected();
            }
        });
        _trapType_trTransition.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _trTransitionEnabled = _trapType_trTransition.isSelected();
            }
        });

        _trapType_trOther.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _trOtherEnabled = _trapType_trOther.isSelected();
            }
        });

        _trapType_psError1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _psErrorEnabled1 = _trapType_psError1.isSelected();
            }
        });
        _trapType_psErrorClear1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _psErrorClearEnabled1 = _trapType_psErrorClear1.isSelected();
            }
        });
        _trapType_deviceInsert1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _deviceInsertEnabled1 = _trapType_deviceInsert1.isSelected();
            }
        });
        _trapType_deviceRemove1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _deviceRemoveEnabled1 = _trapType_deviceRemove1.isSelected();
            }
        });
        _trapType_deviceColdStart1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _deviceColdStartEnabled1 = _trapType_deviceColdStart1.isSelected();
            }
        });
        _trapType_powerLost1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _powerLostEnabled1 = _trapType_powerLost1.isSelected();
            }
        });
        _trapType_cabAdd1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _cabAddEnabled1 = _trapType_cabAdd1.isSelected();
            }
        });
        _trapType_cabRemove1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _cabRemoveEnabled1 = _trapType_cabRemove1.isSelected();
            }
        });
        _trapType_trTransition1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _trTransitionEnabled1 = _trapType_trTransition1.isSelected();
            }
        });

        _trapType_trOther1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _trOtherEnabled1 = _trapType_trOther1.isSelected();
            }
        });

        // Button row: spacer, Help, Add MIBs, Save, Close.
        JPanel BtnRow = new JPanel();
        BtnRow.setLayout(new GridLayout2(1, 0, 10, 0));
        BtnRow.add(new JPanel());
        JButton helpB = new JButton(Utils.getResourceString("GUI_COMMON_MENU_HELP"));
        BtnRow.add(helpB);
        JButton addB = new JButton(Utils.getResourceString("GUI_TV_BTN_MIBS"));
        BtnRow.add(addB);
        JButton saveB = new JButton(Utils.getResourceString("GUI_TV_SAVE_CONFIGURATION"));
        BtnRow.add(saveB);
        JButton cancelB = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CLOSE"));
        BtnRow.add(cancelB);

        helpB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Utils.startHelpViewer("tv.htm");
            }
        });

        addB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int result;
                // Several files can be picked at once, and the approve button is relabelled with
                // the Add resource string.
                JFileChooser chooser = new JFileChooser(mibdir);
                chooser.setApproveButtonText(Utils.getResourceString("GUI_TV_BTN_ADD"));
                chooser.setMultiSelectionEnabled(true);
                chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                result = chooser.showOpenDialog(scrollpane);
                if (result == JFileChooser.APPROVE_OPTION) {
                    // After appending, the whole configuration is written at once to the default
                    // file, not just MIBS. Directories, sizes and port come from the values last
                    // loaded or saved, while SMTP, tweet and flag values come from the current
                    // widgets and flags.
                    File files[] = chooser.getSelectedFiles();
                    if (files != null && files.length > 0) {
                        // A file without a MIBS line leaves mibs null; starting from the empty
                        // string makes the first append yield just the path and its semicolon.
                        if (mibs == null) {
                            mibs = "";
                        }
                        for (int i = 0; i < files.length; i++) {

                            // Example: with mibs "" and files /m/a.mib and /m/b.mib, the list
                            // becomes "/m/a.mib;/m/b.mib;". Adding /m/a.mib again changes nothing
                            // because lastIndexOf finds it. The test is a plain substring search
                            // over the whole list.
                            String fn = files[i].getPath();
                            // check for mib already in installed mibs
                            if (mibs.lastIndexOf(fn) == -1) {
                                mibs = mibs + fn + ";";
                            }

                        }
                        // save mib's to cfg file
                        saveconfigfile(cfgname);
                    }
                }
            }
        });

        // Validation checks all five inputs and shows one dialog for each failing field before
        // giving up, so two bad fields produce two dialogs.
        saveB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                boolean validated = true;

                int val;
                String trapportS = trapportF.getText().trim();
                try {
                    // A non-numeric entry sets val to -1, which also fails the range test below,
                    // so the user always sees the range message. Example: "abc" gives -1 and the
                    // port dialog, while "162" passes.
                    val = Integer.parseInt(trapportS);
                } catch (NumberFormatException ne) {
                    val = -1;
                    validated = false;
                }
                // The port must be 1 to 65535 inclusive; 0 and 65536 are both refused.
                if (val < 1 || val > 65535) {
                    JOptionPane.showMessageDialog(scrollpane, Utils.getResourceString("GUI_TV_TRAP_PORT_MSG"),
                            Utils.getResourceString("GUI_TV_INVALID_CONFIG_VALUE"), JOptionPane.ERROR_MESSAGE);
                    validated = false;
                }
                String maxtrapS = maxtrapF.getText().trim();
                try {
                    val = Integer.parseInt(maxtrapS);
                } catch (NumberFormatException ne) {
                    val = -1;
                    validated = false;
                }

                // The dialog count must be 0 to 10 inclusive, so 0 is accepted.
                if (val < 0 || val > 10) {
                    JOptionPane.showMessageDialog(scrollpane, Utils.getResourceString("GUI_TV_TRAP_DLG_MSG"),
                            Utils.getResourceString("GUI_TV_INVALID_CONFIG_VALUE"), JOptionPane.ERROR_MESSAGE);
                    validated = false;
                }
                // log file size
                String logsizeS = logsizeF.getText().trim();
                try {
                    val = Integer.parseInt(logsizeS);
                } catch (NumberFormatException ne) {
                    val = -1;
                    validated = false;
                }
                // Example: "5" fails and "10" passes; the upper bound 10000 is inclusive.
                if (val < 10 || val > 10000) {
                    JOptionPane.showMessageDialog(scrollpane, Utils.getResourceString("GUI_TV_LABEL_LOG_FILE_SIZE_MSG"),
                            Utils.getResourceString("GUI_TV_INVALID_CONFIG_VALUE"), JOptionPane.ERROR_MESSAGE);
                    validated = false;
                }

                String logdirS = logdirF.getText().trim();
                // exists() is true for files as well as directories; only a path that does not
                // exist at all is refused.
                File test = new File(logdirS);
                if (!test.exists()) {
                    JOptionPane.showMessageDialog(scrollpane,
                            Utils.getResourceString("GUI_TV_INVALID_LOG_DIR") + "\n" + logdirS,
                            Utils.getResourceString("GUI_TV_INVALID_CONFIG_VALUE"), JOptionPane.ERROR_MESSAGE);
                    validated = false;
                }

                String mibdirS = mibdirF.getText().trim();
                test = new File(mibdirS);
                // Unlike the log-directory message, this dialog does not show the rejected path.
                if (!test.exists()) {
                    JOptionPane.showMessageDialog(scrollpane, Utils.getResourceString("GUI_TV_INVALID_MIB_DIR"),
                            Utils.getResourceString("GUI_TV_INVALID_CONFIG_VALUE"), JOptionPane.ERROR_MESSAGE);
                    validated = false;
                }

                // Nothing is applied or written when any check failed, and the text fields keep
                // the user's input for correction.
                if (!validated) {
                    return;
                }

                // MUST get current MIBS again before writing over them!
                try {
                    // Only MIBS is taken from the default file, so on-screen edits to the other
                    // values are kept. If the file has no MIBS line, mibs keeps its current value;
                    // with several, the last one wins.
                    FileReader cfgrdr = new FileReader(cfgfile);
                    BufferedReader cbrdr = new BufferedReader(cfgrdr);
                    String line;
                    while (true) {
                        line = cbrdr.readLine();
                        if (line == null) {
                            break;
                        }
                        String s = new String("MIBS=");
                        if (line.regionMatches(0, s, 0, s.length())) {
                            mibs = line.substring(s.length());
                            continue;
                        }
                    }
                    cbrdr.close();

                } catch (IOException ce) {
                    // A read error is only printed, and the save goes on with mibs unchanged.
                    System.out.println(Utils.getResourceString("GUI_TV_CONFIG_MSG1") + ce.toString());
                }
                // let the user choose the file to save to
                String cfgdir = Utils.getInstalledPath() + File.separator + "config" + File.separator;
                // The save dialog opens in the config directory, so the user may pick the default
                // file or another one. The constructor only ever reads the default.
                JFileChooser chooser = new JFileChooser(cfgdir);
                int result = chooser.showSaveDialog(scrollpane);
                // Cancelling leaves logdir and the other values as they were. Only on approval are
                // the validated texts copied in and written.
                if (result == JFileChooser.APPROVE_OPTION) {
                    // set new settings
                    logdir = logdirS;
                    logsize = logsizeS;
                    mibdir = mibdirS;
                    maxtrap = maxtrapS;
                    trapport = trapportS;
                    // The chosen file is replaced in full by saveconfigfile.
                    saveconfigfile(chooser.getSelectedFile().getPath());
                    return;
                }

            }
        });

        cancelB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Close ends the JVM without saving, like the window close handler.
                System.exit(0);
            }
        });

        // The content is a spacer, the three field rows, the option row, the button row and a
        // spacer, in that order.
        contentPane.add(new JPanel());
        contentPane.add(Row1);
        contentPane.add(Row2);
        contentPane.add(Row3);
        contentPane.add(Row4);
        contentPane.add(BtnRow);

        contentPane.add(new JPanel());

        // pack sizes the frame to the preferred sizes of everything added, so it has to come after
        // the last add.
        this.pack();
    }

    /**
     * Frame holding an HtmlPane for the given marker at a 600 by 400 preferred size. Its
     * constructor neither packs nor shows the frame, so whoever creates it must do both.
     */
    class tvhelp extends JFrame {

        public tvhelp(String marker) {
            super(Utils.getResourceString("GUI_COMMON_MENU_HELP"));
            HtmlPane html = new HtmlPane(marker);
            this.setContentPane(html);
            html.setPreferredSize(new Dimension(600, 400));
            setTitle(Utils.getResourceString("GUI_COMMON_MENU_HELP"));
            setIconImage(Utils.getCachedImage("tn.jpg"));
        }
    }

    /**
     * Scrollable, read-only HTML view of the help page. It follows activated links in place and
     * shows a wait cursor while each page loads.
     */
    class HtmlPane extends JScrollPane implements HyperlinkListener {

        JEditorPane html;
        /**
         * A relative path, so it resolves against the JVM's working directory rather than the
         * installed path.
         */
        String helpfile = "../help/tv.htm";

        public HtmlPane(String marker) {
            try {
                // The marker is appended to the path text unchanged. Example: marker "#ports"
                // gives ../help/tv.htm#ports, which is made absolute as /cwd/../help/tv.htm#ports
                // and then prefixed with file:.
                File f = new File(helpfile + marker);
                String s = f.getAbsolutePath();
                s = "file:" + s;
                // only checks that the address is a valid URL
                new URL(s);
                // JEditorPane(String) loads the page immediately and throws IOException if it
                // cannot. On either exception html stays null and the viewport stays empty.
                html = new JEditorPane(s);
                html.setEditable(false);
                html.addHyperlinkListener(this);
                JViewport vp = this.getViewport();
                vp.add(html);
            } catch (MalformedURLException e) {
                System.out.println("Malformed URL: " + e);
            } catch (IOException e) {
                System.out.println("IOException: " + e);
            }

        }

        @Override
        public void hyperlinkUpdate(HyperlinkEvent e) {
            // Only clicks, which fire ACTIVATED, load pages; hovering fires ENTERED and EXITED and
            // is ignored.
            if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                linkActivated(e.getURL());
            }
        }

        protected void linkActivated(URL u) {
            // The current cursor is saved so PageLoader can restore it after the load.
            Cursor c = html.getCursor();
            Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
            html.setCursor(waitCursor);
            // The load is queued on the event thread instead of running inside the listener call.
            SwingUtilities.invokeLater(new PageLoader(u, c));
        }

        /**
         * Runnable that runs twice on the event thread: the first run loads url, and the second,
         * with url cleared to null, restores the cursor.
         */
        class PageLoader implements Runnable {

            URL url;
            Cursor cursor;

            PageLoader(URL u, Cursor c) {
                url = u;
                cursor = c;
            }

            @Override
            public void run() {
                // Second pass: put back the saved cursor and repaint the container so the new page
                // shows.
                if (url == null) {
                    // restore the original cursor
                    html.setCursor(cursor);
                    Container parent = html.getParent();
                    parent.repaint();
                } else {
                    // The current document is kept so a failed load can put it back.
                    Document doc = html.getDocument();
                    try {
                        html.setPage(url);
                    } catch (IOException ioe) {
                        html.setDocument(doc);
                        // getToolkit belongs to the enclosing HtmlPane, since PageLoader is not a
                        // component; the beep signals the failed load.
                        getToolkit().beep();
                    } finally {
                        // schedule the cursor to revert after
                        // the paint has happened.
                        url = null;
                        // Clearing url just before is what sends the re-queued run of this same
                        // object into the restore branch.
                        SwingUtilities.invokeLater(this);
                    }
                }
            }
        }
    }

    /**
     * Writes thirty-eight keys in a fixed order as KEY=value lines ending in \n, replacing the
     * file at filename. Every key written is one the constructor parses, so after saving to the
     * default path a restart restores the same values and flags. Flags are written as 1 or 0 from
     * the boolean fields; SMTP, recipient, domain and tweet credentials come from the widgets;
     * directories, sizes, port and MIBS come from the string fields.
     */
    private void saveconfigfile(String filename) {
        BufferedOutputStream bos;
        int val;
        try {
            // FileOutputStream truncates an existing file, so the old contents are gone as soon as
            // this line succeeds.
            bos = new BufferedOutputStream(new FileOutputStream(filename));
            // log directory
            String s = new String("LOG_DIR=" + logdir + "\n");
            // Lines holding free text are written as their whole encoded byte array. The flag lines
            // are plain ASCII, where the character length of s equals the byte count.
            bos.write(s.getBytes());
            s = new String("LOG_FILE_SIZE=" + logsize + "\n");
            bos.write(s.getBytes());
            s = new String("MIB_DIR=" + mibdir + "\n");
            bos.write(s.getBytes());
            // MIBS is written exactly as held, trailing semicolon included, and the constructor
            // reads it back untrimmed.
            s = new String("MIBS=" + mibs + "\n");
            bos.write(s.getBytes());

            s = new String("MAX_TRAP_DIALOGS=" + maxtrap + "\n");
            bos.write(s.getBytes());
            s = new String("TRAP_PORT=" + trapport + "\n");
            bos.write(s.getBytes());

            // val is reset to 0 before each flag, so a 1 from the previous flag cannot carry over.
            val = 0;
            if (_alertBeepEnabled) {
                val = 1;
            }
            s = new String("DO_ALERT_BEEP=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_processGrpCtrlEnabled) {
                val = 1;
            }
            s = new String("PROCESS_GROUP_CTRL=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_sendEmailEnabled) {
                val = 1;
            }
            s = new String("DO_EMAIL_SEND=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_sendTweetEnabled) {
                val = 1;
            }
            s = new String("DO_TWEET_SEND=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            // Text values are read from the widgets at write time, so Add MIBs saves whatever is
            // typed in them even before Save is pressed.
            s = new String("SMTP_SERVER=" + _smtp_addressField.getText() + "\n");
            bos.write(s.getBytes());

            val = 0;
            if (_smtpAuthEnabled) {
                val = 1;
            }
            s = new String("SMTP_AUTH=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            s = new String("SMTP_ACCOUNT=" + _smtp_accountField.getText() + "\n");
            bos.write(s.getBytes());

            // getPassword returns the masked text as a char array, which is turned into a String
            // for writing.
            s = new String("SMTP_PASSWORD=" + new String(_smtp_passwordField.getPassword()) + "\n");
            bos.write(s.getBytes());

            s = new String("TWITTER_LOG_IN=" + _twitterLogInField.getText() + "\n");
            bos.write(s.getBytes());

            s = new String("TWITTER_PASSWORD=" + new String(_twitterpasswordField.getPassword()) + "\n");
            bos.write(s.getBytes());

            s = new String("DEFAULT_EMAIL_DOMAIN=" + _default_domainField.getText() + "\n");
            bos.write(s.getBytes());

            s = new String("EMAIL_TO_ADDRESS=" + _email_to_addressField.getText() + "\n");
            bos.write(s.getBytes());

            val = 0;
            if (_psErrorEnabled) {
                val = 1;
            }
            s = new String("EMAIL_ON_PSERROR=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_psErrorClearEnabled) {
                val = 1;
            }
            s = new String("EMAIL_ON_PSERROR_CLEAR=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_deviceInsertEnabled) {
                val = 1;
            }
            s = new String("EMAIL_ON_DEVICE_INSERTED=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_deviceRemoveEnabled) {
                val = 1;
            }
            s = new String("EMAIL_ON_DEVICE_REMOVED=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_deviceColdStartEnabled) {
                val = 1;
            }
            s = new String("EMAIL_ON_DEVICE_COLDSTART=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_powerLostEnabled) {
                val = 1;
            }
            s = new String("EMAIL_ON_POWER_LOST=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_cabAddEnabled) {
                val = 1;
            }
            s = new String("EMAIL_ON_CABINET_ADDED=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_cabRemoveEnabled) {
                val = 1;
            }
            s = new String("EMAIL_ON_CABINET_REMOVED=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_trTransitionEnabled) {
                val = 1;
            }
            s = new String("EMAIL_ON_TRANSITION_TRAPS=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_trOtherEnabled) {
                val = 1;
            }
            s = new String("EMAIL_ON_OTHER_TRAPS=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_psErrorEnabled1) {
                val = 1;
            }
            s = new String("TWITTER_ON_PSERROR=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_psErrorClearEnabled1) {
                val = 1;
            }
            s = new String("TWITTER_ON_PSERROR_CLEAR=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_deviceInsertEnabled1) {
                val = 1;
            }
            s = new String("TWITTER_ON_DEVICE_INSERTED=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_deviceRemoveEnabled1) {
                val = 1;
            }
            s = new String("TWITTER_ON_DEVICE_REMOVED=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_deviceColdStartEnabled1) {
                val = 1;
            }
            s = new String("TWITTER_ON_DEVICE_COLDSTART=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_powerLostEnabled1) {
                val = 1;
            }
            s = new String("TWITTER_ON_POWER_LOST=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_cabAddEnabled1) {
                val = 1;
            }
            s = new String("TWITTER_ON_CABINET_ADDED=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_cabRemoveEnabled1) {
                val = 1;
            }
            s = new String("TWITTER_ON_CABINET_REMOVED=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_trTransitionEnabled1) {
                val = 1;
            }
            s = new String("TWITTER_ON_TRANSITION_TRAPS=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            val = 0;
            if (_trOtherEnabled1) {
                val = 1;
            }
            s = new String("TWITTER_ON_OTHER_TRAPS=" + val + "\n");
            bos.write(s.getBytes(), 0, s.length());

            // Closing flushes the buffer; until this call some lines may not have reached the
            // file.
            bos.close();
        } catch (IOException e) {
            // A failure is both printed and shown in a dialog titled with the frame's title.
            System.out.println(Utils.getResourceString("GUI_TV_CONFIG_WRITE_ERROR_MSG"));
            JOptionPane.showMessageDialog(this, Utils.getResourceString("GUI_TV_CONFIG_WRITE_ERROR_MSG"),
                    getTitle(), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Startup sequence: set up the installed path, then load, build, apply enabled states, center
     * and show. initInstalledPath must come first because the constructor builds cfgname from the
     * installed path. updateUIState must follow showConfigureReceiver because it touches widgets
     * that method creates.
     */
    public static void main(String[] args) {
        Utils.initInstalledPath("FP2HOME");
        trpserverconf = new TrapServerConfig();
        trpserverconf.setTitle(Utils.getResourceString("GUI_TV_LABEL_CONFIG_TRAP_SERVER"));
        trpserverconf.showConfigureReceiver();
        trpserverconf.updateUIState();
        Utils.centerWindow(trpserverconf);
        trpserverconf.setVisible(true);
    }
}
