/*
 * Card detail panel that hosts the ACL editors in tabs: an IPv4 tab is always added, and an IPv6
 * tab only when the card supports IPv6. A tab's panel is refreshed when it becomes selected and
 * when this panel's own refresh runs. Only the visible tab reloads.
 */
package com.tn.ion.focalpoint.ui.ion.card.acl;

import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOFeatureController;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class IonCardACLMainUI extends IonCardAbstractACLUI 
{
	private static final long serialVersionUID = 9000657015958172732L;
	
	private JTabbedPane tabbedPane;
	private IonCardAclIPv4UI ipv4UI;
	private IonCardAclIPv6UI ipv6UI;
	/**
	 * Fixed once at construction from the card's feature support; it decides whether ipv6UI is
	 * ever created.
	 */
	private final boolean SUPPORT_IPV6;
	
	public IonCardACLMainUI(final MOCard cardMO) 
	{
		super(cardMO);
		// Must be assigned before initComponents, because getMainPanel reads it to decide whether
		// to build the IPv6 tab.
		SUPPORT_IPV6 = MOFeatureController.isSupported_IPv6(cardMO);
		initComponents();
	}
	
	private void initComponents()
	{
		setLayout(new BorderLayout());
		add(getMainPanel(), BorderLayout.CENTER);
	}
	
	private JPanel getMainPanel()
	{
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		
		tabbedPane = new JTabbedPane();
		ipv4UI = new IonCardAclIPv4UI(cardMO);
		tabbedPane.addTab("IPv4", ipv4UI);
		if (SUPPORT_IPV6)
		{
		    ipv6UI = new IonCardAclIPv6UI(cardMO);
		    tabbedPane.addTab("IPv6", ipv6UI);
		}
		tabbedPane.addChangeListener(new ChangeListener() {
		    @Override
            public void stateChanged(ChangeEvent e) {
		        // Compares the selected component by identity with the two tab panels, so only the
		        // newly shown tab reloads.
		        Container container = (Container) tabbedPane.getSelectedComponent();
		        if (container == ipv4UI)
		        {
		            ipv4UI.refresh();
		        }
		        else if (container == ipv6UI)
		        {
		            ipv6UI.refresh();
		        }
		    	
		    }
		    });
		mainPanel.add(tabbedPane);

		return mainPanel;
	}
	
    @Override
    public void refresh() 
    {
        super.refresh();

        // The IPv4 tab is always added first, so index 0 is its tab and any other index is taken
        // as the IPv6 tab.
        int selectIndex = tabbedPane.getSelectedIndex();
        if (selectIndex == 0) 
        {
            ipv4UI.refresh();
        }
        else 
        {
            ipv6UI.refresh();
        }
    }

}
