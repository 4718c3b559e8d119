package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * Lazily loads one KpiBean for Request_ratio_in_GA and serves its target and the start and end
 * values of its acceptable, warning and attention ranges as XsDecimal. The cached bean and its
 * refresh flag are plain instance fields with no locking, so an instance should be used by one
 * thread at a time.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

	private final String CLASSNAME = this.getClass().getName();	
/**
 * Passed as the source class in the entry and exit records, so those records carry this trailing
 * colon. The FINER value records use CLASSNAME instead.
 */
private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
/**
 * Static, so all instances share it, and bound to the runtimeMessages resource bundle.
 */
private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

/**
 * Null until the first getter runs the refresh. Every getter dereferences it only after the flag
 * check.
 */
private KpiBean K_Request_Ratio_In_GAKpiBean = null;
/**
 * Starts true so the first getter call loads the bean. It is cleared only after the refresh
 * returns, so a refresh that throws leaves it set and the next call tries again. Nothing in this
 * class sets it back to true, so the bean is loaded at most once per instance.
 */
private Boolean 	K_Request_Ratio_In_GAKpiBeanNeedsRefresh = true;

	/** Get the target value of the KPI Request_ratio_in_GA
     *  (XPath for the business element associated with this KPI: /HealthcarePayer/Request_ratio_in_GA)
     *
	 * @return the target value of this KPI
	 */
	public XsDecimal getK_Request_Ratio_In_GA_Target_115() throws OMRuntimeException {
	    final String METHOD = "getK_Request_Ratio_In_GA_Target_115()";
		
	    // The level check avoids building the message string when FINEST is off.
	    if (logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // If the KPI needs a refresh, then refresh it.
        if (K_Request_Ratio_In_GAKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_GA();
            // Cleared after the refresh rather than before, so a failed refresh is not left marked
            // as done.
            K_Request_Ratio_In_GAKpiBeanNeedsRefresh = false;
        }

	    XsDecimal ret = null;
      	BigDecimal value = null;
        // Relies on the refresh having assigned the bean. It is not null-checked here.
        value = K_Request_Ratio_In_GAKpiBean.getTarget();
        if (value != null) {
        	// The level check avoids concatenating the value when FINER is off.
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        	
        	ret = new XsDecimal(value);
        }
        else {
          // A null target is reported to the handler under the KPI "Request_ratio_in_GA" of
          // "Georgia Requests". Unlike a missing range, no exception is thrown here, so if the
          // handler returns normally the method returns null.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Georgia Requests","Request_ratio_in_GA");
      	  KpiAccessException e = new KpiAccessException("KPI target value was null");

             // KPI has failed for this parent context instance
          MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        
	    // Null when the target was missing and the handler did not throw.
	    return ret;
	}
	
	/** Get the start value of the KPI range Georgia Requests Acceptable 
     *  (XPath for the business element associated with this KPI: /HealthcarePayer/Request_ratio_in_GA)
     *
	 * @return the start value of this KPI
	 */
	public XsDecimal getK_Request_Ratio_In_GA_KR_Acceptable_678_KS_StartValue_339() throws OMRuntimeException {
	    final String METHOD = "getK_Request_Ratio_In_GA_KR_Acceptable_678_KS_StartValue_339()";
		
	    if (logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // If the KPI needs a refresh, then refresh it.
        if (K_Request_Ratio_In_GAKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_GA();
            K_Request_Ratio_In_GAKpiBeanNeedsRefresh = false;
        }

        // Find the correct KPI Range Bean instance.
        KpiRangeBean kpiRangeBean = null;
        // A null list is treated like a list with no matching id and ends in the missing-range
        // failure below.
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_GAKpiBean.getKpiRangeBeans();
        // Ids are compared exactly, case included, in list order, and the first match wins. A
        // range bean whose id is null makes the comparison throw NullPointerException.
        if (kpiRangeBeans != null) {
            // Find the correct KPI Range Bean instance based on the Range Id
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // If this is the right KPI Range Bean instance, then save it.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_GA/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // A missing range is fatal for this event. After the handler is told,
        // StopFurtherExecutionException is always thrown, so callers never get null for a missing
        // range.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Georgia Requests","Request_ratio_in_GA");
            // The range id is passed as both the range id and the range name.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            // KPI has failed for this parent context instance
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Shutdown the KPI evaluation and the event processing
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
      	BigDecimal value = null;
        value = kpiRangeBean.getStartValue();
        if (value != null) {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        	
        	ret = new XsDecimal(value);
        }
        else {
          // A null start value is reported with the KPI-level execution information, not a
          // range-level one. The method then returns null if the handler returns normally.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Georgia Requests","Request_ratio_in_GA");
      	  KpiAccessException e = new KpiAccessException("KPI range value was null");

             // KPI has failed for this parent context instance
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

	    return ret;
	}
	
	/** Get the end value of the KPI range Georgia Requests Acceptable 
     *  (XPath for the business element associated with this KPI: /HealthcarePayer/Request_ratio_in_GA)
     *
	 * @return the end value of this KPI
	 */
	public XsDecimal getK_Request_Ratio_In_GA_KR_Acceptable_678_ES_EndValue_339() throws OMRuntimeException {
	    // Same lookup as the acceptable start-value method. The range bean is searched again on
	    // every call, not cached.
	    final String METHOD = "getK_Request_Ratio_In_GA_KR_Acceptable_678_ES_EndValue_339()";
		
	    if (logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // If the KPI needs a refresh, then refresh it.
        if (K_Request_Ratio_In_GAKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_GA();
            K_Request_Ratio_In_GAKpiBeanNeedsRefresh = false;
        }

        // Find the correct KPI Range Bean instance.
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_GAKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            // Find the correct KPI Range Bean instance based on the Range Id
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // If this is the right KPI Range Bean instance, then save it.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_GA/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Georgia Requests","Request_ratio_in_GA");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            // KPI has failed for this parent context instance
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Shutdown the KPI evaluation and the event processing
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
      	BigDecimal value = null;
        value = kpiRangeBean.getEndValue();
        if (value != null) {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        	
        	ret = new XsDecimal(value);
        }
        else {
          // A null end value is reported without range-level information and yields null if the
          // handler returns normally.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Georgia Requests","Request_ratio_in_GA");
      	  KpiAccessException e = new KpiAccessException("KPI range value was null");

             // KPI has failed for this parent context instance
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

	    return ret;
	}
	
	/** Get the start value of the KPI range Georgia Requests Warning 
     *  (XPath for the business element associated with this KPI: /HealthcarePayer/Request_ratio_in_GA)
     *
	 * @return the start value of this KPI
	 */
	public XsDecimal getK_Request_Ratio_In_GA_KR_Warning_680_KS_StartValue_340() throws OMRuntimeException {
	    // Same steps as the acceptable range, keyed on the id ending in "/warning".
	    final String METHOD = "getK_Request_Ratio_In_GA_KR_Warning_680_KS_StartValue_340()";
		
	    if (logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // If the KPI needs a refresh, then refresh it.
        if (K_Request_Ratio_In_GAKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_GA();
            K_Request_Ratio_In_GAKpiBeanNeedsRefresh = false;
        }

        // Find the correct KPI Range Bean instance.
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_GAKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            // Find the correct KPI Range Bean instance based on the Range Id
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // If this is the right KPI Range Bean instance, then save it.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_GA/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Georgia Requests","Request_ratio_in_GA");
            // The range id "warning" is passed as both id and name.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            // KPI has failed for this parent context instance
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Shutdown the KPI evaluation and the event processing
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
      	BigDecimal value = null;
        value = kpiRangeBean.getStartValue();
        if (value != null) {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        	
        	ret = new XsDecimal(value);
        }
        else {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Georgia Requests","Request_ratio_in_GA");
      	  KpiAccessException e = new KpiAccessException("KPI range value was null");

             // KPI has failed for this parent context instance
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

	    return ret;
	}
	
	/** Get the end value of the KPI range Georgia Requests Warning 
     *  (XPath for the business element associated with this KPI: /HealthcarePayer/Request_ratio_in_GA)
     *
	 * @return the end value of this KPI
	 */
	public XsDecimal getK_Request_Ratio_In_GA_KR_Warning_680_ES_EndValue_340() throws OMRuntimeException {
	    // Repeats the warning lookup. Start and end values come from the same range bean found by
	    // the same id.
	    final String METHOD = "getK_Request_Ratio_In_GA_KR_Warning_680_ES_EndValue_340()";
		
	    if (logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // If the KPI needs a refresh, then refresh it.
        if (K_Request_Ratio_In_GAKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_GA();
            K_Request_Ratio_In_GAKpiBeanNeedsRefresh = false;
        }

        // Find the correct KPI Range Bean instance.
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_GAKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            // Find the correct KPI Range Bean instance based on the Range Id
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // If this is the right KPI Range Bean instance, then save it.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_GA/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Georgia Requests","Request_ratio_in_GA");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            // KPI has failed for this parent context instance
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Shutdown the KPI evaluation and the event processing
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
      	BigDecimal value = null;
        value = kpiRangeBean.getEndValue();
        if (value != null) {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        	
        	ret = new XsDecimal(value);
        }
        else {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Georgia Requests","Request_ratio_in_GA");
      	  KpiAccessException e = new KpiAccessException("KPI range value was null");

             // KPI has failed for this parent context instance
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

	    return ret;
	}
	
	/** Get the start value of the KPI range Georgia Requests Attention 
     *  (XPath for the business element associated with this KPI: /HealthcarePayer/Request_ratio_in_GA)
     *
	 * @return the start value of this KPI
	 */
	public XsDecimal getK_Request_Ratio_In_GA_KR_Attention_682_KS_StartValue_341() throws OMRuntimeException {
	    // Same steps as the acceptable range, keyed on the id ending in "/attention". This class
	    // exposes only the start value of this range.
	    final String METHOD = "getK_Request_Ratio_In_GA_KR_Attention_682_KS_StartValue_341()";
		
	    if (logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // If the KPI needs a refresh, then refresh it.
        if (K_Request_Ratio_In_GAKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_GA();
            K_Request_Ratio_In_GAKpiBeanNeedsRefresh = false;
        }

        // Find the correct KPI Range Bean instance.
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_GAKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            // Find the correct KPI Range Bean instance based on the Range Id
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // If this is the right KPI Range Bean instance, then save it.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_GA/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Georgia Requests","Request_ratio_in_GA");
            // The range id "attention" is passed as both id and name.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            // KPI has failed for this parent context instance
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Shutdown the KPI evaluation and the event processing
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
      	BigDecimal value = null;
        value = kpiRangeBean.getStartValue();
        if (value != null) {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        	
        	ret = new XsDecimal(value);
        }
        else {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Georgia Requests","Request_ratio_in_GA");
      	  KpiAccessException e = new KpiAccessException("KPI range value was null");

             // KPI has failed for this parent context instance
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

	    return ret;
	}
	
}
