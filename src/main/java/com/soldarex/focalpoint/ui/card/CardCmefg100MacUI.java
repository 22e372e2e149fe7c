/*
 * Builds a Swing panel that shows and edits the MAC address cache held by a card's MAC address
 * database managed object. The constructor takes the database from the card, then initComponents
 * lays out the entry count field, five cache state lamps, the entry table, the edit fields and the
 * cache command buttons. Button handlers send add, delete, load or release requests to the
 * database and at once switch the view to a wait state through setCacheCmdStatus; edits and
 * deletes also schedule a delayed cache load on a timer. Managed object events reach onEvent,
 * which calls updateUIValues to redraw lamps, buttons and table from the current cache state. The
 * JTable swaps between two models: one backed by the cached entries, one holding fixed wait or
 * blank messages.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.converter.mefg.MCmefg100;
import com.soldarex.focalpoint.mo.converter.mefg.PMefgMacAddrDB;
import com.soldarex.focalpoint.mo.converter.mefg.PMefgMacAddrEntry;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Extends CardAbstractUI, from which come btnRefresh, btnHelp, buttonPanel and the addMOListener
 * and removeMOListener hooks used here.
 */
public class CardCmefg100MacUI extends CardAbstractUI
{

    private static final Log log = LogFactory.getLog(CardCmefg100MacUI.class);

    /**
     * Labels for port numbers 1, 2 and 3 and for the static and dynamic entry types; portNum2Desc
     * and staticNum2Desc map numbers to these, and cobEditPort lists the three port labels.
     */
    private static final String CMEFG100_LABEL_TP = Utils.getResourceString("GUI_CMEFG100_LABEL_TP");

    private static final String CMEFG100_LABEL_FIBER = Utils.getResourceString("GUI_CMEFG100_LABEL_FIBER");

    private static final String CMEFG100_LABEL_DROP = Utils.getResourceString("GUI_CMEFG100_LABEL_DROP");

    private static final String CMEFG100_LABEL_STATIC = Utils.getResourceString("GUI_CMEFG100_LABEL_STATIC");

    private static final String CMEFG100_LABEL_DYNAMIC = Utils.getResourceString("GUI_CMEFG100_LABEL_DYNAMIC");

    /**
     * Shows the reported entry count in cache states 1 and 5 and "0" in states 2 and 4, and is
     * blanked whenever a cache command starts.
     */
    private JTextField tfdNumofEntries = Utils.createNonEditJTextField(5);

    /**
     * One of five two-state lamps, one per cache state; state "1" shows the colour set in
     * initComponents and state "2" shows gray, and updateUIValues lights at most one of them.
     */
    private LabeledStateBox lsbCacheReady;

    private LabeledStateBox lsbCacheEmpty;

    private LabeledStateBox lsbCacheXfer;

    private LabeledStateBox lsbCacheBusy;

    private LabeledStateBox lsbCacheStale;

    /**
     * Placeholder model shown while a command runs or when the cache holds nothing; it has the
     * same column headers as macEntryTableModel, so the header row stays the same after a swap.
     */
    private MessageTableModel messageTableModel = new MessageTableModel();

    /**
     * Created in initComponents before the table that starts out using it.
     */
    private MacEntryTableModel macEntryTableModel;

    private JTable macEntryTable;

    private JTextField tfdEthMacAddr = Utils.createEditableJTextField(10);

    private JTextField tfdVlanId = Utils.createEditableJTextField(5);

    /**
     * Starts on the drop label and is later set from the database's pending command values or from
     * the selected row.
     */
    private FPComboBox cobEditPort = new FPComboBox(new String[]{
            CMEFG100_LABEL_TP, CMEFG100_LABEL_FIBER, CMEFG100_LABEL_DROP
    }
            , Utils.getResourceString("GUI_CMEFG100_TOOLTIP_PORT")
    );

    private JButton btnEthMacEdit = new JButton(Utils.getResourceString("GUI_COMMON_BTN_INSERT_OVERWRITE"));

    private JButton btnEthMacDelete = new JButton(Utils.getResourceString("GUI_COMMON_BTN_DELETE"));

    private JButton btnLoadCache = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_LOAD_CACHE"));

    private JButton btnReleaseCache = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_RELEASE_CACHE"));

    private JLabel lblVlanId = new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_VID"));

    /**
     * One java.util.Timer per panel, shared by edit and delete; its tasks run on the timer's own
     * background thread, not on the Swing event thread.
     */
    protected Timer timer = new Timer();

    /**
     * Milliseconds between sending an add, modify or delete request and asking the database to
     * reload the cache.
     */
    private static final int DELAY_TIME = 8000;

    /**
     * Most methods do nothing when this is null, but getDescription needs it set because it reads
     * its parent.
     */
    private PMefgMacAddrDB macAddrDB;

    /**
     * True until the first updateUIValues with a database, which seeds the edit fields from the
     * database's pending command once; later refreshes leave whatever the user typed.
     */
    private boolean first_time = true;

    public CardCmefg100MacUI(MCmefg100 card)
    {
        super(card);
        // The listeners created in initComponents read this field each time they fire, not when
        // they are built.
        this.macAddrDB = card.getPmMacAddrDB();
        initComponents();
    }

    private void initComponents()
    {
        // vertical layout
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        /**  Mac Address Information Config   **/
        JPanel panel0 = Utils.createFixedHeightJPanel();
        panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        JPanel panelNumofEntries = new JPanel();
        panelNumofEntries.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
        JLabel lblNumofEntries = new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_CACSIZ"));
        panelNumofEntries.add(lblNumofEntries);
        tfdNumofEntries.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_CACSIZ"));
        panelNumofEntries.add(tfdNumofEntries);
        panel0.add(panelNumofEntries);
        this.add(panel0);

        JPanel borderedPanel = null;

        /**  Mac Address Cache status Info   **/
        JPanel panel1 = Utils.createFixedHeightJPanel();
        panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_GROUP_CACHE_ST"));
        borderedPanel.setLayout(new GridLayout2(0, 5, 0, 0));

        lsbCacheReady = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_READY"));//Ready
        lsbCacheReady.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_READY_STATUS"));
        lsbCacheReady.setStateColor(1, Color.green);
        lsbCacheReady.setStateColor(2, Color.gray);

        lsbCacheEmpty = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_EMPTY"));//Empty
        lsbCacheEmpty.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_EMPTY_STATUS"));
        lsbCacheEmpty.setStateColor(1, Color.green);
        lsbCacheEmpty.setStateColor(2, Color.gray);

        lsbCacheXfer = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_XFER"));//Transfering
        lsbCacheXfer.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_XFER_STATUS"));
        lsbCacheXfer.setStateColor(1, Color.yellow);
        lsbCacheXfer.setStateColor(2, Color.gray);

        lsbCacheBusy = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_BUSY"));//Busy
        lsbCacheBusy.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_BUSY_STATUS"));
        lsbCacheBusy.setStateColor(1, Color.yellow);
        lsbCacheBusy.setStateColor(2, Color.gray);

        lsbCacheStale = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_STALE"));//Stale
        lsbCacheStale.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_STALE_STATUS"));
        lsbCacheStale.setStateColor(1, Color.orange);
        lsbCacheStale.setStateColor(2, Color.gray);

        borderedPanel.add(lsbCacheReady);
        borderedPanel.add(lsbCacheEmpty);
        borderedPanel.add(lsbCacheXfer);
        borderedPanel.add(lsbCacheBusy);
        borderedPanel.add(lsbCacheStale);

        panel1.add(borderedPanel);
        this.add(panel1);

        /**  Mac Address Table  **/
        JPanel panel2 = Utils.createFixedHeightJPanel();
        panel2.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_GROUP_LMADC"));//Mac Address Table

        macEntryTableModel = new MacEntryTableModel();
        macEntryTable = new JTable(macEntryTableModel);
        macEntryTable.getTableHeader().setReorderingAllowed(false);
        macEntryTable.setDragEnabled(false);
        macEntryTable.setFont(new Font("Courier New", Font.PLAIN, 12));
        macEntryTable.setForeground(Color.blue);
        // Single selection, so the listener below and deleteMacEntry work with exactly one row.
        macEntryTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        macEntryTable.setRowSelectionAllowed(true);
        macEntryTable.setColumnSelectionAllowed(false);
        macEntryTable.clearSelection();
        macEntryTable.setPreferredScrollableViewportSize(new Dimension(467, 200));
        macEntryTable.getSelectionModel().addListSelectionListener(
                new ListSelectionListener()
                {
                    @Override
                    public void valueChanged(ListSelectionEvent e)
                    {
                        // Fills the edit fields from the clicked row, but only in cache states 1
                        // and 5, the states in which updateUIValues shows the entry model, and
                        // only once the selection has stopped adjusting.
                        if (macAddrDB != null)
                        {
                            String cacstat = macAddrDB.getCacheState().toString();
                            if ((cacstat.equals("1") || cacstat.equals("5")) && !e.getValueIsAdjusting())
                            {
                                // Because getRowCount always reports 4096 rows, a click below the
                                // last real entry gives null from getMacAddrEntry, as does -1 when
                                // nothing is selected; both fall to the else branch, which
                                // restores the database's pending edit values.
                                int selIdx = macEntryTable.getSelectedRow();
                                PMefgMacAddrEntry macAddrEntry = macEntryTableModel.getMacAddrEntry(selIdx);
                                if (macAddrEntry != null)
                                {
                                    tfdEthMacAddr.setText(macAddrEntry.getMacTbl());
                                    tfdVlanId.setText(macAddrEntry.getVidTbl().toString());
                                    // The raw port number goes to setSelectedValue here, whereas
                                    // updateUIValues converts it with portNum2Desc and uses
                                    // setSelectedItem.
                                    cobEditPort.setSelectedValue(macAddrEntry.getPortTbl());
                                }
                                else
                                {
                                    tfdEthMacAddr.setText(macAddrDB.getMacCmd().getEditMac());
                                    tfdVlanId.setText(macAddrDB.getMacCmd().getEditVid().toString());
                                    cobEditPort.setSelectedValue(macAddrDB.getMacCmd().getEditPort());
                                }
                            }
                        }
                    }
                }
        );
        // Widths are set after the model is attached because the column model is built from it;
        // column 0 holds the MAC address and column 3 the VLAN id.
        resetColumnWidth();
        borderedPanel.add(new JScrollPane(macEntryTable));
        panel2.add(borderedPanel);
        this.add(panel2);

        /**  Mac Address Edit  **/
        JPanel panel3 = Utils.createFixedHeightJPanel();
        panel3.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_MACTBL"));//Edit Mac Entry
        borderedPanel.setLayout(new BoxLayout(borderedPanel, BoxLayout.Y_AXIS));

        JPanel panel30 = new JPanel();
        panel30.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 1));

        JPanel panelEthMacAddr = new JPanel();
        panelEthMacAddr.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
        JLabel lblEthMacAddr = new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_MACADD"));//Mac Address
        panelEthMacAddr.add(lblEthMacAddr);
        tfdEthMacAddr.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_MACADD"));
        panelEthMacAddr.add(tfdEthMacAddr);
        panel30.add(panelEthMacAddr);

        JPanel panelVlanId = new JPanel();
        panelVlanId.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
        panelVlanId.add(lblVlanId);
        tfdVlanId.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_VID"));
        panelVlanId.add(tfdVlanId);
        panel30.add(panelVlanId);

        JPanel panelEditPort = new JPanel();
        panelEditPort.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
        JLabel lblEditPort = new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_PORT"));//Port
        panelEditPort.add(lblEditPort);
        // Stays on the drop label until the first updateUIValues overwrites it from the database.
        cobEditPort.setSelectedItem(CMEFG100_LABEL_DROP);
        panelEditPort.add(cobEditPort);
        panel30.add(panelEditPort);

        borderedPanel.add(panel30);

        JPanel panel31 = new JPanel();
        panel31.setLayout(new FlowLayout(FlowLayout.TRAILING, 5, 1));

        panel31.add(btnEthMacEdit);
        panel31.add(btnEthMacDelete);
        borderedPanel.add(panel31);
        panel3.add(borderedPanel);
        this.add(panel3);

        btnEthMacEdit.addActionListener(
                new ActionListener()
                {
                    @Override
                    public void actionPerformed(ActionEvent e)
                    {
                        editMacEntry();
                    }
                }
        );

        btnEthMacDelete.addActionListener(
                new ActionListener()
                {
                    @Override
                    public void actionPerformed(ActionEvent e)
                    {
                        deleteMacEntry();
                    }
                }
        );

        this.add(Box.createVerticalStrut(20));

        /**  Refresh, Load/Release Cache and Help Buttons; refresh and help come from the super class **/
        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnLoadCache);
        buttonPanel.add(btnReleaseCache);
        buttonPanel.add(btnHelp);
        this.add(buttonPanel);

        btnLoadCache.addActionListener(
                new ActionListener()
                {
                    @Override
                    public void actionPerformed(ActionEvent e)
                    {
                        loadCache();
                    }
                }
        );

        btnReleaseCache.addActionListener(
                new ActionListener()
                {
                    @Override
                    public void actionPerformed(ActionEvent e)
                    {
                        releaseCache();
                    }
                }
        );
    }

    /**
     * Builds a new entry from the edit fields and hands it to the database as an add-or-overwrite,
     * then schedules a cache reload DELAY_TIME ms later. The view switches to the wait state
     * before the request is sent and stays there until an event makes updateUIValues redraw it.
     */
    private void editMacEntry()
    {
        if (checkMacValues())
        {
            PMefgMacAddrEntry macAddrEntry = new PMefgMacAddrEntry();
            macAddrEntry.setMacTbl(tfdEthMacAddr.getText());
            // Parsing here relies on checkMacValues having accepted the text as an integer; text
            // such as "12a" would make new Integer throw NumberFormatException.
            macAddrEntry.setVidTbl(new Integer(tfdVlanId.getText()));
            macAddrEntry.setPortTbl(cobEditPort.getSelectedValue());

            // The message model is filled first because setCacheCmdStatus installs it and fires
            // the change, so the table shows these texts at once.
            messageTableModel.setLoadMsg();
            setCacheCmdStatus();
            if (macAddrDB != null)
            {
                macAddrDB.addOrModifyMacEntryByGUI(macAddrEntry);
                // Each click adds its own task: two quick edits give two reloads, each 8000 ms
                // after its own click.
                timer.schedule(new LoadCacheTask(), DELAY_TIME);
            }
        }
    }

    /**
     * Removes the selected row's entry through the database, with the same wait view and delayed
     * reload as editMacEntry. The warning dialog appears both when nothing is selected and when
     * the selection is one of the blank padding rows past the end of the entry list.
     */
    private void deleteMacEntry()
    {
        int selIdx = macEntryTable.getSelectedRow();
        if (selIdx >= 0)
        {
            PMefgMacAddrEntry macAddrEntry = macEntryTableModel.getMacAddrEntry(selIdx);
            if (macAddrEntry != null)
            {
                messageTableModel.setLoadMsg();
                setCacheCmdStatus();
                if (macAddrDB != null)
                {
                    macAddrDB.removeMacEntryByGUI(macAddrEntry);
                    timer.schedule(new LoadCacheTask(), DELAY_TIME);
                }
            }
            else
            {
                JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), Utils.getResourceString("GUI_COMMON_LABEL_SELECT_MAC_ADDR"), Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
            }
        }
        else
        {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), Utils.getResourceString("GUI_COMMON_LABEL_SELECT_MAC_ADDR"), Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Marks the cache as transferring (state 3) inside a GUI modification begun on the main
     * MOManager, saves in the finally block whether or not the state change threw, and only then
     * asks the database to load. An exception from setCacheState is logged and rethrown unchecked
     * after saveAll, so the database's loadCache is not reached.
     */
    public void loadCache()
    {
        messageTableModel.setLoadMsg();
        setCacheCmdStatus();
        if (macAddrDB != null)
        {
            MOManager.getMainManager().beginModifyMoByGui(" set varibles from GUI for " + this);
            try
            {
                macAddrDB.setCacheState(3);
            }
            catch (Exception ex)
            {
                log.error("update MO values Error", ex);
                throw new RuntimeException(ex);
            }
            finally
            {
                MOManager.getMainManager().saveAll();
            }
            macAddrDB.loadCache();
        }
    }

    /**
     * Same sequence as loadCache, but shows the release message and ends with the database's
     * releaseCache request.
     */
    public void releaseCache()
    {
        messageTableModel.setReleaseMsg();
        setCacheCmdStatus();
        if (macAddrDB != null)
        {
            MOManager.getMainManager().beginModifyMoByGui(" set varibles from GUI for " + this);
            try
            {
                macAddrDB.setCacheState(3);
            }
            catch (Exception ex)
            {
                log.error("update MO values Error", ex);
                throw new RuntimeException(ex);
            }
            finally
            {
                MOManager.getMainManager().saveAll();
            }
            macAddrDB.releaseCache();
        }
    }

    /**
     * Called after every setModel: with JTable's default of auto-created columns, a new model
     * rebuilds the column model and the preferred widths are lost. Both models have four columns,
     * so indexes 0 and 3 always exist.
     */
    private void resetColumnWidth()
    {
        if (macEntryTable != null)
        {
            TableColumnModel colModel = macEntryTable.getColumnModel();
            colModel.getColumn(0).setPreferredWidth(150);
            colModel.getColumn(3).setPreferredWidth(50);
        }
    }

    /**
     * Puts the panel into the waiting view used right after a cache command: all four command
     * buttons off, the message model in the table, only the transfer lamp lit and the entry count
     * blank. It stays so until an event leads updateUIValues to redraw the panel.
     */
    private void setCacheCmdStatus()
    {
        setCacheBtnsEnable(false);
        setEditBtnsEnable(false);
        macEntryTable.setModel(messageTableModel);
        messageTableModel.fireTableDataChanged();
        resetColumnWidth();

        lsbCacheReady.setState("2");
        lsbCacheEmpty.setState("2");
        lsbCacheXfer.setState("1");
        lsbCacheBusy.setState("2");
        lsbCacheStale.setState("2");

        tfdNumofEntries.setText("");
    }

    private void setCacheBtnsEnable(boolean b)
    {
        btnLoadCache.setEnabled(b);
        btnReleaseCache.setEnabled(b);
    }

    private void setEditBtnsEnable(boolean b)
    {
        btnEthMacEdit.setEnabled(b);
        btnEthMacDelete.setEnabled(b);
    }

    public PMefgMacAddrDB getMacAddrDB()
    {
        return macAddrDB;
    }

    /**
     * Only swaps the reference; subscriptions come from addMOListeners, and the edit fields are
     * not seeded again because first_time is not reset.
     */
    public void setMacAddrDB(PMefgMacAddrDB macAddrDB)
    {
        this.macAddrDB = macAddrDB;
    }

    /**
     * Redraws the panel from the database. All lamps go to "2" and then the one for the current
     * state is lit, so a state outside 1 to 5 leaves all five gray. The table shows the entry
     * model in states 1 and 5, the blank message model in 2 and 4, and in state 3 keeps whatever
     * model it had, such as the wait message from setCacheCmdStatus. For example, state "4" in a
     * writable parent lights the busy lamp, sets the count to "0", shows blank rows and ends with
     * all four buttons enabled.
     */
    @Override
    public void updateUIValues()
    {
        //Update the Mac Address Cache info with the latest managed objects
        if (macAddrDB != null)
        {
            lsbCacheReady.setState("2");
            lsbCacheEmpty.setState("2");
            lsbCacheXfer.setState("2");
            lsbCacheBusy.setState("2");
            lsbCacheStale.setState("2");

            String cacstat = macAddrDB.getCacheState().toString();
            if (cacstat.equals("1"))/**  Ready: 1 **/
            {
                lsbCacheReady.setState("1");

                setCacheBtnsEnable(true);
                setEditBtnsEnable(true);

            }
            else if (cacstat.equals("2"))/**  Empty: 2 **/
            {
                lsbCacheEmpty.setState("1");

                setCacheBtnsEnable(true);
                setEditBtnsEnable(true);
                // An Empty cache has no real rows, so any earlier selection is dropped.
                macEntryTable.clearSelection();
            }
            else if (cacstat.equals("3"))/**  Transfering: 3 **/
            {
                lsbCacheXfer.setState("1");

                setCacheBtnsEnable(false);
                setEditBtnsEnable(false);
            }
            else if (cacstat.equals("4"))/**  Busy: 4 **/
            {
                lsbCacheBusy.setState("1");

                setCacheBtnsEnable(true);
                setEditBtnsEnable(true);
            }
            else if (cacstat.equals("5"))/**  Stale: 5 **/
            {
                lsbCacheStale.setState("1");

                setCacheBtnsEnable(true);
                setEditBtnsEnable(true);
            }

            if (first_time)
            {
                tfdEthMacAddr.setText(macAddrDB.getMacCmd().getEditMac());

                tfdVlanId.setText(macAddrDB.getMacCmd().getEditVid().toString());

                // Here the port number is turned into its label before selection; a null port
                // gives a null item.
                cobEditPort.setSelectedItem(portNum2Desc(macAddrDB.getMacCmd().getEditPort()));

                first_time = false;
            }

            if (cacstat.equals("1") || cacstat.equals("5")) //when cache status is Ready or Stale
            {
                // The count comes from getEntries as reported, not from the size of the entry
                // collection.
                Integer entries = macAddrDB.getEntries();// number of entries
                tfdNumofEntries.setText(entries.toString());

                Collection<PMefgMacAddrEntry> pMacAddrEntries = macAddrDB.getMacEntries();
                macEntryTable.setModel(macEntryTableModel);
                resetColumnWidth();
                // The ArrayList constructor copies the collection, so the model's list is separate
                // from the database's and index lookups in getValueAt and getMacAddrEntry take
                // constant time.
                macEntryTableModel.setMacAddrEntries(new ArrayList<PMefgMacAddrEntry>(pMacAddrEntries));
                macEntryTableModel.fireTableDataChanged();

            }
            else if (cacstat.equals("2") || cacstat.equals("4")) //when cache status is Empty or Busy
            {
                tfdNumofEntries.setText("0");

                // setEmptyMsg nulls every cell, so the table shows only blank rows.
                messageTableModel.setEmptyMsg();
                macEntryTable.setModel(messageTableModel);
                messageTableModel.fireTableDataChanged();
                resetColumnWidth();
            }

            // This read-only check runs after the per-state button settings and overrides them. In
            // a writable parent it enables every button again, except in state 3.
            if (macAddrDB.getParent().isReadOnly())
            {
                btnEthMacDelete.setEnabled(false);
                btnEthMacEdit.setEnabled(false);

                btnLoadCache.setEnabled(false);
                btnReleaseCache.setEnabled(false);
            }
            else if (!cacstat.equals("3"))
            {
                btnEthMacDelete.setEnabled(true);
                btnEthMacEdit.setEnabled(true);

                btnLoadCache.setEnabled(true);
                btnReleaseCache.setEnabled(true);
            }
        }
    }

    /**
     * Subscribes this panel to the database and to each entry present now; entries added later are
     * picked up in onEvent through EventChildAdded.
     */
    @Override
    public void addMOListeners()
    {
        if (macAddrDB != null)
        {
            addMOListener(macAddrDB);

            Collection<PMefgMacAddrEntry> macs = macAddrDB.getMacEntries();
            if (macs != null)
            {
                for (PMefgMacAddrEntry mac : macs)
                {
                    addMOListener(mac);
                }
            }
        }
    }

    /**
     * Only the VLAN id is checked; UIUtils.checkInteger receives this panel and the label text,
     * and on failure focus returns to the VLAN field.
     */
    private boolean checkMacValues()
    {
        if (!UIUtils.checkInteger(this, tfdVlanId.getText(), lblVlanId.getText()))
        {
            tfdVlanId.requestFocusInWindow();
            return false;
        }
        return true;
    }

    /**
     * Maps 1, 2 and 3 to the TP, fiber and drop labels; any other number also gives the drop
     * label, so port 7 shows as drop, and null gives null, which the table draws as an empty cell.
     */
    protected String portNum2Desc(Integer num)
    {
        if (num == null)
        {
            return null;
        }

        switch (num)
        {
            case 1:
                return CMEFG100_LABEL_TP;
            case 2:
                return CMEFG100_LABEL_FIBER;
            case 3:
                return CMEFG100_LABEL_DROP;

            default:
                return CMEFG100_LABEL_DROP;
        }
    }

    /**
     * Maps 2 to the dynamic label and 1 or any other number to static; null stays null.
     */
    protected String staticNum2Desc(Integer num)
    {
        if (num == null)
        {
            return null;
        }

        switch (num)
        {
            case 1:
                return CMEFG100_LABEL_STATIC;
            case 2:
                return CMEFG100_LABEL_DYNAMIC;

            default:
                return CMEFG100_LABEL_STATIC;
        }
    }

    /**
     * Scheduled by editMacEntry and deleteMacEntry; it calls only the database's loadCache,
     * without the state change and save done by the panel's loadCache, and runs on the timer
     * thread.
     */
    protected class LoadCacheTask extends TimerTask
    {
        @Override
        public void run()
        {
            if (macAddrDB != null)
            {
                macAddrDB.loadCache();
            }
        }
    }

    /**
     * A fixed 4096 by 4 grid of strings; setLoadMsg and setReleaseMsg clear it and then write a
     * wait line in row 3 and the command line in row 5 of the first column, leaving every other
     * cell null.
     */
    protected class MessageTableModel extends AbstractTableModel
    {
        public final String MSG_WAIT = Utils.getResourceString("GUI_CMEFG100_LABEL_WAIT");

        public final String MSG_LOAD_CACHE = Utils.getResourceString("GUI_CMEFG100_LABEL_LOAD_CACHE");

        public final String MSG_RELEASE_CACHE = Utils.getResourceString("GUI_CMEFG100_LABEL_RELEASE_CACHE");

        /**
         * Same row count as MacEntryTableModel, so a model swap does not change the number of
         * rows.
         */
        private static final int MAX_ROW_COUNT = 4096;

        private String[] colunmNames = {
                Utils.getResourceString("GUI_CMEFG100_LABEL_MACADD"),
                Utils.getResourceString("GUI_CMEFG100_LABEL_PORT"),
                Utils.getResourceString("GUI_CMEFG100_LABEL_TYPE"),
                Utils.getResourceString("GUI_CMEFG100_LABEL_VID")
        };

        private String[][] messages = new String[MAX_ROW_COUNT][colunmNames.length];

        public MessageTableModel()
        {
        }

        @Override
        public String getColumnName(int column)
        {
            if (column >= 0 && column < getColumnCount())
            {
                return colunmNames[column];
            }
            return super.getColumnName(column);
        }

        @Override
        public int getColumnCount()
        {
            return colunmNames.length;
        }

        @Override
        public int getRowCount()
        {
            return MAX_ROW_COUNT;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex)
        {
            return messages[rowIndex][columnIndex];
        }

        public void setLoadMsg()
        {
            setEmptyMsg();
            messages[3][0] = MSG_WAIT;
            messages[5][0] = MSG_LOAD_CACHE;
        }

        public void setReleaseMsg()
        {
            setEmptyMsg();
            messages[3][0] = MSG_WAIT;
            messages[5][0] = MSG_RELEASE_CACHE;
        }

        public void setEmptyMsg()
        {
            for (int i = 0; i < messages.length; i++)
            {
                for (int j = 0; j < messages[i].length; j++)
                {
                    messages[i][j] = null;
                }
            }
        }
    }

    /**
     * Table model over a list of entries that always reports 4096 rows; rows past the end of the
     * list return null in every column, which leaves blank padding below the real entries. Port
     * and type values pass through the enclosing panel's portNum2Desc and staticNum2Desc.
     */
    protected class MacEntryTableModel extends AbstractTableModel
    {
        private static final int MAX_ROW_COUNT = 4096;

        private String[] colunmNames = {
                Utils.getResourceString("GUI_CMEFG100_LABEL_MACADD"),
                Utils.getResourceString("GUI_CMEFG100_LABEL_PORT"),
                Utils.getResourceString("GUI_CMEFG100_LABEL_TYPE"),
                Utils.getResourceString("GUI_CMEFG100_LABEL_VID")
        };

        /**
         * Starts as an empty LinkedList; updateUIValues later replaces it with an ArrayList copy.
         */
        private List<PMefgMacAddrEntry> macAddrEntries = new LinkedList<PMefgMacAddrEntry>();

        public MacEntryTableModel()
        {
        }

        /**
         * A null list keeps the empty default.
         */
        public MacEntryTableModel(List<PMefgMacAddrEntry> macAddrEntries)
        {
            if (macAddrEntries != null)
            {
                this.macAddrEntries = macAddrEntries;
            }
        }

        @Override
        public String getColumnName(int column)
        {
            if (column >= 0 && column < getColumnCount())
            {
                return colunmNames[column];
            }

            return super.getColumnName(column);
        }

        @Override
        public int getColumnCount()
        {
            return colunmNames.length;
        }

        @Override
        public int getRowCount()
        {
            return MAX_ROW_COUNT;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex)
        {
            // A null entry inside the list and any index outside it both give null for the whole
            // row.
            if (rowIndex >= 0 && rowIndex < macAddrEntries.size())
            {
                PMefgMacAddrEntry macAddrEntry = macAddrEntries.get(rowIndex);
                if (macAddrEntry != null)
                {
                    switch (columnIndex)
                    {
                        case 0:
                            return macAddrEntry.getMacTbl();
                        case 1:
                            return portNum2Desc(macAddrEntry.getPortTbl());
                        case 2:
                            return staticNum2Desc(macAddrEntry.getStaticTbl());
                        case 3:
                            return macAddrEntry.getVidTbl();
                        default:
                            return null;
                    }
                }
                else
                {
                    return null;
                }
            }
            else
            {
                return null;
            }
        }

        public List<PMefgMacAddrEntry> getMacAddrEntries()
        {
            return macAddrEntries;
        }

        /**
         * A null argument is ignored and the previous list stays; callers fire the table change
         * themselves, as updateUIValues does.
         */
        public void setMacAddrEntries(List<PMefgMacAddrEntry> macAddrEntries)
        {
            if (macAddrEntries != null)
            {
                this.macAddrEntries = macAddrEntries;
            }
        }

        /**
         * Returns null for any index outside the list, including -1 from an empty selection and
         * the padding rows.
         */
        public PMefgMacAddrEntry getMacAddrEntry(int index)
        {
            if (macAddrEntries == null)
            {
                return null;
            }

            if (index >= 0 && index < macAddrEntries.size())
            {
                return macAddrEntries.get(index);
            }

            return null;
        }

        /**
         * Uses indexOf, so the row is found by equals, and -1 means no equal entry is present.
         */
        public int getMacAddrEntryRowNo(PMefgMacAddrEntry macAddrEntry)
        {
            if (macAddrEntries == null)
            {
                return -1;
            }
            return macAddrEntries.indexOf(macAddrEntry);
        }

        public boolean addMacAddrEntry(PMefgMacAddrEntry macAddrEntry)
        {
            if (macAddrEntries == null)
            {
                return false;
            }
            return macAddrEntries.add(macAddrEntry);
        }

        public boolean removeMacAddrEntry(PMefgMacAddrEntry macAddrEntry)
        {
            if (macAddrEntries == null)
            {
                return false;
            }
            return macAddrEntries.remove(macAddrEntry);
        }

        /**
         * Checks the range first, then removes by object, which drops the first element equal to
         * the one at rowNo.
         */
        public boolean removeMacAddrEntry(int rowNo)
        {
            if (macAddrEntries == null || rowNo < 0 || rowNo >= macAddrEntries.size())
            {
                return false;
            }
            return removeMacAddrEntry(macAddrEntries.get(rowNo));
        }
    }

    /**
     * Attribute changes and added or removed children all trigger a full redraw first. After that,
     * a child that is a managed object is subscribed to when added and unsubscribed from when
     * removed, so new entries also report their own changes.
     */
    @Override
    public void onEvent(MOEvent event)
    {
        if (event.getId() == MOEvent.EventAttributeChanged || event.getId() == MOEvent.EventChildAdded || event.getId() == MOEvent.EventChildRemoved)
        {
            updateUIValues();
        }

        if (event.getChild() instanceof MObject)
        {
            if (event.getId() == MOEvent.EventChildRemoved)
            {
                removeMOListener((MObject) event.getChild());
            }

            if (event.getId() == MOEvent.EventChildAdded)
            {
                addMOListener((MObject) event.getChild());
            }
        }
    }

    /**
     * Joins the parent's long model name, the card label and the MAC tab label with
     * DESC_CARD_SEPARATOR.
     */
    @Override
    public String getDescription()
    {
        return macAddrDB.getParent().getLongModel() + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_CARD") + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_CMEFG100_TAB_MAC");
    }
}
