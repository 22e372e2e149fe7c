/*
 * Builds a search bar with a text field, a match-case check box, and Close and Highline buttons.
 * Pressing Highline copies the field text and check box state into fields, then calls the single
 * registered listener. That listener reads the copied values back through getSearchingText and
 * matchCase. Close detaches the panel from its parent. The getters return null and false until
 * Highline is first pressed.
 */
package com.tn.tools.debugger;

import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.button.TnCheckBox;
import com.tn.trapmanager.common.ui.panel.TnBorderedPanel;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * A panel for entering search terms
 */
public class SnmpDebugInfoSearchPanel extends JPanel {
	private TnTextField tfSearchText;
	private TnCheckBox	chkMatchCase;
	private TnButton	btnHighline;
	private TnButton	btnClose;
	/**
	 * Snapshot from the last Highline press, so later typing is not seen by the getters until
	 * Highline is pressed again.
	 */
	private String		searchText;
	private boolean		matchCase;
	
	/**
	 * Only one listener is kept; each call to addHighlineActionListener replaces the previous one.
	 */
	private ActionListener		actionHighline;

	/**
	 * Constructor.
	 */
	protected SnmpDebugInfoSearchPanel() {
		init();
	}
	
	private void init() {
		this.setPreferredSize(new Dimension(0, 100));
		this.setLayout(new BorderLayout());
		this.add(createInputPanel(), BorderLayout.CENTER);
		this.add(createButtonPanel(), BorderLayout.SOUTH);
 	}
	
	private JPanel createInputPanel() {
		tfSearchText = new TnTextField();
		chkMatchCase = new TnCheckBox("MatchCase");

		JPanel panInput = new JPanel();
		panInput.setLayout(new GridBagLayout());
		
		int row = 0;
		JPanel panRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
		TnBorderedPanel borderPanel = new TnBorderedPanel("Text", tfSearchText);
  		panRow.add(borderPanel);
  		
		panRow.add(chkMatchCase);
		panInput.add(panRow, new GridBagConstraints(0, row, 1, 1, 1.0, 0.0, 
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(12, 5, 3, 3), 0, 0));
		row++;

		// Empty filler with weighty 1.0 takes the spare vertical space, keeping the input row at
		// the top.
		panInput.add(new JPanel(), new GridBagConstraints(0, row, 1, 1, 1.0, 1.0, 
				GridBagConstraints.WEST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		return panInput;
	}
	
	private JPanel createButtonPanel() {
		JPanel panButton = new JPanel(new FlowLayout(FlowLayout.LEFT));
		
		btnClose = new TnButton("Close");
		btnClose.setMnemonic('C');
		btnClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doClose();
			}
		});
        panButton.add(btnClose);

		btnHighline = new TnButton("Highline");
		btnHighline.setMnemonic('H');
		btnHighline.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doHighline();
			}
		});
        panButton.add(btnHighline);

        return panButton;
	}
	
	protected void doRefresh() {
	}

	private void doHighline() {
		searchText = tfSearchText.getText();
		matchCase = chkMatchCase.isSelected();
		
		if ( actionHighline != null ) {
			// The event passed is null, so the listener must get the search values from this
			// panel's getters.
			actionHighline.actionPerformed(null);
		}
	}
	
	public void addHighlineActionListener(ActionListener al) {
		this.actionHighline = al;
	}
	
	private void doClose() {
		JPanel panParent = (JPanel)this.getParent();
		// A null parent means the panel is already detached, so nothing happens.
		if ( panParent != null ) {
			panParent.remove(this);
		}
	}

	public String getSearchingText() {
		return searchText;
	}
	
	public boolean matchCase() {
		return matchCase;
	}
	
}
