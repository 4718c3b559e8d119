/*
 * Describes a monitoring context instance under a BaseTask_Execution parent that holds time,
 * state, time format and principal values. Events enter through onIE_Aux_Report_State together
 * with an MCInstanceProcessingResult, and values are read and written as Xs wrapper types through
 * set, create and get triples. Four fireMapMap hooks take SituationReference lists. The schema and
 * table constants tie the instance to its storage, and the remaining methods cover creation time,
 * termination time, deletion readiness and the two instance identifiers.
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

public interface BaseTask_Execution_State_History extends BaseMonitoringContextInterface
{
  /**
   * SCHEMA, TABLENAME and DCL_TABLENAME are constant variables that Java inlines into each class
   * reading them, so editing one requires rebuilding those classes.
   */
  public final static String SCHEMA = "GLOBAL_PROCESS_MONITOR";
  public final static String TABLENAME = "MCT_TSKXCTNSTTH_20100428000000";
  public final static String DCL_TABLENAME = "DCL_TSKXCTNSTTH_20100428000000";
  public void complete(EventWrapper eventWrapper) throws OMRuntimeException;

  public int updateMonitoringContext(EventWrapper eventWrapper) throws OMRuntimeException;

  public void onIE_Aux_Report_State(EventWrapper eventWrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

  /**
   * For each value, set and create share the same parameter type, so swapping one for the other
   * compiles without complaint.
   */
  public void setM_Time(XsDateTime value) throws OMRuntimeException;
  public void createM_Time(XsDateTime value) throws OMRuntimeException;
  public XsDateTime getM_Time() throws OMRuntimeException;
  public void setM_State(XsString value) throws OMRuntimeException;
  public void createM_State(XsString value) throws OMRuntimeException;
  public XsString getM_State() throws OMRuntimeException;
  public void setM_Time_Xs_Format(XsString value) throws OMRuntimeException;
  public void createM_Time_Xs_Format(XsString value) throws OMRuntimeException;
  public XsString getM_Time_Xs_Format() throws OMRuntimeException;
  public void setM_Principal(XsString value) throws OMRuntimeException;
  public void createM_Principal(XsString value) throws OMRuntimeException;
  public XsString getM_Principal() throws OMRuntimeException;
  public void fireMapMap_1653(List<SituationReference> visIds) throws OMRuntimeException;
  public void fireMapMap_1654(List<SituationReference> visIds) throws OMRuntimeException;
  public void fireMapMap_1656(List<SituationReference> visIds) throws OMRuntimeException;
  public void fireMapMap_1655(List<SituationReference> visIds) throws OMRuntimeException;
  /**
   * This returns the parent MonitoringContext of this type of MonitoringContext
   * 
   */
  public BaseTask_Execution getParentMC() throws OMRuntimeException;
  /**
   * This returns the active children MonitoringContexts of this type of MonitoringContext
   * 
   */
  public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;
  public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
  public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
  public void setIsReadyForDeletion(XsBoolean value) throws OMRuntimeException;
  /**
   * Termination time can be both read and written, while creation time has only a getter in this
   * interface.
   */
  public XsDateTime getTerminationTime() throws OMRuntimeException;
  public void setTerminationTime(XsDateTime value) throws OMRuntimeException;
  public XsDateTime getCreationTime() throws OMRuntimeException;
  /**
   * getContextInstanceID returns an XsInteger and declares OMRuntimeException, whereas
   * getPersistentInstanceID returns a primitive long and declares no exception.
   */
  public XsInteger getContextInstanceID() throws OMRuntimeException;
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
  public long getPersistentInstanceID();

}
