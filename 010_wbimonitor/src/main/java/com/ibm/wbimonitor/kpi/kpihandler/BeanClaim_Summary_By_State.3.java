/*
 * Looks up KPI beans for a set of per-region claim-count KPIs, each through its own private
 * setter. Each setter asks kpiAccess for the KPI definition without its value, using a fixed path
 * under /ClaimSummaryMM and one shared version number, and stores the bean in its matching field.
 * A field stays null until its setter returns normally. If the lookup throws or returns null, the
 * failure is reported to MCExceptionHandler along with execution information built from inherited
 * context, and a StopFurtherExecutionException then ends the current execution. kpiAccess has to
 * be set before any setter runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary_By_State;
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
 * Every setter below uses getKPIContextDefinitionExecutionInformation, getConfig and
 * getCurrentEvent, which are not defined here, so they come from BaseBeanClaim_Summary_By_State or
 * Claim_Summary_By_State.
 */
public class BeanClaim_Summary_By_State
	extends BaseBeanClaim_Summary_By_State
	implements Claim_Summary_By_State
{
	/**
	 * Resolved from the runtime class, so a subclass instance reports its own name. This value is
	 * the source class only in the FINER success messages, while entry, exit and handler calls use
	 * LOGGER_NAME.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Passed as the source class for entry and exit traces and to MCExceptionHandler. It ends in a
	 * colon, unlike the logger name below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:";

	/** Logger associated with this class. */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	// Runtime object used to retrieve KPI references
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached California bean, null until its setter completes. The setter replaces it on every
	 * call instead of reusing a value already held.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_CaliforniaKpiBean = null;
    /**
     * Fetches and caches the California bean, reporting and throwing on any failure, so a normal
     * return means the field is non-null. The other setters repeat this exact sequence with a
     * different path and display name.
     */
    private void setK_Total_Submitted_Claims_Of_CaliforniaKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_Total_Submitted_Claims_Of_CaliforniaKpiBean()";
        // The isLoggable guard skips building the log record when FINEST tracing is off.
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        try {
	        // Looks up the KPI without its value by path plus the version literal shared by all
	        // setters here. If kpiAccess is still null, this line fails with a
	        // NullPointerException before any handler is reached.
	        K_Total_Submitted_Claims_Of_CaliforniaKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_California", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Pairs the display name and the KPI identifier with the inherited context execution
            // information, so the handler can tell which KPI failed.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of California", "Total_Submitted_Claims_of_California");
            // Reports the lookup failure with the inherited configuration and the current event.
            // The argument after execInfo is null here and in every other handler call in this
            // class.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Wraps the original exception so its cause is kept, and stops processing. The null
            // check below is reached only when the lookup returned without throwing.
            throw new StopFurtherExecutionException(e);
        }
        // A null result is treated like a thrown failure. The exception created here is the
        // KpiAccessException imported from the server exception package, not the SPI type caught
        // above, though both share one simple name.
        if (K_Total_Submitted_Claims_Of_CaliforniaKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of California", "Total_Submitted_Claims_of_California");
            //Null was returned by KPI access....
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            // Same report as the catch path, so a missing bean and a thrown lookup error reach the
            // handler the same way, differing only in the exception passed.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Terminate execution!!!
            throw new StopFurtherExecutionException(e);
        }
        else {
            // Logged only on success, and under CLASSNAME rather than LOGGER_NAME.
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_California");
        }
        // Not reached on either failure path, so a FINEST Entry without a matching Exit marks a
        // failed lookup.
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

	/**
	 * Colorado bean, with the same lifecycle as the California field.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_ColoradoKpiBean = null;
    private void setK_Total_Submitted_Claims_Of_ColoradoKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_Total_Submitted_Claims_Of_ColoradoKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        try {
	        // Only the path differs from the California lookup. The version is the same literal in
	        // every setter, so changing one without the others would query these KPIs at different
	        // versions.
	        K_Total_Submitted_Claims_Of_ColoradoKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Colorado", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Colorado", "Total_Submitted_Claims_of_Colorado");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // Null-result handling mirrors the California setter, and execution stops here when no
        // bean is found.
        if (K_Total_Submitted_Claims_Of_ColoradoKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Colorado", "Total_Submitted_Claims_of_Colorado");
            //Null was returned by KPI access....
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Terminate execution!!!
            throw new StopFurtherExecutionException(e);
        }
        else {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Colorado");
        }
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

	/**
	 * Connecticut bean, filled only by its setter below.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_ConnecticutKpiBean = null;
    private void setK_Total_Submitted_Claims_Of_ConnecticutKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_Total_Submitted_Claims_Of_ConnecticutKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        try {
	        // Both error paths pass the last segment of this path as the identifier to
	        // KPIExecutionInformation, and the FINER message repeats the full path. Renaming the
	        // KPI therefore means editing four literals in this method.
	        K_Total_Submitted_Claims_Of_ConnecticutKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Connecticut", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Connecticut", "Total_Submitted_Claims_of_Connecticut");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // For example, if kpiAccess returns null here, the handler receives an exception with the
        // message "KPI Bean was null", and this method throws instead of logging the FINER
        // message.
        if (K_Total_Submitted_Claims_Of_ConnecticutKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Connecticut", "Total_Submitted_Claims_of_Connecticut");
            //Null was returned by KPI access....
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Terminate execution!!!
            throw new StopFurtherExecutionException(e);
        }
        else {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Connecticut");
        }
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

	/**
	 * Delaware bean.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_DelawareKpiBean = null;
    private void setK_Total_Submitted_Claims_Of_DelawareKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_Total_Submitted_Claims_Of_DelawareKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        try {
	        // Same lookup pattern. A thrown SPI exception goes straight to the catch block and
	        // skips the null check.
	        K_Total_Submitted_Claims_Of_DelawareKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Delaware", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Delaware", "Total_Submitted_Claims_of_Delaware");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (K_Total_Submitted_Claims_Of_DelawareKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Delaware", "Total_Submitted_Claims_of_Delaware");
            //Null was returned by KPI access....
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Terminate execution!!!
            throw new StopFurtherExecutionException(e);
        }
        else {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Delaware");
        }
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

	/**
	 * District of Columbia bean. The field and method names capitalise Columbia, while the KPI
	 * path and display name write it in lower case.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBean = null;
    private void setK_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        try {
	        // The path is written with a lower-case columbia, so it cannot be rebuilt from the
	        // field or method name.
	        K_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_District_of_columbia", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of District of columbia", "Total_Submitted_Claims_of_District_of_columbia");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // Same null handling as the other setters, with the lower-case display name and identifier
        // carried into the report.
        if (K_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of District of columbia", "Total_Submitted_Claims_of_District_of_columbia");
            //Null was returned by KPI access....
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Terminate execution!!!
            throw new StopFurtherExecutionException(e);
        }
        else {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_District_of_columbia");
        }
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

	/**
	 * Micronesia bean. Its path capitalises Of in States_Of but keeps a lower-case of before the
	 * region name.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBean = null;
    private void setK_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        try {
	        // The error paths and the FINER message repeat this mixed-case literal, so all of them
	        // must be kept in step.
	        K_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Federated_States_Of_Micronesia", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Federated States Of Micronesia", "Total_Submitted_Claims_of_Federated_States_Of_Micronesia");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (K_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Federated States Of Micronesia", "Total_Submitted_Claims_of_Federated_States_Of_Micronesia");
            //Null was returned by KPI access....
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Terminate execution!!!
            throw new StopFurtherExecutionException(e);
        }
        else {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Federated_States_Of_Micronesia");
        }
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

	/**
	 * Florida bean.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_FloridaKpiBean = null;
    private void setK_Total_Submitted_Claims_Of_FloridaKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_Total_Submitted_Claims_Of_FloridaKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        try {
	        // Florida lookup, with the same shared version literal and failure handling as the
	        // setters above.
	        K_Total_Submitted_Claims_Of_FloridaKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Florida", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Florida", "Total_Submitted_Claims_of_Florida");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // If no Florida bean is found, execution stops here just as in the other setters.
        if (K_Total_Submitted_Claims_Of_FloridaKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Florida", "Total_Submitted_Claims_of_Florida");
            //Null was returned by KPI access....
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Terminate execution!!!
            throw new StopFurtherExecutionException(e);
        }
        else {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Florida");
        }
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

	/**
	 * Georgia bean, the last of the eight KPI beans cached in this class.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_GeorgiaKpiBean = null;
    private void setK_Total_Submitted_Claims_Of_GeorgiaKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_Total_Submitted_Claims_Of_GeorgiaKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        try {
	        // Georgia lookup. A failure here throws before any later code in the caller runs.
	        K_Total_Submitted_Claims_Of_GeorgiaKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Georgia", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Georgia", "Total_Submitted_Claims_of_Georgia");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // A null Georgia result is reported with the Georgia display name and identifier before
        // execution is stopped.
        if (K_Total_Submitted_Claims_Of_GeorgiaKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Georgia", "Total_Submitted_Claims_of_Georgia");
            //Null was returned by KPI access....
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Terminate execution!!!
            throw new StopFurtherExecutionException(e);
        }
        else {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Georgia");
        }
        // Exit trace for the Georgia setter, written only after the bean has been confirmed
        // non-null.
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

}
