/*
 * Serves numbers for an accept-request KPI context from two cached KPI beans: one for the Delaware
 * inactive patient ratio and one for the District of Columbia ratio. Each getter refreshes its
 * bean through kpiAccess the first time it is read. It then pulls one number from the bean (the
 * KPI value, the target, or the start or end of a named range) and wraps it as an XsDecimal.
 * Getters of the same KPI share the bean field and its refresh flag, so whichever runs first pays
 * for the refresh and the rest reuse the result. A missing bean or range is reported to
 * MCExceptionHandler and ends the event with StopFurtherExecutionException; a null number is only
 * reported, and if the handler returns, the getter yields null.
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
     * Runtime class name, used as the source class on the FINER value messages, while entry and
     * exit traces use LOGGER_NAME. A subclass would report its own name here.
     */
    private final String CLASSNAME = getClass().getName();
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * Static, so one logger serves every instance. The second argument names the resource bundle
     * for runtime messages. The logger is also handed to MCExceptionHandler, so failure reports
     * land in the same log as the traces.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Every refresh goes through this service. It starts null, so it has to be assigned before the
     * first getter runs; otherwise the refresh call fails with a NullPointerException.
     */
    protected KpiAccess kpiAccess = null;
    /**
     * Null until the first DE refresh replaces it with whatever kpiAccess returns.
     */
    private KpiBean K_Inactive_Patient_Ratio_In_DEKpiBean = null;
    /**
     * Starts true and is cleared only after the refresh call returns normally. If the refresh
     * throws, the flag stays true and the next access tries again. It is a boxed Boolean, unboxed
     * in each if test.
     */
    private Boolean K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh = true;
    /**
     * Shared by the four DC getters below, so a single refresh serves all of them for the life of
     * this instance.
     */
    private KpiBean K_Inactive_Patient_Ratio_In_DCKpiBean = null;
    private Boolean K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh = true;

    /**
     * Returns the end value of the DE "attention" range. After the first-access refresh, the
     * bean's range list is scanned for the first range whose id equals the attention id.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_DE_KR_Attention_100_ES_EndValue_50() throws OMRuntimeException{
        final String METHOD = "getK_Inactive_Patient_Ratio_In_DE_KR_Attention_100_ES_EndValue_50()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Refresh the KPI Bean once, on its first access.
        if (K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh) {
        	refreshK_Inactive_Patient_Ratio_In_DE();
        	K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh = false;
        }
        
        // Dereferenced without a check because a refresh either stores a bean or throws before the
        // flag is cleared.
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_DEKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // A bean with no range list skips the loop and is treated exactly like a bean whose ranges
        // do not match.
        if (kpiRangeBeans != null)
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_DE/attention"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }

        // A missing range stops processing of the current event. The failure is reported with
        // range-level execution info (the KPI plus the range name), then
        // StopFurtherExecutionException is thrown, so nothing is returned. For example, a bean
        // holding only acceptable and warning ranges ends up here.
        if (kpiRangeBean==null) 
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Delaware Inactive Patients", "Inactive_Patient_ratio_in_DE");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // The range was found but its end bound may still be unset; that case is handled
        // separately below.
        value = kpiRangeBean.getEndValue();

        if(value!=null)
        {
        	// The check keeps the concatenated message from being built unless FINER is enabled.
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        	ret = new XsDecimal(value);
        }
        else 
        {
        	// endValue from the kpi range bean was null value.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Delaware Inactive Patients", "Inactive_Patient_ratio_in_DE");
            // Unlike a missing range, a null bound is reported but not thrown here. If the handler
            // returns, ret is still null and the caller receives null.
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        return ret;
    }

    /**
     * Reloads the DC bean by passing the current bean to kpiAccess.refreshKpiValueTargetRanges and
     * storing what it returns. On the first call the argument is null.
     */
    public void refreshK_Inactive_Patient_Ratio_In_DC() throws OMRuntimeException {
        final String METHOD="refreshK_Inactive_Patient_Ratio_In_DC() ";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );

				try {
	        	// The catch spells out the spi KpiAccessException because the imported
	        	// KpiAccessException is the server-side type used for the errors this class
	        	// creates itself.
	        	K_Inactive_Patient_Ratio_In_DCKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_DCKpiBean);
				} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	// An access failure is reported as a bean refresh failure and then ends the event. The
        	// calling getter never clears its refresh flag, so a later access retries.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "District of Columbia Inactive Patients", "Inactive_Patient_ratio_in_DC");                    
        	//Report a KPI bean refresh access failure
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	//Stop execution of the current event due to a fatal error
        	throw new StopFurtherExecutionException(e);
				}
        
        // A null KPI Bean is treated as an Exception which prevents further
        // execution of the KPI Context for this event.
        if (K_Inactive_Patient_Ratio_In_DCKpiBean==null) {
        	// A null result has already overwritten the field. Throwing here keeps any getter from
        	// dereferencing it, since the flag stays set and the next access refreshes again
        	// first.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "District of Columbia Inactive Patients", "Inactive_Patient_ratio_in_DC");                    
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	//Report a KPI bean refresh access failure
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	//Stop execution of the current event due to a fatal error
        	throw new StopFurtherExecutionException(e);
        }

        // Reached only with a non-null bean stored in the field.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_DC");

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Returns the DC KPI's current value, refreshing the shared DC bean first if no earlier DC
     * getter has done so.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_DC() throws OMRuntimeException{
        final String METHOD = "getK_Inactive_Patient_Ratio_In_DC()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Refresh the KPI Bean once, on its first access.
        if (K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh) {
        	refreshK_Inactive_Patient_Ratio_In_DC();
        	K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // Non-null here for the same reason as in the DE getter: the refresh either stored a bean
        // or threw.
        value = K_Inactive_Patient_Ratio_In_DCKpiBean.getKpiValue();

        if(value!=null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        	ret = new XsDecimal(value);
        }
        else 
        {
        	// kpiValue from the kpi bean was null value.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "District of Columbia Inactive Patients", "Inactive_Patient_ratio_in_DC");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // The value-null handler is distinct from the range and target handlers, so the report
            // shows which number was missing. If it returns, null is returned.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        return ret;
    }

    /**
     * Returns the DC target. It reads from the same cached bean as the value getter, so both
     * reflect one refresh.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_DC_Target_17() throws OMRuntimeException{
        final String METHOD = "getK_Inactive_Patient_Ratio_In_DC_Target_17()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Refresh the KPI Bean once, on its first access.
        if (K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh) {
        	refreshK_Inactive_Patient_Ratio_In_DC();
        	K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // The target is read straight from the bean; no range lookup is involved.
        value = K_Inactive_Patient_Ratio_In_DCKpiBean.getTarget();

        if(value!=null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        	ret = new XsDecimal(value);
        }
        else 
        {
        	// Target from the kpi bean was null value.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "District of Columbia Inactive Patients", "Inactive_Patient_ratio_in_DC");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            // The target-specific handler lets the report say which number was missing. If the
            // handler returns, this getter yields null.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        return ret;
    }

    /**
     * Returns the start bound of the DC "acceptable" range. The next getter reads the end of the
     * same range and repeats the same scan instead of sharing this one.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_DC_KR_Acceptable_102_KS_StartValue_51() throws OMRuntimeException{
        final String METHOD = "getK_Inactive_Patient_Ratio_In_DC_KR_Acceptable_102_KS_StartValue_51()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Refresh the KPI Bean once, on its first access.
        if (K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh) {
        	refreshK_Inactive_Patient_Ratio_In_DC();
        	K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh = false;
        }
        
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_DCKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_DC/acceptable"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }

        if (kpiRangeBean==null) 
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "District of Columbia Inactive Patients", "Inactive_Patient_ratio_in_DC");
            // The range is identified as "acceptable" in both name arguments, which lets the
            // report show which range was missing.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Only the start bound is taken; the end bound of this range is left to the following
        // getter.
        value = kpiRangeBean.getStartValue();

        if(value!=null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        	ret = new XsDecimal(value);
        }
        else 
        {
        	// startValue from the kpi range bean was null value.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "District of Columbia Inactive Patients", "Inactive_Patient_ratio_in_DC");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // The handler is the same range-value one used for end bounds, so the report does not
            // say which bound was null. If the handler returns, null is returned.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        return ret;
    }

    /**
     * Returns the end bound of the DC "acceptable" range. Together with the previous getter it
     * gives both limits, each found by its own scan of the refreshed bean.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_DC_KR_Acceptable_102_ES_EndValue_51() throws OMRuntimeException{
        final String METHOD = "getK_Inactive_Patient_Ratio_In_DC_KR_Acceptable_102_ES_EndValue_51()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Refresh the KPI Bean once, on its first access.
        if (K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh) {
        	refreshK_Inactive_Patient_Ratio_In_DC();
        	K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh = false;
        }
        
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_DCKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_DC/acceptable"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }

        // The same stop-the-event rule as the start-bound getter applies, so one missing
        // acceptable range fails whichever bound is asked for first.
        if (kpiRangeBean==null) 
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "District of Columbia Inactive Patients", "Inactive_Patient_ratio_in_DC");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // The end bound may be null even though the start bound was present; the check below
        // covers that case on its own.
        value = kpiRangeBean.getEndValue();

        if(value!=null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        	ret = new XsDecimal(value);
        }
        else 
        {
        	// endValue from the kpi range bean was null value.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "District of Columbia Inactive Patients", "Inactive_Patient_ratio_in_DC");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        return ret;
    }

    /**
     * Returns the start bound of the DC "warning" range, using the same refresh, scan and null
     * handling as the acceptable-range getters but matching the warning id.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_DC_KR_Warning_104_KS_StartValue_52() throws OMRuntimeException{
        final String METHOD = "getK_Inactive_Patient_Ratio_In_DC_KR_Warning_104_KS_StartValue_52()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Refresh the KPI Bean once, on its first access.
        if (K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh) {
        	refreshK_Inactive_Patient_Ratio_In_DC();
        	K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh = false;
        }
        
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_DCKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_DC/warning"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }

        if (kpiRangeBean==null) 
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "District of Columbia Inactive Patients", "Inactive_Patient_ratio_in_DC");
            // The range is named "warning" in the report, so a failure here can be told apart from
            // an acceptable-range failure on the same KPI.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
            // The throw ends the current event, so none of the remaining KPI reads for this event
            // take place.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        value = kpiRangeBean.getStartValue();

        if(value!=null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        	ret = new XsDecimal(value);
        }
        else 
        {
        	// startValue from the kpi range bean was null value.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "District of Columbia Inactive Patients", "Inactive_Patient_ratio_in_DC");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // A null warning start is reported but not thrown. If the handler returns, this getter
            // yields null while the other DC getters are unaffected.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        return ret;
    }

}
