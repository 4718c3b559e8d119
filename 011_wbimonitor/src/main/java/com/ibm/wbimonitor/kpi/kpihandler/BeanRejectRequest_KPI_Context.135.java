/*
 * Serves the start and end bounds of the acceptable, warning and attention ranges of the
 * Total_No._of_Reject_Request_in_MA KPI as XsDecimal values, and refreshes the MI KPI bean through
 * kpiAccess. Every MA getter runs refreshK_Total_No_Of_Reject_Request_In_MA() while the shared
 * needs-refresh flag is true and then clears it. So the first getter called on an instance
 * triggers the refresh, and later getters reuse the cached MA bean. Each getter then scans that
 * bean's range list for a fixed range id and reads one bound. Failures go to MCExceptionHandler
 * together with KPI execution info built from the context definition.
 */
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
 * The five MA getters below share one lookup-and-convert pattern. They differ only in the range id
 * they match, the range label given to KPIRangeExecutionInformation, and whether getStartValue or
 * getEndValue is read.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context
		implements RejectRequest_KPI_Context {

	/**
	 * Built from the runtime class, so a subclass instance logs under its own name. It is used as
	 * the source class only on the FINER messages that report a value.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Source-class string for entry, exit and error logging, also handed to MCExceptionHandler.
	 * Because it differs from CLASSNAME, the FINER and FINEST records of one call carry different
	 * source names.
	 */
	private String LOGGER_NAME =
		"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

    /**
     * Static, so all instances share one logger, which is bound to the runtime messages resource
     * bundle.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
    		"com.ibm.wbimonitor.server.common.runtimeMessages");
    
	/**
	 * Starts null and must be assigned before refreshK_Total_No_Of_Reject_Request_In_MI() runs. On
	 * null that call throws NullPointerException, which its catch clause does not handle.
	 */
	protected KpiAccess kpiAccess=null;

    /**
     * Cached MA bean whose range list every MA getter scans. The getters dereference it right
     * after the refresh step, so it must be non-null by then.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_MAKpiBean=null;
	/**
	 * Boxed flag that starts true and is shared by all MA getters. It is auto-unboxed in each if
	 * test, so setting it to null would make those tests throw NullPointerException.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh = true;
	/**
	 * Starts null and is replaced by whatever kpiAccess returns on each MI refresh.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_MIKpiBean=null;

	/**
	* get the end value of the range
	*  /HealthcarePayer/Total_No._of_Reject_Request_in_MA/acceptable
	*
	* @return XsDecimal the end value of the range
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MA_KR_Acceptable_1760_ES_EndValue_880() 
	throws OMRuntimeException {
		// Passed as the source method in the entry, value and exit log records.
		String METHOD ="getK_Total_No_Of_Reject_Request_In_MA_KR_Acceptable_1760_ES_EndValue_880()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The refresh runs before the flag is cleared, so if the refresh throws, the flag stays
		// true and the next getter call tries again.
		if (K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_MA();
			K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh=false;
		}
		// find the kpiRangeBean with the right id
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean=null;
		// A null range list is treated like a list with no match: kpiRangeBean stays null and the
		// failure branch below runs. An empty list ends the same way.
		if (kpiRangeBeans!=null) {
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				// Exact, case-sensitive comparison with the full range path. If several beans
				// carried this id, the first one in list order would be used.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MA/acceptable")) {
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		}

		// Missing range: the handler records the failure with the KPI name and the range name,
		// then StopFurtherExecutionException is always thrown, so the caller never gets a value
		// from this call.
		if (kpiRangeBean==null) {
			final KPIExecutionInformation kpiExecInfo =
    			new KPIExecutionInformation(this
					.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in MA",
					"Total_No._of_Reject_Request_in_MA");
			final KPIRangeExecutionInformation execInfo =
    			new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Stays null unless the range bean holds a value.
		XsDecimal ret=null;

		BigDecimal value=null;
		// For the acceptable range only the end bound is read. For example, an end value of 25
		// becomes an XsDecimal of 25.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// Null bound: unlike the missing-range case there is no throw here, so if the handler
			// returns normally the method returns null. The execution info built here carries no
			// range-level detail, unlike the missing-range branch.
			final KPIExecutionInformation execInfo =
    			new KPIExecutionInformation(this
					.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in MA",
					"Total_No._of_Reject_Request_in_MA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		// The exit record includes the result, which may be null from the branch above.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

    /**
     * Start bound of the warning range, found and converted the same way as in the acceptable
     * getter.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MA_KR_Warning_1762_KS_StartValue_881()
			throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_MA_KR_Warning_1762_KS_StartValue_881()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The flag is shared, so if another MA getter already ran the refresh, this call skips it
		// and uses the cached bean.
		if (K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_MA();
			K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh = false;
        }
		// find the kpiRangeBean with the right id
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matches the warning range id, so this getter and the warning end-value getter
				// read the same range bean.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

		if (kpiRangeBean == null) {
        	final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in MA",
					"Total_No._of_Reject_Request_in_MA");
        	// The range label "warning" here must match the id matched above, so the error report
        	// names the range that was actually missing.
        	final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
        			kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;

		BigDecimal value = null;
		// Reads the start bound. For example, a warning range with start 10 makes this getter
		// return an XsDecimal of 10.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
        	final KPIExecutionInformation execInfo = new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in MA",
					"Total_No._of_Reject_Request_in_MA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret;
	}

    /**
     * End bound of the warning range. It repeats the full list scan rather than reusing a bean
     * found by the start-value getter, so each call costs one pass over the ranges.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MA_KR_Warning_1762_ES_EndValue_881()
			throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_MA_KR_Warning_1762_ES_EndValue_881()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_MA();
			K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh = false;
        }
		// find the kpiRangeBean with the right id
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

		if (kpiRangeBean == null) {
        	final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in MA",
					"Total_No._of_Reject_Request_in_MA");
        	final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
        			kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;

		BigDecimal value = null;
		// Reads the end bound of the same warning range whose start bound the previous getter
		// returns.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
        	final KPIExecutionInformation execInfo = new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in MA",
					"Total_No._of_Reject_Request_in_MA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret;
	}

    /**
     * Start bound of the attention range, using the same refresh, lookup and failure handling as
     * the getters above.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MA_KR_Attention_1764_KS_StartValue_882()
			throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_MA_KR_Attention_1764_KS_StartValue_882()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_MA();
			K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh = false;
        }
		// find the kpiRangeBean with the right id
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

		if (kpiRangeBean == null) {
        	final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in MA",
					"Total_No._of_Reject_Request_in_MA");
        	final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
        			kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;

		BigDecimal value = null;
		// Start bound of the attention range. A null bound is reported and yields a null result
		// instead of an exception, as long as the handler returns normally.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
        	final KPIExecutionInformation execInfo = new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in MA",
					"Total_No._of_Reject_Request_in_MA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret;
	}

    /**
     * End bound of the attention range; its lookup and error labels are identical to those of the
     * attention start-value getter.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MA_KR_Attention_1764_ES_EndValue_882()
			throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_MA_KR_Attention_1764_ES_EndValue_882()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_MA();
			K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh = false;
        }
		// find the kpiRangeBean with the right id
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

		if (kpiRangeBean == null) {
        	final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in MA",
					"Total_No._of_Reject_Request_in_MA");
        	final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
        			kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;

		BigDecimal value = null;
		// Reads the end bound. For example, an attention range with start 20 and end 30 makes this
		// getter return 30 and the previous one return 20.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
        	final KPIExecutionInformation execInfo = new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in MA",
					"Total_No._of_Reject_Request_in_MA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret;
	}

	/**
	* refreshK_Total_No_Of_Reject_Request_In_MI
	*
	* refreshes the value, target and ranges of the MI KPI bean.
	*/
	public void refreshK_Total_No_Of_Reject_Request_In_MI() 
	throws OMRuntimeException {
		// Unlike the MA getters, this refresh has no needs-refresh flag guarding it, so each call
		// goes to kpiAccess.
		String METHOD ="refreshK_Total_No_Of_Reject_Request_In_MI() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			// The current bean is passed in and the returned bean replaces it, so a null return
			// overwrites the cached bean before the check below.
			K_Total_No_Of_Reject_Request_In_MIKpiBean = 
				kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_MIKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The catch clause names the SPI KpiAccessException, which is a different class from
			// the imported server-side KpiAccessException used elsewhere. After the handler
			// records the failure, the caught exception is wrapped and rethrown to stop execution.
			final KPIExecutionInformation execInfo =
    			new KPIExecutionInformation(this
					.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in MI",
					"Total_No._of_Reject_Request_in_MI");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A refresh that returns null without throwing is handled like an access failure, and
		// execution is stopped the same way.
		if (K_Total_No_Of_Reject_Request_In_MIKpiBean == null) {
			final KPIExecutionInformation execInfo =
    			new KPIExecutionInformation(this
					.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in MI",
					"Total_No._of_Reject_Request_in_MI");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Reached only when the refresh returned a non-null bean.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
				"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_MI");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

}
