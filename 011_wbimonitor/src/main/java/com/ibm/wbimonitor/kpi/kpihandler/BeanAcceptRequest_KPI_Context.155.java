/*
 * Supplies current values, targets and range bounds for two ratio KPIs, each read from a KpiBean
 * cached on the instance. Each getter checks its bean's refresh flag and refreshes the bean on
 * first use. It then reads one BigDecimal from the bean and wraps it as an XsDecimal. The Nebraska
 * getters find a named range in the bean's range list and return its start or end value; the
 * Nevada getters return the bean's own value or target. Failed lookups and refreshes go to
 * MCExceptionHandler with execution info naming the KPI, and then either stop processing or return
 * null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Holds the cached beans and their refresh flags; getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation are not declared here and come from the inherited
 * context.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context{

	/**
	 * Runtime class name, used as the source class in the FINER value traces; unlike LOGGER_NAME
	 * it names a subclass if one is instantiated.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label for the FINEST entry and exit traces, and the name handed to every
	 * MCExceptionHandler call in this class.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Static, so one logger is shared by all instances; the second argument names the resource
	 * bundle in which runtime messages are looked up.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	//Instance Variables for KPI Definitions
	protected KpiAccess kpiAccess = null;


	/**
	 * Cached Nebraska bean; its range list supplies the warning and attention bounds read by the
	 * four range getters.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_NEKpiBean = null;
	/**
	 * Starts true so the first getter call loads the bean. Each getter clears it only after the
	 * refresh returns, so a refresh that throws leaves it true and the next call retries.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh = true;
	/**
	 * Cached Nevada bean, null until the first refresh; it is passed into its own refresh and
	 * replaced by the result.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_NVKpiBean = null;
	/**
	 * Same one-shot refresh rule as the Nebraska flag, shared by the Nevada value and target
	 * getters.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start of the Nebraska warning range. With no range list or no matching range id,
	 * it reports the failure and throws StopFurtherExecutionException; a null start value is
	 * reported and null is returned unless the handler throws.
	 */
	public XsDecimal
	getK_Inactive_Patient_Ratio_In_NE_KR_Warning_578_KS_StartValue_289()
	throws OMRuntimeException {

		final String METHOD = "getK_Inactive_Patient_Ratio_In_NE_KR_Warning_578_KS_StartValue_289()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The refresh must leave the bean field non-null, because the range list is read from it
		// right after.
		if (K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_NE();
			K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh = false;
		}

		// Now find the right KPIRangeBean
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		// A null list is treated like a list without the id: kpiRangeBean stays null and the
		// failure branch below runs.
		if (kpiRangeBeans != null) {
			// Linear scan by exact range id, stopping at the first match; with ids [.../attention,
			// .../warning] the second entry is picked, and any later duplicate is ignored.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NE/warning") ){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// No matching range bean: report the failure and stop
		if (kpiRangeBean == null) {
			// The range-level info wraps the KPI-level info with the range's id and name, so the
			// report points at the missing range rather than only the KPI.
			KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Nebraska Inactive Patients", "Inactive_Patient_ratio_in_NE");
			KPIRangeExecutionInformation execInfo =
					new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

			KpiAccessException ex = new KpiAccessException("KPI" + " Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					ex,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);

			// Thrown after the handler call, so processing stops whatever the handler did with the
			// exception.
			throw new StopFurtherExecutionException(ex);
		}

		XsDecimal ret = null;

		BigDecimal kpiRangeValue = null;
		// Start bound of the matched range; a stored 0.25 comes back as XsDecimal 0.25.
		kpiRangeValue = kpiRangeBean.getStartValue();

		if (kpiRangeValue != null) {

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + kpiRangeValue);
			}

			ret = new XsDecimal(kpiRangeValue);
		}
		else {
			// Only KPI-level info is reported here. Unlike the missing-range case nothing is
			// thrown, so ret stays null.
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nebraska Inactive Patients", "Inactive_Patient_ratio_in_NE");

			KpiAccessException ex = new KpiAccessException("KPI" + " range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					ex,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Null only on the null-value path, since the missing-range path has already thrown.
		return ret;

	} ;

	/**
	 * Same refresh, scan and failure handling as the warning start getter, reading the matched
	 * range's end value instead.
	 */
	public XsDecimal
	getK_Inactive_Patient_Ratio_In_NE_KR_Warning_578_ES_EndValue_289()
	throws OMRuntimeException {

		final String METHOD = "getK_Inactive_Patient_Ratio_In_NE_KR_Warning_578_ES_EndValue_289()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_NE();
			K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh = false;
		}

		// Now find the right KPIRangeBean
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NE/warning") ){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// No matching range bean: report the failure and stop
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Nebraska Inactive Patients", "Inactive_Patient_ratio_in_NE");
			KPIRangeExecutionInformation execInfo =
					new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

			KpiAccessException ex = new KpiAccessException("KPI" + " Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					ex,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);

			throw new StopFurtherExecutionException(ex);
		}

		XsDecimal ret = null;

		BigDecimal kpiRangeValue = null;
		// End bound of the same warning range whose start the previous getter returns.
		kpiRangeValue = kpiRangeBean.getEndValue();

		if (kpiRangeValue != null) {

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + kpiRangeValue);
			}

			ret = new XsDecimal(kpiRangeValue);
		}
		else {
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nebraska Inactive Patients", "Inactive_Patient_ratio_in_NE");

			KpiAccessException ex = new KpiAccessException("KPI" + " range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					ex,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	} ;

	/**
	 * Attention counterpart of the warning start getter: same refresh, scan and failure handling,
	 * but matching the attention range id.
	 */
	public XsDecimal
	getK_Inactive_Patient_Ratio_In_NE_KR_Attention_580_KS_StartValue_290()
	throws OMRuntimeException {

		final String METHOD = "getK_Inactive_Patient_Ratio_In_NE_KR_Attention_580_KS_StartValue_290()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_NE();
			K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh = false;
		}

		// Now find the right KPIRangeBean
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NE/attention") ){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// No matching range bean: report the failure and stop
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Nebraska Inactive Patients", "Inactive_Patient_ratio_in_NE");
			// Range id and name passed here are both the attention label, so the report names that
			// range.
			KPIRangeExecutionInformation execInfo =
					new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");

			KpiAccessException ex = new KpiAccessException("KPI" + " Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					ex,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);

			throw new StopFurtherExecutionException(ex);
		}

		XsDecimal ret = null;

		BigDecimal kpiRangeValue = null;
		// Reached only with a matched attention range.
		kpiRangeValue = kpiRangeBean.getStartValue();

		if (kpiRangeValue != null) {

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + kpiRangeValue);
			}

			ret = new XsDecimal(kpiRangeValue);
		}
		else {
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nebraska Inactive Patients", "Inactive_Patient_ratio_in_NE");

			KpiAccessException ex = new KpiAccessException("KPI" + " range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					ex,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	} ;

	/**
	 * Returns the attention range's end value; together with the start getter it gives both bounds
	 * of that range.
	 */
	public XsDecimal
	getK_Inactive_Patient_Ratio_In_NE_KR_Attention_580_ES_EndValue_290()
	throws OMRuntimeException {

		final String METHOD = "getK_Inactive_Patient_Ratio_In_NE_KR_Attention_580_ES_EndValue_290()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_NE();
			K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh = false;
		}

		// Now find the right KPIRangeBean
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NE/attention") ){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// No matching range bean: report the failure and stop
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Nebraska Inactive Patients", "Inactive_Patient_ratio_in_NE");
			KPIRangeExecutionInformation execInfo =
					new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");

			KpiAccessException ex = new KpiAccessException("KPI" + " Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					ex,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);

			throw new StopFurtherExecutionException(ex);
		}

		XsDecimal ret = null;

		BigDecimal kpiRangeValue = null;
		// End bound of the attention range; a null here is reported but not thrown.
		kpiRangeValue = kpiRangeBean.getEndValue();

		if (kpiRangeValue != null) {

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + kpiRangeValue);
			}

			ret = new XsDecimal(kpiRangeValue);
		}
		else {
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nebraska Inactive Patients", "Inactive_Patient_ratio_in_NE");

			KpiAccessException ex = new KpiAccessException("KPI" + " range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					ex,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	} ;

	/**
	 * Refreshes the Nevada bean through kpiAccess, which must be assigned before this runs. A
	 * lookup exception or a null result is reported and then ends in
	 * StopFurtherExecutionException, so after a normal return the bean field is non-null.
	 */
	public void refreshK_Inactive_Patient_Ratio_In_NV()
	throws OMRuntimeException  {

		final String METHOD = "refreshK_Inactive_Patient_Ratio_In_NV() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The current bean, null on first use, is passed in, and the returned bean replaces it
			// along with its value, target and ranges.
			K_Inactive_Patient_Ratio_In_NVKpiBean =
					kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_NVKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The caught exception is the SPI-level KpiAccessException, a different type from the
			// imported server KpiAccessException created elsewhere in this class; it goes to the
			// handler unchanged.
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nevada Inactive Patients", "Inactive_Patient_ratio_in_NV");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);

			// Wraps the original SPI exception as the cause, so the underlying failure stays
			// attached.
			throw new StopFurtherExecutionException(e);
		}

		// The refresh gave no bean: report the failure and stop
		if (K_Inactive_Patient_Ratio_In_NVKpiBean == null) {

			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nevada Inactive Patients", "Inactive_Patient_ratio_in_NV");

			KpiAccessException ex = new KpiAccessException("KPI" + " Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					ex,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);

			// Same stop as the exception path, so callers may dereference the bean after this
			// method returns.
			throw new StopFurtherExecutionException(ex);
		}

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_NV");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return;
	} ;

	/**
	 * Returns the Nevada KPI's current value from the cached bean.
	 */
	public XsDecimal
	getK_Inactive_Patient_Ratio_In_NV()
	throws OMRuntimeException {

		final String METHOD = "getK_Inactive_Patient_Ratio_In_NV()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refreshes only on first use. Later calls reuse the bean fetched then, so the value does
		// not follow later changes until the flag is set true again.
		if (K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_NV();
			K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal kpiValue = null;
		// Non-null here, because a refresh that yields no bean stops execution instead of
		// returning.
		kpiValue = K_Inactive_Patient_Ratio_In_NVKpiBean.getKpiValue();

		if (kpiValue != null) {

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + kpiValue);
			}

			ret = new XsDecimal(kpiValue);
		}
		else {

			// A null value is reported but not thrown, so the method returns null unless the
			// handler throws.
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nevada Inactive Patients", "Inactive_Patient_ratio_in_NV");

			KpiAccessException ex = new KpiAccessException("KPI" + " value was null");

			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					ex,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	} ;

	/**
	 * Returns the Nevada KPI's target from the same cached bean as the value getter, so one
	 * refresh serves both.
	 */
	public XsDecimal
	getK_Inactive_Patient_Ratio_In_NV_Target_98()
	throws OMRuntimeException {

		final String METHOD = "getK_Inactive_Patient_Ratio_In_NV_Target_98()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_NV();
			K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal targetValue = null;
		targetValue = K_Inactive_Patient_Ratio_In_NVKpiBean.getTarget();

		if (targetValue != null) {

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + targetValue);
			}

			ret = new XsDecimal(targetValue);
		}
		else {

			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nevada Inactive Patients", "Inactive_Patient_ratio_in_NV");

			KpiAccessException ex = new KpiAccessException("KPI" + " target value was null");

			// Target-specific handler and message; as with a null value, nothing is thrown here.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					getConfig(),
					ex,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Null when the target was missing and the handler returned normally.
		return ret;

	} ;

}
