/*
 * Serves five decimal KPI values to model logic, each read from a KpiBean that is fetched through
 * kpiAccess the first time its getter runs. Each KPI has its own bean field, needs-refresh flag,
 * refresh method and getter. The getter calls refresh while the flag is true, clears the flag,
 * then wraps the bean's BigDecimal in an XsDecimal. A refresh failure, whether an SPI exception or
 * a null bean, is reported to MCExceptionHandler with a KPIExecutionInformation naming the KPI,
 * then ends processing with StopFurtherExecutionException. A null KPI value is also reported, but
 * the getter then returns null instead of throwing.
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

public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {
	/**
	 * Taken from getClass(), so it holds the runtime class name, which is a subclass name when a
	 * subclass is instantiated; the FINER messages use it as their source class.
	 */
	private final String CLASSNAME = this.getClass().getName();
    /**
     * Source-class label for the FINEST entry and exit messages; its trailing colon keeps it
     * distinct from CLASSNAME even for this class.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * One logger shared by all instances and bound to the runtimeMessages resource bundle; the
	 * same logger is passed to MCExceptionHandler on every failure path.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			  "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Every bean refresh goes through this field; it starts null, so it must be assigned before
	 * the first getter call or the refresh throws a NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Holds the bean most recently returned by kpiAccess for this KPI; it stays null until the
	 * first refresh.
	 */
	private KpiBean K_VOIP_PA_OrdersKpiBean = null;
	/**
	 * True until the first refresh of the matching bean returns normally; the getter then clears
	 * it and no code in this class sets it back, so each instance fetches each bean at most once
	 * after a success. The other four flags follow the same rule for their own beans.
	 */
	private Boolean K_VOIP_PA_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_PA_PercentageKpiBean = null;
	private Boolean K_VOIP_PA_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_OK_OrdersKpiBean = null;
	private Boolean K_VOIP_OK_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_OK_PercentageKpiBean = null;
	private Boolean K_VOIP_OK_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_OH_OrdersKpiBean = null;
	private Boolean K_VOIP_OH_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Replaces the cached bean with the one kpiAccess returns; if the call throws or yields null
	 * it reports through MCExceptionHandler and throws StopFurtherExecutionException, and on
	 * success it only logs.
	 */
	public void refreshK_VOIP_PA_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_PA_Orders() ";
    	if(logger.isLoggable(WsLevel.FINEST)) 
    	{
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
    	try{
    		// The current field value is passed in and the result overwrites it, so a thrown
    		// exception leaves the field unchanged while a null result replaces it before the
    		// check below.
    		K_VOIP_PA_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_PA_OrdersKpiBean);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e )
		{
			// Carries the KPI's display name and identifier so the handler can report which KPI of
			// this context definition failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP PA Orders","VOIP_PA_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null ,getCurrentEvent(), logger, LOGGER_NAME );
			// Throwing here stops further processing of the event instead of letting the getter go
			// on with a missing bean.
			throw new StopFurtherExecutionException(e);
		}
		// A null result is handled like an access failure, so the getter never dereferences a null
		// bean after refresh returns normally.
		if(K_VOIP_PA_OrdersKpiBean==null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP PA Orders","VOIP_PA_Orders");
			// Built only to give the handler a message; this is the server-side
			// KpiAccessException, not the SPI exception caught above.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null ,getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		else
		{
			// The guard avoids building the message when FINER is off.
			if(logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_PA_Orders");
			}
		}
    	if(logger.isLoggable(WsLevel.FINEST)) 
    	{
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}
	}

	/**
	 * Returns the KPI value as an XsDecimal, refreshing the bean first while its flag is set;
	 * returns null when the bean holds no value and the handler does not throw.
	 */
	public XsDecimal getK_VOIP_PA_Orders() throws OMRuntimeException {
		final String METHOD = "getK_VOIP_PA_Orders()";
    	if(logger.isLoggable(WsLevel.FINEST)) 
    	{
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
		// Comparing the Boolean with true unboxes the flag; because the flag starts true, the
		// first call always refreshes.
		if(K_VOIP_PA_OrdersKpiBeanNeedsRefresh==true)
		{
			refreshK_VOIP_PA_Orders();
			// Cleared only after refresh returns normally; if refresh throws, the flag stays true
			// and the next call tries the fetch again.
			K_VOIP_PA_OrdersKpiBeanNeedsRefresh=false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is non-null here because refresh either stored a non-null bean or threw; on
		// later calls the cached bean is read without another kpiAccess call.
		value = K_VOIP_PA_OrdersKpiBean.getKpiValue();
		if(value!=null)
		{
			if(logger.isLoggable(WsLevel.FINER)) 
			{
				// The guard keeps the string concatenation from running when FINER is off.
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			// For example, a bean value of 12.5 comes back as an XsDecimal of 12.5.
			ret = new XsDecimal(value);
		}
		else
		{
			// Unlike a refresh failure, a missing value goes to handleKpiValueNullThrowable and
			// nothing is thrown here; whether processing stops is up to that handler.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP PA Orders","VOIP_PA_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
    	if(logger.isLoggable(WsLevel.FINEST)) 
    	{
            // Records null in the missing-value case, since ret is only assigned when a value was
            // found.
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    	}
		return ret;
	}

	/**
	 * Same steps as refreshK_VOIP_PA_Orders, applied to the PA percentage bean, with its own
	 * display name and identifier in each failure report.
	 */
	public void refreshK_VOIP_PA_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_PA_Percentage() ";
    	if(logger.isLoggable(WsLevel.FINEST)) 
    	{
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
    	try{
    		K_VOIP_PA_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_PA_PercentageKpiBean);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e )
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP PA Percentage","VOIP_PA_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null ,getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		if(K_VOIP_PA_PercentageKpiBean==null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP PA Percentage","VOIP_PA_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null ,getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		else
		{
			if(logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_PA_Percentage");
			}
		}
    	if(logger.isLoggable(WsLevel.FINEST)) 
    	{
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}
	}

	/**
	 * Same refresh-once, wrap-or-report sequence as getK_VOIP_PA_Orders, reading the PA percentage
	 * bean.
	 */
	public XsDecimal getK_VOIP_PA_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_VOIP_PA_Percentage()";
    	if(logger.isLoggable(WsLevel.FINEST)) 
    	{
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
		// Each KPI keeps its own flag, so refreshing one bean never marks another as fresh.
		if(K_VOIP_PA_PercentageKpiBeanNeedsRefresh==true)
		{
			refreshK_VOIP_PA_Percentage();
			K_VOIP_PA_PercentageKpiBeanNeedsRefresh=false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_VOIP_PA_PercentageKpiBean.getKpiValue();
		if(value!=null)
		{
			if(logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			// A null value here is reported under the percentage KPI's name, not the orders KPI's.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP PA Percentage","VOIP_PA_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
    	if(logger.isLoggable(WsLevel.FINEST)) 
    	{
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    	}
		return ret;
	}

	/**
	 * Refreshes the OK orders bean the same way; both failure paths end in
	 * StopFurtherExecutionException.
	 */
	public void refreshK_VOIP_OK_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_OK_Orders() ";
    	if(logger.isLoggable(WsLevel.FINEST)) 
    	{
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
    	try{
    		K_VOIP_OK_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_OK_OrdersKpiBean);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e )
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP OK Orders","VOIP_OK_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null ,getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		if(K_VOIP_OK_OrdersKpiBean==null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP OK Orders","VOIP_OK_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null ,getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		else
		{
			if(logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_OK_Orders");
			}
		}
    	if(logger.isLoggable(WsLevel.FINEST)) 
    	{
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}
	}

	/**
	 * Getter for the OK orders KPI; a null return means the bean held no value and the handler did
	 * not throw.
	 */
	public XsDecimal getK_VOIP_OK_Orders() throws OMRuntimeException {
		final String METHOD = "getK_VOIP_OK_Orders()";
    	if(logger.isLoggable(WsLevel.FINEST)) 
    	{
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
		if(K_VOIP_OK_OrdersKpiBeanNeedsRefresh==true)
		{
			refreshK_VOIP_OK_Orders();
			// Left true if refreshK_VOIP_OK_Orders throws, so a later call retries.
			K_VOIP_OK_OrdersKpiBeanNeedsRefresh=false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_VOIP_OK_OrdersKpiBean.getKpiValue();
		if(value!=null)
		{
			if(logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP OK Orders","VOIP_OK_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
    	if(logger.isLoggable(WsLevel.FINEST)) 
    	{
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    	}
		return ret;
	}

	/**
	 * Refreshes the OK percentage bean; a null result is reported as a bean failure, not as a
	 * missing value.
	 */
	public void refreshK_VOIP_OK_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_OK_Percentage() ";
    	if(logger.isLoggable(WsLevel.FINEST)) 
    	{
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
    	try{
    		K_VOIP_OK_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_OK_PercentageKpiBean);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e )
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP OK Percentage","VOIP_OK_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null ,getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		if(K_VOIP_OK_PercentageKpiBean==null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP OK Percentage","VOIP_OK_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null ,getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		else
		{
			if(logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_OK_Percentage");
			}
		}
    	if(logger.isLoggable(WsLevel.FINEST)) 
    	{
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}
	}

	/**
	 * Getter for the OK percentage KPI, following the same sequence as the other getters.
	 */
	public XsDecimal getK_VOIP_OK_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_VOIP_OK_Percentage()";
    	if(logger.isLoggable(WsLevel.FINEST)) 
    	{
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
		if(K_VOIP_OK_PercentageKpiBeanNeedsRefresh==true)
		{
			refreshK_VOIP_OK_Percentage();
			K_VOIP_OK_PercentageKpiBeanNeedsRefresh=false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reached only with a non-null bean, for the same reason as in the other getters.
		value = K_VOIP_OK_PercentageKpiBean.getKpiValue();
		if(value!=null)
		{
			if(logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP OK Percentage","VOIP_OK_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
    	if(logger.isLoggable(WsLevel.FINEST)) 
    	{
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    	}
		return ret;
	}

	/**
	 * Refreshes the OH orders bean; the display name and identifier passed to the handler are the
	 * only parts that differ from the other refresh methods.
	 */
	public void refreshK_VOIP_OH_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_OH_Orders() ";
    	if(logger.isLoggable(WsLevel.FINEST)) 
    	{
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
    	try{
    		K_VOIP_OH_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_OH_OrdersKpiBean);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e )
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP OH Orders","VOIP_OH_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null ,getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		if(K_VOIP_OH_OrdersKpiBean==null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP OH Orders","VOIP_OH_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null ,getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		else
		{
			if(logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_OH_Orders");
			}
		}
    	if(logger.isLoggable(WsLevel.FINEST)) 
    	{
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}
	}

	/**
	 * Getter for the OH orders KPI; the first call triggers refreshK_VOIP_OH_Orders, and later
	 * calls read the cached bean.
	 */
	public XsDecimal getK_VOIP_OH_Orders() throws OMRuntimeException {
		final String METHOD = "getK_VOIP_OH_Orders()";
    	if(logger.isLoggable(WsLevel.FINEST)) 
    	{
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
		if(K_VOIP_OH_OrdersKpiBeanNeedsRefresh==true)
		{
			refreshK_VOIP_OH_Orders();
			// Cleared only after the refresh returns normally.
			K_VOIP_OH_OrdersKpiBeanNeedsRefresh=false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_VOIP_OH_OrdersKpiBean.getKpiValue();
		if(value!=null)
		{
			if(logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP OH Orders","VOIP_OH_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If the handler returns, ret is still null and the caller receives null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
    	if(logger.isLoggable(WsLevel.FINEST)) 
    	{
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    	}
		return ret;
	}
}
