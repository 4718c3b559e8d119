/*
 * Extends the base IncidentProblemManagementProcess contract with one operation that inserts its
 * monitoring context into persistence.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.*;
import com.ibm.wbimonitor.server.base.OMRuntimeException;

public interface IncidentProblemManagementProcess extends BaseIncidentProblemManagementProcess {
	public void insertMonitoringContext() throws OMRuntimeException; 
}
