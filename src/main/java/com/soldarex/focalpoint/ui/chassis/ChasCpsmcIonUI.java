package com.soldarex.focalpoint.ui.chassis;

import com.soldarex.focalpoint.mo.MChassis;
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
import javax.swing.ScrollPaneConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Chassis view for ION cabinets; unlike DefaultChasUI it merges double-wide cards across two slots
 * and shows power buttons as display only.
 */
public class ChasCpsmcIonUI extends AbstractChasUI {

	private static final Log log = LogFactory.getLog(ChasCpsmcIonUI.class);

	private JScrollPane _cabScrollPane;
	private JPanel _devPanel;
	private CabinetInfoPanel _cabInfoPanel;
	
	public ChasCpsmcIonUI(MChassis chassis) {
		super(chassis);
        initComponents();
        registerEditableComponents();
        updateUIValues();
	}

	/**
	 * Register all fields that can be edited by the user. Registered components get
	 * some additional behavior.
	 */
	private void registerEditableComponents() {
		registerEditableComponent(_cabInfoPanel.getCabDescTextField());
	}
	
	private void initComponents() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		
		//1. cabinet info panel
		JPanel cabInfoRow = Utils.createFixedHeightJPanel();
		cabInfoRow.setLayout(new FlowLayout(FlowLayout.LEADING));
		_cabInfoPanel = new CabinetInfoPanel(null, Utils
				.getResourceString("GUI_COMMON_TOOLTIP_HELP_CABINET"), null,
				null, 1);
		cabInfoRow.add(_cabInfoPanel);
		
		//2. scroll pane holding the device panel
		JPanel devScrollContent = Utils.createFixedHeightJPanel();
		devScrollContent.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		_cabScrollPane = new JScrollPane(devScrollContent);
		_devPanel = Utils.createFixedHeightJPanel();
		if (chassis.isHorizontal()) {
			_devPanel.setLayout(new GridLayout2(0, chassis.getSupportedSlotCount()/2, 0, 0));
		} else {
			_devPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		}
		_cabScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		_cabScrollPane.getViewport().addComponentListener(new ComponentAdapter(){
			@Override
			public void componentResized(ComponentEvent e){
				resizeCardBtns();
			}
		});
		devScrollContent.add(_devPanel);
		
		//add components to main panel
		add(cabInfoRow);
		add(_cabScrollPane);
		//panel to show messages when this isn't a primary management module
		add(notPriMgmtModPanel);
		//pad the bottom
		add(Box.createVerticalGlue());
		//buttons at the bottom
		add(buttonPanel);
	}

	/**
	 * Scale card and power buttons down to fit the viewport if needed,
	 * otherwise restore their default size.
	 */
	private void resizeCardBtns(){
		if (shouldResizeCardBtns()) {
			doResizeCardBtns();
		} else {
			resizeCardBtnsToDefault();
			if (!chassis.isHorizontal()) {
				// Double Slot Support
				displayCardOnDoubleSlots();
			}
		}
		updateTooltipListeners();
	}
	
	private void doResizeCardBtns(){
		int viewPortWidth = _cabScrollPane.getViewport().getWidth();
		if(viewPortWidth > 0){
			if (chassis.isHorizontal()) {
			// Horizontal chassis shows two rows, so the width is split over half the slots; e.g.
			// 640 px over 8 slots gives 160 px wide and 40 px high buttons.
			double devBtnWidth = viewPortWidth/(chassis.getSupportedSlotCount()/2.0);
			double devBtnHeight = devBtnWidth/4;
			for(int i = 0; i < chassis.getSupportedSlotCount(); i++){
				if (cardBtns[i] != null) {
					cardBtns[i].scaleTo(devBtnWidth, devBtnHeight);
				}
				if(pwrBtns[i] != null){
					// Power buttons shrink with the cards only below their 80 px default;
					// otherwise they are brought back up to 80 px.
					if(devBtnWidth < 80.0){
						pwrBtns[i].scaleTo(devBtnWidth, 20.0);
					} else if(pwrBtns[i].getWidth() < 80){
						pwrBtns[i].scaleTo(80.0, 20.0);
					}
				}
			}
		
		} else {
			// Vertical chassis shows one row, so each slot gets an equal share of the width; e.g.
			// 480 px over 12 slots gives 40 px wide and 160 px high.
			double devBtnWidth = viewPortWidth/(double)chassis.getSupportedSlotCount();
			double devBtnHeight = devBtnWidth*4;
			for(int i = 0; i < chassis.getSupportedSlotCount(); i++){
				if (cardBtns[i] != null) {
					cardBtns[i].scaleTo(devBtnWidth, devBtnHeight);
				}
				if (pwrBtns[i] != null) {
					pwrBtns[i].scaleTo(devBtnWidth, 20.0);
				}
			}

			// Double Slot Support
			displayCardOnDoubleSlots();
		}
	}
	}
	
	// Double Slot Support: merge the panels of a double wide card and its neighbour slot
	private void displayCardOnDoubleSlots(){
		for(int i=0; i<chassis.getSupportedSlotCount(); i++){
			if( cardBtns[i]!=null && cardBtns[i].getCard()!=null && cardBtns[i].getCard().isDoubleWide() ){
				Component parentL = cardBtns[i].getParent();
				// Assumes a double-wide card never sits in the last slot; cardBtns[i+1] must exist
				// and have a parent or this throws.
				Component parentR = cardBtns[i+1].getParent();
				// Both buttons already share one panel, meaning this pair was merged on an earlier
				// resize; skip the partner slot so it is not merged again.
				if( parentL==parentR ){
					i++;
				}else{
					// Find where the left slot panel sits so the merged panel can be inserted at
					// the same position and slot order is kept.
					int compIndex=0;
					for(Component comp : _devPanel.getComponents()){
						if( _devPanel.getComponent(compIndex) == parentL )
							break;
						compIndex++;
					}
					_devPanel.remove(parentL);
					_devPanel.remove(parentR);
					// The merged panel stacks three rows: both slot numbers, one button holding
					// both card buttons, and the left slot's power button.
					JPanel panDouble = new JPanel(new GridLayout2(3,0));
					JPanel panSlotNum = new JPanel(new GridLayout(1,2));
					panSlotNum.add(slotNums[i]);
					panSlotNum.add(slotNums[i+1]);
					panDouble.add(panSlotNum);
					JButton panCard = new JButton();
					panCard.setBorder(cardBtns[i].getBorder());
					panCard.setLayout(new GridLayout(1,2));
					// Negative margins pull the two card buttons to the edges of the wrapping
					// button so the pair looks like a single card.
					panCard.setMargin(new Insets( -3, -2, -3, -2));
					panCard.setRolloverEnabled(false);
					panCard.setFocusPainted(false);
					// Only the wrapping button draws a border, so the pair shows one outline
					// instead of two.
					cardBtns[i].setBorderPainted(false);
					cardBtns[i+1].setBorderPainted(false);
					panCard.add(cardBtns[i]);
					panCard.add(cardBtns[i+1]);
					panDouble.add(panCard);
					JPanel panPwr = new JPanel(new GridLayout(1,1));
					panPwr.add(pwrBtns[i]);
					panDouble.add(panPwr);
					_devPanel.add(panDouble, compIndex);
					i++;
				}
			}
		}
	}
	
	private void resizeCardBtnsToDefault() {
		for (int i = 0; i < chassis.getSupportedSlotCount(); i++) {
			if (cardBtns[i] != null) {
				if (chassis.isHorizontal()) {
					// Default sizes are 320x80 for horizontal and 80x320 for vertical cards;
					// buttons are only enlarged, never shrunk, here.
					if (cardBtns[i].getWidth() < 320) {
						cardBtns[i].scaleTo(320.0,
								80.0);
					}
				} else {
					if (cardBtns[i].getWidth() < 80) {
						cardBtns[i].scaleTo(80.0, 320.0);
					}
				}
			}
			if (pwrBtns[i] != null) {
				if (pwrBtns[i].getWidth() < 80) {
					pwrBtns[i].scaleTo(80.0,
							20.0);
				}
			}
		}
	}

	private boolean shouldResizeCardBtns(){
		int viewPortWidth = _cabScrollPane.getViewport().getWidth();
		// A zero-width viewport means the panel is not laid out yet, so scaling is skipped to
		// avoid zero-sized buttons.
		if(viewPortWidth == 0) return false;
		if (chassis.isHorizontal()) {
			// Integer division means an odd slot count drops the last slot from the width needed.
			if (viewPortWidth < (chassis.getSupportedSlotCount() / 2)
					* 320) {
				return true;
			}
		} else {
			if (viewPortWidth < chassis.getSupportedSlotCount()
					* 80) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Registers card buttons for tooltips if they are scaled down,
	 * unregisters them if they have the default size to remove the tooltip.
	 */
	private void updateTooltipListeners(){
		// Tooltips are turned on only while buttons are scaled down, since small buttons may not
		// show their full text.
		boolean shouldResize = shouldResizeCardBtns();
		for(int i = 0; i< cardBtns.length; i++){
			if(cardBtns[i] != null){
				if(shouldResize){
					ttm.registerComponent(cardBtns[i]);
				} else {
					ttm.unregisterComponent(cardBtns[i]);
				}
			}
		}
	}
	
	/**
	 * Update UI using MO data.
	 * IMPORTANT: call this method always when changing
	 * the MO data to update UI.  
	 */
	@Override
	public void updateUIValues() {
		super.updateUIValues();
		if(chassis != null) {
		    if (chassis.getCabinet() != null) {
		    	_cabInfoPanel.updateDetails(chassis.getCabinet().getBiaIndex().toString(), 
		    			chassis.getCabinet().getDescription(), "ION Chassis");
		    }
	
		    // The device panel is rebuilt from scratch, so merged double-slot panels from an
		    // earlier pass are discarded here.
		    _devPanel.removeAll();
		    //add application cards
			if (chassis.isHorizontal()) {
				// Horizontal chassis adds even slots first so they fill the top row and odd slots
				// fill the bottom row.
				for (int i = 2; i <= chassis.getSupportedSlotCount(); i += 2) {
					_devPanel.add(getCardPanel(i));
				}
				for (int i = 1; i < chassis.getSupportedSlotCount(); i += 2) {
					_devPanel.add(getCardPanel(i));
				}
			}
			else {
			  for(int i = 1; i <= chassis.getSupportedSlotCount(); i++){
			    _devPanel.add(getCardPanel(i));
			  }
			}
		    //reset card button scaling
			resizeCardBtns();		    
		    
		    if(chassis.getSupportedSlotCount() == 2){
		    	//hide power buttons if chassis has only two slots.
			    for(int i = 0; i < chassis.getSupportedSlotCount(); i++){
			    	if (pwrBtns[i] != null) {
			    		pwrBtns[i].setVisible(false);
			    	}
			    }
		    }
		    
		    //power buttons are display only
		    for(int i = 0; i < chassis.getSupportedSlotCount(); i++){
	    		if (pwrBtns[i] != null) {
	    			pwrBtns[i].setEnabled(false);
	    		}
		    }
		    
		    // Scroll back to the top after the rebuild so the view does not stay where the old
		    // content was.
		    _cabScrollPane.getViewport().setViewPosition(new Point(0,0));
		    
		    if (chassis.isReadOnly()) {
		    	//Any field that is editable needs to be disabled here
		    	_cabInfoPanel.getCabDescTextField().setEnabled(false);
		    	btnSave.setEnabled(false);
		    } else {
		    	_cabInfoPanel.getCabDescTextField().setEnabled(true);
		    	btnSave.setEnabled(true);
		    }
		    
		    revalidate();
		    repaint();
		}
		// Reloading from the MO discards pending edits, so the UI counts as unchanged afterwards.
		uiChanged = false;
	}


	/**
	 * Update MO with UI values. 
	 * IMPORTANT: ui values are not directly applied to MO 
	 * in UI events. Call this method always before saving 
	 * MO to persistent storage.
	 */
	@Override
	public void updateMOValues() {
	    if (chassis != null && chassis.getCabinet() != null) {
	        // Only the cabinet description is written back; it is the one editable field
	        // registered in this view.
	        chassis.getCabinet().setDescription(_cabInfoPanel.getCabinetDesc());
	    }
	    uiChanged = false;
	}
}
