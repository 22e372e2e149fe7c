package com.soldarex.focalpoint.ui.chassis;

import com.soldarex.focalpoint.mo.MChassis;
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
import javax.swing.ScrollPaneConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A default chassis UI.
 *
 */
public class DefaultChasUI extends AbstractChasUI {

	private static final Log log = LogFactory.getLog(DefaultChasUI.class);
	
	private CabinetInfoPanel _cabInfoPanel;
	private JScrollPane _cabScrollPane;
	private JPanel _devPanel;
	
	public DefaultChasUI(MChassis chassis) {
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
		// Horizontal chassis uses a grid with half the slots per row, giving two rows; vertical
		// places all slots in one row.
		_devPanel = Utils.createFixedHeightJPanel();
		if (chassis.isHorizontal()) {
			_devPanel.setLayout(new GridLayout2(0, chassis.getSupportedSlotCount()/2, 0, 0));
		} else {
			_devPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		}
		_cabScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		// Card buttons are rescaled whenever the viewport size changes, because the horizontal
		// scroll bar is turned off and the buttons must fit the width.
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
		}
		updateTooltipListeners();
	}
	
	private void doResizeCardBtns(){
		int viewPortWidth = _cabScrollPane.getViewport().getWidth();
		if(viewPortWidth > 0){
			if (chassis.isHorizontal()) {
			// Horizontal layout splits the width over half the slots; e.g. 1280 px over 8 slots
			// gives 320x80 buttons.
			double devBtnWidth = viewPortWidth/(chassis.getSupportedSlotCount()/2.0);
			double devBtnHeight = devBtnWidth/4;
			for(int i = 0; i < chassis.getSupportedSlotCount(); i++){
				if (cardBtns[i] != null) {
					cardBtns[i].scaleTo(devBtnWidth, devBtnHeight);
				}
				if(pwrBtns[i] != null){
					// Power buttons shrink with the cards below 80 px; otherwise they are restored
					// to 80 px wide.
					if(devBtnWidth < 80.0){
						pwrBtns[i].scaleTo(devBtnWidth, 20.0);
					} else if(pwrBtns[i].getWidth() < 80){
						pwrBtns[i].scaleTo(80.0, 20.0);
					}
				}
			}
		
		} else {
			// Vertical layout gives each slot an equal share of the width, with height four times
			// the width.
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
		}
		}
	}
	
	private void resizeCardBtnsToDefault() {
		for (int i = 0; i < chassis.getSupportedSlotCount(); i++) {
			if (cardBtns[i] != null) {
				if (chassis.isHorizontal()) {
					// Buttons are only enlarged back to their default size (320x80 horizontal,
					// 80x320 vertical), never shrunk.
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
		// A zero-width viewport means the view is not laid out yet; scaling is skipped so no
		// buttons end up with zero size.
		if(viewPortWidth == 0) return false;
		if (chassis.isHorizontal()) {
			// Scaling is needed when the viewport is narrower than the default button widths add
			// up to; integer division ignores an odd last slot.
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
		// Tooltips are registered only while buttons are scaled down, where their text may be cut
		// off.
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
	public void updateUIValues(){
		super.updateUIValues();
		if(chassis != null) {
		    if (chassis.getCabinet() != null) {
		    	_cabInfoPanel.updateDetails(chassis.getCabinet().getBiaIndex().toString(), 
		    			chassis.getCabinet().getDescription(), chassis.getFullModel());
		    }
	
		    _devPanel.removeAll();
		    //add application cards
			if (chassis.isHorizontal()) {
				// Even slots are added first so they fill the top row of the two-row grid; odd
				// slots follow in the bottom row.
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
		    
			// Scroll back to the top so the rebuilt content is shown from its start.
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
		// Values now come from the MO, so there are no unsaved edits.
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
	        // The cabinet description is the only editable field written back to the MO.
	        chassis.getCabinet().setDescription(_cabInfoPanel.getCabinetDesc());
	    }
	    uiChanged = false;
	}
}
