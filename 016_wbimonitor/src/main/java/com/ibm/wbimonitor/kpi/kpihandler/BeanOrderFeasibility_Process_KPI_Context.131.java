/*
 * Holds 44 independent yes/no refresh flags, one per orders or percentage KPI bean, each named by
 * a two-letter segment. Each flag has a plain getter and setter, so callers read and clear flags
 * in any order. No method here reads one flag to change another. All instances share one constant
 * execution-information object, returned by the final method. The base class and the interface
 * this class implements supply the rest of the context's contract; nothing in this body depends on
 * calls to them.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.server.common.returninfo.KPIContextDefinitionExecutionInformation;

/*
 * Per-state "needs refresh" flags for the orders and percentage KPI beans,
 * with their getters and setters, and the execution information for this
 * KPI context.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context  {
	
	
	/**
	 * Every flag starts as true, so a newly built context reports each bean as needing a refresh
	 * until a caller sets the flag to false. The flags are Boolean objects rather than primitives,
	 * so each can also hold null. None is volatile or guarded by a lock, so a write made on one
	 * thread is not guaranteed to be visible on another without outside synchronization.
	 */
	private Boolean K_DSL_MT_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_MT_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_UT_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_UT_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_OR_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_OR_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_ID_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_ID_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_NV_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_NV_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * WV is one of the segments that has only a percentage flag and no orders flag. WV, CO, CT and
	 * DC each have just the percentage form. Adding an orders flag for one of them means adding a
	 * field and a matching getter and setter pair, since nothing builds these from a list.
	 */
	private Boolean K_DSL_WV_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_VA_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_VA_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_VT_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_VT_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_SD_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_SD_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_SC_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_SC_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_RI_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_RI_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_PA_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_PA_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_OK_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_OK_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_OH_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_OH_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_NJ_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_NJ_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_NH_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_NH_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_NE_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_NE_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_MS_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_MS_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * The declaration order of the flags has no effect on behavior, because each field is reached
	 * only through its own named accessors. FL and AZ declare their percentage flags here but
	 * their orders flags further down. CO, CT and DC declare only a percentage flag.
	 */
	private Boolean K_DSL_FL_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_CO_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_CT_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_DC_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_AZ_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * The DE, FL and AZ orders flags are declared apart from their percentage partners but
	 * otherwise follow the same pattern. Each starts true and is read and written only through its
	 * own pair of methods.
	 */
	private Boolean K_DSL_DE_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_FL_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_DE_PercentageKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_AZ_OrdersKpiBeanNeedsRefresh = true;
	
	/**
	 * Every getter returns the field's current Boolean reference unchanged. Every setter stores
	 * its argument as given, with no check. Each getter and setter pair touches exactly one field,
	 * so changing one flag never alters another. For example, clearing the MT orders flag leaves
	 * the MT percentage flag true.
	 */
	public Boolean getK_DSL_MT_OrdersKpiBeanNeedsRefresh() { return K_DSL_MT_OrdersKpiBeanNeedsRefresh; }
	/**
	 * The setter accepts any Boolean, including null. For example, after
	 * setK_DSL_MT_OrdersKpiBeanNeedsRefresh(false), the matching getter returns false. After
	 * passing null, the getter returns null, and a caller that unboxes that result, for instance
	 * in an if condition, throws a NullPointerException. Passing true marks the bean for refresh
	 * again, so a flag can be set and cleared any number of times.
	 */
	public void setK_DSL_MT_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_MT_OrdersKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_MT_PercentageKpiBeanNeedsRefresh() { return K_DSL_MT_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_MT_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_MT_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_UT_OrdersKpiBeanNeedsRefresh() { return K_DSL_UT_OrdersKpiBeanNeedsRefresh; }
	public void setK_DSL_UT_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_UT_OrdersKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_UT_PercentageKpiBeanNeedsRefresh() { return K_DSL_UT_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_UT_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_UT_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_OR_OrdersKpiBeanNeedsRefresh() { return K_DSL_OR_OrdersKpiBeanNeedsRefresh; }
	public void setK_DSL_OR_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_OR_OrdersKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_OR_PercentageKpiBeanNeedsRefresh() { return K_DSL_OR_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_OR_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_OR_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_ID_OrdersKpiBeanNeedsRefresh() { return K_DSL_ID_OrdersKpiBeanNeedsRefresh; }
	public void setK_DSL_ID_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_ID_OrdersKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_ID_PercentageKpiBeanNeedsRefresh() { return K_DSL_ID_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_ID_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_ID_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_NV_OrdersKpiBeanNeedsRefresh() { return K_DSL_NV_OrdersKpiBeanNeedsRefresh; }
	public void setK_DSL_NV_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_NV_OrdersKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_NV_PercentageKpiBeanNeedsRefresh() { return K_DSL_NV_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_NV_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_NV_PercentageKpiBeanNeedsRefresh = newValue; }

	/**
	 * These are the only accessors for WV, because no orders flag exists for that segment. A
	 * caller expecting an orders getter for WV will not find one on this class.
	 */
	public Boolean getK_DSL_WV_PercentageKpiBeanNeedsRefresh() { return K_DSL_WV_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_WV_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_WV_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_VA_OrdersKpiBeanNeedsRefresh() { return K_DSL_VA_OrdersKpiBeanNeedsRefresh; }
	public void setK_DSL_VA_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_VA_OrdersKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_VA_PercentageKpiBeanNeedsRefresh() { return K_DSL_VA_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_VA_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_VA_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_VT_OrdersKpiBeanNeedsRefresh() { return K_DSL_VT_OrdersKpiBeanNeedsRefresh; }
	public void setK_DSL_VT_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_VT_OrdersKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_VT_PercentageKpiBeanNeedsRefresh() { return K_DSL_VT_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_VT_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_VT_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_SD_OrdersKpiBeanNeedsRefresh() { return K_DSL_SD_OrdersKpiBeanNeedsRefresh; }
	public void setK_DSL_SD_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_SD_OrdersKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_SD_PercentageKpiBeanNeedsRefresh() { return K_DSL_SD_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_SD_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_SD_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_SC_OrdersKpiBeanNeedsRefresh() { return K_DSL_SC_OrdersKpiBeanNeedsRefresh; }
	public void setK_DSL_SC_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_SC_OrdersKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_SC_PercentageKpiBeanNeedsRefresh() { return K_DSL_SC_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_SC_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_SC_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_RI_OrdersKpiBeanNeedsRefresh() { return K_DSL_RI_OrdersKpiBeanNeedsRefresh; }
	public void setK_DSL_RI_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_RI_OrdersKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_RI_PercentageKpiBeanNeedsRefresh() { return K_DSL_RI_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_RI_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_RI_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_PA_OrdersKpiBeanNeedsRefresh() { return K_DSL_PA_OrdersKpiBeanNeedsRefresh; }
	public void setK_DSL_PA_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_PA_OrdersKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_PA_PercentageKpiBeanNeedsRefresh() { return K_DSL_PA_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_PA_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_PA_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_OK_OrdersKpiBeanNeedsRefresh() { return K_DSL_OK_OrdersKpiBeanNeedsRefresh; }
	public void setK_DSL_OK_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_OK_OrdersKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_OK_PercentageKpiBeanNeedsRefresh() { return K_DSL_OK_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_OK_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_OK_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_OH_OrdersKpiBeanNeedsRefresh() { return K_DSL_OH_OrdersKpiBeanNeedsRefresh; }
	public void setK_DSL_OH_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_OH_OrdersKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_OH_PercentageKpiBeanNeedsRefresh() { return K_DSL_OH_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_OH_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_OH_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_NJ_OrdersKpiBeanNeedsRefresh() { return K_DSL_NJ_OrdersKpiBeanNeedsRefresh; }
	public void setK_DSL_NJ_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_NJ_OrdersKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_NJ_PercentageKpiBeanNeedsRefresh() { return K_DSL_NJ_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_NJ_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_NJ_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_NH_OrdersKpiBeanNeedsRefresh() { return K_DSL_NH_OrdersKpiBeanNeedsRefresh; }
	public void setK_DSL_NH_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_NH_OrdersKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_NH_PercentageKpiBeanNeedsRefresh() { return K_DSL_NH_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_NH_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_NH_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_NE_OrdersKpiBeanNeedsRefresh() { return K_DSL_NE_OrdersKpiBeanNeedsRefresh; }
	public void setK_DSL_NE_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_NE_OrdersKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_NE_PercentageKpiBeanNeedsRefresh() { return K_DSL_NE_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_NE_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_NE_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_MS_OrdersKpiBeanNeedsRefresh() { return K_DSL_MS_OrdersKpiBeanNeedsRefresh; }
	public void setK_DSL_MS_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_MS_OrdersKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_MS_PercentageKpiBeanNeedsRefresh() { return K_DSL_MS_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_MS_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_MS_PercentageKpiBeanNeedsRefresh = newValue; }

	/**
	 * The FL, CO, CT, DC and AZ percentage accessors come first in this run. Their orders
	 * counterparts, where they exist, appear further down. A caller refreshing both beans for FL
	 * or AZ must therefore clear two separate flags through two separate setters.
	 */
	public Boolean getK_DSL_FL_PercentageKpiBeanNeedsRefresh() { return K_DSL_FL_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_FL_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_FL_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_CO_PercentageKpiBeanNeedsRefresh() { return K_DSL_CO_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_CO_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_CO_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_CT_PercentageKpiBeanNeedsRefresh() { return K_DSL_CT_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_CT_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_CT_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_DC_PercentageKpiBeanNeedsRefresh() { return K_DSL_DC_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_DC_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_DC_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_AZ_PercentageKpiBeanNeedsRefresh() { return K_DSL_AZ_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_AZ_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_AZ_PercentageKpiBeanNeedsRefresh = newValue; }

	/**
	 * These remaining accessors follow the field declaration order, covering the DE, FL and AZ
	 * orders flags and the DE percentage flag. They complete the set so that each of the 44 fields
	 * has exactly one getter and one setter.
	 */
	public Boolean getK_DSL_DE_OrdersKpiBeanNeedsRefresh() { return K_DSL_DE_OrdersKpiBeanNeedsRefresh; }
	public void setK_DSL_DE_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_DE_OrdersKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_FL_OrdersKpiBeanNeedsRefresh() { return K_DSL_FL_OrdersKpiBeanNeedsRefresh; }
	public void setK_DSL_FL_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_FL_OrdersKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_DE_PercentageKpiBeanNeedsRefresh() { return K_DSL_DE_PercentageKpiBeanNeedsRefresh; }
	public void setK_DSL_DE_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_DE_PercentageKpiBeanNeedsRefresh = newValue; }

	public Boolean getK_DSL_AZ_OrdersKpiBeanNeedsRefresh() { return K_DSL_AZ_OrdersKpiBeanNeedsRefresh; }
	public void setK_DSL_AZ_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_DSL_AZ_OrdersKpiBeanNeedsRefresh = newValue; }

	
	/**
	 * The field is static and final, so one instance is created when the class is initialized and
	 * is then shared by every context object. The first string is the spaced label. The second is
	 * the underscore form, which matches the suffix of this class name and the name of the
	 * implemented interface.
	 */
	private final static KPIContextDefinitionExecutionInformation kpiContextDefinitionExecutionInformation =
		new KPIContextDefinitionExecutionInformation("OrderFeasibility Process KPI Context", 
				"OrderFeasibility_Process_KPI_Context"); 

	/**
	 * This method returns the same shared object on every call and on every instance. It creates
	 * no new object and makes no copy, so the result does not depend on the refresh flags or on
	 * any other instance state.
	 */
	public KPIContextDefinitionExecutionInformation getKPIContextDefinitionExecutionInformation() {
		return kpiContextDefinitionExecutionInformation;
	}
		
}
