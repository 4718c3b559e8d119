/*
 * Defines what an instance of a second context kind must offer, in the same schema as the product
 * data exchange module. Events come through onIE_ handlers that take an EventWrapper and an
 * MCInstanceProcessingResult. Its state is a string instance id and status, a receive start time,
 * and accepted and rejected integer counts, each with set, create and get. Five numbered
 * fireMapMap methods take SituationReference lists, and two triggers each keep a last-evaluated
 * XsBoolean. Lifecycle and id members match those of BaseProductDataExchangeModuleModule.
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

/* ************************************************************** */
/* Process                                                         */
/* ************************************************************** */
public interface BaseReceiveModifiedProductDataProcess extends BaseMonitoringContextInterface {
    /**
     * Same value as BaseProductDataExchangeModuleModule.SCHEMA. Both are compile-time constants,
     * so a change has to be made in both places and callers recompiled.
     */
    public static final String SCHEMA = "PRODUCTDATAEXCHANGEMMODEL";
    /**
     * The table names here differ from the module's, so each context kind has its own pair.
     */
    public static final String TABLENAME = "MCT_RCVMDFDPRDC_20091027201113";
    public static final String DCL_TABLENAME = "DCL_RCVMDFDPRDC_20091027201113";

	/**
	* marks this instance as done.
	*/
	public void complete(EventWrapper wrapper) throws OMRuntimeException;

	/**
	* update method for the monitoring context instance.
	*/
	public int updateMonitoringContext(EventWrapper wrapper) throws OMRuntimeException;

    /**
     * This ENTRY and EXIT pair is also declared on BaseProductDataExchangeModuleModule, so the
     * same event kind is handled in both context contracts.
     */
    public void onIE_ReceiveModifiedProductDataProcessENTRY(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_ReceiveModifiedProductDataProcessEXIT(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    /**
     * Only ENTRY and EXIT are declared for Receive and Reply here, unlike the eight handlers per
     * step on the module interface.
     */
    public void onIE_ReceiveENTRY(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_ReceiveEXIT(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    /**
     * Receive_Modifed_Product_Data has CREATED and EXIT handlers but no ENTRY.
     */
    public void onIE_Receive_Modifed_Product_DataCREATED(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_Receive_Modifed_Product_DataEXIT(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_ReplyENTRY(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_ReplyEXIT(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    /**
     * Stored as an XsString, separate from getContextInstanceID, which returns an XsInteger.
     */
    public void setM_ReceiveModifiedProductDataProcess_Instance_ID(XsString newMContextValue) throws OMRuntimeException;

    public void createM_ReceiveModifiedProductDataProcess_Instance_ID(XsString newMContextValue) throws OMRuntimeException;

    public XsString getM_ReceiveModifiedProductDataProcess_Instance_ID() throws OMRuntimeException;

    public void setM_Status(XsString newMContextValue) throws OMRuntimeException;

    public void createM_Status(XsString newMContextValue) throws OMRuntimeException;

    public XsString getM_Status() throws OMRuntimeException;

    public void setM_Receive_Start_Time(XsDateTime newMContextValue) throws OMRuntimeException;

    public void createM_Receive_Start_Time(XsDateTime newMContextValue) throws OMRuntimeException;

    public XsDateTime getM_Receive_Start_Time() throws OMRuntimeException;

    /**
     * Accepted and rejected request counts are separate XsInteger metrics, each with its own set,
     * create and get.
     */
    public void setM_Accepted_Received_Modified_Product_Data_Request(XsInteger newMContextValue) throws OMRuntimeException;

    public void createM_Accepted_Received_Modified_Product_Data_Request(XsInteger newMContextValue) throws OMRuntimeException;

    public XsInteger getM_Accepted_Received_Modified_Product_Data_Request() throws OMRuntimeException;

    public void setM_Rejected_Received_Modifed_Product_Data_Request(XsInteger newMContextValue) throws OMRuntimeException;

    public void createM_Rejected_Received_Modifed_Product_Data_Request(XsInteger newMContextValue) throws OMRuntimeException;

    public XsInteger getM_Rejected_Received_Modifed_Product_Data_Request() throws OMRuntimeException;

    /**
     * Five numbered maps, each taking a list of SituationReference and returning void.
     */
    public void fireMapMap_177(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_179(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_180(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_181(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_182(List<SituationReference> alphaContext) throws OMRuntimeException;

    /** trigger for map T_Received_Modified_Product_Data_HT_Exit **/
    public XsBoolean triggerT_Received_Modified_Product_Data_HT_Exit(List<SituationReference> alphaArg, List<SituationReference> betaArg, MCInstanceProcessingResult processingResult) throws OMRuntimeException;

    /** last evaluated value of map T_Received_Modified_Product_Data_HT_Exit **/
    public void setLastEvaluationT_Received_Modified_Product_Data_HT_Exit(XsBoolean newMContextValue) throws OMRuntimeException;

    /** last evaluated value of map T_Received_Modified_Product_Data_HT_Exit **/
    public void createLastEvaluationT_Received_Modified_Product_Data_HT_Exit(XsBoolean newMContextValue) throws OMRuntimeException;

    /** last evaluated value of map T_Received_Modified_Product_Data_HT_Exit **/
    public XsBoolean getLastEvaluationT_Received_Modified_Product_Data_HT_Exit() throws OMRuntimeException;

    /** trigger for map T_Receive_Trigger **/
    public XsBoolean triggerT_Receive_Trigger(List<SituationReference> alphaArg, List<SituationReference> betaArg, MCInstanceProcessingResult processingResult) throws OMRuntimeException;

    /** last evaluated value of map T_Receive_Trigger **/
    public void setLastEvaluationT_Receive_Trigger(XsBoolean newMContextValue) throws OMRuntimeException;

    /** last evaluated value of map T_Receive_Trigger **/
    public void createLastEvaluationT_Receive_Trigger(XsBoolean newMContextValue) throws OMRuntimeException;

    /** last evaluated value of map T_Receive_Trigger **/
    public XsBoolean getLastEvaluationT_Receive_Trigger() throws OMRuntimeException;

    /**
     * The lifecycle and id members from here to the end have the same signatures as in
     * BaseProductDataExchangeModuleModule, so both kinds can be handled alike through them.
     */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;

	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;

    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;

    public void setIsReadyForDeletion(XsBoolean value) throws OMRuntimeException;

    public XsDateTime getTerminationTime() throws OMRuntimeException;

    public void setTerminationTime(XsDateTime value) throws OMRuntimeException;

    public XsDateTime getCreationTime() throws OMRuntimeException;

    public XsInteger getContextInstanceID() throws OMRuntimeException;

	/**
	 * As in the module interface, this and getPersistentInstanceID are the only members here that
	 * declare no OMRuntimeException.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

	public long getPersistentInstanceID();
}
