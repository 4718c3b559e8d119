/*
 * Supplies decimal values for two KPIs, a Nevada and a New Hampshire inactive-patient ratio, to
 * the KPI context: the current value, the target, and start or end bounds of named ranges. Each
 * getter first refreshes that KPI's cached KpiBean through kpiAccess, but only while the KPI's
 * refresh flag is still true. It then reads a field from the bean, or scans the bean's range list
 * for one fixed range id. A missing bean or range is reported to MCExceptionHandler and ends
 * execution with StopFurtherExecutionException. A null value is reported to the handler, and if
 * the handler returns, null is returned. kpiAccess must be assigned before the first getter runs,
 * because every refresh dereferences it.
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

public class BeanAcceptRequest_KPI_Context extends
		 BaseBeanAcceptRequest_KPI_Context  
		 implements AcceptRequest_KPI_Context {

	// this class's name (for trace)
	private final String CLASSNAME = this.getClass().getName();


	// the Java logger to be used
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Static and shared by all instances; it is bound to the runtimeMessages bundle. Every call is
	 * wrapped in isLoggable so the string concatenation is skipped when tracing is off.
	 */
	private static Logger logger =  Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", 	"com.ibm.wbimonitor.server.common.runtimeMessages" );
	// --- KPI Bean access variables ---
	//            KpiAccess - the access to KPI beans
	//            Initialization of  the kpiAccess will be done later. 
	protected KpiAccess kpiAccess = null;
	// Nevada Inactive Patients KPI specific variables       
	private KpiBean K_Inactive_Patient_Ratio_In_NVKpiBean = null;
	// A flag to determine whether the KPI bean needs to be refreshed.
	private Boolean K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh = true;
	
	// New Hampshire Inactive Patients KPI specific variables     
	private KpiBean K_Inactive_Patient_Ratio_In_NHKpiBean = null;
	// A flag to determine whether the KPI bean needs to be refreshed.
	private Boolean K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh = true;
   
   
     
// ------------------------------------------------------------------------
// KPI=[Nevada Inactive Patients/Inactive_Patient_ratio_in_NV] Range=[attention] attribute=[EndValue]
// ------------------------------------------------------------------------
/**
  * Method getK_Inactive_Patient_Ratio_In_NV_KR_Attention_586_ES_EndValue_293()
  */
	public XsDecimal
   getK_Inactive_Patient_Ratio_In_NV_KR_Attention_586_ES_EndValue_293()
										throws OMRuntimeException {
                   
	   	// Returns the upper bound of the Nevada "attention" range, found by its full range id
	   	// among the KPI bean's range beans.
	   	final String METHOD = "getK_Inactive_Patient_Ratio_In_NV_KR_Attention_586_ES_EndValue_293()";
	   	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NV_KR_Attention_586_ES_EndValue_293()","Entry");
	
		// Refresh the KPI Bean before accessing any values
		if (K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh) {
	   		// The flag is cleared only after the refresh returns normally; if the refresh throws,
	   		// the flag stays true and the next call retries it.
	   		refreshK_Inactive_Patient_Ratio_In_NV();
			K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh = false;
		}
   
		// Get the KPI range beans from the KPI Bean.
		
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NVKpiBean.getKpiRangeBeans();
		// Stays null unless the scan finds a match; null afterwards is the "range not found"
		// signal checked below.
		KpiRangeBean kpiRangeBean = null;
		// A null range list is treated the same as a list without the wanted id, and both end in
		// the not-found path.
		if (kpiRangeBeans != null) {
			Iterator i = kpiRangeBeans.iterator();
			while (i.hasNext()) {
				// The raw Iterator needs this cast; the first bean whose id matches wins and the
				// break skips the rest, so any duplicate ids after it are ignored.
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i.next();
				String currentKpiRangeBeanKey = currentKpiRangeBean.getKpiRangeId();
				// The match is an exact, case-sensitive comparison against the full path. equals
				// is called on the bean's id, so every range bean scanned before the match must
				// have a non-null id.
				if (currentKpiRangeBeanKey.equals("/HealthcarePayer/Inactive_Patient_ratio_in_NV/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
		   	}
		}
		if (kpiRangeBean==null) {
			// The failure context names both the KPI and the range ("attention" is passed twice,
			// matching the other range getters), so the handler can identify the missing range.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Nevada Inactive Patients" , "Inactive_Patient_ratio_in_NV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				 "attention", "attention");	
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
			this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the same exception that was reported, so the caller stops evaluating instead
			// of receiving a null.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		// Using the Range Bean, get the value specified attribute
		XsDecimal ret = null;
		BigDecimal value = null;
		// Only the end value is read; the start value of the same range is read by the StartValue
		// getters.
		value = kpiRangeBean.getEndValue();
			
		// A value such as 0.35 is wrapped unchanged as XsDecimal 0.35; a null skips the wrapping,
		// so ret keeps its initial null.
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME, "getK_Inactive_Patient_Ratio_In_NV_KR_Attention_586_ES_EndValue_293()", "KPI Value received from KPI Bean="+value);
			}
		// Instantiate the XsDecimal object
			ret = new XsDecimal(value);  
		} else {
			// Unlike the not-found path, this context carries only the KPI, not the range, and no
			// exception is thrown here, so control reaches the return with ret still null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
		getKPIContextDefinitionExecutionInformation(), "Nevada Inactive Patients" , "Inactive_Patient_ratio_in_NV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), e , execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		// The exit trace prints ret, which reads "Exit:null" after the null-value path.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NV_KR_Attention_586_ES_EndValue_293()","Exit:"+ret);
			return ret;
	}
   	
	
	// ------------------------------------------------------------------------
	//  KPI:  New Hampshire Inactive Patients/Inactive_Patient_ratio_in_NH
	// ------------------------------------------------------------------------
		/**
	 	  * KpiBean  refresh method for         New Hampshire Inactive Patients / Inactive_Patient_ratio_in_NH	
	 	  */
	public void refreshK_Inactive_Patient_Ratio_In_NH() throws OMRuntimeException
	{
	    // Fetches a fresh New Hampshire KPI bean and overwrites the cached field; it is public and
	    // runs on every call, but the getters reach it only while the refresh flag is true.
	    final String METHOD = "refreshK_Inactive_Patient_Ratio_In_NH() ";	    
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "refreshK_Inactive_Patient_Ratio_In_NH() ","Entry");
		
		// The current cached bean is passed in and the returned bean replaces it. On the first
		// call the argument is the field's initial null.
		try {
	    // Refresh the KPI Bean to fetch the most current value
	    K_Inactive_Patient_Ratio_In_NHKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_NHKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The caught exception is the spi KpiAccessException, a different class from the
			// server.common KpiAccessException imported above. It is reported to the refresh
			// handler and then rethrown wrapped.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Hampshire Inactive Patients", "Inactive_Patient_ratio_in_NH");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
	    // Ensure that the refresh return a valid KPI Bean
	    if (K_Inactive_Patient_Ratio_In_NHKpiBean == null) {
			// The field already holds the null result at this point, so if this exception is
			// caught upstream, a later refresh would pass null to kpiAccess again.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Hampshire Inactive Patients", "Inactive_Patient_ratio_in_NH");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	    }
	    // Logs the KPI's id path rather than the bean's contents, so trace output confirms which
	    // KPI was refreshed but not its values.
	    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME, "refreshK_Inactive_Patient_Ratio_In_NH() ", "Refreshed KPI Bean="+"/HealthcarePayer/Inactive_Patient_ratio_in_NH");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "refreshK_Inactive_Patient_Ratio_In_NH() ","Exit");
		
	}      
	
	
	/**
	 * KPI:Inactive_Patient_ratio_in_NH
	 * @return XsDecimal KPI Value
	 */
	public XsDecimal
	   getK_Inactive_Patient_Ratio_In_NH() throws OMRuntimeException {
	   	
		// Returns the KPI's current value, taken directly from the bean with no range lookup, so
		// it has no not-found path.
		final String METHOD = "getK_Inactive_Patient_Ratio_In_NH()";   
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NH()","Entry");
	  	// Refresh the KPI Bean before accessing any values
		if (K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh) {
			// Refreshes only if none of the New Hampshire getters has refreshed yet; the other
			// four check and clear the same flag.
			refreshK_Inactive_Patient_Ratio_In_NH();
		K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh = false;
		}
	    
		// Using the Kpi Bean, get the value specified attribute
		XsDecimal ret = null;
		BigDecimal value = null;
		// getKpiValue is the measured value, as opposed to getTarget in the target getter below.
		value = K_Inactive_Patient_Ratio_In_NHKpiBean.getKpiValue();
		 	
		// A non-null value is wrapped in XsDecimal; a null goes to handleKpiValueNullThrowable, a
		// different handler from the one used for target and range values.
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_NH()", "KPI Value received from KPI Bean="+value);
			}
			//	 Instantiate the XsDecimal object
			ret = new XsDecimal(value); 
		} else {
			// No exception is thrown after reporting, so if the handler returns, the method
			// returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), "New Hampshire Inactive Patients" , "Inactive_Patient_ratio_in_NH");
				KpiAccessException e = new KpiAccessException("KPI value was null");
					MCExceptionHandler.handleKpiValueNullThrowable(
							this.getConfig(), e , execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
				}
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NH()", "Exit:"+ret);
	        // The caller must handle a null result from the null-value path.
	        return ret;
		}
	
	
	/**
	 * KPI:Inactive_Patient_ratio_in_NH , Target
	 * @return XsDecimal 
	 */
	public XsDecimal 
	  getK_Inactive_Patient_Ratio_In_NH_Target_99()throws OMRuntimeException  {
	  	
		 // Returns the target set for the New Hampshire KPI, read from the same cached bean as the
		 // value getter.
		 final String METHOD = "getK_Inactive_Patient_Ratio_In_NH_Target_99()";   
		 if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NH_Target_99()","Entry");
	    // Refresh the KPI Bean before accessing any values
	    if (K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh) {
	    	refreshK_Inactive_Patient_Ratio_In_NH();
	    	K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh = false;
	    }
	    // Using the Kpi Bean, get the value specified attribute
	    XsDecimal ret = null;
	    BigDecimal value = null;
	    // Any refresh happens before this read, and the bean is not re-fetched, so value and
	    // target reflect the same refresh.
	    value = K_Inactive_Patient_Ratio_In_NHKpiBean.getTarget();
	    	
	    if (value != null){
	    	if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_NH_Target_99()", "KPI Value received from KPI Bean="+value);
	    	}
	    	// Instantiate the XsDecimal object
	    	ret = new XsDecimal(value);  
	    }else {
	    	// Target nulls are reported with handleKpiTargetValueNullThrowable, so the handler can
	    	// tell a missing target from a missing value.
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "New Hampshire Inactive Patients" , "Inactive_Patient_ratio_in_NH");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					this.getConfig(), e , execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	  	}
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NH_Target_99()","Exit:"+ret);
	    // Null when the target was null and the handler returned without throwing.
	    return ret;
	  }          
	 
	 
	// ------------------------------------------------------------------------
	// KPI=[New Hampshire Inactive Patients/Inactive_Patient_ratio_in_NH] 
	  // Range=[acceptable] attribute=[StartValue]
	// ------------------------------------------------------------------------
	/**
	  * Method getK_Inactive_Patient_Ratio_In_NH_KR_Acceptable_588_KS_StartValue_294()
	  */
		public XsDecimal
	   getK_Inactive_Patient_Ratio_In_NH_KR_Acceptable_588_KS_StartValue_294()
	                                    throws OMRuntimeException {
	   
	     
		   	// Returns the lower bound of the New Hampshire "acceptable" range, located by scanning
		   	// the cached bean's range list.
		   	final String METHOD = "getK_Inactive_Patient_Ratio_In_NH_KR_Acceptable_588_KS_StartValue_294()";
		   	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NH_KR_Acceptable_588_KS_StartValue_294()","Entry");
	   
			// Refresh the KPI Bean before accessing any values
	   
		if (K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_NH();
			K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh = false;
		}
	   
			// Get the KPI range beans from the KPI Bean.
		
			List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NHKpiBean.getKpiRangeBeans();
			// For example, with range ids ".../Inactive_Patient_ratio_in_NH/warning" then
			// ".../Inactive_Patient_ratio_in_NH/acceptable", the first iteration fails the
			// compare, and the second matches and breaks.
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null) {
				Iterator i = kpiRangeBeans.iterator();
				while (i.hasNext()) {
					KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i.next();
					String currentKpiRangeBeanKey = currentKpiRangeBean.getKpiRangeId();
					// This is the same id that the EndValue getter below scans for, so both read
					// the two bounds of one range bean.
					if (currentKpiRangeBeanKey.equals("/HealthcarePayer/Inactive_Patient_ratio_in_NH/acceptable")) {
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
			   	}
			}
			// Reached when the list is null, empty, or has no "acceptable" id; reporting and
			// throwing follow the same pattern as the Nevada range getter.
			if (kpiRangeBean==null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "New Hampshire Inactive Patients" , "Inactive_Patient_ratio_in_NH");
					KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				 		"acceptable", "acceptable");	
					KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
				throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
			}
			// Using the Range Bean, get the value specified attribute
			XsDecimal ret = null;
			BigDecimal value = null;
				// Only the start bound is read; a range bean with a start but no end still
				// succeeds here.
				value = kpiRangeBean.getStartValue(); 
	 
			if (value != null){
				if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME, "getK_Inactive_Patient_Ratio_In_NH_KR_Acceptable_588_KS_StartValue_294()", "KPI Value received from KPI Bean="+value);
				}
		// Instantiate the XsDecimal object
			ret = new XsDecimal(value);
			} else {
				// A null bound is reported at KPI level only and does not stop execution; ret
				// stays null.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
		getKPIContextDefinitionExecutionInformation(), "New Hampshire Inactive Patients" , "Inactive_Patient_ratio_in_NH");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), e , execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			 }
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NH_KR_Acceptable_588_KS_StartValue_294()","Exit:"+ret);
		
		 // Returns the wrapped lower bound, or null after a reported null value.
		 return ret;
	}
	    
	    
	    
		// ------------------------------------------------------------------------
		// KPI=[New Hampshire Inactive Patients/Inactive_Patient_ratio_in_NH] 
	  // Range=[acceptable] attribute=[EndValue]
		// ------------------------------------------------------------------------
		/**
	   	* Method getK_Inactive_Patient_Ratio_In_NH_KR_Acceptable_588_ES_EndValue_294()
	   	*/
		public XsDecimal
	         getK_Inactive_Patient_Ratio_In_NH_KR_Acceptable_588_ES_EndValue_294()
	                                    throws OMRuntimeException {
	   
	     
		   	// Returns the upper bound of the New Hampshire "acceptable" range; it mirrors the
		   	// StartValue getter except for the field read.
		   	final String METHOD = "getK_Inactive_Patient_Ratio_In_NH_KR_Acceptable_588_ES_EndValue_294()";
		   	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NH_KR_Acceptable_588_ES_EndValue_294()","Entry");
	   
			// Refresh the KPI Bean before accessing any values
	   	if (K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh) {
	   		refreshK_Inactive_Patient_Ratio_In_NH();
			K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh = false;
		}
	   
			// Get the KPI range beans from the KPI Bean.
	   
			List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NHKpiBean.getKpiRangeBeans();
			// Each call rescans the list, since matched range beans are not cached between
			// getters.
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null) {
				Iterator i = kpiRangeBeans.iterator();
				while (i.hasNext()) {
					KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i.next();
					String currentKpiRangeBeanKey = currentKpiRangeBean.getKpiRangeId();
					if (currentKpiRangeBeanKey.equals("/HealthcarePayer/Inactive_Patient_ratio_in_NH/acceptable")) {
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
			   	}
			}
			// No "acceptable" range means the handler is told which range was missing, and
			// execution then stops with StopFurtherExecutionException.
			if (kpiRangeBean==null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "New Hampshire Inactive Patients" , "Inactive_Patient_ratio_in_NH");
					KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				 		"acceptable", "acceptable");	
					KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
				throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
			}
			// Using the Range Bean, get the value specified attribute
			XsDecimal ret = null;
			BigDecimal value = null;
				// The range's end bound; the start and end of one range are read through separate
				// calls, each doing its own scan.
				value = kpiRangeBean.getEndValue(); 
	 
			// A present bound is wrapped as XsDecimal; an absent one is reported through the
			// range-value handler.
			if (value != null){
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,CLASSNAME, "getK_Inactive_Patient_Ratio_In_NH_KR_Acceptable_588_ES_EndValue_294()", "KPI Value received from KPI Bean="+value);
				}
				// Instantiate the XsDecimal object
				ret = new XsDecimal(value); 
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "New Hampshire Inactive Patients" , "Inactive_Patient_ratio_in_NH");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(), e , execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NH_KR_Acceptable_588_ES_EndValue_294()","Exit:"+ret);
		   // Null only when the end bound was null and the handler returned.
		   return ret;
	}

		

	// ------------------------------------------------------------------------
	// KPI=[New Hampshire Inactive Patients/Inactive_Patient_ratio_in_NH] 
	  // Range=[warning] attribute=[StartValue]
	// ------------------------------------------------------------------------
	/**
	  * Method getK_Inactive_Patient_Ratio_In_NH_KR_Warning_590_KS_StartValue_295()
	  */
	public XsDecimal
	   getK_Inactive_Patient_Ratio_In_NH_KR_Warning_590_KS_StartValue_295()
	                                    throws OMRuntimeException {
		
		
		   	// Returns the lower bound of the New Hampshire "warning" range, found through the same
		   	// scan as the "acceptable" getters but with a different id.
		   	final String METHOD = "getK_Inactive_Patient_Ratio_In_NH_KR_Warning_590_KS_StartValue_295()";
		   	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NH_KR_Warning_590_KS_StartValue_295()","Entry");
		   
				// Refresh the KPI Bean before accessing any values
		   	if (K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh) {
		   		// If an earlier New Hampshire getter already refreshed, this is skipped and the
		   		// cached range list is scanned.
		   		refreshK_Inactive_Patient_Ratio_In_NH();
				K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh = false;
			}
		   
				// Get the KPI range beans from the KPI Bean.
		   
				List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NHKpiBean.getKpiRangeBeans();
				KpiRangeBean kpiRangeBean = null;
				if (kpiRangeBeans != null) {
					Iterator i = kpiRangeBeans.iterator();
					while (i.hasNext()) {
						KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i.next();
						String currentKpiRangeBeanKey = currentKpiRangeBean.getKpiRangeId();
						// Only the last path segment differs from the "acceptable" lookups; a bean
						// whose id differs in any character, including case, is not matched.
						if (currentKpiRangeBeanKey.equals("/HealthcarePayer/Inactive_Patient_ratio_in_NH/warning")) {
							kpiRangeBean = currentKpiRangeBean;
							break;
						}
				   	}
				}
				// A missing "warning" range is reported with "warning" as both range arguments,
				// and then execution stops.
				if (kpiRangeBean==null) {
					KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), "New Hampshire Inactive Patients" , "Inactive_Patient_ratio_in_NH");
					KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				 		"warning", "warning");	
					KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
					throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
				}
				// Using the Range Bean, get the value specified attribute
				XsDecimal ret = null;
				BigDecimal value = null;
					// Reads the start of the warning range only; no end-value getter for this
					// range appears here.
					value = kpiRangeBean.getStartValue(); 
		 
				if (value != null){
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,CLASSNAME, "getK_Inactive_Patient_Ratio_In_NH_KR_Warning_590_KS_StartValue_295()", "KPI Value received from KPI Bean="+value);
					}
					// Instantiate the XsDecimal object
					ret = new XsDecimal(value); 
				} else {
					// As in the other range getters, a null bound is reported without throwing, so
					// the return below may yield null.
					KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), "New Hampshire Inactive Patients" , "Inactive_Patient_ratio_in_NH");
					KpiAccessException e = new KpiAccessException("KPI range value was null");
					MCExceptionHandler.handleKpiRangeValueNullThrowable(
						this.getConfig(), e , execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
				}
				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NH_KR_Warning_590_KS_StartValue_295()","Exit:"+ret);
			   // Returns the warning range's lower bound as XsDecimal, or null after a reported
			   // null value.
			   return ret;
	}
}
