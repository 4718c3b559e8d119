package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;

/**
 * This class defines the interface for the Monitoring Context
 * bean class.
 * It is used to provide access to the Monitoring Context object
 * which is associated with an EventEntryLogic object
 * @see EventEntryDemo_KC
 */
public interface BaseDemo_KC extends BaseMonitoringContextInterface{

  /**
   * BaseBeanDemo_KC implements this with an empty body.
   */
  public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
  /**
   * BaseBeanDemo_KC returns the same object on every call.
   */
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
}
