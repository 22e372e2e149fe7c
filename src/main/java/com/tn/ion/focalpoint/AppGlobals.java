/*
 * Holds process-wide settings as static state: the default application mode, which is limited to
 * read-only or read-write, and a classic-mode flag.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Debug;

import java.util.ResourceBundle;

public class AppGlobals {

   public static final int READ_ONLY_MODE = 1;
   public static final int READ_WRITE_MODE = 2;

   private static int _defAppMode = READ_ONLY_MODE;
 

   //application level resource bundle
   private static ResourceBundle _resBundle = null;

   private AppGlobals() { }

   public static int getDefaultAppMode() {
      return _defAppMode;
   }

   /**
    * Values other than the two mode constants are ignored, and the previous mode stays in place.
    */
   public static void setDefaultAppMode(int defAppMode) {
      if ( (defAppMode == READ_ONLY_MODE) ||
           (defAppMode == READ_WRITE_MODE) ) {
         if (Debug.isEnabled(10)) {
            Debug.debugMessage("Setting Default App Mode : " + defAppMode);
         }
         _defAppMode = defAppMode;
      }
   }

   /**
    * Returns true on every call.
    */
   public static boolean isClassicMode() {return true; }

}
