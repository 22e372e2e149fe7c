/*
 * Builds a window that takes a from/to IPv4 range, expands it into a list of dotted addresses, and
 * hands that list to a DiscoveryManager thread that fills the shared DiscoveryNodeTableData shown
 * in the table. Start validates the range with isIPRangeValid, enumerates addresses with
 * isStartAddressLess and getNextIP, and creates a manager only when none is running. Stop, Close,
 * disposeDetails and the manager's discoveryCompleted callback all go through stopDiscovery, which
 * drops the manager, resets the buttons and marks non-empty results as unsaved. Save copies each
 * discovered host name into the NodeData and saves it, and Close offers that save first when
 * results are unsaved.
 */
package com.tn.ion.focalpoint.discovery;

import com.tn.ion.focalpoint.NodeData;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import org.opennms.protocols.snmp.SnmpIPAddress;

public class DiscoverAgentsDlg extends JFrame implements DiscoveryUser 
{
	/**
	* The table that contains the discovered nodes.
	*/	
	private JTable _nodesTable;
	/**
	* The struct table data.
	* @see  DiscoveryNodeTableData
	*/	
	private DiscoveryNodeTableData _tableData;
	
	protected JTextField _fromIPText;
	protected JTextField _toIPText;

	protected JButton _stopBtn;
	protected JButton _startBtn;
	protected JButton _saveBtn;
	protected JButton _closeBtn;

	/**
	 * The running discovery thread, or null when idle; startDiscovery creates one only while this
	 * is null, and stopDiscovery interrupts it and sets it back to null.
	 */
	DiscoveryManager _dm;

	/**
	 * True when nothing is unsaved: it starts true, so closing before any run asks nothing, turns
	 * false when a stop leaves rows in the table, and turns true again after saveDiscovery.
	 */
	protected boolean  _bSaved  = true;
	/**
	 * Target of saveDiscovery, which adds each discovered host name to it and then saves it.
	 */
	private NodeData _nodeData;

	/**
	 * Lets the anonymous button listeners reach this frame.
	 */
	private JFrame main_frame;

	Cursor _busyCursor = new Cursor(Cursor.WAIT_CURSOR);
	Cursor prev;
	
 //------------------------------------------------------------------------------
   public DiscoverAgentsDlg( JFrame parent, NodeData nodeData)
   {
       setIconImage( Utils.getCachedImage( "tn.jpg" ) );
       _nodeData   = nodeData;

       main_frame=this;
        
       ((JComponent)getContentPane()).setBorder( BorderFactory.createEmptyBorder(10, 10, 10, 10) );

       populateControls();

       setTitle(Utils.getResourceString("GUI_DISCOVERY_DLG_TITLE"));
       Utils.centerWindow( this, parent );
   }
 //------------------------------------------------------------------------------
private void populateControls()
{
	_nodesTable = new JTable();

    _tableData = new DiscoveryNodeTableData();
          
    // Must be off before setModel, otherwise setting the model would rebuild default columns and
    // drop the widths and renderers added in the loop below.
    _nodesTable.setAutoCreateColumnsFromModel(false);
    _nodesTable.setModel(_tableData);
    _nodesTable.setRowSelectionAllowed(true);
    // Mode 0 is ListSelectionModel.SINGLE_SELECTION, so at most one row can be selected.
    _nodesTable.setSelectionMode(0);

    // One view column per m_columns entry; model index k ties each column to column k of
    // getValueAt, using that entry's width and alignment.
    for (int k = 0; k < DiscoveryNodeTableData.m_columns.length; k++)
    {
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        TableCellEditor editor    = new DefaultCellEditor(new JTextField());
        renderer.setHorizontalAlignment(DiscoveryNodeTableData.m_columns[k].m_alignment );
        TableColumn column = new TableColumn(k, DiscoveryNodeTableData.m_columns[k].m_width,
        											renderer, editor );
        _nodesTable.addColumn(column);
    }
                
   JTableHeader header = _nodesTable.getTableHeader();
   header.setUpdateTableInRealTime( false );
                
   Dimension vps = _nodesTable.getPreferredScrollableViewportSize();
   // Sizes the visible area to exactly 15 rows, each counted as row height plus row margin.
   vps.height = (_nodesTable.getRowHeight()+_nodesTable.getRowMargin())*15;
   _nodesTable.setPreferredScrollableViewportSize(vps);
   JScrollPane ps = new JScrollPane(_nodesTable);   
    
   //IP range selection
   final JPanel topPanel = new JPanel();
   topPanel.setLayout(new BoxLayout( topPanel, BoxLayout.X_AXIS));
               
   JPanel ipPanel = new GroupBox(Utils.getResourceString("GUI_DISCOVERY_GROUP_RANGE"));
   ipPanel.setLayout(new BorderLayout(0,0));
   JPanel fromIpPanel  = new JPanel( new FlowLayout(FlowLayout.LEADING,0,0) );  
   fromIpPanel.add(new JLabel(Utils.getResourceString("GUI_DISCOVERY_LABEL_FROM_IP")));
   _fromIPText = Utils.createEditableJTextField( 15 );
   fromIpPanel.add(_fromIPText);
               
   JPanel toIpPanel    = new JPanel( new FlowLayout(FlowLayout.LEADING,0,0) );                 
   toIpPanel.add(new JLabel(Utils.getResourceString("GUI_DISCOVERY_LABEL_TO")));
   _toIPText = Utils.createEditableJTextField( 15 );
   toIpPanel.add(_toIPText);   
               
   ipPanel.add(fromIpPanel, BorderLayout.NORTH);
   ipPanel.add(toIpPanel, BorderLayout.SOUTH);
   ipPanel.setAlignmentY((float) 0.11);
   topPanel.add(ipPanel);
               
   JPanel btnPanel = new JPanel( new GridLayout(2, 1, 5, 5));
   btnPanel.setAlignmentY(0);                  
   _startBtn = new JButton(Utils.getResourceString("GUI_DISCOVERY_BTN_START"));                                      
   // Runs on the event thread; startDiscovery may return without starting anything when validation
   // fails.
   _startBtn.addActionListener(new ActionListener(){
       public void actionPerformed(ActionEvent ae){
           startDiscovery();
       }
   });
   _startBtn.setToolTipText(Utils.getResourceString("GUI_DISCOVERY_TOOLTIP_BTN_START"));
   btnPanel.add(_startBtn);
                  
   _stopBtn = new JButton(Utils.getResourceString("GUI_DISCOVERY_BTN_STOP"));                  
   _stopBtn.setToolTipText(Utils.getResourceString("GUI_DISCOVERY_TOOLTIP_BTN_STOP"));
   _stopBtn.addActionListener(new ActionListener(){
       public void actionPerformed(ActionEvent ae){          
       		main_frame.getGlassPane().setCursor(prev);
       		main_frame.getGlassPane().setVisible(true);
               stopDiscovery();
       }
   });
   btnPanel.add(_stopBtn);
   topPanel.add(btnPanel);
   // Stop stays disabled until startDiscovery has launched a run.
   _stopBtn.setEnabled( false );
               
   JPanel groupPane1 = new JPanel();
   _saveBtn = new JButton(Utils.getResourceString("GUI_DISCOVERY_BTN_SAVE"));
   _saveBtn.addActionListener(new ActionListener(){
    	public void actionPerformed( ActionEvent ae ){
          	saveDiscovery();
          	// Disabled after saving; stopDiscovery re-enables it only when a later stop finds
          	// rows.
          	_saveBtn.setEnabled(false);
      	}
   });
   _saveBtn.setEnabled(false);
              
   final JFrame parent  = this;
   _closeBtn = new JButton(Utils.getResourceString("GUI_DISCOVERY_BTN_CLOSE"));
   _closeBtn.addActionListener(new ActionListener(){

    	public void actionPerformed( ActionEvent ae )
      	{  
          	// Stopping first lets a running discovery's rows set _bSaved before the prompt;
          	// stopDiscovery does nothing when no run exists.
          	stopDiscovery();
          	if( !_bSaved )
         	{
           		int ret = JOptionPane.showConfirmDialog(parent,
                   			Utils.getResourceString("GUI_DISCOVERY_SAVE_DLG_MSG1"),
                   			Utils.getResourceString("GUI_DISCOVERY_SAVE_DLG_MSG2"),
                   			JOptionPane.YES_NO_OPTION, 
                   			JOptionPane.QUESTION_MESSAGE,
               				new ImageIcon(Utils.getImage("tn.jpg")));
	           // Only YES saves; NO or closing the prompt discards the results, and the window is
	           // disposed either way.
	           if( ret == JOptionPane.YES_OPTION )
    	       { 
               	saveDiscovery();      
           	}
          } 
          dispose();
     }
  });
            
               // insert the panels in the frame    
 getContentPane().add(topPanel, BorderLayout.NORTH);
 getContentPane().add(ps, BorderLayout.CENTER);    
   ((BorderLayout)getContentPane().getLayout()).setHgap( 5 );
 
       //Grid bag layout is used for the bottom buttons
 	GridBagLayout gridbag = new GridBagLayout();  // used to set horizontal space for buttons
    GridBagConstraints constraint = new GridBagConstraints();
    constraint.fill = GridBagConstraints.NONE;
    constraint.anchor = GridBagConstraints.EAST;
    constraint.ipadx = 36; 
    constraint.ipady = 6;
    constraint.gridwidth = 2;
    gridbag.setConstraints(_saveBtn, constraint);
    groupPane1.add(_saveBtn);

    GridBagConstraints constraint1 = new GridBagConstraints();
    constraint1.fill = GridBagConstraints.NONE;
    constraint1.anchor = GridBagConstraints.EAST;
    constraint.gridwidth = GridBagConstraints.REMAINDER; 
    constraint1.ipadx = 20; 
    constraint1.ipady = 6;
    gridbag.setConstraints( _closeBtn, constraint1 );
    groupPane1.add(_closeBtn);
    // Installed after the buttons are added; the layout finds each button's constraints in the
    // table filled by setConstraints, not through the add calls.
    groupPane1.setLayout(gridbag);

	getContentPane().add( groupPane1, BorderLayout.SOUTH );
}
 //------------------------------------------------------------------------------

private void startDiscovery()
{
	//validate ip range
        if (!isIPRangeValid())
  		    return;
    
    String fromIP = _fromIPText.getText();
    String toIP = _toIPText.getText();
   
   // Both ends as four bytes; isIPRangeValid has already checked that each octet is an integer
   // below 255 and that start is not after end.
   byte[] sa = Utils.getIPAddressAsByteArray(fromIP);
   byte[] ea = Utils.getIPAddressAsByteArray(toIP);
     
   //create ip ranges list to be given to discovery manager
       LinkedList addrList = new LinkedList();
       byte[] newA = sa;
       while (isStartAddressLess(sa, ea)) {
           addrList.add(new SnmpIPAddress(newA).toString());
           // getNextIP returns a new array and the loop ends once sa passes ea; a range whose from
           // equals its to yields exactly one address.
           newA =  getNextIP(sa);
           sa = newA;
      }

       // Guards against a second manager while one is running; in that case the new list is
       // dropped and only the buttons change.
       if (_dm == null) {
            _dm = new DiscoveryManager(addrList, _tableData, this);
            _dm.start();
      }
           
  		_startBtn.setEnabled(false);
  		_stopBtn.setEnabled(true);
  }  
 
 
  //--------------------------------------------------------
boolean isIPRangeValid()
{

    int fromIndex = 0;
    int toIndex = 0;

    int fromIndex2 = 0;
    int toIndex2 = 0;
    
    String toSub = "";
    String fromSub = "";
         
    boolean firstOctet = true;
    String fromIP = _fromIPText.getText();
    String toIP = _toIPText.getText();
    
    for (int i=0; i < 4; i++){
        fromIndex2 = fromIP.indexOf('.');
        toIndex2 = toIP.indexOf('.');
        
        // The first three parts must each end in a dot; the to field is checked first, so when
        // both lack one, the to-field heading is shown.
        if (toIndex2 < 0 && i != 3) {
            showErrorMessage(
                    Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR3"),
                    Utils.getResourceString(
                    "GUI_DISCOVERY_DLG_IP_ERROR1"));
            
            return false;
        }
        
        if (fromIndex2 < 0 && i != 3) {
            showErrorMessage(
                    Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR2"),
                    Utils.getResourceString(
                    "GUI_DISCOVERY_DLG_IP_ERROR1"));
            
            return false;
        }
        
        // The last part is everything left, so with extra dots, as in 10.0.0.1.5, it becomes 1.5,
        // which then fails parsing in validateToken.
        if (i == 3) {
            fromSub = fromIP;
            toSub = toIP;
        } else {
            if ((fromIndex2 == -1) || (toIndex2 == -1)) {
                showErrorMessage(
                        Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR3"),
                        Utils.getResourceString(
                        "GUI_DISCOVERY_DLG_IP_ERROR1"));
                return false;
            }
            
            fromSub = fromIP.substring(0, fromIndex2);
            toSub = toIP.substring(0,toIndex2);           
        } 
        
       
        // The from side is checked first and short-circuits the to side, so only one error dialog
        // appears.
        if (!validateToken(fromSub, true) || !validateToken(toSub, false))
            return false;
                
        // Only the first octets are compared in the loop; from 10.x with to 9.x is rejected here,
        // while the order of all four octets is checked after the loop.
        if (firstOctet) {
            try {
                if (Integer.parseInt(toSub) < Integer.parseInt(fromSub)) {
                    showErrorMessage(
                            Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR4"),
                            Utils.getResourceString( "GUI_DISCOVERY_DLG_IP_ERROR1"));
                
                    return false;
                } else {
                    firstOctet = false;
                }
            } catch (NumberFormatException e) {
                showErrorMessage(
                        Utils.getResourceString( "GUI_DISCOVERY_DLG_IP_ERROR3"),
                        Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"));
            
                return false;
            }
        } 
                
        toIndex = toIndex2 + 1;
        fromIndex = fromIndex2 + 1;
        fromIP = fromIP.substring(fromIndex);
        
        toIP = toIP.substring(toIndex);                
    }
                   
   // With every part valid, the full four-octet order is checked; equal addresses pass, so a
   // single-address range is accepted.
   byte[] sa = Utils.getIPAddressAsByteArray(_fromIPText.getText());
   byte[] ea = Utils.getIPAddressAsByteArray(_toIPText.getText());
      
   if (!isStartAddressLess(sa, ea)){
        showErrorMessage(
                Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR4"),
                Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"));
                
        return false;
   }
   
   
   return true;
 }    
  
  //--------------------------------------------------------
// increments ip address and returns the next ip
//
byte [] getNextIP(byte[] from)
{
   int maxOctet = 254;	
   int min = 1;
        
	int[] toks = getIPTokens(from);
        
	toks[3]++;   //increment 4th octet

	if (toks[3] > maxOctet) {
    	toks[3] = min;
    	toks[2]++;
 	
 		if (toks[2] > maxOctet) {
        	toks[2] = min;
        	toks[1]++;
 	
    		if (toks[1] > maxOctet) {
        		toks[1] = min;
        		toks[0]++;
			}
		}
	}
        
	// Values above 127 become negative Java bytes when narrowed, but they keep the same low eight
	// bits.
	byte[] newIP = new byte[4];
	newIP[0] = (byte)toks[0];
	newIP[1] = (byte)toks[1];
    newIP[2] = (byte)toks[2];
	newIP[3] = (byte)toks[3];
	return newIP;
}	

//-------------------------------------------------------------
//splits the ip address into its four octets
//
int [] getIPTokens(byte [] from)
{
    	// Reads the octets back by formatting the bytes as a dotted string and splitting that
    	// string on dots.
    	SnmpIPAddress addr = new SnmpIPAddress(from);
  		String address = addr.toString();
		StringTokenizer st = new StringTokenizer(address, ".");
		int[] toks = new int[4];
		
	for (int i=0; i < 4; i++) {
		if (st.hasMoreTokens()) {
			String token = st.nextToken();
			token = token.trim();
			// A leading minus is dropped and the remaining digits are parsed; a lone minus is kept
			// and then fails parsing.
			if (token.startsWith("-")&& token.length() > 1 ) {
				token = token.substring(1);
				
			}
			int octet = 0;
 			// A token that does not parse, or a token that is missing, leaves that octet at 0.
 			try {
	 			octet = Integer.parseInt(token);
 				toks[i] = octet;
			} catch (NumberFormatException e){

			}
		}
	}
	return toks;
} //getIPTokens()

//-------------------------------------------------------------
/**
     * Check whether the start address is numerically less than or equal
     * to the end address.
     *
     * @param sa starting address
     * @param ea ending address
     * @return true if sa is less than or equal to ea
*/
boolean isStartAddressLess(byte[] sa, byte[] ea)
{
    int[] startA = getIPTokens(sa);
    int[] endA   = getIPTokens(ea);

    if (startA[0] < endA[0])
        return true;
        
    if (startA[0] == endA[0]) {
        if (startA[1] < endA[1])
            return true;
            
        if (startA[1] == endA[1]) {
            if (startA[2] < endA[2])
                return true ;
                
            if (startA[2] == endA[2]  && startA[3] <= endA[3])
                return true ;
	}
    }
    
    return false;    
}
    
//-------------------------------------------------------------
boolean validateToken(String val, boolean isFrom)
{
        
    boolean bError = false;
    try {           
        // Rejects any part that is not an integer or is 255 or more; 256 and a both fail, while
        // 254 passes.
        int n = Integer.parseInt(val);
           
        if (n>= 255) {
      	    bError = true;
		}
    } catch (NumberFormatException nfe) {
        bError = true;
    }
        
    if (bError) {
        // isFrom picks the from-field heading GUI_DISCOVERY_DLG_IP_ERROR2 over the to-field
        // heading ERROR3; both use ERROR1 as the message.
        if (isFrom) {
            showErrorMessage(Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR2"),
                    Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"));
        }  else {
            showErrorMessage( Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR3"),
                    Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"));
        }

        return false;
	}
                                
    return true;
}
//---------------------------------------------------------------
private void showErrorMessage(String heading, String msg)
{
         // Modal, so validation waits until the user closes the dialog; heading becomes the title
         // and msg the text.
         JOptionPane.showMessageDialog(this, msg, heading,JOptionPane.ERROR_MESSAGE, null);
}

//---------------------------------------------------------------
private void stopDiscovery()
{
	// Does nothing when no run exists, which lets Close, Stop, disposeDetails and
	// discoveryCompleted all call it.
	if (_dm != null)
        {
        // DiscoveryManager.interrupt also stops its ping and probe threads and resets this
        // window's cursor.
        _dm.interrupt();
        // Clearing the reference lets the next Start create a fresh manager.
        _dm = null;
        _startBtn.setEnabled(true);
        _stopBtn.setEnabled(false);
        
        //Enable save btn only if table has some rows        
        if (_tableData.getRowCount() > 0)
            _saveBtn.setEnabled(true);
            
        //Mark as unsaved only if table has some rows        
        if (_tableData.getRowCount() > 0)
		      _bSaved = false;
        }
}

 	/**
    * Stops any running discovery.
    */
public void disposeDetails() {
	stopDiscovery();
}
//---------------------------------------------------------------
//add the nodes to table in Nodes Tab
//
private void saveDiscovery()
{	
	 // Reached only after a stop that found rows, because that is the only way Save is enabled or
	 // _bSaved becomes false, so the list is non-null here.
	 LinkedList nodeList = _tableData.getNodeList();
     int size = nodeList.size();

     for (int i = 0; i < size; i++)
     {
         DiscoveryNode dn = (DiscoveryNode)nodeList.get(i);
         // Only the host name is copied; the IP and description columns are not.
         _nodeData.addNode(dn.getNodeName());
     }
                
     _nodeData.save(null);
     // Set only after save returns, so an exception from save leaves the results marked unsaved.
     _bSaved = true;      
}

//---------------------------------------------------------------   
public void discoveryCompleted()
{
	// Called by DiscoveryManager.run on the manager's own thread once probing ends; reusing
	// stopDiscovery updates the buttons and saved state as a manual stop would.
	stopDiscovery();
}
//---------------------------------------------------------------   
public static void main(String[] argv) {
	// Standalone launch: a throwaway frame serves as the parent for centering, and NodeData is
	// null.
	JFrame frame = new JFrame(Utils.getResourceString("GUI_DISCOVERY_DLG_TITLE"));
	DiscoverAgentsDlg dlg = new DiscoverAgentsDlg(frame, null);
       
	dlg.setSize(new Dimension(550, 400));       
    dlg.setVisible(true);
}

 //---------------------------------------------------------------   
} //end of class DiscoverAgentsDlg
