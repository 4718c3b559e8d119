/*
 * Fetches eight summary KPI beans of the ClaimSummaryMM model from a KpiAccess service and keeps
 * each one in its own field of this handler. Each private setter asks kpiAccess for one KPI by a
 * fixed id path and a fixed version that is the same for all eight, then checks what came back. A
 * thrown spi access exception and a null result are handled alike: MCExceptionHandler gets a
 * KPIExecutionInformation built from the base-class context, and then a
 * StopFurtherExecutionException is thrown to the caller. All setters share kpiAccess, which must
 * be set before any of them runs, and each writes only its own field, so their order does not
 * matter. Tracing goes through one static logger, at FINEST for entry and exit and at FINER when a
 * bean is received.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary_By_State;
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
 * BaseBeanClaim_Summary_By_State supplies getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation, which every failure path reads. No constructor is
 * declared here, so each bean field starts null until its setter runs.
 */
public class BeanClaim_Summary_By_State extends BaseBeanClaim_Summary_By_State implements Claim_Summary_By_State {
    /**
     * getClass() gives the runtime class, so an instance of a subclass logs under the subclass
     * name. This value is the source class only for the FINER "Received" message.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed as the source class for entry and exit tracing and to MCExceptionHandler on every
     * failure path, so lines from one method can carry two different source-class strings.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:";

    /**
     * Static, so all instances share this logger. The second argument names the resource bundle
     * that java.util.logging attaches to the logger for localizing messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Starts null and nothing here assigns it; being protected, it can be set by a subclass or by
     * code in the same package. Until it is set, every setter fails with a NullPointerException
     * that its catch block does not handle.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Holds the North Carolina bean. It stays null until its setter runs, and it is non-null
     * whenever that setter has returned normally.
     */
    private KpiBean K_Total_Submitted_Claims_Of_North_CarolinaKpiBean = null;

    /**
     * North Dakota bean, written only by setK_Total_Submitted_Claims_Of_North_DakotaKpiBean.
     */
    private KpiBean K_Total_Submitted_Claims_Of_North_DakotaKpiBean = null;

    /**
     * Northern Mariana Islands bean; a failed lookup leaves it null or holding an older value, as
     * traced in its setter.
     */
    private KpiBean K_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBean = null;

    /**
     * Ohio bean; each call to its setter fetches it again and replaces it.
     */
    private KpiBean K_Total_Submitted_Claims_Of_OhioKpiBean = null;

    /**
     * Oklahoma bean, set only from the service result.
     */
    private KpiBean K_Total_Submitted_Claims_Of_OklahomaKpiBean = null;

    /**
     * Oregon bean, non-null after its setter returns normally.
     */
    private KpiBean K_Total_Submitted_Claims_Of_OregonKpiBean = null;

    /**
     * Texas bean.
     */
    private KpiBean K_Total_Submitted_Claims_Of_TexasKpiBean = null;

    /**
     * Palau bean, the last of the eight.
     */
    private KpiBean K_Total_Submitted_Claims_Of_PalauKpiBean = null;

    /**
     * KPI gets it's Bean from the KPI Access service.
     * @throws OMRuntimeException An error was encountered getting the KPI Bean
     */
    private void setK_Total_Submitted_Claims_Of_North_CarolinaKpiBean() throws OMRuntimeException {
        // Has two outcomes: a normal return leaves a non-null bean in the field, and any handled
        // failure is reported to MCExceptionHandler and then thrown as
        // StopFurtherExecutionException. Example: if the service returns null, the field becomes
        // null, a KpiAccessException "KPI Bean was null" is built and reported, the throw follows,
        // and neither the FINER "Received" line nor the "Exit" trace is written.
        String METHOD = "setK_Total_Submitted_Claims_Of_North_CarolinaKpiBean()";
        // The isLoggable guard skips the logp call entirely when FINEST is off.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_Submitted_Claims_Of_North_CarolinaKpiBean()", "Entry");
        }

        // The catch takes only the service's spi KpiAccessException. Any other exception from this
        // call, including a NullPointerException when kpiAccess is unset, goes up unreported and
        // unwrapped.
        try {
            // The id path and the version are literals. The id differs between setters only in its
            // region suffix, so changing one KPI means editing this path, both
            // KPIExecutionInformation names and the log text together. If the call throws, the
            // assignment never completes and the field keeps its earlier value.
            this.K_Total_Submitted_Claims_Of_North_CarolinaKpiBean = kpiAccess.
                    getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_North_Carolina", 20090701164102L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException throwable) {
            // Failed to retrieve KPI Bean.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of North Carolina", "Total_Submitted_Claims_of_North_Carolina");
            // The handler gets the caught exception, execution info naming this KPI by display
            // name and id, null as its fourth argument, the current event, this logger and
            // LOGGER_NAME. It has to come before the throw because nothing after the throw line
            // runs.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            // The caught exception is passed to StopFurtherExecutionException, so both failure
            // paths leave the method through the same type and skip the Exit trace below.
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }
        
        // Reached only when the call returned without throwing. The field already holds the
        // returned value, so on null it is left null rather than keeping an older bean.
        if (this.K_Total_Submitted_Claims_Of_North_CarolinaKpiBean == null) {
            // A null bean means we couldn't get the Kpi. Throw same exception as when the Kpi
            // access fails.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of North Carolina", "Total_Submitted_Claims_of_North_Carolina");
            // This is the server-side KpiAccessException from the imports, not the spi type caught
            // above. It exists only to give the handler and the wrapping exception something to
            // carry.
            KpiAccessException throwable = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }
        else if (logger.isLoggable(WsLevel.FINER)) {
            // Because this is an else-if, it runs only on the non-null path and only when FINER is
            // enabled. It logs the full id path with CLASSNAME as the source.
            logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_Total_Submitted_Claims_Of_North_CarolinaKpiBean()", "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_North_Carolina");
        }
        // The Exit trace is reached only on a normal return, because both failure paths throw
        // before it.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_Submitted_Claims_Of_North_CarolinaKpiBean()", "Exit");
        }
    }

    /**
     * KPI gets it's Bean from the KPI Access service.
     * @throws OMRuntimeException An error was encountered getting the KPI Bean
     */
    private void setK_Total_Submitted_Claims_Of_North_DakotaKpiBean() throws OMRuntimeException {
        // Works the same way as the North Carolina setter, but for the North Dakota id. It writes
        // only its own field, so it can run before or after any other setter without affecting
        // them.
        String METHOD = "setK_Total_Submitted_Claims_Of_North_DakotaKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_Submitted_Claims_Of_North_DakotaKpiBean()", "Entry");
        }

        try {
            this.K_Total_Submitted_Claims_Of_North_DakotaKpiBean = kpiAccess.
                    getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_North_Dakota", 20090701164102L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException throwable) {
            // Failed to retrieve KPI Bean.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of North Dakota", "Total_Submitted_Claims_of_North_Dakota");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }
        
        if (this.K_Total_Submitted_Claims_Of_North_DakotaKpiBean == null) {
            // A null bean means we couldn't get the Kpi. Throw same exception as when the Kpi
            // access fails.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of North Dakota", "Total_Submitted_Claims_of_North_Dakota");
            // The message text is identical in every setter. The KPIExecutionInformation given to
            // the handler, not this exception, is what tells which KPI failed.
            KpiAccessException throwable = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }
        else if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_Total_Submitted_Claims_Of_North_DakotaKpiBean()", "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_North_Dakota");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_Submitted_Claims_Of_North_DakotaKpiBean()", "Exit");
        }
    }

    /**
     * KPI gets it's Bean from the KPI Access service.
     * @throws OMRuntimeException An error was encountered getting the KPI Bean
     */
    private void setK_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBean() throws OMRuntimeException {
        // Fetches the Northern Mariana Islands bean the same way. The fetch id uses lower-case
        // "of" while the field and method names use "Of", so a text search across both must ignore
        // case.
        String METHOD = "setK_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBean()", "Entry");
        }

        try {
            // On a first call, a throw here leaves the field null. On a later call it keeps the
            // bean fetched before, even though the method then throws.
            this.K_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBean = kpiAccess.
                    getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Northern_Mariana_Islands", 20090701164102L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException throwable) {
            // Failed to retrieve KPI Bean.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of Northern Mariana Islands ", "Total_Submitted_Claims_of_Northern_Mariana_Islands");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }
        
        if (this.K_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBean == null) {
            // A null bean means we couldn't get the Kpi. Throw same exception as when the Kpi
            // access fails.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of Northern Mariana Islands ", "Total_Submitted_Claims_of_Northern_Mariana_Islands");
            KpiAccessException throwable = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }
        else if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBean()", "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Northern_Mariana_Islands");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBean()", "Exit");
        }
    }

    /**
     * KPI gets it's Bean from the KPI Access service.
     * @throws OMRuntimeException An error was encountered getting the KPI Bean
     */
    private void setK_Total_Submitted_Claims_Of_OhioKpiBean() throws OMRuntimeException {
        // The Ohio setter does not check whether the field is already set, so a second call
        // fetches again and replaces the held bean. The same is true of every setter here.
        String METHOD = "setK_Total_Submitted_Claims_Of_OhioKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_Submitted_Claims_Of_OhioKpiBean()", "Entry");
        }

        try {
            this.K_Total_Submitted_Claims_Of_OhioKpiBean = kpiAccess.
                    getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Ohio", 20090701164102L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException throwable) {
            // Failed to retrieve KPI Bean.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of Ohio", "Total_Submitted_Claims_of_Ohio");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }
        
        if (this.K_Total_Submitted_Claims_Of_OhioKpiBean == null) {
            // A null bean means we couldn't get the Kpi. Throw same exception as when the Kpi
            // access fails.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of Ohio", "Total_Submitted_Claims_of_Ohio");
            KpiAccessException throwable = new KpiAccessException("KPI Bean was null");
            // Called with the same arguments as in the catch block apart from the exception, so
            // the handler can tell a thrown lookup from a null result only by the exception type
            // it receives.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }
        else if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_Total_Submitted_Claims_Of_OhioKpiBean()", "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Ohio");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_Submitted_Claims_Of_OhioKpiBean()", "Exit");
        }
    }

    /**
     * KPI gets it's Bean from the KPI Access service.
     * @throws OMRuntimeException An error was encountered getting the KPI Bean
     */
    private void setK_Total_Submitted_Claims_Of_OklahomaKpiBean() throws OMRuntimeException {
        // The Oklahoma setter follows the same steps in the same order: fetch, null check, report,
        // then throw.
        String METHOD = "setK_Total_Submitted_Claims_Of_OklahomaKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_Submitted_Claims_Of_OklahomaKpiBean()", "Entry");
        }

        try {
            this.K_Total_Submitted_Claims_Of_OklahomaKpiBean = kpiAccess.
                    getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Oklahoma", 20090701164102L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException throwable) {
            // Failed to retrieve KPI Bean.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of Oklahoma", "Total_Submitted_Claims_of_Oklahoma");
            // getConfig and getCurrentEvent are called only here, at failure time, so the handler
            // gets what they return at the moment the lookup fails.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }
        
        if (this.K_Total_Submitted_Claims_Of_OklahomaKpiBean == null) {
            // A null bean means we couldn't get the Kpi. Throw same exception as when the Kpi
            // access fails.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of Oklahoma", "Total_Submitted_Claims_of_Oklahoma");
            KpiAccessException throwable = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }
        else if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_Total_Submitted_Claims_Of_OklahomaKpiBean()", "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Oklahoma");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_Submitted_Claims_Of_OklahomaKpiBean()", "Exit");
        }
    }

    /**
     * KPI gets it's Bean from the KPI Access service.
     * @throws OMRuntimeException An error was encountered getting the KPI Bean
     */
    private void setK_Total_Submitted_Claims_Of_OregonKpiBean() throws OMRuntimeException {
        // The Oregon setter returns normally only with a non-null bean in
        // K_Total_Submitted_Claims_Of_OregonKpiBean.
        String METHOD = "setK_Total_Submitted_Claims_Of_OregonKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_Submitted_Claims_Of_OregonKpiBean()", "Entry");
        }

        try {
            this.K_Total_Submitted_Claims_Of_OregonKpiBean = kpiAccess.
                    getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Oregon", 20090701164102L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException throwable) {
            // Failed to retrieve KPI Bean.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of Oregon", "Total_Submitted_Claims_of_Oregon");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }
        
        // Checking the field itself, right after the assignment, tests exactly what the service
        // returned.
        if (this.K_Total_Submitted_Claims_Of_OregonKpiBean == null) {
            // A null bean means we couldn't get the Kpi. Throw same exception as when the Kpi
            // access fails.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of Oregon", "Total_Submitted_Claims_of_Oregon");
            KpiAccessException throwable = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }
        else if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_Total_Submitted_Claims_Of_OregonKpiBean()", "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Oregon");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_Submitted_Claims_Of_OregonKpiBean()", "Exit");
        }
    }

    /**
     * KPI gets it's Bean from the KPI Access service.
     * @throws OMRuntimeException An error was encountered getting the KPI Bean
     */
    private void setK_Total_Submitted_Claims_Of_TexasKpiBean() throws OMRuntimeException {
        // The Texas setter; its id path, display name and log text all use the same region suffix,
        // like the others.
        String METHOD = "setK_Total_Submitted_Claims_Of_TexasKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_Submitted_Claims_Of_TexasKpiBean()", "Entry");
        }

        try {
            // The version literal is the same as in every other setter, so all eight beans are
            // fetched at one version.
            this.K_Total_Submitted_Claims_Of_TexasKpiBean = kpiAccess.
                    getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Texas", 20090701164102L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException throwable) {
            // Failed to retrieve KPI Bean.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of Texas", "Total_Submitted_Claims_of_Texas");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }
        
        if (this.K_Total_Submitted_Claims_Of_TexasKpiBean == null) {
            // A null bean means we couldn't get the Kpi. Throw same exception as when the Kpi
            // access fails.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of Texas", "Total_Submitted_Claims_of_Texas");
            KpiAccessException throwable = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }
        else if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_Total_Submitted_Claims_Of_TexasKpiBean()", "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Texas");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_Submitted_Claims_Of_TexasKpiBean()", "Exit");
        }
    }

    /**
     * KPI gets it's Bean from the KPI Access service.
     * @throws OMRuntimeException An error was encountered getting the KPI Bean
     */
    private void setK_Total_Submitted_Claims_Of_PalauKpiBean() throws OMRuntimeException {
        // The Palau setter, like the others, depends on kpiAccess being set and on the base-class
        // context methods when it reports a failure.
        String METHOD = "setK_Total_Submitted_Claims_Of_PalauKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_Submitted_Claims_Of_PalauKpiBean()", "Entry");
        }

        try {
            this.K_Total_Submitted_Claims_Of_PalauKpiBean = kpiAccess.
                    getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Palau", 20090701164102L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException throwable) {
            // Failed to retrieve KPI Bean.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of Palau", "Total_Submitted_Claims_of_Palau");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }
        
        if (this.K_Total_Submitted_Claims_Of_PalauKpiBean == null) {
            // A null bean means we couldn't get the Kpi. Throw same exception as when the Kpi
            // access fails.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of Palau", "Total_Submitted_Claims_of_Palau");
            // A fresh exception is created on each null result, so no failure object is shared
            // between calls or setters.
            KpiAccessException throwable = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            // After this throw, the field holds null and the caller receives
            // StopFurtherExecutionException, just as after a thrown lookup on a first call.
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }
        else if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_Total_Submitted_Claims_Of_PalauKpiBean()", "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Palau");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_Submitted_Claims_Of_PalauKpiBean()", "Exit");
        }
    }

}
