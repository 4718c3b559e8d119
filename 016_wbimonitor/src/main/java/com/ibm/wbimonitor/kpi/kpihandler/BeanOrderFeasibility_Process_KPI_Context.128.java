/*
 * Keeps a per-instance set of refresh flags, one boxed Boolean per KPI bean, and exposes each
 * through a plain getter and setter pair. Every flag starts as true, so a newly built context
 * reports every bean as needing a refresh until a caller clears it. Each getter reads only its own
 * field and each setter writes only its own field, so no accessor touches another flag and calls
 * may come in any order. Nothing in this class reads, acts on or resets a flag; callers do all of
 * that.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;

/**
 * Adds forty-six independent flags to the inherited context state, each with one getter and one
 * setter. The flags are instance fields rather than static ones, so two context objects never
 * share a value: clearing a flag on one context leaves the same flag on another context at true.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements
OrderFeasibility_Process_KPI_Context {
	// Flags telling whether each KPI bean still needs a refresh.
	private Boolean K_DigitalTV_CA_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * The Digital TV flags come in Orders and Percentage pairs for TX, MT, UT, AZ and NM, while CA
	 * has only the Percentage flag.
	 */
	private Boolean K_DigitalTV_TX_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DigitalTV_TX_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DigitalTV_MT_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DigitalTV_MT_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DigitalTV_UT_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DigitalTV_UT_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DigitalTV_AZ_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DigitalTV_AZ_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DigitalTV_NM_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DigitalTV_NM_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * These twelve flags carry no region code: DSL, VOIP, Phone and Wireless each have a
	 * received-number flag, a fulfilled-orders flag and a percentage flag, declared in a different
	 * order for each service.
	 */
	private Boolean K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_Fulfilled_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_Received_DSL_Order_NumberKpiBeanNeedsRefresh = true;
	private Boolean K_Received_VOIP_Order_NumberKpiBeanNeedsRefresh = true;
	private Boolean K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_Fulfilled_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_Received_Phone_Order_NumberKpiBeanNeedsRefresh = true;
	private Boolean K_Phone_Fulfilled_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_Received_Wireless_Order_NumberKpiBeanNeedsRefresh = true;
	private Boolean K_Wireless_Fulfilled_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh = true;
	/**
	 * DSL regional flags cover CA and TX only, each with an Orders and a Percentage flag.
	 */
	private Boolean K_DSL_CA_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_CA_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_TX_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_TX_OrdersKpiBeanNeedsRefresh = true;
	/**
	 * Phone regional flags cover TX, CA, MT, UT, AZ and NM, each with an Orders and a Percentage
	 * flag.
	 */
	private Boolean K_Phone_TX_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_Phone_TX_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_Phone_CA_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_Phone_CA_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_Phone_MT_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_Phone_MT_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_Phone_UT_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_Phone_UT_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_Phone_AZ_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_Phone_AZ_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_Phone_NM_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_Phone_NM_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * Wireless CA has both an Orders and a Percentage flag; WA, NM, AZ, MN and MO have only a
	 * Percentage flag.
	 */
	private Boolean K_Wireless_CA_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_Wireless_CA_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_Wireless_WA_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_Wireless_NM_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_Wireless_AZ_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_Wireless_MN_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_Wireless_MO_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Returns the stored reference unchanged. With the default, autoboxing of true yields
	 * Boolean.TRUE. If a caller earlier passed null to the setter, this returns null, and using
	 * that result in an if condition or with ! unboxes it and throws NullPointerException.
	 */
	public Boolean getK_DigitalTV_CA_PercentageKpiBeanNeedsRefresh() {
		return K_DigitalTV_CA_PercentageKpiBeanNeedsRefresh;
	}

	/**
	 * Overwrites the flag with no check and keeps no earlier value, so a null argument is stored
	 * as given and a later call with true raises the flag again after a false.
	 */
	public void setK_DigitalTV_CA_PercentageKpiBeanNeedsRefresh(
			Boolean newValue) {
		this.K_DigitalTV_CA_PercentageKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Reading has no side effect: two calls in a row return the same value, so a read does not
	 * consume the pending refresh, and only the matching setter clears it.
	 */
	public Boolean getK_DigitalTV_TX_OrdersKpiBeanNeedsRefresh() {
		return K_DigitalTV_TX_OrdersKpiBeanNeedsRefresh;
	}

	/**
	 * Setting the value the field already holds changes nothing, so repeated calls with the same
	 * argument are harmless.
	 */
	public void setK_DigitalTV_TX_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_DigitalTV_TX_OrdersKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Boolean objects are immutable, so the returned value cannot be used to alter this field;
	 * only the setter can change it.
	 */
	public Boolean getK_DigitalTV_TX_PercentageKpiBeanNeedsRefresh() {
		return K_DigitalTV_TX_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_DigitalTV_TX_PercentageKpiBeanNeedsRefresh(
			Boolean newValue) {
		this.K_DigitalTV_TX_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_DigitalTV_MT_OrdersKpiBeanNeedsRefresh() {
		return K_DigitalTV_MT_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_DigitalTV_MT_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_DigitalTV_MT_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_DigitalTV_MT_PercentageKpiBeanNeedsRefresh() {
		return K_DigitalTV_MT_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_DigitalTV_MT_PercentageKpiBeanNeedsRefresh(
			Boolean newValue) {
		this.K_DigitalTV_MT_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_DigitalTV_UT_OrdersKpiBeanNeedsRefresh() {
		return K_DigitalTV_UT_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_DigitalTV_UT_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_DigitalTV_UT_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_DigitalTV_UT_PercentageKpiBeanNeedsRefresh() {
		return K_DigitalTV_UT_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_DigitalTV_UT_PercentageKpiBeanNeedsRefresh(
			Boolean newValue) {
		this.K_DigitalTV_UT_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_DigitalTV_AZ_OrdersKpiBeanNeedsRefresh() {
		return K_DigitalTV_AZ_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_DigitalTV_AZ_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_DigitalTV_AZ_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_DigitalTV_AZ_PercentageKpiBeanNeedsRefresh() {
		return K_DigitalTV_AZ_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_DigitalTV_AZ_PercentageKpiBeanNeedsRefresh(
			Boolean newValue) {
		this.K_DigitalTV_AZ_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_DigitalTV_NM_OrdersKpiBeanNeedsRefresh() {
		return K_DigitalTV_NM_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_DigitalTV_NM_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_DigitalTV_NM_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_DigitalTV_NM_PercentageKpiBeanNeedsRefresh() {
		return K_DigitalTV_NM_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_DigitalTV_NM_PercentageKpiBeanNeedsRefresh(
			Boolean newValue) {
		this.K_DigitalTV_NM_PercentageKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Comparing the result with == against Boolean.TRUE works for values produced by autoboxing or
	 * Boolean.valueOf, but a Boolean made with its constructor is a distinct object. Unboxing with
	 * booleanValue() or calling equals gives the right answer in both cases.
	 */
	public Boolean getK_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh() {
		return K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh(
			Boolean newValue) {
		this.K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_DSL_Fulfilled_OrdersKpiBeanNeedsRefresh() {
		return K_DSL_Fulfilled_OrdersKpiBeanNeedsRefresh;
	}

	/**
	 * Passing a primitive false here autoboxes it to Boolean.FALSE, so the field then holds the
	 * shared cached instance.
	 */
	public void setK_DSL_Fulfilled_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_DSL_Fulfilled_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Received_DSL_Order_NumberKpiBeanNeedsRefresh() {
		return K_Received_DSL_Order_NumberKpiBeanNeedsRefresh;
	}

	public void setK_Received_DSL_Order_NumberKpiBeanNeedsRefresh(
			Boolean newValue) {
		this.K_Received_DSL_Order_NumberKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Received_VOIP_Order_NumberKpiBeanNeedsRefresh() {
		return K_Received_VOIP_Order_NumberKpiBeanNeedsRefresh;
	}

	public void setK_Received_VOIP_Order_NumberKpiBeanNeedsRefresh(
			Boolean newValue) {
		this.K_Received_VOIP_Order_NumberKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh() {
		return K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh(
			Boolean newValue) {
		this.K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_Fulfilled_OrdersKpiBeanNeedsRefresh() {
		return K_VOIP_Fulfilled_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_Fulfilled_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_Fulfilled_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Received_Phone_Order_NumberKpiBeanNeedsRefresh() {
		return K_Received_Phone_Order_NumberKpiBeanNeedsRefresh;
	}

	public void setK_Received_Phone_Order_NumberKpiBeanNeedsRefresh(
			Boolean newValue) {
		this.K_Received_Phone_Order_NumberKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Phone_Fulfilled_OrdersKpiBeanNeedsRefresh() {
		return K_Phone_Fulfilled_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Phone_Fulfilled_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Phone_Fulfilled_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh() {
		return K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh(
			Boolean newValue) {
		this.K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Received_Wireless_Order_NumberKpiBeanNeedsRefresh() {
		return K_Received_Wireless_Order_NumberKpiBeanNeedsRefresh;
	}

	public void setK_Received_Wireless_Order_NumberKpiBeanNeedsRefresh(
			Boolean newValue) {
		this.K_Received_Wireless_Order_NumberKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Wireless_Fulfilled_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_Fulfilled_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Wireless_Fulfilled_OrdersKpiBeanNeedsRefresh(
			Boolean newValue) {
		this.K_Wireless_Fulfilled_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh() {
		return K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh(
			Boolean newValue) {
		this.K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Example: on a fresh instance this returns true; after
	 * setK_DSL_CA_OrdersKpiBeanNeedsRefresh(false) it returns false, while
	 * getK_DSL_CA_PercentageKpiBeanNeedsRefresh still returns true because the two fields share
	 * nothing.
	 */
	public Boolean getK_DSL_CA_OrdersKpiBeanNeedsRefresh() {
		return K_DSL_CA_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_DSL_CA_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_DSL_CA_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_DSL_CA_PercentageKpiBeanNeedsRefresh() {
		return K_DSL_CA_PercentageKpiBeanNeedsRefresh;
	}

	/**
	 * Clearing this regional DSL flag leaves the ungrouped DSL flags, such as the
	 * percentage-of-fulfilled one, untouched; each flag must be set on its own.
	 */
	public void setK_DSL_CA_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_DSL_CA_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_DSL_TX_PercentageKpiBeanNeedsRefresh() {
		return K_DSL_TX_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_DSL_TX_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_DSL_TX_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_DSL_TX_OrdersKpiBeanNeedsRefresh() {
		return K_DSL_TX_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_DSL_TX_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_DSL_TX_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Phone_TX_PercentageKpiBeanNeedsRefresh() {
		return K_Phone_TX_PercentageKpiBeanNeedsRefresh;
	}

	/**
	 * Like every setter here, this updates only the TX Phone percentage flag, so the TX Phone
	 * orders flag keeps whatever value it had.
	 */
	public void setK_Phone_TX_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Phone_TX_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Phone_TX_OrdersKpiBeanNeedsRefresh() {
		return K_Phone_TX_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Phone_TX_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Phone_TX_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Phone_CA_PercentageKpiBeanNeedsRefresh() {
		return K_Phone_CA_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_Phone_CA_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Phone_CA_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Phone_CA_OrdersKpiBeanNeedsRefresh() {
		return K_Phone_CA_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Phone_CA_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Phone_CA_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Phone_MT_OrdersKpiBeanNeedsRefresh() {
		return K_Phone_MT_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Phone_MT_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Phone_MT_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Phone_MT_PercentageKpiBeanNeedsRefresh() {
		return K_Phone_MT_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_Phone_MT_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Phone_MT_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Phone_UT_OrdersKpiBeanNeedsRefresh() {
		return K_Phone_UT_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Phone_UT_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Phone_UT_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Phone_UT_PercentageKpiBeanNeedsRefresh() {
		return K_Phone_UT_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_Phone_UT_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Phone_UT_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Phone_AZ_OrdersKpiBeanNeedsRefresh() {
		return K_Phone_AZ_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Phone_AZ_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Phone_AZ_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Phone_AZ_PercentageKpiBeanNeedsRefresh() {
		return K_Phone_AZ_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_Phone_AZ_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Phone_AZ_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Phone_NM_OrdersKpiBeanNeedsRefresh() {
		return K_Phone_NM_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Phone_NM_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Phone_NM_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Phone_NM_PercentageKpiBeanNeedsRefresh() {
		return K_Phone_NM_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_Phone_NM_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Phone_NM_PercentageKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * This getter and the one for the CA percentage flag are the only Wireless regional accessors
	 * that come as an Orders and Percentage pair.
	 */
	public Boolean getK_Wireless_CA_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_CA_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Wireless_CA_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Wireless_CA_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Wireless_CA_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_CA_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_Wireless_CA_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Wireless_CA_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Wireless_WA_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_WA_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_Wireless_WA_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Wireless_WA_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Wireless_NM_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_NM_PercentageKpiBeanNeedsRefresh;
	}

	/**
	 * Worked case: a call with null, then a call to the matching getter, returns null rather than
	 * true or false, so any caller that unboxes the result must treat null apart.
	 */
	public void setK_Wireless_NM_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Wireless_NM_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Wireless_AZ_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_AZ_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_Wireless_AZ_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Wireless_AZ_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Wireless_MN_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_MN_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_Wireless_MN_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Wireless_MN_PercentageKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Like its siblings, this getter returns whatever the setter last stored, or true if the
	 * setter has never been called on this instance.
	 */
	public Boolean getK_Wireless_MO_PercentageKpiBeanNeedsRefresh() {
		return K_Wireless_MO_PercentageKpiBeanNeedsRefresh;
	}

	/**
	 * This is the last accessor pair. Nothing in the class walks the flags generically, so a new
	 * flag needs its own field set to true and its own get and set methods written in this same
	 * shape.
	 */
	public void setK_Wireless_MO_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Wireless_MO_PercentageKpiBeanNeedsRefresh = newValue;
	}
	
}
