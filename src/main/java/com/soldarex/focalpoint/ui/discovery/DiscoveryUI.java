/*
 * Collects either one IP address or a start and end address, expands them into a list of SnmpAddr
 * entries that carry the StackConfigUI settings, and runs discovery over that list. startDiscovery
 * gives the list to a DiscoveryWorker thread, which launches tasks into a shared synchronized
 * list. It also starts a DiscoveryMonitor thread that polls that list, advances the progress bar
 * and posts tree updates through the event queue. When the monitor ends it queues
 * discoveryFinished, which re-enables Start. Until then Start stays disabled, so only one run is
 * active. showAsDialog wraps the panel in a dialog that is built once and disposed whenever it is
 * hidden.
 */
package com.soldarex.focalpoint.ui.discovery;

import com.soldarex.focalpoint.mo.SnmpAddr;
import com.soldarex.focalpoint.snmp.DiscoveryTask;
import com.soldarex.focalpoint.ui.PanelManager;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.LabeledTextPanel;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.opennms.protocols.snmp.SnmpIPAddress;

/**
 * Discovery UI
 */
public class DiscoveryUI extends JPanel {
	private static final Log log = LogFactory.getLog(DiscoveryUI.class);
	
	private JLabel      lblFromIP = new JLabel(Utils.getResourceString("GUI_DISCOVERY_LABEL_FROM_IP"));
	private JTextField  tfdFromIP = Utils.createEditableJTextField(15);	
	private JLabel      lblToIP   = new JLabel(Utils.getResourceString("GUI_DISCOVERY_LABEL_TO"));
	private JTextField  tfdToIP   = Utils.createEditableJTextField(15);
	private JLabel      lblIP = new JLabel(Utils.getResourceString("GUI_DISCOVERY_LABEL_IP"));
	private JTextField  tfdIP = Utils.createEditableJTextField(15);
    
	private JProgressBar progressBar = new JProgressBar();
    
	private JButton btnStart = new JButton(Utils.getResourceString("GUI_COMMON_BTN_START"));
	private JButton btnStop  = new JButton(Utils.getResourceString("GUI_COMMON_BTN_STOP"));
	private JButton btnConfig = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CONFIG"));
	private JButton btnHelp = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));
	private JButton btnClose = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CLOSE"));
	private JDialog dialog;
	
	private JTabbedPane tabbedPane = new JTabbedPane();
	private StackConfigUI configUI = new StackConfigUI();
    
	private DiscoveryWorker disWorker;
	private DiscoveryMonitor disMonitor;
	
	// A set IP selects the single mode; fromIP/toIP only prefill the range fields
	private String IP;
	private String fromIP;
	private String toIP;

    /** Creates new form DiscoveryUI */
    public DiscoveryUI() {
    		initComponents();
    }
    
    /**
     * Single IP
     * 
     * @param IP IP address
     */
    public DiscoveryUI(String IP) {
    		this.IP = IP;
    		initComponents();
    }
    
    /**
     * IP Range
     * 
     * @param fromIP From IP
     * @param toIP To IP
     */
    public DiscoveryUI(String fromIP, String toIP) {
    		this.fromIP = fromIP;
    		this.toIP = toIP;
    		initComponents();
    }
    
   
    /**
     * Lays out the two tabs, the progress bar and the button row from top to bottom. It must run
     * after the constructors store IP or fromIP/toIP, because it copies them into the text fields.
     * Pressing Enter in any of the three address fields starts discovery just as the Start button
     * does.
     */
    private void initComponents() {		
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		JPanel borderedPanel = null;
		
        add(tabbedPane);
        
        //Single IP panel
        JPanel panelSingleIP = Utils.createFixedHeightJPanel();
        panelSingleIP.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_DISCOVERY_GROUP_SINGLEIP"));
        borderedPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
        borderedPanel.add(new LabeledTextPanel(lblIP, tfdIP));
        panelSingleIP.add(borderedPanel);
        tabbedPane.add(Utils.getResourceString("GUI_DISCOVERY_GROUP_SINGLEIP"), panelSingleIP);
        
        //IP Range panel
        JPanel panelIPRange = Utils.createFixedHeightJPanel();
        panelIPRange.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_DISCOVERY_GROUP_IPRANGE"));
        borderedPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
        borderedPanel.add(new LabeledTextPanel(lblFromIP, tfdFromIP));
        borderedPanel.add(new LabeledTextPanel(lblToIP, tfdToIP));
        panelIPRange.add(borderedPanel);
        tabbedPane.add(Utils.getResourceString("GUI_DISCOVERY_GROUP_IPRANGE"), panelIPRange);
		
		if(IP != null) {
			tfdIP.setText(IP);
		} else if (fromIP != null && toIP != null) {
			tfdFromIP.setText(fromIP);
			tfdToIP.setText(toIP);
		}
		
		tfdIP.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startDiscovery();
			}
		});
		
		tfdFromIP.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startDiscovery();
			}
		});
		
		tfdToIP.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startDiscovery();
			}
		});
        
        add(Box.createVerticalStrut(5));
        progressBar.setStringPainted(true);
        
        JPanel pgrPan = new JPanel(new GridLayout2(1, 0));
        pgrPan.add(Box.createHorizontalStrut(2));
        pgrPan.add(progressBar);
        pgrPan.add(Box.createHorizontalStrut(2));
        add(pgrPan);
        
        add(Box.createVerticalGlue());
        
        JPanel buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 5));
        buttonPanel.add(btnStart);
        buttonPanel.add(btnStop);
        buttonPanel.add(btnConfig);
        buttonPanel.add(btnHelp);
        buttonPanel.add(btnClose);
        add(buttonPanel);
        
        // Stop stays disabled until startDiscovery has assigned disWorker and disMonitor, so
        // stopDiscovery never meets them as null.
        btnStop.setEnabled(false);
        
        btnStart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startDiscovery();
			}
		});
        
        btnStop.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stopDiscovery();
			}
		});
        
        btnConfig.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startConfig();
			}
		});
        
        btnHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startHelpViewer();
			}
		});
        
        btnClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Hiding fires the componentHidden listener added in showAsDialog, which disposes
				// the dialog; a running discovery keeps going.
				if(dialog != null) dialog.setVisible(false);
			}
		});
    }
    
	private void startHelpViewer() {
		Utils.startHelpViewer("discovery.html");
	}
    
	private void startDiscovery() {
		// Start is disabled while a discovery is running
		if(!btnStart.isEnabled()) return;
		List<SnmpAddr> snmpAddrs = new LinkedList<SnmpAddr>(); 
		// Single mode uses the stored IP and not the text field, so edits to tfdIP are ignored
		// until discoveryFinished clears IP.
		if(IP != null) { // Single Mode
		    StackConfigUI.StackConfig config = configUI.getConfig();
		    SnmpAddr addr = new SnmpAddr(IP, config.getPort(), config.getGetCommunity(), config.getSetCommunity(), 
		            config.getRetries(), config.getTimeout(), config.getDescription());
		    snmpAddrs.add(addr);
		} else { // IP Range Mode
			int index = tabbedPane.getSelectedIndex();
			String fromIP = null;
			String toIP = null;
			switch(index) {
			case 0:
				fromIP = tfdIP.getText();
				toIP = tfdIP.getText();
				break;
			case 1:
				fromIP = tfdFromIP.getText();
				toIP = tfdToIP.getText();
				break;
			default:
				fromIP = tfdIP.getText();
				toIP = tfdIP.getText();
				break;
			}
			
		//Check from IP and to IP are valid or not
			if(!isIPRangeValid(fromIP, toIP)) {
				return;
			}
			
		// Manually generate the IP address list based on the start and end IP addresses.
			byte[] sa = Utils.getIPAddressAsByteArray(fromIP);
			byte[] ea = Utils.getIPAddressAsByteArray(toIP);
			while(isStartAddressLess(sa, ea)) {
				String ip = new SnmpIPAddress(sa).toString();
				StackConfigUI.StackConfig config = configUI.getConfig();
				SnmpAddr addr = new SnmpAddr(ip, config.getPort(), config.getGetCommunity(), config.getSetCommunity(), 
						config.getRetries(), config.getTimeout(), config.getDescription());
				snmpAddrs.add(addr);
				sa = getNextIP(sa);
			}
		}
		
		// The monitor's constructor queues initProgressBar with the address count times 100 as the
		// maximum, so 5 addresses give a range of 0 to 500.
		disWorker = new DiscoveryWorker(snmpAddrs);
		disWorker.start();
		
		disMonitor = new DiscoveryMonitor(disWorker);
		disMonitor.start();
		
		btnStart.setEnabled(false);
		btnStop.setEnabled(true);
	}
	
	/**
	 * Only raises the flags. The worker launches no further tasks, and the monitor leaves its loop
	 * at its next check and queues discoveryFinished(true). Tasks that were already launched are
	 * not touched.
	 */
	private void stopDiscovery() {
		disWorker.setStop(true);
		disMonitor.setStop(true);
	}
	
	private void startConfig() {	
		configUI.showAsDialog(this);
	}
	
	/**
	 * Passing null to setString drops the stopped or completed text of an earlier run, so the bar
	 * paints its own percentage again.
	 */
	private void initProgressBar(int min, int max) {
		progressBar.setMinimum(min);
		progressBar.setMaximum(max);
		progressBar.setString(null);
	}
	
	/**
	 * Runs on the event thread after the monitor's loop ends. It resets the bar and shows the
	 * stopped or completed label. In single mode it also hides the dialog and clears IP, so any
	 * later start from this panel takes the tab-based range branch.
	 */
	private void discoveryFinished(boolean isStop) {
		btnStart.setEnabled(true);
		btnStop.setEnabled(false);
		PanelManager.getInstance().treePanelDisFinished();
		progressBar.setValue(progressBar.getMinimum());
		if(isStop)
			progressBar.setString(Utils.getResourceString("GUI_COMMON_LABEL_STOPPED"));
		else 
			progressBar.setString(Utils.getResourceString("GUI_COMMON_LABEL_COMPLETED"));
		if(IP != null) {
			if(dialog !=null) dialog.setVisible(false);
			IP = null;
		}
	}
	
	/**
	 * 
	 * @param from IP
	 * @return next IP address from current IP address
	 */
	private byte[] getNextIP(byte[] from) {
		int maxOctet = 254;
		int min = 1;
		int[] toks = getIPTokens(from);
		
		toks[3] = toks[3] + 1;
		if(toks[3] > maxOctet) {
			toks[3] = min;
			toks[2] = toks[2] + 1;
			if(toks[2] > maxOctet) {
				toks[2] = min;
				toks[1] = toks[1] + 1;
				if(toks[1] > maxOctet) {
					toks[1] = min;
					toks[0] = toks[0] + 1;
				}
			}
		}
		
		byte[] newIP = new byte[4];
		newIP[0] = (byte)toks[0];
		newIP[1] = (byte)toks[1];
		newIP[2] = (byte)toks[2];
		newIP[3] = (byte)toks[3];
		return newIP;
	}
	
	private boolean isIPRangeValid(String fromIP, String toIP) {
		String startIP = fromIP;
		String endIP = toIP;
		int fromIndex = 0;
		int toIndex = 0;
		int fromIndex2 = 0;
		int toIndex2 = 0;
		String toSub = "";
		String fromSub = "";
		boolean firstOctet = true;
		
		for(int i=0; i<4; i++) {
			fromIndex2 = fromIP.indexOf('.');
			toIndex2 = toIP.indexOf('.');
			
			// The end address is checked first, so when neither string has enough dots only the
			// end-address error appears.
			if(toIndex2 < 0 && i != 3) {
				showErrorMessage(Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR3"), //To IP has to be a.b.c.d
						Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"));
				return false;
			}
			
			if(fromIndex2 < 0 && i != 3) {
				showErrorMessage(Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR2"),
						Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"));
				return false;
			}
			
			if(i != 3) {
				if(fromIndex2 == -1 || toIndex2 == -1) {
					showErrorMessage(Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR3"),
							Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"));
					return false;
				}
				
				fromSub = fromIP.substring(0, fromIndex2);
				toSub = toIP.substring(0, toIndex2);
				
			} else {
				fromSub = fromIP;
				toSub = toIP;
			}
			
		//Token check
			if(!validateToken(fromSub, true) || !validateToken(toSub, false)) {
				return false;
			}
			
        //Validate the first Octet of the toIP >= the first octet of the fromIP if they are valid or not
			if(firstOctet) {
				try{
					if(Integer.parseInt(toSub) < Integer.parseInt(fromSub)) {
						showErrorMessage(Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR4"),
								Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"));
						return false;
					} else {
						firstOctet = false;
					}
					
				} catch (NumberFormatException nfe) {
					showErrorMessage(Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR3"),
							Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"));
					return false;
				}
			}
			
			// On the last pass the dot index is -1, so substring(0) leaves the strings unchanged,
			// and the loop ends right after.
			toIndex = toIndex2 + 1;
			fromIndex = fromIndex2 + 1;
			fromIP = fromIP.substring(fromIndex);
			
			toIP = toIP.substring(toIndex);
		}
		
		//Check fromIP > toIP or not
		byte[] sa = Utils.getIPAddressAsByteArray(startIP);
		byte[] ea = Utils.getIPAddressAsByteArray(endIP);
		if(!isStartAddressLess(sa, ea)) {
			showErrorMessage(Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR4"),
					Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"));
			return false;
		}
			
		return true;
	}
	
	private boolean isStartAddressLess(byte[] sa, byte[] ea) {
		int[] startA = getIPTokens(sa);
		int[] endA = getIPTokens(ea);
		
		if(startA[0] < endA[0]) return true;
		else if(startA[0] == endA[0]) {
			if(startA[1] < endA[1]) return true;
			else if(startA[1] == endA[1]) {
				if(startA[2] < endA[2]) return true;
				else if(startA[2] == endA[2]) {
					if(startA[3] <= endA[3]) return true;
					else 
						return false;
				} else
					return false;
			} else
				return false;
		} else 
			return false;
	}
	
	private int[] getIPTokens(byte[] from) {
		// Parses the dotted text form of the bytes. A missing or unparseable token leaves its slot
		// at 0, and a leading '-' is dropped before parsing.
		String address = new SnmpIPAddress(from).toString();
		StringTokenizer st = new StringTokenizer(address, ".");
		int[] toks = new int[4];
		for(int i=0; i<4; i++) {
			if(st.hasMoreTokens()) {
    			String token = st.nextToken();
    			token = token.trim();
    			// Check if string starts with a '-'. If so then strip the char
    			if(token.startsWith("-") && token.length() > 1){
    				token = token.substring(1);
    			}
    			int octet=0;
    			try{
    				toks[i] = Integer.parseInt(token);
    			} catch (NumberFormatException nfe) {
    				//Empty on purpose
    			}
    		}
    	}
		
		return toks;
	}
	
	/**
	 * Accepts only integers below 255, so empty or non-numeric text fails. isFrom selects the
	 * ERROR2 heading for the start address and ERROR3 for the end address.
	 */
	private boolean validateToken(String val, boolean isFrom) {
		boolean bError = false;
		try {
			int n = Integer.parseInt(val);
			if(n >= 255) {
				bError = true;
			}
				
		} catch (NumberFormatException nfe) {
			bError = true;
		}
		
		if(bError) {
			if(isFrom)
				showErrorMessage(Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR2"),
					Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"));
			else
				showErrorMessage(Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR3"),
						Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"));
			return false;
		} else 
			return true;
	}
	
	private void showErrorMessage(String heading, String msg) {
		// The first argument becomes the dialog title and the second its body, and the window that
		// holds this panel is the parent.
		JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), msg,
				heading, JOptionPane.ERROR_MESSAGE);
	}
	
	public void showAsDialog(Component parent) {
		// The dialog is created once and then reused. The listener disposes it on every hide,
		// whether from Close or from discoveryFinished, and the next call shows it again.
		if(dialog == null) {
			dialog = UIUtils.createDialog(parent, this, Utils.getResourceString("GUI_DISCOVERY_DLG_TITLE"));
			dialog.addComponentListener(new ComponentAdapter() {
				public void componentHidden(ComponentEvent e) {
					dialog.dispose();
				}
			});
		}
		configUI.useDefault();
		tfdIP.requestFocusInWindow();
		// Single mode starts the discovery right away
		if(IP != null) {
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					startDiscovery();
				}
			});
		}
		dialog.setVisible(true);
	}

// Custom Thread Inner Classes

    public class DiscoveryMonitor extends Thread {
    	/**
    	 * INTERVAL is the poll period in milliseconds. AMPLIFIER gives each task 100 bar units so
    	 * the bar can creep between completions, and INCREMENT keeps that creep within one task
    	 * ahead.
    	 */
    	private static final int INTERVAL = 100;
    	private static final int AMPLIFIER = 100;
    	private static final int INCREMENT = 1;
    	
    	private volatile DiscoveryWorker disWorker;
    	private volatile boolean stop;
    	private volatile boolean foundNewStack;
    	private int finishedTaskCount;
    	
    	/**
    	 * Constructor
    	 * 
    	 * @param disWorker
    	 */
    	public DiscoveryMonitor (DiscoveryWorker disWorker) {
    		// getDisTaskCount counts addresses and not tasks launched so far, so the bar's maximum
    		// covers the whole run from the start.
    		this.disWorker = disWorker;
    		EventQueue.invokeLater(new Runnable() {
    			public void run() {
    				initProgressBar(0, DiscoveryMonitor.this.disWorker.getDisTaskCount() * AMPLIFIER);
    			}
    		});
    	}

		/**
		 * Every 100 ms it removes tasks whose status is no longer running and adds them to
		 * finishedTaskCount. If any finished, it queues a bar update to count × 100, plus a tree
		 * refresh when one of them found a stack. It exits when the worker is done and the list is
		 * empty, or on stop or interrupt, then queues discoveryFinished with the stop flag.
		 */
		public void run() {
			long t1 = System.currentTimeMillis();
			List<DiscoveryTask> disTasks = disWorker.getDisTasks();
			List<DiscoveryTask> finishedTasks = new LinkedList<DiscoveryTask>();
			while(!stop) {
				// A Collections.synchronizedList must be locked by hand while it is iterated.
				// Holding that lock also makes the worker's add wait until the scan and removal
				// finish.
				synchronized(disTasks) {
					foundNewStack = false;
					finishedTasks.clear();
					for(DiscoveryTask disTask : disTasks) {
						// status 0 means a stack was found, 1 means the task is still running
						if(!foundNewStack && disTask.getStatus() == 0) {
							foundNewStack = true;
						}
						
						if(disTask.getStatus() != 1) {
							finishedTasks.add(disTask);
						}
					}	
					
					disTasks.removeAll(finishedTasks);
					finishedTaskCount += finishedTasks.size();
					if(!finishedTasks.isEmpty()) {		
						EventQueue.invokeLater(new Runnable() {
			    			public void run() {
			    				if(foundNewStack) {
			    					PanelManager.getInstance().treePanelDisUpdated();
			        			}
			    				progressBar.setValue(finishedTaskCount * AMPLIFIER);    		
			    			}
			    		});  		
					}
				}
				
				// Both conditions are needed, because the list can be empty between launches while
				// the worker is still sleeping its 400 ms.
				if(disWorker.isDone() && disTasks.isEmpty()) break;
				
				// Creeps one unit per poll but stops one short of the next task's share. With 2
				// tasks finished the bar rises from 200 to 299 and waits there until a third one
				// finishes.
				if(progressBar.getValue() < (finishedTaskCount + INCREMENT) * AMPLIFIER - 1) {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							progressBar.setValue(progressBar.getValue() + 1);
						}
			    	});  
				}
				
				try {
					Thread.sleep(INTERVAL);
				} catch (InterruptedException ie) {
					stop = true;
					break;
				}
			} // End While
			long t2 = System.currentTimeMillis();
			log.debug("Discovery Done! Elapsed Time: " + ((t2 - t1)/1000) + "s");
			EventQueue.invokeLater(new Runnable() {
    			public void run() {
    				discoveryFinished(stop);
    			}
    		});  
			
		}
		
		public boolean isStop() {
			return stop;
		}

		public void setStop(boolean stop) {
			this.stop = stop;
		}		
	}

}
