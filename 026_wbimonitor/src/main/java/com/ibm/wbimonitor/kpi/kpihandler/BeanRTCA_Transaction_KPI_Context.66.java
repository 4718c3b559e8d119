/*
 * Lazily loads the KPI beans for two KPIs through kpiAccess, then reads each one's current value,
 * its target, or the start and end bounds of a named range, returning them as XsDecimal. Each KPI
 * has a bean field and a needs-refresh flag. Every getter checks the flag, refreshes the bean if
 * needed, then clears the flag, so later getters on the same instance reuse that bean. Range
 * getters scan the bean's range list for a fixed range id. A missing range is reported to
 * MCExceptionHandler and then ends the call with StopFurtherExecutionException. A null value is
 * reported to the handler but not thrown here, so the getter returns null if the handler returns
 * normally.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

// This file is an excerpt of a larger class. It holds the KPI context accessors for the
// Total Claims and Total Claims In TX KPIs: refreshing their beans, and reading their
// start, end, value and target figures with logging and null handling.
// Members used here, declared in other parts of the class:
//   public void refreshK_Total_Claims() throws OMRuntimeException
//   public KPIContextDefinitionExecutionInformation getKPIContextDefinitionExecutionInformation()
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {
	/* constants */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source-class argument of the FINEST entry and exit traces, while the FINER
	 * traces use CLASSNAME, the runtime class name. It is also given to every MCExceptionHandler
	 * call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * A static logger shared by all instances. It is bound to the runtimeMessages resource bundle,
	 * so messages logged through it can be looked up as bundle keys.
	 */
	private static Logger logger = Logger
		.getLogger(
			"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Supplies refreshed KPI beans. refreshK_Total_Claims_In_TX dereferences it directly, so it
	 * must be set before any refresh runs.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * The KPI bean instance for KPI <Total_Claims>
	 */
	private KpiBean K_Total_ClaimsKpiBean = null;
	/**
	 * Set to false only after refreshK_Total_Claims returns. If that refresh throws, the flag
	 * stays true and the next getter tries again.
	 */
	private Boolean K_Total_ClaimsKpiBeanNeedsRefresh = true;
	
	/**
	 * The KPI bean instance for KPI <Total_Claims_In_TX>
	 */
	private KpiBean K_Total_Claims_In_TXKpiBean = null;
	/**
	 * The same lazy-refresh flag, for K_Total_Claims_In_TXKpiBean. It is shared by the value,
	 * target and Low range getters, so whichever of them runs first does the single refresh.
	 */
	private Boolean K_Total_Claims_In_TXKpiBeanNeedsRefresh = true;
	
	/**
	 * The value <Total Claims> KPI, Range <High>, Start Value
	 * 
	 */

	public XsDecimal getK_Total_Claims_KR_High_KS_StartValue_236() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_KR_High_KS_StartValue_236()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Entry");
		}
		// After the first successful refresh, later calls read the cached bean without contacting
		// kpiAccess again.
		if(K_Total_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Total_Claims();
			K_Total_ClaimsKpiBeanNeedsRefresh = false;
		}		
		// Find the appropriate RangeBean and then the correct RangeValue
		KpiRangeBean kpiRangeBean = null;
		
		// A null range list is handled like a list without the wanted range: the loop is skipped
		// and the not-found branch below runs.
		List<KpiRangeBean> kpiRangeBeans = K_Total_ClaimsKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			for(Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Range ids are full paths made of model, KPI and range. The match is exact and
				// case-sensitive, and if the list holds duplicates the first matching entry wins.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Reached both when the list is null and when no entry carries the high id. The handler
		// gets both the KPI names and the range names, wrapped in KPIRangeExecutionInformation.
		if(kpiRangeBean == null) {
			// Error condition KpiRangeBean not found
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total Claims",
				"Total_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				"high",
				"high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// Thrown after the handler whatever the handler did, so a missing range always ends
			// this call.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;		
		
		BigDecimal value = null;
		// Only the range's start bound is read here. It is not compared with the KPI's current
		// value.
		value = kpiRangeBean.getStartValue();

		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			// The BigDecimal is wrapped as it is. For example, a start value of 100 yields an
			// XsDecimal holding 100.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),	
				"Total Claims",
				"Total_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Unlike the missing-range case, nothing is thrown here. ret stays null and is
			// returned if the handler returns normally. The handler receives only KPI-level
			// information, without the range names.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// The exit trace concatenates ret, so a null result is logged as Exit:null.
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Exit:" + ret);
		}
		return ret;
	}
	
	/**
	 * The value <Total Claims> KPI, Range <High>, End Value
	 * 
	 */

	public XsDecimal getK_Total_Claims_KR_High_ES_EndValue_236() throws OMRuntimeException {
		// Follows the same flow as the start-value getter, on the same high range of the same
		// cached bean, but reads the end bound.
		final String METHOD = "getK_Total_Claims_KR_High_ES_EndValue_236()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Entry");
		}
		if(K_Total_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Total_Claims();
			K_Total_ClaimsKpiBeanNeedsRefresh = false;
		}		
		// Find the appropriate RangeBean and then the correct RangeValue
		KpiRangeBean kpiRangeBean = null;
		
		// Depends on the bean already being loaded by the refresh step above.
		List<KpiRangeBean> kpiRangeBeans = K_Total_ClaimsKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			for(Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null) {
			// Error condition KpiRangeBean not found
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total Claims",
				"Total_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				"high",
				"high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler receives the high range names, so its report separates this failure from
			// a missing range on another KPI.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;		
		
		BigDecimal value = null;
		// The end bound is read independently of the start bound. Either one can be null while the
		// other is set.
		value = kpiRangeBean.getEndValue();

		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),	
				"Total Claims",
				"Total_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reports a null end bound but does not stop the call. The getter then returns null
			// unless the handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Exit:" + ret);
		}
		return ret;
	}
	

	public void refreshK_Total_Claims_In_TX() throws OMRuntimeException {
		// This refresh is called by every getter for this KPI, and only while
		// K_Total_Claims_In_TXKpiBeanNeedsRefresh is true.
		final String METHOD = "refreshK_Total_Claims_In_TX() ";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Entry");
		}
		
		try {
			
			// Passes in the current bean, which is null on the first call, and stores whatever
			// comes back. A null result therefore replaces any earlier bean and is caught by the
			// check below.
			K_Total_Claims_In_TXKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Claims_In_TXKpiBean );
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The caught exception is the SPI's KpiAccessException, a different type from the
			// server KpiAccessException used elsewhere here. It is reported and then wrapped, so
			// callers see only StopFurtherExecutionException.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total_Claims_In_TX",
				"Total_Claims_In_TX");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Because this throws, the caller never clears the refresh flag, and the next getter
			// retries the refresh.
			throw new StopFurtherExecutionException(e);
		}
		// A null bean after a call that did not throw is treated like an access failure. This lets
		// the getters dereference the bean without their own null check once the refresh returns.
		if(K_Total_Claims_In_TXKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total_Claims_In_TX",
				"Total_Claims_In_TX");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		} else {
			
				// The FINER trace names the refreshed KPI by its path rather than logging the
				// bean's contents.
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					  "Refreshed KPI Bean=" + "/ProcessClaim/Total_Claims_In_TX");
				  	
				}
			
		}
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Exit");
		}
	}
	
	
	public XsDecimal getK_Total_Claims_In_TX() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_TX()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Entry");
		}
		// The flag is cleared only when refreshK_Total_Claims_In_TX returns, which happens only
		// when the bean is non-null.
		if(K_Total_Claims_In_TXKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_TX();
			K_Total_Claims_In_TXKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
			
		
		BigDecimal value = null;
		// Reads the KPI's current value, not a range bound.
		value = K_Total_Claims_In_TXKpiBean.getKpiValue();

		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total_Claims_In_TX",
				"Total_Claims_In_TX");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Uses the value-null handler instead of the range-value one. If it returns normally,
			// the getter yields null.
			MCExceptionHandler.handleKpiValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Exit:" + ret);
		}
		return ret;
	}	
	
	public XsDecimal getK_Total_Claims_In_TX_Target_105() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_TX_Target_105()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Entry");
		}
		// Shares the refresh flag with the value getter. Reading the value and then the target
		// triggers only one refresh.
		if(K_Total_Claims_In_TXKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_TX();
			K_Total_Claims_In_TXKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		
		
		BigDecimal value = null;
		// The target comes from the same cached bean as the value, so both reflect the same
		// refresh.
		value = K_Total_Claims_In_TXKpiBean.getTarget();

		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total_Claims_In_TX",
				"Total_Claims_In_TX");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Handled by the target-null handler. As with the value, a normal return from the
			// handler leaves ret null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Exit:" + ret);
		}
		return ret;
	}	
	
	
	/**
	 * The value <Total_Claims_In_TX> KPI, Range <Low>, Start Value
	 * 
	 */

	public XsDecimal getK_Total_Claims_In_TX_KR_Low_474_KS_StartValue_237() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_TX_KR_Low_474_KS_StartValue_237()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Entry");
		}
		// Like the other getters, this first makes sure the cached bean is loaded.
		if(K_Total_Claims_In_TXKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_TX();
			K_Total_Claims_In_TXKpiBeanNeedsRefresh = false;
		}		
		// Find the appropriate RangeBean and then the correct RangeValue
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_TXKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			for(Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Looks up the low range of this KPI. Each getter hard-codes its own id path, so
				// reusing this code for another KPI or range means changing the id, the names and
				// the refresh call together.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_TX/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null) {
			// Error condition KpiRangeBean not found
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total_Claims_In_TX",
				"Total_Claims_In_TX");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				"low",
				"low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// As with the high range, a missing low range always stops execution after it is
			// reported.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;		
		
		BigDecimal value = null;
		// Reads the start bound of the low range found above.
		value = kpiRangeBean.getStartValue();

		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),	
				"Total_Claims_In_TX",
				"Total_Claims_In_TX");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reports a null low start bound without throwing. The method then returns null if the
			// handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Exit:" + ret);
		}
		return ret;
	}
	
	/**
	 * The value <Total_Claims_In_TX> KPI, Range <Low>, End Value
	 * 
	 */

	public XsDecimal getK_Total_Claims_In_TX_KR_Low_474_ES_EndValue_237() throws OMRuntimeException {
		// Mirrors the low start getter, but reads the end bound of the same low range.
		final String METHOD = "getK_Total_Claims_In_TX_KR_Low_474_ES_EndValue_237()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Entry");
		}
		if(K_Total_Claims_In_TXKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_TX();
			K_Total_Claims_In_TXKpiBeanNeedsRefresh = false;
		}		
		// Find the appropriate RangeBean and then the correct RangeValue
		KpiRangeBean kpiRangeBean = null;
		
		// Looks up the list again instead of reusing a previous lookup, so each bound getter can
		// be called on its own in any order.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_TXKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			for(Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_TX/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null) {
			// Error condition KpiRangeBean not found
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total_Claims_In_TX",
				"Total_Claims_In_TX");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				"low",
				"low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// This report carries the low range names and this KPI's names.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;		
		
		BigDecimal value = null;
		// Reads the end bound. A null end bound leads to the range-value-null handler below.
		value = kpiRangeBean.getEndValue();

		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),	
				"Total_Claims_In_TX",
				"Total_Claims_In_TX");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Exit:" + ret);
		}
		// Returns the wrapped end bound, or null after the null-value handler has run.
		return ret;
	}
	
}
