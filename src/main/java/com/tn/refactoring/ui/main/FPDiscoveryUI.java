/*
 * Builds a Swing panel for discovering network devices, either at one address or over an inclusive
 * IPv4 range, and shows each address's status in a table with an overall progress string. Start
 * validates the input, turns it into one SNMP connection parameter per address and hands the list
 * to an FPDiscoveryWorker. A DiscoveryMonitor thread then polls that worker's task list once a
 * second. The worker, the monitor and the Swing event thread share the table model, the IP-to-row
 * map and the progress bar, and table and progress updates are posted through
 * SwingUtilities.invokeLater. The Start and Stop buttons are swapped so that only one discovery
 * runs at a time, and discoveryFinished swaps them back.
 */
package com.tn.refactoring.ui.main;

import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.LabeledTextPanel;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.plugin.nemanagement.DiscoveryTaskInf;
import com.tn.refactoring.snmp.SnmpConnParam;
import com.tn.refactoring.topology.TopologyObservable;
import com.tn.trapmanager.common.ui.table.TnTable;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FPDiscoveryUI extends JPanel {

    private static final Log log = LogFactory.getLog(FPDiscoveryUI.class);

    private JLabel lblFromIP = new JLabel(Utils.getResourceString("GUI_DISCOVERY_LABEL_FROM_IP"));
    private TnIPField tfdFromIP;

    private JLabel lblToIP = new JLabel(Utils.getResourceString("GUI_DISCOVERY_LABEL_TO"));
    private TnIPField tfdToIP;

    private JLabel lblIP = new JLabel(Utils.getResourceString("GUI_DISCOVERY_LABEL_IP"));
    private TnIPField tfdIP;

    private JProgressBar progressBar = new JProgressBar();
    private JButton btnStart = new JButton(Utils.getResourceString("GUI_COMMON_BTN_START"));
    private JButton btnStop = new JButton(Utils.getResourceString("GUI_COMMON_BTN_STOP"));
    private JButton btnConfig = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CONFIG"));
    private JButton btnHelp = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));
    private JButton btnClose = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CLOSE"));
    private JDialog dialog;
    private JTabbedPane tabbedPane = new JTabbedPane();
    private FPSnmpConifgUI configUI;
    /**
     * Column 0 holds the address text and column 1 holds the status. Rows are only ever added in
     * address order when a discovery starts, so the row index matches the order of the parameter
     * list.
     */
    private final DefaultTableModel tableModel = new DefaultTableModel(new String[] { "IP", "Status" }, 0);
    private final TnTable table = new TnTable(tableModel);
    /**
     * Maps the address text to its row in tableModel so status updates from worker threads can
     * find their row. It is cleared and refilled along with the table on every start. Hashtable is
     * used because worker threads read it while the UI thread writes it.
     */
    private final Hashtable<String, Integer> ip_row_map = new Hashtable<String, Integer>();
    /**
     * These are replaced on every start. Stop and the dialog's close handler act on the most
     * recent pair.
     */
    private FPDiscoveryWorker disWorker;

    private DiscoveryMonitor disMonitor;

    private String IP;
    private String fromIP;
    private String toIP;

    public FPDiscoveryUI() {
        initComponents();
    }

    /**
     * Prefills the single-IP field. The single-IP tab is the first tab, so it is shown by default.
     */
    public FPDiscoveryUI(String IP) {
        this.IP = IP;
        initComponents();
    }

    /**
     * Prefills the range fields only when both bounds are given, as checked in initComponents. The
     * range tab is not selected automatically.
     */
    public FPDiscoveryUI(String fromIP, String toIP) {
        this.fromIP = fromIP;
        this.toIP = toIP;
        initComponents();
    }

    private void initComponents() {
        this.setLayout(new BorderLayout());
        JPanel borderedPanel = null;
        // init tabbed pane
        tabbedPane.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                // Keeps keyboard focus on the tab strip after switching, so focus is not left in a
                // field of the hidden tab.
                tabbedPane.requestFocusInWindow();
            }
        });
        this.add(tabbedPane, BorderLayout.NORTH);
        // add tabbed JPanel
        // add tab for single IP
        JPanel panelSingleIP = Utils.createFixedHeightJPanel();
        panelSingleIP.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_DISCOVERY_GROUP_SINGLEIP"));
        borderedPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
        tfdIP = new TnIPField();
        // The single-IP field accepts IPv4 and IPv6 but not host names. The range fields below
        // also reject IPv6.
        tfdIP.setSupportDNS(false);
        borderedPanel.add(new LabeledTextPanel(lblIP, tfdIP));
        panelSingleIP.add(borderedPanel);
        tabbedPane.add(Utils.getResourceString("GUI_DISCOVERY_GROUP_SINGLEIP"), panelSingleIP);
        // add tab for IP range
        JPanel panelIPRange = Utils.createFixedHeightJPanel();
        panelIPRange.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_DISCOVERY_GROUP_IPRANGE"));
        borderedPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
        tfdFromIP = new TnIPField();
        tfdFromIP.setSupportIPv6(false);
        tfdFromIP.setSupportDNS(false);
        tfdToIP = new TnIPField();
        tfdToIP.setSupportIPv6(false);
        tfdToIP.setSupportDNS(false);
        borderedPanel.add(new LabeledTextPanel(lblFromIP, tfdFromIP));
        borderedPanel.add(new LabeledTextPanel(lblToIP, tfdToIP));
        panelIPRange.add(borderedPanel);
        tabbedPane.add(Utils.getResourceString("GUI_DISCOVERY_GROUP_IPRANGE"), panelIPRange);

        // The IP constructor argument wins over the range pair if both somehow are set. With
        // neither set, the fields start empty.
        if (IP != null) {
            tfdIP.setText(IP);
        } else if (fromIP != null && toIP != null) {
            tfdFromIP.setText(fromIP);
            tfdToIP.setText(toIP);
        }

        // add action listeners
        tfdIP.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                startDiscoveryInSingle();
            }
        });

        tfdFromIP.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                startDiscoveryInRange();
            }
        });

        tfdToIP.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                startDiscoveryInRange();
            }
        });

        // message panel
        JPanel msgPan = new JPanel(new BorderLayout(2, 4));
        msgPan.setBorder(BorderFactory.createEmptyBorder(4, 2, 2, 2));
        // Progress Bar setting
        progressBar.setPreferredSize(new Dimension(progressBar.getPreferredSize().width, progressBar
                .getPreferredSize().height));
        this.initProgressBar();
        msgPan.add(progressBar, BorderLayout.NORTH);
        // table setting
        table.setEditable(false);
        Dimension progressBarSize = progressBar.getPreferredSize();
        // Splits the progress bar width a third and two thirds between the IP and Status columns.
        // With integer division a width of 100 gives 33 and 66.
        table.getColumnModel().getColumn(0).setPreferredWidth(progressBarSize.width / 3);
        table.getColumnModel().getColumn(1).setPreferredWidth(progressBarSize.width / 3 * 2);
        JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new Dimension(progressBarSize.width, 80));
        msgPan.add(scrollPane, BorderLayout.CENTER);
        this.add(msgPan, BorderLayout.CENTER);

        JPanel buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        // add buttons
        buttonPanel.add(btnStart);
        buttonPanel.add(btnStop);
        buttonPanel.add(btnConfig);
        buttonPanel.add(btnHelp);
        buttonPanel.add(btnClose);
        this.add(buttonPanel, BorderLayout.SOUTH);
        // Add action listener for buttons
        btnStop.setEnabled(false);

        btnStart.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Tab 0 is the single-IP tab and any other tab is the range tab.
                if (tabbedPane.getSelectedIndex() == 0) {
                    startDiscoveryInSingle();
                } else {
                    startDiscoveryInRange();
                }
            }
        });

        btnStop.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                stopDiscovery();
            }
        });

        btnConfig.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                startConfig();
            }
        });

        btnHelp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                startHelpViewer();
            }
        });

        btnClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Hiding the dialog triggers the componentHidden handler in showAsDialog, which
                // disposes it and, through windowClosed, stops any running discovery.
                if (dialog != null)
                    dialog.setVisible(false);
            }
        });
    }

    private void startHelpViewer() {
        Utils.startHelpViewer("discovery.html");
    }

    /**
     * Discovers one address. The address is trimmed and lowercased so IPv6 hex input is normalised
     * before validation and before it becomes the key in ip_row_map.
     */
    private void startDiscoveryInSingle() {
        // Start is disabled while a discovery is running
        if (!btnStart.isEnabled()) {
            return;
        }
        int index = tabbedPane.getSelectedIndex();
        // Guards against Enter in the single-IP field while the range tab is showing.
        if (index != 0) {
            return;
        }
        String ip = tfdIP.getText().trim().toLowerCase();
        if (!IPUtil.isValidIPv4Text(ip) && !IPUtil.isValidIPv6Text(ip)) {
            showErrorMessage("Error", "IP Address Error.");
            return;
        }
        // clear table message
        ip_row_map.clear();
        while (tableModel.getRowCount() > 0) {
            tableModel.removeRow(0);
        }
        // clear progress bar message
        displayProgressBarMessage("");
        // get snmp connection parameter from UI
        configUI = new FPSnmpConifgUI();
        List<SnmpConnParam> snmpParamList = new LinkedList<SnmpConnParam>();
        SnmpConnParam connParam = configUI.getSnmpConnParam().clone();
        connParam.setIP(ip);
        snmpParamList.add(connParam);
        tableModel.addRow(new String[] { connParam.getIP(), "" });
        // The single address is always row 0 because the table was emptied just above.
        ip_row_map.put(connParam.getIP(), 0);
        // start discovery tasks
        disWorker = new FPDiscoveryWorker(snmpParamList, this);
        disWorker.startDiscoveryWorker();
        // start discovery monitor
        disMonitor = new DiscoveryMonitor(disWorker);
        disMonitor.start();
        // disable start button, enable stop button
        btnStart.setEnabled(false);
        btnStop.setEnabled(true);
    }

    /**
     * Discovers every address from the From IP to the To IP inclusive. Both bounds are read as raw
     * bytes and must have the same length. The From IP must not be above the To IP.
     */
    private void startDiscoveryInRange() {
        // Start is disabled while a discovery is running
        if (!btnStart.isEnabled()) {
            return;
        }
        int index = tabbedPane.getSelectedIndex();
        if (index == 0) {
            return;
        }

        // clear table message
        ip_row_map.clear();
        while (tableModel.getRowCount() > 0) {
            tableModel.removeRow(0);
        }
        // clear progress bar message
        displayProgressBarMessage("");
        // get IP address
        byte[] sa = tfdFromIP.getIPBytes();
        // A null or empty byte array means the field text did not parse as an address.
        if (sa == null || sa.length == 0) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The \"From IP\" is invalid.",
                    "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        byte[] ea = tfdToIP.getIPBytes();
        if (ea == null || ea.length == 0) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The \"To IP\" is invalid.", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (sa.length != ea.length) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The \"From IP\" does not match the \"To IP\".", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }
        // isStartAddressLess also returns true for equal addresses, so a range whose two ends are
        // the same yields one address.
        if (!isStartAddressLess(sa, ea)) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "The \"From IP\" is not less than the \"To IP\".", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // get snmp connection parameter from UI
        configUI = new FPSnmpConifgUI();
        // get SNMP connection parameter for each IP
        List<SnmpConnParam> snmpParamList = new LinkedList<SnmpConnParam>();
        while (isStartAddressLess(sa, ea)) {
            // The check runs before each addition, so the list is abandoned once it already holds
            // 80001 entries. Nothing has been added to the table at that point.
            if (snmpParamList.size() > 80000) {
                JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                        "It is not allowed to discovery more than 80000 IP, for that is too many.", "Error",
                        JOptionPane.ERROR_MESSAGE);
                snmpParamList.clear();
                snmpParamList = null;
                return;
            }
            SnmpConnParam connParam = configUI.getSnmpConnParam().clone();
            // A 4-byte array is formatted as IPv4 and any other length as IPv6.
            String ip = sa.length == 4 ? IPUtil.bytesIPv4ToText(sa) : IPUtil.bytesIPv6ToText(sa);
            connParam.setIP(ip);
            snmpParamList.add(connParam);
            sa = getNextIP(sa);
        }
        // Warning for more than 256 IPs
        if (snmpParamList.size() > 256) {
            // Any answer other than Yes, including closing the box, cancels before the table is
            // filled.
            if (0 != JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this),
                    "You are going to discovery more than 256 IP, which will take a long time.\nAre you sure to continue?",
                    "Warning", JOptionPane.YES_NO_OPTION))
                return;
        }
        for (SnmpConnParam each : snmpParamList) {
            tableModel.addRow(new String[] { each.getIP(), "" });
            // The row index is taken right after the row is added, so each address maps to its own
            // position.
            ip_row_map.put(each.getIP(), tableModel.getRowCount() - 1);
        }
        // start discovery tasks
        disWorker = new FPDiscoveryWorker(snmpParamList, this);
        disWorker.startDiscoveryWorker();
        // start discovery monitor
        disMonitor = new DiscoveryMonitor(disWorker);
        disMonitor.start();
        // disable start button, enable stop button
        btnStart.setEnabled(false);
        btnStop.setEnabled(true);
    }

    /**
     * Stop is disabled at once, but Start stays disabled until the monitor calls
     * discoveryFinished.
     */
    private void stopDiscovery() {
        btnStop.setEnabled(false);
        disWorker.setStop(true);
        disMonitor.setStop(true);
    }

    private void startConfig() {
        configUI = new FPSnmpConifgUI();
        configUI.showAsDialog(this);
    }

    /**
     * String painting is turned on so the bar shows the worker's "Scanned/Total" text instead of a
     * percentage.
     */
    private void initProgressBar() {
        progressBar.setIndeterminate(false);
        progressBar.setStringPainted(true);
        progressBar.setString("");
    }

    /**
     * The monitor calls this from its own thread, so the button and bar changes are posted to the
     * event queue.
     */
    protected void discoveryFinished() {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                btnStart.setEnabled(true);
                btnStop.setEnabled(false);
                progressBar.setIndeterminate(false);
            }
        });
    }

    private byte[] getNextIP(byte[] from) {
        int[] copy = new int[from.length];
        for (int i = 0; i < from.length; i++) {
            copy[i] = from[i] & 0xFF;
        }
        copy[copy.length - 1] = copy[copy.length - 1] + 1;
        for (int i = copy.length - 1; i >= 1; i--) {
            if (copy[i] > 255) {
                copy[i] = 0;
                copy[i - 1] = copy[i - 1] + 1;
            }
        }
        byte[] next = new byte[copy.length];
        for (int i = 0; i < copy.length; i++) {
            next[i] = (byte) copy[i];
        }
        return next;
    }

    private boolean isStartAddressLess(byte[] sa, byte[] ea) {
        if (sa == null || ea == null || sa.length != ea.length) {
            return false;
        }
        for (int i = 0; i < sa.length; i++) {
            int s_each = sa[i] & 0xFF;
            int e_each = ea[i] & 0xFF;
            if (s_each != e_each) {
                return s_each < e_each;
            }
        }
        return true;
    }

    /**
     * The dialog is parented to this panel's window so it stays centred on, and modal to, the
     * discovery dialog.
     */
    private void showErrorMessage(String heading, String msg) {
        JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(FPDiscoveryUI.this), msg, heading,
                JOptionPane.ERROR_MESSAGE);
    }

    protected void displayProgressBarMessage(final String message) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                progressBar.setString(message);
            }
        });
    }

    /**
     * Can be called from worker threads. The row is looked up immediately, but the write happens
     * on the event thread. It is applied only if that row still holds the same address, because a
     * new start may have emptied and refilled the table in between. An address with no row is
     * ignored.
     */
    protected void displayTableMessage(final String IP, final String message) {
        try {
            final Integer row = ip_row_map.get(IP);
            if (row == null || row >= tableModel.getRowCount()) {
                return;
            }
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    String eachIP = tableModel.getValueAt(row, 0).toString();
                    if (eachIP.equals(IP)) {
                        tableModel.setValueAt(message, row, 1);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the dialog only once and reuses it while it exists. Hiding it disposes it, and the
     * disposal fires windowClosed, which stops the current worker and monitor.
     */
    public void showAsDialog(Component parent) {
        if (dialog == null) {
            dialog = UIUtils.createDialog(parent, this, Utils.getResourceString("GUI_DISCOVERY_DLG_TITLE"));
            dialog.addComponentListener(new ComponentAdapter() {
                public void componentHidden(ComponentEvent e) {
                    dialog.dispose();
                }
            });
            dialog.addWindowListener(new WindowAdapter() {
                public void windowClosed(WindowEvent e) {
                    super.windowClosed(e);
                    if (disWorker != null) {
                        disWorker.setStop(true);
                    }
                    if (disMonitor != null) {
                        disMonitor.setStop(true);
                    }
                }
            });
        }
        dialog.setResizable(true);
        dialog.setVisible(true);
    }

    /**
     * Polls the worker's task list once a second. Tasks that are no longer busy are reported to
     * TopologyObservable, marked "Discovered." in the table and removed from the list. It ends
     * when the worker is done and no tasks remain, or when it is stopped or interrupted, and then
     * calls discoveryFinished.
     */
    public class DiscoveryMonitor extends Thread {

        private volatile FPDiscoveryWorker disWorker;
        private volatile boolean stop;
        private boolean foundNewStack;

        public DiscoveryMonitor(FPDiscoveryWorker disWorker) {
            super();
            this.disWorker = disWorker;
        }

        @Override
        public void run() {
            // Start Discovery Monitor Thread
            long t1 = System.currentTimeMillis();
            progressBar.setIndeterminate(true);
            // Display discovery success or failed message
            List<DiscoveryTaskInf> disTasks = disWorker.getDisTasks();
            List<DiscoveryTaskInf> finishedTasks = new LinkedList<DiscoveryTaskInf>();
            while (!stop) {
                // Display Discovery Task Status
                synchronized (disTasks) {
                    foundNewStack = false;
                    finishedTasks.clear();
                    for (DiscoveryTaskInf disTask : disTasks) {
                        if (!foundNewStack && disTask.getStatus() == DiscoveryTaskInf.STATUS_READY) {
                            foundNewStack = true;
                        }
                        // Tasks in any status other than busy, including ready, count as finished
                        // here.
                        if (disTask.getStatus() != DiscoveryTaskInf.STATUS_BUSY) {
                            finishedTasks.add(disTask);
                            TopologyObservable.getInstance().fireEquipmentDiscoveried(disTask.getIP());
                            displayTableMessage(disTask.getIP(), "Discovered.");
                        }
                    }
                    disTasks.removeAll(finishedTasks);
                }
                // Both conditions are needed. The worker counts an address as done before its
                // plugin task has left the busy state, so an empty task list alone would end too
                // early and a zero count alone would miss the busy tasks.
                if (disWorker.isDone() && disTasks.isEmpty()) {
                    // IPs still marked as scanning are reported as unknown devices
                    try {
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                int len = tableModel.getRowCount();
                                for (int row = 0; row < len; row++) {
                                    String eachStatus = tableModel.getValueAt(row, 1).toString();
                                    // Rows still showing the worker's "Scanning ..." text never
                                    // received a final status, so they are relabelled.
                                    if (eachStatus.toUpperCase().startsWith("SCAN")) {
                                        tableModel.setValueAt("Unknown device.", row, 1);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    stop = true;
                    break;
                }
            }
            long t2 = System.currentTimeMillis();
            log.debug("Discovery Done! Elapsed Time: " + (t2 - t1) / 1000 + "s");
            // After a stop, Start is re-enabled only after eight more seconds. After a normal
            // finish, it is re-enabled at once.
            if (stop) {
                try {
                    sleep(8000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            discoveryFinished();
        }

        protected void setStop(boolean stop) {
            this.stop = stop;
        }

    }
}
