/*
 * Supplies decimal KPI values, targets and range bounds for the Kentucky and Louisiana inactive
 * patient ratio KPIs to expression code, wrapping each BigDecimal in an XsDecimal. Each KPI has a
 * cached KpiBean and a needs-refresh flag; the first getter call for a KPI refreshes the bean
 * through kpiAccess and clears the flag, so later calls on the same instance reuse the cached
 * bean. Range getters scan the bean's range list for one fixed range id and read its start or end
 * value. A missing bean or missing range goes to MCExceptionHandler and then stops execution with
 * StopFurtherExecutionException, while a null value goes to the handler and the getter returns
 * null if the handler returns.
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

/**
 * Holds per-instance KPI bean caches, so refresh state is tied to one context object and is not
 * shared between instances.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context
{
	/**
	 * Runtime class name, used as the source class only in FINER messages; entry and exit messages
	 * use LOGGER_NAME instead.
	 */
	private final String CLASSNAME =this.getClass().getName();
	/**
	 * Source class string passed to logp for entry, exit and handler logging; note the trailing
	 * colon, which makes it differ from the logger name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Static logger shared by all instances, bound to the runtimeMessages resource bundle so that
	 * handler messages can be localized.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * KPI service used by the refresh methods; this class only sets it to null, so it has to be
	 * assigned before the first getter triggers a refresh.
	 */
	protected KpiAccess kpiAccess = null;

	
	/**
	 * Cached Kentucky KPI bean; it stays null until the Kentucky refresh runs, and the getters
	 * dereference it right after that refresh.
	 */
	private KpiBean  K_Inactive_Patient_Ratio_In_KYKpiBean = null;
	/**
	 * Starts true so the first Kentucky getter call loads the bean; it is set to false only after
	 * the refresh returns normally.
	 */
	private Boolean  K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh = true;
	
	/**
	 * Cached Louisiana KPI bean; it is replaced by whatever refreshK_Inactive_Patient_Ratio_In_LA
	 * gets back, and that method rejects null.
	 */
	private KpiBean  K_Inactive_Patient_Ratio_In_LAKpiBean = null;
	/**
	 * Starts true so the first Louisiana getter loads the bean; all Louisiana getters share this
	 * one flag, so the bean is refreshed once per instance, not once per getter.
	 */
	private Boolean  K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh = true;
	
			
	/**
	 * Returns the end value of the Kentucky "attention" range, loading the Kentucky bean first if
	 * it has not been loaded yet.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_KY_KR_Attention_160_ES_EndValue_80()
	throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_KY_KR_Attention_160_ES_EndValue_80()"; 
        	if (logger.isLoggable(WsLevel.FINEST))
        		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        	
        	//Refresh KPI Range beans if the refresh flag has been set
        	if (K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh){
        		// If the refresh throws, the next line is skipped and the flag stays true, so a
        		// later call tries the refresh again.
        		refreshK_Inactive_Patient_Ratio_In_KY();
        		K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh = false;
        	}
        	XsDecimal ret = null; 
            BigDecimal value = null;
            // The range list comes from the bean just refreshed or cached; a null list is treated
            // the same as a list with no matching range.
            List <KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_KYKpiBean.getKpiRangeBeans();
            KpiRangeBean kpiRangeBean = null;
            // Linear scan with an early break: if two ranges share the id, the first one in list
            // order is used.
            if (kpiRangeBeans != null) {
    	        Iterator <KpiRangeBean> kpiRangeBeanIterator = kpiRangeBeans.iterator();
    	        
    	        
    	        while (kpiRangeBeanIterator.hasNext()) {
    	        	KpiRangeBean currentKpiRangeBean = kpiRangeBeanIterator.next();

    	        	   // Exact, case-sensitive match on the full range id path; for example
    	        	   // ".../attention" matches, but ".../Attention" falls through to the
    	        	   // missing-range branch.
    	        	   if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_KY/attention")) {
    	        		   kpiRangeBean = currentKpiRangeBean;
                       break;   
    	        	   }
    	        	   
    	         }//while
               } //kpiRangeBeans
                
            // Reached when the list is null, empty or has no range with the wanted id.
            if (kpiRangeBean == null) {
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(), "Kentucky Inactive Patients",  "Inactive_Patient_ratio_in_KY"  );
             	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation ( kpiExecInfo, "attention" , "attention" );
             	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
             	// The handler gets range-level execution info (KPI plus range id and name) so its
             	// report names the exact range that could not be found.
             	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
             	// Thrown even if the handler returns, so the caller never continues without the
             	// range.
             	throw new StopFurtherExecutionException(e);
            }
            else {      
        	    // Only the end bound is read here; the start bound of the same range is not
        	    // checked.
        	    value = kpiRangeBean.getEndValue(); 
        	    
        	    if ( value != null)
        		    {
            		    if (logger.isLoggable(WsLevel.FINER))
            		    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            		                    		                              
            		    	// Wraps the BigDecimal as it is, with no rounding or scale change.
            		    	ret =new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        		    } 
        	    else
        		    {
        		    	KPIExecutionInformation execInfo = new KPIExecutionInformation ( getKPIContextDefinitionExecutionInformation(),  "Kentucky Inactive Patients",  "Inactive_Patient_ratio_in_KY"  );
        		    	KpiAccessException e = new KpiAccessException("KPI range value was null");
        		    	// Unlike the missing-range case, nothing is thrown after the handler, so
        		    	// if it returns, ret stays null and null is returned.
        		    	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo , null, getCurrentEvent(), logger, LOGGER_NAME);
        		    	
        		    } //end if value
            }//end if kpiRange bean value
        	
    	
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    	// Returns null only on the null-value path; a missing range never reaches this point.
    	return ret;
	}
		
	
/**
 * Reloads the Louisiana bean through kpiAccess and replaces the cached field with the result. The
 * current bean, null before the first refresh, is passed in. Callers clear the needs-refresh flag
 * only after this returns normally.
 */
public void refreshK_Inactive_Patient_Ratio_In_LA()
	  throws OMRuntimeException {
    final String METHOD = "refreshK_Inactive_Patient_Ratio_In_LA() "; 
    	if (logger.isLoggable(WsLevel.FINEST))
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		//Refresh the KPI Context Bean, including its beans		
		try{
			// The catch below handles the SPI KpiAccessException, a different type from the
			// imported KpiAccessException created elsewhere in this class.
			K_Inactive_Patient_Ratio_In_LAKpiBean = kpiAccess.refreshKpiValueTargetRanges( K_Inactive_Patient_Ratio_In_LAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			// Execution info at KPI level (display name, then id), since no range is involved in a
			// refresh.
			KPIExecutionInformation execInfo = new KPIExecutionInformation ( getKPIContextDefinitionExecutionInformation(),  "Louisiana Inactive Patients",  "Inactive_Patient_ratio_in_LA"  );
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result is treated as an access failure as well, so after this method returns
		// normally the cached bean is non-null.
		if ( K_Inactive_Patient_Ratio_In_LAKpiBean == null )
        	 {
    			KPIExecutionInformation execInfo = new KPIExecutionInformation ( getKPIContextDefinitionExecutionInformation(),  "Louisiana Inactive Patients",  "Inactive_Patient_ratio_in_LA"  );
    			KpiAccessException e = new KpiAccessException("KPI Bean was null");
    			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger , LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
        	}
        else
        	{   
        		// Success is logged at FINER only; the bean stays in the field for every Louisiana
        		// getter.
        		if (logger.isLoggable(WsLevel.FINER))
        			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_LA");	           
        	}//end K_Inactive_Patient_Ratio_In_LAKpiBean is not null
		
		
	if (logger.isLoggable(WsLevel.FINEST))
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
				
}
	
		
	/**
	 * Returns the current Louisiana KPI value, refreshing the bean first only if no Louisiana
	 * getter has refreshed it yet on this instance.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_LA()
	throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_LA()"; 
        	if (logger.isLoggable(WsLevel.FINEST))
        		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        	
        	//Refresh KPI Context bean if the refresh flag has been set
        	if (K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh){
        		// The flag is shared with the target and range getters, so whichever Louisiana
        		// getter runs first does the only refresh.
        		refreshK_Inactive_Patient_Ratio_In_LA();
        		K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh = false;
        	}
        	XsDecimal ret = null; 
            BigDecimal value = null;
            // Reads the value from the cached bean; it is not fetched again on later calls, so
            // repeated calls return the same snapshot.
            value = K_Inactive_Patient_Ratio_In_LAKpiBean.getKpiValue(); 
            if ( value != null)
        	{
            	if (logger.isLoggable(WsLevel.FINER))
            		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            	ret =new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        	}
            else
        	{
            	KPIExecutionInformation execInfo = new KPIExecutionInformation ( getKPIContextDefinitionExecutionInformation(),  "Louisiana Inactive Patients",  "Inactive_Patient_ratio_in_LA"  );
            	KpiAccessException e = new KpiAccessException("KPI value was null");
            	// If the handler returns, execution continues and the method returns null instead
            	// of throwing.
            	MCExceptionHandler.handleKpiValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME );
        	}
        	
    	
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    	// Either a wrapped KPI value or null after a handled null value.
    	return ret;
	}


	/**
	 * Returns the Louisiana KPI target from the same cached bean that the value getter uses.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_LA_Target_27()
	throws OMRuntimeException {
         final String METHOD = "getK_Inactive_Patient_Ratio_In_LA_Target_27()"; 
         if (logger.isLoggable(WsLevel.FINEST))
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
             
         //Refresh KPI Context bean if the refresh flag has been set
         if (K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh){
				refreshK_Inactive_Patient_Ratio_In_LA();
				K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh = false;
         }
         XsDecimal ret = null; 
         BigDecimal value = null;
         // The target is read from the KPI bean itself, not from its range list, so no range
         // lookup can fail here.
         value = K_Inactive_Patient_Ratio_In_LAKpiBean.getTarget(); 
         if ( value != null)
             {
                if (logger.isLoggable(WsLevel.FINER))
                 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
                 ret =new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
             }
             else
             {
                 KPIExecutionInformation execInfo = new KPIExecutionInformation ( getKPIContextDefinitionExecutionInformation(),  "Louisiana Inactive Patients",  "Inactive_Patient_ratio_in_LA"  );
                 KpiAccessException e = new KpiAccessException("KPI target value was null");
                 // The target-specific handler is used; as with the value getter, a returning
                 // handler leads to a null result.
                 MCExceptionHandler.handleKpiTargetValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME );
             }
             
         
         
         if (logger.isLoggable(WsLevel.FINEST))
           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
         return ret;
	}
		
	
	
	/**
	 * Returns the start value of the Louisiana "acceptable" range.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_LA_KR_Acceptable_162_KS_StartValue_81()
	throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_LA_KR_Acceptable_162_KS_StartValue_81()"; 
        	if (logger.isLoggable(WsLevel.FINEST))
        		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        	
        	//Refresh KPI Range beans if the refresh flag has been set
        	if (K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh){
        		refreshK_Inactive_Patient_Ratio_In_LA();
        		K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh = false;
        	}
        	XsDecimal ret = null; 
            BigDecimal value = null;
            // Each range getter scans the list again; nothing from a previous lookup is cached.
            List <KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_LAKpiBean.getKpiRangeBeans();
            KpiRangeBean kpiRangeBean = null;
            if (kpiRangeBeans != null) {
    	        Iterator <KpiRangeBean> kpiRangeBeanIterator = kpiRangeBeans.iterator();
    	        
    	        
    	        while (kpiRangeBeanIterator.hasNext()) {
    	        	KpiRangeBean currentKpiRangeBean = kpiRangeBeanIterator.next();

    	        	   // Same range id as the acceptable end-value getter, so both read bounds of
    	        	   // the same range bean.
    	        	   if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_LA/acceptable")) {
    	        		   kpiRangeBean = currentKpiRangeBean;
                       break;   
    	        	   }
    	        	   
    	         }//while
               } //kpiRangeBeans
                
            if (kpiRangeBean == null) {
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(), "Louisiana Inactive Patients",  "Inactive_Patient_ratio_in_LA"  );
             	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation ( kpiExecInfo, "acceptable" , "acceptable" );
             	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
             	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
             	throw new StopFurtherExecutionException(e);
            }
            else {      
        	    // Only the start bound is read; a null start triggers the handler even if the end
        	    // bound is set.
        	    value = kpiRangeBean.getStartValue(); 
        	    
        	    if ( value != null)
        		    {
            		    if (logger.isLoggable(WsLevel.FINER))
            		    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            		                    		                              
            		    	ret =new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        		    } 
        	    else
        		    {
        		    	KPIExecutionInformation execInfo = new KPIExecutionInformation ( getKPIContextDefinitionExecutionInformation(),  "Louisiana Inactive Patients",  "Inactive_Patient_ratio_in_LA"  );
        		    	KpiAccessException e = new KpiAccessException("KPI range value was null");
        		    	// The null-range-value handler gets KPI-level info, not range-level info,
        		    	// so its report does not carry the range id.
        		    	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo , null, getCurrentEvent(), logger, LOGGER_NAME);
        		    	
        		    } //end if value
            }//end if kpiRange bean value
        	
    	
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    	return ret;
	}


	/**
	 * Returns the end value of the Louisiana "acceptable" range; the bean lookup and failure
	 * handling match the start-value getter.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_LA_KR_Acceptable_162_ES_EndValue_81()
	throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_LA_KR_Acceptable_162_ES_EndValue_81()"; 
        	if (logger.isLoggable(WsLevel.FINEST))
        		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        	
        	//Refresh KPI Range beans if the refresh flag has been set
        	if (K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh){
        		refreshK_Inactive_Patient_Ratio_In_LA();
        		K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh = false;
        	}
        	XsDecimal ret = null; 
            BigDecimal value = null;
            // A null list leaves kpiRangeBean null, which leads to the missing-range branch and a
            // StopFurtherExecutionException.
            List <KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_LAKpiBean.getKpiRangeBeans();
            KpiRangeBean kpiRangeBean = null;
            if (kpiRangeBeans != null) {
    	        Iterator <KpiRangeBean> kpiRangeBeanIterator = kpiRangeBeans.iterator();
    	        
    	        
    	        while (kpiRangeBeanIterator.hasNext()) {
    	        	KpiRangeBean currentKpiRangeBean = kpiRangeBeanIterator.next();

    	        	   // The id must match exactly; a range with a different id here would make
    	        	   // this getter fail even if the start-value getter's range exists.
    	        	   if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_LA/acceptable")) {
    	        		   kpiRangeBean = currentKpiRangeBean;
                       break;   
    	        	   }
    	        	   
    	         }//while
               } //kpiRangeBeans
                
            if (kpiRangeBean == null) {
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(), "Louisiana Inactive Patients",  "Inactive_Patient_ratio_in_LA"  );
             	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation ( kpiExecInfo, "acceptable" , "acceptable" );
             	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
             	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
             	throw new StopFurtherExecutionException(e);
            }
            else {      
        	    // For example, if the range has start 0.05 and end 0.10, this returns 0.10 wrapped
        	    // as an XsDecimal.
        	    value = kpiRangeBean.getEndValue(); 
        	    
        	    if ( value != null)
        		    {
            		    if (logger.isLoggable(WsLevel.FINER))
            		    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            		                    		                              
            		    	ret =new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        		    } 
        	    else
        		    {
        		    	KPIExecutionInformation execInfo = new KPIExecutionInformation ( getKPIContextDefinitionExecutionInformation(),  "Louisiana Inactive Patients",  "Inactive_Patient_ratio_in_LA"  );
        		    	KpiAccessException e = new KpiAccessException("KPI range value was null");
        		    	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo , null, getCurrentEvent(), logger, LOGGER_NAME);
        		    	
        		    } //end if value
            }//end if kpiRange bean value
        	
    	
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    	return ret;
	}


	/**
	 * Returns the start value of the Louisiana "warning" range, which is looked up by its own
	 * range id in the same bean.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_LA_KR_Warning_164_KS_StartValue_82()
	throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_LA_KR_Warning_164_KS_StartValue_82()"; 
        	if (logger.isLoggable(WsLevel.FINEST))
        		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        	
        	//Refresh KPI Range beans if the refresh flag has been set
        	if (K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh){
        		refreshK_Inactive_Patient_Ratio_In_LA();
        		K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh = false;
        	}
        	XsDecimal ret = null; 
            BigDecimal value = null;
            List <KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_LAKpiBean.getKpiRangeBeans();
            KpiRangeBean kpiRangeBean = null;
            if (kpiRangeBeans != null) {
    	        Iterator <KpiRangeBean> kpiRangeBeanIterator = kpiRangeBeans.iterator();
    	        
    	        
    	        while (kpiRangeBeanIterator.hasNext()) {
    	        	KpiRangeBean currentKpiRangeBean = kpiRangeBeanIterator.next();

    	        	   // The "warning" id is checked separately from "acceptable"; either range
    	        	   // can be missing on its own, and only the getters for the missing one fail.
    	        	   if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_LA/warning")) {
    	        		   kpiRangeBean = currentKpiRangeBean;
                       break;   
    	        	   }
    	        	   
    	         }//while
               } //kpiRangeBeans
                
            if (kpiRangeBean == null) {
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(), "Louisiana Inactive Patients",  "Inactive_Patient_ratio_in_LA"  );
             	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation ( kpiExecInfo, "warning" , "warning" );
             	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
             	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
             	throw new StopFurtherExecutionException(e);
            }
            else {      
        	    // Reads the start bound of the warning range; the bean keeps the value from the
        	    // first refresh on this instance.
        	    value = kpiRangeBean.getStartValue(); 
        	    
        	    if ( value != null)
        		    {
            		    if (logger.isLoggable(WsLevel.FINER))
            		    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            		                    		                              
            		    	ret =new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        		    } 
        	    else
        		    {
        		    	KPIExecutionInformation execInfo = new KPIExecutionInformation ( getKPIContextDefinitionExecutionInformation(),  "Louisiana Inactive Patients",  "Inactive_Patient_ratio_in_LA"  );
        		    	KpiAccessException e = new KpiAccessException("KPI range value was null");
        		    	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo , null, getCurrentEvent(), logger, LOGGER_NAME);
        		    	
        		    } //end if value
            }//end if kpiRange bean value
        	
    	
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    	// Wrapped start value, or null if the value was null and the handler returned.
    	return ret;
	}

	
}
