/*
 * Base card UI holding an IonMCard and a fixed-height panel with a titled border around
 * lblConfigMode. It listens to the card and hides notPriMgmtModPanel on each UI update. It builds
 * a description from the physical entity's model name, the card label and the main tab label,
 * joined by DESC_CARD_SEPARATOR.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.ui.AbstractUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class IonCardAbstractUI extends AbstractUI {
    public static final int MAX_SERVER_NUM = 6;
    protected JLabel lblConfigMode = new JLabel();
    protected JPanel configModePanel;
    protected IonMCard card;

    public IonCardAbstractUI(IonMCard card) {
        this.card = card;
        initComponents();
    }

    private void initComponents() {
        configModePanel = Utils.createFixedHeightJPanel();
        configModePanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        BorderedPanel borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGURATION_MODE"));
        borderedPanel.add(lblConfigMode);
        this.configModePanel.add(borderedPanel);
    }

    public void addMOListeners() {
        this.addMOListener(this.card);
    }

    /**
     * Doesn't read card values; it only changes the panel's visibility.
     */
    public void updateUIValues() {
        this.notPriMgmtModPanel.setVisible(false);
    }

    public String getDescription() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(card.getEntityPhysical().getModelName()).append(DESC_CARD_SEPARATOR);
        buffer.append(Utils.getResourceString("GUI_COMMON_LABEL_CARD")).append(DESC_CARD_SEPARATOR);
        buffer.append(Utils.getResourceString("GUI_COMMON_TAB_MAIN"));
        return buffer.toString();

    }
}
