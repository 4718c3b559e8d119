/*
 * Supplies a KPI context with decimal values read from two cached KPI beans: the start and end
 * boundaries of the warning and attention ranges of one KPI, and the current value and target of
 * another. Each getter first refreshes its bean if the matching flag is still set, clears the
 * flag, then reads one BigDecimal and wraps it in an XsDecimal. A missing bean or range is
 * reported through MCExceptionHandler and then aborts with StopFurtherExecutionException. A null
 * value is reported but not thrown here, so the getter returns null if the handler returns. The
 * bean fields and their refresh flags are the state every getter shares.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.util.Iterator;
import java.util.logging.Logger;

/**
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation, used in every error
 * report below, are reached through this object rather than passed in.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {
    /**
     * Holds the runtime class name, so an instance of a subclass logs under the subclass name; it
     * labels the FINER value messages, while entry and exit traces use LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source label for the FINEST entry and exit traces, also passed to every MCExceptionHandler
     * call so failures are logged under the same label.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
    /**
     * One static logger shared by all instances; the second argument names the resource bundle
     * that localizes its messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
	/**
	 * Starts null and must be assigned before refreshK_Ratio_North_Corolina_Claims runs, because
	 * that method calls it without a null check.
	 */
	protected com.ibm.wbimonitor.kpi.spi.KpiAccess kpiAccess = null;

    /**
     * Cached bean for the first KPI, null until refreshed; the four range getters dereference it
     * right after the refresh check, so they depend on that refresh having set it.
     */
    private KpiBean K_Ratio_Montana_ClaimsKpiBean = null; 
	/**
	 * Starts true so the first getter for this KPI refreshes the bean; the flag is cleared only
	 * after the refresh returns normally, so a refresh that throws leaves it true and the next
	 * call tries again.
	 */
	private Boolean K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh = true;
    /**
     * Same lazy pattern for the second KPI; its refresh below either leaves a non-null bean or
     * throws, so the getters that follow it can read the bean directly.
     */
    private KpiBean K_Ratio_North_Corolina_ClaimsKpiBean = null; 
	private Boolean K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh = true;
	

	/**
	 * Returns the start value of the range whose id is
	 * "/ProcessClaim/Ratio_Montana_Claims/warning", e.g. a warning range stored as 0.2 to 0.5
	 * yields an XsDecimal of 0.2.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Ratio_Montana_Claims_KR_Warning_418_KS_StartValue_209() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Ratio_Montana_Claims_KR_Warning_418_KS_StartValue_209()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		
		// Refresh comes before any read so the range list reflects the bean as last loaded;
		// skipping it on a first call would dereference a null bean.
		if(K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh){
			this.refreshK_Ratio_Montana_Claims();
			K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh = false;
		}

		
	    // A null list is treated like an empty one: the search below is skipped and the
	    // missing-range path is taken.
	    java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Ratio_Montana_ClaimsKpiBean.getKpiRangeBeans();
	    com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
		
	    if(kpiRangeBeans != null){
		    Iterator iter = kpiRangeBeans.iterator();
			while(iter.hasNext()){
				com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean)iter.next();
				// Exact, case-sensitive match on the full range id; the loop stops at the first
				// match, so a later range with the same id is never read.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Montana_Claims/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
	    }
	    
	    // Reached when there is no list or no id matched; the handler records the failure with the
	    // KPI and range names first, and the throw that follows stops the calculation whatever the
	    // handler does.
	    if(kpiRangeBean == null){
	    	
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Ratio_Montana_Claims","Ratio_Montana_Claims");
	    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
	    
		   	com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
		   	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
	    }
	    
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		
		
		java.math.BigDecimal value = null;
		// The end-value getters differ from this one only in calling getEndValue here.
		value = kpiRangeBean.getStartValue();
		
		// A null boundary is reported but not thrown from here, so ret stays null and is returned
		// if the handler returns normally.
		if(value != null){
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			
			// Wraps the BigDecimal for the expression layer, e.g. 0.2 becomes an XsDecimal of 0.2
			// with no rounding done in this method.
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
			
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Ratio_Montana_Claims","Ratio_Montana_Claims");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		// The exit trace prints ret, so it shows "null" when the value was missing and the handler
		// returned.
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}

	
	/**
	 * Same search as the warning start getter, but returns getEndValue of the same warning range;
	 * with a range of 0.2 to 0.5 this yields 0.5.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Ratio_Montana_Claims_KR_Warning_418_ES_EndValue_209() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Ratio_Montana_Claims_KR_Warning_418_ES_EndValue_209()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		
		if(K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh){
			this.refreshK_Ratio_Montana_Claims();
			K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh = false;
		}

		
	    java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Ratio_Montana_ClaimsKpiBean.getKpiRangeBeans();
	    com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
		
	    if(kpiRangeBeans != null){
		    Iterator iter = kpiRangeBeans.iterator();
			while(iter.hasNext()){
				com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean)iter.next();
				// Same warning id as the start getter, so both boundaries always come from one
				// range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Montana_Claims/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
	    }
	    
	    if(kpiRangeBean == null){
	    	
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Ratio_Montana_Claims","Ratio_Montana_Claims");
	    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
	    
		   	com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
		   	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
	    }
	    
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		
		
		java.math.BigDecimal value = null;
		// Only this call differs from the warning start getter.
		value = kpiRangeBean.getEndValue();
		
		if(value != null){
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
			
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Ratio_Montana_Claims","Ratio_Montana_Claims");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}

	
	/**
	 * Returns the start value of the range with id "/ProcessClaim/Ratio_Montana_Claims/attention",
	 * found by the same lookup and failure handling as the warning getters.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Ratio_Montana_Claims_KR_Attention_420_KS_StartValue_210() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Ratio_Montana_Claims_KR_Attention_420_KS_StartValue_210()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		
		if(K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh){
			this.refreshK_Ratio_Montana_Claims();
			K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh = false;
		}

		
	    java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Ratio_Montana_ClaimsKpiBean.getKpiRangeBeans();
	    com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
		
	    if(kpiRangeBeans != null){
		    Iterator iter = kpiRangeBeans.iterator();
			while(iter.hasNext()){
				com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean)iter.next();
				// The attention id selects a different range bean from the same list the warning
				// getters search.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Montana_Claims/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
	    }
	    
	    if(kpiRangeBean == null){
	    	
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Ratio_Montana_Claims","Ratio_Montana_Claims");
	    	// The range names in the report switch to "attention" so a failure names the range
	    	// that was actually looked for.
	    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
	    
		   	com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
		   	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
	    }
	    
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		
		
		java.math.BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		
		if(value != null){
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
			
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Ratio_Montana_Claims","Ratio_Montana_Claims");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}

	
	/**
	 * Returns the end value of the attention range; paired with the getter above it gives both
	 * attention boundaries.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Ratio_Montana_Claims_KR_Attention_420_ES_EndValue_210() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Ratio_Montana_Claims_KR_Attention_420_ES_EndValue_210()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		
		if(K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh){
			this.refreshK_Ratio_Montana_Claims();
			K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh = false;
		}

		
	    java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Ratio_Montana_ClaimsKpiBean.getKpiRangeBeans();
	    com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
		
	    if(kpiRangeBeans != null){
		    Iterator iter = kpiRangeBeans.iterator();
			while(iter.hasNext()){
				com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean)iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Montana_Claims/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
	    }
	    
	    if(kpiRangeBean == null){
	    	
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Ratio_Montana_Claims","Ratio_Montana_Claims");
	    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
	    
		   	com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
		   	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
	    }
	    
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		
		
		java.math.BigDecimal value = null;
		// The end boundary; a null here takes the same report-and-return-null path as a null
		// start.
		value = kpiRangeBean.getEndValue();
		
		if(value != null){
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
			
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Ratio_Montana_Claims","Ratio_Montana_Claims");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}

	
	/**
	 * Passes the current bean, null on the first call, to kpiAccess.refreshKpiValueTargetRanges
	 * and stores whatever comes back, replacing the cached reference; on normal return the field
	 * is non-null.
	 */
	public void refreshK_Ratio_North_Corolina_Claims() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "refreshK_Ratio_North_Corolina_Claims() ";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		try{
			// The field is assigned only if the call returns, so on an exception it keeps its
			// previous value.
			K_Ratio_North_Corolina_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Ratio_North_Corolina_ClaimsKpiBean);
		}catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			// The access exception from the spi package is reported with this KPI's names, then
			// wrapped as the cause of StopFurtherExecutionException so the caller stops.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Ratio_North_Corolina_Claims","Ratio_North_Corolina_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		// A null result with no exception is also a refresh failure; it is reported with the
		// server-common KpiAccessException, a different class from the one caught above.
		if(K_Ratio_North_Corolina_ClaimsKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Ratio_North_Corolina_Claims","Ratio_North_Corolina_Claims");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/ProcessClaim/Ratio_North_Corolina_Claims");
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}

	
	/**
	 * Returns the current value of the second KPI, e.g. a bean value of 0.35 gives an XsDecimal of
	 * 0.35.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Ratio_North_Corolina_Claims() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Ratio_North_Corolina_Claims()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		
		// Refreshing here means the first of this getter and the target getter to run loads the
		// bean, and the other reuses it.
		if(K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh){
			this.refreshK_Ratio_North_Corolina_Claims();
			K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh = false;
		}

		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		
		
		java.math.BigDecimal value = null;
		// Read straight from the bean; unlike the first KPI there is no range lookup, and the
		// refresh above guarantees the bean is non-null.
		value = K_Ratio_North_Corolina_ClaimsKpiBean.getKpiValue();
		
		if(value != null){
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
			
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Ratio_North_Corolina_Claims","Ratio_North_Corolina_Claims");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
			// The value-null handler is used; if it returns, ret is still null and is returned.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}

	
	/**
	 * Returns the configured target of the second KPI from the same cached bean as the current
	 * value.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Ratio_North_Corolina_Claims_Target_96() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Ratio_North_Corolina_Claims_Target_96()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		
		if(K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh){
			this.refreshK_Ratio_North_Corolina_Claims();
			K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh = false;
		}

		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		
		
		java.math.BigDecimal value = null;
		// getTarget on the refreshed bean; a KPI without a target gives null here and goes to the
		// report path.
		value = K_Ratio_North_Corolina_ClaimsKpiBean.getTarget();
		
		if(value != null){
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
			
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Ratio_North_Corolina_Claims","Ratio_North_Corolina_Claims");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI target value was null");
			// The target-specific handler distinguishes a missing target from a missing current
			// value in the report.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		// Null only when the target was missing and the handler returned without throwing.
		return ret;
	}

	
}
