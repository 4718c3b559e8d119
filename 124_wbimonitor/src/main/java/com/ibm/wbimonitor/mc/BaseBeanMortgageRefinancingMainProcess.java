/*
 * Implements the monitoring context for one mortgage refinancing process instance. Each onIE_
 * handler stores its event as the current event and runs the metric maps bound to that event. Each
 * map reads a value from the event, or from metrics set by earlier events, and writes one metric.
 * The handler then passes its situation and termination lists to the inherited triggering and
 * termination steps. Three triggers, numbered 0 to 2, are dispatched through triggerSituation, and
 * the two underwriting triggers run further maps that derive approved or rejected figures. Map and
 * trigger failures go to MCExceptionHandler, and the stop flag in the shared result object cuts
 * trigger work short.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * The setM_ and getM_ metric accessors, triggerSitutations, terminateInstances,
 * addTriggeredElement, setCurrentEvent and updateMonitoringContext are not declared here, so Java
 * requires them to come from BaseMonitoringContext or a concrete subclass. This class only fixes
 * which maps and triggers run for which event and in what order. Adding a metric means writing a
 * new map method and calling it from the handler of the event that supplies the value.
 */
public abstract class BaseBeanMortgageRefinancingMainProcess
  extends BaseMonitoringContext
  implements BaseMortgageRefinancingMainProcess
{
  /**
   * Static, so one counter is shared by every instance of this class loaded by the same class
   * loader. Each construction reads the current value and then increments it. The value is used
   * only to number instances in log output through beanCount and LOGGER_NAME.
   */
  public static int counter = 1;
  /**
   * Post-increment gives this instance the old value. For example, if counter is 5 when the object
   * is built, beanCount becomes 5 and counter becomes 6, so the next instance gets 6.
   */
  private int beanCount = BaseBeanMortgageRefinancingMainProcess.counter++;
  /**
   * Used as the source-class argument of every logp call, so records from different context
   * objects carry distinct suffixes such as ":1" and ":2" while sharing one Logger. It must stay
   * below beanCount: instance field initializers run in textual order, so declaring it first would
   * read beanCount before assignment and always append 0.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseBeanMortgageRefinancingMainProcess:" + this.beanCount;
  /**
   * One Logger serves all instances and is created with a resource bundle name for its messages.
   * Every logp call in the class is wrapped in an isLoggable check for FINER or FINEST, so the
   * string concatenation of instance IDs and values is skipped when those levels are off.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseBeanMortgageRefinancingMainProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");
  
  /**
   * CONFIG is a blank final field declared near the end of the class, and Java requires it to be
   * assigned exactly once here. By the time this body runs, the superclass constructor and the
   * field initializers for beanCount, LOGGER_NAME and staticMCInstanceMetadata have already
   * executed. getConfig later hands this object to every MCExceptionHandler call.
   */
  public BaseBeanMortgageRefinancingMainProcess(Config config)
  {
    this.CONFIG = config;
  }
  
  /**
   * Runs map 0 and then map 1 for the process-entry event. Each map has its own try, so a failure
   * in map 0 is reported and map 1 is still attempted. Unlike the trigger methods, these handlers
   * do not check ret.isStopFurtherExecution between maps.
   */
  public void onIE_MortgageRefinancingMainProcessENTRY(EventWrapper event, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_MortgageRefinancingMainProcessENTRY", "Entry: MCIID=" + getInstanceID());
    }
    // Both lists are created fresh for every event, so nothing collected while handling one event
    // is carried into the next. situationList is passed to each map and then, with terminateList,
    // to triggerSitutations.
    java.util.List<SituationReference> situationList = new ArrayList();
    java.util.List<SituationReference> terminateList = new ArrayList();
    
    // Must come before the maps, because every map reads its input through getCurrentEvent(). If
    // this call were moved below them, the maps would read whatever event had been set before this
    // one.
    setCurrentEvent(event);
    try
    {
      fireMapMap_0(situationList);
    }
    catch (Throwable t)
    {
      // Catching Throwable rather than Exception means Errors raised during map evaluation are
      // reported too. The information object carries the metric display name, metric ID, map
      // method name and the model's expression text, which lets the handler identify the failing
      // map. ret is passed along so the handler can record the outcome on the same result object
      // that the trigger code later consults.
      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "MortgageRefinancingMainProcess Instance ID", "MortgageRefinancingMainProcess_Instance_ID", "fireMapMap_0", "MortgageRefinancingMainProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
    }
    try
    {
      fireMapMap_1(situationList);
    }
    catch (Throwable t)
    {
      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time Filter", "Time_Filter", "fireMapMap_1", "MortgageRefinancingMainProcessENTRY/predefinedData/creationTime ", null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
    }
    // The triggering step runs only after every map for this event has been attempted, so it sees
    // the metric values this event has just written. terminateInstances follows it, so
    // terminations are applied only after triggers have been processed.
    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_MortgageRefinancingMainProcessENTRY", "Exit: MCIID=" + getInstanceID());
    }
  }
  
  /**
   * No maps or triggers are bound to this event. The handler still records the event and runs the
   * triggering and termination steps with empty lists, so the inherited processing behind those
   * calls happens for this event as well.
   */
  public void onIE_MortgageRefinancingMainProcessEXIT(EventWrapper event, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_MortgageRefinancingMainProcessEXIT", "Entry: MCIID=" + getInstanceID());
    }
    java.util.List<SituationReference> situationList = new ArrayList();
    java.util.List<SituationReference> terminateList = new ArrayList();
    
    setCurrentEvent(event);
    
    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_MortgageRefinancingMainProcessEXIT", "Exit: MCIID=" + getInstanceID());
    }
  }
  
  /**
   * Follows the same shape as the process-exit handler: the event is recorded, and two empty lists
   * go to the triggering and termination steps without any map running.
   */
  public void onIE_InitiateMortgageRefinancingRequestCHANGED(EventWrapper event, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_InitiateMortgageRefinancingRequestCHANGED", "Entry: MCIID=" + getInstanceID());
    }
    java.util.List<SituationReference> situationList = new ArrayList();
    java.util.List<SituationReference> terminateList = new ArrayList();
    
    setCurrentEvent(event);
    
    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_InitiateMortgageRefinancingRequestCHANGED", "Exit: MCIID=" + getInstanceID());
    }
  }
  
  /**
   * Runs only map 2, which builds the borrower name from the request form carried in this change
   * event. A failure is reported with the concatenation expression, so the error names the metric
   * Borrower_Name.
   */
  public void onIE_MortgageRefinancingRequestFormCHANGED(EventWrapper event, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_MortgageRefinancingRequestFormCHANGED", "Entry: MCIID=" + getInstanceID());
    }
    java.util.List<SituationReference> situationList = new ArrayList();
    java.util.List<SituationReference> terminateList = new ArrayList();
    
    setCurrentEvent(event);
    try
    {
      fireMapMap_2(situationList);
    }
    catch (Throwable t)
    {
      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Borrower Name", "Borrower_Name", "fireMapMap_2", "fn:concat(MortgageRefinancingRequestFormCHANGED/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerfirstname , \" \", MortgageRefinancingRequestFormCHANGED/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerlastname)", null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
    }
    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_MortgageRefinancingRequestFormCHANGED", "Exit: MCIID=" + getInstanceID());
    }
  }
  
  /**
   * Another event with nothing bound to it. Only the current event is replaced before the
   * inherited steps run with empty lists.
   */
  public void onIE_Create_Mortgage_Refinancing_RequestENTRY(EventWrapper event, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Create_Mortgage_Refinancing_RequestENTRY", "Entry: MCIID=" + getInstanceID());
    }
    java.util.List<SituationReference> situationList = new ArrayList();
    java.util.List<SituationReference> terminateList = new ArrayList();
    
    setCurrentEvent(event);
    
    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Create_Mortgage_Refinancing_RequestENTRY", "Exit: MCIID=" + getInstanceID());
    }
  }
  
  /**
   * Runs maps 3, 4 and 5 in order. Maps 3 and 5 set Value_Of_Mortgage and IsHAModificationOpted,
   * and the maps fired by the underwriting triggers read those metrics when the underwrite exit
   * event arrives later. If this event never reaches the instance, those later maps work from
   * whatever values the metrics hold at that point.
   */
  public void onIE_Create_Mortgage_Refinancing_RequestEXIT(EventWrapper event, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Create_Mortgage_Refinancing_RequestEXIT", "Entry: MCIID=" + getInstanceID());
    }
    java.util.List<SituationReference> situationList = new ArrayList();
    java.util.List<SituationReference> terminateList = new ArrayList();
    
    setCurrentEvent(event);
    try
    {
      fireMapMap_3(situationList);
    }
    catch (Throwable t)
    {
      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Total Mortgage Value", "Value_of_Mortgage", "fireMapMap_3", "Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/mortgageoutstandingamount ", null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
    }
    try
    {
      fireMapMap_4(situationList);
    }
    catch (Throwable t)
    {
      // This expression string is only the description passed to the exception handler. The
      // comparisons that actually run are the compiled ones in fireMapMap_4, so editing this text
      // does not change the mapping.
      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "State", "State", "fireMapMap_4", "if (Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerstate eq \"TX\") then (\"Texas\") else if (Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerstate eq \"TN\") then (\"Tennessee\") else if (Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerstate eq \"MT\") then (\"Montana\") else if (Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerstate eq \"ND\") then (\"North Dakota\") else if (Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerstate eq \"MN\") then (\"Minnesota\") else if (Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerstate eq \"OR\") then (\"Oregon\") else if (Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerstate eq \"ID\") then (\"Idaho\") else if (Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerstate eq \"WY\") then (\"Wyoming\") else if (Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerstate eq \"SD\") then (\"South Dakota\") else if (Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerstate eq \"IA\") then (\"Iowa\") else if (Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerstate eq \"MO\") then (\"Missouri\") else if (Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerstate eq \"KS\") then (\"Kansas\") else if (Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerstate eq \"CO\") then (\"Colorado\") else if (Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerstate eq \"UT\") then (\"Utah\") else if  (Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerstate eq \"NV\") then (\"Nevada\") else if (Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerstate eq \"CA\") then (\"California\") else if (Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerstate eq \"AZ\") then (\"Arizona\") else if (Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerstate eq \"NM\") then (\"New Mexico\") else if (Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerstate eq \"GA\") then (\"Georgia\") else if (Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/borrowerstate eq \"AR\") then (\"Arkansas\") else (\"others\")", null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
    }
    try
    {
      fireMapMap_5(situationList);
    }
    catch (Throwable t)
    {
      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "isHAModificationOpted", "isHAModificationOpted", "fireMapMap_5", "Create_Mortgage_Refinancing_RequestEXIT/MortgageRefinancingRequestForm/MortgageRefinancingRequest/isHAModificationOpted eq \"Yes\"", null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
    }
    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Create_Mortgage_Refinancing_RequestEXIT", "Exit: MCIID=" + getInstanceID());
    }
  }
  
  /**
   * The work-item creation event has no maps or triggers, so only the event is recorded and empty
   * lists are passed on.
   */
  public void onIE_Create_Mortgage_Refinancing_RequestWI_CREATED(EventWrapper event, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Create_Mortgage_Refinancing_RequestWI_CREATED", "Entry: MCIID=" + getInstanceID());
    }
    java.util.List<SituationReference> situationList = new ArrayList();
    java.util.List<SituationReference> terminateList = new ArrayList();
    
    setCurrentEvent(event);
    
    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Create_Mortgage_Refinancing_RequestWI_CREATED", "Exit: MCIID=" + getInstanceID());
    }
  }
  
  /**
   * Runs map 6 to record the event nature as the initiate status, then queues trigger 0 for this
   * event.
   */
  public void onIE_Initiate_Mortgage_RefinancingENTRY(EventWrapper event, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Initiate_Mortgage_RefinancingENTRY", "Entry: MCIID=" + getInstanceID());
    }
    java.util.List<SituationReference> situationList = new ArrayList();
    java.util.List<SituationReference> terminateList = new ArrayList();
    
    setCurrentEvent(event);
    try
    {
      fireMapMap_6(situationList);
    }
    catch (Throwable t)
    {
      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Initiate Mortgage Refinancing Status", "Initiate_Mortgage_Refinancing_Status", "fireMapMap_6", "Initiate_Mortgage_RefinancingENTRY/BPELData/wbi:eventNature ", null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
    }
    // Queued after map 6, so the state trigger is processed once the status metric has been
    // updated. The 0 is the situation ID that triggerSituation switches on, equal to
    // T_STATE_TRIGGER. This context and ret are passed along with it.
    addTriggeredElement(situationList, this, 0, ret);

    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Initiate_Mortgage_RefinancingENTRY", "Exit: MCIID=" + getInstanceID());
    }
  }
  
  /**
   * Map 7 writes the same Initiate_Mortgage_Refinancing_Status metric as map 6, from the same
   * eventNature path. The metric therefore holds the nature of whichever of the entry and exit
   * events was handled last.
   */
  public void onIE_Initiate_Mortgage_RefinancingEXIT(EventWrapper event, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Initiate_Mortgage_RefinancingEXIT", "Entry: MCIID=" + getInstanceID());
    }
    java.util.List<SituationReference> situationList = new ArrayList();
    java.util.List<SituationReference> terminateList = new ArrayList();
    
    setCurrentEvent(event);
    try
    {
      fireMapMap_7(situationList);
    }
    catch (Throwable t)
    {
      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Initiate Mortgage Refinancing Status", "Initiate_Mortgage_Refinancing_Status", "fireMapMap_7", "Initiate_Mortgage_RefinancingEXIT/BPELData/wbi:eventNature ", null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
    }
    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Initiate_Mortgage_RefinancingEXIT", "Exit: MCIID=" + getInstanceID());
    }
  }
  
  /**
   * Map 8 and map 9 on the matching exit event both write Collate_Mortgage_Details_Status from
   * eventNature. After both events, the metric reflects the later one.
   */
  public void onIE_Collate_Mortgage_DetailsENTRY(EventWrapper event, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Collate_Mortgage_DetailsENTRY", "Entry: MCIID=" + getInstanceID());
    }
    java.util.List<SituationReference> situationList = new ArrayList();
    java.util.List<SituationReference> terminateList = new ArrayList();
    
    setCurrentEvent(event);
    try
    {
      fireMapMap_8(situationList);
    }
    catch (Throwable t)
    {
      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Collate Mortgage Details Status", "Collate_Mortgage_Details_Status", "fireMapMap_8", "Collate_Mortgage_DetailsENTRY/BPELData/wbi:eventNature ", null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
    }
    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Collate_Mortgage_DetailsENTRY", "Exit: MCIID=" + getInstanceID());
    }
  }
  
  /**
   * Exit counterpart of the collate entry handler. No trigger is queued here, only the status map.
   */
  public void onIE_Collate_Mortgage_DetailsEXIT(EventWrapper event, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Collate_Mortgage_DetailsEXIT", "Entry: MCIID=" + getInstanceID());
    }
    java.util.List<SituationReference> situationList = new ArrayList();
    java.util.List<SituationReference> terminateList = new ArrayList();
    
    setCurrentEvent(event);
    try
    {
      fireMapMap_9(situationList);
    }
    catch (Throwable t)
    {
      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Collate Mortgage Details Status", "Collate_Mortgage_Details_Status", "fireMapMap_9", "Collate_Mortgage_DetailsEXIT/BPELData/wbi:eventNature ", null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
    }
    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Collate_Mortgage_DetailsEXIT", "Exit: MCIID=" + getInstanceID());
    }
  }
  
  /**
   * Map 10 records eventNature into Underwrite_Mortgage_Status. No trigger is queued on entry; the
   * underwriting decision is handled on the exit event.
   */
  public void onIE_Underwrite_MortgageENTRY(EventWrapper event, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Underwrite_MortgageENTRY", "Entry: MCIID=" + getInstanceID());
    }
    java.util.List<SituationReference> situationList = new ArrayList();
    java.util.List<SituationReference> terminateList = new ArrayList();
    
    setCurrentEvent(event);
    try
    {
      fireMapMap_10(situationList);
    }
    catch (Throwable t)
    {
      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Underwrite Mortgage Status", "Underwrite_Mortgage_Status", "fireMapMap_10", "Underwrite_MortgageENTRY/BPELData/wbi:eventNature", null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
    }
    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Underwrite_MortgageENTRY", "Exit: MCIID=" + getInstanceID());
    }
  }
  
  /**
   * Runs map 11 first, so the status metric is current before the approval and rejection triggers
   * are queued.
   */
  public void onIE_Underwrite_MortgageEXIT(EventWrapper event, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Underwrite_MortgageEXIT", "Entry: MCIID=" + getInstanceID());
    }
    java.util.List<SituationReference> situationList = new ArrayList();
    java.util.List<SituationReference> terminateList = new ArrayList();
    
    setCurrentEvent(event);
    try
    {
      fireMapMap_11(situationList);
    }
    catch (Throwable t)
    {
      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Underwrite Mortgage Status", "Underwrite_Mortgage_Status", "fireMapMap_11", "Underwrite_MortgageEXIT/BPELData/wbi:eventNature ", null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
    }
    // Trigger 1 is queued before trigger 2. Their gating conditions compare the same status path
    // against Constants.constant48, and the reject condition is the fn:not of the approve
    // condition. So, when evaluation succeeds, only one of the two runs its maps for a given
    // event.
    addTriggeredElement(situationList, this, 1, ret);
    
    addTriggeredElement(situationList, this, 2, ret);

    
    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Underwrite_MortgageEXIT", "Exit: MCIID=" + getInstanceID());
    }
  }
  
  /**
   * The reply entry event carries no bound maps. Only the event is recorded before the inherited
   * steps run.
   */
  public void onIE_Mortgage_Refinancing_ReplyENTRY(EventWrapper event, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Mortgage_Refinancing_ReplyENTRY", "Entry: MCIID=" + getInstanceID());
    }
    java.util.List<SituationReference> situationList = new ArrayList();
    java.util.List<SituationReference> terminateList = new ArrayList();
    
    setCurrentEvent(event);
    
    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Mortgage_Refinancing_ReplyENTRY", "Exit: MCIID=" + getInstanceID());
    }
  }
  
  /**
   * Map 12 reads the final refinancing status from the reply payload into Mortgage_Status. No
   * trigger is queued here.
   */
  public void onIE_Mortgage_Refinancing_ReplyEXIT(EventWrapper event, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Mortgage_Refinancing_ReplyEXIT", "Entry: MCIID=" + getInstanceID());
    }
    java.util.List<SituationReference> situationList = new ArrayList();
    java.util.List<SituationReference> terminateList = new ArrayList();
    
    setCurrentEvent(event);
    try
    {
      fireMapMap_12(situationList);
    }
    catch (Throwable t)
    {
      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Mortgage Status", "Mortgage_Status", "fireMapMap_12", "Mortgage_Refinancing_ReplyEXIT/MortgageRefinancingResponse/bo0:UnderwriteMortgageResponse/bo3:MortgageRefinancingStatus", null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
    }
    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "onIE_Mortgage_Refinancing_ReplyEXIT", "Exit: MCIID=" + getInstanceID());
    }
  }
  
  /**
   * Reads ECSCurrentID from the event header into the instance-ID metric. Every map in the class
   * follows the same pattern. An OMRuntimeException is rethrown unchanged so it is not wrapped
   * twice, while any other Exception is wrapped in one, so callers deal with a single type. Errors
   * are not caught here and reach the caller's Throwable catch.
   */
  public void fireMapMap_0(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_0(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    try
    {
      // The cast matches the String.class passed as the requested type. A value of another type
      // would raise ClassCastException, which the catch below wraps in OMRuntimeException. The
      // model identifier string is the same in every lookup in this class.
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_0(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_MortgageRefinancingMainProcess_Instance_ID(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_0(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * Reads eventNature from eventPointData into Initiate_Mortgage_Refinancing_Status. Maps 7 to 11
   * use the identical path and differ only in which status setter they call. The value stored is
   * therefore whatever nature the current event reports, such as an entry or exit marker.
   */
  public void fireMapMap_6(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_6(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    try
    {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_6(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Initiate_Mortgage_Refinancing_Status(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_6(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * Same read as map 6 against the exit event. Keeping a separate method gives failure reports a
   * distinct map name, fireMapMap_7.
   */
  public void fireMapMap_7(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_7(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    try
    {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_7(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Initiate_Mortgage_Refinancing_Status(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_7(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * Writes the collate status on the collate entry event, using the same eventNature path as the
   * other status maps.
   */
  public void fireMapMap_8(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_8(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    try
    {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_8(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Collate_Mortgage_Details_Status(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_8(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * Writes the collate status on the collate exit event. Because it follows map 8 in time, it
   * overwrites the entry value.
   */
  public void fireMapMap_9(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_9(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    try
    {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_9(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Collate_Mortgage_Details_Status(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_9(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * Writes the underwriting status from the entry event. No trigger depends on it directly, since
   * the gating conditions read the response payload instead.
   */
  public void fireMapMap_10(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_10(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    try
    {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_10(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Underwrite_Mortgage_Status(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_10(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * Runs on the underwrite exit event just before triggers 1 and 2 are queued, so
   * Underwrite_Mortgage_Status is already updated when their maps run.
   */
  public void fireMapMap_11(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_11(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    try
    {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_11(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Underwrite_Mortgage_Status(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_11(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * Builds Borrower_Name by joining three parts in order: the first name, Constants.constant1 and
   * the last name, all read from the MortgageRefinancingRequestForm content. For example, first
   * name Ann and last name Lee give "Ann" followed by constant1 followed by "Lee". Both names are
   * read with separate lookups on the same event.
   */
  public void fireMapMap_2(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_2(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    try
    {
      // Each part is marshalled to XsAnyAtomicType because fnConcat takes atomic values. The first
      // two parts are fixed parameters and any further parts go in the trailing array, so adding a
      // fourth part means adding an array element.
      XsString exprOutput = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)
        InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerfirstname/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class), 
        (XsAnyAtomicType)
        InternalMarshall.instance.marshall(Constants.constant1, XsAnyAtomicType.class), new XsAnyAtomicType[] {(XsAnyAtomicType)
        InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerlastname/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class) });
      
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_2(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Borrower_Name(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_2(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * Reads mortgageoutstandingamount as a Double, matching the requested Double.class, and converts
   * it to XsDecimal for Value_Of_Mortgage. For example, text "250000.5" becomes the Double
   * 250000.5 and then the decimal 250000.5. The approval and rejection maps later copy this
   * metric.
   */
  public void fireMapMap_3(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_3(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    try
    {
      XsDecimal exprOutput = XPathFunctionsAndOperators.xsDecimal_PreservingNull((Double)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/mortgageoutstandingamount/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", Double.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_3(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Value_Of_Mortgage(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_3(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * Reads the creationTime attribute of the first CommonBaseEvent as a string and parses it as
   * xs:dateTime into Time_Filter. The [1] predicate is 1-based, so only the first event element is
   * used when several are present. A string that cannot be parsed raises an exception, which is
   * wrapped below.
   */
  public void fireMapMap_1(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_1(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    try
    {
      XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_1(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Time_Filter(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_1(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * Sets the State metric from the request form. It runs on the same event as maps 3 and 5 and
   * reads only the event, so it does not depend on their results.
   */
  public void fireMapMap_4(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_4(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    // The assignment is a chain of conditional expressions tested top to bottom, and the first
    // match wins. Each test re-reads borrowerstate, compares it with fnCompare, treats a result of
    // 0 as equal, and converts that to a Java boolean through fnBoolean. Test constantN yields
    // constant(44 minus N) from constant2 through constant20, for example constant2 gives
    // constant42 and constant20 gives constant24. The last test, constant21, yields constant22,
    // and constant23 is the fallback. A new code needs both a test constant and a result constant
    // inserted before that fallback.
    try
    {
      // Maps the borrower's state code to the state name, "others" when no code matches
      XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant2), XsInteger.ZERO)).toBoolean() ? Constants.constant42
        : XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant3), XsInteger.ZERO)).toBoolean() ? Constants.constant41
        : XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant4), XsInteger.ZERO)).toBoolean() ? Constants.constant40
        : XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant5), XsInteger.ZERO)).toBoolean() ? Constants.constant39
        : XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant6), XsInteger.ZERO)).toBoolean() ? Constants.constant38
        : XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant7), XsInteger.ZERO)).toBoolean() ? Constants.constant37
        : XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant8), XsInteger.ZERO)).toBoolean() ? Constants.constant36
        : XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant9), XsInteger.ZERO)).toBoolean() ? Constants.constant35
        : XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant10), XsInteger.ZERO)).toBoolean() ? Constants.constant34
        : XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant11), XsInteger.ZERO)).toBoolean() ? Constants.constant33
        : XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant12), XsInteger.ZERO)).toBoolean() ? Constants.constant32
        : XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant13), XsInteger.ZERO)).toBoolean() ? Constants.constant31
        : XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant14), XsInteger.ZERO)).toBoolean() ? Constants.constant30
        : XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant15), XsInteger.ZERO)).toBoolean() ? Constants.constant29
        : XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant16), XsInteger.ZERO)).toBoolean() ? Constants.constant28
        : XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant17), XsInteger.ZERO)).toBoolean() ? Constants.constant27
        : XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant18), XsInteger.ZERO)).toBoolean() ? Constants.constant26
        : XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant19), XsInteger.ZERO)).toBoolean() ? Constants.constant25
        : XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant20), XsInteger.ZERO)).toBoolean() ? Constants.constant24
        : XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant21), XsInteger.ZERO)).toBoolean() ? Constants.constant22 : Constants.constant23;
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_4(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_State(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_4(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * Reads the status from the MortgageRefinancingResponse content, using the bo0 and bo3 prefixed
   * elements. The prefixes must match those in the event payload or the lookup will not find the
   * element. The gating conditions use a different content name, UnderwriteMortgageResponse, for
   * their status.
   */
  public void fireMapMap_12(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_12(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    try
    {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingResponse']/wbi:value/bo0:UnderwriteMortgageResponse/bo3:MortgageRefinancingStatus/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_12(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Mortgage_Status(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_12(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * Copies Value_Of_Mortgage into Rejected_Mortgage_Value without reading the event. It is called
   * only from the reject trigger, so it reflects whatever value map 3 last stored for this
   * instance.
   */
  public void fireMapMap_25(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_25(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    try
    {
      XsDecimal exprOutput = getM_Value_Of_Mortgage();
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_25(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Rejected_Mortgage_Value(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_25(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * Copies Value_Of_Mortgage into Value_Of_Approved_Mortgage. It is called only by the approval
   * trigger, as the first of that trigger's six maps.
   */
  public void fireMapMap_26(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_26(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    try
    {
      XsDecimal exprOutput = getM_Value_Of_Mortgage();
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_26(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Value_Of_Approved_Mortgage(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_26(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * Stores the fixed Constants.constant44 in Approved_Mortgage_Count. The failure report records
   * the model expression as "1", and since no event is read, only the setter can make this map
   * fail.
   */
  public void fireMapMap_27(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_27(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    try
    {
      XsInteger exprOutput = Constants.constant44;
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_27(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Approved_Mortgage_Count(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_27(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * Same constant as map 27, written to Rejected_Mortgage_Volume. It is called only by the reject
   * trigger, after map 25.
   */
  public void fireMapMap_28(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_28(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    try
    {
      XsInteger exprOutput = Constants.constant44;
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_28(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Rejected_Mortgage_Volume(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_28(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * fnCompare returns 0 when the form value equals Constants.constant45, and opNumericEqual
   * against XsInteger.ZERO turns that into an XsBoolean. So the metric is true only for an exact
   * match: a comparison result of -1 or 1 stores false. The result feeds maps 30 to 33.
   */
  public void fireMapMap_5(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_5(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    try
    {
      XsBoolean exprOutput = XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/isHAModificationOpted/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant45), XsInteger.ZERO);
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_5(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_IsHAModificationOpted(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_5(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * HA_Volume gets constant43 when IsHAModificationOpted is true and constant46 otherwise. Map 31
   * uses the same test with the results swapped, so for each approved request exactly one of the
   * two volumes receives constant43.
   */
  public void fireMapMap_30(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_30(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    try
    {
      XsInteger exprOutput = XPathFunctionsAndOperators.fnBoolean(getM_IsHAModificationOpted()).toBoolean() ? Constants.constant43 : Constants.constant46;
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_30(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_HA_Volume(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_30(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * Mirror image of map 30: Refinance_Volume gets constant46 when the HA option is set and
   * constant43 when it is not.
   */
  public void fireMapMap_31(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_31(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    try
    {
      XsInteger exprOutput = XPathFunctionsAndOperators.fnBoolean(getM_IsHAModificationOpted()).toBoolean() ? Constants.constant46 : Constants.constant43;
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_31(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Refinance_Volume(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_31(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * Refinance_Mortgage_Value gets constant47 for HA requests and the mortgage value otherwise. Map
   * 33 swaps the branches, so the mortgage value lands in exactly one of the two value metrics.
   */
  public void fireMapMap_32(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_32(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    try
    {
      XsDecimal exprOutput = XPathFunctionsAndOperators.fnBoolean(getM_IsHAModificationOpted()).toBoolean() ? Constants.constant47 : getM_Value_Of_Mortgage();
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_32(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Refinance_Mortgage_Value(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_32(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * HA_Value receives the mortgage value only when IsHAModificationOpted is true, and constant47
   * otherwise. It is the last map the approval trigger runs.
   */
  public void fireMapMap_33(java.util.List<SituationReference> situationList)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_33(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    try
    {
      XsDecimal exprOutput = XPathFunctionsAndOperators.fnBoolean(getM_IsHAModificationOpted()).toBoolean() ? getM_Value_Of_Mortgage() : Constants.constant47;
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "fireMapMap_33(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_HA_Value(exprOutput);
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "fireMapMap_33(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  /**
   * Returns TRUE when the gating condition holds and FALSE otherwise, or FALSE at once when the
   * stop flag is already set. This trigger fires no maps, so its only effects are the log records
   * and the returned value.
   */
  public XsBoolean triggerT_State_Trigger(java.util.List<SituationReference> situationList, java.util.List<SituationReference> terminateList, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerT_State_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
    }
    XsBoolean 
    
      returnValue = XsBoolean.FALSE;
    // The stop flag is checked first, so a stop requested by earlier map or trigger handling
    // prevents the gating condition from being evaluated at all.
    if (ret.isStopFurtherExecution())
    {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerT_State_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
      }
      return XsBoolean.FALSE;
    }
    if (evaluteGatingConditionT_State_Trigger().toBoolean())
    {
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "triggerT_State_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] MortgageRefinancingMainProcess/State_Trigger");
      }
      returnValue = XsBoolean.TRUE;
    }
    else
    {
      returnValue = XsBoolean.FALSE;
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerT_State_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
    }
    return returnValue;
  }
  
  /**
   * The state trigger is ungated: the condition is the constant TRUE, so the trigger fires
   * whenever it is dispatched and the stop flag is clear.
   */
  private XsBoolean evaluteGatingConditionT_State_Trigger()
    throws OMRuntimeException
  {
    try
    {
      return XsBoolean.TRUE;
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
  }
  
  /**
   * When the status equals Constants.constant48, runs maps 26, 27, 30, 31, 32 and 33 in that order
   * and returns TRUE. The stop flag is checked before each map, and once it is set the method
   * returns FALSE and skips the remaining maps. Each map failure goes to MCExceptionHandler, whose
   * handling decides whether later maps still run.
   */
  public XsBoolean triggerT_Underwrite_Approved_Trigger(java.util.List<SituationReference> situationList, java.util.List<SituationReference> terminateList, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerT_Underwrite_Approved_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
    }
    XsBoolean 
    
      returnValue = XsBoolean.FALSE;
    if (ret.isStopFurtherExecution())
    {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerT_Underwrite_Approved_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
      }
      return XsBoolean.FALSE;
    }
    if (evaluteGatingConditionT_Underwrite_Approved_Trigger().toBoolean())
    {
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "triggerT_Underwrite_Approved_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] MortgageRefinancingMainProcess/Underwrite_Approved_Trigger");
      }
      if (ret.isStopFurtherExecution())
      {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerT_Underwrite_Approved_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      try
      {
        fireMapMap_26(situationList);
      }
      catch (Throwable t)
      {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Approved Mortgage Value", "Value_of_Approved_Mortgage", "fireMapMap_26", "Value_of_Mortgage", null);
        
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
      }
      // Repeated after every map so that a stop recorded during the previous map's failure
      // handling leaves later metrics untouched. For example, if map 27 leads to a stop, maps 30
      // to 33 do not run.
      if (ret.isStopFurtherExecution())
      {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerT_Underwrite_Approved_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      try
      {
        fireMapMap_27(situationList);
      }
      catch (Throwable t)
      {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Approved Mortgage Volume", "Approved_Mortgage_Count", "fireMapMap_27", "1", null);
        
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
      }
      if (ret.isStopFurtherExecution())
      {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerT_Underwrite_Approved_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      try
      {
        fireMapMap_30(situationList);
      }
      catch (Throwable t)
      {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "HA Volume", "HA_Volume", "fireMapMap_30", "if(isHAModificationOpted ) then 1 else 0", null);
        
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
      }
      if (ret.isStopFurtherExecution())
      {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerT_Underwrite_Approved_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      try
      {
        fireMapMap_31(situationList);
      }
      catch (Throwable t)
      {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Refinance Volume", "Refinance_Volume", "fireMapMap_31", "if(isHAModificationOpted ) then 0 else 1", null);
        
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
      }
      if (ret.isStopFurtherExecution())
      {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerT_Underwrite_Approved_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      try
      {
        fireMapMap_32(situationList);
      }
      catch (Throwable t)
      {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Refinance Mortgage Value", "Refinance_Mortgage_Value", "fireMapMap_32", "if(isHAModificationOpted ) then 0 else Value_of_Mortgage ", null);
        
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
      }
      if (ret.isStopFurtherExecution())
      {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerT_Underwrite_Approved_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      try
      {
        fireMapMap_33(situationList);
      }
      catch (Throwable t)
      {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "HA Value", "HA_Value", "fireMapMap_33", "if(isHAModificationOpted ) then Value_of_Mortgage else 0", null);
        
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
      }
      // There is no stop check after map 33, so TRUE is returned even when map 33's failure
      // handling set the stop flag.
      returnValue = XsBoolean.TRUE;
    }
    else
    {
      returnValue = XsBoolean.FALSE;
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerT_Underwrite_Approved_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
    }
    return returnValue;
  }
  
  /**
   * Reads the status from the UnderwriteMortgageResponse content and tests it against
   * Constants.constant48 with an XPath general comparison, then converts the result to a boolean.
   * The failure metadata in triggerSituation shows the model condition as an equality with
   * 'Approve'.
   */
  private XsBoolean evaluteGatingConditionT_Underwrite_Approved_Trigger()
    throws OMRuntimeException
  {
    try
    {
      return XPathFunctionsAndOperators.fnBoolean(
        XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)this.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='UnderwriteMortgageResponse']/wbi:value/bo3:MortgageRefinancingStatus/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant48));
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
  }
  
  /**
   * Runs map 25 and then map 28 when the status does not match, with the same stop-flag checks
   * before each map as in the approval trigger. TRUE is returned once both maps have been
   * attempted.
   */
  public XsBoolean triggerT_Underwrite_Reject_Trigger(java.util.List<SituationReference> situationList, java.util.List<SituationReference> terminateList, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerT_Underwrite_Reject_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
    }
    XsBoolean 
    
      returnValue = XsBoolean.FALSE;
    if (ret.isStopFurtherExecution())
    {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerT_Underwrite_Reject_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
      }
      return XsBoolean.FALSE;
    }
    if (evaluteGatingConditionT_Underwrite_Reject_Trigger().toBoolean())
    {
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "triggerT_Underwrite_Reject_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] MortgageRefinancingMainProcess/Underwrite_Reject_Trigger");
      }
      if (ret.isStopFurtherExecution())
      {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerT_Underwrite_Reject_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      try
      {
        fireMapMap_25(situationList);
      }
      catch (Throwable t)
      {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Rejected Mortgage Value", "Rejected_Mortgage_Value", "fireMapMap_25", "Value_of_Mortgage ", null);
        
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
      }
      if (ret.isStopFurtherExecution())
      {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerT_Underwrite_Reject_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      try
      {
        fireMapMap_28(situationList);
      }
      catch (Throwable t)
      {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Rejected Mortgage Volume", "Rejected_Mortgage_Volume", "fireMapMap_28", "1", null);
        
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
      }
      // As in the approval trigger, the result is TRUE even if map 28's failure handling requested
      // a stop.
      returnValue = XsBoolean.TRUE;
    }
    else
    {
      returnValue = XsBoolean.FALSE;
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerT_Underwrite_Reject_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
    }
    return returnValue;
  }
  
  /**
   * Wraps the approval comparison in fnNot, so for any status that can be read, exactly one of the
   * two underwriting gates is true. If reading the status throws, both gates throw the same
   * wrapped exception.
   */
  private XsBoolean evaluteGatingConditionT_Underwrite_Reject_Trigger()
    throws OMRuntimeException
  {
    try
    {
      return XPathFunctionsAndOperators.fnBoolean(
        XPathFunctionsAndOperators.fnNot(
        XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)this.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='UnderwriteMortgageResponse']/wbi:value/bo3:MortgageRefinancingStatus/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant48)));
    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
  }
  
  /**
   * Delegates to updateMonitoringContext with the given event. The integer result is only logged
   * at FINEST level and is not returned or checked.
   */
  public void complete(EventWrapper event)
    throws OMRuntimeException
  {
    String METHOD = "complete()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "complete()", "Entry");
    }
    int result = updateMonitoringContext(event);
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "complete()", "Exit: result=" + result);
    }
  }
  
  /**
   * The order matters: timers are stopped first, then the termination time is stamped, then the
   * instance is flagged for deletion, and finally ret is marked terminated so the caller can see
   * the outcome.
   */
  public void terminate(MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID());
    }
    terminateTimers(ret);
    XsDateTime currentTime = null;
    try
    {
      // Takes the termination time from the creation time of the event being processed. If no
      // current event is set, the resulting NullPointerException is an Exception and is caught
      // below.
      currentTime = new XsDateTime(this.currentEvent.getCreationTime());
    }
    catch (Exception e)
    {
      // Any failure in reading or converting the creation time falls back to an XsDateTime built
      // with its no-argument constructor, so termination always records some time.
      currentTime = new XsDateTime();
    }
    setTerminationTime(currentTime);
    setIsReadyForDeletionWrapperToTrue();
    ret.setTerminated(true);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID());
    }
  }
  
  /**
   * Empty because this context defines no timers. terminate still calls it first, so an override
   * in a subclass would release its timers before the termination time is set.
   */
  public void terminateTimers(MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {}
  
  /**
   * Dispatches on the situation ID passed to addTriggeredElement: 0, 1 and 2 select the state,
   * approval and rejection triggers. Each case returns without running its trigger when the stop
   * flag is set. Any Throwable from the trigger is reported with TriggerExecutionInformation. The
   * boolean each trigger returns is not used here.
   */
  public void triggerSituation(java.util.List<SituationReference> situationList, java.util.List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    switch (situationID)
    {
    case 0: 
      if (ret.isStopFurtherExecution())
      {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerSituation::" + "T_STATE_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        }
        return;
      }
      try
      {
        triggerT_State_Trigger(situationList, terminateList, ret);
        break;
      }
      catch (Throwable t)
      {
        // The expression argument is null because the state trigger has no gating expression. The
        // two underwriting cases pass their model condition text instead.
        TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "State Trigger", "State_Trigger", "triggerT_State_Trigger", null);
        MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
        break;
      }
    case 1: 
      if (ret.isStopFurtherExecution())
      {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerSituation::" + "T_UNDERWRITE_APPROVED_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        }
        return;
      }
      try
      {
        triggerT_Underwrite_Approved_Trigger(situationList, terminateList, ret);
        break;
      }
      catch (Throwable t)
      {
        TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Underwrite Approved Trigger", "Underwrite_Approved_Trigger", "triggerT_Underwrite_Approved_Trigger", "Underwrite_MortgageEXIT/UnderwriteMortgageResponse/bo3:MortgageRefinancingStatus ='Approve'");
        
        MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
        break;
      }
    case 2: 
      if (ret.isStopFurtherExecution())
      {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerSituation::" + "T_UNDERWRITE_REJECT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        }
        return;
      }
      try
      {
        triggerT_Underwrite_Reject_Trigger(situationList, terminateList, ret);
        break;
      }
      catch (Throwable t)
      {
        TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Underwrite Reject Trigger", "Underwrite_Reject_Trigger", "triggerT_Underwrite_Reject_Trigger", "Underwrite_MortgageEXIT/UnderwriteMortgageResponse/bo3:MortgageRefinancingStatus != 'Approve'");
        
        MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, this.LOGGER_NAME);
        break;
      }
    // Unknown IDs are ignored silently, so a new trigger must get both a T_ constant and a case
    // here or it will never run.
    default:
      break;
    }
  }
  
  /**
   * Returns the configuration given to the constructor. Every MCExceptionHandler call in this
   * class obtains it through this method.
   */
  public Config getConfig()
  {
    return this.CONFIG;
  }
  
  /**
   * One metadata object is held per context and reused on every call to
   * getStaticMCInstanceMetadata, which updates its MCI ID before returning it.
   */
  private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", true, "MORTGAGEREFINANCINGMM", "DCL_MRTGGRFNNCN_20091030113852");
  private final Config CONFIG;
  /**
   * These values must match the case labels in triggerSituation and the IDs passed to
   * addTriggeredElement in the underwriting and initiate handlers.
   */
  static final int T_STATE_TRIGGER = 0;
  static final int T_UNDERWRITE_APPROVED_TRIGGER = 1;
  static final int T_UNDERWRITE_REJECT_TRIGGER = 2;
  
  /**
   * Sets the ID on the shared object on every call rather than once, so the returned metadata
   * always carries the current persistent ID. Callers all receive the same object and see this
   * update.
   */
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata()
  {
    this.staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
    return this.staticMCInstanceMetadata;
  }
  
  /**
   * Formats the persistent ID as a decimal string, for example 1024 becomes "1024". This string is
   * what every log record in the class shows as MCIID.
   */
  public String getInstanceID()
  {
    return Long.toString(getPersistentInstanceID());
  }
  
  /**
   * Returns the same value as getInstanceID. The map methods log through this accessor while the
   * handlers and triggers log through getInstanceID.
   */
  public String getFrameworkInstanceID()
  {
    return getInstanceID();
  }
  
  /**
   * Returns the same package-style prefix that begins the logger name and LOGGER_NAME, without the
   * class name or instance suffix.
   */
  public String getLoggerPrefix()
  {
    return "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852";
  }
}
