/*
 * Extends the C222x main UI with a SOAM tab and routes tab-change refreshes to it. initComponents
 * adds the tab after the parent's tabs exist, at a position that depends on whether the card sits
 * in a slot. refresh(int) sends the SOAM tab to soamUI.refresh and any other tab to the parent.
 */
package com.tn.ion.focalpoint.ui.ion.card.main;

import com.tn.ion.focalpoint.ui.ion.card.soam.IonCardC2x2xSoamUI;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOSlot;

import java.awt.Container;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class IonCardC323xMainUI extends IonCardC222xMainUI {
	private static final long serialVersionUID = -1391552519215319310L;
	
	/**
	 * Assigned in initComponents, which runs during the superclass constructor. Because this field
	 * has no initializer, that value is not reset afterwards.
	 */
	protected IonCardC2x2xSoamUI soamUI;
	public IonCardC323xMainUI(MOCard cardMO) {
		super(cardMO);
	}
	
	@Override
	protected void initComponents() {
		super.initComponents();

        try
        {
        	boolean isStandAlone = !(cardMO.getParent() instanceof MOSlot);
    		soamUI = new IonCardC2x2xSoamUI(cardMO);
    		
    		if(isStandAlone) {
    			// Stand-alone cards get the SOAM tab placed before the last two tabs
    			int index = tabbedPane.getTabCount() - 2;
    			JScrollPane scrollPane = new JScrollPane(soamUI);
    			scrollPane.getVerticalScrollBar().setUnitIncrement(40);
    			tabbedPane.insertTab("SOAM", null, scrollPane, "", index);
    		} else {
    			tabbedPane.addTabWithScrollPane("SOAM", soamUI);
    		}
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
            // On failure a placeholder tab is added and soamUI may stay null, so refresh(int)
            // falls through to the parent.
            tabbedPane.addTabWithScrollPane("SOAM", new JPanel());
        }
        
	}
	
	@Override
	protected void refresh(int tabIndex) {
		Container container = (Container)tabbedPane.getComponentAt(tabIndex);
		if(this.soamUI != null && container.isAncestorOf(this.soamUI)) {
			this.soamUI.refresh();
		} else {
			super.refresh(tabIndex);
		}
	}
	
}
