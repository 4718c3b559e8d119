package com.ibm.wbimonitor.ute.itc;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

/**
 * 
 * Log messages to the file/console
 *
 */
public class LoggerUtility {
    /**Copyright.*/
    public static final String COPYRIGHT =  "Copyright IBM Corporation 2009."; //$NON-NLS-1$
    public static final String MAGIC_EXCEPTION_STRING = "WBM_ITC_EXCEPTION_OCCURRENCE";//$NON-NLS-1$
    /**
     * Log file in the JVM temp directory. The handler opens it in append mode, so it grows across
     * sessions.
     */
    private static String loggerPath = new StringBuilder(System.getProperty("java.io.tmpdir")).append(File.separatorChar).append("ITCEmitter.log").toString(); //$NON-NLS-1$ //$NON-NLS-2$

    private static final String ERROR_PROMPT = "Error"; //$NON-NLS-1$
    /**
     * Prompts are padded to five characters ("Error", " Warn", " Info") so console messages line
     * up after the colon.
     */
    private static final String WARN_PROMPT = " Warn";	 //$NON-NLS-1$
    private static final String INFO_PROMPT = " Info"; //$NON-NLS-1$
    private static Handler logHandler = null;
    private static Logger logger = null;

    /**
     * Builds the logger once; later calls return the same instance. Logger.getLogger returns the
     * same named logger each time, so the handler must be added only on this first pass.
     */
    public static Logger getLogger(){

        if(logger == null){

            if(logHandler == null){

                try {
                    logHandler = new FileHandler(loggerPath,true);
                    logHandler.setFormatter(new ITCLogFormatter());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            logger = Logger.getLogger(LoggerUtility.class.getPackage().getName());
            // Keeps records out of the root logger's handlers, so they go only to the ITC log
            // file.
            logger.setUseParentHandlers(false);
            // Records below INFO, such as FINE, are dropped.
            logger.setLevel(Level.INFO);
            if(logHandler != null){
                logger.addHandler(logHandler);
            }

        }
        return logger;
    }


    /**
     * This method will be used exclusively to handle Exception's
     * 
     * @param e
     */
    public static void exception(Exception e) {
        // The console gets this fixed pointer to both logs, and the log file gets the full stack
        // trace.
        StringBuffer message = new StringBuffer("An unexpected exception has occurred. Please check the ITC log and the Server log for more details. \n");  //$NON-NLS-1$
        message.append("\t - ITC log on the local server: " + loggerPath + "\n");//$NON-NLS-1$ //$NON-NLS-2$
        message.append("\t - Server log on the target server: %MONITOR_HOME%/profiles/%PROFILE_NAME%/logs");//$NON-NLS-1$

        console(Level.SEVERE, message.toString());
        exceptionToLogger(e);
    }

    /**
     * This method will be used to log stacktrace to the file
     * 
     * @param e
     */
    public static void exceptionToLogger(Exception e) {
        String trace = getStackTrace(e);
        if(logger == null){
            getLogger();
        }
        logger.severe(trace);
    }



    /**
     * Prints the message to the ITC console and logs it to the file.
     */
    public static void console(Level severity, String msg){
        // Echoes the message to the ITC console and then also writes it to the log file at the
        // same level.
        try {


            MessageConsole messageConsole = null;
            String consoleName = ITCMessages.getString("EmitterEventListEditor.itc_console"); //$NON-NLS-1$
            ConsolePlugin plugin = ConsolePlugin.getDefault();
            IConsoleManager consoleManager = plugin.getConsoleManager();
            IConsole[] availableConsoles = consoleManager.getConsoles();
            for (int i = 0; i < availableConsoles.length; i++) {
                // Finds the console by its localized name, and any console with that name is cast
                // to MessageConsole. If several share the name, the last one wins.
                if (consoleName.equals(availableConsoles[i].getName()))
                    messageConsole = (MessageConsole) availableConsoles[i];
            }
            // if console not found, generate a new one
            if (messageConsole == null) {
                // The console is created and shown on first use, and the log file location is
                // printed only then.
                messageConsole = new MessageConsole(consoleName, null);
                consoleManager.addConsoles(new IConsole[] { messageConsole });
                consoleManager.showConsoleView(messageConsole);
                MessageConsoleStream consoleOutputStream = messageConsole
                .newMessageStream();

                consoleOutputStream.println(new StringBuilder("[ Location of the log file: ").append(loggerPath).append(" ]").toString()); //$NON-NLS-1$ //$NON-NLS-2$
                consoleOutputStream.flush();
                consoleOutputStream.close();
            } 
            MessageConsoleStream consoleOutputStream = messageConsole
            .newMessageStream();

            // Any level other than SEVERE or WARNING is shown with the Info prompt, including
            // FINE.
            if(severity == Level.SEVERE){
                consoleOutputStream.println(new StringBuilder(ERROR_PROMPT).append(": ").append(msg).toString()); //$NON-NLS-1$ 
                consoleOutputStream.flush();
            }
            else if (severity == Level.WARNING){
                consoleOutputStream.println(new StringBuilder(WARN_PROMPT).append(": ").append(msg).toString()); //$NON-NLS-1$ 
                consoleOutputStream.flush();
            }else{              
                consoleOutputStream.println(new StringBuilder(INFO_PROMPT).append(": ").append(msg).toString()); //$NON-NLS-1$ 
                consoleOutputStream.flush();
            }
            consoleOutputStream.close();

            if(logger == null){
                getLogger();
            }
            logger.log(severity, msg);

        } catch (IOException e) {
            // A stream failure goes only to the log file, never back to the console.
            String trace = getStackTrace(e);
            if(logger == null){
                getLogger();
            }
            logger.severe(trace);

        }
    }

    /**
     * Format is the exception's toString, then one "\tat frame" line per frame, e.g.
     * "java.io.IOException: x\n\tat A.b(A.java:1)\n".
     */
    private static String getStackTrace(Exception e){
        StringBuffer buffer = new StringBuffer();
        StackTraceElement[] stack = e.getStackTrace();
        buffer.append(e.toString() + "\n"); //$NON-NLS-1$
        for (StackTraceElement tmp : stack) {
            buffer.append("\t" + "at " + tmp.toString() + "\n"); //$NON-NLS-1$//$NON-NLS-2$

        }
        return buffer.toString();
    }
    
	/** Static map of labels for the various severity values. */
	private static Map<Integer, String> severityLabelMap = new HashMap<Integer, String>(3);

	static {
		severityLabelMap.put(new Integer(IStatus.INFO), " Info"); //$NON-NLS-1$
		severityLabelMap.put(new Integer(IStatus.WARNING), " Warn"); //$NON-NLS-1$
		severityLabelMap.put(new Integer(IStatus.ERROR), "Error"); //$NON-NLS-1$
	}

    /**
     * Logs the given message with ERROR severity.
     * 
     * @param msg  Message to log 
     */
    public static void log(String msg) {
        log(IStatus.ERROR, msg);
    }

    /**
     * Logs the given message and severity.
     * 
     * @param severity An integer indicating the severity (INFO, ERROR, etc.)
     * @param msg The message to log
     */
    public static void log(int severity, String msg) {
        log(severity, msg, null);
    }

    /**
     * Logs the given message, severity and exception to the plug-in log,
     * or prints them to stdout when the plug-in is not available.
     * 
     * @param severity An integer indicating the severity (INFO, ERROR, etc.)
     * @param msg The message to log
     * @param ex The exception to log
     */
    public static void log(int severity, String msg, Exception ex) {
        // With the plug-in active, the message goes to the plug-in log. Otherwise it goes to
        // stdout, e.g. WARNING "x" prints " Warn: x".
        ITCPlugin p = ITCPlugin.getDefault();
        if (p != null) {
            p.getLog().log(new Status(severity, ITCPlugin.getDefault()
                    .getBundle().getSymbolicName(), 0, msg, ex));
        } else {
            String strStatus = ""; //$NON-NLS-1$
            Integer sevKey = new Integer(severity);
            // A severity without a label, such as OK or CANCEL, prints with no prefix.
            if (severityLabelMap.containsKey(sevKey))
                strStatus = severityLabelMap.get(sevKey) + ": "; //$NON-NLS-1$
            System.out.println(strStatus + msg
                    + (ex == null ? "" : " " + ex.getLocalizedMessage())); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

}
