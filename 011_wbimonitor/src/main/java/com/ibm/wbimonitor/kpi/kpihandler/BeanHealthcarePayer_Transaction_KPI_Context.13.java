/*
 * Loads KPI beans by KPI id and one fixed version number through a KpiAccess handle, and exposes
 * the North Carolina request ratio as an XsDecimal. Each private setter fetches one bean without
 * its value. The public refresh method reloads the North Carolina bean's value and target ranges.
 * The getter runs that refresh once per instance, guarded by a flag, then reads the value. Every
 * retrieval failure, and every null bean, is first reported through MCExceptionHandler with a
 * KPIExecutionInformation naming the KPI, and then stops processing by throwing
 * StopFurtherExecutionException. All methods share the kpiAccess field, which must be set before
 * any fetch or refresh runs.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Context definition execution info, config and current event all come from the base class, so
 * each error report carries the same context state as the running KPI context.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Holds the runtime class name, so a subclass instance reports its own name; it is used as the
	 * source class only in FINER records.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class in FINEST entry/exit records and passed to every MCExceptionHandler
	 * call; the trailing colon is part of the value.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
 
 	/**
 	 * One logger shared by all instances, bound to the runtime message bundle so handler-logged
 	 * messages can be localized.
 	 */
 	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts null and is dereferenced by every setter and by the refresh method, so it must be
	 * assigned before any of them is called.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Replaced wholesale by each refresh; the getter reads its value directly after the refresh,
	 * without a null check of its own.
	 */
	private KpiBean K_Request_Ratio_In_NCKpiBean = null;
	/**
	 * Starts true, so the first getter call forces a refresh; nothing here sets it back to true,
	 * so later calls on the same instance reuse the refreshed bean. As a boxed Boolean it is
	 * unboxed when tested.
	 */
	private Boolean K_Request_Ratio_In_NCKpiBeanNeedsRefresh = true;
	
	/**
	 * Filled only by its setter; once that returns normally the field is non-null.
	 */
	private KpiBean K_Total_No_Of_Request_In_WIKpiBean = null;

	/**
	 * Each of these six beans is filled only by its matching setter and follows the same
	 * non-null-on-return rule.
	 */
	private KpiBean K_Request_Ratio_In_NEKpiBean = null;
	private KpiBean K_Request_Ratio_In_NVKpiBean = null;
	private KpiBean K_Request_Ratio_In_NHKpiBean = null;
	private KpiBean K_Request_Ratio_In_NJKpiBean = null;
	private KpiBean K_Request_Ratio_In_NMKpiBean = null;
	private KpiBean K_Request_Ratio_In_NYKpiBean = null;

	/**
	 * Loads the bean for the total-requests-in-WI KPI. It returns normally only with a non-null
	 * bean stored; every other outcome is reported and then ends in StopFurtherExecutionException.
	 */
	private void setK_Total_No_Of_Request_In_WIKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_Total_No_Of_Request_In_WIKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try 
		{
			// Fetches the bean without its value; the version literal is the same number embedded
			// in the logger name, so bean and logger stay tied to one model version.
			K_Total_No_Of_Request_In_WIKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_WI", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
		{
			// The first string is the display label and the second the KPI id suffix; both go into
			// the report so the log names which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
						"Total Requests in WI", 
						"Total_No._of_Request_in_WI");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			// Wraps the SPI exception as the cause, so the original retrieval failure stays
			// visible after the handler has reported it.
			throw new StopFurtherExecutionException(e);
		}
		
		// A call that throws nothing but returns null is still treated as a failure, reported
		// through the same access-failure handler.
		if (K_Total_No_Of_Request_In_WIKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WI", 
					"Total_No._of_Request_in_WI");
			// This KpiAccessException is the server.common.exception type, not the SPI type caught
			// above; it exists only to give the handler a throwable with a message.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The isLoggable guards keep the message strings from being built when those levels are
		// off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Request_in_WI");
		}

		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return;
	}
	
	/**
	 * Same fetch, null check and stop sequence as the WI setter, for the Nebraska ratio KPI.
	 */
	private void setK_Request_Ratio_In_NEKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_Request_Ratio_In_NEKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try 
		{
			K_Request_Ratio_In_NEKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_NE", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
						"Nebraska Requests", 
						"Request_ratio_in_NE");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (K_Request_Ratio_In_NEKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Nebraska Requests", 
					"Request_ratio_in_NE");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_NE");
		}

		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return;
	}
	
	/**
	 * Same sequence for the Nevada ratio KPI; only the KPI id, label and target field differ.
	 */
	private void setK_Request_Ratio_In_NVKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_Request_Ratio_In_NVKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try 
		{
			K_Request_Ratio_In_NVKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_NV", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
						"Nevada Requests", 
						"Request_ratio_in_NV");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (K_Request_Ratio_In_NVKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Nevada Requests", 
					"Request_ratio_in_NV");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_NV");
		}

		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return;
	}
	
	/**
	 * Same sequence for the New Hampshire ratio KPI.
	 */
	private void setK_Request_Ratio_In_NHKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_Request_Ratio_In_NHKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try 
		{
			K_Request_Ratio_In_NHKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_NH", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
						"New Hampshire Requests", 
						"Request_ratio_in_NH");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (K_Request_Ratio_In_NHKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"New Hampshire Requests", 
					"Request_ratio_in_NH");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_NH");
		}

		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return;
	}
	
	/**
	 * Same sequence for the New Jersey ratio KPI.
	 */
	private void setK_Request_Ratio_In_NJKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_Request_Ratio_In_NJKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try 
		{
			K_Request_Ratio_In_NJKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_NJ", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
						"New Jersey Requests", 
						"Request_ratio_in_NJ");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (K_Request_Ratio_In_NJKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"New Jersey Requests", 
					"Request_ratio_in_NJ");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_NJ");
		}

		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return;
	}
	
	/**
	 * Same sequence for the New Mexico ratio KPI.
	 */
	private void setK_Request_Ratio_In_NMKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_Request_Ratio_In_NMKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try 
		{
			K_Request_Ratio_In_NMKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_NM", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
						"New Mexico Requests", 
						"Request_ratio_in_NM");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (K_Request_Ratio_In_NMKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"New Mexico Requests", 
					"Request_ratio_in_NM");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_NM");
		}

		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return;
	}
	
	/**
	 * Same sequence for the New York ratio KPI.
	 */
	private void setK_Request_Ratio_In_NYKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_Request_Ratio_In_NYKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try 
		{
			K_Request_Ratio_In_NYKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_NY", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
						"New York Requests", 
						"Request_ratio_in_NY");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (K_Request_Ratio_In_NYKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"New York Requests", 
					"Request_ratio_in_NY");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_NY");
		}

		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return;
	}

    /**
     * Reloads the North Carolina bean's value and target ranges. Failures go to the
     * refresh-specific handler rather than the access-failure handler, and then stop processing
     * the same way.
     */
    public void refreshK_Request_Ratio_In_NC()throws OMRuntimeException  
    {
		final String METHOD = "refreshK_Request_Ratio_In_NC() ";

		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
    	try 
		{
			// The current bean is passed in and the field is overwritten with whatever comes back,
			// so a null result replaces the previous bean and is caught just below.
			K_Request_Ratio_In_NCKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_NCKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
						"North Carolina Requests", 
						"Request_ratio_in_NC");
			// No return value is taken from the handler; the throw that follows always ends the
			// method on this path.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
    				logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		
		// Without this check, a null result would surface later as a NullPointerException in the
		// getter instead of a reported KPI failure.
		if (K_Request_Ratio_In_NCKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"North Carolina Requests", 
					"Request_ratio_in_NC");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_NC");
		}

		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return;
     }

     /**
      * Returns the North Carolina ratio, refreshing the bean first on the first call only.
      */
     public XsDecimal getK_Request_Ratio_In_NC()throws OMRuntimeException  
     {
		final String METHOD = "getK_Request_Ratio_In_NC()";

		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
  
		// If the refresh throws, the flag is never cleared, so the next call on this instance
		// tries the refresh again.
		if (this.K_Request_Ratio_In_NCKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_NC();
			// Cleared only after the refresh returns normally, which means the bean field is
			// non-null at this point.
			this.K_Request_Ratio_In_NCKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Safe to dereference here because the bean was either just refreshed and null-checked or
		// refreshed non-null by an earlier call.
		value = K_Request_Ratio_In_NCKpiBean.getKpiValue(); 	
		// For example, a bean value of BigDecimal 0.25 is logged and wrapped as an XsDecimal of
		// 0.25; a null value takes the report branch instead.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			/* we were not able to get the value of the KPI - report it */
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"North Carolina Requests", 
					"Request_ratio_in_NC");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// No exception is thrown here. If the handler returns, ret stays null and the caller
			// receives null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		// The exit record shows the returned object, so a null return is visible as "Exit:null".
		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:" + ret);
		return ret;
     }

}
