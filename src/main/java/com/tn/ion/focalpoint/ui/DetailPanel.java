/*
 * Shows, in one shared panel, a detail view for a selected managed object, or a notice when its
 * equipment is disconnected or a card's software version does not match its agent card. showMO
 * checks connectivity first, then version compatibility. It then looks up a per-IP,
 * per-physical-index cache, builds a view through getMOUI on a miss, swaps it in through
 * switchMoUIDisplay, and asks it to check configuration mode and refresh. Only chassis views are
 * put in the cache, so other views are rebuilt on each selection. refreshCurrentUI later refreshes
 * the deepest showing detail view nested in whatever switchMoUIDisplay last placed.
 */
package com.tn.ion.focalpoint.ui;

import com.tn.ion.focalpoint.commons.IonSwAgentSicMatcher;
import com.tn.ion.focalpoint.ui.ion.card.main.IonCardC2110MainUI;
import com.tn.ion.focalpoint.ui.ion.card.main.IonCardC2210MainUI;
import com.tn.ion.focalpoint.ui.ion.card.main.IonCardC222xMainUI;
import com.tn.ion.focalpoint.ui.ion.card.main.IonCardC3100MainUI;
import com.tn.ion.focalpoint.ui.ion.card.main.IonCardC3110MainUI;
import com.tn.ion.focalpoint.ui.ion.card.main.IonCardC3210MainUI;
import com.tn.ion.focalpoint.ui.ion.card.main.IonCardC322xMainUI;
import com.tn.ion.focalpoint.ui.ion.card.main.IonCardC323xMainUI;
import com.tn.ion.focalpoint.ui.ion.card.main.IonCardC4110MainUI;
import com.tn.ion.focalpoint.ui.ion.card.main.IonCardC4120MainUI;
import com.tn.ion.focalpoint.ui.ion.card.main.IonCardC601xMainUI;
import com.tn.ion.focalpoint.ui.ion.card.main.IonCardC611xMainUI;
import com.tn.ion.focalpoint.ui.ion.card.main.IonCardC612xMainUI;
import com.tn.ion.focalpoint.ui.ion.card.main.IonCardC621xMainUI;
import com.tn.ion.focalpoint.ui.ion.card.main.IonCardCPSMM200MainUI;
import com.tn.ion.focalpoint.ui.ion.card.power.IonCardPowerSupplyUI;
import com.tn.ion.focalpoint.ui.ion.card.power.IonSensorUI;
import com.tn.ion.focalpoint.ui.ion.chassis.IonChassisUI;
import com.tn.ion.focalpoint.ui.ion.port.main.IonPortC2110MainUI;
import com.tn.ion.focalpoint.ui.ion.port.main.IonPortC2210MainUI;
import com.tn.ion.focalpoint.ui.ion.port.main.IonPortC222xMainUI;
import com.tn.ion.focalpoint.ui.ion.port.main.IonPortC3100MainUI;
import com.tn.ion.focalpoint.ui.ion.port.main.IonPortC3110MainUI;
import com.tn.ion.focalpoint.ui.ion.port.main.IonPortC3210MainUI;
import com.tn.ion.focalpoint.ui.ion.port.main.IonPortC4110MainUI;
import com.tn.ion.focalpoint.ui.ion.port.main.IonPortC4120MainUI;
import com.tn.ion.focalpoint.ui.ion.port.main.IonPortC601xMainUI;
import com.tn.ion.focalpoint.ui.ion.port.main.IonPortC611xMainUI;
import com.tn.ion.focalpoint.ui.ion.port.main.IonPortC612xMainUI;
import com.tn.ion.focalpoint.ui.ion.port.main.IonPortC621xMainUI;
import com.tn.ion.focalpoint.ui.ion.port.main.IonPortIONMMMainUI;
import com.tn.ion.focalpoint.ui.ion.stack.IonStackUI;
import com.tn.ion.focalpoint.ui.ion.utils.AutoRefreshTimerPanel;
import com.tn.refactoring.connection.ConnectionDetectService;
import com.tn.refactoring.enums.CardTypeEnum;
import com.tn.refactoring.enums.PortTypeEnum;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOChassis;
import com.tn.refactoring.mo.MOFan;
import com.tn.refactoring.mo.MOFeatureController;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.mo.MOPowerSupply;
import com.tn.refactoring.mo.MOSensor;
import com.tn.refactoring.mo.MOSlot;
import com.tn.refactoring.mo.MOStack;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
* Panel for showing the detail UI of the selected MO
*/
public class DetailPanel extends JPanel {
    
    private static final long serialVersionUID = 1L;
	
    private static final Log log = LogFactory.getLog(DetailPanel.class);
	
    /** key=IP, value={map of physical index to detail UI} **/
    private final Hashtable<String, Hashtable<String, Component>> ip_index_ui_map = new Hashtable<String, Hashtable<String, Component>>();
	
    /**
     * Set only by switchMoUIDisplay; showDisconnectPanel and showUnsupportPanel replace the
     * panel's content without changing this field.
     */
    private Component currUI;
    
    /**
     * Read and written only through the synchronized accessor pair, so callers on different
     * threads see a consistent value; nothing in this class acts on it.
     */
    private boolean waitingDialogShowing = false;
    
    // The singleton instance
    private static final DetailPanel detailPanel = new DetailPanel();

    /**
     * Constructor.
     */
    private DetailPanel() {
        // With BorderLayout, each single child added by add(ui) fills the center, and removeAll
        // before each add leaves exactly one visible child.
        setLayout(new BorderLayout());
    }
    
    /**
     * Get instance of DetailPanel, the detail UI for each MO will be shown in the instance
     * 
     * @return Instance of DetailPanel
     */
    public static DetailPanel getInstance() {
        // The instance is created eagerly when the class loads, so every caller shares the same
        // panel and cache.
        return detailPanel;
    }
    
	/**
	 * Returns null when the IP has no inner map or the index has no entry; since showMO caches
	 * only chassis views, a hit is always a chassis view.
	 */
	public Component getCachedUI(String IP, String physicalIndex ){
		Hashtable<String, Component> uiMap =
			this.ip_index_ui_map.get(IP);
		return uiMap == null ? null : uiMap.get(physicalIndex);
	}

    /**
     * Remove the cached UIs for the specified IP 
     * 
     * @param IP - IP of the stack
     */
    public void removeCachedUIs(String IP) {
        // The next showMO for this IP creates a fresh inner map and rebuilds its views from
        // scratch.
        this.ip_index_ui_map.remove(IP);
    }
    
    /**
     * Clear all the cached UIs
     */
    public void clearCachedUIs() {
        this.ip_index_ui_map.clear();
    }
    
    /**
     * Check if the waiting dialog is showing now
     * 
     * @return true if the waiting dialog is showing now
     */
    public synchronized boolean isWaitingDialogShowing() {
        return waitingDialogShowing;
    }
    
    /**
     * Set the flag of the waiting dialog showing
     * 
     * @param waitingDialogShowing true if the waiting dialog is showing now
     */
    public synchronized void setWaitingDialogShowing(boolean waitingDialogShowing) {
        this.waitingDialogShowing = waitingDialogShowing;
    }
    
    /**
     * Show defined detail UI for mo on this panel
     * 
     * @param mo - MO to be shown
     */
	public void showMO(MO mo) {

        // Connectivity is checked before anything else, so a disconnected IP gets the notice even
        // when the object has no physical index.
        if (!ConnectionDetectService.getInstance().isEquipmentConnected(mo.getIP())) {
            this.showDisconnectPanel(mo.getIP());
            return;
        }

        // Without a physical index nothing can be looked up or cached, so the panel keeps whatever
        // it showed before.
        if (mo.getPhysicalIndex() == null) {
            return;
        }
        
        // Check if SW agent version is partly supported.
        MOCard moSelected = null;
        // A port on a card is checked against its parent card's version, so a port view is blocked
        // whenever its card would be.
        if (mo instanceof MOCard) {
            moSelected = (MOCard) mo;
        } else if (mo instanceof MOPort && mo.getParent() instanceof MOCard) {
            moSelected = (MOCard) mo.getParent();
        }
        
        if (moSelected != null) {
            // When no agent card is found, the version check is skipped and the view is shown
            // normally.
            MOCard moAgent = MOFeatureController.getAgentCardMO(moSelected);
            if (moAgent != null) {
                if (!IonSwAgentSicMatcher.getInstance().isAgentSicMatched(moAgent, moSelected) ) {
                    this.showUnsupportPanel(moAgent, moSelected);
                    return;
                }
            }
        }
 
		Hashtable<String, Component> uiMap =
			this.ip_index_ui_map.get(mo.getIP());
		// Inner maps are created lazily on the first selection for an IP, so later calls for the
		// same IP share one map.
		if(uiMap == null) {
			uiMap = new Hashtable<String, Component>();
			this.ip_index_ui_map.put(mo.getIP(), uiMap);
		}
		
		Component mo_ui = uiMap.get(mo.getPhysicalIndex());
		
		// On a cache miss a new view is built; for non-chassis objects this happens on every
		// selection.
		if( mo_ui == null ) {
			mo_ui = this.getMOUI(mo);
		}
		
		// getMOUI returns null for types it has no view for, or when building fails; the panel
		// then keeps its previous content.
		if (mo_ui != null) {

			// Chassis views are the only ones stored; re-putting an entry already found in the
			// cache replaces it with the same object.
			if (mo instanceof MOChassis) {
				uiMap.put(mo.getPhysicalIndex(), mo_ui);
			}

			// The view is placed on the panel before checkConfigurationMode and refresh run on it.
			this.switchMoUIDisplay(mo, mo_ui);

			if (mo_ui instanceof IonAbstractDetailUI) {

				IonAbstractDetailUI detailUI = (IonAbstractDetailUI) mo_ui;

				// A failure in checkConfigurationMode is only printed, so refresh still runs
				// afterwards.
				try {
					detailUI.checkConfigurationMode();
				} catch (Exception e) {
					e.printStackTrace();
				}

				detailUI.refresh();
			}

		}

	}

   
    /**
     * Switch the UI on this panel to the specified UI
     * 
     * @param mo - MO to be shown
     * @param ui - UI to be shown
     */
    private void switchMoUIDisplay(MO mo, Component ui) {
        // Null guard; the panel and currUI stay unchanged in that case.
        if ((mo == null) || (ui == null))
            return;
        
        // The removed view is dropped from the panel but, for a chassis, stays in the cache for
        // reuse.
        this.removeAll();
        currUI = ui;
        this.add(ui);
        this.revalidate();
        this.repaint();
        // Restarts the shared auto-refresh timer so its next tick counts from this switch.
        AutoRefreshTimerPanel.getInstance().resetTimer();
    }
    
    /**
     * Refresh current UI shown on panel
     */
    public void refreshCurrentUI() {
        // Nothing has been shown through switchMoUIDisplay yet, so there is nothing to refresh.
        if (currUI == null)
            return;
        
        if (currUI instanceof IonAbstractDetailUI) {
            IonAbstractDetailUI parentDetailUI = (IonAbstractDetailUI) currUI;
            // The list starts with currUI and then gets showing detail views in depth-first
            // component order. If currUI holds showing B, which holds showing C, the list is
            // [currUI, B, C] and only C is refreshed; with no showing children, currUI itself is
            // refreshed.
            ArrayList<IonAbstractDetailUI> detailUIList = new ArrayList<IonAbstractDetailUI>();
            detailUIList.add(parentDetailUI);
            this.collectShowingDetailUIs(parentDetailUI, detailUIList);
            // Do the refresh for only the latest detail UI
            IonAbstractDetailUI latestDetailUI = detailUIList.get(detailUIList.size() - 1);
            latestDetailUI.refresh();
        }   
    }
    
    /**
     * Collect the sub-UIs for parent UI
     * 
     * @param parentDetailUI - parent UI 
     * @param detailUIList - list for storing sub-UIs
     */
    private void collectShowingDetailUIs(Container parentDetailUI, ArrayList<IonAbstractDetailUI> detailUIList) {
        // The guard covers both a null and an empty child array, which ends the recursion at leaf
        // components.
        Component[] comps = parentDetailUI.getComponents();
        if (comps == null || comps.length == 0) {
            return;
        }
        
        for (Component each : comps) {
            if( each instanceof IonAbstractDetailUI ){
            	// isShowing is false when any ancestor is hidden, so views on unselected tabs or
            	// inside hidden containers are never collected.
            	if(each.isShowing()) { // Only collect showing sub-UI
                    // Collect 
                    IonAbstractDetailUI childDetailUI = (IonAbstractDetailUI) each;
                    detailUIList.add(childDetailUI);
            		}
            }
            // Recursive call for finding sub-UIs of current sub-UI
            if( each instanceof Container ){
            		collectShowingDetailUIs((Container) each, detailUIList);
            }   
        }
    }

    /**
     * Show disconnected warning on panel
     * 
     * @param IP - disconnected IP
     */
    public void showDisconnectPanel(String IP) {
        
        // Unlike switchMoUIDisplay, this leaves currUI and the auto-refresh timer untouched.
        this.removeAll();
        
        // The two lines of the notice come from the two labels placed in grid rows 0 and 1 below.
        JLabel label1 = new JLabel("The connection to the equipment \"" + IP + "\" is lost. \n", SwingConstants.CENTER);
        JLabel label2 = new JLabel("Please make sure the cable is connected and the user is authorized correctly.", SwingConstants.CENTER);
        
        JPanel panel = new JPanel(new GridBagLayout());
        // Zero weights with a CENTER anchor keep both labels at their preferred size and center
        // the pair inside the panel.
        panel.add(label1, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        panel.add(label2, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
 
        this.add(panel);
        this.revalidate();
        this.repaint();
    }
    
    /**
     * Builds a two-line notice naming the selected card's software revision and the agent card's
     * revision it must be upgraded to.
     */
    private void showUnsupportPanel(MOCard moAgent, MOCard moSelected ) {
 
        this.removeAll();
        
        JLabel label1 = new JLabel("Software version of this card (" + moSelected.getSoftwareRevision() + ") is not supported.", SwingConstants.CENTER);
        JLabel label2 = new JLabel("Please upgrade to the same version as the IONMM (" + moAgent.getSoftwareRevision() + ").", SwingConstants.CENTER);
        
        // For a remote card whose agent is not in a slot, the second line refers to a standalone
        // card instead of the IONMM.
        if( moSelected.isRemoteCard() ) {
            // Agent card not in a slot
            if( !(moAgent.getParent() instanceof MOSlot) )
                label2.setText("Please upgrade to the same version as the Standalone card (" + moAgent.getSoftwareRevision() + ").");
        }
        
        JPanel panel = new JPanel(new GridBagLayout());
        panel.add(label1, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        panel.add(label2, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
 
        this.add(panel);
        this.revalidate();
        this.repaint();
    }
    
    
    /**
     * Create detail UI for specified MO
     * 
     * @param mo - MO to return its UI
     * @return returned UI 
     */
    private Component getMOUI(MO mo) {
        // Stays null unless the reflective construction further down succeeds; every supported
        // type returns earlier.
        Component ui = null;
        
        try {
        	MOCard moCard = null;
        	MOPort moPort = null;
        	
        	CardTypeEnum cardType = null;
        	PortTypeEnum portType = null;
        	// A value of -1 marks a card selection; the switch below treats any negative number as
        	// a card and any other as a port.
        	int portNum = -1;
        	
        	// Stack and chassis views are built directly, before any card or port type is read.
        	if( mo instanceof MOStack ){
        		return new IonStackUI((MOStack)mo);
        	} else if( mo instanceof MOChassis ){
        		return new IonChassisUI((MOChassis)mo);
        	}
        	
            if( mo instanceof MOCard ) {
            	moCard = (MOCard)mo;
               cardType = moCard.getTypeEnum();
            } else if( mo instanceof MOPort ) {
            	moPort = (MOPort)mo;
            	// A port is assumed to sit on a card; any other parent throws ClassCastException,
            	// which the outer catch turns into a null result.
            	moCard = (MOCard)moPort.getParent();
            	cardType = moCard.getTypeEnum();
            	portNum = moPort.getPortNumber(); 
            	portType = moPort.getTypeEnum();
            } else if( mo instanceof MOPowerSupply ) {
                return new IonCardPowerSupplyUI((MOPowerSupply) mo);
            } else if( mo instanceof MOSensor || mo instanceof MOFan ) {
                return new IonSensorUI(mo);
            } else {
                return null;
            }
            
            Class<? extends Component> uiClass = null;
            
            // Without a card type no view can be chosen, so the caller keeps its previous content.
            if( cardType == null ) return null;
			// Each case returns the card view when portNum is negative and the port view
			// otherwise. For example, a port on a C3221 card has portNum of at least 0 and gets
			// IonPortC222xMainUI, the same port view used for C2220 and C3220.
			switch( cardType ) {
        		case AGENTCARD:
        			if( portNum < 0 ){
        				return new IonCardCPSMM200MainUI(moCard);
        			} else {
        				return new IonPortIONMMMainUI(moPort);
        			}
        		case C2110:
        			if( portNum < 0 ){
        					return new IonCardC2110MainUI(moCard);
        			} else {
        					return new IonPortC2110MainUI(moPort);
        			}
        		case C3100:
           			if( portNum < 0 ){
    					return new IonCardC3100MainUI(moCard);
    				} else {
    					return new IonPortC3100MainUI(moPort);
    				}
        		case C3110:
           			if( portNum < 0 ){
    					return new IonCardC3110MainUI(moCard);
    				} else {
    					return new IonPortC3110MainUI(moPort);
    				}
				case C2210:
           			if( portNum < 0 ){
    					return new IonCardC2210MainUI(moCard);
    				} else {
    					return new IonPortC2210MainUI(moPort);
    				}
				case C3210:
					if( portNum < 0 ){
						return new IonCardC3210MainUI(moCard);
					} else {
						return new IonPortC3210MainUI(moPort);
					}
				case C2220:
           			if( portNum < 0 ){
    					return new IonCardC222xMainUI(moCard);
    				} else {
    					return new IonPortC222xMainUI(moPort);
    				}
				case C3220: case C3221:
           			if( portNum < 0 ){
    					return new IonCardC322xMainUI(moCard);
    				} else {
    					return new IonPortC222xMainUI(moPort);
    				}
				case C3230: case C3231:
					if( portNum < 0 ){
						return new IonCardC323xMainUI(moCard);
					} else {
						return new IonPortC222xMainUI(moPort);
					}
				case C4110:
           			if( portNum < 0 ){
    					return new IonCardC4110MainUI(moCard);
    				} else {
    					return new IonPortC4110MainUI(moPort);
    				}
				case C4120:
					if( portNum < 0 ){
						return new IonCardC4120MainUI(moCard);
					} else {
						return new IonPortC4120MainUI(moPort);
					}
				case C6010:
					if( portNum < 0 ){
						return new IonCardC601xMainUI(moCard);
					} else {
						return new IonPortC601xMainUI(moPort);
					}
				case C6110: case C6111:
					if( portNum < 0 ){
						return new IonCardC611xMainUI(moCard);
					} else {
						return new IonPortC611xMainUI(moPort);
					}
				case C6120: case C6121:
					if( portNum < 0 ){
						return new IonCardC612xMainUI(moCard);
					} else {
						return new IonPortC612xMainUI(moPort);
					}
				case C6210:
           			if( portNum < 0 ){
    					return new IonCardC621xMainUI(moCard);
    				} else {
    					return new IonPortC621xMainUI(moPort);
    				}
        		// A card selection gets the power-supply view and a port selection gets the sensor
        		// view.
        		case POWERSUPPLY:
        			if( portNum < 0 ){
    					return new IonCardPowerSupplyUI((MOPowerSupply) mo);
    				} else {
    					return new IonSensorUI(mo);
    				}
        		// Card types without a case get no view, so showMO leaves the panel as it was.
        		default:
        			if( uiClass == null ) {
                        return null;
					}
        	}
            
			// for default mo
            if( uiClass == null )
                return null;

			Constructor<? extends Component>
				cons = null;

			try{
				cons = uiClass.getConstructor(
					mo.getClass() );

				if( cons != null )
					ui = cons.newInstance(mo);
				else  {
					log.error("Cannot find constructor for " + uiClass );
				}

			}catch (Exception e) {

				log.error("Cannot find constructor for " + uiClass,  e );
				e.printStackTrace();

			}

        }catch (Exception e) 	{
        	// Any exception while building a view, including a failed cast, is printed and the
        	// method returns the current value of ui.
        	e.printStackTrace();
        }

        return ui;
    }
    
}
