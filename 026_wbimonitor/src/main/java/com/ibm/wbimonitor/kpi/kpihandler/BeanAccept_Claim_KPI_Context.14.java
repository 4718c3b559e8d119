/*
 * Serves the current values and targets of four claim-acceptance KPIs, each read from a KpiBean
 * cached per instance and fetched through kpiAccess. Each getter checks its KPI's refresh flag
 * first, and while the flag is set it calls the matching refresh method and then clears the flag.
 * A refresh replaces the bean with the one returned by refreshKpiValueTargetRanges, and it reports
 * and aborts with StopFurtherExecutionException if the access fails or the bean comes back null.
 * The getter then reads getKpiValue or getTarget and wraps a non-null result in an XsDecimal,
 * while a null reading goes to MCExceptionHandler with execution information naming the KPI. The
 * value getter and target getter of one KPI share a bean and a flag, so whichever of them runs
 * first does the refresh.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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
 * Each failure path passes getConfig(), getCurrentEvent() and
 * getKPIContextDefinitionExecutionInformation() along with a KPI display name and id, so reports
 * from all four KPIs have the same shape.
 */
public class BeanAccept_Claim_KPI_Context extends
		BaseBeanAccept_Claim_KPI_Context implements
		Accept_Claim_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass instance logs under the subclass name; FINER
	 * messages use it as the source class, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source-class argument of the FINEST entry and exit traces and of every
	 * MCExceptionHandler call in this class.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle the logger uses for
	 * its messages.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be assigned before the first refresh runs, because each refresh method calls it
	 * directly and a null here raises NullPointerException there.
	 */
	protected KpiAccess kpiAccess = null;

	// Cached KPI beans, refreshed lazily on first access
	private KpiBean K_Colorado_Accepted_ClaimsKpiBean = null;
	/**
	 * The flags start true, so the first read of each KPI triggers a refresh; unboxing them in the
	 * if tests works because every assignment in this class is a literal true or false.
	 */
	private Boolean K_Colorado_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	/**
	 * Written only by refreshK_Florida_Accepted_Claims, which either stores a non-null bean or
	 * throws, so once its flag is false this field is non-null.
	 */
	private KpiBean K_Florida_Accepted_ClaimsKpiBean = null;
	private Boolean K_Florida_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Idaho_Accepted_ClaimsKpiBean = null;
	private Boolean K_Idaho_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Minnesota_Accepted_ClaimsKpiBean = null;
	private Boolean K_Minnesota_Accepted_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * Returns the Colorado KPI value as an XsDecimal, refreshing the Colorado bean first while its
	 * refresh flag is still set.
	 */
	public XsDecimal getK_Colorado_Accepted_Claims() throws OMRuntimeException {

		final String METHOD = "getK_Colorado_Accepted_Claims()";

		// The isLoggable guard skips building the trace string when FINEST is disabled; each
		// method below uses the same pattern.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// *****************************************************
		// Lazy Refresh
		// *****************************************************

		if (K_Colorado_Accepted_ClaimsKpiBeanNeedsRefresh) {

			// If this throws, the next line is skipped and the flag stays true, so the next call
			// retries the refresh instead of reading a bean that was never loaded.
			refreshK_Colorado_Accepted_Claims();

			// The flag is cleared here, not inside the refresh, and it is shared with
			// getK_Colorado_Accepted_Claims_Target_8. For example, calling this getter and then
			// the target getter runs refreshK_Colorado_Accepted_Claims only once.
			K_Colorado_Accepted_ClaimsKpiBeanNeedsRefresh = false;

		}

		// *****************************************************
		// Execute Rule
		// *****************************************************

		// local return variable
		XsDecimal ret = null;
		BigDecimal value = null;
		// This dereference relies on the refresh having left a non-null bean in the field.
		value = this.K_Colorado_Accepted_ClaimsKpiBean
				.getKpiValue();
		// Only null goes to the handler; a value of 0 or a negative value is wrapped and returned
		// like any other.
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Colorado_Accepted_Claims()",
						"KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			// *****************************************************
			// Exception and basic Execution Information
			// *****************************************************
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Colorado Accepted Claims",
					"Colorado_Accepted_Claims");

			// ***********************************
			// EXCEPTION CONSTRUCTOR
			// ***********************************
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");

			// ***********************************
			// PASSING TO EXCEPTION HANDLER
			// ***********************************

			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// If the handler in the else branch returns without throwing, ret is still null here, and
		// the caller receives null.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Follows the same path as getK_Colorado_Accepted_Claims, but it reads getTarget and reports a
	 * null through handleKpiTargetValueNullThrowable.
	 */
	public XsDecimal getK_Colorado_Accepted_Claims_Target_8()
			throws OMRuntimeException {

		final String METHOD = "getK_Colorado_Accepted_Claims_Target_8()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// *****************************************************
		// Lazy Refresh
		// *****************************************************

		if (K_Colorado_Accepted_ClaimsKpiBeanNeedsRefresh) {

			// This checks the same flag as the value getter, so the refresh is skipped if that
			// getter has already succeeded.
			refreshK_Colorado_Accepted_Claims();

			K_Colorado_Accepted_ClaimsKpiBeanNeedsRefresh = false;

		}

		// *****************************************************
		// Execute Rule
		// *****************************************************

		// local return variable
		XsDecimal ret = null;
		BigDecimal value = null;
		// The target comes from the same bean as the value, so both readings reflect the same
		// refresh.
		value = this.K_Colorado_Accepted_ClaimsKpiBean
				.getTarget();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Colorado_Accepted_Claims_Target_8()",
						"KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			// *****************************************************
			// Exception and basic Execution Information
			// *****************************************************
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Colorado Accepted Claims",
					"Colorado_Accepted_Claims");

			// ***********************************
			// EXCEPTION CONSTRUCTOR
			// ***********************************
			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");

			// ***********************************
			// PASSING TO EXCEPTION HANDLER
			// ***********************************

			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Passes the current Florida bean to refreshKpiValueTargetRanges and stores the result. On the
	 * first refresh the field is still null, so null is what gets passed. Both failure modes are
	 * reported and then turned into StopFurtherExecutionException.
	 */
	public void refreshK_Florida_Accepted_Claims()
			throws OMRuntimeException {

		final String METHOD = "refreshK_Florida_Accepted_Claims() ";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// ************************************************************************************
		// Invoke the KPI Bean Refresh Method
		// ************************************************************************************
		try {
			// If refreshKpiValueTargetRanges throws, the assignment never happens, and the field
			// keeps its previous contents.
			K_Florida_Accepted_ClaimsKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Florida_Accepted_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The caught type is the KpiAccessException from the kpi.spi package. It is written
			// fully qualified because the simple name already refers to the imported server
			// exception, which is built for the null-bean case below.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Florida Accepted Claims", "Florida_Accepted_Claims");
			// The handler receives the failure first, and the throw after it ensures the getter's
			// read is never reached, whether or not the handler itself throws.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// ************************************************************************************
		// Check the KPI Bean was refreshed OK.
		// ************************************************************************************
		if (K_Florida_Accepted_ClaimsKpiBean == null) {
			// A call that returns normally but gives back null is reported through the same
			// handler, using a locally built KpiAccessException.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Florida Accepted Claims", "Florida_Accepted_Claims");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Because of this throw, a caller that sees this method return normally can count on a
			// non-null bean.
			throw new StopFurtherExecutionException(e);
		}

		// ************************************************************************************
		// Print new value
		// ************************************************************************************
		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Refreshed KPI Bean=/ProcessClaim/Florida_Accepted_Claims");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Florida counterpart of the Colorado value getter, sharing its bean and flag with
	 * getK_Florida_Accepted_Claims_Target_9.
	 */
	public XsDecimal getK_Florida_Accepted_Claims()
			throws OMRuntimeException {

		final String METHOD = "getK_Florida_Accepted_Claims()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// *****************************************************
		// Lazy Refresh
		// *****************************************************

		if (K_Florida_Accepted_ClaimsKpiBeanNeedsRefresh) {

			// A StopFurtherExecutionException from this call propagates straight out of the
			// getter, and the flag stays set.
			refreshK_Florida_Accepted_Claims();

			K_Florida_Accepted_ClaimsKpiBeanNeedsRefresh = false;

		}

		// *****************************************************
		// Execute Rule
		// *****************************************************

		// local return variable
		XsDecimal ret = null;
		BigDecimal value = null;
		// No null check on the bean is needed here, because the flag is false only after
		// refreshK_Florida_Accepted_Claims has returned normally, and that happens only with a
		// non-null bean.
		value = this.K_Florida_Accepted_ClaimsKpiBean.getKpiValue();
		// For example, a bean value of 0 passes this test and is returned wrapped; only a missing
		// value takes the handler branch.
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Florida_Accepted_Claims()",
						"KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			// *****************************************************
			// Exception and basic Execution Information
			// *****************************************************
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Florida Accepted Claims",
					"Florida_Accepted_Claims");

			// ***********************************
			// EXCEPTION CONSTRUCTOR
			// ***********************************
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");

			// ***********************************
			// PASSING TO EXCEPTION HANDLER
			// ***********************************

			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// ret is null at this point only when the handler branch ran and did not throw.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Reads the Florida target from the shared Florida bean. A null target goes to
	 * handleKpiTargetValueNullThrowable instead of the value-null handler.
	 */
	public XsDecimal getK_Florida_Accepted_Claims_Target_9()
			throws OMRuntimeException {

		final String METHOD = "getK_Florida_Accepted_Claims_Target_9()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// *****************************************************
		// Lazy Refresh
		// *****************************************************

		if (K_Florida_Accepted_ClaimsKpiBeanNeedsRefresh) {

			// If getK_Florida_Accepted_Claims has already run successfully, the flag is false and
			// this refresh is skipped.
			refreshK_Florida_Accepted_Claims();

			K_Florida_Accepted_ClaimsKpiBeanNeedsRefresh = false;

		}
		// *****************************************************
		// Execute Rule
		// *****************************************************

		// local return variable
		XsDecimal ret = null;
		BigDecimal value = null;
		// A bean can have a value but no target, so this null check is separate from the one in
		// the value getter.
		value = this.K_Florida_Accepted_ClaimsKpiBean
				.getTarget();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Florida_Accepted_Claims_Target_9()",
						"KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			// *****************************************************
			// Exception and basic Execution Information
			// *****************************************************
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Florida Accepted Claims",
					"Florida_Accepted_Claims");

			// ***********************************
			// EXCEPTION CONSTRUCTOR
			// ***********************************
			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");

			// ***********************************
			// PASSING TO EXCEPTION HANDLER
			// ***********************************

			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Same steps as refreshK_Florida_Accepted_Claims, applied to the Idaho bean and reported with
	 * the Idaho display name and id.
	 */
	public void refreshK_Idaho_Accepted_Claims()
			throws OMRuntimeException {

		final String METHOD = "refreshK_Idaho_Accepted_Claims() ";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// ************************************************************************************
		// Invoke the KPI Bean Refresh Method
		// ************************************************************************************
		try {
			// On the first call the field is null and is passed as is; the returned bean replaces
			// it only when no exception occurs.
			K_Idaho_Accepted_ClaimsKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Idaho_Accepted_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Idaho Accepted Claims", "Idaho_Accepted_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// ************************************************************************************
		// Check the KPI Bean was refreshed OK.
		// ************************************************************************************
		if (K_Idaho_Accepted_ClaimsKpiBean == null) {
			// This also covers a refresh that returns normally without a bean, so callers never go
			// on to dereference a null Idaho bean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Idaho Accepted Claims", "Idaho_Accepted_Claims");
			// This is the imported server-side KpiAccessException, not the kpi.spi type caught
			// above.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Throwing after the handler call stops the getter before the flag is cleared, so a
			// later getter call tries the refresh again.
			throw new StopFurtherExecutionException(e);
		}

		// ************************************************************************************
		// Print new value
		// ************************************************************************************
		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Refreshed KPI Bean=/ProcessClaim/Idaho_Accepted_Claims");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Idaho value getter: lazy refresh, then a read of getKpiValue, with a null value routed to
	 * handleKpiValueNullThrowable.
	 */
	public XsDecimal getK_Idaho_Accepted_Claims()
			throws OMRuntimeException {

		final String METHOD = "getK_Idaho_Accepted_Claims()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// *****************************************************
		// Lazy Refresh
		// *****************************************************

		if (K_Idaho_Accepted_ClaimsKpiBeanNeedsRefresh) {

			// Shares this flag with getK_Idaho_Accepted_Claims_Target_10, so only the first
			// successful caller of the two triggers the refresh.
			refreshK_Idaho_Accepted_Claims();

			K_Idaho_Accepted_ClaimsKpiBeanNeedsRefresh = false;

		}

		// *****************************************************
		// Execute Rule
		// *****************************************************

		// local return variable
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is non-null here because the flag is cleared only after a refresh that ends
		// with a non-null bean.
		value = this.K_Idaho_Accepted_ClaimsKpiBean.getKpiValue();
		// Only a null value takes the handler branch; every non-null BigDecimal, zero included, is
		// wrapped.
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Idaho_Accepted_Claims()",
						"KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			// *****************************************************
			// Exception and basic Execution Information
			// *****************************************************
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Idaho Accepted Claims", "Idaho_Accepted_Claims");

			// ***********************************
			// EXCEPTION CONSTRUCTOR
			// ***********************************
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");

			// ***********************************
			// PASSING TO EXCEPTION HANDLER
			// ***********************************

			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// When the handler in the else branch returns instead of throwing, this trace logs
		// "Exit:null" and null is returned.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Idaho target getter, built like the Florida one; a null target is reported with the message
	 * "KPI target value was null".
	 */
	public XsDecimal getK_Idaho_Accepted_Claims_Target_10()
			throws OMRuntimeException {

		final String METHOD = "getK_Idaho_Accepted_Claims_Target_10()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// *****************************************************
		// Lazy Refresh
		// *****************************************************

		if (K_Idaho_Accepted_ClaimsKpiBeanNeedsRefresh) {

			// This flag is shared with the value getter, so the refresh runs at most once per
			// successful path.
			refreshK_Idaho_Accepted_Claims();

			K_Idaho_Accepted_ClaimsKpiBeanNeedsRefresh = false;

		}

		// *****************************************************
		// Execute Rule
		// *****************************************************

		// local return variable
		XsDecimal ret = null;
		BigDecimal value = null;
		// The target is read from the same bean as getK_Idaho_Accepted_Claims, so the two readings
		// are consistent.
		value = this.K_Idaho_Accepted_ClaimsKpiBean.getTarget();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Idaho_Accepted_Claims_Target_10()",
						"KPI Value received from KPI Bean=" + value);

			// The FINER message above says "KPI Value" even though the number it logs is the
			// target.
			ret = new XsDecimal(value);
		} else {
			// *****************************************************
			// Exception and basic Execution Information
			// *****************************************************
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Idaho Accepted Claims", "Idaho_Accepted_Claims");

			// ***********************************
			// EXCEPTION CONSTRUCTOR
			// ***********************************
			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");

			// ***********************************
			// PASSING TO EXCEPTION HANDLER
			// ***********************************

			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		// ret may be null here if the target-null handler returned without throwing.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Same steps as the Florida and Idaho refresh methods, applied to the Minnesota bean.
	 */
	public void refreshK_Minnesota_Accepted_Claims()
			throws OMRuntimeException {

		final String METHOD = "refreshK_Minnesota_Accepted_Claims() ";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// ************************************************************************************
		// Invoke the KPI Bean Refresh Method
		// ************************************************************************************
		try {
			// A failure inside refreshKpiValueTargetRanges leaves the field unchanged and goes to
			// the catch block below.
			K_Minnesota_Accepted_ClaimsKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Minnesota_Accepted_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Minnesota Accepted Claims", "Minnesota_Accepted_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// ************************************************************************************
		// Check the KPI Bean was refreshed OK.
		// ************************************************************************************
		if (K_Minnesota_Accepted_ClaimsKpiBean == null) {
			// Covers a normal return with no bean, so the dereference in
			// getK_Minnesota_Accepted_Claims never meets a null bean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Minnesota Accepted Claims", "Minnesota_Accepted_Claims");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// This throw skips the flag reset in the getter, so the next read of the Minnesota
			// value retries the refresh.
			throw new StopFurtherExecutionException(e);
		}

		// ************************************************************************************
		// Print new value
		// ************************************************************************************
		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Refreshed KPI Bean=/ProcessClaim/Minnesota_Accepted_Claims");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Minnesota value getter: the only Minnesota reader in this class, so it alone triggers and
	 * benefits from the Minnesota refresh.
	 */
	public XsDecimal getK_Minnesota_Accepted_Claims()
			throws OMRuntimeException {

		final String METHOD = "getK_Minnesota_Accepted_Claims()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// *****************************************************
		// Lazy Refresh
		// *****************************************************

		if (K_Minnesota_Accepted_ClaimsKpiBeanNeedsRefresh) {

			// A StopFurtherExecutionException from this call leaves the flag set and propagates to
			// the caller of the getter.
			refreshK_Minnesota_Accepted_Claims();

			K_Minnesota_Accepted_ClaimsKpiBeanNeedsRefresh = false;

		}

		// *****************************************************
		// Execute Rule
		// *****************************************************

		// local return variable
		XsDecimal ret = null;
		BigDecimal value = null;
		// The flag is false only after a refresh that stored a non-null bean, so this read cannot
		// meet a null bean.
		value = this.K_Minnesota_Accepted_ClaimsKpiBean
				.getKpiValue();
		// For example, a value of 0 is wrapped and returned; only null goes to
		// handleKpiValueNullThrowable.
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Minnesota_Accepted_Claims()",
						"KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {

			// *****************************************************
			// Exception and basic Execution Information
			// *****************************************************
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Minnesota Accepted Claims",
					"Minnesota_Accepted_Claims");

			// ***********************************
			// EXCEPTION CONSTRUCTOR
			// ***********************************
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");

			// ***********************************
			// PASSING TO EXCEPTION HANDLER
			// ***********************************

			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		// At this point ret is either the wrapped value or null, the latter only when the handler
		// returned without throwing.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

}
