/*
 * Lazily loads and caches the KPI beans for a set of wireless order and percentage KPIs, and
 * returns their current values as XsDecimal. Each getter checks its KPI's refresh flag, calls the
 * matching refresh method on first use, clears the flag, and then reads the value from the cached
 * bean. Each refresh method passes the cached bean (null on first use) to kpiAccess, stores what
 * comes back, and reports an access exception or a null bean through MCExceptionHandler before
 * throwing StopFurtherExecutionException. Beans and flags are per-instance state, and the refresh
 * methods here dereference kpiAccess, so it must be assigned before any KPI is read.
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
 * Accessors and refresh methods for the wireless KPI beans, each with its own
 * cached bean and refresh flag. Failures are reported through the shared
 * exception handler.
 */
@SuppressWarnings({"unused","rawtypes","unchecked"})
public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context
{
	// Taken from the runtime class, so a subclass logs under its own name; used as the source
	// class only in the FINER detail messages.
	private final String CLASSNAME = getClass().getName();
	// Fixed text, unlike CLASSNAME, so it stays the same in subclasses; used as the source class
	// for FINEST entry and exit traces and passed to every MCExceptionHandler call.
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	// Static, so one logger is shared by all instances; its messages resolve against the runtime
	// message resource bundle.
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context"
			, "com.ibm.wbimonitor.server.common.runtimeMessages");	
		
	// Starts null and is dereferenced without a check in each refresh method, so reading a KPI
	// before this is assigned raises a NullPointerException rather than a handled KPI failure.
	protected KpiAccess kpiAccess = null;
	
	//==============================
	// The following members hold kpi beans which are refreshed
	// upon first use of the associated KPIs. 
	//
	private KpiBean K_Wireless_CT_PercentageKpiBean = null;
	// Boxed Boolean that is auto-unboxed in the getter's if test; it starts true so the first read
	// triggers a refresh, and once set false it is never set back here, so later reads reuse the
	// cached bean without going to kpiAccess again.
	private Boolean K_Wireless_CT_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_Wireless_AK_OrdersKpiBean = null;
	private Boolean K_Wireless_AK_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_Wireless_AK_PercentageKpiBean = null;
	private Boolean K_Wireless_AK_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_Wireless_AL_OrdersKpiBean = null;
	private Boolean K_Wireless_AL_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_Wireless_AL_PercentageKpiBean = null;
	private Boolean K_Wireless_AL_PercentageKpiBeanNeedsRefresh = true;
	// Assigned only by refreshK_Wireless_ND_Orders.
	private KpiBean K_Wireless_ND_OrdersKpiBean = null;

	//==============================
	// K_Wireless_CT_Percentage KPI related methods 
	//	
	@Override
	public XsDecimal getK_Wireless_CT_Percentage()	throws OMRuntimeException
	{
			final String METHOD = "getK_Wireless_CT_Percentage()";

			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_CT_Percentage()", "Entry");
			}
			// The flag is cleared only after the refresh returns normally; if the refresh throws
			// StopFurtherExecutionException the assignment is skipped, the flag stays true, and
			// the next call tries the refresh again.
			if (K_Wireless_CT_PercentageKpiBeanNeedsRefresh)
			{
				refreshK_Wireless_CT_Percentage();
				K_Wireless_CT_PercentageKpiBeanNeedsRefresh = false;
			}
			XsDecimal ret = null;
			BigDecimal value = null;
			value = K_Wireless_CT_PercentageKpiBean.getKpiValue();
			// A null value means the bean holds no computed value; the handler is told, and if it
			// returns normally ret is still null, so the getter returns null instead of a decimal.
			if (value != null)
			{
				if ( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getK_Wireless_CT_Percentage()", "KPI Value received from KPI Bean=" + value);
				}
				// Wraps the BigDecimal so callers get the XsDecimal type that the context
				// interface declares.
				ret = new XsDecimal(value);
			}
			else
			{
				//KPI access failure
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
								"Wireless CT Percentage", "Wireless_CT_Percentage");
				KpiAccessException e = new KpiAccessException("KPI value was null");
				// The execution info names the KPI twice, once by display name with spaces and
				// once by id with underscores, so the handler can report which KPI had no value.
				MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_CT_Percentage()", "Exit:" + ret);
			}
			return ret;
		}
			
		// Reloads the Wireless_AK_Orders bean through kpiAccess; getK_Wireless_AK_Orders calls
		// this only while its flag is true, but as a public method it can also be called directly
		// to force a reload.
		public void refreshK_Wireless_AK_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{
			final String METHOD = "refreshK_Wireless_AK_Orders() ";

			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_AK_Orders() ", "Entry");
			}	
			
			try
			{
				// The cached bean goes in (null on the first call) and the result overwrites the
				// field before it is checked, so a null result leaves the field null and the later
				// check turns that into a failure.
				K_Wireless_AK_OrdersKpiBean =
					kpiAccess.refreshKpiValueTargetRanges(K_Wireless_AK_OrdersKpiBean);
			}
			catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
			{
				// The caught type is the SPI KpiAccessException, a different class from the
				// server-side KpiAccessException imported above; that imported type is not caught
				// here.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless AK Orders", "Wireless_AK_Orders");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				// Wrapping the cause in StopFurtherExecutionException ends the calling getter
				// before it clears its flag or reads the bean.
				throw new StopFurtherExecutionException(e);
			}
			
			// A null bean with no exception is treated the same as an access failure, so callers
			// can rely on the field being non-null after a normal return.
			if (K_Wireless_AK_OrdersKpiBean == null)
			{
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless AK Orders", "Wireless_AK_Orders");
				// No exception was thrown in this case, so one is built only to carry the reason
				// to the handler and to become the cause of the stop exception.
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			if ( logger.isLoggable(WsLevel.FINER) ) {
				// The message gives the KPI's model path, which is more specific than the method
				// name when tracing which bean was reloaded.
				logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Wireless_AK_Orders() ", "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_AK_Orders");
			}
			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_AK_Orders() ", "Exit");
			}
		}
		@Override
		public XsDecimal getK_Wireless_AK_Orders()	throws OMRuntimeException
		{
			final String METHOD = "getK_Wireless_AK_Orders()";

			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_AK_Orders()", "Entry");
			}
			// Example: on the first call the flag is true, so refreshK_Wireless_AK_Orders runs and
			// the flag becomes false; on the second call the test fails and the bean cached by the
			// first call is read directly.
			if (K_Wireless_AK_OrdersKpiBeanNeedsRefresh)
			{
				refreshK_Wireless_AK_Orders();
				K_Wireless_AK_OrdersKpiBeanNeedsRefresh = false;
			}
			XsDecimal ret = null;
			BigDecimal value = null;
			// Reached only after a refresh on this instance returned normally, and that refresh
			// rejects a null bean, so getKpiValue is not called on null here.
			value = K_Wireless_AK_OrdersKpiBean.getKpiValue();
			if (value != null)
			{
				if ( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getK_Wireless_AK_Orders()", "KPI Value received from KPI Bean=" + value);
				}
				// A non-null BigDecimal such as 42.5 is returned as an XsDecimal holding 42.5; the
				// FINER line above logs the raw value first.
				ret = new XsDecimal(value);
			}
			else
			{
				//KPI access failure
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
								"Wireless AK Orders", "Wireless_AK_Orders");
				KpiAccessException e = new KpiAccessException("KPI value was null");
				// Same null-value path as the other getters: the exception is built here and
				// handed to the handler, not thrown by this method.
				MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_AK_Orders()", "Exit:" + ret);
			}
			return ret;
		}
			
		// Same refresh sequence as the AK Orders method, for the Wireless_AK_Percentage bean; both
		// failure paths report to the handler and then throw StopFurtherExecutionException.
		public void refreshK_Wireless_AK_Percentage() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{
			final String METHOD = "refreshK_Wireless_AK_Percentage() ";

			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_AK_Percentage() ", "Entry");
			}	
			
			try
			{
				// The refreshed bean replaces the cached one, so the target ranges and value read
				// afterwards come from the returned object.
				K_Wireless_AK_PercentageKpiBean =
					kpiAccess.refreshKpiValueTargetRanges(K_Wireless_AK_PercentageKpiBean);
			}
			catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
			{
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless AK Percentage", "Wireless_AK_Percentage");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			
			if (K_Wireless_AK_PercentageKpiBean == null)
			{
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless AK Percentage", "Wireless_AK_Percentage");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				// Throwing here keeps getK_Wireless_AK_Percentage from clearing its flag, so the
				// next read retries the refresh.
				throw new StopFurtherExecutionException(e);
			}
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Wireless_AK_Percentage() ", "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_AK_Percentage");
			}
			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_AK_Percentage() ", "Exit");
			}
		}
		@Override
		public XsDecimal getK_Wireless_AK_Percentage()	throws OMRuntimeException
		{
			final String METHOD = "getK_Wireless_AK_Percentage()";

			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_AK_Percentage()", "Entry");
			}
			// The first read on this instance refreshes; later reads use the cached bean even if
			// the underlying KPI value has changed since.
			if (K_Wireless_AK_PercentageKpiBeanNeedsRefresh)
			{
				refreshK_Wireless_AK_Percentage();
				K_Wireless_AK_PercentageKpiBeanNeedsRefresh = false;
			}
			XsDecimal ret = null;
			BigDecimal value = null;
			value = K_Wireless_AK_PercentageKpiBean.getKpiValue();
			if (value != null)
			{
				if ( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getK_Wireless_AK_Percentage()", "KPI Value received from KPI Bean=" + value);
				}
				ret = new XsDecimal(value);
			}
			else
			{
				//KPI access failure
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
								"Wireless AK Percentage", "Wireless_AK_Percentage");
				KpiAccessException e = new KpiAccessException("KPI value was null");
				// Reports a missing value for Wireless_AK_Percentage; unless the handler throws,
				// execution goes on to the exit trace with ret null.
				MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_AK_Percentage()", "Exit:" + ret);
			}
			return ret;
		}
			
		// Refresh for the Wireless_AL_Orders bean, with the same catch, null check and stop
		// exception as the other refresh methods.
		public void refreshK_Wireless_AL_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{
			final String METHOD = "refreshK_Wireless_AL_Orders() ";

			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_AL_Orders() ", "Entry");
			}	
			
			try
			{
				K_Wireless_AL_OrdersKpiBean =
					kpiAccess.refreshKpiValueTargetRanges(K_Wireless_AL_OrdersKpiBean);
			}
			catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
			{
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless AL Orders", "Wireless_AL_Orders");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				// The original SPI exception is kept as the cause, so callers that catch the stop
				// exception can still see the access error.
				throw new StopFurtherExecutionException(e);
			}
			
			if (K_Wireless_AL_OrdersKpiBean == null)
			{
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless AL Orders", "Wireless_AL_Orders");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Wireless_AL_Orders() ", "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_AL_Orders");
			}
			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_AL_Orders() ", "Exit");
			}
		}
		@Override
		public XsDecimal getK_Wireless_AL_Orders()	throws OMRuntimeException
		{
			final String METHOD = "getK_Wireless_AL_Orders()";

			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_AL_Orders()", "Entry");
			}
			// Per-KPI flags mean reading AL Orders refreshes only its own bean; the other beans
			// are loaded only when their own getters are first called.
			if (K_Wireless_AL_OrdersKpiBeanNeedsRefresh)
			{
				refreshK_Wireless_AL_Orders();
				K_Wireless_AL_OrdersKpiBeanNeedsRefresh = false;
			}
			XsDecimal ret = null;
			BigDecimal value = null;
			value = K_Wireless_AL_OrdersKpiBean.getKpiValue();
			if (value != null)
			{
				if ( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getK_Wireless_AL_Orders()", "KPI Value received from KPI Bean=" + value);
				}
				ret = new XsDecimal(value);
			}
			else
			{
				//KPI access failure
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
								"Wireless AL Orders", "Wireless_AL_Orders");
				KpiAccessException e = new KpiAccessException("KPI value was null");
				// The handler gets the current event from the context so the null-value failure is
				// tied to the event being processed.
				MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_AL_Orders()", "Exit:" + ret);
			}
			return ret;
		}
			
		// Refresh for the Wireless_AL_Percentage bean; called on first read by
		// getK_Wireless_AL_Percentage.
		public void refreshK_Wireless_AL_Percentage() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{
			final String METHOD = "refreshK_Wireless_AL_Percentage() ";

			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_AL_Percentage() ", "Entry");
			}	
			
			try
			{
				K_Wireless_AL_PercentageKpiBean =
					kpiAccess.refreshKpiValueTargetRanges(K_Wireless_AL_PercentageKpiBean);
			}
			catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
			{
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless AL Percentage", "Wireless_AL_Percentage");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			
			// Checked after the try block, so this runs only when refreshKpiValueTargetRanges
			// returned without throwing.
			if (K_Wireless_AL_PercentageKpiBean == null)
			{
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless AL Percentage", "Wireless_AL_Percentage");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Wireless_AL_Percentage() ", "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_AL_Percentage");
			}
			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_AL_Percentage() ", "Exit");
			}
		}
		@Override
		public XsDecimal getK_Wireless_AL_Percentage()	throws OMRuntimeException
		{
			final String METHOD = "getK_Wireless_AL_Percentage()";

			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_AL_Percentage()", "Entry");
			}
			if (K_Wireless_AL_PercentageKpiBeanNeedsRefresh)
			{
				refreshK_Wireless_AL_Percentage();
				// Set only when the refresh did not throw, which keeps a failed load from being
				// treated as cached.
				K_Wireless_AL_PercentageKpiBeanNeedsRefresh = false;
			}
			XsDecimal ret = null;
			BigDecimal value = null;
			value = K_Wireless_AL_PercentageKpiBean.getKpiValue();
			if (value != null)
			{
				if ( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getK_Wireless_AL_Percentage()", "KPI Value received from KPI Bean=" + value);
				}
				// Returned to the caller; the FINEST exit trace below logs this same value, or
				// null on the failure path.
				ret = new XsDecimal(value);
			}
			else
			{
				//KPI access failure
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
								"Wireless AL Percentage", "Wireless_AL_Percentage");
				KpiAccessException e = new KpiAccessException("KPI value was null");
				MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_AL_Percentage()", "Exit:" + ret);
			}
			return ret;
		}
			
		// Refresh for the Wireless_ND_Orders bean; like the others, it either leaves a non-null
		// bean in the field or reports the failure and throws StopFurtherExecutionException.
		public void refreshK_Wireless_ND_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{
			final String METHOD = "refreshK_Wireless_ND_Orders() ";

			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_ND_Orders() ", "Entry");
			}	
			
			try
			{
				// Passes the cached ND Orders bean, null until a first successful refresh, and
				// keeps whatever kpiAccess returns.
				K_Wireless_ND_OrdersKpiBean =
					kpiAccess.refreshKpiValueTargetRanges(K_Wireless_ND_OrdersKpiBean);
			}
			catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
			{
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless ND Orders", "Wireless_ND_Orders");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			
			if (K_Wireless_ND_OrdersKpiBean == null)
			{
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless ND Orders", "Wireless_ND_Orders");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				// Both failure paths end here or in the catch above, so the method never returns
				// normally with a null bean.
				throw new StopFurtherExecutionException(e);
			}
			if ( logger.isLoggable(WsLevel.FINER) ) {
				// Logged at FINER only after the bean passed the null check, so this line marks a
				// completed reload.
				logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Wireless_ND_Orders() ", "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_ND_Orders");
			}
			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_ND_Orders() ", "Exit");
			}
		}
}
