/*
 * Prints formatted log lines to standard output, in a shape close to java.util.logging's logp
 * calls. Instances come from the static getLogger factories, and each can load a resource bundle
 * whose keys stand in for message text at INFO and above. Every line is a timestamped prefix
 * followed by the message. The threshold in logLevel is read only by isLoggable, so the logp
 * methods print whatever they are given, and stringify helps build readable argument text.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen;

import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Level;

public class DynamicGenLogger {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	private static final String ENDL = System.getProperty("line.separator"); //$NON-NLS-1$
	
	private ResourceBundle bundle = null;
	private String loggerName = null;
	/**
	 * Starts at INFO, but both constructors overwrite it with getLoggerLevel, which yields FINEST,
	 * so every standard level is loggable until setLevel is called.
	 */
	private int logLevel = Level.INFO.intValue();
	
	protected DynamicGenLogger(String loggerName) {
		this(loggerName, null);
	}

	protected DynamicGenLogger(String loggerName, String bundleName) {
		this.loggerName = loggerName;
		// ResourceBundle.getBundle throws MissingResourceException when no bundle of that name is
		// found, so a bad name fails here at construction.
		if (null != bundleName) bundle = ResourceBundle.getBundle(bundleName);
		logLevel = getLoggerLevel(loggerName);
	}
	
	public boolean isLoggable(Level level) {
		// Compares the level's integer weight with the threshold: WARNING (900) passes an INFO
		// (800) threshold, while FINE (500) does not.
		if (level.intValue() >= logLevel) return true;
		else return false;
	}
	
	public void logp(Level level, String className, String methodName, String keyOrMsg) {
		StringBuffer msg = new StringBuffer(makePrefix(level, className, methodName));
		// The bundle is used only when one exists and the level is INFO or higher; otherwise
		// keyOrMsg is printed as literal text. A key missing from the bundle makes getString throw
		// MissingResourceException.
		if (null != bundle && level.intValue() >= Level.INFO.intValue()) {
			String t = bundle.getString(keyOrMsg);
			msg.append(t);
		}
		else msg.append(keyOrMsg);
		
		System.out.println(msg);
	}
	
	public void logp(Level level, String className, String methodName, String keyOrMsg, Throwable e) {
		StringBuffer msg = new StringBuffer(makePrefix(level, className, methodName));
		if (null != bundle && level.intValue() >= Level.INFO.intValue()) {
			String t = bundle.getString(keyOrMsg);
			msg.append(t);
		}
		else msg.append(keyOrMsg);
		msg.append(ENDL);
		msg.append(getStackTrace(e));
		
		System.out.println(msg);
	}
	
	public void logp(Level level, String className, String methodName, String keyOrMsg, Object[] args) {
		StringBuffer msg = new StringBuffer(makePrefix(level, className, methodName));
		if (null != bundle && level.intValue() >= Level.INFO.intValue()) {
			String t = bundle.getString(keyOrMsg);
			// Args fill MessageFormat placeholders, so "bean {0}" with args {"x"} becomes "bean
			// x"; a null array leaves the text unformatted, braces included.
			if (null != args) msg.append(MessageFormat.format(t, args));
			else msg.append(t);
		}
		else {
			if (null != args) msg.append(MessageFormat.format(keyOrMsg, args));
			else msg.append(keyOrMsg);
		}
		
		System.out.println(msg);
	}
	
	public void setLevel(Level level) {
		logLevel = level.intValue();
	}
	
	private DateFormat dateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS z"); //$NON-NLS-1$
	/**
	 * Yields "[<timestamp>] I MyClass myMethod " for INFO; the trailing space lets the message be
	 * appended directly.
	 */
	private String makePrefix(Level level, String className, String methodName) {
		StringBuffer ret = new StringBuffer();
		ret.append("["); //$NON-NLS-1$
		ret.append(dateTimeFormatter.format(new Date()));
		ret.append("] "); //$NON-NLS-1$
		ret.append(getLevelLetter(level));
		ret.append(" "); //$NON-NLS-1$
		ret.append(className);
		ret.append(" "); //$NON-NLS-1$
		ret.append(methodName);
		ret.append(" "); //$NON-NLS-1$
		return ret.toString();
	}
	
	private String getLevelLetter(Level level) {
		int currLevel = level.intValue();
		// Checks from the heaviest level down and the first threshold met wins: FINE gives "1",
		// OFF gives "E", and ALL, being below FINEST, gives "?".
		if (currLevel >= Level.SEVERE.intValue()) return "E"; //$NON-NLS-1$
		if (currLevel >= Level.WARNING.intValue()) return "W"; //$NON-NLS-1$
		if (currLevel >= Level.INFO.intValue()) return "I"; //$NON-NLS-1$
		if (currLevel >= Level.CONFIG.intValue()) return "C"; //$NON-NLS-1$
		if (currLevel >= Level.FINE.intValue()) return "1"; //$NON-NLS-1$
		if (currLevel >= Level.FINER.intValue()) return "2"; //$NON-NLS-1$
		if (currLevel >= Level.FINEST.intValue()) return "3"; //$NON-NLS-1$
		else return "?"; //$NON-NLS-1$
	}
	
	private static String getStackTrace(Throwable t)
	{
	    StringWriter sw = new StringWriter();
	    PrintWriter pw = new PrintWriter(sw);
		t.printStackTrace(pw);
		return sw.toString();
	}

	private static Map loggersToLevels = new HashMap();
	private static int getLoggerLevel(String loggerName) {
		// todo, get the level from somewhere.
		return Level.FINEST.intValue();
	}
	
	public static DynamicGenLogger getLogger(String loggerName) {
		DynamicGenLogger ret = new DynamicGenLogger(loggerName);
		return ret;
	}

	public static DynamicGenLogger getLogger(String loggerName, String bundleName) {
		DynamicGenLogger ret = new DynamicGenLogger(loggerName, bundleName);
		return ret;
	}

	// Named elements are shown by their id and arrays as a brace-enclosed,
	// comma-separated list of their stringified entries.
	public static String stringify(Object o)
	{
		// Null array elements also become NULL and nested arrays recurse, so {null, "a", {"b"}}
		// yields "{NULL, a, {b}}".
		if (null == o) return "NULL"; //$NON-NLS-1$
		if (o instanceof NamedElementType) {
			NamedElementType t = (NamedElementType)o;
			return t.getId();
		}
		if (o instanceof Object[]) {
			StringBuffer ret = new StringBuffer();
			ret.append("{"); //$NON-NLS-1$
			for (int i=0; i<((Object[])o).length; i++) {
				if (i != 0) ret.append(", "); //$NON-NLS-1$
				ret.append(stringify(((Object[])o)[i]));
			}
			ret.append("}"); //$NON-NLS-1$
			return ret.toString();
		}
		else return o.toString();
	}
}
