package com.ibm.wbimonitor.dashboard.jsr168.util;

import com.ibm.wbimonitor.dashboard.jsr168.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.repository.beans.ObservationModelID;
import com.ibm.wbimonitor.repository.kpi.KpiContextBean;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/**
 * Data bean used to construct the KPI contexts tree
 */
public class KpiContextsTreeDataBean {
    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    // Create logger
    private static Logger logger = Logger.getLogger(KpiContextsTreeDataBean.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_message");

    /**
     * Selected items
     */
    private long fSelectedOMId;
    private long fSelectedMCId;
    private String fSelectedKpiContextId;
    
    /**
     * Identify the tree type
     */
    private boolean fIsProcessOnly;
    
    /**
     * Null until getModeledKpiIdsByMMId finds a root observation model whose id equals
     * fSelectedOMId.
     */
    private String mmId;
   
	public String getmmId() {
		return mmId;
	}

	/**
     * Repository handler
     */
    private RepositoryHandler fRepositoryHandler;
    
    /**
     * Constructor
     * 
     * @param isProcessOnly
     * @param fmid
     * @param selectedContextId
     * @param handler
     */
    public KpiContextsTreeDataBean(boolean isProcessOnly, long fmid, String selectedContextId, RepositoryHandler handler){
        // The handler is stored without a check. Only getRootOMs and getModeledKpiIdsByMMId use
        // it.
        fRepositoryHandler = handler;
        fSelectedOMId = fmid;
        fSelectedKpiContextId =selectedContextId ;
    	
        // When this is false, getModeledKpiIdsByMMId returns null without querying anything.
        fIsProcessOnly = isProcessOnly;
    }
    /**
     * Get the KPI contexts of the monitoring model of the selected observation model
     * 
     * @throws DashboardException 
     */
    public KpiContextBean[] getModeledKpiIdsByMMId() throws DashboardException {       
        
       
        // Trace the entry
        if (logger.isLoggable(WsLevel.FINER)) {
            String methodName = "getRootMCs()";
            logger.logp(WsLevel.FINER, KpiContextsTreeDataBean.class.getName(), methodName, "Method Started");
        }
        KpiContextBean[] contextsBeans = null;
        try {
            // If process only then get the list of KPI contexts associated
            // with the monitoring model of the selected root observation model
            if(fIsProcessOnly){
           
            	// Throws when there are no root models, so the loop below always has at least one
            	// entry.
            	ObservationModelID[] omIds = getRootOMs();
            	
            	// If several ids match, the last one wins. If none match, mmId keeps its previous
            	// value, which is null on the first call, and that value is passed to the
            	// repository.
            	for (int i=0; i<omIds.length; i++) {
                	boolean id = (fSelectedOMId == omIds[i].getId() ? true : false);
            		if (id == true){
            			mmId=omIds[i].getFullId();
            		}
                }
            	
            	contextsBeans = fRepositoryHandler.getKpiContextBeansByMonitoringModelId(mmId);
            } else {
                // Trees that are not process-only get null rather than an empty array, so callers
                // must check for null before reading length.
                return null;
            }
            
            
         // Trace the exit
            
              
            if (logger.isLoggable(WsLevel.FINER)) {
                String methodName = "getRootMCs()";
                // Logs the array reference string, not its elements.
                String returnValue = "" + contextsBeans;
                logger.logp(WsLevel.FINER, KpiContextsTreeDataBean.class.getName(), methodName, "Method Ended - return value = " + returnValue);
            }

            return contextsBeans;

        }
        catch (ServicesDatabaseException e) {
            // Log the exception as severe
            if (logger.isLoggable(WsLevel.SEVERE)) {
                String methodName = "getRootMCs()";
                String messageId = fIsProcessOnly ? 
                                      "dashboards.database.error.retrieveProcessList" :
                                      "dashboards.database.error.retrieveMCList";
                                
                logger.logp(WsLevel.SEVERE, KpiContextsTreeDataBean.class.getName(), methodName, messageId, e);
            } 
            
            // The message key depends on fIsProcessOnly. The database exception is kept as the
            // cause.
            throw new CommonDashboardException(fIsProcessOnly ? 
                                                  "dashboards.database.error.retrieveProcessList" :
                                                  "dashboards.database.error.retrieveMCList", e);
        }               
    }
    
    /*
     * Get the contents of fSelectedOMId
     */
    public long getSelectedOMId() {
        return fSelectedOMId;
    }
    
    /**
     * @return Returns the fSelectedMCId as a string.
     */
    public String getSelectedMCId() {
        // The long is returned as decimal text, for example 42 becomes "42".
        return String.valueOf(fSelectedMCId);
    }

    /**
     * @return Returns the fSelectedKpiContextId.
     */
    public String getSelectedKpiId() {
    	return (fSelectedKpiContextId);
    }
    

    
    /**
     * Get list of root observation models. Throw exception if it can't
     * be retrived or no observation models existed.
     */
    public ObservationModelID[] getRootOMs() throws CommonDashboardException {
        try {
            ObservationModelID[] omIds = fRepositoryHandler.getRootObservationModelIDs();
            
            // A null or empty result is reported as "nothing imported", so a normal return always
            // holds at least one id.
            if (omIds == null  ||  omIds.length <= 0) {
                throw new CommonDashboardException("dashboards.metadata.info.noImportedOM");
            }
           
            return omIds;
        }
        catch (ServicesDatabaseException e) {
            throw new CommonDashboardException("dashboards.database.error.rerieveOMList", e);
        }        
    }
   
    
}
