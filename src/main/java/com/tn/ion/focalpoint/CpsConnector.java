/*
 * Translates numeric connector-type codes into GIF images and localized descriptions. String
 * inputs are parsed to int, and a parse failure is logged and treated as 0. The String overload of
 * getConnectorType keeps the low byte, while the int overload keeps the last two decimal digits,
 * and getConnectorDescr applies the latter before its lookup. getConnectorImage matches the code
 * as given, prefixes "sm" for small images and picks the horizontal or normal cached image by
 * orientation. getConnectorDescr turns the code into a "GUI_COMMON_CONN_" resource key and falls
 * back to "Unknown connector type - N" when no description is found.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Image;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class CpsConnector 
{
	private static final Log log = LogFactory.getLog(CpsConnector.class);

    //
    // connector types
    //
    
	public static final int NUMBER_OF_COLUMNS = 27;
	/**
	 * Image size selectors; getConnectorImage replaces any other value with REGULAR_IMAGE.
	 */
	public static final int REGULAR_IMAGE = 1;
	public static final int SMALL_IMAGE = 2;

	/**
	 * Connector codes matched by the switches below; several codes map to the same image file.
	 */
	public static final int SC = 0x01;
	public static final int BNCTNC = 0x04;
	public static final int LC1 = 0x07;
	public static final int MTRJA = 0x08;
	public static final int MU = 0x09;
	public static final int RJ_45 = 0x0A;
	public static final int STMM = 0x0B;
	public static final int STSM = 0x0C;
	public static final int SCMM = 0x0D;
	public static final int SCSM = 0x0E;
	public static final int SCSMLH = 0x0F;
	public static final int SCSMELH = 0x10;
	public static final int SCSMLHLW = 0x11;
	public static final int MTRJMM = 0x12;
	public static final int LC = 0x13;
	public static final int BNC = 0x14;
	public static final int STSMLH = 0x15;
	public static final int STSMELH = 0x16;
	public static final int SCMM1300 = 0x17;
	public static final int STMM1300 = 0x18;
	public static final int MTRJSM = 0x19;
	public static final int SERIAL26 = 0x1A;
	public static final int STMMLH = 0x1B;
	public static final int SCSMSH = 0x1C;
	public static final int SCSIMPLEX = 0x1D;
	public static final int BNCDUAL = 0x1E;
	public static final int DB9RSXXX = 0x1F;
	public static final int TERMBLOCK = 0x20;
	public static final int RJ11 = 0x21;
	public static final int SC40KM = 0x22;
	public static final int SC125KM = 0x23;
	public static final int ST155MB = 0x24;
	public static final int DIN6 = 0x26;
	public static final int LCMM = 0x27;
	public static final int SFP = 0x28;
	public static final int SFPMICO = 0x190;
	public static final int SFMMLH = 0x2A;
	public static final int SCMMLH = 0x2B;
	public static final int LCMMLH = 0x2C;
	
    /**
    * Returns connector type
    */
    public static int getConnectorType(String conn) 
    {
        // Stays 0 when parsing fails, so a non-numeric string yields 0 after masking.
        int type = 0;
        try
        {
            type = Integer.parseInt(conn);
        }
        catch (NumberFormatException e)
        {
			log.warn("Unable to convert connector type (" + conn + ") to integer");
        }

        // AND the value with 255 to keep only the low byte
        type &= 0xFF;
        // Only the low byte survives: "275" parses to 275 (0x113), and 0x113 & 0xFF gives 0x13 =
        // 19, the LC code.
        return type;
    }

    /**
     * Keeps the last two decimal digits of the code: 1234 becomes "34" and returns 34, while 7
     * stays "7" and returns 7. This differs from the String overload, where 275 gives 19 but here
     * gives 75.
     */
    public static int getConnectorType(int conn) 
    {
        String type = String.valueOf(conn);
        int length = type.length();
        if(length > 2) 
        {
            type = type.substring(length-2, length);
        }
        return Integer.parseInt(type);
    }

	public static Image getConnectorImage(int connType)
	{
		return CpsConnector.getConnectorImage(connType, 
				  CpsConnector.REGULAR_IMAGE, BaseDevice.VERTICAL_ORIENTATION);
	}

	public static Image getConnectorImage(int connType, int size)
	{
		return CpsConnector.getConnectorImage(connType, size, 
				  BaseDevice.VERTICAL_ORIENTATION);
	}

    public static Image getConnectorImage(int connType, int size, int orient)
	{
		// Any size other than the two constants falls back to the regular image.
		if (size != CpsConnector.REGULAR_IMAGE && size != CpsConnector.SMALL_IMAGE)
			size = CpsConnector.REGULAR_IMAGE;

		String imageFile = null;

		//
		// stock/builtin connector types
		//
		
		switch (connType) 
		{
			// The switch compares connType exactly as passed, with no digit or byte normalisation.
			case CpsConnector.SC:    imageFile = "sc.gif";    break;
			case CpsConnector.BNCTNC:   imageFile = "bnc.gif";   break;
			case CpsConnector.LC1:   imageFile = "lc.gif";    break;
			case CpsConnector.MTRJA: imageFile = "mtrj.gif";  break;
			case CpsConnector.MU:    imageFile = "mtrj.gif";  break;
			case CpsConnector.RJ_45:    imageFile = "rj45.gif";  break;
			case CpsConnector.STMM:  imageFile = "st.gif";    break;
			case CpsConnector.STSM:  imageFile = "st.gif";    break;
			case CpsConnector.SCMM:  imageFile = "sc.gif";    break;
			case CpsConnector.SCSM:  imageFile = "sc.gif";    break;
			case CpsConnector.SCSMLH:   imageFile = "sc.gif";    break;
			case CpsConnector.SCSMELH:  imageFile = "sc.gif";    break;
			case CpsConnector.SCSMLHLW: imageFile = "sc.gif";    break;
			case CpsConnector.MTRJMM:   imageFile = "mtrj.gif";  break;
			case CpsConnector.LC:    imageFile = "lc.gif";    break;
			case CpsConnector.BNC:   imageFile = "bnc.gif";   break;
			case CpsConnector.STSMLH:   imageFile = "st.gif";   break;
			case CpsConnector.STSMELH:  imageFile = "st.gif";   break;
			case CpsConnector.SCMM1300:  imageFile = "sc.gif";   break;
			case CpsConnector.STMM1300:  imageFile = "st.gif";   break;
			case CpsConnector.MTRJSM:   imageFile = "mtrj.gif";  break;
			case CpsConnector.SERIAL26:   imageFile = "serial26.gif";  break;
			case CpsConnector.STMMLH:   imageFile = "st.gif";  break;
			case CpsConnector.SCSMSH:   imageFile = "sc.gif";  break;
			case CpsConnector.SCSIMPLEX:   imageFile = "scsingle.gif";  break;
			case CpsConnector.BNCDUAL:   imageFile = "double10b2.gif";  break;
			case CpsConnector.DB9RSXXX:   imageFile = "db9.gif";  break;
			case CpsConnector.TERMBLOCK:   imageFile = "termblock.gif";  break;
			case CpsConnector.RJ11:   imageFile = "rj11.gif";  break;
			case CpsConnector.SC40KM:  imageFile = "sc.gif";    break;
			case CpsConnector.SC125KM: imageFile = "sc.gif";    break;
			case CpsConnector.ST155MB:  imageFile = "st.gif";    break;
            
			case CpsConnector.DIN6: imageFile = "din6.gif";   break;
			case CpsConnector.LCMM: imageFile = "lc.gif";    break;
			case CpsConnector.SFP:  imageFile = "sfp.gif";    break;
			case CpsConnector.SFPMICO:  imageFile = "sfpmicro.gif";    break;
			case CpsConnector.SFMMLH:  imageFile = "st.gif";    break;
			case CpsConnector.SCMMLH:  imageFile = "st.gif";    break;
			case CpsConnector.LCMMLH:  imageFile = "st.gif";    break;
		}

		// Codes with no case return null after logging an error, so callers must handle a null
		// image.
		if (imageFile == null)
		{

			log.error("Unknown connector type " + connType);
			return null;
		}

		// Small images use the same name with an "sm" prefix: SC in small size loads "smsc.gif".
		if (size == CpsConnector.SMALL_IMAGE)
			imageFile = "sm" + imageFile;	

		// Only HORIZONTAL_ORIENTATION selects the horizontal cached image; any other orientation
		// value gets the normal one.
		if (orient == BaseDevice.HORIZONTAL_ORIENTATION)
			return Utils.getHorizCachedImage(imageFile);
		else
			return Utils.getCachedImage(imageFile);
	}

    /**
     * String form of getConnectorDescr; it parses the text and delegates to the int overload.
     */
    public static String getConnectorDescr(String connType) 
    {
        int conn=0;
        try
        {
            conn = Integer.parseInt(connType);
        }
        catch (NumberFormatException e)
        {
			log.warn("Unable to convert connector type (" + connType + ") to integer");
        }

        // A failed parse passes 0, which matches no case and yields "Unknown connector type - 0".
        return getConnectorDescr(conn);
    }

    public static String getConnectorDescr(int connType) 
    {
        // Stays null when the normalised code has no case, which leads to the unknown-type text.
        String resKey = null;

        // keep only the last two decimal digits of the type
        connType = CpsConnector.getConnectorType(connType);

		//
		// stock/builtin connector types
		//
		
		switch (connType) 
		{
			
			case CpsConnector.SC:    resKey = "SC";    break;
			case CpsConnector.BNCTNC:   resKey = "BNCTNC";   break;
			case CpsConnector.LC1:   resKey = "LC1";    break;
			// MTRJA shares the MTRJMM resource key, so both codes show the same description.
			case CpsConnector.MTRJA: resKey = "MTRJMM";  break;
			case CpsConnector.MU:    resKey = "MU";  break;
			case CpsConnector.RJ_45:    resKey = "RJ_45";  break;
			case CpsConnector.STMM:  resKey = "STMM";    break;
			case CpsConnector.STSM:  resKey = "STSM";    break;
			case CpsConnector.SCMM:  resKey = "SCMM";    break;
			case CpsConnector.SCSM:  resKey = "SCSM";    break;
			case CpsConnector.SCSMLH:   resKey = "SCSMLH";    break;
			case CpsConnector.SCSMELH:  resKey = "SCSMELH";    break;
			case CpsConnector.SCSMLHLW: resKey = "SCSMLHLW";    break;
			case CpsConnector.MTRJMM:   resKey = "MTRJMM";  break;
			case CpsConnector.LC:    resKey = "LC";    break;
			case CpsConnector.BNC:   resKey = "BNC";   break;
			case CpsConnector.STSMLH:   resKey = "STSMLH";   break;
			case CpsConnector.STSMELH:  resKey = "STSMELH";   break;
			case CpsConnector.SCMM1300:  resKey = "SCMM1300";   break;
			case CpsConnector.STMM1300:  resKey = "STMM1300";   break;
			case CpsConnector.MTRJSM:   resKey = "MTRJSM";  break;
			case CpsConnector.SERIAL26:   resKey = "SERIAL26";  break;
			case CpsConnector.STMMLH:   resKey = "STMMLH";  break;
			case CpsConnector.SCSMSH:   resKey = "SCSMSH";  break;
			case CpsConnector.SCSIMPLEX:   resKey = "SCSIMPLEX";  break;
			case CpsConnector.BNCDUAL:   resKey = "BNCDUAL";  break;
			case CpsConnector.DB9RSXXX:   resKey = "DB9RSXXX";  break;
			case CpsConnector.TERMBLOCK:  resKey = "TERMBLOCK";  break;
			case CpsConnector.RJ11:   resKey = "RJ11";  break;
			case CpsConnector.SC40KM:  resKey = "SC40KM";    break;
			case CpsConnector.SC125KM: resKey = "SC125KM";    break;
			case CpsConnector.ST155MB:  resKey = "ST155MB";    break;
			
			case CpsConnector.DIN6: resKey = "DIN6";    break;
			case CpsConnector.LCMM: resKey = "LCMM";    break;
			case CpsConnector.SFP:  resKey = "SFP"; break;
			case CpsConnector.SFMMLH:  resKey = "SFMMLH"; break;
			case CpsConnector.SCMMLH:  resKey = "SCMMLH"; break;
			case CpsConnector.LCMMLH:  resKey = "LCMMLH"; break;
		}

        String desc = null;
        if (resKey != null)
        {
            // The bare name gets a common prefix, so SC looks up "GUI_COMMON_CONN_SC".
            resKey = "GUI_COMMON_CONN_" + resKey;
            desc = Utils.getResourceString(resKey);
        }
		
		// A null lookup result, or one equal to the key itself, is treated as unknown. The message
		// shows the normalised code: 999 becomes 99, matches no case, and yields "Unknown
		// connector type - 99".
		if (desc == null || desc.equals(resKey))
		{
            desc = "Unknown connector type - " + connType;
		}

		return desc;
	}

}
