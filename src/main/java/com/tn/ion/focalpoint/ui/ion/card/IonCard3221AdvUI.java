/*
 * Advanced view for the C3221 card. It adds one redundancy object on top of the shared C2x2x
 * advanced view. It registers and unregisters that object together with the superclass's listener
 * sources, writes the redundancy and revert choices back into it, and fills the redundancy widgets
 * from it.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.ion.IonMCard3221;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MRedundancy1;

/**
 * <code>C3221 Card</code> 的 Advanced 模式 GUI 类.
 */
public class IonCard3221AdvUI extends IonCardC2x2xAdvUI {

    private MRedundancy1 reduandancy;

    /**
     * IonCard3221Adv类的构造函数.
     *
     * @param card
     *            IonCard 对象.
     */
    public IonCard3221AdvUI(IonMCard3221 card, int locRmt) {
        super(card,locRmt);
        // If the card returns null here, the update methods skip all redundancy work.
        reduandancy = card.getReduandancy1();

    }

    public void addMOListeners() {
        super.addMOListeners();
        addMOListener(reduandancy);
    }
    public void removeMOListeners(){
    	super.removeMOListeners();
    	removeMOListener(reduandancy);
    }

    public void updateMOValues() {
        super.updateMOValues();

        // Only the two editable settings are written back; the port labels are display only.
        if (reduandancy != null) {
            reduandancy.setRedundancy(_redundant.getValue());
            reduandancy.setRedundRevert(_revert.getValue());
        }

    }

    public void updateUIValues() {
        super.updateUIValues();

        if (reduandancy != null) {
            if (reduandancy.getRedundancy() != null)
                _redundant.setValue(reduandancy.getRedundancy());

            if (reduandancy.getRedundRevert() != null)
                _revert.setValue(reduandancy.getRedundRevert());

            // Ports arrive as physical indexes and are shown as "Port " followed by
            // getPortNumByPhy's number. Each null getter leaves its widget as it was.
            if (reduandancy.getPrimaryPort() != null)
                _redundantPort.setText("Port " + getPortNumByPhy(reduandancy.getPrimaryPort().intValue()));

            if (reduandancy.getSecondaryPort() != null)
                _secondaryPort.setText("Port " + getPortNumByPhy(reduandancy.getSecondaryPort().intValue()));

            // An active port of 0 shows N/A.
            if (reduandancy.getRedundActivePort() != null)
                if (reduandancy.getRedundActivePort().intValue() == 0)
                    _activePort.setText("N/A");
                else
                    _activePort.setText("Port " + getPortNumByPhy(reduandancy.getRedundActivePort().intValue()));

        }
    }
}
