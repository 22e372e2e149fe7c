/*
 * Shows a device's summary text in a read-only text area, under a header label and a button that
 * opens the device's details screen. The components are built once in the private constructor.
 * Each setData checks the type and then only replaces the text. One shared instance is handed out
 * by getInstance.
 */
package com.soldarex.focalpoint.ui.utils.tooltip;

import com.soldarex.focalpoint.BaseDevice;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Tool tip showing the summary of a device.
 * 
 */
public class DeviceSummaryToolTip extends PanelToolTip {
	/**
	 * Created on first getInstance call; synchronized on the class.
	 */
	private static DeviceSummaryToolTip devToolTip;

	/**
	 * Constructor
	 */
	private DeviceSummaryToolTip() {
		initComponents();
	}
	
	private JLabel lbl_DevSum;
	private JButton btn_Details;
	private JTextArea ta_DevSum;
	
	private void initComponents() {
		lbl_DevSum = new JLabel("Device Summary");
		btn_Details = new JButton("Details Screen");
		btn_Details.addActionListener(new ActionListener() {
									@Override
									public void actionPerformed(ActionEvent e) {
										// The button can be pressed before any data is set, when
										// getData still returns null.
										if (getData() != null) {
											getData().showDetails();
										}
									}
								});
		JPanel topPanel = new JPanel();
		topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
		topPanel.add(lbl_DevSum);
		topPanel.add(Box.createHorizontalGlue());
		topPanel.add(btn_Details);
		
		// Ten rows by twenty columns set the area's preferred size.
		ta_DevSum = new JTextArea(10,20);
		ta_DevSum.setEditable(false);
		JScrollPane sp = new JScrollPane(ta_DevSum);
		// The vertical scroll bar is never shown.
		sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(new BorderLayout());
		centerPanel.add(sp, BorderLayout.CENTER);

		setLayout(new BorderLayout());
		add(topPanel, BorderLayout.NORTH);
		add(centerPanel, BorderLayout.CENTER);
		setBorder(BorderFactory.createRaisedBevelBorder());
	}
	
	/**
	 * Get the instance of DeviceSummaryToolTip
	 * @return DeviceSummaryToolTip
	 */
	public static synchronized DeviceSummaryToolTip getInstance() {
		if (devToolTip == null) {
			devToolTip = new DeviceSummaryToolTip();
		}
		return devToolTip;
	}

    /**
     * Get data, which is an instance of BaseDevice
     * @return BaseDevice
     */
    @Override
    public BaseDevice getData() {
        return (BaseDevice) super.getData();
    }
    
    @Override
    public void setData(Object data) {
        // Null also fails this check and throws, so dataUpdated always sees a BaseDevice.
        if (!(data instanceof BaseDevice)) {
            throw new IllegalArgumentException("The argument data must be an instance of BaseDevice!");
        }
        super.setData(data);
    }

    /**
     * The data has updated, need to repaint it!
     */
    @Override
    protected void dataUpdated() {
		// Replaces the whole text on each update.
		ta_DevSum.setText( getData().getDeviceSummary());
    }
}
