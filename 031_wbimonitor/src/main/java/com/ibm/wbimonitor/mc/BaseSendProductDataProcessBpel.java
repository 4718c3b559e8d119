/*
 * Declares the contract for one monitoring context, with constants naming a database schema and
 * two tables. It also declares paired entry and exit handlers for the process, a receive step and
 * a reply step, and accessors for an instance ID string and a receive timestamp. Lifecycle
 * accessors cover creation, termination and deletion. The interface holds no instance state, so
 * every value behind these accessors comes from an implementing class.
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

import java.util.Collection;
import java.util.List;

public interface BaseSendProductDataProcessBpel extends BaseMonitoringContextInterface {
	/**
	 * Interface fields are implicitly public, static and final, so each constant here is one
	 * shared compile-time string.
	 */
	public static final String SCHEMA = "PRODUCTDATAEXCHANGEMMODEL";
	public static final String TABLENAME = "MCT_SNDPRDCTDTP_20091027201113";
	public static final String DCL_TABLENAME = "DCL_SNDPRDCTDTP_20091027201113";
	
	/**
	 * Every method from here through the deletion and termination accessors may throw the
	 * unchecked OMRuntimeException.
	 */
	public void complete(EventWrapper EW) throws OMRuntimeException;
	public int updateMonitoringContext(EventWrapper EW) throws OMRuntimeException;
	/**
	 * Each handler takes the wrapped event together with a processing-result object.
	 */
	public void onIE_SendProductDataProcessBpelENTRY(EventWrapper EW,MCInstanceProcessingResult MCIPR) throws OMRuntimeException;
	public void onIE_SendProductDataProcessBpelEXIT(EventWrapper EW,MCInstanceProcessingResult MCIPR) throws OMRuntimeException;
	public void onIE_ReceiveENTRY(EventWrapper EW,MCInstanceProcessingResult MCIPR) throws OMRuntimeException;
	public void onIE_ReceiveEXIT(EventWrapper EW,MCInstanceProcessingResult MCIPR) throws OMRuntimeException;
	public void onIE_ReplyENTRY(EventWrapper EW,MCInstanceProcessingResult MCIPR) throws OMRuntimeException;
	public void onIE_ReplyEXIT(EventWrapper EW,MCInstanceProcessingResult MCIPR) throws OMRuntimeException;
	/**
	 * Each metric has a set, a create and a get method, typed XsString for the ID and XsDateTime
	 * for the receive time.
	 */
	public void setM_SendProductDataProcessBpel_Instance_ID(XsString M_SendProductDataProcessBpel_Instance_ID) throws OMRuntimeException;
	public void createM_SendProductDataProcessBpel_Instance_ID(XsString M_SendProductDataProcessBpel_Instance_ID) throws OMRuntimeException;
	public XsString getM_SendProductDataProcessBpel_Instance_ID() throws OMRuntimeException;
	public void setM_Receive_Time(XsDateTime M_Receive_Time) throws OMRuntimeException;
	public void createM_Receive_Time(XsDateTime M_Receive_Time) throws OMRuntimeException;
	public XsDateTime getM_Receive_Time() throws OMRuntimeException;
	/**
	 * Both map methods take the same list of situation references.
	 */
	public void fireMapMap_170(List<SituationReference> situationHandles) throws OMRuntimeException;
	public void fireMapMap_171(List<SituationReference> situationHandles) throws OMRuntimeException;
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;
	/**
	 * Unlike the setter below, this takes no argument.
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException;
	public XsDateTime getTerminationTime() throws OMRuntimeException;
	public void setTerminationTime(XsDateTime terminationTime) throws OMRuntimeException;
	public XsDateTime getCreationTime() throws OMRuntimeException;
	public XsInteger getContextInstanceID() throws OMRuntimeException;
	/**
	 * These two methods, unlike all the others, declare no OMRuntimeException, and return plain
	 * values rather than Xs-typed wrappers.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	public long getPersistentInstanceID();
}
