/*
 * Shows this chassis model in three parts: a cabinet info row, a scrollable row, and at the bottom
 * the base class's not-primary and button panels. The scrollable row holds two wide power panels
 * followed by one panel per slot. The constructor builds the layout, registers the cabinet
 * description field as editable and runs updateUIValues, which refreshes the base arrays, rebuilds
 * the slot panels and rescales them. Rescaling also runs whenever the scroll viewport is resized,
 * dividing its width between the slots and the power panels. updateMOValues writes the edited
 * description back to the cabinet.
 */
package com.soldarex.focalpoint.ui.chassis;

import com.soldarex.focalpoint.mo.chassis.MCpsmc1300;
import com.soldarex.focalpoint.ui.card.button.Chas1300PwrBtn;
import com.soldarex.focalpoint.utils.CabinetInfoPanel;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ChasCpsmc1300UI extends AbstractChasUI {
	private static final Log log = LogFactory.getLog(ChasCpsmc1300UI.class);

	private JPanel _powerLeftPanel;
	
	private JPanel _powerRightPanel;	
	private Chas1300PwrBtn _powerLeftBtn;
		
	private Chas1300PwrBtn _powerRightBtn;

	private CabinetInfoPanel _cabInfoPanel;

	private JScrollPane _cabScrollPane;

	private JPanel _devPanel;
	
	/**
	 * Shadows the base class's chassis field. The base field is set by super and this one right
	 * after, both to the same object, so base methods and this class read the same chassis.
	 */
	private MCpsmc1300 chassis;

	// Constructors
	public ChasCpsmc1300UI(MCpsmc1300 chassis) {
		// The base constructor has already built the slot arrays and buttonPanel, which
		// initComponents below adds as its last row.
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

		// Add Power Panels
		_createPowerPanel();
		panel1.add(_powerLeftPanel);
		panel1.add(_powerRightPanel);	
							
		_devPanel = Utils.createFixedHeightJPanel();
		_devPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		panel1.add(_devPanel);
		
		_cabScrollPane = new JScrollPane(panel1);
		// No horizontal scroll bar is shown; instead, the listener below rescales the buttons to
		// the new width on every viewport resize.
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
	 * Does nothing until the viewport has a width. For example, an 840 pixel viewport with 8 slots
	 * gives 840 / 14 = 60 per slot. Cards are then 60 by 240, each slot power button is 60 by 20,
	 * and each side power button is 180 by 240.
	 */
	private void resizeCardBtns() {
		int viewPortWidth = _cabScrollPane.getViewport().getWidth();

		if(viewPortWidth > 0) {
			// width = viewPortWidth / (slotCount + 2 power panels of 3 slot widths each)
			double devBtnWidth = (double)viewPortWidth / (chassis.getSupportedSlotCount() + 6);
			double devBtnHeight = devBtnWidth * 4;
	
			// Each power panel is three slots wide
			_powerLeftBtn.scaleTo(devBtnWidth*3, devBtnHeight);
			_powerRightBtn.scaleTo(devBtnWidth*3, devBtnHeight);
			
			for (int i = 0; i < chassis.getSupportedSlotCount(); i++) {
				if (cardBtns[i] != null) {
					cardBtns[i].scaleTo(devBtnWidth, devBtnHeight);
				}
				if (pwrBtns[i] != null) {
					pwrBtns[i].scaleTo(devBtnWidth, 20);
				}
			}
		}
	}

	
	// Create Power Buttons	
	private void _createPowerPanel() {
		// The two side power buttons take parts 1 and 2. Blank read-only fields above and below
		// pad each one to the same three rows as a slot panel.
		_powerLeftBtn = new Chas1300PwrBtn(chassis, 1);
		ttm.registerComponent(_powerLeftBtn);
		JTextField leftTxtUp = new JTextField();
		leftTxtUp.setEditable(false);
		JTextField leftTxtDown = new JTextField();
		leftTxtDown.setEditable(false);

		_powerLeftPanel = new JPanel(new GridLayout2(3, 0, 0, 0));
		_powerLeftPanel.add(leftTxtUp);
		_powerLeftPanel.add(_powerLeftBtn);
		_powerLeftPanel.add(leftTxtDown);
		
		_powerRightBtn = new Chas1300PwrBtn(chassis, 2);
		ttm.registerComponent(_powerRightBtn);
		JTextField rightTxtUp = new JTextField();
		rightTxtUp.setEditable(false);
		JTextField rightTxtDown = new JTextField();
		rightTxtDown.setEditable(false);	
		
		_powerRightPanel = new JPanel(new GridLayout2(3, 0, 0, 0));
		_powerRightPanel.add(rightTxtUp);
		_powerRightPanel.add(_powerRightBtn);
		_powerRightPanel.add(rightTxtDown);

	}

	/**
	 * Rebuilds the slot panels from scratch on every call. Cabinet details are shown only when the
	 * chassis has a cabinet, which is assumed to have a BIA index.
	 */
	public void updateUIValues() {
		// The base update runs first so that cardBtns and pwrBtns are current before the slot
		// panels are built from them.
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
				if(cardBtns[i-1] != null)
					ttm.registerComponent(cardBtns[i-1]);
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
	 * Only the cabinet description is written back; nothing else on this view is copied to the
	 * model.
	 */
	public void updateMOValues() {
		if (chassis != null && chassis.getCabinet() != null) {
			chassis.getCabinet().setDescription(_cabInfoPanel.getCabinetDesc());
		}
		uiChanged = false;
	}

	/**
	 * The side power buttons are not in pwrBtns, so their listeners are removed here.
	 */
	public void removeMOListeners() {
		super.removeMOListeners();

		if (_powerLeftBtn != null)
			_powerLeftBtn.removeMOListeners();
		if (_powerRightBtn != null)
			_powerRightBtn.removeMOListeners();
	}

	public MCpsmc1300 getChassis() {
		return chassis;
	}
}
