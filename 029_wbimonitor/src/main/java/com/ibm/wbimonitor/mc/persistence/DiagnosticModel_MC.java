package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseDiagnosticModel_MC;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

import java.sql.Timestamp;
import java.util.List;

/**
 * DiagnosticModel_MC Local Interface.
 * 
 */

public interface DiagnosticModel_MC extends BaseDiagnosticModel_MC
{
    /**
     * Add a new (root) DiagnosticModel monitoring context row to the 
     * database.
     * 
     * @param creationTime the creation time of the new instance
     * @param parentQuery   Unused (we are a root)
     * @param parentQueryParameters   Unused (we are a root)
     * @param upfrontAdd     true if the instance should be added 
     *              to the database layer right away, false if
     *              the insert is to be delayed.
     */
    public void addMonitoringContext(Timestamp creationTime,
                                     String parentQuery, 
                                     List parentQueryParameters, 
                                     boolean upfrontAdd) 
         throws OMRuntimeException;

    /**
     * Sets the monitoring context object in the monitoring context
     * 
     * @param context - the monitoring context
     */
    public void setMonitoringContext(MonitorContext context);

	/**
	 * Gets the underlying monitoring context object
	 */
    public MonitorContext getMonitoringContext();

    /**
     * Sets the monitoring context manager object in the monitoring context
     * 
     * @param mpm - the monitoring persistent manager.
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm);
}
