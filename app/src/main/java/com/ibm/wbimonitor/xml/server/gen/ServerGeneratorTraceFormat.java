/*
 * Formats java.util.logging records into single trace lines with fixed-width columns: timestamp,
 * milliseconds since the previous record, source class and method, used heap bytes in brackets,
 * then the message and any stack trace. The baseline for the elapsed time is a static field, so
 * every instance of this formatter shares it.
 */
package com.ibm.wbimonitor.xml.server.gen;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Formatter class used by the java logging utility to display logging records in support of debugging.
 */
public class ServerGeneratorTraceFormat extends Formatter {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

    /**
     * Reused for every record and reset from the record's millis before formatting, so format
     * stays synchronized to protect it and the SimpleDateFormat, which is not thread-safe.
     */
    Date dat = new Date();

    SimpleDateFormat simpleformat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS"); //$NON-NLS-1$

    private String lineSeparator = System.lineSeparator();
    
    /**
     * Millis of the previously formatted record, or -1 before the first one, so the first line
     * always shows a difference of 0.
     */
    static long last = -1;

    /*
     * Format the log record as a String.
     * 
     * @see java.util.logging.Formatter#format(java.util.logging.LogRecord)
     */
    @Override
    public synchronized String format(LogRecord record) {
        StringBuilder sb = new StringBuilder();
        dat.setTime(record.getMillis());

        sb.append(simpleformat.format(dat));

        sb.append(" ");

        // store the difference between this record and the last

        long current = record.getMillis();
        if ( last < 0 ) 
            last = current;
        
        long diff = current - last;
        // Left-pads the value to at least 7 characters and keeps the last 7: a diff of 42 becomes
        // five spaces then 42, and values longer than 7 digits lose their leading digits.
        String diffS = "      " + diff;  //$NON-NLS-1$
        sb.append("-"); //$NON-NLS-1$
        sb.append(diffS.substring(diffS.length() - 7));

        sb.append(" "); //$NON-NLS-1$
        
        last = current;

        // The short class name is used when the record has one; otherwise the logger name is
        // printed in full, without padding.
        if (record.getSourceClassName() != null) {
            sb.append(chop(record.getSourceClassName()));
        } else {
            sb.append(record.getLoggerName());
        }
        if (record.getSourceMethodName() != null) {
            sb.append(" "); //$NON-NLS-1$
            sb.append(pad(record.getSourceMethodName()));
        }

        sb.append(" "); //$NON-NLS-1$

        // add the amount of memory that has been
        // used by this tool.
        long usage = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        // Right-aligns the value into 12 columns: 1048576 becomes five spaces followed by its
        // seven digits.
        String usageS = "           " + usage;  //$NON-NLS-1$

        sb.append("["); //$NON-NLS-1$
        sb.append(usageS.substring(usageS.length() - 12));
        sb.append("]"); //$NON-NLS-1$

        sb.append(" "); //$NON-NLS-1$

        String message = formatMessage(record);
        sb.append(message);
        sb.append(lineSeparator);
        // A thrown exception's full stack trace follows on the lines after the message.
        if (record.getThrown() != null) {
            try {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                record.getThrown().printStackTrace(pw);
                pw.close();
                sb.append(sw.toString());
            } catch (Exception ex) {
            }
        }
        return sb.toString();
    }

    public String chop(String className) {
        // When the name has no dot, lastIndexOf gives -1, so the whole name is kept.
        int index = className.lastIndexOf("."); //$NON-NLS-1$
        
        StringBuilder result = new StringBuilder(className.substring(index+1));
        // Padding and then cutting gives exactly 20 characters, so longer simple names are
        // truncated.
        result.append("                     "); //$NON-NLS-1$
         
        return result.substring(0, 20);
    }

    public String pad(String methodName) {
        StringBuilder result = new StringBuilder(methodName);
        // Like chop, this yields exactly 25 characters, padding short method names and truncating
        // long ones.
        result.append("                         "); //$NON-NLS-1$
        return result.substring(0, 25);
    }

}
