/*
 * Reads two KPI beans through a KPI access service and turns their current value, target and range
 * bounds into XsDecimal results for a model's KPI context. Each bean has a refresh flag that
 * starts true: the first getter to touch a bean refreshes it, clears the flag, and every later
 * getter reuses the cached bean. A range getter looks up one range bean by its full id inside the
 * KPI bean, then reads that range's start or end value. A missing bean or range goes to
 * MCExceptionHandler and ends in StopFurtherExecutionException, while a null value goes to the
 * handler and the getter then returns null.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Inherits config, current event and execution-information lookups from its base class; these
 * supply the context for every error report built here.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context 
{	

	/**
	 * Taken from the runtime class, so a subclass's name appears as the source in FINER records,
	 * while FINEST entry and exit records use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = ((Object) this).getClass().getName();

	// logger name
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static and tied to a message resource bundle, so it is shared by every instance of this
	 * class.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Used by the refresh methods without a null check, so it must be assigned before any getter
	 * first triggers a refresh.
	 */
	protected KpiAccess kpiAccess = null;	

	
	/**
	 * Null until the first refresh, and replaced by whatever bean that refresh returns.
	 */
	private KpiBean K_Total_No_Of_Request_In_WVKpiBean = null;
	/**
	 * A Boolean that is auto-unboxed in the getters; it is only cleared after a refresh returns
	 * normally, so a failed refresh leaves it true and the next getter retries.
	 */
	private Boolean K_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_No_Of_Request_In_WYKpiBean = null;
	private Boolean K_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh = true;

	
	/**
	 * Getter method for the K_Total_No_Of_Request_In_WV KR_Attention start value
	 * 
	 * @return XsDecimal
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WV_KR_Attention_1184_KS_StartValue_592() throws OMRuntimeException  { 
		// Passed as the method name in log records; the getters differ only in which bean, range
		// id or value they read.
		final String METHOD = "getK_Total_No_Of_Request_In_WV_KR_Attention_1184_KS_StartValue_592()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Lazy refresh: the first call pays for the lookup, and later calls read the cached bean
		// even if the stored data has changed since.
		if (K_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_WV();
			K_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh = false;
		}

        // The bean is assumed non-null here, because the refresh call is expected to reject a null
        // result by throwing.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WVKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;		

        // A null range list is handled like a list without the wanted id and falls through to the
        // failure branch below.
        if (kpiRangeBeans != null) {
        for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
            // Compares full range ids, and the break keeps the first match; for example, given ids
            // ending in /attention and /acceptable under Total_No._of_Request_in_WV, the first one
            // is chosen.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_WV/attention")) {
                kpiRangeBean = currentKpiRangeBean; 
                break;
            }
        }
        }

        if (kpiRangeBean != null) {

    	XsDecimal ret = null;
    	BigDecimal value = null;
		
		value = kpiRangeBean.getStartValue();
		// A range whose start is unset is reported rather than thrown here; whether processing
		// stops depends on what the handler does.
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			
			ret = new XsDecimal(value);
		} else {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Requests in WV", "Total_No._of_Request_in_WV");
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If the handler returns normally, ret is still null and the method returns null to
			// the caller.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, 
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); 
		}

		return ret;

    } else {

                // Builds a KPI-level description and wraps it in a range-level one, so the report
                // names both the KPI and the attention range that could not be found.
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), "Total Requests in WV", "Total_No._of_Request_in_WV");

                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                                    kpiExecInfo, "attention", "attention");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, 
                                        this.getCurrentEvent(), logger, LOGGER_NAME);

                        // Unlike a null value, a missing range always ends this call with an
                        // exception.
                        throw new StopFurtherExecutionException(e);		
        }

    }

	/**
	 * Getter method for the K_Total_No_Of_Request_In_WV KR_Attention end value
	 * 
	 * @return XsDecimal
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WV_KR_Attention_1184_ES_EndValue_592() throws OMRuntimeException  { 
		// Identical to the start-value getter above except that it reads the range's end value.
		final String METHOD = "getK_Total_No_Of_Request_In_WV_KR_Attention_1184_ES_EndValue_592()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Shares the WV refresh flag with the start-value getter, so whichever of the two runs
		// first does the only refresh.
		if (K_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_WV();
			K_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh = false;
		}

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WVKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;		

        if (kpiRangeBeans != null) {
        for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_WV/attention")) {
                kpiRangeBean = currentKpiRangeBean; 
                break;
            }
        }
        }

        if (kpiRangeBean != null) {

    	XsDecimal ret = null;
    	BigDecimal value = null;
		
		// For a range with start 10 and end 20, this getter returns an XsDecimal of 20 and the
		// start getter returns one of 10.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			
			ret = new XsDecimal(value);
		} else {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Requests in WV", "Total_No._of_Request_in_WV");
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// As with the start value, a null end is only reported, and the method returns null if
			// the handler does not throw.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, 
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); 
		}

		return ret;

    } else {

                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), "Total Requests in WV", "Total_No._of_Request_in_WV");

                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                                    kpiExecInfo, "attention", "attention");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, 
                                        this.getCurrentEvent(), logger, LOGGER_NAME);

                        // The caller never receives null when the range itself is missing; control
                        // leaves through this exception.
                        throw new StopFurtherExecutionException(e);		
        }

    }

		/**
	 * Refresh the KPI Bean for the K_Total_No_Of_Request_In_WY with the latest data.
	 */
	public void refreshK_Total_No_Of_Request_In_WY() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_No_Of_Request_In_WY() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// The current bean is handed back to the service, which is null on the first refresh; the
		// service's answer replaces the cached bean.
		try {
			
			// Catches the service-layer KpiAccessException, which is a different type from the
			// server-side KpiAccessException built elsewhere in this class.
			K_Total_No_Of_Request_In_WYKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_WYKpiBean);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total Requests in WY", "Total_No._of_Request_in_WY");
			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, 
					this.getCurrentEvent(), logger, LOGGER_NAME);

			// Wraps the service failure so the getter that called this method stops too, and its
			// refresh flag stays set.
			throw new StopFurtherExecutionException(e);

		}

		// A null answer from the service is treated like a failed refresh, so callers can rely on
		// a non-null bean after this method returns.
		if (K_Total_No_Of_Request_In_WYKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total Requests in WY", "Total_No._of_Request_in_WY");
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, 
					this.getCurrentEvent(), logger, LOGGER_NAME);

			// Same stop as the exception path, but the cause is a locally built exception that
			// explains the bean was null.
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_WY");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

		/**
	 * Getter method for the K_Total_No_Of_Request_In_WY KPI.
	 * Returns the KPI value from the K_Total_No_Of_Request_In_WY KPI Bean.
	 * 
	 * @return XsDecimal
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WY() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_WY()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// This, the target getter and both acceptable-range getters share the WY flag, so only the
		// first of them to run refreshes the bean.
		if (K_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh) {
			this.refreshK_Total_No_Of_Request_In_WY();
			K_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;		
		BigDecimal value = null;
		
		// Reads the KPI's current value from the same cached bean that also supplies the target
		// and ranges.
		value = K_Total_No_Of_Request_In_WYKpiBean.getKpiValue();
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			
			ret = new XsDecimal(value);
		} else {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Requests in WY",
					"Total_No._of_Request_in_WY");
			
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Reported through the value-null handler; if that handler returns normally, the
			// method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, 
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); 
		}

		// A returned null means the value was unset and the handler let execution continue.
		return ret;
	}


	/**
	 * Getter method for the K_Total_No_Of_Request_In_WY target.
	 * Returns the target value from the K_Total_No_Of_Request_In_WY KPI Bean.
	 * 
	 * @return XsDecimal
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WY_Target_200() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_WY_Target_200()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh) {
			this.refreshK_Total_No_Of_Request_In_WY();
			K_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;		
		BigDecimal value = null;
		
		// The target comes from the same refresh as the value, so both reflect one read from the
		// service.
		value = K_Total_No_Of_Request_In_WYKpiBean.getTarget();
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			
			ret = new XsDecimal(value);
		} else {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Requests in WY",
					"Total_No._of_Request_in_WY");
			
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Uses the target-specific handler so the report can tell a missing target from a
			// missing value.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, 
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); 
		}

		return ret;
	}


		/**
	 * Getter method for the K_Total_No_Of_Request_In_WY KR_Acceptable start value
	 * 
	 * @return XsDecimal
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WY_KR_Acceptable_1186_KS_StartValue_593() throws OMRuntimeException  { 
		final String METHOD = "getK_Total_No_Of_Request_In_WY_KR_Acceptable_1186_KS_StartValue_593()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_WY();
			K_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh = false;
		}

        // Same lookup as the WV range getters, but on the WY bean and its acceptable range.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WYKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;		

        if (kpiRangeBeans != null) {
        for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
            // Only the acceptable range is searched for; any other ranges in the list are skipped.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_WY/acceptable")) {
                kpiRangeBean = currentKpiRangeBean; 
                break;
            }
        }
        }

        if (kpiRangeBean != null) {

    	XsDecimal ret = null;
    	BigDecimal value = null;
		
		// The start bound is read only after the matching range has been found.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			
			ret = new XsDecimal(value);
		} else {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Requests in WY", "Total_No._of_Request_in_WY");
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null start is reported, and the method returns null if the handler does not throw.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, 
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); 
		}

		return ret;

    } else {

                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), "Total Requests in WY", "Total_No._of_Request_in_WY");

                // The range-level description names the acceptable range, so the report shows
                // which range lookup failed.
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                                    kpiExecInfo, "acceptable", "acceptable");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, 
                                        this.getCurrentEvent(), logger, LOGGER_NAME);

                        // A missing acceptable range always ends processing for this call.
                        throw new StopFurtherExecutionException(e);		
        }

    }

	/**
	 * Getter method for the K_Total_No_Of_Request_In_WY KR_Acceptable end value
	 * 
	 * @return XsDecimal
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WY_KR_Acceptable_1186_ES_EndValue_593() throws OMRuntimeException  { 
		final String METHOD = "getK_Total_No_Of_Request_In_WY_KR_Acceptable_1186_ES_EndValue_593()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_WY();
			K_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh = false;
		}

        // Repeats the acceptable lookup on every call; only the KPI bean is cached, not the
        // matched range.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WYKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;		

        if (kpiRangeBeans != null) {
        for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_WY/acceptable")) {
                kpiRangeBean = currentKpiRangeBean; 
                break;
            }
        }
        }

        if (kpiRangeBean != null) {

    	XsDecimal ret = null;
    	BigDecimal value = null;
		
		// Reads the upper bound of the same range whose lower bound the start getter returns.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			
			ret = new XsDecimal(value);
		} else {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Requests in WY", "Total_No._of_Request_in_WY");
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reported through the same range-value handler as a null start value.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, 
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); 
		}

		return ret;

    } else {

                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), "Total Requests in WY", "Total_No._of_Request_in_WY");

                // Built just as in the start getter, so either bound's failure produces the same
                // range description.
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                                    kpiExecInfo, "acceptable", "acceptable");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, 
                                        this.getCurrentEvent(), logger, LOGGER_NAME);

                        // As in every range getter here, a missing range ends the call with an
                        // exception instead of returning null.
                        throw new StopFurtherExecutionException(e);		
        }

    }

    }
