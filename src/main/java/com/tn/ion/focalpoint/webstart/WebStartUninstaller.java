/*
 * Removes the installed application after the user confirms. It reads the install folder from the
 * preference shared with WebStartInstaller and deletes it recursively. The preference is cleared
 * only if the folder is fully gone, so a failed removal can be retried. With no saved folder it
 * reports success at once.
 */
package com.tn.ion.focalpoint.webstart;

import java.io.File;
import java.util.prefs.Preferences;

import javax.swing.JOptionPane;

public class WebStartUninstaller {
		
	private static final String confirmMsg = "Are you sure you want to completely remove Focal Point?";
	private static final String confirmTitle = "Confirm Program Deletion";
	private static final String completeMsg = "Uninstall successfully completed.";
	private static final String completeTitle = "Remove Program";
	private static final String errorMsg = "Focal Point cannot be removed completely.\nSome files or directories are being used by another person or program.\nPlease close any program that is now using Focal Point and try again.";
	private static final String errorTitle = "Remove Error";

	/**
	 * Deletes children first because a directory must be empty before it can be removed. Only the
	 * top-level delete decides the result, and a null or missing path counts as success.
	 */
	public static boolean deleteDir(File dir) {
		if (dir == null)
			return true;
		if (dir.exists()) {
			if (dir.isDirectory()) {
				String[] paths = dir.list();
				for (int i = 0; i < paths.length; i++)
					deleteDir(new File(dir.getAbsolutePath() + File.separator + paths[i]));
			}
			return dir.delete();
		} else
			return true;
	}
	
	public static void main(String[] args) {
		int result = JOptionPane.showConfirmDialog(null, confirmMsg, confirmTitle, JOptionPane.YES_NO_OPTION);
		if (result == JOptionPane.YES_OPTION) {
			Preferences pref = Preferences.userNodeForPackage(WebStartInstaller.class);
			String fp2Home = pref.get(WebStartInstaller.FP2HOME, null);
			if (fp2Home != null) {
				if (deleteDir(new File(fp2Home))) {
					// Clearing the key makes the next installer run prompt for a folder again.
					pref.remove(WebStartInstaller.FP2HOME);
					JOptionPane.showMessageDialog(null, completeMsg, completeTitle, JOptionPane.INFORMATION_MESSAGE);
				} else {
					JOptionPane.showMessageDialog(null, errorMsg, errorTitle, JOptionPane.ERROR_MESSAGE);
				}
			} else {
				JOptionPane.showMessageDialog(null, completeMsg, completeTitle, JOptionPane.INFORMATION_MESSAGE);
			}
		}
	}

}
