package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.pmi.factory.StatsInstance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base for the generated entry points that route inbound events to
 * IncidentProblemManagementProcess monitoring contexts. Subclasses supply the correlation queries;
 * this class decides deliver, retry or error from how many contexts match.
 */
public abstract class BaseEventEntryIncidentProblemManagementProcess extends AbstractHierarchyEntry {  
	private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseEventEntryIncidentProblemManagementProcess.class);
	private static Logger logger = Logger.getLogger(LOGGER_NAME,
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseEventEntryIncidentProblemManagementProcess.class);

	private Config config = null;
	
	
	
	/**
	 * Handles the TERMINATED inbound event. Exactly one match delivers and completes it; several
	 * matches raise a MultipleCorrelationMatchesException; none either fails, retries or fails
	 * after too many retries. Query and delivery throwables are handed to MCExceptionHandler
	 * rather than thrown.
	 */
	protected void handleIE_IncidentProblemManagementProcessTERMINATED(AnnotatedEvent event,
			IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_IncidentProblemManagementProcessTERMINATED", "Entry");
		}
		
        // The annotation is built only when XCT is enabled and FINE is loggable, since it is
        // needed only for the begin call.
        if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation wbmAnnotation = new Annotation("WBM").add(
                  new Annotation("component").add("ModelLogic"),
                  new Annotation("method").add("handle")
            );
            
            this.addModelAnnotations(wbmAnnotation);
           
            wbmAnnotation.add(new Annotation("inboundEventId").add("IncidentProblemManagementProcessTERMINATED"));
            Svc.Xct.begin(wbmAnnotation);
   	    } // if Fine and XCT

        try {
        
	        Collection<? extends BaseIncidentProblemManagementProcess> instances = null;
	        try {
	        	// ****** Query for the instances ********* 
	        	long startTime = System.nanoTime();
	        	// Timing uses nanoTime, so the duration stat gets nanoseconds. If the query
	        	// throws, neither the duration nor the count stat is updated.
	        	instances = queryIE_IncidentProblemManagementProcessTERMINATED(event);
	        	long executionTime = System.nanoTime() - startTime;
	        	
	        	// Stats
	        	PmiHelper.getDurationStat(stats, 9).add(executionTime);        		     
	        	PmiHelper.getCountStat(stats, 8).increment();	        		
	        	
	        } catch (Throwable t) {
	        	final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessTERMINATED", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
	        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME);
	        	
	    		if (logger.isLoggable(WsLevel.FINER)) {
	    			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_IncidentProblemManagementProcessTERMINATED", "Exit: error.  we can't continue since we don't know what branch to take.");
	    		}
	    		
	    		// No instances are known after a failed query, so no branch can be chosen; the
	    		// finally block still closes the XCT scope.
	    		return; 
	        }	        	        
	                	        
	        // A null collection and an empty one are both treated as no match.
	        if (instances != null && instances.size() != 0) {                
	        	if (instances.size() == 1) {	                    		                    		        	        	        	
	        		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			            Svc.Xct.current().annotate("Deliver");
			            Svc.Xct.current().report();
	        		} // if fine and XCT
	        		
	        		BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next();
	        		        		
					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					// The result is added to ret before delivery, so if the context's handler
					// throws, the failure recorded below lands on a result ret already holds.
					ret.addMCInstanceResult(mcInstanceProcessingResult);
	        		try {	        			
	        			monitoringContext.onIE_IncidentProblemManagementProcessTERMINATED(event, mcInstanceProcessingResult);
	        			// complete(event) runs only when the handler returned normally; a throw
	        			// skips it and goes to the inbound-event exception handler.
	        			monitoringContext.complete(event);	
	        		
	        			if (logger.isLoggable(WsLevel.FINER)) {
	        				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_IncidentProblemManagementProcessTERMINATED", "Exit - one found - delivered");
	        			}
	        		} catch (Throwable t) {
	        			final IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "IncidentProblemManagementProcessTERMINATED", "IncidentProblemManagementProcessTERMINATED", "onIE_IncidentProblemManagementProcessTERMINATED");
	        			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
	        		}
	        		
	        		// leave here
		            return;
            	} else {
            		// multiple: raise an exception instead of delivering to every match
            		
            		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			            Svc.Xct.current().annotate("Exception");
			            Svc.Xct.current().report();
            		} // if fine and XCT    
            		
            		// Persistent IDs are passed as decimal strings, e.g. 42 becomes "42", one per
            		// matching context.
            		final List<String> contextIds = new ArrayList<String>(instances.size());
            		for (BaseIncidentProblemManagementProcess instance : instances) {
            			contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            		} // for all 
            		
            		final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessTERMINATED", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
		        	// More than one match is an error: the event goes to no context, and every
		        	// matching ID is reported.
		        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, event, logger, LOGGER_NAME);
	        		if (logger.isLoggable(WsLevel.FINER)) {
	        			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_IncidentProblemManagementProcessTERMINATED", "Exit - multiple found - raise exception");
	        		}
	        		
	        		// leave here
		            return;
            	} // if mc instances more than 1
            	
            	
            } else {
            	// Under the SERIAL_ST strategy a missing match is never retried; it is reported at
            	// once as a NoCorrelationMatchException, whatever the retry count.
            	if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
            		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            			Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation");
            			Svc.Xct.current().report();
            		} // if fine and XCT
            		
    	        	final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessTERMINATED", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
    	        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, event, logger, LOGGER_NAME);
            		
            	} else if (event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
            		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            			Svc.Xct.current().annotate("Retries exceeded");
            			Svc.Xct.current().report();
            		} // if fine and XCT
            		
            		final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessTERMINATED", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
    	        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, event, logger, LOGGER_NAME);
    	        		            	    	                        		      	        	                                        
                      
                  	if (logger.isLoggable(WsLevel.FINER)) {
                  		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_IncidentProblemManagementProcessTERMINATED", "Exit - no correlation match retry exceeded");
                  	}                                  	
                  	                    
            	} else {
            		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            			Svc.Xct.current().annotate("Retry");
            			Svc.Xct.current().report();
            		} // if fine and XCT
            		
            		// Records this no-match on the event's metadata, the same metadata whose
            		// retry-failure count the limit check above reads, before the definition is
            		// told to retry.
            		event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
            		ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
            		
            		// Stats
            		PmiHelper.getCountStat(stats, 14).increment();
            		        		
                  	if (logger.isLoggable(WsLevel.FINER)) {
                  		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_IncidentProblemManagementProcessTERMINATED", "Exit - no correlation match retry");
                  	}                    
            	} // else
            } // else
        } finally { 
        	// Ends the XCT scope on every exit, including the early returns, under the same
        	// condition that guarded begin so begin and end pair up.
        	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        		Svc.Xct.end( new Annotation("WBM"));
        	}
        }            
	}
	
	
	/**
	 * May return null or an empty collection for no match. Any exception is treated as a
	 * correlation failure, not as no match.
	 */
	protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_IncidentProblemManagementProcessTERMINATED(AnnotatedEvent event) throws Exception;

	
	/**
	 * Handles the ENTRY inbound event. Exactly one match delivers and completes it; several
	 * matches or none are reported through MCExceptionHandler, with no retry path.
	 */
	protected void handleIE_Incident_And_Problem_ManagementENTRY(AnnotatedEvent event,
			IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementENTRY", "Entry");
		}
			
        if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation wbmAnnotation = new Annotation("WBM").add(
                  new Annotation("component").add("ModelLogic"),
                  new Annotation("method").add("handle")
            );
            
            this.addModelAnnotations(wbmAnnotation);
            
            wbmAnnotation.add(new Annotation("inboundEventId").add("Incident_and_Problem_ManagementENTRY"));
            Svc.Xct.begin(wbmAnnotation);
   	    } // if Fine and XCT
        
        try {
        
	        Collection<? extends BaseIncidentProblemManagementProcess> instances = null;
	        try {
	        	// ****** Query for the instances ********* 
	        	long startTime = System.nanoTime();
	        	instances = queryIE_Incident_And_Problem_ManagementENTRY(event);
	        	long executionTime = System.nanoTime() - startTime;
	        	
	        	// Stats
	        	PmiHelper.getDurationStat(stats, 9).add(executionTime);        		     
	        	PmiHelper.getCountStat(stats, 8).increment();	        		
	        	
	        } catch (Throwable t) {
	        	// ENTRY correlates on the event header's ECSParentID, while TERMINATED correlates
	        	// on ECSCurrentID; the expression text here is only passed along for error
	        	// reporting.
	        	final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Incident_And_Problem_ManagementENTRY", null, "IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_ManagementENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
	        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME);
	        	
	    		if (logger.isLoggable(WsLevel.FINER)) {
	    			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
	    		}
	    		
	    		return;    		
	        }	        	        
	        
	        if (instances != null && instances.size() != 0) {                
	        	// After delivery this branch has no explicit return; control reaches the end of
	        	// the method through the finally block.
	        	if (instances.size() == 1) {	                    		                    		        	        	        	
	        		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			            Svc.Xct.current().annotate("Deliver");
			            Svc.Xct.current().report();
	        		} // if fine and XCT
	        		
	        		// The collection has exactly one element here, so the first one from the
	        		// iterator is the only match.
	        		BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next();
	        		        		
					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					ret.addMCInstanceResult(mcInstanceProcessingResult);
	        		try {	        			
	        			monitoringContext.onIE_Incident_And_Problem_ManagementENTRY(event, mcInstanceProcessingResult);
	        			monitoringContext.complete(event);
	        		
	        			if (logger.isLoggable(WsLevel.FINER)) {
	        				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementENTRY", "Exit - one found - delivered");
	        			}
	        		} catch (Throwable t) {
	        			final IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Incident and Problem ManagementENTRY", "Incident_and_Problem_ManagementENTRY", "onIE_Incident_And_Problem_ManagementENTRY");
	        			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
	        		}
            	} else { 
            		
            		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            			Svc.Xct.current().annotate("Exception");
            			Svc.Xct.current().report();
            		}
            		            		            		           
            		final List<String> contextIds = new ArrayList<String>(instances.size());
            		for (BaseIncidentProblemManagementProcess instance : instances) {
            			contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            		} // for all 
            		
            		final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Incident_And_Problem_ManagementENTRY", null, "IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_ManagementENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
		        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, event, logger, LOGGER_NAME);
	        		if (logger.isLoggable(WsLevel.FINER)) {
	        			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementENTRY", "Exit - multiple found - raise exception");
	        		}
	        		
	        		// leave here
		            return;          		
            		
            	} // else (if instances of MC - more than 1
            } else {
            	// Unlike the TERMINATED handler, ENTRY never retries: no match is always reported
            	// as a NoCorrelationMatchException, whatever the processing strategy.
            	if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            		Svc.Xct.current().annotate("Exception");
		            Svc.Xct.current().report();
            	} // if fine and XCT
            	
    	        	final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Incident_And_Problem_ManagementENTRY", null, "IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_ManagementENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    	        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, event, logger, LOGGER_NAME);
    	        	            	    	                        		      	        	                                        
                 
            } // else
        } finally { 
        	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        		Svc.Xct.end( new Annotation("WBM"));
        	}
        }
	}
	
	
	/**
	 * Same contract as the TERMINATED query: null or empty means no match, and a throw is a
	 * correlation failure.
	 */
	protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Incident_And_Problem_ManagementENTRY(AnnotatedEvent event) throws Exception;

	
	
	
	}
