/*
 * Calls checkUserPassword on its own thread because the call waits for the dialog. It then types
 * the read-only password and Enter on the event thread and checks the returned mode.
 */
package com.tn.ion.focalpoint;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** With security on, the read-only password entered in PasswordDlg selects the read-only mode. */
public class PasswordDlgTest {

	@Test
	public void theReadOnlyPasswordGivesReadOnlyMode() throws Exception {
		PasswordDlg dlg = new PasswordDlg();
		// The -1 stays if the call has not returned within the 5 s join.
		int[] result = { -1 };
		Thread t = new Thread(() -> result[0] = dlg.checkUserPassword("ro", "rw"));
		t.start();
		for (int i = 0; i < 100 && !dlg.isShowing(); i++)
			Thread.sleep(100);
		SwingUtilities.invokeAndWait(() -> {
			dlg._pwField.setText("ro");
			dlg._pwField.dispatchEvent(new KeyEvent(dlg._pwField, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		});
		t.join(5000);
		assertEquals(PasswordDlg.READ_PASSWORD_ENTERED, result[0]);
	}
}
