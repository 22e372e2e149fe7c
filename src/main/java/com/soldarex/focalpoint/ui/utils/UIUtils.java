/*
 * Provides shared Swing helpers: confirmation and error dialogs, a dialog factory that picks its
 * owner from a component's window, change tracking that sets a boolean flag by reflection,
 * null-tolerant equality checks, and integer and IPv4 checks that can show an error dialog. The
 * three message dialogs are static and rebuilt around the static parentFrame each time they are
 * shown, so a frame assigned later becomes their owner on the next display. All state is static
 * and unsynchronized, so these methods are meant to be called on the Swing event thread.
 */
package com.soldarex.focalpoint.ui.utils;

import com.soldarex.focalpoint.utils.Utils;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UIUtils {
    private static final Log log = LogFactory.getLog(UIUtils.class);

    /**
     * The two option panes are reused across displays, and getValue() afterwards reads the button
     * pressed in the most recent dialog built from them.
     */
    private static final JOptionPane optUI = new JOptionPane(Utils.getResourceString("GUI_COMMON_LABEL_UI_CHANGED"), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
    private static final JOptionPane optMO = new JOptionPane(Utils.getResourceString("GUI_COMMON_LABEL_MO_CHANGED"), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
    /**
     * The one panel is shared by every save-response dialog, and its text is replaced before each
     * display.
     */
    private static final DetailMessagePanel panSaveResponse = new DetailMessagePanel("", "");

    private static JDialog dlgUI;
    private static JDialog dlgMO;
    private static JDialog dlgSaveResponse;

    /**
     * Owner for the shared dialogs and the last fallback owner in createDialog; it is read each
     * time a dialog is built.
     */
    public static JFrame parentFrame;

    private static JDialog createDlgUI() {
    	return optUI.createDialog(parentFrame, Utils.getResourceString("GUI_COMMON_LABEL_CONFIRMATION"));
    }

    private static JDialog createDlgMO() {
    	return optMO.createDialog(parentFrame, Utils.getResourceString("GUI_COMMON_LABEL_CONFIRMATION"));
    }

    private static JDialog createDlgSaveResponse() {
    	return panSaveResponse.createDialog(parentFrame, Utils.getResourceString("GUI_COMMON_LABEL_ERROR"));
    }

    /**
     * setVisible(true) blocks until the modal dialog closes, and the result is then read from the
     * pane. The result is YES_OPTION (0) or NO_OPTION (1) when a button is pressed. It is
     * CLOSED_OPTION (-1) when the window is closed without a choice, because the value is then not
     * an Integer, or when the dialog is already showing and the call returns without displaying
     * anything.
     */
    public static int showUIChangedMsg() {
    	// Create the dialog if neccessary
    	if (dlgUI == null) {
    		// The first instance exists only so that the visibility check below has an object to
    		// test.
    		dlgUI = createDlgUI();
    	}

    	// If the dialog is not visible, show it
    	if (!dlgUI.isVisible()) {
    		// Recreate the dialog (because we might need to update the 'Parent')
    		dlgUI = createDlgUI();

    		// Display the dialog
    		dlgUI.setVisible(true);

    		// Retrieve the option value
    		if (optUI.getValue() instanceof Integer) {
    			return ((Integer) optUI.getValue()).intValue();
    		}
    	}

    	// Return -1 (Closed)
    	return JOptionPane.CLOSED_OPTION;
    }

    /**
     * Works the same way as showUIChangedMsg but uses the other message and its own pane and
     * dialog, so the two confirmations can be open at the same time.
     */
    public static int showMOChangedMsg() {
    	// Create the dialog if neccessary
    	if (dlgMO == null) {
    		dlgMO = createDlgMO();
    	}

    	// If the dialog is not visible, show it
    	if (!dlgMO.isVisible()) {
    		// Recreate the dialog (because we might need to update the 'Parent')
    		dlgMO = createDlgMO();

    		// Display the dialog
    		dlgMO.setVisible(true);

    		// Retrieve the option value
    		if (optMO.getValue() instanceof Integer) {
    			return ((Integer) optMO.getValue()).intValue();
    		}
    	}

    	// Return -1 (Closed)
    	return JOptionPane.CLOSED_OPTION;
    }

    /**
     * If an earlier save-response dialog is still visible, this call returns at once and the new
     * message and detail are dropped without being shown.
     */
    public static void showSaveResponseMsg(String message, String detailMsg) {
    	// Create the dialog if neccessary
    	if (dlgSaveResponse == null) {
    		dlgSaveResponse = createDlgSaveResponse();
    	}

    	// If the dialog is not visible, show it
    	if (!dlgSaveResponse.isVisible()) {
    		// The text is set before the dialog is rebuilt so that the new dialog is built around
    		// the updated panel.
    		panSaveResponse.setMessage(message);
    		panSaveResponse.setDetailMsg(detailMsg);
    		panSaveResponse.updateUIValues();

    		// Re-create the dialog in order to update the message
    		dlgSaveResponse = createDlgSaveResponse();

    		// Display the dialog
    		dlgSaveResponse.setVisible(true);
    	}
    }

    /**
     * The owner is resolved in this order: the window that contains parent if it is a Dialog or
     * Frame, then parent itself, then parentFrame. For example, a button inside a JDialog gives
     * that JDialog, while a bare Frame with no ancestor window gives itself. The result is modal,
     * not resizable and packed to the component's preferred size. It is returned hidden, and the
     * caller shows it.
     */
    public static JDialog createDialog(Component parent, Component component, String title) {
        JDialog dialog = null;

        // Retrieve the window
        Window win = SwingUtilities.getWindowAncestor(parent);
        if (win instanceof Dialog) {
            dialog = new JDialog((Dialog) win);
        } else if (win instanceof Frame) {
            dialog = new JDialog((Frame) win);
        } else if (parent instanceof Dialog) {
            dialog = new JDialog((Dialog) parent);
        } else if (parent instanceof Frame) {
            dialog = new JDialog((Frame) parent);
        } else {
            dialog = new JDialog(parentFrame);
        }
        dialog.setTitle(title);
        dialog.add(component);
        dialog.setModal(true);
        dialog.setResizable(false);
        dialog.pack();

        // Retrieve the Dialog or Frame to locate the dialog
        Component centerCom = null;
        // The dialog is centred on whichever window was chosen as owner, using the same order of
        // preference.
        if (win instanceof Dialog || win instanceof Frame) {
            centerCom = win;
        } else {
            if (parent instanceof Dialog || parent instanceof Frame) {
                centerCom = parent;
            } else {
                centerCom = parentFrame;
            }
        }

        // Locate the dialog
        dialog.setLocationRelativeTo(centerCom);

        return dialog;
    }

    /**
     * A null uiObj or fieldName returns without adding listeners. The named field only ever gets
     * set to true here, so clearing it after a save is left to the caller. It must be a boolean
     * field; otherwise setBoolean fails at event time, and the failure is only logged.
     */
    public static void addChangedListener(JComponent component, final Object uiObj, String fieldName) {
        if (uiObj == null || fieldName == null) {
            return;
        }

        try {
            // Retrieve the Field corresponding to fieldName
            Field field = null;

        	// getDeclaredField finds a field of any access but only on the runtime class itself.
        	// The fallback getField also finds inherited public fields.
        	try {
				field = uiObj.getClass().getDeclaredField(fieldName);
			} catch (NoSuchFieldException e) {
				field = uiObj.getClass().getField(fieldName);
			}

            final Field finalField = field;
            // This lets private fields of uiObj be written from the listeners.
            finalField.setAccessible(true);

            if (component instanceof JTextComponent) {
                ((JTextComponent) component).getDocument().addDocumentListener(new DocumentListener() {
                    // Only insertions and removals count as edits; attribute-only changes to the
                    // document are ignored.
                    @Override
                    public void changedUpdate(DocumentEvent e) {
                    }

                    @Override
                    public void insertUpdate(DocumentEvent e) {
                        try {
                            finalField.setBoolean(uiObj, true);
                        } catch (Exception ex) {
                            log.error("Cannot set boolean value", ex);
                        }
                    }

                    @Override
                    public void removeUpdate(DocumentEvent e) {
                        try {
                            finalField.setBoolean(uiObj, true);
                        } catch (Exception ex) {
                            log.error("Cannot set boolean value", ex);
                        }
                    }
                });
            }

            if (component instanceof AbstractButton) {
                ((AbstractButton) component).addItemListener(new ItemListener() {
                    // Item events fire on both selection and deselection. A single toggle may
                    // therefore set the flag more than once, which has no further effect.
                    @Override
                    public void itemStateChanged(ItemEvent e) {
                        try {
                            finalField.setBoolean(uiObj, true);
                        } catch (Exception ex) {
                            log.error("Cannot set boolean value", ex);
                        }
                    }
                });
            }

            if (component instanceof JComboBox) {
                ((JComboBox) component).addItemListener(new ItemListener() {
                    @Override
                    public void itemStateChanged(ItemEvent e) {
                        try {
                            finalField.setBoolean(uiObj, true);
                        } catch (Exception ex) {
                            log.error("Cannot set boolean value", ex);
                        }
                    }
                });
            }

            // Both radio buttons are watched, so switching to either state marks the object
            // changed.
            if (component instanceof EnableDisablePanel) {
                ((EnableDisablePanel) component).getRdbEnable().addItemListener(new ItemListener() {
                    @Override
                    public void itemStateChanged(ItemEvent e) {
                        try {
                            finalField.setBoolean(uiObj, true);
                        } catch (Exception ex) {
                            log.error("Cannot set boolean value", ex);
                        }
                    }
                });

                ((EnableDisablePanel) component).getRdbDisable().addItemListener(new ItemListener() {
                    @Override
                    public void itemStateChanged(ItemEvent e) {
                        try {
                            finalField.setBoolean(uiObj, true);
                        } catch (Exception ex) {
                            log.error("Cannot set boolean value", ex);
                        }
                    }
                });
            }

        } catch (Exception e) {
            // This handles a failed field lookup from getField and any error from setAccessible.
            // In either case listeners added before the failure stay attached.
            log.error("Cannot get the Field: " + uiObj.getClass().getName() + "." + fieldName, e);
        }
    }

    /**
     * Null-safe equality: two nulls are equal, one null is unequal, and otherwise
     * first.equals(second) decides.
     */
    public static boolean areObjectsEqual(Object first, Object second) {
        if (first == null && second == null) {
            return true;
        } else if (first != null && second != null) {
        	return first.equals(second);
        } else {
            return false;
        }
    }

    /**
     * The comparison is order-sensitive and done element by element, and null elements are
     * allowed. For example, [a, null] matches [a, null] but [a, b] does not match [b, a]. Because
     * the sizes are checked first, both iterators run out together.
     */
    public static boolean areListsEqual(List<?> list1, List<?> list2) {
        if (list1 == null && list2 == null) {
            return true;
        } else if (list1 != null && list2 != null) {
        	// Verify if both lists are of the same size
        	if (list1.size() == list2.size()) {
        		// Compare elements one by one
        		Iterator<?> iterator1 = list1.iterator();
        		Iterator<?> iterator2 = list2.iterator();
        		while (iterator1.hasNext() && iterator2.hasNext()) {
        			if (!areObjectsEqual(iterator1.next(), iterator2.next())) {
        				return false;
        			}
        		}
        		return true;
        	} else {
        		return false;
        	}
        } else {
            return false;
        }
    }

    /**
     * Arrays are compared by position in the same way as lists. Two empty arrays are equal, and a
     * null array equals only another null.
     */
    public static boolean areArraysEqual(Object[] array1, Object[] array2) {
        if (array1 == null && array2 == null) {
            return true;
        } else if (array1 != null && array2 != null) {
        	// Verify if both arrays are of the same size
        	if (array1.length == array2.length) {
        		// Compare elements one by one
        		for (int i = 0; i < array2.length; i++) {
    				if (!areObjectsEqual(array1[i], array2[i])) {
    					return false;
    				}
        		}
        		return true;
        	} else {
        		return false;
        	}
        } else {
            return false;
        }
    }

    /**
     * Order is ignored. Each element must be contained in the other collection, using that
     * collection's own contains(). Duplicate counts are not compared: [a, a, b] against [a, b, b]
     * has equal sizes and mutual containment, so it returns true.
     */
    public static boolean areCollectionsEqual(Collection<?> collection1, Collection<?> collection2) {
    	if (collection1 == null && collection2 == null) {
			return true;
		} else if (collection1 != null && collection2 != null) {
			// Verify if both collections are of the same size
			if (collection1.size() == collection2.size()) {
				// We iterate on one of the two collection
				for (Iterator<?> iterator = collection1.iterator(); iterator.hasNext();) {
					if (!collection2.contains(iterator.next())) {
						return false;
					}
				}
	
				// We iterate on the second collection
				for (Iterator<?> iterator = collection2.iterator(); iterator.hasNext();) {
					if (!collection1.contains(iterator.next())) {
						return false;
					}
				}

				return true;
			} else {
	    		return false;
	    	}
		} else {
			return false;
		}
	}

    /**
     * On invalid input this shows a modal error built from the resource strings and label, placed
     * over owner's window, and returns false after it is dismissed.
     */
    public static boolean checkInteger(Component owner, String str, String label) {
    	if (!checkInteger(str)) {
	        JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(owner),
	        		   				      Utils.getResourceString("GUI_COMMON_LABEL_THE_VALUE_OF") + " " + label + " " + Utils.getResourceString("GUI_COMMON_LABEL_MUST_BE_INTEGER"),
	        		   				      Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
	        		   				      JOptionPane.ERROR_MESSAGE);
	        return false;
    	}
    	return true;
    }

    /**
     * Integer.valueOf accepts a leading '-' or '+'. Null, empty or space-padded text fails, as
     * does anything outside the int range; for example, "2147483648" returns false.
     */
    public static boolean checkInteger(String str) {
        try {
            Integer.valueOf(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Codes 48–57, 65–90 and 97–122 (ASCII digits and letters) become that character, and any
     * other code becomes its decimal text. For example, 65 gives "A" and 32 gives "32". Both 55
     * and 7 give "7".
     */
    public static String num2Char(Integer num) {
    	if (num == null) {
    		return null;
    	}
    	if ((num.intValue() < 48) || (num.intValue() > 57 && num.intValue() < 65) || (num.intValue() > 90 && num.intValue() < 97) || num.intValue() > 122) {
    		return String.valueOf(num);
    	} else {
			return String.valueOf((char) num.intValue());
		}
    }

    /**
     * Parsing uses Integer.parseInt, so a sign or leading zeros are accepted: "+1", "-0" and "007"
     * all pass. Only the value range 0–255 is enforced.
     */
    public static boolean isValidIPToken(String token) {
    	int iToken = -1;

    	try {
    		iToken = Integer.parseInt(token);
    	} catch (Exception e) {
			return false;
		}
    	if (iToken >= 0 && iToken <= 255) {
    		return true;
    	} else {
    		return false;
    	}
    }

    public static boolean isValidIPAddress(String ipAddress) {
    	if (ipAddress == null) {
    		return false;
    	}
    	// Keep trailing empty tokens so that addresses ending with '.' are rejected
    	String[] tokens = ipAddress.split("\\.", -1);
    	if (tokens != null && tokens.length == 4) {
    		for (int i = 0; i < 4; i++) {
    			if (!isValidIPToken(tokens[i])) {
    				return false;
    			}
			}
    		return true;
    	} else {
			return false;
		}
    }

    /**
     * This calls isValidIPAddress(String) and, on failure, shows the same style of modal error as
     * checkInteger before returning false.
     */
    public static boolean isValidIPAddress(Component owner, String ipAddress, String label) {
    	if (!isValidIPAddress(ipAddress)) {
    		JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(owner),
				   				          Utils.getResourceString("GUI_COMMON_LABEL_THE_VALUE_OF") + " " + label + " " + Utils.getResourceString("GUI_COMMON_LABEL_IS_INVALID"),
				   				          Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
				   				          JOptionPane.ERROR_MESSAGE);
    		return false;
    	}
    	return true;
    }
}
