/*
 * Exposes the values, targets and range bounds of two cached KPI beans as XsDecimal results,
 * fetching each bean lazily through kpiAccess. Each bean has a needs-refresh flag that starts
 * true: the first accessor that touches a bean runs its refresh method and clears the flag, and
 * later accessors skip the refresh and read the bean field as it stands. Range accessors search
 * the bean's range list for one fixed range id and read its start or end value. Failures are
 * reported through MCExceptionHandler with execution information built from the context
 * definition. A missing bean or range also stops execution with StopFurtherExecutionException,
 * while a null value is reported and, if the handler returns normally, the accessor returns null.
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

/**
 * Every failure report is built from getConfig(), getCurrentEvent() and
 * getKPIContextDefinitionExecutionInformation(), which this class inherits rather than declares.
 */
public class BeanAcceptRequest_KPI_Context  
  extends BaseBeanAcceptRequest_KPI_Context
  implements AcceptRequest_KPI_Context {
	
	/**
	 * Holds the runtime class name, so a subclass would log under its own name; it is the source
	 * class of the FINER value traces, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class string for entry and exit traces and the name handed to every
	 * MCExceptionHandler call; it ends in a colon, so it never equals the logger name below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * One logger shared by all instances, bound to the runtimeMessages resource bundle and passed
	 * to every MCExceptionHandler call.
	 */
	private static Logger logger = Logger.getLogger(
	    "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");


	
	/**
	 * Must be set before any refresh runs: refreshK_Inactive_Patient_Ratio_In_NE dereferences it,
	 * and a NullPointerException from the default null is not covered by the catch there.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Both NY range accessors dereference this bean right after their refresh step.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_NYKpiBean = null;
	/**
	 * Starts true so the first NY accessor triggers the refresh; no method here sets it back to
	 * true, so after one successful refresh the bean is never fetched again by this instance.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh = true;
	
	/**
	 * Read by the NE value, target and acceptable-range accessors; it is replaced, not updated, on
	 * each refresh.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_NEKpiBean = null;
	/**
	 * Shared by all four NE accessors, so whichever of them runs first performs the refresh.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh = true;
	

	
	
	/*
	 *  
	 *  Accessors for Range Start Value for     Range Definition: attention
	 *   Measure Definition: Total No. of Inactive Patient in NY
	 */ 
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NY_KR_Attention_574_KS_StartValue_287() throws OMRuntimeException {


    final 	String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NY_KR_Attention_574_KS_StartValue_287()" ;
    
    // The isLoggable guard keeps the trace call, and in the exit trace the string concatenation,
    // from running when FINEST is off.
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_NY_KR_Attention_574_KS_StartValue_287()","Entry");		
    
    // Refresh of the Kpi Bean occurs in a lazy manner on first access of the owning KPI onwards
    if (K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh) {
    	// If the refresh throws, the flag below is never cleared, so the next accessor call
    	// retries the refresh.
    	refreshK_Total_No_Of_Inactive_Patient_In_NY();
    	K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh = false;
    }	
    	
    KpiRangeBean kpiRangeBean = null;

    // Get the range value for this KPI
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NYKpiBean.getKpiRangeBeans();
     // A null range list is treated like a list with no match and ends in the failure branch
     // below.
     if (kpiRangeBeans != null)
    {
    	// Linear search that keeps the first range whose id equals the full path exactly; an id
    	// differing in case or punctuation never matches.
    	for (  KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
			if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NY/attention") ) {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
    }
    // No matching range: build range-level execution info naming the KPI and the attention range,
    // report it, then abort so the caller never receives a value from a missing range.
    if (kpiRangeBean == null)
    {
	    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	    		getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NY", "Total_No._of_Inactive_Patient_in_NY");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (
				kpiExecInfo, "attention","attention");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);

		// Reached only if the handler returns normally; either way this accessor does not return
		// normally when the range is missing.
		throw new StopFurtherExecutionException(e);
    }

    BigDecimal value = null;
    XsDecimal ret = null;

	// Reads the lower bound; the end-value accessor below differs only in calling getEndValue().
	value = kpiRangeBean.getStartValue();
    // Unlike the missing-range case, a null bound is reported but not thrown here: if the handler
    // returns normally, ret stays null and null is returned.
    if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Inactive_Patient_In_NY_KR_Attention_574_KS_StartValue_287()","KPI Value received from KPI Bean=" + value);
		// For example, a stored start value of 100 is returned as new XsDecimal(100).
		ret = new XsDecimal(value);
	} else {
	    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    		getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NY", "Total_No._of_Inactive_Patient_in_NY");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_NY_KR_Attention_574_KS_StartValue_287()","Exit:" + ret);
    return ret;
  }



	/*
	 *  
	 *  Accessors for Range End Value for     Range Definition: attention
	 *   Measure Definition: Total No. of Inactive Patient in NY
	 */ 
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NY_KR_Attention_574_ES_EndValue_287() throws OMRuntimeException {


    final 	String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NY_KR_Attention_574_ES_EndValue_287()" ;
    
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_NY_KR_Attention_574_ES_EndValue_287()","Entry");
    
    // Refresh of the Kpi Bean occurs in a lazy manner on first access of the owning KPI onwards
    if (K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh) {
    	// Same lazy refresh as the start accessor, guarded by the same flag, so only the first of
    	// the two pays for it.
    	refreshK_Total_No_Of_Inactive_Patient_In_NY();
    	K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh = false;
    }	
    	
    KpiRangeBean kpiRangeBean = null;

    // Get the range value for this KPI
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NYKpiBean.getKpiRangeBeans();
     if (kpiRangeBeans != null)
    {
    	for (  KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
			// Same range id as the start accessor, so both bounds are read from one range bean.
			if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NY/attention") ) {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
    }
    if (kpiRangeBean == null)
    {
	    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	    		getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NY", "Total_No._of_Inactive_Patient_in_NY");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (
				kpiExecInfo, "attention","attention");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);

		// A missing range is fatal for the end value exactly as for the start value.
		throw new StopFurtherExecutionException(e);
    }

    BigDecimal value = null;
    XsDecimal ret = null;

	// Reads the upper bound of the attention range.
	value = kpiRangeBean.getEndValue();
    if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Inactive_Patient_In_NY_KR_Attention_574_ES_EndValue_287()","KPI Value received from KPI Bean=" + value);
		ret = new XsDecimal(value);
	} else {
	    // A null bound is reported with KPI-level information only, without the range-level
	    // wrapper used for a missing range.
	    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    		getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NY", "Total_No._of_Inactive_Patient_in_NY");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_NY_KR_Attention_574_ES_EndValue_287()","Exit:" + ret);
    return ret;
  }


  /*
   *  Refresh Contract for   Measure Definition: Inactive Patient ratio in NE
   */ 
  public void refreshK_Inactive_Patient_Ratio_In_NE() throws OMRuntimeException {
    String METHOD = "refreshK_Inactive_Patient_Ratio_In_NE() " ;
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Inactive_Patient_Ratio_In_NE() ","Entry");

		
	// One call fetches the KPI value, target and ranges together and replaces the cached bean with
	// the returned one; the current bean, null on the first refresh, is passed in.
	try {
		// The Refresh invocations includes the KPI value and the target
		// associated value range bean

		K_Inactive_Patient_Ratio_In_NEKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_NEKpiBean);
	
	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	    // The catch names the SPI KpiAccessException in full because the imported
	    // KpiAccessException is a different class; the failure is reported and rethrown wrapped,
	    // leaving the caller's needs-refresh flag set.
	    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    		getKPIContextDefinitionExecutionInformation(), "Nebraska Inactive Patients", "Inactive_Patient_ratio_in_NE");

      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
      		getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
	}

	// A null returned bean counts as a failure too, so once this method returns normally every
	// accessor can dereference the bean without checking for null.
	if ( K_Inactive_Patient_Ratio_In_NEKpiBean == null ) {
	    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    		getKPIContextDefinitionExecutionInformation(), "Nebraska Inactive Patients", "Inactive_Patient_ratio_in_NE");
		KpiAccessException e = new KpiAccessException("KPI Bean was null");

		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null,getCurrentEvent(),logger, LOGGER_NAME);

		throw new StopFurtherExecutionException(e);

    }
	// Logged only after both failure checks pass, so this trace marks a usable bean.
	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"refreshK_Inactive_Patient_Ratio_In_NE() ","Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_NE");

    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Inactive_Patient_Ratio_In_NE() ","Exit");
}



	/*
	 * KPI Value Accessor for   Measure Definition: Inactive Patient ratio in NE
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_NE() throws OMRuntimeException {

	    final 	String METHOD = "getK_Inactive_Patient_Ratio_In_NE()" ;
	    BigDecimal value = null;
	    XsDecimal ret = null;


	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Inactive_Patient_Ratio_In_NE()","Entry");

	    // Refresh of the Kpi Bean occurs in a lazy manner on first access of the owning KPI onwards
	    if (K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh) {
	    	// The flag is cleared only after the refresh returns, which guarantees the bean is
	    	// non-null on the next read.
	    	refreshK_Inactive_Patient_Ratio_In_NE();    	
	    	K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh = false;
	    }	

		// No kpiAccess call is made here, so repeat calls return the value fetched by the first
		// refresh.
		value = K_Inactive_Patient_Ratio_In_NEKpiBean.getKpiValue();
	    if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Inactive_Patient_Ratio_In_NE()","KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
		    // A null value is reported through handleKpiValueNullThrowable and, if that returns
		    // normally, null is the result.
		    KPIExecutionInformation execInfo = new KPIExecutionInformation(
		    		getKPIContextDefinitionExecutionInformation(), "Nebraska Inactive Patients", "Inactive_Patient_ratio_in_NE");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);
	    }

	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Inactive_Patient_Ratio_In_NE()","Exit:" + ret);

	    return ret;
	}	


	/*
	 * KPI Target Accessor for   Measure Definition: Inactive Patient ratio in NE
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_NE_Target_97() throws OMRuntimeException {


	    final 	String METHOD = "getK_Inactive_Patient_Ratio_In_NE_Target_97()" ;
	    BigDecimal value = null;
	    XsDecimal ret = null;


	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Inactive_Patient_Ratio_In_NE_Target_97()","Entry");


	    // Refresh of the Kpi Bean occurs in a lazy manner on first access of the owning KPI onwards
	    if (K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh) {
	    	// If getK_Inactive_Patient_Ratio_In_NE() ran first, the flag is already false and this
	    	// call skips the refresh entirely.
	    	refreshK_Inactive_Patient_Ratio_In_NE();    	
	    	K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh = false;
	    }	

		// Reads the target from the same bean the value accessor uses.
		value = K_Inactive_Patient_Ratio_In_NEKpiBean.getTarget();
	    if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Inactive_Patient_Ratio_In_NE_Target_97()","KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
		    // Same null path as the value accessor, but reported through the target-specific
		    // handler.
		    KPIExecutionInformation execInfo = new KPIExecutionInformation(
		    		getKPIContextDefinitionExecutionInformation(), "Nebraska Inactive Patients", "Inactive_Patient_ratio_in_NE");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);
	    }

	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Inactive_Patient_Ratio_In_NE_Target_97()","Exit:" + ret);

	    return ret;
	}	


	
	
	
	
	/*
	 *  
	 *  Accessors for Range Start Value for     Range Definition: acceptable
	 *   Measure Definition: Inactive Patient ratio in NE
	 */ 
	public XsDecimal getK_Inactive_Patient_Ratio_In_NE_KR_Acceptable_576_KS_StartValue_288() throws OMRuntimeException {


    final 	String METHOD = "getK_Inactive_Patient_Ratio_In_NE_KR_Acceptable_576_KS_StartValue_288()" ;
    
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Inactive_Patient_Ratio_In_NE_KR_Acceptable_576_KS_StartValue_288()","Entry");		
    
    // Refresh of the Kpi Bean occurs in a lazy manner on first access of the owning KPI onwards
    if (K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh) {
    	// Shares the NE flag with the value and target accessors, so this may reuse a bean they
    	// already refreshed.
    	refreshK_Inactive_Patient_Ratio_In_NE();
    	K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh = false;
    }	
    	
    KpiRangeBean kpiRangeBean = null;

    // Get the range value for this KPI
    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NEKpiBean.getKpiRangeBeans();
     if (kpiRangeBeans != null)
    {
    	for (  KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
			// Matches only the acceptable range of the NE ratio; e.g. with ids ending in
			// /attention and /acceptable, the loop passes index 0 and stops at index 1.
			if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NE/acceptable") ) {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
    }
    // A missing acceptable range is fatal just as a missing NY range is: report with range info
    // named acceptable, then throw.
    if (kpiRangeBean == null)
    {
	    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	    		getKPIContextDefinitionExecutionInformation(), "Nebraska Inactive Patients", "Inactive_Patient_ratio_in_NE");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (
				kpiExecInfo, "acceptable","acceptable");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);

		throw new StopFurtherExecutionException(e);
    }

    BigDecimal value = null;
    XsDecimal ret = null;

	// Reads the lower bound of the acceptable range.
	value = kpiRangeBean.getStartValue();
    if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Inactive_Patient_Ratio_In_NE_KR_Acceptable_576_KS_StartValue_288()","KPI Value received from KPI Bean=" + value);
		ret = new XsDecimal(value);
	} else {
	    // Null bound: KPI-level report only, and null is returned if the handler returns normally.
	    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    		getKPIContextDefinitionExecutionInformation(), "Nebraska Inactive Patients", "Inactive_Patient_ratio_in_NE");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Inactive_Patient_Ratio_In_NE_KR_Acceptable_576_KS_StartValue_288()","Exit:" + ret);
    return ret;
  }



	/*
	 *  
	 *  Accessors for Range End Value for     Range Definition: acceptable
	 *   Measure Definition: Inactive Patient ratio in NE
	 */ 
	public XsDecimal getK_Inactive_Patient_Ratio_In_NE_KR_Acceptable_576_ES_EndValue_288() throws OMRuntimeException {


    final 	String METHOD = "getK_Inactive_Patient_Ratio_In_NE_KR_Acceptable_576_ES_EndValue_288()" ;
    
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Inactive_Patient_Ratio_In_NE_KR_Acceptable_576_ES_EndValue_288()","Entry");
    
    // Refresh of the Kpi Bean occurs in a lazy manner on first access of the owning KPI onwards
    if (K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh) {
    	// Same lazy refresh through the shared NE flag.
    	refreshK_Inactive_Patient_Ratio_In_NE();
    	K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh = false;
    }	
    	
    KpiRangeBean kpiRangeBean = null;

    // Get the range value for this KPI
    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NEKpiBean.getKpiRangeBeans();
     if (kpiRangeBeans != null)
    {
    	for (  KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
			// Same id as the start accessor, so the start and end values come from one range bean.
			if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NE/acceptable") ) {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
    }
    // Missing range: report with range-level info, then stop execution.
    if (kpiRangeBean == null)
    {
	    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	    		getKPIContextDefinitionExecutionInformation(), "Nebraska Inactive Patients", "Inactive_Patient_ratio_in_NE");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (
				kpiExecInfo, "acceptable","acceptable");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);

		throw new StopFurtherExecutionException(e);
    }

    BigDecimal value = null;
    XsDecimal ret = null;

	// Reads the upper bound; a value of 0.75, for example, is returned as new XsDecimal(0.75).
	value = kpiRangeBean.getEndValue();
    if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Inactive_Patient_Ratio_In_NE_KR_Acceptable_576_ES_EndValue_288()","KPI Value received from KPI Bean=" + value);
		ret = new XsDecimal(value);
	} else {
	    // A null upper bound takes the same report-and-return-null path as the start value.
	    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    		getKPIContextDefinitionExecutionInformation(), "Nebraska Inactive Patients", "Inactive_Patient_ratio_in_NE");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Inactive_Patient_Ratio_In_NE_KR_Acceptable_576_ES_EndValue_288()","Exit:" + ret);
    return ret;
  }



}
