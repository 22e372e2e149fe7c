package com.tn.psys.entry;

import com.tn.refactoring.enums.NETypeEnum;
import com.tn.refactoring.plugin.nemanagement.DiscoveryTaskInf;
import com.tn.refactoring.plugin.nemanagement.NEPluginInf;
import com.tn.refactoring.plugin.nemanagement.TreeViewHelperInf;
import com.tn.refactoring.ui.main.FPMainFrame;
import com.tn.refactoring.ui.main.FPTreeView;
import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.Utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.exception.SQLGrammarException;

public class PsysLauncher implements NEPluginInf {

	private static final Log log = LogFactory.getLog(PsysLauncher.class);
	private TreeViewHelperInf treeHelper;

	@Override
	public void load() {
		// The Point System screens open their help pages under the install folder.
		Utils.initInstalledPath("FP2HOME");
		try {
			// Reading the root probes the stored database. If its tables are missing, the database
			// is reset; any other failure is left to the caller, and the stored data stays.
			MOManager.getMainManager().getRoot();
		}
		catch (SQLGrammarException e) {
			try {
				// If the reset also fails, the stack trace is only printed between the two log
				// lines, and loading continues.
				MOManager.getMainManager().resetDB();
			}
			catch (Exception e1) {
				log.info("Begin DB Initialization");
				e1.printStackTrace();
				log.info("End DB Initialization");
			}
		}
		
		// The UI frame is set before the tree helper is registered for the point-system type.
		UIUtils.parentFrame = FPMainFrame.instance;
		treeHelper = PsysTreeViewHelper.getInstance();
		FPTreeView.getInstance().registerTreeHelper(NETypeEnum.POINTSYSTEM, treeHelper);
	}
	
	@Override
	public void unload() {
		try {
			MOManager.getMainManager().shutdown();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public DiscoveryTaskInf getDiscoveryTask() {
		return new PsysDiscoveryTask();
	}

	@Override
	public TreeViewHelperInf getTreeViewHelper() {
		return this.treeHelper;
	}

	@Override
	public NETypeEnum getNEType() {
		return NETypeEnum.POINTSYSTEM;
	}

	@Override
	public String getName() {
		return "Point System Management";
	}
	
	@Override
	public void initData() {
		try {
			// This wipes stored data unconditionally. Failures are only printed.
			MOManager.getMainManager().resetDB();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
