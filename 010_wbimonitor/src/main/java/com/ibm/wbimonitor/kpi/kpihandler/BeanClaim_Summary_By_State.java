/*
 * Holds one KpiBean per submitted-claims KPI, each paired with a Boolean refresh flag that starts
 * true, and fills them all during construction. The constructor runs in a fixed order:
 * super(config), then storing the persistence manager, then creating a KpiAccess, then
 * setKpiDefaults, then one set call per bean. Each step runs with the state the earlier steps left
 * behind. If KpiAccess cannot be created, the failure goes to MCExceptionHandler and construction
 * stops with StopFurtherExecutionException. An OMRuntimeException from setKpiDefaults is traced
 * and rethrown unchanged. All tracing goes through one static java.util.logging Logger bound to a
 * message resource bundle.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary_By_State;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * The Config handed to the constructor goes straight to the base class, so later calls such as
 * getConfig() in the failure path read it from there rather than from a field here.
 */
public class BeanClaim_Summary_By_State extends BaseBeanClaim_Summary_By_State implements Claim_Summary_By_State {
    /**
     * This only matters if a supertype makes the class serializable. In that case, changing the
     * value makes objects serialized under 610 fail to deserialize against the new class.
     */
    public static final long serialVersionUID = 610L;

    // Trace variables
    private final String CLASSNAME = this.getClass().getName();
    /**
     * The text is the logger name below plus a trailing colon. It serves as the source-class label
     * in the constructor's Entry and Exit traces and in the KpiAccess failure report. The other
     * traces use CLASSNAME instead, so the two labels differ in the log output.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:";
    /**
     * Static and shared by every instance. It is assigned exactly once, in the class's static
     * initializer, before any constructor can run.
     */
    private static Logger logger;
    static {
        // The two-argument getLogger ties the logger to the runtimeMessages bundle so that message
        // keys can be localized. If a logger of this name already exists with a different bundle,
        // the standard library throws IllegalArgumentException, and a missing bundle raises
        // MissingResourceException during class initialization.
        logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State", "com.ibm.wbimonitor.server.common.runtimeMessages");
    }
    /**
     * This is the platform line separator, read once when the class loads, for example "\n" on
     * Linux or "\r\n" on Windows. It is public and not final, so any code can reassign it for all
     * instances.
     */
    public static String nl = System.getProperty("line.separator");

    // Monitor Persistence Manager
    private MonitorPersistentManager mpm = null;
    // KPI Access
    protected KpiAccess kpiAccess = null;

    // All KpiBeans and their dirty flags...
	private KpiBean K_Total_Submitted_Claims_Of_Other_StatesKpiBean = null;
    /**
     * Each KpiBean field starts null, and its paired NeedsRefresh flag starts as the boxed value
     * true. The constructor makes one set call for every pair, in the same order the pairs are
     * declared here.
     */
    private Boolean K_Total_Submitted_Claims_Of_Other_StatesKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_TennesseeKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_TennesseeKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_WashingtonKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_WashingtonKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_AlabamaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_AlabamaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_AlaskaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_AlaskaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_American_SamoaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_American_SamoaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_ArizonaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_ArizonaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_ArkansasKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_ArkansasKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_CaliforniaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_CaliforniaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_ColoradoKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_ColoradoKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_ConnecticutKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_ConnecticutKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_DelawareKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_DelawareKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_FloridaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_FloridaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_GeorgiaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_GeorgiaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_GuamKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_GuamKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_HawaiiKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_HawaiiKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_IdahoKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_IdahoKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_IllinoisKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_IllinoisKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_IndianaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_IndianaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_IowaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_IowaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_KansasKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_KansasKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_KentuckyKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_KentuckyKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_LouisianaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_LouisianaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_MaineKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_MaineKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_Marshall_IslandsKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_Marshall_IslandsKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_MarylandKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_MarylandKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_MassachusettsKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_MassachusettsKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_MichiganKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_MichiganKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_MinnesotaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_MinnesotaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_MississippiKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_MississippiKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_MissouriKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_MissouriKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_MontanaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_MontanaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_NebraskaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_NebraskaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_NevadaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_NevadaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_New_HampshireKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_New_HampshireKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_New_JerseyKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_New_JerseyKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_New_MexicoKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_New_MexicoKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_New_YorkKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_New_YorkKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_North_CarolinaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_North_CarolinaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_North_DakotaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_North_DakotaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_OhioKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_OhioKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_OklahomaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_OklahomaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_OregonKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_OregonKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_TexasKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_TexasKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_PalauKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_PalauKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_PennsylvaniaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_PennsylvaniaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_Puerto_RicoKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_Puerto_RicoKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_Rhode_IslandKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_Rhode_IslandKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_South_CarolinaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_South_CarolinaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_South_DakotaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_South_DakotaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_UtahKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_UtahKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_VermontKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_VermontKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_Virgin_IslandsKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_Virgin_IslandsKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_VirginiaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_VirginiaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_West_VirginiaKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_West_VirginiaKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_WisconsinKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_WisconsinKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Submitted_Claims_Of_WyomingKpiBean = null;
    private Boolean K_Total_Submitted_Claims_Of_WyomingKpiBeanNeedsRefresh = true;

	/**
	 * This pair is the only one not tied to a single state or territory. Its setter is the last
	 * call in the constructor, so every per-region set call has already run when it executes.
	 */
	private KpiBean K_Total_SubmittedKpiBean = null;
    private Boolean K_Total_SubmittedKpiBeanNeedsRefresh = true;

    /**
     * This silences the compiler's deprecation warnings for calls made inside this constructor
     * only. It has no effect at run time.
     */
    @SuppressWarnings( "deprecation" )
    public BeanClaim_Summary_By_State(
            MonitorPersistentManager the_mpm, long creationTime, Config config)
            throws SQLException, OMRuntimeException {
        // This must be the first statement. Only after super(config) returns does Java run this
        // class's field initializers, including the null beans, the true flags and CLASSNAME. Any
        // code reached from the base constructor would therefore see these fields at their default
        // values of null.
        super(config);
        // This name serves only as the method label in this constructor's trace and log calls, and
        // it is never parsed.
        final String METHOD = "BeanClaim_Summary_By_State(MonitorPersistentManager the_mpm, long creationTime)";
            // The level check skips building the StringBuilder message when FINEST tracing is off.
            // The same guard pattern protects each trace below.
            if( logger.isLoggable(WsLevel.FINEST) ) {
                logger.logp(
                    WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").toString());
            }

        // The manager is stored before KpiAccess and the KPI defaults are set up, so it is already
        // in place for every later step of construction.
        this.mpm = the_mpm;

        // Init the KPI Access
        try {
            // A fresh KpiAccess is created for each instance, and it is assigned before
            // setKpiDefaults and the bean setters run. Only SQLException is caught here, so any
            // other exception from this call leaves the constructor directly.
            this.kpiAccess = new KpiAccess(null);
        } catch (SQLException e) {
                // The failure is reported with the SQLException wrapped in a KpiAccessException.
                // The report also carries the base class's config, execution information and
                // current event, along with this class's logger and LOGGER_NAME as the source
                // label.
                MCExceptionHandler.handleKpiAccessFailureThrowable(
                            getConfig(),
                            new KpiAccessException(e),
                            getKPIContextDefinitionExecutionInformation(),null,getCurrentEvent(),logger, LOGGER_NAME);

            // Construction always aborts once the failure has been reported, and the original
            // SQLException is kept as the cause. setKpiDefaults and all the bean setters are
            // skipped, and no object reaches the caller.
            throw new StopFurtherExecutionException(e);
        }
            // This trace is reached only when KpiAccess was created without an SQLException.
            if( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(
                    WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder().append("Received KPI Access API").toString());
            }

        try {
            // The defaults are applied after kpiAccess is set and before any bean setter runs, so
            // the setters execute with the defaults already in place.
            setKpiDefaults();
        } catch (OMRuntimeException om) {
            // This uses the logp overload that takes a Throwable, so the full stack of om is
            // logged at FINE with the literal message "Stack".
            if( logger.isLoggable(WsLevel.FINE) ) {
                logger.logp(
                    WsLevel.FINE, CLASSNAME, METHOD, "Stack", om);
            }
            // The same exception object is rethrown, so callers see the original type and stack.
            // The remaining bean setters and the Exit trace are skipped, and only
            // OMRuntimeException is intercepted at this point.
            throw om;
        }

        // Initialise all KpiBeans...

		setK_Total_Submitted_Claims_Of_Other_StatesKpiBean();


		// The set calls run one at a time, in field declaration order. If one throws, the beans
		// after it keep their initial null value and their flags stay true, because the
		// constructor has no handler around these calls.
		setK_Total_Submitted_Claims_Of_TennesseeKpiBean();


		setK_Total_Submitted_Claims_Of_WashingtonKpiBean();


		setK_Total_Submitted_Claims_Of_AlabamaKpiBean();


		setK_Total_Submitted_Claims_Of_AlaskaKpiBean();


		setK_Total_Submitted_Claims_Of_American_SamoaKpiBean();


		setK_Total_Submitted_Claims_Of_ArizonaKpiBean();


		setK_Total_Submitted_Claims_Of_ArkansasKpiBean();


		setK_Total_Submitted_Claims_Of_CaliforniaKpiBean();


		setK_Total_Submitted_Claims_Of_ColoradoKpiBean();


		setK_Total_Submitted_Claims_Of_ConnecticutKpiBean();


		setK_Total_Submitted_Claims_Of_DelawareKpiBean();


		setK_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBean();


		setK_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBean();


		setK_Total_Submitted_Claims_Of_FloridaKpiBean();


		setK_Total_Submitted_Claims_Of_GeorgiaKpiBean();


		setK_Total_Submitted_Claims_Of_GuamKpiBean();


		setK_Total_Submitted_Claims_Of_HawaiiKpiBean();


		setK_Total_Submitted_Claims_Of_IdahoKpiBean();


		setK_Total_Submitted_Claims_Of_IllinoisKpiBean();


		setK_Total_Submitted_Claims_Of_IndianaKpiBean();


		setK_Total_Submitted_Claims_Of_IowaKpiBean();


		setK_Total_Submitted_Claims_Of_KansasKpiBean();


		setK_Total_Submitted_Claims_Of_KentuckyKpiBean();


		setK_Total_Submitted_Claims_Of_LouisianaKpiBean();


		setK_Total_Submitted_Claims_Of_MaineKpiBean();


		setK_Total_Submitted_Claims_Of_Marshall_IslandsKpiBean();


		setK_Total_Submitted_Claims_Of_MarylandKpiBean();


		setK_Total_Submitted_Claims_Of_MassachusettsKpiBean();


		setK_Total_Submitted_Claims_Of_MichiganKpiBean();


		setK_Total_Submitted_Claims_Of_MinnesotaKpiBean();


		setK_Total_Submitted_Claims_Of_MississippiKpiBean();


		setK_Total_Submitted_Claims_Of_MissouriKpiBean();


		setK_Total_Submitted_Claims_Of_MontanaKpiBean();


		setK_Total_Submitted_Claims_Of_NebraskaKpiBean();


		setK_Total_Submitted_Claims_Of_NevadaKpiBean();


		setK_Total_Submitted_Claims_Of_New_HampshireKpiBean();


		setK_Total_Submitted_Claims_Of_New_JerseyKpiBean();


		setK_Total_Submitted_Claims_Of_New_MexicoKpiBean();


		setK_Total_Submitted_Claims_Of_New_YorkKpiBean();


		setK_Total_Submitted_Claims_Of_North_CarolinaKpiBean();


		setK_Total_Submitted_Claims_Of_North_DakotaKpiBean();


		setK_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBean();


		setK_Total_Submitted_Claims_Of_OhioKpiBean();


		setK_Total_Submitted_Claims_Of_OklahomaKpiBean();


		setK_Total_Submitted_Claims_Of_OregonKpiBean();


		// Texas sits between Oregon and Palau here, matching where its field pair is declared. The
		// call order follows the field list rather than alphabetical order.
		setK_Total_Submitted_Claims_Of_TexasKpiBean();


		setK_Total_Submitted_Claims_Of_PalauKpiBean();


		setK_Total_Submitted_Claims_Of_PennsylvaniaKpiBean();


		setK_Total_Submitted_Claims_Of_Puerto_RicoKpiBean();


		setK_Total_Submitted_Claims_Of_Rhode_IslandKpiBean();


		setK_Total_Submitted_Claims_Of_South_CarolinaKpiBean();


		setK_Total_Submitted_Claims_Of_South_DakotaKpiBean();


		setK_Total_Submitted_Claims_Of_UtahKpiBean();


		setK_Total_Submitted_Claims_Of_VermontKpiBean();


		setK_Total_Submitted_Claims_Of_Virgin_IslandsKpiBean();


		setK_Total_Submitted_Claims_Of_VirginiaKpiBean();


		setK_Total_Submitted_Claims_Of_West_VirginiaKpiBean();


		setK_Total_Submitted_Claims_Of_WisconsinKpiBean();


		setK_Total_Submitted_Claims_Of_WyomingKpiBean();


		// This runs last, after every per-region bean setter has completed without throwing.
		setK_Total_SubmittedKpiBean();


            // The Exit trace is written only on normal completion. Every exceptional path above
            // leaves the constructor before reaching this point.
            if( logger.isLoggable(WsLevel.FINEST) ) {
                logger.logp(
                    WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder().append("Exit").toString());
            }
    }
}
