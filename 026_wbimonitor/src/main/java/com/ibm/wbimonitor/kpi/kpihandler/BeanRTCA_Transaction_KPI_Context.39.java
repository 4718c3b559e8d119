/*
 * Serves the start and end bounds of the acceptable, warning and attention ranges of the
 * Ratio_New_York_Claims KPI as XsDecimal values. Each of the six getters first makes sure the
 * shared KPI bean has been refreshed, using a flag field. It then scans the bean's range list for
 * the ID made of a common prefix plus the range name, and reads either the start or the end value.
 * A missing range goes to MCExceptionHandler and is then aborted with
 * StopFurtherExecutionException. A missing value goes to a different handler and, if that handler
 * returns, the getter yields null. The getters differ only in the range name they search for and
 * in which bound they read.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * Implements the RTCA_Transaction_KPI_Context interface. The getters rely on inherited members for
 * the refresh step, the config, the current event and the context execution information passed to
 * the error handlers.
 */
public class BeanRTCA_Transaction_KPI_Context extends 
							BaseBeanRTCA_Transaction_KPI_Context implements 
							com.ibm.wbimonitor.kpi.kpihandler.RTCA_Transaction_KPI_Context{
	
	/**
	 * Runtime class name, used as the source class only in the FINER value messages; the entry and
	 * exit traces and both error handlers use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
    /**
     * Source-class label passed to the entry and exit trace calls and to every MCExceptionHandler
     * call in this class.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
    
	/**
	 * Shared by all instances and created with the runtimeMessages resource bundle. Every trace
	 * call below is guarded by isLoggable, so message strings are only concatenated when that
	 * level is enabled.
	 */
	private static Logger logger =  Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages") ;
	/**
	 * KPI bean whose range list all six getters search; it starts null, and each getter
	 * dereferences it right after the refresh step, so the refresh must have set it by then.
	 */
	private KpiBean K_Ratio_New_York_ClaimsKpiBean=null;
	/**
	 * Lazy-refresh flag shared by all six getters. It is private and this class only ever sets it
	 * to false, so once one refresh has completed, later calls on this instance reuse the same
	 * bean.
	 */
	private Boolean K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * KPI Range Acceptable for Ratio_New_York_Claims KPI
	 * @return the start value at which the acceptable rangeis set.
	 * KPI Range Start KS
	 */
	 public XsDecimal getK_Ratio_New_York_Claims_KR_Acceptable_350_KS_StartValue_175() throws OMRuntimeException {
		// Method label used only in trace output.
		final String METHOD = "getK_Ratio_New_York_Claims_KR_Acceptable_350_KS_StartValue_175()";
		
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");		

	      // The searched range ID is this prefix plus the range name, for example
	      // /ProcessClaim/Ratio_New_York_Claims/acceptable.
	      final String KPI_RANGE_ID_PREFIX = "/ProcessClaim/Ratio_New_York_Claims/";
		 // The flag is cleared only after refreshK_Ratio_New_York_Claims returns normally, so if
		 // the refresh throws, the flag stays true and the next getter call tries again.
		 if( K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh ){			
 	        refreshK_Ratio_New_York_Claims();
            K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh = false;
		 }
		 List < KpiRangeBean > kpiRangeBeans = K_Ratio_New_York_ClaimsKpiBean
	    .getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
        // A null range list is treated like an empty one: the loop is skipped and the not-found
        // branch below reports it.
        if (kpiRangeBeans != null) {
 	        // Linear search with an exact, case-sensitive ID match. The first matching range wins
 	        // because of the break, so a later entry with the same ID is never read.
 	        for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
 	            if (currentKpiRangeBean.getKpiRangeId().equals(KPI_RANGE_ID_PREFIX + "acceptable")) {
 					kpiRangeBean = currentKpiRangeBean;
 					break;    
 				}
 			}
		}
		
		// Covers both a null list and a list with no acceptable range.
		if ( kpiRangeBean == null ) 
			{
 			// Builds KPI-level and then range-level execution information, each given the same
 			// string as ID and name, so the handler can report which range of which KPI was
 			// missing.
 			KPIExecutionInformation kpiExecInfo = new 
			KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Ratio_New_York_Claims","Ratio_New_York_Claims");
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler is called for reporting first. If it returns,
			// StopFurtherExecutionException wrapping the same exception aborts the call, so this
			// branch never yields a value.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);				
			throw new StopFurtherExecutionException(e);
		}
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// This getter reads the lower bound. The end-value getter below repeats every step except
		// that it calls getEndValue.
		value  = kpiRangeBean.getStartValue();
		
		// Example: a start value of 0.5 is traced at FINER and returned as an XsDecimal built from
		// 0.5.
		if (value != null){	
			if (  logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret=new XsDecimal(value);
		}
        else
        {            
			// Unlike the missing-range case, only KPI-level information is built here and the
			// method itself throws nothing.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Ratio_New_York_Claims","Ratio_New_York_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If this handler returns normally, ret is still null and the method returns null, so
			// callers must cope with a null bound.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
		}
		
		// The exit trace prints the result, which shows as null when the bound was missing.
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);

		return ret;
	}

	/**
	 * KPI Range Acceptable for Ratio_New_York_Claims KPI
	 * @return the beyond value at which the acceptable rangeis set.
	 * KPI Range End ES
	 */
	 public XsDecimal getK_Ratio_New_York_Claims_KR_Acceptable_350_ES_EndValue_175() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_New_York_Claims_KR_Acceptable_350_ES_EndValue_175()";
		
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");		

	      final String KPI_RANGE_ID_PREFIX = "/ProcessClaim/Ratio_New_York_Claims/";
		 // Same one-time refresh as in the other getters; whichever getter runs first on this
		 // instance performs it.
		 if( K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh ){			
 	        refreshK_Ratio_New_York_Claims();
            K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh = false;
		 }
		 List < KpiRangeBean > kpiRangeBeans = K_Ratio_New_York_ClaimsKpiBean
	    .getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
 	        for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
 	            // Same acceptable range as the start getter, so both bounds come from one range
 	            // bean.
 	            if (currentKpiRangeBean.getKpiRangeId().equals(KPI_RANGE_ID_PREFIX + "acceptable")) {
 					kpiRangeBean = currentKpiRangeBean;
 					break;    
 				}
 			}
		}
		
		if ( kpiRangeBean == null ) 
			{
 			KPIExecutionInformation kpiExecInfo = new 
			KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Ratio_New_York_Claims","Ratio_New_York_Claims");
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);				
			// Aborts after reporting, exactly as in the start getter.
			throw new StopFurtherExecutionException(e);
		}
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the upper bound of the acceptable range instead of the lower one.
		value  = kpiRangeBean.getEndValue();
		
		if (value != null){	
			if (  logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret=new XsDecimal(value);
		}
        else
        {            
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Ratio_New_York_Claims","Ratio_New_York_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If the handler returns, the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);

		return ret;
	}

	/**
	 * KPI Range Warning for Ratio_New_York_Claims KPI
	 * @return the start value at which the warning rangeis set.
	 * KPI Range Start KS
	 */
	 public XsDecimal getK_Ratio_New_York_Claims_KR_Warning_352_KS_StartValue_176() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_New_York_Claims_KR_Warning_352_KS_StartValue_176()";
		
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");		

	      final String KPI_RANGE_ID_PREFIX = "/ProcessClaim/Ratio_New_York_Claims/";
		 // Shares the refresh flag with the acceptable getters, so a refresh done there is not
		 // repeated here.
		 if( K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh ){			
 	        refreshK_Ratio_New_York_Claims();
            K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh = false;
		 }
		 List < KpiRangeBean > kpiRangeBeans = K_Ratio_New_York_ClaimsKpiBean
	    .getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
 	        for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
 	            // Searches for /ProcessClaim/Ratio_New_York_Claims/warning; apart from this name,
 	            // the lookup matches the acceptable getters.
 	            if (currentKpiRangeBean.getKpiRangeId().equals(KPI_RANGE_ID_PREFIX + "warning")) {
 					kpiRangeBean = currentKpiRangeBean;
 					break;    
 				}
 			}
		}
		
		if ( kpiRangeBean == null ) 
			{
 			KPIExecutionInformation kpiExecInfo = new 
			KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Ratio_New_York_Claims","Ratio_New_York_Claims");
		    // The range name warning is passed as both ID and name, matching the ID searched
		    // above.
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);				
			throw new StopFurtherExecutionException(e);
		}
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the lower bound of the warning range.
		value  = kpiRangeBean.getStartValue();
		
		if (value != null){	
			if (  logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret=new XsDecimal(value);
		}
        else
        {            
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Ratio_New_York_Claims","Ratio_New_York_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If the handler returns, the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);

		return ret;
	}

	/**
	 * KPI Range Warning for Ratio_New_York_Claims KPI
	 * @return the beyond value at which the warning rangeis set.
	 * KPI Range End ES
	 */
	 public XsDecimal getK_Ratio_New_York_Claims_KR_Warning_352_ES_EndValue_176() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_New_York_Claims_KR_Warning_352_ES_EndValue_176()";
		
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");		

	      final String KPI_RANGE_ID_PREFIX = "/ProcessClaim/Ratio_New_York_Claims/";
		 // Same shared refresh step; the flag may already be false from an earlier call to any
		 // getter.
		 if( K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh ){			
 	        refreshK_Ratio_New_York_Claims();
            K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh = false;
		 }
		 List < KpiRangeBean > kpiRangeBeans = K_Ratio_New_York_ClaimsKpiBean
	    .getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
 	        for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
 	            // Same warning range ID as the start getter, so both warning bounds come from the
 	            // same range bean.
 	            if (currentKpiRangeBean.getKpiRangeId().equals(KPI_RANGE_ID_PREFIX + "warning")) {
 					kpiRangeBean = currentKpiRangeBean;
 					break;    
 				}
 			}
		}
		
		if ( kpiRangeBean == null ) 
			{
 			KPIExecutionInformation kpiExecInfo = new 
			KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Ratio_New_York_Claims","Ratio_New_York_Claims");
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);				
			// Missing range aborts here as well, after the handler has reported it.
			throw new StopFurtherExecutionException(e);
		}
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the upper bound of the warning range.
		value  = kpiRangeBean.getEndValue();
		
		if (value != null){	
			if (  logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret=new XsDecimal(value);
		}
        else
        {            
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Ratio_New_York_Claims","Ratio_New_York_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If the handler returns, the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);

		return ret;
	}

	/**
	 * KPI Range Attention for Ratio_New_York_Claims KPI
	 * @return the start value at which the attention rangeis set.
	 * KPI Range Start KS
	 */
	 public XsDecimal getK_Ratio_New_York_Claims_KR_Attention_354_KS_StartValue_177() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_New_York_Claims_KR_Attention_354_KS_StartValue_177()";
		
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");		

	      final String KPI_RANGE_ID_PREFIX = "/ProcessClaim/Ratio_New_York_Claims/";
		 // Same shared refresh step as the other five getters.
		 if( K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh ){			
 	        refreshK_Ratio_New_York_Claims();
            K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh = false;
		 }
		 List < KpiRangeBean > kpiRangeBeans = K_Ratio_New_York_ClaimsKpiBean
	    .getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
 	        for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
 	            // Searches for /ProcessClaim/Ratio_New_York_Claims/attention, the third and last
 	            // range name used in this class.
 	            if (currentKpiRangeBean.getKpiRangeId().equals(KPI_RANGE_ID_PREFIX + "attention")) {
 					kpiRangeBean = currentKpiRangeBean;
 					break;    
 				}
 			}
		}
		
		if ( kpiRangeBean == null ) 
			{
 			KPIExecutionInformation kpiExecInfo = new 
			KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Ratio_New_York_Claims","Ratio_New_York_Claims");
		    // The range name attention labels the range-level execution information for the
		    // handler.
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);				
			throw new StopFurtherExecutionException(e);
		}
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the lower bound of the attention range.
		value  = kpiRangeBean.getStartValue();
		
		if (value != null){	
			if (  logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret=new XsDecimal(value);
		}
        else
        {            
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Ratio_New_York_Claims","Ratio_New_York_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If the handler returns, the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);

		return ret;
	}

	/**
	 * KPI Range Attention for Ratio_New_York_Claims KPI
	 * @return the beyond value at which the attention rangeis set.
	 * KPI Range End ES
	 */
	 public XsDecimal getK_Ratio_New_York_Claims_KR_Attention_354_ES_EndValue_177() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_New_York_Claims_KR_Attention_354_ES_EndValue_177()";
		
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");		

	      final String KPI_RANGE_ID_PREFIX = "/ProcessClaim/Ratio_New_York_Claims/";
		 // Same shared refresh step; only the first getter call on this instance actually performs
		 // it.
		 if( K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh ){			
 	        refreshK_Ratio_New_York_Claims();
            K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh = false;
		 }
		 List < KpiRangeBean > kpiRangeBeans = K_Ratio_New_York_ClaimsKpiBean
	    .getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
 	        for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
 	            // Same attention range ID as the start getter.
 	            if (currentKpiRangeBean.getKpiRangeId().equals(KPI_RANGE_ID_PREFIX + "attention")) {
 					kpiRangeBean = currentKpiRangeBean;
 					break;    
 				}
 			}
		}
		
		if ( kpiRangeBean == null ) 
			{
 			KPIExecutionInformation kpiExecInfo = new 
			KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Ratio_New_York_Claims","Ratio_New_York_Claims");
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);				
			// A missing attention range aborts the call just as in the other getters.
			throw new StopFurtherExecutionException(e);
		}
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the upper bound of the attention range.
		value  = kpiRangeBean.getEndValue();
		
		if (value != null){	
			if (  logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret=new XsDecimal(value);
		}
        else
        {            
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Ratio_New_York_Claims","Ratio_New_York_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If the handler returns, the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);

		// Returns the wrapped end value, or null when the bound was missing and the handler
		// returned.
		return ret;
	}

}
