/*
 * Holds a per-context cache of KpiBean objects, each kept next to a Boolean flag that marks it as
 * needing a refresh, in Orders and Percentage variants keyed by a two-letter code in the field
 * name. Every flag starts true and every bean starts null, so a new context holds no cached bean
 * and marks each one stale. Only private fields are declared here, so any reading or writing of
 * them goes through members of this class reached via BaseBeanOrderFeasibility_Process_KPI_Context
 * or the OrderFeasibility_Process_KPI_Context type.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;

/**
 * Cached KPI bean fields and their refresh flags for the per-state orders and
 * percentage KPIs.
 */
public class BeanOrderFeasibility_Process_KPI_Context
    extends BaseBeanOrderFeasibility_Process_KPI_Context
    implements OrderFeasibility_Process_KPI_Context {

    /**
     * The flag is a boxed Boolean, not a primitive boolean, so it can hold null as well as true or
     * false. Unboxing a null Boolean in a condition or a negation throws NullPointerException, so
     * giving the flag a real value keeps such a test working. The initializer autoboxes true to
     * Boolean.TRUE.
     */
    private Boolean K_DSL_WV_OrdersKpiBeanNeedsRefresh = true;
    /**
     * Starts null and stays null until a bean is assigned. With the flag still true, a null here
     * is the cache's empty state, not a KPI with no value, so a reader must check for null before
     * calling into the bean.
     */
    private KpiBean K_DSL_WV_OrdersKpiBean = null;

    /**
     * Orders and Percentage beans for the same code are separate fields with separate flags.
     * Marking one as stale or assigning it leaves the other unchanged, so a change that should
     * affect both must set both fields.
     */
    private Boolean K_DSL_GA_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_GA_OrdersKpiBean = null;

    /**
     * The Percentage pair follows the same pattern as the Orders pair: a stale flag and an empty
     * bean on construction.
     */
    private Boolean K_DSL_GA_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_GA_PercentageKpiBean = null;

    private Boolean K_DSL_ND_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_ND_OrdersKpiBean = null;

    private Boolean K_DSL_ND_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_ND_PercentageKpiBean = null;

    private Boolean K_DSL_WY_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_WY_OrdersKpiBean = null;

    private Boolean K_DSL_MI_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_MI_OrdersKpiBean = null;

    private Boolean K_DSL_MI_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_MI_PercentageKpiBean = null;

    private Boolean K_DSL_MA_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_MA_OrdersKpiBean = null;

    private Boolean K_DSL_MA_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_MA_PercentageKpiBean = null;

    private Boolean K_DSL_MD_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_MD_OrdersKpiBean = null;

    private Boolean K_DSL_MD_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_MD_PercentageKpiBean = null;

    private Boolean K_DSL_ME_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_ME_OrdersKpiBean = null;

    private Boolean K_DSL_ME_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_ME_PercentageKpiBean = null;

    private Boolean K_DSL_LA_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_LA_OrdersKpiBean = null;

    private Boolean K_DSL_LA_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_LA_PercentageKpiBean = null;

    private Boolean K_DSL_KY_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_KY_OrdersKpiBean = null;

    private Boolean K_DSL_KY_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_KY_PercentageKpiBean = null;

    private Boolean K_DSL_KS_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_KS_OrdersKpiBean = null;

    private Boolean K_DSL_KS_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_KS_PercentageKpiBean = null;

    private Boolean K_DSL_IA_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_IA_OrdersKpiBean = null;

    private Boolean K_DSL_IA_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_IA_PercentageKpiBean = null;

    private Boolean K_DSL_IN_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_IN_OrdersKpiBean = null;

    private Boolean K_DSL_IN_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_IN_PercentageKpiBean = null;

    private Boolean K_DSL_IL_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_IL_OrdersKpiBean = null;

    private Boolean K_DSL_IL_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_IL_PercentageKpiBean = null;

    private Boolean K_DSL_HI_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_HI_OrdersKpiBean = null;

    /**
     * The pairs are not kept in a single order by code. The NY Orders pair sits between the HI
     * Orders and HI Percentage pairs, so look up a field by its full name, not by its position,
     * when changing it.
     */
    private Boolean K_DSL_NY_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_NY_OrdersKpiBean = null;

    private Boolean K_DSL_HI_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_HI_PercentageKpiBean = null;

    private Boolean K_DSL_WI_PercentageKpiBeanNeedsRefresh = true;

    private Boolean K_DSL_WY_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_WY_PercentageKpiBean = null;

    /**
     * WA, NM, MO, MN and NC appear in this file only with a Percentage pair and have no Orders
     * fields. Code that builds a field name from a code plus "Orders" has no such field here for
     * these codes.
     */
    private Boolean K_DSL_WA_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_WA_PercentageKpiBean = null;

    private Boolean K_DSL_NM_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_NM_PercentageKpiBean = null;

    private Boolean K_DSL_MO_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_MO_PercentageKpiBean = null;

    private Boolean K_DSL_MN_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_MN_PercentageKpiBean = null;

    private Boolean K_DSL_NC_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_NC_PercentageKpiBean = null;

    /**
     * From here the fields return to matched pairs, each code with an Orders flag and bean
     * followed by a Percentage flag and bean. New codes can follow this layout.
     */
    private Boolean K_DSL_MT_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_MT_OrdersKpiBean = null;

    private Boolean K_DSL_MT_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_MT_PercentageKpiBean = null;

    private Boolean K_DSL_UT_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_UT_OrdersKpiBean = null;

    private Boolean K_DSL_UT_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_UT_PercentageKpiBean = null;

    private Boolean K_DSL_OR_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_OR_OrdersKpiBean = null;

    private Boolean K_DSL_OR_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_OR_PercentageKpiBean = null;

    private Boolean K_DSL_ID_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_ID_OrdersKpiBean = null;

    private Boolean K_DSL_ID_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_ID_PercentageKpiBean = null;

    private Boolean K_DSL_NV_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_NV_OrdersKpiBean = null;

    private Boolean K_DSL_NV_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_NV_PercentageKpiBean = null;

    private Boolean K_DSL_WV_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_WV_PercentageKpiBean = null;

    private Boolean K_DSL_VA_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_VA_OrdersKpiBean = null;

    private Boolean K_DSL_VA_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_VA_PercentageKpiBean = null;

    private Boolean K_DSL_VT_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_VT_OrdersKpiBean = null;

    private Boolean K_DSL_VT_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_VT_PercentageKpiBean = null;

    private Boolean K_DSL_SD_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_SD_OrdersKpiBean = null;

    private Boolean K_DSL_SD_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_SD_PercentageKpiBean = null;

    private Boolean K_DSL_SC_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_SC_OrdersKpiBean = null;

    private Boolean K_DSL_SC_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_SC_PercentageKpiBean = null;

    private Boolean K_DSL_RI_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_RI_OrdersKpiBean = null;

    private Boolean K_DSL_RI_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_RI_PercentageKpiBean = null;

    private Boolean K_DSL_PA_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_PA_OrdersKpiBean = null;

    private Boolean K_DSL_PA_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_PA_PercentageKpiBean = null;

    private Boolean K_DSL_OK_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_OK_OrdersKpiBean = null;

    private Boolean K_DSL_OK_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_OK_PercentageKpiBean = null;

    private Boolean K_DSL_OH_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_OH_OrdersKpiBean = null;

    private Boolean K_DSL_OH_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_OH_PercentageKpiBean = null;

    private Boolean K_DSL_NJ_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_NJ_OrdersKpiBean = null;

    private Boolean K_DSL_NJ_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_NJ_PercentageKpiBean = null;

    private Boolean K_DSL_NH_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_NH_OrdersKpiBean = null;

    private Boolean K_DSL_NH_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_NH_PercentageKpiBean = null;

    private Boolean K_DSL_NE_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_NE_OrdersKpiBean = null;

    private Boolean K_DSL_NE_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_NE_PercentageKpiBean = null;

    private Boolean K_DSL_MS_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_MS_OrdersKpiBean = null;

    private Boolean K_DSL_MS_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_MS_PercentageKpiBean = null;

    /**
     * FL, CO, CT, DC and AZ start with their Percentage pairs. Of these, FL and AZ get Orders
     * pairs further down, while CO, CT and DC have none in this file.
     */
    private Boolean K_DSL_FL_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_FL_PercentageKpiBean = null;

    private Boolean K_DSL_CO_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_CO_PercentageKpiBean = null;

    private Boolean K_DSL_CT_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_CT_PercentageKpiBean = null;

    private Boolean K_DSL_DC_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_DC_PercentageKpiBean = null;

    private Boolean K_DSL_AZ_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_AZ_PercentageKpiBean = null;

    /**
     * The DE, FL and AZ Orders and Percentage pairs are mixed together at the end of the class.
     * Each flag still sits directly above the bean with the same code and kind, which is the
     * pairing to keep when moving or adding a field.
     */
    private Boolean K_DSL_DE_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_DE_OrdersKpiBean = null;

    private Boolean K_DSL_FL_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_FL_OrdersKpiBean = null;

    private Boolean K_DSL_DE_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_DE_PercentageKpiBean = null;

    private Boolean K_DSL_AZ_OrdersKpiBeanNeedsRefresh = true;
    /**
     * The class body ends on this field with no constructor, so the initial values on each
     * declaration are the only setup.
     */
    private KpiBean K_DSL_AZ_OrdersKpiBean = null;}
