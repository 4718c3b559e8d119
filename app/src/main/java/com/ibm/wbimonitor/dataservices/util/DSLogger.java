package com.ibm.wbimonitor.dataservices.util;

import com.ibm.ws.ffdc.FFDCFilter;

/**
 * DSLogger is dedicated to write logentries out through a java.util.logging.Logger.
 * It is able to log message text of type INFO, WARNING, ERROR and DEBUG.
 * 
 * All methods are static.
 */
public class DSLogger {
    /**
     * Every message goes through one shared logger, so the level set via setLevel applies to all
     * callers.
     */
    private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005."; //$NON-NLS-1$

    // initialize the logging instance
    private static java.util.logging.Logger DSLogger =
            java.util.logging.Logger.getLogger ("com.ibm.wbimonitor.dataservices.util.DSLogger"); //$NON-NLS-1$

    /* this component name will be used if none was specified by the caller */
    private static final String DefaultComponentId = "WBI Monitor DataServices utility"; //$NON-NLS-1$
    
	/*
	 * Log levels to be used on log(). This class does internally assume
	 * following to be true:
	 *   INFO = 0, WARNING = 1, ERROR = 2, DEBUG = 3
	 */
    /* severity of this message is equivalent to a simple informational message */
    public static final int INFO = 0; 
    /* severity of this message is equivalent and could affect the reuseult of
    * the utility operation
    */
    public static final int WARNING = 1;
    /* severity of this message is equivalent and could affect the reuseult of
     * the utility operation. Most severe problems appear here.
     */
    public static final int ERROR = 2;
    /* severity of this message is like debug message useable for test/development
     * reasons, but not required to diagnose an error.
     */
    public static final int DEBUG = 3;

    /*
     * Following is the logging level of most worst message issued.
     */
    private static int highest_issued_message_level = INFO;


	/**
	 * Log a simple text string at the specified level using the default
	 * DataServices component name.
	 * 
	 * This method remains null-pointer tolerable.
	 * 
	 * @param String message       the message text to be logged
	 */
    public static void log(int message_level, String LogMessage)
    {
    	// A null message returns before getLogLevel runs, so a null ERROR or WARNING message does
    	// not raise the tracked highest severity.
    	if (LogMessage == null)
            return;         // nothing to log
            
        // The component id is passed as the source class name, and the source method is left
        // empty.
        DSLogger.logp(getLogLevel(message_level), DefaultComponentId, "", LogMessage); //$NON-NLS-1$
    }

	/**
	 * Log a simple text string at the specified level with the provided
	 * component name.
	 * 
	 * This method remains null-pointer tolerable.
	 * 
	 * @param String message       the message text to be logged
	 */
	public static void log(int message_level, String ComponentId, String LogMessage)
    {
    	if (LogMessage == null)
            return;         // nothing to log
       
    	// A null component id falls back to the default name, so the log record never carries a
    	// null source class.
    	if (ComponentId == null)
            ComponentId = DefaultComponentId;         // use default component name
            
        DSLogger.logp(getLogLevel(message_level), ComponentId, "", LogMessage); //$NON-NLS-1$
    }

	/**
	 * Log a simple string plus an exception stack trace at the specified
	 * level using the default DataServices component name.
	 * 
	 * This method remains null-pointer tolerable.
	 * 
	 * @param String LogMessage   the message to be logged
	 */
    public static void log(int message_level, String LogMessage, Exception throwable)
    {
    	if (LogMessage == null)
            return;         // nothing to log
            
        // The throwable may be null; it is handed to logp as it is.
        DSLogger.logp(getLogLevel(message_level), DefaultComponentId, "", LogMessage, throwable); //$NON-NLS-1$
    }

	/**
	 * Log a simple string plus an exception stack trace at the specified
	 * level with the provided component name.
	 * 
	 * This method remains null-pointer tolerable.
	 * 
	 * @param String ComponentId  optional parameter describing the component id
	 * @param String LogMessage   the message to be logged
	 */
	public static void log(int message_level, String ComponentId, String LogMessage, Exception throwable)
    {
    	if (LogMessage == null)
            return;         // nothing to log

    	if (ComponentId == null)
            ComponentId = DefaultComponentId;         // use default component name
            
        DSLogger.logp(getLogLevel(message_level), ComponentId, "", LogMessage, throwable); //$NON-NLS-1$
    }


    /**
     * Return the most worst message severity (message level) issued
     * since last reset.
     * 
     * Return values:
     *   INFO = 0, WARNING = 1, ERROR = 2
     */
    public static int getHighestMessageSeverity()
    {
    	// Only WARNING and ERROR are ever recorded, so the result is 0, 1 or 2 and never DEBUG.
    	return highest_issued_message_level;
    }


    /* map the incoming logging level to a java SDK level and track the
     * highest issued message level
     */
    private static java.util.logging.Level getLogLevel(int message_level)
    {
    	// determine matching logging level from the specified message_level
        java.util.logging.Level MLevel; 
     	
    	// Any unknown level, such as 23, maps to INFO and leaves the tracked severity unchanged.
    	MLevel = java.util.logging.Level.INFO; // assume INFO

    	// determine logging level
    	switch (message_level) {
    	case (INFO):
    		MLevel = java.util.logging.Level.INFO;
    		break;
    	case (WARNING):
    		MLevel = java.util.logging.Level.WARNING;
    		// update the highest severity message level, if affected
            if(highest_issued_message_level != ERROR) {
            	// A warning never lowers an ERROR that has already been recorded.
            	highest_issued_message_level = WARNING; // update highest issued message level
            }
            break;
    	case (ERROR):
    		MLevel = java.util.logging.Level.SEVERE;
            // ERROR is the top recorded level, so it is set without a comparison.
            highest_issued_message_level = ERROR; // update highest issued message level
    		break;
    	case (DEBUG):
    		MLevel = java.util.logging.Level.FINE;
    		break;
    	}
    	
    	return MLevel;
    }

    /* setLevel sets the logger level to the level matching the specified message level */
    public static void setLevel( int level )
    {
    	// This goes through getLogLevel, so the tracked highest severity is kept and restored
    	// afterwards, since nothing is logged here.
    	int previous_level = highest_issued_message_level;
    	DSLogger.setLevel( getLogLevel(level) );
    	highest_issued_message_level = previous_level;
    }
    
	/**
	 * Reset the most worst message severity (message level) issued
	 * back to INFO/zero value.
	 */
	public static void resetHighestMessageSeverity()
    {
    	// Zero is the INFO value.
    	highest_issued_message_level = 0;
    }

    /**
     * implements a test main() class designed to prove the proper behaviour
     * of this class
     */
    public static void main(String[] Args) {

        // Raise the trace level to ALL, ensure full logging
        java.util.logging.Logger wbiLogger = java.util.logging.Logger.getLogger( "com.ibm.wbimonitor.dataservices" ); //$NON-NLS-1$
        // The level is set on the parent logger, which the DSLogger logger inherits unless its own
        // level is set; without it, DEBUG messages (mapped to FINE) would be dropped at the
        // default INFO level.
        wbiLogger.setLevel( java.util.logging.Level.ALL );

        
        // attempt to redirect output to a file in RM home directory
        try
        {
        	// If the file cannot be opened, output still goes to the default handlers after the
        	// message below.
        	java.util.logging.FileHandler fh =
        		new java.util.logging.FileHandler("C:\\rm\\ReplicationManager.log"); //$NON-NLS-1$
        	fh.setFormatter(new java.util.logging.SimpleFormatter());
        	java.util.logging.Logger.getLogger(
        	"com.ibm.wbimonitor.dataservices" ).addHandler(fh);	//$NON-NLS-1$
        }
        catch(Exception e)
        {
        	FFDCFilter.processException( e, "com.ibm.wbimonitor.dataservices.util.DSLogger.main", "209" ); //$NON-NLS-1$ //$NON-NLS-2$
        	System.out.println("Output cannot be redirected to a file." ); //$NON-NLS-1$
        }

        /*
         * Test the simple logging with text Strings
         */
        // DEBUG messages
        log(DEBUG, "DEBUG message"); //$NON-NLS-1$
        // After each message the severity is printed; the expected sequence is 0, 0, 1, 2.
        log(DEBUG, String.valueOf(getHighestMessageSeverity()));
        // INFO messages
        log(INFO, "INFO message"); //$NON-NLS-1$
        log(DEBUG, String.valueOf(getHighestMessageSeverity()));
        // WARNING messages
        log(WARNING, "WARNING message"); //$NON-NLS-1$
        log(DEBUG, String.valueOf(getHighestMessageSeverity()));
        // ERROR messages
        log(ERROR, "ERROR message"); //$NON-NLS-1$
        log(DEBUG, String.valueOf(getHighestMessageSeverity()));

        // test to call ALL with a component specified
        // DEBUG messages
        log(DEBUG, "test", "DEBUG message"); //$NON-NLS-1$ //$NON-NLS-2$
        // There is no reset between groups, so the value stays 2 through this whole block.
        log(DEBUG, String.valueOf(getHighestMessageSeverity()));
        // INFO messages
        log(INFO, "test", "INFO message"); //$NON-NLS-1$ //$NON-NLS-2$
        log(DEBUG, String.valueOf(getHighestMessageSeverity()));
        // WARNING messages
        log(WARNING, "test", "WARNING message"); //$NON-NLS-1$ //$NON-NLS-2$
        log(DEBUG, String.valueOf(getHighestMessageSeverity()));
        // ERROR messages
        log(ERROR, "test", "ERROR message"); //$NON-NLS-1$ //$NON-NLS-2$
        log(DEBUG, String.valueOf(getHighestMessageSeverity()));

        // test to call ALL containing an exception
        log(DEBUG, "DEBUG message", new java.io.IOException("please close the door")); //$NON-NLS-1$ //$NON-NLS-2$
        log(INFO, "INFO message", new java.io.IOException("please open the door")); //$NON-NLS-1$ //$NON-NLS-2$
        log(WARNING, "WARNING message", new IllegalArgumentException("Three is an even number.")); //$NON-NLS-1$ //$NON-NLS-2$
        log(ERROR, "ERROR message", new Exception("This is an exception to the rule")); //$NON-NLS-1$ //$NON-NLS-2$

        /*
         * Test the complex logging with text Strings
         */
        log(DEBUG, "5655OLP00", "DEBUG message", new java.io.IOException("please close the door")); //$NON-NLS-1$ //$NON-NLS-2$
        log(INFO, "5655OLP00", "INFO message", new java.io.IOException("please open the door")); //$NON-NLS-1$ //$NON-NLS-2$
        log(WARNING, "5655OLP00", "WARNING message", new IllegalArgumentException("Three is an even number.")); //$NON-NLS-1$ //$NON-NLS-2$
        log(ERROR, "5655OLP00", "ERROR message", new Exception("This is an exception to the rule")); //$NON-NLS-1$ //$NON-NLS-2$

        /*
         * Test logging with unusual parameters.
         */
        // invalid log level
        log(23,"INVALID LOG LEVEL OF 23; expecting message level INFO to be displayed."); //$NON-NLS-1$
        // no component specified
        log(INFO, null, "Null pointer component specified"); //$NON-NLS-1$
        log(WARNING, null, "Null pointer component specified", new Exception("display default component name")); //$NON-NLS-1$ //$NON-NLS-2$

        /*
         * Test logging a message with a null exception
         */
        log (ERROR, "An unexpected exception has been thrown", (Exception) null);
        
    	return;
    }
    

}   // class DSLogger
