/*
 * Loads KPI definitions for one KPI context when the object is built, so later code can use them
 * without another lookup. The constructor first creates a KpiAccess handle and applies the KPI
 * defaults, then calls one private loader per KPI in a fixed order. Each loader fetches a KPI bean
 * without its value by KPI id and a fixed model version and stores it in that KPI's own field. A
 * lookup exception or a null result is reported to MCExceptionHandler and then thrown as
 * StopFurtherExecutionException, so construction either completes with every loaded field non-null
 * or aborts at the first failed KPI.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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
 * Extends the generated base context, which supplies getConfig, setKpiDefaults and the execution
 * and event accessors used here, and holds one KpiBean field plus one refresh flag per KPI of the
 * context.
 */
public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements Accept_Claim_KPI_Context {

	public static final long serialVersionUID = 610L;
	/**
	 * Taken from the runtime class, so a subclass logs under its own name; it is the source class
	 * for FINER and FINE records, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label for entry and exit traces, also passed to every MCExceptionHandler call;
	 * it ends with a colon, unlike the logger name below, so the two strings are not
	 * interchangeable.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
	/**
	 * Static, so every instance shares one logger; the second argument names the resource bundle
	 * used to resolve localized messages logged through it.
	 */
	private static Logger logger =  
		Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context", 
		"com.ibm.wbimonitor.server.common.runtimeMessages");
	public static String nl = System.getProperty("line.separator");
	/**
	 * Persistence manager handed in by the caller, assigned in the constructor before any KPI is
	 * loaded.
	 */
	private MonitorPersistentManager mpm = null;
	/**
	 * Protected so subclasses can reach it; every loader dereferences it, so it must be assigned
	 * before the first loader runs, which the constructor does.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Each KPI follows the same pattern: a bean field that stays null until its loader succeeds,
	 * paired with a Boolean flag that starts true.
	 */
	private KpiBean K_Percentage_Of_Accepted_ClaimsKpiBean = null;
	/**
	 * Boxed Boolean rather than boolean; the literal true is autoboxed, so the flag is never null
	 * after construction.
	 */
	private Boolean K_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Texas_Accepted_ClaimsKpiBean = null;
	private Boolean K_Texas_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_TXKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_TXKpiBeanNeedsRefresh = true;
	private KpiBean K_New_York_Accepted_ClaimsKpiBean = null;
	private Boolean K_New_York_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_NYKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_NYKpiBeanNeedsRefresh = true;
	private KpiBean K_Tennessee_Accepted_ClaimsKpiBean = null;
	private Boolean K_Tennessee_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_TNKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_TNKpiBeanNeedsRefresh = true;
	private KpiBean K_Alaska_Accepted_ClaimsKpiBean = null;
	private Boolean K_Alaska_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Alabama_Accepted_ClaimsKpiBean = null;
	private Boolean K_Alabama_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Arizona_Accepted_ClaimsKpiBean = null;
	private Boolean K_Arizona_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_California_Accepted_ClaimsKpiBean = null;
	private Boolean K_California_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Colorado_Accepted_ClaimsKpiBean = null;
	private Boolean K_Colorado_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Florida_Accepted_ClaimsKpiBean = null;
	private Boolean K_Florida_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Idaho_Accepted_ClaimsKpiBean = null;
	private Boolean K_Idaho_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Minnesota_Accepted_ClaimsKpiBean = null;
	private Boolean K_Minnesota_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Missouri_Accepted_ClaimsKpiBean = null;
	private Boolean K_Missouri_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Montana_Accepted_ClaimsKpiBean = null;
	private Boolean K_Montana_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Nevada_Accepted_ClaimsKpiBean = null;
	private Boolean K_Nevada_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_New_Mexico_Accepted_ClaimsKpiBean = null;
	private Boolean K_New_Mexico_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_North_Corolina_Accepted_ClaimsKpiBean = null;
	private Boolean K_North_Corolina_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_North_Dakota_Accepted_ClaimsKpiBean = null;
	private Boolean K_North_Dakota_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Oregon_Accepted_ClaimsKpiBean = null;
	private Boolean K_Oregon_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Utah_Accepted_ClaimsKpiBean = null;
	private Boolean K_Utah_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Washington_Accepted_ClaimsKpiBean = null;
	private Boolean K_Washington_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Wyoming_Accepted_ClaimsKpiBean = null;
	private Boolean K_Wyoming_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_AKKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_AKKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_ALKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_ALKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_AZKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_AZKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_CAKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_CAKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_COKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_COKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_FLKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_FLKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_IDKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_IDKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_MNKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_MNKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_MOKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_MOKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_MTKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_MTKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_NCKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_NCKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_NDKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_NDKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_NVKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_NVKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_NMKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_NMKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_ORKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_ORKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_UTKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_UTKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_WAKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_WAKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_WYKpiBean = null;
	private Boolean K_Total_Accepted_Claims_In_WYKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_ClaimsKpiBean = null;
	private Boolean K_Total_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Dental_ClaimsKpiBean = null;
	private Boolean K_Total_Accepted_Dental_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Percentage_Of_Accepted_Dental_ClaimsKpiBean = null;
	private Boolean K_Percentage_Of_Accepted_Dental_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Medicare_ClaimsKpiBean = null;
	private Boolean K_Total_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Percentage_Of_Accepted_Medicare_ClaimsKpiBean = null;
	private Boolean K_Percentage_Of_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Percentage_Of_Accepted_Group_ClaimsKpiBean = null;
	private Boolean K_Percentage_Of_Accepted_Group_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Group_ClaimsKpiBean = null;
	private Boolean K_Total_Accepted_Group_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Individual_ClaimsKpiBean = null;
	private Boolean K_Total_Accepted_Individual_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Percentage_Of_Accepted_Individual_ClaimsKpiBean = null;
	private Boolean K_Percentage_Of_Accepted_Individual_ClaimsKpiBeanNeedsRefresh = true;
	
	
	/**
	 * creationTime is accepted but not read in this body; a StopFurtherExecutionException thrown
	 * by any loader propagates out, so no partly loaded context is returned to the caller.
	 */
	public BeanAccept_Claim_KPI_Context(MonitorPersistentManager the_mpm, long creationTime, Config config) throws SQLException, OMRuntimeException {
		// Must be the first statement; getConfig and the execution-information accessors used in
		// the error paths below depend on what the base class keeps.
		super(config);
		final String METHOD = "BeanAccept_Claim_KPI_Context(MonitorPersistentManager the_mpm, long creationTime)";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		mpm = the_mpm;
		// A SQLException here is turned into a KpiAccessException for reporting, with only the
		// context-level execution information because no particular KPI is involved yet.
		try {
			kpiAccess = new KpiAccess(null);
		} catch (SQLException e) {
			MCExceptionHandler.handleKpiAccessFailureThrowable(getConfig(), new KpiAccessException(e), getKPIContextDefinitionExecutionInformation(), null, getCurrentEvent(), logger, LOGGER_NAME);
			// The original SQLException is kept as the cause, so the caller sees the stop
			// exception rather than the SQLException that the signature declares.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Access API");
		}
				
		// Defaults are applied before any bean is fetched; a failure is logged with its stack at
		// FINE and rethrown unchanged, so the loaders never run after it.
		try {
			setKpiDefaults();
		} catch (OMRuntimeException om) {
			if (logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Stack", om);
			}
			throw om;
		}
		// The loaders run one after another in this order; since each throws on failure, a missing
		// KPI stops loading of every KPI listed after it.
		setK_Percentage_Of_Accepted_ClaimsKpiBean();
		setK_Texas_Accepted_ClaimsKpiBean();
		setK_Total_Accepted_Claims_In_TXKpiBean();
		setK_New_York_Accepted_ClaimsKpiBean();
		setK_Total_Accepted_Claims_In_NYKpiBean();
		setK_Tennessee_Accepted_ClaimsKpiBean();
		setK_Total_Accepted_Claims_In_TNKpiBean();
		setK_Alaska_Accepted_ClaimsKpiBean();
		setK_Alabama_Accepted_ClaimsKpiBean();
		setK_Arizona_Accepted_ClaimsKpiBean();
		setK_California_Accepted_ClaimsKpiBean();
		setK_Colorado_Accepted_ClaimsKpiBean();
		setK_Florida_Accepted_ClaimsKpiBean();
		setK_Idaho_Accepted_ClaimsKpiBean();
		setK_Minnesota_Accepted_ClaimsKpiBean();
		setK_Missouri_Accepted_ClaimsKpiBean();
		setK_Montana_Accepted_ClaimsKpiBean();
		setK_Nevada_Accepted_ClaimsKpiBean();
		setK_New_Mexico_Accepted_ClaimsKpiBean();
		setK_North_Corolina_Accepted_ClaimsKpiBean();
		setK_North_Dakota_Accepted_ClaimsKpiBean();
		setK_Oregon_Accepted_ClaimsKpiBean();
		setK_Utah_Accepted_ClaimsKpiBean();
		setK_Washington_Accepted_ClaimsKpiBean();
		setK_Wyoming_Accepted_ClaimsKpiBean();
		setK_Total_Accepted_Claims_In_AKKpiBean();
		setK_Total_Accepted_Claims_In_ALKpiBean();
		setK_Total_Accepted_Claims_In_AZKpiBean();
		setK_Total_Accepted_Claims_In_CAKpiBean();
		setK_Total_Accepted_Claims_In_COKpiBean();
		setK_Total_Accepted_Claims_In_FLKpiBean();
		setK_Total_Accepted_Claims_In_IDKpiBean();
		setK_Total_Accepted_Claims_In_MNKpiBean();
		setK_Total_Accepted_Claims_In_MOKpiBean();
		setK_Total_Accepted_Claims_In_MTKpiBean();
		setK_Total_Accepted_Claims_In_NCKpiBean();
		setK_Total_Accepted_Claims_In_NDKpiBean();
		setK_Total_Accepted_Claims_In_NVKpiBean();
		setK_Total_Accepted_Claims_In_NMKpiBean();
		setK_Total_Accepted_Claims_In_ORKpiBean();
		setK_Total_Accepted_Claims_In_UTKpiBean();
		setK_Total_Accepted_Claims_In_WAKpiBean();
		setK_Total_Accepted_Claims_In_WYKpiBean();
		setK_Total_Accepted_ClaimsKpiBean();
		setK_Total_Accepted_Dental_ClaimsKpiBean();
		setK_Percentage_Of_Accepted_Dental_ClaimsKpiBean();
		setK_Total_Accepted_Medicare_ClaimsKpiBean();
		setK_Percentage_Of_Accepted_Medicare_ClaimsKpiBean();
		setK_Percentage_Of_Accepted_Group_ClaimsKpiBean();
		setK_Total_Accepted_Group_ClaimsKpiBean();
		setK_Total_Accepted_Individual_ClaimsKpiBean();
		setK_Percentage_Of_Accepted_Individual_ClaimsKpiBean();
		// Reached only when every loader above returned normally.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Loads the percentage KPI definition; like every loader, it returns normally only when the
	 * field ends up non-null.
	 */
	private void setK_Percentage_Of_Accepted_ClaimsKpiBean() throws OMRuntimeException {
	    final String METHOD = "setK_Percentage_Of_Accepted_ClaimsKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// Fetches the definition without its current value; the version literal is a long
			// (lowercase l suffix) and is the same number that appears in the logger name, so the
			// lookup targets this model version only.
			K_Percentage_Of_Accepted_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Percentage_Of_Accepted_Claims", 20091031000434l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The execution information pairs the context information with the KPI display name
			// and its id, so the handler can report which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Claims", "Percentage_Of_Accepted_Claims");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler returns, so the caller stops even if the handler itself
			// does not throw.
			throw new StopFurtherExecutionException(e);
		}
		// A null result without an exception is treated as a failure too, so no loaded field is
		// left null for later code to dereference.
		if (K_Percentage_Of_Accepted_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Claims", "Percentage_Of_Accepted_Claims");
			// Uses the server KpiAccessException with a fixed message, since there is no
			// underlying cause to wrap.
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Logged only after both checks pass, so this record confirms a non-null bean was stored.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Percentage_Of_Accepted_Claims");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	} 

	/**
	 * Same steps as the percentage loader, for the Texas KPI id; copies of this pattern must keep
	 * the id, display name and short id in step with each other.
	 */
	private void setK_Texas_Accepted_ClaimsKpiBean() throws OMRuntimeException {
	    final String METHOD = "setK_Texas_Accepted_ClaimsKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// Same version literal as the other loaders; changing it in one loader alone would
			// make that KPI come from a different model version.
			K_Texas_Accepted_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Texas_Accepted_Claims", 20091031000434l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Display name and id match the KPI path fetched above, so failure reports point at
			// this KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Accepted Claims", "Texas_Accepted_Claims");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Null is rejected the same way as in the percentage loader, keeping the non-null rule for
		// this field.
		if (K_Texas_Accepted_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Accepted Claims", "Texas_Accepted_Claims");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stops construction here, so none of the loaders after this one in the constructor's
			// order run.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			// The logged id is the same path passed to the lookup above.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Texas_Accepted_Claims");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	} 

}
