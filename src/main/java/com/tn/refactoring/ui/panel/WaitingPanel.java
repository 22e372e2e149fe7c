/*
 * Shows a "refreshing data" message with an indeterminate progress bar while a background thread
 * polls TopologyManager for the ION entity of the given MO. Construction builds the layout and
 * starts polling right away, and setVisible starts or stops the polling to match visibility. The
 * polling thread and the stop methods share the stopped flag and the thread field: stopWaiting
 * sets the flag and interrupts the thread, and startWaiting first ends any live thread before it
 * starts a new one. Once the entity is found, the thread asks FPTreeView to show the selected node
 * and then ends.
 */
package com.tn.refactoring.ui.panel;

import com.tn.ion.focalpoint.mo.ion.IIonEntity;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.refactoring.ui.main.FPTreeView;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The waiting panel.
 * 
 */
public class WaitingPanel extends JPanel
{

    /**
     * Constructs a new WaitingPanel for waiting of the given MO's entity.
     * 
     * @param searchingMO
     *            the given searching MO
     * @throws IllegalArgumentException
     *             Throws IllegalArgumentException if the searching MO is null
     */
    public WaitingPanel(MO searchingMO)
    {
        // The check comes before any state is set, so a polling thread never starts without an MO
        // to look up.
        if (searchingMO == null)
        {
            throw new IllegalArgumentException("The searching MO is null!");
        }

        this.mobj = searchingMO;

        // The UI is built before polling starts, so a new panel is already polling before anyone
        // shows it.
        init();

        startWaiting();
    }

    /**
     * Initializes this panel
     */
    public void init()
    {
        // Any exception from the layout code is printed and swallowed, so the constructor still
        // goes on to startWaiting.
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private final JLabel lblHead = new JLabel();

    private final JProgressBar progressBar = new JProgressBar(JProgressBar.HORIZONTAL);

    private final JTextArea jtaMessage = new JTextArea();

    @Override
    public void setVisible(boolean aFlag)
    {
        // Showing the panel restarts polling and hiding it stops polling. Because startWaiting
        // ends a live thread first, showing a panel that is already polling replaces its thread
        // instead of adding a second one.
        if (aFlag)
        {
            startWaiting();
        }
        else
        {
            stopWaiting();
        }

        super.setVisible(aFlag);
    }

    /**
     * The entity searching MO.
     */
    private MO mobj;

    /**
     * Whether the waiting has been stopped.
     */
    private boolean stopped;

    /**
     * Initialize the JPanel
     * 
     * @throws java.lang.Exception
     *             the exception
     */
    private void jbInit() throws Exception
    {
        // The grid has three rows: the header, the progress bar, and an empty filler panel. The
        // filler has weighty 1.0 and takes all extra height, which keeps the first two rows at the
        // top.
        JPanel panMain = new JPanel(new GridBagLayout());

        lblHead.setText("Refreshing data, please wait for a while ...");
        panMain.add(lblHead, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(20, 12, 6, 12), 0, 0));

        // The bar is indeterminate because there is no known amount of work to measure.
        progressBar.setIndeterminate(true);
        panMain.add(progressBar, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(6, 12, 6, 12), 0, 0));

        JScrollPane spnEffectedObjs = new JScrollPane(jtaMessage);
        jtaMessage.setEditable(false);
        jtaMessage.setWrapStyleWord(true);
        jtaMessage.setLineWrap(true);
        jtaMessage.setOpaque(false);
        // The read-only text area uses the label's background so that it looks like plain label
        // text.
        jtaMessage.setBackground(lblHead.getBackground());

        panMain.add(new JPanel(), new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, new Insets(6, 12, 6, 12), 0, 0));

        setLayout(new BorderLayout());
        add(panMain, BorderLayout.CENTER);
    }

    /**
     * Holds the current polling thread. startWaiting replaces it each time and stopWaiting sets it
     * to null.
     */
    private Thread thread;

    /**
     * Starts waiting for the main MO's entity.
     * 
     */
    public void startWaiting()
    {
        if ((thread != null) && (thread.isAlive()))
        {
            stopWaiting();
        }

        // stopWaiting leaves the flag true, so it must be reset here or the new thread would leave
        // its loop at once.
        stopped = false;

        // create and start the polling thread
        thread = new Thread()
        {
            @Override
            public void run()
            {
                IIonEntity ionEntity = null;

                int pollingrate = 10000;

                // An interrupt from stopWaiting wakes the thread from its sleep and lands in the
                // empty catch, so the thread ends quietly.
                try
                {
                    // Each pass asks for the entity and returns as soon as it is non-null.
                    // Otherwise the thread sleeps 2000 ms and tries again. For example, if the
                    // entity first appears on the third check, the tree is refreshed about 4
                    // seconds after the start.
                    while (!stopped)
                    {
                        ionEntity = TopologyManager.getInstance().getIonEntityObject(mobj);

                        pollingrate = TopologyManager.getInstance().getIonEntityPollingRate(mobj);

                        if (ionEntity != null)
                        {
                            FPTreeView.getInstance().showSelectedNode();

                            // The thread returns without setting stopped, so the thread field
                            // still points at a finished thread. startWaiting's isAlive check then
                            // skips the stop step.
                            return;
                        }
                        // if reach here, the data is still not available
                        // wait for 2 seconds, then check again
                        sleep(2000);
                    }
                }
                catch (InterruptedException ex)
                {
                    // do nothing
                }
            }

        };

        thread.start();
    }

    /**
     * Stops waiting for the data.
     */
    public void stopWaiting()
    {
        // The flag is set before the interrupt, so a thread that is between checks also leaves on
        // its next loop test, and the interrupt cuts a 2-second sleep short.
        stopped = true;
        if (thread != null)
        {
            thread.interrupt();
        }
        thread = null;
    }
}
