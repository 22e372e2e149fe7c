/*
 * Shows a fixed-size placeholder for a card slot: a read-only slot number, a localized notice and
 * a read-only model field, laid out along the card's orientation. Both constructors end in
 * initComponents. The one taking a slot number and model string leaves the card null, and the
 * card-based one passes an empty model string. The listener, update and tooltip methods do
 * nothing.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.mo.MUnknowCard;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.MouseInputAdapter;

/**
 * Class CardUnknownBtn
 * This class represents a standard for UnknowCard cards.
 *
 */
public class CardUnknownBtn extends CardAbstractBtn {


    /**
     * Null when built with the (num, oid, orientation) constructor, in which case getCard returns
     * null.
     */
    private MUnknowCard card;

    private JTextField _slot_num = null;
    private JTextField _model = null;
    private JTextArea  _label = null;


    /**
     * Constructs unknown card for unsupported.
     */
    public CardUnknownBtn(int num, String oid, int orientation)
    {
        initComponents(num, oid, orientation);

    }


    /**
     * Constructs unknown card for unsupported.
     */
    public CardUnknownBtn(MUnknowCard card)
    {
        this.card = card;

        initComponents(card.getSlotIndex(), "", card.getOrientation());

    }


    private void initComponents(int num, String oid, int orientation)
    {

        _slot_num = new JTextField( String.valueOf(num) );

        _slot_num.setEditable(false);

        Dimension d;
        Dimension dl;

        // 2 is the horizontal orientation
        if (orientation == 2)
        {
            // Orientation 2 gives a 320 x 80 button with a 250 x 70 notice; any other value swaps
            // both to portrait, 80 x 320 and 70 x 250.
            _label = new JTextArea(
                Utils.getResourceString("GUI_UNKNOWN_DEV_LABEL_HORIZONTAL"));
            d = new Dimension(320, 80);
            dl = new Dimension(250, 70);
        }
        else
        {
            _label = new JTextArea(
                Utils.getResourceString("GUI_UNKNOWN_DEV_LABEL_VERTICAL"));
            d = new Dimension(80, 320);
            dl = new Dimension(70, 250);
        }

        // Model field shows the given string and is 11 columns wide.
        _model = new JTextField(oid, 11);

        // The notice is disabled; its background and disabled text colour are set below so it
        // still reads as black text on the button's background.
        _label.setEditable(false);
        _label.setEnabled( false );
        _model.setEditable(false);

        setPreferredSize(d);
        setMinimumSize(d);
        setMaximumSize(d);
        setLayout(new BorderLayout());

        // Slot number and model sit at the two ends of the long side: west and east when
        // horizontal, north and south otherwise.
        if (orientation == 2)
        {
            add(_slot_num, BorderLayout.WEST);
            add(_label, BorderLayout.CENTER);
            add(_model, BorderLayout.EAST);
        }
        else
        {
            add(_slot_num, BorderLayout.NORTH);
            add(_label, BorderLayout.CENTER);
            add(_model, BorderLayout.SOUTH);
        }

        this.setMargin(new Insets( 5, 5, 5, 5 ));
        _label.setPreferredSize(dl);
        _label.setBackground( this.getBackground() );
        _label.setDisabledTextColor( Color.black );


        // One adapter with empty enter, exit and move handlers is attached to the button and to
        // all three children.
        MouseInputAdapter mma = new MouseInputAdapter()
                {
                    public void mouseEntered( MouseEvent me )
                    {
                        // ignored
                    }
                    public void mouseExited( MouseEvent me )
                    {
                        // ignored
                    }
                    public void mouseMoved( MouseEvent me )
                    {
                        // ignored
                    }
                };
        addMouseListener(mma);

        _slot_num.addMouseListener(mma);
        _label.addMouseListener(mma);
        _model.addMouseListener(mma);
    }

    /**
     * Adds the LISTENER to this MO.
     */
    public void addMOListeners()
    {
    }


    /**
     * Updates the values in this MO.
     */
    public void updateUIValues()
    {
    }


    /**
     * Gets the tooltip text based on the location that the associated
     * event takes place.
     */
    public void updateToolTipText(int x, int y)
    {
    }


    /**
     * Gets the associated mediation object.
     */
    public MUnknowCard getCard()
    {
        return card;
    }


}
