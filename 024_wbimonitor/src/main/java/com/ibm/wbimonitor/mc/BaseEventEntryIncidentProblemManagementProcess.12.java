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
 * Parent class for the event entries that correlate inbound events to IncidentProblemManagementProcess MC instances.
 * Each handle method queries for the MC instance that is to be delivered a specific event and delivers it.
 */
public abstract class BaseEventEntryIncidentProblemManagementProcess extends
		AbstractHierarchyEntry {
	
	private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseEventEntryIncidentProblemManagementProcess.class);
	private static Logger logger	 = Logger.getLogger (LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseEventEntryIncidentProblemManagementProcess.class);
	
    private Config config = null;

	/**
	 * Correlates one ReplyENTRY event to its single matching instance and delivers it. Outcomes
	 * are recorded in ret rather than thrown: query and match errors go through the correlation
	 * handler, and errors from the instance go through the inbound event handler.
	 */
	protected void handleIE_Incident_And_Problem_Management_ReplyENTRY( AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{

		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_Management_ReplyENTRY", "Entry");
        }
		
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
					new Annotation("component").add(new String[] {
							"ModelLogic" }), new Annotation("method")
							.add(new String[] { "handle" }) );
            addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add(
					new String[] { "Incident_and_Problem_Management_ReplyENTRY"}));
			Svc.Xct.begin(new Annotation[] { a });
		}
        
        try {
			
			Collection<? extends BaseIncidentProblemManagementProcess> instances = null;

			try {


				//actually query for the instances to be processed
				long startNanos = System.nanoTime();
				instances = queryIE_Incident_And_Problem_Management_ReplyENTRY(event);
				long endNanos = System.nanoTime();
				// The elapsed time and the query count are updated only when the query returns. If
				// it throws, control jumps to the catch and neither stat changes.
				PmiHelper.getDurationStat(stats, 9)
						.add(endNanos - startNanos);
				PmiHelper.getCountStat(stats, 8)
						.increment();

			} catch (Throwable t) { 
				// Any Throwable, including Errors, is passed to the handler. The return that
				// follows is required because without a result there is no branch to take.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						"queryIE_Incident_And_Problem_Management_ReplyENTRY",
						null,
						"IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_Management_ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,event, logger, LOGGER_NAME);

				if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_Management_ReplyENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
		        }
				return;
			}
			
			// Null is treated the same as an empty result. For the entry event, no match is always
			// reported as a failure because there is no retry path. Control then falls through to
			// the finally block.
			if (instances == null || instances.size() == 0){
	
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}
				
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						"queryIE_Incident_And_Problem_Management_ReplyENTRY",
						null,
						"IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_Management_ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);
	
				NoCorrelationMatchException ex = new NoCorrelationMatchException();
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,ex,executionInformation,ret,event, logger, LOGGER_NAME);
			}else if (instances.size() != 1){ 
	
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}
				
				// The persistent IDs of every match are collected, so the exception names all the
				// conflicting instances.
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseIncidentProblemManagementProcess instance: instances){
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						"queryIE_Incident_And_Problem_Management_ReplyENTRY",
						null,
						"IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_Management_ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);
				
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,event, logger, LOGGER_NAME);						
	
				if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_Management_ReplyENTRY", "Exit - multiple found - raise exception");
		        }
				return;
			}else {
	
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Deliver");
					Svc.Xct.current().report();
				}
				
				// The collection holds exactly one element here, so the first one from the
				// iterator is the match.
				BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next();
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);				
				// The instance result is attached to ret before delivery, so a failure thrown by
				// the instance is recorded against a result that ret already holds.
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				
				//actually call the correct MC action & handle any exceptions thrown from application code
				try {
					// complete runs only if this call returns normally. A throw skips it and goes
					// to the inbound event handler, not the correlation handler.
					monitoringContext.onIE_Incident_And_Problem_Management_ReplyENTRY(event, mcInstanceProcessingResult);

					monitoringContext.complete(event);

					if (logger.isLoggable(WsLevel.FINER)) {
			            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_Management_ReplyENTRY", "Exit - one found - delivered");
			        }
					
				} catch (Throwable t) { 
					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Incident and Problem Management ReplyENTRY","Incident_and_Problem_Management_ReplyENTRY","onIE_Incident_And_Problem_Management_ReplyENTRY");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,event, logger, LOGGER_NAME);
				}				

			}
        } finally {
            // This runs on every exit, including the early returns, and closes the span begun at
            // the start under the same condition.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
            {
				Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
            }
        }

	}
	
	/**
	 * Contract for subclasses: null or an empty collection counts as no match, more than one
	 * element is reported as a multiple-match error and nothing is delivered, and any exception
	 * goes to the correlation error handler.
	 */
	protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Incident_And_Problem_Management_ReplyENTRY( AnnotatedEvent event) throws Exception;

	/**
	 * Same flow as the ReplyENTRY handler, except that no match may lead to a retry instead of an
	 * immediate failure.
	 */
	protected void handleIE_Incident_And_Problem_Management_ReplyEXIT( AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{

		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_Management_ReplyEXIT", "Entry");
        }
		
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
					new Annotation("component").add(new String[] {
							"ModelLogic" }), new Annotation("method")
							.add(new String[] { "handle" }) );
            addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add(
					new String[] { "Incident_and_Problem_Management_ReplyEXIT"}));
			Svc.Xct.begin(new Annotation[] { a });
		}
        
        try {
			
			Collection<? extends BaseIncidentProblemManagementProcess> instances = null;

			try {


				//actually query for the instances to be processed
				long startNanos = System.nanoTime();
				instances = queryIE_Incident_And_Problem_Management_ReplyEXIT(event);
				long endNanos = System.nanoTime();
				// Same stat handling as the entry handler: nothing is recorded when the query
				// throws.
				PmiHelper.getDurationStat(stats, 9)
						.add(endNanos - startNanos);
				PmiHelper.getCountStat(stats, 8)
						.increment();

			} catch (Throwable t) { 
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						"queryIE_Incident_And_Problem_Management_ReplyEXIT",
						null,
						"IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_Management_ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,event, logger, LOGGER_NAME);

				if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_Management_ReplyEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
		        }
				return;
			}
			
			// For the exit event, no match has three outcomes, checked in this order: serial
			// emulation fails at once, too many retries fails, and otherwise the event is marked
			// for retry.
			if (instances == null || instances.size() == 0){
    
				// This mode is checked before the retry count, so here an unmatched event is never
				// retried, however few failures it has had.
				if (getConfig().getConsumptionConfig().getProcessingStrategy()== ModelVersionProcessingStrategy.SERIAL_ST) {
					//6.0.2 emulation mode
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation");
						Svc.Xct.current().report();
					}
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
							"queryIE_Incident_And_Problem_Management_ReplyEXIT",
							null,
							"IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_Management_ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null,
							null);

					NoCorrelationMatchException ex = new NoCorrelationMatchException();
					MCExceptionHandler.handleCorrelationExecutionThrowable(config,ex,executionInformation,ret,event, logger, LOGGER_NAME);
					
				} else if (event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
					//we went over the retry limit
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("Retries exceeded");
						Svc.Xct.current().report();
					}

					// Reached only when the recorded failure count is strictly greater than the
					// configured maximum. With a maximum of 3, a count of 3 still retries and a
					// count of 4 ends here.
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
							"queryIE_Incident_And_Problem_Management_ReplyEXIT",
							null,
							"IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_Management_ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null,
							null);

					NoCorrelationMatchRetriesExceededException ex = new NoCorrelationMatchRetriesExceededException();
					MCExceptionHandler.handleCorrelationExecutionThrowable(config,ex,executionInformation,ret,event, logger, LOGGER_NAME);
					if (logger.isLoggable(WsLevel.FINER)) {
			            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_Management_ReplyEXIT", "Exit - no correlation match retry exceeded");
			        }
				} else {
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("Retry");
						Svc.Xct.current().report();
					}
					//it's a no correlation retry, not a real failure, so don't treat it in the same way as an MC instance throwing an exception.  Just set up state
					//such that the framework will see that a retry is required.
					event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
					// Setting RETRY on ret is what signals the retry. No exception handler runs
					// and no instance result is added on this path, and counter 14 is bumped only
					// here.
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
					
					PmiHelper.getCountStat(stats, 14).increment();
					
					if (logger.isLoggable(WsLevel.FINER)) {
			            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_Management_ReplyEXIT", "Exit - no correlation match retry");
			        }
				}
				
			}else if (instances.size() != 1){ 
	
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}
				
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseIncidentProblemManagementProcess instance: instances){
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						"queryIE_Incident_And_Problem_Management_ReplyEXIT",
						null,
						"IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_Management_ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);
				
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,event, logger, LOGGER_NAME);						
	
				if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_Management_ReplyEXIT", "Exit - multiple found - raise exception");
		        }
				return;
			}else {
	
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Deliver");
					Svc.Xct.current().report();
				}
				
				BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next();
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);				
				// Attached before delivery for the same reason as in the entry handler.
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				
				//actually call the correct MC action & handle any exceptions thrown from application code
				try {
					monitoringContext.onIE_Incident_And_Problem_Management_ReplyEXIT(event, mcInstanceProcessingResult);

					monitoringContext.complete(event);

					if (logger.isLoggable(WsLevel.FINER)) {
			            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_Management_ReplyEXIT", "Exit - one found - delivered");
			        }
					
				} catch (Throwable t) { 
					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Incident and Problem Management ReplyEXIT","Incident_and_Problem_Management_ReplyEXIT","onIE_Incident_And_Problem_Management_ReplyEXIT");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,event, logger, LOGGER_NAME);
				}				

			}
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
            {
				Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
            }
        }

	}
	
	/**
	 * Same contract as the entry query, except that an empty or null result may lead to a retry
	 * rather than a failure.
	 */
	protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Incident_And_Problem_Management_ReplyEXIT( AnnotatedEvent event) throws Exception;

}
