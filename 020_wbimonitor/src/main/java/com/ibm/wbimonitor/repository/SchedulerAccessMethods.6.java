package com.ibm.wbimonitor.repository;
import com.ibm.wbimonitor.persistence.DssModelServiceVerConfig;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.exceptions.SchedulerDataAccessException;
import com.ibm.wbimonitor.scheduler.messages.Messages;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Each public method here follows the same pattern: check the service name, read one
 * model-version-service row, change a single field, then write the whole row back. Every other
 * column is passed through exactly as it was read.
 */
public class SchedulerAccessMethods extends BaseAccess {
	
    private static final String CLASSNAME = SchedulerAccessMethods.class.getName();
    private static Logger logger = Logger.getLogger(CLASSNAME);

    /* 
     * Updates a model-version-service row in the database with: status=SUSPENDED
     */
    public int suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version) throws SchedulerDataAccessException {
        // Entry tracing is guarded so the string concatenation is only built when FINER is
        // enabled. The same guard protects the field dumps below, which call every getter on the
        // row.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Entry: modelId="+modelId+" service="+service+" version="+version);
        }
        try {
            // The lookup below uses the value returned here, not the raw argument. A null result
            // means the service name was rejected, and nothing is read or written.
            String validService = validateService(service);
            if (null == validService) {
                if (logger.isLoggable(Level.SEVERE)) {
                    // The rejected service name is passed as the message parameter, so it is
                    // filled into the catalog text rather than concatenated.
                    String message = Messages.getMessage("CWMDS2506E");
                    logger.logp(Level.SEVERE, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", message, service);
                }
                // This exception is raised before any repository call, so no row is touched for an
                // unknown service.
                throw new SchedulerDataAccessException("Invalid Input: " + service);
            }
            DssModelServiceVerConfig msv = monrepos.getModelVersionServiceByModelIdAndServiceAndVersion(modelId, validService, version);
            if (null == msv) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version entry is NULL!");
                }
                // A missing row returns 0, the same value as a successful update. Callers
                // therefore cannot tell "nothing to suspend" from "suspended"; only the FINER
                // trace shows the difference.
                return 0;            	
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version entry: " + msv);
                logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version model id: " + msv.getModelId());
                logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version: " + msv.getVersion());
                logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version name: " + msv.getServiceName());
                logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version status: " + msv.getStatus());
                logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version last started: " + msv.getLastStarted());
                logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version last completed: " + msv.getLastCompleted());
                logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version getLastRunStatus: " + msv.getLastRunStatus());
                logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version message: " + msv.getMessage());
            }
            msv.setStatus(1L);// SUSPENDED
            // The row is rewritten through an add-or-update call rather than a single-column
            // update. Every value read above is sent back unchanged, so only status differs. The
            // last-completed value is passed before last-started, unlike the trace order above, so
            // keep this argument order in line with the repository method's signature.
            monrepos.addOrUpdateModelServiceVersionConfig(
            		msv.getModelId(), msv.getVersion(), msv.getServiceName(), 
            		msv.getStatus(), msv.getLastCompleted(), msv.getLastStarted(), msv.getLastRunStatus(), msv.getMessage());

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Exit");
            }
            // The return value is always 0 whenever no exception is thrown.
            return 0;
    	} catch (PersistenceException p) {
    		if (logger.isLoggable(Level.SEVERE)) {
    			String message = Messages.getMessage("CWMDS2501E");
    		    logger.logp(Level.SEVERE, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", message, p);
    		}
    		// Probe id "0032" is distinct from the "0033" and "0034" used by the sibling methods,
    		// so FFDC records can be traced to one method. The arguments are captured so the
    		// failing row key appears in the record; version is boxed to a Long here.
    		FFDCFilter.processException(p, CLASSNAME + "." + "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "0032", this, new Object[] {modelId, service, version});
    		// The persistence failure is wrapped, not swallowed, so callers only ever see
    		// SchedulerDataAccessException from this class.
    		throw new SchedulerDataAccessException(p);
    	}    
    }
    
    /* 
     * Updates a model-version-service row in the database with: lastRunStatus=UPDATE_ON_DEMAND
     */    
    public int runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version) throws SchedulerDataAccessException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)",
            		"Entry");
        }
        try {
            String validService = validateService(service);
            if (null == validService) {
                if (logger.isLoggable(Level.SEVERE)) {
                    String message = Messages.getMessage("CWMDS2506E");
                    logger.logp(Level.SEVERE, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)",
                    		message, service);
                }
                throw new SchedulerDataAccessException("Invalid Input: " + service);
            }
            DssModelServiceVerConfig msv = monrepos.getModelVersionServiceByModelIdAndServiceAndVersion(modelId, validService, version);
            if (null == msv) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)",
                    		"Model service version entry is NULL!");
                }
                // As with suspend, a missing row gives the same 0 as a successful request.
                return 0;            	
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version entry: " + msv);
                logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version model id: " + msv.getModelId());
                logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version: " + msv.getVersion());
                logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version name: " + msv.getServiceName());
                logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version status: " + msv.getStatus());
                logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version last started: " + msv.getLastStarted());
                logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version last completed: " + msv.getLastCompleted());
                logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version getLastRunStatus: " + msv.getLastRunStatus());
                logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version message: " + msv.getMessage());
            }
            // Only lastRunStatus changes. Status is written back as read, so a suspended row stays
            // suspended and keeps its suspended status alongside the on-demand run request.
            msv.setLastRunStatus(5L);// UPDATE_ON_DEMAND
            monrepos.addOrUpdateModelServiceVersionConfig(
            		msv.getModelId(), msv.getVersion(), msv.getServiceName(), 
            		msv.getStatus(), msv.getLastCompleted(), msv.getLastStarted(), msv.getLastRunStatus(), msv.getMessage());

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "Exit");
            }
            return 0;
    	} catch (PersistenceException p) {
    		if (logger.isLoggable(Level.SEVERE)) {
    			String message = Messages.getMessage("CWMDS2501E");
    		    logger.logp(Level.SEVERE, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", message, p);
    		}
    		// Probe id "0033" must stay unique among this class's FFDC calls.
    		FFDCFilter.processException(p, CLASSNAME + "." + "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "0033", this, new Object[] {modelId, service, version});
    		throw new SchedulerDataAccessException(p);
    	}
    }
    
    /* 
     * Updates a model-version-service row in the database with: status=NORMAL
     */    
    public int resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version) throws SchedulerDataAccessException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)",
            		"Entry");
        }
        try {
            String validService = validateService(service);
            if (null == validService) {
                if (logger.isLoggable(Level.SEVERE)) {
                    String message = Messages.getMessage("CWMDS2506E");
                    logger.logp(Level.SEVERE, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)",
                    		message, service);
                }
                throw new SchedulerDataAccessException("Invalid Input: " + service);
            }
            DssModelServiceVerConfig msv = monrepos.getModelVersionServiceByModelIdAndServiceAndVersion(modelId, validService, version);
            if (null == msv) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)",
                    		"Model service version entry is NULL!");
                }
                // A missing row returns 0 here too, indistinguishable from a successful resume.
                return 0;            	
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version entry: " + msv);
                logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version model id: " + msv.getModelId());
                logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version: " + msv.getVersion());
                logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version name: " + msv.getServiceName());
                logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version status: " + msv.getStatus());
                logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version last started: " + msv.getLastStarted());
                logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version last completed: " + msv.getLastCompleted());
                logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version getLastRunStatus: " + msv.getLastRunStatus());
                logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version message: " + msv.getMessage());
            }
            // Only status is reset. lastRunStatus, message and both timestamps are kept, so any
            // pending on-demand request set by runServiceVersionNow survives a resume.
            msv.setStatus(0L);// NORMAL
            monrepos.addOrUpdateModelServiceVersionConfig(
            		msv.getModelId(), msv.getVersion(), msv.getServiceName(), 
            		msv.getStatus(), msv.getLastCompleted(), msv.getLastStarted(), msv.getLastRunStatus(), msv.getMessage());

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Exit");
            }
            return 0;
    	} catch (PersistenceException p) {
    		if (logger.isLoggable(Level.SEVERE)) {
    			String message = Messages.getMessage("CWMDS2501E");
    		    logger.logp(Level.SEVERE, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", message, p);
    		}
    		// Probe id "0034" must stay unique among this class's FFDC calls.
    		FFDCFilter.processException(p, CLASSNAME + "." + "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "0034", this, new Object[] {modelId, service, version});
    		throw new SchedulerDataAccessException(p);
    	}    
    }
}
