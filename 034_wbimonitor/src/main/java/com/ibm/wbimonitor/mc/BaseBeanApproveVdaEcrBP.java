package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.sample.fabric.udf.DurationCalculator;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Base bean implementation for Monitoring Context: ApproveVdaEcrBP
 * @generated 
 */
public abstract class BaseBeanApproveVdaEcrBP extends BaseMonitoringContext implements BaseApproveVdaEcrBP {
    public static int counter = 1;
    private int beanCount = counter++;
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanApproveVdaEcrBP:" + beanCount;
    
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanApproveVdaEcrBP", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Configuration
     */
    private final Config CONFIG;

    public BaseBeanApproveVdaEcrBP(Config config)
    {
    	CONFIG = config;
    }

      /**
     * IE Listener for the IE: ReceiveENTRY
     * @generated 
     */
    public void onIE_ReceiveENTRY(EventWrapper event,
    		MCInstanceProcessingResult ret) 
    		throws OMRuntimeException {
		String EXPR = "onIE_ReceiveENTRY";
		
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getInstanceID());				
		}

		// Create a List to hold references to situations that theirs start trigger
		// might have gone into true by invoking this IE's methods.
        // IMPORTANT: IE-based start triggers may be checked for gating conditions
        // only at the very end, when the triggerSituations() method is called!
		List<SituationReference> situationList = new ArrayList<SituationReference>();

		
		// Create a List to hold references to situations that theirs terminate 
		// triggers, or gating conditions have gone to false
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Read the current event into the BaseMonitoringContext, so methods that need to read it do not need to be passed the current event.
		setCurrentEvent(event);			
		   
		try {
		fireMapMap_76(situationList) ;
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
			        "ApproveVdaEcrBP Instance ID",
			        "ApproveVdaEcrBP_Instance_ID",
			        "fireMapMap_76",
			        "ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
			        null
			        );
			
			MCExceptionHandler.handleMapExecutionThrowable(
					getConfig(),
			        t,
			        executionInformation,
			        ret,
			        getCurrentEvent(),
			        logger,
			        LOGGER_NAME);
		}

		

		// Correlate the IE to interval-based start triggers
		addTriggeredElement(situationList, this, T_RECEIVE_ENTRY_TRIGGER, ret);
		
        // Fire interval-based triggers and de-queue their scheduled firings, if necessary
        triggerSitutations(situationList, terminateList);
        
        
        // Terminate those that their terminate triggers have gone off
        // This may include this instance itself
        terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Exit: MCIID="+getInstanceID());
		}
		}
       /**
     * IE Listener for the IE: ReceiveEXIT
     * @generated 
     */
    public void onIE_ReceiveEXIT(EventWrapper event,
    		MCInstanceProcessingResult ret) 
    		throws OMRuntimeException {
		String EXPR = "onIE_ReceiveEXIT";
		
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getInstanceID());				
		}

		// Create a List to hold references to situations that theirs start trigger
		// might have gone into true by invoking this IE's methods.
        // IMPORTANT: IE-based start triggers may be checked for gating conditions
        // only at the very end, when the triggerSituations() method is called!
		List<SituationReference> situationList = new ArrayList<SituationReference>();

		
		// Create a List to hold references to situations that theirs terminate 
		// triggers, or gating conditions have gone to false
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Read the current event into the BaseMonitoringContext, so methods that need to read it do not need to be passed the current event.
		setCurrentEvent(event);			
		   
		

		// Correlate the IE to interval-based start triggers
		addTriggeredElement(situationList, this, T_RECEIVE_TRIGGER, ret);
		
        // Fire interval-based triggers and de-queue their scheduled firings, if necessary
        triggerSitutations(situationList, terminateList);
        
        
        // Terminate those that their terminate triggers have gone off
        // This may include this instance itself
        terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Exit: MCIID="+getInstanceID());
		}
		}
       /**
     * IE Listener for the IE: Approve_VDA_ECR_HTCREATED
     * @generated 
     */
    public void onIE_Approve_VDA_ECR_HTCREATED(EventWrapper event,
    		MCInstanceProcessingResult ret) 
    		throws OMRuntimeException {
		String EXPR = "onIE_Approve_VDA_ECR_HTCREATED";
		
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getInstanceID());				
		}

		// Create a List to hold references to situations that theirs start trigger
		// might have gone into true by invoking this IE's methods.
        // IMPORTANT: IE-based start triggers may be checked for gating conditions
        // only at the very end, when the triggerSituations() method is called!
		List<SituationReference> situationList = new ArrayList<SituationReference>();

		
		// Create a List to hold references to situations that theirs terminate 
		// triggers, or gating conditions have gone to false
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Read the current event into the BaseMonitoringContext, so methods that need to read it do not need to be passed the current event.
		setCurrentEvent(event);			
		   
		   
		// Update sub monitoring context instances that receive this event
		// To start stopwatches
			   
		   BaseApproveVdaEcrBP staticMonitoringContextInstance1 = (BaseApproveVdaEcrBP)this;  
		   MCInstanceProcessingResult childResult1 = ret.getOrCreateChildMCInstanceProcessingResult(
		   		staticMonitoringContextInstance1.getStaticMCInstanceMetadata());
		   try {
		   staticMonitoringContextInstance1.startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure();
		   	} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
						childResult1.getMcInstanceExecutionInformation(),
				        "Approve VDA ECR HT Elapsed Duration for Measure",
				        "Approve_VDA_ECR_HT_Elapsed_Duration_for_Measure",
				        "startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure",
				        "START"
				        );
				
				MCExceptionHandler.handleStopwatchExecutionThrowable(
						getConfig(),
				        t,
				        executionInformation,
				        childResult1,
				        getCurrentEvent(),
				        logger,
				        LOGGER_NAME);
			}
			      	   
		   BaseApproveVdaEcrBP staticMonitoringContextInstance2 = (BaseApproveVdaEcrBP)this;  
		   MCInstanceProcessingResult childResult2 = ret.getOrCreateChildMCInstanceProcessingResult(
		   		staticMonitoringContextInstance2.getStaticMCInstanceMetadata());
		   try {
		   staticMonitoringContextInstance2.startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI();
		   	} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
						childResult2.getMcInstanceExecutionInformation(),
				        "Approve VDA ECR HT Elapsed Duration for KPI",
				        "Approve_VDA_ECR_HT_Elapsed_Duration_for_KPI",
				        "startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI",
				        "START"
				        );
				
				MCExceptionHandler.handleStopwatchExecutionThrowable(
						getConfig(),
				        t,
				        executionInformation,
				        childResult2,
				        getCurrentEvent(),
				        logger,
				        LOGGER_NAME);
			}
			      	   
		   BaseApproveVdaEcrBP staticMonitoringContextInstance3 = (BaseApproveVdaEcrBP)this;  
		   MCInstanceProcessingResult childResult3 = ret.getOrCreateChildMCInstanceProcessingResult(
		   		staticMonitoringContextInstance3.getStaticMCInstanceMetadata());
		   try {
		   staticMonitoringContextInstance3.startSW_Approve_VDA_ECR_HT_Elapsed_Duration();
		   	} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
						childResult3.getMcInstanceExecutionInformation(),
				        "Approve VDA ECR HT Elapsed Duration",
				        "Approve_VDA_ECR_HT_Elapsed_Duration",
				        "startSW_Approve_VDA_ECR_HT_Elapsed_Duration",
				        "START"
				        );
				
				MCExceptionHandler.handleStopwatchExecutionThrowable(
						getConfig(),
				        t,
				        executionInformation,
				        childResult3,
				        getCurrentEvent(),
				        logger,
				        LOGGER_NAME);
			}
			      	   
   
		try {
		fireMapMap_77(situationList) ;
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
			        "ApproveVdaEcrBP Instance ID",
			        "ApproveVdaEcrBP_Instance_ID",
			        "fireMapMap_77",
			        "Approve_VDA_ECR_HTCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
			        null
			        );
			
			MCExceptionHandler.handleMapExecutionThrowable(
					getConfig(),
			        t,
			        executionInformation,
			        ret,
			        getCurrentEvent(),
			        logger,
			        LOGGER_NAME);
		}

		try {
		fireMapMap_78(situationList) ;
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
			        "Approve VDA ECR HT Start Time",
			        "Approve_VDA_ECR_HT_Start_Time",
			        "fireMapMap_78",
			        "if (fn:empty(Approve_VDA_ECR_HT_Start_Time)) then xs:dateTime(Approve_VDA_ECR_HTCREATED/predefinedData/creationTime) else Approve_VDA_ECR_HT_Start_Time",
			        null
			        );
			
			MCExceptionHandler.handleMapExecutionThrowable(
					getConfig(),
			        t,
			        executionInformation,
			        ret,
			        getCurrentEvent(),
			        logger,
			        LOGGER_NAME);
		}

		try {
		fireMapMap_79(situationList) ;
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
			        "Approve VDA ECR HT State",
			        "Approve_VDA_ECR_HT_State",
			        "fireMapMap_79",
			        "Approve_VDA_ECR_HTCREATED/BPELData/bpc:state",
			        null
			        );
			
			MCExceptionHandler.handleMapExecutionThrowable(
					getConfig(),
			        t,
			        executionInformation,
			        ret,
			        getCurrentEvent(),
			        logger,
			        LOGGER_NAME);
		}

		

        // Fire interval-based triggers and de-queue their scheduled firings, if necessary
        triggerSitutations(situationList, terminateList);
        
        
        // Terminate those that their terminate triggers have gone off
        // This may include this instance itself
        terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Exit: MCIID="+getInstanceID());
		}
		}
       /**
     * IE Listener for the IE: Approve_VDA_ECR_HTEXIT
     * @generated 
     */
    public void onIE_Approve_VDA_ECR_HTEXIT(EventWrapper event,
    		MCInstanceProcessingResult ret) 
    		throws OMRuntimeException {
		String EXPR = "onIE_Approve_VDA_ECR_HTEXIT";
		
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getInstanceID());				
		}

		// Create a List to hold references to situations that theirs start trigger
		// might have gone into true by invoking this IE's methods.
        // IMPORTANT: IE-based start triggers may be checked for gating conditions
        // only at the very end, when the triggerSituations() method is called!
		List<SituationReference> situationList = new ArrayList<SituationReference>();

		
		// Create a List to hold references to situations that theirs terminate 
		// triggers, or gating conditions have gone to false
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Read the current event into the BaseMonitoringContext, so methods that need to read it do not need to be passed the current event.
		setCurrentEvent(event);			
		   
		   
		// Update sub monitoring context instances that receive this event
		// To stop stopwatches
			   
		   BaseApproveVdaEcrBP staticMonitoringContextInstance1 = (BaseApproveVdaEcrBP)this;  
		   MCInstanceProcessingResult childResult1 = ret.getOrCreateChildMCInstanceProcessingResult(
		   		staticMonitoringContextInstance1.getStaticMCInstanceMetadata());
		   try {
		   staticMonitoringContextInstance1.stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure();
		   	} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
						childResult1.getMcInstanceExecutionInformation(),
				        "Approve VDA ECR HT Elapsed Duration for Measure",
				        "Approve_VDA_ECR_HT_Elapsed_Duration_for_Measure",
				        "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure",
				        "STOP"
				        );
				
				MCExceptionHandler.handleStopwatchExecutionThrowable(
						getConfig(),
				        t,
				        executionInformation,
				        childResult1,
				        getCurrentEvent(),
				        logger,
				        LOGGER_NAME);
			}
			      	   
		   BaseApproveVdaEcrBP staticMonitoringContextInstance2 = (BaseApproveVdaEcrBP)this;  
		   MCInstanceProcessingResult childResult2 = ret.getOrCreateChildMCInstanceProcessingResult(
		   		staticMonitoringContextInstance2.getStaticMCInstanceMetadata());
		   try {
		   staticMonitoringContextInstance2.stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI();
		   	} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
						childResult2.getMcInstanceExecutionInformation(),
				        "Approve VDA ECR HT Elapsed Duration for KPI",
				        "Approve_VDA_ECR_HT_Elapsed_Duration_for_KPI",
				        "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI",
				        "STOP"
				        );
				
				MCExceptionHandler.handleStopwatchExecutionThrowable(
						getConfig(),
				        t,
				        executionInformation,
				        childResult2,
				        getCurrentEvent(),
				        logger,
				        LOGGER_NAME);
			}
			      	   
		   BaseApproveVdaEcrBP staticMonitoringContextInstance3 = (BaseApproveVdaEcrBP)this;  
		   MCInstanceProcessingResult childResult3 = ret.getOrCreateChildMCInstanceProcessingResult(
		   		staticMonitoringContextInstance3.getStaticMCInstanceMetadata());
		   try {
		   staticMonitoringContextInstance3.stopSW_Approve_VDA_ECR_HT_Elapsed_Duration();
		   	} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
						childResult3.getMcInstanceExecutionInformation(),
				        "Approve VDA ECR HT Elapsed Duration",
				        "Approve_VDA_ECR_HT_Elapsed_Duration",
				        "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration",
				        "STOP"
				        );
				
				MCExceptionHandler.handleStopwatchExecutionThrowable(
						getConfig(),
				        t,
				        executionInformation,
				        childResult3,
				        getCurrentEvent(),
				        logger,
				        LOGGER_NAME);
			}
			      	   

		try {
		fireMapMap_80(situationList) ;
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
			        "Approve VDA ECR HT End Time",
			        "Approve_VDA_ECR_HT_End_Time",
			        "fireMapMap_80",
			        "if (fn:empty(Approve_VDA_ECR_HT_End_Time)) then xs:dateTime(Approve_VDA_ECR_HTEXIT/predefinedData/creationTime) else Approve_VDA_ECR_HT_End_Time",
			        null
			        );
			
			MCExceptionHandler.handleMapExecutionThrowable(
					getConfig(),
			        t,
			        executionInformation,
			        ret,
			        getCurrentEvent(),
			        logger,
			        LOGGER_NAME);
		}

		try {
		fireMapMap_81(situationList) ;
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
			        "Approve VDA ECR HT State",
			        "Approve_VDA_ECR_HT_State",
			        "fireMapMap_81",
			        "Approve_VDA_ECR_HTEXIT/BPELData/bpc:state",
			        null
			        );
			
			MCExceptionHandler.handleMapExecutionThrowable(
					getConfig(),
			        t,
			        executionInformation,
			        ret,
			        getCurrentEvent(),
			        logger,
			        LOGGER_NAME);
		}

		

        // Fire interval-based triggers and de-queue their scheduled firings, if necessary
        triggerSitutations(situationList, terminateList);
        
        
        // Terminate those that their terminate triggers have gone off
        // This may include this instance itself
        terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Exit: MCIID="+getInstanceID());
		}
		}
       /**
     * IE Listener for the IE: Approve_VDA_ECR_HTFAILED
     * @generated 
     */
    public void onIE_Approve_VDA_ECR_HTFAILED(EventWrapper event,
    		MCInstanceProcessingResult ret) 
    		throws OMRuntimeException {
		String EXPR = "onIE_Approve_VDA_ECR_HTFAILED";
		
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getInstanceID());				
		}

		// Create a List to hold references to situations that theirs start trigger
		// might have gone into true by invoking this IE's methods.
        // IMPORTANT: IE-based start triggers may be checked for gating conditions
        // only at the very end, when the triggerSituations() method is called!
		List<SituationReference> situationList = new ArrayList<SituationReference>();

		
		// Create a List to hold references to situations that theirs terminate 
		// triggers, or gating conditions have gone to false
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Read the current event into the BaseMonitoringContext, so methods that need to read it do not need to be passed the current event.
		setCurrentEvent(event);			
		   
		   
		// Update sub monitoring context instances that receive this event
		// To stop stopwatches
			   
		   BaseApproveVdaEcrBP staticMonitoringContextInstance1 = (BaseApproveVdaEcrBP)this;  
		   MCInstanceProcessingResult childResult1 = ret.getOrCreateChildMCInstanceProcessingResult(
		   		staticMonitoringContextInstance1.getStaticMCInstanceMetadata());
		   try {
		   staticMonitoringContextInstance1.stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure();
		   	} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
						childResult1.getMcInstanceExecutionInformation(),
				        "Approve VDA ECR HT Elapsed Duration for Measure",
				        "Approve_VDA_ECR_HT_Elapsed_Duration_for_Measure",
				        "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure",
				        "STOP"
				        );
				
				MCExceptionHandler.handleStopwatchExecutionThrowable(
						getConfig(),
				        t,
				        executionInformation,
				        childResult1,
				        getCurrentEvent(),
				        logger,
				        LOGGER_NAME);
			}
			      	   
		   BaseApproveVdaEcrBP staticMonitoringContextInstance2 = (BaseApproveVdaEcrBP)this;  
		   MCInstanceProcessingResult childResult2 = ret.getOrCreateChildMCInstanceProcessingResult(
		   		staticMonitoringContextInstance2.getStaticMCInstanceMetadata());
		   try {
		   staticMonitoringContextInstance2.stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI();
		   	} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
						childResult2.getMcInstanceExecutionInformation(),
				        "Approve VDA ECR HT Elapsed Duration for KPI",
				        "Approve_VDA_ECR_HT_Elapsed_Duration_for_KPI",
				        "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI",
				        "STOP"
				        );
				
				MCExceptionHandler.handleStopwatchExecutionThrowable(
						getConfig(),
				        t,
				        executionInformation,
				        childResult2,
				        getCurrentEvent(),
				        logger,
				        LOGGER_NAME);
			}
			      	   
		   BaseApproveVdaEcrBP staticMonitoringContextInstance3 = (BaseApproveVdaEcrBP)this;  
		   MCInstanceProcessingResult childResult3 = ret.getOrCreateChildMCInstanceProcessingResult(
		   		staticMonitoringContextInstance3.getStaticMCInstanceMetadata());
		   try {
		   staticMonitoringContextInstance3.stopSW_Approve_VDA_ECR_HT_Elapsed_Duration();
		   	} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
						childResult3.getMcInstanceExecutionInformation(),
				        "Approve VDA ECR HT Elapsed Duration",
				        "Approve_VDA_ECR_HT_Elapsed_Duration",
				        "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration",
				        "STOP"
				        );
				
				MCExceptionHandler.handleStopwatchExecutionThrowable(
						getConfig(),
				        t,
				        executionInformation,
				        childResult3,
				        getCurrentEvent(),
				        logger,
				        LOGGER_NAME);
			}
			      	   

		try {
		fireMapMap_82(situationList) ;
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
			        "Approve VDA ECR HT End Time",
			        "Approve_VDA_ECR_HT_End_Time",
			        "fireMapMap_82",
			        "if (fn:empty(Approve_VDA_ECR_HT_End_Time)) then xs:dateTime(Approve_VDA_ECR_HTFAILED/predefinedData/creationTime) else Approve_VDA_ECR_HT_End_Time",
			        null
			        );
			
			MCExceptionHandler.handleMapExecutionThrowable(
					getConfig(),
			        t,
			        executionInformation,
			        ret,
			        getCurrentEvent(),
			        logger,
			        LOGGER_NAME);
		}

		try {
		fireMapMap_83(situationList) ;
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
			        "Approve VDA ECR HT State",
			        "Approve_VDA_ECR_HT_State",
			        "fireMapMap_83",
			        "Approve_VDA_ECR_HTFAILED/BPELData/bpc:state",
			        null
			        );
			
			MCExceptionHandler.handleMapExecutionThrowable(
					getConfig(),
			        t,
			        executionInformation,
			        ret,
			        getCurrentEvent(),
			        logger,
			        LOGGER_NAME);
		}

		

        // Fire interval-based triggers and de-queue their scheduled firings, if necessary
        triggerSitutations(situationList, terminateList);
        
        
        // Terminate those that their terminate triggers have gone off
        // This may include this instance itself
        terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Exit: MCIID="+getInstanceID());
		}
		}
       /**
     * IE Listener for the IE: Approve_VDA_ECR_HTEXPIRED
     * @generated 
     */
    public void onIE_Approve_VDA_ECR_HTEXPIRED(EventWrapper event,
    		MCInstanceProcessingResult ret) 
    		throws OMRuntimeException {
		String EXPR = "onIE_Approve_VDA_ECR_HTEXPIRED";
		
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getInstanceID());				
		}

		// Create a List to hold references to situations that theirs start trigger
		// might have gone into true by invoking this IE's methods.
        // IMPORTANT: IE-based start triggers may be checked for gating conditions
        // only at the very end, when the triggerSituations() method is called!
		List<SituationReference> situationList = new ArrayList<SituationReference>();

		
		// Create a List to hold references to situations that theirs terminate 
		// triggers, or gating conditions have gone to false
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Read the current event into the BaseMonitoringContext, so methods that need to read it do not need to be passed the current event.
		setCurrentEvent(event);			
		   
		   
		// Update sub monitoring context instances that receive this event
		// To stop stopwatches
			   
		   BaseApproveVdaEcrBP staticMonitoringContextInstance1 = (BaseApproveVdaEcrBP)this;  
		   MCInstanceProcessingResult childResult1 = ret.getOrCreateChildMCInstanceProcessingResult(
		   		staticMonitoringContextInstance1.getStaticMCInstanceMetadata());
		   try {
		   staticMonitoringContextInstance1.stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure();
		   	} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
						childResult1.getMcInstanceExecutionInformation(),
				        "Approve VDA ECR HT Elapsed Duration for Measure",
				        "Approve_VDA_ECR_HT_Elapsed_Duration_for_Measure",
				        "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure",
				        "STOP"
				        );
				
				MCExceptionHandler.handleStopwatchExecutionThrowable(
						getConfig(),
				        t,
				        executionInformation,
				        childResult1,
				        getCurrentEvent(),
				        logger,
				        LOGGER_NAME);
			}
			      	   
		   BaseApproveVdaEcrBP staticMonitoringContextInstance2 = (BaseApproveVdaEcrBP)this;  
		   MCInstanceProcessingResult childResult2 = ret.getOrCreateChildMCInstanceProcessingResult(
		   		staticMonitoringContextInstance2.getStaticMCInstanceMetadata());
		   try {
		   staticMonitoringContextInstance2.stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI();
		   	} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
						childResult2.getMcInstanceExecutionInformation(),
				        "Approve VDA ECR HT Elapsed Duration for KPI",
				        "Approve_VDA_ECR_HT_Elapsed_Duration_for_KPI",
				        "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI",
				        "STOP"
				        );
				
				MCExceptionHandler.handleStopwatchExecutionThrowable(
						getConfig(),
				        t,
				        executionInformation,
				        childResult2,
				        getCurrentEvent(),
				        logger,
				        LOGGER_NAME);
			}
			      	   
		   BaseApproveVdaEcrBP staticMonitoringContextInstance3 = (BaseApproveVdaEcrBP)this;  
		   MCInstanceProcessingResult childResult3 = ret.getOrCreateChildMCInstanceProcessingResult(
		   		staticMonitoringContextInstance3.getStaticMCInstanceMetadata());
		   try {
		   staticMonitoringContextInstance3.stopSW_Approve_VDA_ECR_HT_Elapsed_Duration();
		   	} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
						childResult3.getMcInstanceExecutionInformation(),
				        "Approve VDA ECR HT Elapsed Duration",
				        "Approve_VDA_ECR_HT_Elapsed_Duration",
				        "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration",
				        "STOP"
				        );
				
				MCExceptionHandler.handleStopwatchExecutionThrowable(
						getConfig(),
				        t,
				        executionInformation,
				        childResult3,
				        getCurrentEvent(),
				        logger,
				        LOGGER_NAME);
			}
			      	   

		try {
		fireMapMap_84(situationList) ;
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
			        "Approve VDA ECR HT End Time",
			        "Approve_VDA_ECR_HT_End_Time",
			        "fireMapMap_84",
			        "if (fn:empty(Approve_VDA_ECR_HT_End_Time)) then xs:dateTime(Approve_VDA_ECR_HTEXPIRED/predefinedData/creationTime) else Approve_VDA_ECR_HT_End_Time",
			        null
			        );
			
			MCExceptionHandler.handleMapExecutionThrowable(
					getConfig(),
			        t,
			        executionInformation,
			        ret,
			        getCurrentEvent(),
			        logger,
			        LOGGER_NAME);
		}

		try {
		fireMapMap_85(situationList) ;
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
			        "Approve VDA ECR HT State",
			        "Approve_VDA_ECR_HT_State",
			        "fireMapMap_85",
			        "Approve_VDA_ECR_HTEXPIRED/BPELData/bpc:state",
			        null
			        );
			
			MCExceptionHandler.handleMapExecutionThrowable(
					getConfig(),
			        t,
			        executionInformation,
			        ret,
			        getCurrentEvent(),
			        logger,
			        LOGGER_NAME);
		}

		

        // Fire interval-based triggers and de-queue their scheduled firings, if necessary
        triggerSitutations(situationList, terminateList);
        
        
        // Terminate those that their terminate triggers have gone off
        // This may include this instance itself
        terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Exit: MCIID="+getInstanceID());
		}
		}
       /**
     * IE Listener for the IE: Approve_VDA_ECR_HTSTOPPED
     * @generated 
     */
    public void onIE_Approve_VDA_ECR_HTSTOPPED(EventWrapper event,
    		MCInstanceProcessingResult ret) 
    		throws OMRuntimeException {
		String EXPR = "onIE_Approve_VDA_ECR_HTSTOPPED";
		
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getInstanceID());				
		}

		// Create a List to hold references to situations that theirs start trigger
		// might have gone into true by invoking this IE's methods.
        // IMPORTANT: IE-based start triggers may be checked for gating conditions
        // only at the very end, when the triggerSituations() method is called!
		List<SituationReference> situationList = new ArrayList<SituationReference>();

		
		// Create a List to hold references to situations that theirs terminate 
		// triggers, or gating conditions have gone to false
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Read the current event into the BaseMonitoringContext, so methods that need to read it do not need to be passed the current event.
		setCurrentEvent(event);			
		   
		   
		// Update sub monitoring context instances that receive this event
		// To stop stopwatches
			   
		   BaseApproveVdaEcrBP staticMonitoringContextInstance1 = (BaseApproveVdaEcrBP)this;  
		   MCInstanceProcessingResult childResult1 = ret.getOrCreateChildMCInstanceProcessingResult(
		   		staticMonitoringContextInstance1.getStaticMCInstanceMetadata());
		   try {
		   staticMonitoringContextInstance1.stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure();
		   	} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
						childResult1.getMcInstanceExecutionInformation(),
				        "Approve VDA ECR HT Elapsed Duration for Measure",
				        "Approve_VDA_ECR_HT_Elapsed_Duration_for_Measure",
				        "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure",
				        "STOP"
				        );
				
				MCExceptionHandler.handleStopwatchExecutionThrowable(
						getConfig(),
				        t,
				        executionInformation,
				        childResult1,
				        getCurrentEvent(),
				        logger,
				        LOGGER_NAME);
			}
			      	   
		   BaseApproveVdaEcrBP staticMonitoringContextInstance2 = (BaseApproveVdaEcrBP)this;  
		   MCInstanceProcessingResult childResult2 = ret.getOrCreateChildMCInstanceProcessingResult(
		   		staticMonitoringContextInstance2.getStaticMCInstanceMetadata());
		   try {
		   staticMonitoringContextInstance2.stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI();
		   	} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
						childResult2.getMcInstanceExecutionInformation(),
				        "Approve VDA ECR HT Elapsed Duration for KPI",
				        "Approve_VDA_ECR_HT_Elapsed_Duration_for_KPI",
				        "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI",
				        "STOP"
				        );
				
				MCExceptionHandler.handleStopwatchExecutionThrowable(
						getConfig(),
				        t,
				        executionInformation,
				        childResult2,
				        getCurrentEvent(),
				        logger,
				        LOGGER_NAME);
			}
			      	   
		   BaseApproveVdaEcrBP staticMonitoringContextInstance3 = (BaseApproveVdaEcrBP)this;  
		   MCInstanceProcessingResult childResult3 = ret.getOrCreateChildMCInstanceProcessingResult(
		   		staticMonitoringContextInstance3.getStaticMCInstanceMetadata());
		   try {
		   staticMonitoringContextInstance3.stopSW_Approve_VDA_ECR_HT_Elapsed_Duration();
		   	} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
						childResult3.getMcInstanceExecutionInformation(),
				        "Approve VDA ECR HT Elapsed Duration",
				        "Approve_VDA_ECR_HT_Elapsed_Duration",
				        "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration",
				        "STOP"
				        );
				
				MCExceptionHandler.handleStopwatchExecutionThrowable(
						getConfig(),
				        t,
				        executionInformation,
				        childResult3,
				        getCurrentEvent(),
				        logger,
				        LOGGER_NAME);
			}
			      	   

		try {
		fireMapMap_86(situationList) ;
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
			        "Approve VDA ECR HT End Time",
			        "Approve_VDA_ECR_HT_End_Time",
			        "fireMapMap_86",
			        "if (fn:empty(Approve_VDA_ECR_HT_End_Time)) then xs:dateTime(Approve_VDA_ECR_HTSTOPPED/predefinedData/creationTime) else Approve_VDA_ECR_HT_End_Time",
			        null
			        );
			
			MCExceptionHandler.handleMapExecutionThrowable(
					getConfig(),
			        t,
			        executionInformation,
			        ret,
			        getCurrentEvent(),
			        logger,
			        LOGGER_NAME);
		}

		try {
		fireMapMap_87(situationList) ;
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
			        "Approve VDA ECR HT State",
			        "Approve_VDA_ECR_HT_State",
			        "fireMapMap_87",
			        "Approve_VDA_ECR_HTSTOPPED/BPELData/bpc:state",
			        null
			        );
			
			MCExceptionHandler.handleMapExecutionThrowable(
					getConfig(),
			        t,
			        executionInformation,
			        ret,
			        getCurrentEvent(),
			        logger,
			        LOGGER_NAME);
		}

		

        // Fire interval-based triggers and de-queue their scheduled firings, if necessary
        triggerSitutations(situationList, terminateList);
        
        
        // Terminate those that their terminate triggers have gone off
        // This may include this instance itself
        terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Exit: MCIID="+getInstanceID());
		}
		}
       /**
     * IE Listener for the IE: Approve_VDA_ECR_HTTERMINATED
     * @generated 
     */
    public void onIE_Approve_VDA_ECR_HTTERMINATED(EventWrapper event,
    		MCInstanceProcessingResult ret) 
    		throws OMRuntimeException {
		String EXPR = "onIE_Approve_VDA_ECR_HTTERMINATED";
		
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getInstanceID());				
		}

		// Create a List to hold references to situations that theirs start trigger
		// might have gone into true by invoking this IE's methods.
        // IMPORTANT: IE-based start triggers may be checked for gating conditions
        // only at the very end, when the triggerSituations() method is called!
		List<SituationReference> situationList = new ArrayList<SituationReference>();

		
		// Create a List to hold references to situations that theirs terminate 
		// triggers, or gating conditions have gone to false
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Read the current event into the BaseMonitoringContext, so methods that need to read it do not need to be passed the current event.
		setCurrentEvent(event);			
		   
		   
		// Update sub monitoring context instances that receive this event
		// To stop stopwatches
			   
		   BaseApproveVdaEcrBP staticMonitoringContextInstance1 = (BaseApproveVdaEcrBP)this;  
		   MCInstanceProcessingResult childResult1 = ret.getOrCreateChildMCInstanceProcessingResult(
		   		staticMonitoringContextInstance1.getStaticMCInstanceMetadata());
		   try {
		   staticMonitoringContextInstance1.stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure();
		   	} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
						childResult1.getMcInstanceExecutionInformation(),
				        "Approve VDA ECR HT Elapsed Duration for Measure",
				        "Approve_VDA_ECR_HT_Elapsed_Duration_for_Measure",
				        "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure",
				        "STOP"
				        );
				
				MCExceptionHandler.handleStopwatchExecutionThrowable(
						getConfig(),
				        t,
				        executionInformation,
				        childResult1,
				        getCurrentEvent(),
				        logger,
				        LOGGER_NAME);
			}
			      	   
		   BaseApproveVdaEcrBP staticMonitoringContextInstance2 = (BaseApproveVdaEcrBP)this;  
		   MCInstanceProcessingResult childResult2 = ret.getOrCreateChildMCInstanceProcessingResult(
		   		staticMonitoringContextInstance2.getStaticMCInstanceMetadata());
		   try {
		   staticMonitoringContextInstance2.stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI();
		   	} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
						childResult2.getMcInstanceExecutionInformation(),
				        "Approve VDA ECR HT Elapsed Duration for KPI",
				        "Approve_VDA_ECR_HT_Elapsed_Duration_for_KPI",
				        "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI",
				        "STOP"
				        );
				
				MCExceptionHandler.handleStopwatchExecutionThrowable(
						getConfig(),
				        t,
				        executionInformation,
				        childResult2,
				        getCurrentEvent(),
				        logger,
				        LOGGER_NAME);
			}
			      	   
		   BaseApproveVdaEcrBP staticMonitoringContextInstance3 = (BaseApproveVdaEcrBP)this;  
		   MCInstanceProcessingResult childResult3 = ret.getOrCreateChildMCInstanceProcessingResult(
		   		staticMonitoringContextInstance3.getStaticMCInstanceMetadata());
		   try {
		   staticMonitoringContextInstance3.stopSW_Approve_VDA_ECR_HT_Elapsed_Duration();
		   	} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
						childResult3.getMcInstanceExecutionInformation(),
				        "Approve VDA ECR HT Elapsed Duration",
				        "Approve_VDA_ECR_HT_Elapsed_Duration",
				        "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration",
				        "STOP"
				        );
				
				MCExceptionHandler.handleStopwatchExecutionThrowable(
						getConfig(),
				        t,
				        executionInformation,
				        childResult3,
				        getCurrentEvent(),
				        logger,
				        LOGGER_NAME);
			}
			      	   

		try {
		fireMapMap_88(situationList) ;
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
			        "Approve VDA ECR HT End Time",
			        "Approve_VDA_ECR_HT_End_Time",
			        "fireMapMap_88",
			        "if (fn:empty(Approve_VDA_ECR_HT_End_Time)) then xs:dateTime(Approve_VDA_ECR_HTTERMINATED/predefinedData/creationTime) else Approve_VDA_ECR_HT_End_Time",
			        null
			        );
			
			MCExceptionHandler.handleMapExecutionThrowable(
					getConfig(),
			        t,
			        executionInformation,
			        ret,
			        getCurrentEvent(),
			        logger,
			        LOGGER_NAME);
		}

		try {
		fireMapMap_89(situationList) ;
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
			        "Approve VDA ECR HT State",
			        "Approve_VDA_ECR_HT_State",
			        "fireMapMap_89",
			        "Approve_VDA_ECR_HTTERMINATED/BPELData/bpc:state",
			        null
			        );
			
			MCExceptionHandler.handleMapExecutionThrowable(
					getConfig(),
			        t,
			        executionInformation,
			        ret,
			        getCurrentEvent(),
			        logger,
			        LOGGER_NAME);
		}

		

        // Fire interval-based triggers and de-queue their scheduled firings, if necessary
        triggerSitutations(situationList, terminateList);
        
        
        // Terminate those that their terminate triggers have gone off
        // This may include this instance itself
        terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Exit: MCIID="+getInstanceID());
		}
		}
       /**
     * IE Listener for the IE: ReplyENTRY
     * @generated 
     */
    public void onIE_ReplyENTRY(EventWrapper event,
    		MCInstanceProcessingResult ret) 
    		throws OMRuntimeException {
		String EXPR = "onIE_ReplyENTRY";
		
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getInstanceID());				
		}

		// Create a List to hold references to situations that theirs start trigger
		// might have gone into true by invoking this IE's methods.
        // IMPORTANT: IE-based start triggers may be checked for gating conditions
        // only at the very end, when the triggerSituations() method is called!
		List<SituationReference> situationList = new ArrayList<SituationReference>();

		
		// Create a List to hold references to situations that theirs terminate 
		// triggers, or gating conditions have gone to false
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Read the current event into the BaseMonitoringContext, so methods that need to read it do not need to be passed the current event.
		setCurrentEvent(event);			
		   
		   

		try {
		fireMapMap_90(situationList) ;
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
			        "ApproveVdaEcrBP Instance ID",
			        "ApproveVdaEcrBP_Instance_ID",
			        "fireMapMap_90",
			        "ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
			        null
			        );
			
			MCExceptionHandler.handleMapExecutionThrowable(
					getConfig(),
			        t,
			        executionInformation,
			        ret,
			        getCurrentEvent(),
			        logger,
			        LOGGER_NAME);
		}

		

        // Fire interval-based triggers and de-queue their scheduled firings, if necessary
        triggerSitutations(situationList, terminateList);
        
        
        // Terminate those that their terminate triggers have gone off
        // This may include this instance itself
        terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Exit: MCIID="+getInstanceID());
		}
		}
       /**
     * IE Listener for the IE: ReplyEXIT
     * @generated 
     */
    public void onIE_ReplyEXIT(EventWrapper event,
    		MCInstanceProcessingResult ret) 
    		throws OMRuntimeException {
		String EXPR = "onIE_ReplyEXIT";
		
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getInstanceID());				
		}

		// Create a List to hold references to situations that theirs start trigger
		// might have gone into true by invoking this IE's methods.
        // IMPORTANT: IE-based start triggers may be checked for gating conditions
        // only at the very end, when the triggerSituations() method is called!
		List<SituationReference> situationList = new ArrayList<SituationReference>();

		
		// Create a List to hold references to situations that theirs terminate 
		// triggers, or gating conditions have gone to false
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Read the current event into the BaseMonitoringContext, so methods that need to read it do not need to be passed the current event.
		setCurrentEvent(event);			
		   
		

		// Correlate the IE to interval-based start triggers
		addTriggeredElement(situationList, this, T_REPLY_TRIGGER, ret);
		
        // Fire interval-based triggers and de-queue their scheduled firings, if necessary
        triggerSitutations(situationList, terminateList);
        
        
        // Terminate those that their terminate triggers have gone off
        // This may include this instance itself
        terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Exit: MCIID="+getInstanceID());
		}
		}

	public void fireMapMap_90(List<SituationReference> situationList) 
	throws OMRuntimeException {

		String EXPR = "fireMapMap_90(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)
					getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
					"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
					String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, EXPR,
						"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);		}
			
			setM_ApproveVdaEcrBP_Instance_ID(exprOutput);
	
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_90(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}

	}
	
	public void fireMapMap_77(List<SituationReference> situationList) 
	throws OMRuntimeException {

		String EXPR = "fireMapMap_77(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)
					getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
					"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
					String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, EXPR,
						"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);		}
			
			setM_ApproveVdaEcrBP_Instance_ID(exprOutput);
	
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_77(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}

	}
	
	public void fireMapMap_76(List<SituationReference> situationList) 
	throws OMRuntimeException {

		String EXPR = "fireMapMap_76(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)
					getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
					"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
					String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, EXPR,
						"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);		}
			
			setM_ApproveVdaEcrBP_Instance_ID(exprOutput);
	
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_76(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}

	}
	
	public void fireMapMap_78(List<SituationReference> situationList) 
	throws OMRuntimeException {

		String EXPR = "fireMapMap_78(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			XsDateTime exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(
					getM_Approve_VDA_ECR_HT_Start_Time()))).toBoolean()?(
					XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)
					getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
					String.class)), XsAnyAtomicType.class))):(getM_Approve_VDA_ECR_HT_Start_Time());
				

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, EXPR,
						"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);		}
			
			setM_Approve_VDA_ECR_HT_Start_Time(exprOutput);
	
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_78(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}

	}
	
	public void fireMapMap_80(List<SituationReference> situationList) 
	throws OMRuntimeException {

		String EXPR = "fireMapMap_80(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			XsDateTime exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(
					getM_Approve_VDA_ECR_HT_End_Time()))).toBoolean()?(
					XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)
					getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
					String.class)), XsAnyAtomicType.class))):(getM_Approve_VDA_ECR_HT_End_Time());
				

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, EXPR,
						"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);		}
			
			setM_Approve_VDA_ECR_HT_End_Time(exprOutput);
	
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_80(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}

	}
	
	public void fireMapMap_82(List<SituationReference> situationList) 
	throws OMRuntimeException {

		String EXPR = "fireMapMap_82(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			XsDateTime exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(
					getM_Approve_VDA_ECR_HT_End_Time()))).toBoolean()?(
					XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)
					getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
					String.class)), XsAnyAtomicType.class))):(getM_Approve_VDA_ECR_HT_End_Time());
				

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, EXPR,
						"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);		}
			
			setM_Approve_VDA_ECR_HT_End_Time(exprOutput);
	
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_82(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}

	}
	
	public void fireMapMap_84(List<SituationReference> situationList) 
	throws OMRuntimeException {

		String EXPR = "fireMapMap_84(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			XsDateTime exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(
					getM_Approve_VDA_ECR_HT_End_Time()))).toBoolean()?(
					XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)
					getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
					String.class)), XsAnyAtomicType.class))):(getM_Approve_VDA_ECR_HT_End_Time());
				

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, EXPR,
						"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);		}
			
			setM_Approve_VDA_ECR_HT_End_Time(exprOutput);
	
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_84(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}

	}
	
	public void fireMapMap_86(List<SituationReference> situationList) 
	throws OMRuntimeException {

		String EXPR = "fireMapMap_86(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			XsDateTime exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(
					getM_Approve_VDA_ECR_HT_End_Time()))).toBoolean()?(
					XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)
					getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
					String.class)), XsAnyAtomicType.class))):(getM_Approve_VDA_ECR_HT_End_Time());
				

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, EXPR,
						"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);		}
			
			setM_Approve_VDA_ECR_HT_End_Time(exprOutput);
	
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_86(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}

	}
	
	public void fireMapMap_88(List<SituationReference> situationList) 
	throws OMRuntimeException {

		String EXPR = "fireMapMap_88(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			XsDateTime exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(
					getM_Approve_VDA_ECR_HT_End_Time()))).toBoolean()?(
					XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)
					getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
					String.class)), XsAnyAtomicType.class))):(getM_Approve_VDA_ECR_HT_End_Time());
				

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, EXPR,
						"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);		}
			
			setM_Approve_VDA_ECR_HT_End_Time(exprOutput);
	
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_88(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}

	}
	
	public void fireMapMap_79(List<SituationReference> situationList) 
	throws OMRuntimeException {

		String EXPR = "fireMapMap_79(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)
					getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()",
					"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
					String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, EXPR,
						"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);		}
			
			setM_Approve_VDA_ECR_HT_State(exprOutput);
	
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_79(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}

	}
	
	public void fireMapMap_81(List<SituationReference> situationList) 
	throws OMRuntimeException {

		String EXPR = "fireMapMap_81(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)
					getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()",
					"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
					String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, EXPR,
						"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);		}
			
			setM_Approve_VDA_ECR_HT_State(exprOutput);
	
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_81(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}

	}
	
	public void fireMapMap_83(List<SituationReference> situationList) 
	throws OMRuntimeException {

		String EXPR = "fireMapMap_83(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)
					getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()",
					"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
					String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, EXPR,
						"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);		}
			
			setM_Approve_VDA_ECR_HT_State(exprOutput);
	
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_83(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}

	}
	
	public void fireMapMap_85(List<SituationReference> situationList) 
	throws OMRuntimeException {

		String EXPR = "fireMapMap_85(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)
					getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()",
					"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
					String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, EXPR,
						"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);		}
			
			setM_Approve_VDA_ECR_HT_State(exprOutput);
	
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_85(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}

	}
	
	public void fireMapMap_87(List<SituationReference> situationList) 
	throws OMRuntimeException {

		String EXPR = "fireMapMap_87(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)
					getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()",
					"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
					String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, EXPR,
						"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);		}
			
			setM_Approve_VDA_ECR_HT_State(exprOutput);
	
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_87(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}

	}
	
	public void fireMapMap_89(List<SituationReference> situationList) 
	throws OMRuntimeException {

		String EXPR = "fireMapMap_89(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)
					getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()",
					"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
					String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, EXPR,
						"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);		}
			
			setM_Approve_VDA_ECR_HT_State(exprOutput);
	
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_89(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}

	}
	
	public void fireMapMap_106(List<SituationReference> situationList) 
	throws OMRuntimeException {

		String EXPR = "fireMapMap_106(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)
					getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
					String.class)), XsAnyAtomicType.class));
				

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, EXPR,
						"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);		}
			
			setM_Start_Time(exprOutput);
	
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_106(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}

	}
	
	public void fireMapMap_107(List<SituationReference> situationList) 
	throws OMRuntimeException {

		String EXPR = "fireMapMap_107(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)
					getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
					String.class)), XsAnyAtomicType.class));
				

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, EXPR,
						"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);		}
			
			setM_Approval_Time(exprOutput);
	
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_107(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}

	}
	
	public void fireMapMap_108(List<SituationReference> situationList) 
	throws OMRuntimeException {

		String EXPR = "fireMapMap_108(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			XsDecimal exprOutput = (XsDecimal)
					JAXBMarshall.instance.unmarshall(
					DurationCalculator.calculateDuration(
					(XMLGregorianCalendar)
					JAXBMarshall.instance.marshall(
					getM_Start_Time(), XMLGregorianCalendar.class),
					(XMLGregorianCalendar)
					JAXBMarshall.instance.marshall(
					getM_Approval_Time(), XMLGregorianCalendar.class))
					, XsDecimal.class);
				

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, EXPR,
						"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);		}
			
			setM_Approve_Duration(exprOutput);
	
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_108(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}

	}
	
	public void fireMapMap_109(List<SituationReference> situationList) 
	throws OMRuntimeException {

		String EXPR = "fireMapMap_109(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)
					getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='serviceStatus']/wbi:value/text()",
					"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
					String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, EXPR,
						"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);		}
			
			setM_ECR_Status(exprOutput);
	
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_109(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}

	}
	
	public void fireMapMap_110(List<SituationReference> situationList) 
	throws OMRuntimeException {

		String EXPR = "fireMapMap_110(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)
					getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
					String.class)), XsAnyAtomicType.class));
				

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, EXPR,
						"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);		}
			
			setM_Receive_Time(exprOutput);
	
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_110(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
		}

	}
	
	
	/**
     * @generated 
     */
    public XsDuration getSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Entry: MCIID="+getInstanceID());
		}

        XsDuration duration = null;
        duration = getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI();
		XsDateTime snapshot = getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI();

    	if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) { 
    		
    		XsDateTime currentTime = null;  
    		try {   
    			currentTime = new XsDateTime(currentEvent.getCreationTime());
				
				if (!currentTime.isTimezoned().toBoolean()){
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) {  
						logger.logp(WsLevel.FINER, LOGGER_NAME, 
								"getSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", 
								"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration_for_KPI.");
					}
				}
			
			} catch (Exception e) {
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", 
								"WARNING: Reverted to local (server) time to read-out stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration_for_KPI.");
				}
			}   

    		duration = duration.add(currentTime.subtract(snapshot)); 
    	}

		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Exit: duration="+duration);
		}
		return duration;
    }  
	
  
    /**
     * @generated 
     */
    public void setSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDuration time) throws OMRuntimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Entry: MCIID="+getInstanceID());
		}

        XsDateTime currentTime = null;  
        try {   
            currentTime = new XsDateTime(currentEvent.getCreationTime());

			if (!currentTime.isTimezoned().toBoolean()){
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {  
					logger.logp(WsLevel.FINER, LOGGER_NAME, 
							"setSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", 
							"WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration_for_KPI.");
				}
			}
			
        } catch (Exception e) {
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", 
							"WARNING: Reverted to local (server) time to set stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration_for_KPI.");
			}
        } 

		setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(time);
		setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(currentTime);

		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Exit: MCIID="+getInstanceID());
		}
    } 
     
     
    /**
     * @generated 
     */
    public void createSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDuration time) throws OMRuntimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Entry: MCIID="+getInstanceID());
		}

        createAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(time);
        createLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDateTime.ZERO);
       
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Exit: MCIID="+getInstanceID()); 
		}  
    } 
     
     
    /**
     * @generated 
     */
    public void startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Entry: MCIID="+getInstanceID());
		}
   
        XsDateTime currentTime = null;  
        try {   
            currentTime = new XsDateTime(currentEvent.getCreationTime());

			if (!currentTime.isTimezoned().toBoolean()){
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {  
					logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", 
							"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration_for_KPI.");
				}
			}
				
        } catch (Exception e) {
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", 
							"WARNING: Reverted to local (server) time to start stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration_for_KPI.");
			}
        }   

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", "currentTime: "+currentTime);
		}

		
		if (logger.isLoggable(WsLevel.FINEST)) {   
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", 
				"Non-accumulating stopwatch before modification: snapshot="+getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI()+
				" accumulated="+getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI());
		}

		

		if (getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI().equal(XsDateTime.ZERO).toBoolean()) {  	
			if (logger.isLoggable(WsLevel.FINER)) {   
				logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", 
					"Non-accumulating stopwatch is not currently running. It will be started now. Current time: " + currentTime);
			}
				
			setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(currentTime);
		}
		else {
			if (logger.isLoggable(WsLevel.FINER)) {   
				logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", 
					"Non-accumulating stopwatch is currently running. The start request is being discarded.");
			}
		} 
	
		if (logger.isLoggable(WsLevel.FINEST)) {   
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", 
				"Non-accumulating stopwatch after modification: snapshot="+getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI()+
				" accumulated="+getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI());
		}
			
		
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Exit: MCIID="+getInstanceID());
		}
    } 


    /**
     * @generated 
     */
    public void stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Entry: MCIID="+getInstanceID());
		}
    	
        XsDateTime currentTime = null;  
        try {   
            currentTime = new XsDateTime(currentEvent.getCreationTime());

			if (!currentTime.isTimezoned().toBoolean()){
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {  
					logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", 
							"WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration_for_KPI.");
				}
			}
	        
        } catch (Exception e) {
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {  
				logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", 
							"WARNING: Reverted to local (server) time to stop stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration_for_KPI.");
			}
        } 

     
		if (getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI().equal(XsDateTime.ZERO).toBoolean()) { 	
			if (logger.isLoggable(WsLevel.FINER)) {   
				logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", 
					"Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
			}
			return;
		}
		if (logger.isLoggable(WsLevel.FINER)) {   
			logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", 
					"Non-accumulating stopwatch is currently running. It will be stoped now. Current time: " + currentTime);
		}
		
		setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI((getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI().add(currentTime.subtract(getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI()))));
		setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDateTime.ZERO);
		
		if (logger.isLoggable(WsLevel.FINEST)) {   
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", 
				"Non-accumulating stopwatch after modification: "+
				" accumulated="+getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI());
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Exit: MCIID="+getInstanceID());
		}
    } 


     

    /**
     * @generated 
     */
    public void resetSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException 
    {
		setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDuration.ZERO); 
		if (getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI().greaterThan(XsDateTime.ZERO).toBoolean()) {   
			if (logger.isLoggable(WsLevel.FINER)) {  
				logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Non-accumulating stopwatch is being reset.");  
			}
			XsDateTime currentTime = null;  
            try {   
                currentTime = new XsDateTime(currentEvent.getCreationTime());

				if (!currentTime.isTimezoned().toBoolean()){
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) {  
						logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", 
								"WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration_for_KPI.");
					}
				}    
			
			} catch (Exception e) {
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) {  
					logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", 
								"WARNING: Reverted to local (server) time to reset stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration_for_KPI.");
				}
            } 
			setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(currentTime); 
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {  
				logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Non-accumulating stopwatch is already reset.");  
			}
		}
    } 

    
    /**
     * @generated 
     */
    public void terminateSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException 
    {
  		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminateSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Non-accumulating stopwatch is being terminated.");
		}
   	    stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI();  
    } 
         
    
      /**
     * @generated 
     */
    public XsDuration getSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure() throws OMRuntimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Entry: MCIID="+getInstanceID());
		}

        XsDuration duration = null;
        duration = getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure();
		XsDateTime snapshot = getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure();

    	if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) { 
    		
    		XsDateTime currentTime = null;  
    		try {   
    			currentTime = new XsDateTime(currentEvent.getCreationTime());
				
				if (!currentTime.isTimezoned().toBoolean()){
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) {  
						logger.logp(WsLevel.FINER, LOGGER_NAME, 
								"getSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", 
								"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration_for_Measure.");
					}
				}
			
			} catch (Exception e) {
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", 
								"WARNING: Reverted to local (server) time to read-out stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration_for_Measure.");
				}
			}   

    		duration = duration.add(currentTime.subtract(snapshot)); 
    	}

		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Exit: duration="+duration);
		}
		return duration;
    }  
	
  
    /**
     * @generated 
     */
    public void setSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDuration time) throws OMRuntimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Entry: MCIID="+getInstanceID());
		}

        XsDateTime currentTime = null;  
        try {   
            currentTime = new XsDateTime(currentEvent.getCreationTime());

			if (!currentTime.isTimezoned().toBoolean()){
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {  
					logger.logp(WsLevel.FINER, LOGGER_NAME, 
							"setSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", 
							"WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration_for_Measure.");
				}
			}
			
        } catch (Exception e) {
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", 
							"WARNING: Reverted to local (server) time to set stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration_for_Measure.");
			}
        } 

		setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(time);
		setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(currentTime);

		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Exit: MCIID="+getInstanceID());
		}
    } 
     
     
    /**
     * @generated 
     */
    public void createSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDuration time) throws OMRuntimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Entry: MCIID="+getInstanceID());
		}

        createAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(time);
        createLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDateTime.ZERO);
       
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Exit: MCIID="+getInstanceID()); 
		}  
    } 
     
     
    /**
     * @generated 
     */
    public void startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure() throws OMRuntimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Entry: MCIID="+getInstanceID());
		}
   
        XsDateTime currentTime = null;  
        try {   
            currentTime = new XsDateTime(currentEvent.getCreationTime());

			if (!currentTime.isTimezoned().toBoolean()){
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {  
					logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", 
							"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration_for_Measure.");
				}
			}
				
        } catch (Exception e) {
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", 
							"WARNING: Reverted to local (server) time to start stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration_for_Measure.");
			}
        }   

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", "currentTime: "+currentTime);
		}

		
		if (logger.isLoggable(WsLevel.FINEST)) {   
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", 
				"Non-accumulating stopwatch before modification: snapshot="+getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure()+
				" accumulated="+getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure());
		}

		

		if (getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure().equal(XsDateTime.ZERO).toBoolean()) {  	
			if (logger.isLoggable(WsLevel.FINER)) {   
				logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", 
					"Non-accumulating stopwatch is not currently running. It will be started now. Current time: " + currentTime);
			}
				
			setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(currentTime);
		}
		else {
			if (logger.isLoggable(WsLevel.FINER)) {   
				logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", 
					"Non-accumulating stopwatch is currently running. The start request is being discarded.");
			}
		} 
	
		if (logger.isLoggable(WsLevel.FINEST)) {   
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", 
				"Non-accumulating stopwatch after modification: snapshot="+getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure()+
				" accumulated="+getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure());
		}
			
		
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Exit: MCIID="+getInstanceID());
		}
    } 


    /**
     * @generated 
     */
    public void stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure() throws OMRuntimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Entry: MCIID="+getInstanceID());
		}
    	
        XsDateTime currentTime = null;  
        try {   
            currentTime = new XsDateTime(currentEvent.getCreationTime());

			if (!currentTime.isTimezoned().toBoolean()){
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {  
					logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", 
							"WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration_for_Measure.");
				}
			}
	        
        } catch (Exception e) {
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {  
				logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", 
							"WARNING: Reverted to local (server) time to stop stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration_for_Measure.");
			}
        } 

     
		if (getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure().equal(XsDateTime.ZERO).toBoolean()) { 	
			if (logger.isLoggable(WsLevel.FINER)) {   
				logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", 
					"Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
			}
			return;
		}
		if (logger.isLoggable(WsLevel.FINER)) {   
			logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", 
					"Non-accumulating stopwatch is currently running. It will be stoped now. Current time: " + currentTime);
		}
		
		setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure((getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure().add(currentTime.subtract(getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure()))));
		setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDateTime.ZERO);
		
		if (logger.isLoggable(WsLevel.FINEST)) {   
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", 
				"Non-accumulating stopwatch after modification: "+
				" accumulated="+getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure());
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Exit: MCIID="+getInstanceID());
		}
    } 


     

    /**
     * @generated 
     */
    public void resetSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure() throws OMRuntimeException 
    {
		setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDuration.ZERO); 
		if (getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure().greaterThan(XsDateTime.ZERO).toBoolean()) {   
			if (logger.isLoggable(WsLevel.FINER)) {  
				logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Non-accumulating stopwatch is being reset.");  
			}
			XsDateTime currentTime = null;  
            try {   
                currentTime = new XsDateTime(currentEvent.getCreationTime());

				if (!currentTime.isTimezoned().toBoolean()){
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) {  
						logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", 
								"WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration_for_Measure.");
					}
				}    
			
			} catch (Exception e) {
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) {  
					logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", 
								"WARNING: Reverted to local (server) time to reset stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration_for_Measure.");
				}
            } 
			setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(currentTime); 
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {  
				logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Non-accumulating stopwatch is already reset.");  
			}
		}
    } 

    
    /**
     * @generated 
     */
    public void terminateSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure() throws OMRuntimeException 
    {
  		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminateSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Non-accumulating stopwatch is being terminated.");
		}
   	    stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure();  
    } 
         
    
      /**
     * @generated 
     */
    public XsDuration getSW_Approve_VDA_ECR_HT_Elapsed_Duration() throws OMRuntimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Approve_VDA_ECR_HT_Elapsed_Duration", "Entry: MCIID="+getInstanceID());
		}

        XsDuration duration = null;
        duration = getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration();
		XsDateTime snapshot = getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration();

    	if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) { 
    		
    		XsDateTime currentTime = null;  
    		try {   
    			currentTime = new XsDateTime(currentEvent.getCreationTime());
				
				if (!currentTime.isTimezoned().toBoolean()){
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) {  
						logger.logp(WsLevel.FINER, LOGGER_NAME, 
								"getSW_Approve_VDA_ECR_HT_Elapsed_Duration", 
								"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration.");
					}
				}
			
			} catch (Exception e) {
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Approve_VDA_ECR_HT_Elapsed_Duration", 
								"WARNING: Reverted to local (server) time to read-out stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration.");
				}
			}   

    		duration = duration.add(currentTime.subtract(snapshot)); 
    	}

		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Approve_VDA_ECR_HT_Elapsed_Duration", "Exit: duration="+duration);
		}
		return duration;
    }  
	
  
    /**
     * @generated 
     */
    public void setSW_Approve_VDA_ECR_HT_Elapsed_Duration(XsDuration time) throws OMRuntimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Approve_VDA_ECR_HT_Elapsed_Duration", "Entry: MCIID="+getInstanceID());
		}

        XsDateTime currentTime = null;  
        try {   
            currentTime = new XsDateTime(currentEvent.getCreationTime());

			if (!currentTime.isTimezoned().toBoolean()){
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {  
					logger.logp(WsLevel.FINER, LOGGER_NAME, 
							"setSW_Approve_VDA_ECR_HT_Elapsed_Duration", 
							"WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration.");
				}
			}
			
        } catch (Exception e) {
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Approve_VDA_ECR_HT_Elapsed_Duration", 
							"WARNING: Reverted to local (server) time to set stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration.");
			}
        } 

		setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration(time);
		setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration(currentTime);

		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Approve_VDA_ECR_HT_Elapsed_Duration", "Exit: MCIID="+getInstanceID());
		}
    } 
     
     
    /**
     * @generated 
     */
    public void createSW_Approve_VDA_ECR_HT_Elapsed_Duration(XsDuration time) throws OMRuntimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Approve_VDA_ECR_HT_Elapsed_Duration", "Entry: MCIID="+getInstanceID());
		}

        createAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration(time);
        createLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration(XsDateTime.ZERO);
       
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Approve_VDA_ECR_HT_Elapsed_Duration", "Exit: MCIID="+getInstanceID()); 
		}  
    } 
     
     
    /**
     * @generated 
     */
    public void startSW_Approve_VDA_ECR_HT_Elapsed_Duration() throws OMRuntimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration", "Entry: MCIID="+getInstanceID());
		}
   
        XsDateTime currentTime = null;  
        try {   
            currentTime = new XsDateTime(currentEvent.getCreationTime());

			if (!currentTime.isTimezoned().toBoolean()){
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {  
					logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration", 
							"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration.");
				}
			}
				
        } catch (Exception e) {
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration", 
							"WARNING: Reverted to local (server) time to start stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration.");
			}
        }   

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration", "currentTime: "+currentTime);
		}

		
		if (logger.isLoggable(WsLevel.FINEST)) {   
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration", 
				"Non-accumulating stopwatch before modification: snapshot="+getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration()+
				" accumulated="+getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration());
		}

		

		if (getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration().equal(XsDateTime.ZERO).toBoolean()) {  	
			if (logger.isLoggable(WsLevel.FINER)) {   
				logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration", 
					"Non-accumulating stopwatch is not currently running. It will be started now. Current time: " + currentTime);
			}
				
			setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration(currentTime);
		}
		else {
			if (logger.isLoggable(WsLevel.FINER)) {   
				logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration", 
					"Non-accumulating stopwatch is currently running. The start request is being discarded.");
			}
		} 
	
		if (logger.isLoggable(WsLevel.FINEST)) {   
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration", 
				"Non-accumulating stopwatch after modification: snapshot="+getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration()+
				" accumulated="+getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration());
		}
			
		
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Approve_VDA_ECR_HT_Elapsed_Duration", "Exit: MCIID="+getInstanceID());
		}
    } 


    /**
     * @generated 
     */
    public void stopSW_Approve_VDA_ECR_HT_Elapsed_Duration() throws OMRuntimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration", "Entry: MCIID="+getInstanceID());
		}
    	
        XsDateTime currentTime = null;  
        try {   
            currentTime = new XsDateTime(currentEvent.getCreationTime());

			if (!currentTime.isTimezoned().toBoolean()){
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {  
					logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration", 
							"WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration.");
				}
			}
	        
        } catch (Exception e) {
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {  
				logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration", 
							"WARNING: Reverted to local (server) time to stop stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration.");
			}
        } 

     
		if (getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration().equal(XsDateTime.ZERO).toBoolean()) { 	
			if (logger.isLoggable(WsLevel.FINER)) {   
				logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration", 
					"Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
			}
			return;
		}
		if (logger.isLoggable(WsLevel.FINER)) {   
			logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration", 
					"Non-accumulating stopwatch is currently running. It will be stoped now. Current time: " + currentTime);
		}
		
		setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration((getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration().add(currentTime.subtract(getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration()))));
		setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration(XsDateTime.ZERO);
		
		if (logger.isLoggable(WsLevel.FINEST)) {   
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration", 
				"Non-accumulating stopwatch after modification: "+
				" accumulated="+getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration());
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Approve_VDA_ECR_HT_Elapsed_Duration", "Exit: MCIID="+getInstanceID());
		}
    } 


     

    /**
     * @generated 
     */
    public void resetSW_Approve_VDA_ECR_HT_Elapsed_Duration() throws OMRuntimeException 
    {
		setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration(XsDuration.ZERO); 
		if (getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration().greaterThan(XsDateTime.ZERO).toBoolean()) {   
			if (logger.isLoggable(WsLevel.FINER)) {  
				logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Approve_VDA_ECR_HT_Elapsed_Duration", "Non-accumulating stopwatch is being reset.");  
			}
			XsDateTime currentTime = null;  
            try {   
                currentTime = new XsDateTime(currentEvent.getCreationTime());

				if (!currentTime.isTimezoned().toBoolean()){
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) {  
						logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Approve_VDA_ECR_HT_Elapsed_Duration", 
								"WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration.");
					}
				}    
			
			} catch (Exception e) {
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) {  
					logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Approve_VDA_ECR_HT_Elapsed_Duration", 
								"WARNING: Reverted to local (server) time to reset stopwatch [SW] ApproveVdaEcrBP/Approve_VDA_ECR_HT_Elapsed_Duration.");
				}
            } 
			setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration(currentTime); 
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {  
				logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Approve_VDA_ECR_HT_Elapsed_Duration", "Non-accumulating stopwatch is already reset.");  
			}
		}
    } 

    
    /**
     * @generated 
     */
    public void terminateSW_Approve_VDA_ECR_HT_Elapsed_Duration() throws OMRuntimeException 
    {
  		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminateSW_Approve_VDA_ECR_HT_Elapsed_Duration", "Non-accumulating stopwatch is being terminated.");
		}
   	    stopSW_Approve_VDA_ECR_HT_Elapsed_Duration();  
    } 
         
     
    public XsBoolean triggerT_Reply_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Reply_Trigger(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		}

		XsBoolean returnValue = XsBoolean.FALSE;
		
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {  
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Reply_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID() +"  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}

		if (evaluteGatingConditionT_Reply_Trigger().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Reply_Trigger(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] ApproveVdaEcrBP/Reply_trigger");
			}
			
			
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {  
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Reply_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID() +"  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}
				try {
				fireMapMap_107(situationList);
				} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(),
					        "approval time",
					        "approval_time",
					        "fireMapMap_107",
					        "xs:dateTime(ReplyEXIT/predefinedData/creationTime )",
					        null
					        );
					
					MCExceptionHandler.handleMapExecutionThrowable(
							getConfig(),
					        t,
					        executionInformation,
					        ret,
					        getCurrentEvent(),
					        logger,
					        LOGGER_NAME);
				}
			
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {  
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Reply_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID() +"  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}
				try {
				fireMapMap_109(situationList);
				} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(),
					        "ECR Status",
					        "ECR_Status",
					        "fireMapMap_109",
					        "ReplyEXIT/serviceStatus ",
					        null
					        );
					
					MCExceptionHandler.handleMapExecutionThrowable(
							getConfig(),
					        t,
					        executionInformation,
					        ret,
					        getCurrentEvent(),
					        logger,
					        LOGGER_NAME);
				}
			
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {  
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Reply_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID() +"  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}
				try {
				fireMapMap_108(situationList);
				} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(),
					        "approve duration",
					        "approve_duration",
					        "fireMapMap_108",
					        "dur:Duration(start_time, approval_time)",
					        null
					        );
					
					MCExceptionHandler.handleMapExecutionThrowable(
							getConfig(),
					        t,
					        executionInformation,
					        ret,
					        getCurrentEvent(),
					        logger,
					        LOGGER_NAME);
				}
			
			returnValue = XsBoolean.TRUE;
		}
		else {
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Reply_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID() +" retVal=" +returnValue);
		}
		return returnValue;
	
	} 



	/**
     * Helper method to evaluate gating condition for T_Reply_Trigger.
     * @exception OMRuntimeException
     * @generated 
     */
    private XsBoolean evaluteGatingConditionT_Reply_Trigger() throws OMRuntimeException
    {

    	try {
	    	XsBoolean previousEvaluation = getLastEvaluationT_Reply_Trigger();
	    	if (logger.isLoggable(WsLevel.FINEST)) {  
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Reply_Trigger()", "previousEvaluation is "+previousEvaluation);
			}
	    	XsBoolean currentEvaluation = XsBoolean.TRUE;	    	
	    	if (logger.isLoggable(WsLevel.FINEST)) {  
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Reply_Trigger()", "currentEvaluation is "+currentEvaluation);
			}
		   
			if ( currentEvaluation!=null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean() ) {
				if (logger.isLoggable(WsLevel.FINEST)) {  
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Reply_Trigger()", "setting previousEvaluation to "+currentEvaluation );
				}
				setLastEvaluationT_Reply_Trigger(currentEvaluation);
				if (currentEvaluation.toBoolean()) {
					// state changed from false to true
					return XsBoolean.TRUE;
				}
				else {
					// state changed from true to false
					return XsBoolean.FALSE;
				}
				
			}
			return XsBoolean.FALSE;
    	}
    	catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			else {
				throw new OMRuntimeException(e);
			}
		}
    }
     
    public XsBoolean triggerT_Receive_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Trigger(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		}

		XsBoolean returnValue = XsBoolean.FALSE;
		
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {  
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID() +"  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}

		if (evaluteGatingConditionT_Receive_Trigger().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Receive_Trigger(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] ApproveVdaEcrBP/Receive_trigger");
			}
			
			
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {  
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID() +"  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}
				try {
				fireMapMap_106(situationList);
				} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(),
					        "start time",
					        "start_time",
					        "fireMapMap_106",
					        "xs:dateTime(ReceiveEXIT/predefinedData/creationTime )",
					        null
					        );
					
					MCExceptionHandler.handleMapExecutionThrowable(
							getConfig(),
					        t,
					        executionInformation,
					        ret,
					        getCurrentEvent(),
					        logger,
					        LOGGER_NAME);
				}
			
			returnValue = XsBoolean.TRUE;
		}
		else {
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID() +" retVal=" +returnValue);
		}
		return returnValue;
	
	} 



	/**
     * Helper method to evaluate gating condition for T_Receive_Trigger.
     * @exception OMRuntimeException
     * @generated 
     */
    private XsBoolean evaluteGatingConditionT_Receive_Trigger() throws OMRuntimeException
    {

    	try {
	    	XsBoolean previousEvaluation = getLastEvaluationT_Receive_Trigger();
	    	if (logger.isLoggable(WsLevel.FINEST)) {  
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Receive_Trigger()", "previousEvaluation is "+previousEvaluation);
			}
	    	XsBoolean currentEvaluation = XsBoolean.TRUE;	    	
	    	if (logger.isLoggable(WsLevel.FINEST)) {  
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Receive_Trigger()", "currentEvaluation is "+currentEvaluation);
			}
		   
			if ( currentEvaluation!=null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean() ) {
				if (logger.isLoggable(WsLevel.FINEST)) {  
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Receive_Trigger()", "setting previousEvaluation to "+currentEvaluation );
				}
				setLastEvaluationT_Receive_Trigger(currentEvaluation);
				if (currentEvaluation.toBoolean()) {
					// state changed from false to true
					return XsBoolean.TRUE;
				}
				else {
					// state changed from true to false
					return XsBoolean.FALSE;
				}
				
			}
			return XsBoolean.FALSE;
    	}
    	catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			else {
				throw new OMRuntimeException(e);
			}
		}
    }
     
    public XsBoolean triggerT_Receive_Entry_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Entry_Trigger(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		}

		XsBoolean returnValue = XsBoolean.FALSE;
		
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {  
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Entry_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID() +"  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}

		if (evaluteGatingConditionT_Receive_Entry_Trigger().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Receive_Entry_Trigger(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] ApproveVdaEcrBP/Receive_Entry_Trigger");
			}
			
			
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {  
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Entry_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID() +"  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}
				try {
				fireMapMap_110(situationList);
				} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(),
					        "receive time",
					        "receive_time",
					        "fireMapMap_110",
					        "xs:dateTime(ReceiveENTRY/predefinedData/creationTime)",
					        null
					        );
					
					MCExceptionHandler.handleMapExecutionThrowable(
							getConfig(),
					        t,
					        executionInformation,
					        ret,
					        getCurrentEvent(),
					        logger,
					        LOGGER_NAME);
				}
			
			returnValue = XsBoolean.TRUE;
		}
		else {
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) {  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Entry_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID() +" retVal=" +returnValue);
		}
		return returnValue;
	
	} 



	/**
     * Helper method to evaluate gating condition for T_Receive_Entry_Trigger.
     * @exception OMRuntimeException
     * @generated 
     */
    private XsBoolean evaluteGatingConditionT_Receive_Entry_Trigger() throws OMRuntimeException
    {

    	try {
	    	XsBoolean previousEvaluation = getLastEvaluationT_Receive_Entry_Trigger();
	    	if (logger.isLoggable(WsLevel.FINEST)) {  
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Receive_Entry_Trigger()", "previousEvaluation is "+previousEvaluation);
			}
	    	XsBoolean currentEvaluation = XsBoolean.TRUE;	    	
	    	if (logger.isLoggable(WsLevel.FINEST)) {  
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Receive_Entry_Trigger()", "currentEvaluation is "+currentEvaluation);
			}
		   
			if ( currentEvaluation!=null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean() ) {
				if (logger.isLoggable(WsLevel.FINEST)) {  
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Receive_Entry_Trigger()", "setting previousEvaluation to "+currentEvaluation );
				}
				setLastEvaluationT_Receive_Entry_Trigger(currentEvaluation);
				if (currentEvaluation.toBoolean()) {
					// state changed from false to true
					return XsBoolean.TRUE;
				}
				else {
					// state changed from true to false
					return XsBoolean.FALSE;
				}
				
			}
			return XsBoolean.FALSE;
    	}
    	catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			else {
				throw new OMRuntimeException(e);
			}
		}
    }
      


		/**
    	 * Mark monitoring context as complete
    	 * @param event The event instance that completes the monitoring context
    	 * @throws OMRuntimeException
    	 * @generated
    	 */
		public void complete(EventWrapper event) throws OMRuntimeException
		{
			final String METHOD = "complete()";

    		if (logger.isLoggable(WsLevel.FINEST))
    		{
    			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    		}
			
			/*
			 * Update the monitoring context instance with the completion event, such that 
			 * the values of Completion IEE metrics relating to the completion event will
			 * be correct.
			 */
			int result = updateMonitoringContext(event);
					
			if (logger.isLoggable(WsLevel.FINEST)) 
    		{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
			}
		}
    	
    	  /**
    	 * Mark monitoring context as terminated.
    	 * @throws OMRuntimeException
    	 * @generated
    	 */
		public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException
		{     
			String EXPR = "terminate";
			if (logger.isLoggable(WsLevel.FINER)) {  
				logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Entry: MCIID="+getInstanceID());				
			}
			
			terminateTimers(ret);  	
			
			XsDateTime currentTime = null;
			try {
				currentTime = new XsDateTime(currentEvent.getCreationTime());
			} 
			catch (Exception e){
				currentTime = new XsDateTime();
			}
			setTerminationTime(currentTime);
			
			setIsReadyForDeletionWrapperToTrue();
			
			ret.setTerminated(true);
	
	
			if (logger.isLoggable(WsLevel.FINER)) {  
				logger.logp(WsLevel.FINER, LOGGER_NAME, EXPR, "Exit: MCIID="+getInstanceID());
			}
		}
		
		public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException 
		{  
			  	
   	try {
         terminateSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI();  
    } catch (Throwable t) {
		StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
ret.getMcInstanceExecutionInformation(),
		        "Approve VDA ECR HT Elapsed Duration for KPI",
		        "Approve_VDA_ECR_HT_Elapsed_Duration_for_KPI",
		        "terminateSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI",
		        "TERMINATE"
		        );
		
		MCExceptionHandler.handleStopwatchExecutionThrowable(
				getConfig(),
		        t,
		        executionInformation,
		        ret,
		        getCurrentEvent(),
		        logger,
		        LOGGER_NAME);
	}
	
   	try {
         terminateSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure();  
    } catch (Throwable t) {
		StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
ret.getMcInstanceExecutionInformation(),
		        "Approve VDA ECR HT Elapsed Duration for Measure",
		        "Approve_VDA_ECR_HT_Elapsed_Duration_for_Measure",
		        "terminateSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure",
		        "TERMINATE"
		        );
		
		MCExceptionHandler.handleStopwatchExecutionThrowable(
				getConfig(),
		        t,
		        executionInformation,
		        ret,
		        getCurrentEvent(),
		        logger,
		        LOGGER_NAME);
	}
	
   	try {
         terminateSW_Approve_VDA_ECR_HT_Elapsed_Duration();  
    } catch (Throwable t) {
		StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
ret.getMcInstanceExecutionInformation(),
		        "Approve VDA ECR HT Elapsed Duration",
		        "Approve_VDA_ECR_HT_Elapsed_Duration",
		        "terminateSW_Approve_VDA_ECR_HT_Elapsed_Duration",
		        "TERMINATE"
		        );
		
		MCExceptionHandler.handleStopwatchExecutionThrowable(
				getConfig(),
		        t,
		        executionInformation,
		        ret,
		        getCurrentEvent(),
		        logger,
		        LOGGER_NAME);
	}
	
	}
	
				
	/**
	 * Trigger a situation
	 * @generated
	 */ 
	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) 
	throws OMRuntimeException {
		switch (situationID) {
			case T_REPLY_TRIGGER:
				if (ret.isStopFurtherExecution()) { 
					if (logger.isLoggable(WsLevel.FINER)) { 
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_REPLY_TRIGGER", "Cancel: MCIID="+getInstanceID() +"  We're supposed to stop execution.");
					}
					return;
				}
				try {
					triggerT_Reply_Trigger(situationList, terminateList, ret);
				} catch (Throwable t) {
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
							ret.getMcInstanceExecutionInformation(),
					        "Reply trigger",
					        "Reply_trigger",
					        "triggerT_Reply_Trigger",
					        null
					        );
					
					MCExceptionHandler.handleTriggerExecutionThrowable(
							getConfig(),
					        t,
					        executionInformation,
					        ret,
					        getCurrentEvent(),
					        logger,
					        LOGGER_NAME);
				}
				break;
			case T_RECEIVE_TRIGGER:
				if (ret.isStopFurtherExecution()) { 
					if (logger.isLoggable(WsLevel.FINER)) { 
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_RECEIVE_TRIGGER", "Cancel: MCIID="+getInstanceID() +"  We're supposed to stop execution.");
					}
					return;
				}
				try {
					triggerT_Receive_Trigger(situationList, terminateList, ret);
				} catch (Throwable t) {
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
							ret.getMcInstanceExecutionInformation(),
					        "Receive trigger",
					        "Receive_trigger",
					        "triggerT_Receive_Trigger",
					        null
					        );
					
					MCExceptionHandler.handleTriggerExecutionThrowable(
							getConfig(),
					        t,
					        executionInformation,
					        ret,
					        getCurrentEvent(),
					        logger,
					        LOGGER_NAME);
				}
				break;
			case T_RECEIVE_ENTRY_TRIGGER:
				if (ret.isStopFurtherExecution()) { 
					if (logger.isLoggable(WsLevel.FINER)) { 
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_RECEIVE_ENTRY_TRIGGER", "Cancel: MCIID="+getInstanceID() +"  We're supposed to stop execution.");
					}
					return;
				}
				try {
					triggerT_Receive_Entry_Trigger(situationList, terminateList, ret);
				} catch (Throwable t) {
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
							ret.getMcInstanceExecutionInformation(),
					        "Receive Entry Trigger",
					        "Receive_Entry_Trigger",
					        "triggerT_Receive_Entry_Trigger",
					        null
					        );
					
					MCExceptionHandler.handleTriggerExecutionThrowable(
							getConfig(),
					        t,
					        executionInformation,
					        ret,
					        getCurrentEvent(),
					        logger,
					        LOGGER_NAME);
				}
				break;
		}
	}
	
	
			
		// T_Reply_Trigger
				static final int T_REPLY_TRIGGER = 0;
									
		// T_Receive_Trigger
				static final int T_RECEIVE_TRIGGER = 1;
									
		// T_Receive_Entry_Trigger
				static final int T_RECEIVE_ENTRY_TRIGGER = 2;
										
	/**
	 * Returns the configuration
	 * @return Configuration object
	 * @generated
	 */
    public Config getConfig()
    {
    	return CONFIG;
    }

	// Static MC instance metadata for this monitoring context
    private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("ApproveVdaEcrBP","ApproveVdaEcrBP",
            true,"ENGINEERINGCHANGEREQSTMMDL","DCL_APPRVVDCRBP_20090706125716");
            
	/**
	 * Returns the static monitoring context instance meta data
	 * @return Static monitoring context intance meta data object
	 * @generated
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata()
	{
		
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}
	
	/**
	 * Returns the monitoring context instance ID 
	 * @return monitoring context ID
	 * @generated
	 */
    public String getInstanceID()
    {
    	return Long.toString(getPersistentInstanceID());
    }
         	          	 	               
    /**
     * Returns the framework insatnce ID
     * @return framework instance ID
     * @generated
     */	 	               
    public String getFrameworkInstanceID()
    {
    	return getInstanceID();
    }
        
    /**
     * Returns the monitoring context logger prefix
     * @return logger prefix
     * @generated
     */	 	               
    public String getLoggerPrefix()
    {
    	return "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716";
    }               
}
