/*
 * Routes three kinds of inbound events, ReplyENTRY, ReplyEXIT and ReplyFAILED, to monitoring
 * context instances that subclasses find by correlation on the event header's WBISESSION_ID. Each
 * handler calls a subclass query, then branches on how many instances matched: none, exactly one,
 * or more than one. A single match gets the event through its on-method followed by complete, and
 * the outcome is recorded in the IEDefinitionProcessingResult passed in. Errors go to
 * MCExceptionHandler and are recorded, not rethrown. Only ReplyENTRY may create a new instance
 * when nothing matches; the other two choose between a no-match error and a retry.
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

public abstract class BaseEventEntryProductDataExchangeModuleModule extends EventEntryLogic {

    /**
     * Built once for each object when it is constructed, with the current entryCount appended, and
     * used as the source-class argument of every logp call here. Later changes to entryCount do
     * not alter it.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule:" + entryCount;
    /**
     * Shared by all instances and looked up with the runtimeMessages resource bundle. Each log
     * call below first checks isLoggable(FINER), so the message strings are built only when
     * tracing is on.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule", "com.ibm.wbimonitor.server.common.runtimeMessages");
    private Config config = null;
    
    /**
     * Correlates a ReplyENTRY event and delivers it. If the query throws, the method records the
     * error and stops. If nothing matches and creation is allowed, it creates an instance and
     * delivers the event to it. Several matches produce a recorded
     * MultipleCorrelationMatchesException. Exactly one match receives onIE_ReplyENTRY and then
     * complete. Results and failures go into ret instead of propagating, although
     * OMRuntimeException is still declared.
     */
    protected void handleIE_ReplyENTRY( EventWrapper event, IEDefinitionProcessingResult ret )
        throws OMRuntimeException
    {
    
    	if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Entry");
        }
    	
       Collection< ? extends BaseProductDataExchangeModuleModule> instances = null;
        
        try
        {
            // A null result and an empty collection are treated the same below: both mean no
            // match.
            instances = queryIE_ReplyENTRY(event);
        }
        catch( Throwable t )
        {
			// The debug string records the correlation expression so the handler can report which
			// query failed; name and debug info are the only details filled in.
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
				    				 "queryIE_ReplyENTRY", // name
				    				 null,		//querySourceInfo
									 "WBISESSION_ID = ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",  //debugQueryInfo
									 null, 		//correlationDescription
									 null);		//correlationDetails

        	// The handler decides what happens to ret, for example whether to flag a rollback. The
        	// return that follows is needed because, without a result, it is unknown whether to
        	// create, deliver or report multiples.
        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        	if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;   
        }

        if (instances == null || instances.size() == 0)
        {
        	// With the no-more-create capability set, an unmatched ReplyENTRY is dropped: no
        	// instance is created and the method just logs and returns.
        	if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
	            BaseProductDataExchangeModuleModule monitoringContext = null;
	            try {
	                // If creation throws, monitoringContext stays null, so delivery below is
	                // skipped even when no rollback is flagged.
	                monitoringContext = createIE_ReplyENTRY(event);
	            }
	            catch (Throwable t) {
	    			// Creation failures are reported as correlation failures under the query's
	    			// name and expression, so they are handled the same way as a failed query.
	    			CorrelationExecutionInformation executionInformation =
	    				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
	    					"queryIE_ReplyENTRY", // name
	    					null,		//querySourceInfo
	    					"WBISESSION_ID = ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",  //debugQueryInfo
	    					null, 		//correlationDescription
	    					null);		//correlationDetails

	            	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	            }
	    
	            // This check runs whether or not creation failed. A rollback flagged on ret by the
	            // exception handler stops processing before anything is delivered to a partly
	            // built instance.
	            if (ret.isForceRollback())
	            {
	            	if (logger.isLoggable(WsLevel.FINER)) {
	                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Exit: flagged as force rollback");
	                }
	                return;
	            }
	            
	    
	            // A create method that returns null without throwing also leads here, and the
	            // method just logs "none found" and returns.
	            if (monitoringContext != null)
	            {    		    
	    	        // Only newly created instances get the current event set here; in the
	    	        // one-match branch the event reaches the instance only as an argument.
	    	        monitoringContext.setCurrentEvent(event);
	            	
	    	        MCInstanceExecutionInformation mcInstanceExecutionInformation =
	    	        	new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
	    	
	           		MCInstanceProcessingResult mcInstanceProcessingResult =
	           			new MCInstanceProcessingResult(mcInstanceExecutionInformation);
	           		// The per-instance result is attached to ret before delivery, so it stays
	           		// recorded even if onIE_ReplyENTRY or complete throws and the handler writes
	           		// the failure into it.
	           		ret.addMCInstanceResult(mcInstanceProcessingResult);
	       			
	
	            	try
	            	{
	            		// Deliver the event to the newly created instance, then complete it
	            		monitoringContext.onIE_ReplyENTRY(event, mcInstanceProcessingResult);
	            		monitoringContext.complete(event);
	            		// The persistent ID is copied only after both delivery and complete return
	            		// normally; in the one-match branch it is not set on the execution
	            		// information at all.
	            		mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
	                	if (logger.isLoggable(WsLevel.FINER)) {
	                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Exit - none found - create-delivered");
	                    }
	            	}
	            	catch (Throwable t)
	            	{
	            		IEExecutionInformation executionInformation =
	            			new IEExecutionInformation(mcInstanceExecutionInformation, "ReplyENTRY", "ReplyENTRY", "onIE_ReplyENTRY");
	            		// Delivery failures are recorded against this instance's result, not
	            		// against the whole definition result as correlation failures are.
	            		MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	            	}        	        
	              }
        	}
        	if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Exit - none found");
            }
            return;
        }

        
        // Reached only with a non-null, non-empty collection, so this branch covers two or more
        // matches.
        if (instances.size() != 1)
        {
			List<String> contextIds;
			// Lists every matched instance's persistent ID as a decimal string; for example,
			// matches with IDs 5, 9 and 12 give ["5", "9", "12"] for the exception message.
			contextIds = new ArrayList<String>(instances.size());
			for (BaseProductDataExchangeModuleModule instance : instances)
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
    	
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
				    				 "queryIE_ReplyENTRY", // name
				    				 null,		//querySourceInfo
									 "WBISESSION_ID = ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",  //debugQueryInfo
									 null, 		//correlationDescription
									 null);		//correlationDetails
			
			// The exception is created here and passed to the handler, never thrown, so the event
			// is delivered to none of the matching instances.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Exit - multiple found - raise exception");
            }
            return;
        }

        // Exactly one element exists at this point, so the first element of the iterator is the
        // match.
        BaseProductDataExchangeModuleModule monitoringContext = (BaseProductDataExchangeModuleModule) instances.iterator().next();
        
        MCInstanceExecutionInformation mcInstanceExecutionInformation =
        	new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
        		            
		MCInstanceProcessingResult mcInstanceProcessingResult =
			new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        		            
        		    
        try
        {
        	monitoringContext.onIE_ReplyENTRY(event, mcInstanceProcessingResult);
        	// complete runs only if onIE_ReplyENTRY returns normally; a throw from either goes to
        	// the catch below.
        	monitoringContext.complete(event);
        	if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Exit - one found - delivered");
            }
        }
        catch (Throwable t)
        {
        	IEExecutionInformation executionInformation =
        		new IEExecutionInformation(mcInstanceExecutionInformation, "ReplyENTRY", "ReplyENTRY", "onIE_ReplyENTRY");
    	MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
    }
    }

    /**
     * Subclasses return the instances that correlate with the event. Null and empty both mean no
     * match, and any exception is caught by the caller and recorded.
     */
    protected abstract  
        Collection<? extends BaseProductDataExchangeModuleModule> queryIE_ReplyENTRY( EventWrapper event )
        throws Exception;

    /**
     * Called only when the query found nothing and creation is allowed. Returning null means no
     * instance gets the event.
     */
    protected abstract 
        BaseProductDataExchangeModuleModule createIE_ReplyENTRY( EventWrapper event )
        throws Exception;

    /**
     * Makes the given event the context's current event, then runs fireMapMap_16 with a new, empty
     * situation list. The list is not read afterwards here, and nothing in this class calls this
     * method.
     */
    protected void triggerKeysIE_ReplyENTRY( BaseProductDataExchangeModuleModule monitoringContext, EventWrapper event )
	   throws OMRuntimeException
	{
	   if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_ReplyENTRY(EventWrapper event)", "Entry");
       }
	   List<SituationReference> situationList = new ArrayList<SituationReference>();
        
	   // Set before the map runs, so the map sees this event as current.
	   monitoringContext.setCurrentEvent(event);
   
	   monitoringContext.fireMapMap_16(situationList);
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_ReplyENTRY(EventWrapper event)", "Exit");
       }
	
	}  

    /**
     * Same correlation and delivery flow as handleIE_ReplyENTRY, but for ReplyEXIT. It never
     * creates an instance; when nothing matches, it reports an error or asks for a retry instead.
     */
    protected void handleIE_ReplyEXIT( EventWrapper event, IEDefinitionProcessingResult ret )
        throws OMRuntimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Entry");
        }
    	
       Collection< ? extends BaseProductDataExchangeModuleModule> instances = null;
        
        try
        {
            instances = queryIE_ReplyEXIT(event);
        }
        catch( Throwable t )
        {
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
				    				 "queryIE_ReplyEXIT", // name
				    				 null,		//querySourceInfo
									 "WBISESSION_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",  //debugQueryInfo
									 null, 		//correlationDescription
									 null);		//correlationDetails

        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        	if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
        }


        // The order of checks matters. Under the SERIAL_ST strategy a missing match is always
        // reported as an error, so retry is never chosen. Otherwise, an event past its retry limit
        // is reported as retries exceeded, and any other event is marked for retry.
        if (instances == null || instances.size() == 0)
        {
	  		if (getConfig().getConsumptionConfig().getProcessingStrategy()
			== ModelVersionProcessingStrategy.SERIAL_ST)
			{
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
										 "queryIE_ReplyEXIT", // name
										 null,		//querySourceInfo
										 "WBISESSION_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",  //debugQueryInfo
										 null, 		//correlationDescription
										 null);		//correlationDetails

				// Handled like any other correlation failure; whether ret ends up flagged for
				// rollback is up to the handler.
				MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
  			else if (event.isExceededMaxRetries())
			{
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
										 "queryIE_ReplyEXIT", // name
										 null,		//querySourceInfo
										 "WBISESSION_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",  //debugQueryInfo
										 null, 		//correlationDescription
										 null);		//correlationDetails

				// Raised only for events whose retry count is already used up, so the event stops
				// being retried and is reported instead.
				MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - no correlation match retry exceeded");
                }
			}
			else
			{
				// No exception is recorded in this case; the correlation action alone tells the
				// caller to retry the event later, presumably once a matching instance exists.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - no correlation match retry");
                }
			}


            return;   
        }

        
        // Two or more ReplyEXIT matches are reported with every matching ID, and the event is
        // delivered to none of them.
        if (instances.size() != 1)
        {
			List<String> contextIds;
			contextIds = new ArrayList<String>(instances.size());
			for (BaseProductDataExchangeModuleModule instance : instances)
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
    	
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
				    				 "queryIE_ReplyEXIT", // name
				    				 null,		//querySourceInfo
									 "WBISESSION_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",  //debugQueryInfo
									 null, 		//correlationDescription
									 null);		//correlationDetails
			
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - multiple found - raise exception");
            }
            return;
        }

        // The single match found by queryIE_ReplyEXIT gets the event.
        BaseProductDataExchangeModuleModule monitoringContext = (BaseProductDataExchangeModuleModule) instances.iterator().next();
        
        MCInstanceExecutionInformation mcInstanceExecutionInformation =
        	new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
        		            
		MCInstanceProcessingResult mcInstanceProcessingResult =
			new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        // The result is registered before delivery so a failure in onIE_ReplyEXIT or complete can
        // be recorded into it by the handler.
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        		            
        		    
        try
        {
        	monitoringContext.onIE_ReplyEXIT(event, mcInstanceProcessingResult);
        	// Runs only after onIE_ReplyEXIT succeeds; a throw from either call is recorded
        	// against this instance's result.
        	monitoringContext.complete(event);
        	if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - one found - delivered");
            }
        }
        catch (Throwable t)
        {
        	IEExecutionInformation executionInformation =
        		new IEExecutionInformation(mcInstanceExecutionInformation, "ReplyEXIT", "ReplyEXIT", "onIE_ReplyEXIT");
    	MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
    }
    }

    /**
     * Same contract as the ReplyENTRY query: null or empty means no match, and thrown exceptions
     * are recorded by the caller.
     */
    protected abstract  
        Collection<? extends BaseProductDataExchangeModuleModule> queryIE_ReplyEXIT( EventWrapper event )
        throws Exception;

    /**
     * Handles ReplyFAILED with the same branches as handleIE_ReplyEXIT: a query failure is
     * recorded, no match leads to an error or a retry, several matches are reported, and a single
     * match gets onIE_ReplyFAILED followed by complete.
     */
    protected void handleIE_ReplyFAILED( EventWrapper event, IEDefinitionProcessingResult ret )
        throws OMRuntimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyFAILED", "Entry");
        }
    	
       Collection< ? extends BaseProductDataExchangeModuleModule> instances = null;
        
        try
        {
            instances = queryIE_ReplyFAILED(event);
        }
        catch( Throwable t )
        {
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
				    				 "queryIE_ReplyFAILED", // name
				    				 null,		//querySourceInfo
									 "WBISESSION_ID = ReplyFAILED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",  //debugQueryInfo
									 null, 		//correlationDescription
									 null);		//correlationDetails

        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        	if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyFAILED", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
        }


        // As for ReplyEXIT, SERIAL_ST is checked before the retry count. Outside SERIAL_ST, an
        // event under its retry limit is marked RETRY, and one past the limit becomes a
        // NoCorrelationMatchRetriesExceededException.
        if (instances == null || instances.size() == 0)
        {
	  		if (getConfig().getConsumptionConfig().getProcessingStrategy()
			== ModelVersionProcessingStrategy.SERIAL_ST)
			{
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
										 "queryIE_ReplyFAILED", // name
										 null,		//querySourceInfo
										 "WBISESSION_ID = ReplyFAILED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",  //debugQueryInfo
										 null, 		//correlationDescription
										 null);		//correlationDetails

				MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
  			else if (event.isExceededMaxRetries())
			{
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
										 "queryIE_ReplyFAILED", // name
										 null,		//querySourceInfo
										 "WBISESSION_ID = ReplyFAILED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",  //debugQueryInfo
										 null, 		//correlationDescription
										 null);		//correlationDetails

				MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyFAILED", "Exit - no correlation match retry exceeded");
                }
			}
			else
			{
				// Marking the retry is the only change to ret in this branch.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyFAILED", "Exit - no correlation match retry");
                }
			}


            return;   
        }

        
        // Non-empty and not one means two or more; for example, two matches with IDs 3 and 8 are
        // reported as ["3", "8"] and neither instance receives the event.
        if (instances.size() != 1)
        {
			List<String> contextIds;
			contextIds = new ArrayList<String>(instances.size());
			for (BaseProductDataExchangeModuleModule instance : instances)
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
    	
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
				    				 "queryIE_ReplyFAILED", // name
				    				 null,		//querySourceInfo
									 "WBISESSION_ID = ReplyFAILED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",  //debugQueryInfo
									 null, 		//correlationDescription
									 null);		//correlationDetails
			
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyFAILED", "Exit - multiple found - raise exception");
            }
            return;
        }

        // A cast to the bound type of the collection, taken from the single remaining element.
        BaseProductDataExchangeModuleModule monitoringContext = (BaseProductDataExchangeModuleModule) instances.iterator().next();
        
        MCInstanceExecutionInformation mcInstanceExecutionInformation =
        	new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
        		            
		MCInstanceProcessingResult mcInstanceProcessingResult =
			new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        		            
        		    
        try
        {
        	// Delivery and completion run in this order and inside one try block, so a failed
        	// onIE_ReplyFAILED skips complete.
        	monitoringContext.onIE_ReplyFAILED(event, mcInstanceProcessingResult);
        	monitoringContext.complete(event);
        	if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyFAILED", "Exit - one found - delivered");
            }
        }
        catch (Throwable t)
        {
        	IEExecutionInformation executionInformation =
        		new IEExecutionInformation(mcInstanceExecutionInformation, "ReplyFAILED", "ReplyFAILED", "onIE_ReplyFAILED");
    	MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
    }
    }

    /**
     * Subclasses supply the correlation for ReplyFAILED; the caller treats null and empty as no
     * match and catches anything thrown.
     */
    protected abstract  
        Collection<? extends BaseProductDataExchangeModuleModule> queryIE_ReplyFAILED( EventWrapper event )
        throws Exception;

}
