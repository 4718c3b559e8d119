/*
 * Looks up a fixed set of KPI definitions of the OrderFeasibilityProcessMM model by path and model
 * version, keeping each one in its own field. Each private setter does the same thing: trace
 * entry, ask kpiAccess for the KPI without its value, turn either a lookup exception or a null
 * result into a report through MCExceptionHandler plus a StopFurtherExecutionException, then trace
 * success and exit. All setters read the shared kpiAccess field, which must be assigned before any
 * of them runs. The setters do not depend on one another, so their relative order does not matter,
 * but a thrown StopFurtherExecutionException ends the calling sequence unless the caller catches
 * it.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Adds per-KPI lookup to the base context and implements OrderFeasibility_Process_KPI_Context; the
 * inherited getConfig(), getCurrentEvent() and getKPIContextDefinitionExecutionInformation()
 * supply the context passed to the failure handler.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

	/**
	 * Runtime class name, so a subclass instance logs its own name; it is used only for the FINER
	 * "Received KPI Bean" messages, while entry and exit traces use LOGGER_NAME.
	 */
	private final String			CLASSNAME				= this.getClass().getName();
	/**
	 * Source name passed to logp for entry and exit traces and handed to MCExceptionHandler; it
	 * matches the logger name plus a trailing colon.
	 */
	private String					LOGGER_NAME				= "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

	/**
	 * One static logger shared by every instance, bound to the runtimeMessages resource bundle so
	 * handlers can resolve message keys through it.
	 */
	private static Logger			logger					= Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
																	"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Lookup service used by every setter; it starts as null and is not caught around, so calling
	 * a setter before it is assigned throws NullPointerException rather than the handled
	 * KpiAccessException.
	 */
	protected KpiAccess				kpiAccess				= null;

	// KPI beans of the OrderFeasibilityProcessMM model, loaded by the setters below
	private KpiBean					K_Wireless_CT_PercentageKpiBean				= null;
	/**
	 * Each field stays null until its setter succeeds; a setter whose lookup throws leaves the
	 * previous value untouched, and one whose lookup returns null leaves the field null.
	 */
	private KpiBean					K_Wireless_AK_OrdersKpiBean					= null;
	private KpiBean					K_Wireless_AK_PercentageKpiBean				= null;
	private KpiBean					K_Wireless_AL_OrdersKpiBean					= null;
	private KpiBean					K_Wireless_AL_PercentageKpiBean				= null;
	private KpiBean					K_Wireless_ND_OrdersKpiBean					= null;
	private KpiBean					K_Wireless_ND_PercentageKpiBean				= null;
	private KpiBean					K_Wireless_CO_OrdersKpiBean					= null;
	private KpiBean					K_Wireless_CO_PercentageKpiBean				= null;	
	/**
	 * Loads the CT percentage KPI. It either returns with the field non-null or throws
	 * StopFurtherExecutionException, so code after a normal return can use the field without a
	 * null check.
	 */
	private void setK_Wireless_CT_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_CT_PercentageKpiBean()";

		// The level check avoids building the log record when FINEST tracing is off.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Fetches only the KPI definition, not its computed value, for the id
		// "/OrderFeasibilityProcessMM/Wireless_CT_Percentage" at the model version
		// 20090622201150L; the same version literal appears in every setter, so all of them must
		// change together if the model is redeployed.
		try {
			K_Wireless_CT_PercentageKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/Wireless_CT_Percentage",
							20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			// Describes the failing KPI by display name "Wireless CT Percentage" and id
			// "Wireless_CT_Percentage" inside the current context definition, so the report names
			// the exact KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless CT Percentage", "Wireless_CT_Percentage");
			// The handler is given the configuration, the current event and this class's logger;
			// the null argument fills a slot this class never supplies.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the original cause so it stays reachable, and stops further processing instead
			// of continuing with an unset bean.
			throw new StopFurtherExecutionException(e);
		}
		
		// A null result with no exception is treated exactly like a lookup failure.
		if (K_Wireless_CT_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless CT Percentage", "Wireless_CT_Percentage");
			// This is the server.common KpiAccessException, a different class from the spi one
			// caught above, created here only to give the handler a throwable to report.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Logged under CLASSNAME, not LOGGER_NAME, and only reached after a non-null bean was
		// stored.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_CT_Percentage");	

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	/**
	 * Same sequence as the CT percentage setter for
	 * "/OrderFeasibilityProcessMM/Wireless_AK_Orders"; a failure reports "Wireless AK Orders".
	 */
	private void setK_Wireless_AK_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_AK_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			K_Wireless_AK_OrdersKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/Wireless_AK_Orders",
							20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless AK Orders", "Wireless_AK_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Assignment happened before this check, so when the lookup returns null the field is null
		// at the moment of the throw.
		if (K_Wireless_AK_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless AK Orders", "Wireless_AK_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_AK_Orders");	

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	/**
	 * Same sequence for "/OrderFeasibilityProcessMM/Wireless_AK_Percentage", reported as "Wireless
	 * AK Percentage" on failure.
	 */
	private void setK_Wireless_AK_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_AK_PercentageKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			K_Wireless_AK_PercentageKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/Wireless_AK_Percentage",
							20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless AK Percentage", "Wireless_AK_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (K_Wireless_AK_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless AK Percentage", "Wireless_AK_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_AK_Percentage");	

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	/**
	 * Same sequence for "/OrderFeasibilityProcessMM/Wireless_AL_Orders", reported as "Wireless AL
	 * Orders" on failure.
	 */
	private void setK_Wireless_AL_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_AL_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			K_Wireless_AL_OrdersKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/Wireless_AL_Orders",
							20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			// The display name and id here must match the path in the lookup above; each setter
			// copies them twice, once for each failure branch, so an edit must touch both.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless AL Orders", "Wireless_AL_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (K_Wireless_AL_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless AL Orders", "Wireless_AL_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_AL_Orders");	

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	/**
	 * Same sequence for "/OrderFeasibilityProcessMM/Wireless_AL_Percentage", reported as "Wireless
	 * AL Percentage" on failure.
	 */
	private void setK_Wireless_AL_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_AL_PercentageKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			K_Wireless_AL_PercentageKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/Wireless_AL_Percentage",
							20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless AL Percentage", "Wireless_AL_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (K_Wireless_AL_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless AL Percentage", "Wireless_AL_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_AL_Percentage");	

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	/**
	 * Same sequence for "/OrderFeasibilityProcessMM/Wireless_ND_Orders", reported as "Wireless ND
	 * Orders" on failure.
	 */
	private void setK_Wireless_ND_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_ND_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			K_Wireless_ND_OrdersKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/Wireless_ND_Orders",
							20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless ND Orders", "Wireless_ND_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (K_Wireless_ND_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless ND Orders", "Wireless_ND_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_ND_Orders");	

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	/**
	 * Same sequence for "/OrderFeasibilityProcessMM/Wireless_ND_Percentage", reported as "Wireless
	 * ND Percentage" on failure.
	 */
	private void setK_Wireless_ND_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_ND_PercentageKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			K_Wireless_ND_PercentageKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/Wireless_ND_Percentage",
							20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless ND Percentage", "Wireless_ND_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (K_Wireless_ND_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless ND Percentage", "Wireless_ND_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_ND_Percentage");	

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	/**
	 * Same sequence for "/OrderFeasibilityProcessMM/Wireless_CO_Orders", reported as "Wireless CO
	 * Orders" on failure.
	 */
	private void setK_Wireless_CO_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_CO_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			K_Wireless_CO_OrdersKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/Wireless_CO_Orders",
							20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			// Only the spi KpiAccessException is caught; any other runtime exception from the
			// lookup leaves this method without a report through MCExceptionHandler.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless CO Orders", "Wireless_CO_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (K_Wireless_CO_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless CO Orders", "Wireless_CO_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_CO_Orders");	

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	/**
	 * Same sequence for "/OrderFeasibilityProcessMM/Wireless_CO_Percentage", reported as "Wireless
	 * CO Percentage" on failure.
	 */
	private void setK_Wireless_CO_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_CO_PercentageKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			K_Wireless_CO_PercentageKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/Wireless_CO_Percentage",
							20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless CO Percentage", "Wireless_CO_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Failure here has the same effect as in every other setter: the field is null, the
		// handler has logged the problem, and StopFurtherExecutionException propagates to the
		// caller.
		if (K_Wireless_CO_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless CO Percentage", "Wireless_CO_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_CO_Percentage");	

		// The exit trace is written only on success; both failure branches throw before reaching
		// it, so a FINEST entry without a matching exit marks a failed lookup.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
}
