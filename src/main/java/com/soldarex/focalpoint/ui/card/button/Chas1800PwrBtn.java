/*
 * Shows the power LED panel of an 1800-series chassis as a disabled image button. The constructor
 * draws the panel image once into an RGB buffer held by an icon, and registers for chassis events
 * through the inherited addMOListeners. Each attribute change reruns updateUIValues, which
 * repaints four LEDs from the chassis power and in-use values.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.mo.chassis.MCpsmc1800;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Image;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * CPSMC1800 Chassis Power button.
 *
 */
public class Chas1800PwrBtn extends ChasAbstractPwrBtn {
    private static final Log log = LogFactory.getLog(Chas1800PwrBtn.class);
    
    private MCpsmc1800 chassis;

    private static final String _LEDImagefile = "ledpanel.gif";
    private BufferedImage _ledBuffImage;
    private TransformImageIcon _ledImageIcon;
    
    public Chas1800PwrBtn() {
        super();
    }

    public Chas1800PwrBtn(MCpsmc1800 chassis) {
        super(chassis);
        this.chassis = chassis;
        addMOListeners();
        initComponents();
        updateUIValues();
    }
    
    public Chas1800PwrBtn(Chas1800PwrBtn pwrBtn) {
        super(pwrBtn.getChassis());
        this.chassis = pwrBtn.getChassis();
        addMOListeners();
        initComponents();
        updateUIValues();
    }
    
    private void initComponents() {
        Image baseImage = Utils.getCachedImage(_LEDImagefile);
        // The 100 by 320 fallback size is used when the panel image is not cached, leaving a black
        // buffer with only the LEDs drawn on it.
        int w = 100;
        int h = 320;
        if (baseImage != null) {
            w = baseImage.getWidth(null);
            h = baseImage.getHeight(null);
        }
        _ledBuffImage = new BufferedImage(w, h,BufferedImage.TYPE_INT_RGB);
        if (baseImage != null) {
            // The base panel is drawn only here. Later updates paint LEDs over the same fixed
            // spots, so each new LED fully replaces the old one.
            _ledBuffImage.createGraphics().drawImage(baseImage, 0, 0, null);
        }
        _ledImageIcon = new TransformImageIcon(_ledBuffImage);

        setIcon(_ledImageIcon);
        setDisabledIcon(_ledImageIcon);
        setMargin(new Insets(0, 0, 0, 0));//Important,otherwise JButton will add Insets to contents(icon)
        setEnabled(false);      
    }
    
    public void updateUIValues() {
        Image gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
        Image green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);

        // Each of the four flags picks green when its value is 1 and gray otherwise. All four LEDs
        // sit at x 49: y 130 and 156 hold supply 1 power and in-use, and y 182 and 207 hold supply
        // 2.
        Image img;
        if (chassis.getPSPower1().intValue() == 1) {
            img = green;
        } else {
            img = gray;
        }
        if (img != null) {
            _ledBuffImage.createGraphics().drawImage(img, 49, 130, null);
        }

        if (chassis.getPSInUse1().intValue() == 1) {
            img = green;
        } else {
            img = gray;
        }
        if (img != null) {
            _ledBuffImage.createGraphics().drawImage(img, 49, 156, null);
        }

        if (chassis.getPSPower2().intValue() == 1) {
            img = green;
        } else {
            img = gray;
        }
        if (img != null) {
            _ledBuffImage.createGraphics().drawImage(img, 49, 182, null);
        }

        if (chassis.getPSInUse2().intValue() == 1) {
            img = green;
        } else {
            img = gray;
        }
        if (img != null) {
            _ledBuffImage.createGraphics().drawImage(img, 49, 207, null);
        }
        // Drawing into the buffer does not notify Swing by itself, so the repaint is needed.
        repaint();
    }

    /**
     * @return Returns the chassis.
     */
    public MCpsmc1800 getChassis() {
        return chassis;
    }
}
