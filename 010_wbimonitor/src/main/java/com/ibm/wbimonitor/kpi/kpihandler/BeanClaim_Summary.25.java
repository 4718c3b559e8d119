package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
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
 * KPI handler bean for the claim summary monitor model. Holds the accessors for the
 * umbrella claims range values and the highest auto insurance amount KPI, which
 * refresh their KPI beans from the KPI access layer when needed.
 */
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary{

	// Class name for logging purposes
	private final String CLASSNAME 	= this.getClass().getName();
	
	// Logger name for logging purposes.
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";
	
	// Create a Logger that uses the runtime message resource bundle
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Must be set before any refresh runs. A null here gives a NullPointerException in
	 * refreshK_Highest_Amount_Of_Auto_Insurance, which only catches the spi KpiAccessException.
	 */
	protected KpiAccess kpiAccess = null;
	
	private KpiBean K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean = null;
	/**
	 * Starts true so the first getter call loads the bean. The four umbrella range getters share
	 * this one flag and bean, so one refresh serves the Warning and Attention start and end values
	 * alike.
	 */
	private Boolean K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = true;
	private KpiBean K_Highest_Amount_Of_Auto_InsuranceKpiBean = null;
	/**
	 * Cleared only after refreshK_Highest_Amount_Of_Auto_Insurance returns normally. If the
	 * refresh throws, the flag stays true and the next call retries.
	 */
	private Boolean K_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start value of the Warning range of the umbrella claims KPI, refreshing the
	 * shared KPI bean first if it has not been loaded yet.
	 */
	public XsDecimal getK_Total_Claims_Amount_Of_Umbrella_Insurance_KR_Warning_82_KS_StartValue_41() throws OMRuntimeException {
        final String METHOD = "getK_Total_Claims_Amount_Of_Umbrella_Insurance_KR_Warning_82_KS_StartValue_41()";
		// The level check avoids building the log message when FINEST is off. The exit log further
		// down concatenates the returned value in the same way.
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Refresh the KPI value KPI bean data if required
		if (K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh){
			
			refreshK_Total_Claims_Amount_Of_Umbrella_Insurance();
			
			// Mark the data as refreshed so later accesses reuse it
			K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
					
		// Get the range based on kpi range id
		KpiRangeBean kpiRangeBean = null;
		// Relies on the bean being non-null once the refresh above has run, because it is
		// dereferenced without a check.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
		   Iterator<KpiRangeBean> itr = kpiRangeBeans.iterator();
		   while (itr.hasNext()){
			   KpiRangeBean currentKpiRangeBean = itr.next();
			   // The first range with this id wins. A range whose id is null would throw a
			   // NullPointerException here, since equals is called on the id.
			   if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Claims_Amount_of_Umbrella_Insurance/Warning")){
				   kpiRangeBean = currentKpiRangeBean;
				   break;
			   }
		   }
		}
		
		// Reached when the range list is null, is empty, or has no range with the Warning id. Each
		// of these stops the rule action rather than returning a value.
		if (kpiRangeBean == null){
			// handle the error
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Umbrella Claims Amount", "Total_Claims_Amount_of_Umbrella_Insurance");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
			// stop further execution of this rule action because we can't get the target data
			throw new StopFurtherExecutionException(e);
		}
		
		// Return the KPI range value from the kpi bean
		XsDecimal ret = null;
		BigDecimal value = null;
	    value = kpiRangeBean.getStartValue();
	    if (value != null){
	       if (logger.isLoggable(WsLevel.FINER)){
	    	   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	       }
	       ret = new XsDecimal(value);
	    } else {
			// A null start value is reported but does not throw here. If the handler returns, ret
			// stays null and the method returns null, so callers must allow a null result.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Umbrella Claims Amount", "Total_Claims_Amount_of_Umbrella_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
	    
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Same lookup as the Warning start value getter, but returns the range's end value. A null end
	 * value leads to a null return if the handler returns.
	 */
	public XsDecimal getK_Total_Claims_Amount_Of_Umbrella_Insurance_KR_Warning_82_ES_EndValue_41() throws OMRuntimeException {
        final String METHOD = "getK_Total_Claims_Amount_Of_Umbrella_Insurance_KR_Warning_82_ES_EndValue_41()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Refresh the KPI value KPI bean data if required
		if (K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh){
			
			refreshK_Total_Claims_Amount_Of_Umbrella_Insurance();
			
			// Mark the data as refreshed so later accesses reuse it
			K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
					
		// Get the range based on kpi range id
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
		   Iterator<KpiRangeBean> itr = kpiRangeBeans.iterator();
		   while (itr.hasNext()){
			   KpiRangeBean currentKpiRangeBean = itr.next();
			   if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Claims_Amount_of_Umbrella_Insurance/Warning")){
				   kpiRangeBean = currentKpiRangeBean;
				   break;
			   }
		   }
		}
		
		if (kpiRangeBean == null){
			// handle the error
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Umbrella Claims Amount", "Total_Claims_Amount_of_Umbrella_Insurance");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
			// stop further execution of this rule action because we can't get the target data
			throw new StopFurtherExecutionException(e);
		}
		
		// Return the KPI range value from the kpi bean
		XsDecimal ret = null;
		BigDecimal value = null;
	    value = kpiRangeBean.getEndValue();
	    if (value != null){
	       if (logger.isLoggable(WsLevel.FINER)){
	    	   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	       }
	       ret = new XsDecimal(value);
	    } else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Umbrella Claims Amount", "Total_Claims_Amount_of_Umbrella_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
	    
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Returns the start value of the Attention range. The lookup and error handling match the
	 * Warning getters, with the Attention id and names in the execution information.
	 */
	public XsDecimal getK_Total_Claims_Amount_Of_Umbrella_Insurance_KR_Attention_84_KS_StartValue_42() throws OMRuntimeException {
        final String METHOD = "getK_Total_Claims_Amount_Of_Umbrella_Insurance_KR_Attention_84_KS_StartValue_42()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Refresh the KPI value KPI bean data if required
		if (K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh){
			
			refreshK_Total_Claims_Amount_Of_Umbrella_Insurance();
			
			// Mark the data as refreshed so later accesses reuse it
			K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
					
		// Get the range based on kpi range id
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
		   Iterator<KpiRangeBean> itr = kpiRangeBeans.iterator();
		   while (itr.hasNext()){
			   KpiRangeBean currentKpiRangeBean = itr.next();
			   if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Claims_Amount_of_Umbrella_Insurance/Attention")){
				   kpiRangeBean = currentKpiRangeBean;
				   break;
			   }
		   }
		}
		
		if (kpiRangeBean == null){
			// handle the error
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Umbrella Claims Amount", "Total_Claims_Amount_of_Umbrella_Insurance");
			// The range id and display name passed here are both "Attention". They must match the
			// id searched for above so the error report names the right range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Attention", "Attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
			// stop further execution of this rule action because we can't get the target data
			throw new StopFurtherExecutionException(e);
		}
		
		// Return the KPI range value from the kpi bean
		XsDecimal ret = null;
		BigDecimal value = null;
	    value = kpiRangeBean.getStartValue();
	    if (value != null){
	       if (logger.isLoggable(WsLevel.FINER)){
	    	   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	       }
	       ret = new XsDecimal(value);
	    } else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Umbrella Claims Amount", "Total_Claims_Amount_of_Umbrella_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
	    
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Returns the end value of the Attention range, using the same shared bean and refresh flag as
	 * the other three range getters.
	 */
	public XsDecimal getK_Total_Claims_Amount_Of_Umbrella_Insurance_KR_Attention_84_ES_EndValue_42() throws OMRuntimeException {
        final String METHOD = "getK_Total_Claims_Amount_Of_Umbrella_Insurance_KR_Attention_84_ES_EndValue_42()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Refresh the KPI value KPI bean data if required
		if (K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh){
			
			refreshK_Total_Claims_Amount_Of_Umbrella_Insurance();
			
			// Mark the data as refreshed so later accesses reuse it
			K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
					
		// Get the range based on kpi range id
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
		   Iterator<KpiRangeBean> itr = kpiRangeBeans.iterator();
		   while (itr.hasNext()){
			   KpiRangeBean currentKpiRangeBean = itr.next();
			   if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Claims_Amount_of_Umbrella_Insurance/Attention")){
				   kpiRangeBean = currentKpiRangeBean;
				   break;
			   }
		   }
		}
		
		if (kpiRangeBean == null){
			// handle the error
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Umbrella Claims Amount", "Total_Claims_Amount_of_Umbrella_Insurance");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Attention", "Attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
			// stop further execution of this rule action because we can't get the target data
			throw new StopFurtherExecutionException(e);
		}
		
		// Return the KPI range value from the kpi bean
		XsDecimal ret = null;
		BigDecimal value = null;
	    value = kpiRangeBean.getEndValue();
	    if (value != null){
	       if (logger.isLoggable(WsLevel.FINER)){
	    	   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	       }
	       ret = new XsDecimal(value);
	    } else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Umbrella Claims Amount", "Total_Claims_Amount_of_Umbrella_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
	    
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Refreshes the value and target ranges of the highest auto insurance KPI. On any failure it
	 * reports through MCExceptionHandler and throws StopFurtherExecutionException, leaving the
	 * refresh flag set.
	 */
	public void refreshK_Highest_Amount_Of_Auto_Insurance() throws OMRuntimeException {
        final String METHOD = "refreshK_Highest_Amount_Of_Auto_Insurance() ";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// On the first call the bean passed in is still null. The returned bean replaces the
			// field, so later getters read the refreshed value and ranges.
			K_Highest_Amount_Of_Auto_InsuranceKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Highest_Amount_Of_Auto_InsuranceKpiBean);
	    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
	    	// The caught type is the spi KpiAccessException, a different class from the imported
	    	// server KpiAccessException, so it has to be fully qualified here. Since the
	    	// assignment above never completed, the field still holds its previous bean.
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Highest Auto Claim Amount", "Highest_Amount_of_Auto_Insurance");
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException(e);
	    }
	    
	    // Check that the KPI Bean was refreshed properly
	    if (K_Highest_Amount_Of_Auto_InsuranceKpiBean == null){
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Highest Auto Claim Amount", "Highest_Amount_of_Auto_Insurance");
	    	KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException(e);
	    }
	    if (logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/ClaimSummaryMM/Highest_Amount_of_Auto_Insurance");
	    }
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	/**
	 * Returns the highest auto insurance KPI value, refreshing the bean at most once while the
	 * flag is cleared.
	 */
	public XsDecimal getK_Highest_Amount_Of_Auto_Insurance() throws OMRuntimeException {
        final String METHOD = "getK_Highest_Amount_Of_Auto_Insurance()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Refresh the KPI value KPI bean data if required
		if (K_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh){
			
			// Refresh the KPI data; throws a StopFurtherExecutionException if the data wasn't refreshed properly
			refreshK_Highest_Amount_Of_Auto_Insurance();
			
			// Mark the data as refreshed so later accesses reuse it
			K_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
		}
										
	    // Return the KPI value from the kpi bean	
	    XsDecimal ret = null;
	    BigDecimal value = null;
	    value = K_Highest_Amount_Of_Auto_InsuranceKpiBean.getKpiValue();
	    if (value != null){
	       if (logger.isLoggable(WsLevel.FINER)){
	    	   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	       }
	       ret = new XsDecimal(value);
	    } else {
	    	// A null KPI value is reported without throwing here, so the method returns null if
	    	// the handler returns.
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Highest Auto Claim Amount", "Highest_Amount_of_Auto_Insurance");
	    	KpiAccessException e = new KpiAccessException("KPI value was null");
	    	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
	    
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}
}
