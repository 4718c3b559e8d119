/*
 * Supplies request-ratio KPI figures for two KPIs, Illinois and Indiana: the current value, the
 * target, and the start or end of named ranges, each wrapped as an XsDecimal. Each KPI keeps a
 * cached KpiBean and a refresh flag, so the first getter call for that KPI refreshes the bean
 * through kpiAccess and later calls read the cached copy. Range getters scan the bean's range list
 * for one fixed range id. A refresh failure, a null bean or an absent range is reported to
 * MCExceptionHandler and then stops evaluation with StopFurtherExecutionException. A null value is
 * only reported, so the getter may return null.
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
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

public class BeanHealthcarePayer_Transaction_KPI_Context
extends BaseBeanHealthcarePayer_Transaction_KPI_Context
implements HealthcarePayer_Transaction_KPI_Context{

	/**
	 * Used as the source class in the FINER value logs, while LOGGER_NAME labels the FINEST entry
	 * and exit logs and is passed to every MCExceptionHandler call.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * that the logger uses to look up messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Every Indiana refresh dereferences this, so it must be assigned before the first Indiana
	 * getter runs, or that refresh throws NullPointerException instead of the handled KPI errors.
	 */
	protected KpiAccess kpiAccess = null;

	/*
	 * Request ratio KPI for Illinois
	 */
	private KpiBean K_Request_Ratio_In_ILKpiBean = null;
	/**
	 * Starts true so the first Illinois getter refreshes the bean; a getter clears it only after
	 * the refresh returns, and from then on getters read the cached bean.
	 */
	private Boolean K_Request_Ratio_In_ILKpiBeanNeedsRefresh = true;

	/*
	 * Request ratio KPI for Indiana
	 */
	private KpiBean K_Request_Ratio_In_INKpiBean = null;
	/**
	 * Same lazy-refresh rule as the Illinois flag; all five Indiana getters share it, so whichever
	 * runs first triggers the one refresh and the others reuse its bean.
	 */
	private Boolean K_Request_Ratio_In_INKpiBeanNeedsRefresh = true;

    /**
     * Returns the end of the Illinois "attention" range. It refreshes the Illinois bean if
     * flagged, finds the range by id, and wraps its end value.
     */
    @Override
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_IL_KR_Attention_700_ES_EndValue_350() throws OMRuntimeException {
        String METHOD="getK_Request_Ratio_In_IL_KR_Attention_700_ES_EndValue_350()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
        // The flag is cleared after the refresh call, so if the refresh throws, the flag stays
        // true and the next call tries again.
        if (K_Request_Ratio_In_ILKpiBeanNeedsRefresh){
        	refreshK_Request_Ratio_In_IL();
            K_Request_Ratio_In_ILKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        // Assumes the refresh left a non-null bean in the field; this line dereferences it
        // directly.
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_ILKpiBean.getKpiRangeBeans();
        // A null list is treated like a list with no matching id, which leads to the
        // stop-execution path below.
        if (kpiRangeBeans != null){
        	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
        		// Exact, case-sensitive id match; the loop stops at the first hit, so if two
        		// ranges share this id the earlier one wins.
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_IL/attention")){
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
        // An absent range is reported with range-level information naming "attention", then
        // wrapped and thrown so the calling KPI evaluation does not continue.
        if (kpiRangeBean == null){
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation()
       	            ,"Illinois Requests","Request_ratio_in_IL");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation
        	(kpiExecInfo,"attention","attention");
        	KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),kae,
        			execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(kae);        	
        }
        com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
        BigDecimal value = null;
        // For example, a range ending at BigDecimal 0.75 makes this method return an XsDecimal
        // holding 0.75.
        value = kpiRangeBean.getEndValue();
        if (value != null){
          if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
          }
          ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        }else{
	    	// A null end value is only reported, with KPI-level information and no range detail,
	    	// and nothing is thrown here; if the handler returns, ret stays null and the method
	    	// returns null.
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation()
	       	            ,"Illinois Requests","Request_ratio_in_IL");
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),kae,kpiExecInfo,
					null,getCurrentEvent(),logger,LOGGER_NAME);
        }
	    if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:" + ret);
	    return ret;
    }

    /**
     * Method refreshes the bean containing the current K_Request_Ratio_In_IN value.
     */
	public void refreshK_Request_Ratio_In_IN() throws OMRuntimeException {
		
		 // Method name used in the log records below; the trailing space is part of the string as
		 // logged.
		 String METHOD = "refreshK_Request_Ratio_In_IN() ";
         if (logger.isLoggable(WsLevel.FINEST))
	           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
         KPIExecutionInformation kpiExecInfo = null;
         try{
        	// Passes the current bean, which is null on the very first call, and replaces the
        	// field with whatever the service returns, so the old bean is dropped.
        	K_Request_Ratio_In_INKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_INKpiBean); 
         }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException kae){
        	// Catches the SPI's KpiAccessException, a different type from the imported common one,
        	// reports it with the Indiana KPI identity, and rethrows it wrapped in
        	// StopFurtherExecutionException.
        	kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation()
     	            ,"Indiana Requests","Request_ratio_in_IN");
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),kae,
        			kpiExecInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(kae);
         }
         // A null result is treated as a refresh failure too, so when this method returns normally
         // the field holds a non-null bean. The Indiana getters rely on that when they dereference
         // it.
         if (K_Request_Ratio_In_INKpiBean == null){
        	 kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation()
     	            ,"Indiana Requests","Request_ratio_in_IN");
        	 KpiAccessException kae = new KpiAccessException("KPI Bean was null");
        	 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),kae,kpiExecInfo,
        			 null,getCurrentEvent(),logger,LOGGER_NAME);
        	 throw new StopFurtherExecutionException(kae);
         }else{
	         if (logger.isLoggable(WsLevel.FINER)){
	             // Logs the fixed KPI id, not the bean contents.
	             logger.logp( WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean="+"/HealthcarePayer/Request_ratio_in_IN");
	         }
         }
         if (logger.isLoggable(WsLevel.FINEST))
	           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");         
	}

    /**
     * Returns the current Indiana KPI value, refreshing the shared Indiana bean first if it is
     * flagged.
     */
    @Override
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_IN() throws OMRuntimeException {
        String METHOD="getK_Request_Ratio_In_IN()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
        if (K_Request_Ratio_In_INKpiBeanNeedsRefresh){
        	refreshK_Request_Ratio_In_IN();
            K_Request_Ratio_In_INKpiBeanNeedsRefresh = false;
        }
        com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the KPI value itself rather than a target or range bound.
        value = K_Request_Ratio_In_INKpiBean.getKpiValue();
        if (value != null){
          if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
          }
          ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        }else{ 
	    	// A null KPI value goes to the value-null handler rather than the range or target
	    	// handlers, and execution is not stopped here; the method then returns null unless the
	    	// handler throws.
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation()
	       	            ,"Indiana Requests","Request_ratio_in_IN");
			KpiAccessException kae = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),kae,kpiExecInfo,
					null,getCurrentEvent(),logger,LOGGER_NAME);
        }
	    if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:" + ret);
	    return ret;
    }

    /**
     * Returns the Indiana target, using the same lazy refresh and cached bean as the other Indiana
     * getters.
     */
    @Override
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_IN_Target_119() throws OMRuntimeException {
        String METHOD="getK_Request_Ratio_In_IN_Target_119()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
        if (K_Request_Ratio_In_INKpiBeanNeedsRefresh){
        	refreshK_Request_Ratio_In_IN();
            K_Request_Ratio_In_INKpiBeanNeedsRefresh = false;
        }
        com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
        BigDecimal value = null;
        // The target can be null independently of the KPI value, so each is checked separately.
        value = K_Request_Ratio_In_INKpiBean.getTarget();
        if (value != null){
          if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
          }
          ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        }else{ 
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation()
	       	            ,"Indiana Requests","Request_ratio_in_IN");
			// Reported through the target-specific handler so the message distinguishes an absent
			// target from an absent KPI value.
			KpiAccessException kae = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),kae,kpiExecInfo, 
					null,getCurrentEvent(),logger,LOGGER_NAME);
        }
	    if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:" + ret);
	    return ret;
    }

    /**
     * Returns the start of the Indiana "acceptable" range; it uses the same search and failure
     * handling as the Illinois range getter.
     */
    @Override
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_IN_KR_Acceptable_702_KS_StartValue_351() throws OMRuntimeException {
        String METHOD="getK_Request_Ratio_In_IN_KR_Acceptable_702_KS_StartValue_351()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
        if (K_Request_Ratio_In_INKpiBeanNeedsRefresh){
        	refreshK_Request_Ratio_In_IN();
            K_Request_Ratio_In_INKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_INKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null){
        	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
        		// Both acceptable-range getters search for this same id and each scans the list on
        		// its own; nothing caches the matched range.
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_IN/acceptable")){
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
        if (kpiRangeBean == null){
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation()
       	            ,"Indiana Requests","Request_ratio_in_IN");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation
        	(kpiExecInfo,"acceptable","acceptable");
        	KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),kae,
        			execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(kae);        	
        }
        com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
        BigDecimal value = null;
        // For example, if the acceptable range runs from 0.5 to 0.8, this returns 0.5 and the
        // end-value getter below returns 0.8.
        value = kpiRangeBean.getStartValue();
        if (value != null){
          if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
          }
          ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        }else{ 
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation()
	       	            ,"Indiana Requests","Request_ratio_in_IN");
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),kae,kpiExecInfo,
					null,getCurrentEvent(),logger,LOGGER_NAME);
        }
	    if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:" + ret);
	    return ret;
    }

    /**
     * Returns the end of the Indiana "acceptable" range; it matches the start-value getter except
     * that it reads getEndValue.
     */
    @Override
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_IN_KR_Acceptable_702_ES_EndValue_351() throws OMRuntimeException {
        String METHOD="getK_Request_Ratio_In_IN_KR_Acceptable_702_ES_EndValue_351()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
        if (K_Request_Ratio_In_INKpiBeanNeedsRefresh){
        	refreshK_Request_Ratio_In_IN();
            K_Request_Ratio_In_INKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_INKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null){
        	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_IN/acceptable")){
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
        if (kpiRangeBean == null){
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation()
       	            ,"Indiana Requests","Request_ratio_in_IN");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation
        	(kpiExecInfo,"acceptable","acceptable");
        	KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),kae,
        			execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(kae);        	
        }
        com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
        BigDecimal value = null;
        // A start bound present with a null end bound yields a value from the start getter and
        // null here, after the range-value handler is called.
        value = kpiRangeBean.getEndValue();
        if (value != null){
          if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
          }
          ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        }else{ 
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation()
	       	            ,"Indiana Requests","Request_ratio_in_IN");
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),kae,kpiExecInfo,
					null,getCurrentEvent(),logger,LOGGER_NAME);
        }
	    if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:" + ret);
	    return ret;
    }

    /**
     * Returns the start of the Indiana "warning" range, found by id among the same bean's ranges.
     */
    @Override
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_IN_KR_Warning_704_KS_StartValue_352() throws OMRuntimeException {
        String METHOD="getK_Request_Ratio_In_IN_KR_Warning_704_KS_StartValue_352()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
        if (K_Request_Ratio_In_INKpiBeanNeedsRefresh){
        	refreshK_Request_Ratio_In_IN();
            K_Request_Ratio_In_INKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_INKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null){
        	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
        		// Example: with ranges ordered [acceptable, warning], the first id fails to match
        		// and the second matches, so the loop breaks at the warning range.
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_IN/warning")){
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
        // A bean that has acceptable ranges but no warning range stops execution here even though
        // the acceptable getters succeed.
        if (kpiRangeBean == null){
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation()
       	            ,"Indiana Requests","Request_ratio_in_IN");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation
        	(kpiExecInfo,"warning","warning");
        	KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),kae,
        			execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(kae);        	
        }
        com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
        BigDecimal value = null;
        // Only the start bound is read; a warning range with a null start still reaches the
        // null-value handler below.
        value = kpiRangeBean.getStartValue();
        if (value != null){
          if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
          }
          ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        }else{ 
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation()
	       	            ,"Indiana Requests","Request_ratio_in_IN");
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),kae,kpiExecInfo,
					null,getCurrentEvent(),logger,LOGGER_NAME);
        }
	    if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:" + ret);
	    // Returns null only when the start value was null and the handler call returned without
	    // throwing.
	    return ret;
    }

  }
