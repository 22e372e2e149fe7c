/*
 * Base for card detail screens. The constructor records the card's IP and physical index, and an
 * SNMP context equal to that index when the card supports the new card context. transferTftpFile
 * uses these three values to write one TFTP table row on the card and then read its operation
 * status. It polls that status every two seconds and reports the outcome through
 * lastOperationFeedback and its return value. Other helpers map child ports by physical index,
 * select a table row by cell text, disable inputs in hardware mode and open a help page per card
 * type. The nested enums turn device integer codes into display names.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOFeatureController;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;

public abstract class IonAbstractCardDetailUI extends IonAbstractDetailUI {
    private static final long serialVersionUID = 1812383902138915204L;

    protected MOCard cardMO;
    protected String IP;
    protected String cardIndex;
    /**
     * Null when the card lacks the new card context feature. getSnmpContext exposes it to
     * subclasses, and the TFTP row write and the status read both pass it.
     */
    private String cardContext;

    protected IonAbstractCardDetailUI(MOCard cardMO) {
        IP = cardMO.getIP();
        this.cardMO = cardMO;
        cardIndex = cardMO.getPhysicalIndex();
        cardContext = MOFeatureController.isSupported_NewCardContextEnv(cardMO) ? cardMO.getPhysicalIndex() : null;
    }

    protected String getSnmpContext()
    {
        return cardContext;
    }

    /**
     * Inputs are disabled only in hardware configuration mode; a null cardMO or any other mode
     * leaves them as they are.
     */
    @Override
    public void checkConfigurationMode() {
        if (cardMO != null && cardMO.isHardwareMode()) {
            disableInputComponents();
        }
    }

    /**
     * Several card types share a page, some with an anchor, and a type not listed opens no help at
     * all.
     */
    @Override
    protected void startHelpViewer() {
        switch (cardMO.getTypeEnum()) {
            case C2110:
                Utils.startHelpViewer("C2110.html");
                break;
            case C3100:
                Utils.startHelpViewer("C3100.html#CARD");
                break;
            case C3110:
                Utils.startHelpViewer("C3110.html#CARD");
                break;
            case C2210:
                Utils.startHelpViewer("C2210.html");
                break;
            case C2220:
                Utils.startHelpViewer("C2220.html");
                break;
            case C3210:
                Utils.startHelpViewer("C3210.html#CARD");
                break;
            case C3220:
                Utils.startHelpViewer("C3220.html");
                break;
            case C3221:
                Utils.startHelpViewer("C3221.html");
                break;
            case C3230:
                Utils.startHelpViewer("C3230.html");
                break;
            case C3231:
                Utils.startHelpViewer("C3231.html");
                break;
            case C4110:
                Utils.startHelpViewer("C4110.html");
                break;
            case C4120:
                Utils.startHelpViewer("x4120.html");
                break;
            case AGENTCARD:
                Utils.startHelpViewer("IONMM.html");
                break;
            case C6010:
                Utils.startHelpViewer("C6010.html");
            	break;
            case C6110:
            case C6111:
            case C6120:
            case C6121:
            case C6210:
                Utils.startHelpViewer("C6110.html#CARD-MAIN");
                break;
            default:
                break;
        }
    }

    /**
     * Uses 30 seconds, which is also the smallest timeout the longer overload accepts.
     */
    protected final boolean transferTftpFile(String fileName, TnIPField tfIpAddr) {
        return transferTftpFile(fileName, tfIpAddr, 30);
    }

    /*
     * Writes the TFTP table row for the card and polls the operation status
     * until it succeeds, fails or the timeout (at least 30 seconds) expires.
     */
    protected final boolean transferTftpFile(String fileName, TnIPField tfIpAddr, int timeoutSeconds) {
        // Cleared first, so the success case below reports true only if nothing has set a message
        // by the time success arrives.
        lastOperationFeedback = null;

        // Without an executer for this IP the call ends before anything is written to the card.
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        if(snmpexe == null) {
            lastOperationFeedback = "Failed to get a free Snmp Executer!";
            return false;
        }

        long startTime = System.currentTimeMillis();
        // Timeouts under 30 seconds are raised to 30: 10 gives 30000 ms and 45 gives 45000 ms. The
        // multiplication is done in long, so large values don't overflow int.
        long timeout = timeoutSeconds < 30 ? 30000L : timeoutSeconds * 1000L;
        long currentTime = startTime;
        try {
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            List<Object> valueList = new ArrayList<Object>();

            String ipAddrText = tfIpAddr.getText().trim();
            IPAddrTypeEnum ipAddrType;
            byte[] ipAddrTypeBytes;
            // The address kind comes from the trimmed text. IPv4 or IPv6 text sends the field's
            // parsed bytes. Anything else is sent as a DNS name, using the text's bytes in the
            // platform default charset.
            if(IPUtil.isValidIPv4Text(ipAddrText)) {
                ipAddrType = IPAddrTypeEnum.IPv4;
                ipAddrTypeBytes = tfIpAddr.getIPBytes();
            } else if(IPUtil.isValidIPv6Text(ipAddrText)) {
                ipAddrType = IPAddrTypeEnum.IPv6;
                ipAddrTypeBytes = tfIpAddr.getIPBytes();
            } else {
                ipAddrType = IPAddrTypeEnum.DNS;
                ipAddrTypeBytes = ipAddrText.getBytes();
            }

            // Set the TFTP table row
            tableColumns.clear();
            // Columns and values are matched by position, so the two lists must be kept in the
            // same order. The same fileName is sent as both the remote and the local file name.
            tableColumns.add(MibTableDef.tftpRemoteIPAddrType);
            tableColumns.add(MibTableDef.tftpRemoteIPAddr);
            tableColumns.add(MibTableDef.tftpOperationType);
            tableColumns.add(MibTableDef.tftpRemoteFilename);
            tableColumns.add(MibTableDef.tftpLocalFilename);
            tableColumns.add(MibTableDef.tftpCommand);

            valueList.clear();
            valueList.add(new JavaValue(ipAddrType.getValue()));
            valueList.add(new JavaValue(ipAddrTypeBytes));
            valueList.add(new JavaValue(3));
            valueList.add(new JavaValue(fileName));
            valueList.add(new JavaValue(fileName));
            valueList.add(new JavaValue(2));
            // The row index is the card's physical index and the context is cardContext, which may
            // be null.
            snmpexe.setTableRow(tableColumns, valueList, cardIndex, cardContext);
        } catch(Exception e1) {
            e1.printStackTrace();
            lastOperationFeedback = "Failed to set arguments to transfer the file \"" + fileName +"\"!";
            return false;
        }

        // A form bound to only the status column of the same row is fetched again on each pass.
        PropertiesForm copyForm = new PropertiesForm(IP);
        copyForm.bindProperty(MibTableDef.tftpOperationStatus, cardIndex, cardContext, null);

        TftpOperationStatusEnum tftpOper;
        do {
        	// The two-second sleep comes before each check. The first status read therefore
        	// happens about two seconds after the write, and the timeout is only checked between
        	// sleeps. With a 30-second timeout there are about fifteen reads before the call gives
        	// up.
        	UIUtils.sleep(2000L);

            currentTime = System.currentTimeMillis();
            if(currentTime - startTime > timeout) {
                lastOperationFeedback = "Timeout to transfer the file \"" + fileName +"\"!";
                return false;
            }

            copyForm.fetch();

            JavaValue jvOperStatus = copyForm.getCachedValue(MibTableDef.tftpOperationStatus, cardIndex, cardContext);
            // Codes that aren't listed map to unknown. The switch has no case for unknown or
            // inProgress, so both keep the loop polling.
            tftpOper = TftpOperationStatusEnum.fromInteger(jvOperStatus.toInt());
            switch(tftpOper) {
            case success:
                // Success still returns false if lastOperationFeedback has been set by the time
                // this status is read.
                return lastOperationFeedback == null;
            case failure:
                lastOperationFeedback = "Failed to transfer the file \"" + fileName +"\"!";
                return false;
            }
        } while(true);
    }

    /**
     * Keys are physical indexes and children that aren't ports are skipped. If two ports share an
     * index, the port seen last wins.
     */
    protected Map<String, MOPort> getChildrenPortsMap(MOCard cardMO){
        Map<String, MOPort> index_port_map = new HashMap<String, MOPort>();
        for(final MO eachMO : cardMO.getChildren()) {
            if(eachMO instanceof MOPort) {
                index_port_map.put(eachMO.getPhysicalIndex(), (MOPort)eachMO);
            }
        }
        return index_port_map;
    }

    /**
     * Selects the first row whose cell in the given view column has the same toString text as
     * value. A null table or value, or an out-of-range column, does nothing, and no match leaves
     * the selection unchanged. Exceptions are printed and swallowed.
     */
    protected final void selectTableRow(JTable tableView, int colIndexInTableView, Object value) {
        try {
            if(tableView == null || value == null || colIndexInTableView < 0|| colIndexInTableView >= tableView.getColumnCount())
                return;

            int count = tableView.getRowCount();
            for(int i = 0; i < count; i++) {
                Object cellValue = tableView.getValueAt(i, colIndexInTableView);
                if(cellValue != null && cellValue.toString().equals(value.toString())) {
                    tableView.setRowSelectionInterval(i, i);
                    return;
                }
            }

            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each enum below pairs a device integer code with a display name that toString returns.
     * fromInteger scans the values in order; the first five enums return null for an unlisted
     * code, while TftpOperationStatusEnum and TDMTypeEnum fall back to unknown.
     */
    protected static enum ConfigurationModeEnum {
        software(1, "Software"),
        hardware(2, "Hardware");

        private int value;
        private String name;
        ConfigurationModeEnum(int v, String name) {
            this.value = v;
            this.name = name;
        }
        /**
         * For example, 2 yields hardware and 5 yields null.
         */
        public static ConfigurationModeEnum fromInteger(int i) {
            for(ConfigurationModeEnum v : values())
                if(v.value == i)
                    return v;
            return null;
        }
        public String toString() {
            return getName();
        }
        public int getValue() {
            return value;
        }
        public String getName() {
            return name;
        }
    }

    protected static enum ConsoleAccessEnum {
        enabled(1, "Enabled"),
        disabled(2, "Disabled"),
        notApplicable(3, "Not Applicable");

        private int value;
        private String name;
        ConsoleAccessEnum(int v, String name) {
            this.value = v;
            this.name = name;
        }
        public static ConsoleAccessEnum fromInteger(int i) {
            for(ConsoleAccessEnum v : values())
                if(v.value == i)
                    return v;
            return null;
        }
        public String toString() {
            return getName();
        }
        public int getValue() {
            return value;
        }
        public String getName() {
            return name;
        }
    }

    protected static enum SystemLogLevelEnum {
        emergency(1, "Emergency"),
        alert(2, "Alert"),
        critical(3, "Critical"),
        error(4, "Error"),
        warning(5, "Warning"),
        notice(6, "Notice"),
        info(7, "Info"),
        debug(8, "Debug");

        private int value;
        private String name;
        SystemLogLevelEnum(int v, String name) {
            this.value = v;
            this.name = name;
        }
        public static SystemLogLevelEnum fromInteger(int i) {
            for(SystemLogLevelEnum v : values())
                if(v.value == i)
                    return v;
            return null;
        }
        public String toString() {
            return getName();
        }
        public int getValue() {
            return value;
        }
        public String getName() {
            return name;
        }
    }

    protected static enum SystemLogModelEnum {
        logLocal(1, "Log local"),
        logRemote(2, "Log remote"),
        logLocalAndRemote(3, "Log local and remote"),
        off(4, "off");

        private int value;
        private String name;
        SystemLogModelEnum(int v, String name) {
            this.value = v;
            this.name = name;
        }
        public static SystemLogModelEnum fromInteger(int i) {
            for(SystemLogModelEnum v : values())
                if(v.value == i)
                    return v;
            return null;
        }
        public String toString() {
            return getName();
        }
        public int getValue() {
            return value;
        }
        public String getName() {
            return name;
        }
    }

    /**
     * Codes start at 0 here, and fromInteger is protected rather than public.
     */
    protected static enum LoginTypeEnum {
        LOCAL_LOGIN(0, "Local"),
        RADIUS_LOCAL(1, "Radius, Local"),
        TACACS_PLUS_LOCAL(2, "Tacacs+, Local"),
        RADIUS_TACACS_PLUS_LOCAL(3, "Radius, Tacacs+, Local"),
        TACACS_PLUS_RADIUS_LOCAL(4, "Tacacs+, Radius, Local");

        private int value;
        private String name;
        LoginTypeEnum(int v, String name) {
            this.value = v;
            this.name = name;
        }
        protected static LoginTypeEnum fromInteger(int i) {
            for(LoginTypeEnum v : values())
                if(v.value == i)
                    return v;
            return null;
        }
        public String toString() {
            return getName();
        }
        public int getValue() {
            return value;
        }
        public String getName() {
            return name;
        }
    }

    /**
     * Since fromInteger maps any unlisted code to unknown, a code of 7 keeps transferTftpFile
     * polling just like inProgress does.
     */
    protected static enum TftpOperationStatusEnum{
        unknown(1, "Unknown"),
        success(2, "Success"),
        failure(3, "Failure"),
        inProgress(4, "In Progress");

        private int value;
        private TftpOperationStatusEnum(int value, String name){
            this.value = value;
            this.name = name;
        }
        public static TftpOperationStatusEnum fromInteger(int v){
            TftpOperationStatusEnum[] values = TftpOperationStatusEnum.values();
            for(TftpOperationStatusEnum each : values){
                if(each.getValue() == v)
                    return each;
            }
            return unknown;
        }
        public String toString() {
            return name;
        }
        public int getValue() {
            return value;
        }
        public String getName() {
            return name;
        }
        private String name;
    }

    /**
     * Code 0 is a real member, unknown, which is also returned for any unlisted code; both 0 and 9
     * yield unknown.
     */
    protected static enum TDMTypeEnum{
        unknown(0, "Unknown"),
        t1(1, "T1"),
        e1(2, "E1"),
        j1(3, "J1"),
        dS3(4, "DS3"),
        e3(5, "E3"),
        sts_1(6, "STS-1");

        private int value;
        public static TDMTypeEnum fromInteger(int v){
            TDMTypeEnum[] values = TDMTypeEnum.values();
            for(TDMTypeEnum each : values){
                if(each.getValue() == v)
                    return each;
            }
            return unknown;
        }
        public String toString() {
            return name;
        }
        public int getValue() {
            return value;
        }
        public String getName() {
            return name;
        }
        private String name;
        private TDMTypeEnum(int value, String name){
            this.value = value;
            this.name = name;
        }
    }
}
