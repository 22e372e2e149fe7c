package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.ui.AbstractUI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Class: PortAbstractUI<br>
 * Description: abstract UI to provide the house keeping panel of a card's port, as
 * CardAbstractUI does for the card
 */
public abstract class PortAbstractUI extends AbstractUI {
    protected MCard card;
    protected JLabel lblConfigMode = new JLabel();
    protected JPanel configModePanel;
    /**
     * 1 reads the local hardware-mode flag, 2, 3 and 4 the remote one.
     */
    private int loc_rmt = 1;

    public PortAbstractUI(MCard card) {
        this.card = card;

        initComponents();
    }

    public PortAbstractUI(MCard card, int loc_rmt) {
        this.card = card;
        this.loc_rmt = loc_rmt;

        initComponents();
    }

    private void initComponents() {
        // The panel is built here but not added; each subclass decides where to place it.
        configModePanel = Utils.createFixedHeightJPanel();
        configModePanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        BorderedPanel borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGURATION_MODE")); //$NON-NLS-1$
        borderedPanel.add(lblConfigMode);
        configModePanel.add(borderedPanel);
    }

    /**
     * Add MO listener to AbstractUI thread
     */
    public void addMOListeners() {
        this.addMOListener(card);
    }

    /**
     * Update the configuration mode and the not-primary notice from the card
     */
    public void updateUIValues() {
        if ((loc_rmt == 1) && (card.isHardwareMode()) ||
                ((loc_rmt == 2 || loc_rmt == 3 || loc_rmt == 4) && (card.isRmtHardwareMode()))) {
            lblConfigMode.setText(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGMODE_HARDWARE")); //$NON-NLS-1$
        } else {
            lblConfigMode.setText(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGMODE_SOFTWARE")); //$NON-NLS-1$
        }

        notPriMgmtModPanel.setVisible(!card.getParentChassis().getParentStack().isPrimary());
    }

    /**
     * Return description, e.g. long model + separator + "Port" + separator + "Main"
     */
    public String getDescription() {
        return card.getLongModel() + DESC_CARD_SEPARATOR
                + Utils.getResourceString("GUI_COMMON_LABEL_PORT") + DESC_CARD_SEPARATOR
                + Utils.getResourceString("GUI_COMMON_TAB_MAIN");
    }

    /**
     * Start help viewer
     */
    protected void startHelpViewer() {
        Utils.startHelpViewer(card.getModel().toLowerCase() + ".html");
    }
}
