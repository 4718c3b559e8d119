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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

/**
 * Context for the HealthcarePayer transaction KPIs. It returns the start and end values of the
 * target ranges of Request_ratio_in_PA, loading that KPI bean lazily on first use, and refreshes
 * the Request_ratio_in_RI bean on demand.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context    extends BaseBeanHealthcarePayer_Transaction_KPI_Context   implements HealthcarePayer_Transaction_KPI_Context {


	/**
	 * Taken from the runtime class, so FINER entries show the subclass name, while FINEST entry
	 * and exit lines use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();    
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";    
	/**
	 * The resource bundle named here supplies the message text the logger resolves.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");  
	


	/**
	 *  The KpiAccess instance used to access the KPI data store.
     */
	protected KpiAccess kpiAccess = null;
	

	
    // KPI Bean for the KPI Request_ratio_in_PA
    private KpiBean K_Request_Ratio_In_PAKpiBean = null;  	

    // Indicates if the KPI Bean for Request_ratio_in_PA needs to be refreshed 
	private Boolean K_Request_Ratio_In_PAKpiBeanNeedsRefresh = true;
  
    // KPI Bean for the KPI Request_ratio_in_RI
    private KpiBean K_Request_Ratio_In_RIKpiBean = null;  	

	  /**
	   *  Return the end value of the "acceptable" range of the KPI Request_ratio_in_PA
	   */
	  public XsDecimal getK_Request_Ratio_In_PA_KR_Acceptable_780_ES_EndValue_390()
	  throws OMRuntimeException {
	      // Every range getter follows the same steps. It refreshes the PA bean once, finds the
	      // range by its exact ID, throws if the range is missing, and returns null if the bound
	      // is null. The flag is cleared only after the refresh returns normally, so a refresh
	      // that throws is tried again on the next call.
	      final String METHOD = "getK_Request_Ratio_In_PA_KR_Acceptable_780_ES_EndValue_390()";
	    	if (logger.isLoggable(WsLevel.FINEST)) {
	    	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    	}	  

	    	// Refresh the KPI Bean if it needs to be refreshed
	    	if (K_Request_Ratio_In_PAKpiBeanNeedsRefresh) {
	    		// Refresh now
	    		refreshK_Request_Ratio_In_PA();
	    		// Mark KPI Bean as refreshed
	    		K_Request_Ratio_In_PAKpiBeanNeedsRefresh = false;
	    	}

	    	// Get the list of KPI Range Beans
	    	//   Note:  KPI Range Beans can be null if there are no target ranges
	    	KpiRangeBean kpiRangeBean = null; 

            
	    	// A null list is not an error here. It falls through to the same not-found handling as
	    	// a list with no matching ID.
	    	List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_PAKpiBean.getKpiRangeBeans();
	    	if (kpiRangeBeans != null) {
	    		// Find the KPI Range Bean whose range ID matches
	    		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                  
	    			// IDs are compared exactly and case-sensitively, in the form
	    			// /HealthcarePayer/<KPI>/<range>, and the first match wins.
	    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_PA/acceptable")) {
	    				kpiRangeBean = currentKpiRangeBean;
	    				// Found KPI Range Bean
	    				break;
	    			}
	    		}
	        }
	    	
	        // No matching KPI Range Bean was found
	        if (kpiRangeBean == null) {
	        	// The handler is given the context, the KPI display name and ID, and the range ID
	        	// and name. It records the failure before the throw below ends evaluation for the
	        	// current event.
	        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                    "Pennsylvania Requests", "Request_ratio_in_PA");
	        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
	                    "acceptable", "acceptable");
	        	KpiAccessException newException = new KpiAccessException("KPI Range Bean was null");
	        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), newException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);  
	        	// A missing range always aborts, unlike a null bound below, which does not throw
	        	// here.
	        	throw new StopFurtherExecutionException(newException);
	    	}
	            
	    	// Get value from KPI Range Bean 
	        XsDecimal ret = null;
            
	    	BigDecimal value = null;

	        // The acceptable range has only an end value exposed here, so only its upper bound is
	        // read.
	        value = kpiRangeBean.getEndValue();
	    	// A range may leave a bound unset. The null case is reported but not thrown, so
	    	// callers must expect a null result whenever the handler returns.
	    	if (value != null){
	    		if (logger.isLoggable(WsLevel.FINER)) {
	    		    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	    		}
	        	// Wrapped as XsDecimal so the value fits the model's expression types.
	        	ret = new XsDecimal(value);               
	    	} else {
	        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                    "Pennsylvania Requests", "Request_ratio_in_PA");
	        	final KpiAccessException newException = new KpiAccessException("KPI range value was null"); 
	        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), newException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);    		
	    	} 
            
	    	// Return the KPI Value
	    	if (logger.isLoggable(WsLevel.FINEST)) {
	    	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    	}
	    	// This is null when the end value was unset and the handler did not throw.
	    	return ret;
	  } // end getK_Request_Ratio_In_PA_KR_Acceptable_780_ES_EndValue_390


	  /**
	   *  Return the start value of the "warning" range of the KPI Request_ratio_in_PA
	   */
	  public XsDecimal getK_Request_Ratio_In_PA_KR_Warning_782_KS_StartValue_391()
	  throws OMRuntimeException {
	      // Same steps as the acceptable getter, for the start of the warning range.
	      final String METHOD = "getK_Request_Ratio_In_PA_KR_Warning_782_KS_StartValue_391()";
	    	if (logger.isLoggable(WsLevel.FINEST)) {
	    	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    	}	  

	    	// Refresh the KPI Bean if it needs to be refreshed
	    	if (K_Request_Ratio_In_PAKpiBeanNeedsRefresh) {
	    		// Refresh now
	    		refreshK_Request_Ratio_In_PA();
	    		// Mark KPI Bean as refreshed
	    		K_Request_Ratio_In_PAKpiBeanNeedsRefresh = false;
	    	}

	    	// Get the list of KPI Range Beans
	    	//   Note:  KPI Range Beans can be null if there are no target ranges
	    	KpiRangeBean kpiRangeBean = null; 

            
	    	// Each getter scans the list again, so reading both warning bounds searches twice.
	    	List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_PAKpiBean.getKpiRangeBeans();
	    	if (kpiRangeBeans != null) {
	    		// Find the KPI Range Bean whose range ID matches
	    		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                  
	    			// Both warning getters look up this same ID and differ only in which bound
	    			// they read.
	    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_PA/warning")) {
	    				kpiRangeBean = currentKpiRangeBean;
	    				// Found KPI Range Bean
	    				break;
	    			}
	    		}
	        }
	    	
	        // No matching KPI Range Bean was found
	        if (kpiRangeBean == null) {
	        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                    "Pennsylvania Requests", "Request_ratio_in_PA");
	        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
	                    "warning", "warning");
	        	KpiAccessException newException = new KpiAccessException("KPI Range Bean was null");
	        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), newException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);  
	        	// Aborts the current evaluation after the handler has recorded the missing range.
	        	throw new StopFurtherExecutionException(newException);
	    	}
	            
	    	// Get value from KPI Range Bean 
	        XsDecimal ret = null;
            
	    	BigDecimal value = null;

	        // Start of the warning range.
	        value = kpiRangeBean.getStartValue();
	    	// A null start value is reported but not thrown. The result stays null if the handler
	    	// returns.
	    	if (value != null){
	    		if (logger.isLoggable(WsLevel.FINER)) {
	    		    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	    		}
	        	ret = new XsDecimal(value);               
	    	} else {
	        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                    "Pennsylvania Requests", "Request_ratio_in_PA");
	        	final KpiAccessException newException = new KpiAccessException("KPI range value was null"); 
	        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), newException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);    		
	    	} 
            
	    	// Return the KPI Value
	    	if (logger.isLoggable(WsLevel.FINEST)) {
	    	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    	}
	    	// May be null, as described above.
	    	return ret;
	  } // end getK_Request_Ratio_In_PA_KR_Warning_782_KS_StartValue_391


	  /**
	   *  Return the end value of the "warning" range of the KPI Request_ratio_in_PA
	   */
	  public XsDecimal getK_Request_Ratio_In_PA_KR_Warning_782_ES_EndValue_391()
	  throws OMRuntimeException {
	      // Same steps for the end of the warning range.
	      final String METHOD = "getK_Request_Ratio_In_PA_KR_Warning_782_ES_EndValue_391()";
	    	if (logger.isLoggable(WsLevel.FINEST)) {
	    	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    	}	  

	    	// Refresh the KPI Bean if it needs to be refreshed
	    	if (K_Request_Ratio_In_PAKpiBeanNeedsRefresh) {
	    		// Refresh now
	    		refreshK_Request_Ratio_In_PA();
	    		// Mark KPI Bean as refreshed
	    		K_Request_Ratio_In_PAKpiBeanNeedsRefresh = false;
	    	}

	    	// Get the list of KPI Range Beans
	    	//   Note:  KPI Range Beans can be null if there are no target ranges
	    	KpiRangeBean kpiRangeBean = null; 

            
	    	List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_PAKpiBean.getKpiRangeBeans();
	    	if (kpiRangeBeans != null) {
	    		// Find the KPI Range Bean whose range ID matches
	    		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                  
	    			// The same ID as the warning start getter.
	    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_PA/warning")) {
	    				kpiRangeBean = currentKpiRangeBean;
	    				// Found KPI Range Bean
	    				break;
	    			}
	    		}
	        }
	    	
	        // No matching KPI Range Bean was found
	        if (kpiRangeBean == null) {
	        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                    "Pennsylvania Requests", "Request_ratio_in_PA");
	        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
	                    "warning", "warning");
	        	KpiAccessException newException = new KpiAccessException("KPI Range Bean was null");
	        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), newException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);  
	        	throw new StopFurtherExecutionException(newException);
	    	}
	            
	    	// Get value from KPI Range Bean 
	        XsDecimal ret = null;
            
	    	BigDecimal value = null;

	        // End of the warning range.
	        value = kpiRangeBean.getEndValue();
	    	// A null end value gives a null result unless the handler throws.
	    	if (value != null){
	    		if (logger.isLoggable(WsLevel.FINER)) {
	    		    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	    		}
	        	ret = new XsDecimal(value);               
	    	} else {
	        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                    "Pennsylvania Requests", "Request_ratio_in_PA");
	        	final KpiAccessException newException = new KpiAccessException("KPI range value was null"); 
	        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), newException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);    		
	    	} 
            
	    	// Return the KPI Value
	    	if (logger.isLoggable(WsLevel.FINEST)) {
	    	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    	}
	    	// May be null.
	    	return ret;
	  } // end getK_Request_Ratio_In_PA_KR_Warning_782_ES_EndValue_391


	  /**
	   *  Return the start value of the "attention" range of the KPI Request_ratio_in_PA
	   */
	  public XsDecimal getK_Request_Ratio_In_PA_KR_Attention_784_KS_StartValue_392()
	  throws OMRuntimeException {
	      // Same steps for the start of the attention range.
	      final String METHOD = "getK_Request_Ratio_In_PA_KR_Attention_784_KS_StartValue_392()";
	    	if (logger.isLoggable(WsLevel.FINEST)) {
	    	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    	}	  

	    	// Refresh the KPI Bean if it needs to be refreshed
	    	if (K_Request_Ratio_In_PAKpiBeanNeedsRefresh) {
	    		// Refresh now
	    		refreshK_Request_Ratio_In_PA();
	    		// Mark KPI Bean as refreshed
	    		K_Request_Ratio_In_PAKpiBeanNeedsRefresh = false;
	    	}

	    	// Get the list of KPI Range Beans
	    	//   Note:  KPI Range Beans can be null if there are no target ranges
	    	KpiRangeBean kpiRangeBean = null; 

            
	    	List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_PAKpiBean.getKpiRangeBeans();
	    	if (kpiRangeBeans != null) {
	    		// Find the KPI Range Bean whose range ID matches
	    		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                  
	    			// Both attention getters share this ID.
	    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_PA/attention")) {
	    				kpiRangeBean = currentKpiRangeBean;
	    				// Found KPI Range Bean
	    				break;
	    			}
	    		}
	        }
	    	
	        // No matching KPI Range Bean was found
	        if (kpiRangeBean == null) {
	        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                    "Pennsylvania Requests", "Request_ratio_in_PA");
	        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
	                    "attention", "attention");
	        	KpiAccessException newException = new KpiAccessException("KPI Range Bean was null");
	        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), newException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);  
	        	throw new StopFurtherExecutionException(newException);
	    	}
	            
	    	// Get value from KPI Range Bean 
	        XsDecimal ret = null;
            
	    	BigDecimal value = null;

	        // Start of the attention range.
	        value = kpiRangeBean.getStartValue();
	    	// A null start value is reported, and the method continues with a null result.
	    	if (value != null){
	    		if (logger.isLoggable(WsLevel.FINER)) {
	    		    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	    		}
	        	ret = new XsDecimal(value);               
	    	} else {
	        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                    "Pennsylvania Requests", "Request_ratio_in_PA");
	        	final KpiAccessException newException = new KpiAccessException("KPI range value was null"); 
	        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), newException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);    		
	    	} 
            
	    	// Return the KPI Value
	    	if (logger.isLoggable(WsLevel.FINEST)) {
	    	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    	}
	    	// May be null.
	    	return ret;
	  } // end getK_Request_Ratio_In_PA_KR_Attention_784_KS_StartValue_392


	  /**
	   *  Return the end value of the "attention" range of the KPI Request_ratio_in_PA
	   */
	  public XsDecimal getK_Request_Ratio_In_PA_KR_Attention_784_ES_EndValue_392()
	  throws OMRuntimeException {
	      // Same steps for the end of the attention range.
	      final String METHOD = "getK_Request_Ratio_In_PA_KR_Attention_784_ES_EndValue_392()";
	    	if (logger.isLoggable(WsLevel.FINEST)) {
	    	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    	}	  

	    	// Refresh the KPI Bean if it needs to be refreshed
	    	if (K_Request_Ratio_In_PAKpiBeanNeedsRefresh) {
	    		// Refresh now
	    		refreshK_Request_Ratio_In_PA();
	    		// Mark KPI Bean as refreshed
	    		K_Request_Ratio_In_PAKpiBeanNeedsRefresh = false;
	    	}

	    	// Get the list of KPI Range Beans
	    	//   Note:  KPI Range Beans can be null if there are no target ranges
	    	KpiRangeBean kpiRangeBean = null; 

            
	    	List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_PAKpiBean.getKpiRangeBeans();
	    	if (kpiRangeBeans != null) {
	    		// Find the KPI Range Bean whose range ID matches
	    		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                  
	    			// The same ID as the attention start getter.
	    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_PA/attention")) {
	    				kpiRangeBean = currentKpiRangeBean;
	    				// Found KPI Range Bean
	    				break;
	    			}
	    		}
	        }
	    	
	        // No matching KPI Range Bean was found
	        if (kpiRangeBean == null) {
	        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                    "Pennsylvania Requests", "Request_ratio_in_PA");
	        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
	                    "attention", "attention");
	        	KpiAccessException newException = new KpiAccessException("KPI Range Bean was null");
	        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), newException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);  
	        	throw new StopFurtherExecutionException(newException);
	    	}
	            
	    	// Get value from KPI Range Bean 
	        XsDecimal ret = null;
            
	    	BigDecimal value = null;

	        // End of the attention range.
	        value = kpiRangeBean.getEndValue();
	    	// A null end value is reported, and the method continues with a null result.
	    	if (value != null){
	    		if (logger.isLoggable(WsLevel.FINER)) {
	    		    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	    		}
	        	ret = new XsDecimal(value);               
	    	} else {
	        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                    "Pennsylvania Requests", "Request_ratio_in_PA");
	        	final KpiAccessException newException = new KpiAccessException("KPI range value was null"); 
	        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), newException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);    		
	    	} 
            
	    	// Return the KPI Value
	    	if (logger.isLoggable(WsLevel.FINEST)) {
	    	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    	}
	    	// May be null.
	    	return ret;
	  } // end getK_Request_Ratio_In_PA_KR_Attention_784_ES_EndValue_392


  /**
   * Refreshes the Request_ratio_in_RI bean every time it is called. Nothing here skips the call.
   * Any failure is reported and then ends evaluation with StopFurtherExecutionException.
   */
  public void refreshK_Request_Ratio_In_RI()
  throws OMRuntimeException { 
  
  	// Refresh the Bean and its target ranges
  	final String METHOD = "refreshK_Request_Ratio_In_RI() ";
 	  	// Entry and exit are logged under LOGGER_NAME, while the refresh message below uses
 	  	// CLASSNAME.
 	  	if (logger.isLoggable(WsLevel.FINEST)) {
 		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
 		}
    	// The current bean is passed in and the returned one replaces it. On the first call the
    	// field still holds its initial null.
    	try {
      
		// The field is overwritten before the null check, so a null result leaves the field null
		// after the exception below.
		K_Request_Ratio_In_RIKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_RIKpiBean);
	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException newException) {

        // This catches the spi KpiAccessException, which is why it is fully qualified. The simple
        // name in this file refers to the server.common.exception class.
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Rhode Island Requests","Request_ratio_in_RI");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), newException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    // The original access exception is wrapped so its cause reaches whoever stops execution.
	    throw new StopFurtherExecutionException(newException);

	}
		// A null bean from the refresh is treated the same as an access failure.
		if (K_Request_Ratio_In_RIKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Rhode Island Requests","Request_ratio_in_RI");
			// A new exception is built here because there is no underlying cause to wrap.
			KpiAccessException newException = new KpiAccessException("KPI Bean was null");
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), newException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    throw new StopFurtherExecutionException(newException);
		}
 	  	if (logger.isLoggable(WsLevel.FINER)) {
 	  	    // Logs the KPI ID, not the bean contents.
 	  	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+ "/HealthcarePayer/Request_ratio_in_RI");
 	  	}
	    if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }
  }

}
