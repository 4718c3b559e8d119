/*
 * Resolves eight KPI definitions for an accept-request KPI context, one for each region code in
 * the KPI ids, by asking the KpiAccess service for each id at one fixed version. Each private
 * setter looks up one KPI, stores the returned KpiBean in its own field, and turns a lookup
 * exception or a null result into a report to MCExceptionHandler followed by a
 * StopFurtherExecutionException. A caller therefore stops at the first KPI that cannot be
 * resolved. All setters share the kpiAccess field, which must be assigned before any of them runs.
 * Configuration, the current event and the context's execution information come from inherited
 * methods and are only read here.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;

/**
 * Adds KPI bean fields and their loaders to the inherited context. The inherited getConfig,
 * getCurrentEvent and getKPIContextDefinitionExecutionInformation supply what the error paths need
 * to describe where a failure happened.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context
{
	/**
	 * Taken from the runtime class, so a subclass instance logs under the subclass name. Only the
	 * FINER "Received KPI Bean" traces use it as the source class; entry and exit traces use
	 * LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Source-class label for entry and exit traces, and the name handed to MCExceptionHandler with
	 * every failure. Unlike the logger name below, it ends with a colon, and it is per-instance
	 * and not final.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Static, so every instance writes to one logger. The second argument names the resource
	 * bundle used to localize its messages, and this logger is passed to MCExceptionHandler on
	 * each failure.
	 */
	private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Service every setter queries. It starts null and nothing here assigns it, so it must be set
	 * before any setter runs. Otherwise the lookup throws NullPointerException, which passes
	 * through uncaught, because the catch blocks take only the SPI KpiAccessException.
	 */
	protected KpiAccess kpiAccess = null;  

	/**
	 * Each of these eight fields holds the bean for one KPI id and stays null until its setter
	 * succeeds. A failed lookup leaves the field null if the service returned null, or unchanged
	 * from any earlier value if the service threw.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_OKKpiBean = null;
	private KpiBean K_Inactive_Patient_Ratio_In_ORKpiBean = null;
	private KpiBean K_Inactive_Patient_Ratio_In_CTKpiBean = null;
	private KpiBean K_Inactive_Patient_Ratio_In_DEKpiBean = null;
	private KpiBean K_Inactive_Patient_Ratio_In_DCKpiBean = null;
	private KpiBean K_Inactive_Patient_Ratio_In_FLKpiBean = null;
	private KpiBean K_Inactive_Patient_Ratio_In_GAKpiBean = null;
	private KpiBean K_Inactive_Patient_Ratio_In_HIKpiBean = null;

	/**
	 * Looks up /HealthcarePayer/Inactive_Patient_ratio_in_OK and stores the result in its field.
	 * It returns normally only with a non-null bean; otherwise it reports the failure and throws
	 * StopFurtherExecutionException, so code after a normal return can rely on the field being
	 * set. The seven setters below repeat these steps with their own id and display name.
	 */
	private void setK_Inactive_Patient_Ratio_In_OKKpiBean() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		// Used as the source-method name in every trace this method writes.
		final String METHOD = "setK_Inactive_Patient_Ratio_In_OKKpiBean()";
		// The isLoggable guard skips building the record when FINEST tracing is off. The matching
		// Exit trace below is written only on the success path, because both failure branches
		// throw first.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try
		{
			// The version is a fixed long literal, also embedded in LOGGER_NAME and the logger
			// name, and all eight setters pass the same value. The assignment happens before the
			// null check, so a null result overwrites any bean from an earlier call.
			K_Inactive_Patient_Ratio_In_OKKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_OK", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{ // Handle the error  
		  // The execution information pairs the context's own execution info with the display name
		  // "Oklahoma Inactive Patients" and the KPI id without its "/HealthcarePayer/" prefix, so
		  // the report names the KPI that failed.
		  com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Inactive Patients", "Inactive_Patient_ratio_in_OK");
		  // Reports the failure with the configuration, the event being processed, this class's
		  // logger and LOGGER_NAME. The fourth argument is null on every failure path in this
		  // class.
		  com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping the cause aborts the caller's processing instead of letting it continue
			// with a missing bean. The field keeps whatever it held before, since the assignment
			// never completed.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		
		// A null result is treated as a failure just like a thrown exception, so a normal return
		// never leaves this field null.
		if (K_Inactive_Patient_Ratio_In_OKKpiBean == null)
		{ // Handle the error		  
		  com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Inactive Patients", "Inactive_Patient_ratio_in_OK");
		  // This is the server-side KpiAccessException class, not the SPI one caught above. It is
		  // created only to carry the "KPI Bean was null" message into the same handler.
		  com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
		  com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Same abort as the exception path, except that here the field has already been set to
			// null.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		else if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/HealthcarePayer/Inactive_Patient_ratio_in_OK");
		}
	    
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	/**
	 * Resolves /HealthcarePayer/Inactive_Patient_ratio_in_OR, reported as "Oregon Inactive
	 * Patients", in the same steps as the setter above.
	 */
	private void setK_Inactive_Patient_Ratio_In_ORKpiBean() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "setK_Inactive_Patient_Ratio_In_ORKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try
		{
			// If kpiAccess throws KpiAccessException, control jumps to the catch below with the
			// field unchanged. Any other runtime exception from this call passes up without being
			// reported to MCExceptionHandler.
			K_Inactive_Patient_Ratio_In_ORKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_OR", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{ // Handle the error  
		  com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oregon Inactive Patients", "Inactive_Patient_ratio_in_OR");
		  com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		
		if (K_Inactive_Patient_Ratio_In_ORKpiBean == null)
		{ // Handle the error		  
		  // The catch block and this branch build identical execution information, so the two
		  // kinds of failure differ only in the exception handed to the handler.
		  com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oregon Inactive Patients", "Inactive_Patient_ratio_in_OR");
		  com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
		  com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		else if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/HealthcarePayer/Inactive_Patient_ratio_in_OR");
		}
	    
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	/**
	 * Resolves /HealthcarePayer/Inactive_Patient_ratio_in_CT, reported as "Connecticut Inactive
	 * Patients".
	 */
	private void setK_Inactive_Patient_Ratio_In_CTKpiBean() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "setK_Inactive_Patient_Ratio_In_CTKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try
		{
			K_Inactive_Patient_Ratio_In_CTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_CT", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{ // Handle the error  
		  // The display name and id passed here must match the id requested above, minus its path
		  // prefix; otherwise the report would name a different KPI than the one that failed.
		  com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Connecticut Inactive Patients", "Inactive_Patient_ratio_in_CT");
		  com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		
		if (K_Inactive_Patient_Ratio_In_CTKpiBean == null)
		{ // Handle the error		  
		  com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Connecticut Inactive Patients", "Inactive_Patient_ratio_in_CT");
		  com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
		  com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		else if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/HealthcarePayer/Inactive_Patient_ratio_in_CT");
		}
	    
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	/**
	 * Resolves /HealthcarePayer/Inactive_Patient_ratio_in_DE, reported as "Delaware Inactive
	 * Patients".
	 */
	private void setK_Inactive_Patient_Ratio_In_DEKpiBean() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "setK_Inactive_Patient_Ratio_In_DEKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try
		{
			K_Inactive_Patient_Ratio_In_DEKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_DE", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{ // Handle the error  
		  com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Delaware Inactive Patients", "Inactive_Patient_ratio_in_DE");
		  com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Because this throws, a caller that loads several KPIs in sequence stops at the first
			// failing one, and the fields it has not reached stay null.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		
		if (K_Inactive_Patient_Ratio_In_DEKpiBean == null)
		{ // Handle the error		  
		  com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Delaware Inactive Patients", "Inactive_Patient_ratio_in_DE");
		  com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
		  com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		else if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/HealthcarePayer/Inactive_Patient_ratio_in_DE");
		}
	    
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	/**
	 * Resolves /HealthcarePayer/Inactive_Patient_ratio_in_DC, reported under the longer label
	 * "District of Columbia Inactive Patients".
	 */
	private void setK_Inactive_Patient_Ratio_In_DCKpiBean() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "setK_Inactive_Patient_Ratio_In_DCKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try
		{
			K_Inactive_Patient_Ratio_In_DCKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_DC", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{ // Handle the error  
		  com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "District of Columbia Inactive Patients", "Inactive_Patient_ratio_in_DC");
		  com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		
		// As in every setter, the field itself is the value tested. If this check is changed to
		// use a local variable, the field must still be assigned on success.
		if (K_Inactive_Patient_Ratio_In_DCKpiBean == null)
		{ // Handle the error		  
		  com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "District of Columbia Inactive Patients", "Inactive_Patient_ratio_in_DC");
		  com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
		  com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		else if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/HealthcarePayer/Inactive_Patient_ratio_in_DC");
		}
	    
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	/**
	 * Resolves /HealthcarePayer/Inactive_Patient_ratio_in_FL, reported as "Florida Inactive
	 * Patients".
	 */
	private void setK_Inactive_Patient_Ratio_In_FLKpiBean() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "setK_Inactive_Patient_Ratio_In_FLKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try
		{
			K_Inactive_Patient_Ratio_In_FLKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_FL", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{ // Handle the error  
		  com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Florida Inactive Patients", "Inactive_Patient_ratio_in_FL");
		  com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		
		// Worked case: if the lookup returns null for the FL id, the field becomes null and the
		// handler receives a KpiAccessException saying "KPI Bean was null", together with "Florida
		// Inactive Patients". StopFurtherExecutionException is then thrown before the FINER and
		// Exit traces.
		if (K_Inactive_Patient_Ratio_In_FLKpiBean == null)
		{ // Handle the error		  
		  com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Florida Inactive Patients", "Inactive_Patient_ratio_in_FL");
		  com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
		  com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		else if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/HealthcarePayer/Inactive_Patient_ratio_in_FL");
		}
	    
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	/**
	 * Resolves /HealthcarePayer/Inactive_Patient_ratio_in_GA, reported as "Georgia Inactive
	 * Patients".
	 */
	private void setK_Inactive_Patient_Ratio_In_GAKpiBean() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "setK_Inactive_Patient_Ratio_In_GAKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try
		{
			K_Inactive_Patient_Ratio_In_GAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_GA", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{ // Handle the error  
		  com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Georgia Inactive Patients", "Inactive_Patient_ratio_in_GA");
		  com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		
		// Runs only when the lookup returned without throwing; a thrown KpiAccessException has
		// already left the method through the catch above.
		if (K_Inactive_Patient_Ratio_In_GAKpiBean == null)
		{ // Handle the error		  
		  com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Georgia Inactive Patients", "Inactive_Patient_ratio_in_GA");
		  com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
		  com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		else if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/HealthcarePayer/Inactive_Patient_ratio_in_GA");
		}
	    
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	/**
	 * Resolves /HealthcarePayer/Inactive_Patient_ratio_in_HI, reported as "Hawaii Inactive
	 * Patients".
	 */
	private void setK_Inactive_Patient_Ratio_In_HIKpiBean() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "setK_Inactive_Patient_Ratio_In_HIKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try
		{
			K_Inactive_Patient_Ratio_In_HIKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_HI", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{ // Handle the error  
		  com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Hawaii Inactive Patients", "Inactive_Patient_ratio_in_HI");
		  com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		
		if (K_Inactive_Patient_Ratio_In_HIKpiBean == null)
		{ // Handle the error		  
		  com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Hawaii Inactive Patients", "Inactive_Patient_ratio_in_HI");
		  com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
		  com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		else if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			// Confirms at FINER which id was loaded; it shows the requested id, not anything read
			// from the bean.
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/HealthcarePayer/Inactive_Patient_ratio_in_HI");
		}
	    
		// As in the other setters, an Entry trace with no matching Exit in a FINEST log marks a
		// lookup that failed and threw.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
}
