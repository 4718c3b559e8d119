package com.ibm.wbimonitor.actionmgr.handling;

import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbimonitor.actionmgr.exception.ActionManagerException;
import com.ibm.wbimonitor.actionmgr.exception.SMTPException;
import com.ibm.wbimonitor.actionmgr.util.AAMLogger;
import com.ibm.wbimonitor.actionmgr.util.AAMTr;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Arrays;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Wrapper class to simplify initating and sending emails. Once created the recipients can easily be
 * updated but other parts of the email cannot be.
 */
public class EmailSender {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2008.";

    // CREATE a static variable for logging
    private static final TraceComponent tc = AAMTr.register(EmailSender.class,
            "com.ibm.wbimonitor.actionmgr.actionmanager");

    /**
     * CVS information string
     */
    static {
        AAMTr
                .debug(tc, "init",
                        "Source info: @(#)MONSRVR/ws/code/ActionMgr/src/com/ibm/wbimonitor/actionmgr/handling/EmailSender.java, mon.Action_Manager, MON61.MONSRVR, if20838.02 1.8");
    }

    /**
     * The email recipients.
     */
    protected InternetAddress[] fAddresses;

    /**
     * Creates a sender whose recipients are given as a comma delimited string.
     */
    public EmailSender(String origin, String addressString, String subject, String body, String smtpHost,
            int smtpPort, boolean debug, VOActionHandlerInfo info) {
        // Recipients are parsed after the shared constructor has stored the rest of the message.
        this(origin, subject, body, smtpHost, smtpPort, debug);
        setRecipients(addressString, info);
    }

    /**
     * Creates a sender whose recipients are given as an array.
     */
    public EmailSender(String origin, Object[] emails, String subject, String body, String smtpHost,
            int smtpPort, boolean debug, VOActionHandlerInfo info) {
        this(origin, subject, body, smtpHost, smtpPort, debug);
        setRecipients(emails, info);
    }

    /**
	 * Creates a sender without any recipients.
	 */
	public EmailSender(String origin, String subject, String body, String smtpHost,
			int smtpPort, boolean debug) {
		AAMTr.entry(tc, "EmailSender(String, String, String, String, int, boolean)",
				"Entry: " + "Parameters are: " + "\n\tfrom " + origin + "\n\tsubject " + subject
						+ "\n\tbody " + body + "\n\thost " + smtpHost + "\n\tport " + smtpPort
						+ "\n\tdebug " + debug);
		this.fOrigin = origin;
		this.fSubject = subject;
		this.fBody = body;
		this.fHost = smtpHost;
		this.fDebug = debug;
		this.port = smtpPort;

		// Define our own properties object so we don't modify the system properties
		fProps = new Properties();

		AAMTr.exit(tc, "EmailSender(String, String, String, String, int, boolean)");
	}

	/**
	 * Sets the recipient list of the message is the provided string properly formatted.
	 * 
	 * @param addressString
	 *            comma delimited email addresses
     * @param info 
	 */
	public void setRecipients(String addressString, VOActionHandlerInfo info) {
		// Cleared first so that no stale recipients remain if parsing throws part-way, for example
		// on a null string.
		fAddresses = null; // wipe any old settings out
		StringTokenizer st = new StringTokenizer(addressString, ",");

		final int tokCnt = st.countTokens();
		InternetAddress[] addrs = new InternetAddress[tokCnt];
		int j = 0;
		int i = 0;
		while (st.hasMoreTokens()) {
			String address = null; 
			try {
				address = st.nextToken();
				// i - j is the next free slot, since j counts the tokens rejected so far. For
				// "a,bad,c", a lands at 0, bad raises j to 1, and c lands at 2 - 1 = 1.
				addrs[i - j] = new InternetAddress(address);
			} catch (AddressException e) {
				FFDCFilter.processException( e, "com.ibm.wbimonitor.actionmgr.handling.EmailSender.setRecipients",
						"100", this  ,
							new Object[] {addressString, Integer.valueOf(i)} );
				++j;
				// info is only dereferenced when an address is rejected, so a null info fails only
				// on bad input.
				Object[] parms = { address, info.getTemplateName(), info.getTemplateKey() };
				AAMTr.exception(tc, "setRecipients(String)",
						"Email address: " + AAMLogger.stringify(address) + " does not conform to RFC822.", e);
				AAMTr
						.warning(tc, "warn.0009", parms);
			}
			++i;
		}

		// Trims the array to the accepted addresses. If every token is rejected the result is an
		// empty array, not null.
		fAddresses = new InternetAddress[tokCnt - j];
		System.arraycopy(addrs, 0, fAddresses, 0, tokCnt - j);
	}

	/**
	 * Sets the recipient list of the message is the provided array properly formatted.
	 * 
	 * @param emails
     * @param info 
	 */
	public void setRecipients(Object[] emails, VOActionHandlerInfo info) {
		fAddresses = null; // wipe any old settings out

		final int tokCnt = emails.length;
		InternetAddress[] addrs = new InternetAddress[tokCnt];
		int j = 0;
		int i = 0;
		while (i < (tokCnt)) {
			try {
				// Uses the same compaction as the string form. A null element throws
				// NullPointerException, which is not caught here.
				addrs[i - j] = new InternetAddress(emails[i].toString());
			} catch (AddressException e) {
				FFDCFilter.processException( e, "com.ibm.wbimonitor.actionmgr.handling.EmailSender.setRecipients",
						"123", this  ,
							new Object[] {emails, Integer.valueOf(i)} );
				++j;
				Object[] parms = { emails[i].toString(), info.getTemplateName(), info.getTemplateKey() };
				AAMTr.exception(tc, "setRecipients(Object[])",
						"Email address: " + emails[i].toString() + " does not conform to RFC822.", e);
				AAMTr
						.warning(tc, "warn.0009", parms);
			}

			++i;
		}

		fAddresses = new InternetAddress[tokCnt - j];
		System.arraycopy(addrs, 0, fAddresses, 0, tokCnt - j);
	}

    /**
     * Holds the sender of the email message.
     */
    protected String fOrigin;

    /**
     * Holds the subject of the email message.
     */
    protected String fSubject;

    /**
     * Holds the body of the email message.
     */
    protected String fBody;

    /**
     * Holds the SMTP host to use.
     */
    protected String fHost;
    /**
     * Holds the SMTP port number to use.
     */
    protected int port = -1; 

    /**
     * Determines if this exchange will be traced or not.
     */
    private boolean fDebug;

    /**
     * Holds the mail session properties.
     */
    private Properties fProps;

    /**
	 * @throws ActionManagerException
	 */
	public void send(VOActionHandlerInfo info) throws ActionManagerException {
		// Connects, builds and sends one message, then closes the transport. Connection errors and
		// send errors are both thrown as SMTPException.
		AAMTr.entry(tc, "send()");
		// set all the properties
		fProps.put("mail.smtp.host", fHost);
		fProps.put("mail.debug", fDebug ? "true" : "false");
		Transport trans = null;
		Session session1 = null;
		// create some properties and get the default Session
		try {
			// getDefaultInstance returns the JVM-wide default session and reuses it on later
			// calls, so the properties given here only take effect when it is first created.
			session1 = Session.getDefaultInstance(fProps, null);
			session1.setDebug(fDebug);

			AAMTr.debug(tc, "send()", "getting the transport");
			trans = session1.getTransport("smtp");
			AAMTr.debug(tc, "send()", "connecting to " + fHost + ":" + port);
			// Connects with an empty user and password. A port of -1 lets JavaMail use the
			// standard SMTP port.
			trans.connect(fHost, port, "", "");
		} catch (MessagingException mex) {
			SMTPException e = new SMTPException(mex);
			AAMTr.exception(tc, "send()", "Can not connection to SMTP", e);
			throw e;
		}
		try {
			MimeMessage message = new MimeMessage(session1);
			// When fOrigin is null, no From address is set here.
			if (fOrigin != null) {
				try {
					message.setFrom(new InternetAddress(fOrigin));
				} catch (AddressException e1) {
					FFDCFilter.processException( e1, "com.ibm.wbimonitor.actionmgr.handling.EmailSender.send",
							"159", this  ,
								new Object[] {fProps} );
					AAMTr.exception(tc, "send()",
							"Email address: " + fOrigin + " does not conform to RFC822.", e1);
					AAMTr.warning(tc, "warn.0008", new Object[] { fOrigin, e1.toString() });
					// A malformed sender is replaced by a fixed local address so the message can
					// still go out.
					message.setFrom(new InternetAddress("WBI.ActionManager@127.0.0.1"));
				}
			}
			// put the recipients in to the message
			AAMTr.debug(tc, "send()", "setting values in UTF-8");
			message.setRecipients(Message.RecipientType.TO, fAddresses);
			// Subject and body are encoded as UTF-8 so non-ASCII template text survives.
			message.setSubject(fSubject, "UTF-8");
			message.setSentDate(new Date());
			message.setText(fBody, "UTF-8");
			AAMTr.debug(tc, "send()", "sending email msg=" + AAMLogger.stringify(message)
					+ " to addresses=" + AAMLogger.stringify(fAddresses));
			trans.sendMessage(message, fAddresses);
			trans.close();
		} catch (MessagingException mex) {
			FFDCFilter.processException( mex, "com.ibm.wbimonitor.actionmgr.handling.EmailSender.send",
					"181", this  );
			AAMTr.exception(tc, "send()", mex);
			Exception ex = mex;
			boolean more = false;
			// Walks the getNextException chain, ending when the next exception is null or not a
			// MessagingException. Each SendFailedException reports invalid addresses as a warning,
			// valid but unsent ones as severe, and sent ones as info.
			do {
				// walk the chain of nested exceptions
				if (ex instanceof SendFailedException) {
					SendFailedException sfe = (SendFailedException) ex;
					Address[] invalid = sfe.getInvalidAddresses();
					if (invalid != null) {
						Object[] parms = new Object[5];
						parms[0] = Arrays.toString(invalid);
						// info is read on this path, so it must be non-null whenever a send fails
						// with rejected addresses.
						parms[1] = info.getHandlerName();
						parms[2] = info.getTemplateName();
						parms[3] = info.getTemplateKey();
						parms[4] = info.getSeId();
						AAMTr.debug(tc, "send()", "Some invalid addresses were found. Cause: "
								+ ex.toString());
						AAMTr.warning(tc, "error.0020", parms);

					}
					Address[] validUnsent = sfe.getValidUnsentAddresses();
					if (validUnsent != null) {
						Object[] parms = new Object[5];
						parms[0] = Arrays.toString(validUnsent);
						parms[1] = info.getHandlerName();
						parms[2] = info.getTemplateName();
						parms[3] = info.getTemplateKey();
						parms[4] = info.getSeId();
						AAMTr.debug(tc, "send()",
								"Some valid addresses were not sent because, " + ex.toString());
						AAMTr.severe(tc, "error.0021", parms);

					}
                    Address[] validSent = sfe.getValidSentAddresses();
					if (validSent != null) {
						Object[] parms = new Object[5];
						parms[0] = Arrays.toString(validSent);
						parms[1] = info.getHandlerName();
						parms[2] = info.getTemplateName();
						parms[3] = info.getTemplateKey();
						parms[4] = info.getSeId();
						AAMTr.info(tc, "error.0022", parms);

					}
				}
				if (ex instanceof MessagingException) {
					ex = ((MessagingException) ex).getNextException();
					more = true;
				} else {
					more = false;
				}
			} while (more);
			// Rethrown even when some addresses were delivered, so callers treat a partial send as
			// a failure.
			try {
				trans.close();
			} catch (MessagingException closeEx) {
				AAMTr.debug(tc, "send()", "closing the transport failed: " + closeEx.toString());
			}
			throw new SMTPException(mex);
		}
		AAMTr.exit(tc, "send()");
	}

}
