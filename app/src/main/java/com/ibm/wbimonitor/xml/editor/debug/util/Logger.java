package com.ibm.wbimonitor.xml.editor.debug.util;

import com.ibm.wbimonitor.xml.editor.debug.Activator;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Writes the debugger's messages to the log of its plug-in.
 */
public class Logger {

	private Logger() {
	}

	/** Write this message to the log at ERROR severity. */
	public static void log(String message) {
		log(IStatus.ERROR, message);
	}

	/** Write this message to the log with the given severity, one of IStatus.OK ... IStatus.ERROR. */
	public static void log(int severity, String message) {
		log(severity, message, null);
	}

	public static void log(int severity, String message, Throwable e) {
		ILog.of(Activator.class).log(new Status(severity, Activator.PLUGIN_ID, IStatus.OK, message == null ? "" : message, e)); //$NON-NLS-1$
	}
}
