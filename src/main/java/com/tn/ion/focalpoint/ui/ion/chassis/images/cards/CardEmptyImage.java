/*
 * A blank card face: updateImage adds nothing to what CardImage draws, and main shows one in a
 * test frame.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

public class CardEmptyImage extends CardImage {

    @Override
    public void updateImage() {
        super.updateImage();
    }

    public static void main(String[] args) {
        new TestCardImageFrame(CardEmptyImage.class.getSimpleName(), new CardImage[]{new CardEmptyImage()});
    }
}
