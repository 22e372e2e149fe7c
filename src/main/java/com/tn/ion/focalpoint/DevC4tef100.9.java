package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevC4tef100 extends BaseDevice{

	    private int SMACUpdated;

	    private void _populateSMACTab(JPanel smacTab) {

	        JPanel grpDevPanel = new JPanel();
	        grpDevPanel = new GroupBox("Static Ethernet MAC table entries");
	        grpDevPanel.setLayout(new GridLayout2(2,2,0,0));
	        grpDevPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
	        grpDevPanel.setAlignmentY(Component.TOP_ALIGNMENT);
	        Insets defInsets = new Insets(0, 0, 0, 0);
	        // Nine rows of six cells: row 0 holds the column headings and rows 1 to 8 hold one
	        // entry each, so cells must be added in row order to line up.
	        JPanel grid = new JPanel(new GridLayout(9, 6, 0, 0));
	        JLabel ITPan;
	        // The loop counter doubles as the entry number and as the index into every per-entry
	        // array, so slot 0 of those arrays is never filled and each array needs at least nine
	        // elements.
	        for (int i=0; i<=8; i++)
	        {
	            if (i<1) 
	            {
	                ITPan = new JLabel("#", JLabel.CENTER);
	                grid.add(ITPan);
	                ITPan = new JLabel("Active", JLabel.CENTER);
	                grid.add(ITPan);
	                ITPan = new JLabel("FilterID", JLabel.CENTER);
	                grid.add(ITPan);
	                ITPan = new JLabel("Fwd/Drop", JLabel.CENTER);
	                grid.add(ITPan);
	                ITPan = new JLabel("MAC Adrs", JLabel.CENTER);
	                grid.add(ITPan);
	                ITPan = new JLabel("Action", JLabel.CENTER);
	                grid.add(ITPan);
	            }
	            else
	            {
	                String Item = "  "+i+"  ";
	                ITPan = new JLabel(Item, JLabel.CENTER);
	                grid.add(ITPan);
	                _smacActv[i]  =new JComboBox<String>();
	                _smacActv[i].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VLAN_ACT"));
	                _smacActv[i].addItem("Active");
	                _smacActv[i].addItem("Inactive");
	                _smacActv[i].setAlignmentX(Component.LEFT_ALIGNMENT);
	                // The command is one letter, a dash and the entry number; the listener below
	                // reads the letter at position 0 and parses the number from position 2, so
	                // this layout must be kept.
	                String im = "a-"+i;
	                _smacActv[i].setActionCommand(im);
	                // On each event the command is rewritten with the same entry number: "a"
	                // becomes "b", and any other letter becomes "c". After the first change the
	                // command therefore stays "c-" plus the number.
	                _smacActv[i].addActionListener(new ActionListener() {
	        			public void actionPerformed(ActionEvent e) {
	        				String cmd = e.getActionCommand();
	        				String c1 = cmd.substring(0,1);
	        				String c2 = cmd.substring(2);
	        				int port = Integer.parseInt(c2);
	        				String imb = "b-"+port;
	        				String imc = "c-"+port;
	        				if(c1.equals("a")) {
	        					_smacActv[port].setActionCommand(imb);
	        				}else {
	        					_smacActv[port].setActionCommand(imc);
	        				}
	        				
	        			}}	);

	                grid.add(_smacActv[i]);
	                // Seventeen choices, "0" to "16", whose list index equals the filter id
	                // written by doUPDAct.
	                _smacFID[i]  =new JComboBox<String>();
	                _smacFID[i].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_SMAC_FID"));
	                _smacFID[i].addItem("0");
	                _smacFID[i].addItem("1");
	                _smacFID[i].addItem("2");
	                _smacFID[i].addItem("3");
	                _smacFID[i].addItem("4");
	                _smacFID[i].addItem("5");
	                _smacFID[i].addItem("6");
	                _smacFID[i].addItem("7");
	                _smacFID[i].addItem("8");
	                _smacFID[i].addItem("9");
	                _smacFID[i].addItem("10");
	                _smacFID[i].addItem("11");
	                _smacFID[i].addItem("12");
	                _smacFID[i].addItem("13");
	                _smacFID[i].addItem("14");
	                _smacFID[i].addItem("15");
	                _smacFID[i].addItem("16");
	                _smacFID[i].setAlignmentX(Component.LEFT_ALIGNMENT);
	                // Starting at index 0 means an untouched row still sends filter id 0.
	                _smacFID[i].setSelectedIndex(0);
	                im = "a-"+i;
	                _smacFID[i].setActionCommand(im);
	                _smacFID[i].addActionListener(new ActionListener() {
	        			public void actionPerformed(ActionEvent e) {
	        				String cmd = e.getActionCommand();
	        				String c1 = cmd.substring(0,1);
	        				String c2 = cmd.substring(2);
	        				int port = Integer.parseInt(c2);
	        				String imb = "b-"+port;
	        				String imc = "c-"+port;
	        				if(c1.equals("a")) {
	        					_smacFID[port].setActionCommand(imb);
	        				}else {
	        					_smacFID[port].setActionCommand(imc);
	        				}
	        				
	        			}}	);

	                grid.add(_smacFID[i]);
	                // The list order matters: doUPDAct writes the selected index plus one, so
	                // "Forward" goes out as 1 and "Drop" as 2.
	                _smacFWD[i]  =new JComboBox<String>();
	                _smacFWD[i].setToolTipText(Utils.getResourceString("GUI_C4TEF100_SMAC_FWD"));
	                _smacFWD[i].addItem("Forward");
	                _smacFWD[i].addItem("Drop");
	                _smacFWD[i].setAlignmentX(Component.LEFT_ALIGNMENT);
	                im = "a-"+i;
	                _smacFWD[i].setActionCommand(im);
	                _smacFWD[i].addActionListener(new ActionListener() {
	        			public void actionPerformed(ActionEvent e) {
	        				String cmd = e.getActionCommand();
	        				String c1 = cmd.substring(0,1);
	        				String c2 = cmd.substring(2);
	        				int port = Integer.parseInt(c2);
	        				String imb = "b-"+port;
	        				String imc = "c-"+port;
	        				if(c1.equals("a")) {
	        					_smacFWD[port].setActionCommand(imb);
	        				}else {
	        					_smacFWD[port].setActionCommand(imc);
	        				}
	        				
	        			}}	);

	                grid.add(_smacFWD[i]);
	                // The field holds the MAC address text exactly as typed; doUPDAct sends it as
	                // is.
	                _EthMacAddr[i]=Utils.createEditableJTextField(14);
	                _EthMacAddr[i].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_MACADD"));
	                _EthMacAddr[i].setAlignmentX(Component.LEFT_ALIGNMENT);
	                // Set up a listener for the new JTextField
	                if (i ==1){
	                    ComboListenerSEA1 myListenerSEA1 = new ComboListenerSEA1();
	                    _EthMacAddr[i].addActionListener(myListenerSEA1);
	                }
	                else if(i ==2){
	                    ComboListenerSEA2 myListenerSEA2 = new ComboListenerSEA2();
	                    _EthMacAddr[i].addActionListener(myListenerSEA2);
	                }
	                else if(i ==3){
	                    ComboListenerSEA3 myListenerSEA3 = new ComboListenerSEA3();
	                    _EthMacAddr[i].addActionListener(myListenerSEA3);
	                }
	                else if(i ==4){
	                    ComboListenerSEA4 myListenerSEA4 = new ComboListenerSEA4();
	                    _EthMacAddr[i].addActionListener(myListenerSEA4);
	                }
	                else if(i ==5){
	                    ComboListenerSEA5 myListenerSEA5 = new ComboListenerSEA5();
	                    _EthMacAddr[i].addActionListener(myListenerSEA5);
	                }
	                else if(i ==6){
	                    ComboListenerSEA6 myListenerSEA6 = new ComboListenerSEA6();
	                    _EthMacAddr[i].addActionListener(myListenerSEA6);
	                }
	                else if(i ==7){
	                    ComboListenerSEA7 myListenerSEA7 = new ComboListenerSEA7();
	                    _EthMacAddr[i].addActionListener(myListenerSEA7);
	                }
	                else if(i ==8){
	                    ComboListenerSEA8 myListenerSEA8 = new ComboListenerSEA8();
	                    _EthMacAddr[i].addActionListener(myListenerSEA8);
	                }
	                grid.add(_EthMacAddr[i]);
	                _UpDateSMAC[i] = new JButton(Utils.getResourceString("GUI_C4TEF100_BTN_UPDSMT"));
	                _UpDateSMAC[i].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_UPDSMT"));
	                // Each Update button gets a listener class bound to its own row, so one press
	                // writes only that row's values.
	                if (i ==1){
	                    BtnListenerUPD1 myListenerUPD1 = new BtnListenerUPD1();
	                   _UpDateSMAC[i] .addActionListener(myListenerUPD1);
	                }
	                else if(i ==2){
	                		BtnListenerUPD2 myListenerUPD2 = new BtnListenerUPD2();
	                		_UpDateSMAC[i] .addActionListener(myListenerUPD2);
	                }
	                else if(i ==3){
	                		BtnListenerUPD3 myListenerUPD3 = new BtnListenerUPD3();
	                		_UpDateSMAC[i] .addActionListener(myListenerUPD3);
	                }
	                else if(i ==4){
	                		BtnListenerUPD4 myListenerUPD4 = new BtnListenerUPD4();
	                		_UpDateSMAC[i] .addActionListener(myListenerUPD4);
	                }
	                else if(i ==5){
	                		BtnListenerUPD5 myListenerUPD5 = new BtnListenerUPD5();
	                		_UpDateSMAC[i] .addActionListener(myListenerUPD5);
	                }
	                else if(i ==6){
	                		BtnListenerUPD6 myListenerUPD6 = new BtnListenerUPD6();
	                		_UpDateSMAC[i] .addActionListener(myListenerUPD6);
	                }
	                else if(i ==7){
	                		BtnListenerUPD7 myListenerUPD7 = new BtnListenerUPD7();
	                		_UpDateSMAC[i] .addActionListener(myListenerUPD7);
	                }
	                else if(i ==8){
	                		BtnListenerUPD8 myListenerUPD8 = new BtnListenerUPD8();
	                		_UpDateSMAC[i] .addActionListener(myListenerUPD8);
	                }
	                grid.add(_UpDateSMAC[i]);

	            }

	        }
	        grpDevPanel.add(grid);
	        smacTab.add(grpDevPanel);
	    }
	    JComboBox[] _smacActv;
	    JComboBox[] _smacFID;
	    JComboBox[] _smacFWD;
	    private JButton[] _UpDateSMAC;
	    private JTextField[] _EthMacAddr;
	    /**
	     * Listener for the address field of entry 1; pressing Enter passes the entry number and
	     * the command to doSEAComboAct. The classes for entries 2 to 8 follow the same pattern.
	     */
	    class ComboListenerSEA1 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            String cmd = e.getActionCommand();
	            doSEAComboAct(1, cmd);
	        }
	    }
	    
	    class ComboListenerSEA2 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            String cmd = e.getActionCommand();
	            doSEAComboAct(2, cmd);
	        }
	    }
	    class ComboListenerSEA3 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            String cmd = e.getActionCommand();
	            doSEAComboAct(3, cmd);
	        }
	    }
	    class ComboListenerSEA4 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            String cmd = e.getActionCommand();
	            doSEAComboAct(4, cmd);
	        }
	    }
	    class ComboListenerSEA5 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            String cmd = e.getActionCommand();
	            doSEAComboAct(5, cmd);
	        }
	    }
	    class ComboListenerSEA6 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            String cmd = e.getActionCommand();
	            doSEAComboAct(6, cmd);
	        }
	    }
	    class ComboListenerSEA7 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            String cmd = e.getActionCommand();
	            doSEAComboAct(7, cmd);
	        }
	    }
	    class ComboListenerSEA8 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            String cmd = e.getActionCommand();
	            doSEAComboAct(8, cmd);
	        }
	    }
	    /**
	     * Called from the address field listeners with an entry number from 1 to 8; it reads that
	     * row's address text.
	     */
	    public void doSEAComboAct(int port, String cc){

	        String newMacAdrs = _EthMacAddr[port].getText();

	    }
	      /**
	       * Listener for the Update button of entry 1; it passes the fixed entry number to
	       * doUPDAct. The classes for entries 2 to 8 follow the same pattern.
	       */
	      class BtnListenerUPD1 implements ActionListener
	     {
	        public void actionPerformed(ActionEvent e) 
	        {
	            String cmd = e.getActionCommand();
	            doUPDAct(1, cmd);
		} 
	    }
	    class BtnListenerUPD2 implements ActionListener 
	    {
	        public void actionPerformed(ActionEvent e) 
	        {
	            String cmd = e.getActionCommand();
	            doUPDAct(2, cmd);
		} 
	    }
	    class BtnListenerUPD3 implements ActionListener 
	    {
	        public void actionPerformed(ActionEvent e)
	        {
	            String cmd = e.getActionCommand();
	            doUPDAct(3, cmd); 
		} 
	    }
	    class BtnListenerUPD4 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	           String cmd = e.getActionCommand();
	            doUPDAct(4, cmd);
		} 
	    }
	    class BtnListenerUPD5 implements ActionListener 
	    {
	        public void actionPerformed(ActionEvent e) 
	        {
	            String cmd = e.getActionCommand();
	            doUPDAct(5, cmd);
		} 
	    }
	    class BtnListenerUPD6 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            String cmd = e.getActionCommand();
	            doUPDAct(6, cmd);
		} 
	    }
	    class BtnListenerUPD7 implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            String cmd = e.getActionCommand();
	            doUPDAct(7, cmd);
		} 
	    }
	    class BtnListenerUPD8 implements ActionListener {
	        public void actionPerformed(ActionEvent e) 
	        {
	            String cmd = e.getActionCommand();
	            doUPDAct(8, cmd);
		} 
	    }

	    /**
	     * Writes the filter id, forward/drop choice, MAC address and active flag of one entry (1
	     * to 8) to the MIB tables, using the current selections in that row.
	     */
	    public void doUPDAct(int port, String cc)
	    {

	        // The row is addressed as "port.cabinet.slot", so port 3 in cabinet 2, slot 5 gives
	        // "3.2.5"; all four table writes below use this same key.
	        String instance2 = port+"."+getCabinetBiaIndex()+"."+getSlotIndex();
	        int x = _smacFID[port].getSelectedIndex();
	        // getSelectedIndex returns -1 when nothing is selected; any index outside 0 to 16 is
	        // sent as filter id 0.
	        if(x<0 || x > 16) x = 0;
	        String rs = ""+x;
	        _mibDataX.setValue("c4tef100SMacFilterIdTbl", instance2, rs);
	        x = _smacFWD[port].getSelectedIndex();
	        // The stored values are one-based: index 0 ("Forward") becomes 1 and index 1 ("Drop")
	        // becomes 2. No range check is made here; -1 would be sent as 0.
	        rs = ""+(x+1);
	        _mibDataX.setValue("c4tef100SMacFwdTbl", instance2, rs);
	        String xx = _EthMacAddr[port].getText();
	        _mibDataX.setValue("c4tef100SMacAddrTbl", instance2, xx);
	        x = _smacActv[port].getSelectedIndex();
	        rs = ""+(x+1);
	        // Also one-based: "Active" is sent as 1 and "Inactive" as 2.
	        _mibDataX.setValue("c4tef100SMacValidTbl", instance2, rs);
	        // The flag is set only after all four values have been written.
	        SMACUpdated = 1;


	    }

	    protected MibData _mibDataX;
	
}
