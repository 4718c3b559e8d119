/*
 * Serves KPI values and KPI range bounds as XsDecimal values, read from KpiBean objects fetched
 * through kpiAccess. Each KPI has a cached bean and a needs-refresh flag: the first getter call
 * for a KPI refreshes its bean and clears the flag, then reads either the KPI value or the start
 * or end of one named range. A refresh error, a null bean or a missing range is passed to
 * MCExceptionHandler and then raised as StopFurtherExecutionException. A null value or bound is
 * passed to the handler without a throw here.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

/**
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are not declared in
 * this class, so they come from a supertype; every error path uses them to tell MCExceptionHandler
 * where the failure happened.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

	/**
	 * One logger is shared by all instances; its second argument names the resource bundle for its
	 * messages, and the logger is handed to every MCExceptionHandler call.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	// For trace and debugging we generate a Logger Name to include the Process Model name and versionName
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:"; 
	/**
	 * Taken from the runtime class, so a subclass instance logs under the subclass name.
	 */
	private final String CLASSNAME = ((Object) this).getClass().getName();
	/**
	 * Starts null and every refresh calls through it, so it must be assigned before any getter
	 * triggers a refresh.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * The Combined_Fulfilled_Orders bean holds that KPI's range beans, which the three range
	 * getters below search by range id.
	 */
	private KpiBean K_Combined_Fulfilled_OrdersKpiBean = null;
	/**
	 * Starts true so that the first range getter call refreshes the bean; nothing in this class
	 * sets it back to true.
	 */
	private Boolean K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh = true;
	/**
	 * The Total_Orders bean is replaced by each refreshK_Total_Orders call and read by
	 * getK_Total_Orders.
	 */
	private KpiBean K_Total_OrdersKpiBean = null;
	private Boolean K_Total_OrdersKpiBeanNeedsRefresh = true;
	/**
	 * The DigitalTV_Fulfilled_Orders bean is replaced by each refreshK_DigitalTV_Fulfilled_Orders
	 * call and read by getK_DigitalTV_Fulfilled_Orders.
	 */
	private KpiBean K_DigitalTV_Fulfilled_OrdersKpiBean = null;
	private Boolean K_DigitalTV_Fulfilled_OrdersKpiBeanNeedsRefresh = true;
    
	
	@SuppressWarnings("unchecked")
    public XsDecimal getK_Combined_Fulfilled_Orders_KR_Warning_ES_EndValue_1()
		throws OMRuntimeException {

		final String METHOD = "getK_Combined_Fulfilled_Orders_KR_Warning_ES_EndValue_1()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Combined_Fulfilled_Orders_KR_Warning_ES_EndValue_1()", "Entry");
		}

		// Refresh the KPI if needed.
		if (K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh) {
			// The flag is cleared only after the refresh returns, so if the refresh throws, the
			// flag stays true and the next call tries again.
			refreshK_Combined_Fulfilled_Orders();
			K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh = false;
		}

		// Retrieve the KpiRangeBean
		KpiRangeBean kpiRangeBean = null;
		// The bean must be non-null here, because no null check on the bean itself comes before
		// this dereference.
		List<KpiRangeBean> kpiRangeBeans = K_Combined_Fulfilled_OrdersKpiBean.getKpiRangeBeans();
		
		// Get the range which matches the range for this value, check for null
		if ( kpiRangeBeans != null ) {
    		// A linear search by exact range id; the first match wins if ids repeat, and a null or
    		// empty list leaves kpiRangeBean null.
    		for(final KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    				if(currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Combined_Fulfilled_Orders/Warning")) {
    						kpiRangeBean = currentKpiRangeBean;
    						break;
    				}
    		}
		}

		// With no matching range there is no bound to read, so the failure is reported with both
		// the KPI names and the range names, and evaluation is stopped by the throw.
		if (kpiRangeBean == null) {
			
			final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Combined Filled Orders", "Combined_Fulfilled_Orders");
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),e,execInfo,(Throwable)null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// The end of the Warning range is read, not its start.
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Combined_Fulfilled_Orders_KR_Warning_ES_EndValue_1()",
						"KPI Value received from KPI Bean=" + value);
			}

			// Wraps the BigDecimal unchanged; for an end value of 75 the caller gets an XsDecimal
			// of 75.
			ret = new XsDecimal(value);
		} else {
			
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Combined Filled Orders", "Combined_Fulfilled_Orders");
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(),e,execInfo,(Throwable)null,getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Combined_Fulfilled_Orders_KR_Warning_ES_EndValue_1()", "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Uses the same lookup as the Warning getter but matches the Normal_Range id and reads the
	 * start bound; for a Normal_Range of 0 to 50 this returns 0 and the EndValue_2 getter returns
	 * 50.
	 */
	@SuppressWarnings("unchecked")
    public XsDecimal getK_Combined_Fulfilled_Orders_KR_Normal_Range_KS_StartValue_2()
		throws OMRuntimeException {

		final String METHOD = "getK_Combined_Fulfilled_Orders_KR_Normal_Range_KS_StartValue_2()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Combined_Fulfilled_Orders_KR_Normal_Range_KS_StartValue_2()", "Entry");
		}

		// Refresh the KPI if needed.
		if (K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh) {
			refreshK_Combined_Fulfilled_Orders();
			K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh = false;
		}

		// Retrieve the KpiRangeBean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Combined_Fulfilled_OrdersKpiBean.getKpiRangeBeans();
		
		// Get the range which matches the range for this value, check for null
		if ( kpiRangeBeans != null ) {
    		for(final KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    				if(currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Combined_Fulfilled_Orders/Normal_Range")) {
    						kpiRangeBean = currentKpiRangeBean;
    						break;
    				}
    		}
		}

		if (kpiRangeBean == null) {
			
			final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Combined Filled Orders", "Combined_Fulfilled_Orders");
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Normal Range", "Normal_Range");
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),e,execInfo,(Throwable)null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound of the matched range; a null start follows the reporting path below instead
		// of throwing here.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Combined_Fulfilled_Orders_KR_Normal_Range_KS_StartValue_2()",
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Combined Filled Orders", "Combined_Fulfilled_Orders");
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(),e,execInfo,(Throwable)null,getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Combined_Fulfilled_Orders_KR_Normal_Range_KS_StartValue_2()", "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Each call repeats the range search for itself rather than sharing the match found by the
	 * StartValue_2 getter, though only the first getter call refreshes the bean.
	 */
	@SuppressWarnings("unchecked")
    public XsDecimal getK_Combined_Fulfilled_Orders_KR_Normal_Range_ES_EndValue_2()
		throws OMRuntimeException {

		final String METHOD = "getK_Combined_Fulfilled_Orders_KR_Normal_Range_ES_EndValue_2()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Combined_Fulfilled_Orders_KR_Normal_Range_ES_EndValue_2()", "Entry");
		}

		// Refresh the KPI if needed.
		if (K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh) {
			refreshK_Combined_Fulfilled_Orders();
			K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh = false;
		}

		// Retrieve the KpiRangeBean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Combined_Fulfilled_OrdersKpiBean.getKpiRangeBeans();
		
		// Get the range which matches the range for this value, check for null
		if ( kpiRangeBeans != null ) {
    		for(final KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    				if(currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Combined_Fulfilled_Orders/Normal_Range")) {
    						kpiRangeBean = currentKpiRangeBean;
    						break;
    				}
    		}
		}

		if (kpiRangeBean == null) {
			
			final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Combined Filled Orders", "Combined_Fulfilled_Orders");
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Normal Range", "Normal_Range");
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),e,execInfo,(Throwable)null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Combined_Fulfilled_Orders_KR_Normal_Range_ES_EndValue_2()",
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Combined Filled Orders", "Combined_Fulfilled_Orders");
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(),e,execInfo,(Throwable)null,getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Combined_Fulfilled_Orders_KR_Normal_Range_ES_EndValue_2()", "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Swaps the cached Total_Orders bean for the bean returned by kpiAccess and makes sure the new
	 * bean is non-null. It can be called directly; doing so does not change the needs-refresh
	 * flag.
	 */
	public void refreshK_Total_Orders() 
		throws OMRuntimeException 
	{

		final String METHOD = "refreshK_Total_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Orders() ", "Entry");
		}

		try {
			// The current bean, null on the first call, is passed in and then overwritten by the
			// result.
			K_Total_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Orders", "Total_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),e,execInfo,(Throwable)null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null result is stopped here, so getK_Total_Orders can dereference the bean after any
		// refresh that returns.
		if (K_Total_OrdersKpiBean == null) {
			
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Orders", "Total_Orders");
			final KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),e,execInfo,(Throwable)null,getCurrentEvent(),logger,LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_Orders() ",
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/Total_Orders");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Orders() ", "Exit");
		}

	}

	/**
	 * Returns the Total_Orders KPI value itself rather than a range bound, refreshing the bean on
	 * the first call only.
	 */
	public XsDecimal getK_Total_Orders()
		throws OMRuntimeException {

		final String METHOD = "getK_Total_Orders()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Orders()", "Entry");
		}

		// Refresh the KPI if needed.
		if (K_Total_OrdersKpiBeanNeedsRefresh) {
			refreshK_Total_Orders();
			// As with the range getters, the flag is cleared only after a refresh that did not
			// throw.
			K_Total_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// getKpiValue is read here, whereas the range getters read start or end values of range
		// beans.
		value = K_Total_OrdersKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Orders()",
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Orders", "Total_Orders");
			final KpiAccessException e = new KpiAccessException("KPI value was null");
			// Uses the value-null handler rather than the range-value-null handler; with no throw
			// after it, ret can be null on return.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,(Throwable)null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Orders()", "Exit:" + ret);
		}
		// Null only when the value was null and the handler returned normally.
		return ret;
		
	}


	/**
	 * Same steps as refreshK_Total_Orders, applied to the DigitalTV_Fulfilled_Orders bean and its
	 * display and id names.
	 */
	public void refreshK_DigitalTV_Fulfilled_Orders() 
		throws OMRuntimeException 
	{

		final String METHOD = "refreshK_DigitalTV_Fulfilled_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DigitalTV_Fulfilled_Orders() ", "Entry");
		}

		try {
			// The first call passes the initial null bean; the returned bean replaces the cached
			// one.
			K_DigitalTV_Fulfilled_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DigitalTV_Fulfilled_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Digital TV Fulfilled Orders", "DigitalTV_Fulfilled_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),e,execInfo,(Throwable)null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Throwing on a null bean keeps the getter below from dereferencing null after the
		// refresh.
		if (K_DigitalTV_Fulfilled_OrdersKpiBean == null) {
			
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Digital TV Fulfilled Orders", "DigitalTV_Fulfilled_Orders");
			final KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),e,execInfo,(Throwable)null,getCurrentEvent(),logger,LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_DigitalTV_Fulfilled_Orders() ",
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DigitalTV_Fulfilled_Orders");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DigitalTV_Fulfilled_Orders() ", "Exit");
		}

	}

	/**
	 * Returns the DigitalTV_Fulfilled_Orders KPI value, refreshing the bean once when its flag is
	 * still true.
	 */
	public XsDecimal getK_DigitalTV_Fulfilled_Orders()
		throws OMRuntimeException {

		final String METHOD = "getK_DigitalTV_Fulfilled_Orders()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DigitalTV_Fulfilled_Orders()", "Entry");
		}

		// Refresh the KPI if needed.
		if (K_DigitalTV_Fulfilled_OrdersKpiBeanNeedsRefresh) {
			refreshK_DigitalTV_Fulfilled_Orders();
			// The flag stays true if the refresh threw, so a later call refreshes again.
			K_DigitalTV_Fulfilled_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_DigitalTV_Fulfilled_OrdersKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_DigitalTV_Fulfilled_Orders()",
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Digital TV Fulfilled Orders", "DigitalTV_Fulfilled_Orders");
			final KpiAccessException e = new KpiAccessException("KPI value was null");
			// The handler is given the Digital TV KPI names so the log identifies which KPI value
			// was null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,(Throwable)null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DigitalTV_Fulfilled_Orders()", "Exit:" + ret);
		}
		// For a KPI value of 12 this returns an XsDecimal of 12; if the value was null and the
		// handler returned, it returns null.
		return ret;
		
	}


}
