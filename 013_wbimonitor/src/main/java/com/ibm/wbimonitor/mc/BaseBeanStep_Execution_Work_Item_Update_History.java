package com.ibm.wbimonitor.mc;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * @generated
 * Base implementation of class Step_Execution_Work_Item_Update_History.
 */
public abstract class BaseBeanStep_Execution_Work_Item_Update_History extends com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext implements com.ibm.wbimonitor.mc.BaseStep_Execution_Work_Item_Update_History
{  
public static int counter = 1;
  private int beanCount = counter++;
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution_Work_Item_Update_History" + ":" + beanCount;
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution_Work_Item_Update_History",
                                                  "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Constructor.
   */
  public BaseBeanStep_Execution_Work_Item_Update_History(com.ibm.wbimonitor.server.common.Config config)
  {
    CONFIG = config;
  }

  /**
   * This method is called when the Aux Report Work Item Update internal event is delivered to this MC.
   * @generated
   */
  public void onIE_Aux_Report_Work_Item_Update(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException

  {

    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
      logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Report_Work_Item_Update", "Entry: MCIID=" + getInstanceID());

    List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
    List<com.ibm.wbimonitor.server.modellogic.SituationReference> terminateList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();

    setCurrentEvent(event);
    try
    {
      fireMapMap_834(situationList);
    }
    catch (Throwable t)
    {
      com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
          "Time",
          "Time",
          "fireMapMap_834",
          "Aux_Report_Work_Item_Update/timestamp",
          null);
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
          t,
          executionInformation,
          ret,
          getCurrentEvent(),
          logger,
          LOGGER_NAME);
    }

    try
    {
      fireMapMap_835(situationList);
    }
    catch (Throwable t)
    {
      com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
          "Work Item Update",
          "Work_Item_Update",
          "fireMapMap_835",
          "Aux_Report_Work_Item_Update/stepExecutionWorkItemUpdate",
          null);
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
          t,
          executionInformation,
          ret,
          getCurrentEvent(),
          logger,
          LOGGER_NAME);
    }

    try
    {
      fireMapMap_836(situationList);
    }
    catch (Throwable t)
    {
      com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
          "Principal",
          "Principal",
          "fireMapMap_836",
          "Aux_Report_Work_Item_Update/principal",
          null);
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
          t,
          executionInformation,
          ret,
          getCurrentEvent(),
          logger,
          LOGGER_NAME);
    }

    try
    {
      fireMapMap_837(situationList);
    }
    catch (Throwable t)
    {
      com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
          "Time (xs format)",
          "Time_xs_format",
          "fireMapMap_837",
          "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time ) ) )",
          null);
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
          t,
          executionInformation,
          ret,
          getCurrentEvent(),
          logger,
          LOGGER_NAME);
    }

    triggerSitutations(situationList, terminateList);
    terminateInstances(terminateList);

    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
      logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Report_Work_Item_Update", "Exit: MCIID=" + getInstanceID());

  }

  /**
   * Map:Time
   *
   *
   * @generated
   */
  public void fireMapMap_834(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
  {

    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
      logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_834(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

    try
    {
      com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime exprOutput;

      exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:timestamp/text()",
          "Global_Process_Monitor 2010-04-28T00:00:00Z",
          String.class));

      if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
        logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_834(List situationList)", "MCIID=" + getFrameworkInstanceID() +
                                                                                                                  " NewValue=" + exprOutput);

      setM_Time(exprOutput);
    }
    catch (Exception e)
    {
      if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)
      {
        throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException) e;
      }
      throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
    }
    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
      logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_834(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

  }

  /**
   * Map:Work Item Update
   *
   *
   * @generated
   */
  public void fireMapMap_835(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
  {

    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
      logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_835(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

    try
    {
      com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput;

      exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionWorkItemUpdate/text()",
          "Global_Process_Monitor 2010-04-28T00:00:00Z",
          String.class));

      if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
        logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_835(List situationList)", "MCIID=" + getFrameworkInstanceID() +
                                                                                                                  " NewValue=" + exprOutput);

      setM_Work_Item_Update(exprOutput);
    }
    catch (Exception e)
    {
      if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)
      {
        throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException) e;
      }
      throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
    }
    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
      logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_835(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

  }

  /**
   * Map:Time (xs format)
   *
   *
   * @generated
   */
  public void fireMapMap_837(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
  {

    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
      logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_837(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

    try
    {
      com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput;

      exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString) com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.unmarshall(com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils.formatDateTimeValue((String) com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Time()),
          com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)),
          String.class)),
          com.ibm.wbimonitor.xml.server.gen.exp.XsString.class);

      if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
        logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_837(List situationList)", "MCIID=" + getFrameworkInstanceID() +
                                                                                                                  " NewValue=" + exprOutput);

      setM_Time_Xs_Format(exprOutput);
    }
    catch (Exception e)
    {
      if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)
      {
        throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException) e;
      }
      throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
    }
    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
      logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_837(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

  }

  /**
   * Map:Principal
   *
   *
   * @generated
   */
  public void fireMapMap_836(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
  {

    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
      logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_836(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

    try
    {
      com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput;

      exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:principal/text()",
          "Global_Process_Monitor 2010-04-28T00:00:00Z",
          String.class));

      if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
        logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_836(List situationList)", "MCIID=" + getFrameworkInstanceID() +
                                                                                                                  " NewValue=" + exprOutput);

      setM_Principal(exprOutput);
    }
    catch (Exception e)
    {
      if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)
      {
        throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException) e;
      }
      throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
    }
    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
      logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_836(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

  }

  /**
   * Updates the state of the monitoring context.
   * @throws OMRuntimeException
   * @param event The new event message arriving at this MC
   * @generated
   */
  public void complete( com.ibm.wbimonitor.server.common.EventWrapper event) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
  {
    String METHOD = "complete()";
    if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
      logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    int result = updateMonitoringContext(event);
    if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
      logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
  }

  /**
   * Terminates the monitoring context.
   * @param ret The MCInstanceProcessingResult that will report information about the execution of this method (which terminates this MCI).
   * @generated
   */
  public void terminate( com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret)  throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
      logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID());

    // Terminate any timers
    terminateTimers(ret);

    // Get the current time

    com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime currentTime = null;
    try {
      currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime(currentEvent.getCreationTime());
    } catch (Exception e) {
      currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime();
    }
    setTerminationTime(currentTime);
    setIsReadyForDeletionWrapperToTrue();
    ret.setTerminated(true);

    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
      logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID());
  }


  /**
   * @generated
   */
  public void  terminateTimers(com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret)  throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
  }

  /**
   * @generated
   */
  public void  triggerSituation(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList, java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> terminateList, int situationID, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
  }

  // The runtime configuration passed from the Runtime when it created the monitoring context
  private final com.ibm.wbimonitor.server.common.Config CONFIG;

  public com.ibm.wbimonitor.server.common.Config getConfig() {
    return CONFIG;
  }
  private final com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata staticMCInstanceMetadata = new com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata("Work Item Update History",
      "Step_Execution_Work_Item_Update_History",
      false,
      "GLOBAL_PROCESS_MONITOR",
      "DCL_STPXCTNWRKT_20100428000000");

  /**
   * @generated
   */
  public com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata
      getStaticMCInstanceMetadata() {
    // Set the instance ID in the static metadata and return it
    staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
    return staticMCInstanceMetadata;
  }

  /**
   * @generated
   */
  @Override
  public String getInstanceID() {
    return Long.toString(getPersistentInstanceID());
  }

  /**
   * @generated
   */
  @Override
  public String getFrameworkInstanceID() {
    return getInstanceID();
  }

  /**
  * @generated
  */
  @Override
  public String getLoggerPrefix()  {
    return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
  }
}
