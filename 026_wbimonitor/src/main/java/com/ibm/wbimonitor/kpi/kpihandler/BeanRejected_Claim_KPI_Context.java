/*
 * Looks up, while the object is being built, the definitions of a fixed set of rejected-claim KPIs
 * and holds each one as a KpiBean field. The constructor stores the persistence manager, opens a
 * KpiAccess, applies KPI defaults, then calls one private set method per KPI in a fixed sequence.
 * Each set method asks KpiAccess for a KPI definition without its value, by a "/ProcessClaim/..."
 * id and a version number. A lookup exception or a null result is reported through
 * MCExceptionHandler and then a StopFurtherExecutionException ends construction. Tracing goes
 * through one static Logger: FINEST for entry and exit, FINER for progress, FINE for stack traces.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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
 * Base class state, such as Config, the context execution information and the current event, is
 * reached only through inherited getters. Each KpiBean field here is assigned once, by its set
 * method, while the constructor runs.
 */
public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements
		Rejected_Claim_KPI_Context {

	public static final long serialVersionUID = 0x262L;
	/**
	 * Built from getClass(), so a subclass instance logs under its own runtime class name; used as
	 * the source class for FINER and FINE records.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class for the FINEST entry and exit records, while CLASSNAME is used for
	 * the other levels; it ends in a colon, which the static logger name does not.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
	/**
	 * Static, so one logger serves every instance; the second argument is the resource bundle
	 * holding the runtime messages.
	 */
	private static Logger logger = Logger
			.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Public, static and non-final, holding the platform line separator read once when the class
	 * loads.
	 */
	public static String nl = System.getProperty("line.separator");;

	/**
	 * Set once in the constructor from the_mpm; only the reference is kept.
	 */
	private MonitorPersistentManager mpm = null;

	/**
	 * Null until the constructor assigns it; every set method dereferences it, so none of them may
	 * run before the KpiAccess is created.
	 */
	protected KpiAccess kpiAccess = null;

 	/**
 	 * Each KpiBean field is paired with a Boolean flag that starts as true, and the constructor
 	 * calls one set method named after each bean field.
 	 */
 	private KpiBean K_Percentage_Of_Rejected_ClaimsKpiBean = null;
 	/**
 	 * Boxed Boolean rather than boolean, initialised through autoboxing of true.
 	 */
 	private Boolean K_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_TXKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_NYKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_TNKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_AKKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_ALKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_AZKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_CAKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_COKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_FLKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_IDKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_MNKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_MOKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_MTKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_NCKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_NDKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_NMKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_NVKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_ORKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_UTKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_WAKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Claims_In_WYKpiBean = null;
 	private Boolean K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh = true;
 	/**
 	 * The overall total for rejected claims is declared after the per-state totals and is loaded
 	 * after them in the constructor too.
 	 */
 	private KpiBean K_Total_Rejected_ClaimsKpiBean = null;
 	private Boolean K_Total_Rejected_ClaimsKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Dental_ClaimsKpiBean = null;
 	private Boolean K_Total_Rejected_Dental_ClaimsKpiBeanNeedsRefresh = true;
 	private KpiBean K_Percentage_Of_Rejected_Dental_ClaimsKpiBean = null;
 	private Boolean K_Percentage_Of_Rejected_Dental_ClaimsKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Medicare_ClaimsKpiBean = null;
 	private Boolean K_Total_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh = true;
 	private KpiBean K_Percentage_Of_Rejected_Medicare_ClaimsKpiBean = null;
 	private Boolean K_Percentage_Of_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Group_ClaimsKpiBean = null;
 	private Boolean K_Total_Rejected_Group_ClaimsKpiBeanNeedsRefresh = true;
 	private KpiBean K_Percentage_Of_Rejected_Group_ClaimsKpiBean = null;
 	private Boolean K_Percentage_Of_Rejected_Group_ClaimsKpiBeanNeedsRefresh = true;
 	private KpiBean K_Total_Rejected_Individual_ClaimsKpiBean = null;
 	private Boolean K_Total_Rejected_Individual_ClaimsKpiBeanNeedsRefresh = true;
 	private KpiBean K_Percentage_Of_Rejected_Individual_ClaimsKpiBean = null;
 	private Boolean K_Percentage_Of_Rejected_Individual_ClaimsKpiBeanNeedsRefresh = true;

		
	/**
	 * Building the object does all the KPI lookups, so construction either returns with every bean
	 * listed in its call sequence assigned or stops with an exception.
	 */
	public BeanRejected_Claim_KPI_Context(final MonitorPersistentManager the_mpm,
			long creationTime, Config config) throws SQLException, OMRuntimeException {
		// Must come first; getConfig(), used in the failure paths below, relies on the Config
		// handed to the base class here.
		super(config);
		final String METHOD = "BeanRejected_Claim_KPI_Context(MonitorPersistentManager the_mpm, long creationTime)";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		mpm = the_mpm;
 		// The SQLException is not passed on as is: it is wrapped in the server KpiAccessException,
 		// reported with a null fourth argument and the current event, and then thrown again inside
 		// a StopFurtherExecutionException.
 		try {
			kpiAccess = new KpiAccess(null);
		} catch (SQLException e) {
			MCExceptionHandler.handleKpiAccessFailureThrowable(getConfig(), new KpiAccessException(e),
					this.getKPIContextDefinitionExecutionInformation(), null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Access API");			
		}
		// Defaults are applied before any bean is fetched; an OMRuntimeException from this step is
		// logged with its stack at FINE and rethrown unchanged, so no set method below runs.
		try {
		this.setKpiDefaults();
		} catch (OMRuntimeException om) {
			if(logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Stack", om);
			}
			// Rethrows the same exception object, keeping its original type and stack for the
			// caller.
			throw om;
		} 

			// The calls run one after another with no catch around them, so the first lookup that
			// fails stops the rest. For example, a failure at the NY lookup leaves the NY bean and
			// every later bean null.
			this.setK_Percentage_Of_Rejected_ClaimsKpiBean();			
			this.setK_Total_Rejected_Claims_In_TXKpiBean();			
			this.setK_Total_Rejected_Claims_In_NYKpiBean();			
			this.setK_Total_Rejected_Claims_In_TNKpiBean();			
			this.setK_Total_Rejected_Claims_In_AKKpiBean();			
			this.setK_Total_Rejected_Claims_In_ALKpiBean();			
			this.setK_Total_Rejected_Claims_In_AZKpiBean();			
			this.setK_Total_Rejected_Claims_In_CAKpiBean();			
			this.setK_Total_Rejected_Claims_In_COKpiBean();			
			this.setK_Total_Rejected_Claims_In_FLKpiBean();			
			this.setK_Total_Rejected_Claims_In_IDKpiBean();			
			this.setK_Total_Rejected_Claims_In_MNKpiBean();			
			this.setK_Total_Rejected_Claims_In_MOKpiBean();			
			this.setK_Total_Rejected_Claims_In_MTKpiBean();			
			this.setK_Total_Rejected_Claims_In_NCKpiBean();			
			this.setK_Total_Rejected_Claims_In_NDKpiBean();			
			this.setK_Total_Rejected_Claims_In_NMKpiBean();			
			this.setK_Total_Rejected_Claims_In_NVKpiBean();			
			this.setK_Total_Rejected_Claims_In_ORKpiBean();			
			this.setK_Total_Rejected_Claims_In_UTKpiBean();			
			this.setK_Total_Rejected_Claims_In_WAKpiBean();			
			this.setK_Total_Rejected_Claims_In_WYKpiBean();			
			this.setK_Total_Rejected_ClaimsKpiBean();			
			this.setK_Total_Rejected_Dental_ClaimsKpiBean();			
			this.setK_Percentage_Of_Rejected_Dental_ClaimsKpiBean();			
			this.setK_Total_Rejected_Medicare_ClaimsKpiBean();			
			this.setK_Percentage_Of_Rejected_Medicare_ClaimsKpiBean();			
			this.setK_Total_Rejected_Group_ClaimsKpiBean();			
			this.setK_Percentage_Of_Rejected_Group_ClaimsKpiBean();			
			this.setK_Total_Rejected_Individual_ClaimsKpiBean();			
			this.setK_Percentage_Of_Rejected_Individual_ClaimsKpiBean();			
				
		// Reached only when every lookup above returned a non-null bean.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Fills the percentage-of-rejected-claims bean. The KPI id, the version and the two names
	 * passed to KPIExecutionInformation are literals in the body. Here the first name uses spaces
	 * and the second uses underscores.
	 */
	private void setK_Percentage_Of_Rejected_ClaimsKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_Percentage_Of_Rejected_ClaimsKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Fetches only the KPI definition, without its value; the version literal must match the
		// one the KPI was stored under, or the lookup can fail or return null.
		try {
			K_Percentage_Of_Rejected_ClaimsKpiBean = 
			this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
			"/ProcessClaim/Percentage_Of_Rejected_Claims",
			20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// This catch handles the spi KpiAccessException thrown by the lookup, which is a
			// different class from the server KpiAccessException imported at the top; both reach
			// the same handler method.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
			"Percentage Of Rejected Claims", 
			"Percentage_Of_Rejected_Claims");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// The original spi exception becomes the cause, so the handler report and the thrown
			// exception refer to the same failure.
			throw new StopFurtherExecutionException(e);
		}
		
		// A lookup that returns no bean without throwing counts as a failure; without this check a
		// null bean would stay in the field once construction finished.
		if (K_Percentage_Of_Rejected_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
			"Percentage Of Rejected Claims", 
			"Percentage_Of_Rejected_Claims");
			// Here the server KpiAccessException is built from a plain message, because no
			// lower-level exception exists to wrap.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
			// The success path only logs at FINER; the bean was already assigned to its field by
			// the lookup above.
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Percentage_Of_Rejected_Claims");			
			}
 
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}		
	}
	
	/**
	 * Same steps as the percentage lookup, for the TX total. Both names passed to
	 * KPIExecutionInformation are the underscored id, so a report shows the same text twice.
	 */
	private void setK_Total_Rejected_Claims_In_TXKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_Total_Rejected_Claims_In_TXKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			// Only the KPI id differs from the other set methods; the version literal is the same
			// one used for every lookup.
			K_Total_Rejected_Claims_In_TXKpiBean = 
			this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
			"/ProcessClaim/Total_Rejected_Claims_In_TX",
			20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
			"Total_Rejected_Claims_In_TX", 
			"Total_Rejected_Claims_In_TX");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Null is handled like a thrown lookup error: report through MCExceptionHandler, then stop
		// construction.
		if (K_Total_Rejected_Claims_In_TXKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
			"Total_Rejected_Claims_In_TX", 
			"Total_Rejected_Claims_In_TX");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_TX");			
			}
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}		
	}
	
	/**
	 * Loads the NY total by the same steps: lookup, report and throw on an exception or a null
	 * bean, FINER log on success.
	 */
	private void setK_Total_Rejected_Claims_In_NYKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_Total_Rejected_Claims_In_NYKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_Total_Rejected_Claims_In_NYKpiBean = 
			this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
			"/ProcessClaim/Total_Rejected_Claims_In_NY",
			20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
			"Total_Rejected_Claims_In_NY", 
			"Total_Rejected_Claims_In_NY");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// With a null bean the constructor never reaches the TN lookup, so that field and every
		// later one stay null.
		if (K_Total_Rejected_Claims_In_NYKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
			"Total_Rejected_Claims_In_NY", 
			"Total_Rejected_Claims_In_NY");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_NY");			
			}
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}		
	}
	
	/**
	 * Loads the TN total by the same steps; a change to the error handling in one set method has
	 * to be repeated in each of the others by hand.
	 */
	private void setK_Total_Rejected_Claims_In_TNKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_Total_Rejected_Claims_In_TNKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_Total_Rejected_Claims_In_TNKpiBean = 
			this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
			"/ProcessClaim/Total_Rejected_Claims_In_TN",
			20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
			"Total_Rejected_Claims_In_TN", 
			"Total_Rejected_Claims_In_TN");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Same null check as the other set methods; only the names in KPIExecutionInformation tell
		// which KPI failed.
		if (K_Total_Rejected_Claims_In_TNKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
			"Total_Rejected_Claims_In_TN", 
			"Total_Rejected_Claims_In_TN");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_TN");			
			}
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}		
	}
	

}
