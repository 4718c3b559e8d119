/*
 * Reads KPI figures for a claim-summary monitor model and returns them as XsDecimal values. Each
 * KPI has one cached KpiBean that kpiAccess fills on first use. A boolean flag per KPI makes every
 * getter refresh once before reading, and the flag stays set until a refresh returns normally.
 * Range getters scan the bean's range list for one fixed range id and read its start or end value.
 * A refresh failure or a missing range is reported to MCExceptionHandler and then ends the run
 * with StopFurtherExecutionException; a null value is only reported, so if the handler returns,
 * the getter returns null.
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
 * Together with BaseBeanClaim_Summary it supplies getConfig, getCurrentEvent and the KPI context
 * information, which every failure report passes to MCExceptionHandler.
 */
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary {

	/**
	 * Holds the runtime class name, so a subclass instance logs under its own name; only the FINER
	 * "value received" messages use it, while entry and exit messages use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Logger name plus a trailing colon; it is the source-class label for entry and exit logs and
	 * is handed to every MCExceptionHandler call.
	 */
	private String LOGGER_NAME =
		"com.ibm.wbimonitor.mm.ClaimSummaryMM"
			+ "."
			+ "20090701164102"
			+ "."
			+ "kpi.kpihandler.BeanClaim_Summary"
			+ ":";

	/**
	 * Static and shared by all instances; the second argument names the resource bundle that
	 * supplies localized runtime messages for this logger.
	 */
	private static Logger logger =
			Logger.getLogger(
				"com.ibm.wbimonitor.mm.ClaimSummaryMM"
					+ "."
					+ "20090701164102"
					+ "."
					+ "kpi.kpihandler.BeanClaim_Summary",
				"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts null and must be assigned before any refresh runs, because
	 * refreshK_Highest_Amount_Of_Home_Insurance calls it without a null check.
	 */
	protected KpiAccess kpiAccess = null;
	


	/**
	 * Cached bean for the Total Paid Claims KPI; the two getters below read its range list only
	 * after the refresh flag has been handled.
	 */
	private KpiBean K_Total_Paid_ClaimsKpiBean = null;
	/**
	 * True until the first successful refresh; the getters here only clear it, so after that first
	 * refresh every read is served from the cached bean.
	 */
	private Boolean K_Total_Paid_ClaimsKpiBeanNeedsRefresh = true;



	/**
	 * Replaced wholesale by whatever refreshKpiValueTargetRanges returns, and all five Highest
	 * Amount getters read this field.
	 */
	private KpiBean K_Highest_Amount_Of_Home_InsuranceKpiBean = null;
	/**
	 * Same lazy-refresh flag as above: two calls to getK_Highest_Amount_Of_Home_Insurance make one
	 * service call, and later getters on this KPI reuse that bean.
	 */
	private Boolean K_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = true;


	
	/**
	 * Get Start Value for the 'Warning' KPI Range of the 'Total Paid Claims' KPI
	 *
	 * @return Start Value of the 'Warning' KPI Range of the 'Total Paid Claims' KPI
	 *
	 */
	public XsDecimal getK_Total_Paid_Claims_KR_Warning_32_KS_StartValue_16()
	    throws OMRuntimeException
	    {

		String METHOD = "getK_Total_Paid_Claims_KR_Warning_32_KS_StartValue_16()";

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is cleared only after the refresh returns; if it throws, the flag stays true
		// and the next getter call tries again.
		if (K_Total_Paid_ClaimsKpiBeanNeedsRefresh){
			refreshK_Total_Paid_Claims();
			K_Total_Paid_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		KpiRangeBean targetKpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeanList = null;
		BigDecimal value = null;

		kpiRangeBeanList = K_Total_Paid_ClaimsKpiBean.getKpiRangeBeans();

		KpiRangeBean currentKpiRangeBean = null;
		// A null range list is handled like a list with no match and leads to the missing-range
		// failure below.
		if(kpiRangeBeanList != null) {
			Iterator<KpiRangeBean> kpiRangeBeanIter = kpiRangeBeanList.iterator();
			while(kpiRangeBeanIter.hasNext()){
				currentKpiRangeBean = (KpiRangeBean)kpiRangeBeanIter.next();
				// Matches the range id exactly and stops at the first hit. For a list whose ids
				// end in ".../Acceptable" and then ".../Warning", the loop stops at the second
				// element.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Paid_Claims/Warning")){
					targetKpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range is fatal for this read: the handler gets the KPI and range context, and
		// then the exception stops further execution.
		if (targetKpiRangeBean == null)
		{
			// Pairs the KPI display label with its id and nests that inside the range information,
			// so the handler can say which range of which KPI was missing.
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Paid Claims","Total_Paid_Claims");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo,"Warning","Warning");			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		else{
			// The start boundary of the matched Warning range; it may be null even when the range
			// itself exists.
			value = targetKpiRangeBean.getStartValue();
			if(value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
				}
				// The BigDecimal is wrapped as an XsDecimal so callers get the model's decimal
				// type.
				ret = new XsDecimal(value);
			
			}else{
				// Only KPI-level information is built here, with no range part, and nothing is
				// thrown afterwards, so ret stays null unless the handler itself throws.
				KPIExecutionInformation execInfo =
					new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Paid Claims","Total_Paid_Claims");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		// Returns null only on the null-value path, and only when the handler returned without
		// throwing.
		return ret;

	}


	/**
	 * Get End Value for the 'Warning' KPI Range of the 'Total Paid Claims' KPI
	 *
	 * @return End Value of the 'Warning' KPI Range of the 'Total Paid Claims' KPI
	 *
	 */
	public XsDecimal getK_Total_Paid_Claims_KR_Warning_32_ES_EndValue_16()
	    throws OMRuntimeException
	    {

		String METHOD = "getK_Total_Paid_Claims_KR_Warning_32_ES_EndValue_16()";

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// This and getK_Total_Paid_Claims_KR_Warning_32_KS_StartValue_16 share one flag, so
		// whichever runs first does the single refresh for both.
		if (K_Total_Paid_ClaimsKpiBeanNeedsRefresh){
			refreshK_Total_Paid_Claims();
			K_Total_Paid_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		KpiRangeBean targetKpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeanList = null;
		BigDecimal value = null;

		kpiRangeBeanList = K_Total_Paid_ClaimsKpiBean.getKpiRangeBeans();

		KpiRangeBean currentKpiRangeBean = null;
		if(kpiRangeBeanList != null) {
			Iterator<KpiRangeBean> kpiRangeBeanIter = kpiRangeBeanList.iterator();
			while(kpiRangeBeanIter.hasNext()){
				currentKpiRangeBean = (KpiRangeBean)kpiRangeBeanIter.next();
				// Looks up the same Warning range id as the start-value getter; the two methods
				// differ only in which boundary they read.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Paid_Claims/Warning")){
					targetKpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Fails the same way as the start-value getter: report the missing range, then stop
		// execution.
		if (targetKpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Paid Claims","Total_Paid_Claims");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo,"Warning","Warning");			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		else{
			// The end boundary of the same Warning range.
			value = targetKpiRangeBean.getEndValue();
			if(value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
				}
				ret = new XsDecimal(value);
			
			}else{
				// A null end value is reported but not thrown, so this getter may return null.
				KPIExecutionInformation execInfo =
					new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Paid Claims","Total_Paid_Claims");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;

	}



	/**
	 * This function will fetch the value, target and ranges for the Highest Amount of Home
	 * Insurance KPI from the KPI service. Once the values have been fetched they are stored in
	 * the KpiBean. Once this method has been performed the member
	 * variables in this bean that relate to the Highest Amount of Home Insurance
	 * KPI can be accessed.
	 */
	public void refreshK_Highest_Amount_Of_Home_Insurance()
		throws OMRuntimeException
	{
		String METHOD = "refreshK_Highest_Amount_Of_Home_Insurance() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The current bean, which is null on the first call, is passed in and the returned
			// bean replaces it, so everything the getters read comes from this one result.
			K_Highest_Amount_Of_Home_InsuranceKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Highest_Amount_Of_Home_InsuranceKpiBean);

		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Catches the service-level KpiAccessException, a different type from the server
			// exception of the same simple name that this class creates elsewhere.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Highest Home Claim Amount","Highest_Amount_of_Home_Insurance");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);

			// The field may already be unchanged or partly set here; throwing stops the run, so no
			// getter reads it during this execution.
			throw new StopFurtherExecutionException(e);
		}

		// A successful call that returns null is treated like a failed refresh, which keeps the
		// getters from dereferencing a null bean.
		if(K_Highest_Amount_Of_Home_InsuranceKpiBean == null){
				KPIExecutionInformation execInfo =
					new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Highest Home Claim Amount","Highest_Amount_of_Home_Insurance");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(),
					e,
					execInfo,
					null, 
					this.getCurrentEvent(),
					logger,
					LOGGER_NAME);

				throw new StopFurtherExecutionException(e);			
		}else{
			if (logger.isLoggable(WsLevel.FINER)) {
				// Logs the KPI id that was refreshed; this logging is the only work done on the
				// success path.
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Highest_Amount_of_Home_Insurance");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}


	/**
	 * Get the value for the 'Highest Amount Of Home Insurance' KPI
	 *
	 * @return Value of the 'Highest Amount Of Home Insurance' KPI
	 *
	 */
	public XsDecimal getK_Highest_Amount_Of_Home_Insurance()
	    throws OMRuntimeException
	    {

		String METHOD = "getK_Highest_Amount_Of_Home_Insurance()";

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The first of the five Highest Amount getters called does the refresh for all of them.
		if (K_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh){
			refreshK_Highest_Amount_Of_Home_Insurance();
			K_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;


		// The current KPI value; unlike the range getters, no list scan is needed.
		value = K_Highest_Amount_Of_Home_InsuranceKpiBean.getKpiValue();
		if(value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
			}
			ret = new XsDecimal(value);

		}else{
			// A null KPI value goes to handleKpiValueNullThrowable without a throw, so this getter
			// can return null.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Highest Home Claim Amount","Highest_Amount_of_Home_Insurance");

			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;

	}


	/**
	 * Get the Target for the 'Highest Amount Of Home Insurance' KPI
	 *
	 * @return Target Value of the 'Highest Amount Of Home Insurance' KPI
	 *
	 */
	public XsDecimal getK_Highest_Amount_Of_Home_Insurance_Target_11()
	    throws OMRuntimeException
	    {

		String METHOD = "getK_Highest_Amount_Of_Home_Insurance_Target_11()";

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh){
			refreshK_Highest_Amount_Of_Home_Insurance();
			K_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;


		// The KPI target is read from the same cached bean as the value, so value and target come
		// from one refresh.
		value = K_Highest_Amount_Of_Home_InsuranceKpiBean.getTarget();
		if(value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
			}
			ret = new XsDecimal(value);

		}else{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Highest Home Claim Amount","Highest_Amount_of_Home_Insurance");

			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A null target uses its own handler method, separate from the null-value handler, and
			// nothing is thrown after it.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;

	}


	/**
	 * Get Start Value for the 'Acceptable' KPI Range of the 'Highest Amount Of Home Insurance' KPI
	 *
	 * @return Start Value of the 'Acceptable' KPI Range of the 'Highest Amount Of Home Insurance' KPI
	 *
	 */
	public XsDecimal getK_Highest_Amount_Of_Home_Insurance_KR_Acceptable_34_KS_StartValue_17()
	    throws OMRuntimeException
	    {

		String METHOD = "getK_Highest_Amount_Of_Home_Insurance_KR_Acceptable_34_KS_StartValue_17()";

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh){
			refreshK_Highest_Amount_Of_Home_Insurance();
			K_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		KpiRangeBean targetKpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeanList = null;
		BigDecimal value = null;

		kpiRangeBeanList = K_Highest_Amount_Of_Home_InsuranceKpiBean.getKpiRangeBeans();

		KpiRangeBean currentKpiRangeBean = null;
		if(kpiRangeBeanList != null) {
			Iterator<KpiRangeBean> kpiRangeBeanIter = kpiRangeBeanList.iterator();
			while(kpiRangeBeanIter.hasNext()){
				currentKpiRangeBean = (KpiRangeBean)kpiRangeBeanIter.next();
				// Looks for the Acceptable range of this KPI, again stopping at the first exact id
				// match.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Highest_Amount_of_Home_Insurance/Acceptable")){
					targetKpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// If the list is null, empty, or has no Acceptable entry, the failure is reported with the
		// Acceptable range context and execution stops.
		if (targetKpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Highest Home Claim Amount","Highest_Amount_of_Home_Insurance");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo,"Acceptable","Acceptable");			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		else{
			// The start boundary of the Acceptable range; a null here only reaches the handler
			// below.
			value = targetKpiRangeBean.getStartValue();
			if(value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
				}
				ret = new XsDecimal(value);
			
			}else{
				// Range-value failures carry only KPI-level information, as in the other range
				// getters.
				KPIExecutionInformation execInfo =
					new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Highest Home Claim Amount","Highest_Amount_of_Home_Insurance");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;

	}


	/**
	 * Get End Value for the 'Acceptable' KPI Range of the 'Highest Amount Of Home Insurance' KPI
	 *
	 * @return End Value of the 'Acceptable' KPI Range of the 'Highest Amount Of Home Insurance' KPI
	 *
	 */
	public XsDecimal getK_Highest_Amount_Of_Home_Insurance_KR_Acceptable_34_ES_EndValue_17()
	    throws OMRuntimeException
	    {

		String METHOD = "getK_Highest_Amount_Of_Home_Insurance_KR_Acceptable_34_ES_EndValue_17()";

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh){
			refreshK_Highest_Amount_Of_Home_Insurance();
			K_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		KpiRangeBean targetKpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeanList = null;
		BigDecimal value = null;

		// Same cached bean and lookup as the start-value getter for Acceptable; only the boundary
		// read afterwards differs.
		kpiRangeBeanList = K_Highest_Amount_Of_Home_InsuranceKpiBean.getKpiRangeBeans();

		KpiRangeBean currentKpiRangeBean = null;
		if(kpiRangeBeanList != null) {
			Iterator<KpiRangeBean> kpiRangeBeanIter = kpiRangeBeanList.iterator();
			while(kpiRangeBeanIter.hasNext()){
				currentKpiRangeBean = (KpiRangeBean)kpiRangeBeanIter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Highest_Amount_of_Home_Insurance/Acceptable")){
					targetKpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// The missing-range handling matches the start-value getter: report, then stop execution.
		if (targetKpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Highest Home Claim Amount","Highest_Amount_of_Home_Insurance");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo,"Acceptable","Acceptable");			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		else{
			// The end boundary of the Acceptable range.
			value = targetKpiRangeBean.getEndValue();
			if(value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
				}
				ret = new XsDecimal(value);
			
			}else{
				// A null end value is reported with KPI-level information only, and the method
				// then falls through to return null.
				KPIExecutionInformation execInfo =
					new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Highest Home Claim Amount","Highest_Amount_of_Home_Insurance");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;

	}
}
