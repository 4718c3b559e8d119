/*
 * Declares the contract for this monitoring context: the six event handlers, the two maps,
 * accessors for the instance ID metric, the termination and deletion state, and the storage names
 * for the context. The abstract bean in this package implements the handlers, the maps, complete
 * and terminate, and calls the metric setter, updateMonitoringContext and the termination and
 * deletion setters declared here.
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

public interface BaseCommentVdaEcrFullTrackBP extends BaseMonitoringContextInterface  {
	/**
	 * SCHEMA and DCL_TABLENAME reappear as literals in the bean's StaticMCInstanceMetadata, so a
	 * change here must also be made there.
	 */
	public static final String SCHEMA = "ENGINEERINGCHANGEREQSTMMDL";
	public static final String TABLENAME = "MCT_CMMNTVDCRFL_20090706125716";
	public static final String DCL_TABLENAME = "DCL_CMMNTVDCRFL_20090706125716";
	
	/**
	 * The bean implements complete as a single call to updateMonitoringContext with the same
	 * event.
	 */
	public void complete(EventWrapper event) throws OMRuntimeException;
		
	public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException;
	
	// Event Handler for IE:CommentVdaEcrFullTrackBPENTRY
	public void onIE_CommentVdaEcrFullTrackBPENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException;
	
	// Event Handler for IE:CommentVdaEcrFullTrackBPRESTARTED
	public void onIE_CommentVdaEcrFullTrackBPRESTARTED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException;
	
	// Event Handler for IE:CommentVdaEcrFullTrackBPEXIT
	public void onIE_CommentVdaEcrFullTrackBPEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException;
	
	// Event Handler for IE:CommentVdaEcrFullTrackBPEV_RECEIVED
	public void onIE_CommentVdaEcrFullTrackBPEV_RECEIVED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException;
	
	// Event Handler for IE:ReceiveEXIT
	public void onIE_ReceiveEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException;
	
	// Event Handler for IE:ReplyEXIT
	public void onIE_ReplyEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException;
	
	
	
	
	
	
						
		/**
		 * Both maps call this setter with the ECSCurrentID text they read from the current event.
		 */
		public void setM_CommentVdaEcrFullTrackBP_Instance_ID (XsString newValue) throws OMRuntimeException;
		public void createM_CommentVdaEcrFullTrackBP_Instance_ID (XsString newValue) throws OMRuntimeException;
		public XsString getM_CommentVdaEcrFullTrackBP_Instance_ID () throws OMRuntimeException;

		
	/**
	 * The ENTRY handler runs map 139 and the RESTARTED handler runs map 140; neither map adds
	 * anything to the list it receives.
	 */
	public void fireMapMap_139(List<SituationReference> situationList) throws OMRuntimeException;
	public void fireMapMap_140(List<SituationReference> situationList) throws OMRuntimeException;

	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;

	/**
	 * terminate calls setTerminationTime and then setIsReadyForDeletionWrapperToTrue, after
	 * terminateTimers.
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
	public void setIsReadyForDeletion(XsBoolean newValue) throws OMRuntimeException;

	public XsDateTime getTerminationTime() throws OMRuntimeException;
	public void setTerminationTime(XsDateTime newValue) throws OMRuntimeException;
	
	public XsDateTime getCreationTime() throws OMRuntimeException;

	public XsInteger getContextInstanceID() throws OMRuntimeException;
	
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	
	/**
	 * getInstanceID, the logged MCIID and the metadata mciID all come from this value.
	 */
	public long getPersistentInstanceID();
	
	
}
