/*
 * Looks up eight KPI beans of one monitor model version through a KpiAccess service and caches
 * each one in its own field, halting processing when a lookup fails. Each private setter follows
 * the same path. It traces entry, then asks kpiAccess for the bean by its fixed path and the
 * version 20091031000434L. If the lookup throws the SPI exception or returns null, it hands a
 * KPIExecutionInformation to MCExceptionHandler and then throws StopFurtherExecutionException. The
 * setters share only the kpiAccess field, the static logger and the two logger-name strings, so
 * kpiAccess must be assigned before any of them runs; none of them depends on another, so they can
 * run in any order.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Context bean for the Accept_Claim KPIs. getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation are not declared here, so they come from the
 * supertypes, and every failure branch below depends on them.
 */
public class BeanAccept_Claim_KPI_Context
    extends BaseBeanAccept_Claim_KPI_Context
    implements Accept_Claim_KPI_Context
{
    
    /**
     * Resolved from the runtime class, so an instance of a subclass would log under the subclass
     * name. It is used only as the source class of the FINER "Received" messages.
     */
    private final String CLASSNAME = getClass().getName();
    
    /**
     * Source-class label for the entry and exit traces and for MCExceptionHandler. It differs from
     * CLASSNAME in package and trailing colon, so one setter's messages appear under two source
     * names.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
    
    /**
     * One logger shared by all instances. The second argument names a resource bundle, so messages
     * logged through this logger can be looked up as keys in that bundle.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Every setter dereferences this service. While it is still null, a setter call ends in a
     * NullPointerException, which the catch blocks do not intercept because they catch only the
     * SPI KpiAccessException.
     */
    protected KpiAccess kpiAccess = null;
    
    /**
     * Starts null and holds the NV bean once setK_Total_Accepted_Claims_In_NVKpiBean returns
     * normally. The same rule holds for the seven fields below, each filled only by its own
     * setter.
     */
    private KpiBean K_Total_Accepted_Claims_In_NVKpiBean = null;

    /**
     * Filled from /ProcessClaim/Total_Accepted_Claims_In_NM by its setter.
     */
    private KpiBean K_Total_Accepted_Claims_In_NMKpiBean = null;

    /**
     * Filled from /ProcessClaim/Total_Accepted_Claims_In_OR by its setter.
     */
    private KpiBean K_Total_Accepted_Claims_In_ORKpiBean = null;

    /**
     * Filled from /ProcessClaim/Total_Accepted_Claims_In_UT by its setter.
     */
    private KpiBean K_Total_Accepted_Claims_In_UTKpiBean = null;

    /**
     * Filled from /ProcessClaim/Total_Accepted_Claims_In_WA by its setter.
     */
    private KpiBean K_Total_Accepted_Claims_In_WAKpiBean = null;

    /**
     * Filled from /ProcessClaim/Total_Accepted_Claims_In_WY by its setter.
     */
    private KpiBean K_Total_Accepted_Claims_In_WYKpiBean = null;

    /**
     * Filled from /ProcessClaim/Total_Accepted_Claims, the only unqualified total among the
     * fields.
     */
    private KpiBean K_Total_Accepted_ClaimsKpiBean = null;

    /**
     * Filled from /ProcessClaim/Total_Accepted_Dental_Claims by its setter.
     */
    private KpiBean K_Total_Accepted_Dental_ClaimsKpiBean = null;

    /**
     * Fetches the NV bean into its field. It returns normally only when the lookup succeeds with a
     * non-null bean; otherwise it reports the failure and throws StopFurtherExecutionException.
     */
    private void setK_Total_Accepted_Claims_In_NVKpiBean()
        throws OMRuntimeException
    {
        // Method label passed to every log call below so trace lines can be matched to this
        // setter.
        String METHOD = "setK_Total_Accepted_Claims_In_NVKpiBean()";
        // When FINEST tracing is off, the level check skips the logp call entirely.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");

        try
        {
            // The assignment happens before the null check. A null result therefore overwrites any
            // bean an earlier call stored, while a thrown exception leaves the field as it was.
            K_Total_Accepted_Claims_In_NVKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_NV", 20091031000434L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
          // Packs the context's execution information with the KPI label and id, here the same
          // string, so the handler can report which KPI failed.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total_Accepted_Claims_In_NV",
							                                           "Total_Accepted_Claims_In_NV");
          // Reports the failure through the shared handler together with the current event. The
          // fourth argument is null in every call in this class.
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                                                                 e,
                                                                 execInfo,
                                                                 null,
                                                                 getCurrentEvent(),
                                                                 logger, LOGGER_NAME);
          //do not throw the exception up, stop further processing
          throw new StopFurtherExecutionException(e);
        }

        //KPI Bean is not defined
        if(K_Total_Accepted_Claims_In_NVKpiBean == null){
          // Treats a null return without an exception like an access failure, using the same label
          // and id. Example: if the service returns null, the field becomes null, the handler is
          // called, and the thrown StopFurtherExecutionException carries a cause whose message is
          // "KPI Bean was null".
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total_Accepted_Claims_In_NV",
		 						                                           "Total_Accepted_Claims_In_NV");
          // This KpiAccessException is the server.common.exception type imported at the top, not
          // the SPI type caught above. It carries the message to the handler and becomes the cause
          // of the stop exception.
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                                                                 e,
                                                                 execInfo,
                                                                 null,
                                                                 getCurrentEvent(),
                                                                 logger, LOGGER_NAME);
          //do not throw the exception up, stop further processing
          throw new StopFurtherExecutionException(e);
        }
        
        // Reached only with a non-null bean, and logged under CLASSNAME rather than LOGGER_NAME.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_NV");

        // Written only on the success path, because both failure branches throw before this point.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Same lookup-and-validate sequence as the NV setter, for the NM KPI. Only a non-null bean
     * lets it return.
     */
    private void setK_Total_Accepted_Claims_In_NMKpiBean()
        throws OMRuntimeException
    {
        String METHOD = "setK_Total_Accepted_Claims_In_NMKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");

        try
        {
            // A returned null replaces any bean already stored, and the null check below then
            // stops processing.
            K_Total_Accepted_Claims_In_NMKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_NM", 20091031000434L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
          // The label and id passed here are both the NM id string.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total_Accepted_Claims_In_NM",
							                                           "Total_Accepted_Claims_In_NM");
          // Failure is reported first and only then turned into StopFurtherExecutionException, so
          // the handler sees the original SPI exception.
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                                                                 e,
                                                                 execInfo,
                                                                 null,
                                                                 getCurrentEvent(),
                                                                 logger, LOGGER_NAME);
          //do not throw the exception up, stop further processing
          throw new StopFurtherExecutionException(e);
        }

        //KPI Bean is not defined
        if(K_Total_Accepted_Claims_In_NMKpiBean == null){
          // Guards against a lookup that neither threw nor found a bean.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total_Accepted_Claims_In_NM",
		 						                                           "Total_Accepted_Claims_In_NM");
          // A freshly built exception with no underlying cause, used only to describe the null
          // result.
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                                                                 e,
                                                                 execInfo,
                                                                 null,
                                                                 getCurrentEvent(),
                                                                 logger, LOGGER_NAME);
          //do not throw the exception up, stop further processing
          throw new StopFurtherExecutionException(e);
        }
        
        // Confirms the bean path only after both failure checks have passed.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_NM");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Loads the OR bean with the same path-and-version lookup. Any failure is routed through
     * MCExceptionHandler and ends in StopFurtherExecutionException.
     */
    private void setK_Total_Accepted_Claims_In_ORKpiBean()
        throws OMRuntimeException
    {
        String METHOD = "setK_Total_Accepted_Claims_In_ORKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");

        try
        {
            // The version literal is identical in all eight setters and matches the number
            // embedded in both logger names.
            K_Total_Accepted_Claims_In_ORKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_OR", 20091031000434L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
          // Built only inside the catch block, so it is not created on the success path.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total_Accepted_Claims_In_OR",
							                                           "Total_Accepted_Claims_In_OR");
          // The handler receives LOGGER_NAME, not CLASSNAME, as the source name for its log
          // output.
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                                                                 e,
                                                                 execInfo,
                                                                 null,
                                                                 getCurrentEvent(),
                                                                 logger, LOGGER_NAME);
          //do not throw the exception up, stop further processing
          throw new StopFurtherExecutionException(e);
        }

        //KPI Bean is not defined
        if(K_Total_Accepted_Claims_In_ORKpiBean == null){
          // Null-result branch: the field now holds null, and the same execution information as in
          // the catch block is rebuilt.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total_Accepted_Claims_In_OR",
		 						                                           "Total_Accepted_Claims_In_OR");
          // The exception message is fixed and names no KPI; the KPI is identified through
          // execInfo.
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                                                                 e,
                                                                 execInfo,
                                                                 null,
                                                                 getCurrentEvent(),
                                                                 logger, LOGGER_NAME);
          //do not throw the exception up, stop further processing
          throw new StopFurtherExecutionException(e);
        }
        
        // Success trace at FINER; entry and exit use FINEST.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_OR");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Loads the UT bean. Its contract is the same as the other setters: it either stores a
     * non-null bean or throws after reporting.
     */
    private void setK_Total_Accepted_Claims_In_UTKpiBean()
        throws OMRuntimeException
    {
        String METHOD = "setK_Total_Accepted_Claims_In_UTKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");

        try
        {
            // A lookup exception leaves any previously stored UT bean in place, because the
            // assignment never completes.
            K_Total_Accepted_Claims_In_UTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_UT", 20091031000434L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
          // The label and id are both the UT id string.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total_Accepted_Claims_In_UT",
							                                           "Total_Accepted_Claims_In_UT");
          // After the handler returns, the code still throws, so no caller continues with a
          // missing UT bean.
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                                                                 e,
                                                                 execInfo,
                                                                 null,
                                                                 getCurrentEvent(),
                                                                 logger, LOGGER_NAME);
          //do not throw the exception up, stop further processing
          throw new StopFurtherExecutionException(e);
        }

        //KPI Bean is not defined
        if(K_Total_Accepted_Claims_In_UTKpiBean == null){
          // Covers the case where the service returns null instead of throwing.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total_Accepted_Claims_In_UT",
		 						                                           "Total_Accepted_Claims_In_UT");
          // Wrapped below as the cause of StopFurtherExecutionException.
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                                                                 e,
                                                                 execInfo,
                                                                 null,
                                                                 getCurrentEvent(),
                                                                 logger, LOGGER_NAME);
          //do not throw the exception up, stop further processing
          throw new StopFurtherExecutionException(e);
        }
        
        // Logged only once the UT bean is known to be non-null.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_UT");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Loads the WA bean under the same rules. A failure in this setter does not affect beans the
     * other setters already stored.
     */
    private void setK_Total_Accepted_Claims_In_WAKpiBean()
        throws OMRuntimeException
    {
        String METHOD = "setK_Total_Accepted_Claims_In_WAKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");

        try
        {
            // The path is the KPI id under /ProcessClaim, matching the id string given to
            // KPIExecutionInformation below.
            K_Total_Accepted_Claims_In_WAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_WA", 20091031000434L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
          // Built from the inherited context execution information plus the WA id as both label
          // and id.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total_Accepted_Claims_In_WA",
							                                           "Total_Accepted_Claims_In_WA");
          // The null fourth argument and the current event are passed exactly as in every other
          // failure branch.
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                                                                 e,
                                                                 execInfo,
                                                                 null,
                                                                 getCurrentEvent(),
                                                                 logger, LOGGER_NAME);
          //do not throw the exception up, stop further processing
          throw new StopFurtherExecutionException(e);
        }

        //KPI Bean is not defined
        if(K_Total_Accepted_Claims_In_WAKpiBean == null){
          // A null bean is reported the same way as a thrown access exception.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total_Accepted_Claims_In_WA",
		 						                                           "Total_Accepted_Claims_In_WA");
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                                                                 e,
                                                                 execInfo,
                                                                 null,
                                                                 getCurrentEvent(),
                                                                 logger, LOGGER_NAME);
          //do not throw the exception up, stop further processing
          throw new StopFurtherExecutionException(e);
        }
        
        // Success trace naming the resolved WA path.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_WA");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Loads the WY bean. Its failure handling matches the other setters.
     */
    private void setK_Total_Accepted_Claims_In_WYKpiBean()
        throws OMRuntimeException
    {
        String METHOD = "setK_Total_Accepted_Claims_In_WYKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");

        try
        {
            // On a null return this assignment clears any WY bean from an earlier call.
            K_Total_Accepted_Claims_In_WYKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_WY", 20091031000434L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
          // The label and id are both the WY id string, as for all the state KPIs.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total_Accepted_Claims_In_WY",
							                                           "Total_Accepted_Claims_In_WY");
          // Passes the caught SPI exception itself, so the handler can see its original details.
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                                                                 e,
                                                                 execInfo,
                                                                 null,
                                                                 getCurrentEvent(),
                                                                 logger, LOGGER_NAME);
          //do not throw the exception up, stop further processing
          throw new StopFurtherExecutionException(e);
        }

        //KPI Bean is not defined
        if(K_Total_Accepted_Claims_In_WYKpiBean == null){
          // Null-result branch for WY.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total_Accepted_Claims_In_WY",
		 						                                           "Total_Accepted_Claims_In_WY");
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                                                                 e,
                                                                 execInfo,
                                                                 null,
                                                                 getCurrentEvent(),
                                                                 logger, LOGGER_NAME);
          //do not throw the exception up, stop further processing
          throw new StopFurtherExecutionException(e);
        }
        
        // Only a non-null WY bean reaches this trace.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_WY");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Loads the overall accepted-claims bean. Its execution information uses a spaced label that
     * differs from the underscored id, unlike the state setters.
     */
    private void setK_Total_Accepted_ClaimsKpiBean()
        throws OMRuntimeException
    {
        String METHOD = "setK_Total_Accepted_ClaimsKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");

        try
        {
            // The path has no state suffix; otherwise the lookup matches the state setters,
            // including the version.
            K_Total_Accepted_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims", 20091031000434L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
          // The first string is the spaced label "Total Accepted Claims"; the second is the id
          // that ends the lookup path.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total Accepted Claims",
							                                           "Total_Accepted_Claims");
          // Reports with the spaced label, so this KPI shows a different label from its id in the
          // handler's output.
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                                                                 e,
                                                                 execInfo,
                                                                 null,
                                                                 getCurrentEvent(),
                                                                 logger, LOGGER_NAME);
          //do not throw the exception up, stop further processing
          throw new StopFurtherExecutionException(e);
        }

        //KPI Bean is not defined
        if(K_Total_Accepted_ClaimsKpiBean == null){
          // The null-result branch repeats the spaced label and id pair so both failure kinds
          // report the KPI the same way.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total Accepted Claims",
		 						                                           "Total_Accepted_Claims");
          // Carries the fixed message; the KPI identity is in execInfo.
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                                                                 e,
                                                                 execInfo,
                                                                 null,
                                                                 getCurrentEvent(),
                                                                 logger, LOGGER_NAME);
          //do not throw the exception up, stop further processing
          throw new StopFurtherExecutionException(e);
        }
        
        // Reached only with a non-null overall bean.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Accepted_Claims");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Loads the dental accepted-claims bean. Like the overall setter, it reports failures with a
     * spaced label and an underscored id.
     */
    private void setK_Total_Accepted_Dental_ClaimsKpiBean()
        throws OMRuntimeException
    {
        String METHOD = "setK_Total_Accepted_Dental_ClaimsKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");

        try
        {
            // As in the other setters, a thrown exception keeps the old field value, while a null
            // return stores null before the check below.
            K_Total_Accepted_Dental_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Dental_Claims", 20091031000434L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
          // The spaced label "Total Accepted Dental Claims" is paired with the id that matches the
          // path's last segment.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total Accepted Dental Claims",
							                                           "Total_Accepted_Dental_Claims");
          // The handler receives the caught exception, then the setter stops processing by
          // throwing.
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                                                                 e,
                                                                 execInfo,
                                                                 null,
                                                                 getCurrentEvent(),
                                                                 logger, LOGGER_NAME);
          //do not throw the exception up, stop further processing
          throw new StopFurtherExecutionException(e);
        }

        //KPI Bean is not defined
        if(K_Total_Accepted_Dental_ClaimsKpiBean == null){
          // Null-result branch, using the same label and id pair as the catch block.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total Accepted Dental Claims",
		 						                                           "Total_Accepted_Dental_Claims");
          // Created here only because no exception object exists when the lookup merely returns
          // null.
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                                                                 e,
                                                                 execInfo,
                                                                 null,
                                                                 getCurrentEvent(),
                                                                 logger, LOGGER_NAME);
          //do not throw the exception up, stop further processing
          throw new StopFurtherExecutionException(e);
        }
        
        // Confirms the dental bean path once both failure checks have passed.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Accepted_Dental_Claims");

        // Exit trace, written only after a successful load.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

}
