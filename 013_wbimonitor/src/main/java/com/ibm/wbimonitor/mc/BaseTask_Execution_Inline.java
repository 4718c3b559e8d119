/*
 * Declares, with no behaviour of its own, the full operation set an implementation of
 * BaseMonitoringContextInterface must also provide for this context type. Incoming EventWrapper
 * objects enter through complete, updateMonitoringContext and three on… handlers, the last three
 * of which also receive an MCInstanceProcessingResult. State is read and written through typed
 * XML-schema wrappers (XsString, XsDateTime, XsDuration, XsBoolean, XsInteger), one set/create/get
 * group per property. Numbered fireMapMap methods and trigger… methods take lists of
 * SituationReference. Parent, child, deletion and instance-identity accessors close the contract.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;

/**
 * Every member is implicitly public and abstract as an interface method, so an implementing class
 * must supply all of them. All except the last two also declare OMRuntimeException, so callers of
 * nearly any accessor here must be ready to handle it.
 */
public  interface BaseTask_Execution_Inline extends BaseMonitoringContextInterface {

    /**
     * Interface fields are implicitly public static final, so the explicit modifiers change
     * nothing; implementations and callers read these three names as compile-time constants that
     * can be inlined into their class files.
     */
    public final static String SCHEMA = "GLOBAL_PROCESS_MONITOR" ;
    /**
     * TABLENAME and DCL_TABLENAME end in the same suffix and differ only in their prefix; changing
     * the suffix in one without the other breaks that pairing for any code that relies on it.
     * Because constants are inlined at compile time, dependent classes must be recompiled after a
     * change.
     */
    public final static String TABLENAME = "MCT_TASKXCTNNLN_20100428000000" ;
    /**
     * Paired with TABLENAME above; SCHEMA is declared as a separate constant rather than folded
     * into either table name, so a caller that needs a qualified name must combine them itself.
     */
    public final static String DCL_TABLENAME = "DCL_TASKXCTNNLN_20100428000000" ;

    /**
     * Takes only the event wrapper and returns nothing, unlike the three on… handlers below, which
     * also receive an MCInstanceProcessingResult to report into.
     */
    public void complete(EventWrapper eventWrapper)
    throws OMRuntimeException ;
    /**
     * The only event entry point that returns a value; the int result is the single piece of
     * outcome information a caller gets back from this method, since no processing-result object
     * is passed in.
     */
    public int updateMonitoringContext(EventWrapper eventWrapper)
    throws OMRuntimeException ;
    /**
     * Receives both the event and a caller-supplied MCInstanceProcessingResult, so an
     * implementation can record its outcome into that shared object instead of returning one; the
     * same shape is used by the next two handlers.
     */
    public void onIE_Deleted_Inline(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)
    throws OMRuntimeException;
    /**
     * Same parameter pair as the delete handler above; the caller owns the processingResult object
     * and sees whatever the implementation writes to it after the call returns.
     */
    public void onIE_State_Changed_Inline(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)
    throws OMRuntimeException;
    /**
     * Third handler with the event-plus-result signature; a caller dispatching events must choose
     * among these three and complete by name, since the parameter lists give no other distinction.
     */
    public void onOM_OnTimeEventEntry(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)
    throws OMRuntimeException;
    /**
     * C_Audit_Events is the only property typed XsInteger and the only one with increment,
     * decrement and reset operations besides get, set and create. Its group is also declared
     * get-first, whereas every M_ property group below is declared set, create, get.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger  getC_Audit_Events()throws OMRuntimeException ;
    /**
     * set and create have identical signatures here and in every group below, so a caller chooses
     * between them by name alone; nothing in the types prevents calling one where the other was
     * meant.
     */
    public void  setC_Audit_Events(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger model) throws OMRuntimeException;
    public void createC_Audit_Events(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger model) throws OMRuntimeException ;
    /**
     * decrement, increment and reset take no argument, so the step size and the reset value are
     * fixed inside the implementation rather than chosen by the caller; for example, two
     * increments followed by one decrement change the counter by the net of those fixed steps.
     */
    public void decrementC_Audit_Events() throws OMRuntimeException ;
    public void incrementC_Audit_Events() throws OMRuntimeException ;
    /**
     * Like the other counter operations, reset can throw OMRuntimeException, so a caller cannot
     * assume the counter was changed if the call fails.
     */
    public void resetC_Audit_Events() throws OMRuntimeException ;
    /**
     * From here through M_Name there are 43 property groups, each a set, create and get over one
     * Xs wrapper type; counting three declarations per property, these span 129 consecutive
     * declarations. Adding a property means adding all three methods and implementing them.
     */
    public void  setM_Aux_Last_State_Reported(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Aux_Last_State_Reported(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Aux_Last_State_Reported()throws OMRuntimeException ;
    /**
     * M_Caller_Identifier, M_Identifier and the four identifier properties further down are all
     * typed XsString, so the compiler cannot catch one identifier being passed to the wrong
     * setter.
     */
    public void  setM_Caller_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Caller_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Caller_Identifier()throws OMRuntimeException ;
    /**
     * M_Time_Started is an XsDateTime, while M_Time_Started_Xs_Format further down is a separate
     * XsString property; the two are read and written independently through their own accessors,
     * so keeping them consistent rests with whoever writes them.
     */
    public void  setM_Time_Started(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime model) throws OMRuntimeException;
    public void createM_Time_Started(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime  getM_Time_Started()throws OMRuntimeException ;
    /**
     * Plain XsString identifier for this context; distinct from getContextInstanceID and
     * getPersistentInstanceID at the end, which return numeric types.
     */
    public void  setM_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Identifier()throws OMRuntimeException ;
    /**
     * M_State_History is an XsString alongside the current M_State value further down; appending
     * to the history and setting the current state are separate calls.
     */
    public void  setM_State_History(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_State_History(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_State_History()throws OMRuntimeException ;
    /**
     * M_Time_Ended has an XsString counterpart, M_Time_Ended_Xs_Format, declared separately; the
     * boolean M_Has_Ended and M_Aux_Has_Ended_At_Least_Once are also separate properties rather
     * than values computed from this one.
     */
    public void  setM_Time_Ended(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime model) throws OMRuntimeException;
    public void createM_Time_Ended(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime  getM_Time_Ended()throws OMRuntimeException ;
    /**
     * M_Has_Ended is an XsBoolean, and so is M_Aux_Has_Ended_At_Least_Once; the interface gives no
     * operation that keeps the two in step, so an implementation must update each explicitly.
     */
    public void  setM_Has_Ended(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean model) throws OMRuntimeException;
    public void createM_Has_Ended(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean  getM_Has_Ended()throws OMRuntimeException ;
    /**
     * M_Aux_Last_Event_Timestamp pairs with M_Aux_Last_Event_Timestamp_Xs_Format and
     * M_Aux_Last_Event_Code, three properties that must be set through three calls.
     */
    public void  setM_Aux_Last_Event_Timestamp(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime model) throws OMRuntimeException;
    public void createM_Aux_Last_Event_Timestamp(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime  getM_Aux_Last_Event_Timestamp()throws OMRuntimeException ;
    /**
     * The potential-owners and work-item-update histories are XsString properties, as are the
     * current M_Potential_Owners and M_Last_Work_Item_Update values; the triggers
     * triggerT_Aux_Potential_Owners_Changed and triggerT_Aux_Work_Item_Update_Changed are declared
     * for those two areas.
     */
    public void  setM_Potential_Owners_History(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Potential_Owners_History(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Potential_Owners_History()throws OMRuntimeException ;
    public void  setM_Work_Item_Update_History(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Work_Item_Update_History(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Work_Item_Update_History()throws OMRuntimeException ;
    /**
     * M_Potential_Owners and M_Owner are both plain XsString properties with no collection type,
     * so any list of several owners is carried inside a single string value.
     */
    public void  setM_Potential_Owners(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Potential_Owners(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Potential_Owners()throws OMRuntimeException ;
    /**
     * Single-owner property, independent of M_Potential_Owners above; setting one does not, by
     * this contract, change the other.
     */
    public void  setM_Owner(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Owner(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Owner()throws OMRuntimeException ;
    /**
     * Free-text XsString property with the same set/create/get shape as the others.
     */
    public void  setM_Description(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Description(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Description()throws OMRuntimeException ;
    /**
     * XsString sibling of the XsDateTime M_Time_Ended; the two have different wrapper types, so no
     * value can be passed between their setters without conversion by the caller or
     * implementation.
     */
    public void  setM_Time_Ended_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Time_Ended_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Time_Ended_Xs_Format()throws OMRuntimeException ;
    public void  setM_Time_Started_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Time_Started_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Time_Started_Xs_Format()throws OMRuntimeException ;
    /**
     * M_Waiting_Duration is an XsDuration; M_Waiting_Duration_Full further down is an XsString
     * with its own accessors, and likewise M_Working_Duration pairs with
     * M_Working_Duration_Xs_Format and M_Total_Duration with M_Total_Duration_Xs.
     */
    public void  setM_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration model) throws OMRuntimeException;
    public void createM_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration  getM_Waiting_Duration()throws OMRuntimeException ;
    /**
     * String-typed companion of the XsDuration M_Working_Duration; note its suffix is _Xs_Format
     * while the total-duration companion below uses only _Xs, so callers must use each name
     * exactly as declared.
     */
    public void  setM_Working_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Working_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Working_Duration_Xs_Format()throws OMRuntimeException ;
    /**
     * String-typed companion of M_Total_Duration, named with the _Xs suffix rather than
     * _Xs_Format.
     */
    public void  setM_Total_Duration_Xs(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Total_Duration_Xs(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Total_Duration_Xs()throws OMRuntimeException ;
    /**
     * String-typed companion of M_Waiting_Duration, named with the _Full suffix, the third naming
     * pattern among the duration string properties.
     */
    public void  setM_Waiting_Duration_Full(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Waiting_Duration_Full(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Waiting_Duration_Full()throws OMRuntimeException ;
    /**
     * The three live durations (waiting, total, working) are XsDuration, the same type as the
     * three M_Aux_Saved_… durations below, so values can be copied between them without
     * conversion; triggerT_Aux_Save_Durations and triggerT_Aux_Clear_Saved_Durations are declared
     * for that saved set.
     */
    public void  setM_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration model) throws OMRuntimeException;
    public void createM_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration  getM_Total_Duration()throws OMRuntimeException ;
    public void  setM_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration model) throws OMRuntimeException;
    public void createM_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration  getM_Working_Duration()throws OMRuntimeException ;
    /**
     * M_State is an XsString; it sits alongside M_State_Timestamp, M_State_Timestamp_Xs_Format,
     * M_State_History, M_Aux_Last_State_Reported and M_Aux_Saved_Last_State_Reported, each written
     * through its own setter.
     */
    public void  setM_State(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_State(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_State()throws OMRuntimeException ;
    /**
     * XsString companion of M_Aux_Last_Event_Timestamp, following the same _Xs_Format naming as
     * the started, ended and state-timestamp companions.
     */
    public void  setM_Aux_Last_Event_Timestamp_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Aux_Last_Event_Timestamp_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Aux_Last_Event_Timestamp_Xs_Format()throws OMRuntimeException ;
    /**
     * Inline task-definition identifier, an XsString; separate from getParentMC, which returns the
     * parent context object itself rather than an identifier.
     */
    public void  setM_Task_Definition_Identifier_Inline(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Task_Definition_Identifier_Inline(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Task_Definition_Identifier_Inline()throws OMRuntimeException ;
    /**
     * Current work-item update value; its history is kept in M_Work_Item_Update_History above.
     */
    public void  setM_Last_Work_Item_Update(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Last_Work_Item_Update(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Last_Work_Item_Update()throws OMRuntimeException ;
    /**
     * XsString property beside the last-event timestamp properties, set independently of them.
     */
    public void  setM_Aux_Last_Event_Code(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Aux_Last_Event_Code(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Aux_Last_Event_Code()throws OMRuntimeException ;
    /**
     * M_Aux_Empty_DateTime and M_Aux_Empty_Duration are ordinary XsDateTime and XsDuration
     * properties with full set/create/get groups, so their values can be changed like any other
     * property.
     */
    public void  setM_Aux_Empty_DateTime(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime model) throws OMRuntimeException;
    public void createM_Aux_Empty_DateTime(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime  getM_Aux_Empty_DateTime()throws OMRuntimeException ;
    /**
     * Saved copy of the last reported state, an XsString like M_Aux_Last_State_Reported; copying
     * one into the other is a get followed by a set.
     */
    public void  setM_Aux_Saved_Last_State_Reported(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Aux_Saved_Last_State_Reported(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Aux_Saved_Last_State_Reported()throws OMRuntimeException ;
    /**
     * XsBoolean property separate from M_Has_Ended; the contract does not tie the two together.
     */
    public void  setM_Aux_Has_Ended_At_Least_Once(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean model) throws OMRuntimeException;
    public void createM_Aux_Has_Ended_At_Least_Once(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean  getM_Aux_Has_Ended_At_Least_Once()throws OMRuntimeException ;
    /**
     * M_State_Timestamp is an XsDateTime with an XsString counterpart,
     * M_State_Timestamp_Xs_Format, declared a few groups below.
     */
    public void  setM_State_Timestamp(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime model) throws OMRuntimeException;
    public void createM_State_Timestamp(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime  getM_State_Timestamp()throws OMRuntimeException ;
    /**
     * First of the three saved durations, all XsDuration like their live counterparts above.
     */
    public void  setM_Aux_Saved_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration model) throws OMRuntimeException;
    public void createM_Aux_Saved_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration  getM_Aux_Saved_Working_Duration()throws OMRuntimeException ;
    public void  setM_Aux_Saved_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration model) throws OMRuntimeException;
    public void createM_Aux_Saved_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration  getM_Aux_Saved_Waiting_Duration()throws OMRuntimeException ;
    public void  setM_Aux_Saved_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration model) throws OMRuntimeException;
    public void createM_Aux_Saved_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration  getM_Aux_Saved_Total_Duration()throws OMRuntimeException ;
    /**
     * Second XsDuration property of the M_Aux_Empty_ pair; see M_Aux_Empty_DateTime above.
     */
    public void  setM_Aux_Empty_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration model) throws OMRuntimeException;
    public void createM_Aux_Empty_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration  getM_Aux_Empty_Duration()throws OMRuntimeException ;
    public void  setM_State_Timestamp_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_State_Timestamp_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_State_Timestamp_Xs_Format()throws OMRuntimeException ;
    /**
     * Task definition name, an XsString property distinct from the identifier properties.
     */
    public void  setM_Task_Definition_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Task_Definition_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Task_Definition_Name()throws OMRuntimeException ;
    /**
     * M_Fault_Name and M_Fault_Message are two separate XsString properties; setting one leaves
     * the other as it was under this contract.
     */
    public void  setM_Fault_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Fault_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Fault_Name()throws OMRuntimeException ;
    public void  setM_Fault_Message(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Fault_Message(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Fault_Message()throws OMRuntimeException ;
    /**
     * M_Aux_Step_Execution_Identifier, M_Aux_Task_Execution_Identifier and the two M_Related_…
     * identifiers are all XsString, like the other identifiers; only their names tell them apart.
     */
    public void  setM_Aux_Step_Execution_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Aux_Step_Execution_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Aux_Step_Execution_Identifier()throws OMRuntimeException ;
    public void  setM_Aux_Task_Execution_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Aux_Task_Execution_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Aux_Task_Execution_Identifier()throws OMRuntimeException ;
    public void  setM_Related_Process_Execution_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Related_Process_Execution_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Related_Process_Execution_Identifier()throws OMRuntimeException ;
    public void  setM_Related_Task_Execution_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Related_Task_Execution_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Related_Task_Execution_Identifier()throws OMRuntimeException ;
    /**
     * Last of the 43 property groups.
     */
    public void  setM_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException;
    public void createM_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString model) throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString  getM_Name()throws OMRuntimeException ;
    /**
     * Fifty fireMapMap methods follow, each void and each taking a List of SituationReference;
     * since they return nothing, a caller sees their effect through this context's state or the
     * list it passed in.
     */
    public void fireMapMap_2459(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2438(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2460(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2442(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2461(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2498(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2454(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2453(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2462(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2439(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2480(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2447(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2463(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2464(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2465(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2456(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2448(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2443(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2449(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2458(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2450(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2457(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2444(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2451(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2445(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    /**
     * Declaration order among these methods does not follow their numeric suffixes; in an
     * interface that order has no effect on behaviour, so a caller must look methods up by exact
     * name.
     */
    public void fireMapMap_2518(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2466(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2467(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2440(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2522(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2523(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2455(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2446(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2526(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2527(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2528(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2529(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2530(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2531(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2532(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2452(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2534(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2468(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2469(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2470(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2471(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2472(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2441(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2473(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    public void fireMapMap_2474(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationReferences) throws OMRuntimeException;
    /**
     * Three fireMapMap methods take no argument and return an XmlDocumentFragment, unlike the
     * fifty void list-taking ones above; the caller receives the fragment as the result.
     */
    public XmlDocumentFragment fireMapMap_2543() throws OMRuntimeException ;
    public XmlDocumentFragment fireMapMap_2544() throws OMRuntimeException ;
    public XmlDocumentFragment fireMapMap_2545() throws OMRuntimeException ;
    /**
     * Eleven trigger… methods share one shape: two SituationReference lists, named for newly fired
     * and obsolete situations, plus the MCInstanceProcessingResult, and each returns an XsBoolean
     * result to the caller.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Update_Aggregate_Durations(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> newSituationFiredReference, java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> obsoleteSituationFiredReference, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult processingResult)
    throws OMRuntimeException;
    /**
     * Same trigger signature; declared for the work-item-update area, matching the
     * M_Last_Work_Item_Update and M_Work_Item_Update_History properties.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Work_Item_Update_Changed(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> newSituationFiredReference, java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> obsoleteSituationFiredReference, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult processingResult)
    throws OMRuntimeException;
    /**
     * Same trigger signature as the others; its name carries the _Inline suffix shared with the
     * event handlers above.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Inline_Task_Escalation(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> newSituationFiredReference, java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> obsoleteSituationFiredReference, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult processingResult)
    throws OMRuntimeException;
    /**
     * Same trigger signature, declared for the potential-owners area alongside M_Potential_Owners
     * and its history.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Potential_Owners_Changed(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> newSituationFiredReference, java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> obsoleteSituationFiredReference, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult processingResult)
    throws OMRuntimeException;
    /**
     * triggerT_Aux_Never is the only trigger with NextEvalTime_1 accessors, and one of four (with
     * Retried, Started and Ended) that also has LastEvaluation accessors for a stored XsBoolean
     * result.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Never(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> newSituationFiredReference, java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> obsoleteSituationFiredReference, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult processingResult)
    throws OMRuntimeException;
    /**
     * Stores an XsBoolean under the parameter name ifExpressionResult; it has the same type as the
     * trigger's return value, so a trigger result can be stored here directly.
     */
    public void setLastEvaluationT_Aux_Never(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean ifExpressionResult)
    throws OMRuntimeException ;
    /**
     * Same signature as the setter above; the choice between set and create is made by name alone,
     * as with the property groups.
     */
    public void createLastEvaluationT_Aux_Never(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean ifExpressionResult)
    throws OMRuntimeException ;
    /**
     * Returns the stored XsBoolean; callers can compare it with a new trigger result to see
     * whether the value changed between evaluations.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Aux_Never()
    throws OMRuntimeException ;
    /**
     * getNextEvalTime_1T_Aux_Never returns an XsDateTime, the only scheduling-time accessor among
     * the triggers in this interface.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getNextEvalTime_1T_Aux_Never()
    throws OMRuntimeException ;
    /**
     * Sets the XsDateTime read by the getter above; create… below has the identical signature.
     */
    public void setNextEvalTime_1T_Aux_Never(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime timestamp)
    throws OMRuntimeException ;
    public void createNextEvalTime_1T_Aux_Never(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime timestamp)
    throws OMRuntimeException ;
    /**
     * triggerT_Aux_Clear_Saved_Durations and triggerT_Aux_Save_Durations are the two triggers
     * declared for the M_Aux_Saved_… duration properties; neither has LastEvaluation accessors.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Clear_Saved_Durations(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> newSituationFiredReference, java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> obsoleteSituationFiredReference, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult processingResult)
    throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Save_Durations(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> newSituationFiredReference, java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> obsoleteSituationFiredReference, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult processingResult)
    throws OMRuntimeException;
    /**
     * Same trigger signature; declared beside the M_Aux_Last_State_Reported and
     * M_Aux_Saved_Last_State_Reported properties and has no LastEvaluation accessors.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Reported_State_Changed(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> newSituationFiredReference, java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> obsoleteSituationFiredReference, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult processingResult)
    throws OMRuntimeException;
    /**
     * Retried, together with Started and Ended below, has a set/create/get group for its last
     * XsBoolean evaluation.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Retried(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> newSituationFiredReference, java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> obsoleteSituationFiredReference, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult processingResult)
    throws OMRuntimeException;
    public void setLastEvaluationT_Aux_Retried(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean ifExpressionResult)
    throws OMRuntimeException ;
    public void createLastEvaluationT_Aux_Retried(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean ifExpressionResult)
    throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Aux_Retried()
    throws OMRuntimeException ;
    /**
     * Trigger with a stored last evaluation, like Retried above.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Started(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> newSituationFiredReference, java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> obsoleteSituationFiredReference, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult processingResult)
    throws OMRuntimeException;
    public void setLastEvaluationT_Aux_Started(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean ifExpressionResult)
    throws OMRuntimeException ;
    public void createLastEvaluationT_Aux_Started(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean ifExpressionResult)
    throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Aux_Started()
    throws OMRuntimeException ;
    /**
     * Trigger with a stored last evaluation; its name matches the M_Has_Ended and M_Time_Ended
     * properties.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Ended(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> newSituationFiredReference, java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> obsoleteSituationFiredReference, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult processingResult)
    throws OMRuntimeException;
    public void setLastEvaluationT_Aux_Ended(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean ifExpressionResult)
    throws OMRuntimeException ;
    public void createLastEvaluationT_Aux_Ended(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean ifExpressionResult)
    throws OMRuntimeException ;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Aux_Ended()
    throws OMRuntimeException ;
    /**
     * Returns the parent as a BaseTask_Definition_Inline, a more specific type than
     * BaseMonitoringContextInterface, so callers can reach that interface's members without a
     * cast.
     */
    public BaseTask_Definition_Inline getParentMC()
    throws OMRuntimeException ;
    /**
     * Returns children typed only as BaseMonitoringContextInterface, the supertype of this
     * interface, so callers must cast to use anything beyond that supertype; the name restricts
     * the result to non-terminated children.
     */
    public java.util.Collection<com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface> getAllNonTerminatedChildren()
    throws OMRuntimeException ;
    /**
     * No-argument shortcut beside setIsReadyForDeletion below; it takes no value, while the
     * general setter accepts any XsBoolean.
     */
    public void setIsReadyForDeletionWrapperToTrue()
    throws OMRuntimeException ;
    /**
     * Returns the flag as an XsBoolean wrapper rather than a primitive, matching the type accepted
     * by setIsReadyForDeletion.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getIsReadyForDeletion()
    throws OMRuntimeException ;
    public void setIsReadyForDeletion(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean aBoolean)
    throws OMRuntimeException ;
    /**
     * Termination time has both a getter and a setter, while creation time below has only a getter
     * in this interface.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getTerminationTime()
    throws OMRuntimeException ;
    public void setTerminationTime(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value)
    throws OMRuntimeException ;
    /**
     * No setter for creation time is declared here, so through this contract the value can be read
     * but not changed.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getCreationTime()
    throws OMRuntimeException ;
    /**
     * Returns the context instance id as an XsInteger wrapper, unlike getPersistentInstanceID,
     * which returns a primitive long; they are separate accessors with different types.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getContextInstanceID()
    throws OMRuntimeException ;
    /**
     * One of only two members without a throws clause, so a caller need not handle
     * OMRuntimeException as a declared exception here.
     */
    public com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata getStaticMCInstanceMetadata();
    /**
     * Returns a primitive long, so unlike the wrapper-returning getters it cannot yield null; it
     * also declares no exception.
     */
    public long getPersistentInstanceID();
}
