/*
 * Remote bean view that exposes only the shared delivery operations.
 */
package com.ibm.wbimonitor.observationmgr.runtime.modellogic;

import javax.ejb.EJBObject;

public interface EventDeliveryRemoteInterface extends
	EJBObject,
	EventDeliveryInterface {

    public static final String COPYRIGHT = "(C) Copyright Example Co. 2007.";
}
