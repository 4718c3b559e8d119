/*
 * Serves KPI values, targets and range boundaries to the model logic as XsDecimal, reading them
 * from KpiBean objects cached in this context. Each KPI has a bean field and a needs-refresh flag.
 * The first getter call for a KPI runs its refresh method, which fills the bean through kpiAccess,
 * and then clears the flag so later getters reuse the same bean. Range getters scan the bean's
 * range list for a fixed range id. A missing bean or range is reported to MCExceptionHandler and
 * stops execution with StopFurtherExecutionException, while a null value is reported and the
 * getter returns null unless the handler throws.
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

public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context{
    
	/**
	 * Runtime class name, used as the source class in the FINER value-trace messages; entry and
	 * exit messages use LOGGER_NAME instead.
	 */
	private final String CLASSNAME=getClass().getName();
    private String LOGGER_NAME="com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * Shared by all instances and bound to the runtime messages resource bundle, so every instance
     * of this context logs through one logger name.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	
	
	
	/**
	 * Source of refreshed KPI beans. It starts out null, so it must be set before any refresh
	 * method runs; otherwise the refresh call raises a NullPointerException, which the catch for
	 * KpiAccessException does not handle.
	 */
	protected KpiAccess kpiAccess = null;


	/**
	 * Cached bean for the OR KPI. The getters below dereference it straight after the refresh
	 * step, so they rely on refreshK_Total_No_Of_Inactive_Patient_In_OR leaving it non-null.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_ORKpiBean = null;
    /**
     * TRUE until the first successful refresh. Because the flag is cleared only after the refresh
     * returns, a refresh that throws leaves it TRUE, and the next getter call tries again.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh = Boolean.TRUE;
	
	/**
	 * Returns the start value of the OR KPI's attention range. For example, if the range list
	 * holds ids ending in /acceptable and then /attention, the loop skips the first entry, takes
	 * the second, and returns its start value wrapped in an XsDecimal.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OR_KR_Attention_328_KS_StartValue_164() throws OMRuntimeException {
		String METHOD="getK_Total_No_Of_Inactive_Patient_In_OR_KR_Attention_328_KS_StartValue_164()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_OR_KR_Attention_328_KS_StartValue_164()","Entry");
		if (K_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_OR();
			K_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh = false;
		}
		// A null range list is handled the same way as a list with no matching id: kpiRangeBean
		// stays null and the failure branch below runs.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_ORKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator i = kpiRangeBeans.iterator();
			while (i.hasNext()){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next();
				// The id must match exactly, including the dots and case in the path. If two
				// ranges share the id, the break keeps the first one. A range whose id is null
				// would raise a NullPointerException here.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OR/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range is fatal for this evaluation. It is reported with the KPI and range
		// identifiers, and then StopFurtherExecutionException wraps the same exception so the
		// caller sees the original cause.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in OR","Total_No._of_Inactive_Patient_in_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);			
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		//Check if the value is null
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Inactive_Patient_In_OR_KR_Attention_328_KS_StartValue_164()","KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in OR","Total_No._of_Inactive_Patient_in_OR");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
	
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_OR_KR_Attention_328_KS_StartValue_164()","Exit:"+ret);
		return ret;
	}

	/**
	 * Same lookup as the start-value getter for the attention range, but it reads getEndValue.
	 * Both getters share the refresh flag, so calling them one after the other refreshes the bean
	 * only once.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OR_KR_Attention_328_ES_EndValue_164() throws OMRuntimeException {
		String METHOD="getK_Total_No_Of_Inactive_Patient_In_OR_KR_Attention_328_ES_EndValue_164()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_OR_KR_Attention_328_ES_EndValue_164()","Entry");
		if (K_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_OR();
			K_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_ORKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator i = kpiRangeBeans.iterator();
			while (i.hasNext()){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OR/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in OR","Total_No._of_Inactive_Patient_in_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            // Execution stops here; without this throw, the getEndValue call below would
            // dereference a null range.
            throw new StopFurtherExecutionException(e);			
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		//Check if the value is null
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Inactive_Patient_In_OR_KR_Attention_328_ES_EndValue_164()","KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in OR","Total_No._of_Inactive_Patient_in_OR");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
	
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_OR_KR_Attention_328_ES_EndValue_164()","Exit:"+ret);
		return ret;
	}

	/**
	 * Cached bean for the PA KPI. It is null until refreshK_Total_No_Of_Inactive_Patient_In_PA
	 * assigns it, and every PA getter below reads it.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_PAKpiBean = null;
    /**
     * Shared by the value, target and acceptable-range getters, so whichever of them runs first
     * performs the single refresh.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh = Boolean.TRUE;
	
	/**
	 * Replaces the cached PA bean with the result of kpiAccess.refreshKpiValueTargetRanges.
	 * Because the flag is cleared by the callers, a direct call to this public method refreshes
	 * the bean again without touching the flag.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_PA() throws OMRuntimeException {
		String METHOD="refreshK_Total_No_Of_Inactive_Patient_In_PA() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Total_No_Of_Inactive_Patient_In_PA() ","Entry");
        try {
			// Passes the currently held bean, which is null on the first call, and stores whatever
			// bean comes back.
			K_Total_No_Of_Inactive_Patient_In_PAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_PAKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// This catch takes the SPI KpiAccessException, a different class from the imported
			// common KpiAccessException. Both kinds end in the same refresh-failure handler and
			// StopFurtherExecutionException.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in PA","Total_No._of_Inactive_Patient_in_PA");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
		// A null result from the refresh is treated like an access failure, so callers never
		// continue with a null bean after a normal return.
		if (K_Total_No_Of_Inactive_Patient_In_PAKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in PA","Total_No._of_Inactive_Patient_in_PA");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"refreshK_Total_No_Of_Inactive_Patient_In_PA() ","Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_PA");
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Total_No_Of_Inactive_Patient_In_PA() ","Exit");
	}
	
	/**
	 * Returns the PA KPI's current value. If the bean's value is null, the value-null handler is
	 * called, no exception is thrown here, and null is returned unless the handler throws.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_PA() throws OMRuntimeException {
		String METHOD="getK_Total_No_Of_Inactive_Patient_In_PA()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_PA()","Entry");
		if (K_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh) {
			// Refresh happens before the flag is cleared; if refresh throws
			// StopFurtherExecutionException, the flag stays TRUE and the bean is fetched again on
			// the next call.
			refreshK_Total_No_Of_Inactive_Patient_In_PA();
			K_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is dereferenced without a null check; this relies on the refresh having either
		// set a non-null bean or thrown.
		value = K_Total_No_Of_Inactive_Patient_In_PAKpiBean.getKpiValue();
		//Check if the value is null
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Inactive_Patient_In_PA()","KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in PA","Total_No._of_Inactive_Patient_in_PA");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
	
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_PA()","Exit:"+ret);
		return ret;
	}

	/**
	 * Returns the PA KPI's target from the same cached bean. A null target goes to the separate
	 * target-value-null handler rather than the value-null one.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_PA_Target_55() throws OMRuntimeException {
		String METHOD="getK_Total_No_Of_Inactive_Patient_In_PA_Target_55()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_PA_Target_55()","Entry");
		if (K_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_PA();
			K_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Total_No_Of_Inactive_Patient_In_PAKpiBean.getTarget();
		//Check if the value is null
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Inactive_Patient_In_PA_Target_55()","KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in PA","Total_No._of_Inactive_Patient_in_PA");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);

			}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_PA_Target_55()","Exit:"+ret);
		return ret;
	}

	/**
	 * Returns the start value of the PA KPI's acceptable range, using the same scan as the OR
	 * attention getters with a different fixed id and range name.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_PA_KR_Acceptable_330_KS_StartValue_165() throws OMRuntimeException {
		String METHOD="getK_Total_No_Of_Inactive_Patient_In_PA_KR_Acceptable_330_KS_StartValue_165()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_PA_KR_Acceptable_330_KS_StartValue_165()","Entry");
		if (K_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_PA();
			K_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_PAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator i = kpiRangeBeans.iterator();
			while (i.hasNext()){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next();
				// Only the range whose id ends in /acceptable under the PA KPI path is accepted;
				// any other range of this KPI is skipped.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_PA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in PA","Total_No._of_Inactive_Patient_in_PA");
			// The range execution information names the acceptable range twice, matching how the
			// attention getters pass the range name for both arguments.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);			
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		//Check if the value is null
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Inactive_Patient_In_PA_KR_Acceptable_330_KS_StartValue_165()","KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			// A null start value for the acceptable range is reported with only the KPI-level
			// information, without a range entry, and null is returned unless the handler throws.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in PA","Total_No._of_Inactive_Patient_in_PA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
	
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_PA_KR_Acceptable_330_KS_StartValue_165()","Exit:"+ret);
		return ret;
	}

}
