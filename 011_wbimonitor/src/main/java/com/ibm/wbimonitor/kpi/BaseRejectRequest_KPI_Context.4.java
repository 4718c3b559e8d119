/*
 * Groups, per KPI, the calls a monitoring context offers for reject-request ratios over one set of
 * scopes and reject-request totals over another: a refresh call, a getter for the current value, a
 * getter for the target, start and end getters for each named range, and a needs-refresh flag with
 * a getter and a setter. Every value, target and range bound is typed as XsDecimal, totals
 * included, so callers handle ratios and counts with one numeric type. Because it extends
 * BaseMonitoringContextInterface, an implementing class must supply those inherited members as
 * well as all of these. The interface sets no call order itself; how the flag, the refresh call
 * and the getters interact is decided by the implementing class.
 */
package com.ibm.wbimonitor.kpi;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

// Refresh, getter and setter methods for the reject-request ratio
// and total-reject-request KPIs across several measurement scopes.
public interface BaseRejectRequest_KPI_Context extends 	BaseMonitoringContextInterface   {

////////////////////////////////////////////////////////////////////////////////////////////////	
//
//K_Reject_Request_Ratio_In_ME
//
////////////////////////////////////////////////////////////////////////////////////////////////

	public void refreshK_Reject_Request_Ratio_In_ME() throws OMRuntimeException;

	/**
	 * Current value of the ME-scope ratio KPI. Like the refresh call and every target and range
	 * getter in this block, it declares OMRuntimeException in its throws clause, so a caller
	 * reading any decimal here sees the same declared exception.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_ME()   throws OMRuntimeException;
	/**
	 * Target value for the same KPI. The trailing number rises by one per block in declaration
	 * order, from 255 here to 270 in the WI block, and it is part of the method name, so
	 * implementing classes and callers must spell it exactly.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_ME_Target_255()   throws OMRuntimeException;
	/**
	 * Start of the Attention range. Each range is a pair of getters that share two numbers: the
	 * one after the range name (1514) and the one after StartValue or EndValue (757). The matching
	 * end getter on the next line carries 1514 and 757 as well.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_ME_KR_Attention_1514_KS_StartValue_757()   throws OMRuntimeException;
	/**
	 * End of the Attention range; it is paired with the start getter above only through the shared
	 * 1514 and 757, so a pair should be added or renamed together.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_ME_KR_Attention_1514_ES_EndValue_757()   throws OMRuntimeException;
	/**
	 * Warning range start. From one range to the next, the first number rises by two and the
	 * second by one: Attention 1514/757 is followed by Warning 1516/758 and then Acceptable
	 * 1518/759.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_ME_KR_Warning_1516_KS_StartValue_758()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_ME_KR_Warning_1516_ES_EndValue_758()   throws OMRuntimeException;
	/**
	 * Acceptable range, the last of three in this block. The next block carries the sequence on at
	 * 1520/760 instead of starting again, so the numbers are unique across the whole interface.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_ME_KR_Acceptable_1518_KS_StartValue_759()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_ME_KR_Acceptable_1518_ES_EndValue_759()   throws OMRuntimeException;
	/**
	 * Needs-refresh flag for this KPI. It is a boxed Boolean, so null is a legal value for the
	 * setter and a possible result of the getter, and unboxing it without a check would throw
	 * NullPointerException on null.
	 */
	public java.lang.Boolean getK_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh();
	/**
	 * Setter for the same flag. Unlike the refresh call and the decimal getters, neither flag
	 * accessor declares OMRuntimeException.
	 */
	public void setK_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh(java.lang.Boolean value) ;


////////////////////////////////////////////////////////////////////////////////////////////////	
//
//K_Reject_Request_Ratio_In_MD
//
////////////////////////////////////////////////////////////////////////////////////////////////

	public void refreshK_Reject_Request_Ratio_In_MD() throws OMRuntimeException;

	/**
	 * MD scope, laid out like the ME block with eleven members: a refresh call, this value getter,
	 * a target getter, six range-bound getters and the flag pair. Only the scope suffix and the
	 * numbers tell the blocks apart.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MD()   throws OMRuntimeException;
	/**
	 * Target numbered 256, one past the ME block's 255.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MD_Target_256()   throws OMRuntimeException;
	/**
	 * MD Attention range uses 1520/760, continuing from the ME block's last range, 1518/759.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MD_KR_Attention_1520_KS_StartValue_760()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MD_KR_Attention_1520_ES_EndValue_760()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MD_KR_Warning_1522_KS_StartValue_761()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MD_KR_Warning_1522_ES_EndValue_761()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MD_KR_Acceptable_1524_KS_StartValue_762()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MD_KR_Acceptable_1524_ES_EndValue_762()   throws OMRuntimeException;
	/**
	 * Each scope has its own flag pair, so marking several KPIs takes one setter call per scope;
	 * no member here sets them together.
	 */
	public java.lang.Boolean getK_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh(java.lang.Boolean value) ;


////////////////////////////////////////////////////////////////////////////////////////////////	
//
//K_Reject_Request_Ratio_In_MA
//
////////////////////////////////////////////////////////////////////////////////////////////////

	public void refreshK_Reject_Request_Ratio_In_MA() throws OMRuntimeException;

	/**
	 * Value getter for the MA scope. None of these members has a default body, so adding a scope
	 * block here obliges every implementing class to supply all eleven of its members before it
	 * compiles.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MA()   throws OMRuntimeException;
	/**
	 * Target numbered 257.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MA_Target_257()   throws OMRuntimeException;
	/**
	 * MA Attention pair is 1526/763; Warning and Acceptable follow at 1528/764 and 1530/765.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MA_KR_Attention_1526_KS_StartValue_763()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MA_KR_Attention_1526_ES_EndValue_763()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MA_KR_Warning_1528_KS_StartValue_764()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MA_KR_Warning_1528_ES_EndValue_764()   throws OMRuntimeException;
	/**
	 * Acceptable pair 1530/765 closes the MA ranges.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MA_KR_Acceptable_1530_KS_StartValue_765()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MA_KR_Acceptable_1530_ES_EndValue_765()   throws OMRuntimeException;
	/**
	 * MA flag getter; as in the other blocks the result is a Boolean that may be null.
	 */
	public java.lang.Boolean getK_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh(java.lang.Boolean value) ;


////////////////////////////////////////////////////////////////////////////////////////////////	
//
//K_Reject_Request_Ratio_In_MI
//
////////////////////////////////////////////////////////////////////////////////////////////////

	public void refreshK_Reject_Request_Ratio_In_MI() throws OMRuntimeException;

	/**
	 * MI scope value getter, same layout and same declared exception as the blocks above.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MI()   throws OMRuntimeException;
	/**
	 * Target numbered 258.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MI_Target_258()   throws OMRuntimeException;
	/**
	 * MI Attention pair 1532/766, with Warning at 1534/767 and Acceptable at 1536/768.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MI_KR_Attention_1532_KS_StartValue_766()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MI_KR_Attention_1532_ES_EndValue_766()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MI_KR_Warning_1534_KS_StartValue_767()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MI_KR_Warning_1534_ES_EndValue_767()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MI_KR_Acceptable_1536_KS_StartValue_768()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MI_KR_Acceptable_1536_ES_EndValue_768()   throws OMRuntimeException;
	/**
	 * MI flag pair; as everywhere here, it declares no OMRuntimeException.
	 */
	public java.lang.Boolean getK_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh(java.lang.Boolean value) ;


////////////////////////////////////////////////////////////////////////////////////////////////	
//
//K_Reject_Request_Ratio_In_MN
//
////////////////////////////////////////////////////////////////////////////////////////////////

	public void refreshK_Reject_Request_Ratio_In_MN() throws OMRuntimeException;

	/**
	 * MN scope value getter.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MN()   throws OMRuntimeException;
	/**
	 * Target numbered 259.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MN_Target_259()   throws OMRuntimeException;
	/**
	 * MN Attention pair 1538/769; the block's last range, Acceptable, is 1542/771.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MN_KR_Attention_1538_KS_StartValue_769()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MN_KR_Attention_1538_ES_EndValue_769()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MN_KR_Warning_1540_KS_StartValue_770()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MN_KR_Warning_1540_ES_EndValue_770()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MN_KR_Acceptable_1542_KS_StartValue_771()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MN_KR_Acceptable_1542_ES_EndValue_771()   throws OMRuntimeException;
	/**
	 * MN flag getter, boxed Boolean.
	 */
	public java.lang.Boolean getK_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh(java.lang.Boolean value) ;


////////////////////////////////////////////////////////////////////////////////////////////////	
//
//K_Reject_Request_Ratio_In_MS
//
////////////////////////////////////////////////////////////////////////////////////////////////

	public void refreshK_Reject_Request_Ratio_In_MS() throws OMRuntimeException;

	/**
	 * MS scope value getter.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MS()   throws OMRuntimeException;
	/**
	 * Target numbered 260.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MS_Target_260()   throws OMRuntimeException;
	/**
	 * MS Attention pair 1544/772, through Acceptable at 1548/774.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MS_KR_Attention_1544_KS_StartValue_772()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MS_KR_Attention_1544_ES_EndValue_772()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MS_KR_Warning_1546_KS_StartValue_773()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MS_KR_Warning_1546_ES_EndValue_773()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MS_KR_Acceptable_1548_KS_StartValue_774()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MS_KR_Acceptable_1548_ES_EndValue_774()   throws OMRuntimeException;
	public java.lang.Boolean getK_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh(java.lang.Boolean value) ;


////////////////////////////////////////////////////////////////////////////////////////////////	
//
//K_Reject_Request_Ratio_In_MO
//
////////////////////////////////////////////////////////////////////////////////////////////////

	public void refreshK_Reject_Request_Ratio_In_MO() throws OMRuntimeException;

	/**
	 * MO scope value getter.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MO()   throws OMRuntimeException;
	/**
	 * Target numbered 261.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MO_Target_261()   throws OMRuntimeException;
	/**
	 * MO Attention pair 1550/775, through Acceptable at 1554/777.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MO_KR_Attention_1550_KS_StartValue_775()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MO_KR_Attention_1550_ES_EndValue_775()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MO_KR_Warning_1552_KS_StartValue_776()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MO_KR_Warning_1552_ES_EndValue_776()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MO_KR_Acceptable_1554_KS_StartValue_777()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MO_KR_Acceptable_1554_ES_EndValue_777()   throws OMRuntimeException;
	public java.lang.Boolean getK_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh(java.lang.Boolean value) ;


////////////////////////////////////////////////////////////////////////////////////////////////	
//
//K_Reject_Request_Ratio_In_MT
//
////////////////////////////////////////////////////////////////////////////////////////////////

	public void refreshK_Reject_Request_Ratio_In_MT() throws OMRuntimeException;

	/**
	 * MT scope value getter, the last of the ratio blocks that list Attention, Warning and
	 * Acceptable in that order.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MT()   throws OMRuntimeException;
	/**
	 * Target numbered 262.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MT_Target_262()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MT_KR_Attention_1556_KS_StartValue_778()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MT_KR_Attention_1556_ES_EndValue_778()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MT_KR_Warning_1558_KS_StartValue_779()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MT_KR_Warning_1558_ES_EndValue_779()   throws OMRuntimeException;
	/**
	 * MT Acceptable pair 1560/780 is the last range in that order; the TX block next picks up at
	 * 1562/781.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MT_KR_Acceptable_1560_KS_StartValue_780()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MT_KR_Acceptable_1560_ES_EndValue_780()   throws OMRuntimeException;
	public java.lang.Boolean getK_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh(java.lang.Boolean value) ;


////////////////////////////////////////////////////////////////////////////////////////////////	
//
//K_Reject_Request_Ratio_In_TX
//
////////////////////////////////////////////////////////////////////////////////////////////////

	public void refreshK_Reject_Request_Ratio_In_TX() throws OMRuntimeException;

	/**
	 * TX scope value getter for a ratio KPI. Its three ranges are declared in a different order
	 * from the blocks above.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_TX()   throws OMRuntimeException;
	/**
	 * Target numbered 263.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_TX_Target_263()   throws OMRuntimeException;
	/**
	 * Acceptable comes first here, at 1562/781, where the blocks above put it last. Declaration
	 * order in an interface has no effect, so code should pick a range by its name, not by its
	 * position.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_TX_KR_Acceptable_1562_KS_StartValue_781()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_TX_KR_Acceptable_1562_ES_EndValue_781()   throws OMRuntimeException;
	/**
	 * Attention pair 1564/782, second in this block.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_TX_KR_Attention_1564_KS_StartValue_782()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_TX_KR_Attention_1564_ES_EndValue_782()   throws OMRuntimeException;
	/**
	 * Warning pair 1566/783 closes the TX ranges.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_TX_KR_Warning_1566_KS_StartValue_783()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_TX_KR_Warning_1566_ES_EndValue_783()   throws OMRuntimeException;
	/**
	 * TX flag getter.
	 */
	public java.lang.Boolean getK_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh();
	public void setK_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh(java.lang.Boolean value) ;


////////////////////////////////////////////////////////////////////////////////////////////////	
//
//K_Total_No_Of_Reject_Request_In_UT
//
////////////////////////////////////////////////////////////////////////////////////////////////

	public void refreshK_Total_No_Of_Reject_Request_In_UT() throws OMRuntimeException;

	/**
	 * Reject-request totals per scope start here. The value is still XsDecimal rather than an
	 * integer type, so it can be compared with its range bounds without conversion.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_UT()   throws OMRuntimeException;
	/**
	 * Target numbered 264.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_UT_Target_264()   throws OMRuntimeException;
	/**
	 * A third range order: Acceptable 1568/784, then Warning 1570/785, then Attention 1572/786.
	 * The numbering still climbs by two and one in declaration order.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_UT_KR_Acceptable_1568_KS_StartValue_784()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_UT_KR_Acceptable_1568_ES_EndValue_784()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_UT_KR_Warning_1570_KS_StartValue_785()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_UT_KR_Warning_1570_ES_EndValue_785()   throws OMRuntimeException;
	/**
	 * Attention pair 1572/786, last in the UT block.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_UT_KR_Attention_1572_KS_StartValue_786()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_UT_KR_Attention_1572_ES_EndValue_786()   throws OMRuntimeException;
	/**
	 * UT flag getter, boxed Boolean that may be null.
	 */
	public java.lang.Boolean getK_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh();
	public void setK_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh(java.lang.Boolean value) ;


////////////////////////////////////////////////////////////////////////////////////////////////	
//
//K_Total_No_Of_Reject_Request_In_VT
//
////////////////////////////////////////////////////////////////////////////////////////////////

	public void refreshK_Total_No_Of_Reject_Request_In_VT() throws OMRuntimeException;

	/**
	 * VT scope total, same layout as the UT block.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_VT()   throws OMRuntimeException;
	/**
	 * Target numbered 265.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_VT_Target_265()   throws OMRuntimeException;
	/**
	 * VT Acceptable pair 1574/787, then Warning 1576/788 and Attention 1578/789.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_VT_KR_Acceptable_1574_KS_StartValue_787()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_VT_KR_Acceptable_1574_ES_EndValue_787()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_VT_KR_Warning_1576_KS_StartValue_788()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_VT_KR_Warning_1576_ES_EndValue_788()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_VT_KR_Attention_1578_KS_StartValue_789()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_VT_KR_Attention_1578_ES_EndValue_789()   throws OMRuntimeException;
	/**
	 * VT flag getter.
	 */
	public java.lang.Boolean getK_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh();
	public void setK_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh(java.lang.Boolean value) ;


////////////////////////////////////////////////////////////////////////////////////////////////	
//
//K_Total_No_Of_Reject_Request_In_VA
//
////////////////////////////////////////////////////////////////////////////////////////////////

	public void refreshK_Total_No_Of_Reject_Request_In_VA() throws OMRuntimeException;

	/**
	 * VA scope total.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_VA()   throws OMRuntimeException;
	/**
	 * Target numbered 266.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_VA_Target_266()   throws OMRuntimeException;
	/**
	 * VA Acceptable pair 1580/790, then Warning 1582/791 and Attention 1584/792.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_VA_KR_Acceptable_1580_KS_StartValue_790()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_VA_KR_Acceptable_1580_ES_EndValue_790()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_VA_KR_Warning_1582_KS_StartValue_791()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_VA_KR_Warning_1582_ES_EndValue_791()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_VA_KR_Attention_1584_KS_StartValue_792()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_VA_KR_Attention_1584_ES_EndValue_792()   throws OMRuntimeException;
	/**
	 * VA flag getter.
	 */
	public java.lang.Boolean getK_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh();
	public void setK_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh(java.lang.Boolean value) ;


////////////////////////////////////////////////////////////////////////////////////////////////	
//
//K_Total_No_Of_Reject_Request_In_WA
//
////////////////////////////////////////////////////////////////////////////////////////////////

	public void refreshK_Total_No_Of_Reject_Request_In_WA() throws OMRuntimeException;

	/**
	 * WA scope total.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WA()   throws OMRuntimeException;
	/**
	 * Target numbered 267.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WA_Target_267()   throws OMRuntimeException;
	/**
	 * WA Acceptable pair 1586/793, then Warning 1588/794 and Attention 1590/795.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WA_KR_Acceptable_1586_KS_StartValue_793()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WA_KR_Acceptable_1586_ES_EndValue_793()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WA_KR_Warning_1588_KS_StartValue_794()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WA_KR_Warning_1588_ES_EndValue_794()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WA_KR_Attention_1590_KS_StartValue_795()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WA_KR_Attention_1590_ES_EndValue_795()   throws OMRuntimeException;
	/**
	 * WA flag getter.
	 */
	public java.lang.Boolean getK_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh();
	public void setK_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh(java.lang.Boolean value) ;


////////////////////////////////////////////////////////////////////////////////////////////////	
//
//K_Total_No_Of_Reject_Request_In_WV
//
////////////////////////////////////////////////////////////////////////////////////////////////

	public void refreshK_Total_No_Of_Reject_Request_In_WV() throws OMRuntimeException;

	/**
	 * WV scope total.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WV()   throws OMRuntimeException;
	/**
	 * Target numbered 268.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WV_Target_268()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WV_KR_Acceptable_1592_KS_StartValue_796()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WV_KR_Acceptable_1592_ES_EndValue_796()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WV_KR_Warning_1594_KS_StartValue_797()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WV_KR_Warning_1594_ES_EndValue_797()   throws OMRuntimeException;
	/**
	 * WV Attention pair 1596/798, last in the block after Acceptable 1592/796 and Warning
	 * 1594/797.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WV_KR_Attention_1596_KS_StartValue_798()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WV_KR_Attention_1596_ES_EndValue_798()   throws OMRuntimeException;
	/**
	 * WV flag getter.
	 */
	public java.lang.Boolean getK_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh();
	public void setK_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh(java.lang.Boolean value) ;


////////////////////////////////////////////////////////////////////////////////////////////////	
//
//K_Total_No_Of_Reject_Request_In_WY
//
////////////////////////////////////////////////////////////////////////////////////////////////

	public void refreshK_Total_No_Of_Reject_Request_In_WY() throws OMRuntimeException;

	/**
	 * WY scope total, the last of the total blocks.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WY()   throws OMRuntimeException;
	/**
	 * Target numbered 269.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WY_Target_269()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WY_KR_Acceptable_1598_KS_StartValue_799()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WY_KR_Acceptable_1598_ES_EndValue_799()   throws OMRuntimeException;
	/**
	 * WY Warning pair 1600/800, between Acceptable 1598/799 and Attention 1602/801.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WY_KR_Warning_1600_KS_StartValue_800()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WY_KR_Warning_1600_ES_EndValue_800()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WY_KR_Attention_1602_KS_StartValue_801()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_WY_KR_Attention_1602_ES_EndValue_801()   throws OMRuntimeException;
	/**
	 * WY flag getter.
	 */
	public java.lang.Boolean getK_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh();
	public void setK_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh(java.lang.Boolean value) ;


////////////////////////////////////////////////////////////////////////////////////////////////	
//
//K_Reject_Request_Ratio_In_WI
//
////////////////////////////////////////////////////////////////////////////////////////////////

	public void refreshK_Reject_Request_Ratio_In_WI() throws OMRuntimeException;

	/**
	 * Back to a ratio KPI after the totals: the WI block lists Attention first, as the ME to MT
	 * ratio blocks do.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_WI()   throws OMRuntimeException;
	/**
	 * Target numbered 270, the end of the run that began at 255, one number for each of the
	 * sixteen blocks.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_WI_Target_270()   throws OMRuntimeException;
	/**
	 * WI Attention pair 1604/802, continuing on from WY's 1602/801.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_WI_KR_Attention_1604_KS_StartValue_802()   throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_WI_KR_Attention_1604_ES_EndValue_802()   throws OMRuntimeException;
	/**
	 * WI Warning start getter, numbered 1606/803, which follows the rise by two and by one from
	 * the Attention pair above.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_WI_KR_Warning_1606_KS_StartValue_803()   throws OMRuntimeException;

}
