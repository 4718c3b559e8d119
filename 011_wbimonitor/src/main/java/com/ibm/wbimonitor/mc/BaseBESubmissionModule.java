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
 * Monitoring context BESubmissionModule.
 * <ul>
 * <li>LocalAttribute WBISESSION_ID
 * <li>Trigger T_BE_Finish_Trigger
 * </ul>
 */
public interface BaseBESubmissionModule extends BaseMonitoringContextInterface {
	/**
     * Database schema and table names of this monitoring context.
     */
	public static final String SCHEMA = "HEALTHCAREPAYER";
 	/**
 	 * Same naming rule as in the other contexts: the MCT_ and DCL_ prefixes around one middle part
 	 * and suffix, joined at compile time.
 	 */
 	public static final String TABLENAME = "MCT_" + "BESBMSSNMDL" + "_" + "20080730120502";
 	public static final String DCL_TABLENAME = "DCL_" + "BESBMSSNMDL" + "_" + "20080730120502";
 	public void complete(EventWrapper evnt) throws OMRuntimeException;
	/**
	 * Returns an int status, which the Alert_Analysis_MC bean's complete only logs.
	 */
	public int updateMonitoringContext(EventWrapper evnt) throws OMRuntimeException;
	/**
	 * ENTRY and EXIT are separate handlers. Each is passed the ret collecting results for the
	 * event being processed.
	 */
	public void onIE_BenefitsAndEligibilitySubmissionProcessENTRY(EventWrapper evnt, MCInstanceProcessingResult ret) throws OMRuntimeException;
	public void onIE_BenefitsAndEligibilitySubmissionProcessEXIT(EventWrapper evnt, MCInstanceProcessingResult ret) throws OMRuntimeException;
	/**
	 * A third inbound event type feeds the same context instance. Which attributes it changes is
	 * left to the implementing bean.
	 */
	public void onIE_ValidationPTProcessFAILURE(EventWrapper evnt, MCInstanceProcessingResult ret) throws OMRuntimeException;
    /**
     * setter method for attribute WBISESSION_ID.
     *
     * @param m_WBISESSION_ID_Param the value to be assigned to attribute WBISESSION_ID
     */
    public void setM_WBISESSION_ID(XsString m_WBISESSION_ID_Param)  throws OMRuntimeException;
    /**
     * create method for attribute WBISESSION_ID.
     *
     * @param m_WBISESSION_ID_Param the value to be assigned to attribute WBISESSION_ID
     */
    public void createM_WBISESSION_ID(XsString m_WBISESSION_ID_Param) throws OMRuntimeException;
    /**
     * getter method for attribute WBISESSION_ID.
     *
     * @return XsString value of the attribute
     */
    public XsString getM_WBISESSION_ID() throws OMRuntimeException;
    /**
     * Declared with the same situationList signature as the maps of the other contexts.
     */
    public void fireMapMap_41(List<SituationReference> situationList) throws OMRuntimeException;
	/**
	 * Its gating state is kept through the lastEvaluation accessors below, so whether it fires
	 * depends on that stored value as well as on the current event.
	 */
	public XsBoolean triggerT_BE_Finish_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException;

	/**
     * setter method for attribute lastEvaluation for gating condition 
     * for trigger T_BE_Finish_Trigger
     *
     * @param gcValue the value for lastEvaluation for gating condition 
     * for trigger T_BE_Finish_Trigger
     */
    public void setLastEvaluationT_BE_Finish_Trigger(XsBoolean gcValue) throws OMRuntimeException;
    /**
     * create method for attribute lastEvaluation for gating condition 
     * for trigger T_BE_Finish_Trigger
     *
     * @param gcValue the value for lastEvaluation for gating condition 
     * for trigger T_BE_Finish_Trigger
     */
    public void createLastEvaluationT_BE_Finish_Trigger(XsBoolean gcValue) throws OMRuntimeException;
    /**
     * getter method for lastEvaluation for gating condition 
     * for trigger T_BE_Finish_Trigger
     *
     * @return gcValue of lastEvaluation for gating condition for trigger T_BE_Finish_Trigger
     */
    public XsBoolean getLastEvaluationT_BE_Finish_Trigger() throws OMRuntimeException;
    /**
     * getter method for getting all non-terminated child instances as a Collection
     * @return non-terminated child instances
     */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;	
	/**
     * Flags the Monitoring Context as ready for deletion.
     */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
	/**
     * Method that returns the value of the isReadyForDeletion flag
     * used to indicate a terminated MCI is ready for cleanup.
     *
     * @return isReadyForDeletion value (XsBoolean type)
     */
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
	/**
     * Method that sets the isReadyForDeletion flag
     *
     * @param isReadyForDeletion value (XsBoolean type)
     */
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException;
    /**
     * Method that returns the termination time value, recorded when this
     * MCI is terminated.
     * @return the terminationTime
     */
    public XsDateTime getTerminationTime() throws OMRuntimeException;
    /**
     * Method that sets the termination time xs:datetime value
     *
     *@param theTerminationTime the terminationTime to set
     */
    public void setTerminationTime(XsDateTime theTerminationTime) throws OMRuntimeException;   	
	/**
	 * Method that returns the creation time value for this context
	 * instance.
	 * 
	 * @return XsDateTime with the creation time
	 */
	public XsDateTime getCreationTime() throws OMRuntimeException;	
	/**
	 * Returns the ID of this context instance.
	 */
	public XsInteger getContextInstanceID() throws OMRuntimeException;	
	/**
	 * Declares no OMRuntimeException, unlike the accessors above.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	public long getPersistentInstanceID();
}
