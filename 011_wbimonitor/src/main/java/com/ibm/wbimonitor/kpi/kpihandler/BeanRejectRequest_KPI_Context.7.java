/*
 * Looks up eight rejected-request ratio KPI definitions, one per state code (IL, IN, IA, KS, KY,
 * LA, ME, MD, MA), and keeps each in its own KpiBean field. Each private setter follows the same
 * path: optional FINEST entry trace, a lookup through the shared kpiAccess by a fixed KPI id and
 * version, then two failure checks. A thrown lookup exception and a null result are both reported
 * through MCExceptionHandler with a KPIExecutionInformation built from the base context. Either
 * failure then ends in a StopFurtherExecutionException, and the success trace is logged only after
 * both checks pass. kpiAccess must be set before any setter runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

// Loads the rejected-request ratio KPI beans for individual states, logging each step and
// stopping further execution when a bean cannot be obtained.
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	/**
	 * One logger is shared by all instances, and its name embeds the model path. The second
	 * argument is a resource bundle name, which the logging library uses to localize message keys
	 * logged through this logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Every setter dereferences this directly, and it starts as null. It must be assigned before
	 * any setter is called, or the lookup throws a NullPointerException; the catch clauses only
	 * handle the KPI access exception.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Holds the Illinois ratio KPI once its setter succeeds. If a lookup throws, the assignment
	 * never happens, so the field keeps whatever it held before, which is null on the first call.
	 */
	private KpiBean K_Reject_Request_Ratio_In_ILKpiBean = null;

	/**
	 * Fills the Illinois field and returns only when a non-null bean was obtained. On any failure
	 * it reports the problem and throws instead, so a caller that gets past this call can rely on
	 * the field being non-null.
	 */
	private void setK_Reject_Request_Ratio_In_ILKpiBean() throws OMRuntimeException 
	{

		// Passed as the sourceMethod of each log record and matches the method's own signature
		// text, so trace lines can be attributed.
		final String METHOD = "setK_Reject_Request_Ratio_In_ILKpiBean()";
		// The isLoggable guard skips building and dispatching the record when FINEST is off. Entry
		// and Exit use LOGGER_NAME as the source class, while the success message below uses
		// CLASSNAME.
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		//fetch KPI from server.
		try {
			
			// The id and the version literal select one KPI definition. All eight setters pass the
			// same version, and the same digits appear in the logger name and LOGGER_NAME.
			K_Reject_Request_Ratio_In_ILKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_IL", 20080730120502L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The catch names the spi exception by its full name because the simple name
			// KpiAccessException is already imported for a different class in the server common
			// exception package. The execution info pairs the base context's definition info with
			// this KPI's display label and id.
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation
				(
						getKPIContextDefinitionExecutionInformation(),
						"Illinois Rejected Requests",
						"Reject_request_ratio_in_IL"); 
				
			// The failure is handed to the shared handler together with the configuration, the
			// current event and this class's logger, so it is recorded before control leaves. The
			// null fourth argument is passed as shown in all sixteen handler calls here.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			 
			// Throw a stop-further-processing-request-for-this-model-with-this-configuration runtime exception.
			throw new StopFurtherExecutionException(e);
			
		}

		// A lookup can return without throwing and still give no bean. Checking for that
		// separately keeps a null from reaching later code that would use the field.
		if( K_Reject_Request_Ratio_In_ILKpiBean  == null ){
			
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation
				(
						getKPIContextDefinitionExecutionInformation(),
						"Illinois Rejected Requests",  
						"Reject_request_ratio_in_IL"); 
			
			// This is the imported server common KpiAccessException, not the spi one caught above.
			// It is created only so the handler and the stop exception get a Throwable with a
			// clear message when no exception was thrown.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// Throw a stop-further-processing-request-for-this-model-with-this-configuration runtime exception.
			throw new StopFurtherExecutionException(e);
		}
		
		// Logged at FINER only on success, because both failure paths have already thrown by this
		// point.
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_IL");
		}
				 
		// The Exit trace is reached only on the success path, so a FINEST trace with Entry and no
		// Exit means one of the failure branches ran.
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}

	}

	
	/**
	 * Indiana counterpart of the Illinois field. It stays null until its setter gets a non-null
	 * bean.
	 */
	private KpiBean K_Reject_Request_Ratio_In_INKpiBean = null;

	/**
	 * Same contract as the Illinois setter, using the id ending in _in_IN and the label "Indiana
	 * Rejected Requests". The label and id in both execution-info blocks must stay in step with
	 * the id used in the lookup.
	 */
	private void setK_Reject_Request_Ratio_In_INKpiBean() throws OMRuntimeException 
	{

		final String METHOD = "setK_Reject_Request_Ratio_In_INKpiBean()";
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		//fetch KPI from server.
		try {
			
			// A failed call leaves the previous value in the field, because Java evaluates the
			// call before it performs the assignment.
			K_Reject_Request_Ratio_In_INKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_IN", 20080730120502L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation
				(
						getKPIContextDefinitionExecutionInformation(),
						"Indiana Rejected Requests",
						"Reject_request_ratio_in_IN"); 
				
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			 
			// Throw a stop-further-processing-request-for-this-model-with-this-configuration runtime exception.
			throw new StopFurtherExecutionException(e);
			
		}

		// Same handling for a null result as for a thrown lookup error: report it, then stop with
		// a StopFurtherExecutionException.
		if( K_Reject_Request_Ratio_In_INKpiBean  == null ){
			
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation
				(
						getKPIContextDefinitionExecutionInformation(),
						"Indiana Rejected Requests",  
						"Reject_request_ratio_in_IN"); 
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// Throw a stop-further-processing-request-for-this-model-with-this-configuration runtime exception.
			throw new StopFurtherExecutionException(e);
		}
		
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_IN");
		}
				 
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}

	}

	
	/**
	 * Iowa ratio KPI, filled by the setter below.
	 */
	private KpiBean K_Reject_Request_Ratio_In_IAKpiBean = null;

	/**
	 * Iowa variant: the lookup id ends in _in_IA and failures are labelled "Iowa Rejected
	 * Requests".
	 */
	private void setK_Reject_Request_Ratio_In_IAKpiBean() throws OMRuntimeException 
	{

		final String METHOD = "setK_Reject_Request_Ratio_In_IAKpiBean()";
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		//fetch KPI from server.
		try {
			
			K_Reject_Request_Ratio_In_IAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_IA", 20080730120502L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation
				(
						getKPIContextDefinitionExecutionInformation(),
						"Iowa Rejected Requests",
						"Reject_request_ratio_in_IA"); 
				
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			 
			// Throw a stop-further-processing-request-for-this-model-with-this-configuration runtime exception.
			throw new StopFurtherExecutionException(e);
			
		}

		// The null check must come after the try block: if the lookup threw, the catch has already
		// thrown and this line is never reached.
		if( K_Reject_Request_Ratio_In_IAKpiBean  == null ){
			
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation
				(
						getKPIContextDefinitionExecutionInformation(),
						"Iowa Rejected Requests",  
						"Reject_request_ratio_in_IA"); 
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// Throw a stop-further-processing-request-for-this-model-with-this-configuration runtime exception.
			throw new StopFurtherExecutionException(e);
		}
		
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_IA");
		}
				 
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}

	}

	
	/**
	 * Kansas ratio KPI, null until fetched.
	 */
	private KpiBean K_Reject_Request_Ratio_In_KSKpiBean = null;

	/**
	 * Kansas variant, id suffix _in_KS. Apart from the literals it matches the other setters line
	 * for line, so a change to the pattern has to be copied into all eight.
	 */
	private void setK_Reject_Request_Ratio_In_KSKpiBean() throws OMRuntimeException 
	{

		final String METHOD = "setK_Reject_Request_Ratio_In_KSKpiBean()";
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		//fetch KPI from server.
		try {
			
			K_Reject_Request_Ratio_In_KSKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_KS", 20080730120502L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation
				(
						getKPIContextDefinitionExecutionInformation(),
						"Kansas Rejected Requests",
						"Reject_request_ratio_in_KS"); 
				
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			 
			// Throw a stop-further-processing-request-for-this-model-with-this-configuration runtime exception.
			throw new StopFurtherExecutionException(e);
			
		}

		// An absent definition is treated like an access error, so a missing KPI stops processing
		// instead of leaving a null field behind.
		if( K_Reject_Request_Ratio_In_KSKpiBean  == null ){
			
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation
				(
						getKPIContextDefinitionExecutionInformation(),
						"Kansas Rejected Requests",  
						"Reject_request_ratio_in_KS"); 
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// Throw a stop-further-processing-request-for-this-model-with-this-configuration runtime exception.
			throw new StopFurtherExecutionException(e);
		}
		
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_KS");
		}
				 
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}

	}

	
	/**
	 * Kentucky ratio KPI, null until fetched.
	 */
	private KpiBean K_Reject_Request_Ratio_In_KYKpiBean = null;

	/**
	 * Kentucky variant, id suffix _in_KY, label "Kentucky Rejected Requests".
	 */
	private void setK_Reject_Request_Ratio_In_KYKpiBean() throws OMRuntimeException 
	{

		final String METHOD = "setK_Reject_Request_Ratio_In_KYKpiBean()";
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		//fetch KPI from server.
		try {
			
			K_Reject_Request_Ratio_In_KYKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_KY", 20080730120502L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation
				(
						getKPIContextDefinitionExecutionInformation(),
						"Kentucky Rejected Requests",
						"Reject_request_ratio_in_KY"); 
				
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			 
			// Throw a stop-further-processing-request-for-this-model-with-this-configuration runtime exception.
			throw new StopFurtherExecutionException(e);
			
		}

		// No retry is attempted. A null bean goes straight to the handler and then to the stop
		// exception.
		if( K_Reject_Request_Ratio_In_KYKpiBean  == null ){
			
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation
				(
						getKPIContextDefinitionExecutionInformation(),
						"Kentucky Rejected Requests",  
						"Reject_request_ratio_in_KY"); 
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// Throw a stop-further-processing-request-for-this-model-with-this-configuration runtime exception.
			throw new StopFurtherExecutionException(e);
		}
		
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_KY");
		}
				 
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}

	}

	
	/**
	 * Louisiana ratio KPI, null until fetched.
	 */
	private KpiBean K_Reject_Request_Ratio_In_LAKpiBean = null;

	/**
	 * Louisiana variant, id suffix _in_LA, label "Louisiana Rejected Requests".
	 */
	private void setK_Reject_Request_Ratio_In_LAKpiBean() throws OMRuntimeException 
	{

		final String METHOD = "setK_Reject_Request_Ratio_In_LAKpiBean()";
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		//fetch KPI from server.
		try {
			
			K_Reject_Request_Ratio_In_LAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_LA", 20080730120502L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation
				(
						getKPIContextDefinitionExecutionInformation(),
						"Louisiana Rejected Requests",
						"Reject_request_ratio_in_LA"); 
				
			// The report goes to the handler before the stop exception is thrown, so the failure
			// is recorded even if a caller catches the exception.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			 
			// Throw a stop-further-processing-request-for-this-model-with-this-configuration runtime exception.
			throw new StopFurtherExecutionException(e);
			
		}

		if( K_Reject_Request_Ratio_In_LAKpiBean  == null ){
			
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation
				(
						getKPIContextDefinitionExecutionInformation(),
						"Louisiana Rejected Requests",  
						"Reject_request_ratio_in_LA"); 
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// Throw a stop-further-processing-request-for-this-model-with-this-configuration runtime exception.
			throw new StopFurtherExecutionException(e);
		}
		
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_LA");
		}
				 
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}

	}

	
	/**
	 * Maine ratio KPI, null until fetched.
	 */
	private KpiBean K_Reject_Request_Ratio_In_MEKpiBean = null;

	/**
	 * Maine variant, id suffix _in_ME, label "Maine Rejected Requests".
	 */
	private void setK_Reject_Request_Ratio_In_MEKpiBean() throws OMRuntimeException 
	{

		final String METHOD = "setK_Reject_Request_Ratio_In_MEKpiBean()";
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		//fetch KPI from server.
		try {
			
			K_Reject_Request_Ratio_In_MEKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_ME", 20080730120502L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation
				(
						getKPIContextDefinitionExecutionInformation(),
						"Maine Rejected Requests",
						"Reject_request_ratio_in_ME"); 
				
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			 
			// Throw a stop-further-processing-request-for-this-model-with-this-configuration runtime exception.
			throw new StopFurtherExecutionException(e);
			
		}

		// If this check fails, the FINER success message and the Exit trace below are both
		// skipped.
		if( K_Reject_Request_Ratio_In_MEKpiBean  == null ){
			
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation
				(
						getKPIContextDefinitionExecutionInformation(),
						"Maine Rejected Requests",  
						"Reject_request_ratio_in_ME"); 
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// Throw a stop-further-processing-request-for-this-model-with-this-configuration runtime exception.
			throw new StopFurtherExecutionException(e);
		}
		
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_ME");
		}
				 
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}

	}

	
	/**
	 * Maryland ratio KPI, null until fetched.
	 */
	private KpiBean K_Reject_Request_Ratio_In_MDKpiBean = null;

	/**
	 * Maryland variant, id suffix _in_MD, label "Maryland Rejected Requests".
	 */
	private void setK_Reject_Request_Ratio_In_MDKpiBean() throws OMRuntimeException 
	{

		final String METHOD = "setK_Reject_Request_Ratio_In_MDKpiBean()";
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		//fetch KPI from server.
		try {
			
			K_Reject_Request_Ratio_In_MDKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_MD", 20080730120502L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation
				(
						getKPIContextDefinitionExecutionInformation(),
						"Maryland Rejected Requests",
						"Reject_request_ratio_in_MD"); 
				
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			 
			// Throw a stop-further-processing-request-for-this-model-with-this-configuration runtime exception.
			throw new StopFurtherExecutionException(e);
			
		}

		// The same label and id are rebuilt here rather than shared with the catch block, so both
		// places must be edited together.
		if( K_Reject_Request_Ratio_In_MDKpiBean  == null ){
			
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation
				(
						getKPIContextDefinitionExecutionInformation(),
						"Maryland Rejected Requests",  
						"Reject_request_ratio_in_MD"); 
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// Throw a stop-further-processing-request-for-this-model-with-this-configuration runtime exception.
			throw new StopFurtherExecutionException(e);
		}
		
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_MD");
		}
				 
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}

	}

	
	/**
	 * Massachusetts ratio KPI, null until fetched.
	 */
	private KpiBean K_Reject_Request_Ratio_In_MAKpiBean = null;

	/**
	 * Massachusetts variant, id suffix _in_MA, label "Massachusetts Rejected Requests", and the
	 * last of the eight setters.
	 */
	private void setK_Reject_Request_Ratio_In_MAKpiBean() throws OMRuntimeException 
	{

		final String METHOD = "setK_Reject_Request_Ratio_In_MAKpiBean()";
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		//fetch KPI from server.
		try {
			
			K_Reject_Request_Ratio_In_MAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_MA", 20080730120502L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation
				(
						getKPIContextDefinitionExecutionInformation(),
						"Massachusetts Rejected Requests",
						"Reject_request_ratio_in_MA"); 
				
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			 
			// Throw a stop-further-processing-request-for-this-model-with-this-configuration runtime exception.
			throw new StopFurtherExecutionException(e);
			
		}

		if( K_Reject_Request_Ratio_In_MAKpiBean  == null ){
			
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation
				(
						getKPIContextDefinitionExecutionInformation(),
						"Massachusetts Rejected Requests",  
						"Reject_request_ratio_in_MA"); 
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			// The wrapped KpiAccessException here carries only the "KPI Bean was null" message, so
			// the handler can tell this case apart from a lookup that threw.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// Throw a stop-further-processing-request-for-this-model-with-this-configuration runtime exception.
			throw new StopFurtherExecutionException(e);
		}
		
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_MA");
		}
				 
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}

	}

	
	/**
	 * getClass() gives the runtime class, so a subclass instance logs under the subclass name.
	 * Instance field initializers run during construction before any method can be called, so
	 * declaring this after the setters does not leave it null when they log.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Used as the sourceClass in the Entry and Exit records and passed to the exception handler.
	 * It is a plain instance field, so each object carries its own copy of the same string.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

}
