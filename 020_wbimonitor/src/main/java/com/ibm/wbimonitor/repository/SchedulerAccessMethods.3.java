package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.persistence.DssModelConfig;
import com.ibm.wbimonitor.persistence.DssModelServiceConfig;
import com.ibm.wbimonitor.persistence.DssModelServiceVerConfig;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.beans.ModelConfigBean;
import com.ibm.wbimonitor.repository.beans.ModelServiceConfigBean;
import com.ibm.wbimonitor.repository.beans.ModelVersionServiceConfigBean;
import com.ibm.wbimonitor.repository.exceptions.SchedulerDataAccessException;
import com.ibm.wbimonitor.util.EvaluationTimeHelper;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SchedulerAccessMethods extends BaseAccess {
    private static final String CLASSNAME = SchedulerAccessMethods.class.getName();
    private static Logger logger = Logger.getLogger(CLASSNAME);
        
    /** Sets the status of a service for a model version.
      *
      *  @param modelId      the Id of the Model
      *  @param service      the service name
      *  @param version      the Version of the Model
      *  @param newStatus    the new status
      *
      *  @throws SchedulerDataAccessException
      */  
    public void setStatusForVersionService(String modelId, String service, long version, long newStatus) throws SchedulerDataAccessException {
        try {
           // The level check avoids building the entry string when FINER is off.
           if (logger.isLoggable(WsLevel.FINER)) {
               logger.logp(WsLevel.FINER,
                  CLASSNAME,
                  "setStatusForVersionService()",
                  "Entry: modelId=" + modelId + " version=" + version + " service=" + service + " newState=" + newStatus);
           }

           // A null result means the service name was rejected. The validated name, not the raw
           // argument, is used for the lookup below.
           String validService = validateService(service);

           if (validService == null) {
               if (logger.isLoggable(Level.SEVERE)) {
                   logger.logp(Level.SEVERE, CLASSNAME, "setStatusForVersionService()",
                               com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2506E"),
                               service);
               }

               // This exception is thrown outside the PersistenceException handler, so it reaches
               // the caller directly and is not recorded by FFDC.
               throw new SchedulerDataAccessException ("Invalid Input: " + service);
           }

           DssModelServiceVerConfig mscb = monrepos.getModelVersionServiceByModelIdAndServiceAndVersion (modelId, validService, version);

           // A missing row is not an error and nothing is inserted. This method only changes the
           // status of an entry that already exists.
           if (mscb == null)
              {
              if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER,
                          CLASSNAME,
                          "setStatusForVersionService()",
                          "Model service version entry is NULL!");
              }

              // No object found, just return
              return;              
              }

           // The field-by-field dump runs only at FINER and reads the row before its status is
           // changed.
           if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER,
                       CLASSNAME,
                       "setStatusForVersionService()",
                       "Model service version entry: " + mscb);

              logger.logp(WsLevel.FINER,
                       CLASSNAME,
                       "setStatusForVersionService()",
                       "Model service version model id: " + mscb.getModelId());

              logger.logp(WsLevel.FINER,
                       CLASSNAME,
                       "setStatusForVersionService()",
                       "Model service version: " + mscb.getVersion());

              logger.logp(WsLevel.FINER,
                       CLASSNAME,
                       "setStatusForVersionService()",
                       "Model service version name: " + mscb.getServiceName());
                        
              logger.logp(WsLevel.FINER,
                       CLASSNAME,
                       "setStatusForVersionService()",
                       "Model service version status: " + mscb.getStatus());

              logger.logp(WsLevel.FINER,
                       CLASSNAME,
                       "setStatusForVersionService()",
                       "Model service version last started: " + mscb.getLastStarted());
                        
              logger.logp(WsLevel.FINER,
                       CLASSNAME,
                       "setStatusForVersionService()",
                       "Model service version last completed: " + mscb.getLastCompleted());

              logger.logp(WsLevel.FINER,
                       CLASSNAME,
                       "setStatusForVersionService()",
                       "Model service version getLastRunStatus: " + mscb.getLastRunStatus());

              logger.logp(WsLevel.FINER,
                       CLASSNAME,
                       "setStatusForVersionService()",
                       "Model service version message: " + mscb.getMessage());    
              }

           // The new status is set on the fetched object so the write below can take every column
           // from one source.
           mscb.setStatus (newStatus);
            
           // The fetched row is written back in full, so only the status changes and every other
           // column keeps its stored value. This call takes last completed before last started,
           // which is the reverse of the getter order used elsewhere, so keep the argument order
           // as it is.
           monrepos.addOrUpdateModelServiceVersionConfig(mscb.getModelId(),
                                                mscb.getVersion(),
                                                mscb.getServiceName(),
                                                mscb.getStatus(),
                                                mscb.getLastCompleted(),
                                                mscb.getLastStarted(),
                                                mscb.getLastRunStatus(),
                                                mscb.getMessage());      

          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER,
                       CLASSNAME,
                       "setStatusForVersionService()",
                       "Exit");
              }

       } catch (PersistenceException pe) {
               if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE,
                         CLASSNAME,
                         "setStatusForVersionService()",
                         com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"),
                         pe);
            }
            // FFDC records the original PersistenceException with the call arguments before it is
            // wrapped. The caller sees only SchedulerDataAccessException.
            FFDCFilter.processException(pe, CLASSNAME + "." + "setStatusForVersionService()", "0012", this, new Object[] {modelId, service, Long.valueOf(version), Long.valueOf(newStatus)});
            throw new SchedulerDataAccessException(pe);
       }
    
   }   
    
 
    /**
      * Adds or updates a model configuration.
      *
      * @param mcb The configuration data object
      *
      * @return 0 if operation is successful, else fails with SchedulerDataAccessException
      *
      * @exception SchedulerDataAccessException
      */
     
    public int addOrUpdateModelConfigBean(ModelConfigBean mcb) throws SchedulerDataAccessException {
        // Returns 0 on success. Every failure surfaces as SchedulerDataAccessException instead of
        // a different return value.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                     CLASSNAME,
                     "addOrUpdateModelConfigBean(ModelConfigBean mcb)",
                     "Entry");
        }
        try {
            // The bean's fields are passed through unchanged. Whether this inserts or updates is
            // decided by the repository.
            monrepos.addOrUpdateModelConfig(
                    mcb.getModelId(),
                    mcb.getPriority(),
                    mcb.getStatus(),
                    mcb.getLastStarted(),
                    mcb.getLastCompleted(),
                    mcb.getLastRunStatus(),
                    mcb.getTaskId());
        } catch (PersistenceException pe) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE,
                         CLASSNAME,
                         "addOrUpdateModelConfigBean(ModelConfigBean mcb)",
                         com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"),
                         pe);
            }
            FFDCFilter.processException(pe, CLASSNAME + "." + "addOrUpdateModelConfigBean(ModelConfigBean mcb)", "0013", this, new Object[] {mcb});
            throw new SchedulerDataAccessException(pe);
        }
        return 0;
    }
    
    /**
     * Adds or updates a model service configuration.
     *
     * @param mscb The model service configuration data object
     *
     * @return 0 if operation is successful, else fails with SchedulerDataAccessException
     *
     * @exception SchedulerDataAccessException
     */    
   public int addOrUpdateModelServiceConfigBean(ModelServiceConfigBean mscb) throws SchedulerDataAccessException {
        
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    "addOrUpdateModelServiceConfigBean(ModelServiceConfigBean mscb)",
                    "Entry");
       }
       try {
           // The repository call takes last completed before last started, while the
           // ModelServiceConfigBean constructor used in getTasksByModelId takes last started
           // first. A swap here would exchange the two timestamps on every write.
           monrepos.addOrUpdateModelServiceConfig(
                   mscb.getModelId(),
                   mscb.getServiceName(),
                   mscb.getServicePriority(),
                   mscb.getServiceInterval(),
                   mscb.getIntervalUnit(),
                   mscb.getStartTime(),
                   mscb.getStatus(),
                   mscb.getLastCompleted(),
                   mscb.getLastStarted(),
                   mscb.getLastRunStatus(),
                   mscb.getNextEvalTime());
       } catch (PersistenceException pe) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.logp(Level.SEVERE,
                        CLASSNAME,
                        "addOrUpdateModelServiceConfigBean(ModelServiceConfigBean mscb)",
                        com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"),
                        pe);
           }
           FFDCFilter.processException(pe, CLASSNAME + "." + "addOrUpdateModelServiceConfigBean(ModelServiceConfigBean mscb)", "0014", this, new Object[] {mscb});
           throw new SchedulerDataAccessException(pe);
       }
       return 0;
   }
   
   /**
    * Adds or updates the configuration row of one service for one model version. It returns 0 on
    * success and wraps any PersistenceException in SchedulerDataAccessException after logging it
    * and recording it with FFDC.
    */
   public int addOrUpdateModelVersionServiceConfigBean(ModelVersionServiceConfigBean mcb) throws SchedulerDataAccessException {
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    "addOrUpdateModelConfigBean(ModelConfigBean mcb)",
                    "Entry");
       }
       try {
           // As in setStatusForVersionService, last completed comes before last started in this
           // call.
           monrepos.addOrUpdateModelServiceVersionConfig(
                   mcb.getModelId(),
                   mcb.getVersion(),
                   mcb.getServiceName(),
                   mcb.getStatus(),
                   mcb.getLastCompleted(),
                   mcb.getLastStarted(),
                   mcb.getLastRunStatus(),
                   mcb.getMessage());
       } catch (PersistenceException pe) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.logp(Level.SEVERE,
                        CLASSNAME,
                        "addOrUpdateModelConfigBean(ModelConfigBean mcb)",
                        com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"),
                        pe);
           }
           FFDCFilter.processException(pe, CLASSNAME + "." + "addOrUpdateModelConfigBean(ModelConfigBean mcb)", "0015", this, new Object[] {mcb});
           throw new SchedulerDataAccessException(pe);
       }
       return 0;
   }

   /** Gets all tasks by Model version.
    *
    *  @param modelId     the Id of the Model
    *  @param version     the Version of the Model
    *
    *  @return the config objects, or null if there are none
    *
    *  @throws SchedulerDataAccessException
    */
   public ModelVersionServiceConfigBean[] getTasksByModelVersion(String modelId, long version) throws SchedulerDataAccessException {
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    "getTasksByModelVersion(String modelId, long version)",
                    "Entry");
       }
       try {
           
           // Each element of the list is cast to DssModelServiceVerConfig. An element of another
           // type throws ClassCastException, which is not caught here.
           List mscb = monrepos.getModelServicesByModelIdAndVersion(modelId, version);
           ModelVersionServiceConfigBean retVal[] = new ModelVersionServiceConfigBean[mscb.size()];
           // An empty result gives null, never an empty array, so callers must check for null. The
           // array allocated just above is simply dropped in that case.
           if (mscb.size() < 1) return null;
           int                             i ;
           
           for (i = 0; i < mscb.size(); i++) {
               
               DssModelServiceVerConfig msc = (DssModelServiceVerConfig)mscb.get(i);
                              
               // The constructor takes last started before last completed, the reverse of the
               // write path. getLastRunStatus() is unboxed, so a row with a null last run status
               // throws NullPointerException. That exception is not a PersistenceException, so it
               // is neither logged nor wrapped here.
               retVal[i] = new ModelVersionServiceConfigBean(
                       msc.getModelId(),
                       msc.getVersion( ),
                       msc.getServiceName(),
                       msc.getStatus(),
                       msc.getLastStarted(),
                       msc.getLastCompleted( ),
                       msc.getLastRunStatus().longValue(),
                       msc.getMessage());
           }
           
           return retVal;
           
       } catch (PersistenceException pe) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.logp(Level.SEVERE,
                        CLASSNAME,
                        "getTasksByModelVersion(String modelId, long version)",
                        com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"),
                        pe);
           }
           FFDCFilter.processException(pe, CLASSNAME + "." + "getTasksByModelVersion(String modelId, long version)", "0016", this, new Object[] {modelId, Long.valueOf(version)});
           throw new SchedulerDataAccessException(pe);
       }
   }
   
   
   /** Gets all tasks by Model.
    *
    *  @param modelId     the Id of the Model
    *  
    *
    *  @return the config objects, or null if there are none
    *
    *  @throws SchedulerDataAccessException
    */
   public ModelServiceConfigBean[] getTasksByModelId(String modelId) throws SchedulerDataAccessException {
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    "getTasksByModelVersion(String modelId, long version)",
                    "Entry");
       }
       try {
           
           List mscb = monrepos.getModelServiceByModelId(modelId);
           ModelServiceConfigBean retVal[] = new ModelServiceConfigBean[mscb.size()];
           // Returns null, not an empty array, when the model has no service rows.
           if (mscb.size() < 1) return null;
           int                             i ;
           
           for (i = 0; i < mscb.size(); i++) {
               
               DssModelServiceConfig msc = (DssModelServiceConfig)mscb.get(i);
                              
               // Same rule as getTasksByModelVersion: the timestamps are in started-then-completed
               // order, and a null last run status throws NullPointerException past the catch
               // below.
               retVal[i] = new ModelServiceConfigBean(
                       msc.getModelId(),
                       msc.getServiceName(),
                       msc.getServicePriority(),
                       msc.getServiceInterval( ),
                       msc.getServiceIntUnit(),
                       msc.getStartTime(),
                       msc.getStatus(),
                       msc.getLastStarted(),
                       msc.getLastCompleted(),
                       msc.getNextEvaluation(),
                       msc.getLastRunStatus().longValue());
           }
           
           return retVal;
           
       } catch (PersistenceException pe) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.logp(Level.SEVERE,
                        CLASSNAME,
                        "getTasksByModelVersion(String modelId, long version)",
                        com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"),
                        pe);
           }
           FFDCFilter.processException(pe, CLASSNAME + "." + "getTasksByModelVersion(String modelId, long version)", "0017", this, new Object[] {modelId});
           throw new SchedulerDataAccessException(pe);
       }
   }
   
   /** Deletes all services of a Model version.
    *
    *  @param modelId      the Id of the Model
    *  @param version     the Version of the Model
    *
    *  @throws SchedulerDataAccessException
    */  
   public void deleteAllServicesByModelVersion(String modelId, long version)
   throws SchedulerDataAccessException {
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    "deleteAllServicesByModelVersion(String modelId, long version)",
                    "Entry: modelId=" + modelId + " version=" + version);
       }
       
       try {
           // Removes the per-version service rows of the given model version. Model-level service
           // rows are not touched by this call.
           monrepos.deleteModelServiceVersionByModelIdAndVersion(modelId, version);
           
       } catch (PersistenceException pe) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.logp(Level.SEVERE,
                        CLASSNAME,
                        "deleteAllServicesByModelVersion(String modelId, long version)",
                        com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"),
                        pe);
           }
           FFDCFilter.processException(pe, CLASSNAME + "." + "deleteAllServicesByModelVersion(String modelId, long version)", "0018", this, new Object[] {modelId, Long.valueOf(version)});
           throw new SchedulerDataAccessException(pe);
       }
       
   }
   
   /** Deletes a service configuration of a Model.
    *
    *  @param modelId      the Id of the Model
    *  @param service     the service to delete
    *
    *  @throws SchedulerDataAccessException
    */  
   public void deleteServiceByModel(String modelId, String service)
   throws SchedulerDataAccessException {
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    "deleteServiceByModel(String modelId, String service)",
                    "Entry: modelId=" + modelId + " service=" + service);
       }
       
       try {
           // Removes one model-level service row. Per-version rows of that service are left to
           // deleteAllServicesByModelVersion.
           monrepos.deleteModelServiceConfig(modelId, service);
           
       } catch (PersistenceException pe) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.logp(Level.SEVERE,
                        CLASSNAME,
                        "deleteServiceByModel(String modelId, String service)",
                        com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"),
                        pe);
           }
           FFDCFilter.processException(pe, CLASSNAME + "." + "deleteServiceByModel(String modelId, String service)", "0019", this, new Object[] {modelId, service});
           throw new SchedulerDataAccessException(pe);
       }
       
   }
   
   
   /** Deletes the configuration of a Model.
    *
    *  @param modelId      the Id of the Model
    *
    *  @throws SchedulerDataAccessException
    */  
   public void deleteModelConfig(String modelId) throws SchedulerDataAccessException {
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    "deleteModelConfig(String modelId)",
                    "Entry: modelId=" + modelId);
       }
       
       try {
           monrepos.deleteModelConfig(modelId);
           
       } catch (PersistenceException pe) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.logp(Level.SEVERE,
                        CLASSNAME,
                        "deleteModelConfig(String modelId)",
                        com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"),
                        pe);
           }
           FFDCFilter.processException(pe, CLASSNAME + "." + "deleteModelConfig(String modelId)", "0020", this, new Object[] {modelId});
           throw new SchedulerDataAccessException(pe);
       }
       
   }
   
   
   /**
    * Writes the model-level DSS_COGNOS_CACHECLEARING_TASK service with a fixed schedule: priority
    * 60, interval 5, unit 1, starting on the current whole hour. Failures are logged and recorded
    * with FFDC but never reach the caller.
    */
   public void createCognosCacheClearingServiceForModel(String modelId) {
       String methodName = "createCognosCacheClearingServiceForModel(String modelId)";
       
       if (logger.isLoggable(Level.FINER)) {
           logger.logp(Level.FINER, CLASSNAME, methodName,"Entry: modelId="+modelId);
       }
       
       ModelServiceConfigBean msc = null;
       
       // Current date and time
       Calendar gCal = GregorianCalendar.getInstance();
       gCal.getTimeInMillis();
       
       // Clear the hour, minute, second and millisecond fields.
       gCal.set(Calendar.HOUR, 0);
       // With the hour cleared, the start time falls on a whole hour with zero minutes, seconds
       // and milliseconds. Both the stored start time and the next evaluation below are derived
       // from this value.
       gCal.set(Calendar.MINUTE, 0);
       gCal.set(Calendar.SECOND, 0);
       gCal.set(Calendar.MILLISECOND, 0);
       
       EvaluationTimeHelper eth = new EvaluationTimeHelper();
       
       // The 1 and 5 passed here are the same values the bean below stores as interval unit and
       // service interval, and the start time passed is the one stored as start time. Keep them in
       // step, or the stored next evaluation will not follow from the stored schedule.
       long nextEval = eth.calculateNextEval(-1L, gCal.getTimeInMillis(), null, 1, (new Long(5)).intValue(), -1, -1, -1L, "");
       
       // Last started and last completed are null because the service has not run yet. The next
       // evaluation comes from the calculation above.
       msc = new ModelServiceConfigBean(
               modelId,
               "DSS_COGNOS_CACHECLEARING_TASK",
               60L,    // service priority
               5L,     // service interval
               1L,     // interval unit
               new UTCDate(gCal.getTimeInMillis()),    // start time
               1L,
               null, // last started
               null, // last completed
               new UTCDate(nextEval),
               -1L);
       
       try {
           // The SchedulerDataAccessException is handled here, so the caller cannot tell whether
           // the row was written.
           addOrUpdateModelServiceConfigBean(msc);
       } catch (SchedulerDataAccessException e) {
           FFDCFilter.processException(e, CLASSNAME,"1202", this, new Object[] {modelId, "DSS_COGNOS_CACHECLEARING_TASK"});
           if (logger.isLoggable(WsLevel.SEVERE)) {
               logger.logp(WsLevel.SEVERE, CLASSNAME,methodName, "Failed to create Cognos Cache Clearing service at model level. SchedulerDataAccessException="+e.getMessage());
           }
       }
       
   }
   
   /**
    * Writes the per-version DSS_COGNOS_CACHECLEARING_TASK row. Unlike the model-level row it
    * carries no schedule, only status, last run status and empty timestamps. Failures are logged
    * and recorded with FFDC but not rethrown.
    */
   public void createCognosCacheClearingServiceForModelAndVersion(String modelId, long versionId) {
       String methodName = "createCognosCacheClearingServiceForModelAndVersion()";
       
       if (logger.isLoggable(Level.FINER)) {
           logger.logp(Level.FINER, CLASSNAME, methodName,"Entry: modelId="+modelId + " version=" + versionId);
       }
       ModelVersionServiceConfigBean mvsc = null;
       
       // Status 1 and last run status -1 match the values the model-level row in
       // createCognosCacheClearingServiceForModel is given.
       mvsc = new ModelVersionServiceConfigBean(
               modelId,
               versionId,
               "DSS_COGNOS_CACHECLEARING_TASK",
               1L,
               null, // last started
               null, // last completed
               -1L,
               null);
       
       try {
           // Errors stop here, so creating the model-level and version-level rows can succeed or
           // fail independently.
           addOrUpdateModelVersionServiceConfigBean(mvsc);
       } catch (SchedulerDataAccessException e) {
           FFDCFilter.processException(e, CLASSNAME,"1202", this, new Object[] {modelId, "DSS_COGNOS_CACHECLEARING_TASK", Long.valueOf(versionId)});
           if (logger.isLoggable(WsLevel.SEVERE)) {
               logger.logp(WsLevel.SEVERE, CLASSNAME,methodName, "Failed to create Cognos Cache Clearing service at model version level. SchedulerDataAccessException="+e.getMessage());
           }
       }
       
   }

   
   /** Gets all the unconfigured models.
    * 
    *  @return the configuration objects, or null if there are none
    * 
    *  @exception SchedulerDataAccessException
    */
   public ModelConfigBean[] getUnConfiguredModels() throws SchedulerDataAccessException {
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    "getUnConfiguredModels()",
                    "Entry");
       }
       try {
           // Rows with status 0 are the ones this method reports as unconfigured.
           List dmc1 = monrepos.getModelConfigByStatus(0L);
           ModelConfigBean retVal[] = new ModelConfigBean[dmc1.size( )];
           // Returns null, not an empty array, when no row has status 0.
           if (dmc1.size( ) < 1) return null;
           int i ;
           
           for (i = 0; i < dmc1.size( ); i++) {
               
               DssModelConfig dmc = (DssModelConfig)dmc1.get(i);
               
               // A null last run status on any row throws NullPointerException out of this method
               // unwrapped.
               retVal[i] = new ModelConfigBean(
                       dmc.getModelId( ),
                       dmc.getPriority(),
                       dmc.getStatus(),
                       dmc.getLastStarted(),
                       dmc.getLastCompleted( ),
                       dmc.getLastRunStatus().longValue(),
                       dmc.getTaskId());
           }
           
           return retVal;
           
       } catch (PersistenceException pe) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.logp(Level.SEVERE,
                        CLASSNAME,
                        "getUnConfiguredModels()",
                        com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"),
                        pe);
           }
           // Nothing is passed as FFDC data because this query takes no arguments.
           FFDCFilter.processException(pe, CLASSNAME + "." + "getUnConfiguredModels()", "0021", this);
           throw new SchedulerDataAccessException(pe);
       }
   }
   
}
