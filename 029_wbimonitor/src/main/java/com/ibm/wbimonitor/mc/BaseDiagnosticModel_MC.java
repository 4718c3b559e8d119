/*
 * Declares the contract for the diagnostic model's monitoring context. It covers the
 * event-handling entry points, typed accessors for the NumberOfEventsReceived counter and the
 * HierarchyInstanceID metric, and the map that fills the metric. It also covers lifecycle
 * accessors for the deletion flag, termination time and creation time. BaseBeanDiagnosticModel_MC
 * builds its event handling, counter arithmetic and termination on top of these accessors. The
 * constants name the schema and tables used for storage.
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

/**
 * This is the interface for a base monitoring context definition.
 */
public interface BaseDiagnosticModel_MC extends BaseMonitoringContextInterface
{
    public static final String COPYRIGHT = "Licensed Material - Property of IBM " +
        "5724-M24 (c) Copyright IBM Corp. 2005, 2007. All rights reserved.  US " +
        "Government Users Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with IBM Corp.";
    public static final String SCHEMA  = "DIAGNOSTICMODEL";
    public static final String TABLENAME = "MCT_DGNSTCMDLMC_20090702120000";
    /**
     * The same table name is passed to the static instance metadata that
     * BaseBeanDiagnosticModel_MC builds.
     */
    public static final String DCL_TABLENAME = "DCL_DGNSTCMDLMC_20090702120000";


    /**
     * In the bean, this stores the event, increments the counter, and then runs fireMapMap_0.
     */
    public void onIE_SimpleInboundEvent(EventWrapper event, MCInstanceProcessingResult ret)
        throws OMRuntimeException;

  


    public void complete(EventWrapper event)
        throws OMRuntimeException;

    /**
     * BaseBeanDiagnosticModel_MC's complete calls this and only logs the returned int.
     */
    public int updateMonitoringContext(EventWrapper event)
        throws OMRuntimeException;

  public XsInteger getC_NumberOfEventsReceived()
    throws OMRuntimeException;

  public void setC_NumberOfEventsReceived(XsInteger prop)
    throws OMRuntimeException;

  public void createC_NumberOfEventsReceived(XsInteger prop)
    throws OMRuntimeException;

  /**
   * The bean implements decrement, increment and reset by reading the counter with
   * getC_NumberOfEventsReceived and writing it back with setC_NumberOfEventsReceived.
   */
  public void decrementC_NumberOfEventsReceived()
    throws OMRuntimeException;

  public void incrementC_NumberOfEventsReceived()
    throws OMRuntimeException;

  public void resetC_NumberOfEventsReceived()
    throws OMRuntimeException;
  
  public void setM_HierarchyInstanceID(XsString prop)
    throws OMRuntimeException;

  public void createM_HierarchyInstanceID(XsString prop)
    throws OMRuntimeException;

  public XsString getM_HierarchyInstanceID()
    throws OMRuntimeException;

  /**
   * In the bean, this reads the current event's hierarchyInstanceID and passes it to
   * setM_HierarchyInstanceID. Failures surface as OMRuntimeException.
   */
  public void fireMapMap_0(List<SituationReference> situationList)
    throws OMRuntimeException;

    public Collection getAllNonTerminatedChildren()
        throws OMRuntimeException;

    /* this is used, don't comment it out... */
    public void setIsReadyForDeletionWrapperToTrue()
      throws OMRuntimeException;

    public XsBoolean getIsReadyForDeletion()
      throws OMRuntimeException;

    public void setIsReadyForDeletion(XsBoolean prop)
        throws OMRuntimeException;

    public XsDateTime getTerminationTime() throws OMRuntimeException;
    /**
     * terminate sets this from the current event's creation time, or from the current time when
     * that fails.
     */
    public void setTerminationTime(XsDateTime prop) throws OMRuntimeException;

    public XsDateTime getCreationTime() throws OMRuntimeException;

    public XsInteger getContextInstanceID()
        throws OMRuntimeException;


	/**
	 * The bean returns a shared object whose MCIID it first sets from getPersistentInstanceID.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

	/*
	 * This is used by the metadata logic to set the MCIID on the 
	 * static instance metadata
	 */
	public long getPersistentInstanceID();
}
