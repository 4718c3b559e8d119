/*
 * Routes one inbound event to the two inbound-event definitions of the Process_Migration
 * monitoring context, Started and Completed, and delivers it to matching instances.
 * filterAndHandle stores the Config, makes the event current, then runs filterIE_Started and
 * filterIE_Completed in that order. Each filter decides a match either from a prefilter verdict
 * carried by the event or from XPath existence and event-code tests on the event, and on a match
 * calls its handle method. Each handle method correlates through an abstract query, creates an
 * instance through an abstract create method when none is found, reports several matches as a
 * correlation error, and otherwise delivers the event to the single match. Subclasses supply the
 * query and create methods, and failures are recorded in the result objects instead of being
 * thrown.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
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
 * Abstract entry point for events of one monitoring-context definition. The handle methods read
 * the config field rather than a parameter, so filterAndHandle or filterAndHandleTimeBasedTriggers
 * must run first on the same object; otherwise null is passed to the exception handlers.
 */
public abstract class BaseEventEntryProcess_Migration extends EventEntryLogic { 

	/** event processing entry count for this kind of monitoring context */
	public static int counter = 1;
	/**
	 * Appended after a colon to LOGGER_NAME, which every logp call passes as its source-class
	 * argument. This lets log lines from different entry objects be told apart, even though all of
	 * them go through the one static logger.
	 */
	private int entryCount = counter++;
	
	/** this entry's logger name */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Migration:"+entryCount;
	
	/** My logger */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Migration",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/** current config */
	private Config config = null;

	/** accessor */
	public Config getConfig() {
		// Returns the Config stored by the most recent filterAndHandle or
		// filterAndHandleTimeBasedTriggers call, and null before either has run.
		return config;
	}
	
	/**
	 * Constructor
	 */
	public BaseEventEntryProcess_Migration() {
		super();
	}

	@Override
	public String getMCDefinitionID() {
		// Identifier of the monitoring-context definition this entry serves. The same string is
		// the second argument of every MCDefinitionExecutionInformation built below.
		return "Process_Migration";
	}

	@Override
	public String getLoggerPrefix() {
		// Same prefix as the static logger's name, without the class suffix.
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}

	/**
	 * Creates each of the fifteen metrics of the instance with a null value, in the order listed.
	 * An OMRuntimeException from any create call ends the method, and the metrics after it are not
	 * created.
	 */
	protected void setMetricDefaults(BaseProcess_Migration mc) throws OMRuntimeException {
		mc.createM_Process_Definition_Identifier_Migrated_To(null);
		mc.createM_Process_Definition_Identifier_Migrated_From(null);
		mc.createM_Process_Definition_Name(null);
		mc.createM_Process_Definition_Version_Migrated_From(null);
		mc.createM_Earliest_Time_Migration_Started(null);
		mc.createM_Earliest_Time_Migration_Completed(null);
		mc.createM_Process_Definition_Version_Migrated_To(null);
		mc.createM_Latest_Time_Migration_Started(null);
		mc.createM_Latest_Time_Migration_Completed(null);
		mc.createM_Latest_Time_Migration_Completed_Xs_Format(null);
		mc.createM_Earliest_Time_Migration_Completed_Xs_Format(null);
		mc.createM_Latest_Time_Migration_Started_Xs_Format(null);
		mc.createM_Earliest_Time_Migration_Started_Xs_Format(null);
		mc.createM_Process_Definition_Version_Migrated_To_No_Blanks(null);
		mc.createM_Process_Definition_Version_Migrated_From_No_Blanks(null);
	}

    @Override
    public MCDefinitionProcessingResult filterAndHandle(
    		EventWrapper event,
    		Config config
    		) {
    	// Kept in a field because the handle methods and their exception-handler calls read it
    	// from there.
    	this.config=config;
		// Copies the extensionName attribute of the first event in the batch onto the wrapper
		// before any filtering. The second argument is the same identifier string passed to every
		// lookup in this class.
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		final String METHOD = "filterAndHandle";
		// One result object collects the outcome of both inbound-event definitions, and its
		// filtering status is raised by each match below.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Process Migration", "Process_Migration", event.getEventBatchKey(), event.getEventDisplayKey()));
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event="+event);
		// Makes the event current so the exception handlers, which receive getCurrentEvent(),
		// report against this event.
		this.setCurrentEvent(event);
		// Starting status. If neither filter matches it stays NOT_COMPLETED; one match turns it
		// into ONE_MATCH, and a second match turns it into MULTIPLE_MATCHES.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		
		// [IE] Process_Definition/Process_Migration/Started
		{
			// Each definition gets its own execution information and result object. These are
			// added to ret before filtering, so a failure is still recorded under this definition.
			IEDefinitionExecutionInformation ie = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Started", "Started");
			IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(ie);
			ret.addIEDefinitionResult(ieDefProcessingResult);
			// Any Throwable from filtering or handling is passed to the handler and not rethrown.
			// So a failure here still lets the Completed definition below be tried.
			try {
	    		this.filterIE_Started(event, ieDefProcessingResult);
			}
			catch(Throwable t) {
				MCExceptionHandler.handleFilterExecutionThrowable(config, t, ie, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		
		// [IE] Process_Definition/Process_Migration/Completed
		{
			// Same pattern as Started, but it runs second. When both definitions match, the status
			// therefore moves from ONE_MATCH to MULTIPLE_MATCHES inside this block.
			IEDefinitionExecutionInformation ie = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Completed", "Completed");
			IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(ie);
			ret.addIEDefinitionResult(ieDefProcessingResult);
			try {
	    		this.filterIE_Completed(event, ieDefProcessingResult);
			}
			catch(Throwable t) {
				MCExceptionHandler.handleFilterExecutionThrowable(config, t, ie, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		
		// Returned whether or not anything matched. The caller learns the outcome from the
		// filtering status and the nested definition and instance results.
		return ret;
    }

	/**
	 * Decides whether the event is a Started event and, if it is, hands it to handleIE_Started.
	 * Afterwards it raises the shared filtering status on the parent result.
	 */
	private void filterIE_Started(
    		EventWrapper event, 
    		IEDefinitionProcessingResult ret
    		) throws OMRuntimeException {
		
		// Short tag used only as the source-method argument of this method's log calls.
		final String METHOD = "fh1";
		final String inboundEventDefName = "[IE] Process_Definition/Process_Migration/Started";
		
		boolean matched = false;
		// If this definition's result is already flagged for forced rollback, nothing is filtered
		// or handled and matched stays false.
		if(!ret.isForceRollback()) {
			// When the event carries a prefilter verdict for this key, that verdict decides the
			// match and the XPath test below is not evaluated.
			if( event.preFiltered("Process_Definition__Process_Migration__IE_Started") ) {
				if ( logger.isLoggable(WsLevel.FINEST) ) {
					logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						METHOD,
						"using filtering results from prefilter"
						);
				}
				 // On a positive prefilter verdict only the creation time is copied onto the
				 // event. Unlike the XPath path, the event-specified key is not set here.
				 if ( event.preFilteredResult("Process_Definition__Process_Migration__IE_Started") )
					 {
						event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				    		matched = true;
				    		this.handleIE_Started(event, ret);
					 }
			} else
			if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToPTID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),Constants.constant124)).toBoolean())).toBoolean()) {
				// Reached only when processTemplateName, processTemplateId and migrateToPTID each
				// yield at least one text value and BPCEventCode compares equal to
				// Constants.constant124. The globalInstanceId attribute of the first event then
				// becomes the event-specified key.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				// matched is set before handling. If handleIE_Started throws, the status update
				// below is skipped and the exception reaches the catch in filterAndHandle.
				matched = true;
				this.handleIE_Started(event, ret);
			}
		}
		// The first match for this event sets ONE_MATCH, and a match after that sets
		// MULTIPLE_MATCHES. For example, Started matching and then Completed matching ends at
		// MULTIPLE_MATCHES.
		if(matched) {
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);				
			}
		}
        // Logs the boolean outcome at FINER. This also happens when filtering was skipped because
        // of forced rollback, in which case it logs false.
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
        	"'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched	
        	);
    }

	/**
	 * Mirror of filterIE_Started for the Completed definition, with its own prefilter key and
	 * match test. Matches go to handleIE_Completed.
	 */
	private void filterIE_Completed(
    		EventWrapper event, 
    		IEDefinitionProcessingResult ret
    		) throws OMRuntimeException {
		
		final String METHOD = "fh2";
		final String inboundEventDefName = "[IE] Process_Definition/Process_Migration/Completed";
		
		boolean matched = false;
		// A rollback flag already set on this definition's result skips the Completed test
		// entirely.
		if(!ret.isForceRollback()) {
			if( event.preFiltered("Process_Definition__Process_Migration__IE_Completed") ) {
				if ( logger.isLoggable(WsLevel.FINEST) ) {
					logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						METHOD,
						"using filtering results from prefilter"
						);
				}
				 // As with Started, a positive prefilter verdict sets only the creation time, not
				 // the event-specified key.
				 if ( event.preFilteredResult("Process_Definition__Process_Migration__IE_Completed") )
					 {
						event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				    		matched = true;
				    		this.handleIE_Completed(event, ret);
					 }
			} else
			if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migratedFromPTID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),Constants.constant125)).toBoolean())).toBoolean()) {
				// Reached only when processTemplateName, migratedFromPTID and processTemplateId
				// each yield a text value and BPCEventCode compares equal to
				// Constants.constant125. Here the existence test uses migratedFromPTID, where the
				// Started test uses migrateToPTID.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				matched = true;
				this.handleIE_Completed(event, ret);
			}
		}
		// Same counting as in filterIE_Started. Because this filter runs second, a match here
		// after a Started match yields MULTIPLE_MATCHES.
		if(matched) {
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);				
			}
		}
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
        	"'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched	
        	);
    }

    @Override
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(
    		EventWrapper event,
    		List<String> tbtiList,
    		List<Long> mciiList,
    		Config config
    		) {
    	// Stores the config and makes the event current, as filterAndHandle does, so the config
    	// accessor and the handlers see this call's values.
    	this.config=config;
		final String METHOD = "filterAndHandleTimeBasedTriggers";
        // The returned result holds only the definition execution information. This method adds no
        // inbound-event or instance results to it and sets no filtering status.
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Process Migration", "Process_Migration", event.getEventBatchKey(), event.getEventDisplayKey()));

        
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");
        this.setCurrentEvent(event);

        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");
        return ret;
    }
    
    
    // ============================================================
    //	IE_Started
    // ============================================================	

   
    protected void handleIE_Started(
    		EventWrapper event, 
    		IEDefinitionProcessingResult ret
    		) throws OMRuntimeException {
    	// Branches on the correlation query. A query failure ends processing after it is reported;
    	// no instance leads to creating one; several instances are reported as a correlation error
    	// without delivery; exactly one instance receives the event.
    	final String METHOD = "handleIE_Started";

    	Collection<? extends BaseProcess_Migration> instances = null;
    	
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    	// try to correlate
    	try {
    		// The predicate string in the CorrelationExecutionInformation objects below describes
    		// this correlation for failure reports. This class only passes that string along and
    		// does not evaluate it.
    		instances = queryIE_Started(event);
    	}
    	catch(Throwable t) {
    		// On a query failure no instance is created or updated, because without a result
    		// neither the create branch nor the deliver branch can be chosen.
    		CorrelationExecutionInformation ceii = new CorrelationExecutionInformation(
    			ret.getIeDefinitionExecutionInformation(),
    			"queryIE_Started", 
    			null,
    			"Started/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( Started/server ) = ../Deployed_At and Started/eventPointData/bpc:processTemplateId = Process_Definition_Identifier_Migrated_From and Started/migrateToPTID = Process_Definition_Identifier_Migrated_To", 
    			null, 
    			null
    		);
    		MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, ceii, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
    	} // catch

    	// correlation found nothing - create a new instance
    	if(instances == null || instances.size() == 0) {
    		// A null result and an empty collection both count as no match and lead here.
    		BaseProcess_Migration mc = null;
        	try {
        		// A creation failure is reported through the same correlation handler, labelled
        		// queryIE_Started and carrying the same predicate text as a query failure.
        		mc = createIE_Started(event);
        	}
        	catch(Throwable t) {
        		CorrelationExecutionInformation ceii = new CorrelationExecutionInformation(
        			ret.getIeDefinitionExecutionInformation(),
        			"queryIE_Started", 
        			null,
        			"Started/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( Started/server ) = ../Deployed_At and Started/eventPointData/bpc:processTemplateId = Process_Definition_Identifier_Migrated_From and Started/migrateToPTID = Process_Definition_Identifier_Migrated_To", 
        			null, 
        			null
        		);
        		MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, ceii, ret, getCurrentEvent(), logger, LOGGER_NAME);
        	}
        	
        	// error proofing
        	if(ret.isForceRollback()) {
                // Checked after the create attempt, so a rollback flag on ret stops delivery even
                // when mc is non-null. The flag may come from the handler call above or may have
                // been set earlier.
                if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: flagged as force rollback");
                return;
        	}
        	
        	// success!
        	if(mc != null) {
        		// The new instance needs the event as current before onIE_Started runs on it.
        		mc.setCurrentEvent(event);
        		MCInstanceExecutionInformation ii = new MCInstanceExecutionInformation(
        			ret.getIeDefinitionExecutionInformation(),
        			mc.getStaticMCInstanceMetadata()
        		);
        		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(ii);
        		ret.addMCInstanceResult(mcInstanceProcessingResult);
        		try {
	        		// onIE_Started updates the instance, then complete(event) finishes it. The
	        		// persistent ID is copied into ii only after both succeed, so on failure ii
	        		// gets no ID from this branch.
	        		mc.onIE_Started(event, mcInstanceProcessingResult);
	        		mc.complete(event);
	        		ii.setMciID(mc.getPersistentInstanceID());
		            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found - create-delivered");
	        	}
	        	catch(Throwable t) {
	        		IEExecutionInformation iii = new IEExecutionInformation(ii, "Started", "Started", "onIE_Started");
	        		MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, iii, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	        	}
        	}
            // Also reached when create returned null without an exception. In that case nothing is
            // delivered and no instance result is added.
            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found");
            return;
    	}
    	
    	// correlate found multiple -- raise exception
    	if(instances.size() != 1) {
    		// Collects each matching instance's persistent ID as a string for the error. For
    		// example, instances with IDs 7 and 9 give ["7", "9"].
    		List<String> mciIds = new ArrayList<String>(instances.size()); 
    		for(BaseProcess_Migration mc : instances) {
    			mciIds.add( Long.toString( mc.getPersistentInstanceID() ) );
    		}
    		CorrelationExecutionInformation ceii = new CorrelationExecutionInformation(
    			ret.getIeDefinitionExecutionInformation(),
    			"queryIE_Started", 
    			null,
    			"Started/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( Started/server ) = ../Deployed_At and Started/eventPointData/bpc:processTemplateId = Process_Definition_Identifier_Migrated_From and Started/migrateToPTID = Process_Definition_Identifier_Migrated_To", 
    			null, 
    			null
    		);
    		// The exception is built here and handed to the handler rather than thrown, so none of
    		// the matching instances receives the event.
    		MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
    			new MultipleCorrelationMatchesException(mciIds),
    			ceii, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - multiple found - raise exception");
    		return;
    	}

    	// correlate found one
    	{
    		// Exactly one match, and it receives the event directly. Unlike the create branch, its
    		// persistent ID is not copied into ii here.
    		BaseProcess_Migration instance = instances.iterator().next();
    		MCInstanceExecutionInformation ii = new MCInstanceExecutionInformation(
    			ret.getIeDefinitionExecutionInformation(),
    			instance.getStaticMCInstanceMetadata()
    			);
    		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(ii);
    		ret.addMCInstanceResult(mcInstanceProcessingResult);
    		try {
    			// Same order as the create branch: onIE_Started first, then complete. A failure in
    			// either is reported with this instance's result.
    			instance.onIE_Started(event, mcInstanceProcessingResult);
    			instance.complete(event);
	            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - delivered");
	    	}
	    	catch(Throwable t) {
	    		IEExecutionInformation iii = new IEExecutionInformation(ii, "Started", "Started", "onIE_Started");
	    		MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, iii, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	    	}
    		return;
    	}    	
    } // handleIE_Started

    /**
     * Returns the instances this event correlates to; null or empty means none. Any exception is
     * caught and reported by handleIE_Started.
     */
    protected abstract Collection<? extends BaseProcess_Migration> queryIE_Started(EventWrapper event) 
		throws Exception;


	/**
	 * Builds a new instance when correlation found none. A null return means the event is
	 * delivered to nothing.
	 */
	protected abstract BaseProcess_Migration createIE_Started(
			EventWrapper event) throws Exception;
	
	
	/**
	 * Sets the event as current on the instance, then fires two maps into a fresh situation list
	 * in fixed order. The list is local, so any situations added to it are not returned to the
	 * caller.
	 */
	protected void triggerKeysIE_Started(BaseProcess_Migration mc, EventWrapper event) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Started(EventWrapper event)", "Entry");
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		mc.setCurrentEvent(event);
		mc.fireMapMap_1373(situationList);
		mc.fireMapMap_1374(situationList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Started(EventWrapper event)", "Exit");
	}
	
    // ============================================================
    //	IE_Completed
    // ============================================================	

   
    protected void handleIE_Completed(
    		EventWrapper event, 
    		IEDefinitionProcessingResult ret
    		) throws OMRuntimeException {
    	// Same four-way branching as handleIE_Started, using queryIE_Completed and
    	// createIE_Completed and delivering through onIE_Completed.
    	final String METHOD = "handleIE_Completed";

    	Collection<? extends BaseProcess_Migration> instances = null;
    	
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    	// try to correlate
    	try {
    		instances = queryIE_Completed(event);
    	}
    	catch(Throwable t) {
    		// The predicate text here pairs Process_Definition_Identifier_Migrated_From with
    		// migratedFromPTID and Process_Definition_Identifier_Migrated_To with
    		// processTemplateId. This reverses the roles processTemplateId plays in the Started
    		// correlation.
    		CorrelationExecutionInformation ceii = new CorrelationExecutionInformation(
    			ret.getIeDefinitionExecutionInformation(),
    			"queryIE_Completed", 
    			null,
    			"Completed/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( Completed/server ) = ../Deployed_At and Completed/migratedFromPTID = Process_Definition_Identifier_Migrated_From and Completed/eventPointData/bpc:processTemplateId = Process_Definition_Identifier_Migrated_To", 
    			null, 
    			null
    		);
    		MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, ceii, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
    	} // catch

    	// correlation found nothing - create a new instance
    	if(instances == null || instances.size() == 0) {
    		// A null result and an empty collection both lead to creating a new instance.
    		BaseProcess_Migration mc = null;
        	try {
        		mc = createIE_Completed(event);
        	}
        	catch(Throwable t) {
        		CorrelationExecutionInformation ceii = new CorrelationExecutionInformation(
        			ret.getIeDefinitionExecutionInformation(),
        			"queryIE_Completed", 
        			null,
        			"Completed/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( Completed/server ) = ../Deployed_At and Completed/migratedFromPTID = Process_Definition_Identifier_Migrated_From and Completed/eventPointData/bpc:processTemplateId = Process_Definition_Identifier_Migrated_To", 
        			null, 
        			null
        		);
        		// Creation failures are reported under the queryIE_Completed label, as query
        		// failures are.
        		MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, ceii, ret, getCurrentEvent(), logger, LOGGER_NAME);
        	}
        	
        	// error proofing
        	if(ret.isForceRollback()) {
                // A rollback flag present after the create attempt stops delivery, even if an
                // instance was returned.
                if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: flagged as force rollback");
                return;
        	}
        	
        	// success!
        	if(mc != null) {
        		mc.setCurrentEvent(event);
        		MCInstanceExecutionInformation ii = new MCInstanceExecutionInformation(
        			ret.getIeDefinitionExecutionInformation(),
        			mc.getStaticMCInstanceMetadata()
        		);
        		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(ii);
        		ret.addMCInstanceResult(mcInstanceProcessingResult);
        		try {
	        		// onIE_Completed runs before complete(event), and the persistent ID is
	        		// recorded only once both have succeeded.
	        		mc.onIE_Completed(event, mcInstanceProcessingResult);
	        		mc.complete(event);
	        		ii.setMciID(mc.getPersistentInstanceID());
		            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found - create-delivered");
	        	}
	        	catch(Throwable t) {
	        		IEExecutionInformation iii = new IEExecutionInformation(ii, "Completed", "Completed", "onIE_Completed");
	        		MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, iii, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	        	}
        	}
            // Also the exit when createIE_Completed returned null; no instance result is added
            // then.
            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found");
            return;
    	}
    	
    	// correlate found multiple -- raise exception
    	if(instances.size() != 1) {
    		// Builds the ID list for the error, one string per matching instance.
    		List<String> mciIds = new ArrayList<String>(instances.size()); 
    		for(BaseProcess_Migration mc : instances) {
    			mciIds.add( Long.toString( mc.getPersistentInstanceID() ) );
    		}
    		CorrelationExecutionInformation ceii = new CorrelationExecutionInformation(
    			ret.getIeDefinitionExecutionInformation(),
    			"queryIE_Completed", 
    			null,
    			"Completed/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( Completed/server ) = ../Deployed_At and Completed/migratedFromPTID = Process_Definition_Identifier_Migrated_From and Completed/eventPointData/bpc:processTemplateId = Process_Definition_Identifier_Migrated_To", 
    			null, 
    			null
    		);
    		// Reported through the handler rather than thrown, so no matching instance is updated.
    		MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
    			new MultipleCorrelationMatchesException(mciIds),
    			ceii, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - multiple found - raise exception");
    		return;
    	}

    	// correlate found one
    	{
    		// The single correlated instance gets the event; ii keeps only its static metadata,
    		// with no ID set here.
    		BaseProcess_Migration instance = instances.iterator().next();
    		MCInstanceExecutionInformation ii = new MCInstanceExecutionInformation(
    			ret.getIeDefinitionExecutionInformation(),
    			instance.getStaticMCInstanceMetadata()
    			);
    		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(ii);
    		ret.addMCInstanceResult(mcInstanceProcessingResult);
    		try {
    			// A failure in onIE_Completed or complete is recorded against this instance's
    			// result.
    			instance.onIE_Completed(event, mcInstanceProcessingResult);
    			instance.complete(event);
	            if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - delivered");
	    	}
	    	catch(Throwable t) {
	    		IEExecutionInformation iii = new IEExecutionInformation(ii, "Completed", "Completed", "onIE_Completed");
	    		MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, iii, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	    	}
    		return;
    	}    	
    } // handleIE_Completed

    /**
     * Returns the instances correlated to a Completed event; null or empty means none, and
     * exceptions are reported by handleIE_Completed.
     */
    protected abstract Collection<? extends BaseProcess_Migration> queryIE_Completed(EventWrapper event) 
		throws Exception;


	/**
	 * Creates an instance for an uncorrelated Completed event; returning null means nothing is
	 * delivered.
	 */
	protected abstract BaseProcess_Migration createIE_Completed(
			EventWrapper event) throws Exception;
	
	
	/**
	 * Makes the event current on the instance, then fires its two maps in order into a local
	 * situation list that is not returned.
	 */
	protected void triggerKeysIE_Completed(BaseProcess_Migration mc, EventWrapper event) throws OMRuntimeException {
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Completed(EventWrapper event)", "Entry");
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		mc.setCurrentEvent(event);
		mc.fireMapMap_1384(situationList);
		mc.fireMapMap_1385(situationList);
        if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Completed(EventWrapper event)", "Exit");
	}
	
}
