package com.soldarex.focalpoint.ui.utils;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Icon whose reported size and painting follow an accumulated AffineTransform; getIconWidth/Height
 * return the transformed size, not the image size.
 */
public class TransformImageIcon extends ImageIcon {

	private AffineTransform at = new AffineTransform();
	/**
	 * Field initializers run after the super constructor, so these read the size of any image the
	 * constructor already loaded; loadImage below fills them in when that size was still -1 or 0.
	 */
	private int transformWidth = super.getIconWidth();
	private int transformHeight = super.getIconHeight();

	public TransformImageIcon() {
		super();
	}

	public TransformImageIcon(byte[] imageData, String description) {
		super(imageData, description);
	}

	public TransformImageIcon(byte[] imageData) {
		super(imageData);
	}

	public TransformImageIcon(Image image, String description) {
		super(image, description);
	}

	public TransformImageIcon(Image image) {
		super(image);
	}

	public TransformImageIcon(String filename, String description) {
		super(filename, description);
	}

	public TransformImageIcon(String filename) {
		super(filename);
	}

	public TransformImageIcon(URL location, String description) {
		super(location, description);
	}

	public TransformImageIcon(URL location) {
		super(location);
	}

	@Override
	protected void loadImage(Image image) {
		super.loadImage(image);

		// In some cases, getIconWidth() and getIconHeight() will return -1
		//   until the image is completely loaded. So, we compute them here.
		if (this.transformWidth <= 0 || this.transformHeight <= 0) {
			this.transformWidth = super.getIconWidth();
			this.transformHeight = super.getIconHeight();
		}
	}

	@Override
	public int getIconWidth() {
		return this.transformWidth;
	}

	@Override
	public int getIconHeight() {
		return this.transformHeight;
	}

	public void scaleTo(double width, double height) {
		int iWidth = (int) Math.floor(width);
		int iHeight = (int) Math.floor(height);

		// Factors are relative to the current transformed size because at.scale composes with
		// earlier scales; e.g. 100 px scaled to 50.7 gives 50, sx = 0.5. A current size of 0 gives
		// an infinite or NaN factor.
		double sx = ((double) iWidth) / this.transformWidth;
		double sy = ((double) iHeight) / this.transformHeight;

		this.at.scale(sx, sy);

		this.transformWidth = iWidth;
		this.transformHeight = iHeight;
	}

	public void scale(double sx, double sy) {
		// The result is floored to whole pixels and the factor recomputed from it, so the
		// transform matches the reported size; e.g. 100 * 0.333 = 33.3 becomes 33, factor 0.33.
		int iWidth = (int) Math.floor(this.transformWidth * sx);
		int iHeight = (int) Math.floor(this.transformHeight * sy);

		double scaleX = ((double) iWidth) / this.transformWidth;
		double scaleY = ((double) iHeight) / this.transformHeight;

		this.at.scale(scaleX, scaleY);

		this.transformWidth = iWidth;
		this.transformHeight = iHeight;
	}

	public void setToIdentity() {
		this.at.setToIdentity();

		// Returns to the image's own size, discarding every accumulated scale.
		this.transformWidth = super.getIconWidth();
		this.transformHeight = super.getIconHeight();
	}

	public boolean isIdentity() {
		return this.at.isIdentity();
	}

	/**
	 * Paints the icon after applying the current transform to the graphics context.
	 * <p>If {@link ImageIcon#getImageObserver()} is set, it is used as the
	 * image observer; otherwise <code>c</code> is used.
	 * @param c The component which this icon draws upon.
	 * @param g The graphics context.
	 * @param x The left of the icon.
	 * @param y The top of the icon.
	 * @see ImageIcon#getImageObserver
	 */
	@Override
	public synchronized void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2D = (Graphics2D) g;
		// Changes the caller's Graphics for the duration of this call; the original transform
		// is restored afterwards.
		AffineTransform saved = g2D.getTransform();
		g2D.translate(x, y);
		g2D.transform(this.at);

		if (getImageObserver() == null) {
			g2D.drawImage(getImage(), 0, 0, c);
		} else {
			g2D.drawImage(getImage(), 0, 0, getImageObserver());
		}
		g2D.setTransform(saved);
	}
}
