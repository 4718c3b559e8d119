/*
 * Hands out the decimal figures of one KPI to callers through the AcceptRequest_KPI_Context
 * interface: its current value, its target, and the start and end of an "acceptable" and a
 * "warning" range. Every accessor takes the same path. It runs the refresh once if the shared flag
 * is still set, then reads one BigDecimal from the KPI bean or from a range bean picked by exact
 * id, wraps it in an XsDecimal, and logs entry, value and exit. The two private fields are the
 * state all six accessors share, so whichever accessor runs first does the refresh for all of
 * them. A null value is passed to MCExceptionHandler and gives null if that handler returns. A
 * missing range bean is passed to the handler and then always ends in
 * StopFurtherExecutionException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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

// Accessors that read the inactive-patient-in-TN KPI value, its target, and the start and
// end values of the acceptable and warning ranges, refreshing the cached KPI bean when needed.
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context
{

	/**
	 * Runtime class name, used only as the source class of the FINER value messages; the entry and
	 * exit messages use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
    /**
     * Source-class label for the FINEST entry and exit messages and for every MCExceptionHandler
     * call. It is the static logger's name with a trailing colon.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502" + ".kpi.kpihandler.BeanAcceptRequest_KPI_Context" + ":";
	/**
	 * Static, so one logger serves every instance. The second argument names the resource bundle
	 * that the logging framework uses to localize messages for this logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502" + ".kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * The KPI bean that all six accessors read from. It starts null, and every accessor
	 * dereferences it right after the refresh check.
	 */
	private KpiBean		K_Total_No_Of_Inactive_Patient_In_TNKpiBean		= null;
	/**
	 * Starts true, and whichever accessor runs first clears it after refreshing. Because the field
	 * is private and nothing here sets it back to true, an instance refreshes at most once.
	 */
	private Boolean		K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh	= true;
	

    /**
     * Returns the KPI's current value. A null value from the bean is reported as a KPI-value-null
     * condition.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TN() throws OMRuntimeException {

		final String		METHOD = "getK_Total_No_Of_Inactive_Patient_In_TN()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_TN()", "Entry");
	    }

		
		// The flag is cleared only after refresh returns, so if refresh throws, the flag stays
		// true and the next accessor call tries the refresh again.
		if (this.K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh) {
		    this.refreshK_Total_No_Of_Inactive_Patient_In_TN();
		    K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh = false;
		}
		
	    XsDecimal ret = null;
	    BigDecimal	value = null;
	
	    // A BigDecimal of, for example, 42 becomes XsDecimal(42). Null skips the wrapping and goes
	    // to the error branch below.
	    value = this.K_Total_No_Of_Inactive_Patient_In_TNKpiBean.getKpiValue();
	    // The FINER guard avoids building the concatenated message when that level is off.
	    if (value != null) {
	    	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_TN()", "KPI Value received from KPI Bean=" + value);
		    }
		    ret = new XsDecimal(value);
	    }
	    else {
			// Records which KPI failed, by display name and id, so the handler can report it
			// against the current KPI context definition.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TN",
					"Total_No._of_Inactive_Patient_in_TN");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// No exception is thrown here. If the handler returns normally, ret stays null and the
			// method returns null to its caller.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    }
	    
	    
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_TN()", "Exit:" + ret);
	    }
		
		// The result is either the wrapped bean value or null when the value was missing and the
		// handler did not throw.
		return ret;
	}

    /**
     * Same path as the value accessor, but reads the bean's target and reports a null through the
     * target-specific handler.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TN_Target_80() throws OMRuntimeException {

		final String		METHOD = "getK_Total_No_Of_Inactive_Patient_In_TN_Target_80()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_TN_Target_80()", "Entry");
	    }
		
		if (this.K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh) {
		    this.refreshK_Total_No_Of_Inactive_Patient_In_TN();
		    K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh = false;
		}
		
	    XsDecimal ret = null;
	    BigDecimal	value = null;
	
	    // The target comes from the same bean as the value, so calling both accessors in either
	    // order refreshes only once.
	    value = this.K_Total_No_Of_Inactive_Patient_In_TNKpiBean.getTarget();
	    if (value != null) {
	    	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_TN_Target_80()", "KPI Value received from KPI Bean=" + value);
		    }
		    ret = new XsDecimal(value);
	    }
	    else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TN",
					"Total_No._of_Inactive_Patient_in_TN");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// As with the value, a returning handler leaves ret null, so the caller receives null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    }
	    
	    
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_TN_Target_80()", "Exit:" + ret);
	    }
		
		return ret;
	}

    
    
    /**
     * Returns the start of the range whose id ends in "/acceptable". A missing range is handled as
     * a hard stop, while a missing start value is handled softly by returning null.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TN_KR_Acceptable_480_KS_StartValue_240() throws OMRuntimeException {

		final String		METHOD = "getK_Total_No_Of_Inactive_Patient_In_TN_KR_Acceptable_480_KS_StartValue_240()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_TN_KR_Acceptable_480_KS_StartValue_240()", "Entry");
	    }
		// Must run before the range list is read, because the range beans hang off the shared KPI
		// bean.
		if (this.K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh) {
		    this.refreshK_Total_No_Of_Inactive_Patient_In_TN();
		    K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh = false;
		}
		
		// For example, with ranges [".../warning", ".../acceptable"], the loop below skips the
		// first, takes the second and breaks.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_TNKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		// A null list and an empty list both leave kpiRangeBean null and lead to the failure
		// branch.
		if (kpiRangeBeans != null) {
		    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
		        // The id must match exactly, including case and the full path. Only the first
		        // matching bean is used, so any later bean with the same id is ignored.
		        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_TN/acceptable")) { 
		            kpiRangeBean = currentKpiRangeBean;
		            break;
		        }
		    }
		}
		
		// The execution information here is wrapped in range-level information naming
		// "acceptable", which sets it apart from the value-null reports.
		if (kpiRangeBean == null) {
	        KPIExecutionInformation kpiExecInfo = 
	            new KPIExecutionInformation(this
	                .getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TN",
	                "Total_No._of_Inactive_Patient_in_TN");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
            "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler is called before the throw, so the condition is reported even though
			// execution stops.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Unlike a null value, a missing range never returns. Callers always see
			// StopFurtherExecutionException wrapping the KpiAccessException.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret= null;
		BigDecimal	value = null;

		// A range of 10 to 20 gives XsDecimal(10) here.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_TN_KR_Acceptable_480_KS_StartValue_240()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this
                .getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TN",
                "Total_No._of_Inactive_Patient_in_TN");			
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// This report carries only KPI-level information, not the range name, and if the
			// handler returns, the method yields null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_TN_KR_Acceptable_480_KS_StartValue_240()", "Exit:" + ret);
		}
		
		// The result is the wrapped start value, or null when the range exists but has no start
		// value.
		return ret;
    }
    
    /**
     * Differs from the acceptable start accessor only in reading getEndValue from the same range.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TN_KR_Acceptable_480_ES_EndValue_240() throws OMRuntimeException {

		final String		METHOD = "getK_Total_No_Of_Inactive_Patient_In_TN_KR_Acceptable_480_ES_EndValue_240()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_TN_KR_Acceptable_480_ES_EndValue_240()", "Entry");
	    }

		if (this.K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh) {
		    this.refreshK_Total_No_Of_Inactive_Patient_In_TN();
		    K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_TNKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
		    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
		        // Must stay the same id as the start accessor so that both ends come from one
		        // range bean.
		        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_TN/acceptable")) {
		            kpiRangeBean = currentKpiRangeBean;
		            break;
		        }
		    }
		}
		
		if (kpiRangeBean == null) {
	        KPIExecutionInformation kpiExecInfo = 
	            new KPIExecutionInformation(this
	                .getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TN",
	                "Total_No._of_Inactive_Patient_in_TN");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
            "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal	value = null;
		
		// For the 10 to 20 range above, this returns XsDecimal(20); a null end goes to the
		// range-value handler.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_TN_KR_Acceptable_480_ES_EndValue_240()", "KPI Value received from KPI Bean=" + value);
			}
			ret= new XsDecimal(value);
		}
		else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this
                .getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TN",
                "Total_No._of_Inactive_Patient_in_TN");			
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_TN_KR_Acceptable_480_ES_EndValue_240()", "Exit:" + ret);
		}
		
		return ret;
    }

    /**
     * Returns the start of the range whose id ends in "/warning", with the same hard stop on a
     * missing range and null on a missing value.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TN_KR_Warning_482_KS_StartValue_241() throws OMRuntimeException {

		final String		METHOD = "getK_Total_No_Of_Inactive_Patient_In_TN_KR_Warning_482_KS_StartValue_241()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_TN_KR_Warning_482_KS_StartValue_241()", "Entry");
	    }

		if (this.K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh) {
		    this.refreshK_Total_No_Of_Inactive_Patient_In_TN();
		    K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_TNKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
		    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
		        // Only the final path segment differs from the acceptable lookup; a list that
		        // holds only an acceptable range ends in the stop below.
		        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_TN/warning")) {
		            kpiRangeBean = currentKpiRangeBean;
		            break;
		        }
		    }
		}
		
		if (kpiRangeBean == null) {
	        KPIExecutionInformation kpiExecInfo = 
	            new KPIExecutionInformation(this
	                .getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TN",
	                "Total_No._of_Inactive_Patient_in_TN");
            // Names the "warning" range in the report, so a failure can be told apart from one on
            // the acceptable range.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
            "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal	value = null;
        // The start is read from the warning range bean, not the acceptable one, even when both
        // ranges are in the list.
        value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_TN_KR_Warning_482_KS_StartValue_241()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this
                .getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TN",
                "Total_No._of_Inactive_Patient_in_TN");			
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_TN_KR_Warning_482_KS_StartValue_241()", "Exit:" + ret);
		}
				
		return ret;
    }

    /**
     * End-value counterpart of the warning start accessor; it shares that accessor's lookup and
     * failure rules.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TN_KR_Warning_482_ES_EndValue_241() throws OMRuntimeException {

		final String		METHOD = "getK_Total_No_Of_Inactive_Patient_In_TN_KR_Warning_482_ES_EndValue_241()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_TN_KR_Warning_482_ES_EndValue_241()", "Entry");
	    }

		if (this.K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh) {
		    this.refreshK_Total_No_Of_Inactive_Patient_In_TN();
		    K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh = false;
		}
		// The range list is fetched again on each call rather than cached, so each accessor sees
		// whatever list the shared bean holds at that moment.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_TNKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
		    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
		        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_TN/warning")) {
		            kpiRangeBean = currentKpiRangeBean;
		            break;
		        }
		    }
		}
		
		// If no range in the list has the warning id, this accessor and the warning start accessor
		// both stop execution in the same way.
		if (kpiRangeBean == null) {
	        KPIExecutionInformation kpiExecInfo = 
	            new KPIExecutionInformation(this
	                .getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TN",
	                "Total_No._of_Inactive_Patient_in_TN");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
            "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal	value = null;
        // With a warning range of 20 to 30, this yields XsDecimal(30).
        value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_TN_KR_Warning_482_ES_EndValue_241()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TN",
					"Total_No._of_Inactive_Patient_in_TN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Same soft handling as the other range accessors: the condition is reported, and a
			// returning handler leaves ret null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_TN_KR_Warning_482_ES_EndValue_241()", "Exit:" + ret);
		}
		
		// Null here means the warning range was found but had no end value, because a missing
		// range would already have thrown.
		return ret;
    }


}
