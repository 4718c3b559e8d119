/*
 * Describes a monitoring context instance whose parent is a BaseProcess_Definition context and
 * which holds identifier, name and qualified name values. Events enter through onIE_Accessed
 * together with an MCInstanceProcessingResult, and each value is read and written as an XsString
 * through set, create and get methods. Three fireMapMap hooks take SituationReference lists, and
 * the schema and table constants plus the lifecycle methods for creation, termination and deletion
 * complete the contract.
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
 * Extends BaseMonitoringContextInterface, so an instance can be treated through that base type,
 * while getParentMC returns BaseProcess_Definition specifically.
 */
public interface BaseVariable_Definition extends BaseMonitoringContextInterface
{
  /**
   * These literal-initialised static final Strings are inlined into reading classes by the Java
   * compiler, so those classes need recompiling after any change.
   */
  public final static String SCHEMA = "GLOBAL_PROCESS_MONITOR";
  public final static String TABLENAME = "MCT_VARIBLDFNTN_20100428000000";
  public final static String DCL_TABLENAME = "DCL_VARIBLDFNTN_20100428000000";
  public void complete(EventWrapper eventWrapper) throws OMRuntimeException;

  public int updateMonitoringContext(EventWrapper eventWrapper) throws OMRuntimeException;

  /**
   * Returns void, so the handler reports back only through the supplied
   * MCInstanceProcessingResult, instance state or an OMRuntimeException.
   */
  public void onIE_Accessed(EventWrapper eventWrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

  /**
   * All three values use XsString for set, create and get, so passing one value's data to
   * another's setter, or calling create where set was meant, still compiles.
   */
  public void setM_Identifier(XsString value) throws OMRuntimeException;
  public void createM_Identifier(XsString value) throws OMRuntimeException;
  public XsString getM_Identifier() throws OMRuntimeException;
  public void setM_Name(XsString value) throws OMRuntimeException;
  public void createM_Name(XsString value) throws OMRuntimeException;
  public XsString getM_Name() throws OMRuntimeException;
  public void setM_Qualified_Name(XsString value) throws OMRuntimeException;
  public void createM_Qualified_Name(XsString value) throws OMRuntimeException;
  public XsString getM_Qualified_Name() throws OMRuntimeException;
  public void fireMapMap_1467(List<SituationReference> visIds) throws OMRuntimeException;
  public void fireMapMap_1468(List<SituationReference> visIds) throws OMRuntimeException;
  public void fireMapMap_1469(List<SituationReference> visIds) throws OMRuntimeException;
  /**
   * This returns the parent MonitoringContext of this type of MonitoringContext
   * 
   */
  public BaseProcess_Definition getParentMC() throws OMRuntimeException;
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
