/*
 * Serves KPI figures to the monitor model as XsDecimal values: the end of the WY KPI's attention
 * range, plus the WI KPI's current value, its target, and the start and end of its acceptable
 * range. Each KPI has a cached KpiBean and a needs-refresh flag. The first getter called for a KPI
 * calls that KPI's refresh method and clears the flag, so later getters reuse the same bean. A
 * missing bean or range is reported to MCExceptionHandler and then stops execution with
 * StopFurtherExecutionException; a null number is only reported, and the getter returns null if
 * the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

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

/**
 * Keeps the many literal ids and messages below from raising externalization warnings.
 */
@SuppressWarnings("nls")
public class BeanAcceptRequest_KPI_Context extends com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context implements
		AcceptRequest_KPI_Context {


	/**
	 * Taken from the runtime class, so an instance of a subclass logs under the subclass name;
	 * only the FINER value traces use it, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label for entry and exit traces, also passed to every MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * One logger shared by all instances; its messages are looked up in the runtimeMessages
	 * resource bundle.
	 */
	private static Logger logger = Logger.getLogger(
													"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
													"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Source of refreshed WI beans; it stays null until something assigns it, and the WI refresh
	 * dereferences it, so it must be set before any WI getter runs.
	 */
	protected KpiAccess kpiAccess = null;
	
	

	
	/**
	 * Cached WY bean, read by the WY range getter after the refresh call.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_WYKpiBean = null;
	/**
	 * Starts true so the first WY read triggers a refresh; the getter sets it false only after the
	 * refresh returns normally.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh = true;
	
	/**
	 * Cached WI bean, shared by the four WI getters so that one refresh serves all of them.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_WIKpiBean = null;
	/**
	 * Starts true; whichever WI getter runs first clears it after a successful refresh, and the
	 * others then skip the refresh.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh = true;
	
	
	
	/** Business method */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_WY_KR_Attention_500_ES_EndValue_250() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WY_KR_Attention_500_ES_EndValue_250()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      // If the refresh throws, the flag is never cleared, so the next call tries the refresh
      // again.
      if(K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh) {
		   refreshK_Total_No_Of_Inactive_Patient_In_WY();
   		K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh = false; //set refresh to false
      }
      // Relies on the refresh having left a non-null bean here.
      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_WYKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
        // Linear search by full range id; the first match wins if ids repeat, and a null or empty
        // list leaves kpiRangeBean null. Example: with ranges ".../WY/acceptable" and
        // ".../WY/attention", the second is picked.
        for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
           if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WY/attention")) {
              kpiRangeBean = currentKpiRangeBean;
              break;
           }
        }
      }
      // No matching range: the failure is reported with KPI and range details, then thrown
      // wrapped, so the caller never gets a value.
      if (kpiRangeBean == null) { //not found
   	   final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                        "Total Inactive Patients in WY", //$NON-NLS-1$
                        "Total_No._of_Inactive_Patient_in_WY"); //$NON-NLS-1$

         final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
                        "attention", "attention"); //$NON-NLS-1$
      		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
                                                                      execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
      }

      com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
      BigDecimal value = null;
      // The attention range's upper bound is the value returned.
      value = kpiRangeBean.getEndValue(); 

   	// A present value is wrapped as is; an end value of 12.5 comes back as an XsDecimal of 12.5.
   	if (value != null) {
   		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
   		ret = new XsDecimal(value);
   	} else {
   		// A null end value is reported but not thrown here, so if the handler returns, ret stays
   		// null and null is returned.
   		final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
   				                    "Total Inactive Patients in WY", //$NON-NLS-1$
   				                    "Total_No._of_Inactive_Patient_in_WY"); //$NON-NLS-1$
   		KpiAccessException e = new KpiAccessException("KPI range value was null");
   		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
   															  execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
   	}
		// Logs "Exit:null" when no value was found.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
   /** Use this method to refresh the data from the KPI bean.
    *  Once this method is invoked, the business getter methods will 
    *  retrieve data from the updated KPIAccess.
    */
   public void refreshK_Total_No_Of_Inactive_Patient_In_WI() throws OMRuntimeException{
      String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_WI() ";
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      try {
			// Replaces the cached bean with the one kpiAccess returns, passing in the current
			// bean, which is null on the first call.
			K_Total_No_Of_Inactive_Patient_In_WIKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_WIKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                                               "Total Inactive Patients in WI", //$NON-NLS-1$
                                               "Total_No._of_Inactive_Patient_in_WI"); //$NON-NLS-1$
      	// Reported as a refresh failure, then wrapped so that no getter reads a stale or missing
      	// bean.
      	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, 
                                                                     execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
		} 

		// A null result is treated like an access failure: the same handler is called, then
		// execution stops.
		if(K_Total_No_Of_Inactive_Patient_In_WIKpiBean == null) {
  	   final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                                   "Total Inactive Patients in WI", //$NON-NLS-1$
                                   "Total_No._of_Inactive_Patient_in_WI"); //$NON-NLS-1$
   		KpiAccessException e = new KpiAccessException("KPI Bean was null");
  		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, 
                                                                     execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
		}
		// Traced only after both checks pass, so it confirms that a usable bean is now cached.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_WI");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
  
   
   /** Business method */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_WI() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WI()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      // Same lazy refresh as the other WI getters; after any one of them succeeds, none of them
      // refreshes again.
      if(K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh) {
		   refreshK_Total_No_Of_Inactive_Patient_In_WI();
   		K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh = false; //set refresh to false
      }

      com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
      BigDecimal value = null;
      // Reads the KPI's current value, not a target or range bound.
      value = K_Total_No_Of_Inactive_Patient_In_WIKpiBean.getKpiValue(); 

   	// A present value becomes the XsDecimal result; a value of 3 is returned as an XsDecimal of 3.
   	if (value != null) {
   		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
   		ret = new XsDecimal(value);
   	} else {
   		// A null current value goes to handleKpiValueNullThrowable; if the handler returns, the
   		// method returns null.
   		final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
   				                    "Total Inactive Patients in WI", //$NON-NLS-1$
   				                    "Total_No._of_Inactive_Patient_in_WI"); //$NON-NLS-1$
   		KpiAccessException e = new KpiAccessException("KPI value was null");
   		MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, 
   																  execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
   	}
   	
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
   
  
   
   /** Business method */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_WI_Target_84() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WI_Target_84()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      // Shares the WI flag, so calling this after getK_Total_No_Of_Inactive_Patient_In_WI() does
      // not refresh again.
      if(K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh) {
		   refreshK_Total_No_Of_Inactive_Patient_In_WI();
   		K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh = false; //set refresh to false
      }

      com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
      BigDecimal value = null;
      // Reads the KPI's target value from the cached bean.
      value = K_Total_No_Of_Inactive_Patient_In_WIKpiBean.getTarget(); 

   	if (value != null) {
   		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
   		ret = new XsDecimal(value);
   	} else {
   		// A null target goes to the target-specific handler; if it returns, null is returned.
   		final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
   				                    "Total Inactive Patients in WI", //$NON-NLS-1$
   				                    "Total_No._of_Inactive_Patient_in_WI"); //$NON-NLS-1$
   		KpiAccessException e = new KpiAccessException("KPI target value was null");
   		MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, 
   																  execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
   	}
   	
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	
  
   

	
	/** Business method */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_WI_KR_Acceptable_502_KS_StartValue_251() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WI_KR_Acceptable_502_KS_StartValue_251()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      // Lazy WI refresh, identical to the one in the other WI getters.
      if(K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh) {
		   refreshK_Total_No_Of_Inactive_Patient_In_WI();
   		K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh = false; //set refresh to false
      }
      // The acceptable range is looked up again on each call; this getter and the end-value getter
      // each search the list separately.
      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_WIKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
        for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
           // Matches only the WI acceptable id; a list holding only ".../WI/attention" would leave
           // kpiRangeBean null.
           if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WI/acceptable")) {
              kpiRangeBean = currentKpiRangeBean;
              break;
           }
        }
      }
      // Range missing: reported with range key and label "acceptable", then execution stops.
      if (kpiRangeBean == null) { //not found
   	   final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                        "Total Inactive Patients in WI", //$NON-NLS-1$
                        "Total_No._of_Inactive_Patient_in_WI"); //$NON-NLS-1$

         final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
                        "acceptable", "acceptable"); //$NON-NLS-1$
      		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
                                                                      execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
      }

      com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
      BigDecimal value = null;
      // The lower bound of the acceptable range is returned.
      value = kpiRangeBean.getStartValue(); 

   	if (value != null) {
   		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
   		ret = new XsDecimal(value);
   	} else {
   		// A null start value is reported only; if the handler returns, null is returned.
   		final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
   				                    "Total Inactive Patients in WI", //$NON-NLS-1$
   				                    "Total_No._of_Inactive_Patient_in_WI"); //$NON-NLS-1$
   		KpiAccessException e = new KpiAccessException("KPI range value was null");
   		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
   															  execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
   	}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
   
   /** Business method */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_WI_KR_Acceptable_502_ES_EndValue_251() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WI_KR_Acceptable_502_ES_EndValue_251()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      if(K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh) {
		   refreshK_Total_No_Of_Inactive_Patient_In_WI();
   		K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh = false; //set refresh to false
      }
      // Same search as the start-value getter; both must use the same id for the bounds to
      // describe one range.
      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_WIKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
        for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
           if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WI/acceptable")) {
              kpiRangeBean = currentKpiRangeBean;
              break;
           }
        }
      }
      // Range missing: same report-then-stop path as the start-value getter.
      if (kpiRangeBean == null) { //not found
   	   final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                        "Total Inactive Patients in WI", //$NON-NLS-1$
                        "Total_No._of_Inactive_Patient_in_WI"); //$NON-NLS-1$

         final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
                        "acceptable", "acceptable"); //$NON-NLS-1$
      		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
                                                                      execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
      }

      com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
      BigDecimal value = null;
      // The upper bound of the acceptable range; for a range from 10 to 20, this returns 20 and
      // the start getter returns 10.
      value = kpiRangeBean.getEndValue(); 

   	if (value != null) {
   		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
   		ret = new XsDecimal(value);
   	} else {
   		// A null end value is reported through the range-value handler; if it returns, null is
   		// returned.
   		final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
   				                    "Total Inactive Patients in WI", //$NON-NLS-1$
   				                    "Total_No._of_Inactive_Patient_in_WI"); //$NON-NLS-1$
   		KpiAccessException e = new KpiAccessException("KPI range value was null");
   		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
   															  execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
   	}
		// The exit trace shows the XsDecimal returned, or null.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
   
}
