/*
 * A Swing panel that shows a card's firmware database table and uploads a new database file
 * through the card's TFTP client. The constructor takes the card's firmware-database, TFTP and
 * firmware-list objects, builds the widgets, then fills them from those objects. Upload writes the
 * server address, file name and a get command to the TFTP object and starts a 500 ms timer. Once
 * the TFTP status allows, the timer sends the file name and a load command to the database object.
 * Change events from the three objects go to the Swing event thread and refill the widgets there.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.event.MOEvent;
import com.tn.ion.focalpoint.mo.ion.IonMAgentCard;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysTftp;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MUpgradeFirmware;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MUpgradeFirmwareDB;
import com.tn.ion.focalpoint.mo.tc.InetAddressType;
import com.tn.ion.focalpoint.ui.DetailUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;

import org.snmp4j.smi.OctetString;

public class IonCardFirmwareDatabase extends IonCardAbstractUI implements DetailUI 
{		
	private MUpgradeFirmwareDB upgradeFirmwareDB;
	private FirmTableModel tableModel;
	private JTable firmTable;
	private JButton upLoadBtn;
	private JTextField upgradeFirwareDBFileNameText = Utils.createEditableJTextField(15);
	private TnIPField _tftp = new TnIPField();
	private JTextField upgradeFirwareDBResult = Utils.createNonEditJTextField(15);
	private JTextField upgradeFirwareDBResultReasonText = Utils.createNonEditJTextField(15); 
	private MDevSysTftp sysTftp;
    private Collection<MUpgradeFirmware> firmwares;
	/**
	 * Time the upload was started; each timer tick measures its thresholds from here.
	 */
	private long currentTime;
	private long presentTime;
	private String firmwareFileName;
	private String tftpServer;
	/**
	 * While true, updateUIValues leaves the address and file-name fields alone, so a refresh
	 * during a transfer does not replace what the user typed.
	 */
	private boolean isUploading;
	private static final String TFTP_SERVER_URL = Utils.getResourceString("GUI_HTTP_INVALID_Tftpserveripaddress");
	/** Polls the TFTP transfer; once it is done, tells the card to load the uploaded database. */
	private Timer timeer = new Timer(500, new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			// Elapsed times are measured in milliseconds, e.g. a tick 6 000 ms after the start
			// passes both the 3 s and the 5 s thresholds.
			presentTime = System.currentTimeMillis();
			// No polling in the first 3 s; after that every tick re-reads the TFTP status from the
			// device.
			if(presentTime - currentTime > 3 * 1000)
				sysTftp.refresh();
			// Acts only once 5 s have passed and the TFTP operation status reads 2; until then the
			// timer keeps ticking.
			if(presentTime - currentTime > 5 * 1000 && sysTftp.getOperationStatus().intValue() == 2)
			{
				isUploading = false;
				if (upgradeFirmwareDB!=null)
				{
					upgradeFirmwareDB.snmpReset();
					upgradeFirmwareDB.setUpgradeFirmwareDBFileName(firmwareFileName);
					// The database file name and command 2 go out together in the single manual
					// set that follows.
					upgradeFirmwareDB.setUpgradeFirmwareDBOpCommand(2);
					upgradeFirmwareDB.sendSnmpSetManually();
				}
				updateUIValues();
				timeer.stop();
			}
			// After 10 minutes the timer stops whatever the status, so the wait cannot go on
			// without end.
			if(presentTime - currentTime > 10 * 60 * 1000)
			{
				isUploading = false;
				timeer.stop();
			}
		}
	});
	private IonMAgentCard card;

	public IonCardFirmwareDatabase(IonMAgentCard card) {
		super(card);
		this.card = card;
        upgradeFirmwareDB = card.getUpgradeFirmwareDB();
        sysTftp = card.getDevSysTftp();
		// These three must be assigned before initComponents, because the table model's
		// constructor copies the firmware list from the firmwares field.
		firmwares = card.getUpgradeFirmware();

        
		initComponents();
		updateUIValues();
	}

	private void initComponents() {
		setLayout(new FlowLayout(FlowLayout.LEADING));
		this.add(getMainPanel());		
	}
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
		
		initTable();

		mainPanel.add(getFirmwareDBUploadPanel());
		mainPanel.add(getUploadButtonPanel());
		mainPanel.add(getRefreshButtonPanel());
		mainPanel.add(Box.createVerticalGlue());
		return mainPanel;
	}
	
	private void initTable(){
		tableModel = new FirmTableModel();
		firmTable = new JTable(tableModel);
		// The viewport is sized to show eight rows at 730 pixels wide; further rows scroll.
		Dimension vps = firmTable.getPreferredScrollableViewportSize();
		vps.height = firmTable.getRowHeight() * 8;
		vps.width = 730;
		firmTable.setPreferredScrollableViewportSize(vps);
		
		firmTable.getColumnModel();
	}
	private JPanel getUploadButtonPanel() {
		JPanel buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		upLoadBtn = new JButton("Upload");
		buttonPanel.add(upLoadBtn);
		// btnRefresh and btnHelp come from the base class and sit next to Upload.
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnHelp);
		upLoadBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				editUpgradeLocad();
			}			
		});
		return buttonPanel;
	}
	private JPanel getRefreshButtonPanel() {
		JPanel firmwarePanel = new BorderedPanel("Firmware Database Details");
		
		firmwarePanel.setLayout(new BoxLayout(firmwarePanel, BoxLayout.Y_AXIS));

		JScrollPane thePanel = new JScrollPane(firmTable);
        firmwarePanel.add(thePanel);  
        JButton refreshBtn = new JButton("Refresh");
        refreshBtn.addActionListener(new ActionListener() {				
			public void actionPerformed(ActionEvent arg0) {
				refresh();
			}
        });
        final JButton helpBtn = new JButton("Help");
        JPanel firmButtonPanel = new JPanel();
        firmButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        firmButtonPanel.add(refreshBtn);
        firmButtonPanel.add(helpBtn);
        helpBtn.addActionListener(new ActionListener() {				
			public void actionPerformed(ActionEvent arg0) {
				Utils.startHelpViewer("IONMM.html#CARD-UPGRADE");
			}
        });
        firmwarePanel.add(firmButtonPanel);
        JPanel pan1 = new JPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING)); 
        pan1.add(firmwarePanel);
	     
		return pan1;
	
	}
	protected void startHelpViewer() {
		Utils.startHelpViewer("IONMM.html#CARD-UPGRADE");
	}
	private JPanel getFirmwareDBUploadPanel(){
		JPanel tftpPanel = new BorderedPanel("TFTP Server Address");
		tftpPanel.add(_tftp);

		JPanel filePanel = new BorderedPanel(Utils.getResourceString("GUI_ION_UPGRADE_FIRWAREDB_FILENAME"));
		filePanel.add(upgradeFirwareDBFileNameText);
		
		JPanel resultPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_UPGRADE_FIRWAREDB_OPRESULT"));
		resultPanel.add(upgradeFirwareDBResult);

		JPanel reasonPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_UPGRADE_FIRWAREDB_OPREASON"));
		reasonPanel.add(upgradeFirwareDBResultReasonText);

		JPanel uploadpanel = new BorderedPanel("Firmware Database Upload");

		uploadpanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		uploadpanel.add(tftpPanel);
		uploadpanel.add(filePanel);
		uploadpanel.add(resultPanel);
		uploadpanel.add(reasonPanel);
		uploadpanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(uploadpanel);	
		return panel;
	}
	/**
	 * Takes the address and file name from the text fields, writes them with a file-system get
	 * command to the TFTP object, then times the transfer from now.
	 */
	private void editUpgradeLocad(){
		isUploading = true; 
		/** Copy the TFTP server GUI text to tftpServer */
		tftpServer = _tftp.getText();
		firmwareFileName = upgradeFirwareDBFileNameText.getText();
		// Without a TFTP object no set is sent, yet the timer below still starts.
		if(sysTftp != null)
		{
			sysTftp.snmpReset();
			identifyInetAddressType(sysTftp);
			sysTftp.setRemoteFilename(firmwareFileName);
			sysTftp.setOperationType(MDevSysTftp.TFTP_OperationType_FileSystem);
			sysTftp.setCommand(MDevSysTftp.TFTP_GET);
			sysTftp.sendSnmpSetManually();
			uiChanged = false;
		}
		// currentTime must be set before restart, or the first tick would measure from the
		// previous upload.
		currentTime = System.currentTimeMillis();
		timeer.restart();
	}
	
	private void identifyInetAddressType(final MDevSysTftp sysTftp)
	{
		String server = _tftp.getText();
		byte[] address = _tftp.getIPBytes();
		if(IPUtil.isValidIPv4Text(server))
		{/**IPv4*/
			sysTftp.setRemoteIPAddrType(InetAddressType.IPv4.getValue());
			sysTftp.setRemoteIPAddr(new OctetString(address).toHexString());
		}else if(IPUtil.isValidIPv6Text(server))
		{/**IPv6*/
			sysTftp.setRemoteIPAddrType(InetAddressType.IPv6.getValue());
			// If the IPv6 text cannot be parsed, the stack trace is printed and the address is
			// left unset, while the type has already been set to IPv6.
			try {
				sysTftp.setRemoteIPAddr(new OctetString(IPUtil.parseIPv6TextToBytes(server)).toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else
		{/**DNS*/
			sysTftp.setRemoteIPAddrType(InetAddressType.DNS.getValue());
			sysTftp.setRemoteIPAddr(new OctetString(server).toString());
		}
	}

	public void addMOListeners() {		
		addMOListener(card);		
		addMOListener(sysTftp);
		addMOListener(upgradeFirmwareDB);
	}

	public void removeMOListeners() {
		removeMOListener(card);		
		removeMOListener(sysTftp);
		removeMOListener(upgradeFirmwareDB);
	}
	
	/**
	 * Refreshes the fields from the device objects, then rebuilds the table from the card's
	 * current firmware list.
	 */
	public void updateUIValues() {
		if (upgradeFirmwareDB!=null){
			// During an upload the address and file-name fields keep the user's values.
			if(!isUploading)
			{
				if(sysTftp != null)
				{
					updateTftpServerAddress(sysTftp);
				}
				if(upgradeFirmwareDB.getUpgradeFirmwareDBFileName() != null)
				{
					upgradeFirwareDBFileNameText.setText(upgradeFirmwareDB.getUpgradeFirmwareDBFileName());
				}
			}
			if(upgradeFirmwareDB.getUpgradeFirmwareDBResultReason() != null)
			{
				upgradeFirwareDBResultReasonText.setText(upgradeFirmwareDB.getUpgradeFirmwareDBResultReason());
			}
			// The result text is left as it is while the TFTP operation status reads 4.
			if(upgradeFirmwareDB.getUpgradeFirmwareDBOpResult() != null
					&& sysTftp.getOperationStatus() != null && sysTftp.getOperationStatus().intValue() != 4)
			{
				upgradeFirwareDBResult.setText(upgradeFirmwareDB.getUpgradeFirmwareDBOpResultAsString());
			}
	}
	// A fresh list is built on each call, and the model replaces its own list with it before the
	// table is told to redraw every row.
	List<MUpgradeFirmware> firewares = new LinkedList<MUpgradeFirmware>();
	for(MUpgradeFirmware firmware : card.getUpgradeFirmware())
	{
			firewares.add(firmware);
	}
	tableModel.setUpgradeFirmware(firewares);
	tableModel.fireTableDataChanged();
		uiChanged = false;
	}

	/**
	 * Reverses identifyInetAddressType: for IPv4 and IPv6 the stored colon-separated hex is turned
	 * back into bytes and then into text. Any other type is shown as stored.
	 */
	private void updateTftpServerAddress(final MDevSysTftp sysTftp)
	{
		if(sysTftp != null && sysTftp.getRemoteIPAddrType() != null)
		{
			String serverAddress = sysTftp.getRemoteIPAddr();
			if(sysTftp.getRemoteIPAddrType().intValue() == InetAddressType.IPv4.getValue())
			{
				byte[] ipAddrBytes = JavaValue.hexStringToBytes(serverAddress, ":");
				String ipAddrText= IPUtil.bytesIPv4ToText(ipAddrBytes);
				_tftp.setText(ipAddrText);
			}else if(sysTftp.getRemoteIPAddrType().intValue() == InetAddressType.IPv6.getValue())
			{
				try {
					byte[] ipAddrBytes = JavaValue.hexStringToBytes(serverAddress, ":");
					String ipAddrText= IPUtil.bytesIPv6ToText(ipAddrBytes);
					_tftp.setText(ipAddrText);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else
			{
				_tftp.setText(serverAddress);
			}
		}
	}

	public String getDSURL() {
		return "";
	}

	public String getPMURL() {
		return "";
	}

	public void saveAll() {
		save();
	}

	public void updateUIValuesAll() {
		
	}

	public boolean isChanged() {
		return false;
	}

	/**
	 * Only attribute-changed, child-added and child-removed events cause a refresh.
	 */
	public void onEvent(MOEvent event) {				
		if (event.getId() == MOEvent.EventAttributeChanged || event.getId() == MOEvent.EventChildAdded || event.getId() == MOEvent.EventChildRemoved){
			// Widget updates are queued onto the Swing event thread, because the event may arrive
			// on another thread.
			EventQueue.invokeLater(new Runnable(){
				public void run() {
					// When the user has edits that are not saved, the refresh runs only if the
					// changed-data dialog returns 0; otherwise it runs at once.
					if(uiChanged){
					    if (UIUtils.showMOChangedMsg() == 0)
							updateUIValues();						
					}else 
						updateUIValues();
				}				
			});
		}
	}

	/**
	 * Read-only three-column model (card type, revision, file name) over a list of firmware
	 * entries.
	 */
	protected class FirmTableModel extends AbstractTableModel {

		/**
		 * The table always reports 20 rows; rows past the end of the list show empty cells,
		 * because getValueAt returns null for them.
		 */
		private static final int MAX_ROW_COUNT = 20;
		final String[] colunmNames = new String[]
		        {
		                "Card Type",
		                "Revision",
		                "Firmware File Name",
		       };

		private List<MUpgradeFirmware> upgradeFirm = new LinkedList<MUpgradeFirmware>();

		/**
		 * Copies the outer firmwares collection, so that field must be set before the model is
		 * made.
		 */
		public FirmTableModel() {
			for(MUpgradeFirmware firmware : firmwares)
			{
				upgradeFirm.add(firmware);
			}
		}
		@Override
		public String getColumnName(int column) {
			if(column >=0 && column <getColumnCount()){
				return colunmNames[column];
			}
			return super.getColumnName(column);
		}
		public int getColumnCount() {
			return colunmNames.length;
		}

		public int getRowCount() {
			return MAX_ROW_COUNT;
		}
		
		@Override
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			return false;
		}

		public Object getValueAt(int rowIndex, int columnIndex) {
			if (rowIndex >= 0 && rowIndex < upgradeFirm.size()){
				MUpgradeFirmware resultTable = upgradeFirm.get(rowIndex);
				if (resultTable !=null){
					switch (columnIndex)
					{
						case 0:			
							return resultTable.getUpgradeFirmwareCardType();
						case 1:
							return resultTable.getUpgradeFirmwareRevision();							
						case 2:
							return 	resultTable.getUpgradeFirmwareFileName();
						default:
							return null;				
					}
				}else
				{
					return null;
				}
			}else{
				return null;
			}
			
		}
		
		/**
		 * Replaces the whole firmware entry at that row with the value given, whatever the column,
		 * so aValue must be an MUpgradeFirmware.
		 */
		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {		
			upgradeFirm.set(rowIndex,(MUpgradeFirmware)aValue);
		}

		public List<MUpgradeFirmware> getUpgradeFirmwares() {
			return upgradeFirm;
		}
		
		/**
		 * A null list is ignored and the current rows stay.
		 */
		public void setUpgradeFirmware(List<MUpgradeFirmware> upgradeFirm) {
			if (upgradeFirm != null)
				this.upgradeFirm = upgradeFirm;
		}
	}
	/**
	 * Maps status 1 to 4 to "none", "inProgress", "failure" and "success"; any other value or null
	 * gives null.
	 */
	public String getStatus (Integer  upgradeResultStatus){
		if(upgradeResultStatus != null)
	{
		switch(upgradeResultStatus)
		{
			case 1:
				return "none";

			case 2:
				return "inProgress";

			case 3:
				return "failure";

			case 4:
				return "success";

		}
	}
	return null;
	}
	/**
	 * Rejects a trimmed TFTP address that IPUtil does not accept as valid, shows the resource
	 * message and puts focus back on the field.
	 */
	@Override
	protected boolean checkValues() {
		if(!IPUtil.isValidAddress(_tftp.getText().trim())){
			UIUtils.showInvalidValueDialog(this, Utils.getResourceString("GUI_ION_CPSMM200_TFTP_INVALID_ADDRESS"));
			_tftp.requestFocusInWindow();
			return false;
		}		
		return true;
	}
}
