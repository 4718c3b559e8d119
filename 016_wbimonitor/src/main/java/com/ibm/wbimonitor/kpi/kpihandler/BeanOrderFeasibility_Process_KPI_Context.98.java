/*
 * Holds KPI beans for six wireless order KPIs and returns the values of several of them to the
 * monitor model as XsDecimal, refreshing each bean through the KPI SPI on its first read. Each
 * getter checks its per-KPI refresh flag, calls the matching refresh method, clears the flag only
 * if that refresh returned normally, then reads the value from the stored bean. Each refresh
 * method passes the current bean to kpiAccess.refreshKpiValueTargetRanges and stores the bean it
 * returns. An SPI access failure or a null result goes to MCExceptionHandler and is then rethrown
 * as StopFurtherExecutionException. The bean fields, the refresh flags and kpiAccess are shared
 * across calls, and kpiAccess must be assigned before any refresh runs.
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
 * Concrete KPI context: getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation
 * are not declared here and come through the inherited types; every error path uses them to
 * describe the failing KPI.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context
                                                      implements	OrderFeasibility_Process_KPI_Context
{
   	/**
   	 * Taken from the runtime class, so a subclass instance logs under the subclass name; it is the
   	 * source class only in FINER messages, while entry and exit traces use LOGGER_NAME.
   	 */
   	private        final String CLASSNAME = this.getClass().getName(); 
   	/**
   	 * Source-class argument for entry and exit traces, and also handed to MCExceptionHandler; the
   	 * trailing colon is logged as part of the string.
   	 */
   	private        String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * Static, so all instances share it; the second argument names the resource bundle the logger
	 * uses for message lookup.
	 */
	private static Logger logger  = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Instance of KpiAccess from the KPI SPI. 
	 */
	protected KpiAccess kpiAccess = null;

	// -----------------------------------------------
	
	/**
	 * KPI Bean for the KPI /OrderFeasibilityProcessMM/Wireless_DC_Orders
	 */
	private       KpiBean K_Wireless_DC_OrdersKpiBean          = null;
	/**
	 * Starts true so the first getK_Wireless_DC_Orders call refreshes the bean, and is set false
	 * only after that refresh returns, so a refresh that throws is retried on the next read. As a
	 * Boolean it is unboxed in the if test, so assigning null would cause a NullPointerException
	 * there.
	 */
	private       Boolean K_Wireless_DC_OrdersKpiBeanNeedsRefresh     = true;

	/**
	 * KPI Bean for the KPI /OrderFeasibilityProcessMM/Wireless_DC_Percentage
	 */
	private       KpiBean K_Wireless_DC_PercentageKpiBean          = null;
	/**
	 * Lazy-refresh flag for the DC Percentage bean, read and cleared only by
	 * getK_Wireless_DC_Percentage.
	 */
	private       Boolean K_Wireless_DC_PercentageKpiBeanNeedsRefresh     = true;

	/**
	 * KPI Bean for the KPI /OrderFeasibilityProcessMM/Wireless_DE_Orders
	 */
	private       KpiBean K_Wireless_DE_OrdersKpiBean          = null;
	/**
	 * Lazy-refresh flag for the DE Orders bean, read and cleared only by getK_Wireless_DE_Orders.
	 */
	private       Boolean K_Wireless_DE_OrdersKpiBeanNeedsRefresh     = true;

	/**
	 * KPI Bean for the KPI /OrderFeasibilityProcessMM/Wireless_DE_Percentage
	 */
	private       KpiBean K_Wireless_DE_PercentageKpiBean          = null;
	/**
	 * Lazy-refresh flag for the DE Percentage bean, read and cleared only by
	 * getK_Wireless_DE_Percentage.
	 */
	private       Boolean K_Wireless_DE_PercentageKpiBeanNeedsRefresh     = true;

	/**
	 * KPI Bean for the KPI /OrderFeasibilityProcessMM/Wireless_CT_Orders
	 */
	private       KpiBean K_Wireless_CT_OrdersKpiBean          = null;
	/**
	 * Lazy-refresh flag for the CT Orders bean, read and cleared only by getK_Wireless_CT_Orders.
	 */
	private       Boolean K_Wireless_CT_OrdersKpiBeanNeedsRefresh     = true;

	/**
	 * KPI Bean for the KPI /OrderFeasibilityProcessMM/Wireless_CT_Percentage
	 */
	private       KpiBean K_Wireless_CT_PercentageKpiBean          = null;

	/**
	 * Returns the Wireless DC Orders value as XsDecimal, refreshing the bean on this instance's
	 * first call; later calls reuse the stored bean and make no SPI call. It returns null when the
	 * bean holds no value and the null-value handler returns instead of throwing.
	 */
	public XsDecimal getK_Wireless_DC_Orders()
	throws OMRuntimeException
	{

        final String METHOD = "getK_Wireless_DC_Orders()";

        // Guarded so the trace string is built only when FINEST is enabled.
        if ( logger.isLoggable(WsLevel.FINEST) ) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      	}

		// Example: the first call sees true, refreshes, then stores false; a second call sees
		// false and reads the stored bean directly. If the refresh throws, the assignment below is
		// skipped and the flag stays true.
		if ( K_Wireless_DC_OrdersKpiBeanNeedsRefresh )
		{
			refreshK_Wireless_DC_Orders();
			K_Wireless_DC_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the value the bean has held since its last refresh; nothing is fetched here.
		value = K_Wireless_DC_OrdersKpiBean.getKpiValue();
        if ( value != null )
        {
        	if (logger.isLoggable(WsLevel.FINER))
        	{
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
          	}
        	// Example: a bean value of 42.50 produces an XsDecimal built from that BigDecimal,
        	// which becomes the return value.
        	ret = new XsDecimal( value );
        }
        else
        {
        	// Names the KPI by display name and by id, together with the context definition
        	// information, for the handler's report.
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
        			"Wireless DC Orders",
        			"Wireless_DC_Orders" );
        	
        	// This is the server-side KpiAccessException, not the SPI type caught in the refresh
        	// methods; it only describes the null value to the handler and is not thrown here.
        	KpiAccessException t = new KpiAccessException("KPI value was null");
      		// The handler decides whether processing stops; if it returns, ret is still null and
      		// the method returns null.
      		MCExceptionHandler.handleKpiValueNullThrowable(
      			this.getConfig(), // config
      			t,
      			execInfo,
      			null,
      			getCurrentEvent(), 
      			logger,
                this.LOGGER_NAME); 
        }

		if (logger.isLoggable(WsLevel.FINEST)) {
      		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

		// Either an XsDecimal or null, so callers must allow for null.
		return ret;

	}

	/**
	 * Replaces the Wireless DC Percentage bean with the one kpiAccess returns, which carries the
	 * current value and target ranges. It either returns with a non-null bean stored or throws
	 * StopFurtherExecutionException. A null kpiAccess causes a NullPointerException at the SPI
	 * call, which the catch below does not handle.
	 */
	public void refreshK_Wireless_DC_Percentage()
	throws OMRuntimeException
	{

		final String METHOD = "refreshK_Wireless_DC_Percentage() ";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

		//After the refresh is done, in case of any exception, we still retry next time
        try
		{
			//Update the KPI value and target-ranges
			K_Wireless_DC_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_DC_PercentageKpiBean);
		}
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) 
        {
        	// Built only on failure, to name the KPI whose refresh failed.
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
        			"Wireless DC Percentage",
        			"Wireless_DC_Percentage" );
        	
      		// Reports the SPI failure. The throw that follows stops the caller whatever the
      		// handler does, and because the getter then skips clearing its flag, the next read
      		// retries.
      		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
      			this.getConfig(),
      			kae,
      			execInfo,
      			null,
      			getCurrentEvent(),
      			logger,
            	this.LOGGER_NAME); 
      		
            // Keeps the SPI exception as the cause; exceptions of other types from the SPI call
            // are not caught and propagate unchanged.
            throw new StopFurtherExecutionException(kae);
        } 

		// A null return from the SPI is treated like an access failure, so a refresh that returns
		// normally always leaves a non-null bean stored.
		if ( K_Wireless_DC_PercentageKpiBean == null )
		{
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
        			"Wireless DC Percentage",
        			"Wireless_DC_Percentage" );
        	
        	// Its message names the bean rather than the value, so reports distinguish this case
        	// from the getters' null-value case.
        	KpiAccessException t = new KpiAccessException("KPI Bean was null");
      		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
      			this.getConfig(),
      			t,
      			execInfo,
      			null,
      			getCurrentEvent(), 
      			logger,
            	this.LOGGER_NAME); 

      		// Thrown after reporting so that no getter reaches getKpiValue on a null bean.
      		throw new StopFurtherExecutionException(t);
		} 
		else 
		{
			// Success path: its only output is a FINER trace naming the refreshed KPI path.
			if (logger.isLoggable(WsLevel.FINER))
			{
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_DC_Percentage" );
          	}
		}
	
      	if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}

	/**
	 * Same lazy read as getK_Wireless_DC_Orders, applied to the Wireless DC Percentage bean, which
	 * refreshK_Wireless_DC_Percentage refreshes.
	 */
	public XsDecimal getK_Wireless_DC_Percentage()
	throws OMRuntimeException
	{

        final String METHOD = "getK_Wireless_DC_Percentage()";

        if ( logger.isLoggable(WsLevel.FINEST) ) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      	}

		// Cleared only when refreshK_Wireless_DC_Percentage returns; a
		// StopFurtherExecutionException leaves it true, so the next call refreshes again.
		if ( K_Wireless_DC_PercentageKpiBeanNeedsRefresh )
		{
			refreshK_Wireless_DC_Percentage();
			K_Wireless_DC_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The bean cannot be null here: the flag is false only after
		// refreshK_Wireless_DC_Percentage returned, and that method either stores a non-null bean
		// or throws.
		value = K_Wireless_DC_PercentageKpiBean.getKpiValue();
        if ( value != null )
        {
        	if (logger.isLoggable(WsLevel.FINER))
        	{
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
          	}
        	ret = new XsDecimal( value );
        }
        else
        {
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
        			"Wireless DC Percentage",
        			"Wireless_DC_Percentage" );
        	
        	KpiAccessException t = new KpiAccessException("KPI value was null");
      		// On a null value the handler decides the outcome; if it returns, this getter returns
      		// null.
      		MCExceptionHandler.handleKpiValueNullThrowable(
      			this.getConfig(), // config
      			t,
      			execInfo,
      			null,
      			getCurrentEvent(), 
      			logger,
                this.LOGGER_NAME); 
        }

		if (logger.isLoggable(WsLevel.FINEST)) {
      		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

		return ret;

	}

	/**
	 * Refreshes the Wireless DE Orders bean through kpiAccess, handling failure the same way as
	 * refreshK_Wireless_DC_Percentage: report to the handler, then throw
	 * StopFurtherExecutionException.
	 */
	public void refreshK_Wireless_DE_Orders()
	throws OMRuntimeException
	{

		final String METHOD = "refreshK_Wireless_DE_Orders() ";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

		//After the refresh is done, in case of any exception, we still retry next time
        try
		{
			//Update the KPI value and target-ranges
			K_Wireless_DE_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_DE_OrdersKpiBean);
		}
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) 
        {
        	// Uses the same display name and id as the getter's null-value report, so both kinds
        	// of failure point to the same KPI.
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
        			"Wireless DE Orders",
        			"Wireless_DE_Orders" );
        	
      		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
      			this.getConfig(),
      			kae,
      			execInfo,
      			null,
      			getCurrentEvent(),
      			logger,
            	this.LOGGER_NAME); 
      		
            // Ends the caller's flow here; getK_Wireless_DE_Orders keeps its flag true and retries
            // on its next call.
            throw new StopFurtherExecutionException(kae);
        } 

		// A null result goes to the same refresh-failure handler as a thrown SPI exception.
		if ( K_Wireless_DE_OrdersKpiBean == null )
		{
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
        			"Wireless DE Orders",
        			"Wireless_DE_Orders" );
        	
        	KpiAccessException t = new KpiAccessException("KPI Bean was null");
      		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
      			this.getConfig(),
      			t,
      			execInfo,
      			null,
      			getCurrentEvent(), 
      			logger,
            	this.LOGGER_NAME); 

      		throw new StopFurtherExecutionException(t);
		} 
		else 
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_DE_Orders" );
          	}
		}
	
      	if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}

	/**
	 * Lazy read of the Wireless DE Orders value, paired with refreshK_Wireless_DE_Orders just
	 * above.
	 */
	public XsDecimal getK_Wireless_DE_Orders()
	throws OMRuntimeException
	{

        final String METHOD = "getK_Wireless_DE_Orders()";

        if ( logger.isLoggable(WsLevel.FINEST) ) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      	}

		// Example: if refreshK_Wireless_DE_Orders throws on the first call, this flag stays true,
		// and the second call tries the SPI again.
		if ( K_Wireless_DE_OrdersKpiBeanNeedsRefresh )
		{
			refreshK_Wireless_DE_Orders();
			K_Wireless_DE_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Non-null by the same rule as the other getters: the flag is false only after a refresh
		// stored a non-null bean.
		value = K_Wireless_DE_OrdersKpiBean.getKpiValue();
        if ( value != null )
        {
        	if (logger.isLoggable(WsLevel.FINER))
        	{
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
          	}
        	ret = new XsDecimal( value );
        }
        else
        {
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
        			"Wireless DE Orders",
        			"Wireless_DE_Orders" );
        	
        	KpiAccessException t = new KpiAccessException("KPI value was null");
      		// If the handler returns, the method falls through and returns null.
      		MCExceptionHandler.handleKpiValueNullThrowable(
      			this.getConfig(), // config
      			t,
      			execInfo,
      			null,
      			getCurrentEvent(), 
      			logger,
                this.LOGGER_NAME); 
        }

		if (logger.isLoggable(WsLevel.FINEST)) {
      		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

		return ret;

	}

	/**
	 * Refreshes the Wireless DE Percentage bean from kpiAccess. It either stores a non-null bean
	 * or reports and throws StopFurtherExecutionException.
	 */
	public void refreshK_Wireless_DE_Percentage()
	throws OMRuntimeException
	{

		final String METHOD = "refreshK_Wireless_DE_Percentage() ";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

		//After the refresh is done, in case of any exception, we still retry next time
        try
		{
			//Update the KPI value and target-ranges
			K_Wireless_DE_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_DE_PercentageKpiBean);
		}
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) 
        {
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
        			"Wireless DE Percentage",
        			"Wireless_DE_Percentage" );
        	
      		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
      			this.getConfig(),
      			kae,
      			execInfo,
      			null,
      			getCurrentEvent(),
      			logger,
            	this.LOGGER_NAME); 
      		
            // The wrapped SPI exception keeps the original cause visible to whoever catches this.
            throw new StopFurtherExecutionException(kae);
        } 

		// Checked after the assignment, so the field already holds null when this branch reports
		// and throws.
		if ( K_Wireless_DE_PercentageKpiBean == null )
		{
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
        			"Wireless DE Percentage",
        			"Wireless_DE_Percentage" );
        	
        	KpiAccessException t = new KpiAccessException("KPI Bean was null");
      		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
      			this.getConfig(),
      			t,
      			execInfo,
      			null,
      			getCurrentEvent(), 
      			logger,
            	this.LOGGER_NAME); 

      		throw new StopFurtherExecutionException(t);
		} 
		else 
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_DE_Percentage" );
          	}
		}
	
      	if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}

	/**
	 * Lazy read of the Wireless DE Percentage value, which refreshK_Wireless_DE_Percentage
	 * refreshes once per instance unless that refresh fails.
	 */
	public XsDecimal getK_Wireless_DE_Percentage()
	throws OMRuntimeException
	{

        final String METHOD = "getK_Wireless_DE_Percentage()";

        if ( logger.isLoggable(WsLevel.FINEST) ) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      	}

		if ( K_Wireless_DE_PercentageKpiBeanNeedsRefresh )
		{
			refreshK_Wireless_DE_Percentage();
			K_Wireless_DE_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Dereferenced without a null check, relying on refreshK_Wireless_DE_Percentage never
		// returning with a null bean stored.
		value = K_Wireless_DE_PercentageKpiBean.getKpiValue();
        if ( value != null )
        {
        	if (logger.isLoggable(WsLevel.FINER))
        	{
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
          	}
        	ret = new XsDecimal( value );
        }
        else
        {
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
        			"Wireless DE Percentage",
        			"Wireless_DE_Percentage" );
        	
        	KpiAccessException t = new KpiAccessException("KPI value was null");
      		// If the handler returns, ret stays null and null is returned.
      		MCExceptionHandler.handleKpiValueNullThrowable(
      			this.getConfig(), // config
      			t,
      			execInfo,
      			null,
      			getCurrentEvent(), 
      			logger,
                this.LOGGER_NAME); 
        }

		if (logger.isLoggable(WsLevel.FINEST)) {
      		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

		return ret;

	}

	/**
	 * Refreshes the Wireless CT Orders bean from kpiAccess, with the same report-then-throw
	 * handling for SPI failure and for a null result.
	 */
	public void refreshK_Wireless_CT_Orders()
	throws OMRuntimeException
	{

		final String METHOD = "refreshK_Wireless_CT_Orders() ";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

		//After the refresh is done, in case of any exception, we still retry next time
        try
		{
			//Update the KPI value and target-ranges
			K_Wireless_CT_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_CT_OrdersKpiBean);
		}
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) 
        {
        	// Describes the failing KPI by display name and id for the handler.
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
        			"Wireless CT Orders",
        			"Wireless_CT_Orders" );
        	
      		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
      			this.getConfig(),
      			kae,
      			execInfo,
      			null,
      			getCurrentEvent(),
      			logger,
            	this.LOGGER_NAME); 
      		
            throw new StopFurtherExecutionException(kae);
        } 

		// A null result is reported, then thrown, so getK_Wireless_CT_Orders never reads a null
		// bean.
		if ( K_Wireless_CT_OrdersKpiBean == null )
		{
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
        			"Wireless CT Orders",
        			"Wireless_CT_Orders" );
        	
        	KpiAccessException t = new KpiAccessException("KPI Bean was null");
      		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
      			this.getConfig(),
      			t,
      			execInfo,
      			null,
      			getCurrentEvent(), 
      			logger,
            	this.LOGGER_NAME); 

      		throw new StopFurtherExecutionException(t);
		} 
		else 
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_CT_Orders" );
          	}
		}
	
      	if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}

	/**
	 * Lazy read of the Wireless CT Orders value, refreshed through refreshK_Wireless_CT_Orders on
	 * this instance's first successful call.
	 */
	public XsDecimal getK_Wireless_CT_Orders()
	throws OMRuntimeException
	{

        final String METHOD = "getK_Wireless_CT_Orders()";

        if ( logger.isLoggable(WsLevel.FINEST) ) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      	}

		// Cleared only after refreshK_Wireless_CT_Orders returns normally, so a failed refresh is
		// retried on the next read.
		if ( K_Wireless_CT_OrdersKpiBeanNeedsRefresh )
		{
			refreshK_Wireless_CT_Orders();
			K_Wireless_CT_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The bean is non-null here because the refresh above either stored one or threw.
		value = K_Wireless_CT_OrdersKpiBean.getKpiValue();
        if ( value != null )
        {
        	if (logger.isLoggable(WsLevel.FINER))
        	{
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
          	}
        	ret = new XsDecimal( value );
        }
        else
        {
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
        			"Wireless CT Orders",
        			"Wireless_CT_Orders" );
        	
        	KpiAccessException t = new KpiAccessException("KPI value was null");
      		// If the handler returns, this getter returns null.
      		MCExceptionHandler.handleKpiValueNullThrowable(
      			this.getConfig(), // config
      			t,
      			execInfo,
      			null,
      			getCurrentEvent(), 
      			logger,
                this.LOGGER_NAME); 
        }

		if (logger.isLoggable(WsLevel.FINEST)) {
      		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

		return ret;

	}

	/**
	 * Refreshes the Wireless CT Percentage bean. It has no refresh flag of its own, so every call
	 * makes the kpiAccess call.
	 */
	public void refreshK_Wireless_CT_Percentage()
	throws OMRuntimeException
	{

		final String METHOD = "refreshK_Wireless_CT_Percentage() ";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

		//After the refresh is done, in case of any exception, we still retry next time
        try
		{
			//Update the KPI value and target-ranges
			K_Wireless_CT_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_CT_PercentageKpiBean);
		}
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) 
        {
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
        			"Wireless CT Percentage",
        			"Wireless_CT_Percentage" );
        	
      		// Reports the SPI failure before the throw below ends the refresh.
      		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
      			this.getConfig(),
      			kae,
      			execInfo,
      			null,
      			getCurrentEvent(),
      			logger,
            	this.LOGGER_NAME); 
      		
            throw new StopFurtherExecutionException(kae);
        } 

		// A null result from the SPI is treated as a refresh failure, like the other KPIs.
		if ( K_Wireless_CT_PercentageKpiBean == null )
		{
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(
        			this.getKPIContextDefinitionExecutionInformation(),
        			"Wireless CT Percentage",
        			"Wireless_CT_Percentage" );
        	
        	KpiAccessException t = new KpiAccessException("KPI Bean was null");
      		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
      			this.getConfig(),
      			t,
      			execInfo,
      			null,
      			getCurrentEvent(), 
      			logger,
            	this.LOGGER_NAME); 

      		// Thrown after reporting, so the caller stops instead of going on with a null bean.
      		throw new StopFurtherExecutionException(t);
		} 
		else 
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_CT_Percentage" );
          	}
		}
	
      	// Exit trace, reached only on the success path, since both failure paths throw first.
      	if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}

}
