/*
 * Shows a lone card button as a tooltip panel made of copies: the slot number, a new card button
 * for the same card and a new power button linked to the original's. setData checks the type, and
 * the base class then stores the value and calls dataUpdated, which removes all children and
 * rebuilds them. Double-wide cards get a second slot number, card button and power button for the
 * right section. The layout and the order in which children are added depend on orientation and
 * slot parity. dispose removes the model listeners from whichever copies exist.
 */
package com.soldarex.focalpoint.ui.utils.tooltip;

import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.ui.UIFactory;
import com.soldarex.focalpoint.ui.card.button.CardAbstractBtn;
import com.soldarex.focalpoint.ui.card.button.PowerButton;
import com.soldarex.focalpoint.utils.GridLayout2;

import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 
 * Tool tip window for card button.
 * 
 */
public class CardBtnToolTip extends PanelToolTip {

	/**
	 * The Slot number font
	 */
	private static final Font SLOT_NUM_FONT = new Font("Dialog", Font.BOLD, 12);
	
	/**
	 * Left (or only) section copies, replaced on each rebuild and released by dispose.
	 */
	private CardAbstractBtn cardBtn;
	/**
	 * Right-section copies, set only for double-wide cards.
	 */
	private CardAbstractBtn cardBtnRight;
	private PowerButton pwrBtn;
	private PowerButton pwrBtnRight;

	/**
	 * Lazily created instance that every getInstance caller shares.
	 */
	private static CardBtnToolTip cardBtnToolTip;
	
	private CardBtnToolTip() {
	}
	
	/**
	 * Get instance
	 * @return CardBtnToolTip
	 */
	public static synchronized CardBtnToolTip getInstance() {
		// The method is synchronized, so concurrent first calls still create only one instance.
		if (cardBtnToolTip == null) {
			cardBtnToolTip = new CardBtnToolTip();
		}
		return cardBtnToolTip;
	}

	/**
	 * Get data, which is an instance of CardAbstractBtn
	 * @return CardAbstractBtn
	 */
	@Override
	public CardAbstractBtn getData() {
		return (CardAbstractBtn) super.getData();
	}
	
	@Override
	public void setData(Object data) {
		// Checked before super.setData, so a rejected value is never stored and dataUpdated never
		// runs for it; null fails instanceof and also throws.
		if (!(data instanceof CardAbstractBtn)) {
			throw new IllegalArgumentException("The argument data must be an instance of CardAbstractBtn!");
		}
		super.setData(data);
	}
	
	/**
	 * The data has updated, need to repaint it!
	 */
	@Override
	protected void dataUpdated() {
		// Each rebuild adds new children, so the old ones must go first.
		removeAll();

		CardAbstractBtn orgBtn = getData();
		MCard card = orgBtn.getCard();
		
		if (card.isHorizontal()) {
			setLayout(new GridLayout2(0, 1));
		} else {
			setLayout(new GridLayout2(3, 0));
		}

		int slotNum = card.getSlotIndex();
		// Read-only, centred label of the slot number.
		JTextField tfdslotNum = new JTextField(String.valueOf(slotNum));
		tfdslotNum.setEditable(false);
		tfdslotNum.setHorizontalAlignment(JTextField.CENTER);
		tfdslotNum.setFont(SLOT_NUM_FONT);

		// 1 selects the left section of the card
		cardBtn = UIFactory.createCardBtn(card, 1);
		pwrBtn = new PowerButton(slotNum, card.getParentChassis());
		pwrBtn.setCardBtn(cardBtn);
		// Links the copy to the original button's power button.
		pwrBtn.setPeerBtn(orgBtn.getPowerBtn());

		if( !card.isDoubleWide() ) {
			if( card.isHorizontal() ) {
				// Power sits at the outer end by parity: slot 4 gives pwr, slot, card, while slot
				// 5 gives card, slot, pwr.
				if( card.getSlotIndex() % 2 == 0 ) {
					//* pwr *//* slot *//* card *//
					add(pwrBtn);
					add(tfdslotNum);
					add(cardBtn);
				} else {
					//* card *//* slot *//* pwr *//
					add(cardBtn);
					add(tfdslotNum);
					add(pwrBtn);
				}
			} else {
			    //* slot *//
				//* card *//
				//* pwr  *//
				add(tfdslotNum);
				add(cardBtn);
				add(pwrBtn);
			}
			// Cleared so that dispose skips right-section buttons left over from an earlier
			// double-wide card.
			cardBtnRight = null;
			pwrBtnRight = null;
		} else {
			// A double-wide card spans two slots, so slot 3 is labelled 3 and 4.
			JTextField tfdslotNumRight = new JTextField(String.valueOf(slotNum+1));
			tfdslotNumRight.setEditable(false);
			tfdslotNumRight.setHorizontalAlignment(JTextField.CENTER);
			tfdslotNumRight.setFont(SLOT_NUM_FONT);

			// 2 selects the right section of the card
			cardBtnRight = UIFactory.createCardBtn(card, 2);
			
			pwrBtnRight = new PowerButton( slotNum+1, card.getParentChassis());
			pwrBtnRight.setCardBtn( cardBtnRight );
			
			// Peer is the original's power button for section 2.
			pwrBtnRight.setPeerBtn( orgBtn.getPowerBtn(2) );
						
			// Right section first and then left, each power button at its outer end.
			if( card.isHorizontal() ){
				//* pwr *//* slot *//* card *//* card *//* slot *//* pwr *//
				add(pwrBtnRight);
				add(tfdslotNumRight);
				add(cardBtnRight);
				add(cardBtn);
				add(tfdslotNum);
				add(pwrBtn);
			} else {
			    //*slot *//*slot *//
				// *     card1  *//* card2 *//
				// *     pwr    * //
				JPanel panSlotNum = new JPanel(new GridLayout(1,2));
				panSlotNum.add(tfdslotNum);
				panSlotNum.add(tfdslotNumRight);
				add(panSlotNum);

				JPanel panCard = new JPanel(new GridLayout(1,2));
				panCard.setBorder( BorderFactory.createEtchedBorder());
				// Borders are turned off so that the etched panel border frames both halves as one
				// card.
				cardBtn.setBorderPainted(false);
				cardBtnRight.setBorderPainted(false);
				panCard.add(cardBtn);
				panCard.add(cardBtnRight);
				add(panCard);
				
				JPanel panPwr = new JPanel(new GridLayout(1,1));
				panPwr.add(pwrBtn);
				add(pwrBtn);
			}
		}
		

		// Children changed after display, so layout must be recomputed and the panel redrawn.
		revalidate();
		repaint();
	}
	
	@Override
	public void dispose() {
		// Fields are null until the first rebuild, and the right ones for single-wide cards.
		if (cardBtn != null) {
			cardBtn.removeMOListeners();
		}
		if (pwrBtn != null) {
			pwrBtn.removeMOListeners();
		}
		if (cardBtnRight != null) {
			cardBtnRight.removeMOListeners();
		}
		if (pwrBtnRight != null) {
			pwrBtnRight.removeMOListeners();
		}
	}
}
