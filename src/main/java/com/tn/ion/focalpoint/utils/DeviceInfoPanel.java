package com.tn.ion.focalpoint.utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Syntax:
 * <code>
 *     new DeviceInfoPanel(String helpBtnToolTip, ActionListener helpBtnActionListener, ActionListener refreshBtnActionListener)
 * </code>
 * creates a panel containing the following children:
 * <ul>
 * <li> a <code>GroupBox</code> object containing two <code>JTextField</code> objects created by calling
 *      <code>createNonEditJTextField()</code> that contain device slot/bia information
 *      the labels for the group box and text boxes come from the resource.xx properties file
 * </ul>
 * <ul>
 * <li> a <code>GroupBox</code> object containing two <code>JTextField</code> objects created by calling
 *      <code>createNonEditJTextField()</code> that contain device model information
 *      group box labels and text box labels come from the resource.xx properties file
 * </ul>
 * <ul>
 * <li> a <code>JPanel</code> object containing a help button created from Resource.xx. The help button's 
 *      tooltip is the <code>helpBtnToolTip</code> and <code>helpBtnActionListener</code> is the helpBtn's 
 *      action listener object. The help button's label is obtained from the resource.xx files
 *      it is optional not to create the help button by passing null as the <code>helpBtnActionListener</code>
 * </ul>
 * <ul>
 * <li> a <code>JPanel</code> object containing a refresh button created from Resource.xx. 
 *      <code>refreshBtnActionListener</code> is the refreshBtn's 
 *      action listener object. The refresh button's label and tooltip text are obtained from the resource.xx files
 *      it is optional not to create the refresh button by passing null as the <code>refreshBtnActionListener</code>
 * </ul>
 * 
 * <br><br>
 *     Note: The above references to resource.xx property file imply the file ResourceBundle.getBundle(resource_file) we get at runtime where resoure_file is set by the individual application
 *     and xx stands for the ISO 639  2 letter code of that identifies a language, e.g. de is German.
 * <br><br>
 */
 public class DeviceInfoPanel extends JPanel {
    /**
     * Layout types passed to the constructors. The catalog-suffix types add a suffix field beside
     * the catalog model, and the WITHOUT_BUTTONS types omit both button columns.
     */
    public static final int NO_CATALOG_SUFFIX = 1;
    public static final int WITH_CATALOG_SUFFIX = 2;
    public static final int DONOT_SHOW_DEVICE_INFO = 3;
    public static final int WITHOUT_BUTTONS = 4;
    public static final int WITHOUT_BUTTONS_CATALOG_SUFFIX = 5;
    
    protected JTextField _devSrNumText;
    protected JTextField _cabBIAText;
    protected JTextField _slotIxText;
    protected JTextField _devMFullText;
    protected JTextField _devMCatText;
    /**
     * Null unless the panel is built with a catalog-suffix type. The six-argument updateDetails
     * checks for this.
     */
    protected JTextField _devMCatSfxText;
    
    /**
     * Set by getDsPmBtnPanel. They read _pmURL and _dsURL on each click, so URLs changed by
     * updateDetails apply to buttons already shown.
     */
    ActionListener _pmActionListener;
    ActionListener _dsActionListener;
    
    String _pmURL;
    String _dsURL;
    /**
     * Set when updateDetails falls back to the default URL; each call still looks up its own
     * model's keys.
     */
    boolean _dsDefaultURLUsed = false;
    boolean _pmDefaultURLUsed = false;
    /**
     * False only for DONOT_SHOW_DEVICE_INFO. In that case the text fields are never created and
     * must not be touched.
     */
    boolean _showDeviceDetails = true;
    
    public DeviceInfoPanel() {
        initComponents(null, null, null, DeviceInfoPanel.NO_CATALOG_SUFFIX);
    }
    
    /**
     * Every type, including DONOT_SHOW_DEVICE_INFO, goes to initComponents, so the device fields
     * are always built. With both listeners null there are no help or refresh buttons.
     */
    public DeviceInfoPanel(int type) {
        initComponents(null, null, null, type);
    }
    
    public DeviceInfoPanel(String helpBtnToolTip, ActionListener helpBtnActionListener, ActionListener refreshBtnActionListener) {
        initComponents(helpBtnToolTip, helpBtnActionListener, refreshBtnActionListener, DeviceInfoPanel.NO_CATALOG_SUFFIX);
    }
    
    public DeviceInfoPanel(String helpBtnToolTip, ActionListener helpBtnActionListener, ActionListener refreshBtnActionListener, int type) {
        // Only this constructor honours DONOT_SHOW_DEVICE_INFO, showing just the button columns.
        if(type == DeviceInfoPanel.DONOT_SHOW_DEVICE_INFO) {
            _showDeviceDetails = false;
            setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
            
            JPanel btnPanel = getHelpRefreshBtnPanel(helpBtnToolTip, helpBtnActionListener, refreshBtnActionListener);
            JPanel DSPanel = getDsPmBtnPanel();
            if(btnPanel != null) add(btnPanel);
            if(DSPanel != null) add(DSPanel);
        } else {
            initComponents(helpBtnToolTip, helpBtnActionListener, refreshBtnActionListener, type);
        }
    }
    
    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents(String helpBtnToolTip, ActionListener helpBtnActionListener, ActionListener refreshBtnActionListener, int type) {
        // <editor-fold defaultstate="collapsed" desc=" Generated Code "> 
        // <editor-fold defaultstate="collapsed" desc=" Panel - CabBIA SlotIx ">                                          
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        JPanel cabBIASlotPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_CABBIA_SLOT"));
        _cabBIAText = Utils.createNonEditJTextField(10);
        _cabBIAText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_CABBIA"));
        _slotIxText = Utils.createNonEditJTextField(4);
        _slotIxText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_SLOTIX"));
        cabBIASlotPanel.add(_cabBIAText);
        cabBIASlotPanel.add(_slotIxText);
        cabBIASlotPanel.setAlignmentY(0.11f);
        add(cabBIASlotPanel);
        // </editor-fold>                        
        
        // <editor-fold defaultstate="collapsed" desc=" Panel - Device Serial Number ">                                          
        JPanel devSrNumPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM"));
        _devSrNumText = Utils.createNonEditJTextField(8);
        _devSrNumText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));
        devSrNumPanel.add(_devSrNumText);
        devSrNumPanel.setAlignmentY(0.11f);
        add(devSrNumPanel);
        // </editor-fold>                        
        
        // <editor-fold defaultstate="collapsed" desc=" Panel - Device Model ">                                          
        JPanel devModelPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_DEV_MODEL"));
        devModelPanel.setLayout(new BorderLayout(0, 0));
        // full model
        JPanel devMFullPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING, 0, 0));
        devMFullPanel.add(new JLabel(Utils.getResourceString("GUI_COMMON_LABEL_MODEL_FULL")));
        _devMFullText = Utils.createNonEditJTextField(11);
        devMFullPanel.add(_devMFullText);
        
        // catalog model
        JPanel devMCatPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING, 0, 0));
        devMCatPanel.add(new JLabel(Utils.getResourceString("GUI_COMMON_LABEL_MODEL_CAT")));
        // For suffix types the catalog field narrows from 11 to 9 columns to leave room for a
        // 3-column suffix field.
        if(type == DeviceInfoPanel.WITH_CATALOG_SUFFIX || type == DeviceInfoPanel.WITHOUT_BUTTONS_CATALOG_SUFFIX) {
            _devMCatText = Utils.createNonEditJTextField(9);
            _devMCatSfxText = Utils.createNonEditJTextField(3);
            _devMCatSfxText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_T1E1_DEVICE"));
            devMCatPanel.add(_devMCatText);
            devMCatPanel.add(_devMCatSfxText);
        } else {
            _devMCatText = Utils.createNonEditJTextField(11);
            _devMCatSfxText = null;
            devMCatPanel.add(_devMCatText);
        }
        
        devModelPanel.add(devMFullPanel, BorderLayout.NORTH);
        devModelPanel.add(devMCatPanel, BorderLayout.SOUTH);
        
        devModelPanel.setAlignmentY(0.11f);
        add(devModelPanel);
        // </editor-fold>                        
        // </editor-fold>
        if(type == WITHOUT_BUTTONS || type == WITHOUT_BUTTONS_CATALOG_SUFFIX) return;
        JPanel btnPanel = getHelpRefreshBtnPanel(helpBtnToolTip, helpBtnActionListener, refreshBtnActionListener);
        JPanel DSPanel = getDsPmBtnPanel();
        if(btnPanel != null) add(btnPanel);
        if(DSPanel != null) add(DSPanel);
    }
    
    /**
     * Returns null when both listeners are null, and callers then skip adding it. A null tooltip
     * leaves the help button without one.
     */
    public JPanel getHelpRefreshBtnPanel(String helpBtnToolTip, ActionListener helpBtnActionListener, ActionListener refreshBtnActionListener) {
        JPanel btnPanel = null;
        // <editor-fold defaultstate="collapsed" desc=" Panel - Help / Refresh ">                                          
        if(helpBtnActionListener != null || refreshBtnActionListener != null) {
            // Two rows. With only one listener, its button takes the first row.
            btnPanel = new JPanel(new GridLayout(2, 1, 5, 5));
            btnPanel.setAlignmentY(0.00f);
            if(helpBtnActionListener != null) {
                JButton helpBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));
                if(helpBtnToolTip != null) helpBtn.setToolTipText(helpBtnToolTip);
                helpBtn.addActionListener(helpBtnActionListener);
                btnPanel.add(helpBtn);
            }
            
            if(refreshBtnActionListener != null) {
                JButton refreshBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
                refreshBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REFRESH"));
                refreshBtn.addActionListener(refreshBtnActionListener);
                btnPanel.add(refreshBtn);
            }
        }
        // </editor-fold>                        
        return btnPanel;
    }
    
    /**
     * Each call resets both URLs to the defaults and installs fresh listeners, so calling it after
     * updateDetails discards any per-model URLs.
     */
    public JPanel getDsPmBtnPanel() {
        // set up default listeners
        
        // pm default action listener
        _pmURL = Utils.getResourceString("URL_DEV_DEFAULT_PM");
        _pmActionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Utils.startBrowser(_pmURL);
            }
        };
        
        // ds default action listener
        _dsURL = Utils.getResourceString("URL_DEV_DEFAULT_DS");
        _dsActionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Utils.startBrowser(_dsURL);
            }
        };
        // <editor-fold defaultstate="collapsed" desc=" Panel - Data Sheet/PM ">                                          
        JPanel DSPanel = null;
        // Both listeners are assigned just above, so this always builds both buttons.
        if(_pmActionListener != null || _dsActionListener != null) {
            DSPanel = new JPanel(new GridLayout(2, 1, 5, 5));
            DSPanel.setAlignmentY(0.00f);
            if(_pmActionListener != null) {
                JButton pmBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_DEVICE_PM"));
                pmBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DS"));
                pmBtn.addActionListener(_pmActionListener);
                DSPanel.add(pmBtn);
            }
            
            if(_dsActionListener != null) {
                JButton dsBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_DEVICE_DS"));
                dsBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DS"));
                dsBtn.addActionListener(_dsActionListener);
                DSPanel.add(dsBtn);
            }
        }
        // </editor-fold>                        
        return DSPanel;
    }
    
    /**
     * URL keys are built from catModel: "A1" gives "URL_DEV_A1_DS" and "URL_DEV_A1_PM", and a null
     * catModel gives "URL_DEV_null_DS".
     */
    public void updateDetails(String cabBia, String slotIx, String devSrNum, String fullModel, String catModel) {
        if(_showDeviceDetails) {
            _devSrNumText.setText(devSrNum);
            _cabBIAText.setText(cabBia);
            _slotIxText.setText(slotIx);
            _devMFullText.setText(fullModel);
            _devMCatText.setText(catModel);
        }
        // set the data sheet url
        final String ds = "URL_DEV_" + catModel + "_DS";
        _dsURL = Utils.getResourceString(ds);
        // A lookup result equal to its own key is treated as a missing entry and replaced by the
        // default.
        if(_dsURL.equals(ds)) {
            _dsURL = Utils.getResourceString("URL_DEV_DEFAULT_DS");
            _dsDefaultURLUsed = true;
        }
        
        // set the PM URL
        final String pm = "URL_DEV_" + catModel + "_PM";
        _pmURL = Utils.getResourceString(pm);
        if(_pmURL.equals(pm)) {
            _pmURL = Utils.getResourceString("URL_DEV_DEFAULT_PM");
            _pmDefaultURLUsed = true;
        }
    }
    
    /**
     * Same as the five-argument form. catModelSfx is shown only when the suffix field exists and
     * never enters the URL keys.
     */
    public void updateDetails(String cabBia, String slotIx, String devSrNum, String fullModel, String catModel, String catModelSfx) {
        if(_showDeviceDetails) {
            _devSrNumText.setText(devSrNum);
            _cabBIAText.setText(cabBia);
            _slotIxText.setText(slotIx);
            _devMFullText.setText(fullModel);
            _devMCatText.setText(catModel);
            if(_devMCatSfxText != null) _devMCatSfxText.setText(catModelSfx);
        }
        // set the data sheet url
        final String ds = "URL_DEV_" + catModel + "_DS";
        _dsURL = Utils.getResourceString(ds);
        if(_dsURL.equals(ds)) {
            _dsURL = Utils.getResourceString("URL_DEV_DEFAULT_DS");
            _dsDefaultURLUsed = true;
        }
        
        // set the PM URL
        final String pm = "URL_DEV_" + catModel + "_PM";
        _pmURL = Utils.getResourceString(pm);
        if(_pmURL.equals(pm)) {
            _pmURL = Utils.getResourceString("URL_DEV_DEFAULT_PM");
            _pmDefaultURLUsed = true;
        }
    }
    
    /**
     * Only panels built with DONOT_SHOW_DEVICE_INFO refresh their URLs here; panels that show
     * device details return at once.
     */
    public void updateDetails(String catModel) {
        if(_showDeviceDetails) return;
        // set the data sheet url
        final String ds = "URL_DEV_" + catModel + "_DS";
        _dsURL = Utils.getResourceString(ds);
        if(_dsURL.equals(ds)) {
            _dsURL = Utils.getResourceString("URL_DEV_DEFAULT_DS");
            _dsDefaultURLUsed = true;
        }
        
        // set the PM URL
        final String pm = "URL_DEV_" + catModel + "_PM";
        _pmURL = Utils.getResourceString(pm);
        if(_pmURL.equals(pm)) {
            _pmURL = Utils.getResourceString("URL_DEV_DEFAULT_PM");
            _pmDefaultURLUsed = true;
        }
    }
    
}
