/*
 * Displays a bold, word-wrapping, read-only message beside a clock icon on a white panel, with an
 * optional Close button that only hides the dialog. Each constructor sets the title and whether
 * the button appears, then builds everything in initComponents. The dialog is non-modal, so the
 * caller keeps running and can replace the text later through setMessage.
 */
package com.soldarex.focalpoint.utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 Simple non-modal message dialog with an hourglass icon and an optional close button.
 */
@SuppressWarnings("serial")

public class SimpleMessageDialog extends JDialog
{

	protected JTextArea _mesgTextArea;
	//version with do not show again check box
	protected JCheckBox _dontShowAgain = null;
	private boolean _bShowCloseBtn = true;

	public SimpleMessageDialog()
	{
		initComponents(null);
	}

	public SimpleMessageDialog(String title, String message)
	{
		setTitle(title);
		_bShowCloseBtn = true;
		initComponents(message);
	}

	/**
	 * flag must be stored before initComponents runs, because that method reads _bShowCloseBtn
	 * once to decide whether to create the Close button. Changing it afterwards has no effect on
	 * an already built dialog.
	 */
	public SimpleMessageDialog(String title, String message, boolean flag)
	{
		setTitle(title);
		_bShowCloseBtn = flag;
		initComponents(message);
	}

	public SimpleMessageDialog(JFrame parent, String title, String message)
	{
		super(parent, title);
		_bShowCloseBtn = true;
		initComponents(message);
	}

	public SimpleMessageDialog(
		JFrame parent,
		String title,
		String message,
		boolean flag)
	{
		super(parent, title);
		_bShowCloseBtn = flag;
		initComponents(message);
	}

	private void initComponents(String message)
	{
		setModal(false);
		ImageIcon _hourGlass = new ImageIcon(Utils.getCachedImage("clock.gif"));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().setBackground(Color.white);

		_mesgTextArea = new JTextArea(5, 25);
		_mesgTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
		_mesgTextArea.setLineWrap(true);
		_mesgTextArea.setWrapStyleWord(true);
		if (message != null)
		{
			_mesgTextArea.setText(message);
		}
		_mesgTextArea.setEditable(false);
		_mesgTextArea.setBackground(Color.white);
		// A default JPanel uses FlowLayout, so the icon and the 25-column text area sit side by
		// side at their preferred sizes.
		JPanel sp = new JPanel();
		sp.setBackground(Color.white);
		JLabel pic0a = new JLabel(_hourGlass);
		sp.add(pic0a);
		sp.add(_mesgTextArea);
		getContentPane().add(sp, BorderLayout.CENTER);

		JPanel pan = new JPanel(new BorderLayout());
		getContentPane().add(pan, BorderLayout.SOUTH);

		// With the flag false, no button is added and the south panel stays empty. The dialog is
		// then hidden only by the caller or by the window's own close control.
		if (_bShowCloseBtn)
		{
			JButton btn =
				new JButton(Utils.getResourceString("GUI_COMMON_BTN_CLOSE"));
			btn.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					setVisible(false);
				}
			});
			pan.add(btn, BorderLayout.EAST);
		}

		pack();
		Utils.centerWindow(this);
	}

	public void setSuppressed(boolean sel)
	{
		if (_dontShowAgain != null)
		{
			_dontShowAgain.setSelected(sel);
		}
	}

	public boolean isSuppressed()
	{
		if (_dontShowAgain != null)
		{
			return _dontShowAgain.isSelected();
		}

		return true; //no check, just a close button
	}

	public void setMessage(String mesg)
	{
		_mesgTextArea.setText(mesg);
	}

}
