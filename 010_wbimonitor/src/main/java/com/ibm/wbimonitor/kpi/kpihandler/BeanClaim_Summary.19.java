/*
 * Serves one KPI's target value and its Acceptable and Warning range bounds as XsDecimal values,
 * and also refreshes a second KPI's bean. Each getter first checks the shared needs-refresh flag
 * and, if it is set, calls refreshK_Total_Paid_Claims_Of_Umbrella_Insurance. It then reads either
 * the cached bean's target, or a range found by exact id in the bean's range list. A missing range
 * is reported through MCExceptionHandler and then ends the call with
 * StopFurtherExecutionException. A null target or bound is only passed to the handler, and the
 * getter returns null if the handler returns. The refresh flag, the cached beans and kpiAccess are
 * instance state shared by all these methods.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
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
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation come from
 * BaseBeanClaim_Summary; every error path uses them to build the context handed to
 * MCExceptionHandler.
 */
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary {

   /**
    * Built from the runtime class, so a subclass instance reports its own name. It is used as the
    * source class only in the FINER messages, while entry, exit and handler calls use LOGGER_NAME.
    */
   private final String CLASSNAME = this.getClass().getName ();

   /**
    * Differs from the logger's own name by the trailing colon; this string is what the FINEST
    * entry/exit records and every MCExceptionHandler call receive.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";
   /**
    * Static, so one logger is shared by all instances; the resource bundle lets the handlers log
    * localized message keys through it.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary", "com.ibm.wbimonitor.server.common.runtimeMessages");	

   /**
    * Starts null and is never assigned in this class.
    * refreshK_Highest_Amount_Of_Umbrella_Insurance dereferences it, so it must be set before that
    * method runs, or the call throws NullPointerException.
    */
   protected KpiAccess kpiAccess = null;

   /**
    * Cached bean read by all four getters; it holds the target and the list of range beans they
    * search.
    */
   private KpiBean K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBean = null;
   /**
    * Starts true, so the first getter call loads the bean. Being private and set only to false
    * here, it makes every later call on this instance reuse the cached bean. If the refresh
    * throws, the flag stays true and the next getter call retries.
    */
   private Boolean K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = true;

   /**
    * Starts null and is passed as-is into refreshKpiValueTargetRanges on the first refresh, then
    * replaced by whatever that call returns.
    */
   private KpiBean K_Highest_Amount_Of_Umbrella_InsuranceKpiBean = null;

/** /ClaimSummaryMM/Total_Paid_Claims_of_Umbrella_Insurance/Target */
	public XsDecimal getK_Total_Paid_Claims_Of_Umbrella_Insurance_Target_16 () throws OMRuntimeException {

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Paid_Claims_Of_Umbrella_Insurance_Target_16()","Entry");
		// The flag is cleared only after the refresh returns, so an exception from the refresh
		// leaves it set.
		if(K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh) {

			refreshK_Total_Paid_Claims_Of_Umbrella_Insurance();

			K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value  = null;

		// Relies on the refresh having left a non-null bean; a null bean here would throw
		// NullPointerException rather than go through the handler.
		value = K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBean.getTarget();

		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_Paid_Claims_Of_Umbrella_Insurance_Target_16()","KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		}
		else {

			// The display name and the id of the KPI are passed separately so the handler can
			// report both.
			KPIExecutionInformation execInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Paid Umbrella Claims", "Total_Paid_Claims_of_Umbrella_Insurance");
			KpiAccessException e = new KpiAccessException("KPI target value was null");

			// No StopFurtherExecutionException follows, unlike the missing-range case. If the
			// handler returns normally, ret stays null and null is returned to the caller.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Paid_Claims_Of_Umbrella_Insurance_Target_16()","Exit:"+ret);
		return ret;	
	}

/** /ClaimSummaryMM/Total_Paid_Claims_of_Umbrella_Insurance/Acceptable/KS_StartValue */
	public XsDecimal getK_Total_Paid_Claims_Of_Umbrella_Insurance_KR_Acceptable_60_KS_StartValue_30 () throws OMRuntimeException {

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Paid_Claims_Of_Umbrella_Insurance_KR_Acceptable_60_KS_StartValue_30()","Entry");
		if(K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh) {

			refreshK_Total_Paid_Claims_Of_Umbrella_Insurance();

			K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
		// A null list is treated the same as a list with no matching id: kpiRangeBean stays null
		// and the missing-range path below runs.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {

			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {

				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();

				// Match on the full range id. The first equal entry wins, so duplicates after it
				// are ignored. A range whose id is null would throw NullPointerException here.
				// Example: for a list of [.../Warning, .../Acceptable], this loop skips the first
				// entry and picks the second.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Paid_Claims_of_Umbrella_Insurance/Acceptable")) {

					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Reached when the list is null, empty, or has no Acceptable entry.
		if(kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Paid Umbrella Claims", "Total_Paid_Claims_of_Umbrella_Insurance");
			// Wraps the KPI-level context with the range's display name and id, so the report
			// names the exact range that could not be found.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// Thrown even if the handler returns, so a missing range always ends the caller's
			// execution and never yields a null result.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value  = null;

		// Only the start value is read; the end value of this same range is read by the
		// ES_EndValue getter.
		value = kpiRangeBean.getStartValue();

		// A range that exists but has no start value takes the softer path below: it is reported,
		// and the result is null.
		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_Paid_Claims_Of_Umbrella_Insurance_KR_Acceptable_60_KS_StartValue_30()","KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		}
		else {

			// Reuses only the KPI-level context here, unlike the missing-range path, which adds
			// the range's name and id.
			KPIExecutionInformation execInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Paid Umbrella Claims", "Total_Paid_Claims_of_Umbrella_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Paid_Claims_Of_Umbrella_Insurance_KR_Acceptable_60_KS_StartValue_30()","Exit:"+ret);
		return ret;	
	}

/** /ClaimSummaryMM/Total_Paid_Claims_of_Umbrella_Insurance/Acceptable/ES_EndValue */
	public XsDecimal getK_Total_Paid_Claims_Of_Umbrella_Insurance_KR_Acceptable_60_ES_EndValue_30 () throws OMRuntimeException {

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Paid_Claims_Of_Umbrella_Insurance_KR_Acceptable_60_ES_EndValue_30()","Entry");
		if(K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh) {

			refreshK_Total_Paid_Claims_Of_Umbrella_Insurance();

			K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {

			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {

				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();

				// Same id as the Acceptable start-value getter, so both bounds come from the one
				// range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Paid_Claims_of_Umbrella_Insurance/Acceptable")) {

					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Paid Umbrella Claims", "Total_Paid_Claims_of_Umbrella_Insurance");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value  = null;

		// The end value is read from the same range bean whose start value the KS_StartValue
		// getter returns.
		value = kpiRangeBean.getEndValue();

		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_Paid_Claims_Of_Umbrella_Insurance_KR_Acceptable_60_ES_EndValue_30()","KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		}
		else {

			KPIExecutionInformation execInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Paid Umbrella Claims", "Total_Paid_Claims_of_Umbrella_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			// As for the start value, a null end value is reported and, if the handler returns,
			// gives a null result.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Paid_Claims_Of_Umbrella_Insurance_KR_Acceptable_60_ES_EndValue_30()","Exit:"+ret);
		return ret;	
	}

/** /ClaimSummaryMM/Total_Paid_Claims_of_Umbrella_Insurance/Warning/KS_StartValue */
	public XsDecimal getK_Total_Paid_Claims_Of_Umbrella_Insurance_KR_Warning_62_KS_StartValue_31 () throws OMRuntimeException {

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Paid_Claims_Of_Umbrella_Insurance_KR_Warning_62_KS_StartValue_31()","Entry");
		if(K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh) {

			refreshK_Total_Paid_Claims_Of_Umbrella_Insurance();

			K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {

			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {

				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();

				// Switches the search to the Warning range. With the example list [.../Warning,
				// .../Acceptable], this matches the first entry and stops at once.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Paid_Claims_of_Umbrella_Insurance/Warning")) {

					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Paid Umbrella Claims", "Total_Paid_Claims_of_Umbrella_Insurance");
			// Names the Warning range in the report so it is not confused with an Acceptable
			// failure.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value  = null;

		// Start bound of the Warning range; a null value goes to the handler below, not to
		// StopFurtherExecutionException.
		value = kpiRangeBean.getStartValue();

		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_Paid_Claims_Of_Umbrella_Insurance_KR_Warning_62_KS_StartValue_31()","KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		}
		else {

			KPIExecutionInformation execInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Paid Umbrella Claims", "Total_Paid_Claims_of_Umbrella_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Paid_Claims_Of_Umbrella_Insurance_KR_Warning_62_KS_StartValue_31()","Exit:"+ret);
		return ret;	
	}

/** /ClaimSummaryMM/Total_Paid_Claims_of_Umbrella_Insurance/Warning/ES_EndValue */
	public XsDecimal getK_Total_Paid_Claims_Of_Umbrella_Insurance_KR_Warning_62_ES_EndValue_31 () throws OMRuntimeException {

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Paid_Claims_Of_Umbrella_Insurance_KR_Warning_62_ES_EndValue_31()","Entry");
		if(K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh) {

			refreshK_Total_Paid_Claims_Of_Umbrella_Insurance();

			K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {

			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {

				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();

				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Paid_Claims_of_Umbrella_Insurance/Warning")) {

					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Paid Umbrella Claims", "Total_Paid_Claims_of_Umbrella_Insurance");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value  = null;

		// End bound of the Warning range, taken from the same bean as the Warning start-value
		// getter.
		value = kpiRangeBean.getEndValue();

		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_Paid_Claims_Of_Umbrella_Insurance_KR_Warning_62_ES_EndValue_31()","KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		}
		else {

			KPIExecutionInformation execInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Paid Umbrella Claims", "Total_Paid_Claims_of_Umbrella_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Paid_Claims_Of_Umbrella_Insurance_KR_Warning_62_ES_EndValue_31()","Exit:"+ret);
		return ret;	
	}

	/**
	 * Reloads the second KPI's bean through kpiAccess. Unlike the first KPI, it has no
	 * needs-refresh flag, so each call goes to kpiAccess again.
	 */
	public void refreshK_Highest_Amount_Of_Umbrella_Insurance () throws OMRuntimeException {
		// The trailing space is part of the method label in every log record this method writes.
		String METHOD = "refreshK_Highest_Amount_Of_Umbrella_Insurance() ";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		try {
			// The field is overwritten only when the call returns; if it throws, the previous bean
			// stays in place.
			K_Highest_Amount_Of_Umbrella_InsuranceKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Highest_Amount_Of_Umbrella_InsuranceKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// The caught exception is the SPI's KpiAccessException, distinct from the imported
			// server one used elsewhere. It is passed to the handler unchanged and then wrapped to
			// stop execution.
			KPIExecutionInformation execInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Highest Umbrella Claim Amount", "Highest_Amount_of_Umbrella_Insurance");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		// The null check covers a successful call that returned no bean, which would otherwise
		// leave a null cached for later reads.
		if(K_Highest_Amount_Of_Umbrella_InsuranceKpiBean == null) {

			KPIExecutionInformation execInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Highest Umbrella Claim Amount", "Highest_Amount_of_Umbrella_Insurance");
			// The server KpiAccessException is created here because no exception was thrown; both
			// failure paths go to the same refresh-failure handler.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}	

		// Logged only after both failure checks pass, so this record means the field now holds a
		// non-null bean.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/ClaimSummaryMM/Highest_Amount_of_Umbrella_Insurance");

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
	}

}
