/*
 * Extends the base Fix_Network_Trouble contract with one operation that inserts its monitoring
 * context.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.*;
import com.ibm.wbimonitor.server.base.OMRuntimeException;

public interface Fix_Network_Trouble extends BaseFix_Network_Trouble {
	public void insertMonitoringContext() throws OMRuntimeException; 
}
