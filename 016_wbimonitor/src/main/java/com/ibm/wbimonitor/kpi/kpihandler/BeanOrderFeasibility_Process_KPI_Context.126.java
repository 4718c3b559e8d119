/*
 * Keeps a fixed set of refresh flags as mutable Boolean fields, each named for an Orders or
 * Percentage KPI bean, and exposes them through plain getters and setters. Every flag starts as
 * true. No method here reads one flag in order to change another, so a flag changes only when its
 * own setter is called. The flags belong to each instance, so separate context objects never share
 * them. Apart from the initial value, the class places no rule on what a flag may hold.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;

/**
 * Adds these flags to what BaseBeanOrderFeasibility_Process_KPI_Context already holds, and lets
 * the object be passed wherever OrderFeasibility_Process_KPI_Context is expected. The fields and
 * accessors below are the only members declared here.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

	// Per-state refresh flags for the order and percentage KPI beans
	private Boolean K_VOIP_WI_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * Each code's Orders flag and Percentage flag are separate fields. After
	 * setK_VOIP_WV_OrdersKpiBeanNeedsRefresh(false), for example,
	 * getK_VOIP_WV_PercentageKpiBeanNeedsRefresh() still returns true.
	 */
	private Boolean K_VOIP_WV_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_WV_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_VA_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_VA_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_VT_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_VT_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_SD_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_SD_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_SC_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_SC_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_RI_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_RI_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_PA_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_PA_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_OK_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_OK_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_OH_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_OH_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_NJ_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_NJ_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_NH_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_NH_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_NE_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_NE_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_MS_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_MS_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_MI_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_MI_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_MA_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_MA_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_MD_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_MD_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_ME_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_ME_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_LA_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_LA_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_KY_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_KY_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_KS_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_KS_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_IA_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_IA_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_IN_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_IN_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_IL_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_IL_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_HI_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Stores the reference exactly as given, with no null check or conversion, so null is accepted
	 * and replaces the initial true. A primitive argument such as false is autoboxed to
	 * Boolean.FALSE before the call.
	 */
	public void setK_VOIP_WI_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_WI_PercentageKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Returns the stored Boolean object itself, not a copy. If null was stored, this returns null,
	 * and writing if (ctx.getK_VOIP_WV_OrdersKpiBeanNeedsRefresh()) then throws
	 * NullPointerException on unboxing. Boolean.TRUE.equals(...) treats null as false instead.
	 */
	public Boolean getK_VOIP_WV_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_WV_OrdersKpiBeanNeedsRefresh;
	}

	/**
	 * Overwrites only the WV Orders flag. Clearing or setting several flags takes one setter call
	 * for each.
	 */
	public void setK_VOIP_WV_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_WV_OrdersKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Works like the Orders getter above, for the WV Percentage field. A fresh instance returns
	 * true; after setK_VOIP_WV_PercentageKpiBeanNeedsRefresh(false) it returns false until it is
	 * set again.
	 */
	public Boolean getK_VOIP_WV_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_WV_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_WV_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_WV_PercentageKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Plain read, with no side effect: calling it any number of times leaves the VA Orders flag as
	 * it was. Reading a flag therefore never resets it.
	 */
	public Boolean getK_VOIP_VA_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_VA_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_VA_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_VA_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_VA_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_VA_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_VA_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_VA_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_VT_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_VT_OrdersKpiBeanNeedsRefresh;
	}

	/**
	 * The last value set wins. setK_VOIP_VT_OrdersKpiBeanNeedsRefresh(false) followed by
	 * setK_VOIP_VT_OrdersKpiBeanNeedsRefresh(true) leaves the getter returning true, the same as a
	 * fresh instance.
	 */
	public void setK_VOIP_VT_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_VT_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_VT_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_VT_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_VT_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_VT_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_SD_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_SD_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_SD_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_SD_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_SD_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_SD_PercentageKpiBeanNeedsRefresh;
	}

	/**
	 * Setting the same value twice is harmless: the field simply holds that value again, and
	 * nothing counts or records the calls.
	 */
	public void setK_VOIP_SD_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_SD_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_SC_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_SC_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_SC_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_SC_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_SC_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_SC_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_SC_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_SC_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_RI_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_RI_OrdersKpiBeanNeedsRefresh;
	}

	/**
	 * Autoboxed values come from Boolean.valueOf's cached instances, so after
	 * setK_VOIP_RI_OrdersKpiBeanNeedsRefresh(true) the getter's result is == Boolean.TRUE. A value
	 * passed as new Boolean(true) would hold true yet fail that == test, so equals or unboxing is
	 * the reliable comparison.
	 */
	public void setK_VOIP_RI_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_RI_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_RI_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_RI_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_RI_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_RI_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_PA_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_PA_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_PA_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_PA_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_PA_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_PA_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_PA_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_PA_PercentageKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Returns null only if null was passed to the OK Orders setter. The field's initializer and
	 * every primitive argument give a non-null value.
	 */
	public Boolean getK_VOIP_OK_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_OK_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_OK_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_OK_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_OK_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_OK_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_OK_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_OK_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_OH_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_OH_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_OH_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_OH_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_OH_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_OH_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_OH_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_OH_PercentageKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Reads only the NJ Orders field. The NJ Percentage flag, and the flags of every other code,
	 * have no effect on the result.
	 */
	public Boolean getK_VOIP_NJ_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_NJ_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_NJ_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_NJ_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_NJ_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_NJ_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_NJ_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_NJ_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_NH_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_NH_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_NH_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_NH_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_NH_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_NH_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_NH_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_NH_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_NE_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_NE_OrdersKpiBeanNeedsRefresh;
	}

	/**
	 * Assignment is a plain field write, with no validation, event or callback. Any object that
	 * holds this context sees the new value on its next read of the getter.
	 */
	public void setK_VOIP_NE_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_NE_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_NE_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_NE_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_NE_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_NE_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_MS_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_MS_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_MS_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_MS_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_MS_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_MS_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_MS_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_MS_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_MI_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_MI_OrdersKpiBeanNeedsRefresh;
	}

	/**
	 * Each value is stored as a single reference. So the state of one flag is always exactly one
	 * of true, false or null, and that is what the matching getter returns.
	 */
	public void setK_VOIP_MI_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_MI_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_MI_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_MI_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_MI_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_MI_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_MA_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_MA_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_MA_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_MA_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_MA_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_MA_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_MA_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_MA_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_MD_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_MD_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_MD_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_MD_OrdersKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Same contract as the other Percentage getters. It yields true on a fresh context, and
	 * otherwise whatever setK_VOIP_MD_PercentageKpiBeanNeedsRefresh last stored, including null.
	 */
	public Boolean getK_VOIP_MD_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_MD_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_MD_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_MD_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_ME_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_ME_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_ME_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_ME_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_ME_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_ME_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_ME_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_ME_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_LA_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_LA_OrdersKpiBeanNeedsRefresh;
	}

	/**
	 * Touches only the LA Orders field, so the LA Percentage flag keeps its own value. For
	 * example, after setK_VOIP_LA_OrdersKpiBeanNeedsRefresh(false),
	 * getK_VOIP_LA_PercentageKpiBeanNeedsRefresh() still returns true on a fresh context.
	 */
	public void setK_VOIP_LA_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_LA_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_LA_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_LA_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_LA_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_LA_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_KY_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_KY_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_KY_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_KY_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_KY_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_KY_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_KY_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_KY_PercentageKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Holds no cached or derived value. The result is the field's current content at the moment of
	 * the call.
	 */
	public Boolean getK_VOIP_KS_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_KS_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_KS_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_KS_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_KS_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_KS_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_KS_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_KS_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_IA_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_IA_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_IA_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_IA_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_IA_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_IA_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_IA_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_IA_PercentageKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Like every getter here, this never changes state. A caller that needs the flag cleared after
	 * a refresh must follow the read with setK_VOIP_IN_OrdersKpiBeanNeedsRefresh(false).
	 */
	public Boolean getK_VOIP_IN_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_IN_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_IN_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_IN_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_IN_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_IN_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_IN_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_IN_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_IL_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_IL_OrdersKpiBeanNeedsRefresh;
	}

	/**
	 * Replaces the IL Orders value outright, with no comparison against the old one. Setting false
	 * on a flag that already holds false leaves it false and has no further effect.
	 */
	public void setK_VOIP_IL_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_IL_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_IL_PercentageKpiBeanNeedsRefresh() {
		return this.K_VOIP_IL_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_IL_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_IL_PercentageKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Returns the HI Orders flag. It starts true like the others and changes only through the
	 * setter below.
	 */
	public Boolean getK_VOIP_HI_OrdersKpiBeanNeedsRefresh() {
		return this.K_VOIP_HI_OrdersKpiBeanNeedsRefresh;
	}

	/**
	 * Final setter in the class. Like the rest, it accepts any Boolean, including null, and
	 * affects no other flag.
	 */
	public void setK_VOIP_HI_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_HI_OrdersKpiBeanNeedsRefresh = newValue;
	}

}
