/*
 * Loads the KPI definitions (beans without current values) that this monitoring model's KPI
 * handler needs, one per KPI, when an instance is constructed, and keeps each one in its own field
 * next to a refresh flag. The constructor stores the persistence manager, creates a KpiAccess,
 * applies setKpiDefaults and then calls the KPI setters in a fixed order. Each setter below asks
 * the KpiAccess for one KPI by path-style id and model version number, and treats a lookup
 * exception and a null result alike. In both cases the failure goes to MCExceptionHandler with the
 * KPI's display name and id, and then surfaces as StopFurtherExecutionException, so construction
 * stops at the first KPI that cannot be read.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * Default KPI implementation
 */
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements
    Claim_Summary {
	/**
	* Serialization ID
	*/
    public static final long serialVersionUID = 610L;
	
	/**
	 * Taken from the runtime class, so a subclass logs under its own name; used as the source
	 * class for the FINER and FINE records, while entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();
    /**
     * Ends with a colon and is passed as the source class of the FINEST entry and exit records and
     * to every MCExceptionHandler call in this class.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";
	/**
	 * One logger shared by all instances; its resource bundle is the server's runtime message
	 * catalog, so localized message keys logged through it can be resolved.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Platform line separator, read once when the class loads.
	 */
	public static String nl = System.getProperty("line.separator");
	
	
	/**
	* The Monitor Persistent Manager (MPM) object.
	*/
	private MonitorPersistentManager mpm = null;

    /**
     * Stays null until the constructor assigns it; every setter dereferences it, so the setters
     * may only run after the constructor's KpiAccess creation has succeeded.
     */
    protected KpiAccess kpiAccess = null;
    
    /**
     * Each KPI has a KpiBean field, filled by its setter during construction, and a Boolean
     * NeedsRefresh flag that starts true; neither the constructor nor the setters read or change
     * these flags.
     */
    private KpiBean K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBean = null;
    private Boolean K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = true;

    private KpiBean K_Average_Claims_Amount_Of_Auto_InsuranceKpiBean = null;
    private Boolean K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = true;

    private KpiBean K_Total_Claims_Amount_Of_Auto_InsuranceKpiBean = null;
    private Boolean K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = true;

    private KpiBean K_Average_Claims_AmountKpiBean = null;
    private Boolean K_Average_Claims_AmountKpiBeanNeedsRefresh = true;

    private KpiBean K_Total_Claims_Amount_Of_Home_InsuranceKpiBean = null;
    private Boolean K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = true;

    private KpiBean K_Total_Paid_ClaimsKpiBean = null;
    private Boolean K_Total_Paid_ClaimsKpiBeanNeedsRefresh = true;

    private KpiBean K_Highest_Amount_Of_Home_InsuranceKpiBean = null;
    private Boolean K_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = true;

    private KpiBean K_Total_Paid_Claims_Of_Home_InsuranceKpiBean = null;
    private Boolean K_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = true;

    private KpiBean K_Total_Claims_AmountKpiBean = null;
    private Boolean K_Total_Claims_AmountKpiBeanNeedsRefresh = true;

    private KpiBean K_Average_Claims_Amount_Of_Home_InsuranceKpiBean = null;
    private Boolean K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = true;

    private KpiBean K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = true;

    private KpiBean K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBean = null;
    private Boolean K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = true;

    private KpiBean K_Highest_Amount_Of_Umbrella_InsuranceKpiBean = null;
    private Boolean K_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = true;

    private KpiBean K_Total_Paid_Claims_Of_Auto_InsuranceKpiBean = null;
    private Boolean K_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = true;

    private KpiBean K_Total_Submitted_ClaimsKpiBean = null;
    private Boolean K_Total_Submitted_ClaimsKpiBeanNeedsRefresh = true;

    private KpiBean K_Highest_AmountKpiBean = null;
    private Boolean K_Highest_AmountKpiBeanNeedsRefresh = true;

    private KpiBean K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean = null;
    private Boolean K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = true;

    private KpiBean K_Highest_Amount_Of_Auto_InsuranceKpiBean = null;
    private Boolean K_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = true;

    private KpiBean K_Total_Submitted_Claims_Of_Home_InsuranceKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = true;

    private KpiBean K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = true;


    /**
     * BeanClaim_Summary constructor
     */
    public BeanClaim_Summary(MonitorPersistentManager the_mpm, long creationTime, Config config) throws SQLException, OMRuntimeException {
		
        // Must be the first statement; the base class receives the configuration, and the error
        // reporting below reads it back through getConfig().
        super(config);
        // Label used as the source method in this constructor's log records.
        String METHOD = "BeanClaim_Summary(MonitorPersistentManager the_mpm, long creationTime)";
        
            // The level check avoids building a log record when FINEST tracing is off; the same
            // guard wraps every log call in this class.
            if ( logger.isLoggable ( WsLevel.FINEST ))
                {
                logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                }
            mpm = the_mpm;

        // KpiAccess is created with a null argument; a SQLException from creation is wrapped in
        // the server KpiAccessException, reported with the KPI context information and the current
        // event, then rethrown as StopFurtherExecutionException, so no KPI lookup is attempted
        // without an access object.
        try {
            kpiAccess = new KpiAccess(null);
        } catch (SQLException e) {
			MCExceptionHandler.handleKpiAccessFailureThrowable( getConfig(), new KpiAccessException(e),getKPIContextDefinitionExecutionInformation(), null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Access API");
        }

        //RETRIEVE KPI BEANS FOR ALL THE KPIS THAT ARE NEEDED
        try {
			// Defaults are applied before any KPI bean is fetched; an OMRuntimeException is logged
			// with its stack trace at FINE and rethrown unchanged, so the caller sees the original
			// exception.
			setKpiDefaults();
        } catch (OMRuntimeException om) {
            if (logger.isLoggable(WsLevel.FINE)) {
            logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Stack",om);
            }
            throw om;
		}
		
        // The setters run in this order and each throws on failure, so if one fails, the fields of
        // that KPI and of every KPI after it stay null and the object is never returned to the
        // caller.
        setK_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBean();
        setK_Average_Claims_Amount_Of_Auto_InsuranceKpiBean();
        setK_Total_Claims_Amount_Of_Auto_InsuranceKpiBean();
        setK_Average_Claims_AmountKpiBean();
        setK_Total_Claims_Amount_Of_Home_InsuranceKpiBean();
        setK_Total_Paid_ClaimsKpiBean();
        setK_Highest_Amount_Of_Home_InsuranceKpiBean();
        setK_Total_Paid_Claims_Of_Home_InsuranceKpiBean();
        setK_Total_Claims_AmountKpiBean();
        setK_Average_Claims_Amount_Of_Home_InsuranceKpiBean();
        setK_Total_Submitted_Claims_Of_Auto_InsuranceKpiBean();
        setK_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBean();
        setK_Highest_Amount_Of_Umbrella_InsuranceKpiBean();
        setK_Total_Paid_Claims_Of_Auto_InsuranceKpiBean();
        setK_Total_Submitted_ClaimsKpiBean();
        setK_Highest_AmountKpiBean();
        setK_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean();
        setK_Highest_Amount_Of_Auto_InsuranceKpiBean();
        setK_Total_Submitted_Claims_Of_Home_InsuranceKpiBean();
        setK_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean();

            // Reached only when every KPI lookup above has returned a non-null bean.
            if ( logger.isLoggable ( WsLevel.FINEST ))
                {
                logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
                }
    }

    /**
     * Fetches the umbrella-insurance average claim amount KPI definition; on success the field
     * holds a non-null bean, otherwise the failure is reported and StopFurtherExecutionException
     * is thrown.
     */
    private void setK_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBean() throws OMRuntimeException {
        String METHOD = "setK_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBean()";
                            if ( logger.isLoggable ( WsLevel.FINEST ))
                            {
                                logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                            }
            try {
                // Asks for the definition only, without its computed value; the second argument is
                // the model version, and it is the same in every lookup in this class.
                K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Average_Claims_Amount_of_Umbrella_Insurance", 20090701164102l);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                            // The execution information pairs the KPI's display name with its id,
                            // so the handler's report names the exact KPI that failed.
                            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Average Umbrella Claim Amount", "Average_Claims_Amount_of_Umbrella_Insurance" );
                            MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                            // Thrown after the handler has reported, so the report is made before
                            // construction is aborted.
                            throw new StopFurtherExecutionException(e);
               }
            
            
            // A lookup can return null without throwing; this case is reported like a failed
            // lookup, with a new exception carrying a fixed message, because a null bean would
            // leave the field unusable.
            if(K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBean == null) {				
                KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Average Umbrella Claim Amount", "Average_Claims_Amount_of_Umbrella_Insurance" );
                com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }
                // Logged at FINER only after the null check, so this message confirms that a
                // usable bean was stored.
                if (logger.isLoggable(WsLevel.FINER)) {
                   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Average_Claims_Amount_of_Umbrella_Insurance");
                }

                            if ( logger.isLoggable ( WsLevel.FINEST ))
                            {
                                logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
                            }

    }

    /**
     * Same steps as the umbrella setter, for the auto-insurance average claim amount KPI: look up,
     * report and stop on exception or null, then trace.
     */
    private void setK_Average_Claims_Amount_Of_Auto_InsuranceKpiBean() throws OMRuntimeException {
        String METHOD = "setK_Average_Claims_Amount_Of_Auto_InsuranceKpiBean()";
                            if ( logger.isLoggable ( WsLevel.FINEST ))
                            {
                                logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                            }
            try {
                // The field is assigned before it is checked, so on a null result it holds null
                // when the exception is thrown.
                K_Average_Claims_Amount_Of_Auto_InsuranceKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Average_Claims_Amount_of_Auto_Insurance", 20090701164102l);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Average Auto Claim Amount", "Average_Claims_Amount_of_Auto_Insurance" );
                            MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                            throw new StopFurtherExecutionException(e);
               }
            
            
            // Guards against a lookup that returned nothing; the report uses the display name
            // "Average Auto Claim Amount" so it can be matched to this KPI.
            if(K_Average_Claims_Amount_Of_Auto_InsuranceKpiBean == null) {				
                KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Average Auto Claim Amount", "Average_Claims_Amount_of_Auto_Insurance" );
                com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }
                if (logger.isLoggable(WsLevel.FINER)) {
                   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Average_Claims_Amount_of_Auto_Insurance");
                }

                            if ( logger.isLoggable ( WsLevel.FINEST ))
                            {
                                logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
                            }

    }

    /**
     * Loads the auto-insurance total claims amount KPI; it is the third lookup in the constructor,
     * so it runs only if both average-amount lookups before it succeeded.
     */
    private void setK_Total_Claims_Amount_Of_Auto_InsuranceKpiBean() throws OMRuntimeException {
        String METHOD = "setK_Total_Claims_Amount_Of_Auto_InsuranceKpiBean()";
                            if ( logger.isLoggable ( WsLevel.FINEST ))
                            {
                                logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                            }
            try {
                // Only the KPI id differs from the other setters; the version argument must stay
                // in step with the rest, or this lookup could resolve a different model version.
                K_Total_Claims_Amount_Of_Auto_InsuranceKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Claims_Amount_of_Auto_Insurance", 20090701164102l);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Auto Claims Amount", "Total_Claims_Amount_of_Auto_Insurance" );
                            MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                            throw new StopFurtherExecutionException(e);
               }
            
            
            // A null bean ends construction here, just as a thrown lookup exception does.
            if(K_Total_Claims_Amount_Of_Auto_InsuranceKpiBean == null) {				
                KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Auto Claims Amount", "Total_Claims_Amount_of_Auto_Insurance" );
                com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }
                if (logger.isLoggable(WsLevel.FINER)) {
                   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Claims_Amount_of_Auto_Insurance");
                }

                            if ( logger.isLoggable ( WsLevel.FINEST ))
                            {
                                logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
                            }

    }

    /**
     * Loads the overall average claim amount KPI, whose id has no insurance-type suffix; the steps
     * and failure handling match the other setters.
     */
    private void setK_Average_Claims_AmountKpiBean() throws OMRuntimeException {
        String METHOD = "setK_Average_Claims_AmountKpiBean()";
                            if ( logger.isLoggable ( WsLevel.FINEST ))
                            {
                                logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                            }
            try {
                // The path-style id names the monitor model and the KPI; the display name used in
                // error reports is kept separately in the two execution-information constructions
                // below.
                K_Average_Claims_AmountKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Average_Claims_Amount", 20090701164102l);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Average Claim Amount", "Average_Claims_Amount" );
                            MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                            throw new StopFurtherExecutionException(e);
               }
            
            
            // Raised when the lookup returns no bean; the handler gets the same execution
            // information as for a thrown exception, so both failures are reported alike.
            if(K_Average_Claims_AmountKpiBean == null) {				
                KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Average Claim Amount", "Average_Claims_Amount" );
                com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }
                if (logger.isLoggable(WsLevel.FINER)) {
                   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Average_Claims_Amount");
                }

                            if ( logger.isLoggable ( WsLevel.FINEST ))
                            {
                                logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
                            }

    }

    /**
     * Loads the home-insurance total claims amount KPI, the fifth lookup called by the
     * constructor.
     */
    private void setK_Total_Claims_Amount_Of_Home_InsuranceKpiBean() throws OMRuntimeException {
        String METHOD = "setK_Total_Claims_Amount_Of_Home_InsuranceKpiBean()";
                            if ( logger.isLoggable ( WsLevel.FINEST ))
                            {
                                logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                            }
            try {
                // Stores the definition without its value, as the other setters do.
                K_Total_Claims_Amount_Of_Home_InsuranceKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Claims_Amount_of_Home_Insurance", 20090701164102l);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Home Claims Amount", "Total_Claims_Amount_of_Home_Insurance" );
                            MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                            throw new StopFurtherExecutionException(e);
               }
            
            
            // Stops construction if no bean came back, after the handler has reported it under
            // "Total Home Claims Amount".
            if(K_Total_Claims_Amount_Of_Home_InsuranceKpiBean == null) {				
                KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Home Claims Amount", "Total_Claims_Amount_of_Home_Insurance" );
                com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }
                if (logger.isLoggable(WsLevel.FINER)) {
                   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Claims_Amount_of_Home_Insurance");
                }

                            // The exit trace is written only on success, because both failure
                            // paths above throw before reaching it.
                            if ( logger.isLoggable ( WsLevel.FINEST ))
                            {
                                logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
                            }

    }

}
