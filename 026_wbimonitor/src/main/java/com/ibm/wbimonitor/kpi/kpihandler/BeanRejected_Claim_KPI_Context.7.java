/*
 * Serves figures for two KPIs of the ProcessClaim model as XsDecimal values: the current value,
 * the target, and the start or end bound of a named range. Each KPI keeps a cached KpiBean and a
 * needs-refresh flag. The first getter call for a KPI refreshes the bean through kpiAccess and
 * clears the flag, so later getters for that KPI read the same cached bean. Range getters search
 * the bean's range list for an exact range id. A missing range, a failed refresh or a null
 * refreshed bean is reported to MCExceptionHandler and ends in StopFurtherExecutionException; a
 * null number is reported and yields null.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Every error report is built from getConfig(), getCurrentEvent() and
 * getKPIContextDefinitionExecutionInformation(), which this class does not define and so inherits.
 */
public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context
{
    /**
     * Taken from getClass() when the instance is built, so a subclass instance reports its own
     * class name. FINER value messages use it as the source class, while entry and exit traces use
     * LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Used as the source class of entry and exit traces and passed to every MCExceptionHandler
     * call, so handler output carries this string rather than CLASSNAME.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
    /**
     * Static, so all instances share one logger. The second argument names the resource bundle the
     * logger uses for its messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /*
    * Access to the KPI values, targets and ranges.
    */
    protected KpiAccess kpiAccess = null;

    /*
    * Kpi Bean for "Total_Rejected_Claims_In_TX"
    */
    private KpiBean K_Total_Rejected_Claims_In_TXKpiBean = null;

    /*
    * True when the KPI Bean has to be refreshed before it is used.
    */
    private Boolean K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh = true;

    /*
    * Kpi Bean for "Total_Rejected_Claims_In_NY"
    */
    private KpiBean K_Total_Rejected_Claims_In_NYKpiBean = null;

    /*
    * True when the KPI Bean has to be refreshed before it is used.
    */
    private Boolean K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh = true;


//==========================================================================TOTAL_REJECTED_CLAIMS_IN_TX BEANS

    /*
    * Getter for KPI Range DataItem "warning.kpiRangeEndValue"  from the KPI Bean for KPI "Total_Rejected_Claims_In_TX"
    */
    public XsDecimal getK_Total_Rejected_Claims_In_TX_KR_Warning_ES_EndValue_47() throws OMRuntimeException
    {
        String METHOD = "getK_Total_Rejected_Claims_In_TX_KR_Warning_ES_EndValue_47()";
        // The isLoggable guard keeps the trace and its string building off the normal path when
        // FINEST is disabled.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims_In_TX_KR_Warning_ES_EndValue_47()" , "Entry");

        // The refresh is lazy: the flag starts true, so the first call for this KPI fetches the
        // bean. All three TX getters share this flag, so one refresh serves the warning and
        // attention lookups alike.
        if (K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh)
        {
            refreshK_Total_Rejected_Claims_In_TX();
            // The flag is cleared only after the refresh returns. If the refresh throws, the flag
            // stays true and the next getter call tries again.
            K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh = false;     
        }         
        // The cached bean is dereferenced directly, so this line depends on the refresh having
        // left a non-null bean in the field.
        List kpiRangeBeans = K_Total_Rejected_Claims_In_TXKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // A null list is handled like a list with no match: kpiRangeBean stays null and the
        // failure branch below runs.
        if (kpiRangeBeans != null)
        {
            Iterator iter = kpiRangeBeans.iterator();
            while (iter.hasNext())
            {       
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iter.next();
                // The range is matched by its exact full id, and the first match ends the scan.
                // For example, with ranges [.../attention, .../warning] the first entry fails, the
                // second matches, and break leaves the loop with kpiRangeBean set.
                if ( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_TX/warning" ) )
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;//out of while loop
                }
            }
        }
        // A missing range is fatal for this call, whether the list was null, empty or held no
        // matching id.
        if(kpiRangeBean == null ) 
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_TX", "Total_Rejected_Claims_In_TX" );
            // The KPI information is wrapped with the range id and name, so the handler's report
            // names the range and not only the KPI.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "warning", "warning" );
            KpiAccessException e =  new KpiAccessException( "KPI Range Bean was null" );
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),e, execInfo,null,  this.getCurrentEvent(),  logger,  LOGGER_NAME  );
            // Thrown after the handler has run, so the caller stops instead of receiving a value.
            throw new StopFurtherExecutionException( e  ) ;
        }

       XsDecimal ret = null;
        BigDecimal value = null;
        // Only the end bound of the warning range is read here.
        value = kpiRangeBean.getEndValue();
        // A null bound is not fatal, unlike a missing range.
        if(value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_TX_KR_Warning_ES_EndValue_47()", "KPI Value received from KPI Bean=" + value);
            // The BigDecimal is wrapped unchanged; a bound of 12.5 comes back as an XsDecimal
            // holding 12.5.
            ret = new XsDecimal(value);
        }
        else
        {
            // Unlike the missing-range branch, this report carries only KPI-level execution
            // information, without the range id.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_TX", "Total_Rejected_Claims_In_TX"  );
            KpiAccessException e =  new KpiAccessException( "KPI range value was null" );

            // Once the handler returns, ret is still null, so the method returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),  e, execInfo,null,  this.getCurrentEvent(),  logger,  LOGGER_NAME );
            //do nothing and return null
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims_In_TX_KR_Warning_ES_EndValue_47()" , "Exit:" + ret);
        // The result is an XsDecimal wrapping the bound, or null after a reported null bound.
        return ret ;
    }

    /*
    * Getter for KPI Range DataItem "attention.kpiRangeStartValue"  from the KPI Bean for KPI "Total_Rejected_Claims_In_TX"
    */
    public XsDecimal getK_Total_Rejected_Claims_In_TX_KR_Attention_KS_StartValue_48() throws OMRuntimeException
    {
        String METHOD = "getK_Total_Rejected_Claims_In_TX_KR_Attention_KS_StartValue_48()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims_In_TX_KR_Attention_KS_StartValue_48()" , "Entry");

        // This flag is shared with the other TX getters, so whichever TX getter runs first pays
        // for the refresh.
        if (K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh)
        {
            refreshK_Total_Rejected_Claims_In_TX();
            K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh = false;     
        }         
        List kpiRangeBeans = K_Total_Rejected_Claims_In_TXKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
        {
            Iterator iter = kpiRangeBeans.iterator();
            while (iter.hasNext())
            {       
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iter.next();
                // The attention start getter and the attention end getter search for the same id.
                // They differ only in which bound they read.
                if ( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_TX/attention" ) )
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;//out of while loop
                }
            }
        }
        if(kpiRangeBean == null ) 
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_TX", "Total_Rejected_Claims_In_TX" );
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "attention", "attention" );
            KpiAccessException e =  new KpiAccessException( "KPI Range Bean was null" );
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),e, execInfo,null,  this.getCurrentEvent(),  logger,  LOGGER_NAME  );
            throw new StopFurtherExecutionException( e  ) ;
        }

       XsDecimal ret = null;
        BigDecimal value = null;
        // The start bound is read, where the attention end getter reads getEndValue() from the
        // same range bean.
        value = kpiRangeBean.getStartValue();
        if(value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_TX_KR_Attention_KS_StartValue_48()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_TX", "Total_Rejected_Claims_In_TX"  );
            KpiAccessException e =  new KpiAccessException( "KPI range value was null" );

            // Reported as a null range value, and the method then returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),  e, execInfo,null,  this.getCurrentEvent(),  logger,  LOGGER_NAME );
            //do nothing and return null
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims_In_TX_KR_Attention_KS_StartValue_48()" , "Exit:" + ret);
        return ret ;
    }

    /*
    * Getter for KPI Range DataItem "attention.kpiRangeEndValue"  from the KPI Bean for KPI "Total_Rejected_Claims_In_TX"
    */
    public XsDecimal getK_Total_Rejected_Claims_In_TX_KR_Attention_ES_EndValue_48() throws OMRuntimeException
    {
        String METHOD = "getK_Total_Rejected_Claims_In_TX_KR_Attention_ES_EndValue_48()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims_In_TX_KR_Attention_ES_EndValue_48()" , "Entry");

        if (K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh)
        {
            refreshK_Total_Rejected_Claims_In_TX();
            K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh = false;     
        }         
        List kpiRangeBeans = K_Total_Rejected_Claims_In_TXKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
        {
            Iterator iter = kpiRangeBeans.iterator();
            while (iter.hasNext())
            {       
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iter.next();
                // The id is the same as in the attention start getter, so both getters resolve to
                // the same cached range bean.
                if ( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_TX/attention" ) )
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;//out of while loop
                }
            }
        }
        if(kpiRangeBean == null ) 
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_TX", "Total_Rejected_Claims_In_TX" );
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "attention", "attention" );
            KpiAccessException e =  new KpiAccessException( "KPI Range Bean was null" );
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),e, execInfo,null,  this.getCurrentEvent(),  logger,  LOGGER_NAME  );
            throw new StopFurtherExecutionException( e  ) ;
        }

       XsDecimal ret = null;
        BigDecimal value = null;
        // The end bound of the attention range is read. If the range holds start 5 and end 10,
        // this getter returns 10 and the start getter returns 5.
        value = kpiRangeBean.getEndValue();
        if(value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_TX_KR_Attention_ES_EndValue_48()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_TX", "Total_Rejected_Claims_In_TX"  );
            KpiAccessException e =  new KpiAccessException( "KPI range value was null" );

            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),  e, execInfo,null,  this.getCurrentEvent(),  logger,  LOGGER_NAME );
            //do nothing and return null
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims_In_TX_KR_Attention_ES_EndValue_48()" , "Exit:" + ret);
        return ret ;
    }

//==========================================================================TOTAL_REJECTED_CLAIMS_IN_NY

    /*
    * Refresh the cached kpi target for KPI "Total_Rejected_Claims_In_NY"
    */
    public void refreshK_Total_Rejected_Claims_In_NY() throws OMRuntimeException
    {
        // Unlike the getters, this method does not touch the needs-refresh flag. The getters clear
        // the flag themselves after calling it.
        String METHOD = "refreshK_Total_Rejected_Claims_In_NY() "; 
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Total_Rejected_Claims_In_NY() " , "Entry");

        try
        {
            // The current bean is passed in and replaced by whatever kpiAccess returns. On the
            // first call the field is still null, because it starts null.
            K_Total_Rejected_Claims_In_NYKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Rejected_Claims_In_NYKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException ex)
        {
            // The catch is for the SPI KpiAccessException, a type distinct from the imported
            // KpiAccessException used elsewhere in this class.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NY", "Total_Rejected_Claims_In_NY"  );
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),  ex , execInfo, null,  this.getCurrentEvent(),  logger,  LOGGER_NAME    );
            // The SPI exception is wrapped, so callers see StopFurtherExecutionException with the
            // original cause attached.
            throw new StopFurtherExecutionException( ex ) ;
        }
        // A null bean after a refresh that did not throw is treated as a refresh failure too.
        // Without this check, every getter would dereference null.
        if(this.K_Total_Rejected_Claims_In_NYKpiBean == null ) 
        {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NY", "Total_Rejected_Claims_In_NY"  );
       // This uses the imported exception type, not the SPI one caught above, and only carries the
       // message to the handler.
       KpiAccessException ex =  new KpiAccessException( "KPI Bean was null" );
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),  ex , execInfo, null,  this.getCurrentEvent(),  logger,  LOGGER_NAME    );
            throw new StopFurtherExecutionException( ex ) ;
        }
        else
        {
          // The message names the bean by its full KPI id, not by the field name.
          if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_Rejected_Claims_In_NY() ", "Refreshed KPI Bean=" + "/ProcessClaim/Total_Rejected_Claims_In_NY");
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Total_Rejected_Claims_In_NY() " , "Exit");
    }

    /*
    * Getter for Measured Data Item "Total_Rejected_Claims_In_NY" from KPI "Total_Rejected_Claims_In_NY"
    */
    public XsDecimal getK_Total_Rejected_Claims_In_NY() throws OMRuntimeException
    {
        String METHOD = "getK_Total_Rejected_Claims_In_NY()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims_In_NY()" , "Entry");

        // The NY flag works like the TX one: the first NY getter refreshes, and the value, target
        // and range getters then share the same cached bean.
        if (K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh)
        {
            refreshK_Total_Rejected_Claims_In_NY();
            K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh = false;     
        }         
       XsDecimal ret = null;
        BigDecimal value = null;
        // This reads the KPI's measured value, not its target or a range bound.
        value = K_Total_Rejected_Claims_In_NYKpiBean.getKpiValue();
        if(value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_NY()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NY", "Total_Rejected_Claims_In_NY"  );
            KpiAccessException e =  new KpiAccessException( "KPI value was null" );
            // A null KPI value is passed to the value-specific handler. The method does not throw
            // here; it goes on and returns null.
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),  e, execInfo,null,  this.getCurrentEvent(),  logger,  LOGGER_NAME );

            //do nothing and return null
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims_In_NY()" , "Exit:" + ret);
        // Returns the wrapped KPI value, or null after a reported null value.
        return ret ;
    }

    /*
    * Getter for Measured Data Item "Total_Rejected_Claims_In_NY_Target" from KPI "Total_Rejected_Claims_In_NY"
    */
    public XsDecimal getK_Total_Rejected_Claims_In_NY_Target_33() throws OMRuntimeException
    {
        String METHOD = "getK_Total_Rejected_Claims_In_NY_Target_33()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims_In_NY_Target_33()" , "Entry");

        if (K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh)
        {
            refreshK_Total_Rejected_Claims_In_NY();
            K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh = false;     
        }         
       XsDecimal ret = null;
        BigDecimal value = null;
        // The target is read from the same cached bean as the value. A refresh run by any NY
        // getter therefore updates both.
        value = K_Total_Rejected_Claims_In_NYKpiBean.getTarget();
        if(value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_NY_Target_33()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NY", "Total_Rejected_Claims_In_NY"  );
            // The message and the handler call below are target-specific, so a missing target is
            // reported apart from a missing value.
            KpiAccessException e =  new KpiAccessException( "KPI target value was null" );

            // A null target is reported, and ret stays null for the return below.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(),  e, execInfo,null,  this.getCurrentEvent(),  logger,  LOGGER_NAME );

            //do nothing and return null
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims_In_NY_Target_33()" , "Exit:" + ret);
        return ret ;
    }

    /*
    * Getter for KPI Range DataItem "acceptable.kpiRangeStartValue"  from the KPI Bean for KPI "Total_Rejected_Claims_In_NY"
    */
    public XsDecimal getK_Total_Rejected_Claims_In_NY_KR_Acceptable_98_KS_StartValue_49() throws OMRuntimeException
    {
        String METHOD = "getK_Total_Rejected_Claims_In_NY_KR_Acceptable_98_KS_StartValue_49()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims_In_NY_KR_Acceptable_98_KS_StartValue_49()" , "Entry");

        if (K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh)
        {
            refreshK_Total_Rejected_Claims_In_NY();
            K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh = false;     
        }         
        // As in the TX getters, a null range list leads to the missing-range failure, not to a
        // null result.
        List kpiRangeBeans = K_Total_Rejected_Claims_In_NYKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
        {
            Iterator iter = kpiRangeBeans.iterator();
            while (iter.hasNext())
            {       
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iter.next();
                // The id must match the acceptable range exactly. A bean with no acceptable range
                // ends in StopFurtherExecutionException, even when its value and target are set.
                if ( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_NY/acceptable" ) )
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;//out of while loop
                }
            }
        }
        if(kpiRangeBean == null ) 
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NY", "Total_Rejected_Claims_In_NY" );
            // The range id and name both come out as acceptable, which ties the report to this
            // range of the NY KPI.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "acceptable", "acceptable" );
            KpiAccessException e =  new KpiAccessException( "KPI Range Bean was null" );
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),e, execInfo,null,  this.getCurrentEvent(),  logger,  LOGGER_NAME  );
            throw new StopFurtherExecutionException( e  ) ;
        }

       XsDecimal ret = null;
        BigDecimal value = null;
        // Only the start bound is read. For an acceptable range of 0 to 20, this returns an
        // XsDecimal holding 0.
        value = kpiRangeBean.getStartValue();
        if(value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_NY_KR_Acceptable_98_KS_StartValue_49()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NY", "Total_Rejected_Claims_In_NY"  );
            KpiAccessException e =  new KpiAccessException( "KPI range value was null" );

            // A null start bound is reported with KPI-level information only, and null is
            // returned.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),  e, execInfo,null,  this.getCurrentEvent(),  logger,  LOGGER_NAME );
            //do nothing and return null
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims_In_NY_KR_Acceptable_98_KS_StartValue_49()" , "Exit:" + ret);
        return ret ;
    }

}
