/*
 * Shows a message in a read-only, word-wrapping text area with Yes and No buttons, and records
 * which button was pressed. The dialog is non-modal, so showing it does not block the caller. The
 * caller reads isAnswered() and isYes() after the dialog hides, and getSlot() returns the int
 * passed as qdata, or 0 when a constructor without qdata was used.
 */
package com.soldarex.focalpoint.utils;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 Simple non-modal dialog asking a yes/no question.
 */
@SuppressWarnings("serial")

public class QueryMessageDialog extends JDialog
{

	protected JTextArea _mesgTextArea;
	/**
	 * Both flags start false and nothing resets them. Closing the window without pressing a button
	 * leaves isAnswered() false, and a second showing keeps the earlier answer until a button is
	 * pressed again.
	 */
	private boolean AnswerYes = false;
	private boolean DidAnswer = false;

	private int curr_slot;

	public QueryMessageDialog()
	{
		initComponents(null);
	}

	public QueryMessageDialog(String title, String message, int qdata)
	{
		curr_slot = qdata;
		setTitle(title);
		initComponents(message);
	}

	public QueryMessageDialog(JFrame parent, String title, String message)
	{
		super(parent, title);
		initComponents(message);
	}

	public QueryMessageDialog(
		JFrame parent,
		String title,
		String message,
		int qdata)
	{
		super(parent, title);
		curr_slot = qdata;
		initComponents(message);
	}

	private void initComponents(String message)
	{
		setModal(false);
		getContentPane().setLayout(new BorderLayout());

		_mesgTextArea = new JTextArea(5, 30);
		_mesgTextArea.setLineWrap(true);
		_mesgTextArea.setWrapStyleWord(true);
		if (message != null)
		{
			_mesgTextArea.setText(message);
		}
		_mesgTextArea.setEditable(false);
		_mesgTextArea.setBackground(getContentPane().getBackground());
		JScrollPane sp = new JScrollPane(_mesgTextArea);
		getContentPane().add(sp, BorderLayout.CENTER);

		JPanel pan = new JPanel(new BorderLayout());
		getContentPane().add(pan, BorderLayout.SOUTH);

		// Yes goes EAST. No is added with no constraint, which BorderLayout treats as CENTER, so
		// No stretches across the rest of the row.
		JButton btnY =
			new JButton(Utils.getResourceString("GUI_COMMON_BTN_YES"));
		btnY.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				AnswerYes = true;
				DidAnswer = true;
				setVisible(false);
			}
		});
		pan.add(btnY, BorderLayout.EAST);

		JButton btnN =
			new JButton(Utils.getResourceString("GUI_COMMON_BTN_NO"));
		btnN.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				AnswerYes = false;
				DidAnswer = true;
				setVisible(false);
			}
		});

		pan.add(btnN);

		// pack() runs first so the window already has its final size when Utils.centerWindow is
		// called.
		pack();
		Utils.centerWindow(this);
	}

	public boolean isAnswered()
	{
		return DidAnswer;
	}

	public boolean isYes()
	{
		return AnswerYes;
	}

	public int getSlot()
	{
		return curr_slot;
	}

	public void setMessage(String mesg)
	{
		_mesgTextArea.setText(mesg);
	}

}
