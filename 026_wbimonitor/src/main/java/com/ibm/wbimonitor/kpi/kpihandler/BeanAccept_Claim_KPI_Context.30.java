/*
 * Serves KPI values and range bounds for two KPIs as XsDecimal values, reading them from KpiBean
 * objects that are refreshed lazily on first access. Each getter checks its bean's refresh flag
 * and refreshes when it is set. It then either reads the KPI value or searches the bean's range
 * list for a fixed range id and reads that range's start or end value. The four
 * Total_Accepted_Claims_In_NV getters share one bean and one flag, so the first of them to run
 * refreshes for all. A missing bean or range is reported through MCExceptionHandler and ends in
 * StopFurtherExecutionException, while a null value is reported and, if the handler returns,
 * yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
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
 * Holds one cached KpiBean and one Boolean refresh flag per KPI. Both flags start true, and the
 * class only ever sets them to false, so once a refresh succeeds the getters keep using the cached
 * bean for the life of the instance. A refresh that throws leaves its flag true, so the next
 * getter call tries again.
 */
public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements Accept_Claim_KPI_Context {


    // Fully-qualified class name used in logging
	private final String CLASSNAME = this.getClass().getName();

    // Logging facility
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
	/**
	 * Static, so every instance shares it; the second argument names the resource bundle used for
	 * message keys. The getters test isLoggable before building each message, so the string
	 * concatenation is skipped when FINER or FINEST is off.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * The KpiAccess instance for this context, used to refresh its KpiBeans.
     */
	protected KpiAccess kpiAccess = null;

    /**
     * KpiBean for KPI "Total_Accepted_Claims_In_NV"
     */
	private KpiBean K_Total_Accepted_Claims_In_NVKpiBean = null;
	
	/**
	 * Indicates whether the K_Total_Accepted_Claims_In_NVKpiBean needs to be refreshed before
	 * its next use.
	 * 
	 * Initial value is true to force a KPI refresh on the first access to one of
	 * this KpiBean's range values.
	 */
	private Boolean K_Total_Accepted_Claims_In_NVKpiBeanNeedsRefresh = true;
	
    /**
     * KpiBean for KPI "Total_Accepted_Claims_In_NM"
     */
	private KpiBean K_Total_Accepted_Claims_In_NMKpiBean = null;
	
	/**
	 * Indicates whether the K_Total_Accepted_Claims_In_NMKpiBean needs to be refreshed before
	 * its next use.
	 * 
	 * Initial value is true to force a KPI refresh on the first access to
	 * this KpiBean's value.
	 */
	private Boolean K_Total_Accepted_Claims_In_NMKpiBeanNeedsRefresh = true;
	

	
	/**
	 * Returns the start value of the "low" range of KPI Total_Accepted_Claims_In_NV: refresh the
	 * shared bean if flagged, find the range whose id ends in /low, then wrap its start value in
	 * an XsDecimal, so a start of 0 becomes XsDecimal 0. The other three range getters below
	 * follow the same steps and differ only in the range id and in reading the start or the end
	 * value.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_NV_KR_Low_64_KS_StartValue_32()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Total_Accepted_Claims_In_NV_KR_Low_64_KS_StartValue_32()"; //$NON-NLS-1$
	    if(logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");//$NON-NLS-1$
	    }
	    // The flag is cleared only after refreshK_Total_Accepted_Claims_In_NV returns, so if the
	    // refresh throws, the flag stays true and the next call to any of the four range getters
	    // refreshes again.
	    if(K_Total_Accepted_Claims_In_NVKpiBeanNeedsRefresh.booleanValue() == true) {
	    	refreshK_Total_Accepted_Claims_In_NV();
	    	K_Total_Accepted_Claims_In_NVKpiBeanNeedsRefresh = false;
	    }
	    // First, obtain a reference to the specific KPI Range Of Interest, from the previously set KPI Bean
	    List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_NVKpiBean.getKpiRangeBeans();
	    KpiRangeBean kpiRangeBean = null;
	    if(kpiRangeBeans != null) {   	 
	        for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){     
	            // Matching is by exact range id, and the loop breaks on the first hit, so if the
	            // list held ranges with ids .../high then .../low, the first is skipped and the
	            // second chosen. A null list leaves kpiRangeBean null the same way an absent id
	            // does.
	            if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_NV/low")) { //$NON-NLS-1$
	            	kpiRangeBean = currentKpiRangeBean;
	            	break;
	            }
	        }
	    }
	    // Reached when the range list is null or has no range with the wanted id. The failure is
	    // reported with execution information naming the KPI and the range, and then
	    // StopFurtherExecutionException is thrown, so no value is returned in this case.
	    if (kpiRangeBean == null) {
	    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NV","Total_Accepted_Claims_In_NV"),
	    			"low", "low");
	    	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	    	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, 
	    	null, getCurrentEvent(),logger, LOGGER_NAME);
	    	// Throwing here keeps the code below from dereferencing a null kpiRangeBean.
	    	throw new StopFurtherExecutionException(e);
	    }

	    XsDecimal ret = null;
	    BigDecimal value = null;
	    
		// Obtain the Start Value for this KPI Range
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Accepted_Claims_In_NV_KR_Low_64_KS_StartValue_32()", "KPI Value received from KPI Bean="+value); //$NON-NLS-1$ //$NON-NLS-2$
			}
			ret = new XsDecimal(value);
		} else {
	    	// A range that exists but has no start value is only reported, not thrown here; if the
	    	// handler returns normally, ret stays null and the method returns null to its caller.
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NV","Total_Accepted_Claims_In_NV");
	    			KpiAccessException e = new KpiAccessException("KPI range value was null");
	    	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
	    }
		
	    if(logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Accepted_Claims_In_NV_KR_Low_64_KS_StartValue_32()","Exit:"+ret);//$NON-NLS-1$ //$NON-NLS-2$
	    }
	    // ret is null only when the start value was null and the handler returned normally.
	    return ret;
	}/* end method getK_Total_Accepted_Claims_In_NV_KR_Low_64_KS_StartValue_32 */
		

	/**
	 * Same refresh and lookup of the /low range as the start-value getter above, but reads
	 * getEndValue, so the two together give both bounds of that range.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_NV_KR_Low_64_ES_EndValue_32()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Total_Accepted_Claims_In_NV_KR_Low_64_ES_EndValue_32()"; //$NON-NLS-1$
	    if(logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");//$NON-NLS-1$
	    }
	    if(K_Total_Accepted_Claims_In_NVKpiBeanNeedsRefresh.booleanValue() == true) {
	    	refreshK_Total_Accepted_Claims_In_NV();
	    	K_Total_Accepted_Claims_In_NVKpiBeanNeedsRefresh = false;
	    }
	    // First, obtain a reference to the specific KPI Range Of Interest, from the previously set KPI Bean
	    List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_NVKpiBean.getKpiRangeBeans();
	    KpiRangeBean kpiRangeBean = null;
	    if(kpiRangeBeans != null) {   	 
	        for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){     
	            if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_NV/low")) { //$NON-NLS-1$
	            	kpiRangeBean = currentKpiRangeBean;
	            	break;
	            }
	        }
	    }
	    if (kpiRangeBean == null) {
	    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NV","Total_Accepted_Claims_In_NV"),
	    			"low", "low");
	    	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	    	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, 
	    	null, getCurrentEvent(),logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException(e);
	    }

	    XsDecimal ret = null;
	    BigDecimal value = null;
	    
		// Obtain the End Value for this KPI Range
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Accepted_Claims_In_NV_KR_Low_64_ES_EndValue_32()", "KPI Value received from KPI Bean="+value); //$NON-NLS-1$ //$NON-NLS-2$
			}
			ret = new XsDecimal(value);
		} else {
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NV","Total_Accepted_Claims_In_NV");
	    			KpiAccessException e = new KpiAccessException("KPI range value was null");
	    	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
	    }
	    
	    if(logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Accepted_Claims_In_NV_KR_Low_64_ES_EndValue_32()","Exit:"+ret);//$NON-NLS-1$ //$NON-NLS-2$
	    }
	    return ret;	  
	}/* end method getK_Total_Accepted_Claims_In_NV_KR_Low_64_ES_EndValue_32 */
		

	/**
	 * Reads the start value of the range with id ending /high. A missing /high range stops
	 * execution even when a /low range exists, since the search has no fallback.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_NV_KR_High_66_KS_StartValue_33()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Total_Accepted_Claims_In_NV_KR_High_66_KS_StartValue_33()"; //$NON-NLS-1$
	    if(logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");//$NON-NLS-1$
	    }
	    if(K_Total_Accepted_Claims_In_NVKpiBeanNeedsRefresh.booleanValue() == true) {
	    	refreshK_Total_Accepted_Claims_In_NV();
	    	K_Total_Accepted_Claims_In_NVKpiBeanNeedsRefresh = false;
	    }
	    // First, obtain a reference to the specific KPI Range Of Interest, from the previously set KPI Bean
	    List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_NVKpiBean.getKpiRangeBeans();
	    KpiRangeBean kpiRangeBean = null;
	    if(kpiRangeBeans != null) {   	 
	        for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){     
	            // Only the id suffix differs from the /low getters, and String.equals compares
	            // exactly, so the case of the id must match.
	            if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_NV/high")) { //$NON-NLS-1$
	            	kpiRangeBean = currentKpiRangeBean;
	            	break;
	            }
	        }
	    }
	    if (kpiRangeBean == null) {
	    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NV","Total_Accepted_Claims_In_NV"),
	    			"high", "high");
	    	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	    	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, 
	    	null, getCurrentEvent(),logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException(e);
	    }

	    XsDecimal ret = null;
	    BigDecimal value = null;
	    
		// Obtain the Start Value for this KPI Range
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Accepted_Claims_In_NV_KR_High_66_KS_StartValue_33()", "KPI Value received from KPI Bean="+value); //$NON-NLS-1$ //$NON-NLS-2$
			}
			ret = new XsDecimal(value);
		} else {
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NV","Total_Accepted_Claims_In_NV");
	    			KpiAccessException e = new KpiAccessException("KPI range value was null");
	    	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
	    }
		
	    if(logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Accepted_Claims_In_NV_KR_High_66_KS_StartValue_33()","Exit:"+ret);//$NON-NLS-1$ //$NON-NLS-2$
	    }
	    return ret;
	}/* end method getK_Total_Accepted_Claims_In_NV_KR_High_66_KS_StartValue_33 */
		

	/**
	 * End value of the /high range. It uses the same refresh flag, so calling it after any of the
	 * other three NV getters skips the refresh and reads the cached bean.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_NV_KR_High_66_ES_EndValue_33()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Total_Accepted_Claims_In_NV_KR_High_66_ES_EndValue_33()"; //$NON-NLS-1$
	    if(logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");//$NON-NLS-1$
	    }
	    if(K_Total_Accepted_Claims_In_NVKpiBeanNeedsRefresh.booleanValue() == true) {
	    	refreshK_Total_Accepted_Claims_In_NV();
	    	K_Total_Accepted_Claims_In_NVKpiBeanNeedsRefresh = false;
	    }
	    // First, obtain a reference to the specific KPI Range Of Interest, from the previously set KPI Bean
	    List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_NVKpiBean.getKpiRangeBeans();
	    KpiRangeBean kpiRangeBean = null;
	    if(kpiRangeBeans != null) {   	 
	        for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){     
	            if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_NV/high")) { //$NON-NLS-1$
	            	kpiRangeBean = currentKpiRangeBean;
	            	break;
	            }
	        }
	    }
	    if (kpiRangeBean == null) {
	    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NV","Total_Accepted_Claims_In_NV"),
	    			"high", "high");
	    	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	    	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, 
	    	null, getCurrentEvent(),logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException(e);
	    }

	    XsDecimal ret = null;
	    BigDecimal value = null;
	    
		// Obtain the End Value for this KPI Range
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Accepted_Claims_In_NV_KR_High_66_ES_EndValue_33()", "KPI Value received from KPI Bean="+value); //$NON-NLS-1$ //$NON-NLS-2$
			}
			ret = new XsDecimal(value);
		} else {
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NV","Total_Accepted_Claims_In_NV");
	    			KpiAccessException e = new KpiAccessException("KPI range value was null");
	    	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
	    }
	    
	    if(logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Accepted_Claims_In_NV_KR_High_66_ES_EndValue_33()","Exit:"+ret);//$NON-NLS-1$ //$NON-NLS-2$
	    }
	    return ret;	  
	}/* end method getK_Total_Accepted_Claims_In_NV_KR_High_66_ES_EndValue_33 */
		


	/**
	 * Refreshes the value and target ranges of the KpiBean for KPI
	 * "Total_Accepted_Claims_In_NM" from the backing KPI data store.
	 * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException - an unchecked 
	 *        exception.
	 */
	public void refreshK_Total_Accepted_Claims_In_NM()
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "refreshK_Total_Accepted_Claims_In_NM() "; //$NON-NLS-1$
	    if(logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");//$NON-NLS-1$
	    }

		try {
			// The current bean is passed to kpiAccess and the field is replaced by whatever the
			// call returns, so later reads see the refreshed bean, not the old one. kpiAccess
			// starts null and must hold an instance before this line runs.
			K_Total_Accepted_Claims_In_NMKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Accepted_Claims_In_NMKpiBean);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The SPI KpiAccessException is reported with execution information for this KPI and
			// then rethrown wrapped in StopFurtherExecutionException, so the getter that called
			// this method never goes on to read the bean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NM","Total_Accepted_Claims_In_NM");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);
		    throw new StopFurtherExecutionException(e);
		}
		
		// A refresh that returns null without throwing is treated like a failed refresh: it is
		// reported with a new KpiAccessException and then stopped. After this method returns
		// normally, the field therefore always holds a non-null bean.
		if(K_Total_Accepted_Claims_In_NMKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NM","Total_Accepted_Claims_In_NM");
		    KpiAccessException e = new KpiAccessException("KPI Bean was null");
		    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		    throw new StopFurtherExecutionException(e);
		}
		
		if(logger.isLoggable(WsLevel.FINER)) {
			// Logs the KPI path rather than the bean's contents.
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_Accepted_Claims_In_NM() ", "Refreshed KPI Bean="+"/ProcessClaim/Total_Accepted_Claims_In_NM"); //$NON-NLS-2$ //$NON-NLS-3$
		}
	    if(logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");//$NON-NLS-1$
	    }
	    return;	  
	}/*end method refreshK_Total_Accepted_Claims_In_NM()*/
	
	
	/**
	 * Returns the current value of KPI Total_Accepted_Claims_In_NM as an XsDecimal, refreshing its
	 * bean on first use. Unlike the NV getters, it reads the KPI's own value, not a range bound,
	 * so no range lookup is involved.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_NM()
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Total_Accepted_Claims_In_NM()"; //$NON-NLS-1$
	    if(logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");//$NON-NLS-1$
	    }
	    // Clearing the flag after the refresh means a failed refresh is retried on the next call,
	    // while a successful one is not repeated by this getter. Calling
	    // refreshK_Total_Accepted_Claims_In_NM directly still refreshes the bean whatever the flag
	    // holds.
	    if(K_Total_Accepted_Claims_In_NMKpiBeanNeedsRefresh.booleanValue() == true) {
	    	refreshK_Total_Accepted_Claims_In_NM();
	    	K_Total_Accepted_Claims_In_NMKpiBeanNeedsRefresh = false;
	    }
	
	    XsDecimal ret = null;
	    BigDecimal value = null;
	 
		// Obtain the Value for this KPI Bean; it may be null, which is handled below.
		value = K_Total_Accepted_Claims_In_NMKpiBean.getKpiValue();
		// A null KPI value is reported through handleKpiValueNullThrowable rather than the range
		// handler, and nothing is thrown here. If the handler returns, ret stays null, so callers
		// must accept a null result.
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Accepted_Claims_In_NM()", "KPI Value received from KPI Bean="+value); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// A KPI value of 42, for example, yields an XsDecimal built from BigDecimal 42.
			ret = new XsDecimal(value);
		} else {
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NM","Total_Accepted_Claims_In_NM");
	    	KpiAccessException e = new KpiAccessException("KPI value was null");
	    	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);	    
	    }
	
	    if(logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Accepted_Claims_In_NM()","Exit:"+ret);//$NON-NLS-1$ //$NON-NLS-2$
	    }
	    return ret;	
	}/* end method getK_Total_Accepted_Claims_In_NM */
		


} /* end class BeanAccept_Claim_KPI_Context */
