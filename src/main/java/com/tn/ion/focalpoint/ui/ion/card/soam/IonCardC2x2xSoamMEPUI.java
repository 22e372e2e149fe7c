package com.tn.ion.focalpoint.ui.ion.card.soam;

import com.tn.refactoring.mo.MOCard;

import java.awt.BorderLayout;

/**
 * The MEP tab of the SOAM screen: holds the MEP configuration view with its MEP sub-tabs (state,
 * loopback, linktrace, ETH-MCC, ETH-TEST, DM, FLM, AIS).
 */
public class IonCardC2x2xSoamMEPUI extends IonCardSoamAbstractUI {

	private static final long serialVersionUID = 1L;

	private IonCardC2x2xSoamMEPConfigUI configUI;

	public IonCardC2x2xSoamMEPUI(MOCard cardMO) {
		super(cardMO);
		initComponents();
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		// Built after super(cardMO) has set cardMO; refresh and setVisible(true) use configUI,
		// which is assigned only here.
		configUI = new IonCardC2x2xSoamMEPConfigUI(cardMO);
		add(configUI, BorderLayout.CENTER);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);

		// The SOAM screen adds this tab without a scroll pane, so a tab change shows it through
		// setVisible; that is when it reloads.
		if (visible) {
			refresh();
		}
	}

	@Override
	public void refresh() {
		// Reloads only the configuration view, which holds every MEP sub-tab.
		configUI.refresh();
	}
}
