/*
 * Renders a string as white Arial text on black, sizing a new buffer to the text each time
 * updateImage runs. Font metrics are taken once at construction from a 1 by 1 scratch graphics, so
 * text can be measured before any buffer exists. getImage returns null until the first
 * updateImage.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.base;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class TextHImage extends AbstractImage
{
	private BufferedImage buffImage ;

	private String text = "";
	
	private final Font font ;
	private final FontMetrics fm ;
	
	public TextHImage(String text)
	{
		this(text, 9, false);
	}
	
	public TextHImage(String text, int fontSize)
	{
		this(text, fontSize, false);
	}

	public TextHImage(String text, int fontSize, boolean isBold)
	{
		// Null text becomes empty; an empty string still yields an image 1 pixel wide.
		this.text = text == null ? "" : text;

		this.font = new Font("Arial", isBold ? Font.BOLD : Font.PLAIN, fontSize);
		
		BufferedImage tempImg = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
		Graphics2D tempG2d = tempImg.createGraphics();
		this.fm = tempG2d.getFontMetrics(font);
	}

	@Override
	public Image getImage()
	{
		return buffImage;
	}
	
	public void setText(String text)
	{
		// Only stores the text; the picture changes at the next updateImage.
		this.text = text == null ? "" : text;
	}

	@Override
	public void updateImage()
	{
		int textW = fm.stringWidth(text);
		int textH = fm.getAscent() + fm.getDescent();
		
		// Adds one pixel each way. Text 20 wide with ascent 9 and descent 3 gives a 21 by 13 image
		// with the baseline at y 9.
		int w = textW + 1;
		int h = textH + 1;
		
		BufferedImage buffImageH = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2d = buffImageH.createGraphics();

		g2d.setColor(Color.WHITE);
		g2d.setFont(font);
		g2d.drawString(text, 0, fm.getAscent());
		
		// A new image replaces the old one, so an Image fetched earlier keeps the old text.
		buffImage = buffImageH;
	}

}
