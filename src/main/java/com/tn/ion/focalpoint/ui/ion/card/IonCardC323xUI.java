/*
 * Extends the C2x2x card panel with a SOAM tab for some models and keeps that tab out of the
 * parent's per-tab handling. Per-tab listener registration, change checks and saves skip the SOAM
 * tab; refreshing it calls soamUI.refresh instead.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.ion.IonMCard3231;
import com.tn.ion.focalpoint.mo.ion.IonMCard323x;
import com.tn.ion.focalpoint.mo.publicmo.entityobj.MEntityPhysical;
import com.tn.ion.focalpoint.ui.ion.card.soam.IonCardC2x2xSoamUI;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.topology.TopologyManager;

import java.awt.Container;

public class IonCardC323xUI extends IonCardC2x2xUI {
	
	private static final long serialVersionUID = -528553578790189677L;

	private IonCardC2x2xSoamUI soamUI;
	
	public IonCardC323xUI(IonMCard323x card) {
		super(card);

		// Both constructors build the SOAM panel from the topology's card object. This one adds it
		// as a tab only when the model name contains "3230" or "3231"; the other requires "3231".
		MOCard cardMO = (MOCard) TopologyManager.getInstance().getMO(card);
		soamUI = new IonCardC2x2xSoamUI(cardMO);
		
		MEntityPhysical entPhysical = card.getEntityPhysical();
		if(entPhysical.getModelName().contains("3230")||entPhysical.getModelName().contains("3231")) {
			tabbedPane.addTab("SOAM", soamUI);
		}
	}
	
	public IonCardC323xUI(IonMCard3231 card) {
		super(card);
		
		MOCard cardMO = (MOCard) TopologyManager.getInstance().getMO(card);
		soamUI = new IonCardC2x2xSoamUI(cardMO);
		
		MEntityPhysical entPhysical = card.getEntityPhysical();
		if(entPhysical.getModelName().contains("3231")) {
			tabbedPane.addTab("SOAM", soamUI);
		}
	}

	@Override
	public void addMOListeners(int index) {
		Container container = (Container) tabbedPane.getComponentAt(index);
		// Matches the SOAM panel itself or any tab that contains it.
		if(container != soamUI && !container.isAncestorOf(soamUI))
			super.addMOListeners(index);
	}
	
	@Override
	public void removeMOListeners(int index) {
		Container container = (Container) tabbedPane.getComponentAt(index);
		if(container != soamUI && !container.isAncestorOf(soamUI))
			super.removeMOListeners(index);
	}
	
	@Override
	public boolean isChanged() {
		// While the SOAM tab is selected, nothing is reported as changed and saveAll does nothing.
		Container container = (Container) tabbedPane.getSelectedComponent();
		if(container != soamUI && !container.isAncestorOf(soamUI))
			return super.isUiChanged();
		else
			return false;
	}
	
	@Override
	public void saveAll() {
		Container container = (Container) tabbedPane.getSelectedComponent();
		
		if(container != soamUI && !container.isAncestorOf(soamUI))
			super.saveAll();
	}
	
	@Override
	public void updateUIValues(int index) {
		Container container = (Container) tabbedPane.getComponentAt(index);
		if(container != soamUI && !container.isAncestorOf(soamUI))
			super.updateUIValues(index);
		else 
			soamUI.refresh();
	}
}
