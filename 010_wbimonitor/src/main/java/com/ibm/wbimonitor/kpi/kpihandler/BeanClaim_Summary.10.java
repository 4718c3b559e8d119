/*
 * Reads the home insurance claims total KPI's current value, its target, and the start and end
 * values of its Acceptable and Warning ranges, and returns each as an XsDecimal. Each of the six
 * getters first checks a shared refresh flag and calls the base class refresh method on the first
 * call for this instance, then reads from the one cached KpiBean field. The range getters scan
 * that bean's range list for a fixed range id. When no range matches, they report it to
 * MCExceptionHandler and throw StopFurtherExecutionException. When a value read is null, the
 * handler is told with execution info naming this KPI, and ret stays null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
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
 * Accessors that read the value, target and range boundaries of the home insurance
 * claims KPI, refreshing the cached KPI bean when needed and reporting null values
 * through the exception handler.
 */
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements
		Claim_Summary {

	/**
	 * Runtime class name, so a subclass logs under its own name; it is used only as the source
	 * class of the FINER value logs, while entry and exit logs use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Passed as the source class for entry and exit logging, and handed to every
	 * MCExceptionHandler call so its reports carry the same name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";

	/**
	 * Static, so all instances share one logger; the second argument binds the runtimeMessages
	 * resource bundle for localized messages.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * The one KpiBean that all six getters read; value, target and range list all come from this
	 * object.
	 */
	private KpiBean K_Total_Claims_Amount_Of_Home_InsuranceKpiBean = null;

	/**
	 * Boxed Boolean, auto-unboxed in each getter's if; it starts true and is only ever set to
	 * false in this class, so refresh runs on the first getter call per instance.
	 */
	private Boolean K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = true;

	/**
	 * This method is for retrieving the current value of Total Home Insurance Claims Amount KPI 
	 * 
	 * @return This returns the Total Home Insurance Claims Amount KPI value
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Claims_Amount_Of_Home_Insurance()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_Amount_Of_Home_Insurance()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The flag is cleared only after refresh returns, so if refresh throws, the flag stays
		// true and the next getter call tries again.
		if (K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_Amount_Of_Home_Insurance();
			K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}

		// ret stays null unless a non-null value is read, so the null branch below needs no
		// assignment of its own.
		XsDecimal ret = null;
		BigDecimal value = null;

		// A null BigDecimal here means the bean holds no current value; it is not treated as zero.
		value = K_Total_Claims_Amount_Of_Home_InsuranceKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						METHOD,
						"KPI Value received from KPI Bean="
								+ value);
			}

			// Wraps the BigDecimal in the XsDecimal type that the Claim_Summary contract returns.
			ret = new XsDecimal(value);

		} else {

			// Pairs the context info from the base class with this KPI's display name and id, so
			// the handler's report says which KPI had no value.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Home Claims Amount",
					"Total_Claims_Amount_of_Home_Insurance");

			KpiAccessException e = new KpiAccessException("KPI value was null");
			
			// The exception is handed to the handler, not thrown here; if the handler returns
			// normally, this method returns null to its caller.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					      execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// On the null path this logs "Exit:null", which tells a missing value apart from a zero
		// one in traces.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}
		return ret;
	}

	/**
	 * This method is for retrieving the current target value of Total Home Insurance Claims Amount KPI 
	 * 
	 * @return This returns the Total Home Insurance Claims Amount KPI target value 
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Claims_Amount_Of_Home_Insurance_Target_9()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_Amount_Of_Home_Insurance_Target_9()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_Amount_Of_Home_Insurance();
			K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Same flow as the value getter, but it reads the configured target rather than the
		// current value.
		value = K_Total_Claims_Amount_Of_Home_InsuranceKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						METHOD,
						"KPI Value received from KPI Bean="
								+ value);
			}

			ret = new XsDecimal(value);

		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Home Claims Amount",
					"Total_Claims_Amount_of_Home_Insurance");

			KpiAccessException e = new KpiAccessException("KPI target value was null");
			
			// A separate target handler, so a missing target is reported apart from a missing KPI
			// value.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,
					      execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}
		return ret;
	}

	/**
	 * This method is for retrieving the current start value of Acceptable KPI range for Total Home Insurance Claims Amount KPI value  
	 * 
	 * @return This returns the Acceptable KPI range's start value for Total Home Insurance Claims Amount KPI
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Claims_Amount_Of_Home_Insurance_KR_Acceptable_24_KS_StartValue_12()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_Amount_Of_Home_Insurance_KR_Acceptable_24_KS_StartValue_12()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_Amount_Of_Home_Insurance();
			K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}

		// A null list is handled like a list with no matching range: both leave kpiRangeBean null.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_Amount_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// A linear scan in which the first match wins, so a later bean with the same id is
			// never used; for a list of Warning then Acceptable, the second element is picked.
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean kpiRangeBeanTemp = (KpiRangeBean) iterator.next();
				// equals is called on each bean's id, so every range bean scanned needs a non-null
				// id.
				if (kpiRangeBeanTemp.getKpiRangeId().equals(
						"/ClaimSummaryMM/Total_Claims_Amount_of_Home_Insurance/Acceptable")) {
					kpiRangeBean = kpiRangeBeanTemp;
					break;
				}
			}
		}

		// Reached for a null list, an empty list, or a list with no Acceptable range.
		if (kpiRangeBean == null) { //problem with kpiRangeBeans
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Home Claims Amount",
					"Total_Claims_Amount_of_Home_Insurance");

			// The range id and range name are both "Acceptable" here; the Warning getters pass
			// "Warning".
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Acceptable", "Acceptable");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
						  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// Unlike a null value, a missing range bean always ends the call: the same exception
			// is wrapped and thrown after the handler returns, so no value is returned without a
			// range.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;

		// The range can exist and still have no start value; that case goes to the range-value
		// handler below and yields null rather than stopping execution.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						METHOD,
						"KPI Value received from KPI Bean="
								+ value);
			}

			ret = new XsDecimal(value);

		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Home Claims Amount",
					"Total_Claims_Amount_of_Home_Insurance");

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// The same handler is used for missing start and end values, so its report doesn't say
			// which boundary was null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
				      execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}
		return ret;
	}

	/**
	 * Provide a value for the KPI, this upper limit (end value) of the Acceptable KPI range will 
	 * determine the cut off value for the state that the KPI will transition to.
	 * @return the end value of the Acceptable KPI range
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Claims_Amount_Of_Home_Insurance_KR_Acceptable_24_ES_EndValue_12()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_Amount_Of_Home_Insurance_KR_Acceptable_24_ES_EndValue_12()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_Amount_Of_Home_Insurance();
			K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}

		// The lookup is repeated on each call, because the matched range bean isn't cached, only
		// the KPI bean.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_Amount_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean kpiRangeBeanTemp = (KpiRangeBean) iterator.next();
				if (kpiRangeBeanTemp.getKpiRangeId().equals(
						"/ClaimSummaryMM/Total_Claims_Amount_of_Home_Insurance/Acceptable")) {
					kpiRangeBean = kpiRangeBeanTemp;
					break;
				}
			}
		}

		// The same three failure cases as the start getter apply: a null list, an empty list, or
		// no Acceptable id.
		if (kpiRangeBean == null) { //problem with kpiRangeBeans
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Home Claims Amount",
					"Total_Claims_Amount_of_Home_Insurance");
			
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Acceptable", "Acceptable");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
						  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// The throw comes after reporting, so the handler sees the failure even though the
			// caller then gets only the wrapped exception.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// The same Acceptable range bean that the start getter finds; the start and end are read
		// in separate calls, with no check that start is at most end.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						METHOD,
						"KPI Value received from KPI Bean="
								+ value);
			}

			ret = new XsDecimal(value);

		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Home Claims Amount",
					"Total_Claims_Amount_of_Home_Insurance");

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// If the handler returns, ret is still null and the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
				      execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}
		return ret;
	}

	/**
	 * Provide a value for the KPI, this lower limit (start value) of the Warning KPI range will 
	 * determine the cut off value for the state that the KPI will 
	 * transition to. 
	 * @return the start value of the Warning KPI range
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Claims_Amount_Of_Home_Insurance_KR_Warning_26_KS_StartValue_13()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_Amount_Of_Home_Insurance_KR_Warning_26_KS_StartValue_13()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_Amount_Of_Home_Insurance();
			K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}

		// The Warning getters read the same cached KpiBean as the Acceptable ones, so one refresh
		// serves all six.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_Amount_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean kpiRangeBeanTemp = (KpiRangeBean) iterator.next();
				if (kpiRangeBeanTemp.getKpiRangeId().equals(
						"/ClaimSummaryMM/Total_Claims_Amount_of_Home_Insurance/Warning")) {
					kpiRangeBean = kpiRangeBeanTemp;
					break;
				}
			}
		}

		if (kpiRangeBean == null) { //problem with kpiRangeBeans
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Home Claims Amount",
					"Total_Claims_Amount_of_Home_Insurance");
			
			// The range id and range name are both "Warning", which lets reports tell this range's
			// failure apart from the Acceptable range's.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Warning", "Warning");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
						  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// Thrown after the handler call, as in the Acceptable getters.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;

		// A null start value is reported below and returned as null; only a missing range bean
		// stops execution.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						METHOD,
						"KPI Value received from KPI Bean="
								+ value);
			}

			ret = new XsDecimal(value);

		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Home Claims Amount",
					"Total_Claims_Amount_of_Home_Insurance");

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
				      execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}
		return ret;
	}

	/**
	 * Provide a value for the KPI, this upper limit (end value) of the Warning KPI range will 
	 * determine the cut off value for the state that the KPI will 
	 * transition to. 
	 * @return the end value of the Warning KPI range
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Claims_Amount_Of_Home_Insurance_KR_Warning_26_ES_EndValue_13()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_Amount_Of_Home_Insurance_KR_Warning_26_ES_EndValue_13()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_Amount_Of_Home_Insurance();
			K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}

		// The same lookup as the Warning start getter, repeated because range beans are not cached
		// between calls.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_Amount_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean kpiRangeBeanTemp = (KpiRangeBean) iterator.next();
				if (kpiRangeBeanTemp.getKpiRangeId().equals(
						"/ClaimSummaryMM/Total_Claims_Amount_of_Home_Insurance/Warning")) {
					kpiRangeBean = kpiRangeBeanTemp;
					break;
				}
			}
		}

		if (kpiRangeBean == null) { //problem with kpiRangeBeans
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Home Claims Amount",
					"Total_Claims_Amount_of_Home_Insurance");
			
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Warning", "Warning");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
						  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// The caller never gets null for a missing Warning range; this throw replaces a
			// return.
			throw new StopFurtherExecutionException(e);		
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the upper boundary from the same matched Warning bean.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						METHOD,
						"KPI Value received from KPI Bean="
								+ value);
			}

			ret = new XsDecimal(value);

		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Home Claims Amount",
					"Total_Claims_Amount_of_Home_Insurance");

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// It passes the KPI-level execution info, not the range info built in the missing-bean
			// branch.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					      execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}
		// It returns null only when the end value was null and the handler returned normally.
		return ret;
	}

}
