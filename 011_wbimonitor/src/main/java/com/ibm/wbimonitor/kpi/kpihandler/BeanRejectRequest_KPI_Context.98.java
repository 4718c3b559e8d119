/*
 * Supplies the numbers that KPI expressions read from two KPI beans, the total of reject requests
 * in WY and the reject request ratio in WI, each returned as an XsDecimal. Each getter first
 * refreshes its bean through kpiAccess, but only while that bean's refresh flag is still true, so
 * later calls reuse the stored bean. It then reads the bean's value, its target, or the start or
 * end value of a range picked by its exact id. The five WI getters share one bean field and one
 * flag, so whichever runs first does the refresh for all of them. A missing bean or range is
 * passed to MCExceptionHandler and then stops execution with StopFurtherExecutionException; a null
 * number is passed to the handler and, if the handler returns, comes back as null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.logging.Logger;

  /**
   * Holds per-instance bean state and flags, so one instance carries the refreshed beans between
   * getter calls; nothing shown resets a flag to true, so fresh data needs a new instance or code
   * outside these methods.
   */
  public class BeanRejectRequest_KPI_Context extends com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
    /**
     * Runtime class name, used as the source class in the FINER value and refresh messages, while
     * entry and exit messages use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName(); 
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * Shared by all instances and bound to a resource bundle of runtime messages; it is also
     * passed to MCExceptionHandler so failures are logged under this logger.
     */
    private static Logger logger = Logger.getLogger(
					     "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context" ,
						"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Must be set before any getter runs, because each refresh calls refreshKpiValueTargetRanges
	 * on it and stores the returned bean.
	 */
	protected KpiAccess kpiAccess = null;

   	
  // The "Total No. of Reject Request in WY" KpiBean      
    private KpiBean K_Total_No_Of_Reject_Request_In_WYKpiBean = null;
        
    // This flag keeps track of whether the particular KPI KpiBean
    // needs to be refreshed or not .
    private Boolean K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh = true;
    
  // The "Reject request ratio in WI" KpiBean      
    private KpiBean K_Reject_Request_Ratio_In_WIKpiBean = null;
        
    // This flag keeps track of whether the particular KPI KpiBean
    // needs to be refreshed or not .
    private Boolean K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh = true;
    
        
    /**
     * Returns the end value of the "attention" range of the WY total KPI, refreshing that bean
     * first if its flag is still true.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_WY_KR_Attention_1602_ES_EndValue_801() throws OMRuntimeException {   
	        String METHOD = "getK_Total_No_Of_Reject_Request_In_WY_KR_Attention_1602_ES_EndValue_801()";
	        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
			 
	        // The flag is cleared only after the refresh returns normally, so if the refresh
	        // throws, the flag stays true and the next call tries again.
	        if( K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh == true ) {
	            refreshK_Total_No_Of_Reject_Request_In_WY();
	            K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh = false;
	        }

	        // Reads the bean that the refresh stored, so on the first call the refresh must have
	        // left a non-null bean or this call fails.
	        java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_WYKpiBean.
	            getKpiRangeBeans();
	        com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
	        	// A null list is handled like a missing range: kpiRangeBean stays null and the
	        	// error branch below runs.
	        	if (kpiRangeBeans != null) {
		            Iterator iterator = kpiRangeBeans.iterator();
		            while (iterator.hasNext()) {
		                com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = 
		                	(com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean) iterator.next();
		                // Linear search with exact string equality on the range id; the first
		                // match wins. For a list of [warning, attention], the first entry fails
		                // the test, the second matches, and the loop stops at it.
		                if( currentKpiRangeBean.getKpiRangeId().equals(
				            		"/HealthcarePayer/Total_No._of_Reject_Request_in_WY/attention") ) {
		                	kpiRangeBean = currentKpiRangeBean;
		                    break;
		                }
		            }
		        }
	        	
		        // Reached when the list is null, empty or has no "attention" id; the execution
		        // info names the KPI and the range, so the handler can report which lookup failed.
		        if( kpiRangeBean ==  null ) {
		            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = 
		            	new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
		            		getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in WY","Total_No._of_Reject_Request_in_WY" );
		            com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = 
						    new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation (
						    	kpiExecInfo,"attention","attention" );
			        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);		    
				    // Wraps the same exception that was given to the handler, and stops the
				    // current evaluation instead of returning a value.
				    throw new StopFurtherExecutionException(e);
		        }
		        	
		        	
	        // Starts as null and stays null unless the range has an end value.
	        XsDecimal ret = null;
	        BigDecimal value = null;
	        // For an "attention" range with end value 25.5, value is 25.5 and the method returns
	        // an XsDecimal wrapping it.
	        value = kpiRangeBean.getEndValue();
	        if( value != null ) {
	            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,
	                    "KPI Value received from KPI Bean="+value);
	            ret = new XsDecimal(value);
	           
	        } else {
	            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = 
	            	new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
	            		getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in WY","Total_No._of_Reject_Request_in_WY" );
				// Unlike a missing range, a null end value is not followed by a throw here; if the
				// handler returns normally, the method returns null.
				KpiAccessException e = new KpiAccessException("KPI range value was null");
	           	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);		    
	        }
	         
		    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
	        // Either the wrapped end value or null from the branch above.
	        return ret;
		}
				
		/**
		 * Replaces the stored WI bean with the bean returned by kpiAccess; the first call passes
		 * in the initial null field. The getters call this only while the shared flag is true.
		 */
		public void refreshK_Reject_Request_Ratio_In_WI() throws OMRuntimeException {
	        String METHOD = "refreshK_Reject_Request_Ratio_In_WI() ";
	        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
			 
	        // The following is executed lazily on a getter of KPI value or 
	        // range execution syntax element.
	            try {
	            	// The stored bean is overwritten only when the call returns, so a failed
	            	// refresh leaves the earlier bean in place.
	            	K_Reject_Request_Ratio_In_WIKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_WIKpiBean);
	            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	            	// The provider's exception is passed to the handler with execution info naming
	            	// the WI ratio KPI, then wrapped so evaluation stops.
	            	com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = 
	            		new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
	            			getKPIContextDefinitionExecutionInformation(),"Wisconsin Rejected Requests","Reject_request_ratio_in_WI" );
	            	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
	                throw new StopFurtherExecutionException(e);
	            } 
	        // A refresh that returns null is treated like a failed one, so after this check the
	        // getters may dereference the bean without checking it.
	        if( K_Reject_Request_Ratio_In_WIKpiBean ==  null ) {
	            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = 
	            	new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
	            		getKPIContextDefinitionExecutionInformation(),"Wisconsin Rejected Requests","Reject_request_ratio_in_WI" );
		        KpiAccessException e = new KpiAccessException("KPI Bean was null");
			    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);		    
			    throw new StopFurtherExecutionException(e);
	        }
	           
		    // Logs the KPI's path, not the bean's contents, once the refresh has succeeded.
		    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,
		    	"Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_WI");

		    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");	            
	    }
	    
	    /**
	     * Returns the current KPI value of the WI ratio bean.
	     */
	    public XsDecimal getK_Reject_Request_Ratio_In_WI() throws OMRuntimeException {   
	        String METHOD = "getK_Reject_Request_Ratio_In_WI()";
	        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
			 
	        // Shared with the target and range getters: if any of them already refreshed, this
	        // call reuses that bean without going to kpiAccess.
	        if( K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh == true ) {
	            refreshK_Reject_Request_Ratio_In_WI();
	            K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh = false;
	        }
	           
	        XsDecimal ret = null;
	        BigDecimal value = null;
	        // Reads the KPI value itself, not a target or range bound; with a value of 0.12 the
	        // result wraps 0.12.
	        value = K_Reject_Request_Ratio_In_WIKpiBean.getKpiValue();
	        if( value != null ) {
	            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,
	                    "KPI Value received from KPI Bean="+value);
	            ret = new XsDecimal(value);
	        } else {
	            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = 
	            	new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
	            		getKPIContextDefinitionExecutionInformation(),"Wisconsin Rejected Requests","Reject_request_ratio_in_WI" );
				KpiAccessException e = new KpiAccessException("KPI value was null");
	           	// Uses the value-null handler, not the target or range one, so the report tells
	           	// which part of the bean was missing; if the handler returns, null is returned.
	           	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);		    
	        }
	         
		    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
	        // Either the wrapped KPI value or null.
	        return ret;
		}
				
			
	    /**
	     * Returns the target set on the WI ratio bean, after the shared lazy refresh.
	     */
	    public XsDecimal getK_Reject_Request_Ratio_In_WI_Target_270() throws OMRuntimeException {   
	        String METHOD = "getK_Reject_Request_Ratio_In_WI_Target_270()";
	        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
			 
	        if( K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh == true ) {
	            refreshK_Reject_Request_Ratio_In_WI();
	            K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh = false;
	        }
	           
	        XsDecimal ret = null;
	        BigDecimal value = null;
	        // Reads the target, so a bean with a value but no target still goes to the null branch
	        // below.
	        value = K_Reject_Request_Ratio_In_WIKpiBean.getTarget();
	        if( value != null ) {
	            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,
	                    "KPI Value received from KPI Bean="+value);
	            ret = new XsDecimal(value);
	        } else {
	            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = 
	            	new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
	            		getKPIContextDefinitionExecutionInformation(),"Wisconsin Rejected Requests","Reject_request_ratio_in_WI" );
				KpiAccessException e = new KpiAccessException("KPI target value was null");
	           	// The target-null handler is used here; if it returns, the method returns null
	           	// instead of throwing.
	           	MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);		    
	        }
	         
		    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
	        return ret;
		}
					
		
	    /**
	     * Returns the start value of the WI ratio's "attention" range.
	     */
	    public XsDecimal getK_Reject_Request_Ratio_In_WI_KR_Attention_1604_KS_StartValue_802() throws OMRuntimeException {   
	        String METHOD = "getK_Reject_Request_Ratio_In_WI_KR_Attention_1604_KS_StartValue_802()";
	        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
			 
	        if( K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh == true ) {
	            refreshK_Reject_Request_Ratio_In_WI();
	            K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh = false;
	        }

	        // Relies on the refresh, here or in an earlier call, having stored a non-null bean.
	        java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_WIKpiBean.
	            getKpiRangeBeans();
	        com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
	        	if (kpiRangeBeans != null) {
		            Iterator iterator = kpiRangeBeans.iterator();
		            while (iterator.hasNext()) {
		                com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = 
		                	(com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean) iterator.next();
		                // Same id as in the attention end getter, so both bounds come from the
		                // same range entry.
		                if( currentKpiRangeBean.getKpiRangeId().equals(
				            		"/HealthcarePayer/Reject_request_ratio_in_WI/attention") ) {
		                	kpiRangeBean = currentKpiRangeBean;
		                    break;
		                }
		            }
		        }
	        	
		        // Range-level info adds the range name to the KPI info, so a missing "attention"
		        // range is reported apart from the "warning" one.
		        if( kpiRangeBean ==  null ) {
		            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = 
		            	new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
		            		getKPIContextDefinitionExecutionInformation(),"Wisconsin Rejected Requests","Reject_request_ratio_in_WI" );
		            com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = 
						    new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation (
						    	kpiExecInfo,"attention","attention" );
			        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);		    
				    throw new StopFurtherExecutionException(e);
		        }
		        	
		        	
	        XsDecimal ret = null;
	        BigDecimal value = null;
	        // Takes the lower bound; for an attention range from 0.05 to 0.10 this returns 0.05.
	        value = kpiRangeBean.getStartValue();
	        if( value != null ) {
	            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,
	                    "KPI Value received from KPI Bean="+value);
	            ret = new XsDecimal(value);
	           
	        } else {
	            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = 
	            	new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
	            		getKPIContextDefinitionExecutionInformation(),"Wisconsin Rejected Requests","Reject_request_ratio_in_WI" );
				KpiAccessException e = new KpiAccessException("KPI range value was null");
	           	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);		    
	        }
	         
		    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
	        return ret;
		}
					
	 /**
	  * Returns the end value of the WI ratio's "attention" range; it matches the start getter
	  * above except that it reads getEndValue.
	  */
	 public XsDecimal getK_Reject_Request_Ratio_In_WI_KR_Attention_1604_ES_EndValue_802() throws OMRuntimeException {   
	        String METHOD = "getK_Reject_Request_Ratio_In_WI_KR_Attention_1604_ES_EndValue_802()";
	        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
			 
	        if( K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh == true ) {
	            refreshK_Reject_Request_Ratio_In_WI();
	            K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh = false;
	        }

	        java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_WIKpiBean.
	            getKpiRangeBeans();
	        com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
	        	if (kpiRangeBeans != null) {
		            Iterator iterator = kpiRangeBeans.iterator();
		            while (iterator.hasNext()) {
		                com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = 
		                	(com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean) iterator.next();
		                // Exact match on the full path; a range with the same name under another
		                // KPI path does not match.
		                if( currentKpiRangeBean.getKpiRangeId().equals(
				            		"/HealthcarePayer/Reject_request_ratio_in_WI/attention") ) {
		                	kpiRangeBean = currentKpiRangeBean;
		                    break;
		                }
		            }
		        }
	        	
		        // A missing range always throws here, while a missing end value below only goes to
		        // the handler.
		        if( kpiRangeBean ==  null ) {
		            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = 
		            	new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
		            		getKPIContextDefinitionExecutionInformation(),"Wisconsin Rejected Requests","Reject_request_ratio_in_WI" );
			        com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = 
						new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation( kpiExecInfo,"attention","attention" );
			        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);		    
				    throw new StopFurtherExecutionException(e);
		        }
		        	
		        	
	        XsDecimal ret = null;
	        BigDecimal value = null;
	        // For an attention range from 0.05 to 0.10 this returns 0.10.
	        value = kpiRangeBean.getEndValue();
	        if( value != null ) {
	            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,
	                    "KPI Value received from KPI Bean="+value);
	            ret = new XsDecimal(value);
	           
	        } else {
	            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = 
            		new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
            			getKPIContextDefinitionExecutionInformation(),"Wisconsin Rejected Requests","Reject_request_ratio_in_WI" );
				KpiAccessException e = new KpiAccessException("KPI range value was null");
	           	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);		    
	        }
	         
		    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
	        return ret;
		}	
		
			
	    /**
	     * Returns the start value of the WI ratio's "warning" range, using the same shared bean as
	     * the attention getters.
	     */
	    public XsDecimal getK_Reject_Request_Ratio_In_WI_KR_Warning_1606_KS_StartValue_803() throws OMRuntimeException {   
	        String METHOD = "getK_Reject_Request_Ratio_In_WI_KR_Warning_1606_KS_StartValue_803()";
	        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
			 
	        if( K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh == true ) {
	            refreshK_Reject_Request_Ratio_In_WI();
	            K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh = false;
	        }

	        java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_WIKpiBean.
	            getKpiRangeBeans();
	        com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
	        	if (kpiRangeBeans != null) {
		            Iterator iterator = kpiRangeBeans.iterator();
		            while (iterator.hasNext()) {
		                com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = 
		                	(com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean) iterator.next();
		                // Looks for the "warning" id; a list that holds only the "attention" range
		                // ends with kpiRangeBean still null.
		                if( currentKpiRangeBean.getKpiRangeId().equals(
				            		"/HealthcarePayer/Reject_request_ratio_in_WI/warning") ) {
		                	kpiRangeBean = currentKpiRangeBean;
		                    break;
		                }
		            }
		        }
	        	
		        // The range info below names "warning", so the report points to the range this
		        // getter asked for.
		        if( kpiRangeBean ==  null ) {
		            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = 
		            	new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
		            		getKPIContextDefinitionExecutionInformation(),"Wisconsin Rejected Requests","Reject_request_ratio_in_WI" );
		            com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = 
						    new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation (
						    	kpiExecInfo,"warning","warning" );
			        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);		    
				    throw new StopFurtherExecutionException(e);
		        }
		        	
		        	
	        XsDecimal ret = null;
	        BigDecimal value = null;
	        // The lower bound of the warning range; a null here goes to the range-value handler
	        // and, if the handler returns, yields null.
	        value = kpiRangeBean.getStartValue();
	        if( value != null ) {
	            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,
	                    "KPI Value received from KPI Bean="+value);
	            ret = new XsDecimal(value);
	           
	        } else {
	            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = 
            		new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
            			getKPIContextDefinitionExecutionInformation(),"Wisconsin Rejected Requests","Reject_request_ratio_in_WI" );
				KpiAccessException e = new KpiAccessException("KPI range value was null");
	           	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);		    
	        }
	         
		    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
	        // Either the wrapped warning start value or null.
	        return ret;
		}	
					
	}
