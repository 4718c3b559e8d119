/*
 * Serves KPI context attribute values for two KPIs from cached KPI beans: the start and end bounds
 * of named target ranges of the K_Request_Ratio_In_OH KPI, and the current value of the
 * K_Request_Ratio_In_OK KPI. Each getter loads its KPI's bean lazily, guarded by a per-KPI
 * needs-refresh flag. The first read refreshes the bean, and later reads on the same object reuse
 * it while the flag stays false. Range getters scan the bean's range list for a fixed range id. A
 * missing range is reported to MCExceptionHandler and aborts with StopFurtherExecutionException,
 * while a null number is reported and yields null if the handler returns.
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

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context
		implements HealthcarePayer_Transaction_KPI_Context  {
	
	/**
	 * Runtime class name, so a subclass instance reports its own name. It is the source class of
	 * the FINER value traces, while the Entry and Exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	* Source class name used in entry and exit trace records.
	*/		
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";	

	/**
	 * Logger of this class.
	 */
	private static Logger logger = Logger.getLogger(
	    "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
	    // name of resource bundle to localize messages
	    "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Access used to refresh the KPI beans.
	 */
	protected KpiAccess kpiAccess = null;

    /**
     * Cached bean shared by every K_Request_Ratio_In_OH range getter. It holds null until the
     * first refresh and is read without a null check afterwards.
     */
    private KpiBean K_Request_Ratio_In_OHKpiBean = null;
    /**
     * Starts true so that the first range read triggers a refresh. It is cleared only after the
     * refresh returns, so a refresh that throws leaves it true and the next read tries again.
     */
    private Boolean K_Request_Ratio_In_OHKpiBeanNeedsRefresh = true;
    /**
     * Passed to kpiAccess on each refresh and replaced by the bean that call returns, so the field
     * always holds the latest refreshed instance.
     */
    private KpiBean K_Request_Ratio_In_OKKpiBean = null;
    /**
     * Same lazy-load contract as the OH flag, guarding refreshK_Request_Ratio_In_OK from
     * getK_Request_Ratio_In_OK.
     */
    private Boolean K_Request_Ratio_In_OKKpiBeanNeedsRefresh = true;
	
	
    /**
     * This method returns the value of the KPI context attribute,
     * <code>K_Request_Ratio_In_OH_KR_Acceptable_636_ES_EndValue_318</code>, the
     * end value of the acceptable range of the KPI K_Request_Ratio_In_OH.
     *
     * <br>Description: The ending value in a KPI range.
     *
     * <br>Data type: Decimal
     */
    
    public XsDecimal getK_Request_Ratio_In_OH_KR_Acceptable_636_ES_EndValue_318()
        throws OMRuntimeException 
    {
        // Method name used as the source method of every trace record this call writes.
        final String METHOD = "getK_Request_Ratio_In_OH_KR_Acceptable_636_ES_EndValue_318()";
    	if (logger.isLoggable(WsLevel.FINEST)) { 
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
    	}
    	
    	// Refresh must run before the bean is dereferenced below; skipping it on the first call
    	// would leave K_Request_Ratio_In_OHKpiBean unloaded. The flag is cleared after the call,
    	// so if the refresh throws, the assignment is never reached.
    	if (this.K_Request_Ratio_In_OHKpiBeanNeedsRefresh) {
    		this.refreshK_Request_Ratio_In_OH();
    		this.K_Request_Ratio_In_OHKpiBeanNeedsRefresh = false;
    	}
        
        // A null list is tolerated and treated like a list with no matching range, falling through
        // to the failure branch below.
        List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_OHKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
		
        if (kpiRangeBeans != null) {
	        Iterator <KpiRangeBean> iter = kpiRangeBeans.iterator();

	        while(iter.hasNext()) {
	            KpiRangeBean currentKpiRangeBean = iter.next();
	            // Ranges are matched by their full id path, and the loop stops at the first match,
	            // so any later range with the same id is ignored.
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_OH/acceptable")) {
	            	kpiRangeBean = currentKpiRangeBean;
	            	break;
	            }
	        }
        }
        
        // Reached when the list is null, empty, or holds no range with the acceptable id. The
        // execution info names the KPI context and KPI plus the range id and name, and execution
        // stops whatever the handler does.
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
        			"Ohio Requests",
        			"Request_ratio_in_OH");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable", "acceptable");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
        	 // The KpiAccessException becomes the cause, so callers see the original "KPI Range
        	 // Bean was null" message.
        	 throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
		BigDecimal value = null;
		// Only the end bound is read here. For a range 0.50 to 0.75 this returns 0.75, and the
		// start bound is left untouched.
		value = kpiRangeBean.getEndValue();		
		
        // For an end value of 0.75, the FINER trace reads "KPI Value received from KPI Bean=0.75"
        // and the XsDecimal wraps the same BigDecimal.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) { 
                logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
             }
        	ret = new XsDecimal(value);
         } else {
        	 // Unlike the missing-range case, no range details are attached and nothing is thrown
        	 // here, so if the handler returns normally, ret stays null.
        	 KPIExecutionInformation execInfo = new KPIExecutionInformation(
        			 	this.getKPIContextDefinitionExecutionInformation(),
         				"Ohio Requests",
         				"Request_ratio_in_OH");
    		 KpiAccessException e = new KpiAccessException("KPI range value was null"); 
             MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
         }
                
        // String concatenation prints a null result as "Exit:null", so traces still show the
        // null-value path.
        if (logger.isLoggable(WsLevel.FINEST)) { 
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret); 
         }        
        return ret;
    }
    
    /**
     * This method returns the value of the KPI context attribute,
     * <code>K_Request_Ratio_In_OH_KR_Warning_638_KS_StartValue_319</code>, the
     * start value of the warning range of the KPI K_Request_Ratio_In_OH.
     *
     * <br>Description: The starting value in a KPI range.
     *
     * <br>Data type: Decimal
     */
    
    public XsDecimal getK_Request_Ratio_In_OH_KR_Warning_638_KS_StartValue_319()
        throws OMRuntimeException 
    {
        // Same lookup flow as the acceptable end-value getter, but it targets the warning range
        // and reads its start bound.
        final String METHOD = "getK_Request_Ratio_In_OH_KR_Warning_638_KS_StartValue_319()";
    	if (logger.isLoggable(WsLevel.FINEST)) { 
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
    	}
    	
    	// Shares the OH bean and flag with the other OH getters, so whichever runs first performs
    	// the single refresh.
    	if (this.K_Request_Ratio_In_OHKpiBeanNeedsRefresh) {
    		this.refreshK_Request_Ratio_In_OH();
    		this.K_Request_Ratio_In_OHKpiBeanNeedsRefresh = false;
    	}
        
        List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_OHKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
		
        if (kpiRangeBeans != null) {
	        Iterator <KpiRangeBean> iter = kpiRangeBeans.iterator();

	        while(iter.hasNext()) {
	            KpiRangeBean currentKpiRangeBean = iter.next();
	            // The warning id is matched by exact string equality; a range id differing only in
	            // case would not match and would stop execution.
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_OH/warning")) {
	            	kpiRangeBean = currentKpiRangeBean;
	            	break;
	            }
	        }
        }
        
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
        			"Ohio Requests",
        			"Request_ratio_in_OH");
        	// The range id and range name passed here are both "warning", so failure reports point
        	// at that range.
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
        	 throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
		BigDecimal value = null;
		// The start bound is read, so for a warning range 0.75 to 0.90 this returns 0.75.
		value = kpiRangeBean.getStartValue();		
		
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) { 
                logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
             }
        	ret = new XsDecimal(value);
         } else {
        	 // A range present with no start value is reported without throwing, and the method
        	 // returns null.
        	 KPIExecutionInformation execInfo = new KPIExecutionInformation(
        			 	this.getKPIContextDefinitionExecutionInformation(),
         				"Ohio Requests",
         				"Request_ratio_in_OH");
    		 KpiAccessException e = new KpiAccessException("KPI range value was null"); 
             MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
         }
                
        if (logger.isLoggable(WsLevel.FINEST)) { 
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret); 
         }        
        return ret;
    }
    
    /**
     * This method returns the value of the KPI context attribute,
     * <code>K_Request_Ratio_In_OH_KR_Warning_638_ES_EndValue_319</code>, the
     * end value of the warning range of the KPI K_Request_Ratio_In_OH.
     *
     * <br>Description: The ending value in a KPI range.
     *
     * <br>Data type: Decimal
     */
    
    public XsDecimal getK_Request_Ratio_In_OH_KR_Warning_638_ES_EndValue_319()
        throws OMRuntimeException 
    {
        // Same as the warning start-value getter except that it returns the end bound of that
        // range.
        final String METHOD = "getK_Request_Ratio_In_OH_KR_Warning_638_ES_EndValue_319()";
    	if (logger.isLoggable(WsLevel.FINEST)) { 
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
    	}
    	
    	// The refresh check repeats in every getter because any of them may be the first called on
    	// this object.
    	if (this.K_Request_Ratio_In_OHKpiBeanNeedsRefresh) {
    		this.refreshK_Request_Ratio_In_OH();
    		this.K_Request_Ratio_In_OHKpiBeanNeedsRefresh = false;
    	}
        
        List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_OHKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
		
        if (kpiRangeBeans != null) {
	        Iterator <KpiRangeBean> iter = kpiRangeBeans.iterator();

	        while(iter.hasNext()) {
	            KpiRangeBean currentKpiRangeBean = iter.next();
	            // The search rescans the list on every call. Only the bean is cached, not the
	            // located range.
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_OH/warning")) {
	            	kpiRangeBean = currentKpiRangeBean;
	            	break;
	            }
	        }
        }
        
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
        			"Ohio Requests",
        			"Request_ratio_in_OH");
        	// Failure details name the warning range, matching the id searched above.
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
        	 throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
		BigDecimal value = null;
		// For a warning range 0.75 to 0.90 this yields 0.90.
		value = kpiRangeBean.getEndValue();		
		
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) { 
                logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
             }
        	ret = new XsDecimal(value);
         } else {
        	 // A null end bound is reported through the same handler as null start bounds, and
        	 // null is returned if it returns.
        	 KPIExecutionInformation execInfo = new KPIExecutionInformation(
        			 	this.getKPIContextDefinitionExecutionInformation(),
         				"Ohio Requests",
         				"Request_ratio_in_OH");
    		 KpiAccessException e = new KpiAccessException("KPI range value was null"); 
             MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
         }
                
        if (logger.isLoggable(WsLevel.FINEST)) { 
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret); 
         }        
        return ret;
    }
    
    /**
     * This method returns the value of the KPI context attribute,
     * <code>K_Request_Ratio_In_OH_KR_Attention_640_KS_StartValue_320</code>, the
     * start value of the attention range of the KPI K_Request_Ratio_In_OH.
     *
     * <br>Description: The starting value in a KPI range.
     *
     * <br>Data type: Decimal
     */
    
    public XsDecimal getK_Request_Ratio_In_OH_KR_Attention_640_KS_StartValue_320()
        throws OMRuntimeException 
    {
        // Reads the start bound of the attention range of the same OH bean.
        final String METHOD = "getK_Request_Ratio_In_OH_KR_Attention_640_KS_StartValue_320()";
    	if (logger.isLoggable(WsLevel.FINEST)) { 
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
    	}
    	
    	// After the first OH getter has run, this check is skipped and the cached bean is reused.
    	if (this.K_Request_Ratio_In_OHKpiBeanNeedsRefresh) {
    		this.refreshK_Request_Ratio_In_OH();
    		this.K_Request_Ratio_In_OHKpiBeanNeedsRefresh = false;
    	}
        
        List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_OHKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
		
        if (kpiRangeBeans != null) {
	        Iterator <KpiRangeBean> iter = kpiRangeBeans.iterator();

	        while(iter.hasNext()) {
	            KpiRangeBean currentKpiRangeBean = iter.next();
	            // The attention id uses the same path prefix as the other OH ranges; only the last
	            // segment selects the range.
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_OH/attention")) {
	            	kpiRangeBean = currentKpiRangeBean;
	            	break;
	            }
	        }
        }
        
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
        			"Ohio Requests",
        			"Request_ratio_in_OH");
        	// Range id and name are both "attention" in the failure report.
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention", "attention");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
        	 throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
		BigDecimal value = null;
		// For an attention range 0.90 to 1.00 this returns 0.90.
		value = kpiRangeBean.getStartValue();		
		
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) { 
                logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
             }
        	ret = new XsDecimal(value);
         } else {
        	 // A missing start bound leads to a reported null rather than a thrown stop.
        	 KPIExecutionInformation execInfo = new KPIExecutionInformation(
        			 	this.getKPIContextDefinitionExecutionInformation(),
         				"Ohio Requests",
         				"Request_ratio_in_OH");
    		 KpiAccessException e = new KpiAccessException("KPI range value was null"); 
             MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
         }
                
        if (logger.isLoggable(WsLevel.FINEST)) { 
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret); 
         }        
        return ret;
    }
    
    /**
     * This method returns the value of the KPI context attribute,
     * <code>K_Request_Ratio_In_OH_KR_Attention_640_ES_EndValue_320</code>, the
     * end value of the attention range of the KPI K_Request_Ratio_In_OH.
     *
     * <br>Description: The ending value in a KPI range.
     *
     * <br>Data type: Decimal
     */
    
    public XsDecimal getK_Request_Ratio_In_OH_KR_Attention_640_ES_EndValue_320()
        throws OMRuntimeException 
    {
        // Returns the end bound of the attention range, completing the start and end pairs for the
        // three OH ranges read here.
        final String METHOD = "getK_Request_Ratio_In_OH_KR_Attention_640_ES_EndValue_320()";
    	if (logger.isLoggable(WsLevel.FINEST)) { 
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
    	}
    	
    	// Lazy refresh of the shared OH bean, as in the other range getters.
    	if (this.K_Request_Ratio_In_OHKpiBeanNeedsRefresh) {
    		this.refreshK_Request_Ratio_In_OH();
    		this.K_Request_Ratio_In_OHKpiBeanNeedsRefresh = false;
    	}
        
        List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_OHKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
		
        if (kpiRangeBeans != null) {
	        Iterator <KpiRangeBean> iter = kpiRangeBeans.iterator();

	        while(iter.hasNext()) {
	            KpiRangeBean currentKpiRangeBean = iter.next();
	            // The first range whose id is the attention path wins.
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_OH/attention")) {
	            	kpiRangeBean = currentKpiRangeBean;
	            	break;
	            }
	        }
        }
        
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
        			"Ohio Requests",
        			"Request_ratio_in_OH");
        	// Missing attention range details go to the handler before execution stops.
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention", "attention");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
        	 throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
		BigDecimal value = null;
		// For an attention range 0.90 to 1.00 this yields 1.00.
		value = kpiRangeBean.getEndValue();		
		
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) { 
                logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
             }
        	ret = new XsDecimal(value);
         } else {
        	 // A null end bound is reported without range details, and the method then returns
        	 // null.
        	 KPIExecutionInformation execInfo = new KPIExecutionInformation(
        			 	this.getKPIContextDefinitionExecutionInformation(),
         				"Ohio Requests",
         				"Request_ratio_in_OH");
    		 KpiAccessException e = new KpiAccessException("KPI range value was null"); 
             MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
         }
                
        if (logger.isLoggable(WsLevel.FINEST)) { 
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret); 
         }        
        return ret;
    }
    
    /**
     * Reloads the KPI bean of <code>K_Request_Ratio_In_OK</code> with its
     * value and target ranges; stops further execution when that fails.
     */
    
    public void refreshK_Request_Ratio_In_OK()
        throws OMRuntimeException 
    {
        // The trailing space in this name is kept in the trace records it labels.
        final String METHOD = "refreshK_Request_Ratio_In_OK() ";
    	if (logger.isLoggable(WsLevel.FINEST)) { 
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
    	}

        // The current bean is handed to kpiAccess and the field takes whatever bean comes back,
        // replacing the earlier reference.
        try {
            this.K_Request_Ratio_In_OKKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_Request_Ratio_In_OKKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(
	        		this.getKPIContextDefinitionExecutionInformation(),
	        		"Oklahoma Requests",
	        		"Request_ratio_in_OK");
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
	        // Throwing here means the caller's needs-refresh flag is never cleared.
	        throw new StopFurtherExecutionException(e);
        }
	
        // A refresh that returns no bean is treated like an access failure, so getters never
        // dereference a null OK bean after a refresh that returned normally.
        if (this.K_Request_Ratio_In_OKKpiBean == null) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(
	        		this.getKPIContextDefinitionExecutionInformation(),
	        		"Oklahoma Requests",
	        		"Request_ratio_in_OK");
	        KpiAccessException e = new KpiAccessException("KPI Bean was null"); 
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
        }
        // Success is logged with the KPI's full id path at FINER.
        if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_OK");
        }
        // The Exit trace is written only on success; both failure paths leave by throwing.
        if (logger.isLoggable(WsLevel.FINEST)) { 
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); 
        }
    }
    
    /**
     * This method returns the value of the KPI <code>K_Request_Ratio_In_OK</code>.
     *
     * <br>Data type: Decimal
     */
    public XsDecimal getK_Request_Ratio_In_OK()
        throws OMRuntimeException 
    {
        // Returns the KPI's own value rather than a range bound, so no range lookup is needed.
        final String METHOD = "getK_Request_Ratio_In_OK()";
    	if (logger.isLoggable(WsLevel.FINEST)) { 
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
    	}
    	
		// Lazy refresh through refreshK_Request_Ratio_In_OK. The flag stays true if that method
		// throws StopFurtherExecutionException, so the next call retries.
		if (this.K_Request_Ratio_In_OKKpiBeanNeedsRefresh) {
			this.refreshK_Request_Ratio_In_OK();
			this.K_Request_Ratio_In_OKKpiBeanNeedsRefresh = false;
		}
        XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the KPI value itself. For a bean holding 0.42, the result wraps 0.42.
		value = this.K_Request_Ratio_In_OKKpiBean.getKpiValue();		
		
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) { 
                logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
             }
        	ret = new XsDecimal(value);
         } else {
	         // The execution info names only the KPI context and KPI, with no range.
	         // handleKpiValueNullThrowable is used instead of the range variant, and null is
	         // returned if it returns.
	         KPIExecutionInformation execInfo = new KPIExecutionInformation(
	        		 	this.getKPIContextDefinitionExecutionInformation(),
	         			"Oklahoma Requests",
	         			"Request_ratio_in_OK");
	 		 KpiAccessException e = new KpiAccessException("KPI value was null"); 
	         MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
         }
                
        // Writes "Exit:0.42" for the example above, or "Exit:null" when the value was missing.
        if (logger.isLoggable(WsLevel.FINEST)) { 
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret); 
         }  
        
        return ret;
    }
    
}
