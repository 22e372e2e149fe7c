package com.tn.trapmanager.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.tn.trapmanager.client.service.ClientService;
import com.tn.trapmanager.client.ui.panels.emailsconfig.SmtpServerTabPanel;
import com.tn.trapmanager.common.datastruct.EmailInfo;
import com.tn.trapmanager.common.datastruct.NotificationRule;
import com.tn.trapmanager.common.datastruct.SmtpInfo;
import com.tn.trapmanager.common.datastruct.TrapItem;
import com.tn.trapmanager.common.manager.TrapEmailManager;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.text.TnIPField;

import java.io.File;
import java.lang.reflect.Field;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.DeviceStandIn;

/** A notification rule with email sends the trap as HTML mail through the SMTP server set. */
public class TrapEmailNotifyTest {
	private GreenMail smtp;
	private DeviceStandIn standIn;

	@Before
	public void setUp() throws Exception {
		TrapServerTestSupport.start();
		// SmtpInfo has no port setting, so the mail host listens on the SMTP port 25 of loopback
		smtp = new GreenMail(new ServerSetup(25, "127.0.0.1", "smtp"));
		smtp.start();
		standIn = new DeviceStandIn();
		standIn.addDevice("127.0.0.1", 0, new File("stubs/standin/ion-chassis.txt"));
		standIn.start();
	}

	@After
	public void tearDown() {
		standIn.stop();
		smtp.stop();
	}

	@Test
	public void ruleWithEmailSendsHtmlMail() throws Exception {
		// SMTP info is set before the trap is sent so the notification goes to the GreenMail host
		// at 127.0.0.1.
		ClientService.getInstance().getTrapEmailManager().updateSmtpInfo(new SmtpInfo("127.0.0.1"));
		NotificationRule rule = new NotificationRule("mail on acmeAlarm");
		rule.setEnabled(true);
		// The item's OID matches the trap OID sent below, which lets the rule match the incoming
		// trap.
		rule.addTrapItem(new TrapItem("acmeAlarm", TrapServerTestSupport.ENTERPRISE + ".0.1"));
		rule.setAlertEmail(true);
		rule.setEmailFrom("trapserver@localhost");
		rule.addEmailInfo("admin@localhost");
		ClientService.getInstance().getTrapNotificationManager().addNotificationRule(rule);

		// The varbind value mail-chassis is expected to appear in the mail body.
		standIn.sendTrapV2c("127.0.0.1", TrapServerTestSupport.trapPort, "public",
				TrapServerTestSupport.ENTERPRISE + ".0.1", "1.3.6.1.2.1.1.5.0 STRING mail-chassis");

		// Waits up to 10000 ms for one message and fails with "no mail" otherwise.
		assertTrue("no mail", smtp.waitForIncomingEmail(10000, 1));
		MimeMessage mail = smtp.getReceivedMessages()[0];
		assertEquals("admin@localhost", mail.getAllRecipients()[0].toString());
		String raw = GreenMailUtil.getWholeMessage(mail);
		assertTrue(raw, raw.contains("text/html"));
		assertTrue(raw, raw.contains("<b>acmeAlarm</b> is received."));
		assertTrue(raw, raw.contains("mail-chassis"));
	}

	@Test
	public void removeEmailInfoDropsTheAddress() {
		NotificationRule rule = new NotificationRule("mail drop");
		rule.addEmailInfo("admin@localhost");
		// A new EmailInfo with the same address is passed, so removal depends on matching by
		// address, not by the stored instance.
		rule.removeEmailInfo(new EmailInfo("admin@localhost"));
		assertEquals(0, rule.getEmailInfoSize());
	}

	@Test
	public void smtpApplyKeepsStoredPassword() throws Exception {
		TrapEmailManager manager = ClientService.getInstance().getTrapEmailManager();
		SmtpInfo stored = new SmtpInfo("127.0.0.2");
		stored.setAccountName("mailer");
		stored.setPassword("secret");
		manager.updateSmtpInfo(stored);
		SmtpServerTabPanel panel = new SmtpServerTabPanel("SMTP Server Setting");
		// onShow loads the stored SMTP info, including account and password, into the panel before
		// only the server field is changed.
		panel.onShow();
		((TnIPField) field(panel, "tfSmtpServer")).setText("127.0.0.1");
		((TnButton) field(panel, "btnApply")).doClick();
		assertEquals("127.0.0.1", manager.getSmtpInfo().getSmtpServer());
		assertEquals("secret", manager.getSmtpInfo().getPassword());
	}

	/**
	 * getDeclaredField only sees fields declared on the owner's own class, not inherited ones, and
	 * throws NoSuchFieldException for an unknown name.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}
}
