/*
 * Declares the operations a monitoring context implementation must offer when its parent, returned
 * by getParentMC, is a BaseProcess_Execution_Step. Work enters through complete,
 * updateMonitoringContext and onIE_Aux_Related_Task_Execution_Update, each taking an EventWrapper.
 * The handler and the four auxiliary triggers share the MCInstanceProcessingResult type, so one
 * result object can be passed from event handling into trigger evaluation. Attributes are exposed
 * as set, create and get triples over Xs value types, and each fireMapMap method takes a list of
 * SituationReference. Two of the triggers also keep a stored XsBoolean through their own accessor
 * triples, and schema, table and system-attribute members round out the contract.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

/**
 * This interface defines what generated implementations of the BaseProcess_Execution_Step_Related_Task_Execution model element
 * must implement. It declares methods to deal with lifecycle management and attribute value management, as well as
 * methods that will execute when updates related to the monitoring context instance are available and the trigger system needs
 * to be evaluated.
 * 
 */

public interface BaseProcess_Execution_Step_Related_Task_Execution extends BaseMonitoringContextInterface
{
	/**
	 * Same schema value as the escalation and potential-owner history interfaces in this package,
	 * so all three declare their tables under one schema name.
	 */
	public static final String SCHEMA = "GLOBAL_PROCESS_MONITOR";
	/**
	 * Differs from the table names of the two history interfaces, so this constant is what tells
	 * the three contexts' tables apart.
	 */
	public static final String TABLENAME = "MCT_PRCSSXCTNS7_20100428000000";
	/**
	 * Carries the same suffix as TABLENAME with a DCL_ prefix in place of MCT_; keep the pair
	 * matching when editing either one.
	 */
	public static final String DCL_TABLENAME = "DCL_PRCSSXCTNS7_20100428000000";
	/**
	 * Takes only the event and returns nothing, so an implementation can signal failure to its
	 * caller only by throwing the declared OMRuntimeException.
	 */
	public void complete(EventWrapper event) throws OMRuntimeException;
	
	/**
	 * Unlike complete it returns an int, giving the caller a numeric outcome per event; the
	 * interface fixes no range or meaning for that value.
	 */
	public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException;
	
	/**
	 * Receives the MCInstanceProcessingResult alongside the event; the trigger methods further
	 * down accept the same type, so a caller can hand one result object to both the handler and
	 * the triggers for the same event.
	 */
	public void onIE_Aux_Related_Task_Execution_Update(EventWrapper event, MCInstanceProcessingResult resultObject) throws OMRuntimeException;
	
	/**
	 * Each attribute is exposed as a set, create and get triple sharing one Xs type; changing an
	 * attribute's type means changing all three signatures and every implementation.
	 */
	public void setM_Total_Duration(XsDuration m_Total_Duration) throws OMRuntimeException;
	/**
	 * Has exactly the setter's signature, so the interface alone does not distinguish create from
	 * set; that difference lives in the implementations.
	 */
	public void createM_Total_Duration(XsDuration m_Total_Duration) throws OMRuntimeException;
	public XsDuration getM_Total_Duration() throws OMRuntimeException;
	
	
	/**
	 * Stored as XsDateTime, while Time_Started_Xs_Format is a separately declared XsString
	 * attribute; nothing in the interface keeps the two in step.
	 */
	public void setM_Time_Started(XsDateTime m_Time_Started) throws OMRuntimeException;
	public void createM_Time_Started(XsDateTime m_Time_Started) throws OMRuntimeException;
	public XsDateTime getM_Time_Started() throws OMRuntimeException;
	
	
	/**
	 * Fault_Name and Fault_Message are independent XsString triples with no declared link between
	 * them.
	 */
	public void setM_Fault_Name(XsString m_Fault_Name) throws OMRuntimeException;
	public void createM_Fault_Name(XsString m_Fault_Name) throws OMRuntimeException;
	public XsString getM_Fault_Name() throws OMRuntimeException;
	
	
	/**
	 * Like Time_Started, this XsDateTime attribute has a separately declared XsString
	 * Time_Ended_Xs_Format attribute.
	 */
	public void setM_Time_Ended(XsDateTime m_Time_Ended) throws OMRuntimeException;
	public void createM_Time_Ended(XsDateTime m_Time_Ended) throws OMRuntimeException;
	public XsDateTime getM_Time_Ended() throws OMRuntimeException;
	
	
	/**
	 * Held as an XsString rather than a structured type, so whatever hierarchy it records has to
	 * fit in a single text value.
	 */
	public void setM_Aux_Start_Times_Hierarchy(XsString m_Aux_Start_Times_Hierarchy) throws OMRuntimeException;
	public void createM_Aux_Start_Times_Hierarchy(XsString m_Aux_Start_Times_Hierarchy) throws OMRuntimeException;
	public XsString getM_Aux_Start_Times_Hierarchy() throws OMRuntimeException;
	
	
	/**
	 * One of five XsDuration attributes, with Total_Duration, Waiting_For_Subtask_Duration,
	 * Working_Duration and Aux_Saved_Waiting_For_Subtask_Duration.
	 */
	public void setM_Waiting_Duration(XsDuration m_Waiting_Duration) throws OMRuntimeException;
	public void createM_Waiting_Duration(XsDuration m_Waiting_Duration) throws OMRuntimeException;
	public XsDuration getM_Waiting_Duration() throws OMRuntimeException;
	
	
	/**
	 * Escalations, Nesting_Depth and Subtasks are the only attribute triples here typed as
	 * XsInteger.
	 */
	public void setM_Escalations(XsInteger m_Escalations) throws OMRuntimeException;
	public void createM_Escalations(XsInteger m_Escalations) throws OMRuntimeException;
	public XsInteger getM_Escalations() throws OMRuntimeException;
	
	
	/**
	 * This duration also has an XsString Xs_Format attribute and an XsDuration Aux_Saved copy
	 * declared below, and two auxiliary triggers carry its name; the interface itself ties none of
	 * them together.
	 */
	public void setM_Waiting_For_Subtask_Duration(XsDuration m_Waiting_For_Subtask_Duration) throws OMRuntimeException;
	public void createM_Waiting_For_Subtask_Duration(XsDuration m_Waiting_For_Subtask_Duration) throws OMRuntimeException;
	public XsDuration getM_Waiting_For_Subtask_Duration() throws OMRuntimeException;
	
	
	public void setM_Name(XsString m_Name) throws OMRuntimeException;
	public void createM_Name(XsString m_Name) throws OMRuntimeException;
	public XsString getM_Name() throws OMRuntimeException;
	
	
	/**
	 * An XsString, the same type the Potential_Owners_History interface uses for its attribute of
	 * this name.
	 */
	public void setM_Potential_Owners(XsString m_Potential_Owners) throws OMRuntimeException;
	public void createM_Potential_Owners(XsString m_Potential_Owners) throws OMRuntimeException;
	public XsString getM_Potential_Owners() throws OMRuntimeException;
	
	
	/**
	 * State, State_History, State_Timestamp and State_Timestamp_Xs_Format are four independent
	 * triples; the interface puts no order on calls among them.
	 */
	public void setM_State_History(XsString m_State_History) throws OMRuntimeException;
	public void createM_State_History(XsString m_State_History) throws OMRuntimeException;
	public XsString getM_State_History() throws OMRuntimeException;
	
	
	/**
	 * ID and Identifier are two distinct XsString attributes, each with its own triple, so neither
	 * is an alias for the other.
	 */
	public void setM_ID(XsString m_ID) throws OMRuntimeException;
	public void createM_ID(XsString m_ID) throws OMRuntimeException;
	public XsString getM_ID() throws OMRuntimeException;
	
	
	/**
	 * Unlike Waiting_Duration, which is an XsDuration, this attribute is an XsString, so it holds
	 * text rather than a duration value.
	 */
	public void setM_Waiting_Duration_Full(XsString m_Waiting_Duration_Full) throws OMRuntimeException;
	public void createM_Waiting_Duration_Full(XsString m_Waiting_Duration_Full) throws OMRuntimeException;
	public XsString getM_Waiting_Duration_Full() throws OMRuntimeException;
	
	
	/**
	 * Qualified_Name sits beside Name and Step_Definition_Qualified_Name; all three are separate
	 * XsString triples.
	 */
	public void setM_Qualified_Name(XsString m_Qualified_Name) throws OMRuntimeException;
	public void createM_Qualified_Name(XsString m_Qualified_Name) throws OMRuntimeException;
	public XsString getM_Qualified_Name() throws OMRuntimeException;
	
	
	public void setM_Task_Definition_Name(XsString m_Task_Definition_Name) throws OMRuntimeException;
	public void createM_Task_Definition_Name(XsString m_Task_Definition_Name) throws OMRuntimeException;
	public XsString getM_Task_Definition_Name() throws OMRuntimeException;
	
	
	/**
	 * The text partner of Total_Duration is named with an _Xs suffix and no _Format, unlike the
	 * other text forms here; match the exact name when calling it.
	 */
	public void setM_Total_Duration_Xs(XsString m_Total_Duration_Xs) throws OMRuntimeException;
	public void createM_Total_Duration_Xs(XsString m_Total_Duration_Xs) throws OMRuntimeException;
	public XsString getM_Total_Duration_Xs() throws OMRuntimeException;
	
	
	public void setM_Task_Instance_Name(XsString m_Task_Instance_Name) throws OMRuntimeException;
	public void createM_Task_Instance_Name(XsString m_Task_Instance_Name) throws OMRuntimeException;
	public XsString getM_Task_Instance_Name() throws OMRuntimeException;
	
	
	public void setM_Time_Started_Xs_Format(XsString m_Time_Started_Xs_Format) throws OMRuntimeException;
	public void createM_Time_Started_Xs_Format(XsString m_Time_Started_Xs_Format) throws OMRuntimeException;
	public XsString getM_Time_Started_Xs_Format() throws OMRuntimeException;
	
	
	public void setM_State(XsString m_State) throws OMRuntimeException;
	public void createM_State(XsString m_State) throws OMRuntimeException;
	public XsString getM_State() throws OMRuntimeException;
	
	
	public void setM_Description(XsString m_Description) throws OMRuntimeException;
	public void createM_Description(XsString m_Description) throws OMRuntimeException;
	public XsString getM_Description() throws OMRuntimeException;
	
	
	public void setM_Working_Duration(XsDuration m_Working_Duration) throws OMRuntimeException;
	public void createM_Working_Duration(XsDuration m_Working_Duration) throws OMRuntimeException;
	public XsDuration getM_Working_Duration() throws OMRuntimeException;
	
	
	public void setM_Identifier(XsString m_Identifier) throws OMRuntimeException;
	public void createM_Identifier(XsString m_Identifier) throws OMRuntimeException;
	public XsString getM_Identifier() throws OMRuntimeException;
	
	
	public void setM_State_Timestamp(XsDateTime m_State_Timestamp) throws OMRuntimeException;
	public void createM_State_Timestamp(XsDateTime m_State_Timestamp) throws OMRuntimeException;
	public XsDateTime getM_State_Timestamp() throws OMRuntimeException;
	
	
	public void setM_Fault_Message(XsString m_Fault_Message) throws OMRuntimeException;
	public void createM_Fault_Message(XsString m_Fault_Message) throws OMRuntimeException;
	public XsString getM_Fault_Message() throws OMRuntimeException;
	
	
	public void setM_Nesting_Depth(XsInteger m_Nesting_Depth) throws OMRuntimeException;
	public void createM_Nesting_Depth(XsInteger m_Nesting_Depth) throws OMRuntimeException;
	public XsInteger getM_Nesting_Depth() throws OMRuntimeException;
	
	
	public void setM_State_Timestamp_Xs_Format(XsString m_State_Timestamp_Xs_Format) throws OMRuntimeException;
	public void createM_State_Timestamp_Xs_Format(XsString m_State_Timestamp_Xs_Format) throws OMRuntimeException;
	public XsString getM_State_Timestamp_Xs_Format() throws OMRuntimeException;
	
	
	/**
	 * The third attribute named after the waiting-for-subtask duration, this one carried as
	 * XsString text rather than XsDuration.
	 */
	public void setM_Waiting_For_Subtask_Duration_Xs_Format(XsString m_Waiting_For_Subtask_Duration_Xs_Format) throws OMRuntimeException;
	public void createM_Waiting_For_Subtask_Duration_Xs_Format(XsString m_Waiting_For_Subtask_Duration_Xs_Format) throws OMRuntimeException;
	public XsString getM_Waiting_For_Subtask_Duration_Xs_Format() throws OMRuntimeException;
	
	
	public void setM_Working_Duration_Xs_Format(XsString m_Working_Duration_Xs_Format) throws OMRuntimeException;
	public void createM_Working_Duration_Xs_Format(XsString m_Working_Duration_Xs_Format) throws OMRuntimeException;
	public XsString getM_Working_Duration_Xs_Format() throws OMRuntimeException;
	
	
	/**
	 * A parent task appears here only as an XsString identifier, separate from getParentMC, which
	 * returns the typed BaseProcess_Execution_Step.
	 */
	public void setM_Parent_Task_Identifier(XsString m_Parent_Task_Identifier) throws OMRuntimeException;
	public void createM_Parent_Task_Identifier(XsString m_Parent_Task_Identifier) throws OMRuntimeException;
	public XsString getM_Parent_Task_Identifier() throws OMRuntimeException;
	
	
	public void setM_Task_Definition_Identifier(XsString m_Task_Definition_Identifier) throws OMRuntimeException;
	public void createM_Task_Definition_Identifier(XsString m_Task_Definition_Identifier) throws OMRuntimeException;
	public XsString getM_Task_Definition_Identifier() throws OMRuntimeException;
	
	
	public void setM_Time_Ended_Xs_Format(XsString m_Time_Ended_Xs_Format) throws OMRuntimeException;
	public void createM_Time_Ended_Xs_Format(XsString m_Time_Ended_Xs_Format) throws OMRuntimeException;
	public XsString getM_Time_Ended_Xs_Format() throws OMRuntimeException;
	
	
	public void setM_Owner(XsString m_Owner) throws OMRuntimeException;
	public void createM_Owner(XsString m_Owner) throws OMRuntimeException;
	public XsString getM_Owner() throws OMRuntimeException;
	
	
	public void setM_Task_Structure(XsString m_Task_Structure) throws OMRuntimeException;
	public void createM_Task_Structure(XsString m_Task_Structure) throws OMRuntimeException;
	public XsString getM_Task_Structure() throws OMRuntimeException;
	
	
	public void setM_Subtasks(XsInteger m_Subtasks) throws OMRuntimeException;
	public void createM_Subtasks(XsInteger m_Subtasks) throws OMRuntimeException;
	public XsInteger getM_Subtasks() throws OMRuntimeException;
	
	
	public void setM_Process_Definition_Identifier(XsString m_Process_Definition_Identifier) throws OMRuntimeException;
	public void createM_Process_Definition_Identifier(XsString m_Process_Definition_Identifier) throws OMRuntimeException;
	public XsString getM_Process_Definition_Identifier() throws OMRuntimeException;
	
	
	public void setM_Step_Definition_Qualified_Name(XsString m_Step_Definition_Qualified_Name) throws OMRuntimeException;
	public void createM_Step_Definition_Qualified_Name(XsString m_Step_Definition_Qualified_Name) throws OMRuntimeException;
	public XsString getM_Step_Definition_Qualified_Name() throws OMRuntimeException;
	
	
	/**
	 * Its XsDuration type matches Waiting_For_Subtask_Duration, so a value read from that getter
	 * can be passed straight to this setter without conversion.
	 */
	public void setM_Aux_Saved_Waiting_For_Subtask_Duration(XsDuration m_Aux_Saved_Waiting_For_Subtask_Duration) throws OMRuntimeException;
	public void createM_Aux_Saved_Waiting_For_Subtask_Duration(XsDuration m_Aux_Saved_Waiting_For_Subtask_Duration) throws OMRuntimeException;
	public XsDuration getM_Aux_Saved_Waiting_For_Subtask_Duration() throws OMRuntimeException;
	
	
	/* Start of maps */
	public void fireMapMap_52(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_53(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_54(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_55(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_56(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_57(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_58(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_59(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_60(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_61(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_62(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_63(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_79(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_64(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_65(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_80(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_66(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_81(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_67(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_68(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_69(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_70(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_71(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_72(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_73(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_82(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_83(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_84(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_74(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_75(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_85(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_76(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_77(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_78(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_120(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_121(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_122(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Auxiliary trigger */
	public XsBoolean triggerT_Aux_Created(List<SituationReference> situationsOfInterest,
											List<SituationReference> allDetectableSituations,
                                            MCInstanceProcessingResult resultObject) throws OMRuntimeException;
	/* End of auxiliary trigger */
	

	public void setLastEvaluationT_Aux_Created(XsBoolean lastEvaluation) throws OMRuntimeException;
	/**
	 * With the setter above and the getter below, holds one XsBoolean for this trigger; the type
	 * matches what triggerT_Aux_Created returns, so a trigger result can be stored as is.
	 */
	public void createLastEvaluationT_Aux_Created(XsBoolean lastEvaluation) throws OMRuntimeException;
	/**
	 * Only T_Aux_Created and T_Aux_Nested_Subtask_Exists have such last-evaluation accessors; the
	 * other two auxiliary triggers declare none.
	 */
	public XsBoolean getLastEvaluationT_Aux_Created() throws OMRuntimeException;
	
	
	/* Start of triggers system */
	
		/* Auxiliary trigger */
		public XsBoolean triggerT_Aux_Nested_Subtask_Exists(List<SituationReference> situationsOfInterest,
												List<SituationReference> allDetectableSituations,
	                                            MCInstanceProcessingResult resultObject) throws OMRuntimeException;
		/* End of auxiliary trigger */
		
	
		public void setLastEvaluationT_Aux_Nested_Subtask_Exists(XsBoolean lastEvaluation) throws OMRuntimeException;
		/**
		 * Same pattern as the T_Aux_Created accessors, tied to the nested-subtask trigger, whose
		 * XsBoolean return type again matches the stored value.
		 */
		public void createLastEvaluationT_Aux_Nested_Subtask_Exists(XsBoolean lastEvaluation) throws OMRuntimeException;
		/**
		 * No trigger signature takes this stored value as a parameter, so it is reached through
		 * this getter.
		 */
		public XsBoolean getLastEvaluationT_Aux_Nested_Subtask_Exists() throws OMRuntimeException;
		
		
	
	
		/* Auxiliary trigger */
		public XsBoolean triggerT_Aux_Waiting_For_Subtask_Duration_Changed(List<SituationReference> situationsOfInterest,
												List<SituationReference> allDetectableSituations,
	                                            MCInstanceProcessingResult resultObject) throws OMRuntimeException;
		/* End of auxiliary trigger */
		
	
	
	
		/* Auxiliary trigger */
		public XsBoolean triggerT_Aux_Save_Waiting_For_Subtask_Duration(List<SituationReference> situationsOfInterest,
												List<SituationReference> allDetectableSituations,
	                                            MCInstanceProcessingResult resultObject) throws OMRuntimeException;
		/* End of auxiliary trigger */
		
	
	/* End of triggers system */
	
	/* Start of derived relationships */
	public BaseProcess_Execution_Step getParentMC() throws OMRuntimeException;
	/* End of derived relationships */
	
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;
	
	/**
	 * Takes no value, unlike setIsReadyForDeletion below, which accepts any XsBoolean.
	 */
	public void setIsReadyForDeletionWrapperToTrue( ) throws OMRuntimeException;
	
	/* Start of system level attribute access methods */
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
	/**
	 * Accepts a caller-chosen XsBoolean, so it can also set false, which the no-argument wrapper
	 * above cannot express.
	 */
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException;
	/**
	 * Termination time has both a getter and a setter here, so callers holding this interface may
	 * change it.
	 */
	public XsDateTime getTerminationTime() throws OMRuntimeException;
	public void setTerminationTime(XsDateTime terminationTime) throws OMRuntimeException;
	/**
	 * Creation time has a getter but no setter in this interface, so code holding only this type
	 * cannot change it.
	 */
	public XsDateTime getCreationTime() throws OMRuntimeException;
	/**
	 * An XsInteger id, distinct from the primitive long returned by getPersistentInstanceID; the
	 * two are not declared to be equal.
	 */
	public XsInteger getContextInstanceID() throws OMRuntimeException;
	/**
	 * One of only two methods in this interface without a throws clause; the other is
	 * getPersistentInstanceID.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	/**
	 * Returns a primitive long, so unlike the Xs-typed getters it can never yield null.
	 */
	public long getPersistentInstanceID(); 
	/* End of system level attribute access methods */

}
