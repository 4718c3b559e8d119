/*
 * Routes ReplyENTRY and ReplyEXIT inbound events to monitoring context instances. Each handler
 * first asks a subclass query for the instances that match the event, then branches on how many
 * came back: none, exactly one, or more than one. With none, ENTRY may create a new instance,
 * while EXIT reports a failed match or asks for a retry. More than one match is reported with the
 * instances' persistent IDs. A single match, or a newly created instance, gets the event through
 * its on… method and then complete(event). Throwables from the query, from creation and from the
 * instance logic are caught and passed to MCExceptionHandler together with a description of the
 * correlation expression.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryVariable_Annuity_New_Business extends EventEntryLogic {

	/**
	 * Logger source name used by every logp call and passed to each exception handler; it is the
	 * class name with entryCount appended after a colon, computed once when the instance is
	 * created.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseEventEntryVariable_Annuity_New_Business:"+entryCount;

	/**
	 * Shared by all instances; the runtimeMessages bundle is where message keys passed to this
	 * logger are resolved.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseEventEntryVariable_Annuity_New_Business", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	private Config config = null;

	/**
	 * This method is called when an IE_Variable_Annuity_New_BusinessReplyENTRY
	 * event is passed to the Monitoring Context.
	 *  
	 * @param event the value for the
	 *  IE_Variable_Annuity_New_BusinessReplyENTRY event.
	 * @param ret the result information
	 *  corresponding to the return of control for the
	 *  event delivery operation for IE_Variable_Annuity_New_BusinessReplyENTRY
	 * @throws OMRuntimeException if an Exception occurs.
	 */
	protected void handleIE_Variable_Annuity_New_BusinessReplyENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		// The FINER check keeps entry and exit tracing from building log records when that level
		// is off; the same guard is used throughout.
		if( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Variable_Annuity_New_BusinessReplyENTRY", "Entry");
		}
		Collection<? extends BaseVariable_Annuity_New_Business> monitoringContexts = null;
		
		//requires event variable to perform correlation
		try {
			// If the query throws, the handler cannot tell which of the zero, one or many branches
			// applies, so it reports the failure against ret and returns without delivering the
			// event.
			monitoringContexts = queryIE_Variable_Annuity_New_BusinessReplyENTRY(event);
		} catch( Throwable t ) {
			// The expression string only describes the correlation rule for the error record; the
			// query itself is supplied by a subclass.
			CorrelationExecutionInformation ei = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),  
					"queryIE_Variable_Annuity_New_BusinessReplyENTRY", null, "Variable_Annuity_New_Business_Instance_ID = Variable_Annuity_New_BusinessReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);   
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, ei, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Variable_Annuity_New_BusinessReplyENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
			}

			return;
		}

		// A null result is treated the same as an empty one: no instance matched.
		if( monitoringContexts == null || monitoringContexts.size() == 0 ) {

			// When the capability config reports isNoMoreCreate, an unmatched ENTRY event is
			// dropped and only the "none found" exit is traced.
			if( !(getConfig().getCapabilityConfig().isNoMoreCreate())) {
				// nothing found, create
				BaseVariable_Annuity_New_Business mc = null;
				try {
					// A failed create leaves mc null, so the delivery block below is skipped, but
					// the rollback check still runs first.
					mc = createIE_Variable_Annuity_New_BusinessReplyENTRY(event);
				
				} catch( Throwable t ) {
					CorrelationExecutionInformation ei = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),  
							"queryIE_Variable_Annuity_New_BusinessReplyENTRY", null, "Variable_Annuity_New_Business_Instance_ID = Variable_Annuity_New_BusinessReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);   
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, ei, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
					
				// If ret has been flagged for forced rollback by this point, nothing is delivered
				// to the new instance.
				if( ret.isForceRollback() ) {
					if( logger.isLoggable(WsLevel.FINER) ) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Variable_Annuity_New_BusinessReplyENTRY", "Exit: flagged as force rollback");
					}
					
					return;
				}
					
				// mc is null when creation threw or the create hook returned null; in both cases
				// the event is not delivered.
				if( mc != null ) {
					// The new instance is given the event before its handler runs; the
					// single-match path below does not make this call.
					mc.setCurrentEvent(event);
						
					MCInstanceExecutionInformation iei = new MCInstanceExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							mc.getStaticMCInstanceMetadata());
					// The per-instance result is added to ret before the user logic runs, so it is
					// already recorded if onIE… or complete throws.
					MCInstanceProcessingResult r = new MCInstanceProcessingResult(iei);
					ret.addMCInstanceResult(r);
					try {
						mc.onIE_Variable_Annuity_New_BusinessReplyENTRY(event, r);
						mc.complete(event);
						// The persistent ID is read only after complete(event) returns; if either
						// earlier call throws, this line is skipped.
						iei.setMciID(mc.getPersistentInstanceID());
						
						if( logger.isLoggable(WsLevel.FINER) ) {
							logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Variable_Annuity_New_BusinessReplyENTRY", "Exit - none found - create-delivered");
						}
						
					} catch( Throwable t ) {
						// Instance-logic failures are recorded against the per-instance result r
						// rather than ret, tying the error to this instance.
						IEExecutionInformation ei = new IEExecutionInformation( iei, "Variable Annuity New BusinessReplyENTRY", "Variable_Annuity_New_BusinessReplyENTRY", "onIE_Variable_Annuity_New_BusinessReplyENTRY");
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, ei, r, getCurrentEvent(), logger, LOGGER_NAME);
					}
				}
			}
			
			if( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Variable_Annuity_New_BusinessReplyENTRY", "Exit - none found");
			}

			// The zero-match case always ends here, whether or not an instance was created and
			// delivered.
			return;
		} else if( monitoringContexts.size() != 1  ) {
			// Collects each match's persistent ID as a string; for example, instances 17 and 42
			// give ["17", "42"] in the exception.
			List<String> ids = new ArrayList<String>(monitoringContexts.size());
			
			for(BaseVariable_Annuity_New_Business mc : monitoringContexts) {
				ids.add(Long.toString(mc.getPersistentInstanceID()));
			}
			
			CorrelationExecutionInformation ei = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),  
					"queryIE_Variable_Annuity_New_BusinessReplyENTRY", null, "Variable_Annuity_New_Business_Instance_ID = Variable_Annuity_New_BusinessReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			// The exception is created only to be handed to the handler; it is never thrown from
			// here, and no instance receives the event.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(ids), ei, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Variable_Annuity_New_BusinessReplyENTRY", "Exit - multiple found - raise exception");
			}

			return;
		}

		// Exactly one instance matched, so it is the one that receives the event.
		BaseVariable_Annuity_New_Business mc = monitoringContexts.iterator().next();
		
		MCInstanceExecutionInformation iei = new MCInstanceExecutionInformation( ret.getIeDefinitionExecutionInformation(), mc.getStaticMCInstanceMetadata());
		MCInstanceProcessingResult r = new MCInstanceProcessingResult(iei);
		ret.addMCInstanceResult(r);				
		
		//user logic
		try {
			// The on… handler runs first and complete(event) second; a throw from the handler
			// skips complete.
			mc.onIE_Variable_Annuity_New_BusinessReplyENTRY(event, r);
			mc.complete(event);
			
			if( logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Variable_Annuity_New_BusinessReplyENTRY", "Exit - one found - delivered");
			}
			
		} catch( Throwable t ) {
			IEExecutionInformation ei = new IEExecutionInformation( iei, "Variable Annuity New BusinessReplyENTRY", "Variable_Annuity_New_BusinessReplyENTRY", "onIE_Variable_Annuity_New_BusinessReplyENTRY");
			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, ei, r, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	}

	/**
	 * Subclass hook that returns the instances matching the ENTRY event; null or empty means no
	 * match, and more than one element is treated as an error.
	 */
	protected abstract Collection<? extends BaseVariable_Annuity_New_Business> queryIE_Variable_Annuity_New_BusinessReplyENTRY(EventWrapper event) throws Exception;

	/**
	 * Subclass hook that builds a new instance for an unmatched ENTRY event; returning null skips
	 * delivery without reporting an error.
	 */
	protected abstract BaseVariable_Annuity_New_Business createIE_Variable_Annuity_New_BusinessReplyENTRY(EventWrapper event) throws Exception;
		
	/**
	 * This method is called when an IE_Variable_Annuity_New_BusinessReplyENTRY
	 * event is passed to the Monitoring Context.
	 *  
	 * @param monitoringContext the monitoring context to fire situations on.
	 * @param event the value for the
	 *  IE_Variable_Annuity_New_BusinessReplyENTRY event.
	 * @throws OMRuntimeException if an Exception occurs.
	 */
	protected void triggerKeysIE_Variable_Annuity_New_BusinessReplyENTRY(BaseVariable_Annuity_New_Business monitoringContext,
																		EventWrapper event) throws OMRuntimeException
	{
		// Sets the event on the given instance, then calls fireMapMap_25 with a fresh, empty
		// situation list.
		if( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Variable_Annuity_New_BusinessReplyENTRY(EventWrapper event)", "Entry");
		}

		List<SituationReference> situations = new ArrayList<SituationReference>();
		// The event is set before the fire call, so the instance holds this event while the map
		// runs.
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_25(situations);
	
		if( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Variable_Annuity_New_BusinessReplyENTRY(EventWrapper event)", "Exit");
		}
	}
	
    /**
     * This method is called when an IE_Variable_Annuity_New_BusinessReplyEXIT
     * event is passed to the Monitoring Context.
     *  
     * @param event the value for the
     *  IE_Variable_Annuity_New_BusinessReplyEXIT event.
     * @param ret the result information
     *  corresponding to the return of control for the
     *  event delivery operation for IE_Variable_Annuity_New_BusinessReplyEXIT
     * @throws OMRuntimeException if an Exception occurs.
     */
    protected void handleIE_Variable_Annuity_New_BusinessReplyEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
    	// EXIT follows the same count-based branching as ENTRY, except that an unmatched EXIT
    	// event never creates an instance.
    	if( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Variable_Annuity_New_BusinessReplyEXIT", "Entry");
		}
        Collection<? extends BaseVariable_Annuity_New_Business> monitoringContexts = null;
        
        //requires event variable to perform correlation
        try {
        	// As with ENTRY, a throwing query ends processing here, because the branch to take is
        	// unknown.
        	monitoringContexts = queryIE_Variable_Annuity_New_BusinessReplyEXIT(event);
        } catch( Throwable t ) {
        	CorrelationExecutionInformation ei = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),  
        			"queryIE_Variable_Annuity_New_BusinessReplyEXIT", null, "Variable_Annuity_New_Business_Instance_ID = Variable_Annuity_New_BusinessReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);   
        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, ei, ret, getCurrentEvent(), logger, LOGGER_NAME);

        	if( logger.isLoggable(WsLevel.FINER) ) {
        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Variable_Annuity_New_BusinessReplyEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
        	}

				return;
        }

    	// Null and empty both mean no instance matched.
    	if(monitoringContexts==null||monitoringContexts.size()==0) {
    		
    		// Under SERIAL_ST processing, a missing match is reported at once as
    		// NoCorrelationMatchException, with no retry.
    		if(getConfig().getConsumptionConfig().getProcessingStrategy()==ModelVersionProcessingStrategy.SERIAL_ST)	{
    			// Zero objects found, for Serial processing, this is an exception
    			CorrelationExecutionInformation ei = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),  
    	    			"queryIE_Variable_Annuity_New_BusinessReplyEXIT", null, "Variable_Annuity_New_Business_Instance_ID = Variable_Annuity_New_BusinessReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);   
    			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), ei, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		} else {
    			// zero objects found, for concurrent processing, retry until the retries are exceeded
    			if( event.isExceededMaxRetries() ) {
    				// Under any other strategy, the event has already been retried as often as
    				// allowed, so the missing match is reported as
    				// NoCorrelationMatchRetriesExceededException.
    				CorrelationExecutionInformation ei = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),  
    		    			"queryIE_Variable_Annuity_New_BusinessReplyEXIT", null, "Variable_Annuity_New_Business_Instance_ID = Variable_Annuity_New_BusinessReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), ei, ret, getCurrentEvent(), logger, LOGGER_NAME);
    				if( logger.isLoggable(WsLevel.FINER) ) {
    					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Variable_Annuity_New_BusinessReplyEXIT", "Exit - no correlation match retry exceeded");
    				}

    			} else {
    				// Retries are still available, so ret is marked RETRY to ask for the event to
    				// be delivered again instead of reporting an error.
    				ret.setCorrelationAction( MCDefinitionCorrelationAction.RETRY );
    				if( logger.isLoggable(WsLevel.FINER) ) {
    					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Variable_Annuity_New_BusinessReplyEXIT", "Exit - no correlation match retry");
    				}

    				return;
    			}
    		}

    		// Every zero-match path returns without delivering the event.
    		return;
    	} else if(monitoringContexts.size()!=1){
    		// Same as in ENTRY: the IDs of all matching instances go into the exception, and none
    		// of them receives the event.
    		List<String> ids = new ArrayList<String>(monitoringContexts.size());
			
			for(BaseVariable_Annuity_New_Business mc : monitoringContexts) {
				ids.add(Long.toString(mc.getPersistentInstanceID()));
			}
			
			CorrelationExecutionInformation ei = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),  
					"queryIE_Variable_Annuity_New_BusinessReplyEXIT", null, "Variable_Annuity_New_Business_Instance_ID = Variable_Annuity_New_BusinessReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(ids), ei, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
			if( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Variable_Annuity_New_BusinessReplyEXIT", "Exit - multiple found - raise exception");
			}
    		return;
        }
        
        // Exactly one instance matched; from here the flow mirrors the ENTRY single-match path.
        BaseVariable_Annuity_New_Business mc = monitoringContexts.iterator().next();
        MCInstanceExecutionInformation iei = new MCInstanceExecutionInformation( ret.getIeDefinitionExecutionInformation(), mc.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult r = new MCInstanceProcessingResult(iei);
        ret.addMCInstanceResult(r);				
        
    	//user logic
    	try {
    		// A throw from the EXIT handler skips complete(event) and is recorded against r.
    		mc.onIE_Variable_Annuity_New_BusinessReplyEXIT(event, r);
			mc.complete(event);
		
			if( logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Variable_Annuity_New_BusinessReplyEXIT", "Exit - one found - delivered");
			}
    		
    	} catch( Throwable t ) {
    		IEExecutionInformation ei = new IEExecutionInformation( iei, "Variable Annuity New BusinessReplyEXIT", "Variable_Annuity_New_BusinessReplyEXIT", "onIE_Variable_Annuity_New_BusinessReplyEXIT");
			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, ei, r, getCurrentEvent(), logger, LOGGER_NAME);
    	}
    	
    }

    /**
     * Subclass hook that returns the instances matching the EXIT event; no create hook exists for
     * EXIT.
     */
    protected abstract Collection<? extends BaseVariable_Annuity_New_Business> queryIE_Variable_Annuity_New_BusinessReplyEXIT(EventWrapper event) throws Exception;

}
