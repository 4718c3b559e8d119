/*
 * Handles monitoring events for one instance of a monitoring context and keeps that instance's
 * metrics in step with them. Each onIE_ handler first stores the incoming event as the current
 * event, which every map and gating condition later reads. Some handlers then run a map directly
 * or pass a trigger constant to addTriggeredElement. Every handler then hands its situation and
 * terminate lists to triggerSitutations and terminateInstances. triggerSituation dispatches a
 * trigger constant to its trigger method. Each trigger checks ret.isStopFurtherExecution before
 * every step, fires only when its gating condition changes to true, and then runs maps that
 * extract values from the event and write them through metric setters. Map and trigger failures
 * are caught as Throwable and passed to MCExceptionHandler together with a description of what
 * failed.
 */
package com.ibm.wbimonitor.mc;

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
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanReceiveModifiedProductDataProcess extends BaseMonitoringContext implements BaseReceiveModifiedProductDataProcess {
	
	/**
	 * Shared by every instance of every subclass. Each construction reads it and then increments
	 * it, so the first bean gets beanCount 1 and the second gets 2.
	 */
	public static int counter = 1;
	/**
	 * Field initializers run before the constructor body, so beanCount is set before CONFIG is
	 * assigned.
	 */
	private int beanCount = counter++;
	/**
	 * Appending beanCount separates log records from different bean objects. For example, the
	 * third bean logs with a source class ending in ":3". Every logp call in this class uses this
	 * value.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanReceiveModifiedProductDataProcess:"+beanCount;
	/**
	 * One static logger, bound to a resource bundle, serves all instances. Every log call is
	 * guarded by isLoggable, so message strings are only concatenated when the level is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanReceiveModifiedProductDataProcess","com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Assigned once in the constructor. It is returned by getConfig and passed to every
	 * MCExceptionHandler call.
	 */
	private final Config CONFIG;
	
	
	/** Constants for situation triggers */
	static final int T_RECEIVED_MODIFIED_PRODUCT_DATA_HT_EXIT = 0;
	/**
	 * This constant and the one above are the trigger ids that the handlers pass to
	 * addTriggeredElement and that the switch in triggerSituation selects on. Both uses must agree
	 * on the values, and the two values must stay distinct for the switch to compile.
	 */
	static final int T_RECEIVE_TRIGGER = 1;
	
	/**
	 * Only stores the configuration. No event is set yet, so maps and gating conditions cannot run
	 * until a handler calls setCurrentEvent.
	 */
	public BaseBeanReceiveModifiedProductDataProcess(Config config){
		CONFIG = config;
	}
	
	
	/**
	 * This is the only handler that runs a map directly. It fills the instance ID metric from the
	 * event header before any triggers run. A failure in that map is reported through the
	 * exception handler, and triggerSitutations and terminateInstances still run once the handler
	 * call returns.
	 */
	public void onIE_ReceiveModifiedProductDataProcessENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveModifiedProductDataProcessENTRY", "Entry: MCIID="+getInstanceID());
		
		
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		// Must come before fireMapMap_177, which reads the value through getCurrentEvent().
		setCurrentEvent(event);
		try {
			// fireMapMap_177 does not add to situationList, so this list stays empty here.
			fireMapMap_177(situationList);
		} catch (Throwable t) {
			// Bundles the execution information of ret with the metric's display name, its id, the
			// failing method and the source path of the map. The exception handler needs these to
			// report the failure.
			MapExecutionInformation executionInformation = new MapExecutionInformation(
				ret.getMcInstanceExecutionInformation()
				, "ReceiveModifiedProductDataProcess Instance ID"
				, "ReceiveModifiedProductDataProcess_Instance_ID"
				, "fireMapMap_177"
				, "ReceiveModifiedProductDataProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID"
				, null
			);
			MCExceptionHandler.handleMapExecutionThrowable(
			      getConfig()
			    , t
			    , executionInformation
			    , ret
			    , getCurrentEvent()
			    , logger
			    , LOGGER_NAME
		    );
		}
		// Called even when both lists are empty. terminateList is passed to triggerSitutations
		// before terminateInstances reads it, so anything that call adds is handled in the same
		// event.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveModifiedProductDataProcessENTRY", "Exit: MCIID="+getInstanceID());
	}
	
	
	/**
	 * Sets the current event and passes two empty lists on. No map runs and no trigger is added.
	 */
	public void onIE_ReceiveModifiedProductDataProcessEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveModifiedProductDataProcessEXIT", "Entry: MCIID="+getInstanceID());
		
		
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveModifiedProductDataProcessEXIT", "Exit: MCIID="+getInstanceID());
	}
	
	/**
	 * Same shape as the other handlers that do nothing extra: it stores the event and forwards
	 * empty lists.
	 */
	public void onIE_ReceiveENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveENTRY", "Entry: MCIID="+getInstanceID());
		
		
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveENTRY", "Exit: MCIID="+getInstanceID());
	}
	
	
	/**
	 * Passes T_RECEIVE_TRIGGER to addTriggeredElement before triggerSitutations runs. Whether the
	 * trigger fires still depends on its gating condition, which reads the event nature of this
	 * event.
	 */
	public void onIE_ReceiveEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveEXIT", "Entry: MCIID="+getInstanceID());
		
		
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		// This must come after setCurrentEvent, because the gating condition and fireMapMap_180
		// read the event stored there.
		addTriggeredElement(situationList, this, T_RECEIVE_TRIGGER, ret);
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveEXIT", "Exit: MCIID="+getInstanceID());
	}
	
	/**
	 * Stores the event and forwards empty lists. This handler adds no map and no trigger.
	 */
	public void onIE_Receive_Modifed_Product_DataCREATED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Receive_Modifed_Product_DataCREATED", "Entry: MCIID="+getInstanceID());
		
		
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Receive_Modifed_Product_DataCREATED", "Exit: MCIID="+getInstanceID());
	}
	
	/**
	 * Passes T_RECEIVED_MODIFIED_PRODUCT_DATA_HT_EXIT, whose trigger runs the Status, Accepted and
	 * Rejected maps from this event.
	 */
	public void onIE_Receive_Modifed_Product_DataEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Receive_Modifed_Product_DataEXIT", "Entry: MCIID="+getInstanceID());
		
		
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		addTriggeredElement(situationList, this, T_RECEIVED_MODIFIED_PRODUCT_DATA_HT_EXIT, ret);
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Receive_Modifed_Product_DataEXIT", "Exit: MCIID="+getInstanceID());
	}
	
	/**
	 * Stores the event and forwards empty lists. No metrics change here.
	 */
	public void onIE_ReplyENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyENTRY", "Entry: MCIID="+getInstanceID());
		
		
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyENTRY", "Exit: MCIID="+getInstanceID());
	}
	
	
	/**
	 * Stores the event and forwards empty lists. No metrics change here.
	 */
	public void onIE_ReplyEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyEXIT", "Entry: MCIID="+getInstanceID());
		
		
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyEXIT", "Exit: MCIID="+getInstanceID());
	}
	
	
	/**
	 * Reads the ECSCurrentID text of the event header from the current event, converts it to an
	 * XsString, and stores it as the instance ID metric.
	 */
	public void fireMapMap_177(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_177(List situationList)","Entry: MCIID="+getFrameworkInstanceID());
		
		
		
		
		try {
			// getScalarValueOf is asked for String.class, and the result is cast to String before
			// conversion.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput =
			
			com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
			
			
			
			  (java.lang.String)
			  
			  
			    getCurrentEvent()
			    
			    
			    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)
			
			
			    
			  )
			
			;
			
			// The new value appears in the log only at FINEST.
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_177(List situationList)","MCIID="+getFrameworkInstanceID()+ " NewValue="+exprOutput);
			
			setM_ReceiveModifiedProductDataProcess_Instance_ID(exprOutput);
		} catch (Exception e) {
			// An OMRuntimeException is rethrown as it is, so it is never wrapped twice. Any other
			// Exception is wrapped once. The caller's Throwable catch receives either kind.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}      
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_177(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	} 
	
	
	/**
	 * Reads the decision text under the application data content named output and stores it as the
	 * Status metric. fireMapMap_181 and fireMapMap_182 both read Status, so this map must run
	 * before them.
	 */
	public void fireMapMap_179(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_179(List situationList)","Entry: MCIID="+getFrameworkInstanceID());
		
		
		
		
		try {
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput =
			
			com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
			
			
			
			  (java.lang.String)
			  
			  
			    getCurrentEvent()
			    
			    
			    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/decision/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)
			
			
			    
			  )
			
			;
			
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_179(List situationList)","MCIID="+getFrameworkInstanceID()+ " NewValue="+exprOutput);
			
			setM_Status(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}      
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_179(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	} 
	
	
	/**
	 * Reads the creationTime attribute of the first CommonBaseEvent, converts it with
	 * xsDateTime_PreservingNull, and stores it as the receive start time metric.
	 */
	public void fireMapMap_180(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_180(List situationList)","Entry: MCIID="+getFrameworkInstanceID());
		
		
		
		
		try {
			com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime exprOutput =
			
			com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull(
			
			
			
			  (java.lang.String)
			  
			  
			    getCurrentEvent()
			    
			    
			    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)
			
			
			    
			  )
			
			;
			
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_180(List situationList)","MCIID="+getFrameworkInstanceID()+ " NewValue="+exprOutput);
			
			setM_Receive_Start_Time(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}      
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_180(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	} 
	
	
	/**
	 * Derives a 0/1-style flag from Status without reading the event. fnCompare returns zero when
	 * Status equals constant33, opNumericEqual turns that into true, and the ternary then picks
	 * constant34. Any other comparison result picks constant35.
	 */
	public void fireMapMap_181(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_181(List situationList)","Entry: MCIID="+getFrameworkInstanceID());
		
		
		
		
		try {
			// For example, if Status matches constant33, the chain is 0, then true, then
			// constant34, which is stored as the accepted metric.
			com.ibm.wbimonitor.xml.server.gen.exp.XsInteger exprOutput =
			
			
			com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
			    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opNumericEqual(
			    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnCompare(
			getM_Status()
			, com.ibm.wbimonitor.mm.runtime.Constants.constant33
			),com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.ZERO)
			).toBoolean()
			? com.ibm.wbimonitor.mm.runtime.Constants.constant34
			: com.ibm.wbimonitor.mm.runtime.Constants.constant35
			
			;
			
			
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_181(List situationList)","MCIID="+getFrameworkInstanceID()+ " NewValue="+exprOutput);
			
			setM_Accepted_Received_Modified_Product_Data_Request(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}      
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_181(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	} 
	
	
	/**
	 * Uses the same logic as fireMapMap_181 but compares Status against constant36. It chooses
	 * between the same two outputs, constant34 and constant35, and stores the result as the
	 * rejected metric.
	 */
	public void fireMapMap_182(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_182(List situationList)","Entry: MCIID="+getFrameworkInstanceID());
		
		
		
		
		try {
			com.ibm.wbimonitor.xml.server.gen.exp.XsInteger exprOutput =
			
			
			com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
			    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opNumericEqual(
			    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnCompare(
			getM_Status()
			, com.ibm.wbimonitor.mm.runtime.Constants.constant36
			),com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.ZERO)
			).toBoolean()
			? com.ibm.wbimonitor.mm.runtime.Constants.constant34
			: com.ibm.wbimonitor.mm.runtime.Constants.constant35
			
			;
			
			
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_182(List situationList)","MCIID="+getFrameworkInstanceID()+ " NewValue="+exprOutput);
			
			setM_Rejected_Received_Modifed_Product_Data_Request(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}      
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_182(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	} 
	
	/**
	 * This method handles any actions associated with the Situation.
	 * @return XsBoolean.TRUE if the trigger fired
	 */
	public XsBoolean triggerT_Received_Modified_Product_Data_HT_Exit(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// When the gating condition fires, runs fireMapMap_179, then fireMapMap_181, then
		// fireMapMap_182. The order matters because the last two read the Status that the first
		// one writes. The stop flag is read again before each map, so a stop raised since the last
		// check ends the trigger with FALSE and leaves the remaining maps unrun.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Received_Modified_Product_Data_HT_Exit(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		// Stays FALSE unless the gating condition fires and all three map steps are reached.
		XsBoolean returnValue = XsBoolean.FALSE;
		/**
		 * If we're supposed to stop any further execution, return right away
		 */
		if(
			ret.isStopFurtherExecution()
		){
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Received_Modified_Product_Data_HT_Exit(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution."); 
			return XsBoolean.FALSE;
		}
		// Gating is edge-triggered: it is true only when the condition changes to true, not on
		// every event while it remains true.
		if(evaluteGatingConditionT_Received_Modified_Product_Data_HT_Exit().toBoolean()) {
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Received_Modified_Product_Data_HT_Exit(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] ReceiveModifiedProductDataProcess/Received_Modified_Product_Data_HT_Exit");
			/**
			 * If we're supposed to stop any further execution, return right away
			 */
			if(
				ret.isStopFurtherExecution()
			){
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Received_Modified_Product_Data_HT_Exit(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution."); 
				return XsBoolean.FALSE;
			}
			try {
		// Each map has its own catch, so a failing map is reported and the next stop check decides
		// whether the following maps still run.
		fireMapMap_179(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation = new MapExecutionInformation(
			ret.getMcInstanceExecutionInformation()
			, "Status"
			, "Status"
			, "fireMapMap_179"
			, "Receive_Modifed_Product_DataEXIT/output/decision"
			, null
		);
		MCExceptionHandler.handleMapExecutionThrowable(
			      getConfig()
			    , t
			    , executionInformation
			    , ret
			    , getCurrentEvent()
			    , logger
			    , LOGGER_NAME
		    );
	}
			/**
			 * If we're supposed to stop any further execution, return right away
			 */
			if(
				ret.isStopFurtherExecution()
			){
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Received_Modified_Product_Data_HT_Exit(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution."); 
				return XsBoolean.FALSE;
			}
			try {
		fireMapMap_181(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation = new MapExecutionInformation(
			ret.getMcInstanceExecutionInformation()
			, "Accepted Received Modified Product Data Request"
			, "Accepted_Received_Modified_Product_Data_Request"
			, "fireMapMap_181"
			, "if (Status eq 'Receive') then 1 else 0"
			, null
		);
		MCExceptionHandler.handleMapExecutionThrowable(
			      getConfig()
			    , t
			    , executionInformation
			    , ret
			    , getCurrentEvent()
			    , logger
			    , LOGGER_NAME
		    );
	}
			/**
			 * If we're supposed to stop any further execution, return right away
			 */
			if(
				ret.isStopFurtherExecution()
			){
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Received_Modified_Product_Data_HT_Exit(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution."); 
				return XsBoolean.FALSE;
			}
			try {
		fireMapMap_182(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation = new MapExecutionInformation(
			ret.getMcInstanceExecutionInformation()
			, "Rejected Received Modifed Product Data Request"
			, "Rejected_Received_Modifed_Product_Data_Request"
			, "fireMapMap_182"
			, "if (Status eq 'Reject') then 1 else 0"
			, null
		);
		MCExceptionHandler.handleMapExecutionThrowable(
			      getConfig()
			    , t
			    , executionInformation
			    , ret
			    , getCurrentEvent()
			    , logger
			    , LOGGER_NAME
		    );
	}
			// Set even if a map failed, as long as its handling did not set the stop flag.
			returnValue = XsBoolean.TRUE;
		}
		else {
			returnValue = XsBoolean.FALSE;
		}
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Received_Modified_Product_Data_HT_Exit(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
		return returnValue;
	}
	
	/**
	 * 
	 * @return True if the gating condition evaluated to true.
	 * @throws OMRuntimeException thrown when there's an exception, including do catches that throw monitoring business logic exceptions - no need to wrap.
	 */
	private XsBoolean evaluteGatingConditionT_Received_Modified_Product_Data_HT_Exit() throws OMRuntimeException {
		// The condition here is the constant TRUE, so the result depends only on the stored last
		// evaluation. If the stored value is FALSE, the first call stores TRUE and returns TRUE.
		// Every later call sees TRUE equal to TRUE and returns FALSE, unless something else resets
		// the stored value.
		try {
			// toBoolean is later called on this value without a null check. A null stored value
			// therefore raises a NullPointerException, which the catch wraps in an
			// OMRuntimeException.
			XsBoolean previousEvaluation = getLastEvaluationT_Received_Modified_Product_Data_HT_Exit();
			
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Received_Modified_Product_Data_HT_Exit()", "previousEvaluation is "+previousEvaluation);
		    
		    	XsBoolean currentEvaluation = com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean.TRUE;
		    
		    if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Received_Modified_Product_Data_HT_Exit()", "currentEvaluation is "+currentEvaluation);
			
			// The stored value is updated only when the evaluation changes. A repeated true
			// therefore never fires twice in a row.
			if(
					(currentEvaluation != null)
					&& (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())  
			){
				if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Received_Modified_Product_Data_HT_Exit()", "setting previousEvaluation to "+currentEvaluation);
				setLastEvaluationT_Received_Modified_Product_Data_HT_Exit(currentEvaluation);
				if(currentEvaluation.toBoolean()){
					return XsBoolean.TRUE;
				}
			}
			
			return XsBoolean.FALSE;
		}
		catch (Exception e) {
			// Unchecked and checked failures leave this method as OMRuntimeException. An existing
			// OMRuntimeException is rethrown without wrapping.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
	}
	/**
	 * This method handles any actions associated with the Situation.
	 * @return XsBoolean.TRUE if the trigger fired
	 */
	public XsBoolean triggerT_Receive_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// When its gating condition fires, runs only fireMapMap_180, which records the receive
		// start time. It returns TRUE in that case, provided the stop flag was not set before or
		// at the gating step.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Trigger(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		XsBoolean returnValue = XsBoolean.FALSE;
		/**
		 * If we're supposed to stop any further execution, return right away
		 */
		if(
			ret.isStopFurtherExecution()
		){
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution."); 
			return XsBoolean.FALSE;
		}
		if(evaluteGatingConditionT_Receive_Trigger().toBoolean()) {
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Receive_Trigger(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] ReceiveModifiedProductDataProcess/Receive_Trigger");
			/**
			 * If we're supposed to stop any further execution, return right away
			 */
			if(
				ret.isStopFurtherExecution()
			){
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution."); 
				return XsBoolean.FALSE;
			}
			try {
		// A failure here is reported with the creation-time source path and does not change the
		// return value unless the handler sets stop.
		fireMapMap_180(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation = new MapExecutionInformation(
			ret.getMcInstanceExecutionInformation()
			, "Receive Start Time"
			, "Receive_Start_Time"
			, "fireMapMap_180"
			, "ReceiveEXIT/predefinedData/creationTime"
			, null
		);
		MCExceptionHandler.handleMapExecutionThrowable(
			      getConfig()
			    , t
			    , executionInformation
			    , ret
			    , getCurrentEvent()
			    , logger
			    , LOGGER_NAME
		    );
	}
			returnValue = XsBoolean.TRUE;
		}
		else {
			returnValue = XsBoolean.FALSE;
		}
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
		return returnValue;
	}
	
	/**
	 * 
	 * @return True if the gating condition evaluated to true.
	 * @throws OMRuntimeException thrown when there's an exception, including do catches that throw monitoring business logic exceptions - no need to wrap.
	 */
	private XsBoolean evaluteGatingConditionT_Receive_Trigger() throws OMRuntimeException {
		try {
			// The current evaluation is true when the event nature text compares equal (fnCompare
			// gives zero) to constant8. Example sequence starting from a stored FALSE: a matching
			// event stores TRUE and returns TRUE. A second matching event returns FALSE. A
			// non-matching event stores FALSE and returns FALSE. The next matching event fires
			// again.
			XsBoolean previousEvaluation = getLastEvaluationT_Receive_Trigger();
			
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Receive_Trigger()", "previousEvaluation is "+previousEvaluation);
		    
		    	XsBoolean currentEvaluation = 
		    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
		      com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opNumericEqual(
	    					      
		    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnCompare(
			
			
			  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
	    		(java.lang.String)
	    		
	    			currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)
	    		
	    				      
	    		    )
	    		
	    		
		, com.ibm.wbimonitor.mm.runtime.Constants.constant8
		
      )
      
      ,com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.ZERO)
			);
		    
		    if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Receive_Trigger()", "currentEvaluation is "+currentEvaluation);
			
			// A null evaluation leaves the stored value unchanged and counts as not firing.
			if(
					(currentEvaluation != null)
					&& (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())  
			){
				if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Receive_Trigger()", "setting previousEvaluation to "+currentEvaluation);
				setLastEvaluationT_Receive_Trigger(currentEvaluation);
				if(currentEvaluation.toBoolean()){
					return XsBoolean.TRUE;
				}
			}
			
			return XsBoolean.FALSE;
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
	}
	
	/**
	 * Passes the event to updateMonitoringContext. The int it returns is only logged and not
	 * returned or checked.
	 */
	public void complete(EventWrapper event) throws OMRuntimeException {
		final String METHOD = "complete()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		int result = updateMonitoringContext(event);
		
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result="+result);
	}
	
	/**
	 * Steps run in this order: timers stop, the termination time is set, the instance is marked
	 * ready for deletion, and only then is ret flagged as terminated.
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID="+getInstanceID());
		// Stop timers for this instance
		terminateTimers(ret);
		
		//We need to get the termination time for this instance
		XsDateTime currentTime = null;
		
		try {
			// If currentEvent is null or its creation time cannot be converted, the resulting
			// exception is caught and the no-argument XsDateTime is used instead.
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		} catch (Exception e) {
			// Couldn't get the creation time from the event, so just set it to now
			currentTime = new XsDateTime();
		}
		setTerminationTime(currentTime);
		// Mark ready for deletion
		setIsReadyForDeletionWrapperToTrue();
		ret.setTerminated(true);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID="+getInstanceID());
	}
	
	/**
	 * Has an empty body because this context defines no timers. terminate still calls it first, so
	 * a subclass can override it.
	 */
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException{
		
	}
	
	/**
	 * Runs the trigger identified by situationID.
	 * @param situationList 
	 * @param terminateList 
	 * @param situationID
	 */
	
	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// There is no default case, so an id other than the two constants does nothing. Each case
		// checks the stop flag before running its trigger. The XsBoolean that the trigger returns
		// is discarded.
		switch(situationID){
		  case T_RECEIVED_MODIFIED_PRODUCT_DATA_HT_EXIT:
			/**
			 * If we're supposed to stop any further execution, return right away
			 */
			if(
				ret.isStopFurtherExecution()
			){
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_RECEIVED_MODIFIED_PRODUCT_DATA_HT_EXIT", "Cancel: MCIID="+getInstanceID()+"  We're supposed to stop execution."); 
				return;
			}
			try {
				// Any Throwable from the trigger, including a rethrown OMRuntimeException from its
				// gating condition, is passed to handleTriggerExecutionThrowable rather than
				// propagated here.
				triggerT_Received_Modified_Product_Data_HT_Exit(situationList,terminateList, ret);
			}catch (Throwable t) {
				// The last argument is null because this trigger's gating condition is a constant
				// and has no expression text.
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
					ret.getMcInstanceExecutionInformation()
					, "Received Modified Product Data HT Exit"
					, "Received_Modified_Product_Data_HT_Exit"
					, "triggerT_Received_Modified_Product_Data_HT_Exit"
					, null
				);
			    MCExceptionHandler.handleTriggerExecutionThrowable(
			      getConfig()
			    , t
			    , executionInformation
			    , ret
			    , getCurrentEvent()
			    , logger
			    , LOGGER_NAME
			    );
		    }
		    break;
		  case T_RECEIVE_TRIGGER:
			/**
			 * If we're supposed to stop any further execution, return right away
			 */
			if(
				ret.isStopFurtherExecution()
			){
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_RECEIVE_TRIGGER", "Cancel: MCIID="+getInstanceID()+"  We're supposed to stop execution."); 
				return;
			}
			try {
				triggerT_Receive_Trigger(situationList,terminateList, ret);
			}catch (Throwable t) {
				// Unlike the other case, this passes the gating expression text so the failure
				// report can show the condition that was being evaluated.
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
					ret.getMcInstanceExecutionInformation()
					, "Receive Trigger"
					, "Receive_Trigger"
					, "triggerT_Receive_Trigger"
					, "ReceiveEXIT/BPELData/wbi:eventNature eq \"EXIT\""
				);
			    MCExceptionHandler.handleTriggerExecutionThrowable(
			      getConfig()
			    , t
			    , executionInformation
			    , ret
			    , getCurrentEvent()
			    , logger
			    , LOGGER_NAME
			    );
		    }
		    break;
		  
		}
		
	}
	public Config getConfig() {
		return CONFIG;
	}
	
	/**
	 * One metadata object per bean holds fixed names and flags. getStaticMCInstanceMetadata
	 * overwrites its mciID with the current persistent ID on every call and returns that same
	 * object, so every caller sees the latest ID.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("ReceiveModifiedProductDataProcess","ReceiveModifiedProductDataProcess",true,"PRODUCTDATAEXCHANGEMMODEL","DCL_RCVMDFDPRDC_20091027201113");
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}
	
	/**
	 * Formats the persistent ID as a decimal string, for example 42 becomes "42". Every log
	 * message in this class includes it.
	 */
	public String getInstanceID(){
		return Long.toString(getPersistentInstanceID());
	}
	
	/**
	 * Returns exactly getInstanceID(). The map methods log this value while the handlers and
	 * triggers log getInstanceID(), and both give the same text.
	 */
	public String getFrameworkInstanceID(){
		return getInstanceID();
	}
	
	/**
	 * Returns a fixed string for every instance. Unlike LOGGER_NAME, it does not include
	 * beanCount.
	 */
	public String getLoggerPrefix(){
		return "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113";
	}
}
