/*
 * Declares the contract for the model's second monitoring context: handlers for its inbound
 * events, two string metrics, numbered maps, two triggers and lifecycle queries. It extends
 * BaseMonitoringContextInterface, holds only declarations and has no clocks. Its lifecycle methods
 * repeat those of BaseNew_Account_Opening one for one. Its maps and triggers take the same
 * SituationReference lists and MCInstanceProcessingResult argument as those in
 * BaseNew_Account_Opening.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;

import java.util.Collection;
import java.util.List;

public interface BaseSubmit__X0026__Accept_Arrangement extends BaseMonitoringContextInterface
{
	/**
	 * Same schema string as BaseNew_Account_Opening, with table names of its own that share the
	 * model's digit suffix.
	 */
	public final String SCHEMA = "NEWACCOUNTOPENINGMM";
	public final String TABLENAME = "MCT_SBMTX0026CC_20100324201824";
	public final String DCL_TABLENAME = "DCL_SBMTX0026CC_20100324201824";
	
	/**
	 * Takes only the event, unlike the on handlers, which also get the processing result.
	 */
	public void complete(EventWrapper msg) throws OMRuntimeException;
	
	public int updateMonitoringContext(EventWrapper msg) throws OMRuntimeException;

	/**
	 * Four steps have ENTRY/EXIT handler pairs. The top-level process has only EXIT and ReplyEXIT
	 * handlers.
	 */
	public void onIE_Submit__X0026__Accept_ArrangementEXIT(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Retrieve_Customer_DetailsENTRY(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Retrieve_Customer_DetailsEXIT(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Check_OFACENTRY(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Check_OFACEXIT(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Evaluate_Customer_RiskENTRY(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Evaluate_Customer_RiskEXIT(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Ensure_KYC_NormsENTRY(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Ensure_KYC_NormsEXIT(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	/**
	 * These handlers have the same names as the Notify_Customer handlers in
	 * BaseNew_Account_Opening. They are declared separately because neither interface extends the
	 * other.
	 */
	public void onIE_Notify_CustomerENTRY(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Notify_CustomerEXIT(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public void onIE_Submit__X0026__Accept_ArrangementReplyEXIT(EventWrapper msg, MCInstanceProcessingResult result)
		throws OMRuntimeException;

	/**
	 * Both metrics here are XsString and each has set, create and get accessors.
	 */
	public void setM_Submit__X0026__Accept_Arrangement_Instance_ID(XsString m_submit__x0026__accept_arrangement_instance_id)
		throws OMRuntimeException;
	public void createM_Submit__X0026__Accept_Arrangement_Instance_ID(XsString m_submit__x0026__accept_arrangement_instance_id)
		throws OMRuntimeException;
	public XsString getM_Submit__X0026__Accept_Arrangement_Instance_ID( )
		throws OMRuntimeException;
	public void setM_Notification_Message(XsString m_notification_message)
		throws OMRuntimeException;
	public void createM_Notification_Message(XsString m_notification_message)
		throws OMRuntimeException;
	public XsString getM_Notification_Message( )
		throws OMRuntimeException;
	

	/**
	 * Six maps, numbered 0 to 5 and declared out of numeric order, take an index list and return
	 * void, so any effect is a side effect.
	 */
	public void fireMapMap_0(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_3(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_4(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_2(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_1(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	public void fireMapMap_5(List<SituationReference> sourceIndexEntries)
		throws OMRuntimeException;
	/**
	 * Maps 12 and 13 take no arguments and return an XmlDocumentFragment instead of void.
	 */
	public XmlDocumentFragment  fireMapMap_12()
		throws OMRuntimeException;
	public XmlDocumentFragment  fireMapMap_13()
		throws OMRuntimeException;
	
	/**
	 * Each trigger takes source and alias index lists plus the processing result and returns an
	 * XsBoolean.
	 */
	public XsBoolean triggerT_Notify_Customer_Trigger(List<SituationReference> sourceIndexEntries, 
		List<SituationReference> sourceAliasIndexEntries, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	public XsBoolean triggerT_Termination_Trigger(List<SituationReference> sourceIndexEntries, 
		List<SituationReference> sourceAliasIndexEntries, MCInstanceProcessingResult result)
		throws OMRuntimeException;
	
	/**
	 * Children are typed as the base interface, so reaching members declared here needs a cast.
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

	public XsDateTime getTerminationTime( )
		throws OMRuntimeException;
	public void setTerminationTime(XsDateTime terminationTime)
		throws OMRuntimeException;
	/**
	 * Creation time has only a getter here, while termination time can also be set.
	 */
	public XsDateTime getCreationTime( )
		throws OMRuntimeException;

	public XsInteger getContextInstanceID( )
		throws OMRuntimeException;
	
	/**
	 * This method and getPersistentInstanceID declare no OMRuntimeException, unlike every other
	 * member here.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

	public long getPersistentInstanceID();
}
