/*
 * Declares what a monitoring context whose elements hold a time, an escalation value, a
 * time-format string and a principal offers to the event processing code. Events reach it wrapped
 * in an EventWrapper through complete, updateMonitoringContext or a single inbound-event handler.
 * Each element is read and written through typed methods, four numbered map methods each take a
 * list of SituationReference, and getParentMC ties each instance to a BaseStep_Execution context.
 * Lifecycle methods expose creation and termination times, the deletion flag and two instance
 * identifiers.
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

public interface BaseStep_Execution_Escalation_History extends BaseMonitoringContextInterface {
	
	/**
	 * Interface fields are implicitly public, static and final, so these names are constants
	 * shared by every implementation and can be read without an instance.
	 */
	final String SCHEMA = "GLOBAL_PROCESS_MONITOR";
	final String TABLENAME = "MCT_STPXCTNSCLT_20100428000000";
	final String DCL_TABLENAME = "DCL_STPXCTNSCLT_20100428000000";
	
	// Wrapper Methods
	
	public void complete(EventWrapper wrapper) throws OMRuntimeException;
	/**
	 * Returns an int where the other two event methods return void; the interface leaves the
	 * meaning of the number to the implementation.
	 */
	public int updateMonitoringContext(EventWrapper wrapper) throws OMRuntimeException;
	/**
	 * Receives the caller's MCInstanceProcessingResult and returns nothing, so its outcome can
	 * reach the caller only through that object, the context's own state or a thrown
	 * OMRuntimeException.
	 */
	public void onIE_Aux_Report_Escalation(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;
	
	// Element Methods
	public void setM_Time(XsDateTime m_Time) throws OMRuntimeException;
	/**
	 * Each element has a set, a create and a get method over one Xs type, so changing an element's
	 * type touches all three signatures.
	 */
	public void createM_Time(XsDateTime m_Time) throws OMRuntimeException;
	public XsDateTime getM_Time() throws OMRuntimeException;
	public void setM_Escalation(XsString m_Escalation) throws OMRuntimeException;
	public void createM_Escalation(XsString m_Escalation) throws OMRuntimeException;
	public XsString getM_Escalation() throws OMRuntimeException;
	public void setM_Time_Xs_Format(XsString m_Time_Xs_Format) throws OMRuntimeException;
	public void createM_Time_Xs_Format(XsString m_Time_Xs_Format) throws OMRuntimeException;
	public XsString getM_Time_Xs_Format() throws OMRuntimeException;
	public void setM_Principal(XsString m_Principal) throws OMRuntimeException;
	public void createM_Principal(XsString m_Principal) throws OMRuntimeException;
	public XsString getM_Principal() throws OMRuntimeException;
	
	
	// Map Methods
	
	public void fireMapMap_821(List<SituationReference> situations) throws OMRuntimeException;
	/**
	 * Declared out of numeric order, with 824 before 823; declaration order in an interface sets
	 * no call order.
	 */
	public void fireMapMap_822(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_824(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_823(List<SituationReference> situations) throws OMRuntimeException;
	
	// Relationship Methods
	
	public BaseStep_Execution getParentMC() throws OMRuntimeException;
	
	// Return a list of all MonitoringContextInstances that are 
	// children (in the relationship graph) but for which we have
	// not yet detected termination.
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() 
	  throws OMRuntimeException;
	
	
	// Lifecycle Methods
	
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
	
	// Mark this MonitoringContext as ready for deletion
	public void setIsReadyForDeletion(XsBoolean boolVal) throws OMRuntimeException;
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
    
	public XsDateTime getTerminationTime() throws OMRuntimeException;
	
	public void setTerminationTime(XsDateTime timeVal) throws OMRuntimeException;
	
	public XsDateTime getCreationTime() throws OMRuntimeException;
	
	public XsInteger getContextInstanceID() throws OMRuntimeException;
    
    /**
     * Returns a primitive long and has no throws clause, while getContextInstanceID above returns
     * an XsInteger and may throw.
     */
    public long getPersistentInstanceID();
    
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	
}
