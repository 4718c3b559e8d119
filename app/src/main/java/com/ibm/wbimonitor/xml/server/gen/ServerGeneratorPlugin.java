package com.ibm.wbimonitor.xml.server.gen;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Logger;

import org.eclipse.core.runtime.Platform;

/**
 * The server generator plug-in. The generator's loggers write their trace to one log file,
 * serverGenerator.log, beside the workspace log (in the temporary folder when no platform runs),
 * in the format of ServerGeneratorTraceFormat.
 */
public class ServerGeneratorPlugin {

	private static Handler logFileHandler;

	public static synchronized Handler getLogFileHandler() {
		if (logFileHandler == null) {
			File folder = Platform.isRunning() ? Platform.getLogFileLocation().removeLastSegments(1).toFile()
					: new File(System.getProperty("java.io.tmpdir")); //$NON-NLS-1$
			try {
				folder.mkdirs();
				logFileHandler = new FileHandler(new File(folder, "serverGenerator.log").getPath(), true); //$NON-NLS-1$
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			logFileHandler.setFormatter(new ServerGeneratorTraceFormat());
		}
		return logFileHandler;
	}

	/**
	 * Adds the log file handler to the given logger unless it is attached already, so that a
	 * logger shared by many instances writes each record to the file once.
	 */
	public static synchronized void addLogFileHandler(Logger logger) {
		Handler handler = getLogFileHandler();
		if (!Arrays.asList(logger.getHandlers()).contains(handler)) {
			logger.addHandler(handler);
		}
	}
}
