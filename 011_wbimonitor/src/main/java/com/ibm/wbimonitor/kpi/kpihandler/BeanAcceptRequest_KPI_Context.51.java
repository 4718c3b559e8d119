/*
 * Serves two KPI beans' numbers to model logic as XsDecimal values: the start and end values of
 * the "warning" and "attention" ranges of the K_Inactive_Patient_Ratio_In_KS bean, and the KPI
 * value and target of the K_Inactive_Patient_Ratio_In_KY bean. Each getter first checks its bean's
 * Boolean flag and refreshes the bean through kpiAccess when the flag is true, then clears the
 * flag so later calls on this instance reuse the cached bean. Range getters find their range by an
 * exact range id; when no range matches, or a refresh fails, the failure is passed to
 * MCExceptionHandler and a StopFurtherExecutionException is thrown. A null number is passed to a
 * separate handler and, if that handler returns, the getter returns null.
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

public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
		AcceptRequest_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass logs under its own name; used as the source
	 * class only for the FINER messages that log a received value, while LOGGER_NAME is used for
	 * entry and exit traces and for the handlers.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";


	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * used for localized messages.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", 
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	
	/**
	 * Only the refresh logic dereferences this, so it must be set before the first getter or
	 * refresh call on a bean whose flag is still true.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached bean for the four range getters; it starts null and is filled only by
	 * refreshK_Inactive_Patient_Ratio_In_KS, and each range getter dereferences it right after the
	 * refresh check.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_KSKpiBean  = null;
	/**
	 * Starts true so the first range getter refreshes the bean; it is cleared only after the
	 * refresh returns, so a refresh that throws leaves it true and the next call tries again.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh = true;
	/**
	 * Cached bean for the KPI value and target getters; it is replaced on every call to
	 * refreshK_Inactive_Patient_Ratio_In_KY.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_KYKpiBean  = null;
	/**
	 * Same lazy-refresh rule as the KS flag: true until a refresh completes without throwing.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh = true;

	
	





	/**
	 * Returns the start value of the KS bean's "warning" range, refreshing the bean first if its
	 * flag is set.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_KS_KR_Warning_152_KS_StartValue_76() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_KS_KR_Warning_152_KS_StartValue_76()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		// The flag is cleared after the refresh, not before, so an exception in the refresh skips
		// the assignment and leaves the bean marked for another refresh.
		if (this.K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh) {
			this.refreshK_Inactive_Patient_Ratio_In_KS();
			this.K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh = false;
			
		}
		
		KpiRangeBean kpiRangeBean = null;

		// A null list and a list with no matching entry both leave kpiRangeBean null, so both
		// reach the same failure branch below.
		List<KpiRangeBean> kpiRangeBeans = this.K_Inactive_Patient_Ratio_In_KSKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans == null) {
		}
		else {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The match is exact and case-sensitive on the full range id, and the loop stops
				// at the first match, so a later entry with the same id is ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_KS/warning")) {
					kpiRangeBean = currentKpiRangeBean;
						break;
				}
			}
		}


		// A missing range stops evaluation: the execution info names both the KPI and the range,
		// the handler reports it, and the throw wraps the same exception so evaluation stops even
		// when the handler returns normally.
		if (kpiRangeBean == null) {
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
	    			"Kansas Inactive Patients", "Inactive_Patient_ratio_in_KS");
	    	
	    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
	    			"warning", "warning");
	    	

			
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
        	
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
					e, 
					execInfo,
					null,
					this.getCurrentEvent(),
					logger,
					LOGGER_NAME);
        	
        	
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		

		

		// The start value can be null; that case is reported but does not throw here.
		value = kpiRangeBean.getStartValue();

		//Check the the value isn't null
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_KS_KR_Warning_152_KS_StartValue_76()", 
                		"KPI Value received from KPI Bean=" + value); 
			}
			ret = new XsDecimal(value);
		}
		else {

	    	// Only KPI-level execution info is built here, with no range info, and nothing is
	    	// thrown, so if the handler returns, ret is still null and null is returned.
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
	    			"Kansas Inactive Patients", "Inactive_Patient_ratio_in_KS");
	    	

	    	
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
					e,
					kpiExecInfo,
					null,
					this.getCurrentEvent(),
					logger,
					LOGGER_NAME);
        	


		}
		
				
		// The exit trace shows "Exit:null" when the value was missing.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * Returns the end value of the same "warning" range; it follows the start-value getter step by
	 * step except for reading getEndValue.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_KS_KR_Warning_152_ES_EndValue_76() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_KS_KR_Warning_152_ES_EndValue_76()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		// Shares the KS flag with the other range getters, so one refresh serves all four of them.
		if (this.K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh) {
			this.refreshK_Inactive_Patient_Ratio_In_KS();
			this.K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh = false;
			
		}
		
		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = this.K_Inactive_Patient_Ratio_In_KSKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans == null) {
		}
		else {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same range id as the warning start getter; the start and end values of one range
				// come from one KpiRangeBean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_KS/warning")) {
					kpiRangeBean = currentKpiRangeBean;
						break;
				}
			}
		}


		// Reports the missing range with the "warning" labels and then stops evaluation.
		if (kpiRangeBean == null) {
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
	    			"Kansas Inactive Patients", "Inactive_Patient_ratio_in_KS");
	    	
	    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
	    			"warning", "warning");
	    	

			
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
        	
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
					e, 
					execInfo,
					null,
					this.getCurrentEvent(),
					logger,
					LOGGER_NAME);
        	
        	
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		

		

		// A null end value takes the null-value branch below, and the method returns null if the
		// handler returns.
		value = kpiRangeBean.getEndValue();

		//Check the the value isn't null
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_KS_KR_Warning_152_ES_EndValue_76()", 
                		"KPI Value received from KPI Bean=" + value); 
			}
			ret = new XsDecimal(value);
		}
		else {

	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
	    			"Kansas Inactive Patients", "Inactive_Patient_ratio_in_KS");
	    	

	    	
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
					e,
					kpiExecInfo,
					null,
					this.getCurrentEvent(),
					logger,
					LOGGER_NAME);
        	


		}
		
				
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * Returns the start value of the KS bean's "attention" range, using the same cached bean and
	 * lookup as the warning getters with a different range id.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_KS_KR_Attention_154_KS_StartValue_77() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_KS_KR_Attention_154_KS_StartValue_77()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		if (this.K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh) {
			this.refreshK_Inactive_Patient_Ratio_In_KS();
			this.K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh = false;
			
		}
		
		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = this.K_Inactive_Patient_Ratio_In_KSKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans == null) {
		}
		else {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Selects the attention range; a bean holding only a warning range ends in the
				// missing-range branch.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_KS/attention")) {
					kpiRangeBean = currentKpiRangeBean;
						break;
				}
			}
		}


		if (kpiRangeBean == null) {
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
	    			"Kansas Inactive Patients", "Inactive_Patient_ratio_in_KS");
	    	
	    	// The range info passed to the handler uses "attention" as both values, matching the
	    	// range being looked up.
	    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
	    			"attention", "attention");
	    	

			
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
        	
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
					e, 
					execInfo,
					null,
					this.getCurrentEvent(),
					logger,
					LOGGER_NAME);
        	
        	
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		

		

		// Reads the start of the attention range; null is reported below rather than thrown.
		value = kpiRangeBean.getStartValue();

		//Check the the value isn't null
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_KS_KR_Attention_154_KS_StartValue_77()", 
                		"KPI Value received from KPI Bean=" + value); 
			}
			ret = new XsDecimal(value);
		}
		else {

	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
	    			"Kansas Inactive Patients", "Inactive_Patient_ratio_in_KS");
	    	

	    	
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
					e,
					kpiExecInfo,
					null,
					this.getCurrentEvent(),
					logger,
					LOGGER_NAME);
        	


		}
		
				
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * Returns the end value of the KS "attention" range, the counterpart of the attention start
	 * getter.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_KS_KR_Attention_154_ES_EndValue_77() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_KS_KR_Attention_154_ES_EndValue_77()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		if (this.K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh) {
			this.refreshK_Inactive_Patient_Ratio_In_KS();
			this.K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh = false;
			
		}
		
		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = this.K_Inactive_Patient_Ratio_In_KSKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans == null) {
		}
		else {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same attention id as the start getter, so both attention getters read one
				// KpiRangeBean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_KS/attention")) {
					kpiRangeBean = currentKpiRangeBean;
						break;
				}
			}
		}


		// With no attention range, the handler is told about "attention" and evaluation stops.
		if (kpiRangeBean == null) {
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
	    			"Kansas Inactive Patients", "Inactive_Patient_ratio_in_KS");
	    	
	    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
	    			"attention", "attention");
	    	

			
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
        	
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
					e, 
					execInfo,
					null,
					this.getCurrentEvent(),
					logger,
					LOGGER_NAME);
        	
        	
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		

		

		// A null end value is passed to handleKpiRangeValueNullThrowable, and the getter then
		// returns null if that handler returns.
		value = kpiRangeBean.getEndValue();

		//Check the the value isn't null
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_KS_KR_Attention_154_ES_EndValue_77()", 
                		"KPI Value received from KPI Bean=" + value); 
			}
			ret = new XsDecimal(value);
		}
		else {

	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
	    			"Kansas Inactive Patients", "Inactive_Patient_ratio_in_KS");
	    	

	    	
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
					e,
					kpiExecInfo,
					null,
					this.getCurrentEvent(),
					logger,
					LOGGER_NAME);
        	


		}
		
				
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	





	/**
	 * Reloads the KY bean through kpiAccess and fails with StopFurtherExecutionException if the
	 * reload throws or yields null; the KY getters call this and then clear their flag.
	 */
	public void refreshK_Inactive_Patient_Ratio_In_KY() throws OMRuntimeException {
		final String METHOD = "refreshK_Inactive_Patient_Ratio_In_KY() ";
		
		//A Refresh of a KPI Bean is actually to refresh the KPI Value and the KPI Range values.  All must be refreshed up to the KPI target range
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		

		try
		{
			// Passes the currently cached bean, which is null before the first refresh, and stores
			// whatever is returned, so a null result replaces any earlier bean and is caught by
			// the check below.
			K_Inactive_Patient_Ratio_In_KYKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_Inactive_Patient_Ratio_In_KYKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
       		
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
	    			"Kentucky Inactive Patients", "Inactive_Patient_ratio_in_KY");
	    	
			
        	
        	
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
					e, 
					kpiExecInfo,
					null,
					this.getCurrentEvent(),
					logger,
					LOGGER_NAME);
        	
        	
			// Wraps the SPI exception so callers see the same stop signal as for every other
			// failure in this class.
			throw new StopFurtherExecutionException(e);
		}
		
		// A refresh that returns null without throwing is reported through the same
		// refresh-failure handler as a thrown one.
		if (K_Inactive_Patient_Ratio_In_KYKpiBean == null) 
		{
			//A bean refresh failure has occurred.  Let's log the problem and then throw the exception...
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
	    			"Kentucky Inactive Patients", "Inactive_Patient_ratio_in_KY");
	    	
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
        	
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
					e, 
					kpiExecInfo,
					null,
					this.getCurrentEvent(),
					logger,
					LOGGER_NAME);
        	
        	
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_KY");
		}
		
		
		
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		
	}
	/**
	 * Returns the KY bean's KPI value, refreshing the bean first if its flag is set.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_KY() throws OMRuntimeException {

		final String METHOD = "getK_Inactive_Patient_Ratio_In_KY()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		// Shares the KY flag with the target getter, so calling either one first refreshes the
		// bean for both.
		if (this.K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh) {
			this.refreshK_Inactive_Patient_Ratio_In_KY();
			this.K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh = false;
			
		}
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		

		

		// Dereferences the cached bean directly; the refresh has either produced a non-null bean
		// or thrown by this point.
		value = this.K_Inactive_Patient_Ratio_In_KYKpiBean.getKpiValue();

		//Check the the value isn't null
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_KY()", 
                		"KPI Value received from KPI Bean=" + value); 
			}
			ret = new XsDecimal(value);
		}
		else {

	    	// A null KPI value goes to handleKpiValueNullThrowable rather than the range handler;
	    	// without a throw here, null is returned if the handler returns.
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
	    			"Kentucky Inactive Patients", "Inactive_Patient_ratio_in_KY");
	    	

	    	
        	KpiAccessException e = new KpiAccessException("KPI value was null");
        	
        	MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),
					e,
					kpiExecInfo,
					null,
					this.getCurrentEvent(),
					logger,
					LOGGER_NAME);
        	


		}
		
				
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}
	/**
	 * Returns the KY bean's target value, using the same refresh check and null handling as the
	 * KPI value getter.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_KY_Target_26() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_KY_Target_26()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		if (this.K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh) {
			this.refreshK_Inactive_Patient_Ratio_In_KY();
			this.K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh = false;
			
		}
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		

		

		// Reads the target from the same cached bean the KPI value getter uses.
		value = this.K_Inactive_Patient_Ratio_In_KYKpiBean.getTarget();

		//Check the the value isn't null
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_KY_Target_26()", 
                		"KPI Value received from KPI Bean=" + value); 
			}
			ret = new XsDecimal(value);
		}
		else {

	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
	    			"Kentucky Inactive Patients", "Inactive_Patient_ratio_in_KY");
	    	

	    	
        	// A missing target has its own message and handler, handleKpiTargetValueNullThrowable,
        	// so it is reported separately from a missing KPI value.
        	KpiAccessException e = new KpiAccessException("KPI target value was null");
        	
        	MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(),
					e,
					kpiExecInfo,
					null,
					this.getCurrentEvent(),
					logger,
					LOGGER_NAME);
        	


		}
		
				
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}
}
