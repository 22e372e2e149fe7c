/*
 * Displays and edits a device's configuration-management settings as a two-column Swing panel. The
 * left column holds explanatory text and a help button, and the right column holds an
 * affected-devices button, two attention images and a group box with help, apply and a
 * group-control text field. Each call to update refreshes the group strings from the device and
 * the agent session, rebuilds the left column only when the match value changes, and then enables
 * or disables editing. Apply writes the field text back to the device, and dispose closes any open
 * dialog and drops the device and session references.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ConfigMgmt extends JPanel
{
	/**
	 * Layout selectors for the constructor, which only tests for AS_GROUP_BOX; any other value,
	 * AS_TAB included, just names the panel instead of wrapping it in a group box.
	 */
	static public final int AS_GROUP_BOX = 0x01;
	static public final int AS_TAB = 0x02;

    protected AgentSession _agentSession;
	protected BaseDevice _device;
	protected String _groupCtrlObjectName;
	/**
	 * Last match value applied by update; it stays null until the first update, which forces the
	 * first full rebuild.
	 */
	protected String _cfgMatch;
	protected String _globalGrpCtrlString;
	/**
	 * Affected-devices dialog; at most one exists at a time, and it is null whenever none is open.
	 */
	protected AffectedDevicesDialog _dlg = null; 

	private JPanel      _leftPanel;
	private JButton     _leftHlpBtn;
	private JTextArea   _apply2OneTxt;
	private JTextArea   _apply2McsTxt;
	private JPanel      _rightPanel;
	private JButton     _affectedDevBtn;
	private ImagePanel  _attention1;
	private ImagePanel  _attention2;
	private GroupBox	_groupsPanel;
	private JButton     _hlpBtn;
	private JButton     _applyBtn;
	private JTextField  _groupsTextFld;
	/**
	 * Present only while the match value is not "3", so readers must check it for null.
	 */
	private JTextField  _grpCtrlFld = null;
	private ActionListener _helpAL;


	public ConfigMgmt(BaseDevice dev, String grpCtrlObjectName, AgentSession agentSession)
	{
		this(dev, grpCtrlObjectName, agentSession, AS_GROUP_BOX);
	}

	public ConfigMgmt(BaseDevice dev, String grpCtrlObjectName, AgentSession agentSession, int type) 
	{
		if (type == AS_GROUP_BOX)
		{
			GroupBox.makeGroupBox(this, Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"));
		}
		else
		{
			setName(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"));
		}

		_device = dev;
		_groupCtrlObjectName = grpCtrlObjectName;
		_agentSession = agentSession;

		// initComponents must run before update, because update dereferences the fields, images
		// and panels created there.
		initComponents();
		update("3");   // set to single device mode until told otherwise
	}

	private void initComponents()
	{
		// Zero rows with two columns places the left and right panels side by side, adding rows as
		// needed.
		setLayout(new GridLayout(0,2,0,0));

		_leftPanel = new JPanel();
		_leftPanel.setLayout(new BoxLayout(_leftPanel, BoxLayout.Y_AXIS));
		_rightPanel = new JPanel(new GridLayout(4,1,0,0));

		// Shared by the right-hand help button; the left help button gets its own listener for the
		// same page.
		_helpAL = AppUtils.createHelpBtnActionListener("configmgmt1.html");

		// left panel
		_leftHlpBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));
		_leftHlpBtn.addActionListener(AppUtils.createHelpBtnActionListener("configmgmt1.html"));

		// right panel
		_affectedDevBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CLICK_FOR_AFFECTED_DEV"));
		_affectedDevBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
				// A click reuses an open dialog; the device is asked for its affected-devices
				// model only when a new dialog is built.
				if (_dlg == null)
				{
					AffectedDevicesTableModel model = _device.getAffectedDevices();
					_dlg = new AffectedDevicesDialog(null, model);
					_dlg.addWindowListener(new WindowAdapter()
					{
						public void windowClosing(WindowEvent e)
						{
							// Clearing the reference on close makes the next click build a new
							// dialog with a freshly fetched model.
							_dlg = null;
						}
					});
					_dlg.pack();
					_dlg.show();
				}
				else 
				{ 
					_dlg.show(); 
				}
            }
        });

		// FlowLayout alignment 1 is FlowLayout.CENTER, so each image sits centred in its row.
		JPanel att1P = new JPanel(new FlowLayout(1));
		_attention1 = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_CONFIG_MGMT_ATTENTION1")));
		att1P.add(_attention1);

		JPanel att2P = new JPanel(new FlowLayout(1));
		_attention2 = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_CONFIG_MGMT_ATTENTION2")));
		att2P.add(_attention2);

		_groupsPanel = new GroupBox(_groupCtrlObjectName);
		_groupsPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		_groupsTextFld = new JTextField(15);
		_hlpBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));
		_hlpBtn.addActionListener(_helpAL);
		_applyBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_APPLY"));
		_applyBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
				// The text field content is passed to the device unchanged.
				_device.setDeviceGroupControlString(_groupsTextFld.getText());
            }
        });
		_groupsPanel.add(_hlpBtn);
		_groupsPanel.add(_applyBtn);
		_groupsPanel.add(_groupsTextFld);

		_rightPanel.add(_affectedDevBtn);
		_rightPanel.add(att1P);
		_rightPanel.add(att2P);
		_rightPanel.add(_groupsPanel);

		// now add panels
		add(_leftPanel);
		add(_rightPanel);
	}

	public void update(String cfgMatch)
	{
		update(cfgMatch, false);
	}

	public void update(String cfgMatch, boolean hwMode)
	{
		// always update device group field 
		_groupsTextFld.setText(_device.getDeviceGroupControlString());
		// Refreshes the session's group string while the field exists, without rebuilding the
		// panel.
		if (_grpCtrlFld != null)
			_grpCtrlFld.setText(_agentSession.getGroupControlString());

		// cfgMatch must not be null: it would be stored and then dereferenced by equals below.
		if ((_cfgMatch == null) || (!_cfgMatch.equals(cfgMatch)))
		{
			_cfgMatch = cfgMatch;

			// set image on right depending on mode
			if (_cfgMatch.equals("2"))
				_attention2.setShowImage(true);
			else
				_attention2.setShowImage(false);

			// Clears the left column before refilling it; the text areas are recreated on each
			// rebuild while the left help button is reused.
			_leftPanel.removeAll();

			if (!_cfgMatch.equals("3"))
			{
				_apply2McsTxt = Utils.createNonEditJTextArea(6, 30);
				_apply2McsTxt.setMargin(new Insets(10,10,20,20));
				_apply2McsTxt.setLineWrap(true);
				_apply2McsTxt.setWrapStyleWord(true);
				_apply2McsTxt.setText(Utils.getResourceString("GUI_CONFIG_MGMT_LABEL_APPLY2MCS"));

				_grpCtrlFld = Utils.createNonEditJTextField(20);
				_grpCtrlFld.setText(_agentSession.getGroupControlString());

				JTextArea _apply2McsTxt2 = Utils.createNonEditJTextArea(2, 30);
				_apply2McsTxt2.setMargin(new Insets(10,10,20,20));
				_apply2McsTxt2.setLineWrap(true);
				_apply2McsTxt2.setWrapStyleWord(true);
				_apply2McsTxt2.setText(Utils.getResourceString("GUI_CONFIG_MGMT_LABEL_APPLY2MCS2"));

				_leftPanel.add(_apply2McsTxt);
				_leftPanel.add(_grpCtrlFld);
				_leftPanel.add(_apply2McsTxt2);
				_leftPanel.add(_leftHlpBtn);
				_attention1.setShowImage(true);
				_affectedDevBtn.setVisible(true);
				_groupsTextFld.setToolTipText(Utils.getResourceString("GUI_CONFIG_MGMT_TOOLTIP_GROUPS_RO"));

			}
			else
			{
				// Dropping the field makes the refresh at the top of update skip it until the mode
				// changes again.
				_grpCtrlFld = null;
				_apply2OneTxt = Utils.createNonEditJTextArea(10, 30);
				_apply2OneTxt.setMargin(new Insets(10,10,20,20));
				_apply2OneTxt.setLineWrap(true);
				_apply2OneTxt.setWrapStyleWord(true);
				_apply2OneTxt.setText(Utils.getResourceString("GUI_CONFIG_MGMT_LABEL_APPLY2ONE"));

				_leftPanel.add(_apply2OneTxt);
				_leftPanel.add(_leftHlpBtn);
				_attention1.setShowImage(false);
				_affectedDevBtn.setVisible(false);
				_groupsTextFld.setToolTipText(Utils.getResourceString("GUI_CONFIG_MGMT_TOOLTIP_GROUPS_RW"));
			}

			// Revalidation is needed so the layout picks up the replaced children.
			_leftPanel.revalidate();
			repaint();
		}

		// Checked on every call, even without a mode change, so hwMode and read-only changes take
		// effect; for example, update("3", true) disables the field and Apply.
		if ((_cfgMatch.equals("3")) && (! hwMode) && 
			(! _agentSession.isReadOnlyMode())
		)
		{
			_groupsTextFld.setEnabled(true);
			_applyBtn.setEnabled(true);
		}
		else
		{
			_groupsTextFld.setEnabled(false);
			_applyBtn.setEnabled(false);
		}
	}

    /**
     * Releases the dialog and references; the panel should not be updated afterwards, since update
     * dereferences the device and session.
     */
    public void dispose()
    {
		if (_dlg != null)
		{
			_dlg.setVisible(false);
			_dlg.dispose();
			_dlg = null;
		}

        _device = null;
        _agentSession = null;
    }
}
