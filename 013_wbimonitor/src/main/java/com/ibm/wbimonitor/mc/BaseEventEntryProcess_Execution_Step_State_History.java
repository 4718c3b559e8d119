/*
 * Filters an incoming event for the state-history monitoring context definition and, when the
 * event qualifies, creates a new context instance from it. filterAndHandle records the config and
 * current event, builds a result tree with one inbound-event entry, and passes control to fh1,
 * which decides the match from a prefilter result or by testing the event's content. A matching
 * event goes to handleIE_Aux_Report_State, which runs the subclass correlation query: any existing
 * instance is reported as a correlation outcome and processing stops, while an empty result leads
 * the subclass factory to create an instance that processes the event and completes. Failures at
 * each stage are passed to MCExceptionHandler with that stage's execution information rather than
 * thrown to the caller. Subclasses supply the query and creation steps.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract because the correlation query and instance creation are left to subclasses; the rest of
 * the inbound-event flow is fixed here.
 */
abstract public class BaseEventEntryProcess_Execution_Step_State_History  extends EventEntryLogic  {

	/**
	 * Shared by all instances; each constructor call takes the current value and then increments
	 * it, so the first instance gets 1, the next 2, and so on.
	 */
	public static int counter = 1;
	private int entryCount = counter++;
	/**
	 * The instance number at the end makes log records from different instances distinguishable,
	 * while the static logger below is shared by all of them.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Execution_Step_State_History:" + entryCount;

	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Execution_Step_State_History", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Overwritten on every filterAndHandle or filterAndHandleTimeBasedTriggers call, so it holds
	 * the config from the most recent call and is null before the first one.
	 */
	private Config config = null;
	
	/**
	 * Used by the error paths below, which pass this config to MCExceptionHandler; returns null if
	 * no filter call has run yet.
	 */
	public Config getConfig()
	{
		return config;
	}
	
	public BaseEventEntryProcess_Execution_Step_State_History()
	{
	}

	public String getMCDefinitionID()
	{
		return "Process_Execution_Step_State_History";
	}

	public String getLoggerPrefix()
	{
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}

	/**
	 * Gives each of the four metrics an initial null value on a newly created context, so later
	 * logic finds every metric present even if it was never set.
	 */
	protected void setMetricDefaults(  com.ibm.wbimonitor.mc.BaseProcess_Execution_Step_State_History monitoringContext )
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
				monitoringContext.createM_Time( null );

				monitoringContext.createM_State( null );

				monitoringContext.createM_Time_Xs_Format( null );

				monitoringContext.createM_Principal( null );

	}
	
	/**
	 * Always returns a result: errors thrown while filtering or handling are caught and recorded
	 * in the result instead of propagating.
	 */
	public MCDefinitionProcessingResult filterAndHandle( EventWrapper event, Config config )
	{
		this.config = config;
		
		// Reset the extension name from the event for the current model.
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
		
					String METHOD = "filterAndHandle";
			// The result starts with NOT_COMPLETED status; fh1 changes it to ONE_MATCH if the
			// event matches, otherwise it stays as it is.
			MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult( new MCDefinitionExecutionInformation(
			"State History"
		, "Process_Execution_Step_State_History"
			,event.getEventBatchKey(),event.getEventDisplayKey()
		));
		
		if (logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER,LOGGER_NAME,"filterAndHandle"
				,"Entry: event="+event); 
		} 

		
		// Set before any filtering so the exception handlers and handleIE_Aux_Report_State can
		// read the event through getCurrentEvent().
		setCurrentEvent(event);
		ret.setFilteringStatus( MCDefinitionFilteringStatus.NOT_COMPLETED );
		IEDefinitionExecutionInformation executionInformation = null;
		IEDefinitionProcessingResult ieDefProcessingResult = null;
		// This definition has exactly one inbound event, so one IE result is attached under the
		// definition result and passed to fh1 to fill in.
		executionInformation = new IEDefinitionExecutionInformation( ret.getMcDefinitionExecutionInformation()
			, "Aux Report State"
			, "Aux_Report_State"
			);
		ieDefProcessingResult = new IEDefinitionProcessingResult( executionInformation );
		ret.addIEDefinitionResult( ieDefProcessingResult );
		try
		{
				// Any Throwable, not only OMRuntimeException, is caught and recorded against this
				// IE result.
				fh1( event, ieDefProcessingResult );
		}
		catch( Throwable t )
		{
			MCExceptionHandler.handleFilterExecutionThrowable(
				config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME
			);
			}
		return ret;
	}

		/**
		 * Decides whether the event matches the inbound event and, if it does, handles it and
		 * updates the parent definition's filtering status.
		 */
		private void fh1( EventWrapper event, IEDefinitionProcessingResult ret )
			throws OMRuntimeException
		{
				String METHOD = "fh1";
			String inboundEventDefName = "[IE] Process_Definition/Process_Execution/Process_Execution_Step/Process_Execution_Step_State_History/Aux_Report_State"; 
			boolean matched = false;
			// A result already flagged for rollback skips filtering, so matched stays false and
			// the status is left alone.
			if( !ret.isForceRollback() )
			{
		        // When a prefilter has already evaluated this inbound event, its stored outcome is
		        // used and the content test in the else branch is skipped.
		        if( event.preFiltered( "Process_Definition__Process_Execution__Process_Execution_Step__Process_Execution_Step_State_History__IE_Aux_Report_State" ) )
				{
					if (logger.isLoggable(WsLevel.FINEST)) {
						 logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD
								,"using filtering results from prefilter"); 
					} 
		        	// On the prefilter path only the creation time is copied from the event; the
		        	// event-specified key is set only on the content-test path below.
		        	if( event.preFilteredResult( "Process_Definition__Process_Execution__Process_Execution_Step__Process_Execution_Step_State_History__IE_Aux_Report_State" ) )
					{
						event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
						 matched = true;
						 handleIE_Aux_Report_State( event, ret );
					}
				}
				else
				{	
					
					
					// For Inbound Event
					// This is Inbound Event "Aux Report State" : Inbound Event Root Node Name is "processExecutionStepState" : EXTNS is "Global_Process_Monitor 2010-04-28T00:00:00Z"
					if( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepState/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z",String.class) ) ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)), Constants.constant1 ) ).toBoolean() ) ).toBoolean() )
					{
						// Reached only when the event has at least one processExecutionStepState
						// text node and its MonitoringModelID context value equals
						// Constants.constant1; both must hold.
						event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
						event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
						matched = true;
						handleIE_Aux_Report_State( event, ret );
					}
				}
			}

		

		// The status update happens after handling, so a match is counted even when handling
		// recorded an error.
		if( matched )
		{
			// A second match under the same parent promotes ONE_MATCH to MULTIPLE_MATCHES; with
			// the single call from filterAndHandle the status goes from NOT_COMPLETED to
			// ONE_MATCH.
			if( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH )
			{
				ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.MULTIPLE_MATCHES );
			}
			else
			{
				ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.ONE_MATCH );
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD
			 ,"'filterAndHandle' processing for [IE] Process_Definition/Process_Execution/Process_Execution_Step/Process_Execution_Step_State_History/Aux_Report_State"
				+" resulted in: "+matched); 
		} 
	}

	/**
	 * No time-based triggers are evaluated: it records the config and current event and returns a
	 * result that holds only the definition execution information.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(  
		EventWrapper event,List<String> rootList,List<Long> mciiList
		, Config config  )
	{
		this.config = config;
		
									String METHOD = "filterAndHandleTimeBasedTriggers";
			MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult( new MCDefinitionExecutionInformation(
			"State History"
		, "Process_Execution_Step_State_History"
			,event.getEventBatchKey(),event.getEventDisplayKey()
		));
		
		if (logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER,LOGGER_NAME,"filterAndHandleTimeBasedTriggers"
				,"Entry"); 
		} 

		
		setCurrentEvent(event);

		if (logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER,LOGGER_NAME,"filterAndHandleTimeBasedTriggers"
				,"Exit "); 
		} 
		
		return ret;
	}


	/**
	 * Correlates the event with existing instances and creates a new instance only when the query
	 * finds none; returns early on query errors, on any match, and on rollback.
	 */
	protected void handleIE_Aux_Report_State( EventWrapper event, IEDefinitionProcessingResult ret  )
		throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Aux_Report_State"
			,"Entry"); 
		} 
		
		Collection<? extends BaseProcess_Execution_Step_State_History> instances = null;	
		
		// Shared by the correlation error paths below
		CorrelationExecutionInformation executionInformation = null;
		
		try
		{
			// A query failure leaves no basis for choosing between creating and matching, so the
			// error is recorded and the method returns.
			instances = queryIE_Aux_Report_State( event );
		}
		catch ( Throwable t )
		{
			executionInformation = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(),"queryIE_Aux_Report_State", null, "Aux_Report_State/processDefinitionIdentifier = ../../../Identifier and Aux_Report_State/processExecutionIdentifier = ../../Identifier and Aux_Report_State/processExecutionStepIdentifier = ../Identifier and  xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_State/emptyString ) ) = Time", null, null );
			MCExceptionHandler.handleCorrelationExecutionThrowable( config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
			
			if (logger.isLoggable(WsLevel.FINER)) {
				 logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Aux_Report_State"
				,"Exit: error.  we can't continue since we don't know what branch to take."); 
			} 
		
			return;
		}
		
		// A null collection is treated the same as an empty one and leads to creation.
		if ( instances != null && instances.size() != 0 )
		{
			if ( instances.size() != 1 )
			{
				// Collects the persistent IDs of every match, for example three matches give a
				// list of three ID strings, which go into the MultipleCorrelationMatchesException.
				List<String> correlationMatches = new ArrayList<String>( instances.size() );
				
				for ( BaseProcess_Execution_Step_State_History mci : instances )
				{
					correlationMatches.add( Long.toString( mci.getPersistentInstanceID() ) );
				}
				
				executionInformation = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(),"queryIE_Aux_Report_State", null, "Aux_Report_State/processDefinitionIdentifier = ../../../Identifier and Aux_Report_State/processExecutionIdentifier = ../../Identifier and Aux_Report_State/processExecutionStepIdentifier = ../Identifier and  xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_State/emptyString ) ) = Time", null, null );

				MCExceptionHandler.handleCorrelationExecutionThrowable( config, new MultipleCorrelationMatchesException( correlationMatches ), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
				
				if (logger.isLoggable(WsLevel.FINER)) {
					 logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Aux_Report_State"
					,"Exit - multiple found - raise exception"); 
				} 
			
				return;
			}
			else
			{			
				executionInformation = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_State", null, "Aux_Report_State/processDefinitionIdentifier = ../../../Identifier and Aux_Report_State/processExecutionIdentifier = ../../Identifier and Aux_Report_State/processExecutionStepIdentifier = ../Identifier and  xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_State/emptyString ) ) = Time", null, null );

				// A single existing match is also routed through the exception handler, carrying
				// that instance's ID, and no instance is created or updated.
				MCExceptionHandler.handleCorrelationExecutionThrowable( config, new OneCorrelationMatchException(Long.toString( instances.iterator().next().getPersistentInstanceID() )), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
				
				if (logger.isLoggable(WsLevel.FINER)) {
					 logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Aux_Report_State"
					,"Exit - one found - raise exception"); 
				} 
			
				return;
			}
		}
			
		BaseProcess_Execution_Step_State_History monitoringContext = null;
		try
		{
			// If creation throws, the error is recorded and monitoringContext stays null, so the
			// instance block below is skipped.
			monitoringContext = createIE_Aux_Report_State( event );
		}
		catch ( Throwable t )
		{
			executionInformation = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(),"queryIE_Aux_Report_State", null, "Aux_Report_State/processDefinitionIdentifier = ../../../Identifier and Aux_Report_State/processExecutionIdentifier = ../../Identifier and Aux_Report_State/processExecutionStepIdentifier = ../Identifier and  xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_State/emptyString ) ) = Time", null, null );
			MCExceptionHandler.handleCorrelationExecutionThrowable( config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
		// Stop if the result has been flagged for rollback
		if ( ret.isForceRollback() )
		{
			// The rollback flag may have been set by the exception handler during creation, so
			// this check comes after the try.
			if (logger.isLoggable(WsLevel.FINER)) {
				 logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Aux_Report_State"
				,"Exit: flagged as force rollback"); 
			} 
		
			return;
		}

		if(monitoringContext != null)
		{
			// The new instance needs the current event before onIE_Aux_Report_State and complete
			// read from it.
			monitoringContext.setCurrentEvent(event);
	
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation( ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata() );
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
			// The instance result is attached before processing so any error below is recorded on
			// it.
			ret.addMCInstanceResult( mcInstanceProcessingResult );
			try
			{
				// Processing the event comes before complete; if either throws, the mciID is not
				// set and the error is recorded on the instance result.
				monitoringContext.onIE_Aux_Report_State( event, mcInstanceProcessingResult);

				monitoringContext.complete( event );
				// the mciID is set only after the preceding steps completed successfully
				mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
				if (logger.isLoggable(WsLevel.FINER)) {
					 logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Aux_Report_State"
					 	,"Exit - none found - create-delivered"); 
				} 
			}
			catch( Throwable t )
			{
					// Errors here are reported as inbound-event execution errors on the instance,
					// unlike the correlation errors reported above.
					IEExecutionInformation executionInformation2 = new IEExecutionInformation( mcInstanceExecutionInformation, "Aux Report State", "Aux_Report_State", "onIE_Aux_Report_State" );
					MCExceptionHandler.handleInboundEventExecutionThrowable(
						config, t, executionInformation2, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME
					);
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Aux_Report_State"
			 	,"Exit - none found"); 
		} 
	}

	/**
	 * Returns the existing instances that correlate with the event; an empty collection or null
	 * means none and leads to creation.
	 */
	protected abstract Collection<? extends BaseProcess_Execution_Step_State_History> 
			queryIE_Aux_Report_State( EventWrapper event ) throws Exception;

	/**
	 * Returns the new instance built from the event, or null to skip the instance processing.
	 */
	protected abstract BaseProcess_Execution_Step_State_History createIE_Aux_Report_State( EventWrapper event )  throws Exception;

	/**
	 * Sets the event on the given instance and then fires its map; the caller must pass a non-null
	 * instance.
	 */
	protected void triggerKeysIE_Aux_Report_State( BaseProcess_Execution_Step_State_History monitoringContext, EventWrapper event) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerKeysIE_Aux_Report_State(EventWrapper event)"
				,"Entry"); 
		} 
		
		// Starts empty and is local to this call, so any situation references added by
		// fireMapMap_0 stay within this method.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		monitoringContext.setCurrentEvent(event);

		monitoringContext.fireMapMap_0(  situationList );

		if (logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerKeysIE_Aux_Report_State(EventWrapper event)"
			,"Exit"); 
		} 

	}

}
