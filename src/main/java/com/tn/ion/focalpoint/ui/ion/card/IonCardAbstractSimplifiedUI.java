/*
 * Base for simplified card screens, built either from an MOCard or from an IonMCard. The MOCard
 * path fills IP, card index and SNMP context from that card. The IonMCard path takes the IP from
 * the card's grandparent and looks the MOCard up in TopologyManager by SNMP index, leaving
 * cardIndex and cardContext null. Both paths call an empty initComponents.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.topology.TopologyManager;

import javax.swing.JTable;

public abstract class IonCardAbstractSimplifiedUI extends IonAbstractDetailUI {
    private static final long serialVersionUID = 1812383902138915204L;

    protected IonMCard card;
    protected MOCard cardMO;
    protected String IP;
    protected String cardIndex;
    protected String cardContext;

    protected IonCardAbstractSimplifiedUI(MOCard cardMO) {
        IP = cardMO.getIP();
        this.cardMO = cardMO;
        cardIndex = cardMO.getPhysicalIndex();
        // Unlike the detail base class, the context here is the physical index whether or not the
        // card supports the new context feature.
        cardContext = this.cardMO == null ? null : cardMO.getPhysicalIndex();
        initComponents();
    }

    protected IonCardAbstractSimplifiedUI(IonMCard card) {
        IP = card.getParent().getParent().getIP();
        this.card = card;
        // Get the MOCard instance by  TopologyManager.
        this.cardMO = (MOCard)TopologyManager.getInstance().getMO(IP, card.getSnmpIndex());
        initComponents();
    }

    private void initComponents() {
    }

    /**
     * Selects the first row whose cell text equals value.toString(). Bad arguments or no match do
     * nothing, and exceptions are printed.
     */
    protected final void selectTableRow(JTable tableView, int colIndexInTableView, Object value) {
        try {
            if(tableView == null || value == null || colIndexInTableView < 0|| colIndexInTableView >= tableView.getColumnCount())
                return;

            int count = tableView.getRowCount();
            for(int i = 0; i < count; i++) {
                Object cellValue = tableView.getValueAt(i, colIndexInTableView);
                if(cellValue != null && cellValue.toString().equals(value.toString())) {
                    tableView.setRowSelectionInterval(i, i);
                    return;
                }
            }

            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
