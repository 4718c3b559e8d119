/*
 * Routes three kinds of inbound events (Inquire_VDA_ECR_HTTERMINATED, ReplyENTRY and ReplyEXIT) to
 * instances of BaseInquireVdaEcrCoordinatorBP, with subclasses supplying the correlation queries
 * and, for ReplyENTRY, instance creation. Each handle method runs its query and then branches on
 * how many instances matched: exactly one gets the event through its onIE_ method followed by
 * complete(event), and more than one is reported as a multiple-match error. When none match,
 * HTTERMINATED and ReplyEXIT either report an error or ask for a retry, while ReplyENTRY creates a
 * new instance unless the capability config forbids it. Every failure goes to MCExceptionHandler,
 * which records it in the IEDefinitionProcessingResult passed in, so the handlers return normally
 * rather than throwing. The state they share is the static logger, the per-object LOGGER_NAME and
 * the config field.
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

abstract public class BaseEventEntryInquireVdaEcrCoordinatorBP extends EventEntryLogic  {
 
   /**
    * Built once per object by appending entryCount to a fixed prefix, so the trace records of
    * different objects carry different source-class names while all of them use the one static
    * logger.
    */
   private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryInquireVdaEcrCoordinatorBP:")
                .append(entryCount).toString();
   /**
    * Static and bound to the runtime message resource bundle, so message keys passed to this
    * logger are looked up in that bundle.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryInquireVdaEcrCoordinatorBP",
                "com.ibm.wbimonitor.server.common.runtimeMessages");

      /**
       * Handed as the first argument to every MCExceptionHandler call here, while the branch
       * decisions themselves read settings through getConfig().
       */
      private Config config = null;

      /**
       * Delivers an HTTERMINATED event to the single instance it correlates to; this path never
       * creates an instance, so an unmatched event ends as an error or a retry request in ret.
       */
      protected void handleIE_Inquire_VDA_ECR_HTTERMINATED(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Inquire_VDA_ECR_HTTERMINATED","Entry");   
         Collection<? extends BaseInquireVdaEcrCoordinatorBP> instances = null;
         try {         
            // Any Throwable from the subclass query is caught, including Errors, so a failing
            // query never escapes this method as an exception.
            instances = queryIE_Inquire_VDA_ECR_HTTERMINATED(event);
         } catch ( Throwable t) {
            // Records the query method name and the correlation expression text so the handler can
            // report which correlation failed; the other fields are left null.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Inquire_VDA_ECR_HTTERMINATED",null, "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null); 
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Inquire_VDA_ECR_HTTERMINATED","Exit: error.  we can't continue since we don't know what branch to take.");   
            // Without a query result there is no count to branch on, so the method stops after
            // recording the failure.
            return;
         }
         // A null result is treated the same as an empty collection, so a query may return either
         // to mean "no match".
         if (instances == null || instances.size() == 0) {
            // Under SERIAL_ST no retry is requested: the missing match is reported at once as a
            // NoCorrelationMatchException.
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
               // in serial consumption mode it is an error if no existing
               // MC instance is correlated to the inbound event.
               CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Inquire_VDA_ECR_HTTERMINATED",null, "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null); 
               MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            } else if (event.isExceededMaxRetries()) {
               CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Inquire_VDA_ECR_HTTERMINATED",null, "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null); 
               MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchRetriesExceededException(),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
               if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Inquire_VDA_ECR_HTTERMINATED","Exit - no correlation match retry exceeded");   
            }
            else {
               // No exception is raised here; the result only asks for the event to be retried, so
               // an event whose instance does not exist yet can match on a later attempt.
               ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
               if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Inquire_VDA_ECR_HTTERMINATED","Exit - no correlation match retry");   
            }
         } else  if (instances.size() != 1) {
            
            // Collects the persistent ID of every match for the error; for example, three matches
            // with IDs 7, 12 and 40 give the list "7", "12", "40" inside the
            // MultipleCorrelationMatchesException, and none of them receives the event.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for(BaseInquireVdaEcrCoordinatorBP instance: instances) {
               contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Inquire_VDA_ECR_HTTERMINATED",null, "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null); 
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Inquire_VDA_ECR_HTTERMINATED","Exit - multiple found - raise exception");   
            
         } else {
            
            // The collection holds exactly one element here, so the first element from the
            // iterator is the only match.
            BaseInquireVdaEcrCoordinatorBP monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // The per-instance result is added to ret before delivery, so a failure during
            // delivery is still recorded against this instance.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
            try {
                // onIE_ runs before complete(event); if onIE_ throws, complete is skipped and the
                // catch block records the failure.
                monitoringContext.onIE_Inquire_VDA_ECR_HTTERMINATED(event,mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Inquire_VDA_ECR_HTTERMINATED","Exit - one found - delivered");   
            } catch (Throwable t) {
               // Identifies the event by its display name, its id and the method that handled it
               // so the failure can be traced to this instance's execution information.
               IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Inquire VDA ECR HTTERMINATED","Inquire_VDA_ECR_HTTERMINATED", "onIE_Inquire_VDA_ECR_HTTERMINATED");
               MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
            }
         }
      }


      
      /**
       * Subclass hook that returns the instances correlated to the event; null or empty means no
       * match, more than one element is a multiple-match error, and any thrown Throwable is
       * recorded as a correlation failure.
       */
      abstract protected  Collection<? extends BaseInquireVdaEcrCoordinatorBP> queryIE_Inquire_VDA_ECR_HTTERMINATED(EventWrapper event )   throws Exception; 
 
      
      /**
       * Delivers a ReplyENTRY event like the other handlers, except that when nothing matches it
       * creates a new instance through createIE_ReplyENTRY instead of retrying or reporting an
       * error.
       */
      protected void handleIE_ReplyENTRY(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyENTRY","Entry");   
         Collection<? extends BaseInquireVdaEcrCoordinatorBP> instances = null;
         try {         
            instances = queryIE_ReplyENTRY(event);
         } catch ( Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplyENTRY",null, "InquireVdaEcrCoordinatorBP_Instance_ID = ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null); 
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyENTRY","Exit: error.  we can't continue since we don't know what branch to take.");   
            return;
         }
         if (instances == null || instances.size() == 0) {
            // When the capability config sets no-more-create, an unmatched event is dropped
            // without an error or a retry, apart from the exit trace below.
            if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
               BaseInquireVdaEcrCoordinatorBP monitoringContext = null;  
               
               try {       
                  // A Throwable from creation is recorded as a correlation failure, and
                  // monitoringContext then stays null.
                  monitoringContext = createIE_ReplyENTRY(event);
               } catch (Throwable t) {
                   CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplyENTRY",null, "InquireVdaEcrCoordinatorBP_Instance_ID = ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null); 
                   MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
               }
               // Checked after the create attempt and outside its try, so a rollback flag set by
               // the handler or earlier in processing stops the method before any delivery to the
               // new instance.
               if (ret.isForceRollback()){
                  if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyENTRY","Exit: flagged as force rollback");   
                  return;
               }
               
               // A null from createIE_ReplyENTRY without a forced rollback is skipped silently and
               // falls through to the "none found" trace.
               if (monitoringContext != null) {
            	   // The new instance gets the current event before its metadata is read and the
            	   // event is delivered; the single-match path below does not make this call.
            	   monitoringContext.setCurrentEvent(event);
                  MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
                  MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                  ret.addMCInstanceResult(mcInstanceProcessingResult);

                  try {
                     monitoringContext.onIE_ReplyENTRY(event,mcInstanceProcessingResult);
                     monitoringContext.complete(event); 
                     // The ID is read only after onIE_ReplyENTRY and complete(event) have both
                     // run, so if either throws, the execution information keeps no instance ID.
                     mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                     
                     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyENTRY","Exit - none found - create-delivered");   
                  } catch (Throwable t) {
                      IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"ReplyENTRY","ReplyENTRY", "onIE_ReplyENTRY");
                      MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);            
                  }
               }
            }
            // Reached on every zero-match path that does not return early: after a successful
            // create, after a failed create without rollback, and when creation is disabled.
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyENTRY","Exit - none found");   
            
         } else  if (instances.size() != 1) {
            
            // As in the other handlers, each matched instance's persistent ID goes into the error
            // and no instance gets the event.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for(BaseInquireVdaEcrCoordinatorBP instance: instances) {
               contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplyENTRY",null, "InquireVdaEcrCoordinatorBP_Instance_ID = ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null); 
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyENTRY","Exit - multiple found - raise exception");   
            
         } else {
            
            // An existing instance needs no setCurrentEvent call here, unlike the newly created
            // one above.
            BaseInquireVdaEcrCoordinatorBP monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
            try {
               monitoringContext.onIE_ReplyENTRY(event,mcInstanceProcessingResult);
               monitoringContext.complete(event);
               if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyENTRY","Exit - one found - delivered");   
            } catch (Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"ReplyENTRY","ReplyENTRY", "onIE_ReplyENTRY");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);            
            }
         }
      }


      
      /**
       * Subclass hook for the ReplyENTRY correlation; its result decides between delivery, the
       * multiple-match error and the create path.
       */
      abstract protected  Collection<? extends BaseInquireVdaEcrCoordinatorBP> queryIE_ReplyENTRY(EventWrapper event )   throws Exception; 
      /**
       * Called only when the query found nothing and creation is allowed; it may return null or
       * throw, and both cases are handled by the caller.
       */
      abstract protected  BaseInquireVdaEcrCoordinatorBP createIE_ReplyENTRY(EventWrapper event) throws Exception;
 

       	/**
       	 * Sets the event on the given instance and runs its fireMapMap_18 with a fresh empty
       	 * situation list, so no situation references from an earlier call carry over.
       	 */
       	protected void triggerKeysIE_ReplyENTRY(BaseInquireVdaEcrCoordinatorBP monitoringContext, EventWrapper event) throws OMRuntimeException {
    		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerKeysIE_ReplyENTRY(EventWrapper event)","Entry");   
            List<SituationReference> situationList = new ArrayList<SituationReference>();       
            monitoringContext.setCurrentEvent(event);
            // The list is created here and not kept after the call, so any situations added to it
            // are not returned to the caller.
            monitoringContext.fireMapMap_18(situationList);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerKeysIE_ReplyENTRY(EventWrapper event)","Exit");   
    	}    

      /**
       * Follows the same three-way branch as the HTTERMINATED handler: under SERIAL_ST a missing
       * match is an error at once, otherwise it asks for a retry until the retry limit is
       * exceeded.
       */
      protected void handleIE_ReplyEXIT(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyEXIT","Entry");   
         Collection<? extends BaseInquireVdaEcrCoordinatorBP> instances = null;
         try {         
            instances = queryIE_ReplyEXIT(event);
         } catch ( Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplyEXIT",null, "InquireVdaEcrCoordinatorBP_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null); 
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyEXIT","Exit: error.  we can't continue since we don't know what branch to take.");   
            return;
         }
         if (instances == null || instances.size() == 0) {
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
               // in serial consumption mode it is an error if no existing
               // MC instance is correlated to the inbound event.
               CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplyEXIT",null, "InquireVdaEcrCoordinatorBP_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null); 
               MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            } else if (event.isExceededMaxRetries()) {
               CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplyEXIT",null, "InquireVdaEcrCoordinatorBP_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null); 
               MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchRetriesExceededException(),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
               if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyEXIT","Exit - no correlation match retry exceeded");   
            }
            else {
               ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
               if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyEXIT","Exit - no correlation match retry");   
            }
         } else  if (instances.size() != 1) {
            
            List<String> contextIds = new ArrayList<String>(instances.size());
            for(BaseInquireVdaEcrCoordinatorBP instance: instances) {
               contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplyEXIT",null, "InquireVdaEcrCoordinatorBP_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null); 
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyEXIT","Exit - multiple found - raise exception");   
            
         } else {
            
            // With exactly one match, the result is added to ret first and onIE_ReplyEXIT then
            // complete(event) run in that order, with any Throwable recorded against this
            // instance.
            BaseInquireVdaEcrCoordinatorBP monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
            try {
                monitoringContext.onIE_ReplyEXIT(event,mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyEXIT","Exit - one found - delivered");   
            } catch (Throwable t) {
               IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"ReplyEXIT","ReplyEXIT", "onIE_ReplyEXIT");
               MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);            
            }
         }
      }


      
      /**
       * Subclass hook for the ReplyEXIT correlation, with the same null-or-empty, single and
       * multiple result rules as the other query methods.
       */
      abstract protected  Collection<? extends BaseInquireVdaEcrCoordinatorBP> queryIE_ReplyEXIT(EventWrapper event )   throws Exception; 
 

}
