/*
 * Singleton tooltip panel for card buttons that accepts only IonCardAbstractBtn data and throws
 * IllegalArgumentException for anything else before the base class stores it. dataUpdated and
 * dispose do nothing here, because the dialog manager fills the panel with the card image itself.
 */
package com.tn.ion.focalpoint.ui.utils.tooltip;

import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;

import java.awt.Font;

public class IonCardBtnToolTip extends PanelToolTip {
    private static final Font SLOT_NUM_FONT = new Font("Dialog", Font.BOLD, 12);

    private IonCardAbstractBtn cardBtn;
    private IonCardAbstractBtn cardBtnRight;

    private static IonCardBtnToolTip cardBtnToolTip;

    private IonCardBtnToolTip() {

    }

    /**
     * Creates the single instance on first use; synchronized so that concurrent first calls cannot
     * create two.
     */
    public static synchronized IonCardBtnToolTip getInstance() {
        if (cardBtnToolTip == null) {
            cardBtnToolTip = new IonCardBtnToolTip();
        }

        return cardBtnToolTip;
    }

    @Override
    protected void dataUpdated() {

    }

    @Override
    public IonCardAbstractBtn getData() {
        return (IonCardAbstractBtn) super.getData();
    }

    @Override
    public void setData(Object data) {
        if (data instanceof IonCardAbstractBtn) {
            super.setData(data);
        } else {
            throw new IllegalArgumentException("The argument data must be an instance of CardAbstractBtn!");
        }
    }

    @Override
    public void dispose() {

    }
}
