/*
 * Provides decimal readings for one KPI to the code that evaluates a monitoring model: its current
 * value, its target, and the start and end of its "acceptable" and "warning" ranges. Every getter
 * follows the same path: it refreshes the shared KpiBean once if the flag says so, reads one
 * BigDecimal from the bean or from a range bean found by id, and wraps it in an XsDecimal. The
 * bean and its refresh flag are state shared by all six getters, so whichever getter runs first
 * does the one refresh and the rest reuse that bean. Null values and missing ranges are passed to
 * MCExceptionHandler with execution details, and a missing range also stops execution with an
 * exception.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Adds lazily loaded accessors for one KPI on top of the base context. Config, the current event
 * and the context execution information used in error reports all come from inherited methods.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context{
    /**
     * The runtime class name, used as the source class only in the FINER logs that record a value
     * received from the bean.
     */
    private final String CLASSNAME = getClass().getName();    		
 	/**
 	 * The source class name passed to entry and exit tracing and to every MCExceptionHandler call,
 	 * so reports can be matched to this KPI context.
 	 */
 	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
 	/**
 	 * Uses the named resource bundle of runtime messages. Static, so all instances share one
 	 * logger.
 	 */
 	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
 	
 	
	/**
	 * Starts null. Every getter dereferences it right after the refresh branch, so the first
	 * getter call relies on the refresh to set it before it is read.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_IAKpiBean = null;
	/**
	 * Starts true. The getters here only ever clear it, so each instance refreshes at most once
	 * through these methods and then keeps reading the cached bean.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh = true;
	
    /**
     * Returns the KPI's current value, refreshing the bean first if needed. If the bean has no
     * value, the null case goes to the handler, and if the handler returns, this method returns
     * null.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_IA() throws OMRuntimeException {
        String METHOD = "getK_Inactive_Patient_Ratio_In_IA()";
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IA()","Entry");  	
		}
        // if true then data must be refreshed - just call refresh method
        if(K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh){
        	// The refresh must run before the flag is cleared. If refresh throws, the flag stays
        	// true and the next call tries again.
        	refreshK_Inactive_Patient_Ratio_In_IA();
        	K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh = false;
        }
        // declare return value
        XsDecimal ret = null;
        
        // holds values retrieved from KPI Bean
        BigDecimal value = null;
      
        		// A null result here is a normal case handled below, not an error in itself. The
        		// bean itself must not be null, or this line throws a NullPointerException.
        		value = K_Inactive_Patient_Ratio_In_IAKpiBean.getKpiValue();
        	
        // verify that a kpi value was actually retrieved
        if(value != null){
        	// The guard skips the string concatenation when FINER logging is off, and the same
        	// pattern is used for every log call in this class.
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_IA()","KPI Value received from KPI Bean="+value);
        	}
        	// create common decimal value to return
        	ret = new XsDecimal(value);
        }else{
        	// Describes which KPI failed so the handler can report it. The two strings are the
        	// same ones used by every error path in this class.
        	KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Iowa Inactive Patients","Inactive_Patient_ratio_in_IA");

        	// The exception is created and handed over, not thrown here. Whether it reaches the
        	// caller is up to the handler.
        	KpiAccessException e = new KpiAccessException("KPI value was null");
        	// A null event argument goes in the fourth slot. The config and current event come
        	// from the base context.
        	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IA()","Exit:"+ret);  	
		}
        // Holds null only when the value was missing and the handler did not throw.
        return ret;
    }
	/**
	 * Same flow as the value getter, but it reads the bean's target and reports a missing target
	 * through the target-specific handler.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_IA_Target_24() throws OMRuntimeException {
        String METHOD = "getK_Inactive_Patient_Ratio_In_IA_Target_24()";
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IA_Target_24()","Entry");  	
		}
        // if true then data must be refreshed - just call refresh method
        if(K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh){
        	// Shares the flag with the value getter, so calling the value first and then the
        	// target triggers only one refresh.
        	refreshK_Inactive_Patient_Ratio_In_IA();
        	K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh = false;
        }
        // declare return value
        XsDecimal ret = null;
        
        // holds values retrieved from KPI Bean
        BigDecimal value = null;
      
        		// A KPI with no configured target comes back null here and takes the else branch
        		// below.
        		value = K_Inactive_Patient_Ratio_In_IAKpiBean.getTarget();
        	
        // verify that a kpi target value was actually retrieved 
        if(value != null){
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_IA_Target_24()","KPI Value received from KPI Bean="+value);
        	}
        	// create common decimal value to return
        	ret = new XsDecimal(value);
        }else{
        	KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Iowa Inactive Patients","Inactive_Patient_ratio_in_IA");

        	KpiAccessException e = new KpiAccessException("KPI target value was null");
        	// If this handler returns, the method falls through to the exit trace and returns
        	// null.
        	MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
        	}
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IA_Target_24()","Exit:"+ret);  	
		}
        return ret;
    }
    /**
     * Looks up the range whose id ends in "/acceptable" and returns its start value. A missing
     * range always ends in StopFurtherExecutionException, but a missing start value ends in null
     * if the handler returns.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_IA_KR_Acceptable_144_KS_StartValue_72() throws OMRuntimeException {
    	
        String METHOD = "getK_Inactive_Patient_Ratio_In_IA_KR_Acceptable_144_KS_StartValue_72()";
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IA_KR_Acceptable_144_KS_StartValue_72()","Entry");  	
		}
        
        // if true then data must be refreshed - just call refresh method
        if(K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh){
        	// The refresh has to run before the range list is read, because the list comes from
        	// the cached bean.
        	refreshK_Inactive_Patient_Ratio_In_IA();
        	K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh = false;
        }
 
         // This list may be null. In that case the loop is skipped and the result is the same as
         // having no matching range.
         List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_IAKpiBean.getKpiRangeBeans();
        
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans!=null){
          // A linear search where the first match wins. For example, with ids ".../warning" and
          // then ".../acceptable", the search stops at the second entry. With two entries of the
          // same id, only the first is ever used.
          for (KpiRangeBean currentKpiRangeBean :kpiRangeBeans){
            // Compares exact full ids, including the model prefix, so a range stored under any
            // other path is not found.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_IA/acceptable")){
              kpiRangeBean = currentKpiRangeBean;
              break;
            }
          }
        }
      
        
        // Reached both when the list is null and when no entry matches. The two cases are reported
        // the same way.
        if (kpiRangeBean == null) {
          KPIExecutionInformation kpiExecInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Inactive Patients", "Inactive_Patient_ratio_in_IA");	
          
          // Wraps the KPI-level information with the range name so the report names the range that
          // was missing.
          KPIRangeExecutionInformation execInfo=new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");

          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);     
          // Thrown after the handler has run, so even when the handler itself returns, the caller
          // always sees the range failure as a stop.
          throw new StopFurtherExecutionException(e);
        }

        
        // declare return value
        XsDecimal ret = null;
        
        // holds values retrieved from KPI Bean
        BigDecimal value = null;
      
        		// The range exists but may have no lower bound, which gives null here and sends
        		// control to the range-value handler.
        		value = kpiRangeBean.getStartValue();
        	
        // verify that a kpi value was actually retrieved
        if(value != null){
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_IA_KR_Acceptable_144_KS_StartValue_72()","KPI Value received from KPI Bean="+value);
        	}
        	// create common decimal value to return
        	ret = new XsDecimal(value);
        }else{
        	KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Inactive Patients", "Inactive_Patient_ratio_in_IA");

        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	// This null-value path passes the KPI-level execution information, not the range
        	// wrapper built for the missing-range case.
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IA_KR_Acceptable_144_KS_StartValue_72()","Exit:"+ret);  	
		}
        return ret;
    }
    /**
     * Same as the acceptable start getter, but it returns the range's end value. The range lookup
     * and the stop-on-missing behaviour are identical.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_IA_KR_Acceptable_144_ES_EndValue_72() throws OMRuntimeException {
    	
        String METHOD = "getK_Inactive_Patient_Ratio_In_IA_KR_Acceptable_144_ES_EndValue_72()";
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IA_KR_Acceptable_144_ES_EndValue_72()","Entry");  	
		}
        
        // if true then data must be refreshed - just call refresh method
        if(K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh){
        	refreshK_Inactive_Patient_Ratio_In_IA();
        	K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh = false;
        }
 
         List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_IAKpiBean.getKpiRangeBeans();
        
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans!=null){
          for (KpiRangeBean currentKpiRangeBean :kpiRangeBeans){
            // Uses the same id as the start getter, so both bounds always come from the same range
            // bean, the first one matching.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_IA/acceptable")){
              kpiRangeBean = currentKpiRangeBean;
              break;
            }
          }
        }
      
        
        if (kpiRangeBean == null) {
          KPIExecutionInformation kpiExecInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Inactive Patients", "Inactive_Patient_ratio_in_IA");	
          
          KPIRangeExecutionInformation execInfo=new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");

          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);     
          // Stops evaluation instead of returning null, because there is no range to read a bound
          // from.
          throw new StopFurtherExecutionException(e);
        }

        
        // declare return value
        XsDecimal ret = null;
        
        // holds values retrieved from KPI Bean
        BigDecimal value = null;
      
        		// A range with no upper bound gives null here and is reported through the
        		// range-value handler.
        		value = kpiRangeBean.getEndValue();
        	
        // verify that a kpi value was actually retrieved
        if(value != null){
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_IA_KR_Acceptable_144_ES_EndValue_72()","KPI Value received from KPI Bean="+value);
        	}
        	// create common decimal value to return
        	ret = new XsDecimal(value);
        }else{
        	KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Inactive Patients", "Inactive_Patient_ratio_in_IA");

        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IA_KR_Acceptable_144_ES_EndValue_72()","Exit:"+ret);  	
		}
        return ret;
    }
    /**
     * Returns the start of the range whose id ends in "/warning". It follows the same refresh,
     * search, report and stop sequence as the acceptable getters.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_IA_KR_Warning_146_KS_StartValue_73() throws OMRuntimeException {
    	
        String METHOD = "getK_Inactive_Patient_Ratio_In_IA_KR_Warning_146_KS_StartValue_73()";
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IA_KR_Warning_146_KS_StartValue_73()","Entry");  	
		}
      
        // if true then data must be refreshed - just call refresh method
        if(K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh){
        	refreshK_Inactive_Patient_Ratio_In_IA();
        	K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh = false;

        }
 
         List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_IAKpiBean.getKpiRangeBeans();
        
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans!=null){
          for (KpiRangeBean currentKpiRangeBean :kpiRangeBeans){
            // Only the last part of the id differs from the acceptable lookup. A model with no
            // warning range makes both warning getters throw.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_IA/warning")){
              kpiRangeBean = currentKpiRangeBean;
              break;
            }
          }
        }
    		
        
        if (kpiRangeBean == null) {
          KPIExecutionInformation kpiExecInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Inactive Patients", "Inactive_Patient_ratio_in_IA");	
          
          // Tags the report with the warning range, so a failure here can be told apart from an
          // acceptable-range failure on the same KPI.
          KPIRangeExecutionInformation execInfo=new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);     
          throw new StopFurtherExecutionException(e);
        }

        
        // declare return value
        XsDecimal ret = null;
        
        // holds values retrieved from KPI Bean
        BigDecimal value = null;
      
        		// Reads the lower bound of the warning range. A null goes to the handler below, as
        		// in the other range getters.
        		value = kpiRangeBean.getStartValue();
        	
        // verify that a kpi value was actually retrieved
        if(value != null){
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_IA_KR_Warning_146_KS_StartValue_73()","KPI Value received from KPI Bean="+value);
        	}
        	// create common decimal value to return
        	ret = new XsDecimal(value);
        }else{
        	KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Inactive Patients", "Inactive_Patient_ratio_in_IA");

        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IA_KR_Warning_146_KS_StartValue_73()","Exit:"+ret);  	
		}
        return ret;
    }
    /**
     * Returns the end value of the warning range. It matches the warning start getter step for
     * step apart from the bound it reads.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_IA_KR_Warning_146_ES_EndValue_73() throws OMRuntimeException {
    	
        String METHOD = "getK_Inactive_Patient_Ratio_In_IA_KR_Warning_146_ES_EndValue_73()";
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IA_KR_Warning_146_ES_EndValue_73()","Entry");  	
		}
      
        // if true then data must be refreshed - just call refresh method
        if(K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh){
        	refreshK_Inactive_Patient_Ratio_In_IA();
        	K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh = false;

        }
 
         List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_IAKpiBean.getKpiRangeBeans();
        
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans!=null){
          for (KpiRangeBean currentKpiRangeBean :kpiRangeBeans){
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_IA/warning")){
              kpiRangeBean = currentKpiRangeBean;
              break;
            }
          }
        }
    		
        
        if (kpiRangeBean == null) {
          KPIExecutionInformation kpiExecInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Inactive Patients", "Inactive_Patient_ratio_in_IA");	
          
          KPIRangeExecutionInformation execInfo=new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);     
          // Wraps the same KpiAccessException that was reported, so the cause of the stop matches
          // the logged failure.
          throw new StopFurtherExecutionException(e);
        }

        
        // declare return value
        XsDecimal ret = null;
        
        // holds values retrieved from KPI Bean
        BigDecimal value = null;
      
        		// The upper bound of the warning range. If it is null and the handler returns, the
        		// method returns null to the caller.
        		value = kpiRangeBean.getEndValue();
        	
        // verify that a kpi value was actually retrieved
        if(value != null){
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_IA_KR_Warning_146_ES_EndValue_73()","KPI Value received from KPI Bean="+value);
        	}
        	// create common decimal value to return
        	ret = new XsDecimal(value);
        }else{
        	KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Inactive Patients", "Inactive_Patient_ratio_in_IA");

        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	// Passes only KPI-level execution information, as the other range-value null paths do.
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IA_KR_Warning_146_ES_EndValue_73()","Exit:"+ret);  	
		}
        // The caller gets either the wrapped bound or null. A missing range never reaches this
        // line, because that case throws earlier.
        return ret;
    }
}
