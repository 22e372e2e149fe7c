/*
 * Shows a card upgrade view with two tabs, Targets and Result, each built for the same card.
 * Selecting a tab refreshes the view that becomes visible. refresh() likewise refreshes only the
 * tab now selected, so the hidden tab is not reloaded until the user opens it.
 */
package com.tn.ion.focalpoint.ui.ion.card.upgrade;

import com.tn.refactoring.mo.MOCard;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class IonCardFirmwareUpgradeUI extends IonCardUpgradeAbstractUI {

    private static final long    serialVersionUID = 5778739378939510618L;

    private JTabbedPane          tabbedPane;
    private IonCardUpgradeTargetUI          targetUI;
    private IonCardUpgradeResultUI          resultUI;

    /**
     * Builds the tabs in the constructor, so targetUI and resultUI exist before any tab change or
     * refresh call can reach them.
     */
    protected IonCardFirmwareUpgradeUI(MOCard cardMO) {
        super(cardMO);
        initComponents();
    }

    private void initComponents() {
        setLayout(new java.awt.BorderLayout());
        this.add(getMainPanel(), BorderLayout.CENTER);
    }

    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());
        tabbedPane = new JTabbedPane();
        targetUI = new IonCardUpgradeTargetUI(cardMO);
        resultUI = new IonCardUpgradeResultUI(cardMO);
        tabbedPane.addTab("Targets", targetUI);
        tabbedPane.addTab("Result", resultUI);
        tabbedPane.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                Container container = (Container) tabbedPane.getSelectedComponent();
                if (container == targetUI) {
                    targetUI.refresh();
                } else if (container == resultUI) {
                    resultUI.refresh();
                }
            }
        });

        mainPanel.add(tabbedPane, BorderLayout.CENTER);

        return mainPanel;
    }
    
    @Override
	public void refresh() {
		// Index 0 is Targets, because it was added first; any other index refreshes Result.
		int selectIndex = tabbedPane.getSelectedIndex();
		if (selectIndex == 0){
			targetUI.refresh();
		}else{
			resultUI.refresh();
		}
	}

}
