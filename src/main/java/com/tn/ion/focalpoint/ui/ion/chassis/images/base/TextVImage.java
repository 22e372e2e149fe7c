/*
 * Renders a string as white Arial text on black, turned a quarter clockwise so that it reads top
 * to bottom. updateImage draws the text horizontally into a buffer sized to it, then copies each
 * pixel into a buffer with width and height swapped. Until the first call, getImage returns null
 * and getWidth returns 0.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.base;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class TextVImage extends AbstractImage
{
	private BufferedImage buffImage ;

	private String text = "";
	
	private final Font font ;
	private final FontMetrics fm ;
	
	public TextVImage(String text)
	{
		this(text, 9, false);
	}
	
	public TextVImage(String text, int fontSize)
	{
		this(text, fontSize, false);
	}
	
	public TextVImage(String text, int fontSize, boolean isBold)
	{
		// Null becomes empty; setText does the same, and neither redraws until updateImage is
		// called.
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
		this.text = text == null ? "" : text;
	}

	@Override
	public void updateImage()
	{
		int textW = fm.stringWidth(text);
		int textH = fm.getAscent() + fm.getDescent();
		
		int w = textW + 1;
		// Text 20 wide with ascent 9 and descent 3 gives a 21 by 13 horizontal image and a 13 by
		// 21 vertical one.
		int h = textH + 1;
		
		BufferedImage buffImageH = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2d = buffImageH.createGraphics();
		
		g2d.setColor(Color.WHITE);
		g2d.setFont(font);
		g2d.drawString(text, 0, fm.getAscent());
		
		// rotate the horizontal text by 90 degrees
		BufferedImage buffImageV = new BufferedImage(h, w, BufferedImage.TYPE_INT_RGB);


        for (int i = 0; i < w; i++)
        {
            for (int j = 0; j < h; j++)
            {
            	// Pixel (i, j) goes to (h-1-j, i). In the 13-wide example, the top-left pixel (0,
            	// 0) lands at (12, 0) on the right edge.
            	buffImageV.setRGB(h - 1 - j, i, buffImageH.getRGB(i, j));
            }
        }

        // The image is replaced rather than redrawn in place, so earlier references keep the old
        // picture.
        buffImage = buffImageV;
      
	}
	
}
