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
 * Supplies the MO and MT request-ratio KPI values, targets and range bounds to the monitor model.
 * Each KPI bean is fetched lazily and then reused for the life of this context.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Uses the runtime class, so a subclass instance logs under the subclass name. Only the FINER
	 * value messages use it; entry and exit use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    /**
     * The second argument names the resource bundle used to resolve message keys logged through
     * this logger.
     */
    private static Logger logger =
		Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    // KPI Bean access
    protected KpiAccess kpiAccess = null;

    // KPI Bean used to access KPI
    private KpiBean K_Request_Ratio_In_MOKpiBean = null;

    // Indicates whether the KPI Bean needs to be refreshed
    private Boolean K_Request_Ratio_In_MOKpiBeanNeedsRefresh = Boolean.valueOf(true);

    // KPI Bean used to access KPI
    private KpiBean K_Request_Ratio_In_MTKpiBean = null;

    // Indicates whether the KPI Bean needs to be refreshed
    private Boolean K_Request_Ratio_In_MTKpiBeanNeedsRefresh = Boolean.valueOf(true);
    
	/**
	 * Returns the end value of the MO "attention" range. It throws StopFurtherExecutionException
	 * when the range is absent and returns null when its end value is null.
	 */
	public XsDecimal getK_Request_Ratio_In_MO_KR_Attention_772_ES_EndValue_386() throws OMRuntimeException {
		
		String METHOD = "getK_Request_Ratio_In_MO_KR_Attention_772_ES_EndValue_386()";		
		
		
		// The level check skips building the log call when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_MO_KR_Attention_772_ES_EndValue_386()", "Entry");
        }
		
		// First get the KPI bean and populate it if necessary
		if (K_Request_Ratio_In_MOKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Request_Ratio_In_MO();
			// The flag is cleared only after the refresh returns. A refresh that throws leaves it
			// set, so the next getter call tries again.
			K_Request_Ratio_In_MOKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}

		// then retrieve the range bean that we want and return the return value if not null
		
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MOKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // A null range list is handled the same way as a list that lacks the wanted range.
        if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				// Only the first range with a matching id is used; any later duplicate is ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MO/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
        }
        
        // A missing range stops execution. A range that exists but has no value is only reported
        // and yields null.
        if (kpiRangeBean == null){
			// returned range bean was null!
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Missouri Requests", "Request_ratio_in_MO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");					
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			// log a message accordingly
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null /*id*/, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			// we had a failure getting the kpi range bean: throw
			throw new StopFurtherExecutionException(e);
        }
        
		XsDecimal ret = null;

		BigDecimal value = null;

		value = kpiRangeBean.getEndValue();

		// A null end value is logged through the handler but does not throw. Callers must accept a
		// null return.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,
					"getK_Request_Ratio_In_MO_KR_Attention_772_ES_EndValue_386()",
					"KPI Value received from KPI Bean=" + value);
			}
			// Wraps the decimal for the model's expression evaluation. Rounding or scaling happens
			// only if XsDecimal itself applies it.
			ret = new XsDecimal(value);
		} else {
			// No value was returned from the range bean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Missouri Requests", "Request_ratio_in_MO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// log a message accordingly
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null /*id*/, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			// an error here returns null
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_MO_KR_Attention_772_ES_EndValue_386()", "Exit:" + ret);
		}
		
		return ret;
		
		
		
	}   

	/**
	 * Refreshes the single MT bean shared by the value, target and range getters. Any access
	 * failure or null bean is reported and rethrown as StopFurtherExecutionException.
	 */
	public void refreshK_Request_Ratio_In_MT() throws OMRuntimeException {
		
		String METHOD = "refreshK_Request_Ratio_In_MT() ";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// refresh the KpiBean via the KPI access
		try {
			// The current bean is handed in and the returned bean replaces it. Before the first
			// refresh the field is still null.
			K_Request_Ratio_In_MTKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_MTKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// kpi not accessible: report the failure and throw an unchecked exception to the caller
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Montana Requests", "Request_ratio_in_MT");
			
			// we had a failure getting the kpi bean: throw
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null /*id*/, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			// The caught exception is the SPI KpiAccessException. The one built below for a null
			// bean is the server-side class of the same simple name.
			throw new StopFurtherExecutionException(e);
		}
		// This check means a refresh that returns normally always leaves a non-null MT bean, which
		// the getters rely on when they dereference it.
		if (K_Request_Ratio_In_MTKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Montana Requests", "Request_ratio_in_MT");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			// we had a failure getting the kpi bean: throw and log accordingly
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null /*id*/, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The refreshed-bean message names the KPI path rather than the bean contents.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_MT");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		
	}
	
	/**
	 * Returns the current MT KPI value, or null after reporting when the bean holds no value.
	 */
	public XsDecimal getK_Request_Ratio_In_MT() throws OMRuntimeException {		
		
		String METHOD = "getK_Request_Ratio_In_MT()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// First get the KPI bean and populate it if necessary
		if (K_Request_Ratio_In_MTKpiBeanNeedsRefresh.booleanValue()) {
			// All MT getters share this flag, so only the first one called in this context
			// triggers the refresh.
			refreshK_Request_Ratio_In_MT();
			K_Request_Ratio_In_MTKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}

		// then get the value from the bean
		XsDecimal ret = null;

		BigDecimal value = null;

		// The bean is non-null here because refreshK_Request_Ratio_In_MT throws rather than leave
		// it null.
		value = K_Request_Ratio_In_MTKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// No value was returned from the KpiBean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Montana Requests", "Request_ratio_in_MT");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			
			// log a message accordingly
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null /*id*/, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
		
	}
	
	/**
	 * Returns the MT KPI target, or null after reporting when no target is set.
	 */
	public XsDecimal getK_Request_Ratio_In_MT_Target_131() throws OMRuntimeException {		
		
		String METHOD = "getK_Request_Ratio_In_MT_Target_131()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// First get the KPI bean and populate it if necessary
		if (K_Request_Ratio_In_MTKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Request_Ratio_In_MT();
			K_Request_Ratio_In_MTKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}

		// then get the value from the bean
		XsDecimal ret = null;

		BigDecimal value = null;

		value = K_Request_Ratio_In_MTKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// No value was returned from the KpiBean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Montana Requests", "Request_ratio_in_MT");
			// A missing target is reported with its own handler, separate from a missing value,
			// but it likewise returns null instead of throwing.
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			
			// log a message accordingly
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null /*id*/, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
		
	}
	
	/**
	 * Returns the start value of the MT "acceptable" range. A missing range throws, and a null
	 * start value returns null.
	 */
	public XsDecimal getK_Request_Ratio_In_MT_KR_Acceptable_774_KS_StartValue_387() throws OMRuntimeException {
		
		String METHOD = "getK_Request_Ratio_In_MT_KR_Acceptable_774_KS_StartValue_387()";		
		
		
		if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		
		// First get the KPI bean and populate it if necessary
		if (K_Request_Ratio_In_MTKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Request_Ratio_In_MT();
			K_Request_Ratio_In_MTKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}

		// then retrieve the range bean that we want and return the return value if not null
		
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MTKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MT/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
        }
        
        if (kpiRangeBean == null){
			// returned range bean was null!
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Montana Requests", "Request_ratio_in_MT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");					
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			// log a message accordingly
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null /*id*/, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			// we had a failure getting the kpi range bean: throw
			throw new StopFurtherExecutionException(e);
        }
        
		XsDecimal ret = null;

		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,
					"getK_Request_Ratio_In_MT_KR_Acceptable_774_KS_StartValue_387()",
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// No value was returned from the range bean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Montana Requests", "Request_ratio_in_MT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// log a message accordingly
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null /*id*/, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			// an error here returns null
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
		
		
		
	}
	
	/**
	 * Returns the end value of the same "acceptable" range that the start-value getter reads. Both
	 * search the list independently on each call.
	 */
	public XsDecimal getK_Request_Ratio_In_MT_KR_Acceptable_774_ES_EndValue_387() throws OMRuntimeException {
		
		String METHOD = "getK_Request_Ratio_In_MT_KR_Acceptable_774_ES_EndValue_387()";		
		
		
		if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		
		// First get the KPI bean and populate it if necessary
		if (K_Request_Ratio_In_MTKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Request_Ratio_In_MT();
			K_Request_Ratio_In_MTKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}

		// then retrieve the range bean that we want and return the return value if not null
		
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MTKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MT/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
        }
        
        if (kpiRangeBean == null){
			// returned range bean was null!
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Montana Requests", "Request_ratio_in_MT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");					
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			// log a message accordingly
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null /*id*/, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			// we had a failure getting the kpi range bean: throw
			throw new StopFurtherExecutionException(e);
        }
        
		XsDecimal ret = null;

		BigDecimal value = null;

		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,
					"getK_Request_Ratio_In_MT_KR_Acceptable_774_ES_EndValue_387()",
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// No value was returned from the range bean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Montana Requests", "Request_ratio_in_MT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// log a message accordingly
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null /*id*/, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			// an error here returns null
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
		
		
		
	}
	
	/**
	 * Returns the start value of the MT "warning" range, with the same throw-on-missing-range and
	 * null-on-missing-value rules.
	 */
	public XsDecimal getK_Request_Ratio_In_MT_KR_Warning_776_KS_StartValue_388() throws OMRuntimeException {
		
		String METHOD = "getK_Request_Ratio_In_MT_KR_Warning_776_KS_StartValue_388()";		
		
		
		if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		
		// First get the KPI bean and populate it if necessary
		if (K_Request_Ratio_In_MTKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Request_Ratio_In_MT();
			K_Request_Ratio_In_MTKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}

		// then retrieve the range bean that we want and return the return value if not null
		
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MTKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MT/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
        }
        
        if (kpiRangeBean == null){
			// returned range bean was null!
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Montana Requests", "Request_ratio_in_MT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");					
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			// log a message accordingly
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null /*id*/, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			// we had a failure getting the kpi range bean: throw
			throw new StopFurtherExecutionException(e);
        }
        
		XsDecimal ret = null;

		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,
					"getK_Request_Ratio_In_MT_KR_Warning_776_KS_StartValue_388()",
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// No value was returned from the range bean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Montana Requests", "Request_ratio_in_MT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// log a message accordingly
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null /*id*/, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			// an error here returns null
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
		
		
		
	}
	
	

}
