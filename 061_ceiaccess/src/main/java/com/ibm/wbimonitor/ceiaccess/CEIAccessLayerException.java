/*
 * Exception for the CEI access layer that can wrap another throwable. Its printStackTrace
 * overloads print the wrapped throwable's trace first and then this exception's own trace, with
 * FINER entry and exit tracing around each.
 */
package com.ibm.wbimonitor.ceiaccess;

import com.ibm.websphere.logging.WsLevel;

import java.io.PrintStream;
import java.util.logging.Logger;

public class CEIAccessLayerException extends Exception {
	private static Logger logger = Logger.getLogger(CEIAccessLayerException.class.getName());
	public static final String COPYRIGHT = "Licensed Material - Property of Acme 5724-M24 (c) Copyright Acme Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

   	/**
   	 * Set only by the Throwable constructor; the other constructors leave it null, and then only
   	 * this exception's own trace is printed.
   	 */
   	private Throwable fDetails;

	public CEIAccessLayerException() {
		super();
	}

	public CEIAccessLayerException(String c) {
		super(c);
	}
	
	/**
	 * The message stays null here; the wrapped throwable is kept in fDetails rather than passed to
	 * super, and is shown through the printStackTrace overloads below.
	 */
	public CEIAccessLayerException(Throwable e) {
		super();
		fDetails = e;
	}

	public void printStackTrace() {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CEIAccessLayerException", "printStackTrace()", "Method Started");

		if (fDetails != null){
			fDetails.printStackTrace();  
		}
		super.printStackTrace();
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CEIAccessLayerException", "printStackTrace()", "Method Ended");
	}

	public void printStackTrace(PrintStream s) {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CEIAccessLayerException", "printStackTrace(PrintStream s = " + s + ")", "Method Started");

		if (fDetails != null){
			fDetails.printStackTrace(s);  
		}
		super.printStackTrace(s);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CEIAccessLayerException", "printStackTrace(PrintStream s = " + s + ")", "Method Ended");
	}

}
