/*
 * Exposes the start and end bounds of three ranges of one KPI (acceptable, warning and attention)
 * as XsDecimal values, one getter per bound. Each getter refreshes the shared KpiBean the first
 * time any of them runs, scans that bean's range list for a fixed range id, and wraps the found
 * BigDecimal bound in an XsDecimal. A missing range is reported through MCExceptionHandler and
 * always ends in StopFurtherExecutionException. A null bound goes to a different handler call,
 * after which the getter returns null if that call returns normally. The bean and its refresh flag
 * are plain instance fields with no locking, so the getters share state without synchronization.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * Six getters follow, and they differ only in the range id they search for, the range name they
 * report, and whether they read getStartValue or getEndValue.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context
    extends BaseBeanHealthcarePayer_Transaction_KPI_Context
    implements HealthcarePayer_Transaction_KPI_Context {
	/**
	 * Holds the runtime class name, so a subclass instance reports its own name; it is the source
	 * class only on the FINER traces that print the bound value.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Entry and exit traces use this as their source class, and it is passed to every
	 * MCExceptionHandler call, so those records carry this text rather than CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * The second argument names the resource bundle java.util.logging uses to localize messages
	 * logged through this logger, and the static field is shared by all instances.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Every getter reads its ranges from this bean; it starts null and is only dereferenced after
	 * the refresh step, so it must be non-null once refreshK_Total_No_Of_Request_In_WI has run.
	 */
	private KpiBean K_Total_No_Of_Request_In_WIKpiBean = null;
	/**
	 * True until a getter completes a refresh; nothing in this class sets it back to true, so each
	 * instance refreshes at most once unless the refresh throws, which leaves the flag true and
	 * makes the next getter retry.
	 */
	private Boolean K_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh = true;


	/**
	 * Gets the value of the startValue attribute on the kpiRangeBean attribute defined on the metric model
	 * from the value attribute on the kpiRangeBean wrapper on the KPI.
	 * @return  The startValue value, of type xsd:decimal
	 */
	@SuppressWarnings("unchecked")
    public XsDecimal getK_Total_No_Of_Request_In_WI_KR_Acceptable_1192_KS_StartValue_596() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Request_In_WI_KR_Acceptable_1192_KS_StartValue_596()";
		
		// The level check skips building the log call when FINEST tracing is off.
		if(logger.isLoggable(java.util.logging.Level.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_WI_KR_Acceptable_1192_KS_StartValue_596()","Entry");
		}

		// Refresh runs before the flag is cleared, so an exception thrown by the refresh leaves
		// the flag set and no getter ever reads a bean that did not finish refreshing.
		if(K_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh){
			/* refresh the KPI. This is not thread safe. */
			refreshK_Total_No_Of_Request_In_WI();
			K_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh = false;
		}
		
		// There is no null check on the bean here, so the refresh above is a precondition for this
		// call.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list is treated like a list with no match: kpiRangeBean stays null and the
		// missing-range path below runs.
		if(kpiRangeBeans!=null){
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				// The range id is the receiver of equals, so every range in the list needs a
				// non-null id; the first matching range wins and any later duplicate is ignored.
				// For a list whose ids end in /acceptable, /warning and /attention, this loop
				// stops at the first element.
				if(currentKpiRangeBean.getKpiRangeId()
						.equals("/HealthcarePayer/Total_No._of_Request_in_WI/acceptable")){
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		}

		// Without the acceptable range there is no bound to read, so the failure is reported with
		// range-level detail and execution is stopped.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WI",
					"Total_No._of_Request_in_WI");
			// Both the range id and the range name passed here are "acceptable", matching the last
			// segment of the id searched above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			// Whatever the handler does with the report, the throw that follows makes sure the
			// method never goes on past this point without a range.
			MCExceptionHandler
			.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e,
					execInfo, null,
					getCurrentEvent(),
					logger, LOGGER_NAME);
			/*
			 * StopFurtherExecution exception should always be thrown at the end
			 * of this method
			 */
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Only the lower bound of the acceptable range is read here; the companion end-value
		// getter reads the same range bean.
		value = kpiRangeBean.getStartValue(); 
		// Example: a start value of 100 is traced as "KPI Value received from KPI Bean=100" and
		// returned as an XsDecimal wrapping 100.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Request_In_WI_KR_Acceptable_1192_KS_StartValue_596()","KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			/* Should never have null */
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WI",
					"Total_No._of_Request_in_WI");
			
			// This path reports only KPI-level execution information, without the
			// KPIRangeExecutionInformation that the missing-range path builds.
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// No exception is thrown after this call, so if the handler returns normally, ret is
			// still null and the method returns null.
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(
							getConfig(),
							e,
							execInfo, 
							null,
							getCurrentEvent(),
							logger, LOGGER_NAME);
		}

		// In the null-value case this traces "Exit:null".
		if(logger.isLoggable(java.util.logging.Level.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_WI_KR_Acceptable_1192_KS_StartValue_596()","Exit:"+ret);
		}
		return ret;
	}
	/**
	 * Gets the value of the endValue attribute on the kpiRangeBean attribute defined on the metric model
	 * from the value attribute on the kpiRangeBean wrapper on the KPI.
	 * @return  The endValue value, of type xsd:decimal
	 */
	@SuppressWarnings("unchecked")
    public XsDecimal getK_Total_No_Of_Request_In_WI_KR_Acceptable_1192_ES_EndValue_596() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Request_In_WI_KR_Acceptable_1192_ES_EndValue_596()";
		
		if(logger.isLoggable(java.util.logging.Level.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_WI_KR_Acceptable_1192_ES_EndValue_596()","Entry");
		}

		// Whichever of the six getters is called first performs the single refresh for all of
		// them, because they share this flag.
		if(K_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh){
			/* refresh the KPI. This is not thread safe. */
			refreshK_Total_No_Of_Request_In_WI();
			K_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans!=null){
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				// This is the same id the acceptable start getter searches, so both acceptable
				// getters read bounds from one range bean.
				if(currentKpiRangeBean.getKpiRangeId()
						.equals("/HealthcarePayer/Total_No._of_Request_in_WI/acceptable")){
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WI",
					"Total_No._of_Request_in_WI");
			// The range name and id reported on failure are the same as in the acceptable start
			// getter, so logs do not show which bound was requested.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
			.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e,
					execInfo, null,
					getCurrentEvent(),
					logger, LOGGER_NAME);
			/*
			 * StopFurtherExecution exception should always be thrown at the end
			 * of this method
			 */
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the upper bound instead of the lower; the lookup and error handling above are the
		// same as in the start getter.
		value = kpiRangeBean.getEndValue(); 
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Request_In_WI_KR_Acceptable_1192_ES_EndValue_596()","KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			/* Should never have null */
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WI",
					"Total_No._of_Request_in_WI");
			
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// As in the start getter, a null end value is reported but not thrown here, so the
			// method returns null if the handler returns.
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(
							getConfig(),
							e,
							execInfo, 
							null,
							getCurrentEvent(),
							logger, LOGGER_NAME);
		}

		if(logger.isLoggable(java.util.logging.Level.FINEST)){
			// The exit trace shows the wrapped end value, or null if the bound was missing.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_WI_KR_Acceptable_1192_ES_EndValue_596()","Exit:"+ret);
		}
		return ret;
	}
	/**
	 * Gets the value of the startValue attribute on the kpiRangeBean attribute defined on the metric model
	 * from the value attribute on the kpiRangeBean wrapper on the KPI.
	 * @return  The startValue value, of type xsd:decimal
	 */
	@SuppressWarnings("unchecked")
    public XsDecimal getK_Total_No_Of_Request_In_WI_KR_Warning_1194_KS_StartValue_597() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Request_In_WI_KR_Warning_1194_KS_StartValue_597()";
		
		if(logger.isLoggable(java.util.logging.Level.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_WI_KR_Warning_1194_KS_StartValue_597()","Entry");
		}

		// Same one-time refresh guard; if an acceptable getter already ran, this branch is
		// skipped.
		if(K_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh){
			/* refresh the KPI. This is not thread safe. */
			refreshK_Total_No_Of_Request_In_WI();
			K_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans!=null){
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				// Matches the warning range; given ids ending in /acceptable, /warning and
				// /attention in that order, the loop stops at the second element.
				if(currentKpiRangeBean.getKpiRangeId()
						.equals("/HealthcarePayer/Total_No._of_Request_in_WI/warning")){
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WI",
					"Total_No._of_Request_in_WI");
			// The report names the warning range, so a missing warning range can be told apart
			// from a missing acceptable one in the handler output.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
			.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e,
					execInfo, null,
					getCurrentEvent(),
					logger, LOGGER_NAME);
			/*
			 * StopFurtherExecution exception should always be thrown at the end
			 * of this method
			 */
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Lower bound of the warning range; this XsDecimal is independent of the acceptable
		// range's values.
		value = kpiRangeBean.getStartValue(); 
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Request_In_WI_KR_Warning_1194_KS_StartValue_597()","KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			/* Should never have null */
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WI",
					"Total_No._of_Request_in_WI");
			
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// If the handler returns, the warning start getter yields null to its caller instead
			// of a value.
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(
							getConfig(),
							e,
							execInfo, 
							null,
							getCurrentEvent(),
							logger, LOGGER_NAME);
		}

		if(logger.isLoggable(java.util.logging.Level.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_WI_KR_Warning_1194_KS_StartValue_597()","Exit:"+ret);
		}
		return ret;
	}
	/**
	 * Gets the value of the endValue attribute on the kpiRangeBean attribute defined on the metric model
	 * from the value attribute on the kpiRangeBean wrapper on the KPI.
	 * @return  The endValue value, of type xsd:decimal
	 */
	@SuppressWarnings("unchecked")
    public XsDecimal getK_Total_No_Of_Request_In_WI_KR_Warning_1194_ES_EndValue_597() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Request_In_WI_KR_Warning_1194_ES_EndValue_597()";
		
		if(logger.isLoggable(java.util.logging.Level.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_WI_KR_Warning_1194_ES_EndValue_597()","Entry");
		}

		// Shares the refresh flag with the other five getters, so calling this one first also
		// prepares the bean for them.
		if(K_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh){
			/* refresh the KPI. This is not thread safe. */
			refreshK_Total_No_Of_Request_In_WI();
			K_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans!=null){
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				// Same id as the warning start getter, so the start and end values come from one
				// range bean.
				if(currentKpiRangeBean.getKpiRangeId()
						.equals("/HealthcarePayer/Total_No._of_Request_in_WI/warning")){
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WI",
					"Total_No._of_Request_in_WI");
			// Reported name and id are both "warning", the same as for the warning start getter.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
			.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e,
					execInfo, null,
					getCurrentEvent(),
					logger, LOGGER_NAME);
			/*
			 * StopFurtherExecution exception should always be thrown at the end
			 * of this method
			 */
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the warning range's upper bound; a null here takes the same report-and-return-null
		// path as a null start value.
		value = kpiRangeBean.getEndValue(); 
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Request_In_WI_KR_Warning_1194_ES_EndValue_597()","KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			/* Should never have null */
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WI",
					"Total_No._of_Request_in_WI");
			
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// The exception message is the same for start and end bounds, so only the traced
			// method name shows which bound was null.
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(
							getConfig(),
							e,
							execInfo, 
							null,
							getCurrentEvent(),
							logger, LOGGER_NAME);
		}

		if(logger.isLoggable(java.util.logging.Level.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_WI_KR_Warning_1194_ES_EndValue_597()","Exit:"+ret);
		}
		return ret;
	}
	/**
	 * Gets the value of the startValue attribute on the kpiRangeBean attribute defined on the metric model
	 * from the value attribute on the kpiRangeBean wrapper on the KPI.
	 * @return  The startValue value, of type xsd:decimal
	 */
	@SuppressWarnings("unchecked")
    public XsDecimal getK_Total_No_Of_Request_In_WI_KR_Attention_1196_KS_StartValue_598() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Request_In_WI_KR_Attention_1196_KS_StartValue_598()";
		
		if(logger.isLoggable(java.util.logging.Level.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_WI_KR_Attention_1196_KS_StartValue_598()","Entry");
		}

		// Again the refresh happens only while the shared flag is still true.
		if(K_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh){
			/* refresh the KPI. This is not thread safe. */
			refreshK_Total_No_Of_Request_In_WI();
			K_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans!=null){
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				// Matches the attention range; a list holding only acceptable and warning ranges
				// runs to the end without a match and ends in the thrown
				// StopFurtherExecutionException.
				if(currentKpiRangeBean.getKpiRangeId()
						.equals("/HealthcarePayer/Total_No._of_Request_in_WI/attention")){
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WI",
					"Total_No._of_Request_in_WI");
			// The report names the attention range in both its id and name arguments.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
			.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e,
					execInfo, null,
					getCurrentEvent(),
					logger, LOGGER_NAME);
			/*
			 * StopFurtherExecution exception should always be thrown at the end
			 * of this method
			 */
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Lower bound of the attention range, traced at FINER under CLASSNAME before it is
		// wrapped.
		value = kpiRangeBean.getStartValue(); 
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Request_In_WI_KR_Attention_1196_KS_StartValue_598()","KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			/* Should never have null */
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WI",
					"Total_No._of_Request_in_WI");
			
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// If the handler returns, this getter returns null rather than an XsDecimal.
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(
							getConfig(),
							e,
							execInfo, 
							null,
							getCurrentEvent(),
							logger, LOGGER_NAME);
		}

		if(logger.isLoggable(java.util.logging.Level.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_WI_KR_Attention_1196_KS_StartValue_598()","Exit:"+ret);
		}
		return ret;
	}
	/**
	 * Gets the value of the endValue attribute on the kpiRangeBean attribute defined on the metric model
	 * from the value attribute on the kpiRangeBean wrapper on the KPI.
	 * @return  The endValue value, of type xsd:decimal
	 */
	@SuppressWarnings("unchecked")
    public XsDecimal getK_Total_No_Of_Request_In_WI_KR_Attention_1196_ES_EndValue_598() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Request_In_WI_KR_Attention_1196_ES_EndValue_598()";
		
		if(logger.isLoggable(java.util.logging.Level.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_WI_KR_Attention_1196_ES_EndValue_598()","Entry");
		}

		// The last getter in the class uses the same guard, so all six see the same refreshed bean
		// for the life of the instance.
		if(K_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh){
			/* refresh the KPI. This is not thread safe. */
			refreshK_Total_No_Of_Request_In_WI();
			K_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans!=null){
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				// Same id as the attention start getter, so both attention getters read one range
				// bean.
				if(currentKpiRangeBean.getKpiRangeId()
						.equals("/HealthcarePayer/Total_No._of_Request_in_WI/attention")){
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WI",
					"Total_No._of_Request_in_WI");
			// Failure details match those of the attention start getter.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
			.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e,
					execInfo, null,
					getCurrentEvent(),
					logger, LOGGER_NAME);
			/*
			 * StopFurtherExecution exception should always be thrown at the end
			 * of this method
			 */
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Upper bound of the attention range; with an end value of 250 the result wraps 250 and
		// the FINER trace prints 250.
		value = kpiRangeBean.getEndValue(); 
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Request_In_WI_KR_Attention_1196_ES_EndValue_598()","KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			/* Should never have null */
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WI",
					"Total_No._of_Request_in_WI");
			
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// A null end value is reported here, and the method then falls through to return null.
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(
							getConfig(),
							e,
							execInfo, 
							null,
							getCurrentEvent(),
							logger, LOGGER_NAME);
		}

		if(logger.isLoggable(java.util.logging.Level.FINEST)){
			// The exit trace prints the wrapped value, or "Exit:null" after a null bound.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_WI_KR_Attention_1196_ES_EndValue_598()","Exit:"+ret);
		}
		// The result is either an XsDecimal built from the range bean's end value or null; a
		// missing range never reaches this line because of the earlier throw.
		return ret;
	}

}
