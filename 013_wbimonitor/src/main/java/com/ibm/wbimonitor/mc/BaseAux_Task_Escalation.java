/*
 * Declares the contract for one kind of monitoring context: the names of the tables that store it,
 * handlers that take an EventWrapper, typed accessors for seven metrics, map-firing methods and
 * one trigger that take SituationReference lists, and links to its parent, its children and its
 * deletion and termination state.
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
 * Adds context-specific operations to BaseMonitoringContextInterface; implementers must supply all
 * of them.
 */
public interface BaseAux_Task_Escalation extends BaseMonitoringContextInterface 
{

   /**
    * Interface fields are implicitly public static final, so these names are compile-time
    * constants shared by every implementation.
    */
   public static final String SCHEMA = "GLOBAL_PROCESS_MONITOR";
   public static final String TABLENAME = "MCT_AUXTSKSCLTN_20100428000000";
   /**
    * Ends in the same suffix as TABLENAME, with a different leading segment.
    */
   public static final String DCL_TABLENAME = "DCL_AUXTSKSCLTN_20100428000000";

   
   /**
    * All three handlers receive the incoming event wrapper; only onIE_State_Changed also receives
    * the processing result it may add to.
    */
   public void complete(final EventWrapper ep) throws OMRuntimeException;
   public int updateMonitoringContext(final EventWrapper ep) throws OMRuntimeException;
   /**
    * Declares OMRuntimeException, as every method here does except getStaticMCInstanceMetadata and
    * getPersistentInstanceID.
    */
   public void onIE_State_Changed(final EventWrapper ep, final MCInstanceProcessingResult result) throws OMRuntimeException;
   
   
   /**
    * Each of the seven metrics has a set, a create and a get method, all using the same value type
    * for that metric.
    */
   public void setM_Identifier(XsString value)throws OMRuntimeException;
   public void createM_Identifier(XsString value)throws OMRuntimeException;
   public XsString getM_Identifier()throws OMRuntimeException;
   public void setM_Escalation_Work_Item_History(XsString value)throws OMRuntimeException;
   public void createM_Escalation_Work_Item_History(XsString value)throws OMRuntimeException;
   public XsString getM_Escalation_Work_Item_History()throws OMRuntimeException;
   public void setM_Name(XsString value)throws OMRuntimeException;
   public void createM_Name(XsString value)throws OMRuntimeException;
   public XsString getM_Name()throws OMRuntimeException;
   public void setM_Description(XsString value)throws OMRuntimeException;
   public void createM_Description(XsString value)throws OMRuntimeException;
   public XsString getM_Description()throws OMRuntimeException;
   /**
    * Time_Escalated is the only metric typed XsDateTime; the other six use XsString.
    */
   public void setM_Time_Escalated(XsDateTime value)throws OMRuntimeException;
   public void createM_Time_Escalated(XsDateTime value)throws OMRuntimeException;
   public XsDateTime getM_Time_Escalated()throws OMRuntimeException;
   public void setM_Time_Escalated_Detail(XsString value)throws OMRuntimeException;
   public void createM_Time_Escalated_Detail(XsString value)throws OMRuntimeException;
   public XsString getM_Time_Escalated_Detail()throws OMRuntimeException;
   public void setM_Principal(XsString value)throws OMRuntimeException;
   public void createM_Principal(XsString value)throws OMRuntimeException;
   public XsString getM_Principal()throws OMRuntimeException;


   /**
    * The seven map methods share one signature and differ only by name; they are declared out of
    * numeric order, with 1634 before 1633.
    */
   public void fireMapMap_1628( final List<SituationReference> stateMachines) throws OMRuntimeException;
   public void fireMapMap_1629( final List<SituationReference> stateMachines) throws OMRuntimeException;
   public void fireMapMap_1630( final List<SituationReference> stateMachines) throws OMRuntimeException;
   public void fireMapMap_1631( final List<SituationReference> stateMachines) throws OMRuntimeException;
   public void fireMapMap_1632( final List<SituationReference> stateMachines) throws OMRuntimeException;
   public void fireMapMap_1634( final List<SituationReference> stateMachines) throws OMRuntimeException;
   public void fireMapMap_1633( final List<SituationReference> stateMachines) throws OMRuntimeException;


   /**
    * Takes two separate SituationReference lists plus the result, and returns XsBoolean, the same
    * type used by the LastEvaluation accessors below.
    */
   public XsBoolean triggerT_Aux_Stand_Alone_Task_Escalation( final List<SituationReference> whiteSituations ,final List<SituationReference> blackSituations ,final MCInstanceProcessingResult result) throws OMRuntimeException;

   public void setLastEvaluationT_Aux_Stand_Alone_Task_Escalation(XsBoolean value)throws OMRuntimeException;
   public void createLastEvaluationT_Aux_Stand_Alone_Task_Escalation(XsBoolean value)throws OMRuntimeException;
   public XsBoolean getLastEvaluationT_Aux_Stand_Alone_Task_Escalation()throws OMRuntimeException;
   /**
    * The parent is typed as BaseTask_Execution, so an implementation can only name a task
    * execution context as its parent.
    */
   public BaseTask_Execution getParentMC()throws OMRuntimeException;
   public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()throws OMRuntimeException;
   /**
    * The deletion flag can be set through the XsBoolean setter or the no-argument wrapper.
    */
   public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
   public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
   public void setIsReadyForDeletion(XsBoolean value) throws OMRuntimeException; 
   public XsDateTime getTerminationTime() throws OMRuntimeException;
   public void setTerminationTime(XsDateTime time) throws OMRuntimeException;
   public XsDateTime getCreationTime()throws OMRuntimeException;
   public XsInteger getContextInstanceID() throws OMRuntimeException;
   /**
    * These two are the only methods here that declare no checked-style OMRuntimeException.
    */
   public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
   public long getPersistentInstanceID();
}
