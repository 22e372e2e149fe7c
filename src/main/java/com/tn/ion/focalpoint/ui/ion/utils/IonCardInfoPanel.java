/*
 * Lays out one horizontal row of group boxes that identify a card: cabinet and slot, serial
 * number, model number and, if requested, an editable alias. The constructor flags decide whether
 * the model box has a separate catalog-suffix field and whether the alias box exists at all. The
 * updateDetails overloads then write strings into whichever fields were created and skip any field
 * that is null.
 */
package com.tn.ion.focalpoint.ui.ion.utils;

import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class IonCardInfoPanel
    extends JPanel {

  // constants
  public static final int NO_CATALOG_SUFFIX = 1;
  /**
   * Any type value other than WITH_CATALOG_SUFFIX gives the single wide model field.
   */
  public static final int WITH_CATALOG_SUFFIX = 2;

  public static final int NO_ALIAS = 1;
  /**
   * Any alias value other than ALIAS leaves out the alias box, so _devAliasText stays null.
   */
  public static final int ALIAS = 2;


  // containers
  protected JTextField    _devSrNumText;
  protected JTextField    _cabBIAText;
  protected JTextField    _slotIxText;
  protected JTextField    _devMCatText;
  protected JTextField    _devMCatSfxText;
  /**
   * This field is public and can be replaced through set_devAliasText; it is null when the panel
   * is built without an alias.
   */
  public JTextField    _devAliasText;

  /**
   * Default layout: no catalog suffix, with an alias.
   */
  public IonCardInfoPanel() {
    super();

    // initialize panel
    initComponents(NO_CATALOG_SUFFIX, ALIAS);
  }

  /**
   * The alias box is always added by this constructor.
   */
  public IonCardInfoPanel(int type) {
    // initialize panel
    initComponents(type, ALIAS);
  }

  public IonCardInfoPanel(int type, int alias) {
    // initialize panel
    initComponents(type, alias);
  }

  private void initComponents(int type, int alias) {

    // X_AXIS places the boxes side by side in the order they are added.
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

    // start of cabiid-slot number panel

    JPanel cabBIASlotPanel = new GroupBox(Utils
        .getResourceString("GUI_COMMON_GROUP_CABBIA_SLOT"));

    _cabBIAText = Utils.createNonEditJTextField(10);
    _cabBIAText
        .setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_CABBIA"));
    _slotIxText = Utils.createNonEditJTextField(4);
    _slotIxText
        .setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_SLOTIX"));

    cabBIASlotPanel.add(_cabBIAText);
    cabBIASlotPanel.add(_slotIxText);

    this.add(cabBIASlotPanel);

    // end cabiid-slot number panel

    // start of serial number panel

    JPanel devSrNumPanel = new GroupBox(Utils
        .getResourceString("GUI_COMMON_GROUP_SR_NUM"));

    _devSrNumText = Utils.createNonEditJTextField(8);
    _devSrNumText.setToolTipText(Utils
        .getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));

    devSrNumPanel.add(_devSrNumText);

    this.add(devSrNumPanel);

    // end of serial number panel

    // start of Model number

    JPanel devModelPanel = new GroupBox(Utils
        .getResourceString("GUI_COMMON_GROUP_DEV_MODEL"));

    // normal model number, optionally followed by the catalog suffix

    JPanel devMCatPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING, 0, 0));

    if (type == WITH_CATALOG_SUFFIX) {
      // With the suffix, the model width is split into 9 columns plus 3; without it, one field of
      // 11 columns is used.
      _devMCatText = Utils.createNonEditJTextField(9);
      _devMCatSfxText = Utils.createNonEditJTextField(3);
      _devMCatSfxText.setToolTipText(Utils
          .getResourceString("GUI_COMMON_TOOLTIP_T1E1_DEVICE"));

      devMCatPanel.add(_devMCatText);
      devMCatPanel.add(_devMCatSfxText);
    }
    else {
      _devMCatText = Utils.createNonEditJTextField(11);
      // A null suffix field lets the six-argument updateDetails skip catModelSfx.
      _devMCatSfxText = null;
      devMCatPanel.add(_devMCatText);
    }

    devModelPanel.add(devMCatPanel);

    this.add(devModelPanel);

    // end Model number panel

    if (alias == ALIAS) {

      JPanel aliasPanel = new GroupBox(Utils
          .getResourceString("GUI_COMMON_GROUP_ALIAS"));

      _devAliasText = Utils.createEditableJTextField(25);

      _devAliasText.setToolTipText(Utils
          .getResourceString("GUI_COMMON_TOOLTIP_DEVALIAS"));

      aliasPanel.add(_devAliasText);

      this.add(aliasPanel);
    }

  }

  /**
   * This overload never touches the suffix field, so any earlier suffix text stays.
   */
  public void updateDetails(String cabBia, String slotIx, String devSrNum,
      String devAlias, String catModel) {
    _devSrNumText.setText(devSrNum);
    _cabBIAText.setText(cabBia);
    _slotIxText.setText(slotIx);
    if (_devAliasText != null) {
      _devAliasText.setText(devAlias);
    }
    _devMCatText.setText(catModel);
  }

  public void updateDetails(String cabBia, String slotIx, String devSrNum,
      String devAlias, String catModel, String catModelSfx) {
    _devSrNumText.setText(devSrNum);
    _cabBIAText.setText(cabBia);
    _slotIxText.setText(slotIx);
    if (_devAliasText != null) {
      _devAliasText.setText(devAlias);
    }
    _devMCatText.setText(catModel);
    // The suffix is written only when the panel was built with WITH_CATALOG_SUFFIX.
    if (_devMCatSfxText != null) {
      _devMCatSfxText.setText(catModelSfx);
    }
  }

  public JTextField get_devAliasText() {
    return _devAliasText;
  }

  public void set_devAliasText(JTextField aliasText) {
    // The new field is not added to the panel; it only changes which field updateDetails writes to
    // and which one the getter returns.
    _devAliasText = aliasText;
  }
}
