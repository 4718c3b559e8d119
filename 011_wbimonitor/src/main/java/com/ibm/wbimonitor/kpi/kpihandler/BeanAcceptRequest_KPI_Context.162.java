/*
 * Supplies decimal readings for two KPIs to model logic: the start and end values of the "warning"
 * and "attention" ranges of the SC inactive-patient KPI, and the current value and target of the
 * SD inactive-patient KPI. Each getter first refreshes its KPI bean through kpiAccess if that
 * bean's needs-refresh flag is still true. It then reads one BigDecimal from the bean and wraps it
 * in an XsDecimal. A missing range, a failed refresh or a null refreshed bean is reported through
 * MCExceptionHandler and then stops execution with StopFurtherExecutionException. A null value is
 * reported but not thrown here, so the getter returns null unless the handler throws.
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

import java.util.List;
import java.util.logging.Logger;

/**
 * Holds one cached KpiBean and one needs-refresh flag per KPI, so every getter of the same KPI
 * shares a single refresh per instance.
 */
public class BeanAcceptRequest_KPI_Context extends
		BaseBeanAcceptRequest_KPI_Context implements
		AcceptRequest_KPI_Context {

	/**
	 * Resolved from the runtime class, so a subclass logs its own name here; the FINER value and
	 * refresh messages use this as the source class.
	 */
	private final String CLASSNAME = this.getClass().getName();
    /**
     * Used as the source class for the entry and exit traces and passed to every
     * MCExceptionHandler call.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle the logger uses for
	 * message lookup.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Must be set before the first SD getter runs, because refreshK_Inactive_Patient_Ratio_In_SD
	 * dereferences it without a null check.
	 */
	protected KpiAccess kpiAccess = null;	

	
	/**
	 * Read by all four SC range getters after the lazy refresh; none of them checks it for null
	 * before calling getKpiRangeBeans.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_SCKpiBean = null;
	/**
	 * Boxed Boolean that starts true; it is unboxed in each if test, so it must never be set to
	 * null.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh = true;

	/**
	 * Starts null and is passed as-is to refreshKpiValueTargetRanges on the first refresh; the
	 * returned bean replaces it.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_SDKpiBean = null;
	private Boolean K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start value of the SC KPI's "warning" range, refreshing the SC bean first if
	 * needed. The range is found by scanning the bean's range list for an exact id match.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_SC_KR_Warning_608_KS_StartValue_304() throws OMRuntimeException {	
		String METHOD = "getK_Inactive_Patient_Ratio_In_SC_KR_Warning_608_KS_StartValue_304()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		

		if (K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_SC();
			// The flag is cleared only after the refresh returns normally, so a refresh that
			// throws leaves it true and the next getter call retries.
			K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh= false;
		}	
			
    	//retrieve the KPI range
	    KpiRangeBean kpiRangeBean=null;
	    // A null list is treated like a list without the wanted range and leads to the
	    // StopFurtherExecutionException path below.
	    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_SCKpiBean.getKpiRangeBeans();

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The comparison calls equals on each range's id, so every range id is expected to
				// be non-null. For example, with ids ".../warning" then ".../attention", this
				// getter takes the first entry and the attention getters take the second.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_SC/warning")) {
					//found the range we're looking for
					kpiRangeBean = currentKpiRangeBean;
					// Only the first matching range is used; any later range with the same id is
					// ignored.
					break;
				}
			}
		}
		
		// Reached when the list is null, empty, or has no range with the wanted id.
		if (kpiRangeBean == null) {
			// The display name and id passed here identify the KPI, and the range info wraps them
			// with the range name, for the handler's report.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"South Carolina Inactive Patients", "Inactive_Patient_ratio_in_SC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);		

			// Thrown after the handler returns, so a missing range always ends execution here
			// instead of returning null.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret =null;
		
		//extract the KPI range value from the KPI Bean
		java.math.BigDecimal value=null;
		
		// Only the start bound is read here; the End getters run the same lookup and read
		// getEndValue instead.
		value = kpiRangeBean.getStartValue();	

		// Unlike a missing range, a null bound is only reported: ret stays null and is returned if
		// the handler does not throw.
		if(value != null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"South Carolina Inactive Patients", "Inactive_Patient_ratio_in_SC");
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);		
		}
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Either the wrapped start value or null from the reported null-value branch.
		return ret;

	}

	/**
	 * Same lookup as the warning start getter against the same range id, but returns the range's
	 * end value; it shares the SC bean and refresh flag, so whichever SC getter runs first
	 * performs the refresh.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_SC_KR_Warning_608_ES_EndValue_304() throws OMRuntimeException {	
		String METHOD = "getK_Inactive_Patient_Ratio_In_SC_KR_Warning_608_ES_EndValue_304()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		

		if (K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_SC();
			K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh= false;
		}	
			
    	//retrieve the KPI range
	    KpiRangeBean kpiRangeBean=null;
	    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_SCKpiBean.getKpiRangeBeans();

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_SC/warning")) {
					//found the range we're looking for
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"South Carolina Inactive Patients", "Inactive_Patient_ratio_in_SC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);		

			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret =null;
		
		//extract the KPI range value from the KPI Bean
		java.math.BigDecimal value=null;
		
		// A range may carry a start without an end; a null end goes to the null-value branch
		// below.
		value = kpiRangeBean.getEndValue();	

		if(value != null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"South Carolina Inactive Patients", "Inactive_Patient_ratio_in_SC");
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);		
		}
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;

	}

	/**
	 * Returns the start value of the SC KPI's "attention" range; only the id suffix and the range
	 * name given to the handler differ from the warning getters.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_SC_KR_Attention_610_KS_StartValue_305() throws OMRuntimeException {	
		String METHOD = "getK_Inactive_Patient_Ratio_In_SC_KR_Attention_610_KS_StartValue_305()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		

		if (K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_SC();
			K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh= false;
		}	
			
    	//retrieve the KPI range
	    KpiRangeBean kpiRangeBean=null;
	    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_SCKpiBean.getKpiRangeBeans();

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Ids must match exactly, including case and the full path prefix; a range stored
				// under any other spelling is treated as missing.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_SC/attention")) {
					//found the range we're looking for
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"South Carolina Inactive Patients", "Inactive_Patient_ratio_in_SC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention", "attention");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);		

			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret =null;
		
		//extract the KPI range value from the KPI Bean
		java.math.BigDecimal value=null;
		
		value = kpiRangeBean.getStartValue();	

		if(value != null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"South Carolina Inactive Patients",  "Inactive_Patient_ratio_in_SC");
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);		
		}
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;

	}

	/**
	 * Returns the end value of the SC "attention" range, using the same shared bean, flag and
	 * lookup as the other three SC getters.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_SC_KR_Attention_610_ES_EndValue_305() throws OMRuntimeException {	
		String METHOD = "getK_Inactive_Patient_Ratio_In_SC_KR_Attention_610_ES_EndValue_305()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		

		if (K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_SC();
			K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh= false;
		}	
			
    	//retrieve the KPI range
	    KpiRangeBean kpiRangeBean=null;
	    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_SCKpiBean.getKpiRangeBeans();

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_SC/attention")) {
					//found the range we're looking for
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"South Carolina Inactive Patients", "Inactive_Patient_ratio_in_SC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention", "attention");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);		

			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret =null;
		
		//extract the KPI range value from the KPI Bean
		java.math.BigDecimal value=null;
		
		value = kpiRangeBean.getEndValue();	

		if(value != null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"South Carolina Inactive Patients",  "Inactive_Patient_ratio_in_SC");
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);		
		}
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;

	}

	/**
	 * Reloads the SD KPI bean through kpiAccess and keeps the result in the SD bean field. It ends
	 * with StopFurtherExecutionException when the access call throws or returns null, so on normal
	 * return the field is non-null.
	 */
	public void refreshK_Inactive_Patient_Ratio_In_SD() throws OMRuntimeException {	
		String METHOD = "refreshK_Inactive_Patient_Ratio_In_SD() ";
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			// Both the value and the target ranges come back on the returned bean, which the two
			// SD getters then read without another call to kpiAccess.
			K_Inactive_Patient_Ratio_In_SDKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_SDKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			// The spi-level access exception caught here is passed straight to the handler, unlike
			// the null case below, which builds its own KpiAccessException.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"South Dakota Inactive Patients", "Inactive_Patient_ratio_in_SD");
			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);

			// Wraps the caught exception so the caller's needs-refresh flag stays true.
			throw new StopFurtherExecutionException(e);
		}

		// Guards the getters, which call methods on this field with no null check of their own.
		if(K_Inactive_Patient_Ratio_In_SDKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"South Dakota Inactive Patients", "Inactive_Patient_ratio_in_SD");
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);		

			// Same stop as the access failure, so a null bean never reaches the value getters.
			throw new StopFurtherExecutionException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_SD");
		}
			
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

	/**
	 * Returns the current SD KPI value, refreshing the bean on the first call only; later calls
	 * reuse the cached bean even if the stored value has since changed.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_SD() throws OMRuntimeException {	
		String METHOD = "getK_Inactive_Patient_Ratio_In_SD()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		

		if (K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_SD();
			K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh= false;
		}	
			
		XsDecimal ret =null;
		
		//extract the KPI value from the KPI Bean
		java.math.BigDecimal value=null;
		
		// Safe to dereference because a completed refresh guarantees a non-null bean; if the flag
		// is already false, the bean from the earlier refresh is used.
		value = K_Inactive_Patient_Ratio_In_SDKpiBean.getKpiValue();	

		if(value != null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"South Dakota Inactive Patients", "Inactive_Patient_ratio_in_SD");
			
			KpiAccessException e = new KpiAccessException("KPI value was null");

			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);		
		}
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;

	}

	/**
	 * Returns the SD KPI's target, sharing the bean and flag with the SD value getter, so calling
	 * both costs one refresh.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_SD_Target_103() throws OMRuntimeException {	
		String METHOD = "getK_Inactive_Patient_Ratio_In_SD_Target_103()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		

		if (K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_SD();
			K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh= false;
		}	
			
		XsDecimal ret =null;
		
		//extract the KPI target value from the KPI Bean
		java.math.BigDecimal value=null;
		
		// A KPI with no target set gives null here, which is reported through the target-specific
		// handler rather than the value handler.
		value = K_Inactive_Patient_Ratio_In_SDKpiBean.getTarget();	

		if(value != null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"South Dakota Inactive Patients", "Inactive_Patient_ratio_in_SD");
			
			KpiAccessException e = new KpiAccessException("KPI target value was null");

			// Unlike the refresh path, no exception is thrown after this call, so control reaches
			// the exit trace with ret still null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);		
		}
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Callers must handle a null result when the target is missing and the handler does not
		// throw.
		return ret;

	}

}
