/*
 * Provides a labeled button that turns one chassis slot's power on or off. The label names the
 * action to take, so it shows the off text while the slot is on. A click asks for confirmation; on
 * yes, save toggles the power state inside a GUI modification on the main MOManager, saves
 * everything, then refreshes a linked card button and an optional peer button. Attribute-change
 * events from the chassis rerun updateUIValues on the Swing event thread, so the label follows
 * changes made elsewhere.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.mo.MChassis;
import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.event.IMOEventListener;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.MOHelper;
import com.soldarex.focalpoint.ui.utils.TransformButton;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * slot power on/off button.
 *
 */
public class PowerButton extends TransformButton implements IMOEventListener {
    private static final Log log = LogFactory.getLog(PowerButton.class);
    
    private static final String PWR_ON_LABEL = Utils.getResourceString("GUI_POWER_BTN_POWER_ON");
    private static final String PWR_OFF_LABEL = Utils.getResourceString("GUI_POWER_BTN_POWER_OFF");
    
    private static final String PWR_ON_TOOLTIP = Utils.getResourceString("GUI_POWER_TOOLTIP_POWER_ON");
    private static final String PWR_OFF_TOOLTIP = Utils.getResourceString("GUI_POWER_TOOLTIP_POWER_OFF");
    
    public static final int PREFERRED_WIDTH = 80;
    public static final int PREFERRED_HEIGHT = 20;
    
    /**
     * Slot index passed to the chassis power-state calls. setSlotIdx changes it without refreshing
     * the label.
     */
    private int slotIdx;   
    private MChassis chassis;
    /**
     * Set after construction. It is refreshed only when it is a CardEmptyBtn.
     */
    private CardAbstractBtn cardBtn;
    /**
     * Another PowerButton whose label is refreshed after this one saves a change.
     */
    private PowerButton peerBtn;
    private MOHelper moHelper = new MOHelper();
    
    /**
     * initComponents registers the listener and the click handler before the first label update.
     */
    public PowerButton(int slotIdx, MChassis chassis) {
        this.slotIdx = slotIdx;
        this.chassis = chassis;
        initComponents();
        updateUIValues();
    }
    
    private void initComponents() {
        setPreferredSize(new Dimension(PREFERRED_WIDTH, PREFERRED_HEIGHT));
        setMargin(new Insets(2,2,2,2));
        addMOListeners();
        addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // Only an explicit yes changes power. Choosing no, or closing the dialog, leaves
                // the slot as it is.
                int iResult = JOptionPane.showConfirmDialog(
                        PowerButton.this,
                        Utils.getResourceString("MESG_SLOTPOWER_QUERY"),
                        Utils.getResourceString("GUI_PWR_ASK_DLG_TITLE"),
                        JOptionPane.YES_NO_OPTION);
                
                if(iResult == JOptionPane.YES_OPTION) {
                    save();
                }
            }
        });
    }
    
    public void updateUIValues() {
        if(chassis.isPwrStateOn(slotIdx)) {
            setText(PWR_OFF_LABEL);
            setToolTipText(PWR_OFF_TOOLTIP);
        } else {
            setText(PWR_ON_LABEL);
            setToolTipText(PWR_ON_TOOLTIP);
        }   
        updateCardBtn();
    }

    private void save() {
        // The begin call pairs with saveAll in the finally block, which runs even when the toggle
        // throws. The exception is then logged and rethrown unchecked, which skips the card and
        // peer refresh below.
        MOManager.getMainManager().beginModifyMoByGui(" set varibles from GUI for " + this);
        try {
            togglePwrStatus();
        } catch (Exception ex) {
            log.error("update MO values Error", ex);
            throw new RuntimeException(ex);
        } finally {
            MOManager.getMainManager().saveAll();
        }
        updateCardBtn();
        if(peerBtn!=null) {
            peerBtn.updateUIValues();
        }
    }

    // power state 2 switches the slot off, 1 switches it on
    private void togglePwrStatus() {
        // The label and tooltip change before setPwrState, so the button shows the new action at
        // once. For example, a slot reported as on gets the on label and state 2.
        if (chassis.isPwrStateOn(slotIdx)) {
            setText(PWR_ON_LABEL);
            setToolTipText(PWR_ON_TOOLTIP);
            chassis.setPwrState(slotIdx, 2);
        } else {
            setText(PWR_OFF_LABEL);
            setToolTipText(PWR_OFF_TOOLTIP);
            chassis.setPwrState(slotIdx, 1);
        }
    }
    
    private void updateCardBtn() {
        // A null cardBtn fails the instanceof test, so an unset card button is skipped.
        if(cardBtn instanceof CardEmptyBtn) {
            cardBtn.updateUIValues();
        }
    }
    
    public void addMOListeners() {
        moHelper.addMOListener(chassis, this);
    }
    
    public void removeMOListeners() {
        moHelper.removeMOListeners(this);
    }
    
    /*--------------------------------------------------------------------------
     *             methods of interface={@link IMOEventListener}               *
     *--------------------------------------------------------------------------*/
    public void onEvent(MOEvent event) {
        // Other event ids are ignored. invokeLater puts the label update on the event dispatch
        // thread whatever thread delivered the event.
        if (event.getId() == MOEvent.EventAttributeChanged) {
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    updateUIValues();
                }
            });        
        }
    }

    /**
     * @return Returns the slotIdx.
     */
    public int getSlotIdx() {
        return slotIdx;
    }

    /**
     * @param slotIdx The slotIdx to set.
     */
    public void setSlotIdx(int slotIdx) {
        this.slotIdx = slotIdx;
    }
    
    /**
     * @return Returns the chassis.
     */
    public MChassis getChassis() {
        return chassis;
    }

    /**
     * @param chassis The chassis to set.
     */
    public void setChassis(MChassis chassis) {
        // Listeners registered on the previous chassis stay in place. The new chassis is used by
        // the next update or click.
        this.chassis = chassis;
    }

    /**
     * @return Returns the peerBtn.
     */
    public PowerButton getPeerBtn() {
        return peerBtn;
    }

    /**
     * @param peerBtn The peerBtn to set.
     */
    public void setPeerBtn(PowerButton peerBtn) {
        this.peerBtn = peerBtn;
    }

    /**
     * @return Returns the cardBtn.
     */
    public CardAbstractBtn getCardBtn() {
        return cardBtn;
    }

    /**
     * @param cardBtn The cardBtn to set.
     */
    public void setCardBtn(CardAbstractBtn cardBtn) {
        this.cardBtn = cardBtn;
    }
}
