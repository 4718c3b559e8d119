/*
 * Loads nine KPI definitions, one per state's rejected-claims KPI, into private KpiBean fields
 * through kpiAccess, always asking for the definition without its value and always with the same
 * version literal. Each setter follows one path: log entry, fetch by KPI id, turn a thrown access
 * error or a null result into a report to MCExceptionHandler followed by
 * StopFurtherExecutionException, then log the received id and exit. kpiAccess is the only shared
 * input and must be assigned before any setter runs. Each field stays null until its own setter
 * succeeds.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {

    /**
     * Taken from getClass() at run time, so a subclass instance logs under the subclass name; it
     * is used only as the source class of the FINER "Received KPI Bean" message.
     */
    private final String CLASSNAME = getClass().getName();
    /**
     * Source-class label for the FINEST entry and exit messages; unlike CLASSNAME it is a fixed
     * literal ending in a colon, so those messages and the FINER one carry different source names.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
    /**
     * One logger shared by all instances; the second argument names the resource bundle the logger
     * uses to resolve message keys.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Must be set before any setK_ method is called, since each one dereferences it without a null
     * check.
     */
    protected KpiAccess kpiAccess = null;

	/**
	 * Holds the Alabama rejected-claims KPI definition; null until
	 * setK_Alabama_Rejected_ClaimsKpiBean completes without throwing.
	 */
	private KpiBean K_Alabama_Rejected_ClaimsKpiBean = null;
	/**
	 * Either leaves the field non-null or throws StopFurtherExecutionException; it never returns
	 * with the field still null.
	 */
	private void setK_Alabama_Rejected_ClaimsKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Alabama_Rejected_ClaimsKpiBean()";
		// The guard skips the logp call entirely when FINEST is off; the same guard wraps every
		// entry and exit message.
		if(logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		try {
			// Asks for the definition without its value under a fixed id and version. If this
			// throws, the assignment never happens and the field keeps its earlier value, which is
			// null on a first call.
			K_Alabama_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
				"/ProcessClaim/Alabama_Rejected_Claims", 
				20091031000434L);

		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Records both the display name with spaces and the id with underscores, together with
			// the base class's context-definition execution information, so the report names the
			// KPI that failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Claims", "Alabama_Rejected_Claims");
			// The failure goes to the handler before the throw, along with the configuration and
			// the current event from the base class; the caller itself only sees the wrapping
			// exception.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the spi exception as the cause and stops further execution of this KPI context
			// rather than continuing with a missing bean.
			throw new StopFurtherExecutionException(e);
		}

		// A lookup can return null without throwing; that case is reported and ends the same way
		// as a thrown error.
		if (K_Alabama_Rejected_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Claims", "Alabama_Rejected_Claims");
			// This is the imported server-side KpiAccessException, a different type from the spi
			// one caught above, which is why the catch clause uses the fully qualified name. It is
			// created here only because there is no cause to wrap.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

	    // Logs the requested KPI id, not the contents of the returned bean.
	    if (logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/ProcessClaim/Alabama_Rejected_Claims");
	    }

	    // Reached only on success, because both failure branches throw before this point; a
	    // missing Exit line in a trace therefore marks a failed load.
	    if(logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}

	}

	/**
	 * Alaska counterpart of the Alabama field; null until its setter succeeds.
	 */
	private KpiBean K_Alaska_Rejected_ClaimsKpiBean = null;
	/**
	 * Same steps as the Alabama loader, with the Alaska id and the Alaska names in the failure
	 * report.
	 */
	private void setK_Alaska_Rejected_ClaimsKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Alaska_Rejected_ClaimsKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		try {
			// If this call throws, the field keeps its previous value; on success it may still be
			// null, which the check below handles.
			K_Alaska_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
				"/ProcessClaim/Alaska_Rejected_Claims", 
				20091031000434L);

		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Claims", "Alaska_Rejected_Claims");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null result is turned into a reported server-side KpiAccessException and then stops
		// execution.
		if (K_Alaska_Rejected_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Claims", "Alaska_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

	    if (logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/ProcessClaim/Alaska_Rejected_Claims");
	    }

	    if(logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}

	}

	/**
	 * Arizona definition; it stays null if the lookup fails or returns nothing.
	 */
	private KpiBean K_Arizona_Rejected_ClaimsKpiBean = null;
	/**
	 * Throws StopFurtherExecutionException on a failed or empty lookup; otherwise the field is
	 * non-null on return.
	 */
	private void setK_Arizona_Rejected_ClaimsKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Arizona_Rejected_ClaimsKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		try {
			// Uses the same version literal as every other loader here, so all nine KPIs are
			// fetched from one model version.
			K_Arizona_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
				"/ProcessClaim/Arizona_Rejected_Claims", 
				20091031000434L);

		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Claims", "Arizona_Rejected_Claims");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// The message "KPI Bean was null" is the only detail given for this case, as no underlying
		// exception exists.
		if (K_Arizona_Rejected_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Claims", "Arizona_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

	    if (logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/ProcessClaim/Arizona_Rejected_Claims");
	    }

	    if(logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}

	}

	/**
	 * California definition, filled in only by setK_California_Rejected_ClaimsKpiBean.
	 */
	private KpiBean K_California_Rejected_ClaimsKpiBean = null;
	private void setK_California_Rejected_ClaimsKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_California_Rejected_ClaimsKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		try {
			// The lookup id is a slash path made of the model name and the KPI id; the same path
			// is echoed in the FINER message below.
			K_California_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
				"/ProcessClaim/California_Rejected_Claims", 
				20091031000434L);

		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "California Rejected Claims", "California_Rejected_Claims");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Both failure branches build an identical KPIExecutionInformation; only the exception
		// passed to the handler differs.
		if (K_California_Rejected_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "California Rejected Claims", "California_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

	    if (logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/ProcessClaim/California_Rejected_Claims");
	    }

	    if(logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}

	}

	/**
	 * Colorado definition; null until its setter completes.
	 */
	private KpiBean K_Colorado_Rejected_ClaimsKpiBean = null;
	private void setK_Colorado_Rejected_ClaimsKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Colorado_Rejected_ClaimsKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		try {
			// The KPI id string here must match the id in the FINER message and the underscore
			// name in the failure report, or logs and reports will name different KPIs.
			K_Colorado_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
				"/ProcessClaim/Colorado_Rejected_Claims", 
				20091031000434L);

		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Colorado Rejected Claims", "Colorado_Rejected_Claims");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null bean is not allowed to pass through, so later use of this field does not need its
		// own null check after a successful call.
		if (K_Colorado_Rejected_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Colorado Rejected Claims", "Colorado_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

	    if (logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/ProcessClaim/Colorado_Rejected_Claims");
	    }

	    if(logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}

	}

	/**
	 * Florida definition, loaded on demand by the setter below.
	 */
	private KpiBean K_Florida_Rejected_ClaimsKpiBean = null;
	private void setK_Florida_Rejected_ClaimsKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Florida_Rejected_ClaimsKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		try {
			// An spi KpiAccessException from this call is caught below; any other runtime
			// exception propagates unreported.
			K_Florida_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
				"/ProcessClaim/Florida_Rejected_Claims", 
				20091031000434L);

		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Florida Rejected Claims", "Florida_Rejected_Claims");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Reports to MCExceptionHandler first, then throws, the same order as in the catch branch.
		if (K_Florida_Rejected_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Florida Rejected Claims", "Florida_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

	    if (logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/ProcessClaim/Florida_Rejected_Claims");
	    }

	    if(logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}

	}

	/**
	 * Idaho definition; null until setK_Idaho_Rejected_ClaimsKpiBean succeeds.
	 */
	private KpiBean K_Idaho_Rejected_ClaimsKpiBean = null;
	private void setK_Idaho_Rejected_ClaimsKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Idaho_Rejected_ClaimsKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		try {
			// Calling the setter again repeats the lookup and replaces the stored bean.
			K_Idaho_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
				"/ProcessClaim/Idaho_Rejected_Claims", 
				20091031000434L);

		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Claims", "Idaho_Rejected_Claims");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Same null rule as the other loaders: report, then stop with
		// StopFurtherExecutionException.
		if (K_Idaho_Rejected_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Claims", "Idaho_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

	    if (logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/ProcessClaim/Idaho_Rejected_Claims");
	    }

	    if(logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}

	}

	/**
	 * Minnesota definition, stored by the setter below.
	 */
	private KpiBean K_Minnesota_Rejected_ClaimsKpiBean = null;
	private void setK_Minnesota_Rejected_ClaimsKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Minnesota_Rejected_ClaimsKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		try {
			// Fetches the Minnesota definition without its value, under the shared version
			// literal.
			K_Minnesota_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
				"/ProcessClaim/Minnesota_Rejected_Claims", 
				20091031000434L);

		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Minnesota Rejected Claims", "Minnesota_Rejected_Claims");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// The display name "Minnesota Rejected Claims" and the id "Minnesota_Rejected_Claims"
		// passed in the report must match this loader's KPI.
		if (K_Minnesota_Rejected_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Minnesota Rejected Claims", "Minnesota_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

	    if (logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/ProcessClaim/Minnesota_Rejected_Claims");
	    }

	    if(logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}

	}

	/**
	 * Missouri definition, the last of the nine fields; null until its setter succeeds.
	 */
	private KpiBean K_Missouri_Rejected_ClaimsKpiBean = null;
	/**
	 * Final loader, identical in order and failure handling to the eight before it.
	 */
	private void setK_Missouri_Rejected_ClaimsKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Missouri_Rejected_ClaimsKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		try {
			// A failed call leaves this field as it was and goes to the catch branch, which
			// reports the error and stops.
			K_Missouri_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
				"/ProcessClaim/Missouri_Rejected_Claims", 
				20091031000434L);

		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Missouri Rejected Claims", "Missouri_Rejected_Claims");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Null check for the Missouri bean; it throws after reporting, so the FINER and Exit
		// messages are skipped.
		if (K_Missouri_Rejected_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Missouri Rejected Claims", "Missouri_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

	    // Written only after both checks pass, so its presence in a FINER trace confirms the
	    // Missouri bean was loaded.
	    if (logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/ProcessClaim/Missouri_Rejected_Claims");
	    }

	    if(logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}

	}

}
