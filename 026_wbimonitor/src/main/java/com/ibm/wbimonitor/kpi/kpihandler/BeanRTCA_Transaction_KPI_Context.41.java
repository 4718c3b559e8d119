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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * KPI context giving access to the values, targets and ranges of the
 * Ratio_Tennessee_Claims and Ratio_Alaska_Claims KPIs.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context 
{
	/**
	 * Taken from the runtime class, so a subclass logs under its own name. FINER messages use this
	 * name, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:" ;
	/**
	 * The logger is static and shared by all instances. Its messages resolve through the common
	 * runtimeMessages resource bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * This must be set before any Alaska getter runs, because refreshK_Ratio_Alaska_Claims calls
	 * it without a null check.
	 */
	protected KpiAccess kpiAccess = null;
	//
	// Here are the KPI Beans
	//
	// Ratio Tennessee Claims
    private KpiBean K_Ratio_Tennessee_ClaimsKpiBean = null;
    //
    // Indicates whether the above KPI bean still has to be refreshed;
    // set to false once a getter has refreshed it
    //
    private Boolean K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh = true;

	// Ratio Alaska Claims
    private KpiBean K_Ratio_Alaska_ClaimsKpiBean = null;
    //
    // Indicates whether the above KPI bean still has to be refreshed;
    // set to false once a getter has refreshed it
    //
    private Boolean K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh = true;

    /**
	 * getK_Ratio_Tennessee_Claims_KR_Attention_360_KS_StartValue_180 KPI Context Method
	 * 
	 * Returns the Start Value of the Ratio_Tennessee_Claims KPI Range "attention"
	 */
	public XsDecimal getK_Ratio_Tennessee_Claims_KR_Attention_360_KS_StartValue_180() 
		throws OMRuntimeException 
	{
		String METHOD = "getK_Ratio_Tennessee_Claims_KR_Attention_360_KS_StartValue_180()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}


		//
		// Refresh the KPI bean on first use
		//
		if( K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh == true) {
		    refreshK_Ratio_Tennessee_Claims();
		    // The flag is cleared only after the refresh returns, so a refresh that throws leaves
		    // it set and the next call retries. Once it is cleared, every getter on this instance
		    // reuses the same bean and nothing is read again.
		    K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh=false; 
		}		
		//
		// Look up the range by its id
		//
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Tennessee_ClaimsKpiBean.getKpiRangeBeans();
		// Stays null when the list is null or holds no matching id; both cases take the same fatal
		// path below.
		KpiRangeBean kpiRangeBean = null;
		if( kpiRangeBeans != null )
		{
			// The first range with a matching id wins, and any later duplicate is ignored.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
			{
				String rangeId = currentKpiRangeBean.getKpiRangeId();
				// The id is the full path of model, KPI and range. Only an exact, case-sensitive
				// match counts.
				if (rangeId.equals("/ProcessClaim/Ratio_Tennessee_Claims/attention")) {
		    		kpiRangeBean = currentKpiRangeBean;
		    		break;
		    	}
		    }
		}

		// A missing range is fatal: it is reported and execution stops. A missing value further
		// down only raises an alert.
		if( kpiRangeBean == null ) {
	    	// range not found: report it and stop
		    //
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Tennessee_Claims", "Ratio_Tennessee_Claims");
		    // The range information wraps the KPI information, so the report names both the KPI
		    // and the range.
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	    }

		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();

		// A null value is reported but not thrown here. If the handler returns, this method
		// returns null, so callers must accept a null result.
		if ( value != null ) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			}
			ret = new XsDecimal(value);   
		} else {
			// Raise an alert because the range value is null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Tennessee_Claims", "Ratio_Tennessee_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
			if(logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			
			return ret;
		}

	
	/**
	 * getK_Ratio_Tennessee_Claims_KR_Attention_360_ES_EndValue_180 KPI Context Method
	 * 
	 * Returns the End Value of the Ratio_Tennessee_Claims KPI Range "attention"
	 */
	public XsDecimal getK_Ratio_Tennessee_Claims_KR_Attention_360_ES_EndValue_180() 
		throws OMRuntimeException 
	{
		String METHOD = "getK_Ratio_Tennessee_Claims_KR_Attention_360_ES_EndValue_180()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}


		//
		// Refresh the KPI bean on first use
		//
		if( K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh == true) {
		    // The start and end getters share one flag, so whichever runs first refreshes the bean
		    // for both.
		    refreshK_Ratio_Tennessee_Claims();
		    K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh=false; 
		}		
		//
		// Look up the range by its id
		//
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Tennessee_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if( kpiRangeBeans != null )
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
			{
				String rangeId = currentKpiRangeBean.getKpiRangeId();
				if (rangeId.equals("/ProcessClaim/Ratio_Tennessee_Claims/attention")) {
		    		kpiRangeBean = currentKpiRangeBean;
		    		break;
		    	}
		    }
		}

		if( kpiRangeBean == null ) {
	    	// range not found: report it and stop
		    //
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Tennessee_Claims", "Ratio_Tennessee_Claims");
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	    }

		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();

		if ( value != null ) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			}
			ret = new XsDecimal(value);   
		} else {
			// Raise an alert because the range value is null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Tennessee_Claims", "Ratio_Tennessee_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
			if(logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			
			return ret;
		}

	/**
	 * refreshK_Ratio_Alaska_Claims KPI Context Method
	 * 
	 * This method refreshes the latest KPI values and range values into 
	 * the java bean used by the specified KPI.
	 */
	public void refreshK_Ratio_Alaska_Claims() 
		throws OMRuntimeException 
	{
		String METHOD = "refreshK_Ratio_Alaska_Claims() ";
	
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	
		try 
		{
			// The current bean is passed in and replaced by whatever comes back; on the first call
			// it is null.
			K_Ratio_Alaska_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Ratio_Alaska_ClaimsKpiBean);
				
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		
			// can't get KPI Bean, simply throw an exception
			//
		    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Alaska_Claims", "Ratio_Alaska_Claims");
		    // The caught exception is the SPI KpiAccessException, not the imported one used
		    // elsewhere in this class. It is reported with the KPI name and then wrapped so
		    // further execution stops.
		    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
			
		} 
	
		// A null result is treated like a failed access. Because of this, the getters can use the
		// bean after a refresh without checking it for null.
		if( K_Ratio_Alaska_ClaimsKpiBean == null )
		{
			// can't get KPI Bean, simply throw an exception
			//
		    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Alaska_Claims", "Ratio_Alaska_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
		    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	    }
	
	    if(logger.isLoggable(WsLevel.FINER))
	    {
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Ratio_Alaska_Claims");
		}
		
		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	
		return;
		}

	/**
	 * getK_Ratio_Alaska_Claims KPI Context Method
	 * 
	 * Returns the KPI value of the Ratio_Alaska_Claims KPI
	 */
	public XsDecimal getK_Ratio_Alaska_Claims() 
		throws OMRuntimeException 
	{
		String METHOD = "getK_Ratio_Alaska_Claims()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}


		//
		// Refresh the KPI bean on first use
		//
		if( K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh == true) {
		    // The KPI value, target and range getters for Ratio_Alaska_Claims all share this flag
		    // and this bean, so they see one consistent snapshot.
		    refreshK_Ratio_Alaska_Claims();
		    K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh=false; 
		}		
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is never null here: either this call refreshed it, or an earlier call did and
		// it has not been replaced since.
		value = K_Ratio_Alaska_ClaimsKpiBean.getKpiValue();

		if ( value != null ) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			}
			ret = new XsDecimal(value);   
		} else {
			// Raise an alert because the KPI value is null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Alaska_Claims", "Ratio_Alaska_Claims");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
			if(logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			
			return ret;
		}

	/**
	 * getK_Ratio_Alaska_Claims_Target_86 KPI Context Method
	 * 
	 * Returns the Target Value of the Ratio_Alaska_Claims KPI
	 */
	public XsDecimal getK_Ratio_Alaska_Claims_Target_86() 
		throws OMRuntimeException 
	{
		String METHOD = "getK_Ratio_Alaska_Claims_Target_86()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}


		//
		// Refresh the KPI bean on first use
		//
		if( K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh == true) {
		    refreshK_Ratio_Alaska_Claims();
		    K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh=false; 
		}		
		XsDecimal ret = null;
		BigDecimal value = null;
		// A null target is handled like a null KPI value, but it is reported through the
		// target-specific handler.
		value = K_Ratio_Alaska_ClaimsKpiBean.getTarget();

		if ( value != null ) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			}
			ret = new XsDecimal(value);   
		} else {
			// Raise an alert because the target value is null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Alaska_Claims", "Ratio_Alaska_Claims");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
			if(logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			
			return ret;
		}

	/**
	 * getK_Ratio_Alaska_Claims_KR_Acceptable_362_KS_StartValue_181 KPI Context Method
	 * 
	 * Returns the Start Value of the Ratio_Alaska_Claims KPI Range "acceptable"
	 */
	public XsDecimal getK_Ratio_Alaska_Claims_KR_Acceptable_362_KS_StartValue_181() 
		throws OMRuntimeException 
	{
		String METHOD = "getK_Ratio_Alaska_Claims_KR_Acceptable_362_KS_StartValue_181()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}


		//
		// Refresh the KPI bean on first use
		//
		if( K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh == true) {
		    refreshK_Ratio_Alaska_Claims();
		    K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh=false; 
		}		
		//
		// Look up the range by its id
		//
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Alaska_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if( kpiRangeBeans != null )
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
			{
				String rangeId = currentKpiRangeBean.getKpiRangeId();
				// Only the "acceptable" range of this KPI is looked up; the end-value getter below
				// searches for the same id.
				if (rangeId.equals("/ProcessClaim/Ratio_Alaska_Claims/acceptable")) {
		    		kpiRangeBean = currentKpiRangeBean;
		    		break;
		    	}
		    }
		}

		if( kpiRangeBean == null ) {
	    	// range not found: report it and stop
		    //
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Alaska_Claims", "Ratio_Alaska_Claims");
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// As with the other range getters, a missing range stops execution instead of
			// returning null.
			throw new StopFurtherExecutionException(e);
	    }

		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();

		if ( value != null ) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			}
			ret = new XsDecimal(value);   
		} else {
			// Raise an alert because the range value is null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Alaska_Claims", "Ratio_Alaska_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
			if(logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			
			return ret;
		}

	/**
	 * getK_Ratio_Alaska_Claims_KR_Acceptable_362_ES_EndValue_181 KPI Context Method
	 * 
	 * Returns the End Value of the Ratio_Alaska_Claims KPI Range "acceptable"
	 */
	public XsDecimal getK_Ratio_Alaska_Claims_KR_Acceptable_362_ES_EndValue_181() 
		throws OMRuntimeException 
	{
		String METHOD = "getK_Ratio_Alaska_Claims_KR_Acceptable_362_ES_EndValue_181()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}


		//
		// Refresh the KPI bean on first use
		//
		if( K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh == true) {
		    refreshK_Ratio_Alaska_Claims();
		    K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh=false; 
		}		
		//
		// Look up the range by its id
		//
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Alaska_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if( kpiRangeBeans != null )
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
			{
				String rangeId = currentKpiRangeBean.getKpiRangeId();
				if (rangeId.equals("/ProcessClaim/Ratio_Alaska_Claims/acceptable")) {
		    		kpiRangeBean = currentKpiRangeBean;
		    		break;
		    	}
		    }
		}

		if( kpiRangeBean == null ) {
	    	// range not found: report it and stop
		    //
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Alaska_Claims", "Ratio_Alaska_Claims");
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	    }

		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();

		if ( value != null ) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			}
			ret = new XsDecimal(value);   
		} else {
			// Raise an alert because the range value is null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Alaska_Claims", "Ratio_Alaska_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
			if(logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			
			return ret;
		}

	

}
