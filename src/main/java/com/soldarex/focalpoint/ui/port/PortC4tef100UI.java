/*
 * Shows one port of a card as a Swing panel and hands every detail-view call to a type-specific
 * sub-panel. The constructor picks the card's port object from the 1-based port index and the
 * local/remote selector, then builds a fiber, Ethernet, T1/E1 or serial sub-panel for that
 * position. Refresh, listener, change-check, save, event and description calls all reuse the same
 * position switch and cast the sub-panel to the type built there. Cards reporting 7 or 14 ports
 * use a layout with an Ethernet position, which shifts the T1/E1 and serial positions up by one.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef100;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef100Port;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.AbstractUI;
import com.soldarex.focalpoint.ui.DetailUI;
import com.soldarex.focalpoint.ui.utils.UIUtils;

import java.awt.BorderLayout;
import java.awt.EventQueue;

import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Diese Klasse behinhaltet eigene implementierte Portbeschreibung für c4tef100
 */
public class PortC4tef100UI extends AbstractUI implements DetailUI {

    private static final Log log = LogFactory
            .getLog(PortC4tef100UI.class);

    private JPanel portPanel = new JPanel();                // jPortpanel fuer einzelne Ports

    /**
     * Card model whose port list is indexed in the constructor; it is not read after construction.
     */
    private MC4tef100 card;
    private PC4tef100Port port;
    /**
     * 1-based position of this port within one side of the card; each switch uses portIdx-1.
     */
    private int portIdx;
    /**
     * True when the card reports 7 or 14 ports, which selects the layout with an Ethernet position
     * at index 1.
     */
    private boolean EtherPortIn;
    /**
     * A value of 2 selects the second half of the card's port list; it is also passed on to every
     * sub-panel.
     */
    private int loc_rmt;


    /**
     * Konstruktoren für die Elemente
     */
    public PortC4tef100UI(MC4tef100 card, int portIdx, int loc_rmt) {
        this.card = card;
        this.portIdx = portIdx;
        this.loc_rmt = loc_rmt;
        // A port count of 7 gives seven ports per side, and 14 gives two sides of seven.
        if (card.getPortCount().intValue() == 7 || card.getPortCount().intValue() == 14) {
            EtherPortIn = true;
        } else  {
            EtherPortIn = false;
        }
        // Example: with the Ethernet layout, portIdx 1 and loc_rmt 2 read card port 7; without it
        // they read port 6; with any other loc_rmt they read port 0.
        if (loc_rmt == 2) {
            if(EtherPortIn) {
                this.port = card.getPort(this.portIdx-1+7);
            } else {
                this.port = card.getPort(this.portIdx-1+6);
            }
        } else {
            this.port = card.getPort(this.portIdx-1);
        }
        // Runs last because it needs both port and EtherPortIn set.
        initComponents();
    }

    /**
     * Erstelle ein lokales Panel und fuege es in den JPanel ein.
     * Hier werden eigene Grafikelemente implementiert.
     * Elemente werden innerhalb der Subklassen der PortCXUI-Elementen implementiert.
     */
    private void initComponents() {
        setLayout(new BorderLayout());
        // Ethernet layout: 0 fiber, 1 Ethernet, 2 to 5 T1/E1, 6 serial. Other layout: 0 fiber, 1
        // to 4 T1/E1, 5 serial. Every method below must keep this mapping, or its cast fails with
        // ClassCastException.
        if (EtherPortIn) {
            switch (portIdx-1) {
                case 0  : portPanel = new PortC4tef100FiberUI(port.getTdmFbr(), loc_rmt);
                    break;
                case 1  : portPanel = new PortC4tef100EtherUI (port.getEthTp(), loc_rmt);
                    break;
                case 2  :
                case 3  :
                case 4  :
                // portIdx-2 numbers the four T1/E1 ports 1 to 4: portIdx 3 (position 2) gives 1
                // and portIdx 6 gives 4.
                case 5  : portPanel = new PortC4tef100T1E1UI (port.getT1e1(), portIdx-2, loc_rmt);
                    break;
                case 6 : portPanel = new PortC4tef100SerialUI (port.getRs232(), loc_rmt);
                    break;
                // An out-of-range position leaves portPanel as the plain JPanel from the field
                // initializer; the other methods then skip it through their own default branches.
                default : break;
            }
        } else {
            switch (portIdx-1) {
                case 0  : portPanel = new PortC4tef100FiberUI(port.getTdmFbr(), loc_rmt);
                    break;
                case 1  :
                case 2  :
                case 3  :
                // Here portIdx-1 already gives 1 to 4, so both layouts number the T1/E1 ports the
                // same way.
                case 4  : portPanel = new PortC4tef100T1E1UI (port.getT1e1(), portIdx-1, loc_rmt);
                    break;
                case 5 : portPanel = new PortC4tef100SerialUI (port.getRs232(), loc_rmt);
                    break;
                default : break;
            }
        }

        // "Center" is the BorderLayout center constraint, so the sub-panel fills this panel.
        add(portPanel, "Center");

    }

    @Override
    public void updateUIValuesAll() {
        // A full refresh does the same work as a plain refresh, because the sub-panel holds all
        // the values.
        updateUIValues();
    }

    @Override
    public void updateUIValues() {
        // Forwards the refresh to the sub-panel built for this position.
        if (EtherPortIn) {
            switch (portIdx - 1) {
                case 0:
                    ((PortC4tef100FiberUI) portPanel).updateUIValues();
                    break;
                case 1:
                    ((PortC4tef100EtherUI) portPanel).updateUIValues();
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    ((PortC4tef100T1E1UI) portPanel).updateUIValues();
                    break;
                case 6:
                    ((PortC4tef100SerialUI) portPanel).updateUIValues();
                    break;
                default:
                    break;
            }
        } else {
            switch (portIdx-1) {
                case 0  : ((PortC4tef100FiberUI) portPanel).updateUIValues();
                    break;
                case 1 :
                case 2  :
                case 3  :
                case 4  : ((PortC4tef100T1E1UI) portPanel).updateUIValues();
                    break;
                case 5 : ((PortC4tef100SerialUI) portPanel).updateUIValues();
                    break;
                default : break;
            }
        }
    }

    @Override
    public void addMOListeners() {
        // Only the sub-panel registers model listeners; this wrapper registers none of its own.
        if (EtherPortIn) {
            switch (portIdx - 1) {
                case 0:
                    ((PortC4tef100FiberUI) portPanel).addMOListeners();
                    break;
                case 1:
                    ((PortC4tef100EtherUI) portPanel).addMOListeners();
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    ((PortC4tef100T1E1UI) portPanel).addMOListeners();
                    break;
                case 6:
                    ((PortC4tef100SerialUI) portPanel).addMOListeners();
                    break;
                default:
                    break;
            }
        } else {
            switch (portIdx-1) {
                case 0  : ((PortC4tef100FiberUI) portPanel).addMOListeners();
                    break;
                case 1 :
                case 2  :
                case 3  :
                case 4  : ((PortC4tef100T1E1UI) portPanel).addMOListeners();
                    break;
                case 5 : ((PortC4tef100SerialUI) portPanel).addMOListeners();
                    break;
                default : break;
            }
        }
    }

    @Override
    public boolean isChanged() {
        // Reports the sub-panel's unsaved-edit flag; an out-of-range position reaches the final
        // return false.
        if (EtherPortIn) {
            switch (portIdx - 1) {
                case 0:
                    return ((PortC4tef100FiberUI) portPanel).isUiChanged();
                case 1:
                    return ((PortC4tef100EtherUI) portPanel).isUiChanged();
                case 2:
                case 3:
                case 4:
                case 5:
                    return ((PortC4tef100T1E1UI) portPanel).isUiChanged();
                case 6:
                    return ((PortC4tef100SerialUI) portPanel).isUiChanged();
                default:
                    break;
            }
        } else {
            switch (portIdx-1) {
                case 0  : return ((PortC4tef100FiberUI) portPanel).isUiChanged();
                case 1 :
                case 2  :
                case 3  :
                case 4  : return ((PortC4tef100T1E1UI) portPanel).isUiChanged();
                case 5 : return ((PortC4tef100SerialUI) portPanel).isUiChanged();
                default : break;
            }
        }
        return false;
    }

    @Override
    public void removeMOListeners() {
        // Must mirror addMOListeners, so that the same sub-panel unregisters what it registered.
        if (EtherPortIn) {
            switch (portIdx - 1) {
                case 0:
                    ((PortC4tef100FiberUI) portPanel).removeMOListeners();
                    break;
                case 1:
                    ((PortC4tef100EtherUI) portPanel).removeMOListeners();
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    ((PortC4tef100T1E1UI) portPanel).removeMOListeners();
                    break;
                case 6:
                    ((PortC4tef100SerialUI) portPanel).removeMOListeners();
                    break;
                default:
                    break;
            }
        } else {
            switch (portIdx-1) {
                case 0  : ((PortC4tef100FiberUI) portPanel).removeMOListeners();
                    break;
                case 1 :
                case 2  :
                case 3  :
                case 4  : ((PortC4tef100T1E1UI) portPanel).removeMOListeners();
                    break;
                case 5 : ((PortC4tef100SerialUI) portPanel).removeMOListeners();
                    break;
                default : break;
            }
        }
    }

    @Override
    public void saveAll() {
        // Saving is done entirely by the sub-panel's save.
        if (EtherPortIn) {
            switch (portIdx - 1) {
                case 0:
                    ((PortC4tef100FiberUI) portPanel).save();
                    break;
                case 1:
                    ((PortC4tef100EtherUI) portPanel).save();
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    ((PortC4tef100T1E1UI) portPanel).save();
                    break;
                case 6:
                    ((PortC4tef100SerialUI) portPanel).save();
                    break;
                default:
                    break;
            }
        } else {
            switch (portIdx-1) {
                case 0  : ((PortC4tef100FiberUI) portPanel).save();
                    break;
                case 1 :
                case 2  :
                case 3  :
                case 4  : ((PortC4tef100T1E1UI) portPanel).save();
                    break;
                case 5 : ((PortC4tef100SerialUI) portPanel).save();
                    break;
                default : break;
            }
        }
    }


    @Override
    public void onEvent(final MOEvent event) {
        // Only attribute-change events cause a refresh; every other event id is ignored.
        if (event.getId() == MOEvent.EventAttributeChanged) {
            // Deferred to the Swing event thread because the handler updates components and may
            // open a dialog.
            EventQueue.invokeLater(new Runnable() {
                @Override
                public void run() {
                    if (EtherPortIn) {
                        switch (portIdx - 1) {
                            case 0:
                                // When the user has unsaved edits, the panel is refreshed only if
                                // showMOChangedMsg returns 0, and any other answer keeps the edits
                                // on screen. Without edits the panel is refreshed right away.
                                if (((PortC4tef100FiberUI) portPanel).isUiChanged()) {
                                    if (UIUtils.showMOChangedMsg() == 0) {
                                        ((PortC4tef100FiberUI) portPanel).updateUIValues();
                                    }
                                } else {
                                    ((PortC4tef100FiberUI) portPanel).updateUIValues();
                                }
                                break;
                            case 1:
                                if (((PortC4tef100EtherUI) portPanel).isUiChanged()) {
                                    if (UIUtils.showMOChangedMsg() == 0) {
                                        ((PortC4tef100EtherUI) portPanel).updateUIValues();
                                    }
                                } else {
                                    ((PortC4tef100EtherUI) portPanel).updateUIValues();
                                }
                                break;
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                if (((PortC4tef100T1E1UI) portPanel).isUiChanged()) {
                                    if (UIUtils.showMOChangedMsg() == 0) {
                                        ((PortC4tef100T1E1UI) portPanel).updateUIValues();
                                    }
                                } else {
                                    ((PortC4tef100T1E1UI) portPanel).updateUIValues();
                                }
                                break;
                            case 6:
                                if (((PortC4tef100SerialUI) portPanel).isUiChanged()) {
                                    if (UIUtils.showMOChangedMsg() == 0) {
                                        ((PortC4tef100SerialUI) portPanel).updateUIValues();
                                    }
                                } else {
                                    ((PortC4tef100SerialUI) portPanel).updateUIValues();
                                }
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Same confirm-or-refresh rule as above, using the layout without the
                        // Ethernet position.
                        switch (portIdx - 1) {
                            case 0:
                                if (((PortC4tef100FiberUI) portPanel).isUiChanged()) {
                                    if (UIUtils.showMOChangedMsg() == 0) {
                                        ((PortC4tef100FiberUI) portPanel).updateUIValues();
                                    }
                                } else {
                                    ((PortC4tef100FiberUI) portPanel).updateUIValues();
                                }
                                break;
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                if (((PortC4tef100T1E1UI) portPanel).isUiChanged()) {
                                    if (UIUtils.showMOChangedMsg() == 0) {
                                        ((PortC4tef100T1E1UI) portPanel).updateUIValues();
                                    }
                                } else {
                                    ((PortC4tef100T1E1UI) portPanel).updateUIValues();
                                }
                                break;
                            case 5:
                                if (((PortC4tef100SerialUI) portPanel).isUiChanged()) {
                                    if (UIUtils.showMOChangedMsg() == 0) {
                                        ((PortC4tef100SerialUI) portPanel).updateUIValues();
                                    }
                                } else {
                                    ((PortC4tef100SerialUI) portPanel).updateUIValues();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public String getDescription() {
        // Returns the sub-panel's description, or an empty string for a position outside the
        // layout.
        if (EtherPortIn) {
            switch (portIdx - 1) {
                case 0:
                    return ((PortC4tef100FiberUI) portPanel).getDescription();
                case 1:
                    return ((PortC4tef100EtherUI) portPanel).getDescription();
                case 2:
                case 3:
                case 4:
                case 5:
                    return ((PortC4tef100T1E1UI) portPanel).getDescription();
                case 6:
                    return ((PortC4tef100SerialUI) portPanel).getDescription();
                default:
                    return "";
            }
        } else {
            switch (portIdx - 1) {
                case 0:
                    return ((PortC4tef100FiberUI) portPanel).getDescription();
                case 1:
                case 2:
                case 3:
                case 4:
                    return ((PortC4tef100T1E1UI) portPanel).getDescription();
                case 5:
                    return ((PortC4tef100SerialUI) portPanel).getDescription();
                default:
                    return "";
            }
        }
    }
}
