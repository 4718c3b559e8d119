/*
 * Supplies the boundary values of the Maine inactive-patient-ratio KPI ranges, and refreshes the
 * Maryland KPI bean through a KpiAccess service. Each getter refreshes the Maine KPI bean on first
 * use, guarded by a shared flag. It then scans that bean's range list for one fixed range id and
 * returns the range's start or end value as an XsDecimal. A missing range is reported to
 * MCExceptionHandler and then aborts with StopFurtherExecutionException. A missing boundary value
 * is reported without that throw, so the getter returns null if the handler returns. The Maryland
 * refresh replaces its bean with whatever the access service returns, and aborts the same way on
 * failure or a null result.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Serves range boundary lookups over KPI beans cached in plain instance fields, so every getter on
 * one instance shares the same cached Maine bean and the same refresh flag.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context{
	/**
	 * Holds the runtime class name, so FINER messages carry the concrete class even when the class
	 * is subclassed; entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Source-class label for the FINEST entry and exit traces, and the name handed to
	 * MCExceptionHandler with every reported failure.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Shared by all instances; messages resolve through the runtimeMessages resource bundle named
	 * in the second argument.
	 */
	private static Logger logger =
	    Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Service that refreshes KPI beans. It starts null and refreshK_Inactive_Patient_Ratio_In_MD
	 * calls a method on it, so it has to be assigned before that call.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached Maine KPI bean whose range list every getter scans; the getters read it only after
	 * the refresh guard has run.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_MEKpiBean = null;	
	/**
	 * Starts true. A getter clears it right after refreshK_Inactive_Patient_Ratio_In_ME returns,
	 * so after the first successful refresh the getters reuse the cached bean instead of
	 * refreshing again.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh = true;	
	/**
	 * Cached Maryland KPI bean. It is null on first use, and that null is what
	 * refreshK_Inactive_Patient_Ratio_In_MD passes to the access service on its first run.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_MDKpiBean = null;

	
	/**
	 * Returns the end value of the Maine "acceptable" range. The lookup is a linear scan by full
	 * range id, so the result depends on the ids on the range beans, not on their list order. A
	 * null list and a list with no matching id both count as a missing range.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_ME_KR_Acceptable_168_ES_EndValue_84() throws OMRuntimeException{
		final String METHOD = "getK_Inactive_Patient_Ratio_In_ME_KR_Acceptable_168_ES_EndValue_84()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			
		// The flag is cleared only after the refresh returns. If the refresh throws, the flag
		// stays true and the next getter call retries the refresh.
		if(this.K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_ME();
			this.K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans =  K_Inactive_Patient_Ratio_In_MEKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// The first range whose id matches wins; a later duplicate id is never reached
				// because of the break. For example, with ranges ordered acceptable, warning,
				// attention, this search stops at the first element.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_ME/acceptable")){					
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// The handler receives range-level execution info (the KPI display name, the KPI id and
		// the range id), so the failure report names the exact range that was not found.
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Maine Inactive Patients", 
				"Inactive_Patient_ratio_in_ME");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
															"acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
		       getConfig(), 
		       e, 
		       execInfo, 
		       null, 
		       getCurrentEvent(), 
		       logger, 
		       LOGGER_NAME);
			// Thrown after the handler returns, so the caller never continues without a range; the
			// same KpiAccessException is wrapped as the cause.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null; 
		// The start-value getters differ from this one only in reading getStartValue on the
		// matched range instead.
		value = kpiRangeBean.getEndValue();
					
		// A present value is wrapped as it is; for example, an end value of 0.25 becomes new
		// XsDecimal(0.25) and is returned.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// Only KPI-level execution info is passed here, not the range-level info used for a
			// missing range, and no exception follows. If the handler returns, ret is still null
			// and null is returned.
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Maine Inactive Patients", 
				"Inactive_Patient_ratio_in_ME");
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
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		// Null only when the range exists but its boundary value is null and the handler did not
		// throw.
		return ret;
	} 
	
	/**
	 * Returns the start value of the Maine "warning" range, using the same refresh guard, id scan
	 * and failure handling as the acceptable-range getter.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_ME_KR_Warning_170_KS_StartValue_85() throws OMRuntimeException{
		final String METHOD = "getK_Inactive_Patient_Ratio_In_ME_KR_Warning_170_KS_StartValue_85()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			
		if(this.K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_ME();
			this.K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans =  K_Inactive_Patient_Ratio_In_MEKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();){

				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_ME/warning")){					

					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Maine Inactive Patients", 
				"Inactive_Patient_ratio_in_ME");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
															"warning", "warning");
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
		XsDecimal ret = null;
		BigDecimal value = null; 
		// Same range as the warning end-value getter below; the two differ only in which boundary
		// they read. For a warning range running from 0.25 to 0.40, this getter returns 0.25 and
		// the end getter returns 0.40.
		value = kpiRangeBean.getStartValue();
					
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Maine Inactive Patients", 
				"Inactive_Patient_ratio_in_ME");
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
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		return ret;
	} 
	
	/**
	 * Returns the end value of the Maine "warning" range. It repeats the full scan rather than
	 * sharing a result with the start getter, so each call walks the range list again.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_ME_KR_Warning_170_ES_EndValue_85() throws OMRuntimeException{
		final String METHOD = "getK_Inactive_Patient_Ratio_In_ME_KR_Warning_170_ES_EndValue_85()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			
		if(this.K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_ME();
			this.K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans =  K_Inactive_Patient_Ratio_In_MEKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_ME/warning")){					
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Reports and aborts with the "warning" range id, matching the id searched for above.
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Maine Inactive Patients", 
				"Inactive_Patient_ratio_in_ME");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
															"warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
		       getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null; 
		value = kpiRangeBean.getEndValue();
					
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Maine Inactive Patients", 
				"Inactive_Patient_ratio_in_ME");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
			       getConfig(), e, execInfo, null, getCurrentEvent(), 
			       logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		return ret;
	} 
	
	/**
	 * Returns the start value of the Maine "attention" range, with the same refresh, scan and
	 * failure steps as the other getters.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_ME_KR_Attention_172_KS_StartValue_86() throws OMRuntimeException{
		final String METHOD = "getK_Inactive_Patient_Ratio_In_ME_KR_Attention_172_KS_StartValue_86()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			
		if(this.K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_ME();
			this.K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans =  K_Inactive_Patient_Ratio_In_MEKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// In a list ordered acceptable, warning, attention, the loop passes two
				// non-matching ids and stops on the third.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_ME/attention")){					

					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Maine Inactive Patients", 
				"Inactive_Patient_ratio_in_ME");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
															"attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
		       getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null; 
		value = kpiRangeBean.getStartValue();
					
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Maine Inactive Patients", 
				"Inactive_Patient_ratio_in_ME");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
			       getConfig(), e, execInfo, null, getCurrentEvent(), 
			       logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		return ret;
	} 
	
	/**
	 * Returns the end value of the Maine "attention" range. Like the other getters, a null end
	 * value yields null after the handler call instead of an abort.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_ME_KR_Attention_172_ES_EndValue_86() throws OMRuntimeException{
		final String METHOD = "getK_Inactive_Patient_Ratio_In_ME_KR_Attention_172_ES_EndValue_86()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			
		if(this.K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_ME();
			this.K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans =  K_Inactive_Patient_Ratio_In_MEKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_ME/attention")){					
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Maine Inactive Patients", 
				"Inactive_Patient_ratio_in_ME");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
															"attention", "attention");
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
		XsDecimal ret = null;
		BigDecimal value = null; 
		value = kpiRangeBean.getEndValue();
					
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = 
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Maine Inactive Patients", 
				"Inactive_Patient_ratio_in_ME");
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
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		return ret;
	} 
	/**
	 * Replaces the cached Maryland bean with the bean returned by kpiAccess, passing the old bean
	 * in (null on the first call). Unlike the Maine getters, no flag guards this, so each call
	 * goes to the access service again.
	 */
	public void refreshK_Inactive_Patient_Ratio_In_MD()  throws OMRuntimeException {
		final String METHOD = "refreshK_Inactive_Patient_Ratio_In_MD() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Catches the access service's own KpiAccessException type from the spi package. That type
		// differs from the imported KpiAccessException created below for the null-result case.
		try {
			this.K_Inactive_Patient_Ratio_In_MDKpiBean =  
				kpiAccess.refreshKpiValueTargetRanges(this.K_Inactive_Patient_Ratio_In_MDKpiBean);
		} 
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The execution info names the Maryland KPI, so refresh failures are reported against
			// it and not against the Maine KPI.
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Maryland Inactive Patients", 
				"Inactive_Patient_ratio_in_MD");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
			       getConfig(), 
			       e, 
			       execInfo, 
			       null, 
			       getCurrentEvent(), 
			       logger, 
			       LOGGER_NAME);
			// Wraps the caught spi exception as the cause, so the original access failure travels
			// with the abort.
			throw new StopFurtherExecutionException(e);
		}
		// A call that does not throw can still return null. That result is treated as a refresh
		// failure, reported through the same handler and aborted, so the field is non-null
		// whenever this method returns normally.
		if(K_Inactive_Patient_Ratio_In_MDKpiBean == null){
		   	KPIExecutionInformation execInfo =
		   		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
		   		"Maryland Inactive Patients", 
		   		"Inactive_Patient_ratio_in_MD");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
		  	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
		  		getConfig(), 
		  		e, 
		  		execInfo, 
		  		null, 
		  		getCurrentEvent(), 
		  		logger, 
		  		LOGGER_NAME);
		  	throw new StopFurtherExecutionException(e);
		}
		
		// Logs only the refreshed KPI's id path, not its values.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+
					"/HealthcarePayer/Inactive_Patient_ratio_in_MD");
		}
		// Reached only when the bean was refreshed and is non-null.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
}
