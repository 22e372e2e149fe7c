/*
 * A panel whose text field takes a date-time as text, starting with the format pattern in light
 * gray as a placeholder. Each text edit recolors the field: gray for the placeholder, black when
 * the text matches the date-time regex, red otherwise. getDate parses the text only when the regex
 * matches. setDate stores a date and writes it as text. When focus is lost, text that does not
 * parse is replaced by the stored date. A separate enabled flag gates the click and focus
 * handlers.
 */
package com.tn.trapmanager.common.ui.combobox;

import com.tn.trapmanager.common.ui.TnInputComponent;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class TnDataTimeCombolBox extends JPanel{

	private static final long serialVersionUID = 3687725077185087909L;

	public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd hh:mm:ss";
	/**
	 * Placeholder text, also compared against to tell the placeholder apart from typed input.
	 */
	private static final String FORMAT = "yyyy-MM-dd hh:mm:ss";
	// Parses with a 24-hour clock, matching the text written by setDate
	public static final SimpleDateFormat DF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	private JPanel panel = null;
	private JTextField txt = null;
	private JButton btn = null;
	
	/**
	 * Starts false, so the click and focus handlers return early until setEnabled(true) is called,
	 * even though the text field itself is enabled.
	 */
	private boolean enabled;
	/**
	 * The last value passed to setDate, restored when focus leaves with text that does not parse.
	 */
	private Date date;
	
	public TnDataTimeCombolBox() {
		initComboBox();
		
		txt.setPreferredSize(TnInputComponent.DEFAULT_PREFERRED_SIZE);
	}

	private void initComboBox() {

		initPanel();
		inittxt();
	}

	private void initPanel() {

		panel = new JPanel(new BorderLayout());
		panel.setBackground(Color.LIGHT_GRAY);
				
		this.setLayout(new BorderLayout());
		this.add(panel, BorderLayout.CENTER);
	}

	private void inittxt() {

		txt = new JTextField();
		txt.setText(FORMAT);
		txt.setBackground(Color.WHITE);
		txt.setForeground(Color.LIGHT_GRAY);
		txt.setOpaque(true);
		panel.add(txt, BorderLayout.CENTER);
		
		// Insert and remove events fire on every keystroke and on every setText, so the color
		// follows the text. changedUpdate reports attribute changes only, which leave the text the
		// same.
		txt.getDocument().addDocumentListener(new DocumentListener() {
			
			@Override
			public void removeUpdate(DocumentEvent e) {
				checkDateTimeFormat(txt.getText());	
			}
			
			@Override
			public void insertUpdate(DocumentEvent e) {

				checkDateTimeFormat(txt.getText());	
			}
			
			@Override
			public void changedUpdate(DocumentEvent e) {
				
			}
		});
		
		txt.addMouseListener(new MouseListener(){

			@Override
			public void mouseClicked(MouseEvent e) {
				
				if (!enabled) return;
				
				String dt = txt.getText();
				// Clicking the placeholder clears it so the user can type without deleting it
				// first.
				if(dt.equals(FORMAT)){
					txt.setText("");
				}
			}
			
			@Override
			public void mouseEntered(MouseEvent e) {
				txt.setToolTipText("Format: yyyy-mm-dd hh:mm:ss");
			}

			@Override
			public void mouseExited(MouseEvent e) {
				
			}

			@Override
			public void mousePressed(MouseEvent e) {
				
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				
			}
			
		});
		
		txt.addFocusListener(new FocusListener() {
			
			@Override
			public void focusLost(FocusEvent e) {
				if (!enabled) return;
				
				Date newDate = getDate();
				// Null covers the placeholder, empty text and any text failing the regex. If the
				// stored date is also null, setDate puts the placeholder back.
				if (newDate == null) {
					setDate(date);
				}
			}
			
			@Override
			public void focusGained(FocusEvent e) {
				
			}
		});
	}
	
	/**
	 * Adds the "..." button to the panel. Not called by default.
	 */
	private void initBtn() {
		
		btn = new JButton("...");
		btn.setBackground(Color.LIGHT_GRAY);
		panel.add(btn);
	}

	public Date getDate() {
		
		// Trimmed because matches() needs the whole string to fit the regex, which allows no
		// surrounding spaces.
		String text = txt.getText().trim();
		if (!isDateTimeFormatMatched(text)) {
			return null;
		}
		
		Date date =  null;
		try {
			date = DF.parse(text);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

	public void setDate(Date date) {
		
		this.date = date;
		// The setText below fires the document listener, which recolors the field by its new text
		// after this color is set.
		if (date == null) {
			txt.setForeground(Color.RED);
			txt.setText(FORMAT);
			return;
		}
		
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		// HOUR_OF_DAY gives 0 to 23, matching the HH field that DF parses.
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int min = cal.get(Calendar.MINUTE);
		int second = cal.get(Calendar.SECOND);
		StringBuffer sb = new StringBuffer(32);
		
		// Each prefix is removed again by substring, leaving the number's own digits, so fields
		// are not padded. For example, month 7 gives "007".substring(2) = "7", and 2024-07-05
		// 09:03:08 is written as "2024-7-5 9:3:8". The regex accepts these single-digit fields.
		sb.append(("0000" + year).substring(4));
		sb.append("-");
		sb.append(("00" + month).substring(2));
		sb.append("-");
		sb.append(("00" + day).substring(2));		
		sb.append(" ");		
		sb.append(("00" + hour).substring(2));
		sb.append(":");
		sb.append(("00" + min).substring(2));
		sb.append(":");
		sb.append(("00" + second).substring(2));

		txt.setForeground(Color.BLACK);
		txt.setText(sb.toString());
	}

	private void checkDateTimeFormat(String dtStr) {
		
		if (dtStr.equalsIgnoreCase(FORMAT)) {
			txt.setForeground(Color.LIGHT_GRAY);
		} else if (isDateTimeFormatMatched(dtStr)) {
			txt.setForeground(Color.BLACK);
		} else {
			txt.setForeground(Color.RED);
		}
	}
	
	private boolean isDateTimeFormatMatched(String dtStr) {
		
		// The year must be four digits starting with 2. The month is 1 to 12 and the day 1 to 31,
		// each with an optional leading zero. One or more whitespace characters separate date and
		// time. The hour is 0 to 23, and the minute and second are 0 to 59.
		final String regexStr = "2\\d{3}\\-([1-9]|0[1-9]|1[0-2])\\-([1-9]|0[1-9]|[1-2][0-9]|3[0-1])\\s+(0|00|[1-9]|0[1-9]|1[0-9]|2[0-3])\\:(0|00|[1-9]|0[1-9]|[0-5][0-9])\\:(0|00|[1-9]|0[1-9]|[0-5][0-9])";
		Pattern pattern = Pattern.compile(regexStr);		
		Matcher matcher = pattern.matcher(dtStr);
		return matcher.matches();
	}	
 
	@Override
	public void setEnabled(boolean enabled) {
		// The flag is kept here and returned by isEnabled instead of the panel's own state. btn
		// stays null unless initBtn runs, and the constructor does not call it.
		this.enabled = enabled;
		txt.setEnabled(enabled);
		if (btn != null) {
			btn.setEnabled(enabled);	
		}
	}
	
	@Override
	public boolean isEnabled() {

		return this.enabled;
	}
}
