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
 * Serves the value, target and range bounds of two KPIs for this context. Each KPI bean is fetched
 * lazily through kpiAccess on first use, then reused by every getter of that KPI in this instance.
 * The flag checks and resets are not synchronized.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context{

    private final String CLASSNAME = getClass().getName();
    /**
     * LOGGER_NAME ends with a colon and is used as the source class in entry and exit traces and
     * in handler calls. Value traces use CLASSNAME instead.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * The logger is static and shared by all instances, and it uses the runtimeMessages resource
     * bundle. It is passed to every MCExceptionHandler call along with LOGGER_NAME, so failures
     * are logged under this class's model-specific name.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    //KpiAccess used to refresh the KpiBeans
    protected KpiAccess kpiAccess = null;
    //Variables to hold KpiBeans for KPI: Inactive_Patient_ratio_in_OH
    private KpiBean K_Inactive_Patient_Ratio_In_OHKpiBean = null;
    //Flag to indicate whether K_Inactive_Patient_Ratio_In_OH's KpiBean needs to be refreshed
    // This flag is set to true as KpiBean's refresh method should be invoked only the first time the KpiBean is accessed
    private Boolean K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh = true;
    //Variables to hold KpiBeans for KPI: Inactive_Patient_ratio_in_OK
    private KpiBean K_Inactive_Patient_Ratio_In_OKKpiBean = null;
    //Flag to indicate whether K_Inactive_Patient_Ratio_In_OK's KpiBean needs to be refreshed
    // This flag is set to true as KpiBean's refresh method should be invoked only the first time the KpiBean is accessed
    private Boolean K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh = true;

    /**
     * This method returns the KPI Range End Value for KPI Range Warning of KPI Inactive_Patient_ratio_in_OH
     * @return The requested KPI Range End Value
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_OH_KR_Warning_74_ES_EndValue_37() throws OMRuntimeException{

        String METHOD = "getK_Inactive_Patient_Ratio_In_OH_KR_Warning_74_ES_EndValue_37()";
        // The isLoggable guards keep the string concatenation in the trace messages, such as
        // "Exit:"+ret, from running when the level is disabled.
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OH_KR_Warning_74_ES_EndValue_37()", "Entry");

        //Get the KpiBean for KPI: Inactive_Patient_ratio_in_OH from the KpiAccess instance
        //The KpiBean will be refreshed only once...the first time something tries to access a KpiBean
        if (K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh) {
                // All three OH getters share this flag and the OH bean. Whichever of them runs
                // first performs the one refresh, and the others read the cached bean.
                refreshK_Inactive_Patient_Ratio_In_OH();
                // The flag is cleared only after the refresh returns normally. If the refresh
                // throws StopFurtherExecutionException, the flag stays true, so the next getter on
                // this instance tries the refresh again instead of reading a bean that was never
                // loaded.
                K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh = false;
        }

        //Get list of KpiRangeBeans from the KpiBean
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_OHKpiBean.getKpiRangeBeans();
        // kpiRangeBean stays null unless the loop finds the id, and that null is what triggers the
        // stop exception below.
        KpiRangeBean kpiRangeBean = null;
        //Iterate over the collection of KpiRange beans to locate the required KPI Range by its ID
        KpiRangeBean currentKpiRangeBean;
        if ( kpiRangeBeans != null ) {
                for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
	                currentKpiRangeBean = (KpiRangeBean) iterator.next();
	                // The range id must match exactly, case included, and the loop stops at the
	                // first hit, so a later duplicate id is never used. A null list and a list
	                // without this id both lead to the stop exception below.
	                if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_OH/warning")) {
	                        kpiRangeBean = currentKpiRangeBean;
	                        break;
	                }
                }
        }

        //If the KpiRangeBean was not located throw a stop further execution exception
        if ( kpiRangeBean == null ) {
                // Range-level failure info wraps the KPI-level info and adds the range id and
                // range name, here both "warning". The null-value path further down reports only
                // KPI-level info.
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ohio Inactive Patients","Inactive_Patient_ratio_in_OH");
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger,LOGGER_NAME);
                // The handler runs before the throw, so the missing range is reported even though
                // the stop exception ends this evaluation.
                throw new StopFurtherExecutionException(e);
        }

        // ret is set only when the bean supplies a non-null bound. Otherwise it stays null through
        // the exit trace and the return.
        XsDecimal ret = null;
        //Fetch KPI Value from KpiRangeBean
        BigDecimal value = null;
        value = kpiRangeBean.getEndValue();
        if (value!=null) {
            if(logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_OH_KR_Warning_74_ES_EndValue_37()", "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        }
        else {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ohio Inactive Patients","Inactive_Patient_ratio_in_OH");
                KpiAccessException e = new KpiAccessException("KPI range value was null");
                // This branch does not throw. Unless the handler throws, the method logs its exit
                // and returns null, so callers can receive a null XsDecimal for a range whose
                // bound is unset.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger,LOGGER_NAME);
        }

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OH_KR_Warning_74_ES_EndValue_37()","Exit:"+ret);
        return ret;
    }

    /**
     * This method returns the KPI Range Start Value for KPI Range Attention of KPI Inactive_Patient_ratio_in_OH
     * @return The requested KPI Range Start Value
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_OH_KR_Attention_76_KS_StartValue_38() throws OMRuntimeException{

        String METHOD = "getK_Inactive_Patient_Ratio_In_OH_KR_Attention_76_KS_StartValue_38()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OH_KR_Attention_76_KS_StartValue_38()", "Entry");

        //Get the KpiBean for KPI: Inactive_Patient_ratio_in_OH from the KpiAccess instance
        //The KpiBean will be refreshed only once...the first time something tries to access a KpiBean
        if (K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh) {
                refreshK_Inactive_Patient_Ratio_In_OH();
                K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh = false;
        }

        //Get list of KpiRangeBeans from the KpiBean
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_OHKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        //Iterate over the collection of KpiRange beans to locate the required KPI Range by its ID
        KpiRangeBean currentKpiRangeBean;
        if ( kpiRangeBeans != null ) {
                for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
	                currentKpiRangeBean = (KpiRangeBean) iterator.next();
	                // The Attention start and end getters look up the same "attention" range id.
	                // They differ only in whether they read getStartValue or getEndValue.
	                if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_OH/attention")) {
	                        kpiRangeBean = currentKpiRangeBean;
	                        break;
	                }
                }
        }

        //If the KpiRangeBean was not located throw a stop further execution exception
        if ( kpiRangeBean == null ) {
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ohio Inactive Patients","Inactive_Patient_ratio_in_OH");
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger,LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        //Fetch KPI Value from KpiRangeBean
        BigDecimal value = null;
        value = kpiRangeBean.getStartValue();
        if (value!=null) {
            if(logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_OH_KR_Attention_76_KS_StartValue_38()", "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        }
        else {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ohio Inactive Patients","Inactive_Patient_ratio_in_OH");
                KpiAccessException e = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger,LOGGER_NAME);
        }

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OH_KR_Attention_76_KS_StartValue_38()","Exit:"+ret);
        return ret;
    }

    /**
     * This method returns the KPI Range End Value for KPI Range Attention of KPI Inactive_Patient_ratio_in_OH
     * @return The requested KPI Range End Value
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_OH_KR_Attention_76_ES_EndValue_38() throws OMRuntimeException{

        String METHOD = "getK_Inactive_Patient_Ratio_In_OH_KR_Attention_76_ES_EndValue_38()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OH_KR_Attention_76_ES_EndValue_38()", "Entry");

        //Get the KpiBean for KPI: Inactive_Patient_ratio_in_OH from the KpiAccess instance
        //The KpiBean will be refreshed only once...the first time something tries to access a KpiBean
        if (K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh) {
                refreshK_Inactive_Patient_Ratio_In_OH();
                K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh = false;
        }

        //Get list of KpiRangeBeans from the KpiBean
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_OHKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        //Iterate over the collection of KpiRange beans to locate the required KPI Range by its ID
        KpiRangeBean currentKpiRangeBean;
        if ( kpiRangeBeans != null ) {
                for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
	                currentKpiRangeBean = (KpiRangeBean) iterator.next();
	                // Same id as the Attention start getter, so both bounds come from one
	                // KpiRangeBean of the cached OH bean.
	                if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_OH/attention")) {
	                        kpiRangeBean = currentKpiRangeBean;
	                        break;
	                }
                }
        }

        //If the KpiRangeBean was not located throw a stop further execution exception
        if ( kpiRangeBean == null ) {
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ohio Inactive Patients","Inactive_Patient_ratio_in_OH");
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger,LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        //Fetch KPI Value from KpiRangeBean
        BigDecimal value = null;
        value = kpiRangeBean.getEndValue();
        if (value!=null) {
            if(logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_OH_KR_Attention_76_ES_EndValue_38()", "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        }
        else {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ohio Inactive Patients","Inactive_Patient_ratio_in_OH");
                KpiAccessException e = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger,LOGGER_NAME);
        }

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OH_KR_Attention_76_ES_EndValue_38()","Exit:"+ret);
        return ret;
    }

    /**
     * This method helps in refreshing KpiBean for KPI Inactive_Patient_ratio_in_OK.
     *
     */
    public void refreshK_Inactive_Patient_Ratio_In_OK() throws OMRuntimeException{

        String METHOD = "refreshK_Inactive_Patient_Ratio_In_OK() ";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Inactive_Patient_Ratio_In_OK() ", "Entry");

        //KpiBean refresh throws KpiAccessException
        try {
                // The current bean is passed in and the returned bean replaces it. On the first
                // call the field is still null. A KpiAccessException from the service is reported
                // through the handler and rethrown as StopFurtherExecutionException, so callers
                // see the stop exception rather than the service's own exception type.
                K_Inactive_Patient_Ratio_In_OKKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_OKKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
                // The same KPI identity is built again in the null-bean branch below, so a service
                // exception and a null result are reported the same way.
                KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oklahoma Inactive Patients","Inactive_Patient_ratio_in_OK");
                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger,LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
        }

        // A refresh that returns null without throwing is handled like a failed refresh. So once
        // the OK flag is cleared, the OK bean field is non-null, and the getters below dereference
        // it without checking.
        if ( K_Inactive_Patient_Ratio_In_OKKpiBean == null ) {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oklahoma Inactive Patients","Inactive_Patient_ratio_in_OK");
                KpiAccessException e = new KpiAccessException("KPI Bean was null");
                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger,LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
        }
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Inactive_Patient_Ratio_In_OK() ", "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_OK");

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Inactive_Patient_Ratio_In_OK() ", "Exit");
    }

    /**
     * This method returns the value for KPI Inactive_Patient_ratio_in_OK.
     * @return The requested value for Inactive_Patient_ratio_in_OK
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_OK() throws OMRuntimeException{

        String METHOD = "getK_Inactive_Patient_Ratio_In_OK()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OK()", "Entry");

        //Get the KpiBean for KPI: Inactive_Patient_ratio_in_OK from the KpiAccess instance
        //The KpiBean will be refreshed only once...the first time something tries to access a KpiBean
        if (K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh) {
                // The value, target and Acceptable range getters of the OK KPI share this flag.
                // One successful refresh serves all three for the life of this instance.
                refreshK_Inactive_Patient_Ratio_In_OK();
                K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        //Fetch KPI Value from KpiBean
        BigDecimal value = null;
        value = K_Inactive_Patient_Ratio_In_OKKpiBean.getKpiValue();
        if (value!=null) {
            if(logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_OK()", "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        }
        else {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oklahoma Inactive Patients","Inactive_Patient_ratio_in_OK");
                KpiAccessException e = new KpiAccessException("KPI value was null");
                // A missing KPI value goes to its own handler, separate from the missing target
                // and missing range bound handlers. Like those, it does not throw here, so null
                // can be returned.
                MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger,LOGGER_NAME);
        }

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OK()","Exit:"+ret);
        return ret;
    }

    /**
     * This method returns the KPI Target Value for KPI Inactive_Patient_ratio_in_OK
     * @return The requested KPI Target Value
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_OK_Target_13() throws OMRuntimeException{

        String METHOD = "getK_Inactive_Patient_Ratio_In_OK_Target_13()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OK_Target_13()", "Entry");

        //Get the KpiBean for KPI: Inactive_Patient_ratio_in_OK from the KpiAccess instance
        //The KpiBean will be refreshed only once...the first time something tries to access a KpiBean
        if (K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh) {
                refreshK_Inactive_Patient_Ratio_In_OK();
                K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        //Fetch KPI Value from KpiBean
        BigDecimal value = null;
        value = K_Inactive_Patient_Ratio_In_OKKpiBean.getTarget();
        if (value!=null) {
            if(logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_OK_Target_13()", "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        }
        else {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oklahoma Inactive Patients","Inactive_Patient_ratio_in_OK");
                KpiAccessException e = new KpiAccessException("KPI target value was null");
                // A null target is reported through the target-specific handler. As with the
                // value, the method then returns null unless that handler throws.
                MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger,LOGGER_NAME);
        }

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OK_Target_13()","Exit:"+ret);
        return ret;
    }

    /**
     * This method returns the KPI Range Start Value for KPI Range Acceptable of KPI Inactive_Patient_ratio_in_OK
     * @return The requested KPI Range Start Value
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_OK_KR_Acceptable_78_KS_StartValue_39() throws OMRuntimeException{

        String METHOD = "getK_Inactive_Patient_Ratio_In_OK_KR_Acceptable_78_KS_StartValue_39()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OK_KR_Acceptable_78_KS_StartValue_39()", "Entry");

        //Get the KpiBean for KPI: Inactive_Patient_ratio_in_OK from the KpiAccess instance
        //The KpiBean will be refreshed only once...the first time something tries to access a KpiBean
        if (K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh) {
                refreshK_Inactive_Patient_Ratio_In_OK();
                K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh = false;
        }

        //Get list of KpiRangeBeans from the KpiBean
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_OKKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        //Iterate over the collection of KpiRange beans to locate the required KPI Range by its ID
        KpiRangeBean currentKpiRangeBean;
        if ( kpiRangeBeans != null ) {
                for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
	                currentKpiRangeBean = (KpiRangeBean) iterator.next();
	                // Only the "acceptable" range of the OK KPI is read here, and only its start
	                // bound.
	                if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_OK/acceptable")) {
	                        kpiRangeBean = currentKpiRangeBean;
	                        break;
	                }
                }
        }

        //If the KpiRangeBean was not located throw a stop further execution exception
        if ( kpiRangeBean == null ) {
                // The KPI display name "Oklahoma Inactive Patients" and the id
                // "Inactive_Patient_ratio_in_OK" must match the ones used in the refresh and value
                // paths, so that every failure for this KPI is reported under the same identity.
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oklahoma Inactive Patients","Inactive_Patient_ratio_in_OK");
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger,LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        //Fetch KPI Value from KpiRangeBean
        BigDecimal value = null;
        value = kpiRangeBean.getStartValue();
        if (value!=null) {
            if(logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_OK_KR_Acceptable_78_KS_StartValue_39()", "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        }
        else {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oklahoma Inactive Patients","Inactive_Patient_ratio_in_OK");
                KpiAccessException e = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger,LOGGER_NAME);
        }

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OK_KR_Acceptable_78_KS_StartValue_39()","Exit:"+ret);
        return ret;
    }

}
