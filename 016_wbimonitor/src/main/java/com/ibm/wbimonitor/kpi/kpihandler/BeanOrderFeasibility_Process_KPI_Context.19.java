/*
 * Loads the definitions of nine phone KPIs (Orders and Percentage variants) from the KPI server
 * into private fields of this KPI context, with one private setter per KPI. Each setter asks
 * kpiAccess for the bean without its value, using a fixed id under /OrderFeasibilityProcessMM and
 * one version number shared by all nine, and stores the result in its own field. If the lookup
 * throws the SPI KpiAccessException or returns null, the setter reports the failure to
 * MCExceptionHandler with a KPIExecutionInformation naming the KPI, then throws a
 * StopFurtherExecutionException that carries the cause. kpiAccess starts as null and must be
 * assigned before any setter runs; apart from it and the static logger, the setters share no
 * state.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * KPI context for the order feasibility process. Loads each phone-channel KPI
 * bean from the KPI server and reports failures.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

	/**
	 * Holds the runtime class name, so an instance of a subclass logs under its own name. It is
	 * used only as the source class of the FINER "Received" records; entry, exit and failure
	 * handling use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Source-class label for entry and exit records and for MCExceptionHandler; it equals the
	 * logger name below plus a trailing colon. Being an instance field, each context carries its
	 * own copy.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * One logger shared by every instance, bound to the runtimeMessages resource bundle; each logp
	 * call below is guarded by an isLoggable check on it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/** The KPI Access object for all calls to the KPI server for KPI beans. */
	protected KpiAccess kpiAccess = null;
	
	/** KPI bean for /OrderFeasibilityProcessMM/Phone_TX_Orders * 20090622201150 */
	private KpiBean K_Phone_TX_OrdersKpiBean = null;
	
	/** KPI bean for /OrderFeasibilityProcessMM/Phone_CA_Percentage * 20090622201150 */
	private KpiBean K_Phone_CA_PercentageKpiBean = null;
	
	/** KPI bean for /OrderFeasibilityProcessMM/Phone_CA_Orders * 20090622201150 */
	private KpiBean K_Phone_CA_OrdersKpiBean = null;
	
	/** KPI bean for /OrderFeasibilityProcessMM/Phone_MT_Orders * 20090622201150 */
	private KpiBean K_Phone_MT_OrdersKpiBean = null;
	
	/** KPI bean for /OrderFeasibilityProcessMM/Phone_MT_Percentage * 20090622201150 */
	private KpiBean K_Phone_MT_PercentageKpiBean = null;
	
	/** KPI bean for /OrderFeasibilityProcessMM/Phone_UT_Orders * 20090622201150 */
	private KpiBean K_Phone_UT_OrdersKpiBean = null;
	
	/** KPI bean for /OrderFeasibilityProcessMM/Phone_UT_Percentage * 20090622201150 */
	private KpiBean K_Phone_UT_PercentageKpiBean = null;
	
	/** KPI bean for /OrderFeasibilityProcessMM/Phone_AZ_Orders * 20090622201150 */
	private KpiBean K_Phone_AZ_OrdersKpiBean = null;
	
	/** KPI bean for /OrderFeasibilityProcessMM/Phone_AZ_Percentage * 20090622201150 */
	private KpiBean K_Phone_AZ_PercentageKpiBean = null;

	/**
	 * Get the KPI bean specified by the KPI kpiId with the desired KPI version
	 * from the KPI Server and set it into this KPI context.
	 * 
	 * @throws OMRuntimeException
	 */
	private void setK_Phone_TX_OrdersKpiBean() throws OMRuntimeException {
		// Method label passed to logp, so trace records name the setter that wrote them.
		String METHOD = "setK_Phone_TX_OrdersKpiBean()";

		// The guard skips the logp call completely when FINEST tracing is disabled; every entry
		// and exit trace in this class follows the same pattern.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// Fetches only the KPI definition, not a computed value, by full path id and version.
			// If the call throws, the assignment never happens and the field keeps whatever it
			// held before.
			K_Phone_TX_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Phone_TX_Orders", 20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The caught type is the SPI KpiAccessException, a different class from the imported
			// server-side KpiAccessException created in the null branch. The execution information
			// pairs the context definition info with a display name and the id's last path
			// segment, here "Phone TX Orders" and "Phone_TX_Orders".
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Phone TX Orders", "Phone_TX_Orders");
			// The failure is reported first, with this context's config and current event, so the
			// handler records it before the throw below leaves the method.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping e keeps the original access exception as the cause, and the caller is
			// stopped instead of going on with a missing bean.
			throw (new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e));
		}

		// A null result is handled the same way as a thrown lookup failure; unlike the catch path,
		// the field has now been overwritten with null.
		if (K_Phone_TX_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Phone TX Orders", "Phone_TX_Orders");
			// No exception exists on this path, so one is made with a fixed message to give the
			// handler and the wrapper a cause to report.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw (new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e));
		}
		else if (logger.isLoggable(WsLevel.FINER)) {
			// Reached only for a non-null bean, because the null branch always throws; this record
			// uses CLASSNAME rather than LOGGER_NAME as its source.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Phone_TX_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		// Normal completion means the field now holds a non-null bean for this id and version.
		return;

	}
	
	/**
	 * Get the KPI bean specified by the KPI kpiId with the desired KPI version
	 * from the KPI Server and set it into this KPI context.
	 * 
	 * @throws OMRuntimeException
	 */
	private void setK_Phone_CA_PercentageKpiBean() throws OMRuntimeException {
		// Follows the same fetch, check and report sequence as the Phone_TX_Orders setter; only
		// the KPI id, target field and names differ.
		String METHOD = "setK_Phone_CA_PercentageKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// Calling the setter again fetches the bean again and replaces the stored one; nothing
			// here caches across calls.
			K_Phone_CA_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Phone_CA_Percentage", 20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Phone CA Percentage", "Phone_CA_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw (new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e));
		}

		// After this check the rest of the method can assume K_Phone_CA_PercentageKpiBean is
		// non-null.
		if (K_Phone_CA_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Phone CA Percentage", "Phone_CA_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw (new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e));
		}
		else if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Phone_CA_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return;

	}
	
	/**
	 * Get the KPI bean specified by the KPI kpiId with the desired KPI version
	 * from the KPI Server and set it into this KPI context.
	 * 
	 * @throws OMRuntimeException
	 */
	private void setK_Phone_CA_OrdersKpiBean() throws OMRuntimeException {
		// Sets K_Phone_CA_OrdersKpiBean by the same steps, each failure ending in
		// StopFurtherExecutionException.
		String METHOD = "setK_Phone_CA_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			K_Phone_CA_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Phone_CA_Orders", 20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The display name and short id are literals, not derived from the lookup path, so a
			// change to the KPI id must be repeated here, in the null branch and in the Received
			// message.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Phone CA Orders", "Phone_CA_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw (new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e));
		}

		if (K_Phone_CA_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Phone CA Orders", "Phone_CA_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw (new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e));
		}
		else if (logger.isLoggable(WsLevel.FINER)) {
			// The id in this message is hard-coded separately from the lookup string, so the two
			// must be kept in step by hand.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Phone_CA_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return;

	}
	
	/**
	 * Get the KPI bean specified by the KPI kpiId with the desired KPI version
	 * from the KPI Server and set it into this KPI context.
	 * 
	 * @throws OMRuntimeException
	 */
	private void setK_Phone_MT_OrdersKpiBean() throws OMRuntimeException {
		// Same steps for Phone_MT_Orders; the version argument must match the one used by the
		// other setters if all beans are to come from one model version.
		String METHOD = "setK_Phone_MT_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The long literal needs the L suffix because the value is too large for an int.
			K_Phone_MT_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Phone_MT_Orders", 20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Phone MT Orders", "Phone_MT_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw (new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e));
		}

		// The null check sits outside the try, so a null result is never mistaken for a caught SPI
		// exception and gets its own server-side exception.
		if (K_Phone_MT_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Phone MT Orders", "Phone_MT_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw (new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e));
		}
		else if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Phone_MT_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return;

	}
	
	/**
	 * Get the KPI bean specified by the KPI kpiId with the desired KPI version
	 * from the KPI Server and set it into this KPI context.
	 * 
	 * @throws OMRuntimeException
	 */
	private void setK_Phone_MT_PercentageKpiBean() throws OMRuntimeException {
		// Loads the Phone_MT_Percentage bean by the same fetch, null check and report steps.
		String METHOD = "setK_Phone_MT_PercentageKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			K_Phone_MT_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Phone_MT_Percentage", 20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Phone MT Percentage", "Phone_MT_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw (new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e));
		}

		// On this path the previously stored Phone_MT_Percentage bean, if any, has already been
		// replaced by null before the failure is reported.
		if (K_Phone_MT_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Phone MT Percentage", "Phone_MT_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw (new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e));
		}
		else if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Phone_MT_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return;

	}
	
	/**
	 * Get the KPI bean specified by the KPI kpiId with the desired KPI version
	 * from the KPI Server and set it into this KPI context.
	 * 
	 * @throws OMRuntimeException
	 */
	private void setK_Phone_UT_OrdersKpiBean() throws OMRuntimeException {
		// Loads the Phone_UT_Orders bean; a failure in either path leaves this method only through
		// StopFurtherExecutionException.
		String METHOD = "setK_Phone_UT_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			K_Phone_UT_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Phone_UT_Orders", 20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Phone UT Orders", "Phone_UT_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw (new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e));
		}

		// A null bean here is reported as "KPI Bean was null" under the names "Phone UT Orders"
		// and "Phone_UT_Orders".
		if (K_Phone_UT_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Phone UT Orders", "Phone_UT_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw (new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e));
		}
		else if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Phone_UT_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return;

	}
	
	/**
	 * Get the KPI bean specified by the KPI kpiId with the desired KPI version
	 * from the KPI Server and set it into this KPI context.
	 * 
	 * @throws OMRuntimeException
	 */
	private void setK_Phone_UT_PercentageKpiBean() throws OMRuntimeException {
		// Loads the Phone_UT_Percentage bean by the same steps as the setters above.
		String METHOD = "setK_Phone_UT_PercentageKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			K_Phone_UT_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Phone_UT_Percentage", 20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Phone UT Percentage", "Phone_UT_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw (new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e));
		}

		// Both failure paths build identical execution information, so the handler cannot tell
		// them apart by KPI names, only by the exception passed in.
		if (K_Phone_UT_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Phone UT Percentage", "Phone_UT_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw (new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e));
		}
		else if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Phone_UT_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return;

	}
	
	/**
	 * Get the KPI bean specified by the KPI kpiId with the desired KPI version
	 * from the KPI Server and set it into this KPI context.
	 * 
	 * @throws OMRuntimeException
	 */
	private void setK_Phone_AZ_OrdersKpiBean() throws OMRuntimeException {
		// Loads the Phone_AZ_Orders bean; like every setter here it returns nothing and publishes
		// its result only through the field.
		String METHOD = "setK_Phone_AZ_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			K_Phone_AZ_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Phone_AZ_Orders", 20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Phone AZ Orders", "Phone_AZ_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw (new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e));
		}

		// The exit trace below runs only on success, because both failure branches throw before
		// reaching it.
		if (K_Phone_AZ_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Phone AZ Orders", "Phone_AZ_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw (new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e));
		}
		else if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Phone_AZ_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return;

	}
	
	/**
	 * Get the KPI bean specified by the KPI kpiId with the desired KPI version
	 * from the KPI Server and set it into this KPI context.
	 * 
	 * @throws OMRuntimeException
	 */
	private void setK_Phone_AZ_PercentageKpiBean() throws OMRuntimeException {
		// Loads the last of the nine beans, Phone_AZ_Percentage, with the same id prefix and
		// version as the rest.
		String METHOD = "setK_Phone_AZ_PercentageKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			K_Phone_AZ_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Phone_AZ_Percentage", 20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Phone AZ Percentage", "Phone_AZ_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw (new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e));
		}

		// Same null handling as the other setters: report through MCExceptionHandler, then stop
		// with the new server-side exception as the cause.
		if (K_Phone_AZ_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Phone AZ Percentage", "Phone_AZ_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw (new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e));
		}
		else if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Phone_AZ_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		// Success leaves K_Phone_AZ_PercentageKpiBean set; the other eight fields are unaffected
		// by this call.
		return;

	}
}
