package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * Holds one KpiBean per KPI of this context, each loaded by its own private setter from kpiAccess.
 * Every setter keeps one contract: it either leaves its field non-null or reports through
 * MCExceptionHandler and then throws StopFurtherExecutionException. kpiAccess must be set before
 * any setter runs, since only the spi KpiAccessException is caught and any other failure of the
 * lookup propagates without being reported.
 */
public class BeanRTCA_Transaction_KPI_Context extends
BaseBeanRTCA_Transaction_KPI_Context
implements RTCA_Transaction_KPI_Context
{
	
	//the name of the class
	private final String CLASSNAME = getClass().getName();
	
	// the name of the Logger to use
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	
	
	// the logger for the bean
	private static Logger logger = Logger.getLogger( "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	//instance variable for KPI Access code
	protected KpiAccess kpiAccess = null;
	
	//The KPI beans loaded by the setters below
	private KpiBean K_Ratio_Oregon_ClaimsKpiBean = null;
	/**
	 * Each of these fields stays null until its setter runs. A setter never returns normally with
	 * its field null.
	 */
	private KpiBean K_Ratio_Utah_ClaimsKpiBean = null;
	private KpiBean K_Ratio_Washington_ClaimsKpiBean = null;
	private KpiBean K_Ratio_Wyoming_ClaimsKpiBean = null;
	private KpiBean K_Ratio_New_Mexico_ClaimsKpiBean = null;
	private KpiBean K_Total_ClaimsKpiBean = null;
	private KpiBean K_Total_Claims_In_TXKpiBean = null;
	private KpiBean K_Total_Claims_In_NYKpiBean = null;
	private KpiBean K_Total_Claims_In_TNKpiBean = null;
		
	/**
	 * This method is responsible for getting the KpiBean instance for the
	 * KPI that has the path /ProcessClaim/Ratio_Oregon_Claims,
	 * from the KpiAccess component.
	 */
	private void setK_Ratio_Oregon_ClaimsKpiBean() 
		throws OMRuntimeException{
		
		String METHOD = "setK_Ratio_Oregon_ClaimsKpiBean()";
		
		// The isLoggable guard skips the logp call entirely when FINEST is off.
		if ( logger.isLoggable(WsLevel.FINEST) ){
			// Entry and Exit use LOGGER_NAME as the source class, which is the logger's name plus
			// a trailing colon. The FINER message below uses CLASSNAME instead.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		// Get the KPI bean from the KpiAccess component
		try {
			// The version 20091031000434L is shared by all nine lookups and is the same value
			// embedded in LOGGER_NAME and the logger's name. If this call throws, the assignment
			// never happens and the field keeps whatever it held before.
			K_Ratio_Oregon_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Ratio_Oregon_Claims",20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The catch names the spi KpiAccessException in full because the imported
			// KpiAccessException is the server.common type used for the null case below. Here both
			// names given to the execution info are the KPI id.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Ratio_Oregon_Claims", "Ratio_Oregon_Claims");
			// The failure is reported before the throw, so it is recorded even though the caller
			// only sees StopFurtherExecutionException.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			
			// The spi exception is kept as the cause.
			throw new StopFurtherExecutionException(e);
		}
		
		// Ensure that the bean was obtained
		if ( K_Ratio_Oregon_ClaimsKpiBean == null){
			// A null return is handled like a failed lookup, with the same execution info, the
			// same handler and the same exception type. A locally built KpiAccessException stands
			// in as the cause.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Ratio_Oregon_Claims", "Ratio_Oregon_Claims");
			// This is the server.common KpiAccessException, not the spi type caught above.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e); 
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ){
			// CLASSNAME comes from getClass().getName(), so for a subclass instance it names the
			// subclass rather than this class.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Ratio_Oregon_Claims");
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}
	}
	
	/**
	 * This method is responsible for getting the KpiBean instance for the
	 * KPI that has the path /ProcessClaim/Ratio_Utah_Claims,
	 * from the KpiAccess component.
	 */
	private void setK_Ratio_Utah_ClaimsKpiBean() 
		throws OMRuntimeException{
		
		String METHOD = "setK_Ratio_Utah_ClaimsKpiBean()";
		
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		// Get the KPI bean from the KpiAccess component
		try {
			// This setter and the ones below repeat the Oregon setter step for step. Only the KPI
			// path, the field and the names passed to KPIExecutionInformation change.
			K_Ratio_Utah_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Ratio_Utah_Claims",20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Ratio_Utah_Claims", "Ratio_Utah_Claims");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		// Ensure that the bean was obtained
		if ( K_Ratio_Utah_ClaimsKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Ratio_Utah_Claims", "Ratio_Utah_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e); 
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Ratio_Utah_Claims");
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}
	}
	
	/**
	 * This method is responsible for getting the KpiBean instance for the
	 * KPI that has the path /ProcessClaim/Ratio_Washington_Claims,
	 * from the KpiAccess component.
	 */
	private void setK_Ratio_Washington_ClaimsKpiBean() 
		throws OMRuntimeException{
		
		String METHOD = "setK_Ratio_Washington_ClaimsKpiBean()";
		
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		// Get the KPI bean from the KpiAccess component
		try {
			K_Ratio_Washington_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Ratio_Washington_Claims",20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Ratio_Washington_Claims", "Ratio_Washington_Claims");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		// Ensure that the bean was obtained
		if ( K_Ratio_Washington_ClaimsKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Ratio_Washington_Claims", "Ratio_Washington_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e); 
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Ratio_Washington_Claims");
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}
	}
	
	/**
	 * This method is responsible for getting the KpiBean instance for the
	 * KPI that has the path /ProcessClaim/Ratio_Wyoming_Claims,
	 * from the KpiAccess component.
	 */
	private void setK_Ratio_Wyoming_ClaimsKpiBean() 
		throws OMRuntimeException{
		
		String METHOD = "setK_Ratio_Wyoming_ClaimsKpiBean()";
		
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		// Get the KPI bean from the KpiAccess component
		try {
			K_Ratio_Wyoming_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Ratio_Wyoming_Claims",20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Ratio_Wyoming_Claims", "Ratio_Wyoming_Claims");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		// Ensure that the bean was obtained
		if ( K_Ratio_Wyoming_ClaimsKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Ratio_Wyoming_Claims", "Ratio_Wyoming_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e); 
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Ratio_Wyoming_Claims");
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}
	}
	
	/**
	 * This method is responsible for getting the KpiBean instance for the
	 * KPI that has the path /ProcessClaim/Ratio_New_Mexico_Claims,
	 * from the KpiAccess component.
	 */
	private void setK_Ratio_New_Mexico_ClaimsKpiBean() 
		throws OMRuntimeException{
		
		String METHOD = "setK_Ratio_New_Mexico_ClaimsKpiBean()";
		
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		// Get the KPI bean from the KpiAccess component
		try {
			K_Ratio_New_Mexico_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Ratio_New_Mexico_Claims",20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Ratio_New_Mexico_Claims", "Ratio_New_Mexico_Claims");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		// Ensure that the bean was obtained
		if ( K_Ratio_New_Mexico_ClaimsKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Ratio_New_Mexico_Claims", "Ratio_New_Mexico_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e); 
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Ratio_New_Mexico_Claims");
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}
	}
	
	/**
	 * This method is responsible for getting the KpiBean instance for the
	 * KPI that has the path /ProcessClaim/Total_Claims,
	 * from the KpiAccess component.
	 */
	private void setK_Total_ClaimsKpiBean() 
		throws OMRuntimeException{
		
		String METHOD = "setK_Total_ClaimsKpiBean()";
		
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		// Get the KPI bean from the KpiAccess component
		try {
			K_Total_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Claims",20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Unlike the other setters, the first name here is "Total Claims" with a space. It
			// differs from the id "Total_Claims" used in the path and as the second name.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total Claims", "Total_Claims");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		// Ensure that the bean was obtained
		if ( K_Total_ClaimsKpiBean == null){
			// The null case uses the same pair of names as the catch above, "Total Claims" and
			// "Total_Claims".
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total Claims", "Total_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e); 
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Claims");
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}
	}
	
	/**
	 * This method is responsible for getting the KpiBean instance for the
	 * KPI that has the path /ProcessClaim/Total_Claims_In_TX,
	 * from the KpiAccess component.
	 */
	private void setK_Total_Claims_In_TXKpiBean() 
		throws OMRuntimeException{
		
		String METHOD = "setK_Total_Claims_In_TXKpiBean()";
		
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		// Get the KPI bean from the KpiAccess component
		try {
			K_Total_Claims_In_TXKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Claims_In_TX",20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total_Claims_In_TX", "Total_Claims_In_TX");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		// Ensure that the bean was obtained
		if ( K_Total_Claims_In_TXKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total_Claims_In_TX", "Total_Claims_In_TX");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e); 
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Claims_In_TX");
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}
	}
	
	/**
	 * This method is responsible for getting the KpiBean instance for the
	 * KPI that has the path /ProcessClaim/Total_Claims_In_NY,
	 * from the KpiAccess component.
	 */
	private void setK_Total_Claims_In_NYKpiBean() 
		throws OMRuntimeException{
		
		String METHOD = "setK_Total_Claims_In_NYKpiBean()";
		
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		// Get the KPI bean from the KpiAccess component
		try {
			K_Total_Claims_In_NYKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Claims_In_NY",20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total_Claims_In_NY", "Total_Claims_In_NY");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		// Ensure that the bean was obtained
		if ( K_Total_Claims_In_NYKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total_Claims_In_NY", "Total_Claims_In_NY");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e); 
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Claims_In_NY");
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}
	}
	
	/**
	 * This method is responsible for getting the KpiBean instance for the
	 * KPI that has the path /ProcessClaim/Total_Claims_In_TN,
	 * from the KpiAccess component.
	 */
	private void setK_Total_Claims_In_TNKpiBean() 
		throws OMRuntimeException{
		
		String METHOD = "setK_Total_Claims_In_TNKpiBean()";
		
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		// Get the KPI bean from the KpiAccess component
		try {
			K_Total_Claims_In_TNKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Claims_In_TN",20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total_Claims_In_TN", "Total_Claims_In_TN");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		// Ensure that the bean was obtained
		if ( K_Total_Claims_In_TNKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total_Claims_In_TN", "Total_Claims_In_TN");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e); 
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Claims_In_TN");
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}
	}
}
