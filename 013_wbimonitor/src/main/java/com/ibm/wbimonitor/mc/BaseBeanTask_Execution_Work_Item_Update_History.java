/*
 * Handles one kind of inbound event for a monitoring context instance and keeps the instance's
 * persisted attributes in step with it. onIE_Aux_Report_Work_Item_Update stores the event as the
 * current event and runs four map methods in a fixed order. Three of them copy a value out of the
 * event by XPath into Time, Work_Item_Update and Principal, and the fourth builds Time_xs_format
 * from the Time value just stored. Each map's failure goes to MCExceptionHandler with a
 * description of that map. Afterwards situations are triggered and termination requests are
 * processed. complete persists the context, and terminate stamps a termination time and marks the
 * instance for deletion.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Monitoring context bean for the "Work Item Update History" monitoring context of the
 * Global_Process_Monitor model.
 */
public abstract class BaseBeanTask_Execution_Work_Item_Update_History extends BaseMonitoringContext implements
		BaseTask_Execution_Work_Item_Update_History {

  
  /**
   * Keeps the Config that getConfig returns, which is what onIE_Aux_Report_Work_Item_Update hands
   * to MCExceptionHandler when a map fails.
   */
  public BaseBeanTask_Execution_Work_Item_Update_History(Config config) {
    super();
    CONFIG = config;
  }


  
  /**
   * START OF METHODS USED TO SUPPORT EVENT HANDLING
   */

  /**
   * onIE_Aux_Report_Work_Item_Update
   */
  public void onIE_Aux_Report_Work_Item_Update(EventWrapper event,
      MCInstanceProcessingResult ret) throws OMRuntimeException {
    // The guard keeps the entry message from being concatenated when FINER logging is off; every
    // log call in this class follows the same pattern.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Report_Work_Item_Update",
          "Entry: MCIID=" + getInstanceID() );
    }
    // Both lists start empty for each event. situationList is passed to every map and then to
    // triggerSitutations, and terminateList is filled there and consumed by terminateInstances.
    List<SituationReference> situationList = new ArrayList();
    List<SituationReference> terminateList = new ArrayList();
    // Must come before the maps, since each of them reads its input through getCurrentEvent().
    setCurrentEvent(event);
    try{
      // Sets Time from the event timestamp, and it has to run before fireMapMap_1695, which reads
      // Time.
      fireMapMap_1692(situationList);
    } catch (Throwable t) {
      // Describes the failed map to the handler: display name, attribute name, map method name and
      // source expression, with null as the last argument. Whether the later maps still run
      // depends on what the handler does with the throwable.
      MapExecutionInformation executionInformation = new MapExecutionInformation(
          ret.getMcInstanceExecutionInformation(),
          "Time", // the display name of the attribute affected by the map
          "Time",   // the output attribute that is affected by the map
          "fireMapMap_1692", // the name of the map method
					"Aux_Report_Work_Item_Update/timestamp", // the expression used by the map
          null);
      // Handle the exception according to the settings
      MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
        t,
        executionInformation,
        ret,
        this.getCurrentEvent(),
        logger,
        LOGGER_NAME);
    }
    try{
      // Copies the work item update text from the event into Work_Item_Update.
      fireMapMap_1693(situationList);
    } catch (Throwable t) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
          ret.getMcInstanceExecutionInformation(),
          "Work Item Update", // the display name of the attribute affected by the map
          "Work_Item_Update",   // the output attribute that is affected by the map
          "fireMapMap_1693", // the name of the map method
					"Aux_Report_Work_Item_Update/taskExecutionWorkItemUpdate", // the expression used by the map
          null);
      // Handle the exception according to the settings
      MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
        t,
        executionInformation,
        ret,
        this.getCurrentEvent(),
        logger,
        LOGGER_NAME);
    }
    try{
      // Copies the update principal from the event into Principal.
      fireMapMap_1694(situationList);
    } catch (Throwable t) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
          ret.getMcInstanceExecutionInformation(),
          "Principal", // the display name of the attribute affected by the map
          "Principal",   // the output attribute that is affected by the map
          "fireMapMap_1694", // the name of the map method
					"Aux_Report_Work_Item_Update/taskExecutionWorkItemUpdatePrincipal", // the expression used by the map
          null);
      // Handle the exception according to the settings
      MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
        t,
        executionInformation,
        ret,
        this.getCurrentEvent(),
        logger,
        LOGGER_NAME);
    }
    try{
      // Derives Time_xs_format from Time as set earlier in this call. If the Time map failed and
      // processing went on anyway, this map reads whatever Time held before.
      fireMapMap_1695(situationList);
    } catch (Throwable t) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
          ret.getMcInstanceExecutionInformation(),
          "Time (xs format)", // the display name of the attribute affected by the map
          "Time_xs_format",   // the output attribute that is affected by the map
          "fireMapMap_1695", // the name of the map method
					"fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time ) ) )", // the expression used by the map
          null);
      // Handle the exception according to the settings
      MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
        t,
        executionInformation,
        ret,
        this.getCurrentEvent(),
        logger,
        LOGGER_NAME);
    }
    // Runs only after all four maps, so situations see the fully updated attributes.
    triggerSitutations( situationList, terminateList );
    // Acts on whatever triggerSitutations placed in terminateList.
    terminateInstances( terminateList );
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Report_Work_Item_Update",
          "Exit: MCIID=" + getInstanceID() );
    }
  }


  /**
   * START OF MAP EXECUTION CODE
   */
  /**
   * fireMapMap_1692
   */
  public void fireMapMap_1692(List<SituationReference> situationList) throws OMRuntimeException {

    // Used as the source method name in the entry and FINEST log calls.
    String METHOD = "fireMapMap_1692(List situationList)";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
          "Entry: MCIID=" + getFrameworkInstanceID());
    }

    try{

      // getScalarValueOf evaluates the XPath against the Common Base Event in the current event
      // and returns the text as a String. That String is then converted to an XsDateTime.
      com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime exprOutput = 
      com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull(
      
      		(java.lang.String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:timestamp/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)
      
       );

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
            "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      // Stores the value in Time, where fireMapMap_1695 later reads it through getM_Time().
      setM_Time(exprOutput);

    } catch (Exception e) {

      // An OMRuntimeException is rethrown as it is, so it is never wrapped twice. Any other
      // exception is wrapped, so callers only ever see OMRuntimeException from this method.
      if (e instanceof OMRuntimeException){
        throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }

    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1692(List situationList, boolean executeExpr)",
          "Exit: MCIID=" + getFrameworkInstanceID() );
    }
  }


  /**
   * fireMapMap_1693
   */
  public void fireMapMap_1693(List<SituationReference> situationList) throws OMRuntimeException {

    String METHOD = "fireMapMap_1693(List situationList)";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
          "Entry: MCIID=" + getFrameworkInstanceID());
    }

    try{

      // Same extraction pattern as the Time map, but the text is turned into an XsString.
      com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = 
      com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
      
      		(java.lang.String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWorkItemUpdate/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)
      
       );

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
            "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      // Stores the value in Work_Item_Update.
      setM_Work_Item_Update(exprOutput);

    } catch (Exception e) {

      if (e instanceof OMRuntimeException){
        throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }

    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1693(List situationList, boolean executeExpr)",
          "Exit: MCIID=" + getFrameworkInstanceID() );
    }
  }


  /**
   * fireMapMap_1695
   */
  public void fireMapMap_1695(List<SituationReference> situationList) throws OMRuntimeException {

    String METHOD = "fireMapMap_1695(List situationList)";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
          "Entry: MCIID=" + getFrameworkInstanceID());
    }

    try{

      // The steps run from the inside out. Time is adjusted to a timezone by
      // fnAdjustDateTimeToTimezone, marshalled internally to an atomic type, and converted to
      // xs:string. JAXB then marshals it to a Java String for FormattingUtils.formatDateTimeValue,
      // and the formatted result is unmarshalled back into an XsString. This is the Java form of
      // the expression recorded for this map in the event handler.
      com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = 
      (com.ibm.wbimonitor.xml.server.gen.exp.XsString) com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance
        .unmarshall(FormattingUtils.formatDateTimeValue( 
          (java.lang.String) com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall (
        
        		com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic(   
        		
        		(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
        		.marshall(
        		
        		com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Time())
        		
        		, com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)
        		)
        
          , java.lang.String.class)
        ), com.ibm.wbimonitor.xml.server.gen.exp.XsString.class);

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
            "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      // Stores the formatted text in Time_xs_format.
      setM_Time_Xs_Format(exprOutput);

    } catch (Exception e) {

      if (e instanceof OMRuntimeException){
        throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }

    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1695(List situationList, boolean executeExpr)",
          "Exit: MCIID=" + getFrameworkInstanceID() );
    }
  }


  /**
   * fireMapMap_1694
   */
  public void fireMapMap_1694(List<SituationReference> situationList) throws OMRuntimeException {

    String METHOD = "fireMapMap_1694(List situationList)";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
          "Entry: MCIID=" + getFrameworkInstanceID());
    }

    try{

      // Extracts the principal text from the event as an XsString, in the same way as the
      // Work_Item_Update map.
      com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = 
      com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
      
      		(java.lang.String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWorkItemUpdatePrincipal/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)
      
       );

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
            "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      // Stores the value in Principal.
      setM_Principal(exprOutput);

    } catch (Exception e) {

      if (e instanceof OMRuntimeException){
        throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }

    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1694(List situationList, boolean executeExpr)",
          "Exit: MCIID=" + getFrameworkInstanceID() );
    }
  }


  /**
   * TERMINATION MANAGEMENT
   */

  /**
   * Completes processing for this instance by updating the monitoring context
   */
  public void complete(EventWrapper event) throws OMRuntimeException {
    final String METHOD = "complete()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // The int returned by updateMonitoringContext is only written to the exit log; it does not
    // change the outcome of this method.
    int result = updateMonitoringContext( event );

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
          "Exit: result=" + result);
    }
  }


  public void terminate( MCInstanceProcessingResult ret ) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate",
          "Entry: MCIID=" + getInstanceID() );
    }
    // Timers are handled before the termination time is set or the instance is marked for
    // deletion.
    terminateTimers(ret);
    XsDateTime currentTime = null;
    // The termination time is taken from the current event's creation time. If building it throws
    // for any reason, the no-argument XsDateTime is used instead, so a termination time is always
    // set.
    try{
      currentTime = new XsDateTime(currentEvent.getCreationTime());
    } catch (Exception e) {
      currentTime = new XsDateTime();
    }
    setTerminationTime(currentTime);
    // Marks the instance for deletion, and the next line reports the termination to the caller
    // through ret.
    setIsReadyForDeletionWrapperToTrue();
    ret.setTerminated(true);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate",
          "Exit: MCIID=" + getInstanceID() );
    }
  }
  /**
   * Has no body, so the timer step in terminate does nothing for this context.
   */
  public void terminateTimers( MCInstanceProcessingResult ret ) throws OMRuntimeException {
  	
  }

  /**
   * Has no body, so calling it has no effect on either list or on ret.
   */
  public void triggerSituation( List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret ) throws OMRuntimeException {
  	
  }

  public Config getConfig() {
    return CONFIG;
  }

  private final Config CONFIG;

  /**
   * One metadata object per bean, holding the context's display name, its identifier and the model
   * name.
   */
  private final StaticMCInstanceMetadata staticMCInstanceMetadata =
    new StaticMCInstanceMetadata ("Work Item Update History","Task_Execution_Work_Item_Update_History",false,"GLOBAL_PROCESS_MONITOR","DCL_TSKXCTNWRKT_20100428000000");

  public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
    // The same object is updated with the current persistent instance ID on every call before it
    // is returned.
    staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
    return staticMCInstanceMetadata;
  }

  public String getInstanceID() {
    // Renders the persistent ID in decimal, so an ID of 42 gives "42". getFrameworkInstanceID
    // returns the same string.
    return Long.toString(getPersistentInstanceID());
  }

  public String getFrameworkInstanceID() {
    return getInstanceID();
  }

  /**
   * Shared by all beans of this class. Each new bean takes the current value and then increments
   * it, so the first bean gets 1 and the second gets 2.
   */
  public static int counter = 1;
  
  private int beanCount = counter++;

  /**
   * Used as the source class name in every logp call, with the bean number appended; the third
   * bean created logs with a name ending in ":3". The Logger itself is the single static one.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Work_Item_Update_History:"+beanCount;

  /**
   * The same prefix that begins both the static logger name and LOGGER_NAME.
   */
  public String getLoggerPrefix() {
    return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
  }

  /**
   * One Logger shared by all instances, with messages resolved through the runtimeMessages
   * resource bundle.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Work_Item_Update_History", "com.ibm.wbimonitor.server.common.runtimeMessages");
}
