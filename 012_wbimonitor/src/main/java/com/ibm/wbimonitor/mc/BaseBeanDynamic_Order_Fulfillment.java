/*
 * Handles inbound events for one monitoring-context instance of an order-fulfillment model. Each
 * public handler follows the same steps: it records the event as current, runs at most one map or
 * stopwatch step, and may queue a trigger. It then passes the per-call triggered and terminated
 * lists to triggerSitutations and afterwards to terminateInstances. A Throwable from a map or
 * stopwatch step is caught and handed to MCExceptionHandler together with a descriptor of the
 * failed step, so processing goes on to the trigger stage if the handler returns normally. Trace
 * entry and exit lines carry a per-bean logger name so instances can be told apart.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base that concrete context beans extend; the map, stopwatch and trigger methods it
 * calls come from BaseMonitoringContext, the BaseDynamic_Order_Fulfillment interface or
 * subclasses.
 */
public abstract  class BaseBeanDynamic_Order_Fulfillment extends BaseMonitoringContext implements BaseDynamic_Order_Fulfillment
{
  /**
   * Class-wide sequence shared by every instance in this class loader; it starts at 1 and is read
   * and bumped once per construction.
   */
  public static int counter = 1;
  
  /**
   * Takes the current counter value and then increments it, so the first bean built gets 1, the
   * second 2, and so on.
   */
  private int beanCount = counter++;
  
  /**
   * Per-instance trace source name: the fixed class path plus ":" and beanCount, giving for
   * example a ":1" suffix on the first bean's entry and exit lines.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseBeanDynamic_Order_Fulfillment" + ":" + beanCount;
  /**
   * One static logger for all beans, created with the runtimeMessages resource bundle for
   * localized message lookup; instances are told apart only by the LOGGER_NAME passed as the
   * source class to logp.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseBeanDynamic_Order_Fulfillment","com.ibm.wbimonitor.server.common.runtimeMessages");
  
  /**
   * Assigned once in the constructor and never reassigned; the handlers below fetch configuration
   * through getConfig() for the exception handler.
   */
  private final Config CONFIG;
  
  /**
   * Trigger indexes handed to addTriggeredElement to name which trigger fires; in the handlers
   * shown, only 1 and 2 are queued, each by an EXIT handler.
   */
  static final int T_PRODUCT_DECOMPOSITION_PROCESS_EXIT_TRIGGER                                             = 0;
  static final int T_CUSTOMER_PRODUCT_ORDER_REQUEST_PROCESS_EXIT_TRIGGER                                    = 1;
  static final int T_INITIATE_COMMERCIAL_FEASIBILITY_PROCESS_EXIT_TRIGGER                                   = 2;
  static final int T_DECOMPOSE_SERVICE_ORDERS_PROCESS_EXIT_TRIGGER                                          = 3;
  static final int T_DECOMPOSE_RESOURCE_ORDERS_PROCESS_EXIT_TRIGGER                                         = 4;
  static final int T_CLOSE_CUSTOMER_ORDER_PROCESS_EXIT_TRIGGER                                              = 5;
  
  /**
   * Only stores the given config; no event state exists until a handler calls setCurrentEvent.
   */
  public BaseBeanDynamic_Order_Fulfillment(Config config)
  {
    this.CONFIG = config;
  }
  
  /**
   * Entry event for the main process: runs map 0 into the triggered list, then runs the trigger
   * and termination stages; on success the map may add situation references that the trigger stage
   * then consumes.
   */
  public  void onIE_Dynamic_Order_FulfillmentENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException
  {

    // The isLoggable guard skips building the "Entry: MCIID=" string when FINER tracing is off.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Dynamic_Order_FulfillmentENTRY","Entry: MCIID=" + this.getInstanceID() );

    // New lists on each call keep one event's triggered situations from leaking into the next
    // event's trigger stage.
    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTriggeredInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
    // Starts empty; only triggerSitutations receives it before terminateInstances reads it.
    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTerminatedInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();

    // Set before any map runs, so the getCurrentEvent() passed to the exception handler below is
    // read after this event was recorded.
    this.setCurrentEvent(eventWrapper);
  
    // Catching Throwable keeps a failing map from skipping the trigger and termination calls,
    // unless the handler itself throws.
    try
    {
      fireMapMap_0(list_allTriggeredInstances);
    }
    catch (Throwable throwable)
    {
      // Describes the failed step for error reporting: target display name, its id, the map method
      // name, an event path and a null final argument, tied to this instance's execution
      // information.
      MapExecutionInformation mapExecutionInformation =
        new MapExecutionInformation(
          mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
          "Dynamic Order Fulfillment Instance ID",
          "Dynamic_Order_Fulfillment_Instance_ID", 
          "fireMapMap_0",
          "Dynamic_Order_FulfillmentENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
          null);
        // The caught Throwable and the descriptor go to the shared handler with this bean's logger
        // and LOGGER_NAME, so any log it writes carries this instance's source name.
        MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), 
          throwable, 
          mapExecutionInformation, 
          mcInstanceProcessingResult, 
          this.getCurrentEvent(), 
          logger, 
          LOGGER_NAME);
    }

    // Runs even when the map failed, with whatever references the list held at that point; an
    // empty list reaches it when the map added nothing.
    triggerSitutations(list_allTriggeredInstances,list_allTerminatedInstances);
    // Must follow triggerSitutations, since that call is the only one that receives
    // list_allTerminatedInstances before this.
    terminateInstances(list_allTerminatedInstances);

    // Exit trace is reached only when no earlier step threw out of the method.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Dynamic_Order_FulfillmentENTRY","Exit: MCIID=" + this.getInstanceID() );
  
  }


  /**
   * Exit event for the main process: no map, stopwatch or trigger runs here, so both lists reach
   * the trigger stage empty.
   */
  public  void onIE_Dynamic_Order_FulfillmentEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException
  {

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Dynamic_Order_FulfillmentEXIT","Entry: MCIID=" + this.getInstanceID() );

    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTriggeredInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTerminatedInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();

    this.setCurrentEvent(eventWrapper);
  

    // Both lists are empty here, so the trigger and termination stages start with nothing queued
    // by this handler.
    triggerSitutations(list_allTriggeredInstances,list_allTerminatedInstances);
    terminateInstances(list_allTerminatedInstances);

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Dynamic_Order_FulfillmentEXIT","Exit: MCIID=" + this.getInstanceID() );
  
  }


  /**
   * Work-item-created event: like the EXIT handler, it only records the event and runs the trigger
   * and termination stages with empty lists.
   */
  public  void onIE_Dynamic_Order_FulfillmentWI_CREATED(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException
  {

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Dynamic_Order_FulfillmentWI_CREATED","Entry: MCIID=" + this.getInstanceID() );

    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTriggeredInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTerminatedInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();

    this.setCurrentEvent(eventWrapper);
  

    triggerSitutations(list_allTriggeredInstances,list_allTerminatedInstances);
    terminateInstances(list_allTerminatedInstances);

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Dynamic_Order_FulfillmentWI_CREATED","Exit: MCIID=" + this.getInstanceID() );
  
  }


  /**
   * Second entry event: records the event and runs the trigger and termination stages with nothing
   * queued.
   */
  public  void onIE_Dynamic_Order_FulfillmentENTRY2(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException
  {

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Dynamic_Order_FulfillmentENTRY2","Entry: MCIID=" + this.getInstanceID() );

    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTriggeredInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTerminatedInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();

    this.setCurrentEvent(eventWrapper);
  

    triggerSitutations(list_allTriggeredInstances,list_allTerminatedInstances);
    terminateInstances(list_allTerminatedInstances);

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Dynamic_Order_FulfillmentENTRY2","Exit: MCIID=" + this.getInstanceID() );
  
  }


  /**
   * Second exit event: starts the Order Handling Completion Duration stopwatch and reports any
   * stopwatch failure against a child processing result rather than the one passed in.
   */
  public  void onIE_Dynamic_Order_FulfillmentEXIT2(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException
  {

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Dynamic_Order_FulfillmentEXIT2","Entry: MCIID=" + this.getInstanceID() );

    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTriggeredInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTerminatedInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();

    this.setCurrentEvent(eventWrapper);
  
// The stopwatch call and the metadata lookup go through this interface-typed reference to the bean
// itself.
BaseDynamic_Order_Fulfillment contextToBranchWith = this;
// Gets, or creates if absent, the child result keyed by this context's static metadata; later
// stopwatch errors are recorded there and not on mcInstanceProcessingResult.
MCInstanceProcessingResult instanceProcessingResult_Data_BranchForSF = mcInstanceProcessingResult.getOrCreateChildMCInstanceProcessingResult(contextToBranchWith.getStaticMCInstanceMetadata());
try
{
// A failure here is caught below, and the trigger stage still runs with empty lists.
contextToBranchWith.startSW_Order_Handling_Completion_Duration();
}
catch (Throwable throwable)
{
    // Stopwatch descriptor naming the stopwatch by display name, id and start method, with "START"
    // as the operation, tied to the child result's execution information.
    StopwatchExecutionInformation stopwatchExecutionInformation =
        new StopwatchExecutionInformation(
          instanceProcessingResult_Data_BranchForSF.getMcInstanceExecutionInformation(),
          "Order Handling Completion Duration",
          "Order_Handling_Completion_Duration",
          "startSW_Order_Handling_Completion_Duration",
            "START");
      // Uses the stopwatch-specific handler and passes the child result, matching the descriptor
      // built just above.
      MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), 
        throwable, 
        stopwatchExecutionInformation, 
        instanceProcessingResult_Data_BranchForSF, 
        this.getCurrentEvent(), 
        logger, 
        LOGGER_NAME);
    }

    // No trigger was queued in this handler, so both lists are still empty here.
    triggerSitutations(list_allTriggeredInstances,list_allTerminatedInstances);
    terminateInstances(list_allTerminatedInstances);

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Dynamic_Order_FulfillmentEXIT2","Exit: MCIID=" + this.getInstanceID() );
  
  }


  /**
   * Second work-item-created event: records the event and runs the trigger and termination stages
   * with nothing queued.
   */
  public  void onIE_Dynamic_Order_FulfillmentWI_CREATED2(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException
  {

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Dynamic_Order_FulfillmentWI_CREATED2","Entry: MCIID=" + this.getInstanceID() );

    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTriggeredInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTerminatedInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();

    this.setCurrentEvent(eventWrapper);
  

    triggerSitutations(list_allTriggeredInstances,list_allTerminatedInstances);
    terminateInstances(list_allTerminatedInstances);

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Dynamic_Order_FulfillmentWI_CREATED2","Exit: MCIID=" + this.getInstanceID() );
  
  }


  /**
   * Entry event for the customer product order request step: runs map 1, reporting failures with
   * the entry-event path for that step.
   */
  public  void onIE_Customer_Product_Order_RequestENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException
  {

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Customer_Product_Order_RequestENTRY","Entry: MCIID=" + this.getInstanceID() );

    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTriggeredInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTerminatedInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();

    this.setCurrentEvent(eventWrapper);
  
    try
    {
      fireMapMap_1(list_allTriggeredInstances);
    }
    catch (Throwable throwable)
    {
      MapExecutionInformation mapExecutionInformation =
        new MapExecutionInformation(
          mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
          "Customer Product Order Request Process",
          "Customer_Product_Order_Request_Process", 
          "fireMapMap_1",
          "Customer_Product_Order_RequestENTRY/BPELData/wbi:eventNature ",
          null);
        MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), 
          throwable, 
          mapExecutionInformation, 
          mcInstanceProcessingResult, 
          this.getCurrentEvent(), 
          logger, 
          LOGGER_NAME);
    }

    triggerSitutations(list_allTriggeredInstances,list_allTerminatedInstances);
    terminateInstances(list_allTerminatedInstances);

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Customer_Product_Order_RequestENTRY","Exit: MCIID=" + this.getInstanceID() );
  
  }


  /**
   * Exit event for the customer product order request step: runs map 2, then queues trigger 1
   * before the trigger stage.
   */
  public  void onIE_Customer_Product_Order_RequestEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException
  {

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Customer_Product_Order_RequestEXIT","Entry: MCIID=" + this.getInstanceID() );

    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTriggeredInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTerminatedInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();

    this.setCurrentEvent(eventWrapper);
  
    try
    {
      fireMapMap_2(list_allTriggeredInstances);
    }
    catch (Throwable throwable)
    {
      MapExecutionInformation mapExecutionInformation =
        new MapExecutionInformation(
          mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
          "Customer Product Order Request Process",
          "Customer_Product_Order_Request_Process", 
          "fireMapMap_2",
          "Customer_Product_Order_RequestEXIT/BPELData/wbi:eventNature ",
          null);
        MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), 
          throwable, 
          mapExecutionInformation, 
          mcInstanceProcessingResult, 
          this.getCurrentEvent(), 
          logger, 
          LOGGER_NAME);
    }

  // Queued after the map's try/catch, so the trigger is added whether or not map 2 succeeded; it
  // goes into the same list, after any references the map added, and is processed by the
  // triggerSitutations call just below.
  this.addTriggeredElement(list_allTriggeredInstances, this, T_CUSTOMER_PRODUCT_ORDER_REQUEST_PROCESS_EXIT_TRIGGER, mcInstanceProcessingResult);
  
    triggerSitutations(list_allTriggeredInstances,list_allTerminatedInstances);
    terminateInstances(list_allTerminatedInstances);

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Customer_Product_Order_RequestEXIT","Exit: MCIID=" + this.getInstanceID() );
  
  }


  /**
   * Entry event for the commercial feasibility step: runs map 3 and reports failures under that
   * step's names and entry path.
   */
  public  void onIE_Initiate_Commercial_FeasibilityENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException
  {

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Initiate_Commercial_FeasibilityENTRY","Entry: MCIID=" + this.getInstanceID() );

    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTriggeredInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTerminatedInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();

    this.setCurrentEvent(eventWrapper);
  
    try
    {
      fireMapMap_3(list_allTriggeredInstances);
    }
    catch (Throwable throwable)
    {
      MapExecutionInformation mapExecutionInformation =
        new MapExecutionInformation(
          mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
          "Initiate Commercial Feasibility Process",
          "Initiate_Commercial_Feasibility_Process", 
          "fireMapMap_3",
          "Initiate_Commercial_FeasibilityENTRY/BPELData/wbi:eventNature",
          null);
        MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), 
          throwable, 
          mapExecutionInformation, 
          mcInstanceProcessingResult, 
          this.getCurrentEvent(), 
          logger, 
          LOGGER_NAME);
    }

    triggerSitutations(list_allTriggeredInstances,list_allTerminatedInstances);
    terminateInstances(list_allTerminatedInstances);

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Initiate_Commercial_FeasibilityENTRY","Exit: MCIID=" + this.getInstanceID() );
  
  }


  /**
   * Exit event for the commercial feasibility step: runs map 4, then queues trigger 2.
   */
  public  void onIE_Initiate_Commercial_FeasibilityEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException
  {

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Initiate_Commercial_FeasibilityEXIT","Entry: MCIID=" + this.getInstanceID() );

    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTriggeredInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTerminatedInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();

    this.setCurrentEvent(eventWrapper);
  
    try
    {
      fireMapMap_4(list_allTriggeredInstances);
    }
    catch (Throwable throwable)
    {
      MapExecutionInformation mapExecutionInformation =
        new MapExecutionInformation(
          mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
          "Initiate Commercial Feasibility Process",
          "Initiate_Commercial_Feasibility_Process", 
          "fireMapMap_4",
          "Initiate_Commercial_FeasibilityEXIT/BPELData/wbi:eventNature",
          null);
        MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), 
          throwable, 
          mapExecutionInformation, 
          mcInstanceProcessingResult, 
          this.getCurrentEvent(), 
          logger, 
          LOGGER_NAME);
    }

  // Like the customer order exit handler: trigger 2 is added after the map whether or not it
  // failed, and before triggerSitutations so that call sees it.
  this.addTriggeredElement(list_allTriggeredInstances, this, T_INITIATE_COMMERCIAL_FEASIBILITY_PROCESS_EXIT_TRIGGER, mcInstanceProcessingResult);
  
    triggerSitutations(list_allTriggeredInstances,list_allTerminatedInstances);
    terminateInstances(list_allTerminatedInstances);

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Initiate_Commercial_FeasibilityEXIT","Exit: MCIID=" + this.getInstanceID() );
  
  }


  /**
   * Entry event for the customer negotiation step: runs map 5 and queues no trigger of its own.
   */
  public  void onIE_Finalize_Customer_NegotiationENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException
  {

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Finalize_Customer_NegotiationENTRY","Entry: MCIID=" + this.getInstanceID() );

    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTriggeredInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTerminatedInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();

    this.setCurrentEvent(eventWrapper);
  
    try
    {
      fireMapMap_5(list_allTriggeredInstances);
    }
    catch (Throwable throwable)
    {
      MapExecutionInformation mapExecutionInformation =
        new MapExecutionInformation(
          mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
          "Finalize Customer Negotiation Process",
          "Finalize_Customer_Negotiation_Process", 
          "fireMapMap_5",
          "Finalize_Customer_NegotiationENTRY/BPELData/wbi:eventNature ",
          null);
        MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), 
          throwable, 
          mapExecutionInformation, 
          mcInstanceProcessingResult, 
          this.getCurrentEvent(), 
          logger, 
          LOGGER_NAME);
    }

    triggerSitutations(list_allTriggeredInstances,list_allTerminatedInstances);
    terminateInstances(list_allTerminatedInstances);

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Finalize_Customer_NegotiationENTRY","Exit: MCIID=" + this.getInstanceID() );
  
  }


  /**
   * Exit event for the customer negotiation step: runs map 6; unlike the other EXIT handlers that
   * run a map, it adds no trigger.
   */
  public  void onIE_Finalize_Customer_NegotiationEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException
  {

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Finalize_Customer_NegotiationEXIT","Entry: MCIID=" + this.getInstanceID() );

    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTriggeredInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTerminatedInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();

    this.setCurrentEvent(eventWrapper);
  
    try
    {
      fireMapMap_6(list_allTriggeredInstances);
    }
    catch (Throwable throwable)
    {
      MapExecutionInformation mapExecutionInformation =
        new MapExecutionInformation(
          mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
          "Finalize Customer Negotiation Process",
          "Finalize_Customer_Negotiation_Process", 
          "fireMapMap_6",
          "Finalize_Customer_NegotiationEXIT/BPELData/wbi:eventNature ",
          null);
        MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), 
          throwable, 
          mapExecutionInformation, 
          mcInstanceProcessingResult, 
          this.getCurrentEvent(), 
          logger, 
          LOGGER_NAME);
    }

    triggerSitutations(list_allTriggeredInstances,list_allTerminatedInstances);
    terminateInstances(list_allTerminatedInstances);

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Finalize_Customer_NegotiationEXIT","Exit: MCIID=" + this.getInstanceID() );
  
  }


  /**
   * Entry event for the reservations step: runs map 7 and reports failures with the reservations
   * entry path.
   */
  public  void onIE_Reservations_Before_SubmissionENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException
  {

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Reservations_Before_SubmissionENTRY","Entry: MCIID=" + this.getInstanceID() );

    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTriggeredInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTerminatedInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();

    this.setCurrentEvent(eventWrapper);
  
    try
    {
      fireMapMap_7(list_allTriggeredInstances);
    }
    catch (Throwable throwable)
    {
      MapExecutionInformation mapExecutionInformation =
        new MapExecutionInformation(
          mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
          "Reservations Before Submission Process",
          "Reservations_Before_Submission_Process", 
          "fireMapMap_7",
          "Reservations_Before_SubmissionENTRY/BPELData/wbi:eventNature ",
          null);
        MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), 
          throwable, 
          mapExecutionInformation, 
          mcInstanceProcessingResult, 
          this.getCurrentEvent(), 
          logger, 
          LOGGER_NAME);
    }

    triggerSitutations(list_allTriggeredInstances,list_allTerminatedInstances);
    terminateInstances(list_allTerminatedInstances);

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Reservations_Before_SubmissionENTRY","Exit: MCIID=" + this.getInstanceID() );
  
  }


  /**
   * Exit event for the reservations step: runs map 8 and queues no trigger, so only references
   * added by the map reach the trigger stage.
   */
  public  void onIE_Reservations_Before_SubmissionEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException
  {

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Reservations_Before_SubmissionEXIT","Entry: MCIID=" + this.getInstanceID() );

    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTriggeredInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
    List<com.ibm.wbimonitor.server.modellogic.SituationReference> list_allTerminatedInstances = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();

    this.setCurrentEvent(eventWrapper);
  
    try
    {
      fireMapMap_8(list_allTriggeredInstances);
    }
    catch (Throwable throwable)
    {
      MapExecutionInformation mapExecutionInformation =
        new MapExecutionInformation(
          mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
          "Reservations Before Submission Process",
          "Reservations_Before_Submission_Process", 
          "fireMapMap_8",
          "Reservations_Before_SubmissionEXIT/BPELData/wbi:eventNature ",
          null);
        MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), 
          throwable, 
          mapExecutionInformation, 
          mcInstanceProcessingResult, 
          this.getCurrentEvent(), 
          logger, 
          LOGGER_NAME);
    }

    // Both list arguments are the ones created in this call, so termination here acts only on
    // references this event produced.
    triggerSitutations(list_allTriggeredInstances,list_allTerminatedInstances);
    terminateInstances(list_allTerminatedInstances);

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Reservations_Before_SubmissionEXIT","Exit: MCIID=" + this.getInstanceID() );
  
  }


}
