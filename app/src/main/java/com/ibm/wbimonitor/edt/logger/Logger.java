package com.ibm.wbimonitor.edt.logger;

import com.ibm.wbimonitor.edt.EDTPlugin;
import com.ibm.wbimonitor.edt.preference.EDTPreferencePageUtil;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.DateFormat;
import java.util.Date;

import org.eclipse.core.runtime.Status;

/**
 * Manage the log out.
 */
public class Logger {
    
    private static final String copyright = new StringBuilder(
    "Licensed Material - Property of Example  5724-I66 (C) Copyright Example Corporation 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure ")
    .append("restricted by GSA ADP Schedule Contract with Example Corp.".intern()).toString();
    
	  /**
	   * Off by default, so debug output normally depends on the preference read in
	   * checkPreferenceTraceLevel.
	   */
	  boolean trace_flag = false;
	  String filename = "";
	  String parms [] = null;

	  private Class loggerClass;
	

	  /**
	   * Creates a logger for the given class.
	   */
	  public Logger(Class clazz) {
		 loggerClass = clazz;
		  try {
			  // Only the file name and the package filter are set.
			  filename = "edt.log";
		      // compose appends one entry for each filter that the class name does not contain.
		      // With this single filter, a class whose name contains it composes to an empty
		      // string, and both print methods then write nothing.
		      parms = new String[] { "nothing" };
		  } catch(Exception ex) {
			  ex.printStackTrace();
		  }
	  }

	  /**
	   * Get a instance for the class.
	   */
	  public static Logger getLogger(Class clazz) {
		  return new Logger(clazz);
	  }

	  /**
	   * Compose the log information.
	   */
	  public String compose(String msg) {
		  StringBuffer sb = new StringBuffer();
		  if (loggerClass != null) {
			  String className = loggerClass.getName();			
			  if (parms != null) {
				  for (int i = 0; i < parms.length; i++) {
					  // one entry is appended for every filter the class name does not contain
					  if (className.indexOf(parms[i]) <= -1) {
						  DateFormat df = DateFormat.getDateTimeInstance
			                  (DateFormat.MEDIUM, DateFormat.MEDIUM);
			              Date d = new Date();
			              String s = df.format(d);
						  // This is the millisecond part of the current second, not zero-padded: a
						  // time of 1234005 gives "5".
						  String t = d.getTime() % 1000L + "";
				  		  sb.append(s).append(",");
				  		  sb.append(t).append(" ");
				  		  sb.append(className).append(" ");
				  		  sb.append(msg);
					  }
				  }
			  }
		  }
		  return sb.toString();
	  }
    
    /**
     * Print out to system out.
     */
    public void printToSystemOut(String msg) {
        // Empty input is skipped, so messages filtered out in compose print nothing.
        if (msg == null || "".equals(msg)) return;
        System.out.println(msg);
    }

	  /**
	   * Log to the file.
	   */
	  public void printToFile( String msg) {
      try {
	      if (msg == null || "".equals(msg)) return;
	      if (filename == null || "".equals(filename)) return;
	
	      // The relative name resolves against the process working directory.
	      File file = new File(filename);
	      if (!file.exists()) file.createNewFile();
	      RandomAccessFile ls = new RandomAccessFile(file,"rw");
	      try {
	      // Seeking to the end makes each write append.
	      ls.seek(ls.length());
	      // writeBytes keeps only the low eight bits of each char. Every entry ends with CRLF.
	      ls.writeBytes(msg+"\r\n");
	      } finally {
	        ls.close();
	      }
        // The same message also goes to the plugin log as INFO with code 500.
        EDTPlugin.getDefault().getLog().log(
            new Status(Status.INFO, EDTPlugin.PLUGIN_ID, 500, msg, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
	  }

	  /**
	   * Logging debug message.
	   */
	  public void debug(String msg) {
          Exception ex = null;
		  // The preference is read on every call, so toggling it takes effect immediately.
		  if (trace_flag || checkPreferenceTraceLevel() ) {
            msg = compose(msg);
 	        printToSystemOut(msg);
			printToFile(msg);
	      }
	  }

	  /**
	   * Logging info message.
	   */
	  public void info(String msg) {
		 // Info and error messages share the debug path and its trace check.
		 debug(msg);
	  }

	  /**
	   * Logging debug exception.
	   */
	  public void debug(String msg,Exception ex) {
		  // Only the message is logged, and only when an exception is given.
		  if (ex == null) return;
		  debug(msg);
	  }

	  /**
	   * Logging debug exception.
	   */
	  public void debug(Exception ex) {
		  // Only the exception message is logged; a null message is appended as "null".
		  if (ex == null) return;
		  else debug(ex.getMessage());
	  }

	  /**
	   * Logging error message.
	   */
	  public void error(String msg) {
		  debug(msg);
	  }

	  /**
	   * Logging error exception.
	   */
	  public void error(Throwable ex) {
		  if (ex == null) return;
		  debug(ex.getMessage());
	  }

		/**
		 * Check the trace level from preference
		 */
		private boolean checkPreferenceTraceLevel(){
			String PREF_DEBUG_TRACE = EDTPreferencePageUtil.PREF_ENABLE_DEBUG_TRACE;
			return EDTPlugin.getDefault().getPreferenceStore().getBoolean(PREF_DEBUG_TRACE);
		}
	 
}
