package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 *      This class implements a GUI interface to user for entering
 *      the password. This identifies if the user has entered correct
 *      password or not.
 */
public class PasswordDlg extends JDialog {
    /** GUI component */
    JPasswordField _pwField = null;
    /** Read only password for validation */
    String _readPwd = null;
    /** Read Write password for validation */
    String _readWritePwd = null;
    /** Retry count */
    int _retryCount = 0;
    /** Last action taken by user */
    int _returnStatus = 0;
    /** Password acton codes */
    public static final int CANCELLED = 0;
    /**
     * These are the values checkUserPassword returns. CANCELLED is 0, the same as the initial
     * _returnStatus.
     */
    public static final int INVALID_PASSWORD = 1;
    public static final int READ_PASSWORD_ENTERED = 2;
    public static final int READ_WRITE_PASSWORD_ENTERED = 3;
    /**
     *  Constructor : Builds the modal password dialog
     */
    public PasswordDlg() {
         setTitle( Utils.getResourceString("GUI_PASSWORD_DLG_TITLE"));
         setModal(true);
         initComponents();
         setSize( 350, 100);
         Utils.centerWindow(this);
    }   // PasswordDlg
    /**
     *  Initializes the GUI components 
     */
    private void initComponents() {
		new ImageIcon(Utils.getImage("tn.jpg"));
        //  -------------  First panel ---------------------------------
        Container c = getContentPane();
        JPanel pan1 = new JPanel();
        c.add(  pan1, "North" );
        pan1.add(  new JLabel(Utils.getResourceString("GUI_PASSWORD_DLG_PASSWORD") ) );
        _pwField =  new JPasswordField( 20 );
        //  Accept the password if user hits on return
        _pwField.addKeyListener( new KeyAdapter() {
	                                 // Pressing Enter in the field does the same as the OK button.
	                                 public void keyPressed( KeyEvent ke ) {
		                                 if ( ke.getKeyCode() == ke.VK_ENTER ) {
				                                 okAction();
				                                 return;
			                                 }
	                                 }
                                 });
        pan1.add( _pwField );

        //  --------------- Second panel ------------------------------
        JPanel pan2 = new JPanel();
        c.add( pan2, "South" );
        JButton okBtn = new JButton( Utils.getResourceString("GUI_COMMON_BTN_OK") );
        okBtn.addActionListener( new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                   okAction();
               }
        });
        JButton cancelBtn = new JButton( Utils.getResourceString("GUI_COMMON_BTN_CANCEL") );
        cancelBtn.addActionListener( new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        cancelAction();
                    }
        });
        pan2.add( okBtn );
        pan2.add( cancelBtn );
    }   //  initComponents
    /**
     *  Validates the action if user has clicked on OK button 
     */
    private void okAction() {
        String  pwd = new String( _pwField.getPassword() );
        // The read-only password is tested first. If both passwords are equal, the result is
        // always READ_PASSWORD_ENTERED.
        if ( pwd.equals( _readPwd ) == true )
            _returnStatus = READ_PASSWORD_ENTERED;
        else  if ( pwd.equals( _readWritePwd ) == true )
            _returnStatus = READ_WRITE_PASSWORD_ENTERED;
        else {
            // The user gets three attempts in total. Failures with _retryCount 0 and 1 show an
            // error, clear the field and keep the dialog open. The third failure closes it with
            // INVALID_PASSWORD.
            if ( _retryCount < 2 ) {
                JOptionPane.showMessageDialog( this,
                                               Utils.getResourceString("MESG_PASSWORD_DLG_INVALID_PASSWD"),
                                               Utils.getResourceString("GUI_COMMON_ERROR"),
                                               JOptionPane.ERROR_MESSAGE );
                _pwField.setText( "" );
                _retryCount++;
                return;
            } else {
                _returnStatus = INVALID_PASSWORD;
            }
        }   //  else...
        dispose();
    }   //  okAction() 
    /**
     *  Handles the action if user has clicked on CANCEL button 
     */
    private void cancelAction() {
        dispose();
        _returnStatus = CANCELLED;
    }
    /**
     * Displays this dialog box to the user and returns which password
     * the user has entered. If it does not match either one after the
     * allowed retries, invalid password is returned.
     * @param readPwd - Read Only Password
     * @param readWritePwd - Read Write Password
     * @return An integer value for the action user has taken.
     */
    public int checkUserPassword( String readPwd, String readWritePwd ) {
        // A null password falls back to a fixed default, so a missing setting still leaves a
        // usable password.
        if ( readPwd == null )
            _readPwd = "public";
        else
            _readPwd = readPwd;

        if ( readWritePwd == null )
            _readWritePwd = "private";
        else
            _readWritePwd = readWritePwd;

        // This reset gives each call the full three attempts. _returnStatus is not reset, so
        // closing the window without a button returns the status from the last call.
        _retryCount = 0;
        // The dialog is modal, so this blocks until the dialog is closed.
        setVisible( true );
        return _returnStatus;
    }   //  checkUserPassword

    /**
     * System.exit is needed because the Swing event thread keeps the JVM running after the dialog
     * closes.
     */
    public static void main( String argv[] ) {
        PasswordDlg pwd = new PasswordDlg();
        int ret = pwd.checkUserPassword("public", "private");
        System.out.println("Returned : " + ret );
        System.exit(0);
    }
}   //  PasswordDlg
