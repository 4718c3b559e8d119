/*
 * Creates, runs and deletes the Cognos query service task that the log and error messages call the
 * cache clearing job, using the content manager service m_cmService and job service m_jService
 * inherited from CognosConfig. The expected order is addCognosCacheClearingTask, then
 * runCognosCacheClearingTask, then deleteCognosCacheClearingTask, each given the same task name,
 * because all three address /adminFolder/queryServiceTask[@name='<task name>']. Every service call
 * is bracketed by setBiBusHeader on the stub just before it and saveBiBusHeader just after.
 * Running polls the asynchronous reply a configured number of times and throws if the job has
 * still not finished.
 */
package com.ibm.wbimonitor.admin.command.cognos;

import com.cognos.developer.schemas.bibus._3.AddOptions;
import com.cognos.developer.schemas.bibus._3.AsynchReply;
import com.cognos.developer.schemas.bibus._3.AsynchReplyStatusEnum;
import com.cognos.developer.schemas.bibus._3.AsynchSecondaryRequest;
import com.cognos.developer.schemas.bibus._3.BaseClass;
import com.cognos.developer.schemas.bibus._3.DeleteOptions;
import com.cognos.developer.schemas.bibus._3.GenericOptionBoolean;
import com.cognos.developer.schemas.bibus._3.GenericOptionStringArray;
import com.cognos.developer.schemas.bibus._3.Option;
import com.cognos.developer.schemas.bibus._3.OptionArrayProp;
import com.cognos.developer.schemas.bibus._3.ParameterValue;
import com.cognos.developer.schemas.bibus._3.PropEnum;
import com.cognos.developer.schemas.bibus._3.QueryServiceTask;
import com.cognos.developer.schemas.bibus._3.QueryTaskOptionEnum;
import com.cognos.developer.schemas.bibus._3.SearchPathSingleObject;
import com.cognos.developer.schemas.bibus._3.StringProp;
import com.cognos.developer.schemas.bibus._3.TokenProp;
import com.cognos.developer.schemas.bibus._3.UpdateActionEnum;
import com.cognos.org.apache.axis.client.Stub;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CognosConfigForCacheClearing extends CognosConfig {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2011, 2012.";	
    private final static String CLASS_NAME = CognosConfigForCacheClearing.class.getName(); 
    private static final Logger logger = Logger.getLogger(CLASS_NAME);     
    /**
     * Upper bound on wait calls in runCognosCacheClearingTask, read once at class load from the
     * CACHE_CLEAR_WAIT_COUNT property with "1" as the second argument. A value that
     * Integer.parseInt cannot read makes class initialisation fail. A value of zero or less means
     * no wait call is ever made.
     */
    private final static int LOOP_COUNT = Integer.parseInt(Helper.getMonitorCongnosProperty("CACHE_CLEAR_WAIT_COUNT", "1")); 
    
	public CognosConfigForCacheClearing(){}
	
    	
	/**
	 * Builds the task object locally and sends it to the content manager under /adminFolder. The
	 * datasource text goes into the task's options with a wildcard path appended. Remote failures
	 * surface as RemoteException.
	 */
	public void addCognosCacheClearingTask(String datasource, String cTaskName) throws RemoteException{
		
		logger.entering(CLASS_NAME, "addCognosCacheClearingTask");
		logger.logp(Level.FINER, CLASS_NAME, "addCognosCacheClearingTask", " datasource:" + datasource +", taskName: "+ cTaskName);
		
		QueryServiceTask qst = new QueryServiceTask();
		
		//build search path for new task
		PropEnum[] searchPathPE = new PropEnum[] { PropEnum.searchPath };
		String adminPath = "/adminFolder";
		final String taskname = String.format("/queryServiceTask[@name='%s']", cTaskName);
		final String searchPath = adminPath + taskname;
	
		//create token for search path name
		TokenProp tp = new TokenProp();
		// The same cTaskName is later formatted into the search path used by run and delete, so
		// callers must pass an identical name to all three methods.
		tp.setValue(cTaskName);
		qst.setDefaultName(tp);
		
		//create options for search path
		GenericOptionBoolean genericOptionBool = new GenericOptionBoolean();
		// First option: the value1 boolean option of QueryTaskOptionEnum, switched on.
		genericOptionBool.setName(QueryTaskOptionEnum.value1.toString());
		genericOptionBool.setValue(true);
		//specify datasource in the options
		//example GO Sales (analysis)"/"*"/"*
		String quoteStr = "\"";
		GenericOptionStringArray genericOptionArr = new GenericOptionStringArray();
		genericOptionArr.setName(QueryTaskOptionEnum.value2.toString());		
		// The datasource is concatenated as is; for datasource Sales, the single array entry is
		// Sales"/"*"/"*, that is, the name followed by two quoted wildcard segments.
		genericOptionArr.setValue(new String[] {datasource +quoteStr +"/" +quoteStr +"*"
												+quoteStr +"/" +quoteStr +"*"});

		// build option
		Option[] cognosOptions = new Option[] { genericOptionBool,
				genericOptionArr };
		
		OptionArrayProp oap = new OptionArrayProp();
		oap.setValue(cognosOptions);	
		qst.setOptions(oap);	
	
		//add an "add options" object
		AddOptions addOpt = new AddOptions();
		// With the replace update action, an existing object of the same name under /adminFolder
		// is replaced instead of the add faulting.
		addOpt.setUpdateAction(UpdateActionEnum.replace);
		
		// The header is set on the content manager stub immediately before the add and saved right
		// after it, the same bracket used around every service call in this class.
		super.setBiBusHeader((Stub)m_cmService);		
		m_cmService.add(new SearchPathSingleObject(adminPath),new BaseClass[] { qst }, addOpt);
		saveBiBusHeader((Stub)m_cmService);

		logger.exiting(CLASS_NAME, "addCognosCacheClearingTask");		
	}//end of method
	
	
	/**
	 * Starts the stored task through the job service. If the first reply is neither complete nor
	 * conversationComplete, it calls wait on the reply's primary request up to LOOP_COUNT times.
	 * With LOOP_COUNT 1 and a job still pending after one wait, loopCount reaches 1, the loop
	 * breaks and an Exception is thrown. An exception from the initial run call propagates without
	 * a log entry.
	 */
	public void runCognosCacheClearingTask(String cTaskName) throws Exception{
		logger.entering(CLASS_NAME, "runCognosCacheClearingTask");						
		long startTime = System.currentTimeMillis();		
		int loopCount = 0;
		final String taskname = String.format("/queryServiceTask[@name='%s']", cTaskName);
		String adminPath = "/adminFolder";
		final String searchPath = adminPath + taskname;	

		logger.logp(Level.FINER, CLASS_NAME, "runCognosCacheClearingTask", " about to run cache clear job for " + cTaskName);		
	    super.setBiBusHeader((Stub)m_jService);	    
	    // Null parameter values and options are passed; the task is addressed only by its search
	    // path.
	    AsynchReply ayncReply = m_jService.run(new SearchPathSingleObject(searchPath), null, null);
	    super.saveBiBusHeader((Stub)m_jService);
	    logger.logp(Level.FINER, CLASS_NAME, "runCognosCacheClearingTask", "m_jService.run asynch status=" + ayncReply.getStatus());
	    // Both complete and conversationComplete count as finished, here, in the loop condition
	    // and in the final check.
	    if (!(ayncReply.getStatus().equals(AsynchReplyStatusEnum.complete) || ayncReply.getStatus().equals(AsynchReplyStatusEnum.conversationComplete))){
	    	logger.logp(Level.FINER, CLASS_NAME, "runCognosCacheClearingTask", " asynch reply not complete");
	    	while (!(ayncReply.getStatus().equals(AsynchReplyStatusEnum.complete) || ayncReply.getStatus().equals(AsynchReplyStatusEnum.conversationComplete))){
	    		
	    		// Checked before each wait, so at most LOOP_COUNT wait calls happen; the loop also
	    		// ends as soon as a reply reports finished.
	    		if (loopCount >= LOOP_COUNT){ //configured number of waits reached
	    			break;
	    		}
	    		
	    		//did not finish or fail so wait
	    		logger.logp(Level.FINER, CLASS_NAME, "runCognosCacheClearingTask", " about to wait");
	    		try{
	    			// Incremented before the call, so a wait that throws still counts in the total
	    			// reported below.
	    			loopCount = loopCount + 1;
		    		super.setBiBusHeader((Stub)m_jService);
		    		// Each wait replaces ayncReply, so the next status test and the next wait use
		    		// the newest reply's primary request.
		    		ayncReply = m_jService.wait(ayncReply.getPrimaryRequest(), new ParameterValue [] {}, new Option [] {});
		    		super.saveBiBusHeader((Stub)m_jService);	    		
		    		logger.logp(Level.FINER, CLASS_NAME, "runCognosCacheClearingTask", " after the wait -- asynchReply.getStatus()=" + ayncReply.getStatus());	    	
	    		}catch (Exception e){	    		
	    			// A failing wait is logged and ends polling without being rethrown. Because
	    			// the status is then still unfinished, the check below throws the Exception.
	    			logger.logp(Level.WARNING, CLASS_NAME, "runCognosCacheClearingTask", " Problem waiting for asynchReply to complete " + e.getMessage()); 
	    			break;
	    		}		    	    	
	        }//end while loop
	    	    	    	
	    	long endTime = System.currentTimeMillis();	
			long diffTimeWaited = endTime - startTime;
	    	// The elapsed time covers the run call plus all waits, measured from the start of the
	    	// method.
	    	if (!(ayncReply.getStatus().equals(AsynchReplyStatusEnum.complete) || ayncReply.getStatus().equals(AsynchReplyStatusEnum.conversationComplete))){    			
				logger.logp(Level.WARNING, CLASS_NAME, "runCognosCacheClearingTask", " Cognos cache clearing job may not have completed for " + cTaskName + " Number of waits is:" + loopCount + " time waited(millis):" + diffTimeWaited);
				// The caller receives a plain Exception, and this method leaves the task in place.
				throw new Exception("The waiting for clear cache job to complete has ended without the job completing, increase the number of waits.");  
	    	}else{
	    		logger.logp(Level.FINER, CLASS_NAME, "runCognosCacheClearingTask", " Cognos cache clearing job completed for " + cTaskName + " Number of waits is:" + loopCount + " time waited(millis):" + diffTimeWaited);	    		
	    	} //end if (!(ayncReply.getStatus()...

	    }else{
	    	//completed the asynch job the first time
	    	long endTime = System.currentTimeMillis();	
			// The elapsed time here covers only the run call, since the first reply was already
			// finished and no wait was made.
			long diffTimeWaited = endTime - startTime;			
			logger.logp(Level.FINER, CLASS_NAME, "runCognosCacheClearingTask", " asynch reply complete " +" -- time waited(millis):" +diffTimeWaited); 
	    } 
	    logger.exiting(CLASS_NAME, "runCognosCacheClearingTask");
	}
	
	
	/**
	 * Linear search of the reply's secondary requests for one whose name equals cognosRequestName
	 * exactly, since compareTo returning 0 means equal strings. An empty array gives false, and a
	 * null array from the reply would throw NullPointerException.
	 */
	public boolean hasSecondaryRequest(AsynchReply reply, String cognosRequestName){
	 	AsynchSecondaryRequest secondaryRequests [] = reply.getSecondaryRequests();
	 	for (int index = 0; index < secondaryRequests.length; index++){
	 		AsynchSecondaryRequest req = secondaryRequests[index];		 	
		 	if (req.getName().compareTo(cognosRequestName) == 0)
				return true;	 	
	 	}
		return false;
	}
	
	
	/**
	 * Builds a task object with the same name and options that addCognosCacheClearingTask sets,
	 * plus the full search path, and asks the content manager to delete it. The datasource is used
	 * only to fill the options.
	 */
	public void deleteCognosCacheClearingTask(String datasource, String cTaskName) throws RemoteException{		
		logger.entering(CLASS_NAME, "deleteCognosCacheClearingTask");
		logger.logp(Level.FINER, CLASS_NAME, "deleteCognosCacheClearingTask", " datasource:" + datasource +", taskName: "+ cTaskName);
		
		//sleep for a 2 seconds
		try{ 
			// Pauses 2 seconds before the delete. An interruption or any other exception from the
			// sleep is ignored, and the delete still runs.
			Thread.sleep(2000);
		}catch (Exception e){}
				
		//build search path for new task
		QueryServiceTask qst = new QueryServiceTask();
		final String taskname = String.format("/queryServiceTask[@name='%s']", cTaskName);
		String adminPath = "/adminFolder";
		final String searchPath = adminPath + taskname;		
		// The header is set before the object is built and saved after the delete, which is the
		// only service call in between.
		super.setBiBusHeader((Stub)m_cmService);
		StringProp searchNameProp = new StringProp();
		searchNameProp.setValue(searchPath);
		// Unlike the add, the task object here carries its full search path.
		qst.setSearchPath(searchNameProp);
					
		//create token for search path name
		TokenProp tp = new TokenProp();
		tp.setValue(cTaskName);
		qst.setDefaultName(tp);
		
		//create options for search path
		GenericOptionBoolean genericOptionBool = new GenericOptionBoolean();
		genericOptionBool.setName(QueryTaskOptionEnum.value1.toString());
		genericOptionBool.setValue(true);
		//specify datasource in the options
		//example GO Sales (analysis)"/"*"/"*
		String quoteStr = "\"";		
		GenericOptionStringArray genericOptionArr = new GenericOptionStringArray();
		genericOptionArr.setName(QueryTaskOptionEnum.value2.toString());
		genericOptionArr.setValue(new String[] {datasource +quoteStr +"/" +quoteStr +"*"
												+quoteStr +"/" +quoteStr +"*"});
		
		// build option
		Option[] cognosOptions = new Option[] { genericOptionBool,
				genericOptionArr };
			
		OptionArrayProp oap = new OptionArrayProp();
		oap.setValue(cognosOptions);
		qst.setOptions(oap);
		
				
		
		DeleteOptions deleteOptions = new DeleteOptions();
		
		// Deletion is forced and recursive, and faultIfObjectReferenced is off, so references to
		// the task do not make the delete fault.
		deleteOptions.setForce(true);
		deleteOptions.setRecursive(true);
		deleteOptions.setFaultIfObjectReferenced(false);
						
		m_cmService.delete(new BaseClass[] { qst }, deleteOptions);
							
		saveBiBusHeader((Stub)m_cmService);
		
		logger.exiting(CLASS_NAME, "deleteCognosCacheClearingTask");
	} //end of delete()

}//end of class
