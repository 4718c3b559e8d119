/*
 * Supplies the current value, the target and range bounds of two KPIs, one per context (NH and
 * NV), as XsDecimal values for the model logic. Each getter first makes sure its context's cached
 * KpiBean has been refreshed, using a per-KPI flag. It then reads one figure, either from the bean
 * itself or from a range bean found by its id, and wraps that figure. The NV refresh stores the
 * bean returned by kpiAccess in place of the cached one. Every failure is passed to
 * MCExceptionHandler together with execution information that names the KPI. A missing bean or
 * range also throws StopFurtherExecutionException, while a null figure is reported and otherwise
 * yields null.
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
import java.util.logging.Logger;

/**
 * Accessors and refresh logic for the total-inactive-patient KPI values, ranges
 * and targets in the NH and NV contexts. KPI beans are refreshed lazily on first access.
 */
public class BeanAcceptRequest_KPI_Context
  extends BaseBeanAcceptRequest_KPI_Context            
    implements AcceptRequest_KPI_Context 
{  
    /**
     * Holds the runtime class name, so an instance of a subclass logs the FINER value messages
     * under its own name, while entry and exit traces use the fixed LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();
   /**
    * Static, so all instances share one logger, bound to the runtimeMessages resource bundle for
    * localized messages.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

    /**
     * Starts as null and is dereferenced in the refresh, so it must be assigned before the first
     * getter of a context runs, or that refresh throws NullPointerException.
     */
    protected KpiAccess kpiAccess = null;

/**
 * Stays null until the first refresh, which passes this field in and stores whatever comes back.
 */
private KpiBean K_Total_No_Of_Inactive_Patient_In_NHKpiBean = null;
/**
 * Starts true so the first NH getter triggers a refresh; both NH getters share it, so one refresh
 * serves both, and this class only ever sets it to false.
 */
private Boolean K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh = true;
private KpiBean K_Total_No_Of_Inactive_Patient_In_NVKpiBean = null;
/**
 * Shared by the three NV getters, so whichever of them runs first performs the single refresh for
 * all of them.
 */
private Boolean K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh = true;

    /**
     * Returns the start value of the NH "attention" range, or null if the range exists but has no
     * start value and the handler does not throw.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NH_KR_Attention_550_KS_StartValue_275()throws OMRuntimeException{

	final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NH_KR_Attention_550_KS_StartValue_275()";
	if (logger.isLoggable(WsLevel.FINEST)) 
	{   
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}
	// The flag is cleared only after the refresh returns, so a refresh that throws leaves it true
	// and the next call tries again.
	if (K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh) 
	{
            refreshK_Total_No_Of_Inactive_Patient_In_NH();
		K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh = false;
	}
	KpiRangeBean kpiRangeBean = null;
        // Dereferenced without a check, relying on the refresh having left a non-null bean.
        java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NHKpiBean.getKpiRangeBeans();
	if (kpiRangeBeans != null) {
		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			// Ranges are matched on the full range id, and the first match wins; a null list or no
			// match leaves kpiRangeBean null.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NH/attention")) {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	}

	// A missing range is reported, with execution information naming both the KPI and the range,
	// then StopFurtherExecutionException aborts the evaluation that asked for it.
	if (kpiRangeBean == null) 
	{
		KPIExecutionInformation kpiExecInfo =
			new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NH", "Total_No._of_Inactive_Patient_in_NH");
		KPIRangeExecutionInformation execInfo =
			new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
		        com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, 
                                null,
                                getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
	}
	        XsDecimal ret = null;
	        BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
	// A null start value is only reported here, not thrown, so unless the handler throws, ret
	// stays null and the caller receives null.
	if (value != null) 
        {
	       if (logger.isLoggable(WsLevel.FINER)) 
               {
		 		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
		  }
		  ret = new XsDecimal(value);
          } 
          else 
          {
		KPIExecutionInformation execInfo =
			new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NH", "Total_No._of_Inactive_Patient_in_NH");
		KpiAccessException e =
			new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, 
			null,
			getCurrentEvent(), logger, LOGGER_NAME);
	}
	if (logger.isLoggable(WsLevel.FINEST)) 
        {
	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	}
	return ret;
    }

    /**
     * Uses the same lookup of the NH "attention" range as the start-value getter but reads the
     * other bound; for a range with start 10 and end 20, this returns 20 and the other getter
     * returns 10.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NH_KR_Attention_550_ES_EndValue_275() throws OMRuntimeException {

	final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NH_KR_Attention_550_ES_EndValue_275()";
	if (logger.isLoggable(WsLevel.FINEST)) 
        {
	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
	if (K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh) 
        {
		refreshK_Total_No_Of_Inactive_Patient_In_NH();
		K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh = false;
	}
	KpiRangeBean kpiRangeBean = null;
        java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NHKpiBean.getKpiRangeBeans();
	if (kpiRangeBeans != null) 
        {
		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
                {
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NH/attention")) 
                        {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	}
	if (kpiRangeBean == null) 
	{
		KPIExecutionInformation kpiExecInfo =
			new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NH", "Total_No._of_Inactive_Patient_in_NH");
		KPIRangeExecutionInformation execInfo =
			new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
		KpiAccessException e =
			new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, 
			null,
			getCurrentEvent(), logger, LOGGER_NAME);
		// Thrown after the handler returns, so the range lookup never continues with a null range
		// bean.
		throw new StopFurtherExecutionException(e);
	}
	        XsDecimal ret = null;
	        BigDecimal value = null;
	        value = kpiRangeBean.getEndValue();

	        // As with the start value, a null end value is reported by the handler, and the method
	        // then returns null instead of failing.
	        if (value != null) 
                {
	        	if (logger.isLoggable(WsLevel.FINER)) 
                        {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
			}
			ret = new XsDecimal(value);
		} 
                else 
                {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NH", "Total_No._of_Inactive_Patient_in_NH");
			KpiAccessException e =
				new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, 
				null,
				getCurrentEvent(), logger, LOGGER_NAME);
					}
		if (logger.isLoggable(WsLevel.FINEST)) 
                {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
    }

    /**
     * Refreshes the NV bean through kpiAccess; on the first call the cached field is null, so null
     * is what gets passed in.
     */
    public void refreshK_Total_No_Of_Inactive_Patient_In_NV() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_NV() ";
	        if (logger.isLoggable(WsLevel.FINEST)) 
                {
	        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	        }
	        try {
			// The returned bean replaces the cached one even if it is null, which is why the null
			// check below is needed.
			K_Total_No_Of_Inactive_Patient_In_NVKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_NVKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                        com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
				new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NV", "Total_No._of_Inactive_Patient_in_NV");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, 
                                null,
                                getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
			
		// After this check, a normal return guarantees a non-null bean, which the NV getters
		// dereference without testing.
		if (K_Total_No_Of_Inactive_Patient_In_NVKpiBean == null) {
                     com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
				new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NV", "Total_No._of_Inactive_Patient_in_NV");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, 
                                null,
                                getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		
	        // The FINER message names the KPI by its model path, not by this class's field name.
	        if (logger.isLoggable(WsLevel.FINER)) 
                {
	        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_NV");
            	}
	        if (logger.isLoggable(WsLevel.FINEST)) 
                {
	        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	        }
    }
    
    /**
     * Returns the current NV KPI value wrapped as XsDecimal, refreshing the bean first if it has
     * not yet been refreshed.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NV()throws OMRuntimeException{

	final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NV()";
	if (logger.isLoggable(WsLevel.FINEST)) 
	{   
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}
	if (K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh) 
	{
            refreshK_Total_No_Of_Inactive_Patient_In_NV();
		K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh = false;
	}
	        XsDecimal ret = null;
	        BigDecimal value = null;
	        // Reads the value straight from the cached bean, with no range lookup, so it depends
	        // only on the refresh having succeeded.
	        value = K_Total_No_Of_Inactive_Patient_In_NVKpiBean.getKpiValue();
	        if (value != null) 
                {
	        	if (logger.isLoggable(WsLevel.FINER)) 
                        {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
	        } 
                else 
                {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NV", "Total_No._of_Inactive_Patient_in_NV");
			KpiAccessException e =
				new KpiAccessException("KPI value was null");
			// The value-null handler is called instead of the range handler, so reports show which
			// kind of figure was missing; if it returns, the method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, 
				null,
				getCurrentEvent(), logger, LOGGER_NAME);
			
		}
	if (logger.isLoggable(WsLevel.FINEST)) 
        {
	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	}
	return ret;
    }

    /**
     * Returns the NV KPI's target rather than its current value, using the same refresh-then-read
     * path.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NV_Target_93() throws OMRuntimeException {

	final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NV_Target_93()";
	if (logger.isLoggable(WsLevel.FINEST)) 
        {
	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
	if (K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh) 
        {
		refreshK_Total_No_Of_Inactive_Patient_In_NV();
		K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh = false;
	}
	        XsDecimal ret = null;
	        BigDecimal value = null;
	        value = K_Total_No_Of_Inactive_Patient_In_NVKpiBean.getTarget();
	        if (value != null) 
                {
	        	if (logger.isLoggable(WsLevel.FINER)) 
                        {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} 
                else 
                {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NV", "Total_No._of_Inactive_Patient_in_NV");
			KpiAccessException e =
				new KpiAccessException("KPI target value was null");
			// A separate handler for a null target keeps it distinct from a null KPI value in
			// reports; ret stays null if the handler returns.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, 
				null,
				getCurrentEvent(), logger, LOGGER_NAME);

		}
		if (logger.isLoggable(WsLevel.FINEST)) 
                {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
    }

    /**
     * Returns the start value of the NV "acceptable" range, following the same path as the NH
     * attention start-value getter but using the NV bean and flag.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NV_KR_Acceptable_552_KS_StartValue_276() throws OMRuntimeException {

	final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NV_KR_Acceptable_552_KS_StartValue_276()";
	if (logger.isLoggable(WsLevel.FINEST)) 
	{   
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}
	if (K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh) 
	{
            refreshK_Total_No_Of_Inactive_Patient_In_NV();
		K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh = false;
	}
	KpiRangeBean kpiRangeBean = null;
        java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NVKpiBean.getKpiRangeBeans();
	if (kpiRangeBeans != null) {
		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			// The id differs from the NH one in both the KPI segment and the range name, so an
			// attention range on the NV KPI would not match here.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NV/acceptable")) {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	}

	// Range execution information is built with "acceptable" for both range fields, mirroring the
	// "attention" pair used for NH.
	if (kpiRangeBean == null) 
	{
		KPIExecutionInformation kpiExecInfo =
			new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NV", "Total_No._of_Inactive_Patient_in_NV");
		KPIRangeExecutionInformation execInfo =
			new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
		        com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, 
                                null,
                                getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
	}
	        XsDecimal ret = null;
	        BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
	// A null start value is reported without throwing, so callers must accept a null result when
	// the range has no lower bound set.
	if (value != null) 
        {
	       if (logger.isLoggable(WsLevel.FINER)) 
               {
		 		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
		  }
		  ret = new XsDecimal(value);
          } 
          else 
          {
		KPIExecutionInformation execInfo =
			new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NV", "Total_No._of_Inactive_Patient_in_NV");
		KpiAccessException e =
			new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, 
			null,
			getCurrentEvent(), logger, LOGGER_NAME);
	}
	if (logger.isLoggable(WsLevel.FINEST)) 
        {
	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	}
	return ret;
    }

}
