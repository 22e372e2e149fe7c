/*
 * Removes the installation after a Yes confirmation: it reads the folder stored under the
 * installer's FP2HOME preference and deletes that folder recursively. The preference is cleared
 * only if everything was deleted, so a failed removal can be retried. With no stored folder it
 * reports success, since there is nothing to remove.
 */
package com.soldarex.focalpoint.webstart;

import java.io.File;
import java.util.prefs.Preferences;

import javax.swing.JOptionPane;

public class WebStartUninstaller
{
    private static final String confirmMsg = "Are you sure you want to completely remove Focal Point?";
    private static final String confirmTitle = "Confirm Program Deletion";
    private static final String completeMsg = "Uninstall successfully completed.";
    private static final String completeTitle = "Remove Program";
    private static final String errorMsg = "Focal Point cannot be removed completely.\n"+
                                           "Some files or directories are being used by another person or program.\n"+
                                           "Please close any program that is now using Focal Point and try again.";
    private static final String errorTitle = "Remove Error";

    /**
     * Deletes depth-first because File.delete() fails on a non-empty directory. The results for
     * children are ignored, but any child left behind makes the final delete of this directory
     * fail, so false still reaches the caller. A null or missing path counts as already deleted.
     */
    public static boolean deleteDir(File dir)
    {
        if(dir == null)
        {
            return true;
        }
        
        if(dir.exists())
        {
            if(dir.isDirectory())
            {
                String[] paths = dir.list();
                for(int i=0; i<paths.length; i++)
                {
                    deleteDir(new File(dir.getAbsolutePath()+File.separator+paths[i]));
                }
            }
            return dir.delete();
        }
        
        return true;
    }

    public static void main(String[] args)
    {
        int result = JOptionPane.showConfirmDialog(null, confirmMsg, confirmTitle, JOptionPane.YES_NO_OPTION);
        if(result == JOptionPane.YES_OPTION)
        {
            Preferences pref = Preferences.userNodeForPackage(WebStartInstaller.class);
            String fp2Home = pref.get(WebStartInstaller.FP2HOME, null);
            if(fp2Home != null)
            {
                if(deleteDir(new File(fp2Home)))
                {
                    // The key is removed only after a full deletion, so that the next install asks
                    // for a folder again.
                    pref.remove(WebStartInstaller.FP2HOME);
                    JOptionPane.showMessageDialog(null, completeMsg, completeTitle, JOptionPane.INFORMATION_MESSAGE);
                }
                else
                {
                    JOptionPane.showMessageDialog(null, errorMsg, errorTitle, JOptionPane.ERROR_MESSAGE);
                }
            }
            else
            {
                JOptionPane.showMessageDialog(null, completeMsg, completeTitle, JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }

}
