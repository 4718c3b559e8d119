/*
 * Declares what a monitoring context whose elements hold a time, a potential-owners value, a
 * time-format string and a principal offers to the event processing code. An EventWrapper carries
 * each event in through complete, updateMonitoringContext or the one handler that also receives an
 * MCInstanceProcessingResult. Its elements are read and written through typed set, create and get
 * methods, four numbered map methods each take a SituationReference list, and getParentMC links
 * the instance to a BaseStep_Execution context. The lifecycle members match those of the
 * escalation context in shape.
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

/**
 * Extending BaseMonitoringContextInterface lets this context be handled through that general type
 * while this interface adds its own elements and methods.
 */
public interface BaseStep_Execution_Potential_Owners_History extends BaseMonitoringContextInterface {
	
	final String SCHEMA = "GLOBAL_PROCESS_MONITOR";
	/**
	 * Only the table names differ from the escalation context's constants; SCHEMA holds the same
	 * string in both.
	 */
	final String TABLENAME = "MCT_STPXCTNPTNT_20100428000000";
	final String DCL_TABLENAME = "DCL_STPXCTNPTNT_20100428000000";
	
	// Wrapper Methods
	
	public void complete(EventWrapper wrapper) throws OMRuntimeException;
	public int updateMonitoringContext(EventWrapper wrapper) throws OMRuntimeException;
	/**
	 * The caller supplies the result object, and the method returns void, so anything it reports
	 * must be placed in that object or raised as an OMRuntimeException.
	 */
	public void onIE_Aux_Report_Potential_Owners(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;
	
	// Element Methods
	public void setM_Time(XsDateTime m_Time) throws OMRuntimeException;
	public void createM_Time(XsDateTime m_Time) throws OMRuntimeException;
	public XsDateTime getM_Time() throws OMRuntimeException;
	/**
	 * Potential_Owners is an XsString; as with every element here, set, create and get share that
	 * one type.
	 */
	public void setM_Potential_Owners(XsString m_Potential_Owners) throws OMRuntimeException;
	public void createM_Potential_Owners(XsString m_Potential_Owners) throws OMRuntimeException;
	public XsString getM_Potential_Owners() throws OMRuntimeException;
	public void setM_Time_Xs_Format(XsString m_Time_Xs_Format) throws OMRuntimeException;
	public void createM_Time_Xs_Format(XsString m_Time_Xs_Format) throws OMRuntimeException;
	public XsString getM_Time_Xs_Format() throws OMRuntimeException;
	public void setM_Principal(XsString m_Principal) throws OMRuntimeException;
	public void createM_Principal(XsString m_Principal) throws OMRuntimeException;
	public XsString getM_Principal() throws OMRuntimeException;
	
	
	// Map Methods
	
	public void fireMapMap_795(List<SituationReference> situations) throws OMRuntimeException;
	/**
	 * The four map methods run 795 to 798 but are declared with 798 ahead of 797, which has no
	 * effect on the order they are called in.
	 */
	public void fireMapMap_796(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_798(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_797(List<SituationReference> situations) throws OMRuntimeException;
	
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
	/**
	 * Takes no argument, unlike setIsReadyForDeletion, which takes the XsBoolean to store.
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
    
	public XsDateTime getTerminationTime() throws OMRuntimeException;
	
	public void setTerminationTime(XsDateTime timeVal) throws OMRuntimeException;
	
	public XsDateTime getCreationTime() throws OMRuntimeException;
	
	public XsInteger getContextInstanceID() throws OMRuntimeException;
    
    /**
     * Neither this method nor getStaticMCInstanceMetadata declares a throws clause, so the
     * compiler asks callers for no handler around them.
     */
    public long getPersistentInstanceID();
    
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	
}
