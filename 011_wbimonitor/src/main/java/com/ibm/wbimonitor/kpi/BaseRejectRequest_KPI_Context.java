package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

import java.util.List;

/**
 * Monitoring-context contract for the reject-request model. It declares the time-on event hook,
 * the situation T_RejectRequest with its trigger, last evaluation and nextEvalTime_1, and a set of
 * KPIs. Each KPI follows one pattern: a refresh method that calculates the value, a getter for
 * that value, getters for the Target and for the KS_StartValue and ES_EndValue of each range, and
 * then a pair of refresh-flag accessors. Every value, target and range bound is an XsDecimal,
 * including the Total_No counts. The numeric suffixes are part of the method names and do not line
 * up across the prefix, the range and the bound, so each name must be used exactly as declared.
 * The order of the Attention, Warning and Acceptable ranges changes from one KPI to the next, so
 * declaration order says nothing about range order or range bounds.
 */
public interface BaseRejectRequest_KPI_Context extends BaseMonitoringContextInterface {
        /**
     * When a time-on event is found this method will be called to update
     * the monitoring context with that event's value(s) and allow for user defined code.
     * @param event The time-on event
     * @param result The result object for the MC. Use this to add in any updated situations that should be sent to the engine.
     * @throws OMRuntimeException
     */
    void onOM_OnTimeEventEntry(EventWrapper event,
                                                MCInstanceProcessingResult result
                                                ) throws OMRuntimeException;

	
	/**
     * Returns true if situation T_RejectRequest  should be triggered to fire
     * @param currentSituationReferences 	currently ON situations for this monitoring context	
     * @param incomingSituationReferences	situations that are currently turning ON with the processing of this event
     * @param result	The result object for the MC. Use this to add in any updated situations that should be sent to the engine.
     * @return null or true if the situation should be turned ON
     * @throws OMRuntimeException
     */
    XsBoolean triggerT_RejectRequest(List<SituationReference> currentSituationReferences,
                                           List<SituationReference> incomingSituationReferences,
                                           MCInstanceProcessingResult result) throws OMRuntimeException;
  /**
     * Sets the last evaluation of situation T_RejectRequest
     * @param lastEvaluation
     * @throws OMRuntimeException
     */
    void setLastEvaluationT_RejectRequest(XsBoolean lastEvaluation) throws OMRuntimeException;
    
    /**
     * Gets the last evaluation of situation T_RejectRequest
     * @return the last evaluation
     * @throws OMRuntimeException
     */
    XsBoolean getLastEvaluationT_RejectRequest() throws OMRuntimeException;
	
	
    /**
     * Returns the attribute nextEvalTime_1 for situation T_RejectRequest
     * @throws OMRuntimeException
     */
    XsDateTime getNextEvalTime_1T_RejectRequest() throws OMRuntimeException;
    
    /** 
     * Sets the attribute nextEvalTime_1 for situation T_RejectRequest
     * @param nextEvalTime the next evaluation time
     * @throws OMRuntimeException
     */
    void setNextEvalTime_1T_RejectRequest(XsDateTime nextEvalTime) throws OMRuntimeException;
    	
	
	/**
     * Calculates the KPI value
     */
    void refreshK_Reject_Request_Ratio_In_SC() throws OMRuntimeException;
    /**
     * gets the KPI value
     */
    XsDecimal getK_Reject_Request_Ratio_In_SC() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named Target for the KPI K_Reject_Request_Ratio_In_SC
     * @return the KPI result spec Target
     */
    XsDecimal getK_Reject_Request_Ratio_In_SC_Target() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Reject_Request_Ratio_In_SC_KR_Attention
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_SC_KR_Attention_KS_StartValue() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Reject_Request_Ratio_In_SC_KR_Attention
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_SC_KR_Attention_ES_EndValue() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Reject_Request_Ratio_In_SC_KR_Warning
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_SC_KR_Warning_KS_StartValue_618() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Reject_Request_Ratio_In_SC_KR_Warning
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_SC_KR_Warning_ES_EndValue_618() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Reject_Request_Ratio_In_SC_KR_Acceptable
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_SC_KR_Acceptable_KS_StartValue_619() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Reject_Request_Ratio_In_SC_KR_Acceptable
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_SC_KR_Acceptable_ES_EndValue_619() throws OMRuntimeException;

    /**
     * Returns the refresh flag for K_Reject_Request_Ratio_In_SC. It is a boxed Boolean, so null is
     * a possible third value. Unboxing null into a boolean throws NullPointerException, so callers
     * should compare against Boolean.TRUE instead. Unlike the value, target and range getters, it
     * declares no OMRuntimeException.
     */
    Boolean getK_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh();
    /**
     * Stores the refresh flag for K_Reject_Request_Ratio_In_SC. The signature accepts null as well
     * as true and false. Nothing in this contract links the flag to
     * refreshK_Reject_Request_Ratio_In_SC, so setting it is not documented to recalculate the
     * value.
     */
    void setK_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh(Boolean needsRefresh);

	
	/**
     * Calculates the KPI value
     */
    void refreshK_Reject_Request_Ratio_In_SD() throws OMRuntimeException;
    /**
     * gets the KPI value
     */
    XsDecimal getK_Reject_Request_Ratio_In_SD() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named Target for the KPI K_Reject_Request_Ratio_In_SD
     * @return the KPI result spec Target
     */
    XsDecimal getK_Reject_Request_Ratio_In_SD_Target_209() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Reject_Request_Ratio_In_SD_KR_Attention_1240
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_SD_KR_Attention_1240_KS_StartValue_620() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Reject_Request_Ratio_In_SD_KR_Attention_1240
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_SD_KR_Attention_1240_ES_EndValue_620() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Reject_Request_Ratio_In_SD_KR_Warning_1242
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_SD_KR_Warning_1242_KS_StartValue_621() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Reject_Request_Ratio_In_SD_KR_Warning_1242
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_SD_KR_Warning_1242_ES_EndValue_621() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Reject_Request_Ratio_In_SD_KR_Acceptable_1244
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_SD_KR_Acceptable_1244_KS_StartValue_622() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Reject_Request_Ratio_In_SD_KR_Acceptable_1244
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_SD_KR_Acceptable_1244_ES_EndValue_622() throws OMRuntimeException;

    /**
     * Refresh flag for K_Reject_Request_Ratio_In_SD. It may be null because it is a boxed Boolean,
     * and it declares no OMRuntimeException, unlike the KPI's other methods.
     */
    Boolean getK_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh();
    /**
     * Sets the flag for K_Reject_Request_Ratio_In_SD, with null allowed by the signature.
     * Recalculation stays with refreshK_Reject_Request_Ratio_In_SD, which is a separate call.
     */
    void setK_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh(Boolean needsRefresh);

	
	/**
     * Calculates the KPI value
     */
    void refreshK_Reject_Request_Ratio_In_TN() throws OMRuntimeException;
    /**
     * gets the KPI value
     */
    XsDecimal getK_Reject_Request_Ratio_In_TN() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named Target for the KPI K_Reject_Request_Ratio_In_TN
     * @return the KPI result spec Target
     */
    XsDecimal getK_Reject_Request_Ratio_In_TN_Target_210() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Reject_Request_Ratio_In_TN_KR_Acceptable_1246
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_TN_KR_Acceptable_1246_KS_StartValue_623() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Reject_Request_Ratio_In_TN_KR_Acceptable_1246
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_TN_KR_Acceptable_1246_ES_EndValue_623() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Reject_Request_Ratio_In_TN_KR_Attention_1248
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_TN_KR_Attention_1248_KS_StartValue_624() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Reject_Request_Ratio_In_TN_KR_Attention_1248
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_TN_KR_Attention_1248_ES_EndValue_624() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Reject_Request_Ratio_In_TN_KR_Warning_1250
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_TN_KR_Warning_1250_KS_StartValue_625() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Reject_Request_Ratio_In_TN_KR_Warning_1250
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_TN_KR_Warning_1250_ES_EndValue_625() throws OMRuntimeException;

    /**
     * Refresh flag for K_Reject_Request_Ratio_In_TN. It is a boxed Boolean, so test it with
     * Boolean.TRUE.equals rather than auto-unboxing, which fails on null. It declares no
     * OMRuntimeException.
     */
    Boolean getK_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh();
    /**
     * Sets the flag for K_Reject_Request_Ratio_In_TN, and null is accepted by the type. This KPI
     * declares its ranges in the order Acceptable, Attention, Warning, but the flag applies to the
     * KPI as a whole.
     */
    void setK_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh(Boolean needsRefresh);

	
	/**
     * Calculates the KPI value
     */
    void refreshK_Reject_Request_Ratio_In_RI() throws OMRuntimeException;
    /**
     * gets the KPI value
     */
    XsDecimal getK_Reject_Request_Ratio_In_RI() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named Target for the KPI K_Reject_Request_Ratio_In_RI
     * @return the KPI result spec Target
     */
    XsDecimal getK_Reject_Request_Ratio_In_RI_Target_211() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Reject_Request_Ratio_In_RI_KR_Attention_1252
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_RI_KR_Attention_1252_KS_StartValue_626() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Reject_Request_Ratio_In_RI_KR_Attention_1252
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_RI_KR_Attention_1252_ES_EndValue_626() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Reject_Request_Ratio_In_RI_KR_Warning_1254
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_RI_KR_Warning_1254_KS_StartValue_627() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Reject_Request_Ratio_In_RI_KR_Warning_1254
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_RI_KR_Warning_1254_ES_EndValue_627() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Reject_Request_Ratio_In_RI_KR_Acceptable_1256
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_RI_KR_Acceptable_1256_KS_StartValue_628() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Reject_Request_Ratio_In_RI_KR_Acceptable_1256
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Reject_Request_Ratio_In_RI_KR_Acceptable_1256_ES_EndValue_628() throws OMRuntimeException;

    /**
     * Refresh flag for K_Reject_Request_Ratio_In_RI. Its value may be null, true or false, and it
     * declares no OMRuntimeException, unlike the refresh method and the getters above it.
     */
    Boolean getK_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh();
    /**
     * Sets the flag for K_Reject_Request_Ratio_In_RI, with null allowed. The value itself is only
     * calculated through refreshK_Reject_Request_Ratio_In_RI.
     */
    void setK_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh(Boolean needsRefresh);

	
	/**
     * Calculates the KPI value
     */
    void refreshK_Missing_Patient_Contract_Ratio() throws OMRuntimeException;
    /**
     * gets the KPI value
     */
    XsDecimal getK_Missing_Patient_Contract_Ratio() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named Target for the KPI K_Missing_Patient_Contract_Ratio
     * @return the KPI result spec Target
     */
    XsDecimal getK_Missing_Patient_Contract_Ratio_Target_212() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Missing_Patient_Contract_Ratio_KR_Acceptable_1258
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Missing_Patient_Contract_Ratio_KR_Acceptable_1258_KS_StartValue_629() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Missing_Patient_Contract_Ratio_KR_Acceptable_1258
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Missing_Patient_Contract_Ratio_KR_Acceptable_1258_ES_EndValue_629() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Missing_Patient_Contract_Ratio_KR_Warning_1260
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Missing_Patient_Contract_Ratio_KR_Warning_1260_KS_StartValue_630() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Missing_Patient_Contract_Ratio_KR_Warning_1260
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Missing_Patient_Contract_Ratio_KR_Warning_1260_ES_EndValue_630() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Missing_Patient_Contract_Ratio_KR_Attention_1262
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Missing_Patient_Contract_Ratio_KR_Attention_1262_KS_StartValue_631() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Missing_Patient_Contract_Ratio_KR_Attention_1262
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Missing_Patient_Contract_Ratio_KR_Attention_1262_ES_EndValue_631() throws OMRuntimeException;

    /**
     * Refresh flag for K_Missing_Patient_Contract_Ratio. It is a boxed Boolean, so a null result
     * must be handled before any boolean use. It declares no OMRuntimeException.
     */
    Boolean getK_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh();
    /**
     * Sets the flag for K_Missing_Patient_Contract_Ratio, with null accepted by the signature. The
     * contract does not tie this setter to refreshK_Missing_Patient_Contract_Ratio.
     */
    void setK_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh(Boolean needsRefresh);

	
	/**
     * Calculates the KPI value
     */
    void refreshK_Missing_Patient_Names_Ratio() throws OMRuntimeException;
    /**
     * gets the KPI value
     */
    XsDecimal getK_Missing_Patient_Names_Ratio() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named Target for the KPI K_Missing_Patient_Names_Ratio
     * @return the KPI result spec Target
     */
    XsDecimal getK_Missing_Patient_Names_Ratio_Target_213() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Missing_Patient_Names_Ratio_KR_Acceptable_1264
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Missing_Patient_Names_Ratio_KR_Acceptable_1264_KS_StartValue_632() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Missing_Patient_Names_Ratio_KR_Acceptable_1264
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Missing_Patient_Names_Ratio_KR_Acceptable_1264_ES_EndValue_632() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Missing_Patient_Names_Ratio_KR_Warning_1266
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Missing_Patient_Names_Ratio_KR_Warning_1266_KS_StartValue_633() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Missing_Patient_Names_Ratio_KR_Warning_1266
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Missing_Patient_Names_Ratio_KR_Warning_1266_ES_EndValue_633() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Missing_Patient_Names_Ratio_KR_Attention_1268
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Missing_Patient_Names_Ratio_KR_Attention_1268_KS_StartValue_634() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Missing_Patient_Names_Ratio_KR_Attention_1268
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Missing_Patient_Names_Ratio_KR_Attention_1268_ES_EndValue_634() throws OMRuntimeException;

    /**
     * Refresh flag for K_Missing_Patient_Names_Ratio. It is a boxed Boolean that may be null, and
     * unlike the KPI's getters it declares no OMRuntimeException.
     */
    Boolean getK_Missing_Patient_Names_RatioKpiBeanNeedsRefresh();
    /**
     * Sets the flag for K_Missing_Patient_Names_Ratio, with null allowed. Recalculating the value
     * is left to refreshK_Missing_Patient_Names_Ratio.
     */
    void setK_Missing_Patient_Names_RatioKpiBeanNeedsRefresh(Boolean needsRefresh);

	
	/**
     * Calculates the KPI value
     */
    void refreshK_Total_No_Missing_Patient_Names() throws OMRuntimeException;
    /**
     * gets the KPI value
     */
    XsDecimal getK_Total_No_Missing_Patient_Names() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named Target for the KPI K_Total_No_Missing_Patient_Names
     * @return the KPI result spec Target
     */
    XsDecimal getK_Total_No_Missing_Patient_Names_Target_214() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Missing_Patient_Names_KR_Low
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Missing_Patient_Names_KR_Low_KS_StartValue_635() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Missing_Patient_Names_KR_Low
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Missing_Patient_Names_KR_Low_ES_EndValue_635() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Missing_Patient_Names_KR_High
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Missing_Patient_Names_KR_High_KS_StartValue_636() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Missing_Patient_Names_KR_High
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Missing_Patient_Names_KR_High_ES_EndValue_636() throws OMRuntimeException;

    /**
     * Refresh flag for K_Total_No_Missing_Patient_Names. This KPI has only the Low and High
     * ranges, so two pairs of bounds rather than three, but its flag follows the same pattern. It
     * is a boxed Boolean that may be null and declares no OMRuntimeException.
     */
    Boolean getK_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh();
    /**
     * Sets the flag for K_Total_No_Missing_Patient_Names, with null accepted by the type. Setting
     * the flag is separate from calling refreshK_Total_No_Missing_Patient_Names.
     */
    void setK_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh(Boolean needsRefresh);

	
	/**
     * Calculates the KPI value
     */
    void refreshK_Total_No_Of_Reject_Request_In_TX() throws OMRuntimeException;
    /**
     * gets the KPI value
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_TX() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named Target for the KPI K_Total_No_Of_Reject_Request_In_TX
     * @return the KPI result spec Target
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_TX_Target_215() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_TX_KR_Acceptable_1274
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_TX_KR_Acceptable_1274_KS_StartValue_637() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_TX_KR_Acceptable_1274
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_TX_KR_Acceptable_1274_ES_EndValue_637() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_TX_KR_Warning_1276
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_TX_KR_Warning_1276_KS_StartValue_638() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_TX_KR_Warning_1276
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_TX_KR_Warning_1276_ES_EndValue_638() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_TX_KR_Attention_1278
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_TX_KR_Attention_1278_KS_StartValue_639() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_TX_KR_Attention_1278
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_TX_KR_Attention_1278_ES_EndValue_639() throws OMRuntimeException;

    /**
     * Refresh flag for K_Total_No_Of_Reject_Request_In_TX. Guard against null before unboxing,
     * since auto-unboxing null throws NullPointerException. It declares no OMRuntimeException.
     */
    Boolean getK_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh();
    /**
     * Sets the flag for K_Total_No_Of_Reject_Request_In_TX, with null allowed by the signature.
     * The value is calculated only by refreshK_Total_No_Of_Reject_Request_In_TX.
     */
    void setK_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh(Boolean needsRefresh);

	
	/**
     * Calculates the KPI value
     */
    void refreshK_Total_No_Of_Reject_Request_In_NE() throws OMRuntimeException;
    /**
     * gets the KPI value
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NE() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named Target for the KPI K_Total_No_Of_Reject_Request_In_NE
     * @return the KPI result spec Target
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NE_Target_216() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_NE_KR_Acceptable_1280
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NE_KR_Acceptable_1280_KS_StartValue_640() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_NE_KR_Acceptable_1280
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NE_KR_Acceptable_1280_ES_EndValue_640() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_NE_KR_Warning_1282
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NE_KR_Warning_1282_KS_StartValue_641() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_NE_KR_Warning_1282
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NE_KR_Warning_1282_ES_EndValue_641() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_NE_KR_Attention_1284
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NE_KR_Attention_1284_KS_StartValue_642() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_NE_KR_Attention_1284
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NE_KR_Attention_1284_ES_EndValue_642() throws OMRuntimeException;

    /**
     * Refresh flag for K_Total_No_Of_Reject_Request_In_NE. It is a boxed Boolean, so it has three
     * possible states: null, true and false. It declares no OMRuntimeException.
     */
    Boolean getK_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh();
    /**
     * Sets the flag for K_Total_No_Of_Reject_Request_In_NE, and null is accepted. The contract
     * does not link this setter to refreshK_Total_No_Of_Reject_Request_In_NE.
     */
    void setK_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh(Boolean needsRefresh);

	
	/**
     * Calculates the KPI value
     */
    void refreshK_Total_No_Of_Reject_Request_In_NV() throws OMRuntimeException;
    /**
     * gets the KPI value
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NV() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named Target for the KPI K_Total_No_Of_Reject_Request_In_NV
     * @return the KPI result spec Target
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NV_Target_217() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_NV_KR_Acceptable_1286
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NV_KR_Acceptable_1286_KS_StartValue_643() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_NV_KR_Acceptable_1286
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NV_KR_Acceptable_1286_ES_EndValue_643() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_NV_KR_Warning_1288
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NV_KR_Warning_1288_KS_StartValue_644() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_NV_KR_Warning_1288
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NV_KR_Warning_1288_ES_EndValue_644() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_NV_KR_Attention_1290
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NV_KR_Attention_1290_KS_StartValue_645() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_NV_KR_Attention_1290
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NV_KR_Attention_1290_ES_EndValue_645() throws OMRuntimeException;

    /**
     * Refresh flag for K_Total_No_Of_Reject_Request_In_NV. It may be null, so compare it with
     * Boolean.TRUE rather than unboxing. Unlike the KPI's getters, it declares no
     * OMRuntimeException.
     */
    Boolean getK_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh();
    /**
     * Sets the flag for K_Total_No_Of_Reject_Request_In_NV, with null allowed. Recalculation stays
     * with refreshK_Total_No_Of_Reject_Request_In_NV.
     */
    void setK_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh(Boolean needsRefresh);

	
	/**
     * Calculates the KPI value
     */
    void refreshK_Total_No_Of_Reject_Request_In_NH() throws OMRuntimeException;
    /**
     * gets the KPI value
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NH() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named Target for the KPI K_Total_No_Of_Reject_Request_In_NH
     * @return the KPI result spec Target
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NH_Target_218() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_NH_KR_Acceptable_1292
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NH_KR_Acceptable_1292_KS_StartValue_646() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_NH_KR_Acceptable_1292
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NH_KR_Acceptable_1292_ES_EndValue_646() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_NH_KR_Warning_1294
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NH_KR_Warning_1294_KS_StartValue_647() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_NH_KR_Warning_1294
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NH_KR_Warning_1294_ES_EndValue_647() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_NH_KR_Attention_1296
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NH_KR_Attention_1296_KS_StartValue_648() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_NH_KR_Attention_1296
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NH_KR_Attention_1296_ES_EndValue_648() throws OMRuntimeException;

    /**
     * Refresh flag for K_Total_No_Of_Reject_Request_In_NH. It is a boxed Boolean that may be null,
     * and it declares no OMRuntimeException.
     */
    Boolean getK_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh();
    /**
     * Sets the flag for K_Total_No_Of_Reject_Request_In_NH, with null accepted by the type. It is
     * independent of refreshK_Total_No_Of_Reject_Request_In_NH as far as this contract states.
     */
    void setK_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh(Boolean needsRefresh);

	
	/**
     * Calculates the KPI value
     */
    void refreshK_Total_No_Of_Reject_Request_In_NJ() throws OMRuntimeException;
    /**
     * gets the KPI value
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NJ() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named Target for the KPI K_Total_No_Of_Reject_Request_In_NJ
     * @return the KPI result spec Target
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NJ_Target_219() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_NJ_KR_Acceptable_1298
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NJ_KR_Acceptable_1298_KS_StartValue_649() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_NJ_KR_Acceptable_1298
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NJ_KR_Acceptable_1298_ES_EndValue_649() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_NJ_KR_Warning_1300
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NJ_KR_Warning_1300_KS_StartValue_650() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_NJ_KR_Warning_1300
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NJ_KR_Warning_1300_ES_EndValue_650() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_NJ_KR_Attention_1302
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NJ_KR_Attention_1302_KS_StartValue_651() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_NJ_KR_Attention_1302
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NJ_KR_Attention_1302_ES_EndValue_651() throws OMRuntimeException;

    /**
     * Refresh flag for K_Total_No_Of_Reject_Request_In_NJ. Handle null before using it as a
     * boolean. It declares no OMRuntimeException, unlike the value and range getters.
     */
    Boolean getK_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh();
    /**
     * Sets the flag for K_Total_No_Of_Reject_Request_In_NJ, with null allowed by the signature.
     * The value is recalculated only through refreshK_Total_No_Of_Reject_Request_In_NJ.
     */
    void setK_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh(Boolean needsRefresh);

	
	/**
     * Calculates the KPI value
     */
    void refreshK_Total_No_Of_Reject_Request_In_NM() throws OMRuntimeException;
    /**
     * gets the KPI value
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NM() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named Target for the KPI K_Total_No_Of_Reject_Request_In_NM
     * @return the KPI result spec Target
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NM_Target_220() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_NM_KR_Acceptable_1304
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NM_KR_Acceptable_1304_KS_StartValue_652() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_NM_KR_Acceptable_1304
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NM_KR_Acceptable_1304_ES_EndValue_652() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_NM_KR_Warning_1306
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NM_KR_Warning_1306_KS_StartValue_653() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_NM_KR_Warning_1306
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NM_KR_Warning_1306_ES_EndValue_653() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_NM_KR_Attention_1308
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NM_KR_Attention_1308_KS_StartValue_654() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_NM_KR_Attention_1308
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NM_KR_Attention_1308_ES_EndValue_654() throws OMRuntimeException;

    /**
     * Refresh flag for K_Total_No_Of_Reject_Request_In_NM. It is a boxed Boolean with a possible
     * null, and it declares no OMRuntimeException.
     */
    Boolean getK_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh();
    /**
     * Sets the flag for K_Total_No_Of_Reject_Request_In_NM, and null is accepted. This setter is
     * separate from refreshK_Total_No_Of_Reject_Request_In_NM.
     */
    void setK_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh(Boolean needsRefresh);

	
	/**
     * Calculates the KPI value
     */
    void refreshK_Total_No_Of_Reject_Request_In_NY() throws OMRuntimeException;
    /**
     * gets the KPI value
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NY() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named Target for the KPI K_Total_No_Of_Reject_Request_In_NY
     * @return the KPI result spec Target
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NY_Target_221() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_NY_KR_Acceptable_1310
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NY_KR_Acceptable_1310_KS_StartValue_655() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_NY_KR_Acceptable_1310
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NY_KR_Acceptable_1310_ES_EndValue_655() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_NY_KR_Warning_1312
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NY_KR_Warning_1312_KS_StartValue_656() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_NY_KR_Warning_1312
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NY_KR_Warning_1312_ES_EndValue_656() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Total_No_Of_Reject_Request_In_NY_KR_Attention_1314
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NY_KR_Attention_1314_KS_StartValue_657() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Total_No_Of_Reject_Request_In_NY_KR_Attention_1314
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Total_No_Of_Reject_Request_In_NY_KR_Attention_1314_ES_EndValue_657() throws OMRuntimeException;

    /**
     * Refresh flag for K_Total_No_Of_Reject_Request_In_NY. It may be null, so auto-unboxing it
     * without a check throws NullPointerException. It declares no OMRuntimeException.
     */
    Boolean getK_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh();
    /**
     * Sets the flag for K_Total_No_Of_Reject_Request_In_NY, with null allowed by the type. The
     * contract does not tie it to refreshK_Total_No_Of_Reject_Request_In_NY.
     */
    void setK_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh(Boolean needsRefresh);

	
	/**
     * Calculates the KPI value
     */
    void refreshK_Reject_Request_Ratio() throws OMRuntimeException;
    /**
     * gets the KPI value
     */
    XsDecimal getK_Reject_Request_Ratio() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named Target for the KPI K_Reject_Request_Ratio
     * @return the KPI result spec Target
     */
    XsDecimal getK_Reject_Request_Ratio_Target_222() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Reject_Request_Ratio_KR_Acceptable_1316
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Reject_Request_Ratio_KR_Acceptable_1316_KS_StartValue_658() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Reject_Request_Ratio_KR_Acceptable_1316
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Reject_Request_Ratio_KR_Acceptable_1316_ES_EndValue_658() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Reject_Request_Ratio_KR_Warning_1318
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Reject_Request_Ratio_KR_Warning_1318_KS_StartValue_659() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Reject_Request_Ratio_KR_Warning_1318
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Reject_Request_Ratio_KR_Warning_1318_ES_EndValue_659() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named KS_StartValue for the KPI K_Reject_Request_Ratio_KR_Attention_1320
     * @return the KPI result spec KS_StartValue
     */
    XsDecimal getK_Reject_Request_Ratio_KR_Attention_1320_KS_StartValue_660() throws OMRuntimeException;

    /** 
     * gets the KPIResultSpec named ES_EndValue for the KPI K_Reject_Request_Ratio_KR_Attention_1320
     * @return the KPI result spec ES_EndValue
     */
    XsDecimal getK_Reject_Request_Ratio_KR_Attention_1320_ES_EndValue_660() throws OMRuntimeException;

    /**
     * Refresh flag for K_Reject_Request_Ratio, the ratio without a region suffix. It is a boxed
     * Boolean that may be null, and it declares no OMRuntimeException.
     */
    Boolean getK_Reject_Request_RatioKpiBeanNeedsRefresh();
    /**
     * Sets the flag for K_Reject_Request_Ratio, with null accepted by the signature. Recalculating
     * the value is left to refreshK_Reject_Request_Ratio.
     */
    void setK_Reject_Request_RatioKpiBeanNeedsRefresh(Boolean needsRefresh);

	
	/**
     * Calculates the KPI value
     */
    void refreshK_Reject_Request_Ratio_In_CA() throws OMRuntimeException;
    /**
     * gets the KPI value
     */
    XsDecimal getK_Reject_Request_Ratio_In_CA() throws OMRuntimeException;


}
