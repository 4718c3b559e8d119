/*
 * Serves one KPI's current value, target and the start and end bounds of its acceptable and
 * warning ranges as XsDecimal values. All six getters read a single KpiBean field, which is filled
 * by refreshK_Inactive_Patient_Ratio_In_TX() the first time any getter runs, as tracked by a
 * refresh flag. Range getters search the bean's range list for a fixed range id and stop with
 * StopFurtherExecutionException when no range matches. A null value or bound is passed to
 * MCExceptionHandler with execution details built from the context definition, and if the handler
 * returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Adds KPI getters to the base accept-request context;
 * getKPIContextDefinitionExecutionInformation(), getConfig() and getCurrentEvent() come from the
 * base class and feed every error report.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {
   
    /**
     * Taken from the runtime class, so a subclass instance logs under its own name; used only as
     * the source class for the FINER value messages.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Used as the source class for entry and exit traces and handed to MCExceptionHandler, so
     * those records carry this string rather than CLASSNAME.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
   
    /**
     * Static, so every instance shares one logger; the second argument names the resource bundle
     * used for localized runtime messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	
    /**
     * Stays unset until the first getter triggers the refresh; every getter dereferences it after
     * that step, so it relies on the refresh having assigned it.
     */
    private KpiBean K_Inactive_Patient_Ratio_In_TXKpiBean;
	/**
	 * Starts true so the first getter call refreshes the bean; the getters only ever set it to
	 * false, so later calls in this object reuse the same bean without refreshing again.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh = true;
       
       /**
        * Get the value of the Texas Inactive Patients KPI.
        * @return The KPI value
        */
       public XsDecimal getK_Inactive_Patient_Ratio_In_TX() throws OMRuntimeException
       {
               String METHOD = "getK_Inactive_Patient_Ratio_In_TX()";
               if (logger.isLoggable(WsLevel.FINEST))
               {
                       logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Entry");
               }
               // The flag is cleared only after the refresh returns, so a refresh that throws
               // leaves it true and the next call tries again.
               if (K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh)
               {
                
                       refreshK_Inactive_Patient_Ratio_In_TX();
                       K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh = false;
               }
               // Stays null on the null-value path, so if the handler returns instead of throwing,
               // the caller receives null.
               XsDecimal ret = null;
                BigDecimal value = null;
           
				// Reads the KPI's calculated value, as opposed to getTarget() or a range bound
				// used by the other getters.
				value = K_Inactive_Patient_Ratio_In_TXKpiBean.getKpiValue();
                if (value != null)
                {
                    if (logger.isLoggable(WsLevel.FINER))
                    {
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                    }
                    ret = new XsDecimal(value);
                }
                else
                {
                    // The display name and the id-like name identify this KPI in the report, so
                    // the handler can say which KPI lacked a value.
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Inactive Patients","Inactive_Patient_ratio_in_TX");
                    KpiAccessException t = new KpiAccessException("KPI value was null");
                    // No exception is thrown here; whether processing stops depends on the
                    // handler, and if it returns, control falls through to the exit trace and null
                    // is returned.
                    MCExceptionHandler.handleKpiValueNullThrowable(
                        getConfig(), t, execInfo, null, 
                        getCurrentEvent(), logger, LOGGER_NAME);
                }
                   
               if (logger.isLoggable(WsLevel.FINEST))
               {
                       logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
               }
               // Returns a new XsDecimal wrapping the bean's BigDecimal, or null as described
               // above.
               return ret;
       }
       
       /**
        * Get the Target Information for Texas Inactive Patients KPI.
        * @return The KPI_Context Info Target
        */
       public XsDecimal getK_Inactive_Patient_Ratio_In_TX_Target_86() throws OMRuntimeException
       {
                String METHOD = "getK_Inactive_Patient_Ratio_In_TX_Target_86()";
               if (logger.isLoggable(WsLevel.FINEST))
               {
                       logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Entry");
               }
               // Same lazy refresh as the value getter; whichever getter is called first performs
               // it, so the call order among the six does not matter.
               if(K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh) 
               {
                       refreshK_Inactive_Patient_Ratio_In_TX(); 
                       K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh = false;
               }
                XsDecimal ret = null;
                BigDecimal value = null;
           
				// Reads the target rather than the current value; the rest of the method matches
				// the value getter, except that it uses the target-specific null handler.
				value = K_Inactive_Patient_Ratio_In_TXKpiBean.getTarget();
                if (value != null)
                {
                    if (logger.isLoggable(WsLevel.FINER))
                    {
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                    }
                    ret = new XsDecimal(value);
                }
                else
                {
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Inactive Patients","Inactive_Patient_ratio_in_TX");
                    KpiAccessException t = new KpiAccessException("KPI target value was null");
                    // Uses the target-specific handler so a missing target is reported separately
                    // from a missing KPI value.
                    MCExceptionHandler.handleKpiTargetValueNullThrowable(
                        getConfig(), t, execInfo, null, 
                        getCurrentEvent(), logger, LOGGER_NAME);
                }
                   
               if (logger.isLoggable(WsLevel.FINEST))
               {
                       logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
               }
               return ret;
       }
              
       /**
        * Get the Acceptable Range Start Value for Texas Inactive Patients KPI.
        * @return the KPI_Context Info Acceptable Range Start Value
        */
       public XsDecimal getK_Inactive_Patient_Ratio_In_TX_KR_Acceptable_512_KS_StartValue_256() throws OMRuntimeException
       {
               String METHOD = "getK_Inactive_Patient_Ratio_In_TX_KR_Acceptable_512_KS_StartValue_256()";
               if (logger.isLoggable(WsLevel.FINEST))
               {
                       logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Entry");
               }
               if(K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh) 
               {
                       refreshK_Inactive_Patient_Ratio_In_TX(); 
                       K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh = false;
               }
               // A null list is treated the same as a list with no matching entry: both end in the
               // missing-range branch below.
               List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_TXKpiBean.getKpiRangeBeans();
               KpiRangeBean kpiRangeBean = null;
               if (kpiRangeBeans != null)
               {
                
	        // Linear scan that keeps the first match and breaks, so if two entries share the id,
	        // the earlier one wins. Example: with ids [.../warning, .../acceptable], this getter
	        // skips index 0 and picks index 1.
	        for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
        	{
            	String kpiRangeIdAsString = null;
	            kpiRangeIdAsString = currentKpiRangeBean.getKpiRangeId();
        
                // Exact, case-sensitive comparison against the full range id path; the
                // acceptable-range getters both use this same id, so start and end always come
                // from the same range bean.
                if (kpiRangeIdAsString.equals("/HealthcarePayer/Inactive_Patient_ratio_in_TX/acceptable"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
                                  
        // Reached with an empty list, a null list, or a list where no id matches.
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Inactive Patients","Inactive_Patient_ratio_in_TX");
            // Wraps the KPI details with the range name so the report identifies which range of
            // which KPI was missing.
            KPIRangeExecutionInformation  execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(), t, execInfo, null, getCurrentEvent(), logger, 
                LOGGER_NAME);
            // Unlike the null-value case, execution always stops here even if the handler returns,
            // because there is no range bean to read a bound from.
            throw new StopFurtherExecutionException(t);
          }
          
                 
                 
                XsDecimal ret = null;
                BigDecimal value = null;
           
				// Lower bound of the acceptable range; a null bound goes to the range-value
				// handler rather than throwing directly.
				value = kpiRangeBean.getStartValue();
                if (value != null)
                {
                    if (logger.isLoggable(WsLevel.FINER))
                    {
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                    }
                    ret = new XsDecimal(value);
                }
                else
                {
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Inactive Patients","Inactive_Patient_ratio_in_TX");
                                        KpiAccessException t = new KpiAccessException("KPI range value was null");
                    // If the handler returns, the method returns null for the start value.
                    MCExceptionHandler.handleKpiRangeValueNullThrowable(
                        getConfig(), t, execInfo, null, 
                        getCurrentEvent(), logger, LOGGER_NAME);
                }
                   
               if (logger.isLoggable(WsLevel.FINEST))
               {
                       logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
               }
               return ret;
       }
       
       
       /**
        * Get the Acceptable Range End Value for Texas Inactive Patients KPI.
        * @return the KPI_Context Info Acceptable Range End Value
        */
       public XsDecimal getK_Inactive_Patient_Ratio_In_TX_KR_Acceptable_512_ES_EndValue_256() throws OMRuntimeException
       {
               String METHOD = "getK_Inactive_Patient_Ratio_In_TX_KR_Acceptable_512_ES_EndValue_256()";
               if (logger.isLoggable(WsLevel.FINEST))
               {
                       logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Entry");
               }
               if(K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh) 
               {
                       refreshK_Inactive_Patient_Ratio_In_TX(); 
                       K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh = false;
               }
                // Same lookup as the acceptable start getter; each call scans the list again,
                // since the match is not cached.
                List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_TXKpiBean.getKpiRangeBeans();
               KpiRangeBean kpiRangeBean = null;
               if (kpiRangeBeans != null)
               {
                
                   for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
                   {
                       String kpiRangeIdAsString = null;
                       kpiRangeIdAsString = currentKpiRangeBean.getKpiRangeId();
                      
                       // Must match the id used by the start getter so that both bounds describe
                       // one range.
                       if (kpiRangeIdAsString.equals("/HealthcarePayer/Inactive_Patient_ratio_in_TX/acceptable"))
                       {
                           kpiRangeBean = currentKpiRangeBean;
                           break;
                       }
                   }
               }
                                  
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Inactive Patients","Inactive_Patient_ratio_in_TX");
            KPIRangeExecutionInformation  execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(), t, execInfo, null, getCurrentEvent(), logger, 
                LOGGER_NAME);
             // Execution always stops here when the range is absent, so a caller never reaches the
             // bound read with a null range bean.
             throw new StopFurtherExecutionException(t);
            }
          
                 
                 
                XsDecimal ret = null;
                BigDecimal value = null;
           
				// Upper bound of the acceptable range; the null path mirrors the start getter.
				value = kpiRangeBean.getEndValue();
                if (value != null)
                {
                    if (logger.isLoggable(WsLevel.FINER))
                    {
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                    }
                    ret = new XsDecimal(value);
                }
                else
                {
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Inactive Patients","Inactive_Patient_ratio_in_TX");
                                        KpiAccessException t = new KpiAccessException("KPI range value was null");
                    // Null end values go through the same range-value handler as start values; the
                    // message text does not say which bound was null.
                    MCExceptionHandler.handleKpiRangeValueNullThrowable(
                        getConfig(), t, execInfo, null, 
                        getCurrentEvent(), logger, LOGGER_NAME);
                }
                   
               if (logger.isLoggable(WsLevel.FINEST))
               {
                       logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
               }
               // Returns null only when the handler returned for a null end value.
               return ret;
       }
       
       /**
        * Get the Warning Range Start Value for Texas Inactive Patients KPI.
        * @return the KPI_Context Info Warning Range Start Value
        */
       public XsDecimal getK_Inactive_Patient_Ratio_In_TX_KR_Warning_514_KS_StartValue_257() throws OMRuntimeException
       {
               String METHOD = "getK_Inactive_Patient_Ratio_In_TX_KR_Warning_514_KS_StartValue_257()";
               if (logger.isLoggable(WsLevel.FINEST))
               {
                       logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Entry");
               }
               if(K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh) 
               {
                       refreshK_Inactive_Patient_Ratio_In_TX(); 
                       K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh = false;
               }
                List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_TXKpiBean.getKpiRangeBeans();
               KpiRangeBean kpiRangeBean = null;
               if (kpiRangeBeans != null)
               {
                
	        for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
        	{
            	String kpiRangeIdAsString = null;
	            kpiRangeIdAsString = currentKpiRangeBean.getKpiRangeId();
        
                // Looks for the warning range instead of the acceptable one. Example: with ids
                // [.../warning, .../acceptable], this getter picks index 0 and stops.
                if (kpiRangeIdAsString.equals("/HealthcarePayer/Inactive_Patient_ratio_in_TX/warning"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
                                  
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Inactive Patients","Inactive_Patient_ratio_in_TX");
            // Names the warning range in the report, so a missing warning range is told apart from
            // a missing acceptable range.
            KPIRangeExecutionInformation  execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(), t, execInfo, null, getCurrentEvent(), logger, 
                LOGGER_NAME);
            // Always stops execution once the handler returns, as in the acceptable-range getters.
            throw new StopFurtherExecutionException(t);
        }
          
                 
                 
                XsDecimal ret = null;
                BigDecimal value = null;
           
				// Lower bound of the warning range, read from the first entry whose id matches.
				value = kpiRangeBean.getStartValue();
                if (value != null)
                {
                    if (logger.isLoggable(WsLevel.FINER))
                    {
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                    }
                    ret = new XsDecimal(value);
                }
                else
                {
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Inactive Patients","Inactive_Patient_ratio_in_TX");
                                        KpiAccessException t = new KpiAccessException("KPI range value was null");
                    // If the handler returns, null is returned for this bound.
                    MCExceptionHandler.handleKpiRangeValueNullThrowable(
                        getConfig(), t, execInfo, null, 
                        getCurrentEvent(), logger, LOGGER_NAME);
                }
                   
               if (logger.isLoggable(WsLevel.FINEST))
               {
                       logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
               }
               return ret;
       }
       
       
       /**
        * Get the Warning Range End Value for Texas Inactive Patients KPI.
        * @return the KPI_Context Info Warning Range End Value
        */
       public XsDecimal getK_Inactive_Patient_Ratio_In_TX_KR_Warning_514_ES_EndValue_257() throws OMRuntimeException
       {
               String METHOD = "getK_Inactive_Patient_Ratio_In_TX_KR_Warning_514_ES_EndValue_257()";
               if (logger.isLoggable(WsLevel.FINEST))
               {
                       logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Entry");
               }
               // Shares the one refresh flag with the other five getters, so calling this first
               // also prepares the bean for them.
               if(K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh) 
               {
                       refreshK_Inactive_Patient_Ratio_In_TX(); 
                       K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh = false;
               }
                List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_TXKpiBean.getKpiRangeBeans();
               KpiRangeBean kpiRangeBean = null;
                if (kpiRangeBeans != null)
               {
                
	        for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
        	{
            	String kpiRangeIdAsString = null;
	            kpiRangeIdAsString = currentKpiRangeBean.getKpiRangeId();
        
                // Must use the same id as the warning start getter so both bounds come from one
                // range bean.
                if (kpiRangeIdAsString.equals("/HealthcarePayer/Inactive_Patient_ratio_in_TX/warning"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
                                  
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Inactive Patients","Inactive_Patient_ratio_in_TX");
            KPIRangeExecutionInformation  execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(), t, execInfo, null, getCurrentEvent(), logger, 
                LOGGER_NAME);
            // Stops execution after reporting, as in the other range getters.
            throw new StopFurtherExecutionException(t);
        }
          
                 
                 
                XsDecimal ret = null;
                BigDecimal value = null;
           
				// Upper bound of the warning range; a null value goes to the range-value handler
				// instead of throwing directly.
				value = kpiRangeBean.getEndValue();
                if (value != null)
                {
                    if (logger.isLoggable(WsLevel.FINER))
                    {
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                    }
                    ret = new XsDecimal(value);
                }
                else
                {
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Inactive Patients","Inactive_Patient_ratio_in_TX");
                                        KpiAccessException t = new KpiAccessException("KPI range value was null");
                    // Same handler and message as the other range bounds, with no range name
                    // attached here.
                    MCExceptionHandler.handleKpiRangeValueNullThrowable(
                        getConfig(), t, execInfo, null, 
                        getCurrentEvent(), logger, LOGGER_NAME);
                }
                   
               if (logger.isLoggable(WsLevel.FINEST))
               {
                       logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
               }
               // Returns the wrapped end value, or null if the handler returned on a null bound.
               return ret;
       }
       
       
}
