/*
 * Declares the methods a monitoring context exposes for a set of reject request KPIs, grouped by
 * codes such as WI, WY, AL and FL, all returning XsDecimal or Boolean. Most groups share one
 * shape: a no-argument refresh method, a getter for the KPI value, a Target getter, start and end
 * getters for named ranges, and a Boolean needs-refresh getter with its setter. The interface
 * holds no state. Any shared state, and any order between refresh, getters and flag, lives in the
 * implementing class, which must also implement everything BaseMonitoringContextInterface
 * declares.
 */
package com.ibm.wbimonitor.kpi;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

// Declares accessors, refresh methods and refresh-flag setters for the reject request KPIs,
// covering the WI, WY, AL, AK, AZ, NC, ND, OH, OK, OR, CT, DE, DC, FL and ID groups.
public interface BaseRejectRequest_KPI_Context extends
		BaseMonitoringContextInterface {

	// ** REJECT REQUEST-WISCONSIN **/

	XsDecimal getK_Reject_Request_Ratio_In_WI_KR_Warning_1606_ES_EndValue_803()
			throws OMRuntimeException;

	/**
	 * Start bound of the Acceptable range of the WI ratio KPI. It pairs with the end getter below
	 * through the shared trailing 804, the same way the Warning end getter above carries 803. No
	 * modifier is written, yet as an interface method it is implicitly public and abstract,
	 * exactly like the explicitly public declarations further down.
	 */
	XsDecimal getK_Reject_Request_Ratio_In_WI_KR_Acceptable_1608_KS_StartValue_804()
			throws OMRuntimeException;

	/**
	 * Nothing in these signatures ties an end value to its start value. An implementation may
	 * return an end below the start, and whether either bound is inclusive is not fixed by the
	 * interface.
	 */
	XsDecimal getK_Reject_Request_Ratio_In_WI_KR_Acceptable_1608_ES_EndValue_804()
			throws OMRuntimeException;

	/**
	 * The return type is the wrapper Boolean, so null is a legal result. A caller that unboxes it
	 * straight into a boolean condition gets a NullPointerException when an implementation returns
	 * null.
	 */
	public Boolean getK_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh();

	/**
	 * Unlike the XsDecimal getters, this setter and its getter declare no exceptions. The Boolean
	 * parameter accepts null as well as true and false.
	 */
	public void setK_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh(
			Boolean refresh);

	/**
	 * Takes no arguments and returns nothing, so any effect an implementation has must be on the
	 * context's own state. Callers read the outcome through the matching no-argument getter, not
	 * from this call.
	 */
	public void refreshK_Reject_Request_Ratio_In_WY() throws OMRuntimeException;

	/**
	 * Returns the KPI value itself, as distinct from the Target and range bound getters that
	 * follow. Because XsDecimal is a reference type, an implementation may return null, so callers
	 * doing arithmetic on the result should check for it.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_WY()
			throws OMRuntimeException;

	/**
	 * The trailing number is part of the method name. Implementers and callers must spell it
	 * exactly, since an interface method is matched by full name and parameter list.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_WY_Target_271()
			throws OMRuntimeException;

	/**
	 * In the WY ratio group the ranges are declared in the order Attention, Warning, Acceptable.
	 * The total-count groups below use Acceptable, Warning, Attention instead. Declaration order
	 * in an interface has no effect on behaviour.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_WY_KR_Attention_1610_KS_StartValue_805()
			throws OMRuntimeException;

	public XsDecimal getK_Reject_Request_Ratio_In_WY_KR_Attention_1610_ES_EndValue_805()
			throws OMRuntimeException;

	/**
	 * The Warning pair shares the trailing 806, one above the Attention pair's 805. That pairing
	 * by number is how a start getter is matched to its end getter.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_WY_KR_Warning_1612_KS_StartValue_806()
			throws OMRuntimeException;

	public XsDecimal getK_Reject_Request_Ratio_In_WY_KR_Warning_1612_ES_EndValue_806()
			throws OMRuntimeException;

	/**
	 * The Acceptable pair closes the WY ratio ranges with the trailing 807.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_WY_KR_Acceptable_1614_KS_StartValue_807()
			throws OMRuntimeException;

	public XsDecimal getK_Reject_Request_Ratio_In_WY_KR_Acceptable_1614_ES_EndValue_807()
			throws OMRuntimeException;

	/**
	 * The needs-refresh getter and setter for WY mirror the WI pair above, with the same nullable
	 * Boolean type.
	 */
	public Boolean getK_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh();

	public void setK_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh(
			Boolean refresh);

	/**
	 * From here the groups for WI through FL repeat one layout: refresh, value, Target, the
	 * Acceptable, Warning and Attention start and end pairs, then the flag getter and setter.
	 * Adding a member to this layout means adding it to every implementing class as well.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_WI()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_WI()
			throws OMRuntimeException;

	/**
	 * For WI the Target getter carries 272, one above the WY Target's 271, and the Target numbers
	 * continue rising by one per group down to ID.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_WI_Target_272()
			throws OMRuntimeException;

	/**
	 * The range indexes in a group sit two apart while the trailing numbers sit one apart. For WI
	 * these are 1616, 1618 and 1620 against 808, 809 and 810, which helps locate a given pair when
	 * searching.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_WI_KR_Acceptable_1616_KS_StartValue_808()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_WI_KR_Acceptable_1616_ES_EndValue_808()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_WI_KR_Warning_1618_KS_StartValue_809()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_WI_KR_Warning_1618_ES_EndValue_809()
			throws OMRuntimeException;

	/**
	 * For WI the Attention pair carries 1620 and 810, closing the three ranges of this group.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_WI_KR_Attention_1620_KS_StartValue_810()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_WI_KR_Attention_1620_ES_EndValue_810()
			throws OMRuntimeException;

	/**
	 * The flag pair for the WI total-count group is declared separately from the flag pair of the
	 * WI ratio group, so an implementation can hold the two flags independently.
	 */
	public Boolean getK_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh();

	public void setK_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh(
			Boolean refresh);

	/**
	 * The AL group follows the shared layout, with Target 273 and range pairs 811 to 813.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_AL()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AL()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AL_Target_273()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AL_KR_Acceptable_1622_KS_StartValue_811()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AL_KR_Acceptable_1622_ES_EndValue_811()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AL_KR_Warning_1624_KS_StartValue_812()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AL_KR_Warning_1624_ES_EndValue_812()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AL_KR_Attention_1626_KS_StartValue_813()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AL_KR_Attention_1626_ES_EndValue_813()
			throws OMRuntimeException;

	public Boolean getK_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh();

	public void setK_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh(
			Boolean refresh);

	/**
	 * The AK group follows the shared layout, with Target 274 and range pairs 814 to 816.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_AK()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AK()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AK_Target_274()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AK_KR_Acceptable_1628_KS_StartValue_814()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AK_KR_Acceptable_1628_ES_EndValue_814()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AK_KR_Warning_1630_KS_StartValue_815()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AK_KR_Warning_1630_ES_EndValue_815()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AK_KR_Attention_1632_KS_StartValue_816()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AK_KR_Attention_1632_ES_EndValue_816()
			throws OMRuntimeException;

	public Boolean getK_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh();

	public void setK_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh(
			Boolean refresh);

	/**
	 * The AZ group follows the shared layout, with Target 275 and range pairs 817 to 819.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_AZ()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AZ()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AZ_Target_275()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AZ_KR_Acceptable_1634_KS_StartValue_817()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AZ_KR_Acceptable_1634_ES_EndValue_817()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AZ_KR_Warning_1636_KS_StartValue_818()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AZ_KR_Warning_1636_ES_EndValue_818()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AZ_KR_Attention_1638_KS_StartValue_819()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_AZ_KR_Attention_1638_ES_EndValue_819()
			throws OMRuntimeException;

	public Boolean getK_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh();

	public void setK_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh(
			Boolean refresh);

	/**
	 * The NC group follows the shared layout, with Target 276 and range pairs 820 to 822.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_NC()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_NC()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_NC_Target_276()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_NC_KR_Acceptable_1640_KS_StartValue_820()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_NC_KR_Acceptable_1640_ES_EndValue_820()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_NC_KR_Warning_1642_KS_StartValue_821()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_NC_KR_Warning_1642_ES_EndValue_821()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_NC_KR_Attention_1644_KS_StartValue_822()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_NC_KR_Attention_1644_ES_EndValue_822()
			throws OMRuntimeException;

	public Boolean getK_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh();

	public void setK_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh(
			Boolean refresh);

	/**
	 * The ND group follows the shared layout, with Target 277 and range pairs 823 to 825.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_ND()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_ND()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_ND_Target_277()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_ND_KR_Acceptable_1646_KS_StartValue_823()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_ND_KR_Acceptable_1646_ES_EndValue_823()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_ND_KR_Warning_1648_KS_StartValue_824()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_ND_KR_Warning_1648_ES_EndValue_824()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_ND_KR_Attention_1650_KS_StartValue_825()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_ND_KR_Attention_1650_ES_EndValue_825()
			throws OMRuntimeException;

	public Boolean getK_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh();

	public void setK_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh(
			Boolean refresh);

	/**
	 * The OH group follows the shared layout, with Target 278 and range pairs 826 to 828.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_OH()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OH()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OH_Target_278()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OH_KR_Acceptable_1652_KS_StartValue_826()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OH_KR_Acceptable_1652_ES_EndValue_826()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OH_KR_Warning_1654_KS_StartValue_827()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OH_KR_Warning_1654_ES_EndValue_827()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OH_KR_Attention_1656_KS_StartValue_828()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OH_KR_Attention_1656_ES_EndValue_828()
			throws OMRuntimeException;

	public Boolean getK_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh();

	public void setK_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh(
			Boolean refresh);

	/**
	 * The OK group follows the shared layout, with Target 279 and range pairs 829 to 831.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_OK()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OK()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OK_Target_279()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OK_KR_Acceptable_1658_KS_StartValue_829()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OK_KR_Acceptable_1658_ES_EndValue_829()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OK_KR_Warning_1660_KS_StartValue_830()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OK_KR_Warning_1660_ES_EndValue_830()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OK_KR_Attention_1662_KS_StartValue_831()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OK_KR_Attention_1662_ES_EndValue_831()
			throws OMRuntimeException;

	public Boolean getK_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh();

	public void setK_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh(
			Boolean refresh);

	/**
	 * The OR group follows the shared layout, with Target 280 and range pairs 832 to 834.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_OR()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OR()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OR_Target_280()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OR_KR_Acceptable_1664_KS_StartValue_832()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OR_KR_Acceptable_1664_ES_EndValue_832()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OR_KR_Warning_1666_KS_StartValue_833()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OR_KR_Warning_1666_ES_EndValue_833()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OR_KR_Attention_1668_KS_StartValue_834()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OR_KR_Attention_1668_ES_EndValue_834()
			throws OMRuntimeException;

	public Boolean getK_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh();

	public void setK_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh(
			Boolean refresh);

	/**
	 * The CT group follows the shared layout, with Target 281 and range pairs 835 to 837.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_CT()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_CT()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_CT_Target_281()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_CT_KR_Acceptable_1670_KS_StartValue_835()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_CT_KR_Acceptable_1670_ES_EndValue_835()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_CT_KR_Warning_1672_KS_StartValue_836()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_CT_KR_Warning_1672_ES_EndValue_836()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_CT_KR_Attention_1674_KS_StartValue_837()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_CT_KR_Attention_1674_ES_EndValue_837()
			throws OMRuntimeException;

	public Boolean getK_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh();

	public void setK_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh(
			Boolean refresh);

	/**
	 * The DE group follows the shared layout, with Target 282 and range pairs 838 to 840.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_DE()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_DE()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_DE_Target_282()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_DE_KR_Acceptable_1676_KS_StartValue_838()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_DE_KR_Acceptable_1676_ES_EndValue_838()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_DE_KR_Warning_1678_KS_StartValue_839()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_DE_KR_Warning_1678_ES_EndValue_839()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_DE_KR_Attention_1680_KS_StartValue_840()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_DE_KR_Attention_1680_ES_EndValue_840()
			throws OMRuntimeException;

	public Boolean getK_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh();

	public void setK_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh(
			Boolean refresh);

	/**
	 * The DC group follows the shared layout, with Target 283 and range pairs 841 to 843.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_DC()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_DC()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_DC_Target_283()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_DC_KR_Acceptable_1682_KS_StartValue_841()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_DC_KR_Acceptable_1682_ES_EndValue_841()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_DC_KR_Warning_1684_KS_StartValue_842()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_DC_KR_Warning_1684_ES_EndValue_842()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_DC_KR_Attention_1686_KS_StartValue_843()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_DC_KR_Attention_1686_ES_EndValue_843()
			throws OMRuntimeException;

	public Boolean getK_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh();

	public void setK_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh(
			Boolean refresh);

	/**
	 * The FL group follows the shared layout, with Target 284 and range pairs 844 to 846.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_FL()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_FL()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_FL_Target_284()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_FL_KR_Acceptable_1688_KS_StartValue_844()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_FL_KR_Acceptable_1688_ES_EndValue_844()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_FL_KR_Warning_1690_KS_StartValue_845()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_FL_KR_Warning_1690_ES_EndValue_845()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_FL_KR_Attention_1692_KS_StartValue_846()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_FL_KR_Attention_1692_ES_EndValue_846()
			throws OMRuntimeException;

	public Boolean getK_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh();

	public void setK_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh(
			Boolean refresh);

	/**
	 * The ID group declares refresh, value, Target 285, and the Acceptable and Warning bound pairs
	 * numbered 847 and 848.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_ID()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_ID()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_ID_Target_285()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_ID_KR_Acceptable_1694_KS_StartValue_847()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_ID_KR_Acceptable_1694_ES_EndValue_847()
			throws OMRuntimeException;

	/**
	 * The Warning start and end getters for ID share 848, following the same pairing rule as every
	 * other range in this interface.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_ID_KR_Warning_1696_KS_StartValue_848()
			throws OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_ID_KR_Warning_1696_ES_EndValue_848()
			throws OMRuntimeException;

}
