/*
 * Drives the Point System detail screens without the main application. Some tests discover a
 * chassis through PsysFixture and check the text that DetailPanel shows; others build SFBRM
 * objects by reflection and read private Swing fields after updateUIValues or save. The static
 * fixture is created by the first test and closed by the @AfterClass stop, while the other
 * discovery tests make their own PsysFixture and stop it in finally. find and shows search
 * component trees depth first, and filled and sfbrm give SFBRM objects values so their screens can
 * be built without discovery.
 */
package com.tn.psys.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.mo.MChassis;
import com.soldarex.focalpoint.mo.MGroup;
import com.soldarex.focalpoint.mo.chassis.MCpsmc1800;
import com.soldarex.focalpoint.mo.converter.MCaptf100;
import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef120;
import com.soldarex.focalpoint.mo.converter.sfbrm.MSfbrm;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmInfo;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPort;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.ui.DetailPanel;
import com.soldarex.focalpoint.ui.GroupUI;
import com.soldarex.focalpoint.ui.card.CardC4tef120UI;
import com.soldarex.focalpoint.ui.card.CardSfbrm100DataUI;
import com.soldarex.focalpoint.ui.card.button.CardAbstractBtn;
import com.soldarex.focalpoint.ui.card.button.CardCaptf100Btn;
import com.soldarex.focalpoint.ui.port.PortSfbrm100Adv;
import com.soldarex.focalpoint.ui.port.PortSfbrm100UI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.stream.IntStream;

import javax.persistence.OneToOne;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.AfterClass;
import org.junit.Test;

public class PsysScreensTest {
	/**
	 * Assigned only in chassisCardAndPortScreensShowTheStandInValues, yet stop() dereferences it
	 * after every test in the class has run.
	 */
	private static PsysFixture fixture;

	@AfterClass
	public static void stop() {
		fixture.stop();
	}

	@Test
	public void chassisCardAndPortScreensShowTheStandInValues() throws Exception {
		fixture = new PsysFixture();
		// Discovery returns a root whose sub-chassis set holds the discovered chassis; the first
		// one its iterator gives is used.
		MChassis chassis = fixture.discover().getSubChassis().iterator().next();
		// DetailPanel comes from getInstance, so each check reads the panel right after the show
		// call that filled it.
		DetailPanel screen = DetailPanel.getInstance();

		screen.showChassis(chassis);
		// Each expected value is matched together with its | delimiters, so a longer text that
		// merely contains it does not count.
		assertTrue(PsysFixture.texts(screen).contains("Point System chassis CPSMC1800|"));
		screen.showCard(PsysFixture.card(chassis, "MCpsmm100"), 1);
		assertTrue(PsysFixture.texts(screen).contains("|192.0.2.10|"));
		// fiber port of the CGETF100, whose link the stand-in reports up (1)
		screen.showPort(PsysFixture.card(chassis, "MCgetf100"), 1, 1);
		assertTrue(PsysFixture.texts(screen).contains("|Up|"));
	}

	@Test
	public void aCardTakenOutOfTheChassisLeavesTheChassisScreen() throws Exception {
		PsysFixture own = new PsysFixture();
		// The try/finally stops this fixture even when an assertion fails.
		try {
			MChassis chassis = own.discover().getSubChassis().iterator().next();
			DetailPanel screen = DetailPanel.getInstance();
			MCard card = PsysFixture.card(chassis, "MCfetf100");
			screen.showChassis(chassis);
			// shows compares card buttons by identity, so the check is for this very MCard object
			// and not for any card of the same type.
			assertTrue(shows(screen, card));
			chassis.removeCard(card);
			// Shown again after removeCard, so the screen must rebuild its buttons from the
			// chassis and not keep the ones from the first call.
			screen.showChassis(chassis);
			assertFalse(shows(screen, card));
		} finally {
			own.stop();
		}
	}

	@Test
	public void aGroupScreenRefreshedAfterAMemberChangeDropsTheOldRowSelection() {
		MGroup group = new MGroup("g");
		MGroup first = group.addChildGroup("a");
		GroupUI screen = new GroupUI(group);
		JTable table = find(screen, JTable.class);
		// Row 0 is the row of child group "a", the only member at this point.
		table.setRowSelectionInterval(0, 0);
		group.removeChildGroup(first);
		group.addChildGroup("b");
		// The group has one child before the change and one after it, so the row count stays at 1;
		// that is the case where a kept selection would point at the new member without anything
		// looking different.
		screen.updateUIValues();
		// row 0 now holds another group; a selection kept on it would double-click to "b"
		assertEquals(-1, table.getSelectedRow());
	}

	/**
	 * Preorder and depth first: the component itself is tested first, then each child in
	 * getComponents order. The first match wins, and null means the tree has none.
	 */
	private static <T> T find(Component c, Class<T> type) {
		if (type.isInstance(c)) {
			return type.cast(c);
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				T found = find(child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void theRemoteViewOfAC4tef120LeavesTheRevertRedundancyAsItIs() throws Exception {
		PsysFixture own = new PsysFixture();
		try {
			MC4tef120 card = new MC4tef120();
			// The hand-built card hangs on a discovered chassis, so the screen has a parent
			// chassis to read even though the card itself was never discovered.
			card.setParentChassis(own.discover().getSubChassis().iterator().next());
			card.setCfgMatch(1);
			card.setLocConfigMode(1);
			card.setRmtConfigMode(1);
			card.setBoardConfig(1);
			card.setRmtFirmwareRevision(65);
			card.setRmtFPGARevision("1");
			card.setRmtSerialNumber(1234);
			card.setRmtAisCfg(1);
			card.setRmtAllChanFibLoopBack(1);
			card.setInBandLoopbackTO(1);
			// revert redundancy disabled (2); the remote view does not show it
			card.setRevertRedundancy(2);
			// Writing the view-2 screen back into the card must leave revertRedundancy at the 2
			// set above.
			new CardC4tef120UI(card, 2).updateMOValues();
			assertEquals(Integer.valueOf(2), card.getRevertRedundancy());
		} finally {
			own.stop();
		}
	}

	@Test
	public void aRemoteCsdtf100ScreenNamesTheRemoteConnectors() throws Exception {
		PsysFixture own = new PsysFixture();
		try {
			String table = "1.3.6.1.4.1.868.2.4.1.2.2.9.1";
			// rangeClosed(1, 41) yields the 41 numbers 1 through 41 as the int array that addCard
			// receives along with the table OID.
			own.addCard(7, "1.3.6.1.4.1.868.1.4.1.2.9", table, IntStream.rangeClosed(1, 41).toArray());
			own.device.set(table + ".3.1.7", "STRING", "group1");
			// local connectors A 13 (SC MM) and B 10 (RJ-45); the remote unit's A 19 (LC), B 20 (BNC)
			own.device.set(table + ".7.1.7", "INTEGER", "13");
			own.device.set(table + ".8.1.7", "INTEGER", "10");
			own.device.set(table + ".27.1.7", "INTEGER", "19");
			own.device.set(table + ".28.1.7", "INTEGER", "20");
			MChassis chassis = own.discover().getSubChassis().iterator().next();
			DetailPanel screen = DetailPanel.getInstance();
			screen.showCard(PsysFixture.card(chassis, "MCsdtf100"), 2);
			String texts = PsysFixture.texts(screen);
			// Passing texts as the message prints the full screen text when either name is
			// missing.
			assertTrue(texts, texts.contains("|SSDTF1002019-1|") && texts.contains("|SSDTF2019-1|"));
		} finally {
			own.stop();
		}
	}

	@Test
	public void anSfbrmWithoutInfoForTheRemoteUnitStillListensOnItsAdvancedTab() {
		// Passes if addMOListeners throws nothing on an MSfbrm straight from its constructor,
		// which has no info added by this test.
		new CardSfbrm100DataUI(new MSfbrm(), 3).addMOListeners();
	}

	/**
	 * Passes when no exception escapes updateUIValues.
	 */
	@Test
	public void anSfbrmWithoutIpPriorityEntriesYetRefreshesItsAdvancedTab() throws Exception {
		// the 64 IP priority entries are only made by discovery; the shown class 1 has none
		new CardSfbrm100DataUI(sfbrm(), 1).updateUIValues();
	}

	@Test
	public void anSfbrmSfpPortShowsTripleSpeedMode1AsItsFirstItem() throws Exception {
		MSfbrm card = sfbrm();
		PSfbrmInfo info = card.getInfo(1);
		info.getSystemInfo().setFormFactorPort(7);
		info.getPort(1).getSummary().setConnType(40);
		info.getPort(1).getDetail3().setPortTripleSpeedSFPMode(1);
		PortSfbrm100UI screen = new PortSfbrm100UI(card, 1, 1);
		// Index 0 is expected for triple speed mode 1, so the first combo item has to stand for
		// mode 1 and the list must not be shifted by one.
		assertEquals(0, ((JComboBox) field(screen, "_portSFPModeCombo")).getSelectedIndex());
	}

	@Test
	public void anSfbrmCableTestShowsTheFaultDistanceOfAPairThatWasNormalBefore() throws Exception {
		MSfbrm card = sfbrm();
		PSfbrmPort port = card.getInfo(1).getPort(1);
		port.getSummary().setConnType(10);
		port.getDetail().setVCTest(2);
		PortSfbrm100Adv screen = new PortSfbrm100Adv(card, 1, 1);
		// The first refresh sees VCTest 2 with the tx pair status still at the 1 that filled()
		// set; the second refresh, after the status becomes 4, must make the length panel visible.
		screen.updateUIValues();
		// the next test finds the tx pair open (4)
		port.getDetail().setVCTxMDI0Status(4);
		screen.updateUIValues();
		assertTrue(((JPanel) field(screen, "_vct0LenPanel")).isVisible());
	}

	@Test
	public void anSfbrmPortSavedWithALetterForItsDefaultVlanIdWritesNothing() throws Exception {
		MSfbrm card = sfbrm();
		PortSfbrm100Adv screen = new PortSfbrm100Adv(card, 1, 1);
		screen.updateUIValues();
		((JComboBox) field(screen, "_vlanStatusCombo")).setSelectedIndex(2);
		((JTextField) field(screen, "_defaultVlanID")).setText("x");
		// closes the error message the save shows
		Timer closer = new Timer(500, e -> {
			for (Window w : Window.getWindows()) w.dispose();
		});
		// The Swing timer repeats every 500 ms on the event thread and disposes every window. This
		// closes the modal error dialog that save opens, so save can return while the test thread
		// waits in it.
		closer.start();
		screen.save();
		closer.stop();
		// VLAN status still holds the 1 from filled() and not the choice at index 2, which shows
		// that the rejected ID stopped the whole write.
		assertEquals(1, (int) card.getInfo(1).getPort(1).getDetail().getVLANStatus());
	}

	@Test
	public void anSfbrmPortBackFromMode3ShowsItsStoredHighRate() throws Exception {
		MSfbrm card = sfbrm();
		card.getInfo(1).getSystemInfo().setFormFactorPort(7);
		PSfbrmPort port = card.getInfo(1).getPort(1);
		port.getDetail().setModeType(3);
		port.getDetail2().setEgressRateLimit2(25);
		PortSfbrm100Adv screen = new PortSfbrm100Adv(card, 1, 1);
		// The screen is first shown in mode 3 with the stored egress rate 25; switching back to
		// mode 1 and refreshing must still select the rate text for that stored value.
		screen.updateUIValues();
		port.getDetail().setModeType(1);
		screen.updateUIValues();
		assertEquals("200Mbps", ((JComboBox) field(screen, "_EgrRateLim")).getSelectedItem());
	}

	/** An SFBRM with a local unit and its port 1, every number 1 and every text "K". */
	private static MSfbrm sfbrm() throws Exception {
		// The card, its info and its port are each passed through filled; the info is appended to
		// getInfos() and the port to getPorts() by hand, with the port's SNMP index set after
		// filling.
		MSfbrm card = filled(new MSfbrm());
		PSfbrmInfo info = filled(new PSfbrmInfo(card, 0));
		card.getInfos().add(info);
		PSfbrmPort port = filled(new PSfbrmPort(info));
		port.setSnmpIndex("1.0");
		info.getPorts().add(port);
		return card;
	}

	private static <T> T filled(T o) throws Exception {
		for (Field f : o.getClass().getDeclaredFields()) {
			f.setAccessible(true);
			if (f.isAnnotationPresent(SNMP.class) && f.getType() == Integer.class) {
				f.set(o, 1);
			} else if (f.isAnnotationPresent(SNMP.class) && f.getType() == String.class) {
				f.set(o, "K");
			} else if (f.isAnnotationPresent(OneToOne.class) && !f.getAnnotation(OneToOne.class).mappedBy().isEmpty()) {
				f.set(o, filled(f.getType().getConstructor().newInstance()));
			}
		}
		return o;
	}

	/**
	 * getDeclaredField does not look in superclasses, so a field declared on a parent of the
	 * screen class ends in NoSuchFieldException.
	 */
	private static Object field(Object screen, String name) throws Exception {
		Field f = screen.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(screen);
	}

	@Test
	public void theCaptf100LedTooltipsNameTheLedDrawnThere() {
		MCaptf100 card = new MCaptf100();
		card.setParentChassis(new MCpsmc1800());
		card.setMRevision(100);
		card.setCfgMatch(1);
		card.setFiberLink(1);
		card.setInUse(1);
		card.setFault(2);
		card.setConnA(1);
		card.setConnB(1);
		// The point 48,57 lies 7 px right of and 7 px below the fiber link LED drawn at 41,50;
		// 28,57 is the same offset from the in-use LED at 21,50.
		CardCaptf100Btn button = new CardCaptf100Btn(card);
		// the fiber link LED is drawn at x 41, the in-use LED at x 21, both at y 50
		button.updateToolTipText(48, 57);
		assertEquals("Fiber link", button.getToolTipText());
		button.updateToolTipText(28, 57);
		assertEquals("Whether the converter is in use", button.getToolTipText());
	}

	/**
	 * Same depth-first walk as find, matching a CardAbstractBtn whose getCard() is the same
	 * object; returns false when no button in the tree holds that object.
	 */
	private static boolean shows(Component c, MCard card) {
		if (c instanceof CardAbstractBtn && ((CardAbstractBtn) c).getCard() == card) {
			return true;
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				if (shows(child, card)) {
					return true;
				}
			}
		}
		return false;
	}
}
