/*
 * Extends the base New_Account_Opening type with one operation for inserting the monitoring
 * context.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseNew_Account_Opening;
import com.ibm.wbimonitor.server.base.OMRuntimeException;

/**
 * <p>The interface for persistent New_Account_Opening instances.</p>
 */
public interface New_Account_Opening extends BaseNew_Account_Opening {

	/**
	 * Any failure is reported as OMRuntimeException, the only exception this declaration names.
	 */
	void insertMonitoringContext() throws OMRuntimeException;

}
