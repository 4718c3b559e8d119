/*
 * Serves decimal figures for two KPIs, "Request_ratio_in_NE" and "Request_ratio_in_NV", read from
 * KpiBean objects that are fetched lazily and cached in fields. Every getter first checks its
 * KPI's needs-refresh flag, calls the matching refresh method if the flag is set, and clears the
 * flag only after that refresh returns, so a failed refresh is tried again on the next call. Range
 * getters then search the bean's range list for one full range id and read that range's start or
 * end value, while the NV value and target getters read the bean directly. A missing range or bean
 * is reported to MCExceptionHandler and ends execution with StopFurtherExecutionException. A null
 * number is also reported, but unless the handler throws, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * Each public getter wraps a BigDecimal from a KPI bean or range bean in an XsDecimal; the
 * context, KPI and range names handed to MCExceptionHandler are literals repeated in every method,
 * so renaming a KPI or range means editing each copy.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context
		implements
			HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Runtime class name, used as the source class for FINER value and refresh messages while
	 * entry and exit traces use LOGGER_NAME; for a subclass instance it gives the subclass name.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Source-class label for entry and exit traces and the logger name passed to every
	 * MCExceptionHandler call; it ends in a colon, unlike the name the static logger is created
	 * with.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static and shared by all instances; the second argument names the resource bundle the logger
	 * uses to look up message text.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Source of refreshed NV beans; refreshK_Request_Ratio_In_NV dereferences it, so it has to be
	 * assigned before any NV getter first runs.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached NE bean, read by the two attention-range getters right after their refresh step; it
	 * starts out null.
	 */
	private KpiBean K_Request_Ratio_In_NEKpiBean = null;
	/**
	 * True until the first NE refresh returns normally; it is a boxed Boolean, unboxed in each if
	 * test.
	 */
	private Boolean K_Request_Ratio_In_NEKpiBeanNeedsRefresh = true;

	/**
	 * Cached NV bean; refreshK_Request_Ratio_In_NV passes its current value to kpiAccess and
	 * replaces it with the result, so the first refresh passes null.
	 */
	private KpiBean K_Request_Ratio_In_NVKpiBean = null;
	/**
	 * Shared by all four NV getters, so whichever runs first triggers the refresh and the others
	 * reuse the cached bean.
	 */
	private Boolean K_Request_Ratio_In_NVKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start value of the NE "attention" range; the end-value getter below repeats the
	 * same lookup and differs only in reading getEndValue.
	 */
	public XsDecimal getK_Request_Ratio_In_NE_KR_Attention_1202_KS_StartValue_601()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_NE_KR_Attention_1202_KS_StartValue_601()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The flag is cleared only after refreshK_Request_Ratio_In_NE returns; if that call
		// throws, the flag stays true and the next call refreshes again.
		if (K_Request_Ratio_In_NEKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_NE();
			K_Request_Ratio_In_NEKpiBeanNeedsRefresh = false;
		}

		// A null range list takes the same path as a list with no matching range.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NEKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// Linear search: the first range whose id equals the full path wins, and any later
			// duplicate is ignored. Example: with ranges ".../Request_ratio_in_NE/normal" and
			// ".../Request_ratio_in_NE/attention", the loop skips the first and stops at the
			// second.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Request_ratio_in_NE/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Determine if the KPI Range Bean was retrieved.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Requests", "Request_ratio_in_NE");
			// The range-level information wraps the KPI-level information and adds the range id
			// and display name, both "attention", so the handler can report which range was
			// absent.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), // Config
					e, // Throwable
					execInfo, // KPI Range Execution Information
					null, // MC Type
					getCurrentEvent(), // Current Event
					logger, // Logger
					LOGGER_NAME // Logger name
			);
			// Unlike a null value further down, a missing range always stops execution here,
			// whatever the handler did.
			throw new StopFurtherExecutionException(e);
		}

		// Stays null unless the range has a start value.
		XsDecimal ret = null;

		BigDecimal value = null;

		// Get the Value from the KPI Range Bean
		value = kpiRangeBean.getStartValue();

		// Create the corresponding datatype with the kpiAccess value
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								METHOD,
								"KPI Value received from KPI Bean=" + value
										+ "");
			// Example: a start value of 0.75 gives an XsDecimal built from BigDecimal 0.75, logged
			// at FINER as "KPI Value received from KPI Bean=0.75".
			ret = new XsDecimal(value);
		} else {

			// Only KPI-level information is passed here, not the range-level wrapper used when the
			// range itself is missing.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Requests", // KPI Context Name
					"Request_ratio_in_NE" // KPI Name
			);

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null"); // Actual exception
			// No throw follows this call, so if the handler returns normally the method logs
			// "Exit:null" and returns null to its caller.
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(getConfig(), // Config
							e, // Throwable
							execInfo, // KPI Context Execution Information
							null, // MC Type
							getCurrentEvent(), // Current Event
							logger, // Logger
							LOGGER_NAME // Logger name
					);
		} // else

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;

	}


	/**
	 * Same flag check, refresh and attention-range search as the start-value getter; only the
	 * field read from the range differs.
	 */
	public XsDecimal getK_Request_Ratio_In_NE_KR_Attention_1202_ES_EndValue_601()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_NE_KR_Attention_1202_ES_EndValue_601()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Request_Ratio_In_NEKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_NE();
			K_Request_Ratio_In_NEKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NEKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Request_ratio_in_NE/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Determine if the KPI Range Bean was retrieved.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Requests", "Request_ratio_in_NE");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), // Config
					e, // Throwable
					execInfo, // KPI Range Execution Information
					null, // MC Type
					getCurrentEvent(), // Current Event
					logger, // Logger
					LOGGER_NAME // Logger name
			);
			// Stops execution whether or not the handler itself threw.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// Get the Value from the KPI Range Bean
		value = kpiRangeBean.getEndValue();

		// Create the corresponding datatype with the kpiAccess value
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								METHOD,
								"KPI Value received from KPI Bean=" + value
										+ "");
			// A null end value is reported below but not thrown, which gives a null result.
			ret = new XsDecimal(value);
		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Requests", // KPI Context Name
					"Request_ratio_in_NE" // KPI Name
			);

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null"); // Actual exception
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(getConfig(), // Config
							e, // Throwable
							execInfo, // KPI Context Execution Information
							null, // MC Type
							getCurrentEvent(), // Current Event
							logger, // Logger
							LOGGER_NAME // Logger name
					);
		} // else

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;

	}


	/**
	 * Replaces the cached NV bean with the one kpiAccess returns, and turns both an access failure
	 * and a null result into a handled StopFurtherExecutionException.
	 */
	public void refreshK_Request_Ratio_In_NV() throws OMRuntimeException {
		String METHOD = "refreshK_Request_Ratio_In_NV() ";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// If this call throws, the assignment never happens and the previous bean is kept; if
			// it returns null, the field becomes null and the check below catches it.
			K_Request_Ratio_In_NVKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Request_Ratio_In_NVKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The caught exception is the SPI KpiAccessException, a different type from the
			// server-side KpiAccessException imported above and created in the null-bean branch.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nevada Requests", // KPI Context Name
					"Request_ratio_in_NV" // KPI Name
			);

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), // Config
					e, // Throwable
					execInfo, // KPI Context Execution Information
					null, // MC Type
					getCurrentEvent(), // Current Event
					logger, // Logger
					LOGGER_NAME // Logger name
			);
			// The SPI exception becomes the cause, so callers can see why the refresh failed.
			throw new StopFurtherExecutionException(e);
		}

		// Needed because the getters call methods on the bean straight after a refresh, with no
		// null check of their own.
		if (K_Request_Ratio_In_NVKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nevada Requests", // KPI Context Name
					"Request_ratio_in_NV" // KPI Name
			);

			// Both failure paths go to the same refresh-failure handler; this one creates a new
			// exception because there is no underlying one.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), // Config
					e, // Throwable
					execInfo, // KPI Context Execution Information
					null, // MC Type
					getCurrentEvent(), // Current Event
					logger, // Logger
					LOGGER_NAME // Logger name
			);
			throw new StopFurtherExecutionException(e);

		} // if K_Request_Ratio_In_NVKpiBean is null

		// Logged with CLASSNAME as the source class, unlike the entry and exit traces.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_NV");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}

	/**
	 * Returns the NV KPI's current value, read from the cached bean itself rather than from one of
	 * its ranges.
	 */
	public XsDecimal getK_Request_Ratio_In_NV() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_NV()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Request_Ratio_In_NVKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_NV();
			K_Request_Ratio_In_NVKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// Get the Value from the KPI Bean
		value = K_Request_Ratio_In_NVKpiBean.getKpiValue();

		// Create the corresponding datatype with the kpiAccess value
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								METHOD,
								"KPI Value received from KPI Bean=" + value
										+ "");
			// Example: a KPI value of 1.2 returns XsDecimal(1.2).
			ret = new XsDecimal(value);
		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nevada Requests", // KPI Context Name
					"Request_ratio_in_NV" // KPI Name
			);

			KpiAccessException e = new KpiAccessException("KPI value was null"); // Actual exception
			// Handled but not thrown, so the method returns null if the handler returns.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), // Config
					e, // Throwable
					execInfo, // KPI Context Execution Information
					null, // MC Type
					getCurrentEvent(), // Current Event
					logger, // Logger
					LOGGER_NAME // Logger name
			);
		} // else

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;

	}

	/**
	 * Returns the NV KPI's target, read with getTarget from the same cached bean the value getter
	 * uses.
	 */
	public XsDecimal getK_Request_Ratio_In_NV_Target_203()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_NV_Target_203()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Request_Ratio_In_NVKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_NV();
			K_Request_Ratio_In_NVKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// Get the Target from the KPI Bean
		value = K_Request_Ratio_In_NVKpiBean.getTarget();

		// Create the corresponding datatype with the kpiAccess value
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								METHOD,
								"KPI Value received from KPI Bean=" + value
										+ "");
			ret = new XsDecimal(value);
		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nevada Requests", // KPI Context Name
					"Request_ratio_in_NV" // KPI Name
			);

			KpiAccessException e = new KpiAccessException(
					"KPI target value was null"); // Actual exception
			// A null target goes to its own handler method; as with the value, nothing is thrown
			// here, so the result may be null.
			MCExceptionHandler
					.handleKpiTargetValueNullThrowable(getConfig(), // Config
							e, // Throwable
							execInfo, // KPI Context Execution Information
							null, // MC Type
							getCurrentEvent(), // Current Event
							logger, // Logger
							LOGGER_NAME // Logger name
					);
		} // else

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;

	}

	/**
	 * Start-value getter for the NV "acceptable" range, which is looked up by exact id in the
	 * cached NV bean's range list.
	 */
	public XsDecimal getK_Request_Ratio_In_NV_KR_Acceptable_1204_KS_StartValue_602()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_NV_KR_Acceptable_1204_KS_StartValue_602()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Request_Ratio_In_NVKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_NV();
			K_Request_Ratio_In_NVKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NVKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// getKpiRangeId is called on each entry until a match is found, and equals is
				// case-sensitive, so an id ending in "Acceptable" would not match.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Request_ratio_in_NV/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Determine if the KPI Range Bean was retrieved.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nevada Requests", "Request_ratio_in_NV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), // Config
					e, // Throwable
					execInfo, // KPI Range Execution Information
					null, // MC Type
					getCurrentEvent(), // Current Event
					logger, // Logger
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// Get the Value from the KPI Range Bean
		value = kpiRangeBean.getStartValue();

		// Create the corresponding datatype with the kpiAccess value
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								METHOD,
								"KPI Value received from KPI Bean=" + value
										+ "");
			ret = new XsDecimal(value);
		} else {

			// KPI-level information only, as in the null-value branch of the NE getters.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nevada Requests", "Request_ratio_in_NV");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(getConfig(), // Config
							e, // Throwable
							execInfo, // KPI Context Execution Information
							null, // MC Type
							getCurrentEvent(), // Current Event
							logger, // Logger
							LOGGER_NAME // Logger name
					);
		} // else

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;

	}

	/**
	 * End-value counterpart of the getter above. Example: for an acceptable range from 0.5 to 1.0,
	 * the start getter returns 0.5 and this one returns 1.0.
	 */
	public XsDecimal getK_Request_Ratio_In_NV_KR_Acceptable_1204_ES_EndValue_602()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_NV_KR_Acceptable_1204_ES_EndValue_602()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Request_Ratio_In_NVKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_NV();
			K_Request_Ratio_In_NVKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NVKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Request_ratio_in_NV/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Determine if the KPI Range Bean was retrieved.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nevada Requests", "Request_ratio_in_NV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), // Config
					e, // Throwable
					execInfo, // KPI Range Execution Information
					null, // MC Type
					getCurrentEvent(), // Current Event
					logger, // Logger
					LOGGER_NAME);
			// A missing range always ends execution here.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// Get the Value from the KPI Range Bean
		value = kpiRangeBean.getEndValue();

		// Create the corresponding datatype with the kpiAccess value
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								METHOD,
								"KPI Value received from KPI Bean=" + value
										+ "");
			ret = new XsDecimal(value);
		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nevada Requests", "Request_ratio_in_NV");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// Reported without a throw, so a range with no end value gives a null result.
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(getConfig(), // Config
							e, // Throwable
							execInfo, // KPI Context Execution Information
							null, // MC Type
							getCurrentEvent(), // Current Event
							logger, // Logger
							LOGGER_NAME // Logger name
					);
		} // else

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// ret is null only when the end value was null and the handler returned normally.
		return ret;

	}

}
