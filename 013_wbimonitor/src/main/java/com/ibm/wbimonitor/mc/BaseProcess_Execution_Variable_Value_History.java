/*
 * Declares the contract for a monitoring-context instance holding one value-history record under a
 * BaseProcess_Execution_Variable parent. The onIE_Aux_Report_Variable_Value handler and
 * updateMonitoringContext bring events in. Six metrics (time, value, unformatted value, name, time
 * as an xs-format string, principal) are each reached through get, set and create, and six
 * numbered map methods take a list of situation references. Lifecycle members cover deletion
 * readiness, termination and creation time and instance identifiers.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;

public interface BaseProcess_Execution_Variable_Value_History extends
		com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface {

	/**
	 * Shares the schema with the variable context it reports to but has its own table pair; these
	 * compile-time constants may be inlined, so recompile readers after a change.
	 */
	static final java.lang.String SCHEMA = "GLOBAL_PROCESS_MONITOR";
	static final java.lang.String TABLENAME = "MCT_PRCSSXCTNV2_20100428000000";
	static final java.lang.String DCL_TABLENAME = "DCL_PRCSSXCTNV2_20100428000000";

	/**
	 * The int returned by updateMonitoringContext is given meaning by the implementation; complete
	 * returns nothing.
	 */
	public void complete(final EventWrapper eventWrapper) throws OMRuntimeException;
	public int updateMonitoringContext(final EventWrapper eventWrapper)	throws OMRuntimeException;
    
    /**
     * Handler for the value-report event, passed the caller's processing-result object with the
     * wrapped event.
     */
    public void onIE_Aux_Report_Variable_Value(final com.ibm.wbimonitor.server.common.EventWrapper eventWrapper, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult parMCInstanceProcessingResult) throws OMRuntimeException;
	/**
	 * Time is the only XsDateTime metric here; the other five are XsString, including
	 * Time_Xs_Format, which is written separately from Time.
	 */
	public void setM_Time(final com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime parMTime) throws OMRuntimeException;
	public void createM_Time(final com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime parMTime) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Time() throws OMRuntimeException;
	public void setM_Value(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMValue) throws OMRuntimeException;
	public void createM_Value(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMValue) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Value() throws OMRuntimeException;
	/**
	 * Value and Unformatted_Value are two distinct metrics, so each needs its own set or create
	 * call.
	 */
	public void setM_Unformatted_Value(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMUnformattedValue) throws OMRuntimeException;
	public void createM_Unformatted_Value(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMUnformattedValue) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Unformatted_Value() throws OMRuntimeException;
	public void setM_Name(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMName) throws OMRuntimeException;
	public void createM_Name(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMName) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Name() throws OMRuntimeException;
	public void setM_Time_Xs_Format(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMTimeXsFormat) throws OMRuntimeException;
	public void createM_Time_Xs_Format(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMTimeXsFormat) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Time_Xs_Format() throws OMRuntimeException;
	public void setM_Principal(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMPrincipal) throws OMRuntimeException;
	public void createM_Principal(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMPrincipal) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Principal() throws OMRuntimeException;
	/**
	 * Map methods 343 to 348 are declared out of numeric order; the interface fixes no call order
	 * among them.
	 */
	public void fireMapMap_343(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	public void fireMapMap_347(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	public void fireMapMap_344(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	public void fireMapMap_345(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	public void fireMapMap_348(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	public void fireMapMap_346(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	/**
	 * The parent is the variable context, which in turn reports BaseProcess_Execution as its own
	 * parent, giving a three-level chain.
	 */
	public com.ibm.wbimonitor.mc.BaseProcess_Execution_Variable getParentMC() throws OMRuntimeException;
	/**
	 * Children are returned as the base interface, so a caller needing a specific type must cast.
	 */
	public java.util.Collection<com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface> getAllNonTerminatedChildren()  throws OMRuntimeException;
	public void 						     setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
	/**
	 * Reads and writes the readiness flag as an XsBoolean; setIsReadyForDeletionWrapperToTrue
	 * above takes no argument.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean 	 getIsReadyForDeletion() throws OMRuntimeException;
	public void 											 setIsReadyForDeletion(final com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime  getTerminationTime() throws OMRuntimeException;
	public void 											 setTerminationTime(final com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException;
	/**
	 * Creation time and context instance ID have getters only in this contract.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime  getCreationTime() throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger  getContextInstanceID() throws OMRuntimeException;

	/**
	 * No OMRuntimeException is declared on these two; the persistent ID is a primitive long rather
	 * than an XsInteger.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

	public long getPersistentInstanceID();

}
