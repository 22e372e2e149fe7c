package com.soldarex.focalpoint.ui.utils.tooltip;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.MouseInputAdapter;

/**
 * PanelToolTipDialogManager manages all the PanelToolTips throughout the
 * application. 
 */
public class PanelToolTipDialogManager extends MouseInputAdapter {
	/**
	 * Fires once after the initial delay to show the tip; restarted on each mouse move so the tip
	 * waits until the mouse rests.
	 */
	Timer enterTimer;
	/**
	 * Fires once after the dismiss delay to hide a tip that is still showing.
	 */
	Timer insideTimer;
	JComponent insideComponent;
	MouseEvent mouseEvent;
	static final PanelToolTipDialogManager sharedInstance = new PanelToolTipDialogManager();
	transient JDialog tipDialog;
    private PanelToolTip tip;

	private Rectangle popupRect = null;

	/**
	 * Milliseconds: one second before showing and ten seconds before dismissing.
	 */
	private static final int DEFAULT_INITIAL_DELAY = 1000;
	private static final int DEFAULT_DISMISS_DELAY = 10000;

	/**
	 * Create PanelToolTipManager
	 */
	PanelToolTipDialogManager() {
		enterTimer = new Timer(DEFAULT_INITIAL_DELAY, new insideTimerAction());
		enterTimer.setRepeats(false);

		insideTimer = new Timer(DEFAULT_DISMISS_DELAY,
				new stillInsideTimerAction());
		insideTimer.setRepeats(false);
	}

	/**
	 * Sets the amount of time, in milliseconds, that the PanelToolTipDialogManager will wait
	 * before showing a tooltip.
	 * 
	 * @param milliseconds
	 */
	public void setInitialDelay(int milliseconds) {
		enterTimer.setInitialDelay(milliseconds);
	}

	/**
	 * Returns the amount of time, in milliseconds, that the PanelToolTipDialogManager will wait
	 * before showing a tooltip.
	 * 
	 * @return int
	 */
	public int getInitialDelay() {
		return enterTimer.getInitialDelay();
	}

	/**
	 * Sets the amount of time, in milliseconds, that a tooltip will remain onscreen.
	 * 
	 * @param milliseconds
	 */
	public void setDismissDelay(int milliseconds) {
		insideTimer.setInitialDelay(milliseconds);
	}

	/**
	 * Returns the amount of time, in milliseconds, that a tooltip will remain onscreen.
	 * 
	 * @return int
	 */
	public int getDismissDelay() {
		return insideTimer.getInitialDelay();
	}

	/**
	 * show tip window
	 */
	void showTipWindow() {
		// The component may have been hidden while the enter timer ran; getLocationOnScreen would
		// fail on a component that is not showing.
		if (insideComponent == null || !insideComponent.isShowing())
			return;

		// Compute the location of the popup menu...
		Point screenLocation = insideComponent.getLocationOnScreen();
		Point location = new Point();
        Dimension comSize = insideComponent.getSize();

		// Any earlier dialog is closed before a new one is made, so at most one tip dialog exists.
		hideTipWindow();
		// Now create a new tipWindow
		tip = ((PanelToolTipOwner) insideComponent).createPanelToolTip();
        tip.setData(((PanelToolTipOwner) insideComponent).getToolTipData());
        
        Dimension size = tip.getPreferredSize();
        // Centres the tip over the component, e.g. component at x 100 with width 40 and tip width
        // 200 gives x 20.
        location.x = screenLocation.x + comSize.width / 2 - size.width / 2;
        location.y = screenLocation.y + comSize.height / 2 - size.height / 2;
		
		if (popupRect == null){
		    popupRect = new Rectangle();
        }
		popupRect.setBounds(location.x, location.y, size.width, size.height);
        // A fresh undecorated dialog is built each time, and hideTipWindow disposes of it.
        tipDialog = new JDialog();
        tipDialog.add(tip);
        tipDialog.setBounds(popupRect);
        tipDialog.setUndecorated(true);
        tipDialog.setVisible(true);

		insideTimer.start();
	}

	/**
	 * hideTipWindow hides the tip window.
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

	/**
	 * sharedInstance.
	 * @return PanelToolTipDialogManager
	 */
	public static PanelToolTipDialogManager sharedInstance() {
		return sharedInstance;
	}

	/**
	 * Register a JComponent with the PanelToolTipDialogManager.
	 * @param component
	 */
	public void registerComponent(JComponent component) {
		// Removing first keeps a repeat registration from adding the listener twice.
		component.removeMouseListener(this);
		component.addMouseListener(this);
	}

	/**
	 * Unregister a JComponent with the PanelToolTipDialogManager.
	 * @param component
	 */
	public void unregisterComponent(JComponent component) {
		component.removeMouseListener(this);
		component.removeMouseMotionListener(this);
	}

	/**
	 * mouseEntered
	 */
	@Override
	public void mouseEntered(MouseEvent event) {
		initiateToolTip(event);
	}

	/**
	 * initiateToolTip
	 * 
	 * @param event
	 */
	private void initiateToolTip(MouseEvent event) {
		JComponent component = (JComponent) event.getSource();
		Point location = event.getPoint();

		// Ignore Spurious events
		if (location.x < 0 || location.x >= component.getWidth()
				|| location.y < 0 || location.y >= component.getHeight())
			return;

		if (component instanceof PanelToolTipOwner) {
			// Stops any pending show for the component the mouse was last in.
			if (insideComponent != null)
				enterTimer.stop();

			// Motion is tracked only while the mouse is inside an owner, and removing first
			// prevents duplicates.
			component.removeMouseMotionListener(this);
			component.addMouseMotionListener(this);

			insideComponent = component;
			mouseEvent = event;
			enterTimer.start();
		}
	}

	/**
	 * mouseExited, if the mouse isn't inside the popup window itself, hide the
	 * window...
	 * 
	 * @param event
	 */
	@Override
	public void mouseExited(MouseEvent event) {
		boolean shouldHide = true;
		
		if ( insideComponent != null && insideComponent instanceof PanelToolTipOwner ) {
		    // If the tip is showing...
			if (tipDialog != null) {
		        Window win = SwingUtilities.getWindowAncestor(insideComponent);
				if (win != null) {
					Point location = SwingUtilities.convertPoint(
											insideComponent, 
											event.getPoint(), 
											win );
					// Adjust location by topLevelAncestor's bounds.
                    Rectangle bounds = insideComponent.getTopLevelAncestor().getBounds();
		            location.x += bounds.x;
		            location.y += bounds.y;
		            
                    Point  loc = new Point( 0, 0 );
		            SwingUtilities.convertPointToScreen(loc, tip);
                    bounds.x = loc.x;
                    bounds.y = loc.y;
		            bounds.width = tip.getWidth();
		            bounds.height = tip.getHeight();

		            // Is the point in the tip's rect?
					shouldHide = (location.x >= bounds.x
								&& location.x < bounds.x + bounds.width
								&& location.y >= bounds.y
								&& location.y < bounds.y + bounds.height )? false : true;
				}
			}

			if (shouldHide) {
				enterTimer.stop();
				if (insideComponent != null)
					insideComponent.removeMouseMotionListener(this);
				insideComponent = null;
				mouseEvent = null;
			}
		}
	}

	/**
	 * mousePressed
	 */
	@Override
	public void mousePressed(MouseEvent event) {
		mouseMoved(event);
	}

	/**
	 * mouseMoved
	 */
	@Override
	public void mouseMoved(MouseEvent event) {
		// Any movement hides the open tip and restarts the delay, so the tip reappears only after
		// the mouse stops.
		hideTipWindow();
		JComponent component = (JComponent) event.getSource();

		if (component instanceof PanelToolTipOwner) {
			insideComponent = component;
			mouseEvent = event;
			enterTimer.restart();
		}
	}

	/**
	 * insideTimerAction ActionListener for enter timer
	 */
	protected class insideTimerAction implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e) {
			if (insideComponent != null && insideComponent.isShowing()) {
				showTipWindow();
			}
		}
	}

	/**
	 * stillInsideTimerAction ActionListener for inside timer
	 */
	protected class stillInsideTimerAction implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e) {
			hideTipWindow();
		}
	}
}
