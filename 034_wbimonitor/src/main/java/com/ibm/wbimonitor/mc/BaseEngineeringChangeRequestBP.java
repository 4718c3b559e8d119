/*
 * Declares the operations that one monitoring context instance exposes to the server runtime.
 * There are event handlers that receive an EventWrapper together with an
 * MCInstanceProcessingResult, and typed get, set and create accessors for each metric. There are
 * also map and trigger entry points that receive lists of SituationReference, and lifecycle state
 * for termination and deletion. Every operation except getStaticMCInstanceMetadata and
 * getPersistentInstanceID declares OMRuntimeException, so a caller must handle it even for plain
 * reads. The interface holds no state of its own; its constants name the schema and tables that
 * implementations and callers share.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

/**
 * Extending BaseMonitoringContextInterface lets an instance be handled wherever the base type is
 * expected, for example among the elements of the Collection that getAllNonTerminatedChildren
 * returns.
 */
public interface BaseEngineeringChangeRequestBP extends BaseMonitoringContextInterface {

	/**
	 * Interface fields are implicitly public, static and final, so these modifiers add nothing.
	 * Because the String values are compile-time constants, they are inlined into any class that
	 * reads them, and a change takes effect there only after that class is recompiled.
	 */
	public static final String SCHEMA = "ENGINEERINGCHANGEREQSTMMDL";
	/**
	 * Shares its suffix with DCL_TABLENAME, so only the prefix tells the two table names apart;
	 * editing the suffix in one but not the other leaves them no longer matching.
	 */
	public static final String TABLENAME = "MCT_NGNRNGCHNGR_20090706125716";
	public static final String DCL_TABLENAME = "DCL_NGNRNGCHNGR_20090706125716";

	/**
	 * Takes only the triggering event, with no MCInstanceProcessingResult, so any outcome is
	 * visible to the caller only through the side effects of the implementation or a thrown
	 * OMRuntimeException.
	 */
	public void complete(EventWrapper triggerEvent) throws OMRuntimeException;
	
	/**
	 * Unlike the void handlers, this returns an int. The meaning of that value is set by
	 * implementations and is not fixed by this declaration.
	 */
	public int updateMonitoringContext(EventWrapper triggerEvent)
			throws OMRuntimeException;
	
	/**
	 * Every onIE_ handler has the same shape: the event that triggered it plus a processing result
	 * object. Since each handler returns void, whatever a handler needs to report goes into
	 * processingResult or is signalled by OMRuntimeException.
	 */
	public void onIE_EngineeringChangeRequestBPENTRY(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	public void onIE_EngineeringChangeRequestBPRESTARTED(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	public void onIE_EngineeringChangeRequestBPEXIT(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	public void onIE_EngineeringChangeRequestBPTERMINATED(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	public void onIE_EngineeringChangeRequestBPDELETED(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	/**
	 * The process-level handlers from ENTRY through EV_RECEIVED differ only in name, so the caller
	 * picks which one to invoke. Nothing in these signatures lets an implementation tell them
	 * apart from its arguments alone.
	 */
	public void onIE_EngineeringChangeRequestBPFAILED(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	public void onIE_EngineeringChangeRequestBPCOMPENSATED(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	public void onIE_EngineeringChangeRequestBPCOMPFAILED(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	public void onIE_EngineeringChangeRequestBPWI_CREATED(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	public void onIE_EngineeringChangeRequestBPEV_RECEIVED(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	/**
	 * The Receive step has its EXIT handler here and its ENTRY handler further down. Declaration
	 * order in an interface has no effect on dispatch or on the order in which the runtime calls
	 * these methods.
	 */
	public void onIE_ReceiveEXIT(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	/**
	 * From here the per-step handlers come in ENTRY and EXIT pairs, one pair per activity, and
	 * each pair uses the same two parameter types as the process-level handlers.
	 */
	public void onIE_Invoke_Inquire_Vda_EcrENTRY(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	public void onIE_Invoke_Inquire_Vda_EcrEXIT(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	public void onIE_Create_Vda_EcrENTRY(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	public void onIE_Create_Vda_EcrEXIT(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	public void onIE_Analyse_Vda_EcrENTRY(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	public void onIE_Analyse_Vda_EcrEXIT(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	public void onIE_Invoke_Comment_Vda_EcrENTRY(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	public void onIE_Invoke_Comment_Vda_EcrEXIT(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	public void onIE_Approve_Vda_EcrENTRY(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	public void onIE_Approve_Vda_EcrEXIT(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	/**
	 * Reply, like Receive, declares EXIT before ENTRY; callers must still invoke the handler whose
	 * name matches the event they received.
	 */
	public void onIE_ReplyEXIT(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	public void onIE_ReplyENTRY(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	public void onIE_ReceiveENTRY(
			EventWrapper triggerEvent,
			MCInstanceProcessingResult processingResult)
			throws OMRuntimeException;
	
	/**
	 * Each metric has a set, a create and a get method that all use one wrapped type (XsString,
	 * XsDateTime or XsDecimal), and the parameter is named EC in each. How set differs from create
	 * is decided by implementations, so callers should not treat the two as interchangeable.
	 */
	public void setM_EngineeringChangeRequestBP_Instance_ID(XsString EC)throws OMRuntimeException;

	public void createM_EngineeringChangeRequestBP_Instance_ID(XsString EC)throws OMRuntimeException;

	public XsString getM_EngineeringChangeRequestBP_Instance_ID()throws OMRuntimeException;

	/**
	 * This metric and the Start_Time metric declared further down are two separate values of the
	 * same type. Writing one does not change the other through this interface.
	 */
	public void setM_EngineeringChangeRequestBP_Start_Time(XsDateTime EC)throws OMRuntimeException;

	public void createM_EngineeringChangeRequestBP_Start_Time(XsDateTime EC)throws OMRuntimeException;

	public XsDateTime getM_EngineeringChangeRequestBP_Start_Time()throws OMRuntimeException;

	public void setM_EngineeringChangeRequestBP_End_Time(XsDateTime EC)throws OMRuntimeException;

	public void createM_EngineeringChangeRequestBP_End_Time(XsDateTime EC)throws OMRuntimeException;

	public XsDateTime getM_EngineeringChangeRequestBP_End_Time()throws OMRuntimeException;

	public void setM_ECR_ID(XsString EC)throws OMRuntimeException;

	public void createM_ECR_ID(XsString EC)throws OMRuntimeException;

	public XsString getM_ECR_ID()throws OMRuntimeException;

	public void setM_Status(XsString EC)throws OMRuntimeException;

	public void createM_Status(XsString EC)throws OMRuntimeException;

	public XsString getM_Status()throws OMRuntimeException;

	public void setM_Org(XsString EC)throws OMRuntimeException;

	public void createM_Org(XsString EC)throws OMRuntimeException;

	public XsString getM_Org()throws OMRuntimeException;

	public void setM_Inquired_Status(XsString EC)throws OMRuntimeException;

	public void createM_Inquired_Status(XsString EC)throws OMRuntimeException;

	public XsString getM_Inquired_Status()throws OMRuntimeException;

	public void setM_Created_Status(XsString EC)throws OMRuntimeException;

	public void createM_Created_Status(XsString EC)throws OMRuntimeException;

	public XsString getM_Created_Status()throws OMRuntimeException;

	public void setM_Analyzed_Status(XsString EC)throws OMRuntimeException;

	public void createM_Analyzed_Status(XsString EC)throws OMRuntimeException;

	public XsString getM_Analyzed_Status()throws OMRuntimeException;

	public void setM_Commented_Status(XsString EC)throws OMRuntimeException;

	public void createM_Commented_Status(XsString EC)throws OMRuntimeException;

	public XsString getM_Commented_Status()throws OMRuntimeException;

	public void setM_Approved_Status(XsString EC)throws OMRuntimeException;

	public void createM_Approved_Status(XsString EC)throws OMRuntimeException;

	public XsString getM_Approved_Status()throws OMRuntimeException;

	/**
	 * The cost is held as text here; its numeric counterpart is CostValue, which is declared with
	 * XsDecimal. The two are read and written independently.
	 */
	public void setM_Cost(XsString EC)throws OMRuntimeException;

	public void createM_Cost(XsString EC)throws OMRuntimeException;

	public XsString getM_Cost()throws OMRuntimeException;

	public void setM_Submitter_Name(XsString EC)throws OMRuntimeException;

	public void createM_Submitter_Name(XsString EC)throws OMRuntimeException;

	public XsString getM_Submitter_Name()throws OMRuntimeException;

	public void setM_ECR_Submiiters_Organization(XsString EC)throws OMRuntimeException;

	public void createM_ECR_Submiiters_Organization(XsString EC)throws OMRuntimeException;

	public XsString getM_ECR_Submiiters_Organization()throws OMRuntimeException;

	/**
	 * The process state is also held as text, with its own accessor triple, separate from Status
	 * and the per-step status strings above.
	 */
	public void setM_EngineeringChangeRequestBP_State(XsString EC)throws OMRuntimeException;

	public void createM_EngineeringChangeRequestBP_State(XsString EC)throws OMRuntimeException;

	public XsString getM_EngineeringChangeRequestBP_State()throws OMRuntimeException;

	public void setM_Start_Time(XsDateTime EC)throws OMRuntimeException;

	public void createM_Start_Time(XsDateTime EC)throws OMRuntimeException;

	public XsDateTime getM_Start_Time()throws OMRuntimeException;

	/**
	 * Using XsDecimal means arithmetic on this value happens in the wrapped decimal type, not on a
	 * primitive double.
	 */
	public void setM_CostValue(XsDecimal EC)throws OMRuntimeException;

	public void createM_CostValue(XsDecimal EC)throws OMRuntimeException;

	public XsDecimal getM_CostValue()throws OMRuntimeException;

	public void setM_ECR_Name(XsString EC)throws OMRuntimeException;

	public void createM_ECR_Name(XsString EC)throws OMRuntimeException;

	public XsString getM_ECR_Name()throws OMRuntimeException;

	/**
	 * A date-time metric kept alongside the durations below; the durations themselves are
	 * XsDecimal, not XsDateTime.
	 */
	public void setM_End_Time_After_Comment(XsDateTime EC)throws OMRuntimeException;

	public void createM_End_Time_After_Comment(XsDateTime EC)throws OMRuntimeException;

	public XsDateTime getM_End_Time_After_Comment()throws OMRuntimeException;

	/**
	 * The three duration metrics (Fast_Track, Full_Track and Comment) all use XsDecimal. Any unit
	 * or scale is fixed by whatever code writes them, not by these signatures.
	 */
	public void setM_Fast_Track_Duration(XsDecimal EC)throws OMRuntimeException;

	public void createM_Fast_Track_Duration(XsDecimal EC)throws OMRuntimeException;

	public XsDecimal getM_Fast_Track_Duration()throws OMRuntimeException;

	public void setM_Comment(XsString EC)throws OMRuntimeException;

	public void createM_Comment(XsString EC)throws OMRuntimeException;

	public XsString getM_Comment()throws OMRuntimeException;

	public void setM_Full_Track_Duration(XsDecimal EC)throws OMRuntimeException;

	public void createM_Full_Track_Duration(XsDecimal EC)throws OMRuntimeException;

	public XsDecimal getM_Full_Track_Duration()throws OMRuntimeException;

	public void setM_Comment_Duration(XsDecimal EC)throws OMRuntimeException;

	public void createM_Comment_Duration(XsDecimal EC)throws OMRuntimeException;

	public XsDecimal getM_Comment_Duration()throws OMRuntimeException;

    /**
     * Each fireMapMap_ method takes a list of SituationReference and returns nothing. The numeric
     * suffixes are not declared in numeric order and no two repeat, so a caller must name the
     * exact method it needs.
     */
    public void fireMapMap_151(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_147(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_160(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_164(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_170(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_167(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_175(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_178(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_148(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_179(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_149(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_152(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_154(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_155(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_156(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_157(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_158(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_197(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_162(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_165(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_168(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_173(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_176(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_203(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_163(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_166(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_169(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_174(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_177(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_171(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_161(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    /**
     * The list parameter is the only input these methods share with the caller. Any other data
     * they read comes from the instance on which they are called.
     */
    public void fireMapMap_211(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_150(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_153(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_214(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_172(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_159(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_217(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_218(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_219(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_220(List<SituationReference> sitRefs) throws OMRuntimeException;
    
    public void fireMapMap_221(List<SituationReference> sitRefs) throws OMRuntimeException;
    		
	/**
	 * Each trigger method returns an XsBoolean and takes two lists of SituationReference: one
	 * named for ordinary situations and one named for time events. It also takes the processing
	 * result, so a single evaluation can both answer the caller and record outcomes.
	 */
	public XsBoolean triggerT_EngineeringChangeRequestBP_Termination_Trigger(
			List<SituationReference> situationReferences,
			List<SituationReference> timeEventSituationReferences,
			MCInstanceProcessingResult processingResult) throws OMRuntimeException;

	/**
	 * Each trigger has a matching set, create and get for its last evaluation. That stored
	 * XsBoolean is kept apart from the value the trigger method returns, so a caller reading it
	 * sees what was last stored, not a fresh evaluation.
	 */
	public void setLastEvaluationT_EngineeringChangeRequestBP_Termination_Trigger(XsBoolean xsb)throws OMRuntimeException;

	public void createLastEvaluationT_EngineeringChangeRequestBP_Termination_Trigger(XsBoolean xsb)throws OMRuntimeException;

	public XsBoolean getLastEvaluationT_EngineeringChangeRequestBP_Termination_Trigger()throws OMRuntimeException;

	/**
	 * Follows the same pattern as the termination trigger: an evaluating method and then the
	 * accessor triple for its last stored result.
	 */
	public XsBoolean triggerT_Start_Trigger(
			List<SituationReference> situationReferences,
			List<SituationReference> timeEventSituationReferences,
			MCInstanceProcessingResult processingResult) throws OMRuntimeException;

	public void setLastEvaluationT_Start_Trigger(XsBoolean xsb)throws OMRuntimeException;

	public void createLastEvaluationT_Start_Trigger(XsBoolean xsb)throws OMRuntimeException;

	public XsBoolean getLastEvaluationT_Start_Trigger()throws OMRuntimeException;

	public XsBoolean triggerT_Reply_Trigger(
			List<SituationReference> situationReferences,
			List<SituationReference> timeEventSituationReferences,
			MCInstanceProcessingResult processingResult) throws OMRuntimeException;

	public void setLastEvaluationT_Reply_Trigger(XsBoolean xsb)throws OMRuntimeException;

	public void createLastEvaluationT_Reply_Trigger(XsBoolean xsb)throws OMRuntimeException;

	public XsBoolean getLastEvaluationT_Reply_Trigger()throws OMRuntimeException;

	public XsBoolean triggerT_Receive_Trigger(
			List<SituationReference> situationReferences,
			List<SituationReference> timeEventSituationReferences,
			MCInstanceProcessingResult processingResult) throws OMRuntimeException;

	public void setLastEvaluationT_Receive_Trigger(XsBoolean xsb)throws OMRuntimeException;

	public void createLastEvaluationT_Receive_Trigger(XsBoolean xsb)throws OMRuntimeException;

	public XsBoolean getLastEvaluationT_Receive_Trigger()throws OMRuntimeException;

	/**
	 * This trigger and the next one follow the same shape; only their names distinguish them.
	 */
	public XsBoolean triggerT_Exit_Comment(
			List<SituationReference> situationReferences,
			List<SituationReference> timeEventSituationReferences,
			MCInstanceProcessingResult processingResult) throws OMRuntimeException;

	public void setLastEvaluationT_Exit_Comment(XsBoolean xsb)throws OMRuntimeException;

	public void createLastEvaluationT_Exit_Comment(XsBoolean xsb)throws OMRuntimeException;

	public XsBoolean getLastEvaluationT_Exit_Comment()throws OMRuntimeException;

	public XsBoolean triggerT_Entry_Approve_Trigger(
			List<SituationReference> situationReferences,
			List<SituationReference> timeEventSituationReferences,
			MCInstanceProcessingResult processingResult) throws OMRuntimeException;

	public void setLastEvaluationT_Entry_Approve_Trigger(XsBoolean xsb)throws OMRuntimeException;

	public void createLastEvaluationT_Entry_Approve_Trigger(XsBoolean xsb)throws OMRuntimeException;

	public XsBoolean getLastEvaluationT_Entry_Approve_Trigger()throws OMRuntimeException;

	/**
	 * Returns children typed as BaseMonitoringContextInterface, so a caller needs a cast to reach
	 * operations that exist only on a more specific interface such as this one.
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;
	

	/**
	 * Takes no argument, unlike setIsReadyForDeletion further down, which takes an explicit
	 * XsBoolean. Both write the state that getIsReadyForDeletion reads.
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;

	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;

	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException;

	/**
	 * Termination time has both a getter and a setter, while creation time below has only a
	 * getter. Through this interface, creation time can be read but not changed.
	 */
	public XsDateTime getTerminationTime() throws OMRuntimeException;

	public void setTerminationTime(XsDateTime terminationTime) throws OMRuntimeException;

	public XsDateTime getCreationTime() throws OMRuntimeException;

	/**
	 * The context instance ID is returned as a wrapped XsInteger and may throw. The persistent
	 * instance ID below is a primitive long and declares no checked exception.
	 */
	public XsInteger getContextInstanceID() throws OMRuntimeException;

	/**
	 * One of only two methods here without a throws clause, so it can be called without handling
	 * OMRuntimeException.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	
	/**
	 * Returns a primitive long, so it always yields a value and can never return null.
	 */
	public long getPersistentInstanceID();
	
}
