/*
 * Builds Swing components and card buttons for managed objects. Each method finds a UI class in a
 * MOUIClassMaps map, keyed on the object's exact runtime class, then calls one of its public
 * constructors through reflection. It tries the constructor with the most parameters first and
 * moves to shorter ones only on NoSuchMethodException. Every other failure is logged, and the
 * result falls back to a placeholder. Component methods return an empty JPanel instead of null.
 * createCardBtn returns null only for a null card; otherwise it falls back to a CardUnknownBtn.
 */
package com.soldarex.focalpoint.ui;

import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.mo.MChassis;
import com.soldarex.focalpoint.mo.MDoubleWideCard;
import com.soldarex.focalpoint.mo.MEmptyCard;
import com.soldarex.focalpoint.mo.MStandAlone;
import com.soldarex.focalpoint.mo.MUnknowCard;
import com.soldarex.focalpoint.ui.card.button.CardAbstractBtn;
import com.soldarex.focalpoint.ui.card.button.CardUnknownBtn;

import java.awt.Component;
import java.lang.reflect.Constructor;

import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A factory for creating UIs for MO objects
 */
public class UIFactory {

    /** The Constant log. */
    private static final Log log = LogFactory.getLog(UIFactory.class);

    /**
     * Stand-alone units use cardMap, the same map that card UIs use. The UI class gets loc_rmt
     * only if it declares a (runtime class, int) constructor.
     */
    public static Component createStandAloneUI(MStandAlone standAlone, int loc_rmt) {
        if (standAlone == null) {
            return new JPanel();
        }

        Component ui = null;

        try {
            Constructor<? extends Component> cons = null;
            Class<? extends Component> uiClass = MOUIClassMaps.cardMap.get(standAlone.getClass());
            if (uiClass != null) {
                try {
                    // getConstructor matches only a public constructor whose declared parameter
                    // types are exactly the object's runtime class and int. A constructor declared
                    // with a supertype parameter is not found.
                    cons = uiClass.getConstructor(new Class[] { standAlone.getClass(), int.class });
                    if (cons != null) {
                        ui = cons.newInstance(standAlone, loc_rmt);
                    } else {
                        log.error("Cannot find constructor for " + uiClass);
                    }
                } catch (NoSuchMethodException e) {
                    // Fallback for UI classes without the int parameter. The component is then
                    // built without loc_rmt, so any local/remote distinction is lost.
                    try {
                        cons = uiClass.getConstructor(standAlone.getClass());
                        if (cons != null) {
                            ui = cons.newInstance(standAlone);
                        } else {
                            log.error("Cannot find constructor for " + uiClass);
                        }
                    } catch (Exception ex) {
                        log.error("Cannot find constructor for " + uiClass, ex);
                    }
                } catch (Exception e) {
                    // Catches failures raised while constructing, such as an exception thrown
                    // inside the UI constructor (wrapped as InvocationTargetException) or an
                    // abstract class. ui stays null, so the method returns a placeholder.
                    log.error("Cannot find constructor for " + uiClass, e);
                }
            } else {
                log.error("Cannot find uiClass for " + standAlone.getClass());
            }
        } catch (Exception e) {
            log.error("Cannot initialize UI " + standAlone.getClass(), e);
        }

        if (ui != null) {
            return ui;
        }
        // Reached on a missing map entry, a missing constructor or a failed construction. Callers
        // can always add the result to a container without a null check.
        return new JPanel();
    }

    /**
     * Creates a ui for chassis
     *
     * @param chassis
     * @return the Component
     */
    public static Component createChassisUI(MChassis chassis) {
        // A null chassis gets an empty panel without a lookup or any logging.
        if (chassis == null) {
            return new JPanel();
        }

        Component ui = null;

        try {
            Constructor<? extends Component> cons = null;
            Class<? extends Component> uiClass = MOUIClassMaps.chassisMap.get(chassis.getClass());
            if (uiClass != null) {
                try {
                    // Chassis UIs take no location argument. If the exact-class constructor is
                    // missing, the code retries with the direct superclass of the chassis class.
                    // For example, for a chassis of class B extending A, it looks for UI(B), then
                    // UI(A); a constructor declared for a class two levels up is not found.
                    cons = uiClass.getConstructor(new Class[] { chassis.getClass() });
                } catch (NoSuchMethodException e) {
                    try {
                        cons = uiClass.getConstructor(chassis.getClass().getSuperclass());
                    } catch (Exception ex) {
                        log.error("Cannot find constructor for " + uiClass, ex);
                    }
                } catch (Exception e) {
                    log.error("Cannot find constructor for " + uiClass, e);
                }

                if (cons != null) {
                    // Unlike the other methods, newInstance runs outside the inner try. A failing
                    // constructor therefore reaches the outer catch and is logged as "Cannot
                    // initialize UI".
                    ui = cons.newInstance(chassis);
                } else {
                    log.error("Cannot find constructor for " + uiClass);
                }
            } else {
                log.error("Cannot find uiClass for " + chassis.getClass());
            }
        } catch (Exception e) {
            log.error("Cannot initialize UI " + chassis.getClass(), e);
        }
        if (ui != null) {
            return ui;
        }
        return new JPanel();
    }

    public static Component createCardUI(MCard card, int loc_rmt) {
        // Empty, unknown and double-wide cards are placeholders, so they get an empty panel at
        // once, without a map lookup or logging.
        if (card == null || card instanceof MEmptyCard || card instanceof MUnknowCard || card instanceof MDoubleWideCard) {
            return new JPanel();
        }

        Component ui = null;

        try {
            Constructor<? extends Component> cons = null;
            Class<? extends Component> uiClass = MOUIClassMaps.cardMap.get(card.getClass());
            if (uiClass != null) {
                try {
                    // Same two-step lookup as for stand-alone units: (card class, int loc_rmt)
                    // first, then the single-argument constructor.
                    cons = uiClass.getConstructor(new Class[] { card.getClass(), int.class });
                    if (cons != null) {
                        ui = cons.newInstance(card, loc_rmt);
                    } else {
                        log.error("Cannot find constructor for " + uiClass);
                    }
                } catch (NoSuchMethodException e) {
                    try {
                        cons = uiClass.getConstructor(card.getClass());
                        if (cons != null) {
                            ui = cons.newInstance(card);
                        } else {
                            log.error("Cannot find constructor for " + uiClass);
                        }
                    } catch (Exception ex) {
                        log.error("Cannot find constructor for " + uiClass, ex);
                    }
                } catch (Exception e) {
                    log.error("Cannot find constructor for " + uiClass, e);
                }
            } else {
                log.error("Cannot find uiClass for " + card.getClass());
            }
        } catch (Exception e) {
            log.error("Cannot initialize UI " + card.getClass(), e);
        }

        if (ui != null) {
            return ui;
        }
        return new JPanel();
    }

    /**
     * Creates a port ui for card
     *
     * @param card
     * @param portType
     * @param loc_rmt
     * @return the Component
     */
    public static Component createPortUI(MCard card, int portType, int loc_rmt) {
        if (card == null || card instanceof MEmptyCard || card instanceof MUnknowCard || card instanceof MDoubleWideCard) {
            return new JPanel();
        }

        Component ui = null;

        try {
            Constructor<? extends Component> cons = null;
            // Port views come from portMap, separate from the card view map, keyed on the card's
            // class.
            Class<? extends Component> uiClass = MOUIClassMaps.portMap.get(card.getClass());
            if (uiClass != null) {
                try {
                    // Three-level fallback: (card, portType, loc_rmt), then (card, portType), then
                    // (card). Only NoSuchMethodException moves to the next level. Any other
                    // exception at a level is logged and stops the search with ui still null.
                    cons = uiClass.getConstructor(card.getClass(), int.class, int.class);
                    if (cons != null) {
                        ui = cons.newInstance(card, portType, loc_rmt);
                    } else {
                        log.error("Cannot find constructor for " + uiClass);
                    }
                } catch (NoSuchMethodException e) {
                    try {
                        cons = uiClass.getConstructor(card.getClass(), int.class);
                        if (cons != null) {
                            ui = cons.newInstance(card, portType);
                        } else {
                            log.error("Cannot find constructor for " + uiClass);
                        }
                    } catch (NoSuchMethodException ex) {
                        try {
                            cons = uiClass.getConstructor(card.getClass());
                            if (cons != null) {
                                // At this level the component receives neither portType nor
                                // loc_rmt, so it must work those out itself or show a single fixed
                                // view.
                                ui = cons.newInstance(card);
                            } else {
                                log.error("Cannot find constructor for " + uiClass);
                            }
                        } catch (Exception exp) {
                            log.error("Cannot find constructor for " + uiClass, exp);
                        }
                    } catch (Exception ex) {
                        log.error("Cannot find constructor for " + uiClass, ex);
                    }

                } catch (Exception e) {
                    log.error("Cannot find constructor for " + uiClass, e);
                }
            } else {
                log.error("Cannot find port uiClass for " + card.getClass());
            }
        } catch (Exception e) {
            log.error("Cannot initialize UI " + card.getClass(), e);
        }

        if (ui != null) {
            return ui;
        }
        return new JPanel();
    }

    /**
     * Stand-alone port views have only two levels, (unit, portType, loc_rmt) and (unit, portType).
     * There is no single-argument fallback as in createPortUI, so a UI class with only a
     * one-argument constructor yields an empty panel.
     */
    public static Component createSAPortUI(MStandAlone standAlone, int portType, int loc_rmt) {
        if (standAlone == null) {
            return new JPanel();
        }

        Component ui = null;

        try {
            Constructor<? extends Component> cons = null;
            Class<? extends Component> uiClass = MOUIClassMaps.portMap.get(standAlone.getClass());
            if (uiClass != null) {
                try {
                    cons = uiClass.getConstructor(standAlone.getClass(), int.class, int.class);
                    if (cons != null) {
                        ui = cons.newInstance(standAlone, portType, loc_rmt);
                    } else {
                        log.error("Cannot find constructor for " + uiClass);
                    }
                } catch (NoSuchMethodException e) {
                    try {
                        cons = uiClass.getConstructor(standAlone.getClass(), int.class);
                        if (cons != null) {
                            ui = cons.newInstance(standAlone, portType);
                        } else {
                            log.error("Cannot find constructor for " + uiClass);
                        }
                    } catch (Exception ex) {
                        log.error("Cannot find constructor for " + uiClass, ex);
                    }
                } catch (Exception e) {
                    log.error("Cannot find constructor for " + uiClass, e);
                }
            } else {
                log.error("Cannot find port uiClass for " + standAlone.getClass());
            }
        } catch (Exception e) {
            log.error("Cannot initialize UI " + standAlone.getClass(), e);
        }

        if (ui != null) {
            return ui;
        }
        return new JPanel();
    }

    /**
     * part is passed as the int argument when the button class has a (card class, int)
     * constructor; otherwise the one-argument constructor is used and part is dropped.
     */
    public static CardAbstractBtn createCardBtn(MCard card, int part) {
        if (card == null) {
            return null;
        }

        if (card instanceof MDoubleWideCard) {

            // Double-wide cards skip the map and always get an unknown-style button with an empty
            // label, built from the card's slot index and orientation. getSlotIndex() must be
            // non-null here because intValue() is called on it directly.
            return new CardUnknownBtn(card.getSlotIndex().intValue(), "", card.getOrientation());

        }

        CardAbstractBtn btn = null;

        try {
            Constructor<? extends CardAbstractBtn> cons = null;
            // Buttons come from cardBtnMap. Empty and unknown cards are not filtered out as they
            // are in createCardUI, so they go through the lookup like any other card.
            Class<? extends CardAbstractBtn> uiClass = MOUIClassMaps.cardBtnMap.get(card.getClass());
            if (uiClass != null) {
                try {
                    cons = uiClass.getConstructor(card.getClass(), int.class);
                    if (cons != null) {
                        btn = cons.newInstance(card, part);
                    } else {
                        log.error("Cannot find constructor for " + uiClass);
                    }
                } catch (NoSuchMethodException e) {
                    try {
                        cons = uiClass.getConstructor(card.getClass());
                        if (cons != null) {
                            btn = cons.newInstance(card);
                        } else {
                            log.error("Cannot find constructor for " + uiClass);
                        }
                    } catch (Exception ex) {
                        log.error("Cannot find constructor for " + uiClass, ex);
                    }
                } catch (Exception e) {
                    // Construction failures in this branch are logged as initialization failures,
                    // not as missing constructors, and btn stays null.
                    log.error("Cannot initialize card button " + card.getClass(), e);
                }
            } else {
                log.error("Cannot find card button uiClass for " + card.getClass());
            }
        } catch (Exception e) {
            log.error("Cannot initialize card button " + card.getClass(), e);
        }
        if (btn != null) {
            return btn;
        }
        // Any failure gives the same placeholder button as a double-wide card, so this method
        // never returns null for a non-null card. It also needs a non-null slot index.
        return new CardUnknownBtn(card.getSlotIndex().intValue(), "", card.getOrientation());
    }
}
