/*
 * Shows a modal Swing dialog that asks where to install: a fixed message, the current destination
 * folder with a Browse button, and OK and Cancel buttons. The constructor builds three panels into
 * fields, and init() stacks them into the content, so the panel builders must run first. Browse
 * replaces installPath and the displayed text, which may be shortened. OK makes sure the folder
 * exists, creating it if the user agrees, then sets isOk and hides the dialog. Because the dialog
 * is modal, setVisible(true) blocks until the dialog is hidden, and the caller then reads isOk()
 * and getInstallPath().
 */
package com.soldarex.focalpoint.webstart;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.border.Border;

public class InstallPathSelector extends JDialog
{
	/**
	 * The text is HTML so that the JLabel wraps it into separate paragraphs with blank lines
	 * between them.
	 */
	private static final String STRLABEL = "<html><p>Focal Point 2.1 will be intalled in the following folder.</p>" +
										 "<br>" +
                                         "<p>To install to this folder, click OK.</p>" +
                                         "<br>" +
                                         "<p>To install to different folder, click Browse and select another folder.</p>" +
                                         "<br>" +
                                         "<p>You can choose not to install Focal Point 2.1 by clicking Cancel to exit install.</p></html>";
    private static final String DEFAULT_PATH = "C:\\Program Files\\Example Vendor\\FocalPoint2.1";
    private static final String DEFAULT_BROWSE_PATH = "C:\\Program Files";
    /**
     * Longest path, in characters, that the destination label shows unshortened; getPathText cuts
     * longer ones.
     */
    private static final int PATH_TEXT_MAXLENGTH = 50;
    
    private JLabel label;
    private JPanel labelPanel;
    /**
     * Starts at the default folder and changes only when a folder is approved in browse(); both
     * ok() and getInstallPath() use this value.
     */
    private String installPath = DEFAULT_PATH;
    private JLabel pathLabel;
    private JButton browseBtn;
    private JPanel browsePanel;
    /**
     * Only ok() sets this true, and only after the folder exists or was created at the user's request;
     * closing the window or Cancel leaves it false.
     */
    private boolean isOk;
    private JButton okBtn;
    private JButton cancelBtn;
    private JPanel bottomPanel;
    
    /**
     * The panels are built before init() because init() adds the labelPanel, browsePanel and
     * bottomPanel fields to the content panel.
     */
    public InstallPathSelector()
    {
        labelPanel = initLabelPanel();
        browsePanel = initBrowsePanel();
        bottomPanel = initBottomPanel();
        init();
    }

    private JPanel initLabelPanel()
    {
        label = new JLabel(STRLABEL);
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(label);
        panel.setBorder(BorderFactory.createEmptyBorder(0, 0, 40, 0));
        return panel;
    }
    
    private JPanel initBrowsePanel()
    {
        browseBtn = new JButton("Browse");
        browseBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                browse();
            }
            
        });
        // Shows the shortened form, but the 45-character default path is under the limit and
        // appears in full.
        pathLabel = new JLabel(getPathText(DEFAULT_PATH));
        
        JPanel panel = new JPanel();
        BoxLayout layout = new BoxLayout(panel, BoxLayout.LINE_AXIS);
        panel.setLayout(layout);
        panel.add(pathLabel);
        panel.add(Box.createHorizontalGlue());
        panel.add(browseBtn);
        
        Border titledBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Destination Folder");
        panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0), titledBorder));  
        return panel;
    }
    
    private JPanel initBottomPanel()
    {
        okBtn = new JButton("OK");
        okBtn.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                ok();
            }
            
        });
        cancelBtn = new JButton("Cancel");
        cancelBtn.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                cancel();
            }
            
        });
        JPanel panel = new JPanel();
        BoxLayout layout = new BoxLayout(panel, BoxLayout.LINE_AXIS);
        panel.setLayout(layout);
        panel.add(Box.createHorizontalGlue());
        panel.add(okBtn);
        panel.add(Box.createHorizontalStrut(10));
        panel.add(cancelBtn);
        panel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        return panel;
    }
    
    private void init()
    {
        JPanel panel = new JPanel();
        BoxLayout layout = new BoxLayout(panel, BoxLayout.PAGE_AXIS);
        panel.setLayout(layout);
        panel.add(labelPanel);
        panel.add(browsePanel);
        panel.add(new JSeparator(JSeparator.HORIZONTAL));
        panel.add(bottomPanel);
        panel.setBorder(BorderFactory.createEmptyBorder(20, 20, 10, 20));
       
        this.addWindowListener(new WindowAdapter()
        {
            // Closing the window counts as cancelling: isOk is cleared, and the dialog's default
            // hide-on-close ends the modal wait in the caller.
            public void windowClosing(WindowEvent e)
            {
                isOk = false;
            }
            
        });
        this.add(panel);
        this.setTitle("Choose Destination Location");
        this.setSize(new Dimension(600, 400));
        this.setResizable(false);
        this.setModal(true);
        // pack() resizes the dialog to its components' preferred size, which replaces the 600x400
        // size set above.
        this.pack();
    }

    protected void browse()
    {
        // The chooser always opens at the Program Files folder, not at the currently chosen path,
        // and it allows only directories to be selected.
        JFileChooser fChooser = new JFileChooser(DEFAULT_BROWSE_PATH);
        fChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int result = fChooser.showOpenDialog(this);
        // If the chooser is cancelled, the previous installPath and label stay as they were.
        if (result == JFileChooser.APPROVE_OPTION)
        {
            File selectedDir = fChooser.getSelectedFile();
            installPath = selectedDir.getPath();
            pathLabel.setText(getPathText(installPath));
        }
    }
    
    /**
     * Shortens a long Windows path by keeping its drive prefix and the trailing whole components
     * that fit, joined by "...". Null, empty and 50-character-or-shorter paths are returned
     * unchanged, as are paths with no ":\" before the kept tail.
     */
    protected String getPathText(String path)
    {
        if(path == null || path.length() == 0)
        {
            return path;
        }
        if(path.length() > PATH_TEXT_MAXLENGTH)
        {
            String driverSeparator = ":" + File.separator;
            int index1 = path.indexOf(driverSeparator);
            
            // The tail is the last 50 - 1 - 2 - 3 = 44 characters, which leaves room for a
            // one-letter drive, ":\" and "..."; for a 60-character path this is substring(16, 60).
            String tailStr = path.substring(path.length() - PATH_TEXT_MAXLENGTH + 1 + driverSeparator.length() + "...".length(), path.length());
            
            // Because tailStr is exactly the end of the path, lastIndexOf finds it at length - 44,
            // which is 16 for a 60-character path.
            int index2 = path.lastIndexOf(tailStr);

            if(index1 >= 0 && index1 < index2)
            {
                // The kept part starts at the first separator inside the tail, so no component is
                // cut in half. If that separator is 5 characters into the tail, a 60-character
                // "C:\..." path becomes "C:\" + "..." + path.substring(21), which is at most 50
                // characters.
                int index3 = tailStr.indexOf(File.separator);
                
                return path.substring(0, index1 + driverSeparator.length()) + "..." + path.substring(index2 + index3, path.length());
            }   
        }
        return path;
    }
    
    protected void ok()
    {
        // An existing folder is accepted at once. Otherwise the user is asked whether to create
        // it; answering No leaves isOk false and the dialog open, so the user can browse again or
        // cancel.
        File selectedDir = new File(installPath);
        if (!selectedDir.exists())
        {
            String message = "The folder:\n" + 
                             "'" + installPath + "'\n" + 
                             " does not exist.\n " + 
                             "Do you want the folder to be created?";
            int result = JOptionPane.showConfirmDialog(this, message, "Install", JOptionPane.YES_NO_OPTION);
            if (result == JOptionPane.YES_OPTION)
            {
                // isOk is set only when the folder now exists; otherwise the user is told and the
                // dialog stays open.
                if (selectedDir.mkdirs() || selectedDir.isDirectory())
                {
                    isOk = true;
                }
                else
                {
                    JOptionPane.showMessageDialog(this, "The folder:\n'" + installPath + "'\n could not be created.", "Install", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
        else
        {
            isOk = true;
        }
        
        if(isOk)
        {
            // Hiding the dialog is what returns control to the caller blocked in setVisible(true).
            this.setVisible(false);
        }
    }
    
    protected void cancel()
    {
        // Cleared before hiding, so a caller reading isOk() after the modal wait sees a cancelled
        // choice.
        isOk = false;
        this.setVisible(false);
    }
    
    public String getInstallPath()
    {
        return installPath;
    }
    
    public boolean isOk()
    {
        return isOk;
    }
    
    public static void main(String[] args)
    {
        // Shows the dialog on its own, without centring it or reading the choice.
        InstallPathSelector selector = new InstallPathSelector();
        selector.setVisible(true);
    }
}
