package com.tn.ion.focalpoint.ui.ion.chassis.button;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * This class represents a GUI button for the C6121 card.
 * The button is double wide;
 * part 1 refers to the left section and part 2 refers to the right section
 */
public class IonCardC6121Btn extends IonCardAbstractBtn
{
    //
    // Data
    //
    private int part = 1;	 // Section of the double wide card (part 1 -- > Section on left, 
    								 //   part 2 -- > Section on right)
    // double-wide buffered images
    private BufferedImage _dblLeftBuffImage = null;
    private BufferedImage _dblRightBuffImage = null;
    // double-wide base images, used by *BuffImage.createGraphics
    private Image _dblLeftBaseImage = null;
    private Image _dblRightBaseImage = null;
    // double-wide image icons, used to setIcon on the button
    private ImageIcon _leftIcon;
    private ImageIcon _rightIcon;
    
    // location of left and right images
    private String _dblLeftBaseImagefile = "c6121-l.gif";
    private String _dblRightBaseImagefile = "c6121-r.gif";
    
    /**
     * Creates new IonCardC6121Btn and initializes it,
     * the part refers to the section on the button
     */
    public IonCardC6121Btn(IonSlotUIInfo slotInfo, int part) {
    	// The part must be set before initButton runs, because createBitMap picks the left or
    	// right image from it; a part other than 1 or 2 leaves both icons null and no size is set.
    	super(slotInfo);
    	this.part = part;
        initButton();
    }
    
    private void initButton() {
        // create the card based on model info and background GIF
    	// assignment and initialization of the buffer image 
        createBitMap();
        Dimension d = null;
        
        if( part == 1 && _leftIcon != null) {
        	d = new Dimension(_leftIcon.getIconWidth(), _leftIcon.getIconHeight());
        } 
        else if( part == 2 && _rightIcon != null) {
        	d = new Dimension(_rightIcon.getIconWidth(), _rightIcon.getIconHeight());
        }
        
        // Sizes stay unset when the icon for this part could not be built, leaving the layout to
        // decide the button size.
        if( d != null ) {
        	setPreferredSize(d);
	    	setMaximumSize(d);
	     	setMinimumSize(d);	
        }
        setLayout(null);
        // isDoubleWide always returns true here, so only the right section (part 2) gets the edit
        // and alert panels; the left section never has them.
        if ((isDoubleWide() == false) || (part != 1)) {
        	addEditPanel();
        	addAlertPanel();	
        }	
        updateUIValues();
    	
    }
    
    /**
     * createBitMap
     */
    private void createBitMap() {
        // show double wide card
        if(part == 1) {
	    	if (isCardHorizontal()) {
	    		_dblLeftBaseImage = Utils.getHorizCachedImage(_dblLeftBaseImagefile);
	    	} else {
	    		_dblLeftBaseImage = Utils.getCachedImage(_dblLeftBaseImagefile);
	    	}
	    		    	
	    	// create buffered image for left section
	    	_dblLeftBuffImage = Utils.createStdDeviceBufferedImage(_dblLeftBaseImage);
	    	_leftIcon = new TransformImageIcon(_dblLeftBuffImage);
	    	
	    	setIcon(_leftIcon);
    	}
    	if(part == 2) {
    		if (isCardHorizontal()) {
    			_dblRightBaseImage = Utils.getHorizCachedImage(_dblRightBaseImagefile);
    		} else {
    			_dblRightBaseImage = Utils.getCachedImage(_dblRightBaseImagefile);
    		}
    	// create buffer image for the right section
    		_dblRightBuffImage = Utils.createStdDeviceBufferedImage(_dblRightBaseImage);
    		_rightIcon = new TransformImageIcon(_dblRightBuffImage);
    	
    		setIcon(_rightIcon);
    	}    	
    }
    
    private boolean isDoubleWide() {
    	// the card is always a double wide card
    	return true;
    }

    /**
     * Both base images are loaded if missing, even though only the one for this part is drawn.
     */
    private void updateBitMap() {
    	if( isDoubleWide() ) {
     		if(_dblLeftBaseImage == null) {
	     		  // Initialize base images for double width card
	    		if (isCardHorizontal()) {
	    			_dblLeftBaseImage = Utils.getHorizCachedImage(_dblLeftBaseImagefile);
	    		} else {
	    			_dblLeftBaseImage = Utils.getCachedImage(_dblLeftBaseImagefile);
	    		}
    		} if(_dblRightBaseImage == null) {
    			 if (isCardHorizontal()) {
    				 _dblRightBaseImage = Utils.getHorizCachedImage(_dblRightBaseImagefile);
    			 } else {
    				 _dblRightBaseImage = Utils.getCachedImage(_dblRightBaseImagefile);
    			 }
    		}
    		
	    	if(part == 1) {
	    		if( _dblLeftBaseImage != null ) {
	    			// Repaints the base over the buffer first, so indicators from an earlier
	    			// update do not pile up.
	    			drawImage(_dblLeftBuffImage, _dblLeftBaseImage, 0, 0);	    			
	    		}
	    		// updating the edit panel on the left section of the badge
	    	     _updateDblWideLeftSection(_dblLeftBuffImage);
	
	    	//     update the icon
	    	     _leftIcon.setImage(_dblLeftBuffImage);
	        	 repaint(); 
	    	}
	    	// Left section of the card ends here
	    	if(part ==2) {
	    		// A missing buffer or icon is rebuilt lazily here, unlike the left section, which
	    		// assumes createBitMap built them.
	    		if( _dblRightBuffImage == null ) {
	    			_dblRightBuffImage = Utils.createStdDeviceBufferedImage(_dblRightBaseImage); 
	    		}    		
	    		if( _rightIcon == null ) {
	    			// An icon created here is never passed to setIcon, so the button keeps showing
	    			// the icon set in createBitMap.
	    			_rightIcon = new TransformImageIcon();
	    		}    		
	    		_updateDblWideRightSection(_dblRightBuffImage, 0);
	    		_rightIcon.setImage(_dblRightBuffImage);
//				update the icon
	        	repaint();   //	This will just repaint the right section of the image
	   }
    }
   }    

    /**
     * _updateDblWideLeftSection
     * Draws the edit panel on the left section of the card. Modify this
     * function to change the edit panel on the card
     * @param buffImage
     */
    private void _updateDblWideLeftSection(BufferedImage buffImage) {
    	// Left side (whole card) shows only the Grey/Green Image
    	// GUI information about the cards, edit panel - Gray/Green images
    	Image gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
		Image green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
		
		if (gray != null) {
			// Two gray indicators and one green are drawn 20 pixels apart on the same row: x = 10,
			// 30 and 50 at y = 260.
			drawImage(buffImage, gray, 10, 260);
			drawImage(buffImage, gray, 30, 260);
		}
		
		if (green != null) {
			drawImage(buffImage, green, 50, 260);
		}    	    	
		}

    /**
     * _updateDblWideRightSection
     * Modify this function to display information on the right part
     * of the badge 
     * @param buffImage
     * @param offset
     */
    private void _updateDblWideRightSection(BufferedImage buffImage, int offset) {
    	 
	}
    
    /**
     * Updates the model and other UI elements
     */
    public void updateUIValues() {
        // update the alarm panel, edit panel, etc.
        updateBitMap();
    }
 
	/**
	 * update tool tip text with the device details
	 **/
	public void updateToolTipText(int rx, int ry) {
		String tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");

		setToolTipText(tooltip);
	}
	 
	 /**
     * This function returns true when the card is a double wide or
     * spans 2 slots on the chassis
     * @return true/false, depending on whether the card is a double wide card
     */
    public boolean isCardDoubleWided() {
    // Always true; this card always takes two slots, each drawn by its own button with part 1 or
    // 2.
    return true;
    }
}
