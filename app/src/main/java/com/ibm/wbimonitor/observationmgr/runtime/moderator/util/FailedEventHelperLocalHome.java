package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home whose create() hands out FailedEventHelperLocal references, the client's entry point
 * to the helper.
 */
public interface FailedEventHelperLocalHome extends EJBLocalHome {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
	public com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FailedEventHelperLocal create()
			throws CreateException;

}
