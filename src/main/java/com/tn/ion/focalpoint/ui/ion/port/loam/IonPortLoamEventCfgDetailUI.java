/*
 * Builds a Swing page for a port's link OAM event settings: text fields and enable/disable combo
 * boxes in a three-column grid, with refresh, save and help buttons below. The constructor first
 * creates the widgets, then binds each one to a MIB column for this port's row and SNMP context
 * through a single PropertiesForm. fetchValues and updateUIValues hand off to that form. setValues
 * checks the text fields in a fixed order, saves only if all of them pass, and then calls
 * fetchValues whether or not validation passed; only an exception skips that last call.
 */
package com.tn.ion.focalpoint.ui.ion.port.loam;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOPort;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;

import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Link OAM port event configuration detail page.
 */
public class IonPortLoamEventCfgDetailUI extends IonPortLoamAbstractDetailUI {

  private static final long serialVersionUID = 2994980452185159893L;

  /**
   * The symbol-period window and threshold are each split across a high-bits field and a low-bits
   * field, and each field is bound to its own MIB column in initForms.
   */
  private JTextField _oamErrSymPeriodWindowHi;
  private JTextField _oamErrSymPeriodWindowLo;
  private JTextField _oamErrSymPeriodThresholdHi;
  private JTextField _oamErrSymPeriodThresholdLo;
  private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> _oamErrSymPeriodEvNotifEnable;

  private JTextField _oamErrFramePeriodWindow;
  private JTextField _oamErrFramePeriodThreshold;
  private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> _oamErrFramePeriodEvNotifEnable;

  private JTextField _oamErrFrameWindow;
  private JTextField _oamErrFrameThreshold;
  private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> _oamErrFrameEvNotifEnable;

  private JTextField _oamErrFrameSecsSummaryWindow;
  private JTextField _oamErrFrameSecsSummaryThreshold;
  private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> _oamErrFrameSecsEvNotifEnable;

  private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> _oamDyingGaspEnable;
  private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> _oamCriticalEventEnable;

  /**
   * Holds the refresh, save and help buttons inherited from the superclass; it is protected, so
   * subclasses can reach it.
   */
  protected JPanel buttonPanel;
  /**
   * Assigned only in initForms, so it stays null until the constructor finishes.
   */
  private PropertiesForm propForm;

  /**
   * initForms passes the widget references to bindProperty, and those references are assigned only
   * in initComponents, so the order of these two calls matters.
   */
  public IonPortLoamEventCfgDetailUI(MOPort portMO) {
    super(portMO);
    initComponents();
    initForms();
  }

  /**
   * Initial GUI components.
   */
  private void initComponents() {
    // FlowLayout lays the main panel out at its preferred size against the leading edge instead of
    // stretching it to fill the page.
    setLayout(new FlowLayout(FlowLayout.LEADING));
    add(getMainPanel());
  }

  private JPanel getMainPanel() {
    JPanel mainPanel = new JPanel();
    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

    JPanel gridPanel = Utils.createFixedHeightJPanel();
    // Zero rows with three columns lets the grid add rows as components arrive, filling each row
    // left to right. The 17 components added below give six rows, and the last row holds only
    // Dying Gasp and Critical Event.
    gridPanel.setLayout(new GridLayout(0, 3));

    // The 23-column width sets the field's preferred width, and GridLayout then gives every cell
    // the same size.
    _oamErrSymPeriodWindowHi = new JTextField(23);
    gridPanel.add(UIHelper.renderWidgitTitle(_oamErrSymPeriodWindowHi, "Error Symbol Period Window High Bits"));

    _oamErrSymPeriodWindowLo = new JTextField(23);
    gridPanel.add(UIHelper.renderWidgitTitle(_oamErrSymPeriodWindowLo, "Error Symbol Period Window Low Bits"));
    // Glue fills the third cell of the first row, so the threshold pair and its notification combo
    // start together on row two.
    gridPanel.add(Box.createGlue());

    _oamErrSymPeriodThresholdHi = new JTextField(23);
    gridPanel.add(UIHelper.renderWidgitTitle(_oamErrSymPeriodThresholdHi, "Error Symbol Period Threshold High Bits"));

    _oamErrSymPeriodThresholdLo = new JTextField(23);
    gridPanel.add(UIHelper.renderWidgitTitle(_oamErrSymPeriodThresholdLo, "Error Symbol Period Threshold Low Bits"));

    // Adding ENABLED before DISABLED fixes the order of the drop-down list; the value fetched
    // through the bound form decides which item is selected.
    _oamErrSymPeriodEvNotifEnable = new TnComboBox<EnableDisableEnum>();
    _oamErrSymPeriodEvNotifEnable.addItem(EnableDisableEnum.ENABLED);
    _oamErrSymPeriodEvNotifEnable.addItem(EnableDisableEnum.DISABLED);
    gridPanel.add(UIHelper.renderWidgitTitle(_oamErrSymPeriodEvNotifEnable, "Error Symbol Period Event Notification"));

    _oamErrFramePeriodWindow = new JTextField(23);
    gridPanel.add(UIHelper.renderWidgitTitle(_oamErrFramePeriodWindow, "Error Frame Period Window"));

    _oamErrFramePeriodThreshold = new JTextField(23);
    gridPanel.add(UIHelper.renderWidgitTitle(_oamErrFramePeriodThreshold, "Error Frame Period Threshold"));

    _oamErrFramePeriodEvNotifEnable = new TnComboBox<EnableDisableEnum>();
    _oamErrFramePeriodEvNotifEnable.addItem(EnableDisableEnum.ENABLED);
    _oamErrFramePeriodEvNotifEnable.addItem(EnableDisableEnum.DISABLED);
    gridPanel.add(UIHelper.renderWidgitTitle(_oamErrFramePeriodEvNotifEnable, "Error Frame Period Event Notification"));

    _oamErrFrameWindow = new JTextField(23);
    gridPanel.add(UIHelper.renderWidgitTitle(_oamErrFrameWindow, "Error Frame Window"));

    _oamErrFrameThreshold = new JTextField(23);
    gridPanel.add(UIHelper.renderWidgitTitle(_oamErrFrameThreshold, "Error Frame Threshold"));

    _oamErrFrameEvNotifEnable = new TnComboBox<EnableDisableEnum>();
    _oamErrFrameEvNotifEnable.addItem(EnableDisableEnum.ENABLED);
    _oamErrFrameEvNotifEnable.addItem(EnableDisableEnum.DISABLED);
    gridPanel.add(UIHelper.renderWidgitTitle(_oamErrFrameEvNotifEnable, "Error Frame Event Notification"));

    _oamErrFrameSecsSummaryWindow = new JTextField(23);
    gridPanel.add(UIHelper.renderWidgitTitle(_oamErrFrameSecsSummaryWindow, "Error Frame Seconds Summary Window"));

    _oamErrFrameSecsSummaryThreshold = new JTextField(23);
    gridPanel.add(UIHelper.renderWidgitTitle(_oamErrFrameSecsSummaryThreshold, "Error Frame Seconds Summary Threshold"));

    _oamErrFrameSecsEvNotifEnable = new TnComboBox<EnableDisableEnum>();
    _oamErrFrameSecsEvNotifEnable.addItem(EnableDisableEnum.ENABLED);
    _oamErrFrameSecsEvNotifEnable.addItem(EnableDisableEnum.DISABLED);
    gridPanel.add(UIHelper.renderWidgitTitle(_oamErrFrameSecsEvNotifEnable, "Error Frame Seconds Event Notification"));

    // Dying Gasp and Critical Event have no window or threshold, so each is a single combo box.
    _oamDyingGaspEnable = new TnComboBox<EnableDisableEnum>();
    _oamDyingGaspEnable.addItem(EnableDisableEnum.ENABLED);
    _oamDyingGaspEnable.addItem(EnableDisableEnum.DISABLED);
    gridPanel.add(UIHelper.renderWidgitTitle(_oamDyingGaspEnable, "Dying Gasp"));

    _oamCriticalEventEnable = new TnComboBox<EnableDisableEnum>();
    _oamCriticalEventEnable.addItem(EnableDisableEnum.ENABLED);
    _oamCriticalEventEnable.addItem(EnableDisableEnum.DISABLED);
    gridPanel.add(UIHelper.renderWidgitTitle(_oamCriticalEventEnable, "Critical Event"));

    mainPanel.add(gridPanel);

    // btnRefresh, btnSave and btnHelp come from the superclass; this page only places them.
    buttonPanel = new TnButtonPanel();
    buttonPanel.add(btnRefresh);
    buttonPanel.add(btnSave);
    buttonPanel.add(btnHelp);

    mainPanel.add(buttonPanel);

    return mainPanel;
  }

  /**
   * Validates the field values.
   * 
   * @return boolean flag to indicate expected format and value range.
   */
  protected boolean checkValues() {

    // Error Symbol Period Window High Bits
    if (!UIUtils.isNumeric(_oamErrSymPeriodWindowHi.getText())
        || !UIUtils.isInRange(Long.parseLong(_oamErrSymPeriodWindowHi.getText()), 0, 4294967295L)) {
      // This field is parsed as a long because its upper bound 4294967295 is above the int maximum
      // of 2147483647; the other fields use checkInteger and Integer.parseInt. Because ||
      // short-circuits, the parse runs only after the format check has returned true.
      _oamErrSymPeriodWindowHi.requestFocusInWindow();
      // showMessageDialog is modal, so this method blocks until the user closes the dialog. Here
      // focus is requested before the dialog; in most of the checks below it is requested after
      // the dialog closes.
      JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
          "Error Symbol Period Window High Bits:The value is out of  range 0 to 4294967295.",
          Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
      return false;
    }

    // Error Symbol Period Window Low Bits
    if (!UIUtils.checkInteger(_oamErrSymPeriodWindowLo.getText())
        || !UIUtils.isInRange(Integer.parseInt(_oamErrSymPeriodWindowLo.getText()), 1, 268435455)) {
      // The first failing field ends validation. For example, low bits "0" in this field stops
      // here, and no later field is looked at until the user fixes it and saves again.
      JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
          "Error Symbol Period Window Low Bits:The value is out of  range 1 to 268435455.",
          Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
      _oamErrSymPeriodWindowLo.requestFocusInWindow();
      return false;
    }

    // Error Symbol Period Threshold High Bits
    if (!UIUtils.checkInteger(_oamErrSymPeriodThresholdHi.getText())
        || !UIUtils.isInRange(Integer.parseInt(_oamErrSymPeriodThresholdHi.getText()), 0, 268435455)) {
      _oamErrSymPeriodThresholdHi.requestFocusInWindow();
      JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
          "Error Symbol Period Threshold High Bits:The value is out of  range 0 to 268435455.",
          Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
      return false;
    }

    // Error Symbol Period Threshold Low Bits
    if (!UIUtils.checkInteger(_oamErrSymPeriodThresholdLo.getText())
        || !UIUtils.isInRange(Integer.parseInt(_oamErrSymPeriodThresholdLo.getText()), 0, 268435455)) {
      JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
          "Error Symbol Period Threshold Low Bits:The value is out of  range 0 to 268435455.",
          Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
      _oamErrSymPeriodThresholdLo.requestFocusInWindow();
      return false;
    }

    // Error Frame Period Window
    if (!UIUtils.checkInteger(_oamErrFramePeriodWindow.getText())
        || !UIUtils.isInRange(Integer.parseInt(_oamErrFramePeriodWindow.getText()), 1, 104857560)) {
      // Each message repeats the bounds passed to isInRange, so a change to a range must be made
      // in both places.
      JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
          "Error Frame Period Window:The value is out of  range 1 to 104857560.",
          Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
      _oamErrFramePeriodWindow.requestFocusInWindow();
      return false;
    }

    // Error Frame Period Threshold
    if (!UIUtils.checkInteger(_oamErrFramePeriodThreshold.getText())
        || !UIUtils.isInRange(Integer.parseInt(_oamErrFramePeriodThreshold.getText()), 0, 268435455)) {
      JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
          "Error Frame Period Threshold:The value is out of  range 0 to 268435455.",
          Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
      _oamErrFramePeriodThreshold.requestFocusInWindow();
      return false;
    }

    // Error Frame Window
    if (!UIUtils.checkInteger(_oamErrFrameWindow.getText())
        || !UIUtils.isInRange(Integer.parseInt(_oamErrFrameWindow.getText()), 10, 600)) {
      // Example: an Error Frame Window of "700" passes checkInteger but fails against the upper
      // bound of 600. The dialog names the 10 to 600 range, focus moves to this field, and the
      // method returns false.
      JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
          "Error Frame Window:The value is out of  range 10 to 600.",
          Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
      _oamErrFrameWindow.requestFocusInWindow();
      return false;
    }

    // Error Frame Threshold
    if (!UIUtils.checkInteger(_oamErrFrameThreshold.getText())
        || !UIUtils.isInRange(Integer.parseInt(_oamErrFrameThreshold.getText()), 0, 268435455)) {
      JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
          "Error Frame Threshold:The value is out of  range 0 to 268435455.",
          Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
      _oamErrFrameThreshold.requestFocusInWindow();
      return false;
    }

    // Error Frame Seconds Summary Window
    if (!UIUtils.checkInteger(_oamErrFrameSecsSummaryWindow.getText())
        || !UIUtils.isInRange(Integer.parseInt(_oamErrFrameSecsSummaryWindow.getText()), 100, 9000)) {
      // The seconds-summary window (100 to 9000) and its threshold (0 to 9000) share the upper
      // bound 9000; the threshold's lower bound is 0.
      JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
          "Error Frame Seconds Summary Window:The value is out of  range 100 to 9000.",
          Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
      _oamErrFrameSecsSummaryWindow.requestFocusInWindow();
      return false;
    }

    // Error Frame Seconds Summary Threshold
    if (!UIUtils.checkInteger(_oamErrFrameSecsSummaryThreshold.getText())
        || !UIUtils.isInRange(Integer.parseInt(_oamErrFrameSecsSummaryThreshold.getText()), 0, 9000)) {
      JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
          "Error Frame Seconds Summary Threshold:The value is out of  range 0 to 9000.",
          Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
      _oamErrFrameSecsSummaryThreshold.requestFocusInWindow();
      return false;
    }

    // Only the text fields are checked; none of the combo boxes is validated here.
    return true;
  }

  @Override
  protected void fetchValues() {
    // Every bound widget is reached through propForm, so this one call covers the whole page.
    propForm.fetch();
  }

  @Override
  public void updateUIValues() {
    // Refreshes all widgets bound in initForms through the same form.
    propForm.updateUI();
  }

  @Override
  public void setValues() {
    try {
      // If checkValues returns false, the save is skipped and no exception is raised, so control
      // still reaches fetchValues below.
      if (checkValues()) {
        propForm.save(true);
      }
    } catch (Exception e1) {
      e1.printStackTrace();
      JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error",
          JOptionPane.ERROR_MESSAGE);
      return;
    }
    
    // Runs after a save and also after failed validation, so the widgets pass through the form's
    // fetch again in both cases.
    fetchValues();
  }

  private void initForms() {
    // Every binding uses the same row index and context, both read once here; this page covers the
    // MIB row of a single physical port.
    final String rowIndex = portMO.getPhysicalIndex();
    final String context = getSnmpContext();

    // IP is inherited from the superclass, and the form is built against that target.
    propForm = new PropertiesForm(IP);
    // Each bindProperty call pairs one MibTableDef column with one widget. A widget added in
    // getMainPanel but not bound here would be neither fetched nor saved through the form.
    propForm.bindProperty(MibTableDef.dot3OamErrSymPeriodWindowHi, rowIndex, context, _oamErrSymPeriodWindowHi);
    propForm.bindProperty(MibTableDef.dot3OamErrSymPeriodWindowLo, rowIndex, context, _oamErrSymPeriodWindowLo);
    propForm.bindProperty(MibTableDef.dot3OamErrSymPeriodThresholdHi, rowIndex, context, _oamErrSymPeriodThresholdHi);
    propForm.bindProperty(MibTableDef.dot3OamErrSymPeriodThresholdLo, rowIndex, context, _oamErrSymPeriodThresholdLo);
    propForm.bindProperty(MibTableDef.dot3OamErrSymPeriodEvNotifEnable, rowIndex, context, _oamErrSymPeriodEvNotifEnable);

    propForm.bindProperty(MibTableDef.dot3OamErrFramePeriodWindow, rowIndex, context, _oamErrFramePeriodWindow);
    propForm.bindProperty(MibTableDef.dot3OamErrFramePeriodThreshold, rowIndex, context, _oamErrFramePeriodThreshold);
    propForm.bindProperty(MibTableDef.dot3OamErrFramePeriodEvNotifEnable, rowIndex, context, _oamErrFramePeriodEvNotifEnable);

    propForm.bindProperty(MibTableDef.dot3OamErrFrameWindow, rowIndex, context, _oamErrFrameWindow);
    propForm.bindProperty(MibTableDef.dot3OamErrFrameThreshold, rowIndex, context, _oamErrFrameThreshold);
    propForm.bindProperty(MibTableDef.dot3OamErrFrameEvNotifEnable, rowIndex, context, _oamErrFrameEvNotifEnable);

    propForm.bindProperty(MibTableDef.dot3OamErrFrameSecsSummaryWindow, rowIndex, context, _oamErrFrameSecsSummaryWindow);
    propForm.bindProperty(MibTableDef.dot3OamErrFrameSecsSummaryThreshold, rowIndex, context, _oamErrFrameSecsSummaryThreshold);
    propForm.bindProperty(MibTableDef.dot3OamErrFrameSecsEvNotifEnable, rowIndex, context, _oamErrFrameSecsEvNotifEnable);

    // The two single-setting combo boxes are bound last, matching the order in which they appear
    // in the grid.
    propForm.bindProperty(MibTableDef.dot3OamDyingGaspEnable, rowIndex, context, _oamDyingGaspEnable);
    propForm.bindProperty(MibTableDef.dot3OamCriticalEventEnable, rowIndex, context, _oamCriticalEventEnable);
  }

}
