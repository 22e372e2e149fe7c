/*
 * Modal dialog that asks for a password and classifies it as read-only, read-write or wrong,
 * allowing three attempts. checkUserPassword stores the two expected passwords, resets the retry
 * count and shows the dialog. Because the dialog is modal, setVisible blocks until okAction or
 * cancelAction disposes it, and the method then returns the status those actions left in
 * _returnStatus.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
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

public class PasswordDlg extends JDialog
{
	/**
	 * These are the status codes that checkUserPassword returns. _returnStatus starts at 0, so on
	 * a new dialog, closing the window before OK or Cancel has set a status reports CANCELLED.
	 */
	public static final int CANCELLED = 0;
	public static final int INVALID_PASSWORD = 1;
	public static final int READ_PASSWORD_ENTERED = 2;
	public static final int READ_WRITE_PASSWORD_ENTERED = 3;

	JPasswordField _pwField = null;
	String _readPwd = null;
	String _readWritePwd = null;
	int _retryCount = 0;
	int _returnStatus = 0;


	public PasswordDlg()
	{
		setTitle( Utils.getResourceString("GUI_PASSWORD_DLG_TITLE") );
		setModal(true);
		initComponents();

		setSize(350, 100);
		Utils.centerWindow(this);
	}

	private void initComponents()
	{
		ImageIcon img = new ImageIcon(Utils.getImage("tn.jpg"));
		Container c = getContentPane();

		// Enter password panel
		JPanel pan1 = new JPanel();
		c.add(pan1, BorderLayout.NORTH);
		JLabel lab = new JLabel(
			Utils.getResourceString("GUI_PASSWORD_DLG_PASSWORD") );
		pan1.add(lab);

		_pwField = new JPasswordField(20);
		// Pressing Enter in the password field acts like the OK button.
		_pwField.addKeyListener(new KeyAdapter()
		{
		  public void keyPressed(KeyEvent ke)
		  {
			  switch (ke.getKeyCode() )
			  {
				case KeyEvent.VK_ENTER: okAction();
				return;
			  }
		  }
		} );
		pan1.add(_pwField);

		// OK + Cancel panel
		JPanel pan2 = new JPanel();
		c.add(pan2, BorderLayout.SOUTH);

		JButton okBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_OK"));
		okBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				okAction();
			}
		});
		JButton cancelBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CANCEL"));
		cancelBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				cancelAction();
			}
		});
		pan2.add(okBtn);
		pan2.add(cancelBtn);
	}


	private void okAction()
	{
		// The read password is checked first, so if both passwords are the same string the user
		// only gets read access.
		String pwd = new String(_pwField.getPassword());

		if ( pwd.equals(_readPwd ) )
		{
			_returnStatus = READ_PASSWORD_ENTERED;
		}
		else if ( pwd.equals(_readWritePwd ) )
		{
			_returnStatus = READ_WRITE_PASSWORD_ENTERED;
		}
		else if ( _retryCount < 2 )  // Give them 3 tries..
		{
			JOptionPane.showMessageDialog(this,
					Utils.getResourceString("MESG_PASSWORD_DLG_INVALID_PASSWD"),
					Utils.getResourceString("GUI_COMMON_ERROR"),
					JOptionPane.ERROR_MESSAGE);
			_pwField.setText("");
			++_retryCount;
			return;
		}
		else
		{
			_returnStatus = INVALID_PASSWORD;
		}
		dispose(); // All done .....

	}


	private void cancelAction()
	{
		dispose();
		_returnStatus = CANCELLED;
	}

	public int checkUserPassword( String readPwd, String readWritePwd )
	{
		// A null expected password is replaced by a built-in default, so a missing setting still
		// leaves a password that can be matched.
		if ( readPwd == null )
			_readPwd = "public";
		else
			_readPwd = readPwd;

		if ( readWritePwd == null )
			_readWritePwd = "private";
		else
			_readWritePwd = readWritePwd;

		_retryCount = 0;
		setVisible(true);

		// Modal dialog: control returns here once Cancel or OK has set _returnStatus
		return( _returnStatus );
	}

	public static void main(String args[])
	{
		PasswordDlg pwd = new PasswordDlg ();

		int ret = pwd.checkUserPassword("public", "private");
		System.out.println("Returned : " + ret );
		System.exit(0);
	}

}
