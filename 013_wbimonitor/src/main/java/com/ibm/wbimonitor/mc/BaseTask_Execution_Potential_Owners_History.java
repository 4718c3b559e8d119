/*
 * Describes one monitoring context instance whose parent is a BaseTask_Execution context and which
 * holds time, potential owners, time format and principal values. It pairs the schema and table
 * names the instance is stored under with a report-event handler, set/create/get accessors that
 * pass values as Xs wrapper types, four fireMapMap hooks and the properties for creation,
 * termination and deletion. Apart from getStaticMCInstanceMetadata and getPersistentInstanceID,
 * every method declares OMRuntimeException.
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
 * Extends BaseMonitoringContextInterface, so an instance can also be handled through that base
 * type, while getParentMC returns the specific BaseTask_Execution type.
 */
public interface BaseTask_Execution_Potential_Owners_History extends BaseMonitoringContextInterface
{
  /**
   * These are static final String constants set from literals, so Java copies their values into
   * any class that reads them; after changing one, recompile those readers too.
   */
  public final static String SCHEMA = "GLOBAL_PROCESS_MONITOR";
  public final static String TABLENAME = "MCT_TSKXCTNPTNT_20100428000000";
  public final static String DCL_TABLENAME = "DCL_TSKXCTNPTNT_20100428000000";
  public void complete(EventWrapper eventWrapper) throws OMRuntimeException;

  public int updateMonitoringContext(EventWrapper eventWrapper) throws OMRuntimeException;

  /**
   * Returns void, so the handler can report an outcome only through the passed
   * MCInstanceProcessingResult, its own instance state or an OMRuntimeException.
   */
  public void onIE_Aux_Report_Potential_Owners(EventWrapper eventWrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

  /**
   * Each value has set, create and get methods; set and create take the same Xs type, so the
   * compiler will not flag one called in place of the other.
   */
  public void setM_Time(XsDateTime value) throws OMRuntimeException;
  public void createM_Time(XsDateTime value) throws OMRuntimeException;
  public XsDateTime getM_Time() throws OMRuntimeException;
  public void setM_Potential_Owners(XsString value) throws OMRuntimeException;
  public void createM_Potential_Owners(XsString value) throws OMRuntimeException;
  public XsString getM_Potential_Owners() throws OMRuntimeException;
  public void setM_Time_Xs_Format(XsString value) throws OMRuntimeException;
  public void createM_Time_Xs_Format(XsString value) throws OMRuntimeException;
  public XsString getM_Time_Xs_Format() throws OMRuntimeException;
  public void setM_Principal(XsString value) throws OMRuntimeException;
  public void createM_Principal(XsString value) throws OMRuntimeException;
  public XsString getM_Principal() throws OMRuntimeException;
  public void fireMapMap_1679(List<SituationReference> visIds) throws OMRuntimeException;
  public void fireMapMap_1680(List<SituationReference> visIds) throws OMRuntimeException;
  public void fireMapMap_1682(List<SituationReference> visIds) throws OMRuntimeException;
  public void fireMapMap_1681(List<SituationReference> visIds) throws OMRuntimeException;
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
  public XsDateTime getTerminationTime() throws OMRuntimeException;
  public void setTerminationTime(XsDateTime value) throws OMRuntimeException;
  public XsDateTime getCreationTime() throws OMRuntimeException;
  public XsInteger getContextInstanceID() throws OMRuntimeException;
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
  public long getPersistentInstanceID();

}
