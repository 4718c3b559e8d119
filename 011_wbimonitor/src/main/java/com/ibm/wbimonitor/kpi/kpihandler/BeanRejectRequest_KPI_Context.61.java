/*
 * Serves the values of two reject-request-ratio KPIs to callers, reading them from KPI beans that
 * are fetched lazily and cached. Each KPI has a cached bean field and a Boolean flag that starts
 * true. The first getter to see the flag set calls the matching refresh method, then clears the
 * flag, so later getters reuse the same bean. The CT getters search the bean's range list for a
 * fixed range id and return that range's start or end value; the DE getters return the bean's KPI
 * value or target. A missing bean or range is reported through MCExceptionHandler and aborts with
 * StopFurtherExecutionException, while a null value is reported and the getter returns null if the
 * handler returns.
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
     * CLASSNAME is the runtime class name, so a subclass instance logs its own name in the FINER
     * value messages, while entry and exit traces use the fixed LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();

    private String LOGGER_NAME="com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

    /**
     * One logger is shared by all instances and bound to a message resource bundle; every log call
     * is guarded by isLoggable, so message strings are only built when that level is enabled.
     */
    private static Logger logger=Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Starts null and is dereferenced by refreshK_Reject_Request_Ratio_In_DE, so it must be
     * assigned before the first DE getter runs.
     */
    protected KpiAccess kpiAccess=null;

    /**
     * Cached bean for the CT KPI; all four range getters read its range list after the refresh
     * step, so once the flag is cleared they all use the same instance.
     */
    private KpiBean K_Reject_Request_Ratio_In_CTKpiBean=null;

   /**
    * Boxed Boolean, auto-unboxed in each if test; it is private and is only ever set to false
    * here, so after the first successful refresh this object never refreshes the CT bean again.
    */
   private Boolean K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh=true;    

    /**
     * Cached bean for the DE KPI; it is null until the first refresh, and that null is what gets
     * passed to refreshKpiValueTargetRanges on the first call.
     */
    private KpiBean K_Reject_Request_Ratio_In_DEKpiBean=null;

   /**
    * Same lazy-refresh rule as the CT flag, shared by the DE value and target getters: whichever
    * of them runs first triggers the single refresh.
    */
   private Boolean K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh=true;    

/**
    * The KPI 'K_Reject_Request_Ratio_In_CT' range value for range 'warning' start value can be fetched through this.
    * @return XsDecimal
    */ 
         
   public XsDecimal getK_Reject_Request_Ratio_In_CT_KR_Warning_1438_KS_StartValue_719() throws OMRuntimeException {
   
     String METHOD = "getK_Reject_Request_Ratio_In_CT_KR_Warning_1438_KS_StartValue_719()";
   
     if(logger.isLoggable(WsLevel.FINEST)) { 
       
		 logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
     }   
     
     // The flag is cleared only after the refresh returns, so if the refresh throws, the flag
     // stays true and the next call retries. Example: calling this getter and then the warning
     // end-value getter refreshes once, and both scan the same bean.
     if (K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh){
     
		 refreshK_Reject_Request_Ratio_In_CT();              
		 K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh=false;              
     
     }
     
     // A null list is handled the same way as a list without the wanted range: kpiRangeBean stays
     // null and the failure branch below runs.
     List<KpiRangeBean> kpiRangeBeans=K_Reject_Request_Ratio_In_CTKpiBean.getKpiRangeBeans()   ;
     
     KpiRangeBean kpiRangeBean=null;     
     
     if(kpiRangeBeans!=null){
  
       // Linear scan that compares range ids with equals; the first match wins and break stops the
       // loop, so a later element with the same id is ignored.
       for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
       
         if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_CT/warning")){
         
	    	kpiRangeBean = currentKpiRangeBean;
	    	break;
     	 }
       }
     }
  
 	 if(kpiRangeBean==null){
        
        // Builds context for the error report: the KPI's two name strings are wrapped first, then
        // KPIRangeExecutionInformation adds the range name.
        KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Rejected Requests","Reject_request_ratio_in_CT");

        KPIRangeExecutionInformation execInfo= new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");

	 	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");  
        
        // The handler records the failure, and the throw that follows stops this evaluation
        // whatever the handler does, so the method never returns without a resolved range.
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);

	    throw new StopFurtherExecutionException(e);
	 }     

     XsDecimal ret = null;
     BigDecimal value = null;

     // Reads the start of the warning range; the end-value getter below is identical except that
     // it reads getEndValue.
     value=kpiRangeBean.getStartValue();
     
     if(value!=null){
     
       if (logger.isLoggable(WsLevel.FINER)){

          logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                  
       }
        
       // Wraps the BigDecimal unchanged: for a start value of 0.05 the method returns an XsDecimal
       // of 0.05.
       ret=new XsDecimal(value);
     
     }else{
            
        // A null bound is reported but not thrown here. Unlike the missing-range case there is no
        // StopFurtherExecutionException, so ret stays null and is returned unless the handler
        // itself throws.
        KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Rejected Requests","Reject_request_ratio_in_CT");
        
        KpiAccessException e=new KpiAccessException("KPI range value was null");
        
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
     }
     
     if(logger.isLoggable(WsLevel.FINEST)) { 
     
		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
     }
        
     return ret;

   
  }      
  

/**
    * The KPI 'K_Reject_Request_Ratio_In_CT' range value for range 'warning' end value can be fetched through this.
    * @return XsDecimal
    */ 
         
   public XsDecimal getK_Reject_Request_Ratio_In_CT_KR_Warning_1438_ES_EndValue_719() throws OMRuntimeException {
   
     // Same flow as the warning start-value getter, but returns getEndValue of the range whose id
     // ends in /warning.
     String METHOD = "getK_Reject_Request_Ratio_In_CT_KR_Warning_1438_ES_EndValue_719()";
   
     if(logger.isLoggable(WsLevel.FINEST)) { 
       
		 logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
     }   
     
     if (K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh){
     
		 refreshK_Reject_Request_Ratio_In_CT();              
		 K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh=false;              
     
     }
     
     List<KpiRangeBean> kpiRangeBeans=K_Reject_Request_Ratio_In_CTKpiBean.getKpiRangeBeans()   ;
     
     KpiRangeBean kpiRangeBean=null;     
     
     if(kpiRangeBeans!=null){
  
       for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
       
         if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_CT/warning")){
         
	    	kpiRangeBean = currentKpiRangeBean;
	    	break;
     	 }
       }
     }
  
 	 if(kpiRangeBean==null){
        
        KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Rejected Requests","Reject_request_ratio_in_CT");

        KPIRangeExecutionInformation execInfo= new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");

	 	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");  
        
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);

	    throw new StopFurtherExecutionException(e);
	 }     

     XsDecimal ret = null;
     BigDecimal value = null;

     // Both bounds of the warning range come from the same cached bean, so they always reflect the
     // same refresh.
     value=kpiRangeBean.getEndValue();
     
     if(value!=null){
     
       if (logger.isLoggable(WsLevel.FINER)){

          logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                  
       }
        
       ret=new XsDecimal(value);
     
     }else{
            
        KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Rejected Requests","Reject_request_ratio_in_CT");
        
        KpiAccessException e=new KpiAccessException("KPI range value was null");
        
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
     }
     
     if(logger.isLoggable(WsLevel.FINEST)) { 
     
		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
     }
        
     return ret;

   
  }      
  

/**
    * The KPI 'K_Reject_Request_Ratio_In_CT' range value for range 'acceptable' start value can be fetched through this.
    * @return XsDecimal
    */ 
         
   public XsDecimal getK_Reject_Request_Ratio_In_CT_KR_Acceptable_1440_KS_StartValue_720() throws OMRuntimeException {
   
     // Same flow as the warning getters, but searches for the range id ending in /acceptable and
     // names "acceptable" as the range in failure reports.
     String METHOD = "getK_Reject_Request_Ratio_In_CT_KR_Acceptable_1440_KS_StartValue_720()";
   
     if(logger.isLoggable(WsLevel.FINEST)) { 
       
		 logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
     }   
     
     if (K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh){
     
		 refreshK_Reject_Request_Ratio_In_CT();              
		 K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh=false;              
     
     }
     
     List<KpiRangeBean> kpiRangeBeans=K_Reject_Request_Ratio_In_CTKpiBean.getKpiRangeBeans()   ;
     
     KpiRangeBean kpiRangeBean=null;     
     
     if(kpiRangeBeans!=null){
  
       for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
       
         if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_CT/acceptable")){
         
	    	kpiRangeBean = currentKpiRangeBean;
	    	break;
     	 }
       }
     }
  
 	 if(kpiRangeBean==null){
        
        KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Rejected Requests","Reject_request_ratio_in_CT");

        KPIRangeExecutionInformation execInfo= new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");

	 	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");  
        
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);

	    throw new StopFurtherExecutionException(e);
	 }     

     XsDecimal ret = null;
     BigDecimal value = null;

     // Start of the acceptable range; a null here goes to handleKpiRangeValueNullThrowable, as in
     // the warning getters.
     value=kpiRangeBean.getStartValue();
     
     if(value!=null){
     
       if (logger.isLoggable(WsLevel.FINER)){

          logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                  
       }
        
       ret=new XsDecimal(value);
     
     }else{
            
        KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Rejected Requests","Reject_request_ratio_in_CT");
        
        KpiAccessException e=new KpiAccessException("KPI range value was null");
        
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
     }
     
     if(logger.isLoggable(WsLevel.FINEST)) { 
     
		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
     }
        
     return ret;

   
  }      
  

/**
    * The KPI 'K_Reject_Request_Ratio_In_CT' range value for range 'acceptable' end value can be fetched through this.
    * @return XsDecimal
    */ 
         
   public XsDecimal getK_Reject_Request_Ratio_In_CT_KR_Acceptable_1440_ES_EndValue_720() throws OMRuntimeException {
   
     // End of the acceptable range; it shares the CT bean and refresh flag with the other three
     // range getters.
     String METHOD = "getK_Reject_Request_Ratio_In_CT_KR_Acceptable_1440_ES_EndValue_720()";
   
     if(logger.isLoggable(WsLevel.FINEST)) { 
       
		 logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
     }   
     
     if (K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh){
     
		 refreshK_Reject_Request_Ratio_In_CT();              
		 K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh=false;              
     
     }
     
     List<KpiRangeBean> kpiRangeBeans=K_Reject_Request_Ratio_In_CTKpiBean.getKpiRangeBeans()   ;
     
     KpiRangeBean kpiRangeBean=null;     
     
     if(kpiRangeBeans!=null){
  
       for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
       
         if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_CT/acceptable")){
         
	    	kpiRangeBean = currentKpiRangeBean;
	    	break;
     	 }
       }
     }
  
 	 if(kpiRangeBean==null){
        
        KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Rejected Requests","Reject_request_ratio_in_CT");

        KPIRangeExecutionInformation execInfo= new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");

	 	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");  
        
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);

	    throw new StopFurtherExecutionException(e);
	 }     

     XsDecimal ret = null;
     BigDecimal value = null;

     value=kpiRangeBean.getEndValue();
     
     if(value!=null){
     
       if (logger.isLoggable(WsLevel.FINER)){

          logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                  
       }
        
       ret=new XsDecimal(value);
     
     }else{
            
        KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Rejected Requests","Reject_request_ratio_in_CT");
        
        KpiAccessException e=new KpiAccessException("KPI range value was null");
        
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
     }
     
     if(logger.isLoggable(WsLevel.FINEST)) { 
     
		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
     }
        
     return ret;

   
  }      
  
 /**
     * Refresh KPI Bean associated with KPI 'K_Reject_Request_Ratio_In_DE'
     */
                                
     public void refreshK_Reject_Request_Ratio_In_DE() throws OMRuntimeException{
   
 	 	// Replaces the cached DE bean with the one returned by kpiAccess, passing the current bean
 	 	// in. It does not check the flag itself, so a direct call always refreshes whatever
 	 	// K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh holds.
 	 	String METHOD = "refreshK_Reject_Request_Ratio_In_DE() " ;
   
     	if(logger.isLoggable(WsLevel.FINEST)) { 
       
		 logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
     	}
             
         try{
         
			// On the first call the argument is the initial null bean; the result overwrites the
			// field even when it is null, and the check below catches that case.
			K_Reject_Request_Ratio_In_DEKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_DEKpiBean);
         
         }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
         
		    // The caught exception is the spi KpiAccessException, a different type from the
		    // imported server-side KpiAccessException used in the null checks. It is passed to the
		    // handler and then wrapped in StopFurtherExecutionException.
		    KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Delaware Rejected Requests","Reject_request_ratio_in_DE");
            
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
	
    		throw new StopFurtherExecutionException(e);
         }
         
     	 // A null bean from kpiAccess counts as a refresh failure, so whenever this method returns
     	 // normally the field is non-null.
     	 if(K_Reject_Request_Ratio_In_DEKpiBean==null){
     		
     	    KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Delaware Rejected Requests","Reject_request_ratio_in_DE");

     		KpiAccessException e = new KpiAccessException("KPI Bean was null");
             
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
	
    		throw new StopFurtherExecutionException(e);
     	 
     	 }else if(logger.isLoggable(WsLevel.FINER)) { 
	
			 // Success is logged only at FINER, and only for a non-null bean, because this is the
			 // else branch of the null check.
			 logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_DE");
     	 }
         
     	 if(logger.isLoggable(WsLevel.FINEST)) { 
	   
		 logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
     	 }

         
     }



/**
    * The KPI 'K_Reject_Request_Ratio_In_DE' value can be fetched through this.
    * @return XsDecimal
    */ 
         
	 public XsDecimal getK_Reject_Request_Ratio_In_DE() throws OMRuntimeException{
   
     	String METHOD = "getK_Reject_Request_Ratio_In_DE()";
   
     	if(logger.isLoggable(WsLevel.FINEST)) { 
       
		 logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
     	}   
        
     	// The flag is cleared only after the refresh completes, so a failed refresh leaves it true
     	// and the next DE getter tries again.
     	if (K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh){
     
		 refreshK_Reject_Request_Ratio_In_DE();              
		 K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh=false;              
     
     	}

         XsDecimal ret = null;
         BigDecimal value = null;
     
         // The field is assigned only by the refresh, which never leaves it null on a normal
         // return, so this dereference always reaches a fetched bean.
         value = K_Reject_Request_Ratio_In_DEKpiBean.getKpiValue();
          
		 if(value!=null){
     
			if (logger.isLoggable(WsLevel.FINER)){

				logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                  
			}
         
        	ret=new XsDecimal(value);
     
		 }else{
            
        	 // A null KPI value is reported through handleKpiValueNullThrowable; if that returns,
        	 // the method returns null rather than aborting.
        	 KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Delaware Rejected Requests","Reject_request_ratio_in_DE");
        
        	 KpiAccessException e = new KpiAccessException("KPI value was null");
        
        	 MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
         }
     
         if(logger.isLoggable(WsLevel.FINEST)) { 
     
		    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
         }
        
         return ret;
      
	 }      



/**
    * The KPI 'K_Reject_Request_Ratio_In_DE' target value can be fetched through this.
    * @return XsDecimal
    */ 
         
	 public XsDecimal getK_Reject_Request_Ratio_In_DE_Target_243() throws OMRuntimeException {
   
    	 String METHOD = "getK_Reject_Request_Ratio_In_DE_Target_243()";
   
     	 if(logger.isLoggable(WsLevel.FINEST)) { 
       
		  logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
     	 }   
        
     	 // Shares the DE flag with getK_Reject_Request_Ratio_In_DE, so if the value getter ran
     	 // first, this call reuses its bean and the target comes from the same refresh.
     	 if (K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh){
     
		  refreshK_Reject_Request_Ratio_In_DE();              
		  K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh=false;              
     
     	 }

        XsDecimal ret = null;
        BigDecimal value = null;
     
        // The target is wrapped unchanged: a target of 0.02 comes back as an XsDecimal of 0.02.
        value = K_Reject_Request_Ratio_In_DEKpiBean.getTarget();
          
 		if(value!=null){
     
			if (logger.isLoggable(WsLevel.FINER)){

				logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                  
			}
         
        	ret=new XsDecimal(value);
     
	 	}else{
            
        	 KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Delaware Rejected Requests","Reject_request_ratio_in_DE");
        
        	 KpiAccessException e = new KpiAccessException("KPI target value was null");
        
        	 // A missing target goes to the target-specific handler; as in the value getter,
        	 // execution continues and null is returned if the handler returns.
        	 MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
         }
     
         if(logger.isLoggable(WsLevel.FINEST)) { 
     
		    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
         }
        
         return ret;
      
	 }      

}
