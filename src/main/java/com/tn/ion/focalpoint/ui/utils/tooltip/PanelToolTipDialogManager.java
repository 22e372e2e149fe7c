/*
 * Shows a card image in an undecorated dialog centered over a hovered component once the pointer
 * rests there, and hides it after a dismiss delay or when the pointer moves. Components are
 * registered with the shared instance. Entering one starts enterTimer and adds motion tracking,
 * and each move or press hides the tip and restarts enterTimer. When enterTimer fires,
 * showTipWindow builds the dialog and starts insideTimer, whose firing hides it again.
 * insideComponent, mouseEvent, tip and tipDialog are the state these callbacks share.
 */
package com.tn.ion.focalpoint.ui.utils.tooltip;

import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.MouseInputAdapter;

public class PanelToolTipDialogManager extends MouseInputAdapter {
    /**
     * Fires once after the initial delay and skips showing if insideComponent was cleared by an
     * exit or the component is no longer on screen.
     */
    protected class insideTimerAction implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (insideComponent != null) {
                if (insideComponent.isShowing()) {
                    // Show the tip window
                    showTipWindow();
                }
            }
        }
    }

    /**
     * Fires once after the dismiss delay and closes the tip wherever the pointer is.
     */
    protected class stillInsideTimerAction implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            hideTipWindow();
        }
    }

    Timer enterTimer, insideTimer;
    JComponent insideComponent;
    MouseEvent mouseEvent;
    final static PanelToolTipDialogManager sharedInstance = new PanelToolTipDialogManager();
    transient JDialog tipDialog;
    private PanelToolTip tip;
    private Rectangle popupRect = null;

    private final static int DEFAULT_INITIAL_DELAY = 1000;
    private final static int DEFAULT_DISMISS_DELAY = 10000;

    /**
     * Both timers are one-shot, so each start or restart gives a single event: by default 1000 ms
     * before showing and 10000 ms before dismissing.
     */
    PanelToolTipDialogManager() {
        // initialize timers
        enterTimer = new Timer(DEFAULT_INITIAL_DELAY, new insideTimerAction());
        enterTimer.setRepeats(false);
        insideTimer = new Timer(DEFAULT_DISMISS_DELAY, new stillInsideTimerAction());
        insideTimer.setRepeats(false);
    }

    /**
     * For a non-repeating Timer the initial delay is the only delay that matters, so this and
     * setDismissDelay set the real wait.
     */
    public void setInitialDelay(int milliseconds) {
        enterTimer.setInitialDelay(milliseconds);
    }

    public int getInitialDelay() {
        return enterTimer.getInitialDelay();
    }

    public void setDismissDelay(int milliseconds) {
        insideTimer.setInitialDelay(milliseconds);
    }

    public int getDismissDelay() {
        return insideTimer.getInitialDelay();
    }

    /**
     * insideComponent must implement PanelToolTipOwner and extend IonCardAbstractBtn, or the casts
     * throw ClassCastException. The earlier dialog is closed first, so at most one is open.
     */
    void showTipWindow() {
        if (insideComponent == null || !insideComponent.isShowing()) {
            return;
        }

        Point screenLocation = insideComponent.getLocationOnScreen();
        Point location = new Point();
        Dimension comSize = insideComponent.getSize();

        hideTipWindow();

        // Start to create the tool tip window.

        tip = ((PanelToolTipOwner) insideComponent).createPanelToolTip();
        Image cardBaseImage = ((IonCardAbstractBtn) insideComponent).getCardBaseImage();
        // When there is no image the earlier hide still applies, no dialog is created and
        // insideTimer is not started.
        if (cardBaseImage == null) {
            // nothing to show without a card image
            return;
        }
        ImageIcon cardImageIcon = new ImageIcon(cardBaseImage);
        // Clears content left from an earlier show, since createPanelToolTip may return a panel
        // that was used before.
        tip.removeAll();
        JLabel label = new JLabel(cardImageIcon);
        tip.add(label);

        // compute location
        Dimension size = label.getPreferredSize();
        // Centers the image on the component. A component at screen (100, 200) sized 80x40 with a
        // 200x100 image gives a dialog at (40, 170), which covers the component and spills past
        // it.
        location.x = screenLocation.x + comSize.width / 2 - size.width / 2;
        location.y = screenLocation.y + comSize.height / 2 - size.height / 2;

        if (popupRect == null) {
            popupRect = new Rectangle();
        }
        popupRect.setBounds(location.x, location.y, size.width, size.height);

        tipDialog = new JDialog();
        tipDialog.add(tip);
        tipDialog.setBounds(popupRect);
        tipDialog.setUndecorated(true);
        tipDialog.setVisible(true);

        // Start a timer to dismiss the tool tip window
        insideTimer.start();
    }

    /**
     * Clearing tipDialog makes later calls skip the dialog steps and tells mouseExited that no tip
     * is open. tip keeps its last value.
     */
    public void hideTipWindow() {
        if (tip != null) {
            tip.dispose();
        }

        if (tipDialog != null) {
            tipDialog.setVisible(false);
            tipDialog.dispose();

            tipDialog = null;
        }
    }

    public static PanelToolTipDialogManager sharedInstance() {
        return sharedInstance;
    }

    /**
     * Removing before adding stops the manager from being registered twice, which would deliver
     * each event twice. Motion events are tracked only after the pointer enters.
     */
    public void registerComponent(JComponent component) {
        component.removeMouseListener(this);
        component.addMouseListener(this);
    }

    public void unregisterComponent(JComponent component) {
        component.removeMouseListener(this);
        component.removeMouseMotionListener(this);
    }

    public void mouseEntered(MouseEvent event) {
        initiateToolTip(event);
    }

    /**
     * Ignores entry points outside the component's bounds and components that are not
     * PanelToolTipOwner. Stopping and then starting resets the countdown when the pointer moves
     * straight from one tracked component to another.
     */
    private void initiateToolTip(MouseEvent event) {
        JComponent component = (JComponent) event.getSource();
        Point location = event.getPoint();
        if (location.x >= 0 && location.x < component.getWidth() && location.y >= 0
                && location.y < component.getHeight()) {
            if (component instanceof PanelToolTipOwner) {
                if (insideComponent != null) {
                    enterTimer.stop();
                }

                component.removeMouseMotionListener(this);
                component.addMouseMotionListener(this);

                insideComponent = component;
                mouseEvent = event;

                enterTimer.start();
            }
        }
    }

    @Override
    public void mouseExited(MouseEvent event) {
        boolean shouldHide = true;

        if (insideComponent == null || (!(insideComponent instanceof PanelToolTipOwner))) {
            return;
        }

        // The dialog sits over the component, so moving onto it fires an exit; in that case the
        // tracking state is kept.
        if (tipDialog != null) {
            // Let's not hide the tool tip window if mouse moves on it instead
            // of its parent component.
            Window win = SwingUtilities.getWindowAncestor(insideComponent);

            if (win != null) {
                // Builds a screen point by converting to window coordinates and adding the
                // top-level ancestor's origin, then tests it against the tip panel's screen
                // rectangle.
                Point location = SwingUtilities.convertPoint(insideComponent, event.getPoint(), win);
                Rectangle bounds = insideComponent.getTopLevelAncestor().getBounds();
                location.x += bounds.x;
                location.y += bounds.y;

                Point loc = new Point(0, 0);
                SwingUtilities.convertPointToScreen(loc, tip);

                bounds.x = loc.x;
                bounds.y = loc.y;
                bounds.width = tip.getWidth();
                bounds.height = tip.getHeight();

                if (location.x >= bounds.x && location.x < (bounds.x + bounds.width) &&
                        location.y >= bounds.y && location.y < (bounds.y + bounds.height)) {
                    // Don't hide it
                    shouldHide = false;
                } else {
                    shouldHide = true;
                }
            }
        }

        // Stops a pending show and drops motion tracking; an open dialog is left for insideTimer
        // or the next hide to close.
        if (shouldHide) {
            enterTimer.stop();

            if (insideComponent != null) {
                insideComponent.removeMouseMotionListener(this);
            }

            insideComponent = null;
            mouseEvent = null;
        }
    }

    @Override
    public void mousePressed(MouseEvent event) {
        mouseMoved(event);
    }

    /**
     * Every move or press closes the tip and restarts the show countdown, so the tip appears only
     * after the pointer has rested for the full initial delay.
     */
    @Override
    public void mouseMoved(MouseEvent event) {
        // remove the tip window
        hideTipWindow();

        Object eventSource = event.getSource();
        JComponent component = (JComponent) eventSource;

        if (component instanceof PanelToolTipOwner) {
            insideComponent = component;
            mouseEvent = event;

            enterTimer.restart();
        }
    }
}
