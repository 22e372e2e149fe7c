/*
 * Shows a modal dialog that collects a date range, a graph granularity, and an optional
 * serial-number and port filter. The constructor stores the starting dates and list, builds every
 * component through initDialog, then packs and centers the window. Because the dialog is modal,
 * setVisible blocks until OK or Cancel disposes it. After that the caller reads _ok, the public
 * _startDate, _endDate, _biaIndex and _portNumber fields, and getFilterCriteria. updateBiaList can
 * refill the serial-number choices between showings, and -1 in _biaIndex or _portNumber means no
 * filter.
 */
package com.tn.ion.focalpoint.collector;

import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.GregorianCalendar;
import java.util.LinkedList;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class FilterDlg extends JDialog{
	JTextField _startDateField; 
	JTextField _endDateField;
	JTextField _pollRate;
	JTextField _logSize;
	JPanel _datePanel;
	private JRadioButton _speedBtn1;
	private JRadioButton _speedBtn2;
	private JRadioButton _speedBtn3;
	private JRadioButton _speedBtn4;
	/**
	 * Granularity code: 1 hour, 2 week, 3 biweek, 4 month. getGranularityPanel sets it to 1 during
	 * construction, so 0 is seen only before the panel is built.
	 */
	private int _sortCriteria = 0;
	public String _startDate;
	public String _endDate;
	/**
	 * -1 when the "all" entry is chosen; otherwise the number parsed from the selected combo text
	 * when OK is pressed.
	 */
	public long _biaIndex = -1;
	public int _portNumber = -1;
	JComboBox _biaField;
	JTextField _portField;
	LinkedList _biaList;
	/**
	 * True only after OK passes both validation steps; Cancel and closing through OK on bad input
	 * leave it false.
	 */
	boolean _ok = false;
	private static final String _settingsFile = "Settings.properties";
	/**
	 * initDialog reads _startDate, _endDate and _biaList, so they are assigned before it runs.
	 * pack comes after the components exist, so the window sizes to them.
	 */
	public FilterDlg(JFrame parent, String startDate, String endDate, LinkedList biaList) {
		super(parent);
		setModal(true);
		_biaList = biaList;
		_startDate = startDate;
		_endDate = endDate;
		initDialog();
		setTitle(Utils.getResourceString("GUI_CR_FILTERDLG_TITLE"));
		pack();
		Utils.centerWindow(this, parent);
	}

	/**
	 * Rebuilds the combo as the "all" entry followed by each list element, then restores the last
	 * choice. If _biaIndex is -1 it picks index 0; otherwise it selects the item equal to its
	 * decimal text (for example 42 selects "42"). On this non-editable combo, the selection
	 * changes only if such an item is present.
	 */
	public void updateBiaList(LinkedList biaList) {
		_biaList =  biaList;
		_biaField.removeAllItems();
		_biaField.addItem( Utils.getResourceString("GUI_CR_BIA_ALL") );
		for (int i=0; i< _biaList.size(); i++ ) {
			_biaField.addItem( _biaList.get(i) );
		}
		if (_biaIndex == -1) {
			_biaField.setSelectedIndex(0);
		} else {
			_biaField.setSelectedItem(Long.toString(_biaIndex));
		}
	}
	
	private JLabel myLabel(String text) {
		JLabel label = new JLabel(text,SwingConstants.RIGHT);
		return	label;
	}

	private void initDialog() {
		getContentPane().setLayout(new BorderLayout());
		// Date group box, with the start row placed north and the end row south.
		_datePanel = new GroupBox(Utils.getResourceString("GUI_CR_FILTERDLG_DATE_HEADER"));
		_datePanel.setLayout(new BorderLayout());
		JPanel startPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		startPanel.add( new JLabel( Utils.getResourceString("GUI_CR_FILTERDLG_START_DATE") ));
		_startDateField = new JTextField(10);
		_startDateField.setText(_startDate);
		_startDateField.setToolTipText( Utils.getResourceString("GUI_CR_FILTERDLG_TOOLTIP_START_DATE") );
		startPanel.add( _startDateField );
		JPanel endPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		endPanel.add( new JLabel( Utils.getResourceString("GUI_CR_FILTERDLG_END_DATE") ));
		_endDateField = new JTextField(10);
		_endDateField.setText(_endDate);
		_endDateField.setToolTipText( Utils.getResourceString("GUI_CR_FILTERDLG_TOOLTIP_END_DATE") );
		endPanel.add( _endDateField );
		_datePanel.add( startPanel, BorderLayout.NORTH);
		_datePanel.add( endPanel, BorderLayout.SOUTH);
		getContentPane().add(_datePanel, BorderLayout.NORTH);
		JPanel pan1 = new JPanel(new BorderLayout());
		JPanel granularityPan = getGranularityPanel();
		JPanel biaPortPanel = new GroupBox(Utils.getResourceString("GUI_CR_FILTERDLG_BIA_PORT"));
		biaPortPanel.setLayout(new BorderLayout());
		JPanel biaPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		biaPanel.add(new JLabel( Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM") ));
		_biaField = new JComboBox();
		_biaField.setEditable(false);
		biaPanel.add( _biaField );
		_biaField.removeAllItems();
		_biaField.addItem( Utils.getResourceString("GUI_CR_BIA_ALL") );
		// The list elements are added as they are, and the OK handler casts the selected item to
		// String, so the elements are expected to be Strings.
		for (int i=0; i< _biaList.size(); i++ ) {
			_biaField.addItem( _biaList.get(i) );
		}
		_biaField.setSelectedIndex(0);
		JPanel portPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		portPanel.add( new JLabel( Utils.getResourceString("GUI_COMMON_GROUP_PORTNUM") ));
		_portField = new JTextField(10);
		_portField.setToolTipText( Utils.getResourceString("GUI_CR_TOOLTIP_FILTERDLG_PORT") );
		portPanel.add( _portField );
		biaPortPanel.add( biaPanel, BorderLayout.NORTH);
		biaPortPanel.add( portPanel, BorderLayout.SOUTH);
		JPanel bottomPane = new JPanel( new FlowLayout(FlowLayout.CENTER));
		JButton ok = new JButton( Utils.getResourceString("GUI_COMMON_BTN_OK"));
		// Validates in two stages. Any failure restores the cursor and returns, leaving the dialog
		// open with _ok false.
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				GregorianCalendar date  = new GregorianCalendar();
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				try {
					_startDate = _startDateField.getText();
					_endDate = _endDateField.getText();
					// java.sql.Date.valueOf accepts only yyyy-[m]m-[d]d text and throws
					// IllegalArgumentException otherwise, so an empty or badly formed field lands
					// in the catch below.
					long d2 = java.sql.Date.valueOf(_endDate).getTime();
					long d1  = java.sql.Date.valueOf(_startDate).getTime();
					// This case keeps the dialog open, and so does a parse failure unless both
					// dates are empty (all dates).
					if ( d2 < d1 ) {
						System.out.println("the end date should be later than start date");
						setCursor(Cursor.getDefaultCursor());
						return;
					}
				}catch (Exception e2){ 
					System.out.println("invalid date number");
					if (_startDate.length() > 0 || _endDate.length() > 0) {
						setCursor(Cursor.getDefaultCursor());
						return;
					}
				}
				try{
					// The "all" text maps to -1; any other item is parsed as a long, so "17" gives
					// 17. Text that is not a number throws and is caught below.
					String bia = (String)_biaField.getSelectedItem();
					if (bia.equals( Utils.getResourceString("GUI_CR_BIA_ALL") ))
						_biaIndex = -1;
					else
						_biaIndex = Long.parseLong(bia);
					// An empty field means -1 (any port), and "8" gives 8. If this parse fails,
					// _biaIndex has already been updated above.
					String s = _portField.getText( );
					if (s.length() > 0)
						_portNumber = Integer.parseInt(s);
					else
						_portNumber = -1;
				}catch (Exception e3){ 
					System.out.println("invalid bia/port number");
					setCursor(Cursor.getDefaultCursor());
					return;
				}
				setCursor(Cursor.getDefaultCursor());
				// Set only after both parse blocks succeed; a failure keeps the dialog open.
				_ok = true;
				dispose();
			}
		});
		// Cancel closes without validation. Fields changed by an earlier failed OK attempt keep
		// those values.
		JButton cancel = new JButton( Utils.getResourceString("GUI_COMMON_BTN_CANCEL"));
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				_ok = false;
				dispose();
			}
		});
		bottomPane.add(ok);
		bottomPane.add(cancel);
		// Final layout: dates north, serial/port box in the center, and granularity above the
		// buttons in the south.
		pan1.add(granularityPan, BorderLayout.NORTH);
		pan1.add(bottomPane, BorderLayout.SOUTH);
		getContentPane().add(biaPortPanel, BorderLayout.CENTER);
		getContentPane().add(pan1, BorderLayout.SOUTH);
	}

	/**
	 * The ButtonGroup keeps exactly one granularity selected, and each button's action command is
	 * decoded by RadioListener. setSelected fires no ActionEvent, so the default code 1 for hour
	 * is assigned directly alongside it.
	 */
	private JPanel getGranularityPanel() {
		JPanel speedPanel1 = new GroupBox( Utils.getResourceString("GUI_CR_FILTERDLG_GRANULARITY"));
		JPanel speedPanel = new JPanel(); 
		speedPanel.setLayout(new GridLayout(1,4));
		_speedBtn1 = new JRadioButton( Utils.getResourceString("GUI_CR_GRAPH_HOUR"));
		_speedBtn1.setActionCommand("hour");
		_speedBtn2 = new JRadioButton(  Utils.getResourceString("GUI_CR_GRAPH_WEEK"));
		_speedBtn2.setActionCommand("week");
		_speedBtn3 = new JRadioButton(  Utils.getResourceString("GUI_CR_GRAPH_BIWEEK"));
		_speedBtn3.setActionCommand("biweek");
		_speedBtn4 = new JRadioButton(  Utils.getResourceString("GUI_CR_GRAPH_MONTH"));
		_speedBtn4.setActionCommand("month");
		ButtonGroup group = new ButtonGroup();
		group.add(_speedBtn1);
		group.add(_speedBtn2);
		group.add(_speedBtn3);
		group.add(_speedBtn4);
		RadioListener myListener = new RadioListener();
		_speedBtn1.addActionListener(myListener);
		_speedBtn1.setToolTipText( Utils.getResourceString("GUI_CR_TOOLTIP_FILTERDLG_HOUR") );
		_speedBtn2.addActionListener(myListener);
		_speedBtn2.setToolTipText( Utils.getResourceString("GUI_CR_TOOLTIP_FILTERDLG_WEEK") );
		_speedBtn3.addActionListener(myListener);
		_speedBtn3.setToolTipText( Utils.getResourceString("GUI_CR_TOOLTIP_FILTERDLG_BIWEEK") );
		_speedBtn4.addActionListener(myListener);
		_speedBtn4.setToolTipText( Utils.getResourceString("GUI_CR_TOOLTIP_FILTERDLG_MONTH") );
		speedPanel.add(_speedBtn1);
		speedPanel.add(_speedBtn2);
		speedPanel.add(_speedBtn3);
		speedPanel.add(_speedBtn4);
		_sortCriteria = 1;
		_speedBtn1.setSelected(true);
		speedPanel1.add(speedPanel);
		return speedPanel1;
	}
	
	/**
	 * Maps the clicked button's action command to codes 1 through 4. An unrecognized command
	 * leaves _sortCriteria unchanged.
	 */
	class RadioListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			String cmd = e.getActionCommand();
			if (cmd.equals("hour")) {
				_sortCriteria =1;
			}
			else if (cmd.equals("week")) {
				_sortCriteria =2;
			}
			else if (cmd.equals("biweek")) {
				_sortCriteria =3;
			}
			else if (cmd.equals("month")) {
				_sortCriteria =4;
			}
		}
	}

	/**
	 * Returns the granularity code (1 to 4) chosen in the dialog.
	 */
	public int getFilterCriteria() {
		return _sortCriteria;
	}

	public static void main(String argv[]) {
		JFrame frm = new JFrame();
		FilterDlg dlg = new FilterDlg(frm, null, null, null);
		dlg.setVisible(true);
	}

}
