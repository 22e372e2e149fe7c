package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.SuppressableMessageDialog;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/*
Stub class to provide access to the MAC bridge feature. 
*/

public class DevSfbrm100MAC implements MibDataUser
{
   
   /**
    * Width in characters of the MAC address and port text fields.
    */
   private final static int COLUMNS = 10;
   /**
    * Capacity of the MAC table. _updateMAC writes one row per non-empty address and stops when
    * this many are listed.
    */
   private final static int MAX_MAC = 200;
   
   private final static int MAX_TABLE_COLUMNS = 1;
   
   
   private JPanel              _macPanel;

   protected MibData           _mibData;
   private AgentSession        _agentSession;

   private int _switchNumber;

   private JTextField _macAddr;
   private String _macAddrVal = "00:00:00:00:00:00";

   private JTextField _connPort;
   private String _connPortVal = "1";

   private JComboBox _priorityCombo;
   private int _priVal = 0;

   private JComboBox _entryStateCombo;
   private int _entryStateVal = 1;

   private JButton _writeBtn;
   private JButton _deleteBtn;

   private JTable _macTable = null;
   private Object[][] _macData;

   private String _macIdVal = "1";
   
   protected JFrame            _dlg = null;
   private   SimpleMessageDialog     _waitInfoDlg = null;
   

	private int _formFactor;


   /**
    * Ctr
    */
   public DevSfbrm100MAC(AgentSession s, int switNum, int formFactor)
   {
      _agentSession = s;
      _switchNumber = switNum;
		// One column only: the MAC address is the only field the table shows.
		_macData = new Object[MAX_MAC][MAX_TABLE_COLUMNS];
		_formFactor = formFactor;
		
      _initDetailsMibData(switNum);
   }

       /**************************************************************
    * Callback called by MibData when a data fetch is completed.
    *
    * @param md MibData that just completed a MIB fetch
    * @param changed  Boolean indicating if the tabObjTbl has changed
    *
    **************************************************************/
   public synchronized void dataFetchCompleted(MibData md,  boolean changed)
   {


      // Only callbacks from this object's own MibData are handled, and the wait dialog is hidden
      // even when nothing changed.
      if (md == _mibData)
      {
	  _waitInfoDlg.setVisible(false);	
      
	 if (changed)          // Data was changed
         {   

            // Displays details for the Device.
            //            
            _updateMAC(_switchNumber);
         }

      }

   }

   /**
    * Not reacting to data fetch errors
    */
   public void dataFetchError(MibData md, int errorCode)
   {
   }


   /**************************************************************
    * Method to display the MAC forwarding details of the switch.
    *
    **************************************************************/
   public synchronized void showDetails()
   {
   
      // Create the wait dialog if necesary
      //
      if (_waitInfoDlg == null)
      {
            _waitInfoDlg = new SimpleMessageDialog(null,
                              Utils.getResourceString("GUI_WAIT_HEADER"),
                              Utils.getResourceString("GUI_WAIT_INFO_GET"),
                              false
                              );

      }


      // Show the wait dialog
      //
      _waitInfoDlg.setVisible(true);
      
     
      if (_dlg == null)
      {

       
         _dlg = new JFrame();
  
         String switchType = " ("+Utils.getResourceString("GUI_CFBRM105_LABEL_LOCSW")+")";

       
         if(_switchNumber>0)
         {
            switchType = " ("+Utils.getResourceString("GUI_COMMON_TAB_REMOTE_DEVICE") + " " + _switchNumber+")";
         }
         String title;
         
         // Form factors 3 and 4 use a different product title. Every other value gets the default
         // title.
         if (_formFactor == 3 ||
         		_formFactor == 4)
         {
         		title =  Utils.getResourceString("GUI_SFBRM100_CBFFG_TITLE");
         }
         else
         {
         		title = Utils.getResourceString("GUI_SFBRM100_TITLE");
         }
         
         _dlg.setTitle(title+": " + Utils.getResourceString("GUI_CMEFG100_TAB_MAC") +" "+ switchType);
         
         _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));


         _macPanel = new JPanel();
         JScrollPane sp = new JScrollPane(_macPanel);
         _dlg.setContentPane(sp);


         // Get the MAC panel here...
         //
         getMACPanel();

         // Show the now built dialog and
         // have the wait dialog raised so that
         // it appears above the build dialog.
         //
         _dlg.setVisible(true);
         // The wait dialog is raised again after the frame is shown so that it stays on top of the
         // new frame.
         _waitInfoDlg.setVisible(true);



         _dlg.pack();

         // Add listener to pick up close
         //
         _dlg.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
               // Closing the window goes through disposeDetails, which releases the MibData and
               // the cached table. Opening again after that needs a new instance.
               disposeDetails();
            }
         });

         // The first fetch starts only now that the wait dialog, the buttons and the table exist.
         _mibData.fetchData();
      }
      else // dialog already there, so just bring the whole dialog to the front
      {
         Utils.raiseFrame(_dlg);
         
            // Show the wait dialog
      	_waitInfoDlg.show();
         
          
         
      }

   }
   
   public JPanel getMACPanel() {

      JPanel subDevPanel;

      Insets dblBdrLHS = new Insets( 0, 0, 0, 0);

      //set up the panel for sub devices (channels)
      //
      subDevPanel = new JPanel();
      subDevPanel.setLayout(new BoxLayout(subDevPanel, BoxLayout.Y_AXIS));
      subDevPanel.setBorder(BorderFactory.createEtchedBorder());
      
      final JPanel macGrpBox =  new GroupBox(Utils.getResourceString("GUI_SFBRM100_MAC_EDIT"));
      macGrpBox.setLayout(new BoxLayout(macGrpBox, BoxLayout.Y_AXIS));

	  JPanel grid = new JPanel(new GridLayout2(1, 4, 1, 1));
	  
     final JPanel idGrpBox =  new GroupBox(Utils.getResourceString("GUI_SFBRM100_MAC_ADDR"));
	  
	  _macAddr = new JTextField("00:00:00:00:00:00", COLUMNS);
	  _macAddr.setToolTipText(Utils.getResourceString("GUI_SFBRM100_MAC_ADDR_TOOLTIP"));
	  _macAddr.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent e) {
				  // Pressing Enter stores the converted dotted decimal form, not the text as
				  // typed.
				  _macAddrVal = hextodecMAC(_macAddr.getText());
			  }
		  });

		idGrpBox.add(_macAddr);
		
	  grid.add(idGrpBox);
	   

      final JPanel connPortBox =  new GroupBox(Utils.getResourceString("GUI_SFBRM100_CONN_PORT"));
	  
	  _connPort = new JTextField("1", COLUMNS);
	  _connPort.setToolTipText(Utils.getResourceString("GUI_SFBRM100_CONN_PORT_TOOLTIP"));
	  _connPort.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent e) {
				  _connPortVal = _connPort.getText();
			  }
		  });

		connPortBox.add(_connPort);
        
      grid.add(connPortBox);
      
	   JPanel priorityBox =  new GroupBox(Utils.getResourceString("GUI_SFBRM100_VLAN_PRIORITY"));
	   
	   _priorityCombo = new JComboBox();
		priorityBox.add(_priorityCombo );
		_priorityCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_PRIORITY_TOOLTIP"));
  
	  for (int i = 0; i <= 7; i++)
	  {
		  _priorityCombo.addItem("Priority" + i);
	  }
		  
	
      _priorityCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
      _priorityCombo.setBackground(Color.white);
      _priorityCombo.setActionCommand(Integer.toString(0));

	
      _priorityCombo.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent e) {
			   // The combo index is the priority value itself, 0 to 7.
			   _priVal = _priorityCombo.getSelectedIndex();
			  }
		  });
	  
	  
	grid.add(priorityBox);

	final JPanel tag1Box =  new GroupBox(Utils.getResourceString("GUI_SFBRM100_ENTRY"));

	_entryStateCombo = new JComboBox();
	tag1Box.add(_entryStateCombo);
	_entryStateCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_ENTRY_TOOLTIP"));
	
	_entryStateCombo.addItem("static(1)");
	_entryStateCombo.addItem("staticNRL(2)");
	_entryStateCombo.addItem("staticPA(3)");
	_entryStateCombo.addItem("dynamic(4)");
	
	    
	
      _entryStateCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
      _entryStateCombo.setBackground(Color.white);
      _entryStateCombo.setActionCommand(Integer.toString(0));

	
      _entryStateCombo.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent e) {
			   // The entry type is stored as a number from 1 to 4, matching the numbers in the
			   // item labels, e.g. index 2 becomes 3 (staticPA).
			   _entryStateVal = _entryStateCombo.getSelectedIndex() + 1;
			  }
		  });
      
      grid.add(tag1Box);

      JPanel btnPanel = new JPanel();
      _writeBtn = new JButton(Utils.getResourceString("GUI_SFBRM100_VLAN_WRITE"));
      _writeBtn.addActionListener( new ActionListener()
      {
			public void actionPerformed(ActionEvent ae)
			{
				// To add a complete MAC entry
				_macAddrVal = hextodecMAC(_macAddr.getText());
				_connPortVal = _connPort.getText();
				// An empty result means hextodecMAC rejected the address and has already shown an
				// error dialog, so nothing is written.
				if(!_macAddrVal.equals(""))
				{
					_waitInfoDlg.setVisible(true);
					_writeBtn.setEnabled(false);
					_deleteBtn.setEnabled(false);
					
					// The row instance is "<switch>.0.<decimal MAC>", e.g. switch 0 and
					// 00:00:00:00:00:01 give "0.0.0.0.0.0.0.1".
					String instance = _switchNumber+".0."+_macAddrVal;
					
					// Status is set to 1 first, then the other columns are written, with a 20
					// second sleep between writes. These calls run on their own thread, so the
					// window and the wait dialog are painted during the minute they take. The
					// thread keeps the MibData and the values entered at the click, so closing the
					// window or editing the fields meanwhile does not change what is written.
					new Thread() {
						private final MibData _mibData = DevSfbrm100MAC.this._mibData;
						private final String _connPortVal = DevSfbrm100MAC.this._connPortVal;
						private final int _priVal = DevSfbrm100MAC.this._priVal, _entryStateVal = DevSfbrm100MAC.this._entryStateVal;
						public void run() {
							String priValStr;
							String entryState;
							_mibData.setValue("sfbrm100FwdEntryStatus",instance, "1");
							Utils.sleep(20000);
					
							_mibData.setValue("sfbrm100FwdConnPort",instance, _connPortVal);
							Utils.sleep(20000);
					
							if(_priVal >= 0 && _priVal < 8)
							{
								priValStr = String.valueOf(_priVal);
								_mibData.setValue("sfbrm100FwdPriority",instance, priValStr);
							}
							Utils.sleep(20000);
					
							if(_entryStateVal > 0 && _entryStateVal < 5)
							{
								entryState = String.valueOf(_entryStateVal);
								_mibData.setValue("sfbrm100FwdEntryType",instance, entryState);
							}
						}
					}.start();
				}
			}
		});
		
		// Both edit buttons stay disabled until _updateMAC has filled the table from a completed
		// fetch.
		_writeBtn.setEnabled(false);
      btnPanel.add(_writeBtn);
      
      _deleteBtn = new JButton(Utils.getResourceString("GUI_SFBRM100_VLAN_DELETE"));
      _deleteBtn.addActionListener( new ActionListener()
      {
			public void actionPerformed(ActionEvent ae)
			{
				_macAddrVal = hextodecMAC(_macAddr.getText());
				if(!_macAddrVal.equals(""))
				{	
					String instance = _switchNumber+".0."+_macAddrVal;
					_mibData.setValue("sfbrm100FwdEntryStatus",instance,"2");
					_deleteBtn.setEnabled(false);
					_writeBtn.setEnabled(false);
					_waitInfoDlg.setVisible(true);
				}
			}
		});
		
		_deleteBtn.setEnabled(false);
      btnPanel.add(_deleteBtn);

      JButton refreshBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
      refreshBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REFRESH"));
      refreshBtn.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e)
               {
               	  _waitInfoDlg.setVisible(true);
                  _mibData.fetchData();
               }
      });
      btnPanel.add(refreshBtn);

      macGrpBox.add(grid);
      macGrpBox.add(btnPanel);

	String[] colHeads = {Utils.getResourceString("GUI_SFBRM100_MAC_ADDR")};
	
	_macTable  = new JTable(_macData, colHeads);

	 Dimension vps = _macTable.getPreferredScrollableViewportSize();
	 // The viewport shows 16 rows, each row height plus the row margin.
	 vps.height = (_macTable.getRowHeight() + _macTable.getRowMargin())*16;
	 vps.width = 400;
	  _macTable.setPreferredScrollableViewportSize(vps);
	_macTable.setEnabled(false);
	
       JScrollPane scrollPane = new JScrollPane(_macTable);

	final   JPanel pan2 = new JPanel();
	pan2.setBorder(
		   BorderFactory.createTitledBorder(
		       BorderFactory.createEtchedBorder(), Utils.getResourceString("GUI_SFBRM100_MAC_TABLE")));
	pan2.setLayout(new BorderLayout());

	// _macTable is wrapped a second time here. Only this second scroll pane is added to the panel.
	JScrollPane macTabPanl = new JScrollPane(_macTable);
	pan2.add(macTabPanl);

      subDevPanel.add(macGrpBox);
      subDevPanel.add(pan2);

	  _macPanel.add(subDevPanel);

      return _macPanel;

   }

   
   private void _updateMAC(int subdevice)
   {

	// Old rows are cleared first, so entries removed on the agent do not stay in the table.
	for (int i = 0; i < MAX_MAC; i++)
   	{
		_macData[i][0] = null;
   	}
   	
   	int cnt = _mibData.getInstanceCount("sfbrm100Entry");
   	int theCnt = -1;
   	int i = 0;
   	// theCnt steps through 0 to cnt-1. Rows with an empty address are skipped, so i can fall
   	// behind theCnt. The table has MAX_MAC (200) rows, so at most 200 entries are listed.
   	while(theCnt++ <cnt-1 && i < MAX_MAC)
   	{
   		String mac = _mibData.getValue("sfbrm100FwdMacAddress",theCnt);
   		if(mac.equals(""))
   			continue;
   		
   		_macData[i++][0] = Utils.macString(mac, ":");
   	}
   	if(_macTable != null)
   			_macTable.repaint();
   	// The buttons are enabled again here after a write or delete, once a changed fetch arrives.
   	_deleteBtn.setEnabled(true);
   	_writeBtn.setEnabled(true);
   }
   
   /**
    * Converts a colon separated hex MAC address into a dotted decimal
    * instance string. Returns an empty string for a malformed address.
    */
   private String hextodecMAC(String hexMac)
   {
   		String decMac = "";
   		
   		int macByte = 0;
		// The input is read as two hex digits every 3 characters. Each separator is skipped, not
		// checked.
		for(int i = 0; i < hexMac.length(); i+=3)
		{
			String sc;
			try
			{
				// A field shorter than 2 characters throws an index error, and a non-hex field
				// throws a number format error. Both lead to the error dialog and an empty result.
				sc = hexMac.substring(i,i+2);
				macByte = Integer.parseInt(sc.trim(),16);
			}
			catch(NumberFormatException | IndexOutOfBoundsException e)
			{
				SuppressableMessageDialog badStringDlg = new SuppressableMessageDialog(null,
				 		Utils.getResourceString("GUI_SFBRM100_MAC_ADDR"), 
				 		Utils.getResourceString("GUI_SFBRM100_MAC_ADDR_BAD_MAC"), false);
				badStringDlg.setVisible(true);							
				return "";
			}
			
			// A dot follows every byte except the one read at i > 12, the sixth byte at index 15.
			// For example, "0a:ff:00:00:00:01" becomes "10.255.0.0.0.1". Input longer than 17
			// characters gives extra bytes with no dots between them.
			if (i > 12)
			{
   				decMac = decMac + macByte ;
   			}
   			else
   			{
			decMac = decMac + macByte  + ".";
   			}
		}
		
   		return decMac;
   }
   
	    /*********************************************************************
    * Private method to init the mib data stuff for the overall status
    *
    */
   private void _initDetailsMibData(int switNum)
   {
      // Set up the mib access
      //
      _mibData = new MibData(_agentSession, false);

      // The "?" wildcard asks for every bridge entry under this switch.
      String instance = switNum+".0.?";	 // want all bridge entries

      _mibData.addTable(
                        "sfbrm100Entry",
                        ".1.3.6.1.4.1.868.2.3.1.4.1.1",
                        instance
                       );

      _mibData.addTableObject("sfbrm100Entry","sfbrm100FwdMacAddress", 3, 64);
      _mibData.addTableObject("sfbrm100Entry","sfbrm100FwdConnPort", 4, 2);
      _mibData.addTableObject("sfbrm100Entry","sfbrm100FwdPriority", 5, 2);
      _mibData.addTableObject("sfbrm100Entry","sfbrm100FwdEntryType", 6, 2);
      _mibData.addTableObject("sfbrm100Entry","sfbrm100FwdEntryStatus", 7, 2);
      

      // Set this object as the MibUser
      //
      _mibData.setMibDataUser(this);
   }
   
   /*************************************************************
    * Dispose the MAC management details window
    *
    **************************************************************/
   public synchronized void disposeDetails()
   {
   	  // Polling is restarted first, even if the window is already disposed.
   	  _agentSession._startPollGenerator();
   	  
      if (_dlg != null)
      {
         _dlg.dispose();
         _dlg = null;
      }

      if (_mibData != null)
      {
         _mibData.dispose();
         _mibData = null;
      }

      if (_waitInfoDlg != null)
      {
         _waitInfoDlg.setVisible(false);
      }
		
		// After this, _updateMAC and a new getMACPanel cannot be used again on this instance.
		_macData = null;
	  
      _waitInfoDlg = null;
   }
   
   /**************************************************************
    * Adds a window listener to the details window, if it is shown.
    *
    **************************************************************/
   public void addWindowListener(WindowListener wl)
   {
      if (_dlg != null)
         _dlg.addWindowListener(wl);
   }

   
}

// ---------------------------------------------------------------------- EOF
