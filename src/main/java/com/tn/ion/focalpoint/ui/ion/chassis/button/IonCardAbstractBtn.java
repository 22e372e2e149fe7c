/*
 * Base for a Swing card button on the chassis view. It scales its own image and keeps up to five
 * small overlay panels on top of it: edit, alert and three remote-detect markers. Each overlay is
 * created hidden by its add method, shown or hidden by the matching set…On method, and queried by
 * is…On. Every rescale through scaleTo or scale resizes and re-places the overlays so they keep
 * fixed shares of the card. Subclasses supply updateUIValues and may override isCardHorizontal to
 * rotate the layout. Double-clicking the button or any overlay selects the card in the tree panel.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button;

import com.tn.ion.focalpoint.ui.PanelManager;
import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.utils.TransformButton;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;
import com.tn.ion.focalpoint.ui.utils.tooltip.IonCardBtnToolTip;
import com.tn.ion.focalpoint.ui.utils.tooltip.PanelToolTip;
import com.tn.ion.focalpoint.ui.utils.tooltip.PanelToolTipDialogManager;
import com.tn.ion.focalpoint.ui.utils.tooltip.PanelToolTipOwner;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mo.MOCard;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;

public abstract class IonCardAbstractBtn extends TransformButton implements PanelToolTipOwner {
	private static final long serialVersionUID = 1L;
	
	public static final int PART_LEFT = 1;
	public static final int PART_RIGHT = 2;
	public static final int DEFAULT_WIDTH = 80;
	public static final int DEFAULT_HEIGHT = 320;

	protected ImagePanel _editPanel;
	protected ImagePanel _alertPanel;
	protected ImagePanel _rmtDetectPanel;
	protected ImagePanel _rmt1DetectPanel;
	protected ImagePanel _rmt2DetectPanel;
	/**
	 * Source of the card object for showCardDetail and getCard. It is null when the button was
	 * built with the no-argument constructor.
	 */
	protected IonSlotUIInfo slotInfo;

	/**
	 * Registers no mouse listeners, so a button built this way ignores mouse moves and
	 * double-clicks on itself.
	 */
	protected IonCardAbstractBtn() {
	}

	public IonCardAbstractBtn(IonSlotUIInfo slotInfo) {
		this.slotInfo = slotInfo;
		// Mouse moves pass the button-relative position to updateToolTipText, which does nothing
		// here unless a subclass overrides it.
		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {
				updateToolTipText(e.getX(), e.getY());
			}
		});
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2)
					showCardDetail();
			}
		});
	}

	public void updateToolTipText(int rx, int ry) {
	}

	/**
	 * Defaults to the vertical layout. A subclass returning true switches drawImage,
	 * scaleStatusPanel and every add…Panel method to the rotated placements.
	 */
	protected boolean isCardHorizontal() {
		return false;
	}

	protected int getCardOrientation() {
		return 1;
	}

	/**
	 * The dimension's width and height are passed on as the x and y draw position, not as a size.
	 */
	protected void drawImage(BufferedImage buffImage, Image image, Dimension d) {
		drawImage(buffImage, image, d.width, d.height);
	}

	/**
	 * For a horizontal card the position is rotated: y becomes the x offset, and x is measured up
	 * from the buffer's bottom edge. Example: buffer height 80, image height 10, x 5 and y 20 draw
	 * at (20, 80 - 15 + 1) = (20, 66). A null buffer or image draws nothing.
	 */
	protected void drawImage(BufferedImage buffImage, Image image, int x, int y) {
		if (buffImage == null || image == null)
			return;
		if (isCardHorizontal())
			buffImage.createGraphics().drawImage(image, y, buffImage.getHeight() - (x + image.getHeight(null)) + 1, null);
		else
			buffImage.createGraphics().drawImage(image, x, y, null);
	}

	/**
	 * Turns target pixel sizes into scale factors. It measures against the icon's size when the
	 * icon is a TransformImageIcon, otherwise against the component's current size. Example: an
	 * icon 80 pixels wide scaled to 120 gives sx = 1.5.
	 */
	public void scaleTo(double width, double height) {
		double sx;
		double sy;
		if (getIcon() instanceof TransformImageIcon) {
			sx = width / getIcon().getIconWidth();
			sy = height / getIcon().getIconHeight();
		} else {
			sx = width / getWidth();
			sy = height / getHeight();
		}
		scale(sx, sy);
	}

	/**
	 * The overlays are scaled after super.scale, so their corrections in scaleStatusPanel see the
	 * size it leaves. Revalidate and repaint then apply the new layout.
	 */
	public void scale(double sx, double sy) {
		super.scale(sx, sy);
		scaleStatusPanel(sx, sy);
		revalidate();
		repaint();
	}

	/**
	 * Each overlay is first scaled by the same factors, then stretched along one axis to cover a
	 * fixed share of the button. Edit and alert take half the width of a vertical card or a
	 * quarter of the height of a horizontal one. The single remote-detect panel takes the full
	 * width or half the height, and the two numbered ones take the full width or full height.
	 * Example: button width 80 and edit width 30 give 60 != 80, so x is scaled by 80/60 to a width
	 * of 40.
	 */
	protected void scaleStatusPanel(double sx, double sy) {
		if (_editPanel != null) {
			_editPanel.scale(sx, sy);
			if (isCardHorizontal()) {
				if (_editPanel.getPreferredSize().height * 4 != getHeight())
					_editPanel.scale(1, getHeight() / (_editPanel.getPreferredSize().getHeight() * 4.0));
				// Horizontal cards put the edit overlay at the bottom-left of the icon. This
				// relies on getIcon() being set.
				_editPanel.setLocation(0, getIcon().getIconHeight() - _editPanel.getPreferredSize().height);
			} else {
				if (_editPanel.getPreferredSize().width * 2 != getWidth())
					_editPanel.scale(getWidth() / (_editPanel.getPreferredSize().getWidth() * 2.0), 1);
				_editPanel.setLocation(0, 0);
			}
			_editPanel.setSize(_editPanel.getPreferredSize());
		}

		if (_alertPanel != null) {
			_alertPanel.scale(sx, sy);
			if (isCardHorizontal()) {
				if (_alertPanel.getPreferredSize().height * 4 != getHeight())
					_alertPanel.scale(1, getHeight() / (_alertPanel.getPreferredSize().getHeight() * 4.0));
				_alertPanel.setLocation(0, 0);
			} else {
				if (_alertPanel.getPreferredSize().width * 2 != getWidth())
					_alertPanel.scale(getWidth() / (_alertPanel.getPreferredSize().getWidth() * 2.0), 1);
				// A vertical card right-aligns the alert overlay against the icon width. A
				// horizontal card places it at the top-left.
				_alertPanel.setLocation(getIcon().getIconWidth() - _alertPanel.getPreferredSize().width, 0);
			}
			_alertPanel.setSize(_alertPanel.getPreferredSize());
		}

		if (_rmtDetectPanel != null) {
			_rmtDetectPanel.scale(sx, sy);
			int yPos;
			if (isCardHorizontal()) {
				if (_rmtDetectPanel.getPreferredSize().height * 2 != getHeight())
					_rmtDetectPanel.scale(1, getHeight() / (_rmtDetectPanel.getPreferredSize().getHeight() * 2.0));
				yPos = (int) Math.floor((getIcon().getIconHeight() - _rmtDetectPanel.getPreferredSize().getHeight()) / 2.0);
				_rmtDetectPanel.setLocation(0, yPos);
			} else {
				if (_rmtDetectPanel.getPreferredSize().width != getWidth())
					_rmtDetectPanel.scale(getWidth() / (_rmtDetectPanel.getPreferredSize().getWidth()), 1);
				// Offsets are fractions of DEFAULT_HEIGHT. The unscaled 20 used in
				// addRmtDetectPanel becomes floor(20 * 640 / 320) = 40 on a button 640 high.
				yPos = (int) Math.floor(20 * (getHeight() / (double) DEFAULT_HEIGHT));
				_rmtDetectPanel.setLocation(0, yPos);
			}
			_rmtDetectPanel.setSize(_rmtDetectPanel.getPreferredSize());
		}

		if (_rmt1DetectPanel != null) {
			_rmt1DetectPanel.scale(sx, sy);
			int xPos;
			int yPos;
			if (isCardHorizontal()) {
				if (_rmt1DetectPanel.getPreferredSize().height != getHeight())
					_rmt1DetectPanel.scale(1, getHeight() / (_rmt1DetectPanel.getPreferredSize().getHeight()));
				// Horizontal positions scale with the button width, measured against
				// DEFAULT_HEIGHT. At width 640 the offset 170 becomes x = 340.
				xPos = (int) Math.floor(170 * (getWidth() / (double) DEFAULT_HEIGHT));
				_rmt1DetectPanel.setLocation(xPos, 0);
			} else {
				if (_rmt1DetectPanel.getPreferredSize().width != getWidth())
					_rmt1DetectPanel.scale(getWidth() / (_rmt1DetectPanel.getPreferredSize().getWidth()), 1);
				// At height 640 this gives y = floor(160 * 2) = 320, the scaled form of the fixed
				// 160 used by addRmt1DetectPanel.
				yPos = (int) Math.floor(160 * (getHeight() / (double) DEFAULT_HEIGHT));
				_rmt1DetectPanel.setLocation(0, yPos);
			}
			_rmt1DetectPanel.setSize(_rmt1DetectPanel.getPreferredSize());
		}

		if (_rmt2DetectPanel != null) {
			_rmt2DetectPanel.scale(sx, sy);
			int xPos;
			int yPos;
			if (isCardHorizontal()) {
				if (_rmt2DetectPanel.getPreferredSize().height != getHeight())
					_rmt2DetectPanel.scale(1, getHeight() / (_rmt2DetectPanel.getPreferredSize().getHeight()));
				xPos = (int) Math.floor(60 * (getWidth() / (double) DEFAULT_HEIGHT));
				_rmt2DetectPanel.setLocation(xPos, 0);
			} else {
				if (_rmt2DetectPanel.getPreferredSize().width != getWidth())
					_rmt2DetectPanel.scale(getWidth() / (_rmt2DetectPanel.getPreferredSize().getWidth()), 1);
				yPos = (int) Math.floor(65 * (getHeight() / (double) DEFAULT_HEIGHT));
				_rmt2DetectPanel.setLocation(0, yPos);
			}
			_rmt2DetectPanel.setSize(_rmt2DetectPanel.getPreferredSize());
		}
	}

	public void addEditPanel() {
		addEditPanel(0);
	}

	/**
	 * Any existing edit panel is removed first, so repeated calls do not stack overlays. The
	 * overlay gets its own double-click listener because a Swing component with mouse listeners
	 * receives the clicks itself instead of the button beneath it.
	 */
	public void addEditPanel(int offsetX) {
		if (_editPanel != null)
			removeEditPanel();

		_editPanel = new ImagePanel(Utils.getCachedImage(Utils.EDIT_IMAGE_FILE));
		_editPanel.setShowImage(true);
		_editPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_EDIT_ON"));
		_editPanel.setSize(_editPanel.getPreferredSize());

		_editPanel.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2)
					showCardDetail();
			}
		});

		add(_editPanel);
		// Placement uses the image's unscaled size; the next scaleStatusPanel call recomputes it.
		if (isCardHorizontal())
			_editPanel.setLocation(offsetX, getIcon().getIconHeight() - _editPanel.getHeight());
		else
			_editPanel.setLocation(offsetX, 0);

		// Starts hidden; only setEditOn(true) shows it.
		_editPanel.setVisible(false);
	}

	public void addAlertPanel() {
		addAlertPanel(0);
	}

	/**
	 * The image path comes from the resource strings rather than a Utils constant. When vertical,
	 * the overlay is right-aligned to the icon and shifted by offsetX; when horizontal, it sits at
	 * offsetX on the top edge.
	 */
	public void addAlertPanel(int offsetX) {
		_alertPanel = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("ALERT_IMAGE_FILE")));
		_alertPanel.setShowImage(true);
		_alertPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_ALERT_ON"));
		_alertPanel.setSize(_alertPanel.getPreferredSize());

		_alertPanel.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2)
					showCardDetail();
			}
		});

		add(_alertPanel);
		if (isCardHorizontal())
			_alertPanel.setLocation(offsetX, 0);
		else
			_alertPanel.setLocation(offsetX + (getIcon().getIconWidth() - _alertPanel.getWidth()), 0);

		_alertPanel.setVisible(false);
	}

	public void addRmtDetectPanel() {
		addRmtDetectPanel(0);
	}

	public void addRmt1DetectPanel() {
		addRmt1DetectPanel(0);
	}

	public void addRmt2DetectPanel() {
		addRmt2DetectPanel(0);
	}

	/**
	 * A horizontal card gets a separate image and is centred vertically in the icon. Otherwise the
	 * overlay sits 20 pixels down, the unscaled form of the offset scaleStatusPanel uses.
	 */
	public void addRmtDetectPanel(int offsetX) {
		if (_rmtDetectPanel != null)
			removeRmtDevicePanel();

		String imgFile;
		if (isCardHorizontal())
			imgFile = Utils.RMT_DETECT_H_IMAGE_FILE;
		else
			imgFile = Utils.RMT_DETECT_IMAGE_FILE;

		_rmtDetectPanel = new ImagePanel(Utils.getCachedImage(imgFile));
		_rmtDetectPanel.setShowImage(true);
		_rmtDetectPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REMOTE_DETECT_ON"));
		_rmtDetectPanel.setSize(_rmtDetectPanel.getPreferredSize());

		_rmtDetectPanel.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2)
					showCardDetail();
			}
		});

		add(_rmtDetectPanel);
		if (isCardHorizontal())
			_rmtDetectPanel.setLocation(offsetX, (getIcon().getIconHeight() - _rmtDetectPanel.getHeight()) / 2);
		else
			_rmtDetectPanel.setLocation(offsetX, 20);

		_rmtDetectPanel.setVisible(false);
	}

	/**
	 * When horizontal, the x position is fixed at 170 and offsetX is used as the y coordinate.
	 * When vertical, offsetX is the x coordinate and y is fixed at 160.
	 */
	public void addRmt1DetectPanel(int offsetX) {
		if (_rmt1DetectPanel != null)
			removeRmt1DevicePanel();

		String imgFile;
		if (isCardHorizontal())
			imgFile = Utils.RMT1_DETECT_H_IMAGE_FILE;
		else
			imgFile = Utils.RMT1_DETECT_IMAGE_FILE;

		_rmt1DetectPanel = new ImagePanel(Utils.getCachedImage(imgFile));
		_rmt1DetectPanel.setShowImage(true);
		_rmt1DetectPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REMOTE_DETECT_ON"));
		_rmt1DetectPanel.setSize(_rmt1DetectPanel.getPreferredSize());

		_rmt1DetectPanel.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2)
					showCardDetail();
			}
		});

		add(_rmt1DetectPanel);
		if (isCardHorizontal())
			_rmt1DetectPanel.setLocation(170, offsetX);
		else
			_rmt1DetectPanel.setLocation(offsetX, 160);

		_rmt1DetectPanel.setVisible(false);
	}

	/**
	 * Follows addRmt1DetectPanel with fixed positions 60 for horizontal x and 65 for vertical y.
	 */
	public void addRmt2DetectPanel(int offsetX) {
		if (_rmt2DetectPanel != null)
			removeRmt2DevicePanel();

		String imgFile;
		if (isCardHorizontal())
			imgFile = Utils.RMT2_DETECT_H_IMAGE_FILE;
		else
			imgFile = Utils.RMT2_DETECT_IMAGE_FILE;

		_rmt2DetectPanel = new ImagePanel(Utils.getCachedImage(imgFile));
		_rmt2DetectPanel.setShowImage(true);
		_rmt2DetectPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REMOTE_DETECT_ON"));
		_rmt2DetectPanel.setSize(_rmt2DetectPanel.getPreferredSize());

		_rmt2DetectPanel.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2)
					showCardDetail();
			}
		});

		add(_rmt2DetectPanel);

		if (isCardHorizontal())
			_rmt2DetectPanel.setLocation(60, offsetX);
		else
			_rmt2DetectPanel.setLocation(offsetX, 65);

		_rmt2DetectPanel.setVisible(false);
	}

	/**
	 * Setting the field to null after removal makes the add, set…On and is…On methods treat the
	 * overlay as absent.
	 */
	public void removeEditPanel() {
		if (_editPanel != null) {
			remove(_editPanel);
			_editPanel = null;
		}
	}

	public void removeAlertPanel() {
		if (_alertPanel != null) {
			remove(_alertPanel);
			_alertPanel = null;
		}
	}

	public void removeRmtDevicePanel() {
		if (_rmtDetectPanel != null) {
			remove(_rmtDetectPanel);
			_rmtDetectPanel = null;
		}
	}

	public void removeRmt1DevicePanel() {
		if (_rmt1DetectPanel != null) {
			remove(_rmt1DetectPanel);
			_rmt1DetectPanel = null;
		}
	}

	public void removeRmt2DevicePanel() {
		if (_rmt2DetectPanel != null) {
			remove(_rmt2DetectPanel);
			_rmt2DetectPanel = null;
		}
	}

	/**
	 * Does nothing when the edit panel was never added or has been removed, so a request made
	 * before addEditPanel is lost.
	 */
	public void setEditOn(boolean editOn) {
		if (_editPanel != null) {
			if (editOn) {
				_editPanel.setVisible(true);
			} else {
				_editPanel.setVisible(false);
			}
		}
	}

	public void setAlertOn(boolean alertOn) {
		if (_alertPanel != null) {
			if (alertOn) {
				_alertPanel.setVisible(true);
			} else {
				_alertPanel.setVisible(false);
			}
		}
	}

	public void setRemoteDetectOn(boolean rmtDetectOn) {
		if (_rmtDetectPanel != null) {
			if (rmtDetectOn) {
				_rmtDetectPanel.setVisible(true);
			} else {
				_rmtDetectPanel.setVisible(false);
			}
		}
	}

	public void setRemoteDetect1On(boolean rmt1DetectOn) {
		if (_rmt1DetectPanel != null) {
			if (rmt1DetectOn) {
				_rmt1DetectPanel.setVisible(true);
			} else {
				_rmt1DetectPanel.setVisible(false);
			}
		}
	}

	public void setRemoteDetect2On(boolean rmt2DetectOn) {
		if (_rmt2DetectPanel != null) {
			if (rmt2DetectOn) {
				_rmt2DetectPanel.setVisible(true);
			} else {
				_rmt2DetectPanel.setVisible(false);
			}
		}
	}

	/**
	 * Returns false both when the overlay is hidden and when it does not exist.
	 */
	public boolean isEditOn() {
		if (_editPanel != null) {
			return _editPanel.isVisible();
		}
		return false;
	}

	public boolean isAlertOn() {
		if (_alertPanel != null) {
			return _alertPanel.isVisible();
		}
		return false;
	}

	public boolean isRmtDetectOn() {
		if (_rmtDetectPanel != null) {
			return _rmtDetectPanel.isVisible();
		}
		return false;
	}

	public boolean isRmt1DetectOn() {
		if (_rmt1DetectPanel != null) {
			return _rmt1DetectPanel.isVisible();
		}
		return false;
	}

	public boolean isRmt2DetectOn() {
		if (_rmt2DetectPanel != null) {
			return _rmt2DetectPanel.isVisible();
		}
		return false;
	}

	public abstract void updateUIValues();

	/**
	 * Only replaces the reference and redraws nothing. Later calls to showCardDetail, getCard and
	 * subclass code read the new info.
	 */
	public void updateSlotInfo(IonSlotUIInfo newSlotInfo) {
		slotInfo = newSlotInfo;
	}

	/**
	 * Selects the card's node in the tree panel when a card object is known. The shared tooltip
	 * window is hidden in every case, even with no card.
	 */
	protected void showCardDetail() {
		if (slotInfo != null && slotInfo.getCardMO() != null) {
			PanelManager.getInstance().treePanelSelNodeByMO(slotInfo.getCardMO());
		}
		PanelToolTipDialogManager.sharedInstance().hideTipWindow();
	}

	public MOCard getCard() {
		return slotInfo == null ? null : slotInfo.getCardMO();
	}

	public PanelToolTip createPanelToolTip() {
		return IonCardBtnToolTip.getInstance();
	}

	/**
	 * The tooltip receives this button itself as its data object.
	 */
	public Object getToolTipData() {
		return this;
	}

	/**
	 * Defaults for a single-width card with no base image; subclasses may override them.
	 */
	public boolean isCardDoubleWided() {
		return false;
	}

	public Image getCardBaseImage() {
		return null;
	}
}
