/*
 * Serves as the shared base for the chassis power buttons, holding the chassis, a MOHelper for
 * listener bookkeeping and the tooltip hooks. Subclasses implement updateUIValues. onEvent runs it
 * on the Swing event thread whenever a watched object reports an attribute change.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.mo.MChassis;
import com.soldarex.focalpoint.mo.event.IMOEventListener;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.MOHelper;
import com.soldarex.focalpoint.ui.utils.TransformButton;
import com.soldarex.focalpoint.ui.utils.tooltip.PanelToolTip;
import com.soldarex.focalpoint.ui.utils.tooltip.PanelToolTipOwner;
import com.soldarex.focalpoint.ui.utils.tooltip.PowerBtnToolTip;

import java.awt.EventQueue;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Chassis Power button base class.
 *
 */
public abstract class ChasAbstractPwrBtn extends TransformButton implements PanelToolTipOwner, IMOEventListener {
    private static final Log log = LogFactory.getLog(ChasAbstractPwrBtn.class);

    public static final int MODULE_LEFT = 1;
    public static final int MODULE_RIGHT = 2;
    
    /**
     * Shared with subclasses, which register through it. removeMOListeners and refresh also
     * delegate to it.
     */
    protected MOHelper moHelper = new MOHelper();

    private MChassis chassis;
    
    public ChasAbstractPwrBtn() {
        super();
    }

    /**
     * Does not register any listeners. Subclasses call addMOListeners themselves after storing
     * their own state.
     */
    public ChasAbstractPwrBtn(MChassis chassis) {
        this.chassis = chassis;
    }
    
    /**
     *  sub-class need to implement the method and update the UI.
     */
    public abstract void updateUIValues();
    
    public void refresh() {
        moHelper.refresh();
    }
    
    /**
     * Registers for events on the whole chassis. Subclasses may override this to watch a narrower
     * object.
     */
    public void addMOListeners() {
        moHelper.addMOListener(chassis, this);
    }
    
    public void removeMOListeners() {
        moHelper.removeMOListeners(this);
    }

    /**
     * @return Returns the chassis.
     */
    public MChassis getChassis() {
        return chassis;
    }
    
    /*--------------------------------------------------------------------------
     *             methods of interface={@link PanelToolTipOwner}              *
     *-------------------------------------------------------------------------- */
    public PanelToolTip createPanelToolTip() {
        return PowerBtnToolTip.getInstance();
    }
    
    /**
     * The tooltip receives the button itself, so it can read the chassis and, in subclasses, the
     * module.
     */
    public Object getToolTipData() {
        return this;
    }

    /*--------------------------------------------------------------------------
     *             methods of interface={@link IMOEventListener}               *
     *--------------------------------------------------------------------------*/
    public void onEvent(MOEvent event) {
        // Other event ids are ignored. invokeLater makes updateUIValues, which changes Swing
        // state, run on the event dispatch thread whatever thread delivered the event.
        if (event.getId() == MOEvent.EventAttributeChanged) {
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    updateUIValues();
                }
            });
        }
    }

}
