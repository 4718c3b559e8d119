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
 * Supplies the start and end values of the CA KPI's target ranges, read from a KPI bean that is
 * refreshed at most once while the refresh flag stays false. It also refreshes the CO KPI bean on
 * request. Every failure path goes through MCExceptionHandler first. Only the null range value
 * path can return normally with null.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
	/**
	 * getClass() gives the runtime class, so a subclass logs under its own name.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Used as the source class for entry and exit tracing. It ends with a colon, unlike the logger
	 * name below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Loaded with the runtimeMessages resource bundle, so message keys logged through it are
	 * looked up there.
	 */
	private static Logger logger = Logger.getLogger(
        "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
		"com.ibm.wbimonitor.server.common.runtimeMessages");

    /*
     * Reference to the KPI Access interface
     */
    protected KpiAccess kpiAccess = null;

    // KPIs
	
	private KpiBean                      K_Total_No_Of_Reject_Request_In_CAKpiBean = null;
	/**
	 * Starts true so the first range getter triggers a refresh. No code in this class sets it back
	 * to true, so later calls reuse the cached bean. It is a boxed Boolean compared with == true,
	 * which unboxes it; a null here would throw NullPointerException.
	 */
	private Boolean			             K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh = true; 
	/**
	 * This bean has no refresh flag. It changes only when
	 * refreshK_Total_No_Of_Reject_Request_In_CO is called.
	 */
	private KpiBean                      K_Total_No_Of_Reject_Request_In_COKpiBean = null;

    // KPI Ranges

	/*
	* public XsDecimal getK_Total_No_Of_Reject_Request_In_CA_KR_Acceptable_1838_ES_EndValue_919
	* This is where we actually retrieve the KPI end value, if needed, or return it from our
	* cached copy.
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_CA_KR_Acceptable_1838_ES_EndValue_919() throws OMRuntimeException{
        String METHOD = "getK_Total_No_Of_Reject_Request_In_CA_KR_Acceptable_1838_ES_EndValue_919()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // We only refresh if we haven't done it yet this event.
        if (K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh == true) {

            // Refresh the root bean
			refreshK_Total_No_Of_Reject_Request_In_CA();
            // Set kpiBeanNeedsRefresh = false, as we no longer need to refresh this bean.
			K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh = false;
        }

        // Walk the KPI Range Bean Collection looking for one whose ID matches the ID for this KpiRangeBean.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_CAKpiBean.getKpiRangeBeans();
        // Stays null unless an ID match is found, and null drives the failure branch below.
        KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
            // Raw Iterator, so each element needs the cast below.
            Iterator i = kpiRangeBeans.iterator();
            while (i.hasNext()) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next();
                // Matches on the full range ID, and the first match wins. equals is called on the
                // bean's ID, so a range bean with a null ID would throw NullPointerException.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_CA/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;	
                }
            }
        }
        // The range may be missing because the bean has no range list or because no ID matched.
        // Both cases are reported the same way. The handler may throw; if it returns,
        // StopFurtherExecutionException is thrown, so this method never returns null for a missing
        // range.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in CA","Total_No._of_Reject_Request_in_CA");
            // The range is identified by the same name and ID, the last segment of the range ID
            // searched above.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable", "acceptable");
            KpiAccessException cause = new KpiAccessException("KPI Range Bean was null");
            
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), cause,execInfo, null, (getCurrentEvent()), logger, LOGGER_NAME);
            // If the handler returns, stop further execution here
            throw new StopFurtherExecutionException(cause);
        } else {
            XsDecimal ret = null;
            BigDecimal value = null;
            // Only the end value of the acceptable range is read in this class.
            value = kpiRangeBean.getEndValue();
            if (value != null) {
                if (logger.isLoggable(WsLevel.FINER)) {
                        // FINER messages use the runtime class name as source, while entry and
                        // exit use LOGGER_NAME, so the two kinds of message can show different
                        // source classes.
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="  + value);
                }
                // Wraps the BigDecimal from the range bean in the expression type these getters
                // return.
                ret = new XsDecimal(value);
            } else {
                // A null start or end value does not stop execution here. If the handler returns,
                // ret stays null and the method returns null, so callers must accept a null
                // XsDecimal.
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in CA","Total_No._of_Reject_Request_in_CA");
                KpiAccessException cause = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), cause, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            }

            // Return the KPI end value
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
            }
            return ret;
    
        }
	}

	/*
	* public XsDecimal getK_Total_No_Of_Reject_Request_In_CA_KR_Warning_1840_KS_StartValue_920
	* This is where we actually retrieve the KPI start value, if needed, or return it from our
	* cached copy.
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_CA_KR_Warning_1840_KS_StartValue_920() throws OMRuntimeException{
        String METHOD = "getK_Total_No_Of_Reject_Request_In_CA_KR_Warning_1840_KS_StartValue_920()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // We only refresh if we haven't done it yet this event.
        if (K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh == true) {

            // Refresh the root bean
			refreshK_Total_No_Of_Reject_Request_In_CA();
            // Set kpiBeanNeedsRefresh = false, as we no longer need to refresh this bean.
			K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh = false;
        }

        // Walk the KPI Range Bean Collection looking for one whose ID matches the ID for this KpiRangeBean.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_CAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
            Iterator i = kpiRangeBeans.iterator();
            while (i.hasNext()) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next();
                // Both warning getters search for the same range ID. This one reads its start
                // value and the other reads its end value.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_CA/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;	
                }
            }
        }
        // Same missing-range rule as the acceptable getter: handler first, then
        // StopFurtherExecutionException if the handler returns.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in CA","Total_No._of_Reject_Request_in_CA");
            // Range name and ID match the last segment of the warning range ID.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");
            KpiAccessException cause = new KpiAccessException("KPI Range Bean was null");
            
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), cause,execInfo, null, (getCurrentEvent()), logger, LOGGER_NAME);
            // If the handler returns, stop further execution here
            throw new StopFurtherExecutionException(cause);
        } else {
            XsDecimal ret = null;
            BigDecimal value = null;
            value = kpiRangeBean.getStartValue();
            if (value != null) {
                if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="  + value);
                }
                ret = new XsDecimal(value);
            } else {
                // Same as the other getters: if the handler returns, null is returned for a
                // missing start value.
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in CA","Total_No._of_Reject_Request_in_CA");
                KpiAccessException cause = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), cause, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            }

            // Return the KPI start value
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
            }
            return ret;
    
        }
	}

	/*
	* public XsDecimal getK_Total_No_Of_Reject_Request_In_CA_KR_Warning_1840_ES_EndValue_920
	* This is where we actually retrieve the KPI end value, if needed, or return it from our
	* cached copy.
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_CA_KR_Warning_1840_ES_EndValue_920() throws OMRuntimeException{
        String METHOD = "getK_Total_No_Of_Reject_Request_In_CA_KR_Warning_1840_ES_EndValue_920()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // We only refresh if we haven't done it yet this event.
        if (K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh == true) {

            // Refresh the root bean
			refreshK_Total_No_Of_Reject_Request_In_CA();
            // Set kpiBeanNeedsRefresh = false, as we no longer need to refresh this bean.
			K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh = false;
        }

        // Walk the KPI Range Bean Collection looking for one whose ID matches the ID for this KpiRangeBean.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_CAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
            Iterator i = kpiRangeBeans.iterator();
            while (i.hasNext()) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_CA/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;	
                }
            }
        }
        // Missing warning range: the handler runs, then execution stops.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in CA","Total_No._of_Reject_Request_in_CA");
            // Range name and ID match the last segment of the warning range ID.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");
            KpiAccessException cause = new KpiAccessException("KPI Range Bean was null");
            
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), cause,execInfo, null, (getCurrentEvent()), logger, LOGGER_NAME);
            // If the handler returns, stop further execution here
            throw new StopFurtherExecutionException(cause);
        } else {
            XsDecimal ret = null;
            BigDecimal value = null;
            value = kpiRangeBean.getEndValue();
            if (value != null) {
                if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="  + value);
                }
                ret = new XsDecimal(value);
            } else {
                // If the handler returns, this method returns null for a missing end value.
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in CA","Total_No._of_Reject_Request_in_CA");
                KpiAccessException cause = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), cause, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            }

            // Return the KPI end value
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
            }
            return ret;
    
        }
	}

	/*
	* public XsDecimal getK_Total_No_Of_Reject_Request_In_CA_KR_Attention_1842_KS_StartValue_921
	* This is where we actually retrieve the KPI start value, if needed, or return it from our
	* cached copy.
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_CA_KR_Attention_1842_KS_StartValue_921() throws OMRuntimeException{
        String METHOD = "getK_Total_No_Of_Reject_Request_In_CA_KR_Attention_1842_KS_StartValue_921()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // We only refresh if we haven't done it yet this event.
        if (K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh == true) {

            // Refresh the root bean
			refreshK_Total_No_Of_Reject_Request_In_CA();
            // Set kpiBeanNeedsRefresh = false, as we no longer need to refresh this bean.
			K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh = false;
        }

        // Walk the KPI Range Bean Collection looking for one whose ID matches the ID for this KpiRangeBean.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_CAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
            Iterator i = kpiRangeBeans.iterator();
            while (i.hasNext()) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next();
                // Both attention getters search for the same range ID. This one reads its start
                // value and the other reads its end value.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_CA/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;	
                }
            }
        }
        // Missing attention range: the handler runs, then execution stops.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in CA","Total_No._of_Reject_Request_in_CA");
            // Range name and ID match the last segment of the attention range ID.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention", "attention");
            KpiAccessException cause = new KpiAccessException("KPI Range Bean was null");
            
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), cause,execInfo, null, (getCurrentEvent()), logger, LOGGER_NAME);
            // If the handler returns, stop further execution here
            throw new StopFurtherExecutionException(cause);
        } else {
            XsDecimal ret = null;
            BigDecimal value = null;
            value = kpiRangeBean.getStartValue();
            if (value != null) {
                if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="  + value);
                }
                ret = new XsDecimal(value);
            } else {
                // If the handler returns, null is returned for a missing start value.
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in CA","Total_No._of_Reject_Request_in_CA");
                KpiAccessException cause = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), cause, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            }

            // Return the KPI start value
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
            }
            return ret;
    
        }
	}

	/*
	* public XsDecimal getK_Total_No_Of_Reject_Request_In_CA_KR_Attention_1842_ES_EndValue_921
	* This is where we actually retrieve the KPI end value, if needed, or return it from our
	* cached copy.
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_CA_KR_Attention_1842_ES_EndValue_921() throws OMRuntimeException{
        String METHOD = "getK_Total_No_Of_Reject_Request_In_CA_KR_Attention_1842_ES_EndValue_921()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // We only refresh if we haven't done it yet this event.
        if (K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh == true) {

            // Refresh the root bean
			refreshK_Total_No_Of_Reject_Request_In_CA();
            // Set kpiBeanNeedsRefresh = false, as we no longer need to refresh this bean.
			K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh = false;
        }

        // Walk the KPI Range Bean Collection looking for one whose ID matches the ID for this KpiRangeBean.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_CAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
            Iterator i = kpiRangeBeans.iterator();
            while (i.hasNext()) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_CA/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;	
                }
            }
        }
        // Missing attention range: the handler runs, then execution stops.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in CA","Total_No._of_Reject_Request_in_CA");
            // Range name and ID match the last segment of the attention range ID.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention", "attention");
            KpiAccessException cause = new KpiAccessException("KPI Range Bean was null");
            
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), cause,execInfo, null, (getCurrentEvent()), logger, LOGGER_NAME);
            // If the handler returns, stop further execution here
            throw new StopFurtherExecutionException(cause);
        } else {
            XsDecimal ret = null;
            BigDecimal value = null;
            value = kpiRangeBean.getEndValue();
            if (value != null) {
                if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="  + value);
                }
                ret = new XsDecimal(value);
            } else {
                // If the handler returns, null is returned for a missing end value.
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in CA","Total_No._of_Reject_Request_in_CA");
                KpiAccessException cause = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), cause, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            }

            // Return the KPI end value
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
            }
            return ret;
    
        }
	}

    /*
     * refreshK_Total_No_Of_Reject_Request_In_CO()
     * Refreshes the value and target ranges of the CO KPI bean.
     */
    public void refreshK_Total_No_Of_Reject_Request_In_CO() throws OMRuntimeException {
        final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_CO() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        //Refresh the bean
        try {
            // The returned bean replaces the field, so the caller's reference is whatever the
            // access layer hands back. The null check below covers a null return.
            K_Total_No_Of_Reject_Request_In_COKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_COKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException exception) {
            // The fully qualified spi exception is caught here. The simple name KpiAccessException
            // refers to the imported server exception, a different type.
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CO","Total_No._of_Reject_Request_in_CO");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), exception, kpiExecInfo, null, (getCurrentEvent()), logger, LOGGER_NAME);
            // If the handler returns, stop further execution here
            throw new StopFurtherExecutionException(exception);
        }

        // A null bean after refresh is treated like an access failure. The handler runs, and if it
        // returns, execution is stopped, so the field is never left null on a normal return.
        if (K_Total_No_Of_Reject_Request_In_COKpiBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in CO","Total_No._of_Reject_Request_in_CO");
            KpiAccessException cause = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), cause, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // If the handler returns, stop further execution here
            throw new StopFurtherExecutionException(cause);
        }

        // Log a finer level message indicating the KPI Bean was refreshed successfully.
        if (logger.isLoggable(WsLevel.FINER)) {
            // Logs the KPI ID after the null check, so this line appears only when the refresh
            // produced a bean.
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="  + "/HealthcarePayer/Total_No._of_Reject_Request_in_CO");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

}
