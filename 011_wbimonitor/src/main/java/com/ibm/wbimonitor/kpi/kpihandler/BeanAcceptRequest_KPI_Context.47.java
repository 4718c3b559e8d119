/*
 * Serves readings for two KPIs as XsDecimal values: the current value, the target, and the start
 * or end bounds of named ranges. Each KPI is backed by a cached KpiBean. Every getter first checks
 * that KPI's needs-refresh flag, runs the matching refresh method once, and then reads from the
 * cached bean. Range getters scan the bean's range list for one fixed range id. Problems are
 * reported through MCExceptionHandler, using a KPIExecutionInformation built from
 * getKPIContextDefinitionExecutionInformation(). A missing bean or range ends with
 * StopFurtherExecutionException, while a null value is reported and null is returned if the
 * handler returns.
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

public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass logs its FINER messages under its own name;
	 * entry and exit messages use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Passed as the source class to entry/exit log records and to every MCExceptionHandler call,
	 * so reported failures carry this string rather than CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Static and shared by all instances; the second argument names the resource bundle the logger
	 * resolves its messages from.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Used by refreshK_Inactive_Patient_Ratio_In_IN and starts null, so it must be assigned before
     * the first read of that KPI, or the refresh call throws a NullPointerException that the catch
     * block does not intercept.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Cached bean read by all three IL getters; its flag starts true so the first IL read triggers
     * refreshK_Inactive_Patient_Ratio_In_IL, and nothing in this class sets the flag back to true,
     * so later reads reuse the same bean.
     */
    private KpiBean K_Inactive_Patient_Ratio_In_ILKpiBean = null;
	private Boolean K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh = true;


	/**
	 * Cached bean for the IN KPI, replaced wholesale by each refreshK_Inactive_Patient_Ratio_In_IN
	 * call; the flag is a Boolean wrapper that is auto-unboxed wherever it is tested.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_INKpiBean = null;
	private Boolean K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh = true;


	/**
	 * Returns the end bound of the IL KPI's warning range, found by scanning the bean's range list
	 * for the exact warning range id.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_IL_KR_Warning_134_ES_EndValue_67() throws OMRuntimeException{

		String METHOD = "getK_Inactive_Patient_Ratio_In_IL_KR_Warning_134_ES_EndValue_67()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");			
		}

		// The flag is cleared only after the refresh returns normally, so a refresh that throws
		// leaves it true and the next getter call tries again.
		if (K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_IL();
		    K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_ILKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
                KpiRangeBean currentKpiRangeBean = null;

		// A null range list is treated exactly like a list without the wanted id: kpiRangeBean
		// stays null and the failure branch below runs.
		if (kpiRangeBeans!=null){
		  
		    Iterator it = kpiRangeBeans.iterator();
		    
		    while(it.hasNext()){
			
			currentKpiRangeBean = (KpiRangeBean)it.next();
			
			// Ids are compared with equals on the full path; the break keeps the first match, so a
			// later entry with the same id is never seen.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_IL/warning")){
			    kpiRangeBean=currentKpiRangeBean;
			    
			break;
			
			}
		    }
		}
		
	    // A missing range is fatal for this call: it is reported as a range access failure tagged
	    // with range name "warning", then StopFurtherExecutionException is thrown, so callers
	    // never get null for an absent range.
	    if (kpiRangeBean == null){
		
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Illinois Inactive Patients", "Inactive_Patient_ratio_in_IL");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");	
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
		
		throw new StopFurtherExecutionException(e);
		
	    }
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// A null end value is not treated as fatal, unlike a missing range; it is reported through
		// handleKpiRangeValueNullThrowable, and if that handler returns, ret stays null and null
		// is returned.
		value = kpiRangeBean.getEndValue();

		if (value != null) {

				if (logger.isLoggable(WsLevel.FINER)){
					
					logger.logp(WsLevel.FINER, CLASSNAME ,METHOD, "KPI Value received from KPI Bean="+value );
					
				}

				// The BigDecimal is wrapped unchanged; for example, an end value of 0.25 is
				// returned as an XsDecimal holding 0.25.
				ret = new XsDecimal(value);

		}
		else{

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Illinois Inactive Patients", "Inactive_Patient_ratio_in_IL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:"+ret );
		}

		return ret;
	}


	/**
	 * Returns the start bound of the IL KPI's attention range, using the same refresh, scan and
	 * failure handling as the warning getter but with the attention id.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_IL_KR_Attention_136_KS_StartValue_68() throws OMRuntimeException{

		String METHOD = "getK_Inactive_Patient_Ratio_In_IL_KR_Attention_136_KS_StartValue_68()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");			
		}

		if (K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_IL();
		    K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_ILKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
                KpiRangeBean currentKpiRangeBean = null;

		if (kpiRangeBeans!=null){
		  
		    Iterator it = kpiRangeBeans.iterator();
		    
		    while(it.hasNext()){
			
			currentKpiRangeBean = (KpiRangeBean)it.next();
			
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_IL/attention")){
			    kpiRangeBean=currentKpiRangeBean;
			    
			break;
			
			}
		    }
		}
		
	    if (kpiRangeBean == null){
		
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Illinois Inactive Patients", "Inactive_Patient_ratio_in_IL");
		// Both the range name and the display label passed here are "attention", so a reported
		// failure points at this range rather than at the KPI as a whole.
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");	
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
		
		throw new StopFurtherExecutionException(e);
		
	    }
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();

		if (value != null) {

				if (logger.isLoggable(WsLevel.FINER)){
					
					logger.logp(WsLevel.FINER, CLASSNAME ,METHOD, "KPI Value received from KPI Bean="+value );
					
				}

				ret = new XsDecimal(value);

		}
		else{

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Illinois Inactive Patients", "Inactive_Patient_ratio_in_IL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:"+ret );
		}

		return ret;
	}


	/**
	 * Reads the end bound of the same attention range as the start getter above; each call walks
	 * the range list again, because the two getters share no lookup result.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_IL_KR_Attention_136_ES_EndValue_68() throws OMRuntimeException{

		String METHOD = "getK_Inactive_Patient_Ratio_In_IL_KR_Attention_136_ES_EndValue_68()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");			
		}

		if (K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_IL();
		    K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_ILKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
                KpiRangeBean currentKpiRangeBean = null;

		if (kpiRangeBeans!=null){
		  
		    Iterator it = kpiRangeBeans.iterator();
		    
		    while(it.hasNext()){
			
			currentKpiRangeBean = (KpiRangeBean)it.next();
			
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_IL/attention")){
			    kpiRangeBean=currentKpiRangeBean;
			    
			break;
			
			}
		    }
		}
		
	    if (kpiRangeBean == null){
		
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Illinois Inactive Patients", "Inactive_Patient_ratio_in_IL");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");	
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
		
		throw new StopFurtherExecutionException(e);
		
	    }
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();

		if (value != null) {

				if (logger.isLoggable(WsLevel.FINER)){
					
					logger.logp(WsLevel.FINER, CLASSNAME ,METHOD, "KPI Value received from KPI Bean="+value );
					
				}

				ret = new XsDecimal(value);

		}
		else{

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Illinois Inactive Patients", "Inactive_Patient_ratio_in_IL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:"+ret );
		}

		return ret;
	}

	
	/**
	 * Replaces the cached IN bean with whatever kpiAccess returns for it. The current bean is
	 * passed in, which is null on the first call. Both an access failure and a null result are
	 * reported as refresh failures and end in StopFurtherExecutionException.
	 */
	public void refreshK_Inactive_Patient_Ratio_In_IN() throws OMRuntimeException{

		String METHOD = "refreshK_Inactive_Patient_Ratio_In_IN() ";

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");			
		}
		
		try {
			// The caught type is the SPI KpiAccessException, which is a different class from the
			// imported server-side KpiAccessException used elsewhere; it is fully qualified to
			// tell the two apart.
			K_Inactive_Patient_Ratio_In_INKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_INKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Indiana Inactive Patients", "Inactive_Patient_ratio_in_IN");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
			
		}

		// The field has already been assigned by this point, so when the refresh returns null, the
		// cached bean is null even though an exception follows.
		if (K_Inactive_Patient_Ratio_In_INKpiBean == null){
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Indiana Inactive Patients", "Inactive_Patient_ratio_in_IN");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
			
		}

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_IN" );
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");			
		}

	}

	/**
	 * Returns the IN KPI's current value, refreshing the bean first if its flag is still set.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_IN() throws OMRuntimeException{

		String METHOD = "getK_Inactive_Patient_Ratio_In_IN()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");			
		}

		if (K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_IN();
		    K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// This getter does no range lookup; the value comes straight from the bean, and a null
		// value goes to handleKpiValueNullThrowable instead of the range or target handlers.
		value = K_Inactive_Patient_Ratio_In_INKpiBean.getKpiValue();

		if (value != null) {

				if (logger.isLoggable(WsLevel.FINER)){
					
					logger.logp(WsLevel.FINER, CLASSNAME ,METHOD, "KPI Value received from KPI Bean="+value );
					
				}

				ret = new XsDecimal(value);

		}
		else{

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Indiana Inactive Patients", "Inactive_Patient_ratio_in_IN");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:"+ret );
		}

		return ret;
	}

	/**
	 * Returns the IN KPI's target; it shares the cached bean and refresh flag with the value
	 * getter, so whichever of them runs first pays for the refresh.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_IN_Target_23() throws OMRuntimeException{

		String METHOD = "getK_Inactive_Patient_Ratio_In_IN_Target_23()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");			
		}

		if (K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_IN();
		    K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Inactive_Patient_Ratio_In_INKpiBean.getTarget();

		if (value != null) {

				if (logger.isLoggable(WsLevel.FINER)){
					
					logger.logp(WsLevel.FINER, CLASSNAME ,METHOD, "KPI Value received from KPI Bean="+value );
					
				}

				ret = new XsDecimal(value);

		}
		else{

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Indiana Inactive Patients", "Inactive_Patient_ratio_in_IN");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Uses the target-specific null handler, so a missing target is reported differently
			// from a missing current value or range bound.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:"+ret );
		}

		return ret;
	}

	/**
	 * Returns the start bound of the IN KPI's acceptable range, scanning the IN bean's range list
	 * the same way the IL range getters scan theirs.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_IN_KR_Acceptable_138_KS_StartValue_69() throws OMRuntimeException{

		String METHOD = "getK_Inactive_Patient_Ratio_In_IN_KR_Acceptable_138_KS_StartValue_69()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");			
		}

		if (K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_IN();
		    K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_INKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
                KpiRangeBean currentKpiRangeBean = null;

		if (kpiRangeBeans!=null){
		  
		    Iterator it = kpiRangeBeans.iterator();
		    
		    while(it.hasNext()){
			
			currentKpiRangeBean = (KpiRangeBean)it.next();
			
			// Only the exact acceptable id for the IN KPI matches; a range with an IL path or a
			// different range name is skipped.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_IN/acceptable")){
			    kpiRangeBean=currentKpiRangeBean;
			    
			break;
			
			}
		    }
		}
		
	    if (kpiRangeBean == null){
		
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Indiana Inactive Patients", "Inactive_Patient_ratio_in_IN");
		// Tags the failure with range name "acceptable" under the Indiana KPI information, so the
		// report identifies both the KPI and the range that was missing.
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");	
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
		
		throw new StopFurtherExecutionException(e);
		
	    }
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();

		if (value != null) {

				if (logger.isLoggable(WsLevel.FINER)){
					
					logger.logp(WsLevel.FINER, CLASSNAME ,METHOD, "KPI Value received from KPI Bean="+value );
					
				}

				ret = new XsDecimal(value);

		}
		else{

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Indiana Inactive Patients", "Inactive_Patient_ratio_in_IN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:"+ret );
		}

		return ret;
	}


}
