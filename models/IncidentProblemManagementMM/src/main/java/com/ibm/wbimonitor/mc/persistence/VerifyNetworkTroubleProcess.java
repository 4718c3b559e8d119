/*
 * Extends the base VerifyNetworkTroubleProcess contract with one operation that inserts its
 * monitoring context.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.*;
import com.ibm.wbimonitor.server.base.OMRuntimeException;

public interface VerifyNetworkTroubleProcess extends BaseVerifyNetworkTroubleProcess {
	public void insertMonitoringContext() throws OMRuntimeException; 
}
