/*
 * Describes a monitoring context instance under a BaseTask_Execution_Inline parent that holds
 * time, work item update and time format values, with no principal value. It declares the schema
 * and table names, a work item update handler taking the event and a result object, Xs-typed set,
 * create and get triples, three fireMapMap hooks, and properties for creation, termination and
 * deletion.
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
 * As a BaseMonitoringContextInterface, an instance can be handled through the base type;
 * getParentMC returns the concrete BaseTask_Execution_Inline type.
 */
public interface BaseTask_Execution_Work_Item_Update_History_Inline extends BaseMonitoringContextInterface
{
  /**
   * All three constants are compile-time String constants, so reading classes hold their own
   * inlined copies and must be rebuilt when a value changes.
   */
  public final static String SCHEMA = "GLOBAL_PROCESS_MONITOR";
  public final static String TABLENAME = "MCT_TSKXCTNWRK2_20100428000000";
  public final static String DCL_TABLENAME = "DCL_TSKXCTNWRK2_20100428000000";
  public void complete(EventWrapper eventWrapper) throws OMRuntimeException;

  public int updateMonitoringContext(EventWrapper eventWrapper) throws OMRuntimeException;

  public void onIE_Aux_Report_Work_Item_Update(EventWrapper eventWrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

  public void setM_Time(XsDateTime value) throws OMRuntimeException;
  public void createM_Time(XsDateTime value) throws OMRuntimeException;
  public XsDateTime getM_Time() throws OMRuntimeException;
  public void setM_Work_Item_Update(XsString value) throws OMRuntimeException;
  public void createM_Work_Item_Update(XsString value) throws OMRuntimeException;
  public XsString getM_Work_Item_Update() throws OMRuntimeException;
  public void setM_Time_Xs_Format(XsString value) throws OMRuntimeException;
  public void createM_Time_Xs_Format(XsString value) throws OMRuntimeException;
  public XsString getM_Time_Xs_Format() throws OMRuntimeException;
  /**
   * Each fireMapMap method takes one List of SituationReference and returns void.
   */
  public void fireMapMap_2428(List<SituationReference> visIds) throws OMRuntimeException;
  public void fireMapMap_2429(List<SituationReference> visIds) throws OMRuntimeException;
  public void fireMapMap_2430(List<SituationReference> visIds) throws OMRuntimeException;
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
  /**
   * The context instance ID is an XsInteger that may come with an OMRuntimeException, while the
   * persistent instance ID is a plain long with no declared exception.
   */
  public XsInteger getContextInstanceID() throws OMRuntimeException;
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
  public long getPersistentInstanceID();

}
