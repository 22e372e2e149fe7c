/*
 * Static helpers shared by device panels. Factories build button listeners that open help or a
 * browser, or that flip a two-state MIB value. Formatters turn raw MIB string codes into display
 * text. Several formatters build a resource key from the code and look it up through
 * Utils.getResourceString, falling back to a fixed English message when the lookup fails. Nothing
 * here keeps state, and each listener holds only the values captured when it was created.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class AppUtils {

   private AppUtils() { }

   /**
    * The url is captured when the listener is created, so every click opens the help viewer on
    * that same url.
    */
   public static ActionListener createHelpBtnActionListener(final String url) {

      ActionListener helpBtnListener = new ActionListener() {

         public void actionPerformed(ActionEvent evt) {
            Utils.startHelpViewer(url);
         }
      };

      return helpBtnListener;
   }

   public static ActionListener createDSBtnActionListener(final String url) {

      ActionListener dsBtnListener = new ActionListener() {

         public void actionPerformed(ActionEvent evt) {
            Utils.startBrowser(url);
         }
      };

      return dsBtnListener;
   }

   /**
    * Each click reads the current value and writes the other one: "1" becomes "2", and any other
    * value, including "2", becomes "1". A null instance selects the scalar getValue and setValue
    * overloads. The value read must not be null, because equals is called on it.
    */
   public static ActionListener createStateToggleBtnActionListener(final MibData mibd,
    final String object, final String instance) {

      ActionListener stateToggleBtnListener = new ActionListener() {

         public void actionPerformed(ActionEvent evt) {
            String curState = null;
            String newState = null;

		    if (instance == null) {
               curState = mibd.getValue(object);
		    } else {
               curState = mibd.getValue(object, instance);
		    }

            if (curState.equals("1")) {
               newState = "2";
            } else {
               newState = "1";
            }
		    
	        if (instance == null) {
               mibd.setValue(object, newState);
		    } else {
               mibd.setValue(object, instance, newState);
		    }
         }
      };

      return stateToggleBtnListener;
   }

   /**
    * Performs the same toggle as above, then tells enbtn about the click and the value just
    * written. The control is updated after setValue so it shows the new state.
    */
   public static ActionListener createStateToggleBtnActionListener(final EnableDisableControl enbtn, 
    final MibData mibd, final String object, final String instance) {

      ActionListener stateToggleBtnListener = new ActionListener() {

         public void actionPerformed(ActionEvent evt) {
            String curState = null;
            String newState = null;

		    if (instance == null) {
               curState = mibd.getValue(object);
		    } else {
               curState = mibd.getValue(object, instance);
		    }

            if (curState.equals("1")) {
               newState = "2";
            } else {
               newState = "1";
            }
		    
	        if (instance == null) {
               mibd.setValue(object, newState);
		    } else {
               mibd.setValue(object, instance, newState);
		    }

            enbtn.buttonHit(true);
            enbtn.updateState(newState);
         }
      };     

      return stateToggleBtnListener;
   }

   /**
    * A null result, or one equal to the key, is treated as a missing entry; for example, code "7"
    * with no such key yields "Unknown Twisted Pair Length - 7".
    */
   public static String getTwistedPairLengthDescr(String leng) {

      String tag = "GUI_COMMON_TPLENGTH_" + leng;
      String desc = Utils.getResourceString(tag);
      if ( (desc == null) || (desc.equals(tag)) ) {
		 desc = "Unknown Twisted Pair Length - " + leng;
	  }
	  return desc;	  
    }

   public static String getCopperLineBuildOutDescr(String buildout) {

      String tag = "GUI_COMMON_COPPER_LINE_BLDOUT_" + buildout;
      String desc = Utils.getResourceString(tag);
      if ( (desc == null) || (desc.equals(tag)) ) {
		 desc = "Unknown Copper Line Build Out Code - " + buildout;
	  }
	  return desc;	  
    }

   /**
    * Only codes "1" to "3" are looked up. For any other code the tag stays empty and desc stays
    * null, so the fallback text is returned.
    */
   public static String getDs3LineBuildOutDescr(String buildout) {

      String tag = "";
      String desc = null;
      if ( (buildout.equals("1")) ||
           (buildout.equals("2")) ||
           (buildout.equals("3")) ) {
        tag = "GUI_COMMON_DS3_LINE_BLDOUT_" + buildout;
        desc = Utils.getResourceString(tag);
	  }
      if ( (desc == null) || (desc.equals(tag)) ) {
		 desc = "Unknown DS3 Line Build Out Code - " + buildout;
	  }
	  return desc;	  
   }

   /**
    * Concatenates the parts with a dash only before the revision, e.g. "X", "B", "A", "3" gives
    * "XBA-3".
    */
   public static String getDeviceModel(String model, String connB,
    String connA, String marketRev) {
      return model + connB + connA + "-" + marketRev;
   }

   public static String getDeviceModel(String model, String marketRev) {
      return model + "-" + marketRev;
   }

   /**
    * Any code other than "1" or "2" gives "(?)". The T3/DS3 mapping below reverses the order, with
    * "1" meaning E3.
    */
   public static String getT1E1ModeDescr(String type) {
      if (type.equals("1")) {
         return "(T1)";
      } else if (type.equals("2")) {
	     return "(E1)";
	  } else {
	     return "(?)";
	  }	 
   }

   public static String getT3DS3ModeDescr(String type) {
      if (type.equals("1")) {
         return "(E3)";
      } else if (type.equals("2")) {
	     return "(DS3)";
	  } else {
	     return "(?)";
	  }	 
   }

   public static String getPortSpanningTreeStateDescr(String state) {
      String tag = "GUI_SMACF100P_PORT_STP_STATE_" + state;
      String desc = Utils.getResourceString(tag);
      if ( (desc == null) || (desc.equals(tag)) ) {
		 desc = "Unknown Port Spanning Tree State - " + state;
	  }
	  return desc;	   
   }

   /**
    * Any status other than "1" or "2" is reported as not installed.
    */
   public static String getPSFanStatusDescr(String status) {
      if (status.equals("1")) {
         return Utils.getResourceString("GUI_COMMON_STATUS_OK");
      } else if (status.equals("2")) {
	     return Utils.getResourceString("GUI_COMMON_STATUS_FAULT");
	  } else {
	     return Utils.getResourceString("GUI_COMMON_STATUS_NOT_INSTALLED");
	  }
   }

   /**
    * A fault code of "1" means fault and anything else means OK; the current string is shown as
    * given, with an mW suffix.
    */
   public static String getPSCurrSensorStatusDescr(String current, String fault) {
      String fDesc;
	  if (fault.equals("1")) {
         fDesc = Utils.getResourceString("GUI_COMMON_STATUS_FAULT");
	  } else {
         fDesc = Utils.getResourceString("GUI_COMMON_STATUS_OK");
	  }
	  return current + "mW (" + fDesc + ")";
   }

   /**
    * The temperature is in tenths of a degree, so "253" gives "25.3 C"; a non-numeric value is
    * shown as 0.0 C.
    */
   public static String getPSTempSensorStatusDescr(String temp, String fault) {

	  String fDesc;
	  if (fault.equals("1")) {
         fDesc = Utils.getResourceString("GUI_COMMON_STATUS_FAULT");
	  } else {
         fDesc = Utils.getResourceString("GUI_COMMON_STATUS_OK");
	  }

	  int tempd;
	  try {
         tempd = Integer.parseInt(temp);
      } catch (NumberFormatException nfe) {
	     tempd = 0;
	  }
	  
	  return (tempd / 10) + "." + (tempd % 10) + " C (" + fDesc + ")";
   }

   /**
    * Supply code "5" returns not installed at once. Role "3" leaves the role and in-use parts
    * empty; otherwise role "1" means master and any other role means slave. The parts are joined
    * with spaces in the order ready, supply, role, in-use, so empty parts leave extra spaces.
    */
   public static String getPSSupplyStatusDescr(String supply, String role,
    String inuse, String ready) {

	  if (supply.equals("5")) {
		 return Utils.getResourceString("GUI_COMMON_STATUS_NOT_INSTALLED");
      }
	  
	  String roleInfo = "";
	  String inuseInfo = "";
	  String supInfo = "";
	  String readyInfo = "";
	  
      if (!(role.equals("3"))) {
         if (role.equals("1")) {
            roleInfo = Utils.getResourceString("GUI_COMMON_STATUS_MASTER");
		 } else {
			roleInfo = Utils.getResourceString("GUI_COMMON_STATUS_SLAVE");
		 }  

		 if (inuse.equals("1")) {
            inuseInfo = Utils.getResourceString("GUI_COMMON_STATUS_INUSE");
		 } else {
			inuseInfo = Utils.getResourceString("GUI_COMMON_STATUS_STANDBY");
		 }  
	  }

      if (supply.equals("1")) {
		 supInfo = " Type=90-260VAC, 47-400Hz ";
      } else if (supply.equals("2")) {
         supInfo = " Type=38-75VDC ";		 
	  } else {
         supInfo = Utils.getResourceString("GUI_COMMON_STATUS_UNRECOGNIZED_MODULE");
	  }
      	  
	  if (ready.equals("1")) {
         readyInfo =  Utils.getResourceString("GUI_COMMON_STATUS_READY");
      } else {
         readyInfo =  Utils.getResourceString("GUI_COMMON_STATUS_NOT_READY"); 
	  }

      return readyInfo + " " + supInfo + " " + roleInfo + " " + inuseInfo;
   }
   
   /**
    * Codes "1" to "8" map to their resource strings; anything else gives "(?)".
    */
   public static String getCableMode(String type) {
      if (type.equals("1")) {
         return Utils.getResourceString("GUI_CPSVT100_CABLE_VALUE1");
      } else if (type.equals("2")) {
	     return Utils.getResourceString("GUI_CPSVT100_CABLE_VALUE2");
      }  else if (type.equals("3")) {
         return Utils.getResourceString("GUI_CPSVT100_CABLE_VALUE3");
      } else if (type.equals("4")) {
         return Utils.getResourceString("GUI_CPSVT100_CABLE_VALUE4");
      } else if (type.equals("5")) {
	     return Utils.getResourceString("GUI_CPSVT100_CABLE_VALUE5");
      } else if (type.equals("6")) {
	     return Utils.getResourceString("GUI_CPSVT100_CABLE_VALUE6");
      } else if (type.equals("7")) {
	     return Utils.getResourceString("GUI_CPSVT100_CABLE_VALUE7");
      } else if (type.equals("8")) {
	     return Utils.getResourceString("GUI_CPSVT100_CABLE_VALUE8");
	  } else {
	     return "(?)";
	  }	 
   }
  
   public static JTextField createConnectorDescrField() {
      return Utils.createNonEditJTextField(27);
   }

   /**
    * With a null parent the dialog uses a default frame, and the call blocks until the user
    * dismisses it; the tn.jpg image replaces the standard error icon.
    */
   public static void showAgentNotPrimaryMsg() {

      Image i = Utils.getCachedImage("tn.jpg");
      ImageIcon ii = new ImageIcon(i);

      JOptionPane.showMessageDialog(null, 
       Utils.getResourceString("GUI_APP_NOT_PRIMARY_MSG1"),
       "Warning", 
	   JOptionPane.ERROR_MESSAGE, ii);
   }
   
}
