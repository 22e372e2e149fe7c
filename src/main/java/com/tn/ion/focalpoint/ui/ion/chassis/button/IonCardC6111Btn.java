package com.tn.ion.focalpoint.ui.ion.chassis.button;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * IonCardC6111Btn draws the chassis button featuring the c6111 card
 * which is a double wide device.
 *
 */
public class IonCardC6111Btn extends IonCardAbstractBtn {
	
	private BufferedImage _dblLeftBuffImage = null;
	private BufferedImage _dblRightBuffImage = null;	
	
	private Image _dblLeftBaseImage = null;
	private Image _dblRightBaseImage = null;
	
	/**
	 * Only the icon for this button's part is created; the other stays null.
	 */
	private javax.swing.ImageIcon _leftIcon;
	private javax.swing.ImageIcon _rightIcon;
	
	private String _dblLeftBaseImagefile = "c6111-l.gif";
	private String _dblRightBaseImagefile = "c6111-r.gif";
	
	/**
	 * Selects which half of the double wide card this button draws: 1 is the left half, 2 the
	 * right. Other values leave both halves uncreated, so no size is set.
	 */
	private int part = 1;
	
	public IonCardC6111Btn(IonSlotUIInfo slotInfo, int part) {
		super(slotInfo);
		
		this.part = part;
		
		initButton();
	}
	
	private void initButton() {
		
		createBitMap();
		
		Dimension d = null;
		
		// Size follows only the icon of the part this button draws, so each half is sized
		// separately.
		if ( part == 1 && _leftIcon != null )
		{
			d = new Dimension( _leftIcon.getIconWidth(), _leftIcon.getIconHeight() );
		}
		else if ( part == 2 && _rightIcon != null )
		{
			d = new Dimension( _rightIcon.getIconWidth(), _rightIcon.getIconHeight() );
		}
		
		if ( d != null )
		{
			setPreferredSize( d );
			setMaximumSize( d );
			setMinimumSize( d );
		}
		
		setLayout(null); 

		// Since isDoubleWide always returns true, only the right half (part 2) gets the edit and
		// alert panels; the left half is display only.
		if ( !isDoubleWide() || part != 1 ) {
			addEditPanel();
			addAlertPanel();
		}
		
		updateUIValues();
	}
	
	private void createBitMap() {
		
		/**
		 * Build the bitmap for the section this button represents...
		 * 
		 */
		if ( part == 1 )
		{
			if ( isCardHorizontal() )
			{
				_dblLeftBaseImage = Utils.getHorizCachedImage(_dblLeftBaseImagefile);
			} else 
			{
				_dblLeftBaseImage = Utils.getCachedImage(_dblLeftBaseImagefile);
			}
			
			//
			// Seed the buffImage object with the base image contents
			//
			_dblLeftBuffImage = Utils.createStdDeviceBufferedImage(_dblLeftBaseImage);
			//
			// Use the TransformImageIcon class to manage the bufferedImage.
			//
			_leftIcon = new TransformImageIcon(_dblLeftBuffImage);
			
			setIcon(_leftIcon);
		}
		
		if ( part == 2 )
		{
			if ( isCardHorizontal() )
			{
				_dblRightBaseImage = Utils.getHorizCachedImage(_dblRightBaseImagefile);
			} else 
			{
				_dblRightBaseImage = Utils.getCachedImage(_dblRightBaseImagefile);
			}
			
			//
			// Seed the buffImage object with the base image contents
			//
			
			_dblRightBuffImage = Utils.createStdDeviceBufferedImage(_dblRightBaseImage);

			//
			// Use the TransformImageIcon class to manage the bufferedImage.
			//
			_rightIcon = new TransformImageIcon(_dblRightBuffImage);
			
			setIcon(_rightIcon);
		}
	}	
	
	private boolean isDoubleWide()
	{
		return true;
	}
	
	private void updateBitMap()
	{
		//
		// Double Wide logic
		//
		if( isDoubleWide() )
		{
			//
			// Create both the left and right side...
			//
			/**
			 * If we are "doubleWide" then we need to get the created bitmap for both sections...
			 * 
			 */
			if ( _dblLeftBaseImage == null )
			{
				if ( isCardHorizontal() )
				{
					_dblLeftBaseImage = Utils.getHorizCachedImage(_dblLeftBaseImagefile);
				} else 
				{
					_dblLeftBaseImage = Utils.getCachedImage(_dblLeftBaseImagefile);
				}
			}
			if ( _dblRightBaseImage == null )
			{
				if ( isCardHorizontal() )
				{
					_dblRightBaseImage = Utils.getHorizCachedImage(_dblRightBaseImagefile);
				} else 
				{
					_dblRightBaseImage = Utils.getCachedImage(_dblRightBaseImagefile);
				}
			}
			//
			// LEFT side
			//
			if ( part == 1 )
			{
				//
				// Overlay the Base image contents (contial updates may
				// have resulted in an overwritten buffImage  content) 
				// and then build the new bufferedImage graphic context...
				//
				if ( _dblLeftBaseImage != null) drawImage(_dblLeftBuffImage, _dblLeftBaseImage, 0, 0);
				_updateDblWideLeftSection(_dblLeftBuffImage);
				//
				// Now inform the new icon (Left Side) object about the change
				// so we can do proper painting...
				//
				_leftIcon.setImage(_dblLeftBuffImage);
				repaint();
			}
			//
			// RIGHT side
			//
			if ( part == 2 )
			{
				//
				// Just in case, reset the buffer...
				//
				if ( _dblRightBuffImage == null ) _dblRightBuffImage = Utils.createStdDeviceBufferedImage(_dblRightBaseImage);
				// A blank icon is made if none exists so setImage below has a target.
				if ( _rightIcon == null ) _rightIcon = new TransformImageIcon();
				_updateDblWideRightSection(_dblRightBuffImage,0);
				//
				// Now inform the new icon (Right Side) object about the change
				// so we can do proper painting...
				//
				_rightIcon.setImage(_dblRightBuffImage);
				repaint();
			}
		}
	}
	
	/**
	 * Update the UI Device representation related to the left section of the DOUBLE WIDE device
	 */
	private void _updateDblWideLeftSection(BufferedImage buffImage)
	{
		Image gray;
		Image green;

		//
		// Always uses the horizontal LED images.
		//
		gray  = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
		green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);

		if ( gray != null ) {
			// Two gray LEDs then one green LED along y=260, spaced 20 pixels apart at x=10, 30 and
			// 50.
			drawImage(buffImage, gray, 10, 260);
			drawImage(buffImage, gray, 30, 260);
		}
		if ( green != null ) drawImage(buffImage, green, 50, 260);
	}
	
	/**
	 * Update the UI Device representation related to the right section of the DOUBLE WIDE device
	 */
	private void _updateDblWideRightSection(BufferedImage buffImage, int offset)
	{
	}	

	/**
	 * Update the UI Device representation.
	 */
	public void updateUIValues() {
		updateBitMap();
	}
	
	/**
	 * Show the generic device details tool tip.
	 */
	public void updateToolTipText(int rx, int ry) {
		
		String tooltip = null;
		
        if (tooltip == null) {
        	tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
        }
        
        setToolTipText(tooltip);
	}

}
