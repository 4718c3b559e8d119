package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * Per-event KPI context for two KPIs, "Total Reject Requests in MO" and "Total Reject Requests in
 * MT". Each KPI keeps one cached KpiBean and a NeedsRefresh flag. The first getter that runs
 * refreshes the bean through kpiAccess. Later getters reuse the cached bean until something sets
 * the flag back to true.
 */
public class BeanRejectRequest_KPI_Context
    extends BaseBeanRejectRequest_KPI_Context
    implements RejectRequest_KPI_Context
{
    /**
     * This resolves to the runtime class, so a subclass logs FINER messages under its own name.
     * Entry and exit messages use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * The trailing colon is part of the source-class string passed to logp for entry and exit
     * messages.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * The logger is bound to the runtimeMessages resource bundle. Message keys logged through it
     * are looked up there.
     */
    private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger(
        "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
        "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * This must be assigned before any getter runs. Both refresh paths call through kpiAccess with
     * no null check.
     */
    protected KpiAccess kpiAccess = null;

    //Members for KPI "Total Reject Requests in MO" (/HealthcarePayer/Total_No._of_Reject_Request_in_MO)
    private KpiBean K_Total_No_Of_Reject_Request_In_MOKpiBean = null;
    /**
     * Starts as true so the first getter on this context always refreshes before it reads the
     * bean, which is still null at that point.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh = true;

    //Members for KPI "Total Reject Requests in MT" (/HealthcarePayer/Total_No._of_Reject_Request_in_MT)
    private KpiBean K_Total_No_Of_Reject_Request_In_MTKpiBean = null;
    /**
     * Same rule as the MO flag. The MT getters depend on it because
     * K_Total_No_Of_Reject_Request_In_MTKpiBean is null until
     * refreshK_Total_No_Of_Reject_Request_In_MT has run once.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh = true;


     /**
     * This method is a getter of the  range info "warning" of KPI "Total Reject Requests in MO"
     *(/HealthcarePayer/Total_No._of_Reject_Request_in_MO)
	 * 
	 * Notes: This range has an end point value.
	 *        In this case, we return the high value for the range.
     * 
     * This method is responsible to get the  KPI info from KPI access. 
     * 
     * @return  value - end point value of range info  
     * @throws  com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
     */  
    public  XsDecimal getK_Total_No_Of_Reject_Request_In_MO_KR_Warning_1786_ES_EndValue_893() throws OMRuntimeException {
        final String METHOD =
            "getK_Total_No_Of_Reject_Request_In_MO_KR_Warning_1786_ES_EndValue_893()";

	    if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Entry");
        }

        //call refresh of Entity Bean Context if required
        if (K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_MO();
            // The flag is cleared only after refresh returns. If refresh throws, the flag stays
            // true and the next getter tries the refresh again instead of reading a stale or null
            // bean.
            K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh = false; // This is flag indicates caching of the value for current event processing context
        }

        //Get the KPI Range Beans 
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MOKpiBean.getKpiRangeBeans();
        
        //get the current KPI Range bean if required
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (Iterator iterator = kpiRangeBeans.
                iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean =
                    (KpiRangeBean) iterator.next();
                // Matching is an exact, case-sensitive string compare on the full range id, and
                // the first match wins. A null range list is treated the same as a list with no
                // matching id.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MO/warning")) {
                    kpiRangeBean=currentKpiRangeBean;
                    break;
                }
            }
        }
        // A missing range bean is fatal for this event. The handler is told first, then
        // StopFurtherExecutionException stops further processing. This differs from a null range
        // value below, which only goes to the handler.
        if (kpiRangeBean == null) {
        	// Exception handling if the KPI Range bean has not been found
            final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MO", "Total_No._of_Reject_Request_in_MO");
            // The range's name and identifier are both given as "warning", matching the last
            // segment of the range id searched above.
            final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning",	"warning");
            final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
            // Wrapping e keeps the KpiAccessException as the cause, so the reason the event
            // stopped can be found in the stop exception.
            throw new StopFurtherExecutionException(e);
        }

		// Get range value end point
        XsDecimal ret = null;
        BigDecimal value = null;
        value = kpiRangeBean.getEndValue();
       /*
        * Check if KPI Bean has a value, if not then the exception handler is called and null is returned
        */
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }

            // XsDecimal is built straight from the BigDecimal the bean returns. No scale or
            // rounding change is applied here.
            ret = new XsDecimal(value);
        } else {
            // Exception handling if KPI range value is null
            final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MO", "Total_No._of_Reject_Request_in_MO");
            final KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Unlike the missing-range case, nothing is thrown here after the handler returns. If
            // the handler returns normally, ret is still null and the method returns null to its
            // caller.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
        }

        // The exit log prints ret as it is, so a null range value appears as "Exit:null".
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Exit" + ":" + ret);
        }
        return ret;
    }
     /**
     * This method is a getter of the  range info "attention" of KPI "Total Reject Requests in MO"
     *(/HealthcarePayer/Total_No._of_Reject_Request_in_MO)
	 * 
	 * Notes: This range has a start point value.
	 *        In this case, we return the low value for the range.
     * 
     * This method is responsible to get the  KPI info from KPI access. 
     * 
     * @return  value - start point value of range info  
     * @throws  com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
     */
    public  XsDecimal getK_Total_No_Of_Reject_Request_In_MO_KR_Attention_1788_KS_StartValue_894() throws OMRuntimeException {
        final String METHOD =
            "getK_Total_No_Of_Reject_Request_In_MO_KR_Attention_1788_KS_StartValue_894()";

	    if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Entry");
        }

        //call refresh of Entity Bean Context if required
        if (K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_MO();
            K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh = false; // This is flag indicates caching of the value for current event processing context
        }

        //Get the KPI Range Beans
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MOKpiBean.getKpiRangeBeans();
        
        //get the current KPI Range bean if required
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (Iterator iterator = kpiRangeBeans.
                iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean =
                    (KpiRangeBean) iterator.next();
                // This is the same range id as the attention end-value getter. The two methods
                // read the same KpiRangeBean and differ only in calling getStartValue() versus
                // getEndValue().
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MO/attention")) {
                    kpiRangeBean=currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
        	// Exception handling if the KPI Range bean has not been found
            final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MO", "Total_No._of_Reject_Request_in_MO");
            final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
            // Same stop-on-missing-range rule as the other range getters. Any later logic for this
            // event does not run.
            throw new StopFurtherExecutionException(e);
        }

		// Get range value start point
        XsDecimal ret = null;
        BigDecimal value = null;
        value = kpiRangeBean.getStartValue();
        /*
        * Check if KPI Bean has a value, if not then the exception handler is called and null is returned
        */
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }

            ret = new XsDecimal(value);
        } else {
            // Exception handling if KPI range value is null
            final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MO", "Total_No._of_Reject_Request_in_MO");
            final KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Exit" + ":" + ret);
        }
        return ret;
    }
     /**
     * This method is a getter of the  range info "attention" of KPI "Total Reject Requests in MO"
     *(/HealthcarePayer/Total_No._of_Reject_Request_in_MO)
	 * 
	 * Notes: This range has an end point value.
	 *        In this case, we return the high value for the range.
     * 
     * This method is responsible to get the  KPI info from KPI access. 
     * 
     * @return  value - end point value of range info  
     * @throws  com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
     */
    public  XsDecimal getK_Total_No_Of_Reject_Request_In_MO_KR_Attention_1788_ES_EndValue_894() throws OMRuntimeException {
        final String METHOD =
            "getK_Total_No_Of_Reject_Request_In_MO_KR_Attention_1788_ES_EndValue_894()";

	    if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Entry");
        }

        //call refresh of Entity Bean Context if required
        if (K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_MO();
            K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh = false; // This is flag indicates caching of the value for current event processing context
        }

        //Get the KPI Range Beans
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MOKpiBean.getKpiRangeBeans();
        
        //get the current KPI Range bean if required
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (Iterator iterator = kpiRangeBeans.
                iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean =
                    (KpiRangeBean) iterator.next();
                // This is the same "attention" range as the start-value getter, but the end point
                // is read here.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MO/attention")) {
                    kpiRangeBean=currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
        	// Exception handling if the KPI Range bean has not been found
            final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MO", "Total_No._of_Reject_Request_in_MO");
            final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
            // This is thrown after the handler has seen e, so handling happens exactly once before
            // the event stops.
            throw new StopFurtherExecutionException(e);
        }

		// Get the range value end point
        XsDecimal ret = null;
        BigDecimal value = null;
        value = kpiRangeBean.getEndValue();
        /*
        * Check if KPI Bean has a value, if not then the exception handler is called and null is returned
        */
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }

            ret = new XsDecimal(value);
        } else {
            // Exception handling if KPI range value is null
            final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MO", "Total_No._of_Reject_Request_in_MO");
            final KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Exit" + ":" + ret);
        }
        return ret;
    }

     /**
     * This method refreshes the KPI bean of KPI "Total Reject Requests in MT"
     *(/HealthcarePayer/Total_No._of_Reject_Request_in_MT)
     * 
     * This method is responsible to get the  KPI info from KPI access. 
     * 
     * @throws  com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
     */
    public  void refreshK_Total_No_Of_Reject_Request_In_MT() throws OMRuntimeException {
        // The trailing space is part of the method label written to the log.
        final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_MT() ";
       
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Entry");
        }
        try {
	        // The current bean is passed in, and it is null on the first call. Whatever comes back
	        // replaces the cached field, so a null result must be caught by the check below before
	        // any getter dereferences it.
	        K_Total_No_Of_Reject_Request_In_MTKpiBean =
	            kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_MTKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiaccess) {
            
            // Exception handling if KPI Access's refresh call yields an exception
            final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MT", "Total_No._of_Reject_Request_in_MT");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(), kpiaccess, execInfo,
                null, getCurrentEvent(), logger,LOGGER_NAME);
            // The catch takes the spi KpiAccessException, a different class from the imported
            // server.common KpiAccessException used elsewhere here. Do not merge the two by
            // editing the imports. After the handler is notified, execution of this event stops.
            throw new StopFurtherExecutionException(kpiaccess);
        }
        
        // This guarantees that when refresh returns normally,
        // K_Total_No_Of_Reject_Request_In_MTKpiBean is not null. The MT getters call
        // getKpiValue(), getTarget() and getKpiRangeBeans() on it without checking.
        if (K_Total_No_Of_Reject_Request_In_MTKpiBean == null) { // Exception handling if KPI bean is null
            final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MT", "Total_No._of_Reject_Request_in_MT");
            final KpiAccessException ke = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(), ke, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);
            // The stop exception carries the locally created exception, because no underlying
            // failure exists for a null bean.
            throw new StopFurtherExecutionException(ke);
        } else { // Logging of the KPI bean if required
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                            "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_MT");
            }
        }
       
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Exit");
        }
    }

     /**
     * This method is a getter of KPI "Total Reject Requests in MT": Value
     *(/HealthcarePayer/Total_No._of_Reject_Request_in_MT)
     * 
     * This method is responsible to get the  KPI info from KPI access. 
     * 
     * @return  value - getter of Value
     * @throws  com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
     */  
    public  XsDecimal getK_Total_No_Of_Reject_Request_In_MT() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_MT()";

	    if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Entry");
        }

        //call refresh of Entity Bean Context if required
        if (K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_MT();
            // Cleared only after a successful refresh. A failed refresh throws out of this method,
            // so the flag stays true.
            K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh = false; // This is flag indicates caching of the value for current event processing context
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // This reads the KPI's current value, not its target or range bounds. The Target getter
        // below uses getTarget() on the same cached bean.
        value = K_Total_No_Of_Reject_Request_In_MTKpiBean.getKpiValue();
       /*
        * Check if KPI Bean has a value, if not then the exception handler is called and null is returned
        */
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }

            ret = new XsDecimal(value);
        } else {
            // Exception handling if KPI value is null
            final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MT", "Total_No._of_Reject_Request_in_MT");
            final KpiAccessException e = new KpiAccessException("KPI value was null");
            // A null KPI value goes to handleKpiValueNullThrowable, while a null target goes to
            // handleKpiTargetValueNullThrowable. Keep each null case paired with its own handler
            // when adding getters.
            MCExceptionHandler.handleKpiValueNullThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Exit" + ":" + ret);
        }
        return ret;
    }
     /**
     * This method is a getter of KPI "Total Reject Requests in MT": Target
     *(/HealthcarePayer/Total_No._of_Reject_Request_in_MT)
     * 
     * This method is responsible to get the  KPI info from KPI access. 
     * 
     * @return  value - getter of Target
     * @throws  com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
     */
    public  XsDecimal getK_Total_No_Of_Reject_Request_In_MT_Target_301() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_MT_Target_301()";

	    if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Entry");
        }

        //call refresh of Entity Bean Context if required
        if (K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh) {
            // This shares the refresh flag with the Value and range getters, so whichever MT
            // getter runs first pays for the single refresh.
            refreshK_Total_No_Of_Reject_Request_In_MT();
            K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh = false; // This is flag indicates caching of the value for current event processing context
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        value = K_Total_No_Of_Reject_Request_In_MTKpiBean.getTarget();
       /*
        * Check if KPI Bean has a value, if not then the exception handler is called and null is returned
        */
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }

            ret = new XsDecimal(value);
        } else {
            // Exception handling if KPI target value is null
            final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MT", "Total_No._of_Reject_Request_in_MT");
            final KpiAccessException e = new KpiAccessException("KPI target value was null");
            // Nothing is thrown here, so if the handler returns, the caller gets null for the
            // target.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Exit" + ":" + ret);
        }
        return ret;
    }
     /**
     * This method is a getter of the  range info "acceptable" of KPI "Total Reject Requests in MT"
     *(/HealthcarePayer/Total_No._of_Reject_Request_in_MT)
	 * 
	 * Notes: This range has a start point value.
	 *        In this case, we return the low value for the range.
     * 
     * This method is responsible to get the  KPI info from KPI access. 
     * 
     * @return  value - start point value of range info  
     * @throws  com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
     */ 
    public  XsDecimal getK_Total_No_Of_Reject_Request_In_MT_KR_Acceptable_1790_KS_StartValue_895() throws OMRuntimeException {
        final String METHOD =
            "getK_Total_No_Of_Reject_Request_In_MT_KR_Acceptable_1790_KS_StartValue_895()";

	    if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Entry");
        }

        //call refresh of Entity Bean Context if required
        if (K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh) {
            // If this is the first MT getter called for the event, it performs the refresh here.
            // Otherwise it reads the bean already cached.
            refreshK_Total_No_Of_Reject_Request_In_MT();
            K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh = false; // This is flag indicates caching of the value for current event processing context
        }

        //Get the KPI Range Beans 
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MTKpiBean.getKpiRangeBeans();
        
        //get the current KPI Range bean if required
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (Iterator iterator = kpiRangeBeans.
                iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean =
                    (KpiRangeBean) iterator.next();
                // This is the only range of the MT KPI read in this class. A range id that is
                // renamed in the model but not here ends up in the StopFurtherExecutionException
                // path.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MT/acceptable")) {
                    kpiRangeBean=currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
        	// Exception handling if the KPI Range bean has not been found
            final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MT", "Total_No._of_Reject_Request_in_MT");
            final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
            // Missing range beans always end processing of the current event. Callers never see a
            // null return for this case.
            throw new StopFurtherExecutionException(e);
        }

		// Get the range value start point
        XsDecimal ret = null;
        BigDecimal value = null;
        value = kpiRangeBean.getStartValue();
       /*
        * Check if KPI Bean has a value, if not then the exception handler is called and null is returned
        */
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }

            ret = new XsDecimal(value);
        } else {
            // Exception handling if KPI range value is null
            final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MT", "Total_No._of_Reject_Request_in_MT");
            final KpiAccessException e = new KpiAccessException("KPI range value was null");
            // The range-value null handler is notified, and the method returns null unless the
            // handler itself throws.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Exit" + ":" + ret);
        }
        return ret;
    }

}
