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
 * BaseProcess_Execution_Event declares the methods for 
 * the MC Instance Process_Execution_Event
 */

public interface BaseProcess_Execution_Event extends BaseMonitoringContextInterface  {

	/**
	 * Interface fields are implicitly public, static and final, so every implementing class and
	 * caller shares this value. As a compile-time constant it is inlined into classes that use it,
	 * and those classes must be recompiled if it changes.
	 */
	static final String SCHEMA = "GLOBAL_PROCESS_MONITOR";
	/**
	 * A compile-time constant like SCHEMA, so it is inlined into using classes. It shares its
	 * suffix with DCL_TABLENAME.
	 */
	static final String TABLENAME = "MCT_PRCSSXCTNVN_20100428000000";
	/**
	 * Differs from TABLENAME only in the prefix. A change to the shared suffix must be made in
	 * both names, and using classes must be recompiled.
	 */
	static final String DCL_TABLENAME = "DCL_PRCSSXCTNVN_20100428000000";

	
	/**
	 * Perform cleanup of the MC during normal completion of its lifecycle
	 */
	public abstract void complete(EventWrapper event) throws OMRuntimeException;

	
	/**
	 * Perform update of the monitoring context for the given event
	 */
	abstract int updateMonitoringContext(EventWrapper event) throws OMRuntimeException;

	
	/**
	 * Method to handle the delivery of IE Process_Event to the Process_Execution_Event MC instance
	 * @param event The event to be handled
	 * @param mcInstanceProcessingResult Each MC instance that is changed should report its context to the Processing Result information
	 */
	void onIE_Process_Event_Received(
		EventWrapper event,
		MCInstanceProcessingResult mcInstanceProcessingResult
	) throws OMRuntimeException;
	
	/**
	 * Method to handle the delivery of IE Scope_Event to the Process_Execution_Event MC instance
	 * @param event The event to be handled
	 * @param mcInstanceProcessingResult Each MC instance that is changed should report its context to the Processing Result information
	 */
	void onIE_Scope_Event_Received(
		EventWrapper event,
		MCInstanceProcessingResult mcInstanceProcessingResult
	) throws OMRuntimeException;
	
	/**
	 * Set the 'Time_Received' metric of this MC.
	 * @param M_Time_Received The new Timestamp value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract void setM_Time_Received(XsDateTime M_Time_Received)  throws OMRuntimeException ;
	/**
	 * Initialize the 'Time_Received' metric of this MC. 
	 * @param M_Time_Received The newly initialized Timestamp value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract void createM_Time_Received(XsDateTime M_Time_Received)  throws OMRuntimeException ;
	/**
	 * Get the current value of 'Time_Received' of this MC.
	 * @return M_Time_Received The current Timestamp value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract XsDateTime getM_Time_Received()  throws OMRuntimeException;
	/**
	 * Set the 'Message' metric of this MC.
	 * @param M_Message The new value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract void setM_Message(XsString M_Message)  throws OMRuntimeException ;
	/**
	 * Initialize the 'Message' metric of this MC.
	 * @param M_Message The newly initialized String value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract void createM_Message(XsString M_Message)  throws OMRuntimeException ;
	/**
	 * Get the current value of 'Message' of this MC.
	 * @return M_Message The current String value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract XsString getM_Message()  throws OMRuntimeException;
	/**
	 * Set the 'Operation_Name' metric of this MC.
	 * @param M_Operation_Name The new value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract void setM_Operation_Name(XsString M_Operation_Name)  throws OMRuntimeException ;
	/**
	 * Initialize the 'Operation_Name' metric of this MC.
	 * @param M_Operation_Name The newly initialized String value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract void createM_Operation_Name(XsString M_Operation_Name)  throws OMRuntimeException ;
	/**
	 * Get the current value of 'Operation_Name' of this MC.
	 * @return M_Operation_Name The current String value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract XsString getM_Operation_Name()  throws OMRuntimeException;
	/**
	 * Set the 'Porttype_Namespace' metric of this MC.
	 * @param M_Porttype_Namespace The new value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract void setM_Porttype_Namespace(XsString M_Porttype_Namespace)  throws OMRuntimeException ;
	/**
	 * Initialize the 'Porttype_Namespace' metric of this MC.
	 * @param M_Porttype_Namespace The newly initialized String value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract void createM_Porttype_Namespace(XsString M_Porttype_Namespace)  throws OMRuntimeException ;
	/**
	 * Get the current value of 'Porttype_Namespace' of this MC.
	 * @return M_Porttype_Namespace The current String value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract XsString getM_Porttype_Namespace()  throws OMRuntimeException;
	/**
	 * Set the 'Porttype_Name' metric of this MC.
	 * @param M_Porttype_Name The new value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract void setM_Porttype_Name(XsString M_Porttype_Name)  throws OMRuntimeException ;
	/**
	 * Initialize the 'Porttype_Name' metric of this MC.
	 * @param M_Porttype_Name The newly initialized String value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract void createM_Porttype_Name(XsString M_Porttype_Name)  throws OMRuntimeException ;
	/**
	 * Get the current value of 'Porttype_Name' of this MC.
	 * @return M_Porttype_Name The current String value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract XsString getM_Porttype_Name()  throws OMRuntimeException;
	/**
	 * Set the 'Aux_Unformatted_Message' metric of this MC.
	 * @param M_Aux_Unformatted_Message The new value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract void setM_Aux_Unformatted_Message(XsString M_Aux_Unformatted_Message)  throws OMRuntimeException ;
	/**
	 * Initialize the 'Aux_Unformatted_Message' metric of this MC.
	 * @param M_Aux_Unformatted_Message The newly initialized String value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract void createM_Aux_Unformatted_Message(XsString M_Aux_Unformatted_Message)  throws OMRuntimeException ;
	/**
	 * Get the current value of 'Aux_Unformatted_Message' of this MC.
	 * @return M_Aux_Unformatted_Message The current String value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract XsString getM_Aux_Unformatted_Message()  throws OMRuntimeException;
	/**
	 * Set the 'Principal' metric of this MC.
	 * @param M_Principal The new value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract void setM_Principal(XsString M_Principal)  throws OMRuntimeException ;
	/**
	 * Initialize the 'Principal' metric of this MC.
	 * @param M_Principal The newly initialized String value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract void createM_Principal(XsString M_Principal)  throws OMRuntimeException ;
	/**
	 * Get the current value of 'Principal' of this MC.
	 * @return M_Principal The current String value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract XsString getM_Principal()  throws OMRuntimeException;
	/**
	 * Set the 'Receiving_Scope_Name' metric of this MC.
	 * @param M_Receiving_Scope_Name The new value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract void setM_Receiving_Scope_Name(XsString M_Receiving_Scope_Name)  throws OMRuntimeException ;
	/**
	 * Initialize the 'Receiving_Scope_Name' metric of this MC.
	 * @param M_Receiving_Scope_Name The newly initialized String value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract void createM_Receiving_Scope_Name(XsString M_Receiving_Scope_Name)  throws OMRuntimeException ;
	/**
	 * Get the current value of 'Receiving_Scope_Name' of this MC.
	 * @return M_Receiving_Scope_Name The current String value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract XsString getM_Receiving_Scope_Name()  throws OMRuntimeException;
	/**
	 * Set the 'Time_Received_Xs_Format' metric of this MC.
	 * @param M_Time_Received_Xs_Format The new value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract void setM_Time_Received_Xs_Format(XsString M_Time_Received_Xs_Format)  throws OMRuntimeException ;
	/**
	 * Initialize the 'Time_Received_Xs_Format' metric of this MC.
	 * @param M_Time_Received_Xs_Format The newly initialized String value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract void createM_Time_Received_Xs_Format(XsString M_Time_Received_Xs_Format)  throws OMRuntimeException ;
	/**
	 * Get the current value of 'Time_Received_Xs_Format' of this MC.
	 * @return M_Time_Received_Xs_Format The current String value
	 * @throws OMRuntimeException Thrown if any unexpected condition occurs
	 */
	abstract XsString getM_Time_Received_Xs_Format()  throws OMRuntimeException;
	
	
	/**
	 * Fires key construction for SituationMap #409
	 * @param situationList List of SituationReferences to populate
	 */
	public void fireMapMap_409(List <SituationReference> situationList) throws OMRuntimeException ;
	
	/**
	 * Fires key construction for SituationMap #417
	 * @param situationList List of SituationReferences to populate
	 */
	public void fireMapMap_417(List <SituationReference> situationList) throws OMRuntimeException ;
	
	/**
	 * Fires key construction for SituationMap #415
	 * @param situationList List of SituationReferences to populate
	 */
	public void fireMapMap_415(List <SituationReference> situationList) throws OMRuntimeException ;
	
	/**
	 * Fires key construction for SituationMap #410
	 * @param situationList List of SituationReferences to populate
	 */
	public void fireMapMap_410(List <SituationReference> situationList) throws OMRuntimeException ;
	
	/**
	 * Fires key construction for SituationMap #418
	 * @param situationList List of SituationReferences to populate
	 */
	public void fireMapMap_418(List <SituationReference> situationList) throws OMRuntimeException ;
	
	/**
	 * Fires key construction for SituationMap #411
	 * @param situationList List of SituationReferences to populate
	 */
	public void fireMapMap_411(List <SituationReference> situationList) throws OMRuntimeException ;
	
	/**
	 * Fires key construction for SituationMap #412
	 * @param situationList List of SituationReferences to populate
	 */
	public void fireMapMap_412(List <SituationReference> situationList) throws OMRuntimeException ;
	
	/**
	 * Fires key construction for SituationMap #413
	 * @param situationList List of SituationReferences to populate
	 */
	public void fireMapMap_413(List <SituationReference> situationList) throws OMRuntimeException ;
	
	/**
	 * Fires key construction for SituationMap #414
	 * @param situationList List of SituationReferences to populate
	 */
	public void fireMapMap_414(List <SituationReference> situationList) throws OMRuntimeException ;
	
	/**
	 * Fires key construction for SituationMap #419
	 * @param situationList List of SituationReferences to populate
	 */
	public void fireMapMap_419(List <SituationReference> situationList) throws OMRuntimeException ;
	
	/**
	 * Fires key construction for SituationMap #420
	 * @param situationList List of SituationReferences to populate
	 */
	public void fireMapMap_420(List <SituationReference> situationList) throws OMRuntimeException ;
	
	/**
	 * Fires key construction for SituationMap #416
	 * @param situationList List of SituationReferences to populate
	 */
	public void fireMapMap_416(List <SituationReference> situationList) throws OMRuntimeException ;
	
	/**
	 * Getter for the parent MC instance
	 */
	public BaseProcess_Execution getParentMC() throws OMRuntimeException;
	 
	/**
	 * Getter for all non-terminated children MC instances
	 */
	Collection <BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;
	
	
	/**
	 * Mark this instance as being ready for deletion
	 */
	void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
	
	/** 
	 * Method to get whether the current MC is ready for deletion
	 */
	public XsBoolean getIsReadyForDeletion()  throws OMRuntimeException ;
	
	/** 
	 * Method to set whether the current MC is ready for deletion
	 */
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion)  throws OMRuntimeException ;
	
	/** 
	 * Method to get the termination time of the MC
	 */
	public XsDateTime getTerminationTime()  throws OMRuntimeException ;
	
	/** 
	 * Method to set the termination time of the MC
	 */
	public void setTerminationTime(XsDateTime terminationTime)  throws OMRuntimeException ;

	/** 
	 * Get the creationTime of the MC
	 */
	public XsDateTime getCreationTime()  throws OMRuntimeException ;
	
	/** 
	 * Get the instance identifier key for the MC
	 */
	public XsInteger getContextInstanceID()  throws OMRuntimeException ;
	
	/** 
	 * Get the coreMetadata object associated with this MC
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	
	/** 
	 * Get the unique persistent key for this MC
	 */
	public long getPersistentInstanceID();
}
