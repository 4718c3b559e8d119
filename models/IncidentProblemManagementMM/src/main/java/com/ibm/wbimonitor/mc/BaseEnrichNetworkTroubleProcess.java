/*
 * Declares the operations that a monitoring-context instance for the network-trouble enrichment
 * process must provide to the monitor runtime. Implementations receive AnnotatedEvent objects
 * through paired ENTRY and EXIT handlers for the process, its Execute_Test step and its reply
 * variation. Each handler also gets a MCInstanceProcessingResult to fill in. Two metrics are held
 * as expression wrapper types: an XsString instance ID and an XsInteger count. Both are reached
 * through set, create and get methods. Map firings, a trigger and housekeeping calls for children,
 * deletion and termination complete the contract, and every runtime-facing method may throw
 * OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.IMonitoringContextInstance;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

/**
 * Extends IMonitoringContextInstance, so any implementation can also be handled through the
 * generic context type, as getAllNonTerminatedChildren does with its results.
 */
public interface BaseEnrichNetworkTroubleProcess extends
		IMonitoringContextInstance {

    
    /////////////////////////////////////////////////////////////////////////////
    // 
    // Constants
    //
    /////////////////////////////////////////////////////////////////////////////
    
    public static final String SCHEMA = "INCIDENTPROBLEMMANAGEMNTMM";
    /**
     * The trailing digits of both table names repeat the suffix used in MonitoringModel.PREFIX. A
     * model renamed in one place must be renamed in all of them.
     */
    public static final String TABLENAME = "MCT_NRCHNTWRKTR_20091109201710";
    public static final String DCL_TABLENAME = "DCL_NRCHNTWRKTR_20091109201710";
    
	
	/////////////////////////////////////////////////////////////////////////////
	//
	// lifecycle methods
	//
	/////////////////////////////////////////////////////////////////////////////
	
	public void complete(AnnotatedEvent theEvent)
			throws OMRuntimeException;

	/**
	 * Unlike the event handlers below, this method and complete take no
	 * MCInstanceProcessingResult, so they cannot report trigger output through one.
	 */
	public void updateMonitoringContext(AnnotatedEvent theEvent)
			throws OMRuntimeException;

	/////////////////////////////////////////////////////////////////////////////
	//
	// Instance creation events
	//
	/////////////////////////////////////////////////////////////////////////////
	
	public void onIE_EnrichNetworkTroubleProcessENTRY(AnnotatedEvent theEvent, MCInstanceProcessingResult theResult)
			throws OMRuntimeException;

    /**
     * ENTRY and EXIT handlers are declared in pairs, one pair per step. The interface itself
     * imposes no order between them.
     */
    public void onIE_EnrichNetworkTroubleProcessEXIT(AnnotatedEvent theEvent, MCInstanceProcessingResult theResult)
			throws OMRuntimeException;

    public void onIE_Execute_TestENTRY(AnnotatedEvent theEvent, MCInstanceProcessingResult theResult)
			throws OMRuntimeException;

    public void onIE_Execute_TestEXIT(AnnotatedEvent theEvent, MCInstanceProcessingResult theResult)
			throws OMRuntimeException;

    /**
     * This handler follows the same pair pattern as the process and test handlers, and it throws
     * the same exception type.
     */
    public void onIE_Variation__Enrich_Network_Trouble_ReplyENTRY(AnnotatedEvent theEvent, MCInstanceProcessingResult theResult)
       throws OMRuntimeException;

	public void onIE_Variation__Enrich_Network_Trouble_ReplyEXIT(AnnotatedEvent theEvent, MCInstanceProcessingResult theResult)
			throws OMRuntimeException;

	/////////////////////////////////////////////////////////////////////////////
	//
	// Setter and getter methods
	//
	/////////////////////////////////////////////////////////////////////////////
			
 public void setM_EnrichNetworkTroubleProcess_Instance_ID( XsString theInstanceID) throws OMRuntimeException;
    public void createM_EnrichNetworkTroubleProcess_Instance_ID( XsString theInstanceID) throws OMRuntimeException;
	/**
	 * The getter returns the XsString wrapper, not a Java String, so callers must unwrap it
	 * themselves.
	 */
	public XsString getM_EnrichNetworkTroubleProcess_Instance_ID() throws OMRuntimeException;

 public void setM_Number_Of_Valid_Diagnosis_By_Rules_Engine( XsInteger theNumber) throws OMRuntimeException;
    /**
     * The count metric uses XsInteger rather than a Java int or long. Any range limit comes from
     * that wrapper type, not from this interface.
     */
    public void createM_Number_Of_Valid_Diagnosis_By_Rules_Engine( XsInteger theNumber) throws OMRuntimeException;
	public XsInteger getM_Number_Of_Valid_Diagnosis_By_Rules_Engine() throws OMRuntimeException;

	/////////////////////////////////////////////////////////////////////////////
	//
	// Monitor DataMap Firings
	//
	/////////////////////////////////////////////////////////////////////////////
			
	public void fireMapMap_87(List <SituationReference> theSituations) throws OMRuntimeException;

	/**
	 * Every map firing receives the same kind of SituationReference list and returns nothing, so
	 * its effect can only be seen through the instance's state.
	 */
	public void fireMapMap_88(List <SituationReference> theSituations) throws OMRuntimeException;

	public void fireMapMap_91(List <SituationReference> theSituations) throws OMRuntimeException;

	/////////////////////////////////////////////////////////////////////////////
	//
	// Trigger firings
	//
	/////////////////////////////////////////////////////////////////////////////
			
    /**
     * @param m_Weather_Service_Output m_Weather_Service_Output
     * @param m_Geographical_Entities_Entity m_Geographical_Entities_Entity
     * @param theResult The result to update with any trigger output information.
	 * @throws OMRuntimeException
     */
	public XsBoolean triggerT_Execute_Test_Exit_Trigger(List <SituationReference>  m_Weather_Service_Output,
 List <SituationReference>  m_Geographical_Entities_Entity, MCInstanceProcessingResult theResult) throws OMRuntimeException;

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
	 * Takes an XsDateTime named in full because that type is not imported. Together with
	 * setIsReadyForDeletion it marks the end of an instance's life.
	 */
	public void setTerminationTime(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime terminationTime) throws OMRuntimeException;

	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

	/**
	 * A numeric persistent ID and the string returned by getHiid are both exposed, and the
	 * interface does not state any relation between them.
	 */
	public long getPersistentInstanceID();

	public String getHiid();
	
	
}
