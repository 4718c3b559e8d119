/*
 * Describes a monitoring context instance under a BaseTask_Execution_Inline parent that holds
 * time, potential owners and time format values, with no principal value. It names the schema and
 * its two tables and declares a report-event handler that takes the event and a result object.
 * Each value is exposed through set, create and get methods on Xs wrapper types, and three
 * fireMapMap hooks plus creation, termination and deletion properties complete the contract.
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
 * Because it extends BaseMonitoringContextInterface, code can hold an instance through that base
 * type; getParentMC gives the concrete BaseTask_Execution_Inline parent type.
 */
public interface BaseTask_Execution_Potential_Owners_History_Inline extends BaseMonitoringContextInterface
{
  public final static String SCHEMA = "GLOBAL_PROCESS_MONITOR";
  /**
   * TABLENAME and DCL_TABLENAME are compile-time constants, so their text is inlined into each
   * reading class and a change needs those classes rebuilt.
   */
  public final static String TABLENAME = "MCT_TSKXCTNPTN2_20100428000000";
  public final static String DCL_TABLENAME = "DCL_TSKXCTNPTN2_20100428000000";
  public void complete(EventWrapper eventWrapper) throws OMRuntimeException;

  public int updateMonitoringContext(EventWrapper eventWrapper) throws OMRuntimeException;

  public void onIE_Aux_Report_Potential_Owners(EventWrapper eventWrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

  public void setM_Time(XsDateTime value) throws OMRuntimeException;
  public void createM_Time(XsDateTime value) throws OMRuntimeException;
  public XsDateTime getM_Time() throws OMRuntimeException;
  public void setM_Potential_Owners(XsString value) throws OMRuntimeException;
  public void createM_Potential_Owners(XsString value) throws OMRuntimeException;
  public XsString getM_Potential_Owners() throws OMRuntimeException;
  public void setM_Time_Xs_Format(XsString value) throws OMRuntimeException;
  public void createM_Time_Xs_Format(XsString value) throws OMRuntimeException;
  public XsString getM_Time_Xs_Format() throws OMRuntimeException;
  /**
   * Each fireMapMap method takes a List of SituationReference as its only argument and returns
   * void.
   */
  public void fireMapMap_2418(List<SituationReference> visIds) throws OMRuntimeException;
  public void fireMapMap_2419(List<SituationReference> visIds) throws OMRuntimeException;
  public void fireMapMap_2420(List<SituationReference> visIds) throws OMRuntimeException;
  /**
   * This returns the parent MonitoringContext of this type of MonitoringContext
   * 
   */
  public BaseTask_Execution_Inline getParentMC() throws OMRuntimeException;
  /**
   * This returns the active children MonitoringContexts of this type of MonitoringContext
   * 
   */
  public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;
  /**
   * setIsReadyForDeletionWrapperToTrue takes no argument, unlike setIsReadyForDeletion, which
   * accepts whatever XsBoolean the caller passes.
   */
  public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
  public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
  public void setIsReadyForDeletion(XsBoolean value) throws OMRuntimeException;
  public XsDateTime getTerminationTime() throws OMRuntimeException;
  public void setTerminationTime(XsDateTime value) throws OMRuntimeException;
  public XsDateTime getCreationTime() throws OMRuntimeException;
  public XsInteger getContextInstanceID() throws OMRuntimeException;
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
  public long getPersistentInstanceID();

}
