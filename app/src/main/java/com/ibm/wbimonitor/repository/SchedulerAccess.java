/*
 * Keeps the scheduler tables and the WebSphere scheduler task of a monitor model in step with the
 * model versions that are installed. registerModelVersionToScheduler first runs the cleanup
 * overload with the new version left out. It then either creates one repeating scheduler task per
 * model, recorded in a model configuration row that holds the task id, or, when that row already
 * exists, only syncs the stored status of the DMS call service. In both cases it writes the
 * per-version service rows. initializeServices builds the seven default services that feed the
 * model-level rows (registerServicesToSchedulerWithDefaults) and the version-level rows
 * (registerVersionToScheduler). deRegisterModelVersionFromScheduler and the cleanup methods remove
 * version rows and, when no other version is left, the model rows and the scheduler task.
 */
package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.observationmgr.spi.Scope;
import com.ibm.wbimonitor.persistence.DmsMetadata;
import com.ibm.wbimonitor.persistence.MetaModelStep;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.beans.ModelConfigBean;
import com.ibm.wbimonitor.repository.beans.ModelServiceConfigBean;
import com.ibm.wbimonitor.repository.beans.ModelVersionServiceConfigBean;
import com.ibm.wbimonitor.repository.exceptions.SchedulerDataAccessException;
import com.ibm.wbimonitor.scheduler.exceptions.SchedulerConfigureException;
import com.ibm.wbimonitor.util.EvaluationTimeHelper;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.scheduler.BeanTaskInfo;
import com.ibm.websphere.scheduler.Scheduler;
import com.ibm.websphere.scheduler.TaskStatus;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * Data access for the scheduler registrations of models. The constructors only hand their argument
 * to BaseAccess, while the registration, deregistration and cleanup methods each open their own
 * SchedulerAccessMethods or LifecycleAccess objects and close those connections before returning.
 */
public class SchedulerAccess extends BaseAccess {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2010.";
	
	/**
	 * Used as the source class in every logp call here and as the prefix of every FFDC probe name.
	 */
	private static final String CLASSNAME = SchedulerAccess.class.getName();
    private static Logger logger = Logger.getLogger(CLASSNAME);
	/**
	 * Constructor with connection
	 *
	 * @param conn
	 * @throws SQLException
	 */
	public SchedulerAccess(Connection conn) throws SQLException {
		super(conn);
	}

	/**
	 * Constructor with data source
	 *
	 * @param ds
	 * @throws SQLException
	 */
	public SchedulerAccess(DataSource ds) throws SQLException {
		super(ds);
	}

	/**
	 * Constructor with data source JNDI name
	 *
	 * @param jndiName
	 * @throws SQLException
	 */
	public SchedulerAccess(String jndiName) throws SQLException {
		super(jndiName);
	}

	public SchedulerAccess() throws SQLException {
		super();
	}
	

	    /**
	     * Registers a model version with the scheduler in the context
	     * of a model (i.e. the model version may or may not be the first one).
	     *
	     * @param  modelId
	     * @param  version The version number of the model
	     *
	     * @return 0, 1 or -1 depending on the status of the created task
	     * @throws SchedulerConfigureException 
	     */
	    public int registerModelVersionToScheduler (String modelId, long version)
	    		throws SchedulerConfigureException {
	       // Every exception in the body is caught below, so the caller gets -1 rather than a
	       // SchedulerConfigureException. The result is 0 when no task was created, as for an
	       // archived version or an already registered model; otherwise it is mapped from the
	       // status of the newly created task.
	       if (logger.isLoggable(Level.FINER)) {
	            logger.logp( Level.FINER, CLASSNAME,
	             "registerModelVersionToScheduler(String modelId, long version)", "Entry");
	        }
	         
	        int retval = 0;
	        String taskId = null;
	        SchedulerAccessMethods schedulerAccessMethods = null;
	        // True only between the commit of the placeholder row and the moment the scheduler
	        // returns a task id. The catch uses it to decide whether to delete that row, and it is
	        // cleared once the real id is known, so a later failure leaves the row in place.
	        boolean placeholderCommitted = false;
	       // The cleanup runs with this version left out of the installed list. If this version is
	       // the only installed one, the cleanup deletes the model configuration row and cancels
	       // the old task, so the lookup below finds nothing and a fresh task is created. With
	       // other versions installed the row and its task are kept.
	       try {
	    	    // Sync up the service registrations with currently installed versions
	            this.cleanupScheduledServiceRegForModel(modelId, version);
	                                               
	            // This is reached only if the cleanup call did not throw. An exception from it
	            // goes to the catch below, which returns -1 with nothing registered.
	            schedulerAccessMethods = new SchedulerAccessMethods();
	            // Only the new-task branch assigns this, so the status mapping at the end yields 0
	            // when the model was already registered.
	            TaskStatus taskStatus = null;
	            ModelConfigBean modelConfigBean = null;
	            
	            // An archived version (version == 0) skips the registration.
	            if (version != 0) {
	            	
	            	// A non-null result means the model already has its configuration row, and no
	            	// new task is created for it.
	            	modelConfigBean = schedulerAccessMethods.getModelConfigBeanByModelId(modelId, false);
	            	// The default service list is built once here and is used by both branches and
	            	// by registerVersionToScheduler below.
	            	SchedulerService[] schedulerServices = initializeServices(modelId, version);                        
	            	SchedulerUtil schedUtil = new SchedulerUtil();
	            	String appModule = "IBM_WBM_DATA_SERVICES";             	
	            	// JNDI name derived from the module name and this version; it becomes the
	            	// handler of the task created below.
	            	String FQDsName = schedUtil.getDssFullyQualifiedJNDI(appModule, version);
	            	// The same scope is used when the task is cancelled in
	            	// deRegisterModelVersionFromScheduler and in the cleanup overload.
	            	Scheduler taskScheduler = SchedulerUtil.getSchedulerMBean(SchedulerUtil.getSchedulerScope(appModule));
	                 if (logger.isLoggable(Level.FINER)) {
	            	         logger.logp( Level.FINER, CLASSNAME,
	                        		"registerModelVersionToScheduler(String modelId, long version)", "scheduler name:   scheduler class:" + taskScheduler.getClass());
	                 }
	            	// If there is already an entry for this model, skip the task registration step.
	            	if (modelConfigBean != null) { // The scheduler registration for this model has already been completed.
	            		if (logger.isLoggable(WsLevel.FINEST)) {
	                        logger.logp(WsLevel.FINEST, CLASSNAME, "registerModelVersionToScheduler(String modelId, long version)",
	                                       "Task already exists.");
	            		}
	            		// Bring the stored status of the DMS_CALL_SP service in line with the
	                    // status computed for it when it is ready or suspended.
	                    for (SchedulerService schedulerService : schedulerServices) {
	                          String taskName = schedulerService.getTaskName();
	                          if ("DSS_DMS_CALL_SP_SERVICE".equals(taskName)) {
	                                 long schedulerServiceStatus = schedulerService.getStatus();
	                                 // Only a ready (0) or suspended (1) computed status is
	                                 // written back; a computed -1 from initializeServices leaves
	                                 // the stored row alone.
	                                 if (schedulerServiceStatus == 0L
	                                              || schedulerServiceStatus == 1L) {
	                                 	ModelServiceConfigBean serviceConfigBeanByModelIdAndServiceForTask =
	                                 		schedulerAccessMethods.getModelConfigServiceByModelIdAndServiceForTask(modelId, "DSS_DMS_CALL_SP_SERVICE");
	                                 	if (serviceConfigBeanByModelIdAndServiceForTask != null) {
	                                         long modelStatus = serviceConfigBeanByModelIdAndServiceForTask.getStatus();
	                                         // && binds before ||, so this reads modelStatus == -1
	                                         // || (modelStatus == 1 && schedulerServiceStatus ==
	                                         // 0). Example: stored -1 with computed 1 is updated
	                                         // to 1, and stored 1 with computed 0 is updated to 0.
	                                         // Stored 0 with any computed value, or stored 1 with
	                                         // computed 1, is left unchanged.
	                                         if (modelStatus == -1L || modelStatus == 1L
	                                                       && schedulerServiceStatus == 0L) {
	                                               // set the information
	                                               serviceConfigBeanByModelIdAndServiceForTask.setStatus(schedulerServiceStatus);
	                                               schedulerAccessMethods.addOrUpdateModelServiceConfigBean(serviceConfigBeanByModelIdAndServiceForTask);
	                                               schedulerAccessMethods.commit();
	                                         }
	                                 	}
	                                 }
	                                 // The break sits outside the status test, so the loop stops
	                                 // at the first DMS call service whatever its status.
	                                 break;
	                          }
	                    }             
	            	} else {
	            		
	            		// This row is committed with the placeholder task id before the scheduler
	            		// task exists. If creating the task fails, the catch below removes the row
	            		// again, so the next call creates the task.
	            		modelConfigBean = new ModelConfigBean(modelId);
		            	modelConfigBean.setTaskId("DSS_DEFAULT_TASK_ID");
		            	schedulerAccessMethods.addOrUpdateModelConfigBean(modelConfigBean);
		            	schedulerAccessMethods.commit();
		            	placeholderCommitted = true;

		            	// The model hasn't been registered yet
		                BeanTaskInfo info = (BeanTaskInfo) taskScheduler.createTaskInfo(BeanTaskInfo.class);                           
		                info.setTaskHandler(FQDsName);                           
		                // The task is named after the model id alone, so there is one task per
		                // model rather than one per version.
		                info.setName(modelId);                           
		                info.setExpectedDuration(3600); // Set expected duration to one hour
		                Calendar calendarStartTime = GregorianCalendar.getInstance();                        

		                // Move on to the next minute, at second 10 and millisecond 0.
		                calendarStartTime.add(Calendar.MINUTE, 1);
		                // Calendar.add carries into the hour. At 10:15:30 the start
		                // becomes 10:16:10, and at 10:59:30 it becomes 11:00:10.
		                // The result is then passed through getNextEvaluationTime.
		                calendarStartTime.set(Calendar.SECOND, 10);
		                calendarStartTime.set(Calendar.MILLISECOND, 0);         
		                
		                long runTime = schedulerAccessMethods.getNextEvaluationTime(calendarStartTime.getTimeInMillis(), 5L);
		                if (logger.isLoggable(Level.FINEST)) {
		                	logger.logp( Level.FINEST, CLASSNAME, 
		                	  "registerModelVersionToScheduler(String modelId, long version)", "startTime after roll = " + (new Date(runTime)).toString() );
		                }
		                info.setStartTime(new Date(runTime));                              
		                info.setNumberOfRepeats(-1); // Repeat forever.             
		                // Runs every minute, 10 seconds past the minute
		                String repeatString = "10 0/1 * * * ?";    
		                if (logger.isLoggable(Level.FINEST)) {
		                	logger.logp( Level.FINEST, CLASSNAME, 
		                	  "registerModelVersionToScheduler(String modelId, long version)", "repeatString =" + repeatString);
		                }
		                info.setRepeatInterval(repeatString);                           
		                // A null calendar name with the CRON specifier makes the scheduler read
		                // the repeat string above as a cron expression.
		                info.setUserCalendar(null, "CRON");                           
		                info.setQOS(2);                        	
		                taskStatus = taskScheduler.create(info); 
		                if (logger.isLoggable(Level.FINEST)) {
		                	logger.logp( Level.FINEST, CLASSNAME, 
		                	  "registerModelVersionToScheduler(String modelId, long version)", "model wake up Task created with status: " + taskStatus.getStatus() );
		                }
		                
		                // From here the task exists in the scheduler. placeholderCommitted is
		                // cleared so that a later failure does not delete the row that is about to
		                // hold this id.
		                taskId = taskStatus.getTaskId();
		                placeholderCommitted = false;
		                if (logger.isLoggable(WsLevel.FINEST)) {
		                	logger.logp( WsLevel.FINEST, CLASSNAME, 
		                	  "registerModelVersionToScheduler(String modelId, long version)", "New Task Status: " + taskStatus.toString());
		                }
		                
		                
		                // Overwrites the placeholder task id in the same row with the real one,
		                // together with the default status 0, last run status -1 and priority 1.
		                modelConfigBean.setTaskId(taskId);
		            	//set default status for the model version
		                modelConfigBean.setStatus(0L);
		                modelConfigBean.setLastRunStatus(-1L);
		                modelConfigBean.setPriority(1L);//default
		            	schedulerAccessMethods.addOrUpdateModelConfigBean(modelConfigBean);
		            	// Committed before the services are registered, because
		            	// registerServicesToSchedulerWithDefaults opens its own
		            	// SchedulerAccessMethods. That method returns 1 on failure instead of
		            	// throwing, so a service failure does not reach the catch below and does
		            	// not remove this row.
		            	schedulerAccessMethods.commit();

		            	// Register information about the services that this model uses, after the 
		            	// registration with the scheduler succeeded.
		            	this.registerServicesToSchedulerWithDefaults(modelId, schedulerServices);	
		            	
		            }
	            	// Runs for both branches. Like the defaults call, it reports failure only
	            	// through its return value, which does not affect retval.
	            	this.registerVersionToScheduler(modelId, version, schedulerServices);
	            }
	            
			// Closed here on success; the finally repeats the isClosed check, so the connection is
			// not closed a second time.
			if (!schedulerAccessMethods.getConnection().isClosed()) {
				schedulerAccessMethods.getConnection().close();
			}		
			
	            // Maps the created task's status code to the result: 3, 2 or -1 give 1; 1 or 5
	            // give 0; any other code gives -1; no created task gives 0.
	            if( taskStatus == null ) {
	                retval = 0;
	            }
	            else if( taskStatus.getStatus() == 3 ||
	                     taskStatus.getStatus() == 2 ||
	                     taskStatus.getStatus() == -1 ) {
	                retval = 1;
	            }
	            else if( taskStatus.getStatus() == 1 ||
	                           taskStatus.getStatus() == 5 ) {
	                   retval = 0;
	            }		
	            else {
	                retval = -1;
	            }
	        }
	        catch(Exception e) {
	            if( logger.isLoggable( Level.SEVERE )) {
                    logger.logp( Level.SEVERE, CLASSNAME,"registerModelVersionToScheduler(String modelId, long version)", 
                    	com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2500E"), e);
	            }           
	            FFDCFilter.processException( e, CLASSNAME + "." + "registerModelVersionToScheduler(String modelId, long version)",  
                        "99", this);  	            
	            // Failures return -1.
	            retval = -1;
	            // This is only true when the failure came between the placeholder commit and the
	            // return of a task id, so the deletion never removes a row that already holds a
	            // real task id.
	            if (placeholderCommitted) {
	            	// Remove the placeholder row so the next call creates the task.
	            	try {
	            		schedulerAccessMethods.deleteModelConfig(modelId);
	            		schedulerAccessMethods.commit();
	            	} catch (Exception e2) {
	            		FFDCFilter.processException( e2, CLASSNAME + "." + "registerModelVersionToScheduler(String modelId, long version)",
	            				"99", this);
	            	}
	            }
	        }
	        finally {
	        	// Close errors are swallowed so that they cannot replace the retval already
	        	// chosen.
	        	try {
	        		if (schedulerAccessMethods != null && !schedulerAccessMethods.getConnection().isClosed()) {
	        			schedulerAccessMethods.getConnection().close();
	        		}
	        	} catch (SQLException e) {
	        	}
	        }
	       
	        return retval;
	    }

	    /**
	     * Removes the service, cube status and archive prune rows of one version. When the model
	     * had at most one version, it also cancels the model's scheduler task and deletes the
	     * model-level service rows, the version 0 cube status and the model configuration row.
	     * Every exception is logged and kept here, so the result is always 0.
	     */
	    public int deRegisterModelVersionFromScheduler (String modelId, long newVersion)
	    		throws SchedulerConfigureException {
	    	if (logger.isLoggable(Level.FINER)) {
	            logger.logp( Level.FINER, CLASSNAME,
	             "deregisterModelVersionFromScheduler(String modelId, long version)", "Entry");
	        }
	         
	        SchedulerAccessMethods schedulerAccessMethods = null; 
	        try {
	        	schedulerAccessMethods = new SchedulerAccessMethods();
	        	// Read before the version rows are deleted. A length of 0 or 1 is treated below as
	        	// the last version of the model.
	        	long[] currentVersions = schedulerAccessMethods.getAllVersionsOfModel(modelId); 
	        	// Remove the entries of this version
	        	schedulerAccessMethods.deleteAllServicesByModelVersion(modelId,newVersion);
	        	schedulerAccessMethods.deleteCubeStatus(modelId, newVersion);
	        	schedulerAccessMethods.deleteArchivePruneScheduledService(modelId, newVersion);        	
	        	// The version rows are committed before the last-version check, so they stay
	        	// deleted even if the model-level steps below fail.
	        	schedulerAccessMethods.commit();
	        	if (logger.isLoggable(Level.FINER)) {
		            logger.logp( Level.FINER, CLASSNAME,
		             "deregisterModelVersionFromScheduler(String modelId, long version)",
		             "number of versions remaining = " + currentVersions.length);
		        }
		        //see here if it is the last version
		        if( currentVersions.length <= 1 ) {  
		        	ModelServiceConfigBean[] serviceConfigBeans = schedulerAccessMethods.getTasksByModelId(modelId);
		        	
		        	 // The task id comes from this row, so the row is read, and the task
		        	 // cancelled, before deleteModelConfig removes it below.
		        	 ModelConfigBean modelConfigBean =schedulerAccessMethods.getModelConfigBeanByModelId(modelId, false);
		        	 
		        	 	// remove from the scheduler
		        	 	if (modelConfigBean != null) {
		        	 		new SchedulerUtil().cancel(
									SchedulerUtil.getSchedulerScope("IBM_WBM_DATA_SERVICES"),
									modelConfigBean.getTaskId());
		        	 	}
		        	
		        	 	// Each service row is committed on its own, so a failure part way through
		        	 	// leaves the earlier deletions in place.
		        	 	if( serviceConfigBeans != null ) {
		        	 		for(int i=0; i < serviceConfigBeans.length; i++ ) {
		        	 			schedulerAccessMethods.deleteServiceByModel(modelId,serviceConfigBeans[i].getServiceName());
		        	 			schedulerAccessMethods.commit();
		        	 		}	
		        	 	}		        	

		        	 	// Version 0 is passed for the model-level cube status, the same call the
		        	 	// cleanup overload makes.
		        	 	schedulerAccessMethods.deleteCubeStatus(modelId, 0L);
		        	 	schedulerAccessMethods.deleteModelConfig(modelId);
		        	 	schedulerAccessMethods.commit();
		        }
		        
			
				if (!schedulerAccessMethods.getConnection().isClosed()) {
					schedulerAccessMethods.getConnection().close();
				}		
			}
			catch(Exception e) {
			    if( logger.isLoggable( Level.SEVERE )) {
			        logger.logp(Level.SEVERE, CLASSNAME, "deregisterModelVersionFromScheduler(String modelId, long version)", 
			        	com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2500E"), e);
			    }           
			    // The exception is not rethrown, and the method goes on to return 0.
			    FFDCFilter.processException( e, CLASSNAME + "." + "deregisterModelVersionFromScheduler(String modelId, long version)",  
			                "396", this);  	  			  
			}
			   
			finally {
				try {
					if (schedulerAccessMethods != null && !schedulerAccessMethods.getConnection().isClosed()) {
						schedulerAccessMethods.getConnection().close();
					}
				} catch (SQLException e) {
				}
			}
			if (logger.isLoggable(Level.FINER)) {
		    	logger.logp( Level.FINER, CLASSNAME, "deregisterModelVersionFromScheduler(String modelId, long version)", "Exit");
		    }			
			return 0;
	    }


	    /**
	     * Register services with the scheduler for a model.
	     * The scheduler registrations for the model (or version of the model) should
	     * have already been completed prior to making this call.
	     *
	     * @param modelId
	     *
	     * @return 0 - query executed successfully (note: this does not mean that the services
	     *             are actually registered)
	     * @return 1 - query could not be executed successfully
	     */    
	    public int registerServicesToSchedulerWithDefaults( String modelId, SchedulerService[] servicesList ) {
	        // Writes one model-level service row per entry of servicesList. Each row gets a last
	        // run at midnight today and a next run computed from that midnight.
	        String methodName = "registerServicesToSchedulerWithDefaults(String modelId, SchedulerService[] servicesList)"; 
	        if (logger.isLoggable(Level.FINER)) {
	            logger.logp( Level.FINER, CLASSNAME,  methodName, "Entry");
	        }
	            
	        // 0 unless an exception occurs, then 1. A null servicesList also ends in the catch and
	        // gives 1.
	        int retVal = 0;
	        SchedulerAccessMethods schedulerAccessMethods = null;
	        
	        try {
	            schedulerAccessMethods = new SchedulerAccessMethods();
	            for( int i=0; i<servicesList.length; i++ ) {
	                Calendar lastRunCal = GregorianCalendar.getInstance();
	                lastRunCal.getTimeInMillis();
	                // Calendar.HOUR_OF_DAY is the 24-hour field, so this gives 00:00:00.000 of the
	                // current day. This value is stored as the last run time and is the base for the next run date.
	                lastRunCal.set(Calendar.HOUR_OF_DAY, 0);
	                lastRunCal.set(Calendar.MINUTE, 0);
	                lastRunCal.set(Calendar.SECOND, 0);
	                lastRunCal.set(Calendar.MILLISECOND, 0); 
	                             
	                // Next run date computed from the service's interval and interval unit
	                long nextRunDate = new EvaluationTimeHelper().calculateNextEval(-1L, lastRunCal.getTimeInMillis(), null,
	                		new Long(servicesList[i].getIntervalUnit()).intValue(),
	                		new Long(servicesList[i].getScheduledInterval()).intValue(), -1, -1, -1L, "");
	            	// Before calculateNextEval, the interval and unit are narrowed to int with
	            	// intValue, which keeps only the low 32 bits; the remaining arguments are the
	            	// fixed -1, null and empty values shown. The stored row takes priority,
	            	// interval, unit and status from the service, the midnight last run, the
	            	// helper's next run and -1 as its final field.
	            	schedulerAccessMethods.addOrUpdateModelServiceConfigBean(
	                    new ModelServiceConfigBean (modelId,servicesList[i].getTaskName(),servicesList[i].getPriority(), 
	                             servicesList[i].getScheduledInterval(), servicesList[i].getIntervalUnit(), new UTCDate(lastRunCal.getTimeInMillis()),
	                             servicesList[i].getStatus(), null, null, new UTCDate(nextRunDate), -1L));
	            }

	            // A single commit after the loop, so an exception on any service skips it and the
	            // catch returns 1 without this commit having run.
	            schedulerAccessMethods.commit();
	            
	        }
	        catch(Exception e) {
	            if( logger.isLoggable( Level.SEVERE )) {
	                logger.logp( Level.SEVERE, CLASSNAME, methodName, 
	                		com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);
	            }
	            FFDCFilter.processException( e, CLASSNAME + "." + methodName,  
	                            "99", this);  	           
	            retVal = 1;
	        }
	        finally {
	        	// closeConnection is used here instead of the isClosed check found in the other
	        	// methods.
	        	if (schedulerAccessMethods != null) {
	        		schedulerAccessMethods.closeConnection();
	        		schedulerAccessMethods = null;
	        }
	        }
	                
	        return retVal;
	    }	

	    
	   
	    /**
	     *
	     * @param modelId
	     * @param version
	     * @param servicesList
	     * @return 0 on success, 1 on failure
	     */
	    public int registerVersionToScheduler( String modelId, long version, SchedulerService[] servicesList ) {
	       
	        // Writes one version-level row per service for modelId and version, with null, null,
	        // -1 and null in the remaining fields and a single commit after the loop.
	        String methodName = "registerVersionToScheduler(String modelId, long version)"; 
	        if (logger.isLoggable(Level.FINER)) {
	            logger.logp( Level.FINER, CLASSNAME,  methodName, "Entry");
	        }
	            
	        int retVal = 0;
	        SchedulerAccessMethods schedulerAccessMethods = null;
	        
	        try {
	            schedulerAccessMethods = new SchedulerAccessMethods();
	            for( int i=0; i<servicesList.length; i++ ) {
	            	// ABX cube refresh and archive purge services are registered with status 0
	            	if("DSS_ABX_CUBE_REFRESH_SERVICE".equals(servicesList[i].getTaskName()) || "DSS_ARCHIVE_PURGE_SERVICE".equals(servicesList[i].getTaskName()) )
	            	{
	            		// This status 0 differs from the 1 that initializeServices gives these two
	            		// services at model level. For example, the archive purge service is
	            		// stored with 1 in its model row and 0 in its version row.
	            		schedulerAccessMethods.addOrUpdateModelVersionServiceConfigBean(
	                            	new ModelVersionServiceConfigBean (modelId,version,servicesList[i].getTaskName(),0L,null,null,-1L,null));                       
	            	}
	            	else
	            	{
	            		// All other services copy the status computed by initializeServices, so
	            		// the DMS call service can be -1, 0 or 1 here and cube summary refresh is
	            		// -1.
	            		schedulerAccessMethods.addOrUpdateModelVersionServiceConfigBean(
	            				new ModelVersionServiceConfigBean (modelId,version,servicesList[i].getTaskName(),servicesList[i].getStatus(),null,null,-1L,null));
	            	}
	            }

	            schedulerAccessMethods.commit();
	        }
	        catch(Exception e) {
	            if( logger.isLoggable( Level.SEVERE )) {
	                logger.logp( Level.SEVERE, CLASSNAME, methodName, 
	                		com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);
	            }
	            FFDCFilter.processException( e, CLASSNAME + "." + methodName,  
	                            "99", this);  	           
	            retVal = 1;
	        }
	        finally {
	        	if (schedulerAccessMethods != null) {
	        		schedulerAccessMethods.closeConnection();
	        		schedulerAccessMethods = null;
	        }
	        }
	                
	        return retVal;
	    }	  
	    
	    
	    /**
	     *
	     * @param modelId
	     * @param version
	     * @return the default services of the model
	     * @throws PersistenceException
	     */
	    public SchedulerService[] initializeServices( String modelId, long version ) throws PersistenceException {
	        // Determine if the services should be suspended or not
	        String methodName = "initializeServices(String modelId, long version)";
	        // Fixed array of seven services. Only entry 0 depends on stored data; the other six
	        // have constant settings.
	        SchedulerService servicesList[] = new SchedulerService[7];
	        boolean isModelReady = true;
	        // Entry 0 defaults to interval 5 with unit 1. Its status, and possibly its interval,
	        // are set from the repository below.
	        servicesList[0] = new SchedulerService( "DSS_DMS_CALL_SP_SERVICE" );
	        servicesList[0].setPriority( 10L );
	        servicesList[0].setScheduledInterval( 5L );
	        servicesList[0].setIntervalUnit( 1L );

        // The step is looked up under "/" + modelId for this version. A missing step and an
        // incomplete step both give status -1.
        MetaModelStep step1MetaObj = monrepos.getStepByNameAndModelIdAndVersion("/"+modelId, version, "runCreateDMSScript");
        // first step: get this from the runCreateDMSScript step
        if(step1MetaObj != null)
        {
        		if (step1MetaObj.getIsComplete().shortValue() == 1) {
        			if (logger.isLoggable(Level.FINER)) {
        				logger.logp( Level.FINER, CLASSNAME,  methodName, "migrated model");
        			}
        	        // step 2: check the dms table for suspended entries
        	        List<DmsMetadata> dmsMetadataElements = monrepos.getDmsMetadataByModelIdAndVersion(modelId, version);
    	        	// A null or empty list leaves isModelReady true, so the service starts as
    	        	// ready (0).
    	        	if(dmsMetadataElements != null)
    	        	{
    	        		if (logger.isLoggable(Level.FINER)) {
    	        			logger.logp( Level.FINER, CLASSNAME,  methodName, "DMS entries exist");
    	        		}	
    	        		for(int i=0; i<dmsMetadataElements.size();i++)
    	        		{
    	        			DmsMetadata dmsData = dmsMetadataElements.get(i);
    	        			// The first entry with suspended flag 1 marks the model as not ready
    	        			// and ends the scan. For example, flags 0, 1, 0 give status 1.
    	        			if(dmsData.getSuspendedFlag().shortValue() == 1)
    	        			{
    	        				if (logger.isLoggable(Level.FINER)) {
    	        					logger.logp( Level.FINER, CLASSNAME,  methodName, "Found a suspended MC");
    	        				}	
    	        				isModelReady= false;
    	        				break;
    	        			}
    	        		}
    	        	}
    	        	// Ready by default unless a suspended entry was found
    	        	if(isModelReady)
    	        		servicesList[0].setStatus( 0L );
    	        	else
    	        		servicesList[0].setStatus( 1L );
    	        }
        		else{
	        		servicesList[0].setStatus(-1L);
        		}
        }
        else
        {
        	if (logger.isLoggable(Level.FINER)) {
        		logger.logp( Level.FINER, CLASSNAME,  methodName, "New model");
        	}
        	servicesList[0].setStatus(-1L);
        }
        		
        // Take the DMS interval of the latest undeleted version as the service interval
	List<DmsMetadata> undeletedDmsMetadataElements = monrepos.getDmsMetadataByModelIdAndDeleteFlag(modelId, new Short((short)0));
	// lastProcDate holds a version number, not a date. Because it starts at 0, entries with
	// version 0 or below are never chosen.
	long lastProcDate =0; // this holds the highest undeleted version found
	long procDateinMinutes = 0;
    if(undeletedDmsMetadataElements != null){
    	if (logger.isLoggable(Level.FINER)) {
            logger.logp( Level.FINER, CLASSNAME,  methodName, "undeleted DMS entries exist");
    	}	
    	for(int i=0; i<undeletedDmsMetadataElements.size();i++){
    		DmsMetadata dmsData = undeletedDmsMetadataElements.get(i);
    		long tmpVersion =  dmsData.getVersion(); 
    		// Strict > keeps the first entry among equal versions. For undeleted entries at
    		// version 3 (interval 10) and version 7 (interval 15), the loop ends with 7 and 15, so
    		// entry 0 gets interval 15.
    		if(tmpVersion >lastProcDate ){
    			lastProcDate = tmpVersion;
    			procDateinMinutes = dmsData.getDmsInterval();
    			if (logger.isLoggable(Level.FINER)) {
    	            logger.logp( Level.FINER, CLASSNAME,  methodName, "new interval = " + procDateinMinutes);
    	    	}	
    		}       		
    	}
    }
    // With no undeleted entry above version 0, the default interval of 5 stays.
    if(lastProcDate>0){
    	servicesList[0].setScheduledInterval(procDateinMinutes);
    }
	    
	        // The remaining services have fixed settings, with priorities rising by 10 per array
	        // index from 20 to 70. KPI history and prediction start at status 0.
	        servicesList[1] = new SchedulerService( "DSS_KPI_HISTORY_SERVICE" );
	        servicesList[1].setPriority( 20L );
	        servicesList[1].setScheduledInterval( 1L );
	        servicesList[1].setIntervalUnit( 2L );
	        	servicesList[1].setStatus( 0L );
	        
	        servicesList[2] = new SchedulerService( "DSS_KPI_PREDICTION_SERVICE" );
	        servicesList[2].setPriority( 30L );
	        servicesList[2].setScheduledInterval( 1L );
	        servicesList[2].setIntervalUnit( 2L );
	        	servicesList[2].setStatus( 0L );
	    
	        servicesList[3] = new SchedulerService( "DSS_DYNAMIC_ALERT_EVAL_SERVICE" );
	        servicesList[3].setPriority( 40L );
	        servicesList[3].setScheduledInterval( 1L );
	        servicesList[3].setIntervalUnit( 1L );
	        // Alerts are always evaluated
	        servicesList[3].setStatus( 0L );
	        
	        // Cube summary refresh starts at -1, and ABX cube refresh and archive purge start at
	        // 1. registerVersionToScheduler overrides the last two with 0 in the version rows.
	        servicesList[4] = new SchedulerService( "DSS_CUBE_SUMMARY_REFRESH_SERVICE" );
	        servicesList[4].setPriority( 50L );
	        servicesList[4].setScheduledInterval( 1L );
	        servicesList[4].setIntervalUnit( 2L );
	        servicesList[4].setStatus( -1L );

	        servicesList[5] = new SchedulerService( "DSS_ABX_CUBE_REFRESH_SERVICE" );
	        servicesList[5].setPriority( 60L );
	        servicesList[5].setScheduledInterval( 1L );
	        servicesList[5].setIntervalUnit( 2L );
	        servicesList[5].setStatus( 1L );
	        
	        servicesList[6] = new SchedulerService( "DSS_ARCHIVE_PURGE_SERVICE" );
	        servicesList[6].setPriority( 70L );
	        servicesList[6].setScheduledInterval( 1L );
	        // Archive purge is the only service with interval unit 3.
	        servicesList[6].setIntervalUnit( 3L );
	        servicesList[6].setStatus( 1L );
	        
	        return servicesList;      
	    }
	    
    /**
     * Removes stale scheduler service registrations of a model, keeping
     * all installed versions.
     *
     *  returns 0 when successfull.
     * @param modelId
     * @return 0
     */
    public int cleanupScheduledServiceRegForModel( String modelId ) 
			throws Exception {
		// Passing -1 keeps every installed version in the remaining list. The model configuration,
		// model services and task are therefore removed only when the model has no installed
		// version at all, while rows of versions that are no longer installed are cleaned up
		// either way. It returns 0 when it returns; errors arrive as exceptions from the overload.
		if (logger.isLoggable (java.util.logging.Level.FINER)) {
			logger.logp (
					java.util.logging.Level.FINER,
					CLASSNAME,
					"cleanupScheduledServiceRegForModelVersion(String modelId)",
					"Entry: modelId=" + modelId);
		}

		int retVal = this.cleanupScheduledServiceRegForModel (modelId, -1L);

		if (logger.isLoggable (java.util.logging.Level.FINER)) {
			logger.logp (
					java.util.logging.Level.FINER,
					CLASSNAME,
					"cleanupScheduledServiceRegForModelVersion(String modelId)",
					"Exit: retVal=" + retVal);
		}

		return retVal;
	}	
	
    /**
     * Removes stale scheduler service registrations of a model. The model
     * configuration, its services and its scheduler task are removed when
     * no other version of the model remains.
     *
     *  returns 0 when successfull.
     * @param modelId
     * @param newlyInstalledVersion the version to leave out, or -1 to keep all versions
     * @return 0
     */
    protected int cleanupScheduledServiceRegForModel( String modelId, long newlyInstalledVersion ) 
			throws Exception {
		if (logger.isLoggable (java.util.logging.Level.FINER)) {
			logger.logp (
					java.util.logging.Level.FINER,
					CLASSNAME,
					"cleanupScheduledServiceRegForModelVersion(String modelId, long newlyInstalledVersion)",
					"Entry: modelId=" + modelId + " newlyInstalledVersion=" + newlyInstalledVersion);
		}
        
		LifecycleAccess lifecycleAccess = null;
		SchedulerAccessMethods schedulerAccessMethods = null;
		// Installed versions other than newlyInstalledVersion. It decides whether the model-level
		// rows go, and it is passed to cleanupInvalidVersionServices below.
		ArrayList<Long> remainingVersionsList = new ArrayList<Long>();
		boolean hasRemainingVersions = false;
		String taskId = null;

		try {
			lifecycleAccess = new LifecycleAccess ();
			long[] remainingVersions = lifecycleAccess.getAllVersionsOfModel (modelId);

			// Leave out the newly installed version; -1 keeps all versions.
			for (int i = 0; i < remainingVersions.length; i++) {
				// Example: installed versions 3 and 5 with newlyInstalledVersion 5 leave [3], so
				// the model rows stay. Version 5 installed alone leaves [], so the model rows and
				// the task are removed. With -1, both 3 and 5 stay.
				if (newlyInstalledVersion == -1 || newlyInstalledVersion != remainingVersions[i])
					remainingVersionsList.add (remainingVersions[i]);
			}

			if (remainingVersionsList.size () > 0) { // There are other versions available
				hasRemainingVersions = true;
			}

			schedulerAccessMethods = new SchedulerAccessMethods ();

			// Do not perform these operations if there are other versions available
			ModelConfigBean modelConfigBean = schedulerAccessMethods.getModelConfigBeanByModelId (modelId, false);
			if (modelConfigBean != null) {
				
				if (hasRemainingVersions == false) 
				{
					// The task id is captured before deleteModelConfig removes the row that holds
					// it; the task is cancelled only after the database work below.
					taskId = modelConfigBean.getTaskId ();
										
					schedulerAccessMethods.deleteCubeStatus (modelId, 0L);
					schedulerAccessMethods.deleteModelConfig (modelId);
					schedulerAccessMethods.commit ();
				}
			}

			// Delete the service entries of the model
			ModelServiceConfigBean[] serviceConfigBeans = schedulerAccessMethods.getTasksByModelId (modelId);
			// Model-level service rows are deleted only when no version remains, with one commit
			// per row.
			if (serviceConfigBeans != null && hasRemainingVersions == false) {
				for(int i = 0; i < serviceConfigBeans.length; i++) {
					schedulerAccessMethods.deleteServiceByModel (modelId,serviceConfigBeans[i].getServiceName());
					schedulerAccessMethods.commit ();
				}				
			}
			
			// Runs in every case, including when other versions remain, and its changes are
			// committed by the next call.
			schedulerAccessMethods.cleanupInvalidVersionServices(modelId, remainingVersionsList);

			schedulerAccessMethods.commit();			
			
			// Do not perform these operations if there are other versions available
			if (hasRemainingVersions == false && taskId != null) {
                // remove from the scheduler
				SchedulerUtil schedUtil = new SchedulerUtil();
				// When there was no model configuration row, taskId stays null and no task is
				// cancelled.
				Scope scope = SchedulerUtil.getSchedulerScope("IBM_WBM_DATA_SERVICES") ;
				SchedulerUtil.getSchedulerMBean(scope);
				schedUtil.cancel (scope, taskId);				
			}				
		} catch (SQLException e) {
			// SQLException, SchedulerDataAccessException and DataAccessException are logged and
			// rethrown. Any other exception leaves the method unlogged, with the connections still
			// closed by the finally.
			if (logger.isLoggable (java.util.logging.Level.SEVERE)) {
				logger.logp (
						java.util.logging.Level.FINE,
						CLASSNAME,
						"cleanupScheduledServiceRegForModelVersion(String modelId, long newlyInstalledVersion)",
						"Failed to obtain model versions from LifecycleAccess due to SQLException: " + e.getMessage ());
			}
			// Rethrown so the caller stops; registerModelVersionToScheduler catches it and returns
			// -1.
			throw e;
			
		} catch (SchedulerDataAccessException e) {
			if (logger.isLoggable (java.util.logging.Level.SEVERE)) {
				logger.logp (
						java.util.logging.Level.FINE,
						CLASSNAME,
						"cleanupScheduledServiceRegForModelVersion(String modelId, long newlyInstalledVersion)",
						"Failed to delete scheduled service entries from the database tables: " + e.getMessage());
			}
			throw e;
			
		} catch (DataAccessException e) {
			if (logger.isLoggable (java.util.logging.Level.SEVERE)) {
				logger.logp (
						java.util.logging.Level.FINE,
						CLASSNAME,
						"cleanupScheduledServiceRegForModelVersion(String modelId, long newlyInstalledVersion)",
						"Failed to obtain model versions from LifecycleAccess due to DataAccessException: " + e.getMessage ());
				
			}
			throw e;
			
		} finally {
			// Close the connections before exiting the method
			try {
				// Close failures of the scheduler connection are ignored. Those of the
				// LifecycleAccess connection are logged and sent to FFDC but not thrown, so they
				// do not hide an exception already in flight.
				if (schedulerAccessMethods != null && !schedulerAccessMethods.getConnection ().isClosed ()) {
					schedulerAccessMethods.getConnection ().close ();
				}
			} catch (SQLException e) {
			}
			
			try {
				if (lifecycleAccess != null && !lifecycleAccess.getConnection ().isClosed ()) {
					lifecycleAccess.closeConnection ();
				}
			} catch (SQLException e) {
				if (logger.isLoggable (java.util.logging.Level.SEVERE)) {
					logger.logp (
							java.util.logging.Level.FINE,
							CLASSNAME,
							"cleanupScheduledServiceRegForModelVersion(String modelId, long newlyInstalledVersion)",
							"Failed to close database connection for LifecycleAccess."
					);
				}
				if( logger.isLoggable( Level.SEVERE )) {
		            logger.logp( Level.SEVERE, CLASSNAME, 
		            	"cleanupScheduledServiceRegForModelVersion(String modelId, long newlyInstalledVersion)", 
		            	null, e);
		        }
				FFDCFilter.processException( e, 
						CLASSNAME + "." + "cleanupScheduledServiceRegForModelVersion" +
							"(String modelId, long newlyInstalledVersion)",  
		                "714", this);  				
			}						
		}		
		// Reached only when nothing was thrown, so 0 is the only value this method returns.
		return 0;
	}		
		
}
