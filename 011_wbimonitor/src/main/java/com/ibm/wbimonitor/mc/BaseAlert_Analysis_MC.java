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
 * Monitoring context Alert_Analysis_MC.
 * <ul>
 * <li>LocalAttribute Process_ID
 * <li>LocalAttribute Alert_Type
 * <li>LocalAttribute Datetime_of_Alert
 * <li>Trigger Alert_trigger
 * </ul>
 */
public interface BaseAlert_Analysis_MC extends BaseMonitoringContextInterface {
	/**
     * Database schema and table names of this monitoring context.
     */
	public static final String SCHEMA = "HEALTHCAREPAYER";
 	/**
 	 * Both table names are compile-time constants built from one middle part and suffix, differing
 	 * only in the MCT_ or DCL_ prefix.
 	 */
 	public static final String TABLENAME = "MCT_" + "ALRTNLYSSMC" + "_" + "20080730120502";
 	/**
 	 * The bean's metadata repeats this value as a literal string, so a change here must be made
 	 * there too.
 	 */
 	public static final String DCL_TABLENAME = "DCL_" + "ALRTNLYSSMC" + "_" + "20080730120502";
 	/**
 	 * In the bean, complete only delegates to updateMonitoringContext and logs the int result,
 	 * which is otherwise dropped.
 	 */
 	public void complete(EventWrapper evnt) throws OMRuntimeException;
	public int updateMonitoringContext(EventWrapper evnt) throws OMRuntimeException;
	/**
	 * Handles one inbound Alert_Event. In the bean it sets Process_ID, then offers Alert_trigger
	 * for evaluation, and hands map and trigger failures to MCExceptionHandler together with ret.
	 */
	public void onIE_Alert_Event(EventWrapper evnt, MCInstanceProcessingResult ret) throws OMRuntimeException;
    /**
     * setter method for attribute Process_ID.
     *
     * @param m_Process_ID_Param the value to be assigned to attribute Process_ID
     */
    public void setM_Process_ID(XsString m_Process_ID_Param)  throws OMRuntimeException;
    /**
     * create method for attribute Process_ID.
     *
     * @param m_Process_ID_Param the value to be assigned to attribute Process_ID
     */
    public void createM_Process_ID(XsString m_Process_ID_Param) throws OMRuntimeException;
    /**
     * getter method for attribute Process_ID.
     *
     * @return XsString value of the attribute
     */
    public XsString getM_Process_ID() throws OMRuntimeException;
    /**
     * setter method for attribute Alert_Type.
     *
     * @param m_Alert_Type_Param the value to be assigned to attribute Alert_Type
     */
    public void setM_Alert_Type(XsString m_Alert_Type_Param)  throws OMRuntimeException;
    /**
     * create method for attribute Alert_Type.
     *
     * @param m_Alert_Type_Param the value to be assigned to attribute Alert_Type
     */
    public void createM_Alert_Type(XsString m_Alert_Type_Param) throws OMRuntimeException;
    /**
     * getter method for attribute Alert_Type.
     *
     * @return XsString value of the attribute
     */
    public XsString getM_Alert_Type() throws OMRuntimeException;
    /**
     * setter method for attribute Datetime_of_Alert.
     *
     * @param m_Datetime_of_Alert_Param the value to be assigned to attribute Datetime_of_Alert
     */
    public void setM_Datetime_Of_Alert(XsDateTime m_Datetime_of_Alert_Param)  throws OMRuntimeException;
    /**
     * create method for attribute Datetime_of_Alert.
     *
     * @param m_Datetime_of_Alert_Param the value to be assigned to attribute Datetime_of_Alert
     */
    public void createM_Datetime_Of_Alert(XsDateTime m_Datetime_of_Alert_Param) throws OMRuntimeException;
    /**
     * getter method for attribute Datetime_of_Alert.
     *
     * @return XsDateTime value of the attribute
     */
    public XsDateTime getM_Datetime_Of_Alert() throws OMRuntimeException;
    /**
     * In the bean these set Process_ID, Alert_Type and Datetime_of_Alert. Map 45 runs for every
     * Alert_Event; 47 and 48 run only when the trigger fires.
     */
    public void fireMapMap_45(List<SituationReference> situationList) throws OMRuntimeException;
    public void fireMapMap_47(List<SituationReference> situationList) throws OMRuntimeException;
    public void fireMapMap_48(List<SituationReference> situationList) throws OMRuntimeException;
	/**
	 * In the bean this returns TRUE only when the gating condition fired, and in that case it also
	 * adds this instance to terminateList.
	 */
	public XsBoolean triggerT_Alert_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException;

	/**
     * setter method for attribute lastEvaluation for gating condition 
     * for trigger T_Alert_Trigger
     *
     * @param gcValue the value for lastEvaluation for gating condition 
     * for trigger T_Alert_Trigger
     */
    public void setLastEvaluationT_Alert_Trigger(XsBoolean gcValue) throws OMRuntimeException;
    /**
     * create method for attribute lastEvaluation for gating condition 
     * for trigger T_Alert_Trigger
     *
     * @param gcValue the value for lastEvaluation for gating condition 
     * for trigger T_Alert_Trigger
     */
    public void createLastEvaluationT_Alert_Trigger(XsBoolean gcValue) throws OMRuntimeException;
    /**
     * getter method for lastEvaluation for gating condition 
     * for trigger T_Alert_Trigger
     *
     * @return gcValue of lastEvaluation for gating condition for trigger T_Alert_Trigger
     */
    public XsBoolean getLastEvaluationT_Alert_Trigger() throws OMRuntimeException;
    /**
     * getter method for getting all non-terminated child instances as a Collection
     * @return non-terminated child instances
     */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;	
	/**
     * Flags the Monitoring Context as ready for deletion. This is called
     * from terminate().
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
	 * Unlike the accessors above, these two declare no OMRuntimeException. In the bean the
	 * metadata object is reused and has its MCI id refreshed on every call.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	public long getPersistentInstanceID();
}
