/*
 * Supplies the current value and target of three KPIs to a monitor model's KPI context, each read
 * from a KpiBean obtained through kpiAccess. Each KPI has a bean field, a needs-refresh flag, a
 * refresh method and two getters, one for the value and one for the target. Whichever getter runs
 * first refreshes the bean and clears the flag, so later getters on the same instance reuse that
 * bean. A failed refresh, whether an access exception or a null bean, is reported through
 * MCExceptionHandler and then aborts with StopFurtherExecutionException. A null value or target
 * goes to a separate handler, and the getter then returns null unless that handler throws.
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
 * The unqualified calls getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation
 * are not defined in this class, so they are inherited; every failure report hands their results
 * to MCExceptionHandler.
 */
public class BeanAccept_Claim_KPI_Context extends
		BaseBeanAccept_Claim_KPI_Context implements
		Accept_Claim_KPI_Context {
	
//	---- logger information
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Entry and exit traces and the exception handler use this name, which ends in a colon, as the
	 * source class; the FINER messages use CLASSNAME instead.
	 */
	private String LOGGER_NAME= "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:" ;
	/**
	 * The second argument names the resource bundle that the logger uses to look up localized
	 * messages.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages") ;
	/**
	 * Starts as null, and every refresh method dereferences it, so it must be assigned before the
	 * first getter call or that call fails.
	 */
	protected KpiAccess kpiAccess = null ;
//	----- KPI : Total_Accepted_Dental_Claims
	private KpiBean K_Total_Accepted_Dental_ClaimsKpiBean = null ;
	/**
	 * Starts true and is cleared only after a refresh returns normally; a refresh that throws
	 * leaves it true, so the next getter retries. Because it is private and never set back to true
	 * here, each instance refreshes this bean successfully at most once.
	 */
	private Boolean K_Total_Accepted_Dental_ClaimsKpiBeanNeedsRefresh = true;
	/**
	 * Passes the current bean, which is null on the first call, to refreshKpiValueTargetRanges and
	 * keeps the bean that comes back, replacing the old reference.
	 */
	public void refreshK_Total_Accepted_Dental_Claims()
	        throws OMRuntimeException
	{
		final String METHOD = "refreshK_Total_Accepted_Dental_Claims() ";

		// Enter the method
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//Refresh the KpiBean by trying to obtain it
		try {
	        K_Total_Accepted_Dental_ClaimsKpiBean = kpiAccess
			        .refreshKpiValueTargetRanges(K_Total_Accepted_Dental_ClaimsKpiBean);
		}

		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The execution info carries the KPI's display name and then its id, so the handler
			// can say which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Accepted Dental Claims",
					"Total_Accepted_Dental_Claims");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Thrown after reporting no matter what the handler does (unless the handler throws
			// first), so the caller never goes on to read a bean that was not refreshed.
			throw new StopFurtherExecutionException(e);
		}

		// A null result is treated like an access failure, and a KpiAccessException is created
		// here so the same handler can report it.
		if (K_Total_Accepted_Dental_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Accepted Dental Claims",
					"Total_Accepted_Dental_Claims");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// KPI Bean has been refreshed successfully
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Dental_Claims");
		};

		// Exit the method
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return;
	}
	/**
	 * @see Accept_Claim_KPI_Context#getK_Total_Accepted_Dental_Claims
	 */
	public XsDecimal getK_Total_Accepted_Dental_Claims()
		throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Accepted_Dental_Claims()";
		// Enter the method
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Example: the first call finds the flag true, refresh stores bean B and the flag becomes
		// false; if B holds 42, the method returns XsDecimal(42). A later target call skips the
		// refresh and reads B's target.
		if (K_Total_Accepted_Dental_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Dental_Claims();
			K_Total_Accepted_Dental_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret  = null;
		BigDecimal value = null;

		// The bean cannot be null here: either refresh just stored a non-null bean, or an earlier
		// successful refresh did and nothing in this class resets it.
		value =	K_Total_Accepted_Dental_ClaimsKpiBean.getKpiValue();

		// A null value is not thrown directly; it is passed to the value-null handler, which
		// decides whether execution continues.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Accepted Dental Claims",
					"Total_Accepted_Dental_Claims");
			KpiAccessException e = new KpiAccessException("KPI value was null");

			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Exit the method
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Returns null when the bean had no value and the handler returned normally, so callers
		// must allow for a null result.
		return ret;
	}
	/**
	 * @see Accept_Claim_KPI_Context#getK_Total_Accepted_Dental_Claims_Target_23
	 */
	public XsDecimal getK_Total_Accepted_Dental_Claims_Target_23()
		throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Accepted_Dental_Claims_Target_23()";
		// Enter the method
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Uses the same flag and bean as the value getter, so value and target always come from
		// the same refreshed bean.
		if (K_Total_Accepted_Dental_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Dental_Claims();
			K_Total_Accepted_Dental_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The target is read from the bean and not the value; a null target is reported through
		// the target-specific handler below.
		value =	K_Total_Accepted_Dental_ClaimsKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Accepted Dental Claims",
					"Total_Accepted_Dental_Claims");
			// The message tells a missing target apart from a missing KPI value in the handler's
			// report.
			KpiAccessException e = new KpiAccessException("KPI target value was null");

			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Exit the method
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// As with the value getter, this is null if the target was missing and the handler did not
		// throw.
		return ret;
	}
	
//	----- KPI : Percentage_Of_Accepted_Dental_Claims
	private KpiBean K_Percentage_Of_Accepted_Dental_ClaimsKpiBean = null ;
	/**
	 * Plays the same role for the percentage KPI: it is cleared only by a successful refresh, and
	 * both getters below share it.
	 */
	private Boolean K_Percentage_Of_Accepted_Dental_ClaimsKpiBeanNeedsRefresh = true;
	public void refreshK_Percentage_Of_Accepted_Dental_Claims()
	        throws OMRuntimeException
	{
		final String METHOD = "refreshK_Percentage_Of_Accepted_Dental_Claims() ";

		// Enter the method
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//Refresh the KpiBean by trying to obtain it
		try {
	        // The stored bean is replaced by whatever refreshKpiValueTargetRanges returns, so the
	        // null check that follows must run before any getter reads the field.
	        K_Percentage_Of_Accepted_Dental_ClaimsKpiBean = kpiAccess
			        .refreshKpiValueTargetRanges(K_Percentage_Of_Accepted_Dental_ClaimsKpiBean);
		}

		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage Of Accepted Dental Claims",
					"Percentage_Of_Accepted_Dental_Claims");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Both failure paths end in StopFurtherExecutionException, which keeps the
			// needs-refresh flag true in the getter that called this method.
			throw new StopFurtherExecutionException(e);
		}

		// A null bean with no exception is reported as an access failure.
		if (K_Percentage_Of_Accepted_Dental_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage Of Accepted Dental Claims",
					"Percentage_Of_Accepted_Dental_Claims");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// KPI Bean has been refreshed successfully
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/ProcessClaim/Percentage_Of_Accepted_Dental_Claims");
		};

		// Exit the method
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return;
	}
	/**
	 * @see Accept_Claim_KPI_Context#getK_Percentage_Of_Accepted_Dental_Claims
	 */
	public XsDecimal getK_Percentage_Of_Accepted_Dental_Claims()
		throws OMRuntimeException
	{
		final String METHOD = "getK_Percentage_Of_Accepted_Dental_Claims()";
		// Enter the method
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The flag is cleared only after refresh returns; if refresh throws, the assignment is
		// skipped and the next call retries.
		if (K_Percentage_Of_Accepted_Dental_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Accepted_Dental_Claims();
			K_Percentage_Of_Accepted_Dental_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret  = null;
		BigDecimal value = null;

		// The value is wrapped unchanged: for example, a BigDecimal of 87.5 becomes
		// XsDecimal(87.5), with no scaling applied here.
		value =	K_Percentage_Of_Accepted_Dental_ClaimsKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage Of Accepted Dental Claims",
					"Percentage_Of_Accepted_Dental_Claims");
			KpiAccessException e = new KpiAccessException("KPI value was null");

			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Exit the method
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}
	/**
	 * @see Accept_Claim_KPI_Context#getK_Percentage_Of_Accepted_Dental_Claims_Target_24
	 */
	public XsDecimal getK_Percentage_Of_Accepted_Dental_Claims_Target_24()
		throws OMRuntimeException
	{
		final String METHOD = "getK_Percentage_Of_Accepted_Dental_Claims_Target_24()";
		// Enter the method
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Percentage_Of_Accepted_Dental_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Accepted_Dental_Claims();
			K_Percentage_Of_Accepted_Dental_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The target comes from the same bean the value getter uses; a null target leads to the
		// target-null handler and a null return.
		value =	K_Percentage_Of_Accepted_Dental_ClaimsKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage Of Accepted Dental Claims",
					"Percentage_Of_Accepted_Dental_Claims");
			KpiAccessException e = new KpiAccessException("KPI target value was null");

			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Exit the method
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}
	
//	----- KPI : Total_Accepted_Medicare_Claims
	private KpiBean K_Total_Accepted_Medicare_ClaimsKpiBean = null ;
	/**
	 * Like the other two flags, this one is shared by the Medicare value and target getters and is
	 * never set back to true in this class.
	 */
	private Boolean K_Total_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh = true;
	public void refreshK_Total_Accepted_Medicare_Claims()
	        throws OMRuntimeException
	{
		final String METHOD = "refreshK_Total_Accepted_Medicare_Claims() ";

		// Enter the method
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//Refresh the KpiBean by trying to obtain it
		try {
	        // On the first call the field is still null and is passed to kpiAccess as is; the bean
	        // that comes back becomes the cached one.
	        K_Total_Accepted_Medicare_ClaimsKpiBean = kpiAccess
			        .refreshKpiValueTargetRanges(K_Total_Accepted_Medicare_ClaimsKpiBean);
		}

		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Accepted Medicare Claims",
					"Total_Accepted_Medicare_Claims");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Thrown after reporting, so neither getter sees a stale or null bean for this KPI.
			throw new StopFurtherExecutionException(e);
		}

		// The null result is reported through the same refresh-failure handler as an exception,
		// using a KpiAccessException created here.
		if (K_Total_Accepted_Medicare_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Accepted Medicare Claims",
					"Total_Accepted_Medicare_Claims");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// KPI Bean has been refreshed successfully
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Medicare_Claims");
		};

		// Exit the method
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return;
	}
	/**
	 * @see Accept_Claim_KPI_Context#getK_Total_Accepted_Medicare_Claims
	 */
	public XsDecimal getK_Total_Accepted_Medicare_Claims()
		throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Accepted_Medicare_Claims()";
		// Enter the method
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The first getter call for this KPI triggers the refresh, and later calls read the cached
		// bean.
		if (K_Total_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Medicare_Claims();
			K_Total_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret  = null;
		BigDecimal value = null;

		// Reads the value and not the target; the two are kept apart only by which bean accessor
		// is called.
		value =	K_Total_Accepted_Medicare_ClaimsKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Accepted Medicare Claims",
					"Total_Accepted_Medicare_Claims");
			KpiAccessException e = new KpiAccessException("KPI value was null");

			// The value-null handler receives null in place of the parameter that every handler
			// call in this class leaves empty, the same as in the other value getters.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Exit the method
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}
	/**
	 * @see Accept_Claim_KPI_Context#getK_Total_Accepted_Medicare_Claims_Target_25
	 */
	public XsDecimal getK_Total_Accepted_Medicare_Claims_Target_25()
		throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Accepted_Medicare_Claims_Target_25()";
		// Enter the method
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Medicare_Claims();
			K_Total_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Uses the bean cached by whichever Medicare getter ran first.
		value =	K_Total_Accepted_Medicare_ClaimsKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Accepted Medicare Claims",
					"Total_Accepted_Medicare_Claims");
			KpiAccessException e = new KpiAccessException("KPI target value was null");

			// Reported through the target-specific handler; if it returns normally, ret stays
			// null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Exit the method
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Returns the wrapped target, or null when the bean had no target.
		return ret;
	}
	
}
