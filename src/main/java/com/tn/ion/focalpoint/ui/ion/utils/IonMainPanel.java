/*
 * Builds a read-only "Model Information" panel that shows a device's serial number, model, and
 * software, hardware and bootloader revisions in non-editable text fields, each inside its own
 * titled group. The constructor's type argument decides whether the model group holds one field or
 * a catalog field plus a suffix field. The layout is fixed once at construction, and updateDetails
 * then copies caller-supplied strings into the fields.
 */
package com.tn.ion.focalpoint.ui.ion.utils;

import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class IonMainPanel extends JPanel {

    /**
     * Values for the constructor's type argument; any value other than WITH_CATALOG_SUFFIX gives
     * the single-field model layout.
     */
    public static final int NO_CATALOG_SUFFIX = 1;
    public static final int WITH_CATALOG_SUFFIX = 2;

    private JTextField _devSrNumText;
    private JTextField _devMCatText;
    /**
     * Stays null unless the panel was built with WITH_CATALOG_SUFFIX, and updateDetails never
     * writes it, so any new use must check for null.
     */
    private JTextField _devMCatSfxText;
    /**
     * These are created at field initialization, before the constructor body runs, so
     * initComponents can set their tooltips directly.
     */
    private JTextField tfdSoftwareRev = Utils.createNonEditJTextField(15);
    private JTextField tfdHardwareRev = Utils.createNonEditJTextField(15);
    private JTextField tfdBootloaderwareRev = Utils.createNonEditJTextField(15);
    
    

    public IonMainPanel() {
        initComponents(NO_CATALOG_SUFFIX);
    }

    public IonMainPanel(int type) {
        initComponents(type);
    }

    private void initComponents(int type) {

        //Serial Number Panel
        JPanel devSrNumPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM"));
        _devSrNumText = Utils.createNonEditJTextField(15);
        _devSrNumText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));
        devSrNumPanel.add(_devSrNumText);


        //Model Panel
        JPanel devModelPanel = new GroupBox(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL"));
        // Trailing alignment with zero gaps keeps the catalog and suffix fields flush, so their 11
        // and 4 columns line up with the 15-column fields elsewhere.
        JPanel devMCatPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING, 0, 0));

        if (type == WITH_CATALOG_SUFFIX) {
            _devMCatText = Utils.createNonEditJTextField(11);
            _devMCatSfxText = Utils.createNonEditJTextField(4);
            _devMCatSfxText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_T1E1_DEVICE"));
            devMCatPanel.add(_devMCatText);
            devMCatPanel.add(_devMCatSfxText);
        } else {
            _devMCatText = Utils.createNonEditJTextField(15);
            _devMCatSfxText = null;
            devMCatPanel.add(_devMCatText);
        }

        devModelPanel.add(devMCatPanel);

        //Software Revision
        JPanel softwareRev = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_GROUP_SW_REV"));
        tfdSoftwareRev.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SW_REV"));
        softwareRev.add(tfdSoftwareRev);

        //Hardware Revision
        JPanel hardwareRev = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_GROUP_HW_REV"));
        tfdHardwareRev.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_HW_REV"));
        hardwareRev.add(tfdHardwareRev);
        
        //Bootloader Revision
        JPanel bootloaderRev = new BorderedPanel("Bootloader Revision");
        tfdBootloaderwareRev.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_BOOTLOADER_REV"));
        bootloaderRev.add(tfdBootloaderwareRev);

        //border
        TitledBorder border = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Model Information");
        // A null title font makes the TitledBorder fall back to the look-and-feel default font.
        border.setTitleFont(null);
        setBorder(border);
        setLayout(new GridLayout2(0, 4));
        add(devSrNumPanel);
        add(devModelPanel);
        add(softwareRev);
        add(hardwareRev);
        add(bootloaderRev);

    }
    
    /**
     * The argument order differs from the on-screen order, so callers must match parameters by
     * name; catModel fills only the main model field.
     */
    public void updateDetails(String software,String hardware, String devSrNum,String catModel, String bootloader){
        _devSrNumText.setText(devSrNum);
        tfdSoftwareRev.setText(software);
        tfdHardwareRev.setText(hardware);
        _devMCatText.setText(catModel);
        tfdBootloaderwareRev.setText(bootloader);
    }
  
}
