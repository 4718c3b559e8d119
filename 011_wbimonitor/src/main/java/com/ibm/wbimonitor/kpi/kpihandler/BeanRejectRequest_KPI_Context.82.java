/*
 * Serves the start and end bounds of three ranges of one KPI (attention, warning, acceptable) to
 * model logic as XsDecimal values, with all six getters following the same path. On first use a
 * getter runs the refresh step and clears a shared needs-refresh flag, so the cached KPI bean is
 * loaded once and later getters reuse it. The getter then scans the bean's range list for a fixed
 * range id, reads the start or end BigDecimal and wraps it. A missing range is reported through
 * MCExceptionHandler and then stops execution with StopFurtherExecutionException, while a missing
 * bound is reported but yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * Each getter passes getConfig(), getCurrentEvent() and
 * getKPIContextDefinitionExecutionInformation() to the error handler, so any failure is reported
 * against the current configuration and the event being processed.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context{
	/**
	 * Resolved from the runtime class, so a subclass instance would log its own name here; it is
	 * used only as the source class of the FINER value trace, while entry and exit traces use
	 * LOGGER_NAME.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Source-class label for entry and exit traces and the name handed to MCExceptionHandler; it
	 * is a per-instance, non-final field, and its trailing colon makes it differ from the logger's
	 * own name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	//	 This will be tied to the message catalog
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Cached KPI bean whose range list every getter searches; it is null until the refresh step
	 * runs, and each getter dereferences it without a null check, so refresh must leave it set.
	 */
	private KpiBean K_Reject_Request_Ratio_In_MIKpiBean = null;
	/**
	 * Shared by all six getters: it starts true so the first getter call triggers the refresh, and
	 * no shown code sets it back to true afterwards. It is cleared only after refresh returns, so
	 * a refresh that throws leaves it true and the next getter call retries.
	 */
	private Boolean K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh = true;
	
	//----------------------------------------------------------------------
    // Getter methods for: K_Reject_Request_Ratio_In_MI
    //
    // Attention range
    //----------------------------------------------------------------------
    public XsDecimal getK_Reject_Request_Ratio_In_MI_KR_Attention_1532_KS_StartValue_766()
            throws OMRuntimeException{
        
        // Method label used in every trace from this getter; keep it in step with the signature if
        // the method is renamed.
        final String METHOD="getK_Reject_Request_Ratio_In_MI_KR_Attention_1532_KS_StartValue_766()";
        // The isLoggable guard avoids building trace messages when FINEST is off.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Lazy load: whichever of the six getters runs first pays for the refresh; the flag is
        // cleared after the call, not before, so a failed refresh is retried.
        if(K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh){
		  refreshK_Reject_Request_Ratio_In_MI();
		  K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh = false;
		}
        
        /*
         * Get the actual value
         */
        List<KpiRangeBean>      kpiRangeBeans = K_Reject_Request_Ratio_In_MIKpiBean.getKpiRangeBeans();
        KpiRangeBean            kpiRangeBean = null;
        // A null range list is treated like a list with no match and falls through to the
        // missing-range path below.
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
            // Linear scan in which the first bean whose id matches wins and any later duplicates
            // are ignored; every range id must be non-null, since equals is called on it. Example:
            // with ids ending in /acceptable, /warning and /attention, three checks run before the
            // attention bean is found.
            while (it.hasNext()) {
                KpiRangeBean currentKpiRangeBean = it.next();
                String kpiRangeId = currentKpiRangeBean.getKpiRangeId();
                if (kpiRangeId.equals("/HealthcarePayer/Reject_request_ratio_in_MI/attention")) {
                   kpiRangeBean = currentKpiRangeBean;
                   break;
                }
            }
        }
        // No matching range: the report carries the KPI and range names, and the throw below halts
        // execution whatever the handler does, so this method never returns null for a missing
        // range.
        if (kpiRangeBean == null) { 
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                  getKPIContextDefinitionExecutionInformation(),
                      "Michigan Rejected Requests",
                      "Reject_request_ratio_in_MI");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                          kpiExecInfo,
                          "attention",
                          "attention");

          KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
          // Reported before the throw so the failure is logged against the current config and
          // event, even though the caller only sees StopFurtherExecutionException.
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                  getConfig(),
                  kae,
                  execInfo,
                  null,                  
                  getCurrentEvent(),
                  logger,
                  LOGGER_NAME);
          throw new StopFurtherExecutionException(kae);  
        }
        XsDecimal ret = null;
		BigDecimal value = null;
		// Only the start bound is read here; the end bound of the same bean is served by the next
		// getter.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
					// Logged with CLASSNAME rather than LOGGER_NAME as the source class, unlike
					// the entry and exit traces.
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// Example: a stored start value of 0.25 is returned as an XsDecimal wrapping 0.25.
			ret = new XsDecimal(value);
		} else {
			// Null bound: reported with KPI-level information only, without range names, and not
			// thrown here as in the missing-range case, so ret stays null and is returned unless
			// the handler itself throws.
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(
		               getKPIContextDefinitionExecutionInformation(),
		               "Michigan Rejected Requests",
		               "Reject_request_ratio_in_MI"
		               );
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
		   	MCExceptionHandler.handleKpiRangeValueNullThrowable(
		   			getConfig(),
		   			kae,
		   			execInfo,
		   			null,
		   			getCurrentEvent(),
		   			logger,
		   			LOGGER_NAME
			); 
		}
		// The exit trace shows the returned value, or null when the bound was unset.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
					"Exit:" + ret);
		}
		return ret;
    }
    
    /**
     * Gets the Michigan Rejected Requests ratio KPI range Attention 1532 end value as a XsDecimal; ES_EndValue_766  
     * @return the range end value, or null if it is not set
     * @throws OMRuntimeException
     */
    public XsDecimal getK_Reject_Request_Ratio_In_MI_KR_Attention_1532_ES_EndValue_766()
            throws OMRuntimeException{
        
        final String METHOD="getK_Reject_Request_Ratio_In_MI_KR_Attention_1532_ES_EndValue_766()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Same shared flag as the other getters, so if the start getter already ran, this goes
        // straight to the cached bean.
        if(K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh){
		  refreshK_Reject_Request_Ratio_In_MI();
		  K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh = false;
		}
        
        /*
         * Get the actual value
         */
        List<KpiRangeBean>      kpiRangeBeans = K_Reject_Request_Ratio_In_MIKpiBean.getKpiRangeBeans();
        KpiRangeBean            kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
            while (it.hasNext()) {
                KpiRangeBean currentKpiRangeBean = it.next();
                String kpiRangeId = currentKpiRangeBean.getKpiRangeId();
                // Searches for the same attention id as the start getter; the two methods differ
                // only in reading getEndValue below.
                if (kpiRangeId.equals("/HealthcarePayer/Reject_request_ratio_in_MI/attention")) {
                   kpiRangeBean = currentKpiRangeBean;
                   break;
                }
            }
        }
        // A missing attention range ends the call by throwing, so nothing after this block runs.
        if (kpiRangeBean == null) { 
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                  getKPIContextDefinitionExecutionInformation(),
                      "Michigan Rejected Requests",
                      "Reject_request_ratio_in_MI");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                          kpiExecInfo,
                          "attention",
                          "attention");

          KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                  getConfig(),
                  kae,
                  execInfo,
                  null,                  
                  getCurrentEvent(),
                  logger,
                  LOGGER_NAME);
          throw new StopFurtherExecutionException(kae);  
        }
        XsDecimal ret = null;
		BigDecimal value = null;
		// Start and end are read independently, so one bound may be set while the other is null
		// and only the null one is reported.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Null end bound: reported through the handler, then null is returned as the javadoc
			// above states.
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(
		               getKPIContextDefinitionExecutionInformation(),
		               "Michigan Rejected Requests",
		               "Reject_request_ratio_in_MI"
		               );
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
		   	MCExceptionHandler.handleKpiRangeValueNullThrowable(
		   			getConfig(),
		   			kae,
		   			execInfo,
		   			null,
		   			getCurrentEvent(),
		   			logger,
		   			LOGGER_NAME
			); 
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
					"Exit:" + ret);
		}
		return ret;
    }
    //
    // Warning range
    //----------------------------------------------------------------------
    public XsDecimal getK_Reject_Request_Ratio_In_MI_KR_Warning_1534_KS_StartValue_767()
            throws OMRuntimeException{
        
        final String METHOD="getK_Reject_Request_Ratio_In_MI_KR_Warning_1534_KS_StartValue_767()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Refresh check shared with the attention and acceptable getters; the order in which
        // callers use the getters does not matter.
        if(K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh){
		  refreshK_Reject_Request_Ratio_In_MI();
		  K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh = false;
		}
        
        /*
         * Get the actual value
         */
        List<KpiRangeBean>      kpiRangeBeans = K_Reject_Request_Ratio_In_MIKpiBean.getKpiRangeBeans();
        KpiRangeBean            kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
            while (it.hasNext()) {
                KpiRangeBean currentKpiRangeBean = it.next();
                String kpiRangeId = currentKpiRangeBean.getKpiRangeId();
                // The id is matched exactly and case-sensitively, so a range stored under another
                // path or spelling is treated as missing.
                if (kpiRangeId.equals("/HealthcarePayer/Reject_request_ratio_in_MI/warning")) {
                   kpiRangeBean = currentKpiRangeBean;
                   break;
                }
            }
        }
        if (kpiRangeBean == null) { 
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                  getKPIContextDefinitionExecutionInformation(),
                      "Michigan Rejected Requests",
                      "Reject_request_ratio_in_MI");
          // Range name and id are both passed as warning so the report names which of the three
          // ranges was absent.
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                          kpiExecInfo,
                          "warning",
                          "warning");

          KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                  getConfig(),
                  kae,
                  execInfo,
                  null,                  
                  getCurrentEvent(),
                  logger,
                  LOGGER_NAME);
          throw new StopFurtherExecutionException(kae);  
        }
        XsDecimal ret = null;
		BigDecimal value = null;
		// Example: with a warning range configured from 0.10 to 0.25, this returns 0.10.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// As in the attention getters, a null bound is reported without range details and the
			// method carries on to return null.
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(
		               getKPIContextDefinitionExecutionInformation(),
		               "Michigan Rejected Requests",
		               "Reject_request_ratio_in_MI"
		               );
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
		   	MCExceptionHandler.handleKpiRangeValueNullThrowable(
		   			getConfig(),
		   			kae,
		   			execInfo,
		   			null,
		   			getCurrentEvent(),
		   			logger,
		   			LOGGER_NAME
			); 
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
					"Exit:" + ret);
		}
		return ret;
    }
    
    /**
     * Gets the Michigan Rejected Requests ratio KPI range Warning 1534 end value as a XsDecimal; ES_EndValue_767  
     * @return the range end value, or null if it is not set
     * @throws OMRuntimeException
     */
    public XsDecimal getK_Reject_Request_Ratio_In_MI_KR_Warning_1534_ES_EndValue_767()
            throws OMRuntimeException{
        
        final String METHOD="getK_Reject_Request_Ratio_In_MI_KR_Warning_1534_ES_EndValue_767()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Reuses the bean loaded by any earlier getter; refresh runs here only if no getter has
        // completed it yet.
        if(K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh){
		  refreshK_Reject_Request_Ratio_In_MI();
		  K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh = false;
		}
        
        /*
         * Get the actual value
         */
        List<KpiRangeBean>      kpiRangeBeans = K_Reject_Request_Ratio_In_MIKpiBean.getKpiRangeBeans();
        KpiRangeBean            kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
            while (it.hasNext()) {
                KpiRangeBean currentKpiRangeBean = it.next();
                String kpiRangeId = currentKpiRangeBean.getKpiRangeId();
                // Same warning id as the start getter above; a change to the range's path must be
                // made in both places.
                if (kpiRangeId.equals("/HealthcarePayer/Reject_request_ratio_in_MI/warning")) {
                   kpiRangeBean = currentKpiRangeBean;
                   break;
                }
            }
        }
        if (kpiRangeBean == null) { 
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                  getKPIContextDefinitionExecutionInformation(),
                      "Michigan Rejected Requests",
                      "Reject_request_ratio_in_MI");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                          kpiExecInfo,
                          "warning",
                          "warning");

          KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                  getConfig(),
                  kae,
                  execInfo,
                  null,                  
                  getCurrentEvent(),
                  logger,
                  LOGGER_NAME);
          throw new StopFurtherExecutionException(kae);  
        }
        XsDecimal ret = null;
		BigDecimal value = null;
		// For the example range from 0.10 to 0.25, this reads 0.25.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Only the value-null handler is called here, so a missing end bound does not stop
			// execution the way a missing range does.
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(
		               getKPIContextDefinitionExecutionInformation(),
		               "Michigan Rejected Requests",
		               "Reject_request_ratio_in_MI"
		               );
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
		   	MCExceptionHandler.handleKpiRangeValueNullThrowable(
		   			getConfig(),
		   			kae,
		   			execInfo,
		   			null,
		   			getCurrentEvent(),
		   			logger,
		   			LOGGER_NAME
			); 
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
					"Exit:" + ret);
		}
		return ret;
    }
    //
    // Acceptable range
    //----------------------------------------------------------------------
    public XsDecimal getK_Reject_Request_Ratio_In_MI_KR_Acceptable_1536_KS_StartValue_768()
            throws OMRuntimeException{
        
        final String METHOD="getK_Reject_Request_Ratio_In_MI_KR_Acceptable_1536_KS_StartValue_768()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // The acceptable getters use the same lazy refresh, so the bean and its ranges are shared
        // with the attention and warning getters.
        if(K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh){
		  refreshK_Reject_Request_Ratio_In_MI();
		  K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh = false;
		}
        
        /*
         * Get the actual value
         */
        List<KpiRangeBean>      kpiRangeBeans = K_Reject_Request_Ratio_In_MIKpiBean.getKpiRangeBeans();
        KpiRangeBean            kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
            while (it.hasNext()) {
                KpiRangeBean currentKpiRangeBean = it.next();
                String kpiRangeId = currentKpiRangeBean.getKpiRangeId();
                // Acceptable range lookup; if the list holds only attention and warning beans, the
                // scan ends without a match and the block below throws.
                if (kpiRangeId.equals("/HealthcarePayer/Reject_request_ratio_in_MI/acceptable")) {
                   kpiRangeBean = currentKpiRangeBean;
                   break;
                }
            }
        }
        if (kpiRangeBean == null) { 
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                  getKPIContextDefinitionExecutionInformation(),
                      "Michigan Rejected Requests",
                      "Reject_request_ratio_in_MI");
          // Acceptable is passed as both range name and id, matching the pattern the other ranges
          // use.
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                          kpiExecInfo,
                          "acceptable",
                          "acceptable");

          KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                  getConfig(),
                  kae,
                  execInfo,
                  null,                  
                  getCurrentEvent(),
                  logger,
                  LOGGER_NAME);
          throw new StopFurtherExecutionException(kae);  
        }
        XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound of the acceptable range; its value is passed through unchanged, with no
		// check against the other ranges' bounds.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(
		               getKPIContextDefinitionExecutionInformation(),
		               "Michigan Rejected Requests",
		               "Reject_request_ratio_in_MI"
		               );
			// Null start bound is reported, and the method then returns null to the caller.
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
		   	MCExceptionHandler.handleKpiRangeValueNullThrowable(
		   			getConfig(),
		   			kae,
		   			execInfo,
		   			null,
		   			getCurrentEvent(),
		   			logger,
		   			LOGGER_NAME
			); 
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
					"Exit:" + ret);
		}
		return ret;
    }
    
    /**
     * Gets the Michigan Rejected Requests ratio KPI range Acceptable 1536 end value as a XsDecimal; ES_EndValue_768  
     * @return the range end value, or null if it is not set
     * @throws OMRuntimeException
     */
    public XsDecimal getK_Reject_Request_Ratio_In_MI_KR_Acceptable_1536_ES_EndValue_768()
            throws OMRuntimeException{
        
        final String METHOD="getK_Reject_Request_Ratio_In_MI_KR_Acceptable_1536_ES_EndValue_768()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Last pair of getters sharing the flag; after any getter succeeds once, none of the six
        // refreshes again in the shown code.
        if(K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh){
		  refreshK_Reject_Request_Ratio_In_MI();
		  K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh = false;
		}
        
        /*
         * Get the actual value
         */
        List<KpiRangeBean>      kpiRangeBeans = K_Reject_Request_Ratio_In_MIKpiBean.getKpiRangeBeans();
        KpiRangeBean            kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
            while (it.hasNext()) {
                KpiRangeBean currentKpiRangeBean = it.next();
                String kpiRangeId = currentKpiRangeBean.getKpiRangeId();
                // Same acceptable id as the start getter; both must agree for the pair to describe
                // one range.
                if (kpiRangeId.equals("/HealthcarePayer/Reject_request_ratio_in_MI/acceptable")) {
                   kpiRangeBean = currentKpiRangeBean;
                   break;
                }
            }
        }
        if (kpiRangeBean == null) { 
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                  getKPIContextDefinitionExecutionInformation(),
                      "Michigan Rejected Requests",
                      "Reject_request_ratio_in_MI");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                          kpiExecInfo,
                          "acceptable",
                          "acceptable");

          KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                  getConfig(),
                  kae,
                  execInfo,
                  null,                  
                  getCurrentEvent(),
                  logger,
                  LOGGER_NAME);
          throw new StopFurtherExecutionException(kae);  
        }
        XsDecimal ret = null;
		BigDecimal value = null;
		// End bound of the acceptable range, read from the same bean as its start bound.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null end bound is reported with KPI-level details only, then null is returned.
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(
		               getKPIContextDefinitionExecutionInformation(),
		               "Michigan Rejected Requests",
		               "Reject_request_ratio_in_MI"
		               );
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
		   	MCExceptionHandler.handleKpiRangeValueNullThrowable(
		   			getConfig(),
		   			kae,
		   			execInfo,
		   			null,
		   			getCurrentEvent(),
		   			logger,
		   			LOGGER_NAME
			); 
		}
		// All six getters end with the same exit trace, "Exit:" followed by the returned value or
		// null.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
					"Exit:" + ret);
		}
		return ret;
    }
   
}
