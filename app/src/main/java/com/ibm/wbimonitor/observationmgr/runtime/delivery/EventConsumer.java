/*
 * Local EJB view of the event consumer; ConsumeEvents returns 1 when at least one queued event was
 * collected, otherwise 0.
 */
package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import javax.ejb.EJBLocalObject;

public interface EventConsumer extends EJBLocalObject {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved. " +
	" US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	public int ConsumeEvents();
};
