package com.ibm.wbimonitor.ute.itc;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Formats the records of the integrated test client's log file: time, level and message on one
 * line, followed by the stack trace of a thrown exception.
 */
public class ITCLogFormatter extends Formatter {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

	public String format(LogRecord record) {
		StringBuilder line = new StringBuilder();
		line.append(new Date(record.getMillis())).append(' ').append(record.getLevel()).append(": ")
				.append(formatMessage(record)).append(System.lineSeparator());
		if (record.getThrown() != null) {
			StringWriter trace = new StringWriter();
			record.getThrown().printStackTrace(new PrintWriter(trace));
			line.append(trace);
		}
		return line.toString();
	}
}
