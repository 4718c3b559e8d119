/*
 * Supplies five decimal KPI values, each read lazily from a KPI bean kept in this object. A getter
 * calls its matching refresh method only while that KPI's needs-refresh flag is true, then clears
 * the flag, so later calls on the same instance reuse the stored bean. Refresh passes the current
 * bean to the KPI access service and stores the bean it returns. An access exception or a null
 * bean is reported through MCExceptionHandler and then rethrown as StopFurtherExecutionException,
 * which leaves the flag set so the next getter call tries again. kpiAccess must be assigned before
 * the first getter call, because refresh dereferences it.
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
 * KPI context of the order feasibility process. The VOIP KPI values (TN percentage,
 * WI orders and percentage, WV orders and percentage) are read from KPI beans that are
 * refreshed through the KPI access layer; failures are reported to the exception handler.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context
		implements OrderFeasibility_Process_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass instance logs under the subclass name; it is
	 * used only as the source class of the FINER messages.
	 */
	private final String CLASSNAME=this.getClass().getName();

	/**
	 * Passed as the source-class argument of the Entry and Exit trace records and to the exception
	 * handler, instead of CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * One static logger is shared by every instance; the second argument names the resource bundle
	 * used to look up localized messages.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	// KPI handler object of the KPI Access service
	protected KpiAccess kpiAccess = null;

    // * *********************KPI VARIABLES******************************************
	private KpiBean K_VOIP_TN_PercentageKpiBean = null;
	/**
	 * Starts true so the first getK_VOIP_TN_Percentage call refreshes the bean. It becomes false
	 * only after a refresh returns normally, and nothing in this class sets it back to true, so
	 * the bean then stays cached for the object's lifetime.
	 */
	private Boolean K_VOIP_TN_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * Stays null until refreshK_VOIP_WI_Orders stores a non-null bean from the access service.
	 */
	private KpiBean K_VOIP_WI_OrdersKpiBean = null;
	/**
	 * Same lazy-refresh rule as the TN flag, for the WI Orders bean.
	 */
	private Boolean K_VOIP_WI_OrdersKpiBeanNeedsRefresh = true;
	/**
	 * Filled only by refreshK_VOIP_WI_Percentage.
	 */
	private KpiBean K_VOIP_WI_PercentageKpiBean = null;
	private Boolean K_VOIP_WI_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * Filled only by refreshK_VOIP_WV_Orders.
	 */
	private KpiBean K_VOIP_WV_OrdersKpiBean = null;
	private Boolean K_VOIP_WV_OrdersKpiBeanNeedsRefresh = true;
	/**
	 * Filled only by refreshK_VOIP_WV_Percentage.
	 */
	private KpiBean K_VOIP_WV_PercentageKpiBean = null;
	/**
	 * Same lazy-refresh rule as the TN flag, for the WV Percentage bean.
	 */
	private Boolean K_VOIP_WV_PercentageKpiBeanNeedsRefresh = true;

	 /**
     * Path: /OrderFeasibilityProcessMM/VOIP_TN_Percentage
     * Member name: K_VOIP_TN_Percentage
     */
    public void refreshK_VOIP_TN_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_TN_Percentage() ";
		
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");}
		
		try {
			// The current bean is handed in, which is null before the first successful refresh. If
			// the call throws, the assignment never happens and the field keeps its earlier value.
			K_VOIP_TN_PercentageKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_VOIP_TN_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The display name and the identifier tell the handler which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP TN Percentage", "VOIP_TN_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping the access failure stops the caller; the getter therefore never clears its
			// flag or reads the bean.
			throw new StopFurtherExecutionException(e);
		}
		
		// A null result without an exception is treated like an access failure, so the getter can
		// rely on a non-null bean once refresh returns.
		if (K_VOIP_TN_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP TN Percentage", "VOIP_TN_Percentage");
			// There is no original exception on this path, so one is created to carry the message
			// to the handler.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Reached only when the stored bean is non-null.
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_TN_Percentage");}
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");}
	 	    	
    	
    }
    // ensure initialization of KPI bean accessed, refresh it and get the value
    public XsDecimal getK_VOIP_TN_Percentage() throws OMRuntimeException
    {
    	final String METHOD = "getK_VOIP_TN_Percentage()";
    	if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");}

    	// refresh KPI bean access if needed
    	if (K_VOIP_TN_PercentageKpiBeanNeedsRefresh ){
    		// Any failure leaves this method by exception, so the flag below is cleared only after
    		// a non-null bean has been stored.
    		refreshK_VOIP_TN_Percentage();
    		// From here on every call skips the access service and reads the cached bean.
    		K_VOIP_TN_PercentageKpiBeanNeedsRefresh = false;
    	}

    	// Stays null unless the bean reports a value.
    	XsDecimal ret = null;
    	BigDecimal value = null;
    	
    	// now do work with the KPI Bean value	
    	{
    		// The bean is non-null here, because the flag can only be false after a refresh that
    		// stored a non-null bean.
    		value = this.K_VOIP_TN_PercentageKpiBean.getKpiValue();
    		if (value != null) {
    			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);}
    			// Wraps the BigDecimal unchanged; for example, a bean value of 12.5 is returned as
    			// an XsDecimal of 12.5.
    			ret = new XsDecimal(value);
    		} else {
    			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP TN Percentage", "VOIP_TN_Percentage");
    			KpiAccessException e = new KpiAccessException("KPI value was null");
    			// A missing value uses the value-null handler, not the refresh-failure one, and no
    			// StopFurtherExecutionException is thrown here. If the handler returns, ret is
    			// still null.
    			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
    		}
    		
    	}

    	// The exit trace prints the result, which shows "null" when the value was missing.
    	if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);}
    	 
    	// Null means the bean had no value and the handler returned normally.
    	return  ret;
    }

	 /**
     * Path: /OrderFeasibilityProcessMM/VOIP_WI_Orders
     * Member name: K_VOIP_WI_Orders
     */
    public void refreshK_VOIP_WI_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_WI_Orders() ";
		
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");}
		
		try {
			// Follows the TN refresh: the stored WI Orders bean goes in and the returned one
			// replaces it only if no exception occurs.
			K_VOIP_WI_OrdersKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_VOIP_WI_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WI Orders", "VOIP_WI_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// Aborts further execution after the handler has been told which KPI failed.
			throw new StopFurtherExecutionException(e);
		}
		
		// A null bean from the service is reported with its own message so it can be told apart
		// from a thrown access error.
		if (K_VOIP_WI_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WI Orders", "VOIP_WI_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_WI_Orders");}
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");}
	 	    	
    	
    }
    // ensure initialization of KPI bean accessed, refresh it and get the value
    public XsDecimal getK_VOIP_WI_Orders() throws OMRuntimeException
    {
    	final String METHOD = "getK_VOIP_WI_Orders()";
    	if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");}

    	// refresh KPI bean access if needed
    	if (K_VOIP_WI_OrdersKpiBeanNeedsRefresh ){
    		// Throws on failure, leaving the WI Orders flag true so the next call tries again.
    		refreshK_VOIP_WI_Orders();
    		// Cleared only after a successful refresh.
    		K_VOIP_WI_OrdersKpiBeanNeedsRefresh = false;
    	}

    	XsDecimal ret = null;
    	BigDecimal value = null;
    	
    	// now do work with the KPI Bean value	
    	{
    		// Dereferenced without a null check, which relies on the refresh guarantee above.
    		value = this.K_VOIP_WI_OrdersKpiBean.getKpiValue();
    		if (value != null) {
    			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);}
    			ret = new XsDecimal(value);
    		} else {
    			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WI Orders", "VOIP_WI_Orders");
    			KpiAccessException e = new KpiAccessException("KPI value was null");
    			// No exception is thrown here, so the method goes on to return null if the handler
    			// returns.
    			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
    		}
    		
    	}

    	if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);}
    	 
    	// Returns the wrapped value, or null when the bean held none.
    	return  ret;
    }

	 /**
     * Path: /OrderFeasibilityProcessMM/VOIP_WI_Percentage
     * Member name: K_VOIP_WI_Percentage
     */
    public void refreshK_VOIP_WI_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_WI_Percentage() ";
		
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");}
		
		try {
			// The WI Percentage bean is exchanged for the refreshed one returned by the access
			// service.
			K_VOIP_WI_PercentageKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_VOIP_WI_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WI Percentage", "VOIP_WI_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// The flag in getK_VOIP_WI_Percentage stays true because this exception skips its
			// reset.
			throw new StopFurtherExecutionException(e);
		}
		
		// Checked after the try block so that both failure paths end in
		// StopFurtherExecutionException.
		if (K_VOIP_WI_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WI Percentage", "VOIP_WI_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_WI_Percentage");}
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");}
	 	    	
    	
    }
    // ensure initialization of KPI bean accessed, refresh it and get the value
    public XsDecimal getK_VOIP_WI_Percentage() throws OMRuntimeException
    {
    	final String METHOD = "getK_VOIP_WI_Percentage()";
    	if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");}

    	// refresh KPI bean access if needed
    	if (K_VOIP_WI_PercentageKpiBeanNeedsRefresh ){
    		// Runs at most until the first success; after that the cached bean is read directly.
    		refreshK_VOIP_WI_Percentage();
    		K_VOIP_WI_PercentageKpiBeanNeedsRefresh = false;
    	}

    	XsDecimal ret = null;
    	BigDecimal value = null;
    	
    	// now do work with the KPI Bean value	
    	{
    		// Non-null by the same reasoning as the TN getter.
    		value = this.K_VOIP_WI_PercentageKpiBean.getKpiValue();
    		if (value != null) {
    			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);}
    			// Only a non-null value is wrapped, because the XsDecimal is built only on this
    			// branch.
    			ret = new XsDecimal(value);
    		} else {
    			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WI Percentage", "VOIP_WI_Percentage");
    			KpiAccessException e = new KpiAccessException("KPI value was null");
    			// The value-null handler gets the same execution information as a refresh failure
    			// would, with this KPI's names.
    			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
    		}
    		
    	}

    	if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);}
    	 
    	return  ret;
    }

	 /**
     * Path: /OrderFeasibilityProcessMM/VOIP_WV_Orders
     * Member name: K_VOIP_WV_Orders
     */
    public void refreshK_VOIP_WV_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_WV_Orders() ";
		
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");}
		
		try {
			// Refreshes the WV Orders bean and keeps the returned instance.
			K_VOIP_WV_OrdersKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_VOIP_WV_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WV Orders", "VOIP_WV_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// Stops further execution once the access failure has been reported.
			throw new StopFurtherExecutionException(e);
		}
		
		// Guards the later getKpiValue call in getK_VOIP_WV_Orders against a null bean.
		if (K_VOIP_WV_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WV Orders", "VOIP_WV_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_WV_Orders");}
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");}
	 	    	
    	
    }
    // ensure initialization of KPI bean accessed, refresh it and get the value
    public XsDecimal getK_VOIP_WV_Orders() throws OMRuntimeException
    {
    	final String METHOD = "getK_VOIP_WV_Orders()";
    	if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");}

    	// refresh KPI bean access if needed
    	if (K_VOIP_WV_OrdersKpiBeanNeedsRefresh ){
    		// Any access failure or null bean comes out of this call as
    		// StopFurtherExecutionException.
    		refreshK_VOIP_WV_Orders();
    		// Not reached on failure, so a failed first attempt is retried on the next call.
    		K_VOIP_WV_OrdersKpiBeanNeedsRefresh = false;
    	}

    	XsDecimal ret = null;
    	BigDecimal value = null;
    	
    	// now do work with the KPI Bean value	
    	{
    		// Reads the value from the bean cached by the first successful refresh.
    		value = this.K_VOIP_WV_OrdersKpiBean.getKpiValue();
    		if (value != null) {
    			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);}
    			ret = new XsDecimal(value);
    		} else {
    			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WV Orders", "VOIP_WV_Orders");
    			KpiAccessException e = new KpiAccessException("KPI value was null");
    			// Reports the missing value; the method then falls through with ret still null.
    			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
    		}
    		
    	}

    	if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);}
    	 
    	return  ret;
    }

	 /**
     * Path: /OrderFeasibilityProcessMM/VOIP_WV_Percentage
     * Member name: K_VOIP_WV_Percentage
     */
    public void refreshK_VOIP_WV_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_WV_Percentage() ";
		
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");}
		
		try {
			// Last of the five refreshes and identical in shape: the stored WV Percentage bean
			// goes in and is replaced by the result.
			K_VOIP_WV_PercentageKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_VOIP_WV_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WV Percentage", "VOIP_WV_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// Prevents the getter from reading a bean that could not be refreshed.
			throw new StopFurtherExecutionException(e);
		}
		
		// The returned bean may be null without an exception, so it is checked before the refresh
		// counts as done.
		if (K_VOIP_WV_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WV Percentage", "VOIP_WV_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_WV_Percentage");}
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");}
	 	    	
    	
    }
    // ensure initialization of KPI bean accessed, refresh it and get the value
    public XsDecimal getK_VOIP_WV_Percentage() throws OMRuntimeException
    {
    	final String METHOD = "getK_VOIP_WV_Percentage()";
    	if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");}

    	// refresh KPI bean access if needed
    	if (K_VOIP_WV_PercentageKpiBeanNeedsRefresh ){
    		// Refreshes only while the WV Percentage flag is set.
    		refreshK_VOIP_WV_Percentage();
    		// After this the access service is not called again for this KPI on this instance.
    		K_VOIP_WV_PercentageKpiBeanNeedsRefresh = false;
    	}

    	XsDecimal ret = null;
    	BigDecimal value = null;
    	
    	// now do work with the KPI Bean value	
    	{
    		// The bean is non-null because refresh either stored one or threw.
    		value = this.K_VOIP_WV_PercentageKpiBean.getKpiValue();
    		if (value != null) {
    			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);}
    			ret = new XsDecimal(value);
    		} else {
    			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WV Percentage", "VOIP_WV_Percentage");
    			KpiAccessException e = new KpiAccessException("KPI value was null");
    			// Reported through the value-null handler rather than thrown, unlike a refresh
    			// failure.
    			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
    		}
    		
    	}

    	if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);}
    	 
    	// Null here means the WV Percentage bean reported no value.
    	return  ret;
    }

}
