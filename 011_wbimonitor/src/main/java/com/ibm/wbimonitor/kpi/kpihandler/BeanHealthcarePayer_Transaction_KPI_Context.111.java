/*
 * Serves KPI numbers by reading them from per-KPI KpiBean objects that are loaded lazily. Each KPI
 * has a bean field and a Boolean refresh flag. Whichever getter for that KPI runs first calls the
 * KPI's refresh method and clears the flag, so later getters on the same object read the already
 * loaded bean. Range getters search the bean's KpiRangeBean list for one fixed range id and return
 * its start or end bound. A missing bean or range is reported to MCExceptionHandler and then
 * aborts with StopFurtherExecutionException. A null number goes to a value-null handler instead.
 */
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

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context{


    /**
  	* KPI containment context class name
  	*/
    private final String CLASSNAME = this.getClass().getName();



  /**
   * Source class name used in entry and exit trace records.
   */

    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";



	/**
	 * Message logger to be used.
	 */
	private static Logger logger = Logger.getLogger( "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");




	
	/**
	 * Access to KPI iBeans
	 */
	protected KpiAccess kpiAccess = null;
	
		/**
		 * Cached bean for the request-ratio KPI, shared by the warning and attention range getters
		 * below. It starts null, and each getter dereferences it right after the refresh step, so
		 * refreshK_Request_Ratio_In_TX must leave it set.
		 */
		private KpiBean K_Request_Ratio_In_TXKpiBean = null;
	
		/**
		 * True until the first request-ratio getter finishes its refresh, then false for the life
		 * of this object, so the three getters share a single refresh. If the refresh throws, the
		 * flag stays true and the next getter tries again.
		 */
		private Boolean K_Request_Ratio_In_TXKpiBeanNeedsRefresh = true;
	
		// KPI - Request ratio in TX
							
	
					
				
				/**
				 * Get method for ES_EndValue.
				 * @return the end value of the warning range
				 */
				public XsDecimal getK_Request_Ratio_In_TX_KR_Warning_1058_ES_EndValue_529 () throws OMRuntimeException {
				     final String METHOD = "getK_Request_Ratio_In_TX_KR_Warning_1058_ES_EndValue_529()";

				  // The isLoggable guard keeps the entry record from being built when FINEST
				  // tracing is off.
				  if (logger.isLoggable(WsLevel.FINEST))
				     	logger.logp(WsLevel.FINEST,LOGGER_NAME,   "getK_Request_Ratio_In_TX_KR_Warning_1058_ES_EndValue_529()", "Entry");

				
					// The flag is cleared only after the refresh returns normally, so an aborted
					// refresh is retried on the next call rather than leaving a stale or null bean
					// marked as fresh.
					if (K_Request_Ratio_In_TXKpiBeanNeedsRefresh) {
			        	// refresh the bean once
			        	
						refreshK_Request_Ratio_In_TX();
						
						K_Request_Ratio_In_TXKpiBeanNeedsRefresh = false;
		
					}
				
				
			  		// get the list of kpi range beans
					List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_TXKpiBean.getKpiRangeBeans();
		

					// Stays null unless the scan below finds a match, and that null drives the
					// missing-range branch.
					KpiRangeBean kpiRangeBean  = null;
					
					//atempt to find the warning range
					
					if (kpiRangeBeans != null){
					
						// This is a linear scan that compares each range id exactly. The first
						// match wins, so a duplicate id resolves to the earliest entry in list
						// order. For example, with ids [.../attention, .../warning], the loop
						// skips the first entry, takes the second and stops.
						for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
							// its the warning  range
							if(  currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_TX/warning") ) {
								kpiRangeBean = currentKpiRangeBean;
								break;
							}
						}
					}
					// This branch is reached when the range list is null, empty, or has no entry
					// with the warning id. Whatever the handler does, the throw below still runs,
					// so the caller never gets a value for a missing range.
					if (kpiRangeBean == null) {
					
							KpiAccessException e = null;
						
						// no warning range found
						KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(), "Texas Requests", "Request_ratio_in_TX");
						// Adds range details to the KPI-level information so the handler can name
						// the exact range that was missing. The range id and the range name are
						// both given as warning.
						KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
							"warning","warning");

						e = new KpiAccessException("KPI Range Bean was null");	
						
						
							MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, 
							execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				
					
							// stop further execution
							throw new StopFurtherExecutionException(e);
					}
					

					XsDecimal ret = null;
                    BigDecimal value  = null;
					
					// Only the upper bound of the range is read here. The attention end getter
					// reads the same field from a different range.
					value = kpiRangeBean.getEndValue();

					// A null bound is not treated as fatal here. It is reported, and if the
					// handler returns normally, ret stays null and null is returned to the caller.
					if (value != null)
					{
								     
						if (logger.isLoggable(WsLevel.FINER))
							logger.logp(WsLevel.FINER,CLASSNAME,  "getK_Request_Ratio_In_TX_KR_Warning_1058_ES_EndValue_529()", "KPI Value received from KPI Bean="+value);
								
								// Wraps the BigDecimal unchanged. For example, a range end of 0.75
								// gives an XsDecimal holding 0.75.
								ret = new XsDecimal(value);

						
					}
					else
					{
						// Unlike the missing-range path, this report carries only KPI-level
						// information with no range id, and it is not followed by a throw.
						KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						"Texas Requests", "Request_ratio_in_TX");
						
						KpiAccessException e = new KpiAccessException("KPI range value was null");
						
						MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, 
							execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					}
				     
					 // The exit trace records the value actually returned, including null when the
					 // bound was missing.
					 if (logger.isLoggable(WsLevel.FINEST))
					    logger.logp(WsLevel.FINEST,LOGGER_NAME,   "getK_Request_Ratio_In_TX_KR_Warning_1058_ES_EndValue_529()", "Exit:" +ret);
				

				     return ret;
				} 						
			 			 
					 
					 		
	
		// KPI attention - Request ratio in TX
	 			 				 
				/**
				 * Get method for KSStartValue
				 * @return the start value of the attention range
				 */
				public XsDecimal getK_Request_Ratio_In_TX_KR_Attention_1060_KS_StartValue_530 () throws OMRuntimeException{
				     final String METHOD = "getK_Request_Ratio_In_TX_KR_Attention_1060_KS_StartValue_530()";

				  if (logger.isLoggable(WsLevel.FINEST))
				     	logger.logp(WsLevel.FINEST,LOGGER_NAME,   "getK_Request_Ratio_In_TX_KR_Attention_1060_KS_StartValue_530()", "Entry");

				
					// This check uses the same flag as the warning getter, so if that getter
					// already ran, this call skips the refresh and reuses the bean.
					if (K_Request_Ratio_In_TXKpiBeanNeedsRefresh) {
			        	// refresh the bean once
			        	
						refreshK_Request_Ratio_In_TX();
						
						K_Request_Ratio_In_TXKpiBeanNeedsRefresh = false;
		
					}
				
				
			  		// get the list of kpi range beans
					List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_TXKpiBean.getKpiRangeBeans();
		

					KpiRangeBean kpiRangeBean  = null;
					
					//atempt to find the attention range
					
					if (kpiRangeBeans != null){
					
						// This loop matches the attention id. The end-value getter below matches
						// the same id, so both getters read the same KpiRangeBean from one list.
						for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
							// its the attention  range
							if(  currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_TX/attention") ) {
								kpiRangeBean = currentKpiRangeBean;
								break;
							}
						}
					}
					// This is reached when no attention entry exists, including when the list is
					// null or empty. The report is followed by an unconditional abort.
					if (kpiRangeBean == null) {
					
							KpiAccessException e = null;
						
						// no attention range found
						KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(), "Texas Requests", "Request_ratio_in_TX");
						KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
							"attention","attention");

						e = new KpiAccessException("KPI Range Bean was null");	
						
						
							MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, 
							execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				
					
							// stop further execution
							throw new StopFurtherExecutionException(e);
					}
					

					XsDecimal ret = null;
                    BigDecimal value  = null;
					
					// Reads the lower bound. For example, an attention range from 0.5 to 0.75
					// makes this getter return 0.5.
					value = kpiRangeBean.getStartValue();

					// As with the other getters, a null start value is handed to the value-null
					// handler and, if that returns, null is returned.
					if (value != null)
					{
								     
						if (logger.isLoggable(WsLevel.FINER))
							logger.logp(WsLevel.FINER,CLASSNAME,  "getK_Request_Ratio_In_TX_KR_Attention_1060_KS_StartValue_530()", "KPI Value received from KPI Bean="+value);
								
								ret = new XsDecimal(value);

						
					}
					else
					{
						KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						"Texas Requests", "Request_ratio_in_TX");
						
						KpiAccessException e = new KpiAccessException("KPI range value was null");
						
						MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, 
							execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					}
				     
					 if (logger.isLoggable(WsLevel.FINEST))
					    logger.logp(WsLevel.FINEST,LOGGER_NAME,   "getK_Request_Ratio_In_TX_KR_Attention_1060_KS_StartValue_530()", "Exit:" +ret);
				

				     // The return value is either the wrapped start bound or null after a reported
				     // null value.
				     return ret;
				} 
				 			 				 				 			 				
				/**
				 * Get method for ES_EndValue.
				 * @return the end value of the attention range
				 */
				public XsDecimal getK_Request_Ratio_In_TX_KR_Attention_1060_ES_EndValue_530 () throws OMRuntimeException {
				     final String METHOD = "getK_Request_Ratio_In_TX_KR_Attention_1060_ES_EndValue_530()";

				  if (logger.isLoggable(WsLevel.FINEST))
				     	logger.logp(WsLevel.FINEST,LOGGER_NAME,   "getK_Request_Ratio_In_TX_KR_Attention_1060_ES_EndValue_530()", "Entry");

				
					// This is the third getter that shares the request-ratio refresh flag. Calling
					// any of the three in any order costs at most one successful refresh per
					// object.
					if (K_Request_Ratio_In_TXKpiBeanNeedsRefresh) {
			        	// refresh the bean once
			        	
						refreshK_Request_Ratio_In_TX();
						
						K_Request_Ratio_In_TXKpiBeanNeedsRefresh = false;
		
					}
				
				
			  		// get the list of kpi range beans
					List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_TXKpiBean.getKpiRangeBeans();
		

					KpiRangeBean kpiRangeBean  = null;
					
					//atempt to find the attention range
					
					if (kpiRangeBeans != null){
					
						// This loop searches for the same attention id as the start getter, so a
						// single list entry supplies both bounds of that range.
						for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
							// its the attention  range
							if(  currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_TX/attention") ) {
								kpiRangeBean = currentKpiRangeBean;
								break;
							}
						}
					}
					// This is the same missing-range handling as in the attention start getter;
					// the throw always follows the handler call.
					if (kpiRangeBean == null) {
					
							KpiAccessException e = null;
						
						// no attention range found
						KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(), "Texas Requests", "Request_ratio_in_TX");
						KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
							"attention","attention");

						e = new KpiAccessException("KPI Range Bean was null");	
						
						
							MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, 
							execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				
					
							// stop further execution
							throw new StopFurtherExecutionException(e);
					}
					

					XsDecimal ret = null;
                    BigDecimal value  = null;
					
					// For the 0.5 to 0.75 attention example, this returns 0.75.
					value = kpiRangeBean.getEndValue();

					if (value != null)
					{
								     
						if (logger.isLoggable(WsLevel.FINER))
							logger.logp(WsLevel.FINER,CLASSNAME,  "getK_Request_Ratio_In_TX_KR_Attention_1060_ES_EndValue_530()", "KPI Value received from KPI Bean="+value);
								
								ret = new XsDecimal(value);

						
					}
					else
					{
						KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						"Texas Requests", "Request_ratio_in_TX");
						
						KpiAccessException e = new KpiAccessException("KPI range value was null");
						
						MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, 
							execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					}
				     
					 if (logger.isLoggable(WsLevel.FINEST))
					    logger.logp(WsLevel.FINEST,LOGGER_NAME,   "getK_Request_Ratio_In_TX_KR_Attention_1060_ES_EndValue_530()", "Exit:" +ret);
				

				     // The return value is null only when the end bound was null and the handler
				     // did not throw.
				     return ret;
				} 						
			 			 
					 
					 				 					 
	
	
		/**
		 * Cached bean for the total-requests KPI. Its value, target and acceptable range are all
		 * read from this one object once it has been refreshed.
		 */
		private KpiBean K_Total_No_Of_Request_In_NEKpiBean = null;
	
		/**
		 * This flag is shared by the value, target and range getters for this KPI, in the same way
		 * the request-ratio flag is shared.
		 */
		private Boolean K_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh = true;
	
		// KPI - Total Request In NE
							
	
					/**
			  * Refresh the K_Total_No_Of_Request_In_NE KPI Bean
			  */
			 	public void refreshK_Total_No_Of_Request_In_NE() throws OMRuntimeException
			 	{			
			 	
			 		final String METHOD = "refreshK_Total_No_Of_Request_In_NE() ";
			 		// Entry trace, built only when FINEST is enabled.
			 		if (logger.isLoggable(WsLevel.FINEST))
			 			logger.logp(WsLevel.FINEST,LOGGER_NAME,   "refreshK_Total_No_Of_Request_In_NE() ", "Entry");
			 		
				       
						
					/*****************************************************************************/
			 		// Refresh the K_Total_No_Of_Request_In_NE KPI Bean
			 		/*****************************************************************************/	
				

					try {
					
						// refresh the bean
						K_Total_No_Of_Request_In_NEKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_NEKpiBean);					
					} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
				
						// Refresh failures raised through the SPI exception type are reported with
						// KPI-level information and then rethrown wrapped. Because of this, the
						// getters' flag-clearing line is never reached after a failed refresh.
						KPIExecutionInformation execInfo = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(),"Total Requests in NE", "Total_No._of_Request_in_NE");
						
						MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, 
							execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					
						
						// stop further execution
						throw new StopFurtherExecutionException(e);
					}
					// A refresh that returns without error but yields a null bean is handled as a
					// refresh failure. The same handler is called and execution stops, so the
					// getters never dereference a null bean.
					if (K_Total_No_Of_Request_In_NEKpiBean == null) {
					
							KPIExecutionInformation execInfo = new KPIExecutionInformation(
								getKPIContextDefinitionExecutionInformation(), "Total Requests in NE", "Total_No._of_Request_in_NE");
							KpiAccessException e = new KpiAccessException("KPI Bean was null");
				
							MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, 
									execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				
					
							// stop further execution
							throw new StopFurtherExecutionException(e);
					}
				
			 		// This record is logged only after a non-null bean was obtained. It names the
			 		// KPI by its model path.
			 		if (logger.isLoggable(WsLevel.FINER))
			 			logger.logp(WsLevel.FINER,CLASSNAME,   "refreshK_Total_No_Of_Request_In_NE() ", "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_NE");
				

			 		if (logger.isLoggable(WsLevel.FINEST))
			 			logger.logp(WsLevel.FINEST,LOGGER_NAME,   "refreshK_Total_No_Of_Request_In_NE() ", "Exit");
				
			 	}
					
						
						/**
						 * Get method for KSKpiValue
						 * @return the KPIValue attribution from source
						 */
						public XsDecimal getK_Total_No_Of_Request_In_NE () throws OMRuntimeException{
						     final String METHOD = "getK_Total_No_Of_Request_In_NE()";

						  if (logger.isLoggable(WsLevel.FINEST))
						     	logger.logp(WsLevel.FINEST,LOGGER_NAME,   "getK_Total_No_Of_Request_In_NE()", "Entry");

						
							// A lazy refresh guarded by the shared flag: the first caller among
							// the value, target and range getters does the refresh for all of
							// them.
							if (K_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh) {
					        	// refresh the bean once
					        	
								refreshK_Total_No_Of_Request_In_NE();
								
								K_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh = false;
				
							}
						

							XsDecimal ret = null;
                            BigDecimal value  = null;
							
							// Reads the KPI's current value itself rather than any range bound.
							value = K_Total_No_Of_Request_In_NEKpiBean.getKpiValue();

							// A null KPI value goes to the KPI-value-null handler. If that handler
							// returns, the method gives back null.
							if (value != null)
							{
						        						     
								if (logger.isLoggable(WsLevel.FINER))
									logger.logp(WsLevel.FINER,CLASSNAME,  "getK_Total_No_Of_Request_In_NE()", "KPI Value received from KPI Bean="+value);
										
										ret = new XsDecimal(value);

								
							}
							else
							{
								// The execution information carries the KPI display name and id so
								// the handler report identifies which KPI had no value.
								KPIExecutionInformation execInfo = new KPIExecutionInformation(
									getKPIContextDefinitionExecutionInformation(), "Total Requests in NE", "Total_No._of_Request_in_NE");
								KpiAccessException e = new KpiAccessException("KPI value was null");
								
								MCExceptionHandler.handleKpiValueNullThrowable( getConfig(), e, 
									execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
							}
						
							 if (logger.isLoggable(WsLevel.FINEST))
							    logger.logp(WsLevel.FINEST,LOGGER_NAME,   "getK_Total_No_Of_Request_In_NE()", "Exit:" +ret);
						

						     return ret;
						} 
				 			 
						
						/**
						 * Get method for KSKpiTarget
						 * @return the KPIKpiTarget attribution from source
						 */
						public XsDecimal getK_Total_No_Of_Request_In_NE_Target_179 () throws OMRuntimeException{
						     final String METHOD = "getK_Total_No_Of_Request_In_NE_Target_179()";

						  if (logger.isLoggable(WsLevel.FINEST))
						     	logger.logp(WsLevel.FINEST,LOGGER_NAME,   "getK_Total_No_Of_Request_In_NE_Target_179()", "Entry");

						
							// The target getter refreshes only if neither the value getter nor the
							// range getter has done so already on this object.
							if (K_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh) {
					        	// refresh the bean once
					        	
								refreshK_Total_No_Of_Request_In_NE();
								
								K_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh = false;
				
							}
						

							XsDecimal ret = null;
                            BigDecimal value  = null;
							
							// Reads the bean's target, which is a different field from the current
							// value. For example, a bean with value 40 and target 50 gives 50
							// here.
							value = K_Total_No_Of_Request_In_NEKpiBean.getTarget();

							if (value != null)
							{
						        						     
								if (logger.isLoggable(WsLevel.FINER))
									logger.logp(WsLevel.FINER,CLASSNAME,  "getK_Total_No_Of_Request_In_NE_Target_179()", "KPI Value received from KPI Bean="+value);
										
										ret = new XsDecimal(value);

								
							}
							else
							{
								// A null target is reported through its own target-specific
								// handler, separate from the value-null and range-null handlers.
								KPIExecutionInformation execInfo = new KPIExecutionInformation(
									getKPIContextDefinitionExecutionInformation(), "Total Requests in NE", "Total_No._of_Request_in_NE");
								KpiAccessException e = new KpiAccessException("KPI target value was null");
								
								MCExceptionHandler.handleKpiTargetValueNullThrowable( getConfig(), e, 
									execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
							}
						
							 if (logger.isLoggable(WsLevel.FINEST))
							    logger.logp(WsLevel.FINEST,LOGGER_NAME,   "getK_Total_No_Of_Request_In_NE_Target_179()", "Exit:" +ret);
						

						     // Returns the wrapped target, or null after a reported null target.
						     return ret;
						} 
				 			 			 				 				 			 				
						/**
						 * Get method for KS_StartValue.
						 * @return the start value of the acceptable range
						 */
						public XsDecimal getK_Total_No_Of_Request_In_NE_KR_Acceptable_1062_KS_StartValue_531 () throws OMRuntimeException {
						     final String METHOD = "getK_Total_No_Of_Request_In_NE_KR_Acceptable_1062_KS_StartValue_531()";

						  if (logger.isLoggable(WsLevel.FINEST))
						     	logger.logp(WsLevel.FINEST,LOGGER_NAME,   "getK_Total_No_Of_Request_In_NE_KR_Acceptable_1062_KS_StartValue_531()", "Entry");

						
							// This is the last getter to share the total-requests flag. If the
							// value or target getter ran first, this call reuses that bean.
							if (K_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh) {
					        	// refresh the bean once
					        	
								refreshK_Total_No_Of_Request_In_NE();
								
								K_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh = false;
				
							}
						
						
					  		// get the list of kpi range beans
							List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NEKpiBean.getKpiRangeBeans();
				

							KpiRangeBean kpiRangeBean  = null;
							
							//atempt to find the acceptable range
							
							if (kpiRangeBeans != null){
							
								// Search for the acceptable range by its full id; the first match
								// ends the scan, and no match leaves kpiRangeBean null.
								for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
									// its the acceptable  range
									if(  currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NE/acceptable") ) {
										kpiRangeBean = currentKpiRangeBean;
										break;
									}
								}
							}
							// A missing acceptable range, including a null or empty list, is
							// reported with range id and name acceptable, then execution always
							// stops.
							if (kpiRangeBean == null) {
							
									KpiAccessException e = null;
								
								// no acceptable range found
								KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
									getKPIContextDefinitionExecutionInformation(), "Total Requests in NE", "Total_No._of_Request_in_NE");
								KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
									"acceptable","acceptable");

								e = new KpiAccessException("KPI Range Bean was null");	
								
								
									MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, 
									execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
						
							
									// stop further execution
									throw new StopFurtherExecutionException(e);
							}
							

							XsDecimal ret = null;
                            BigDecimal value  = null;
							
							// Reads the lower bound of the acceptable range. For example, a range
							// of 10 to 100 returns 10.
							value = kpiRangeBean.getStartValue();

							if (value != null)
							{
						        						     
								if (logger.isLoggable(WsLevel.FINER))
									logger.logp(WsLevel.FINER,CLASSNAME,  "getK_Total_No_Of_Request_In_NE_KR_Acceptable_1062_KS_StartValue_531()", "KPI Value received from KPI Bean="+value);
										
										ret = new XsDecimal(value);

								
							}
							else
							{
								// The null-bound report uses KPI-level information only, as in the
								// request-ratio range getters.
								KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
									"Total Requests in NE", "Total_No._of_Request_in_NE");
								
								KpiAccessException e = new KpiAccessException("KPI range value was null");
								
								MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, 
									execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
							}
						     
							 if (logger.isLoggable(WsLevel.FINEST))
							    logger.logp(WsLevel.FINEST,LOGGER_NAME,   "getK_Total_No_Of_Request_In_NE_KR_Acceptable_1062_KS_StartValue_531()", "Exit:" +ret);
						

						     // Returns the wrapped start bound, or null when the bound was null
						     // and the handler returned normally.
						     return ret;
						} 
	
}
