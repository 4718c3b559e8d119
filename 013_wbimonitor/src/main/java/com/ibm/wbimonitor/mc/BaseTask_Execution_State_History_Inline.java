/*
 * Describes a monitoring context instance under a BaseTask_Execution_Inline parent that holds
 * time, state and time format values, without a principal value. It combines the schema and table
 * names, a state-report handler, Xs-typed set, create and get triples, three fireMapMap hooks and
 * properties for creation, termination and deletion.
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
 * Extending BaseMonitoringContextInterface lets callers treat an instance through the base type,
 * while getParentMC returns BaseTask_Execution_Inline specifically.
 */
public interface BaseTask_Execution_State_History_Inline extends BaseMonitoringContextInterface
{
  /**
   * These String constants are set from literals, so Java inlines them into every class that reads
   * them; rebuild those classes after any change here.
   */
  public final static String SCHEMA = "GLOBAL_PROCESS_MONITOR";
  public final static String TABLENAME = "MCT_TSKXCTNSTT2_20100428000000";
  public final static String DCL_TABLENAME = "DCL_TSKXCTNSTT2_20100428000000";
  public void complete(EventWrapper eventWrapper) throws OMRuntimeException;

  public int updateMonitoringContext(EventWrapper eventWrapper) throws OMRuntimeException;

  /**
   * Declared void, so results flow back only through the supplied MCInstanceProcessingResult,
   * instance state or a thrown OMRuntimeException.
   */
  public void onIE_Aux_Report_State(EventWrapper eventWrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

  public void setM_Time(XsDateTime value) throws OMRuntimeException;
  public void createM_Time(XsDateTime value) throws OMRuntimeException;
  public XsDateTime getM_Time() throws OMRuntimeException;
  public void setM_State(XsString value) throws OMRuntimeException;
  public void createM_State(XsString value) throws OMRuntimeException;
  public XsString getM_State() throws OMRuntimeException;
  public void setM_Time_Xs_Format(XsString value) throws OMRuntimeException;
  public void createM_Time_Xs_Format(XsString value) throws OMRuntimeException;
  public XsString getM_Time_Xs_Format() throws OMRuntimeException;
  /**
   * Each fireMapMap method takes a List of SituationReference as its sole argument and returns
   * nothing.
   */
  public void fireMapMap_2408(List<SituationReference> visIds) throws OMRuntimeException;
  public void fireMapMap_2409(List<SituationReference> visIds) throws OMRuntimeException;
  public void fireMapMap_2410(List<SituationReference> visIds) throws OMRuntimeException;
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
  public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
  public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
  public void setIsReadyForDeletion(XsBoolean value) throws OMRuntimeException;
  public XsDateTime getTerminationTime() throws OMRuntimeException;
  public void setTerminationTime(XsDateTime value) throws OMRuntimeException;
  public XsDateTime getCreationTime() throws OMRuntimeException;
  public XsInteger getContextInstanceID() throws OMRuntimeException;
  /**
   * This method and getPersistentInstanceID declare no OMRuntimeException, unlike every other
   * method in the interface.
   */
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
  public long getPersistentInstanceID();

}
