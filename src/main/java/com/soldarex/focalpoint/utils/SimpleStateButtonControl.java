/*
 * Pairs a JButton with a StateBox kept in state 1, plus an optional JLabel, inside one panel that
 * may carry a group title. The constructors only create the parts; nothing is added to the panel
 * until layoutComponents(), showLabel() or showLabelAndButton() runs. Each of those methods
 * arranges the children around the _btnPlacement fixed at construction. setStateColor() recolors
 * state 1 and selects it again, so the box shows the color last given.
 */
package com.soldarex.focalpoint.utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 Control object consisting of a JButton and a StateBox.
 The purpose of this class is to make the button easy to lay out, label, and
 style; while showing its state with a small colored StateBox
 adjacent to the button.
 */
public class SimpleStateButtonControl extends JPanel
{

	public static final int BUTTON_ON_RIGHT = 1;
	public static final int BUTTON_ON_LEFT = 2;
	protected StateBox _stateBox;
	protected JButton _btn;
	//optional for inline labeling
	protected JLabel _label;
	protected boolean _showingLabel = false;
	protected int _btnPlacement;

	private String _enableToolTip = "";
	private String _disableToolTip = "";

	public SimpleStateButtonControl(
		String title,
		String btnText,
		String label,
		int btnPlacement)
	{
		if (title != null) GroupBox.makeGroupBox(this, title);
		_stateBox = new StateBox(1);
		_stateBox.setState(1); // Initialize to state 1.
		_btn = new JButton(btnText);
		_label = new JLabel(label);
		_btnPlacement = btnPlacement;
	}

	public SimpleStateButtonControl(
		String title,
		String btnText,
		String label,
		int btnPlacement,
		Color enColor)
	{
		if (title != null) GroupBox.makeGroupBox(this, title);
		_stateBox = new StateBox(1);
		_stateBox.setState(1); // Initialize to state 1.
		_btn = new JButton(btnText);
		_label = new JLabel(label);
		_btnPlacement = btnPlacement;
		_btn.setBackground(enColor);
	}

	public void layoutComponents()
	{
		setLayout(new BorderLayout(0, 0));
		// Only BUTTON_ON_RIGHT puts the box West of the button. Any other placement value, not
		// just BUTTON_ON_LEFT, puts the box East.
		if (_btnPlacement == BUTTON_ON_RIGHT)
		{
			add(_stateBox, "West");
			add(_btn, "Center");
		} else
		{
			add(_btn, "Center");
			add(_stateBox, "East");
		}
	}

	/**
	 * true swaps the button for the label in a zero-gap FlowLayout, leaving only the box and the
	 * label visible. false rebuilds the same BorderLayout arrangement as layoutComponents().
	 * validate() and repaint() then apply the change to a panel that is already on screen.
	 */
	public void showLabel(boolean showLabel)
	{
		removeAll();
		if (showLabel)
		{
			if (_btnPlacement == BUTTON_ON_RIGHT)
			{
				setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
				add(_stateBox);
				add(_label);
			} else
			{
				setLayout(new FlowLayout(FlowLayout.TRAILING, 0, 0));

				add(_label);
				add(_stateBox);
			}
		} else
		{
			setLayout(new BorderLayout(0, 0));
			if (_btnPlacement == BUTTON_ON_RIGHT)
			{
				add(_stateBox, "West");
				add(_btn, "Center");
			} else
			{
				add(_btn, "Center");
				add(_stateBox, "East");
			}
		}
		validate();
		repaint();
	}

	public void showLabelAndButton(boolean showLabel)
	{
		removeAll();
		// With false, every child is removed and nothing is added back.
		if (showLabel)
		{
			if (_btnPlacement == BUTTON_ON_RIGHT)
			{
				setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
				add(_stateBox);
				add(_label);
				add(_btn);
			} else
			{
				setLayout(new FlowLayout(FlowLayout.TRAILING, 0, 0));
				add(_label);
				add(_stateBox);
				add(_btn);
			}
		}
		validate();
		repaint();
	}

	public void addButtonActionListener(ActionListener a)
	{
		_btn.addActionListener(a);
	}

	public JComponent getStateBox()
	{
		return _stateBox;
	}

	public JComponent getButton()
	{
		return _btn;
	}

	public JComponent getLabel()
	{
		return _label;
	}

	public void setButtonPreferredSize(Dimension d)
	{
		_btn.setPreferredSize(d);
	}

	public void setButtonLabel(String btnText)
	{
		_btn.setText(btnText);
	}

	public void setButtonMargin(Insets insets)
	{
		_btn.setMargin(insets);
	}

	public void setStatusToolTipText(String toolTip)
	{
		// An empty string becomes null, which in Swing removes the tooltip instead of showing an
		// empty one.
		if (toolTip != null && toolTip.equals(""))
			toolTip = null;
		_stateBox.setToolTipText(toolTip);
	}

	public void setButtonToolTipText(String toolTip)
	{
		if (toolTip != null && toolTip.equals(""))
			toolTip = null;
		_btn.setToolTipText(toolTip);
	}

	/**
	 * Only the button is enabled or disabled. super.setEnabled is not called, so the panel's own
	 * enabled state and the box are left untouched.
	 */
	public void setEnabled(boolean en)
	{
		_btn.setEnabled(en);
	}

	public void setStateColor(Color r)
	{
		_stateBox.setStateColor(1, r);
		_stateBox.setState(1);
	}
}
