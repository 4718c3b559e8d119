/*
 * Looks up eight KPI definitions through a KPI access service, one for each state-coded
 * inactive-patient KPI, and stores each result in its own field. Each private setter runs the same
 * steps: it logs entry, fetches the KPI bean without its value by identifier and a fixed version,
 * and logs receipt and exit. If the lookup throws or returns null, the setter reports the failure
 * through MCExceptionHandler and then throws StopFurtherExecutionException. The setters share only
 * the kpiAccess service, the logger and state inherited from the base class, so they can run in
 * any order, but kpiAccess must be assigned before any of them.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Holds the KPI beans resolved for the accept-request KPI context. The inherited getConfig,
 * getCurrentEvent and getKPIContextDefinitionExecutionInformation supply the data that every
 * failure path hands to the exception handler.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

	/**
	 * Runtime class name, so a subclass instance reports its own name here. It is used only as the
	 * source class of the FINER "Received KPI Bean" messages.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label for entry, exit and failure logging. The trailing colon is part of the
	 * string, so these records carry a different source name from those that use CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:"; //$NON-NLS-1$
	/**
	 * Shared by all instances; the second argument names the resource bundle the logger uses for
	 * messages. The isLoggable guards below skip building log strings when the level is off.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");  //$NON-NLS-1$ //$NON-NLS-2$ - Message file name

	/**
	 * Lookup service for KPI beans; it starts null and is not assigned in this class. It must be
	 * set before a setter runs, or the lookup call throws NullPointerException, which the catch
	 * clauses below do not handle.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * One field per KPI. Each stays null until its setter completes a lookup, and is replaced each
	 * time that setter is called again.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_PAKpiBean = null;
	private KpiBean K_Total_No_Of_Inactive_Patient_In_RIKpiBean = null;
	private KpiBean K_Total_No_Of_Inactive_Patient_In_CTKpiBean = null;
	private KpiBean K_Total_No_Of_Inactive_Patient_In_DEKpiBean = null;
	private KpiBean K_Total_No_Of_Inactive_Patient_In_DCKpiBean = null;
	private KpiBean K_Total_No_Of_Inactive_Patient_In_FLKpiBean = null;
	private KpiBean K_Total_No_Of_Inactive_Patient_In_GAKpiBean = null;
	private KpiBean K_Total_No_Of_Inactive_Patient_In_HIKpiBean = null;

	/**
	 * Resolves the PA KPI. On success the field holds a non-null bean; on either failure the
	 * handler is called first and then StopFurtherExecutionException is thrown, so execution does
	 * not continue with a missing bean.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_PAKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_PAKpiBean()"; //$NON-NLS-1$
		// METHOD gives the entry and exit records the same label.
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }//$NON-NLS-1$

		try {
			// Fetches the definition without its computed value, keyed by the full KPI identifier
			// and a long version literal that also appears in the logger names. Every setter
			// passes this same version.
			K_Total_No_Of_Inactive_Patient_In_PAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_PA", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae){
			// Handles the SPI KpiAccessException. The execution information pairs the display name
			// with the KPI identifier, so the report names this KPI.
			KPIExecutionInformation kpiExecutionInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in PA", "Total_No._of_Inactive_Patient_in_PA");  //$NON-NLS-1$ //$NON-NLS-2$
			// The handler receives the configuration, the cause and the current event before the
			// throw ends this path; the fourth argument is passed as null.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), kae, kpiExecutionInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the original exception as the cause. The field keeps whatever value it held
			// before this call, because the assignment never happened.
			throw new StopFurtherExecutionException(kae);
		}
		// A lookup that returns normally can still yield null; that case is treated like a thrown
		// failure.
		if (K_Total_No_Of_Inactive_Patient_In_PAKpiBean == null){
			KPIExecutionInformation kpiExecutionInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in PA", "Total_No._of_Inactive_Patient_in_PA");  //$NON-NLS-1$ //$NON-NLS-2$
			// This is the server-common KpiAccessException imported above, not the SPI type caught
			// earlier, so the handler receives a different class depending on which failure
			// occurred.
			KpiAccessException kae = new KpiAccessException("KPI Bean was null");  //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), kae, kpiExecutionInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		// Logged with CLASSNAME rather than LOGGER_NAME, and with a literal method name. The
		// concatenation rebuilds the identifier passed to the lookup: "/HealthcarePayer/" plus
		// "Total_No._of_Inactive_Patient_in_PA" gives the same full id.
		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_PAKpiBean()", "Received KPI Bean=/HealthcarePayer/" + "Total_No._of_Inactive_Patient_in_PA"); }//$NON-NLS-1$ //$NON-NLS-2$
		// Reached only on success; both failure paths throw first, so a failed lookup logs Entry
		// with no Exit.
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); }//$NON-NLS-1$
	}

	/**
	 * Same steps as the PA setter, with RI in the identifier, the display name and the log text.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_RIKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_RIKpiBean()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }//$NON-NLS-1$

		try {
			// Only the identifier suffix differs between the lookups. A changed KPI id must also
			// be updated in the two KPIExecutionInformation constructions and the FINER message,
			// which repeat it as separate literals.
			K_Total_No_Of_Inactive_Patient_In_RIKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_RI", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae){
			KPIExecutionInformation kpiExecutionInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in RI", "Total_No._of_Inactive_Patient_in_RI");  //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), kae, kpiExecutionInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		// A null result leaves the field null and still stops execution.
		if (K_Total_No_Of_Inactive_Patient_In_RIKpiBean == null){
			KPIExecutionInformation kpiExecutionInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in RI", "Total_No._of_Inactive_Patient_in_RI");  //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException kae = new KpiAccessException("KPI Bean was null");  //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), kae, kpiExecutionInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_RIKpiBean()", "Received KPI Bean=/HealthcarePayer/" + "Total_No._of_Inactive_Patient_in_RI"); }//$NON-NLS-1$ //$NON-NLS-2$
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); }//$NON-NLS-1$
	}

	/**
	 * Resolves the CT KPI with the same entry log, lookup, two failure checks and receipt log as
	 * the setters above.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_CTKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_CTKpiBean()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }//$NON-NLS-1$

		try {
			// If the lookup throws the SPI exception, the catch below turns it into a handler
			// report plus StopFurtherExecutionException.
			K_Total_No_Of_Inactive_Patient_In_CTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_CT", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae){
			KPIExecutionInformation kpiExecutionInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CT", "Total_No._of_Inactive_Patient_in_CT");  //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), kae, kpiExecutionInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		// Second guard, for a normal return of null; like the catch, it reports through the
		// handler before throwing.
		if (K_Total_No_Of_Inactive_Patient_In_CTKpiBean == null){
			KPIExecutionInformation kpiExecutionInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CT", "Total_No._of_Inactive_Patient_in_CT");  //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException kae = new KpiAccessException("KPI Bean was null");  //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), kae, kpiExecutionInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_CTKpiBean()", "Received KPI Bean=/HealthcarePayer/" + "Total_No._of_Inactive_Patient_in_CT"); }//$NON-NLS-1$ //$NON-NLS-2$
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); }//$NON-NLS-1$
	}

	/**
	 * DE setter with the same flow. Any change to the failure handling has to be repeated in all
	 * eight setters to keep them alike.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_DEKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_DEKpiBean()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }//$NON-NLS-1$

		try {
			// Same version literal as every other lookup, so changing the version means editing
			// each of these calls.
			K_Total_No_Of_Inactive_Patient_In_DEKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_DE", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae){
			KPIExecutionInformation kpiExecutionInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in DE", "Total_No._of_Inactive_Patient_in_DE");  //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), kae, kpiExecutionInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		// The field has already been set to null at this point, so after this failure it reads
		// null.
		if (K_Total_No_Of_Inactive_Patient_In_DEKpiBean == null){
			KPIExecutionInformation kpiExecutionInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in DE", "Total_No._of_Inactive_Patient_in_DE");  //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException kae = new KpiAccessException("KPI Bean was null");  //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), kae, kpiExecutionInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_DEKpiBean()", "Received KPI Bean=/HealthcarePayer/" + "Total_No._of_Inactive_Patient_in_DE"); }//$NON-NLS-1$ //$NON-NLS-2$
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); }//$NON-NLS-1$
	}

	/**
	 * DC setter, following the same lookup-and-guard sequence.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_DCKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_DCKpiBean()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }//$NON-NLS-1$

		try {
			// A lookup exception skips the assignment, so the DC field keeps its prior value.
			K_Total_No_Of_Inactive_Patient_In_DCKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_DC", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae){
			KPIExecutionInformation kpiExecutionInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in DC", "Total_No._of_Inactive_Patient_in_DC");  //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), kae, kpiExecutionInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		// Creates a fresh exception because there is no cause to wrap when the service simply
		// returns null.
		if (K_Total_No_Of_Inactive_Patient_In_DCKpiBean == null){
			KPIExecutionInformation kpiExecutionInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in DC", "Total_No._of_Inactive_Patient_in_DC");  //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException kae = new KpiAccessException("KPI Bean was null");  //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), kae, kpiExecutionInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_DCKpiBean()", "Received KPI Bean=/HealthcarePayer/" + "Total_No._of_Inactive_Patient_in_DC"); }//$NON-NLS-1$ //$NON-NLS-2$
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); }//$NON-NLS-1$
	}

	/**
	 * FL setter; the same sequence, differing only in the FL suffix of every string.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_FLKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_FLKpiBean()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }//$NON-NLS-1$

		try {
			K_Total_No_Of_Inactive_Patient_In_FLKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_FL", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae){
			KPIExecutionInformation kpiExecutionInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in FL", "Total_No._of_Inactive_Patient_in_FL");  //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), kae, kpiExecutionInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Execution leaves the method here, so nothing after it runs, including the Exit log.
			throw new StopFurtherExecutionException(kae);
		}
		// Null guard for FL, reporting the same way as the catch above.
		if (K_Total_No_Of_Inactive_Patient_In_FLKpiBean == null){
			KPIExecutionInformation kpiExecutionInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in FL", "Total_No._of_Inactive_Patient_in_FL");  //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException kae = new KpiAccessException("KPI Bean was null");  //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), kae, kpiExecutionInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_FLKpiBean()", "Received KPI Bean=/HealthcarePayer/" + "Total_No._of_Inactive_Patient_in_FL"); }//$NON-NLS-1$ //$NON-NLS-2$
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); }//$NON-NLS-1$
	}

	/**
	 * GA setter with the same steps as the others.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_GAKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_GAKpiBean()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }//$NON-NLS-1$

		try {
			// If this GA lookup fails, the catch below builds the execution information from the
			// GA display name and identifier.
			K_Total_No_Of_Inactive_Patient_In_GAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_GA", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae){
			KPIExecutionInformation kpiExecutionInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in GA", "Total_No._of_Inactive_Patient_in_GA");  //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), kae, kpiExecutionInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		if (K_Total_No_Of_Inactive_Patient_In_GAKpiBean == null){
			KPIExecutionInformation kpiExecutionInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in GA", "Total_No._of_Inactive_Patient_in_GA");  //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException kae = new KpiAccessException("KPI Bean was null");  //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), kae, kpiExecutionInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_GAKpiBean()", "Received KPI Bean=/HealthcarePayer/" + "Total_No._of_Inactive_Patient_in_GA"); }//$NON-NLS-1$ //$NON-NLS-2$
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); }//$NON-NLS-1$
	}

	/**
	 * HI setter, the last of the eight, with the same structure.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_HIKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_HIKpiBean()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }//$NON-NLS-1$

		try {
			K_Total_No_Of_Inactive_Patient_In_HIKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_HI", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae){
			KPIExecutionInformation kpiExecutionInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in HI", "Total_No._of_Inactive_Patient_in_HI");  //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), kae, kpiExecutionInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		// Null guard: reports a new server-common KpiAccessException, then stops execution.
		if (K_Total_No_Of_Inactive_Patient_In_HIKpiBean == null){
			KPIExecutionInformation kpiExecutionInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in HI", "Total_No._of_Inactive_Patient_in_HI");  //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException kae = new KpiAccessException("KPI Bean was null");  //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), kae, kpiExecutionInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		// Receipt log for HI, with CLASSNAME as the source class.
		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_HIKpiBean()", "Received KPI Bean=/HealthcarePayer/" + "Total_No._of_Inactive_Patient_in_HI"); }//$NON-NLS-1$ //$NON-NLS-2$
		// Exit is logged only after a non-null bean has been stored.
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); }//$NON-NLS-1$
	}
}
