/*
 * Reads one KPI and its range bounds for the monitor model logic, converting each BigDecimal from
 * a KpiBean into an XsDecimal. Every getter first makes sure the shared bean has been refreshed
 * through kpiAccess, guarded by the needs-refresh flag, so the first getter call triggers the
 * refresh and later calls reuse that bean. Range getters then scan the bean's range list for a
 * fixed range id and read its start or end value. Failures go to MCExceptionHandler: a failed
 * refresh or a missing range stops execution with StopFurtherExecutionException, while a null
 * value is reported and, if the handler returns normally, comes back as null.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * KPI context for the transaction bean. Refreshes the Ratio_Utah_Claims KPI
 * bean and reads its value, target, and the start and end values of its
 * acceptable and warning ranges.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {
	/**
	 * Built from getClass(), so if this class is subclassed it holds the subclass's runtime name;
	 * it is used as the source class only in the FINER messages.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Used as the source-class argument for entry/exit FINEST messages and passed to every
	 * MCExceptionHandler call, so those records carry this string rather than CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * Static and shared by all instances; the second argument names the resource bundle the logger
	 * uses for message lookup.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Dereferenced by refreshK_Ratio_Utah_Claims with no null check, so it has to be non-null
	 * before any getter triggers a refresh.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Holds the bean returned by the last refresh; it is null until the first successful refresh,
	 * and every getter reads from it.
	 */
	private KpiBean K_Ratio_Utah_ClaimsKpiBean = null;
	/**
	 * Starts true so the first getter refreshes; a getter sets it false only after refresh
	 * returns, so if refresh throws the flag stays true and the next getter tries again. Nothing
	 * in this class sets it back to true, so later getters reuse the same bean.
	 */
	private Boolean K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh = true;
	/**
	 * Public, so it can be called directly to reload the bean without touching the needs-refresh
	 * flag.
	 */
	public void refreshK_Ratio_Utah_Claims() throws OMRuntimeException {
		final String METHOD = "refreshK_Ratio_Utah_Claims() ";	
		if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			// The current field value, which is null before the first refresh, is passed in and
			// replaced by whatever the access layer returns.
			K_Ratio_Utah_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Ratio_Utah_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Both KPI name and KPI id are the same literal; the record is built only on failure,
			// so the success path does not allocate it.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_Utah_Claims", //KPI
					"Ratio_Utah_Claims"  //KPI ID
					);
			
			// The handler is expected to log; the throw that follows runs whenever the handler
			// returns normally, so a refresh failure never reaches the getters' reads.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), 
					e, 
					execInfo,
					null,
					getCurrentEvent(), logger, LOGGER_NAME
					);

			//KPI Bean refresh Failed, and has been logged by the code
			//above. Stop Further Execution due to this Error.
			throw new StopFurtherExecutionException(e);
		}
		
		// A refresh that returns null without throwing is treated like an access failure, so the
		// getters can dereference the bean without their own null checks.
		if (null == K_Ratio_Utah_ClaimsKpiBean) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_Utah_Claims", //KPI
					"Ratio_Utah_Claims"  //KPI ID
					);

			// This is the server-common KpiAccessException imported above, not the spi one caught
			// earlier; it is created only to carry the message into the handler and the stop
			// exception.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), 
					e, 
					execInfo,
					null,
					getCurrentEvent(), logger, LOGGER_NAME
					);

			throw new StopFurtherExecutionException(e);
		}
		
		// The bean path logged here matches the prefix of the range ids that the range getters
		// search for.
		if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Ratio_Utah_Claims");

		if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Returns the bean's current KPI value; for example, a value of BigDecimal 0.25 comes back as
	 * an XsDecimal wrapping 0.25.
	 */
	public XsDecimal getK_Ratio_Utah_Claims() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Utah_Claims()";
		if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Comparing with a Boolean unboxes the field, which is safe only while the field stays
		// non-null as it is here.
		if (true == K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Utah_Claims();
			// Cleared only after refresh returns, because refresh throws on every failure path.
			K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;

		BigDecimal value = null;
		// This read is safe from null because a refresh that left the bean null would already have
		// thrown.
		value = K_Ratio_Utah_ClaimsKpiBean.getKpiValue();

		// A null KPI value is reported but does not stop execution, unlike a failed refresh or a
		// missing range.
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_Utah_Claims", //KPI
					"Ratio_Utah_Claims"  //KPI ID
					);

			KpiAccessException e = new KpiAccessException("KPI value was null");

			// If this handler returns normally, ret is still null and the method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(), 
					e, 
					execInfo,
					null,
					getCurrentEvent(), logger, LOGGER_NAME
					);
		}

		if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);

		// Returns null only when the value was null and the handler did not throw.
		return ret;		
	}

	/**
	 * Same refresh-then-read pattern as getK_Ratio_Utah_Claims, but it reads the bean's target
	 * instead of its value.
	 */
	public XsDecimal getK_Ratio_Utah_Claims_Target_100() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Utah_Claims_Target_100()";
		if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if (true == K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Utah_Claims();
			K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;

		BigDecimal value = null;
		// A null target goes to the target-specific null handler below rather than the value
		// handler.
		value = K_Ratio_Utah_ClaimsKpiBean.getTarget();

		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_Utah_Claims", //KPI
					"Ratio_Utah_Claims"  //KPI ID
					);

			KpiAccessException e = new KpiAccessException("KPI target value was null");

			// As with the value getter, a null target yields a null return if the handler returns
			// normally.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					getConfig(), 
					e, 
					execInfo,
					null,
					getCurrentEvent(), logger, LOGGER_NAME
					);
		}

		if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;		
	}

	/**
	 * Finds the range with id "/ProcessClaim/Ratio_Utah_Claims/acceptable" and returns its start
	 * value; a missing range stops execution, while a null start value returns null after the
	 * handler runs.
	 */
	public XsDecimal getK_Ratio_Utah_Claims_KR_Acceptable_446_KS_StartValue_223() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Utah_Claims_KR_Acceptable_446_KS_StartValue_223()";
		if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if (true == K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Utah_Claims();
			K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		//Get the KPI Range 
		List<KpiRangeBean> rangeBeans = K_Ratio_Utah_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean rangeBean = null;
		// A null range list is treated the same as a list with no matching range.
		if (rangeBeans != null) {
			for (KpiRangeBean currentRangeBean : rangeBeans) {
				// The match is on the full path id and takes the first hit; for a list [warning,
				// acceptable], the scan skips the warning entry and returns the second.
				if (currentRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Utah_Claims/acceptable")) {
					rangeBean = currentRangeBean;
					break;
				}
			}
		}
		
		// Unlike a null value, a missing range always ends in StopFurtherExecutionException unless
		// the handler itself throws first.
		if (null == rangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_Utah_Claims", //KPI
					"Ratio_Utah_Claims"  //KPI ID
					);

			// The short range name is recorded here, while the lookup above used the full path id.
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(
						kpiExecInfo,
						"acceptable",  //KPI Range
						"acceptable"  //KPI RangeID
					);

			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			// Range lookup failures get their own handler, separate from the refresh-failure and
			// null-value handlers.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), 
					e, 
					execInfo,
					null,
					getCurrentEvent(), logger, LOGGER_NAME
				);

			//KPI Range Bean could not be found. Stop Further execution
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;

		//Get the Start Value
		BigDecimal value = null;
		// The start value may legitimately be absent for an open-ended range; that case is routed
		// to handleKpiRangeValueNullThrowable below.
		value = rangeBean.getStartValue();

		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_Utah_Claims", //KPI
					"Ratio_Utah_Claims"  //KPI ID
					);

			KpiAccessException e = new KpiAccessException("KPI range value was null");

			// This record is a plain KPIExecutionInformation, so the handler is not told which
			// range or bound was null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), 
					e, 
					execInfo,
					null,
					getCurrentEvent(), logger, LOGGER_NAME
					);
		}

		if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);

		// Returns null when the start value was null and the handler returned normally.
		return ret;		
	}

	/**
	 * Identical lookup of the acceptable range as the start-value getter; the only difference is
	 * reading getEndValue.
	 */
	public XsDecimal getK_Ratio_Utah_Claims_KR_Acceptable_446_ES_EndValue_223() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Utah_Claims_KR_Acceptable_446_ES_EndValue_223()";
		if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if (true == K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Utah_Claims();
			K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		//Get the KPI Range 
		List<KpiRangeBean> rangeBeans = K_Ratio_Utah_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean rangeBean = null;
		if (rangeBeans != null) {
			for (KpiRangeBean currentRangeBean : rangeBeans) {
				// This id must stay identical to the one in the start-value getter so that both
				// bounds come from the same range.
				if (currentRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Utah_Claims/acceptable")) {
					rangeBean = currentRangeBean;
					break;
				}
			}
		}
		
		if (null == rangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_Utah_Claims", //KPI
					"Ratio_Utah_Claims"  //KPI ID
					);

			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(
						kpiExecInfo,
						"acceptable",  //KPI Range
						"acceptable"  //KPI RangeID
					);

			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), 
					e, 
					execInfo,
					null,
					getCurrentEvent(), logger, LOGGER_NAME
				);

			//KPI Range Bean could not be found. Stop Further execution
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;

		//Get the End Value
		BigDecimal value = null;
		// A null end value follows the same report-and-return-null path as a null start value.
		value = rangeBean.getEndValue();

		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_Utah_Claims", //KPI
					"Ratio_Utah_Claims"  //KPI ID
					);

			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), 
					e, 
					execInfo,
					null,
					getCurrentEvent(), logger, LOGGER_NAME
					);
		}

		if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;		
	}

	/**
	 * Same flow as the acceptable start-value getter, but it searches for the warning range id.
	 */
	public XsDecimal getK_Ratio_Utah_Claims_KR_Warning_448_KS_StartValue_224() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Utah_Claims_KR_Warning_448_KS_StartValue_224()";
		if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if (true == K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Utah_Claims();
			K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		//Get the KPI Range 
		List<KpiRangeBean> rangeBeans = K_Ratio_Utah_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean rangeBean = null;
		if (rangeBeans != null) {
			for (KpiRangeBean currentRangeBean : rangeBeans) {
				// The warning range is located independently on each call; nothing caches the
				// matching range bean between getters.
				if (currentRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Utah_Claims/warning")) {
					rangeBean = currentRangeBean;
					break;
				}
			}
		}
		
		if (null == rangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_Utah_Claims", //KPI
					"Ratio_Utah_Claims"  //KPI ID
					);

			// The failure record names "warning", so a missing warning range is reported
			// separately from a missing acceptable range.
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(
						kpiExecInfo,
						"warning",  //KPI Range
						"warning"  //KPI RangeID
					);

			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), 
					e, 
					execInfo,
					null,
					getCurrentEvent(), logger, LOGGER_NAME
				);

			//KPI Range Bean could not be found. Stop Further execution
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;

		//Get the Start Value
		BigDecimal value = null;
		// Reads the warning range's lower bound; a null value is reported but does not stop
		// execution.
		value = rangeBean.getStartValue();

		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_Utah_Claims", //KPI
					"Ratio_Utah_Claims"  //KPI ID
					);

			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), 
					e, 
					execInfo,
					null,
					getCurrentEvent(), logger, LOGGER_NAME
					);
		}

		if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;		
	}

	/**
	 * Returns the warning range's end value through the same refresh, scan and null handling as
	 * the other range getters.
	 */
	public XsDecimal getK_Ratio_Utah_Claims_KR_Warning_448_ES_EndValue_224() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Utah_Claims_KR_Warning_448_ES_EndValue_224()";
		if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if (true == K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Utah_Claims();
			K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		//Get the KPI Range 
		List<KpiRangeBean> rangeBeans = K_Ratio_Utah_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean rangeBean = null;
		if (rangeBeans != null) {
			for (KpiRangeBean currentRangeBean : rangeBeans) {
				// Must match the id used by the warning start-value getter so that both bounds
				// come from the same range bean.
				if (currentRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Utah_Claims/warning")) {
					rangeBean = currentRangeBean;
					break;
				}
			}
		}
		
		if (null == rangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_Utah_Claims", //KPI
					"Ratio_Utah_Claims"  //KPI ID
					);

			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(
						kpiExecInfo,
						"warning",  //KPI Range
						"warning"  //KPI RangeID
					);

			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), 
					e, 
					execInfo,
					null,
					getCurrentEvent(), logger, LOGGER_NAME
				);

			//KPI Range Bean could not be found. Stop Further execution
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;

		//Get the End Value
		BigDecimal value = null;
		// The same range bean as the warning start getter is found here, so start and end come
		// from one range entry.
		value = rangeBean.getEndValue();

		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_Utah_Claims", //KPI
					"Ratio_Utah_Claims"  //KPI ID
					);

			KpiAccessException e = new KpiAccessException("KPI range value was null");

			// As in every getter, the handler receives null as its fourth argument and the current
			// event from getCurrentEvent().
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), 
					e, 
					execInfo,
					null,
					getCurrentEvent(), logger, LOGGER_NAME
					);
		}

		if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);

		// Returns null only on the null end-value path when the handler did not throw.
		return ret;		
	}

}
