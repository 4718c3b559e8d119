package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

/**
 * Contract for a monitoring context that exposes a set of KPIs named
 * K_Total_No_Of_Reject_Request_In_ plus a suffix. Most KPIs here follow one layout: a refresh
 * method, a value getter, a target getter, start and end getters for the Acceptable, Warning and
 * Attention ranges, and a get/set pair for a KpiBeanNeedsRefresh flag. The start and end getters
 * of one range share the same trailing number, for example _850 on both GA Acceptable getters, and
 * that number rises by one from range to range (850, 851, 852). Renaming one getter of a pair
 * without the other breaks that pairing by name. Every value accessor returns XsDecimal and
 * declares OMRuntimeException, so callers must be ready for any read to fail through that type.
 */
public interface BaseRejectRequest_KPI_Context extends BaseMonitoringContextInterface {

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_ID KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_ID_KR_Attention_1698_KS_StartValue_849() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_ID KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_ID_KR_Attention_1698_ES_EndValue_849() throws OMRuntimeException;

    /**
     * The flag is a boxed Boolean, so the contract allows null as a third state besides true and
     * false. Unboxing it straight into a boolean, for example in an if condition, throws
     * NullPointerException when it is null. Boolean.TRUE.equals(...) treats null as false.
     */
    public Boolean getK_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh();

    /**
     * Because the parameter is Boolean, null is also a legal argument, and whatever reads the flag
     * back must handle it. Nothing in this interface ties setting the flag to calling any refresh
     * method, so callers have to keep the two in step themselves.
     */
    public void setK_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh(Boolean value);

    /**
     * This takes no arguments and returns nothing, so its effect can only be seen through the
     * getters of the same KPI. It declares OMRuntimeException, so in a refresh-then-read sequence
     * either call may fail.
     */
    public void refreshK_Total_No_Of_Reject_Request_In_GA() throws OMRuntimeException;

    /**
     * Returns the KPI's current value. This interface does not say whether the value reflects the
     * most recent refresh, so the order of refresh and read is the caller's responsibility.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_GA() throws OMRuntimeException;

    /**
     * gets the Target Value value for the K_Total_No_Of_Reject_Request_In_GA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_GA_Target_286() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_GA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_GA_KR_Acceptable_1700_KS_StartValue_850() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_GA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_GA_KR_Acceptable_1700_ES_EndValue_850() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_GA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_GA_KR_Warning_1702_KS_StartValue_851() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_GA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_GA_KR_Warning_1702_ES_EndValue_851() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_GA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_GA_KR_Attention_1704_KS_StartValue_852() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_GA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_GA_KR_Attention_1704_ES_EndValue_852() throws OMRuntimeException;

    /**
     * Each KPI has its own flag pair, named after the KPI with KpiBeanNeedsRefresh appended. Code
     * that clears or sets flags across KPIs has to call each pair by name; no single method covers
     * them all.
     */
    public Boolean getK_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh();

    /**
     * The same null rule as the other flag setters applies: the boxed parameter admits null, so
     * readers should not unbox the result directly.
     */
    public void setK_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh(Boolean value);

    public void refreshK_Total_No_Of_Reject_Request_In_HI() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Reject_Request_In_HI() throws OMRuntimeException;

    /**
     * gets the Target Value value for the K_Total_No_Of_Reject_Request_In_HI KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_HI_Target_287() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_HI KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_HI_KR_Acceptable_1706_KS_StartValue_853() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_HI KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_HI_KR_Acceptable_1706_ES_EndValue_853() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_HI KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_HI_KR_Warning_1708_KS_StartValue_854() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_HI KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_HI_KR_Warning_1708_ES_EndValue_854() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_HI KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_HI_KR_Attention_1710_KS_StartValue_855() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_HI KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_HI_KR_Attention_1710_ES_EndValue_855() throws OMRuntimeException;

    public Boolean getK_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh();

    public void setK_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh(Boolean value);

    public void refreshK_Total_No_Of_Reject_Request_In_IL() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Reject_Request_In_IL() throws OMRuntimeException;

    /**
     * gets the Target Value value for the K_Total_No_Of_Reject_Request_In_IL KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IL_Target_288() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_IL KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IL_KR_Acceptable_1712_KS_StartValue_856() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_IL KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IL_KR_Acceptable_1712_ES_EndValue_856() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_IL KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IL_KR_Warning_1714_KS_StartValue_857() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_IL KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IL_KR_Warning_1714_ES_EndValue_857() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_IL KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IL_KR_Attention_1716_KS_StartValue_858() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_IL KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IL_KR_Attention_1716_ES_EndValue_858() throws OMRuntimeException;

    public Boolean getK_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh();

    public void setK_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh(Boolean value);

    public void refreshK_Total_No_Of_Reject_Request_In_IN() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Reject_Request_In_IN() throws OMRuntimeException;

    /**
     * gets the Target Value value for the K_Total_No_Of_Reject_Request_In_IN KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IN_Target_289() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_IN KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IN_KR_Acceptable_1718_KS_StartValue_859() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_IN KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IN_KR_Acceptable_1718_ES_EndValue_859() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_IN KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IN_KR_Warning_1720_KS_StartValue_860() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_IN KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IN_KR_Warning_1720_ES_EndValue_860() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_IN KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IN_KR_Attention_1722_KS_StartValue_861() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_IN KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IN_KR_Attention_1722_ES_EndValue_861() throws OMRuntimeException;

    public Boolean getK_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh();

    public void setK_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh(Boolean value);

    public void refreshK_Total_No_Of_Reject_Request_In_IA() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Reject_Request_In_IA() throws OMRuntimeException;

    /**
     * gets the Target Value value for the K_Total_No_Of_Reject_Request_In_IA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IA_Target_290() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_IA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IA_KR_Acceptable_1724_KS_StartValue_862() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_IA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IA_KR_Acceptable_1724_ES_EndValue_862() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_IA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IA_KR_Warning_1726_KS_StartValue_863() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_IA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IA_KR_Warning_1726_ES_EndValue_863() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_IA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IA_KR_Attention_1728_KS_StartValue_864() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_IA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IA_KR_Attention_1728_ES_EndValue_864() throws OMRuntimeException;

    public Boolean getK_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh();

    public void setK_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh(Boolean value);

    public void refreshK_Total_No_Of_Reject_Request_In_KS() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Reject_Request_In_KS() throws OMRuntimeException;

    /**
     * gets the Target Value value for the K_Total_No_Of_Reject_Request_In_KS KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_KS_Target_291() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_KS KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_KS_KR_Acceptable_1730_KS_StartValue_865() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_KS KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_KS_KR_Acceptable_1730_ES_EndValue_865() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_KS KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_KS_KR_Warning_1732_KS_StartValue_866() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_KS KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_KS_KR_Warning_1732_ES_EndValue_866() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_KS KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_KS_KR_Attention_1734_KS_StartValue_867() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_KS KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_KS_KR_Attention_1734_ES_EndValue_867() throws OMRuntimeException;

    public Boolean getK_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh();

    public void setK_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh(Boolean value);

    public void refreshK_Total_No_Of_Reject_Request_In_KY() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Reject_Request_In_KY() throws OMRuntimeException;

    /**
     * gets the Target Value value for the K_Total_No_Of_Reject_Request_In_KY KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_KY_Target_292() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_KY KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_KY_KR_Acceptable_1736_KS_StartValue_868() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_KY KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_KY_KR_Acceptable_1736_ES_EndValue_868() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_KY KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_KY_KR_Warning_1738_KS_StartValue_869() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_KY KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_KY_KR_Warning_1738_ES_EndValue_869() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_KY KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_KY_KR_Attention_1740_KS_StartValue_870() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_KY KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_KY_KR_Attention_1740_ES_EndValue_870() throws OMRuntimeException;

    public Boolean getK_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh();

    public void setK_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh(Boolean value);

    public void refreshK_Total_No_Of_Reject_Request_In_LA() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Reject_Request_In_LA() throws OMRuntimeException;

    /**
     * gets the Target Value value for the K_Total_No_Of_Reject_Request_In_LA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_LA_Target_293() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_LA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_LA_KR_Acceptable_1742_KS_StartValue_871() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_LA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_LA_KR_Acceptable_1742_ES_EndValue_871() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_LA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_LA_KR_Warning_1744_KS_StartValue_872() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_LA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_LA_KR_Warning_1744_ES_EndValue_872() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_LA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_LA_KR_Attention_1746_KS_StartValue_873() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_LA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_LA_KR_Attention_1746_ES_EndValue_873() throws OMRuntimeException;

    public Boolean getK_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh();

    public void setK_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh(Boolean value);

    public void refreshK_Total_No_Of_Reject_Request_In_ME() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Reject_Request_In_ME() throws OMRuntimeException;

    /**
     * gets the Target Value value for the K_Total_No_Of_Reject_Request_In_ME KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_ME_Target_294() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_ME KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_ME_KR_Acceptable_1748_KS_StartValue_874() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_ME KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_ME_KR_Acceptable_1748_ES_EndValue_874() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_ME KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_ME_KR_Warning_1750_KS_StartValue_875() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_ME KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_ME_KR_Warning_1750_ES_EndValue_875() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_ME KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_ME_KR_Attention_1752_KS_StartValue_876() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_ME KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_ME_KR_Attention_1752_ES_EndValue_876() throws OMRuntimeException;

    public Boolean getK_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh();

    public void setK_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh(Boolean value);

    public void refreshK_Total_No_Of_Reject_Request_In_MD() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Reject_Request_In_MD() throws OMRuntimeException;

    /**
     * gets the Target Value value for the K_Total_No_Of_Reject_Request_In_MD KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MD_Target_295() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_MD KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MD_KR_Acceptable_1754_KS_StartValue_877() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_MD KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MD_KR_Acceptable_1754_ES_EndValue_877() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_MD KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MD_KR_Warning_1756_KS_StartValue_878() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_MD KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MD_KR_Warning_1756_ES_EndValue_878() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_MD KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MD_KR_Attention_1758_KS_StartValue_879() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_MD KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MD_KR_Attention_1758_ES_EndValue_879() throws OMRuntimeException;

    public Boolean getK_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh();

    public void setK_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh(Boolean value);

    public void refreshK_Total_No_Of_Reject_Request_In_MA() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Reject_Request_In_MA() throws OMRuntimeException;

    /**
     * gets the Target Value value for the K_Total_No_Of_Reject_Request_In_MA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MA_Target_296() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_MA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MA_KR_Acceptable_1760_KS_StartValue_880() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_MA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MA_KR_Acceptable_1760_ES_EndValue_880() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_MA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MA_KR_Warning_1762_KS_StartValue_881() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_MA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MA_KR_Warning_1762_ES_EndValue_881() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_MA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MA_KR_Attention_1764_KS_StartValue_882() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_MA KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MA_KR_Attention_1764_ES_EndValue_882() throws OMRuntimeException;

    public Boolean getK_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh();

    public void setK_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh(Boolean value);

    public void refreshK_Total_No_Of_Reject_Request_In_MI() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Reject_Request_In_MI() throws OMRuntimeException;

    /**
     * gets the Target Value value for the K_Total_No_Of_Reject_Request_In_MI KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MI_Target_297() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_MI KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MI_KR_Acceptable_1766_KS_StartValue_883() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_MI KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MI_KR_Acceptable_1766_ES_EndValue_883() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_MI KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MI_KR_Warning_1768_KS_StartValue_884() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_MI KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MI_KR_Warning_1768_ES_EndValue_884() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_MI KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MI_KR_Attention_1770_KS_StartValue_885() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_MI KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MI_KR_Attention_1770_ES_EndValue_885() throws OMRuntimeException;

    public Boolean getK_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh();

    public void setK_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh(Boolean value);

    public void refreshK_Total_No_Of_Reject_Request_In_MN() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Reject_Request_In_MN() throws OMRuntimeException;

    /**
     * gets the Target Value value for the K_Total_No_Of_Reject_Request_In_MN KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MN_Target_298() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_MN KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MN_KR_Acceptable_1772_KS_StartValue_886() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_MN KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MN_KR_Acceptable_1772_ES_EndValue_886() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_MN KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MN_KR_Warning_1774_KS_StartValue_887() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_MN KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MN_KR_Warning_1774_ES_EndValue_887() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_MN KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MN_KR_Attention_1776_KS_StartValue_888() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_MN KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MN_KR_Attention_1776_ES_EndValue_888() throws OMRuntimeException;

    public Boolean getK_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh();

    public void setK_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh(Boolean value);

    public void refreshK_Total_No_Of_Reject_Request_In_MS() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Reject_Request_In_MS() throws OMRuntimeException;

    /**
     * gets the Target Value value for the K_Total_No_Of_Reject_Request_In_MS KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MS_Target_299() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_MS KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MS_KR_Acceptable_1778_KS_StartValue_889() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_MS KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MS_KR_Acceptable_1778_ES_EndValue_889() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_MS KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MS_KR_Warning_1780_KS_StartValue_890() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_MS KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MS_KR_Warning_1780_ES_EndValue_890() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_MS KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MS_KR_Attention_1782_KS_StartValue_891() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_MS KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MS_KR_Attention_1782_ES_EndValue_891() throws OMRuntimeException;

    public Boolean getK_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh();

    public void setK_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh(Boolean value);

    public void refreshK_Total_No_Of_Reject_Request_In_MO() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Reject_Request_In_MO() throws OMRuntimeException;

    /**
     * gets the Target Value value for the K_Total_No_Of_Reject_Request_In_MO KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MO_Target_300() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_MO KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MO_KR_Acceptable_1784_KS_StartValue_892() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_MO KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MO_KR_Acceptable_1784_ES_EndValue_892() throws OMRuntimeException;

    /**
     * gets the Start Value value for the K_Total_No_Of_Reject_Request_In_MO KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MO_KR_Warning_1786_KS_StartValue_893() throws OMRuntimeException;

    /**
     * gets the End Value value for the K_Total_No_Of_Reject_Request_In_MO KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MO_KR_Warning_1786_ES_EndValue_893() throws OMRuntimeException;
}
