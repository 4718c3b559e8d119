/*
 * A java.util.logging handler that writes records to System.out. Its level, filter, formatter and
 * encoding are read from LogManager properties when it is built. By default it uses the inner
 * formatter, which writes a bracketed date and time, the localized level name, the formatted
 * message, any stack trace and a line separator. publish drops a record whose message equals that
 * of the last record it passed on, and flushes on every call.
 */
package com.ibm.wbimonitor.deploy.mmdeploy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.util.Date;
import java.util.logging.Filter;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.StreamHandler;

public class ConsoleHandler extends StreamHandler {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";
	
	public class ConsoleFormatter extends java.util.logging.Formatter {
		/**
		 * @see java.util.logging.Formatter#format(java.util.logging.LogRecord)
		 */
		@Override
		public String format(LogRecord rec) {
			StringBuffer buf = new StringBuffer();
			// Date in SHORT style and time in FULL style, both in the default locale.
			DateFormat df = DateFormat.getDateTimeInstance(
					DateFormat.SHORT, DateFormat.FULL);
			buf.append("["); //$NON-NLS-1$ 
			buf.append(df.format(new Date(rec
					.getMillis()))).append("]");
			buf.append(" "); //$NON-NLS-1$
			buf.append(rec.getLevel().getLocalizedName());
			buf.append(" "); //$NON-NLS-1$
			/* formatMessage performs the message lookup */
			buf.append(formatMessage(rec));
			// The println before the trace puts the stack trace on its own line after the message.
			if (rec.getThrown() != null) {
				StringWriter sr = new StringWriter();
				PrintWriter p = new PrintWriter(sr);
				p.println();
				rec.getThrown().printStackTrace(p);
				p.close();
				/* get String from printWriter */
				buf.append(sr.getBuffer());
			}
			buf.append(System.getProperty("line.separator")); //$NON-NLS-1$
			return buf.toString();
		}
	}

	public ConsoleHandler() {
		super();
		LogManager lm = LogManager.getLogManager();

		/* configure Level */
		String levelString = lm
				.getProperty("com.ibm.wbimonitor.deploy.mmdeploy.ConsoleHandler.level"); //$NON-NLS-1$
		// A missing or blank property gives INFO; an unknown name makes Level.parse throw, and
		// nothing here catches it.
		if (levelString != null && levelString.trim().length() > 0) {
			this.setLevel(Level.parse(levelString
					.trim()));
		} else {
			this.setLevel(Level.INFO);
		}

		/* configure Filter */
		try {
			String filter = lm
					.getProperty("com.ibm.wbimonitor.deploy.mmdeploy.ConsoleHandler.filter"); //$NON-NLS-1$
			// The class is loaded by name through this class's loader and built with its no-arg
			// constructor; any failure is printed and no filter is set.
			if (filter != null && filter.trim().length() > 0) {
				setFilter((Filter) getClass().getClassLoader()
						.loadClass(filter).newInstance());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		/* configure Formatter */
		try {
			String formatter = lm
					.getProperty("com.ibm.wbimonitor.deploy.mmdeploy.ConsoleHandler.formatter"); //$NON-NLS-1$
			if (formatter != null && formatter.trim().length() > 0) {
				setFormatter((java.util.logging.Formatter) getClass()
						.getClassLoader().loadClass(formatter).newInstance());
			} else {
				setFormatter(new ConsoleFormatter());
			}
		} catch (Exception e) {
			// Any failure to load the configured formatter falls back to the default one.
			e.printStackTrace();
			setFormatter(new ConsoleFormatter());
		}

		/* configure Encoding */
		try {
			// A null property means the platform default encoding; an unsupported name also resets
			// to it.
			setEncoding(lm
					.getProperty("com.ibm.wbimonitor.deploy.mmdeploy.ConsoleHandler.encoding")); //$NON-NLS-1$
		} catch (UnsupportedEncodingException e) {
			try {
				setEncoding(null);
			} catch (UnsupportedEncodingException e2) {
				// ignore
			}
		}

		setOutputStream(System.out);
	}

	private String lastMessage = null;

	@Override
	public synchronized void publish(LogRecord record) {
		/*
		 * eliminate consecutive duplicate messages
		 */
		if ((record.getMessage() != null && !record.getMessage().equals(lastMessage)) ||
				(record.getMessage() == null && lastMessage != null)) {
			// lastMessage is set before super.publish checks level and filter, so a record
			// rejected there still suppresses the next equal message. Example: messages A, A, B
			// publish A then B.
			lastMessage = record.getMessage();
			super.publish(record);
		}
		// Flushing on every call makes each record appear at once.
		flush();
	}

	@Override
	public synchronized void close() throws SecurityException {
		flush();
	}
}
