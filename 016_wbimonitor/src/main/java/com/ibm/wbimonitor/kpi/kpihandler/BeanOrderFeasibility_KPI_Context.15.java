/*
 * Serves one KPI context's values and keeps a "needs refresh" Boolean flag for each of its KPIs.
 * Only the total-orders KPI is read here, and it is read lazily. The first read, or any read after
 * its flag is set back to true, refreshes the cached KpiBean through kpiAccess and then clears the
 * flag. The bean's BigDecimal value is returned as an XsDecimal. If the refresh fails or returns a
 * null bean, MCExceptionHandler is told and StopFurtherExecutionException ends the caller's work,
 * whereas a null value is only reported and comes back as null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIContextDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class BeanOrderFeasibility_KPI_Context extends
		BaseBeanOrderFeasibility_KPI_Context implements
		OrderFeasibility_KPI_Context {
	/**
	 * Taken from the runtime class, so a subclass reports under its own name. The FINER messages
	 * use this, while entry and exit tracing uses LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source class to the trace calls and to MCExceptionHandler. It ends with a
	 * colon, unlike the logger name below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context:";
	/**
	 * Static, so every instance shares one logger, and it is bound to the runtime messages
	 * resource bundle.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	private MonitorPersistentManager mpm = null;
	/**
	 * Source of refreshed KPI beans. It starts null and is not assigned in this class, so it must
	 * be set before the first KPI read, or the refresh throws NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Each flag starts true so that the first read of its KPI refreshes the bean. In this class
	 * only the total-orders flag is consulted by a read; the rest are just stored and exposed.
	 */
	private Boolean K_Wireless_Total_Resource_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_Total_Resource_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh = true;
	private Boolean K_Wireless_Available_Resource_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_VOIP_Available_Resource_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_Available_Resource_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_Phone_Available_Resource_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DigitalTV_Available_Resource_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_Available_Resource_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh = true;
	private Boolean K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh = true;
	private Boolean K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh = true;
	private Boolean K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh = true;
	private Boolean K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh = true;
	private Boolean K_DSL_Total_Resource_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_Phone_Total_Resource_OrdersKpiBeanNeedsRefresh = true;
	private Boolean K_DigitalTV_Total_Resource_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Starts null and is overwritten by each successful refresh. The getter dereferences it
	 * without a check, so it relies on a refresh having run first.
	 */
	private KpiBean K_Total_Orders_For_ResourceKpiBean = null;
	/**
	 * Boxed Boolean that the getter unboxes in an if, so setting it to null makes the next read
	 * throw NullPointerException.
	 */
	private Boolean K_Total_Orders_For_ResourceKpiBeanNeedsRefresh = true;

	/**
	 * Replaces the cached bean with a refreshed one from kpiAccess. Any failure is reported to
	 * MCExceptionHandler with this KPI's names and then rethrown as StopFurtherExecutionException,
	 * so on normal return the field is guaranteed to be non-null.
	 */
	public void refreshK_Total_Orders_For_Resource()
			throws OMRuntimeException {
		final String METHOD_NAME = "refreshK_Total_Orders_For_Resource() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Entry");
		try {
			// Hands over the current bean, which is null on the first call, and stores whatever
			// comes back.
			K_Total_Orders_For_ResourceKpiBean = kpiAccess
				.refreshKpiValueTargetRanges(K_Total_Orders_For_ResourceKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Names the context, plus this KPI by display name and id, so the handler can say
			// which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Orders for Resource", "Total_Orders_for_Resource");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			// Because the assignment above never completed, the field still holds the previous
			// bean, and the caller's flag stays true.
			throw new StopFurtherExecutionException(e);
		}
		// A null result counts as a failed refresh, since the getter would otherwise dereference
		// null. The field itself is now null.
		if (K_Total_Orders_For_ResourceKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Orders for Resource", "Total_Orders_for_Resource");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// Same stop as for an access failure, so the getter never goes on to read a null bean.
			throw new StopFurtherExecutionException(e);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD_NAME,
						"Refreshed KPI Bean="
								+ "/OrderFeasibilityProcessMM"
								+ "/"
								+ "Total_Orders_for_Resource");
							}
			if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Exit");
			return;
		}
	}

	/**
	 * Returns the value of the <code>K_Total_Orders_For_Resource</code> KPI,
	 * refreshing its KPI bean first when needed.
	 * 
	 * @return XsDecimal which represents this KPI, or null when the KPI value
	 *         is null
	 * @throws OMRuntimeException
	 *             when refreshing the KPI bean fails
	 */
	public XsDecimal getK_Total_Orders_For_Resource() throws OMRuntimeException{
		final String METHOD_NAME = "getK_Total_Orders_For_Resource()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME,
					"Entry");

		// The flag is cleared only after refresh returns normally. If refresh throws, the flag
		// stays true and the next call retries. For example, the first call refreshes and sets the
		// flag false, a second call reuses the cached bean without touching kpiAccess, and setting
		// the flag true again forces one more refresh.
		if (K_Total_Orders_For_ResourceKpiBeanNeedsRefresh) {
			refreshK_Total_Orders_For_Resource();
			K_Total_Orders_For_ResourceKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
 		
		// No null check here. If the flag was set false before any refresh ran, the bean is still
		// null and this line throws NullPointerException.
		value = K_Total_Orders_For_ResourceKpiBean
				.getKpiValue();
		// A present value is logged and wrapped. A null value is reported instead, and ret stays
		// null.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME, METHOD_NAME,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// create the exception to log.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Orders for Resource", "Total_Orders_for_Resource");

			// Unlike a refresh failure, this exception is only handed to the handler and not
			// thrown by this method. Execution continues to return null.
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");

			// Report the null KPI value to the exception handler.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		// The exit trace prints ret, which shows "null" when the KPI value was missing.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME,
					"Exit:" + ret);
		return ret;
	}

	public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
		this.mpm = mpm;
	}

	/**
	 * Only traces entry and exit; no KPI value or flag is changed here.
	 */
	protected void setKpiDefaults() throws OMRuntimeException {
		final String METHOD_NAME = "setKpiDefaults()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Entry");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Exit");
	}

	/**
	 * Each getter and setter pair below exposes one refresh flag. Setting a flag to true marks
	 * that KPI's bean to be refreshed on its next read.
	 */
	public Boolean getK_Wireless_Total_Resource_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_Total_Resource_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Wireless_Total_Resource_OrdersKpiBeanNeedsRefresh(
			Boolean newValue) {
		K_Wireless_Total_Resource_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_Total_Resource_OrdersKpiBeanNeedsRefresh() {
		return K_VOIP_Total_Resource_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_Total_Resource_OrdersKpiBeanNeedsRefresh(
			Boolean newValue) {
		K_VOIP_Total_Resource_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh() {
		return K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh;
	}

	public void setK_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh(
			Boolean newValue) {
		K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Wireless_Available_Resource_OrdersKpiBeanNeedsRefresh() {
		return K_Wireless_Available_Resource_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Wireless_Available_Resource_OrdersKpiBeanNeedsRefresh(
			Boolean newValue) {
		K_Wireless_Available_Resource_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_VOIP_Available_Resource_OrdersKpiBeanNeedsRefresh() {
		return K_VOIP_Available_Resource_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_VOIP_Available_Resource_OrdersKpiBeanNeedsRefresh(
			Boolean newValue) {
		K_VOIP_Available_Resource_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_DSL_Available_Resource_OrdersKpiBeanNeedsRefresh() {
		return K_DSL_Available_Resource_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_DSL_Available_Resource_OrdersKpiBeanNeedsRefresh(
			Boolean newValue) {
		K_DSL_Available_Resource_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Phone_Available_Resource_OrdersKpiBeanNeedsRefresh() {
		return K_Phone_Available_Resource_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Phone_Available_Resource_OrdersKpiBeanNeedsRefresh(
			Boolean newValue) {
		K_Phone_Available_Resource_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_DigitalTV_Available_Resource_OrdersKpiBeanNeedsRefresh() {
		return K_DigitalTV_Available_Resource_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_DigitalTV_Available_Resource_OrdersKpiBeanNeedsRefresh(
			Boolean newValue) {
		K_DigitalTV_Available_Resource_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Available_Resource_OrdersKpiBeanNeedsRefresh() {
		return K_Available_Resource_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Available_Resource_OrdersKpiBeanNeedsRefresh(
			Boolean newValue) {
		K_Available_Resource_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Combined_Resource_AvailabilityKpiBeanNeedsRefresh() {
		return K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh;
	}

	public void setK_Combined_Resource_AvailabilityKpiBeanNeedsRefresh(
			Boolean newValue) {
		K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh() {
		return K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh;
	}

	public void setK_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh(
			Boolean newValue) {
		K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh() {
		return K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh;
	}

	public void setK_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh(
			Boolean newValue) {
		K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh() {
		return K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh;
	}

	public void setK_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh(
			Boolean newValue) {
		K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh() {
		return K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh;
	}

	public void setK_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh(
			Boolean newValue) {
		K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_DSL_Total_Resource_OrdersKpiBeanNeedsRefresh() {
		return K_DSL_Total_Resource_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_DSL_Total_Resource_OrdersKpiBeanNeedsRefresh(
			Boolean newValue) {
		K_DSL_Total_Resource_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Phone_Total_Resource_OrdersKpiBeanNeedsRefresh() {
		return K_Phone_Total_Resource_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_Phone_Total_Resource_OrdersKpiBeanNeedsRefresh(
			Boolean newValue) {
		K_Phone_Total_Resource_OrdersKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_DigitalTV_Total_Resource_OrdersKpiBeanNeedsRefresh() {
		return K_DigitalTV_Total_Resource_OrdersKpiBeanNeedsRefresh;
	}

	public void setK_DigitalTV_Total_Resource_OrdersKpiBeanNeedsRefresh(
			Boolean newValue) {
		K_DigitalTV_Total_Resource_OrdersKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * This is the flag that getK_Total_Orders_For_Resource checks. Setting it to true forces a
	 * refresh on the next read. Setting it to false before the first refresh leaves the bean null
	 * for that read.
	 */
	public Boolean getK_Total_Orders_For_ResourceKpiBeanNeedsRefresh() {
		return K_Total_Orders_For_ResourceKpiBeanNeedsRefresh;
	}

	public void setK_Total_Orders_For_ResourceKpiBeanNeedsRefresh(
			Boolean newValue) {
		K_Total_Orders_For_ResourceKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Static, so all instances share one definition object. It is built once when the class is
	 * initialised, from the context's display name and id.
	 */
	private static final KPIContextDefinitionExecutionInformation kpiContextDefinitionExecutionInformation;
	static {
		kpiContextDefinitionExecutionInformation = new KPIContextDefinitionExecutionInformation(
				"OrderFeasibility KPI Context", "OrderFeasibility_KPI_Context");
	}

	/**
	 * Returns the shared definition object that each KPIExecutionInformation above is built from,
	 * so failure reports name this context.
	 */
	public KPIContextDefinitionExecutionInformation getKPIContextDefinitionExecutionInformation() {
		return kpiContextDefinitionExecutionInformation;
	}
}
