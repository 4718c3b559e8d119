package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * Per-model KPI context that serves KPI values, targets and range bounds for Total_Claims_In_NC
 * and Total_Claims_In_ND. Each KPI bean is loaded lazily on first use and then reused for the life
 * of this instance, with no further refresh.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {

    /**
     * Entry and exit traces use LOGGER_NAME as the source class, while value traces use CLASSNAME,
     * the runtime class name.
     */
    private final String CLASSNAME = getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
    /**
     * Messages logged through this logger resolve against the runtime message bundle named in the
     * second argument.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    // concretion for this Model 
    
    protected KpiAccess kpiAccess = null;
    
    
    /**
     * Cached bean for each KPI, null until its first refresh. The paired flag starts true so that
     * the first getter call loads the bean.
     */
    private KpiBean K_Total_Claims_In_NCKpiBean = null;
	/**
	 * The boxed Boolean is unboxed in each if test, so it must never be set to null.
	 */
	private Boolean K_Total_Claims_In_NCKpiBeanNeedsRefresh = true;

    private KpiBean K_Total_Claims_In_NDKpiBean = null;
	private Boolean K_Total_Claims_In_NDKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start value of the "high" range of Total_Claims_In_NC, refreshing the bean on
	 * first use. A missing range stops execution. A missing start value returns null if the
	 * handler lets execution continue.
	 */
	public XsDecimal getK_Total_Claims_In_NC_KR_High_532_KS_StartValue_266() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_NC_KR_High_532_KS_StartValue_266()";
    	// The guards keep string concatenation off the path when tracing is off. Entry and exit
    	// are traced at FINEST, received values at FINER.
    	if (logger.isLoggable(WsLevel.FINEST)) { 
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
    	}
    	
    	// Refresh the KPI Bean first if required.
        if (K_Total_Claims_In_NCKpiBeanNeedsRefresh) {
        	refreshK_Total_Claims_In_NC();
        	// The flag is cleared only after the refresh returns normally. If the refresh throws,
        	// the flag stays true and the next getter call tries again.
        	K_Total_Claims_In_NCKpiBeanNeedsRefresh = false;
        }
        
    	// Get the KpiBeanRange
        List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_NCKpiBean.getKpiRangeBeans();

        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
        	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                	// The first range whose id matches exactly wins. A null list and a list
                	// without this id both fall through to the failure path below. Every range
                	// bean must carry a non-null id, since equals is called on it.
                	if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_NC/high")) {
                	kpiRangeBean = currentKpiRangeBean;
                	break;
                }
            }
        }
        

        // Handle the case when the KpiRangeBean was null.
        if (kpiRangeBean == null) {
        	//  Use a system method to handle an exceptional case, which in this case would be a null KPI Range Bean.
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NC", "Total_Claims_In_NC");
        	// The range-level execution info wraps the KPI-level info and adds the range id being
        	// looked up, here "high".
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");           
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // If execution arrives here we must stop further execution of the condition as the objects returned would be null.
        	throw new StopFurtherExecutionException(e);
        }

        // KPI Range Bean is not null, extract the value we need and return it from the method (or report it through the exception handler if it is null).
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // Get the data required via a call to the KpiRangeBean
        value = kpiRangeBean.getStartValue();
        // A null bound is reported through the handler but not thrown here. If the handler
        // returns, this method returns null, so callers must accept a null result.
        if (value != null) {
        	if (logger.isLoggable(WsLevel.FINER)) { 
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
        	}
            ret = new XsDecimal(value);  
        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NC", "Total_Claims_In_NC");           
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST))      {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit:"+ret);
        }
        return ret;
	}
	
	/**
	 * Uses the same lookup as the start-value getter and reads the end value of the same "high"
	 * range. Both getters share one refresh flag, so whichever runs first performs the refresh.
	 */
	public XsDecimal getK_Total_Claims_In_NC_KR_High_532_ES_EndValue_266() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_NC_KR_High_532_ES_EndValue_266()";
    	if (logger.isLoggable(WsLevel.FINEST)) { 
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
    	}
    	
    	// Refresh the KPI Bean first if required.
        if (K_Total_Claims_In_NCKpiBeanNeedsRefresh) {
        	refreshK_Total_Claims_In_NC();
        	K_Total_Claims_In_NCKpiBeanNeedsRefresh = false;
        }
        
    	// Get the KpiBeanRange
        List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_NCKpiBean.getKpiRangeBeans();

        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
        	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                	if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_NC/high")) {
                	kpiRangeBean = currentKpiRangeBean;
                	break;
                }
            }
        }
        

        // Handle the case when the KpiRangeBean was null.
        if (kpiRangeBean == null) {
        	//  Use a system method to handle an exceptional case, which in this case would be a null KPI Range Bean.
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NC", "Total_Claims_In_NC");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");           
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // If execution arrives here we must stop further execution of the condition as the objects returned would be null.
        	throw new StopFurtherExecutionException(e);
        }

        // KPI Range Bean is not null, extract the value we need and return it from the method (or report it through the exception handler if it is null).
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // Get the data required via a call to the KpiRangeBean
        value = kpiRangeBean.getEndValue();
        if (value != null) {
        	if (logger.isLoggable(WsLevel.FINER)) { 
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
        	}
            ret = new XsDecimal(value);  
        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NC", "Total_Claims_In_NC");           
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST))      {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit:"+ret);
        }
        return ret;
	}
	
	/**
	 * Refreshes the Total_Claims_In_ND bean and its range beans through kpiAccess, which must be
	 * assigned before the first call. The current bean, null on the first call, is passed in, and
	 * the returned bean replaces the field. On an exception the field keeps its previous bean. On
	 * a null result the field is already null when execution stops.
	 */
	public void refreshK_Total_Claims_In_ND() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Claims_In_ND() ";
    	if (logger.isLoggable(WsLevel.FINEST)) { 
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
    	}
    	try {
    		// call method in the KpiAccess concretion to refresh the KPI Bean and the KPI Range Beans 
			this.K_Total_Claims_In_NDKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_Total_Claims_In_NDKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The catch names the SPI KpiAccessException in full because the imported
			// KpiAccessException is the server one, used only to build handler reports.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_ND", "Total_Claims_In_ND");           
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // If execution arrives here we must stop further execution of the condition as the objects returned would be null.
        	throw new StopFurtherExecutionException(e);
		}
    	
    	// A refresh that returns null is treated like a thrown access exception: it is reported
    	// and execution stops, so no getter dereferences a null bean.
    	if (this.K_Total_Claims_In_NDKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_ND", "Total_Claims_In_ND");           
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // If execution arrives here we must stop further execution of the condition as the objects returned would be null.
        	throw new StopFurtherExecutionException(e);
    	} else {
           	if (logger.isLoggable(WsLevel.FINER))      {
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD , "Refreshed KPI Bean=/ProcessClaim/Total_Claims_In_ND");
        	}	
    	}
    	
		if (logger.isLoggable(WsLevel.FINEST))      {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
        }
        return;
	}
	/**
	 * Returns the current value of Total_Claims_In_ND. There is no range lookup, so after the
	 * refresh the only failure path is a null value, which returns null.
	 */
	public XsDecimal getK_Total_Claims_In_ND() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_ND()";
    	if (logger.isLoggable(WsLevel.FINEST)) { 
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
    	}
        // Refresh the KPI Bean first if required.
        if (K_Total_Claims_In_NDKpiBeanNeedsRefresh) {
        	refreshK_Total_Claims_In_ND();
        	K_Total_Claims_In_NDKpiBeanNeedsRefresh = false;
        } 
        	
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // Get the data required via a call to the KpiBean
        
        value = K_Total_Claims_In_NDKpiBean.getKpiValue();
        // A null KPI value goes to the value-specific handler and is not thrown. If the handler
        // returns, the caller receives null.
        if (value != null) {
        	if (logger.isLoggable(WsLevel.FINER)) { 
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
        	}
            ret = new XsDecimal(value);  
        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_ND", "Total_Claims_In_ND");           
        	KpiAccessException e = new KpiAccessException("KPI value was null");
        	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

		if (logger.isLoggable(WsLevel.FINEST))      {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit:"+ret);
        }
        return ret;
	}
	
	
	/**
	 * Reads the target from the same Total_Claims_In_ND bean. A null target goes to the
	 * target-specific handler and yields null.
	 */
	public XsDecimal getK_Total_Claims_In_ND_Target_120() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_ND_Target_120()";
    	if (logger.isLoggable(WsLevel.FINEST)) { 
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
    	}
    	// Refresh the KPI Bean first if required.
        if (K_Total_Claims_In_NDKpiBeanNeedsRefresh) {
        	refreshK_Total_Claims_In_ND();
        	K_Total_Claims_In_NDKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // Get the data required via a call to the KpiBean
        value = K_Total_Claims_In_NDKpiBean.getTarget();
        if (value != null) {
        	if (logger.isLoggable(WsLevel.FINER)) { 
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
        	}
            ret = new XsDecimal(value);  
        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_ND", "Total_Claims_In_ND");           
    		KpiAccessException e = new KpiAccessException("KPI target value was null");
    		MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST))      {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit:"+ret);
        }
        return ret;
	}
	/**
	 * Start value of the "low" range of Total_Claims_In_ND. It shares the ND refresh flag with the
	 * value, target and end-value getters.
	 */
	public XsDecimal getK_Total_Claims_In_ND_KR_Low_534_KS_StartValue_267() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_ND_KR_Low_534_KS_StartValue_267()";
    	if (logger.isLoggable(WsLevel.FINEST)) { 
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
    	}
    	// Refresh the KPI Bean first if required.
        if (K_Total_Claims_In_NDKpiBeanNeedsRefresh) {
        	refreshK_Total_Claims_In_ND();
        	K_Total_Claims_In_NDKpiBeanNeedsRefresh = false;
        }
        
    	// Get the KpiBeanRange
        List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_NDKpiBean.getKpiRangeBeans();

        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
        	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                	if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_ND/low")) {
                	kpiRangeBean = currentKpiRangeBean;
                	break;
                }
            }
        }
        

        // Handle the case when the KpiRangeBean was null.
        if (kpiRangeBean == null) {
        	//  Use a system method to handle an exceptional case, which in this case would be a null KPI Range Bean.
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_ND", "Total_Claims_In_ND");
        	// Same lookup pattern as the "high" range getters, with the range id "low" in both the
        	// match and the report.
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");           
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // If execution arrives here we must stop further execution of the condition as the objects returned would be null.
        	throw new StopFurtherExecutionException(e);
        }

        // KPI Range Bean is not null, extract the value we need and return it from the method (or report it through the exception handler if it is null).
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // Get the data required via a call to the KpiRangeBean
        value = kpiRangeBean.getStartValue();
        if (value != null) {
        	if (logger.isLoggable(WsLevel.FINER)) { 
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
        	}
            ret = new XsDecimal(value);  
        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_ND", "Total_Claims_In_ND");           
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST))      {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit:"+ret);
        }
        return ret;
	}
	/**
	 * End value of the same "low" range. A missing range stops execution; a null end value yields
	 * null.
	 */
	public XsDecimal getK_Total_Claims_In_ND_KR_Low_534_ES_EndValue_267() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_ND_KR_Low_534_ES_EndValue_267()";
    	if (logger.isLoggable(WsLevel.FINEST)) { 
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
    	}
    	
    	// Refresh the KPI Bean first if required.
        if (K_Total_Claims_In_NDKpiBeanNeedsRefresh) {
        	refreshK_Total_Claims_In_ND();
        	K_Total_Claims_In_NDKpiBeanNeedsRefresh = false;
        }
        
    	// Get the KpiBeanRange
        List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_NDKpiBean.getKpiRangeBeans();

        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
        	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                	if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_ND/low")) {
                	kpiRangeBean = currentKpiRangeBean;
                	break;
                }
            }
        }
        

        // Handle the case when the KpiRangeBean was null.
        if (kpiRangeBean == null) {
        	//  Use a system method to handle an exceptional case, which in this case would be a null KPI Range Bean.
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_ND", "Total_Claims_In_ND");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");           
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // If execution arrives here we must stop further execution of the condition as the objects returned would be null.
        	throw new StopFurtherExecutionException(e);
        }

        // KPI Range Bean is not null, extract the value we need and return it from the method (or report it through the exception handler if it is null).
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // Get the data required via a call to the KpiRangeBean
        value = kpiRangeBean.getEndValue();
        if (value != null) {
        	if (logger.isLoggable(WsLevel.FINER)) { 
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
        	}
            ret = new XsDecimal(value);  
        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_ND", "Total_Claims_In_ND");           
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST))      {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit:"+ret);
        }
        return ret;
	}
}
