/*
 * Reads one KPI's target, and the start and end values of its "Acceptable", "Warning" and
 * "Attention" ranges, from a KpiBean and returns each one as an XsDecimal. Before reading, every
 * getter calls refreshK_Average_Claims_Amount_Of_Home_Insurance if the shared needs-refresh flag
 * is set, then clears the flag, so the first getter called on an object loads the bean and later
 * getters reuse it. Each range getter finds its KpiRangeBean by exact range id. A missing range is
 * passed to MCExceptionHandler and then ends execution with StopFurtherExecutionException. A null
 * target or range value is also passed to MCExceptionHandler, and if the handler returns, the
 * getter returns null.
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
import java.util.List;
import java.util.logging.Logger;

public class BeanClaim_Summary extends BaseBeanClaim_Summary
                               implements Claim_Summary {

	/**
	 * getClass() gives the runtime class, so an instance of a subclass logs under the subclass
	 * name. It is the source class only for the FINER value messages; entry and exit messages use
	 * LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source-class argument in the entry and exit traces and passed to every
	 * MCExceptionHandler call. Unlike the logger name below, it ends with a colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";
	/**
	 * Static, so all instances share one logger. The second argument names the resource bundle the
	 * logger uses to localize messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Stays null until the refresh method runs. Each getter dereferences it right after the
	 * refresh check, so the refresh must leave a non-null bean here or the getter fails with a
	 * NullPointerException.
	 */
	private KpiBean				K_Average_Claims_Amount_Of_Home_InsuranceKpiBean					= null;
	/**
	 * A boxed Boolean, tested through auto-unboxing. It starts true so that the first getter
	 * triggers the refresh, and the getters shown here only ever set it to false.
	 */
	private Boolean				K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh		= true;

	/**
	 * Returns the KPI target as an XsDecimal. It returns null only after
	 * handleKpiTargetValueNullThrowable has been told that the target is null and has returned
	 * normally.
	 */
	public XsDecimal getK_Average_Claims_Amount_Of_Home_Insurance_Target_14() throws OMRuntimeException{
		final String METHOD = "getK_Average_Claims_Amount_Of_Home_Insurance_Target_14()";
		// The isLoggable guard skips the logp call when FINEST is off, and every log call in the
		// class is guarded this way. On the exit traces this also avoids building the concatenated
		// string.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		// The refresh runs before the flag is cleared. If the refresh throws, the flag stays true
		// and the next getter tries the refresh again.
		if (K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh){
			refreshK_Average_Claims_Amount_Of_Home_Insurance();
			K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The target can be null; that case goes to the handler below instead of being wrapped.
		value = K_Average_Claims_Amount_Of_Home_InsuranceKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			// Wraps the BigDecimal without changing it; for example, a target of 1500.00 comes
			// back as an XsDecimal holding 1500.00.
			ret = new XsDecimal(value);
		}else{
			// Names the KPI by both its display name and its id and links it to the KPI context
			// execution information, so the handler can report which KPI had no target.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Home Claim Amount", "Average_Claims_Amount_of_Home_Insurance");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// The exception is built here but not thrown here; the handler decides what happens.
			// If the handler returns normally, ret is still null and that null is returned.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}
	
	/**
	 * This method returns the range "Acceptable"'s start value from the KPI bean
	 */
	public XsDecimal getK_Average_Claims_Amount_Of_Home_Insurance_KR_Acceptable_48_KS_StartValue_24() throws OMRuntimeException{
		// Follows the same refresh-then-read steps as the target getter, but reads the start value
		// of the "Acceptable" range.
		final String METHOD = "getK_Average_Claims_Amount_Of_Home_Insurance_KR_Acceptable_48_KS_StartValue_24()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		if (K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh){
			refreshK_Average_Claims_Amount_Of_Home_Insurance();
			K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}
		// Searches the list in order by full range id, takes the first match and stops. For ranges
		// [Warning, Acceptable, Attention], the loop checks Warning, matches Acceptable on the
		// second element and never checks Attention.
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Average_Claims_Amount_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
		// A null range list is treated the same as a list without the range: kpiRangeBean stays
		// null and the failure branch below runs.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Average_Claims_Amount_of_Home_Insurance/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Unlike a null value, a missing range is fatal. After the handler is called,
		// StopFurtherExecutionException is always thrown, so this getter returns neither a value
		// nor null.
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Home Claim Amount", "Average_Claims_Amount_of_Home_Insurance");
			// The range label is passed twice, as both its name and its id; here both are
			// "Acceptable".
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// A range can exist and still have a null start value. That case is reported through
		// handleKpiRangeValueNullThrowable, and if the handler returns, the getter returns null.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Home Claim Amount", "Average_Claims_Amount_of_Home_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" +ret);
		// Null only on the path where the range existed but its start value was null.
		return ret;
	}
	/**
	 * This method returns the range "Acceptable"'s end value from the KPI bean
	 */
	public XsDecimal getK_Average_Claims_Amount_Of_Home_Insurance_KR_Acceptable_48_ES_EndValue_24() throws OMRuntimeException{
		// Matches the "Acceptable" start-value getter except that it reads getEndValue. Each range
		// getter repeats the lookup and error handling rather than sharing them.
		final String METHOD = "getK_Average_Claims_Amount_Of_Home_Insurance_KR_Acceptable_48_ES_EndValue_24()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		if (K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh){
			refreshK_Average_Claims_Amount_Of_Home_Insurance();
			K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Average_Claims_Amount_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The range id must match exactly, including case and the leading slash. equals is
				// called on the id held by each range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Average_Claims_Amount_of_Home_Insurance/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Home Claim Amount", "Average_Claims_Amount_of_Home_Insurance");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
			// Thrown after the handler returns, so the end value is never read from a missing
			// range.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// A null end value is reported below; the range lookup above has already succeeded at this
		// point.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Home Claim Amount", "Average_Claims_Amount_of_Home_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" +ret);
		return ret;
	}
	/**
	 * This method returns the range "Warning"'s start value from the KPI bean
	 */
	public XsDecimal getK_Average_Claims_Amount_Of_Home_Insurance_KR_Warning_50_KS_StartValue_25() throws OMRuntimeException{
		// Reads the start value of the "Warning" range, using the same refresh, lookup and null
		// handling as the "Acceptable" getters.
		final String METHOD = "getK_Average_Claims_Amount_Of_Home_Insurance_KR_Warning_50_KS_StartValue_25()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		if (K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh){
			refreshK_Average_Claims_Amount_Of_Home_Insurance();
			K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Average_Claims_Amount_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only the id suffix differs from the "Acceptable" search, so an "Acceptable"
				// range earlier in the list is skipped here.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Average_Claims_Amount_of_Home_Insurance/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Home Claim Amount", "Average_Claims_Amount_of_Home_Insurance");
			// The failure is reported with "Warning" as both the range name and id, so the handler
			// points at this range and not at the KPI as a whole.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Home Claim Amount", "Average_Claims_Amount_of_Home_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}
	/**
	 * This method returns the range "Warning"'s end value from the KPI bean
	 */
	public XsDecimal getK_Average_Claims_Amount_Of_Home_Insurance_KR_Warning_50_ES_EndValue_25() throws OMRuntimeException{
		// Reads the end value of the "Warning" range, with the same steps as the "Warning" start
		// getter.
		final String METHOD = "getK_Average_Claims_Amount_Of_Home_Insurance_KR_Warning_50_ES_EndValue_25()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		if (K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh){
			refreshK_Average_Claims_Amount_Of_Home_Insurance();
			K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Average_Claims_Amount_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Average_Claims_Amount_of_Home_Insurance/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Home Claim Amount", "Average_Claims_Amount_of_Home_Insurance");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
			// Always thrown when the "Warning" range is absent, whatever the handler did.
			throw new StopFurtherExecutionException(e);
		}


		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads only the end of the matched range; the start value is not checked here.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Home Claim Amount", "Average_Claims_Amount_of_Home_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}
	/**
	 * This method returns the range "Attention"'s start value from the KPI bean
	 */
	public XsDecimal getK_Average_Claims_Amount_Of_Home_Insurance_KR_Attention_52_KS_StartValue_26() throws OMRuntimeException{
		// Reads the start value of the "Attention" range. It is the last of the range getters, and
		// no getter for its end value appears in this class.
		final String METHOD = "getK_Average_Claims_Amount_Of_Home_Insurance_KR_Attention_52_KS_StartValue_26()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		if (K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh){
			refreshK_Average_Claims_Amount_Of_Home_Insurance();
			K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Average_Claims_Amount_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The search is keyed on the "Attention" range id; if the list is empty, the loop
				// body never runs and the failure branch follows.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Average_Claims_Amount_of_Home_Insurance/Attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Home Claim Amount", "Average_Claims_Amount_of_Home_Insurance");
			// Uses "Attention" as both the range name and id in the execution information given to
			// the handler.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Attention", "Attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// As in the other getters, a null start value leads to the handler call below and, if the
		// handler returns, a null result.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Home Claim Amount", "Average_Claims_Amount_of_Home_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		// Returns the wrapped start value, or null if it was missing and the handler returned.
		return ret;
	}

}
