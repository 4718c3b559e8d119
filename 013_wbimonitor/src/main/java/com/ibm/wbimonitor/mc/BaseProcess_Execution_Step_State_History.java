/*
 * Declares the contract for a monitoring-context instance that holds one state-history record
 * beneath a process-execution step context. Events arrive through updateMonitoringContext,
 * complete and the onIE_Aux_Report_State handler. Four metrics (time, state, time as an xs-format
 * string, principal) each have get, set and create methods, and four numbered map methods take a
 * list of situation references. The remaining members expose the parent context, non-terminated
 * children, deletion readiness, termination and creation times and two kinds of instance
 * identifier.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;

public interface BaseProcess_Execution_Step_State_History extends
		com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface {

	/**
	 * Interface fields are implicitly public, static and final, and these String constants are
	 * compile-time constants that callers may inline, so after changing one, recompile every class
	 * that reads it.
	 */
	static final java.lang.String SCHEMA = "GLOBAL_PROCESS_MONITOR";
	static final java.lang.String TABLENAME = "MCT_PRCSSXCTNS3_20100428000000";
	static final java.lang.String DCL_TABLENAME = "DCL_PRCSSXCTNS3_20100428000000";

	public void complete(final EventWrapper eventWrapper) throws OMRuntimeException;
	public int updateMonitoringContext(final EventWrapper eventWrapper)	throws OMRuntimeException;
    
    /**
     * Handles the single inbound event type declared here, receiving the caller's
     * processing-result object along with the wrapped event.
     */
    public void onIE_Aux_Report_State(final com.ibm.wbimonitor.server.common.EventWrapper eventWrapper, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult parMCInstanceProcessingResult) throws OMRuntimeException;
	/**
	 * For each metric, set and create share a parameter type and both may throw
	 * OMRuntimeException; how they differ is left to the implementation, so check it before
	 * swapping one for the other.
	 */
	public void setM_Time(final com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime parMTime) throws OMRuntimeException;
	public void createM_Time(final com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime parMTime) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Time() throws OMRuntimeException;
	public void setM_State(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMState) throws OMRuntimeException;
	public void createM_State(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMState) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_State() throws OMRuntimeException;
	public void setM_Time_Xs_Format(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMTimeXsFormat) throws OMRuntimeException;
	public void createM_Time_Xs_Format(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMTimeXsFormat) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Time_Xs_Format() throws OMRuntimeException;
	public void setM_Principal(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMPrincipal) throws OMRuntimeException;
	public void createM_Principal(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMPrincipal) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Principal() throws OMRuntimeException;
	/**
	 * Map methods are declared out of numeric order; an interface imposes no call order, so any
	 * sequencing comes from the caller.
	 */
	public void fireMapMap_0(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	public void fireMapMap_1(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	public void fireMapMap_3(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	public void fireMapMap_2(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	/**
	 * The return type ties this context to a BaseProcess_Execution_Step parent.
	 */
	public com.ibm.wbimonitor.mc.BaseProcess_Execution_Step getParentMC() throws OMRuntimeException;
	public java.util.Collection<com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface> getAllNonTerminatedChildren()  throws OMRuntimeException;
	public void 						     setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean 	 getIsReadyForDeletion() throws OMRuntimeException;
	public void 											 setIsReadyForDeletion(final com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime  getTerminationTime() throws OMRuntimeException;
	public void 											 setTerminationTime(final com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException;
	/**
	 * Creation time has a getter but no setter in this contract, unlike termination time.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime  getCreationTime() throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger  getContextInstanceID() throws OMRuntimeException;

	/**
	 * These two declare no OMRuntimeException; getPersistentInstanceID gives a primitive long,
	 * separate from the XsInteger returned by getContextInstanceID.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

	public long getPersistentInstanceID();

}
