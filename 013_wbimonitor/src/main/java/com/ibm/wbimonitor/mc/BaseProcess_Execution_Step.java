/*
 * Declares the contract for one monitoring-context instance that tracks a process execution step,
 * layered on BaseMonitoringContextInterface. Events arrive as EventWrapper objects at the
 * lifecycle and business-event methods. Those methods are void, except updateMonitoringContext, so
 * they report back through the MCInstanceProcessingResult argument or through this instance's own
 * attributes. Attribute state is reached only through get/set/create accessors over the Xs value
 * types. The fireMapMap and trigger methods work on lists of SituationReference. The lifecycle
 * block links each instance to a parent BaseProcess_Execution, to its children and to its
 * persistence identifiers.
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
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;

import java.util.Collection;
import java.util.List;

/**
 * Extending BaseMonitoringContextInterface means an implementation must meet that contract as well
 * as this one. Every method added here must be supplied by every implementing class. Because
 * getParentMC returns BaseProcess_Execution, each step context is reached from its process
 * execution parent through that type.
 */
public interface BaseProcess_Execution_Step extends BaseMonitoringContextInterface{

	/**
	 * Interface fields are implicitly public, static and final, so the modifiers written here
	 * change nothing. SCHEMA, TABLENAME and DCL_TABLENAME are compile-time String constants, so
	 * other classes inline their values and must be recompiled after any edit.
	 */
	static final String SCHEMA = "GLOBAL_PROCESS_MONITOR";

	/**
	 * TABLENAME and DCL_TABLENAME share the same suffix and differ only in their prefix. Each is
	 * written out as a full literal, and neither is built from the other, so editing one leaves
	 * the other unchanged.
	 */
	static final String TABLENAME = "MCT_PRCSSXCTNS2_20100428000000";

	/**
	 * Like the other two constants, this one is a plain literal with no computed part, so any code
	 * that matches on the name compares it as an exact string.
	 */
	static final String DCL_TABLENAME = "DCL_PRCSSXCTNS2_20100428000000";

	// Lifecycle events

	void complete(EventWrapper event) throws OMRuntimeException;

	/**
	 * Unlike complete, which is void, this returns an int whose meaning the declaration does not
	 * fix. Both take the same EventWrapper type, and both declare OMRuntimeException as their only
	 * failure path.
	 */
	int updateMonitoringContext(EventWrapper event) throws OMRuntimeException;

	// Business events

	void onIE_State_Changed(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;

	/**
	 * Each onIE_ handler returns void and takes a caller-supplied MCInstanceProcessingResult.
	 * Anything a handler must report, other than a thrown OMRuntimeException, therefore has to be
	 * recorded on that object or on this instance's attributes.
	 */
	void onIE_Called_Execution_Exists(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;

	/**
	 * This handler and the working-duration handler below form a matched pair with identical
	 * parameter lists. A dispatcher can pass both the same event wrapper and result object.
	 */
	void onIE_Aux_Receive_Called_Execution_Waiting_Duration(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;

	/**
	 * This is the working-time counterpart of the waiting-duration handler above. The
	 * M_Aux_Called_Execution_Working_Duration accessors further down hold an XsDuration of the
	 * same kind by name.
	 */
	void onIE_Aux_Receive_Called_Execution_Working_Duration(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;

	// Time event trigger

	void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;



	// Method Accessors for attribute - decimal
	public  
	    XsInteger getC_Subtasks() throws OMRuntimeException;
	
	/**
	 * C_Subtasks is typed XsInteger although its section is labelled decimal. Values passing
	 * through get, set and create are therefore integers as far as this interface is concerned.
	 */
	public void 
	      setC_Subtasks(XsInteger value_C_Subtasks) throws OMRuntimeException;
	
	/**
	 * create takes the same XsInteger as set. The documented situation accessors further down
	 * reserve their create variants for newly created instances, and this pair uses the same
	 * naming.
	 */
	public void 
	      createC_Subtasks(XsInteger value_C_Subtasks) throws OMRuntimeException;
	
	/**
	 * decrement, increment and reset take no argument and return nothing, so they act on the
	 * stored count in place, and the new value can only be read back through getC_Subtasks. No
	 * lower bound is declared, so this contract does not rule out a decrement from zero.
	 */
	public void 
	      decrementC_Subtasks() throws OMRuntimeException; 
	
	/**
	 * The step size of increment is not part of the signature. A caller that depends on the exact
	 * new value should read getC_Subtasks afterwards instead of computing it.
	 */
	public void 
	      incrementC_Subtasks() throws OMRuntimeException;
	
	/**
	 * reset takes no target value, so the value it restores is not chosen by the caller. Use
	 * setC_Subtasks when a specific count is needed.
	 */
	public 
	      void resetC_Subtasks() throws OMRuntimeException;

	// Method Accessors for attribute - string
	public void 
	      setM_Identifier(XsString value__M_Identifier) throws OMRuntimeException;

	/**
	 * From here on each attribute is exposed as a set/create/get triple that uses the same Xs type
	 * in all three methods. Attributes labelled string and those labelled text both map to
	 * XsString, so the section labels do not change the Java type.
	 */
	public void 
	      createM_Identifier(XsString value__M_Identifier) throws OMRuntimeException;

	public 
	      XsString getM_Identifier() throws OMRuntimeException;

	// Method Accessors for attribute - string
	public void 
	      setM_Aux_Last_State_Reported(XsString value__M_Aux_Last_State_Reported) throws OMRuntimeException;

	/**
	 * M_Aux_Last_State_Reported and M_Aux_Saved_Last_State_Reported, declared below, are
	 * independent XsString attributes. Carrying a value from one to the other takes an explicit
	 * get followed by a set.
	 */
	public void 
	      createM_Aux_Last_State_Reported(XsString value__M_Aux_Last_State_Reported) throws OMRuntimeException;

	public 
	      XsString getM_Aux_Last_State_Reported() throws OMRuntimeException;

	// Method Accessors for attribute - duration
	public void 
	      setM_Total_Duration(XsDuration value__M_Total_Duration) throws OMRuntimeException;

	/**
	 * M_Total_Duration is an XsDuration, while M_Total_Duration_Xs_Format, declared further down,
	 * is a separate XsString attribute with its own triple. The interface declares no link between
	 * them, so by contract updating one through these methods does not update the other.
	 */
	public void 
	      createM_Total_Duration(XsDuration value__M_Total_Duration) throws OMRuntimeException;

	public 
	      XsDuration getM_Total_Duration() throws OMRuntimeException;

	// Method Accessors for attribute - dateTime
	public void 
	      setM_Time_Started(XsDateTime value__M_Time_Started) throws OMRuntimeException;

	/**
	 * M_Time_Started and M_Time_Ended are both XsDateTime, each with its own XsString _Xs_Format
	 * twin declared later. The interface places no ordering constraint between the start and end
	 * values.
	 */
	public void 
	      createM_Time_Started(XsDateTime value__M_Time_Started) throws OMRuntimeException;

	public 
	      XsDateTime getM_Time_Started() throws OMRuntimeException;

	// Method Accessors for attribute - dateTime
	public void 
	      setM_Time_Ended(XsDateTime value__M_Time_Ended) throws OMRuntimeException;

	public void 
	      createM_Time_Ended(XsDateTime value__M_Time_Ended) throws OMRuntimeException;

	public 
	      XsDateTime getM_Time_Ended() throws OMRuntimeException;

	// Method Accessors for attribute - text
	public void 
	      setM_State_History(XsString value__M_State_History) throws OMRuntimeException;

	/**
	 * M_State_History is labelled text yet shares the XsString type with short string fields. Any
	 * difference in allowed length is not visible at this level.
	 */
	public void 
	      createM_State_History(XsString value__M_State_History) throws OMRuntimeException;

	public 
	      XsString getM_State_History() throws OMRuntimeException;

	// Method Accessors for attribute - string
	public void 
	      setM_Aux_Saved_Last_State_Reported(XsString value__M_Aux_Saved_Last_State_Reported) throws OMRuntimeException;

	public void 
	      createM_Aux_Saved_Last_State_Reported(XsString value__M_Aux_Saved_Last_State_Reported) throws OMRuntimeException;

	/**
	 * The saved copy has exactly the same type and triple as M_Aux_Last_State_Reported above, so
	 * either can be assigned from the other's getter without conversion.
	 */
	public 
	      XsString getM_Aux_Saved_Last_State_Reported() throws OMRuntimeException;

	// Method Accessors for attribute - string
	public void 
	      setM_Kind(XsString value__M_Kind) throws OMRuntimeException;

	public void 
	      createM_Kind(XsString value__M_Kind) throws OMRuntimeException;

	/**
	 * M_Kind, M_Name and M_Qualified_Name are three separate XsString attributes. Setting one
	 * leaves the others unchanged through this interface.
	 */
	public 
	      XsString getM_Kind() throws OMRuntimeException;

	// Method Accessors for attribute - string
	public void 
	      setM_Name(XsString value__M_Name) throws OMRuntimeException;

	public void 
	      createM_Name(XsString value__M_Name) throws OMRuntimeException;

	public 
	      XsString getM_Name() throws OMRuntimeException;

	// Method Accessors for attribute - dateTime
	public void 
	      setM_State_Timestamp(XsDateTime value__M_State_Timestamp) throws OMRuntimeException;

	public void 
	      createM_State_Timestamp(XsDateTime value__M_State_Timestamp) throws OMRuntimeException;

	/**
	 * M_State_Timestamp is an XsDateTime, and its twin M_State_Timestamp_Xs_Format near the end is
	 * an XsString. As with the other _Xs_Format pairs, each is stored and changed only through its
	 * own accessors.
	 */
	public 
	      XsDateTime getM_State_Timestamp() throws OMRuntimeException;

	// Method Accessors for attribute - text
	public void 
	      setM_Work_Item_Update_History(XsString value__M_Work_Item_Update_History) throws OMRuntimeException;

	public void 
	      createM_Work_Item_Update_History(XsString value__M_Work_Item_Update_History) throws OMRuntimeException;

	public 
	      XsString getM_Work_Item_Update_History() throws OMRuntimeException;

	// Method Accessors for attribute - text
	public void 
	      setM_Owner(XsString value__M_Owner) throws OMRuntimeException;

	public void 
	      createM_Owner(XsString value__M_Owner) throws OMRuntimeException;

	/**
	 * M_Owner, M_Potential_Owners and M_Potential_Owners_History are all single XsString values,
	 * so any list of owners is carried inside one string rather than as a collection type.
	 */
	public 
	      XsString getM_Owner() throws OMRuntimeException;

	// Method Accessors for attribute - text
	public void 
	      setM_Potential_Owners(XsString value__M_Potential_Owners) throws OMRuntimeException;

	public void 
	      createM_Potential_Owners(XsString value__M_Potential_Owners) throws OMRuntimeException;

	public 
	      XsString getM_Potential_Owners() throws OMRuntimeException;

	// Method Accessors for attribute - text
	public void 
	      setM_Potential_Owners_History(XsString value__M_Potential_Owners_History) throws OMRuntimeException;

	public void 
	      createM_Potential_Owners_History(XsString value__M_Potential_Owners_History) throws OMRuntimeException;

	public 
	      XsString getM_Potential_Owners_History() throws OMRuntimeException;

	// Method Accessors for attribute - boolean
	public void 
	      setM_Has_Ended(XsBoolean value__M_Has_Ended) throws OMRuntimeException;

	public void 
	      createM_Has_Ended(XsBoolean value__M_Has_Ended) throws OMRuntimeException;

	/**
	 * M_Has_Ended returns an XsBoolean object, not a Java primitive, so tests on it go through
	 * that type rather than plain boolean operators.
	 */
	public 
	      XsBoolean getM_Has_Ended() throws OMRuntimeException;

	// Method Accessors for attribute - dateTime


	public void setM_Aux_Last_Event_Timestamp(XsDateTime value__M_Aux_Last_Event_Timestamp) throws OMRuntimeException;

	public void createM_Aux_Last_Event_Timestamp(XsDateTime value__M_Aux_Last_Event_Timestamp) throws OMRuntimeException;

	/**
	 * M_Aux_Last_Event_Timestamp is the XsDateTime half of a pair, and
	 * M_Aux_Last_Event_Timestamp_Xs_Format further down holds a separate XsString. Each needs its
	 * own set call to change.
	 */
	public 
	      XsDateTime getM_Aux_Last_Event_Timestamp() throws OMRuntimeException;

	// Method Accessors for attribute - string


	public void setM_Total_Duration_Xs_Format(XsString value__M_Total_Duration_Xs_Format) throws OMRuntimeException;

	public void createM_Total_Duration_Xs_Format(XsString value__M_Total_Duration_Xs_Format) throws OMRuntimeException;

	public 
	      XsString getM_Total_Duration_Xs_Format() throws OMRuntimeException;

	// Method Accessors for attribute - string


	public void setM_Time_Started_Xs_Format(XsString value__M_Time_Started_Xs_Format) throws OMRuntimeException;

	public void createM_Time_Started_Xs_Format(XsString value__M_Time_Started_Xs_Format) throws OMRuntimeException;

	public 
	      XsString getM_Time_Started_Xs_Format() throws OMRuntimeException;

	// Method Accessors for attribute - string


	public void setM_Time_Ended_Xs_Format(XsString value__M_Time_Ended_Xs_Format) throws OMRuntimeException;

	public void createM_Time_Ended_Xs_Format(XsString value__M_Time_Ended_Xs_Format) throws OMRuntimeException;

	public 
	      XsString getM_Time_Ended_Xs_Format() throws OMRuntimeException;

	// Method Accessors for attribute - duration


	public void setM_Waiting_Duration(XsDuration value__M_Waiting_Duration) throws OMRuntimeException;

	/**
	 * Waiting time appears in several distinct XsDuration attributes: M_Waiting_Duration,
	 * M_Aux_Saved_Waiting_Duration, M_Aux_Called_Execution_Waiting_Duration and
	 * M_Waiting_For_Subtask_Duration. This interface does not state how they combine.
	 */
	public void createM_Waiting_Duration(XsDuration value__M_Waiting_Duration) throws OMRuntimeException;

	public 
	      XsDuration getM_Waiting_Duration() throws OMRuntimeException;

	// Method Accessors for attribute - string


	public void setM_Working_Duration_Xs_Format(XsString value__M_Working_Duration_Xs_Format) throws OMRuntimeException;

	/**
	 * The working and waiting _Xs_Format strings are declared apart from their XsDuration
	 * counterparts. Look each one up by exact name rather than by position in this file.
	 */
	public void createM_Working_Duration_Xs_Format(XsString value__M_Working_Duration_Xs_Format) throws OMRuntimeException;

	public 
	      XsString getM_Working_Duration_Xs_Format() throws OMRuntimeException;

	// Method Accessors for attribute - string


	public void setM_Waiting_Duration_Xs_Format(XsString value__M_Waiting_Duration_Xs_Format) throws OMRuntimeException;

	public void createM_Waiting_Duration_Xs_Format(XsString value__M_Waiting_Duration_Xs_Format) throws OMRuntimeException;

	public 
	      XsString getM_Waiting_Duration_Xs_Format() throws OMRuntimeException;

	// Method Accessors for attribute - duration


	public void setM_Working_Duration(XsDuration value__M_Working_Duration) throws OMRuntimeException;

	public void createM_Working_Duration(XsDuration value__M_Working_Duration) throws OMRuntimeException;

	/**
	 * M_Working_Duration mirrors M_Waiting_Duration in type and triple. The triggers
	 * T_Aux_Save_Working_Duration and T_Aux_Update_Aggregate_Working_Duration declared below carry
	 * matching names.
	 */
	public 
	      XsDuration getM_Working_Duration() throws OMRuntimeException;

	// Method Accessors for attribute - duration


	public void setM_Aux_Saved_Waiting_Duration(XsDuration value__M_Aux_Saved_Waiting_Duration) throws OMRuntimeException;

	public void createM_Aux_Saved_Waiting_Duration(XsDuration value__M_Aux_Saved_Waiting_Duration) throws OMRuntimeException;

	/**
	 * The saved waiting duration is its own attribute, and the interface declares no link to
	 * M_Waiting_Duration. A saved value stays as written until set or create is called on it
	 * again.
	 */
	public 
	      XsDuration getM_Aux_Saved_Waiting_Duration() throws OMRuntimeException;

	// Method Accessors for attribute - duration


	public void setM_Aux_Saved_Working_Duration(XsDuration value__M_Aux_Saved_Working_Duration) throws OMRuntimeException;

	public void createM_Aux_Saved_Working_Duration(XsDuration value__M_Aux_Saved_Working_Duration) throws OMRuntimeException;

	/**
	 * Like the saved waiting duration, this saved working value is its own XsDuration attribute,
	 * read and written only through this triple.
	 */
	public 
	      XsDuration getM_Aux_Saved_Working_Duration() throws OMRuntimeException;

	// Method Accessors for attribute - string
	public void 
	      setM_State(XsString value__M_State) throws OMRuntimeException;

	public void 
	      createM_State(XsString value__M_State) throws OMRuntimeException;

	/**
	 * M_State is a plain XsString. Nothing in the signature restricts which strings may be stored,
	 * so no set of allowed state names is enforced at this level.
	 */
	public 
	      XsString getM_State() throws OMRuntimeException;

	// Method Accessors for attribute - string


	public void setM_Aux_Last_Event_Timestamp_Xs_Format(XsString value__M_Aux_Last_Event_Timestamp_Xs_Format) throws OMRuntimeException;

	public void createM_Aux_Last_Event_Timestamp_Xs_Format(XsString value__M_Aux_Last_Event_Timestamp_Xs_Format) throws OMRuntimeException;

	/**
	 * This is the string twin of M_Aux_Last_Event_Timestamp. Both attributes exist side by side,
	 * so a reader should pick whichever type it needs rather than convert.
	 */
	public 
	      XsString getM_Aux_Last_Event_Timestamp_Xs_Format() throws OMRuntimeException;

	// Method Accessors for attribute - decimal
	public void 
	      setM_Escalations(XsInteger value__M_Escalations) throws OMRuntimeException;

	/**
	 * M_Escalations is an XsInteger counter, but unlike C_Subtasks it has no increment, decrement
	 * or reset. Changing it means reading with getM_Escalations and writing back with
	 * setM_Escalations.
	 */
	public void 
	      createM_Escalations(XsInteger value__M_Escalations) throws OMRuntimeException;

	public 
	      XsInteger getM_Escalations() throws OMRuntimeException;

	// Method Accessors for attribute - text
	public void 
	      setM_Escalation_History(XsString value__M_Escalation_History) throws OMRuntimeException;

	/**
	 * M_Escalation_History is a text attribute typed XsString. Any record of past escalations is
	 * held in that single value.
	 */
	public void 
	      createM_Escalation_History(XsString value__M_Escalation_History) throws OMRuntimeException;

	public 
	      XsString getM_Escalation_History() throws OMRuntimeException;

	// Method Accessors for attribute - string
	public void 
	      setM_Qualified_Name(XsString value__M_Qualified_Name) throws OMRuntimeException;

	public void 
	      createM_Qualified_Name(XsString value__M_Qualified_Name) throws OMRuntimeException;

	public 
	      XsString getM_Qualified_Name() throws OMRuntimeException;

	// Method Accessors for attribute - cardinalityList

	public void 
	      setM_Called_Execution_Identifier(XsString value__M_Called_Execution_Identifier) throws OMRuntimeException;

	/**
	 * The section is labelled cardinalityList, yet each accessor here carries a single XsString.
	 * The interface offers no call that adds to a list of identifiers or returns one.
	 */
	public void 
	      createM_Called_Execution_Identifier(XsString value__M_Called_Execution_Identifier) throws OMRuntimeException;

	public 
	      XsString getM_Called_Execution_Identifier() throws OMRuntimeException;

	// Method Accessors for attribute - cardinalityList

	public void setM_Aux_Called_Execution_Waiting_Duration(XsDuration value__M_Aux_Called_Execution_Waiting_Duration) throws OMRuntimeException;

	/**
	 * This is also labelled cardinalityList but typed as a single XsDuration per call, so callers
	 * see one duration value rather than a collection.
	 */
	public void createM_Aux_Called_Execution_Waiting_Duration(XsDuration value__M_Aux_Called_Execution_Waiting_Duration) throws OMRuntimeException;

	public 
	      XsDuration getM_Aux_Called_Execution_Waiting_Duration() throws OMRuntimeException;

	// Method Accessors for attribute - cardinalityList

	public void setM_Aux_Called_Execution_Working_Duration(XsDuration value__M_Aux_Called_Execution_Working_Duration) throws OMRuntimeException;

	/**
	 * The working-duration variant has the same single-value shape as the waiting variant above.
	 * The onIE_Aux_Receive handlers near the top carry the matching names.
	 */
	public void createM_Aux_Called_Execution_Working_Duration(XsDuration value__M_Aux_Called_Execution_Working_Duration) throws OMRuntimeException;

	public 
	      XsDuration getM_Aux_Called_Execution_Working_Duration() throws OMRuntimeException;

	// Method Accessors for attribute - cardinalityList
	public void 
	      setM_Last_Work_Item_Update(XsString value__M_Last_Work_Item_Update) throws OMRuntimeException;

	public void 
	      createM_Last_Work_Item_Update(XsString value__M_Last_Work_Item_Update) throws OMRuntimeException;

	/**
	 * M_Last_Work_Item_Update is another cardinalityList attribute exposed as one XsString.
	 * M_Work_Item_Update_History above is a separate text attribute.
	 */
	public 
	      XsString getM_Last_Work_Item_Update() throws OMRuntimeException;

	// Method Accessors for attribute - string
	public void 
	      setM_Process_Definition_Identifier(XsString value__M_Process_Definition_Identifier) throws OMRuntimeException;

	public void 
	      createM_Process_Definition_Identifier(XsString value__M_Process_Definition_Identifier) throws OMRuntimeException;

	/**
	 * The process definition identifier, name and version are three independent XsString
	 * attributes. The version is a string too, so comparisons on it are textual unless the caller
	 * converts it.
	 */
	public 
	      XsString getM_Process_Definition_Identifier() throws OMRuntimeException;

	// Method Accessors for attribute - string
	public void 
	      setM_Process_Definition_Name(XsString value__M_Process_Definition_Name) throws OMRuntimeException;

	public void 
	      createM_Process_Definition_Name(XsString value__M_Process_Definition_Name) throws OMRuntimeException;

	public 
	      XsString getM_Process_Definition_Name() throws OMRuntimeException;

	// Method Accessors for attribute - string
	public void 
	      setM_Process_Definition_Version(XsString value__M_Process_Definition_Version) throws OMRuntimeException;

	public void 
	      createM_Process_Definition_Version(XsString value__M_Process_Definition_Version) throws OMRuntimeException;

	public 
	      XsString getM_Process_Definition_Version() throws OMRuntimeException;

	// Method Accessors for attribute - string
	public void 
	      setM_Aux_Last_Event_Principal(XsString value__M_Aux_Last_Event_Principal) throws OMRuntimeException;

	public void 
	      createM_Aux_Last_Event_Principal(XsString value__M_Aux_Last_Event_Principal) throws OMRuntimeException;

	/**
	 * M_Aux_Last_Event_Principal is an XsString set and read like any other string attribute. The
	 * interface does not tie it to the EventWrapper passed to the handlers.
	 */
	public 
	      XsString getM_Aux_Last_Event_Principal() throws OMRuntimeException;

	// Method Accessors for attribute - dateTime
	public void 
	      setM_Aux_Empty_DateTime(XsDateTime value__M_Aux_Empty_DateTime) throws OMRuntimeException;

	public void 
	      createM_Aux_Empty_DateTime(XsDateTime value__M_Aux_Empty_DateTime) throws OMRuntimeException;

	/**
	 * M_Aux_Empty_DateTime has the same XsDateTime triple as the other timestamps. This
	 * declaration alone does not say what value it is meant to hold.
	 */
	public 
	      XsDateTime getM_Aux_Empty_DateTime() throws OMRuntimeException;

	// Method Accessors for attribute - string


	public void setM_State_Timestamp_Xs_Format(XsString value__M_State_Timestamp_Xs_Format) throws OMRuntimeException;

	public void createM_State_Timestamp_Xs_Format(XsString value__M_State_Timestamp_Xs_Format) throws OMRuntimeException;

	public 
	      XsString getM_State_Timestamp_Xs_Format() throws OMRuntimeException;

	// Method Accessors for attribute - string
	public void 
	      setM_Fault_Name(XsString value__M_Fault_Name) throws OMRuntimeException;

	public void 
	      createM_Fault_Name(XsString value__M_Fault_Name) throws OMRuntimeException;

	/**
	 * M_Fault_Name and M_Fault_Message are separate XsString attributes, so one can be set while
	 * the other is left unset.
	 */
	public 
	      XsString getM_Fault_Name() throws OMRuntimeException;

	// Method Accessors for attribute - string
	public void 
	      setM_Fault_Message(XsString value__M_Fault_Message) throws OMRuntimeException;

	public void 
	      createM_Fault_Message(XsString value__M_Fault_Message) throws OMRuntimeException;

	public 
	      XsString getM_Fault_Message() throws OMRuntimeException;

	// Method Accessors for attribute - string
	public void 
	      setM_Description(XsString value__M_Description) throws OMRuntimeException;

	public void 
	      createM_Description(XsString value__M_Description) throws OMRuntimeException;

	public 
	      XsString getM_Description() throws OMRuntimeException;

	// Method Accessors for attribute - string
	public void 
	      setM_Related_Task_Execution_Identifier(XsString value__M_Related_Task_Execution_Identifier) throws OMRuntimeException;

	public void 
	      createM_Related_Task_Execution_Identifier(XsString value__M_Related_Task_Execution_Identifier) throws OMRuntimeException;

	/**
	 * The related task execution appears here only as an XsString identifier. The distributed
	 * fireMapMap methods below take a BaseProcess_Execution_Step_Related_Task_Execution object
	 * instead.
	 */
	public 
	      XsString getM_Related_Task_Execution_Identifier() throws OMRuntimeException;

	// Method Accessors for attribute - string
	public void 
	      setM_Step_Definition_Identifier(XsString value__M_Step_Definition_Identifier) throws OMRuntimeException;

	public void 
	      createM_Step_Definition_Identifier(XsString value__M_Step_Definition_Identifier) throws OMRuntimeException;

	/**
	 * M_Step_Definition_Identifier is an XsString, independent of the process definition
	 * identifier declared above.
	 */
	public 
	      XsString getM_Step_Definition_Identifier() throws OMRuntimeException;

	// Method Accessors for attribute - string


	public void setM_Waiting_For_Subtask_Duration_Xs_Format(XsString value__M_Waiting_For_Subtask_Duration_Xs_Format) throws OMRuntimeException;

	public void createM_Waiting_For_Subtask_Duration_Xs_Format(XsString value__M_Waiting_For_Subtask_Duration_Xs_Format) throws OMRuntimeException;

	public 
	      XsString getM_Waiting_For_Subtask_Duration_Xs_Format() throws OMRuntimeException;

	// Method Accessors for attribute - duration


	public void setM_Waiting_For_Subtask_Duration(XsDuration value__M_Waiting_For_Subtask_Duration) throws OMRuntimeException;

	public void createM_Waiting_For_Subtask_Duration(XsDuration value__M_Waiting_For_Subtask_Duration) throws OMRuntimeException;

	/**
	 * M_Waiting_For_Subtask_Duration is an XsDuration with an XsString _Xs_Format twin just above.
	 * The two are separate attributes, like the other duration pairs.
	 */
	public 
	      XsDuration getM_Waiting_For_Subtask_Duration() throws OMRuntimeException;


/**
 * Each of these fireMapMap methods takes the caller's list of SituationReference and returns
 * nothing. Any effect they have is made on objects they can reach rather than returned. The
 * numeric suffixes are neither sorted nor contiguous, so the order of declaration implies no call
 * order.
 */
void fireMapMap_168(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_169(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_199(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_184(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_198(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_214(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_215(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_170(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_171(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_185(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_189(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_172(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_173(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_190(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_197(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_174(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_201(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_191(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_200(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_186(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_192(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_193(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_187(List<SituationReference> situationReferences) throws OMRuntimeException;

/**
 * The suffixes jump out of the earlier run here and again further down. Search for the exact
 * method name when tracing a caller rather than relying on neighbouring numbers.
 */
void fireMapMap_232(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_233(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_194(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_188(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_175(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_195(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_176(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_202(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_203(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_206(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_177(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_243(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_244(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_245(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_178(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_247(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_196(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_179(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_180(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_181(List<SituationReference> situationReferences) throws OMRuntimeException;

void fireMapMap_182(List<SituationReference> situationReferences) throws OMRuntimeException;

/**
 * This is the last of the fireMapMap methods that take only the situation list. The declarations
 * that follow differ in parameters or in return type.
 */
void fireMapMap_183(List<SituationReference> situationReferences) throws OMRuntimeException;

	// Distributed Map SM-MA Fired Methods

void fireMapMap_128(List<SituationReference> situationReferences, BaseProcess_Execution_Step_Related_Task_Execution related_Task_Execution) throws OMRuntimeException;

/**
 * The two distributed variants are the only fireMapMap methods here with a second parameter. The
 * caller must supply a BaseProcess_Execution_Step_Related_Task_Execution besides the situation
 * list.
 */
void fireMapMap_126(List<SituationReference> situationReferences, BaseProcess_Execution_Step_Related_Task_Execution related_Task_Execution) throws OMRuntimeException;

// XsDate Map fired Methods
public XmlDocumentFragment fireMapMap_256() throws OMRuntimeException;

/**
 * The XsDate map methods take no arguments and return an XmlDocumentFragment instead of void.
 * Unlike the list-taking methods above, they hand a value back that the caller must use or
 * discard.
 */
public XmlDocumentFragment fireMapMap_257() throws OMRuntimeException;

public XmlDocumentFragment fireMapMap_258() throws OMRuntimeException;

public XmlDocumentFragment fireMapMap_259() throws OMRuntimeException;

public XmlDocumentFragment fireMapMap_260() throws OMRuntimeException;

// Trigger methods
public XsBoolean triggerT_Aux_Reported_State_Changed(List<SituationReference> currentSituationReferences
	   , List<SituationReference> ancestralSituationReferences
	   , MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;

/**
 * Every trigger method takes two situation lists, current and ancestral, plus the processing
 * result, and returns an XsBoolean. That Boolean is the only direct output, so anything else must
 * be read from the result object or from this instance.
 */
public XsBoolean triggerT_Aux_Save_Waiting_Duration(List<SituationReference> currentSituationReferences
	   , List<SituationReference> ancestralSituationReferences
	   , MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;

/**
 * The waiting-duration triggers come as a save and an update-aggregate pair, and the
 * working-duration triggers below follow the same split. Keep the two families aligned in
 * parameters when adding a new one.
 */
public XsBoolean triggerT_Aux_Update_Aggregate_Waiting_Duration(List<SituationReference> currentSituationReferences
	   , List<SituationReference> ancestralSituationReferences
	   , MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;

/**
 * T_Aux_Started is one of only two triggers here with a stored last-evaluation result; the other
 * is T_Aux_Add_Called_Execution_Identifier. Its previous XsBoolean outcome can be read back
 * through getLastEvaluationT_Aux_Started.
 */
public XsBoolean triggerT_Aux_Started(List<SituationReference> currentSituationReferences
	   , List<SituationReference> ancestralSituationReferences
	   , MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;

/**
 * Update the most recent evaluation result for the Situation named T_Aux_Started.
 * @param value - the most recent evaluation result
 * @throws OMRuntimeException
 */
public void setLastEvaluationT_Aux_Started(XsBoolean value) throws OMRuntimeException;

/**
 * Set the most recent evaluation result for the Situation named T_Aux_Started on a newly created MC instance.
 *    Do not call this API for existing MC instances that are being updated.
 * @param value - the most recent evaluation result
 * @throws OMRuntimeException
 */
public void createLastEvaluationT_Aux_Started(XsBoolean value) throws OMRuntimeException;

/**
 * Gets the most recent evaluation result for the Situation named T_Aux_Started.
 * @throws OMRuntimeException
 */
public XsBoolean getLastEvaluationT_Aux_Started() throws OMRuntimeException;

/**
 * The Changed triggers for escalations, work item updates and potential owners have no
 * last-evaluation or next-evaluation accessors in this interface. Only their XsBoolean return
 * reflects each evaluation.
 */
public XsBoolean triggerT_Aux_Escalation_Changed(List<SituationReference> currentSituationReferences
	   , List<SituationReference> ancestralSituationReferences
	   , MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;

public XsBoolean triggerT_Aux_Work_Item_Update_Changed(List<SituationReference> currentSituationReferences
	   , List<SituationReference> ancestralSituationReferences
	   , MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;

public XsBoolean triggerT_Aux_Potential_Owners_Changed(List<SituationReference> currentSituationReferences
	   , List<SituationReference> ancestralSituationReferences
	   , MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;

/**
 * This update-aggregate trigger for working time is declared before its save counterpart, which is
 * the reverse of the waiting pair. Declaration order here says nothing about evaluation order.
 */
public XsBoolean triggerT_Aux_Update_Aggregate_Working_Duration(List<SituationReference> currentSituationReferences
	   , List<SituationReference> ancestralSituationReferences
	   , MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;

public XsBoolean triggerT_Aux_Save_Working_Duration(List<SituationReference> currentSituationReferences
	   , List<SituationReference> ancestralSituationReferences
	   , MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;

/**
 * T_Aux_Never is the only trigger here with next-evaluation-time accessors. Those accessors hold
 * an XsDateTime rather than the XsBoolean used by the last-evaluation accessors.
 */
public XsBoolean triggerT_Aux_Never(List<SituationReference> currentSituationReferences
	   , List<SituationReference> ancestralSituationReferences
	   , MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;

/**
 * Update the next evaluation time for the 1 time Situation named T_Aux_Never.
 * @param value - the next evaluation time
 * @throws OMRuntimeException
 */
public void setNextEvalTime_1T_Aux_Never(XsDateTime value) throws OMRuntimeException;

/**
 * Set the next evaluation time for the 1 time Situation named T_Aux_Never. Do not call this API
    for existing MC instances that are being updated.
 * @param value - the next evaluation time
 * @throws OMRuntimeException
 */
public void createNextEvalTime_1T_Aux_Never(XsDateTime value) throws OMRuntimeException;

/**
 * Gets the next evaluation time for the 1 time Situation named T_Aux_Never.
 * @throws OMRuntimeException
 */
public XsDateTime getNextEvalTime_1T_Aux_Never() throws OMRuntimeException;

/**
 * This trigger has both an XsBoolean return and a stored last-evaluation triple. A caller can hold
 * the new outcome and the previously stored one at the same time.
 */
public XsBoolean triggerT_Aux_Add_Called_Execution_Identifier(List<SituationReference> currentSituationReferences
	   , List<SituationReference> ancestralSituationReferences
	   , MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;

/**
 * Update the most recent evaluation result for the Situation named T_Aux_Add_Called_Execution_Identifier.
 * @param value - the most recent evaluation result
 * @throws OMRuntimeException
 */
public void setLastEvaluationT_Aux_Add_Called_Execution_Identifier(XsBoolean value) throws OMRuntimeException;

/**
 * Set the most recent evaluation result for the Situation named T_Aux_Add_Called_Execution_Identifier on a newly created MC instance.
 *    Do not call this API for existing MC instances that are being updated.
 * @param value - the most recent evaluation result
 * @throws OMRuntimeException
 */
public void createLastEvaluationT_Aux_Add_Called_Execution_Identifier(XsBoolean value) throws OMRuntimeException;

/**
 * Gets the most recent evaluation result for the Situation named T_Aux_Add_Called_Execution_Identifier.
 * @throws OMRuntimeException
 */
public XsBoolean getLastEvaluationT_Aux_Add_Called_Execution_Identifier() throws OMRuntimeException;

// Lifecycle methods

public BaseProcess_Execution getParentMC() throws OMRuntimeException;

/**
 * The children come back typed as BaseMonitoringContextInterface, so a caller needing a more
 * specific type must check and cast each element.
 */
public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;

/**
 * Two calls can change the ready-for-deletion flag. This one takes no argument, while
 * setIsReadyForDeletion below accepts any XsBoolean, including a false value.
 */
public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;

/**
 * getIsReadyForDeletion returns an XsBoolean object, matching the type setIsReadyForDeletion
 * accepts, so a value read here can be passed straight back.
 */
public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;

public void setIsReadyForDeletion(XsBoolean value_IsReadyForDeletion) throws OMRuntimeException;

/**
 * The termination time has both a getter and a setter. The creation time below has only a getter,
 * so this interface gives no way to change it.
 */
public XsDateTime getTerminationTime() throws OMRuntimeException;

public void setTerminationTime(XsDateTime value_TerminationTime) throws OMRuntimeException;

public XsDateTime getCreationTime() throws OMRuntimeException;

/**
 * getContextInstanceID returns an XsInteger and declares OMRuntimeException. The two methods after
 * it, getStaticMCInstanceMetadata and getPersistentInstanceID, are the only ones in this interface
 * without a throws clause; the latter returns a primitive long.
 */
public XsInteger getContextInstanceID() throws OMRuntimeException;

/**
 * Static MC Instance Metadata
 *
 * Return references to static information about a known runtime MC instance.
 * 
 * @return The static MC Instance metadata
 */
public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

/**
 * Getter for an instance's persistent object identifier.
 * @return The persistent object identifier associated with an instance.
 */
public long getPersistentInstanceID();

}
