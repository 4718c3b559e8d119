/*
 * Fetches KPI definition beans from a KpiAccess service, each by a fixed KPI id and one shared
 * version number, and stores each bean in its own field of this context. Each private loader
 * follows the same path: trace entry, request the bean without its value, and on either an access
 * exception or a null result build execution information naming the KPI, hand it to
 * MCExceptionHandler with the configuration and current event, then throw
 * StopFurtherExecutionException. Only when the bean is present does a loader log its receipt and
 * trace exit. Every loader needs kpiAccess to be assigned before it is called.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * The nine KpiBean fields are filled one by one by their matching loaders. getConfig,
 * getCurrentEvent and getKPIContextDefinitionExecutionInformation are inherited and feed only the
 * failure paths.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {

	/**
	 * Resolved from the runtime class, so a subclass instance would report the subclass name. Here
	 * it serves only as the source class of the FINER "Received" messages.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Source label for entry, exit and failure handling, with a trailing colon that is part of the
	 * text. Unlike CLASSNAME it is fixed text rather than looked up at run time, and it is not
	 * final.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context" + ":";
	
	/**
	 * Static, so all instances share one logger. The second argument names the resource bundle
	 * that java.util.logging uses to localize messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	// Declare an instance field of type KpiAccess and initialize it to null.
	protected KpiAccess kpiAccess = null;
	
	// KPI contexts hold kpi beans in their fields
	private KpiBean K_Reject_Request_Ratio_In_MIKpiBean = null;
	/**
	 * A field is null until its loader succeeds. If the fetch throws, the assignment never happens
	 * and the field keeps its earlier value; if the fetch returns null, the field holds null when
	 * the exception is raised.
	 */
	private KpiBean K_Reject_Request_Ratio_In_MNKpiBean = null;
	private KpiBean K_Reject_Request_Ratio_In_MSKpiBean = null;
	private KpiBean K_Reject_Request_Ratio_In_MOKpiBean = null;
	private KpiBean K_Reject_Request_Ratio_In_MTKpiBean = null;
	private KpiBean K_Reject_Request_Ratio_In_TXKpiBean = null;
	/**
	 * These three ids contain "No._of" while the field names drop the dot; the id string passed to
	 * kpiAccess, not the field name, is what gets looked up.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_UTKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_VTKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_VAKpiBean = null;
	

	// The following methods load the kpiBean fields; a missing bean stops further execution.
	private void setK_Reject_Request_Ratio_In_MIKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Reject_Request_Ratio_In_MIKpiBean()";
		// The isLoggable guard skips the logp call entirely when FINEST tracing is off, which is
		// the pattern every loader repeats for entry and exit.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Reject_Request_Ratio_In_MIKpiBean()", "Entry");
	
		try {
			// Requests the definition without its current value, keyed by KPI path and a version
			// number that all nine loaders share and that also appears in the logger name.
			K_Reject_Request_Ratio_In_MIKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_MI", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			// The first string is a readable label and the second is the KPI id without its path
			// prefix; together they tell the handler which KPI failed.
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Michigan Rejected Requests", "Reject_request_ratio_in_MI");
			// The handler gets the config, the caught exception, the execution information, null
			// in the fourth position, the current event, and this class's logger and label, so the
			// report is attributed here.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Throwing stops the method, leaving the field unassigned, and the access exception
			// travels inside the new exception.
			throw new StopFurtherExecutionException(kae);
		}
	
		// A null result is handled as its own failure, separate from the exception path, so the
		// method never returns normally with a null field.
		if (K_Reject_Request_Ratio_In_MIKpiBean == null) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Michigan Rejected Requests", "Reject_request_ratio_in_MI");
			// This is the server.common KpiAccessException, not the spi type caught above. It is
			// built only to carry the "KPI Bean was null" message into the same handler call.
			com.ibm.wbimonitor.server.common.exception.KpiAccessException kae = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		
		
	//Issue a log at level = finer to indicate that KPI Bean was received
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "setK_Reject_Request_Ratio_In_MIKpiBean()", "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_MI");

	
	// Exit is traced only on the success path, since both failure branches throw first. Exit uses
	// LOGGER_NAME as the source, while the "Received" line just above uses CLASSNAME.
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Reject_Request_Ratio_In_MIKpiBean()", "Exit");

	}

	/**
	 * Same sequence as the MI loader, for the Minnesota ratio KPI; only the id string and the
	 * label differ.
	 */
	private void setK_Reject_Request_Ratio_In_MNKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Reject_Request_Ratio_In_MNKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Reject_Request_Ratio_In_MNKpiBean()", "Entry");
	
		try {
			// A KpiAccessException from this call skips the assignment, so the MN field keeps
			// whatever it held before.
			K_Reject_Request_Ratio_In_MNKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_MN", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Minnesota Rejected Requests", "Reject_request_ratio_in_MN");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
	
		// Checked after the try block, so this branch runs only when the fetch returned without an
		// exception but gave no bean.
		if (K_Reject_Request_Ratio_In_MNKpiBean == null) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Minnesota Rejected Requests", "Reject_request_ratio_in_MN");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException kae = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		
		
	//Issue a log at level = finer to indicate that KPI Bean was received
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "setK_Reject_Request_Ratio_In_MNKpiBean()", "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_MN");

	
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Reject_Request_Ratio_In_MNKpiBean()", "Exit");

	}

	/**
	 * Loads the Mississippi ratio bean. The label and id passed to KPIExecutionInformation must
	 * match in both failure branches so that both report the same KPI.
	 */
	private void setK_Reject_Request_Ratio_In_MSKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Reject_Request_Ratio_In_MSKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Reject_Request_Ratio_In_MSKpiBean()", "Entry");
	
		try {
			// The path is "/HealthcarePayer/" followed by the same id string used in
			// KPIExecutionInformation below.
			K_Reject_Request_Ratio_In_MSKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_MS", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Mississippi Rejected Requests", "Reject_request_ratio_in_MS");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
	
		// Both failure branches end in StopFurtherExecutionException, so a caller sees the same
		// exception type whether the fetch threw or returned null.
		if (K_Reject_Request_Ratio_In_MSKpiBean == null) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Mississippi Rejected Requests", "Reject_request_ratio_in_MS");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException kae = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		
		
	//Issue a log at level = finer to indicate that KPI Bean was received
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "setK_Reject_Request_Ratio_In_MSKpiBean()", "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_MS");

	
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Reject_Request_Ratio_In_MSKpiBean()", "Exit");

	}

	/**
	 * Loads the Missouri ratio bean, with the same order of steps and exceptions as the loaders
	 * above.
	 */
	private void setK_Reject_Request_Ratio_In_MOKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Reject_Request_Ratio_In_MOKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Reject_Request_Ratio_In_MOKpiBean()", "Entry");
	
		try {
			// Declared to throw OMRuntimeException, but the spi KpiAccessException from this call
			// is always caught and converted rather than passed through.
			K_Reject_Request_Ratio_In_MOKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_MO", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Missouri Rejected Requests", "Reject_request_ratio_in_MO");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
	
		// The handler runs before the throw, so the failure is reported even if a caller later
		// swallows the exception.
		if (K_Reject_Request_Ratio_In_MOKpiBean == null) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Missouri Rejected Requests", "Reject_request_ratio_in_MO");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException kae = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		
		
	//Issue a log at level = finer to indicate that KPI Bean was received
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "setK_Reject_Request_Ratio_In_MOKpiBean()", "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_MO");

	
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Reject_Request_Ratio_In_MOKpiBean()", "Exit");

	}

	/**
	 * Loads the Montana ratio bean. Changing the KPI id means editing the lookup path, both
	 * KPIExecutionInformation calls and the FINER message together, since each repeats it.
	 */
	private void setK_Reject_Request_Ratio_In_MTKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Reject_Request_Ratio_In_MTKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Reject_Request_Ratio_In_MTKpiBean()", "Entry");
	
		try {
			// The literal version must equal the one in the other loaders; the lookup uses both id
			// and version, so a mismatch could fetch a different or missing definition.
			K_Reject_Request_Ratio_In_MTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_MT", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Montana Rejected Requests", "Reject_request_ratio_in_MT");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
	
		// Reaching this check means no exception was thrown, yet the bean may still be null, which
		// is reported through the same handler.
		if (K_Reject_Request_Ratio_In_MTKpiBean == null) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Montana Rejected Requests", "Reject_request_ratio_in_MT");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException kae = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		
		
	//Issue a log at level = finer to indicate that KPI Bean was received
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "setK_Reject_Request_Ratio_In_MTKpiBean()", "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_MT");

	
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Reject_Request_Ratio_In_MTKpiBean()", "Exit");

	}

	/**
	 * Loads the Texas ratio bean, the last of the six ratio loaders; the remaining three fetch
	 * total-count KPIs.
	 */
	private void setK_Reject_Request_Ratio_In_TXKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Reject_Request_Ratio_In_TXKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Reject_Request_Ratio_In_TXKpiBean()", "Entry");
	
		try {
			// Assigns straight into the field, with no local variable, so the null check below
			// reads the field itself.
			K_Reject_Request_Ratio_In_TXKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_TX", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Texas Rejected Requests", "Reject_request_ratio_in_TX");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
	
		// Rebuilds KPIExecutionInformation here rather than sharing one instance with the catch
		// block, because the two branches are exclusive and each creates its own.
		if (K_Reject_Request_Ratio_In_TXKpiBean == null) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Texas Rejected Requests", "Reject_request_ratio_in_TX");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException kae = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		
		
	//Issue a log at level = finer to indicate that KPI Bean was received
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "setK_Reject_Request_Ratio_In_TXKpiBean()", "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_TX");

	
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Reject_Request_Ratio_In_TXKpiBean()", "Exit");

	}

	/**
	 * Loads the UT total-count bean. The id keeps the dot in "No._of", unlike this method's name.
	 */
	private void setK_Total_No_Of_Reject_Request_In_UTKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Reject_Request_In_UTKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Reject_Request_In_UTKpiBean()", "Entry");
	
		try {
			// The id "Total_No._of_Reject_Request_in_UT" must match the one in both
			// KPIExecutionInformation calls and in the FINER message.
			K_Total_No_Of_Reject_Request_In_UTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Reject_Request_in_UT", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in UT", "Total_No._of_Reject_Request_in_UT");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
	
		// The null case uses the label "Total Reject Requests in UT", which is the same as in the
		// catch block above.
		if (K_Total_No_Of_Reject_Request_In_UTKpiBean == null) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in UT", "Total_No._of_Reject_Request_in_UT");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException kae = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		
		
	//Issue a log at level = finer to indicate that KPI Bean was received
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Reject_Request_In_UTKpiBean()", "Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_UT");

	
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Reject_Request_In_UTKpiBean()", "Exit");

	}

	/**
	 * Loads the VT total-count bean with the same flow: fetch, exception branch, null branch, then
	 * logging.
	 */
	private void setK_Total_No_Of_Reject_Request_In_VTKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Reject_Request_In_VTKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Reject_Request_In_VTKpiBean()", "Entry");
	
		try {
			// Only the spi KpiAccessException is caught; any other runtime exception from this
			// call leaves the method without reaching the handler.
			K_Total_No_Of_Reject_Request_In_VTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Reject_Request_in_VT", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in VT", "Total_No._of_Reject_Request_in_VT");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
	
		// A null VT bean is reported with a newly created exception, since there is no caught
		// exception to pass on.
		if (K_Total_No_Of_Reject_Request_In_VTKpiBean == null) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in VT", "Total_No._of_Reject_Request_in_VT");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException kae = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		
		
	//Issue a log at level = finer to indicate that KPI Bean was received
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Reject_Request_In_VTKpiBean()", "Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_VT");

	
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Reject_Request_In_VTKpiBean()", "Exit");

	}

	/**
	 * Loads the VA total-count bean, the last loader of the nine.
	 */
	private void setK_Total_No_Of_Reject_Request_In_VAKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Reject_Request_In_VAKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Reject_Request_In_VAKpiBean()", "Entry");
	
		try {
			// Like every loader here, this call uses kpiAccess directly, so that field has to be
			// set before this method is called.
			K_Total_No_Of_Reject_Request_In_VAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Reject_Request_in_VA", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in VA", "Total_No._of_Reject_Request_in_VA");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
	
		// As in each loader, handling the null result separately means the success logging below
		// runs only with a non-null VA bean.
		if (K_Total_No_Of_Reject_Request_In_VAKpiBean == null) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in VA", "Total_No._of_Reject_Request_in_VA");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException kae = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		
		
	//Issue a log at level = finer to indicate that KPI Bean was received
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Reject_Request_In_VAKpiBean()", "Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_VA");

	
	// Finishes the VA loader. Entry and exit traces pair up only when the method succeeds; a
	// failure leaves an entry without a matching exit.
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Reject_Request_In_VAKpiBean()", "Exit");

	}

}
