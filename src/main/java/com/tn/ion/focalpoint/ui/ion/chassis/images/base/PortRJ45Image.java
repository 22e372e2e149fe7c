/*
 * Builds a 49 by 49 RJ45 port picture from the preloaded port picture, optionally adds two
 * rectangular LEDs at x 34, then copies the result into the buffer returned by getImage. The LED
 * colors come from the two setters. An angle of exactly 180 swaps which LED shows which color and
 * mirrors the result horizontally; any other angle draws it unchanged.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.base;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class PortRJ45Image extends AbstractImage
{
	private final int w = 49;
	private final int h = 49;
	
	private final BufferedImage buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);	
	
	/**
	 * Each port owns its two LED helpers, so their buffers are repainted per port and are not
	 * shared.
	 */
	private final LedRecImage imgLeftLed = new LedRecImage();
	private final LedRecImage imgRightLed = new LedRecImage();

	/**
	 * Both colors start as gray. A null passed to a setter is later ignored by
	 * LedRecImage.setColor, which keeps that LED's previous color.
	 */
	private Color ledLactColor = Color.GRAY;
	private Color ledDuplexColor = Color.GRAY;
	private boolean hasLED = true;
	
	private int angle = 0;
	
	public PortRJ45Image()
	{
		this(true, 0);
	}
	
	public PortRJ45Image(int angle)
	{
		// Delegates to the hasLED constructor, which sets angle 0, then overwrites the angle.
		this(true);
		this.angle = angle;
	}	
	
	public PortRJ45Image(boolean hasLED)
	{
		this(hasLED, 0);
	}
	
	public PortRJ45Image(boolean hasLED, int angle)
	{
		this.hasLED = hasLED;
		
		this.angle = angle;
	}

	@Override
	public Image getImage()
	{
		return buffImage;
	}
	
	public void setLedLactColor(Color ledLactColor)
	{
		this.ledLactColor = ledLactColor;
	}
	
	public void setLedDuplexColor(Color ledDuplexColor)
	{
		this.ledDuplexColor = ledDuplexColor;
	}

	@Override
	public void updateImage()
	{
		// Painting into a fresh scratch image and copying afterwards keeps buffImage the same
		// object, so references obtained from getImage stay current.
		final BufferedImage bimg2 = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		final Graphics2D g2d2 = bimg2.createGraphics();
		
		g2d2.setColor(BASE_COLOR);
		g2d2.fillRect(0, 0, w, h);

		Image imagePort = getImage(IMAGE_PORT_RJ45);
		
		g2d2.drawImage(imagePort, 0, 0, null);

		boolean isAngle180 = angle == 180;
		
		if (hasLED)
		{
			// 左侧LED
			imgLeftLed.setColor(isAngle180 ? ledLactColor : ledDuplexColor);
			imgLeftLed.updateImage();
			// Drawn at the LED's own size, 8 by 14, at y 4; the second LED goes at y 31.
			g2d2.drawImage(imgLeftLed.getImage(), 34, 4, imgLeftLed.getWidth(), imgLeftLed.getHeight(), null);
			
			// 右侧LED
			imgRightLed.setColor(isAngle180 ? ledDuplexColor : ledLactColor);
			imgRightLed.updateImage();
			g2d2.drawImage(imgRightLed.getImage(), 34, 31, imgRightLed.getWidth(), imgRightLed.getHeight(), null);
			
		}
		
	    // at 180 the picture is mirrored horizontally, otherwise copied as is
	    if(isAngle180)
	    {
	    	for (int i = 0; i < 49; i++)
	        {
	            for (int j = 0; j < 49; j++)
	            {
	            	// Pixel (i, j) goes to (48 - i, j), so column 34, where the LEDs start, lands
	            	// on column 14.
	            	buffImage.setRGB(49 - i - 1, j, bimg2.getRGB(i, j));
	            }
	        }  
	    }
	    else
	    {
	    	for (int i = 0; i < 49; i++)
	        {
	            for (int j = 0; j < 49; j++)
	            {
	            	buffImage.setRGB(i, j, bimg2.getRGB(i, j));
	            }
	        }  
	    }
	}
}
