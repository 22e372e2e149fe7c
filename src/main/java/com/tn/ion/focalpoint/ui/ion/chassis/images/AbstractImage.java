/*
 * Base for the chassis picture parts. Its static initializer looks up each static field whose name
 * starts with IMAGE_, loads the classpath resource "images" plus that path, and caches the picture
 * under the path; subclasses read the cache through getImage(String). Each subclass keeps its own
 * buffer, repaints it in updateImage and returns it from getImage(). drawImage repaints a part and
 * then paints it onto a caller's Graphics, and getRotateImage returns quarter-turn copies of any
 * Image.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.HashMap;

import javax.swing.ImageIcon;

public abstract class AbstractImage
{
	protected final static Color BASE_COLOR = Color.BLACK;
	
	protected final static Font FONT_8_PLAIN = new Font("Arial", Font.PLAIN, 8);
	protected final static Font FONT_8_BOLD = new Font("Arial", Font.BOLD, 8);
	
	protected final static String IMAGE_SCREW = "/elements/screw.png";
	protected final static String IMAGE_SWITCH_H = "/elements/card_switch_h.png";
	
	protected final static String IMAGE_LED_REC_ORANGE = "/elements/led_rect_orange.gif";
	protected final static String IMAGE_LED_REC_YELLOW = "/elements/led_rect_yellow.gif";
	protected final static String IMAGE_LED_REC_GRAY = "/elements/led_rect_gray.gif";
	protected final static String IMAGE_LED_REC_RED = "/elements/led_rect_red.gif";
	protected final static String IMAGE_LED_REC_GREEN = "/elements/led_rect_green.gif";
	
	protected final static String IMAGE_PORT_RJ45 = "/elements/port_rj45.png";
	protected final static String IMAGE_PORT_SC = "/elements/port_sc.gif";
	protected final static String IMAGE_PORT_ST = "/elements/port_st.gif";
	protected final static String IMAGE_PORT_SFP = "/elements/port_sfp.png";
	
	protected final static String IMAGE_PORT_USB_A_FEMALE = "/elements/port_usb_a_female.png";
	protected final static String IMAGE_PORT_USB_B_FEMALE = "/elements/port_usb_b_female.png";
	protected final static String IMAGE_PORT_USB_MINI_FEMALE = "/elements/port_usb_mini_female.png";
	
	/**
	 * Keyed by the path string itself, such as "/elements/screw.png", not by the field name. It is
	 * filled once, during class initialization, before any subclass static block can read it.
	 */
	protected final static HashMap<String,Image> path_image_map = new HashMap<String,Image>();
	
	// Preloads every IMAGE_* path from the "images" classpath folder
	static
	{
		try
		{
			ClassLoader classLoader = AbstractImage.class.getClassLoader();
			
			// Reflection here sees only fields declared in this class, so an IMAGE_ constant
			// declared in a subclass is not preloaded.
			Field[] fields = AbstractImage.class.getDeclaredFields();
			
			for(Field each : fields)
			{
				String fieldName = each.getName();
				
				if(fieldName.startsWith("IMAGE_"))
				{
					// get(null) works because the constants are static; the value read is the
					// path, which is then prefixed with "images" for the resource lookup.
					String path =  each.get(null).toString();
					URL imageUrl = classLoader.getResource("images"+path);
					
					// If building the icon throws, the error is printed and that path gets no
					// entry, so getImage returns null for it while the other paths still load.
					try
					{
						ImageIcon icon = new ImageIcon(imageUrl);
						
						path_image_map.put(path, icon.getImage());
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Returns null for any path that was not preloaded.
	 */
	protected final static Image getImage(String name)
	{
		return path_image_map.get(name);
	}
	
	protected AbstractImage()
	{
	}
	
	public int getWidth()
	{
		// Zero while the subclass has no buffer yet, for example a text image before its first
		// updateImage.
		return getImage() == null ? 0 : getImage().getWidth(null);
	}
	
	public int getHeight()
	{
		return getImage() == null ? 0 : getImage().getHeight(null);
	}
	
	public abstract Image getImage();
	
	public abstract void updateImage();
	
	protected final void drawImage(Graphics g, AbstractImage image, int x, int y)
	{
		// Repainting first keeps the drawn picture in step with the part's current state.
		image.updateImage();
		g.drawImage(image.getImage(), x, y, null);
	}
	
	
	/**
	 * Returns a new opaque RGB copy turned clockwise by 90 or 180 degrees; a negative angle, or
	 * one that reduces to any other value, returns the same input object.
	 */
	public final Image getRotateImage(Image image, int angle)
	{
		if(angle < 0)
		{	
			return image;
		}
		
		// Reduces the angle to 0..359, so 450 becomes 90 and 540 becomes 180; negative angles
		// never reach this line.
		angle = (360+angle)%360;
		
		int w = image.getWidth(null);
		int h = image.getHeight(null);
		
		// Copying into TYPE_INT_RGB lets getRGB read plain pixels from any Image source, and it
		// drops transparency from the rotated result.
		BufferedImage buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		
		Graphics2D g2d = buffImage.createGraphics();
		g2d.drawImage(image, 0, 0, null);

        // 90度
        if (angle == 90)
        {
        	// Width and height swap for a quarter turn.
        	BufferedImage buffImage2 = new BufferedImage(h, w, BufferedImage.TYPE_INT_RGB);

            for (int i = 0; i < w; i++)
            {
                for (int j = 0; j < h; j++)
                {
                	// Clockwise turn: pixel (i, j) goes to (h-1-j, i). With w=3 and h=2, the
                	// top-left (0,0) lands at (1,0), the top-right of the 2-wide result.
                	buffImage2.setRGB(h - 1 - j, i, buffImage.getRGB(i, j));
                }
            }
            return buffImage2;
        }
        // 180度
        else if (angle == 180)
        {  
            BufferedImage buffImage2 = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            
            for (int i = 0; i < w; i++)
            {
                for (int j = 0; j < h; j++)
                {
                	// Half turn: pixel (i, j) goes to (w-1-i, h-1-j), so both rows and columns
                	// are reversed.
                	buffImage2.setRGB(w - 1 - i, h - 1 - j, buffImage.getRGB(i,j));
                }
            }
            
            return buffImage2;
        }
        return image;
	}
	
}
