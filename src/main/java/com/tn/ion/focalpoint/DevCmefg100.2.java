package com.tn.ion.focalpoint;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.Utils;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.LinkedList;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class DevCmefg100 extends BaseDevice {

    private String _instance;
    private String _instance1;
    private String _instance2;
    private String _LocFiberLink;
    private String _LocFiberDuplex;

    private String _LocTpLink;
    private String _LocTpDuplex;
    private String _LocTpSpeed;
    private String _RmtDetected;

    private int _LocFiberConnA;
    private int _LocTpConnB;
    private int DmiConnA;

    //flags so the DMI tab and the OAM panels are set up only once
    private int mib_toggle = 0;
    private int mib_toggle1 = 0;

    /**
     * In isDMI, isXcvr and spf_changed, index 0 is the local port and index 1 is the remote port.
     */
    private boolean[] isDMI;
    private boolean[] isXcvr;
    private boolean[] spf_changed;
    //DMI tab & its sub panels
    private JPanel _dmiTab;
    private JPanel FeatPanL;
    private JPanel DmiPanL;
    private JPanel FeatPanR;
    private JPanel DmiPanR;
    private JPanel DRmtPan;
    private JTabbedPane tabbedPane;

    //DMI MibData object
    protected MibData _mibDataY;
     //OAM MibData object
    protected MibData _mibDataZ;

    //OAM and VLAN settings
    String enableOam;
    String enableVlan;
   JPanel[] oamPanel;

    private String _dmistat;

    private int mRev;
    private EnableDisableControl _OamAdminControl;
    private BufferedImage _buffImage = null;
    private Image _baseImage = null;
    private ImageIcon _icon;

    private SimpleMessageDialog _waitInfoDlg = null;

    /**
     * Temporary Mib data for affected devices.
     */
    private MibData _affDevMibData = null;
    private AffectedDevicesTableModel _affDevTM = null;
    private LinkedList _affDevList = null;

    /**
     * The base image is first built for revision "0". updateBaseImage replaces it with the image
     * for the reported revision once summary data arrives.
     */
    private void _createBitMap() {
        if (isHorizontal()) {
            _baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0"));
        } else {
            _baseImage = Utils.getCachedImage(getBaseImageFileName("0"));
        }

        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
        _icon = new ImageIcon(_buffImage);
        _devButton = new DeviceButton(this, _icon);

        _devButton.addMouseMotionListener(new MouseMotionAdapter() {

            public void mouseMoved(MouseEvent e) {
                int x, y;
                String tooltip = null;

                if (isHorizontal()) {
                    // The horizontal image is rotated, so the mouse point is mapped back to
                    // vertical-image coordinates and one set of LED boxes serves both layouts. For
                    // example, with an image height of 100, a pointer at y 60 becomes x 40.
                    x = _buffImage.getHeight() - e.getY();
                    y = e.getX();
                } else {
                    x = e.getX();
                    y = e.getY();
                }

                // Each LED box is a 17-pixel square with inclusive bounds, in vertical
                // coordinates. The three boxes do not overlap, so at most one tooltip matches.
                if ((y >= 50 && y <= 66) && (x >= 30 && x <= 46)) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }

                if ((y >= 50 && y <= 66) && (x >= 50 && x <= 66)) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                }

                if ((y >= 50 && y <= 66) && (x >= 10 && x <= 26)) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
                }

                if (tooltip == null) {
                    tooltip = Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DEVICE_DETAILS");
                }
                _devButton.setToolTipText(tooltip);
            }
        });
    }

    /**
     * Every revision maps to the same image. A revision that is not a number is stored in mRev as
     * 0.
     */
    private String getBaseImageFileName(String mRevision) {
        try {
            mRev = Integer.parseInt(mRevision);
        } catch (NumberFormatException e) {
            mRev = 0;
        }
        switch (mRev) {
            default:
                return "cmefg.gif";
        }
    }

    private void updateBaseImage() {
        String baseImageFile;
        baseImageFile = getBaseImageFileName(_summMibData.getValue("cmefg100MRevision", _instance));
        if (isHorizontal()) {
            _baseImage = Utils.getHorizCachedImage(baseImageFile);
        } else {
            _baseImage = Utils.getCachedImage(baseImageFile);
        }
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
    }

    public synchronized void dataFetchCompleted(MibData md, boolean changed) {
        if (md == _summMibData) {
           
            if (changed) {

                // Editing is enabled only when the config match is exactly "1". Any other value,
                // including an empty one, disables it.
                if (_summMibData.getValue("cmefg100CfgMatch",_instance).equals("1")) {
                    setEditOn(true);
                } else {
                    setEditOn(false);
                }
                // This defaults to "3" so that, with no remote detected, the remote link never
                // raises the alert. Only the value "2" does.
                String rmtTpLink = "3";
                _RmtDetected = _summMibData.getValue("cmefg100RmtDetected", _instance2);
                if (_RmtDetected.equals("1")) {
                    setRemoteDetectOn(true);
                    rmtTpLink = _summMibData.getValue("cmefg100RmtTpLink", _instance);
                } else {
                    setRemoteDetectOn(false);
                }

                _LocTpLink = _summMibData.getValue("cmefg100LocTpLink", _instance);
                _LocTpSpeed = _summMibData.getValue("cmefg100LocTpSpeed", _instance);
                _LocTpDuplex = _summMibData.getValue("cmefg100LocTpDuplex", _instance);

                _LocFiberLink = _summMibData.getValue("cmefg100LocFiberLink", _instance);
                _LocFiberDuplex = _summMibData.getValue("cmefg100LocFiberDuplex", _instance);

                if (_LocFiberLink.equals("2") || _LocTpLink.equals("2") || rmtTpLink.equals("2")) {
                    setAlertOn(true);
                } else {
                    setAlertOn(false);
                }

                _LocFiberConnA = CpsConnector.getConnectorType(_summMibData.getValue("cmefg100LocFiberConnA", _instance));

                _LocTpConnB = CpsConnector.getConnectorType(_summMibData.getValue("cmefg100LocTpConnB", _instance));
             
                DmiConnA = CpsConnector.getConnectorType(_summMibData.getValue("cmefg100LocDmiConnectorType", _instance));

                enableOam = _summMibData.getValue("cmefg100LocOamAdminControl", _instance1);
                enableVlan = _summMibData.getValue("cmefg100VlanEnable", _instance1);

                // The previous flags are saved so the panel visibility is redone only when a
                // port's DMI or transceiver state actually changes. The summary branch sets
                // spf_changed, and the other branch clears it once it applies the change.
                spf_changed[0] = false;
                spf_changed[1] = false;
                boolean prevDMI_A = isDMI[0];
                boolean prevXcvr_A = isXcvr[0];
                boolean prevDMI_B = isDMI[1];
                boolean prevXcvr_B = isXcvr[1];

                _dmistat = _summMibData.getValue("cmefg100LocDmiRxPowerAlarm", _instance1);
                // An alarm value of "2" or an empty value means the port has no DMI. For the bit
                // rate below, "0" or an empty value means no transceiver.
                if (_dmistat.equals("2")||_dmistat.equals("")) {
                    isDMI[0] = false;
                } else {
                    isDMI[0] = true;
                }
                _dmistat = _summMibData.getValue("cmefg100RmtDmiRxPowerAlarm", _instance2);
                if (_dmistat.equals("2")|| _dmistat.equals("")) {
                    isDMI[1] = false;
                } else {
                    isDMI[1] = true;
                }
                _dmistat = _summMibData.getValue("cmefg100LocDmiBitRate", _instance1);
                if (_dmistat.equals("0")||_dmistat.equals("")) {
                    isXcvr[0] = false;
                } else {
                    isXcvr[0] = true;
                }
                _dmistat = _summMibData.getValue("cmefg100RmtDmiBitRate", _instance2);
                if (_dmistat.equals("0")||_dmistat.equals("")) {
                    isXcvr[1] = false;
                } else {
                    isXcvr[1] = true;
                }

                if (prevDMI_A != isDMI[0] || prevXcvr_A != isXcvr[0]) {
                    spf_changed[0] = true;
                }

                if (prevDMI_B != isDMI[1] || prevXcvr_B != isXcvr[1]) {
                    spf_changed[1] = true;
                }

                updateBaseImage();
                _updateBitMap();
            }

        } else {
            if (md == _mibData) {
                _updateDetails();
            }

            if (spf_changed[0]) {
                if (isXcvr[0]) {
                    FeatPanL.setVisible(true);
                } else {
                    FeatPanL.setVisible(false);
                }
                if (isDMI[0]) {
                    DmiPanL.setVisible(true);
                } else {
                    DmiPanL.setVisible(false);
                }
                spf_changed[0] = false;
            }
            if (spf_changed[1]) {
                if (isXcvr[1]) {
                    FeatPanR.setVisible(true);
                    DRmtPan.setVisible(true);
                } else {
                    FeatPanR.setVisible(false);
                }
                if (isDMI[1]) {
                    DmiPanR.setVisible(true);
                    DRmtPan.setVisible(true);
                } else {
                    DmiPanR.setVisible(false);
                }
                spf_changed[1] = false;
            }

            // The DMI tab is added, and its data fetch is started, only when DMI or transceiver
            // support first appears. mib_toggle 1 means the tab is in the pane. DMI details are
            // refreshed only on later callbacks from _mibDataY, not on the call that adds the tab.
            if (!(isDMI[0]||isDMI[1]||isXcvr[0]||isXcvr[1])) {
                if (mib_toggle == 1) {
                    tabbedPane.remove(_dmiTab);
                }
                mib_toggle = 0;
            } else {
                if (mib_toggle == 0) {
                    _mibDataY.setMibDataUser(this);
                    _mibDataY.fetchData();
                    mib_toggle = 1;
                    tabbedPane.add(_dmiTab);
                } else if (md == _mibDataY) {
                    _updateDetailsDMI();
                }
            }
            
            // The OAM panels are hidden at most once, when OAM is "2". They are shown again when
            // _mibDataZ data arrives. This relies on enableOam having been read by an earlier
            // summary fetch.
            if (enableOam.equals("2") && mib_toggle1 == 0) {
                oamPanel[0].setVisible(false);
                oamPanel[1].setVisible(false);
                _OamAdminControl.checkUpdState(enableOam);
                mib_toggle1 = 1;
            }
            
            if (md == _mibDataZ) {
                oamPanel[0].setVisible(true);
                oamPanel[1].setVisible(true);
                _updateDetailsOAM();
            }

        }
    }

    public void dataFetchError(MibData md, int errorCode) {
    }

    /**
     * A new list and a new table model are built on every call. The model is returned empty and
     * filled when the fetch completes.
     */
    public AffectedDevicesTableModel getAffectedDevices() {
        _affDevMibData = new MibData(_agentSession);
        _affDevMibData.addTable("cmefg100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.27.1");
        _affDevMibData.addTableObject("cmefg100Entry", "cmefg100SubDeviceIndex", 1, 2);
        _affDevMibData.addTableObject("cmefg100Entry", "cmefg100BiaIndex", 2, 2);
        _affDevMibData.addTableObject("cmefg100Entry", "cmefg100SlotIndex", 3, 2);
        _affDevMibData.addTableObject("cmefg100Entry", "cmefg100Groups", 4, 4);
        _affDevMibData.addTableObject("cmefg100Entry", "cmefg100CfgMatch", 6, 2);
        _affDevList = new LinkedList();
        _affDevTM = new AffectedDevicesTableModel(_affDevList);
        MibDataUser affDevUser = new MibDataUser() {

            public void dataFetchCompleted(MibData md, boolean changed) {
                for (int i = 0; i < _affDevMibData.getInstanceCount("cmefg100Entry"); i++) {
                    LinkedList row = new LinkedList();
                    String match = _affDevMibData.getValue("cmefg100CfgMatch", i);
                    // Rows whose config match is "2" are left out of the affected-device list.
                    if (match.equals("2")) {
                        continue;
                    }

                    row.add(_affDevMibData.getValue("cmefg100BiaIndex", i));
                    row.add(_affDevMibData.getValue("cmefg100SlotIndex", i));
                    row.add(_affDevMibData.getValue("cmefg100Groups", i));
                    _affDevList.add(row);
                }
                // The temporary MibData is disposed only after every row has been read, and before
                // the table is told its data changed.
                _affDevMibData.dispose();
                _affDevTM.fireTableDataChanged();
            }

            public void dataFetchError(MibData md, int errorCode) {
            }
        };
        _affDevMibData.setMibDataUser(affDevUser);
        _affDevMibData.fetchData();
        return _affDevTM;
    }

    public String getDeviceGroupControlString() {
        return _summMibData.getValue("cmefg100Groups", _instance);
    }

    public void setDeviceGroupControlString(String grpCtrlString) {
        // A null string is ignored. The value is written to _mibData, not to the summary data.
        if (grpCtrlString != null) {
            _mibData.setValue("cmefg100Groups",_instance, grpCtrlString);
        }
    }

    public synchronized void showDetails() {

        // The wait dialog is created once and reused on later calls.
        if (_waitInfoDlg == null) {
            _waitInfoDlg = new SimpleMessageDialog(null, Utils.getResourceString("GUI_WAIT_HEADER"), Utils.getResourceString("GUI_WAIT_INFO_GET"), false);
        }
        _waitInfoDlg.setVisible(true);

        // The detail frame is built only once. Later calls just raise the existing frame until
        // disposeDetails runs on window close.
        if (_dlg == null) {
            _dlg = new JFrame();
            // The title carries the device's current group control string from the summary data.
            String banner = Utils.getResourceString("GUI_CMEFG100_TITLE") + "  [" + getDeviceGroupControlString() + "]";
            _dlg.setTitle(banner);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));

            JPanel cp = new JPanel();
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);
            showDetails(cp);

            _dlg.setVisible(true);
            _waitInfoDlg.setVisible(true);
            _dlg.pack();
            _dlg.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent e) {
                    disposeDetails();
                }
            });

        } else {
            Utils.raiseFrame(_dlg);
        }

    }

}
