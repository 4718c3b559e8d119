/*
 * Updates one order-fulfillment monitoring context when process-step entry and exit events arrive.
 * Each onIE_ handler first stores the incoming event with setCurrentEvent, because the fireMapMap_
 * methods and the error handlers read it back through getCurrentEvent. Most handlers then run one
 * map, which pulls a string from the event by XPath and writes it into a metric setter. Some
 * handlers instead stop a stopwatch or run nothing. Every handler then passes its situation list
 * to triggerSitutations and finishes with terminateInstances, so failures inside a map or
 * stopwatch are handed to MCExceptionHandler rather than skipping those last two steps directly.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Base monitoring context for the Dynamic Order Fulfillment monitor model.
 */
public abstract class BaseBeanDynamic_Order_Fulfillment extends BaseMonitoringContext implements BaseDynamic_Order_Fulfillment
{

  /**
   * Per-instance source name for every logp call; it appends beanCount as it stands when this
   * field initializer runs, after the superclass constructor, so log records from different
   * context instances can be told apart.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseBeanDynamic_Order_Fulfillment:"+this.beanCount;
  
  /**
   * One logger shared by all instances, created with a message resource bundle; only LOGGER_NAME
   * carries the per-instance suffix.
   */
  private static Logger logger =
    Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseBeanDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");


// ******************************************************************


  
  
// ==============================================================================
// == ON_ENTRY/EXIT EVENTS
// ==============================================================================
public void onIE_Close_SP_Requisition_OrdersEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException{
  // The level check keeps the message string from being built when FINER logging is off; the same
  // guard pattern is used at every entry and exit log below.
  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Close_SP_Requisition_OrdersEXIT", "Entry: MCIID=" + getInstanceID());
  //Init lists
  List<SituationReference> situationList = new ArrayList();
  // Both lists start empty per event; situationList is handed to the map and then to
  // triggerSitutations, and terminateList goes from triggerSitutations to terminateInstances.
  List<SituationReference> terminateList = new ArrayList();

  // Must run before the map, since fireMapMap_36 reads its input through getCurrentEvent, and the
  // catch block passes getCurrentEvent to the exception handler.
  setCurrentEvent(event);


  

{
    // fire the map
{
      // Catching Throwable, not only Exception, means even an Error from the map goes to
      // handleMapExecutionThrowable instead of escaping this method directly.
      try {
         
        // The map receives situationList so any situation it produces is visible to
        // triggerSitutations afterwards.
        fireMapMap_36(situationList);

      } catch (Throwable t) {
        // Describes the failing map for the handler: the parent execution information taken from
        // ret, the metric's display name and id, the map method name, and the event path it reads.
        MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Close SP Requisition Orders Process",
            "Close_SP_Requisition_Orders_Process", "fireMapMap_36",
            "Close_SP_Requisition_OrdersEXIT/BPELData/wbi:eventNature "
            + "", null);
        // The handler receives ret so the failure is recorded on this event's processing result.
        MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(),
            logger, LOGGER_NAME);
        
      } // try
    } // Fire map
}

  // Runs whether or not the map failed, using whatever situationList holds at this point.
  triggerSitutations(situationList, terminateList);

  // Runs last so it acts on whatever triggerSitutations left in terminateList.
  terminateInstances(terminateList);
  
  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Close_SP_Requisition_OrdersEXIT", "Exit: MCIID=" + getInstanceID());
}

/**
 * Handles the feasibility-check entry event; fireMapMap_37 stores the event nature in the
 * feasibility-check metric.
 */
public void onIE_Product_Decomposition_Feasibility_CheckENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException{
  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Product_Decomposition_Feasibility_CheckENTRY", "Entry: MCIID=" + getInstanceID());
  //Init lists
  List<SituationReference> situationList = new ArrayList();
  List<SituationReference> terminateList = new ArrayList();

  setCurrentEvent(event);


  

{
    // fire the map
{
      try {
         
        // fireMapMap_37 and fireMapMap_38 write the same metric, so after an ENTRY event then an
        // EXIT event the metric holds the EXIT event's nature.
        fireMapMap_37(situationList);

      } catch (Throwable t) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Product Decomposition Feasibility Check Process",
            "Product_Decomposition_Feasibility_Check_Process", "fireMapMap_37",
            "Product_Decomposition_Feasibility_CheckENTRY/BPELData/wbi:eventNature "
            + "", null);
        MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(),
            logger, LOGGER_NAME);
        
      } // try
    } // Fire map
}

  triggerSitutations(situationList, terminateList);

  terminateInstances(terminateList);
  
  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Product_Decomposition_Feasibility_CheckENTRY", "Exit: MCIID=" + getInstanceID());
}

/**
 * Handles the feasibility-check exit event with the same steps as its entry handler, plus an
 * addTriggeredElement call.
 */
public void onIE_Product_Decomposition_Feasibility_CheckEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException{
  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Product_Decomposition_Feasibility_CheckEXIT", "Entry: MCIID=" + getInstanceID());
  //Init lists
  List<SituationReference> situationList = new ArrayList();
  List<SituationReference> terminateList = new ArrayList();

  setCurrentEvent(event);


  

{
    // fire the map
{
      try {
         
        fireMapMap_38(situationList);

      } catch (Throwable t) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Product Decomposition Feasibility Check Process",
            "Product_Decomposition_Feasibility_Check_Process", "fireMapMap_38",
            "Product_Decomposition_Feasibility_CheckEXIT/BPELData/wbi:eventNature "
            + "", null);
        MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(),
            logger, LOGGER_NAME);
        
      } // try
    } // Fire map
}

  // This handler alone in the file calls addTriggeredElement, passing this instance, index 0 and
  // ret. It does so between the map and triggerSitutations, so anything it puts on situationList
  // is seen by the trigger step.
  addTriggeredElement(situationList, this, 0, ret);

  triggerSitutations(situationList, terminateList);

  terminateInstances(terminateList);
  
  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Product_Decomposition_Feasibility_CheckEXIT", "Exit: MCIID=" + getInstanceID());
}

/**
 * Handles the product-selection adjustment entry event by running fireMapMap_39.
 */
public void onIE_Adjust_Product_SelectionENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException{
  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Adjust_Product_SelectionENTRY", "Entry: MCIID=" + getInstanceID());
  //Init lists
  List<SituationReference> situationList = new ArrayList();
  List<SituationReference> terminateList = new ArrayList();

  setCurrentEvent(event);


  

{
    // fire the map
{
      try {
         
        fireMapMap_39(situationList);

      } catch (Throwable t) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Adjust Product Selection Process",
            "Adjust_Product_Selection_Process", "fireMapMap_39",
            "Adjust_Product_SelectionENTRY/BPELData/wbi:eventNature "
            + "", null);
        MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(),
            logger, LOGGER_NAME);
        
      } // try
    } // Fire map
}

  triggerSitutations(situationList, terminateList);

  terminateInstances(terminateList);
  
  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Adjust_Product_SelectionENTRY", "Exit: MCIID=" + getInstanceID());
}

/**
 * Handles the reply entry event without any map, so situationList reaches triggerSitutations empty
 * from this method's side; the trigger and terminate steps still run.
 */
public void onIE_Dynamic_Order_FulfillmentReplyENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException{
  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Dynamic_Order_FulfillmentReplyENTRY", "Entry: MCIID=" + getInstanceID());
  //Init lists
  List<SituationReference> situationList = new ArrayList();
  List<SituationReference> terminateList = new ArrayList();

  setCurrentEvent(event);

  triggerSitutations(situationList, terminateList);

  terminateInstances(terminateList);
  
  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Dynamic_Order_FulfillmentReplyENTRY", "Exit: MCIID=" + getInstanceID());
}

/**
 * Handles the reply exit event by stopping the order-handling duration stopwatch instead of
 * running a map.
 */
public void onIE_Dynamic_Order_FulfillmentReplyEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException{
  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Dynamic_Order_FulfillmentReplyEXIT", "Entry: MCIID=" + getInstanceID());
  //Init lists
  List<SituationReference> situationList = new ArrayList();
  List<SituationReference> terminateList = new ArrayList();

  setCurrentEvent(event);


  

  {
    // Holds this through the interface type so the stopwatch and metadata calls go through
    // BaseDynamic_Order_Fulfillment.
    BaseDynamic_Order_Fulfillment kI = this;
    // Stopwatch failures are recorded on a child processing result keyed by this instance's static
    // metadata, fetched or created from ret, not on ret itself.
    MCInstanceProcessingResult mcInstanceProcessingResult = ret.
      getOrCreateChildMCInstanceProcessingResult(kI.getStaticMCInstanceMetadata());

  
{

      // Stop CT
      try {
        // Wrapped in its own try so a failed stop is reported through
        // handleStopwatchExecutionThrowable with action "STOP", and the handler still reaches
        // triggerSitutations.
        kI.stopSW_Order_Handling_Completion_Duration();
      } catch (Throwable t) {
        StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
          mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Order Handling Completion Duration",
          "Order_Handling_Completion_Duration", "stopSW_Order_Handling_Completion_Duration", "STOP");
        MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,
          mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
      }

  }

}

  triggerSitutations(situationList, terminateList);

  terminateInstances(terminateList);
  
  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Dynamic_Order_FulfillmentReplyEXIT", "Exit: MCIID=" + getInstanceID());
}

/**
 * Handles the product-selection adjustment exit event through fireMapMap_40, with the same error
 * handling as the other map handlers.
 */
public void onIE_Adjust_Product_SelectionEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException{
  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Adjust_Product_SelectionEXIT", "Entry: MCIID=" + getInstanceID());
  //Init lists
  List<SituationReference> situationList = new ArrayList();
  List<SituationReference> terminateList = new ArrayList();

  setCurrentEvent(event);


  

{
    // fire the map
{
      try {
         
        fireMapMap_40(situationList);

      } catch (Throwable t) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Adjust Product Selection Process",
            "Adjust_Product_Selection_Process", "fireMapMap_40",
            "Adjust_Product_SelectionEXIT/BPELData/wbi:eventNature "
            + "", null);
        MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(),
            logger, LOGGER_NAME);
        
      } // try
    } // Fire map
}

  triggerSitutations(situationList, terminateList);

  terminateInstances(terminateList);
  
  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Adjust_Product_SelectionEXIT", "Exit: MCIID=" + getInstanceID());
}


// ==============================================================================
// == MAP/RULE EVENTS
// ==============================================================================  

  public void fireMapMap_0(List<SituationReference> situationList) throws OMRuntimeException
  {
    // Map methods log with getFrameworkInstanceID, while the event handlers log with
    // getInstanceID.
    if (logger.isLoggable(WsLevel.FINER)){
       logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList)", "Entry: MCIID="+ this.getFrameworkInstanceID());
    }

    try
    {
      // Reads the ECSCurrentID text from the event header as a String, then wraps it with
      // xsString_PreservingNull before it is stored.
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_0(List situationList)", "MCIID="+ this.getFrameworkInstanceID() + " NewValue="+ exprOutput);
      }

      // Stores the wrapped value as the instance-ID metric; situationList is not touched by this
      // map.
      this.setM_Dynamic_Order_Fulfillment_Instance_ID(exprOutput);

    }
    catch (Exception e)
    {
      // An OMRuntimeException is rethrown unchanged. Any other Exception is wrapped in one, so
      // callers see a single exception type, while Errors pass through uncaught and reach the
      // handler's Throwable catch.
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)){
       logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList, boolean executeExpr)", "Exit: MCIID="+ this.getFrameworkInstanceID());
    }

    return;
  }

  public void fireMapMap_4(List<SituationReference> situationList) throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)){
       logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList)", "Entry: MCIID="+ this.getFrameworkInstanceID());
    }

    try
    {
      // Reads the event nature from eventPointData, the same path used by fireMapMap_3.
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_4(List situationList)", "MCIID="+ this.getFrameworkInstanceID() + " NewValue="+ exprOutput);
      }

      // fireMapMap_3 writes this same metric from the same path, so whichever of the two runs last
      // sets its value.
      this.setM_Initiate_Commercial_Feasibility_Process(exprOutput);

    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)){
       logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList, boolean executeExpr)", "Exit: MCIID="+ this.getFrameworkInstanceID());
    }

    return;
  }

  public void fireMapMap_3(List<SituationReference> situationList) throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)){
       logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList)", "Entry: MCIID="+ this.getFrameworkInstanceID());
    }

    try
    {
      // Reads the same eventNature text as fireMapMap_4.
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_3(List situationList)", "MCIID="+ this.getFrameworkInstanceID() + " NewValue="+ exprOutput);
      }

      this.setM_Initiate_Commercial_Feasibility_Process(exprOutput);

    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)){
       logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList, boolean executeExpr)", "Exit: MCIID="+ this.getFrameworkInstanceID());
    }

    return;
  }

  public void fireMapMap_37(List<SituationReference> situationList) throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)){
       logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_37(List situationList)", "Entry: MCIID="+ this.getFrameworkInstanceID());
    }

    try
    {
      // Called by the feasibility-check entry handler; reads the nature of the current event.
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_37(List situationList)", "MCIID="+ this.getFrameworkInstanceID() + " NewValue="+ exprOutput);
      }

      // Overwrites any value fireMapMap_38 stored earlier for this instance.
      this.setM_Product_Decomposition_Feasibility_Check_Process(exprOutput);

    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)){
       logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_37(List situationList, boolean executeExpr)", "Exit: MCIID="+ this.getFrameworkInstanceID());
    }

    return;
  }

  public void fireMapMap_38(List<SituationReference> situationList) throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)){
       logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_38(List situationList)", "Entry: MCIID="+ this.getFrameworkInstanceID());
    }

    try
    {
      // Called by the feasibility-check exit handler; same path and conversion as fireMapMap_37.
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_38(List situationList)", "MCIID="+ this.getFrameworkInstanceID() + " NewValue="+ exprOutput);
      }

      // Writes the metric fireMapMap_37 also sets, so the last event processed determines its
      // value.
      this.setM_Product_Decomposition_Feasibility_Check_Process(exprOutput);

    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)){
       logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_38(List situationList, boolean executeExpr)", "Exit: MCIID="+ this.getFrameworkInstanceID());
    }

    return;
  }

  public void fireMapMap_39(List<SituationReference> situationList) throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)){
       logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_39(List situationList)", "Entry: MCIID="+ this.getFrameworkInstanceID());
    }

    try
    {
      // Called by the product-selection adjustment entry handler; reads the current event's
      // nature.
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_39(List situationList)", "MCIID="+ this.getFrameworkInstanceID() + " NewValue="+ exprOutput);
      }

      // Stores the nature in the adjust-product-selection metric; failures here reach that
      // handler's catch as OMRuntimeException.
      this.setM_Adjust_Product_Selection_Process(exprOutput);

    }
    catch (Exception e)
    {
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      // Wrapping keeps the original exception as the cause passed to the OMRuntimeException
      // constructor.
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)){
       logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_39(List situationList, boolean executeExpr)", "Exit: MCIID="+ this.getFrameworkInstanceID());
    }

    return;
  }

}
