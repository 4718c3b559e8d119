/*
 * Declares the contract for a monitoring-context instance holding one work-item-update history
 * record under a BaseProcess_Execution_Step parent. It matches the state-history contract member
 * for member, except for its table names, its handler onIE_Aux_Report_Work_Item_Update, its second
 * metric Work_Item_Update in place of State, and its map methods numbered 26 to 29. Data enters
 * through the handler and updateMonitoringContext and is held in four metrics reached by get, set
 * and create methods.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;

public interface BaseProcess_Execution_Step_Work_Item_Update_History extends
		com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface {

	/**
	 * Same schema as the other contexts but its own pair of table names; renaming a table means
	 * changing these constants and recompiling readers, since constant strings may be inlined.
	 */
	static final java.lang.String SCHEMA = "GLOBAL_PROCESS_MONITOR";
	static final java.lang.String TABLENAME = "MCT_PRCSSXCTNS5_20100428000000";
	static final java.lang.String DCL_TABLENAME = "DCL_PRCSSXCTNS5_20100428000000";

	/**
	 * updateMonitoringContext returns an int whose meaning is set by the implementation, not by
	 * this contract.
	 */
	public void complete(final EventWrapper eventWrapper) throws OMRuntimeException;
	public int updateMonitoringContext(final EventWrapper eventWrapper)	throws OMRuntimeException;
    
    /**
     * Handler for the work-item-update event, passed the caller's processing-result object
     * alongside the wrapped event.
     */
    public void onIE_Aux_Report_Work_Item_Update(final com.ibm.wbimonitor.server.common.EventWrapper eventWrapper, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult parMCInstanceProcessingResult) throws OMRuntimeException;
	public void setM_Time(final com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime parMTime) throws OMRuntimeException;
	public void createM_Time(final com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime parMTime) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Time() throws OMRuntimeException;
	/**
	 * Work_Item_Update is XsString-typed, like Time_Xs_Format and Principal; only Time is
	 * XsDateTime.
	 */
	public void setM_Work_Item_Update(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMWorkItemUpdate) throws OMRuntimeException;
	public void createM_Work_Item_Update(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMWorkItemUpdate) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Work_Item_Update() throws OMRuntimeException;
	public void setM_Time_Xs_Format(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMTimeXsFormat) throws OMRuntimeException;
	public void createM_Time_Xs_Format(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMTimeXsFormat) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Time_Xs_Format() throws OMRuntimeException;
	public void setM_Principal(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMPrincipal) throws OMRuntimeException;
	public void createM_Principal(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMPrincipal) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Principal() throws OMRuntimeException;
	/**
	 * Map 29 is declared before map 28; declaration order in an interface sets no call order.
	 */
	public void fireMapMap_26(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	public void fireMapMap_27(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	public void fireMapMap_29(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	public void fireMapMap_28(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	/**
	 * The parent type is the step context, the same as for the state-history context.
	 */
	public com.ibm.wbimonitor.mc.BaseProcess_Execution_Step getParentMC() throws OMRuntimeException;
	public java.util.Collection<com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface> getAllNonTerminatedChildren()  throws OMRuntimeException;
	/**
	 * A no-argument variant beside setIsReadyForDeletion, which takes an explicit XsBoolean value.
	 */
	public void 						     setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean 	 getIsReadyForDeletion() throws OMRuntimeException;
	public void 											 setIsReadyForDeletion(final com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime  getTerminationTime() throws OMRuntimeException;
	public void 											 setTerminationTime(final com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime  getCreationTime() throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger  getContextInstanceID() throws OMRuntimeException;

	/**
	 * Neither of these two declares OMRuntimeException, unlike every other method here.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

	public long getPersistentInstanceID();

}
