package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Utils;

import java.awt.Image;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class CpsConnector {
    private static final Log log = LogFactory.getLog(CpsConnector.class);

    /* Constants for number of columns */
    public static final int NUMBER_OF_COLUMNS  = 27;

    /**
     * Value to determine whether to display a larger image or a regular one
     */
    public static final int REGULAR_IMAGE = 1;

    public static final int SMALL_IMAGE = 2;

    public static final int LARGE_IMAGE = 3;

    //Static final constants describing Back planes
    public static final int  SC         = 0x01;
    /**
     * The numeric values must stay as they are. getConnectorType reduces a value to its last two
     * decimal digits, so every constant has to lie within 0 to 99 to be reachable by that path.
     */
    public static final int  BNCTNC     = 0x04;
    public static final int  LC1        = 0x07;
    public static final int  MTRJA      = 0x08;
    public static final int  MU         = 0x09;
    public static final int  RJ_45      = 0x0a;
    public static final int  STMM       = 0x0b;
    public static final int  STSM       = 0x0c;
    public static final int  SCMM       = 0x0d;
    public static final int   SCSM      = 0x0e;
    public static final int  SCSMLH     = 0x0f;  //15
    public static final int  SCSMELH    = 0x10;  //16
    public static final int  SCSMLHLW   = 0x11;  //17
    public static final int MTRJMM      = 0x12;
    public static final int LC          = 0x13;
    public static final int BNC         = 0x14;
    public static final int STSMLH      = 0x15;  //21
    public static final int STSMELH     = 0x16;
    public static final int SCMM1300a   = 0x17;
    public static final int SCMM1300    = 0x18;
    public static final int MTRJSM      = 0x19;
    public static final int SERIAL26    = 0x1a;  //26
    public static final int STMMLH      = 0x1b;
    public static final int SCSMSH      = 0x1c;
    public static final int SCSIMPLEX   = 0x1D;
    public static final int BNCDUAL     = 0x1E;
    public static final int DB9RSXXX    = 0x1F;
    public static final int TERMBLOCK   = 0x20;  //32
    public static final int RJ11        = 0x21;  //33
    public static final int SC40KM      = 0x22;
    public static final int SC125KM     = 0x23;
    public static final int ST155MB     = 0x24;
    public static final int DIN6        = 0x26;
    public static final int LCMM        = 0x27;

    public static final int SFP         = 0x28;
    public static final int SFMMLH      = 0x2A;
    public static final int SCMMLH      = 0x2B;
    public static final int LCMMLH      = 0x2C;

    public static final int XFP         = 0x2F;
    public static final int SFPPLUS     = 0x30;
    public static final int XFPCX4      = 0x31;

    /**
     * Return the integer content of the connType String.
     *
     * If the content represents a non integer value, warn that this is unexpected.
     *
     * Return an integer with the 8 bits of the Connector type.
     *
     * @param connType is the connector type as a String.
     *
     * @return An integer holding the lowest 8 bits of the parsed value, or 0
     *         if the value could not be parsed.
     */
    public static int
    getConnectorType(String connType)
    {
        // An unparseable string leaves this at 0. No connector constant has that value, so the
        // result is treated as an unknown type.
        int conn = 0;
        try {
            conn = Integer.parseInt(connType);
        }
        catch (NumberFormatException e) {
            log.warn("Unable to convert connector type (" + connType + ") to integer");
        }

        // Only the low 8 bits are kept. For example, "300" gives 300 & 0xff = 44, which is LCMMLH
        // (0x2C).
        conn &= 0xff;
        return conn;
    }

    /**
     * Return the component representing the BackPlane or Card type
     * from the connector value.
     *
     * The component is defined by the last two decimal digits of the formalConn
     *
     * @param formalConn is the formal representation of the connector type
     *
     * @return an integer representation of the back plane type.
     *
     */
    public static int
    getConnectorType(int formalConn)
    {
        //Convert the formal connector type into a decimal string and keep
        //only its last two digits.

        String connType = String.valueOf(formalConn);
        // The last two decimal digits are kept. For example, 1019 gives "19", and the decimal 19
        // equals LC (0x13). The hex constants are compared against this decimal result, and they
        // all fit within 0 to 99. Values of one or two characters are parsed unchanged.
        int length = connType.length();
        if (length > 2) {
            connType = connType.substring(length - 2, length);
        }

        return
            Integer.parseInt(connType);
    }

    /**
     * Return an Image that corresponds to the requested connector type.
     *
     * @param  connType The connector type for which an image is requested.
     * @return An image for the specified connector type.
     */
    public static Image getConnectorImage(int connType) {
        return getConnectorImage(connType, REGULAR_IMAGE, BaseDevice.VERTICAL_ORIENTATION) ;
    }

    /**
     * Return an Image that corresponds to the requested connector type.
     *
     * @param  connType The connector type for which an image is requested.
     * @return An image for the specified connector type.
     */
    public static Image getConnectorImage(int connType, int size) {
        return getConnectorImage(connType, size, BaseDevice.VERTICAL_ORIENTATION) ;
    }

    /**
     * Return an Image that corresponds to the requested connector type.
     *
     * @param  connType The connector type for which an image is requested.
     * @return An image for the specified connector type, or null if the type is unknown.
     */
    public static Image getConnectorImage(int connType, int size, int orient) {
        // An unrecognised size falls back to REGULAR_IMAGE instead of failing.
        if(size != REGULAR_IMAGE && size != SMALL_IMAGE && size != LARGE_IMAGE) {
            size = REGULAR_IMAGE;
        }

        // This stays null for any type not listed in the switch, and the method then returns null.
        // Callers must handle a null image.
        String image_file = null;
        // Several connector types share one picture. For example, all SC variants use sc.gif and
        // all ST variants use st.gif. Adding a constant without a case here makes its image come
        // back null.
        switch (connType) {
            case SC:
                image_file = "sc.gif";
                break;
            case BNCTNC:
                image_file = "bnc.gif";
                break;
            case LC1:
                image_file = "lc.gif";
                break;
            case MTRJA:
                image_file = "mtrj.gif";
                break;
            case MU:
                image_file = "mtrj.gif";
                break;
            case RJ_45:
                image_file = "rj45.gif";
                break;
            case STMM:
                image_file = "st.gif";
                break;
            case STSM:
                image_file = "st.gif";
                break;
            case SCMM:
                image_file = "sc.gif";
                break;
            case SCSM:
                image_file = "sc.gif";
                break;
            case SCSMLH:
                image_file = "sc.gif";
                break;
            case SCSMELH:
                image_file = "sc.gif";
                break;
            case SCSMLHLW:
                image_file = "sc.gif";
                break;
            case MTRJMM:
                image_file = "mtrj.gif";
                break;
            case LC:
                image_file = "lc.gif";
                break;
            case BNC:
                image_file = "bnc.gif";
                break;
            case STSMLH:
                image_file = "st.gif";
                break;
            case STSMELH:
                image_file = "st.gif";
                break;
            case SCMM1300a:
                image_file = "sc.gif";
                break;
            case SCMM1300:
                image_file = "sc.gif";
                break;
            case MTRJSM:
                image_file = "mtrj.gif";
                break;
            case SERIAL26:
                image_file = "serial26.gif";
                break;
            case STMMLH:
                image_file = "st.gif";
                break;
            case SCSMSH:
                image_file = "sc.gif";
                break;
            case SCSIMPLEX:
                image_file = "scsingle.gif";
                break;
            case BNCDUAL:
                image_file = "double10b2.gif";
                break;
            case DB9RSXXX:
                image_file = "db9.gif";
                break;
            case TERMBLOCK:
                image_file = "termblock.gif";
                break;
            case RJ11:
                image_file = "rj11.gif";
                break;
            case SC40KM:
                image_file = "sc.gif";
                break;
            case SC125KM:
                image_file = "sc.gif";
                break;
            case ST155MB:
                image_file = "st.gif";
                break;
            case DIN6:
                image_file = "din6.gif";
                break;
            case LCMM:
                image_file = "lc.gif";
                break;
            case SFP:
                image_file = "sfp.gif";
                break;
            case SFMMLH:
                image_file = "st.gif";
                break;
            case SCMMLH:
                image_file = "st.gif";
                break;
            case LCMMLH:
                image_file = "st.gif";
                break;
            case XFP:
                image_file = "sfp.gif";
                break;
            case SFPPLUS:
                image_file = "sfp.gif";
                break;
            case XFPCX4:
                image_file = "cx4.gif";
                break;

            default:
                break;
        }

        if(image_file == null) {
            log.error("Unknown connector type " + connType);
            return null;
        } else {
            // The size is expressed as a file-name prefix. For example, SFP with SMALL_IMAGE loads
            // "smsfp.gif" and with LARGE_IMAGE loads "lgsfp.gif". The prefixed files must exist
            // next to the regular ones.
            if(size == SMALL_IMAGE) {
                image_file = "sm" + image_file;
            } else if(size == LARGE_IMAGE) {
                image_file = "lg" + image_file;
            }
        }

        // Any orientation other than HORIZONTAL_ORIENTATION loads the vertical image.
        if (orient == BaseDevice.HORIZONTAL_ORIENTATION) {
            return Utils.getHorizCachedImage(image_file);
        } else {
            return   Utils.getCachedImage(image_file);
        }

    }

    /**
     * Return a description of the connector type.
     *
     * This returns a description of the connector type based upon its formal or
     * decimal value.
     *
     * @param  connType is a formal or decimal type value.
     * @return The description, or an "Unknown connector type" text if unable to
     *         resolve a description of the type.
     */
    public static String getConnectorDescr(String connType) {
        // An unparseable string becomes 0 and ends in the "Unknown connector type - 0" text.
        int conn = 0;
        try {
            conn = Integer.parseInt(connType);
        }
        catch (NumberFormatException e) {
            log.warn("Unable to convert connector type (" + connType + ") to integer");
        }
        return getConnectorDescr(conn);
    }

    /**
     * Return a decriptiion of the connector type.
     *
     * This returns a description of the connector type based upon its formal or
     * decimal value.
     *
     * @param  connType is a formal or decimal type value.
     *
     * @return The description, or an "Unknown connector type" text if unable to
     *         resolve a description of the type.
     */
    public static String getConnectorDescr(int connType)
    {
        String resKey = null;
        // Formal values are reduced to their last two decimal digits before matching, so both a
        // formal value such as 1019 and its short form 19 resolve to LC.
        connType = getConnectorType(connType);
        switch (connType)
            {
            case SC:        resKey = "SC";          break;
            case BNCTNC:    resKey = "BNCTNC";      break;
            case LC1:       resKey = "LC1";         break;
            case MTRJA:     resKey = "MTRJMM";      break;
            case MU:        resKey = "MU";          break;
            case RJ_45:     resKey = "RJ_45";       break;
            case STMM:      resKey = "STMM";        break;
            case STSM:      resKey = "STSM";        break;
            case SCMM:      resKey = "SCMM";        break;
            case SCSM:      resKey = "SCSM";        break;
            case SCSMLH:    resKey = "SCSMLH";      break;
            case SCSMELH:   resKey = "SCSMELH";     break;
            case SCSMLHLW:  resKey = "SCSMLHLW";    break;
            case MTRJMM:    resKey = "MTRJMM";      break;
            case LC:        resKey = "LC";          break;
            case BNC:       resKey = "BNC";         break;
            case STSMLH:    resKey = "STSMLH";      break;
            case STSMELH:   resKey = "STSMELH";     break;
            case SCMM1300a: resKey = "SCMM1300";    break;
            case SCMM1300:  resKey = "SCMM1300";    break;
            case MTRJSM:    resKey = "MTRJSM";      break;
            case SERIAL26:  resKey = "SERIAL26";    break;
            case STMMLH:    resKey = "STMMLH";      break;
            case SCSMSH:    resKey = "SCSMSH";      break;
            case SCSIMPLEX: resKey = "SCSIMPLEX";   break;
            case BNCDUAL:   resKey = "BNCDUAL";     break;
            case DB9RSXXX:  resKey = "DB9RSXXX";    break;
            case TERMBLOCK: resKey = "TERMBLOCK";   break;
            case RJ11:      resKey = "RJ11";        break;
            case SC40KM:    resKey = "SC40KM";      break;
            case SC125KM:   resKey = "SC125KM";     break;
            case ST155MB:   resKey = "ST155MB";     break;
            case SFMMLH:    resKey = "SFMMLH";      break;
            case DIN6:      resKey = "DIN6";        break;
            case LCMM:      resKey = "LCMM";        break;
            case SFP:       resKey = "SFP";         break;
            case SCMMLH:    resKey = "SCMMLH";      break;
            case LCMMLH:    resKey = "LCMMLH";      break;
            case XFP:       resKey = "XFP";         break;
            case SFPPLUS:   resKey = "SFP+";        break;
            case XFPCX4:    resKey = "XFPCX4";      break;
            default:                                break;
        }

        // The resource key is built from the prefix plus the short name.
        String desc = null;
        if (resKey != null) {
            resKey = "GUI_COMMON_CONN_" + resKey;
            desc = Utils.getResourceString(resKey);
        }
        // A lookup that returns the key itself is treated as a missing resource, so an unlisted
        // type and a missing translation produce the same fallback text.
        if ((desc == null) || (desc.equals(resKey))) {
            desc = "Unknown connector type - " + connType;
        }
        return desc;
    }
}
