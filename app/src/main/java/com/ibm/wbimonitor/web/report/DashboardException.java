package com.ibm.wbimonitor.web.report;

/**
 * The exception of the report and dimensional views: a dashboard exception whose message key is
 * localized by the portlet that shows it.
 */
public class DashboardException extends com.ibm.wbimonitor.dashboard.jsr168.DashboardException {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010.";

	public DashboardException(String messageKey, Object[] parms, Throwable cause) {
		super(messageKey, parms, cause);
	}

	public DashboardException(String messageKey, Throwable cause) {
		super(messageKey, cause);
	}

	public DashboardException(String messageKey) {
		super(messageKey);
	}
}
