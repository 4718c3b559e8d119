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
 * Monitoring context for the work item update history of a step execution.
 * Its parent monitoring context is a Step_Execution.
 */


public interface BaseStep_Execution_Work_Item_Update_History
    extends
        BaseMonitoringContextInterface
{
    /**
     * Interface fields are implicitly public, static and final, so these names are constants
     * shared by every implementation of this monitoring context.
     */
    final static String SCHEMA = "GLOBAL_PROCESS_MONITOR";
    final static String TABLENAME = "MCT_STPXCTNWRKT_20100428000000";
    /**
     * Carries the same suffix as TABLENAME and differs from it only in the DCL_ prefix in place of
     * MCT_.
     */
    final static String DCL_TABLENAME = "DCL_STPXCTNWRKT_20100428000000";

    /**
     * Completes processing of the given event.
     *
     * @param event
     */
    @Override
    void complete(EventWrapper event) throws OMRuntimeException;

    /**
     * Updates this monitoring context for the given event.
     **/
    @Override
    public int updateMonitoringContext(EventWrapper event)
    throws OMRuntimeException;

    /**
     * Handles the Aux_Report_Work_Item_Update input event for this monitoring context.
     *
     * @throws OMRuntimeException
     */
    public void onIE_Aux_Report_Work_Item_Update(EventWrapper event, MCInstanceProcessingResult result)
	throws OMRuntimeException;


    /**********************************************************************
     * The following are the accessors for the direct MC Metadata               *
     **********************************************************************/
	/** $TIME **/
	void setM_Time ( XsDateTime  M_Time ) throws OMRuntimeException;
	void createM_Time ( XsDateTime  M_Time ) throws OMRuntimeException;
	XsDateTime getM_Time() throws OMRuntimeException;

	/** $WORK_ITEM_UPDATE **/
	void setM_Work_Item_Update ( XsString  M_Work_Item_Update ) throws OMRuntimeException;
	void createM_Work_Item_Update ( XsString  M_Work_Item_Update ) throws OMRuntimeException;
	XsString getM_Work_Item_Update() throws OMRuntimeException;

	/** $TIME_xs_format **/
	void setM_Time_Xs_Format ( XsString  M_Time_Xs_Format ) throws OMRuntimeException;
	/**
	 * $TIME_xs_format is an XsString held apart from the XsDateTime in M_Time, and nothing in this
	 * interface ties the two values together.
	 */
	void createM_Time_Xs_Format ( XsString  M_Time_Xs_Format ) throws OMRuntimeException;
	XsString getM_Time_Xs_Format() throws OMRuntimeException;

	/** $PRINCIPAL **/
	void setM_Principal ( XsString  M_Principal ) throws OMRuntimeException;
	void createM_Principal ( XsString  M_Principal ) throws OMRuntimeException;
	XsString getM_Principal() throws OMRuntimeException;

    /**********************************************************************
     * Firers of maps                                                     *
     **********************************************************************/
    /**
     * Fires map MAP_834 for this monitoring context.
     *
     * @param situationReferences - The situation references for the map.
     * @throws OMRuntimeException
     */
    public void fireMapMap_834( List<SituationReference> situationReferences ) throws OMRuntimeException;

    /**
     * Fires map MAP_835 for this monitoring context.
     *
     * @param situationReferences - The situation references for the map.
     * @throws OMRuntimeException
     */
    public void fireMapMap_835( List<SituationReference> situationReferences ) throws OMRuntimeException;

    /**
     * Fires map MAP_837 for this monitoring context.
     *
     * @param situationReferences - The situation references for the map.
     * @throws OMRuntimeException
     */
    public void fireMapMap_837( List<SituationReference> situationReferences ) throws OMRuntimeException;

    /**
     * Fires map MAP_836 for this monitoring context.
     *
     * @param situationReferences - The situation references for the map.
     * @throws OMRuntimeException
     */
    public void fireMapMap_836( List<SituationReference> situationReferences ) throws OMRuntimeException;

    /**********************************************************************
     * Accessors to related Monitoring Contexts of kind                   *
     *     Step_Execution
     **********************************************************************/
    public BaseStep_Execution getParentMC() throws OMRuntimeException;

    /**
     * Elements are typed only as BaseMonitoringContextInterface, so a caller that needs a
     * particular child kind has to test and cast each one.
     */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;

    /**********************************************************************
     * Monitoring Context Metadata accessors                               *
     **********************************************************************/

    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;

    /**
     * The flag can be written with an explicit XsBoolean through setIsReadyForDeletion or through
     * the no-argument setIsReadyForDeletionWrapperToTrue above.
     */
    public XsBoolean getIsReadyForDeletion()
        throws OMRuntimeException;

    public void setIsReadyForDeletion(XsBoolean b)
        throws OMRuntimeException;

    /**
     * Termination time has both a getter and a setter here, whereas creation time is read-only
     * through this interface.
     */
    public XsDateTime getTerminationTime()
        throws OMRuntimeException;

    public void setTerminationTime(XsDateTime date)
        throws OMRuntimeException;

    public XsDateTime getCreationTime()
        throws OMRuntimeException;

    /**
     * Separate from getPersistentInstanceID: this one returns an XsInteger and declares
     * OMRuntimeException, while that one returns a primitive long and declares no exception.
     */
    public XsInteger getContextInstanceID()
        throws OMRuntimeException;

    /** Return the metadata for this particular static type of MC.  */
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

    /**
     * Returns the persistent ID of this monitoring context instance.
     */
    public long getPersistentInstanceID();


}
