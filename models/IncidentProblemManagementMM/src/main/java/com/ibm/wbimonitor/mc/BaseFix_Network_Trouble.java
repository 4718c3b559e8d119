/*
 * Declares the operations that a monitoring-context instance for the Fix_Network_Trouble step must
 * provide to the monitor runtime. Where the enrichment contract uses ENTRY and EXIT handlers,
 * these events arrive as CREATED and ASSIGNED. Each handler receives an AnnotatedEvent and a
 * MCInstanceProcessingResult to fill in. Three string metrics are reached through set, create and
 * get methods, and map firings and a user-assignment trigger work on SituationReference lists. All
 * metrics use XsString, which is why XsInteger is not imported here.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.IMonitoringContextInstance;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

/**
 * Shares its layout with BaseEnrichNetworkTroubleProcess: the same constants, lifecycle methods
 * and housekeeping methods, but different events and metrics.
 */
public interface BaseFix_Network_Trouble extends IMonitoringContextInstance {

    
    /////////////////////////////////////////////////////////////////////////////
    // 
    // Constants
    //
    /////////////////////////////////////////////////////////////////////////////
    
    public static final String SCHEMA = "INCIDENTPROBLEMMANAGEMNTMM";
    /**
     * Uses the same SCHEMA as the enrichment context but its own pair of tables, both ending in
     * the model's suffix from MonitoringModel.PREFIX.
     */
    public static final String TABLENAME = "MCT_FXNTWRKTRBL_20091109201710";
    public static final String DCL_TABLENAME = "DCL_FXNTWRKTRBL_20091109201710";
    
	
	/////////////////////////////////////////////////////////////////////////////
	//
	// lifecycle methods
	//
	/////////////////////////////////////////////////////////////////////////////
	
	public void complete(AnnotatedEvent theEvent)
			throws OMRuntimeException;

	/**
	 * Takes no processing result, unlike the CREATED and ASSIGNED handlers, so it cannot report
	 * trigger output.
	 */
	public void updateMonitoringContext(AnnotatedEvent theEvent)
			throws OMRuntimeException;

	/////////////////////////////////////////////////////////////////////////////
	//
	// Instance creation events
	//
	/////////////////////////////////////////////////////////////////////////////
	
	public void onIE_Fix_Network_TroubleASSIGNED(AnnotatedEvent theEvent, MCInstanceProcessingResult theResult)
			throws OMRuntimeException;

    /**
     * ASSIGNED is declared before CREATED. Declaration order does not fix the order in which the
     * runtime delivers events.
     */
    public void onIE_Fix_Network_TroubleCREATED(AnnotatedEvent theEvent, MCInstanceProcessingResult theResult)
			throws OMRuntimeException;

	/////////////////////////////////////////////////////////////////////////////
	//
	// Setter and getter methods
	//
	/////////////////////////////////////////////////////////////////////////////
			
 public void setM_Fix_Network_Trouble_Instance_ID( XsString theInstanceID) throws OMRuntimeException;
    public void createM_Fix_Network_Trouble_Instance_ID( XsString theInstanceID) throws OMRuntimeException;
	/**
	 * The step's own instance ID and its process instance ID below are separate metrics, both
	 * returned as XsString wrappers.
	 */
	public XsString getM_Fix_Network_Trouble_Instance_ID() throws OMRuntimeException;

 public void setM_Fix_Network_Trouble_Process_Instance_ID( XsString theInstanceID) throws OMRuntimeException;
    /**
     * The create variant sits beside set for every metric, and this interface does not say how the
     * two differ.
     */
    public void createM_Fix_Network_Trouble_Process_Instance_ID( XsString theInstanceID) throws OMRuntimeException;
	public XsString getM_Fix_Network_Trouble_Process_Instance_ID() throws OMRuntimeException;

 public void setM_Trouble_Ticket_By_Field_Technician( XsString theTicket) throws OMRuntimeException;
    public void createM_Trouble_Ticket_By_Field_Technician( XsString theTicket) throws OMRuntimeException;
	/**
	 * Returns the XsString wrapper for the field technician's ticket rather than a Java String.
	 */
	public XsString getM_Trouble_Ticket_By_Field_Technician() throws OMRuntimeException;

	/////////////////////////////////////////////////////////////////////////////
	//
	// Monitor DataMap Firings
	//
	/////////////////////////////////////////////////////////////////////////////
			
	public void fireMapMap_76(List <SituationReference> theSituations) throws OMRuntimeException;

	/**
	 * Each map firing takes the SituationReference list and returns nothing, so its effect shows
	 * only in the instance's state.
	 */
	public void fireMapMap_77(List <SituationReference> theSituations) throws OMRuntimeException;

	public void fireMapMap_80(List <SituationReference> theSituations) throws OMRuntimeException;

	/////////////////////////////////////////////////////////////////////////////
	//
	// Trigger firings
	//
	/////////////////////////////////////////////////////////////////////////////
			
    /**
     * @param m_User_Resources_Resource m_User_Resources_Resource
     * @param m_Fix_Network_Trouble_Input m_Fix_Network_Trouble_Input
     * @param theResult The result to update with any trigger output information.
	 * @throws OMRuntimeException
     */
	public XsBoolean triggerT_Fix_Network_Trouble_User_Assignment_Trigger(List <SituationReference>  m_User_Resources_Resource,
 List <SituationReference>  m_Fix_Network_Trouble_Input, MCInstanceProcessingResult theResult) throws OMRuntimeException;

	/////////////////////////////////////////////////////////////////////////////
	//
	// Monitor Instance Methods
	//
	/////////////////////////////////////////////////////////////////////////////
			

	/**
	 * Returns the child monitoring context instances that are not terminated.
	 */
	public Collection<IMonitoringContextInstance> getAllNonTerminatedChildren() throws OMRuntimeException;

	/**
	 * Marks this monitor as ready for deletion.
	 */
	public void setIsReadyForDeletion(XsBoolean isReady) throws OMRuntimeException;

	/**
	 * The fully qualified XsDateTime is used because that type is not imported. Together with
	 * setIsReadyForDeletion it ends the instance's life.
	 */
	public void setTerminationTime(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime terminationTime) throws OMRuntimeException;

	/**
	 * Unlike most methods here, this one and the identifier getters below declare no
	 * OMRuntimeException.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

	public long getPersistentInstanceID();

	/**
	 * The string hiid is exposed alongside getPersistentInstanceID, and the interface does not say
	 * how the two relate.
	 */
	public String getHiid();
	
	
}
