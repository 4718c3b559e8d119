/*
 * Declares the accessors a monitoring context exposes for one reject-request ratio KPI, split into
 * many two-letter variants. Each variant block has the same members. It has a refresh method and a
 * value getter. Beside them sit a target getter and three named ranges (Attention, Warning,
 * Acceptable), each given as a start value and an end value. Each block ends with a Boolean
 * needs-refresh flag and its setter. The flag setter is the only method here that takes an
 * argument; every other member is a no-argument read or refresh. The interface fixes no call order
 * among these members; that is left to implementing classes.
 */
package com.ibm.wbimonitor.kpi;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

/**
 * Extends BaseMonitoringContextInterface, so an implementing class must satisfy that contract as
 * well as every accessor below. Members are grouped by variant code in a fixed layout, so a
 * maintainer can find each variant's members in the same relative position within its block.
 */
public interface BaseRejectRequest_KPI_Context extends BaseMonitoringContextInterface {
	/**
	 * Target value for the CA variant. Like every XsDecimal getter here, it declares
	 * OMRuntimeException, so callers need a handling path for a failed read.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_CA_Target_223()
			throws OMRuntimeException;
	/**
	 * The CA Attention range is described by two getters, a start value and an end value. The two
	 * share the trailing number 661, which is how a start is matched with its end among the long
	 * generated names.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_CA_KR_Attention_1322_KS_StartValue_661()
			throws OMRuntimeException;
	/**
	 * End of the CA Attention range. Nothing in this declaration requires the end to be greater
	 * than or equal to the start, so any ordering check belongs to the implementation or the
	 * caller.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_CA_KR_Attention_1322_ES_EndValue_661()
			throws OMRuntimeException;
	/**
	 * Warning range for CA, paired by the trailing number 662. The middle number in the name is
	 * separate from the pair number and steps by two between ranges, as 1322, 1324 and 1326 show.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_CA_KR_Warning_1324_KS_StartValue_662()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_CA_KR_Warning_1324_ES_EndValue_662()
			throws OMRuntimeException;
	/**
	 * The Acceptable range closes the three CA ranges. Across CA the pair numbers run 661, 662 and
	 * 663, and the next variant, CO, continues at 664.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_CA_KR_Acceptable_1326_KS_StartValue_663()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_CA_KR_Acceptable_1326_ES_EndValue_663()
			throws OMRuntimeException;
	/**
	 * Reports whether the CA KPI bean is marked for refresh. The return type is the boxed Boolean,
	 * so at the type level it can be null as well as true or false. Callers unboxing it into a
	 * boolean should handle null.
	 */
	public Boolean getK_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh();
	/**
	 * Sets the CA refresh mark. Because the parameter is a boxed Boolean, null is a legal argument
	 * at the type level, and what an implementation does with it is not fixed by this declaration.
	 */
	public void setK_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh(
			Boolean needsRefresh);
	/**
	 * Refreshes the CO value. It returns nothing, so the refreshed result can only be observed
	 * through the CO getters, and it may throw OMRuntimeException like the reads.
	 */
	public void refreshK_Reject_Request_Ratio_In_CO()
			throws OMRuntimeException;
	/**
	 * Current CO value as an XsDecimal. The declaration does not tie it to a prior refresh call,
	 * so whether it returns a stored value or a freshly computed one depends on the
	 * implementation.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_CO()
			throws OMRuntimeException;
	/**
	 * CO target. The Target getters number consecutively by variant, 223 for CA, 224 for CO, and
	 * so on up to 238 for OH, which helps confirm a block belongs to the intended variant.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_CO_Target_224()
			throws OMRuntimeException;
	/**
	 * The CO Attention, Warning and Acceptable ranges use pair numbers 664, 665 and 666 with
	 * middle numbers 1328, 1330 and 1332. This follows the same steps of one and two seen in CA.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_CO_KR_Attention_1328_KS_StartValue_664()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_CO_KR_Attention_1328_ES_EndValue_664()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_CO_KR_Warning_1330_KS_StartValue_665()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_CO_KR_Warning_1330_ES_EndValue_665()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_CO_KR_Acceptable_1332_KS_StartValue_666()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_CO_KR_Acceptable_1332_ES_EndValue_666()
			throws OMRuntimeException;
	/**
	 * CO needs-refresh flag. Like every flag getter and setter here, it is declared without a
	 * throws clause, unlike the refresh methods and the decimal getters.
	 */
	public Boolean getK_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh(
			Boolean needsRefresh);
	/**
	 * The UT block repeats the CO layout: refresh, value, target 225, ranges with middle numbers
	 * 1334 to 1338 and pair numbers 667 to 669, then the flag pair.
	 */
	public void refreshK_Reject_Request_Ratio_In_UT()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_UT()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_UT_Target_225()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_UT_KR_Attention_1334_KS_StartValue_667()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_UT_KR_Attention_1334_ES_EndValue_667()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_UT_KR_Warning_1336_KS_StartValue_668()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_UT_KR_Warning_1336_ES_EndValue_668()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_UT_KR_Acceptable_1338_KS_StartValue_669()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_UT_KR_Acceptable_1338_ES_EndValue_669()
			throws OMRuntimeException;
	public Boolean getK_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh(
			Boolean needsRefresh);
	/**
	 * The VT block has the same layout: target 226, middle numbers 1340 to 1344 and pair numbers
	 * 670 to 672 for its three ranges.
	 */
	public void refreshK_Reject_Request_Ratio_In_VT()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_VT()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_VT_Target_226()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_VT_KR_Attention_1340_KS_StartValue_670()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_VT_KR_Attention_1340_ES_EndValue_670()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_VT_KR_Warning_1342_KS_StartValue_671()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_VT_KR_Warning_1342_ES_EndValue_671()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_VT_KR_Acceptable_1344_KS_StartValue_672()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_VT_KR_Acceptable_1344_ES_EndValue_672()
			throws OMRuntimeException;
	public Boolean getK_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh(
			Boolean needsRefresh);
	/**
	 * The VA block has target 227, with range middle numbers 1346, 1348 and 1350 paired with 673,
	 * 674 and 675 respectively.
	 */
	public void refreshK_Reject_Request_Ratio_In_VA()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_VA()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_VA_Target_227()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_VA_KR_Attention_1346_KS_StartValue_673()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_VA_KR_Attention_1346_ES_EndValue_673()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_VA_KR_Warning_1348_KS_StartValue_674()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_VA_KR_Warning_1348_ES_EndValue_674()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_VA_KR_Acceptable_1350_KS_StartValue_675()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_VA_KR_Acceptable_1350_ES_EndValue_675()
			throws OMRuntimeException;
	public Boolean getK_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh(
			Boolean needsRefresh);
	/**
	 * The WA block has target 228, with range middle numbers 1352 to 1356 and pair numbers 676 to
	 * 678, in the same Attention, Warning, Acceptable order.
	 */
	public void refreshK_Reject_Request_Ratio_In_WA()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_WA()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_WA_Target_228()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_WA_KR_Attention_1352_KS_StartValue_676()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_WA_KR_Attention_1352_ES_EndValue_676()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_WA_KR_Warning_1354_KS_StartValue_677()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_WA_KR_Warning_1354_ES_EndValue_677()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_WA_KR_Acceptable_1356_KS_StartValue_678()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_WA_KR_Acceptable_1356_ES_EndValue_678()
			throws OMRuntimeException;
	public Boolean getK_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh(
			Boolean needsRefresh);
	/**
	 * The WV block has target 229, with range middle numbers 1358 to 1362 and pair numbers 679 to
	 * 681.
	 */
	public void refreshK_Reject_Request_Ratio_In_WV()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_WV()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_WV_Target_229()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_WV_KR_Attention_1358_KS_StartValue_679()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_WV_KR_Attention_1358_ES_EndValue_679()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_WV_KR_Warning_1360_KS_StartValue_680()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_WV_KR_Warning_1360_ES_EndValue_680()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_WV_KR_Acceptable_1362_KS_StartValue_681()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_WV_KR_Acceptable_1362_ES_EndValue_681()
			throws OMRuntimeException;
	public Boolean getK_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh(
			Boolean needsRefresh);
	/**
	 * The NE block has target 230, with range middle numbers 1364 to 1368 and pair numbers 682 to
	 * 684.
	 */
	public void refreshK_Reject_Request_Ratio_In_NE()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NE()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NE_Target_230()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NE_KR_Attention_1364_KS_StartValue_682()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NE_KR_Attention_1364_ES_EndValue_682()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NE_KR_Warning_1366_KS_StartValue_683()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NE_KR_Warning_1366_ES_EndValue_683()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NE_KR_Acceptable_1368_KS_StartValue_684()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NE_KR_Acceptable_1368_ES_EndValue_684()
			throws OMRuntimeException;
	public Boolean getK_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh(
			Boolean needsRefresh);
	/**
	 * The NV block has target 231, with range middle numbers 1370 to 1374 and pair numbers 685 to
	 * 687.
	 */
	public void refreshK_Reject_Request_Ratio_In_NV()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NV()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NV_Target_231()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NV_KR_Attention_1370_KS_StartValue_685()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NV_KR_Attention_1370_ES_EndValue_685()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NV_KR_Warning_1372_KS_StartValue_686()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NV_KR_Warning_1372_ES_EndValue_686()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NV_KR_Acceptable_1374_KS_StartValue_687()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NV_KR_Acceptable_1374_ES_EndValue_687()
			throws OMRuntimeException;
	public Boolean getK_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh(
			Boolean needsRefresh);
	/**
	 * The NH block has target 232, with range middle numbers 1376 to 1380 and pair numbers 688 to
	 * 690.
	 */
	public void refreshK_Reject_Request_Ratio_In_NH()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NH()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NH_Target_232()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NH_KR_Attention_1376_KS_StartValue_688()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NH_KR_Attention_1376_ES_EndValue_688()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NH_KR_Warning_1378_KS_StartValue_689()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NH_KR_Warning_1378_ES_EndValue_689()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NH_KR_Acceptable_1380_KS_StartValue_690()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NH_KR_Acceptable_1380_ES_EndValue_690()
			throws OMRuntimeException;
	public Boolean getK_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh(
			Boolean needsRefresh);
	/**
	 * The NJ block has target 233, with range middle numbers 1382 to 1386 and pair numbers 691 to
	 * 693.
	 */
	public void refreshK_Reject_Request_Ratio_In_NJ()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NJ()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NJ_Target_233()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NJ_KR_Attention_1382_KS_StartValue_691()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NJ_KR_Attention_1382_ES_EndValue_691()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NJ_KR_Warning_1384_KS_StartValue_692()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NJ_KR_Warning_1384_ES_EndValue_692()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NJ_KR_Acceptable_1386_KS_StartValue_693()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NJ_KR_Acceptable_1386_ES_EndValue_693()
			throws OMRuntimeException;
	public Boolean getK_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh(
			Boolean needsRefresh);
	/**
	 * The NM block has target 234, with range middle numbers 1388 to 1392 and pair numbers 694 to
	 * 696.
	 */
	public void refreshK_Reject_Request_Ratio_In_NM()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NM()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NM_Target_234()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NM_KR_Attention_1388_KS_StartValue_694()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NM_KR_Attention_1388_ES_EndValue_694()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NM_KR_Warning_1390_KS_StartValue_695()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NM_KR_Warning_1390_ES_EndValue_695()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NM_KR_Acceptable_1392_KS_StartValue_696()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NM_KR_Acceptable_1392_ES_EndValue_696()
			throws OMRuntimeException;
	public Boolean getK_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh(
			Boolean needsRefresh);
	/**
	 * The NY block has target 235, with range middle numbers 1394 to 1398 and pair numbers 697 to
	 * 699.
	 */
	public void refreshK_Reject_Request_Ratio_In_NY()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NY()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NY_Target_235()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NY_KR_Attention_1394_KS_StartValue_697()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NY_KR_Attention_1394_ES_EndValue_697()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NY_KR_Warning_1396_KS_StartValue_698()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NY_KR_Warning_1396_ES_EndValue_698()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NY_KR_Acceptable_1398_KS_StartValue_699()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NY_KR_Acceptable_1398_ES_EndValue_699()
			throws OMRuntimeException;
	public Boolean getK_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh(
			Boolean needsRefresh);
	/**
	 * The NC block has target 236, with range middle numbers 1400 to 1404 and pair numbers 700 to
	 * 702.
	 */
	public void refreshK_Reject_Request_Ratio_In_NC()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NC()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NC_Target_236()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NC_KR_Attention_1400_KS_StartValue_700()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NC_KR_Attention_1400_ES_EndValue_700()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NC_KR_Warning_1402_KS_StartValue_701()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NC_KR_Warning_1402_ES_EndValue_701()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NC_KR_Acceptable_1404_KS_StartValue_702()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_NC_KR_Acceptable_1404_ES_EndValue_702()
			throws OMRuntimeException;
	public Boolean getK_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh(
			Boolean needsRefresh);
	/**
	 * The ND block has target 237, with range middle numbers 1406 to 1410 and pair numbers 703 to
	 * 705.
	 */
	public void refreshK_Reject_Request_Ratio_In_ND()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_ND()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_ND_Target_237()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_ND_KR_Attention_1406_KS_StartValue_703()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_ND_KR_Attention_1406_ES_EndValue_703()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_ND_KR_Warning_1408_KS_StartValue_704()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_ND_KR_Warning_1408_ES_EndValue_704()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_ND_KR_Acceptable_1410_KS_StartValue_705()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_ND_KR_Acceptable_1410_ES_EndValue_705()
			throws OMRuntimeException;
	public Boolean getK_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh(
			Boolean needsRefresh);
	/**
	 * The OH block has target 238, with range middle numbers 1412, 1414 and 1416 paired with 706,
	 * 707 and 708. It is the highest target and pair numbering in this interface.
	 */
	public void refreshK_Reject_Request_Ratio_In_OH()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_OH()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_OH_Target_238()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_OH_KR_Attention_1412_KS_StartValue_706()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_OH_KR_Attention_1412_ES_EndValue_706()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_OH_KR_Warning_1414_KS_StartValue_707()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_OH_KR_Warning_1414_ES_EndValue_707()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_OH_KR_Acceptable_1416_KS_StartValue_708()
			throws OMRuntimeException;
	public XsDecimal getK_Reject_Request_Ratio_In_OH_KR_Acceptable_1416_ES_EndValue_708()
			throws OMRuntimeException;
	/**
	 * OH needs-refresh flag, with the same boxed Boolean type as the other flags, so null handling
	 * applies here too.
	 */
	public Boolean getK_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh(
			Boolean needsRefresh);
	
	/**
	 * Refreshes the OK variant. Like the other refresh methods, it returns void and may throw
	 * OMRuntimeException, so any result is read back through other members of the context.
	 */
	public void refreshK_Reject_Request_Ratio_In_OK() throws OMRuntimeException;
	
}
