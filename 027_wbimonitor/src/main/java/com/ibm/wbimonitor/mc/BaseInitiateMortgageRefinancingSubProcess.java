/*
 * Declares the operations of one monitoring context type: three event handlers, one string metric
 * with set, create and get methods, one map method, and the lifecycle accessors for children,
 * deletion readiness, timestamps and identifiers. Every handler receives the incoming event as an
 * EventWrapper together with an MCInstanceProcessingResult for the current instance. All methods
 * except the last two declare OMRuntimeException.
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

public interface BaseInitiateMortgageRefinancingSubProcess  extends BaseMonitoringContextInterface {
   /**
    * Interface fields are implicitly public, static and final, so these three strings are
    * constants shared by every implementer: one schema name and two table names.
    */
   String SCHEMA = "MORTGAGEREFINANCINGMM";
   String TABLENAME = "MCT_NTTMRTGGRFN_20091030113852";
   String DCL_TABLENAME = "DCL_NTTMRTGGRFN_20091030113852";
 public void complete(EventWrapper eventWrapper)  throws OMRuntimeException;
 public int updateMonitoringContext(EventWrapper eventWrapper)  throws OMRuntimeException;
 /**
  * The three handlers have identical parameter lists; only the name suffix (EXIT, WI_CREATED,
  * WI_DELETED) distinguishes them in this declaration.
  */
 public void onIE_Check_Document_ListEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)  throws OMRuntimeException;

 public void onIE_Check_Document_ListWI_CREATED(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)  throws OMRuntimeException;

 public void onIE_Check_Document_ListWI_DELETED(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)  throws OMRuntimeException;

 /**
  * Each metric has three accessors: set and create both take the new XsString value, and get
  * returns it.
  */
 public void setM_InitiateMortgageRefinancingSubProcess_Instance_ID(XsString M_InitiateMortgageRefinancingSubProcess_Instance_ID)  throws OMRuntimeException;
 public void createM_InitiateMortgageRefinancingSubProcess_Instance_ID(XsString M_InitiateMortgageRefinancingSubProcess_Instance_ID)  throws OMRuntimeException;
 public XsString getM_InitiateMortgageRefinancingSubProcess_Instance_ID()  throws OMRuntimeException;

 /**
  * Returns nothing; its only input is the list of SituationReference objects.
  */
 public void fireMapMap_117(List<SituationReference> situationList)  throws OMRuntimeException;

 public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;
 public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
 public XsBoolean getIsReadyForDeletion()throws OMRuntimeException;
 public void setIsReadyForDeletion(XsBoolean isReady)throws OMRuntimeException;
 public XsDateTime getTerminationTime()throws OMRuntimeException;
 public void setTerminationTime(XsDateTime timestamp)throws OMRuntimeException;
 public XsDateTime getCreationTime() throws OMRuntimeException;
 public XsInteger getContextInstanceID()throws OMRuntimeException;
 /**
  * Unlike the other lifecycle accessors, these two declare no OMRuntimeException.
  */
 public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
 public long getPersistentInstanceID();

}
