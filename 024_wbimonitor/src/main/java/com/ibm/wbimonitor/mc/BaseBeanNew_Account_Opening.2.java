package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Routes each inbound event type to its own handler. Every handler runs the same steps: trace
 * entry, open a cross-component trace span, bind the event, run that event's maps in a fixed
 * order, raise any collected situations, close the span, then trace exit.
 */
public abstract class BaseBeanNew_Account_Opening implements BaseNew_Account_Opening
{
    //*************************************************************************
    // * Constants
    // */
    private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseBeanNew_Account_Opening.class);
    
    /**
     * Messages resolve through the runtime message bundle named here. Trace output goes to this
     * logger, while span annotations use the separate xctLogger below.
     */
    private static final Logger logger = Logger.getLogger(BaseBeanNew_Account_Opening.loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
    private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanNew_Account_Opening.class);

	//--------------------------------------------------------------------------
	// Event processors
	//--------------------------------------------------------------------------
	public void onIE_Submit_And_Accept_Arrangement_STP_Event(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		// The level check keeps the instance-ID string concatenation from running when FINER
		// tracing is off.
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Submit_And_Accept_Arrangement_STP_Event", "Entry: MCIID=" + getInstanceID());
        
		// A span is opened only when both the xct logger is at FINE and Xct is enabled. The
		// finally block repeats the same test before ending it.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
		{
			Annotation a = new Annotation("WBM");
			a.add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("inboundEvent"));
			
			// Model-level annotations are added between the fixed component/method entries and the
			// event-specific inboundEventId, so every span carries the same leading keys.
			addModelAnnotations(a);
			
			a.add(
				new Annotation("inboundEventId").add("Submit_And_Accept_Arrangement_STP_Event"));
				
			// Ties the span to this monitoring context instance so spans from different events for
			// one instance can be correlated.
			a.associate("mcInstanceId", getInstanceID());
			
			Svc.Xct.begin(a);
			}
  
		// The span is ended in the finally block, so it is closed even when a map handler or
		// situation processing throws.
		try {   
            // Maps append situations here instead of raising them immediately. Situations are
            // raised only after every map of this event has run.
            List<SituationReference> situationList = new ArrayList<SituationReference>(); 
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            // Bound before any map runs. The failure handlers also read the event back through
            // getCurrentEvent().
            setCurrentEvent(event);
            
            // Each map has its own try/catch, so a failing map is reported into ret and the
            // following maps still run.
            try
            {           
                // Overwritten by every event of this type, with no empty check. The last processed
                // event's WBMStartProcessID wins.
                fireMapMap_20(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Starting Process Instance ID", "Starting_Process_Instance_ID", "fireMapMap_20", "Submit_And_Accept_Arrangement_STP_Event/WBMStartProcessID", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                // Set from each event's creation time as it is processed, not as a maximum. An
                // event that arrives late can move this value backwards.
                fireMapMap_21(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Last Event Time", "bmon_termination_metric", "fireMapMap_21", "Submit_And_Accept_Arrangement_STP_Event/predefinedData/creationTime", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                // A missing pathStatus leaves the metric unchanged. Values longer than 512
                // characters are cut to their first 512, so a 600-character status keeps
                // characters 1 to 512.
                fireMapMap_22(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "pathStatus (SATrackingGroup)", "bmon_f_pathStatus__SATrackingGroup_", "fireMapMap_22", "if (fn:exists(Submit_And_Accept_Arrangement_STP_Event/pathStatus)) then (if (fn:string-length(Submit_And_Accept_Arrangement_STP_Event/pathStatus) > 512) then fn:substring(Submit_And_Accept_Arrangement_STP_Event/pathStatus, 1, 512) else Submit_And_Accept_Arrangement_STP_Event/pathStatus) else bmon_f_pathStatus__SATrackingGroup_", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                // Filled only while Snapshot_ID is empty, so the first event that supplies a
                // version fixes it for the instance.
                fireMapMap_23(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Snapshot ID", "Snapshot_ID", "fireMapMap_23", "if (fn:empty(Snapshot_ID)) then bpm-udf:get-version(Submit_And_Accept_Arrangement_STP_Event/WBMStartProcessID) else Snapshot_ID", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
                           
            // Runs after all maps, whether they succeeded or failed. It may fill terminateList,
            // which is then used to end instances.
            triggerSitutations(situationList, terminateList);
            terminateInstances(terminateList);        
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.end(new Annotation("WBM"));
		}
		
		// Reached only on normal return. If anything above throws, no exit trace is written.
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Submit_And_Accept_Arrangement_STP_Event", "Exit: MCIID=" + getInstanceID());       
	}
	public void onIE_Open_New_Account_New_Account_Opening_Porcessed_Event(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Open_New_Account_New_Account_Opening_Porcessed_Event", "Entry: MCIID=" + getInstanceID());
        
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
		{
			Annotation a = new Annotation("WBM");
			a.add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("inboundEvent"));
			
			addModelAnnotations(a);
			
			a.add(
				new Annotation("inboundEventId").add("Open_New_Account_New_Account_Opening_Porcessed_Event"));
				
			a.associate("mcInstanceId", getInstanceID());
			
			Svc.Xct.begin(a);
			}
  
		try {   
            List<SituationReference> situationList = new ArrayList<SituationReference>(); 
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            // Must precede the maps because the failure handlers pass getCurrentEvent() along with
            // the error.
            setCurrentEvent(event);
            
            try
            {           
                fireMapMap_24(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Starting Process Instance ID", "Starting_Process_Instance_ID", "fireMapMap_24", "Open_New_Account_New_Account_Opening_Porcessed_Event/WBMStartProcessID", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                fireMapMap_25(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Last Event Time", "bmon_termination_metric", "fireMapMap_25", "Open_New_Account_New_Account_Opening_Porcessed_Event/predefinedData/creationTime", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                fireMapMap_26(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Status (OpenNewAccountTrackingGroup)", "bmon_f_Status__OpenNewAccountTrackingGroup_", "fireMapMap_26", "if (fn:exists(Open_New_Account_New_Account_Opening_Porcessed_Event/Status)) then (if (fn:string-length(Open_New_Account_New_Account_Opening_Porcessed_Event/Status) > 512) then fn:substring(Open_New_Account_New_Account_Opening_Porcessed_Event/Status, 1, 512) else Open_New_Account_New_Account_Opening_Porcessed_Event/Status) else bmon_f_Status__OpenNewAccountTrackingGroup_", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                fireMapMap_27(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "NumberOfAccountProcessed (OpenNewAccountTrackingGroup)", "bmon_f_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_", "fireMapMap_27", "if (fn:exists(Open_New_Account_New_Account_Opening_Porcessed_Event/NumberOfAccountProcessed)) then Open_New_Account_New_Account_Opening_Porcessed_Event/NumberOfAccountProcessed else bmon_f_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                fireMapMap_28(situationList);            
            }
            catch (Throwable t)
            {
                // xs:dateTime conversion of a malformed endTime throws. The throwable is caught
                // here and the previous endTime is kept.
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "endTime (OpenNewAccountTrackingGroup)", "bmon_f_endTime__OpenNewAccountTrackingGroup_", "fireMapMap_28", "if (fn:exists(Open_New_Account_New_Account_Opening_Porcessed_Event/endTime)) then xs:dateTime(Open_New_Account_New_Account_Opening_Porcessed_Event/endTime) else bmon_f_endTime__OpenNewAccountTrackingGroup_", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                fireMapMap_29(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "AccountType (OpenNewAccountTrackingGroup)", "bmon_f_AccountType__OpenNewAccountTrackingGroup_", "fireMapMap_29", "if (fn:exists(Open_New_Account_New_Account_Opening_Porcessed_Event/AccountType)) then (if (fn:string-length(Open_New_Account_New_Account_Opening_Porcessed_Event/AccountType) > 512) then fn:substring(Open_New_Account_New_Account_Opening_Porcessed_Event/AccountType, 1, 512) else Open_New_Account_New_Account_Opening_Porcessed_Event/AccountType) else bmon_f_AccountType__OpenNewAccountTrackingGroup_", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                // Keeps the later of the stored end point and this event's time. For example, with
                // 10:05 stored and an event at 10:02, the value stays 10:05. Out-of-order events
                // therefore cannot shorten ProcessingTime.
                fireMapMap_30(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux ProcessingTime End Point", "bmon_ti_Aux_ProcessingTime_End_Point", "fireMapMap_30", "if (fn:empty(bmon_ti_Aux_ProcessingTime_End_Point) or xs:dateTime(Open_New_Account_New_Account_Opening_Porcessed_Event/EventPointData/mon:time) > bmon_ti_Aux_ProcessingTime_End_Point) then xs:dateTime(Open_New_Account_New_Account_Opening_Porcessed_Event/EventPointData/mon:time) else bmon_ti_Aux_ProcessingTime_End_Point", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                fireMapMap_31(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Snapshot ID", "Snapshot_ID", "fireMapMap_31", "if (fn:empty(Snapshot_ID)) then bpm-udf:get-version(Open_New_Account_New_Account_Opening_Porcessed_Event/WBMStartProcessID) else Snapshot_ID", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                // Must stay after fireMapMap_30 so the duration uses the end point just updated.
                // Example: start 10:00 and end 10:07 give 7 minutes. If either point is still
                // empty, the previous ProcessingTime is kept. If fireMapMap_30 failed, this uses
                // the older end point.
                fireMapMap_5(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "ProcessingTime", "bmon_ti_ProcessingTime", "fireMapMap_5", "if (fn:exists(bmon_ti_Aux_ProcessingTime_Start_Point) and fn:exists(bmon_ti_Aux_ProcessingTime_End_Point)) then bmon_ti_Aux_ProcessingTime_End_Point - bmon_ti_Aux_ProcessingTime_Start_Point else bmon_ti_ProcessingTime", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
                           
            triggerSitutations(situationList, terminateList);
            terminateInstances(terminateList);        
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.end(new Annotation("WBM"));
		}
		
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Open_New_Account_New_Account_Opening_Porcessed_Event", "Exit: MCIID=" + getInstanceID());       
	}
	public void onIE_Open_New_Account_Arrangement_Activated_Event(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Open_New_Account_Arrangement_Activated_Event", "Entry: MCIID=" + getInstanceID());
        
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
		{
			Annotation a = new Annotation("WBM");
			a.add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("inboundEvent"));
			
			addModelAnnotations(a);
			
			a.add(
				new Annotation("inboundEventId").add("Open_New_Account_Arrangement_Activated_Event"));
				
			a.associate("mcInstanceId", getInstanceID());
			
			Svc.Xct.begin(a);
			}
  
		try {   
            List<SituationReference> situationList = new ArrayList<SituationReference>(); 
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            setCurrentEvent(event);
            
            try
            {           
                fireMapMap_33(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Starting Process Instance ID", "Starting_Process_Instance_ID", "fireMapMap_33", "Open_New_Account_Arrangement_Activated_Event/WBMStartProcessID", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                fireMapMap_34(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Last Event Time", "bmon_termination_metric", "fireMapMap_34", "Open_New_Account_Arrangement_Activated_Event/predefinedData/creationTime", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                fireMapMap_35(situationList);            
            }
            catch (Throwable t)
            {
                // A missing ResidentialState leaves the metric unchanged. Longer values are
                // truncated to 512 characters, as for the other string metrics.
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "ResidentialState (OpenNewAccountTrackingGroup)", "bmon_f_ResidentialState__OpenNewAccountTrackingGroup_", "fireMapMap_35", "if (fn:exists(Open_New_Account_Arrangement_Activated_Event/ResidentialState)) then (if (fn:string-length(Open_New_Account_Arrangement_Activated_Event/ResidentialState) > 512) then fn:substring(Open_New_Account_Arrangement_Activated_Event/ResidentialState, 1, 512) else Open_New_Account_Arrangement_Activated_Event/ResidentialState) else bmon_f_ResidentialState__OpenNewAccountTrackingGroup_", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                fireMapMap_36(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Snapshot ID", "Snapshot_ID", "fireMapMap_36", "if (fn:empty(Snapshot_ID)) then bpm-udf:get-version(Open_New_Account_Arrangement_Activated_Event/WBMStartProcessID) else Snapshot_ID", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
                           
            triggerSitutations(situationList, terminateList);
            terminateInstances(terminateList);        
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.end(new Annotation("WBM"));
		}
		
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Open_New_Account_Arrangement_Activated_Event", "Exit: MCIID=" + getInstanceID());       
	}
	
}
