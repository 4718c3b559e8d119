/*
 * Builds and sends one plain-text UTF-8 email over SMTP with JavaMail. A constructor stores the
 * sender, subject, body, host, port and debug flag, and setRecipients parses the recipients into
 * an InternetAddress array, dropping and logging entries that fail to parse. send then connects an
 * SMTP transport, builds a MimeMessage from the stored fields and sends it to that array. The
 * six-argument constructor leaves the recipient array null, so setRecipients must run before send;
 * connect and send failures reach the caller as SMTPException.
 */
package com.ibm.wbimonitor.actionmgr.handling;

import com.ibm.wbimonitor.actionmgr.exception.ActionManagerException;
import com.ibm.wbimonitor.actionmgr.exception.SMTPException;
import com.ibm.wbimonitor.actionmgr.util.AAMLogger;
import com.ibm.wbimonitor.actionmgr.util.ActionManagerLogger;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Arrays;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;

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
 * A class that sends an email.
 */
public class EmailSender {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2016.";

    /**
     * Static, so every instance shares this one logger.
     */
    private static ActionManagerLogger wslogger = ActionManagerLogger
            .getLogger(EmailSender.class.getName(),
                    "com.ibm.wbimonitor.actionmgr.actionmanager");
    private static final String className = EmailSender.class.getName();

    /**
     * Sender text, parsed only in send; null means no From header is set at all.
     */
    protected String fOrigin;

    protected String fSubject;

    protected String fBody;

    protected String fHost;

    /**
     * Every constructor overwrites this with its port argument; JavaMail's connect treats -1 as
     * the protocol's default port.
     */
    protected int port = -1;

    private boolean fDebug;

    /**
     * Created empty per instance and filled with the host and debug settings on each send call.
     */
    private Properties fProps;

    /**
     * Holds only the recipients that parsed successfully; null until setRecipients has run.
     */
    protected InternetAddress[] fAddresses;

    
    /**
     * Constructor. Sets the content, and the from and to addresses
     * 
     * @param origin
     *                The originator. This may be null, in which case no sender
     *                is set; an invalid value is replaced by a default.
     * @param recipients
     *                The list of people who will get this email separated by
     *                commas.
     * @param subject
     *                The subject line of the email
     * @param body
     *                The content of the message
     */
    public EmailSender(String origin, String recipients, String subject,
            String body, String host, int port, boolean debug,
            VOActionHandlerInfo voHand) {
        // Chains to the six-argument constructor so all plain fields are set before the recipients
        // are parsed.
        this(origin, subject, body, host, port, debug);

        // voHand is read only on the error path, for its template name and key, so it must be
        // non-null whenever any address can be invalid.
        setRecipients(recipients, voHand);
    }

    /**
     * Constructor. Sets the content, and the from and to addresses
     * 
     * @param origin
     *                The originator. This may be null, in which case no sender
     *                is set; an invalid value is replaced by a default.
     * @param addresses
     *                The list of people who will get this email.
     * @param subject
     *                The subject line of the email
     * @param body
     *                The content of the message
     */
    public EmailSender(String origin, Object[] addresses, String subject,
            String body, String host, int port, boolean debug,
            VOActionHandlerInfo voHand) {
        this(origin, subject, body, host, port, debug);

        setRecipients(addresses, voHand);
    }

    public EmailSender(String origin, String subject, String body,
            String host, int port, boolean debug) {

        // The guard keeps the long entry string from being built unless FINER logging is on.
        if (wslogger.isLoggable(Level.FINER)) {
            wslogger.entering(className,
                    "EmailSender(String, String, String, String, int, boolean)",
                    "Entry: Parameters are: \n\tfrom " + origin
                            + "\n\tsubject " + subject + "\n\tbody " + body
                            + "\n\thost " + host + "\n\tport " + port
                            + "\n\tdebug " + debug);
        }

        fOrigin = origin;
        fSubject = subject;
        fBody = body;
        fHost = host;
        fDebug = debug;
        this.port = port;
        fProps = new Properties();

        if (wslogger.isLoggable(Level.FINER)) {
            wslogger.exiting(className,
                    "EmailSender(String, String, String, String, int, boolean)");
        }
    }

    /**
     * Initializes the list of recipients of the email
     * 
     * @param emailAddresses
     *                The list of recipients separated by commas
     */
    public void setRecipients(String emailAddresses,
            VOActionHandlerInfo voHand) {
        // Cleared first, so if parsing throws (a null string makes StringTokenizer fail) no
        // earlier recipient list survives.
        fAddresses = null;
        // Comma is the only delimiter, and StringTokenizer skips empty pieces, so "a,,b" yields
        // two tokens, not three.
        StringTokenizer st = new StringTokenizer(emailAddresses, ",");
        int count = st.countTokens();

        // Sized for every token up front; valid addresses are packed to the front and the tail is
        // trimmed afterwards.
        InternetAddress[] tempAddrs = new InternetAddress[count];
        int inValid = 0;

        for (int i = 0; st.hasMoreTokens(); i++) {
            String address = null;
            try {
                address = st.nextToken();
                // Writing at i - inValid compacts the array: if the second of three tokens fails,
                // the first lands in slot 0, the third in slot 1, and two entries are copied out.
                tempAddrs[i - inValid] = new InternetAddress(address);
            } catch (AddressException e) {
                // Records the failure with the whole input, the token index and the handler info,
                // then parsing continues with the next token.
                FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.handling.EmailSender.setRecipients", "100", this,
                                new Object[] { emailAddresses, new Integer(i),
                                               voHand });
                // Counted before logging so the next valid address fills the slot this token would
                // have used.
                ++inValid;
                Object[] objs = new Object[] { address,
                        voHand.getTemplateName(), voHand.getTemplateKey() };
                if (wslogger.isLoggable(Level.FINER)) {
                    wslogger.logp(Level.FINER, className,
                            "setRecipients(String)", "Email address: "
                                    + AAMLogger.stringify(address)
                                    + " does not conform to RFC822.\n"
                                    + e.getLocalizedMessage());
                }
                // A second entry logs the CWMAA1009W message key with the address and template
                // details as parameters.
                if (wslogger.isLoggable(Level.FINER)) {
                    wslogger.logp(Level.FINER, className,
                            "setRecipients(String)", "CWMAA1009W", objs);
                }
            }
        }

        // the size is equal to the number of valid recipients
        fAddresses = new InternetAddress[count - inValid];
        // An input with no tokens gives count 0 and therefore a zero-length array, not null.
        System.arraycopy(tempAddrs, 0, fAddresses, 0, count - inValid);
    }

    
    /**
     * Initializes the list of recipients of the email
     * 
     * @param recipients
     *                The list of email addresses
     */
    public void setRecipients(Object[] recipients, VOActionHandlerInfo voHand) {
        // As in the String form, the old list is dropped before the new one is built.
        fAddresses = null;

        // The array must be non-null, and each element must be non-null because its toString()
        // text is what gets parsed.
        InternetAddress[] tempAddrs = new InternetAddress[recipients.length];
        int inValid = 0;

        for (int i = 0; i < recipients.length; i++) {
            try {
                // Same compaction as the String form: each failure shifts later valid addresses
                // one slot left.
                tempAddrs[i - inValid] = new InternetAddress(recipients[i].toString());
            } catch (AddressException e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.handling.EmailSender.setRecipients", "123", this,
                                new Object[] { recipients, new Integer(i),
                                               voHand });
                ++inValid;
                Object[] objs = new Object[] { recipients[i].toString(),
                        voHand.getTemplateName(), voHand.getTemplateKey() };
                if (wslogger.isLoggable(Level.FINER)) {
                    wslogger.logp(Level.FINER, className,
                            "setRecipients(Object[])", "Email address: "
                                    + recipients[i].toString()
                                    + " does not conform to RFC822.\n"
                                    + e.getLocalizedMessage());
                }
                if (wslogger.isLoggable(Level.FINER)) {
                    wslogger.logp(Level.FINER, className,
                            "setRecipients(Object[])", "CWMAA1009W", objs);
                }
            }
        }

        // Trimmed to exactly the number of elements that parsed.
        fAddresses = new InternetAddress[recipients.length - inValid];
        System.arraycopy(tempAddrs, 0, fAddresses, 0, recipients.length
                - inValid);
    }


    /**
     * Sends the email
     * @throws ActionManagerException if connecting or sending fails
     */
    public void send(VOActionHandlerInfo voHand) throws ActionManagerException {
        if (wslogger.isLoggable(Level.FINER)) {
            wslogger.entering(className, "send()");
        }

        // Rewritten on every call, so changing fHost between sends is reflected in these
        // properties.
        fProps.put("mail.smtp.host", fHost);
        fProps.put("mail.debug", (fDebug ? "true" : "false"));

        Session session = null;
        Transport transport = null;
        try {
            // getDefaultInstance returns the JVM-wide default session, which JavaMail builds from
            // the properties of its first call; the host still takes effect because it is passed
            // to connect explicitly.
            session = Session.getDefaultInstance(fProps, null);
            // Applies the debug flag to the session object actually returned, whatever properties
            // it was built from.
            session.setDebug(fDebug);

            if (wslogger.isLoggable(Level.FINER))
                wslogger.logp(Level.FINER, className, "send()",
                        "getting the transport");
            // Requests the plain "smtp" protocol.
            transport = session.getTransport("smtp");
            if (wslogger.isLoggable(Level.FINER))
                wslogger.logp(Level.FINER, className, "send()",
                        "connecting to " + fHost + ":" + port);

            // Connect with null user and password only when the JVM
            // property asks for it; otherwise empty strings are used.
            if (Boolean.getBoolean("com.ibm.wbimonitor.actionmgr.ConnectWithNullUserAndPassword")) {
                if (wslogger.isLoggable(Level.FINER))
                    wslogger.logp(Level.FINER, className, "send()",
                                  "The com.ibm.wbimonitor.actionmgr.ConnectWithNullUserAndPassword JVM property is set to true.");

                transport.connect(fHost, port, null, null);
            } else {
                transport.connect(fHost, port, "", "");
            }
        } catch (MessagingException e) {
            // A failure to get the transport or to connect is wrapped in SMTPException, and no
            // message is built.
            FFDCFilter.processException(e, "EmailSender::send", "183", this,
                            new Object[] { voHand });
            SMTPException smtpException = new SMTPException(e);
            if (wslogger.isLoggable(Level.FINER))
                wslogger.logp(Level.FINER, className, "send()",
                        "Can not connection to SMTP\n"
                                + smtpException.getLocalizedMessage());
            throw smtpException;
        }

        try {
            // Built only after the connection succeeded, on the same session.
            MimeMessage msg = new MimeMessage(session);
            if (fOrigin != null) {
                try {
                    msg.setFrom(new InternetAddress(fOrigin));
                } catch (AddressException ae) {
                    FFDCFilter.processException(
                            ae,
                            "com.ibm.wbimonitor.actionmgr.handling.EmailSender.send",
                            "159", this, new Object[] { fProps, voHand });
                    if (wslogger.isLoggable(Level.FINER))
                        wslogger.logp(Level.FINER, className, "send()",
                                "Email address: "
                                        + fOrigin
                                        + " does not conform to RFC822.\n"
                                        + ae.getLocalizedMessage());
                    if (wslogger.isLoggable(Level.FINER))
                        wslogger.logp(Level.FINER, className, "send()",
                                "CWMAA1008W", new Object[] { fOrigin, ae.toString() });
                   // An unparsable origin is replaced by this fixed sender rather than aborting
                   // the send.
                   msg.setFrom(new InternetAddress("WBI.ActionManager@127.0.0.1"));
                }
            }

            if (wslogger.isLoggable(Level.FINER))
                wslogger.logp(Level.FINER, className, "send()",
                        "setting values in UTF-8");
            // All recipients go in the TO header; fAddresses must already be set by setRecipients.
            msg.setRecipients(Message.RecipientType.TO, fAddresses);
            // Subject and body are both encoded with the UTF-8 charset so non-ASCII text survives.
            msg.setSubject(fSubject, "UTF-8");
            msg.setSentDate(new Date());
            msg.setText(fBody, "UTF-8");
            if (wslogger.isLoggable(Level.FINER))
                wslogger.logp(Level.FINER, className, "send()",
                        "sending email msg=" + AAMLogger.stringify(msg)
                                + " to addresses="
                                + AAMLogger.stringify(fAddresses));
            // The recipients are passed explicitly, so delivery uses the same array as the TO
            // header.
            transport.sendMessage(msg, fAddresses);
            // On success the transport is closed here; the failure path closes it in the catch
            // block below.
            transport.close();
        } catch (MessagingException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.actionmgr.handling.EmailSender.send", "181", this);
            if (wslogger.isLoggable(Level.FINER))
                wslogger.logp(Level.FINER, className, "send()",
                        e.getLocalizedMessage());

            // walk the chain of nested exceptions and report the addresses
            Exception ex = e;
            do {
                // Only SendFailedException carries the per-address outcome lists; other links are
                // just stepped past.
                if (ex instanceof SendFailedException) {
                    SendFailedException sfex = (SendFailedException) ex;
                    Address[] invalid = sfex.getInvalidAddresses();
                    if (invalid != null) {
                        Object[] objs = new Object[] {
                                Arrays.toString(invalid),
                                voHand.getHandlerName(),
                                voHand.getTemplateName(),
                                voHand.getTemplateKey(), voHand.getSeId() };
                        if (wslogger.isLoggable(Level.FINER))
                            wslogger.logp(Level.FINER, className, "send()",
                                    "Some invalid addresses were found. Cause: "
                                            + ex.toString());
                        if (wslogger.isLoggable(Level.FINER))
                            wslogger.logp(Level.FINER, className, "send()",
                                    "CWMAA2020E", objs);
                    }
                    // Addresses that were valid but not delivered, for example because delivery
                    // stopped after another failure.
                    Address[] validUnsent = sfex.getValidUnsentAddresses();
                    if (validUnsent != null) {
                        Object[] objs = new Object[] {
                                Arrays.toString(validUnsent),
                                voHand.getHandlerName(),
                                voHand.getTemplateName(),
                                voHand.getTemplateKey(), voHand.getSeId() };
                        if (wslogger.isLoggable(Level.FINER))
                            wslogger.logp(Level.FINER, className, "send()",
                                    "Some valid addresses were not sent because, "
                                            + ex.toString());
                        if (wslogger.isLoggable(Level.FINER))
                            wslogger.logp(Level.FINER, className, "send()",
                                    "CWMAA2021E", objs);
                    }
                    // Addresses delivered despite the overall failure are logged at INFO, so
                    // partial delivery stays visible.
                    Address[] validSent = sfex.getValidSentAddresses();
                    if (validSent != null) {
                        Object[] objs = new Object[] {
                                Arrays.toString(validSent),
                                voHand.getHandlerName(),
                                voHand.getTemplateName(),
                                voHand.getTemplateKey(), voHand.getSeId() };
                        if (wslogger.isLoggable(Level.INFO))
                            wslogger.logp(Level.INFO, className, "send()",
                                    "CWMAA2022E", objs);
                    }
                }

                // Follows getNextException until the chain ends; a non-MessagingException link
                // ends the walk, since it has no next link.
                if (ex instanceof MessagingException) {
                    ex = ((MessagingException) ex).getNextException();
                } else {
                    ex = null;
                }
            } while (ex != null);

            // Closed in its own try so a close failure is only logged and cannot hide the original
            // send error.
            try {
                transport.close();
            } catch (MessagingException closeEx) {
                if (wslogger.isLoggable(Level.FINER))
                    wslogger.logp(Level.FINER, className, "send()",
                            "closing the transport failed: " + closeEx.toString());
            }
            // Wraps the original send exception, not the close failure.
            SMTPException smtpException = new SMTPException(e);
            throw smtpException;
        }

        // Reached only when the email was sent without an exception.
        if (wslogger.isLoggable(Level.FINER)) {
            wslogger.exiting(className, "send()");
        }
    }
}
