package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Debug;

import java.util.ResourceBundle;

public class AppGlobals {
	
	// To be used to determine the default mode in which the application should run,
	// (READ_ONLY or READ_WRITE versions);

	public final static int READ_ONLY_MODE  = 1;
	public final static int READ_WRITE_MODE = 2;

	private static int  _defAppMode;
	
	private static ResourceBundle _resBundle;
	
	static {
		// The application starts in read-only mode until setDefaultAppMode is called.
		_defAppMode = READ_ONLY_MODE;
		_resBundle = null;
	}

	private AppGlobals(){
	}

	public static int getDefaultAppMode(){
		return _defAppMode;
	}

	public static void setDefaultAppMode(int mode){
		// Any value other than the two mode constants is ignored, and the current mode is kept.
		if( mode == READ_ONLY_MODE || mode == READ_WRITE_MODE ) {
			if( Debug.isEnabled(10) )
				Debug.debugMessage("Setting Default App Mode : " + mode);
			_defAppMode = mode;
		}
	}
	
	/**
	 * This always returns true.
	 */
	public static boolean isClassicMode() {
		return true;
	}

	
}
