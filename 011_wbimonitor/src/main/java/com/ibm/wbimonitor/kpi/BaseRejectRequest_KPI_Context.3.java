/*
 * Declares the access surface for sixteen decimal ratio groups, suffixed OK through LA. Each group
 * has a value, a target, and start and end values for three named ranges: Attention, Warning and
 * Acceptable. Each group also has a Boolean needs-refresh flag with a getter and setter, and the
 * fifteen groups from OR to LA also declare a no-argument refresh method. That gives 10 members
 * for OK and 11 for each later group, 175 in all, on top of whatever
 * BaseMonitoringContextInterface declares. The interface has no bodies, so the implementing class
 * decides how the flag, the refresh calls and the getters depend on one another.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

// Accessors, refresh methods and needs-refresh flags for the reject request ratio KPIs,
// with their targets and threshold start and end values.
public interface BaseRejectRequest_KPI_Context extends BaseMonitoringContextInterface {

	/**
	 * The OK group's declarations begin here with the value getter. No
	 * refreshK_Reject_Request_Ratio_In_OK is declared, so this group's only refresh-related
	 * members are the two flag accessors further down.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OK()
    throws OMRuntimeException;
    /**
     * The target getter's numeric suffix rises by one per group in declaration order, from 239 for
     * OK to 254 for LA: 254 - 239 + 1 = 16 groups.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_OK_Target_239()
    throws OMRuntimeException;
	/**
	 * Start and end of one range are separate getters joined by a shared trailing suffix (709
	 * here), while the middle number (1418) names the range. The interface does not require a
	 * start to be at most its end, or the three ranges to be ordered or disjoint.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OK_KR_Attention_1418_KS_StartValue_709()
    throws OMRuntimeException;
	/**
	 * This end value is matched to the start getter above by the shared suffix 709, not by its
	 * position in the file. Every start getter carries _KS_StartValue and every end getter
	 * _ES_EndValue.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OK_KR_Attention_1418_ES_EndValue_709()
    throws OMRuntimeException;
	/**
	 * Within a group the range number steps by 2 (1418, 1420, 1422) and the pair suffix by 1 (709,
	 * 710, 711).
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OK_KR_Warning_1420_KS_StartValue_710()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_OK_KR_Warning_1420_ES_EndValue_710()
    throws OMRuntimeException;
	/**
	 * Acceptable closes OK's three ranges. The next group continues both sequences, so OR opens at
	 * range 1424 with pair suffix 712: a step of 6 and 3 per group.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OK_KR_Acceptable_1422_KS_StartValue_711()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_OK_KR_Acceptable_1422_ES_EndValue_711()
    throws OMRuntimeException;
    /**
     * The flag is a boxed Boolean, so it can be null as well as true or false, and the interface
     * gives null no meaning. Unboxing a null result in an if condition throws
     * NullPointerException, and unlike the decimal getters this accessor declares no
     * OMRuntimeException.
     */
    public Boolean getK_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh();
    /**
     * The setter for OK's flag. Nothing in the interface binds it to the value getter or to any
     * refresh call, so what setting it changes depends entirely on the implementing class.
     */
    public void setK_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh(Boolean k_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh);
	/**
	 * The first declared refresh method. It takes no arguments and returns void, so a caller sees
	 * any recomputed value only by calling getK_Reject_Request_Ratio_In_OR afterwards.
	 */
	public void refreshK_Reject_Request_Ratio_In_OR()
    throws OMRuntimeException;
	/**
	 * OR's value getter. From here on every group repeats the same eleven-member layout: refresh,
	 * value, target, six range bounds, then the flag getter and setter.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OR()
    throws OMRuntimeException;
    /**
     * OR's target carries suffix 240, one above OK's 239.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_OR_Target_240()
    throws OMRuntimeException;
	/**
	 * OR's ranges are numbered 1424, 1426 and 1428, with pair suffixes 712, 713 and 714.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OR_KR_Attention_1424_KS_StartValue_712()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_OR_KR_Attention_1424_ES_EndValue_712()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_OR_KR_Warning_1426_KS_StartValue_713()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_OR_KR_Warning_1426_ES_EndValue_713()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_OR_KR_Acceptable_1428_KS_StartValue_714()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_OR_KR_Acceptable_1428_ES_EndValue_714()
    throws OMRuntimeException;
   /**
    * Each group has its own flag pair, so marking OR through this setter touches no other group's
    * flag as far as the interface declares.
    */
   public Boolean getK_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh();
    public void setK_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh(Boolean k_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh);
	/**
	 * PA confirms the per-group steps: target 241 (240 + 1), first range 1430 (1424 + 6), first
	 * pair suffix 715 (712 + 3).
	 */
	public void refreshK_Reject_Request_Ratio_In_PA()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_PA()
    throws OMRuntimeException;
    public XsDecimal getK_Reject_Request_Ratio_In_PA_Target_241()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_PA_KR_Attention_1430_KS_StartValue_715()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_PA_KR_Attention_1430_ES_EndValue_715()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_PA_KR_Warning_1432_KS_StartValue_716()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_PA_KR_Warning_1432_ES_EndValue_716()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_PA_KR_Acceptable_1434_KS_StartValue_717()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_PA_KR_Acceptable_1434_ES_EndValue_717()
    throws OMRuntimeException;
   /**
    * Like every flag accessor in this interface, PA's flag getter and setter declare no checked or
    * runtime exception, unlike the decimal getters around them.
    */
   public Boolean getK_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh();
    public void setK_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh(Boolean k_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh);
	/**
	 * CT's refresh method. Its group has target 242, ranges 1436 to 1440 and pair suffixes 718 to
	 * 720.
	 */
	public void refreshK_Reject_Request_Ratio_In_CT()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_CT()
    throws OMRuntimeException;
    public XsDecimal getK_Reject_Request_Ratio_In_CT_Target_242()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_CT_KR_Attention_1436_KS_StartValue_718()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_CT_KR_Attention_1436_ES_EndValue_718()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_CT_KR_Warning_1438_KS_StartValue_719()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_CT_KR_Warning_1438_ES_EndValue_719()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_CT_KR_Acceptable_1440_KS_StartValue_720()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_CT_KR_Acceptable_1440_ES_EndValue_720()
    throws OMRuntimeException;
   public Boolean getK_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh();
    public void setK_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh(Boolean k_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh);
	/**
	 * DE is the fifth group, so its first range is 1418 + 6 * 4 = 1442 and its first pair suffix
	 * is 709 + 3 * 4 = 721, which matches the getters below.
	 */
	public void refreshK_Reject_Request_Ratio_In_DE()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_DE()
    throws OMRuntimeException;
    public XsDecimal getK_Reject_Request_Ratio_In_DE_Target_243()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_DE_KR_Attention_1442_KS_StartValue_721()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_DE_KR_Attention_1442_ES_EndValue_721()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_DE_KR_Warning_1444_KS_StartValue_722()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_DE_KR_Warning_1444_ES_EndValue_722()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_DE_KR_Acceptable_1446_KS_StartValue_723()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_DE_KR_Acceptable_1446_ES_EndValue_723()
    throws OMRuntimeException;
   public Boolean getK_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh();
    public void setK_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh(Boolean k_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh);
	/**
	 * DC follows DE in declaration order rather than alphabetical order. The numeric suffixes
	 * track declaration order: target 244, range 1448, pair 724.
	 */
	public void refreshK_Reject_Request_Ratio_In_DC()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_DC()
    throws OMRuntimeException;
    public XsDecimal getK_Reject_Request_Ratio_In_DC_Target_244()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_DC_KR_Attention_1448_KS_StartValue_724()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_DC_KR_Attention_1448_ES_EndValue_724()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_DC_KR_Warning_1450_KS_StartValue_725()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_DC_KR_Warning_1450_ES_EndValue_725()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_DC_KR_Acceptable_1452_KS_StartValue_726()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_DC_KR_Acceptable_1452_ES_EndValue_726()
    throws OMRuntimeException;
   /**
    * DC's flag getter. Because a Boolean can hold null, a caller that tests the flag with
    * Boolean.TRUE.equals(...) treats null as false without risking an unboxing exception.
    */
   public Boolean getK_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh();
    public void setK_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh(Boolean k_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh);
	/**
	 * FL is the seventh group: target 239 + 6 = 245, range 1418 + 36 = 1454, pair 709 + 18 = 727.
	 */
	public void refreshK_Reject_Request_Ratio_In_FL()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_FL()
    throws OMRuntimeException;
    public XsDecimal getK_Reject_Request_Ratio_In_FL_Target_245()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_FL_KR_Attention_1454_KS_StartValue_727()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_FL_KR_Attention_1454_ES_EndValue_727()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_FL_KR_Warning_1456_KS_StartValue_728()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_FL_KR_Warning_1456_ES_EndValue_728()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_FL_KR_Acceptable_1458_KS_StartValue_729()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_FL_KR_Acceptable_1458_ES_EndValue_729()
    throws OMRuntimeException;
   public Boolean getK_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh();
    public void setK_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh(Boolean k_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh);
	/**
	 * GA's refresh, with target 246, ranges 1460, 1462 and 1464, and pair suffixes 730, 731 and
	 * 732.
	 */
	public void refreshK_Reject_Request_Ratio_In_GA()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_GA()
    throws OMRuntimeException;
    public XsDecimal getK_Reject_Request_Ratio_In_GA_Target_246()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_GA_KR_Attention_1460_KS_StartValue_730()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_GA_KR_Attention_1460_ES_EndValue_730()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_GA_KR_Warning_1462_KS_StartValue_731()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_GA_KR_Warning_1462_ES_EndValue_731()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_GA_KR_Acceptable_1464_KS_StartValue_732()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_GA_KR_Acceptable_1464_ES_EndValue_732()
    throws OMRuntimeException;
   public Boolean getK_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh();
    public void setK_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh(Boolean k_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh);
	/**
	 * HI's refresh. Its Acceptable end value is pair suffix 735, which is 709 + 3 * 8 + 2 for the
	 * ninth group's third range.
	 */
	public void refreshK_Reject_Request_Ratio_In_HI()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_HI()
    throws OMRuntimeException;
    public XsDecimal getK_Reject_Request_Ratio_In_HI_Target_247()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_HI_KR_Attention_1466_KS_StartValue_733()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_HI_KR_Attention_1466_ES_EndValue_733()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_HI_KR_Warning_1468_KS_StartValue_734()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_HI_KR_Warning_1468_ES_EndValue_734()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_HI_KR_Acceptable_1470_KS_StartValue_735()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_HI_KR_Acceptable_1470_ES_EndValue_735()
    throws OMRuntimeException;
   public Boolean getK_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh();
    public void setK_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh(Boolean k_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh);
	/**
	 * ID's refresh. Here ID is only the group suffix in the method name: target 248, first range
	 * 1472, first pair 736.
	 */
	public void refreshK_Reject_Request_Ratio_In_ID()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_ID()
    throws OMRuntimeException;
    public XsDecimal getK_Reject_Request_Ratio_In_ID_Target_248()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_ID_KR_Attention_1472_KS_StartValue_736()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_ID_KR_Attention_1472_ES_EndValue_736()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_ID_KR_Warning_1474_KS_StartValue_737()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_ID_KR_Warning_1474_ES_EndValue_737()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_ID_KR_Acceptable_1476_KS_StartValue_738()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_ID_KR_Acceptable_1476_ES_EndValue_738()
    throws OMRuntimeException;
   public Boolean getK_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh();
    public void setK_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh(Boolean k_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh);
	/**
	 * IL is the eleventh group: range 1418 + 6 * 10 = 1478 and pair 709 + 3 * 10 = 739.
	 */
	public void refreshK_Reject_Request_Ratio_In_IL()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IL()
    throws OMRuntimeException;
    public XsDecimal getK_Reject_Request_Ratio_In_IL_Target_249()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IL_KR_Attention_1478_KS_StartValue_739()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IL_KR_Attention_1478_ES_EndValue_739()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IL_KR_Warning_1480_KS_StartValue_740()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IL_KR_Warning_1480_ES_EndValue_740()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IL_KR_Acceptable_1482_KS_StartValue_741()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IL_KR_Acceptable_1482_ES_EndValue_741()
    throws OMRuntimeException;
   public Boolean getK_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh();
    public void setK_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh(Boolean k_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh);
	/**
	 * In this group's names the fixed word In is followed by the group suffix IN. Java names are
	 * case-sensitive, so the two parts differ and must be typed exactly.
	 */
	public void refreshK_Reject_Request_Ratio_In_IN()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IN()
    throws OMRuntimeException;
    public XsDecimal getK_Reject_Request_Ratio_In_IN_Target_250()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IN_KR_Attention_1484_KS_StartValue_742()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IN_KR_Attention_1484_ES_EndValue_742()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IN_KR_Warning_1486_KS_StartValue_743()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IN_KR_Warning_1486_ES_EndValue_743()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IN_KR_Acceptable_1488_KS_StartValue_744()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IN_KR_Acceptable_1488_ES_EndValue_744()
    throws OMRuntimeException;
  public Boolean getK_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh();
    public void setK_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh(Boolean k_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh);
	/**
	 * IA's refresh. Its group carries target 251, ranges 1490 to 1494, and pair suffixes 745 to
	 * 747.
	 */
	public void refreshK_Reject_Request_Ratio_In_IA()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IA()
    throws OMRuntimeException;
    public XsDecimal getK_Reject_Request_Ratio_In_IA_Target_251()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IA_KR_Attention_1490_KS_StartValue_745()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IA_KR_Attention_1490_ES_EndValue_745()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IA_KR_Warning_1492_KS_StartValue_746()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IA_KR_Warning_1492_ES_EndValue_746()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IA_KR_Acceptable_1494_KS_StartValue_747()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_IA_KR_Acceptable_1494_ES_EndValue_747()
    throws OMRuntimeException;
    
   /**
    * IA's flag getter is declared after a blank line, which has no effect; like the others it
    * belongs only to the IA group.
    */
   public Boolean getK_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh();
   public void setK_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh(Boolean k_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh);
	/**
	 * KS's refresh. Its start getters contain KS twice, once as the group suffix and once in the
	 * _KS_StartValue marker found in every group, e.g.
	 * getK_Reject_Request_Ratio_In_KS_KR_Attention_1496_KS_StartValue_748.
	 */
	public void refreshK_Reject_Request_Ratio_In_KS()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_KS()
    throws OMRuntimeException;
    public XsDecimal getK_Reject_Request_Ratio_In_KS_Target_252()
    throws OMRuntimeException;
	/**
	 * KS is the fourteenth group, so this range is 1418 + 6 * 13 = 1496 and its pair suffix is 709
	 * + 3 * 13 = 748.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_KS_KR_Attention_1496_KS_StartValue_748()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_KS_KR_Attention_1496_ES_EndValue_748()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_KS_KR_Warning_1498_KS_StartValue_749()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_KS_KR_Warning_1498_ES_EndValue_749()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_KS_KR_Acceptable_1500_KS_StartValue_750()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_KS_KR_Acceptable_1500_ES_EndValue_750()
    throws OMRuntimeException;
    public Boolean getK_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh();
    public void setK_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh(Boolean k_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh);
	/**
	 * KY's refresh. The group has target 253, ranges 1502, 1504 and 1506, and pair suffixes 751,
	 * 752 and 753.
	 */
	public void refreshK_Reject_Request_Ratio_In_KY()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_KY()
    throws OMRuntimeException;
    public XsDecimal getK_Reject_Request_Ratio_In_KY_Target_253()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_KY_KR_Attention_1502_KS_StartValue_751()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_KY_KR_Attention_1502_ES_EndValue_751()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_KY_KR_Warning_1504_KS_StartValue_752()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_KY_KR_Warning_1504_ES_EndValue_752()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_KY_KR_Acceptable_1506_KS_StartValue_753()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_KY_KR_Acceptable_1506_ES_EndValue_753()
    throws OMRuntimeException;
    
    public Boolean getK_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh();
    public void setK_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh(Boolean k_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh);
	/**
	 * LA is the last group: target 254, first range 1418 + 6 * 15 = 1508, last pair suffix 709 + 3
	 * * 15 + 2 = 756.
	 */
	public void refreshK_Reject_Request_Ratio_In_LA()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_LA()
    throws OMRuntimeException;
    public XsDecimal getK_Reject_Request_Ratio_In_LA_Target_254()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_LA_KR_Attention_1508_KS_StartValue_754()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_LA_KR_Attention_1508_ES_EndValue_754()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_LA_KR_Warning_1510_KS_StartValue_755()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_LA_KR_Warning_1510_ES_EndValue_755()
    throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_LA_KR_Acceptable_1512_KS_StartValue_756()
    throws OMRuntimeException;
	/**
	 * This is the highest range bound declared here. A class implementing the interface must
	 * supply every one of the 175 members, plus those it inherits, or be declared abstract.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_LA_KR_Acceptable_1512_ES_EndValue_756()
    throws OMRuntimeException;
    public Boolean getK_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh();
    /**
     * The last flag setter. As with the other fifteen, any link between this flag and
     * refreshK_Reject_Request_Ratio_In_LA is left to the implementing class.
     */
    public void setK_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh(Boolean k_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh);
   
	
}
