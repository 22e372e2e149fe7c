package com.tn.ion.focalpoint;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;

import java.awt.Color;

public class DevCmefg100 extends BaseDevice {

    // button state
    private boolean _crossBtnHit;
    /**
     * Fields ending in 1 go with the remote port actions. _crossBtnHit1 and curr_cr1 are set only
     * by the Rmt cross actions.
     */
    private boolean _crossBtnHit1;
    private String  _instance;
    private String  _instance1;
    /**
     * Holds the last cross value chosen: "1", "2" or "3". Stays null until an action sets it.
     */
    private String  curr_cr;
    private String  curr_cr1;

    // button Interfaces
    private SimpleStateButtonControl _LocMDI;
    private SimpleStateButtonControl _LocMDIX;
    private SimpleStateButtonControl _LocAutoCross;
    private SimpleStateButtonControl _RmtMDI;
    private SimpleStateButtonControl _RmtMDIX;
    private SimpleStateButtonControl _RmtAutoCross;

    private void _doMDIAction(String instance) {
        String cross = _mibData.getValue("cmefg100LocTpCross", instance);

        // The cross setting takes "1", "2" or "3". Each button writes its own value only when the
        // current value is one of the other two, then turns itself green and the other two gray.
        // If its value is already set, nothing is written and only this button turns gray.
        if(cross.equals("2") || cross.equals("3")) {
            _mibData.setValue("cmefg100LocTpCross", _instance, "1");
            curr_cr = "1";
            _LocMDI.setStateColor(Color.green);
            _LocAutoCross.setStateColor(Color.gray);
            _LocMDIX.setStateColor(Color.gray);
        }
        else
            _LocMDI.setStateColor(Color.gray);

        // Set whether or not a value was written, so any button press counts as a hit.
        _crossBtnHit = true;
    }
    private void _doMDIXAction(String instance) {
        String cross = _mibData.getValue("cmefg100LocTpCross", instance);

        if (cross.equals("1") || cross.equals("3")) {
            _mibData.setValue("cmefg100LocTpCross", _instance, "2");
            curr_cr = "2";
            _LocMDIX.setStateColor(Color.green);
            _LocAutoCross.setStateColor(Color.gray);
            _LocMDI.setStateColor(Color.gray);
        }
        else
            _LocMDIX.setStateColor(Color.gray);

        _crossBtnHit = true;
    }
    private void _doAutoCrossAction(String instance) {
        String cross = _mibData.getValue("cmefg100LocTpCross", instance);

        if(cross.equals("1") || cross.equals("2")) {
            _mibData.setValue("cmefg100LocTpCross", _instance, "3");
            curr_cr = "3";
            _LocAutoCross.setStateColor(Color.green);
            _LocMDI.setStateColor(Color.gray);
            _LocMDIX.setStateColor(Color.gray);
        }
        else
            _LocAutoCross.setStateColor(Color.gray);

        _crossBtnHit = true;
    }

    /**
     * Same rule as the local actions, but on cmefg100RmtTpCross and the Rmt buttons.
     */
    private void _doMDIAction1(String instance) {
        String cross = _mibData.getValue("cmefg100RmtTpCross", instance);

        if (cross.equals("2") || cross.equals("3")) {
            _mibData.setValue("cmefg100RmtTpCross", _instance, "1");
            curr_cr1 = "1";
            _RmtMDI.setStateColor(Color.green);
            _RmtAutoCross.setStateColor(Color.gray);
            _RmtMDIX.setStateColor(Color.gray);
        }
        else
            _RmtMDI.setStateColor(Color.gray);

        _crossBtnHit1 = true;
    }
    private void _doMDIXAction1(String instance) {
        String cross = _mibData.getValue("cmefg100RmtTpCross", instance);

        if (cross.equals("1") || cross.equals("3")) {
            _mibData.setValue("cmefg100RmtTpCross", _instance, "2");
            curr_cr1 = "2";
            _RmtMDIX.setStateColor(Color.green);
            _RmtAutoCross.setStateColor(Color.gray);
            _RmtMDI.setStateColor(Color.gray);
        }
        else
            _RmtMDIX.setStateColor(Color.gray);

        _crossBtnHit1 = true;
    }
    private void _doAutoCrossAction1(String instance) {
        String cross = _mibData.getValue("cmefg100RmtTpCross", instance);

        if(cross.equals("1") || cross.equals("2")) {
            _mibData.setValue("cmefg100RmtTpCross", _instance, "3");
            curr_cr1 = "3";
            _RmtAutoCross.setStateColor(Color.green);
            _RmtMDI.setStateColor(Color.gray);
            _RmtMDIX.setStateColor(Color.gray);
        }
        else
            _RmtAutoCross.setStateColor(Color.gray);

        _crossBtnHit1 = true;
    }

    private void _doRmtOamLPAction(String instance1) {
        String cross = _mibData.getValue("cmefg100RmtOamRmtLoopback", _instance1);

        if(cross.equals("2") || cross.equals("3")) {
            _mibData.setValue("cmefg100RmtOamRmtLoopback", _instance1, "1");
            curr_cr = "2";
            _LocMDIX.setStateColor(Color.green);
            _LocAutoCross.setStateColor(Color.gray);
            _LocMDI.setStateColor(Color.gray);
        }
        else
            _LocMDIX.setStateColor(Color.gray);
    }
    /**
     * Writes "2" only when the loopback value is "1" or "3". No button colours or hit flags
     * change.
     */
    private void _doRmtAltLPAction(String instance1) {
        String cross = _mibData.getValue("cmefg100RmtOamRmtLoopback", _instance1);

        if (cross.equals("1") || cross.equals("3")) {
            _mibData.setValue("cmefg100RmtOamRmtLoopback", _instance1, "2");
        }
    }
    /**
     * Writes "3" only when the loopback value is "1" or "2". No button colours or hit flags
     * change.
     */
    private void _doRmtDisLPAction(String instance1) {
        String cross = _mibData.getValue("cmefg100RmtOamRmtLoopback", _instance1);

        if (cross.equals("1") || cross.equals("2")) {
            _mibData.setValue("cmefg100RmtOamRmtLoopback", _instance1, "3");
        }
    }
    // toggle the SAC enable setting according to the current SAC status
    private void _doFiberSACActionL() {
        String stat;
        stat=_mibData.getValue("cmefg100LocFiberSacStatus", _instance);
        // Any status other than "1" or "2" leaves the enable setting unwritten.
        if(stat.equals("1"))
            _mibData.setValue("cmefg100LocFiberSacEnable", _instance, "2");
        else if(stat.equals("2"))
            _mibData.setValue("cmefg100LocFiberSacEnable", _instance, "1");
    }
    private void _doTpSACActionL() {
        String stat;
        stat=_mibData.getValue("cmefg100LocTpSacStatus", _instance);
        if(stat.equals("1"))
            _mibData.setValue("cmefg100LocTpSacEnable", _instance, "2");
        else if(stat.equals("2"))
            _mibData.setValue("cmefg100LocTpSacEnable", _instance, "1");
    }
}
