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
 * This interface defines what generated implementations of the BaseProcess_Execution_Step_Potential_Owners_History model element
 * must implement. It declares methods to deal with lifecycle management and attribute value management, as well as
 * methods that will execute when updates related to the monitoring context instance are available and the trigger system needs
 * to be evaluated.
 * 
 */

public interface BaseProcess_Execution_Step_Potential_Owners_History extends BaseMonitoringContextInterface
{
	/**
	 * The same schema name is used by the other contexts shown, so the table names below are what
	 * keep this context's storage separate.
	 */
	public static final String SCHEMA = "GLOBAL_PROCESS_MONITOR";
	/**
	 * Shares its suffix with DCL_TABLENAME and differs from the sibling contexts only in the digit
	 * after PRCSSXCTNS. Change both names together so the suffixes stay matched.
	 */
	public static final String TABLENAME = "MCT_PRCSSXCTNS4_20100428000000";
	public static final String DCL_TABLENAME = "DCL_PRCSSXCTNS4_20100428000000";
	public void complete(EventWrapper event) throws OMRuntimeException;
	
	public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException;
	
	/**
	 * Declared void, so the handler reports back only through the passed-in resultObject or by
	 * throwing OMRuntimeException.
	 */
	public void onIE_Aux_Report_Potential_Owners(EventWrapper event, MCInstanceProcessingResult resultObject) throws OMRuntimeException;
	
	public void setM_Time(XsDateTime m_Time) throws OMRuntimeException;
	/**
	 * Each attribute is declared as a set, create and get triple with one shared type.
	 * Implementations have to provide every member of the triple.
	 */
	public void createM_Time(XsDateTime m_Time) throws OMRuntimeException;
	public XsDateTime getM_Time() throws OMRuntimeException;
	
	
	public void setM_Potential_Owners(XsString m_Potential_Owners) throws OMRuntimeException;
	public void createM_Potential_Owners(XsString m_Potential_Owners) throws OMRuntimeException;
	public XsString getM_Potential_Owners() throws OMRuntimeException;
	
	
	/**
	 * A separate XsString attribute next to the XsDateTime m_Time. The interface declares no
	 * relation between them, so updating one does not touch the other.
	 */
	public void setM_Time_Xs_Format(XsString m_Time_Xs_Format) throws OMRuntimeException;
	public void createM_Time_Xs_Format(XsString m_Time_Xs_Format) throws OMRuntimeException;
	public XsString getM_Time_Xs_Format() throws OMRuntimeException;
	
	
	public void setM_Principal(XsString m_Principal) throws OMRuntimeException;
	public void createM_Principal(XsString m_Principal) throws OMRuntimeException;
	public XsString getM_Principal() throws OMRuntimeException;
	
	
	/* Start of maps */
	public void fireMapMap_13(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_14(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_16(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of maps */
	public void fireMapMap_15(List<SituationReference> situationInstances) throws OMRuntimeException;
	/* End of maps */
	
	/* Start of derived relationships */
	public BaseProcess_Execution_Step getParentMC() throws OMRuntimeException;
	/* End of derived relationships */
	
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;
	
	/**
	 * Has no parameter, in contrast to setIsReadyForDeletion, which takes an arbitrary XsBoolean.
	 */
	public void setIsReadyForDeletionWrapperToTrue( ) throws OMRuntimeException;
	
	/* Start of system level attribute access methods */
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException;
	public XsDateTime getTerminationTime() throws OMRuntimeException;
	public void setTerminationTime(XsDateTime terminationTime) throws OMRuntimeException;
	/**
	 * Creation time and context instance ID are read-only through this interface, while
	 * termination time has a setter.
	 */
	public XsDateTime getCreationTime() throws OMRuntimeException;
	public XsInteger getContextInstanceID() throws OMRuntimeException;
	/**
	 * No throws clause, unlike every other accessor here. The persistent ID is a primitive long
	 * and so never null, unlike the XsInteger context instance ID.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	public long getPersistentInstanceID(); 
	/* End of system level attribute access methods */

}
