/*
 * Reads the bounds of the acceptable, warning and attention ranges of one ratio KPI and returns
 * them as XsDecimal values. All the getters share one cached KPI bean: whichever getter runs first
 * calls the refresh and clears the needs-refresh flag, and later getters reuse that bean. Each
 * getter then scans the bean's range list for one fixed range id, reports a missing range and
 * stops execution with StopFurtherExecutionException, or wraps the range's start or end
 * BigDecimal. A null bound is passed to the exception handler and returned as null instead of
 * being thrown here.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

// Accessors for the start and end values of the ranges of the Inactive Patient
// ratio in DE KPI, each refreshing the KPI bean when needed.
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context { 

    /**
     * Runtime class name, used as the source class in the FINER traces. Because it comes from
     * getClass(), a subclass instance reports its own name here, while the FINEST entry and exit
     * traces use the fixed LOGGER_NAME.
     */
    private final String CLASSNAME = getClass().getName();
    

    /**
     * KPI bean shared by every getter. It starts null and is dereferenced right after the refresh
     * step, so the refresh must leave a non-null bean before the range list is read.
     */
    private KpiBean K_Inactive_Patient_Ratio_In_DEKpiBean = null;

    /**
     * Starts true so the first getter called on this instance triggers the refresh. It is a boxed
     * Boolean, unboxed in each if test.
     */
    private Boolean K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh = true;

// BLOCK: CLASS_MEMBERS
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * Static logger tied to a message resource bundle. It is shared by all instances and handed to
     * the exception handler along with LOGGER_NAME.
     */
    private static Logger logger = Logger
            .getLogger(
                    "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
                    "com.ibm.wbimonitor.server.common.runtimeMessages");
    	
// BLOCK END: CLASS_MEMBERS

    public XsDecimal getK_Inactive_Patient_Ratio_In_DE_KR_Acceptable_96_KS_StartValue_48 () throws OMRuntimeException 
// BLOCK: DYNAMIC_METHOD_BODY
    {
		// Method name passed to logp so that entry, exit and value traces identify this getter.
		String METHOD = "getK_Inactive_Patient_Ratio_In_DE_KR_Acceptable_96_KS_StartValue_48()";
		// The level check skips building the log record when FINEST is off. The same pattern
		// guards every trace below.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	//Get the kpi value and Range.allows for multiple calls to API's without setting object
        // variables to null.
                
        if (K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh)
        {
            // The flag is cleared only after the refresh returns. If the refresh throws, the flag
            // stays true and the next getter retries the refresh.
            refreshK_Inactive_Patient_Ratio_In_DE();
            K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        // The list may be null. That case falls through to the same missing-range handling as a
        // list with no matching id.
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_DEKpiBean
                .getKpiRangeBeans();
        if (kpiRangeBeans != null)
        {
            // Linear scan that keeps the first range whose id matches. Later duplicates with the
            // same id are never looked at.
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // Exact, case-sensitive string comparison against the acceptable range id. For
                // example, with ranges [.../warning, .../acceptable], the first is skipped and the
                // second is chosen.
                if (currentKpiRangeBean.getKpiRangeId()
                        .equals(
                                "/HealthcarePayer/Inactive_Patient_ratio_in_DE/acceptable"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // Reached when the list is null, empty, or has no range with the acceptable id.
        if (kpiRangeBean == null)
        {
			// Describes which KPI failed so the handler can report it. The same descriptor is
			// rebuilt in every branch and getter.
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Delaware Inactive Patients",
					"Inactive_Patient_ratio_in_DE");
			// Wraps the KPI descriptor with the range, here given as "acceptable" for both of its
			// string arguments.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// Reports the missing range with the configuration and the event being processed. The
			// exception is created here and passed in, not thrown, before this call.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);
			// Stops evaluation of the current event by wrapping the same KpiAccessException. No
			// XsDecimal is returned on this path.
			throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        // Use the KPI Range definition bean to get the KPI range value.
                
        BigDecimal value = null;
        // Start bound of the acceptable range. For example, a start of 0.10 is returned as an
        // XsDecimal holding 0.10.
        value = kpiRangeBean.getStartValue();
        if (value != null)
        {
        	// Trace if finer is turned on
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
				"KPI Value received from KPI Bean=" + value);
			
            // Wraps the BigDecimal without rounding or rescaling it in this code.
            XsDecimal val = new XsDecimal(value);
            ret = val;
        }
        else
        {
			// Log exception that we received a null range value 

			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Delaware Inactive Patients",
					"Inactive_Patient_ratio_in_DE");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Unlike a missing range, a null bound is only reported and not thrown here. Unless
			// the handler throws, ret stays null and null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);


        }
		// Logs the returned value, or "Exit:null" after the null-bound path.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
			"Exit:" + ret);
        return ret;
    }
// BLOCK END: DYNAMIC_METHOD_BODY

    public XsDecimal getK_Inactive_Patient_Ratio_In_DE_KR_Acceptable_96_ES_EndValue_48 () throws OMRuntimeException 
// BLOCK: DYNAMIC_METHOD_BODY
    {
		// Same lookup as the acceptable start getter, but it returns the end bound of the same
		// range.
		String METHOD = "getK_Inactive_Patient_Ratio_In_DE_KR_Acceptable_96_ES_EndValue_48()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	//Get the kpi value and Range.allows for multiple calls to API's without setting object
        // variables to null.
                
        if (K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh)
        {
            // Skipped when another getter has already refreshed this instance, so both bounds come
            // from the same bean state.
            refreshK_Inactive_Patient_Ratio_In_DE();
            K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_DEKpiBean
                .getKpiRangeBeans();
        if (kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // Same acceptable range id as the start getter. If that range is missing, both
                // getters fail the same way.
                if (currentKpiRangeBean.getKpiRangeId()
                        .equals(
                                "/HealthcarePayer/Inactive_Patient_ratio_in_DE/acceptable"))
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
					this.getKPIContextDefinitionExecutionInformation(),
					"Delaware Inactive Patients",
					"Inactive_Patient_ratio_in_DE");
			// Range descriptor is identical to the start getter's, so handler reports do not show
			// which bound was being read.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        // Use the KPI Range definition bean to get the KPI range value.
                
        BigDecimal value = null;
        // End bound of the acceptable range. For an acceptable range running from 0.10 to 0.25,
        // this returns 0.25.
        value = kpiRangeBean.getEndValue();
        if (value != null)
        {
        	// Trace if finer is turned on
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
				"KPI Value received from KPI Bean=" + value);
			
            XsDecimal val = new XsDecimal(value);
            ret = val;
        }
        else
        {
			// Log exception that we received a null range value 

			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Delaware Inactive Patients",
					"Inactive_Patient_ratio_in_DE");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Null end bound: reported, then null is returned unless the handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);


        }
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
			"Exit:" + ret);
        // Returns the wrapped end bound, or null after a null bound.
        return ret;
    }
// BLOCK END: DYNAMIC_METHOD_BODY

    public XsDecimal getK_Inactive_Patient_Ratio_In_DE_KR_Warning_98_KS_StartValue_49 () throws OMRuntimeException 
// BLOCK: DYNAMIC_METHOD_BODY
    {
		// Reads the start bound of the warning range with the same refresh-then-scan steps.
		String METHOD = "getK_Inactive_Patient_Ratio_In_DE_KR_Warning_98_KS_StartValue_49()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	//Get the kpi value and Range.allows for multiple calls to API's without setting object
        // variables to null.
                
        if (K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh)
        {
            // Refresh runs here only if no earlier getter on this instance has run it.
            refreshK_Inactive_Patient_Ratio_In_DE();
            K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_DEKpiBean
                .getKpiRangeBeans();
        if (kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // Matches the warning range id. An acceptable range in the same list is skipped.
                if (currentKpiRangeBean.getKpiRangeId()
                        .equals(
                                "/HealthcarePayer/Inactive_Patient_ratio_in_DE/warning"))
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
					this.getKPIContextDefinitionExecutionInformation(),
					"Delaware Inactive Patients",
					"Inactive_Patient_ratio_in_DE");
			// Range descriptor names "warning", so failures here are reported against that range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);
			// Missing warning range stops execution, just as a missing acceptable range does.
			throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        // Use the KPI Range definition bean to get the KPI range value.
                
        BigDecimal value = null;
        // Start bound of the warning range.
        value = kpiRangeBean.getStartValue();
        if (value != null)
        {
        	// Trace if finer is turned on
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
				"KPI Value received from KPI Bean=" + value);
			
            XsDecimal val = new XsDecimal(value);
            ret = val;
        }
        else
        {
			// Log exception that we received a null range value 

			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Delaware Inactive Patients",
					"Inactive_Patient_ratio_in_DE");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Null warning start is reported and, unless the handler throws, comes back as null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);


        }
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
			"Exit:" + ret);
        return ret;
    }
// BLOCK END: DYNAMIC_METHOD_BODY

    public XsDecimal getK_Inactive_Patient_Ratio_In_DE_KR_Warning_98_ES_EndValue_49 () throws OMRuntimeException 
// BLOCK: DYNAMIC_METHOD_BODY
    {
		// Counterpart of the warning start getter that reads the end bound.
		String METHOD = "getK_Inactive_Patient_Ratio_In_DE_KR_Warning_98_ES_EndValue_49()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	//Get the kpi value and Range.allows for multiple calls to API's without setting object
        // variables to null.
                
        if (K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh)
        {
            refreshK_Inactive_Patient_Ratio_In_DE();
            K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_DEKpiBean
                .getKpiRangeBeans();
        if (kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // Same warning id as the start getter. The first matching range supplies both
                // bounds.
                if (currentKpiRangeBean.getKpiRangeId()
                        .equals(
                                "/HealthcarePayer/Inactive_Patient_ratio_in_DE/warning"))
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
					this.getKPIContextDefinitionExecutionInformation(),
					"Delaware Inactive Patients",
					"Inactive_Patient_ratio_in_DE");
			// Same descriptor as the warning start getter.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        // Use the KPI Range definition bean to get the KPI range value.
                
        BigDecimal value = null;
        // End bound of the warning range. For a warning range running from 0.25 to 0.40, this
        // returns 0.40.
        value = kpiRangeBean.getEndValue();
        if (value != null)
        {
        	// Trace if finer is turned on
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
				"KPI Value received from KPI Bean=" + value);
			
            XsDecimal val = new XsDecimal(value);
            ret = val;
        }
        else
        {
			// Log exception that we received a null range value 

			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Delaware Inactive Patients",
					"Inactive_Patient_ratio_in_DE");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Null warning end is reported through the same handler call as a null start bound.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);


        }
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
			"Exit:" + ret);
        // Returns the wrapped value or null.
        return ret;
    }
// BLOCK END: DYNAMIC_METHOD_BODY

    public XsDecimal getK_Inactive_Patient_Ratio_In_DE_KR_Attention_100_KS_StartValue_50 () throws OMRuntimeException 
// BLOCK: DYNAMIC_METHOD_BODY
    {
		// Reads the start bound of the attention range, using the shared cached bean.
		String METHOD = "getK_Inactive_Patient_Ratio_In_DE_KR_Attention_100_KS_StartValue_50()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	//Get the kpi value and Range.allows for multiple calls to API's without setting object
        // variables to null.
                
        if (K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh)
        {
            // The same single refresh serves this getter and the acceptable and warning getters.
            refreshK_Inactive_Patient_Ratio_In_DE();
            K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_DEKpiBean
                .getKpiRangeBeans();
        if (kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // Matches the attention range id exactly. Any other range in the list is passed
                // over.
                if (currentKpiRangeBean.getKpiRangeId()
                        .equals(
                                "/HealthcarePayer/Inactive_Patient_ratio_in_DE/attention"))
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
					this.getKPIContextDefinitionExecutionInformation(),
					"Delaware Inactive Patients",
					"Inactive_Patient_ratio_in_DE");
			// Range descriptor names "attention" for the handler report.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);
			// Missing attention range ends execution through the wrapped exception.
			throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        // Use the KPI Range definition bean to get the KPI range value.
                
        BigDecimal value = null;
        // Start bound of the attention range. For example, a stored 0.40 is returned as an
        // XsDecimal holding 0.40.
        value = kpiRangeBean.getStartValue();
        if (value != null)
        {
        	// Trace if finer is turned on
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
				"KPI Value received from KPI Bean=" + value);
			
            XsDecimal val = new XsDecimal(value);
            ret = val;
        }
        else
        {
			// Log exception that we received a null range value 

			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Delaware Inactive Patients",
					"Inactive_Patient_ratio_in_DE");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Null attention start is reported and, unless the handler throws, null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);


        }
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
			"Exit:" + ret);
        // Returns the attention start bound, or null after the null-bound path.
        return ret;
    }
// BLOCK END: DYNAMIC_METHOD_BODY

}
