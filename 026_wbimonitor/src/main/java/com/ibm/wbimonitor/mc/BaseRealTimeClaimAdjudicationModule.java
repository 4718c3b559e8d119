/*
 * Declares the contract of a second monitoring context over the same schema as BaseProcess_Claims,
 * built from event handlers, typed metrics, fireMapMap methods and lifecycle accessors. Its twelve
 * handlers take an EventWrapper and an MCInstanceProcessingResult, and its twenty-four fireMapMap
 * methods take a list of SituationReference. Unlike BaseProcess_Claims it declares no counters and
 * no trigger methods. Every member except the two metadata accessors at the end declares
 * OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

public interface BaseRealTimeClaimAdjudicationModule
        extends BaseMonitoringContextInterface
{
  public static final String SCHEMA =  "PROCESSCLAIM";

  /**
   * Both table names share one suffix with each other and with the tables in BaseProcess_Claims;
   * as compile-time constants they are inlined into callers, so callers need recompiling after a
   * change.
   */
  public static final String TABLENAME = "MCT_RLTMCLMDJDC_20091031000434";

  public static final String DCL_TABLENAME = "DCL_RLTMCLMDJDC_20091031000434";

  public void complete( EventWrapper  anEventWrapper  )
    throws OMRuntimeException  ;

  /**
   * Returns a plain int rather than an Xs wrapper, and, like complete, takes no
   * MCInstanceProcessingResult.
   */
  public int  updateMonitoringContext( EventWrapper  anEventWrapper  )
    throws OMRuntimeException  ;

  /**
   * Eight of the handlers come in ENTRY and EXIT pairs; all are void and can report only through
   * the result parameter.
   */
  public void onIE_RealTime_Claims_Adjudication_ProcessENTRY( EventWrapper  anEventWrapper,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public void onIE_RealTime_Claims_Adjudication_ProcessEXIT( EventWrapper  anEventWrapper,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public void onIE_Build_837_DocumentENTRY( EventWrapper  anEventWrapper,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public void onIE_Build_837_DocumentEXIT( EventWrapper  anEventWrapper,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public void onIE_Submit_ClaimsENTRY( EventWrapper  anEventWrapper,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public void onIE_Submit_ClaimsEXIT( EventWrapper  anEventWrapper,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  /**
   * The Display_835_Response and Display_997_Response handlers pair CREATED with WI_CREATED
   * instead of ENTRY with EXIT.
   */
  public void onIE_Display_835_ResponseCREATED( EventWrapper  anEventWrapper,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public void onIE_Display_835_ResponseWI_CREATED( EventWrapper  anEventWrapper,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public void onIE_Display_997_ResponseCREATED( EventWrapper  anEventWrapper,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public void onIE_Display_997_ResponseWI_CREATED( EventWrapper  anEventWrapper,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  /**
   * Claim correction has its own ENTRY and EXIT pair, separate from the Submit_Claims pair above.
   */
  public void onIE_Submit_Claim_CorrectionENTRY( EventWrapper  anEventWrapper,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public void onIE_Submit_Claim_CorrectionEXIT( EventWrapper  anEventWrapper,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  /**
   * Metric accessors follow the set, create, get order and keep one Xs type per metric; ten of the
   * twelve metrics are XsString.
   */
  public void setM_WBISESSION_ID(XsString param)
    throws OMRuntimeException  ;

  public void createM_WBISESSION_ID(XsString param)
    throws OMRuntimeException  ;

  public XsString getM_WBISESSION_ID()
    throws OMRuntimeException  ;

  public void setM_Claim_Request(XsString param)
    throws OMRuntimeException  ;

  public void createM_Claim_Request(XsString param)
    throws OMRuntimeException  ;

  public XsString getM_Claim_Request()
    throws OMRuntimeException  ;

  public void setM_Build_837_Claim(XsString param)
    throws OMRuntimeException  ;

  public void createM_Build_837_Claim(XsString param)
    throws OMRuntimeException  ;

  public XsString getM_Build_837_Claim()
    throws OMRuntimeException  ;

  public void setM_Claim_Correction_Request(XsString param)
    throws OMRuntimeException  ;

  public void createM_Claim_Correction_Request(XsString param)
    throws OMRuntimeException  ;

  public XsString getM_Claim_Correction_Request()
    throws OMRuntimeException  ;

  public void setM_HT_997(XsString param)
    throws OMRuntimeException  ;

  public void createM_HT_997(XsString param)
    throws OMRuntimeException  ;

  public XsString getM_HT_997()
    throws OMRuntimeException  ;

  public void setM_HT_835(XsString param)
    throws OMRuntimeException  ;

  public void createM_HT_835(XsString param)
    throws OMRuntimeException  ;

  public XsString getM_HT_835()
    throws OMRuntimeException  ;

  public void setM_Member_Name(XsString param)
    throws OMRuntimeException  ;

  public void createM_Member_Name(XsString param)
    throws OMRuntimeException  ;

  public XsString getM_Member_Name()
    throws OMRuntimeException  ;

  public void setM_Claim_Id(XsString param)
    throws OMRuntimeException  ;

  public void createM_Claim_Id(XsString param)
    throws OMRuntimeException  ;

  public XsString getM_Claim_Id()
    throws OMRuntimeException  ;

  /**
   * Claim_Amount matches the metric of the same name in BaseProcess_Claims in both name and
   * XsDecimal type.
   */
  public void setM_Claim_Amount(XsDecimal param)
    throws OMRuntimeException  ;

  public void createM_Claim_Amount(XsDecimal param)
    throws OMRuntimeException  ;

  public XsDecimal getM_Claim_Amount()
    throws OMRuntimeException  ;

  /**
   * Service_Date and Submitted_Date are typed XsDate, not XsDateTime, so they carry no time of
   * day.
   */
  public void setM_Service_Date(XsDate param)
    throws OMRuntimeException  ;

  public void createM_Service_Date(XsDate param)
    throws OMRuntimeException  ;

  public XsDate getM_Service_Date()
    throws OMRuntimeException  ;

  public void setM_Submitted_Date(XsDate param)
    throws OMRuntimeException  ;

  public void createM_Submitted_Date(XsDate param)
    throws OMRuntimeException  ;

  public XsDate getM_Submitted_Date()
    throws OMRuntimeException  ;

  public void setM_Claim_Processed(XsString param)
    throws OMRuntimeException  ;

  public void createM_Claim_Processed(XsString param)
    throws OMRuntimeException  ;

  public XsString getM_Claim_Processed()
    throws OMRuntimeException  ;

  /**
   * The twenty-four fireMapMap suffixes cover every number from 42 to 65 exactly once, declared
   * out of numeric order, so declaration order says nothing about their numbers.
   */
  public void fireMapMap_51( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_42( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_61( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_48( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_63( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_59( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_55( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_57( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_52( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_53( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_49( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_50( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_64( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_65( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_60( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_62( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_56( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_58( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_44( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_45( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_46( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_47( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_43( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_54( List<SituationReference> situations )
    throws OMRuntimeException  ;

  /**
   * The children are typed only as BaseMonitoringContextInterface, so a caller needing members of
   * a specific context must cast.
   */
  public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
    throws OMRuntimeException  ;

  /**
   * A no-argument form sits beside setIsReadyForDeletion(XsBoolean), which is the only one that
   * lets a caller choose the value.
   */
  public void setIsReadyForDeletionWrapperToTrue()
    throws OMRuntimeException  ;

  public XsBoolean getIsReadyForDeletion()
    throws OMRuntimeException  ;

  public void setIsReadyForDeletion(XsBoolean param)
    throws OMRuntimeException  ;

  public XsDateTime getTerminationTime()
    throws OMRuntimeException  ;

  public void setTerminationTime(XsDateTime param)
    throws OMRuntimeException  ;

  /**
   * CreationTime has no setter here, while TerminationTime above has both getter and setter.
   */
  public XsDateTime getCreationTime()
    throws OMRuntimeException  ;

  public XsInteger getContextInstanceID()
    throws OMRuntimeException  ;

  /**
   * This and getPersistentInstanceID are the only members declared without a throws clause; the
   * persistent ID is a primitive long, unlike the XsInteger context ID.
   */
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

  public long getPersistentInstanceID();

}
