/*
 * Routes three kinds of inbound events to monitoring-context instances that a subclass finds
 * through the abstract query hooks. Each handler runs its query and then branches on the number of
 * matches. With exactly one match, it records a per-instance result on ret, delivers the event
 * through the instance's onIE_* method and then calls complete. With none or several, it reports a
 * correlation exception to MCExceptionHandler. The logger, LOGGER_NAME and config are shared by
 * all three handlers; only the Initiate EXIT handler can answer zero matches with a retry request
 * instead of an error.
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
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Dispatches inbound events of the mortgage refinancing main process to the
 * correlated monitoring context instances, using abstract correlation query hooks.
 */
public abstract class BaseEventEntryMortgageRefinancingMainProcess
    extends EventEntryLogic
{
    /**
     * Built once when the object is constructed, so the suffix is whatever entryCount holds at
     * that moment. It is passed as the source class to every logp call and to every
     * MCExceptionHandler call, which keeps trace lines from different entry objects apart.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryMortgageRefinancingMainProcess:" + entryCount;
    
    /**
     * Static, so every instance of every subclass shares it. The second argument names the
     * resource bundle used for localized messages. Each trace call below is wrapped in an
     * isLoggable(FINER) check, so the message strings are only built when that level is enabled.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryMortgageRefinancingMainProcess","com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Passed as the first argument to each MCExceptionHandler call in this class. The Initiate
     * EXIT handler reads its processing strategy through getConfig(), not through this field.
     */
    private Config config = null;
    
    // implementations must override all following abstract query methods
    protected void handleIE_Initiate_Mortgage_RefinancingENTRY(EventWrapper event, IEDefinitionProcessingResult ret)
    throws OMRuntimeException {
        // Delivers an Initiate ENTRY event to the single matching instance. The results are
        // reported only through ret: correlation failures are recorded at the definition level and
        // delivery failures at the instance level. OMRuntimeException is declared, but every
        // Throwable caught inside is handed to MCExceptionHandler rather than rethrown here.
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Initiate_Mortgage_RefinancingENTRY","Entry");       	
        }
        // Stays null if the query throws. A null query result is treated the same as an empty
        // collection.
        Collection<? extends BaseMortgageRefinancingMainProcess> instances = null;
        // query
        try {
            // The catch takes any Throwable, Errors included, so a failing subclass query never
            // escapes this method directly.
            instances = queryIE_Initiate_Mortgage_RefinancingENTRY(event);
        } catch (Throwable t) {
            // The expression string describes how matching is done, by instance ID against the
            // event header's ECSParentID. It is only passed along as information for the handler;
            // the actual matching lives in the subclass query.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Initiate_Mortgage_RefinancingENTRY",null,"MortgageRefinancingMainProcess_Instance_ID = Initiate_Mortgage_RefinancingENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Initiate_Mortgage_RefinancingENTRY","Exit: error.  we can't continue since we don't know what branch to take.");
            }
            // Returning here is required. Without it, instances would still be null and the code
            // below would report a second, NoCorrelationMatch failure for the same event.
            return;
        }
        
        // branch
        if (instances == null || instances.size() == 0) {
            // no monitoringContext found
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Initiate_Mortgage_RefinancingENTRY",null,"MortgageRefinancingMainProcess_Instance_ID = Initiate_Mortgage_RefinancingENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            // For this event a missing instance is an immediate correlation failure, whatever the
            // processing strategy or retry count.
            MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new NoCorrelationMatchException(), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
        } else if (instances.size() == 1) {
            // one monitoringContext: handle it
            BaseMortgageRefinancingMainProcess monitoringContext = instances.iterator().next();
            // execution information tracking
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            // The instance result is created and added to ret before delivery. If onIE throws, the
            // handler below can still write the failure into an object that ret already holds.
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
    		      // complete runs only after onIE returns normally. If onIE throws, complete is
    		      // skipped and the failure goes to the inbound-event handler.
    		      monitoringContext.onIE_Initiate_Mortgage_RefinancingENTRY(event, mcInstanceProcessingResult);
    		      monitoringContext.complete(event);
    		      if (logger.isLoggable(WsLevel.FINER)){
    						logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Initiate_Mortgage_RefinancingENTRY","Exit - one found - delivered");       	
    		      }
            } catch (Throwable t) {
    		      IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Initiate Mortgage RefinancingENTRY", "Initiate_Mortgage_RefinancingENTRY",  "onIE_Initiate_Mortgage_RefinancingENTRY");
    		      // Delivery errors are recorded against the per-instance result, not against the
    		      // definition-level ret that correlation errors use.
    		      MCExceptionHandler.handleInboundEventExecutionThrowable(this.config, t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
          }
        } else { // more than one monitoring context found: raise exception
            // Collects each matched instance's persistent ID as a decimal string, in the
            // collection's iteration order. For example, matches with IDs 17 and 42 give ["17",
            // "42"] for the exception. None of the instances receives the event.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for(BaseMortgageRefinancingMainProcess instance : instances) {
        		      contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Initiate_Mortgage_RefinancingENTRY",null,"MortgageRefinancingMainProcess_Instance_ID = Initiate_Mortgage_RefinancingENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)){
        		      logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Initiate_Mortgage_RefinancingENTRY","Exit - multiple found - raise exception");
            }
            return;
        }
    }
       /**
        * The subclass returns the instances that correlate with the event. It may return null or
        * an empty collection for no match. Any exception it throws is caught by the handler and
        * reported as a correlation failure.
        */
       protected abstract Collection<? extends BaseMortgageRefinancingMainProcess> queryIE_Initiate_Mortgage_RefinancingENTRY(EventWrapper event)
        throws Exception;
    
       // implementations must override all following abstract query methods
       protected void handleIE_Initiate_Mortgage_RefinancingEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
       throws OMRuntimeException {
           // Works like the Initiate ENTRY handler, except when the query finds no instance:
           // depending on the strategy and retry state it either fails or asks for the event to be
           // retried.
           if (logger.isLoggable(WsLevel.FINER)){
               logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Initiate_Mortgage_RefinancingEXIT","Entry");   	
           }
           Collection<? extends BaseMortgageRefinancingMainProcess> instances = null;
           // query
           try {
               // Any Throwable from the query ends processing of this event through the
               // correlation handler below.
               instances = queryIE_Initiate_Mortgage_RefinancingEXIT(event);
           } catch (Throwable t) {
               CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Initiate_Mortgage_RefinancingEXIT",null,"MortgageRefinancingMainProcess_Instance_ID = Initiate_Mortgage_RefinancingEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
               MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
               if (logger.isLoggable(WsLevel.FINER)){
                   logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Initiate_Mortgage_RefinancingEXIT","Exit: error.  we can't continue since we don't know what branch to take.");
               }
               // This early return keeps the null instances value from falling into the zero-match
               // branch, which could otherwise set RETRY or report a second error.
               return;
           }
           
           // branch
           if (instances == null || instances.size() == 0) {
               // The zero-match outcome is decided in this order. Under SERIAL_ST it is an
               // immediate NoCorrelationMatch. Otherwise, if the event reports it has exceeded its
               // maximum retries, it fails with the retries-exceeded exception. Otherwise ret is
               // only marked RETRY. Because the strategy is checked first, SERIAL_ST never
               // produces the retries-exceeded exception.
               if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST){
                   // no monitoringContext found
                   CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Initiate_Mortgage_RefinancingEXIT",null,"MortgageRefinancingMainProcess_Instance_ID = Initiate_Mortgage_RefinancingEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                   MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new NoCorrelationMatchException(), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
               } else if (event.isExceededMaxRetries()){
                   CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Initiate_Mortgage_RefinancingEXIT",null,"MortgageRefinancingMainProcess_Instance_ID = Initiate_Mortgage_RefinancingEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                   // Reached only under a strategy other than SERIAL_ST, once the event itself
                   // reports that its retries are used up.
                   MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
                   if (logger.isLoggable(WsLevel.FINER)){
                       logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Initiate_Mortgage_RefinancingEXIT","Exit - no correlation match retry exceeded");
                   }
               } else {
                   // No exception handler is called and no instance result is added; ret carries
                   // only the RETRY action. Under a non-SERIAL_ST strategy, an unmatched EXIT
                   // event is marked RETRY on each attempt until isExceededMaxRetries returns
                   // true.
                   ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                   if (logger.isLoggable(WsLevel.FINER)){
                       logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Initiate_Mortgage_RefinancingEXIT","Exit - no correlation match retry");
                   }
               }
           } else if (instances.size() == 1) {
               // one monitoringContext: handle it
               BaseMortgageRefinancingMainProcess monitoringContext = instances.iterator().next();
               // execution information tracking
               MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
               // Added to ret before delivery, as in the ENTRY handler, so that a throwing onIE
               // still leaves a result object for the handler to fill.
               MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
               ret.addMCInstanceResult(mcInstanceProcessingResult);
               try {
               	// Delivery happens first, and complete is called only if it returns without
               	// throwing.
               	monitoringContext.onIE_Initiate_Mortgage_RefinancingEXIT(event, mcInstanceProcessingResult);
               	monitoringContext.complete(event);
               	if (logger.isLoggable(WsLevel.FINER)){
						logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Initiate_Mortgage_RefinancingEXIT","Exit - one found - delivered");   		
               	}
               } catch (Throwable t) {
               	IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Initiate Mortgage RefinancingEXIT", "Initiate_Mortgage_RefinancingEXIT",  "onIE_Initiate_Mortgage_RefinancingEXIT");
               	// The failure is recorded on the instance result. ret keeps its default
               	// correlation action, since RETRY is set only in the zero-match branch.
               	MCExceptionHandler.handleInboundEventExecutionThrowable(this.config, t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
               }
           } else { // more than one monitoring context found: raise exception
               // These IDs are gathered only for the MultipleCorrelationMatchesException. The
               // event is not retried and no instance is updated.
               List<String> contextIds = new ArrayList<String>(instances.size());
               for(BaseMortgageRefinancingMainProcess instance : instances) {
               	contextIds.add(Long.toString(instance.getPersistentInstanceID()));
               }
               CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Initiate_Mortgage_RefinancingEXIT",null,"MortgageRefinancingMainProcess_Instance_ID = Initiate_Mortgage_RefinancingEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
               MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
               if (logger.isLoggable(WsLevel.FINER)){
               	logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Initiate_Mortgage_RefinancingEXIT","Exit - multiple found - raise exception");   				
               }
               return;
           }
       }
       /**
        * Same contract as the other query hooks: null or empty means no match, and a thrown
        * exception is reported as a correlation failure.
        */
       protected abstract Collection<? extends BaseMortgageRefinancingMainProcess> queryIE_Initiate_Mortgage_RefinancingEXIT(EventWrapper event)
           throws Exception;
    
       // implementations must override all following abstract query methods
       protected void handleIE_Collate_Mortgage_DetailsENTRY(EventWrapper event, IEDefinitionProcessingResult ret)
       throws OMRuntimeException {
           // Same flow as the Initiate ENTRY handler. Zero matches always fail at once with
           // NoCorrelationMatch and never lead to a retry.
           if (logger.isLoggable(WsLevel.FINER)){
               logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Collate_Mortgage_DetailsENTRY","Entry");      	
           }
           Collection<? extends BaseMortgageRefinancingMainProcess> instances = null;
           // query
           try {
               // Any Throwable from the subclass query is caught and stops processing of this
               // event.
               instances = queryIE_Collate_Mortgage_DetailsENTRY(event);
           } catch (Throwable t) {
               CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Collate_Mortgage_DetailsENTRY",null,"MortgageRefinancingMainProcess_Instance_ID = Collate_Mortgage_DetailsENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
               MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
               if (logger.isLoggable(WsLevel.FINER)){
                   logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Collate_Mortgage_DetailsENTRY","Exit: error.  we can't continue since we don't know what branch to take.");
               }
               // Stops here so that the still-null instances does not also trigger the zero-match
               // report below.
               return;
           }
           
           // branch
           if (instances == null || instances.size() == 0) {
               // no monitoringContext found
               CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Collate_Mortgage_DetailsENTRY",null,"MortgageRefinancingMainProcess_Instance_ID = Collate_Mortgage_DetailsENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
               // Reported against ret at definition level, since no instance result exists in this
               // branch.
               MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new NoCorrelationMatchException(), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
           } else if (instances.size() == 1) {
               // one monitoringContext: handle it
               BaseMortgageRefinancingMainProcess monitoringContext = instances.iterator().next();
               // execution information tracking
               MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
               // Registered on ret before onIE runs, so a delivery failure is still captured in a
               // result that ret holds.
               MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
               ret.addMCInstanceResult(mcInstanceProcessingResult);
               try {
               	// The event is applied first, then complete finalizes the instance. A throw from
               	// either call goes to the inbound-event handler.
               	monitoringContext.onIE_Collate_Mortgage_DetailsENTRY(event, mcInstanceProcessingResult);
               	monitoringContext.complete(event);
               	if (logger.isLoggable(WsLevel.FINER)){
						logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Collate_Mortgage_DetailsENTRY","Exit - one found - delivered");   	
               	}
               } catch (Throwable t) {
               	IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Collate Mortgage DetailsENTRY", "Collate_Mortgage_DetailsENTRY",  "onIE_Collate_Mortgage_DetailsENTRY");
               	// The IEExecutionInformation names the event's display form, its identifier and
               	// the receiving method, for reporting by the handler.
               	MCExceptionHandler.handleInboundEventExecutionThrowable(this.config, t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
               }
           } else { // more than one monitoring context found: raise exception
               // Sized to the number of matches. The persistent IDs are converted with
               // Long.toString in iteration order before being handed to the exception.
               List<String> contextIds = new ArrayList<String>(instances.size());
               for(BaseMortgageRefinancingMainProcess instance : instances) {
               	contextIds.add(Long.toString(instance.getPersistentInstanceID()));
               }
               CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Collate_Mortgage_DetailsENTRY",null,"MortgageRefinancingMainProcess_Instance_ID = Collate_Mortgage_DetailsENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
               MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
               if (logger.isLoggable(WsLevel.FINER)){
               	logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Collate_Mortgage_DetailsENTRY","Exit - multiple found - raise exception");
               }
               return;
           }
       }
       /**
        * Must return the instances that correlate with the event, or null or an empty collection
        * for none. Several results make the handler raise a multiple-match failure instead of
        * delivering the event.
        */
       protected abstract Collection<? extends BaseMortgageRefinancingMainProcess> queryIE_Collate_Mortgage_DetailsENTRY(EventWrapper event)
           throws Exception;
}
