/*
 * Shows a copy of a chassis power button inside a border-layout panel. The copy is made by
 * reflection, through a public constructor of the data's runtime class that takes one argument of
 * that same class. Reflection errors are logged instead of thrown, so setData returns normally.
 * One shared instance is handed out by getInstance, and dispose removes the copy's model
 * listeners.
 */
package com.soldarex.focalpoint.ui.utils.tooltip;

import com.soldarex.focalpoint.ui.card.button.ChasAbstractPwrBtn;

import java.awt.BorderLayout;
import java.lang.reflect.Constructor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Tool tip for a chassis power button.
 * 
 */
public class PowerBtnToolTip extends PanelToolTip {
	private static final Log log = LogFactory.getLog(PowerBtnToolTip.class);

	/**
	 * Copy currently shown; its listeners are removed in dispose.
	 */
	private ChasAbstractPwrBtn pwrBtn;

	private static PowerBtnToolTip powerBtnToolTip;
	
	/**
	 * Constructor
	 */
	private PowerBtnToolTip() {
	    setLayout(new BorderLayout());
	}
	
	/**
	 * Get the instance of PowerBtnToolTip
	 * @return PowerBtnToolTip
	 */
	public static synchronized PowerBtnToolTip getInstance() {
		if (powerBtnToolTip == null) {
			powerBtnToolTip = new PowerBtnToolTip();
		}
		return powerBtnToolTip;
	}
	
    /**
     * Get data, which is an instance of ChasAbstractPwrBtn
     * @return ChasAbstractPwrBtn
     */
    @Override
    public ChasAbstractPwrBtn getData() {
        return (ChasAbstractPwrBtn) super.getData();
    }
    
    @Override
    public void setData(Object data) {
        if (!(data instanceof ChasAbstractPwrBtn)) {
            throw new IllegalArgumentException("The argument data must be an instance of ChasAbstractPwrBtn!");
        }
        super.setData(data);
    }

    /**
     * The data has updated, need to repaint it!
     */
    @Override
    protected void dataUpdated() {
        try {
            // Matches only a parameter type exactly equal to the runtime class: for subclass X it
            // needs X(X), and X(ChasAbstractPwrBtn) would not match.
            Constructor<? extends ChasAbstractPwrBtn> con = getData().getClass().getConstructor(
                    new Class[] {getData().getClass()});
            if (con != null) {
                pwrBtn = (ChasAbstractPwrBtn)con.newInstance(new Object[] {getData()});
            } else {
                log.error("Cannot find copy constructor for " + getData().getClass());
            }
        } catch (Exception e) {
            log.error("Cannot initialize Power Button Tooltip UI "+ getData().getClass(), e);
        }
        
        // Children are replaced only when a button exists.
        if (pwrBtn != null) {
            removeAll();
            add(pwrBtn, BorderLayout.CENTER);
    		revalidate();
    		repaint();
        }
    }
	
	@Override
	public void dispose() {
		if (pwrBtn != null) {
			pwrBtn.removeMOListeners();
		}
	}
}
