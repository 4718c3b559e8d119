/*
 * Updates the state of a monitoring context for a process definition from two kinds of input: an
 * Exists event and a timer event. onIE_Exists makes the event current, resets and restarts one
 * stopwatch and starts another, then runs a fixed chain of map methods that derive field values
 * from the event. Each of those steps is wrapped so that a failure goes to MCExceptionHandler
 * instead of escaping directly. onOM_OnTimeEventEntry compares the event's creation time with two
 * stored due times and queues the timer elements that are due. Both handlers end by triggering the
 * collected situations and then terminating the listed instances; the fireMapMap methods with a
 * triggering context fold a child execution's durations into this context.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * The instance passes itself wherever a BaseProcess_Definition is expected, so the stopwatch steps
 * in onIE_Exists run on this same object.
 */
public abstract class BaseBeanProcess_Definition extends BaseMonitoringContext implements BaseProcess_Definition

{

  /**
   * Unique ID for debug purposes    
   */
  
  public static int counter = 1;
  /**
   * Takes the current value of the shared static counter and then increments it, so the first
   * instance gets 1, the next 2, and so on within one class loader.
   */
  private int beanCount = counter++;
  /**
   * Passed as the source-class argument of every logp call, with beanCount appended, so log lines
   * from different instances can be told apart; the static logger itself is created under the same
   * prefix without the suffix.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Definition:"+beanCount;

  /** A static java.util.logging.Logger instance for this monitoring context. 
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Definition", "com.ibm.wbimonitor.server.common.runtimeMessages");

  

  
  /** Configuration options of this monitoring context object.
   */
  private final Config CONFIG;

  // Indices of the timer-triggered elements
  static final int T_INACTIVE = 0;
  /**
   * These two indices are what onOM_OnTimeEventEntry passes to addTriggeredElement and writes to
   * the log to say which timer fired.
   */
  static final int T_AUX_NEVER = 1;
  
  /**
   * Constructor. 
   *
   * @param config
   *
   */

  public BaseBeanProcess_Definition(Config config) {
    // Final and set only here, so one configuration object stays with the instance for its whole
    // life.
    CONFIG = config;
    
  }

  
  // **********************************************
  // Event Cases
  // **********************************************
    
  /**
   * The method that deals with Exists events.
   * 
   * 
   * @param event
   * @param ret
   * @throws OMRuntimeException
   */

  public void onIE_Exists(EventWrapper event, MCInstanceProcessingResult ret)
      throws OMRuntimeException {

    // The guard keeps the entry message from being built when FINER is off; every log call in this
    // class follows the same pattern.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
          "onIE_Exists","Entry: MCIID=" 
          + getInstanceID());
    }
    
    
    // Both lists start empty for each event; maps may add situations to the first one, and both
    // lists are consumed together at the end by triggerSitutations and terminateInstances.
    List<SituationReference> situationList = new ArrayList<SituationReference>();  
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
    
    // set the current event to the event being processed.
    setCurrentEvent(event);
    

    // call resetSW_Time_Since_Last_Active on this instance. 
    
    BaseProcess_Definition instance_0 = this;
    // Stopwatch errors are recorded against a child result obtained for this instance's static
    // metadata; map errors further down are recorded on ret itself.
    MCInstanceProcessingResult result_0 = ret.getOrCreateChildMCInstanceProcessingResult(instance_0.getStaticMCInstanceMetadata());
    try {
      // The reset comes before the start, so Time Since Last Active is measured from the current
      // Exists event rather than continuing from an earlier period.
      instance_0.resetSW_Time_Since_Last_Active();
    } catch(Throwable t) {
       // Any Throwable, including Errors, is described by stopwatch name, id, method and action
       // (RESET) and handed to the handler instead of being thrown from here; whether processing
       // goes on is then up to MCExceptionHandler.
       StopwatchExecutionInformation info = new StopwatchExecutionInformation(result_0.getMcInstanceExecutionInformation(), "Time Since Last Active", "Time_Since_Last_Active", "resetSW_Time_Since_Last_Active", "RESET");
       MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, info, result_0, getCurrentEvent(), logger, LOGGER_NAME);	
    }
    
    // call startSW_Time_Since_Last_Active on this instance. 
    
    BaseProcess_Definition instance_1 = this;
    MCInstanceProcessingResult result_1 = ret.getOrCreateChildMCInstanceProcessingResult(instance_1.getStaticMCInstanceMetadata());
    try {
      instance_1.startSW_Time_Since_Last_Active();
    } catch(Throwable t) {
       // Same handling as the reset step, but with the action recorded as START.
       StopwatchExecutionInformation info = new StopwatchExecutionInformation(result_1.getMcInstanceExecutionInformation(), "Time Since Last Active", "Time_Since_Last_Active", "startSW_Time_Since_Last_Active", "START");
       MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, info, result_1, getCurrentEvent(), logger, LOGGER_NAME);	
    }
    
    // call startSW_Time_Since_First_Active on this instance. 
    
    BaseProcess_Definition instance_2 = this;
    MCInstanceProcessingResult result_2 = ret.getOrCreateChildMCInstanceProcessingResult(instance_2.getStaticMCInstanceMetadata());
    try {
      // Unlike Time Since Last Active, this stopwatch is started without a reset first.
      instance_2.startSW_Time_Since_First_Active();
    } catch(Throwable t) {
       StopwatchExecutionInformation info = new StopwatchExecutionInformation(result_2.getMcInstanceExecutionInformation(), "Time Since First Active", "Time_Since_First_Active", "startSW_Time_Since_First_Active", "START");
       MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, info, result_2, getCurrentEvent(), logger, LOGGER_NAME);	
    }
    

    // applyExpression Identifier 
    try {
      // The maps run in a fixed order because later ones read fields that earlier ones write: the
      // xs-format maps read Earliest_Audit_Event and Latest_Audit_Event, and Version_No_Blanks
      // reads Version. Moving them up would make them use the previous values.
      fireMapMap_1477(situationList);
    } catch (Throwable t) {
      // The info carries the source expression text so that a failure report shows which mapping
      // broke; the null final argument is passed as is.
      MapExecutionInformation info = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Identifier", "Identifier", "fireMapMap_1477", "fn:concat( Exists/eventPointData/bpc:processTemplateName, ' -- deployed at ', fct:logical-deployment-location( Exists/server ) )" , null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, info, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
    }
    // applyExpression Name 
    try {
      fireMapMap_1478(situationList);
    } catch (Throwable t) {
      MapExecutionInformation info = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Name", "Name", "fireMapMap_1478", "Exists/eventPointData/bpc:processTemplateName" , null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, info, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
    }
    // applyExpression Version 
    try {
      fireMapMap_1479(situationList);
    } catch (Throwable t) {
      MapExecutionInformation info = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Version", "Version", "fireMapMap_1479", "Exists/eventPointData/bpc:processTemplateValidFrom" , null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, info, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
    }
    // applyExpression Deployed_At 
    try {
      fireMapMap_1480(situationList);
    } catch (Throwable t) {
      MapExecutionInformation info = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Deployed At", "Deployed_At", "fireMapMap_1480", "fct:logical-deployment-location( Exists/server )" , null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, info, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
    }
    // applyExpression Earliest_Audit_Event 
    try {
      fireMapMap_1481(situationList);
    } catch (Throwable t) {
      // Keeps the minimum creation time seen. Example: a stored value of 10:05 and an event at
      // 10:00 give 10:00, while a stored 09:00 stays; an empty field takes the event time.
      MapExecutionInformation info = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Earliest Audit Event", "Earliest_Audit_Event", "fireMapMap_1481", "if ( fn:empty( Earliest_Audit_Event ) or Earliest_Audit_Event > Exists/predefinedData/creationTime ) then Exists/predefinedData/creationTime else Earliest_Audit_Event" , null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, info, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
    }
    // applyExpression Latest_Audit_Event 
    try {
      fireMapMap_1482(situationList);
    } catch (Throwable t) {
      // The mirror image of the previous map: the field keeps the maximum, so an event at 10:00
      // replaces a stored 09:00 but not a stored 11:00.
      MapExecutionInformation info = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Latest Audit Event", "Latest_Audit_Event", "fireMapMap_1482", "if ( fn:empty(Latest_Audit_Event) or Exists/predefinedData/creationTime > Latest_Audit_Event ) then Exists/predefinedData/creationTime else Latest_Audit_Event" , null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, info, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
    }
    // applyExpression ID 
    try {
      fireMapMap_1483(situationList);
    } catch (Throwable t) {
      // The ID comes from the first source that exists: the eventPointData template id, then the
      // eventExt template id; if neither is present, the current ID is kept.
      MapExecutionInformation info = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "ID", "ID", "fireMapMap_1483", "if ( fn:exists(Exists/eventPointData/bpc:processTemplateId) ) then Exists/eventPointData/bpc:processTemplateId else ( if ( fn:exists(Exists/eventPointDataIfVariableStatus/bpc:eventExt/bpc:processTemplateId) ) then Exists/eventPointDataIfVariableStatus/bpc:eventExt/bpc:processTemplateId else ID )" , null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, info, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
    }
    // applyExpression Earliest_Audit_Event_xs_format 
    try {
      fireMapMap_1484(situationList);
    } catch (Throwable t) {
      // Depends on Earliest_Audit_Event having been set by the earlier map in this same event.
      MapExecutionInformation info = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Earliest Audit Event (xs format)", "Earliest_Audit_Event_xs_format", "fireMapMap_1484", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Earliest_Audit_Event ) ) )" , null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, info, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
    }
    // applyExpression Latest_Audit_Event_xs_format 
    try {
      fireMapMap_1485(situationList);
    } catch (Throwable t) {
      MapExecutionInformation info = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Latest Audit Event (xs format)", "Latest_Audit_Event_xs_format", "fireMapMap_1485", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Latest_Audit_Event ) ) )" , null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, info, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
    }
    // applyExpression Version_No_Blanks 
    try {
      fireMapMap_1486(situationList);
    } catch (Throwable t) {
      // Every blank in Version is replaced, so for example "a b c" becomes "a_b_c".
      MapExecutionInformation info = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Version No Blanks", "Version_No_Blanks", "fireMapMap_1486", "fct:replace-all( Version, ' ', '_' )" , null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, info, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
    }
        


    
    // terminateList is passed into triggering so that triggered situations can add to it;
    // terminateInstances must therefore run afterwards or it would miss those entries.
    triggerSitutations(situationList, terminateList);
        
    terminateInstances(terminateList);
    
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
          "onIE_Exists","Exit: MCIID=" 
          + getInstanceID());
    }
    
  }

  
  /**
   * The method that deals with On Time Events.
   * 
   * 
   * @param event
   * @param ret
   * @throws OMRuntimeException
   */

  public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {

    final String METHOD = "onOM_OnTimeEventEntry";
    if (logger.isLoggable(WsLevel.FINER)) { 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    } 

    List<SituationReference> situationList = new ArrayList<SituationReference>();      
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
        
    // set the current event to the event being processed.
    setCurrentEvent(event);
    
    XsDateTime currentTime = null;
        
    // The timer comparisons use the event's creation time; if building it throws any Exception, a
    // default-constructed XsDateTime is used so that both checks still run.
    try { currentTime = new XsDateTime(currentEvent.getCreationTime());    } catch (Exception e) {currentTime = new XsDateTime();}

    // The stored due time is moved to a zero offset before the comparison, and the timer fires
    // when the event time is equal to or later than it.
    if (currentTime.greaterOrEqual(getNextEvalTime_1T_Inactive().getInTimezone(XsDuration.ZERO)).toBoolean()) {
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:"+ T_INACTIVE);
      }
      addTriggeredElement(situationList, this, T_INACTIVE, ret);  
           
      // The next due time is counted from this event's time, not from the old due time. Example:
      // firing at time T sets the next due time to T plus one day, so an event 23 hours later does
      // not fire it again.
      setNextEvalTime_1T_Inactive(currentTime.add(new XsDuration("P1DT0H0M")));
    } else {
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList"+ T_INACTIVE);
      }
    }

    // Evaluated independently of the first timer, so one event can queue both indices.
    if (currentTime.greaterOrEqual(getNextEvalTime_1T_Aux_Never().getInTimezone(XsDuration.ZERO)).toBoolean()) {
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:"+ T_AUX_NEVER);
      }
    	addTriggeredElement(situationList, this, T_AUX_NEVER, ret);
             
       		// The interval adds up to 100 days, 100 hours and 100 minutes, which is 104 days, 5
       		// hours and 40 minutes after the current event.
       		setNextEvalTime_1T_Aux_Never(currentTime.add(new XsDuration("P100DT100H100M")));
    } else {
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList"+ T_AUX_NEVER);
      }
    }
    


        
    // As in onIE_Exists, triggering comes first because it can fill terminateList.
    triggerSitutations(situationList, terminateList);
        
    terminateInstances(terminateList);

    if (logger.isLoggable(WsLevel.FINER)) { 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    } 

  }


  

  // **********************************************
  // Apply Expression and Apply Allocation Methods
  // **********************************************
        
      

    public void fireMapMap_1477(List<SituationReference> situationList) throws OMRuntimeException {	
	    	
		if (logger.isLoggable(WsLevel.FINER)) {
	      logger.logp(WsLevel.FINER, LOGGER_NAME,
	          "fireMapMap_1477(List situationList)","Entry: MCIID="
	          + getFrameworkInstanceID());
	    }
		
    	// Identifier is built by concatenating the process template name from the event,
    	// Constants.constant165, and the logical deployment location computed from the event's
    	// sourceComponentId instanceId attribute. The marshall and unmarshall calls convert
    	// between the Xs value types and the plain String that FormattingUtils takes.
    	try {
    		
    		// evaluate map and assign to Identifier 
    		    
    		XsString exprOutput = 
    		XPathFunctionsAndOperators.fnConcat(
    			(XsAnyAtomicType) InternalMarshall.instance.marshall(
    				XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class), 
    			(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant165, XsAnyAtomicType.class), 
    			new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(
    				JAXBMarshall.instance.unmarshall(
    				FormattingUtils.logicalDeploymentLocation(
    					(String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)
    				), XsString.class), XsAnyAtomicType.class)});
           	    		
    		// The new value is logged at FINEST before it is stored, so the log shows it even if
    		// the setter fails.
    		if(logger.isLoggable(WsLevel.FINEST)) { 
    		      logger.logp(WsLevel.FINEST, LOGGER_NAME,
    		    		  "fireMapMap_1477(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
    		}
    		
    		
    		
    		setM_Identifier(exprOutput);
    		
    		
        } catch (Exception e) {
          // OMRuntimeException passes through unchanged, and any other Exception is wrapped in
          // one, so callers see a single exception type; Errors are not caught here and reach the
          // Throwable catch in onIE_Exists.
          if(e instanceof OMRuntimeException) {
        	throw (OMRuntimeException)e;
          } else {
   		    throw new OMRuntimeException(e);
          }
        }
        
        
        
        
    	if (logger.isLoggable(WsLevel.FINER)) {
	      logger.logp(WsLevel.FINER, LOGGER_NAME,
	          "fireMapMap_1477(List situationList, boolean executeExpr)",
	          "Exit: MCIID="
	          + getFrameworkInstanceID());
	    }
		
	   
    }
    
  
      

    /**
     * Sum_Total_Duration = Sum + child Total_Duration - child Aux_Saved_Total_Duration, with
     * constant9 used in place of the saved value when it does not exist. Example: a sum of 10m, a
     * child total of 7m and a saved 3m give 14m, which swaps the child's old contribution for its
     * new one.
     */
    public void fireMapMap_687(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {	
	    	
		if (logger.isLoggable(WsLevel.FINER)) {
	      logger.logp(WsLevel.FINER, LOGGER_NAME,
	          "fireMapMap_687(List situationList)","Entry: MCIID="
	          + getFrameworkInstanceID());
	    }
		
    	try {
    		
    		// evaluate map and assign to Sum_Total_Duration 
    		    
    		XsDuration exprOutput = 
    		XPathFunctionsAndOperators.opSubtractDurations(
    			XPathFunctionsAndOperators.opAddDurations(getM_Sum_Total_Duration(), triggeringContextInstance.getM_Total_Duration()),
    			XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Total_Duration())).toBoolean()
    				? triggeringContextInstance.getM_Aux_Saved_Total_Duration()
    				: Constants.constant9);
           	    		
    		if(logger.isLoggable(WsLevel.FINEST)) { 
    		      logger.logp(WsLevel.FINEST, LOGGER_NAME,
    		    		  "fireMapMap_687(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
    		}
    		
    		
    		
    		setM_Sum_Total_Duration(exprOutput);
    		
    		
        } catch (Exception e) {
          if(e instanceof OMRuntimeException) {
        	throw (OMRuntimeException)e;
          } else {
   		    throw new OMRuntimeException(e);
          }
        }
        
        
        
        
    	if (logger.isLoggable(WsLevel.FINER)) {
	      logger.logp(WsLevel.FINER, LOGGER_NAME,
	          "fireMapMap_687(List situationList, boolean executeExpr)",
	          "Exit: MCIID="
	          + getFrameworkInstanceID());
	    }
		
	   
    }
    
  
      

    /**
     * Only takes away the child's saved contribution, or constant9 when no saved value exists.
     * Example: a sum of 14m with a saved 7m gives 7m.
     */
    public void fireMapMap_647(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {	
	    	
		if (logger.isLoggable(WsLevel.FINER)) {
	      logger.logp(WsLevel.FINER, LOGGER_NAME,
	          "fireMapMap_647(List situationList)","Entry: MCIID="
	          + getFrameworkInstanceID());
	    }
		
    	try {
    		
    		// evaluate map and assign to Sum_Total_Duration 
    		    
    		XsDuration exprOutput = 
    		XPathFunctionsAndOperators.opSubtractDurations(getM_Sum_Total_Duration(),
    			XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Total_Duration())).toBoolean()
    				? triggeringContextInstance.getM_Aux_Saved_Total_Duration()
    				: Constants.constant9);
           	    		
    		if(logger.isLoggable(WsLevel.FINEST)) { 
    		      logger.logp(WsLevel.FINEST, LOGGER_NAME,
    		    		  "fireMapMap_647(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
    		}
    		
    		
    		
    		setM_Sum_Total_Duration(exprOutput);
    		
    		
        } catch (Exception e) {
          if(e instanceof OMRuntimeException) {
        	throw (OMRuntimeException)e;
          } else {
   		    throw new OMRuntimeException(e);
          }
        }
        
        
        
        
    	if (logger.isLoggable(WsLevel.FINER)) {
	      logger.logp(WsLevel.FINER, LOGGER_NAME,
	          "fireMapMap_647(List situationList, boolean executeExpr)",
	          "Exit: MCIID="
	          + getFrameworkInstanceID());
	    }
		
	   
    }
    
  
      

    public void fireMapMap_660(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {	
	    	
		if (logger.isLoggable(WsLevel.FINER)) {
	      logger.logp(WsLevel.FINER, LOGGER_NAME,
	          "fireMapMap_660(List situationList)","Entry: MCIID="
	          + getFrameworkInstanceID());
	    }
		
    	// The candidate durations are marshalled to a String for ListUtils.getMaxDuration; its
    	// result is unmarshalled to an XsDuration and then turned into a day-time duration that
    	// becomes Max_Total_Duration.
    	try {
    		
    		// evaluate map and assign to Max_Total_Duration 
    		    
    		XsDuration exprOutput = 
    		XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(
    			(XsAnyAtomicType) InternalMarshall.instance.marshall(
    				JAXBMarshall.instance.unmarshall(
    				ListUtils.getMaxDuration(
    					(String) JAXBMarshall.instance.marshall(getM_Aux_Candidate_Max_Total_Durations(), String.class)
    				), XsDuration.class), XsAnyAtomicType.class));
           	    		
    		if(logger.isLoggable(WsLevel.FINEST)) { 
    		      logger.logp(WsLevel.FINEST, LOGGER_NAME,
    		    		  "fireMapMap_660(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
    		}
    		
    		
    		
    		// Replaces the stored maximum outright rather than comparing it with the old value, so
    		// the result depends only on the current candidate list.
    		setM_Max_Total_Duration(exprOutput);
    		
    		
        } catch (Exception e) {
          if(e instanceof OMRuntimeException) {
        	throw (OMRuntimeException)e;
          } else {
   		    throw new OMRuntimeException(e);
          }
        }
        
        
        
        
    	if (logger.isLoggable(WsLevel.FINER)) {
	      logger.logp(WsLevel.FINER, LOGGER_NAME,
	          "fireMapMap_660(List situationList, boolean executeExpr)",
	          "Exit: MCIID="
	          + getFrameworkInstanceID());
	    }
		
	   
    }
    
  

}
