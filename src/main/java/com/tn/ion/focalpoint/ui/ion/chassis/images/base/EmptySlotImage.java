/*
 * Paints an empty 80 by 320 slot: a black fill with the preloaded screw picture centred
 * horizontally, 8 pixels from the top.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.base;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class EmptySlotImage extends AbstractImage
{
	private final int w = 80;
	private final int h = 320;

	private final BufferedImage buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
	private final Graphics2D g2d = buffImage.createGraphics();

	@Override
	public Image getImage()
	{
		return buffImage;
	}

	@Override
	public void updateImage()
	{
		g2d.setColor(BASE_COLOR);
		g2d.fillRect(0, 0, w, h);

		Image screwImage = getImage(IMAGE_SCREW);
		int screwWidth = screwImage.getWidth(null);
		// Centring uses integer division, so a screw 16 pixels wide would start at x (80-16)/2 =
		// 32.
		g2d.drawImage(screwImage, (w - screwWidth) / 2, 8, null);

	}

}
