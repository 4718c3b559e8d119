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
 * Holds one KPI bean per KPI of this context and loads each lazily. A getter refreshes its bean on
 * first use, then reads the cached bean without going back to the KPI access layer.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Entry/exit traces and the exception handler get this name as the source class. Value traces
	 * use CLASSNAME instead, so the two kinds of trace line carry different class names.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * Messages resolve through the runtimeMessages resource bundle. The logger is static, so every
	 * instance of this context shares it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Must be set before any refresh or getter runs. While it is null, a refresh fails with a
	 * NullPointerException, which the refresh methods do not catch, so the exception handler is
	 * never reached.
	 */
	protected KpiAccess kpiAccess = null;

	
	/**
	 * Each bean starts null and is filled in only by its refresh method. The flag that follows
	 * starts true, so the first get forces that refresh.
	 */
	private KpiBean K_Wireless_NH_OrdersKpiBean = null;
	private Boolean K_Wireless_NH_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_Wireless_NH_PercentageKpiBean = null;
	private Boolean K_Wireless_NH_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_Wireless_NE_OrdersKpiBean = null;
	private Boolean K_Wireless_NE_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_Wireless_NE_PercentageKpiBean = null;
	private Boolean K_Wireless_NE_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_Wireless_MS_OrdersKpiBean = null;
	private Boolean K_Wireless_MS_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_Wireless_MS_PercentageKpiBean = null;
	
	
	/**
	 * Returns the cached value wrapped in an XsDecimal. A bean that cannot be refreshed ends in
	 * StopFurtherExecutionException. A bean without a value goes to the null-value handler, and
	 * null is returned if that handler returns.
	 */
	public XsDecimal getK_Wireless_NH_Orders() throws OMRuntimeException {

		String METHOD = "getK_Wireless_NH_Orders()";

		// The level check keeps the trace string from being built when tracing is off.
		if(logger.isLoggable(WsLevel.FINEST)) {  
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Wireless_NH_Orders()","Entry");
		}

//		Check if the KPI needs to be refreshed
		if (K_Wireless_NH_OrdersKpiBeanNeedsRefresh) {
			// The refresh runs before the flag is cleared. A refresh that throws leaves the flag
			// set, so the next call tries again.
			refreshK_Wireless_NH_Orders();
			// After this, the KPI is served from the cache. Calling the refresh method directly
			// still reloads the bean but does not change this flag.
			K_Wireless_NH_OrdersKpiBeanNeedsRefresh= false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Relies on the refresh above: each refresh method throws rather than return with a null
		// bean.
		value = K_Wireless_NH_OrdersKpiBean.getKpiValue();
		//			Now check that the Bean has a value...
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,"getK_Wireless_NH_Orders()","KPI Value received from KPI Bean=" + value);
			}
			//				set the KPI value for return:
			//				** Extraction of value from Bean is complete
			//				so wrap it in an XsDecimal and return it
			ret = new XsDecimal(value);
		} else {
			// The bean does not have a value set, call the exception handler;
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NH Orders", "Wireless_NH_Orders"); 
			// This is the server-common KpiAccessException, not the SPI one caught in the refresh
			// methods; the two share a simple name.
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// The two KPI names passed to KPIExecutionInformation match those used in this KPI's
			// refresh path.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
		}

		if(logger.isLoggable(WsLevel.FINEST)) {  
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Wireless_NH_Orders()","Exit:" + ret);
		}
		// Null here means the bean had no value and the handler did not throw.
		return ret;
	}
	//	CALL TO REFRESH CACHED KPI BEAN
	public void refreshK_Wireless_NH_Percentage()
			throws OMRuntimeException {
		String METHOD = "refreshK_Wireless_NH_Percentage() ";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Wireless_NH_Percentage() ","Entry");
		}
		//		Call the KPI Access function refreshKpiValueTargetRanges() on the Bean
		try {
			// The returned bean replaces the cached one. On the first refresh the field is still
			// null, and that null is what gets passed in. If the call throws, the assignment never
			// happens and the previous bean stays cached.
			K_Wireless_NH_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_NH_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Only the SPI KpiAccessException is handled here. Any other runtime exception from
			// the access layer passes through without reaching the handler.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless NH Percentage","Wireless_NH_Percentage"); 
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Given the above method call, execution of further statements
			// should be stopped because an exception has occurred.
			throw new StopFurtherExecutionException(e);
		}

		//		Now check that the KPI Bean was found
		if (K_Wireless_NH_PercentageKpiBean == null ) {
			// A null result goes through the same refresh-failure handler as a thrown access
			// error, with a locally made exception in place of the SPI one.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless NH Percentage","Wireless_NH_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Given the above method call, execution of further statements
			// should be stopped because an exception has occurred.
			throw new StopFurtherExecutionException(e);
		}
		// The path in this message is fixed text, not read from the refreshed bean.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,"refreshK_Wireless_NH_Percentage() ",
					"Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_NH_Percentage");
		}

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Wireless_NH_Percentage() ","Exit");
		}
	}
	//	CALL TO GET LATEST KPI BEAN VALUE
	public XsDecimal getK_Wireless_NH_Percentage() throws OMRuntimeException {

		String METHOD = "getK_Wireless_NH_Percentage()";

		if(logger.isLoggable(WsLevel.FINEST)) {  
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Wireless_NH_Percentage()","Entry");
		}

//		Check if the KPI needs to be refreshed
		if (K_Wireless_NH_PercentageKpiBeanNeedsRefresh) {
			refreshK_Wireless_NH_Percentage();
			// Cleared only after the refresh returned normally, so a failed refresh is retried on
			// the next get.
			K_Wireless_NH_PercentageKpiBeanNeedsRefresh= false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// A bean that holds no value is not refreshed again; the null-value handler runs on every
		// later get until the bean is refreshed directly.
		value = K_Wireless_NH_PercentageKpiBean.getKpiValue();
		//			Now check that the Bean has a value...
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,"getK_Wireless_NH_Percentage()","KPI Value received from KPI Bean=" + value);
			}
			//				set the KPI value for return:
			//				** Extraction of value from Bean is complete
			//				so wrap it in an XsDecimal and return it
			ret = new XsDecimal(value);
		} else {
			// The bean does not have a value set, call the exception handler;
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NH Percentage", "Wireless_NH_Percentage"); 
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
		}

		if(logger.isLoggable(WsLevel.FINEST)) {  
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Wireless_NH_Percentage()","Exit:" + ret);
		}
		return ret;
	}
	
	
	/**
	 * Same contract as the NH refresh methods, applied to the NE Orders bean.
	 */
	public void refreshK_Wireless_NE_Orders() throws OMRuntimeException {
		String METHOD = "refreshK_Wireless_NE_Orders() ";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Wireless_NE_Orders() ","Entry");
		}
		//		Call the KPI Access function refreshKpiValueTargetRanges() on the Bean
		try {
			// The cached bean is only replaced on success. A thrown access error keeps the old
			// bean, and a null result overwrites it before the check below.
			K_Wireless_NE_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_NE_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless NE Orders","Wireless_NE_Orders"); 
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Given the above method call, execution of further statements
			// should be stopped because an exception has occurred.
			throw new StopFurtherExecutionException(e);
		}
	
		//		Now check that the KPI Bean was found
		if (K_Wireless_NE_OrdersKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless NE Orders","Wireless_NE_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Given the above method call, execution of further statements
			// should be stopped because an exception has occurred.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,"refreshK_Wireless_NE_Orders() ",
					"Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_NE_Orders");
		}
	
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Wireless_NE_Orders() ","Exit");
		}
	}
	/**
	 * Same contract as getK_Wireless_NH_Orders: a failed refresh leaves the NE Orders flag set for
	 * a retry, and a missing value returns null if the handler returns.
	 */
	public XsDecimal getK_Wireless_NE_Orders() throws OMRuntimeException {
	
		String METHOD = "getK_Wireless_NE_Orders()";
	
		if(logger.isLoggable(WsLevel.FINEST)) {  
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Wireless_NE_Orders()","Entry");
		}
//		Check if the KPI needs to be refreshed
		if (K_Wireless_NE_OrdersKpiBeanNeedsRefresh) {
			refreshK_Wireless_NE_Orders();
			K_Wireless_NE_OrdersKpiBeanNeedsRefresh= false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Wireless_NE_OrdersKpiBean.getKpiValue();
		//			Now check that the Bean has a value...
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,"getK_Wireless_NE_Orders()","KPI Value received from KPI Bean=" + value);
			}
			//				set the KPI value for return:
			//				** Extraction of value from Bean is complete
			//				so wrap it in an XsDecimal and return it
			ret = new XsDecimal(value);
		} else {
			// The bean does not have a value set, call the exception handler;
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NE Orders", "Wireless_NE_Orders"); 
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
		}
	
		if(logger.isLoggable(WsLevel.FINEST)) {  
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Wireless_NE_Orders()","Exit:" + ret);
		}
		return ret;
	}	

	
	//	CALL TO REFRESH CACHED KPI BEAN
	public void refreshK_Wireless_NE_Percentage()
			throws OMRuntimeException {
		String METHOD = "refreshK_Wireless_NE_Percentage() ";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Wireless_NE_Percentage() ","Entry");
		}
		//		Call the KPI Access function refreshKpiValueTargetRanges() on the Bean
		try {
			// The NE Percentage bean is passed in and replaced the same way as the NH beans; a
			// null result is caught by the check below.
			K_Wireless_NE_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_NE_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless NE Percentage","Wireless_NE_Percentage"); 
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Given the above method call, execution of further statements
			// should be stopped because an exception has occurred.
			throw new StopFurtherExecutionException(e);
		}

		//		Now check that the KPI Bean was found
		if (K_Wireless_NE_PercentageKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless NE Percentage","Wireless_NE_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Given the above method call, execution of further statements
			// should be stopped because an exception has occurred.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,"refreshK_Wireless_NE_Percentage() ",
					"Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_NE_Percentage");
		}

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Wireless_NE_Percentage() ","Exit");
		}
	}
	//	CALL TO GET LATEST KPI BEAN VALUE
	public XsDecimal getK_Wireless_NE_Percentage() throws OMRuntimeException {

		String METHOD = "getK_Wireless_NE_Percentage()";

		if(logger.isLoggable(WsLevel.FINEST)) {  
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Wireless_NE_Percentage()","Entry");
		}

//		Check if the KPI needs to be refreshed
		if (K_Wireless_NE_PercentageKpiBeanNeedsRefresh) {
			refreshK_Wireless_NE_Percentage();
			K_Wireless_NE_PercentageKpiBeanNeedsRefresh= false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Wireless_NE_PercentageKpiBean.getKpiValue();
		//			Now check that the Bean has a value...
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,"getK_Wireless_NE_Percentage()","KPI Value received from KPI Bean=" + value);
			}
			//				set the KPI value for return:
			//				** Extraction of value from Bean is complete
			//				so wrap it in an XsDecimal and return it
			ret = new XsDecimal(value);
		} else {
			// The bean does not have a value set, call the exception handler;
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NE Percentage", "Wireless_NE_Percentage"); 
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
		}

		if(logger.isLoggable(WsLevel.FINEST)) {  
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Wireless_NE_Percentage()","Exit:" + ret);
		}
		return ret;
	}
	
	
	/**
	 * Same contract as the other refresh methods, applied to the MS Orders bean.
	 */
	public void refreshK_Wireless_MS_Orders() throws OMRuntimeException {
		String METHOD = "refreshK_Wireless_MS_Orders() ";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Wireless_MS_Orders() ","Entry");
		}
		//		Call the KPI Access function refreshKpiValueTargetRanges() on the Bean
		try {
			K_Wireless_MS_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_MS_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless MS Orders","Wireless_MS_Orders"); 
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Given the above method call, execution of further statements
			// should be stopped because an exception has occurred.
			throw new StopFurtherExecutionException(e);
		}
	
		//		Now check that the KPI Bean was found
		if (K_Wireless_MS_OrdersKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless MS Orders","Wireless_MS_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Given the above method call, execution of further statements
			// should be stopped because an exception has occurred.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,"refreshK_Wireless_MS_Orders() ",
					"Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_MS_Orders");
		}
	
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Wireless_MS_Orders() ","Exit");
		}
	}
	/**
	 * Same contract as getK_Wireless_NH_Orders, using the MS Orders bean and its flag.
	 */
	public XsDecimal getK_Wireless_MS_Orders() throws OMRuntimeException {
	
		String METHOD = "getK_Wireless_MS_Orders()";
	
		if(logger.isLoggable(WsLevel.FINEST)) {  
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Wireless_MS_Orders()","Entry");
		}
//		Check if the KPI needs to be refreshed
		if (K_Wireless_MS_OrdersKpiBeanNeedsRefresh) {
			refreshK_Wireless_MS_Orders();
			// Set only after refreshK_Wireless_MS_Orders returns normally.
			K_Wireless_MS_OrdersKpiBeanNeedsRefresh= false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Wireless_MS_OrdersKpiBean.getKpiValue();
		//			Now check that the Bean has a value...
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,"getK_Wireless_MS_Orders()","KPI Value received from KPI Bean=" + value);
			}
			//				set the KPI value for return:
			//				** Extraction of value from Bean is complete
			//				so wrap it in an XsDecimal and return it
			ret = new XsDecimal(value);
		} else {
			// The bean does not have a value set, call the exception handler;
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MS Orders", "Wireless_MS_Orders"); 
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
		}
	
		if(logger.isLoggable(WsLevel.FINEST)) {  
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Wireless_MS_Orders()","Exit:" + ret);
		}
		return ret;
	}	

	
	//	CALL TO REFRESH CACHED KPI BEAN
	public void refreshK_Wireless_MS_Percentage()
			throws OMRuntimeException {
		String METHOD = "refreshK_Wireless_MS_Percentage() ";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Wireless_MS_Percentage() ","Entry");
		}
		//		Call the KPI Access function refreshKpiValueTargetRanges() on the Bean
		try {
			// Same replacement rule as the other beans: the old bean stays if the call throws, and
			// a null return is rejected below.
			K_Wireless_MS_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_MS_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless MS Percentage","Wireless_MS_Percentage"); 
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Given the above method call, execution of further statements
			// should be stopped because an exception has occurred.
			throw new StopFurtherExecutionException(e);
		}

		//		Now check that the KPI Bean was found
		if (K_Wireless_MS_PercentageKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless MS Percentage","Wireless_MS_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Given the above method call, execution of further statements
			// should be stopped because an exception has occurred.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,"refreshK_Wireless_MS_Percentage() ",
					"Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_MS_Percentage");
		}

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Wireless_MS_Percentage() ","Exit");
		}
	}
	
}
