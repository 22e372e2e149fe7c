/*
 * Builds the left-hand navigation panel, a single shared instance holding a tree with four fixed
 * entries under a hidden root. Selecting an entry shows the card in WorkingViewPane whose key is
 * that entry's label text. buildWorkingPanels creates one card per entry from the same labels,
 * then selects the first entry so its card appears. At construction the pane also creates a trap
 * callback object and registers it with the client's CallbackManager. Right-clicking an entry may
 * open a popup menu, depending on where the entry sits in the tree.
 */
package com.tn.trapmanager.client.ui;

import com.tn.ion.focalpoint.utils.ImageLoader;
import com.tn.trapmanager.client.service.ClientService;
import com.tn.trapmanager.client.ui.panels.emailsconfig.EmailProfileWorkingPane;
import com.tn.trapmanager.client.ui.panels.equipments.EquipmentWorkingPane;
import com.tn.trapmanager.client.ui.panels.trapserver.TrapServerWorkingPane;
import com.tn.trapmanager.client.ui.panels.trapviewer.TrapViewerWorkingPane;
import com.tn.trapmanager.client.ui.tree.GraphicTree;
import com.tn.trapmanager.client.ui.tree.TMTreeNode;
import com.tn.trapmanager.common.callback.TrapReceivedCallback;
import com.tn.trapmanager.common.manager.CallbackManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import sun.swing.DefaultLookup;

public class TreeViewPane extends JPanel
{
    /**
     * The root is a shared static node, and buildTree attaches the four children to it.
     * getTreePath checks a path's top node against this exact object.
     */
    private final TMTreeNode rootNode = TMTreeNode.ROOT_NODE;
    private final TMTreeNode serverConfigNode = new TMTreeNode("Server Setting");
    private final TMTreeNode emailProfileNode = new TMTreeNode("Email Profile");
    private final TMTreeNode snmpV3SettingNode = new TMTreeNode("SNMP V3 Setting");
    private final TMTreeNode trapViewerNode = new TMTreeNode("Trap Viewer");

    private GraphicTree tree;

    private DefaultTreeModel treeModel;

    private static TreeViewPane instance;

    private TrapReceivedCallback trapReceivedCallback;

    /**
     * Private so that getInstance is the only way in, which keeps the children from being added to
     * the shared root twice.
     */
    private TreeViewPane()
    {
        init();
    }

    public static synchronized TreeViewPane getInstance()
    {
        // Lazily builds the single pane. It is synchronized so that two callers can't each
        // construct one.
        if(instance == null) instance = new TreeViewPane();

        return instance;
    }

    private void init()
    {
        initTree();

        setLayout(new BorderLayout());

        // The two 5-pixel strips on the west and north edges use the tree's background colour, so
        // the tree looks inset without a visible border.
        JPanel panLeftStuff = new JPanel();
        panLeftStuff.setBackground(tree.getBackground());
        panLeftStuff.setPreferredSize(new Dimension(5, 0));
        add(panLeftStuff, BorderLayout.WEST);

        JPanel panTopStuff = new JPanel();
        panTopStuff.setBackground(tree.getBackground());
        panTopStuff.setPreferredSize(new Dimension(0, 5));
        add(panTopStuff, BorderLayout.NORTH);

        add(tree, BorderLayout.CENTER);

        // Any failure here is only printed, so the pane is still built. getTrapReceivedCallback
        // then returns null if the constructor threw, or an unregistered object if registration
        // threw.
        try
        {
            trapReceivedCallback = new TrapReceivedCallbackRmiImpl();
            CallbackManager callbackManager = ClientService.getInstance().getCallbackManager();
            callbackManager.registerRMICallBack(trapReceivedCallback);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initTree()
    {
        treeModel = new DefaultTreeModel(rootNode);
        tree = new GraphicTree();
        tree.setModel(treeModel);
        tree.setCellRenderer(new TreeViewRenderer());
        tree.setRowHeight(34);
        // With the root hidden, the four entries appear as top-level rows. Single selection means
        // the selection listener only ever has one node to show.
        tree.setRootVisible(false);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.expandRow(0);

        tree.addMouseListener(new MouseAdapter()
                {
                    @Override
                    public void mouseReleased(MouseEvent e)
                    {
                        // Clicks on empty space are ignored. Otherwise the node under the pointer
                        // is selected first, so a right-click also switches the shown card before
                        // the popup opens. The right-button check covers platforms where the popup
                        // trigger fires on press rather than release.
                        TreePath selectedPath = tree.getPathForLocation(e.getX(), e.getY());
                        if(selectedPath == null) return;

                        tree.setSelectionPath(selectedPath);
                        if(e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e))
                            showPopupMenu(e);
                    }
                });

        tree.addTreeSelectionListener(new TreeSelectionListener()
                {
                    public void valueChanged(TreeSelectionEvent e)
                    {
                        // This is null when the selection is cleared, for example by removing a
                        // node, so nothing is shown in that case.
                        TMTreeNode selectedNode = (TMTreeNode) tree.getLastSelectedPathComponent();
                        if(selectedNode == null) return;

                        showNode(selectedNode);
                    }
                });

        buildTree();
    }

    private void buildTree()
    {
        rootNode.add(serverConfigNode);
        rootNode.add(emailProfileNode);
        rootNode.add(snmpV3SettingNode);
        rootNode.add(trapViewerNode);

        // The children were added directly to the node rather than through the model, so the model
        // must be told the structure changed before the tree displays them.
        treeModel.nodeStructureChanged(rootNode);
    }

    /**
     * Each card is built with its entry's label, for example "Email Profile". showNode later
     * passes that same text to showWorkingPanel, so a card is found only if the key it registers
     * under equals the label.
     */
    protected void buildWorkingPanels()
    {
        TrapServerWorkingPane serverConfigPanel = new TrapServerWorkingPane(serverConfigNode.getUserObject().toString());
        WorkingViewPane.getInstance().addWorkingPanel(serverConfigPanel);

        EmailProfileWorkingPane emailProfilePanel = new EmailProfileWorkingPane(emailProfileNode.getUserObject().toString());
        WorkingViewPane.getInstance().addWorkingPanel(emailProfilePanel);

        EquipmentWorkingPane equipmentPanel = new EquipmentWorkingPane(snmpV3SettingNode.getUserObject().toString());
        WorkingViewPane.getInstance().addWorkingPanel(equipmentPanel);

        TrapViewerWorkingPane trapGlobalPanel = new TrapViewerWorkingPane(trapViewerNode.getUserObject().toString());
        WorkingViewPane.getInstance().addWorkingPanel(trapGlobalPanel);

        // This must come after all cards are added. The selection fires the listener, which shows
        // the "Server Setting" card, and that card has to exist by then.
        selectNode(serverConfigNode);
    }

    public TrapReceivedCallback getTrapReceivedCallback()
    {
        return trapReceivedCallback;
    }

    protected void _neIsAdded(final String neIP)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
            }
        });
    }

    protected void _neIsRemoved(final String neIP)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
            }
        });
    }

    /**
     * Searches breadth-first from the root using equals. If the node isn't found under the root,
     * the current selection is left unchanged.
     */
    public void selectNode(TMTreeNode treeNode)
    {
        TreePath selectedPath = null;
        Enumeration<?> nodeEnum = rootNode.breadthFirstEnumeration();
        while(nodeEnum.hasMoreElements())
        {
            TMTreeNode eachNode = (TMTreeNode) nodeEnum.nextElement();
            if(eachNode.equals(treeNode))
            {
                selectedPath = getTreePath(eachNode);
                break;
            }
        }

        if(selectedPath != null) tree.setSelectionPath(selectedPath);
    }

    /**
     * Walks up the parents, inserting each one at the front, so the list runs from root to node.
     * For example, trapViewerNode gives [root, Trap Viewer]. The result is null if the topmost
     * ancestor isn't rootNode, meaning the node isn't attached to this tree.
     */
    public TreePath getTreePath(TMTreeNode treeNode)
    {
        ArrayList<TMTreeNode> nodeList = new ArrayList<TMTreeNode>();
        nodeList.add(treeNode);
        TMTreeNode parentNode = (TMTreeNode) treeNode.getParent();
        while(parentNode != null)
        {
            nodeList.add(0, parentNode);
            parentNode = (TMTreeNode) parentNode.getParent();
        }

        if(nodeList.size() > 0 && nodeList.get(0) == rootNode)
            return new TreePath(nodeList.toArray(new TMTreeNode[0]));

        return null;
    }

    /**
     * Recomputes the path from the event position. A null menu means the node has no actions, and
     * then nothing is shown.
     */
    private void showPopupMenu(MouseEvent e)
    {
        TreePath treePath = tree.getPathForLocation(e.getX(), e.getY());
        if(treePath == null) return;

        TMTreeNode selectedNode = (TMTreeNode) treePath.getLastPathComponent();
        if(selectedNode == null) return;

        JPopupMenu popupMenu = constructPopupMenu(selectedNode);
        if(popupMenu != null) popupMenu.show(tree, e.getX(), e.getY());
    }

    /**
     * Only the "Trap Viewer" entry ("Add Equipment") and its direct children ("Remove Equipment")
     * get a menu. Every other node returns null.
     */
    protected JPopupMenu constructPopupMenu(TMTreeNode selectedNode)
    {
        JPopupMenu popupMenu = null;

        if(selectedNode != null)
        {
            JMenuItem item = null;
            if(trapViewerNode.equals(selectedNode))
            {
                popupMenu = new JPopupMenu();
                item = new JMenuItem("Add Equipment");
                item.setMnemonic('A');
                popupMenu.add(item);
                item.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                    }
                });
            }
            else if(trapViewerNode.equals(selectedNode.getParent()))
            {
                popupMenu = new JPopupMenu();
                item = new JMenuItem("Remove Equipment");
                item.setMnemonic('R');
                popupMenu.add(item);
                item.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                    }
                });
            }
        }

        return popupMenu;
    }

    /**
     * The node's label text is the card key. This is the same text buildWorkingPanels used for
     * each card.
     */
    private void showNode(TMTreeNode selectedNode)
    {
        WorkingViewPane.getInstance().showWorkingPanel(selectedNode.getUserObject().toString());
    }

    /**
     * Draws the four fixed entries with their own 32x32 icons, which fit within the 34-pixel row
     * height. Any other node keeps the icon chosen by the default renderer.
     */
    private class TreeViewRenderer extends DefaultTreeCellRenderer
    {
        private Icon iconServerSetting;
        private Icon iconEmailProfile;
        private Icon iconSnmpV3Setting;
        private Icon iconTrapViewer;

        protected TreeViewRenderer()
        {
            initIcons();
        }

        /**
         * Icons are looked up through ImageLoader's class loader from paths such as
         * "images/trapserver/TrapServerSetting_32x32.png". If an icon can't be built, for example
         * because the resource is missing, the exception path falls back to the look-and-feel's
         * closed-folder icon.
         */
        private void initIcons()
        {
            String path = "images/trapserver/";
            String size = "32x32";
            String suffix = ".png";

            try
            {
                URL imageUrl = ImageLoader.class.getClassLoader().getResource(path + "TrapServerSetting_" + size + suffix);
                iconServerSetting = new ImageIcon(imageUrl);
            }
            catch(Exception e)
            {
                iconServerSetting = DefaultLookup.getIcon(this, ui, "Tree.closedIcon");
            }

            try
            {
                URL imageUrl = ImageLoader.class.getClassLoader().getResource(path + "TrapServerEmailProfile_" + size + suffix);
                iconEmailProfile = new ImageIcon(imageUrl);
            }
            catch(Exception e)
            {
                iconEmailProfile = DefaultLookup.getIcon(this, ui, "Tree.closedIcon");
            }

            try
            {
                URL imageUrl = ImageLoader.class.getClassLoader().getResource(path + "TrapServerSnmpv3_" + size + suffix);
                iconSnmpV3Setting = new ImageIcon(imageUrl);
            }
            catch(Exception e)
            {
                iconSnmpV3Setting = DefaultLookup.getIcon(this, ui, "Tree.closedIcon");
            }

            try
            {
                URL imageUrl = ImageLoader.class.getClassLoader().getResource(path + "TrapServerViewer_" + size + suffix);
                iconTrapViewer = new ImageIcon(imageUrl);
            }
            catch(Exception e)
            {
                iconTrapViewer = DefaultLookup.getIcon(this, ui, "Tree.closedIcon");
            }
        }

        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
        {
            // The superclass sets the text, colours and default icon. Making the label non-opaque
            // lets the tree background show behind each row.
            JLabel label = (JLabel) super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
            label.setOpaque(false);

            if(serverConfigNode.equals(value))
                label.setIcon(iconServerSetting);
            else if(emailProfileNode.equals(value))
                label.setIcon(iconEmailProfile);
            else if(snmpV3SettingNode.equals(value))
                label.setIcon(iconSnmpV3Setting);
            else if(trapViewerNode.equals(value))
                label.setIcon(iconTrapViewer);

            return label;
        }
    }
}
