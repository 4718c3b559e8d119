/*
 * Serves five decimal KPI values to monitor-model logic, each read through a KPI bean that is
 * loaded lazily from a KpiAccess service. Each KPI has a bean field and a Boolean flag that starts
 * true. Its get method calls the matching refresh method only while the flag is true, then clears
 * the flag, so later reads reuse the cached bean. Each refresh method hands the current bean to
 * kpiAccess and keeps what comes back; an access failure or a null bean is reported through
 * MCExceptionHandler and then ends execution with StopFurtherExecutionException. The get methods
 * wrap the bean's BigDecimal in an XsDecimal and report a null value through a separate handler
 * instead of throwing themselves.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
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

@SuppressWarnings("unused")
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

	/**
	 * Runtime class name, used as the source class in the FINER detail messages; because it comes
	 * from getClass(), a subclass instance logs under its own name.
	 */
	private final String CLASSNAME = this.getClass().getName();
    
    /**
     * Source-class label for the FINEST entry and exit traces, built from the same logger name as
     * below plus a trailing colon.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150" + ".kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context" + ":";
    /**
     * One static logger shared by all instances and tied to the runtimeMessages resource bundle;
     * every log call below sits inside an isLoggable check, so message strings are built only when
     * that level is enabled.
     */
    private static Logger  logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150" + ".kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Source of every KPI bean; it starts null and must be assigned before any refresh runs,
	 * because each refresh calls it directly and a null reference throws NullPointerException
	 * instead of taking the reported failure path.
	 */
	protected KpiAccess kpiAccess = null; 

	//Global variable to hold the kpi bean objects.
	private KpiBean         K_VOIP_AK_PercentageKpiBean = null;
	/**
	 * Starts true so the first getK_VOIP_AK_Percentage call loads the bean; it is cleared only
	 * after a refresh returns normally, so a failed refresh leaves it true and the next read tries
	 * again. Each bean and flag pair below follows the same pattern.
	 */
	private Boolean         K_VOIP_AK_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean         K_VOIP_AL_OrdersKpiBean = null;
	/**
	 * Like the other flags, this one is private and nothing in this class sets it back to true, so
	 * once VOIP_AL_Orders has loaded, later reads on the same instance skip kpiAccess unless
	 * refreshK_VOIP_AL_Orders is called directly.
	 */
	private Boolean         K_VOIP_AL_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean         K_VOIP_AL_PercentageKpiBean = null;
	private Boolean         K_VOIP_AL_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean         K_VOIP_ND_OrdersKpiBean = null;
	private Boolean         K_VOIP_ND_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean         K_VOIP_ND_PercentageKpiBean = null;
	private Boolean         K_VOIP_ND_PercentageKpiBeanNeedsRefresh = true;
	
	/*-------- KPI refresh method for VOIP_AK_Percentage KPI ----------------------*/	
	public void refreshK_VOIP_AK_Percentage() throws OMRuntimeException {
		final String METHOD="refreshK_VOIP_AK_Percentage() ";
    	if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
    		logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "refreshK_VOIP_AK_Percentage() " , "Entry");
    	}
    	//Refresh Kpi value and target range values.
    	try {
    		// The current bean, null on the first call, is passed in and the returned bean
    		// replaces it; if the call throws, the assignment never happens and the previous bean
    		// stays in the field.
    		K_VOIP_AK_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges((KpiBean)K_VOIP_AK_PercentageKpiBean);
    	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Only the SPI KpiAccessException is caught here; the execution info carries the KPI's
			// display name and id so the handler can report which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP AK Percentage", "VOIP_AK_Percentage");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Whatever the handler does, this throw keeps the method from returning normally after
			// an access failure, so the calling get method never clears its refresh flag.
			throw new StopFurtherExecutionException(e);
    	}
    	// A refresh that returns null is handled like an access failure; the field now holds null,
    	// and this check stops a get method from reading a value off a null bean.
    	if (K_VOIP_AK_PercentageKpiBean == null) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP AK Percentage", "VOIP_AK_Percentage");
			// This is the server-side KpiAccessException imported above, not the SPI type caught
			// earlier; here it only carries the message into the handler.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
		// The logged path names the KPI inside its monitor model; it is a fixed string and says
		// nothing about the bean's contents.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, "refreshK_VOIP_AK_Percentage() " , "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_AK_Percentage");
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "refreshK_VOIP_AK_Percentage() " , "Exit");
		}
	}
	
	/*-------- get() method for VOIP_AK_Percentage KPI state ----------------------*/		
	public XsDecimal getK_VOIP_AK_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_VOIP_AK_Percentage()";
    	if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
    		logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "getK_VOIP_AK_Percentage()" , "Entry");
    	}
		// Example: on the first call the flag is true, refreshK_VOIP_AK_Percentage loads the bean,
		// and the flag becomes false; a second call skips the refresh and reads the cached bean.
		// If the refresh throws StopFurtherExecutionException, the flag assignment below is never
		// reached.
		if (K_VOIP_AK_PercentageKpiBeanNeedsRefresh) {
			refreshK_VOIP_AK_Percentage();
			// Reached only after the refresh returned, which means the bean was non-null at that
			// point.
			K_VOIP_AK_PercentageKpiBeanNeedsRefresh = false;
		}
		// ret stays null unless the bean holds a value, so a missing KPI value produces a null
		// return if the handler below returns normally.
		XsDecimal ret = null;
		BigDecimal value = null;
		// Read Kpi value.
		value = ((KpiBean) K_VOIP_AK_PercentageKpiBean).getKpiValue();
		// Handle the null check.
		if (value != null) {
			// Example: a bean value of 42.5 is logged here and wrapped as an XsDecimal of 42.5;
			// this method passes the BigDecimal through with no rounding or scale change.
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, "getK_VOIP_AK_Percentage()", "KPI Value received from KPI Bean="+value);
			}
			// Convert BigDecimal to XsDecimal
			ret = new XsDecimal(value);
		} else {
	        // A missing value goes to handleKpiValueNullThrowable, not the refresh-failure
	        // handler, and this method throws nothing itself, so unlike a failed refresh the
	        // outcome here rests on that handler.
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP AK Percentage", "VOIP_AK_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

    	// The exit trace includes the result, which prints as null when the value was missing.
    	if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
    		logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "getK_VOIP_AK_Percentage()","Exit:" + ret);
    	}
		return ret;
	}
	
	/*-------- KPI refresh method for VOIP_AL_Orders KPI ----------------------*/	
	public void refreshK_VOIP_AL_Orders() throws OMRuntimeException {
		final String METHOD="refreshK_VOIP_AL_Orders() ";
    	if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
    		logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "refreshK_VOIP_AL_Orders() " , "Entry");
    	}
    	//Refresh Kpi value and target range values.
    	try {
    		// Same contract as refreshK_VOIP_AL_Percentage and the other refresh methods: the
    		// accessor receives the cached bean, null before the first load, and its result
    		// overwrites the field.
    		K_VOIP_AL_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges((KpiBean)K_VOIP_AL_OrdersKpiBean);
    	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP AL Orders", "VOIP_AL_Orders");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Ends processing so getK_VOIP_AL_Orders leaves its flag set and retries on the next
			// read.
			throw new StopFurtherExecutionException(e);
    	}
    	// Covers an accessor that returns no bean without throwing; after this point the field is
    	// known to be non-null.
    	if (K_VOIP_AL_OrdersKpiBean == null) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP AL Orders", "VOIP_AL_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, "refreshK_VOIP_AL_Orders() " , "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_AL_Orders");
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "refreshK_VOIP_AL_Orders() " , "Exit");
		}
	}
	
	/*-------- get() method for VOIP_AL_Orders KPI state ----------------------*/		
	public XsDecimal getK_VOIP_AL_Orders() throws OMRuntimeException {
		final String METHOD = "getK_VOIP_AL_Orders()";
    	if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
    		logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "getK_VOIP_AL_Orders()" , "Entry");
    	}
		// Only the first successful call reaches kpiAccess; a direct call to
		// refreshK_VOIP_AL_Orders still replaces the bean that later reads use, because this flag
		// is not consulted there.
		if (K_VOIP_AL_OrdersKpiBeanNeedsRefresh) {
			refreshK_VOIP_AL_Orders();
			K_VOIP_AL_OrdersKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Read Kpi value.
		value = ((KpiBean) K_VOIP_AL_OrdersKpiBean).getKpiValue();
		// Handle the null check.
		if (value != null) {
			// For example, a value of 17 becomes an XsDecimal of 17, after a FINER message that
			// shows the raw BigDecimal.
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, "getK_VOIP_AL_Orders()", "KPI Value received from KPI Bean="+value);
			}
			// Convert BigDecimal to XsDecimal
			ret = new XsDecimal(value);
		} else {
	        // The display name and id passed here must match the ones used in
	        // refreshK_VOIP_AL_Orders so both failure reports point at the same KPI.
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP AL Orders", "VOIP_AL_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

    	if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
    		logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "getK_VOIP_AL_Orders()","Exit:" + ret);
    	}
		// Null only on the missing-value path; a refresh failure leaves by exception before this
		// line.
		return ret;
	}
	
	/*-------- KPI refresh method for VOIP_AL_Percentage KPI ----------------------*/	
	public void refreshK_VOIP_AL_Percentage() throws OMRuntimeException {
		final String METHOD="refreshK_VOIP_AL_Percentage() ";
    	if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
    		logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "refreshK_VOIP_AL_Percentage() " , "Entry");
    	}
    	//Refresh Kpi value and target range values.
    	try {
    		// The accessor returns the bean to keep, and that bean, not the one passed in, is what
    		// getK_VOIP_AL_Percentage reads.
    		K_VOIP_AL_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges((KpiBean)K_VOIP_AL_PercentageKpiBean);
    	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP AL Percentage", "VOIP_AL_Percentage");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the SPI exception as the cause, so callers that catch
			// StopFurtherExecutionException can still reach the original failure.
			throw new StopFurtherExecutionException(e);
    	}
    	// With a null result the field is already overwritten, yet the flag in
    	// getK_VOIP_AL_Percentage stays true, so the next read passes null to the accessor again.
    	if (K_VOIP_AL_PercentageKpiBean == null) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP AL Percentage", "VOIP_AL_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, "refreshK_VOIP_AL_Percentage() " , "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_AL_Percentage");
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "refreshK_VOIP_AL_Percentage() " , "Exit");
		}
	}
	
	/*-------- get() method for VOIP_AL_Percentage KPI state ----------------------*/		
	public XsDecimal getK_VOIP_AL_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_VOIP_AL_Percentage()";
    	if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
    		logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "getK_VOIP_AL_Percentage()" , "Entry");
    	}
		// The flag is cleared after the call, not before, so an exception thrown from the refresh
		// keeps the load pending.
		if (K_VOIP_AL_PercentageKpiBeanNeedsRefresh) {
			refreshK_VOIP_AL_Percentage();
			K_VOIP_AL_PercentageKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Read Kpi value.
		value = ((KpiBean) K_VOIP_AL_PercentageKpiBean).getKpiValue();
		// Handle the null check.
		if (value != null) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, "getK_VOIP_AL_Percentage()", "KPI Value received from KPI Bean="+value);
			}
			// Convert BigDecimal to XsDecimal
			ret = new XsDecimal(value);
		} else {
	        // Built only on this path, so a normal read creates no execution info object.
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP AL Percentage", "VOIP_AL_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

    	if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
    		logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "getK_VOIP_AL_Percentage()","Exit:" + ret);
    	}
		return ret;
	}
	
	/*-------- KPI refresh method for VOIP_ND_Orders KPI ----------------------*/	
	public void refreshK_VOIP_ND_Orders() throws OMRuntimeException {
		final String METHOD="refreshK_VOIP_ND_Orders() ";
    	if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
    		logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "refreshK_VOIP_ND_Orders() " , "Entry");
    	}
    	//Refresh Kpi value and target range values.
    	try {
    		// First call example: the field is null, the accessor is called with null, and, if it
    		// returns a bean, that bean is cached for getK_VOIP_ND_Orders.
    		K_VOIP_ND_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges((KpiBean)K_VOIP_ND_OrdersKpiBean);
    	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP ND Orders", "VOIP_ND_Orders");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Both failure paths in this method end in this same exception type, so callers handle
			// a thrown access error and a null bean alike.
			throw new StopFurtherExecutionException(e);
    	}
    	// Both failure paths report through the same refresh-failure handler; only the exception
    	// message, "KPI Bean was null", tells them apart.
    	if (K_VOIP_ND_OrdersKpiBean == null) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP ND Orders", "VOIP_ND_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, "refreshK_VOIP_ND_Orders() " , "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_ND_Orders");
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "refreshK_VOIP_ND_Orders() " , "Exit");
		}
	}
	
	/*-------- get() method for VOIP_ND_Orders KPI state ----------------------*/		
	public XsDecimal getK_VOIP_ND_Orders() throws OMRuntimeException {
		final String METHOD = "getK_VOIP_ND_Orders()";
    	if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
    		logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "getK_VOIP_ND_Orders()" , "Entry");
    	}
		// The refresh, and so any StopFurtherExecutionException, happens before any value is read,
		// so no partial result is returned.
		if (K_VOIP_ND_OrdersKpiBeanNeedsRefresh) {
			refreshK_VOIP_ND_Orders();
			K_VOIP_ND_OrdersKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Read Kpi value.
		value = ((KpiBean) K_VOIP_ND_OrdersKpiBean).getKpiValue();
		// Handle the null check.
		if (value != null) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, "getK_VOIP_ND_Orders()", "KPI Value received from KPI Bean="+value);
			}
			// Convert BigDecimal to XsDecimal
			ret = new XsDecimal(value);
		} else {
	        // Reported as a value problem rather than a refresh problem, since the bean itself
	        // loaded.
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP ND Orders", "VOIP_ND_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

    	if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
    		logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "getK_VOIP_ND_Orders()","Exit:" + ret);
    	}
		// The caller receives either a wrapped value or null and must handle null itself.
		return ret;
	}
	
	/*-------- KPI refresh method for VOIP_ND_Percentage KPI ----------------------*/	
	public void refreshK_VOIP_ND_Percentage() throws OMRuntimeException {
		final String METHOD="refreshK_VOIP_ND_Percentage() ";
    	if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
    		logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "refreshK_VOIP_ND_Percentage() " , "Entry");
    	}
    	//Refresh Kpi value and target range values.
    	try {
    		// As with the other KPIs, the accessor may return a new bean or the one passed in;
    		// either way the field ends up holding its result.
    		K_VOIP_ND_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges((KpiBean)K_VOIP_ND_PercentageKpiBean);
    	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP ND Percentage", "VOIP_ND_Percentage");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
    	// Guards getK_VOIP_ND_Percentage, which reads the bean with no null check of its own.
    	if (K_VOIP_ND_PercentageKpiBean == null) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP ND Percentage", "VOIP_ND_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, "refreshK_VOIP_ND_Percentage() " , "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_ND_Percentage");
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "refreshK_VOIP_ND_Percentage() " , "Exit");
		}
	}
	
	/*-------- get() method for VOIP_ND_Percentage KPI state ----------------------*/		
	public XsDecimal getK_VOIP_ND_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_VOIP_ND_Percentage()";
    	if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
    		logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "getK_VOIP_ND_Percentage()" , "Entry");
    	}
		// After the first successful read, each further call costs only the flag test and a read
		// of the cached bean.
		if (K_VOIP_ND_PercentageKpiBeanNeedsRefresh) {
			refreshK_VOIP_ND_Percentage();
			K_VOIP_ND_PercentageKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Read Kpi value.
		value = ((KpiBean) K_VOIP_ND_PercentageKpiBean).getKpiValue();
		// Handle the null check.
		if (value != null) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, "getK_VOIP_ND_Percentage()", "KPI Value received from KPI Bean="+value);
			}
			// Convert BigDecimal to XsDecimal
			ret = new XsDecimal(value);
		} else {
	        // The same names appear in refreshK_VOIP_ND_Percentage, so any report for this KPI,
	        // from either method, names it the same way.
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP ND Percentage", "VOIP_ND_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

    	if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
    		logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "getK_VOIP_ND_Percentage()","Exit:" + ret);
    	}
		// Returns the XsDecimal built above, or null when the bean had no value and the handler
		// returned normally.
		return ret;
	}
	
}
