/*
 * Serves a monitor context's KPI values, targets and range bounds as XsDecimal, read from KpiBean
 * objects that are fetched through the KpiAccess SPI and cached per KPI. Each getter checks its
 * KPI's refresh flag and refreshes the cached bean if the flag is set, then reads the value, the
 * target, or the start or end of a named range. The ND range getters share one cached bean and
 * flag, and the OH getters share another, so the first getter called for a KPI does the fetch and
 * later ones reuse it. A missing bean or range is reported to MCExceptionHandler and then stops
 * processing with StopFurtherExecutionException, while a null number is reported without a throw
 * here.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {
	/** Used for trace statements */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Handle to the logger, which uses the IBM trace and NLS support.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context"+":";
	/**
	 * Shared by all instances; the second argument names the resource bundle this logger uses for
	 * localized messages, and the same logger is handed to MCExceptionHandler on failures.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/** SPI access object for accesing KPI values and KPI range value */
	protected KpiAccess kpiAccess = null;

	/** Holds cached value of K_Total_No_Of_Request_In_ND kpiBean */
	private KpiBean K_Total_No_Of_Request_In_NDKpiBean = null;
	/** Caching flag; the kpiBean is refreshed on access while this is true */
	private Boolean K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh = true;
	/** Holds cached value of K_Total_No_Of_Request_In_OH kpiBean */
	private KpiBean K_Total_No_Of_Request_In_OHKpiBean = null;
	/** Caching flag; the kpiBean is refreshed on access while this is true */
	private Boolean K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh = true;

	/**
	* Returns the KPI Range Value of the start value of the KPI range 'warning' for KPI Range 'warning'.
	*/
	public XsDecimal getK_Total_No_Of_Request_In_ND_KR_Warning_866_KS_StartValue_433() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_ND_KR_Warning_866_KS_StartValue_433()";

		// Entry trace point
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_ND_KR_Warning_866_KS_StartValue_433()", "Entry");
		}


		// Lazy refresh: the first range read for this KPI fetches the bean, and later reads reuse
		// the cached one while the flag stays false.
		if (K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_ND();
			// Cleared after the refresh call, not before, so a refresh that throws leaves the flag
			// true and the next access tries again.
			K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh = false;
		}		// Retrieve the KPI Range Bean for the specified KPI Range
		// The ranges list may be null, which the next check treats the same as finding no matching
		// range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		// A null list skips the scan, leaving kpiRangeBean null so the not-found branch below
		// handles it.
		if(kpiRangeBeans != null) {
			for(Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iter.next();
				// Exact, case-sensitive match on the full range ID; with duplicate IDs the first
				// in list order wins because of the break. For example, a list of
				// [.../ND/attention, .../ND/warning] is skipped at index 0 and matched at index 1.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_ND/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Throw exception if KPI Range Bean is not found
		if (kpiRangeBean == null){
			// Display name and ID of the KPI, wrapped with the range's name and ID below so the
			// handler can report which range was not found.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ND", "Total_No._of_Request_in_ND");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// Reports the failure with the config, the current event and the logger; the method
			// throws right after, whatever the handler does, so a caller never gets a value when
			// the range is absent.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The KpiAccessException becomes the cause, so processing of the current event stops
			// instead of going on without this threshold.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The range's lower bound as a BigDecimal; the null check below covers a range that has no
		// start set.
		value = kpiRangeBean.getStartValue();
		if (value != null){
			 if (logger.isLoggable(WsLevel.FINER)){
				 logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Request_In_ND_KR_Warning_866_KS_StartValue_433()", "KPI Value received from KPI Bean="+value );
			 }
			 // Wraps the BigDecimal as is; a start value of 100 yields an XsDecimal of 100, which
			 // the exit trace then prints as "Exit:100".
			 ret = new XsDecimal(value);
		 }
		 else {
			 KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ND", "Total_No._of_Request_in_ND");
			 KpiAccessException e = new KpiAccessException("KPI range value was null");
				// Unlike the missing-range case there is no throw after this call; if the handler
				// returns normally, ret stays null and the method returns null.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		 }

		// Exit trace point
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_ND_KR_Warning_866_KS_StartValue_433()", "Exit:" + ret);
		}

		return ret;
	}

	/**
	* Returns the KPI Range Value of the end value of the KPI range 'warning' for KPI Range 'warning'.
	*/
	public XsDecimal getK_Total_No_Of_Request_In_ND_KR_Warning_866_ES_EndValue_433() throws OMRuntimeException {
		// Same lookup as the warning start-value getter; only the bound read from the matched
		// range differs.
		String METHOD = "getK_Total_No_Of_Request_In_ND_KR_Warning_866_ES_EndValue_433()";

		// Entry trace point
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_ND_KR_Warning_866_ES_EndValue_433()", "Entry");
		}


		// Shares the ND flag with the other range getters, so whichever of them runs first does
		// the refresh for all.
		if (K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_ND();
			K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh = false;
		}		// Retrieve the KPI Range Bean for the specified KPI Range
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if(kpiRangeBeans != null) {
			for(Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iter.next();
				// Matches the same warning ID as the start getter, so both bounds come from one
				// range bean when the list holds that ID.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_ND/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Throw exception if KPI Range Bean is not found
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ND", "Total_No._of_Request_in_ND");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The range's upper bound; a null end goes to handleKpiRangeValueNullThrowable rather than
		// the missing-range path.
		value = kpiRangeBean.getEndValue();
		if (value != null){
			 if (logger.isLoggable(WsLevel.FINER)){
				 logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Request_In_ND_KR_Warning_866_ES_EndValue_433()", "KPI Value received from KPI Bean="+value );
			 }
			 ret = new XsDecimal(value);
		 }
		 else {
			 KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ND", "Total_No._of_Request_in_ND");
			 KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		 }

		// Exit trace point
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_ND_KR_Warning_866_ES_EndValue_433()", "Exit:" + ret);
		}

		return ret;
	}

	/**
	* Returns the KPI Range Value of the start value of the KPI range 'attention' for KPI Range 'attention'.
	*/
	public XsDecimal getK_Total_No_Of_Request_In_ND_KR_Attention_868_KS_StartValue_434() throws OMRuntimeException {
		// Same steps as the warning getters, but matching the attention range ID and reporting
		// failures under the attention range name and ID.
		String METHOD = "getK_Total_No_Of_Request_In_ND_KR_Attention_868_KS_StartValue_434()";

		// Entry trace point
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_ND_KR_Attention_868_KS_StartValue_434()", "Entry");
		}


		if (K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_ND();
			K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh = false;
		}		// Retrieve the KPI Range Bean for the specified KPI Range
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if(kpiRangeBeans != null) {
			for(Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_ND/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Throw exception if KPI Range Bean is not found
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ND", "Total_No._of_Request_in_ND");
			// Names the attention range, matching the ID searched above, so the report points at
			// the range that was looked up.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null){
			 if (logger.isLoggable(WsLevel.FINER)){
				 logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Request_In_ND_KR_Attention_868_KS_StartValue_434()", "KPI Value received from KPI Bean="+value );
			 }
			 ret = new XsDecimal(value);
		 }
		 else {
			 KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ND", "Total_No._of_Request_in_ND");
			 KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		 }

		// Exit trace point
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_ND_KR_Attention_868_KS_StartValue_434()", "Exit:" + ret);
		}

		return ret;
	}

	/**
	* Returns the KPI Range Value of the end value of the KPI range 'attention' for KPI Range 'attention'.
	*/
	public XsDecimal getK_Total_No_Of_Request_In_ND_KR_Attention_868_ES_EndValue_434() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_ND_KR_Attention_868_ES_EndValue_434()";

		// Entry trace point
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_ND_KR_Attention_868_ES_EndValue_434()", "Entry");
		}


		if (K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_ND();
			K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh = false;
		}		// Retrieve the KPI Range Bean for the specified KPI Range
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if(kpiRangeBeans != null) {
			for(Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iter.next();
				// The start and end getters for a range each scan the list on their own, so a bean
				// without an attention range makes both of them fail.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_ND/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Throw exception if KPI Range Bean is not found
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ND", "Total_No._of_Request_in_ND");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Upper bound of the attention range; for a range from 50 to 80 this yields 80 while the
		// start getter yields 50.
		value = kpiRangeBean.getEndValue();
		if (value != null){
			 if (logger.isLoggable(WsLevel.FINER)){
				 logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Request_In_ND_KR_Attention_868_ES_EndValue_434()", "KPI Value received from KPI Bean="+value );
			 }
			 ret = new XsDecimal(value);
		 }
		 else {
			 KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ND", "Total_No._of_Request_in_ND");
			 KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		 }

		// Exit trace point
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_ND_KR_Attention_868_ES_EndValue_434()", "Exit:" + ret);
		}

		return ret;
	}

	/**
	* Refresh KPI K_Total_No_of_Request_in_OH.
	*/
	public void refreshK_Total_No_Of_Request_In_OH() throws OMRuntimeException {
		String METHOD = "refreshK_Total_No_Of_Request_In_OH() ";
		
		// Entry trace point
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Request_In_OH() ", "Entry");
		}


		// Refreshes the value, target and ranges of the cached
		// K_Total_No_Of_Request_In_OH kpiBean through KpiAccess.
		try{
			// Passes the current cached bean, which is null before the first refresh, and stores
			// whatever KpiAccess returns in its place.
			K_Total_No_Of_Request_In_OHKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_OHKpiBean);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Only the SPI's KpiAccessException is caught, a different type from the common
			// KpiAccessException used elsewhere in this class; other runtime exceptions pass
			// through unchanged.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OH", "Total_No._of_Request_in_OH");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Throwing here skips the null check below, so a failed access reaches the handler
			// once, not twice.
			throw new StopFurtherExecutionException(e);
		}

		// Throw an exception if the KPI Bean is not refreshed
		if (K_Total_No_Of_Request_In_OHKpiBean == null){
			// Reached when KpiAccess returns null without throwing; reported through the same
			// refresh-failure handler as an access error.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OH", "Total_No._of_Request_in_OH");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// After this throw, any caller that gets past the refresh can dereference the cached
			// OH bean.
			throw new StopFurtherExecutionException(e);
		}
		// Traced with the KPI's full path so the trace shows which bean was refreshed.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_No_Of_Request_In_OH() ", "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_OH");
		}
		
		// Exit trace point
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Request_In_OH() ", "Exit");
		}
		
	}

	/**
	* Returns the KPI Value for KPI Total_No._of_Request_in_OH.
	*/
	public XsDecimal getK_Total_No_Of_Request_In_OH() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_OH()";

		// Entry trace point
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_OH()", "Entry");
		}

		// The value getter and the target getter share this flag, so calling one and then the
		// other costs a single refresh.
		if (K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_OH();
			K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh = false;
		}		XsDecimal ret = null;
		BigDecimal value = null;
		// Read from the cached bean; once the flag is false, no new fetch happens here.
		value = K_Total_No_Of_Request_In_OHKpiBean.getKpiValue();
		if (value != null){
			 if (logger.isLoggable(WsLevel.FINER)){
				 logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Request_In_OH()", "KPI Value received from KPI Bean="+value );
			 }
			 ret = new XsDecimal(value);
		 }
		 else {
			 // Only KPI-level execution information is built, with no range wrapper, since this is
			 // the KPI's own value.
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OH", "Total_No._of_Request_in_OH");
			 KpiAccessException e = new KpiAccessException("KPI value was null");
				// As in the range getters, nothing is thrown after this call; if the handler
				// returns, the method returns null.
				MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		 }

		// Exit trace point
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_OH()", "Exit:" + ret);
		}

		return ret;
	}

	/**
	* Returns the KPI Target Value for KPI Total_No._of_Request_in_OH.
	*/
	public XsDecimal getK_Total_No_Of_Request_In_OH_Target_147() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_OH_Target_147()";

		// Entry trace point
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_OH_Target_147()", "Entry");
		}

		if (K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_OH();
			K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh = false;
		}		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the target instead of the value from the same cached bean, so both reflect the
		// bean as of its last refresh.
		value = K_Total_No_Of_Request_In_OHKpiBean.getTarget();
		if (value != null){
			 if (logger.isLoggable(WsLevel.FINER)){
				 logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Request_In_OH_Target_147()", "KPI Value received from KPI Bean="+value );
			 }
			 ret = new XsDecimal(value);
		 }
		 else {
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OH", "Total_No._of_Request_in_OH");
			 KpiAccessException e = new KpiAccessException("KPI target value was null");
				// A missing target goes to the target-specific null handler; if it returns, the
				// method returns null.
				MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		 }

		// Exit trace point
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_OH_Target_147()", "Exit:" + ret);
		}

		return ret;
	}

}
