/*
 * Serves the order feasibility KPI values, each backed by a KpiBean that is refreshed the first
 * time its getter runs. Each getter checks its own refresh flag and, if set, calls the matching
 * refresh method. That method asks kpiAccess to refresh the bean's value and target ranges and
 * stores the returned bean; the getter then clears the flag and reads the value from the stored
 * bean. A refresh that throws or returns a null bean is reported through MCExceptionHandler and
 * then stops execution with StopFurtherExecutionException. A null KPI value is only reported, and
 * the getter returns null if the handler returns normally.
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
 * Supplies the KPI values and bean refresh logic for the order feasibility process.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context 
{

	/**
	 * Runtime class name, used as the source class for FINER detail messages; getClass() yields a
	 * subclass's name when one is instantiated.
	 */
	private final String CLASSNAME =  this.getClass().getName();
	/**
	 * Source-class label for the FINEST entry and exit messages, so those lines are logged under a
	 * different source name than the FINER ones that use CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * One logger shared by all instances; the second argument names the resource bundle the logger
	 * uses for its messages.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Every refresh method dereferences this without a null check, so it must be assigned before
	 * any KPI getter triggers a refresh.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Holds the value and target ranges for this KPI, replaced by each refresh; the flag below
	 * starts true so the first read forces a refresh.
	 */
	private KpiBean K_DigitalTV_CA_PercentageKpiBean = null;
	/**
	 * Cleared only after the refresh returns normally, so a failed refresh leaves it true and the
	 * next read tries again.
	 */
	private Boolean K_DigitalTV_CA_PercentageKpiBeanNeedsRefresh = true;

	private KpiBean K_DigitalTV_TX_OrdersKpiBean = null;
	private Boolean K_DigitalTV_TX_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_DigitalTV_TX_PercentageKpiBean = null;
	private Boolean K_DigitalTV_TX_PercentageKpiBeanNeedsRefresh = true;

	private KpiBean K_DigitalTV_MT_OrdersKpiBean = null;
	private Boolean K_DigitalTV_MT_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_DigitalTV_MT_PercentageKpiBean = null;
	private Boolean K_DigitalTV_MT_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Replaced by each successful call to refreshK_DigitalTV_UT_Orders, which also stops execution
	 * if the refresh yields null.
	 */
	private KpiBean K_DigitalTV_UT_OrdersKpiBean = null;



	/** {@inheritDoc} */
	public XsDecimal getK_DigitalTV_CA_Percentage() throws OMRuntimeException{

		// Method label passed to logp so the entry and exit lines can be matched to this getter.
		final String METHOD = "getK_DigitalTV_CA_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Only the first read on this instance pays for the refresh; later reads reuse the bean
		// that refresh stored.
		if(K_DigitalTV_CA_PercentageKpiBeanNeedsRefresh){
			// we need to refresh the target ranges for the KPI
			refreshK_DigitalTV_CA_Percentage();
			// Cleared after the call rather than before, so an exception from the refresh skips
			// this line and keeps the retry on the next read.
			K_DigitalTV_CA_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the value held in the bean; no call to kpiAccess is made on this path once the
		// flag is cleared.
		value = K_DigitalTV_CA_PercentageKpiBean.getKpiValue();
		// A null value does not stop execution here: the handler is notified and, if it returns,
		// ret stays null and null is returned.
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// Converts the bean's BigDecimal into the XsDecimal type this getter returns.
			ret = new XsDecimal(value);
		} else{
			//KPI value was null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Digital TV CA Percentage", "DigitalTV_CA_Percentage");
			// Uses the server.common KpiAccessException, not the spi one caught during refresh,
			// because no underlying exception exists on this path and one must be created for the
			// handler.
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// execInfo carries the KPI display name and its id so the report names the KPI; the
			// current event is passed along with the config.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Null whenever the bean held no value, so callers must handle a null result.
		return ret;
	}

	/** {@inheritDoc} */
	public void refreshK_DigitalTV_TX_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_DigitalTV_TX_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Both failure paths below follow the same order: report through MCExceptionHandler first,
		// then throw StopFurtherExecutionException so processing of the current event goes no
		// further.
		try {
			// Passes the current bean in and stores whatever comes back; if the call throws, the
			// field keeps its previous bean.
			K_DigitalTV_TX_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DigitalTV_TX_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Built only on failure, labelling the report with this KPI's display name and id.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Digital TV TX Orders", "DigitalTV_TX_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The caught spi exception becomes the cause; this throw skips the flag-clearing line
			// in getK_DigitalTV_TX_Orders, so that getter retries on its next read.
			throw new StopFurtherExecutionException(e);
		}
		// A null return counts as a refresh failure; without this check the getter would hit a
		// NullPointerException when it calls getKpiValue.
		if (K_DigitalTV_TX_OrdersKpiBean  == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Digital TV TX Orders", "DigitalTV_TX_Orders");
			// No exception was caught on this path, so a new one is created to serve as the cause
			// for the handler and for StopFurtherExecutionException.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Reached only with a non-null bean; the message names the KPI by its model path.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DigitalTV_TX_Orders");
		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/** {@inheritDoc} */
	public XsDecimal getK_DigitalTV_TX_Orders() throws OMRuntimeException{

		final String METHOD = "getK_DigitalTV_TX_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Same lazy pattern as the CA getter: refresh on the first read, then reuse the stored
		// bean.
		if(K_DigitalTV_TX_OrdersKpiBeanNeedsRefresh){
			// we need to refresh the target ranges for the KPI
			refreshK_DigitalTV_TX_Orders();
			K_DigitalTV_TX_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The flag is false only after refreshK_DigitalTV_TX_Orders completed, and that method
		// throws rather than leave the bean null, so this dereference never sees null.
		value = K_DigitalTV_TX_OrdersKpiBean.getKpiValue();
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else{
			//KPI value was null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Digital TV TX Orders", "DigitalTV_TX_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Same display name and id as the refresh failures for this KPI, but reported through
			// the null-value handler instead of the refresh-failure one.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Either the wrapped value or null; a refresh failure never reaches this line because it
		// throws.
		return ret;
	}

	/** {@inheritDoc} */
	public void refreshK_DigitalTV_TX_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_DigitalTV_TX_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// Same contract as the TX orders refresh: the stored bean changes only when this call
			// returns normally.
			K_DigitalTV_TX_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DigitalTV_TX_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Digital TV TX Percentage", "DigitalTV_TX_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Checked after the try block so a null bean is reported under the same refresh-failure
		// handler as an access exception.
		if (K_DigitalTV_TX_PercentageKpiBean  == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Digital TV TX Percentage", "DigitalTV_TX_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Leaves K_DigitalTV_TX_PercentageKpiBeanNeedsRefresh set, because the getter clears
			// it only after this method returns.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DigitalTV_TX_Percentage");
		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/** {@inheritDoc} */
	public XsDecimal getK_DigitalTV_TX_Percentage() throws OMRuntimeException{

		final String METHOD = "getK_DigitalTV_TX_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The refresh runs at most once per instance unless it fails, in which case each later
		// read attempts it again.
		if(K_DigitalTV_TX_PercentageKpiBeanNeedsRefresh){
			// we need to refresh the target ranges for the KPI
			refreshK_DigitalTV_TX_Percentage();
			K_DigitalTV_TX_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Non-null, since reaching here means refreshK_DigitalTV_TX_Percentage returned and it
		// throws on a null bean.
		value = K_DigitalTV_TX_PercentageKpiBean.getKpiValue();
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else{
			//KPI value was null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Digital TV TX Percentage", "DigitalTV_TX_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If this handler returns, ret is still null, which the exit log and the return both
			// pass on.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/** {@inheritDoc} */
	public void refreshK_DigitalTV_MT_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_DigitalTV_MT_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// Refreshes value and target ranges together in one kpiAccess call and replaces the
			// stored bean with the result.
			K_DigitalTV_MT_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DigitalTV_MT_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Digital TV MT Orders", "DigitalTV_MT_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Guards the later getKpiValue call in getK_DigitalTV_MT_Orders, which does no null check
		// of its own.
		if (K_DigitalTV_MT_OrdersKpiBean  == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Digital TV MT Orders", "DigitalTV_MT_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DigitalTV_MT_Orders");
		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/** {@inheritDoc} */
	public XsDecimal getK_DigitalTV_MT_Orders() throws OMRuntimeException{

		final String METHOD = "getK_DigitalTV_MT_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Flag and bean are per instance, so a new context object starts with the flag set and
		// refreshes again.
		if(K_DigitalTV_MT_OrdersKpiBeanNeedsRefresh){
			// we need to refresh the target ranges for the KPI
			refreshK_DigitalTV_MT_Orders();
			K_DigitalTV_MT_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Refresh has completed by this point, so the bean is the one returned by kpiAccess.
		value = K_DigitalTV_MT_OrdersKpiBean.getKpiValue();
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else{
			//KPI value was null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Digital TV MT Orders", "DigitalTV_MT_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Notification only; unlike the refresh methods, nothing here throws
			// StopFurtherExecutionException.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/** {@inheritDoc} */
	public void refreshK_DigitalTV_MT_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_DigitalTV_MT_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// On an spi KpiAccessException the field keeps its old bean and the catch block
			// reports and stops.
			K_DigitalTV_MT_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DigitalTV_MT_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Digital TV MT Percentage", "DigitalTV_MT_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Treats a missing bean exactly like an access failure, so the getter never proceeds with
		// no bean to read.
		if (K_DigitalTV_MT_PercentageKpiBean  == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Digital TV MT Percentage", "DigitalTV_MT_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DigitalTV_MT_Percentage");
		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/** {@inheritDoc} */
	public XsDecimal getK_DigitalTV_MT_Percentage() throws OMRuntimeException{

		final String METHOD = "getK_DigitalTV_MT_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The refresh must precede the getKpiValue call below, since that call relies on the bean
		// the refresh stores.
		if(K_DigitalTV_MT_PercentageKpiBeanNeedsRefresh){
			// we need to refresh the target ranges for the KPI
			refreshK_DigitalTV_MT_Percentage();
			K_DigitalTV_MT_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reaching this line means a refresh completed, so the bean is non-null.
		value = K_DigitalTV_MT_PercentageKpiBean.getKpiValue();
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else{
			//KPI value was null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Digital TV MT Percentage", "DigitalTV_MT_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// The display name and id match those used by refreshK_DigitalTV_MT_Percentage, so
			// both reports name the same KPI.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Null only when the bean's value was null and the handler returned normally.
		return ret;
	}

	/** {@inheritDoc} */
	public void refreshK_DigitalTV_UT_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_DigitalTV_UT_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// Passes the current UT orders bean in and stores the refreshed bean that kpiAccess
			// returns.
			K_DigitalTV_UT_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DigitalTV_UT_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Digital TV UT Orders", "DigitalTV_UT_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result stops execution just as an access exception does, so a successful return
		// always leaves a non-null bean in the field.
		if (K_DigitalTV_UT_OrdersKpiBean  == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Digital TV UT Orders", "DigitalTV_UT_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the newly created exception so callers see why processing stopped.
			throw new StopFurtherExecutionException(e);
		}
		// Logged only after both failure checks pass, so this message marks a successful refresh.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DigitalTV_UT_Orders");
		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

}
