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
		save.dispatchEvent(new ActionEvent(save, ActionEvent.ACTION_PERFORMED, save.getActionCommand()));

		assertEquals("rack 2 notes", new String(Files.readAllBytes(new File(home, "log/notepad.txt").toPath())).trim());
		editor.dispose();
	}
}
