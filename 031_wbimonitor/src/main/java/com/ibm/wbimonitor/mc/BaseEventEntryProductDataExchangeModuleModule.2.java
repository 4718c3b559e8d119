/*
 * Runs one incoming event through 28 inbound event definition steps of a monitor context
 * definition, in a fixed order, and gathers a record for each step in a single returned result.
 * Before the steps it stores the config, sets the event's extension name from the event content
 * and registers the event as the superclass's current event. For each step it builds an
 * execution-information record tied to the context-level record, wraps it in a processing result,
 * adds that to the returned result, and then calls the matching step method with the event and
 * that result. A Throwable from a step method is passed to MCExceptionHandler and the method goes
 * on with the next step, so a failing step does not stop the later ones.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

// This class is the superclass of the Event Entry implementation class for the event emitter which is represented by this monitor context definition (MCDefinition).
public abstract class BaseEventEntryProductDataExchangeModuleModule
  extends EventEntryLogic
{
  /**
   * Instance field built once the superclass constructor has run: the logger name with a colon and
   * the inherited entryCount value appended. It is passed as the source-class argument of logp and
   * to the exception handler, so each instance's records carry that counter value.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule:" + entryCount;
  /**
   * One static logger serves every instance. It is named without the counter suffix and bound to
   * the runtime message resource bundle, so the FINER level check below applies to all instances
   * alike.
   */
  private static Logger logger =
    Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule",
    "com.ibm.wbimonitor.server.common.runtimeMessages");
  /**
   * Holds the Config from the most recent filterAndHandle call and starts as null, so anything
   * that reads it before the first call sees null. Inside filterAndHandle the parameter of the
   * same name shadows this field, and the handler calls there use the parameter.
   */
  private Config config = null;
  /**
   * This method is the implementation of the filterAndHandle method inherited from the super class, {@link com.ibm.wbimonitor.server.modellogic.EventEntryLogic}.
   * This method filters the event through all the inbound event definitions of the McDefinition
   * in a fixed order, recording each one's execution information and result.
   * @param event
   * An instance of the EventWrapper class representing the new event arriving from the system of record.
   * @return MCDefinitionProcessingResult
   * A MCDefinitionProcessingResult instance representing the result of what all methods were called during the entire processing of the event.
   */
  public MCDefinitionProcessingResult filterAndHandle( EventWrapper event, Config config )
  {
    // Stored before any step runs, so code called by the steps that reads the field sees this
    // call's config. A reused instance overwrites it on every call. The next statement reads the
    // extension name from the first CommonBaseEvent's extensionName attribute, with a fixed
    // default string, and sets it on the event before any step sees it.
    this.config = config;
    /* Find and set the extensionName for this event */
    event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class) );
    // Used only as the method-name argument of the FINER entry log record.
    String METHOD = "filterAndHandle";
    
    // The context-level record uses the same text for both labels and takes the batch and display
    // keys from the event. Every step record below is built from this one, so each step carries
    // these keys.
    MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult
    ( new MCDefinitionExecutionInformation
    ("ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule",event.getEventBatchKey(), event.getEventDisplayKey()));
    
    // The level check skips the string concatenation, and with it the event's toString, when FINER
    // is off. Only entry is logged: the method writes no matching exit record.
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp
      ( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event="+event );
    
    // Must come before the first step, because every exception-handler call below reads the event
    // back through getCurrentEvent().
    setCurrentEvent(event);
    // Nothing later in this method sets another status on ret, so the returned result carries
    // NOT_COMPLETED unless code outside this method changes it.
    ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED );
    // Both variables are reassigned for every step. Earlier objects stay reachable only through
    // the list held by ret.
    IEDefinitionExecutionInformation executionInformation;
    IEDefinitionProcessingResult ieDefProcessingResult;
    // First step. Each block passes the parent record from ret and two labels, which are identical
    // for every step except the two Display Result ones.
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "ReceiveENTRY", "ReceiveENTRY");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    // The result is added to ret before the call. If fh1 throws, its entry is already in the list,
    // and the handler updates the same object that the return value holds.
    ret.addIEDefinitionResult(ieDefProcessingResult);
    // The try covers only the step call. If building or adding the records threw, that would
    // escape the method and skip all later steps.
    try {
      fh1(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      // Catches Throwable, Errors included. The handler gets this step's execution information and
      // result, so the failure is recorded against this step. Once the handler returns, control
      // falls through to the next step. If the handler itself throws, the method ends and the
      // remaining steps do not run.
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    // Worked trace: if fh1 throws, ret already holds the ReceiveENTRY result with whatever the
    // handler recorded. This ReceiveEXIT result is then appended as the second entry, so list
    // position always matches call order.
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "ReceiveEXIT", "ReceiveEXIT");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh2(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "ReceiveFCOMPLETED", "ReceiveFCOMPLETED");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh3(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "ReceiveSKIPPED", "ReceiveSKIPPED");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh4(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    // The label here keeps its underscores and the full suffix unchanged. Only the two Display
    // Result steps below use two different label forms.
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", "ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh5(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "ReceiveSTOPPED", "ReceiveSTOPPED");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh6(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "ReceiveTERMINATED", "ReceiveTERMINATED");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh7(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "ReceiveWI_CREATED", "ReceiveWI_CREATED");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh8(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    // The step labels change family here, but the pattern is the same: record, append, call,
    // handle. Reordering these blocks reorders both the calls and the entries in ret.
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "ReplyENTRY", "ReplyENTRY");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh9(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "ReplyEXIT", "ReplyEXIT");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh10(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "ReplyFAILED", "ReplyFAILED");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh11(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "ReplyFCOMPLETED", "ReplyFCOMPLETED");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh12(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "ReplySKIPPED", "ReplySKIPPED");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh13(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "ReplySKIPPED_ON_EXIT_CONDITION_TRUE");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh14(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "ReplySTOPPED", "ReplySTOPPED");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh15(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "ReplyTERMINATED", "ReplyTERMINATED");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh16(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    // Every step, from first to last, gets a fresh IEDefinitionProcessingResult. No result object
    // is shared between two steps, even when both steps fail.
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "SendProductDataProcessENTRY", "SendProductDataProcessENTRY");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh17(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "SendProductDataProcessEXIT", "SendProductDataProcessEXIT");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh18(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "ReceiveProductDataProcessENTRY", "ReceiveProductDataProcessENTRY");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh19(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "ReceiveProductDataProcessEXIT", "ReceiveProductDataProcessEXIT");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh20(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "SendModifiedProductDataProcessENTRY", "SendModifiedProductDataProcessENTRY");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh21(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "SendModifiedProductDataProcessEXIT", "SendModifiedProductDataProcessEXIT");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh22(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "ReceiveModifiedProductDataProcessENTRY", "ReceiveModifiedProductDataProcessENTRY");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh23(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "ReceiveModifiedProductDataProcessEXIT", "ReceiveModifiedProductDataProcessEXIT");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh24(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    // The two labels differ here: the first has a space and the second an underscore. Any code
    // that matches on a label must use the matching form.
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "Display ResultCREATED", "Display_ResultCREATED");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh25(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    // Same two-form labeling as the step above: a space in the first label and an underscore in
    // the second.
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "Display ResultEXIT", "Display_ResultEXIT");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh26(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "DisplayStatusCREATED", "DisplayStatusCREATED");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      fh27(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    executionInformation = new
    IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
    "DisplayStatusENTRY", "DisplayStatusENTRY");
    ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
    ret.addIEDefinitionResult(ieDefProcessingResult);
    try {
      // Last of the 28 steps. Its result is the final entry appended to ret.
      fh28(  event, ieDefProcessingResult);
    }
    catch (Throwable t) {
      MCExceptionHandler.handleFilterExecutionThrowable
      ( config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
    }
    // Returns ret with 28 step results in call order. That holds whether or not individual steps
    // threw, as long as each exception-handler call returned normally.
    return ret;
  }

}
