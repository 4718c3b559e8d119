/*
 * Serves the start and end values of the acceptable, warning and attention target ranges of the
 * K_Inactive_Patient_Ratio_In_OK KPI bean as XsDecimal values, and refreshes the
 * K_Inactive_Patient_Ratio_In_OR KPI bean through kpiAccess. Each getter first runs
 * refreshK_Inactive_Patient_Ratio_In_OK if the shared refresh flag is set, then clears the flag.
 * It then scans the bean's range list for one fixed range id and reads that range's start or end
 * value. A missing range is reported to MCExceptionHandler and ends execution with
 * StopFurtherExecutionException. A null value is reported and, if the handler returns, null is
 * returned. Because all six getters share the OK bean and one flag, a single refresh serves later
 * getter calls until the flag is set true again.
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

/**
 * The error paths pass getConfig(), getCurrentEvent() and
 * getKPIContextDefinitionExecutionInformation() to MCExceptionHandler, so each report carries the
 * configuration, the event being processed and the context that owns the KPI.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context{
    
	/** Class Name */
	private final String CLASSNAME = this.getClass().getName();
	/** Logger */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Static logger shared by all instances; the second argument names the resource bundle used
	 * for its messages. Entry and exit traces use LOGGER_NAME as the source class, while value
	 * traces use CLASSNAME.
	 */
	private static Logger logger = 
			Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/** The KPI access variable. */
    protected KpiAccess kpiAccess = null;

    /**
     * Cached OK bean, null until refreshK_Inactive_Patient_Ratio_In_OK fills it; the getters read
     * its range list right after that refresh step.
     */
    private KpiBean K_Inactive_Patient_Ratio_In_OKKpiBean = null;
    /**
     * Boxed Boolean that is unboxed in each getter's if test. It starts true, so the first getter
     * call refreshes the OK bean.
     */
    private Boolean K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh = true;
    /**
     * Cached OR bean. It is handed back to refreshKpiValueTargetRanges on each refresh and
     * replaced by the result, so the first refresh passes null.
     */
    private KpiBean K_Inactive_Patient_Ratio_In_ORKpiBean = null;

    /**
     * Returns the end value of the "/HealthcarePayer/Inactive_Patient_ratio_in_OK/acceptable"
     * range. The other getters below follow the same steps and differ only in the range id, the
     * range name given to the handler, and whether they read the start or end value.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_OK_KR_Acceptable_78_ES_EndValue_39() throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_OK_KR_Acceptable_78_ES_EndValue_39()";
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
        // The flag is cleared only after the refresh returns. If the refresh throws, the flag
        // stays true and the next getter call refreshes again instead of reading a stale or null
        // bean.
        if (this.K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh) {
            this.refreshK_Inactive_Patient_Ratio_In_OK();
            this.K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh = false;
        }
        
        // A null list and an empty list both leave kpiRangeBean null and lead to the error branch
        // below.
        List<KpiRangeBean> kpiRangeBeans = this.K_Inactive_Patient_Ratio_In_OKKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // Find the range bean with the matching range id.
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Ids are compared exactly, case included, and the first match wins. With ranges
                // ordered [.../warning, .../acceptable], the loop skips index 0 and stops at index
                // 1.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_OK/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // No range carries the requested id. The handler gets both KPI-level and range-level
        // execution information, so its report names the KPI and the "acceptable" range.
        if(kpiRangeBean == null){
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Inactive Patients", "Inactive_Patient_ratio_in_OK");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	// The handler records the failure against the current event. The throw after it stops
        	// execution whatever the handler does, so no caller goes on without this bound.
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
        			  this.getConfig(), 
        			  e,
        			  execInfo, 
        			  null, 
        			  this.getCurrentEvent(),
        			  logger, 
        			  LOGGER_NAME);
        	// Wraps the same exception that was reported, so the thrown error and the logged
        	// report share one cause.
        	throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        // For example, an acceptable range running from 0 to 0.25 gives 0.25 here, which is
        // wrapped unchanged as an XsDecimal.
        value = kpiRangeBean.getEndValue();
        if(value != null){
        	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
            ret = new XsDecimal(value);
        }
        else {
        	// Only KPI-level execution information is built here, without a
        	// KPIRangeExecutionInformation, and nothing is thrown afterwards.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Inactive Patients", "Inactive_Patient_ratio_in_OK");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	// If this handler returns normally, ret stays null and the method returns null to its
        	// caller.
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(
        			  this.getConfig(), 
        			  e,
        			  execInfo, 
        			  null, 
        			  this.getCurrentEvent(),
        			  logger, 
        			  LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
        // Null only on the null-value path; otherwise it is the range value wrapped as XsDecimal.
        return ret;
    }

    /**
     * Reads the start value of the "/HealthcarePayer/Inactive_Patient_ratio_in_OK/warning" range.
     * If the refresh flag is already false, it reuses the bean loaded by an earlier getter.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_OK_KR_Warning_80_KS_StartValue_40() throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_OK_KR_Warning_80_KS_StartValue_40()";
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
        if (this.K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh) {
            this.refreshK_Inactive_Patient_Ratio_In_OK();
            this.K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh = false;
        }
        
        List<KpiRangeBean> kpiRangeBeans = this.K_Inactive_Patient_Ratio_In_OKKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // Find the range bean with the matching range id.
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // This getter and the warning end-value getter below match the same id, so both
                // read bounds from the same range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_OK/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if(kpiRangeBean == null){
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Inactive Patients", "Inactive_Patient_ratio_in_OK");
        	// The range name "warning" in the report identifies which range lookup failed.
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
        			  this.getConfig(), 
        			  e,
        			  execInfo, 
        			  null, 
        			  this.getCurrentEvent(),
        			  logger, 
        			  LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        // The start value, where the acceptable getter reads the end value. For a warning range of
        // 0.25 to 0.4, this returns 0.25.
        value = kpiRangeBean.getStartValue();
        if(value != null){
        	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
            ret = new XsDecimal(value);
        }
        else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Inactive Patients", "Inactive_Patient_ratio_in_OK");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(
        			  this.getConfig(), 
        			  e,
        			  execInfo, 
        			  null, 
        			  this.getCurrentEvent(),
        			  logger, 
        			  LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
        return ret;
    }

    /**
     * Reads the end value of the warning range. Paired with the start-value getter above, it gives
     * both bounds of that range.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_OK_KR_Warning_80_ES_EndValue_40() throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_OK_KR_Warning_80_ES_EndValue_40()";
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
        if (this.K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh) {
            this.refreshK_Inactive_Patient_Ratio_In_OK();
            this.K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh = false;
        }
        
        List<KpiRangeBean> kpiRangeBeans = this.K_Inactive_Patient_Ratio_In_OKKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // Find the range bean with the matching range id.
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_OK/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if(kpiRangeBean == null){
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Inactive Patients", "Inactive_Patient_ratio_in_OK");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
        			  this.getConfig(), 
        			  e,
        			  execInfo, 
        			  null, 
        			  this.getCurrentEvent(),
        			  logger, 
        			  LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        // For a warning range of 0.25 to 0.4, this returns 0.4.
        value = kpiRangeBean.getEndValue();
        if(value != null){
        	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
            ret = new XsDecimal(value);
        }
        else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Inactive Patients", "Inactive_Patient_ratio_in_OK");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(
        			  this.getConfig(), 
        			  e,
        			  execInfo, 
        			  null, 
        			  this.getCurrentEvent(),
        			  logger, 
        			  LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
        return ret;
    }

    /**
     * Reads the start value of the "/HealthcarePayer/Inactive_Patient_ratio_in_OK/attention"
     * range.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_OK_KR_Attention_82_KS_StartValue_41() throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_OK_KR_Attention_82_KS_StartValue_41()";
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
        if (this.K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh) {
            this.refreshK_Inactive_Patient_Ratio_In_OK();
            this.K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh = false;
        }
        
        List<KpiRangeBean> kpiRangeBeans = this.K_Inactive_Patient_Ratio_In_OKKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // Find the range bean with the matching range id.
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_OK/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if(kpiRangeBean == null){
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Inactive Patients", "Inactive_Patient_ratio_in_OK");
        	// The range name "attention" in the report identifies which range lookup failed.
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
        			  this.getConfig(), 
        			  e,
        			  execInfo, 
        			  null, 
        			  this.getCurrentEvent(),
        			  logger, 
        			  LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        // Start bound of the attention range. A null value takes the report-and-return-null path,
        // not the throw path.
        value = kpiRangeBean.getStartValue();
        if(value != null){
        	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
            ret = new XsDecimal(value);
        }
        else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Inactive Patients", "Inactive_Patient_ratio_in_OK");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(
        			  this.getConfig(), 
        			  e,
        			  execInfo, 
        			  null, 
        			  this.getCurrentEvent(),
        			  logger, 
        			  LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
        return ret;
    }

    /**
     * Reads the end value of the attention range, the last of the three ranges served here.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_OK_KR_Attention_82_ES_EndValue_41() throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_OK_KR_Attention_82_ES_EndValue_41()";
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
        if (this.K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh) {
            this.refreshK_Inactive_Patient_Ratio_In_OK();
            this.K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh = false;
        }
        
        List<KpiRangeBean> kpiRangeBeans = this.K_Inactive_Patient_Ratio_In_OKKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // Find the range bean with the matching range id.
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_OK/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if(kpiRangeBean == null){
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Inactive Patients", "Inactive_Patient_ratio_in_OK");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
        			  this.getConfig(), 
        			  e,
        			  execInfo, 
        			  null, 
        			  this.getCurrentEvent(),
        			  logger, 
        			  LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        // End bound of the attention range, read from the same range bean as the start-value
        // getter above.
        value = kpiRangeBean.getEndValue();
        if(value != null){
        	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
            ret = new XsDecimal(value);
        }
        else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Inactive Patients", "Inactive_Patient_ratio_in_OK");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(
        			  this.getConfig(), 
        			  e,
        			  execInfo, 
        			  null, 
        			  this.getCurrentEvent(),
        			  logger, 
        			  LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
        return ret;
    }

    /**
     * Refreshes the OR bean on every call, with no flag, by handing the current bean to kpiAccess
     * and keeping what comes back. Both a thrown SPI error and a null result are reported and end
     * execution.
     */
    public void refreshK_Inactive_Patient_Ratio_In_OR() throws OMRuntimeException {
        final String METHOD = "refreshK_Inactive_Patient_Ratio_In_OR() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
        try {
            // The result is stored before the null check, so a null result replaces the previously
            // cached bean before it is reported.
            this.K_Inactive_Patient_Ratio_In_ORKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_ORKpiBean);
        } 
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	// This catch names the SPI KpiAccessException by its full name because the imported
        	// KpiAccessException is a different class. Its execution information names the OR KPI
        	// by display name and id.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oregon Inactive Patients", "Inactive_Patient_ratio_in_OR");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					  this.getConfig(), 
					  e, 
					  execInfo, 
					  null, 
					  this.getCurrentEvent(), 
					  logger, 
					  LOGGER_NAME);
			// Rethrowing stops execution, so the success trace below is logged only after a
			// successful refresh.
			throw new StopFurtherExecutionException(e);
        }
        // A call that returns normally with null is treated like an access failure, so the method
        // never ends normally with a null OR bean.
        if(K_Inactive_Patient_Ratio_In_ORKpiBean == null){
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oregon Inactive Patients", "Inactive_Patient_ratio_in_OR");
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
        			  this.getConfig(), 
        			  e, 
        			  execInfo, 
        			  null, 
        			  this.getCurrentEvent(), 
        			  logger, 
        			  LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
			// The trace names the KPI id that was refreshed, which helps match it to the OK
			// getters' traces in the same log.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_OR");
		}
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    }

}
