/*
 * Serves the start and end values of the warning and attention ranges of one KPI, and the current
 * value of a second KPI, as XsDecimal values. Each KPI bean is loaded lazily: the first getter
 * that needs it calls the matching refresh method, then clears a per-KPI flag so later getters on
 * the same object reuse the cached bean. Range getters scan the bean's range list for a fixed
 * range id and, if none matches, report the failure to MCExceptionHandler and throw
 * StopFurtherExecutionException. A null range value or KPI value is also reported, but then the
 * getter returns null instead of throwing.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Every error report passes getConfig(), getCurrentEvent() and the KPI context execution
 * information to MCExceptionHandler, together with this class's logger and LOGGER_NAME, so
 * failures are logged against this context.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context
                                            implements AcceptRequest_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass instance tags its FINER value messages with its
	 * own name, while entry and exit traces use the fixed LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * One logger is shared by all instances and is bound to the named resource bundle, which
	 * java.util.logging uses to localize message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
									"com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Used by the VA refresh; it starts null, so it must be assigned before any VA refresh runs or
     * that call throws NullPointerException.
     */
    protected KpiAccess    kpiAccess    = null;
	
	
	/**
	 * Cached bean for the VT KPI; the four range getters read its range list only after making
	 * sure the refresh has run at least once.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_VTKpiBean = null;
    /**
     * Starts true so the first VT getter refreshes. It is cleared only after the refresh returns,
     * so a refresh that throws leaves it true and the next call retries.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh = true;
	
	/**
	 * Cached VA bean; it is handed to refreshKpiValueTargetRanges and replaced by the result, so
	 * on the first refresh the access layer receives null.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_VAKpiBean = null;
    /**
     * Same lazy-refresh rule as the VT flag, checked by the VA value getter.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh = true;
	
	/**
	 * Returns the start value of the VT warning range, refreshing the VT bean on first use.
	 */
	public  XsDecimal  getK_Total_No_Of_Inactive_Patient_In_VT_KR_Warning_266_KS_StartValue_133() throws OMRuntimeException{
		
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_VT_KR_Warning_266_KS_StartValue_133()";
    
		if (logger.isLoggable(WsLevel.FINEST)){
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry" );
		}
		
	    // Refresh on first use only; later calls on this object read the cached bean.
	    if ( K_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh ) {
	        refreshK_Total_No_Of_Inactive_Patient_In_VT( );
	        K_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh = false;
	    }
	    
	    KpiRangeBean kpiRangeBean = null;
	    // Dereferenced without a null check, so the VT refresh must leave the bean non-null before
	    // this line runs.
	    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_VTKpiBean.getKpiRangeBeans();
	    
	    // A null list is treated like a list with no matching range and ends in the failure branch
	    // below.
	    if (kpiRangeBeans != null) {
	        Iterator<KpiRangeBean> kpiRangeBeansIter = kpiRangeBeans.iterator();
	        while (kpiRangeBeansIter.hasNext()) {
	            KpiRangeBean currentKpiRangeBean = kpiRangeBeansIter.next();
	            // Range ids are matched by exact string equality; the first match wins, so any
	            // later range with the same id is ignored.
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_VT/warning")) {
	                kpiRangeBean = currentKpiRangeBean;
	                break;
	            }
	        }
	    }
	    // A missing range is fatal: it is reported with range name "warning", then the method
	    // throws StopFurtherExecutionException wrapping the same exception, so the caller gets no
	    // value.
	    if (kpiRangeBean == null) {
	        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	              "Total Inactive Patients in VT", "Total_No._of_Inactive_Patient_in_VT");
	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
	    }
	    XsDecimal ret = null;
	    BigDecimal value = null;
	    value = kpiRangeBean.getStartValue();
	    // A range with a null start value is reported but not thrown here; if the handler returns
	    // normally, ret stays null and the method returns null.
	    if (value != null) {
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		        logger.logp( WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_VT_KR_Warning_266_KS_StartValue_133()", "KPI Value received from KPI Bean=" + value );
		    }
		    // For example, a start value of BigDecimal 10 is returned as an XsDecimal built from
		    // 10.
		    ret =  new XsDecimal(value);
	    } else {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	              "Total Inactive Patients in VT", "Total_No._of_Inactive_Patient_in_VT");
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
	    }
		
	    if (logger.isLoggable(WsLevel.FINEST)){
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:" + ret);
		}
	    
		return ret;
	
	
	}
	
	/**
	 * Same refresh and warning-range lookup as the start-value getter, but it reads the range's
	 * end value.
	 */
	public  XsDecimal  getK_Total_No_Of_Inactive_Patient_In_VT_KR_Warning_266_ES_EndValue_133() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_VT_KR_Warning_266_ES_EndValue_133()";
	    
		if (logger.isLoggable(WsLevel.FINEST)){
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry" );
		}
		
	    if ( K_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh ) {
	        refreshK_Total_No_Of_Inactive_Patient_In_VT( );
	        K_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh = false;
	    }
	    
	    KpiRangeBean kpiRangeBean = null;
	    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_VTKpiBean.getKpiRangeBeans();
	    
	    if (kpiRangeBeans != null) {
	        Iterator<KpiRangeBean> kpiRangeBeansIter = kpiRangeBeans.iterator();
	        while (kpiRangeBeansIter.hasNext()) {
	            KpiRangeBean currentKpiRangeBean = kpiRangeBeansIter.next();
	            // Matches the same warning id as the start getter, so both read one range object.
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_VT/warning")) {
	                kpiRangeBean = currentKpiRangeBean;
	                break;
	            }
	        }
	    }
	    if (kpiRangeBean == null) {
	        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	              "Total Inactive Patients in VT", "Total_No._of_Inactive_Patient_in_VT");
	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	        // Throwing here keeps execution from reaching getEndValue with a null range.
	        throw new StopFurtherExecutionException(e);
	    }
	    XsDecimal ret = null;
	    BigDecimal value = null;
	    // A null end value takes the same report-then-return-null path as a null start value.
	    value = kpiRangeBean.getEndValue();
	    if (value != null) {
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		        logger.logp( WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_VT_KR_Warning_266_ES_EndValue_133()", "KPI Value received from KPI Bean=" + value );
		    }
		    ret =  new XsDecimal(value);
	    } else {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	              "Total Inactive Patients in VT", "Total_No._of_Inactive_Patient_in_VT");
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
	    }
		
	    if (logger.isLoggable(WsLevel.FINEST)){
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:" + ret);
		}
		
		return ret;
	
	
	
	}
	
	
	/**
	 * Returns the start value of the VT attention range; it differs from the warning getters only
	 * in the range id and the name used in error reports.
	 */
	public XsDecimal  getK_Total_No_Of_Inactive_Patient_In_VT_KR_Attention_268_KS_StartValue_134() throws OMRuntimeException{
		
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_VT_KR_Attention_268_KS_StartValue_134()";
	    
		if (logger.isLoggable(WsLevel.FINEST)){
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry" );
		}
		
	    if ( K_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh ) {
	        refreshK_Total_No_Of_Inactive_Patient_In_VT( );
	        K_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh = false;
	    }
	    
	    KpiRangeBean kpiRangeBean = null;
	    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_VTKpiBean.getKpiRangeBeans();
	    
	    if (kpiRangeBeans != null) {
	        Iterator<KpiRangeBean> kpiRangeBeansIter = kpiRangeBeans.iterator();
	        while (kpiRangeBeansIter.hasNext()) {
	            KpiRangeBean currentKpiRangeBean = kpiRangeBeansIter.next();
	            // The attention id shares its KPI path with the warning id and differs only in the
	            // last segment, so both ranges come from the same cached bean.
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_VT/attention")) {
	                kpiRangeBean = currentKpiRangeBean;
	                break;
	            }
	        }
	    }
	    if (kpiRangeBean == null) {
	        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	              "Total Inactive Patients in VT", "Total_No._of_Inactive_Patient_in_VT");
	        // The range name "attention" identifies which range was missing in the failure report.
	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");

	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
	    }
	    XsDecimal ret = null;
	    BigDecimal value = null;
	    value = kpiRangeBean.getStartValue();
	    if (value != null) {
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		        logger.logp( WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_VT_KR_Attention_268_KS_StartValue_134()", "KPI Value received from KPI Bean=" + value );
		    }
		    ret =  new XsDecimal(value);
	    } else {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	              "Total Inactive Patients in VT", "Total_No._of_Inactive_Patient_in_VT");
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
	    }
		
	    if (logger.isLoggable(WsLevel.FINEST)){
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:" + ret);
		}
		
		return ret;
		
	
	}
	
	/**
	 * Returns the end value of the VT attention range, reading getEndValue from the same range the
	 * attention start getter uses.
	 */
	public XsDecimal  getK_Total_No_Of_Inactive_Patient_In_VT_KR_Attention_268_ES_EndValue_134() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_VT_KR_Attention_268_ES_EndValue_134()";
	    
		if (logger.isLoggable(WsLevel.FINEST)){
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry" );
		}
		
	    if ( K_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh ) {
	        refreshK_Total_No_Of_Inactive_Patient_In_VT( );
	        K_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh = false;
	    }
	    
	    KpiRangeBean kpiRangeBean = null;
	    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_VTKpiBean.getKpiRangeBeans();
	    
	    if (kpiRangeBeans != null) {
	        Iterator<KpiRangeBean> kpiRangeBeansIter = kpiRangeBeans.iterator();
	        while (kpiRangeBeansIter.hasNext()) {
	            KpiRangeBean currentKpiRangeBean = kpiRangeBeansIter.next();
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_VT/attention")) {
	                kpiRangeBean = currentKpiRangeBean;
	                break;
	            }
	        }
	    }
	    if (kpiRangeBean == null) {
	        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	              "Total Inactive Patients in VT", "Total_No._of_Inactive_Patient_in_VT");
	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");

	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	        // As in the other range getters, a missing range stops execution instead of returning
	        // null.
	        throw new StopFurtherExecutionException(e);
	    }
	    XsDecimal ret = null;
	    BigDecimal value = null;
	    value = kpiRangeBean.getEndValue();
	    if (value != null) {
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		        logger.logp( WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_VT_KR_Attention_268_ES_EndValue_134()", "KPI Value received from KPI Bean=" + value );
		    }
		    ret =  new XsDecimal(value);
	    } else {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	              "Total Inactive Patients in VT", "Total_No._of_Inactive_Patient_in_VT");
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
	        // If this handler returns normally, ret stays null and null is returned.
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
	    }
		
	    if (logger.isLoggable(WsLevel.FINEST)){
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:" + ret);
			}
		
		return ret;
	}
	
	
	/**
	 * Reloads the VA bean through kpiAccess and makes sure it ends up non-null. Both failure paths
	 * report through the same refresh-failure handler and then throw
	 * StopFurtherExecutionException.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_VA( ) throws OMRuntimeException{
        final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_VA() ";
        
		if (logger.isLoggable(WsLevel.FINEST)){
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry" );
		}
		
        try {        	
            // The current bean goes in and the returned bean replaces it, so the field always
            // holds whatever the access layer returned last.
            K_Total_No_Of_Inactive_Patient_In_VAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_VAKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
              "Total Inactive Patients in VA", "Total_No._of_Inactive_Patient_in_VA");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            // The access-layer exception is wrapped as the cause, so its details stay with the
            // stop signal.
            throw new StopFurtherExecutionException(e);
        }

        // A null result is also fatal; without this check, getK_Total_No_Of_Inactive_Patient_In_VA
        // would dereference null when it reads the value.
        if (K_Total_No_Of_Inactive_Patient_In_VAKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
              "Total Inactive Patients in VA", "Total_No._of_Inactive_Patient_in_VA");
            // There is no access-layer exception to pass on here, so a local one describes the
            // null bean.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // FINER records that the refresh succeeded, naming the KPI path that was reloaded.
        if ( logger.isLoggable( WsLevel.FINER ) ) {
        	logger.logp( WsLevel.FINER, CLASSNAME, METHOD,
        			"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_VA" );
        }
		
        if (logger.isLoggable(WsLevel.FINEST)){
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit" );
			}
		
    }
    
    
	/**
	 * Returns the current VA KPI value, refreshing the bean on first use; unlike the VT getters,
	 * it reads the value from the bean itself rather than from a range.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VA() throws OMRuntimeException{
		
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_VA()";
	    
		if (logger.isLoggable(WsLevel.FINEST)){
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry" );
		}
		
		// The flag is cleared only after a refresh that returned normally, so the bean read below
		// is the non-null bean that the refresh checked.
		if (K_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh) {
	        refreshK_Total_No_Of_Inactive_Patient_In_VA( );
	        K_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh = false;
	    }

	    XsDecimal ret = null;
	    BigDecimal value = null;
	    // No range lookup here: the value comes straight from the cached bean.
	    value = K_Total_No_Of_Inactive_Patient_In_VAKpiBean.getKpiValue();
	    // A null value is reported through handleKpiValueNullThrowable rather than the range
	    // handler; if that handler returns, the method returns null.
	    if (value != null) {
		    if ( logger.isLoggable( WsLevel.FINER ) ) {
		        logger.logp( WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_VA()", "KPI Value received from KPI Bean=" + value );
		    }
		    // For example, a KPI value of 42 becomes an XsDecimal built from 42, which is also
		    // logged at FINER.
		    ret =  new XsDecimal(value);
	    } else {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	        		"Total Inactive Patients in VA", "Total_No._of_Inactive_Patient_in_VA");
	        KpiAccessException e = new KpiAccessException("KPI value was null");
	        MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
		
	    if (logger.isLoggable(WsLevel.FINEST)){
			 // The exit trace shows the returned value, so a null return appears as "Exit:null".
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:" + ret);
		}
		
		return ret;
		
	
	}
	
}
