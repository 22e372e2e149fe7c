/*
 * Paints a 44 by 17 USB type A port by drawing the preloaded picture at the origin of a buffer
 * that is kept across calls.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.base;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class PortUsbAFemaleImage extends AbstractImage {
	private final int w = 44;
	private final int h = 17;
	
	private BufferedImage buffImage =  new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
	private Graphics2D g2d = buffImage.createGraphics();
	
	@Override
	public Image getImage() {
		return buffImage;
	}

	@Override
	public void updateImage() {
		// setBackground only sets the color used by clearRect. No fill follows, so pixels the
		// picture leaves uncovered keep the buffer's earlier content, which is black in a fresh
		// image.
		g2d.setBackground(BASE_COLOR);
		Image imagePort = getImage(IMAGE_PORT_USB_A_FEMALE);
		g2d.drawImage(imagePort, 0, 0, null);
	}
}
