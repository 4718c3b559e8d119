package com.ibm.wbimonitor.tools.simpleemitter;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Main {

	public static final String COPYRIGHT = "Copyright Example Vendor 2009.";
	
	private static final Logger logger = Logger.getLogger(Main.class.getName(), MessageKeys.BUNDLE_NAME);
	
	/**
	 * Creates an event emitter and emits all the events from the source configured in config.properties.
	 * 
	 * @param args no arguments supported
	 */
	public static void main(String[] args) {
		// A relative path, resolved against the current working directory.
		File responseFile = new File("config.properties"); //$NON-NLS-1$
		Options options = null;
		try {
			if (!responseFile.exists())
				throw new IllegalArgumentException("Response file \"" + responseFile.getAbsolutePath() + "\" must exist!"); //$NON-NLS-1$ //$NON-NLS-2$
			else if (!responseFile.isFile())
				throw new IllegalArgumentException("Response file \"" + responseFile.getAbsolutePath() + "\" must be a file!"); //$NON-NLS-1$ //$NON-NLS-2$
			
			FileInputStream fIStream = new FileInputStream(responseFile);
			Properties props = new Properties();
			try {
				props.load(fIStream);
			}
			finally {
				fIStream.close();
			}
			
			options = new Options(props);
		}
		catch (Exception e) {
			// Nothing can run without Options, so any failure here ends the program once it has
			// been logged.
			if (Utils.needToReport(e)) {
				if (logger.isLoggable(Level.SEVERE))
					logger.logp(Level.SEVERE, Main.class.getName(), "main", MessageKeys.ERROR_GETTING_CONFIG, new Object[]{responseFile.getAbsolutePath(), e.toString()}); //$NON-NLS-1$
				Utils.reported(e);
			}
			if (logger.isLoggable(Level.FINE))
				logger.logp(Level.FINE, Main.class.getName(), "main", "Stack", e); //$NON-NLS-1$
			//Since we could not create an Options{} we can't do anything, and we should just quit.
			return;
		}
		try {
			CBEEmitter emitter = new CBEEmitter(options);
			emitter.emitEvents();
		}
		catch (Exception e) {
			// Failures from emitEvents arrive already flagged as reported, so only the FINE trace
			// is written; any other exception gets one SEVERE line.
			if (Utils.needToReport(e)) {
				if (logger.isLoggable(Level.SEVERE))
					logger.logp(Level.SEVERE, Main.class.getName(), "main", MessageKeys.ERROR_DURING_EVENT_EMISSION, new Object[]{e.toString(), ""}); //$NON-NLS-1$
				Utils.reported(e);
			}
			if (logger.isLoggable(Level.FINE))
				logger.logp(Level.FINE, Main.class.getName(), "main", "Stack", e); //$NON-NLS-1$
		}
	}

}
