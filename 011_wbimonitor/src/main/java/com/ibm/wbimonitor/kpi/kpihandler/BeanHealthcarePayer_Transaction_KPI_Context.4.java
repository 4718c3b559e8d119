/*
 * Fetches nine KPI definitions, one per state, from the KpiAccess service and stores each one in
 * its own field. Each private loader asks for a fixed KPI id at version 20080730120502L, logs
 * entry and exit at FINEST, and logs success at FINER. A lookup can fail in two ways: KpiAccess
 * throws, or it returns null. Either way the failure is reported through MCExceptionHandler with a
 * KPIExecutionInformation naming the KPI, and processing then ends with
 * StopFurtherExecutionException. The kpiAccess field must be set before any loader runs, and no
 * loader reads another loader's field, so their relative order does not matter.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

// Routines that load the per-state request-ratio KPI beans and check that each one was obtained.
public class BeanHealthcarePayer_Transaction_KPI_Context extends
		BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {
	/**
	 * Holds the runtime class name, so a subclass instance reports its own name here. It is used
	 * only as the source class of the FINER "Received" messages.
	 */
	private final String CLASSNAME=getClass().getName();
	
	/**
	 * Source-class label for the FINEST entry and exit records; unlike CLASSNAME it is a fixed
	 * string and ends with a colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	
	/**
	 * Shared by every instance. Message keys are resolved against the runtimeMessages resource
	 * bundle passed as the second argument.
	 */
	private static Logger logger = Logger
			.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts as null and is never assigned in the methods shown here, so it must be set before any
	 * loader runs. Otherwise the lookup call throws NullPointerException, which the loaders' catch
	 * clause does not handle.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Each KpiBean field stays null until its loader succeeds. A successful loader leaves the
	 * field holding a non-null bean returned by kpiAccess.
	 */
	private KpiBean K_Request_Ratio_In_IAKpiBean = null;
	
	private KpiBean K_Request_Ratio_In_KSKpiBean = null;
	
	private KpiBean K_Request_Ratio_In_KYKpiBean = null;
	
	private KpiBean K_Request_Ratio_In_LAKpiBean = null;
	
	private KpiBean K_Request_Ratio_In_MEKpiBean = null;
	
	private KpiBean K_Request_Ratio_In_MDKpiBean = null;
	
	private KpiBean K_Request_Ratio_In_MAKpiBean = null;
	
	private KpiBean K_Request_Ratio_In_MIKpiBean = null;
	
	/**
	 * Last of the nine bean fields. Like the others it is written only by its matching loader
	 * below.
	 */
	private KpiBean K_Request_Ratio_In_MNKpiBean = null;
	

	/**
	 * Loads the Iowa ratio KPI. It returns normally only when a non-null bean was obtained; every
	 * failure ends in StopFurtherExecutionException after the handler has been called.
	 */
	private void setK_Request_Ratio_In_IAKpiBean() throws OMRuntimeException{
		final String METHOD = "setK_Request_Ratio_In_IAKpiBean()";
		
		// The isLoggable guard skips the logp call entirely when FINEST is disabled, which is the
		// common case on this per-lookup path.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Entry");
		
		try {
			// The lookup fetches the KPI definition without its value. The id and version must
			// match a deployed KPI, or the service either throws or returns null, and both of
			// those paths stop execution below.
			K_Request_Ratio_In_IAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_IA", 20080730120502L);			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The context definition info, the display name "Iowa Requests" and the KPI id tell
			// the handler which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Iowa Requests", "Request_ratio_in_IA");
			// The handler receives null for the fourth argument, along with the current event and
			// this class's logger, so the failure is recorded against the event being processed.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The original spi exception is wrapped, so its cause stays available to whoever
			// catches the stop signal.
			throw new StopFurtherExecutionException(e);

		}
		
		// This second check covers a lookup that returned without throwing but found nothing. If
		// it were removed, a null bean would be left in the field and would fail later, far from
		// its cause.
		if (K_Request_Ratio_In_IAKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Iowa Requests", "Request_ratio_in_IA");
			// This KpiAccessException is the imported server.common.exception type, not the spi
			// type caught above. That is why the catch clause spells out its type in full.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}else{
			// Only this success message uses CLASSNAME as its source class; the entry and exit
			// records use LOGGER_NAME.
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_IA");
		}		

		// The exit record is written only on success, because both failure paths throw before
		// reaching it.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");

	}
	/**
	 * Same steps as the Iowa loader, for the Kansas KPI and the "Kansas Requests" label.
	 */
	private void setK_Request_Ratio_In_KSKpiBean() throws OMRuntimeException{
		final String METHOD = "setK_Request_Ratio_In_KSKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Entry");
		
		try {
			// If this call throws, the previous value of the Kansas field is kept, because the
			// assignment never completes.
			K_Request_Ratio_In_KSKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_KS", 20080730120502L);			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Kansas Requests", "Request_ratio_in_KS");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}
		
		// A null result from the lookup, by contrast, has already overwritten the field with null
		// by the time this check runs.
		if (K_Request_Ratio_In_KSKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Kansas Requests", "Request_ratio_in_KS");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}else{
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_KS");
		}		

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");

	}
	/**
	 * Kentucky loader: same lookup, checks and logging pattern, with id Request_ratio_in_KY.
	 */
	private void setK_Request_Ratio_In_KYKpiBean() throws OMRuntimeException{
		final String METHOD = "setK_Request_Ratio_In_KYKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Entry");
		
		try {
			// The version literal must stay identical across all nine loaders. Changing it in one
			// place would look up that KPI in a different model version from the rest.
			K_Request_Ratio_In_KYKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_KY", 20080730120502L);			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Kentucky Requests", "Request_ratio_in_KY");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}
		
		if (K_Request_Ratio_In_KYKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Kentucky Requests", "Request_ratio_in_KY");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}else{
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_KY");
		}		

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");

	}
	/**
	 * Louisiana loader, mirroring the loaders above.
	 */
	private void setK_Request_Ratio_In_LAKpiBean() throws OMRuntimeException{
		final String METHOD = "setK_Request_Ratio_In_LAKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Entry");
		
		try {
			K_Request_Ratio_In_LAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_LA", 20080730120502L);			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The label and id given to the handler are repeated in the null branch, so both
			// failure reports identify the same KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Louisiana Requests", "Request_ratio_in_LA");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}
		
		if (K_Request_Ratio_In_LAKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Louisiana Requests", "Request_ratio_in_LA");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}else{
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_LA");
		}		

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");

	}
	/**
	 * Maine loader, following the same fetch, null check and stop sequence.
	 */
	private void setK_Request_Ratio_In_MEKpiBean() throws OMRuntimeException{
		final String METHOD = "setK_Request_Ratio_In_MEKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Entry");
		
		try {
			// For example, if ME is absent at this version the service returns null or throws, and
			// in either case StopFurtherExecutionException propagates to the caller.
			K_Request_Ratio_In_MEKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_ME", 20080730120502L);			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Maine Requests", "Request_ratio_in_ME");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}
		
		if (K_Request_Ratio_In_MEKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Maine Requests", "Request_ratio_in_ME");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}else{
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_ME");
		}		

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");

	}
	/**
	 * Maryland loader. Note that the MD and MA ids differ only in the final letter, so copy edits
	 * here need care.
	 */
	private void setK_Request_Ratio_In_MDKpiBean() throws OMRuntimeException{
		final String METHOD = "setK_Request_Ratio_In_MDKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Entry");
		
		try {
			// The id string, the label "Maryland Requests" and the log message must all stay in
			// step when this block is edited.
			K_Request_Ratio_In_MDKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_MD", 20080730120502L);			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Maryland Requests", "Request_ratio_in_MD");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}
		
		if (K_Request_Ratio_In_MDKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Maryland Requests", "Request_ratio_in_MD");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}else{
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_MD");
		}		

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");

	}
	/**
	 * Massachusetts loader, with the same failure handling as the others.
	 */
	private void setK_Request_Ratio_In_MAKpiBean() throws OMRuntimeException{
		final String METHOD = "setK_Request_Ratio_In_MAKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Entry");
		
		try {
			// Requests the MA definition at the shared version value.
			K_Request_Ratio_In_MAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_MA", 20080730120502L);			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Massachusetts Requests", "Request_ratio_in_MA");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}
		
		if (K_Request_Ratio_In_MAKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Massachusetts Requests", "Request_ratio_in_MA");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}else{
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_MA");
		}		

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");

	}
	/**
	 * Michigan loader, following the same pattern.
	 */
	private void setK_Request_Ratio_In_MIKpiBean() throws OMRuntimeException{
		final String METHOD = "setK_Request_Ratio_In_MIKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Entry");
		
		try {
			// Any spi KpiAccessException from this call is turned into a report plus
			// StopFurtherExecutionException. Other runtime exceptions pass through unchanged.
			K_Request_Ratio_In_MIKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_MI", 20080730120502L);			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Michigan Requests", "Request_ratio_in_MI");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}
		
		if (K_Request_Ratio_In_MIKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Michigan Requests", "Request_ratio_in_MI");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}else{
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_MI");
		}		

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");

	}
	/**
	 * Minnesota loader, the last of the nine, built in the same way.
	 */
	private void setK_Request_Ratio_In_MNKpiBean() throws OMRuntimeException{
		final String METHOD = "setK_Request_Ratio_In_MNKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Entry");
		
		try {
			// Fetches the MN definition. Success is logged at FINER below.
			K_Request_Ratio_In_MNKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_MN", 20080730120502L);			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Minnesota Requests", "Request_ratio_in_MN");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}
		
		// A null result is turned into a synthetic KpiAccessException, so the handler sees the
		// same kind of failure as when the service throws.
		if (K_Request_Ratio_In_MNKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Minnesota Requests", "Request_ratio_in_MN");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			// The handler is called before the throw so that the failure is reported even if the
			// caller discards the StopFurtherExecutionException.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}else{
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_MN");
		}		

		// The exit log is reached only after the bean has been stored and confirmed non-null.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");

	}
	

}
