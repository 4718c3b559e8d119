/*
 * Declares the contract a monitoring context implements to expose reject-request, request-count
 * and patient-ID KPIs, extending BaseMonitoringContextInterface. Almost every KPI repeats one
 * group of members: a refresh method, a value getter, usually a target getter, a start and end
 * getter for each named range, and a Boolean get/set pair for a needs-refresh flag. All value,
 * target and range getters return XsDecimal and, like the refresh methods, declare
 * OMRuntimeException, while the flag accessors declare no exception. The interface fixes no call
 * order between refresh, getters and flag, so implementations decide how they interact.
 */
package com.ibm.wbimonitor.kpi;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

/**
 * Exposes KPI values, target and range bounds, and refresh flags for
 * reject-request monitoring, along with the readiness and metadata methods.
 */
public interface BaseRejectRequest_KPI_Context extends BaseMonitoringContextInterface {

	/**
	 * Start bound of the MO KPI's Attention range. It pairs with the next getter, and both carry
	 * the same trailing number, 894, which is how a start getter is matched to its end getter
	 * throughout this interface.
	 */
	XsDecimal getK_Total_No_Of_Reject_Request_In_MO_KR_Attention_1788_KS_StartValue_894() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_MO_KR_Attention_1788_ES_EndValue_894() throws OMRuntimeException;
	/**
	 * The flag uses the Boolean wrapper, so an implementation may return null; a caller that
	 * unboxes it into a boolean, as in if (getX...NeedsRefresh()), would throw
	 * NullPointerException in that case.
	 */
	Boolean getK_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh();
	/**
	 * The parameter is also a Boolean wrapper, so null is accepted at the type level and the
	 * interface does not say how null differs from false.
	 */
	void setK_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh(Boolean x);
	/**
	 * Begins the MT group, which runs through the flag setter below and has the full three-range
	 * shape. The refresh method returns void and is declared to throw OMRuntimeException, so a
	 * caller reads any updated value through the separate getter that follows.
	 */
	void refreshK_Total_No_Of_Reject_Request_In_MT() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_MT() throws OMRuntimeException;
	/**
	 * The numeric suffix is part of each generated name and differs for every KPI (301 here, 302
	 * for PA, and so on up to 315). Callers must use the exact method name, because no shared
	 * target accessor is declared.
	 */
	XsDecimal getK_Total_No_Of_Reject_Request_In_MT_Target_301() throws OMRuntimeException;
	/**
	 * Acceptable, Warning and Attention each have a start and end getter that share one trailing
	 * number: 895 for Acceptable, 896 for Warning and 897 for Attention. The range numbers 1790,
	 * 1792 and 1794 step by two, and that pattern continues through the following groups.
	 */
	XsDecimal getK_Total_No_Of_Reject_Request_In_MT_KR_Acceptable_1790_KS_StartValue_895() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_MT_KR_Acceptable_1790_ES_EndValue_895() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_MT_KR_Warning_1792_KS_StartValue_896() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_MT_KR_Warning_1792_ES_EndValue_896() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_MT_KR_Attention_1794_KS_StartValue_897() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_MT_KR_Attention_1794_ES_EndValue_897() throws OMRuntimeException;
	Boolean getK_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh();
	void setK_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh(Boolean x);
	/**
	 * The PA group has the same layout as MT: a refresh method, a value, target 302, three ranges
	 * numbered 898 to 900, and a flag pair.
	 */
	void refreshK_Total_No_Of_Reject_Request_In_PA() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_PA() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_PA_Target_302() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_PA_KR_Acceptable_1796_KS_StartValue_898() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_PA_KR_Acceptable_1796_ES_EndValue_898() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_PA_KR_Warning_1798_KS_StartValue_899() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_PA_KR_Warning_1798_ES_EndValue_899() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_PA_KR_Attention_1800_KS_StartValue_900() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_PA_KR_Attention_1800_ES_EndValue_900() throws OMRuntimeException;
	Boolean getK_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh();
	void setK_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh(Boolean x);
	/**
	 * The RI group follows the same layout, with target 303 and range pairs numbered 901 to 903.
	 */
	void refreshK_Total_No_Of_Reject_Request_In_RI() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_RI() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_RI_Target_303() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_RI_KR_Acceptable_1802_KS_StartValue_901() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_RI_KR_Acceptable_1802_ES_EndValue_901() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_RI_KR_Warning_1804_KS_StartValue_902() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_RI_KR_Warning_1804_ES_EndValue_902() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_RI_KR_Attention_1806_KS_StartValue_903() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_RI_KR_Attention_1806_ES_EndValue_903() throws OMRuntimeException;
	Boolean getK_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh();
	void setK_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh(Boolean x);
	/**
	 * The SC group follows the same layout, with target 304 and range pairs numbered 904 to 906.
	 */
	void refreshK_Total_No_Of_Reject_Request_In_SC() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_SC() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_SC_Target_304() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_SC_KR_Acceptable_1808_KS_StartValue_904() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_SC_KR_Acceptable_1808_ES_EndValue_904() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_SC_KR_Warning_1810_KS_StartValue_905() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_SC_KR_Warning_1810_ES_EndValue_905() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_SC_KR_Attention_1812_KS_StartValue_906() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_SC_KR_Attention_1812_ES_EndValue_906() throws OMRuntimeException;
	Boolean getK_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh();
	void setK_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh(Boolean x);
	/**
	 * The SD group follows the same layout, with target 305 and range pairs numbered 907 to 909.
	 */
	void refreshK_Total_No_Of_Reject_Request_In_SD() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_SD() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_SD_Target_305() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_SD_KR_Acceptable_1814_KS_StartValue_907() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_SD_KR_Acceptable_1814_ES_EndValue_907() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_SD_KR_Warning_1816_KS_StartValue_908() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_SD_KR_Warning_1816_ES_EndValue_908() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_SD_KR_Attention_1818_KS_StartValue_909() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_SD_KR_Attention_1818_ES_EndValue_909() throws OMRuntimeException;
	Boolean getK_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh();
	void setK_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh(Boolean x);
	/**
	 * The TN group follows the same layout, with target 306 and range pairs numbered 910 to 912.
	 */
	void refreshK_Total_No_Of_Reject_Request_In_TN() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_TN() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_TN_Target_306() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_TN_KR_Acceptable_1820_KS_StartValue_910() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_TN_KR_Acceptable_1820_ES_EndValue_910() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_TN_KR_Warning_1822_KS_StartValue_911() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_TN_KR_Warning_1822_ES_EndValue_911() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_TN_KR_Attention_1824_KS_StartValue_912() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_TN_KR_Attention_1824_ES_EndValue_912() throws OMRuntimeException;
	Boolean getK_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh();
	void setK_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh(Boolean x);
	/**
	 * The Missing_Patient_Id_Ratio KPI uses the same three-range shape as the regional groups,
	 * with target 307 and ranges numbered 913 to 915, even though its name has no In_ suffix.
	 */
	void refreshK_Missing_Patient_Id_Ratio() throws OMRuntimeException;
	XsDecimal getK_Missing_Patient_Id_Ratio() throws OMRuntimeException;
	XsDecimal getK_Missing_Patient_Id_Ratio_Target_307() throws OMRuntimeException;
	XsDecimal getK_Missing_Patient_Id_Ratio_KR_Acceptable_1826_KS_StartValue_913() throws OMRuntimeException;
	XsDecimal getK_Missing_Patient_Id_Ratio_KR_Acceptable_1826_ES_EndValue_913() throws OMRuntimeException;
	XsDecimal getK_Missing_Patient_Id_Ratio_KR_Warning_1828_KS_StartValue_914() throws OMRuntimeException;
	XsDecimal getK_Missing_Patient_Id_Ratio_KR_Warning_1828_ES_EndValue_914() throws OMRuntimeException;
	XsDecimal getK_Missing_Patient_Id_Ratio_KR_Attention_1830_KS_StartValue_915() throws OMRuntimeException;
	XsDecimal getK_Missing_Patient_Id_Ratio_KR_Attention_1830_ES_EndValue_915() throws OMRuntimeException;
	Boolean getK_Missing_Patient_Id_RatioKpiBeanNeedsRefresh();
	void setK_Missing_Patient_Id_RatioKpiBeanNeedsRefresh(Boolean x);
	/**
	 * The unsuffixed Total_No_Of_Reject_Request KPI is a separate member group from the per-suffix
	 * ones above. The interface declares no link between them, so refreshing one is not shown to
	 * affect another.
	 */
	void refreshK_Total_No_Of_Reject_Request() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_Target_308() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_KR_Acceptable_1832_KS_StartValue_916() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_KR_Acceptable_1832_ES_EndValue_916() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_KR_Warning_1834_KS_StartValue_917() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_KR_Warning_1834_ES_EndValue_917() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_KR_Attention_1836_KS_StartValue_918() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_KR_Attention_1836_ES_EndValue_918() throws OMRuntimeException;
	Boolean getK_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh();
	void setK_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh(Boolean x);
	/**
	 * The CA group follows the standard layout, with target 309 and range pairs numbered 919 to
	 * 921.
	 */
	void refreshK_Total_No_Of_Reject_Request_In_CA() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_CA() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_CA_Target_309() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_CA_KR_Acceptable_1838_KS_StartValue_919() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_CA_KR_Acceptable_1838_ES_EndValue_919() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_CA_KR_Warning_1840_KS_StartValue_920() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_CA_KR_Warning_1840_ES_EndValue_920() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_CA_KR_Attention_1842_KS_StartValue_921() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_CA_KR_Attention_1842_ES_EndValue_921() throws OMRuntimeException;
	Boolean getK_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh();
	void setK_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh(Boolean x);
	/**
	 * The CO group follows the standard layout, with target 310 and range pairs numbered 922 to
	 * 924.
	 */
	void refreshK_Total_No_Of_Reject_Request_In_CO() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_CO() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_CO_Target_310() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_CO_KR_Acceptable_1844_KS_StartValue_922() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_CO_KR_Acceptable_1844_ES_EndValue_922() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_CO_KR_Warning_1846_KS_StartValue_923() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_CO_KR_Warning_1846_ES_EndValue_923() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_CO_KR_Attention_1848_KS_StartValue_924() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Reject_Request_In_CO_KR_Attention_1848_ES_EndValue_924() throws OMRuntimeException;
	Boolean getK_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh();
	void setK_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh(Boolean x);
	/**
	 * For this ratio KPI the ranges are declared in the order Attention, Warning, Acceptable,
	 * which is the reverse of the groups above. The numbering still rises in declaration order, so
	 * Attention gets 925 and Acceptable gets 927. Code that maps a trailing number to a range kind
	 * by position would therefore mislabel these ranges.
	 */
	void refreshK_Reject_Request_Ratio_In_AZ() throws OMRuntimeException;
	/**
	 * The value getter returns the same XsDecimal type as the count KPIs; the interface does not
	 * declare any scale or unit for ratio values.
	 */
	XsDecimal getK_Reject_Request_Ratio_In_AZ() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AZ_Target_311() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AZ_KR_Attention_1850_KS_StartValue_925() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AZ_KR_Attention_1850_ES_EndValue_925() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AZ_KR_Warning_1852_KS_StartValue_926() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AZ_KR_Warning_1852_ES_EndValue_926() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AZ_KR_Acceptable_1854_KS_StartValue_927() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AZ_KR_Acceptable_1854_ES_EndValue_927() throws OMRuntimeException;
	Boolean getK_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh();
	void setK_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh(Boolean x);
	/**
	 * The AL ratio group repeats the reversed order used by AZ: Attention 928, Warning 929,
	 * Acceptable 930.
	 */
	void refreshK_Reject_Request_Ratio_In_AL() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AL() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AL_Target_312() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AL_KR_Attention_1856_KS_StartValue_928() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AL_KR_Attention_1856_ES_EndValue_928() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AL_KR_Warning_1858_KS_StartValue_929() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AL_KR_Warning_1858_ES_EndValue_929() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AL_KR_Acceptable_1860_KS_StartValue_930() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AL_KR_Acceptable_1860_ES_EndValue_930() throws OMRuntimeException;
	Boolean getK_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh();
	void setK_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh(Boolean x);
	/**
	 * The AK ratio group returns to the Acceptable-first order, so the range numbers 931 to 933
	 * map to Acceptable, Warning and Attention in that order.
	 */
	void refreshK_Reject_Request_Ratio_In_AK() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AK() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AK_Target_313() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AK_KR_Acceptable_1862_KS_StartValue_931() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AK_KR_Acceptable_1862_ES_EndValue_931() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AK_KR_Warning_1864_KS_StartValue_932() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AK_KR_Warning_1864_ES_EndValue_932() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AK_KR_Attention_1866_KS_StartValue_933() throws OMRuntimeException;
	XsDecimal getK_Reject_Request_Ratio_In_AK_KR_Attention_1866_ES_EndValue_933() throws OMRuntimeException;
	Boolean getK_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh();
	void setK_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh(Boolean x);
	/**
	 * Total_No_Of_Request has only a refresh method, a value getter and the flag pair, with no
	 * target or range getters. Generic code that expects every KPI to offer a target or ranges has
	 * nothing to call here.
	 */
	void refreshK_Total_No_Of_Request() throws OMRuntimeException;
	/**
	 * Like the other value getters, this one is declared to throw OMRuntimeException, so a failure
	 * surfaces as an unchecked exception rather than as a null or zero result declared here.
	 */
	XsDecimal getK_Total_No_Of_Request() throws OMRuntimeException;
	Boolean getK_Total_No_Of_RequestKpiBeanNeedsRefresh();
	void setK_Total_No_Of_RequestKpiBeanNeedsRefresh(Boolean x);
	/**
	 * This KPI declares two ranges, Low and High, instead of the three-range scheme, and carries
	 * target 314 with range pairs numbered 934 and 935.
	 */
	void refreshK_Total_No_Missing_Patient_Contract() throws OMRuntimeException;
	XsDecimal getK_Total_No_Missing_Patient_Contract() throws OMRuntimeException;
	XsDecimal getK_Total_No_Missing_Patient_Contract_Target_314() throws OMRuntimeException;
	/**
	 * The Low and High start and end getters pair up by trailing number just like the three-range
	 * KPIs, so 934 bounds Low and 935 bounds High.
	 */
	XsDecimal getK_Total_No_Missing_Patient_Contract_KR_Low_1868_KS_StartValue_934() throws OMRuntimeException;
	XsDecimal getK_Total_No_Missing_Patient_Contract_KR_Low_1868_ES_EndValue_934() throws OMRuntimeException;
	XsDecimal getK_Total_No_Missing_Patient_Contract_KR_High_1870_KS_StartValue_935() throws OMRuntimeException;
	XsDecimal getK_Total_No_Missing_Patient_Contract_KR_High_1870_ES_EndValue_935() throws OMRuntimeException;
	Boolean getK_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh();
	void setK_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh(Boolean x);
	/**
	 * Invalid_Patient_IDs uses the same two-range Low and High shape, with target 315 and range
	 * pairs numbered 936 and 937.
	 */
	void refreshK_Total_No_Of_Invalid_Patient_IDs() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Invalid_Patient_IDs() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Invalid_Patient_IDs_Target_315() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Invalid_Patient_IDs_KR_Low_1872_KS_StartValue_936() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Invalid_Patient_IDs_KR_Low_1872_ES_EndValue_936() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Invalid_Patient_IDs_KR_High_1874_KS_StartValue_937() throws OMRuntimeException;
	XsDecimal getK_Total_No_Of_Invalid_Patient_IDs_KR_High_1874_ES_EndValue_937() throws OMRuntimeException;
	/**
	 * This flag pair is the last KPI group in the declaration sequence before the context-level
	 * members that follow.
	 */
	Boolean getK_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh();
	void setK_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh(Boolean x);
	/**
	 * This context-level setter takes no argument, so it can only mark the instance as ready for
	 * deletion; it is declared to throw OMRuntimeException, and no method here resets that state.
	 */
	void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
	//InstanceMetadata
	StaticMCInstanceMetadata getStaticMCInstanceMetadata();

}
