/*
 * Runs FPTextEditor against a temporary FP2HOME and fires the first item of its first menu as an
 * ActionEvent. One test checks that the text area's contents land in log/notepad.txt. The other
 * fills that file with 50 KB of 'x' first and checks that saving leaves the bytes unchanged.
 */
package com.tn.ion.focalpoint;

import static org.junit.Assert.*;

import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.tn.ion.focalpoint.utils.Utils;

/** The Text Editor's File > Save writes the note file under log/ of the install folder. */
public class FPTextEditorTest {

	@Test
	public void savesTheNoteFileFromTheFileMenu() throws Exception {
		File home = Files.createTempDirectory("fp2home").toFile();
		System.setProperty("FP2HOME", home.getPath());
		Utils.initInstalledPath("FP2HOME");
		FPTextEditor editor = new FPTextEditor();
		((TextArea) editor.getContentPane().getComponent(0)).setText("rack 2 notes");

		MenuItem save = editor.getMenuBar().getMenu(0).getItem(0);
		// dispatchEvent delivers the action on this thread before returning, so the file can be
		// read right after without waiting.
		save.dispatchEvent(new ActionEvent(save, ActionEvent.ACTION_PERFORMED, save.getActionCommand()));

		assertEquals("rack 2 notes", new String(Files.readAllBytes(new File(home, "log/notepad.txt").toPath())).trim());
		editor.dispose();
	}

	@Test
	public void saveLeavesANoteFileTooLargeToOpenUntouched() throws Exception {
		File home = Files.createTempDirectory("fp2home").toFile();
		new File(home, "log").mkdirs();
		File notes = new File(home, "log/notepad.txt");
		// 50 * 1024 = 51200 bytes, set up as too large for the editor to open.
		byte[] big = new byte[50 * 1024];
		java.util.Arrays.fill(big, (byte) 'x');
		Files.write(notes.toPath(), big);
		System.setProperty("FP2HOME", home.getPath());
		Utils.initInstalledPath("FP2HOME");
		FPTextEditor editor = new FPTextEditor();

		MenuItem save = editor.getMenuBar().getMenu(0).getItem(0);
		save.dispatchEvent(new ActionEvent(save, ActionEvent.ACTION_PERFORMED, save.getActionCommand()));

		assertArrayEquals(big, Files.readAllBytes(notes.toPath()));
		editor.dispose();
	}
}
