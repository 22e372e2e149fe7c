/*
 * Lists, adds, edits and deletes SOAM MA entries on a card over SNMP, with a table of existing
 * entries above a form and a row of buttons. fetchValues reads the MD table and four MA-related
 * tables into cached maps keyed by SNMP index strings. updateUIValues turns those maps into table
 * rows and Parent MD choices, so fetchValues must run before it. Selecting a row copies the cached
 * values into the form through resetSOAMMa. Each button validates the form on the event thread,
 * then runs add, edit or delete as a long-running action that writes over SNMP and ends by calling
 * fetchValues again. The net and ext-net tables use the index "mdID.maID", while the component and
 * ext tables use "1.mdID.maID".
 */
package com.tn.ion.focalpoint.ui.ion.card.soam;

import com.tn.ion.focalpoint.mo.tc.Dot1agCfmCcmInterval;
import com.tn.ion.focalpoint.mo.tc.Dot1agCfmIdPermission;
import com.tn.ion.focalpoint.mo.tc.IonSoamEnableType;
import com.tn.ion.focalpoint.mo.tc.IonSoamVlanType;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpCommandException;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.utils.NumberUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * Uses IP, getSnmpContext, btnRefresh, btnHelp, executeLongTimeAction, selectTableRow,
 * checkIntegerTextField and getErrorDescription from IonCardSoamAbstractUI, and overrides its
 * fetchValues and updateUIValues.
 */
public class IonCardC2x2xSoamMAUI extends IonCardSoamAbstractUI {
    private static final long serialVersionUID = -8726185104269288466L;
    
    private JPanel mainPanel;
    /**
     * Form fields shared by add and edit; resetSOAMMa fills them from the cached maps and
     * clearEditValues returns them to their defaults.
     */
    private JTextField _maId;
    private JTextField _name;
    private JComboBox _ccInterval;
    private JComboBox _permission;
    private JComboBox _parentID;
    private JTextField _primaryVlanId;
    private JTextField _timeout;
    private JTextField sVIDText;
    private JComboBox _vlanType;
    private JComboBox autoDetection;
    
    /**
     * The order must match the Vector built in updateUIValues, and code elsewhere reads column 0
     * as the MA ID and column 1 as the MD ID.
     */
    private final String[] columnNames = 
        { "MA ID", "Parent MD ID", "Name", "CC interval", "VLAN type", "Primary VLAN ID", "S-VID", "RMEP Auto Detection", "RMEP Auto Detection Timeout", "Sender ID permission" };
    /**
     * Emptied and refilled on every updateUIValues; cells hold Strings for IDs and numbers, and
     * enum values or null for the typed columns.
     */
    private DefaultTableModel maTableModule;
    private JTable maTable;
    
    private JPanel buttonPanel;
    private JButton btnAdd;
    private JButton btnEdit;
    private JButton btnDele;
    /**
     * MD indexes read from the MD table, sorted as strings; they feed the Parent MD combo and are
     * null when that read failed.
     */
    private TreeSet<String> mdIdSet;
    /**
     * Net table rows keyed "mdID.maID" with values [name, CC interval]; null before the first
     * fetch or after a failed read, and while null the table shows no rows.
     */
    private Map<String, List<JavaValue>> maNetMap;
    /**
     * Ext-net rows keyed "mdID.maID" with values [VLAN type, S-VID].
     */
    private Map<String, List<JavaValue>> maExtNetMap;
    /**
     * Component rows keyed "1.mdID.maID" with values [primary VLAN ID, sender ID permission].
     */
    private Map<String, List<JavaValue>> maCompMap;
    /**
     * Ext rows keyed "1.mdID.maID" with values [auto detection, auto detection timeout].
     */
    private Map<String, List<JavaValue>> maExtMap;
    /**
     * MA ID to reselect after a refresh; add and edit set it before writing, and delete clears it.
     */
    private String selectedMaID;

    public IonCardC2x2xSoamMAUI( MOCard cardMO ) {
        super( cardMO );

        initComponents();
    }

    private void initComponents() {
        setLayout( new java.awt.BorderLayout() );
        mainPanel = getMainPanel();
        add( mainPanel, BorderLayout.CENTER );
    }



    /**
     * Stacks the table, two form rows and the button bar vertically, and wires the selection and
     * button listeners.
     */
    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout( new BoxLayout( mainPanel, BoxLayout.Y_AXIS ) );

        maTableModule = new DefaultTableModel( columnNames, 0 );
        maTable = new JTable( maTableModule );
        maTable.getTableHeader().setReorderingAllowed( false );
        maTable.setDragEnabled( true );
        maTable.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        maTable.clearSelection();

        // The viewport is nine rows tall and 870 pixels wide; columns 0 to 8 get preferred widths,
        // and the last column, Sender ID permission, keeps the default.
        Dimension vps = maTable.getPreferredScrollableViewportSize();
        vps.height = maTable.getRowHeight() * 9;
        vps.width = 870;
        maTable.setPreferredScrollableViewportSize( vps );
        TableColumnModel columnModle = maTable.getColumnModel();
        columnModle.getColumn( 0 ).setPreferredWidth( 60 );
        columnModle.getColumn( 1 ).setPreferredWidth( 60 );
        columnModle.getColumn( 2 ).setPreferredWidth( 90 );
        columnModle.getColumn( 3 ).setPreferredWidth( 90 );
        columnModle.getColumn( 4 ).setPreferredWidth( 90 );
        columnModle.getColumn( 5 ).setPreferredWidth( 60 );
        columnModle.getColumn( 6 ).setPreferredWidth( 60 );
        columnModle.getColumn( 7 ).setPreferredWidth( 155 );
        columnModle.getColumn( 8 ).setPreferredWidth( 140 );
        JPanel panTable = new JPanel();
        JScrollPane thePanel = new JScrollPane( maTable );
        panTable.add( thePanel );
        
        // Every selection change, including a cleared selection, reloads the form through
        // resetSOAMMa, which clears it first.
        maTable.getSelectionModel().addListSelectionListener( new ListSelectionListener() {
            @Override
            public void valueChanged( ListSelectionEvent e ) {
                resetSOAMMa();
            }
        } );
        
        JPanel horzpanel = Utils.createFixedHeightJPanel();
        horzpanel.setLayout( new FlowLayout( FlowLayout.LEADING ) );
        horzpanel.add( panTable );

        mainPanel.add( horzpanel );
        
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout( new FlowLayout( FlowLayout.LEADING ) );
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout( new FlowLayout( FlowLayout.LEADING ) );
        
        JPanel parentPanel = new BorderedPanel( "Parent MD" );
        _parentID = new JComboBox<String>();
        parentPanel.add( _parentID );
        pan1.add( parentPanel );
        
        JPanel mdIdPanel = new BorderedPanel( "MA ID" );
        _maId = new JTextField( 10 );
        mdIdPanel.add( _maId );
        pan1.add( mdIdPanel );
        
        JPanel namePanel = new BorderedPanel( "Name" );
        _name = new JTextField( 10 );
        namePanel.add( _name );
        pan1.add( namePanel );
        
        JPanel cclevelPanel = new BorderedPanel( "CC Interval" );
        // Only four intervals are offered; resetSOAMMa calls setSelectedItem, which leaves a
        // non-editable combo unchanged when a stored interval is not among them.
        Dot1agCfmCcmInterval[] ccmIntervals = new Dot1agCfmCcmInterval[ 4 ];
        ccmIntervals[ 0 ] = Dot1agCfmCcmInterval.Interval1s;
        ccmIntervals[ 1 ] = Dot1agCfmCcmInterval.Interval10s;
        ccmIntervals[ 2 ] = Dot1agCfmCcmInterval.Interval1min;
        ccmIntervals[ 3 ] = Dot1agCfmCcmInterval.Interval10min;
        _ccInterval = new JComboBox<Dot1agCfmCcmInterval>( ccmIntervals );
        cclevelPanel.add( _ccInterval );
        pan1.add( cclevelPanel );
        
        JPanel vlanTypePanel = new BorderedPanel( "VLAN Type" );
        _vlanType = new JComboBox<IonSoamVlanType>( IonSoamVlanType.values() );
        // Unknown is removed so it cannot be picked; the auto detection and permission combos
        // below do the same.
        _vlanType.removeItem( IonSoamVlanType.Unknown );
        vlanTypePanel.add( _vlanType );
        pan1.add( vlanTypePanel );
       
        
        JPanel primaryVlanPanel = new BorderedPanel( "Primary VLAN ID" );
        _primaryVlanId = new JTextField( 10 );
        // The numeric fields start at "0" so the integer checks pass without input;
        // clearEditValues later sets the timeout to 4000 rather than 0.
        _primaryVlanId.setText( "0" );
        primaryVlanPanel.add( _primaryVlanId );
        pan1.add( primaryVlanPanel );
        
        JPanel svidPanel = new BorderedPanel( "S-VID" );
        sVIDText= new JTextField( 10 );
        sVIDText.setText( "0" );
        svidPanel.add( sVIDText);
        pan1.add( svidPanel );
        
        
        JPanel autoDetectionPanel = new BorderedPanel( "RMEP Auto Detection" );
        autoDetection = new JComboBox<IonSoamEnableType>( IonSoamEnableType.values() );
        autoDetection.removeItem( IonSoamEnableType.Unknown );
        autoDetection.setSelectedItem( IonSoamEnableType.Disable );
        autoDetectionPanel.add( autoDetection );
        pan2.add( autoDetectionPanel );
        
        JPanel timeoutPanel = new BorderedPanel( "RMEP Auto Detection Timeout" );
        _timeout = new JTextField( 15 );
        _timeout.setText( "0" );
        timeoutPanel.add( _timeout );
        pan2.add( timeoutPanel );

        
        JPanel permissionPanel = new BorderedPanel( "Sender ID Permission" );
        _permission = new JComboBox<Dot1agCfmIdPermission>( Dot1agCfmIdPermission.values() );
        _permission.removeItem( Dot1agCfmIdPermission.Unknown );
        _permission.setSelectedItem( Dot1agCfmIdPermission.SendIdDefer );
        permissionPanel.add( _permission );
        pan2.add( permissionPanel );
        
        buttonPanel = new TnButtonPanel();
        buttonPanel.add( btnRefresh );
        
        btnAdd = new JButton( "Add" );
        buttonPanel.add( btnAdd );
        btnEdit = new JButton( "Edit" );
        buttonPanel.add( btnEdit );
        btnDele = new JButton( "Delete" );
        // Validation stops the action on failure; otherwise the name "add" goes to
        // executeLongTimeAction, and the add method below carries the LongTimeAction annotation.
        btnAdd.addActionListener( new ActionListener() {
            @Override
            public void actionPerformed( ActionEvent e ) {
                if ( !checkValuesToAdd() ) {
                    return;
                }
                executeLongTimeAction( "add" );
            }
        } );
        
        // Same pattern as Add, with edit-specific validation and the name "edit".
        btnEdit.addActionListener( new ActionListener() {
            @Override
            public void actionPerformed( ActionEvent e ) {
                if ( !checkValuesToEdit() ) {
                    return;
                }
                executeLongTimeAction( "edit" );
            }
        } );
        btnDele = new JButton( "Delete" );
        // Same pattern as Add, with a confirmation step and the name "delete".
        btnDele.addActionListener( new ActionListener() {
            @Override
            public void actionPerformed( ActionEvent e ) {
                if ( !checkValuesToDelete() ) {
                    return;
                }
                executeLongTimeAction( "delete" );
            }
        } );
        buttonPanel.add( btnDele );

        buttonPanel.add( btnHelp );
        
        mainPanel.add( pan1 );
        mainPanel.add( pan2 );
        mainPanel.add( buttonPanel );
        return mainPanel;
    }
    
    /**
     * Requires a selected row and a Yes answer; showConfirmDialog returns 0 for Yes, so No or
     * closing the dialog cancels.
     */
    private boolean checkValuesToDelete() {
        int selectedRow = maTable.getSelectedRow();
        if ( selectedRow == -1 ) {
            JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ), "Please select an entry in the table.",
                    Utils.getResourceString( "GUI_COMMON_LABEL_WARN" ), JOptionPane.WARNING_MESSAGE );
            return false;
        }

        if ( 0 != JOptionPane.showConfirmDialog( SwingUtilities.getWindowAncestor( this ), "Are you sure to delete the selected entry?",
                "Warning", JOptionPane.YES_NO_OPTION ) ) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Removes the selected entry by destroying its component row and then its net row, taking the
     * IDs from table columns 0 and 1.
     */
    @LongTimeAction( timeoutSeconds = 30 )
    protected void delete() {
        int selectedRow = maTable.getSelectedRow();
        if ( selectedRow == -1 ) {
            return;
        }
        String maID = (String)maTable.getValueAt( selectedRow, 0 );
        String mdID = (String)maTable.getValueAt( selectedRow, 1 );
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter( IP );
        String context = getSnmpContext();
        try {
            // Row status 6 is the SNMP RowStatus value destroy; MD 2 and MA 5 give the component
            // index "1.2.5".
            String snmpIndex = "1." + mdID + "." + maID;
            snmpexe.setTableCell( MibTableDef.dot1agCfmMaCompRowStatus, new JavaValue( 6 ), snmpIndex, context );
        } catch ( Exception e ) {
            // A failure here is only printed, and the net row deletion below still runs.
            e.printStackTrace();
        }
        try {
            String snmpIndex = mdID + "." + maID;
            snmpexe.setTableCell( MibTableDef.dot1agCfmMaNetRowStatus, new JavaValue( 6 ), snmpIndex, context );
        } catch ( Exception e ) {
            e.printStackTrace();
            // Only a failure on the net row reaches the user, and it returns before the refresh.
            JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ), "Delete the entry failed.",
                    Utils.getResourceString( "GUI_COMMON_LABEL_WARN" ), JOptionPane.ERROR_MESSAGE );
            return;
        }
        
        // Nothing is reselected after the refresh because the deleted row is gone.
        selectedMaID = null;
        fetchValues();
    }
    
    /**
     * Runs the shared checks first, then rejects an index already in maNetMap; Parent MD "2" with
     * MA ID "5" forms the key "2.5".
     */
    private boolean checkValuesToAdd() {
        if ( !checkValues() ) {
            return false;
        }
        String mdID = (String) _parentID.getSelectedItem();
        String maID = _maId.getText().trim();
        String index = mdID + "." + maID;
        if ( maNetMap != null && maNetMap.containsKey( index ) ) {
            JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ),
                    "A record with the same MA Index already exists!", "Error", JOptionPane.ERROR_MESSAGE );
            return false;
        }
        
        String maName = _name.getText().trim();
        // After trimming, the name must be 1 to 45 characters long.
        if ( maName.length() > 45 || maName.length() < 1 ) {
            JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ),
                    "MA name's length is out of range!", "Error", JOptionPane.ERROR_MESSAGE );
            UIHelper.textFieldRequestFocus( _name );
            return false;
        } else if ( maName.contains( " " ) ) {
            JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ),
                    "MA name's value can't contain space.", "Error", JOptionPane.ERROR_MESSAGE );
            UIHelper.textFieldRequestFocus( _name );
            return false;
        }
        
        // The timeout must pass NumberUtil's integer check against the bounds 0 and 1200000.
        if ( !NumberUtil.isIntegerInRange( _timeout.getText(), 0, 1200000,
                "RMEP Auto Detection Timeout is out of range(0-1200000)!"  ) ) {
            return false;
        }

        return true;
    }

    /**
     * Creates the entry in three SNMP steps: the net row, then the component row, then the ext
     * settings. A failure in any step shows an error and returns, so later steps and the refresh
     * do not run.
     */
    @LongTimeAction( timeoutSeconds = 30 )
    protected void add() {
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter( IP );
        String context = getSnmpContext();
        
        String mdID = _parentID.getSelectedItem().toString();
        String maID = _maId.getText().trim();
        // Set before the writes so the refresh after a successful add reselects the new row.
        selectedMaID = String.valueOf( maID );
        try {
            String name = _name.getText().trim();
            Dot1agCfmCcmInterval ccInterval = (Dot1agCfmCcmInterval)_ccInterval.getSelectedItem();
            // A non-numeric S-VID makes parseInt throw NumberFormatException, which the generic
            // catch below turns into the plain failure message.
            int sVlanId = Integer.parseInt( sVIDText.getText().trim() );
            int vlanType = ( (IonSoamVlanType)_vlanType.getSelectedItem() ).getValue();
            
            List< MibDef > tableColumns = new ArrayList<>();
            tableColumns.add( MibTableDef.dot1agCfmMaNetName );
            tableColumns.add( MibTableDef.dot1agCfmMaNetCcmInterval );
            tableColumns.add( MibTableDef.ionSoamExtMaNetVlanType );
            tableColumns.add( MibTableDef.ionSoamExtMaNetSVlanId );
            // The column list and the value list are parallel and must stay in the same order; row
            // status 1 is the RowStatus value active, sent in the same request as the other
            // columns.
            tableColumns.add( MibTableDef.dot1agCfmMaNetRowStatus );
            String snmpIndex = mdID + "." + maID;
            
            List< Object > valueList = new ArrayList<>();
            valueList.add( name );
            valueList.add( ccInterval.getValue() );
            valueList.add( vlanType );
            valueList.add( sVlanId );
            valueList.add( 1 );
            snmpexe.setTableRow( tableColumns, valueList, snmpIndex, context );
        } catch ( SnmpCommandException e ) {
            e.printStackTrace();
            String snmpErrMsg = super.getErrorDescription();
            try {
                snmpexe.setTableCell( MibTableDef.dot1agCfmMaNetRowStatus, new JavaValue( 6 ), mdID + "." + maID, context );
            } catch ( Exception e1 ) {
                e1.printStackTrace();
            }
            
            if ( snmpErrMsg != null ) {
                JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ), "Add the new entry failed: " + snmpErrMsg, 
                        "Error", JOptionPane.ERROR_MESSAGE );
                return;
            } else {
                JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ), "Add the new entry failed!", 
                        "Error", JOptionPane.ERROR_MESSAGE );
                return;
            }
        } catch ( Exception e ) {
            e.printStackTrace();
            JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ), "Add the new entry failed!", 
                    "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        try {
            int vlanType = ( (IonSoamVlanType)_vlanType.getSelectedItem() ).getValue();
            // With VLAN type None the primary VLAN ID is written as 0, whatever the field holds;
            // otherwise the field text is parsed.
            int primaryVlanId =  vlanType == IonSoamVlanType.None.getValue() ? 0 : Integer.parseInt( _primaryVlanId.getText().trim());
            int permission = ( (Dot1agCfmIdPermission)_permission.getSelectedItem() ).getValue();
            // The component row takes the net index with a leading component 1, e.g. "1.2.5".
            String snmpIndex = "1." + mdID + "." + maID;
            
            List< MibDef > tableColumns = new ArrayList<>();
            tableColumns.add( MibTableDef.dot1agCfmMaCompPrimaryVlanId );
            tableColumns.add( MibTableDef.dot1agCfmMaCompIdPermission );
            tableColumns.add( MibTableDef.dot1agCfmMaCompRowStatus );
            List< Object > valueList = new ArrayList<>();
            valueList.add( primaryVlanId );
            valueList.add( permission );
            valueList.add( 1 );
            snmpexe.setTableRow( tableColumns, valueList, snmpIndex, context );
        } catch ( SnmpCommandException e ) {
            e.printStackTrace();
            String snmpErrMsg = super.getErrorDescription();
            try {
                snmpexe.setTableCell( MibTableDef.dot1agCfmMaCompRowStatus, new JavaValue( 6 ), "1." + mdID + "." + maID, context );
            } catch ( Exception e1 ) {
                e1.printStackTrace();
            }
            
            if ( snmpErrMsg != null ) {
                JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ),
                        "Add the new entry failed: " + snmpErrMsg, "Error", JOptionPane.ERROR_MESSAGE );
                return;
            } else {
                JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ),
                        "Add the new entry failed!", "Error", JOptionPane.ERROR_MESSAGE );
                return;
            }
        } catch ( Exception e ) {
            e.printStackTrace();
            JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ),
                    "Add the new entry failed!", "Error", JOptionPane.ERROR_MESSAGE );
            return;
        }
        
        // Written without a row status column, so this step only sets the two columns at the
        // "1.mdID.maID" index.
        try {
            int autoDiscovery = ( (IonSoamEnableType)autoDetection.getSelectedItem() ).getValue();
            int autoDiscoveryTimeout = Integer.parseInt( _timeout.getText().trim() );
            List< MibDef > tableColumns = new ArrayList<>();
            tableColumns.add( MibTableDef.ionSoamExtMaAutoDiscovery );
            tableColumns.add( MibTableDef.ionSoamExtMaAutoDiscoveryTo );
            String snmpIndex = "1." + mdID + "." + maID;
            List< Object > valueList = new ArrayList<>();
            valueList.add( autoDiscovery );
            valueList.add( autoDiscoveryTimeout );
            snmpexe.setTableRow( tableColumns, valueList, snmpIndex, context );    
        } catch ( SnmpCommandException e ) {
            e.printStackTrace();
            String snmpErrMsg = super.getErrorDescription();            
            if ( snmpErrMsg != null ) {
                JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ),
                        "Add the new entry failed: " + snmpErrMsg, "Error", JOptionPane.ERROR_MESSAGE );
                return;
            } else {
                JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ),
                        "Add the new entry failed!", "Error", JOptionPane.ERROR_MESSAGE );
                return;
            }
        } catch ( Exception e ) {
            e.printStackTrace();
            JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ),
                    "Add the new entry failed!", "Error", JOptionPane.ERROR_MESSAGE );
            return;
        }
        
        fetchValues();
    }
    
    /**
     * Only CC interval, sender ID permission, auto detection and its timeout may change. MD ID, MA
     * ID, name, VLAN type, S-VID and primary VLAN ID are compared with the selected row or the
     * cached maps; on a mismatch the stored value is put back and false is returned. The shared
     * checks run last.
     */
    private boolean checkValuesToEdit() {
        int selectedRow = maTable.getSelectedRow();
        if ( selectedRow < 0 ) {
            JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ), "Please select an entry in the table.",
                    Utils.getResourceString( "GUI_COMMON_LABEL_WARN" ), JOptionPane.WARNING_MESSAGE );
            return false;
        }
        
        Object mdIDObj = _parentID.getSelectedItem();
        String mdID = mdIDObj == null ? null : mdIDObj.toString();
        String oldMdID = maTable.getValueAt( selectedRow, 1 ).toString();
        // A null Parent MD selection also counts as a change, and the combo is set back to the
        // row's MD ID.
        if ( mdID == null || !mdID.equals( oldMdID ) ) {
            JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ), "MD ID cannot be changed.",
                    "Error", JOptionPane.ERROR_MESSAGE );
            _parentID.setSelectedItem( oldMdID );
            return false;
        }
        
        String maID = _maId.getText().trim();
        String oldMaID = maTable.getValueAt( selectedRow, 0 ).toString();
        // Compared as text, so typing "05" for a stored "5" counts as a change and is rejected.
        if ( maID == null || !maID.equals( oldMaID ) ) {
            JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ), "MA ID cannot be changed.",
                    "Error", JOptionPane.ERROR_MESSAGE );
            _maId.setText( oldMaID );
            return false;
        }

        if ( maNetMap != null ) {
            String snmpIndex = mdID + "." + maID;
            List< JavaValue > rowList = maNetMap.get( snmpIndex );
            String newName = _name.getText().trim();
            // The name is looked up in the net cache under "mdID.maID" and compared with the
            // trimmed field text.
            String oldName = rowList.get( 0 ) == null ? null : rowList.get( 0 ).toString();
            if ( newName == null || !newName.equals( oldName ) ) {
                JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ), "MA name cannot be changed.",
                        "Error", JOptionPane.ERROR_MESSAGE );
                _name.setText( oldName );
                return false;
            }
            
        }
        
        if ( maExtNetMap != null ) {
            String snmpIndex = mdID + "." + maID;
            List< JavaValue > rowList = maExtNetMap.get( snmpIndex );
            IonSoamVlanType newVlanType = (IonSoamVlanType) _vlanType.getSelectedItem();
            // The stored VLAN type number is turned into the enum before comparing, so equal types
            // match even though the combo holds enum objects.
            IonSoamVlanType oldVlanType = IonSoamVlanType.fromInteger( rowList.get( 0 ).toInt() );
            if ( newVlanType == null || !newVlanType.equals( oldVlanType) ) {
                JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ), "MA VLAN Type cannot be changed.",
                        "Error", JOptionPane.ERROR_MESSAGE );
                _vlanType.setSelectedItem( oldVlanType );
                return false;
            }
            
            String newSVlan = sVIDText.getText().trim();
            // S-VID is compared as text against the stored value's string form.
            String oldSVlan = rowList.get( 1 ) == null ? null : rowList.get( 1 ).toString();
            if ( newSVlan == null || !newSVlan.equals( oldSVlan ) ) {
                JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ), "MA S-VID cannot be changed.",
                        "Error", JOptionPane.ERROR_MESSAGE );
                sVIDText.setText( oldSVlan );
                return false;
            }
        }
        
        if ( maCompMap != null ) {
            String snmpIndex = "1." + mdID + "." + maID;
            List< JavaValue > rowList = maCompMap.get( snmpIndex );
            String newPrimaryVlanId = _primaryVlanId.getText().trim();
            // The primary VLAN ID comes from the component cache under "1.mdID.maID" and is
            // compared as text.
            String oldPrimaryVlanId = rowList.get( 0 ).toString();
            if ( newPrimaryVlanId == null || !newPrimaryVlanId.equals( oldPrimaryVlanId ) ) {
                JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ), "MA primary VLAN ID cannot be changed.",
                        "Error", JOptionPane.ERROR_MESSAGE );
                _primaryVlanId.setText( oldPrimaryVlanId );
                return false;
            }
        }
        
        if ( !checkValues() ) {
            return false;
        }
           
        return true;
    }
    
    /**
     * Sends only columns whose form value differs from the cached value, in three groups: the net
     * CC interval, the component permission, and the ext auto detection and timeout. A group with
     * no change sends no request.
     */
    @LongTimeAction( timeoutSeconds = 30 )
    protected void edit() {
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter( IP );
        String context = getSnmpContext();
        
        String mdID = _parentID.getSelectedItem().toString();
        String maID = _maId.getText().trim();
        selectedMaID = String.valueOf( maID );
        try {
            Dot1agCfmCcmInterval ccInterval = (Dot1agCfmCcmInterval) _ccInterval.getSelectedItem();
            String snmpIndex = mdID + "." + maID;
            List< JavaValue > rowList = maNetMap.get( snmpIndex );
            List< MibDef > tableColumns = new ArrayList<>();
            List< Object > valueList = new ArrayList<>();
            // The enum's value is compared with the cached integer; when they are equal the lists
            // stay empty and the size check below skips the request.
            if ( ccInterval.getValue() != rowList.get( 1 ).toInt() ) {
                tableColumns.add( MibTableDef.dot1agCfmMaNetCcmInterval );
                valueList.add( ccInterval.getValue() );
            }
            
            if ( tableColumns.size() > 0 ) {
                snmpexe.setTableRow( tableColumns, valueList, snmpIndex, context );
            }
        } catch ( SnmpCommandException e ) {
            e.printStackTrace();   
            String snmpErrMsg = super.getErrorDescription();
            if ( snmpErrMsg != null ) {
                JOptionPane.showMessageDialog( this,
                        "Edit the entry failed: " + snmpErrMsg, "Error", JOptionPane.ERROR_MESSAGE );
            } else {
                JOptionPane.showMessageDialog( this,
                        "Edit the entry failed!", "Error", JOptionPane.ERROR_MESSAGE );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
            JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ),
                    "Edit the entry failed!", "Error", JOptionPane.ERROR_MESSAGE );
            return;
        }
        
        try {
            int permission = ( (Dot1agCfmIdPermission) _permission.getSelectedItem() ).getValue();
            String snmpIndex = "1." + mdID + "." + maID;
            List< JavaValue > rowList = maCompMap.get( snmpIndex );
            List< MibDef > tableColumns = new ArrayList<>();
            List< Object > valueList = new ArrayList<>();
            // The cached permission is at index 1 of the component row, after the primary VLAN ID.
            if ( permission != rowList.get( 1 ).toInt() ) {
                tableColumns.add( MibTableDef.dot1agCfmMaCompIdPermission );
                valueList.add( permission );
            }
            
            if ( tableColumns.size() > 0 ) {
                snmpexe.setTableRow( tableColumns, valueList, snmpIndex, context );
            }
        } catch ( SnmpCommandException e ) {
            e.printStackTrace();
            String snmpErrMsg = super.getErrorDescription();
            if ( snmpErrMsg != null ) {
                JOptionPane.showMessageDialog( this,
                        "Edit the entry failed: " + snmpErrMsg, "Error", JOptionPane.ERROR_MESSAGE );
            } else {
                JOptionPane.showMessageDialog( this,
                        "Edit the entry failed!", "Error", JOptionPane.ERROR_MESSAGE );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
            JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ),
                    "Edit the entry failed!", "Error", JOptionPane.ERROR_MESSAGE );
            return;
        }
        
        try {
            int autoDiscovery = ( (IonSoamEnableType)autoDetection.getSelectedItem() ).getValue();
            // A non-numeric timeout makes parseInt throw, which ends the edit through the generic
            // catch.
            int autoDiscoveryTimeout = Integer.parseInt( _timeout.getText().trim() );
            String snmpIndex = "1." + mdID + "." + maID;
            List< JavaValue > rowList = maExtMap.get( snmpIndex );
            List< MibDef > tableColumns = new ArrayList<>();
            List< Object > valueList = new ArrayList<>();
            if ( autoDiscovery != rowList.get( 0 ).toInt() ) {
                tableColumns.add( MibTableDef.ionSoamExtMaAutoDiscovery );
                valueList.add( autoDiscovery );
            }
            // Compared as integers, so a typed "0400" matches a stored 400 and nothing is sent.
            if ( autoDiscoveryTimeout != rowList.get( 1 ).toInt() ) {
                tableColumns.add( MibTableDef.ionSoamExtMaAutoDiscoveryTo );
                valueList.add( autoDiscoveryTimeout );
            }
            
            if ( tableColumns.size() > 0 ) {
                snmpexe.setTableRow( tableColumns, valueList, snmpIndex, context );
            }
        } catch ( SnmpCommandException e ) {
            e.printStackTrace();
            String snmpErrMsg = super.getErrorDescription();            
            if ( snmpErrMsg != null ) {
                JOptionPane.showMessageDialog( this,
                        "Edit the entry failed: " + snmpErrMsg, "Error", JOptionPane.ERROR_MESSAGE );
            } else {
                JOptionPane.showMessageDialog( this,
                        "Edit the entry failed!", "Error", JOptionPane.ERROR_MESSAGE );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
            JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ),
                    "Edit the entry failed!", "Error", JOptionPane.ERROR_MESSAGE );
            return;
        }
        
        fetchValues();
    }

    /**
     * Runs on every selection change. It clears the form and, if a row is selected, fills the IDs
     * from table columns 0 and 1 and the rest from the cached maps. A null map or a missing index
     * leaves those fields at their cleared defaults.
     */
    protected void resetSOAMMa() {
        clearEditValues();
        int selectedRow = maTable.getSelectedRow();
        if ( selectedRow == -1 ) {
            return;
        }
        String maID = (String)maTable.getValueAt( selectedRow, 0 );
        String mdID = (String)maTable.getValueAt( selectedRow, 1 );
        
        _maId.setText( maID);
        // A non-editable combo ignores an item it does not hold, so an MD missing from the Parent
        // MD list leaves the selection unchanged.
        _parentID.setSelectedItem( mdID );
        
        if ( maNetMap != null ) {
            String snmpIndex = mdID + "." + maID;
            List< JavaValue > rowList = maNetMap.get( snmpIndex );
            if ( rowList != null && rowList.size() > 0 ) {
                _name.setText( rowList.get( 0 ).toString() );
                // The fromInteger result is selected only if it is one of the four intervals
                // offered.
                _ccInterval.setSelectedItem( Dot1agCfmCcmInterval.fromInteger( rowList.get( 1 ).toInt() ) );
            }
        }

        if ( maExtNetMap != null ) {
            String snmpIndex = mdID + "." + maID;
            List< JavaValue > rowList = maExtNetMap.get( snmpIndex );
            if ( rowList != null && rowList.size() > 0 ) {
                _vlanType.setSelectedItem( IonSoamVlanType.fromInteger( rowList.get( 0 ).toInt() ) );
                sVIDText.setText( rowList.get( 1).toString());
            }
        }
        
        if ( maCompMap != null ) {
            String snmpIndex = "1." + mdID + "." + maID;
            List< JavaValue > rowList = maCompMap.get( snmpIndex );
            if ( rowList != null && rowList.size() > 0 ) {
                _primaryVlanId.setText( rowList.get( 0 ).toString() );
                _permission.setSelectedItem( Dot1agCfmIdPermission.fromInteger( rowList.get( 1 ).toInt() ) );
            }
        }

        if ( maExtMap != null ) {
            String snmpIndex = "1." + mdID + "." + maID;
            List< JavaValue > rowList = maExtMap.get( snmpIndex );
            if ( rowList != null && rowList.size() > 0 ) {
                autoDetection.setSelectedItem( IonSoamEnableType.fromInteger( rowList.get(0).toInt()) );
                _timeout.setText( rowList.get(1).toString());
            }
        }
        
        
    }

    /**
     * Resets the form to its defaults: the first CC interval and VLAN type, permission
     * SendIdDefer, auto detection Disable, numeric fields "0" and timeout "4000". The Parent MD
     * selection is left as it is.
     */
    private void clearEditValues() {
        _maId.setText( "" );
        _name.setText( "" );
        _ccInterval.setSelectedIndex( 0 );
        _permission.setSelectedItem( Dot1agCfmIdPermission.SendIdDefer);
        _vlanType.setSelectedIndex( 0 );
        autoDetection.setSelectedItem( IonSoamEnableType.Disable);
        _primaryVlanId.setText( "0" );
        _timeout.setText( "4000" );
        sVIDText.setText( "0" );
    }

    /**
     * Shared by add and edit: it requires a Parent MD selection, forbids spaces in the name, then
     * checks the four numeric fields in order.
     */
    protected boolean checkValues() {
        if( _parentID.getSelectedIndex() < 0){
           UIUtils.showInvalidValueDialog(this, "\"Parent MA\"");
           return false;
        }
        
        String name = _name.getText().trim();
        if (name.contains(" ")) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Name value can't contain space.",
                    Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
            UIHelper.textFieldRequestFocus(_name);
            return false;
        }

        // The && chain stops at the first failing field, so the checks for later fields do not
        // run.
        return checkIntegerTextField( _maId, "MA ID" )
                && checkIntegerTextField( _primaryVlanId, "Primary Vlan ID" )
                && checkIntegerTextField( sVIDText, "S-VID" )
                && checkIntegerTextField( _timeout, "RMEP auto detection timeout" );
    }

    /**
     * Every cache is set to null first, so a failed read leaves null rather than data from the
     * previous fetch.
     */
    @Override
    protected void fetchValues() {
        mdIdSet = null;
        maNetMap = null;
        maCompMap = null;
        maExtMap = null;
        maExtNetMap = null;
        
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter( IP );
        String context = getSnmpContext();
        
        try {// collect all MD records
            List< MibDef > tableColumns = new ArrayList<>();
            tableColumns.add( MibTableDef.dot1agCfmMdRowStatus );
            // Only the row status column is read, since just the keys are needed; the TreeSet
            // sorts them as strings, so "10" comes before "2".
            Map< String, List< JavaValue > > mdmap = snmpexe.getTableRows( tableColumns, null, context );
            mdIdSet = new TreeSet<>(mdmap.keySet());
        } catch ( Exception e ) {
            mdIdSet = null;
            e.printStackTrace();
        }
        
        try {
            List< MibDef > tableColumns = new ArrayList<>();
            tableColumns.add( MibTableDef.dot1agCfmMaNetName );
            tableColumns.add( MibTableDef.dot1agCfmMaNetCcmInterval );
            // Each row list holds the requested columns in request order, so index 0 is the name
            // and index 1 is the CC interval; the reads below follow the same rule.
            maNetMap = snmpexe.getTableRows( tableColumns, null, context );
        } catch ( Exception e ) {
            maNetMap = null;
            e.printStackTrace();
        }
        
        // Without the net table no rows can be shown, so the other three tables are not read.
        if ( maNetMap == null ) {
            maCompMap = null;
            maExtMap = null;
            maExtNetMap = null;
            return;
        }
        
        // This read and the two below each set only their own map to null on failure, leaving the
        // rest usable.
        try {
            List< MibDef > tableColumns = new ArrayList<>();
            tableColumns.add( MibTableDef.dot1agCfmMaCompPrimaryVlanId );
            tableColumns.add( MibTableDef.dot1agCfmMaCompIdPermission );
            maCompMap = snmpexe.getTableRows( tableColumns, null, context );
        } catch ( Exception e ) {
            maCompMap = null;
            e.printStackTrace();
        }
        
        try {
            List< MibDef > tableColumns = new ArrayList<>();
            tableColumns.add( MibTableDef.ionSoamExtMaAutoDiscovery );
            tableColumns.add( MibTableDef.ionSoamExtMaAutoDiscoveryTo );
            maExtMap = snmpexe.getTableRows( tableColumns, null, context );
        } catch ( Exception e ) {
            maExtMap = null;
            e.printStackTrace();
        }
        
        try {
            List< MibDef > tableColumns = new ArrayList<>();
            tableColumns.add( MibTableDef.ionSoamExtMaNetVlanType );
            tableColumns.add( MibTableDef.ionSoamExtMaNetSVlanId );
            maExtNetMap = snmpexe.getTableRows( tableColumns, null, context );
        } catch ( Exception e ) {
            maExtNetMap = null;
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the table from the caches with one row per net key, joining component, ext and
     * ext-net values by index. It then refills Parent MD and reselects the remembered MA.
     */
    @Override
    public void updateUIValues() {
        clearEditValues();
        
        while ( maTableModule.getRowCount() > 0 ) {
            maTableModule.removeRow( 0 );
        }
        
        // When the net read failed, the table stays empty and the Parent MD list keeps its
        // previous items.
        if ( maNetMap == null ) {
            return;
        }

        _parentID.removeAllItems();
        for ( String eachIndex : maNetMap.keySet() ) {
            // Splits at the first dot, so "3.7" gives MD "3" and MA "7"; a key without a dot is
            // skipped.
            int dotIndex = eachIndex.indexOf( "." );
            if ( dotIndex < 0 ) {
                continue;
            }
            String mdID = eachIndex.substring( 0, dotIndex );
            String maID = eachIndex.substring( dotIndex + 1 );
            
            String name = "";
            Dot1agCfmCcmInterval ccInterval = null;
            List< JavaValue > rowList = maNetMap.get( eachIndex );
            name = rowList.get( 0 ).toString();
            ccInterval = Dot1agCfmCcmInterval.fromInteger( rowList.get( 1 ).toInt() );
            
            String primaryVlanId = "";
            Dot1agCfmIdPermission senderIdPermission = null;
            if ( maCompMap != null ) {
                for( String each : maCompMap.keySet() ) {
                    // Component keys carry an extra leading part, so they are matched by suffix:
                    // "1.3.7" ends with ".3.7". The first match wins, and no match leaves an empty
                    // string and a null permission in the row.
                    if ( each.endsWith( "." + eachIndex ) ) {
                        List< JavaValue > rowList1 = maCompMap.get( each );
                        primaryVlanId = rowList1.get( 0 ).toString();
                        senderIdPermission = Dot1agCfmIdPermission.fromInteger( rowList1.get( 1 ).toInt() );
                        break;
                    }
                }
            }
            
            IonSoamEnableType autoDetection = null;
            String autoDetectionTimeout = "";
            if ( maExtMap != null ) {
                for ( String each : maExtMap.keySet() ) {
                    // Ext keys use the same layout as component keys and are matched the same way.
                    if ( each.endsWith( "." + eachIndex ) ) {
                        List< JavaValue > rowList1 = maExtMap.get( each );
                        autoDetection = IonSoamEnableType.fromInteger( rowList1.get( 0 ).toInt() );
                        autoDetectionTimeout = rowList1.get( 1 ).toString();
                        break;
                    }
                }
            }
            
            IonSoamVlanType vlanType = null;
            String sVlanId = "";
            if ( maExtNetMap != null ) {
                for ( String each : maExtNetMap.keySet() ) {
                    // Ext-net keys share the net format, so they are matched exactly.
                    if ( each.equals( eachIndex ) ) {
                        List< JavaValue > rowList1 = maExtNetMap.get( each );
                        vlanType = IonSoamVlanType.fromInteger( rowList1.get( 0 ).toInt() );
                        sVlanId = rowList1.get( 1 ).toString();
                        break;
                    }
                }
            }
            
            // Values are added in columnNames order; changing one means changing the other.
            Vector< Object > rowVec = new Vector< Object >();
            rowVec.add( maID );
            rowVec.add( mdID );
            rowVec.add( name );
            rowVec.add( ccInterval );
            rowVec.add( vlanType );
            rowVec.add( primaryVlanId );
            rowVec.add( sVlanId );
            rowVec.add( autoDetection );
            rowVec.add( autoDetectionTimeout );
            rowVec.add( senderIdPermission );
            maTableModule.addRow( rowVec );
        }
        
        // Parent MD choices come from the MD table, not from the MA rows, so an MD with no MA
        // still appears; a failed MD read leaves the list empty.
        if ( mdIdSet != null ) {
            for(String mdID : mdIdSet){
                _parentID.addItem(mdID);
            }
        }
        
        // Passes column 0 and the remembered MA ID to selectTableRow after the rows are rebuilt.
        if ( selectedMaID != null ) {
            selectTableRow( maTable, 0, selectedMaID );
        }
    }
}
