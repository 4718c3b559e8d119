/*
 * Serves five KPI values (VOIP ME, LA and KY orders, and ME and LA percentages) to callers as
 * XsDecimal, loading each one from the KPI repository on first read. Each KPI has a cached KpiBean
 * field and a Boolean needs-refresh flag that starts true. Its getter calls the matching refresh
 * method while the flag is true, then clears the flag and reads the bean's value. Each refresh
 * method replaces the bean with the result of kpiAccess.refreshKpiValueTargetRanges. It reports a
 * KpiAccessException or a null bean through MCExceptionHandler and then throws
 * StopFurtherExecutionException, so a failed load never reaches the getter's read.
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

/**
 * Error reports call getConfig(), getCurrentEvent() and
 * getKPIContextDefinitionExecutionInformation(), which this class does not define, so they must be
 * usable whenever a refresh or a value read fails.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

	// Private variables
	private final String CLASSNAME = getClass().getName();
	/**
	 * Passed as the source-class argument of the FINEST entry and exit traces and to every
	 * MCExceptionHandler call, while the FINER detail records use CLASSNAME instead.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * A single static logger shared by all instances, created with the runtimeMessages resource
	 * bundle so that logged message keys can be resolved to localized text.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Left null here, and every refresh method dereferences it directly inside a try that catches
	 * only the SPI KpiAccessException, so it must be assigned before the first getter or refresh
	 * call or a NullPointerException escapes.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Null until the first refresh, then holds whatever refreshKpiValueTargetRanges returned; the
	 * current bean, null included, is handed back to that call on each refresh.
	 */
	private KpiBean K_VOIP_ME_OrdersKpiBean = null;
	/**
	 * Auto-unboxed in the getter's test; only the getter writes it, setting it to false after a
	 * refresh that returns normally, and nothing in this class sets it back to true.
	 */
	private Boolean K_VOIP_ME_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Same bean and flag pairing as the ME orders KPI, used by refreshK_VOIP_ME_Percentage and
	 * getK_VOIP_ME_Percentage.
	 */
	private KpiBean K_VOIP_ME_PercentageKpiBean = null;
	private Boolean K_VOIP_ME_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Bean and flag pair for the LA orders KPI, following the same lazy-load rules.
	 */
	private KpiBean K_VOIP_LA_OrdersKpiBean = null;
	private Boolean K_VOIP_LA_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Bean and flag pair for the LA percentage KPI, following the same lazy-load rules.
	 */
	private KpiBean K_VOIP_LA_PercentageKpiBean = null;
	private Boolean K_VOIP_LA_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Bean and flag pair for the KY orders KPI, following the same lazy-load rules.
	 */
	private KpiBean K_VOIP_KY_OrdersKpiBean = null;
	private Boolean K_VOIP_KY_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Loads this KPI's value from the repository
	 */
	public void refreshK_VOIP_ME_Orders() throws OMRuntimeException {
		// Used as the method-name argument of every log record this method writes.
		String METHOD = "refreshK_VOIP_ME_Orders() ";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		}
    	// The field is reassigned only if the repository call returns; if it throws, the
    	// previously cached bean is left untouched.
    	try{
    		//Refresh this KPI's value and target ranges from the repository in one
    		//operation.
    		K_VOIP_ME_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(
    				K_VOIP_ME_OrdersKpiBean);
    	} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException ex){
			// Pairs the context's execution information with this KPI's display name and id, so
			// the handler's report says which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"VOIP ME Orders", "VOIP_ME_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stops the caller after the failure has been reported, so the getter never goes on to
			// clear its flag or read a bean that failed to load.
			throw new StopFurtherExecutionException(ex); 
		}
		// A null return from the repository is treated like an access failure and reported with a
		// locally built KpiAccessException, so after a normal return the field is non-null.
		if(K_VOIP_ME_OrdersKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"VOIP ME Orders", "VOIP_ME_Orders");
			KpiAccessException ex = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ex); 
		}
		
		// Logs the KPI's model path at FINER once the bean has been stored.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,  "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_ME_Orders");
		}
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit");
		}
	}

 	/**
     * Returns this KPIs value. If the value needs to be refreshed it is loaded first,
	 * and the variable that indicates that the value needs to be refreshed is then
	 * set to false so that subsequent calls do not refresh the value.
     */
   	public XsDecimal getK_VOIP_ME_Orders() throws OMRuntimeException {
   		String METHOD = "getK_VOIP_ME_Orders()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		}

       	// The flag is cleared only after refresh returns; for example, if the first call fails,
       	// the flag stays true and the second call retries the load, while a third call after a
       	// success reads the cached bean without touching the repository.
       	if(K_VOIP_ME_OrdersKpiBeanNeedsRefresh){
			refreshK_VOIP_ME_Orders();
   			K_VOIP_ME_OrdersKpiBeanNeedsRefresh = false;
		}

        XsDecimal ret = null;
        BigDecimal value = null;
        
   		// On the first successful path the bean is non-null because refresh throws on null; on
   		// later calls it is whatever a refresh last stored, including a direct call to
   		// refreshK_VOIP_ME_Orders made after the flag was cleared.
   		value = K_VOIP_ME_OrdersKpiBean.getKpiValue();
  		// A null value is reported through handleKpiValueNullThrowable and not thrown here; if
  		// that handler returns, ret stays null and the getter returns null, so callers must handle
  		// a null result.
  		if(value != null){
  			if(logger.isLoggable(WsLevel.FINER)){
  				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
  			}
  			// Wraps the BigDecimal from the bean unchanged into the XsDecimal type that the getter
  			// returns.
  			ret = new XsDecimal(value);
  		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"VOIP ME Orders", "VOIP_ME_Orders");
			KpiAccessException ex = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), ex, execInfo, 
	           null, getCurrentEvent(), logger, LOGGER_NAME);
  		}

		// The exit trace shows the returned value, which prints as "null" when the bean carried no
		// value.
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

        return ret;
    }

	/**
	 * Loads this KPI's value from the repository
	 */
	public void refreshK_VOIP_ME_Percentage() throws OMRuntimeException {
		String METHOD = "refreshK_VOIP_ME_Percentage() ";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		}
    	// Same single repository operation as the other refresh methods: value and target ranges
    	// are reloaded together into the ME percentage bean.
    	try{
    		//Refresh this KPI's value and target ranges from the repository in one
    		//operation.
    		K_VOIP_ME_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(
    				K_VOIP_ME_PercentageKpiBean);
    	} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException ex){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"VOIP ME Percentage", "VOIP_ME_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The handler call comes first so the failure is recorded with the current event
			// before execution is stopped.
			throw new StopFurtherExecutionException(ex); 
		}
		// Rejects a null bean so that getK_VOIP_ME_Percentage can dereference the field right
		// after a successful refresh.
		if(K_VOIP_ME_PercentageKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"VOIP ME Percentage", "VOIP_ME_Percentage");
			KpiAccessException ex = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ex); 
		}
		
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,  "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_ME_Percentage");
		}
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit");
		}
	}

 	/**
     * Returns this KPIs value. If the value needs to be refreshed it is loaded first,
	 * and the variable that indicates that the value needs to be refreshed is then
	 * set to false so that subsequent calls do not refresh the value.
     */
   	public XsDecimal getK_VOIP_ME_Percentage() throws OMRuntimeException {
   		String METHOD = "getK_VOIP_ME_Percentage()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		}

       	// While the flag is true, every call reaches the repository; after the first success,
       	// reads come from the cached bean.
       	if(K_VOIP_ME_PercentageKpiBeanNeedsRefresh){
			refreshK_VOIP_ME_Percentage();
   			K_VOIP_ME_PercentageKpiBeanNeedsRefresh = false;
		}

        XsDecimal ret = null;
        BigDecimal value = null;
        
   		value = K_VOIP_ME_PercentageKpiBean.getKpiValue();
  		if(value != null){
  			if(logger.isLoggable(WsLevel.FINER)){
  				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
  			}
  			ret = new XsDecimal(value);
  		} else {
			// The report uses handleKpiValueNullThrowable, not the bean-refresh handler, so a
			// missing value is reported differently from a failed load.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"VOIP ME Percentage", "VOIP_ME_Percentage");
			KpiAccessException ex = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), ex, execInfo, 
	           null, getCurrentEvent(), logger, LOGGER_NAME);
  		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

        return ret;
    }

	/**
	 * Loads this KPI's value from the repository
	 */
	public void refreshK_VOIP_LA_Orders() throws OMRuntimeException {
		String METHOD = "refreshK_VOIP_LA_Orders() ";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		}
    	// A failure here leaves the LA orders field holding its previous bean, null on a first
    	// attempt.
    	try{
    		//Refresh this KPI's value and target ranges from the repository in one
    		//operation.
    		K_VOIP_LA_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(
    				K_VOIP_LA_OrdersKpiBean);
    	} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException ex){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"VOIP LA Orders", "VOIP_LA_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ex); 
		}
		// A null return is reported with the message "KPI Bean was null" and stops execution, the
		// same way as a thrown access error.
		if(K_VOIP_LA_OrdersKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"VOIP LA Orders", "VOIP_LA_Orders");
			KpiAccessException ex = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ex); 
		}
		
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,  "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_LA_Orders");
		}
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit");
		}
	}

 	/**
     * Returns this KPIs value. If the value needs to be refreshed it is loaded first,
	 * and the variable that indicates that the value needs to be refreshed is then
	 * set to false so that subsequent calls do not refresh the value.
     */
   	public XsDecimal getK_VOIP_LA_Orders() throws OMRuntimeException {
   		String METHOD = "getK_VOIP_LA_Orders()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		}

       	// Refresh must come before the flag is cleared; swapping the two lines would leave the
       	// flag false after a failed load, and later reads would use a missing or stale bean.
       	if(K_VOIP_LA_OrdersKpiBeanNeedsRefresh){
			refreshK_VOIP_LA_Orders();
   			K_VOIP_LA_OrdersKpiBeanNeedsRefresh = false;
		}

        XsDecimal ret = null;
        BigDecimal value = null;
        
   		value = K_VOIP_LA_OrdersKpiBean.getKpiValue();
  		// A non-null value takes the normal path; a null value is reported and ret is left null.
  		if(value != null){
  			if(logger.isLoggable(WsLevel.FINER)){
  				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
  			}
  			ret = new XsDecimal(value);
  		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"VOIP LA Orders", "VOIP_LA_Orders");
			KpiAccessException ex = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), ex, execInfo, 
	           null, getCurrentEvent(), logger, LOGGER_NAME);
  		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

        return ret;
    }

	/**
	 * Loads this KPI's value from the repository
	 */
	public void refreshK_VOIP_LA_Percentage() throws OMRuntimeException {
		String METHOD = "refreshK_VOIP_LA_Percentage() ";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		}
    	// The LA percentage bean is sent in and replaced by the returned bean in one repository
    	// round trip.
    	try{
    		//Refresh this KPI's value and target ranges from the repository in one
    		//operation.
    		K_VOIP_LA_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(
    				K_VOIP_LA_PercentageKpiBean);
    	} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException ex){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"VOIP LA Percentage", "VOIP_LA_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ex); 
		}
		// After this check, a normal return guarantees that the LA percentage field is non-null.
		if(K_VOIP_LA_PercentageKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"VOIP LA Percentage", "VOIP_LA_Percentage");
			KpiAccessException ex = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ex); 
		}
		
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,  "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_LA_Percentage");
		}
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit");
		}
	}

 	/**
     * Returns this KPIs value. If the value needs to be refreshed it is loaded first,
	 * and the variable that indicates that the value needs to be refreshed is then
	 * set to false so that subsequent calls do not refresh the value.
     */
   	public XsDecimal getK_VOIP_LA_Percentage() throws OMRuntimeException {
   		String METHOD = "getK_VOIP_LA_Percentage()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		}

       	if(K_VOIP_LA_PercentageKpiBeanNeedsRefresh){
			refreshK_VOIP_LA_Percentage();
   			// Cleared only after a successful refresh, so a StopFurtherExecutionException from
   			// refresh leaves a retry pending for the next call.
   			K_VOIP_LA_PercentageKpiBeanNeedsRefresh = false;
		}

        XsDecimal ret = null;
        BigDecimal value = null;
        
   		value = K_VOIP_LA_PercentageKpiBean.getKpiValue();
  		if(value != null){
  			if(logger.isLoggable(WsLevel.FINER)){
  				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
  			}
  			ret = new XsDecimal(value);
  		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"VOIP LA Percentage", "VOIP_LA_Percentage");
			// The exception is built only to describe the null value to the handler; this method
			// itself does not throw it.
			KpiAccessException ex = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), ex, execInfo, 
	           null, getCurrentEvent(), logger, LOGGER_NAME);
  		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

        return ret;
    }

	/**
	 * Loads this KPI's value from the repository
	 */
	public void refreshK_VOIP_KY_Orders() throws OMRuntimeException {
		String METHOD = "refreshK_VOIP_KY_Orders() ";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		}
    	// Same refresh contract as the other KPIs, applied to the KY orders bean.
    	try{
    		//Refresh this KPI's value and target ranges from the repository in one
    		//operation.
    		K_VOIP_KY_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(
    				K_VOIP_KY_OrdersKpiBean);
    	} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException ex){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"VOIP KY Orders", "VOIP_KY_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ex); 
		}
		// A null KY orders bean is reported and stops execution, so the getter never reads a null
		// field after its own refresh.
		if(K_VOIP_KY_OrdersKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"VOIP KY Orders", "VOIP_KY_Orders");
			KpiAccessException ex = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ex); 
		}
		
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,  "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_KY_Orders");
		}
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit");
		}
	}

 	/**
     * Returns this KPIs value. If the value needs to be refreshed it is loaded first,
	 * and the variable that indicates that the value needs to be refreshed is then
	 * set to false so that subsequent calls do not refresh the value.
     */
   	public XsDecimal getK_VOIP_KY_Orders() throws OMRuntimeException {
   		String METHOD = "getK_VOIP_KY_Orders()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		}

       	// The first read triggers the load; later reads skip it unless the load failed and the
       	// flag is still true.
       	if(K_VOIP_KY_OrdersKpiBeanNeedsRefresh){
			refreshK_VOIP_KY_Orders();
   			K_VOIP_KY_OrdersKpiBeanNeedsRefresh = false;
		}

        XsDecimal ret = null;
        BigDecimal value = null;
        
   		value = K_VOIP_KY_OrdersKpiBean.getKpiValue();
  		if(value != null){
  			if(logger.isLoggable(WsLevel.FINER)){
  				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
  			}
  			// Wraps the KY orders value for return; a null value takes the else branch instead.
  			ret = new XsDecimal(value);
  		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"VOIP KY Orders", "VOIP_KY_Orders");
			KpiAccessException ex = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), ex, execInfo, 
	           null, getCurrentEvent(), logger, LOGGER_NAME);
  		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

        // Returns null only when the bean's value was null and the handler returned without
        // throwing.
        return ret;
    }

}
