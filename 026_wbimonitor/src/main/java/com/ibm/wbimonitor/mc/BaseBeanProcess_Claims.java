/*
 * Tracks one claim-processing monitoring context. The onIE_ handlers receive inbound events. Each
 * records the event, runs maps that copy event fields into metrics, and queues numbered situation
 * IDs. The triggerSituation switch routes each ID to a trigger method. That method checks its
 * gating condition, runs further maps and counter updates, and may queue more IDs. So a validation
 * entry event cascades from the request trigger to the line-of-business counters, and a reply exit
 * event cascades to the acceptance or rejection branch. Every step shares the current event, the
 * metric fields and the ret result, whose stop flag is re-checked between steps.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.icp.healthcare.udf.Hipaa835Parser;
import com.ibm.websphere.icp.healthcare.udf.Hipaa837Parser;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base that holds the event, map, trigger and counter logic of the context. Metric
 * values, counter values and the last-evaluation flags of the triggers are read and written only
 * through get/set accessors it inherits or leaves to subclasses. The class never touches those
 * values directly, so a subclass decides how they are stored. The interface it implements is what
 * the trigger methods use as the owner type when they update counters.
 */
public abstract class BaseBeanProcess_Claims extends BaseMonitoringContext implements BaseProcess_Claims {

  /**
   * Shared by every instance loaded through this class. Each construction reads it and then
   * post-increments it, so the first bean receives 1 and leaves 2 for the next one.
   */
  public static int counter = 1;
  /**
   * Fixed at construction from the static counter; the third bean built, for example, gets 3. It
   * is appended to LOGGER_NAME so that log lines from different beans can be told apart even
   * though they share one logger.
   */
  private int beanCount = counter++;
  /**
   * Passed as the source-class argument of every logp call in this class, so each trace line
   * carries the bean number that ends this string, such as ":3".
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseBeanProcess_Claims:" + beanCount;
  /**
   * One logger is shared by all instances and bound to a message resource bundle. Every log call
   * in the class is wrapped in an isLoggable check, so the message strings are only concatenated
   * when that level is enabled.
   */
  private static Logger logger = Logger
  .getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseBeanProcess_Claims",
  "com.ibm.wbimonitor.server.common.runtimeMessages");
  /**
   * Set once by the constructor and returned by getConfig. It is handed to every
   * MCExceptionHandler call, so failure handling for maps, counters and triggers follows this
   * configuration.
   */
  private final Config CONFIG;
  /**
   * Situation IDs that triggerSituation switches on. The bare numbers passed to
   * addTriggeredElement must match these values: 0 starts the request trigger and 10 the
   * termination trigger. An unmatched number falls through the switch's default case and does
   * nothing.
   */
  static final int T_CLAIM_REQUEST_TRIGGER = 0;
  static final int T_CLAIM_DATA_TRIGGER = 1;
  static final int T_CLAIM_RESPONSE_TRIGGER = 2;
  static final int T_GENERATE_835_DOC = 3;
  static final int T_REMITTANCE_DATA_TRIGGER = 4;
  static final int T_INVALID_CLAIM_TRIGER = 5;
  static final int T_DENTAL_CLAIM_TRIGGER = 6;
  static final int T_MEDICARE_CLAIM_TRIGGER = 7;
  static final int T_INDIVIDUAL_CLAIM_TRIGGER = 8;
  static final int T_GROUP_CLAIM_TRIGGER = 9;
  static final int T_PROCESS_TERMINATION_TRIGGER = 10;
  /**
   * The configuration reference is stored as given; no other state is set here apart from the
   * field initialisers, which assign beanCount and build LOGGER_NAME.
   */
  public BaseBeanProcess_Claims(final Config pConfig) {
    this.CONFIG = pConfig;
  }

  /**
   * Handles the overall process-received event. It runs no maps and queues no IDs, so
   * triggerSitutations and terminateInstances receive the two fresh empty lists. Its only effect
   * here is recording the event as current.
   */
  public void onIE_Process_ClaimsEV_RECEIVED(EventWrapper event,
  MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "onIE_Process_ClaimsEV_RECEIVED",
      "Entry: MCIID="+ this.getInstanceID());
    }
    // A fresh pair of lists is built per event. situationList collects queued trigger IDs, and
    // terminateList collects instances that a termination trigger asks to end. Nothing from an
    // earlier event can leak into this one.
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
    // Must precede any map or trigger call, because every map and getCurrentEvent lookup in this
    // class reads the event stored here.
    setCurrentEvent(event);

    // Queued situations are processed before termination is applied. A termination trigger reached
    // during the cascade can then add this instance to terminateList before terminateInstances
    // consumes the list.
    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "onIE_Process_ClaimsEV_RECEIVED",
      "Exit: MCIID="+ this.getInstanceID());
    }
  }
  /**
   * Handles the claim-validation entry event. It copies the parent ID into the instance-ID metric
   * through map 0, then queues situation 0 so that the request trigger can pull the EDI file and
   * the state out of the event.
   */
  public void onIE_Validate_ClaimENTRY(EventWrapper event,
  MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "onIE_Validate_ClaimENTRY",
      "Entry: MCIID="+ this.getInstanceID());
    }
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
    setCurrentEvent(event);
    // A map failure of any Throwable type is caught so that reporting stays in MCExceptionHandler
    // and the handler itself does not abort.
    try{
      fireMapMap_0(situationList);
    } catch (Throwable t) {
      // Describes the failing map for the error report: the metric's display name and ID, the map
      // method name and the model expression text. The handler receives it together with ret and
      // the current event.
      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Process Claims Instance ID","Process_Claims_Instance_ID", "fireMapMap_0","Validate_ClaimENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
    }
    // Queued whether or not map 0 succeeded, because the add sits after the try/catch. ID 0 is
    // T_CLAIM_REQUEST_TRIGGER, so the request trigger runs later in triggerSitutations.
    addTriggeredElement( situationList, this, 0, ret);
    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,"onIE_Validate_ClaimENTRY","Exit: MCIID="+ this.getInstanceID());
    }
  }
  /**
   * Handles the validation exit event. It has no maps and no queued IDs, so the trigger and
   * terminate passes receive empty lists.
   */
  public void onIE_Validate_ClaimEXIT(EventWrapper event,
  MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "onIE_Validate_ClaimEXIT",
      "Entry: MCIID="+ this.getInstanceID());
    }
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
    setCurrentEvent(event);

    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,"onIE_Validate_ClaimEXIT","Exit: MCIID="+ this.getInstanceID());
    }
  }
  /**
   * Handles the reply entry event. Map 1 copies the parent ID into the instance-ID metric again;
   * no situation is queued.
   */
  public void onIE_Process_ClaimsReplyENTRY(EventWrapper event,
  MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "onIE_Process_ClaimsReplyENTRY",
      "Entry: MCIID="+ this.getInstanceID());
    }
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
    setCurrentEvent(event);
    try{
      // Same error pattern as the validation entry handler. The report names fireMapMap_1 and the
      // reply-entry expression so that a failure can be traced to this event type.
      fireMapMap_1(situationList);
    } catch (Throwable t) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Process Claims Instance ID","Process_Claims_Instance_ID", "fireMapMap_1","Process_ClaimsReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
    }

    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,"onIE_Process_ClaimsReplyENTRY","Exit: MCIID="+ this.getInstanceID());
    }
  }
  /**
   * Handles the reply exit event, which drives the outcome branch. No map runs here; the response
   * trigger reads the reply fields itself.
   */
  public void onIE_Process_ClaimsReplyEXIT(EventWrapper event,
  MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "onIE_Process_ClaimsReplyEXIT",
      "Entry: MCIID="+ this.getInstanceID());
    }
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
    setCurrentEvent(event);
    // ID 2 is T_CLAIM_RESPONSE_TRIGGER and ID 10 is T_PROCESS_TERMINATION_TRIGGER. The response is
    // queued first, so its maps and its follow-on IDs 3 and 5 enter the list after it, while
    // termination is the second entry.
    addTriggeredElement( situationList, this, 2, ret);
    addTriggeredElement( situationList, this, 10, ret);
    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,"onIE_Process_ClaimsReplyEXIT","Exit: MCIID="+ this.getInstanceID());
    }
  }
  /**
   * Handles the line-of-business entry event. Map 2 copies the parent ID into the instance-ID
   * metric; nothing is queued.
   */
  public void onIE_Process_LOB_ClaimENTRY(EventWrapper event,
  MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "onIE_Process_LOB_ClaimENTRY",
      "Entry: MCIID="+ this.getInstanceID());
    }
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
    setCurrentEvent(event);
    try{
      fireMapMap_2(situationList);
    } catch (Throwable t) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Process Claims Instance ID","Process_Claims_Instance_ID", "fireMapMap_2","Process_LOB_ClaimENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
    }

    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,"onIE_Process_LOB_ClaimENTRY","Exit: MCIID="+ this.getInstanceID());
    }
  }
  /**
   * Handles the line-of-business exit event. Like the other exit handlers without work, it passes
   * empty lists through the trigger and terminate passes.
   */
  public void onIE_Process_LOB_ClaimEXIT(EventWrapper event,
  MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "onIE_Process_LOB_ClaimEXIT",
      "Entry: MCIID="+ this.getInstanceID());
    }
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
    setCurrentEvent(event);

    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,"onIE_Process_LOB_ClaimEXIT","Exit: MCIID="+ this.getInstanceID());
    }
  }

  /**
   * Reads the event header's parent ID into the Process_Claims_Instance_ID metric. It is called
   * only from the validation entry handler, whose catch reports any failure.
   */
  public void fireMapMap_0(
  List<SituationReference>situationList) throws OMRuntimeException{

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_0(List situationList)",
      "Entry: MCIID=" + this.getFrameworkInstanceID());
    }
    try {
      // Looks up the text of the header's ECSParentID through the current event with a model key
      // and String as the target type. The result is then turned into an XsString by
      // xsString_PreservingNull.
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME,
         "fireMapMap_0(List situationList)",
         "MCIID=" +this.getFrameworkInstanceID()
         + " NewValue=" + exprOutput);
      }
      // The metric is overwritten on every run. A later entry event of another kind, handled by
      // map 1 or map 2, replaces this value with its own header's parent ID.
      this.setM_Process_Claims_Instance_ID(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
          throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_0(List situationList, boolean executeExpr)",
      "Exit: MCIID=" + this.getFrameworkInstanceID());
    }
  }

  /**
   * Same XPath and target metric as map 0, run for the line-of-business entry event. Keeping it
   * separate gives the error report its own method name.
   */
  public void fireMapMap_2(
  List<SituationReference>situationList) throws OMRuntimeException{

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_2(List situationList)",
      "Entry: MCIID=" + this.getFrameworkInstanceID());
    }
    try {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME,
         "fireMapMap_2(List situationList)",
         "MCIID=" +this.getFrameworkInstanceID()
         + " NewValue=" + exprOutput);
      }
      this.setM_Process_Claims_Instance_ID(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
          throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_2(List situationList, boolean executeExpr)",
      "Exit: MCIID=" + this.getFrameworkInstanceID());
    }
  }

  /**
   * Same extraction as map 0, run for the reply entry event.
   */
  public void fireMapMap_1(
  List<SituationReference>situationList) throws OMRuntimeException{

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_1(List situationList)",
      "Entry: MCIID=" + this.getFrameworkInstanceID());
    }
    try {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME,
         "fireMapMap_1(List situationList)",
         "MCIID=" +this.getFrameworkInstanceID()
         + " NewValue=" + exprOutput);
      }
      this.setM_Process_Claims_Instance_ID(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
          throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_1(List situationList, boolean executeExpr)",
      "Exit: MCIID=" + this.getFrameworkInstanceID());
    }
  }

  /**
   * Fills claim837Data with the EDI file text, which maps 10 and 14 later parse. It is run by the
   * request trigger.
   */
  public void fireMapMap_6(
  List<SituationReference>situationList) throws OMRuntimeException{

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_6(List situationList)",
      "Entry: MCIID=" + this.getFrameworkInstanceID());
    }
    try {
      // Reads the data text of the application-data content named ediFile and wraps it as an
      // XsString. It then marshals that through InternalMarshall to an atomic value and converts
      // it back with xsStringAtomic. The stored value is therefore the atomic string form, not the
      // raw lookup result.
      XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ediFile']/wbi:value/data/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), XsAnyAtomicType.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME,
         "fireMapMap_6(List situationList)",
         "MCIID=" +this.getFrameworkInstanceID()
         + " NewValue=" + exprOutput);
      }
      // Has to be set before maps 10 and 14 run. Map 10 follows directly in the same trigger, and
      // map 14 runs later in the data trigger that this trigger queues.
      this.setM_Claim837Data(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
          throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_6(List situationList, boolean executeExpr)",
      "Exit: MCIID=" + this.getFrameworkInstanceID());
    }
  }

  /**
   * Sets Claim_Status_Indicator from the format text of the first claims element in the
   * ClaimSubmissionResponse content. The remittance gate compares that indicator with
   * Constants.constant5.
   */
  public void fireMapMap_7(
  List<SituationReference>situationList) throws OMRuntimeException{

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_7(List situationList)",
      "Entry: MCIID=" + this.getFrameworkInstanceID());
    }
    try {
      // Uses the same claims[1]/format path as map 9, but without the InternalMarshall round trip,
      // so the indicator holds the direct XsString of the lookup.
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimSubmissionResponse']/wbi:value/claims[1]/format/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME,
         "fireMapMap_7(List situationList)",
         "MCIID=" +this.getFrameworkInstanceID()
         + " NewValue=" + exprOutput);
      }
      this.setM_Claim_Status_Indicator(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
          throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_7(List situationList, boolean executeExpr)",
      "Exit: MCIID=" + this.getFrameworkInstanceID());
    }
  }

  /**
   * Fills claim835Data with the content text of the first claims element of the response. Map 15
   * later parses it for the claim amount.
   */
  public void fireMapMap_8(
  List<SituationReference>situationList) throws OMRuntimeException{

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_8(List situationList)",
      "Entry: MCIID=" + this.getFrameworkInstanceID());
    }
    try {
      // Built the same way as map 6: the XPath text goes through xsString_PreservingNull, then
      // InternalMarshall, then xsStringAtomic before it is stored.
      XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimSubmissionResponse']/wbi:value/claims[1]/content/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), XsAnyAtomicType.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME,
         "fireMapMap_8(List situationList)",
         "MCIID=" +this.getFrameworkInstanceID()
         + " NewValue=" + exprOutput);
      }
      this.setM_Claim835Data(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
          throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_8(List situationList, boolean executeExpr)",
      "Exit: MCIID=" + this.getFrameworkInstanceID());
    }
  }

  /**
   * Sets the Format metric, which the gates of the generate-835 and invalid-claim triggers compare
   * with their constants.
   */
  public void fireMapMap_9(
  List<SituationReference>situationList) throws OMRuntimeException{

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_9(List situationList)",
      "Entry: MCIID=" + this.getFrameworkInstanceID());
    }
    try {
      // Reads the same claims[1]/format text as map 7 but takes the InternalMarshall atomic path.
      // The response trigger runs map 7 and then this map, so both metrics are refreshed from one
      // reply event.
      XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimSubmissionResponse']/wbi:value/claims[1]/format/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), XsAnyAtomicType.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME,
         "fireMapMap_9(List situationList)",
         "MCIID=" +this.getFrameworkInstanceID()
         + " NewValue=" + exprOutput);
      }
      this.setM_Format(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
          throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_9(List situationList, boolean executeExpr)",
      "Exit: MCIID=" + this.getFrameworkInstanceID());
    }
  }

  /**
   * Derives the State metric by parsing the stored 837 text, so it depends on map 6 having run
   * first.
   */
  public void fireMapMap_10(
  List<SituationReference>situationList) throws OMRuntimeException{

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_10(List situationList)",
      "Entry: MCIID=" + this.getFrameworkInstanceID());
    }
    try {
      // Converts claim837Data to a Java String with JAXBMarshall and passes it to
      // Hipaa837Parser.retrieveStateValue. The parser's result is unmarshalled to XsString and
      // then normalised through InternalMarshall and xsStringAtomic. A parser exception comes out
      // as a wrapped OMRuntimeException.
      XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(Hipaa837Parser.retrieveStateValue((String)JAXBMarshall.instance.marshall(this.getM_Claim837Data(), String.class)), XsString.class), XsAnyAtomicType.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME,
         "fireMapMap_10(List situationList)",
         "MCIID=" +this.getFrameworkInstanceID()
         + " NewValue=" + exprOutput);
      }
      this.setM_State(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
          throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_10(List situationList, boolean executeExpr)",
      "Exit: MCIID=" + this.getFrameworkInstanceID());
    }
  }

  /**
   * Copies the event's creation time into the DateTime metric; it is run by the data trigger.
   */
  public void fireMapMap_11(
  List<SituationReference>situationList) throws OMRuntimeException{

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_11(List situationList)",
      "Entry: MCIID=" + this.getFrameworkInstanceID());
    }
    try {
      // Reads the creationTime attribute of the first CommonBaseEvent and converts the text with
      // xsDateTime_PreservingNull. A text that cannot be parsed ends in the catch below and is
      // rethrown as an OMRuntimeException.
      XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull(getCurrentEvent().<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME,
         "fireMapMap_11(List situationList)",
         "MCIID=" +this.getFrameworkInstanceID()
         + " NewValue=" + exprOutput);
      }
      this.setM_DateTime(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
          throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_11(List situationList, boolean executeExpr)",
      "Exit: MCIID=" + this.getFrameworkInstanceID());
    }
  }

  /**
   * Writes a fixed value to the Claim_Status metric; it is run by the invalid-claim trigger.
   */
  public void fireMapMap_12(
  List<SituationReference>situationList) throws OMRuntimeException{

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_12(List situationList)",
      "Entry: MCIID=" + this.getFrameworkInstanceID());
    }
    try {
      // Takes the shared Constants.constant2 rather than reading the event, so the result is the
      // same on every run. The error report made by the caller shows the matching model expression
      // text.
      XsString exprOutput = Constants.constant2;
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME,
         "fireMapMap_12(List situationList)",
         "MCIID=" +this.getFrameworkInstanceID()
         + " NewValue=" + exprOutput);
      }
      this.setM_Claim_Status(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
          throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_12(List situationList, boolean executeExpr)",
      "Exit: MCIID=" + this.getFrameworkInstanceID());
    }
  }

  /**
   * Writes the fixed Constants.constant4 to the Correct_Claim metric; it runs right after map 12
   * in the invalid-claim trigger.
   */
  public void fireMapMap_13(
  List<SituationReference>situationList) throws OMRuntimeException{

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_13(List situationList)",
      "Entry: MCIID=" + this.getFrameworkInstanceID());
    }
    try {
      XsString exprOutput = Constants.constant4;
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME,
         "fireMapMap_13(List situationList)",
         "MCIID=" +this.getFrameworkInstanceID()
         + " NewValue=" + exprOutput);
      }
      this.setM_Correct_Claim(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
          throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_13(List situationList, boolean executeExpr)",
      "Exit: MCIID=" + this.getFrameworkInstanceID());
    }
  }

  /**
   * Derives Line_Of_Business from the stored 837 text. The four line-of-business gates compare
   * this value, so it must be set before IDs 6 to 9 are handled.
   */
  public void fireMapMap_14(
  List<SituationReference>situationList) throws OMRuntimeException{

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_14(List situationList)",
      "Entry: MCIID=" + this.getFrameworkInstanceID());
    }
    try {
      // Same conversion chain as map 10, using Hipaa837Parser.retrieveLineOfBusiness: the XsString
      // goes to a Java String, is parsed, comes back as an XsString and is normalised to its
      // atomic string form.
      XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(Hipaa837Parser.retrieveLineOfBusiness((String)JAXBMarshall.instance.marshall(this.getM_Claim837Data(), String.class)), XsString.class), XsAnyAtomicType.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME,
         "fireMapMap_14(List situationList)",
         "MCIID=" +this.getFrameworkInstanceID()
         + " NewValue=" + exprOutput);
      }
      this.setM_Line_Of_Business(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
          throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_14(List situationList, boolean executeExpr)",
      "Exit: MCIID=" + this.getFrameworkInstanceID());
    }
  }

  /**
   * Derives Claim_Amount from the stored 835 text, which map 8 filled earlier in the generate-835
   * trigger.
   */
  public void fireMapMap_15(
  List<SituationReference>situationList) throws OMRuntimeException{

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_15(List situationList)",
      "Entry: MCIID=" + this.getFrameworkInstanceID());
    }
    try {
      // Passes the 835 text, as a Java String, to Hipaa835Parser.retrieveClaimAmount and
      // unmarshals the result to XsDecimal. No InternalMarshall step follows, unlike the string
      // maps. A result that cannot be turned into a decimal surfaces through the catch.
      XsDecimal exprOutput = ((XsDecimal)JAXBMarshall.instance.unmarshall(Hipaa835Parser.retrieveClaimAmount((String)JAXBMarshall.instance.marshall(this.getM_Claim835Data(), String.class)), XsDecimal.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME,
         "fireMapMap_15(List situationList)",
         "MCIID=" +this.getFrameworkInstanceID()
         + " NewValue=" + exprOutput);
      }
      this.setM_Claim_Amount(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
          throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "fireMapMap_15(List situationList, boolean executeExpr)",
      "Exit: MCIID=" + this.getFrameworkInstanceID());
    }
  }

  /**
   * Reads the current value through the getter, adds XsInteger.ONE and writes the result back; a
   * stored 3, for example, becomes 4. The generate-835 trigger calls it once each time it fires.
   */
  public void incrementC_Accepted_Claim_Counter() throws OMRuntimeException {
    setC_Accepted_Claim_Counter(this.getC_Accepted_Claim_Counter().add(XsInteger.ONE));
  }
  
  /**
   * Reverses the increment by subtracting XsInteger.ONE from the stored value, so 4 becomes 3. No
   * branch in this class calls it.
   */
  public void decrementC_Accepted_Claim_Counter() throws OMRuntimeException {
    setC_Accepted_Claim_Counter(this.getC_Accepted_Claim_Counter().subtract(XsInteger.ONE));
  }
  
  /**
   * Sets the stored value to XsInteger.ZERO whatever it held before. The other counters below use
   * the same three-method pattern.
   */
  public void resetC_Accepted_Claim_Counter() throws OMRuntimeException {
    setC_Accepted_Claim_Counter(XsInteger.ZERO);
  }
  
  /**
   * Raised by the invalid-claim trigger; its decrement and reset follow the accepted-counter
   * arithmetic exactly.
   */
  public void incrementC_Rejected_Claim_Counter() throws OMRuntimeException {
    setC_Rejected_Claim_Counter(this.getC_Rejected_Claim_Counter().add(XsInteger.ONE));
  }
  
  public void decrementC_Rejected_Claim_Counter() throws OMRuntimeException {
    setC_Rejected_Claim_Counter(this.getC_Rejected_Claim_Counter().subtract(XsInteger.ONE));
  }
  
  public void resetC_Rejected_Claim_Counter() throws OMRuntimeException {
    setC_Rejected_Claim_Counter(XsInteger.ZERO);
  }
  
  /**
   * Raised by the dental trigger when the line-of-business comparison matches.
   */
  public void incrementC_Dental_Claims_Counter() throws OMRuntimeException {
    setC_Dental_Claims_Counter(this.getC_Dental_Claims_Counter().add(XsInteger.ONE));
  }
  
  public void decrementC_Dental_Claims_Counter() throws OMRuntimeException {
    setC_Dental_Claims_Counter(this.getC_Dental_Claims_Counter().subtract(XsInteger.ONE));
  }
  
  public void resetC_Dental_Claims_Counter() throws OMRuntimeException {
    setC_Dental_Claims_Counter(XsInteger.ZERO);
  }
  
  /**
   * Raised by the Medicare trigger when the line-of-business comparison matches.
   */
  public void incrementC_Medicare_Claims_Counter() throws OMRuntimeException {
    setC_Medicare_Claims_Counter(this.getC_Medicare_Claims_Counter().add(XsInteger.ONE));
  }
  
  public void decrementC_Medicare_Claims_Counter() throws OMRuntimeException {
    setC_Medicare_Claims_Counter(this.getC_Medicare_Claims_Counter().subtract(XsInteger.ONE));
  }
  
  public void resetC_Medicare_Claims_Counter() throws OMRuntimeException {
    setC_Medicare_Claims_Counter(XsInteger.ZERO);
  }
  
  /**
   * Raised by the individual-claim trigger when the line-of-business comparison matches.
   */
  public void incrementC_Individual_Claims_Counter() throws OMRuntimeException {
    setC_Individual_Claims_Counter(this.getC_Individual_Claims_Counter().add(XsInteger.ONE));
  }
  
  public void decrementC_Individual_Claims_Counter() throws OMRuntimeException {
    setC_Individual_Claims_Counter(this.getC_Individual_Claims_Counter().subtract(XsInteger.ONE));
  }
  
  public void resetC_Individual_Claims_Counter() throws OMRuntimeException {
    setC_Individual_Claims_Counter(XsInteger.ZERO);
  }
  
  /**
   * Raised by the group-claim trigger when the line-of-business comparison matches.
   */
  public void incrementC_Group_Claims_Counter() throws OMRuntimeException {
    setC_Group_Claims_Counter(this.getC_Group_Claims_Counter().add(XsInteger.ONE));
  }
  
  public void decrementC_Group_Claims_Counter() throws OMRuntimeException {
    setC_Group_Claims_Counter(this.getC_Group_Claims_Counter().subtract(XsInteger.ONE));
  }
  
  public void resetC_Group_Claims_Counter() throws OMRuntimeException {
    setC_Group_Claims_Counter(XsInteger.ZERO);
  }
  
  /**
   * Runs for situation 0, which the validation entry handler queues. When the gate passes, it
   * loads the 837 text (map 6), derives State (map 10) and queues situation 1 so that the data
   * trigger follows. It returns TRUE only on that path. FALSE means either that the gate was
   * closed or that the stop flag ended the run early.
   */
  public XsBoolean triggerT_Claim_Request_Trigger(List<SituationReference> situationList,List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "triggerT_Claim_Request_Trigger(List situationList, List terminateList)",
      "Entry: MCIID=" + this.getInstanceID());
    }
    // Stays FALSE unless the gated branch completes. Each early return when the stop flag is set
    // also yields FALSE, so callers cannot tell a stop from a closed gate by the value alone.
    XsBoolean returnValue = XsBoolean.FALSE;
      // Checked before the gate is evaluated. The gate method records a new last evaluation, so
      // evaluating it while stopped would consume the one-time firing without running the maps.
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Claim_Request_Trigger(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

    if(evaluteGatingConditionT_Claim_Request_Trigger().toBoolean() ){
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "triggerT_Claim_Request_Trigger(List situationList, List terminateList)",
        "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Process_Claims/Claim_request_trigger");
      }
      // Checked again after the gate has passed. A stop at this point leaves the last evaluation
      // stored as TRUE, so the trigger will not fire on a later event.
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Claim_Request_Trigger(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

      // A failure in map 6 is reported through the handler and does not skip map 10 by itself;
      // only the stop check after it can end the run.
      try{
        fireMapMap_6(situationList);
      } catch (Throwable t) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "claim837data","claim837data", "fireMapMap_6","xs:string(Validate_ClaimENTRY/ediFile/data)", null);
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }
      // If the handler for a map 6 failure left the stop flag set, map 10 and the follow-on
      // queueing are skipped. This matters because map 10 parses the claim837Data that map 6
      // should have written.
      if(ret.isStopFurtherExecution()){
            if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "triggerT_Claim_Request_Trigger(List situationList, List terminateList)",
                  "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
            }
            return XsBoolean.FALSE;
          }

      try{
        fireMapMap_10(situationList);
      } catch (Throwable t) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "State","state", "fireMapMap_10","xs:string(hc837:stateValue(claim837data))", null);
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }

      // ID 1 is T_CLAIM_DATA_TRIGGER. It is queued after map 10 with no stop check between them,
      // and ret is passed along with the ID.
      addTriggeredElement( situationList, this, 1, ret);

      returnValue = XsBoolean.TRUE;

    } else {
      returnValue = XsBoolean.FALSE;
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
        "triggerT_Claim_Request_Trigger(List situationList, List terminateList)",
        "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
    }
    return returnValue;
  }

  /**
   * Returns TRUE only when the stored last evaluation differs from the current one and the current
   * one is TRUE. This makes the trigger fire on a change to true rather than on every call.
   */
  private XsBoolean evaluteGatingConditionT_Claim_Request_Trigger() throws OMRuntimeException {
    try {
      XsBoolean previousEvaluation = this.getLastEvaluationT_Claim_Request_Trigger();
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "evaluteGatingConditionT_Claim_Request_Trigger()",
        "previousEvaluation is " + previousEvaluation);
      }
      // The condition is the constant TRUE. The gate therefore opens only when the stored flag is
      // not TRUE, and afterwards it stays shut until something stores FALSE again.
      XsBoolean currentEvaluation = XsBoolean.TRUE;
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "evaluteGatingConditionT_Claim_Request_Trigger()",
        "currentEvaluation is " + currentEvaluation);
      }
      // Trace with a stored FALSE: the values differ, TRUE is stored, and the method returns TRUE.
      // On the next call the stored TRUE equals the current TRUE, so the if is skipped and FALSE
      // is returned.
      if(currentEvaluation!=null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()){
        if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME,
          "evaluteGatingConditionT_Claim_Request_Trigger()",
          "setting previousEvaluation to " + currentEvaluation);
        }
        // The new value is stored before the result is returned, so the same gate cannot open
        // twice in a row for one unchanged condition.
        this.setLastEvaluationT_Claim_Request_Trigger(currentEvaluation);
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
   * Runs for situation 1, which the request trigger queues. It stamps DateTime (map 11) and
   * derives Line_Of_Business (map 14), then queues all four line-of-business triggers. Each of
   * those decides for itself whether its comparison matches.
   */
  public XsBoolean triggerT_Claim_Data_Trigger(List<SituationReference> situationList,List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "triggerT_Claim_Data_Trigger(List situationList, List terminateList)",
      "Entry: MCIID=" + this.getInstanceID());
    }
    XsBoolean returnValue = XsBoolean.FALSE;
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Claim_Data_Trigger(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

    if(evaluteGatingConditionT_Claim_Data_Trigger().toBoolean() ){
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "triggerT_Claim_Data_Trigger(List situationList, List terminateList)",
        "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Process_Claims/Claim_data_trigger");
      }
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Claim_Data_Trigger(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

      // Map 11 reads the current event's own creation time, so the stored DateTime belongs to the
      // validation entry event that started the cascade.
      try{
        fireMapMap_11(situationList);
      } catch (Throwable t) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "DateTime","DateTime", "fireMapMap_11","Validate_ClaimENTRY/predefinedData/creationTime", null);
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if(ret.isStopFurtherExecution()){
            if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "triggerT_Claim_Data_Trigger(List situationList, List terminateList)",
                  "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
            }
            return XsBoolean.FALSE;
          }

      // Map 14 needs claim837Data, which map 6 set in the request trigger that queued this one.
      try{
        fireMapMap_14(situationList);
      } catch (Throwable t) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Line Of Business","Line_Of_Business", "fireMapMap_14","xs:string(hc837:lineOfBusiness(claim837data))", null);
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }

      // IDs 6, 7, 8 and 9 map to the dental, Medicare, individual and group triggers. They are
      // queued without conditions here; each gate later compares the Line_Of_Business just set
      // with its own constant.
      addTriggeredElement( situationList, this, 6, ret);
      addTriggeredElement( situationList, this, 7, ret);
      addTriggeredElement( situationList, this, 8, ret);
      addTriggeredElement( situationList, this, 9, ret);

      returnValue = XsBoolean.TRUE;

    } else {
      returnValue = XsBoolean.FALSE;
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
        "triggerT_Claim_Data_Trigger(List situationList, List terminateList)",
        "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
    }
    return returnValue;
  }

  /**
   * Same change-to-true gate as the request trigger, with its own stored flag. The data trigger
   * therefore fires at most once while that flag stays TRUE.
   */
  private XsBoolean evaluteGatingConditionT_Claim_Data_Trigger() throws OMRuntimeException {
    try {
      XsBoolean previousEvaluation = this.getLastEvaluationT_Claim_Data_Trigger();
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "evaluteGatingConditionT_Claim_Data_Trigger()",
        "previousEvaluation is " + previousEvaluation);
      }
      XsBoolean currentEvaluation = XsBoolean.TRUE;
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "evaluteGatingConditionT_Claim_Data_Trigger()",
        "currentEvaluation is " + currentEvaluation);
      }
      if(currentEvaluation!=null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()){
        if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME,
          "evaluteGatingConditionT_Claim_Data_Trigger()",
          "setting previousEvaluation to " + currentEvaluation);
        }
        this.setLastEvaluationT_Claim_Data_Trigger(currentEvaluation);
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
   * Runs for situation 2, queued by the reply exit handler. It refreshes Claim_Status_Indicator
   * (map 7) and Format (map 9) from the reply, then queues the generate-835 and invalid-claim
   * checks, which branch on Format.
   */
  public XsBoolean triggerT_Claim_Response_Trigger(List<SituationReference> situationList,List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "triggerT_Claim_Response_Trigger(List situationList, List terminateList)",
      "Entry: MCIID=" + this.getInstanceID());
    }
    XsBoolean returnValue = XsBoolean.FALSE;
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Claim_Response_Trigger(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

    if(evaluteGatingConditionT_Claim_Response_Trigger().toBoolean() ){
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "triggerT_Claim_Response_Trigger(List situationList, List terminateList)",
        "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Process_Claims/Claim_response_trigger");
      }
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Claim_Response_Trigger(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

      // Map 7 fills the metric that the remittance gate later compares. Its failure is reported
      // against the Claim_Status_Indicator metric.
      try{
        fireMapMap_7(situationList);
      } catch (Throwable t) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim Status_Indicator","Claim_Status_Indicator", "fireMapMap_7","Process_ClaimsReplyEXIT/ClaimSubmissionResponse/claims[1]/format", null);
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if(ret.isStopFurtherExecution()){
            if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "triggerT_Claim_Response_Trigger(List situationList, List terminateList)",
                  "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
            }
            return XsBoolean.FALSE;
          }

      // Map 9 fills Format, which the gates of situations 3 and 5 compare. A failure here leaves
      // Format as it was before this event.
      try{
        fireMapMap_9(situationList);
      } catch (Throwable t) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "format","format", "fireMapMap_9","xs:string(Process_ClaimsReplyEXIT/ClaimSubmissionResponse/claims[1]/format)", null);
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }

      // ID 3 is T_GENERATE_835_DOC and ID 5 is T_INVALID_CLAIM_TRIGER. Both are always queued;
      // whether each fires depends on its own comparison of Format with its constant.
      addTriggeredElement( situationList, this, 3, ret);
      addTriggeredElement( situationList, this, 5, ret);

      returnValue = XsBoolean.TRUE;

    } else {
      returnValue = XsBoolean.FALSE;
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
        "triggerT_Claim_Response_Trigger(List situationList, List terminateList)",
        "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
    }
    return returnValue;
  }

  /**
   * Change-to-true gate on the constant TRUE, like the other unconditional triggers, with its own
   * stored flag.
   */
  private XsBoolean evaluteGatingConditionT_Claim_Response_Trigger() throws OMRuntimeException {
    try {
      XsBoolean previousEvaluation = this.getLastEvaluationT_Claim_Response_Trigger();
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "evaluteGatingConditionT_Claim_Response_Trigger()",
        "previousEvaluation is " + previousEvaluation);
      }
      XsBoolean currentEvaluation = XsBoolean.TRUE;
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "evaluteGatingConditionT_Claim_Response_Trigger()",
        "currentEvaluation is " + currentEvaluation);
      }
      if(currentEvaluation!=null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()){
        if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME,
          "evaluteGatingConditionT_Claim_Response_Trigger()",
          "setting previousEvaluation to " + currentEvaluation);
        }
        this.setLastEvaluationT_Claim_Response_Trigger(currentEvaluation);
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
   * Runs for situation 3. When Format has just become equal to Constants.constant5, it raises the
   * accepted counter, loads the 835 text (map 8) and queues the remittance trigger. That trigger
   * relies on this ordering to find claim835Data filled.
   */
  public XsBoolean triggerT_Generate_835_Doc(List<SituationReference> situationList,List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "triggerT_Generate_835_Doc(List situationList, List terminateList)",
      "Entry: MCIID=" + this.getInstanceID());
    }
    XsBoolean returnValue = XsBoolean.FALSE;
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Generate_835_Doc(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

    if(evaluteGatingConditionT_Generate_835_Doc().toBoolean() ){
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "triggerT_Generate_835_Doc(List situationList, List terminateList)",
        "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Process_Claims/Generate_835_Doc");
      }
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Generate_835_Doc(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

      // The owner is typed as the implemented interface so that the counter update goes through
      // that type's method.
      BaseProcess_Claims owner = this;
      // Counter failures are reported to a child result obtained from ret for this instance's
      // metadata, while map failures go to ret directly. getStaticMCInstanceMetadata stamps the
      // current persistent ID on the metadata first.
      MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
      // The counter is raised before map 8 runs. A failure in map 8 therefore does not undo the
      // increment.
      try {
        owner.incrementC_Accepted_Claim_Counter();
      } catch (Throwable t) {
        CounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "accepted_claim_counter","accepted_claim_counter", "incrementC_Accepted_Claim_Counter","INCREMENT");
        MCExceptionHandler.handleCounterExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
      }

      // Only ret's flag is checked here, although the counter failure was handled against the
      // child result.
      if(ret.isStopFurtherExecution()){
            if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "triggerT_Generate_835_Doc(List situationList, List terminateList)",
                  "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
            }
            return XsBoolean.FALSE;
          }

      // Map 8 stores the response content as claim835Data. The remittance trigger queued next
      // parses that value.
      try{
        fireMapMap_8(situationList);
      } catch (Throwable t) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "claim835Data","claim835Data", "fireMapMap_8","xs:string(Process_ClaimsReplyEXIT/ClaimSubmissionResponse/claims[1]/content)", null);
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }

      // ID 4 is T_REMITTANCE_DATA_TRIGGER. It is queued whether or not map 8 succeeded, because
      // the add comes after the catch.
      addTriggeredElement( situationList, this, 4, ret);

      returnValue = XsBoolean.TRUE;

    } else {
      returnValue = XsBoolean.FALSE;
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
        "triggerT_Generate_835_Doc(List situationList, List terminateList)",
        "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
    }
    return returnValue;
  }

  /**
   * Change-detecting gate on a real condition. It fires when Format starts to equal
   * Constants.constant5, stores FALSE when Format stops matching, and can fire again when Format
   * matches once more.
   */
  private XsBoolean evaluteGatingConditionT_Generate_835_Doc() throws OMRuntimeException {
    try {
      XsBoolean previousEvaluation = this.getLastEvaluationT_Generate_835_Doc();
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "evaluteGatingConditionT_Generate_835_Doc()",
        "previousEvaluation is " + previousEvaluation);
      }
      // fnCompare gives 0 for equal strings and another integer otherwise. Equal-to-zero is turned
      // into an XsBoolean, so the value is TRUE exactly when Format compares equal to the
      // constant.
      XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(this.getM_Format(), Constants.constant5), XsInteger.ZERO));
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "evaluteGatingConditionT_Generate_835_Doc()",
        "currentEvaluation is " + currentEvaluation);
      }
      // A null current evaluation fails the first test: FALSE is returned and the stored flag is
      // left alone. Trace with stored FALSE: a match stores TRUE and fires; a second match returns
      // FALSE; a mismatch stores FALSE; a later match fires again.
      if(currentEvaluation!=null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()){
        if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME,
          "evaluteGatingConditionT_Generate_835_Doc()",
          "setting previousEvaluation to " + currentEvaluation);
        }
        this.setLastEvaluationT_Generate_835_Doc(currentEvaluation);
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
   * Runs for situation 4. When Claim_Status_Indicator equals Constants.constant5, it derives
   * Claim_Amount from the stored 835 text through map 15. It queues nothing further.
   */
  public XsBoolean triggerT_Remittance_Data_Trigger(List<SituationReference> situationList,List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "triggerT_Remittance_Data_Trigger(List situationList, List terminateList)",
      "Entry: MCIID=" + this.getInstanceID());
    }
    XsBoolean returnValue = XsBoolean.FALSE;
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Remittance_Data_Trigger(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

    if(evaluteGatingConditionT_Remittance_Data_Trigger().toBoolean() ){
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "triggerT_Remittance_Data_Trigger(List situationList, List terminateList)",
        "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Process_Claims/Remittance_Data_Trigger");
      }
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Remittance_Data_Trigger(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

      // This branch has no stop check between the gate and the map. The map's own failure goes to
      // the handler, and TRUE is still returned.
      try{
        fireMapMap_15(situationList);
      } catch (Throwable t) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim Amount","Claim_Amount", "fireMapMap_15","hc835:claimAmount(claim835Data)", null);
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }

      returnValue = XsBoolean.TRUE;

    } else {
      returnValue = XsBoolean.FALSE;
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
        "triggerT_Remittance_Data_Trigger(List situationList, List terminateList)",
        "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
    }
    return returnValue;
  }

  /**
   * Unlike the change-detecting gates, this one stores nothing. It returns the comparison
   * directly, so the trigger fires every time situation 4 is handled while the indicator matches.
   */
  private XsBoolean evaluteGatingConditionT_Remittance_Data_Trigger() throws OMRuntimeException {
    try {
      return   XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(this.getM_Claim_Status_Indicator(), Constants.constant5), XsInteger.ZERO));
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    
  }
  /**
   * Runs for situation 5. When Format has just become equal to Constants.constant6, it raises the
   * rejected counter and writes the fixed Claim_Status and Correct_Claim values through maps 12
   * and 13.
   */
  public XsBoolean triggerT_Invalid_Claim_Triger(List<SituationReference> situationList,List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "triggerT_Invalid_Claim_Triger(List situationList, List terminateList)",
      "Entry: MCIID=" + this.getInstanceID());
    }
    XsBoolean returnValue = XsBoolean.FALSE;
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Invalid_Claim_Triger(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

    if(evaluteGatingConditionT_Invalid_Claim_Triger().toBoolean() ){
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "triggerT_Invalid_Claim_Triger(List situationList, List terminateList)",
        "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Process_Claims/Invalid_Claim_Triger");
      }
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Invalid_Claim_Triger(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

      // The counter is updated the same way as in the generate-835 trigger: through the interface
      // type, with failures recorded on a child result for this instance.
      BaseProcess_Claims owner = this;
      MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
      try {
        owner.incrementC_Rejected_Claim_Counter();
      } catch (Throwable t) {
        CounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "rejected_claim_counter","rejected_claim_counter", "incrementC_Rejected_Claim_Counter","INCREMENT");
        MCExceptionHandler.handleCounterExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
      }

      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Invalid_Claim_Triger(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      // Map 12 runs only if the stop flag is still clear after the counter update. Map 13 follows
      // under its own stop check.
      try{
        fireMapMap_12(situationList);
      } catch (Throwable t) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim Status","Claim_Status", "fireMapMap_12","\"Rejected\"", null);
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }

      if(ret.isStopFurtherExecution()){
            if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "triggerT_Invalid_Claim_Triger(List situationList, List terminateList)",
                  "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
            }
            return XsBoolean.FALSE;
          }

      try{
        fireMapMap_13(situationList);
      } catch (Throwable t) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Correct Claim","Correct_Claim", "fireMapMap_13","\"Required\"", null);
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }

      returnValue = XsBoolean.TRUE;

    } else {
      returnValue = XsBoolean.FALSE;
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
        "triggerT_Invalid_Claim_Triger(List situationList, List terminateList)",
        "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
    }
    return returnValue;
  }

  /**
   * Change-detecting gate like the generate-835 one, but comparing Format with Constants.constant6
   * and keeping a separate stored flag. Both flags can be reset independently as Format changes.
   */
  private XsBoolean evaluteGatingConditionT_Invalid_Claim_Triger() throws OMRuntimeException {
    try {
      XsBoolean previousEvaluation = this.getLastEvaluationT_Invalid_Claim_Triger();
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "evaluteGatingConditionT_Invalid_Claim_Triger()",
        "previousEvaluation is " + previousEvaluation);
      }
      XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(this.getM_Format(), Constants.constant6), XsInteger.ZERO));
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "evaluteGatingConditionT_Invalid_Claim_Triger()",
        "currentEvaluation is " + currentEvaluation);
      }
      if(currentEvaluation!=null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()){
        if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME,
          "evaluteGatingConditionT_Invalid_Claim_Triger()",
          "setting previousEvaluation to " + currentEvaluation);
        }
        this.setLastEvaluationT_Invalid_Claim_Triger(currentEvaluation);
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
   * Runs for situation 6. When Line_Of_Business equals Constants.constant7, it raises the dental
   * counter and nothing else.
   */
  public XsBoolean triggerT_Dental_Claim_Trigger(List<SituationReference> situationList,List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "triggerT_Dental_Claim_Trigger(List situationList, List terminateList)",
      "Entry: MCIID=" + this.getInstanceID());
    }
    XsBoolean returnValue = XsBoolean.FALSE;
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Dental_Claim_Trigger(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

    if(evaluteGatingConditionT_Dental_Claim_Trigger().toBoolean() ){
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "triggerT_Dental_Claim_Trigger(List situationList, List terminateList)",
        "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Process_Claims/Dental_Claim_trigger");
      }
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Dental_Claim_Trigger(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

      BaseProcess_Claims owner = this;
      MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
      try {
        owner.incrementC_Dental_Claims_Counter();
      } catch (Throwable t) {
        // This counter failure is reported to the child result. The trigger then returns TRUE
        // without any further stop check, since no later step remains.
        CounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "dental_claims_counter","dental_claims_counter", "incrementC_Dental_Claims_Counter","INCREMENT");
        MCExceptionHandler.handleCounterExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
      }


      returnValue = XsBoolean.TRUE;

    } else {
      returnValue = XsBoolean.FALSE;
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
        "triggerT_Dental_Claim_Trigger(List situationList, List terminateList)",
        "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
    }
    return returnValue;
  }

  /**
   * Stores no previous evaluation. The counter therefore rises each time situation 6 is handled
   * with a matching Line_Of_Business, which means once per handled data trigger.
   */
  private XsBoolean evaluteGatingConditionT_Dental_Claim_Trigger() throws OMRuntimeException {
    try {
      return   XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(this.getM_Line_Of_Business(), Constants.constant7), XsInteger.ZERO));
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    
  }
  /**
   * Runs for situation 7. It raises the Medicare counter when Line_Of_Business equals
   * Constants.constant8, in the same pattern as the dental trigger.
   */
  public XsBoolean triggerT_Medicare_Claim_Trigger(List<SituationReference> situationList,List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "triggerT_Medicare_Claim_Trigger(List situationList, List terminateList)",
      "Entry: MCIID=" + this.getInstanceID());
    }
    XsBoolean returnValue = XsBoolean.FALSE;
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Medicare_Claim_Trigger(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

    if(evaluteGatingConditionT_Medicare_Claim_Trigger().toBoolean() ){
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "triggerT_Medicare_Claim_Trigger(List situationList, List terminateList)",
        "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Process_Claims/Medicare_Claim_trigger");
      }
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Medicare_Claim_Trigger(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

      BaseProcess_Claims owner = this;
      MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
      try {
        owner.incrementC_Medicare_Claims_Counter();
      } catch (Throwable t) {
        CounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "medicare_claims_counter","medicare_claims_counter", "incrementC_Medicare_Claims_Counter","INCREMENT");
        MCExceptionHandler.handleCounterExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
      }


      returnValue = XsBoolean.TRUE;

    } else {
      returnValue = XsBoolean.FALSE;
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
        "triggerT_Medicare_Claim_Trigger(List situationList, List terminateList)",
        "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
    }
    return returnValue;
  }

  /**
   * Direct comparison with no stored flag; a match opens the gate on every call.
   */
  private XsBoolean evaluteGatingConditionT_Medicare_Claim_Trigger() throws OMRuntimeException {
    try {
      return   XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(this.getM_Line_Of_Business(), Constants.constant8), XsInteger.ZERO));
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    
  }
  /**
   * Runs for situation 8. It raises the individual-claims counter when Line_Of_Business equals
   * Constants.constant9.
   */
  public XsBoolean triggerT_Individual_Claim_Trigger(List<SituationReference> situationList,List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "triggerT_Individual_Claim_Trigger(List situationList, List terminateList)",
      "Entry: MCIID=" + this.getInstanceID());
    }
    XsBoolean returnValue = XsBoolean.FALSE;
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Individual_Claim_Trigger(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

    if(evaluteGatingConditionT_Individual_Claim_Trigger().toBoolean() ){
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "triggerT_Individual_Claim_Trigger(List situationList, List terminateList)",
        "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Process_Claims/Individual_Claim_trigger");
      }
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Individual_Claim_Trigger(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

      BaseProcess_Claims owner = this;
      MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
      try {
        owner.incrementC_Individual_Claims_Counter();
      } catch (Throwable t) {
        CounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "individual_claims_counter","individual_claims_counter", "incrementC_Individual_Claims_Counter","INCREMENT");
        MCExceptionHandler.handleCounterExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
      }


      returnValue = XsBoolean.TRUE;

    } else {
      returnValue = XsBoolean.FALSE;
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
        "triggerT_Individual_Claim_Trigger(List situationList, List terminateList)",
        "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
    }
    return returnValue;
  }

  /**
   * Direct comparison with no stored flag, so repeated calls with a match each raise the counter.
   */
  private XsBoolean evaluteGatingConditionT_Individual_Claim_Trigger() throws OMRuntimeException {
    try {
      return   XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(this.getM_Line_Of_Business(), Constants.constant9), XsInteger.ZERO));
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    
  }
  /**
   * Runs for situation 9. It raises the group-claims counter when Line_Of_Business equals
   * Constants.constant10.
   */
  public XsBoolean triggerT_Group_Claim_Trigger(List<SituationReference> situationList,List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "triggerT_Group_Claim_Trigger(List situationList, List terminateList)",
      "Entry: MCIID=" + this.getInstanceID());
    }
    XsBoolean returnValue = XsBoolean.FALSE;
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Group_Claim_Trigger(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

    if(evaluteGatingConditionT_Group_Claim_Trigger().toBoolean() ){
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "triggerT_Group_Claim_Trigger(List situationList, List terminateList)",
        "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Process_Claims/Group_Claim_trigger");
      }
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Group_Claim_Trigger(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

      BaseProcess_Claims owner = this;
      MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
      try {
        owner.incrementC_Group_Claims_Counter();
      } catch (Throwable t) {
        CounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "group_claims_counter","group_claims_counter", "incrementC_Group_Claims_Counter","INCREMENT");
        MCExceptionHandler.handleCounterExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
      }


      returnValue = XsBoolean.TRUE;

    } else {
      returnValue = XsBoolean.FALSE;
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
        "triggerT_Group_Claim_Trigger(List situationList, List terminateList)",
        "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
    }
    return returnValue;
  }

  /**
   * Direct comparison with no stored flag. This is the last of the four line-of-business gates,
   * all fed by the one value that map 14 sets.
   */
  private XsBoolean evaluteGatingConditionT_Group_Claim_Trigger() throws OMRuntimeException {
    try {
      return   XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(this.getM_Line_Of_Business(), Constants.constant10), XsInteger.ZERO));
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    
  }
  /**
   * Runs for situation 10, queued by the reply exit handler. It has no stop check after the gate
   * because its only action is a list add: when the gate opens, it puts this instance on
   * terminateList for terminateInstances to act on.
   */
  public XsBoolean triggerT_Process_Termination_Trigger(List<SituationReference> situationList,List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
      "triggerT_Process_Termination_Trigger(List situationList, List terminateList)",
      "Entry: MCIID=" + this.getInstanceID());
    }
    XsBoolean returnValue = XsBoolean.FALSE;
      if(ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "triggerT_Process_Termination_Trigger(List situationList, List terminateList)",
              "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }

    if(evaluteGatingConditionT_Process_Termination_Trigger().toBoolean() ){
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "triggerT_Process_Termination_Trigger(List situationList, List terminateList)",
        "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Process_Claims/Process_Termination_Trigger");
      }
      // The reference pairs this instance with ret, so the later termination pass knows both the
      // context and the result that collects its outcome.
      terminateList.add(new SituationReference(this, ret));

      returnValue = XsBoolean.TRUE;

    } else {
      returnValue = XsBoolean.FALSE;
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
        "triggerT_Process_Termination_Trigger(List situationList, List terminateList)",
        "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
    }
    return returnValue;
  }

  /**
   * Change-to-true gate on the constant TRUE. It requests termination only once while its stored
   * flag remains TRUE.
   */
  private XsBoolean evaluteGatingConditionT_Process_Termination_Trigger() throws OMRuntimeException {
    try {
      XsBoolean previousEvaluation = this.getLastEvaluationT_Process_Termination_Trigger();
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "evaluteGatingConditionT_Process_Termination_Trigger()",
        "previousEvaluation is " + previousEvaluation);
      }
      XsBoolean currentEvaluation = XsBoolean.TRUE;
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,
        "evaluteGatingConditionT_Process_Termination_Trigger()",
        "currentEvaluation is " + currentEvaluation);
      }
      if(currentEvaluation!=null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()){
        if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME,
          "evaluteGatingConditionT_Process_Termination_Trigger()",
          "setting previousEvaluation to " + currentEvaluation);
        }
        this.setLastEvaluationT_Process_Termination_Trigger(currentEvaluation);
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
   * Hands the event to updateMonitoringContext and only logs the integer it returns; the caller
   * receives nothing back.
   */
  public void complete(EventWrapper event) throws OMRuntimeException {
    final String METHOD = "complete()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
          "Entry");
    }      
    int result = updateMonitoringContext(event);
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
          "Exit: result=" + result);
    }
  }
  /**
   * Ends the instance. It stops timers, stamps a termination time, marks the instance ready for
   * deletion and flags ret as terminated. The time is taken from the current event where possible.
   */
  public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME,"terminate","Entry: MCIID=" + this.getInstanceID());
      }
      // Timers are stopped before the instance is marked, so no timer is left pointing at an
      // instance already flagged for deletion.
      terminateTimers(ret);
      XsDateTime currentTime = null;
      // Any exception while reading the event's creation time, including a null currentEvent,
      // falls back to a default-constructed XsDateTime. Termination therefore still records a
      // time.
      try {
        currentTime = new XsDateTime(currentEvent.getCreationTime());
      } catch (Exception e) {
        currentTime = new XsDateTime();
      }
      setTerminationTime(currentTime);
      // Called after the termination time is set, so the instance is already fully stamped when it
      // is marked ready for deletion.
      setIsReadyForDeletionWrapperToTrue();
      // Marks the result object, so the caller that owns ret can see that this event ended the
      // instance.
      ret.setTerminated(true);
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME,"terminate","Exit: MCIID=" + this.getInstanceID());
      }
    }

    /**
     * Empty here: the class defines no timers, so terminate has nothing to cancel. A subclass can
     * override it.
     */
    public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {

    }

    /**
     * Routes a queued situation ID to its trigger method. Each case first returns early if the
     * stop flag is set, then runs the trigger inside a Throwable catch. Trigger failures are
     * reported with the trigger's name and condition text and do not escape.
     */
    public void triggerSituation(List<SituationReference> situationList,List<SituationReference> terminateList,int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
      switch (situationID) {
      case T_CLAIM_REQUEST_TRIGGER:
        // A set stop flag makes the whole method return, not just break out of the switch. No
        // later code exists after the switch, so the effect is the same, but the early exit is
        // logged as a cancel.
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "triggerSituation::T_CLAIM_REQUEST_TRIGGER",
                "Cancel: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        try {
          triggerT_Claim_Request_Trigger(situationList, terminateList, ret);
        } catch (Throwable t) {
          // The last argument is the gating expression text. It is null for the triggers whose
          // gate is the constant TRUE, and is filled in for those that compare a metric, as in the
          // generate-835 case below.
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim_request_trigger","Claim_request_trigger", "triggerT_Claim_Request_Trigger", null);
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
      case T_CLAIM_DATA_TRIGGER:
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "triggerSituation::T_CLAIM_DATA_TRIGGER",
                "Cancel: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        try {
          triggerT_Claim_Data_Trigger(situationList, terminateList, ret);
        } catch (Throwable t) {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim_data_trigger","Claim_data_trigger", "triggerT_Claim_Data_Trigger", null);
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
      case T_CLAIM_RESPONSE_TRIGGER:
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "triggerSituation::T_CLAIM_RESPONSE_TRIGGER",
                "Cancel: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        try {
          triggerT_Claim_Response_Trigger(situationList, terminateList, ret);
        } catch (Throwable t) {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim_response_trigger","Claim_response_trigger", "triggerT_Claim_Response_Trigger", null);
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
      case T_GENERATE_835_DOC:
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "triggerSituation::T_GENERATE_835_DOC",
                "Cancel: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        try {
          triggerT_Generate_835_Doc(situationList, terminateList, ret);
        } catch (Throwable t) {
          // The condition text reports the comparison that
          // evaluteGatingConditionT_Generate_835_Doc performs on Format, so an error log shows
          // which gate was being evaluated.
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Generate_835_Doc","Generate_835_Doc", "triggerT_Generate_835_Doc", "format eq \"835\"");
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
      case T_REMITTANCE_DATA_TRIGGER:
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "triggerSituation::T_REMITTANCE_DATA_TRIGGER",
                "Cancel: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        try {
          triggerT_Remittance_Data_Trigger(situationList, terminateList, ret);
        } catch (Throwable t) {
          // Reports the remittance gate's condition on Claim_Status_Indicator. That gate is
          // direct, so this case can run the trigger and fail again on a later event.
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Remittance_Data_Trigger","Remittance_Data_Trigger", "triggerT_Remittance_Data_Trigger", "Claim_Status_Indicator eq \"835\"");
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
      case T_INVALID_CLAIM_TRIGER:
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "triggerSituation::T_INVALID_CLAIM_TRIGER",
                "Cancel: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        try {
          triggerT_Invalid_Claim_Triger(situationList, terminateList, ret);
        } catch (Throwable t) {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Invalid_Claim_Triger","Invalid_Claim_Triger", "triggerT_Invalid_Claim_Triger", "format eq \"997\"");
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
      case T_DENTAL_CLAIM_TRIGGER:
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "triggerSituation::T_DENTAL_CLAIM_TRIGGER",
                "Cancel: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        try {
          triggerT_Dental_Claim_Trigger(situationList, terminateList, ret);
        } catch (Throwable t) {
          // The four line-of-business cases each pass their own condition text on
          // Line_Of_Business. A failure in one of them does not stop the others, which are queued
          // as separate IDs.
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Dental_Claim_trigger","Dental_Claim_trigger", "triggerT_Dental_Claim_Trigger", "Line_Of_Business eq \"Dental\"");
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
      case T_MEDICARE_CLAIM_TRIGGER:
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "triggerSituation::T_MEDICARE_CLAIM_TRIGGER",
                "Cancel: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        try {
          triggerT_Medicare_Claim_Trigger(situationList, terminateList, ret);
        } catch (Throwable t) {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Medicare_Claim_trigger","Medicare_Claim_trigger", "triggerT_Medicare_Claim_Trigger", "Line_Of_Business eq \"Medicare\"");
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
      case T_INDIVIDUAL_CLAIM_TRIGGER:
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "triggerSituation::T_INDIVIDUAL_CLAIM_TRIGGER",
                "Cancel: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        try {
          triggerT_Individual_Claim_Trigger(situationList, terminateList, ret);
        } catch (Throwable t) {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Individual_Claim_trigger","Individual_Claim_trigger", "triggerT_Individual_Claim_Trigger", "Line_Of_Business eq \"Individual\"");
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
      case T_GROUP_CLAIM_TRIGGER:
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "triggerSituation::T_GROUP_CLAIM_TRIGGER",
                "Cancel: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        try {
          triggerT_Group_Claim_Trigger(situationList, terminateList, ret);
        } catch (Throwable t) {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Group_Claim_trigger","Group_Claim_trigger", "triggerT_Group_Claim_Trigger", "Line_Of_Business eq \"Group\"");
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
      case T_PROCESS_TERMINATION_TRIGGER:
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "triggerSituation::T_PROCESS_TERMINATION_TRIGGER",
                "Cancel: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        try {
          triggerT_Process_Termination_Trigger(situationList, terminateList, ret);
        } catch (Throwable t) {
          // The termination case passes null as the condition text, matching its constant-TRUE
          // gate.
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Process Termination Trigger","Process_Termination_Trigger", "triggerT_Process_Termination_Trigger", null);
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
      // Any ID outside 0 to 10 is ignored without logging, so a wrong literal in an
      // addTriggeredElement call fails silently.
      default:
        break;
      }
   }
    /**
     * Returns the configuration from the constructor. Every exception-handler call uses it, and it
     * is public for callers of this context.
     */
    public Config getConfig() {
      return CONFIG;
    }
     
  /**
   * One metadata object per bean, built with fixed display name, ID and table identifiers. Its
   * instance ID is filled in lazily by the getter below.
   */
  private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("Process Claims", "Process_Claims", true, "PROCESSCLAIM", "DCL_PROCESSCLMS_20091031000434");
  
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
    // The persistent instance ID is written on every call. Child results created by the counter
    // branches therefore always carry the current ID, even if it was assigned after construction.
    staticMCInstanceMetadata.setMciID(this.getPersistentInstanceID());
    return staticMCInstanceMetadata;
  }

  public String getInstanceID() {
    // Gives the persistent numeric ID as decimal text, so 42 becomes "42". Every entry and exit
    // log line uses it as the MCIID value.
    return Long.toString(getPersistentInstanceID());
  }
  
  public String getFrameworkInstanceID() {
    // Same value as getInstanceID. It is used by the map methods' log lines, so both kinds of
    // trace show the same ID.
    return getInstanceID();
  }
  
  public String getLoggerPrefix() {
    // A fixed prefix shared by every bean of this model, unlike LOGGER_NAME, which also carries
    // the bean number.
    return "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434";
  }
  
}
