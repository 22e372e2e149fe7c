/*
 * Builds the Swing detail panel for one stack managed object. The panel shows the stack's physical
 * name, an editable label field and a table of the stack's children, with telnet, refresh, save
 * and help buttons below. The label field is tied to the device's sysName scalar through a
 * PropertiesForm when the first chassis (or, for a standalone stack, the first card) supports it;
 * otherwise it reads and writes the stack MO's own label. fetchValues reloads data, updateUIValues
 * copies it into the widgets, and setValues saves it and then fetches again.
 */
package com.tn.ion.focalpoint.ui.ion.stack;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.PanelManager;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.enums.PhysicalClassEnum;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOChassis;
import com.tn.refactoring.mo.MOFeatureController;
import com.tn.refactoring.mo.MOStack;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;

/**
 * << ion stack detail ui >>
 */
public class IonStackUI extends IonAbstractDetailUI {

	
	private TnTextField tfdName;

	private TnTextField tfdLabel;

	private BorderedPanel chasTablePanel;

	private ChassisTableModel chassisTableModel;

	private JTable chassisTable;

	private JPanel buttonPanel;

	private JButton btnTelnet = new JButton(Utils
			.getResourceString("GUI_CABDLG_BTN_TELNET"));

	private PanelManager panelManager = PanelManager.getInstance();

	/**
	 * Stack being shown; its children fill the table, and its IP is used for topology lookups, the
	 * telnet session and the properties form.
	 */
	private MOStack stackMO;

	/**
	 * physical index used as context for the sysName property
	 */
	private String sysNameContext;

	/**
	 * form bound to the sysName property, null if not supported
	 */
	private PropertiesForm propForm;
	
	
	public IonStackUI(MOStack stackMO) {
		this.stackMO = stackMO;

		// Components must exist before the form is built, because initPropertiesForm binds sysName
		// to tfdLabel.
		initComponents();
		initPropertiesForm();
	}
	
	

	/**
	 * init the members held information that needed for create PropertiesForm:
	 * <li>chassis index for sysNameContext if applicable, standalone mode card index for sysNameContext
	 */
	private void initPropertiesForm() {

		// A non-standalone stack takes its context only from its first CHASSIS child. The loop
		// breaks after that chassis even when it does not support an editable sysName, so a later
		// chassis that does support it is never used.
		if (!stackMO.isStandalone()) {

			for (Iterator<MO> iterator = stackMO.getChildren().iterator(); iterator
					.hasNext();) {

				final MO eachChild = iterator.next();

				if (PhysicalClassEnum.CHASSIS.equals(eachChild
						.getPhysicalClass())) {
					MOChassis chassisMO = (MOChassis) eachChild;

					if (MOFeatureController
							.isSupported_SysNameEditable(chassisMO)) {
						this.sysNameContext = chassisMO.getPhysicalIndex();
					}

					// just try on the first one
					break;
				}
			}

		} else {

			// A standalone stack is expected to have at least one child, and the first child must
			// be a card; otherwise next() or the cast throws.
			final MOCard cardMO = (MOCard) stackMO.getChildren().iterator()
					.next();

			if (MOFeatureController.isSupported_SysNameEditable(cardMO)) {
				this.sysNameContext = cardMO.getPhysicalIndex();
			}
		}

		// create the properties form at last
		if (this.sysNameContext != null) {
			this.propForm = new PropertiesForm(this.stackMO.getIP());

			// The physical index passed as context picks which sysName instance the form reads and
			// writes into tfdLabel.
			propForm.bindProperty(MibScalarDef.sysName, null,
					sysNameContext, this.tfdLabel);
		}
	}

	private void initComponents() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		JPanel borderedPanel = null;

		JPanel namePanel = Utils.createFixedHeightJPanel();
		namePanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		borderedPanel = new BorderedPanel("Name");
		this.tfdName = new TnTextField();
		this.tfdName.setEditable(false);
		borderedPanel.add(this.tfdName);

		borderedPanel = new BorderedPanel("Name");
		this.tfdLabel = new TnTextField();
		borderedPanel.add(this.tfdLabel);
		tfdLabel.setMaxLength(64); // max length of name is 64 characters
		
		namePanel.add(borderedPanel);

		add(namePanel);

		JPanel chassisPanel = Utils.createFixedHeightJPanel();
		chassisPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		this.chasTablePanel = new BorderedPanel(Utils
				.getResourceString("GUI_COMMON_LABEL_STACK_MEMBERS")
				+ ":");
		this.chassisTableModel = new ChassisTableModel();
		this.chassisTable = new JTable(this.chassisTableModel);
		this.chassisTable.getTableHeader().setReorderingAllowed(false);
		this.chassisTable
				.setFont(new Font("Courier New", Font.PLAIN, 12));
		this.chassisTable.setForeground(Color.blue);
		// Mode 0 is single selection, so getSelectedRow names the one row that was double-clicked.
		this.chassisTable.setSelectionMode(0);
		this.chassisTable.setPreferredScrollableViewportSize(new Dimension(500,
				200));
		this.chassisTable.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {

				if (e.getClickCount() == 2) {
					int selectedRow = IonStackUI.this.chassisTable
							.getSelectedRow();

					// The model always reports 4096 rows, so clicks below the real list reach
					// getChassis, which returns null, and nothing happens.
					if (selectedRow >= 0) {
						final MO mo = IonStackUI.this.chassisTableModel
								.getChassis(selectedRow);

						if (mo != null) {
							panelManager.treePanelSelNodeByMO(mo);
						}
					}
				}
			}

		});

		this.chasTablePanel.add(new JScrollPane(this.chassisTable));
		chassisPanel.add(this.chasTablePanel);

		add(chassisPanel);

		add(Box.createVerticalGlue());

		this.buttonPanel = Utils.createFixedHeightJPanel();
		this.buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));

		this.buttonPanel.add(btnTelnet);

		// btnRefresh, btnSave and btnHelp come from the parent class, which handles their actions.
		this.buttonPanel.add(btnRefresh);
		this.buttonPanel.add(btnSave);
		this.buttonPanel.add(btnHelp);

		add(this.buttonPanel);

		// start telnet session to the stack IP
		this.btnTelnet.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Utils.startTelnetSession(IonStackUI.this.stackMO.getIP());
			}
		});
	}

	/**
	 * Override startHelpViewer function in Abstract using this container.
	 */
	@Override
	protected void startHelpViewer() {
		Utils
				.startHelpViewer("IONSTACK.html");
	}

	@Override
	protected void fetchValues() {
		// Reloads the stack from TopologyManager by IP and copies only its label into stackMO; the
		// topology must still hold a stack for that IP.
		super.fetchValues();

		MOStack moStack = TopologyManager.getInstance().getMOStack(
				this.stackMO.getIP());

		this.stackMO.setLabel(moStack.getLabel());

		if(propForm != null){
			propForm.fetch();
		}
	}

	@Override
	public void updateUIValues() {
		if (stackMO != null) {
			this.tfdName.setText(stackMO.getPhysicalName());

			Collection<MO> chassis = stackMO.getChildren();
			if (chassis != null) {
				// Copies the children into a new list so the model does not hold the MO's own
				// collection, then fires a change so the table repaints.
				this.chassisTableModel.setChassises(new LinkedList<MO>(chassis));
				this.chassisTableModel.fireTableDataChanged();

				((TitledBorder) this.chasTablePanel.getBorder())
						.setTitle(Utils
								.getResourceString("GUI_COMMON_LABEL_STACK_MEMBERS")
								+ ":"
								+ " "
								+ chassis.size()
								+ " "
								+ Utils
										.getResourceString("GUI_COMMON_LABEL_IONCHASSIS"));
			}
			
			if(this.propForm != null){
				// Reads the value cached by the last propForm.fetch(); a missing value shows as an
				// empty field.
				JavaValue jvSysName = this.propForm.getCachedValue(MibScalarDef.sysName, null, this.sysNameContext);
				this.tfdLabel.setText(jvSysName == null ? "" : jvSysName.toString());
			}
			else{
				this.tfdLabel.setText(stackMO.getLabel());
			}
		}
	}

	@Override
	public void setValues() {
		try {

			if (this.stackMO != null) {

				if(this.propForm != null){
					this.propForm.save(true);
				}
				else{
					final ArrayList<MO> moList = new ArrayList<MO>();
					// Without a sysName form, the trimmed label is set on the MO and sent to
					// TopologyManager as a one-element update for the stack's IP.
					this.stackMO.setLabel(this.tfdLabel.getText().trim());
					moList.add(this.stackMO);

					TopologyManager.getInstance().updateMOs(
							this.stackMO.getIP(), moList);
				}
			}

		} catch (Exception e) {
			// On any failure the method returns before fetchValues, so the fields keep what the
			// user typed.
			e.printStackTrace();

			JOptionPane.showMessageDialog(SwingUtilities
					.getWindowAncestor(IonStackUI.this), "Set data failed!",
					"Error", JOptionPane.ERROR_MESSAGE);

			return;
		}

		// Runs only after a successful save, so the panel then shows the values read back from the
		// source.
		fetchValues();
	}

	/* section: table model */
	private class ChassisTableModel extends AbstractTableModel {
		/**
		 * fixed number of rows shown in the table
		 */
		private static final int ROW_COUNT = 4096;

		/**
		 * There are two columns, name and type.
		 */
		private String[] colunmNames = {
				Utils.getResourceString("GUI_COMMON_LABEL_NAME"),
				Utils.getResourceString("GUI_COMMON_LABEL_TYPE") };

		private List<MO> chassises;

		public ChassisTableModel() {
			this.chassises = new LinkedList<MO>();
		}

		public ChassisTableModel(List<MO> chassises) {
			this();
			if (chassises != null) {
				this.chassises = chassises;
			}
		}

		@Override
		public String getColumnName(int column) {
			if (column >= 0 && column < getColumnCount()) {
				return this.colunmNames[column];
			}

			return super.getColumnName(column);
		}

		@Override
		public int getColumnCount() {
			return this.colunmNames.length;
		}

		@Override
		public int getRowCount() {
			// The row count is fixed and does not depend on the list size. With 3 chassis, rows 0
			// to 2 hold data and rows 3 to 4095 render blank because getValueAt returns null for
			// them.
			return ROW_COUNT;
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			if (rowIndex >= 0 && rowIndex < this.chassises.size()) {
				MO chassis = this.chassises.get(rowIndex);

				if (chassis != null) {

					switch (columnIndex) {

					case 0:
						return chassis.getPhysicalName();

					case 1:
						// The type column always shows the chassis label, whatever kind of MO the
						// row holds.
						return Utils
								.getResourceString("GUI_COMMON_LABEL_IONCHASSIS");

					case 2:
						return "";
					}
				}
			} else {
				return null;
			}

			return null;
		}

		public List<MO> getChassises() {
			return this.chassises;
		}

		public void setChassises(List<MO> chassises) {
			// A null argument is ignored and the previous list stays in place.
			if (chassises != null) {
				this.chassises = chassises;
			}
		}

		/**
		 * return the chassis MO pointed to specified row.
		 * 
		 * @param index
		 *            row index.
		 * @return the chassis MO, or null if the row is out of range
		 */
		public MO getChassis(int index) {
			if (this.chassises == null) {
				return null;
			}

			if (index >= 0 && index < this.chassises.size()) {
				return this.chassises.get(index);
			} else {
				return null;
			}

		}

	}
	/* end section: table model */

}
