package com.ibm.wbimonitor.ute.errors;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The message ids of the test page's errors and the registered messages. An exception is matched
 * to a message by walking its cause chain from the innermost cause outwards: at each level a
 * message registered for that exception class and the class of its cause wins, else the one
 * registered with no cause class for the nearest class of that exception.
 */
public class UteError {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

	public static final Integer RepositoryServicesNamingException = Integer.valueOf(100);
	public static final Integer RepositoryNotInitializedException = Integer.valueOf(101);
	public static final Integer StateServicesNamingException = Integer.valueOf(102);
	public static final Integer StateNotInitializedException = Integer.valueOf(103);
	public static final Integer CatalogNotInitializedException = Integer.valueOf(104);
	public static final Integer IllegalStateException = Integer.valueOf(105);
	public static final Integer ObjectClosedException = Integer.valueOf(106);
	public static final Integer DataAccessException = Integer.valueOf(107);

	/** Messages keyed by their exception and cause classes; registering a pair again replaces it. */
	private static Map messages = new LinkedHashMap();

	public static synchronized void addUteMessage(UteErrorMessage message) {
		messages.put(Arrays.asList(new Class[] { message.getExceptionClass(), message.getCauseExceptionClass() }), message);
	}

	/**
	 * Returns the registered message for the exception, or null when none matches.
	 */
	public static synchronized UteErrorMessage getUteErrorMessage(Throwable e) {
		if (e == null) {
			return null;
		}
		UteErrorMessage inner = getUteErrorMessage(e.getCause());
		if (inner != null) {
			return inner;
		}
		UteErrorMessage any = null;
		for (Iterator it = messages.values().iterator(); it.hasNext();) {
			UteErrorMessage m = (UteErrorMessage) it.next();
			if (m.getExceptionClass() != null && m.getExceptionClass().isInstance(e)) {
				if (m.getCauseExceptionClass() == null) {
					if (any == null || any.getExceptionClass().isAssignableFrom(m.getExceptionClass())) {
						any = m;
					}
				} else if (m.getCauseExceptionClass().isInstance(e.getCause())) {
					return m;
				}
			}
		}
		return any;
	}
}
