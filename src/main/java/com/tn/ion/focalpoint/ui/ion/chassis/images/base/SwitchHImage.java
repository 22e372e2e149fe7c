/*
 * Paints a 38 by 14 horizontal switch part by filling the kept buffer with black and drawing the
 * preloaded switch picture at the origin.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.base;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class SwitchHImage extends AbstractImage
{
	private final int w = 38;
	private final int h = 14;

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

		Image imagePort = getImage(IMAGE_SWITCH_H);
		
		// Drawn unscaled, so the picture is cropped to 38 by 14 and any smaller picture leaves
		// black around it.
		g2d.drawImage(imagePort, 0, 0, null);

	}
}
