/*
 * Runs administrative actions against a workflow server for the dashboard: terminating, suspending
 * and resuming a process instance, listing the owners of its ready work items, and moving one
 * ready work item from one owner to another. Callers enter through callProcessFunction,
 * callActivityFunction or getWorkItemUsers. Each action first calls initAgentAndLogon, which,
 * under the class lock, reuses or rebuilds the one static agent kept for the last configuration id
 * and then logs on a new execution service session. The action looks up the process instance by
 * its key and then works on it, or on work items selected by a filter string. After a successful
 * logon, the session is logged off in a finally block around the action's main work. Workflow API
 * failures are logged at SEVERE with the password masked and rethrown as DashboardException
 * carrying a message key and its arguments.
 */
package com.ibm.wbimonitor.dashboard.client.monitor.process.adminfunctions;

import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.util.BitwiseOperations;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.workflow.api.Agent;

import java.util.HashSet;
import java.util.logging.Logger;

 /**
 *  Connects to an MQ Workflow server and performs administrative actions on process instances
 *  and their work items.
 */
public class Mqwf35Manager {
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) "
												+ "Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted "
												+ "Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract "
												+ "with IBM Corp.";

	/**
	 * The logger is bound to the named resource bundle, so message keys such as
	 * view.exception.transfer, passed to logp with argument arrays, are resolved through that
	 * bundle when the record is formatted.
	 */
	private static Logger logger = Logger.getLogger(Mqwf35Manager.class.getName(),
			"com.ibm.wbimonitor.dashboard.client.i18n.monitor_message");

	/**
	 * Agent cached across calls for the configuration id in cConfigID; initAgent replaces it
	 * whenever a call arrives with a different id. It is read and written only inside synchronized
	 * static methods, which all lock the class object.
	 */
	private static Agent cAgent;
	/**
	 * Configuration id the cached agent belongs to; it is null until the first initAgent call, and
	 * because cAgent also starts null, that first call always creates an agent.
	 */
	private static String cConfigID;

	// agent name
	private static String cAgentName = "";

	// written to the log instead of the password or credentials
	private static final String PASSWORD_MASK = "****";
	
	/**
	 * Moves the single ready work item of activity actID, in process instance processKey, from
	 * fromUser to toUser. It first resolves the instance's name, because the work item filter
	 * matches on PROCESS_NAME rather than on the key. It then queries with state, activity name,
	 * process name and owner, and transfers the one match.
	 */
	private static void transfer(final String configID, final String user, final String passwd, final boolean isCredentials, final String processKey, final String actID, final String fromUser, final String toUser) throws DashboardException {
		if(logger.isLoggable(WsLevel.FINER))
		     logger.logp(WsLevel.FINER,Mqwf35Manager.class.getName(),
		     		"transfer"+"(String "+"configID = " + configID
		        		+ ", String "+"user = " + user
		        		+ ", String "+"passwd = " + PASSWORD_MASK
		        		+ ", boolean "+"isCredentials = " + isCredentials
		        		+ ", String "+"processId = " + processKey
		        		+ ", String "+"activityName = " + actID
		        		+ ", String "+"fromUserId = " + fromUser
		        		+ ", String "+"toUserId = " + toUser
		        		+ ")",
		        		"Method Started");
		// Logon happens before any try block, so a logon failure throws from here as
		// DashboardException, and no logoff is attempted because no session was returned.
		com.ibm.workflow.api.ExecutionService facService = initAgentAndLogon(configID, user, passwd, isCredentials);
		String processName = "";
		
		// If we can not determine the mqwf-process name for this process instance, then let's give up.
        try {
        	// Any FmcException from this lookup or from reading the name ends the method with
        	// view.exception.queryProcessName and the process key as its argument.
        	com.ibm.workflow.api.ProcessInstance mqwfProcess = facService.persistentProcessInstance(processKey);
        	processName = mqwfProcess.name();
        } catch (com.ibm.workflow.api.FmcException fmc) {
        	// One argument array serves both the keyed SEVERE record and the thrown exception.
        	Object[] objs = {processKey};
        	if (logger.isLoggable(WsLevel.SEVERE))
	    		  logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(),
	    				  "transfer"+"(String "+"configID = " + configID
					        		+ ", String "+"user = " + user
					        		+ ", String "+"passwd = " + PASSWORD_MASK
					        		+ ", boolean "+"isCredentials = " + isCredentials
					        		+ ", String "+"processId = " + processKey
					        		+ ", String "+"activityName = " + actID
					        		+ ", String "+"fromUserId = " + fromUser
					        		+ ", String "+"toUserId = " + toUser
					        		+ ")",
					        		 "view.exception.queryProcessName", objs);
	    		 // This second record carries the exception itself with an empty message, so the
	    		 // stack trace is logged apart from the keyed message above.
	    		 if (logger.isLoggable(WsLevel.SEVERE))
        		  logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(), "transfer"+"(String "
					        		+ "configID = " + configID
					        		+ ", String "+"user = " + user
					        		+ ", String "+"passwd = " + PASSWORD_MASK
					        		+ ", boolean "+"isCredentials = " + isCredentials
					        		+ ", String "+"processId = " + processKey
					        		+ ", String "+"activityName = " + actID
					        		+ ", String "+"fromUserId = " + fromUser
					        		+ ", String "+"toUserId = " + toUser
					        		+ ")", 
					        		 "",
					        		 fmc);
        	// The FmcException is kept as the cause, so callers can reach the workflow error
        	// behind the message key.
        	throw new DashboardException("view.exception.queryProcessName",objs, fmc);
        }
        
		try {
    		com.ibm.workflow.api.WorkItem workItems[] = null;
			// The filter is built as text, and each quoted value goes through escapeQuotes so that
			// a quote inside it stays within the literal. For actID Approve, processName Order1
			// and fromUser jdoe, it reads STATE = READY AND NAME = 'Approve' AND PROCESS_NAME =
			// 'Order1' AND OWNER = 'jdoe'.
			String sqlWhere = " STATE = READY AND NAME = '" + escapeQuotes(actID) + "' AND "
							+ " PROCESS_NAME = '" + escapeQuotes(processName) + "' AND "
							+ "OWNER = '" + escapeQuotes(fromUser) + "'";
			workItems = facService.queryWorkItems( sqlWhere, null, null );
			// Exactly one match is required. Zero means fromUser holds no ready item for that
			// activity, and two or more leave no single item to move; both cases raise
			// view.exception.notFoundWorkItem. If jdoe holds two ready Approve items under Order1,
			// the length is 2 and nothing is transferred.
			if ( workItems.length != 1 ) {
				Object[] objs = {processName, actID, fromUser};
    			DashboardException ex = new DashboardException("view.exception.notFoundWorkItem",objs);
    			if (logger.isLoggable(WsLevel.SEVERE))
    		  		logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(), 
    		  				"transfer"+"(String "+"configID = " + configID
					        		+ ", String "+"user = " + user
					        		+ ", String "+"passwd = " + PASSWORD_MASK
					        		+ ", boolean "+"isCredentials = " + isCredentials
					        		+ ", String "+"processId = " + processKey
					        		+ ", String "+"activityName = " + actID
					        		+ ", String "+"fromUserId = " + fromUser
					        		+ ", String "+"toUserId = " + toUser
					        		+ ")", 
    		  							"view.exception.notFoundWorkItem", objs);
    			if (logger.isLoggable(WsLevel.SEVERE))
    				logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(),"transfer"
    						+"(String "+"configID = " + configID
					        		+ ", String "+"user = " + user
					        		+ ", String "+"passwd = " + PASSWORD_MASK
					        		+ ", boolean "+"isCredentials = " + isCredentials
					        		+ ", String "+"processId = " + processKey
					        		+ ", String "+"activityName = " + actID
					        		+ ", String "+"fromUserId = " + fromUser
					        		+ ", String "+"toUserId = " + toUser
					        		+ ")",
					        		"", ex);
    			// This exception is thrown inside the try, so the finally block below still logs
    			// the session off.
    			throw ex;
    		}

    		// Hands the one matching item to toUser; an FmcException from the query or from this
    		// call is reported as view.exception.transfer.
    		workItems[0].transfer(toUser);
		}
		catch (com.ibm.workflow.api.FmcException fmc) {
			// The argument order here is activity, process name, source owner, target owner, which
			// differs from the order in the not-found case above.
			Object[] objs = {actID, processName, fromUser, toUser};
			// Unlike the other paired log calls, both records here sit inside a single isLoggable
			// check.
			if (logger.isLoggable(WsLevel.SEVERE)) {
	    		  logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(),"transfer"
	    				  +"(String "+"configID = " + configID
					        		+ ", String "+"user = " + user
					        		+ ", String "+"passwd = " + PASSWORD_MASK
					        		+ ", boolean "+"isCredentials = " + isCredentials
					        		+ ", String "+"processId = " + processKey
					        		+ ", String "+"activityName = " + actID
					        		+ ", String "+"fromUserId = " + fromUser
					        		+ ", String "+"toUserId = " + toUser
					        		+ ")",
					        		"view.exception.transfer", objs);
    		logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(),"transfer"
    				+"(String "+"configID = " + configID
	        		+ ", String "+"user = " + user
	        		+ ", String "+"passwd = " + PASSWORD_MASK
	        		+ ", boolean "+"isCredentials = " + isCredentials
	        		+ ", String "+"processId = " + processKey
	        		+ ", String "+"activityName = " + actID
	        		+ ", String "+"fromUserId = " + fromUser
	        		+ ", String "+"toUserId = " + toUser
	        		+ ")",
	        		"", fmc);
			}
    		throw new DashboardException("view.exception.transfer",objs, fmc);
		}
		finally {
			// Logoff failures of any Throwable are logged and swallowed, so they never replace the
			// exception or result of the action itself.
			try {
				facService.logoff();
			} catch (Throwable t) {
				if (logger.isLoggable(WsLevel.SEVERE))
		    		  logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(), 
		    				  "transfer"+"(String "+"configID = " + configID
						        		+ ", String "+"user = " + user
						        		+ ", String "+"passwd = " + PASSWORD_MASK
						        		+ ", boolean "+"isCredentials = " + isCredentials
						        		+ ", String "+"processId = " + processKey
						        		+ ", String "+"activityName = " + actID
						        		+ ", String "+"fromUserId = " + fromUser
						        		+ ", String "+"toUserId = " + toUser
						        		+ ")",
						        		"Exception Occured", t);
			}
		} 

		// Reached only when the transfer succeeded, since every failure path above throws.
		if (logger.isLoggable(WsLevel.FINER))
		     logger.logp(WsLevel.FINER,Mqwf35Manager.class.getName(),
		     		"transfer"+"(String "+"configID = " + configID
		        		+ ", String "+"user = " + user
		        		+ ", String "+"passwd = " + PASSWORD_MASK
		        		+ ", boolean "+"isCredentials = " + isCredentials
		        		+ ", String "+"processId = " + processKey
		        		+ ", String "+"activityName = " + actID
		        		+ ", String "+"fromUserId = " + fromUser
		        		+ ", String "+"toUserId = " + toUser
		        		+ ")",
		        		"Method Ended");
		
	}

	/**
	 * Terminates the process instance with persistent key aKey within one logon session. Any
	 * FmcException from the lookup or from terminate becomes view.exception.terminateProcess, with
	 * aKey as its only argument. Once logon has succeeded, the session is logged off on both
	 * success and failure.
	 */
	private static void terminateProcess(String configID, final String user, final String passwd, final boolean isCredentials, final String aKey) throws DashboardException {
		if(logger.isLoggable(WsLevel.FINER))
		     logger.logp(WsLevel.FINER,Mqwf35Manager.class.getName(),
		     		"terminateProcess"+"(String "+"configID = " + configID
		        		+ ", String "+"user = " + user
		        		+ ", String "+"passwd = " + PASSWORD_MASK
		        		+ ", boolean "+"isCredentials = " + isCredentials
		        		+ ", String "+"aKey = " + aKey
		        		+ ")",
		        		"Method Started");
		com.ibm.workflow.api.ExecutionService facService = initAgentAndLogon(configID, user, passwd, isCredentials);
        try {
        	com.ibm.workflow.api.ProcessInstance mqwfProcess = facService.persistentProcessInstance(aKey);
        	mqwfProcess.terminate();
        } catch (com.ibm.workflow.api.FmcException fmc) {
        	Object[] objs = {aKey};
        	if (logger.isLoggable(WsLevel.SEVERE))
	    		  logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(),
	    				  "terminateProcess"+"(String "+"configID = " + configID
					        		+ ", String "+"user = " + user
					        		+ ", String "+"passwd = " + PASSWORD_MASK
					        		+ ", boolean "+"isCredentials = " + isCredentials
					        		+ ", String "+"aKey = " + aKey
					        		+ ")",
					        		 "view.exception.terminateProcess", objs);
	    		 if (logger.isLoggable(WsLevel.SEVERE))
        		  logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(), "terminateProcess"+"(String "
					        		+ "configID = " + configID
					        		+ ", String "+"user = " + user
					        		+ ", String "+"passwd = " + PASSWORD_MASK
					        		+ ", boolean "+"isCredentials = " + isCredentials
					        		+ ", String "+"aKey = " + aKey
					        		+ ")", 
					        		 "",
					        		 fmc);
        	// The cause is attached, and the finally block below runs before this exception leaves
        	// the method.
        	throw new DashboardException("view.exception.terminateProcess",objs, fmc);
        }
        finally {
			try {
				facService.logoff();
			} catch (Throwable t) {
				if (logger.isLoggable(WsLevel.SEVERE))
		    		  logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(), 
		    				  "terminateProcess"+"(String "+"configID = " + configID
						        		+ ", String "+"user = " + user
						        		+ ", String "+"passwd = " + PASSWORD_MASK
						        		+ ", boolean "+"isCredentials = " + isCredentials
						        		+ ", String "+"aKey = " + aKey
						        		+ ")",
						        		"Exception Occured", t);
			}
		} 

		if (logger.isLoggable(WsLevel.FINER))
		     logger.logp(WsLevel.FINER,Mqwf35Manager.class.getName(),
		     		"terminateProcess"+"(String "+"configID = " + configID
		        		+ ", String "+"user = " + user
		        		+ ", String "+"passwd = " + PASSWORD_MASK
		        		+ ", boolean "+"isCredentials = " + isCredentials
		        		+ ", String "+"aKey = " + aKey
		        		+ ")",
		        		"Method Ended");
	}

	/**
	 * Suspends process instance aKey, passing deepsuspend straight to the workflow API.
	 * callProcessFunction sends false for suspendFunction and true for suspendDeepFunction. The
	 * logon, error logging and logoff follow the same pattern as terminateProcess, with
	 * view.exception.suspendProcess as the key.
	 */
	private static void suspendProcess(String configID, final String user, final String passwd,  final boolean isCredentials,  final String aKey, final boolean deepsuspend) throws DashboardException {
		if(logger.isLoggable(WsLevel.FINER))
		     logger.logp(WsLevel.FINER,Mqwf35Manager.class.getName(),
		     		"suspendProcess"+"(String "+"configID = " + configID
		        		+ ", String "+"user = " + user
		        		+ ", String "+"passwd = " + PASSWORD_MASK
		        		+ ", boolean "+"isCredentials = " + isCredentials
		        		+ ", String "+"aKey = " + aKey
		        		+ ", boolean "+"isDeep = " + deepsuspend
		        		+ ")",
		        		"Method Started");
		com.ibm.workflow.api.ExecutionService facService = initAgentAndLogon(configID, user, passwd, isCredentials);
        try {
        	com.ibm.workflow.api.ProcessInstance mqwfProcess = facService.persistentProcessInstance(aKey);
        	// The boolean is not interpreted here; the workflow API decides what deep suspension
        	// covers.
        	mqwfProcess.suspend(deepsuspend);
        } catch (com.ibm.workflow.api.FmcException fmc) {
        	Object[] objs = {aKey};
        	if (logger.isLoggable(WsLevel.SEVERE))
	    		  logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(),
	    				  "suspendProcess"+"(String "+"configID = " + configID
					        		+ ", String "+"user = " + user
					        		+ ", String "+"passwd = " + PASSWORD_MASK
					        		+ ", boolean "+"isCredentials = " + isCredentials
					        		+ ", String "+"aKey = " + aKey
					        		+ ", boolean "+"isDeep = " + deepsuspend
					        		+ ")",
					        		 "view.exception.suspendProcess", objs);
	    		 if (logger.isLoggable(WsLevel.SEVERE))
        		  logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(), "suspendProcess"+"(String "
					        		+ "configID = " + configID
					        		+ ", String "+"user = " + user
					        		+ ", String "+"passwd = " + PASSWORD_MASK
					        		+ ", boolean "+"isCredentials = " + isCredentials
					        		+ ", String "+"aKey = " + aKey
					        		+ ", boolean "+"isDeep = " + deepsuspend
					        		+ ")", 
					        		 "",
					        		 fmc);
        	throw new DashboardException("view.exception.suspendProcess",objs, fmc);
        }
        finally {
			try {
				facService.logoff();
			} catch (Throwable t) {
				if (logger.isLoggable(WsLevel.SEVERE))
		    		  logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(), 
		    				  "suspendProcess"+"(String "+"configID = " + configID
						        		+ ", String "+"user = " + user
						        		+ ", String "+"passwd = " + PASSWORD_MASK
						        		+ ", boolean "+"isCredentials = " + isCredentials
						        		+ ", String "+"aKey = " + aKey
						        		+ ", boolean "+"isDeep = " + deepsuspend
						        		+ ")",
						        		"Exception Occured", t);
			}
		} 

		if (logger.isLoggable(WsLevel.FINER))
		     logger.logp(WsLevel.FINER,Mqwf35Manager.class.getName(),
		     		"suspendProcess"+"(String "+"configID = " + configID
		        		+ ", String "+"user = " + user
		        		+ ", String "+"passwd = " + PASSWORD_MASK
		        		+ ", boolean "+"isCredentials = " + isCredentials
		        		+ ", String "+"aKey = " + aKey
		        		+ ", boolean "+"isDeep = " + deepsuspend
		        		+ ")",
		        		"Method Ended");
	}

	/**
	 * Resumes process instance aKey, passing isDeep to the workflow API. callProcessFunction sends
	 * false for resumeFunction and true for resumeDeepFunction. Failures become
	 * view.exception.resumeProcess with aKey as the argument, and the session is logged off
	 * afterwards as in the other actions.
	 */
	private static void resumeProcess(String configID, final String user, final String passwd, final boolean isCredentials,  final String aKey, final boolean isDeep) throws DashboardException {
		if(logger.isLoggable(WsLevel.FINER))
		     logger.logp(WsLevel.FINER,Mqwf35Manager.class.getName(),
		     		"resumeProcess"+"(String "+"configID = " + configID
		        		+ ", String "+"user = " + user
		        		+ ", String "+"passwd = " + PASSWORD_MASK
		        		+ ", boolean "+"isCredentials = " + isCredentials
		        		+ ", String "+"aKey = " + aKey
		        		+ ", boolean "+"isDeep = " + isDeep
		        		+ ")",
		        		"Method Started");
		com.ibm.workflow.api.ExecutionService facService = initAgentAndLogon(configID, user, passwd, isCredentials);
        try {
        	com.ibm.workflow.api.ProcessInstance mqwfProcess = facService.persistentProcessInstance(aKey);
        	mqwfProcess.resume(isDeep);
        } catch (com.ibm.workflow.api.FmcException fmc) {
        	Object[] objs = {aKey};
        	if (logger.isLoggable(WsLevel.SEVERE))
	    		  logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(),
	    				  "resumeProcess"+"(String "+"configID = " + configID
					        		+ ", String "+"user = " + user
					        		+ ", String "+"passwd = " + PASSWORD_MASK
					        		+ ", boolean "+"isCredentials = " + isCredentials
					        		+ ", String "+"aKey = " + aKey
					        		+ ", boolean "+"isDeep = " + isDeep
					        		+ ")",
					        		 "view.exception.resumeProcess", objs);
	    		 if (logger.isLoggable(WsLevel.SEVERE))
        		  logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(), "resumeProcess"+"(String "
					        		+ "configID = " + configID
					        		+ ", String "+"user = " + user
					        		+ ", String "+"passwd = " + PASSWORD_MASK
					        		+ ", boolean "+"isCredentials = " + isCredentials
					        		+ ", String "+"aKey = " + aKey
					        		+ ", boolean "+"isDeep = " + isDeep
					        		+ ")", 
					        		 "",
					        		 fmc);
        	throw new DashboardException("view.exception.resumeProcess",objs, fmc);
        }
        finally {
			try {
				facService.logoff();
			} catch (Throwable t) {
				if (logger.isLoggable(WsLevel.SEVERE))
		    		  logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(), 
		    				  "resumeProcess"+"(String "+"configID = " + configID
						        		+ ", String "+"user = " + user
						        		+ ", String "+"passwd = " + PASSWORD_MASK
						        		+ ", boolean "+"isCredentials = " + isCredentials
						        		+ ", String "+"aKey = " + aKey
						        		+ ", boolean "+"isDeep = " + isDeep
						        		+ ")",
						        		"Exception Occured", t);
			}
		} 

		if (logger.isLoggable(WsLevel.FINER))
		     logger.logp(WsLevel.FINER,Mqwf35Manager.class.getName(),
		     		"resumeProcess"+"(String "+"configID = " + configID
		        		+ ", String "+"user = " + user
		        		+ ", String "+"passwd = " + PASSWORD_MASK
		        		+ ", boolean "+"isCredentials = " + isCredentials
		        		+ ", String "+"aKey = " + aKey
		        		+ ", boolean "+"isDeep = " + isDeep
		        		+ ")",
		        		"Method Ended");
	}

	/**
	 * Returns the distinct owners of the ready work items of activity actID in process instance
	 * aKey. Like transfer, it first resolves the instance name and filters on it, but the filter
	 * has no owner clause, so every ready item of that activity under that process name counts. It
	 * is public, while the other actions are reached through the two dispatchers.
	 */
	public static String[] getWorkItemUsers(String configID, final String user, final String passwd,  final boolean isCredentials,  final String actID, final String aKey) throws DashboardException {
		if(logger.isLoggable(WsLevel.FINER))
		     logger.logp(WsLevel.FINER,Mqwf35Manager.class.getName(), 
		    		 "getWorkItemUsers"+"(String "+"configID = " + configID
		        		+ ", String "+"user = " + user
		        		+ ", String "+"passwd = " + PASSWORD_MASK
		        		+ ", boolean "+"isCredentials = " + isCredentials
		        		+ ", String "+"activityName = " + actID
		        		+ ", String "+"processInstOid = " + aKey
		        		+ ")",
		        		"Method Started");
		com.ibm.workflow.api.ExecutionService facService = initAgentAndLogon(configID, user, passwd, isCredentials);

		String processName = "";
		
        try {
        	com.ibm.workflow.api.ProcessInstance mqwfProcess = facService.persistentProcessInstance(aKey);
        	// The name, not the key, is what the work item filter below matches on.
        	processName = mqwfProcess.name();
        } catch (com.ibm.workflow.api.FmcException fmc) {
        	Object[] objs = {aKey};
        	if (logger.isLoggable(WsLevel.SEVERE))
	    		  logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(),
	    				  "getWorkItemUsers"+"(String "+"configID = " + configID
					        		+ ", String "+"user = " + user
					        		+ ", String "+"passwd = " + PASSWORD_MASK
					        		+ ", boolean "+"isCredentials = " + isCredentials
					        		+ ", String "+"activityName = " + actID
					        		+ ", String "+"processInstOid = " + aKey
					        		+ ")",
					        		 "view.exception.queryProcessName", objs);
	    		 if (logger.isLoggable(WsLevel.SEVERE))
        		  logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(), "getWorkItemUsers"+"(String "
					        		+ "configID = " + configID
					        		+ ", String "+"user = " + user
					        		+ ", String "+"passwd = " + PASSWORD_MASK
					        		+ ", boolean "+"isCredentials = " + isCredentials
					        		+ ", String "+"activityName = " + actID
					        		+ ", String "+"processInstOid = " + aKey
					        		+ ")", 
					        		 "",
					        		 fmc);
        	// Thrown from the first try, which lies outside the try that owns the finally logoff.
        	throw new DashboardException("view.exception.queryProcessName",objs, fmc);
        }
        
        try {
    		com.ibm.workflow.api.WorkItem workItems[] = null;
			// For actID Review and processName Order1, the filter reads STATE = READY AND NAME =
			// 'Review' AND PROCESS_NAME = 'Order1'.
			String sqlWhere = " STATE = READY AND NAME = '" + escapeQuotes(actID) + "' AND "
								+ " PROCESS_NAME = '" + escapeQuotes(processName) + "'";

			workItems = facService.queryWorkItems( sqlWhere, null, null );
			
			// A set drops repeated owners: ready items owned by ann, bob and ann give a
			// two-element result. HashSet keeps no order, so the names come back in no defined
			// order.
			HashSet users = new HashSet();
			// An empty query result is an error rather than an empty array, so a successful return
			// always holds at least one name.
			if ( workItems.length <= 0 ) {
				Object[] objs = {processName, actID};
    			DashboardException ex = new DashboardException("view.exception.notFoundWorkItemsUsers",objs);
    			if (logger.isLoggable(WsLevel.SEVERE))
    				logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(),
    						"getWorkItemUsers"+"(String "+"configID = " + configID
    								+ ", String "+"user = " + user
    								+ ", String "+"passwd = " + PASSWORD_MASK
    								+ ", boolean "+"isCredentials = " + isCredentials
    								+ ", String "+"activityName = " + actID
    								+ ", String "+"processInstOid = " + aKey
    								+ ")", 
    								"view.exception.notFoundWorkItemsUsers", objs);
    			if (logger.isLoggable(WsLevel.SEVERE))
    				logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(),"getWorkItemUsers"
    						+"(String "+"configID = " + configID
    								+ ", String "+"user = " + user
    								+ ", String "+"passwd = " + PASSWORD_MASK
    								+ ", boolean "+"isCredentials = " + isCredentials
    								+ ", String "+"activityName = " + actID
    								+ ", String "+"processInstOid = " + aKey
    								+ ")", 
    								"", ex);
    			// Thrown inside the try, so the finally block still logs the session off.
    			throw ex;
			} 
			else {
				// One owner per work item is collected; several items held by the same owner
				// collapse into one entry.
				for (int i = 0; i < workItems.length; i++ ) {
					users.add( workItems[i].owner() );
				}
				// Passing a zero-length String array makes toArray allocate a String array of the
				// set's size, which allows the cast to String[].
				String[] returnArray = (String[])users.toArray(new String[]{});
				if (logger.isLoggable(WsLevel.FINER))
				     logger.logp(WsLevel.FINER,Mqwf35Manager.class.getName(), "getWorkItemUsers"+"(String "+"configID = " + configID + ", String "+"user = " + user + ", String "
				        		+"passwd = " + PASSWORD_MASK + ", boolean "+"isCredentials = " + isCredentials + ", String "+"activityName = " + actID + ", String "+"processInstOid = " +
				        		aKey + ")",
				        		"Method Ended - return value = " + returnArray );
				
				// Returning here still runs the finally block, so the session is logged off before
				// the caller receives the array.
				return returnArray;
			}
        }

		catch (com.ibm.workflow.api.FmcException fmc) {
			// Here the arguments are process name, then activity, the reverse of the order used
			// for the same pair in transfer.
			Object[] objs = {processName, actID};
			if (logger.isLoggable(WsLevel.SEVERE)) {
	    		  logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(),"getWorkItemUsers"
	    				  +"(String "+"configID = " + configID
					        		+ ", String "+"user = " + user
					        		+ ", String "+"passwd = " + PASSWORD_MASK
					        		+ ", boolean "+"isCredentials = " + isCredentials
					        		+ ", String "+"activityName = " + actID
					        		+ ", String "+"processInstOid = " + aKey
					        		+ ")",
					        		"view.exception.queryWorkItemsUsers", objs);
    		logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(),"getWorkItemUsers"
    				+"(String "+"configID = " + configID
	        		+ ", String "+"user = " + user
	        		+ ", String "+"passwd = " + PASSWORD_MASK
	        		+ ", boolean "+"isCredentials = " + isCredentials
	        		+ ", String "+"activityName = " + actID
	        		+ ", String "+"processInstOid = " + aKey
	        		+ ")",
	        		"", fmc);
			}
    		// Both the query failure and an owner lookup failure arrive here as FmcException and
    		// share the key view.exception.queryWorkItemsUsers.
    		throw new DashboardException("view.exception.queryWorkItemsUsers",objs, fmc);
		}
		finally {
			try {
				facService.logoff();
			} catch (Throwable t) {
				if (logger.isLoggable(WsLevel.SEVERE))
		    		  logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(), 
		    				  "getWorkItemUsers"+"(String "+"configID = " + configID
						        		+ ", String "+"user = " + user
						        		+ ", String "+"passwd = " + PASSWORD_MASK
						        		+ ", boolean "+"isCredentials = " + isCredentials
						        		+ ", String "+"activityName = " + actID
						        		+ ", String "+"processInstOid = " + aKey
						        		+ ")",
						        		"Exception Occured", t);
			}
		} 
		
	}

	/**
	 * Doubles single quotes so that a value can be placed inside a quoted filter literal.
	 */
	private static String escapeQuotes(String value) {
		// A null value is returned unchanged instead of throwing.
		if (value == null) {
			return null;
		}
		// Every single quote is doubled, so O'Brien becomes O''Brien, which a single-quoted
		// literal reads back as O'Brien.
		return value.replace("'", "''");
	}

	/**
	 * Keeps cAgent matched to the requested configuration id. A different id, including a switch
	 * to or from null, drops the cached agent, and a missing agent is then created. Repeated calls
	 * with the same id reuse the agent, so creation happens only on the first call or after an id
	 * change.
	 */
	private static synchronized void initAgent(final String configID) throws DashboardException {
		if(logger.isLoggable(WsLevel.FINER))
		     logger.logp(WsLevel.FINER,Mqwf35Manager.class.getName(),
		     		"initAgent"+"(String "+"configID = " + configID
		        		+ ")",
		        		"Method Started");
		// The null-aware comparison lets a null id be compared with the stored one without
		// throwing.
		if(!equals(configID,cConfigID)) {
			cAgent = null;
			// The id is stored before the agent is built. If createAgent throws, cConfigID already
			// holds the new id while cAgent stays null, so the next call with the same id tries
			// creation again.
			cConfigID = configID;
		}

		if(cAgent == null) {
			cAgent = createAgent(configID);
		}

		if (logger.isLoggable(WsLevel.FINER))
		     logger.logp(WsLevel.FINER,Mqwf35Manager.class.getName(),
		     		"initAgent"+"(String "+"configID = " + configID
		        		+ ")",
		        		"Method Ended");
	}

	/**
	 * Builds a new agent for configID without touching cAgent; initAgent stores the result.
	 * configID must not be null here, because equals is called on it directly. A
	 * PropertyVetoException from any of the setters becomes view.exception.mqwfAgentLocator.
	 */
	private static synchronized com.ibm.workflow.api.Agent createAgent(final String configID) throws DashboardException {
		if(logger.isLoggable(WsLevel.FINER))
		     logger.logp(WsLevel.FINER,Mqwf35Manager.class.getName(),
		     		"createAgent"+"(String "+"configID = " + configID
		        		+ ")",
		        		"Method Started");
		Agent agent;
		try {
			agent = new com.ibm.workflow.api.Agent();
			// An empty id sets a locator value on the agent instead of a configuration id; any
			// other value is passed on as the configuration id.
			if (configID.equals("")) {
				agent.setLocator(4);
			} else {
				agent.setConfigurationID(configID);
			}
			// Every agent created here gets the same name from the static cAgentName.
			agent.setName(cAgentName);
			if (logger.isLoggable(WsLevel.FINER))
			     logger.logp(WsLevel.FINER,Mqwf35Manager.class.getName(),
			     		"createAgent"+"(String "+"configID = " + configID
			        		+ ")",
			        		"Method Ended - return value = " + agent);
			return agent;
		} catch (java.beans.PropertyVetoException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
	    		  logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(),"createAgent"
	    				+"(String "+"configID = " + configID
		        		+ ")",
	        		"Exception Occured", e);
			throw new DashboardException("view.exception.mqwfAgentLocator", e);

		}
	}

	/**
	 * Opens a session on the cached agent, so initAgent must run first; initAgentAndLogon
	 * guarantees this under one lock. With isCredentials true, passwd is turned into bytes by
	 * BitwiseOperations.toByteArray and passed to logon4 with userid. Otherwise, userid and passwd
	 * go to logon2. Both use the default session mode and the LEAVE absence indicator, and an
	 * FmcException from locate or from either logon becomes view.exception.mqwfLogin.
	 */
	private static synchronized com.ibm.workflow.api.ExecutionService logon( final String userid, final String passwd, final boolean isCredentials) throws DashboardException {
		if(logger.isLoggable(WsLevel.FINER))
		     logger.logp(WsLevel.FINER,Mqwf35Manager.class.getName(),
		     		"logon"+"(String "+"userid = " + userid
		        		+ ", String "+"passwd = " + PASSWORD_MASK
		        		+ ", boolean "+"isCredentials = " + isCredentials
		        		+ ")",
		        		"Method Started");
		com.ibm.workflow.api.ExecutionService facService;

		try {
			// Each call asks the shared agent for an execution service; the calling action logs it
			// off when it finishes.
			facService = cAgent.locate( "", "" );

			
			if(isCredentials) {
				// In the credential form, the secret is handed over as bytes rather than as the
				// string.
				byte[] barray =  BitwiseOperations.toByteArray(passwd);
				facService.logon4(barray, com.ibm.workflow.api.ServicePackage.SessionMode.DEFAULT ,  com.ibm.workflow.api.ServicePackage.AbsenceIndicator.LEAVE , userid);
			}
			else {
				facService.logon2( userid, passwd, com.ibm.workflow.api.ServicePackage.SessionMode.DEFAULT, com.ibm.workflow.api.ServicePackage.AbsenceIndicator.LEAVE );
			}
			if (logger.isLoggable(WsLevel.FINER))
			     logger.logp(WsLevel.FINER,Mqwf35Manager.class.getName(),
			     		"logon"+"(String "+"userid = " + userid
			        		+ ", String "+"passwd = " + PASSWORD_MASK
			        		+ ", boolean "+"isCredentials = " + isCredentials
			        		+ ")",
			        		"Method Ended - return value = " + facService);
			return facService;
		} catch (com.ibm.workflow.api.FmcException fmc) {
			// The keyed record's only argument is userid; the password appears only as
			// PASSWORD_MASK.
			if (logger.isLoggable(WsLevel.SEVERE))
			{
        		Object[] objs = {userid};
	    		  logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(),
	    				  "logon"+"(String "+"userid = " + userid
					        		+ ", String "+"passwd = " + PASSWORD_MASK
					        		+ ", boolean "+"isCredentials = " + isCredentials
					        		+ ")", 
					        		"view.exception.mqwfLogin", objs);
	    		 if (logger.isLoggable(WsLevel.SEVERE))
        		  logger.logp(WsLevel.SEVERE, Mqwf35Manager.class.getName(), "logon"+"(String "+"userid = " + userid
					        		+ ", String "+"passwd = " + PASSWORD_MASK
					        		+ ", boolean "+"isCredentials = " + isCredentials
					        		+ ")", 
					        		 "",
					        		 fmc);
			}
			// Unlike the action methods, this exception carries only the key and the cause, with
			// no argument array.
			throw new DashboardException("view.exception.mqwfLogin", fmc);
		}
	}
	
	/**
	 * Runs initAgent and logon under one class lock, so logon uses the agent of this configID.
	 */
	private static synchronized com.ibm.workflow.api.ExecutionService initAgentAndLogon(final String configID, final String userid, final String passwd, final boolean isCredentials) throws DashboardException {
		initAgent(configID);
		return logon(userid, passwd, isCredentials);
	}

	/**
	 * This method test for the equality of two string arguments.  The method handles the case where either, both or neither
	 * argument may be null.
	 *
	 * @param s1			A string to compare.
	 * @param s2			A string to compare.
	 *
	 * @return	Whether or not the two strings are equal.
	 */
	private static boolean equals(String s1, String s2) {
		if(logger.isLoggable(WsLevel.FINER))
		     logger.logp(WsLevel.FINER,Mqwf35Manager.class.getName(), 
		    		 "equals(String s1 = "+s1+", String s2 = "+s2+")",
		        		"Method Started");
		// Worked cases: (null, null) gives true, while (null, "a") and ("a", null) give false.
		// Otherwise String.equals decides, so "a" and "A" are not equal.
		if((s1 == null) && (s2 == null)) {
			return true;
		} else if(s1 == null) {
			return false;
		} else if(s2 == null) {
			return false;
		} else {
			boolean result = s1.equals(s2);
			if (logger.isLoggable(WsLevel.FINER))
			     logger.logp(WsLevel.FINER,Mqwf35Manager.class.getName(), 
			    		 "equals(String s1 = "+s1+", String s2 = "+s2+")",
			        		"Method Ended - return value = "+result);
			return result;
		}
	}
	
	/**
	 * Maps a function name to one process action. terminateFunction terminates; suspendFunction
	 * and resumeFunction act with the deep flag false, and suspendDeepFunction and
	 * resumeDeepFunction with it true. Names are compared exactly and case-sensitively. Any other
	 * name returns without acting or throwing, and a null functionName throws NullPointerException
	 * at the first comparison.
	 */
	public static void callProcessFunction(String functionName, String configID, String userId, String password, boolean isCredentials, String processKey) throws DashboardException {
		if(functionName.equals("terminateFunction")) {
			terminateProcess(configID, userId, password, isCredentials, processKey);
		} else if(functionName.equals("suspendFunction")) {
			suspendProcess(configID, userId, password, isCredentials, processKey, false);
		} else if(functionName.equals("suspendDeepFunction")) {
			suspendProcess(configID, userId, password, isCredentials, processKey, true);
		} else if(functionName.equals("resumeFunction")) {
			resumeProcess(configID, userId, password, isCredentials, processKey, false);
		} else if(functionName.equals("resumeDeepFunction")) {
			resumeProcess(configID, userId, password, isCredentials, processKey, true);
		}
	}
	
	/**
	 * Performs a transfer whatever functionName holds, passing processKey, activityName,
	 * fromUserId and toUserId straight through along with the connection settings.
	 */
	public static void callActivityFunction(String functionName, String configID, String userId, String password, boolean isCredentials, String processKey, String activityName, String fromUserId, String toUserId) throws DashboardException {
		transfer(configID, userId, password, isCredentials, processKey, activityName, fromUserId, toUserId);
	}
}
