/*
 * Shows one power module of a 1300-series chassis as a disabled image button, choosing the left or
 * right module from the module value given at construction. The constructors store the chassis and
 * module, register this button as a listener on that module, build off-screen RGB buffers wrapped
 * in icons, and then paint the current state. After that, attribute-change events from the base
 * class rerun updateUIValues on the event thread. Each update reads the module's supply and ready
 * values, paints the matching base image into the buffer and overlays a gray or green LED.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.mo.chassis.MCpsmc1300;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Image;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Chas1300PwrBtn extends ChasAbstractPwrBtn {
    private static final Log log = LogFactory.getLog(Chas1300PwrBtn.class);
    
    /**
     * Typed copy of the chassis. The base class keeps its own reference as MChassis, and both
     * constructors set the two to the same object.
     */
    private MCpsmc1300 chassis;

    private static final String _ACPowerImagefile = "cpsmp110ac.gif";
    private static final String _DCPowerImagefile = "cpsmp110dc.gif";
    
    private Image _ACBaseImage;
    private Image _DCBaseImage;

    private TransformImageIcon _powerLeftImageIcon;
    private TransformImageIcon _powerRightImageIcon;
    private BufferedImage _powerLeftBuffImage;
    private BufferedImage _powerRightBuffImage;
    
    /**
     * Last supply and ready values read for each module. They start at 0 and false and keep their
     * previous values when the power card or module is missing.
     */
    private int _psL;
    private boolean _psLInUse;
    private int _psR;
    private boolean _psRInUse;
    
    /**
     * Only MODULE_LEFT and MODULE_RIGHT get a listener and painting in updateUIValues. Any other
     * value gets the right-hand icon but nothing drawn on it.
     */
    private int module = MODULE_LEFT;
    
    /**
     * Leaves the chassis null and skips component, listener and image setup.
     */
    public Chas1300PwrBtn() {
        super();
    }

    /**
     * initComponents must run before updateUIValues because the update draws into the buffers it
     * creates.
     */
    public Chas1300PwrBtn(MCpsmc1300 chassis, int module) {
        super(chassis);
        this.chassis = chassis;
        this.module = module;
        addMOListeners();
        initComponents();
        updateUIValues();
    }
    
    /**
     * Builds a separate button for the same chassis and module, with its own buffers and its own
     * listener registration.
     */
    public Chas1300PwrBtn(Chas1300PwrBtn pwrBtn) {
        super(pwrBtn.getChassis());
        this.chassis = pwrBtn.getChassis();
        this.module = pwrBtn.getModule();
        addMOListeners();
        initComponents();
        updateUIValues();
    }
    
    private void initComponents() {
        _ACBaseImage = Utils.getCachedImage(_ACPowerImagefile);
        // The buffer takes the size of the cached base image so the image can be drawn at 0,0
        // without scaling. When the image is not available, a 240 by 320 buffer is used instead.
        if (_ACBaseImage != null)
            _powerLeftBuffImage = new BufferedImage(_ACBaseImage.getWidth(null), _ACBaseImage.getHeight(null),BufferedImage.TYPE_INT_RGB);
        else
            _powerLeftBuffImage = new BufferedImage(240, 320,BufferedImage.TYPE_INT_RGB);
        _powerLeftImageIcon = new TransformImageIcon(_powerLeftBuffImage);
        
        
        _DCBaseImage = Utils.getCachedImage(_DCPowerImagefile);
        if (_DCBaseImage != null) {
            _powerRightBuffImage = new BufferedImage(_DCBaseImage.getWidth(null), _DCBaseImage.getHeight(null),BufferedImage.TYPE_INT_RGB);
        } else {
            _powerRightBuffImage = new BufferedImage(240, 320,BufferedImage.TYPE_INT_RGB);
        }
        _powerRightImageIcon = new TransformImageIcon(_powerRightBuffImage);
        
        // The button shows only the chosen module's icon. The disabled icon is set too because
        // setEnabled(false) below makes Swing paint the disabled icon.
        if(module==MODULE_LEFT) {
            setIcon(_powerLeftImageIcon);
            setDisabledIcon(_powerLeftImageIcon);
        } else {
            setIcon(_powerRightImageIcon);
            setDisabledIcon(_powerRightImageIcon);
        }
        setMargin(new Insets(0, 0, 0, 0));//Important,otherwise JButton will add Insets to contents(icon)
        setEnabled(false);      
    }
    
    public void updateUIValues() {
        Image gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
        Image green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);

        // Traced for the left module: supply 1 draws the AC base image over the whole buffer and 2
        // draws the DC one. Any other value swaps in a new black buffer and points the icon at it.
        // Then, unless supply is 5, the LED at 146,74 is drawn green when ready is 1 and gray
        // otherwise.
        if(module==MODULE_LEFT){
            if (chassis.getPowerCard() != null && chassis.getPowerCard().getLeftPowerModule()!=null) {
                
                _psL = chassis.getPowerCard().getLeftPowerModule().getSupplyTbl();
                if(chassis.getPowerCard().getLeftPowerModule().getReadyTbl().intValue()==1)
                    _psLInUse = true;
                else
                    _psLInUse = false;
            }
            // Redrawing the base image first covers the previous LED, so the overlay shows only
            // the current ready state.
            if(_psL == 1) {  
                _powerLeftBuffImage.createGraphics().drawImage(_ACBaseImage, 0, 0, null);
             } else if (_psL == 2){
                _powerLeftBuffImage.createGraphics().drawImage(_DCBaseImage, 0, 0, null);
             } else {
                 // A fresh TYPE_INT_RGB buffer is all black. The icon must be handed it through
                 // setImage, or it keeps showing the old buffer.
                 if (_ACBaseImage != null)
                     _powerLeftBuffImage = new BufferedImage(_ACBaseImage.getWidth(null), _ACBaseImage.getHeight(null),BufferedImage.TYPE_INT_RGB);
                   else
                    _powerLeftBuffImage = new BufferedImage(240, 320,BufferedImage.TYPE_INT_RGB);
                    _powerLeftImageIcon.setImage(_powerLeftBuffImage);
             }
            
            //to add led image on left power card
            if(_psL!=5 ){
                Image img = gray;
                if (_psLInUse)
                    img = green;
                if (img != null){
                    _powerLeftBuffImage.createGraphics().drawImage(img, 146, 74, null);
                }
            }
    
        }else if (module==MODULE_RIGHT) {
            // Same steps as the left module, except that the base draws are skipped when the image
            // is missing. The fallback buffer here also takes its size from the AC image.
            if (chassis.getPowerCard() != null && chassis.getPowerCard().getRightPowerModule()!=null) {
                
                _psR = chassis.getPowerCard().getRightPowerModule().getSupplyTbl();
             if(chassis.getPowerCard().getRightPowerModule().getReadyTbl().intValue()==1)
                 _psRInUse = true;
             else
                 _psRInUse = false;
            }
             if(_psR == 1) {
                 if (_ACBaseImage != null) {
                     _powerRightBuffImage.createGraphics().drawImage(_ACBaseImage, 0, 0, null);
                 }
             } else if (_psR == 2){
                 if (_DCBaseImage != null)
                     _powerRightBuffImage.createGraphics().drawImage(_DCBaseImage, 0, 0, null);
              } else {
                  if (_ACBaseImage != null)
                      _powerRightBuffImage = new BufferedImage(_ACBaseImage.getWidth(null), _ACBaseImage.getHeight(null),BufferedImage.TYPE_INT_RGB);
                  else
                      _powerRightBuffImage = new BufferedImage(240, 320,BufferedImage.TYPE_INT_RGB);
                      _powerRightImageIcon.setImage(_powerRightBuffImage);
              }
             //to add led image on right power card
            if(_psR!=5 ){
                Image img = gray;
                if (_psRInUse)
                    img = green;
                
            if (img != null){
                
                _powerRightBuffImage.createGraphics().drawImage(img, 146, 74, null);
            }
            }
         }
        // Drawing into the buffer does not notify Swing by itself, so the repaint is needed to
        // show the change.
        repaint();
    }

    /**
     * Overrides the base version so the button listens on the selected power module rather than
     * the whole chassis. Nothing is registered when the chassis or its power card is null.
     */
    public void addMOListeners() {
        if(module==MODULE_LEFT){
            if (chassis != null && chassis.getPowerCard() != null) {
                 moHelper.addMOListener(chassis.getPowerCard().getLeftPowerModule(), this);
             } 
        }else if(module==MODULE_RIGHT){
             if (chassis != null && chassis.getPowerCard() != null) {
                 moHelper.addMOListener(chassis.getPowerCard().getRightPowerModule(), this);
             } 
        }
    }
    
    /**
     * @return Returns the chassis.
     */
    public MCpsmc1300 getChassis() {
        return chassis;
    }
    
    /**
     * @return Returns the value of variable <code>module</code>.
     */
    public int getModule() {
        return module;
    }
}
