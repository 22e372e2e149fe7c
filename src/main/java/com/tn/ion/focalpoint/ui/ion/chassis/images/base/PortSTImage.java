/*
 * Paints a 44 by 91 ST port part. Each repaint fills the kept buffer with black and then draws the
 * preloaded ST picture at the origin.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.base;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class PortSTImage extends AbstractImage
{
	private final int w = 44;
	private final int h = 91;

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
		
		Image imagePort = getImage(IMAGE_PORT_ST);
		
		// The picture is not scaled, so anything beyond 44 by 91 is cut off at the right and
		// bottom.
		g2d.drawImage(imagePort, 0, 0, null);

	}
}
