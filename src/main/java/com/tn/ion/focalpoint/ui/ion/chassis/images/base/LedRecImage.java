/*
 * Paints an 8 by 14 rectangular LED by copying one of five preloaded LED pictures, chosen by the
 * current color from a static color-to-picture table. setColor accepts only colors present in that
 * table, so the lookup in updateImage always finds a table entry.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.base;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.HashMap;

public class LedRecImage extends AbstractImage
{
	/**
	 * Built in the static block below, which runs after AbstractImage's preload because a
	 * superclass is initialized first, so getImage already sees the loaded pictures.
	 */
	private static final HashMap<Color, Image> color_file_map = new HashMap<Color, Image>();

	private Color color = Color.GRAY;

	private int w = 8;
	private int h = 14;

	static
	{
		color_file_map.put(Color.ORANGE, getImage(IMAGE_LED_REC_ORANGE));
		color_file_map.put(Color.YELLOW, getImage(IMAGE_LED_REC_YELLOW));
		color_file_map.put(Color.GREEN, getImage(IMAGE_LED_REC_GREEN));
		color_file_map.put(Color.GRAY, getImage(IMAGE_LED_REC_GRAY));
		color_file_map.put(Color.RED, getImage(IMAGE_LED_REC_RED));
	}
	
	/**
	 * w and h are already set here, because instance fields initialize in declaration order.
	 */
	private final BufferedImage buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
	private final Graphics2D g2d = buffImage.createGraphics();

	public void setColor(Color color)
	{
		if(color == null)
		{
			return ;
		}
		
		// only colors with an LED picture are accepted
		if(color_file_map.containsKey(color))
		{
			this.color = color;
		}
	}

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

		Image image = color_file_map.get(color);
		
		g2d.drawImage(image, 0, 0, null);
	}
}
