/*
 * Paints a 12 by 12 round LED: a black square, then a filled circle in the current color, which
 * starts as dark gray and changes through setColor.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.base;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class LedCircleImage extends AbstractImage
{
	private Color color = Color.DARK_GRAY;

	private int w = 12;
	private int h = 12;
	
	private final BufferedImage buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
	private final Graphics2D g2d = buffImage.createGraphics();

	/**
	 * Null is ignored and the previous color is kept; any other color is accepted.
	 */
	public void setColor(Color color)
	{
		if(color == null)
		{
			return ;
		}
		
		this.color = color;
	}

	@Override
	public Image getImage()
	{
		return buffImage;
	}

	@Override
	public void updateImage()
	{
		// The black fill gives the square's corners outside the circle a fixed color.
		g2d.setColor(BASE_COLOR);
		g2d.fillRect(0, 0, w, h);
		
		g2d.setColor(color);
		g2d.fillArc(0, 0, w, h, 0, 360);
	}
}
