/*
 * Draws the front-panel picture of a converter card as a Swing button and keeps its LEDs,
 * connectors and status panels in step with the card model. A part value of 1 gives the
 * single-wide card or the left half of a double-wide card, and 2 gives the right half. The
 * constructor runs its steps in a fixed order: it registers model listeners, builds the base
 * bitmap and icon, sizes the button, adds panels, and then paints the LEDs and sets the status.
 * After that, updateUIValues repeats the painting and status steps. Part 1 draws fiber, power,
 * twisted-pair and connector images into its buffer, and part 2 draws four T1/E1 ports into a new
 * right buffer.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef120;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef120Port;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class CardC4tef120Btn extends CardAbstractBtn{

    /**
     * The card model that every LED, connector, status and listener decision reads from.
     */
    private MC4tef120 card;

    /**
     * The part 1 drawing surface. The icon built in _createBitMap wraps it, and _updateBitMap sets
     * it on that icon again after each redraw.
     */
    private BufferedImage _buffImage = null;
    /**
     * The part 2 drawing surface. _updateCardBitmap replaces it with a new buffer built from
     * _rightBaseImage on every redraw, so LEDs from the previous pass are not carried over.
     */
    private BufferedImage _rightBuffImage = null;
    private Image  _singleBaseImage = null;
    private Image _leftBaseImage = null;
    private Image _rightBaseImage = null;
    private ImageIcon _icon;
    private ImageIcon _rightIcon;
    // Image resources
    private static final String _F4L1Imagefile = "c4tef120-1.gif";
    private static final String _F4L2Imagefile = "c4tef120-2.gif";
    private static final String _F4L3Imagefile = "c4tef120-3.gif";
    private static final String _F4L4Imagefile = "c4tef120-4.gif";
    private static final String _F4L5Imagefile = "c4tef120-5.gif";
    private static final String _F4L6Imagefile = "c4tef120-6.gif";

    private static final String _F4RImagefile      = "c4tef-r.gif";
    private static final int ethType = 2;
    /**
     * Must be 1 or 2 for the bitmap code to pick a branch. The three-argument constructor sets it
     * before _createBitMap reads it.
     */
    private int part = 1;

    public CardC4tef120Btn() {
    }

    public CardC4tef120Btn(MC4tef120 card) {
        this(card, 1);
    }

    /**
     * The order matters here: _createBitMap must create the icon before its size is read, and
     * before _updateBitMap calls setImage on it.
     */
    public CardC4tef120Btn(MC4tef120 card, int part) {
        super(card);
        this.card = card;
        this.part = part;
        //Setup the MO Listener
        addMOListeners();

        _createBitMap();
        // The size is taken from the icon of this part only. If that icon is null, no size is set
        // here.
        Dimension d = null;
        if(part == 1 && _icon != null) {
            d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
        }
        else if(part == 2 && _rightIcon != null) {
            d = new Dimension(_rightIcon.getIconWidth(), _rightIcon.getIconHeight());
        }
        if (d != null) {
            this.setPreferredSize(d);
            this.setMaximumSize(d);
            this.setMinimumSize(d);
        }

        // With no layout manager, the panels added below keep whatever bounds they are given.
        this.setLayout(null);

        // don't add status panels to left part of double wide card
        if (card.isDoubleWide() && part == 1) {
            // left part of double wide card, no status panel
        }
        else {  // add status panels - right part of dbl wide card, or single wide card
            // Only the left half of a double-wide card skips these panels. A single-wide card with
            // part 1 still gets them.
            addEditPanel();
            addAlertPanel();
        }

        //remote detect supported
        if(this.card.isRmtSupported() && part == 1) {
            addRmtDetectPanel();
        }

        if(this.card.isRmt1Supported()) {
            addRmt1DetectPanel();
        }

        if(this.card.isRmt2Supported()) {
            addRmt2DetectPanel();
        }

        // These calls run after the panels are added, because _updateStatus switches the edit,
        // alert and remote indicators on or off.
        _updateBitMap();
        _updateStatus();
    }

    private void _createBitMap() {

        // Board config picks the left image: 0 gives -3, 1 gives -2, 2 gives -4, and 3 or any
        // other value gives -1. Horizontal mode loads the rotated copy of the same file.
        if (part == 1) {
            if(card.isHorizontal()) { // horizontal mode
                switch (card.getBoardConfig()) {
                    case 0:
                        _singleBaseImage = Utils.getHorizCachedImage(_F4L3Imagefile);
                        break;
                    case 1:
                        _singleBaseImage = Utils.getHorizCachedImage(_F4L2Imagefile);
                        break;

                    case 2:
                        _singleBaseImage = Utils.getHorizCachedImage(_F4L4Imagefile);
                        break;

                    case 3:
                        _singleBaseImage = Utils.getHorizCachedImage(_F4L1Imagefile);
                        break;

                    default:
                        _singleBaseImage = Utils.getHorizCachedImage(_F4L1Imagefile);
                        break;
                }
            }
            else {  // vertical (normal) mode
                switch (card.getBoardConfig()) {
                    case 0:
                        _singleBaseImage = Utils.getCachedImage(_F4L3Imagefile);
                        break;
                    case 1:
                        _singleBaseImage = Utils.getCachedImage(_F4L2Imagefile);
                        break;

                    case 2:
                        _singleBaseImage = Utils.getCachedImage(_F4L4Imagefile);
                        break;

                    case 3:
                        _singleBaseImage = Utils.getCachedImage(_F4L1Imagefile);
                        break;

                    default:
                        _singleBaseImage = Utils.getCachedImage(_F4L1Imagefile);
                        break;
                }
            }

            // create the buffered image
            _buffImage = Utils.createStdDeviceBufferedImage(_singleBaseImage);

            _icon = new TransformImageIcon(_buffImage);
            setIcon(_icon);
        }

        if (part == 2) {
            if (card.isHorizontal()) {
                _rightBaseImage = Utils.getHorizCachedImage(_F4RImagefile);
            }
            else {  // vertical (normal) mode
                _rightBaseImage = Utils.getCachedImage(_F4RImagefile);
            }

            // create the buffered image
            _rightBuffImage = Utils.createStdDeviceBufferedImage(_rightBaseImage);

            // Create an ImageIcon for this button
            _rightIcon = new TransformImageIcon(_rightBuffImage);

            setIcon(_rightIcon);
        }
    }

    /**
     * Refreshes the button after a model change, repeating the last two steps of the constructor
     * in the same order.
     */
    public void updateUIValues() {
        _updateBitMap();
        _updateStatus();
    }

    private void _updateStatus() {
        // Edit is on only when cfgMatch is exactly 1.
        if (card.getCfgMatch().intValue() == 1) {
            setEditOn(true);
        }
        else {
            setEditOn(false);
        }

		// set the fiber port alarm status icon
		// alarm is on only when neither fiber port has its link up
		int fiberP1Idx = 0;
		// The alert clears if either fiber port exists, has a fiber, and reports link 1. For
		// example, port 0 down and port 1 up leaves the alert off; both down, or both missing,
		// turns it on.
		if((card.getPort(fiberP1Idx) != null && card.getPort(fiberP1Idx).getFiber() != null && card.getPort(fiberP1Idx).getLinkTbl().intValue() == 1) ||  // there always are 2 fiber ports
			(card.getPort(fiberP1Idx+1) != null && card.getPort(fiberP1Idx+1).getFiber() != null && card.getPort(fiberP1Idx + 1).getLinkTbl().intValue() == 1)){
			setAlertOn(false);
		}
		else{
			setAlertOn(true);
		}

        // Each remote indicator needs both support and detection. Detected but unsupported still
        // shows off.
        if (card.isRmt1Supported() && card.isRmt1Detected()) {
            setRemoteDetect1On(true);
        }
        else {
            setRemoteDetect1On(false);
        }

        if (card.isRmt2Supported() && card.isRmt2Detected()) {
            setRemoteDetect2On(true);
        }
        else {
            setRemoteDetect2On(false);
        }
    }


    /**
     * The bitmap is redrawn first, then put back into the icon of this part, and then repaint asks
     * Swing to show it.
     */
    private void _updateBitMap() {
        _updateCardBitmap();

        // Set the icon images
        if (part == 1) {
            _icon.setImage(_buffImage);
        }
        else {
            _rightIcon.setImage(_rightBuffImage);
        }
        repaint();
    }

    /**
     * Reloads the cached base and LED images on each call, so an orientation change takes effect
     * on the next refresh. The result is then drawn into the buffer of this part.
     */
    private void _updateCardBitmap() {

        Image cImg, cImgC, cImgY;
        Image img = null;
        Image connImage = null;
        int xpos = 0;
		boolean EtherPortIn = false;
		int fiberP1Idx = 0;  // there always are 2 fiber ports

        int ethIdx = 0;
		int t1e1Idx = 0;

    // board config selects the twisted pair port shown and the first T1/E1 port
    switch(card.getBoardConfig()){
			case 0:
				t1e1Idx = 1;
				EtherPortIn = false;
				ethIdx = 0;
				break;
			case 1:
				t1e1Idx = 2;
				EtherPortIn = false;
				ethIdx = 0;
				break;
			case 2:
				t1e1Idx = 2;
				EtherPortIn = true;
				ethIdx = 1;
				break;
			case 3:
				t1e1Idx = 3;
				EtherPortIn = true;
				ethIdx = 2;
				break;
			default:
				t1e1Idx = 3;
				EtherPortIn = true;
				ethIdx = 2;
				break;
		}

        if(card.isHorizontal()) { // horizontal mode
            switch (card.getBoardConfig()) {
                case 0:
                    _leftBaseImage = Utils.getHorizCachedImage(_F4L3Imagefile);
                    break;
                case 1:
                    _leftBaseImage = Utils.getHorizCachedImage(_F4L2Imagefile);
                    break;

                case 2:
                    _leftBaseImage = Utils.getHorizCachedImage(_F4L4Imagefile);
                    break;

                case 3:
                    _leftBaseImage = Utils.getHorizCachedImage(_F4L1Imagefile);
                    break;

                default:
                    _leftBaseImage = Utils.getHorizCachedImage(_F4L1Imagefile);
                    break;
            }

            _rightBaseImage = Utils.getHorizCachedImage(_F4RImagefile);
            cImg = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            cImgC = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
            cImgY = Utils.getHorizCachedImage(Utils.YELLOW_IMAGE_FILE);
        }
        else { // vertical mode (normal)
            switch (card.getBoardConfig()) {
                case 0:
                    _leftBaseImage = Utils.getCachedImage(_F4L3Imagefile);
                    break;
                case 1:
                    _leftBaseImage = Utils.getCachedImage(_F4L2Imagefile);
                    break;

                case 2:
                    _leftBaseImage = Utils.getCachedImage(_F4L4Imagefile);
                    break;

                case 3:
                    _leftBaseImage = Utils.getCachedImage(_F4L1Imagefile);
                    break;

                default:
                    _leftBaseImage = Utils.getCachedImage(_F4L1Imagefile);
                    break;
            }

            _rightBaseImage = Utils.getCachedImage(_F4RImagefile);
            cImg = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            cImgC = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
            cImgY = Utils.getCachedImage(Utils.YELLOW_IMAGE_FILE);
        }

        // The base is drawn first so that the LEDs and connectors below land on top of it.
        if (part == 1 ) {
            // draw the base bitmap for the type of card
            if(_leftBaseImage != null)
                drawImage(_buffImage,  _leftBaseImage, 0, 0);

            // update the left fiber port 1's led image
            img = null;
            // With a port count of zero, only the base image is drawn. LEDs, the twisted-pair port
            // and connectors are all skipped.
            if (card.getPortCount().intValue() > 0) {  // if we have data
				// Port 0's LED at x 30 is green when its link is 1 and fiber 1 is in use. It is
				// yellow when its link is 1 but fiber 2 is in use, and gray in every other case,
				// including a missing port or fiber.
				if  ((card.getPort(fiberP1Idx) != null && card.getPort(fiberP1Idx).getFiber() != null && card.getPort(fiberP1Idx).getLinkTbl().intValue() == 1)
					&& (card.getFiberPortInUse().intValue() == 1))
					img = cImgC;	//Green
                else
				if  ((card.getPort(fiberP1Idx) != null && card.getPort(fiberP1Idx).getFiber() != null && card.getPort(fiberP1Idx).getLinkTbl().intValue() == 1)
					&& (card.getFiberPortInUse().intValue() == 2))
					img = cImgY;		//Yellow
                else
                    img = cImg;
                if (img != null)
                    drawImage(_buffImage, img, 30, 260);

                // update the right fiber port's led image
				if  (card.getPort(fiberP1Idx + 1) != null && card.getPort(fiberP1Idx + 1).getFiber() != null)  {
					if ((card.getPort(fiberP1Idx + 1).getLinkTbl().intValue() == 1)
						&& (card.getFiberPortInUse().intValue() == 2))
						img = cImgC;	//Green
					else if ((card.getPort(fiberP1Idx + 1).getLinkTbl().intValue() == 1)
						&& (card.getFiberPortInUse().intValue() == 1))
						img = cImgY;		//Yellow
					else
						img = cImg;
					if (img != null)
						drawImage(_buffImage, img, 8, 260);
				}

				//Power LED always green
                if(cImgC != null)
                    drawImage(_buffImage, cImgC, 52, 260);

			// Only configs 2, 3 and higher place a twisted-pair port. Its x depends on
			// orientation, and y is fixed at 58.
			if ( EtherPortIn )
        {
            if(card.isHorizontal()) {
                            xpos = 47;
                        }
            else {
                            xpos = 25;
                        }
            _updateTPPortImage(ethIdx, _buffImage, xpos, 58);
        }

			// A missing port 0 or 1 leaves its connector type at 0; its connector is not drawn
			// then.
			int connA = card.getPort(fiberP1Idx) == null ? 0 : CpsConnector.getConnectorType(card.getPort(fiberP1Idx).getConnectorTbl().intValue());
			// The connector type goes through CpsConnector.getConnectorType before use, so connA
			// and connB hold mapped types, not raw table values.
			int connB = card.getPort(fiberP1Idx+1) == null ? 0 : CpsConnector.getConnectorType(card.getPort(fiberP1Idx+1).getConnectorTbl().intValue());

			// the DMI connector type, when known, replaces the port connector type
			int DmiConnA = 0;
			int DmiConnB= 0;
			if ((card.getPort(fiberP1Idx) != null && card.getPort(fiberP1Idx).getFiber() != null)
				&& (card.getPort(fiberP1Idx).getFiber().getDmi().getConnectorTypeTbl() != null)) {
				DmiConnA = CpsConnector.getConnectorType(card.getPort(fiberP1Idx).getFiber().getDmi().getConnectorTypeTbl().intValue());
			}
			if ((card.getPort(fiberP1Idx + 1) != null && card.getPort(fiberP1Idx + 1).getFiber() != null)
				&& (card.getPort(fiberP1Idx + 1).getFiber().getDmi().getConnectorTypeTbl() != null)) {
				DmiConnB = CpsConnector.getConnectorType(card.getPort(fiberP1Idx + 1).getFiber().getDmi().getConnectorTypeTbl().intValue());
			}

			// A mapped DMI type of 0 counts as unknown and keeps the port's own connector type.
			if(DmiConnA != 0) {
					connA = DmiConnA;
			}
			if(DmiConnB != 0){
					connB = DmiConnB;
			}

			// update the connector image
			if (card.getPort(fiberP1Idx) != null)
				connImage = CpsConnector.getConnectorImage(connA, 1, card.getOrientation());
            // connImage is still null when port 0 is missing, so nothing is drawn at y 110.
            if (connImage != null)
        		drawImage(_buffImage, connImage, 20, 110);

			// update the right fiber port 2's connector image
			if (card.getPort(fiberP1Idx + 1) != null && card.getPort(fiberP1Idx + 1).getFiber() != null) {
				// Port 1's connector at y 170 also needs a fiber, unlike port 0's, which only
				// needs the port.
				connImage = CpsConnector.getConnectorImage(connB, 1, card.getOrientation());
				if (connImage != null)
					drawImage(_buffImage, connImage, 20, 170);
			}


        }

      }
        else
        {	// right
            // using RIGHT buffered image
            _rightBuffImage = Utils.createStdDeviceBufferedImage(_rightBaseImage);

            // Part 2 normally gets a TransformImageIcon from _createBitMap. This plain ImageIcon
            // only covers the case where none exists yet.
            if (_rightIcon == null) {
                _rightIcon = new ImageIcon();
            }

            // Horizontal mode uses x 15 instead of 57, because the helper swaps x and y before
            // drawing.
            if(card.isHorizontal()) {
                xpos = 15;
            }
            else {
                xpos = 57;
            }

            // The four consecutive ports from t1e1Idx sit about 57 pixels apart. For config 1,
            // ports 2, 3, 4 and 5 go at y 57, 114, 172 and 228.
            _updateT1PPortImage(t1e1Idx, _rightBuffImage, xpos, 57);
            _updateT1PPortImage(t1e1Idx + 1, _rightBuffImage, xpos, 114);
            _updateT1PPortImage(t1e1Idx + 2, _rightBuffImage, xpos, 172);
            _updateT1PPortImage(t1e1Idx + 3, _rightBuffImage, xpos, 228);

            _rightIcon.setImage(_rightBuffImage);
        }
    }

    /*
     * Draws the duplex and speed LEDs of a twisted pair port.
     */
    private void _updateTPPortImage(int portIx, BufferedImage buff, int offsetX, int offsetY) {
        Image img = null;
        Image grayRect;
        Image greenRect;
        Image yelRect;

        // A port index at or past the reported port count draws nothing, leaving the base image as
        // it is.
        if (card.getPortCount().intValue() <= portIx)
            return; // no data

        if ( card.isHorizontal()) {
            grayRect = Utils.getHorizCachedImage("grayrect.gif");
            greenRect = Utils.getHorizCachedImage("greenrect.gif");
            yelRect = Utils.getHorizCachedImage("amberrect.gif");
        }
        else {
            grayRect = Utils.getCachedImage("grayrect.gif");
            greenRect = Utils.getCachedImage("greenrect.gif");
            yelRect = Utils.getCachedImage("amberrect.gif");
        }

        // The port must have a twisted-pair record, because both LEDs below read from it.
        if (card.getPort(portIx) == null || card.getPort(portIx).getEthTp() == null)
            return; // no tp for TP port

		//duplex
		if(card.getPort(portIx).getLinkTbl().intValue() == 2){
			img = grayRect;
		}else{
			if(card.getPort(portIx).getEthTp().getLpDuplexTbl().intValue() == 1 ){
                  img = greenRect;
         }else if(card.getPort(portIx).getEthTp().getLpDuplexTbl().intValue() == 2){
                   img = yelRect;
         }else {img = grayRect;  }
        }

        // In horizontal mode the offsets are passed as (y, x), so the vertical layout coordinates
        // are reused turned sideways.
        if (img != null) {
            int x = offsetX;
            int y = offsetY + 1;
            if (card.isHorizontal())
                buff.createGraphics().drawImage(img, y, x, null);
            else
                buff.createGraphics().drawImage(img, x, y, null);
        }
		//speed
		if(card.getPort(portIx).getLinkTbl().intValue() == 2){
			// Link 2 forces the speed LED to amber. Otherwise speed 1 shows green and every other
			// value shows amber.
			img = yelRect;
		}else{
			if(card.getPort(portIx).getEthTp().getLpSpeedTbl().intValue() == 1){
					img = greenRect;
			}else {
					img = yelRect;
			}
		}
		if (img != null) {
			int x = offsetX;
			// The speed LED sits 30 pixels below the duplex LED in the vertical layout.
			int y = offsetY + 30;
			if(card.isHorizontal())
				buff.createGraphics().drawImage(img, y, x, null);
			else
				buff.createGraphics().drawImage(img, x, y, null);
		}
	}

    /*
     * Draws the link and AIS LEDs of a T1/E1 port.
     */
    private void _updateT1PPortImage(int portIx, BufferedImage buff, int offsetX, int offsetY) {
        Image img;
        Image grayRect;
        Image greenRect;
        Image yellowRect;

        if (card.isHorizontal()) {
            grayRect = Utils.getHorizCachedImage("grayrect.gif");
            greenRect = Utils.getHorizCachedImage("greenrect.gif");
            yellowRect = Utils.getHorizCachedImage("yellowrect.gif");
        }
        else {
            grayRect = Utils.getCachedImage("grayrect.gif");
            greenRect = Utils.getCachedImage("greenrect.gif");
            yellowRect = Utils.getCachedImage("yellowrect.gif");
        }

        img = null;

        // Ports without a T1/E1 record draw nothing, so an index past the real ports leaves its
        // slot blank.
        if(card.getPort(portIx) == null || card.getPort(portIx).getT1e1() == null)
            return;			// if there is no T1E1, dont show it

        // link
        if ( card.getPort(portIx).getLinkTbl().intValue() == 2)
                img = grayRect;
            else
                img = greenRect;

        // The link LED is gray only for link 2, and green for any other link value.
        if (img != null) {
            int x = offsetX;
            int y = offsetY + 1;
            if (card.isHorizontal())
                buff.createGraphics().drawImage(img, y, x, null);
            else
                buff.createGraphics().drawImage(img, x, y, null);
        }

        // alarm
		if(card.getPort(portIx).getT1e1().getAisStatTbl().intValue() == 1){
			// AIS status 1 lights the alarm LED yellow, 35 pixels below the link LED; any other
			// value shows gray.
			img = yellowRect;
		}else{
			img = grayRect;
		}
        if (img != null) {
            int x = offsetX;
            int y = offsetY + 35;
            if (card.isHorizontal())
                buff.createGraphics().drawImage(img, y, x, null);
            else
                buff.createGraphics().drawImage(img, x, y, null);
        }
    }

    /*
     *******************************************************************
     For Tooltip text
     *******************************************************************
     */
    public void updateToolTipText(int rx, int ry) {
        String tooltip = null;
        int x, y;
        // Horizontal coordinates are turned back into the vertical layout before the hit test. For
        // example, with a buffer height of 80, a point at (265, 30) maps to x 50, y 265, which is
        // the power LED on part 1.
        if(card.isHorizontal()) {
            // map the rotated coordinates back to the vertical image layout
            if (part == 1) {
                x =_buffImage.getHeight() - ry;
            }
            else {
                x =_rightBuffImage.getHeight() - ry;
            }
            y = rx;
        }
        else {
            x = rx;
            y = ry;
        }
        tooltip = getToolTipTextFF2n3n4(x,y);

        // Any point outside the LED areas gets the general device-details text.
        if (tooltip == null) {
            tooltip = Utils.getResourceString("GUI_C4TEF120_TOOLTIP_DEVICE_DETAILS");
        }

        this.setToolTipText(tooltip);
    }

    /**
     * Tooltip for the fiber link and power LEDs.
     */
    private String getToolTipTextFF2n3n4(int x, int y) {
        // The hit areas are the strip y 260 to 275: x 10 to 25 and x 30 to 43 for fiber link, and
        // x 50 to 65 for power. The power area applies only on part 1; on part 2 it falls through
        // to null.
        String tooltip = null;
        if ((y >= 260) && (y <= 275)) {
				if ((x >= 10) && (x <= 25)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
				}else if ((x >= 30) && (x <= 43)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
				}else if ((x >= 50) && (x <= 65) && (part == 1)) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
			}
        }
        return tooltip;
    }

    /**
     * The constructor calls this before any drawing. It covers the card and every port index below
     * the current port count, so ports added later are not listened to by this call.
     */
    public void addMOListeners(){
        moHelper.addMOListener(card, this);
        for(int i=0;i<card.getPortCount().intValue(); i++) {
            moHelper.addMOListener(card.getPort(i), this);
            addPortMOListeners(card.getPort(i));
        }
    }

    /**
     * A null port is skipped. The DMI listener needs an existing fiber, because getDmi is called
     * on it.
     */
    private void addPortMOListeners(PC4tef120Port port){
        if(port != null){
            moHelper.addMOListener(port.getFiber(), this);
            moHelper.addMOListener(port.getEthTp(), this);
            moHelper.addMOListener(port.getT1e1(), this);
            if (port.getFiber() != null) {
                moHelper.addMOListener(port.getFiber().getDmi(), this);
            }
        }
    }

    public MC4tef120 getCard() {
        return card;
    }
}
