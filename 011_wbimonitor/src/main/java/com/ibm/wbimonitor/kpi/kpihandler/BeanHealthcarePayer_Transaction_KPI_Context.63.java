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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Supplies the values of the Total No. of Request in WA and AL KPIs to the model logic. Each
 * KpiBean is fetched at most once per instance: the first getter to run refreshes it, and later
 * getters reuse the cached bean.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context
		implements HealthcarePayer_Transaction_KPI_Context {

	// The fully qualified name of this class.
	private final String CLASSNAME = this.getClass().getName();

	// Logger name for trace messages
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	// Logger instance
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	// The KPI Access for accessing KPI Bean instances
	protected KpiAccess kpiAccess = null;

	// The KPIBean that contains data required by this KPI instance

	private KpiBean K_Total_No_Of_Request_In_WAKpiBean = null;
	/**
	 * Stays true until a refresh call returns normally. A refresh that throws leaves it set, so
	 * the next getter tries again.
	 */
	private Boolean K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_No_Of_Request_In_ALKpiBean = null;
	private Boolean K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh = true;

	/**
	 * Get the start value of KPIRangeBean: Attention of KPI Bean: Total No. of Request in WA
	 * 
	 * @return The KPI Range value
	 * @exception OMRuntimeException
	 *                when the KPI bean cannot be refreshed or read
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WA_KR_Attention_844_KS_StartValue_422() throws OMRuntimeException {
		// Method name
		String METHOD = "getK_Total_No_Of_Request_In_WA_KR_Attention_844_KS_StartValue_422()";

		// Trace Entry
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Refresh KpiBean proactively
		if (K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh) {
			// Must run before the bean is read. The bean field starts as null, so reading it first
			// would fail with a NullPointerException.
			refreshK_Total_No_Of_Request_In_WA();
			K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;

		// A null range list is treated like a list with no match, and it takes the range-not-found
		// path below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator iRanges = kpiRangeBeans.iterator();
			while (iRanges.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iRanges.next();
				// Matches on the exact, case-sensitive range id path. A range whose id differs in
				// any character is treated as missing.
				if (currentKpiRangeBean.getKpiRangeId()
						.equals("/HealthcarePayer/Total_No._of_Request_in_WA/attention")) {
					// Found the KPI Bean
					kpiRangeBean = currentKpiRangeBean;
					// If several ranges share this id, only the first one in list order is used.
					break;
				}
			}
		}

		// Throw exception if the KPI range bean was null
		if (kpiRangeBean == null) {
			// Exception handling

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Requests in WA",
					"Total_No._of_Request_in_WA");

			// Range details are added here so the handler can report which range was missing, not
			// just which KPI.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention",
					"attention");

			// Create the KPI Access Exception
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			// The throw below happens whatever the handler does, so a null range bean never
			// reaches the value extraction.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			// stop further execution
			throw new StopFurtherExecutionException(e);
		}

		// Extract the value from the KPI Bean object
		XsDecimal ret = null; // Return value
		BigDecimal value = null; // Temperory value of start value
		// A missing start value does not throw here. ret stays null unless the handler throws.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			// Trace
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			// Convert value to required return KPI datatype
			ret = new XsDecimal(value);
		} else {
			// Exception Handling

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Requests in WA",
					"Total_No._of_Request_in_WA");

			// Create the KPI Access Exception
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			// Unlike the missing-range case, this path does not throw on its own. The method goes
			// on to return null if the handler returns normally.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		// Trace Exit
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		// Can be null when the range exists but has no start value.
		return ret;
	} // getK_Total_No_Of_Request_In_WA_KR_Attention_844_KS_StartValue_422

	/**
	 * Get the end value of KPIRangeBean: Attention of KPI Bean: Total No. of Request in WA
	 * 
	 * @return The KPI Range value
	 * @exception OMRuntimeException
	 *                when the KPI bean cannot be refreshed or read
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WA_KR_Attention_844_ES_EndValue_422() throws OMRuntimeException {
		// Method name
		String METHOD = "getK_Total_No_Of_Request_In_WA_KR_Attention_844_ES_EndValue_422()";

		// Trace Entry
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Refresh KpiBean proactively
		if (K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh) {
			// Shares its refresh flag with the start-value getter, so whichever of the two runs
			// first does the only refresh.
			refreshK_Total_No_Of_Request_In_WA();
			K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;

		// Looks up the same range id as the start-value getter. The lookup is repeated here, not
		// cached between the two getters.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator iRanges = kpiRangeBeans.iterator();
			while (iRanges.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iRanges.next();
				if (currentKpiRangeBean.getKpiRangeId()
						.equals("/HealthcarePayer/Total_No._of_Request_in_WA/attention")) {
					// Found the KPI Bean
					kpiRangeBean = currentKpiRangeBean;
					// First match wins, as in the start-value getter.
					break;
				}
			}
		}

		// Throw exception if the KPI range bean was null
		if (kpiRangeBean == null) {
			// Exception handling

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Requests in WA",
					"Total_No._of_Request_in_WA");

			// Same range details as the start-value getter. The logged failure cannot tell which
			// of the two getters raised it.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention",
					"attention");

			// Create the KPI Access Exception
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			// Always followed by the throw below, whatever the handler does.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			// stop further execution
			throw new StopFurtherExecutionException(e);
		}

		// Extract the value from the KPI Bean object
		XsDecimal ret = null; // Return value
		// Reads the end of the same range whose start the start-value getter returns.
		BigDecimal value = null; // Temperory value of end value
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			// Trace
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			// Convert value to required return KPI datatype
			ret = new XsDecimal(value);
		} else {
			// Exception Handling

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Requests in WA",
					"Total_No._of_Request_in_WA");

			// Create the KPI Access Exception
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			// Does not throw on its own. A null end value is returned as null if the handler
			// returns normally.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		// Trace Exit
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		// Can be null when the range exists but has no end value.
		return ret;
	} // getK_Total_No_Of_Request_In_WA_KR_Attention_844_ES_EndValue_422

	/**
	 * Refresh the KPI Bean : Total No. of Request in AL
	 * 
	 * @exception OMRuntimeException
	 *                when the KPI bean cannot be refreshed
	 * 
	 */
	public void refreshK_Total_No_Of_Request_In_AL() throws OMRuntimeException {
		// Method name
		String METHOD = "refreshK_Total_No_Of_Request_In_AL() ";

		// Trace Entry
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Refresh KPI Bean value
		try {
			// The field is replaced with whatever bean comes back. On the first call the current
			// field value passed in is still its initial null.
			K_Total_No_Of_Request_In_ALKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_ALKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Exception Handling
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Requests in AL",
					"Total_No._of_Request_in_AL");

			// This catch names the SPI exception by its full name, because the imported simple
			// name KpiAccessException refers to a different class. The failure is reported, and
			// then execution is always stopped.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			// stop further execution
			throw new StopFurtherExecutionException(e);
		}

		// Throw exception if the KPI bean was null after it was refreshed
		if (K_Total_No_Of_Request_In_ALKpiBean == null) {
			// Exception handling

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Requests in AL",
					"Total_No._of_Request_in_AL");

			// Create the KPI Access Exception
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			// Checked because the field was just reassigned. Every AL getter dereferences it right
			// after refreshing, with no null check of its own.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			// stop further execution
			throw new StopFurtherExecutionException(e);
		}

		// Trace
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_AL");

		// Trace Exit
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

	} // refreshK_Total_No_Of_Request_In_AL

	/**
	 * Get the value of KPI Bean: Total No. of Request in AL
	 * 
	 * @return The KPI value
	 * @exception OMRuntimeException
	 *                when the KPI bean cannot be refreshed or read
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Request_In_AL() throws OMRuntimeException {
		// Method name
		String METHOD = "getK_Total_No_Of_Request_In_AL()";

		// Trace Entry
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Refresh KpiBean proactively
		if (K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh) {
			// Runs before the dereference below. If the refresh throws, the flag stays true and no
			// value is read.
			refreshK_Total_No_Of_Request_In_AL();
			K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh = false;
		}

		// Extract the value from the KPI Bean object
		XsDecimal ret = null; // Return value
		BigDecimal value = null; // Temperory value of KPI value
		// The current KPI value, as distinct from the target and the range bounds read by the
		// other AL getters.
		value = K_Total_No_Of_Request_In_ALKpiBean.getKpiValue();
		if (value != null) {
			// Trace
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			// Convert value to required return KPI datatype
			ret = new XsDecimal(value);
		} else {
			// Exception Handling

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Requests in AL",
					"Total_No._of_Request_in_AL");

			// Create the KPI Access Exception
			KpiAccessException e = new KpiAccessException("KPI value was null");

			// Does not throw on its own. The method returns null if the handler returns normally.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		}

		// Trace Exit
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		// Can be null when the bean carries no KPI value.
		return ret;
	} // getK_Total_No_Of_Request_In_AL

	/**
	 * Get the value of KPI Bean: Total No. of Request in AL's target
	 * 
	 * @return The value of KPI Bean: Total No. of Request in AL's target
	 * @exception OMRuntimeException
	 *                when the KPI bean cannot be refreshed or read
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Request_In_AL_Target_143() throws OMRuntimeException {
		// Method name
		String METHOD = "getK_Total_No_Of_Request_In_AL_Target_143()";

		// Trace Entry
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Refresh KpiBean proactively
		if (K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh) {
			// Shares its flag with every other AL getter, so only the first AL getter called on
			// this instance refreshes the bean.
			refreshK_Total_No_Of_Request_In_AL();
			K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh = false;
		}

		// Extract the value from the KPI Bean object
		XsDecimal ret = null; // Return value
		BigDecimal value = null; // Temperory value of target value
		// Read straight from the bean, with no range lookup needed.
		value = K_Total_No_Of_Request_In_ALKpiBean.getTarget();
		if (value != null) {
			// Trace
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			// Convert value to required return KPI datatype
			ret = new XsDecimal(value);
		} else {
			// Exception Handling

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Requests in AL",
					"Total_No._of_Request_in_AL");

			// Create the KPI Access Exception
			KpiAccessException e = new KpiAccessException("KPI target value was null");

			// A separate handler from the KPI-value case. A null target is returned as null if the
			// handler returns normally.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		// Trace Exit
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		// Can be null when no target is set on the bean.
		return ret;
	} // getK_Total_No_Of_Request_In_AL_Target_143

	/**
	 * Get the start value of KPIRangeBean: Acceptable of KPI Bean: Total No. of Request in
	 * AL
	 * 
	 * @return The KPI Range value
	 * @exception OMRuntimeException
	 *                when the KPI bean cannot be refreshed or read
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Request_In_AL_KR_Acceptable_846_KS_StartValue_423() throws OMRuntimeException {
		// Method name
		String METHOD = "getK_Total_No_Of_Request_In_AL_KR_Acceptable_846_KS_StartValue_423()";

		// Trace Entry
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Refresh KpiBean proactively
		if (K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh) {
			// Same one-time refresh as the other AL getters.
			refreshK_Total_No_Of_Request_In_AL();
			K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;

		// A null range list is treated like a list with no match.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_ALKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator iRanges = kpiRangeBeans.iterator();
			while (iRanges.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iRanges.next();
				// Exact, case-sensitive match on the acceptable range id of the AL KPI.
				if (currentKpiRangeBean.getKpiRangeId()
						.equals("/HealthcarePayer/Total_No._of_Request_in_AL/acceptable")) {
					// Found the KPI Bean
					kpiRangeBean = currentKpiRangeBean;
					// If several ranges share this id, only the first one in list order is used.
					break;
				}
			}
		}

		// Throw exception if the KPI range bean was null
		if (kpiRangeBean == null) {
			// Exception handling

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Requests in AL",
					"Total_No._of_Request_in_AL");

			// Identifies the acceptable range in the failure report.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable",
					"acceptable");

			// Create the KPI Access Exception
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			// Always followed by the throw below, so a null range never reaches the extraction
			// step.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			// stop further execution
			throw new StopFurtherExecutionException(e);
		}

		// Extract the value from the KPI Bean object
		XsDecimal ret = null; // Return value
		BigDecimal value = null; // Temperory value of start value
		// A missing start value leaves ret null unless the handler throws.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			// Trace
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			// Convert value to required return KPI datatype
			ret = new XsDecimal(value);
		} else {
			// Exception Handling

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Requests in AL",
					"Total_No._of_Request_in_AL");

			// Create the KPI Access Exception
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			// Does not throw on its own.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		// Trace Exit
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		// Can be null when the acceptable range has no start value.
		return ret;
	} // getK_Total_No_Of_Request_In_AL_KR_Acceptable_846_KS_StartValue_423

	/**
	 * Get the end value of KPIRangeBean: Acceptable of KPI Bean: Total No. of Request in
	 * AL
	 * 
	 * @return The KPI Range value
	 * @exception OMRuntimeException
	 *                when the KPI bean cannot be refreshed or read
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Request_In_AL_KR_Acceptable_846_ES_EndValue_423() throws OMRuntimeException {
		// Method name
		String METHOD = "getK_Total_No_Of_Request_In_AL_KR_Acceptable_846_ES_EndValue_423()";

		// Trace Entry
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Refresh KpiBean proactively
		if (K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh) {
			// Same one-time refresh as the other AL getters.
			refreshK_Total_No_Of_Request_In_AL();
			K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;

		// Searches again for the range the start-value getter also finds. Nothing is shared
		// between the two getters.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_ALKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator iRanges = kpiRangeBeans.iterator();
			while (iRanges.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iRanges.next();
				// Must be the same id as in the start-value getter, or start and end would come
				// from different ranges.
				if (currentKpiRangeBean.getKpiRangeId()
						.equals("/HealthcarePayer/Total_No._of_Request_in_AL/acceptable")) {
					// Found the KPI Bean
					kpiRangeBean = currentKpiRangeBean;
					// First match wins.
					break;
				}
			}
		}

		// Throw exception if the KPI range bean was null
		if (kpiRangeBean == null) {
			// Exception handling

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Requests in AL",
					"Total_No._of_Request_in_AL");

			// Same range details as the start-value getter.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable",
					"acceptable");

			// Create the KPI Access Exception
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			// Always followed by the throw below.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			// stop further execution
			throw new StopFurtherExecutionException(e);
		}

		// Extract the value from the KPI Bean object
		XsDecimal ret = null; // Return value
		BigDecimal value = null; // Temperory value of end value
		// The end bound of the acceptable range.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			// Trace
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			// Convert value to required return KPI datatype
			ret = new XsDecimal(value);
		} else {
			// Exception Handling

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Requests in AL",
					"Total_No._of_Request_in_AL");

			// Create the KPI Access Exception
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			// Does not throw on its own.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		// Trace Exit
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		// Can be null when the acceptable range has no end value.
		return ret;
	} // getK_Total_No_Of_Request_In_AL_KR_Acceptable_846_ES_EndValue_423
}
