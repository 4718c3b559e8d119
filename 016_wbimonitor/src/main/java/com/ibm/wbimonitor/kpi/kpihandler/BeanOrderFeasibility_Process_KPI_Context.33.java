/*
 * Looks up the KPI beans for a fixed set of order-feasibility KPIs and keeps each in its own
 * field, with one private setter per KPI. Each setter asks the shared kpiAccess for the KPI by its
 * path id and a fixed version, and stores the returned bean. If the lookup throws, or returns
 * null, the setter builds execution information, hands the failure to MCExceptionHandler with the
 * current config and event, and then throws StopFurtherExecutionException. kpiAccess is the only
 * state the setters share, so it must be assigned before any of them runs. No setter reads another
 * setter's field.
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
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Extends the base context and implements the context interface; the state added here is kpiAccess
 * and the KPI bean fields filled by the setters below.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context
{
	/**
	 * Comes from getClass(), so in a subclass it holds the subclass name; it is used as the source
	 * class only in the FINER success messages.
	 */
	private final String CLASSNAME = this.getClass().getName();

	// Name of the logger to be used for this class
	private String LOGGER_NAME =
		"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * Static, so all instances share one logger; it is created with a message resource bundle, and
	 * the setters reach it through this.logger, which still reads this static field.
	 */
	private static Logger logger =
		Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");



	// The KPI access and the fields holding the KPI beans
	protected KpiAccess kpiAccess = null;
	/**
	 * Each bean field starts as null and is written only by its own setter; if the lookup throws,
	 * the assignment never happens and the field keeps its earlier value.
	 */
	private KpiBean K_DSL_WI_OrdersKpiBean = null;
	private KpiBean K_DSL_WI_PercentageKpiBean = null;
	private KpiBean K_DSL_WV_OrdersKpiBean = null;
	private KpiBean K_DSL_GA_OrdersKpiBean = null;
	private KpiBean K_DSL_GA_PercentageKpiBean = null;
	private KpiBean K_DSL_ND_OrdersKpiBean = null;
	private KpiBean K_DSL_ND_PercentageKpiBean = null;
	private KpiBean K_DSL_WY_OrdersKpiBean = null;
	private KpiBean K_DSL_MI_OrdersKpiBean = null;

	// The next section defines the private set methods for the Kpi Beans


	//---------------------------------------------------------------------------------------
	//  Method setK_DSL_WI_OrdersKpiBean()
	//---------------------------------------------------------------------------------------
	private void setK_DSL_WI_OrdersKpiBean() throws OMRuntimeException
	{
		// Passed as the source-method name in every log record of this setter, so it must be
		// updated if the method is renamed.
		final String METHOD = "setK_DSL_WI_OrdersKpiBean()";

		// The level check skips building the log record when FINEST is off; entry and exit use
		// LOGGER_NAME as the source class, not CLASSNAME.
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Get a handle to the KPIBean for K_DSL_WI_Orders
		try
		{
			// If kpiAccess is still null here, the call throws NullPointerException, which the
			// catch below does not handle; the second argument is the KPI version, and every
			// setter passes the same value.
			K_DSL_WI_OrdersKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_WI_Orders",
				20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// The catch names the spi KpiAccessException in full because the import binds the
			// short name to the server-side exception used in the null branch. The label with
			// spaces and the id with underscores identify the failing KPI.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL WI Orders",
					"DSL_WI_Orders");

			// The original spi exception is passed as the cause, together with the current config
			// and event and this class's logger, so the failure is reported with the context in
			// which it happened.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				this.logger,
				this.LOGGER_NAME);
			// The throw keeps the caller from going on with a missing bean; the handler call alone
			// would let the method continue to the exit trace.
			throw new StopFurtherExecutionException(e);
		}
		// Check to ensure that we didn't receive a null KPIBean
		if (K_DSL_WI_OrdersKpiBean == null)
		{
			// A null result carries no exception of its own, so this branch builds the same
			// execution information and creates an exception to report.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL WI Orders",
					"DSL_WI_Orders");

			// This is the imported server-side KpiAccessException, not the spi type caught above.
			KpiAccessException e =
				new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				this.logger,
				this.LOGGER_NAME);
			// The field is left null when this throws, so a later caller cannot tell a failed
			// lookup from one never tried except by this exception.
			throw new StopFurtherExecutionException(e);
		}
		// The success trace at FINER uses CLASSNAME as the source class, unlike the FINEST entry
		// and exit records.
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_WI_Orders");
		}
		// The exit trace is reached only on success; both failure paths throw first, so a trace
		// with Entry and no Exit marks a failed lookup.
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	//---------------------------------------------------------------------------------------
	//  Method setK_DSL_WI_PercentageKpiBean()
	//---------------------------------------------------------------------------------------
	private void setK_DSL_WI_PercentageKpiBean() throws OMRuntimeException
	{
		// Logged as the source method for this setter's trace records.
		final String METHOD = "setK_DSL_WI_PercentageKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Get a handle to the KPIBean for K_DSL_WI_Percentage
		try
		{
			// Same lookup as for the orders KPI, but with the percentage id; a
			// NullPointerException from an unset kpiAccess also escapes this catch.
			K_DSL_WI_PercentageKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_WI_Percentage",
				20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// The label and id passed to the handler must match this KPI, or the failure would be
			// reported against the wrong KPI.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL WI Percentage",
					"DSL_WI_Percentage");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				this.logger,
				this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Check to ensure that we didn't receive a null KPIBean
		if (K_DSL_WI_PercentageKpiBean == null)
		{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL WI Percentage",
					"DSL_WI_Percentage");

			KpiAccessException e =
				new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				this.logger,
				this.LOGGER_NAME);
			// Stops execution after the null case is reported; callers never get a null bean back
			// silently.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_WI_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	//---------------------------------------------------------------------------------------
	//  Method setK_DSL_WV_OrdersKpiBean()
	//---------------------------------------------------------------------------------------
	private void setK_DSL_WV_OrdersKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_DSL_WV_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Get a handle to the KPIBean for K_DSL_WV_Orders
		try
		{
			// The same version is passed as in the other setters; if the model version changes,
			// every lookup must change with it.
			K_DSL_WV_OrdersKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_WV_Orders",
				20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// Only the spi access exception is caught; any other runtime exception from the lookup
			// goes straight to the caller without passing through the handler.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL WV Orders",
					"DSL_WV_Orders");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				this.logger,
				this.LOGGER_NAME);
			// The spi exception is wrapped as the cause, so it stays available on the thrown
			// StopFurtherExecutionException.
			throw new StopFurtherExecutionException(e);
		}
		// Check to ensure that we didn't receive a null KPIBean
		if (K_DSL_WV_OrdersKpiBean == null)
		{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL WV Orders",
					"DSL_WV_Orders");

			KpiAccessException e =
				new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				this.logger,
				this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_WV_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	//---------------------------------------------------------------------------------------
	//  Method setK_DSL_GA_OrdersKpiBean()
	//---------------------------------------------------------------------------------------
	private void setK_DSL_GA_OrdersKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_DSL_GA_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Get a handle to the KPIBean for K_DSL_GA_Orders
		try
		{
			// Stores whatever the lookup returns, and the null check below rejects a null result
			// before the success trace.
			K_DSL_GA_OrdersKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_GA_Orders",
				20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL GA Orders",
					"DSL_GA_Orders");

			// The fourth argument is passed as null here, as in every other setter.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				this.logger,
				this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Check to ensure that we didn't receive a null KPIBean
		if (K_DSL_GA_OrdersKpiBean == null)
		{
			// Built again in this branch rather than shared, because the catch branch's execInfo
			// is out of scope here.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL GA Orders",
					"DSL_GA_Orders");

			KpiAccessException e =
				new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				this.logger,
				this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_GA_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	//---------------------------------------------------------------------------------------
	//  Method setK_DSL_GA_PercentageKpiBean()
	//---------------------------------------------------------------------------------------
	private void setK_DSL_GA_PercentageKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_DSL_GA_PercentageKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Get a handle to the KPIBean for K_DSL_GA_Percentage
		try
		{
			// Same pattern as the GA orders setter; only the KPI path and the label and id differ.
			K_DSL_GA_PercentageKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_GA_Percentage",
				20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL GA Percentage",
					"DSL_GA_Percentage");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				this.logger,
				this.LOGGER_NAME);
			// Ends the method, so a failed percentage lookup never reaches the success or exit
			// trace.
			throw new StopFurtherExecutionException(e);
		}
		// Check to ensure that we didn't receive a null KPIBean
		if (K_DSL_GA_PercentageKpiBean == null)
		{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL GA Percentage",
					"DSL_GA_Percentage");

			KpiAccessException e =
				new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				this.logger,
				this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_GA_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	//---------------------------------------------------------------------------------------
	//  Method setK_DSL_ND_OrdersKpiBean()
	//---------------------------------------------------------------------------------------
	private void setK_DSL_ND_OrdersKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_DSL_ND_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Get a handle to the KPIBean for K_DSL_ND_Orders
		try
		{
			// Fills the ND orders field; as with every setter, the result is kept only when the
			// call returns normally.
			K_DSL_ND_OrdersKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_ND_Orders",
				20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL ND Orders",
					"DSL_ND_Orders");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				this.logger,
				this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Check to ensure that we didn't receive a null KPIBean
		if (K_DSL_ND_OrdersKpiBean == null)
		{
			// The null result is turned into an exception so the handler can report it in the same
			// way as a thrown access failure.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL ND Orders",
					"DSL_ND_Orders");

			KpiAccessException e =
				new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				this.logger,
				this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_ND_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	//---------------------------------------------------------------------------------------
	//  Method setK_DSL_ND_PercentageKpiBean()
	//---------------------------------------------------------------------------------------
	private void setK_DSL_ND_PercentageKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_DSL_ND_PercentageKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Get a handle to the KPIBean for K_DSL_ND_Percentage
		try
		{
			// Uses the ND percentage path; a failed call leaves this field as it was before the
			// call.
			K_DSL_ND_PercentageKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_ND_Percentage",
				20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL ND Percentage",
					"DSL_ND_Percentage");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				this.logger,
				this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Check to ensure that we didn't receive a null KPIBean
		if (K_DSL_ND_PercentageKpiBean == null)
		{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL ND Percentage",
					"DSL_ND_Percentage");

			KpiAccessException e =
				new KpiAccessException("KPI Bean was null");

			// The same handler arguments as the catch branch, except that the cause is the newly
			// created exception.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				this.logger,
				this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_ND_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	//---------------------------------------------------------------------------------------
	//  Method setK_DSL_WY_OrdersKpiBean()
	//---------------------------------------------------------------------------------------
	private void setK_DSL_WY_OrdersKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_DSL_WY_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Get a handle to the KPIBean for K_DSL_WY_Orders
		try
		{
			// Fills the WY orders field with the bean for its path and the shared version.
			K_DSL_WY_OrdersKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_WY_Orders",
				20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL WY Orders",
					"DSL_WY_Orders");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				this.logger,
				this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Check to ensure that we didn't receive a null KPIBean
		if (K_DSL_WY_OrdersKpiBean == null)
		{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL WY Orders",
					"DSL_WY_Orders");

			KpiAccessException e =
				new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				this.logger,
				this.LOGGER_NAME);
			// Thrown after the handler has been given the null-bean failure, so the caller stops
			// with a bean that was never set.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_WY_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	//---------------------------------------------------------------------------------------
	//  Method setK_DSL_MI_OrdersKpiBean()
	//---------------------------------------------------------------------------------------
	private void setK_DSL_MI_OrdersKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_DSL_MI_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Get a handle to the KPIBean for K_DSL_MI_Orders
		try
		{
			// Fills the MI orders field; like the other setters, it relies on kpiAccess having
			// been assigned earlier.
			K_DSL_MI_OrdersKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_MI_Orders",
				20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// Identifies the MI orders KPI for the handler when the spi lookup throws.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL MI Orders",
					"DSL_MI_Orders");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				this.logger,
				this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Check to ensure that we didn't receive a null KPIBean
		if (K_DSL_MI_OrdersKpiBean == null)
		{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL MI Orders",
					"DSL_MI_Orders");

			KpiAccessException e =
				new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				this.logger,
				this.LOGGER_NAME);
			// The last failure path of this setter; on success the FINER and FINEST traces below
			// run instead.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_MI_Orders");
		}
		// Written only after a non-null bean has been stored in the MI orders field.
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
}
