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

// Handles inbound events for the submit and accept arrangement monitoring context.
public abstract class BaseEventEntrySubmit__X0026__Accept_Arrangement extends
		EventEntryLogic {

	/**
	 * Built per instance from entryCount, so each handler object logs under its own source name
	 * while sharing the static logger below. Field initializers run after the superclass
	 * constructor, so the value read is whatever entryCount holds at that point.
	 */
	private String LOGGER_NAME = 
		new StringBuilder("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntrySubmit__X0026__Accept_Arrangement:")
			.append(entryCount).toString();
	
	/**
	 * One logger serves all instances and is bound to the runtimeMessages bundle. Log calls pass
	 * LOGGER_NAME as the source class, which is what tells instances apart.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntrySubmit__X0026__Accept_Arrangement", 
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	   

	private Config config = null;
	
    /**
     * Returns the instances whose correlation key matches the event. Null and an empty collection
     * both mean no match. More than one element is reported as a multiple-match error, and the
     * event goes to none of them.
     */
    protected abstract Collection<? extends BaseSubmit__X0026__Accept_Arrangement> queryIE_Notify_CustomerENTRY( EventWrapper event ) 
	    throws Exception;

    /**
     * Called only when the query found no match and no-more-create is not set. A null return means
     * no instance is created and the event is not delivered.
     */
    protected abstract BaseSubmit__X0026__Accept_Arrangement createIE_Notify_CustomerENTRY( EventWrapper event ) 
	    throws Exception;
    
	/**
	 * Provide the event wrapper object and the processing results object so that different 
	 * exceptions can be handled appropriately.
	 *
	 * @param event The inbound event wrapper object.
	 * @param ret The IE definition processing result object.
	 */
	protected void handleIE_Notify_CustomerENTRY( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		final String METHOD_NAME = "handleIE_Notify_CustomerENTRY";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				METHOD_NAME, "Entry");
		}
		
		Collection<? extends BaseSubmit__X0026__Accept_Arrangement> instances = null;
		
		// query for any existing instances which correlate to this event.
		try {
			// Any Throwable from the query, Errors included, is recorded on ret as a correlation
			// failure. The method then returns, because without a result it cannot choose between
			// create, error and deliver.
			instances = queryIE_Notify_CustomerENTRY( event );
		} catch (Throwable t) {
			CorrelationExecutionInformation cei = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_Notify_CustomerENTRY", null, "Submit__x0026__Accept_Arrangement_Instance_ID = Notify_CustomerENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null );
			MCExceptionHandler.handleCorrelationExecutionThrowable( config, t, cei, ret, getCurrentEvent(), logger, LOGGER_NAME );
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD_NAME, "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
		
		
		// Null is treated the same as an empty result. This is the only one of the three handlers
		// that may create an instance on no match.
		if (instances == null || instances.size() == 0) {
			// No matches for correlation keys were found
			// create a new instance based on the event if this is a createEvent.
			if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
				// not no-more-create state.  go ahead and create.
				BaseSubmit__X0026__Accept_Arrangement monitoringContext = null;
				try {
					// A create failure is recorded on ret and leaves monitoringContext null. The
					// rollback check below then decides whether to stop.
					monitoringContext = createIE_Notify_CustomerENTRY( event );
				} catch (Throwable t) {
					CorrelationExecutionInformation cei = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_Notify_CustomerENTRY", null, "Submit__x0026__Accept_Arrangement_Instance_ID = Notify_CustomerENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null );
					MCExceptionHandler.handleCorrelationExecutionThrowable( config, t, cei, ret, getCurrentEvent(), logger, LOGGER_NAME );
				}
				
				// Checked after the create attempt, so a failure recorded there, or one already
				// flagged on ret earlier, stops processing before the new object is touched.
				if ( ret.isForceRollback() ) {
					// an error previously occurred.  we should not try to continue processing
					// against this object.
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
							METHOD_NAME, "Exit: flagged as force rollback");
					}
					return;
				}
				
				// If the create was successful, we will have an object
				if (monitoringContext != null) {
					// The new instance gets the event before its inbound event logic runs.
					monitoringContext.setCurrentEvent( event );
					MCInstanceExecutionInformation mciei = new MCInstanceExecutionInformation( ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata() );
					MCInstanceProcessingResult mcir = new MCInstanceProcessingResult( mciei );
					// The result is attached to ret before delivery, so a failure during delivery
					// is still reported through mcir.
					ret.addMCInstanceResult( mcir );
					
					try {
						// complete runs only if the handler returns normally. A throw skips it and
						// goes to the exception handler with this instance's details.
						monitoringContext.onIE_Notify_CustomerENTRY( event, mcir );
						monitoringContext.complete( event );
						// The persistent ID is recorded after complete. If either call throws,
						// this line is not reached and mciei gets no ID here.
						mciei.setMciID( monitoringContext.getPersistentInstanceID() );
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, LOGGER_NAME,
								METHOD_NAME, "Exit - none found - create-delivered");
						}
					} catch (Throwable t) {
						IEExecutionInformation ieei = new IEExecutionInformation( mciei, "Notify CustomerENTRY", "Notify_CustomerENTRY", "onIE_Notify_CustomerENTRY" );
						MCExceptionHandler.handleInboundEventExecutionThrowable( config, t, ieei, mcir, getCurrentEvent(), logger, LOGGER_NAME );
					}
				}
			}
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD_NAME, "Exit - none found");
			}	
			// Also reached when no-more-create is set or creation returned null. In that case the
			// event is dropped with no exception, only a trace entry.
			return;
		} else if (instances.size() != 1){
			// more than one correlation match.  we won't forward the event to any monitoring context
			// instances.  we'll just raise an exception.
			List<String> contextIds = new ArrayList<String>(instances.size());
			// The IDs of all matches go into the exception. For example, matches 17 and 42 give
			// ["17", "42"]. None of them receives the event.
			for (BaseSubmit__X0026__Accept_Arrangement mc : instances) {
				contextIds.add(Long.toString(mc.getPersistentInstanceID()));
			}
			
			CorrelationExecutionInformation cei = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_Notify_CustomerENTRY", null, "Submit__x0026__Accept_Arrangement_Instance_ID = Notify_CustomerENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null );
			MCExceptionHandler.handleCorrelationExecutionThrowable( config,
					new MultipleCorrelationMatchesException( contextIds ),
					cei, ret, getCurrentEvent(), logger, LOGGER_NAME );
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD_NAME, "Exit - multiple found - raise exception");
			}	
			return;
		}
		
		// if we get here, we know we have exactly one monitoring context instance
		// to deliver this event to.
		BaseSubmit__X0026__Accept_Arrangement monitoringContext = instances.iterator().next();
		MCInstanceExecutionInformation mciei = new MCInstanceExecutionInformation( ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata() );
		MCInstanceProcessingResult mcir = new MCInstanceProcessingResult( mciei );
		// As on the create path, the result is registered before delivery, and complete runs only
		// after a normal return from the handler.
		ret.addMCInstanceResult( mcir );
		
		try {
			monitoringContext.onIE_Notify_CustomerENTRY( event, mcir );
			monitoringContext.complete( event );
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD_NAME, "Exit - one found - delivered");
			}
		} catch (Throwable t) {
			IEExecutionInformation ieei = new IEExecutionInformation( mciei, "Notify CustomerENTRY", "Notify_CustomerENTRY", "onIE_Notify_CustomerENTRY" );
			MCExceptionHandler.handleInboundEventExecutionThrowable( config, t, ieei, mcir, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
		return;
	}
	
	
	/** 
	 * Fires the key maps of the given monitoring context for the event.
	 */
	protected void triggerKeysIE_Notify_CustomerENTRY( BaseSubmit__X0026__Accept_Arrangement monitoringContext, EventWrapper event )
		throws OMRuntimeException {
		
		final String METHOD_NAME = "triggerKeysIE_Notify_CustomerENTRY(EventWrapper event)";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				METHOD_NAME, "Entry");
		}
			
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// Unlike the handle methods, this one neither catches nor records failures, so any
		// exception from the map propagates to the caller.
		monitoringContext.setCurrentEvent( event );
		monitoringContext.fireMapMap_4( situationList );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				METHOD_NAME, "Exit");
		}
	}

    /**
     * Same contract as the ENTRY query, but the EXIT handler never creates an instance when
     * nothing matches.
     */
    protected abstract Collection<? extends BaseSubmit__X0026__Accept_Arrangement> queryIE_Notify_CustomerEXIT( EventWrapper event ) 
	    throws Exception;

	/**
	 * Provide the event wrapper object and the processing results object so that different 
	 * exceptions can be handled appropriately.
	 *
	 * @param event The inbound event wrapper object.
	 * @param ret The IE definition processing result object.
	 */
	protected void handleIE_Notify_CustomerEXIT( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		final String METHOD_NAME = "handleIE_Notify_CustomerEXIT";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				METHOD_NAME, "Entry");
		}	
		// query for any existing instances which correlate to this event.
		Collection<? extends BaseSubmit__X0026__Accept_Arrangement> instances = null;
		try {
			// A query failure is handled as in the ENTRY handler: it is recorded on ret, and the
			// method returns without choosing a branch.
			instances = queryIE_Notify_CustomerEXIT( event );
		} catch (Throwable t) {
			CorrelationExecutionInformation cei = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_Notify_CustomerEXIT", null, "Submit__x0026__Accept_Arrangement_Instance_ID = Notify_CustomerEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null );
			MCExceptionHandler.handleCorrelationExecutionThrowable( config, t, cei, ret, getCurrentEvent(), logger, LOGGER_NAME );
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD_NAME, "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
		
		
		// With no match, SERIAL_ST raises NoCorrelationMatchException at once. Under any other
		// strategy the event may arrive ahead of the event that creates its instance, so a retry
		// is requested until event.isExceededMaxRetries() reports the limit. After that,
		// NoCorrelationMatchRetriesExceededException is raised.
		if (instances == null || instances.size() == 0) {
			// No matches for correlation keys were found
			// raise no correlation exception if the model version processing strategy is serial
			// else request a retry
			if ( getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST ) {
               // raise no correlation exception
					CorrelationExecutionInformation cei = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_Notify_CustomerEXIT", null, "Submit__x0026__Accept_Arrangement_Instance_ID = Notify_CustomerEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null );
					MCExceptionHandler.handleCorrelationExecutionThrowable( config,
							new NoCorrelationMatchException(),
							cei, ret, getCurrentEvent(), logger, LOGGER_NAME );
			} else {
				// Out-of-serial-sequence processing is enabled.  If we have not exceeded the maximum
				// number of retries, we will request a retry.
				if ( event.isExceededMaxRetries() ) {
					// processing strategy is out-of-serial sequence.  We have exceeded the max number of
					// retries.  Raise the exception.
					CorrelationExecutionInformation cei = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_Notify_CustomerEXIT", null, "Submit__x0026__Accept_Arrangement_Instance_ID = Notify_CustomerEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null );
					MCExceptionHandler.handleCorrelationExecutionThrowable( config,
							new NoCorrelationMatchRetriesExceededException(),
							cei, ret, getCurrentEvent(), logger, LOGGER_NAME );
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
							METHOD_NAME, "Exit - no correlation match retry exceeded");
					}
				} else {
					// Request a retry.  
					ret.setCorrelationAction( MCDefinitionCorrelationAction.RETRY );
					// RETRY is only set on ret. This method neither re-queries nor waits; acting
					// on the request is left to whoever reads ret.
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
							METHOD_NAME, "Exit - no correlation match retry");
					}
				}
			}
			// Every no-match outcome ends here. None of them delivers the event or creates an
			// instance.
			return;
			
		} else if (instances.size() != 1){
			// more than one correlation match.  we won't forward the event to any monitoring context
			// instances.  we'll just raise an exception.
			List<String> contextIds = new ArrayList<String>(instances.size());
			// As in the ENTRY handler, every matched ID is listed in the exception and no instance
			// receives the event.
			for (BaseSubmit__X0026__Accept_Arrangement mc : instances) {
				contextIds.add(Long.toString(mc.getPersistentInstanceID()));
			}
			
			CorrelationExecutionInformation cei = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_Notify_CustomerEXIT", null, "Submit__x0026__Accept_Arrangement_Instance_ID = Notify_CustomerEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null );
			MCExceptionHandler.handleCorrelationExecutionThrowable( config,
					new MultipleCorrelationMatchesException( contextIds ),
					cei, ret, getCurrentEvent(), logger, LOGGER_NAME );
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD_NAME, "Exit - multiple found - raise exception");
			}
			return;
		}
		
		// if we get here, we know we have exactly one monitoring context instance
		// to deliver this event to.
		BaseSubmit__X0026__Accept_Arrangement monitoringContext = instances.iterator().next();
		MCInstanceExecutionInformation mciei = new MCInstanceExecutionInformation( ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata() );
		MCInstanceProcessingResult mcir = new MCInstanceProcessingResult( mciei );
		ret.addMCInstanceResult( mcir );
		
		try {
			// The event goes only to the single matched instance. complete runs only after the
			// handler returns normally.
			monitoringContext.onIE_Notify_CustomerEXIT( event, mcir );
			monitoringContext.complete( event );
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD_NAME, "Exit - one found - delivered");
			}
		} catch (Throwable t) {
			IEExecutionInformation ieei = new IEExecutionInformation( mciei, "Notify CustomerEXIT", "Notify_CustomerEXIT", "onIE_Notify_CustomerEXIT" );
			MCExceptionHandler.handleInboundEventExecutionThrowable( config, t, ieei, mcir, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
		return;
	}
	

	
    /**
     * Same contract as the other queries. This handler also never creates and follows the same
     * no-match rules as handleIE_Notify_CustomerEXIT.
     */
    protected abstract Collection<? extends BaseSubmit__X0026__Accept_Arrangement> queryIE_Submit__X0026__Accept_ArrangementReplyEXIT( EventWrapper event ) 
	    throws Exception;

	/**
	 * Provide the event wrapper object and the processing results object so that different 
	 * exceptions can be handled appropriately.
	 *
	 * @param event The inbound event wrapper object.
	 * @param ret The IE definition processing result object.
	 */
	protected void handleIE_Submit__X0026__Accept_ArrangementReplyEXIT( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		final String METHOD_NAME = "handleIE_Submit__X0026__Accept_ArrangementReplyEXIT";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				METHOD_NAME, "Entry");
		}	
		// query for any existing instances which correlate to this event.
		Collection<? extends BaseSubmit__X0026__Accept_Arrangement> instances = null;
		try {
			instances = queryIE_Submit__X0026__Accept_ArrangementReplyEXIT( event );
		} catch (Throwable t) {
			CorrelationExecutionInformation cei = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_Submit__X0026__Accept_ArrangementReplyEXIT", null, "Submit__x0026__Accept_Arrangement_Instance_ID = Submit__x0026__Accept_ArrangementReplyEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null );
			MCExceptionHandler.handleCorrelationExecutionThrowable( config, t, cei, ret, getCurrentEvent(), logger, LOGGER_NAME );
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD_NAME, "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
		
		
		// Same no-match policy as the Notify_CustomerEXIT handler: SERIAL_ST fails immediately,
		// and other strategies retry until the event's retry limit is exceeded.
		if (instances == null || instances.size() == 0) {
			// No matches for correlation keys were found
			// raise no correlation exception if the model version processing strategy is serial
			// else request a retry
			if ( getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST ) {
               // raise no correlation exception
					CorrelationExecutionInformation cei = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_Submit__X0026__Accept_ArrangementReplyEXIT", null, "Submit__x0026__Accept_Arrangement_Instance_ID = Submit__x0026__Accept_ArrangementReplyEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null );
					MCExceptionHandler.handleCorrelationExecutionThrowable( config,
							new NoCorrelationMatchException(),
							cei, ret, getCurrentEvent(), logger, LOGGER_NAME );
			} else {
				// Out-of-serial-sequence processing is enabled.  If we have not exceeded the maximum
				// number of retries, we will request a retry.
				if ( event.isExceededMaxRetries() ) {
					// processing strategy is out-of-serial sequence.  We have exceeded the max number of
					// retries.  Raise the exception.
					CorrelationExecutionInformation cei = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_Submit__X0026__Accept_ArrangementReplyEXIT", null, "Submit__x0026__Accept_Arrangement_Instance_ID = Submit__x0026__Accept_ArrangementReplyEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null );
					MCExceptionHandler.handleCorrelationExecutionThrowable( config,
							new NoCorrelationMatchRetriesExceededException(),
							cei, ret, getCurrentEvent(), logger, LOGGER_NAME );
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
							METHOD_NAME, "Exit - no correlation match retry exceeded");
					}
				} else {
					// Request a retry.  
					ret.setCorrelationAction( MCDefinitionCorrelationAction.RETRY );
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
							METHOD_NAME, "Exit - no correlation match retry");
					}
				}
			}
			return;
			
		} else if (instances.size() != 1){
			// more than one correlation match.  we won't forward the event to any monitoring context
			// instances.  we'll just raise an exception.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseSubmit__X0026__Accept_Arrangement mc : instances) {
				contextIds.add(Long.toString(mc.getPersistentInstanceID()));
			}
			
			CorrelationExecutionInformation cei = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_Submit__X0026__Accept_ArrangementReplyEXIT", null, "Submit__x0026__Accept_Arrangement_Instance_ID = Submit__x0026__Accept_ArrangementReplyEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null );
			MCExceptionHandler.handleCorrelationExecutionThrowable( config,
					new MultipleCorrelationMatchesException( contextIds ),
					cei, ret, getCurrentEvent(), logger, LOGGER_NAME );
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD_NAME, "Exit - multiple found - raise exception");
			}
			return;
		}
		
		// if we get here, we know we have exactly one monitoring context instance
		// to deliver this event to.
		BaseSubmit__X0026__Accept_Arrangement monitoringContext = instances.iterator().next();
		MCInstanceExecutionInformation mciei = new MCInstanceExecutionInformation( ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata() );
		MCInstanceProcessingResult mcir = new MCInstanceProcessingResult( mciei );
		// Registered before delivery so that a throw from the handler or from complete is still
		// reported through mcir.
		ret.addMCInstanceResult( mcir );
		
		try {
			monitoringContext.onIE_Submit__X0026__Accept_ArrangementReplyEXIT( event, mcir );
			monitoringContext.complete( event );
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD_NAME, "Exit - one found - delivered");
			}
		} catch (Throwable t) {
			// The display name and the identifier spell the ampersand differently, and both
			// strings are passed as given.
			IEExecutionInformation ieei = new IEExecutionInformation( mciei, "Submit & Accept ArrangementReplyEXIT", "Submit__x0026__Accept_ArrangementReplyEXIT", "onIE_Submit__X0026__Accept_ArrangementReplyEXIT" );
			MCExceptionHandler.handleInboundEventExecutionThrowable( config, t, ieei, mcir, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
		return;
	}
	

	
}
