/*
 * Builds a MIME message with an HTML body and optional file attachments, then opens an SMTP
 * transport, authenticating only when a user name is given, and sends the message to every address
 * collected.
 */
package com.tn.trapmanager.common.utils;

import java.io.File;
import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Sends HTML mail through an SMTP server.
 */
public class EmailUtil {
	private EmailUtil() {
	}

	/**
	 * cc, bcc and attachments may be null; the account is used only when user is not blank.
	 */
	public static void sendEmail(String host, int port, String user, String password, String from,
			String[] to, String[] cc, String[] bcc, String subject, String htmlBody, File[] attachments)
			throws Exception {
		// A blank user turns off SMTP authentication, and the connect below then passes no
		// credentials.
		boolean auth = user != null && user.trim().length() > 0;
		Properties props = new Properties();
		props.put("mail.smtp.host", host);
		props.put("mail.smtp.port", String.valueOf(port));
		props.put("mail.smtp.auth", String.valueOf(auth));
		Session session = Session.getInstance(props);

		MimeMessage msg = new MimeMessage(session);
		msg.setFrom(new InternetAddress(from));
		addRecipients(msg, Message.RecipientType.TO, to);
		addRecipients(msg, Message.RecipientType.CC, cc);
		addRecipients(msg, Message.RecipientType.BCC, bcc);
		msg.setSubject(subject);
		msg.setSentDate(new Date());

		MimeMultipart multipart = new MimeMultipart();
		MimeBodyPart body = new MimeBodyPart();
		// A null body is sent as an empty UTF-8 HTML part; the body always comes first,
		// attachments follow in array order.
		body.setContent(htmlBody == null ? "" : htmlBody, "text/html; charset=UTF-8");
		multipart.addBodyPart(body);
		if (attachments != null) {
			for (File each : attachments) {
				MimeBodyPart part = new MimeBodyPart();
				part.attachFile(each);
				multipart.addBodyPart(part);
			}
		}
		msg.setContent(multipart);
		// Updates the headers to match the multipart content before sending.
		msg.saveChanges();

		Transport transport = session.getTransport("smtp");
		try {
			if (auth) {
				transport.connect(host, port, user, password);
			} else {
				transport.connect(host, port, null, null);
			}
			// Delivers to the TO, CC and BCC addresses added above in one send.
			transport.sendMessage(msg, msg.getAllRecipients());
		} finally {
			// Closes the connection even when connect or send throws.
			transport.close();
		}
	}

	private static void addRecipients(MimeMessage msg, Message.RecipientType type, String[] addrs)
			throws Exception {
		// Null arrays and blank entries are skipped; others are trimmed, and InternetAddress
		// throws on a malformed one.
		if (addrs == null) {
			return;
		}
		for (String each : addrs) {
			if (each != null && each.trim().length() > 0) {
				msg.addRecipient(type, new InternetAddress(each.trim()));
			}
		}
	}
}
