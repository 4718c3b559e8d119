/*
 * Declares the contract for one monitoring-context instance over the SCHEMA and table constants
 * below: event entry points, typed accessors for a counter, a stopwatch timer and several metrics,
 * numbered map firings, triggers, and lifecycle values. Values cross the contract as wrapper types
 * such as XsInteger, XsDuration, XsDateTime, XsString, XsDecimal and XsBoolean rather than Java
 * primitives. Every method except the last two declares OMRuntimeException, so callers must handle
 * it on nearly every access. Most stored values come as a get, set and create trio, and the split
 * between set and create is left to the implementation.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.SituationReference;

import java.util.List;

public  interface BaseClipsAndTacks_MC extends com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface {

	/**
	 * Interface fields are implicitly public static final, so these constants can be read by any
	 * class. The schema string matches the data-source name that EventEntryMy_KPI_Context passes
	 * to connectToDataSource.
	 */
	final static String SCHEMA = "CLIPSANDTACKS";
	/**
	 * Both table names end with the same digit string as EventEntryMy_KPI_Context.VERSION, so
	 * changing that constant or these names on one side alone leaves them mismatched.
	 */
	final static String TABLENAME = "MCT_CLPSNDTCKSM_20070911120730";
	final static String DCL_TABLENAME = "DCL_CLPSNDTCKSM_20070911120730";
     
	public void complete(com.ibm.wbimonitor.server.common.EventWrapper event) throws OMRuntimeException;

	/**
	 * Returns an int whose meaning is left to the implementation; callers should not read it as a
	 * row count without checking.
	 */
	public int updateMonitoringContext(com.ibm.wbimonitor.server.common.EventWrapper event) throws OMRuntimeException;

     /**
      * Each event handler receives the wrapped event together with the per-instance processing
      * result it may record into, and returns nothing.
      */
     public void onIE_Activity_Event(com.ibm.wbimonitor.server.common.EventWrapper e, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult processingResult) throws OMRuntimeException;

     public void onIE_New_Order_Event(com.ibm.wbimonitor.server.common.EventWrapper e, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult processingResult) throws OMRuntimeException;

    /**
     * The counter is set or created with an explicit XsInteger, while increment, decrement and
     * reset below take no argument and change it in place.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getC_Ship_Counter() throws OMRuntimeException;
   
     public void setC_Ship_Counter(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger value) throws OMRuntimeException;
   
     public void createC_Ship_Counter(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger value) throws OMRuntimeException;
 
    public void decrementC_Ship_Counter() throws OMRuntimeException;

    public void incrementC_Ship_Counter() throws OMRuntimeException;

    public void resetC_Ship_Counter() throws OMRuntimeException;
 
    /**
     * The timer exposes three related values: an accumulated duration, a last-started timestamp
     * and the timer's own duration, each with get, set and create.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getAccumulatedSW_Monitoring_Context_Timer() throws OMRuntimeException; 

    public void setAccumulatedSW_Monitoring_Context_Timer(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value) throws OMRuntimeException; 

    public void createAccumulatedSW_Monitoring_Context_Timer(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value) throws OMRuntimeException;
 
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getLastStartedSW_Monitoring_Context_Timer() throws OMRuntimeException; 

    public void setLastStartedSW_Monitoring_Context_Timer(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException; 

    public void createLastStartedSW_Monitoring_Context_Timer(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException;

    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getSW_Monitoring_Context_Timer() throws OMRuntimeException;
   
     public void setSW_Monitoring_Context_Timer(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value) throws OMRuntimeException;
   
     public void createSW_Monitoring_Context_Timer(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value) throws OMRuntimeException;
 
    /**
     * Start, stop and reset carry no time argument, so the time they use cannot come from the
     * caller.
     */
    public void startSW_Monitoring_Context_Timer() throws OMRuntimeException;
 
    public void stopSW_Monitoring_Context_Timer() throws OMRuntimeException;

    public void resetSW_Monitoring_Context_Timer() throws OMRuntimeException;
 
     /**
      * Unlike the other metrics, the key declares its setter and creator before its getter; the
      * trio is otherwise the same shape.
      */
     public void setM_ClipsAndTacks_Key(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException;
   
     public void createM_ClipsAndTacks_Key(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException;
    
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_ClipsAndTacks_Key() throws OMRuntimeException;
 
     public void setM_Order_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException;
   
     public void createM_Order_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException;
    
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Order_Start_Time() throws OMRuntimeException;
 
     public void setM_Order_End_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException;
   
     public void createM_Order_End_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException;
    
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Order_End_Time() throws OMRuntimeException;
 
     /**
      * Fulfillment duration is typed XsDuration while start and end times above are XsDateTime;
      * any link between them is left to implementations.
      */
     public void setM_Order_Fulfillment_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value) throws OMRuntimeException;
   
     public void createM_Order_Fulfillment_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value) throws OMRuntimeException;
    
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Order_Fulfillment_Duration() throws OMRuntimeException;
 
     public void setM_Order_Status(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException;
   
     public void createM_Order_Status(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException;
    
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Order_Status() throws OMRuntimeException;
 
     public void setM_Country(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException;
   
     public void createM_Country(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException;
    
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Country() throws OMRuntimeException;
 
     public void setM_City(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException;
   
     public void createM_City(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException;
    
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_City() throws OMRuntimeException;
 
     /**
      * Total price uses XsDecimal, the only decimal-typed metric declared here.
      */
     public void setM_TotalPrice(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal value) throws OMRuntimeException;
   
     public void createM_TotalPrice(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal value) throws OMRuntimeException;
    
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_TotalPrice() throws OMRuntimeException;

    /**
     * Every map firing receives the same situation list, to which implementations may add
     * situation references.
     */
    public void fireMapMap_0(List<SituationReference> situations) throws OMRuntimeException;
    public void fireMapMap_2(List<SituationReference> situations) throws OMRuntimeException;
    public void fireMapMap_3(List<SituationReference> situations) throws OMRuntimeException;
    public void fireMapMap_4(List<SituationReference> situations) throws OMRuntimeException;
    public void fireMapMap_5(List<SituationReference> situations) throws OMRuntimeException;
    public void fireMapMap_6(List<SituationReference> situations) throws OMRuntimeException;
    public void fireMapMap_7(List<SituationReference> situations) throws OMRuntimeException;
    public void fireMapMap_8(List<SituationReference> situations) throws OMRuntimeException;
    public void fireMapMap_9(List<SituationReference> situations) throws OMRuntimeException;
    public void fireMapMap_10(List<SituationReference> situations) throws OMRuntimeException;
    public void fireMapMap_11(List<SituationReference> situations) throws OMRuntimeException;
    

    /**
     * Each trigger takes the active and terminated situation lists plus the processing result, and
     * returns an XsBoolean of the same type as its companion last-evaluation value declared next
     * to it.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Ship_Order_To_Customer_Trigger(java.util.List<SituationReference> activeSituations, java.util.List<SituationReference> terminatedSituations, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult processingResult) throws OMRuntimeException;
    public void setLastEvaluationT_Ship_Order_To_Customer_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value) throws OMRuntimeException;
    public void createLastEvaluationT_Ship_Order_To_Customer_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Ship_Order_To_Customer_Trigger() throws OMRuntimeException;
    

    /**
     * Same shape as the shipping trigger: evaluation method first, then set, create and get for
     * its last evaluation.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Cancel_Trigger(java.util.List<SituationReference> activeSituations, java.util.List<SituationReference> terminatedSituations, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult processingResult) throws OMRuntimeException;
    public void setLastEvaluationT_Cancel_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value) throws OMRuntimeException;
    public void createLastEvaluationT_Cancel_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Cancel_Trigger() throws OMRuntimeException;
    
    /**
     * The new-order trigger follows the same four-method pattern as the two triggers above.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_New_Order_Trigger(java.util.List<SituationReference> activeSituations, java.util.List<SituationReference> terminatedSituations, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult processingResult) throws OMRuntimeException;
    public void setLastEvaluationT_New_Order_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value) throws OMRuntimeException;
    public void createLastEvaluationT_New_Order_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_New_Order_Trigger() throws OMRuntimeException;
    


     /**
      * Returns children typed as the base monitoring-context interface this type extends, so
      * callers handling them see only that base contract.
      */
     public java.util.Collection<com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;


     /**
      * Takes no argument, unlike setIsReadyForDeletion below, which accepts any XsBoolean value.
      */
     public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
    
     public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getIsReadyForDeletion()  throws OMRuntimeException;
    
     public void setIsReadyForDeletion( com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean newvalue ) throws OMRuntimeException;
    
     /**
      * Termination time has both getter and setter, whereas creation time below has only a getter.
      */
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getTerminationTime()  throws OMRuntimeException;
    
     public void setTerminationTime( com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime newvalue ) throws OMRuntimeException;
    
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getCreationTime()  throws OMRuntimeException;

     
	/**
	 * Returns the instance identifier as an XsInteger wrapper; getPersistentInstanceID below
	 * returns a primitive long instead.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getContextInstanceID()  throws OMRuntimeException;
	    
	/**
	 * Neither this method nor getPersistentInstanceID declares OMRuntimeException, unlike every
	 * other method in this interface.
	 */
	public com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata getStaticMCInstanceMetadata();	
	    
	public long getPersistentInstanceID();

}
