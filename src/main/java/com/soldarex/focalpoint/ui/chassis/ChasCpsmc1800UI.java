/*
 * Shows this chassis model in three parts: a cabinet info row, a scrollable row, and at the bottom
 * the base class's not-primary and button panels. The scrollable row holds one LED panel followed
 * by one panel per slot. The constructor builds the layout, registers the description field and
 * calls updateUIValues, which refreshes the base arrays, rebuilds the slot panels and rescales
 * them; viewport resizes also rescale. Rescaling ends by merging the two slot panels of each
 * double-wide card into one panel. A check on shared parents lets that merge run again on every
 * resize without rebuilding a pair twice.
 */
package com.soldarex.focalpoint.ui.chassis;

import com.soldarex.focalpoint.mo.chassis.MCpsmc1800;
import com.soldarex.focalpoint.ui.card.button.Chas1800PwrBtn;
import com.soldarex.focalpoint.utils.CabinetInfoPanel;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ChasCpsmc1800UI extends AbstractChasUI {
	private static final Log log = LogFactory.getLog(ChasCpsmc1800UI.class);

	private Chas1800PwrBtn _ledBtn;
	
	private JPanel _ledPanel;
	
	private CabinetInfoPanel _cabInfoPanel;

	private JScrollPane _cabScrollPane;

	private JPanel _devPanel;
	
	/**
	 * Shadows the base class's chassis field. Both fields hold the same object, the base one set
	 * by super and this one right after.
	 */
	private MCpsmc1800 chassis;

	// Constructors
	public ChasCpsmc1800UI(MCpsmc1800 chassis) {
		super(chassis);
		this.chassis = chassis;
		
		// Order matters: the description field exists only after initComponents, and
		// updateUIValues needs _devPanel and _cabScrollPane to be built.
		initComponents();
		registerEditableComponents();
		updateUIValues();
	}

	// handle details to add component to UI
	private void registerEditableComponents() {
		registerEditableComponent(_cabInfoPanel.getCabDescTextField());
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
	
		setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));

		// First row: display cabinet info
		JPanel panel0 = Utils.createFixedHeightJPanel();
		panel0.setLayout(new FlowLayout(FlowLayout.LEADING) );
		
		_cabInfoPanel = new CabinetInfoPanel(null, Utils.getResourceString(
				"GUI_COMMON_TOOLTIP_HELP_CABINET"), null, null,
				1);
		panel0.add(_cabInfoPanel);

		// Second row: display chassis details
		JPanel panel1 = Utils.createFixedHeightJPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0) );

		// Add Panels
		_createLEDPanel();
		panel1.add(_ledPanel);
							
		_devPanel = Utils.createFixedHeightJPanel();
		_devPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		panel1.add(_devPanel);
		
		_cabScrollPane = new JScrollPane(panel1);
		_cabScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		_cabScrollPane.getViewport().addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				resizeCardBtns();
		    }
		  });
		add(panel0);
		add(_cabScrollPane);	
		add(notPriMgmtModPanel);
		add(Box.createVerticalGlue());
		add(buttonPanel);
	}
	
	/**
	 * Does nothing until the viewport has a width. For example, a 760 pixel viewport with 8 slots
	 * gives 760 / 9.5 = 80 per slot. Cards are then 80 by 320, slot power buttons 80 by 20, and
	 * the LED button 120 by 320.
	 */
	private void resizeCardBtns() {
		int viewPortWidth = _cabScrollPane.getViewport().getWidth();

		if(viewPortWidth > 0) {
			// width = viewPortWidth / (slotCount + 1.5 for the LED panel)
			double devBtnWidth = viewPortWidth / (chassis.getSupportedSlotCount() + 1.50);
			double devBtnHeight = devBtnWidth * 4;
	
			// The LED panel is one and a half slots wide
			_ledBtn.scaleTo(devBtnWidth*1.5, devBtnHeight);
			
			for (int i = 0; i < chassis.getSupportedSlotCount(); i++) {
				if (cardBtns[i] != null) {
					cardBtns[i].scaleTo(devBtnWidth, devBtnHeight);
				}
				if (pwrBtns[i] != null) {
					pwrBtns[i].scaleTo(devBtnWidth, 20);
				}
			}
			
			// group double wide cards into single panels
			displayCardOnDoubleSlots();
		}
	}

	/**
	 * Groups the slot labels, CardBtns and PowerButton of a double wide card
	 * into one panel that takes the place of the two single slot panels.
	 */
	private void displayCardOnDoubleSlots() {
		// Reads the right half directly at i + 1, so it relies on updateCardBtn having put it in
		// the next entry.
		for (int i = 0; i < chassis.getSupportedSlotCount(); i++) {
			if (cardBtns[i] != null && cardBtns[i].getCard() != null
					&& cardBtns[i].getCard().isDoubleWide()) {

				// If both halves have the same parent, the pair was already merged since the last
				// rebuild and is skipped. Separate parents mean each half still sits in its own
				// slot panel.
				Component parentL = cardBtns[i].getParent();
				Component parentR = cardBtns[i + 1].getParent();
				if (parentL == parentR) {
					// already done, skip
					i++;
					continue;
				}
				// find parentL in chassis panel
				int compIndex = 0;
				Component comps[] = _devPanel.getComponents();
				int len = comps.length;
				for (; compIndex < len; compIndex++) {
					if (_devPanel.getComponent(compIndex) == parentL)
						break;
				}
				_devPanel.remove(parentL);
				_devPanel.remove(parentR);

				// Three rows like a single slot panel: both slot numbers side by side, then both
				// card halves, then one power button.
				JPanel panDouble = new JPanel(new GridLayout2(3, 0));

				JPanel panSlotNum = new JPanel(new GridLayout(1, 2));
				panSlotNum.add(slotNums[i]);
				panSlotNum.add(slotNums[i + 1]);
				panDouble.add(panSlotNum);

				// A plain JButton wraps both halves and borrows the left half's border while their
				// own borders are turned off, so the pair draws as one card.
				JButton panCard = new JButton();
				panCard.setBorder(cardBtns[i].getBorder());
				panCard.setLayout(new GridLayout(1, 2));
				panCard.setMargin(new Insets(-3, -2, -3, -2));
				panCard.setRolloverEnabled(false);
				panCard.setFocusPainted(false);
				cardBtns[i].setBorderPainted(false);
				cardBtns[i + 1].setBorderPainted(false);
				panCard.add(cardBtns[i]);
				panCard.add(cardBtns[i + 1]);
				panDouble.add(panCard);

				// Only the left slot's power button is placed; the right slot's power button is
				// not added to the merged panel.
				JPanel panPwr = new JPanel(new GridLayout(1, 1));
				panPwr.add(pwrBtns[i]);
				panDouble.add(panPwr);

				_devPanel.add(panDouble, compIndex);

				// Skips the right half, which now lives in the merged panel.
				i++;
			}
		}
	}
	
	// Create the LED panel
	private void _createLEDPanel() {
		// Blank read-only fields above and below pad the LED button to the same three rows as a
		// slot panel.
		_ledBtn = new Chas1800PwrBtn(chassis);
		ttm.registerComponent(_ledBtn);
		JTextField txtUp = new JTextField();
		txtUp.setEditable(false);
		JTextField txtDown = new JTextField();
		txtDown.setEditable(false);

		_ledPanel = new JPanel(new GridLayout2(3, 0, 0, 0));	
		_ledPanel.add(txtUp);
		_ledPanel.add(_ledBtn);
		_ledPanel.add(txtDown);

	}

	/**
	 * The base update runs first so the arrays are current. Rebuilding leaves each double-wide
	 * half in its own slot panel, and the resizeCardBtns call below merges them again.
	 */
	public void updateUIValues() {
		super.updateUIValues();
		if (chassis != null) {
			if (chassis.getCabinet() != null) {
				_cabInfoPanel.updateDetails(chassis.getCabinet().getBiaIndex().toString(),
						chassis.getCabinet().getDescription(),
						chassis.getFullModel());
			}

			// Add cards
			_devPanel.removeAll();
			for (int i = 1; i <= chassis.getSupportedSlotCount(); i++) {
				_devPanel.add(getCardPanel(i));
				// Each present card button is registered with the tooltip manager and refreshed as
				// its slot panel is added.
				if(cardBtns[i-1] != null) {
					ttm.registerComponent(cardBtns[i-1]);
					cardBtns[i-1].updateUIValues();
				}
			}
			
			// Resize all the buttons in size
			resizeCardBtns();
			
			// Make sure we see all of the view
			_cabScrollPane.getViewport().setViewPosition(new Point(0, 0));
			
			// A read-only chassis locks both the description field and the save button.
			if (chassis.isReadOnly()) {
				_cabInfoPanel.getCabDescTextField().setEnabled(false);
				btnSave.setEnabled(false);
			} else {
				_cabInfoPanel.getCabDescTextField().setEnabled(true);
				btnSave.setEnabled(true);
			}
			revalidate();
			repaint();
		}
		// Cleared after the fields are filled from the model, so isChanged reports no pending
		// edits right after a refresh.
		uiChanged = false;
	}

	/**
	 * Only the cabinet description is written back to the model.
	 */
	public void updateMOValues() {
		if (chassis != null && chassis.getCabinet() != null) {
			chassis.getCabinet().setDescription(_cabInfoPanel.getCabinetDesc());
		}
		uiChanged = false;
	}

	/**
	 * The LED button is not in pwrBtns, so its listeners are removed here.
	 */
	public void removeMOListeners() {
		super.removeMOListeners();

		if (_ledBtn != null)
			_ledBtn.removeMOListeners();
	}

	public MCpsmc1800 getChassis() {
		return chassis;
	}
}
