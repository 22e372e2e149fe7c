/*
 * Static helpers for device panels. They build Swing button listeners that open help or a browser,
 * or toggle a MIB value between "1" and "2". They also turn raw MIB codes into display text
 * through resource strings, falling back to literal text. Some fallbacks build an "Unknown ..."
 * message, others return "(?)". A couple of helpers make a non-editable text field and show a
 * warning dialog.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.EnableDisableControl;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class AppUtils {

	/**
	 * Holds only static helpers, so it cannot be instantiated.
	 */
	private AppUtils() {
	}

	public static ActionListener createHelpBtnActionListener( final String url) {
		return  new ActionListener() {
		    public void actionPerformed( ActionEvent e) {
			   	Utils.startHelpViewer( url );
		    }
		};
	}
	
	public static ActionListener createDSBtnActionListener( final String url) {
		return  new ActionListener() {
		    public void actionPerformed( ActionEvent e) {
			   	Utils.startBrowser( url );
		    }
		};
	}

	/**
	 * Each click reads the current value and writes the other one. "1" becomes "2", and any other
	 * value, including "2", becomes "1". A null instance selects the single-argument get and set
	 * calls.
	 */
	public static ActionListener createStateToggleBtnActionListener( final MibData mibd, final String object, final String instance) {
		return new ActionListener() {
			public void actionPerformed( ActionEvent e) {
				String curState;
				if( instance == null )	 
					curState = mibd.getValue( object );
				else			 
					curState = mibd.getValue( object, instance );

				String newState;
				if( curState.equals("1") )
					newState = "2";
				else				 
					newState = "1";

				if( instance == null )	 
					mibd.setValue( object, newState );
				else			 
					mibd.setValue( object, instance, newState );
			}
		};
	}
	
	/**
	 * Same toggle as the three-argument version; the control is updated only after setValue
	 * returns.
	 */
	public static ActionListener createStateToggleBtnActionListener( final EnableDisableControl enbtn, 
			final MibData mibd, final String object, final String instance) {
		
		return new ActionListener() {
			public void actionPerformed( ActionEvent e) {

				String curState;
				if( instance == null )	 
					curState = mibd.getValue( object );
				else			 
					curState = mibd.getValue( object, instance );

				String newState;
				if( curState.equals("1") )
					newState = "2";
				else				 
					newState = "1";

				if( instance == null )	 
					mibd.setValue( object, newState );
				else			 
					mibd.setValue( object, instance, newState );
				
				// Record the forced change and the new state on the control.
				enbtn.buttonHit( true );
				enbtn.updateState( newState );	
			}
		};
	}
			
	/**
	 * A lookup miss is detected when the result is null or equals the key itself. For example, a
	 * missing "GUI_COMMON_TPLENGTH_9" yields "Unknown Twisted Pair Length - 9".
	 */
	public static String getTwistedPairLengthDescr( String leng ) {
		String tag = "GUI_COMMON_TPLENGTH_" + leng;
		String desc =  Utils.getResourceString( tag );
		if (desc == null || desc.equals(tag))
			desc = "Unknown Twisted Pair Length - " + leng;

		return desc;
	}

	public static String getCopperLineBuildOutDescr( String buildout ) {
		String tag = "GUI_COMMON_COPPER_LINE_BLDOUT_" + buildout;
		String desc =  Utils.getResourceString( tag );
		if (desc == null || desc.equals(tag))
			desc = "Unknown Copper Line Build Out Code - " + buildout;

		return desc;
	}

	public static String getDs3LineBuildOutDescr( String buildout ) {
		// Starts empty so that, for codes other than 1 to 3, desc stays null and the fallback
		// message is used without any lookup.
		String tag = "";
		String desc = null;
		// ignores if buildout is out of range
		if( buildout.equals("1") || buildout.equals("2") || buildout.equals("3") ) {
			tag = "GUI_COMMON_DS3_LINE_BLDOUT_" + buildout;
			desc = Utils.getResourceString(tag);
		}
		
		if( desc == null || desc.equals(tag) ) 
			desc = "Unknown DS3 Line Build Out Code - " + buildout;

		return desc;
	}

	/**
	 * Plain concatenation; for example "X", "B", "A", "2" give "XBA-2".
	 */
	public static String getDeviceModel( String model, String connB, String connA, String marketRev ) {
		return model + connB + connA + "-" + marketRev;
	}

	public static String getDeviceModel( String model, String marketRev ) {
		return model + "-" + marketRev;
	}

	public static String getT1E1ModeDescr(String type){
		//   1:  t1
		//   2:  e1

		if( type.equals("1") ) return "(T1)";
		if( type.equals("2") ) return "(E1)";
		return "(?)";
	}

	public static String getT3DS3ModeDescr(String type){
		//   1:  e3
		//   2:  ds3

		if( type.equals("1") ) return "(E3)";
		if( type.equals("2") ) return "(DS3)";
		return "(?)";
	}


	public static String getPortSpanningTreeStateDescr( String state ) {
		String tag = "GUI_SMACF100P_PORT_STP_STATE_" + state;
		String desc =  Utils.getResourceString( tag );
		if (desc == null || desc.equals(tag))
			desc = "Unknown Port Spanning Tree State - " + state;
		return desc;
	}

	/**
	 * Any code other than "1" or "2", including an empty one, reads as not installed.
	 */
	public static String getPSFanStatusDescr( String status ){
		if( status.equals("1") ) 
			return Utils.getResourceString("GUI_COMMON_STATUS_OK");
		else if( status.equals("2") )
			return Utils.getResourceString("GUI_COMMON_STATUS_FAULT");
		else
			return Utils.getResourceString("GUI_COMMON_STATUS_NOT_INSTALLED");
	}

	/**
	 * Only "1" counts as a fault; the value is shown unchanged with "mW" added.
	 */
	public static String getPSCurrSensorStatusDescr( String current, String fault ){
		String fDesc;
		if( fault.equals("1") ) 
			fDesc = Utils.getResourceString("GUI_COMMON_STATUS_FAULT");
		else
			fDesc = Utils.getResourceString("GUI_COMMON_STATUS_OK");
		return current + "mW (" + fDesc + ")";
	}

	/**
	 * The value is in tenths of a degree, so "253" gives "25.3 C". Text that is not a number
	 * becomes 0 and prints "0.0 C".
	 */
	public static String getPSTempSensorStatusDescr( String temp, String fault ){
		String fDesc;
		if( fault.equals("1") ) 
			fDesc = Utils.getResourceString("GUI_COMMON_STATUS_FAULT");
		else
			fDesc = Utils.getResourceString("GUI_COMMON_STATUS_OK");
		int tempd;
		try{
			tempd = Integer.parseInt(temp);
		}catch(NumberFormatException e) {
			tempd = 0;
		}

		return (tempd/10) + "." + (tempd%10) + " C (" + fDesc + ")";
	}

	/**
	 * Supply "5" returns immediately. Role "3" leaves both role and in-use text empty, though the
	 * separating spaces remain. The result is ordered as ready, supply type, role, in-use.
	 */
	public static String getPSSupplyStatusDescr( String supply, String role, String inuse, String ready ){
		if( supply.equals("5") )
			return Utils.getResourceString("GUI_COMMON_STATUS_NOT_INSTALLED");

		String roleinfo = "", inuseinfo = "", supinfo = "", readyinfo = "";
		if( !role.equals("3") ){ // NA
			if( role.equals("1") ) // MASTER
				roleinfo = Utils.getResourceString("GUI_COMMON_STATUS_MASTER");
			else
				roleinfo = Utils.getResourceString("GUI_COMMON_STATUS_SLAVE");
			if( inuse.equals("1") ) // In-Use
				inuseinfo = Utils.getResourceString("GUI_COMMON_STATUS_INUSE");
			else
				inuseinfo = Utils.getResourceString("GUI_COMMON_STATUS_STANDBY");
		}
		if( supply.equals("1") )
			supinfo = " Type=90-260VAC, 47-400Hz ";
		else if( supply.equals("2") )
			supinfo = " Type=38-75VDC ";
		else
			supinfo = Utils.getResourceString("GUI_COMMON_STATUS_UNRECOGNIZED_MODULE");

		if( ready.equals("1") )
			readyinfo = Utils.getResourceString("GUI_COMMON_STATUS_READY");
		else
			readyinfo = Utils.getResourceString("GUI_COMMON_STATUS_NOT_READY");

		return readyinfo + " " + supinfo + " " + roleinfo + " " + inuseinfo;
	}

	/**
	 * Codes "1" to "8" map to their resource strings; anything else gives "(?)".
	 */
	public static String getCableMode( String type ){
		if( type.equals("1") ) return Utils.getResourceString("GUI_CPSVT100_CABLE_VALUE1");
		if( type.equals("2") ) return Utils.getResourceString("GUI_CPSVT100_CABLE_VALUE2");
		if( type.equals("3") ) return Utils.getResourceString("GUI_CPSVT100_CABLE_VALUE3");
		if( type.equals("4") ) return Utils.getResourceString("GUI_CPSVT100_CABLE_VALUE4");
		if( type.equals("5") ) return Utils.getResourceString("GUI_CPSVT100_CABLE_VALUE5");
		if( type.equals("6") ) return Utils.getResourceString("GUI_CPSVT100_CABLE_VALUE6");
		if( type.equals("7") ) return Utils.getResourceString("GUI_CPSVT100_CABLE_VALUE7");
		if( type.equals("8") ) return Utils.getResourceString("GUI_CPSVT100_CABLE_VALUE8");
		return "(?)";
	}

	public static JTextField createConnectorDescrField(){

		final int COL_SIZE_CONNECTOR_DESCR = 27;
		return( Utils.createNonEditJTextField(COL_SIZE_CONNECTOR_DESCR) );

	}

	/**
	 * Modal error dialog with no parent window, so it centres on the screen and blocks until
	 * dismissed.
	 */
	public static void showAgentNotPrimaryMsg() {

		Image i = Utils.getCachedImage("tn.jpg");
		ImageIcon ii = new ImageIcon(i);
		JOptionPane.showMessageDialog(null,Utils.getResourceString("GUI_APP_NOT_PRIMARY_MSG1"),"Warning",JOptionPane.ERROR_MESSAGE,ii);

	}

}
