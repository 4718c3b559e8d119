/*
 * Exposes one KPI's target and the start and end values of its acceptable, warning and attention
 * ranges, each wrapped as an XsDecimal. Every getter shares one KpiBean field: if a Boolean flag
 * says a refresh is pending, it calls refreshK_Request_Ratio_In_OK once and clears the flag, then
 * reads the value from the bean or from one of its range beans. Range beans are found by a linear
 * scan on their ID path. A null value is passed to MCExceptionHandler with execution information
 * naming the context and the KPI. A missing range bean is also reported and then stops execution
 * with StopFurtherExecutionException. Callers need no set call order, because whichever getter
 * runs first performs the refresh.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Implements HealthcarePayer_Transaction_KPI_Context on top of the base context, which supplies
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation for the error reports
 * built here.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

    // Tracing instance variables

    private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed as the sourceClass of the entry and exit traces and as the logger name given to
     * MCExceptionHandler. The FINER value traces use CLASSNAME instead, so the two kinds of trace
     * show different source names.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    /**
     * Shared by all instances, and created with the runtimeMessages resource bundle so the message
     * handler can localise what it logs.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    // Private KPI beans corresponding to the KPIs on this KPI context
    private KpiBean K_Request_Ratio_In_OKKpiBean = null;
	
    // Indicates whether the corresponding KPI bean needs refreshing
    // Set to true if we have not yet got data for this KPI context
    private Boolean K_Request_Ratio_In_OKKpiBeanNeedsRefresh = true;

    /**
     * Returns the KPI's target. A non-null target is wrapped directly; a null target is reported,
     * and if the handler returns, null is returned to the caller.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
    getK_Request_Ratio_In_OK_Target_109()
    	throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_OK_Target_109()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // If the KPI bean needs refreshing, do this now
        if (K_Request_Ratio_In_OKKpiBeanNeedsRefresh) {
            // The bean field is dereferenced straight after this block, so the refresh must leave
            // it non-null. The refresh is only skipped when the flag is already false.
            refreshK_Request_Ratio_In_OK();
            // Cleared only after the refresh returns, so if the refresh throws, the flag stays
            // true and the next getter call tries again. Nothing in these getters sets it back to
            // true, so later calls on this instance reuse the same bean data.
            K_Request_Ratio_In_OKKpiBeanNeedsRefresh = false;
        }
        
         com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

        BigDecimal value = null ;

        // Now get the value
         value = 
        this.K_Request_Ratio_In_OKKpiBean.getTarget();

        
        // A null target is not wrapped, because the XsDecimal is only built from a non-null
        // BigDecimal.
        if(value != null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            // For example, a target of 0.85 becomes an XsDecimal holding 0.85, and that is what
            // the exit trace prints.
            ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        }
        else{
	         // The execution information names the context ("Oklahoma Requests") and the KPI
	         // ("Request_ratio_in_OK") so the handler can say which value was missing.
	         KPIExecutionInformation execInfo = 
		            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Requests", "Request_ratio_in_OK");
	    
		        KpiAccessException e = new KpiAccessException("KPI target value was null");
		        // Unlike a missing range bean, this path has no throw after the handler call. If
		        // the handler returns normally, ret is still null when the method reaches its exit
		        // trace.
		        MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		     
        }
        
        


        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Non-null whenever the bean supplied a target; otherwise null, unless the handler threw.
        return ret;
    }

    /**
     * Returns the start of the "acceptable" range. It refreshes the bean if needed, finds the
     * range bean whose ID ends in /acceptable, and wraps its start value.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
    getK_Request_Ratio_In_OK_KR_Acceptable_642_KS_StartValue_321()
    	throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_OK_KR_Acceptable_642_KS_StartValue_321()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // If the KPI bean needs refreshing, do this now
        if (K_Request_Ratio_In_OKKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_OK();
            K_Request_Ratio_In_OKKpiBeanNeedsRefresh = false;
        }
        
     	// The range beans come from the shared KPI bean, so all range getters read the same list
     	// after the single refresh.
     	List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_OKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list is treated the same as a list with no matching ID: kpiRangeBean stays null
		// and the failure branch below runs.
		if(kpiRangeBeans != null) {
			for (Iterator i=kpiRangeBeans.iterator(); i.hasNext();) {			
			    KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next(); 
	            String id = currentKpiRangeBean.getKpiRangeId();
	            // The loop returns the first bean whose ID matches exactly, and the break skips
	            // any later duplicates. For a list [warning, acceptable], the first element fails
	            // this test, the second matches, and the loop stops with kpiRangeBean set to the
	            // second element.
	            if(id.equals("/HealthcarePayer/Request_ratio_in_OK/acceptable")){			
	            	kpiRangeBean = (KpiRangeBean) currentKpiRangeBean;
	            	break;
	            }
			}
		}
		
		// Reached when the list is null, empty or has no matching ID. The report carries the range
		// name twice, after the KPI-level information.
		if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Requests", "Request_ratio_in_OK");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
    		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Always thrown after the handler call, so a missing range never falls through to the
			// value read with a null bean.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
         com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

        BigDecimal value = null ;

        // Now get the value
         value = 
        kpiRangeBean.getStartValue();

        
        // A range bean can exist while its start is null. That case is reported below instead of
        // being wrapped.
        if(value != null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        }
        else{
	         KPIExecutionInformation execInfo = 
		            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Requests", "Request_ratio_in_OK");
	    
		        KpiAccessException e = new KpiAccessException("KPI range value was null");
		        // As with the target, nothing here throws after this call. If the handler returns,
		        // the method goes on and returns null.
		        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		     
        }
        
        


        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Holds the wrapped start value, or null if the handler returned after a null start.
        return ret;
    }

    /**
     * Returns the end of the "acceptable" range. The lookup and failure handling are the same as
     * for the start value; only getEndValue is read.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
    getK_Request_Ratio_In_OK_KR_Acceptable_642_ES_EndValue_321()
    	throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_OK_KR_Acceptable_642_ES_EndValue_321()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // If the KPI bean needs refreshing, do this now
        if (K_Request_Ratio_In_OKKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_OK();
            K_Request_Ratio_In_OKKpiBeanNeedsRefresh = false;
        }
        
     	List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_OKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			for (Iterator i=kpiRangeBeans.iterator(); i.hasNext();) {			
			    KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next(); 
	            String id = currentKpiRangeBean.getKpiRangeId();
	            // The match must be exact and case-sensitive, so an ID with different case or a
	            // trailing slash is treated as missing and stops execution.
	            if(id.equals("/HealthcarePayer/Request_ratio_in_OK/acceptable")){			
	            	kpiRangeBean = (KpiRangeBean) currentKpiRangeBean;
	            	break;
	            }
			}
		}
		
		// A missing acceptable range therefore ends execution here, whichever end of the range was
		// asked for.
		if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Requests", "Request_ratio_in_OK");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
    		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
         com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

        BigDecimal value = null ;

        // Now get the value
         value = 
        kpiRangeBean.getEndValue();

        
        // The start and end of one range are checked separately, so one can be null while the
        // other is returned.
        if(value != null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        }
        else{
	         KPIExecutionInformation execInfo = 
		            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Requests", "Request_ratio_in_OK");
	    
		        KpiAccessException e = new KpiAccessException("KPI range value was null");
		        // The execution information names only the KPI, not the range, unlike the
		        // missing-bean report above.
		        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		     
        }
        
        


        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Null only when the end value was null and the handler returned.
        return ret;
    }

    /**
     * Returns the start of the "warning" range, using the same refresh-then-scan steps with the
     * /warning ID.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
    getK_Request_Ratio_In_OK_KR_Warning_644_KS_StartValue_322()
    	throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_OK_KR_Warning_644_KS_StartValue_322()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // If the KPI bean needs refreshing, do this now
        if (K_Request_Ratio_In_OKKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_OK();
            K_Request_Ratio_In_OKKpiBeanNeedsRefresh = false;
        }
        
     	List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_OKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			for (Iterator i=kpiRangeBeans.iterator(); i.hasNext();) {			
			    KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next(); 
	            String id = currentKpiRangeBean.getKpiRangeId();
	            // Only this literal path selects the range. The range name given in the failure
	            // report below is built from separate literals.
	            if(id.equals("/HealthcarePayer/Request_ratio_in_OK/warning")){			
	            	kpiRangeBean = (KpiRangeBean) currentKpiRangeBean;
	            	break;
	            }
			}
		}
		
		// With no warning range present, this reports "warning" as both range names and then
		// throws.
		if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Requests", "Request_ratio_in_OK");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
    		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
         com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

        BigDecimal value = null ;

        // Now get the value
         value = 
        kpiRangeBean.getStartValue();

        
        if(value != null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        }
        else{
	         KPIExecutionInformation execInfo = 
		            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Requests", "Request_ratio_in_OK");
	    
		        KpiAccessException e = new KpiAccessException("KPI range value was null");
		        // If the handler returns, ret stays null and null is returned.
		        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		     
        }
        
        


        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the end of the "warning" range. It scans for the same /warning ID as the start
     * getter, so both ends come from the same range bean.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
    getK_Request_Ratio_In_OK_KR_Warning_644_ES_EndValue_322()
    	throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_OK_KR_Warning_644_ES_EndValue_322()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // If the KPI bean needs refreshing, do this now
        if (K_Request_Ratio_In_OKKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_OK();
            K_Request_Ratio_In_OKKpiBeanNeedsRefresh = false;
        }
        
     	List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_OKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			for (Iterator i=kpiRangeBeans.iterator(); i.hasNext();) {			
			    KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next(); 
	            String id = currentKpiRangeBean.getKpiRangeId();
	            // The first match wins, so with two warning entries the end value comes from the
	            // earlier one, just as the start value does.
	            if(id.equals("/HealthcarePayer/Request_ratio_in_OK/warning")){			
	            	kpiRangeBean = (KpiRangeBean) currentKpiRangeBean;
	            	break;
	            }
			}
		}
		
		// The missing-range path is the same as in the start getter: report, then
		// StopFurtherExecutionException.
		if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Requests", "Request_ratio_in_OK");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
    		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
         com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

        BigDecimal value = null ;

        // Now get the value
         value = 
        kpiRangeBean.getEndValue();

        
        if(value != null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        }
        else{
	         KPIExecutionInformation execInfo = 
		            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Requests", "Request_ratio_in_OK");
	    
		        KpiAccessException e = new KpiAccessException("KPI range value was null");
		        // A null end value is reported under the KPI-level execution information only.
		        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		     
        }
        
        


        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the start of the "attention" range, refreshing the shared bean first if the flag is
     * still set.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
    getK_Request_Ratio_In_OK_KR_Attention_646_KS_StartValue_323()
    	throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_OK_KR_Attention_646_KS_StartValue_323()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // If the KPI bean needs refreshing, do this now
        if (K_Request_Ratio_In_OKKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_OK();
            K_Request_Ratio_In_OKKpiBeanNeedsRefresh = false;
        }
        
     	List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_OKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			for (Iterator i=kpiRangeBeans.iterator(); i.hasNext();) {			
			    KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next(); 
	            String id = currentKpiRangeBean.getKpiRangeId();
	            // The list is searched again on every call; nothing keeps the found range bean
	            // between calls.
	            if(id.equals("/HealthcarePayer/Request_ratio_in_OK/attention")){			
	            	kpiRangeBean = (KpiRangeBean) currentKpiRangeBean;
	            	break;
	            }
			}
		}
		
		// A list without an attention entry ends execution here, after the handler has been told
		// which range was missing.
		if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Requests", "Request_ratio_in_OK");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
    		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
         com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

        BigDecimal value = null ;

        // Now get the value
         value = 
        kpiRangeBean.getStartValue();

        
        if(value != null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        }
        else{
	         KPIExecutionInformation execInfo = 
		            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Requests", "Request_ratio_in_OK");
	    
		        KpiAccessException e = new KpiAccessException("KPI range value was null");
		        // Handled like the other null range values: the exception is passed to the handler
		        // instead of being thrown here.
		        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		     
        }
        
        


        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // The wrapped attention start, or null if the start was null and the handler returned.
        return ret;
    }
}
