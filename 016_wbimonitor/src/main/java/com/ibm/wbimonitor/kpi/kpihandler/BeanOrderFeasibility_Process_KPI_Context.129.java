/*
 * Keeps a set of Boolean refresh flags for the order-feasibility process context, one for each
 * state and KPI kind (Orders or Percentage), on top of what the base context class provides. Each
 * flag starts as true when an instance is built and changes only through its own setter, and its
 * getter returns whatever was last stored. No method reads or combines another flag, so the flags
 * share no state with each other and the class needs no particular call order. Callers decide when
 * a flag is cleared or raised again.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;

/**
 * Each instance owns its own copy of every flag, so two context objects never see each other's
 * settings. Field initializers run only after the superclass constructor returns, so any read of
 * these fields made during that constructor would find null rather than true.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {
	/*
	 * Per-state "needs refresh" flags for the wireless KPI beans, each with a getter and setter.
	 */
	private java.lang.Boolean K_Wireless_NC_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * Of the 48 flags here, 27 track an Orders KPI and 21 a Percentage KPI. Every state with a
	 * Percentage flag also has an Orders flag, but not the reverse.
	 */
	private java.lang.Boolean K_Wireless_FL_PercentageKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_NY_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_TX_PercentageKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_NY_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * WA, NM, AZ, MN, MO and MD appear only with an Orders flag and have no matching Percentage
	 * flag in this class, so code that walks both kinds state by state must allow for that gap.
	 */
	private java.lang.Boolean K_Wireless_WA_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_NM_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_AZ_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_MN_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_MO_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_NC_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_FL_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_TX_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_TN_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_TN_PercentageKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_WI_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_WI_PercentageKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_WV_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_WV_PercentageKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_VA_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_VA_PercentageKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_VT_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_VT_PercentageKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_SD_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_SD_PercentageKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_SC_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_SC_PercentageKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_RI_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_RI_PercentageKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_PA_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_PA_PercentageKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_OK_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_OK_PercentageKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_OH_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_OH_PercentageKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_NJ_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_NJ_PercentageKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_NH_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_NH_PercentageKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_NE_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_NE_PercentageKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_MS_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_MS_PercentageKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_MI_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_MI_PercentageKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_MA_OrdersKpiBeanNeedsRefresh = true;
	private java.lang.Boolean K_Wireless_MA_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * Like every flag here, this one is a boxed Boolean, so besides true and false it can hold
	 * null, though only if a caller passes null to its setter.
	 */
	private java.lang.Boolean K_Wireless_MD_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Returns the stored reference unchanged. On a fresh instance that is the boxed true from the
	 * initializer. After setK_Wireless_NC_PercentageKpiBeanNeedsRefresh(false) it is false, and
	 * after a null argument it is null.
	 */
	public java.lang.Boolean getK_Wireless_NC_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_NC_PercentageKpiBeanNeedsRefresh;
	}
	/**
	 * Stores the argument without any check, so null is accepted. A caller that later writes if
	 * (getK_Wireless_NC_PercentageKpiBeanNeedsRefresh()) unboxes the value and gets a
	 * NullPointerException when it is null. A primitive boolean argument is autoboxed before the
	 * call.
	 */
	public void setK_Wireless_NC_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_NC_PercentageKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Reads only the FL Percentage flag. The FL Orders flag further down has its own pair, so
	 * after this flag is set to false on a fresh instance, the Orders getter still returns true.
	 */
	public java.lang.Boolean getK_Wireless_FL_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_FL_PercentageKpiBeanNeedsRefresh;
	}
	/**
	 * Fresh fields hold Boolean.TRUE because the literal true is boxed through Boolean.valueOf. A
	 * caller may pass any Boolean object here, though, so testing the stored value with == against
	 * Boolean.TRUE can fail where equals or booleanValue would succeed.
	 */
	public void setK_Wireless_FL_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_FL_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_NY_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_NY_OrdersKpiBeanNeedsRefresh;
	}
	/**
	 * This is a plain field write with no lock and no volatile. A value set here on one thread is
	 * guaranteed visible to a getter on another thread only if callers add their own
	 * synchronization.
	 */
	public void setK_Wireless_NY_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_NY_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_TX_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_TX_PercentageKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_TX_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_TX_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_NY_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_NY_PercentageKpiBeanNeedsRefresh;
	}
	/**
	 * Changing the NY Percentage flag leaves the NY Orders flag as it was, so clearing both takes
	 * two separate setter calls.
	 */
	public void setK_Wireless_NY_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_NY_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_WA_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_WA_OrdersKpiBeanNeedsRefresh;
	}
	/**
	 * WA has no Percentage flag here, so this Orders flag is the only WA value to maintain.
	 */
	public void setK_Wireless_WA_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_WA_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_NM_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_NM_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_NM_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_NM_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_AZ_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_AZ_OrdersKpiBeanNeedsRefresh;
	}
	/**
	 * As with WA, AZ has only this Orders flag. A state-by-state sweep that also calls a
	 * Percentage setter would find no AZ method to call.
	 */
	public void setK_Wireless_AZ_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_AZ_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_MN_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_MN_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_MN_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_MN_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_MO_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_MO_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_MO_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_MO_OrdersKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Pairs by state with the NC Percentage flag declared first, but each getter reads only its
	 * own field, so the two can disagree, for example Orders true and Percentage false.
	 */
	public java.lang.Boolean getK_Wireless_NC_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_NC_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_NC_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_NC_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_FL_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_FL_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_FL_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_FL_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_TX_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_TX_OrdersKpiBeanNeedsRefresh;
	}
	/**
	 * Setting the same value twice has no further effect, since the field is simply overwritten
	 * and no event or count is kept.
	 */
	public void setK_Wireless_TX_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_TX_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_TN_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_TN_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_TN_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_TN_OrdersKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Boolean.TRUE.equals(getK_Wireless_TN_PercentageKpiBeanNeedsRefresh()) treats a null flag as
	 * false, whereas an if on the getter's result would throw on null.
	 */
	public java.lang.Boolean getK_Wireless_TN_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_TN_PercentageKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_TN_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_TN_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_WI_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_WI_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_WI_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_WI_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_WI_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_WI_PercentageKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_WI_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_WI_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_WV_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_WV_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_WV_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_WV_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_WV_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_WV_PercentageKpiBeanNeedsRefresh;
	}
	/**
	 * Setting the flag back to true after a false restores its starting state. Nothing in this
	 * class sets it back by itself.
	 */
	public void setK_Wireless_WV_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_WV_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_VA_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_VA_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_VA_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_VA_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_VA_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_VA_PercentageKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_VA_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_VA_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_VT_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_VT_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_VT_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_VT_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_VT_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_VT_PercentageKpiBeanNeedsRefresh;
	}
	/**
	 * Each call replaces the previous value outright. The sequence set(false), get() gives false,
	 * then set(true), get() gives true, with no memory of earlier values.
	 */
	public void setK_Wireless_VT_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_VT_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_SD_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_SD_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_SD_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_SD_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_SD_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_SD_PercentageKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_SD_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_SD_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_SC_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_SC_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_SC_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_SC_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_SC_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_SC_PercentageKpiBeanNeedsRefresh;
	}
	/**
	 * Accepts the value as given. Whether false here means the SC Percentage bean was just
	 * refreshed is decided by callers, not enforced by this class.
	 */
	public void setK_Wireless_SC_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_SC_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_RI_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_RI_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_RI_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_RI_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_RI_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_RI_PercentageKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_RI_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_RI_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_PA_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_PA_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_PA_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_PA_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_PA_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_PA_PercentageKpiBeanNeedsRefresh;
	}
	/**
	 * Flags of different states never interact: clearing PA here leaves every other state's flags
	 * unchanged, including OK and OH below.
	 */
	public void setK_Wireless_PA_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_PA_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_OK_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_OK_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_OK_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_OK_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_OK_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_OK_PercentageKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_OK_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_OK_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_OH_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_OH_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_OH_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_OH_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_OH_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_OH_PercentageKpiBeanNeedsRefresh;
	}
	/**
	 * Only the OH Percentage field is written. The OH Orders setter just above must be called
	 * separately to change that flag.
	 */
	public void setK_Wireless_OH_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_OH_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_NJ_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_NJ_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_NJ_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_NJ_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_NJ_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_NJ_PercentageKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_NJ_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_NJ_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_NH_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_NH_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_NH_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_NH_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_NH_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_NH_PercentageKpiBeanNeedsRefresh;
	}
	/**
	 * Same rules as the other setters: no validation, null allowed, and no effect on the NH Orders
	 * flag.
	 */
	public void setK_Wireless_NH_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_NH_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_NE_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_NE_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_NE_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_NE_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_NE_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_NE_PercentageKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_NE_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_NE_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_MS_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_MS_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_MS_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_MS_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_MS_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_MS_PercentageKpiBeanNeedsRefresh;
	}
	/**
	 * Callers that need a consistent view across several flags, such as MS Orders and Percentage
	 * together, must read or write them under their own coordination, since each accessor stands
	 * alone.
	 */
	public void setK_Wireless_MS_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_MS_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_MI_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_MI_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_MI_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_MI_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_MI_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_MI_PercentageKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_MI_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_MI_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_MA_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_MA_OrdersKpiBeanNeedsRefresh;
	}
	public void setK_Wireless_MA_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_MA_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_MA_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_MA_PercentageKpiBeanNeedsRefresh;
	}
	/**
	 * MA has both an Orders and a Percentage flag. MD, which follows, has only an Orders flag.
	 */
	public void setK_Wireless_MA_PercentageKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_MA_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public java.lang.Boolean getK_Wireless_MD_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_MD_OrdersKpiBeanNeedsRefresh;
	}
	/**
	 * Like every setter here, it returns nothing, so a caller that needs the previous MD Orders
	 * value must read the getter before the call.
	 */
	public void setK_Wireless_MD_OrdersKpiBeanNeedsRefresh(java.lang.Boolean newValue) {
		K_Wireless_MD_OrdersKpiBeanNeedsRefresh = newValue;
	}
}
