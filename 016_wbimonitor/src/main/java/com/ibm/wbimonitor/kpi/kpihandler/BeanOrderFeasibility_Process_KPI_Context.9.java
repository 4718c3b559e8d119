/*
 * Looks up a set of KPI beans by fixed id and a single fixed version, one private setter per bean,
 * and caches each result in a matching field. Each setter asks the shared kpiAccess for its bean.
 * If that call throws or returns null, the setter builds a KPIExecutionInformation naming the KPI,
 * hands it with the config and current event to MCExceptionHandler, and throws
 * StopFurtherExecutionException. The setters share only kpiAccess, the logger and the logger
 * names, so they can run in any order once kpiAccess has been assigned.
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
 * Loads the KPI beans for the order feasibility process. The setter methods fetch each
 * VOIP order and percentage KPI bean and report failures.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

	/**
	 * Taken from getClass() at run time, so a subclass instance reports the subclass name; it is
	 * the source class only for the FINER "Received KPI Bean" traces.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Fixed source-class string used for the FINEST entry and exit traces and passed to
	 * MCExceptionHandler, so failure reports carry this name rather than CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

    /**
     * Static, so every instance writes to one logger; the second argument names the resource
     * bundle for its messages, and the same logger is passed to MCExceptionHandler on failure.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
        
	/**
	 * Null until assigned from outside this file; every setter dereferences it first, so it must
	 * be set before any setter runs or the lookup fails with a NullPointerException outside the
	 * catch.
	 */
	protected KpiAccess kpiAccess = null;

	// Cached KPI bean references
	private KpiBean K_VOIP_ME_OrdersKpiBean = null;
	/**
	 * Each bean field is written only by its like-named setter and stays null until that setter's
	 * lookup returns.
	 */
	private KpiBean K_VOIP_ME_PercentageKpiBean = null;
	private KpiBean K_VOIP_LA_OrdersKpiBean = null;
	private KpiBean K_VOIP_LA_PercentageKpiBean = null;
	private KpiBean K_VOIP_KY_OrdersKpiBean = null;
	private KpiBean K_VOIP_KY_PercentageKpiBean = null;
	private KpiBean K_VOIP_KS_OrdersKpiBean = null;
	private KpiBean K_VOIP_KS_PercentageKpiBean = null;
	/**
	 * IA has an Orders field and setter but no Percentage counterpart, unlike ME, LA, KY and KS.
	 */
	private KpiBean K_VOIP_IA_OrdersKpiBean = null;
	
	/**
	 * Fetches the ME Orders bean into its field, reports any failure through MCExceptionHandler,
	 * then stops processing by throwing; on success it just returns with the field set.
	 */
	private void setK_VOIP_ME_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_ME_OrdersKpiBean()";

	    // The guard skips the logp call when FINEST tracing is off.
	    if (logger.isLoggable(WsLevel.FINEST)) 
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// The id string and the version literal must match a deployed KPI; all nine setters
			// pass the same version, so a change to it must be made in each of them.
			K_VOIP_ME_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_ME_Orders", 20090622201150L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The display name and the id go into the execution info so that the handler's report
			// names the KPI that failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP ME Orders", "VOIP_ME_Orders");

			// The handler is called before the throw so that the failure is reported even though
			// the caller only sees StopFurtherExecutionException.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping e keeps the original lookup error as the cause; because the assignment
			// above never completed, the field keeps whatever value it held before (null on a
			// first call).
			throw new StopFurtherExecutionException(e);
		}

		// Check that the returned KpiBean is not null
		
		if (K_VOIP_ME_OrdersKpiBean == null) {
			// The null-result path builds the same execution info as the catch block, so both
			// failure kinds are reported the same way.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP ME Orders", "VOIP_ME_Orders");
			// This KpiAccessException is the imported server.common.exception type, not the spi
			// type caught above; it is created only to give the handler a throwable.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

        // Success is traced at FINER, a coarser level than the FINEST entry and exit lines, so it
        // can be seen without full tracing.
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_ME_Orders");
        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Same lookup, report and stop sequence as the ME Orders setter, for the ME Percentage KPI.
	 */
	private void setK_VOIP_ME_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_ME_PercentageKpiBean()";

	    if (logger.isLoggable(WsLevel.FINEST)) 
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// On success the previous reference in this field is replaced; if the call throws, the
			// field is left unchanged.
			K_VOIP_ME_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_ME_Percentage", 20090622201150L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP ME Percentage", "VOIP_ME_Percentage");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// A thrown StopFurtherExecutionException skips the FINER and FINEST exit traces below.
			throw new StopFurtherExecutionException(e);
		}

		// Check that the returned KpiBean is not null
		
		if (K_VOIP_ME_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP ME Percentage", "VOIP_ME_Percentage");
			// The message text is fixed; which KPI came back null is carried only by the execution
			// info.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_ME_Percentage");
        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Fetches and checks the LA Orders bean in the same sequence; it reads no other bean field.
	 */
	private void setK_VOIP_LA_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_LA_OrdersKpiBean()";

	    if (logger.isLoggable(WsLevel.FINEST)) 
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// Only the id differs from the other setters; the version literal is the same.
			K_VOIP_LA_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_LA_Orders", 20090622201150L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP LA Orders", "VOIP_LA_Orders");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Both failure branches end in this throw, so reaching the FINER trace below means the
			// field is non-null.
			throw new StopFurtherExecutionException(e);
		}

		// Check that the returned KpiBean is not null
		
		if (K_VOIP_LA_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP LA Orders", "VOIP_LA_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_LA_Orders");
        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * LA Percentage lookup, following the same report-then-stop sequence on failure.
	 */
	private void setK_VOIP_LA_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_LA_PercentageKpiBean()";

	    if (logger.isLoggable(WsLevel.FINEST)) 
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// Lookup by id and version; the result is checked for null only after the try block.
			K_VOIP_LA_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_LA_Percentage", 20090622201150L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP LA Percentage", "VOIP_LA_Percentage");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Check that the returned KpiBean is not null
		
		if (K_VOIP_LA_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP LA Percentage", "VOIP_LA_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stops further execution after reporting; any caller that handles this exception will
			// find the field null.
			throw new StopFurtherExecutionException(e);
		}

        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_LA_Percentage");
        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * KY Orders lookup; like the others it can be called again and simply looks the bean up again.
	 */
	private void setK_VOIP_KY_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_KY_OrdersKpiBean()";

	    if (logger.isLoggable(WsLevel.FINEST)) 
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// The catch below handles only the spi KpiAccessException; any other exception from
			// this call passes out without a handler report.
			K_VOIP_KY_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_KY_Orders", 20090622201150L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP KY Orders", "VOIP_KY_Orders");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Check that the returned KpiBean is not null
		
		if (K_VOIP_KY_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP KY Orders", "VOIP_KY_Orders");
			// A null result is turned into an exception so that it follows the same handler path
			// as a thrown lookup error.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_KY_Orders");
        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * KY Percentage lookup with the same failure handling.
	 */
	private void setK_VOIP_KY_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_KY_PercentageKpiBean()";

	    if (logger.isLoggable(WsLevel.FINEST)) 
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// The returned bean is stored directly in the field that the null check below reads.
			K_VOIP_KY_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_KY_Percentage", 20090622201150L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP KY Percentage", "VOIP_KY_Percentage");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Check that the returned KpiBean is not null
		
		if (K_VOIP_KY_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP KY Percentage", "VOIP_KY_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Processing is halted through the throw, not through a return value.
			throw new StopFurtherExecutionException(e);
		}

        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_KY_Percentage");
        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * KS Orders lookup; the field name, KPI id and display name all use the KS Orders label.
	 */
	private void setK_VOIP_KS_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_KS_OrdersKpiBean()";

	    if (logger.isLoggable(WsLevel.FINEST)) 
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// The id path under /OrderFeasibilityProcessMM/ must agree with the display name and
			// id given to KPIExecutionInformation below.
			K_VOIP_KS_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_KS_Orders", 20090622201150L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP KS Orders", "VOIP_KS_Orders");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Check that the returned KpiBean is not null
		
		if (K_VOIP_KS_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP KS Orders", "VOIP_KS_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_KS_Orders");
        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * KS Percentage lookup with the same report-then-stop handling.
	 */
	private void setK_VOIP_KS_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_KS_PercentageKpiBean()";

	    if (logger.isLoggable(WsLevel.FINEST)) 
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			K_VOIP_KS_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_KS_Percentage", 20090622201150L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP KS Percentage", "VOIP_KS_Percentage");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The handler call above comes first, so the report is made before the exception
			// leaves this method.
			throw new StopFurtherExecutionException(e);
		}

		// Check that the returned KpiBean is not null
		
		if (K_VOIP_KS_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP KS Percentage", "VOIP_KS_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_KS_Percentage");
        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * IA Orders lookup, following the same failure sequence as the other setters.
	 */
	private void setK_VOIP_IA_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_IA_OrdersKpiBean()";

	    if (logger.isLoggable(WsLevel.FINEST)) 
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// Uses the same version literal as every other setter.
			K_VOIP_IA_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_IA_Orders", 20090622201150L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP IA Orders", "VOIP_IA_Orders");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Check that the returned KpiBean is not null
		
		if (K_VOIP_IA_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP IA Orders", "VOIP_IA_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// As in the other setters, no partial state remains beyond this field, which is null
			// on this path.
			throw new StopFurtherExecutionException(e);
		}

        // Reached only when the bean is non-null.
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_IA_Orders");
        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

}
