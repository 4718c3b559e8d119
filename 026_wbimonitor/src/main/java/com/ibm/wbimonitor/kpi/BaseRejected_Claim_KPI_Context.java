/*
 * Declares, without bodies, what a client of the Rejected Claim KPI monitoring context can call: a
 * timer-event entry point, one trigger with its last-evaluation and next-evaluation-time
 * accessors, and a long run of per-KPI method groups. Each KPI group pairs a void refresh call and
 * an XsDecimal value getter with an XsDecimal target getter, zero, two or three start/end range
 * pairs, and a get/set pair for a Boolean needs-refresh flag. No declared method links one group
 * to another, so the caller chooses the order of calls, for example refresh before reading when a
 * freshly queried value is wanted. The interface extends BaseMonitoringContextInterface and ends
 * with a deletion marker and a metadata accessor.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

import java.util.List;

/**
 * 
 * This interface provides standard set of actions that clients of the "Rejected Claim KPI" monitoring context
 * can perform. In addition to standard actions, it also provides convenience methods to retrieve all KPI fields 
 * of the monitoring context instance and to keep track of which KPI values still need to be
 * refreshed from the database.  
 *
 */

public interface BaseRejected_Claim_KPI_Context 
    extends BaseMonitoringContextInterface 
{


    // "On time" event entry
    
    /**
     * Informs the monitoring context about a timer expiration that is supposed to trigger it.
     * 
     * @param timeEvent timer event
     * @param processingResult object carrying processing information
     * @throws OMRuntimeException
     */ 
    public void onOM_OnTimeEventEntry(EventWrapper timeEvent, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
    
    // Situations
    

    /**
     * Evaluate T_RejectRequest trigger.
     *
     * @param raisedSituations list of raised situations instance
     * @param clearedSituations list of cleared situations instance
     * @param processingResult object carrying processing information
     * @return boolean triggered or not triggered
     * @throws OMRuntimeException
     */
    public XsBoolean triggerT_RejectRequest(List<SituationReference> raisedSituations,List<SituationReference> clearedSituations,MCInstanceProcessingResult processingResult)  throws OMRuntimeException;
    
    /**
     * Set "last evaluated" value of T_RejectRequest trigger.
     *
     * @param lastEvaluation
     * @throws OMRuntimeException
     */
    public void setLastEvaluationT_RejectRequest(XsBoolean lastEvaluation) throws OMRuntimeException;
    
    /**
     * Get "last evaluated" value of T_RejectRequest trigger.
     *
     * @return XsBoolean
     * @throws OMRuntimeException
     */
    public XsBoolean getLastEvaluationT_RejectRequest()  throws OMRuntimeException;
    
    
    /**
     * Get "next scheduled evaluation time" value of T_RejectRequest trigger.
     *
     * @return XsDateTime is the next scheduled time
     * @throws OMRuntimeException
     */
    public XsDateTime getNextEvalTime_1T_RejectRequest() throws OMRuntimeException;

    /**
     * Set "next scheduled evaluation time" value of T_RejectRequest trigger.
     *
     * @param newTime
     * @throws OMRuntimeException
     */
    public void setNextEvalTime_1T_RejectRequest(XsDateTime newTime) throws OMRuntimeException;

    
    // KPI Getters and related methods

    /**
     * Forces value of K_Percentage_Of_Rejected_Claims attribute to be refreshed through DB query.
     * 
     * @throws OMRuntimeException
     */
	public void refreshK_Percentage_Of_Rejected_Claims() throws OMRuntimeException;
	
	/**
	 * Returns value of K_Percentage_Of_Rejected_Claims attribute.
     * If value needs to be updated from the database, it will be as side-effect of this call. 
     * 
	 * @return XsDecimal value of K_Percentage_Of_Rejected_Claims
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Percentage_Of_Rejected_Claims() throws OMRuntimeException;

	/**
	 * Returns value of K_Percentage_Of_Rejected_Claims_Target attribute.
     *
	 * @return XsDecimal value of K_Percentage_Of_Rejected_Claims_Target
     * @throws OMRuntimeException
	 */
	public XsDecimal getK_Percentage_Of_Rejected_Claims_Target()  throws OMRuntimeException;

	/**
	 * Returns value of K_Percentage_Of_Rejected_Claims_KR_Low_KS_StartValue attribute.
     *
	 * @return XsDecimal value of K_Percentage_Of_Rejected_Claims_KR_Low_KS_StartValue
     * @throws OMRuntimeException
	 */
	public XsDecimal getK_Percentage_Of_Rejected_Claims_KR_Low_KS_StartValue()  throws OMRuntimeException;

	/**
	 * Returns value of K_Percentage_Of_Rejected_Claims_KR_Low_ES_EndValue attribute.
     *
	 * @return XsDecimal value of K_Percentage_Of_Rejected_Claims_KR_Low_ES_EndValue
     * @throws OMRuntimeException
	 */
	public XsDecimal getK_Percentage_Of_Rejected_Claims_KR_Low_ES_EndValue()  throws OMRuntimeException;

	/**
	 * Returns value of K_Percentage_Of_Rejected_Claims_KR_High_KS_StartValue_45 attribute.
     *
	 * @return XsDecimal value of K_Percentage_Of_Rejected_Claims_KR_High_KS_StartValue_45
     * @throws OMRuntimeException
	 */
	public XsDecimal getK_Percentage_Of_Rejected_Claims_KR_High_KS_StartValue_45()  throws OMRuntimeException;

	/**
	 * Returns value of K_Percentage_Of_Rejected_Claims_KR_High_ES_EndValue_45 attribute.
     *
	 * @return XsDecimal value of K_Percentage_Of_Rejected_Claims_KR_High_ES_EndValue_45
     * @throws OMRuntimeException
	 */
	public XsDecimal getK_Percentage_Of_Rejected_Claims_KR_High_ES_EndValue_45()  throws OMRuntimeException;

	/**
	 * Returns value true or false of K_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh.
     *
	 * @return Boolean 
	 */
	public Boolean getK_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh();

	/**
	 * Set value true or false of K_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh.
     *
	 * @param updateToDB Boolean
	 */
	public void setK_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean updateToDB);
	/**
	 * Forces value of K_Total_Rejected_Claims_In_TX attribute to be refreshed through DB query.
     *
	 * @throws OMRuntimeException
	 */
	public void refreshK_Total_Rejected_Claims_In_TX()  throws OMRuntimeException;
	
	/**
	 * Returns value of K_Total_Rejected_Claims_In_TX attribute.
     * If value needs to be updated from the database, it will be as side-effect of this call. 
     * 
	 * @return XsDecimal value of K_Total_Rejected_Claims_In_TX
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_TX()  throws OMRuntimeException;

	/**
	 * Returns value of K_Total_Rejected_Claims_In_TX_Target_32 attribute.
     *
	 * @return XsDecimal value of K_Total_Rejected_Claims_In_TX_Target_32
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_TX_Target_32()  throws OMRuntimeException;

	/**
	 * Returns value of K_Total_Rejected_Claims_In_TX_KR_Acceptable_KS_StartValue_46 attribute.
     *
	 * @return XsDecimal value of K_Total_Rejected_Claims_In_TX_KR_Acceptable_KS_StartValue_46
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_TX_KR_Acceptable_KS_StartValue_46()  throws OMRuntimeException;

	/**
	 * Returns value of K_Total_Rejected_Claims_In_TX_KR_Acceptable_ES_EndValue_46 attribute.
     *
	 * @return XsDecimal value of K_Total_Rejected_Claims_In_TX_KR_Acceptable_ES_EndValue_46
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_TX_KR_Acceptable_ES_EndValue_46()  throws OMRuntimeException;

	/**
	 * Returns value of K_Total_Rejected_Claims_In_TX_KR_Warning_KS_StartValue_47 attribute.
     *
	 * @return XsDecimal value of K_Total_Rejected_Claims_In_TX_KR_Warning_KS_StartValue_47
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_TX_KR_Warning_KS_StartValue_47()  throws OMRuntimeException;

	/**
	 * Returns value of K_Total_Rejected_Claims_In_TX_KR_Warning_ES_EndValue_47 attribute.
     *
	 * @return XsDecimal value of K_Total_Rejected_Claims_In_TX_KR_Warning_ES_EndValue_47
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_TX_KR_Warning_ES_EndValue_47()  throws OMRuntimeException;

	/**
	 * Returns value of K_Total_Rejected_Claims_In_TX_KR_Attention_KS_StartValue_48 attribute.
     *
	 * @return XsDecimal value of K_Total_Rejected_Claims_In_TX_KR_Attention_KS_StartValue_48
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_TX_KR_Attention_KS_StartValue_48()  throws OMRuntimeException;

	/**
	 * Returns value of K_Total_Rejected_Claims_In_TX_KR_Attention_ES_EndValue_48 attribute.
     *
	 * @return XsDecimal value of K_Total_Rejected_Claims_In_TX_KR_Attention_ES_EndValue_48
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_TX_KR_Attention_ES_EndValue_48()  throws OMRuntimeException;

	/**
	 * Returns true or false of K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh attribute.
     *
	 * @return Boolean 
	 */
	public Boolean getK_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh();

	/**
	 * Sets true or false of K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh attribute.
     *
	 * @param updateToDB Boolean
	 */
	public void setK_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh(Boolean updateToDB);

	/**
	 * Forces value of K_Total_Rejected_Claims_In_NY attribute to be refreshed through DB query.
     *
	 * @throws OMRuntimeException
	 */
	public void refreshK_Total_Rejected_Claims_In_NY()  throws OMRuntimeException;
	
	/**
	 * Returns value of K_Total_Rejected_Claims_In_NY attribute.
     * If value needs to be updated from the database, it will be as side-effect of this call. 
     * 
	 * @return XsDecimal value of K_Total_Rejected_Claims_In_NY
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_NY()  throws OMRuntimeException;
	
	/**
	 * The KPI groups from here on carry no Javadoc but keep the shape of the documented
	 * K_Total_Rejected_Claims_In_TX group: refresh, value, target, three start/end range pairs,
	 * then the needs-refresh flag getter and setter. The numeric suffix on this target getter is
	 * part of the method name, so a concrete implementing class must declare it spelled exactly
	 * the same or it does not compile as an implementation.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_NY_Target_33()  throws OMRuntimeException;
	
	/**
	 * Ranges are exposed as separate start and end getters rather than as one range object, so
	 * classifying a value means fetching two XsDecimal results per range; for NY that is six
	 * calls, over Acceptable_98, Warning_100 and Attention_102.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_NY_KR_Acceptable_98_KS_StartValue_49()  throws OMRuntimeException;
	
	/**
	 * An end getter is matched to its start getter by sharing both the range name and the trailing
	 * number, here Acceptable_98 with _49.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_NY_KR_Acceptable_98_ES_EndValue_49()  throws OMRuntimeException;

	/**
	 * The Warning_100 pair follows Acceptable_98 with its trailing number advanced to _50; the
	 * interface fixes no numeric relation between one range's end value and the next range's start
	 * value.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_NY_KR_Warning_100_KS_StartValue_50()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_NY_KR_Warning_100_ES_EndValue_50()  throws OMRuntimeException;
	
	/**
	 * The Attention_102 pair, trailing number _51, is the last of the three NY ranges, matching
	 * the Acceptable, Warning, Attention order of the TX group.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_NY_KR_Attention_102_KS_StartValue_51()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_NY_KR_Attention_102_ES_EndValue_51()  throws OMRuntimeException;

	/**
	 * The flag is typed as the Boolean wrapper rather than boolean, so null is representable here;
	 * unlike the other NY methods, neither this getter nor its setter declares OMRuntimeException
	 * in its throws clause.
	 */
	public Boolean getK_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh();

	/**
	 * Whatever is passed here is the state the getter above reports for NY; it lets a caller mark
	 * the NY value as needing a reload without issuing the query itself, which
	 * refreshK_Total_Rejected_Claims_In_NY does directly.
	 */
	public void setK_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh(Boolean updateToDB);

	/**
	 * The TN group opens with a void refresh, so the refreshed number is not handed back; read it
	 * afterwards through getK_Total_Rejected_Claims_In_TN.
	 */
	public void refreshK_Total_Rejected_Claims_In_TN()  throws OMRuntimeException;
	
	/**
	 * Declared to throw OMRuntimeException since, under the contract documented for the TX group,
	 * reading the value may itself reach the database.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_TN()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_TN_Target_34()  throws OMRuntimeException;
	
	/**
	 * Each TN range name carries two numbers, such as Acceptable_104 with _52; when adding a group
	 * by copying a neighbour, both numbers in all six range getters need editing, or the new
	 * methods duplicate the copied group's names and the interface no longer compiles.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_TN_KR_Acceptable_104_KS_StartValue_52()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_TN_KR_Acceptable_104_ES_EndValue_52()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_TN_KR_Warning_106_KS_StartValue_53()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_TN_KR_Warning_106_ES_EndValue_53()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_TN_KR_Attention_108_KS_StartValue_54()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_TN_KR_Attention_108_ES_EndValue_54()  throws OMRuntimeException;

	/**
	 * Reports the TN flag as a Boolean; callers that want a null result to read as false can test
	 * it with Boolean.TRUE.equals rather than unboxing it.
	 */
	public Boolean getK_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh(Boolean updateToDB);
	
	/**
	 * AK follows the same eleven-method layout: refresh, value, target, six range boundaries, then
	 * the flag getter and setter.
	 */
	public void refreshK_Total_Rejected_Claims_In_AK()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_AK()  throws OMRuntimeException;

	/**
	 * The target getter declares OMRuntimeException just as the value getter does; the signatures
	 * draw no difference between reading a stored target and reading a value that may be
	 * refreshed.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_AK_Target_35()  throws OMRuntimeException;
	
	/**
	 * AK ranges in declaration order: Acceptable_110 with _55, Warning_112 with _56, Attention_114
	 * with _57, each contributing one start getter and one end getter.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_AK_KR_Acceptable_110_KS_StartValue_55()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_AK_KR_Acceptable_110_ES_EndValue_55()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_AK_KR_Warning_112_KS_StartValue_56()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_AK_KR_Warning_112_ES_EndValue_56()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_AK_KR_Attention_114_KS_StartValue_57()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_AK_KR_Attention_114_ES_EndValue_57()  throws OMRuntimeException;

	/**
	 * Like the other flag getters here, it takes no argument and declares no exception, so it can
	 * be called where OMRuntimeException is not expected.
	 */
	public Boolean getK_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh(Boolean updateToDB);
	
	/**
	 * AL group; refreshing it is a separate call from refreshing the overall
	 * K_Total_Rejected_Claims further down, since the interface gives each KPI its own refresh
	 * method and none that covers several.
	 */
	public void refreshK_Total_Rejected_Claims_In_AL()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_AL()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_AL_Target_36()  throws OMRuntimeException;
	
	/**
	 * The AL Acceptable_116 range starts here; its end value comes from the next getter, and both
	 * share the trailing _58.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_AL_KR_Acceptable_116_KS_StartValue_58()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_AL_KR_Acceptable_116_ES_EndValue_58()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_AL_KR_Warning_118_KS_StartValue_59()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_AL_KR_Warning_118_ES_EndValue_59()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_AL_KR_Attention_120_KS_StartValue_60()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_AL_KR_Attention_120_ES_EndValue_60()  throws OMRuntimeException;

	/**
	 * Getter half of the AL flag pair; the setter below takes the same Boolean type.
	 */
	public Boolean getK_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh(Boolean updateToDB);

	/**
	 * AZ group, same layout; its range getters end in _61, _62 and _63 for Acceptable_122,
	 * Warning_124 and Attention_126.
	 */
	public void refreshK_Total_Rejected_Claims_In_AZ()  throws OMRuntimeException;
	
	/**
	 * Returns the AZ value as XsDecimal, the same type as its target and range bounds, so value,
	 * target and bounds share one type for comparison.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_AZ()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_AZ_Target_37()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_AZ_KR_Acceptable_122_KS_StartValue_61()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_AZ_KR_Acceptable_122_ES_EndValue_61()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_AZ_KR_Warning_124_KS_StartValue_62()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_AZ_KR_Warning_124_ES_EndValue_62()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_AZ_KR_Attention_126_KS_StartValue_63()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_AZ_KR_Attention_126_ES_EndValue_63()  throws OMRuntimeException;

	/**
	 * AZ flag getter; a null result is possible at the type level because of the Boolean wrapper.
	 */
	public Boolean getK_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh(Boolean updateToDB);

	/**
	 * CA group opens here with the same eleven methods; the refresh is void and declares
	 * OMRuntimeException.
	 */
	public void refreshK_Total_Rejected_Claims_In_CA()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_CA()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_CA_Target_38()  throws OMRuntimeException;
	
	/**
	 * For CA a caller reading all boundaries makes six calls in declared order: Acceptable_128
	 * (_64) start and end, Warning_130 (_65), Attention_132 (_66).
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_CA_KR_Acceptable_128_KS_StartValue_64()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_CA_KR_Acceptable_128_ES_EndValue_64()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_CA_KR_Warning_130_KS_StartValue_65()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_CA_KR_Warning_130_ES_EndValue_65()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_CA_KR_Attention_132_KS_StartValue_66()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_CA_KR_Attention_132_ES_EndValue_66()  throws OMRuntimeException;

	/**
	 * CA flag pair begins; the setter below accepts a Boolean rather than a primitive.
	 */
	public Boolean getK_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh(Boolean updateToDB);
	
	/**
	 * CO group; as elsewhere, the refresh method returns nothing, so refresh and read are two
	 * calls.
	 */
	public void refreshK_Total_Rejected_Claims_In_CO()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_CO()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_CO_Target_39()  throws OMRuntimeException;
	
	/**
	 * CO Acceptable_134 start value; its matching end getter shares the trailing _67.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_CO_KR_Acceptable_134_KS_StartValue_67()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_CO_KR_Acceptable_134_ES_EndValue_67()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_CO_KR_Warning_136_KS_StartValue_68()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_CO_KR_Warning_136_ES_EndValue_68()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_CO_KR_Attention_138_KS_StartValue_69()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_CO_KR_Attention_138_ES_EndValue_69()  throws OMRuntimeException;

	/**
	 * CO flag getter, declaring no exception unlike the value and range getters above it.
	 */
	public Boolean getK_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh(Boolean updateToDB);
	
	/**
	 * FL group, same layout, with range suffixes _70, _71 and _72.
	 */
	public void refreshK_Total_Rejected_Claims_In_FL()  throws OMRuntimeException;
	
	/**
	 * FL value getter; under the documented contract any database update happens inside this call,
	 * which is why it declares OMRuntimeException.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_FL()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_FL_Target_40()  throws OMRuntimeException;
	
	/**
	 * First of six FL boundary getters: Acceptable_140, Warning_142 and Attention_144, each with a
	 * start and an end.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_FL_KR_Acceptable_140_KS_StartValue_70()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_FL_KR_Acceptable_140_ES_EndValue_70()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_FL_KR_Warning_142_KS_StartValue_71()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_FL_KR_Warning_142_ES_EndValue_71()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_FL_KR_Attention_144_KS_StartValue_72()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_FL_KR_Attention_144_ES_EndValue_72()  throws OMRuntimeException;

	/**
	 * FL flag getter paired with the setter below.
	 */
	public Boolean getK_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh(Boolean updateToDB);
	
	/**
	 * ID group; ranges Acceptable_146, Warning_148 and Attention_150 carry trailing numbers _73,
	 * _74 and _75.
	 */
	public void refreshK_Total_Rejected_Claims_In_ID()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_ID()  throws OMRuntimeException;

	/**
	 * ID target, suffix _41; target suffixes in the state groups run one per group from _33 for
	 * NY.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_ID_Target_41()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_ID_KR_Acceptable_146_KS_StartValue_73()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_ID_KR_Acceptable_146_ES_EndValue_73()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_ID_KR_Warning_148_KS_StartValue_74()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_ID_KR_Warning_148_ES_EndValue_74()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_ID_KR_Attention_150_KS_StartValue_75()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_ID_KR_Attention_150_ES_EndValue_75()  throws OMRuntimeException;

	/**
	 * ID flag pair; the flag for one KPI is reached only through its own named getter and setter,
	 * since no method here takes a KPI name as a parameter.
	 */
	public Boolean getK_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh(Boolean updateToDB);
	
	/**
	 * MN group; same eleven methods, range suffixes _76 to _78.
	 */
	public void refreshK_Total_Rejected_Claims_In_MN()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_MN()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_MN_Target_42()  throws OMRuntimeException;
	
	/**
	 * MN Acceptable_152 start value; pair it with the end getter that also ends in _76.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_MN_KR_Acceptable_152_KS_StartValue_76()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_MN_KR_Acceptable_152_ES_EndValue_76()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_MN_KR_Warning_154_KS_StartValue_77()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_MN_KR_Warning_154_ES_EndValue_77()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_MN_KR_Attention_156_KS_StartValue_78()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_MN_KR_Attention_156_ES_EndValue_78()  throws OMRuntimeException;

	/**
	 * MN flag getter; Boolean, no throws clause.
	 */
	public Boolean getK_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh(Boolean updateToDB);
	
	/**
	 * MO group, ranges Acceptable_158, Warning_160 and Attention_162 with trailing numbers _79,
	 * _80 and _81.
	 */
	public void refreshK_Total_Rejected_Claims_In_MO()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_MO()  throws OMRuntimeException;

	/**
	 * MO target, suffix _43; like every target getter here it takes no argument, so there is one
	 * fixed target per KPI on a context instance.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_MO_Target_43()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_MO_KR_Acceptable_158_KS_StartValue_79()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_MO_KR_Acceptable_158_ES_EndValue_79()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_MO_KR_Warning_160_KS_StartValue_80()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_MO_KR_Warning_160_ES_EndValue_80()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_MO_KR_Attention_162_KS_StartValue_81()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_MO_KR_Attention_162_ES_EndValue_81()  throws OMRuntimeException;

	/**
	 * MO flag getter paired with the setter below.
	 */
	public Boolean getK_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh(Boolean updateToDB);
	
	/**
	 * MT group; the refresh returns nothing and the value is read separately.
	 */
	public void refreshK_Total_Rejected_Claims_In_MT()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_MT()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_MT_Target_44()  throws OMRuntimeException;
	
	/**
	 * MT ranges in order: Acceptable_164 (_82), Warning_166 (_83), Attention_168 (_84).
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_MT_KR_Acceptable_164_KS_StartValue_82()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_MT_KR_Acceptable_164_ES_EndValue_82()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_MT_KR_Warning_166_KS_StartValue_83()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_MT_KR_Warning_166_ES_EndValue_83()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_MT_KR_Attention_168_KS_StartValue_84()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_MT_KR_Attention_168_ES_EndValue_84()  throws OMRuntimeException;

	/**
	 * MT flag getter, declaring no exception.
	 */
	public Boolean getK_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh(Boolean updateToDB);
	
	/**
	 * NC group, same layout, range suffixes _85 to _87.
	 */
	public void refreshK_Total_Rejected_Claims_In_NC()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_NC()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_NC_Target_45()  throws OMRuntimeException;
	
	/**
	 * NC Acceptable_170 start value; as with every range here, the start and end come from two
	 * separate calls.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_NC_KR_Acceptable_170_KS_StartValue_85()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_NC_KR_Acceptable_170_ES_EndValue_85()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_NC_KR_Warning_172_KS_StartValue_86()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_NC_KR_Warning_172_ES_EndValue_86()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_NC_KR_Attention_174_KS_StartValue_87()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_NC_KR_Attention_174_ES_EndValue_87()  throws OMRuntimeException;

	/**
	 * NC flag getter paired with the setter below.
	 */
	public Boolean getK_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh(Boolean updateToDB);
	
	/**
	 * ND group; ranges Acceptable_176, Warning_178 and Attention_180 with _88, _89 and _90.
	 */
	public void refreshK_Total_Rejected_Claims_In_ND()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_ND()  throws OMRuntimeException;

	/**
	 * ND target, suffix _46.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_ND_Target_46()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_ND_KR_Acceptable_176_KS_StartValue_88()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_ND_KR_Acceptable_176_ES_EndValue_88()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_ND_KR_Warning_178_KS_StartValue_89()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_ND_KR_Warning_178_ES_EndValue_89()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_ND_KR_Attention_180_KS_StartValue_90()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_ND_KR_Attention_180_ES_EndValue_90()  throws OMRuntimeException;

	/**
	 * ND flag getter; Boolean wrapper, so null is representable.
	 */
	public Boolean getK_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh(Boolean updateToDB);
	
	/**
	 * NM group, same eleven methods; its range suffixes are _91 to _93.
	 */
	public void refreshK_Total_Rejected_Claims_In_NM()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_NM()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_NM_Target_47()  throws OMRuntimeException;
	
	/**
	 * NM Acceptable_182 start value, first of six NM boundary getters.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_NM_KR_Acceptable_182_KS_StartValue_91()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_NM_KR_Acceptable_182_ES_EndValue_91()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_NM_KR_Warning_184_KS_StartValue_92()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_NM_KR_Warning_184_ES_EndValue_92()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_NM_KR_Attention_186_KS_StartValue_93()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_NM_KR_Attention_186_ES_EndValue_93()  throws OMRuntimeException;

	/**
	 * NM flag getter paired with the setter below.
	 */
	public Boolean getK_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh(Boolean updateToDB);
	
	/**
	 * NV group; ranges Acceptable_188, Warning_190 and Attention_192 with _94, _95 and _96.
	 */
	public void refreshK_Total_Rejected_Claims_In_NV()  throws OMRuntimeException;
	
	/**
	 * NV value getter; call refreshK_Total_Rejected_Claims_In_NV first when a forced re-query is
	 * wanted regardless of the flag.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_NV()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_NV_Target_48()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_NV_KR_Acceptable_188_KS_StartValue_94()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_NV_KR_Acceptable_188_ES_EndValue_94()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_NV_KR_Warning_190_KS_StartValue_95()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_NV_KR_Warning_190_ES_EndValue_95()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_NV_KR_Attention_192_KS_StartValue_96()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_NV_KR_Attention_192_ES_EndValue_96()  throws OMRuntimeException;

	/**
	 * NV flag getter; the setter below takes the same Boolean type, and Java does not bind an
	 * implementing method to the interface's parameter names.
	 */
	public Boolean getK_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh(Boolean updateToBD);
	
	/**
	 * OR group, range suffixes _97 to _99.
	 */
	public void refreshK_Total_Rejected_Claims_In_OR()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_OR()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_OR_Target_49()  throws OMRuntimeException;
	
	/**
	 * OR ranges in order: Acceptable_194 (_97), Warning_196 (_98), Attention_198 (_99).
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_OR_KR_Acceptable_194_KS_StartValue_97()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_OR_KR_Acceptable_194_ES_EndValue_97()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_OR_KR_Warning_196_KS_StartValue_98()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_OR_KR_Warning_196_ES_EndValue_98()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_OR_KR_Attention_198_KS_StartValue_99()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_OR_KR_Attention_198_ES_EndValue_99()  throws OMRuntimeException;

	/**
	 * OR flag getter, no throws clause.
	 */
	public Boolean getK_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh(Boolean updateToDB);
	
	/**
	 * UT group; its range trailing numbers reach three digits, _100 to _102, while its target
	 * suffix is _50.
	 */
	public void refreshK_Total_Rejected_Claims_In_UT()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_UT()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_UT_Target_50()  throws OMRuntimeException;
	
	/**
	 * UT Acceptable_200 start value; the end getter that follows shares the trailing _100.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_UT_KR_Acceptable_200_KS_StartValue_100()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_UT_KR_Acceptable_200_ES_EndValue_100()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_UT_KR_Warning_202_KS_StartValue_101()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_UT_KR_Warning_202_ES_EndValue_101()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_UT_KR_Attention_204_KS_StartValue_102()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_UT_KR_Attention_204_ES_EndValue_102()  throws OMRuntimeException;

	/**
	 * UT flag getter paired with the setter below.
	 */
	public Boolean getK_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh(Boolean updateToBD);
	
	/**
	 * WA group, same layout, range suffixes _103 to _105.
	 */
	public void refreshK_Total_Rejected_Claims_In_WA()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_WA()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_WA_Target_51()  throws OMRuntimeException;
	
	/**
	 * WA ranges in order: Acceptable_206 (_103), Warning_208 (_104), Attention_210 (_105).
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_WA_KR_Acceptable_206_KS_StartValue_103()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_WA_KR_Acceptable_206_ES_EndValue_103()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_WA_KR_Warning_208_KS_StartValue_104()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_WA_KR_Warning_208_ES_EndValue_104()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_WA_KR_Attention_210_KS_StartValue_105()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_WA_KR_Attention_210_ES_EndValue_105()  throws OMRuntimeException;

	/**
	 * WA flag getter; Boolean, declaring no exception.
	 */
	public Boolean getK_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh(Boolean updateToBD);
	
	/**
	 * WY closes the run of eleven-method groups: TX plus NY through WY make 21 groups, 21 × 11 =
	 * 231 methods.
	 */
	public void refreshK_Total_Rejected_Claims_In_WY()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Claims_In_WY()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_WY_Target_52()  throws OMRuntimeException;
	
	/**
	 * WY ranges Acceptable_212, Warning_214 and Attention_216 carry trailing numbers _106, _107
	 * and _108, the highest range numbers in this interface.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_WY_KR_Acceptable_212_KS_StartValue_106()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_WY_KR_Acceptable_212_ES_EndValue_106()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_WY_KR_Warning_214_KS_StartValue_107()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_WY_KR_Warning_214_ES_EndValue_107()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_WY_KR_Attention_216_KS_StartValue_108()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Claims_In_WY_KR_Attention_216_ES_EndValue_108()  throws OMRuntimeException;

	/**
	 * WY flag getter paired with the setter below.
	 */
	public Boolean getK_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh(Boolean updateToBD);
	
	/**
	 * The five-method groups start here: refresh, value, target, then the flag getter and setter;
	 * these KPIs have no range getters, so no boundary values can be read for them through this
	 * interface.
	 */
	public void refreshK_Total_Rejected_Claims()  throws OMRuntimeException;
	
	/**
	 * The overall total sits beside the per-state totals above, but the interface declares no
	 * method that refreshes them together; each has its own refresh call.
	 */
	public XsDecimal getK_Total_Rejected_Claims()  throws OMRuntimeException;

	/**
	 * Target suffix _53 continues the run of target numbers from the state groups, which ended at
	 * _52 with WY.
	 */
	public XsDecimal getK_Total_Rejected_Claims_Target_53()  throws OMRuntimeException;
	
	/**
	 * Flag getter for the overall total, typed Boolean like the state flags.
	 */
	public Boolean getK_Total_Rejected_ClaimsKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean updateToBD);
	
	/**
	 * Dental, Medicare, Group and Individual each come as a total and a percentage group with its
	 * own refresh and flag; no method here refreshes a pair at once, so a caller wanting both
	 * current calls both refresh methods.
	 */
	public void refreshK_Total_Rejected_Dental_Claims()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Dental_Claims()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Dental_Claims_Target_54()  throws OMRuntimeException;
	
	public Boolean getK_Total_Rejected_Dental_ClaimsKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Dental_ClaimsKpiBeanNeedsRefresh(Boolean updateToBD);
	
	/**
	 * Refresh for the dental percentage, a separate call from the dental total's refresh just
	 * above.
	 */
	public void refreshK_Percentage_Of_Rejected_Dental_Claims()  throws OMRuntimeException;
	
	/**
	 * Dental percentage value, returned as XsDecimal like the totals.
	 */
	public XsDecimal getK_Percentage_Of_Rejected_Dental_Claims()  throws OMRuntimeException;

	public XsDecimal getK_Percentage_Of_Rejected_Dental_Claims_Target_55()  throws OMRuntimeException;
	
	public Boolean getK_Percentage_Of_Rejected_Dental_ClaimsKpiBeanNeedsRefresh();

	public void setK_Percentage_Of_Rejected_Dental_ClaimsKpiBeanNeedsRefresh(Boolean updateToBD);
	
	/**
	 * Medicare total group, same five-method layout, target suffix _56.
	 */
	public void refreshK_Total_Rejected_Medicare_Claims()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Medicare_Claims()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Medicare_Claims_Target_56()  throws OMRuntimeException;
	
	public Boolean getK_Total_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh(Boolean updateToBD);
	
	/**
	 * Medicare percentage group; its target suffix _57 follows the Medicare total's _56.
	 */
	public void refreshK_Percentage_Of_Rejected_Medicare_Claims()  throws OMRuntimeException;
	
	public XsDecimal getK_Percentage_Of_Rejected_Medicare_Claims()  throws OMRuntimeException;

	public XsDecimal getK_Percentage_Of_Rejected_Medicare_Claims_Target_57()  throws OMRuntimeException;
	
	public Boolean getK_Percentage_Of_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh();

	public void setK_Percentage_Of_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh(Boolean updateToBD);
	
	/**
	 * Group total group, target suffix _58.
	 */
	public void refreshK_Total_Rejected_Group_Claims()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Group_Claims()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Group_Claims_Target_58()  throws OMRuntimeException;
	
	public Boolean getK_Total_Rejected_Group_ClaimsKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Group_ClaimsKpiBeanNeedsRefresh(Boolean updateToBD);
	
	/**
	 * Group percentage group, target suffix _59; it has its own flag pair separate from the group
	 * total's.
	 */
	public void refreshK_Percentage_Of_Rejected_Group_Claims()  throws OMRuntimeException;
	
	public XsDecimal getK_Percentage_Of_Rejected_Group_Claims()  throws OMRuntimeException;

	public XsDecimal getK_Percentage_Of_Rejected_Group_Claims_Target_59()  throws OMRuntimeException;
	
	public Boolean getK_Percentage_Of_Rejected_Group_ClaimsKpiBeanNeedsRefresh();

	public void setK_Percentage_Of_Rejected_Group_ClaimsKpiBeanNeedsRefresh(Boolean updateToBD);
	
	/**
	 * Individual total group, target suffix _60.
	 */
	public void refreshK_Total_Rejected_Individual_Claims()  throws OMRuntimeException;
	
	public XsDecimal getK_Total_Rejected_Individual_Claims()  throws OMRuntimeException;

	public XsDecimal getK_Total_Rejected_Individual_Claims_Target_60()  throws OMRuntimeException;
	
	public Boolean getK_Total_Rejected_Individual_ClaimsKpiBeanNeedsRefresh();

	public void setK_Total_Rejected_Individual_ClaimsKpiBeanNeedsRefresh(Boolean updateToBD);
	
	/**
	 * Last KPI group, the Individual percentage; like the other eight five-method groups it has a
	 * target but no ranges, making 9 × 5 = 45 methods in this tail.
	 */
	public void refreshK_Percentage_Of_Rejected_Individual_Claims()  throws OMRuntimeException;
	
	public XsDecimal getK_Percentage_Of_Rejected_Individual_Claims()  throws OMRuntimeException;

	public XsDecimal getK_Percentage_Of_Rejected_Individual_Claims_Target_61()  throws OMRuntimeException;
	
	public Boolean getK_Percentage_Of_Rejected_Individual_ClaimsKpiBeanNeedsRefresh();

	/**
	 * Final flag setter; after it come only the deletion marker and the metadata accessor.
	 */
	public void setK_Percentage_Of_Rejected_Individual_ClaimsKpiBeanNeedsRefresh(Boolean updateToBD);
   
    /**
     * Takes no argument and can only set the marker to true; this interface declares no method
     * that clears it or reads it back.
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
    
    /**
     * Unlike the KPI getters this declares no OMRuntimeException; it returns
     * StaticMCInstanceMetadata from the returninfo package, the same package as the
     * MCInstanceProcessingResult taken by the timer entry and trigger methods.
     */
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
    

}
