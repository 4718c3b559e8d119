/*
 * Serves the order feasibility model's KPI values as XsDecimal objects, reading each one from a
 * KpiBean that is fetched through kpiAccess. Each getter runs its KPI's refresh method once,
 * guarded by a per-KPI flag, and then unwraps the bean's BigDecimal value. Each refresh passes the
 * stored bean to kpiAccess.refreshKpiValueTargetRanges and keeps whatever comes back. A failed or
 * null refresh is reported through MCExceptionHandler and then ends processing with
 * StopFurtherExecutionException. A null value inside a bean is reported, and the getter returns
 * null. kpiAccess must be assigned before the first getter or refresh call, because every refresh
 * dereferences it.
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
 * KPI context bean of the order feasibility process. Reads and refreshes the
 * KPI beans of the wireless KPIs (OK, OH, NJ and NH).
 */
public class BeanOrderFeasibility_Process_KPI_Context
extends BaseBeanOrderFeasibility_Process_KPI_Context
implements OrderFeasibility_Process_KPI_Context {

	/** The classname constant. */
    private final String CLASSNAME = this.getClass().getName();
        
    /** The logger name. */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150"+".kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
    
	/** The logger. */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null and is protected, so it has to be assigned from outside this class; a refresh
	 * run before that fails with a NullPointerException at the kpiAccess call.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Every bean field starts null and is written only by its matching refresh method, which
	 * overwrites it with the return value of kpiAccess.
	 */
	private KpiBean K_Wireless_OK_PercentageKpiBean = null;
	/**
	 * Stays true until the getter's refresh returns normally. The getter is its only writer, so a
	 * refresh that throws leaves it true and the next getter call tries again. Calling a refresh
	 * method directly does not clear it.
	 */
	private Boolean K_Wireless_OK_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_Wireless_OH_OrdersKpiBean = null;
	private Boolean K_Wireless_OH_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_Wireless_OH_PercentageKpiBean = null;
	private Boolean K_Wireless_OH_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_Wireless_NJ_OrdersKpiBean = null;
	private Boolean K_Wireless_NJ_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_Wireless_NJ_PercentageKpiBean = null;
	private Boolean K_Wireless_NJ_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * Written only by refreshK_Wireless_NH_Orders, which replaces it on every call; no refresh
	 * flag guards it in this class.
	 */
	private KpiBean K_Wireless_NH_OrdersKpiBean = null;
	
	
	/**
	 * Gets the k_ wireless_ ok_ percentage.
	 * 
	 * @return the k_ wireless_ ok_ percentage
	 * @throws OMRuntimeException
	 *             the oM runtime exception
	 */
	public XsDecimal getK_Wireless_OK_Percentage() throws OMRuntimeException {
    	// Supplies the source-method name for every log record made during this call.
    	final String METHOD = "getK_Wireless_OK_Percentage()";//$NON-NLS-1$$NON-NLS-2$
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");//$NON-NLS-1$
    	// Trace: on the first call the flag is true, so the refresh runs and the flag becomes
    	// false; on the second call the refresh is skipped and the bean stored earlier is read
    	// again without contacting kpiAccess.
    	if(K_Wireless_OK_PercentageKpiBeanNeedsRefresh){
    		 this.refreshK_Wireless_OK_Percentage();
    		 // Cleared only after the refresh call returns, so an exception from it skips this
    		 // line and leaves the flag set for a retry.
    		 K_Wireless_OK_PercentageKpiBeanNeedsRefresh = false;
    	}
    	// ret stays null unless the bean holds a value, so the null-value branch ends up returning
    	// null if the handler returns.
    	XsDecimal ret = null;
    	BigDecimal value = null;
   		// The bean is dereferenced without a check here; this relies on the refresh having stored
   		// a non-null bean.
   		value = this.K_Wireless_OK_PercentageKpiBean.getKpiValue();
   		// A missing value is not thrown from here; it is passed to handleKpiValueNullThrowable,
   		// and execution then falls through to the exit log and the return.
   		if (value != null) {
   			if(logger.isLoggable(WsLevel.FINER)){
   				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
   			}
   			ret = new XsDecimal(value);
   		} else {
   		    // Bundles the context's own execution information with two strings that identify this
   		    // KPI, so the handler can tell which KPI had no value.
   		    KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wireless OK Percentage" , "Wireless_OK_Percentage");
            // This KpiAccessException is the server.common.exception type imported above, not the
            // spi type caught in the refresh methods. It only carries the message to the handler
            // and is not thrown here.
            KpiAccessException e = new KpiAccessException("KPI value was null");
    	    MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
   		}
   	    // The exit record includes ret, so "Exit:null" in the log marks a KPI whose value was
   	    // missing.
   	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);//$NON-NLS-1$
        return ret;
    }

	/**
	 * Asks kpiAccess to refresh the OH orders bean, passing the current field value, which is null
	 * on the first call. On return the field is always non-null, because both a thrown spi
	 * KpiAccessException and a null result are reported as refresh failures and converted into
	 * StopFurtherExecutionException. This method does not touch
	 * K_Wireless_OH_OrdersKpiBeanNeedsRefresh, so calling it directly does not stop the getter
	 * from refreshing once more while that flag is set.
	 */
	public void refreshK_Wireless_OH_Orders() throws OMRuntimeException {
    	final String METHOD = "refreshK_Wireless_OH_Orders() "; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		try {
			// The result is assigned before the null check, so a null return replaces the previous
			// bean with null before the exception is raised.
			K_Wireless_OH_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges( K_Wireless_OH_OrdersKpiBean );
		} catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
	    	// When the call throws, the assignment above never completes, so the field still holds
	    	// its previous bean (null on the first call).
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Wireless OH Orders","Wireless_OH_Orders");
	    	// Reporting comes before the throw, so the handler receives the original spi exception
	    	// together with the current event.
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    	// Wrapping the original exception as the cause ends this evaluation instead of letting
	    	// the getter read the bean.
	    	throw new StopFurtherExecutionException(e);
   		}
   		//A null bean from the refresh is reported and stops further execution.
   		if(K_Wireless_OH_OrdersKpiBean == null){
   			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Wireless OH Orders","Wireless_OH_Orders");
	    	KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo,null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException(e);
   		}
   		// The guard means the string concatenation naming the bean's model path runs only when
   		// FINER logging is enabled.
   		if(logger.isLoggable(WsLevel.FINER)){
   			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_OH_Orders");//$NON-NLS-2$
    	}
   	 	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
    }	

	/**
	 * Follows the same flow as the other getters: a one-time refresh through
	 * refreshK_Wireless_OH_Orders, then the bean's value wrapped in an XsDecimal, or null after
	 * the handler is told that the value was missing.
	 */
	public XsDecimal getK_Wireless_OH_Orders() throws OMRuntimeException {
    	final String METHOD = "getK_Wireless_OH_Orders()";//$NON-NLS-1$$NON-NLS-2$
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");//$NON-NLS-1$
    	if(K_Wireless_OH_OrdersKpiBeanNeedsRefresh){
    		 this.refreshK_Wireless_OH_Orders();
    		 // Reached only when refreshK_Wireless_OH_Orders returns, which guarantees the field
    		 // was just set to a non-null bean.
    		 K_Wireless_OH_OrdersKpiBeanNeedsRefresh = false;
    	}
    	XsDecimal ret = null;
    	BigDecimal value = null;
   		// Reads the value already held by the bean; no further kpiAccess call happens here.
   		value = this.K_Wireless_OH_OrdersKpiBean.getKpiValue();
   		if (value != null) {
   			if(logger.isLoggable(WsLevel.FINER)){
   				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
   			}
   			ret = new XsDecimal(value);
   		} else {
   		    KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wireless OH Orders" , "Wireless_OH_Orders");
            KpiAccessException e = new KpiAccessException("KPI value was null");
    	    // Like every handler call in this class, it passes null as the fourth argument and
    	    // uses LOGGER_NAME as the logging source.
    	    MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
   		}
   	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);//$NON-NLS-1$
        return ret;
    }

	/**
	 * Refreshes the OH percentage bean in the same way as refreshK_Wireless_OH_Orders. Both
	 * failure paths report with the "Wireless_OH_Percentage" identifiers and throw
	 * StopFurtherExecutionException, so callers never see the spi exception directly.
	 */
	public void refreshK_Wireless_OH_Percentage() throws OMRuntimeException {
    	final String METHOD = "refreshK_Wireless_OH_Percentage() "; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		try {
			// Any previous bean is handed to kpiAccess and then dropped in favour of the returned
			// one.
			K_Wireless_OH_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges( K_Wireless_OH_PercentageKpiBean );
		} catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Wireless OH Percentage","Wireless_OH_Percentage");
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException(e);
   		}
   		//A null bean from the refresh is reported and stops further execution.
   		if(K_Wireless_OH_PercentageKpiBean == null){
   			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Wireless OH Percentage","Wireless_OH_Percentage");
	    	KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo,null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    	// Reached only when kpiAccess returned null; the new exception is the cause, because
	    	// there is no underlying exception to wrap.
	    	throw new StopFurtherExecutionException(e);
   		}
   		if(logger.isLoggable(WsLevel.FINER)){
   			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_OH_Percentage");//$NON-NLS-2$
    	}
   	 	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
    }	

	/**
	 * Returns the OH percentage value, refreshing the bean only while
	 * K_Wireless_OH_PercentageKpiBeanNeedsRefresh is still true.
	 */
	public XsDecimal getK_Wireless_OH_Percentage() throws OMRuntimeException {
    	final String METHOD = "getK_Wireless_OH_Percentage()";//$NON-NLS-1$$NON-NLS-2$
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");//$NON-NLS-1$
    	if(K_Wireless_OH_PercentageKpiBeanNeedsRefresh){
    		 this.refreshK_Wireless_OH_Percentage();
    		 // Clearing the flag after the call, not before it, keeps a failed refresh retryable
    		 // on the next call.
    		 K_Wireless_OH_PercentageKpiBeanNeedsRefresh = false;
    	}
    	XsDecimal ret = null;
    	BigDecimal value = null;
   		value = this.K_Wireless_OH_PercentageKpiBean.getKpiValue();
   		if (value != null) {
   			if(logger.isLoggable(WsLevel.FINER)){
   				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
   			}
   			ret = new XsDecimal(value);
   		} else {
   		    KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wireless OH Percentage" , "Wireless_OH_Percentage");
            KpiAccessException e = new KpiAccessException("KPI value was null");
    	    // Reported with the value-null handler rather than the refresh-failure handler,
    	    // because the bean itself was obtained.
    	    MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
   		}
   	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);//$NON-NLS-1$
        return ret;
    }

	/**
	 * Refreshes the NJ orders bean through kpiAccess. Afterwards the field is non-null, or
	 * StopFurtherExecutionException has been thrown after MCExceptionHandler was notified.
	 */
	public void refreshK_Wireless_NJ_Orders() throws OMRuntimeException {
    	final String METHOD = "refreshK_Wireless_NJ_Orders() "; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		try {
			// Both this and the null check below report through
			// handleKpiBeanRefreshAccessFailureThrowable, so a thrown spi exception and a null
			// bean look the same to the getter.
			K_Wireless_NJ_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges( K_Wireless_NJ_OrdersKpiBean );
		} catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Wireless NJ Orders","Wireless_NJ_Orders");
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException(e);
   		}
   		//A null bean from the refresh is reported and stops further execution.
   		if(K_Wireless_NJ_OrdersKpiBean == null){
   			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Wireless NJ Orders","Wireless_NJ_Orders");
	    	KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo,null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    	// The unchecked StopFurtherExecutionException passes through the getter without being
	    	// caught there, so the getter's flag is never cleared.
	    	throw new StopFurtherExecutionException(e);
   		}
   		if(logger.isLoggable(WsLevel.FINER)){
   			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_NJ_Orders");//$NON-NLS-2$
    	}
   	 	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
    }	

	/**
	 * Returns the NJ orders value as an XsDecimal, or null once a missing value has been reported;
	 * the bean is fetched only on the first successful call.
	 */
	public XsDecimal getK_Wireless_NJ_Orders() throws OMRuntimeException {
    	final String METHOD = "getK_Wireless_NJ_Orders()";//$NON-NLS-1$$NON-NLS-2$
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");//$NON-NLS-1$
    	if(K_Wireless_NJ_OrdersKpiBeanNeedsRefresh){
    		 this.refreshK_Wireless_NJ_Orders();
    		 // From here on, later calls skip kpiAccess and reuse K_Wireless_NJ_OrdersKpiBean.
    		 K_Wireless_NJ_OrdersKpiBeanNeedsRefresh = false;
    	}
    	XsDecimal ret = null;
    	BigDecimal value = null;
   		value = this.K_Wireless_NJ_OrdersKpiBean.getKpiValue();
   		if (value != null) {
   			if(logger.isLoggable(WsLevel.FINER)){
   				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
   			}
   			ret = new XsDecimal(value);
   		} else {
   		    KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wireless NJ Orders" , "Wireless_NJ_Orders");
            KpiAccessException e = new KpiAccessException("KPI value was null");
    	    // Passes the current event so the handler can relate the missing value to the event
    	    // being processed.
    	    MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
   		}
   	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);//$NON-NLS-1$
        return ret;
    }

	/**
	 * Refreshes the NJ percentage bean. It shares its control flow with the other refresh methods
	 * and differs only in the field and the two identifying strings.
	 */
	public void refreshK_Wireless_NJ_Percentage() throws OMRuntimeException {
    	final String METHOD = "refreshK_Wireless_NJ_Percentage() "; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		try {
			// The first call passes null, because the field starts null.
			K_Wireless_NJ_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges( K_Wireless_NJ_PercentageKpiBean );
		} catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Wireless NJ Percentage","Wireless_NJ_Percentage");
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException(e);
   		}
   		//A null bean from the refresh is reported and stops further execution.
   		if(K_Wireless_NJ_PercentageKpiBean == null){
   			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Wireless NJ Percentage","Wireless_NJ_Percentage");
	    	KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo,null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    	// Ends the evaluation when kpiAccess returned no bean, after reporting it with the NJ
	    	// percentage identifiers.
	    	throw new StopFurtherExecutionException(e);
   		}
   		if(logger.isLoggable(WsLevel.FINER)){
   			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_NJ_Percentage");//$NON-NLS-2$
    	}
   	 	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
    }	

	/**
	 * Returns the NJ percentage value. Only the first call whose refresh succeeds clears
	 * K_Wireless_NJ_PercentageKpiBeanNeedsRefresh.
	 */
	public XsDecimal getK_Wireless_NJ_Percentage() throws OMRuntimeException {
    	final String METHOD = "getK_Wireless_NJ_Percentage()";//$NON-NLS-1$$NON-NLS-2$
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");//$NON-NLS-1$
    	if(K_Wireless_NJ_PercentageKpiBeanNeedsRefresh){
    		 this.refreshK_Wireless_NJ_Percentage();
    		 // Reached only after the refresh has left a non-null bean in the field.
    		 K_Wireless_NJ_PercentageKpiBeanNeedsRefresh = false;
    	}
    	XsDecimal ret = null;
    	BigDecimal value = null;
   		value = this.K_Wireless_NJ_PercentageKpiBean.getKpiValue();
   		if (value != null) {
   			if(logger.isLoggable(WsLevel.FINER)){
   				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
   			}
   			ret = new XsDecimal(value);
   		} else {
   		    KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wireless NJ Percentage" , "Wireless_NJ_Percentage");
            KpiAccessException e = new KpiAccessException("KPI value was null");
    	    // Once the handler returns, ret is still null, and that null becomes the result.
    	    MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
   		}
   	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);//$NON-NLS-1$
        return ret;
    }

	/**
	 * Refreshes the NH orders bean. Every call contacts kpiAccess, because no flag in this class
	 * limits it, and the method leaves a non-null bean or throws StopFurtherExecutionException.
	 */
	public void refreshK_Wireless_NH_Orders() throws OMRuntimeException {
    	final String METHOD = "refreshK_Wireless_NH_Orders() "; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		try {
			// Overwrites K_Wireless_NH_OrdersKpiBean, which starts null, with the bean that
			// kpiAccess returns.
			K_Wireless_NH_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges( K_Wireless_NH_OrdersKpiBean );
		} catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Wireless NH Orders","Wireless_NH_Orders");
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    	// The caught spi exception becomes the cause, so it stays visible to whatever catches
	    	// StopFurtherExecutionException.
	    	throw new StopFurtherExecutionException(e);
   		}
   		//A null bean from the refresh is reported and stops further execution.
   		if(K_Wireless_NH_OrdersKpiBean == null){
   			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Wireless NH Orders","Wireless_NH_Orders");
	    	KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo,null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    	// Throwing here keeps a null NH orders bean from being left behind without a report.
	    	throw new StopFurtherExecutionException(e);
   		}
   		if(logger.isLoggable(WsLevel.FINER)){
   			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_NH_Orders");//$NON-NLS-2$
    	}
   	 	// The exit record is written only when neither failure path threw.
   	 	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
    }	
}
