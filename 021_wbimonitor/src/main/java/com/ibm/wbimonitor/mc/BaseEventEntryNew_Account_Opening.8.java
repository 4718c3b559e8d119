/*
 * Routes inbound events for the New_Account_Opening monitoring context to the matching context
 * instance. Each handler follows the same steps. It runs a correlation query that a subclass
 * supplies. It branches on how many instances came back: none, exactly one, or more than one. Then
 * it delivers the event or reports a correlation problem into the shared
 * IEDefinitionProcessingResult. Only the Submit_And_Accept_ArrangementENTRY handler may create a
 * new instance when nothing matches. The Configure_Product_EXIT and
 * Submit_And_Accept_ArrangementEXIT handlers instead retry or fail. Delivery always runs the
 * instance's event method before complete(event).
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

public abstract class BaseEventEntryNew_Account_Opening extends EventEntryLogic {

	/**
	 * Instance-level log source name: the fixed class path, then ':' and entryCount, which comes
	 * from the superclass. Every handler passes it to logp and to MCExceptionHandler.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntryNew_Account_Opening:"+entryCount;
	/**
	 * Shared by all instances and bound to the runtime message bundle, so MCExceptionHandler can
	 * log localized messages through it.
	 */
	private static Logger logger =Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntryNew_Account_Opening",
"com.ibm.wbimonitor.server.common.runtimeMessages");

	
	/**
	 * Passed as is to every MCExceptionHandler call in this class. The processing-strategy and
	 * create-capability checks read getConfig() instead of this field.
	 */
	private Config config = null;
	
	/**
	 * Handles Configure_Product_EXIT, which can only update an existing instance. No match leads
	 * to an immediate NoCorrelationMatchException under SERIAL_ST. Under other strategies it leads
	 * to a RETRY action until the event's retries run out. Two or more matches are reported as
	 * MultipleCorrelationMatchesException, and exactly one match gets the event.
	 */
	protected void handleIE_Configure_Product_EXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
	    	
	    	if (logger.isLoggable(WsLevel.FINER)) {
	    	    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Configure_Product_EXIT", "Entry");
	    	}
	    	// Declared outside the try so the branch below can read the query result; it stays
	    	// null if the query throws.
	    	Collection<? extends BaseNew_Account_Opening> instances=null;
			try
			{			
				// get the monitoring context instances using the correlation query and EI
				instances=queryIE_Configure_Product_EXIT(event);
		    } catch (Throwable t){
		    	// correlation query failed
		    	
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Configure_Product_EXIT",null,"New_Account_Opening_Instance_ID = Configure_Product_EXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null, null);
				// The handler records the failure in ret. The method must then return, because
				// without a result set there is no basis for choosing the zero, one or many
				// branch.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation,ret, getCurrentEvent(), logger, LOGGER_NAME);

		    	// can't continue
				if (logger.isLoggable(WsLevel.FINER)) {
		    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Configure_Product_EXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
		    	}
    	
		    	return;						
		    }
		    
		    // A null result is treated the same as an empty one, so a subclass query may return
		    // either for "no match".
		    if (instances==null || instances.size()==0)
		    {
		    	// if we are in strict mode, then we can do this directly and keep it rolling
		    	if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
			    	// SERIAL_ST reports the missing match at once rather than retrying. Otherwise
			    	// the event gets RETRY until event.isExceededMaxRetries() is true, and then a
			    	// NoCorrelationMatchRetriesExceededException is reported instead.
			    	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Configure_Product_EXIT",null,"New_Account_Opening_Instance_ID = Configure_Product_EXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null );
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException() ,executionInformation,ret, getCurrentEvent(), logger, LOGGER_NAME);
		    	} else {
		    		// if retries are exceeded, we give up
		        	if (event.isExceededMaxRetries()) {
				    	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Configure_Product_EXIT",null,"New_Account_Opening_Instance_ID = Configure_Product_EXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null );
						MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(),executionInformation,ret, getCurrentEvent(), logger, LOGGER_NAME);
						if (logger.isLoggable(WsLevel.FINER)) {
				    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Configure_Product_EXIT", "Exit - no correlation match retry exceeded");
				    	} 
		    		} else {
		    			// default retry
		    			ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				    	if (logger.isLoggable(WsLevel.FINER)) {
				    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Configure_Product_EXIT", "Exit - no correlation match retry");
				    	}

		    		}    		
		    	}
								
		    } else if (instances.size() != 1) {
				// Sized to the match count; for example, matches with persistent IDs 17 and 42
				// give the list ["17", "42"] for the exception below.
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseNew_Account_Opening instance : instances) {
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));									
				}
				
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Configure_Product_EXIT",null,"New_Account_Opening_Instance_ID = Configure_Product_EXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null );
				// No instance receives the event in this branch; the ambiguity is only passed to
				// the handler along with every matching ID.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),executionInformation,ret, getCurrentEvent(), logger, LOGGER_NAME);

				
				if (logger.isLoggable(WsLevel.FINER)) {
		    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Configure_Product_EXIT", "Exit - multiple found - raise exception");
		    	} 

		    }
		    else
		    {	
	//			 something is found - lets hand it off
		    	BaseNew_Account_Opening monitoringContext =instances.iterator().next();
    			// create the execution information for the MC
		    	MCInstanceExecutionInformation mcInstanceExecutionInformation= new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
		    	// add the processing result for this MCI
    			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
    			// The per-instance result is attached to ret before delivery, so a failure inside
    			// the event method is still recorded against this instance.
    			ret.addMCInstanceResult(mcInstanceProcessingResult);							

	    		try {    			
			    	// The instance processes the event first, and complete(event) runs only if
			    	// that processing returned normally.
			    	monitoringContext.onIE_Configure_Product_EXIT(event, mcInstanceProcessingResult);
	    			monitoringContext.complete(event);
	    			
			    	if (logger.isLoggable(WsLevel.FINER)) {
			    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Configure_Product_EXIT", "Exit - one found - delivered");
			    	} 
			        						
	    		} catch (Throwable t){
	    			// Carries the event's display name, its identifier and the instance method
	    			// name, so the handler can say which event step failed.
	    			IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Configure Product EXIT","Configure_Product_EXIT","onIE_Configure_Product_EXIT");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,mcInstanceProcessingResult,getCurrentEvent(), logger, LOGGER_NAME);
	    		}
	    	
		    			    			
		    }        
	        	     
	}
	
		
	/**
	 * Subclass contract: return the instances whose New_Account_Opening_Instance_ID equals the
	 * event's WBISESSION_ID; null or empty means no match. Any exception is caught by the caller
	 * and routed to MCExceptionHandler.
	 */
	protected abstract Collection<? extends BaseNew_Account_Opening> queryIE_Configure_Product_EXIT(EventWrapper event) throws Exception;
    
	
	
	/**
	 * Handles Submit_And_Accept_ArrangementENTRY, the event that can start an instance. With no
	 * match, it creates one through createIE_Submit_And_Accept_ArrangementENTRY unless the
	 * capability config forbids creation, then delivers to it. One match is delivered as in the
	 * other handlers. Several matches are reported as MultipleCorrelationMatchesException.
	 */
	protected void handleIE_Submit_And_Accept_ArrangementENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
    	
    	if (logger.isLoggable(WsLevel.FINER)) {
    	    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_And_Accept_ArrangementENTRY", "Entry");
    	}
    	Collection<? extends BaseNew_Account_Opening> instances=null;
		try
		{			
			// get the monitoring context instances using the correlation query and EI
			instances=queryIE_Submit_And_Accept_ArrangementENTRY(event);
	    } catch (Throwable t){
	    	// correlation query failed
	    	
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_And_Accept_ArrangementENTRY",null,"New_Account_Opening_Instance_ID = Submit_And_Accept_ArrangementENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null, null);
			// A failed query leaves no result set to branch on, so the method stops here after the
			// handler records the failure.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation,ret, getCurrentEvent(), logger, LOGGER_NAME);

	    	// can't continue
			if (logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_And_Accept_ArrangementENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
	    	}
	    	
	    	return;						
	    }
	    
	    // No match here never triggers a retry. It either creates an instance or, when
	    // isNoMoreCreate() is true, only logs "none found".
	    if (instances==null || instances.size()==0)
	    {
	    	if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
	        	BaseNew_Account_Opening monitoringContext=null;
		        try {
		        	// A create failure is reported as a correlation failure under the query's
		        	// name. The handler may set force rollback in ret, which is checked right
		        	// after this block.
		        	monitoringContext=createIE_Submit_And_Accept_ArrangementENTRY( event);
		        	       	
		        } catch (Throwable t ){     	
	            	
	    			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_And_Accept_ArrangementENTRY",null,"New_Account_Opening_Instance_ID = Submit_And_Accept_ArrangementENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null, null);
	            	// After this call, monitoringContext is still null, so delivery is skipped
	            	// unless the rollback check ends the method first.
	            	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation,ret, getCurrentEvent(), logger, LOGGER_NAME); 
		        }
		        
		        //Early exit if it is a force rollback.
		        if (ret.isForceRollback()) {
		        	if (logger.isLoggable(WsLevel.FINER)) {
		        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_And_Accept_ArrangementENTRY", "Exit: flagged as force rollback");
		        	}
		        	return;
		        }
		        
		        // A null instance from create, or one left null by a failed create that did not
		        // force rollback, skips delivery. The flow then falls through to the "none found"
		        // log.
		        if (monitoringContext != null) {
		        	// The new instance is told which event it is processing before it handles that
		        	// event. The matched-instance branch below does not make this call.
		        	monitoringContext.setCurrentEvent(event);
		        	// create the execution information for the MC
			    	MCInstanceExecutionInformation mcInstanceExecutionInformation= new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
			    	// add the processing result for this MCI
	    			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
	    			// Attached to ret before delivery so errors from the event method or
	    			// complete() land on this instance's result.
	    			ret.addMCInstanceResult(mcInstanceProcessingResult);	
	    		
		    		try {    			
				    	monitoringContext.onIE_Submit_And_Accept_ArrangementENTRY(event, mcInstanceProcessingResult);
		    			// After complete(event), the new instance's persistent ID is copied into
		    			// the execution information. Only the create path does this; matched
		    			// instances supply their metadata at construction.
		    			monitoringContext.complete(event);
		    			//Update MCI Execution Information with Persistent InstanceID
		    			mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
		    			
				    	if (logger.isLoggable(WsLevel.FINER)) {
				    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_And_Accept_ArrangementENTRY", "Exit - none found - create-delivered");
				    	} 
				        						
		    		} catch (Throwable t){
		    			IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Submit And Accept ArrangementENTRY","Submit_And_Accept_ArrangementENTRY","onIE_Submit_And_Accept_ArrangementENTRY");
						// Failures during processing or completion are handed to the inbound-event
						// handler against this instance's result, not against the definition-level
						// ret.
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,mcInstanceProcessingResult,getCurrentEvent(), logger, LOGGER_NAME);	
		    		}
		    		
		        }
	    	}
	    	
			// Logged on every no-match path that did not return early: after a creation, after a
			// create that produced no instance, or when creation is disabled.
			if (logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_And_Accept_ArrangementENTRY", "Exit - none found");
	    	} 
				

	    } else if (instances.size() != 1) {
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseNew_Account_Opening instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));									
			}
			
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_And_Accept_ArrangementENTRY",null,"New_Account_Opening_Instance_ID = Submit_And_Accept_ArrangementENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null );
			// Lists every matching persistent ID, as in the other handlers; none of the matched
			// instances receives the event.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),executionInformation,ret, getCurrentEvent(), logger, LOGGER_NAME);

			
			if (logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_And_Accept_ArrangementENTRY", "Exit - multiple found - raise exception");
	    	} 

	    }
	    else
	    {	
//			 something is found - lets hand it off
	    	BaseNew_Account_Opening monitoringContext =instances.iterator().next();
			// create the execution information for the MC
	    	MCInstanceExecutionInformation mcInstanceExecutionInformation= new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
	    	// add the processing result for this MCI
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// The single match is handled like the Configure_Product_EXIT branch: attach the
			// result, deliver, then complete.
			ret.addMCInstanceResult(mcInstanceProcessingResult);							

    		try {    			
		    	// Processing must finish normally for complete(event) to run; any Throwable skips
		    	// completion and goes to the handler.
		    	monitoringContext.onIE_Submit_And_Accept_ArrangementENTRY(event, mcInstanceProcessingResult);
    			monitoringContext.complete(event);
    			
		    	if (logger.isLoggable(WsLevel.FINER)) {
		    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_And_Accept_ArrangementENTRY", "Exit - one found - delivered");
		    	} 
		        						
    		} catch (Throwable t){
    			IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Submit And Accept ArrangementENTRY","Submit_And_Accept_ArrangementENTRY","onIE_Submit_And_Accept_ArrangementENTRY");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,mcInstanceProcessingResult,getCurrentEvent(), logger, LOGGER_NAME);
    		}
    	
	    			    			
	    }    	
	}
	/**
	 * Subclass contract: build a new instance from the event, or return null to skip delivery.
	 * Exceptions are reported through the correlation handler.
	 */
	protected abstract BaseNew_Account_Opening createIE_Submit_And_Accept_ArrangementENTRY(EventWrapper event) throws Exception ;
	/**
	 * Same correlation rule as the other queries, keyed on this event's WBISESSION_ID.
	 */
	protected abstract Collection<? extends BaseNew_Account_Opening> queryIE_Submit_And_Accept_ArrangementENTRY(EventWrapper event) throws Exception;
    
	
	/**
	 * Method called to trigger keys related to the IE event.
	 * @param monitoringContext monitoring context instance
	 * @param event event wrapper
	 * @throws OMRuntimeException See Runtime API
	 */
	protected void triggerKeysIE_Submit_And_Accept_ArrangementENTRY(BaseNew_Account_Opening monitoringContext, EventWrapper event) throws OMRuntimeException{
		
		// Sets the instance's current event and then runs its fireMapMap_48 step. Unlike the
		// handlers, it does no correlation and does not call complete().
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Submit_And_Accept_ArrangementENTRY(EventWrapper event)", "Entry");
		}	
							
		// A new, empty list is passed for fireMapMap_48 to fill; this method does not read it
		// afterwards.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		
		// The current event is set before firing so the fired step reads this event's data.
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_48(situationList);
		
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Submit_And_Accept_ArrangementENTRY(EventWrapper event)", "Exit");
		}
	
	}	
         
	
	
	/**
	 * Handles Submit_And_Accept_ArrangementEXIT with the same update-only rules as
	 * Configure_Product_EXIT. A missing match is reported under SERIAL_ST or retried elsewhere.
	 * Several matches raise MultipleCorrelationMatchesException, and exactly one match receives
	 * the event followed by complete(event).
	 */
	protected void handleIE_Submit_And_Accept_ArrangementEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
	    	
	    	if (logger.isLoggable(WsLevel.FINER)) {
	    	    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_And_Accept_ArrangementEXIT", "Entry");
	    	}
	    	Collection<? extends BaseNew_Account_Opening> instances=null;
			try
			{			
				// get the monitoring context instances using the correlation query and EI
				instances=queryIE_Submit_And_Accept_ArrangementEXIT(event);
		    } catch (Throwable t){
		    	// correlation query failed
		    	
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_And_Accept_ArrangementEXIT",null,"New_Account_Opening_Instance_ID = Submit_And_Accept_ArrangementEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null, null);
				// The correlation failure is recorded in ret before returning, because the branch
				// cannot be chosen without a result.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation,ret, getCurrentEvent(), logger, LOGGER_NAME);

		    	// can't continue
				if (logger.isLoggable(WsLevel.FINER)) {
		    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_And_Accept_ArrangementEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
		    	}
    	
		    	return;						
		    }
		    
		    // Null and empty results take the same no-match path, and this event never creates an
		    // instance.
		    if (instances==null || instances.size()==0)
		    {   
		    	// if we are in strict mode, then we can do this directly and keep it rolling
		    	if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
			    	// SERIAL_ST reports no match immediately. Other strategies mark the event
			    	// RETRY until its retries are exceeded, and then report
			    	// NoCorrelationMatchRetriesExceededException.
			    	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_And_Accept_ArrangementEXIT",null,"New_Account_Opening_Instance_ID = Submit_And_Accept_ArrangementEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null );
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException() ,executionInformation,ret, getCurrentEvent(), logger, LOGGER_NAME);
		    	} else {
		    		// if retries are exceeded, we give up
		        	if (event.isExceededMaxRetries()) {
				    	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_And_Accept_ArrangementEXIT",null,"New_Account_Opening_Instance_ID = Submit_And_Accept_ArrangementEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null );
						MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(),executionInformation,ret, getCurrentEvent(), logger, LOGGER_NAME);
						if (logger.isLoggable(WsLevel.FINER)) {
				    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_And_Accept_ArrangementEXIT", "Exit - no correlation match retry exceeded");
				    	} 
		    		} else {
		    			// default retry
		    			ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				    	if (logger.isLoggable(WsLevel.FINER)) {
				    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_And_Accept_ArrangementEXIT", "Exit - no correlation match retry");
				    	}

		    		}    		
		    	}
								
		    } else if (instances.size() != 1) {
				// Collects the persistent IDs of all matches, for example ["5", "9"] for two
				// instances, for the exception report.
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseNew_Account_Opening instance : instances) {
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));									
				}
				
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_And_Accept_ArrangementEXIT",null,"New_Account_Opening_Instance_ID = Submit_And_Accept_ArrangementEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null );
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),executionInformation,ret, getCurrentEvent(), logger, LOGGER_NAME);

				
				if (logger.isLoggable(WsLevel.FINER)) {
		    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_And_Accept_ArrangementEXIT", "Exit - multiple found - raise exception");
		    	} 

		    }
		    else
		    {	
	//			 something is found - lets hand it off
		    	BaseNew_Account_Opening monitoringContext =instances.iterator().next();
    			// create the execution information for the MC
		    	MCInstanceExecutionInformation mcInstanceExecutionInformation= new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
		    	// add the processing result for this MCI
    			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
    			// Added to ret before the instance runs, so a Throwable from delivery has this
    			// result to be recorded against.
    			ret.addMCInstanceResult(mcInstanceProcessingResult);							

	    		try {    			
			    	// The event method runs before complete(event); if it throws, completion is
			    	// skipped and the handler below gets the Throwable.
			    	monitoringContext.onIE_Submit_And_Accept_ArrangementEXIT(event, mcInstanceProcessingResult);
	    			monitoringContext.complete(event);
	    			
			    	if (logger.isLoggable(WsLevel.FINER)) {
			    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_And_Accept_ArrangementEXIT", "Exit - one found - delivered");
			    	} 
			        						
	    		} catch (Throwable t){
	    			IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Submit And Accept ArrangementEXIT","Submit_And_Accept_ArrangementEXIT","onIE_Submit_And_Accept_ArrangementEXIT");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,mcInstanceProcessingResult,getCurrentEvent(), logger, LOGGER_NAME);
	    		}
	    	
		    			    			
		    }        
	        	     
	}

		
	/**
	 * Subclass contract: return the instances matching this event's WBISESSION_ID; null or empty
	 * means no match, and thrown exceptions become correlation failures.
	 */
	protected abstract Collection<? extends BaseNew_Account_Opening> queryIE_Submit_And_Accept_ArrangementEXIT(EventWrapper event) throws Exception;
    
	
}
