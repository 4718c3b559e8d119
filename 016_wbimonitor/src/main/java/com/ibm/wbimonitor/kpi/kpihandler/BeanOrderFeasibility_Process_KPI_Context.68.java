/*
 * Supplies decimal KPI values to an event-processing context, one KpiBean at a time, and adds to
 * the behaviour of the base context class it extends. Most KPIs here have three parts: a cached
 * KpiBean field, a Boolean flag that starts true, and a refresh method that asks kpiAccess for
 * fresh value and target-range data. A getter calls the refresh method on first use, clears the
 * flag and wraps the bean's BigDecimal in an XsDecimal. Each failure is passed to
 * MCExceptionHandler together with a KPIExecutionInformation that carries the KPI's display name
 * and id. A failed refresh then stops processing with StopFurtherExecutionException, while a null
 * value is reported and the getter returns null. kpiAccess must be assigned before any getter or
 * refresh method runs.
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

public class BeanOrderFeasibility_Process_KPI_Context
    extends com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context
    implements OrderFeasibility_Process_KPI_Context 
{
	/**
	 * Runtime class name, used as the source-class argument of the FINER log records; for a
	 * subclass instance it names the subclass.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label for the entry and exit trace records, so they carry the model-specific
	 * logger path followed by a colon rather than the Java class name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150".concat(".kpi.kpihandler.").concat("BeanOrderFeasibility_Process_KPI_Context").concat(":");

	/**
	 * Shared by every instance and bound to the runtime message bundle, so messages that
	 * MCExceptionHandler writes through it can be looked up there.
	 */
	private static Logger logger = 	Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150".concat(".kpi.kpihandler.").concat("BeanOrderFeasibility_Process_KPI_Context"), 
	"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts null, so it must be assigned before the first refresh, because each refresh method
	 * dereferences it without a check.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached bean for this KPI; the getter reads its value only after the refresh step below, and
	 * dereferences it without a null check.
	 */
	private KpiBean K_DigitalTV_UT_OrdersKpiBean = null;
	/**
	 * Starts true so the first getter call loads the bean; after a successful refresh it is set to
	 * false, and later calls reuse the cached bean.
	 */
	private Boolean K_DigitalTV_UT_OrdersKpiBeanNeedsRefresh = true;
    
    /**
     * Returns the cached bean's value as an XsDecimal. On the first call, or after a failed
     * refresh, it refreshes the bean first. If the bean holds no value, it reports the problem and
     * returns null.
     */
    @Override
    public XsDecimal getK_DigitalTV_UT_Orders()
    throws OMRuntimeException 
    {
		final String METHOD = "getK_DigitalTV_UT_Orders()";    	
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
        // The flag is cleared only after the refresh returns normally, so a refresh that throws
        // leaves it true and the next call tries again.
        if (this.K_DigitalTV_UT_OrdersKpiBeanNeedsRefresh) {
            this.refreshK_DigitalTV_UT_Orders();
            this.K_DigitalTV_UT_OrdersKpiBeanNeedsRefresh = false;
        }        
    	
    	XsDecimal ret = null;
    	// get the kpiValue from the Bean
    	BigDecimal value = null;
    	// If the bean was never loaded, this dereference fails with a NullPointerException, so the
    	// refresh step must have assigned the field.
    	value = this.K_DigitalTV_UT_OrdersKpiBean.getKpiValue();
        if (value != null) {      	
            if (logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        	}
        	// Wraps the exact BigDecimal, so a bean value of 12.50 is returned as an XsDecimal of
        	// 12.50, and the exit trace shows "Exit:12.50".
        	ret = new XsDecimal(value);
        } else {
        	// The display name and the id given here are the ones MCExceptionHandler reports for
        	// this KPI.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation
        	(
        			this.getKPIContextDefinitionExecutionInformation(), 
        			"Digital TV UT Orders", "DigitalTV_UT_Orders");

        	KpiAccessException e = new KpiAccessException("KPI value was null");       	
        	// If the handler returns normally, ret is still null, so the caller gets null and the
        	// exit trace shows "Exit:null".
        	MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
    		
		// The isLoggable guard keeps the string concatenation from running when FINEST tracing is
		// off.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
    }
	
	/**
	 * The bean for the UT percentage KPI, loaded lazily by refreshK_DigitalTV_UT_Percentage.
	 */
	private KpiBean K_DigitalTV_UT_PercentageKpiBean = null;
	/**
	 * Set to false only by the getter below, once a refresh has succeeded.
	 */
	private Boolean K_DigitalTV_UT_PercentageKpiBeanNeedsRefresh = true;
	
	/**
	 * Replaces the cached bean with the one that kpiAccess returns. On the first call the cached
	 * bean is still null. Both an access exception and a null result are reported and then end
	 * processing with StopFurtherExecutionException, so on a normal return the field is non-null.
	 */
	public void refreshK_DigitalTV_UT_Percentage() 
	throws OMRuntimeException
	{		
		final String METHOD = "refreshK_DigitalTV_UT_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try { 
			// The current bean is passed in and the field takes the returned object, which may be
			// a different instance, so any old reference held elsewhere can become stale.
			this.K_DigitalTV_UT_PercentageKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_DigitalTV_UT_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		    KPIExecutionInformation execInfo = new KPIExecutionInformation
	        (
	            this.getKPIContextDefinitionExecutionInformation(), 
	            "Digital TV UT Percentage", "DigitalTV_UT_Percentage");
	            
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	        // Wrapping the cause stops further execution for the current event after the handler
	        // has recorded the failure.
	        throw new StopFurtherExecutionException(e);
	    }
	    
	    // The provider may return null without throwing. Treating null as a failure here keeps the
	    // getter from dereferencing a null bean.
	    if (this.K_DigitalTV_UT_PercentageKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation
            (
                    this.getKPIContextDefinitionExecutionInformation(), 
                    "Digital TV UT Percentage", "DigitalTV_UT_Percentage");

            // The server-side exception type is built here because no provider exception exists to
            // pass on.
            com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // The logged path is a fixed literal that names the model and this KPI.
        if (logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/DigitalTV_UT_Percentage");
        }    

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
    
	/**
	 * Returns the UT percentage value, loading the bean on the first call. A null value comes back
	 * as null after the value-null handler has been called.
	 */
	@Override
	public XsDecimal getK_DigitalTV_UT_Percentage()
	throws OMRuntimeException 
	{
		final String METHOD = "getK_DigitalTV_UT_Percentage()";    	
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Because the refresh throws on failure, the flag is cleared only when the bean field
		// holds a non-null bean.
		if (this.K_DigitalTV_UT_PercentageKpiBeanNeedsRefresh) {
			this.refreshK_DigitalTV_UT_Percentage();
			this.K_DigitalTV_UT_PercentageKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		// get the kpiValue from the Bean
		BigDecimal value = null;
		// The bean was assigned by the refresh just above on this call or an earlier one, so this
		// read is not guarded.
		value = this.K_DigitalTV_UT_PercentageKpiBean.getKpiValue();
		if (value != null) {      	
			if (logger.isLoggable(WsLevel.FINER)) {
			this.logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation
			(
			this.getKPIContextDefinitionExecutionInformation(), 
			"Digital TV UT Percentage", "DigitalTV_UT_Percentage");

			KpiAccessException e = new KpiAccessException("KPI value was null");       	
			// The value-null handler is called without throwing here, unlike in the refresh path,
			// so the method goes on to the exit trace.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	/**
	 * The cached bean for the AZ orders KPI. It follows the same refresh-then-read steps as the UT
	 * pair.
	 */
	private KpiBean K_DigitalTV_AZ_OrdersKpiBean = null;
	private Boolean K_DigitalTV_AZ_OrdersKpiBeanNeedsRefresh = true;
	
	/**
	 * Loads or replaces the AZ orders bean through kpiAccess. It ends with
	 * StopFurtherExecutionException if the call throws or returns null.
	 */
	public void refreshK_DigitalTV_AZ_Orders() 
	throws OMRuntimeException
	{		
		final String METHOD = "refreshK_DigitalTV_AZ_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try { 
			// A provider exception here skips the assignment, so the field keeps its previous
			// bean.
			this.K_DigitalTV_AZ_OrdersKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_DigitalTV_AZ_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		    KPIExecutionInformation execInfo = new KPIExecutionInformation
	        (
	            this.getKPIContextDefinitionExecutionInformation(), 
	            "Digital TV AZ Orders", "DigitalTV_AZ_Orders");
	            
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	        // Processing for this event stops here after the failure has been reported with the AZ
	        // orders name and id.
	        throw new StopFurtherExecutionException(e);
	    }
	    
	    // Checks the value that was just stored, so a null returned by the provider is caught
	    // before any getter reads it.
	    if (this.K_DigitalTV_AZ_OrdersKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation
            (
                    this.getKPIContextDefinitionExecutionInformation(), 
                    "Digital TV AZ Orders", "DigitalTV_AZ_Orders");

            com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/DigitalTV_AZ_Orders");
        }    

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
    
	/**
	 * The getter for AZ orders: refresh once, then unwrap the cached BigDecimal into an XsDecimal,
	 * or report a null value and return null.
	 */
	@Override
	public XsDecimal getK_DigitalTV_AZ_Orders()
	throws OMRuntimeException 
	{
		final String METHOD = "getK_DigitalTV_AZ_Orders()";    	
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Skipped once the flag is false, so later calls do not go back to kpiAccess.
		if (this.K_DigitalTV_AZ_OrdersKpiBeanNeedsRefresh) {
			this.refreshK_DigitalTV_AZ_Orders();
			this.K_DigitalTV_AZ_OrdersKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		// get the kpiValue from the Bean
		BigDecimal value = null;
		// The bean is not null at this point, because the refresh step either set it or threw.
		value = this.K_DigitalTV_AZ_OrdersKpiBean.getKpiValue();
		if (value != null) {      	
			if (logger.isLoggable(WsLevel.FINER)) {
			this.logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// The same names are used as in the refresh method, so both kinds of failure are
			// reported under one KPI identity.
			KPIExecutionInformation execInfo = new KPIExecutionInformation
			(
			this.getKPIContextDefinitionExecutionInformation(), 
			"Digital TV AZ Orders", "DigitalTV_AZ_Orders");

			KpiAccessException e = new KpiAccessException("KPI value was null");       	
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	/**
	 * The cached bean for the AZ percentage KPI, with its own flag below, so each KPI is loaded on
	 * its own.
	 */
	private KpiBean K_DigitalTV_AZ_PercentageKpiBean = null;
	private Boolean K_DigitalTV_AZ_PercentageKpiBeanNeedsRefresh = true;
	
	/**
	 * Refreshes the AZ percentage bean. Any access failure or null result is reported and then
	 * ends processing.
	 */
	public void refreshK_DigitalTV_AZ_Percentage() 
	throws OMRuntimeException
	{		
		final String METHOD = "refreshK_DigitalTV_AZ_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try { 
			// The first call passes null, because the field starts unset, and relies on kpiAccess
			// to supply the bean.
			this.K_DigitalTV_AZ_PercentageKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_DigitalTV_AZ_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		    KPIExecutionInformation execInfo = new KPIExecutionInformation
	        (
	            this.getKPIContextDefinitionExecutionInformation(), 
	            "Digital TV AZ Percentage", "DigitalTV_AZ_Percentage");
	            
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
	    }
	    
	    // After a null result the field itself stays null, and the StopFurtherExecutionException
	    // keeps any getter from reaching it.
	    if (this.K_DigitalTV_AZ_PercentageKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation
            (
                    this.getKPIContextDefinitionExecutionInformation(), 
                    "Digital TV AZ Percentage", "DigitalTV_AZ_Percentage");

            com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/DigitalTV_AZ_Percentage");
        }    

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
    
	/**
	 * Returns the AZ percentage value as an XsDecimal, loading the bean on the first call and
	 * returning null when the bean has no value.
	 */
	@Override
	public XsDecimal getK_DigitalTV_AZ_Percentage()
	throws OMRuntimeException 
	{
		final String METHOD = "getK_DigitalTV_AZ_Percentage()";    	
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// If the refresh throws, the flag stays true and the exception passes straight to the
		// caller.
		if (this.K_DigitalTV_AZ_PercentageKpiBeanNeedsRefresh) {
			this.refreshK_DigitalTV_AZ_Percentage();
			this.K_DigitalTV_AZ_PercentageKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		// get the kpiValue from the Bean
		BigDecimal value = null;
		// A null value here does not mean the bean is missing; that case was already handled by
		// the refresh step.
		value = this.K_DigitalTV_AZ_PercentageKpiBean.getKpiValue();
		if (value != null) {      	
			if (logger.isLoggable(WsLevel.FINER)) {
			this.logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation
			(
			this.getKPIContextDefinitionExecutionInformation(), 
			"Digital TV AZ Percentage", "DigitalTV_AZ_Percentage");

			KpiAccessException e = new KpiAccessException("KPI value was null");       	
			// The value-null handler receives this context's configuration and current event,
			// along with the logger and its label.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	/**
	 * The cached bean for the NM orders KPI, handled in the same lazy way as the KPIs above.
	 */
	private KpiBean K_DigitalTV_NM_OrdersKpiBean = null;
	private Boolean K_DigitalTV_NM_OrdersKpiBeanNeedsRefresh = true;
	
	/**
	 * Loads or replaces the NM orders bean and ends processing if kpiAccess throws or returns
	 * null.
	 */
	public void refreshK_DigitalTV_NM_Orders() 
	throws OMRuntimeException
	{		
		final String METHOD = "refreshK_DigitalTV_NM_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try { 
			// The returned bean is assigned before the null check below, so on a null result the
			// field is cleared to null.
			this.K_DigitalTV_NM_OrdersKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_DigitalTV_NM_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		    KPIExecutionInformation execInfo = new KPIExecutionInformation
	        (
	            this.getKPIContextDefinitionExecutionInformation(), 
	            "Digital TV NM Orders", "DigitalTV_NM_Orders");
	            
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
	    }
	    
	    // A null bean is reported with the NM orders name and id, and then processing stops.
	    if (this.K_DigitalTV_NM_OrdersKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation
            (
                    this.getKPIContextDefinitionExecutionInformation(), 
                    "Digital TV NM Orders", "DigitalTV_NM_Orders");

            com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/DigitalTV_NM_Orders");
        }    

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
    
	/**
	 * The getter for NM orders: the first call refreshes the bean, and every call then wraps its
	 * value, or reports and returns null when the value is missing.
	 */
	@Override
	public XsDecimal getK_DigitalTV_NM_Orders()
	throws OMRuntimeException 
	{
		final String METHOD = "getK_DigitalTV_NM_Orders()";    	
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Each instance refreshes this bean at most once as long as the refresh succeeds, because
		// the flag is then left false.
		if (this.K_DigitalTV_NM_OrdersKpiBeanNeedsRefresh) {
			this.refreshK_DigitalTV_NM_Orders();
			this.K_DigitalTV_NM_OrdersKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		// get the kpiValue from the Bean
		BigDecimal value = null;
		// This unguarded read depends on the refresh step having stored a non-null bean.
		value = this.K_DigitalTV_NM_OrdersKpiBean.getKpiValue();
		if (value != null) {      	
			if (logger.isLoggable(WsLevel.FINER)) {
			this.logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation
			(
			this.getKPIContextDefinitionExecutionInformation(), 
			"Digital TV NM Orders", "DigitalTV_NM_Orders");

			KpiAccessException e = new KpiAccessException("KPI value was null");       	
			// The exception object exists only to carry the message to the handler; nothing in
			// this method throws it.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Both a real value and null pass through here, so the exit trace shows the result in
		// either case.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	/**
	 * The cached bean for the NM percentage KPI. It has no needs-refresh flag, so the refresh
	 * method below is the only code here that assigns it.
	 */
	private KpiBean K_DigitalTV_NM_PercentageKpiBean = null;
	
	/**
	 * Loads or replaces the NM percentage bean through kpiAccess. If the call throws or yields
	 * null, it reports the failure and throws StopFurtherExecutionException.
	 */
	public void refreshK_DigitalTV_NM_Percentage() 
	throws OMRuntimeException
	{		
		final String METHOD = "refreshK_DigitalTV_NM_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try { 
			// The current bean, null on the first call, is passed in and replaced by the result.
			this.K_DigitalTV_NM_PercentageKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_DigitalTV_NM_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		    KPIExecutionInformation execInfo = new KPIExecutionInformation
	        (
	            this.getKPIContextDefinitionExecutionInformation(), 
	            "Digital TV NM Percentage", "DigitalTV_NM_Percentage");
	            
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
	    }
	    
	    // Only a non-null bean lets the method reach the trace records below.
	    if (this.K_DigitalTV_NM_PercentageKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation
            (
                    this.getKPIContextDefinitionExecutionInformation(), 
                    "Digital TV NM Percentage", "DigitalTV_NM_Percentage");

            com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // The cause is wrapped so the caller can still find the server-side exception that was
            // passed to the handler.
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            this.logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/DigitalTV_NM_Percentage");
        }    

		// This point is reached only after the bean field has been set to a non-null bean.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
}
