/*
 * A progress monitor that writes task and subtask names to java.util.logging instead of showing
 * them in a UI. beginTask logs the name at INFO and remembers it, and done logs that remembered
 * name at FINE. Work amounts and cancellation requests are ignored.
 */
package com.ibm.wbimonitor.deploy.mmdeploy;

import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;

public class LoggingProgressMonitor implements IProgressMonitor {

	/** Copyright */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2009."; //$NON-NLS-1$

    private static final String CLASS_NAME = LoggingProgressMonitor.class.getName();
    Logger logger = Logger.getLogger(CLASS_NAME);
    
    /* the current task name */
    private String taskName;

	public LoggingProgressMonitor() {
        super();
    }

    public void beginTask(String name, int totalWork) {
    	logger.info(name);
        setTaskName(name);
    }

    public void done() {
        // Logs whatever name was last set; null if neither beginTask nor setTaskName was called.
        logger.fine(this.taskName); 
    }

    public void internalWorked(double work) {
    }

    public boolean isCanceled() {
        // Always false, so an operation driven by this monitor is never asked to stop.
        return false;
    }

    public void setCanceled(boolean value) {
    }

    public void setTaskName(String name) {
        this.taskName = name;
    }

    public void subTask(String name) {
    	// Null or blank subtask names are skipped so they add no empty log lines.
    	if (name != null && name.trim().length() > 0) {
        	logger.info(name);
    	}
    }

    public void worked(int work) {
    }
}
