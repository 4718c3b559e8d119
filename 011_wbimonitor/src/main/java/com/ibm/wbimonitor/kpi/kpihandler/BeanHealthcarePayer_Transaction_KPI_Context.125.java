/*
 * Serves the start and end bounds of three ranges of one KPI as XsDecimal values, all read from
 * one KPI bean that the six getters share. Each getter runs the refresh method the first time any
 * getter is called on an instance, guarded by a shared flag. It then scans the bean's range list
 * for a fixed range id and converts the chosen bound. A missing range is reported through
 * MCExceptionHandler and ends evaluation with StopFurtherExecutionException. A missing bound is
 * only reported and, if the handler returns, yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * Exposes the acceptable, warning and attention start and end values of the California request
 * ratio KPI. Each accessor refreshes the KPI bean when needed, looks up the matching range and
 * reports an error if the range or its value is missing.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Holds the runtime class name, so an instance of a subclass logs under the subclass name; it
	 * is used only as the source class of the FINER value messages.
	 */
	private final String CLASSNAME = getClass().getName(); 
	/**
	 * Source-class label for entry, exit and error reporting; it differs from the logger's own
	 * name only by its trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle the logger uses to
	 * localize its message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Starts true, so the first getter called on an instance runs the refresh; every getter clears
     * it and no code here sets it back to true, so later calls reuse the bean as it stands.
     */
    private Boolean K_Request_Ratio_In_CAKpiBeanNeedsRefresh = true;
    /**
     * KPI bean whose range list every getter searches; the getters read nothing from it but that
     * list.
     */
    private KpiBean K_Request_Ratio_In_CAKpiBean = null;

    /**
     * Returns the start bound of the acceptable range. Example: with ranges listed as warning then
     * acceptable, the loop skips warning, matches acceptable and stops, and a start value of 0.75
     * comes back as an XsDecimal built from 0.75.
     */
    public XsDecimal getK_Request_Ratio_In_CA_KR_Acceptable_1120_KS_StartValue_560() throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_CA_KR_Acceptable_1120_KS_StartValue_560()";
        // The level check skips the logging call when FINEST is off; entry and exit are logged
        // against LOGGER_NAME.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Refresh runs before the flag is cleared, so if it throws, the flag stays true and the
        // next getter call refreshes again.
        if (K_Request_Ratio_In_CAKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_CA();
            K_Request_Ratio_In_CAKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        // Read after the refresh so the search sees the bean's current range list.
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_CAKpiBean.getKpiRangeBeans();
        // The labeled block lets the first match leave the loop and the null check at once; if two
        // ranges share an id, the first in list order wins, and a null list leaves kpiRangeBean
        // null.
        searchForKpiRange: {
          if (kpiRangeBeans!=null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
              // String.equals needs the whole path to match exactly, case included.
              if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_CA/acceptable")) {
                kpiRangeBean = currentKpiRangeBean;
                break searchForKpiRange;
              }
            }
          }
        }  
        
        // Reached when the list is null, empty or holds no range with the acceptable id.
        if (kpiRangeBean == null )
        {
            // The context and KPI labels tell the handler which KPI failed; the range info adds
            // acceptable as both range id and range name.
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"California Requests", "Request_ratio_in_CA");
            KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);       
            // Thrown after the handler returns, so no value is ever returned for a missing range;
            // the KpiAccessException is wrapped in it.
            throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;

        // Get value from bean
        value =  kpiRangeBean.getStartValue();
        // Convert to Output Type.

        if (value != null) 
		{
			// This message uses CLASSNAME rather than LOGGER_NAME as its source class.
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            // The BigDecimal is passed to XsDecimal as it is; this method applies no rounding or
            // scale change.
            ret = new XsDecimal(value);
		}
        else 
        {
            // Unlike the missing-range case, only KPI-level info goes to the handler and nothing
            // is thrown here, so unless the handler throws, ret stays null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"California Requests", "Request_ratio_in_CA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);       
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        // Null only when the bound was null and the handler returned normally.
        return ret; 
    }
    
    /**
     * Same flow as the acceptable start getter and the same range, but reads the end bound; for a
     * range from 0.75 to 1.0 this returns 1.0.
     */
    public XsDecimal getK_Request_Ratio_In_CA_KR_Acceptable_1120_ES_EndValue_560() throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_CA_KR_Acceptable_1120_ES_EndValue_560()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // The flag is shared, so if any getter has already run on this instance, no refresh
        // happens here.
        if (K_Request_Ratio_In_CAKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_CA();
            K_Request_Ratio_In_CAKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_CAKpiBean.getKpiRangeBeans();
        searchForKpiRange: {
          if (kpiRangeBeans!=null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
              // Same id as the start getter, so both acceptable bounds come from one range bean.
              if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_CA/acceptable")) {
                kpiRangeBean = currentKpiRangeBean;
                break searchForKpiRange;
              }
            }
          }
        }  
        
        if (kpiRangeBean == null )
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"California Requests", "Request_ratio_in_CA");
            KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);       
            // Stops evaluation instead of returning a value, as in the other getters.
            throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;

        // Get value from bean
        value =  kpiRangeBean.getEndValue();
        // Convert to Output Type.

        if (value != null) 
		{
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
		}
        else 
        {
            // A null end bound is reported with KPI-level info only; the method then returns null
            // unless the handler throws.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"California Requests", "Request_ratio_in_CA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);       
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret; 
    }
    
    /**
     * Returns the start bound of the warning range, found by the same first-match scan; for a
     * warning range from 0.5 to 0.75 this returns 0.5.
     */
    public XsDecimal getK_Request_Ratio_In_CA_KR_Warning_1122_KS_StartValue_561() throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_CA_KR_Warning_1122_KS_StartValue_561()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Refresh only if no getter has run yet on this instance.
        if (K_Request_Ratio_In_CAKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_CA();
            K_Request_Ratio_In_CAKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_CAKpiBean.getKpiRangeBeans();
        searchForKpiRange: {
          if (kpiRangeBeans!=null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
              // Matches only the warning range; acceptable and attention entries in the list are
              // skipped.
              if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_CA/warning")) {
                kpiRangeBean = currentKpiRangeBean;
                break searchForKpiRange;
              }
            }
          }
        }  
        
        if (kpiRangeBean == null )
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"California Requests", "Request_ratio_in_CA");
            // Range id and name sent to the handler are both warning, matching the id searched
            // above.
            KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);       
            // Ends evaluation; the method returns nothing for a missing warning range.
            throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;

        // Get value from bean
        value =  kpiRangeBean.getStartValue();
        // Convert to Output Type.

        if (value != null) 
		{
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
		}
        else 
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"California Requests", "Request_ratio_in_CA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Reports the null start bound; execution continues and null is returned unless the
            // handler throws.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);       
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret; 
    }
    
    /**
     * Returns the end bound of the warning range; for a range from 0.5 to 0.75 this returns 0.75.
     */
    public XsDecimal getK_Request_Ratio_In_CA_KR_Warning_1122_ES_EndValue_561() throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_CA_KR_Warning_1122_ES_EndValue_561()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Request_Ratio_In_CAKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_CA();
            K_Request_Ratio_In_CAKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_CAKpiBean.getKpiRangeBeans();
        searchForKpiRange: {
          if (kpiRangeBeans!=null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
              // Same id as the warning start getter, so both warning bounds come from one range
              // bean.
              if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_CA/warning")) {
                kpiRangeBean = currentKpiRangeBean;
                break searchForKpiRange;
              }
            }
          }
        }  
        
        if (kpiRangeBean == null )
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"California Requests", "Request_ratio_in_CA");
            KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);       
            // Ends evaluation when the warning range is absent.
            throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;

        // Get value from bean
        value =  kpiRangeBean.getEndValue();
        // Convert to Output Type.

        if (value != null) 
		{
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
		}
        else 
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"California Requests", "Request_ratio_in_CA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Reports the null end bound; null is returned unless the handler throws.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);       
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret; 
    }
    
    /**
     * Returns the start bound of the attention range; for a range from 0 to 0.5 this returns 0.
     */
    public XsDecimal getK_Request_Ratio_In_CA_KR_Attention_1124_KS_StartValue_562() throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_CA_KR_Attention_1124_KS_StartValue_562()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Skipped when an earlier getter already cleared the flag.
        if (K_Request_Ratio_In_CAKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_CA();
            K_Request_Ratio_In_CAKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_CAKpiBean.getKpiRangeBeans();
        searchForKpiRange: {
          if (kpiRangeBeans!=null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
              // Matches only the attention range id; the first entry with that id is used.
              if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_CA/attention")) {
                kpiRangeBean = currentKpiRangeBean;
                break searchForKpiRange;
              }
            }
          }
        }  
        
        if (kpiRangeBean == null )
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"California Requests", "Request_ratio_in_CA");
            // Range id and name sent to the handler are both attention.
            KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);       
            // Ends evaluation when the attention range is absent.
            throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;

        // Get value from bean
        value =  kpiRangeBean.getStartValue();
        // Convert to Output Type.

        if (value != null) 
		{
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
		}
        else 
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"California Requests", "Request_ratio_in_CA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Reports the null start bound; null is returned unless the handler throws.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);       
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret; 
    }
    
    /**
     * Returns the end bound of the attention range; for a range from 0 to 0.5 this returns 0.5.
     */
    public XsDecimal getK_Request_Ratio_In_CA_KR_Attention_1124_ES_EndValue_562() throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_CA_KR_Attention_1124_ES_EndValue_562()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Request_Ratio_In_CAKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_CA();
            K_Request_Ratio_In_CAKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_CAKpiBean.getKpiRangeBeans();
        searchForKpiRange: {
          if (kpiRangeBeans!=null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
              // Same id as the attention start getter, so both attention bounds come from one
              // range bean.
              if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_CA/attention")) {
                kpiRangeBean = currentKpiRangeBean;
                break searchForKpiRange;
              }
            }
          }
        }  
        
        if (kpiRangeBean == null )
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"California Requests", "Request_ratio_in_CA");
            KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);       
            // Ends evaluation when the attention range is absent, as in every getter here.
            throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;

        // Get value from bean
        value =  kpiRangeBean.getEndValue();
        // Convert to Output Type.

        if (value != null) 
		{
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
		}
        else 
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"California Requests", "Request_ratio_in_CA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Reports the null end bound with KPI-level info; nothing is thrown here.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);       
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        // Null only when the end bound was null and the handler returned normally.
        return ret; 
    }
	
}
