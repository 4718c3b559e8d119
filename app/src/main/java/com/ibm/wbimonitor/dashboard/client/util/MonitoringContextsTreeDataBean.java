package com.ibm.wbimonitor.dashboard.client.util;

import com.ibm.wbimonitor.dashboard.client.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.monitor.MonitorUtils;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/**
 * Data bean providing data to populate a tree showing
 * the relationship between all the monitoring contexts
 * in the system.
 * 
 */
public class MonitoringContextsTreeDataBean {

	public static final String COPYRIGHT = "Licensed Material - Property of IBM " //$NON-NLS-1$
        + "5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
    // Logger for messages/tracing
    private static Logger logger =
    Logger.getLogger(MonitoringContextsTreeDataBean.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.dashboard_message");//$NON-NLS-1$

    /**
     * ID of currently selected MC.
     */
    private long fSelectedMCId;
    
    /**
     * ID of currently selected object model.
     */
    private long fSelectedOMId;
    
    /**
     * Whether to only show monitoring contexts listed as Observed Processes.
     */
    private boolean fIsProcessOnly;
    
    /**
     * Handler through which database info can be obtained for tree creation.
     */
    private RepositoryHandler fRepositoryHandler;
    
    /**
     * Constructor for MonitoringContextsTreeDataBean.
     * @param isProcessOnly whether to only attempt to get Observed Processes
     * @param selectedOMId ID of object model of interest
     * @param selectedMCId ID of currently selected monitoring context
     * @param repositoryHandler database access to use in building tree data
     */
    public MonitoringContextsTreeDataBean(boolean isProcessOnly, long selectedOMId, long selectedMCId, RepositoryHandler repositoryHandler)
    {
        // A negative selectedOMId makes the tree show only its title. selectedMCId is compared
        // against each context ID to pick the selected node.
        fRepositoryHandler = repositoryHandler;
        fSelectedMCId = selectedMCId;
        fSelectedOMId = selectedOMId;
        fIsProcessOnly = isProcessOnly;
    }
    
    /**
	 * @return the ID of the currently selected monitoring context
	 */
    public long getSelectedMCId() {
        return fSelectedMCId;
    }
    
    /**
     * 
	 * @return array of all the root node models in the specified model
     * @throws DashboardException if database error getting information
     */
    public MonitorContextID[] getRootMCs()
    	throws DashboardException
    {
				if(logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, 
                                                    MonitoringContextsTreeDataBean.class.getName(), 
					     "getRootMCs()", "Method Started");
				}
		// Process-only mode returns the observed-process contexts directly. Otherwise root
		// contexts are fetched and passed through the "Shadow" type filter. The process list is
		// not filtered.
		try {
            if (fIsProcessOnly) {
            	// A null array here would fail in the caller, which reads its length.
            	MonitorContextID ids[] = fRepositoryHandler.getProcessMonitoringContexts(fSelectedOMId);
				if(logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, 
                                                    MonitoringContextsTreeDataBean.class.getName(), 
					     "getRootMCs()", "Method Ended - return value = " + ids);
				}
				return ids;
            }

            // The trace below logs the array before filtering, so it can differ from what is
            // returned.
            MonitorContextID ids[] = fRepositoryHandler.getRootMonitorContextIDs(fSelectedOMId);
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, 
                                                    MonitoringContextsTreeDataBean.class.getName(), 
				     "getRootMCs()", "Method Ended - return value = " + ids);
			}
			
            return MonitorUtils.filterContextsOnType(ids, "Shadow"); //$NON-NLS-1$
		} catch (ServicesDatabaseException e) {
            // The message key depends on the mode. The same key is logged and carried in the
            // thrown exception.
            if (logger.isLoggable(WsLevel.SEVERE)) {
              logger.logp(WsLevel.SEVERE, 
                                                    MonitoringContextsTreeDataBean.class.getName(), 
                       "getRootMCs()", 
                       fIsProcessOnly?"dashboards.database.error.retrieveProcessList":"dashboards.database.error.retrieveMCList", e);                        
            }
            throw new CommonDashboardException(fIsProcessOnly?"dashboards.database.error.retrieveProcessList":"dashboards.database.error.retrieveMCList", e);
		}
    }
    
    /**
     * @param contextId
     * @return The child models of the specified parent
     * @throws DashboardException 
     */
    public MonitorContextID[] getChildren (long contextId)
        throws DashboardException
    {		
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, 
                    MonitoringContextsTreeDataBean.class.getName(), 
						  "getChildren(long contextId = " + contextId + ")", "Method Started");
			}

		try {
        	// Children are always passed through the "Shadow" filter, even in process-only mode
        	// where the roots are not.
        	MonitorContextID ids[] = fRepositoryHandler.getMonitoringContextChildren(contextId, true);
            if(logger.isLoggable(WsLevel.FINER)){
	            logger.logp(WsLevel.FINER, 
                                                    MonitoringContextsTreeDataBean.class.getName(), 
	                     "getChildren(long contextId = " + contextId + ")", "Method Ended - return value = " + ids);
            }
            return MonitorUtils.filterContextsOnType(ids, "Shadow"); //$NON-NLS-1$
		} catch (ServicesDatabaseException e) {
            // The key choice follows fIsProcessOnly exactly as in getRootMCs, regardless of which
            // context was being expanded.
            if(logger.isLoggable(WsLevel.SEVERE)){
	            logger.logp(WsLevel.SEVERE, 
	                    MonitoringContextsTreeDataBean.class.getName(), 
	                    "getChildren(long contextId = " + contextId + ")", 
                        fIsProcessOnly?"dashboards.database.error.retrieveProcessList":"dashboards.database.error.retrieveMCList", e);
            }
            throw new CommonDashboardException(fIsProcessOnly?"dashboards.database.error.retrieveProcessList":"dashboards.database.error.retrieveMCList", e);
		}
    }

 	/**
	 * @return the ID of the current object model.
	 */
	public long getSelectedOMId() {
		return fSelectedOMId;
	}
}
