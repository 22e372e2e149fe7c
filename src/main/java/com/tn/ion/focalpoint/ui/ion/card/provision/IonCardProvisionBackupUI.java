/*
 * Provides a Swing panel that backs up the configuration of selected card modules over SNMP and
 * then fetches the resulting files from the device by TFTP. updateUIValues rebuilds the table from
 * the inherited physicalIndices and provision data, so table row i always stands for
 * physicalIndices position i. The Back Up button checks the ticked rows (one to ten), fills two
 * parallel lists with their indices and file names, asks for confirmation, and then
 * doBackUpOperation writes ten provisioning rows. The Download button in each row and the "..."
 * button on a failed status both call doDownloadBackupConfigFile, which writes one TFTP row for
 * the selected table row and starts a thread that polls its status. A download needs
 * setParentWindow to have been called first, because the TFTP server address and the status form
 * are read from the parent window.
 */
package com.tn.ion.focalpoint.ui.ion.card.provision;

import com.tn.ion.focalpoint.mo.tc.TftpOperationStatus;
import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumnModel;

public class IonCardProvisionBackupUI extends IonCardProvisionAbstractUI {

	private static final long serialVersionUID = 7096525668744441848L;

	protected JTable provisionTable;
	
	protected ProvisionTableModel provisionTableModel;
	
	private TnButton backupBtn;
	
	/**
	 * Source of the TFTP server address field and the TFTP status form used by downloads; it stays
	 * null until setParentWindow is called.
	 */
	private IonCardProvisionUI parentWindow;
	
	/**
	 * Parallel lists filled by isModulesSelectedAvailable: position k holds the k-th ticked row's
	 * physical index and its config file name from column 3, and doBackUpOperation reads both
	 * lists in that order.
	 */
	private ArrayList<String> selectedIndex = new ArrayList(); 
	private ArrayList<String> selectedConfigFiles = new ArrayList();
	/**
	 * @return the parentWindow
	 */
	public IonCardProvisionUI getParentWindow() {
		return parentWindow;
	}

	/**
	 * @param parentWindow the parentWindow to set
	 */
	public void setParentWindow(IonCardProvisionUI parentWindow) {
		this.parentWindow = parentWindow;
	}


	public IonCardProvisionBackupUI(MOCard cardMO) {
		super(cardMO);
		initComponents();
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		add(getMainPanel(), BorderLayout.CENTER);
		
	}
	
	private JPanel getMainPanel(){
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		initTable();
		mainPanel.add(getContainerPanel());
		mainPanel.add(Box.createVerticalGlue());
		return mainPanel;
	}
	
	/**
	 * Builds the model and table, sets fixed column widths and attaches the custom renderers and
	 * editors to the status and action columns.
	 */
	private void initTable(){
		provisionTableModel = new ProvisionTableModel();
		provisionTable = new JTable(provisionTableModel);
		// getColumn looks these headers up by text further down, so renaming an entry here also
		// requires changing those lookups.
		String[] colunmNames = {"Select", "Index", "Module", "Config File (Click to Modify)", "Prov Status", "TFTP Action"};
		provisionTableModel.setColumnIdentifiers(colunmNames);
		provisionTable.getTableHeader().setReorderingAllowed(false);
		provisionTable.setDragEnabled(false);
		provisionTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		provisionTable.clearSelection();
		
		Dimension vps = provisionTable.getPreferredScrollableViewportSize();
		// The viewport is sized to show 20 rows at an 800 px width, which is wider than the 700 px
		// the preferred column widths add up to.
		vps.height = provisionTable.getRowHeight() * 20;
		vps.width = 800;
		provisionTable.setPreferredScrollableViewportSize(vps);
		TableColumnModel colModel = provisionTable.getColumnModel();
		colModel.getColumn(0).setPreferredWidth(50);
		colModel.getColumn(1).setPreferredWidth(50);
		colModel.getColumn(2).setPreferredWidth(150);
		colModel.getColumn(3).setPreferredWidth(250);
		colModel.getColumn(4).setPreferredWidth(100);
		colModel.getColumn(5).setPreferredWidth(100);
		ProvisionStatusRenderer provisionRenderer = new ProvisionStatusRenderer();
		provisionTable.getColumn("Prov Status").setCellRenderer(provisionRenderer);
		ErrorConfigFileCellEditor provisionEditor = new ErrorConfigFileCellEditor();
		provisionTable.getColumn("Prov Status").setCellEditor(provisionEditor);
		JButtonRenderer renderer = new JButtonRenderer("Download");
		provisionTable.getColumn("TFTP Action").setCellRenderer(renderer);
		TFTPActionCellEditor cellEditor = new TFTPActionCellEditor("Download");
		provisionTable.getColumn("TFTP Action").setCellEditor(cellEditor);
	}
	
	private JPanel getContainerPanel(){
		JPanel provisionTablePanel = new BorderedPanel("Select Modules to Back Up (Download config files after backing up is done)");
		provisionTablePanel.setLayout(new BoxLayout(provisionTablePanel,BoxLayout.Y_AXIS));
		JScrollPane thePanel = new JScrollPane(provisionTable);
		provisionTablePanel.add(thePanel);
		backupBtn = new TnButton("Back Up");
		backupBtn.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				// The && short-circuits, so the confirmation dialog only appears when the
				// selection is valid. Validation must run first because it fills selectedIndex and
				// selectedConfigFiles, which doBackUpOperation reads.
				if(isModulesSelectedAvailable() && confirmToBackupSelectedModules()){
					doBackUpOperation();
				}
			}
			
		});
		
        TnButtonPanel buttonPanel = new TnButtonPanel();
        buttonPanel.add(btnRefresh);
        buttonPanel.add(backupBtn);
        buttonPanel.add(btnHelp);   
		provisionTablePanel.add(buttonPanel);
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(provisionTablePanel);
		return panel;
	}
	
	/**
	 * Writes one provisioning row per ticked module and pads the table with placeholder rows up to
	 * ten in total. The annotation gives a 20 second timeout and names updateUIValues as the
	 * function to run when finished. Any SNMP failure is only printed, and no error dialog is
	 * shown.
	 */
	@LongTimeAction(timeoutSeconds = 20, finishedFunctionName="updateUIValues")
	private void doBackUpOperation(){
		String context = getSnmpContext();
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		try {
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionProvCardPhyIndex);
			tableColumns.add(MibTableDef.ionProvConfigFile);
			tableColumns.add(MibTableDef.ionProvAction);
			tableColumns.add(MibTableDef.ionProvEntryStatus);
			// Row suffixes are 1-based and consecutive, so with cardIndex "5" and three ticked
			// modules the rows written are 5.1, 5.2 and 5.3. Each row carries the physical index,
			// the file name and the fixed value 1 for both action and entry status.
			int currentIndex = 1;
			for(String physicalIndex : selectedIndex){
				List<Object> valueList = new ArrayList<Object>();
			    valueList.add(new JavaValue(Integer.parseInt(physicalIndex)));
			    valueList.add(new JavaValue(selectedConfigFiles.get(currentIndex-1)));
			    valueList.add(new JavaValue(1));
			    valueList.add(new JavaValue(1));
			    snmpexe.setTableRow(tableColumns, valueList, cardIndex + "."+currentIndex, context);
			    currentIndex++;
			}
			tableColumns.clear();
			tableColumns.add(MibTableDef.ionProvCardPhyIndex);
			tableColumns.add(MibTableDef.ionProvConfigFile);
			// Fills the remaining slots up to ten. With three modules ticked, i runs from 10 down
			// to 4, which gives seven passes that write rows .4 to .10 with physical index 1 and a
			// single-space file name. With ten ticked the loop does not run.
			for(int i = 10 ; i > selectedIndex.size()  ;i--){
				List<Object> valueList = new ArrayList<Object>();
				valueList.add(new JavaValue(1));
				valueList.add(new JavaValue(" "));
				snmpexe.setTableRow(tableColumns, valueList, cardIndex + "."+currentIndex, context);
				currentIndex++;				
			}
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
				    "Back up is ongoing, please do not operate until the back up is done.\nClick refresh button to see the process." , "Warning", JOptionPane.WARNING_MESSAGE);   
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds nothing to the inherited fetch; the override only delegates.
	 */
	@Override
	protected void fetchValues() {
		super.fetchValues();
	}
	
	/**
	 * Discards every row and rebuilds the table from physicalIndices, also clearing both selection
	 * lists so that a stale selection cannot reach a later backup.
	 */
	@Override
	public void updateUIValues(){
		while(provisionTableModel.getRowCount() > 0){
			provisionTableModel.removeRow(0);
		}
		int rowIndex = 1;
		selectedIndex.clear();
		selectedConfigFiles.clear();
		for(String index : physicalIndices){
			Vector<Object> rowVec = new Vector<Object>();
			rowVec.add(Boolean.FALSE);
			rowVec.add(rowIndex++);
			String cardName = getModuleName(index);
			rowVec.add(cardName);
			
			// A blank stored file name makes the row show a default name and an empty status.
			// Because rowIndex was already incremented, rowIndex-2 is the zero-based position of
			// this module: for the first row rowIndex is 2, so moduleNameList.get(0) is used.
			if (getRealProvisionFileName(index, provisionDataMap) != null &&
					getRealProvisionFileName(index, provisionDataMap).trim().length() == 0){
				rowVec.add(getDefaultProvisionFileName(index, moduleNameList.get(rowIndex-2)));
				rowVec.add("");
			}else{
				rowVec.add(getRealProvisionFileName(index, provisionDataMap).trim());
				// only show the provision status for backup operations
				if(isBackupOpertion(index, provisionDataMap)){
					rowVec.add(getRealProvisionStatus(index, provisionDataMap));
				}else{
					rowVec.add("");
				}
			}
			// Each row vector also carries a button and the physical index itself after the six
			// visible values.
			rowVec.add(getJButton4SelectedCard(index));
			rowVec.add(index);
			this.provisionTableModel.addRow(rowVec);
		}

	}
	
	private JButton getJButton4SelectedCard(String moduleIndex){
		JButton button = new JButton("Download");
		button.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				
			}
		});
		return button;
	}
	
	/**
	 * Rebuilds both selection lists from the ticked checkboxes and accepts between 1 and 10
	 * modules. Outside that range it shows an error and returns false. The lists are filled even
	 * when the count is rejected, and they are cleared again on the next call.
	 */
	private boolean isModulesSelectedAvailable(){
		int selectedCount = 0;
		selectedIndex.clear();
		selectedConfigFiles.clear();
		for (int i = 0; i < provisionTable.getRowCount(); i++){
			Boolean selected = (Boolean)provisionTable.getValueAt(i, 0);
			if (selected){
				selectedCount++;
				// Maps the row back to its module by position, which relies on updateUIValues
				// having added one row per physicalIndices entry in list order.
				selectedIndex.add(physicalIndices.get(i).toString());
				selectedConfigFiles.add(provisionTable.getValueAt(i, 3).toString());
			}
		}
		if (selectedCount > 10) {		
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
				    "Cannot perform provision on more than 10 modules at one time." , Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), 
				    JOptionPane.ERROR_MESSAGE);
			return false;
		}else if(selectedCount <= 0){
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
				    "Please select at least one module." , Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), 
				    JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}
	
	/**
	 * Lists the module names from column 2 of each ticked row and asks the user to confirm.
	 */
	private boolean confirmToBackupSelectedModules() {
		StringBuilder message = new StringBuilder("Backup following modules:\n\n");
		for (int i = 0; i < provisionTable.getRowCount(); i++){
			Boolean selected = (Boolean)provisionTable.getValueAt(i, 0);
			if (selected){
				String selectedCard = (String)provisionTable.getValueAt(i, 2);
				message.append(selectedCard).append(", ");
			}
		}
		String title = "Are you sure to proceed?";
		int optionType = JOptionPane.YES_NO_OPTION;
		int result = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this), message, title,
				optionType);

		// Only an explicit Yes proceeds; No or closing the dialog returns false.
		if (result == JOptionPane.YES_OPTION) {
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Editor for the TFTP Action column: clicking the cell's button starts a download of the
	 * selected row's file and then ends editing.
	 */
	private class TFTPActionCellEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {

		private static final long serialVersionUID = 7788838589100349886L;
		
		private static final String DOWNLOAD = "Download";
		private JButton button;
		public TFTPActionCellEditor(String actionCommand) {
			super();
			button = new JButton();
			button.setActionCommand(actionCommand);
			button.addActionListener(this);
			button.setBorderPainted(false);
			button.setText(actionCommand);
		}

		// Implement the one method defined by TableCellEditor.
		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
				int row, int column) {
			if (isSelected) {
				button.setForeground(table.getSelectionForeground());
				button.setBackground(table.getSelectionBackground());
			}
			else {
				button.setForeground(table.getForeground());
				button.setBackground(table.getBackground());
			}
			return button;
		}

		/**
		 * The editor produces no value of its own, because the cell acts purely as a button.
		 */
		public Object getCellEditorValue() {
			return null;
		}

		public void actionPerformed(ActionEvent e) {
			if (DOWNLOAD.equals(e.getActionCommand())) {
				doDownloadBackupConfigFile();
				// stopCellEditing is deferred until after the current button event finishes, so
				// editing ends after the download request has been sent.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						stopCellEditing();
					}
				});
			}
		}
	}

	/**
	 * Asks the device to send the selected row's config file, or its error file, to the TFTP
	 * server, then polls the operation status on a background thread. It returns silently when
	 * there is no SNMP executer for the IP. When no row is selected it warns and returns without
	 * polling.
	 */
	private void doDownloadBackupConfigFile() {
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		if (snmpexe == null) return;

		// Throws NullPointerException if setParentWindow was never called.
		TnIPField tfTftpServerAddr = getParentWindow().getTfTftpRemoteIPAddr();
		final PropertiesForm tftpUploadForm = getParentWindow().getTftpUploadForm();
		// The polling deadline is measured from here, before the SNMP set, so the time the set
		// takes counts toward the 850 s limit.
		final long startTime = System.currentTimeMillis();
		
		try {
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			List<Object> valueList = new ArrayList<Object>();
			tableColumns.add(MibTableDef.tftpRemoteIPAddrType);
			tableColumns.add(MibTableDef.tftpRemoteIPAddr);
			tableColumns.add(MibTableDef.tftpOperationType);
			tableColumns.add(MibTableDef.tftpRemoteFilename);
			tableColumns.add(MibTableDef.tftpLocalFilename);
			tableColumns.add(MibTableDef.tftpCommand);

			String ipAddrText = tfTftpServerAddr.getText().trim();
			IonAbstractDetailUI.IPAddrTypeEnum ipAddrType;
			byte[] ipAddrTypeBytes;
			// Valid IPv4 or IPv6 text is sent as the field's address bytes with the matching type.
			// Any other text, such as a host name, is sent as its raw bytes with type DNS.
			if (IPUtil.isValidIPv4Text(ipAddrText)) {
				ipAddrType = IonAbstractDetailUI.IPAddrTypeEnum.IPv4;
				ipAddrTypeBytes = tfTftpServerAddr.getIPBytes();
			} else if (IPUtil.isValidIPv6Text(ipAddrText)) {
				ipAddrType = IonAbstractDetailUI.IPAddrTypeEnum.IPv6;
				ipAddrTypeBytes = tfTftpServerAddr.getIPBytes();
			} else {
				ipAddrType = IonAbstractDetailUI.IPAddrTypeEnum.DNS;
				ipAddrTypeBytes = ipAddrText.getBytes();
			}
			valueList.add(new JavaValue(ipAddrType.getValue()));
			valueList.add(new JavaValue(ipAddrTypeBytes));
			valueList.add(new JavaValue(3)); //download
			
			// The file is chosen from the table's selected row, not from the row whose button was
			// clicked.
			int selectedRow = provisionTable.getSelectedRow();
			if(selectedRow == -1){
		   		JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
	                    "Please select the row first." , 
	                    "Warning", 
	                    JOptionPane.WARNING_MESSAGE);
		   		return;
			}
			
			// download the error message file when the backup has failed
			if(provisionTable.getValueAt(selectedRow, 4).equals("Failure")){
				valueList.add(new JavaValue(provisionTable.getValueAt(selectedRow, 3).toString() + ".err"));
				valueList.add(new JavaValue(provisionTable.getValueAt(selectedRow, 3).toString() + ".err"));
			}else{
				valueList.add(new JavaValue(provisionTable.getValueAt(selectedRow, 3).toString()));
				valueList.add(new JavaValue(provisionTable.getValueAt(selectedRow, 3).toString()));
			}
			valueList.add(new JavaValue(3)); //set to start download
			
			// A single TFTP row indexed by cardIndex is written with the address type, address,
			// operation 3, the remote and local names and command 3.
			snmpexe.setTableRow(tableColumns, valueList, this.cardIndex, getSnmpContext());
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "Download Backup file failed!",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
			// After a failure the cached TFTP status is re-read so that the form reflects the
			// device's current state.
			tftpUploadForm.fetchProperty(MibTableDef.tftpOperationStatus, cardIndex, getSnmpContext());
			return;
		}
		
		// Poll the TFTP operation status until it finishes or the timeout (850000 ms) is reached.
		Thread thread = new Thread(){
			public void run() {
				long currentTime = System.currentTimeMillis();
				while (true) {
					currentTime = System.currentTimeMillis();
					if (currentTime - startTime > 850000) {
						break;
					} else {
						try {
							Thread.sleep(3000);
							PropertiesForm tftpUploadForm = getParentWindow().getTftpUploadForm();
							tftpUploadForm.fetchProperty(MibTableDef.tftpOperationStatus, cardIndex, getSnmpContext());
							JavaValue jvStatus = tftpUploadForm.getCachedValue(MibTableDef.tftpOperationStatus,
									cardIndex, getSnmpContext());
							TftpOperationStatus status = TftpOperationStatus.fromInteger(jvStatus.toInt());
							if(TftpOperationStatus.Failure.equals(status) || TftpOperationStatus.Success.equals(status)){
								break;
							}
						} catch (Exception e1) {
							System.err.println("Failed to refresh the status when upgrading the firmware. Exception="
									+ e1);
							break;
						}
					}
				}
			}
		};
		thread.start();
	}
	
	
	/**
	 * Editor for the Prov Status column: it shows the status text and, only for "Failure", a "..."
	 * button that starts a download. Because the status is Failure, that download fetches the
	 * ".err" file.
	 */
	private class ErrorConfigFileCellEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {
		private JLabel lable;
		private JButton button;
		private Border unselectedBorder;
	    private Border selectedBorder;
		private Object cellValue;
	    
		@Override
		public Component getTableCellEditorComponent(JTable table, Object value,
				boolean isSelected, int row, int column) {
			this.cellValue = value;
			JPanel panel = new JPanel();
			panel.setLayout(new GridLayout(1, 2, 5, 5));
			lable = new JLabel();
			lable.setText(value == null ? "" : value.toString());
			panel.add(lable);
			button = new JButton();
			button.setText("...");
			button.setToolTipText("Click to download error log from device");
			button.addActionListener(this);
			
			// The button is always created and wired, but it is added to the panel only when the
			// status reads "Failure".
			if (value != null && value.toString().equals("Failure"))
				panel.add(button);
			
			if (isSelected) {
	            // Each border is created once, using the table colour current at that first use,
	            // and is reused by later calls.
	            if (selectedBorder == null) {
	                selectedBorder = BorderFactory.createMatteBorder(2, 15, 2, 15,table.getSelectionBackground());
	            }
	            panel.setBorder(selectedBorder); 
	            panel.setForeground(table.getSelectionForeground());
	        } else {
	            if (unselectedBorder == null) {
	                unselectedBorder = BorderFactory.createMatteBorder(2, 15, 2, 15, table.getBackground());
	            }
	            panel.setBorder(unselectedBorder);
	            panel.setForeground(table.getForeground());
	        }
			
			return panel;
		}
		
		@Override
		public Object getCellEditorValue() {
			// Returns the value the cell held when editing began, so editing never changes the
			// status.
			return this.cellValue;
		}


		@Override
		public void actionPerformed(ActionEvent e) {
			// Shares the TFTP Action path, so it acts on the table's selected row.
			doDownloadBackupConfigFile();
		}
		

	}
}
