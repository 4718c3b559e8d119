/*
 * Serves decimal KPI data for two measures, ME and MD, to model logic, reading each from a cached
 * KpiBean that is loaded lazily. Every getter first checks its measure's needs-refresh flag,
 * refreshes the bean once and clears the flag, then reads a value, target or range bound and wraps
 * it in an XsDecimal. Range bounds are found by scanning the bean's range list for one fixed range
 * id. A missing bean or range is passed to MCExceptionHandler and then stops execution with
 * StopFurtherExecutionException. A null value also goes to the handler and, if the handler
 * returns, comes back as null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 *  Provides access to the total-request KPI values, ranges and targets for the
 *  ME and MD measures, and refreshes the MD bean on demand.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends
		BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {
    /**
     * Resolved from the runtime class, so a subclass logs under its own name; used as the source
     * class in the FINER messages.
     */
    private final String CLASSNAME=this.getClass().getName();
    /**
     * Passed as the source class of the FINEST entry and exit records and to MCExceptionHandler;
     * it is a fixed string, unlike CLASSNAME.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    /**
     * Shared by all instances; the second argument names the resource bundle the logger uses for
     * localized messages.
     */
    private static Logger logger = Logger.getLogger(
    		"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", 
			"com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Source of refreshed KPI beans; refreshK_Total_No_Of_Request_In_MD dereferences it, so it
     * must be assigned before the first MD read.
     */
    protected KpiAccess kpiAccess = null;
    
    /**
     * Cached ME bean; the ME range getters read it only after refreshK_Total_No_Of_Request_In_ME
     * has run once.
     */
    private KpiBean K_Total_No_Of_Request_In_MEKpiBean = null;
    /**
     * Starts true so the first ME read triggers a refresh; it is cleared only after the refresh
     * returns, so a refresh that throws leaves it true and the next read retries. The field is
     * private and nothing in this class sets it back to true.
     */
    private Boolean K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh = true;
    
    /**
     * Cached MD bean; null until the first refresh, and refreshK_Total_No_Of_Request_In_MD
     * replaces it with whatever KpiAccess returns.
     */
    private KpiBean K_Total_No_Of_Request_In_MDKpiBean = null;
    /**
     * Same lazy-refresh rule as the ME flag, shared by every MD getter, so the first of them to
     * run loads the bean for all the others.
     */
    private Boolean K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh = true;
    
    /**
     * Returns the start value of the ME attention range, or null if that value is null and the
     * handler returns.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ME_KR_Attention_970_KS_StartValue_485() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Request_In_ME_KR_Attention_970_KS_StartValue_485()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Boxed Boolean, unboxed here; the refresh runs before the flag is cleared so a failed
        // refresh is retried on the next call.
        if (K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_ME();
            K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh = false;
        }

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// Takes the first range whose id matches exactly; later duplicates are ignored. A null
			// or empty list leaves kpiRangeBean null.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_ME/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range cannot yield a value, so after the handler has recorded it the method
		// stops model execution instead of returning.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ME", "Total_No._of_Request_in_ME");
			// Wraps the KPI information with the range id and name so the handler can report which
			// range was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, 
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// Example: for a range from 10 to 20 this reads 10, which is returned as XsDecimal 10.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			// log error
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Requests in ME", "Total_No._of_Request_in_ME");
			// Unlike the missing-range case nothing is thrown here; unless the handler throws, ret
			// stays null and null is returned.
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
        }
		return ret;
    }
    
    /**
     * Same lookup as the start-value getter for the ME attention range, but returns its end value;
     * a null end value goes to the null-value handler and yields null if it returns.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ME_KR_Attention_970_ES_EndValue_485() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Request_In_ME_KR_Attention_970_ES_EndValue_485()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_ME();
            K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh = false;
        }

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_ME/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ME", "Total_No._of_Request_in_ME");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, 
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the upper bound; for a range from 10 to 20 this returns 20.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			// log error
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Requests in ME", "Total_No._of_Request_in_ME");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
        }
		return ret;
    }
    
    /**
     * Replaces the MD bean with the one KpiAccess returns for the current bean, passing null on
     * the first call. It is public and does not touch the flag, so calling it directly reloads the
     * bean even after the getters have cleared their flag; each failure is reported and then ends
     * execution with StopFurtherExecutionException.
     */
    public void refreshK_Total_No_Of_Request_In_MD() throws OMRuntimeException {
        final String METHOD = "refreshK_Total_No_Of_Request_In_MD() ";
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		try {
			// The result is assigned before the null check, so a null return overwrites the cached
			// bean and the next refresh passes null.
			K_Total_No_Of_Request_In_MDKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_MDKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// add log
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MD", "Total_No._of_Request_in_MD");

			// The catch above names the SPI KpiAccessException in full because the imported
			// KpiAccessException is a different type with the same simple name.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this
					.getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		// Guards the getters, which dereference the bean without their own null check.
		if (K_Total_No_Of_Request_In_MDKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MD", "Total_No._of_Request_in_MD");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this
					.getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_MD");
		}
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    /**
     * Returns the current MD KPI value; a null value goes to the value-null handler and yields
     * null if the handler returns.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MD() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Request_In_MD()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_MD();
            K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh = false;
        }

		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the cached bean, so repeated calls see the same value until
		// refreshK_Total_No_Of_Request_In_MD is called directly.
		value = K_Total_No_Of_Request_In_MDKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			// log error
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MD", "Total_No._of_Request_in_MD");
			KpiAccessException e = new KpiAccessException("KPI value was null");

			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, 
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
        }
		return ret;
    }
    
    /**
     * Returns the MD target from the same cached bean as the value, so both come from one refresh;
     * a null target goes to the target-null handler instead of the value-null one.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MD_Target_164() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Request_In_MD_Target_164()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_MD();
            K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh = false;
        }

		XsDecimal ret = null;
		BigDecimal value = null;

		value = K_Total_No_Of_Request_In_MDKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			// log error
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MD", "Total_No._of_Request_in_MD");
			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");

			MCExceptionHandler.handleKpiTargetValueNullThrowable(this
					.getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

		}
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
        }
		return ret;
    }
    
    /**
     * Start value of the MD acceptable range; follows the ME attention getter with the MD bean and
     * range id.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MD_KR_Acceptable_972_KS_StartValue_486() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Request_In_MD_KR_Acceptable_972_KS_StartValue_486()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_MD();
            K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh = false;
        }

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Range ids join the model, the KPI id and the range id; only an exact match on
				// the acceptable range is taken.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MD/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MD", "Total_No._of_Request_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, 
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// Thrown after the handler so the failure is recorded before model execution stops.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			// log error
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MD", "Total_No._of_Request_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
        }
		return ret;
    }
    
    /**
     * End value of the MD acceptable range; a missing range throws, while a null end value yields
     * null unless the handler throws.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MD_KR_Acceptable_972_ES_EndValue_486() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Request_In_MD_KR_Acceptable_972_ES_EndValue_486()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_MD();
            K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh = false;
        }

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MD/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MD", "Total_No._of_Request_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, 
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			// log error
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MD", "Total_No._of_Request_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
        }
		// Example: an acceptable range of 0 to 100 returns 100 here.
		return ret;	
   }

}
