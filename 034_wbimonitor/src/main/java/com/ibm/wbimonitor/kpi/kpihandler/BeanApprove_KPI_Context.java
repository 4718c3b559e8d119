/*
 * Builds a KPI context that, during construction, resolves seven KPI definitions of one monitor
 * model into KpiBean fields through a KpiAccess handle. The constructor runs the base setup, opens
 * the KpiAccess handle, applies KPI defaults, then calls the seven private setters in a fixed
 * order. Each setter asks KpiAccess for one KPI by its model path and a fixed version value. Any
 * lookup error or null result is reported to MCExceptionHandler with execution information naming
 * that KPI, and a StopFurtherExecutionException then ends construction. As a result, a constructed
 * instance holds all seven beans.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanApprove_KPI_Context;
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
 * KPI context for approvals. Looks up the KPI beans of the context and logs
 * each step of that lookup.
 */
public class BeanApprove_KPI_Context extends BaseBeanApprove_KPI_Context implements Approve_KPI_Context{

	/**
	 * Fixed serialization version value, so instances serialized under this value stay readable as
	 * long as it is unchanged.
	 */
	public static final long serialVersionUID = 610L;

	/**
	 * Taken from the runtime class, so in a subclass it names the subclass. It is the source-class
	 * label for FINER and FINE records; entry and exit records use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();
	
	/**
	 * Fixed source-class label for the FINEST entry and exit records. Unlike CLASSNAME, it does
	 * not change under subclassing and ends in a colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle the logger uses to
	 * localize message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Platform line separator, read once when the class is loaded.
	 */
	public static String nl = System.getProperty("line.separator");
	/**
	 * Persistence manager handed in by the caller and kept for the life of the context.
	 */
	private MonitorPersistentManager mpm = null;
	/**
	 * Created in the constructor before any bean lookup. Every setter dereferences it, so it must
	 * be non-null before they run. It is protected, so subclasses can reach the same handle.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Each KPI has a bean field, filled once by its setter during construction, paired with a
	 * Boolean flag that starts as true.
	 */
	private KpiBean K_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBean = null;
	private Boolean K_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBeanNeedsRefresh = Boolean.valueOf(true);
	private KpiBean K_Total_Approved_ECRsKpiBean = null;
	private Boolean K_Total_Approved_ECRsKpiBeanNeedsRefresh = Boolean.valueOf(true);
	private KpiBean K_Total_Rejected_ECRsKpiBean = null;
	private Boolean K_Total_Rejected_ECRsKpiBeanNeedsRefresh = Boolean.valueOf(true);
	private KpiBean K_Total_Processed_ECRsKpiBean = null;
	private Boolean K_Total_Processed_ECRsKpiBeanNeedsRefresh = Boolean.valueOf(true);
	private KpiBean K_Percentage_Of_Approved_ECRsKpiBean = null;
	private Boolean K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh = Boolean.valueOf(true);
	private KpiBean K_Percentage_Of_Rejected_ECRsKpiBean = null;
	private Boolean K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh = Boolean.valueOf(true);
	private KpiBean K_Total_Pending_ECRsKpiBean = null;
	private Boolean K_Total_Pending_ECRsKpiBeanNeedsRefresh = Boolean.valueOf(true);

	/**
	 * Constructor for BeanApprove_KPI_Context
	 */
	public BeanApprove_KPI_Context(MonitorPersistentManager the_mpm, long creationTime, Config config) throws SQLException, OMRuntimeException {
		// Must be the first statement. The base class supplies getConfig(), getCurrentEvent() and
		// the context execution information that every failure path below passes to the handler.
		super(config);
		final String METHOD = "BeanApprove_KPI_Context(MonitorPersistentManager the_mpm, long creationTime)";

		// The isLoggable guard skips the logp call entirely when FINEST is off, so disabled
		// tracing costs only the level check.
		if(logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			
		this.mpm = the_mpm;
		try {
			// Opened with a null argument. If it throws SQLException, the failure is reported with
			// only the context-level execution information, since no KPI is involved yet.
			// Construction then stops with a StopFurtherExecutionException that wraps the cause.
			this.kpiAccess = new KpiAccess(null);
		} catch (SQLException e) {
			MCExceptionHandler.handleKpiAccessFailureThrowable(this.getConfig(), new KpiAccessException(e), getKPIContextDefinitionExecutionInformation(), null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(logger.isLoggable(WsLevel.FINER))
			 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Access API");
		
		try
		{
			// Runs before any bean lookup. An OMRuntimeException here is logged with its stack at
			// FINE and rethrown unchanged, so no bean is fetched.
			setKpiDefaults(); // Initialize Default Values for KPIs
		}
		catch ( OMRuntimeException om)
		{
			// Log if an exception occurs when attempting to set the KPI defaults, then rethrow.
			if(logger.isLoggable(WsLevel.FINE)) {
				 logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Stack", om );
			 }
		   	throw om;
			
		}

		// Lookups run in this fixed order, and the first failure throws, so later ones never run.
		// Example: if the third lookup, for Total_Rejected_ECRs, returns null, the handler gets
		// execution information for "Total Rejected ECRs". StopFurtherExecutionException then
		// leaves the constructor, and the last four fields stay null in an object the caller never
		// receives.
		setK_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBean();
		setK_Total_Approved_ECRsKpiBean();
		setK_Total_Rejected_ECRsKpiBean();
		setK_Total_Processed_ECRsKpiBean();
		setK_Percentage_Of_Approved_ECRsKpiBean();
		setK_Percentage_Of_Rejected_ECRsKpiBean();
		setK_Total_Pending_ECRsKpiBean();

		// Reached only when all seven setters have returned, so every bean field is non-null here.
		if(logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/*
	 * Obtains the "K_Approve_VDA_ECR_HT_Average_Elapsed_Duration" kpi bean
	 */
	private void setK_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBean() throws OMRuntimeException{
		final String METHOD = "setK_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Looks up the KPI by its model path plus the version value that all seven lookups in this
		// class share. The same pattern is repeated in every setter below: look up, treat a thrown
		// error or a null result as fatal, then log.
		try {
						this.K_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/EngineeringChangeRequestMModel/Approve_VDA_ECR_HT_Average_Elapsed_Duration",20090706125716l);
					} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
						// Carries the context-level information plus the KPI's spaced display name
						// and its underscored id, so the handler can report which KPI failed. The
						// handler runs before the throw, so the failure is recorded even though
						// the exception stops all further work.
						KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Approve VDA ECR HT Average Elapsed Duration","Approve_VDA_ECR_HT_Average_Elapsed_Duration");
						MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
						throw new StopFurtherExecutionException(e);
					}
		// A lookup can return null without throwing. That case becomes a KpiAccessException with
		// the message "KPI Bean was null" and goes through the same handler and throw as a caught
		// error.
		if(this.K_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Approve VDA ECR HT Average Elapsed Duration","Approve_VDA_ECR_HT_Average_Elapsed_Duration");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Progress is logged at FINER under CLASSNAME, while entry and exit use FINEST under
		// LOGGER_NAME.
		if(logger.isLoggable(WsLevel.FINER))
			 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/EngineeringChangeRequestMModel/Approve_VDA_ECR_HT_Average_Elapsed_Duration");
			
		if(logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/*
	 * Obtains the "K_Total_Approved_ECRs" kpi bean
	 */
	private void setK_Total_Approved_ECRsKpiBean() throws OMRuntimeException{
		final String METHOD = "setK_Total_Approved_ECRsKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
						// Second lookup, for the Total_Approved_ECRs path; a failure here leaves
						// the remaining five beans unfetched.
						this.K_Total_Approved_ECRsKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/EngineeringChangeRequestMModel/Total_Approved_ECRs",20090706125716l);
					} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
						KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Approved ECRs","Total_Approved_ECRs");
						MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
						throw new StopFurtherExecutionException(e);
					}
		// Same display name and id as in the catch block above, so a null result and a thrown
		// error report identically for this KPI.
		if(this.K_Total_Approved_ECRsKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Approved ECRs","Total_Approved_ECRs");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if(logger.isLoggable(WsLevel.FINER))
			 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/EngineeringChangeRequestMModel/Total_Approved_ECRs");
			
		if(logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/*
	 * Obtains the "K_Total_Rejected_ECRs" kpi bean
	 */
	private void setK_Total_Rejected_ECRsKpiBean() throws OMRuntimeException{
		final String METHOD = "setK_Total_Rejected_ECRsKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
						// Third lookup; a failure here leaves the last four beans unfetched.
						this.K_Total_Rejected_ECRsKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/EngineeringChangeRequestMModel/Total_Rejected_ECRs",20090706125716l);
					} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
						KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Rejected ECRs","Total_Rejected_ECRs");
						MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
						throw new StopFurtherExecutionException(e);
					}
		// Null is rejected the same way as in the first setter, with this KPI's names in the
		// execution information.
		if(this.K_Total_Rejected_ECRsKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Rejected ECRs","Total_Rejected_ECRs");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if(logger.isLoggable(WsLevel.FINER))
			 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/EngineeringChangeRequestMModel/Total_Rejected_ECRs");
			
		if(logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/*
	 * Obtains the "K_Total_Processed_ECRs" kpi bean
	 */
	private void setK_Total_Processed_ECRsKpiBean() throws OMRuntimeException{
		final String METHOD = "setK_Total_Processed_ECRsKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
						// Fourth lookup, for Total_Processed_ECRs; a failure leaves the three
						// later beans unfetched.
						this.K_Total_Processed_ECRsKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/EngineeringChangeRequestMModel/Total_Processed_ECRs",20090706125716l);
					} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
						KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Processed ECRs","Total_Processed_ECRs");
						MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
						throw new StopFurtherExecutionException(e);
					}
		if(this.K_Total_Processed_ECRsKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Processed ECRs","Total_Processed_ECRs");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if(logger.isLoggable(WsLevel.FINER))
			 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/EngineeringChangeRequestMModel/Total_Processed_ECRs");
			
		if(logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/*
	 * Obtains the "K_Percentage_Of_Approved_ECRs" kpi bean
	 */
	private void setK_Percentage_Of_Approved_ECRsKpiBean() throws OMRuntimeException{
		final String METHOD = "setK_Percentage_Of_Approved_ECRsKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
						// Fifth lookup, for Percentage_Of_Approved_ECRs; the two remaining setters
						// run only if this returns a non-null bean.
						this.K_Percentage_Of_Approved_ECRsKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/EngineeringChangeRequestMModel/Percentage_Of_Approved_ECRs",20090706125716l);
					} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
						KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage Of Approved ECRs","Percentage_Of_Approved_ECRs");
						MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
						throw new StopFurtherExecutionException(e);
					}
		if(this.K_Percentage_Of_Approved_ECRsKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage Of Approved ECRs","Percentage_Of_Approved_ECRs");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if(logger.isLoggable(WsLevel.FINER))
			 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/EngineeringChangeRequestMModel/Percentage_Of_Approved_ECRs");
			
		if(logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/*
	 * Obtains the "K_Percentage_of_Rejected_ECRs" kpi bean
	 */
	private void setK_Percentage_Of_Rejected_ECRsKpiBean() throws OMRuntimeException{
		final String METHOD = "setK_Percentage_Of_Rejected_ECRsKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
						// Sixth lookup. The path and the execution information spell "of" in lower
						// case, while the field and method names use "Of". The lookup is given
						// only the path string, so renaming the field does not change which KPI is
						// found.
						this.K_Percentage_Of_Rejected_ECRsKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/EngineeringChangeRequestMModel/Percentage_of_Rejected_ECRs",20090706125716l);
					} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
						KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Rejected ECRs","Percentage_of_Rejected_ECRs");
						MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
						throw new StopFurtherExecutionException(e);
					}
		if(this.K_Percentage_Of_Rejected_ECRsKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Rejected ECRs","Percentage_of_Rejected_ECRs");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if(logger.isLoggable(WsLevel.FINER))
			 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/EngineeringChangeRequestMModel/Percentage_of_Rejected_ECRs");
			
		if(logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/*
	 * Obtains the "K_Total_Pending_ECRs" kpi bean
	 */
	private void setK_Total_Pending_ECRsKpiBean() throws OMRuntimeException{
		final String METHOD = "setK_Total_Pending_ECRsKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
						// Last lookup. Once it succeeds and passes the null check, control returns
						// to the constructor, which logs its exit.
						this.K_Total_Pending_ECRsKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/EngineeringChangeRequestMModel/Total_Pending_ECRs",20090706125716l);
					} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
						KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Pending ECRs","Total_Pending_ECRs");
						MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
						throw new StopFurtherExecutionException(e);
					}
		// A null here still ends construction, so the object holding the six beans already fetched
		// is never returned to the caller.
		if(this.K_Total_Pending_ECRsKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Pending ECRs","Total_Pending_ECRs");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if(logger.isLoggable(WsLevel.FINER))
			 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/EngineeringChangeRequestMModel/Total_Pending_ECRs");
			
		if(logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

}
