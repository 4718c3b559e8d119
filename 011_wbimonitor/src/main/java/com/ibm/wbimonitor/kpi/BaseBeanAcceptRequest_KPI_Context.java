/*
 * Runs the timed KPI check for the AcceptRequest KPI context. On each time event,
 * onOM_OnTimeEventEntry compares the event's creation time with a stored next-evaluation time.
 * Once that time is due, it queues situation 1 and moves the next time three minutes past the
 * event. triggerSituation sends situation 1 to triggerT_InactivePatient, which evaluates an
 * edge-triggered gating condition on the inactive-patient ratio. Only on a false-to-true change
 * does it build an alert document with fireMapMap_120, parse it into an event and send it. The
 * last evaluation and the next evaluation time are instance fields kept between calls; both start
 * null and are read without checks, so they must be set before the first time event or trigger.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.MonitoringModel;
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
   * Declared abstract, so only a concrete subclass can be instantiated; the ratio read by the
   * gating condition comes through getK_Inactive_Patient_Ratio, which this class does not define.
   */
  public abstract class BaseBeanAcceptRequest_KPI_Context extends BaseKpiContext implements BaseAcceptRequest_KPI_Context {
  
      /**
       * The dotted name sits under the model PREFIX, so java.util.logging treats this logger as a
       * child of the model's logger tree.
       */
      private static final String LOGGER_NAME = MonitoringModel.PREFIX + ".kc.BaseBeanAcceptRequest_KPI_Context";
      private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
  
      /**
       * Set once by the constructor and returned by getConfig. It supplies the model ID and
       * version written into the alert, and it is passed to both exception handlers.
       */
      private final Config CONFIG;
      
      /**
       * The constructor for the BaseBeanAcceptRequest_KPI_Context base bean. 
       * This constructor must be invoked before any calls are made to the context object.
       * @param config A config associated with the MonitoringModel/Context.
       */
      public BaseBeanAcceptRequest_KPI_Context (Config config) {
          this.CONFIG = config;
      }
  
      /**
       * The situation ID given to addTriggeredElement and matched by the switch in
       * triggerSituation; the two uses must stay equal.
       */
      private static final int T_INACTIVEPATIENT = 1;
  
      //TIMVALUES
      private XsBoolean lastEvaluationT_InactivePatient = null;
      /**
       * The time at which the timed check is next due; it is compared, unchecked, on every time
       * event, so it must be set before the first one arrives.
       */
      private XsDateTime nextEvalTime_1T_InactivePatient = null;
  
      public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult ret)
                                          throws OMRuntimeException {
          String METHOD = "onOM_OnTimeEventEntry";
  
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
  
          List<SituationReference> situationList = new ArrayList<SituationReference>();
          List<SituationReference> terminateList = new ArrayList<SituationReference>();
  
          // Must precede the read of currentEvent below and any later getCurrentEvent call made by
          // the exception handlers.
          setCurrentEvent(event);
  
          XsDateTime currentTime = null;
          // Measures time by the event's creation time; if reading or converting it throws
          // anything, a no-argument XsDateTime is used instead.
          try {
              currentTime = new XsDateTime(currentEvent.getCreationTime());
          } catch (Exception e) {
              currentTime = new XsDateTime();
          }
  
          // The stored time is shifted to zero offset before comparing. Because the test is
          // greater-or-equal, an event stamped exactly at the due time fires: with a due time of
          // 10:00Z, an event at 10:00Z fires and one at 09:59Z does not.
          if (currentTime.greaterOrEqual(getNextEvalTime_1T_InactivePatient().getInTimezone(XsDuration.ZERO)).toBoolean() ) {
              if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Adding to situationList:" + 1);
              addTriggeredElement(situationList, this, 1, ret);
              // The next due time counts from this event, not from the old due time. An event at
              // 10:04 after a 10:00 due time sets the next one to 10:07, so missed intervals are
              // not caught up.
              setNextEvalTime_1T_InactivePatient(currentTime.add( new XsDuration("P0DT0H3M")));
          } else {
              if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "NOT Adding to situationList1");
          }
          // Runs after the check so a situation queued above is handled in this same call; nothing
          // in this method adds to terminateList.
          triggerSitutations(situationList, terminateList);
          terminateInstances(terminateList);
  
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
      }
  
      /**
       *  Builds the outbound alert event as a Common Base Event document.
       */ 
      public XmlDocumentFragment fireMapMap_120()
                                  throws OMRuntimeException {
          String METHOD = "fireMapMap_120";
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID=" + getFrameworkInstanceID());
          RootElementNode resultNode = null;
          try {
              URI cbeNamespaceURI;
              cbeNamespaceURI = new URI( "http://www.ibm.com/AC/commonbaseevent1_0_1" );
              // Pairs of prefix and namespace URI; every setNodeAtPath call below resolves the cbe
              // and xsi prefixes in its path through this object.
              NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(
                  new String[] { 
                      "cbe", cbeNamespaceURI.toString(), 
                      "xsi", "http://www.w3.org/2001/XMLSchema-instance"
                  }
              );
              resultNode = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
              // Declares the cbe prefix on the root element itself, so the serialized document
              // binds the prefix used in the paths.
              resultNode.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
              resultNode.setNodeAtPath( "cbe:CommonBaseEvent/@extensionName", xPathPrefixes,
                  "OutBoundEventAlert" );
              resultNode.setNodeAtPath( "cbe:CommonBaseEvent/@severity", xPathPrefixes,
                  Short.toString((short) 10) );
              resultNode.setNodeAtPath( "cbe:CommonBaseEvent/@priority", xPathPrefixes,
                  Short.toString((short) 50) );
              // Stamped when the alert is built, not with the triggering event's creation time.
              resultNode.setNodeAtPath( "cbe:CommonBaseEvent/@creationTime", xPathPrefixes,
                  (new XsDateTime()).toString() );
              resultNode.setNodeAtPath( "cbe:CommonBaseEvent/@version", xPathPrefixes,
                  "1.0.1" );
              // MonitoringModelContextDataElements
              resultNode.CBE_addContextDataElement("MonitoringModelName", "string",
                  "HealthcarePayer", "contextDataElements", "contextValue");
              resultNode.CBE_addContextDataElement("MonitoringModelID", "string",
                  getConfig().getModelID(), "contextDataElements", "contextValue");
              resultNode.CBE_addContextDataElement("MonitoringModelVersion", "string",
                  getConfig().getModelVersion()+"", "contextDataElements", "contextValue");
              resultNode.CBE_addContextDataElement("MonitoringContextName", "string",
                  this.getStaticMCInstanceMetadata().getMcDefinitionDisplayName(),
                  "contextDataElements", "contextValue");
              resultNode.CBE_addContextDataElement("MonitoringContextID", "string",
                  this.getStaticMCInstanceMetadata().getMcDefinitionID(),
                  "contextDataElements", "contextValue");
              // getInstanceID in this class returns a fixed string, so the ContextID element is
              // added on every call.
              if (getInstanceID()!=null)
                  resultNode.CBE_addContextDataElement("ContextID", "string",
                      getInstanceID(), "contextDataElements", "contextValue");
              // Joins the model ID, a fixed timestamp string and the context definition ID with
              // slashes.
              resultNode.CBE_addContextDataElement("ContextDef", "string",
                  getConfig().getModelID()+"/"+"2008-07-30T12:05:02Z"+"/"+this.getStaticMCInstanceMetadata().getMcDefinitionID(),
                  "contextDataElements", "contextValue");
              // End MonitoringModelContextDataElements
              resultNode.CBE_addExtendedDataElement(new String[]{
                 "BusinessSituationName"
              }, "string",XPathFunctionsAndOperators.toString(Constants.constant43),
                 new URI( "http://www.ibm.com/AC/commonbaseevent1_0_1" ),
                 "extendedDataElements", "children", "values");
              // The sourceComponentId attributes are filled from the CBEUtil values of the running
              // process.
              resultNode.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes,
                  CBEUtil.getSourceComponent() );
              resultNode.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes,
                  CBEUtil.getSourceComponentIdType() );
              resultNode.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes,
                  CBEUtil.getSourceExecutionEnvironment() );
              resultNode.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes,
                  CBEUtil.getSourceInstanceId() );
              resultNode.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes,
                  CBEUtil.getSourceLocation() );
              resultNode.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes,
                  CBEUtil.getSourceLocationType() );
              resultNode.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes,
                  CBEUtil.getSourceProcessId() );
              resultNode.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes,
                  CBEUtil.getSourceSubComponent() );
              resultNode.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes,
                  CBEUtil.getSourceThreadId() );
              resultNode.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes,
                  CBEUtil.getSourceComponentType() );
              // Marks the alert as a report situation, with an external reasoning scope and the
              // report category set two steps below.
              resultNode.setNodeAtPath( "cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes,
                  "ReportSituation" );
              resultNode.setNodeAtPath( "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes,
                  "cbe:ReportSituation" );
              resultNode.setNodeAtPath( "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes,
                  "EXTERNAL" );
              resultNode.setNodeAtPath( "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes,
                  "ecode" );
              if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID=" + getFrameworkInstanceID());
              // The document is serialized to a string and wrapped; triggerT_InactivePatient
              // parses that string back into an event.
              return new XmlDocumentFragment(resultNode.toString());
          } catch (Exception e) {
              // Any other exception, such as the checked URISyntaxException from the URI
              // constructor, is wrapped, so callers only ever see OMRuntimeException.
              if (e instanceof OMRuntimeException) {
                    throw (OMRuntimeException)e;
              } else {
                  throw new OMRuntimeException(e);
              }
          }
      }
  
      /**
       * Returns TRUE when the gating condition fired and no stop was requested before sending;
       * situationList and terminateList are only used in log text.
       */
      public XsBoolean triggerT_InactivePatient(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret)
                              throws OMRuntimeException {
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_InactivePatient(List situationList, List terminateList)","Entry: MCIID=" + getInstanceID());
  
          XsBoolean returnValue = XsBoolean.FALSE;
          // The stop flag on ret is checked before evaluating the gating condition, before
          // building the alert, and again after it, because ret is handed to the exception handler
          // in between.
          if ( ret.isStopFurtherExecution() ) {
              if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_InactivePatient(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
              return XsBoolean.FALSE;  
          }
          // Evaluating the gate also updates the stored last evaluation, so calling it twice in
          // the same state returns TRUE at most once.
          if ( evaluteGatingConditionT_InactivePatient().toBoolean() ) {
              if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"triggerT_InactivePatient(List situationList, List terminateList)","MCIID=" + getInstanceID() + "Firing trigger : [TG] AcceptRequest_KPI_Context/inactivePatient");
              try {
                  ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
  
                  if ( ret.isStopFurtherExecution() ) {
                      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_InactivePatient(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                      return XsBoolean.FALSE; 
                  }
                  MCInstanceProcessingResult mcInstanceProcessingResult = ret;
                  try {
                      BaseAcceptRequest_KPI_Context mapContext = this;
                      XmlDocumentFragment outboundEvent = fireMapMap_120();
                      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_InactivePatient","about to construct CBE with outbound event content\n"+outboundEvent.getContentAsString());
                      // The canonical XML is parsed back into CommonBaseEvent objects and only the
                      // first one is kept; fireMapMap_120 builds a single CommonBaseEvent root.
                      events.add( EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
  
                  } catch ( Throwable t ) {
                       OutboundEventExecutionInformation executionInformation
                           = new OutboundEventExecutionInformation( mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
                               "InactivePercentage Event",
                               "InactivePercentage_Event",
                               "fireMapMap_120");
                       MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation,
                           mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                  }
  
                  if ( ret.isStopFurtherExecution() ) {
                      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_InactivePatient(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                      return XsBoolean.FALSE; 
                  }
                  // Sending happens only after the last stop check, so a stop requested while the
                  // alert was being built suppresses it.
                  sendPendingEvents(events);
                  
              } catch (Exception e) {
                  if (e instanceof OMRuntimeException) {
                        throw (OMRuntimeException)e;
                  } else {
                      throw new OMRuntimeException(e);
                  }
              }
              // Set even when building the alert failed, as long as no stop was requested
              // afterwards.
              returnValue = XsBoolean.TRUE;
          } else {
              returnValue = XsBoolean.FALSE;
          }
  
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_InactivePatient(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
          return returnValue;
      }
  
      /**
       * Edge-triggered gate. With a stored FALSE and the ratio now above the threshold, it stores
       * TRUE and returns TRUE. While the ratio stays above, the stored and current values match,
       * so it returns FALSE. A drop stores FALSE and returns FALSE, which re-arms the gate.
       */
      private XsBoolean evaluteGatingConditionT_InactivePatient()
                          throws OMRuntimeException {
          try {
              XsBoolean previousEvaluation = getLastEvaluationT_InactivePatient();
              if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_InactivePatient()","previousEvaluation is "+previousEvaluation);
  
              // A general greater-than comparison of the ratio with Constants.constant73, reduced
              // to a single boolean by fnBoolean.
              XsBoolean currentEvaluation =
                      XPathFunctionsAndOperators.fnBoolean(
                              XPathFunctionsAndOperators.generalCompGt(
                              getK_Inactive_Patient_Ratio(), Constants.constant73
                      ));
  
              if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_InactivePatient()","currentEvaluation is "+currentEvaluation);
  
              // fire only when the condition changes from false to true
              if( (null != currentEvaluation) &&
                  previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {
                  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_InactivePatient()","setting previousEvaluation to "+currentEvaluation);
                  setLastEvaluationT_InactivePatient(currentEvaluation);
                  if (currentEvaluation.toBoolean()) {
                      return XsBoolean.TRUE;
                  }
              }
              return XsBoolean.FALSE;
          } catch (Exception e) {
              if (e instanceof OMRuntimeException) {
                    throw (OMRuntimeException)e;
              } else {
                  throw new OMRuntimeException(e);
              }
          }
      }
      /**
       * Public, so callers can steer the gate: storing TRUE suppresses firing until the condition
       * goes false, and storing FALSE while the condition holds makes the next evaluation fire.
       */
      public void setLastEvaluationT_InactivePatient(XsBoolean value)
                              throws OMRuntimeException {
          this.lastEvaluationT_InactivePatient = value;
      }
      public XsBoolean getLastEvaluationT_InactivePatient() throws OMRuntimeException {
          return this.lastEvaluationT_InactivePatient;
      }
   
      /**
       * Read by onOM_OnTimeEventEntry on every time event; null until set.
       */
      public XsDateTime getNextEvalTime_1T_InactivePatient() throws OMRuntimeException {
          return this.nextEvalTime_1T_InactivePatient;
      }
      public void setNextEvalTime_1T_InactivePatient(XsDateTime time) throws OMRuntimeException {
          this.nextEvalTime_1T_InactivePatient=time;
      }
      
   
      /**
       * Only situation ID T_INACTIVEPATIENT is handled; any other ID falls through the switch and
       * does nothing.
       */
      public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret)
                                          throws OMRuntimeException {
  
          switch (situationID) {
              case T_INACTIVEPATIENT:
                  {
                      // Skips the trigger entirely when an earlier step has already asked
                      // processing to stop.
                      if ( ret.isStopFurtherExecution() ) {
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerSituation::T_INACTIVEPATIENT","Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                          return;  
                      }
                      try {
                         triggerT_InactivePatient(situationList, terminateList, ret);
                      } catch ( Throwable t ) {
                          TriggerExecutionInformation executionInformation
                              = new TriggerExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                  "InactivePatient",
                                  "inactivePatient",
                                  "triggerT_InactivePatient",
                                  "inactive_patient_ratio  > 60");
                          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation,
                              ret, getCurrentEvent(), logger, LOGGER_NAME);
                      }
                  }
                  break;
          }
      }
      
      /**
       * @see com.ibm.wbimonitor.server.modellogic.BaseMonitoringModelContext#getConfig()
       */
      public Config getConfig() {
          return CONFIG;
      }
  
      /**
       * Its display name and ID fill the MonitoringContextName and MonitoringContextID elements of
       * the alert, and the ID is also the last part of ContextDef.
       */
      private final StaticMCInstanceMetadata staticMCInstanceMetadata
          = new StaticMCInstanceMetadata("AcceptRequest KPI Context",
                  "AcceptRequest_KPI_Context",
                  true, null, null);
      
      public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
          return staticMCInstanceMetadata;
      }
  
      /**
       * A fixed string used in log messages and in the alert's ContextID element.
       */
      private String getInstanceID() { return "AcceptRequest_KPI_Context"; }
      
      private String getFrameworkInstanceID() { return "AcceptRequest_KPI_Context"; }
  
      /*
       * (non-Javadoc)
       * 
       * @see com.ibm.wbimonitor.server.modellogic.MonitoringModel#getLoggerPrefix()
       */
      public String getLoggerPrefix() {
  
          // The same prefix the model and this class's logger name use.
          return MonitoringModel.PREFIX;
      }
  
      /*
       * (non-Javadoc)
       * @see com.ibm.wbimonitor.server.modellogic.BaseKpiContext#setIsReadyForDeletionWrapperToTrue()
       */
      public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
          /*
           *  Do nothing for this context.
           */
      }
  
      /**
       * Does nothing, so the last evaluation and the next evaluation time stay as they were.
       */
      public void terminate(MCInstanceProcessingResult ret)
          throws OMRuntimeException {
          /*
           *  Do nothing for this context.
           */
      }
  
      /**
       * Does nothing with the event; completion leaves this context's state unchanged.
       */
      public void complete(EventWrapper event) throws OMRuntimeException {
          /*
           *  Do nothing for this context.
           */
      }
   
  }
