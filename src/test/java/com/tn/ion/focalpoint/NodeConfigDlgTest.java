/*
 * Builds NodeConfigDlg over a NodeData loaded from a temporary FP2HOME and works it through Swing.
 * The add test clicks Add, polls the open windows for NodeEditDlg, fills its first text field,
 * confirms both dialogs and checks the saved line in NodeData.cfg. The sort test clicks the table
 * header and expects both the reordered rows and at least one TableModelEvent. Three depth-first
 * helpers find the first table, the first text field, and a button by its text.
 */
package com.tn.ion.focalpoint;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;

import org.junit.Test;

import com.tn.ion.focalpoint.utils.Utils;

/** The node list: Add opens NodeEditDlg, and OK saves the new node to NodeData.cfg. */
public class NodeConfigDlgTest {

	@Test
	public void addsANodeAndSavesTheList() throws Exception {
		File home = Files.createTempDirectory("fp2home").toFile();
		System.setProperty("FP2HOME", home.getPath());
		Utils.initInstalledPath("FP2HOME");
		NodeData nodes = new NodeData();
		nodes.load();
		NodeConfigDlg dlg = new NodeConfigDlg(new JFrame(), "<default>", nodes);
		String ok = Utils.getResourceString("GUI_COMMON_BTN_OK");

		// invokeLater lets this thread go on and poll for NodeEditDlg while the click is handled;
		// the loop gives it about 10 s.
		SwingUtilities.invokeLater(find(dlg, Utils.getResourceString("GUI_COMMON_BTN_ADD"))::doClick);
		NodeEditDlg edit = null;
		for (int i = 0; i < 100 && edit == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof NodeEditDlg && w.isShowing())
					edit = (NodeEditDlg) w;
		}
		JTextField name = field(edit.getContentPane());
		AbstractButton editOk = find(edit, ok);
		SwingUtilities.invokeAndWait(() -> {
			name.setText("127.0.0.9");
			editOk.doClick();
		});
		// NodeData.cfg is read only after this OK has been handled on the event thread.
		SwingUtilities.invokeAndWait(find(dlg, ok)::doClick);

		String saved = new String(Files.readAllBytes(new File(home, "NodeData.cfg").toPath()));
		// The leading newline makes the node start a line of its own; the fields after the address
		// are the values expected for a new node.
		assertTrue(saved, saved.contains("\n127.0.0.9;public;private;161;3;8.0;"));
	}

	@Test
	public void headerClickShowsTheSortedList() throws Exception {
		File home = Files.createTempDirectory("fp2home").toFile();
		System.setProperty("FP2HOME", home.getPath());
		Utils.initInstalledPath("FP2HOME");
		NodeData nodes = new NodeData();
		nodes.load();
		// Added out of order, 7 before 5, so the click has rows to reorder.
		nodes.addNode("127.0.0.7");
		nodes.addNode("127.0.0.5");
		NodeConfigDlg dlg = new NodeConfigDlg(new JFrame(), "<default>", nodes);
		JTable table = table(dlg.getContentPane());
		List<TableModelEvent> events = new ArrayList<TableModelEvent>();
		table.getModel().addTableModelListener(events::add);

		JTableHeader header = table.getTableHeader();
		SwingUtilities.invokeAndWait(() -> header.dispatchEvent(
				new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));

		assertEquals("127.0.0.5", table.getValueAt(1, 0));
		assertFalse("the table is not told of the new order", events.isEmpty());
	}

	private static JTable table(Container c) {
		for (Component each : c.getComponents()) {
			JTable found = each instanceof JTable ? (JTable) each
					: each instanceof Container ? table((Container) each) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	private static AbstractButton find(Container c, String text) {
		for (Component each : c.getComponents()) {
			AbstractButton found = each instanceof AbstractButton && text.equals(((AbstractButton) each).getText())
					? (AbstractButton) each : each instanceof Container ? find((Container) each, text) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	private static JTextField field(Container c) {
		for (Component each : c.getComponents()) {
			JTextField found = each instanceof JTextField ? (JTextField) each
					: each instanceof Container ? field((Container) each) : null;
			if (found != null)
				return found;
		}
		return null;
	}
}
