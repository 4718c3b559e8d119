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
 * This interface defines what generated implementations of the BaseProcess_Execution_Step_Escalation_History model element
 * must implement. It declares methods to deal with lifecycle management and attribute value management, as well as
 * methods that will execute when updates related to the monitoring context instance are available and the trigger system needs
 * to be evaluated.
 * 
 */

public interface BaseProcess_Execution_Step_Escalation_History extends BaseMonitoringContextInterface
{
	/**
	 * The schema name is identical in all three contexts here, so only the table names below tell
	 * this context's storage apart from its siblings.
	 */
	public static final String SCHEMA = "GLOBAL_PROCESS_MONITOR";
	/**
	 * This name and DCL_TABLENAME share one suffix and differ from the sibling contexts only in
	 * the digit after PRCSSXCTNS. Keep the pair matched when changing either.
	 */
	public static final String TABLENAME = "MCT_PRCSSXCTNS6_20100428000000";
	public static final String DCL_TABLENAME = "DCL_PRCSSXCTNS6_20100428000000";
	public void complete(EventWrapper event) throws OMRuntimeException;
	
	public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException;
	
	/**
	 * Returns nothing, so any outcome other than an exception has to be recorded in the
	 * resultObject supplied by the caller.
	 */
	public void onIE_Aux_Report_Escalation(EventWrapper event, MCInstanceProcessingResult resultObject) throws OMRuntimeException;
	
	public void setM_Time(XsDateTime m_Time) throws OMRuntimeException;
	/**
	 * Every attribute comes as set, create and get, all using the same type. An implementation
	 * must supply all three.
	 */
	public void createM_Time(XsDateTime m_Time) throws OMRuntimeException;
	public XsDateTime getM_Time() throws OMRuntimeException;
	
	
	public void setM_Escalation(XsString m_Escalation) throws OMRuntimeException;
	public void createM_Escalation(XsString m_Escalation) throws OMRuntimeException;
	public XsString getM_Escalation() throws OMRuntimeException;
	
	
	/**
	 * Held as XsString alongside the XsDateTime m_Time. Nothing in this interface links the two
	 * values, so changing one leaves the other as it was.
	 */
	public void setM_Time_Xs_Format(XsString m_Time_Xs_Format) throws OMRuntimeException;
	public void createM_Time_Xs_Format(XsString m_Time_Xs_Format) throws OMRuntimeException;
	public XsString getM_Time_Xs_Format() throws OMRuntimeException;
	
	
	public void setM_Principal(XsString m_Principal) throws OMRuntimeException;
	public void createM_Principal(XsString m_Principal) throws OMRuntimeException;
	public XsString getM_Principal() throws OMRuntimeException;
	
	
	/* Start of maps */
	public void fireMapMap_39(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_40(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_42(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_41(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of derived relationships */
	public BaseProcess_Execution_Step getParentMC() throws OMRuntimeException;
	/* End of derived relationships */
	
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;
	
	/**
	 * Takes no value, unlike setIsReadyForDeletion below, which accepts any XsBoolean.
	 */
	public void setIsReadyForDeletionWrapperToTrue( ) throws OMRuntimeException;
	
	/* Start of system level attribute access methods */
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException;
	public XsDateTime getTerminationTime() throws OMRuntimeException;
	public void setTerminationTime(XsDateTime terminationTime) throws OMRuntimeException;
	/**
	 * Creation time and context instance ID have getters only. Unlike termination time, this
	 * interface offers no way to set them.
	 */
	public XsDateTime getCreationTime() throws OMRuntimeException;
	public XsInteger getContextInstanceID() throws OMRuntimeException;
	/**
	 * These two accessors declare no exception, unlike the other methods here.
	 * getPersistentInstanceID returns a primitive long, so it cannot be null, whereas
	 * getContextInstanceID returns an XsInteger object.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	public long getPersistentInstanceID(); 
	/* End of system level attribute access methods */

}
