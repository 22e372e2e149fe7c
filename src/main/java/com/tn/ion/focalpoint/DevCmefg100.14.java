package com.tn.ion.focalpoint;
import com.tn.ion.focalpoint.utils.Utils;

public class DevCmefg100 extends BaseDevice {

	private String _instance;  // holds the instance string

    @Override
    public String getDeviceSummary( )
    {
    	String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
        String model    = AppUtils.getDeviceModel("CMEFG100",
        								_summMibData.getValue("cmefg100LocTpConnB", _instance),
        								_summMibData.getValue("cmefg100LocFiberConnA", _instance),
        								_summMibData.getValue("cmefg100MRevision", _instance)); 
        String temp = _summMibData.getValue("cmefg100LocTpLink", _instance);
        String tpLink;
        // A value of "1" shows as up, "2" as down, and anything else as unknown; the raw value is
        // appended in parentheses, so "2" yields the down label plus "(2)".
        if (temp.equals("1")) {
        	tpLink = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
        } else if (temp.equals("2")) {
        	tpLink = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
        } else {
        	tpLink = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
        }
        tpLink += "(" + temp + ")";
        // Fiber link uses the same mapping as the TP link.
        temp = _summMibData.getValue("cmefg100LocFiberLink", _instance);
        String fiberLink;
        if (temp.equals("1")) {
        	fiberLink = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
        } else if (temp.equals("2")) {
        	fiberLink = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
        } else {
        	fiberLink = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
        }
        fiberLink += "(" + temp + ")";

        // The groups line uses a fixed label instead of a resource string.
        String summ = 
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") +labelSep+model+"\n"+
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT")+labelSep+getSlotIndex()+"\n"+
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") +labelSep+Utils.getResourceString("DEVICE_SUM_CMEFG100_DESC")+"\n"+
        "cmefg100Groups"+labelSep+getDeviceGroupControlString()+"\n"+
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_TPLINK")+labelSep+tpLink+"\n"+
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FIBERLINK")+labelSep+fiberLink+"\n";

        return summ;
    }

    /**
     * Rounds to the nearest whole degree but still returns a double; for example, 37.0 gives 98.6
     * before rounding and returns 99.0.
     */
    public static double cToF(double celsius) { 
        double fahrenheit = ((9*celsius)/5 + 32 );
        return Math.round(fahrenheit);
     } 
}
