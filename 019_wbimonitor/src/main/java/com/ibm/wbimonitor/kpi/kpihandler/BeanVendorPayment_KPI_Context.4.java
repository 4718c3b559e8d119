/*
 * Fetches eight KPI definitions by fixed id path and a shared fixed version, and stores each in
 * its own private KpiBean field through a private setter. Every setter follows the same order:
 * entry log, lookup through the kpiAccess field, failure handling, a FINER confirmation and an
 * exit log. A lookup that throws and a lookup that returns null are reported the same way. The
 * setter builds a KPIExecutionInformation naming the KPI, passes it to MCExceptionHandler with the
 * config and the current event, then throws StopFurtherExecutionException. The static logger,
 * kpiAccess and the inherited context accessors are shared by all eight setters, and kpiAccess
 * must be assigned before any setter runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanVendorPayment_KPI_Context;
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
 * Pairs one nullable KpiBean field with one private setter per KPI. getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation are not declared here, so they come from the
 * inherited base class and must be usable whenever a setter reports a failure.
 */
public class BeanVendorPayment_KPI_Context extends BaseBeanVendorPayment_KPI_Context implements VendorPayment_KPI_Context
{
    /**
     * Taken from the runtime class, so a subclass instance would log under the subclass name. It
     * is used only as the source class of the FINER "Received KPI Bean" messages.
     */
    private final String CLASSNAME = this.getClass().getName();

    /**
     * Matches the logger name plus a trailing colon. It is the source class for entry and exit
     * records, and it is passed to the exception handler with each failure.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context:";

    /**
     * One logger for all instances, bound to the runtimeMessages resource bundle. Every log call
     * below is wrapped in an isLoggable check, so no record is built when that level is off.
     */
    private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /*
    **  The KPI access object to be used by KPI bean property setters.
    */
    protected KpiAccess kpiAccess = null;

    /*  
    **   The KPI beans this context loads.
    */
    private KpiBean K_Value_Of_Payments_Awaiting_ApprovalKpiBean = null;
    /**
     * Resolves the Value_Of_Payments_Awaiting_Approval definition. The id string appears in four
     * places in this method: the lookup, both KPIExecutionInformation blocks and the FINER
     * message. A copy made for a new KPI must change all four, or failures and logs will name the
     * wrong KPI.
     */
    private void setK_Value_Of_Payments_Awaiting_ApprovalKpiBean() throws OMRuntimeException
    {
        final String METHOD = "setK_Value_Of_Payments_Awaiting_ApprovalKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Value_Of_Payments_Awaiting_ApprovalKpiBean()", "Entry");
        }

        try
        {
            // The version literal 20090630145701L is the same in every setter and matches the
            // number embedded in the logger name. The field is assigned only if the call returns
            // normally, so when it throws the field keeps whatever it held before.
            K_Value_Of_Payments_Awaiting_ApprovalKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                    "/CorporatePaymentsMM/Value_Of_Payments_Awaiting_Approval",
                    20090630145701L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            // Pairs the display name, written with spaces, with the id, written with underscores,
            // under the context's definition information. The handler can then report which KPI of
            // which context failed.
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Value Of Payments Awaiting Approval",
                    "Value_Of_Payments_Awaiting_Approval");
            // Hands the caught spi exception, the current event and this class's logger to the
            // shared handler. If the handler returns, the throw on the next statement still stops
            // the caller.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            // Wrapping the caught exception keeps it as the cause, so the lookup failure stays
            // reachable from whatever catches StopFurtherExecutionException.
            throw new StopFurtherExecutionException(e);
        }

        // A lookup that returns normally but yields null is handled like a thrown error. This
        // keeps code that reads the field after a successful setter call from seeing null.
        if (K_Value_Of_Payments_Awaiting_ApprovalKpiBean == null)
        {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Value Of Payments Awaiting Approval",
                    "Value_Of_Payments_Awaiting_Approval");
            // This is the imported server.common.exception KpiAccessException, not the spi type
            // caught above. It is created only to carry the message "KPI Bean was null" into the
            // same handler call.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // Logged with CLASSNAME rather than LOGGER_NAME, so this record and the entry and exit
        // records can show different source class names for the same call.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "setK_Value_Of_Payments_Awaiting_ApprovalKpiBean()","Received KPI Bean=/CorporatePaymentsMM/Value_Of_Payments_Awaiting_Approval");
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Value_Of_Payments_Awaiting_ApprovalKpiBean()", "Exit");
        }
    }


    private KpiBean K_Volume_Of_Payment_Awaiting_ApprovalKpiBean = null;
    /**
     * Resolves Volume_Of_Payment_Awaiting_Approval; the singular "Payment" differs from the Value
     * KPI's "Payments". The id must match the model's KPI id exactly, because the lookup is by
     * string.
     */
    private void setK_Volume_Of_Payment_Awaiting_ApprovalKpiBean() throws OMRuntimeException
    {
        final String METHOD = "setK_Volume_Of_Payment_Awaiting_ApprovalKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Volume_Of_Payment_Awaiting_ApprovalKpiBean()", "Entry");
        }

        try
        {
            // Same version literal as the other lookups. A thrown error leaves the field
            // unchanged, and a null return reaches the check below.
            K_Volume_Of_Payment_Awaiting_ApprovalKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                    "/CorporatePaymentsMM/Volume_Of_Payment_Awaiting_Approval",
                    20090630145701L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Volume Of Payment Awaiting Approval",
                    "Volume_Of_Payment_Awaiting_Approval");
            // Reports a lookup exception for the Volume KPI through the same handler arguments as
            // the Value setter. Only the KPIExecutionInformation names differ.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // As in every setter, a null bean is turned into a synthetic KpiAccessException and
        // reported before the stop exception is thrown.
        if (K_Volume_Of_Payment_Awaiting_ApprovalKpiBean == null)
        {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Volume Of Payment Awaiting Approval",
                    "Volume_Of_Payment_Awaiting_Approval");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "setK_Volume_Of_Payment_Awaiting_ApprovalKpiBean()","Received KPI Bean=/CorporatePaymentsMM/Volume_Of_Payment_Awaiting_Approval");
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Volume_Of_Payment_Awaiting_ApprovalKpiBean()", "Exit");
        }
    }


    private KpiBean K_Accepted_Transaction_Value_CNKpiBean = null;
    /**
     * Resolves Accepted_Transaction_Value_CN. This is the first of three accepted-value setters
     * that differ only in the CN, GB or US suffix of the id and names.
     */
    private void setK_Accepted_Transaction_Value_CNKpiBean() throws OMRuntimeException
    {
        final String METHOD = "setK_Accepted_Transaction_Value_CNKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Accepted_Transaction_Value_CNKpiBean()", "Entry");
        }

        try
        {
            // The id path prefix /CorporatePaymentsMM/ is shared by all eight lookups; only the
            // segment after it identifies the KPI.
            K_Accepted_Transaction_Value_CNKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                    "/CorporatePaymentsMM/Accepted_Transaction_Value_CN",
                    20090630145701L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Accepted Transaction Value CN",
                    "Accepted_Transaction_Value_CN");
            // Failure report for the CN accepted-value lookup. The display name keeps the suffix
            // in capitals, as in the id.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // A null return for the CN accepted value is reported with the same execInfo values as a
        // thrown error, so both cases look the same in the handler's output.
        if (K_Accepted_Transaction_Value_CNKpiBean == null)
        {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Accepted Transaction Value CN",
                    "Accepted_Transaction_Value_CN");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "setK_Accepted_Transaction_Value_CNKpiBean()","Received KPI Bean=/CorporatePaymentsMM/Accepted_Transaction_Value_CN");
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Accepted_Transaction_Value_CNKpiBean()", "Exit");
        }
    }


    private KpiBean K_Accepted_Transaction_Value_GBKpiBean = null;
    /**
     * Resolves Accepted_Transaction_Value_GB, following the same entry-lookup-check-exit sequence
     * as the CN setter.
     */
    private void setK_Accepted_Transaction_Value_GBKpiBean() throws OMRuntimeException
    {
        final String METHOD = "setK_Accepted_Transaction_Value_GBKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Accepted_Transaction_Value_GBKpiBean()", "Entry");
        }

        try
        {
            // Uses the same version as the others; the field is written only on a normal return.
            K_Accepted_Transaction_Value_GBKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                    "/CorporatePaymentsMM/Accepted_Transaction_Value_GB",
                    20090630145701L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Accepted Transaction Value GB",
                    "Accepted_Transaction_Value_GB");
            // Reports the GB lookup exception and is followed unconditionally by
            // StopFurtherExecutionException, so the FINER confirmation is never logged for a
            // failed lookup.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // Guards the GB field against a null result so that callers see either a bean or a stop
        // exception, never a silent null.
        if (K_Accepted_Transaction_Value_GBKpiBean == null)
        {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Accepted Transaction Value GB",
                    "Accepted_Transaction_Value_GB");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "setK_Accepted_Transaction_Value_GBKpiBean()","Received KPI Bean=/CorporatePaymentsMM/Accepted_Transaction_Value_GB");
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Accepted_Transaction_Value_GBKpiBean()", "Exit");
        }
    }


    private KpiBean K_Accepted_Transaction_Value_USKpiBean = null;
    /**
     * Resolves Accepted_Transaction_Value_US, the last of the accepted-value KPIs.
     */
    private void setK_Accepted_Transaction_Value_USKpiBean() throws OMRuntimeException
    {
        final String METHOD = "setK_Accepted_Transaction_Value_USKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Accepted_Transaction_Value_USKpiBean()", "Entry");
        }

        try
        {
            // Uses the same id prefix and version literal as the other lookups.
            K_Accepted_Transaction_Value_USKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                    "/CorporatePaymentsMM/Accepted_Transaction_Value_US",
                    20090630145701L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Accepted Transaction Value US",
                    "Accepted_Transaction_Value_US");
            // Reports the US accepted-value lookup exception with this KPI's display name and id.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // Turns a null US accepted-value bean into a reported KpiAccessException and a stop.
        if (K_Accepted_Transaction_Value_USKpiBean == null)
        {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Accepted Transaction Value US",
                    "Accepted_Transaction_Value_US");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "setK_Accepted_Transaction_Value_USKpiBean()","Received KPI Bean=/CorporatePaymentsMM/Accepted_Transaction_Value_US");
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Accepted_Transaction_Value_USKpiBean()", "Exit");
        }
    }


    private KpiBean K_Rejected_Transaction_Value_CNKpiBean = null;
    /**
     * Resolves Rejected_Transaction_Value_CN. This is the first of three rejected-value setters
     * mirroring the accepted-value ones by suffix.
     */
    private void setK_Rejected_Transaction_Value_CNKpiBean() throws OMRuntimeException
    {
        final String METHOD = "setK_Rejected_Transaction_Value_CNKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Rejected_Transaction_Value_CNKpiBean()", "Entry");
        }

        try
        {
            // The id differs from the accepted CN lookup only in "Rejected", so a one-word slip
            // would load the other KPI without any error.
            K_Rejected_Transaction_Value_CNKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                    "/CorporatePaymentsMM/Rejected_Transaction_Value_CN",
                    20090630145701L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Rejected Transaction Value CN",
                    "Rejected_Transaction_Value_CN");
            // Reports the CN rejected-value lookup exception through the shared handler.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // Null check for the CN rejected-value bean, with the same synthetic exception message as
        // every other setter.
        if (K_Rejected_Transaction_Value_CNKpiBean == null)
        {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Rejected Transaction Value CN",
                    "Rejected_Transaction_Value_CN");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "setK_Rejected_Transaction_Value_CNKpiBean()","Received KPI Bean=/CorporatePaymentsMM/Rejected_Transaction_Value_CN");
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Rejected_Transaction_Value_CNKpiBean()", "Exit");
        }
    }


    private KpiBean K_Rejected_Transaction_Value_GBKpiBean = null;
    /**
     * Resolves Rejected_Transaction_Value_GB with the same sequence and version as the CN
     * rejected-value setter.
     */
    private void setK_Rejected_Transaction_Value_GBKpiBean() throws OMRuntimeException
    {
        final String METHOD = "setK_Rejected_Transaction_Value_GBKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Rejected_Transaction_Value_GBKpiBean()", "Entry");
        }

        try
        {
            // A thrown error leaves this field at its prior value, which is null unless an earlier
            // call succeeded.
            K_Rejected_Transaction_Value_GBKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                    "/CorporatePaymentsMM/Rejected_Transaction_Value_GB",
                    20090630145701L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Rejected Transaction Value GB",
                    "Rejected_Transaction_Value_GB");
            // Reports the GB rejected-value lookup exception, passing the current event so the
            // failure can be tied to what was being processed.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // Null check for the GB rejected-value bean, after which the stop exception ends the call.
        if (K_Rejected_Transaction_Value_GBKpiBean == null)
        {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Rejected Transaction Value GB",
                    "Rejected_Transaction_Value_GB");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "setK_Rejected_Transaction_Value_GBKpiBean()","Received KPI Bean=/CorporatePaymentsMM/Rejected_Transaction_Value_GB");
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Rejected_Transaction_Value_GBKpiBean()", "Exit");
        }
    }


    private KpiBean K_Rejected_Transaction_Value_USKpiBean = null;
    /**
     * Resolves Rejected_Transaction_Value_US, the last of the eight KPI setters. A new KPI needs
     * its own field and a setter with all four id occurrences changed.
     */
    private void setK_Rejected_Transaction_Value_USKpiBean() throws OMRuntimeException
    {
        final String METHOD = "setK_Rejected_Transaction_Value_USKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Rejected_Transaction_Value_USKpiBean()", "Entry");
        }

        try
        {
            // Uses the same version literal as all the other lookups.
            K_Rejected_Transaction_Value_USKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                    "/CorporatePaymentsMM/Rejected_Transaction_Value_US",
                    20090630145701L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Rejected Transaction Value US",
                    "Rejected_Transaction_Value_US");
            // Reports the US rejected-value lookup exception; nothing after the following throw
            // runs on this path.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // Null check for the US rejected-value bean. On normal exit the field is non-null.
        if (K_Rejected_Transaction_Value_USKpiBean == null)
        {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Rejected Transaction Value US",
                    "Rejected_Transaction_Value_US");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "setK_Rejected_Transaction_Value_USKpiBean()","Received KPI Bean=/CorporatePaymentsMM/Rejected_Transaction_Value_US");
        }

        // Exit is logged only after both failure paths have been passed, so an exit record marks a
        // successful load of this KPI.
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Rejected_Transaction_Value_USKpiBean()", "Exit");
        }
    }

}
