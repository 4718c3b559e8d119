/*
 * Runs one monitoring-model KPI context: a timed entry checks whether a scheduled evaluation time
 * has been reached and, if so, queues this context's single trigger and reschedules it three
 * minutes after the event time. The trigger path (triggerSituation, then triggerT_RejectRequest)
 * fires only when the percentage KPI, compared against a constant, turns from false to true. When
 * it fires, fireMapMap_132 builds Common Base Event XML, which is parsed into a CommonBaseEvent
 * and sent. State shared between calls is the last gate result and the next evaluation time. The
 * result object's stop flag is checked repeatedly so that work halts as soon as it is set.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.OutboundEventExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseKpiContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations;
import com.ibm.wbimonitor.xsp.dom.RootElementNode;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * Abstract, so it is used through a subclass instance; the KPI value read by the gating condition
 * comes from getK_Percentage_Of_Rejected_Claims(), which this class calls but does not define.
 */
public abstract class BaseBeanRejected_Claim_KPI_Context extends
    BaseKpiContext implements BaseRejected_Claim_KPI_Context 
{
   /**
    * Also passed as the source-class argument of every logp call, so trace lines from all methods
    * share one name.
    */
   private static final String LOGGER_NAME =
      "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kc." +
      "BaseBeanRejected_Claim_KPI_Context";
   // Class level logger
   private static Logger logger = Logger.getLogger(LOGGER_NAME,
      "com.ibm.wbimonitor.server.common.runtimeMessages");

   /**
    * Assigned once in the constructor and read through getConfig(); it supplies the model ID and
    * version written into the outbound event and is handed to the exception handlers.
    */
   private final Config CONFIG;

   // Trigger Identifiers
   private static final int T_REJECTREQUEST = 1;

   // Instance Level Private Variables
   private XsBoolean lastEvaluationT_RejectRequest = null;
   /**
    * Stays null until setNextEvalTime_1T_RejectRequest is called; onOM_OnTimeEventEntry compares
    * each event's time against it and moves it forward after each firing.
    */
   private XsDateTime nextEvalTime_1T_RejectRequest = null;

   /**
    * Stores the configuration only; the metadata field is filled by the instance initializer,
    * which runs before this body.
    */
   public BaseBeanRejected_Claim_KPI_Context(final Config config)
   {
      this.CONFIG=config;
   }

   /**
    * Timed entry point: collects situations for the scheduled trigger and then hands both lists to
    * the base-class triggering and termination steps, in that order.
    */
   public void onOM_OnTimeEventEntry(EventWrapper event,
      MCInstanceProcessingResult ret) throws OMRuntimeException
   {
      // Log method entry message when logger level set to FINER
      final String METHOD = "onOM_OnTimeEventEntry";
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
            "Entry");
      }

      // Both lists are new on every call, so nothing queued by an earlier event is replayed;
      // terminateList is never filled here but is passed through to the triggering pass.
      final List<SituationReference> situationList = new ArrayList<SituationReference>();
      final List<SituationReference> terminateList = new ArrayList<SituationReference>();

      // Must come before reading currentEvent below and before triggering, because the exception
      // handlers later report getCurrentEvent().
      setCurrentEvent(event);

      XsDateTime currentTime = null;
      // A missing or unparsable creation time falls back to a default XsDateTime() instead of
      // aborting the entry.
      try
      {
         currentTime = new XsDateTime(currentEvent.getCreationTime());
      } catch (Exception e)
      {
         currentTime = new XsDateTime();
      }

      // The stored time is shifted to a zero offset before comparing, so differing timezones do
      // not skew the check; e.g. stored 10:00Z and event created 10:01Z passes, while 09:59Z does
      // not.
      if (currentTime.greaterOrEqual(getNextEvalTime_1T_RejectRequest().getInTimezone(XsDuration.ZERO)).toBoolean())
      {

         if (logger.isLoggable(WsLevel.FINER))
         {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
               "Adding to situationList:" + 1);
         }

         // ID 1 equals T_REJECTREQUEST, so the base class routes this entry to that case in
         // triggerSituation.
         addTriggeredElement(situationList, this, 1, ret);

         // Schedule the next evaluation relative to the current time
         setNextEvalTime_1T_RejectRequest(currentTime.add(new XsDuration("P0DT0H3M")));
      }
      else
      {

         if (logger.isLoggable(WsLevel.FINER))
         {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
               "NOT Adding to situationList" + 1);
         }
      }

      // Situations are triggered before terminations are processed, so a terminated instance still
      // gets its triggers run first.
      triggerSitutations(situationList, terminateList);
      terminateInstances(terminateList);

      // Log method return message when logger level set to FINER
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
            "Exit");
      }
   } //method

   /**
    * Builds the outbound event as CBE 1.0.1 XML, one attribute or data element per call, and
    * returns it serialized; fields set later at the same path would overwrite earlier ones.
    */
   public XmlDocumentFragment fireMapMap_132() throws OMRuntimeException
   {
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER,LOGGER_NAME, "fireMapMap_132", "Entry: MCIID=" + getFrameworkInstanceID());
      }//if
      try
      {
         final URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
         // The prefixes map cbe and xsi to their URIs so the path strings below resolve; the xsi
         // prefix is needed for the @xsi:type path.
         final NamespaceDeclarations xPathPrefixes = 
			   new NamespaceDeclarations(new String[] {
               "cbe", cbeNamespaceURI.toString(),
               "xsi", "http://www.w3.org/2001/XMLSchema-instance"
            });
         final RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
         // Declares the cbe prefix on the root element itself, so the serialized XML carries the
         // same prefix the paths use.
         root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);

		   root.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", xPathPrefixes,"OutBoundEventAlert");

		   // Severity and priority are written as decimal text of short values, giving "10" and
		   // "50".
		   root.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes,Short.toString((short)10));

		   root.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes,Short.toString((short)50));

		   root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes,new XsDateTime().toString());

		   root.setNodeAtPath("cbe:CommonBaseEvent/@version", xPathPrefixes,"1.0.1");

		   root.CBE_addContextDataElement("MonitoringModelName","string","ProcessClaim","contextDataElements","contextValue");

		   root.CBE_addContextDataElement("MonitoringModelID","string",getConfig().getModelID(),"contextDataElements","contextValue");

		   root.CBE_addContextDataElement("MonitoringModelVersion","string",getConfig().getModelVersion()+"","contextDataElements","contextValue");

		   root.CBE_addContextDataElement("MonitoringContextName","string",getStaticMCInstanceMetadata().getMcDefinitionDisplayName(),"contextDataElements","contextValue");

		   root.CBE_addContextDataElement("MonitoringContextID","string",getStaticMCInstanceMetadata().getMcDefinitionID(),"contextDataElements","contextValue");

		   // getInstanceID() returns a constant here, so in practice ContextID is always added.
		   if(getInstanceID()!=null )
		   {
		   root.CBE_addContextDataElement("ContextID","string",getInstanceID(),"contextDataElements","contextValue");
		   }

		   // Joins model ID, a fixed timestamp literal and the MC definition ID with slashes; e.g.
		   // model ID "M" gives "M/<timestamp>/Rejected_Claim_KPI_Context".
		   root.CBE_addContextDataElement("ContextDef","string",new StringBuilder().append(getConfig().getModelID()).append("/").append( "2009-10-31T00:04:34Z").append("/").append(getStaticMCInstanceMetadata().getMcDefinitionID()).toString(),"contextDataElements","contextValue");

		   // The business situation name is the string form of a model constant, stored as a
		   // single extended data element under the CBE namespace.
		   root.CBE_addExtendedDataElement(new String[] {"BusinessSituationName",  },"string",XPathFunctionsAndOperators.toString(Constants.constant44),new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),"extendedDataElements","children","values");

		   // The sourceComponentId attributes are all taken from CBEUtil, so the event describes
		   // the runtime that emits it rather than the monitored source.
		   root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes,CBEUtil.getSourceComponent());

		   root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes,CBEUtil.getSourceComponentIdType());

		   root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes,CBEUtil.getSourceExecutionEnvironment());

		   root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes,CBEUtil.getSourceInstanceId());

		   root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes,CBEUtil.getSourceLocation());

		   root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes,CBEUtil.getSourceLocationType());

		   root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes,CBEUtil.getSourceProcessId());

		   root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes,CBEUtil.getSourceSubComponent());

		   root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes,CBEUtil.getSourceThreadId());

		   root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes,CBEUtil.getSourceComponentType());

		   //SituationEvent.situation.@categoryName="ReportSituation"
		   root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes,"ReportSituation");

		   //SituationEvent.situation.situationType.@xsi:type="cbe:ReportSituation"
		   root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes,"cbe:ReportSituation");

		   //SituationEvent.situation.situationType.@reasoningScope="EXTERNAL"
		   root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes,"EXTERNAL");

		   //SituationEvent.situation.situationType.@reportCategory="ecode"
		   root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes,"ecode");

		   if (logger.isLoggable(WsLevel.FINER))
		   {
		      logger.logp(WsLevel.FINER,LOGGER_NAME, "fireMapMap_132", "Exit: MCIID=" + getFrameworkInstanceID());
		   }//if
		   // The whole tree is serialized to text; callers re-parse it with EventFormatter rather
		   // than reuse the node tree.
		   return new XmlDocumentFragment(root.toString());
      }
      catch(Exception e)
      {
         // OMRuntimeException is rethrown unchanged and any other exception is wrapped, so callers
         // only ever see OMRuntimeException.
         if(e instanceof OMRuntimeException)
         {
            throw (OMRuntimeException)e;
         }
         else
         {
            throw new OMRuntimeException(e);
         }
      }
   }//method

   /**
    * Returns TRUE when the gate passed and no exception escaped, even if building the event failed
    * and the handler absorbed it; returns FALSE when the gate is closed or the stop flag is set at
    * any checkpoint.
    */
   public XsBoolean triggerT_RejectRequest(List<SituationReference> situationList,
      List<SituationReference> terminateList, MCInstanceProcessingResult ret)
      throws OMRuntimeException
   {
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_RejectRequest(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
      } //if
      XsBoolean returnValue = XsBoolean.FALSE;
      if(ret.isStopFurtherExecution() )
      {
         if (logger.isLoggable(WsLevel.FINER))
         {
            logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_RejectRequest(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
         } //if
         return XsBoolean.FALSE;
      }//if
      // Evaluating the gate also updates the stored last evaluation, so this call has side effects
      // even when it returns FALSE.
      if(evaluteGatingConditionT_RejectRequest().toBoolean() )
      {
         if (logger.isLoggable(WsLevel.FINEST))
         {
            logger.logp(WsLevel.FINEST,LOGGER_NAME, "triggerT_RejectRequest(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : " + "[TG] Rejected_Claim_KPI_Context/RejectRequest");
         } //if
         try
         {
            final ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
            // The stop flag is checked again here and after the event build, because the flag can
            // change between checkpoints.
            if(ret.isStopFurtherExecution() )
            {
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_RejectRequest(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
               } //if
               return XsBoolean.FALSE;
            }//if
            final MCInstanceProcessingResult mcInstanceProcessingResult = ret;
            try
            {
			   // Create context instance that provides access to context instance
			   // variables and user staged service methods for map rules to use
			   // at run time.
               final BaseRejected_Claim_KPI_Context mapContext = this;
               // Building the fragment reads config and metadata; any failure is caught by the
               // Throwable handler below rather than the outer catch.
               XmlDocumentFragment outboundEvent = fireMapMap_132();
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_RejectRequest", "about to construct CBE with outbound event content\n" +
                     outboundEvent.getContentAsString() );
               } //if
               // Only the first event parsed from the XML is kept; the fragment has a single
               // CommonBaseEvent root.
               events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
            }
            catch (final Throwable t)
            {
               final OutboundEventExecutionInformation executionInformation;
			   executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),"Reject Percentage Event", "Reject_Percentage_Event", "fireMapMap_132");
               MCExceptionHandler.handleOutboundEventExecutionThrowable(
                  getConfig(), t, executionInformation, mcInstanceProcessingResult,
                  getCurrentEvent(), logger, LOGGER_NAME);
            }//catch
            // Re-checked after a possible handler call, so if the result is now flagged to stop,
            // the pending events are not sent.
            if(ret.isStopFurtherExecution() )
            {
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_RejectRequest(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
               } //if
               return XsBoolean.FALSE;
            }//if
            // With an empty list, as after a build failure, nothing is emitted.
            sendPendingEvents(events);
         }
         catch(Exception e)
         {
            if(e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException)e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
         }//trigger
         returnValue = XsBoolean.TRUE;
      }//if
      else
      {
         returnValue = XsBoolean.FALSE;
      }
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_RejectRequest(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
      } //if
      return returnValue;
   }//gate


   /**
    * Edge-triggered gate: returns TRUE only when the comparison changes to true. Assuming a stored
    * false, KPI readings above, above, below, above give TRUE, FALSE, FALSE, TRUE, because the
    * third reading stores false and re-arms the gate.
    */
   private XsBoolean evaluteGatingConditionT_RejectRequest() throws OMRuntimeException
   {
      try
      {
         final XsBoolean previousEvaluation = getLastEvaluationT_RejectRequest();

         if (logger.isLoggable(WsLevel.FINEST))
         {
            logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_RejectRequest()", "previousEvaluation is " + previousEvaluation);
         } //if

         // fnBoolean turns the general greater-than comparison between the KPI and a model
         // constant into a single XsBoolean.
         final XsBoolean currentEvaluation =
            XPathFunctionsAndOperators.fnBoolean(
               XPathFunctionsAndOperators.generalCompGt(
                  getK_Percentage_Of_Rejected_Claims(),
                  Constants.constant45));
         
         if (logger.isLoggable(WsLevel.FINEST))
         {
            logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_RejectRequest()", "currentEvaluation is " + currentEvaluation);
         } //if

		 // A null current evaluation is ignored.
         if (currentEvaluation != null &&
			 previousEvaluation.toBoolean() != currentEvaluation.toBoolean())
         {
            if (logger.isLoggable(WsLevel.FINEST))
            {
               logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_RejectRequest()", "setting previousEvaluation to " + currentEvaluation);
            } //if
            // The stored value is updated on every change, including true to false; that update
            // lets the next rise fire again.
            setLastEvaluationT_RejectRequest(currentEvaluation);
            if (currentEvaluation.toBoolean())
            {
               return XsBoolean.TRUE;
            } //if
         } //if

         return XsBoolean.FALSE;
      }
      catch(Exception e)
      {
         if(e instanceof OMRuntimeException)
         {
            throw (OMRuntimeException)e;
         }
         else
         {
            throw new OMRuntimeException(e);
         }
      }
   }

   /**
    * Plain accessors for the gate state; evaluteGatingConditionT_RejectRequest reads and writes it
    * only through these.
    */
   public void setLastEvaluationT_RejectRequest(XsBoolean lastEvaluationVar) throws OMRuntimeException
   {
      this.lastEvaluationT_RejectRequest = lastEvaluationVar;
   }

   public XsBoolean getLastEvaluationT_RejectRequest() throws OMRuntimeException
   {
      return this.lastEvaluationT_RejectRequest;
   }

   /**
    * Returns the raw stored value; onOM_OnTimeEventEntry immediately calls getInTimezone on it.
    */
   public XsDateTime getNextEvalTime_1T_RejectRequest() throws OMRuntimeException
   {
      return this.nextEvalTime_1T_RejectRequest;
   }

   public void setNextEvalTime_1T_RejectRequest(XsDateTime nextEvalTime_1)
      throws OMRuntimeException
   {
      this.nextEvalTime_1T_RejectRequest = nextEvalTime_1;
   }

   /**
    * Dispatches by situation ID; only T_REJECTREQUEST is handled, and any other ID returns without
    * doing anything.
    */
   public void triggerSituation(List<SituationReference> situationList,
      List<SituationReference> terminateList, int situationID,
      MCInstanceProcessingResult ret) throws OMRuntimeException
   {
      switch(situationID)
      {
      case T_REJECTREQUEST:
         {
            if(ret.isStopFurtherExecution() )
            {
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerSituation::T_REJECTREQUEST", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
               } //if
               return;
            }//if
            try
            {
               // The boolean result is discarded here; only side effects matter to this caller.
               triggerT_RejectRequest(situationList, terminateList, ret);
            }
            catch(Throwable t)
            {
               final TriggerExecutionInformation executionInformation;
               executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),"RejectRequest", "RejectRequest", "triggerT_RejectRequest",
               "Percentage_Of_Rejected_Claims > 20");
               MCExceptionHandler.handleTriggerExecutionThrowable(
                  getConfig(), t, executionInformation, ret,
                  getCurrentEvent(), logger, LOGGER_NAME);
            }
            return;
         }
      default:
         return;
      }//switch
   }//triggers

   public Config getConfig()
   {
      return CONFIG;
   }

   /**
    * Built by the instance initializer below, so it exists before the constructor body runs; its
    * display name and ID feed the MonitoringContext fields and ContextDef of the event.
    */
   private final StaticMCInstanceMetadata staticMCInstanceMetadata;
   {
      // Static Meta Data from Monitor Model to be passed to Run Times
      staticMCInstanceMetadata = new StaticMCInstanceMetadata(
         "Rejected_Claim_KPI_Context", "Rejected_Claim_KPI_Context", true,
         null,
         null);
   }

   public StaticMCInstanceMetadata getStaticMCInstanceMetadata()
   {
      return staticMCInstanceMetadata;
   }

   /**
    * A fixed string, so the logged MCIID and the event's ContextID are the same for every
    * instance.
    */
   private String getInstanceID()
   {
      return "Rejected_Claim_KPI_Context";
   }

   private String getFrameworkInstanceID()
   {
      return "Rejected_Claim_KPI_Context";
   }

   /**
    * Matches the leading part of LOGGER_NAME.
    */
   public String getLoggerPrefix()
   {
      return "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434";
   }

   /**
    * Has no body here; calling it, terminate or complete leaves all fields unchanged.
    */
   public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException
   {
   }

   public void terminate(MCInstanceProcessingResult ret)
      throws OMRuntimeException
   {
   }

   public void complete(EventWrapper event) throws OMRuntimeException
   {
   }
      
}
