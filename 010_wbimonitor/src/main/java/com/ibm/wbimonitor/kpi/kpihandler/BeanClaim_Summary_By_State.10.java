/*
 * Serves decimal KPI values, one per state or territory, each backed by its own KpiBean field and
 * a Boolean flag that marks whether that bean must be reloaded. The first getter call for a KPI,
 * while its flag is true, runs the matching refresh and then clears the flag, so later calls read
 * the cached bean again. Each refresh shown asks kpiAccess to reload the bean's value and target
 * ranges and stores the bean it returns. Either an access exception or a null bean is reported
 * through MCExceptionHandler and then thrown as StopFurtherExecutionException. The getter wraps a
 * non-null BigDecimal value in an XsDecimal, or reports the null value through the same handler
 * and returns null if the handler returns.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Each instance keeps its own bean and refresh flag for each KPI, so cached beans live as long as
 * the instance, and a new instance refreshes on its first read of each KPI.
 */
public class BeanClaim_Summary_By_State extends BaseBeanClaim_Summary_By_State
	implements
	Claim_Summary_By_State {
	
	/**
	 * Taken from the runtime class, so a subclass instance reports its own name; it is the source
	 * class of the FINER detail records, while entry and exit records use LOGGER_NAME instead. The
	 * cast to Object does not change the result.
	 */
	private final String CLASSNAME = ((Object) this).getClass().getName();
	
	// Source class name used for entry and exit trace records.
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:"; //$NON-NLS-1$
	
	// Logger backed by the runtime message catalog.
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State", //$NON-NLS-1$
			"com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$
	
	/**
	 * Supplies refreshed KPI beans; it starts null, so it has to be set before any refresh runs,
	 * or the refreshKpiValueTargetRanges call throws a NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;
	
	// the bean for this kpi
	private KpiBean K_Total_Submitted_Claims_Of_TennesseeKpiBean = null;
	
	// whether the bean must be refreshed before its next read
	private Boolean K_Total_Submitted_Claims_Of_TennesseeKpiBeanNeedsRefresh = true;
	
	/**
	 * Get the KPI associated with  Total_Submitted_Claims_of_Tennessee
	 *
	 *
	 * @return KPI value as XsDecimal
	 * @throws OMRuntimeException if anything goes wrong
	 */

	public XsDecimal getK_Total_Submitted_Claims_Of_Tennessee()
			throws OMRuntimeException {
		
		// Used as the source method of the FINER value record; the entry and exit records pass the
		// same text as a literal.
		final String METHOD = "getK_Total_Submitted_Claims_Of_Tennessee()"; //$NON-NLS-1$
		
		// The isLoggable guard skips building the record when FINEST tracing is off; the same
		// guard wraps every trace call below, which matters most for the exit record because it
		// concatenates the result.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Submitted_Claims_Of_Tennessee()", "Entry"); //$NON-NLS-1$
		
		// Lazy refresh: the flag starts true, so only the first call reloads the bean; the
		// comparison auto-unboxes the Boolean field.
		if (K_Total_Submitted_Claims_Of_TennesseeKpiBeanNeedsRefresh == true) {
			refreshK_Total_Submitted_Claims_Of_Tennessee();
			// Cleared only after the refresh returns normally; if the refresh threw, this line is
			// skipped, the flag stays true and the next call retries. The getters never set it
			// back to true, so later calls reuse the same bean.
			K_Total_Submitted_Claims_Of_TennesseeKpiBeanNeedsRefresh = false;
			
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads from the cached bean; this needs a refresh to have left a non-null bean, which the
		// refresh methods shown enforce by throwing rather than returning with a null bean.
		value = K_Total_Submitted_Claims_Of_TennesseeKpiBean.getKpiValue();
		
		// A null value does not become zero: a bean value of 42 returns an XsDecimal of 42, but a
		// null value takes the else branch and leaves ret null.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME,
								METHOD,
								"KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
				
			}
			// Wraps the BigDecimal in the XML schema decimal type declared as the return type.
			ret = new XsDecimal(value);
		}
		else {
			// Pairs the KPI display name with its id, plus the context execution information, so
			// the handler can report which KPI had no value.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Tennessee", //$NON-NLS-1$
					"Total_Submitted_Claims_of_Tennessee"); //$NON-NLS-1$
			// Built here rather than caught, because nothing was thrown; it only carries the
			// message for the handler. It is the server-side KpiAccessException, not the SPI one
			// caught in the refresh methods.
			KpiAccessException t = new KpiAccessException(
					"KPI value was null"); //$NON-NLS-1$
			// Unlike a refresh failure, this path does not throw StopFurtherExecutionException
			// itself; if the handler returns, the method goes on to return null.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					t,
					execInfo, null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			
		}
		// String concatenation writes Exit:null when no value was available.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Submitted_Claims_Of_Tennessee()", //$NON-NLS-1$
					"Exit:" + ret); //$NON-NLS-1$
		// Returns the wrapped value, or null when the bean held no value and the handler returned.
		return ret;
		
	}
	
	// the bean for this kpi
	private KpiBean K_Total_Submitted_Claims_Of_WashingtonKpiBean = null;
	
	// whether the bean must be refreshed before its next read
	private Boolean K_Total_Submitted_Claims_Of_WashingtonKpiBeanNeedsRefresh = true;
	
	/**
	 * Replaces the cached Washington bean with the one kpiAccess returns after reloading its value
	 * and target ranges; on normal return the field is non-null, which the getter relies on. It is
	 * public and leaves the needs-refresh flag alone, so a direct call reloads the bean without
	 * changing when the getter next refreshes.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Washington()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Washington() "; //$NON-NLS-1$
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Total_Submitted_Claims_Of_Washington() ", //$NON-NLS-1$
					"Entry"); //$NON-NLS-1$
		
		// The current bean, null before the first refresh, is passed in and the field is
		// overwritten with whatever comes back, so a null return is caught by the check below
		// rather than here.
		try {
			// Reload the KPI bean's value and target ranges
			K_Total_Submitted_Claims_Of_WashingtonKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_WashingtonKpiBean);
			
		}
		
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// This branch catches the SPI KpiAccessException, a different class from the imported
			// server KpiAccessException used for the null cases.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Washington", //$NON-NLS-1$
					"Total_Submitted_Claims_of_Washington"); //$NON-NLS-1$
			// The failure is reported first and then rethrown wrapped, so the handler sees the
			// original cause and the getter cannot go on with a bean that failed to refresh.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo, null,
					getCurrentEvent(), logger,
					LOGGER_NAME);
			// Leaves the getter before it clears the refresh flag or reads the bean, so the next
			// getter call refreshes again.
			throw new StopFurtherExecutionException(e);
		}
		
		// A null result without an exception counts as an access failure; without this check the
		// getter would call getKpiValue on null.
		if (K_Total_Submitted_Claims_Of_WashingtonKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Washington", //$NON-NLS-1$
					"Total_Submitted_Claims_of_Washington"); //$NON-NLS-1$
			// Made only to describe the null bean, since no exception was raised here.
			KpiAccessException t = new KpiAccessException(
					"KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					t,
					execInfo, null,
					getCurrentEvent(), logger,
					LOGGER_NAME);
			// Same exit as the catch block, so both refresh failures look alike to callers.
			throw new StopFurtherExecutionException(t);
		}
		
		// Names the refreshed KPI by its path in the monitor model.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Washington"); //$NON-NLS-1$
			
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger
					.logp(WsLevel.FINEST, LOGGER_NAME,
							"refreshK_Total_Submitted_Claims_Of_Washington() ", //$NON-NLS-1$
							"Exit"); //$NON-NLS-1$
	}
	
	/**
	 * Get the KPI associated with  Total_Submitted_Claims_of_Washington
	 *
	 *
	 * @return KPI value as XsDecimal
	 * @throws OMRuntimeException if anything goes wrong
	 */

	public XsDecimal getK_Total_Submitted_Claims_Of_Washington()
			throws OMRuntimeException {
		
		// Source method name for the FINER record, as in the Tennessee getter.
		final String METHOD = "getK_Total_Submitted_Claims_Of_Washington()"; //$NON-NLS-1$
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Submitted_Claims_Of_Washington()", "Entry"); //$NON-NLS-1$
		
		// Trace: on the first call the flag is true, the refresh stores a bean, the flag turns
		// false and a value of 7 returns an XsDecimal of 7; a second call finds the flag false and
		// reads the same bean object without calling kpiAccess.
		if (K_Total_Submitted_Claims_Of_WashingtonKpiBeanNeedsRefresh == true) {
			refreshK_Total_Submitted_Claims_Of_Washington();
			K_Total_Submitted_Claims_Of_WashingtonKpiBeanNeedsRefresh = false;
			
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Cannot be null here: either the refresh just stored a non-null bean, or an earlier
		// successful refresh did.
		value = K_Total_Submitted_Claims_Of_WashingtonKpiBean.getKpiValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME,
								METHOD,
								"KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
				
			}
			ret = new XsDecimal(value);
		}
		else {
			// Display name and id match those used by the Washington refresh, so reports from both
			// paths name the same KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Washington", //$NON-NLS-1$
					"Total_Submitted_Claims_of_Washington"); //$NON-NLS-1$
			KpiAccessException t = new KpiAccessException(
					"KPI value was null"); //$NON-NLS-1$
			// Reports a missing value without stopping the getter; the result stays null.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					t,
					execInfo, null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Submitted_Claims_Of_Washington()", //$NON-NLS-1$
					"Exit:" + ret); //$NON-NLS-1$
		// Null when the Washington bean held no value and the handler returned.
		return ret;
		
	}
	
	// the bean for this kpi
	private KpiBean K_Total_Submitted_Claims_Of_AlabamaKpiBean = null;
	
	// whether the bean must be refreshed before its next read
	private Boolean K_Total_Submitted_Claims_Of_AlabamaKpiBeanNeedsRefresh = true;
	
	/**
	 * Alabama counterpart of the Washington refresh: it reloads through kpiAccess, stores the
	 * returned bean and throws StopFurtherExecutionException after reporting either an access
	 * exception or a null bean.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Alabama()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Alabama() "; //$NON-NLS-1$
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Total_Submitted_Claims_Of_Alabama() ", //$NON-NLS-1$
					"Entry"); //$NON-NLS-1$
		
		// The bean passed in is null on the first refresh and the stored bean on later direct
		// calls.
		try {
			// Reload the KPI bean's value and target ranges
			K_Total_Submitted_Claims_Of_AlabamaKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_AlabamaKpiBean);
			
		}
		
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Alabama", //$NON-NLS-1$
					"Total_Submitted_Claims_of_Alabama"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo, null,
					getCurrentEvent(), logger,
					LOGGER_NAME);
			// Thrown after reporting, so the Alabama getter never reads a bean that failed to
			// refresh.
			throw new StopFurtherExecutionException(e);
		}
		
		// Guards the getter's later getKpiValue call against a null bean.
		if (K_Total_Submitted_Claims_Of_AlabamaKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Alabama", //$NON-NLS-1$
					"Total_Submitted_Claims_of_Alabama"); //$NON-NLS-1$
			KpiAccessException t = new KpiAccessException(
					"KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					t,
					execInfo, null,
					getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		
		// FINER detail record, skipped when that level is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Alabama"); //$NON-NLS-1$
			
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Total_Submitted_Claims_Of_Alabama() ", //$NON-NLS-1$
					"Exit"); //$NON-NLS-1$
	}
	
	/**
	 * Get the KPI associated with  Total_Submitted_Claims_of_Alabama
	 *
	 *
	 * @return KPI value as XsDecimal
	 * @throws OMRuntimeException if anything goes wrong
	 */

	public XsDecimal getK_Total_Submitted_Claims_Of_Alabama()
			throws OMRuntimeException {
		
		final String METHOD = "getK_Total_Submitted_Claims_Of_Alabama()"; //$NON-NLS-1$
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Submitted_Claims_Of_Alabama()", "Entry"); //$NON-NLS-1$
		
		// A refresh failure propagates from here and keeps the flag true for the next call.
		if (K_Total_Submitted_Claims_Of_AlabamaKpiBeanNeedsRefresh == true) {
			refreshK_Total_Submitted_Claims_Of_Alabama();
			K_Total_Submitted_Claims_Of_AlabamaKpiBeanNeedsRefresh = false;
			
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Safe to dereference only because a refresh that returns normally has left the field
		// non-null.
		value = K_Total_Submitted_Claims_Of_AlabamaKpiBean.getKpiValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME,
								METHOD,
								"KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
				
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Alabama", //$NON-NLS-1$
					"Total_Submitted_Claims_of_Alabama"); //$NON-NLS-1$
			// Describes the missing value for the handler; it is never thrown here.
			KpiAccessException t = new KpiAccessException(
					"KPI value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					t,
					execInfo, null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Submitted_Claims_Of_Alabama()", //$NON-NLS-1$
					"Exit:" + ret); //$NON-NLS-1$
		// Null only after the handler has been told the value was missing.
		return ret;
		
	}
	
	// the bean for this kpi
	private KpiBean K_Total_Submitted_Claims_Of_AlaskaKpiBean = null;
	
	// whether the bean must be refreshed before its next read
	private Boolean K_Total_Submitted_Claims_Of_AlaskaKpiBeanNeedsRefresh = true;
	
	/**
	 * Reloads the Alaska bean and throws StopFurtherExecutionException after reporting any access
	 * exception or null result, as the other refresh methods do.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Alaska()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Alaska() "; //$NON-NLS-1$
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Total_Submitted_Claims_Of_Alaska() ", //$NON-NLS-1$
					"Entry"); //$NON-NLS-1$
		
		try {
			// Reload the KPI bean's value and target ranges
			K_Total_Submitted_Claims_Of_AlaskaKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_AlaskaKpiBean);
			
		}
		
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Built only in the failure path, so a successful refresh creates no execution
			// information.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Alaska", //$NON-NLS-1$
					"Total_Submitted_Claims_of_Alaska"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo, null,
					getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// The access call can return normally with no bean; this turns that case into the same
		// failure as an exception.
		if (K_Total_Submitted_Claims_Of_AlaskaKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Alaska", //$NON-NLS-1$
					"Total_Submitted_Claims_of_Alaska"); //$NON-NLS-1$
			KpiAccessException t = new KpiAccessException(
					"KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					t,
					execInfo, null,
					getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Alaska"); //$NON-NLS-1$
			
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Total_Submitted_Claims_Of_Alaska() ", //$NON-NLS-1$
					"Exit"); //$NON-NLS-1$
	}
	
	/**
	 * Get the KPI associated with  Total_Submitted_Claims_of_Alaska
	 *
	 *
	 * @return KPI value as XsDecimal
	 * @throws OMRuntimeException if anything goes wrong
	 */

	public XsDecimal getK_Total_Submitted_Claims_Of_Alaska()
			throws OMRuntimeException {
		
		final String METHOD = "getK_Total_Submitted_Claims_Of_Alaska()"; //$NON-NLS-1$
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Submitted_Claims_Of_Alaska()", "Entry"); //$NON-NLS-1$
		
		if (K_Total_Submitted_Claims_Of_AlaskaKpiBeanNeedsRefresh == true) {
			// Runs at most once per successful load, because the next line clears the flag.
			refreshK_Total_Submitted_Claims_Of_Alaska();
			K_Total_Submitted_Claims_Of_AlaskaKpiBeanNeedsRefresh = false;
			
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Total_Submitted_Claims_Of_AlaskaKpiBean.getKpiValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME,
								METHOD,
								"KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
				
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Alaska", //$NON-NLS-1$
					"Total_Submitted_Claims_of_Alaska"); //$NON-NLS-1$
			// Same null-value report as the other getters, keyed to the Alaska KPI id.
			KpiAccessException t = new KpiAccessException(
					"KPI value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					t,
					execInfo, null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Submitted_Claims_Of_Alaska()", //$NON-NLS-1$
					"Exit:" + ret); //$NON-NLS-1$
		return ret;
		
	}
	
	// the bean for this kpi
	private KpiBean K_Total_Submitted_Claims_Of_American_SamoaKpiBean = null;
	
	// whether the bean must be refreshed before its next read
	private Boolean K_Total_Submitted_Claims_Of_American_SamoaKpiBeanNeedsRefresh = true;
	
	/**
	 * Refreshes the American Samoa bean under the same rules: an access exception or a null bean
	 * is reported and then ends execution with StopFurtherExecutionException.
	 */
	public void refreshK_Total_Submitted_Claims_Of_American_Samoa()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_American_Samoa() "; //$NON-NLS-1$
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger
					.logp(WsLevel.FINEST, LOGGER_NAME,
							"refreshK_Total_Submitted_Claims_Of_American_Samoa() ", //$NON-NLS-1$
							"Entry"); //$NON-NLS-1$
		
		try {
			// Reload the KPI bean's value and target ranges
			K_Total_Submitted_Claims_Of_American_SamoaKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_American_SamoaKpiBean);
			
		}
		
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of American Samoa ", //$NON-NLS-1$
					"Total_Submitted_Claims_of_American_Samoa"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo, null,
					getCurrentEvent(), logger,
					LOGGER_NAME);
			// The caught SPI exception becomes the cause of the thrown
			// StopFurtherExecutionException.
			throw new StopFurtherExecutionException(e);
		}
		
		// Without this check the getter's getKpiValue call would throw a NullPointerException
		// instead of a reported failure.
		if (K_Total_Submitted_Claims_Of_American_SamoaKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of American Samoa ", //$NON-NLS-1$
					"Total_Submitted_Claims_of_American_Samoa"); //$NON-NLS-1$
			KpiAccessException t = new KpiAccessException(
					"KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					t,
					execInfo, null,
					getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_American_Samoa"); //$NON-NLS-1$
			
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger
					.logp(WsLevel.FINEST, LOGGER_NAME,
							"refreshK_Total_Submitted_Claims_Of_American_Samoa() ", //$NON-NLS-1$
							"Exit"); //$NON-NLS-1$
	}
	
	/**
	 * Get the KPI associated with  Total_Submitted_Claims_of_American_Samoa
	 *
	 *
	 * @return KPI value as XsDecimal
	 * @throws OMRuntimeException if anything goes wrong
	 */

	public XsDecimal getK_Total_Submitted_Claims_Of_American_Samoa()
			throws OMRuntimeException {
		
		final String METHOD = "getK_Total_Submitted_Claims_Of_American_Samoa()"; //$NON-NLS-1$
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Submitted_Claims_Of_American_Samoa()", "Entry"); //$NON-NLS-1$
		
		if (K_Total_Submitted_Claims_Of_American_SamoaKpiBeanNeedsRefresh == true) {
			refreshK_Total_Submitted_Claims_Of_American_Samoa();
			K_Total_Submitted_Claims_Of_American_SamoaKpiBeanNeedsRefresh = false;
			
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the cached bean; a value that is null leads to the handler report below rather
		// than to an exception here.
		value = K_Total_Submitted_Claims_Of_American_SamoaKpiBean
				.getKpiValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME,
								METHOD,
								"KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
				
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of American Samoa ", //$NON-NLS-1$
					"Total_Submitted_Claims_of_American_Samoa"); //$NON-NLS-1$
			KpiAccessException t = new KpiAccessException(
					"KPI value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					t,
					execInfo, null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Submitted_Claims_Of_American_Samoa()", //$NON-NLS-1$
					"Exit:" + ret); //$NON-NLS-1$
		// Returns null when the value was missing and the handler returned, otherwise the wrapped
		// value.
		return ret;
		
	}
}
