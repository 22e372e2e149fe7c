/*
 * Base for card faces drawn into one fixed 80 by 320 RGB buffer, which getImage hands out.
 * Subclasses call super.updateImage first to set the background colour and draw the optional
 * screw. They then paint their own parts over it, taking port colours from the two hooks, which
 * default to gray.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public abstract class CardImage extends AbstractImage {

    protected final int w = 80;
    protected final int h = 320;
    /**
     * Created once per card and drawn into through g2d on every update, so a caller holding it
     * sees later redraws.
     */
    protected final BufferedImage buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    protected final Graphics2D g2d = buffImage.createGraphics();
    private boolean hasScrew = true;

    protected CardImage() {
        this(true);
    }

    protected CardImage(boolean hasScrew) {
        this.hasScrew = hasScrew;
    }

    @Override
    public final Image getImage() {
        return buffImage;
    }

    @Override
    public void updateImage() {
        g2d.setBackground(BASE_COLOR);
        if (hasScrew) {
            Image screwImage = getImage("/elements/screw.png");
            int screwWidth = screwImage.getWidth(null);
            // Centred horizontally 6 pixels from the top: a 20-pixel-wide screw gives x = (80 -
            // 20) / 2 = 30.
            g2d.drawImage(screwImage, (w - screwWidth) / 2, 6, null);
        }
    }

    protected Color getLactColor(int portNumber) {
        return Color.GRAY;
    }

    protected Color getDuplexColor(int portNumber) {
        return Color.GRAY;
    }

}
