package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * KPI context for the ProcessClaim model. Each KPI bean is fetched from kpiAccess on the first
 * getter call that needs it and then cached; the range getters find a range by its full id inside
 * the cached bean.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context
{

    /**
     * getClass() yields the runtime class, so in a subclass this names the subclass. It tags the
     * FINER value messages, while LOGGER_NAME tags the entry and exit trace.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Unlike the logger name below, this value ends with a colon; it is passed as the source class
     * to logp and to the exception handler.
     */
    private String LOGGER_NAME = 
        "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
    
    // static data member for trace
    private static Logger logger = Logger.getLogger(
        "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", 
        "com.ibm.wbimonitor.server.common.runtimeMessages"
    );
    // Instance variables for the KpiAccess and for the KPI Beans
    protected KpiAccess kpiAccess = null;
    /**
     * Null until the first refresh; the getters read it only after the refresh flag has been
     * handled.
     */
    private KpiBean K_Total_Claims_In_ALKpiBean = null;
    // Tells whether the KPI bean above needs to be fetched or the cached KPI Bean can be used.
    private Boolean K_Total_Claims_In_ALKpiBeanNeedsRefresh = true;
    private KpiBean K_Total_Claims_In_AZKpiBean = null;
    // Tells whether the KPI bean above needs to be fetched or the cached KPI Bean can be used.
    private Boolean K_Total_Claims_In_AZKpiBeanNeedsRefresh = true;

    /** 
     * Get method for KpiRange Start Value for KPI Range= .K_Total_Claims_In_AL_KR_High_492_KS_StartValue_246
     *
     *<p>
     * @return
     *  the start value of the range, or null if the range has none
     * @exception OMRuntimeException -
     *  if the KpiRangeBean is null, it is deemed as an error situation and further execution
     *  is stopped. 
     * 
     */
    public XsDecimal getK_Total_Claims_In_AL_KR_High_492_KS_StartValue_246() throws OMRuntimeException 
    {
        
        final String METHOD = "getK_Total_Claims_In_AL_KR_High_492_KS_StartValue_246()";
        // The level check keeps the trace string from being built when FINEST is off; every trace
        // call in this class is guarded the same way.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        if (K_Total_Claims_In_ALKpiBeanNeedsRefresh)
        {
            // Fetch the kpi bean
            refreshK_Total_Claims_In_AL();
            // The flag is cleared only after the refresh call returns; if the refresh throws, this
            // assignment is skipped and the next getter call fetches again. The flag is private
            // and this class only ever sets it to false, so once cleared every later getter on
            // this instance reads the cached bean.
            K_Total_Claims_In_ALKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        //Fetch the KR Bean
        List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_ALKpiBean.getKpiRangeBeans();
        if(kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans)
            {
                // Ids are compared exactly, as full paths; if the list holds several beans with
                // this id, the first one wins. equals is called on each bean's id, so every range
                // bean in the list is expected to carry one.
                if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_AL/high"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                        break;
                }
            } // end foreach : current kpi range bean loop
        }
        // A missing range stops execution, unlike a null start or end value below, which is only
        // reported and returned as null. Both a null range list and a list with no bean carrying
        // the matching id end here.
        if (null == kpiRangeBean)
        {
            // have to stop further execution since bean state is not stable
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_AL", "Total_Claims_In_AL");
            // Wraps the KPI-level information with the range name so the handler can report which
            // range was missing.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger, LOGGER_NAME);
            // Thrown after the handler has run, so the failure is reported before execution is
            // stopped.
            throw new StopFurtherExecutionException(e);
        }
        //Get the value and return it converted to the monitoring type
        XsDecimal ret = null;
        BigDecimal value = null;
                    
        value = kpiRangeBean.getStartValue();
        if(null != value)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
            // Perform conversion from java.math.BigDecimal object to the strong type
            ret = new XsDecimal(value);
        }
        else
        {
            // No throw follows here: once the handler returns, the method returns null, so callers
            // have to accept a null XsDecimal for a range without a start value.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_AL", "Total_Claims_In_AL");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

     // Null when the range has no start value and the handler did not throw.
     return ret;                
    } // end method: getK_Total_Claims_In_AL_KR_High_492_KS_StartValue_246
            

    /** 
     * Get method for KpiRange End Value for KPI Range= .K_Total_Claims_In_AL_KR_High_492_ES_EndValue_246
     *
     *<p>
     * @return
     *  the end value of the range, or null if the range has none
     * @exception OMRuntimeException -
     *  if the KpiRangeBean is null, it is deemed as an error situation and further execution
     *  is stopped. 
     * 
     */
    public XsDecimal getK_Total_Claims_In_AL_KR_High_492_ES_EndValue_246() throws OMRuntimeException 
    {
        
        final String METHOD = "getK_Total_Claims_In_AL_KR_High_492_ES_EndValue_246()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        if (K_Total_Claims_In_ALKpiBeanNeedsRefresh)
        {
            // Fetch the kpi bean
            refreshK_Total_Claims_In_AL();
            K_Total_Claims_In_ALKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        //Fetch the KR Bean
        List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_ALKpiBean.getKpiRangeBeans();
        // Same lookup as the start-value getter; both read the same /high range bean, so a refresh
        // done by either serves the other.
        if(kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans)
            {
                if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_AL/high"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                        break;
                }
            } // end foreach : current kpi range bean loop
        }
        if (null == kpiRangeBean)
        {
            // have to stop further execution since bean state is not stable
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_AL", "Total_Claims_In_AL");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        //Get the value and return it converted to the monitoring type
        XsDecimal ret = null;
        BigDecimal value = null;
                    
        // The end value is read from the same range bean as the start value; a null end value is
        // reported but does not stop execution.
        value = kpiRangeBean.getEndValue();
        if(null != value)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
            // Perform conversion from java.math.BigDecimal object to the strong type
            ret = new XsDecimal(value);
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_AL", "Total_Claims_In_AL");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
        }

        if (logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

     return ret;                
    } // end method: getK_Total_Claims_In_AL_KR_High_492_ES_EndValue_246
 

    /** 
     * Method refreshes the KPI Bean for KPI /ProcessClaim/Total_Claims_In_AZ from 
     * the KpiAccess instance.
     */
    public void refreshK_Total_Claims_In_AZ() throws OMRuntimeException
    {
        
        final String METHOD = "refreshK_Total_Claims_In_AZ() ";
        if (logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        try
        {
            // On the first call the cached field is still null, so null is what is passed in; the
            // returned bean replaces the cached one that every AZ getter reads.
            K_Total_Claims_In_AZKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Claims_In_AZKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {       
            // The catch names the SPI KpiAccessException by its full package because the simple
            // name KpiAccessException is imported from the common exception package and is the
            // type created below; the two are different types.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_AZ", "Total_Claims_In_AZ");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // stop further execution
            throw new StopFurtherExecutionException(e);
        }
        // A null result is handled like an access failure: it is reported through the same handler
        // and execution is stopped, so no getter goes on with a null bean after this refresh.
        if(K_Total_Claims_In_AZKpiBean == null)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_AZ", "Total_Claims_In_AZ");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // stop further execution
            throw new StopFurtherExecutionException(e);
        }
    
        // Reached only when the refresh succeeded and returned a bean.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Claims_In_AZ");
        
        if (logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");       
    } //end method refreshK_Total_Claims_In_AZ

    /** 
     * Get method for KPI /ProcessClaim/Total_Claims_In_AZ
     *
     *<p>
     * @return
     *  the KPI value, or null if the KPI has none
     * @exception OMRuntimeException -
     * 
     */
    public XsDecimal getK_Total_Claims_In_AZ() throws OMRuntimeException
    {
        final String METHOD = "getK_Total_Claims_In_AZ()";
        if (logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        if (K_Total_Claims_In_AZKpiBeanNeedsRefresh)
        {
            // Fetch the kpi bean
            refreshK_Total_Claims_In_AZ();
            K_Total_Claims_In_AZKpiBeanNeedsRefresh = false;
        }    
        //Get the value and return it converted to the monitoring type
        
        XsDecimal ret = null;
        BigDecimal value = null;
            
        // The AZ refresh throws on a null bean, so this dereference is reached only with a fetched
        // bean. A null KPI value is reported and the method returns null rather than stopping
        // execution.
        value = K_Total_Claims_In_AZKpiBean.getKpiValue();
        if(null != value)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            // Perform conversion from java.math.BigDecimal object to the strong type
            ret= new XsDecimal(value);
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_AZ", "Total_Claims_In_AZ");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
        }
        if (logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    
        return ret;
    }

    /** 
     * Get method for KPI Target /ProcessClaim/Total_Claims_In_AZ
     *
     *<p>
     * @return
     *  the KPI target, or null if the KPI has none
     * @exception OMRuntimeException -
     * 
     */
    public XsDecimal getK_Total_Claims_In_AZ_Target_110() throws OMRuntimeException
    {
        final String METHOD = "getK_Total_Claims_In_AZ_Target_110()";
        if (logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        if (K_Total_Claims_In_AZKpiBeanNeedsRefresh)
        {
            // Fetch the kpi bean
            refreshK_Total_Claims_In_AZ();
            K_Total_Claims_In_AZKpiBeanNeedsRefresh = false;
        }    
        //Get the value and return it converted to the monitoring type
        
        XsDecimal ret = null;
        BigDecimal value = null;
            
        // Same rule as the KPI value: a missing target is reported through its own handler and
        // null is returned, while execution goes on.
        value = K_Total_Claims_In_AZKpiBean.getTarget();
        if(null != value)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            // Perform conversion from java.math.BigDecimal object to the strong type
            ret= new XsDecimal(value);
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_AZ", "Total_Claims_In_AZ");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
        }
        if (logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    
        return ret;
    }



    /** 
     * Get method for Start Value of KPI Range /ProcessClaim/Total_Claims_In_AZ/low
     *
     *<p>
     * @return
     *  the start value of the range, or null if the range has none
     * @exception OMRuntimeException -
     *  if the KpiRangeBean is null, it is deemed as an error situation and further execution
     *  is stopped. 
     * 
     */
    public XsDecimal getK_Total_Claims_In_AZ_KR_Low_494_KS_StartValue_247() throws OMRuntimeException 
    {
        
        final String METHOD = "getK_Total_Claims_In_AZ_KR_Low_494_KS_StartValue_247()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        if (K_Total_Claims_In_AZKpiBeanNeedsRefresh)
        {
            // Fetch the kpi bean
            refreshK_Total_Claims_In_AZ();
            K_Total_Claims_In_AZKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        //Fetch the KR Bean
        List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_AZKpiBean.getKpiRangeBeans();
        if(kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans)
            {
                if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_AZ/low"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                        break;
                }
            } // end foreach : current kpi range bean loop
        }
        // Same rule as for the high range: a list with no /low bean stops execution.
        if (null == kpiRangeBean)
        {
            // have to stop further execution since bean state is not stable
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_AZ", "Total_Claims_In_AZ");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        //Get the value and return it converted to the monitoring type
        XsDecimal ret = null;
        BigDecimal value = null;
                    
        value = kpiRangeBean.getStartValue();
        if(null != value)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
            // Perform conversion from java.math.BigDecimal object to the strong type
            ret = new XsDecimal(value);
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_AZ", "Total_Claims_In_AZ");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

     return ret;                
    } // end method: getK_Total_Claims_In_AZ_KR_Low_494_KS_StartValue_247
 


    /** 
     * Get method for End Value of KPI Range /ProcessClaim/Total_Claims_In_AZ/low
     *
     *<p>
     * @return
     *  the end value of the range, or null if the range has none
     * @exception OMRuntimeException -
     *  if the KpiRangeBean is null, it is deemed as an error situation and further execution
     *  is stopped. 
     * 
     */
    public XsDecimal getK_Total_Claims_In_AZ_KR_Low_494_ES_EndValue_247() throws OMRuntimeException 
    {
        
        final String METHOD = "getK_Total_Claims_In_AZ_KR_Low_494_ES_EndValue_247()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        if (K_Total_Claims_In_AZKpiBeanNeedsRefresh)
        {
            // Fetch the kpi bean
            refreshK_Total_Claims_In_AZ();
            K_Total_Claims_In_AZKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        //Fetch the KR Bean
        List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_AZKpiBean.getKpiRangeBeans();
        if(kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans)
            {
                if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_AZ/low"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                        break;
                }
            } // end foreach : current kpi range bean loop
        }
        if (null == kpiRangeBean)
        {
            // have to stop further execution since bean state is not stable
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_AZ", "Total_Claims_In_AZ");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        //Get the value and return it converted to the monitoring type
        XsDecimal ret = null;
        BigDecimal value = null;
                    
        // A null end value of the low range is reported and null is returned.
        value = kpiRangeBean.getEndValue();
        if(null != value)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
            // Perform conversion from java.math.BigDecimal object to the strong type
            ret = new XsDecimal(value);
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_AZ", "Total_Claims_In_AZ");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
        }

        if (logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

     return ret;                
    } // end method: getK_Total_Claims_In_AZ_KR_Low_494_ES_EndValue_247
 

}
