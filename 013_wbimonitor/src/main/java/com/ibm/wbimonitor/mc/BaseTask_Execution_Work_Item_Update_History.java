/*
 * Describes one monitoring context instance whose parent is a BaseTask_Execution context and which
 * holds time, work item update, time format and principal values. Work item update reports arrive
 * through onIE_Aux_Report_Work_Item_Update along with a result object. Values are passed as Xs
 * wrapper types through set, create and get triples, four fireMapMap hooks take SituationReference
 * lists, and the schema and table constants plus the lifecycle methods for creation, termination
 * and deletion round out the contract.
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
 * Extends BaseMonitoringContextInterface, so an instance also fits wherever that base type is
 * expected; getParentMC returns the narrower BaseTask_Execution type.
 */
public interface BaseTask_Execution_Work_Item_Update_History extends BaseMonitoringContextInterface
{
  /**
   * Static final String constants initialised from literals are copied into each class that reads
   * them at compile time, so a change here only takes effect in readers after they are recompiled.
   */
  public final static String SCHEMA = "GLOBAL_PROCESS_MONITOR";
  public final static String TABLENAME = "MCT_TSKXCTNWRKT_20100428000000";
  public final static String DCL_TABLENAME = "DCL_TSKXCTNWRKT_20100428000000";
  public void complete(EventWrapper eventWrapper) throws OMRuntimeException;

  public int updateMonitoringContext(EventWrapper eventWrapper) throws OMRuntimeException;

  /**
   * The handler returns void; its only ways to report back are the passed
   * MCInstanceProcessingResult, its instance state or an OMRuntimeException.
   */
  public void onIE_Aux_Report_Work_Item_Update(EventWrapper eventWrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

  /**
   * Set and create accept the same XsDateTime type, so the compiler cannot tell a misplaced call
   * of one for the other.
   */
  public void setM_Time(XsDateTime value) throws OMRuntimeException;
  public void createM_Time(XsDateTime value) throws OMRuntimeException;
  public XsDateTime getM_Time() throws OMRuntimeException;
  public void setM_Work_Item_Update(XsString value) throws OMRuntimeException;
  public void createM_Work_Item_Update(XsString value) throws OMRuntimeException;
  public XsString getM_Work_Item_Update() throws OMRuntimeException;
  public void setM_Time_Xs_Format(XsString value) throws OMRuntimeException;
  public void createM_Time_Xs_Format(XsString value) throws OMRuntimeException;
  public XsString getM_Time_Xs_Format() throws OMRuntimeException;
  public void setM_Principal(XsString value) throws OMRuntimeException;
  public void createM_Principal(XsString value) throws OMRuntimeException;
  public XsString getM_Principal() throws OMRuntimeException;
  public void fireMapMap_1692(List<SituationReference> visIds) throws OMRuntimeException;
  public void fireMapMap_1693(List<SituationReference> visIds) throws OMRuntimeException;
  public void fireMapMap_1695(List<SituationReference> visIds) throws OMRuntimeException;
  public void fireMapMap_1694(List<SituationReference> visIds) throws OMRuntimeException;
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
  /**
   * Deletion readiness can be set through this no-argument method or through setIsReadyForDeletion
   * with an explicit XsBoolean value.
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
