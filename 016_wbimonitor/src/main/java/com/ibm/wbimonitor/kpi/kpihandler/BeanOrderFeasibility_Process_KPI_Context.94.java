/*
 * Serves the wireless KPI values (orders and percentages) as XsDecimal values, fetching each KPI
 * bean from kpiAccess the first time its value is read and caching the bean on this instance. Each
 * getter checks its needs-refresh flag, calls the matching refresh method, clears the flag, then
 * reads the value from the cached bean. Each refresh method passes the current bean to
 * refreshKpiValueTargetRanges and stores the bean that comes back. A failed access or a null bean
 * is reported through MCExceptionHandler and then stops execution with
 * StopFurtherExecutionException. A null value on a good bean is reported too, but the getter
 * itself does not throw.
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
 * Each instance holds its own beans and flags. The error handler gets its configuration, current
 * event and execution info from getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation, which this class calls unqualified.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

    /**
     * getClass gives the runtime class, so a subclass would log under its own name. This name is
     * the source class for FINER value traces; LOGGER_NAME is used for the entry and exit traces.
     */
    private final String CLASSNAME = this.getClass().getName();
    /** This associates traces logged by this class to the class name. */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:"; //$NON-NLS-1$
    /** This associates runtime messages logged by this class to the class name. */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Every refresh method calls this service, and it starts as null here. It has to be assigned
     * before the first refresh, or the refresh dereferences null.
     */
    protected KpiAccess kpiAccess = null;

	/**
	 * Starts null, so the first refresh passes null to refreshKpiValueTargetRanges and keeps
	 * whatever bean that call returns.
	 */
	private KpiBean K_Wireless_MD_OrdersKpiBean = null;
	/**
	 * This boxed flag starts true, so the first getter call triggers a refresh. The getter
	 * compares it with == true, which unboxes it, so it must never hold null.
	 */
	private Boolean K_Wireless_MD_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_Wireless_MD_PercentageKpiBean = null;
	private Boolean K_Wireless_MD_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_Wireless_ME_OrdersKpiBean = null;
	private Boolean K_Wireless_ME_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_Wireless_ME_PercentageKpiBean = null;
	private Boolean K_Wireless_ME_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_Wireless_LA_OrdersKpiBean = null;
	private Boolean K_Wireless_LA_OrdersKpiBeanNeedsRefresh = true;
	/**
	 * Replaced by refreshK_Wireless_LA_Percentage with the bean that kpiAccess returns.
	 */
	private KpiBean K_Wireless_LA_PercentageKpiBean = null;

	/**
	 * Returns the Wireless MD Orders value. For example, on the first call the flag is true, so
	 * refreshK_Wireless_MD_Orders runs and the flag becomes false; if the bean then holds 42, the
	 * result wraps 42. A second call skips the refresh and reads the same cached bean.
	 */
	public XsDecimal getK_Wireless_MD_Orders () throws OMRuntimeException {
		
        final String METHOD = "getK_Wireless_MD_Orders()"; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}   //$NON-NLS-1$
        
        // The flag is cleared only after the refresh returns normally. If the refresh throws, the
        // flag stays true and the next call tries again.
        if(K_Wireless_MD_OrdersKpiBeanNeedsRefresh == true) {
        	refreshK_Wireless_MD_Orders();
        	K_Wireless_MD_OrdersKpiBeanNeedsRefresh = false;
        }

		XsDecimal ret = null;
		BigDecimal value = null;
		// get the value
		value = K_Wireless_MD_OrdersKpiBean.getKpiValue();
		if (value!=null) {			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);} //$NON-NLS-1$
			ret = new XsDecimal(value);
		} else {
			// The display name and the underscored id tell the handler which KPI had no value.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MD Orders", "Wireless_MD_Orders");  //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If the handler returns normally, ret is still null here, so the getter returns null
			// rather than throwing.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger, LOGGER_NAME
			);
		} 
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(
        			WsLevel.FINEST, LOGGER_NAME, 
            		METHOD, "Exit:"+ret); //$NON-NLS-1$
        }
        return ret;		
	}
	
	/**
	 * Fetches the Wireless MD Percentage bean. This method either stores a non-null bean or throws
	 * StopFurtherExecutionException, so the getter never reads a null bean after a successful
	 * refresh.
	 */
	public void refreshK_Wireless_MD_Percentage()
	throws OMRuntimeException
	{
        final String METHOD = "refreshK_Wireless_MD_Percentage() "; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}   //$NON-NLS-1$

		try {
			// Hands over the current bean, which is null on the first call, and overwrites the
			// field with the result, even when that result is null.
			K_Wireless_MD_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_MD_PercentageKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Catches only the spi KpiAccessException; any other runtime exception from kpiAccess
			// passes through unreported.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MD Percentage", "Wireless_MD_Percentage"); //$NON-NLS-1$ //$NON-NLS-2$
			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger, LOGGER_NAME);
			// Wraps the spi exception after reporting it, so the caller's KPI evaluation stops
			// instead of going on with a stale or absent bean.
			throw new StopFurtherExecutionException(e);
		}
		
		// Check the validity of the bean.
		if (K_Wireless_MD_PercentageKpiBean == null) {
			// A null bean is treated like an access failure. It is reported with a locally built
			// server.common KpiAccessException, a different type from the spi one caught above,
			// and then stops execution the same way.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MD Percentage", "Wireless_MD_Percentage");  //$NON-NLS-1$ //$NON-NLS-2$

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				// The trace names the KPI by its model path, which helps match trace lines to the
				// monitor model.
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_MD_Percentage"); //$NON-NLS-1$
			}
		}

    	if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}  //$NON-NLS-1$

	}
	
	
	/**
	 * Returns the Wireless MD Percentage value. It follows the same order as the orders getter:
	 * refresh only while the flag is true, then read the cached bean's value.
	 */
	public XsDecimal getK_Wireless_MD_Percentage () throws OMRuntimeException {
		
        final String METHOD = "getK_Wireless_MD_Percentage()"; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}   //$NON-NLS-1$
        
        // The flag is set false only when refreshK_Wireless_MD_Percentage returns. Any exception
        // from it leaves the flag true.
        if(K_Wireless_MD_PercentageKpiBeanNeedsRefresh == true) {
        	refreshK_Wireless_MD_Percentage();
        	K_Wireless_MD_PercentageKpiBeanNeedsRefresh = false;
        }

		XsDecimal ret = null;
		BigDecimal value = null;
		// get the value
		value = K_Wireless_MD_PercentageKpiBean.getKpiValue();
		if (value!=null) {			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);} //$NON-NLS-1$
			// XsDecimal wraps the BigDecimal from the bean. No scale or rounding is applied here.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MD Percentage", "Wireless_MD_Percentage");  //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Reports the null value. Unless the handler throws, the method logs exit with null
			// and returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger, LOGGER_NAME
			);
		} 
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(
        			WsLevel.FINEST, LOGGER_NAME, 
            		METHOD, "Exit:"+ret); //$NON-NLS-1$
        }
        return ret;		
	}
	
	/**
	 * Fetches the Wireless ME Orders bean. An spi access failure or a null result is reported and
	 * then raised as StopFurtherExecutionException.
	 */
	public void refreshK_Wireless_ME_Orders()
	throws OMRuntimeException
	{
        final String METHOD = "refreshK_Wireless_ME_Orders() "; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}   //$NON-NLS-1$

		try {
			// The bean passed in is the last one returned, or null before the first refresh.
			K_Wireless_ME_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_ME_OrdersKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless ME Orders", "Wireless_ME_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger, LOGGER_NAME);
			// Reporting comes first, so the failure is logged with the KPI's execution info before
			// control leaves the context.
			throw new StopFurtherExecutionException(e);
		}
		
		// Check the validity of the bean.
		if (K_Wireless_ME_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless ME Orders", "Wireless_ME_Orders");  //$NON-NLS-1$ //$NON-NLS-2$

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_ME_Orders"); //$NON-NLS-1$
			}
		}

    	if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}  //$NON-NLS-1$

	}
	
	
	/**
	 * Returns the Wireless ME Orders value. It refreshes once while the flag is true, then reads
	 * the cached bean.
	 */
	public XsDecimal getK_Wireless_ME_Orders () throws OMRuntimeException {
		
        final String METHOD = "getK_Wireless_ME_Orders()"; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}   //$NON-NLS-1$
        
        // A successful refresh clears the flag, so later calls reuse the cached bean without
        // contacting kpiAccess.
        if(K_Wireless_ME_OrdersKpiBeanNeedsRefresh == true) {
        	refreshK_Wireless_ME_Orders();
        	K_Wireless_ME_OrdersKpiBeanNeedsRefresh = false;
        }

		XsDecimal ret = null;
		BigDecimal value = null;
		// get the value
		value = K_Wireless_ME_OrdersKpiBean.getKpiValue();
		if (value!=null) {			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);} //$NON-NLS-1$
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless ME Orders", "Wireless_ME_Orders");  //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null value is only reported here. The caller receives null if the handler returns.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger, LOGGER_NAME
			);
		} 
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(
        			WsLevel.FINEST, LOGGER_NAME, 
            		METHOD, "Exit:"+ret); //$NON-NLS-1$
        }
        return ret;		
	}
	
	/**
	 * Fetches the Wireless ME Percentage bean, with the same failure handling as the other refresh
	 * methods.
	 */
	public void refreshK_Wireless_ME_Percentage()
	throws OMRuntimeException
	{
        final String METHOD = "refreshK_Wireless_ME_Percentage() "; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}   //$NON-NLS-1$

		try {
			// The returned bean replaces the field before the null check, so a null result
			// overwrites any earlier bean.
			K_Wireless_ME_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_ME_PercentageKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless ME Percentage", "Wireless_ME_Percentage"); //$NON-NLS-1$ //$NON-NLS-2$
			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger, LOGGER_NAME);
			// StopFurtherExecutionException carries the original spi exception as its cause.
			throw new StopFurtherExecutionException(e);
		}
		
		// Check the validity of the bean.
		if (K_Wireless_ME_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless ME Percentage", "Wireless_ME_Percentage");  //$NON-NLS-1$ //$NON-NLS-2$

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger, LOGGER_NAME);
			// A null bean ends execution here, so getK_Wireless_ME_Percentage never dereferences a
			// null bean after this method returns.
			throw new StopFurtherExecutionException(e);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_ME_Percentage"); //$NON-NLS-1$
			}
		}

    	if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}  //$NON-NLS-1$

	}
	
	
	/**
	 * Returns the Wireless ME Percentage value, refreshing its bean only while the needs-refresh
	 * flag is true.
	 */
	public XsDecimal getK_Wireless_ME_Percentage () throws OMRuntimeException {
		
        final String METHOD = "getK_Wireless_ME_Percentage()"; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}   //$NON-NLS-1$
        
        if(K_Wireless_ME_PercentageKpiBeanNeedsRefresh == true) {
        	refreshK_Wireless_ME_Percentage();
        	K_Wireless_ME_PercentageKpiBeanNeedsRefresh = false;
        }

		XsDecimal ret = null;
		BigDecimal value = null;
		// get the value
		value = K_Wireless_ME_PercentageKpiBean.getKpiValue();
		if (value!=null) {			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);} //$NON-NLS-1$
			// Only a non-null bean value produces a non-null result.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless ME Percentage", "Wireless_ME_Percentage");  //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger, LOGGER_NAME
			);
		} 
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(
        			WsLevel.FINEST, LOGGER_NAME, 
            		METHOD, "Exit:"+ret); //$NON-NLS-1$
        }
        return ret;		
	}
	
	/**
	 * Fetches the Wireless LA Orders bean. It either stores a non-null bean or reports the problem
	 * and throws StopFurtherExecutionException.
	 */
	public void refreshK_Wireless_LA_Orders()
	throws OMRuntimeException
	{
        final String METHOD = "refreshK_Wireless_LA_Orders() "; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}   //$NON-NLS-1$

		try {
			// The first call passes null, and later calls pass the bean stored by the previous
			// refresh.
			K_Wireless_LA_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_LA_OrdersKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless LA Orders", "Wireless_LA_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Check the validity of the bean.
		if (K_Wireless_LA_OrdersKpiBean == null) {
			// The execution info uses the same name and id pair as the catch block above, so both
			// failures are reported against the same KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless LA Orders", "Wireless_LA_Orders");  //$NON-NLS-1$ //$NON-NLS-2$

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_LA_Orders"); //$NON-NLS-1$
			}
		}

    	if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}  //$NON-NLS-1$

	}
	
	
	/**
	 * Returns the Wireless LA Orders value. Its refresh runs only while
	 * K_Wireless_LA_OrdersKpiBeanNeedsRefresh is true.
	 */
	public XsDecimal getK_Wireless_LA_Orders () throws OMRuntimeException {
		
        final String METHOD = "getK_Wireless_LA_Orders()"; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}   //$NON-NLS-1$
        
        if(K_Wireless_LA_OrdersKpiBeanNeedsRefresh == true) {
        	refreshK_Wireless_LA_Orders();
        	K_Wireless_LA_OrdersKpiBeanNeedsRefresh = false;
        }

		XsDecimal ret = null;
		BigDecimal value = null;
		// get the value
		value = K_Wireless_LA_OrdersKpiBean.getKpiValue();
		if (value!=null) {			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);} //$NON-NLS-1$
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless LA Orders", "Wireless_LA_Orders");  //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// After this report ret is still null, so null is what gets logged at exit and
			// returned.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger, LOGGER_NAME
			);
		} 
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(
        			WsLevel.FINEST, LOGGER_NAME, 
            		METHOD, "Exit:"+ret); //$NON-NLS-1$
        }
        // The result is either an XsDecimal of the bean's value or null.
        return ret;		
	}
	
	/**
	 * Fetches the Wireless LA Percentage bean and stores it in K_Wireless_LA_PercentageKpiBean. An
	 * spi failure or a null result is reported and then stops execution.
	 */
	public void refreshK_Wireless_LA_Percentage()
	throws OMRuntimeException
	{
        final String METHOD = "refreshK_Wireless_LA_Percentage() "; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}   //$NON-NLS-1$

		try {
			// Overwrites the field with whatever kpiAccess returns. The null check below rejects a
			// null result.
			K_Wireless_LA_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_LA_PercentageKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless LA Percentage", "Wireless_LA_Percentage"); //$NON-NLS-1$ //$NON-NLS-2$
			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Check the validity of the bean.
		if (K_Wireless_LA_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless LA Percentage", "Wireless_LA_Percentage");  //$NON-NLS-1$ //$NON-NLS-2$

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger, LOGGER_NAME);
			// Throwing after the report keeps a null bean from being used by anything that reads
			// this field.
			throw new StopFurtherExecutionException(e);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_LA_Percentage"); //$NON-NLS-1$
			}
		}

    	// This exit trace is reached only after a non-null bean has been stored.
    	if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}  //$NON-NLS-1$

	}
	
	
}
