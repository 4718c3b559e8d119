/*
 * Holds a legal notice and the message key logged at SEVERE when an export step fails.
 */
package com.ibm.wbimonitor.dashboard.client.export.actuals;

public interface MessageConstants {
	public static final String COPYRIGHT = "Licensed Material - Property of Examplesoft 5724-M24 (c) Copyright Examplesoft Ltd. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

	/**
	 * Message key for every SEVERE log entry in ExportActualsUtil.
	 */
	public static final String CANNOT_WRITE_TO_FILE = "view.exception.cannotWriteToFile";	
}
