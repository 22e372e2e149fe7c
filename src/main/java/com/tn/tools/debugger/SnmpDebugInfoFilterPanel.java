/*
 * Filter bar for debug info with three optional criteria (start time, end time, source IP), each
 * switched on by its own checkbox, plus Close and Apply buttons. Apply copies the checked inputs
 * into fields, using null for each unchecked criterion, then notifies the one registered listener.
 * The listener reads the criteria back through the getters, so it sees the values from the last
 * Apply, not what is currently typed. Close removes the panel from its parent container.
 */
package com.tn.tools.debugger;

import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.button.TnCheckBox;
import com.tn.trapmanager.common.ui.panel.TnBorderedPanel;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.ui.time.TnTimeField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JPanel;

public class SnmpDebugInfoFilterPanel extends JPanel {
	
	private TnCheckBox chkByStrTime;
	private TnTimeField tfStrTime;
	private TnCheckBox chkByEndTime;
	private TnTimeField tfEndTime;
	private TnCheckBox chkByIP;
	private TnIPField tfIP;
	
	private TnButton btnApply;
	
	private TnButton btnClose;
	
	/**
	 * These hold the criteria captured at the last Apply, where null means the criterion is off.
	 * All three stay null until Apply is first pressed.
	 */
	private String filterIP;
	private Date filterStrTime;
	private Date filterEndTime;
	
	/**
	 * Only one listener is kept; each addFilterActionListener call replaces the previous one.
	 */
	private ActionListener filterActionListener;
	
	protected SnmpDebugInfoFilterPanel() {
		init();
	}
	
	private void init() {
		// The preferred height is fixed at 130 pixels; the zero width leaves the width to the
		// container's layout.
		setPreferredSize(new Dimension(0,130));
		setLayout(new BorderLayout());
		
		add(createInputPanel(), BorderLayout.CENTER);
		add(createButtonPanel(), BorderLayout.SOUTH);
	}
	
	private JPanel createInputPanel() {
		
		chkByStrTime = new TnCheckBox("");
		// Each checkbox enables or disables only its own input field.
		chkByStrTime.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tfStrTime.setEnabled(chkByStrTime.isSelected());
			}
		});
		// setSelected does not fire the action listener, so the matching field is disabled
		// explicitly below to match the unchecked box.
		chkByStrTime.setSelected(false);
		
		tfStrTime = new TnTimeField();
		tfStrTime.setEnabled(false);
		
		chkByEndTime = new TnCheckBox("");
		chkByEndTime.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tfEndTime.setEnabled(chkByEndTime.isSelected());
			}
		});
		chkByEndTime.setSelected(false);
		
		tfEndTime = new TnTimeField();
		tfEndTime.setEnabled(false);
		
		chkByIP = new TnCheckBox("");
		chkByIP.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				tfIP.setEnabled(chkByIP.isSelected());
			}
				
		});
		
		tfIP = new TnIPField();
		tfIP.setEnabled(false);
		
		
		JPanel panInput = new JPanel();
		panInput.setLayout(new GridBagLayout());
		
		int row = 0;
		
		//Start time
		JPanel panRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel panStrTime = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panStrTime.add(chkByStrTime);
		panStrTime.add(tfStrTime);
		TnBorderedPanel borderPanel = new TnBorderedPanel("Start Date/Time", panStrTime);
		panRow.add(borderPanel);
		
		//End time
		JPanel panEndTime = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panEndTime.add(chkByEndTime);
		panEndTime.add(tfEndTime);
		borderPanel = new TnBorderedPanel("End Date/Time", panEndTime);
		panRow.add(borderPanel);
		
		JPanel panIP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panIP.add(chkByIP);
		panIP.add(tfIP);
		borderPanel = new TnBorderedPanel("Source IP", panIP);
		panRow.add(borderPanel);
		panInput.add(panRow, new GridBagConstraints(0, row, 1, 1, 1.0, 0.0,
										GridBagConstraints.WEST, 
										GridBagConstraints.HORIZONTAL, 
										new Insets(12, 5, 3, 3), 0, 0));
		++row;
		
		//The rest space belongs to one row
		panInput.add(new JPanel(), new GridBagConstraints(0, row, 1, 1, 1.0, 1.0,
										GridBagConstraints.WEST, 
										GridBagConstraints.BOTH, 
										new Insets(0, 0, 0, 0), 0, 0));
		
		return panInput;
	}
	
	private JPanel createButtonPanel() {
		JPanel panButton = new JPanel(new FlowLayout(FlowLayout.LEFT));
		
        // Close is added before Apply, so it appears first in the left-aligned button row.
        btnClose = new TnButton("Close");
        btnClose.setMnemonic('C');
        btnClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doClose();
			}
		});
        panButton.add(btnClose);
        
        
        btnApply = new TnButton("Apply");
        btnApply.setMnemonic('A');
        btnApply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doApply();
			}
        });
        panButton.add(btnApply);
        
        return panButton;
	}
	
	protected void doRefresh() {
	}
	
	public void addFilterActionListener(ActionListener listener) {
		this.filterActionListener = listener;
	}
	
	private void doApply() {
		// All three values are stored before the listener is called, so the listener reads a
		// complete set from the getters.
		filterIP = chkByIP.isSelected() ? tfIP.getText().trim() : null;
		filterStrTime = chkByStrTime.isSelected() ? tfStrTime.getDate() : null;
		filterEndTime = chkByEndTime.isSelected() ? tfEndTime.getDate() : null;
		
		if(filterActionListener != null) {
			// The listener receives a null event, so it must get the criteria from the getters and
			// not from the event argument.
			filterActionListener.actionPerformed(null);
		}
	}
	
	private void doClose() {
		// The parent must be a JPanel; any other container makes this cast throw
		// ClassCastException.
		JPanel panParent = (JPanel)getParent();
		if(panParent != null) {
			panParent.remove(this);
		}
	}
	
	public String getFilterIP() {
		return filterIP;
	}

	public Date getFilterStartTime() {
		return filterStrTime;
	}
	
	public Date getFilterEndTime() {
		return filterEndTime;
	}
}
