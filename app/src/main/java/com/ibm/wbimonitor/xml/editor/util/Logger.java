package com.ibm.wbimonitor.xml.editor.util;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * A utility method that takes log messages and logs them
 * against the MME logger for the current plugin. It can also
 * "out" a string (as info log message) to stdout as well
 * as the MME log file.
 * 
 */
public class Logger {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";
	
	private static SimpleDateFormat sSdf = new SimpleDateFormat("MMMM dd @ HH:mm:ss:SS");
	private static boolean sTraceOn = true;

	/**Write this message to the log.*/
	public static void log(String message) {
		// The message-only form logs at ERROR severity, not INFO.
		log(IStatus.ERROR, message);
	}
	
	/**Write this message to the log with the specified severity level.*/
	public static void log(int severity, String message) {
		log(severity, message, null);
	}
	
	/**
	 * Log this exception.
	 * 
	 * @param severity = one of IStatus.[ OK... ]
	 * @param message = the log message.
	 * @param e = the Exception thrown.
	 */
	public static void log(int severity, String message, Exception e) {
		// A null message is logged as an empty string. The status code is always Status.OK, and
		// the plug-in id is the bundle's symbolic name.
		EditorPlugin.getDefault().getLog().log(
				new Status(severity, EditorPlugin.getDefault().getBundle()
			       .getSymbolicName(),
			       Status.OK, 
			       message==null? "":message, 
			       e));
	}

	/**
	 * Output the info message to stdout ("out" the message) and the log file.
	 */
	public static final void out(String info) {
		String dateMessage = sSdf.format( new Date() );
		info = dateMessage + " - " + info;
		// Always printed to stdout. It reaches the log only while trace is on, which is the
		// default.
		if(sTraceOn) log(IStatus.INFO, info);
		System.out.println(info);
	}
	
	public static void setTraceOn(boolean on) {
		sTraceOn = on;
	}

	public static boolean geTraceOn() {
		return sTraceOn;
	}

}
