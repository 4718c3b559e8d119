/*
 * Declares the contract for one monitoring context of this model. It covers handlers for inbound
 * events, two start/stop clocks, typed metric accessors, numbered maps, three triggers and
 * lifecycle queries. It extends BaseMonitoringContextInterface and holds only declarations, so all
 * behaviour, including the order in which handlers, maps and triggers run, is left to
 * implementations. Handlers and triggers share an MCInstanceProcessingResult argument, and maps
 * and triggers receive lists of SituationReference entries.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;

import java.util.Collection;
import java.util.List;

public interface BaseNew_Account_Opening extends BaseMonitoringContextInterface
{
	/**
	 * Interface fields are implicitly static, so these constants are read without an instance.
	 * SCHEMA is the same string as in BaseSubmit__X0026__Accept_Arrangement, while each interface
	 * has its own table names.
	 */
	public final String SCHEMA = "NEWACCOUNTOPENINGMM";
	/**
	 * Carries the same digit suffix as DCL_TABLENAME and as the version and PREFIX set in
	 * MonitoringModel.
	 */
	public final String TABLENAME = "MCT_NEWCCNTPNNG_20100324201824";
	public final String DCL_TABLENAME = "DCL_NEWCCNTPNNG_20100324201824";
	
	/**
	 * Takes only the event, unlike the on handlers, which also receive a processing result.
	 */
	public void complete(EventWrapper msg) throws OMRuntimeException;
	
	/**
	 * Returns an int whose meaning this interface does not fix, so callers depend on the
	 * implementation for it.
	 */
	public int updateMonitoringContext(EventWrapper msg) throws OMRuntimeException;

	/**
	 * Six steps have ENTRY/EXIT handler pairs. The top-level process has only EXIT and ReplyEXIT
	 * handlers, and the approval-path event has a single handler.
	 */
	public void onIE_New_Account_OpeningEXIT(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Add_ApplicantENTRY(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Add_ApplicantEXIT(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Decide_ApplicationENTRY(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Decide_ApplicationEXIT(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Configure_Product_ENTRY(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Configure_Product_EXIT(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Submit_And_Accept_ArrangementENTRY(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Submit_And_Accept_ArrangementEXIT(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Activate_ArrangementENTRY(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Activate_ArrangementEXIT(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Notify_CustomerENTRY(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Notify_CustomerEXIT(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_New_Account_OpeningReplyEXIT(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	/**
	 * The only handler without an ENTRY or EXIT suffix.
	 */
	public void onIE_Approval_Path_Initiated_Event(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;

	/**
	 * Each clock exposes three values: accumulated duration, last start time and its own duration.
	 * Each value has get, set and create accessors, and the clock also has start, stop and reset
	 * controls.
	 */
	public XsDuration getAccumulatedSW_Turnaround_Time_Clock( )
		throws OMRuntimeException;
	public void setAccumulatedSW_Turnaround_Time_Clock(XsDuration accumulatedtime)
		throws OMRuntimeException;
	public void createAccumulatedSW_Turnaround_Time_Clock(XsDuration accumulatedtime)
		throws OMRuntimeException;
	
	public XsDateTime getLastStartedSW_Turnaround_Time_Clock( )
		throws OMRuntimeException;
	public void setLastStartedSW_Turnaround_Time_Clock(XsDateTime laststarted)
		throws OMRuntimeException;
	public void createLastStartedSW_Turnaround_Time_Clock(XsDateTime laststarted)
		throws OMRuntimeException;

	/**
	 * Unlike the last-start value, which is an XsDateTime, this value and the accumulated one are
	 * XsDuration.
	 */
	public XsDuration getSW_Turnaround_Time_Clock( )
		throws OMRuntimeException;
	public void setSW_Turnaround_Time_Clock(XsDuration accumulatedtime)
		throws OMRuntimeException;
	public void createSW_Turnaround_Time_Clock(XsDuration accumulatedtime)
		throws OMRuntimeException;

	/**
	 * Start, stop and reset take no arguments, so any time they record comes from the
	 * implementation, not from the caller.
	 */
	public void startSW_Turnaround_Time_Clock()
		throws OMRuntimeException;	
	public void stopSW_Turnaround_Time_Clock()
		throws OMRuntimeException;	
	public void resetSW_Turnaround_Time_Clock()
		throws OMRuntimeException;

	/**
	 * Has the same nine accessors and three controls as SW_Turnaround_Time_Clock, with the same
	 * value types.
	 */
	public XsDuration getAccumulatedSW_Process_Time_Clock( )
		throws OMRuntimeException;
	public void setAccumulatedSW_Process_Time_Clock(XsDuration accumulatedtime)
		throws OMRuntimeException;
	public void createAccumulatedSW_Process_Time_Clock(XsDuration accumulatedtime)
		throws OMRuntimeException;
	
	public XsDateTime getLastStartedSW_Process_Time_Clock( )
		throws OMRuntimeException;
	public void setLastStartedSW_Process_Time_Clock(XsDateTime laststarted)
		throws OMRuntimeException;
	public void createLastStartedSW_Process_Time_Clock(XsDateTime laststarted)
		throws OMRuntimeException;

	public XsDuration getSW_Process_Time_Clock( )
		throws OMRuntimeException;
	public void setSW_Process_Time_Clock(XsDuration accumulatedtime)
		throws OMRuntimeException;
	public void createSW_Process_Time_Clock(XsDuration accumulatedtime)
		throws OMRuntimeException;

	public void startSW_Process_Time_Clock()
		throws OMRuntimeException;	
	public void stopSW_Process_Time_Clock()
		throws OMRuntimeException;	
	public void resetSW_Process_Time_Clock()
		throws OMRuntimeException;

	/**
	 * Each metric has set, create and get accessors with one value type. Twenty-one of the 24
	 * metrics are XsString, Application_Date is XsDate, and Is_STP and Is_Processed are XsInteger.
	 */
	public void setM_New_Account_Opening_Instance_ID(XsString m_new_account_opening_instance_id)
		throws OMRuntimeException;
	public void createM_New_Account_Opening_Instance_ID(XsString m_new_account_opening_instance_id)
		throws OMRuntimeException;
	public XsString getM_New_Account_Opening_Instance_ID( )
		throws OMRuntimeException;
	public void setM_Add_Applicant_Process(XsString m_add_applicant_process)
		throws OMRuntimeException;
	public void createM_Add_Applicant_Process(XsString m_add_applicant_process)
		throws OMRuntimeException;
	public XsString getM_Add_Applicant_Process( )
		throws OMRuntimeException;
	public void setM_Decide_Application(XsString m_decide_application)
		throws OMRuntimeException;
	public void createM_Decide_Application(XsString m_decide_application)
		throws OMRuntimeException;
	public XsString getM_Decide_Application( )
		throws OMRuntimeException;
	public void setM_Configure_Product_Process(XsString m_configure_product_process)
		throws OMRuntimeException;
	public void createM_Configure_Product_Process(XsString m_configure_product_process)
		throws OMRuntimeException;
	public XsString getM_Configure_Product_Process( )
		throws OMRuntimeException;
	public void setM_Submit_And_Arrangement_Process(XsString m_submit_and_arrangement_process)
		throws OMRuntimeException;
	public void createM_Submit_And_Arrangement_Process(XsString m_submit_and_arrangement_process)
		throws OMRuntimeException;
	public XsString getM_Submit_And_Arrangement_Process( )
		throws OMRuntimeException;
	public void setM_Activate_Arrangement_Process(XsString m_activate_arrangement_process)
		throws OMRuntimeException;
	public void createM_Activate_Arrangement_Process(XsString m_activate_arrangement_process)
		throws OMRuntimeException;
	public XsString getM_Activate_Arrangement_Process( )
		throws OMRuntimeException;
	public void setM_Notify_Customer_Process(XsString m_notify_customer_process)
		throws OMRuntimeException;
	public void createM_Notify_Customer_Process(XsString m_notify_customer_process)
		throws OMRuntimeException;
	public XsString getM_Notify_Customer_Process( )
		throws OMRuntimeException;
	public void setM_Initiation_By_Role(XsString m_initiation_by_role)
		throws OMRuntimeException;
	public void createM_Initiation_By_Role(XsString m_initiation_by_role)
		throws OMRuntimeException;
	public XsString getM_Initiation_By_Role( )
		throws OMRuntimeException;
	public void setM_Accepted_OR_Rejected_Value(XsString m_accepted_or_rejected_value)
		throws OMRuntimeException;
	public void createM_Accepted_OR_Rejected_Value(XsString m_accepted_or_rejected_value)
		throws OMRuntimeException;
	public XsString getM_Accepted_OR_Rejected_Value( )
		throws OMRuntimeException;
	public void setM_Verification_Status(XsString m_verification_status)
		throws OMRuntimeException;
	public void createM_Verification_Status(XsString m_verification_status)
		throws OMRuntimeException;
	public XsString getM_Verification_Status( )
		throws OMRuntimeException;
	public void setM_Application_Number(XsString m_application_number)
		throws OMRuntimeException;
	public void createM_Application_Number(XsString m_application_number)
		throws OMRuntimeException;
	public XsString getM_Application_Number( )
		throws OMRuntimeException;
	/**
	 * The only date-valued metric. It takes XsDate, whereas the clocks and lifecycle times use
	 * XsDateTime.
	 */
	public void setM_Application_Date(XsDate m_application_date)
		throws OMRuntimeException;
	public void createM_Application_Date(XsDate m_application_date)
		throws OMRuntimeException;
	public XsDate getM_Application_Date( )
		throws OMRuntimeException;
	public void setM_Customer_Id(XsString m_customer_id)
		throws OMRuntimeException;
	public void createM_Customer_Id(XsString m_customer_id)
		throws OMRuntimeException;
	public XsString getM_Customer_Id( )
		throws OMRuntimeException;
	public void setM_Account_Type(XsString m_account_type)
		throws OMRuntimeException;
	public void createM_Account_Type(XsString m_account_type)
		throws OMRuntimeException;
	public XsString getM_Account_Type( )
		throws OMRuntimeException;
	public void setM_First_Name(XsString m_first_name)
		throws OMRuntimeException;
	public void createM_First_Name(XsString m_first_name)
		throws OMRuntimeException;
	public XsString getM_First_Name( )
		throws OMRuntimeException;
	public void setM_Last_Name(XsString m_last_name)
		throws OMRuntimeException;
	public void createM_Last_Name(XsString m_last_name)
		throws OMRuntimeException;
	public XsString getM_Last_Name( )
		throws OMRuntimeException;
	public void setM_Customer_Name(XsString m_customer_name)
		throws OMRuntimeException;
	public void createM_Customer_Name(XsString m_customer_name)
		throws OMRuntimeException;
	public XsString getM_Customer_Name( )
		throws OMRuntimeException;
	/**
	 * One of the two XsInteger metrics, so callers must build an XsInteger here, not an XsString.
	 */
	public void setM_Is_STP(XsInteger m_is_stp)
		throws OMRuntimeException;
	public void createM_Is_STP(XsInteger m_is_stp)
		throws OMRuntimeException;
	public XsInteger getM_Is_STP( )
		throws OMRuntimeException;
	public void setM_Is_Processed(XsInteger m_is_processed)
		throws OMRuntimeException;
	public void createM_Is_Processed(XsInteger m_is_processed)
		throws OMRuntimeException;
	public XsInteger getM_Is_Processed( )
		throws OMRuntimeException;
	public void setM_Application_Status(XsString m_application_status)
		throws OMRuntimeException;
	public void createM_Application_Status(XsString m_application_status)
		throws OMRuntimeException;
	public XsString getM_Application_Status( )
		throws OMRuntimeException;
	public void setM_Account_Number(XsString m_account_number)
		throws OMRuntimeException;
	public void createM_Account_Number(XsString m_account_number)
		throws OMRuntimeException;
	public XsString getM_Account_Number( )
		throws OMRuntimeException;
	/**
	 * BaseSubmit__X0026__Accept_Arrangement also declares Notification_Message with the same
	 * XsString type. Each interface declares it separately, as neither extends the other.
	 */
	public void setM_Notification_Message(XsString m_notification_message)
		throws OMRuntimeException;
	public void createM_Notification_Message(XsString m_notification_message)
		throws OMRuntimeException;
	public XsString getM_Notification_Message( )
		throws OMRuntimeException;
	public void setM_State(XsString m_state)
		throws OMRuntimeException;
	public void createM_State(XsString m_state)
		throws OMRuntimeException;
	public XsString getM_State( )
		throws OMRuntimeException;
	public void setM_LOB(XsString m_lob)
		throws OMRuntimeException;
	public void createM_LOB(XsString m_lob)
		throws OMRuntimeException;
	public XsString getM_LOB( )
		throws OMRuntimeException;
	

	/**
	 * Thirty-five maps take a list of SituationReference entries and return void, so any effect
	 * they have is a side effect. They are numbered 29 to 61 plus 90 and 91 and are declared out
	 * of numeric order; declaration order in an interface sets no call order.
	 */
	public void fireMapMap_42(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_48(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_54(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_45(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_29(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_58(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_30(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_32(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_43(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_44(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_46(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_47(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_49(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_50(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_55(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_56(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_59(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_61(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_31(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_51(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_52(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_33(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_34(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_35(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_36(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_37(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_38(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_40(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_90(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_91(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_53(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_57(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_60(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_39(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_41(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	/**
	 * The one map with no arguments. It returns an XmlDocumentFragment, while every other map here
	 * returns void.
	 */
	public XmlDocumentFragment  fireMapMap_97()
		throws OMRuntimeException;
	
	/**
	 * Each trigger takes a source index list, an alias index list and the same processing result
	 * object the on handlers receive, and answers with an XsBoolean.
	 */
	public XsBoolean triggerT_Proessing_Completed_Trigger(List<SituationReference> sourceIndexEntries, 
		List<SituationReference> sourceAliasIndexEntries, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public XsBoolean triggerT_Verification_Flow_Initiated(List<SituationReference> sourceIndexEntries, 
		List<SituationReference> sourceAliasIndexEntries, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public XsBoolean triggerT_Notify_Customer_Exit_Trigger(List<SituationReference> sourceIndexEntries, 
		List<SituationReference> sourceAliasIndexEntries, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	
	/**
	 * Children are typed as the base interface, so a caller needs a cast to reach members declared
	 * only here.
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
		throws OMRuntimeException;
	
	/**
	 * Takes no argument, unlike setIsReadyForDeletion, which accepts any XsBoolean.
	 */
	public void setIsReadyForDeletionWrapperToTrue()
		throws OMRuntimeException;
	public XsBoolean getIsReadyForDeletion()
		throws OMRuntimeException;
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion)
		throws OMRuntimeException;

	/**
	 * Termination time has a getter and a setter, while creation time is read-only here.
	 */
	public XsDateTime getTerminationTime( )
		throws OMRuntimeException;
	public void setTerminationTime(XsDateTime terminationTime)
		throws OMRuntimeException;
	public XsDateTime getCreationTime( )
		throws OMRuntimeException;

	/**
	 * Returns an XsInteger and may throw, whereas getPersistentInstanceID returns a primitive
	 * long. The interface does not say how the two identifiers relate.
	 */
	public XsInteger getContextInstanceID( )
		throws OMRuntimeException;
	
	/**
	 * This method and getPersistentInstanceID are the only members that declare no
	 * OMRuntimeException.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

	public long getPersistentInstanceID();
}
