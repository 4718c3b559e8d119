/*
 * Declares the operations of a larger monitoring context type with the same shape as the
 * sub-process interface beside it, scaled up. It has fifteen event handlers, each taking an
 * EventWrapper and an MCInstanceProcessingResult. It has eighteen metrics, each with a set, create
 * and get method, and twenty-one map methods taking a list of SituationReference objects. Three
 * trigger methods return an XsBoolean, and the same lifecycle accessors appear as in the
 * sub-process. All of these declare OMRuntimeException except getStaticMCInstanceMetadata and
 * getPersistentInstanceID.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

/**
This interface contains monitoring context specific methods
of the concrete monitoring context class associated with this interface.
 */
public interface BaseMortgageRefinancingMainProcess  extends BaseMonitoringContextInterface {
   /**
    * These are implicitly public static final constants. SCHEMA holds the same string as in the
    * sub-process interface, while both table names differ from the sub-process ones, so the two
    * context types name separate tables within one schema.
    */
   String SCHEMA = "MORTGAGEREFINANCINGMM";
   String TABLENAME = "MCT_MRTGGRFNNCN_20091030113852";
   String DCL_TABLENAME = "DCL_MRTGGRFNNCN_20091030113852";
 /**
  * complete and updateMonitoringContext take only the event wrapper, unlike the handlers below,
  * which also receive the processing result. updateMonitoringContext returns an int rather than
  * void.
  */
 public void complete(EventWrapper eventWrapper)  throws OMRuntimeException;
 public int updateMonitoringContext(EventWrapper eventWrapper)  throws OMRuntimeException;
 /**
  * ENTRY and EXIT handlers come in pairs for the main process and for five named steps.
  * Create_Mortgage_Refinancing_Request also has a WI_CREATED handler, which is the only work-item
  * handler in this interface.
  */
 public void onIE_MortgageRefinancingMainProcessENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)  throws OMRuntimeException;

 public void onIE_MortgageRefinancingMainProcessEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)  throws OMRuntimeException;

 /**
  * These two handlers use the CHANGED suffix instead of ENTRY or EXIT, and neither has a matching
  * pair.
  */
 public void onIE_InitiateMortgageRefinancingRequestCHANGED(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)  throws OMRuntimeException;

 public void onIE_MortgageRefinancingRequestFormCHANGED(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)  throws OMRuntimeException;

 public void onIE_Create_Mortgage_Refinancing_RequestENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)  throws OMRuntimeException;

 public void onIE_Create_Mortgage_Refinancing_RequestEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)  throws OMRuntimeException;

 public void onIE_Create_Mortgage_Refinancing_RequestWI_CREATED(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)  throws OMRuntimeException;

 public void onIE_Initiate_Mortgage_RefinancingENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)  throws OMRuntimeException;

 public void onIE_Initiate_Mortgage_RefinancingEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)  throws OMRuntimeException;

 public void onIE_Collate_Mortgage_DetailsENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)  throws OMRuntimeException;

 public void onIE_Collate_Mortgage_DetailsEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)  throws OMRuntimeException;

 public void onIE_Underwrite_MortgageENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)  throws OMRuntimeException;

 public void onIE_Underwrite_MortgageEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)  throws OMRuntimeException;

 public void onIE_Mortgage_Refinancing_ReplyENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)  throws OMRuntimeException;

 public void onIE_Mortgage_Refinancing_ReplyEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult)  throws OMRuntimeException;

 /**
  * The instance ID metric is an XsString, matching the single metric of the sub-process interface
  * in type and accessor pattern.
  */
 public void setM_MortgageRefinancingMainProcess_Instance_ID(XsString M_MortgageRefinancingMainProcess_Instance_ID)  throws OMRuntimeException;
 public void createM_MortgageRefinancingMainProcess_Instance_ID(XsString M_MortgageRefinancingMainProcess_Instance_ID)  throws OMRuntimeException;
 public XsString getM_MortgageRefinancingMainProcess_Instance_ID()  throws OMRuntimeException;
 /**
  * Three status metrics follow, one for each of three named steps, all typed XsString. Of the five
  * steps with ENTRY/EXIT handlers, Create_Mortgage_Refinancing_Request and
  * Mortgage_Refinancing_Reply have no status metric here.
  */
 public void setM_Initiate_Mortgage_Refinancing_Status(XsString M_Initiate_Mortgage_Refinancing_Status)  throws OMRuntimeException;
 public void createM_Initiate_Mortgage_Refinancing_Status(XsString M_Initiate_Mortgage_Refinancing_Status)  throws OMRuntimeException;
 public XsString getM_Initiate_Mortgage_Refinancing_Status()  throws OMRuntimeException;
 public void setM_Collate_Mortgage_Details_Status(XsString M_Collate_Mortgage_Details_Status)  throws OMRuntimeException;
 public void createM_Collate_Mortgage_Details_Status(XsString M_Collate_Mortgage_Details_Status)  throws OMRuntimeException;
 public XsString getM_Collate_Mortgage_Details_Status()  throws OMRuntimeException;
 public void setM_Underwrite_Mortgage_Status(XsString M_Underwrite_Mortgage_Status)  throws OMRuntimeException;
 public void createM_Underwrite_Mortgage_Status(XsString M_Underwrite_Mortgage_Status)  throws OMRuntimeException;
 public XsString getM_Underwrite_Mortgage_Status()  throws OMRuntimeException;
 /**
  * Across the eighteen metrics, the value types are: seven XsString, five XsDecimal, four
  * XsInteger, one XsDateTime and one XsBoolean. A change to a metric's type must be made in all
  * three of its accessor signatures.
  */
 public void setM_Borrower_Name(XsString M_Borrower_Name)  throws OMRuntimeException;
 public void createM_Borrower_Name(XsString M_Borrower_Name)  throws OMRuntimeException;
 public XsString getM_Borrower_Name()  throws OMRuntimeException;
 /**
  * Monetary-looking metrics such as this one use XsDecimal, whereas the count and volume metrics
  * further down use XsInteger.
  */
 public void setM_Value_Of_Mortgage(XsDecimal M_Value_Of_Mortgage)  throws OMRuntimeException;
 public void createM_Value_Of_Mortgage(XsDecimal M_Value_Of_Mortgage)  throws OMRuntimeException;
 public XsDecimal getM_Value_Of_Mortgage()  throws OMRuntimeException;
 /**
  * This is the only XsDateTime metric; the creation and termination timestamps are reached through
  * the separate lifecycle accessors instead.
  */
 public void setM_Time_Filter(XsDateTime M_Time_Filter)  throws OMRuntimeException;
 public void createM_Time_Filter(XsDateTime M_Time_Filter)  throws OMRuntimeException;
 public XsDateTime getM_Time_Filter()  throws OMRuntimeException;
 public void setM_State(XsString M_State)  throws OMRuntimeException;
 public void createM_State(XsString M_State)  throws OMRuntimeException;
 public XsString getM_State()  throws OMRuntimeException;
 public void setM_Mortgage_Status(XsString M_Mortgage_Status)  throws OMRuntimeException;
 public void createM_Mortgage_Status(XsString M_Mortgage_Status)  throws OMRuntimeException;
 public XsString getM_Mortgage_Status()  throws OMRuntimeException;
 public void setM_Rejected_Mortgage_Value(XsDecimal M_Rejected_Mortgage_Value)  throws OMRuntimeException;
 public void createM_Rejected_Mortgage_Value(XsDecimal M_Rejected_Mortgage_Value)  throws OMRuntimeException;
 public XsDecimal getM_Rejected_Mortgage_Value()  throws OMRuntimeException;
 /**
  * The approved-value and approved-count metrics are separate members with different types
  * (XsDecimal and XsInteger). The same applies to the rejected value and volume pair above, and to
  * the HA and refinance pairs below.
  */
 public void setM_Value_Of_Approved_Mortgage(XsDecimal M_Value_Of_Approved_Mortgage)  throws OMRuntimeException;
 public void createM_Value_Of_Approved_Mortgage(XsDecimal M_Value_Of_Approved_Mortgage)  throws OMRuntimeException;
 public XsDecimal getM_Value_Of_Approved_Mortgage()  throws OMRuntimeException;
 public void setM_Approved_Mortgage_Count(XsInteger M_Approved_Mortgage_Count)  throws OMRuntimeException;
 public void createM_Approved_Mortgage_Count(XsInteger M_Approved_Mortgage_Count)  throws OMRuntimeException;
 public XsInteger getM_Approved_Mortgage_Count()  throws OMRuntimeException;
 public void setM_Rejected_Mortgage_Volume(XsInteger M_Rejected_Mortgage_Volume)  throws OMRuntimeException;
 public void createM_Rejected_Mortgage_Volume(XsInteger M_Rejected_Mortgage_Volume)  throws OMRuntimeException;
 public XsInteger getM_Rejected_Mortgage_Volume()  throws OMRuntimeException;
 /**
  * This is the only XsBoolean metric among the eighteen.
  */
 public void setM_IsHAModificationOpted(XsBoolean M_IsHAModificationOpted)  throws OMRuntimeException;
 public void createM_IsHAModificationOpted(XsBoolean M_IsHAModificationOpted)  throws OMRuntimeException;
 public XsBoolean getM_IsHAModificationOpted()  throws OMRuntimeException;
 public void setM_HA_Volume(XsInteger M_HA_Volume)  throws OMRuntimeException;
 public void createM_HA_Volume(XsInteger M_HA_Volume)  throws OMRuntimeException;
 public XsInteger getM_HA_Volume()  throws OMRuntimeException;
 public void setM_Refinance_Volume(XsInteger M_Refinance_Volume)  throws OMRuntimeException;
 public void createM_Refinance_Volume(XsInteger M_Refinance_Volume)  throws OMRuntimeException;
 public XsInteger getM_Refinance_Volume()  throws OMRuntimeException;
 public void setM_Refinance_Mortgage_Value(XsDecimal M_Refinance_Mortgage_Value)  throws OMRuntimeException;
 public void createM_Refinance_Mortgage_Value(XsDecimal M_Refinance_Mortgage_Value)  throws OMRuntimeException;
 public XsDecimal getM_Refinance_Mortgage_Value()  throws OMRuntimeException;
 public void setM_HA_Value(XsDecimal M_HA_Value)  throws OMRuntimeException;
 public void createM_HA_Value(XsDecimal M_HA_Value)  throws OMRuntimeException;
 public XsDecimal getM_HA_Value()  throws OMRuntimeException;

 /**
  * There are twenty-one map methods, all with the same parameter and no return value. Their
  * numeric suffixes are declared out of sequence and skip values; declaration order in an
  * interface has no effect on callers, so a method is identified only by its full name.
  */
 public void fireMapMap_0(List<SituationReference> situationList)  throws OMRuntimeException;

 public void fireMapMap_6(List<SituationReference> situationList)  throws OMRuntimeException;

 public void fireMapMap_7(List<SituationReference> situationList)  throws OMRuntimeException;

 public void fireMapMap_8(List<SituationReference> situationList)  throws OMRuntimeException;

 public void fireMapMap_9(List<SituationReference> situationList)  throws OMRuntimeException;

 public void fireMapMap_10(List<SituationReference> situationList)  throws OMRuntimeException;

 public void fireMapMap_11(List<SituationReference> situationList)  throws OMRuntimeException;

 public void fireMapMap_2(List<SituationReference> situationList)  throws OMRuntimeException;

 public void fireMapMap_3(List<SituationReference> situationList)  throws OMRuntimeException;

 public void fireMapMap_1(List<SituationReference> situationList)  throws OMRuntimeException;

 public void fireMapMap_4(List<SituationReference> situationList)  throws OMRuntimeException;

 public void fireMapMap_12(List<SituationReference> situationList)  throws OMRuntimeException;

 /**
  * Suffixes 25 to 28 and 30 to 33 continue the same signature; no method with suffix 29 is
  * declared.
  */
 public void fireMapMap_25(List<SituationReference> situationList)  throws OMRuntimeException;

 public void fireMapMap_26(List<SituationReference> situationList)  throws OMRuntimeException;

 public void fireMapMap_27(List<SituationReference> situationList)  throws OMRuntimeException;

 public void fireMapMap_28(List<SituationReference> situationList)  throws OMRuntimeException;

 public void fireMapMap_5(List<SituationReference> situationList)  throws OMRuntimeException;

 public void fireMapMap_30(List<SituationReference> situationList)  throws OMRuntimeException;

 public void fireMapMap_31(List<SituationReference> situationList)  throws OMRuntimeException;

 public void fireMapMap_32(List<SituationReference> situationList)  throws OMRuntimeException;

 public void fireMapMap_33(List<SituationReference> situationList)  throws OMRuntimeException;


 /**
  * Each trigger receives two distinct situation lists, one for start and one for end, plus the
  * processing result. It returns its outcome as an XsBoolean rather than void, which makes the
  * triggers the only model-specific methods here besides updateMonitoringContext that return a
  * value.
  */
 public XsBoolean triggerT_State_Trigger(List<SituationReference> listOfStartSituationReferences, 
                                            List<SituationReference> listOfEndSituationReferences, 
                                            MCInstanceProcessingResult processingResult) 
 throws OMRuntimeException;
 /**
  * Two more triggers follow with exactly the same parameter list as the first; only their names
  * differ.
  */
 public XsBoolean triggerT_Underwrite_Approved_Trigger(List<SituationReference> listOfStartSituationReferences, 
                                            List<SituationReference> listOfEndSituationReferences, 
                                            MCInstanceProcessingResult processingResult) 
 throws OMRuntimeException;
 public XsBoolean triggerT_Underwrite_Reject_Trigger(List<SituationReference> listOfStartSituationReferences, 
                                            List<SituationReference> listOfEndSituationReferences, 
                                            MCInstanceProcessingResult processingResult) 
 throws OMRuntimeException;
 /**
  * These lifecycle accessors repeat, signature for signature, the ones in the sub-process
  * interface. Code can therefore query children, deletion readiness and timestamps on either
  * context type in the same way.
  */
 public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;
 /**
  * Two deletion-readiness setters are declared: one takes no argument and the other takes an
  * explicit XsBoolean value, and getIsReadyForDeletion reads the value back.
  */
 public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
 public XsBoolean getIsReadyForDeletion()throws OMRuntimeException;
 public void setIsReadyForDeletion(XsBoolean isReady)throws OMRuntimeException;
 public XsDateTime getTerminationTime()throws OMRuntimeException;
 public void setTerminationTime(XsDateTime timestamp)throws OMRuntimeException;
 public XsDateTime getCreationTime() throws OMRuntimeException;
 public XsInteger getContextInstanceID()throws OMRuntimeException;
 /**
  * The static metadata uses the plain return type StaticMCInstanceMetadata, and the persistent ID
  * is a primitive long, whereas getContextInstanceID returns an XsInteger. Neither of these two
  * declares OMRuntimeException.
  */
 public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
 public long getPersistentInstanceID();

}
