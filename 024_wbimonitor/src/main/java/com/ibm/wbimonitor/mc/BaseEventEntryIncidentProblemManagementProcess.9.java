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
 * Routes the Fix_TroubleENTRY and Fix_TroubleEXIT inbound events to a single process instance
 * found by the subclass query. The event is delivered only when exactly one instance matches.
 * Otherwise a correlation exception is recorded in the result or, for the exit event, a retry is
 * requested.
 */
public abstract class BaseEventEntryIncidentProblemManagementProcess extends
		AbstractHierarchyEntry {

	private static String LOGGER_NAME = Utils
			.determineMMVersionBasedLoggerName(BaseEventEntryIncidentProblemManagementProcess.class);
	private static Logger logger = Logger.getLogger(LOGGER_NAME,
			"com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$
	private static final Logger xctLogger = Utils
			.determineMMVersionBasedXctLogger(BaseEventEntryIncidentProblemManagementProcess.class);

	/** access to configuration instance **/
	private Config config = null;

	/**
	 * Handles the Fix_TroubleENTRY inbound event.
	 *
	 * @param event The inbound event.
	 * @param ret The results for the delivery.
	 * @param stats PMI stats for the model.
	 */
	protected void handleIE_Fix_TroubleENTRY(AnnotatedEvent event, 
			IEDefinitionProcessingResult ret, 
			StatsInstance stats) throws OMRuntimeException {
		// Every return path in this method records its outcome through ret or the exception
		// handler. None of them throws the correlation failure to the caller.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"handleIE_Fix_TroubleENTRY", "Entry"); //$NON-NLS-1$
		}	
		// The trace scope opens only when both the logger and Xct tracing are enabled. The finally
		// block tests the same condition before ending it, so the two tests must stay identical.
		if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) { 
			Annotation a = new Annotation("WBM");
			Annotation component = new Annotation("component").add("ModelLogic");
			Annotation method = new Annotation("method").add("handle");
			a.add(component, method);
			// hook to add model-specific information to the annotation
			addModelAnnotations(a);
			Annotation inboundEventId = new Annotation("inboundEventId").add("Fix_TroubleENTRY");
			a.add(inboundEventId);
			Svc.Xct.begin(a);
		}
		try {
	
			Collection<? extends BaseIncidentProblemManagementProcess> instances = null;
			try {
				// The measured duration covers only the subclass query, not delivery to the
				// instance.
				final long start = System.nanoTime();
				instances = queryIE_Fix_TroubleENTRY(event);
				final long stop = System.nanoTime();
				PmiHelper.getDurationStat(stats, 9).add(stop - start);
				PmiHelper.getCountStat(stats, 8).increment();
			}
			catch(final Throwable t) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
	        			ret.getIeDefinitionExecutionInformation(),
	                    "queryIE_Fix_TroubleENTRY", //$NON-NLS-1$
	                    null,
	                    "IncidentProblemManagementProcess_Instance_ID = Fix_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
	                    null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME); //$NON-NLS-1$
				if(logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Fix_TroubleENTRY", "Exit: error.  we can't continue since we don't know what branch to take."); //$NON-NLS-1$
				}
		        return;
			}
		    // Unlike the exit event, a missing match for the entry event is never retried and
		    // always goes to the exception handler. A null result from the query counts the same
		    // as an empty one.
		    if (instances == null || instances.size() == 0) {			    	
  				if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
  					Svc.Xct.current().annotate("Exception");
  					Svc.Xct.current().report();
  				}			
  	            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
  	            		ret.getIeDefinitionExecutionInformation(), "queryIE_Fix_TroubleENTRY", null, //$NON-NLS-1$
  	                    "IncidentProblemManagementProcess_Instance_ID = Fix_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
  	                    null, null);			
		        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, event, logger, LOGGER_NAME); //$NON-NLS-1$
		        return;
			}
			int numInstances = instances.size();
			// More than one match is never delivered. The persistent IDs of all matches are passed
			// in the exception so the ambiguous instances can be identified.
			if(numInstances != 1) {
				if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}
	            List<String> contextIds = new ArrayList<String>(instances.size());
	            for(final BaseIncidentProblemManagementProcess context : instances) {
	            	contextIds.add(Long.toString(context.getPersistentInstanceID()));
	            }
	            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
        			ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Fix_TroubleENTRY", //$NON-NLS-1$
                    null,
                    "IncidentProblemManagementProcess_Instance_ID = Fix_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
	            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, event, logger, LOGGER_NAME);
	            if(logger.isLoggable(WsLevel.FINER)){
		            logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Fix_TroubleENTRY", "Exit - multiple found - raise exception"); //$NON-NLS-1$
	            }
	            return;
			}

  			if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
				Svc.Xct.current().annotate("Deliver");
				Svc.Xct.current().report();
			}
		    // At this point the collection holds exactly one instance.
		    BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next();
		    
       	    
            MCInstanceExecutionInformation  mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
            		ret.getIeDefinitionExecutionInformation(),
                    monitoringContext.getStaticMCInstanceMetadata());
            
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
	            // The instance result is attached to ret before delivery, so a failure in
	            // onIE_Fix_TroubleENTRY or complete is still recorded against this instance
	            // through the catch below.
	            ret.addMCInstanceResult(mcInstanceProcessingResult);


	            try {
					monitoringContext.onIE_Fix_TroubleENTRY(event, mcInstanceProcessingResult);

	                
	           	    // complete runs only when onIE_Fix_TroubleENTRY returned normally. A throwable
	           	    // from either call is passed to the handler and not rethrown.
	           	    monitoringContext.complete(event);
				    if(logger.isLoggable(WsLevel.FINER)){
						logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Fix_TroubleENTRY", "Exit - one found - delivered"); //$NON-NLS-1$
				    }	

	            	
	            }
	            catch(final Throwable t) {
	            	IEExecutionInformation executionInformation = new IEExecutionInformation(
	            			mcInstanceExecutionInformation,
                            "Fix TroubleENTRY", //$NON-NLS-1$
                            "Fix_TroubleENTRY", //$NON-NLS-1$
                            "onIE_Fix_TroubleENTRY"); //$NON-NLS-1$
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
	        	}	

        } finally {
			// This mirrors the condition that opened the scope, and it also runs on every early
			// return above.
			if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}

	} 
	
	// Subclass overrides this to do the query.

	protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Fix_TroubleENTRY(
				AnnotatedEvent event
				) throws Exception;

	/**
	 * Handles the Fix_TroubleEXIT inbound event.
	 *
	 * @param event The inbound event.
	 * @param ret The results for the delivery.
	 * @param stats PMI stats for the model.
	 */
	protected void handleIE_Fix_TroubleEXIT(AnnotatedEvent event, 
			IEDefinitionProcessingResult ret, 
			StatsInstance stats) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"handleIE_Fix_TroubleEXIT", "Entry"); //$NON-NLS-1$
		}	
		if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) { 
			Annotation a = new Annotation("WBM");
			Annotation component = new Annotation("component").add("ModelLogic");
			Annotation method = new Annotation("method").add("handle");
			a.add(component, method);
			// hook to add model-specific information to the annotation
			addModelAnnotations(a);
			Annotation inboundEventId = new Annotation("inboundEventId").add("Fix_TroubleEXIT");
			a.add(inboundEventId);
			Svc.Xct.begin(a);
		}
		try {
	
			Collection<? extends BaseIncidentProblemManagementProcess> instances = null;
			try {
				final long start = System.nanoTime();
				instances = queryIE_Fix_TroubleEXIT(event);
				final long stop = System.nanoTime();
				PmiHelper.getDurationStat(stats, 9).add(stop - start);
				PmiHelper.getCountStat(stats, 8).increment();
			}
			catch(final Throwable t) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
	        			ret.getIeDefinitionExecutionInformation(),
	                    "queryIE_Fix_TroubleEXIT", //$NON-NLS-1$
	                    null,
	                    "IncidentProblemManagementProcess_Instance_ID = Fix_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
	                    null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME); //$NON-NLS-1$
				if(logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Fix_TroubleEXIT", "Exit: error.  we can't continue since we don't know what branch to take."); //$NON-NLS-1$
				}
		        return;
			}
		    if (instances == null || instances.size() == 0) {			    	
		    	// Under the SERIAL_ST strategy, a missing match for the exit event fails at once,
		    	// as the entry event does. Only other strategies take the retry path below.
		    	if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
	  				if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
	  					Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation");
	  					Svc.Xct.current().report();
	  				}			
	  	            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
	  	            		ret.getIeDefinitionExecutionInformation(), "queryIE_Fix_TroubleEXIT", null, //$NON-NLS-1$
	  	                    "IncidentProblemManagementProcess_Instance_ID = Fix_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
	  	                    null, null);			
			        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, event, logger, LOGGER_NAME); //$NON-NLS-1$
		    	} else if (event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures()
		    			> config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
	  				if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
	  					Svc.Xct.current().annotate("Retries exceeded");
	  					Svc.Xct.current().report();
	  				}			
	  	            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
	  	            		ret.getIeDefinitionExecutionInformation(), "queryIE_Fix_TroubleEXIT", null, //$NON-NLS-1$
	  	                    "IncidentProblemManagementProcess_Instance_ID = Fix_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
	  	                    null, null);			
			        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, event, logger, LOGGER_NAME); //$NON-NLS-1$
			        if(logger.isLoggable(WsLevel.FINER)){
			            logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Fix_TroubleEXIT", "Exit - no correlation match retry exceeded"); //$NON-NLS-1$
		            }
		    	} else {
	  				if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
	  					Svc.Xct.current().annotate("Retry");
	  					Svc.Xct.current().report();
	  				}
	  				// The retry is recorded on the event's own metadata before RETRY is set, so
	  				// the next delivery's comparison against the maximum sees it. No instance
	  				// result is added on this path.
	  				event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
	  				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
	  				// This counts each retry request separately from the query count above.
	  				PmiHelper.getCountStat(stats, 14).increment();
			        if(logger.isLoggable(WsLevel.FINER)){
			            logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Fix_TroubleEXIT", "Exit - no correlation match retry"); //$NON-NLS-1$
		            }
		    	}
		        return;
			}
			int numInstances = instances.size();
			// More than one match is never delivered. The persistent IDs of all matches are passed
			// in the exception so the ambiguous instances can be identified.
			if(numInstances != 1) {
				if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}
	            List<String> contextIds = new ArrayList<String>(instances.size());
	            for(final BaseIncidentProblemManagementProcess context : instances) {
	            	contextIds.add(Long.toString(context.getPersistentInstanceID()));
	            }
	            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
        			ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Fix_TroubleEXIT", //$NON-NLS-1$
                    null,
                    "IncidentProblemManagementProcess_Instance_ID = Fix_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
	            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, event, logger, LOGGER_NAME);
	            if(logger.isLoggable(WsLevel.FINER)){
		            logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Fix_TroubleEXIT", "Exit - multiple found - raise exception"); //$NON-NLS-1$
	            }
	            return;
			}

  			if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
				Svc.Xct.current().annotate("Deliver");
				Svc.Xct.current().report();
			}
		    // At this point the collection holds exactly one instance.
		    BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next();
		    
       	    
            MCInstanceExecutionInformation  mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
            		ret.getIeDefinitionExecutionInformation(),
                    monitoringContext.getStaticMCInstanceMetadata());
            
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
	            ret.addMCInstanceResult(mcInstanceProcessingResult);


	            try {
					monitoringContext.onIE_Fix_TroubleEXIT(event, mcInstanceProcessingResult);

	                
	           	    // complete runs only when onIE_Fix_TroubleEXIT returned normally. A throwable
	           	    // from either call is passed to the handler and not rethrown.
	           	    monitoringContext.complete(event);
				    if(logger.isLoggable(WsLevel.FINER)){
						logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Fix_TroubleEXIT", "Exit - one found - delivered"); //$NON-NLS-1$
				    }	

	            	
	            }
	            catch(final Throwable t) {
	            	IEExecutionInformation executionInformation = new IEExecutionInformation(
	            			mcInstanceExecutionInformation,
                            "Fix TroubleEXIT", //$NON-NLS-1$
                            "Fix_TroubleEXIT", //$NON-NLS-1$
                            "onIE_Fix_TroubleEXIT"); //$NON-NLS-1$
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
	        	}	

        } finally {
			// This mirrors the condition that opened the scope, and it also runs on every early
			// return above.
			if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}

	} 
	
	// Subclass overrides this to do the query.

	protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Fix_TroubleEXIT(
				AnnotatedEvent event
				) throws Exception;

}
