/*
 * Handles the events that reach one sendProductDataProcessBpel monitoring-context instance and
 * keeps its metrics up to date. Each onIE_ handler first stores the event with setCurrentEvent,
 * because the map methods read their input back through getCurrentEvent. Two handlers then run a
 * map that pulls a value out of the event by XPath and stores it through a metric setter. Every
 * handler then calls triggerSitutations and terminateInstances with two fresh lists. terminate
 * records a termination time and marks the instance for deletion, and complete hands the event to
 * updateMonitoringContext.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Contain the logic for all well-formed monitor contexts of the shape 
 * sendProductDataProcessBpel (Bean Version).
 */

public abstract class BaseBeanSendProductDataProcessBpel extends BaseMonitoringContext implements BaseSendProductDataProcessBpel {

  /**
   * Shared by every instance of every subclass; each construction reads the current value and then
   * increments it, so instances are numbered 1, 2, 3 and so on.
   */
  public static int counter = 1;
  
  /**
   * Fixed at construction from counter, so the third instance created gets beanCount 3.
   */
  private int beanCount = counter++;
  
  /**
   * Used as the source-class argument of every logp call so that log lines can be told apart per
   * instance, e.g. the logger name followed by ":3" for the third instance. The static LOGGER
   * below is set when the class is loaded, before any instance initializer runs, so its later
   * position in the file does not matter.
   */
  private String LOGGER_NAME = BaseBeanSendProductDataProcessBpel.LOGGER.getName()+":"+beanCount;
  
  /**
   * The second argument names the resource bundle that the logger uses to look up its messages.
   */
  private static Logger LOGGER = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanSendProductDataProcessBpel","com.ibm.wbimonitor.server.common.runtimeMessages");
    
  /**
   * Set once in the constructor and returned by getConfig, which the handlers pass to
   * MCExceptionHandler when a map fails.
   */
  private final Config CONFIG;
  
  public BaseBeanSendProductDataProcessBpel(Config config) {
    super();
    CONFIG = config;
  }
  
  /**
   * Handles the process entry event and fills the instance ID metric through fireMapMap_170.
   */
  public void onIE_SendProductDataProcessBpelENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (LOGGER.isLoggable(WsLevel.FINER)) {
      LOGGER.logp(WsLevel.FINER, LOGGER_NAME, "onIE_SendProductDataProcessBpelENTRY", "Entry: MCIID="+getInstanceID());
    }
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    List<SituationReference> terminateList = new ArrayList<SituationReference>();    
    // Must come before the map call, because fireMapMap_170 reads the event through
    // getCurrentEvent.
    setCurrentEvent(event);
      
    try {

        fireMapMap_170 (situationList);
      
      
    } catch (Throwable t) {

        // Describes the failed map for the handler: the metric's display name and id, the map
        // method, and the event path it reads.
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"sendProductDataProcessBpel Instance ID","sendProductDataProcessBpel_Instance_ID", "fireMapMap_170", "sendProductDataProcessBpelENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null);
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,executionInformation, ret, getCurrentEvent(), LOGGER,LOGGER_NAME);

    }
    // all maps have been executed, now determine the situation states

    triggerSitutations(situationList, terminateList);    
    // Runs after triggerSitutations so that it works on whatever that call placed in
    // terminateList.
    terminateInstances(terminateList);

  
    if (LOGGER.isLoggable(WsLevel.FINER)) {
      LOGGER.logp(WsLevel.FINER, LOGGER_NAME, "onIE_SendProductDataProcessBpelENTRY", "Exit: MCIID="+getInstanceID());
    }  }

  /**
   * This handler and the Receive entry and Reply handlers run no maps; they only set the current
   * event and evaluate situations with empty lists.
   */
  public void onIE_SendProductDataProcessBpelEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (LOGGER.isLoggable(WsLevel.FINER)) {
      LOGGER.logp(WsLevel.FINER, LOGGER_NAME, "onIE_SendProductDataProcessBpelEXIT", "Entry: MCIID="+getInstanceID());
    }
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
    
    setCurrentEvent(event);
    triggerSitutations(situationList, terminateList);    
    terminateInstances(terminateList);

    if (LOGGER.isLoggable(WsLevel.FINER)) {
      LOGGER.logp(WsLevel.FINER, LOGGER_NAME, "onIE_SendProductDataProcessBpelEXIT", "Exit: MCIID="+getInstanceID());
    }  
  } 
  public void onIE_ReceiveENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (LOGGER.isLoggable(WsLevel.FINER)) {
      LOGGER.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveENTRY", "Entry: MCIID="+getInstanceID());
    }
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
    
    setCurrentEvent(event);
    triggerSitutations(situationList, terminateList);    
    terminateInstances(terminateList);

    if (LOGGER.isLoggable(WsLevel.FINER)) {
      LOGGER.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveENTRY", "Exit: MCIID="+getInstanceID());
    }  
  } 
  /**
   * Handles the receive exit event and fills the Receive_Time metric through fireMapMap_171.
   */
  public void onIE_ReceiveEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (LOGGER.isLoggable(WsLevel.FINER)) {
      LOGGER.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveEXIT", "Entry: MCIID="+getInstanceID());
    }
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
    
    setCurrentEvent(event);
      
    try {

        fireMapMap_171 (situationList);
      
      
    } catch (Throwable t) {

        // Describes the failed map for the handler, tying the Receive time metric to the event's
        // creationTime attribute.
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Receive time","Receive_Time", "fireMapMap_171", "ReceiveEXIT/predefinedData/creationTime", null);
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,executionInformation, ret, getCurrentEvent(), LOGGER,LOGGER_NAME);

    }
    // all maps have been executed, now determine the situation states

    triggerSitutations(situationList, terminateList);    
    terminateInstances(terminateList);

  
    if (LOGGER.isLoggable(WsLevel.FINER)) {
      LOGGER.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveEXIT", "Exit: MCIID="+getInstanceID());
    }  } 
  public void onIE_ReplyENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (LOGGER.isLoggable(WsLevel.FINER)) {
      LOGGER.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyENTRY", "Entry: MCIID="+getInstanceID());
    }
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
    
    setCurrentEvent(event);
    triggerSitutations(situationList, terminateList);    
    terminateInstances(terminateList);

    if (LOGGER.isLoggable(WsLevel.FINER)) {
      LOGGER.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyENTRY", "Exit: MCIID="+getInstanceID());
    }  
  } 
  public void onIE_ReplyEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (LOGGER.isLoggable(WsLevel.FINER)) {
      LOGGER.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyEXIT", "Entry: MCIID="+getInstanceID());
    }
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
    
    setCurrentEvent(event);
    triggerSitutations(situationList, terminateList);    
    terminateInstances(terminateList);

    if (LOGGER.isLoggable(WsLevel.FINER)) {
      LOGGER.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyEXIT", "Exit: MCIID="+getInstanceID());
    }  
  }
  
  /**
   * Reads the ECSCurrentID text from the event header, converts it with xsString_PreservingNull
   * and stores it as the instance ID metric. An OMRuntimeException is rethrown unchanged and any
   * other exception is wrapped, so callers only have to handle one exception type.
   */
  public void fireMapMap_170(List<SituationReference> situationList) throws OMRuntimeException {
    
            if (LOGGER.isLoggable(WsLevel.FINER)) {
              LOGGER.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_170(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
            }
      
            try {  
        
                XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)(getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)));
                         
                if (LOGGER.isLoggable(WsLevel.FINEST)) {
                  LOGGER.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_170(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
                }

                setM_SendProductDataProcessBpel_Instance_ID(exprOutput);
                
            } catch (Exception e) {
              // Rethrowing the original keeps it from being wrapped a second time.
              if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
              }
              throw new OMRuntimeException(e);
            }



    
      
            if (LOGGER.isLoggable(WsLevel.FINER)) {
              LOGGER.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_170(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
            }  }
  
  /**
   * Reads the creationTime attribute of the first CommonBaseEvent, converts it with
   * xsDateTime_PreservingNull and stores it as Receive_Time, with the same exception handling as
   * fireMapMap_170.
   */
  public void fireMapMap_171(List<SituationReference> situationList) throws OMRuntimeException {
    
            if (LOGGER.isLoggable(WsLevel.FINER)) {
              LOGGER.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_171(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
            }
      
            try {  
        
                XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)(getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)));
                         
                if (LOGGER.isLoggable(WsLevel.FINEST)) {
                  LOGGER.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_171(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
                }

                setM_Receive_Time(exprOutput);
                
            } catch (Exception e) {
              if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
              }
              throw new OMRuntimeException(e);
            }



    
      
            if (LOGGER.isLoggable(WsLevel.FINER)) {
              LOGGER.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_171(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
            }  }

  /**
   * Passes the event to updateMonitoringContext; the returned int is only written to the FINEST
   * log.
   */
  public void complete(EventWrapper event) throws OMRuntimeException {
    final String METHOD = "complete()";
    if (LOGGER.isLoggable(WsLevel.FINEST)) {
      LOGGER.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    int result = updateMonitoringContext(event);
    if (LOGGER.isLoggable(WsLevel.FINEST)) {
      LOGGER.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result="+result);
    }

  }

  /**
   * Ends this instance: it calls terminateTimers, stamps the termination time, flags the instance
   * as ready for deletion and reports the termination to the caller through ret.
   */
  public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (LOGGER.isLoggable(WsLevel.FINER)) {
      LOGGER.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID="+getInstanceID());
    }
    
    terminateTimers(ret);

    XsDateTime currentTime = null;
    try {
      // Takes the termination time from the current event's creation time and not from the clock.
      currentTime = new XsDateTime(currentEvent.getCreationTime());
    } catch (Exception e) {
      // If reading or converting the creation time fails, a no-argument XsDateTime is used
      // instead, so the failure does not stop termination.
      currentTime = new XsDateTime();
    }
    setTerminationTime(currentTime);
    
    setIsReadyForDeletionWrapperToTrue();
    ret.setTerminated(true);
    
    if (LOGGER.isLoggable(WsLevel.FINER)) {
      LOGGER.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID="+getInstanceID());
    }
  }
  
  /**
   * The body is empty, so terminate's timer step does nothing unless a subclass overrides this
   * method.
   */
  public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
  }
  
  /**
   * The body is empty, so calling this method has no effect here.
   */
  public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
  
  }
  
  public Config getConfig() {
    return CONFIG;
  }
  
  /**
   * Built once per instance and reused; it holds the context's names, the model name and the table
   * name.
   */
  private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("sendProductDataProcessBpel","sendProductDataProcessBpel",true, "PRODUCTDATAEXCHANGEMMODEL", "DCL_SNDPRDCTDTP_20091027201113");
  
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {    
    // The ID is written again on each call, so the metadata always carries the current persistent
    // ID; every caller gets the same object back.
    staticMCInstanceMetadata.setMciID(getPersistentInstanceID());    
    return staticMCInstanceMetadata;
  }

  /**
   * Renders the persistent ID in decimal, e.g. 42 becomes "42"; log messages and the framework ID
   * both use it.
   */
  public String getInstanceID() {
    return Long.toString(getPersistentInstanceID());
  }

  /**
   * Returns the same value as getInstanceID.
   */
  public String getFrameworkInstanceID() {
    return getInstanceID();
  }

  /**
   * Returns the same prefix that begins the LOGGER name above.
   */
  public String getLoggerPrefix() {
    return "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113";
  }
}
