/*
 * Serves the current values of two KPIs to the monitor model, reading each from a KpiBean that is
 * cached per instance and fetched lazily. The getters for Total_Accepted_Claims_In_TN pick the
 * "low" or "high" range out of that KPI's bean and return its start or end bound as an XsDecimal.
 * The Alaska_Accepted_Claims getters return the bean's KPI value or target. Every getter first
 * refreshes its bean if the bean's flag says so, then reads from it. Each failure goes to an
 * MCExceptionHandler method along with execution information: a missing bean or range then aborts
 * with StopFurtherExecutionException, while a null number is reported and the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Implements Accept_Claim_KPI_Context on top of BaseBeanAccept_Claim_KPI_Context. getConfig,
 * getCurrentEvent and getKPIContextDefinitionExecutionInformation are not declared here, so they
 * come from the superclass chain; they supply the context passed to each failure handler.
 */
public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements Accept_Claim_KPI_Context {
	
	// General class information and logging
	private final  String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source-class argument for entry/exit traces and handed to every
	 * MCExceptionHandler call; note the trailing colon, which the logger name below lacks.
	 */
	private String LOGGER_NAME =  "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";	 //$NON-NLS-1$
	/**
	 * Shared by all instances; the second argument names the resource bundle the logging framework
	 * loads for localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");  //$NON-NLS-1$
	
	// KPI Access Attribute
	protected KpiAccess kpiAccess = null;

	// KPI bean & refresh needed attribute: 
	private  KpiBean K_Total_Accepted_Claims_In_TNKpiBean = null;
	/**
	 * Boxed flag, true until the first successful refresh; being private, only this class can
	 * clear it, and the getters below only ever set it to false.
	 */
	private Boolean K_Total_Accepted_Claims_In_TNKpiBeanNeedsRefresh = true;
	
	private KpiBean K_Alaska_Accepted_ClaimsKpiBean = null;
	/**
	 * Same lazy-refresh rule as above: the first Alaska getter call refreshes, later ones reuse
	 * the cached bean, though calling the public refresh method directly still fetches again.
	 */
	private Boolean K_Alaska_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	
	
	////////////////////////////////////////////////////////////
	// K_Total_Accepted_Claims_In_TN KPI
	////////////////////////////////////////////////////////////
	public XsDecimal  getK_Total_Accepted_Claims_In_TN_KR_Low_12_KS_StartValue_6()
				        				 throws OMRuntimeException {
		// Looks up the range whose id ends in "/low" and returns its start bound; e.g. a low range
		// with start 100 and end 200 yields XsDecimal(100) here and XsDecimal(200) from the
		// EndValue_6 getter.
		String METHOD = "getK_Total_Accepted_Claims_In_TN_KR_Low_12_KS_StartValue_6()"; //$NON-NLS-1$
		//Method Entry Trace
		if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");  //$NON-NLS-1$

		
		// refresh the Bean as necessary so that we have the most up to date data values 
		if(K_Total_Accepted_Claims_In_TNKpiBeanNeedsRefresh){
			refreshK_Total_Accepted_Claims_In_TN();
			K_Total_Accepted_Claims_In_TNKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		// Reads the range list from the cached bean the refresh step filled.
		List<KpiRangeBean> kpiRangeBeans = ((KpiBean) K_Total_Accepted_Claims_In_TNKpiBean).getKpiRangeBeans();
		// A null list is handled like a list with no match and ends in the not-found path below.
		if (kpiRangeBeans != null) {
	          for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
	              // Exact, case-sensitive id match; the loop breaks on the first hit, so later
	              // entries with a duplicate id are never seen.
	              if (currentKpiRangeBean.getKpiRangeId().equals( "/ProcessClaim/Total_Accepted_Claims_In_TN/low" ))
	            	  {
		            	  	kpiRangeBean = currentKpiRangeBean;
		            	  	break;
	            	  }	
	           }
	       }
		// kpi range bean was null
		if(kpiRangeBean == null) {
	    	  // Builds nested execution info (KPI, then range "low") so the handler can report
	    	  // exactly which range was missing.
	    	  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
	    			  "Total_Accepted_Claims_In_TN","Total_Accepted_Claims_In_TN");
	    	  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low","low");
	    	  KpiAccessException th = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
	    	  // handle the failure
	    	  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
	    			  getConfig(), 
	    			  th, 
	    			  execInfo,
	    			  null,
	    			  getCurrentEvent(),
	    			  logger,
	    			  LOGGER_NAME);
	    	  // After the handler reports the failure, the throw aborts the caller, so no null
	    	  // range bean ever reaches the value read below.
	    	  throw new StopFurtherExecutionException(th);
	    	 
	  	}
		XsDecimal ret = null;
		BigDecimal value = null;
			
		// Only the start bound is read here; the range bean itself is known to be non-null at this
		// point.
		value = ((KpiRangeBean) kpiRangeBean).getStartValue();
		if(value != null){
			//Debug logging of the KPI Bean value
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
			 			 "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			}
			// Wraps the BigDecimal unchanged, keeping its scale and precision.
			ret = new XsDecimal(value);
		} else {
			// A null bound is reported but not thrown here, so unless the handler throws, ret
			// stays null and the caller gets null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation
			(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_TN","Total_Accepted_Claims_In_TN");
			KpiAccessException th = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			 MCExceptionHandler.handleKpiRangeValueNullThrowable(
					  getConfig(), 
					  th, 
					  execInfo,
					  null,
					  getCurrentEvent(),
					  logger,
					  LOGGER_NAME);
		}
		// Method Exit Trace
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);   //$NON-NLS-1$
	    // Non-null exactly when the range had a start value.
	    return ret;
}
 
	/**
	 * Same "/low" lookup and failure handling as the StartValue_6 getter; only the bound read
	 * differs, so the two must keep the same id string to describe one range.
	 */
	public XsDecimal  getK_Total_Accepted_Claims_In_TN_KR_Low_12_ES_EndValue_6()
				        				 throws OMRuntimeException {
		String METHOD = "getK_Total_Accepted_Claims_In_TN_KR_Low_12_ES_EndValue_6()"; //$NON-NLS-1$
		//Method Entry Trace
		if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");  //$NON-NLS-1$

		
		// refresh the Bean as necessary so that we have the most up to date data values 
		if(K_Total_Accepted_Claims_In_TNKpiBeanNeedsRefresh){
			refreshK_Total_Accepted_Claims_In_TN();
			K_Total_Accepted_Claims_In_TNKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = ((KpiBean) K_Total_Accepted_Claims_In_TNKpiBean).getKpiRangeBeans();
		if (kpiRangeBeans != null) {
	          for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
	              if (currentKpiRangeBean.getKpiRangeId().equals( "/ProcessClaim/Total_Accepted_Claims_In_TN/low" ))
	            	  {
		            	  	kpiRangeBean = currentKpiRangeBean;
		            	  	break;
	            	  }	
	           }
	       }
		// kpi range bean was null
		if(kpiRangeBean == null) {
	    	  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
	    			  "Total_Accepted_Claims_In_TN","Total_Accepted_Claims_In_TN");
	    	  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low","low");
	    	  KpiAccessException th = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
	    	  // handle the failure
	    	  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
	    			  getConfig(), 
	    			  th, 
	    			  execInfo,
	    			  null,
	    			  getCurrentEvent(),
	    			  logger,
	    			  LOGGER_NAME);
	    	  throw new StopFurtherExecutionException(th);
	    	 
	  	}
		XsDecimal ret = null;
		BigDecimal value = null;
			
		// Reads the end bound of the same low range.
		value = ((KpiRangeBean) kpiRangeBean).getEndValue();
		if(value != null){
			//Debug logging of the KPI Bean value
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
			 			 "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation
			(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_TN","Total_Accepted_Claims_In_TN");
			// create a throwable for handling status reporting
			KpiAccessException th = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			 // Same reporting path as for a null start bound; if the handler returns, this getter
			 // returns null.
			 MCExceptionHandler.handleKpiRangeValueNullThrowable(
					  getConfig(), 
					  th, 
					  execInfo,
					  null,
					  getCurrentEvent(),
					  logger,
					  LOGGER_NAME);

		}
		// Method Exit Trace
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);   //$NON-NLS-1$
	    return ret;
}
 
	/**
	 * Counterpart of the low-range start getter for the range id ending in "/high", with "high" as
	 * the range name in failure reports.
	 */
	public XsDecimal  getK_Total_Accepted_Claims_In_TN_KR_High_14_KS_StartValue_7()
				        				 throws OMRuntimeException {
		String METHOD = "getK_Total_Accepted_Claims_In_TN_KR_High_14_KS_StartValue_7()"; //$NON-NLS-1$
		//Method Entry Trace
		if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");  //$NON-NLS-1$

		
		// refresh the Bean as necessary so that we have the most up to date data values 
		if(K_Total_Accepted_Claims_In_TNKpiBeanNeedsRefresh){
			refreshK_Total_Accepted_Claims_In_TN();
			K_Total_Accepted_Claims_In_TNKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = ((KpiBean) K_Total_Accepted_Claims_In_TNKpiBean).getKpiRangeBeans();
		if (kpiRangeBeans != null) {
	          for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
	              // Only this id string and the "high" labels below separate this method from the
	              // low-range version.
	              if (currentKpiRangeBean.getKpiRangeId().equals( "/ProcessClaim/Total_Accepted_Claims_In_TN/high" ))
	            	  {
		            	  	kpiRangeBean = currentKpiRangeBean;
		            	  	break;
	            	  }	
	           }
	       }
		// kpi range bean was null
		if(kpiRangeBean == null) {
	    	  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
	    			  "Total_Accepted_Claims_In_TN","Total_Accepted_Claims_In_TN");
	    	  // Range name pair reported for a missing high range.
	    	  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high","high");
	    	  KpiAccessException th = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
	    	  // handle the failure
	    	  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
	    			  getConfig(), 
	    			  th, 
	    			  execInfo,
	    			  null,
	    			  getCurrentEvent(),
	    			  logger,
	    			  LOGGER_NAME);
	    	  throw new StopFurtherExecutionException(th);
	    	 
	  	}
		XsDecimal ret = null;
		BigDecimal value = null;
			
		// Start bound of the high range.
		value = ((KpiRangeBean) kpiRangeBean).getStartValue();
		if(value != null){
			//Debug logging of the KPI Bean value
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
			 			 "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation
			(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_TN","Total_Accepted_Claims_In_TN");
			KpiAccessException th = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			 MCExceptionHandler.handleKpiRangeValueNullThrowable(
					  getConfig(), 
					  th, 
					  execInfo,
					  null,
					  getCurrentEvent(),
					  logger,
					  LOGGER_NAME);
		}
		// Method Exit Trace
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);   //$NON-NLS-1$
	    return ret;
}
 
	/**
	 * End bound of the high range, found with the same "/high" lookup as the StartValue_7 getter.
	 */
	public XsDecimal  getK_Total_Accepted_Claims_In_TN_KR_High_14_ES_EndValue_7()
				        				 throws OMRuntimeException {
		String METHOD = "getK_Total_Accepted_Claims_In_TN_KR_High_14_ES_EndValue_7()"; //$NON-NLS-1$
		//Method Entry Trace
		if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");  //$NON-NLS-1$

		
		// refresh the Bean as necessary so that we have the most up to date data values 
		if(K_Total_Accepted_Claims_In_TNKpiBeanNeedsRefresh){
			refreshK_Total_Accepted_Claims_In_TN();
			K_Total_Accepted_Claims_In_TNKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = ((KpiBean) K_Total_Accepted_Claims_In_TNKpiBean).getKpiRangeBeans();
		if (kpiRangeBeans != null) {
	          for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
	              if (currentKpiRangeBean.getKpiRangeId().equals( "/ProcessClaim/Total_Accepted_Claims_In_TN/high" ))
	            	  {
		            	  	kpiRangeBean = currentKpiRangeBean;
		            	  	break;
	            	  }	
	           }
	       }
		// kpi range bean was null
		if(kpiRangeBean == null) {
	    	  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
	    			  "Total_Accepted_Claims_In_TN","Total_Accepted_Claims_In_TN");
	    	  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high","high");
	    	  KpiAccessException th = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
	    	  // handle the failure
	    	  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
	    			  getConfig(), 
	    			  th, 
	    			  execInfo,
	    			  null,
	    			  getCurrentEvent(),
	    			  logger,
	    			  LOGGER_NAME);
	    	  throw new StopFurtherExecutionException(th);
	    	 
	  	}
		XsDecimal ret = null;
		BigDecimal value = null;
			
		// Reads the high range's end bound; a null goes to the null-value handler, not the
		// not-found path.
		value = ((KpiRangeBean) kpiRangeBean).getEndValue();
		if(value != null){
			//Debug logging of the KPI Bean value
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
			 			 "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation
			(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_TN","Total_Accepted_Claims_In_TN");
			// create a throwable for handling status reporting
			KpiAccessException th = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			 MCExceptionHandler.handleKpiRangeValueNullThrowable(
					  getConfig(), 
					  th, 
					  execInfo,
					  null,
					  getCurrentEvent(),
					  logger,
					  LOGGER_NAME);

		}
		// Method Exit Trace
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);   //$NON-NLS-1$
	    return ret;
}
 

	////////////////////////////////////////////////////////////
	// K_Alaska_Accepted_Claims  KPI
	////////////////////////////////////////////////////////////

	public void refreshK_Alaska_Accepted_Claims() throws OMRuntimeException {
		// Replaces the cached Alaska bean with a fresh one from kpiAccess. It reports and aborts
		// if the access layer throws or hands back null, so callers that return normally can rely
		// on a non-null bean.
		String METHOD = "refreshK_Alaska_Accepted_Claims() "; //$NON-NLS-1$
		//Method Entry Trace
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");  //$NON-NLS-1$

		try {
			// The current bean, null on first use, is passed in, and the result overwrites the
			// field, so whatever kpiAccess returns becomes the cached bean.
			K_Alaska_Accepted_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Alaska_Accepted_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// handle the failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation
			(getKPIContextDefinitionExecutionInformation(), "Alaska Accepted Claims","Alaska_Accepted_Claims");
			// The SPI's KpiAccessException, not the server one imported above, is what gets passed
			// to the handler.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					  getConfig(), 
					  e, 
					  execInfo,
					  null,
					  getCurrentEvent(),
					  logger,
					  LOGGER_NAME);
			// Wraps the original access exception so its cause is kept for whoever catches the
			// stop signal.
			throw new StopFurtherExecutionException(e);
			} 
		// A null return is treated as a refresh failure too, sent to the same handler with a
		// synthetic exception, so the getters' later dereference of the bean never sees null.
		if(K_Alaska_Accepted_ClaimsKpiBean == null) {
			// create a throwable for handling status reporting
			KPIExecutionInformation execInfo = new KPIExecutionInformation
			(getKPIContextDefinitionExecutionInformation(), "Alaska Accepted Claims","Alaska_Accepted_Claims");
			KpiAccessException th = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					  getConfig(), 
					  th, 
					  execInfo,
					  null,
					  getCurrentEvent(),
					  logger,
					  LOGGER_NAME);			
			throw new StopFurtherExecutionException(th);
		} 
		
		// Logs the KPI id path rather than the bean contents.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					  "Refreshed KPI Bean=" + "/ProcessClaim/Alaska_Accepted_Claims"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");  //$NON-NLS-1$ 
		return ;
	}
	
	/**
	 * Returns the Alaska KPI's current value. On first use per instance it triggers a refresh; on
	 * later calls it reads the cached bean.
	 */
	public XsDecimal  getK_Alaska_Accepted_Claims()
			      				 throws OMRuntimeException {
		String METHOD = "getK_Alaska_Accepted_Claims()"; //$NON-NLS-1$
		//Method Entry Trace
		if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");  //$NON-NLS-1$

		
		// refresh the Bean as necessary so that we have the most up to date data values 
		if(K_Alaska_Accepted_ClaimsKpiBeanNeedsRefresh){
			// If this throws, the flag stays set and the next getter call tries the refresh again.
			refreshK_Alaska_Accepted_Claims();
			K_Alaska_Accepted_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
			
		// Safe to dereference here because the refresh either leaves a non-null bean or throws.
		value = K_Alaska_Accepted_ClaimsKpiBean.getKpiValue();
		if(value != null){
			//Debug logging of the KPI Bean value
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
			 			 "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		} else {
			// A null KPI value is reported through handleKpiValueNullThrowable; if that returns,
			// the method falls through with ret still null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation
			(getKPIContextDefinitionExecutionInformation(), "Alaska Accepted Claims","Alaska_Accepted_Claims");
			KpiAccessException th = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					  getConfig(), 
					  th, 
					  execInfo,
					  null,
					  getCurrentEvent(),
					  logger,
					  LOGGER_NAME);


		}
		// Method Exit Trace
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);   //$NON-NLS-1$
	    // Null only when the bean held no KPI value and the handler did not throw.
	    return ret;
    }
   
	
	/**
	 * Same refresh and reporting pattern as the value getter, but reads the bean's target and
	 * reports a null through the target-specific handler.
	 */
	public XsDecimal  getK_Alaska_Accepted_Claims_Target_4()
			      				 throws OMRuntimeException {
		String METHOD = "getK_Alaska_Accepted_Claims_Target_4()"; //$NON-NLS-1$
		//Method Entry Trace
		if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");  //$NON-NLS-1$

		
		// refresh the Bean as necessary so that we have the most up to date data values 
		if(K_Alaska_Accepted_ClaimsKpiBeanNeedsRefresh){
			refreshK_Alaska_Accepted_Claims();
			K_Alaska_Accepted_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
			
		// The target is read from the same cached bean as the KPI value, so both getters see one
		// consistent snapshot until the next refresh.
		value = K_Alaska_Accepted_ClaimsKpiBean.getTarget();
		if(value != null){
			//Debug logging of the KPI Bean value
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
			 			 "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation
			(getKPIContextDefinitionExecutionInformation(), "Alaska Accepted Claims","Alaska_Accepted_Claims");
			// create a throwable for handling status reporting
			KpiAccessException th = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI target value was null");
			// If the handler returns instead of throwing, the target getter yields null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					  getConfig(), 
					  th, 
					  execInfo,
					  null,
					  getCurrentEvent(),
					  logger,
					  LOGGER_NAME);

		}
		// Method Exit Trace
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);   //$NON-NLS-1$
	    // Non-null exactly when the bean carried a target value.
	    return ret;
    }
	
}
