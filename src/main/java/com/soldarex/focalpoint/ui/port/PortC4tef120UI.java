/*
 * Builds the detail panel for one port of an MC4tef120 card. It picks a fiber, Ethernet or T1/E1
 * sub-panel from the board configuration and the port index, then forwards refresh, listener,
 * change-check, save and description calls to that sub-panel. The constructor resolves the
 * PC4tef120Port before initComponents builds the sub-panel from it. Each later method re-reads the
 * board configuration and repeats the same configuration/index switch to cast portPanel back to
 * its concrete type. Attribute-change events are handled on the Swing event dispatch thread, with
 * a prompt when the user has unsaved edits.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef120;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef120Port;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.AbstractUI;
import com.soldarex.focalpoint.ui.DetailUI;
import com.soldarex.focalpoint.ui.utils.UIUtils;

import java.awt.BorderLayout;
import java.awt.EventQueue;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class PortC4tef120UI extends AbstractUI implements DetailUI {

    /**
     * Source of both the port objects and the local and remote board configurations that every
     * switch below reads.
     */
    private MC4tef120 card;
    private PC4tef120Port port;
    /**
     * One-based index: the constructor subtracts 1 for the card's port list, and every switch case
     * starts at 1.
     */
    private int portIdx;
    /**
     * Only the value 1 reads the local board configuration; any other value reads the remote one.
     * Separately, only 3 and 4 shift the port lookup past the local ports.
     */
    private int loc_rmt;

    /**
     * Starts as an empty panel, so a configuration/index pair with no matching case leaves this
     * blank panel in place.
     */
    private JPanel portPanel = new JPanel();
    
    /**
     * Example: portIdx 2 and getPortCount() returning 8 gives getPort(9) for loc_rmt 3 and
     * getPort(1) for loc_rmt 1. A loc_rmt of 2 reads the remote board configuration but still uses
     * the unshifted port slot.
     */
    public PortC4tef120UI(MC4tef120 card, int portIdx, int loc_rmt) {
	this.card = card;
	this.portIdx = portIdx;
	this.loc_rmt = loc_rmt;
	
	// remote ports are stored after the local ones
	if(loc_rmt==3 || loc_rmt==4) 
	    this.port = card.getPort(this.portIdx-1+card.getPortCount());
	else
	    this.port = card.getPort(this.portIdx-1);
	
	// Must run after port is assigned, because every sub-panel is built from that port's fiber,
	// Ethernet or T1/E1 part.
	initComponents();
    }

    private void initComponents() {
	
	setLayout(new BorderLayout());
	
	int cardConfig;
	// Picks which board configuration drives the layout; the same choice is repeated in every
	// method so the casts line up with the panel built here.
	if(loc_rmt==1)
	    cardConfig = card.getBoardConfig();
	else
	    cardConfig = card.getRmtBoardConfig();
	
	// the board configuration decides which kind of panel each port index gets
	switch(cardConfig) {
	// Configuration 0 has one fiber at index 1, then four T1/E1 ports at indices 2 to 5.
	// Subtracting 1 renumbers those ports 1 to 4, so portIdx 5 becomes T1/E1 number 4.
	case 0:
		switch(portIdx) {
		case 1:
			// The last argument is the fiber number within the card, which is 1 or 2 depending on
			// the configuration.
			portPanel = new PortC4tef120FiberUI(port.getFiber(), loc_rmt, 1);
			break;
		case 2:
		case 3:
		case 4:
		case 5:
			portPanel = new PortC4tef120T1E1UI(port.getT1e1(),portIdx-1, loc_rmt);
		}		
		break;
    	// Configuration 1 has two fibers numbered 1 and 2, which pushes the T1/E1 ports to indices
    	// 3 to 6. Subtracting 2 keeps them numbered 1 to 4, so portIdx 6 becomes number 4.
    	case 1:
		switch(portIdx) {
		case 1:
			portPanel = new PortC4tef120FiberUI(port.getFiber(), loc_rmt, 1);
			break;
		case 2:
			portPanel = new PortC4tef120FiberUI(port.getFiber(), loc_rmt, 2);
			break;
		case 3:
		case 4:
		case 5:
		case 6:
			portPanel = new PortC4tef120T1E1UI(port.getT1e1(),portIdx-2, loc_rmt);
		}		
		break;
	// Configuration 2 puts an Ethernet port where configuration 1 has its second fiber, so the
	// T1/E1 offset is still 2.
	case 2:
		switch(portIdx) {
		case 1:
			portPanel = new PortC4tef120FiberUI(port.getFiber(), loc_rmt, 1);
			break;
		case 2:
			portPanel = new PortC4tef120EtherUI(port.getEthTp(), loc_rmt);
			break;
		case 3:
		case 4:
		case 5:
		case 6:
			portPanel = new PortC4tef120T1E1UI(port.getT1e1(),portIdx-2, loc_rmt);
		}		
		break;
	// Configuration 3 has two fibers and an Ethernet port at 3, so the T1/E1 ports sit at 4 to 7.
	// Subtracting 3 maps them to 1 to 4.
	case 3:
		switch(portIdx) {
		case 1:
			portPanel = new PortC4tef120FiberUI(port.getFiber(), loc_rmt, 1);
			break;
		case 2:
			portPanel = new PortC4tef120FiberUI(port.getFiber(), loc_rmt, 2);
			break;
		case 3:
			portPanel = new PortC4tef120EtherUI(port.getEthTp(), loc_rmt);
			break;		
		case 4:
		case 5:
		case 6:
		case 7:
			portPanel = new PortC4tef120T1E1UI(port.getT1e1(),portIdx-3, loc_rmt);
		}		
		break;
    	}
	
	// Placed in the BorderLayout centre, so the sub-panel fills this panel.
	add(portPanel, BorderLayout.CENTER);
    }
    
    @Override
    public void updateUIValuesAll() {
	// A single port has no further parts, so refreshing everything is the same as refreshing this
	// one sub-panel.
	updateUIValues();
    }
    
    @Override
    public void updateUIValues() {
	// The configuration is read again here rather than stored. The casts below match the built
	// sub-panel only while this returns the same value as in initComponents; a different value
	// would make a cast throw ClassCastException.
	int cardConfig;
	if(loc_rmt==1)
	    cardConfig = card.getBoardConfig();
	else
	    cardConfig = card.getRmtBoardConfig();
	
	// Configuration/index pairs without a case fall through and nothing is refreshed.
	switch(cardConfig) {
	case 0:
		switch(portIdx) {
		case 1:
			((PortC4tef120FiberUI)portPanel).updateUIValues();
			break;
		case 2:
		case 3:
		case 4:
		case 5:
			((PortC4tef120T1E1UI)portPanel).updateUIValues();
		}		
		break;
    	case 1:
		switch(portIdx) {
		case 1:
		case 2:
			((PortC4tef120FiberUI)portPanel).updateUIValues();
			break;
		case 3:
		case 4:
		case 5:
		case 6:
			((PortC4tef120T1E1UI)portPanel).updateUIValues();
		}		
		break;
	case 2:
		switch(portIdx) {
		case 1:
			((PortC4tef120FiberUI)portPanel).updateUIValues();
			break;
		case 2:
			((PortC4tef120EtherUI)portPanel).updateUIValues();
			break;
		case 3:
		case 4:
		case 5:
		case 6:
			((PortC4tef120T1E1UI)portPanel).updateUIValues();
		}		
		break;
	case 3:
		switch(portIdx) {
		case 1:
		case 2:
			((PortC4tef120FiberUI)portPanel).updateUIValues();
			break;
		case 3:
			((PortC4tef120EtherUI)portPanel).updateUIValues();
			break;		
		case 4:
		case 5:
		case 6:
		case 7:
			((PortC4tef120T1E1UI)portPanel).updateUIValues();
		}		
		break;
	}	    	
    }
    
    @Override
    public void addMOListeners() {
	int cardConfig;
	if(loc_rmt==1)
	    cardConfig = card.getBoardConfig();
	else
	    cardConfig = card.getRmtBoardConfig();
	
	switch(cardConfig) {
	case 0:
		switch(portIdx) {
		case 1:
			((PortC4tef120FiberUI)portPanel).addMOListeners();
			break;
		case 2:
		case 3:
		case 4:
		case 5:
			((PortC4tef120T1E1UI)portPanel).addMOListeners();
		}		
		break;
	case 1:
		switch(portIdx) {
		case 1:
		case 2:
			((PortC4tef120FiberUI)portPanel).addMOListeners();
			break;
			case 3:
		case 4:
		case 5:
		case 6:
			((PortC4tef120T1E1UI)portPanel).addMOListeners();
		}		
		break;
	case 2:
		switch(portIdx) {
		case 1:
			((PortC4tef120FiberUI)portPanel).addMOListeners();
			break;
		case 2:
			((PortC4tef120EtherUI)portPanel).addMOListeners();
			break;
		case 3:
		case 4:
		case 5:
		case 6:
			((PortC4tef120T1E1UI)portPanel).addMOListeners();
		}		
		break;
	case 3:
		switch(portIdx) {
		case 1:
		case 2:
			((PortC4tef120FiberUI)portPanel).addMOListeners();
			break;
		case 3:
			((PortC4tef120EtherUI)portPanel).addMOListeners();
			break;		
		case 4:
		case 5:
		case 6:
		case 7:
			((PortC4tef120T1E1UI)portPanel).addMOListeners();
		}		
		break;
	}	
    }
    
    @Override
    public boolean isChanged() {
	int cardConfig;
	if(loc_rmt==1)
	    cardConfig = card.getBoardConfig();
	else
	    cardConfig = card.getRmtBoardConfig();
	
	switch(cardConfig) {
	case 0:
		switch(portIdx) {
		case 1:
			return ((PortC4tef120FiberUI)portPanel).isUiChanged();
		case 2:
		case 3:
		case 4:
		case 5:
			return ((PortC4tef120T1E1UI)portPanel).isUiChanged();
		}		
		break;
	case 1:
		switch(portIdx) {
		case 1:
		case 2:
			return ((PortC4tef120FiberUI)portPanel).isUiChanged();
		case 3:
		case 4:
		case 5:
		case 6:
			return ((PortC4tef120T1E1UI)portPanel).isUiChanged();
		}		
		break;
	case 2:
		switch(portIdx) {
		case 1:
			return ((PortC4tef120FiberUI)portPanel).isUiChanged();
		case 2:
			return ((PortC4tef120EtherUI)portPanel).isUiChanged();
		case 3:
		case 4:
		case 5:
		case 6:
			return ((PortC4tef120T1E1UI)portPanel).isUiChanged();
		}		
		break;
	case 3:
		switch(portIdx) {
		case 1:
		case 2:
			return ((PortC4tef120FiberUI)portPanel).isUiChanged();
		case 3:
			return ((PortC4tef120EtherUI)portPanel).isUiChanged();			
		case 4:
		case 5:
		case 6:
		case 7:
			return ((PortC4tef120T1E1UI)portPanel).isUiChanged();
		}		
		break;
	}
	// Reached only when no case matches, meaning the blank panel is shown and there are no edits
	// to report.
	return false;
    }

    @Override
    public void removeMOListeners() {
	int cardConfig;
	if(loc_rmt==1)
	    cardConfig = card.getBoardConfig();
	else
	    cardConfig = card.getRmtBoardConfig();
	
	switch(cardConfig) {
	case 0:
		switch(portIdx) {
		case 1:
			((PortC4tef120FiberUI)portPanel).removeMOListeners();
			break;
		case 2:
		case 3:
		case 4:
		case 5:
			((PortC4tef120T1E1UI)portPanel).removeMOListeners();
		}		
		break;
	case 1:
		switch(portIdx) {
		case 1:
		case 2:
			((PortC4tef120FiberUI)portPanel).removeMOListeners();
			break;
		case 3:
		case 4:
		case 5:
		case 6:
			((PortC4tef120T1E1UI)portPanel).removeMOListeners();
		}		
		break;
	case 2:
		switch(portIdx) {
		case 1:
			((PortC4tef120FiberUI)portPanel).removeMOListeners();
			break;
		case 2:
			((PortC4tef120EtherUI)portPanel).removeMOListeners();
			break;
		case 3:
		case 4:
		case 5:
		case 6:
			((PortC4tef120T1E1UI)portPanel).removeMOListeners();
		}		
		break;
	case 3:
		switch(portIdx) {
		case 1:
		case 2:
			((PortC4tef120FiberUI)portPanel).removeMOListeners();
			break;
		case 3:
			((PortC4tef120EtherUI)portPanel).removeMOListeners();
			break;		
		case 4:
		case 5:
		case 6:
		case 7:
			((PortC4tef120T1E1UI)portPanel).removeMOListeners();
		}		
		break;
	}
    }

    @Override
    public void saveAll() {
	int cardConfig;
	if(loc_rmt==1)
	    cardConfig = card.getBoardConfig();
	else
	    cardConfig = card.getRmtBoardConfig();
	
	switch(cardConfig) {
	case 0:
		switch(portIdx) {
		case 1:
			((PortC4tef120FiberUI)portPanel).save();
			break;
		case 2:
		case 3:
		case 4:
		case 5:
			((PortC4tef120T1E1UI)portPanel).save();
		}		
		break;
	case 1:
		switch(portIdx) {
		case 1:
		case 2:
			((PortC4tef120FiberUI)portPanel).save();
			break;
		case 3:
		case 4:
		case 5:
		case 6:
			((PortC4tef120T1E1UI)portPanel).save();
		}		
		break;
	case 2:
		switch(portIdx) {
		case 1:
			((PortC4tef120FiberUI)portPanel).save();
			break;
		case 2:
			((PortC4tef120EtherUI)portPanel).save();
			break;
		case 3:
		case 4:
		case 5:
		case 6:
			((PortC4tef120T1E1UI)portPanel).save();
		}		
		break;
	case 3:
		switch(portIdx) {
		case 1:
		case 2:
			((PortC4tef120FiberUI)portPanel).save();
			break;
		case 3: 
			( (PortC4tef120EtherUI) portPanel).save();
			break;
		case 4:
		case 5:
		case 6:
		case 7:
			((PortC4tef120T1E1UI)portPanel).save();
		}		
		break;
	}
    }

    @Override
    public void onEvent(MOEvent event) {
	// Only attribute-change events trigger a refresh; any other event id is ignored.
	if (event.getId() == MOEvent.EventAttributeChanged)
	    EventQueue.invokeLater(new Runnable() {
		@Override
		public void run() {
		    
			// The configuration is read when the runnable runs, not when the event arrived.
			int cardConfig;
			if(loc_rmt==1)
				cardConfig = card.getBoardConfig();
			else
				cardConfig = card.getRmtBoardConfig();
			
			switch(cardConfig) {
			case 0:
				switch(portIdx) {
				case 1:
					// When the user has unsaved edits, the new values load only after a YES
					// answer, so any other answer keeps the edits on screen. When there are no
					// edits, the new values load without asking.
					if (((PortC4tef120FiberUI) portPanel).isUiChanged()) {
						if (UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION) {
							((PortC4tef120FiberUI) portPanel).updateUIValues();
						}
					} else
						((PortC4tef120FiberUI) portPanel).updateUIValues();
					break;
				case 2:
				case 3:
				case 4:
				case 5:
					if (((PortC4tef120T1E1UI) portPanel).isUiChanged()) {
						if (UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION) {
							((PortC4tef120T1E1UI) portPanel).updateUIValues();
						}
					} else
						((PortC4tef120T1E1UI) portPanel).updateUIValues();				
				}		
				break;
			case 1:
				switch(portIdx) {
				case 1:
				case 2:
					if (((PortC4tef120FiberUI) portPanel).isUiChanged()) {
						if (UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION) {
							((PortC4tef120FiberUI) portPanel).updateUIValues();
						}
					} else
						((PortC4tef120FiberUI) portPanel).updateUIValues();
					break;
				case 3:
				case 4:
				case 5:
				case 6:
					if (((PortC4tef120T1E1UI)portPanel).isUiChanged()) {
						if (UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION) {
							((PortC4tef120T1E1UI)portPanel).updateUIValues();
						}
					} else
						((PortC4tef120T1E1UI)portPanel).updateUIValues();				
				}		
				break;
			case 2:
				switch(portIdx) {
				case 1:
				if (((PortC4tef120FiberUI) portPanel).isUiChanged()) {
					if (UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION) {
						((PortC4tef120FiberUI) portPanel).updateUIValues();
					}
				} else
					((PortC4tef120FiberUI) portPanel).updateUIValues();
				break;
				case 2:
					if (((PortC4tef120EtherUI)portPanel).isUiChanged()) {
						if (UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION) {
							((PortC4tef120EtherUI)portPanel).updateUIValues();
						}
					} else
						((PortC4tef120EtherUI)portPanel).updateUIValues();				
					break;
				case 3:
				case 4:
				case 5:
				case 6:
					if (((PortC4tef120T1E1UI)portPanel).isUiChanged()) {
						if (UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION) {
							((PortC4tef120T1E1UI)portPanel).updateUIValues();
						}
					} else
						((PortC4tef120T1E1UI)portPanel).updateUIValues();				
				}		
				break;
			case 3:
				switch(portIdx) {
				case 1:
				case 2:
					if (((PortC4tef120FiberUI) portPanel).isUiChanged()) {
						if (UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION) {
							((PortC4tef120FiberUI) portPanel).updateUIValues();
						}
					} else
						((PortC4tef120FiberUI) portPanel).updateUIValues();
					break;
				case 3:
					if (((PortC4tef120EtherUI)portPanel).isUiChanged()) {
						if (UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION) {
							((PortC4tef120EtherUI)portPanel).updateUIValues();
						}
					} else
						((PortC4tef120EtherUI)portPanel).updateUIValues();				
					break;		
				case 4:
				case 5:
				case 6:
				case 7:
					if (((PortC4tef120T1E1UI)portPanel).isUiChanged()) {
						if (UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION) {
							((PortC4tef120T1E1UI)portPanel).updateUIValues();
						}
					} else
						((PortC4tef120T1E1UI)portPanel).updateUIValues();				
				}		
				break;
			}//end switch		
		} // end run
	    });
    }

    @Override
    public String getDescription() {
	int cardConfig;
	if(loc_rmt==1)
	    cardConfig = card.getBoardConfig();
	else
	    cardConfig = card.getRmtBoardConfig();

	switch(cardConfig) {
	case 0:
		switch(portIdx) {
		case 1:
			return ((PortC4tef120FiberUI) portPanel).getDescription();
		case 2:
		case 3:
		case 4:
		case 5:
			return ((PortC4tef120T1E1UI) portPanel).getDescription();
		}		
		break;
	case 1:
		switch(portIdx) {
		case 1:
		case 2:
			return ((PortC4tef120FiberUI)portPanel).getDescription();
		case 3:
		case 4:
		case 5:
		case 6:
			return ((PortC4tef120T1E1UI)portPanel).getDescription();
		}		
		break;
	case 2:
		switch(portIdx) {
		case 1:
			return ((PortC4tef120FiberUI)portPanel).getDescription();
		case 2:
			return ((PortC4tef120EtherUI)portPanel).getDescription();
		case 3:
		case 4:
		case 5:
		case 6:
			return ((PortC4tef120T1E1UI)portPanel).getDescription();
		}		
		break;
	case 3:
		switch(portIdx) {
		case 1:
		case 2:
			return ((PortC4tef120FiberUI)portPanel).getDescription();
		case 3:
			return ((PortC4tef120EtherUI)portPanel).getDescription();			
		case 4:
		case 5:
		case 6:
		case 7:
			return ((PortC4tef120T1E1UI)portPanel).getDescription();
		}		
		break;
	}
	// Reached only when no configuration/index case matches.
	return "";
    }
}
