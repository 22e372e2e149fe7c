/*
 * Swing detail panel for one ION chassis, made of a read-only model information block filled from
 * entPhysical MIB columns, a row of 19 slot columns, and a Telnet/Refresh/Help button bar. Each
 * slot column stacks a slot number, a card button, a power button and a reset button. The
 * constructor builds the widgets, binds the form, takes a first snapshot through
 * IonChassisPollingService, draws it and then starts polling. updateUIChassis refreshes per-slot
 * button arrays indexed by slot number minus one, then rebuilds the slot row on the Swing event
 * thread. Every viewport resize rescales the buttons, merges double-wide cards across two columns
 * and switches tooltips on or off.
 */
package com.tn.ion.focalpoint.ui.ion.chassis;

import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardEmptyBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardUnknownBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonPowerButton;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonPowerResetButton;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC2110Btn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC2210Btn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC2220Btn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC3100Btn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC3110Btn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC3210Btn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC322xBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC323xBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC4110Btn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC4120Btn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC6010Btn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC611xBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC612xBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC6210Btn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonEmptyBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonMMButton;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.tooltip.PanelToolTipDialogManager;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.enums.CardTypeEnum;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOChassis;
import com.tn.refactoring.mo.MOSlot;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class IonChassisUI extends IonAbstractChassisDetailUI {
	private static final long serialVersionUID = 1L;

	private static final int DEFAULT_WIDTH = 80;
	/**
	 * Card height used in default mode, where each card button is grown to PREFERRED_WIDTH by this
	 * height.
	 */
	private static final int DEFAULT_HEIGHT = 320;

	/**
	 * PREFERRED_WIDTH is both the default column width and the scaling threshold: below slotNum *
	 * PREFERRED_WIDTH = 19 * 80 = 1520 pixels of viewport, buttons are scaled down.
	 * PREFERRED_HEIGHT is the height of the power and reset strips in both modes.
	 */
	private static final int PREFERRED_WIDTH = 80;
	private static final int PREFERRED_HEIGHT = 20;

	private TnTextField tfSerialNumber;
	private TnTextField tfModel;
	private TnTextField tfSoftwareRevision;
	private TnTextField tfHardwareRevision;
	private TnTextField tfBootloaderRevision;

	/**
	 * Its viewport width drives all button sizing, and its resize events trigger resizeCardBtns.
	 */
	private JScrollPane _cabScrollPane;
	/** Panel of the cards */
	private JPanel _devPanel;
	private JPanel buttonPanel;
	private JButton btnTelnet = new JButton("Telnet");

	/**
	 * One entry per slot at index slot number minus one. A cardBtns entry is replaced when its
	 * slot's card changes or the slot holds no powered card, while pwrBtns and resetBtns entries
	 * are created once per slot and kept.
	 */
	private IonCardAbstractBtn[] cardBtns;
	private IonPowerButton[] pwrBtns;
	private IonPowerResetButton[] resetBtns;
	private JTextField[] slotNums;

	/**
	 * Supplies the chassis MO tree and the per-slot UI info that every update reads.
	 */
	private IonChassisPollingService pollingService;

	private final String IP;
	/**
	 * Fixed at 19 here rather than read from the chassis; updateEmptyCards and
	 * displayCardOnDoubleSlots use the literal 19 too, so all three must agree.
	 */
	private final int slotNum;
	private final String chassisPhysicalIndex;

	private PropertiesForm propForm;

	/**
	 * Shared tooltip manager that card buttons are registered with or removed from in
	 * updateTooltipListeners.
	 */
	private PanelToolTipDialogManager ttm = PanelToolTipDialogManager.sharedInstance();

	/**
	 * Constructor for the chassis detail panel.
	 *
	 * @param chassisMO - chassis object associated with the detail panel
	 */

	public IonChassisUI(MOChassis chassisMO) {
		super();

		// These fields must be set before _initComponents, which sizes the arrays from slotNum,
		// and before initForms, which binds by IP and chassisPhysicalIndex.
		this.IP = chassisMO.getIP();
		this.slotNum = 19;
		this.chassisPhysicalIndex = chassisMO.getPhysicalIndex();

		_initComponents();
		initForms();

		pollingService = new IonChassisPollingService(chassisMO, this);

		// The first poll and draw run synchronously. If they throw, the trace is printed and
		// polling still starts, with the slot row left empty.
		try {
			pollingService.renewData();
			updateUIChassis();
		} catch (Exception e2) {
			e2.printStackTrace();
		}

		pollingService.start();

	}

	private void _initComponents() {

		// Arrays are sized by slotNum; the slot labels below are created once, show 1 to 19, and
		// are reused by every rebuild of the slot row.
		cardBtns = new IonCardAbstractBtn[slotNum];
		pwrBtns = new IonPowerButton[slotNum];
		resetBtns = new IonPowerResetButton[slotNum];
		slotNums = new JTextField[slotNum];

		for (int i = 0; i < slotNum; i++) {
			slotNums[i] = new JTextField(String.valueOf(i + 1));
			slotNums[i].setEditable(false);
			slotNums[i].setHorizontalAlignment(SwingConstants.CENTER);
			slotNums[i].setFont(new Font("Dialog", Font.BOLD, 12));
		}

		buttonPanel = new TnButtonPanel();

		buttonPanel.add(btnTelnet);
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnHelp);

		btnTelnet.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				IonChassisUI.this.startTelnetSession();
			}
		});

		initComponents();
	}

	private void initComponents() {

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		JPanel panel0 = Utils.createFixedHeightJPanel();
		panel0.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel0.add(getCardInfoPanel());

		_devPanel = Utils.createFixedHeightJPanel();
		_devPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		_devPanel.setEnabled(true);

		JPanel panel1 = Utils.createFixedHeightJPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		panel1.add(_devPanel);

		// Horizontal scrolling is disabled, so the 19 columns must fit the viewport width or be
		// scaled to it.
		_cabScrollPane = new JScrollPane(panel1);
		_cabScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		// Every viewport resize reruns resizeCardBtns, so scaling and double-wide merging follow
		// the window width.
		_cabScrollPane.getViewport().addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				resizeCardBtns();
			}
		});

		add(panel0);
		add(_cabScrollPane);
		add(buttonPanel);
	}

	protected JPanel getCardInfoPanel() {
		JPanel borderedPanel = null;
		JPanel itemsPanel = new BorderedPanel("Model Information");
		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));

		// first line

		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new GridLayout2(0, 4));

		borderedPanel = new BorderedPanel("Serial Number");
		tfSerialNumber = new TnTextField();
		tfSerialNumber.setEditable(false);
		borderedPanel.add(tfSerialNumber);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Model");
		tfModel = new TnTextField();
		tfModel.setEditable(false);
		borderedPanel.add(tfModel);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Software Revision");
		tfSoftwareRevision = new TnTextField();
		tfSoftwareRevision.setEditable(false);
		borderedPanel.add(tfSoftwareRevision);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Hardware Revision");
		tfHardwareRevision = new TnTextField();
		tfHardwareRevision.setEditable(false);
		borderedPanel.add(tfHardwareRevision);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Bootloader Revision");
		tfBootloaderRevision = new TnTextField();
		tfBootloaderRevision.setEditable(false);
		borderedPanel.add(tfBootloaderRevision);
		line1.add(borderedPanel);

		itemsPanel.add(line1);

		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(itemsPanel);
		return panel;
	}

	protected void initForms() {
		propForm = new PropertiesForm(IP);

		// Each binding maps one entPhysical column at the chassis physical index to a read-only
		// field; fetchValues pulls the values and updateUIValues writes them. The firmware
		// revision column fills the Bootloader Revision field.
		propForm.bindProperty(MibTableDef.entPhysicalSoftwareRev, chassisPhysicalIndex, null, tfSoftwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalHardwareRev, chassisPhysicalIndex, null, tfHardwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalSerialNum, chassisPhysicalIndex, null, tfSerialNumber);
		propForm.bindProperty(MibTableDef.entPhysicalModelName, chassisPhysicalIndex, null, tfModel);
		propForm.bindProperty(MibTableDef.entPhysicalFirmwareRev, chassisPhysicalIndex, null, tfBootloaderRevision);

	}


	private void startTelnetSession() {
		Utils.startTelnetSession(IP);
	}

	/**
	 * Collects the slot numbers holding a powered card; every slot not collected is turned into an
	 * empty button by updateEmptyCards.
	 */
	private void updateCardBtns() {
		ArrayList<Integer> cardsSlot = new ArrayList<Integer>();

		// for each slot
		for (MO eachMO : pollingService.getChassisMO().getChildren()) {

			if (!(eachMO instanceof MOSlot)) {
				continue;
			}

			// get first card
			MOSlot eachSlotMO = (MOSlot) eachMO;
			if (eachSlotMO.getChildrenSize() == 0) {
				continue;
			}
			// Only the first child of each slot is looked at, and only when it is an MOCard.
			MO nextMO = eachSlotMO.getChildren().iterator().next();
			if (!(nextMO instanceof MOCard)) {
				continue;
			}

			MOCard eachCardMO = (MOCard) nextMO;
			// Runs before the power check, so an unpowered card still gets a button here, but
			// updateEmptyCards then overwrites it because its slot was not recorded.
			updateCardBtn(eachCardMO);

			// powered slots hold a card
			if (eachCardMO != null && eachSlotMO.isPowerON()) {
				cardsSlot.add(eachCardMO.getSlotNumber());

				// if its a double, and is on, right part of slot is on too
				if (isCardDoubleWide(eachCardMO)) {
					// A double-wide card also occupies the next slot, e.g. a C6110 in slot 7
					// records both 7 and 8.
					cardsSlot.add(eachCardMO.getSlotNumber() + 1);
				}

			}

		}

		updateEmptyCards(cardsSlot);

	}

	/**
	 * Starts from all slot numbers 1 to 19, removes those in cardsSlot, and puts a new
	 * CardIonEmptyBtn (part 1) at each remaining index. For example, cardsSlot [3, 7, 8] leaves 16
	 * slots, each getting a freshly created empty button on every call.
	 */
	private void updateEmptyCards(ArrayList<Integer> cardsSlot) {
		// ini slots
		ArrayList<Integer> slotChassis = new ArrayList<Integer>();
		for (int i = 0; i < 19; i++) {
			slotChassis.add(i + 1);
		}
		// remove slots with cards
		for (int i = 0; i < cardsSlot.size(); i++) {
			for (int j = 0; j < slotChassis.size(); j++) {
				if (slotChassis.get(j) == cardsSlot.get(i)) {
					slotChassis.remove(j);
				}
			}
		}
		// add empty slots
		for (int j = 0; j < slotChassis.size(); j++) {
			cardBtns[slotChassis.get(j) - 1] = new CardIonEmptyBtn(slotChassis.get(j), 1);
		}

	}

	private void updatePwrBtns() {

		for (int i = 1; i <= slotNum; i++) {
			updatePwrBtn(i);
		}

	}

	/**
	 * Keeps the existing button and just refreshes it when it already shows an equal card;
	 * otherwise builds a new part-1 button from the polling service's slot info.
	 */
	private void updateCardBtn(MOCard cardMO) {
		if (cardMO == null || cardMO.getSlotNumber() < 1 || cardMO.getSlotNumber() > slotNum) {
			return;
		}

		int slotNumber = cardMO.getSlotNumber();

		// card is out of range
		if (slotNumber < 1 || slotNumber > slotNum) {
			return;
		}

		// normal card, use the one of this slot
		IonCardAbstractBtn btn = cardBtns[slotNumber - 1];
		// createIonCardBtn returns null when the slot info holds no card, which leaves a null
		// entry that createCardPanel draws as a blank panel.
		if (btn == null || !cardMO.equals(btn.getCard())) {
			cardBtns[slotNumber - 1] = createIonCardBtn(pollingService.getSlotUIInfo(slotNumber), 1);
		} else {
			btn.updateUIValues();
		}

		// The right half lives at index slotNumber, the next slot, and is built from the left
		// slot's info as part 2.
		if (isCardDoubleWide(cardMO)) {
			IonCardAbstractBtn otherBtn = cardBtns[slotNumber];
			if (otherBtn != null && cardMO.equals(otherBtn.getCard())) {
				// if the card is already building in the other slot, just update it
				otherBtn.updateUIValues();
			} else {
				// else recreate it, it was probably an empty button
				cardBtns[slotNumber] = createIonCardBtn(pollingService.getSlotUIInfo(slotNumber), 2);
			}
		}

	}

	/**
	 * Power and reset buttons are built from the slot info seen at the first call and then kept;
	 * each call re-links the pair and pushes the current power state into the power button.
	 */
	private void updatePwrBtn(int slotIdx) {
		if (slotIdx < 1 || slotIdx > slotNum) {
			return;
		}

		IonSlotUIInfo slotInfo = pollingService.getSlotUIInfo(slotIdx);
		// create reset button
		if (resetBtns[slotIdx - 1] == null) {
			resetBtns[slotIdx - 1] = new IonPowerResetButton(slotInfo);
		}

		// create power button
		if (pwrBtns[slotIdx - 1] == null) {
			pwrBtns[slotIdx - 1] = new IonPowerButton(slotInfo);
		}

		// set cross associations
		resetBtns[slotIdx - 1].setPowerButton(pwrBtns[slotIdx - 1]);
		pwrBtns[slotIdx - 1].setResetButton(resetBtns[slotIdx - 1]);

		boolean isPowerOn = slotInfo.isPowerOn();
		pwrBtns[slotIdx - 1].updateUIValues(isPowerOn);
	}

	/**
	 * Stacks label, card, power and reset into a four-row column. A slot without a card button
	 * gets a blank panel, so its label, power and reset buttons are not shown.
	 */
	private JPanel createCardPanel(int slot) {
		JPanel cardPanel = null;

		if (cardBtns[slot - 1] != null) {
			cardPanel = new JPanel(new GridLayout2(4, 0, 0, 0));

			if (slotNums[slot - 1] != null)
				cardPanel.add(slotNums[slot - 1]);
			if (cardBtns[slot - 1] != null)
				cardPanel.add(cardBtns[slot - 1]);
			if (pwrBtns[slot - 1] != null)
				cardPanel.add(pwrBtns[slot - 1]);
			if (resetBtns[slot - 1] != null)
				cardPanel.add(resetBtns[slot - 1]);

		} else {
			// no button for this slot, use a blank panel
			cardPanel = new JPanel();
		}

		return cardPanel;

	}

	/**
	 * Order matters: sizes are set first, then double-wide slots are merged into one column panel,
	 * then tooltips follow the chosen mode.
	 */
	private void resizeCardBtns() {
		if (shouldResizeCardBtns()) {
			doResizeCardBtns();
		} else {
			resizeCardBtnsToDefault();
		}

		displayCardOnDoubleSlots();
		updateTooltipListeners();
	}

	/**
	 * Splits the viewport width evenly over the 19 slots and makes card height four times that
	 * width; e.g. a 950-pixel viewport gives 50 x 200 cards and 50 x 20 power strips. Power
	 * buttons are scaled only in slots that have a card button.
	 */
	private void doResizeCardBtns() {
		int viewPortWidth = _cabScrollPane.getViewport().getWidth();
		if (viewPortWidth > 0) {
			double devBtnWidth = ((double) viewPortWidth) / slotNum;
			double devBtnHeight = devBtnWidth * 4;

			for (int i = 0; i < slotNum; i++) {
				if (cardBtns[i] != null) {
					cardBtns[i].scaleTo(devBtnWidth, devBtnHeight);

					if (pwrBtns[i] != null)
						pwrBtns[i].scaleTo(devBtnWidth, PREFERRED_HEIGHT);
				}

				if (resetBtns[i] != null) {
					resetBtns[i].scaleTo(devBtnWidth, devBtnHeight);

					if (resetBtns[i] != null)
						resetBtns[i].scaleTo(devBtnWidth, PREFERRED_HEIGHT);
				}

			}
		}
	}

	/**
	 * For each double-wide card, replaces its two single-slot column panels with one combined
	 * panel at the left slot's position. If both halves already share a parent, the pair was
	 * merged earlier and both indices are skipped.
	 */
	private void displayCardOnDoubleSlots() {
		for (int i = 0; i < 19; i++) {
			if (cardBtns[i] != null && cardBtns[i].getCard() != null && isCardDoubleWide(cardBtns[i].getCard())) {
				Component parentL = cardBtns[i].getParent();
				Component parentR = cardBtns[i + 1].getParent();
				if (parentL == parentR) {
					i++;
					// already changed
					continue;
				}

				// double card is not already changed, change it
				// find card position
				int compIndex = 0;
				// Finds the left column panel's index among _devPanel's children; if it is not
				// found, compIndex ends at the child count and the merged panel is appended.
				for (Component comp : _devPanel.getComponents()) {
					if (_devPanel.getComponent(compIndex) == parentL) {
						break;
					}

					compIndex++;
				}

				// remove parents
				_devPanel.remove(parentL);
				_devPanel.remove(parentR);

				// panel of thw slots
				JPanel panDouble = new JPanel(new GridLayout2(4, 0));
				// panel of the slots number
				JPanel panSlotNum = new JPanel(new GridLayout(1, 2));
				panSlotNum.add(slotNums[i]);
				panSlotNum.add(slotNums[i + 1]);
				panDouble.add(panSlotNum);

				// panel for card button.
				// use button to have border
				JButton panCard = new JButton();
				// A JButton serves as the container so the pair shows a single border: it takes
				// the left button's border and both halves stop painting their own.
				panCard.setLayout(new GridLayout(1, 2));
				panCard.setMargin(new Insets(-3, -2, -3, -2));
				panCard.setRolloverEnabled(false);
				panCard.setFocusPainted(false);
				if (cardBtns[i] != null) {
					panCard.setBorder(cardBtns[i].getBorder());
					cardBtns[i].setBorderPainted(false);
					panCard.add(cardBtns[i]);
				}
				if (cardBtns[i + 1] != null) {
					cardBtns[i + 1].setBorderPainted(false);
					panCard.add(cardBtns[i + 1]);
				}

				panDouble.add(panCard);

				// panel of the power button
				JPanel panPwr = new JPanel(new GridLayout(1, 1));
				// Only the left slot's power and reset buttons are shown; the right slot's buttons
				// go away with its removed column panel.
				if (pwrBtns[i] != null)
					panPwr.add(pwrBtns[i]);
				panDouble.add(panPwr);

				// panel of the reset button
				JPanel panReset = new JPanel(new GridLayout(1, 1));
				if (resetBtns[i] != null)
					panReset.add(resetBtns[i]);
				panDouble.add(panReset);

				// insert final panel at the position of the left card
				_devPanel.add(panDouble, compIndex);

				// left slot is done, next one too
				i++;
			}
		}
	}

	/**
	 * Only grows buttons narrower than PREFERRED_WIDTH, to 80 x 320 for cards and 80 x 20 for
	 * strips; buttons already at least 80 wide keep their size.
	 */
	private void resizeCardBtnsToDefault() {
		for (int i = 0; i < slotNum; i++) {
			if (cardBtns[i] != null && cardBtns[i].getWidth() < PREFERRED_WIDTH) {
				cardBtns[i].scaleTo(PREFERRED_WIDTH, DEFAULT_HEIGHT);
			}

			if (pwrBtns[i] != null && pwrBtns[i].getWidth() < PREFERRED_WIDTH) {
				pwrBtns[i].scaleTo(PREFERRED_WIDTH, PREFERRED_HEIGHT);
			}
			if (resetBtns[i] != null && resetBtns[i].getWidth() < PREFERRED_WIDTH) {
				resetBtns[i].scaleTo(PREFERRED_WIDTH, PREFERRED_HEIGHT);
			}
		}
	}

	private boolean shouldResizeCardBtns() {
		// A width of 0 means the viewport has not been laid out yet, so default sizing is used.
		int viewPortWidth = _cabScrollPane.getViewport().getWidth();
		if (viewPortWidth == 0) {
			// Panel has not been drawn yet
			return false;
		}

		if (viewPortWidth < slotNum * PREFERRED_WIDTH) {
			return true;
		}

		return false;
	}

	/**
	 * Reads the bound MIB values; updateUIValues below writes them into the text fields.
	 */
	@Override
	protected void fetchValues() {
		propForm.fetch();
	}

	@Override
	protected void updateUIValues() {
		try {
			propForm.updateUI();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * Card buttons are refreshed on the calling thread. The rest runs on the event dispatch
	 * thread: power buttons, a full rebuild of the 19 column panels from the arrays, resizing
	 * (which redoes double-wide merging), a scroll to top-left, then revalidate and repaint.
	 */
	protected void updateUIChassis() {
		updateCardBtns();

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {

				try {
					updatePwrBtns();

					// recreate card panel
					_devPanel.removeAll();
					// removeAll has discarded earlier merged double-wide panels, so merging must
					// run again through resizeCardBtns after the columns are re-added.
					for (int k = 1; k <= slotNum; k++) {
						_devPanel.add(createCardPanel(k));
					}

					resizeCardBtns();

					_cabScrollPane.getViewport().setViewPosition(new Point(0, 0));
					revalidate();
					repaint();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});

	}

	/**
	 * C6110, C6111, C6120 and C6121 span two slots; any other type, a null type or a null card
	 * counts as single-width.
	 */
	protected boolean isCardDoubleWide(MOCard cardMO) {
		if (cardMO == null) {
			return false;
		}

		CardTypeEnum cardType = cardMO.getTypeEnum();
		if (cardType == null) {
			return false;
		}

		switch (cardType) {
		// double-wide cards
		case C6110:
		case C6111:
		case C6120:
		case C6121:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Returns null when the slot has no card and an unknown-card button when the type is null or
	 * unlisted. Only double-wide types receive part (1 for the left half, 2 for the right);
	 * single-width buttons take the slot info alone.
	 */
	protected IonCardAbstractBtn createIonCardBtn(IonSlotUIInfo slotInfo, int part) {
		MOCard cardMO = slotInfo.getCardMO();

		if (cardMO == null) {
			return null;
		}

		CardTypeEnum cardType = cardMO.getTypeEnum();
		if (cardType == null) {
			return new IonCardUnknownBtn(slotInfo);
		}

		switch (cardType) {

		// double-wide cards
		case C6110:
			return new CardIonC611xBtn(slotInfo, part);
		case C6111:
			return new CardIonC611xBtn(slotInfo, part);
		case C6120:
			return new CardIonC612xBtn(slotInfo, part);
		case C6121:
			return new CardIonC612xBtn(slotInfo, part);

		case C2220:
			return new CardIonC2220Btn(slotInfo);
		case C3220:
			return new CardIonC322xBtn(slotInfo);
		case C3221:
			return new CardIonC322xBtn(slotInfo);
		case C3230:
			return new CardIonC323xBtn(slotInfo);
		case C3231:
			return new CardIonC323xBtn(slotInfo);

		case C2110:
			return new CardIonC2110Btn(slotInfo);
		case C2210:
			return new CardIonC2210Btn(slotInfo);
		case C3100:
			return new CardIonC3100Btn(slotInfo);
		case C3110:
			return new CardIonC3110Btn(slotInfo);
		case C3210:
			return new CardIonC3210Btn(slotInfo);
		case C4110:
			return new CardIonC4110Btn(slotInfo);
		case C4120:
			return new CardIonC4120Btn(slotInfo);
		case C6010:
			return new CardIonC6010Btn(slotInfo);
		case C6210:
			return new CardIonC6210Btn(slotInfo);
		case AGENTCARD:
			return new CardIonMMButton(slotInfo);

		default:
			return new IonCardUnknownBtn(slotInfo);
		}
	}

	/**
	 * In scaled-down mode, registers each non-empty card button with the shared tooltip manager;
	 * in default mode, unregisters every card button. Empty buttons are left untouched in
	 * scaled-down mode.
	 */
	private void updateTooltipListeners() {
		boolean shouldResize = shouldResizeCardBtns();

		for (int i = 0; i < cardBtns.length; i++) {
			if (cardBtns[i] != null) {
				if (shouldResize) {
					if (!(cardBtns[i] instanceof IonCardEmptyBtn)) {
						ttm.registerComponent(cardBtns[i]);
					}
				} else {
					ttm.unregisterComponent(cardBtns[i]);
				}
			}
		}
	}

}
