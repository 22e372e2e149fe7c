/*
 * Renders one card as a Swing button icon: it paints a base bitmap for the card's form factor into
 * a buffer, then overlays green, gray or coloured LED images and connector images for each port.
 * The constructor registers for model events and builds the buffer and icon for its part: 1 for
 * the single or left image, 2 for the right image of a double-wide card. It then sizes the button
 * to that icon, adds LED panels and draws once. updateUIValues repeats the redraw and LED status
 * update from current model values. Horizontal cards use the horizontal cached images, and the
 * tooltip lookup maps the mouse position back into the vertical layout coordinates that every
 * drawing offset uses.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.cbftf.MCbftf100;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * <p>Title: CardCbftf100Btn.java</p>
 *
 * <p>Description: A Button component that represents the current state
 * of the CBFTF100 card.</p>
 *
 */
public class CardCbftf100Btn extends CardAbstractBtn {

    /**
     * Model read on every redraw, status update and tooltip lookup; it is also registered for
     * events together with its remote object and its ports.
     */
    private MCbftf100 card;  // the card

    /**
     * Drawing target for part 1, created once in _createBitMap and reused; each redraw paints the
     * base image first so the previous LED state is covered.
     */
    private BufferedImage _buffImage = null;
    /**
     * Drawing target for part 2: built in _createBitMap from the form factor 4 right image, built
     * by the form factor 4 path if still null, and replaced on every form factor 5 redraw.
     */
    private BufferedImage _rightBuffImage = null;

    /**
     * Base pictures are reloaded on each redraw, so a change of orientation picks the matching
     * cached variant.
     */
    private Image         _singleBaseImage = null;
    private Image         _leftBaseImage = null;
    private Image         _rightBaseImage = null;

    /**
     * _icon shows _buffImage and is created only for part 1; _rightIcon shows _rightBuffImage and
     * is created for part 2.
     */
    private ImageIcon     _icon;
    private ImageIcon     _rightIcon;

    /**
     * Selects which image this button draws: 1 for a single-wide card or the left image, 2 for the
     * right image.
     */
    private int           part = 1;

    /**
     * Base artwork used by the form factor cases of _updateBitMap; form factors 4 and 5 have a
     * separate file for each of the two parts, the others one file each.
     */
    private static final String _F1SImagefile = "cbftf100f1sv.gif";
    private static final String _F2SImagefile = "cbftf100f2sv.gif";
    private static final String _F3SImagefile = "cbftf100f3sv.gif";
    private static final String _F4LImagefile = "cbftf100f4lv.gif";
    private static final String _F4RImagefile = "cbftf100f4rv.gif";
    private static final String _F5LImagefile = "cbftf100f5lv.gif";
    private static final String _F5RImagefile = "cbftf100f5rv.gif";
    private static final String _F7SImagefile = "cbftf100f7sv.gif";
    private static final String _F8SImagefile = "csrfb100.gif";

    /**
     * Empty constructor
     */
    public CardCbftf100Btn() {
    }

    /**
     * Constructor
     * @param card MCbftf100
     */
    public CardCbftf100Btn(MCbftf100 card) {
        // Single-image case: delegates with part 1, so the left or only bitmap is built.
        this(card, 1);
    }


    /**
     * Constructor when multiple parts constitute the entire card.
     * @param card MCbftf100
     * @param part int 1 for the left part, 2 for the right part
     */
    public CardCbftf100Btn(MCbftf100 card, int part) {
        super(card);
        this.card = card;
        this.part = part;
               
        // Listeners are registered before any drawing, so the button follows model changes from
        // construction on.
        addMOListeners();

        // Must run before the sizing and _updateBitMap below, because both read the buffer and
        // icon it creates for this part.
        _createBitMap();

        Dimension d = null;
        // Preferred, minimum and maximum size are all fixed to the icon's pixel size, so a layout
        // cannot stretch the card picture; with no icon the inherited sizes stay.
        if (part == 1 && _icon != null)
            d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
        else if (part == 2 && _rightIcon != null)
            d = new Dimension(_rightIcon.getIconWidth(), _rightIcon.getIconHeight());
        if (d != null) {
            setPreferredSize(d);
            setMaximumSize(d);
            setMinimumSize(d);
        }
        // With no layout manager, the LED panels added below are placed only by their own bounds.
        setLayout(null);

        // Edit and alert panels go on every single-wide card, but on a double-wide card only on
        // the part 2 button, so they appear once across the pair.
        if (!this.card.isDoubleWide() || part != 1) {
            // add LED panels
            addEditPanel();
            addAlertPanel();
        }

        // add LED panel
        if (this.card.isRmtSupported()) {
            // Each remote-detect panel is added only when the model reports that remote variant as
            // supported.
            addRmtDetectPanel(); 
        }
        if (this.card.isRmt1Supported()) {
            addRmt1DetectPanel(); 
        }
        if (this.card.isRmt2Supported()) {
            addRmt2DetectPanel(); 
        }

        // Initial paint and LED state, the same two steps updateUIValues runs later.
        _updateBitMap();
        _updateStatus();
    }


    /**
     * A helper method to create the appropriate image based on the
     * part of the card.
     */
    private void _createBitMap() {

        // singled wide image
        if (part == 1)  {
            if (card.isHorizontal()) {
                // The buffer is created from this base, so its size follows the chosen
                // orientation's image.
                _singleBaseImage = Utils.getHorizCachedImage(_F1SImagefile);
            } else {
                _singleBaseImage = Utils.getCachedImage(_F1SImagefile);
            }
            _buffImage = Utils.createStdDeviceBufferedImage(_singleBaseImage);
            _icon = new TransformImageIcon(_buffImage);
            setIcon(_icon);
        } 

        // Double wide images 
        if (part == 2)  {
            // Part 2 always sizes its first buffer from the form factor 4 right image; the form
            // factor 5 path later replaces that buffer with one made from its own right image.
            if (card.isHorizontal()) {
                _rightBaseImage = Utils.getHorizCachedImage(_F4RImagefile);
            } else {
                _rightBaseImage = Utils.getCachedImage(_F4RImagefile);
            }
            _rightBuffImage    = Utils.createStdDeviceBufferedImage(_rightBaseImage);
            _rightIcon = new TransformImageIcon(_rightBuffImage);
            setIcon(_rightIcon);
        } 
    }

    /** update attribute values on the user interface. */
    @Override
    public void updateUIValues( ) 
    {
        // Bitmap first, then the LED panels; both read the model afresh each time.
        _updateBitMap();
        _updateStatus();
    }


    /** Update the status LEDs */
    private void _updateStatus() 
    {
        // update the EDIT LED
        if (card.getCfgMatch().intValue() == 1) {
            // The edit LED is on only when the configuration match value is exactly 1; any other
            // value turns it off.
            setEditOn(true);
        } else {
            setEditOn(false);
        }

        // update the ALERT LED
        boolean alert = false;
        // The alert LED turns on when any port from index 0 to the port count minus one has link
        // value 2; null ports are skipped and the loop stops at the first match. Example: three
        // ports with link values 1, 2, 1 stop at index 1 with alert on; a port count of 0 leaves
        // it off.
        for (int i = 0; i < card.getPortCount().intValue(); i++) { 
            if (card.getPort(i) != null 
                && card.getPort(i).getLinkTbl().intValue() == 2) {
                alert = true;
                break;
            } 
        }
        setAlertOn(alert); 

        // update the RMT DETECT LED
        if (card.isRmtSupported() && card.isRmtDetected()) {
            // Remote detect needs both the supported and the detected flag; an unsupported remote
            // stays off even if detected is set.
            setRemoteDetectOn(true);
        } else {
            setRemoteDetectOn(false);
        } 
    }


    /** Update bitmap */
    private void _updateBitMap() 
    {
        // Form factors 2 and 3 share one routine; a value with no case, such as 6, draws nothing
        // new, so the previous pixels stay in the buffer when the icon is refreshed below.
        switch (card.getFormFactor().intValue()) {
            case 1: 
                _updateFF1Bitmap();  
                break;
            case 2:
            case 3:
                _updateFF2n3Bitmap();  
                break;
            case 4:
                _updateFF4Bitmap();  
                break;
            case 5:
                _updateFF5Bitmap();  
                break;
            case 7:   
                _updateFF7Bitmap(); 
                break;
            case 8:  
                _updateFF8Bitmap(); 
                break;
        }

        // set bitmap
        if (part == 1) {
            _icon.setImage(_buffImage);
        } else {
            _rightIcon.setImage(_rightBuffImage);
        }

        // repaint
        repaint();
        
    }



    /**
     * Format 1 bitmap
     */
    private void _updateFF1Bitmap() {
        Image img;
        Image gray;
        Image green;
        
        // Base, gray and green images all follow the card orientation.
        if (card.isHorizontal()) {
            _singleBaseImage = Utils.getHorizCachedImage(_F1SImagefile);
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {
            _singleBaseImage = Utils.getCachedImage(_F1SImagefile);
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        // draw base image
        if (_singleBaseImage != null) {
            // The base is drawn over the buffer first so LEDs from the previous state do not
            // remain.
            drawImage( _buffImage, _singleBaseImage, 0, 0);
        }

        // img is reused for each LED; each null check below skips drawing when the chosen cached
        // image is null.
        img = null;

        // fiber port leds
        if (card.getPortCount().intValue() > 0) {
            // draw activity led
            if (card.getPort(0) != null 
                && card.getPort(0).getFullDuplexTbl().intValue() == 1) {
                img = green;
            } else {
                img = gray;
            } 
            // Port 0 row at y 50: activity at x 20 is green when full duplex is 1, link at x 40 is
            // green when link is 1, and power at x 60 is always green whenever the card has a
            // port.
            if (img != null) {
                drawImage( _buffImage, img, 20, 50);
            }

            // draw link led
            if (card.getPort(0) != null 
                && card.getPort(0).getLinkTbl().intValue() == 1) {
                img = green;
            } else {
                img = gray;
            } 
            if (img != null) {
                drawImage( _buffImage, img, 40, 50);
            }

            // power led
            if (green != null) {
                drawImage( _buffImage, green, 60, 50);
            }

            // connector image
            Image connImage = null;
            if (card.getPort(0) != null) {
                // The picture depends on port 0's connector value mapped to a connector type, the
                // style argument 1 and the card orientation; a null port leaves connImage null, so
                // nothing is drawn at (20, 110).
                connImage = CpsConnector.getConnectorImage(
                    CpsConnector.getConnectorType( 
                            card.getPort(0).getConnectorTbl().intValue()), 
                        1, card.getOrientation()); 
            }
            if (connImage != null) {
                drawImage( _buffImage, connImage, 20, 110);
            }

        } //end port 0 

        // TP port leds
        if (card.getPortCount().intValue() > 1) {
            // draw speed led
            if (card.getPort(1) != null 
                && card.getPort(1).getC100MbpsTbl().intValue() == 1) {
                // Port 1 row at y 80: speed at x 20 is green when its 100 Mbps value is 1, duplex
                // at x 40 and link at x 60 as for port 0.
                img = green;
            } else {
                img = gray;
            } 
            if (img != null) {
                drawImage( _buffImage, img, 20, 80);
            }

            // draw activity led
            if (card.getPort(1) != null 
                && card.getPort(1).getFullDuplexTbl().intValue() == 1) {
                img = green;
            } else {
                img = gray;
            } 
            if (img != null) {
                drawImage( _buffImage, img, 40, 80);
            }

            // draw link led
            if (card.getPort(1) != null 
                && card.getPort(1).getLinkTbl().intValue() == 1) {
                img = green;
            } else {
                img = gray;
            } 
            if (img != null) {
                drawImage( _buffImage, img, 60, 80);
            }

            // connector  image
            Image connImage = null;
            if (card.getPort(1) != null) {
                // Port 1 passes connector style 2, the same style _updateTPPortImage uses, and is
                // placed at (20, 220).
                connImage = CpsConnector.getConnectorImage(
                    CpsConnector.getConnectorType( 
                            card.getPort(1).getConnectorTbl().intValue()), 
                        2, card.getOrientation()); 
            }
            if (connImage != null) {
                drawImage( _buffImage, connImage, 20, 220);
            }
        } // end port 1

        // _updateBitMap sets the icon image again after this returns.
        _icon.setImage(_buffImage);

    }

        
    /**
     * Format 2 and 3 bitmap
     */
    private void _updateFF2n3Bitmap() {
        Image img;
        Image gray;
        Image green;

        // get rect images
        if (card.isHorizontal()) {
            // Form factors 2 and 3 differ only in their base image and in whether a second TP port
            // is drawn.
            if (card.getFormFactor().intValue() == 2) {
                _singleBaseImage = Utils.getHorizCachedImage(_F2SImagefile);
            } else {
                _singleBaseImage = Utils.getHorizCachedImage(_F3SImagefile);
            }
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {        
            if (card.getFormFactor().intValue() == 2) {
                _singleBaseImage = Utils.getCachedImage(_F2SImagefile);
            } else {
                _singleBaseImage = Utils.getCachedImage(_F3SImagefile);
            }
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        // draw base image
        if (_singleBaseImage != null) {
            drawImage( _buffImage, _singleBaseImage, 0, 0);
        }

        img = null;

        // FIBER port leds
        if (card.getPortCount().intValue() > 0) {
            // draw activity led
            if (card.getPort(0) != null 
                && card.getPort(0).getLinkTbl().intValue() == 1) {
                // A single value, port 0's link value, decides both LEDs at x 20 and x 40, so both
                // always show the same colour.
                img = green;
            } else {
                img = gray;
            } 
            if (img != null) {
                drawImage( _buffImage, img, 20, 50);
                drawImage( _buffImage, img, 40, 50);
            }

            // power led
            if (green != null) {
                drawImage( _buffImage, green, 60, 50);
            }

            // connector image
            Image connImage = null;
            if (card.getPort(0) != null) {
                connImage = CpsConnector.getConnectorImage(
                    CpsConnector.getConnectorType( 
                            card.getPort(0).getConnectorTbl().intValue()), 
                        1, card.getOrientation()); 
            }
            if (connImage != null) {
                // The connector sits at y 70 here, not y 110 as in form factor 1.
                drawImage( _buffImage, connImage, 20, 70);
            }

        } // end port 0 for FIBER port

        // draw TP port led & image
        _updateTPPortImage(1, _buffImage, 20, 180); 
        // Form factor 3 stops after TP port 1 at y 180; form factor 2 also draws TP port 2 at y
        // 240. _updateTPPortImage itself skips any port index not below the port count.
        if (card.getFormFactor().intValue() != 3) {
            _updateTPPortImage(2, _buffImage, 20, 240); 
        }
        
        _icon.setImage(_buffImage);

    }

        
    /**
     * Format 4 bitmap
     */
    private void _updateFF4Bitmap() {
        Image img;
        Image gray;
        Image green;

        // get rect images
        if (card.isHorizontal()) {
            // Both halves are loaded for either part, but each part draws only its own.
            _leftBaseImage = Utils.getHorizCachedImage(_F4LImagefile);
            _rightBaseImage = Utils.getHorizCachedImage(_F4RImagefile);
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {        
            _leftBaseImage = Utils.getCachedImage(_F4LImagefile);
            _rightBaseImage = Utils.getCachedImage(_F4RImagefile);
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        img = null;

        ////////// the left card 

        if (part == 1) {
            // draw base image
            if (_leftBaseImage != null) {
                // The left part repeats the form factor 2 layout: port 0 LEDs at y 50, its
                // connector at y 70, then TP ports 1 and 2 at y 180 and 240.
                drawImage( _buffImage, _leftBaseImage, 0, 0);
            }

            // FIBER port leds
            if (card.getPortCount().intValue() > 0) {
                // draw activity led
                if (card.getPort(0) != null 
                    && card.getPort(0).getLinkTbl().intValue() == 1) {
                    img = green;
                } else {
                    img = gray;
                } 
                if (img != null) {
                    drawImage( _buffImage, img, 20, 50);
                    drawImage( _buffImage, img, 40, 50);
                }

                // power led
                if (green != null) {
                    drawImage( _buffImage, green, 60, 50);
                }

                // connector image
                Image connImage = null;
                if (card.getPort(0) != null) {
                    connImage = CpsConnector.getConnectorImage(
                        CpsConnector.getConnectorType( 
                                card.getPort(0).getConnectorTbl().intValue()), 
                            1, card.getOrientation()); 
                }
                if (connImage != null) {
                    drawImage( _buffImage, connImage, 20, 70);
                }

            } // end port 0 for FIBER port

            // draw TP port led & image
            _updateTPPortImage(1, _buffImage, 20, 180); 
            _updateTPPortImage(2, _buffImage, 20, 240); 

            _icon.setImage(_buffImage);
        } else {

            ///////////////////// the right card 

            if (_rightBuffImage == null) {
                // Created only if _createBitMap has not already done so.
                _rightBuffImage = Utils.createStdDeviceBufferedImage(_rightBaseImage);
            }

            // FIBER port leds
            if (card.getPortCount().intValue() > 5) {  // if there
                // draw activity led
                if (card.getPort(5) != null 
                    && card.getPort(5).getLinkTbl().intValue() == 1) {
                    // The right part treats port 5 as its fiber port and draws it only when the
                    // port count exceeds 5; no power LED is drawn here, which is why the tooltip
                    // lookup offers power only for part 1.
                    img = green;
                } else {
                    img = gray;
                } 
                if (img != null) {
                    drawImage( _rightBuffImage, img, 20, 50);
                    drawImage( _rightBuffImage, img, 40, 50);
                }

                // no power led on the right side

                // connector image
                Image connImage = null;
                if (card.getPort(5) != null) {
                    connImage = CpsConnector.getConnectorImage(
                        CpsConnector.getConnectorType( 
                                card.getPort(5).getConnectorTbl().intValue()), 
                            1, card.getOrientation()); 
                }
                if (connImage != null) {
                    drawImage( _rightBuffImage, connImage, 20, 70);
                }

            } // end port 5 for FIBER port


            // draw TP port led & image
            _updateTPPortImage(3, _rightBuffImage, 20, 180); 
            // TP ports 3 and 4 take the same y 180 and 240 slots as ports 1 and 2 on the left, so
            // one set of tooltip bands serves both parts.
            _updateTPPortImage(4, _rightBuffImage, 20, 240); 

            if (_rightIcon == null) {
                // Creates an icon if none exists yet, so setImage below has a target.
                _rightIcon = new TransformImageIcon();
            }
            _rightIcon.setImage(_rightBuffImage);
        }

        
        

    }

        
    /**
     * Format 5 bitmap
     */
    private void _updateFF5Bitmap() {
        Image img;
        Image gray;
        Image green;

        // get rect images
        if (card.isHorizontal()) {
            _leftBaseImage = Utils.getHorizCachedImage(_F5LImagefile);
            _rightBaseImage = Utils.getHorizCachedImage(_F5RImagefile);
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {        
            _leftBaseImage = Utils.getCachedImage(_F5LImagefile);
            _rightBaseImage = Utils.getCachedImage(_F5RImagefile);
            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        img = null;

        ////////// the left card 

        if (part == 1) {
            // draw base image
            if (_leftBaseImage != null) {
                // The left part uses one row lower than the other form factors: LEDs at y 60,
                // connector at y 80 and the single TP port 1 at y 190.
                drawImage( _buffImage, _leftBaseImage, 0, 0);
            }

            // FIBER port leds
            if (card.getPortCount().intValue() > 0) {
                // draw activity led ( fullDuplex is activity)
                if (card.getPort(0) != null 
                    && card.getPort(0).getFullDuplexTbl().intValue() == 1) {
                    // Here the activity LED at x 20 follows the full duplex value, while the link
                    // LED at x 40 follows the link value.
                    img = green;
                } else {
                    img = gray;
                } 
                if (img != null) {
                    drawImage( _buffImage, img, 20, 60);
                }

                // draw link led
                if (card.getPort(0) != null 
                    && card.getPort(0).getLinkTbl().intValue() == 1) {
                    img = green;
                } else {
                    img = gray;
                } 
                if (img != null) {
                    drawImage( _buffImage, img, 40, 60);
                }

                // power led
                if (green != null) {
                    drawImage( _buffImage, green, 60, 60);
                }

                // connector image
                Image connImage = null;
                if (card.getPort(0) != null) {
                    connImage = CpsConnector.getConnectorImage(
                        CpsConnector.getConnectorType( 
                                card.getPort(0).getConnectorTbl().intValue()), 
                            1, card.getOrientation()); 
                }
                if (connImage != null) {
                    drawImage( _buffImage, connImage, 20, 80);
                }

            } // end port 0 for FIBER port

            // draw TP port led & image
            _updateTPPortImage(1, _buffImage, 20, 190); 

            _icon.setImage(_buffImage);
        } else {

            ///////////////////// the right card 

            if (_rightBaseImage != null) {
                // Rebuilt on every redraw from the form factor 5 right image, replacing the buffer
                // made from the form factor 4 image; a null base keeps the existing buffer.
                _rightBuffImage = Utils.createStdDeviceBufferedImage(_rightBaseImage);
            }

            // Four TP ports, 2 to 5, are stacked 60 pixels apart from y 50 to y 230. Example: a
            // card with a port count of 4 draws only ports 2 and 3, since _updateTPPortImage skips
            // indexes 4 and 5.
            _updateTPPortImage(2, _rightBuffImage, 20, 50);  
            _updateTPPortImage(3, _rightBuffImage, 20, 110);
            _updateTPPortImage(4, _rightBuffImage, 20, 170);
            _updateTPPortImage(5, _rightBuffImage, 20, 230);
            
            if (_rightIcon == null) {
                _rightIcon = new TransformImageIcon();
            }
            _rightIcon.setImage(_rightBuffImage);
        }

        
        

    }

        
    /**
     * Format 7 bitmap
     */
    private void _updateFF7Bitmap() {
        Image img;
        Image gray;
        Image green;

        // get rect images
        if (card.isHorizontal()) {
            // Form factor 7 repeats the form factor 1 layout with its own base image; only the
            // port 0 connector position can differ.
            _singleBaseImage = Utils.getHorizCachedImage(_F7SImagefile);

            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {        
            _singleBaseImage = Utils.getCachedImage(_F7SImagefile);

            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        // draw base image
        if (_singleBaseImage != null) {
            drawImage( _buffImage, _singleBaseImage, 0, 0);
        }

        img = null;

        // Port leds
        if (card.getPortCount().intValue() > 0) {
            // draw activity led (full duplex actvity)
            if (card.getPort(0) != null 
                && card.getPort(0).getFullDuplexTbl().intValue() == 1) {
                img = green;
            } else {
                img = gray;
            } 
            if (img != null) {
                drawImage( _buffImage, img, 20, 50);
            }

            // draw link led
            if (card.getPort(0) != null 
                && card.getPort(0).getLinkTbl().intValue() == 1) {
                img = green;
            } else {
                img = gray;
            } 
            if (img != null) {
                drawImage( _buffImage, img, 40, 50);
            }

            // power led
            if (green != null) {
                drawImage( _buffImage, green, 60, 50);
            }

            // connector image
            Image connImage = null;
            if (card.getPort(0) != null) {
                connImage = CpsConnector.getConnectorImage(
                    CpsConnector.getConnectorType( 
                            card.getPort(0).getConnectorTbl().intValue()), 
                        1, card.getOrientation()); 
            }
            
            // Connector type 40 is placed at y 130, 20 pixels below the usual y 110. The type is
            // recomputed from port 0, which is non-null here because connImage is only set when
            // port 0 exists.
            if (connImage != null) {
                // connector type 40 is drawn lower
                if ( CpsConnector.getConnectorType(card.getPort(0).getConnectorTbl().intValue())
                     == 40 ) {
                    drawImage( _buffImage, connImage, 20, 130);
                } else {
                    drawImage( _buffImage, connImage, 20, 110);
                }
            }
                  
        } // end port 0 

        // The port 1 row and its connector match form factor 1 exactly.
        if (card.getPortCount().intValue() > 1) {
            // draw speed led
            if (card.getPort(1) != null 
                && card.getPort(1).getC100MbpsTbl().intValue() == 1) {
                img = green;
            } else {
                img = gray;
            } 
            if (img != null) {
                drawImage( _buffImage, img, 20, 80);
            }

            // draw activity led
            if (card.getPort(1) != null 
                && card.getPort(1).getFullDuplexTbl().intValue() == 1) {
                img = green;
            } else {
                img = gray;
            } 
            if (img != null) {
                drawImage( _buffImage, img, 40, 80);
            }

            // draw link led
            if (card.getPort(1) != null 
                && card.getPort(1).getLinkTbl().intValue() == 1) {
                img = green;
            } else {
                img = gray;
            } 
            if (img != null) {
                drawImage( _buffImage, img, 60, 80);
            }

            // no power led for port 2

            // connector  image
            Image connImage = null;
            if (card.getPort(1) != null) {
                connImage = CpsConnector.getConnectorImage(
                    CpsConnector.getConnectorType( 
                            card.getPort(1).getConnectorTbl().intValue()), 
                        2, card.getOrientation()); 
            }
            if (connImage != null) {
                drawImage( _buffImage, connImage, 20, 220);
            }
        } // end port 1

        _icon.setImage(_buffImage);

    }

    /**
     * Format 8 bitmap
     */
    private void _updateFF8Bitmap() {
        Image img;
        Image gray;
        Image green;

        // get rect images
        if (card.isHorizontal()) {
            // Form factor 8 uses its own positions: an LED row at y 58 with full duplex at x 10,
            // link at x 34 and power at x 58.
            _singleBaseImage = Utils.getHorizCachedImage(_F8SImagefile);

            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        } else {
            _singleBaseImage = Utils.getCachedImage(_F8SImagefile);

            gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        // draw base image
        if (_singleBaseImage != null)  {
            drawImage( _buffImage, _singleBaseImage, 0, 0);
        }

        img = null;

        // gray led near the bottom
        if (gray != null) {
            // This gray LED at (28, 280) is drawn on every redraw, whatever the port state.
            drawImage( _buffImage, gray, 28, 280);
        }
        
        // Port leds
        if (card.getPortCount().intValue() > 0) {
            // link led
            if (card.getPort(0) != null 
                && card.getPort(0).getLinkTbl().intValue() == 1) {
                img = green;
            } else {
                img = gray;
            
            } 
            if (img != null) {
                drawImage( _buffImage, img, 34, 58);
            }

            // full duplex led
            if (card.getPort(0) != null 
                && card.getPort(0).getFullDuplexTbl().intValue() == 1) {
                img = green;
            } else {
                img = gray;
            } 
            if (img != null) {
                drawImage( _buffImage, img, 10, 58);
            }

            // power led
            if (green != null) {
                drawImage( _buffImage, green, 58, 58);
            }

            // connector image
            Image connImage = null;
            if (card.getPort(0) != null) {
                connImage = CpsConnector.getConnectorImage(
                    CpsConnector.getConnectorType( 
                            card.getPort(0).getConnectorTbl().intValue()), 
                        1, card.getOrientation()); 
            }
            if (connImage != null) {
                // The single TP port 1 is drawn below at y 205.
                drawImage( _buffImage, connImage, 20, 80);
            }
                  
        } // end port 0 

        
        // draw TP port led & image
        _updateTPPortImage(1, _buffImage, 20, 205);

        // paint
        _icon.setImage(_buffImage);

    }

    /**
     * Helper method to update the copper port image and led based on the
     * port number
     * @param portIx int port number
     * @param buff BufferedImage to update
     * @param offsetX int offset x
     * @param offsetY int offset y
     */
    private void _updateTPPortImage(int portIx, BufferedImage buff, int offsetX, int offsetY) {
        Image img;

        // Does nothing unless portIx is below the port count, and draws the two LED rectangles
        // only when a connector image exists, because they are placed relative to its size.
        if (card.getPortCount().intValue() > portIx) { 
            // connector  image
            Image connImage = null;
            if (card.getPort(portIx) != null) {
                connImage = CpsConnector.getConnectorImage(
                    CpsConnector.getConnectorType( 
                            card.getPort(portIx).getConnectorTbl().intValue()), 
                        2, card.getOrientation());
            }
            if (connImage != null) {
                // The rectangles below are placed against this connector's right edge.
                drawImage( buff, connImage, offsetX, offsetY);

                Image grayRect;
                Image greenRect;
                Image yellowRect;
                
                if (card.isHorizontal()) {
                    grayRect = Utils.getHorizCachedImage("grayrect.gif");
                    greenRect = Utils.getHorizCachedImage("greenrect.gif");
                    yellowRect = Utils.getHorizCachedImage("yellowrect.gif");
                } else {
                    grayRect = Utils.getCachedImage("grayrect.gif");
                    greenRect = Utils.getCachedImage("greenrect.gif");
                    yellowRect = Utils.getCachedImage("yellowrect.gif");
                }

                img = null;

                // duplex led ( top right )
                if (card.getPort(portIx) != null 
                    && card.getPort(portIx).getLinkTbl().intValue() == 2) {
                    // Duplex LED priority: link value 2 gives gray, otherwise full duplex value 1
                    // gives green, otherwise yellow; a null port falls through to yellow.
                    img = grayRect;
                } else if (card.getPort(portIx) != null 
                    && card.getPort(portIx).getFullDuplexTbl().intValue() == 1) {
                    img = greenRect;
                } else {
                    img = yellowRect;
                }

                if (img != null) {
                    // Top-right corner of the connector: right edges aligned, one pixel below its
                    // top. Example: offset (20, 180), a connector 48 wide and a rectangle 8 wide
                    // give x = 20 + 48 - 8 = 60 and y = 181.
                    int x = offsetX +  connImage.getWidth(null) - img.getWidth(null);
                    int y = offsetY + 1;
                
                    // These rectangles are drawn with a Graphics from the buffer, so in horizontal
                    // mode the layout position is turned by hand: x is mirrored against the buffer
                    // height and passed as the vertical coordinate, and y becomes the horizontal
                    // one. Example: buffer height 100, x 60 and width 8 give 100 - (60 + 8) + 1 =
                    // 33, drawn at (181, 33).
                    if (card.isHorizontal()) {
                        x = (buff.getHeight() - (x + img.getWidth(null))) + 1;
                        buff.createGraphics().drawImage( img, y, x, null);
                    } else {
                        buff.createGraphics().drawImage( img, x, y, null);
                    }
                }

                // Speed LED: form factor 4 needs both 100 Mbps value 1 and link value 1 for green,
                // other form factors only 100 Mbps value 1; anything else, including a null port,
                // is yellow.
                if (card.getFormFactor().intValue() == 4) {

                    // speed led
                    if (card.getPort(portIx) != null 
                        && card.getPort(portIx).getC100MbpsTbl().intValue() == 1
                        && card.getPort(portIx).getLinkTbl().intValue() == 1) {
                            img = greenRect;
                    } else {
                        img = yellowRect;
                    }

                } else {
                
                    // speed led
                    if (card.getPort(portIx) != null 
                        && card.getPort(portIx).getC100MbpsTbl().intValue() == 1) {
                            img = greenRect;
                    } else {
                        img = yellowRect;
                    }
                }
                if (img != null) {
                    // Bottom-right corner of the connector; horizontal mode mirrors x as above and
                    // subtracts one more rectangle height from y.
                    int x = offsetX + connImage.getWidth(null) - img.getWidth(null);
                    int y = offsetY + connImage.getHeight(null) - img.getHeight(null);

                    if (card.isHorizontal()) {
                        x = (buff.getHeight() - (x + img.getWidth(null))) + 1;
                        y -= img.getHeight(null);
                        buff.createGraphics().drawImage( img, y, x, null);
                    } else {
                        buff.createGraphics().drawImage( img, x, y, null);
                    }
                }

            }

        }
    }

    /**
     * A public method called by its parent to set the tooltip text 
     * based on the x,y pixel position on the card image. 
     * @param rx int x pixel
     * @param ry int y pixel
     */
    @Override
    public void updateToolTipText(int rx, int ry) {
        String tooltip = null;
        int x;
        int y;

        // Turns the mouse position into the vertical layout coordinates of the drawing code: in
        // horizontal mode layout x is this part's buffer height minus the mouse y, and layout y is
        // the mouse x. Example: buffer height 100 and mouse (185, 35) give layout (65, 185).
        if (card.isHorizontal()) {
            if (part == 1) x = _buffImage.getHeight() - ry;
            else x = _rightBuffImage.getHeight() - ry;
            y = rx;
        } else {
            x = rx;
            y = ry;
        }

        // Form factors 1 and 7 share one LED layout, and 2, 3 and 4 share another; 5 and 8 each
        // have their own.
        switch (card.getFormFactor().intValue()) {
            case 1: 
            case 7:
                tooltip = getToolTipTextFF1(x, y);
                break;
            case 2:
            case 3:
            case 4: 
                tooltip = getToolTipTextFF2n3n4(x, y);
                break;
            case 5:
                tooltip = getToolTipTextFF5(x, y);
                break;
            case 8:
                tooltip = getToolTipTextFF8(x, y);
                break;
            default:
                break;
        }

        // default
        if (tooltip == null) {
            // A position outside every LED band, or a form factor with no case, falls back to the
            // generic device details text.
            tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
        }
        // update
        setToolTipText(tooltip);
    }

    /** A helper method to determine tooltip text for FF1.  */
    private String getToolTipTextFF1(int x, int y) {
        String tooltip = null;

        // Each band spans 16 pixels inclusive from a drawn LED position; row y 50 holds the port 0
        // LEDs and row y 80 the port 1 LEDs. Example: (45, 85) falls in x 40 to 55 and y 80 to 95,
        // giving the TP duplex text.
        if (x >= 20 && x <= 35 ) {
            if (y >= 50 && y <= 65) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
            } else if (y >= 80 && y <= 95 ) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_SPEED");
            }
        } else if (x >= 40 && x <= 55 ) {
            if (y >= 50 && y <= 65) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            } else if (y >= 80 && y <= 95 ) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_DUPLEX");
            }
        } else if (x >= 60 && x <= 75 ) {
            if (y >= 50 && y <= 65) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
            } else if (y >= 80 && y <= 95 ) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_LINK");
            }
        }
        return tooltip;
    }

    /** 
     * A helper method to determine tooltip text for FF2,3,4
     */
    private String getToolTipTextFF2n3n4(int x, int y) {
        String tooltip = null;

        // Row y 50 to 65 covers the fiber LEDs, with power offered only for part 1. Column x 60 to
        // 67 covers the TP rectangles at y 180 and 240: duplex from the port offset to 13 below
        // it, speed from 35 to 50 below it.
        if (y >= 50 && y <= 65 ) {
            if ( x >= 20 && x <= 35 ) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
            } else if ( x >= 40 && x <= 55 ) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            } else if ( x >= 60 && x <= 75 && part == 1) {
                // no power for right side
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
            }
        } else if ( x >= 60 && x <= 67 ) {
            if (y >= 180 && y <= 193 ) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_PORT_DUPLEX");
            } else if (y >= 215 && y <= 230 ) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_SPEED");
            } else if ( card.getFormFactor().intValue() != 3 ) {
                // not for 3x4
                if (y >= 240 && y <= 253 ) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_PORT_DUPLEX");
                } else if (y >= 275 && y <= 290 ) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_SPEED");
                }
            }
        }
        return tooltip;
    }

    /** A helper method to determine tooltip text for FF5   */
    private String getToolTipTextFF5(int x, int y) {
        String tooltip = null;

        // The left part follows its LED row at y 60 and TP port at y 190; the right part checks
        // its four TP ports at y 50, 110, 170 and 230, each with a duplex band from the offset to
        // 13 below and a speed band from 35 to 50 below. Example: y 150 on the right lies in 145
        // to 160, giving the TP speed text.
        if ( part == 1 ) {  // left part
            if ( y >= 60 && y <= 75 ) {
                if ( x >= 20 && x <= 35 ) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
                } else if ( x >= 40 && x <= 55 ) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                } else if ( x >= 60 && x <= 75 ) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                }
            } else if ( x >= 60 && x <= 67 ) {
                if (y >= 190 && y <= 203 ) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_PORT_DUPLEX");
                } else if (y >= 225 && y <= 240 ) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_SPEED");
                }
            }
        } else { // right part 
            if ( x >= 60 && x <= 67 ) {
                if ( (y >= 50 && y <= 63) || 
                     (y >= 110 && y <= 123) || 
                     (y >= 170 && y <= 183) || 
                     (y >= 230 && y <= 243) )
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_PORT_DUPLEX");
                else if ( (y >= 85 && y <= 100) || 
                          (y >= 145 && y <= 160) || 
                          (y >= 205 && y <= 220) || 
                          (y >= 265 && y <= 280) )
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_SPEED");
            }
        }
        return tooltip;
    }

    /** A helper method to determine tooltip text for FF8    */
    private String getToolTipTextFF8(int x, int y) {
        String tooltip = null;

        // Form factor 8 bands: the LED row at y 50 to 65, and at x 60 to 67 the TP port 1
        // rectangles at y 200 to 215 and 235 to 250.
        if ( y >= 50 && y <= 65 ) {
            if ( x >= 13 && x <= 18 ) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
            } else if ( x >= 30 && x <= 45 ) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
            } else if ( x >= 55 && x <= 70 ) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
            }
        } else if ( x >= 60 && x <= 67 ) {
            if (y >= 200 && y <= 215 ) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_PORT_DUPLEX");
            } else if (y >= 235 && y <= 250 ) {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_TP_SPEED");
            } 
        }
        return tooltip;
    }

    /**
     * Helper method to add whatever listeners you have on the card
     * and its children
     */
    @Override
    public void addMOListeners() {
        // Registers this button for the card, its remote object and each port index from 0 to the
        // port count minus one; the port count is read once, at the time this runs.
        moHelper.addMOListener(card, this);
        moHelper.addMOListener(card.getCbftf100Rmt(), this);

        for (int i = 0; i < card.getPortCount().intValue(); i++) { 
            moHelper.addMOListener(card.getPort(i), this);
        }
    }

    /** getCard() method to return the real Card object. */
    @Override
    public MCbftf100 getCard() {
        // Returns the concrete model type, so callers need no cast.
        return card;
    }


}
