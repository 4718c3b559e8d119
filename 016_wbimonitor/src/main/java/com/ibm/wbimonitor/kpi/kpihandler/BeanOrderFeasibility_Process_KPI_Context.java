/*
 * Declares one context class that keeps a per-instance cache of KPI beans, alongside whatever
 * state it inherits from its base context and the interface it implements. Each KPI gets two
 * fields: a KpiBean reference that starts null and a Boolean flag that starts true. A newly built
 * instance therefore holds no loaded bean and marks every entry as stale. Next to the cache sit a
 * persistence manager and a KPI access object, both null until assigned, plus logging support tied
 * to one fixed category name. The KPIs cover overall, combined and total order figures, fulfilled,
 * received and percentage figures per service, and order and percentage figures per region code
 * for the VOIP and DigitalTV services.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import java.util.logging.Logger;

/**
 * Callers can hold an instance through the implemented interface type. Everything declared below
 * is per-instance state, except the serial identifier, the logger and nl, which are static and
 * shared by all instances.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {
	/**
	 * Java serialization compares this fixed value against the one stored with a serialized
	 * instance when the class is serializable. Keeping it unchanged lets objects written before a
	 * recompile be read back afterwards, while changing it makes such stored objects unreadable by
	 * this class.
	 */
	public static final long serialVersionUID = 610L;
	/**
	 * This runs per instance at construction and asks the runtime class, not the declaring class.
	 * A subclass instance would therefore record the subclass name here.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * This holds the same category string that is passed to getLogger below, with a trailing colon
	 * appended, so it cannot itself be used to look that logger up. It is neither static nor
	 * final, so each instance carries its own copy, and any code in this class can reassign it.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * The two-argument getLogger binds the logger to the named resource bundle, which supplies
	 * localized message text. If that bundle cannot be found, or a logger of this name already
	 * exists with a different bundle, getLogger throws. Because this is a static initializer, that
	 * failure would surface as an error during class initialization rather than at a logging call.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * This is read once, when the class is initialized, giving "\n" on Unix-like systems and
	 * "\r\n" on Windows. The field is public, static and not final, so any code can replace it,
	 * and the change is visible to every instance.
	 */
	public static String nl = System.getProperty("line.separator");
	/**
	 * This starts null and is private, so only code in this class can assign it. Any use before
	 * assignment has no manager to call.
	 */
	private MonitorPersistentManager mpm = null;
	/**
	 * This is protected rather than private, so subclasses and classes in the same package can
	 * read or replace it directly. Like the manager above, it is null until assigned.
	 */
	protected KpiAccess kpiAccess = null;
	// Cached KPI beans, each paired with a flag telling whether it must be
	// reloaded before use.
	private KpiBean K_All_Fulfilled_OrdersKpiBean = null;
	/**
	 * Each flag is a Boolean wrapper rather than a primitive, so it can also hold null. Unboxing a
	 * null flag in a condition throws NullPointerException, so every flag should stay either true
	 * or false. The initializer true autoboxes to Boolean.TRUE.
	 */
	private Boolean K_All_Fulfilled_OrdersKpiBeanNeedsRefresh = true;
	/**
	 * The VOIP entries from here on are named by a two-letter code, and most codes have both an
	 * Orders bean and a Percentage bean. The two halves of a pair are not always adjacent: several
	 * Percentage beans are declared much further down, and for one code the Percentage bean comes
	 * before the Orders bean. Search by the full name rather than relying on declaration order.
	 */
	private KpiBean K_VOIP_CA_OrdersKpiBean = null;
	private Boolean K_VOIP_CA_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_WA_OrdersKpiBean = null;
	private Boolean K_VOIP_WA_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_NM_OrdersKpiBean = null;
	private Boolean K_VOIP_NM_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_AZ_OrdersKpiBean = null;
	private Boolean K_VOIP_AZ_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_MN_OrdersKpiBean = null;
	private Boolean K_VOIP_MN_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_MO_OrdersKpiBean = null;
	private Boolean K_VOIP_MO_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_NC_OrdersKpiBean = null;
	private Boolean K_VOIP_NC_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_FL_OrdersKpiBean = null;
	private Boolean K_VOIP_FL_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_TN_OrdersKpiBean = null;
	private Boolean K_VOIP_TN_OrdersKpiBeanNeedsRefresh = true;
	/**
	 * From here onward, the Orders and Percentage beans for a code are mostly declared back to
	 * back, each followed by its own flag. Staleness is therefore tracked per KPI and never for
	 * the whole context.
	 */
	private KpiBean K_VOIP_TN_PercentageKpiBean = null;
	private Boolean K_VOIP_TN_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_WI_OrdersKpiBean = null;
	private Boolean K_VOIP_WI_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_WI_PercentageKpiBean = null;
	private Boolean K_VOIP_WI_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_WV_OrdersKpiBean = null;
	private Boolean K_VOIP_WV_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_WV_PercentageKpiBean = null;
	private Boolean K_VOIP_WV_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_VA_OrdersKpiBean = null;
	private Boolean K_VOIP_VA_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_VA_PercentageKpiBean = null;
	private Boolean K_VOIP_VA_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_VT_OrdersKpiBean = null;
	private Boolean K_VOIP_VT_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_VT_PercentageKpiBean = null;
	private Boolean K_VOIP_VT_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_SD_OrdersKpiBean = null;
	private Boolean K_VOIP_SD_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_SD_PercentageKpiBean = null;
	private Boolean K_VOIP_SD_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_SC_OrdersKpiBean = null;
	private Boolean K_VOIP_SC_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_SC_PercentageKpiBean = null;
	private Boolean K_VOIP_SC_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_RI_OrdersKpiBean = null;
	private Boolean K_VOIP_RI_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_RI_PercentageKpiBean = null;
	private Boolean K_VOIP_RI_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_PA_OrdersKpiBean = null;
	private Boolean K_VOIP_PA_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_PA_PercentageKpiBean = null;
	private Boolean K_VOIP_PA_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_OK_OrdersKpiBean = null;
	private Boolean K_VOIP_OK_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_OK_PercentageKpiBean = null;
	private Boolean K_VOIP_OK_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_OH_OrdersKpiBean = null;
	private Boolean K_VOIP_OH_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_OH_PercentageKpiBean = null;
	private Boolean K_VOIP_OH_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_NJ_OrdersKpiBean = null;
	private Boolean K_VOIP_NJ_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_NJ_PercentageKpiBean = null;
	private Boolean K_VOIP_NJ_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_NH_OrdersKpiBean = null;
	private Boolean K_VOIP_NH_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_NH_PercentageKpiBean = null;
	private Boolean K_VOIP_NH_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_NE_OrdersKpiBean = null;
	private Boolean K_VOIP_NE_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_NE_PercentageKpiBean = null;
	private Boolean K_VOIP_NE_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_MS_OrdersKpiBean = null;
	private Boolean K_VOIP_MS_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_MS_PercentageKpiBean = null;
	private Boolean K_VOIP_MS_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_MI_OrdersKpiBean = null;
	private Boolean K_VOIP_MI_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_MI_PercentageKpiBean = null;
	private Boolean K_VOIP_MI_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_MA_OrdersKpiBean = null;
	private Boolean K_VOIP_MA_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_MA_PercentageKpiBean = null;
	private Boolean K_VOIP_MA_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_MD_OrdersKpiBean = null;
	private Boolean K_VOIP_MD_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_MD_PercentageKpiBean = null;
	private Boolean K_VOIP_MD_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_ME_OrdersKpiBean = null;
	private Boolean K_VOIP_ME_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_ME_PercentageKpiBean = null;
	private Boolean K_VOIP_ME_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_LA_OrdersKpiBean = null;
	private Boolean K_VOIP_LA_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_LA_PercentageKpiBean = null;
	private Boolean K_VOIP_LA_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_KY_OrdersKpiBean = null;
	private Boolean K_VOIP_KY_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_KY_PercentageKpiBean = null;
	private Boolean K_VOIP_KY_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_KS_OrdersKpiBean = null;
	private Boolean K_VOIP_KS_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_KS_PercentageKpiBean = null;
	private Boolean K_VOIP_KS_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_IA_OrdersKpiBean = null;
	private Boolean K_VOIP_IA_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_IA_PercentageKpiBean = null;
	private Boolean K_VOIP_IA_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_IN_OrdersKpiBean = null;
	private Boolean K_VOIP_IN_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_IN_PercentageKpiBean = null;
	private Boolean K_VOIP_IN_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_IL_OrdersKpiBean = null;
	private Boolean K_VOIP_IL_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_IL_PercentageKpiBean = null;
	private Boolean K_VOIP_IL_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_HI_OrdersKpiBean = null;
	private Boolean K_VOIP_HI_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_HI_PercentageKpiBean = null;
	private Boolean K_VOIP_HI_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_GA_OrdersKpiBean = null;
	private Boolean K_VOIP_GA_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_GA_PercentageKpiBean = null;
	private Boolean K_VOIP_GA_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_DC_OrdersKpiBean = null;
	private Boolean K_VOIP_DC_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_DC_PercentageKpiBean = null;
	private Boolean K_VOIP_DC_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_DE_OrdersKpiBean = null;
	private Boolean K_VOIP_DE_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_DE_PercentageKpiBean = null;
	private Boolean K_VOIP_DE_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_CT_OrdersKpiBean = null;
	private Boolean K_VOIP_CT_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_CT_PercentageKpiBean = null;
	private Boolean K_VOIP_CT_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * When adding a new code, declare both fields with the same initial values, null and true.
	 * This keeps the new entry in the same unloaded, stale starting state as every existing one.
	 */
	private KpiBean K_VOIP_AK_OrdersKpiBean = null;
	private Boolean K_VOIP_AK_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_AK_PercentageKpiBean = null;
	private Boolean K_VOIP_AK_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_AL_OrdersKpiBean = null;
	private Boolean K_VOIP_AL_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_AL_PercentageKpiBean = null;
	private Boolean K_VOIP_AL_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_ND_OrdersKpiBean = null;
	private Boolean K_VOIP_ND_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_ND_PercentageKpiBean = null;
	private Boolean K_VOIP_ND_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_CO_OrdersKpiBean = null;
	private Boolean K_VOIP_CO_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_CO_PercentageKpiBean = null;
	private Boolean K_VOIP_CO_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_WY_OrdersKpiBean = null;
	private Boolean K_VOIP_WY_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_WY_PercentageKpiBean = null;
	private Boolean K_VOIP_WY_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_MT_OrdersKpiBean = null;
	private Boolean K_VOIP_MT_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_MT_PercentageKpiBean = null;
	private Boolean K_VOIP_MT_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_UT_OrdersKpiBean = null;
	private Boolean K_VOIP_UT_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_UT_PercentageKpiBean = null;
	private Boolean K_VOIP_UT_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_OR_OrdersKpiBean = null;
	private Boolean K_VOIP_OR_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_OR_PercentageKpiBean = null;
	private Boolean K_VOIP_OR_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_ID_OrdersKpiBean = null;
	private Boolean K_VOIP_ID_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_ID_PercentageKpiBean = null;
	private Boolean K_VOIP_ID_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_NV_OrdersKpiBean = null;
	private Boolean K_VOIP_NV_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_NV_PercentageKpiBean = null;
	private Boolean K_VOIP_NV_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * These Percentage beans belong to codes whose Orders beans are declared near the top of the
	 * list. They are separate fields with separate flags, so marking one half of a pair stale has
	 * no effect on the other half.
	 */
	private KpiBean K_VOIP_CA_PercentageKpiBean = null;
	private Boolean K_VOIP_CA_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_NM_PercentageKpiBean = null;
	private Boolean K_VOIP_NM_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_WA_PercentageKpiBean = null;
	private Boolean K_VOIP_WA_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_AZ_PercentageKpiBean = null;
	private Boolean K_VOIP_AZ_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_NC_PercentageKpiBean = null;
	private Boolean K_VOIP_NC_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_FL_PercentageKpiBean = null;
	private Boolean K_VOIP_FL_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_MO_PercentageKpiBean = null;
	private Boolean K_VOIP_MO_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_MN_PercentageKpiBean = null;
	private Boolean K_VOIP_MN_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * Unlike the codes just above, this code has its Orders and Percentage beans declared together
	 * here.
	 */
	private KpiBean K_VOIP_NY_OrdersKpiBean = null;
	private Boolean K_VOIP_NY_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_NY_PercentageKpiBean = null;
	private Boolean K_VOIP_NY_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * For this code the Percentage bean is declared before its Orders bean, which is the reverse
	 * of the usual order.
	 */
	private KpiBean K_VOIP_TX_PercentageKpiBean = null;
	private Boolean K_VOIP_TX_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_TX_OrdersKpiBean = null;
	private Boolean K_VOIP_TX_OrdersKpiBeanNeedsRefresh = true;
	/**
	 * From here on, the entries are aggregate and per-service figures rather than per-code VOIP
	 * figures. They follow the same rule of a null bean paired with a true flag.
	 */
	private KpiBean K_Combined_Fulfilled_OrdersKpiBean = null;
	private Boolean K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_OrdersKpiBean = null;
	private Boolean K_Total_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_DigitalTV_Fulfilled_OrdersKpiBean = null;
	private Boolean K_DigitalTV_Fulfilled_OrdersKpiBeanNeedsRefresh = true;
	/**
	 * For each service, a percentage bean sits beside a fulfilled-orders bean and a
	 * received-order-number bean. All three are cached independently, so one can be stale while
	 * the others are loaded.
	 */
	private KpiBean K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean = null;
	private Boolean K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_Received_DigitalTV_Order_NumberKpiBean = null;
	private Boolean K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh = true;
	/**
	 * The DigitalTV service has its own per-code pairs, separate from the VOIP pairs above even
	 * where the same two-letter code appears in both. The fields are distinct, so caching or
	 * refreshing a VOIP entry never touches the DigitalTV entry with the same code.
	 */
	private KpiBean K_DigitalTV_CA_OrdersKpiBean = null;
	private Boolean K_DigitalTV_CA_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_DigitalTV_CA_PercentageKpiBean = null;
	private Boolean K_DigitalTV_CA_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_DigitalTV_TX_OrdersKpiBean = null;
	private Boolean K_DigitalTV_TX_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_DigitalTV_TX_PercentageKpiBean = null;
	private Boolean K_DigitalTV_TX_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_DigitalTV_MT_OrdersKpiBean = null;
	private Boolean K_DigitalTV_MT_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_DigitalTV_MT_PercentageKpiBean = null;
	private Boolean K_DigitalTV_MT_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_DigitalTV_UT_OrdersKpiBean = null;
	private Boolean K_DigitalTV_UT_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_DigitalTV_UT_PercentageKpiBean = null;
	private Boolean K_DigitalTV_UT_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_DigitalTV_AZ_OrdersKpiBean = null;
	private Boolean K_DigitalTV_AZ_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_DigitalTV_AZ_PercentageKpiBean = null;
	private Boolean K_DigitalTV_AZ_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_DigitalTV_NM_OrdersKpiBean = null;
	private Boolean K_DigitalTV_NM_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_DigitalTV_NM_PercentageKpiBean = null;
	private Boolean K_DigitalTV_NM_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * The DSL group declares its percentage bean first, then the fulfilled-orders bean, then the
	 * received-order-number bean. That order differs from the DigitalTV group above.
	 */
	private KpiBean K_Percentage_Of_Fulfilled_DSL_OrdersKpiBean = null;
	private Boolean K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_DSL_Fulfilled_OrdersKpiBean = null;
	private Boolean K_DSL_Fulfilled_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_Received_DSL_Order_NumberKpiBean = null;
	private Boolean K_Received_DSL_Order_NumberKpiBeanNeedsRefresh = true;
	/**
	 * The VOIP service-wide figures start here, separate from the per-code VOIP beans declared
	 * earlier.
	 */
	private KpiBean K_Received_VOIP_Order_NumberKpiBean = null;
	private Boolean K_Received_VOIP_Order_NumberKpiBeanNeedsRefresh = true;
	private KpiBean K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean = null;
	private Boolean K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_Fulfilled_OrdersKpiBean = null;
	private Boolean K_VOIP_Fulfilled_OrdersKpiBeanNeedsRefresh = true;
	/**
	 * The Phone group opens with its received-order-number bean and ends with its percentage bean.
	 * This last flag, like all the others, starts true.
	 */
	private KpiBean K_Received_Phone_Order_NumberKpiBean = null;
	private Boolean K_Received_Phone_Order_NumberKpiBeanNeedsRefresh = true;
	private KpiBean K_Phone_Fulfilled_OrdersKpiBean = null;
	private Boolean K_Phone_Fulfilled_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_Percentage_Of_Fulfilled_Phone_OrdersKpiBean = null;
	private Boolean K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh = true;

}
