package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.converter.sfbrm.MSfbrm;
import com.soldarex.focalpoint.ui.card.button.CardSfbrm100Btn;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Overrides the CardView JPanel to use the CardSfbrm100Btn instead of the default button, also takes care of the
 * help button.<br>
 */

public class CardSfbrm100CardView extends SAAbstractUI {

    private static final Log log = LogFactory.getLog(CardSfbrm100CardView.class);

    /**
     * Card Button associated wit this panel
     */
    private CardSfbrm100Btn cardButton;

    /**
     * Model Object associated with this panel
     */
    private MSfbrm card;

    /**
     * Creates new CardSfbrm100CardView
     */
    public CardSfbrm100CardView(MSfbrm card) {

        super(card);
        this.card = card;
        initComponents();

    }

    private void initComponents() {

        JPanel panel0 = Utils.createFixedHeightJPanel();
        // panel0 stacks the card button above the refresh/help buttons. This panel itself lays
        // panel0 out left-aligned.
        panel0.setLayout(new BoxLayout(panel0, javax.swing.BoxLayout.Y_AXIS));

        setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        // The card button takes over the display and listener work, and the overrides below
        // delegate to it.
        cardButton = new CardSfbrm100Btn(card);
        panel0.add(cardButton);

        /* Buttons */
        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnHelp);
        panel0.add(buttonPanel);
        add(panel0);
    }

    // -------------------------------------------------------------------------


    /**
     * Method that does the update of the UI components, this method
     * is called automatically when a MO triggers a event (change in
     * a observable property).
     */
    @Override
    public void updateUIValues() {

        // This guard covers any call made before initComponents has created the button.
        if (cardButton != null) {
            cardButton.updateUIValues();
        }

    }

    /**
     * Subscribes listener to Model Object changes.
     */
    @Override
    public void addMOListeners() {

        // Listener registration is delegated to the card button and is skipped if the button does
        // not exist yet.
        if (cardButton != null) {
            cardButton.addMOListeners();
        }

    }

    /**
     * Removes this panel as listener from the associated Model Objects
     * this is used on 'pseudo' destructor to avoid memory leaks
     */
    @Override
    public void removeMOListeners() {

        // Removal goes through the same button that registered the listeners, so a view whose
        // button was never created has nothing to remove.
        if (cardButton != null) {
            cardButton.removeMOListeners();
        }

    }

    /**
     * Returns the description of this panel
     *
     * @return
     *         Description of this panel suitable for user i18e
     */
    @Override
    public String getDescription() {
        // Builds the long model, the standalone group label and the card-view label, joined by
        // DESC_CARD_SEPARATOR.
        return card.getLongModel() + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_GROUP_STADNALONE") + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_CARD_VIEW");
    }
}
