/*
 * Serves the current value, target, and the start and end of the "low" and "high" ranges of one
 * KPI as XsDecimal, reading each from a KpiBean loaded on demand. Every getter first checks a
 * shared refresh flag, so the bean is refreshed at most once before the flag is cleared, and later
 * getters reuse it. A second KPI has only a refresh method, which swaps its bean for the one
 * returned by kpiAccess. Failures are reported through MCExceptionHandler with execution
 * information built from the inherited getKPIContextDefinitionExecutionInformation(), getConfig()
 * and getCurrentEvent(). A missing bean or range then stops execution, while a null value is only
 * reported.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * KPI access class that provides KPI values of type KPI_Context 
 * by delegating the request to the actual KPI provider implementation.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	/**
	 * Holds the runtime class name, so a subclass instance logs under its own name; only the FINER
	 * value traces use it, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source-class argument of entry and exit traces and passed to every
	 * MCExceptionHandler call; unlike the logger's own name it ends with a colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * One static logger is shared by all instances; the second argument names the resource bundle
	 * that java.util.logging uses to localise this logger's messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * KpiAccess object used to refresh the KpiBeans.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * KPI specific beans for this KPI_Context
	 */
	private KpiBean K_Total_No_Missing_Patient_NamesKpiBean = null;
	/**
	 * Starts true so the first getter call loads the bean. All five getters of this KPI test and
	 * clear the same flag, so value, target and range reads share one refresh, and none of them
	 * sets it back to true.
	 */
	private Boolean K_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh = true;
	/**
	 * Passed to kpiAccess.refreshKpiValueTargetRanges and overwritten with its result; it is still
	 * null until that refresh has run once.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_TXKpiBean = null;


	/**
	 * KPI GET method for KPI K_Total_No_Missing_Patient_Names.
	 *
	 * @return  object of appropriate type to store the KPIs value
	 */
	 public XsDecimal getK_Total_No_Missing_Patient_Names() throws OMRuntimeException {
		 
	     final String METHOD = "getK_Total_No_Missing_Patient_Names()";	 
	     // The level check keeps the trace string from being built when FINEST logging is off.
	     if (logger.isLoggable(WsLevel.FINEST)) {
	    	 logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
	     }
	     
	     /**
	      * Reload KPI bean if the KPI needs a refresh.
	      */
	     if (K_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh) {
	    	 // Must run before the read below, which dereferences the bean field without a null
	    	 // check.
	    	 refreshK_Total_No_Missing_Patient_Names();
	         // Cleared only after the refresh returns; if the refresh throws, this line is
	         // skipped, the flag stays true and the next call tries again.
	         K_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh = false;
	     }
	     
	     XsDecimal ret = null;
	     BigDecimal value = null;
	     // Reads the current KPI value; a null here takes the reporting branch instead of the
	     // conversion.
	     value = K_Total_No_Missing_Patient_NamesKpiBean.getKpiValue();
	     if(value!=null){	    	 
	    	if (logger.isLoggable(WsLevel.FINER)) {
		    	 logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
		     }
	    	// The BigDecimal is wrapped as is, so a bean value of 12.5 is returned as an XsDecimal
	    	// of 12.5.
	    	ret = new XsDecimal(value);
	     } else{  			   
			   // Pairs the context's execution information with the KPI's display name and its id
			   // so the handler can say which KPI lacked a value.
			   KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Missing Patient Names","Total_No._Missing_Patient_Names");
			   KpiAccessException kae = new KpiAccessException ("KPI value was null");
			   // No exception is thrown here by this method; if the handler returns normally, ret
			   // stays null and the getter returns null.
			   MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);			   
	     }
	     
	     if (logger.isLoggable(WsLevel.FINEST)) {
	    	 logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:"+ret);
	     }
	     // Null only when the bean held no value and the handler returned without throwing.
	     return ret;
	 }
	 
	/**
	 * KPI Target GET method for KPI K_Total_No_Missing_Patient_Names.
	 */	 
	public XsDecimal getK_Total_No_Missing_Patient_Names_Target_214() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Missing_Patient_Names_Target_214()";	 
	     if (logger.isLoggable(WsLevel.FINEST)) {
	    	 logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
	     }
	     
	     /**
	      * Reload KPI bean if the KPI needs a refresh.
	      */
	     if (K_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh) {
	    	 // Shares the flag with the value getter, so reading the target after the value does
	    	 // not refresh the bean again.
	    	 refreshK_Total_No_Missing_Patient_Names();
	         K_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh = false;
	     }
	     
	     XsDecimal ret = null;
	     BigDecimal value = null;
	     // Same flow as the value getter, but it reads the bean's target instead of its current
	     // value.
	     value = K_Total_No_Missing_Patient_NamesKpiBean.getTarget();
	     if(value!=null){	    	 
	    	if (logger.isLoggable(WsLevel.FINER)) {
		    	 logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
		     }
	    	ret = new XsDecimal(value);
	     } else{  			   
			   KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Missing Patient Names","Total_No._Missing_Patient_Names");
			   KpiAccessException kae = new KpiAccessException ("KPI target value was null");
			   // Uses the target-specific handler, so a missing target is reported apart from a
			   // missing value.
			   MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);			   
	     }
	     
	     if (logger.isLoggable(WsLevel.FINEST)) {
	    	 logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:"+ret);
	     }
	     return ret;
	}
	
	/**
	 * KPI Range START VALUE GET method for the low range of KPI K_Total_No_Missing_Patient_Names.
	 */
	public XsDecimal getK_Total_No_Missing_Patient_Names_KR_Low_KS_StartValue_635() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Missing_Patient_Names_KR_Low_KS_StartValue_635()";	 
	     if (logger.isLoggable(WsLevel.FINEST)) {
	    	 logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
	     }
	     
	     /**
	      * Reload KPI bean if the KPI needs a refresh.
	      */
	     if (K_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh) {
	    	 refreshK_Total_No_Missing_Patient_Names();
	         K_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh = false;
	     }
	     	     	    	     
	     /**
		  * get Range Bean
		  */
		 List<KpiRangeBean> kpiRangeBeans = K_Total_No_Missing_Patient_NamesKpiBean.getKpiRangeBeans();
		 // Stays null until an entry with the wanted id is found; both a null list and no match
		 // leave it null.
		 KpiRangeBean kpiRangeBean = null;
		 // A null range list is treated just like a list without the low range and falls through
		 // to the failure branch.
		 if (kpiRangeBeans!=null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while (iterator.hasNext()){
				currentKpiRangeBean = iterator.next();
				// Exact string comparison against the full range path; the first matching entry
				// wins and the break skips any later duplicates.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._Missing_Patient_Names/low")){
					
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		 
		 // Unlike a null value, a missing range is reported and then a
		 // StopFurtherExecutionException is thrown, so callers never see null for an absent range
		 // bean.
		 if (kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Missing Patient Names","Total_No._Missing_Patient_Names"); 
		    // Wraps the KPI execution information with the range's two labels, both "low" here,
		    // for the range-specific handler.
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"low","low");
		    KpiAccessException kae = new KpiAccessException ("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);			   
			// The KpiAccessException is kept as the cause so whoever catches this can see why
			// execution stopped.
			throw new StopFurtherExecutionException(kae);		    				
		 }
	     
	     XsDecimal ret = null;
	     BigDecimal value = null;
	     // Takes the start of the low range; the end-value getter repeats this lookup and differs
	     // only in reading getEndValue.
	     value = kpiRangeBean.getStartValue();	     	     
	     if(value!=null){	    	 
	    	if (logger.isLoggable(WsLevel.FINER)) {
		    	 logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
		     }	    	
	    	ret = new XsDecimal(value);
	     } else{  			   
			   KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Missing Patient Names","Total_No._Missing_Patient_Names");
			   KpiAccessException kae = new KpiAccessException ("KPI range value was null");
			   // Reported through the range-value handler; as with the value getter, if it returns
			   // normally, null is returned.
			   MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);			   
	     }
	     
	     if (logger.isLoggable(WsLevel.FINEST)) {
	    	 logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:"+ret);
	     }
	     return ret;
	     
	}

	/**
	 * KPI Range END VALUE GET method for the low range of KPI K_Total_No_Missing_Patient_Names.
	 */
	public XsDecimal getK_Total_No_Missing_Patient_Names_KR_Low_ES_EndValue_635() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Missing_Patient_Names_KR_Low_ES_EndValue_635()";	 
	     if (logger.isLoggable(WsLevel.FINEST)) {
	    	 logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
	     }
	     
	     /**
	      * Reload KPI bean if the KPI needs a refresh.
	      */
	     if (K_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh) {
	    	 // The same shared flag applies, so a range read after the value or target reuses the
	    	 // bean already refreshed.
	    	 refreshK_Total_No_Missing_Patient_Names();
	         K_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh = false;
	     }
	     	     	    	     
	     /**
		  * get Range Bean
		  */
		 List<KpiRangeBean> kpiRangeBeans = K_Total_No_Missing_Patient_NamesKpiBean.getKpiRangeBeans();
		 KpiRangeBean kpiRangeBean = null;
		 if (kpiRangeBeans!=null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while (iterator.hasNext()){
				currentKpiRangeBean = iterator.next();
				// Same low-range id as the start-value getter, so both return the two bounds of
				// one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._Missing_Patient_Names/low")){
					
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		 
		 if (kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Missing Patient Names","Total_No._Missing_Patient_Names"); 
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"low","low");
		    KpiAccessException kae = new KpiAccessException ("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);			   
			throw new StopFurtherExecutionException(kae);		    				
		 }
	     
	     XsDecimal ret = null;
	     BigDecimal value = null;
	     // Reads the end of the low range, for example 10 when the low range runs from 0 to 10.
	     value = kpiRangeBean.getEndValue();	     	     
	     if(value!=null){	    	 
	    	if (logger.isLoggable(WsLevel.FINER)) {
		    	 logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
		     }	    	
	    	ret = new XsDecimal(value);
	     } else{  			   
			   KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Missing Patient Names","Total_No._Missing_Patient_Names");
			   KpiAccessException kae = new KpiAccessException ("KPI range value was null");
			   MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);			   
	     }
	     
	     if (logger.isLoggable(WsLevel.FINEST)) {
	    	 logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:"+ret);
	     }
	     return ret;
	}

	/**
	 * KPI Range START VALUE GET method for the high range of KPI K_Total_No_Missing_Patient_Names.
	 */
	public XsDecimal getK_Total_No_Missing_Patient_Names_KR_High_KS_StartValue_636() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Missing_Patient_Names_KR_High_KS_StartValue_636()";	 
	     if (logger.isLoggable(WsLevel.FINEST)) {
	    	 logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
	     }
	     
	     /**
	      * Reload KPI bean if the KPI needs a refresh.
	      */
	     if (K_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh) {
	    	 refreshK_Total_No_Missing_Patient_Names();
	         K_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh = false;
	     }
	     	     	    	     
	     /**
		  * get Range Bean
		  */
		 List<KpiRangeBean> kpiRangeBeans = K_Total_No_Missing_Patient_NamesKpiBean.getKpiRangeBeans();
		 KpiRangeBean kpiRangeBean = null;
		 if (kpiRangeBeans!=null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while (iterator.hasNext()){
				currentKpiRangeBean = iterator.next();
				// Looks up the high range by its own path; a list that holds only the low range
				// ends in the failure branch below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._Missing_Patient_Names/high")){
					
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		 
		 if (kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Missing Patient Names","Total_No._Missing_Patient_Names"); 
		    // The labels here are "high", so a failure report names the high range and not the low
		    // one.
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"high","high");
		    KpiAccessException kae = new KpiAccessException ("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);			   
			throw new StopFurtherExecutionException(kae);		    				
		 }
	     
	     XsDecimal ret = null;
	     BigDecimal value = null;
	     // Start value of the high range, read from the range bean found above.
	     value = kpiRangeBean.getStartValue();	     	     
	     if(value!=null){	    	 
	    	if (logger.isLoggable(WsLevel.FINER)) {
		    	 logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
		     }	    	
	    	ret = new XsDecimal(value);
	     } else{  			   
			   KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Missing Patient Names","Total_No._Missing_Patient_Names");
			   KpiAccessException kae = new KpiAccessException ("KPI range value was null");
			   MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);			   
	     }
	     
	     if (logger.isLoggable(WsLevel.FINEST)) {
	    	 logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:"+ret);
	     }
	     return ret;
	}

	/**
	 * KPI Range END VALUE GET method for the high range of KPI K_Total_No_Missing_Patient_Names.
	 */
	public XsDecimal getK_Total_No_Missing_Patient_Names_KR_High_ES_EndValue_636() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Missing_Patient_Names_KR_High_ES_EndValue_636()";	 
	     if (logger.isLoggable(WsLevel.FINEST)) {
	    	 logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
	     }
	     
	     /**
	      * Reload KPI bean if the KPI needs a refresh.
	      */
	     if (K_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh) {
	    	 refreshK_Total_No_Missing_Patient_Names();
	         K_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh = false;
	     }
	     	     	    	     
	     /**
		  * get Range Bean
		  */
		 List<KpiRangeBean> kpiRangeBeans = K_Total_No_Missing_Patient_NamesKpiBean.getKpiRangeBeans();
		 KpiRangeBean kpiRangeBean = null;
		 if (kpiRangeBeans!=null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while (iterator.hasNext()){
				currentKpiRangeBean = iterator.next();
				// Same high-range id as the start getter, so these two methods return the bounds
				// of one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._Missing_Patient_Names/high")){
					
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		 
		 if (kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Missing Patient Names","Total_No._Missing_Patient_Names"); 
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"high","high");
		    KpiAccessException kae = new KpiAccessException ("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);			   
			throw new StopFurtherExecutionException(kae);		    				
		 }
	     
	     XsDecimal ret = null;
	     BigDecimal value = null;
	     // End value of the high range; a null end is reported but does not stop execution.
	     value = kpiRangeBean.getEndValue();	     	     
	     if(value!=null){	    	 
	    	if (logger.isLoggable(WsLevel.FINER)) {
		    	 logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
		     }	    	
	    	ret = new XsDecimal(value);
	     } else{  			   
			   KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Missing Patient Names","Total_No._Missing_Patient_Names");
			   KpiAccessException kae = new KpiAccessException ("KPI range value was null");
			   MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);			   
	     }
	     
	     if (logger.isLoggable(WsLevel.FINEST)) {
	    	 logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:"+ret);
	     }
	     return ret;
	}

	/**
	 * Refresh method for the KPI bean of KPI K_Total_No_Of_Reject_Request_In_TX.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_TX() throws OMRuntimeException {
	     
		final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_TX() ";	 
	     if (logger.isLoggable(WsLevel.FINEST)) {
	    	 logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
	     }
	
	     /**
	      * Refresh the KPI Bean.
	      */
	     try {
	     	// Hands over the current bean, which is null on the first call, and stores whatever
	     	// bean kpiAccess returns in its place.
	     	K_Total_No_Of_Reject_Request_In_TXKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_TXKpiBean);
	     }
	     catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){  
	    	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in TX","Total_No._of_Reject_Request_in_TX");
			 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);			   
			 // Since the assignment above never completed, the field keeps its previous bean; the
			 // original exception is kept as the cause.
			 throw new StopFurtherExecutionException(e);
	     }
	     // A null result is also reported and stops execution, so after a normal return the field
	     // always holds a bean.
	     if (K_Total_No_Of_Reject_Request_In_TXKpiBean == null) {
	    	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in TX","Total_No._of_Reject_Request_in_TX");
	         KpiAccessException ka = new KpiAccessException("KPI Bean was null");
	         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), ka, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);			   
	         throw new StopFurtherExecutionException(ka);
	     }
	     	     
	     if (logger.isLoggable(WsLevel.FINER)) {
	    	 // This FINER trace names the refreshed KPI by its model path, which makes the refresh
	    	 // easy to find in the logs.
	    	 logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_TX");
	     }
	     if (logger.isLoggable(WsLevel.FINEST)) {
	    	 logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");
	     }
	     return;
	}
}
