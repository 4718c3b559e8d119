/*
 * Builds a KPI context for one monitor model by fetching KPI definitions once, in the constructor,
 * and caching them in fields. The constructor runs the steps in a fixed order: it opens a
 * KpiAccess, applies KPI defaults, then calls one setter per KpiBean field in the order the fields
 * are declared. The shown setter fetches its bean by KPI id and a fixed version number. If the
 * lookup throws or returns null, it reports the failure through MCExceptionHandler and throws
 * StopFurtherExecutionException, which ends construction.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * The error reports below call getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation from inside the constructor, so these must already
 * work once super(config) has returned.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements
		RTCA_Transaction_KPI_Context {

	/**
	 * Serialization version for this class; changing it stops previously serialized instances from
	 * being read back.
	 */
	public static final long serialVersionUID = 610L; 

	/**
	 * Taken from getClass() at run time, so a subclass instance logs under the subclass name
	 * rather than this one.
	 */
	private final String CLASSNAME = getClass().getName();
	
	/**
	 * Used as the source-class argument of the Entry and Exit trace records, while CLASSNAME is
	 * used for the FINER and FINE records; the two strings differ, so both are needed to find all
	 * records of one call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	
	/**
	 * Shared by all instances and bound to the runtimeMessages resource bundle, so logged text can
	 * be looked up there as message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Platform line separator, read once when the class loads.
	 */
	public static String nl = System.getProperty("line.separator");
	
	/**
	 * Holds the persistence manager passed to the constructor; the KPI lookups in this class go
	 * through kpiAccess instead.
	 */
	private MonitorPersistentManager mpm = null;

	/**
	 * Null until the constructor sets it, and every bean setter dereferences it, so a setter
	 * called before that point would throw NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;
	

	/**
	 * Each KPI has a pair of fields: a KpiBean that stays null until its setter runs, and a
	 * Boolean refresh flag that starts as TRUE; the shown setter fills the bean and leaves the
	 * flag as it is.
	 */
	private KpiBean K_Texas_Rejected_ClaimsKpiBean = null;
	private Boolean K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Alabama_Rejected_ClaimsKpiBean = null;
	private Boolean K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Alaska_Rejected_ClaimsKpiBean = null;
	private Boolean K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Arizona_Rejected_ClaimsKpiBean = null;
	private Boolean K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_California_Rejected_ClaimsKpiBean = null;
	private Boolean K_California_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Colorado_Rejected_ClaimsKpiBean = null;
	private Boolean K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Florida_Rejected_ClaimsKpiBean = null;
	private Boolean K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Idaho_Rejected_ClaimsKpiBean = null;
	private Boolean K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Minnesota_Rejected_ClaimsKpiBean = null;
	private Boolean K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Missouri_Rejected_ClaimsKpiBean = null;
	private Boolean K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Montana_Rejected_ClaimsKpiBean = null;
	private Boolean K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Nevada_Rejected_ClaimsKpiBean = null;
	private Boolean K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_New_Mexico_Rejected_ClaimsKpiBean = null;
	private Boolean K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_North_Corolina_Rejected_ClaimsKpiBean = null;
	private Boolean K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_North_Dakota_Rejected_ClaimsKpiBean = null;
	private Boolean K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Oregon_Rejected_ClaimsKpiBean = null;
	private Boolean K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Utah_Rejected_ClaimsKpiBean = null;
	private Boolean K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Washington_Rejected_ClaimsKpiBean = null;
	private Boolean K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Wyoming_Rejected_ClaimsKpiBean = null;
	private Boolean K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_New_York_Rejected_ClaimsKpiBean = null;
	private Boolean K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Tennessee_Rejected_ClaimsKpiBean = null;
	private Boolean K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	/**
	 * The ratio and total KPIs below follow the same bean-and-flag pattern; the constructor fills
	 * them after all rejected-claims beans, in declaration order.
	 */
	private KpiBean K_Ratio_Texas_ClaimsKpiBean = null;
	private Boolean K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Ratio_New_York_ClaimsKpiBean = null;
	private Boolean K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Ratio_Tennessee_ClaimsKpiBean = null;
	private Boolean K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Ratio_Alaska_ClaimsKpiBean = null;
	private Boolean K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Ratio_Alabama_ClaimsKpiBean = null;
	private Boolean K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Ratio_Arizona_ClaimsKpiBean = null;
	private Boolean K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Ratio_California_ClaimsKpiBean = null;
	private Boolean K_Ratio_California_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Ratio_Coloroda_ClaimsKpiBean = null;
	private Boolean K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Ratio_Idaho_ClaimsKpiBean = null;
	private Boolean K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Ratio_Florida_ClaimsKpiBean = null;
	private Boolean K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Ratio_Minnesota_ClaimsKpiBean = null;
	private Boolean K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Ratio_Missouri_ClaimsKpiBean = null;
	private Boolean K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Ratio_Montana_ClaimsKpiBean = null;
	private Boolean K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Ratio_North_Corolina_ClaimsKpiBean = null;
	private Boolean K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Ratio_North_Dakota_ClaimsKpiBean = null;
	private Boolean K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Ratio_Nevada_ClaimsKpiBean = null;
	private Boolean K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Ratio_Oregon_ClaimsKpiBean = null;
	private Boolean K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Ratio_Utah_ClaimsKpiBean = null;
	private Boolean K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Ratio_Washington_ClaimsKpiBean = null;
	private Boolean K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Ratio_Wyoming_ClaimsKpiBean = null;
	private Boolean K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Ratio_New_Mexico_ClaimsKpiBean = null;
	private Boolean K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	/**
	 * Totals come last in the constructor, so if an earlier lookup fails these fields stay null,
	 * because construction stops at that point.
	 */
	private KpiBean K_Total_ClaimsKpiBean = null;
	private Boolean K_Total_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_TXKpiBean = null;
	private Boolean K_Total_Claims_In_TXKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_NYKpiBean = null;
	private Boolean K_Total_Claims_In_NYKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_TNKpiBean = null;
	private Boolean K_Total_Claims_In_TNKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_AKKpiBean = null;
	private Boolean K_Total_Claims_In_AKKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_ALKpiBean = null;
	private Boolean K_Total_Claims_In_ALKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_AZKpiBean = null;
	private Boolean K_Total_Claims_In_AZKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_CAKpiBean = null;
	private Boolean K_Total_Claims_In_CAKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_COKpiBean = null;
	private Boolean K_Total_Claims_In_COKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_FLKpiBean = null;
	private Boolean K_Total_Claims_In_FLKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_IDKpiBean = null;
	private Boolean K_Total_Claims_In_IDKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_MNKpiBean = null;
	private Boolean K_Total_Claims_In_MNKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_MOKpiBean = null;
	private Boolean K_Total_Claims_In_MOKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_MTKpiBean = null;
	private Boolean K_Total_Claims_In_MTKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_NMKpiBean = null;
	private Boolean K_Total_Claims_In_NMKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_NCKpiBean = null;
	private Boolean K_Total_Claims_In_NCKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_NDKpiBean = null;
	private Boolean K_Total_Claims_In_NDKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_NVKpiBean = null;
	private Boolean K_Total_Claims_In_NVKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_ORKpiBean = null;
	private Boolean K_Total_Claims_In_ORKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_UTKpiBean = null;
	private Boolean K_Total_Claims_In_UTKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_WAKpiBean = null;
	private Boolean K_Total_Claims_In_WAKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Claims_In_WYKpiBean = null;
	private Boolean K_Total_Claims_In_WYKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Dental_ClaimsKpiBean = null;
	private Boolean K_Total_Dental_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Medicare_ClaimsKpiBean = null;
	private Boolean K_Total_Medicare_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Individual_ClaimsKpiBean = null;
	private Boolean K_Total_Individual_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


	private KpiBean K_Total_Group_ClaimsKpiBean = null;
	private Boolean K_Total_Group_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;


    /**
     * Constructor for the KPI context, which retrieves the KPI beans.
     * @param the_mpm  The MonitorPersistentManager.
     * @param creationTime The creation time.
     * @param config The config options.
     * @throws OMRuntimeException
     */
    public BeanRTCA_Transaction_KPI_Context(MonitorPersistentManager the_mpm, long creationTime, Config config)
    throws SQLException, OMRuntimeException {
        
    	// Must come first in a Java constructor, and it must run before any of the getConfig or
    	// execution-information calls used in the error paths below.
    	super(config);
    	
    	// Used only as the method name in trace records.
    	final String METHOD = "BeanRTCA_Transaction_KPI_Context" +
        "(MonitorPersistentManager the_mpm, long creationTime)";
        // The level check skips building the trace record when FINEST is off.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Stored before any lookup that can throw, so the field is already set if construction
        // fails later on.
        mpm = the_mpm;

        try {
			// A SQLException here means no KPI access at all, so the constructor stops before any
			// bean lookup is attempted.
			kpiAccess = new KpiAccess(null);
		} catch (SQLException e) {
			// Wraps the SQLException in the server-side KpiAccessException so the handler gets the
			// same exception type as the null-bean path in the setters; no event-specific KPI
			// information is available here, so null is passed in that position.
			MCExceptionHandler.handleKpiAccessFailureThrowable(getConfig(), new KpiAccessException(e),
					getKPIContextDefinitionExecutionInformation(), null, getCurrentEvent(), logger, LOGGER_NAME);
			// Carries the original SQLException as the cause, so the database error stays visible
			// to whoever catches the stop signal.
			throw new StopFurtherExecutionException(e);
		}
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Access API");
        }

        // Defaults are applied before any bean lookup, so a failure here aborts construction
        // before any KPI bean is fetched.
        try{
        	setKpiDefaults();
        }catch(OMRuntimeException om){
        	// The stack is logged only at FINE, and the same exception is rethrown unchanged, so
        	// callers see the original OMRuntimeException rather than a wrapper.
        	if(logger.isLoggable(WsLevel.FINE))
        		logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Stack", om);
        	throw om;
        }
        // Each setter either fills its field or throws, so the first failing lookup ends the
        // sequence and leaves all later fields null; the calls follow the field declarations one
        // to one.
        setK_Texas_Rejected_ClaimsKpiBean();
        setK_Alabama_Rejected_ClaimsKpiBean();
        setK_Alaska_Rejected_ClaimsKpiBean();
        setK_Arizona_Rejected_ClaimsKpiBean();
        setK_California_Rejected_ClaimsKpiBean();
        setK_Colorado_Rejected_ClaimsKpiBean();
        setK_Florida_Rejected_ClaimsKpiBean();
        setK_Idaho_Rejected_ClaimsKpiBean();
        setK_Minnesota_Rejected_ClaimsKpiBean();
        setK_Missouri_Rejected_ClaimsKpiBean();
        setK_Montana_Rejected_ClaimsKpiBean();
        setK_Nevada_Rejected_ClaimsKpiBean();
        setK_New_Mexico_Rejected_ClaimsKpiBean();
        setK_North_Corolina_Rejected_ClaimsKpiBean();
        setK_North_Dakota_Rejected_ClaimsKpiBean();
        setK_Oregon_Rejected_ClaimsKpiBean();
        setK_Utah_Rejected_ClaimsKpiBean();
        setK_Washington_Rejected_ClaimsKpiBean();
        setK_Wyoming_Rejected_ClaimsKpiBean();
        setK_New_York_Rejected_ClaimsKpiBean();
        setK_Tennessee_Rejected_ClaimsKpiBean();
        setK_Ratio_Texas_ClaimsKpiBean();
        setK_Ratio_New_York_ClaimsKpiBean();
        setK_Ratio_Tennessee_ClaimsKpiBean();
        setK_Ratio_Alaska_ClaimsKpiBean();
        setK_Ratio_Alabama_ClaimsKpiBean();
        setK_Ratio_Arizona_ClaimsKpiBean();
        setK_Ratio_California_ClaimsKpiBean();
        setK_Ratio_Coloroda_ClaimsKpiBean();
        setK_Ratio_Idaho_ClaimsKpiBean();
        setK_Ratio_Florida_ClaimsKpiBean();
        setK_Ratio_Minnesota_ClaimsKpiBean();
        setK_Ratio_Missouri_ClaimsKpiBean();
        setK_Ratio_Montana_ClaimsKpiBean();
        setK_Ratio_North_Corolina_ClaimsKpiBean();
        setK_Ratio_North_Dakota_ClaimsKpiBean();
        setK_Ratio_Nevada_ClaimsKpiBean();
        setK_Ratio_Oregon_ClaimsKpiBean();
        setK_Ratio_Utah_ClaimsKpiBean();
        setK_Ratio_Washington_ClaimsKpiBean();
        setK_Ratio_Wyoming_ClaimsKpiBean();
        setK_Ratio_New_Mexico_ClaimsKpiBean();
        setK_Total_ClaimsKpiBean();
        setK_Total_Claims_In_TXKpiBean();
        setK_Total_Claims_In_NYKpiBean();
        setK_Total_Claims_In_TNKpiBean();
        setK_Total_Claims_In_AKKpiBean();
        setK_Total_Claims_In_ALKpiBean();
        setK_Total_Claims_In_AZKpiBean();
        setK_Total_Claims_In_CAKpiBean();
        setK_Total_Claims_In_COKpiBean();
        setK_Total_Claims_In_FLKpiBean();
        setK_Total_Claims_In_IDKpiBean();
        setK_Total_Claims_In_MNKpiBean();
        setK_Total_Claims_In_MOKpiBean();
        setK_Total_Claims_In_MTKpiBean();
        setK_Total_Claims_In_NMKpiBean();
        setK_Total_Claims_In_NCKpiBean();
        setK_Total_Claims_In_NDKpiBean();
        setK_Total_Claims_In_NVKpiBean();
        setK_Total_Claims_In_ORKpiBean();
        setK_Total_Claims_In_UTKpiBean();
        setK_Total_Claims_In_WAKpiBean();
        setK_Total_Claims_In_WYKpiBean();
        setK_Total_Dental_ClaimsKpiBean();
        setK_Total_Medicare_ClaimsKpiBean();
        setK_Total_Individual_ClaimsKpiBean();
        setK_Total_Group_ClaimsKpiBean();

        // Reached only when every lookup above succeeded, so an Exit trace without a preceding
        // error report means the context is fully built.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Stays private and is called only from the constructor, after kpiAccess has been set.
     */
    private void setK_Texas_Rejected_ClaimsKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Texas_Rejected_ClaimsKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		try {
			// Asks for the KPI definition without its current value, keyed by model path and
			// version; the version number is the same one embedded in the logger name, so the two
			// must change together if the model version changes.
			K_Texas_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/ProcessClaim/Texas_Rejected_Claims",
					20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Pairs the display label with the KPI id so the failure report names the KPI that
			// could not be loaded.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Texas Rejected Claims", "Texas_Rejected_Claims" );
			// The handler receives the original spi exception, and null in the same argument
			// position as in the constructor's report.
			MCExceptionHandler
					.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			// The spi exception becomes the cause, so the stop signal carries the lookup failure.
			throw new StopFurtherExecutionException(e);
		}
		// Covers a lookup that returns without error but finds no KPI for that id and version;
		// without this check the field would stay null and fail later, when the bean is first
		// used.
		if ( K_Texas_Rejected_ClaimsKpiBean == null ){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Texas Rejected Claims", "Texas_Rejected_Claims" );
			// This is the server-common KpiAccessException imported at the top, a different type
			// from the spi one caught above, with a fixed message because there is no underlying
			// cause.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler
			.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Both failure paths end the same way, so callers need only handle the stop signal and
			// not the null case separately.
			throw new StopFurtherExecutionException(e);
		}
		// Logs the full KPI id at FINER under CLASSNAME, which is the only trace that confirms
		// which bean was loaded.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Texas_Rejected_Claims");
		// Exit is traced only on success, because both failure paths leave the method by throwing.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    }

}
