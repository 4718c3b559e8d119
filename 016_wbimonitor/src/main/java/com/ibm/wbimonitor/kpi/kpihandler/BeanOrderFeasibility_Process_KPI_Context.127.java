/*
 * Stores forty-seven independent Boolean flags, one for each KPI bean name, on top of whatever the
 * base context class holds, and exposes each flag through its own getter and setter. Each field is
 * declared with the literal true, which Java autoboxes to Boolean.TRUE, so a newly built instance
 * answers true from all forty-seven getters. No method reads or writes any field but its own, so
 * the flags never affect one another, and callers may set and read them in any order. Instances
 * can be passed wherever OrderFeasibility_Process_KPI_Context is expected, since the class
 * implements it.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;

/**
 * No constructor is declared, so Java supplies the implicit no-argument one; it runs the
 * superclass constructor first and then the field initialisers below, which is why every flag is
 * already true once construction returns.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context
        implements OrderFeasibility_Process_KPI_Context

{
    // Flags telling whether each KPI bean has to be refreshed; every one starts as true.
	private Boolean K_VOIP_HI_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * The Orders and Percentage flags for the same code are separate fields, so clearing one
	 * leaves the other as it was. For example, after setK_VOIP_GA_OrdersKpiBeanNeedsRefresh(false)
	 * on a new instance, the GA Orders getter returns false while
	 * getK_VOIP_GA_PercentageKpiBeanNeedsRefresh() still returns true.
	 */
	private Boolean K_VOIP_GA_OrdersKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_GA_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_DC_OrdersKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_DC_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_DE_OrdersKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_DE_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_CT_OrdersKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_CT_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_AK_OrdersKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_AK_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_AL_OrdersKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_AL_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_ND_OrdersKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_ND_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_CO_OrdersKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_CO_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_WY_OrdersKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_WY_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_MT_OrdersKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_MT_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_UT_OrdersKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_UT_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_OR_OrdersKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_OR_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_ID_OrdersKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_ID_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_NV_OrdersKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_NV_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * From here through MN only a Percentage flag is declared. Like HI above, these codes have no
	 * Orders flag in this class, so each one has nothing paired with it.
	 */
	private Boolean K_VOIP_CA_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_NM_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_WA_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_AZ_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_NC_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_FL_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_MO_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_MN_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * NY and TX carry both flags again. TX declares Percentage before Orders, which changes
	 * nothing, because each initialiser is the constant true and no field depends on another.
	 */
	private Boolean K_VOIP_NY_OrdersKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_NY_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_TX_PercentageKpiBeanNeedsRefresh = true;

	private Boolean K_VOIP_TX_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * The last six flags are not tied to a VOIP code, but they follow the same rule: they start
	 * true and change only through their own setter.
	 */
	private Boolean K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh = true;

	private Boolean K_Total_OrdersKpiBeanNeedsRefresh = true;

	private Boolean K_DigitalTV_Fulfilled_OrdersKpiBeanNeedsRefresh = true;

	private Boolean K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh = true;

	private Boolean K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh = true;

	/**
	 * This is the last field. The accessors below follow the same order as the fields, with the
	 * getter first and then the setter for each flag.
	 */
	private Boolean K_DigitalTV_CA_OrdersKpiBeanNeedsRefresh = true;
	    
	/**
	 * Returns the field itself, with no copy and no computation. The value is Boolean.TRUE until a
	 * setter replaces it. If null was ever passed to the setter, this returns null, and unboxing
	 * it, for example in an if condition, throws NullPointerException.
	 */
	public Boolean getK_VOIP_HI_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_HI_PercentageKpiBeanNeedsRefresh;
	}

	/**
	 * Stores the argument as given, null included, with no check and no effect on any other flag.
	 * A later call simply overwrites the earlier value, so only the most recent call counts.
	 */
	public void setK_VOIP_HI_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_HI_PercentageKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * This getter only reports what was last stored. Nothing in this class starts a refresh or
	 * clears the flag when it is read, so repeated calls return the same value until a setter
	 * runs.
	 */
	public Boolean getK_VOIP_GA_OrdersKpiBeanNeedsRefresh() {
		return K_VOIP_GA_OrdersKpiBeanNeedsRefresh;
	}

	/**
	 * Passing false changes only the GA Orders field. The GA Percentage field keeps its own value
	 * until its own setter is called.
	 */
	public void setK_VOIP_GA_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_GA_OrdersKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Reads the second GA flag. It starts true no matter what was done to the GA Orders flag.
	 */
	public Boolean getK_VOIP_GA_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_GA_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_GA_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_GA_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_DC_OrdersKpiBeanNeedsRefresh() {
		return K_VOIP_DC_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_DC_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_DC_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_DC_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_DC_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_DC_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_DC_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_DE_OrdersKpiBeanNeedsRefresh() {
		return K_VOIP_DE_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_DE_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_DE_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_DE_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_DE_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_DE_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_DE_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_CT_OrdersKpiBeanNeedsRefresh() {
		return K_VOIP_CT_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_CT_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_CT_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_CT_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_CT_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_CT_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_CT_PercentageKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * The AK pair behaves like every other Orders/Percentage pair: two fields, four accessors, and
	 * no link between them.
	 */
	public Boolean getK_VOIP_AK_OrdersKpiBeanNeedsRefresh() {
		return K_VOIP_AK_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_AK_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_AK_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_AK_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_AK_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_AK_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_AK_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_AL_OrdersKpiBeanNeedsRefresh() {
		return K_VOIP_AL_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_AL_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_AL_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_AL_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_AL_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_AL_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_AL_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_ND_OrdersKpiBeanNeedsRefresh() {
		return K_VOIP_ND_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_ND_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_ND_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_ND_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_ND_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_ND_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_ND_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_CO_OrdersKpiBeanNeedsRefresh() {
		return K_VOIP_CO_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_CO_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_CO_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_CO_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_CO_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_CO_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_CO_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_WY_OrdersKpiBeanNeedsRefresh() {
		return K_VOIP_WY_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_WY_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_WY_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_WY_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_WY_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_WY_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_WY_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_MT_OrdersKpiBeanNeedsRefresh() {
		return K_VOIP_MT_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_MT_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_MT_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_MT_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_MT_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_MT_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_MT_PercentageKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Reading UT Orders does not reset it. A caller that wants the flag cleared after acting on it
	 * has to call the matching setter itself.
	 */
	public Boolean getK_VOIP_UT_OrdersKpiBeanNeedsRefresh() {
		return K_VOIP_UT_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_UT_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_UT_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_UT_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_UT_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_UT_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_UT_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_OR_OrdersKpiBeanNeedsRefresh() {
		return K_VOIP_OR_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_OR_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_OR_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_OR_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_OR_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_OR_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_OR_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_ID_OrdersKpiBeanNeedsRefresh() {
		return K_VOIP_ID_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_ID_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_ID_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_ID_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_ID_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_ID_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_ID_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_NV_OrdersKpiBeanNeedsRefresh() {
		return K_VOIP_NV_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_NV_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_NV_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_NV_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_NV_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_NV_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_NV_PercentageKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * This CA Percentage flag is a different field from K_DigitalTV_CA_OrdersKpiBeanNeedsRefresh
	 * further down, so setting either one leaves the other unchanged.
	 */
	public Boolean getK_VOIP_CA_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_CA_PercentageKpiBeanNeedsRefresh;
	}

	/**
	 * Accepts any Boolean, including null. There is no matching Orders setter for CA under the
	 * VOIP prefix in this class.
	 */
	public void setK_VOIP_CA_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_CA_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_NM_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_NM_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_NM_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_NM_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_WA_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_WA_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_WA_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_WA_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_AZ_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_AZ_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_AZ_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_AZ_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_NC_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_NC_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_NC_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_NC_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_FL_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_FL_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_FL_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_FL_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_MO_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_MO_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_MO_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_MO_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_MN_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_MN_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_MN_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_MN_PercentageKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * NY is the only code after the Percentage-only run that again has an Orders flag read here,
	 * and a Percentage flag read by the next getter.
	 */
	public Boolean getK_VOIP_NY_OrdersKpiBeanNeedsRefresh() {
		return K_VOIP_NY_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_NY_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_NY_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_NY_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_NY_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_NY_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_NY_PercentageKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * The TX Percentage getter comes before the TX Orders getter, in declaration order. Method
	 * order in the class has no effect on what either one returns.
	 */
	public Boolean getK_VOIP_TX_PercentageKpiBeanNeedsRefresh() {
		return K_VOIP_TX_PercentageKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_TX_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_TX_PercentageKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_TX_OrdersKpiBeanNeedsRefresh() {
		return K_VOIP_TX_OrdersKpiBeanNeedsRefresh;
	}

	/**
	 * Sets only the TX Orders field. Passing a literal false stores the cached Boolean.FALSE
	 * instance through autoboxing.
	 */
	public void setK_VOIP_TX_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_VOIP_TX_OrdersKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * This combined flag is not derived from any per-code flag. Setting all forty-one VOIP flags
	 * to false still leaves this getter returning true, and setting this one to false leaves them
	 * unchanged.
	 */
	public Boolean getK_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh() {
		return K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Like the combined flag, this one is stored on its own, and no other setter writes it.
	 */
	public Boolean getK_Total_OrdersKpiBeanNeedsRefresh() {
		return K_Total_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Total_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Total_OrdersKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * This DigitalTV fulfilled flag is separate from the percentage flag two methods below.
	 * Clearing this one does not clear that one.
	 */
	public Boolean getK_DigitalTV_Fulfilled_OrdersKpiBeanNeedsRefresh() {
		return K_DigitalTV_Fulfilled_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_DigitalTV_Fulfilled_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_DigitalTV_Fulfilled_OrdersKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Returns its own field only. It is not computed from the DigitalTV fulfilled or received
	 * flags, even though all three share the DigitalTV part of their names.
	 */
	public Boolean getK_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh() {
		return K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Starts true like the rest. It changes only through
	 * setK_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh.
	 */
	public Boolean getK_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh() {
		return K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh;
	}

	public void setK_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Reads the last declared flag. Its value is independent of the VOIP CA Percentage flag above.
	 */
	public Boolean getK_DigitalTV_CA_OrdersKpiBeanNeedsRefresh() {
		return K_DigitalTV_CA_OrdersKpiBeanNeedsRefresh;
	}

	/**
	 * Last setter. Like the other forty-six, it overwrites one field, accepts null, and returns
	 * nothing, so callers cannot learn the previous value from this call.
	 */
	public void setK_DigitalTV_CA_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_DigitalTV_CA_OrdersKpiBeanNeedsRefresh = newValue;
	}

}
