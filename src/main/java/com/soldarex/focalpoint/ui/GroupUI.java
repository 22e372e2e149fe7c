/*
 * Edits a host group's name and lists its direct members in a table. The constructor builds the
 * layout, attaches listeners to the group, then copies the group into the fields. updateUIValues
 * refills the name, the member table and the member-count border title, and updateMOValues writes
 * the name back. The table model keeps the child list plus separate per-type lists that drive the
 * counts. A double-click on a row asks the panel manager to select that member's node in the tree.
 */
package com.soldarex.focalpoint.ui;

import com.soldarex.focalpoint.mo.MGroup;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.MStack;
import com.soldarex.focalpoint.mo.MStandAlone;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GroupUI
    extends AbstractUI
    implements DetailUI {
  private static final Log log = LogFactory.getLog(GroupUI.class); // Logging
  /**
   * The only editable value; its text becomes the group name in updateMOValues.
   */
  private JTextField tfdName = Utils.createEditableJTextField(10);

  /**
   * Its titled border is rewritten with the member counts on each refresh.
   */
  private BorderedPanel groupChildrenTablePanel;
  private GroupChildrenTableModel groupChildrenTableModel;
  private JTable groupChildrenTable;

  /**
   * Choice patterns pick singular for exactly one and plural for zero or more than one, so counts
   * 0, 1 and 3 give "<members>: 0 <groups>, 1 <stack>, 3 <standalones>".
   */
  private static String groupMembersFormat =
      Utils.getResourceString("GUI_COMMON_LABEL_GROUP_MEMBERS") +
      ":" +
      " {0, choice, 0#{0} " + Utils.getResourceString("GUI_COMMON_LABEL_GROUP_GROUPS")    +
                            " | 1#{0} " + Utils.getResourceString("GUI_COMMON_LABEL_GROUP_GROUP") +
                            " | 1<{0} " + Utils.getResourceString("GUI_COMMON_LABEL_GROUP_GROUPS") +
      "}" + ", " +
      "{1, choice, 0#{1} " + Utils.getResourceString("GUI_COMMON_LABEL_GROUP_STACKS")     +
                            " | 1#{1} " + Utils.getResourceString("GUI_COMMON_LABEL_GROUP_STACK")  +
                            " | 1<{1} " + Utils.getResourceString("GUI_COMMON_LABEL_GROUP_STACKS") +
      "}" + ", " +
      "{2, choice, 0#{2} " + Utils.getResourceString("GUI_COMMON_LABEL_GROUP_STADNALONES") +
                            " | 1#{2} " + Utils.getResourceString("GUI_COMMON_LABEL_GROUP_STADNALONE") +
                            " | 1<{2} " + Utils.getResourceString("GUI_COMMON_LABEL_GROUP_STADNALONES") +
      "}";
          
  
  /**
   * Static, so one parsed pattern serves every GroupUI.
   */
  private static MessageFormat mf = new MessageFormat(groupMembersFormat);
  private PanelManager panelManager = PanelManager.getInstance();

  private MGroup group;
  /**
   * Listeners are attached inside initComponents before the values are loaded, and the name field
   * is registered before the first load.
   */
  public GroupUI(MGroup group) {
    this.group = group;
    initComponents();
    registerEditableComponents();
    updateUIValues();
  }

  private void registerEditableComponents() {
    registerEditableComponent(tfdName);
  }

  //-------------------------------------------------------------------------------------------------
  //Build dialog layout
  //-------------------------------------------------------------------------------------------------
  private void initComponents() {
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

    JPanel borderedPanel = null;
    //---------------------------------------------------------------------------------------------
    //Common properties
    //---------------------------------------------------------------------------------------------
    JPanel panel0 = Utils.createFixedHeightJPanel();
    panel0.setLayout(new FlowLayout(FlowLayout.LEADING));

    //------------
    //Name
    //------------
    borderedPanel =
        new BorderedPanel(
              Utils.getResourceString("GUI_COMMON_LABEL_NAME"));
    borderedPanel.add(tfdName);
    panel0.add(borderedPanel);
    //------------

    //Finish layout
    add(panel0);
    //---------------------------------------------------------------------------------------------
    //Group Members
    //---------------------------------------------------------------------------------------------
    JPanel panel1 = Utils.createFixedHeightJPanel();
    panel1.setLayout(new FlowLayout(FlowLayout.LEADING));

    borderedPanel =
        new BorderedPanel(
              Utils.getResourceString("GUI_COMMON_LABEL_GROUP_MEMBERS") +
              ":");
    //--------
    this.groupChildrenTablePanel = (BorderedPanel)borderedPanel;
    this.groupChildrenTableModel = new GroupChildrenTableModel();
    this.groupChildrenTable = new JTable(this.groupChildrenTableModel);
    this.groupChildrenTable.getTableHeader().setReorderingAllowed(false);
    this.groupChildrenTable.setDragEnabled(false);
    this.groupChildrenTable.setFont(new Font("Courier New", Font.PLAIN, 12));
    this.groupChildrenTable.setForeground(Color.blue);
    // Single-row selection lets the double-click handler resolve exactly one member.
    this.groupChildrenTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    this.groupChildrenTable.setRowSelectionAllowed(true);
    this.groupChildrenTable.setColumnSelectionAllowed(false);
    this.groupChildrenTable.clearSelection();
    // Requests a viewport of 500 by 200 pixels for the scroll pane around the table.
    this.groupChildrenTable.setPreferredScrollableViewportSize(new Dimension(500, 200));

    // double-click on a member selects its node in the tree
    this.groupChildrenTable.addMouseListener(new MouseAdapter() {
          @Override
          public void mouseClicked(MouseEvent e) {
            // Only double-clicks act; getSelectedRow gives -1 when nothing is selected, which the
            // next check skips.
            if(e.getClickCount() == 2) { // double-clicked!
              int selectedRow = GroupUI.this.groupChildrenTable.getSelectedRow();
              if(selectedRow >= 0) { // valid row
                // Rows past the end of the child list return null here, so double-clicking an
                // empty row does nothing.
                MObject mo = GroupUI.this.groupChildrenTableModel.getChild(selectedRow);
                if(mo != null) {
                  GroupUI.this.panelManager.treePanelSelNodeByMO(mo);
                }
              }
            }
          }
        }
        );

    borderedPanel.add(new JScrollPane(this.groupChildrenTable));
    //--------
    panel1.add(borderedPanel);
    //------------

    //Finish layout
    add(panel1);
    //---------------------------------------------------------------------------------------------
    add(Box.createVerticalGlue());   
    // buttonPanel and btnSave come from the base class.
    add(buttonPanel);
    // Listeners are attached as soon as the view is built; DetailPanel removes them when it closes
    // the view.
    addMOListeners();
  }

  @Override
  protected void startHelpViewer() {
    Utils.startHelpViewer("group.html");
  }

  
  //---------------------------------------------------------------------------------------------
  //END Build dialog layout
  //---------------------------------------------------------------------------------------------
  @Override
  public void saveAll() {
    save();
  }

  @Override
  public void updateUIValuesAll() {
    updateUIValues();
  }

  /**
   * Copies the group's values into the UI.
   */
  @Override
  public void updateUIValues() {
    if (group != null) {
      tfdName.setText(group.getName());


      Collection<MObject> mos = group.getChildren();
      if(mos != null) {
        // The children are copied into a new list, so the model does not hold the group's own
        // collection; a null collection leaves the previous table and title in place.
        this.groupChildrenTableModel.setChildren(new LinkedList<MObject>(mos));
        // The counts for the title come from the per-type lists the model just rebuilt.
        List<MGroup> groups = groupChildrenTableModel.getGroups();
        List<MStack> stacks = groupChildrenTableModel.getStacks();
        List<MStandAlone> standAlones = groupChildrenTableModel.getStandAlones();
        ((TitledBorder)this.groupChildrenTablePanel.getBorder()).setTitle(mf.format(new Object[] {
              Integer.valueOf(groups.size()),
              Integer.valueOf(stacks.size()),
              Integer.valueOf(standAlones.size())
            }));
      }
      
      // A read-only group disables both the name field and the save button; otherwise both are
      // re-enabled, since the same view is refreshed in place.
      if (group.isReadOnly()) {
        tfdName.setEnabled(false);
        btnSave.setEnabled(false);
      } else {
        tfdName.setEnabled(true);
        btnSave.setEnabled(true);
      }
    }
    // Cleared after every load, even when group is null, so isChanged reports no pending edits
    // right after a refresh.
    uiChanged = false;
  }

  /**
   * Copies the UI values into the group.
   */
  @Override
  public void updateMOValues() {
    if (group != null) {
      group.setName(tfdName.getText());
    }
    // Cleared once the name is written back, so the view no longer counts as changed.
    uiChanged = false;
  }
  
  /**
   * Backs the member table: a name and a type column over the child list, with members sorted into
   * per-type lists by resetChildren.
   */
  protected class GroupChildrenTableModel extends AbstractTableModel {
    /**
     * getRowCount always reports this many rows regardless of the children, so rows beyond the
     * list render blank from null values.
     */
    private static final int ROW_COUNT = 4096;
    private String[] colunmNames = new String[] {
        Utils.getResourceString("GUI_COMMON_LABEL_NAME"),
        Utils.getResourceString("GUI_COMMON_LABEL_TYPE")
        };
    
    private List<MGroup> groups = new LinkedList<MGroup>();
    private List<MStack> stacks = new LinkedList<MStack>();
    private List<MStandAlone> standAlones = new LinkedList<MStandAlone>();
    private List<MObject> children = new LinkedList<MObject>();
    
    public GroupChildrenTableModel() {
    }
    
    /**
     * The given list is used as is, not copied; null leaves the empty defaults.
     */
    public GroupChildrenTableModel(List<MObject> children) {
      if(children != null) {
        this.children = children;
        resetChildren();
      }
    }
    
    /**
     * Each type is tested with its own if, so an object matching several types lands in each
     * matching list, and other types land in none.
     */
    private void resetChildren() {
      // resets all children info
      if(children != null) {
        groups.clear();
        stacks.clear();
        standAlones.clear();
        for(MObject mo: children) {
          if(mo instanceof MGroup)
            groups.add((MGroup)mo);
          if(mo instanceof MStack)
            stacks.add((MStack)mo);
          if(mo instanceof MStandAlone)
            standAlones.add((MStandAlone)mo);
        }
      }
    }
    
    @Override
    public String getColumnName(int column) {
      // Columns outside the two names fall back to AbstractTableModel's default spreadsheet-style
      // letters.
      if(column >= 0 && column < getColumnCount())
        return colunmNames[column];
      else
        return super.getColumnName(column);
    }
    @Override
    public int getColumnCount() {
      return colunmNames.length;
    }
    @Override
    public int getRowCount() {
      return ROW_COUNT;
    }
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
      if(rowIndex >= 0 && rowIndex < children.size()) {
        MObject mo = children.get(rowIndex);
        if(mo != null) {
          // Groups, stacks and standalones are mapped to columns; any other child type is returned
          // as is, so the default renderer shows its toString.
          if(mo instanceof MGroup) { // Group
            MGroup g = (MGroup)mo;
            switch(columnIndex) {
              case 0: // Name
                return g.getName();
              case 1: // Type
                return Utils.getResourceString("GUI_COMMON_LABEL_GROUP");
              case 2:
                return "";
            }
          } else if(mo instanceof MStack) { // Stack
            MStack s = (MStack)mo;
            switch(columnIndex) {
              case 0: // Name
                return s.getName();
              case 1: // Type
                return Utils.getResourceString("GUI_COMMON_LABEL_STACK");
              case 2:
                return "";
            }
          } else if(mo instanceof MStandAlone) { // StandAlone
            MStandAlone s = (MStandAlone)mo;
            switch(columnIndex) {
              case 0: // Name
                // For standalones the Name column shows the SNMP address and the Type column shows
                // the standalone's name.
                return s.getSnmpAddr().getIpAddress();
              case 1: // Type
                return s.getName();
              case 2:
                return "";
            }
          }
          else
            return mo;
        }
      }
      // Out-of-range rows and null children give null, shown as an empty cell.
      return null;
    }
    
    
    /**
     * These getters return the model's live lists, not copies.
     */
    public List<MGroup> getGroups() {
      return groups;
    }

    public List<MStack> getStacks() {
      return stacks;
    }

    public List<MStandAlone> getStandAlones() {
      return standAlones;
    }

    public List<MObject> getChildren() {
      return children;
    }
    
    
    /**
     * Replaces the list, recomputes the per-type lists and tells the table to reload; a null list
     * is ignored and nothing is refired.
     */
    public void setChildren(List<MObject> children) {
      if(children != null) {
        this.children = children;
        resetChildren();
        fireTableDataChanged();
      }
    }
    
    /**
     * Null for a null list or an index outside it, which covers the padding rows up to ROW_COUNT.
     */
    public MObject getChild(int index) {
      if(children == null)
        return null;
      if(index >= 0 && index < children.size())
        return children.get(index);
      else
        return null;
    }
  }
  
  @Override
  public void addMOListeners() {
    // Only the group itself is listened to, not its children.
    if (group != null)
    {
    	addMOListener( group );
    }
  }
  
  
  @Override
  public boolean isChanged() {
    return uiChanged;
  }
  
  @Override
  public String getDescription() {
    // Label, the inherited separator, then the group name.
    return Utils.getResourceString("GUI_COMMON_LABEL_GROUP") +
           DESC_DEFAULT_SEPARATOR +
           group.getName();
  }
  
}
