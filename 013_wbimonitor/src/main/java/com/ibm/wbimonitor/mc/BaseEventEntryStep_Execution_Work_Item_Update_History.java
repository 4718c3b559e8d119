/*
 * Filters one inbound monitoring event for this monitoring context definition and routes any match
 * to a correlation-based handler. filterAndHandle builds the result tree. filterAndHandleInbound
 * then decides the match, either from a stored prefilter result or by evaluating an existence
 * check and a model-ID comparison. On a match, handleIE_Aux_Report_Work_Item_Update asks a
 * subclass to query correlated instances. Finding one or more reports a correlation exception and
 * stops, while finding none has the subclass create an instance, which handles the event and is
 * completed. The entry calls store the config and current event, which later steps pass to
 * MCExceptionHandler.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.OneCorrelationMatchException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Base event entry class for Step_Execution_Work_Item_Update_History.
 */
public abstract class BaseEventEntryStep_Execution_Work_Item_Update_History
extends EventEntryLogic
{
	/**
	 * Shared by all instances and starting at 1; each constructor takes the current value and then
	 * increments it, so instances are numbered 1, 2, 3 in creation order.
	 */
	public static int counter = 1;
	/**
	 * This instance's number, taken from counter, used only as the suffix of LOGGER_NAME.
	 */
	private int entryCount	;
    /**
     * Source-class name passed to every logp call, so log lines from different instances can be
     * told apart by their ":n" suffix.
     */
    private String LOGGER_NAME;
	/**
	 * One logger shared by all instances, created once in the static block below.
	 */
	private static Logger logger;
	/**
	 * Null until filterAndHandle or filterAndHandleTimeBasedTriggers runs, so getConfig returns
	 * null before the first event.
	 */
	private Config config = null;
	
	public BaseEventEntryStep_Execution_Work_Item_Update_History() {
    	super();
    	// For the second instance created, entryCount becomes 2 and counter becomes 3, so
    	// LOGGER_NAME ends in ":2".
    	entryCount = counter++;
    	LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryStep_Execution_Work_Item_Update_History:" + entryCount;
    }

    public Config getConfig() { 
    	return config; 
    }
    
    public String getMCDefinitionID() {
    	return "Step_Execution_Work_Item_Update_History";
    }
    
    public String getLoggerPrefix() {
    	return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000"; 
    }
    
    
    static {
    	// The logger name is the package-style prefix plus ".mc." and the class name; the second
    	// argument names the resource bundle used for localized messages.
    	logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000" + ".mc" + "." + "BaseEventEntryStep_Execution_Work_Item_Update_History","com.ibm.wbimonitor.server.common.runtimeMessages");
    }	

	/**
	 * Creates four metrics on the given context, each with a null argument; it is not called from
	 * the methods shown here.
	 */
	protected void setMetricDefaults(BaseStep_Execution_Work_Item_Update_History monitoringContext) throws OMRuntimeException {
		 monitoringContext.createM_Time(null);
		 monitoringContext.createM_Work_Item_Update(null);
		 monitoringContext.createM_Time_Xs_Format(null);
		 monitoringContext.createM_Principal(null);
    }
	
	
	
	
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) 
	{ 
		// Stored because the private and protected handlers below pass this field, not a
		// parameter, to MCExceptionHandler.
		this.config = config;
		
		// Reads the extension name from the first CommonBaseEvent and stores it on the event
		// before any filtering.
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

		
		final String METHOD = "filterAndHandle";
		// Root of the result tree: the IE definition result below is nested under it, and
		// filterAndHandleInbound updates its filtering status through getParent().
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult( 
			new MCDefinitionExecutionInformation ("Work Item Update History", "Step_Execution_Work_Item_Update_History",
									 event.getEventBatchKey(),
									 event.getEventDisplayKey()));
		
		if (logger.isLoggable (WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event=" + event); }
        // Must come before filtering, because every exception handler call in this class reads
        // getCurrentEvent().
        setCurrentEvent (event);
		// The code shown only moves this status to ONE_MATCH or MULTIPLE_MATCHES, when the event
		// matches; otherwise it stays NOT_COMPLETED.
		ret.setFilteringStatus ( MCDefinitionFilteringStatus.NOT_COMPLETED );
		
		// Create the IE Definition Processing object and populate it
		IEDefinitionExecutionInformation executionInformation =
			new IEDefinitionExecutionInformation ( ret.getMcDefinitionExecutionInformation(),
											       "Aux Report Work Item Update",
											       "Aux_Report_Work_Item_Update");
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation); 
		// Added before filtering so that a failure caught below is recorded in a result already
		// attached to ret.
		ret.addIEDefinitionResult(ieDefProcessingResult);
		
		// Catches every Throwable from filtering and handling, so this method always returns ret
		// instead of throwing.
		try {
			this.filterAndHandleInbound(event,ieDefProcessingResult);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		return ret;
	}// filterAndHandle


	private void filterAndHandleInbound(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException { 
		final String METHOD = "fh1";
		String inboundEventDefName = "[IE] Process_Definition/Step_Definition/Step_Execution/Step_Execution_Work_Item_Update_History/Aux_Report_Work_Item_Update";

        boolean matched = false;
        
		// When a rollback is already forced, filtering is skipped: matched stays false and the
		// parent status is left unchanged.
		if (! ret.isForceRollback() )
		{
			// If a prefilter already evaluated this inbound event definition, its stored boolean
			// decides the match instead of the expression in the else branch.
			if ( event.preFiltered(  "Process_Definition__Step_Definition__Step_Execution__Step_Execution_Work_Item_Update_History__IE_Aux_Report_Work_Item_Update" )) 
			{
				if ( logger.isLoggable(WsLevel.FINEST) ) { logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter" ); }
				if ( event.preFilteredResult(  "Process_Definition__Step_Definition__Step_Execution__Step_Execution_Work_Item_Update_History__IE_Aux_Report_Work_Item_Update" )) 
				{ 				
					// Only the creation time is copied on this path; the event-specified key is
					// set only in the else branch.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

					
					matched = true;
					handleIE_Aux_Report_Work_Item_Update(event, ret);
				}
			} else { 
				// Event passes if the work item update value exists and the model ID matches.
				if ( XPathFunctionsAndOperators.fnBoolean( 
					new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionWorkItemUpdate/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) ) ).toBoolean() &&
					 XPathFunctionsAndOperators.fnBoolean( 
					XPathFunctionsAndOperators.generalCompEq( 	XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant1 ) ).toBoolean() ) ).toBoolean()	 ) { 
					
					// The event-specified key comes from the first event's globalInstanceId, and
					// the creation time is set before the handler runs so the new instance can
					// read it.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));	
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
					
					
					matched = true;
					handleIE_Aux_Report_Work_Item_Update(event, ret);				
				}
			}
		} 
		
		// A second match on the same parent raises ONE_MATCH to MULTIPLE_MATCHES; a first match
		// from NOT_COMPLETED gives ONE_MATCH.
		if ( matched ) { 
			if ( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH ) { 
				ret.getParent().setFilteringStatus ( MCDefinitionFilteringStatus.MULTIPLE_MATCHES );
			} else { 
				ret.getParent().setFilteringStatus ( MCDefinitionFilteringStatus.ONE_MATCH );
			}
		}
		if (logger.isLoggable (WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
				"'filterAndHandle' processing for " +
				"[IE] Process_Definition/Step_Definition/Step_Execution/Step_Execution_Work_Item_Update_History/Aux_Report_Work_Item_Update" +
				" resulted in: " + matched);
		}
	}// filterAndHandleInbound
	
	
	
	/**
	 * The root and instance-ID lists are not read; the result is returned without any IE
	 * definition results added.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config)
	{
		this.config = config;
		
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult( 
			 new MCDefinitionExecutionInformation ("Work Item Update History", "Step_Execution_Work_Item_Update_History",
												  event.getEventBatchKey(),
													  event.getEventDisplayKey()));
		if (logger.isLoggable (WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry"); }
		setCurrentEvent (event);
		if (logger.isLoggable (WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit "); }
		
		return ret;
	}// filterAndHandleTimeBasedTriggers
	
	
	
	
	
	
	/**
	 * Routes a matched event by correlation: when the query finds any instances, the outcome is
	 * reported and the method returns; when it finds none, a new instance is created, handles the
	 * event and is completed.
	 */
	protected void handleIE_Aux_Report_Work_Item_Update(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable (WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update", "Entry"); }
		
		
		Collection<? extends BaseStep_Execution_Work_Item_Update_History> instances = null;
		
		try { 
			// A failing query is reported with the correlation expression and the method returns,
			// since without the matches the branch cannot be chosen.
			instances = queryIE_Aux_Report_Work_Item_Update(event);			
		} catch (Throwable t) { 
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation (ret.getIeDefinitionExecutionInformation(),"queryIE_Aux_Report_Work_Item_Update",
													   null,
													   "Aux_Report_Work_Item_Update/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Work_Item_Update/stepDefinitionIdentifier = ../../Identifier and Aux_Report_Work_Item_Update/stepExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Work_Item_Update/emptyString ) ) = Time",
													   null,
													   null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			// If we can't identify what branch to take, we have to bail.
			if (logger.isLoggable (WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update", "Exit: error.  we can't continue since we don't know what branch to take."); }
			return;
		}
		
		
		// A null collection is treated the same as an empty one, meaning no instance was found.
		if ( instances != null && instances.size() != 0 )  { 

            if ( instances.size() != 1 ) { 
           		
           		// Collects each persistent instance ID as a decimal string; for instances 7 and 9
           		// the list is ["7","9"].
           		List<String> contextIds = new ArrayList<String>(instances.size());
           		Iterator<? extends BaseStep_Execution_Work_Item_Update_History> iter = instances.iterator();
           	    while ( iter.hasNext() ) 
           	    {
           		  contextIds.add(Long.toString(iter.next().getPersistentInstanceID()));
           	   }

            	CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation (ret.getIeDefinitionExecutionInformation(),"queryIE_Aux_Report_Work_Item_Update",
														    null,
														    "Aux_Report_Work_Item_Update/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Work_Item_Update/stepDefinitionIdentifier = ../../Identifier and Aux_Report_Work_Item_Update/stepExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Work_Item_Update/emptyString ) ) = Time",
														    null,
														    null);
					// The exception is built and handed to the handler rather than thrown, so this
					// method returns normally after reporting.
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            	
	            if (logger.isLoggable (WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update", "Exit - multiple found - raise exception"); }
            	return;
			}

          // Exactly one instance found: report it as a correlation match.
        	
		  CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation (ret.getIeDefinitionExecutionInformation(),"queryIE_Aux_Report_Work_Item_Update",
													    null,
													    "Aux_Report_Work_Item_Update/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Work_Item_Update/stepDefinitionIdentifier = ../../Identifier and Aux_Report_Work_Item_Update/stepExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Work_Item_Update/emptyString ) ) = Time",
													    null,
													    null);
		  // Converts the only instance's persistent ID to text; ID 42 gives "42".
		  String id = new StringBuilder().append(instances.iterator().next().getPersistentInstanceID()).toString();
		  MCExceptionHandler.handleCorrelationExecutionThrowable(config, new OneCorrelationMatchException(id), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		  
          if (logger.isLoggable (WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update", "Exit - one found - raise exception"); }
    	  return;
			
		}// else - none found, so create a new instance.
			
		BaseStep_Execution_Work_Item_Update_History monitoringContext = null;
		try {
			// If creation throws, monitoringContext stays null, the failure is reported, and the
			// rollback check and null check below stop further work.
			monitoringContext = createIE_Aux_Report_Work_Item_Update(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation (ret.getIeDefinitionExecutionInformation(),"queryIE_Aux_Report_Work_Item_Update",
														null,
														"Aux_Report_Work_Item_Update/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Work_Item_Update/stepDefinitionIdentifier = ../../Identifier and Aux_Report_Work_Item_Update/stepExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Work_Item_Update/emptyString ) ) = Time",
														null,
														null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}

        // the force rollback logic is being checked again here in order to ensure if a force rollback happened when the monitoring
        // context was created it does not go any further
        if (ret.isForceRollback()) {        	
            if (logger.isLoggable (WsLevel.FINER)) { logger.logp( WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update", "Exit: flagged as force rollback" ); }
            return;
        }	
		

		 // A null here, from a failed creation or a subclass returning null, skips all instance
		 // processing.
		 if ( monitoringContext != null ) { 	
			 
			 // The new instance needs the event before handling it.
			 monitoringContext.setCurrentEvent (event);
			 
			// Create the MCI Processing object
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation (ret.getIeDefinitionExecutionInformation(),
																												monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation); 
				// Added before processing so that a failure caught below is recorded in a result
				// already attached to ret.
				ret.addMCInstanceResult(mcInstanceProcessingResult);
			try { 
				monitoringContext.onIE_Aux_Report_Work_Item_Update(event, mcInstanceProcessingResult);
				// deliver the monitoring context instance
				monitoringContext.complete(event);
				// Runs only after both handling and complete succeed; if either throws, the
				// instance ID is never recorded on the execution information.
				mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
				if (logger.isLoggable (WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update", "Exit - none found - create-delivered"); }
			} catch (Throwable t) { 
				IEExecutionInformation executionInformation = 
						new IEExecutionInformation(mcInstanceExecutionInformation,"Aux Report Work Item Update","Aux_Report_Work_Item_Update", "onIE_Aux_Report_Work_Item_Update");
				// Reported as an inbound event execution failure tied to this instance's result,
				// not as a correlation failure.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}

		if (logger.isLoggable (WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Work_Item_Update", "Exit - none found"); }

	}// handleIE_Aux_Report_Work_Item_Update




/**
 * Subclasses return the instances correlated with the event; null or empty means none, and more
 * than one is reported as multiple matches.
 */
protected abstract Collection<? extends BaseStep_Execution_Work_Item_Update_History> queryIE_Aux_Report_Work_Item_Update(EventWrapper event) throws Exception;

/**
 * Subclasses create the instance for an uncorrelated event; a thrown exception or a null return
 * leaves the event unhandled by any instance.
 */
protected abstract BaseStep_Execution_Work_Item_Update_History createIE_Aux_Report_Work_Item_Update(EventWrapper event) throws Exception;









/**
 * Not called from the methods shown; it gives the context the event, then passes a new empty
 * situation list to fireMapMap_834.
 */
protected void triggerKeysIE_Aux_Report_Work_Item_Update(BaseStep_Execution_Work_Item_Update_History monitoringContext, EventWrapper event) throws OMRuntimeException {
	if (logger.isLoggable (WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Aux_Report_Work_Item_Update(EventWrapper event)", "Entry"); }
	List<SituationReference> situationList = new ArrayList<SituationReference>();
	monitoringContext.setCurrentEvent (event);

				
	// The list is not read or returned after this call.
	monitoringContext.fireMapMap_834(situationList);
	if (logger.isLoggable (WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Aux_Report_Work_Item_Update(EventWrapper event)", "Exit"); }
	return;

}

}
