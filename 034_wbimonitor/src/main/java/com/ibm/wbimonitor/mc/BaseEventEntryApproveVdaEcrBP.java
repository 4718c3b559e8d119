/*
 * Abstract base that tests one incoming event against the ten inbound event definitions of the
 * ApproveVdaEcrBP monitoring context definition and delivers each match to a monitoring context
 * instance. filterAndHandle stores the Config and the current event, then calls fh1 to fh10 in a
 * fixed order. Each of those decides a match from a prefilter verdict carried on the event, or by
 * comparing four event fields, and on a match calls its handleIE_ method. Each handler runs a
 * subclass query, then creates, retries, reports or delivers depending on how many instances come
 * back. Outcomes and errors go into the returned MCDefinitionProcessingResult tree rather than
 * being thrown.
 */
package com.ibm.wbimonitor.mc;

import static com.ibm.wbimonitor.mm.runtime.Constants.*;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.*;
import static com.ibm.websphere.logging.WsLevel.FINER;
import static com.ibm.websphere.logging.WsLevel.FINEST;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * Subclasses must supply the ten queryIE_ correlation queries and the three createIE_ factories;
 * filtering, the counting of correlated instances and the single-instance delivery rule are fixed
 * here. Instances found or created are BaseApproveVdaEcrBP objects, on which this class calls the
 * onIE_ methods, complete, the fireMapMap_ methods and the metric create methods. The inherited
 * setCurrentEvent and getCurrentEvent hold the event being processed, so that every
 * exception-handler call in this class can be given it.
 */
public abstract class BaseEventEntryApproveVdaEcrBP extends EventEntryLogic {

   /* Begin Counter */
   public static int counter = 1;
   /**
    * Each construction takes the current value of the shared static counter and then increments
    * it. The first object gets 1 and leaves the counter at 2, the second gets 2, and so on. The
    * number is appended after a colon to LOGGER_NAME, which every logp call here passes as the
    * source class. Trace records from different objects can therefore be told apart, while all of
    * them share the one static logger and its message bundle.
    */
   private int entryCount = counter++;
   
   /* End Counter */

   /* Begin Support for Counter */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryApproveVdaEcrBP:"+entryCount;
   
   /* End Support for Counter */

   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryApproveVdaEcrBP", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /* Begin Configuration Support */
    
    private Config config = null;
    
    /* End Configuration Support */
   

   /**
    * Checks whether the fragment entry's process template name and valid-from date
    * match the process template of this MC definition.
    */
   private boolean isFragmentEntryForThisMCDefinition(FragmentEntry fragmentEntry) throws OMRuntimeException {
       // Both template fields must match. The process template name read from the fragment's
       // cached event must equal "ApproveVdaEcrBP", and its valid-from text must equal the fixed
       // valid-from string. Because the two tests are joined with &&, the second lookup on the
       // cached event is skipped whenever the name differs. Each value is wrapped with
       // xsString_PreservingNull and compared with generalCompEq, and the result is reduced to a
       // Java boolean through fnBoolean and toBoolean.
       return fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)(fragmentEntry.getCachedEventWrapper()).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), new com.ibm.wbimonitor.xml.server.gen.exp.XsString("ApproveVdaEcrBP"))).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(fragmentEntry.getCachedEventWrapper()).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), new com.ibm.wbimonitor.xml.server.gen.exp.XsString("Wed 2008-10-22 15:52:23.000"))).toBoolean())).toBoolean();
       
   }

   /**
    * Correlates a transfer event to monitoring context instances.
    * Returns an empty list by default.
    */
   protected List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry) throws OMRuntimeException 
      {
      // Default for a subclass that does not override this method: it performs no transfer
      // correlation, so listWPSProcessInstances yields nothing even for a matching fragment.
      // Arrays.asList over an empty array gives a fixed-size list, so a caller that tries to add
      // to it gets UnsupportedOperationException.
      return Arrays.asList(new Long[]{});
   }

   /**
    * Correlates a transfer event to already transferred monitoring context instances.
    * Returns an empty list by default.
    */
   protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragmentEntry) throws OMRuntimeException 
      {
      // Same empty, fixed-size default as correlateTransferEventToInstances; it is reached through
      // listTransferredWPSProcessInstances. A subclass that overrides it decides which persistent
      // IDs come back.
      return Arrays.asList(new Long[]{});
   }

   /**
    * Returns the instances correlated to the fragment entry, or an empty list
    * if the fragment entry does not belong to this MC definition.
    */
   public List<Long> listWPSProcessInstances(FragmentEntry fragmentEntry) throws OMRuntimeException 
      {
       // The template check runs first, so only fragments whose process template name and
       // valid-from text belong to this definition reach the correlation query. Any
       // OMRuntimeException raised while reading the cached event propagates to the caller,
       // because nothing here catches it.
       if (isFragmentEntryForThisMCDefinition(fragmentEntry))
           // the fragment belongs to this definition - go ahead and correlate it
           return correlateTransferEventToInstances(fragmentEntry);
       // A fragment from another process template gets a fresh empty fixed-size list. That is the
       // same shape the default correlation returns, so callers cannot tell the two cases apart
       // from the result alone.
       return Arrays.asList(new Long[]{});
   }
   
   /**
    * Returns the transferred instances correlated to the fragment entry, or an empty list
    * if the fragment entry does not belong to this MC definition.
    */
   public List<Long> listTransferredWPSProcessInstances(FragmentEntry fragmentEntry) throws OMRuntimeException 
      {
       // Same gate as listWPSProcessInstances, but on a match it delegates to the
       // transferred-instance correlation instead.
       if (isFragmentEntryForThisMCDefinition(fragmentEntry))
           // the fragment belongs to this definition - go ahead and correlate it
           return correlateTransferEventToTransferredInstances(fragmentEntry);
       // Non-matching fragments again yield an empty fixed-size list, with no correlation
       // attempted.
       return Arrays.asList(new Long[]{});
   }


    /* Begin Configuration Support */
    
    /**
     * Returns the configuration passed in with the last filtering call.
     */
    public Config getConfig() {
    	// Returns whatever filterAndHandle or filterAndHandleTimeBasedTriggers stored last, or
    	// null before either has run. The handlers below read it on their no-match branches: the
    	// capability config for the create decision and the consumption config for the processing
    	// strategy. A handleIE_ method reached before any filtering call would therefore
    	// dereference null there.
    	return config;
    }
	
    /* End Configuration Support */

   /**
    * Get the ID of the MC definition handled by this class
    */
   public String getMCDefinitionID() {
      // This ID also opens every prefilter key used in fh1 to fh10, for example
      // "ApproveVdaEcrBP__IE_ReceiveENTRY". It is also given as both names to
      // MCDefinitionExecutionInformation in the two filtering entry points. Those places repeat
      // the string as literals, so changing it here alone leaves them out of step.
      return "ApproveVdaEcrBP";
   }

   /**
    * Get the prefix used in the logger names
    */
   public String getLoggerPrefix() {
      // Matches the leading part of the static logger's name, which adds
      // ".mc.BaseEventEntryApproveVdaEcrBP" after this prefix.
      return "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716";
   }


   /**
    * Set the defaults on all metrics in the MC instance.
    */
   protected void setMetricDefaults(BaseApproveVdaEcrBP monitoringContext) throws OMRuntimeException {
      // Gives the instance a starting value for each metric in a fixed order. Five metrics with no
      // model default get null: the instance ID, the HT start and end times, the HT state and the
      // approve duration. Four take named constants from the static imports. Three
      // elapsed-duration values start at a zero XsDuration, and three last-evaluation trigger
      // flags start false.
      monitoringContext.createM_ApproveVdaEcrBP_Instance_ID(null);
      monitoringContext.createM_Approve_VDA_ECR_HT_Start_Time(null);
      monitoringContext.createM_Approve_VDA_ECR_HT_End_Time(null);
      monitoringContext.createM_Approve_VDA_ECR_HT_State(null);
      // Start time, approval time, ECR status and receive time take the shared constants
      // constant20, constant22, constant24 and constant26 instead of null; their values are
      // defined outside this class.
      monitoringContext.createM_Start_Time(constant20);
      monitoringContext.createM_Approval_Time(constant22);
      monitoringContext.createM_Approve_Duration(null);
      monitoringContext.createM_ECR_Status(constant24);
      monitoringContext.createM_Receive_Time(constant26);
      // The three elapsed-duration values start at XsDuration.ZERO rather than null, so each holds
      // a duration from creation on, unlike the null-initialised HT start, end and state metrics.
      monitoringContext.createSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration.ZERO);
      monitoringContext.createSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration.ZERO);
      monitoringContext.createSW_Approve_VDA_ECR_HT_Elapsed_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration.ZERO);
      // The last-evaluation flags for the Reply, Receive and Receive Entry triggers start as false
      // XsBoolean values, so each holds a defined boolean rather than null before any evaluation.
      monitoringContext.createLastEvaluationT_Reply_Trigger(new XsBoolean(false));
      monitoringContext.createLastEvaluationT_Receive_Trigger(new XsBoolean(false));
      monitoringContext.createLastEvaluationT_Receive_Entry_Trigger(new XsBoolean(false));
   }

   /**
    * Filters the event against each inbound event definition of this MC definition and handles it where it matches.
    */
   public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config)
   {
       // first, update the captive config.
       this.config = config;
       
       // record the extension name of the first event
       event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
       String METHOD = "filterAndHandle";
      // One MCDefinitionProcessingResult collects everything for this event. Its execution
      // information carries the definition ID twice, plus the event's batch and display keys, and
      // every per-definition execution information below is built from it. The fh methods later
      // update a filtering status through getParent on their own result.
      MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("ApproveVdaEcrBP","ApproveVdaEcrBP", event.getEventBatchKey(), event.getEventDisplayKey()));
      // The isLoggable guard keeps the message string, which includes the event's toString output,
      // from being built when FINER is off.
      if (logger.isLoggable(FINER))
         logger.logp(FINER, LOGGER_NAME, "filterAndHandle", "Entry: event="+(Object)event);
      // The current event must be set before any fh call. Every exception-handler call in this
      // class, including those in the catch blocks below, passes this.getCurrentEvent() rather
      // than the event parameter.
      setCurrentEvent(event);
       
       // now for each inbound event...
                 ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
          // The status starts as NOT_COMPLETED just above and is changed only by the fh methods on
          // a match. For each of the ten definitions the same four steps follow: build execution
          // information holding a display name and an ID, wrap it in a per-definition result,
          // attach that result, then run the filter method. Here both names are "ReceiveENTRY";
          // later ones differ, as in "Approve VDA ECR HTCREATED" and "Approve_VDA_ECR_HTCREATED".
          IEDefinitionExecutionInformation executionInformation1 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReceiveENTRY","ReceiveENTRY");
          IEDefinitionProcessingResult ieDefProcessingResult1 = new IEDefinitionProcessingResult(executionInformation1);
          // The result is attached before fh1 runs. Even when fh1 throws, the error recorded by
          // the exception handler lands in a result that is already part of ret.
          ret.addIEDefinitionResult(ieDefProcessingResult1);
          // Catching Throwable, Errors included, keeps one failing definition from stopping the
          // rest: after the handler records the problem, processing moves on to ReceiveEXIT. Only
          // an exception thrown by the handler call itself would leave this method.
          try {
              fh1(event,ieDefProcessingResult1);
          } catch (Throwable t) {
              // The handler receives the config, the throwable, this definition's execution
              // information and result, the current event, the static logger and the per-object
              // source name; what it does with them is decided inside MCExceptionHandler.
              MCExceptionHandler.handleFilterExecutionThrowable(config, t,executionInformation1, ieDefProcessingResult1, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
          // ReceiveEXIT is filtered even if ReceiveENTRY matched. One event can satisfy several
          // definitions, and each satisfied definition is handled in turn.
          IEDefinitionExecutionInformation executionInformation2 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReceiveEXIT","ReceiveEXIT");
          IEDefinitionProcessingResult ieDefProcessingResult2 = new IEDefinitionProcessingResult(executionInformation2);
          ret.addIEDefinitionResult(ieDefProcessingResult2);
          try {
              fh2(event,ieDefProcessingResult2);
          } catch (Throwable t) {
              MCExceptionHandler.handleFilterExecutionThrowable(config, t,executionInformation2, ieDefProcessingResult2, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
          // The six Approve VDA ECR HT definitions follow, CREATED first. Among them, only the
          // CREATED handler can create an instance when nothing correlates.
          IEDefinitionExecutionInformation executionInformation3 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Approve VDA ECR HTCREATED","Approve_VDA_ECR_HTCREATED");
          IEDefinitionProcessingResult ieDefProcessingResult3 = new IEDefinitionProcessingResult(executionInformation3);
          ret.addIEDefinitionResult(ieDefProcessingResult3);
          try {
              fh3(event,ieDefProcessingResult3);
          } catch (Throwable t) {
              MCExceptionHandler.handleFilterExecutionThrowable(config, t,executionInformation3, ieDefProcessingResult3, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
          // HTEXIT through HTTERMINATED use handlers with no create step: an event that correlates
          // to no instance is either reported or marked for retry.
          IEDefinitionExecutionInformation executionInformation4 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Approve VDA ECR HTEXIT","Approve_VDA_ECR_HTEXIT");
          IEDefinitionProcessingResult ieDefProcessingResult4 = new IEDefinitionProcessingResult(executionInformation4);
          ret.addIEDefinitionResult(ieDefProcessingResult4);
          try {
              fh4(event,ieDefProcessingResult4);
          } catch (Throwable t) {
              MCExceptionHandler.handleFilterExecutionThrowable(config, t,executionInformation4, ieDefProcessingResult4, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
          // HTFAILED gets its own result object, so a failure in the HTEXIT filter above has no
          // effect on it.
          IEDefinitionExecutionInformation executionInformation5 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Approve VDA ECR HTFAILED","Approve_VDA_ECR_HTFAILED");
          IEDefinitionProcessingResult ieDefProcessingResult5 = new IEDefinitionProcessingResult(executionInformation5);
          ret.addIEDefinitionResult(ieDefProcessingResult5);
          try {
              fh5(event,ieDefProcessingResult5);
          } catch (Throwable t) {
              MCExceptionHandler.handleFilterExecutionThrowable(config, t,executionInformation5, ieDefProcessingResult5, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
          IEDefinitionExecutionInformation executionInformation6 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Approve VDA ECR HTEXPIRED","Approve_VDA_ECR_HTEXPIRED");
          IEDefinitionProcessingResult ieDefProcessingResult6 = new IEDefinitionProcessingResult(executionInformation6);
          ret.addIEDefinitionResult(ieDefProcessingResult6);
          try {
              fh6(event,ieDefProcessingResult6);
          } catch (Throwable t) {
              MCExceptionHandler.handleFilterExecutionThrowable(config, t,executionInformation6, ieDefProcessingResult6, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
          IEDefinitionExecutionInformation executionInformation7 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Approve VDA ECR HTSTOPPED","Approve_VDA_ECR_HTSTOPPED");
          IEDefinitionProcessingResult ieDefProcessingResult7 = new IEDefinitionProcessingResult(executionInformation7);
          ret.addIEDefinitionResult(ieDefProcessingResult7);
          try {
              fh7(event,ieDefProcessingResult7);
          } catch (Throwable t) {
              MCExceptionHandler.handleFilterExecutionThrowable(config, t,executionInformation7, ieDefProcessingResult7, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
          IEDefinitionExecutionInformation executionInformation8 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Approve VDA ECR HTTERMINATED","Approve_VDA_ECR_HTTERMINATED");
          IEDefinitionProcessingResult ieDefProcessingResult8 = new IEDefinitionProcessingResult(executionInformation8);
          ret.addIEDefinitionResult(ieDefProcessingResult8);
          try {
              fh8(event,ieDefProcessingResult8);
          } catch (Throwable t) {
              MCExceptionHandler.handleFilterExecutionThrowable(config, t,executionInformation8, ieDefProcessingResult8, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
          // The Reply definitions run last. The ReplyENTRY handler, like the ReceiveENTRY one, may
          // create an instance; the ReplyEXIT handler only updates.
          IEDefinitionExecutionInformation executionInformation9 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReplyENTRY","ReplyENTRY");
          IEDefinitionProcessingResult ieDefProcessingResult9 = new IEDefinitionProcessingResult(executionInformation9);
          ret.addIEDefinitionResult(ieDefProcessingResult9);
          try {
              fh9(event,ieDefProcessingResult9);
          } catch (Throwable t) {
              MCExceptionHandler.handleFilterExecutionThrowable(config, t,executionInformation9, ieDefProcessingResult9, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
          IEDefinitionExecutionInformation executionInformation10 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReplyEXIT","ReplyEXIT");
          IEDefinitionProcessingResult ieDefProcessingResult10 = new IEDefinitionProcessingResult(executionInformation10);
          ret.addIEDefinitionResult(ieDefProcessingResult10);
          try {
              fh10(event,ieDefProcessingResult10);
          } catch (Throwable t) {
              MCExceptionHandler.handleFilterExecutionThrowable(config, t,executionInformation10, ieDefProcessingResult10, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
          // ret is returned even when every definition failed or none matched. The caller reads
          // the outcome from its filtering status and per-definition results rather than from an
          // exception.
          return ret;
   }


   /**
    * This MC definition has no time-based triggers, so an empty result is returned.
    */
   public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
       // first, update the captive config.
       this.config = config;
       
       
       String METHOD = "filterAndHandleTimeBasedTriggers";
      // No time-based triggers are evaluated. The result holds only definition-level execution
      // information, no per-definition results are added, no filtering status is set, and rootList
      // and mciiList are not read. The config is still stored first, so later getConfig calls see
      // the newest one.
      MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("ApproveVdaEcrBP","ApproveVdaEcrBP", event.getEventBatchKey(), event.getEventDisplayKey()));
      if (logger.isLoggable(FINER))
         logger.logp(FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");
      // The current event is recorded just as in filterAndHandle, although nothing later in this
      // method reads it.
      setCurrentEvent(event);
      if (logger.isLoggable(FINER))
         logger.logp(FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");
      // The result goes back with no per-definition entries, which is how this definition reports
      // having no time-based work.
      return ret;
   }

   /**
    * <b>IE_ReceiveENTRY Inbound Event Handler Method</b><br>
    */
   protected void handleIE_ReceiveENTRY(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
      // Delivery depends on how many instances queryIE_ReceiveENTRY returns. Zero or null creates
      // a new instance unless creation is switched off; more than one is reported as
      // MultipleCorrelationMatchesException; exactly one gets the event through onIE_ReceiveENTRY
      // followed by complete. Failures go to MCExceptionHandler and are recorded on ret or on the
      // per-instance result, and this method does not rethrow them. The correlation text records
      // the instance ID being compared with the event's ECSParentID.
      if (logger.isLoggable(FINER))
          logger.logp(FINER, LOGGER_NAME, "handleIE_ReceiveENTRY", "Entry");
      // first, we must query for the instances we want to deliver to.
      java.util.Collection<? extends BaseApproveVdaEcrBP> instances = null;
      try {
          // Query failures of any kind, unchecked exceptions and Errors included, are caught so
          // they can be recorded against this definition.
          instances = queryIE_ReceiveENTRY(event);
       } catch (Throwable t) {
          // The correlation information names the query method and the correlation expression,
          // with nulls for the other three fields, so the recorded error shows which correlation
          // failed.
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReceiveENTRY",null,"ApproveVdaEcrBP_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          if (logger.isLoggable(FINER))
              logger.logp(FINER, LOGGER_NAME, "handleIE_ReceiveENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");

          // Without a query result there is no way to choose between creating, reporting and
          // delivering, so the method stops after recording the error.
          return;
       }
       // A null collection from the subclass is treated the same as an empty one; testing for null
       // first avoids calling size on it.
       if ((instances == null) || (instances.size() == 0)) {
           // If we don't have an update to do or don't want to create an instance then stop processing.
           if (getConfig().getCapabilityConfig().isNoMoreCreate()) {
        	   if (logger.isLoggable(FINER))
        		   logger.logp(FINER, LOGGER_NAME, "handleIE_ReceiveENTRY", "Exit - none found");
        	   // When the capability config forbids new instances, the event is dropped for this
        	   // definition without an error or a retry, and nothing is added to ret.
        	   return;
           }
           BaseApproveVdaEcrBP monitoringContext = null;
          // createIE_ReceiveENTRY supplies the new instance. A null return is tolerated; it simply
          // means nothing is delivered below.
          try {
              // If the program gets here, then the inbound event should cause a create.
              monitoringContext = createIE_ReceiveENTRY(event);
          } catch (java.lang.Throwable t) {
             // Creation failures are recorded through the correlation handler, with the same query
             // label and expression used for query failures.
             CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReceiveENTRY",null,"ApproveVdaEcrBP_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
             MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
          // The rollback flag is read after the create step, so a rollback requested while
          // creating stops delivery. In that case no instance result is added and the event is not
          // applied.
          if (ret.isForceRollback()) {
             if (logger.isLoggable(FINER))
                 logger.logp(FINER, LOGGER_NAME, "handleIE_ReceiveENTRY", "Exit: flagged as force rollback");

             return;
          }
          // monitoringContext is still null when creation threw without a rollback, or when the
          // factory returned null. In both cases the method falls through to the none-found exit.
          if (monitoringContext != null) {
              monitoringContext.setCurrentEvent(event);
              MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
              MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
              // The per-instance result is attached before onIE_ReceiveENTRY runs, so an error
              // raised by the instance is recorded inside ret.
              ret.addMCInstanceResult(mcInstanceProcessingResult);
              try {
                  // onIE_ReceiveENTRY applies the event to the new instance, then complete
                  // finishes the work for this event. complete is not reached if onIE_ReceiveENTRY
                  // throws.
                  monitoringContext.onIE_ReceiveENTRY(event,mcInstanceProcessingResult);
                  monitoringContext.complete(event);
                  // The persistent ID is copied into the execution information only after both
                  // calls have returned, so a failed delivery leaves it unset.
                  mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                  if (logger.isLoggable(FINER))
                      logger.logp(FINER, LOGGER_NAME, "handleIE_ReceiveENTRY", "Exit - none found - create-delivered");
              } catch (java.lang.Throwable t) {
                  // The error is recorded against the instance result, together with the
                  // definition's display name, its ID and the name of the onIE method that was
                  // running.
                  IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"ReceiveENTRY","ReceiveENTRY","onIE_ReceiveENTRY");
                  MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(),logger,LOGGER_NAME );
             }
           }
           if (logger.isLoggable(FINER))
               logger.logp(FINER, LOGGER_NAME, "handleIE_ReceiveENTRY", "Exit - none found");
           // Every path after a create attempt that was not rolled back ends here, whether an
           // instance was delivered or not.
           return;
       } else if (instances.size() != 1) {
          // More than one match is an error for this definition. The persistent IDs are turned
          // into strings for the exception: instances with IDs 101 and 205 give the list ["101",
          // "205"], and the list is sized to the match count up front. The cast drops the wildcard
          // so the loop variable can be typed as BaseApproveVdaEcrBP.
          java.util.List<String> contextIds = new java.util.ArrayList<String>(instances.size());
          for(BaseApproveVdaEcrBP instance : (java.util.Collection<BaseApproveVdaEcrBP>)instances) {
             contextIds.add(Long.toString(instance.getPersistentInstanceID()));
          }
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReceiveENTRY",null,"ApproveVdaEcrBP_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
          // The exception object is only handed to the handler, never thrown, and none of the
          // matched instances receives the event.
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          if (logger.isLoggable(FINER))
              logger.logp(FINER, LOGGER_NAME, "handleIE_ReceiveENTRY", "Exit - multiple found - raise exception");

          return;
       // Now there is only one matching instance, so we use it
       } else {

          // The collection holds exactly one element here, so the iterator's first element is that
          // instance. No create happens on this path.
          BaseApproveVdaEcrBP monitoringContext = instances.iterator().next();
          MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
          MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
          ret.addMCInstanceResult(mcInstanceProcessingResult);
          try {
              // The existing instance gets the event and then complete; any error from either call
              // is recorded on its result in the catch below.
              monitoringContext.onIE_ReceiveENTRY(event,mcInstanceProcessingResult);
              monitoringContext.complete(event);
              if (logger.isLoggable(FINER))
                  logger.logp(FINER, LOGGER_NAME, "handleIE_ReceiveENTRY", "Exit - one found - delivered");
          } catch (java.lang.Throwable t) {
              IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"ReceiveENTRY","ReceiveENTRY","onIE_ReceiveENTRY");
              MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
       }
   }


   /**
    * <b>IE_ReceiveENTRY Query Handler Method</b><br>
    * To query the data based on key values
    */
   protected abstract java.util.Collection<? extends BaseApproveVdaEcrBP> queryIE_ReceiveENTRY(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;

   /**
    * Factory used only when the query finds no instance and the capability config allows creation.
    * If it throws, the error is recorded as a correlation error; if it returns null, delivery is
    * skipped.
    */
   protected abstract BaseApproveVdaEcrBP createIE_ReceiveENTRY(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;

   /**
    * <b>IE_ReceiveENTRY Trigger Keys Method</b><br>
    * Fires the key map for the event on the given instance
    */
   protected void triggerKeysIE_ReceiveENTRY(BaseApproveVdaEcrBP monitoringContext, com.ibm.wbimonitor.server.common.EventWrapper event) throws OMRuntimeException {
       // Sets the event on the given instance, then fires its fireMapMap_76 with a new, empty
       // situation list. The caller must supply the instance, because nothing here queries for one
       // or creates one.
       if (logger.isLoggable(FINER))
           logger.logp(FINER, LOGGER_NAME, "triggerKeysIE_ReceiveENTRY(EventWrapper event)", "Entry");
           java.util.List<SituationReference> situationList = new java.util.ArrayList<SituationReference>();
           monitoringContext.setCurrentEvent(event);
           monitoringContext.fireMapMap_76(situationList);
        if (logger.isLoggable(FINER))
            logger.logp(FINER, LOGGER_NAME, "triggerKeysIE_ReceiveENTRY(EventWrapper event)", "Exit");
   }

   /**
    * <b>IE_ReceiveEXIT Inbound Event Handler Method</b><br>
    */
   protected void handleIE_ReceiveEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
      // The query and multi-match handling are the same as in handleIE_ReceiveENTRY, but this
      // definition cannot create instances. An uncorrelated ReceiveEXIT event is either reported
      // as an error or marked for retry, depending on the processing strategy and the event's
      // retry count.
      if (logger.isLoggable(FINER))
          logger.logp(FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Entry");
      // first, we must query for the instances we want to deliver to.
      java.util.Collection<? extends BaseApproveVdaEcrBP> instances = null;
      try {
          // The subclass query decides which instances this exit event belongs to; its result
          // picks one of the three branches below.
          instances = queryIE_ReceiveEXIT(event);
       } catch (Throwable t) {
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReceiveEXIT",null,"ApproveVdaEcrBP_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          if (logger.isLoggable(FINER))
              logger.logp(FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");

          // As in the other handlers, a failed query ends processing for this definition once it
          // has been recorded.
          return;
       }
       // A null or empty result enters the no-match decision. Its tests run in a fixed order:
       // serial strategy first, then the retry limit, and otherwise a retry.
       if ((instances == null) || (instances.size() == 0)) {
          // Under ModelVersionProcessingStrategy.SERIAL_ST a missing correlation is reported at
          // once as NoCorrelationMatchException, without looking at the retry count. For example,
          // with the serial strategy an event that still has retries left takes this error path,
          // not the retry path.
          if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) 
             {
             // serial processing: report the missing correlation match
             CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReceiveEXIT",null,"ApproveVdaEcrBP_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
             // Control then leaves the if chain and the method returns, with the error recorded on
             // ret.
             MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          } else if (event.isExceededMaxRetries()) 
            {
             // retries are exhausted, so report the missing correlation match
             CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReceiveEXIT",null,"ApproveVdaEcrBP_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
             // Outside the serial strategy, an event that has already exceeded its maximum retries
             // is reported with NoCorrelationMatchRetriesExceededException instead of being
             // retried again. For example, under a non-serial strategy an event past its limit
             // gets this error, while the same event within its limit is set to RETRY.
             MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
               if (logger.isLoggable(FINER))
                   logger.logp(FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit - no correlation match retry exceeded");
          
                          } else {
          		// requeue the message for retry processing
                  ret.setCorrelationAction(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction.RETRY);
                  // RETRY is set as the correlation action on ret just above. No error is recorded
                  // here, and acting on RETRY is left to whoever reads ret.
                  if (logger.isLoggable(FINER))
                      logger.logp(FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit - no correlation match retry");
                  
       }
       } else if (instances.size() != 1) {
          // Multiple matches are handled as in handleIE_ReceiveENTRY: the IDs are collected as
          // strings and reported, and no instance is updated.
          java.util.List<String> contextIds = new java.util.ArrayList<String>(instances.size());
          for(BaseApproveVdaEcrBP instance : (java.util.Collection<BaseApproveVdaEcrBP>)instances) {
             contextIds.add(Long.toString(instance.getPersistentInstanceID()));
          }
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReceiveEXIT",null,"ApproveVdaEcrBP_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          if (logger.isLoggable(FINER))
              logger.logp(FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit - multiple found - raise exception");

          return;
       // Now there is only one matching instance, so we use it
       } else {

          // Exactly one correlated instance receives onIE_ReceiveEXIT and then complete.
          BaseApproveVdaEcrBP monitoringContext = instances.iterator().next();
          MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
          MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
          ret.addMCInstanceResult(mcInstanceProcessingResult);
          try {
              // Only the correlated instance sees the exit event. No persistent ID is copied here,
              // because the instance already exists.
              monitoringContext.onIE_ReceiveEXIT(event,mcInstanceProcessingResult);
              monitoringContext.complete(event);
              if (logger.isLoggable(FINER))
                  logger.logp(FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit - one found - delivered");
          } catch (java.lang.Throwable t) {
              IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"ReceiveEXIT","ReceiveEXIT","onIE_ReceiveEXIT");
              MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
       }
   }


   /**
    * <b>IE_ReceiveEXIT Query Handler Method</b><br>
    * To query the data based on key values
    */
   protected abstract java.util.Collection<? extends BaseApproveVdaEcrBP> queryIE_ReceiveEXIT(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;

   /**
    * <b>IE_Approve_VDA_ECR_HTCREATED Inbound Event Handler Method</b><br>
    */
   protected void handleIE_Approve_VDA_ECR_HTCREATED(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
      // Follows the same create-capable pattern as handleIE_ReceiveENTRY, using
      // queryIE_Approve_VDA_ECR_HTCREATED and createIE_Approve_VDA_ECR_HTCREATED. It is the only
      // one of the six Approve VDA ECR HT handlers that can start an instance when none
      // correlates.
      if (logger.isLoggable(FINER))
          logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTCREATED", "Entry");
      // first, we must query for the instances we want to deliver to.
      java.util.Collection<? extends BaseApproveVdaEcrBP> instances = null;
      try {
          // Query errors are recorded against the HTCREATED correlation expression, which compares
          // the instance ID with the event's ECSParentID.
          instances = queryIE_Approve_VDA_ECR_HTCREATED(event);
       } catch (Throwable t) {
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTCREATED",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          if (logger.isLoggable(FINER))
              logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTCREATED", "Exit: error.  we can't continue since we don't know what branch to take.");

          return;
       }
       if ((instances == null) || (instances.size() == 0)) {
           // If we don't have an update to do or don't want to create an instance then stop processing.
           if (getConfig().getCapabilityConfig().isNoMoreCreate()) {
        	   if (logger.isLoggable(FINER))
        		   logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTCREATED", "Exit - none found");
        	   // With creation disabled, the event is ignored for this definition, just as in the
        	   // other create-capable handlers.
        	   return;
           }
           BaseApproveVdaEcrBP monitoringContext = null;
          try {
              // If the program gets here, then the inbound event should cause a create.
              monitoringContext = createIE_Approve_VDA_ECR_HTCREATED(event);
          } catch (java.lang.Throwable t) {
             // A failed create is recorded under the query label
             // queryIE_Approve_VDA_ECR_HTCREATED, as in the ReceiveENTRY handler.
             CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTCREATED",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
             MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
          // A rollback requested during creation stops delivery before any instance result is
          // added.
          if (ret.isForceRollback()) {
             if (logger.isLoggable(FINER))
                 logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTCREATED", "Exit: flagged as force rollback");

             return;
          }
          // Delivery goes ahead only when the factory returned an instance and no rollback was
          // requested.
          if (monitoringContext != null) {
              monitoringContext.setCurrentEvent(event);
              MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
              MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
              ret.addMCInstanceResult(mcInstanceProcessingResult);
              try {
                  monitoringContext.onIE_Approve_VDA_ECR_HTCREATED(event,mcInstanceProcessingResult);
                  monitoringContext.complete(event);
                  // The new instance's persistent ID is stored only once
                  // onIE_Approve_VDA_ECR_HTCREATED and complete have both succeeded.
                  mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                  if (logger.isLoggable(FINER))
                      logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTCREATED", "Exit - none found - create-delivered");
              } catch (java.lang.Throwable t) {
                  IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Approve VDA ECR HTCREATED","Approve_VDA_ECR_HTCREATED","onIE_Approve_VDA_ECR_HTCREATED");
                  MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(),logger,LOGGER_NAME );
             }
           }
           if (logger.isLoggable(FINER))
               logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTCREATED", "Exit - none found");
           return;
       } else if (instances.size() != 1) {
          // Several instances for one HTCREATED event are reported together; none of them is
          // updated.
          java.util.List<String> contextIds = new java.util.ArrayList<String>(instances.size());
          for(BaseApproveVdaEcrBP instance : (java.util.Collection<BaseApproveVdaEcrBP>)instances) {
             contextIds.add(Long.toString(instance.getPersistentInstanceID()));
          }
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTCREATED",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          if (logger.isLoggable(FINER))
              logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTCREATED", "Exit - multiple found - raise exception");

          return;
       // Now there is only one matching instance, so we use it
       } else {

          // When exactly one instance already correlates, no new one is created, even though this
          // definition could create one.
          BaseApproveVdaEcrBP monitoringContext = instances.iterator().next();
          MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
          MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
          ret.addMCInstanceResult(mcInstanceProcessingResult);
          try {
              monitoringContext.onIE_Approve_VDA_ECR_HTCREATED(event,mcInstanceProcessingResult);
              monitoringContext.complete(event);
              if (logger.isLoggable(FINER))
                  logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTCREATED", "Exit - one found - delivered");
          } catch (java.lang.Throwable t) {
              IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Approve VDA ECR HTCREATED","Approve_VDA_ECR_HTCREATED","onIE_Approve_VDA_ECR_HTCREATED");
              MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
       }
   }


   /**
    * <b>IE_Approve_VDA_ECR_HTCREATED Query Handler Method</b><br>
    * To query the data based on key values
    */
   protected abstract java.util.Collection<? extends BaseApproveVdaEcrBP> queryIE_Approve_VDA_ECR_HTCREATED(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;

   /**
    * Factory for the HTCREATED definition. It is called only on the no-match path, and only when
    * creation is allowed.
    */
   protected abstract BaseApproveVdaEcrBP createIE_Approve_VDA_ECR_HTCREATED(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;

   /**
    * <b>IE_Approve_VDA_ECR_HTCREATED Trigger Keys Method</b><br>
    * Fires the key map for the event on the given instance
    */
   protected void triggerKeysIE_Approve_VDA_ECR_HTCREATED(BaseApproveVdaEcrBP monitoringContext, com.ibm.wbimonitor.server.common.EventWrapper event) throws OMRuntimeException {
       // Like triggerKeysIE_ReceiveENTRY, but fires fireMapMap_77 on the given instance after
       // setting its current event.
       if (logger.isLoggable(FINER))
           logger.logp(FINER, LOGGER_NAME, "triggerKeysIE_Approve_VDA_ECR_HTCREATED(EventWrapper event)", "Entry");
           java.util.List<SituationReference> situationList = new java.util.ArrayList<SituationReference>();
           monitoringContext.setCurrentEvent(event);
           monitoringContext.fireMapMap_77(situationList);
        if (logger.isLoggable(FINER))
            logger.logp(FINER, LOGGER_NAME, "triggerKeysIE_Approve_VDA_ECR_HTCREATED(EventWrapper event)", "Exit");
   }

   /**
    * <b>IE_Approve_VDA_ECR_HTEXIT Inbound Event Handler Method</b><br>
    */
   protected void handleIE_Approve_VDA_ECR_HTEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
      // Update-only handler: queryIE_Approve_VDA_ECR_HTEXIT must find exactly one instance for
      // delivery. Finding none leads to the serial-strategy error, the retries-exceeded error or a
      // RETRY request; finding several leads to MultipleCorrelationMatchesException.
      if (logger.isLoggable(FINER))
          logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTEXIT", "Entry");
      // first, we must query for the instances we want to deliver to.
      java.util.Collection<? extends BaseApproveVdaEcrBP> instances = null;
      try {
          // The correlation labels below all name queryIE_Approve_VDA_ECR_HTEXIT, so recorded
          // errors point at this definition's query.
          instances = queryIE_Approve_VDA_ECR_HTEXIT(event);
       } catch (Throwable t) {
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTEXIT",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          if (logger.isLoggable(FINER))
              logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");

          return;
       }
       if ((instances == null) || (instances.size() == 0)) {
          // Same three-way no-match decision as in handleIE_ReceiveEXIT; under the serial strategy
          // the retry count is not consulted.
          if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) 
             {
             // serial processing: report the missing correlation match
             CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTEXIT",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
             MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          } else if (event.isExceededMaxRetries()) 
            {
             // retries are exhausted, so report the missing correlation match
             CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTEXIT",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
             // A non-serial event past its retry limit is reported instead of being requeued
             // again.
             MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
               if (logger.isLoggable(FINER))
                   logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTEXIT", "Exit - no correlation match retry exceeded");
          
                          } else {
          		// requeue the message for retry processing
                  ret.setCorrelationAction(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction.RETRY);
                  // Within the limit, the HTEXIT event is only marked for retry, so no instance is
                  // touched this time.
                  if (logger.isLoggable(FINER))
                      logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTEXIT", "Exit - no correlation match retry");
                  
       }
       } else if (instances.size() != 1) {
          java.util.List<String> contextIds = new java.util.ArrayList<String>(instances.size());
          for(BaseApproveVdaEcrBP instance : (java.util.Collection<BaseApproveVdaEcrBP>)instances) {
             contextIds.add(Long.toString(instance.getPersistentInstanceID()));
          }
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTEXIT",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          if (logger.isLoggable(FINER))
              logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTEXIT", "Exit - multiple found - raise exception");

          return;
       // Now there is only one matching instance, so we use it
       } else {

          // The single instance receives onIE_Approve_VDA_ECR_HTEXIT followed by complete.
          BaseApproveVdaEcrBP monitoringContext = instances.iterator().next();
          MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
          MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
          ret.addMCInstanceResult(mcInstanceProcessingResult);
          try {
              monitoringContext.onIE_Approve_VDA_ECR_HTEXIT(event,mcInstanceProcessingResult);
              monitoringContext.complete(event);
              if (logger.isLoggable(FINER))
                  logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTEXIT", "Exit - one found - delivered");
          } catch (java.lang.Throwable t) {
              IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Approve VDA ECR HTEXIT","Approve_VDA_ECR_HTEXIT","onIE_Approve_VDA_ECR_HTEXIT");
              MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
       }
   }


   /**
    * <b>IE_Approve_VDA_ECR_HTEXIT Query Handler Method</b><br>
    * To query the data based on key values
    */
   protected abstract java.util.Collection<? extends BaseApproveVdaEcrBP> queryIE_Approve_VDA_ECR_HTEXIT(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;

   /**
    * <b>IE_Approve_VDA_ECR_HTFAILED Inbound Event Handler Method</b><br>
    */
   protected void handleIE_Approve_VDA_ECR_HTFAILED(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
      // Update-only handler with the same structure as handleIE_Approve_VDA_ECR_HTEXIT; only the
      // query, the onIE method and the labels in the recorded information differ.
      if (logger.isLoggable(FINER))
          logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTFAILED", "Entry");
      // first, we must query for the instances we want to deliver to.
      java.util.Collection<? extends BaseApproveVdaEcrBP> instances = null;
      try {
          // queryIE_Approve_VDA_ECR_HTFAILED supplies the candidates; null is accepted and treated
          // like an empty result.
          instances = queryIE_Approve_VDA_ECR_HTFAILED(event);
       } catch (Throwable t) {
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTFAILED",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTFAILED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          if (logger.isLoggable(FINER))
              logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTFAILED", "Exit: error.  we can't continue since we don't know what branch to take.");

          return;
       }
       if ((instances == null) || (instances.size() == 0)) {
          // No match: report at once under the serial strategy, report if the retry limit is
          // exceeded, and otherwise set RETRY.
          if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) 
             {
             // serial processing: report the missing correlation match
             CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTFAILED",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTFAILED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
             MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          } else if (event.isExceededMaxRetries()) 
            {
             // retries are exhausted, so report the missing correlation match
             CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTFAILED",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTFAILED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
             // The retries-exceeded error records the HTFAILED correlation expression, so it can
             // be traced to this definition.
             MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
               if (logger.isLoggable(FINER))
                   logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTFAILED", "Exit - no correlation match retry exceeded");
          
                          } else {
          		// requeue the message for retry processing
                  ret.setCorrelationAction(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction.RETRY);
                  // The HTFAILED event is left for a later attempt; ret carries the RETRY action.
                  if (logger.isLoggable(FINER))
                      logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTFAILED", "Exit - no correlation match retry");
                  
       }
       } else if (instances.size() != 1) {
          // Duplicate correlations are reported with every matched persistent ID as a string, and
          // none of those instances gets the event.
          java.util.List<String> contextIds = new java.util.ArrayList<String>(instances.size());
          for(BaseApproveVdaEcrBP instance : (java.util.Collection<BaseApproveVdaEcrBP>)instances) {
             contextIds.add(Long.toString(instance.getPersistentInstanceID()));
          }
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTFAILED",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTFAILED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          if (logger.isLoggable(FINER))
              logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTFAILED", "Exit - multiple found - raise exception");

          return;
       // Now there is only one matching instance, so we use it
       } else {

          // Exactly one instance: it receives onIE_Approve_VDA_ECR_HTFAILED and complete, and any
          // failure is recorded on its result.
          BaseApproveVdaEcrBP monitoringContext = instances.iterator().next();
          MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
          MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
          ret.addMCInstanceResult(mcInstanceProcessingResult);
          try {
              monitoringContext.onIE_Approve_VDA_ECR_HTFAILED(event,mcInstanceProcessingResult);
              monitoringContext.complete(event);
              if (logger.isLoggable(FINER))
                  logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTFAILED", "Exit - one found - delivered");
          } catch (java.lang.Throwable t) {
              IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Approve VDA ECR HTFAILED","Approve_VDA_ECR_HTFAILED","onIE_Approve_VDA_ECR_HTFAILED");
              MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
       }
   }


   /**
    * <b>IE_Approve_VDA_ECR_HTFAILED Query Handler Method</b><br>
    * To query the data based on key values
    */
   protected abstract java.util.Collection<? extends BaseApproveVdaEcrBP> queryIE_Approve_VDA_ECR_HTFAILED(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;

   /**
    * <b>IE_Approve_VDA_ECR_HTEXPIRED Inbound Event Handler Method</b><br>
    */
   protected void handleIE_Approve_VDA_ECR_HTEXPIRED(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
      // HTEXPIRED handler with the same update-only rules: one match is delivered, several are
      // reported, and none is reported or retried according to strategy and retry count.
      if (logger.isLoggable(FINER))
          logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTEXPIRED", "Entry");
      // first, we must query for the instances we want to deliver to.
      java.util.Collection<? extends BaseApproveVdaEcrBP> instances = null;
      try {
          // As elsewhere, a failing query stops this handler, while the other definitions in
          // filterAndHandle still run.
          instances = queryIE_Approve_VDA_ECR_HTEXPIRED(event);
       } catch (Throwable t) {
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTEXPIRED",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTEXPIRED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          if (logger.isLoggable(FINER))
              logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTEXPIRED", "Exit: error.  we can't continue since we don't know what branch to take.");

          return;
       }
       if ((instances == null) || (instances.size() == 0)) {
          // The serial-strategy check comes before the retry check, so a serial model never sets
          // RETRY for HTEXPIRED.
          if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) 
             {
             // serial processing: report the missing correlation match
             CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTEXPIRED",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTEXPIRED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
             MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          } else if (event.isExceededMaxRetries()) 
            {
             // retries are exhausted, so report the missing correlation match
             CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTEXPIRED",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTEXPIRED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
             // Events past the retry limit are reported with the retries-exceeded exception.
             MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
               if (logger.isLoggable(FINER))
                   logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTEXPIRED", "Exit - no correlation match retry exceeded");
          
                          } else {
          		// requeue the message for retry processing
                  ret.setCorrelationAction(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction.RETRY);
                  // Otherwise only the RETRY action is set, and the event is not applied to any
                  // instance now.
                  if (logger.isLoggable(FINER))
                      logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTEXPIRED", "Exit - no correlation match retry");
                  
       }
       } else if (instances.size() != 1) {
          // The list of persistent IDs given to MultipleCorrelationMatchesException holds exactly
          // one entry per matched instance.
          java.util.List<String> contextIds = new java.util.ArrayList<String>(instances.size());
          for(BaseApproveVdaEcrBP instance : (java.util.Collection<BaseApproveVdaEcrBP>)instances) {
             contextIds.add(Long.toString(instance.getPersistentInstanceID()));
          }
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTEXPIRED",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTEXPIRED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          if (logger.isLoggable(FINER))
              logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTEXPIRED", "Exit - multiple found - raise exception");

          return;
       // Now there is only one matching instance, so we use it
       } else {

          // The one correlated instance gets onIE_Approve_VDA_ECR_HTEXPIRED and then complete.
          BaseApproveVdaEcrBP monitoringContext = instances.iterator().next();
          MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
          MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
          ret.addMCInstanceResult(mcInstanceProcessingResult);
          try {
              monitoringContext.onIE_Approve_VDA_ECR_HTEXPIRED(event,mcInstanceProcessingResult);
              monitoringContext.complete(event);
              if (logger.isLoggable(FINER))
                  logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTEXPIRED", "Exit - one found - delivered");
          } catch (java.lang.Throwable t) {
              IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Approve VDA ECR HTEXPIRED","Approve_VDA_ECR_HTEXPIRED","onIE_Approve_VDA_ECR_HTEXPIRED");
              MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
       }
   }


   /**
    * <b>IE_Approve_VDA_ECR_HTEXPIRED Query Handler Method</b><br>
    * To query the data based on key values
    */
   protected abstract java.util.Collection<? extends BaseApproveVdaEcrBP> queryIE_Approve_VDA_ECR_HTEXPIRED(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;

   /**
    * <b>IE_Approve_VDA_ECR_HTSTOPPED Inbound Event Handler Method</b><br>
    */
   protected void handleIE_Approve_VDA_ECR_HTSTOPPED(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
      // HTSTOPPED handler; identical in structure to the other update-only handlers, using
      // queryIE_Approve_VDA_ECR_HTSTOPPED and onIE_Approve_VDA_ECR_HTSTOPPED.
      if (logger.isLoggable(FINER))
          logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTSTOPPED", "Entry");
      // first, we must query for the instances we want to deliver to.
      java.util.Collection<? extends BaseApproveVdaEcrBP> instances = null;
      try {
          // A query failure is recorded against the HTSTOPPED correlation and ends this handler
          // early.
          instances = queryIE_Approve_VDA_ECR_HTSTOPPED(event);
       } catch (Throwable t) {
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTSTOPPED",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTSTOPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          if (logger.isLoggable(FINER))
              logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTSTOPPED", "Exit: error.  we can't continue since we don't know what branch to take.");

          return;
       }
       if ((instances == null) || (instances.size() == 0)) {
          // No instance found: the decision again depends first on the processing strategy and
          // then on the event's retry count.
          if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) 
             {
             // serial processing: report the missing correlation match
             CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTSTOPPED",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTSTOPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
             MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          } else if (event.isExceededMaxRetries()) 
            {
             // retries are exhausted, so report the missing correlation match
             CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTSTOPPED",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTSTOPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
             // Under a non-serial strategy and past the retry limit, the missing match becomes a
             // recorded error.
             MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
               if (logger.isLoggable(FINER))
                   logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTSTOPPED", "Exit - no correlation match retry exceeded");
          
                          } else {
          		// requeue the message for retry processing
                  ret.setCorrelationAction(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction.RETRY);
                  // Within the limit, RETRY is set and the method returns without recording an
                  // error.
                  if (logger.isLoggable(FINER))
                      logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTSTOPPED", "Exit - no correlation match retry");
                  
       }
       } else if (instances.size() != 1) {
          // Collects the persistent IDs of every matched instance for the multiple-match report.
          java.util.List<String> contextIds = new java.util.ArrayList<String>(instances.size());
          for(BaseApproveVdaEcrBP instance : (java.util.Collection<BaseApproveVdaEcrBP>)instances) {
             contextIds.add(Long.toString(instance.getPersistentInstanceID()));
          }
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTSTOPPED",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTSTOPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          if (logger.isLoggable(FINER))
              logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTSTOPPED", "Exit - multiple found - raise exception");

          return;
       // Now there is only one matching instance, so we use it
       } else {

          // A single match receives the stop event; complete runs only if
          // onIE_Approve_VDA_ECR_HTSTOPPED returns normally.
          BaseApproveVdaEcrBP monitoringContext = instances.iterator().next();
          MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
          MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
          ret.addMCInstanceResult(mcInstanceProcessingResult);
          try {
              monitoringContext.onIE_Approve_VDA_ECR_HTSTOPPED(event,mcInstanceProcessingResult);
              monitoringContext.complete(event);
              if (logger.isLoggable(FINER))
                  logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTSTOPPED", "Exit - one found - delivered");
          } catch (java.lang.Throwable t) {
              IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Approve VDA ECR HTSTOPPED","Approve_VDA_ECR_HTSTOPPED","onIE_Approve_VDA_ECR_HTSTOPPED");
              MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
       }
   }


   /**
    * <b>IE_Approve_VDA_ECR_HTSTOPPED Query Handler Method</b><br>
    * To query the data based on key values
    */
   protected abstract java.util.Collection<? extends BaseApproveVdaEcrBP> queryIE_Approve_VDA_ECR_HTSTOPPED(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;

   /**
    * <b>IE_Approve_VDA_ECR_HTTERMINATED Inbound Event Handler Method</b><br>
    */
   protected void handleIE_Approve_VDA_ECR_HTTERMINATED(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
      // HTTERMINATED handler, the last of the six Approve VDA ECR HT handlers; it follows the same
      // update-only rules with queryIE_Approve_VDA_ECR_HTTERMINATED.
      if (logger.isLoggable(FINER))
          logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTTERMINATED", "Entry");
      // first, we must query for the instances we want to deliver to.
      java.util.Collection<? extends BaseApproveVdaEcrBP> instances = null;
      try {
          // Any Throwable from the query is caught here, so the filter method calling this handler
          // sees no exception from it.
          instances = queryIE_Approve_VDA_ECR_HTTERMINATED(event);
       } catch (Throwable t) {
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTTERMINATED",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          if (logger.isLoggable(FINER))
              logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTTERMINATED", "Exit: error.  we can't continue since we don't know what branch to take.");

          return;
       }
       if ((instances == null) || (instances.size() == 0)) {
          // The no-match decision goes from serial error to retries-exceeded error to RETRY, in
          // that order.
          if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) 
             {
             // serial processing: report the missing correlation match
             CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTTERMINATED",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
             MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          } else if (event.isExceededMaxRetries()) 
            {
             // retries are exhausted, so report the missing correlation match
             CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTTERMINATED",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
             // The retries-exceeded case records an error without requesting another attempt.
             MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
               if (logger.isLoggable(FINER))
                   logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTTERMINATED", "Exit - no correlation match retry exceeded");
          
                          } else {
          		// requeue the message for retry processing
                  ret.setCorrelationAction(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction.RETRY);
                  // A RETRY request is the only outcome of this branch; no instance result is
                  // added.
                  if (logger.isLoggable(FINER))
                      logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTTERMINATED", "Exit - no correlation match retry");
                  
       }
       } else if (instances.size() != 1) {
          // Multiple matches: the IDs are converted with Long.toString and reported together.
          java.util.List<String> contextIds = new java.util.ArrayList<String>(instances.size());
          for(BaseApproveVdaEcrBP instance : (java.util.Collection<BaseApproveVdaEcrBP>)instances) {
             contextIds.add(Long.toString(instance.getPersistentInstanceID()));
          }
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_VDA_ECR_HTTERMINATED",null,"ApproveVdaEcrBP_Instance_ID = Approve_VDA_ECR_HTTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          if (logger.isLoggable(FINER))
              logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTTERMINATED", "Exit - multiple found - raise exception");

          return;
       // Now there is only one matching instance, so we use it
       } else {

          // The one correlated instance gets onIE_Approve_VDA_ECR_HTTERMINATED and complete, with
          // errors recorded on its result.
          BaseApproveVdaEcrBP monitoringContext = instances.iterator().next();
          MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
          MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
          ret.addMCInstanceResult(mcInstanceProcessingResult);
          try {
              monitoringContext.onIE_Approve_VDA_ECR_HTTERMINATED(event,mcInstanceProcessingResult);
              monitoringContext.complete(event);
              if (logger.isLoggable(FINER))
                  logger.logp(FINER, LOGGER_NAME, "handleIE_Approve_VDA_ECR_HTTERMINATED", "Exit - one found - delivered");
          } catch (java.lang.Throwable t) {
              IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Approve VDA ECR HTTERMINATED","Approve_VDA_ECR_HTTERMINATED","onIE_Approve_VDA_ECR_HTTERMINATED");
              MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
       }
   }


   /**
    * <b>IE_Approve_VDA_ECR_HTTERMINATED Query Handler Method</b><br>
    * To query the data based on key values
    */
   protected abstract java.util.Collection<? extends BaseApproveVdaEcrBP> queryIE_Approve_VDA_ECR_HTTERMINATED(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;

   /**
    * <b>IE_ReplyENTRY Inbound Event Handler Method</b><br>
    */
   protected void handleIE_ReplyENTRY(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
      // Create-capable handler like handleIE_ReceiveENTRY, using queryIE_ReplyENTRY and
      // createIE_ReplyENTRY. A ReplyENTRY event that correlates to no instance can therefore start
      // a new instance when creation is allowed.
      if (logger.isLoggable(FINER))
          logger.logp(FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Entry");
      // first, we must query for the instances we want to deliver to.
      java.util.Collection<? extends BaseApproveVdaEcrBP> instances = null;
      try {
          // queryIE_ReplyENTRY decides between the create, error and delivery branches that
          // follow.
          instances = queryIE_ReplyENTRY(event);
       } catch (Throwable t) {
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplyENTRY",null,"ApproveVdaEcrBP_Instance_ID = ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          if (logger.isLoggable(FINER))
              logger.logp(FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");

          return;
       }
       if ((instances == null) || (instances.size() == 0)) {
           // If we don't have an update to do or don't want to create an instance then stop processing.
           if (getConfig().getCapabilityConfig().isNoMoreCreate()) {
        	   if (logger.isLoggable(FINER))
        		   logger.logp(FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Exit - none found");
        	   // Creation switched off in the capability config: the ReplyENTRY event is dropped
        	   // without error or retry.
        	   return;
           }
           BaseApproveVdaEcrBP monitoringContext = null;
          try {
              // If the program gets here, then the inbound event should cause a create.
              monitoringContext = createIE_ReplyENTRY(event);
          } catch (java.lang.Throwable t) {
             // Factory failures are recorded as correlation errors labelled with
             // queryIE_ReplyENTRY.
             CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplyENTRY",null,"ApproveVdaEcrBP_Instance_ID = ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
             MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
          // A forced rollback after creation ends the handler before the new instance is given the
          // event.
          if (ret.isForceRollback()) {
             if (logger.isLoggable(FINER))
                 logger.logp(FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Exit: flagged as force rollback");

             return;
          }
          // A null instance, whether from a failed or an empty create, skips delivery.
          if (monitoringContext != null) {
              monitoringContext.setCurrentEvent(event);
              MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
              MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
              ret.addMCInstanceResult(mcInstanceProcessingResult);
              try {
                  monitoringContext.onIE_ReplyENTRY(event,mcInstanceProcessingResult);
                  monitoringContext.complete(event);
                  // The new instance's persistent ID is recorded only after onIE_ReplyENTRY and
                  // complete have both succeeded.
                  mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                  if (logger.isLoggable(FINER))
                      logger.logp(FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Exit - none found - create-delivered");
              } catch (java.lang.Throwable t) {
                  IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"ReplyENTRY","ReplyENTRY","onIE_ReplyENTRY");
                  MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(),logger,LOGGER_NAME );
             }
           }
           if (logger.isLoggable(FINER))
               logger.logp(FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Exit - none found");
           return;
       } else if (instances.size() != 1) {
          // Two or more correlated instances are reported as one error listing all of their IDs.
          java.util.List<String> contextIds = new java.util.ArrayList<String>(instances.size());
          for(BaseApproveVdaEcrBP instance : (java.util.Collection<BaseApproveVdaEcrBP>)instances) {
             contextIds.add(Long.toString(instance.getPersistentInstanceID()));
          }
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplyENTRY",null,"ApproveVdaEcrBP_Instance_ID = ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          if (logger.isLoggable(FINER))
              logger.logp(FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Exit - multiple found - raise exception");

          return;
       // Now there is only one matching instance, so we use it
       } else {

          // With exactly one correlated instance, the event is delivered to it and no create
          // happens.
          BaseApproveVdaEcrBP monitoringContext = instances.iterator().next();
          MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
          MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
          ret.addMCInstanceResult(mcInstanceProcessingResult);
          try {
              monitoringContext.onIE_ReplyENTRY(event,mcInstanceProcessingResult);
              monitoringContext.complete(event);
              if (logger.isLoggable(FINER))
                  logger.logp(FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Exit - one found - delivered");
          } catch (java.lang.Throwable t) {
              IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"ReplyENTRY","ReplyENTRY","onIE_ReplyENTRY");
              MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
       }
   }


   /**
    * <b>IE_ReplyENTRY Query Handler Method</b><br>
    * To query the data based on key values
    */
   protected abstract java.util.Collection<? extends BaseApproveVdaEcrBP> queryIE_ReplyENTRY(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;

   /**
    * Factory for the ReplyENTRY definition; it is used only when nothing correlates and creation
    * is allowed.
    */
   protected abstract BaseApproveVdaEcrBP createIE_ReplyENTRY(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;

   /**
    * <b>IE_ReplyENTRY Trigger Keys Method</b><br>
    * Fires the key map for the event on the given instance
    */
   protected void triggerKeysIE_ReplyENTRY(BaseApproveVdaEcrBP monitoringContext, com.ibm.wbimonitor.server.common.EventWrapper event) throws OMRuntimeException {
       // Same steps as the other trigger-key methods: set the event on the given instance, then
       // fire fireMapMap_90 with a new empty situation list.
       if (logger.isLoggable(FINER))
           logger.logp(FINER, LOGGER_NAME, "triggerKeysIE_ReplyENTRY(EventWrapper event)", "Entry");
           java.util.List<SituationReference> situationList = new java.util.ArrayList<SituationReference>();
           monitoringContext.setCurrentEvent(event);
           monitoringContext.fireMapMap_90(situationList);
        if (logger.isLoggable(FINER))
            logger.logp(FINER, LOGGER_NAME, "triggerKeysIE_ReplyENTRY(EventWrapper event)", "Exit");
   }

   /**
    * <b>IE_ReplyEXIT Inbound Event Handler Method</b><br>
    */
   protected void handleIE_ReplyEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
      // Update-only handler for ReplyEXIT, with the same rules as handleIE_ReceiveEXIT: exactly
      // one correlated instance is required for delivery.
      if (logger.isLoggable(FINER))
          logger.logp(FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Entry");
      // first, we must query for the instances we want to deliver to.
      java.util.Collection<? extends BaseApproveVdaEcrBP> instances = null;
      try {
          // queryIE_ReplyEXIT supplies the candidate instances; an exception from it is recorded
          // and ends the handler.
          instances = queryIE_ReplyEXIT(event);
       } catch (Throwable t) {
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplyEXIT",null,"ApproveVdaEcrBP_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          if (logger.isLoggable(FINER))
              logger.logp(FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");

          return;
       }
       if ((instances == null) || (instances.size() == 0)) {
          // No match: an immediate error under the serial strategy, an error past the retry limit,
          // otherwise RETRY.
          if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) 
             {
             // serial processing: report the missing correlation match
             CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplyEXIT",null,"ApproveVdaEcrBP_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
             MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          } else if (event.isExceededMaxRetries()) 
            {
             // retries are exhausted, so report the missing correlation match
             CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplyEXIT",null,"ApproveVdaEcrBP_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
             // Retries exhausted: the missing correlation is recorded as an error on ret.
             MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
               if (logger.isLoggable(FINER))
                   logger.logp(FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - no correlation match retry exceeded");
          
                          } else {
          		// requeue the message for retry processing
                  ret.setCorrelationAction(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction.RETRY);
                  // Otherwise the ReplyEXIT event is only marked for retry.
                  if (logger.isLoggable(FINER))
                      logger.logp(FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - no correlation match retry");
                  
       }
       } else if (instances.size() != 1) {
          // Collects the string IDs of all matched instances for the multiple-match error.
          java.util.List<String> contextIds = new java.util.ArrayList<String>(instances.size());
          for(BaseApproveVdaEcrBP instance : (java.util.Collection<BaseApproveVdaEcrBP>)instances) {
             contextIds.add(Long.toString(instance.getPersistentInstanceID()));
          }
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplyEXIT",null,"ApproveVdaEcrBP_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null); 
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),executionInformation, ret, this.getCurrentEvent(),logger,LOGGER_NAME );
          if (logger.isLoggable(FINER))
              logger.logp(FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - multiple found - raise exception");

          return;
       // Now there is only one matching instance, so we use it
       } else {

          // The single instance receives onIE_ReplyEXIT and then complete; a failure in either is
          // recorded on its result.
          BaseApproveVdaEcrBP monitoringContext = instances.iterator().next();
          MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
          MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
          ret.addMCInstanceResult(mcInstanceProcessingResult);
          try {
              monitoringContext.onIE_ReplyEXIT(event,mcInstanceProcessingResult);
              monitoringContext.complete(event);
              if (logger.isLoggable(FINER))
                  logger.logp(FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - one found - delivered");
          } catch (java.lang.Throwable t) {
              IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"ReplyEXIT","ReplyEXIT","onIE_ReplyEXIT");
              MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(),logger,LOGGER_NAME );
          }
       }
   }


   /**
    * <b>IE_ReplyEXIT Query Handler Method</b><br>
    * To query the data based on key values
    */
   protected abstract java.util.Collection<? extends BaseApproveVdaEcrBP> queryIE_ReplyEXIT(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;

   /**
    * <b>IE_ReceiveENTRY Inbound Event Filter Method</b><br>
    * Evaluates the filter for the inbound event and handles the event when it matches.
    */
   private void fh1(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
       // Decides whether the event belongs to ReceiveENTRY and, if so, runs handleIE_ReceiveENTRY.
       // A prefilter verdict stored on the event under "ApproveVdaEcrBP__IE_ReceiveENTRY" is used
       // when present. Otherwise four string comparisons joined with && are evaluated: event
       // nature equals constant5, bpelId equals constant11, process template name equals
       // constant27, and template valid-from equals constant28. A match also updates the parent's
       // filtering status.
       String METHOD = "fh1";    String inboundEventDefName = "[IE] ApproveVdaEcrBP/ReceiveENTRY";
       boolean matched = false;
       // When ret is already flagged for forced rollback, nothing is evaluated or handled; matched
       // stays false, and the parent status is left as it is.
       if (!ret.isForceRollback()) {
           // preFiltered reports whether a verdict exists for this key. When one exists the local
           // condition is not evaluated at all, even if the verdict is negative.
           if (event.preFiltered("ApproveVdaEcrBP__IE_ReceiveENTRY")) {
               if (logger.isLoggable(FINEST)) 
                  logger.logp(FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
               if (event.preFilteredResult("ApproveVdaEcrBP__IE_ReceiveENTRY")) {
                   // On a positive prefilter verdict, only the creation time is copied, from the
                   // first CommonBaseEvent's creationTime attribute. The event-specified key is
                   // set only in the locally evaluated branch below.
                   event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
				            matched = true;
				            handleIE_ReceiveENTRY(event,ret);
                }
           } else {
               // no prefilter result, so evaluate the filter condition
                if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant5)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant11)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant27)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant28)).toBoolean())).toBoolean()) {
	                 // Reached only when all four comparisons hold; the && chain stops at the
	                 // first field that fails, so the later XPath lookups are skipped. The
	                 // globalInstanceId attribute of the first CommonBaseEvent becomes the
	                 // event-specified key.
	                 event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
	                  // The creation time is set before the handler call, so it is already on the
	                  // event when handleIE_ReceiveENTRY runs.
	                  event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
	                  matched = true;
	                  // matched is set before the handler call, so the status update below still
	                  // happens when the handler has recorded an error internally.
	                  handleIE_ReceiveENTRY(event,ret);
	         }
          }
      }
      // The parent status counts matches across definitions. Starting from NOT_COMPLETED, the
      // first matching definition sets ONE_MATCH, and the second finds ONE_MATCH and sets
      // MULTIPLE_MATCHES. An event matching only ReceiveENTRY ends with ONE_MATCH.
      if (matched) {
         if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
            ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);    
         } else {
             ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);           
         }
      }
      // The trace line records the definition name and whether it matched, using the method name
      // held in METHOD.
      if (logger.isLoggable(FINER))
          logger.logp(FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);

   }

   /**
    * <b>IE_ReceiveEXIT Inbound Event Filter Method</b><br>
    * Evaluates the filter for the inbound event and handles the event when it matches.
    */
   private void fh2(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
       // Same structure as fh1, for ReceiveEXIT, with the prefilter key
       // "ApproveVdaEcrBP__IE_ReceiveEXIT". In the local test the event nature must equal
       // constant9, while bpelId, template name and valid-from use the same constants as fh1
       // (constant11, constant27, constant28). Events that pass go to handleIE_ReceiveEXIT.
       String METHOD = "fh2";    String inboundEventDefName = "[IE] ApproveVdaEcrBP/ReceiveEXIT";
       boolean matched = false;
       // A forced rollback already flagged on this result skips both the prefilter check and the
       // local filter.
       if (!ret.isForceRollback()) {
           if (event.preFiltered("ApproveVdaEcrBP__IE_ReceiveEXIT")) {
               if (logger.isLoggable(FINEST)) 
                  logger.logp(FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
               if (event.preFilteredResult("ApproveVdaEcrBP__IE_ReceiveEXIT")) {
                   event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
				            matched = true;
				            handleIE_ReceiveEXIT(event,ret);
                }
           } else {
               // no prefilter result, so evaluate the filter condition
                if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant9)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant11)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant27)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant28)).toBoolean())).toBoolean()) {
	                 event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
	                  event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
	                  matched = true;
	                  handleIE_ReceiveEXIT(event,ret);
	         }
          }
      }
      // A ReceiveEXIT match raises the parent status in the same way: to ONE_MATCH if nothing has
      // matched yet, or to MULTIPLE_MATCHES after one earlier match.
      if (matched) {
         if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
            ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);    
         } else {
             ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);           
         }
      }
      if (logger.isLoggable(FINER))
          logger.logp(FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);

   }

   /**
    * <b>IE_Approve_VDA_ECR_HTCREATED Inbound Event Filter Method</b><br>
    * Evaluates the filter for the inbound event and handles the event when it matches.
    */
   private void fh3(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
       // For Approve_VDA_ECR_HTCREATED the event nature must equal constant12 and the bpelId must
       // equal constant13. constant13 is shared by all six Approve VDA ECR HT filters, fh3 to fh8,
       // which differ only in their event-nature constant. The template name and valid-from tests
       // are the same as in every other filter.
       String METHOD = "fh3";    String inboundEventDefName = "[IE] ApproveVdaEcrBP/Approve_VDA_ECR_HTCREATED";
       boolean matched = false;
       if (!ret.isForceRollback()) {
           // The prefilter key follows the same pattern: definition ID, two underscores, "IE_",
           // then the inbound event ID.
           if (event.preFiltered("ApproveVdaEcrBP__IE_Approve_VDA_ECR_HTCREATED")) {
               if (logger.isLoggable(FINEST)) 
                  logger.logp(FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
               if (event.preFilteredResult("ApproveVdaEcrBP__IE_Approve_VDA_ECR_HTCREATED")) {
                   event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
				            matched = true;
				            handleIE_Approve_VDA_ECR_HTCREATED(event,ret);
                }
           } else {
               // no prefilter result, so evaluate the filter condition
                if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant12)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant13)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant27)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant28)).toBoolean())).toBoolean()) {
	                 event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
	                  event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
	                  matched = true;
	                  handleIE_Approve_VDA_ECR_HTCREATED(event,ret);
	         }
          }
      }
      // If ReceiveENTRY or ReceiveEXIT already matched, this HTCREATED match moves the parent
      // status from ONE_MATCH to MULTIPLE_MATCHES.
      if (matched) {
         if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
            ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);    
         } else {
             ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);           
         }
      }
      if (logger.isLoggable(FINER))
          logger.logp(FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);

   }

   /**
    * <b>IE_Approve_VDA_ECR_HTEXIT Inbound Event Filter Method</b><br>
    * Evaluates the filter for the inbound event and handles the event when it matches.
    */
   private void fh4(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
       // HTEXIT filter: event nature constant9, as in fh2 and fh10, and bpelId constant13, as in
       // fh3. A match goes to handleIE_Approve_VDA_ECR_HTEXIT, which cannot create instances.
       String METHOD = "fh4";    String inboundEventDefName = "[IE] ApproveVdaEcrBP/Approve_VDA_ECR_HTEXIT";
       boolean matched = false;
       if (!ret.isForceRollback()) {
           if (event.preFiltered("ApproveVdaEcrBP__IE_Approve_VDA_ECR_HTEXIT")) {
               if (logger.isLoggable(FINEST)) 
                  logger.logp(FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
               if (event.preFilteredResult("ApproveVdaEcrBP__IE_Approve_VDA_ECR_HTEXIT")) {
                   event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
				            matched = true;
				            // A positive prefilter verdict goes straight to the handler, without
				            // the four field comparisons.
				            handleIE_Approve_VDA_ECR_HTEXIT(event,ret);
                }
           } else {
               // no prefilter result, so evaluate the filter condition
                if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant9)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant13)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant27)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant28)).toBoolean())).toBoolean()) {
	                 event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
	                  event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
	                  matched = true;
	                  handleIE_Approve_VDA_ECR_HTEXIT(event,ret);
	         }
          }
      }
      if (matched) {
         if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
            ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);    
         } else {
             ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);           
         }
      }
      if (logger.isLoggable(FINER))
          logger.logp(FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);

   }

   /**
    * <b>IE_Approve_VDA_ECR_HTFAILED Inbound Event Filter Method</b><br>
    * Evaluates the filter for the inbound event and handles the event when it matches.
    */
   private void fh5(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
       // HTFAILED filter: event nature constant14 with the shared HT bpelId constant13, plus the
       // usual template name and valid-from tests; matches go to
       // handleIE_Approve_VDA_ECR_HTFAILED.
       String METHOD = "fh5";    String inboundEventDefName = "[IE] ApproveVdaEcrBP/Approve_VDA_ECR_HTFAILED";
       boolean matched = false;
       if (!ret.isForceRollback()) {
           if (event.preFiltered("ApproveVdaEcrBP__IE_Approve_VDA_ECR_HTFAILED")) {
               if (logger.isLoggable(FINEST)) 
                  logger.logp(FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
               if (event.preFilteredResult("ApproveVdaEcrBP__IE_Approve_VDA_ECR_HTFAILED")) {
                   event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
				            matched = true;
				            handleIE_Approve_VDA_ECR_HTFAILED(event,ret);
                }
           } else {
               // no prefilter result, so evaluate the filter condition
                if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant14)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant13)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant27)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant28)).toBoolean())).toBoolean()) {
	                 // The globalInstanceId of the first CommonBaseEvent becomes the
	                 // event-specified key before the failed-state handler runs.
	                 event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
	                  event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
	                  matched = true;
	                  handleIE_Approve_VDA_ECR_HTFAILED(event,ret);
	         }
          }
      }
      if (matched) {
         if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
            ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);    
         } else {
             ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);           
         }
      }
      if (logger.isLoggable(FINER))
          logger.logp(FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);

   }

   /**
    * <b>IE_Approve_VDA_ECR_HTEXPIRED Inbound Event Filter Method</b><br>
    * Evaluates the filter for the inbound event and handles the event when it matches.
    */
   private void fh6(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
       // HTEXPIRED filter: event nature constant15 and bpelId constant13, followed by the same
       // template checks; matches go to handleIE_Approve_VDA_ECR_HTEXPIRED.
       String METHOD = "fh6";    String inboundEventDefName = "[IE] ApproveVdaEcrBP/Approve_VDA_ECR_HTEXPIRED";
       boolean matched = false;
       if (!ret.isForceRollback()) {
           if (event.preFiltered("ApproveVdaEcrBP__IE_Approve_VDA_ECR_HTEXPIRED")) {
               if (logger.isLoggable(FINEST)) 
                  logger.logp(FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
               if (event.preFilteredResult("ApproveVdaEcrBP__IE_Approve_VDA_ECR_HTEXPIRED")) {
                   event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
				            matched = true;
				            // As in the other filters, the prefilter path sets the creation time
				            // but not the event-specified key.
				            handleIE_Approve_VDA_ECR_HTEXPIRED(event,ret);
                }
           } else {
               // no prefilter result, so evaluate the filter condition
                if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant15)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant13)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant27)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant28)).toBoolean())).toBoolean()) {
	                 event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
	                  event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
	                  matched = true;
	                  handleIE_Approve_VDA_ECR_HTEXPIRED(event,ret);
	         }
          }
      }
      if (matched) {
         if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
            ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);    
         } else {
             ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);           
         }
      }
      if (logger.isLoggable(FINER))
          logger.logp(FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);

   }

   /**
    * <b>IE_Approve_VDA_ECR_HTSTOPPED Inbound Event Filter Method</b><br>
    * Evaluates the filter for the inbound event and handles the event when it matches.
    */
   private void fh7(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
       // HTSTOPPED filter: event nature constant16 and bpelId constant13, then the template name
       // and valid-from checks; matches go to handleIE_Approve_VDA_ECR_HTSTOPPED.
       String METHOD = "fh7";    String inboundEventDefName = "[IE] ApproveVdaEcrBP/Approve_VDA_ECR_HTSTOPPED";
       boolean matched = false;
       if (!ret.isForceRollback()) {
           if (event.preFiltered("ApproveVdaEcrBP__IE_Approve_VDA_ECR_HTSTOPPED")) {
               if (logger.isLoggable(FINEST)) 
                  logger.logp(FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
               if (event.preFilteredResult("ApproveVdaEcrBP__IE_Approve_VDA_ECR_HTSTOPPED")) {
                   event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
				            matched = true;
				            handleIE_Approve_VDA_ECR_HTSTOPPED(event,ret);
                }
           } else {
               // no prefilter result, so evaluate the filter condition
                if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant16)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant13)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant27)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant28)).toBoolean())).toBoolean()) {
	                 event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
	                  event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
	                  // The match is counted before the handler call, regardless of how
	                  // correlation turns out inside the handler.
	                  matched = true;
	                  handleIE_Approve_VDA_ECR_HTSTOPPED(event,ret);
	         }
          }
      }
      if (matched) {
         if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
            ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);    
         } else {
             ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);           
         }
      }
      if (logger.isLoggable(FINER))
          logger.logp(FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);

   }

   /**
    * <b>IE_Approve_VDA_ECR_HTTERMINATED Inbound Event Filter Method</b><br>
    * Evaluates the filter for the inbound event and handles the event when it matches.
    */
   private void fh8(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
       // HTTERMINATED filter: event nature constant17 and bpelId constant13, the last of the six
       // HT filters; matches go to handleIE_Approve_VDA_ECR_HTTERMINATED.
       String METHOD = "fh8";    String inboundEventDefName = "[IE] ApproveVdaEcrBP/Approve_VDA_ECR_HTTERMINATED";
       boolean matched = false;
       if (!ret.isForceRollback()) {
           if (event.preFiltered("ApproveVdaEcrBP__IE_Approve_VDA_ECR_HTTERMINATED")) {
               if (logger.isLoggable(FINEST)) 
                  logger.logp(FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
               if (event.preFilteredResult("ApproveVdaEcrBP__IE_Approve_VDA_ECR_HTTERMINATED")) {
                   event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
				            matched = true;
				            handleIE_Approve_VDA_ECR_HTTERMINATED(event,ret);
                }
           } else {
               // no prefilter result, so evaluate the filter condition
                if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant17)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant13)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant27)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant28)).toBoolean())).toBoolean()) {
	                 event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
	                  event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
	                  matched = true;
	                  handleIE_Approve_VDA_ECR_HTTERMINATED(event,ret);
	         }
          }
      }
      // A terminated event that matched updates the parent status like every other filter.
      if (matched) {
         if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
            ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);    
         } else {
             ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);           
         }
      }
      if (logger.isLoggable(FINER))
          logger.logp(FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);

   }

   /**
    * <b>IE_ReplyENTRY Inbound Event Filter Method</b><br>
    * Evaluates the filter for the inbound event and handles the event when it matches.
    */
   private void fh9(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
       // ReplyENTRY filter: event nature constant5, the same as fh1, with bpelId constant18 in
       // place of constant11, and the same template checks. Matches go to handleIE_ReplyENTRY,
       // which may create an instance.
       String METHOD = "fh9";    String inboundEventDefName = "[IE] ApproveVdaEcrBP/ReplyENTRY";
       boolean matched = false;
       if (!ret.isForceRollback()) {
           if (event.preFiltered("ApproveVdaEcrBP__IE_ReplyENTRY")) {
               if (logger.isLoggable(FINEST)) 
                  logger.logp(FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
               if (event.preFilteredResult("ApproveVdaEcrBP__IE_ReplyENTRY")) {
                   event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
				            matched = true;
				            handleIE_ReplyENTRY(event,ret);
                }
           } else {
               // no prefilter result, so evaluate the filter condition
                if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant5)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant18)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant27)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant28)).toBoolean())).toBoolean()) {
	                 event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
	                  event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
	                  matched = true;
	                  // Handing the event to handleIE_ReplyENTRY may create an instance when none
	                  // correlates and creation is allowed.
	                  handleIE_ReplyENTRY(event,ret);
	         }
          }
      }
      if (matched) {
         if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
            ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);    
         } else {
             ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);           
         }
      }
      if (logger.isLoggable(FINER))
          logger.logp(FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);

   }

   /**
    * <b>IE_ReplyEXIT Inbound Event Filter Method</b><br>
    * Evaluates the filter for the inbound event and handles the event when it matches.
    */
   private void fh10(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
       // ReplyEXIT filter: event nature constant9 as in fh2 and fh4, and bpelId constant18 as in
       // fh9. Matches go to handleIE_ReplyEXIT, the last handler filterAndHandle reaches.
       String METHOD = "fh10";    String inboundEventDefName = "[IE] ApproveVdaEcrBP/ReplyEXIT";
       boolean matched = false;
       if (!ret.isForceRollback()) {
           if (event.preFiltered("ApproveVdaEcrBP__IE_ReplyEXIT")) {
               if (logger.isLoggable(FINEST)) 
                  logger.logp(FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
               if (event.preFilteredResult("ApproveVdaEcrBP__IE_ReplyEXIT")) {
                   event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
				            matched = true;
				            handleIE_ReplyEXIT(event,ret);
                }
           } else {
               // no prefilter result, so evaluate the filter condition
                if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant9)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant18)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant27)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)(event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)), constant28)).toBoolean())).toBoolean()) {
	                 event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
	                  event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
	                  matched = true;
	                  // The ReplyEXIT handler only updates existing instances, so an uncorrelated
	                  // event here can end as an error or a RETRY request.
	                  handleIE_ReplyEXIT(event,ret);
	         }
          }
      }
      // The last status update: after fh10 the parent status is whatever the chain of matches
      // across all ten filters has left it at.
      if (matched) {
         if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
            ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);    
         } else {
             ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);           
         }
      }
      // This trace line is the final log written for one filterAndHandle call, because
      // filterAndHandle itself logs no exit record.
      if (logger.isLoggable(FINER))
          logger.logp(FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);

   }
}
