/*
 * Declares the contract for a monitoring-context instance that tracks one process variable
 * directly under a BaseProcess_Execution parent. The onIE_Accessed handler and
 * updateMonitoringContext bring events in, and ten XsString or XsDateTime metrics plus one
 * XsInteger counter hold the variable's data through get, set and create methods. Three trigger
 * methods return an XsBoolean and take controller and histories lists of situation references, ten
 * void map methods take the controller list, and one further map method returns an XML fragment.
 * Lifecycle accessors match those of the other monitoring contexts.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;

public interface BaseProcess_Execution_Variable extends
		com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface {

	/**
	 * The schema matches the other contexts, while both table names are unique to this context; as
	 * compile-time constants they may be inlined, so a change needs callers recompiled.
	 */
	static final java.lang.String SCHEMA = "GLOBAL_PROCESS_MONITOR";
	static final java.lang.String TABLENAME = "MCT_PRCSSXCTNVR_20100428000000";
	static final java.lang.String DCL_TABLENAME = "DCL_PRCSSXCTNVR_20100428000000";

	/**
	 * complete and updateMonitoringContext both take the wrapped event; the int result of
	 * updateMonitoringContext is defined by the implementation.
	 */
	public void complete(final EventWrapper eventWrapper) throws OMRuntimeException;
	public int updateMonitoringContext(final EventWrapper eventWrapper)	throws OMRuntimeException;
    
    /**
     * The only event handler declared for the variable context, called with the caller's
     * processing-result object.
     */
    public void onIE_Accessed(final com.ibm.wbimonitor.server.common.EventWrapper eventWrapper, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult parMCInstanceProcessingResult) throws OMRuntimeException;
	/**
	 * C_Historical_Values is the single counter: apart from get, set and create it has
	 * argument-free increment, decrement and reset, so step size and reset value are fixed by the
	 * implementation.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getC_Historical_Values() throws OMRuntimeException;
	public void setC_Historical_Values(final com.ibm.wbimonitor.xml.server.gen.exp.XsInteger parCHistoricalValues) throws OMRuntimeException;
	public void createC_Historical_Values(final com.ibm.wbimonitor.xml.server.gen.exp.XsInteger parCHistoricalValues) throws OMRuntimeException;
	public void decrementC_Historical_Values()  throws OMRuntimeException;
	public void incrementC_Historical_Values()  throws OMRuntimeException;
	public void resetC_Historical_Values()  throws OMRuntimeException;
	/**
	 * From here on, each metric has set, create and get; set and create take the same type, and
	 * the difference between them is implementation-defined.
	 */
	public void setM_Identifier(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMIdentifier) throws OMRuntimeException;
	public void createM_Identifier(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMIdentifier) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Identifier() throws OMRuntimeException;
	public void setM_Name(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMName) throws OMRuntimeException;
	public void createM_Name(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMName) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Name() throws OMRuntimeException;
	public void setM_Unformatted_Value(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMUnformattedValue) throws OMRuntimeException;
	public void createM_Unformatted_Value(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMUnformattedValue) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Unformatted_Value() throws OMRuntimeException;
	public void setM_Value_History(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMValueHistory) throws OMRuntimeException;
	public void createM_Value_History(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMValueHistory) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Value_History() throws OMRuntimeException;
	/**
	 * Only Unformatted_Value_Timestamp and Value_Timestamp are XsDateTime; every other M_ metric
	 * here is XsString.
	 */
	public void setM_Unformatted_Value_Timestamp(final com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime parMUnformattedValueTimestamp) throws OMRuntimeException;
	public void createM_Unformatted_Value_Timestamp(final com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime parMUnformattedValueTimestamp) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Unformatted_Value_Timestamp() throws OMRuntimeException;
	public void setM_Value(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMValue) throws OMRuntimeException;
	public void createM_Value(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMValue) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Value() throws OMRuntimeException;
	public void setM_Qualified_Name(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMQualifiedName) throws OMRuntimeException;
	public void createM_Qualified_Name(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMQualifiedName) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Qualified_Name() throws OMRuntimeException;
	/**
	 * Aux_Reported_Value, Value and Unformatted_Value are three separate XsString metrics, each
	 * written through its own methods.
	 */
	public void setM_Aux_Reported_Value(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMAuxReportedValue) throws OMRuntimeException;
	public void createM_Aux_Reported_Value(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMAuxReportedValue) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Aux_Reported_Value() throws OMRuntimeException;
	public void setM_Value_Timestamp(final com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime parMValueTimestamp) throws OMRuntimeException;
	public void createM_Value_Timestamp(final com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime parMValueTimestamp) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Value_Timestamp() throws OMRuntimeException;
	/**
	 * The xs-format string for Value_Timestamp is a metric of its own, written by separate calls
	 * from the XsDateTime value.
	 */
	public void setM_Value_Timestamp_Xs_Format(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMValueTimestampXsFormat) throws OMRuntimeException;
	public void createM_Value_Timestamp_Xs_Format(final com.ibm.wbimonitor.xml.server.gen.exp.XsString parMValueTimestampXsFormat) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Value_Timestamp_Xs_Format() throws OMRuntimeException;
	/**
	 * Ten void map methods numbered between 362 and 375, with gaps and declared out of order; each
	 * takes the controller list, and an interface sets no order in which they run.
	 */
	public void fireMapMap_362(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	public void fireMapMap_363(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	public void fireMapMap_368(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	public void fireMapMap_369(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	public void fireMapMap_370(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	public void fireMapMap_371(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	public void fireMapMap_364(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	public void fireMapMap_365(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	public void fireMapMap_374(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	public void fireMapMap_375(final java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller) 			throws OMRuntimeException;
	/**
	 * Unlike the other map methods, number 376 takes no situation list and returns an
	 * XmlDocumentFragment rather than void.
	 */
	public com.ibm.wbimonitor.xsp.XmlDocumentFragment fireMapMap_376() throws OMRuntimeException;
	/**
	 * Each trigger returns an XsBoolean and receives two situation-reference lists, controller and
	 * histories, plus the processing result; only the last is marked final, and final on an
	 * interface parameter does not bind implementations.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Value_Changed_Or_OutOfOrder(
		 java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller,
		 java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> histories,
		 final com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult parMCInstanceProcessingResult
	)
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Value_Updated(
		 java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller,
		 java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> histories,
		 final com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult parMCInstanceProcessingResult
	)
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * triggerT_Aux_Detected is the only trigger paired with a LastEvaluation triple below.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Detected(
		 java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> controller,
		 java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> histories,
		 final com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult parMCInstanceProcessingResult
	)
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

	/**
	 * Get, set and create for an XsBoolean named after triggerT_Aux_Detected; the other two
	 * triggers have no such member in this contract.
	 */
	public void setLastEvaluationT_Aux_Detected(final com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean parValue) throws OMRuntimeException;
	public void createLastEvaluationT_Aux_Detected(final com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean parValue) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Aux_Detected() throws OMRuntimeException;

	/**
	 * The parent is BaseProcess_Execution itself, not a step, while
	 * BaseProcess_Execution_Variable_Value_History names this type as its own parent.
	 */
	public com.ibm.wbimonitor.mc.BaseProcess_Execution getParentMC() throws OMRuntimeException;
	/**
	 * Children come back typed as the base monitoring-context interface, so callers must cast to
	 * reach a specific child type such as the value-history context.
	 */
	public java.util.Collection<com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface> getAllNonTerminatedChildren()  throws OMRuntimeException;
	/**
	 * Argument-free shortcut beside setIsReadyForDeletion, which takes an explicit XsBoolean.
	 */
	public void 						     setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean 	 getIsReadyForDeletion() throws OMRuntimeException;
	public void 											 setIsReadyForDeletion(final com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime  getTerminationTime() throws OMRuntimeException;
	public void 											 setTerminationTime(final com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException;
	/**
	 * Creation time and context instance ID are read-only through this contract.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime  getCreationTime() throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger  getContextInstanceID() throws OMRuntimeException;

	/**
	 * These two are the only members declaring no OMRuntimeException; the persistent ID is a
	 * primitive long, apart from the XsInteger context instance ID.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

	public long getPersistentInstanceID();

}
