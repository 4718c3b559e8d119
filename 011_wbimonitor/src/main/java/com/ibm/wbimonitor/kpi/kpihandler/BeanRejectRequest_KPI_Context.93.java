/*
 * Serves the decimal start and end bounds of the acceptable, warning and attention ranges of the
 * VA reject-request KPI bean, and refreshes the WA reject-request KPI bean through kpiAccess. Each
 * getter first calls refreshK_Total_No_Of_Reject_Request_In_VA once per instance, guarded by a
 * shared flag. It then searches the VA bean's range list for a fixed range path and wraps that
 * range's BigDecimal bound in an XsDecimal. A missing range is reported to MCExceptionHandler and
 * then stops execution with StopFurtherExecutionException. A missing bound is only reported, so
 * the getter returns null unless the handler itself throws.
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

public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context{
	/**
	 * Taken from the runtime class, so a subclass logs under its own name; it is the source class
	 * for the FINER value and refresh messages, while LOGGER_NAME is used for the FINEST entry and
	 * exit traces.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the sourceClass argument of logp and to MCExceptionHandler; the trailing colon is
	 * part of the string as it stands.
	 */
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static, so one logger is shared by every instance; the second argument names the resource
	 * bundle the logger uses to look up message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");	

							
	/**
	 * Starts null and nothing in this class assigns it, so it must be set before
	 * refreshK_Total_No_Of_Reject_Request_In_WA runs, or that call fails with a
	 * NullPointerException.
	 */
	protected KpiAccess kpiAccess=null;
					
					
	/**
	 * Instance variable to hold KpiBean <code>K_Total_No_Of_Reject_Request_In_VA</code>
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_VAKpiBean=null;

	/**
	 * Shared by all five getters: the first getter to run triggers the VA refresh and clears this
	 * flag, and later getters on the same instance reuse the cached VA bean without refreshing it
	 * again.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh = true;
	/**
	 * Instance variable to hold KpiBean <code>K_Total_No_Of_Reject_Request_In_WA</code>
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_WAKpiBean=null;

	

	
	/**
	 * Returns the end bound of the "acceptable" range of the VA KPI bean, following the shared
	 * lookup pattern of the other getters.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_VA_KR_Acceptable_1580_ES_EndValue_790() throws OMRuntimeException  {
		
		final String METHOD="getK_Total_No_Of_Reject_Request_In_VA_KR_Acceptable_1580_ES_EndValue_790()";
		
		if (logger.isLoggable (WsLevel.FINEST)) {  
			logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		// The flag is cleared only after the refresh returns normally, so if the refresh throws,
		// the next getter tries it again.
		if (K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Reject_Request_In_VA();
			K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh = false;
		}
		
	
		//Do the actual access to KPI bean 
		KpiRangeBean kpiRangeBean = null;
		
		// The VA bean field starts null, so the refresh must leave it set; otherwise this
		// dereference throws before any range lookup.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_VAKpiBean.getKpiRangeBeans();
		// A null list is handled the same way as a list with no matching range: kpiRangeBean stays
		// null and the failure branch below runs.
		if (kpiRangeBeans!=null){
			for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
				// Compares the full range path exactly and case-sensitively, and the first match
				// wins; for example, with ranges ".../acceptable" then ".../warning", this loop
				// stops at index 0.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_VA/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
			
		}
		// Reaching here means no range path matched; the handler records the failure, and the
		// throw below then stops execution whatever the handler does.
		if (kpiRangeBean==null) {
			
			// Identifies the KPI by display name and by id, so the handler can report which KPI's
			// range lookup failed.
			KPIExecutionInformation kpiExecInfo =new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in VA", "Total_No._of_Reject_Request_in_VA");
			// The range is named "acceptable" for both name arguments, matching the last segment
			// of the path searched above.
			KPIRangeExecutionInformation executionInfo =new KPIRangeExecutionInformation(kpiExecInfo,"acceptable", "acceptable");
			KpiAccessException detailedThrowable = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), detailedThrowable, executionInfo, null, getCurrentEvent(),logger, LOGGER_NAME); 
			
			
			throw new StopFurtherExecutionException(detailedThrowable);
		}
		
		// Stays null if the bound is missing, and that null is what the method returns when the
		// handler does not throw.
		XsDecimal ret = null;
		BigDecimal value = null;
		//obtain the Value from the KpiBean and return it if it is not null
		
		value = kpiRangeBean.getEndValue();
		
		//Check if null
	
			
		if (value != null){
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			// Only a non-null bound is wrapped; for example, an end value of 25.5 becomes an
			// XsDecimal holding 25.5.
			ret = new XsDecimal (value); 
		}else{
			// A null bound is reported with KPI-level information only (no range details), and
			// unlike the missing-range case, nothing is thrown here.
			KPIExecutionInformation kpiExecInfo =new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in VA", "Total_No._of_Reject_Request_in_VA");
			KpiAccessException detailedThrowable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), detailedThrowable, kpiExecInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}
		
		
		
		// The exit trace prints "null" when the bound was missing and the handler returned
		// normally.
		if (logger.isLoggable (WsLevel.FINEST)) {  
			logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}
	
	
	
	
	/**
	 * Returns the start bound of the "warning" range of the VA KPI bean; apart from the range path
	 * and the bound it reads, it follows the same steps as the acceptable getter.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_VA_KR_Warning_1582_KS_StartValue_791() throws OMRuntimeException  {
		
		final String METHOD="getK_Total_No_Of_Reject_Request_In_VA_KR_Warning_1582_KS_StartValue_791()";
		
		if (logger.isLoggable (WsLevel.FINEST)) {  
			logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		// Whichever getter runs first pays for the refresh; this one skips it if any other getter
		// has already run on this instance.
		if (K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Reject_Request_In_VA();
			K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh = false;
		}
		
	
		//Do the actual access to KPI bean 
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_VAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans!=null){
			for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
				// The same path as the warning end-value getter, so both read their bounds from
				// one range bean, and a missing warning range makes both of them stop execution.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_VA/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
			
		}
		if (kpiRangeBean==null) {
			
			KPIExecutionInformation kpiExecInfo =new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in VA", "Total_No._of_Reject_Request_in_VA");
			// The range name passed here must stay in step with the last segment of the path
			// matched above, so that reports name the correct range.
			KPIRangeExecutionInformation executionInfo =new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");
			KpiAccessException detailedThrowable = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), detailedThrowable, executionInfo, null, getCurrentEvent(),logger, LOGGER_NAME); 
			
			
			throw new StopFurtherExecutionException(detailedThrowable);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		//obtain the Value from the KpiBean and return it if it is not null
		
		value = kpiRangeBean.getStartValue();
		
		//Check if null
	
			
		if (value != null){
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			// Wraps the start bound; for example, a start value of 10 is returned as an XsDecimal
			// holding 10.
			ret = new XsDecimal (value); 
		}else{
			// The missing-bound report does not say which range or which bound was null; only the
			// FINEST exit trace of null tells the end-value getter and this one apart.
			KPIExecutionInformation kpiExecInfo =new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in VA", "Total_No._of_Reject_Request_in_VA");
			KpiAccessException detailedThrowable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), detailedThrowable, kpiExecInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}
		
		
		
		if (logger.isLoggable (WsLevel.FINEST)) {  
			logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}
	
	
	
	
	/**
	 * Returns the end bound of the "warning" range, which is the same range bean the warning start
	 * getter uses, reading getEndValue instead.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_VA_KR_Warning_1582_ES_EndValue_791() throws OMRuntimeException  {
		
		final String METHOD="getK_Total_No_Of_Reject_Request_In_VA_KR_Warning_1582_ES_EndValue_791()";
		
		if (logger.isLoggable (WsLevel.FINEST)) {  
			logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		if (K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Reject_Request_In_VA();
			K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh = false;
		}
		
	
		//Do the actual access to KPI bean 
		KpiRangeBean kpiRangeBean = null;
		
		// Uses the VA bean cached by whichever getter refreshed first; no copy is taken, so this
		// getter sees any later replacement of the field.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_VAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans!=null){
			for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_VA/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
			
		}
		if (kpiRangeBean==null) {
			
			KPIExecutionInformation kpiExecInfo =new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in VA", "Total_No._of_Reject_Request_in_VA");
			KPIRangeExecutionInformation executionInfo =new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");
			KpiAccessException detailedThrowable = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), detailedThrowable, executionInfo, null, getCurrentEvent(),logger, LOGGER_NAME); 
			
			
			throw new StopFurtherExecutionException(detailedThrowable);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		//obtain the Value from the KpiBean and return it if it is not null
		
		value = kpiRangeBean.getEndValue();
		
		//Check if null
	
			
		if (value != null){
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal (value); 
		}else{
			KPIExecutionInformation kpiExecInfo =new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in VA", "Total_No._of_Reject_Request_in_VA");
			KpiAccessException detailedThrowable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), detailedThrowable, kpiExecInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}
		
		
		
		if (logger.isLoggable (WsLevel.FINEST)) {  
			logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}
	
	
	
	
	/**
	 * Returns the start bound of the "attention" range of the VA KPI bean, using the same lazy
	 * refresh and path search as the other getters.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_VA_KR_Attention_1584_KS_StartValue_792() throws OMRuntimeException  {
		
		final String METHOD="getK_Total_No_Of_Reject_Request_In_VA_KR_Attention_1584_KS_StartValue_792()";
		
		if (logger.isLoggable (WsLevel.FINEST)) {  
			logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		if (K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Reject_Request_In_VA();
			K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh = false;
		}
		
	
		//Do the actual access to KPI bean 
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_VAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans!=null){
			for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
				// Searches for the attention path; if the list has an acceptable range and a
				// warning range but no attention range, the loop ends without a match and
				// execution stops below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_VA/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
			
		}
		if (kpiRangeBean==null) {
			
			KPIExecutionInformation kpiExecInfo =new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in VA", "Total_No._of_Reject_Request_in_VA");
			// "attention" is given as both range name arguments, in line with the other range
			// failure reports.
			KPIRangeExecutionInformation executionInfo =new KPIRangeExecutionInformation(kpiExecInfo,"attention", "attention");
			KpiAccessException detailedThrowable = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), detailedThrowable, executionInfo, null, getCurrentEvent(),logger, LOGGER_NAME); 
			
			
			throw new StopFurtherExecutionException(detailedThrowable);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		//obtain the Value from the KpiBean and return it if it is not null
		
		value = kpiRangeBean.getStartValue();
		
		//Check if null
	
			
		if (value != null){
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal (value); 
		}else{
			KPIExecutionInformation kpiExecInfo =new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in VA", "Total_No._of_Reject_Request_in_VA");
			KpiAccessException detailedThrowable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), detailedThrowable, kpiExecInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}
		
		
		
		if (logger.isLoggable (WsLevel.FINEST)) {  
			logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}
	
	
	
	
	/**
	 * Returns the end bound of the "attention" range, sharing its range bean with the attention
	 * start getter.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_VA_KR_Attention_1584_ES_EndValue_792() throws OMRuntimeException  {
		
		final String METHOD="getK_Total_No_Of_Reject_Request_In_VA_KR_Attention_1584_ES_EndValue_792()";
		
		if (logger.isLoggable (WsLevel.FINEST)) {  
			logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		if (K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Reject_Request_In_VA();
			K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh = false;
		}
		
	
		//Do the actual access to KPI bean 
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_VAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans!=null){
			for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
				// Each getter searches the whole list again with no per-range cache, so the cost
				// of the lookup grows with the number of ranges.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_VA/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
			
		}
		if (kpiRangeBean==null) {
			
			KPIExecutionInformation kpiExecInfo =new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in VA", "Total_No._of_Reject_Request_in_VA");
			KPIRangeExecutionInformation executionInfo =new KPIRangeExecutionInformation(kpiExecInfo,"attention", "attention");
			KpiAccessException detailedThrowable = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), detailedThrowable, executionInfo, null, getCurrentEvent(),logger, LOGGER_NAME); 
			
			
			throw new StopFurtherExecutionException(detailedThrowable);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		//obtain the Value from the KpiBean and return it if it is not null
		
		value = kpiRangeBean.getEndValue();
		
		//Check if null
	
			
		if (value != null){
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal (value); 
		}else{
			KPIExecutionInformation kpiExecInfo =new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in VA", "Total_No._of_Reject_Request_in_VA");
			KpiAccessException detailedThrowable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), detailedThrowable, kpiExecInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}
		
		
		
		if (logger.isLoggable (WsLevel.FINEST)) {  
			logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}
	
	
	

	/**
	 * Replaces the cached WA KPI bean with the result of kpiAccess.refreshKpiValueTargetRanges. It
	 * uses no refresh flag, so each call goes back to kpiAccess. Any failure is reported to
	 * MCExceptionHandler and then stops execution.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_WA() throws OMRuntimeException { 
		
		final String METHOD="refreshK_Total_No_Of_Reject_Request_In_WA() ";   
		
		if (logger.isLoggable (WsLevel.FINEST)) { 
			logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	
		 // Refresh KPI bean 
	     
		 
		 try {
			 // On the first call the field is still null, so null is what gets passed to
			 // kpiAccess; the returned bean then becomes the cached WA bean for later refreshes.
			 K_Total_No_Of_Reject_Request_In_WAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_WAKpiBean);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			  
			  // Catches the SPI-level KpiAccessException, which is a different type from the
			  // server KpiAccessException imported above, and describes the WA KPI by display name
			  // and id.
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in WA", "Total_No._of_Reject_Request_in_WA"); 
			  
			  MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					  getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
			  
			  // The caught exception is wrapped as the cause, so the original access failure can
			  // still be read from the StopFurtherExecutionException.
			  throw new  StopFurtherExecutionException(e); 
			  
			  } 
	
		 // A null result from a refresh that did not throw is still treated as a refresh failure,
		 // so after this method returns normally, the WA bean field is non-null.
		 if (K_Total_No_Of_Reject_Request_In_WAKpiBean ==null) {  
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in WA", "Total_No._of_Reject_Request_in_WA"); 
			 // Uses the server KpiAccessException type so the handler receives a throwable even
			 // though no exception was raised.
			 KpiAccessException detailedThrowable = new KpiAccessException("KPI Bean was null"); 
			 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), detailedThrowable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
			 throw new  StopFurtherExecutionException(detailedThrowable); 
			 } 
		 // Logged only after a successful, non-null refresh; it names the WA KPI by its full path,
		 // not by the bean's contents.
		 if (logger.isLoggable (WsLevel.FINER)) { 
			 logger.logp (WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_WA"); 
			 } 
			
		 if (logger.isLoggable (WsLevel.FINEST)) { 
			 logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); 
			 }
	}
	
	
	
	
	
	
	
	
}
