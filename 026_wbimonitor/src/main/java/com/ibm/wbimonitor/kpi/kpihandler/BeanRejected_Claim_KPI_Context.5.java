/*
 * Gives model logic typed access to the value, target and range bounds of the Percentage Of
 * Rejected Claims KPI, all read through a KpiAccess. The public getters share one cached KpiBean
 * and a Boolean refresh flag: whichever getter runs first calls
 * refreshK_Percentage_Of_Rejected_Claims, clears the flag, and every later getter reads the same
 * cached bean. A failed or null bean lookup, and a missing range, are reported to
 * MCExceptionHandler and then abort with StopFurtherExecutionException. A null value, target or
 * range bound is reported the same way but does not throw here. kpiAccess starts null and is not
 * assigned in this class, so it must be set before any getter or refresh runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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

public class BeanRejected_Claim_KPI_Context extends
        BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context {
    /**
     * Runtime class name, used as the source class in the FINER log records. The FINEST entry and
     * exit records use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();
    
    /**
     * Source name for the FINEST entry and exit records. It is also passed to each
     * MCExceptionHandler call together with the logger.
     */
    private String LOGGER_NAME="com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
    
    /**
     * One static logger shared by all instances. It is bound to the runtimeMessages resource
     * bundle, which the exception handler receives along with this logger.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Every bean lookup and refresh goes through this object. It stays null until a subclass or
     * caller assigns it, and a refresh before then would fail on the null reference.
     */
    protected KpiAccess kpiAccess = null;
    
    /**
     * Cached bean that all public getters read. Each refresh replaces it with the bean that
     * kpiAccess returns, so no getter holds an older copy.
     */
    private KpiBean K_Percentage_Of_Rejected_ClaimsKpiBean = null;
    /**
     * Filled only by the private setter below. None of the getters shown here read it.
     */
    private KpiBean K_Percentage_Of_Rejected_Individual_ClaimsKpiBean = null;
    
    /**
     * When true, the next getter refreshes the cached bean first. It is cleared only after a
     * refresh returns, and no code here sets it back to true. Once cleared, the cached bean is
     * reused for the life of this object unless refreshK_Percentage_Of_Rejected_Claims is called
     * directly.
     */
    private Boolean K_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh=true;
    
    
	/**
	 * Looks up the individual-claims KPI bean by its id and version. Either outcome that leaves no
	 * usable bean, an access exception or a null result, is reported and then ends execution with
	 * StopFurtherExecutionException. A caller that returns normally from this method can therefore
	 * rely on the field being non-null.
	 */
	private void setK_Percentage_Of_Rejected_Individual_ClaimsKpiBean() throws OMRuntimeException
    {
        String METHOD="setK_Percentage_Of_Rejected_Individual_ClaimsKpiBean()";
    	
   		if( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
   		
   		try{
    		// The version is passed as a long literal alongside the KPI path id. A lookup
    		// exception leaves the field unchanged.
    		K_Percentage_Of_Rejected_Individual_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Percentage_of_Rejected_Individual_Claims", 20091031000434L);
    		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
    			
    			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Rejected Individual Claims", "Percentage_of_Rejected_Individual_Claims");
    			// The handler gets execution information that names the KPI, its display name and
    			// its SOA name, plus the current event and config, so it can log the failure in
    			// context.
    			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    			
    			// The throw is unconditional, so execution stops even when the handler returns
    			// normally.
    			throw new StopFurtherExecutionException(e);
    			
    		}
    		
    		// A lookup can return null without throwing. That case is handled exactly like an
    		// exception, using a KpiAccessException built locally.
    		if(K_Percentage_Of_Rejected_Individual_ClaimsKpiBean==null){
    			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Rejected Individual Claims", "Percentage_of_Rejected_Individual_Claims");
    			KpiAccessException e =  new KpiAccessException("KPI Bean was null");
    			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    			
    			throw new StopFurtherExecutionException(e);
    		}
    			
    		
    		if( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/ProcessClaim/Percentage_of_Rejected_Individual_Claims");
    		
    		
    		if( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
    		
    }
    
    /**
	 * Refresh KPI Bean with its value, target and ranges.
	 */
	public void refreshK_Percentage_Of_Rejected_Claims() throws OMRuntimeException
	{
    	String METHOD="refreshK_Percentage_Of_Rejected_Claims() ";
    	
   		if( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
   		
   		try{
    		// The returned bean replaces the cached field. If refreshKpiValueTargetRanges throws,
    		// the field keeps its previous bean.
    		K_Percentage_Of_Rejected_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Percentage_Of_Rejected_ClaimsKpiBean);
    		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
    			
    			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage Of Rejected Claims", "Percentage_Of_Rejected_Claims");
    			// This path uses the refresh-failure handler, not the access-failure handler used
    			// by the setter above, so the two problems are reported differently.
    			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    			
    			throw new StopFurtherExecutionException(e);
    			
    		}
    		
    		// A null refresh result has already overwritten the cached field. Throwing here keeps
    		// any getter from going on to dereference it.
    		if(K_Percentage_Of_Rejected_ClaimsKpiBean==null){
    			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage Of Rejected Claims", "Percentage_Of_Rejected_Claims");
    			KpiAccessException e =  new KpiAccessException("KPI Bean was null");
    			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    			
    			throw new StopFurtherExecutionException(e);
    		}
    			
    		
    		if( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/ProcessClaim/Percentage_Of_Rejected_Claims");
    		
    		
    		if( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
    			
    		
	}    
   
   
   
   /**
     * Java mapping name: Percentage Of Rejected Claims
     * <br>
     * SOA Name: Percentage_Of_Rejected_Claims
     * <br>   
     *
     * @return 
     * 		  XsDecimal
     *        KPI value, or null if the KPI bean has no value
     *        
     * @throws OMRuntimeException
     *        This exception is thrown if the KPI bean could not be refreshed.
     */
    public  XsDecimal getK_Percentage_Of_Rejected_Claims() throws OMRuntimeException
    {
    	String METHOD="getK_Percentage_Of_Rejected_Claims()";
    	
   		if( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
    
	   	// 1) Get KPI Value
	   		if (K_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh){
	   			refreshK_Percentage_Of_Rejected_Claims();
	   			K_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh=false;
	   		}
	   		XsDecimal ret = null;
    		BigDecimal value = null;
    		
    		// Reads the value from the cached bean. The same bean also supplies the target and the
    		// range bounds.
    		value=K_Percentage_Of_Rejected_ClaimsKpiBean.getKpiValue();
      		
    		// A null value is not fatal. It is reported through handleKpiValueNullThrowable with
    		// no throw in this method, so ret stays null and is returned if the handler returns.
    		if(value!=null){
    			
    			if( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);    		
    			
	    		
	    		// Wraps the BigDecimal in an XsDecimal. For example, a bean value of 12.5 comes
	    		// back as an XsDecimal holding 12.5.
	    		ret= new XsDecimal(value);
	    	}else
			{
	    		KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage Of Rejected Claims", "Percentage_Of_Rejected_Claims");
				KpiAccessException e =  new KpiAccessException("KPI value was null");
				MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			}
    		
    		if( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:"+ret);
    		
    		return ret;
    }
    
    
    /**
     * Java mapping name: Percentage Of Rejected Claims
     * <br>
     * SOA Name: Percentage_Of_Rejected_Claims
     * <br>   
     *
     * @return 
     * 		  XsDecimal
     *        KPI target, or null if the KPI bean has no target
     *        
     * @throws OMRuntimeException
     *        This exception is thrown if the KPI bean could not be refreshed.
     */
    public  XsDecimal getK_Percentage_Of_Rejected_Claims_Target() throws OMRuntimeException
    {            
    	String METHOD="getK_Percentage_Of_Rejected_Claims_Target()";
    	
   		if( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
    
	   		// This refresh check is shared with the value getter. Calling
	   		// getK_Percentage_Of_Rejected_Claims and then this method costs one refresh in total,
	   		// because the first call clears the flag.
	   		if (K_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh){
	   			refreshK_Percentage_Of_Rejected_Claims();
	   			K_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh=false;
	   		}

	   		XsDecimal ret = null;
    		BigDecimal value = null;
    		
    		// The target comes from the same cached bean as the value, so both reflect the same
    		// refresh.
    		value=K_Percentage_Of_Rejected_ClaimsKpiBean.getTarget();
    		
    		// A null target is reported through the target-specific null handler and returns null.
    		// Like a null value, it does not stop execution here.
    		if(value!=null){
    			
    			if( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);    		

    			ret= new XsDecimal(value);		
    		}
	    	else
			{
	    		KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage Of Rejected Claims", "Percentage_Of_Rejected_Claims");
				KpiAccessException e =  new KpiAccessException("KPI target value was null");
				MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
				
			}	
    		
    		if( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:"+ret);
    		
    		return ret;
    }
    
    
    
    /**
     * Java mapping name: Percentage Of Rejected Claims, range low, start value
     * <br>
     * SOA Name: Percentage_Of_Rejected_Claims
     * <br>   
     *
     * @return 
     * 		  XsDecimal
     *        Start value of the low range, or null if the range has none
     *        
     * @throws OMRuntimeException
     *        This exception is thrown if the KPI bean could not be refreshed or if the low range
     *        is not found in the KPI bean.
     */
    public XsDecimal getK_Percentage_Of_Rejected_Claims_KR_Low_KS_StartValue() throws OMRuntimeException 
    {
    	
    	String METHOD="getK_Percentage_Of_Rejected_Claims_KR_Low_KS_StartValue()";
    	
   		if( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
    
	   		if (K_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh){
	   			refreshK_Percentage_Of_Rejected_Claims();
	   			K_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh=false;
	   		}	   		
	   		// The range list comes from the cached bean. A null list falls through to the
	   		// not-found branch, just as a list without the low range does.
	   		List<KpiRangeBean> kpiRangeBeans=K_Percentage_Of_Rejected_ClaimsKpiBean.getKpiRangeBeans();
	   		
    		KpiRangeBean kpiRangeBean=null;
    		
    		if(kpiRangeBeans!=null){

	    		// Linear scan that stops at the first range whose id matches. If two entries share
	    		// the id, only the first one is used.
	    		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
	    			
	    			// The match uses the full range path id, not the short name "low". A range
	    			// whose id differs only by a missing prefix will not match.
	    			if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Percentage_Of_Rejected_Claims/low")){
	    				kpiRangeBean=currentKpiRangeBean;
	    				break;
	    			}
	    		}
    		}
    		
    		// A missing range is fatal, unlike a null bound. It is reported with range-level
    		// information and then aborts with StopFurtherExecutionException.
    		if(kpiRangeBean==null){
    			KPIExecutionInformation kpiExecInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage Of Rejected Claims", "Percentage_Of_Rejected_Claims");
    			// Wraps the KPI-level information with the range display name and SOA name, so the
    			// handler can tell which range was missing.
    			KPIRangeExecutionInformation execInfo =  new KPIRangeExecutionInformation(kpiExecInfo,"low", "low");
    			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
    		}

    		XsDecimal ret = null;
    		BigDecimal value = null;
    		
    		// Start value of the low range. A null here is reported through the range-value null
    		// handler, and null is returned if the handler returns.
    		value=kpiRangeBean.getStartValue();
    		
    		if(value!=null){
    			
    			if( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);    		
    			
	    		
	    		ret= new XsDecimal(value);
	    	}else
			{
	    		KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage Of Rejected Claims", "Percentage_Of_Rejected_Claims");
				KpiAccessException e =  new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			}
    		
    		if( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:"+ret);
    		
    		return ret;
    }
    
    
    /**
     * Java mapping name: Percentage Of Rejected Claims, range low, end value
     * <br>
     * SOA Name: Percentage_Of_Rejected_Claims
     * <br>   
     *
     * @return 
     * 		  XsDecimal
     *        End value of the low range, or null if the range has none
     *        
     * @throws OMRuntimeException
     *        This exception is thrown if the KPI bean could not be refreshed or if the low range
     *        is not found in the KPI bean.
     */
    public  XsDecimal getK_Percentage_Of_Rejected_Claims_KR_Low_ES_EndValue() throws OMRuntimeException
    {
    	
    	String METHOD="getK_Percentage_Of_Rejected_Claims_KR_Low_ES_EndValue()";
    	
   		if( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
    
	   		if (K_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh){
	   			refreshK_Percentage_Of_Rejected_Claims();
	   			K_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh=false;
	   		}	   		
	   		// This repeats the low-range lookup from the start-value getter. Each call scans the
	   		// list again rather than reusing an earlier match.
	   		List<KpiRangeBean> kpiRangeBeans=K_Percentage_Of_Rejected_ClaimsKpiBean.getKpiRangeBeans();
	   		
    		KpiRangeBean kpiRangeBean=null;
    		
    		if(kpiRangeBeans!=null){

	    		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
	    			
	    			if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Percentage_Of_Rejected_Claims/low")){
	    				kpiRangeBean=currentKpiRangeBean;
	    				break;
	    			}
	    		}
    		}
    		
    		if(kpiRangeBean==null){
    			KPIExecutionInformation kpiExecInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage Of Rejected Claims", "Percentage_Of_Rejected_Claims");
    			KPIRangeExecutionInformation execInfo =  new KPIRangeExecutionInformation(kpiExecInfo,"low", "low");
    			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
    		}

    		XsDecimal ret = null;
    		BigDecimal value = null;
    		
    		// Reads the end bound of the same low range that the start-value getter uses. The two
    		// bounds of the range always come from one bean.
    		value=kpiRangeBean.getEndValue();
    		
    		if(value!=null){
    			
    			if( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);    		
    			
	    		
	    		ret= new XsDecimal(value);
	    	}else
			{
	    		KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage Of Rejected Claims", "Percentage_Of_Rejected_Claims");
				KpiAccessException e =  new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			}
    		
    		if( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:"+ret);
    		
    		return ret;
    }
    
    
    /**
     * Java mapping name: Percentage Of Rejected Claims, range high, start value
     * <br>
     * SOA Name: Percentage_Of_Rejected_Claims
     * <br>   
     *
     * @return 
     * 		  XsDecimal
     *        Start value of the high range, or null if the range has none
     *        
     * @throws OMRuntimeException
     *        This exception is thrown if the KPI bean could not be refreshed or if the high range
     *        is not found in the KPI bean.
     */
    public  XsDecimal getK_Percentage_Of_Rejected_Claims_KR_High_KS_StartValue_45() throws OMRuntimeException
    {
    	
    	String METHOD="getK_Percentage_Of_Rejected_Claims_KR_High_KS_StartValue_45()";
    	
   		if( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
    
	   		if (K_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh){
	   			refreshK_Percentage_Of_Rejected_Claims();
	   			K_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh=false;
	   		}	   		
	   		// Same lookup as the low-range getters, but it searches for the high range id.
	   		List<KpiRangeBean> kpiRangeBeans=K_Percentage_Of_Rejected_ClaimsKpiBean.getKpiRangeBeans();
	   		
    		KpiRangeBean kpiRangeBean=null;
    		
    		if(kpiRangeBeans!=null){

	    		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
	    			
	    			// Matches the full id ending in /high. The first matching entry is used.
	    			if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Percentage_Of_Rejected_Claims/high")){
	    				kpiRangeBean=currentKpiRangeBean;
	    				break;
	    			}
	    		}
    		}
    		
    		if(kpiRangeBean==null){
    			KPIExecutionInformation kpiExecInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage Of Rejected Claims", "Percentage_Of_Rejected_Claims");
    			// Range information names the high range, so the handler reports which range was
    			// missing.
    			KPIRangeExecutionInformation execInfo =  new KPIRangeExecutionInformation(kpiExecInfo,"high", "high");
    			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
    		}

    		XsDecimal ret = null;
    		BigDecimal value = null;
    		
    		// Start value of the high range. A null is reported, not thrown, and null is returned
    		// if the handler returns.
    		value=kpiRangeBean.getStartValue();
    		
    		if(value!=null){
    			
    			if( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);    		
    			
	    		
	    		ret= new XsDecimal(value);
	    	}else
			{
	    		KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage Of Rejected Claims", "Percentage_Of_Rejected_Claims");
				KpiAccessException e =  new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			}
    		
    		if( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:"+ret);
    		
    		return ret;
    }
    
    
}
