/*
 * Top-level IP view for a card. It places a single IonCardIPSettingUI in a scroll pane at the
 * center of a border layout and forwards refresh calls to it. A tabbed pane carries listeners that
 * refresh the settings view whenever the newly selected tab contains it.
 */
package com.tn.ion.focalpoint.ui.ion.card.ip;

import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.refactoring.mo.MOCard;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class IonCardIPUI extends IonCardIPAbstractUI {

	private static final long serialVersionUID = 3515313216836169068L;

	private final FPTabbedPane tabbedPane = new FPTabbedPane();
	private IonCardIPSettingUI settingUI;

	public IonCardIPUI(MOCard cardMO) {
		super(cardMO);
		initComponents();
	}

	private void initComponents() {
		this.setLayout(new BorderLayout());
		// If building the settings view throws, the error is only printed and settingUI stays
		// null, which is why refresh checks for null.
		try {
			this.settingUI = new IonCardIPSettingUI(cardMO);
			this.add(new JScrollPane(settingUI), BorderLayout.CENTER);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		this.tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			@Override
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {

			}
		});

		this.tabbedPane.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				// The cast assumes the selected tab component is a Container. isAncestorOf matches
				// settingUI even when it is nested, for example inside a scroll pane.
				Container container = (Container) IonCardIPUI.this.tabbedPane.getSelectedComponent();
				if (container.isAncestorOf(settingUI)) {
					settingUI.refresh();
				}
			}
		});
	}

	@Override
	public void refresh() {
		if (this.settingUI != null) {
			this.settingUI.refresh();
		}
	}
}
