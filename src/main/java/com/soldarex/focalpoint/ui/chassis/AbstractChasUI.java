/*
 * Draws a chassis as a row of slot panels and keeps it in step with the chassis model; each slot
 * panel holds a slot number field, a card button and a power button. Subclasses lay out the view
 * and call updateUIValues, which runs updateCardBtns, updatePwrBtns and updateBtnsBinding in that
 * order. Card buttons are created or dropped to match the chassis's sub-cards, power buttons are
 * made once per slot, and then each side is linked to the other. The three arrays share one index,
 * the slot number minus one, and getCardPanel places their entries for a single slot.
 * removeMOListeners releases the listeners on the chassis and on every button together.
 */
package com.soldarex.focalpoint.ui.chassis;

import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.mo.MChassis;
import com.soldarex.focalpoint.mo.MDoubleWideCard;
import com.soldarex.focalpoint.ui.AbstractUI;
import com.soldarex.focalpoint.ui.DetailUI;
import com.soldarex.focalpoint.ui.PanelManager;
import com.soldarex.focalpoint.ui.UIFactory;
import com.soldarex.focalpoint.ui.card.button.CardAbstractBtn;
import com.soldarex.focalpoint.ui.card.button.PowerButton;
import com.soldarex.focalpoint.ui.utils.tooltip.PanelToolTipDialogManager;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractChasUI extends AbstractUI implements DetailUI {
	private static final Log log = LogFactory.getLog(AbstractChasUI.class);

	protected JButton btnTelnet = new JButton(Utils
			.getResourceString("GUI_CABDLG_BTN_TELNET"));

	protected MChassis chassis;
	/**
	 * Indexed by slot number minus one. A double-wide card fills two entries, its left half at its
	 * own slot and its right half at the next one, and empty slots stay null.
	 */
	protected CardAbstractBtn[] cardBtns;
	protected PowerButton[] pwrBtns;
	/**
	 * Read-only, centred fields showing the 1-based slot number, so index 0 shows "1".
	 */
	protected JTextField[] slotNums;

	protected PanelManager panelManager = PanelManager.getInstance();
	protected PanelToolTipDialogManager ttm = PanelToolTipDialogManager
			.sharedInstance();

	/**
	 * With a null chassis nothing is built, the arrays stay null and no listeners are added.
	 */
	public AbstractChasUI(MChassis chassis) {
		if (chassis != null) {
			this.chassis = chassis;
			initComponents();
			addMOListeners();
		}
	}

	private void initComponents() {
		// All three arrays are sized once here from the chassis's supported slot count.
		cardBtns = new CardAbstractBtn[chassis.getSupportedSlotCount()];
		pwrBtns = new PowerButton[chassis.getSupportedSlotCount()];
		slotNums = new JTextField[chassis.getSupportedSlotCount()];

		for (int i = 0; i < chassis.getSupportedSlotCount(); i++) {
			slotNums[i] = new JTextField(String.valueOf(i + 1));
			slotNums[i].setEditable(false);
			slotNums[i].setHorizontalAlignment(JTextField.CENTER);
			slotNums[i].setFont(new Font("Dialog", Font.BOLD, 12));
		}

		// buttonPanel, btnRefresh, btnSave and btnHelp come from the superclass, and subclasses
		// add buttonPanel as their bottom row.
		buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
		buttonPanel.add(btnTelnet);
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);

		btnTelnet.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startTelnetSession();
			}
		});
	}

	/**
	 * Opens the session to the IP address in the SNMP address of the chassis's parent stack.
	 */
	protected void startTelnetSession() {
		Utils.startTelnetSession(chassis.getParentStack().getSnmpAddr()
				.getIpAddress());
	}

	protected void startHelpViewer() {
		Utils.startHelpViewer("cpsmc.html");
	}

	public void refresh() {
		super.refresh();
		for (int i = 0; i < cardBtns.length; i++) {
			if (cardBtns[i] != null) {
				cardBtns[i].refresh();
				cardBtns[i].updateUIValues();
			}
		}
	}

	public void save() {
		super.save();
		panelManager.treePanelUpdateNodeDisByMO(chassis);
	}

	/**
	 * Works on a copy of the sub-card collection. Buttons whose card has left the chassis have
	 * their listeners removed and their entry cleared first, so a slot vacated by one card is free
	 * before the remaining cards are placed.
	 */
	protected void updateCardBtns() {
		if (chassis != null) {
			Collection<MCard> cards = new ArrayList<>(chassis.getSubCards());
			for (int i = 0; i < cardBtns.length; i++) {
				if (cardBtns[i] != null && !cards.contains(cardBtns[i].getCard())) {
					cardBtns[i].removeMOListeners();
					cardBtns[i] = null;
				}
			}
			for (MCard card : cards) {
				updateCardBtn(card);
			}
		}
	}

	protected void updatePwrBtns() {
		if (chassis != null) {
			for (int i = 1; i <= chassis.getSupportedSlotCount(); i++) {
				updatePwrBtn(i);
			}
		}
	}

	/**
	 * leftPart flips on each double-wide button, so the two halves must sit side by side in the
	 * array. The left half binds pwrBtns[i] and [i+1], and the right half binds [i-1] and [i]. For
	 * example, halves at indexes 2 and 3 both bind power buttons 2 and 3 as parts 1 and 2, while
	 * single-width buttons take the power button at their own index.
	 */
	protected void updateBtnsBinding() {
		boolean leftPart = true;
		for (int i = 0; i < cardBtns.length; i++) {
			if (cardBtns[i] != null) {
				if (cardBtns[i].getCard() != null
						&& cardBtns[i].getCard().isDoubleWide()) {
					if (leftPart) {
						cardBtns[i].setPowerBtn(pwrBtns[i], 1);
						cardBtns[i].setPowerBtn(pwrBtns[i + 1], 2);
						leftPart = false;
					} else {
						cardBtns[i].setPowerBtn(pwrBtns[i - 1], 1);
						cardBtns[i].setPowerBtn(pwrBtns[i], 2);
						leftPart = true;
					}
				} else {
					cardBtns[i].setPowerBtn(pwrBtns[i]);
				}
			}
		}

		// Each power button is then pointed back at the card button at its own index, which is
		// null for an empty slot.
		for (int i = 0; i < pwrBtns.length; i++) {
			if (pwrBtns[i] != null) {
				pwrBtns[i].setCardBtn(cardBtns[i]);
			}
		}
	}

	/**
	 * Only cards with a slot index from 1 to the slot count are placed. A plain card replaces any
	 * button showing a different card, but an MDoubleWideCard only fills an empty left slot, and a
	 * button already showing the same card is just refreshed. The right half goes one index
	 * further, so a double-wide card in slot 3 uses cardBtns[2] as part 1 and cardBtns[3] as part
	 * 2.
	 */
	protected void updateCardBtn(MCard card) {
		if (card != null && card.getSlotIndex() != null
				&& card.getSlotIndex() >= 1
				&& card.getSlotIndex() <= chassis.getSupportedSlotCount()) {
			CardAbstractBtn btn = cardBtns[card.getSlotIndex() - 1];
			if (btn == null || !card.equals(btn.getCard())) {
				if (card instanceof MDoubleWideCard) {
					if (btn == null)
						cardBtns[card.getSlotIndex() - 1] = UIFactory
								.createCardBtn(card, 1);
				} else {
					cardBtns[card.getSlotIndex() - 1] = UIFactory
							.createCardBtn(card, 1);
				}
			} else {
				btn.updateUIValues();
			}
			if (card.isDoubleWide()) {
				CardAbstractBtn rigthBtn = cardBtns[card.getSlotIndex()];
				if (rigthBtn == null || !card.equals(rigthBtn.getCard())) {
					cardBtns[card.getSlotIndex()] = UIFactory.createCardBtn(
							card, 2);
				} else {
					rigthBtn.updateUIValues();
				}
			}
		}
	}

	/**
	 * Takes a 1-based slot and returns null outside 1 to the slot count. The button is created on
	 * the first call for a slot and refreshed on later calls.
	 */
	protected PowerButton updatePwrBtn(int slotIdx) {
		if (slotIdx >= 1 && slotIdx <= chassis.getSupportedSlotCount()) {
			if (pwrBtns[slotIdx - 1] == null) {
				pwrBtns[slotIdx - 1] = new PowerButton(slotIdx, chassis);
			} else {
				pwrBtns[slotIdx - 1].updateUIValues();
			}
			return pwrBtns[slotIdx - 1];
		} else {
			return null;
		}
	}

	/**
	 * The slot is 1-based, and an empty slot yields a blank panel.
	 */
	protected JPanel getCardPanel(int slot) {
		JPanel cardPanel = null;

		if (cardBtns[slot - 1] != null) {
			// Horizontal
			if (chassis.isHorizontal()) {
				// Three rows per slot: even slots put the power button on top and odd slots put
				// the card on top, so neighbouring slots mirror each other around the slot
				// numbers.
				cardPanel = new JPanel(new GridLayout2(3, 0, 0, 0));
				JPanel pwrPan = new JPanel(new FlowLayout(FlowLayout.CENTER, 0,
						5));
				pwrPan.add(pwrBtns[slot - 1]);
				// align the buttons if it's an even slot num
				if ((slot % 2) == 0) {
					cardPanel.add(pwrPan);
					cardPanel.add(slotNums[slot - 1]);
					cardPanel.add(cardBtns[slot - 1]);
				} else {
					cardPanel.add(cardBtns[slot - 1]);
					cardPanel.add(slotNums[slot - 1]);
					cardPanel.add(pwrPan);
				}
			} else { // Vertical - default
				cardPanel = new JPanel(new GridLayout2(3, 0, 0, 0));
				cardPanel.add(slotNums[slot - 1]);
				cardPanel.add(cardBtns[slot - 1]);
				cardPanel.add(pwrBtns[slot - 1]);
			}
		} else {
			cardPanel = new JPanel();
		}

		return cardPanel;
	}

	/**
	 * The cabinet is watched too because its description feeds getDescription and the subclasses'
	 * cabinet details.
	 */
	public void addMOListeners() {
		if (chassis != null) {
			addMOListener(chassis);
			if(chassis.getCabinet() != null)
				addMOListener(chassis.getCabinet());
		}
	}

	public void removeMOListeners() {
		super.removeMOListeners();
		for (int i = 0; i < cardBtns.length; i++) {
			if (cardBtns[i] != null)
				cardBtns[i].removeMOListeners();
		}

		for (int i = 0; i < pwrBtns.length; i++) {
			if (pwrBtns[i] != null)
				pwrBtns[i].removeMOListeners();
		}
	}

	public void updateUIValuesAll() {
		updateUIValues();
	}

	/**
	 * The binding step must follow both updates because it reads both arrays. The not-primary
	 * panel is shown only when the chassis's parent stack is not primary. The remaining lines only
	 * write each sub-card's slot and class, and each button, to the debug log.
	 */
	public void updateUIValues() {
		updateCardBtns();
		updatePwrBtns();
		updateBtnsBinding();
		if (!chassis.getParentStack().isPrimary()) {
			notPriMgmtModPanel.setVisible(true);
		} else {
			notPriMgmtModPanel.setVisible(false);
		}
		// For testing
		Collection< MCard> cards = chassis.getSubCards();
		for(MCard card : new ArrayList<>(cards)) {
			log.debug(card.getSlotIndex() + ": "+ card.getClass());
		}
		
		for (int i = 0; i < cardBtns.length; i++) {
			log.debug(i + ": "+ cardBtns[i]);
		}
	}

	public void saveAll() {
		save();
	}

	public boolean isChanged() {
		return uiChanged;
	}

	public MChassis getChassis() {
		return chassis;
	}

	/**
	 * Yields the full model alone, or the model, DESC_DEFAULT_SEPARATOR and the cabinet
	 * description when the cabinet has a non-empty one.
	 */
	public String getDescription() {
		if(chassis.getCabinet() != null && chassis.getCabinet().getDescription() != null && chassis.getCabinet().getDescription().length() > 0) {
			String desc = chassis.getCabinet().getDescription();
			return chassis.getFullModel() + DESC_DEFAULT_SEPARATOR + desc;
		} else {
			return chassis.getFullModel();
		}
	}
}
