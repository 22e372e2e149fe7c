/*
 * Holds four SOAM configuration panels (MA, MEG, VLAN ID list and MEP ID list) as tabs in one
 * tabbed pane, all built for the same card. Only the panel on screen is refreshed. This happens
 * when the selected tab changes and whenever this panel is made visible, so panels that are not
 * shown do not reload their data.
 */
package com.tn.ion.focalpoint.ui.ion.card.soam;

import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.refactoring.mo.MOCard;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class IonCardC2x2xSoamMAMEGUI extends IonCardSoamAbstractUI {
	private static final long serialVersionUID = -8563134183956076549L;
	
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private IonCardC2x2xSoamMAUI maPanel;
	private IonCardC2x2xSoamMEGUI megPanel;
	private IonCardC2x2xSoamVlanIdListUI vlanIdListPanel;
	private IonCardC2x2xSoamMEPIdListUI mepIdListPanel; 

	public IonCardC2x2xSoamMAMEGUI(MOCard cardMO) {
		super(cardMO);
		initComponents();
	}
	
	private void initComponents() {
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
		
		this.maPanel = new IonCardC2x2xSoamMAUI(cardMO);
		this.megPanel = new IonCardC2x2xSoamMEGUI(cardMO);
		this.vlanIdListPanel = new IonCardC2x2xSoamVlanIdListUI(cardMO);
		this.mepIdListPanel = new IonCardC2x2xSoamMEPIdListUI(cardMO);
		
		tabbedPane.addTabWithScrollPane("MA Configuration", maPanel);
		tabbedPane.addTabWithScrollPane("MEG Configuration", megPanel);
		tabbedPane.addTabWithScrollPane("VLAN ID List", vlanIdListPanel);
		tabbedPane.addTabWithScrollPane("MEP ID List", mepIdListPanel);
		
        // The listener body is empty and never throws, so no tab change is vetoed.
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
            @Override
            public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException { }
          });
		
		// Fires on every selection change, including the first tab being added, and reloads only
		// the newly selected panel.
		tabbedPane.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				refreshSelectedTabbedPane();
			}
		});
	}
	
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		
		// Hiding the panel triggers no refresh, only showing it does.
		if (visible) {
			refreshSelectedTabbedPane();
		}
	}
	
	private void refreshSelectedTabbedPane() {
		// Each panel is added through addTabWithScrollPane, so the selected component is tested
		// with isAncestorOf, which matches a panel nested inside it.
		Container container = (Container) tabbedPane.getSelectedComponent();
		if (container.isAncestorOf(maPanel)) {
			maPanel.refresh();
		} else if (container.isAncestorOf(megPanel)) {
			megPanel.refresh();
		} else if (container.isAncestorOf(vlanIdListPanel)) {
			vlanIdListPanel.refresh();
		} else if (container.isAncestorOf(mepIdListPanel)) {
			mepIdListPanel.refresh();
		}
	}
}
