/*
 * Reads three KPIs (received wireless order number, wireless fulfilled orders and percentage of
 * fulfilled wireless orders) from KpiBean objects fetched through kpiAccess and returns their
 * values as XsDecimal. Each getter checks its KPI's NeedsRefresh flag, refreshes the bean once if
 * the flag is set, clears the flag and then reads the KPI value, the target, or the start or end
 * value of one named range. A refresh failure or a missing range bean is passed to
 * MCExceptionHandler and then ends processing with StopFurtherExecutionException. A null value is
 * also reported, but the getter goes on and returns null. kpiAccess must be assigned before the
 * first refresh.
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
 * Each KPI has a cached bean and a Boolean flag. Getters for the same KPI share that pair, so all
 * values of one KPI come from one refreshed bean.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

	
    //Variable for capturing class name for non-static methods
    private final String CLASSNAME = this.getClass().getName();

    // generated unique logger
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	
	/**
	 * One static logger, shared by all instances and tied to the runtime message bundle; every log
	 * call first checks isLoggable, so message strings are only built when the level is enabled.
	 */
	private static Logger logger = 
		Logger.getLogger( "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages" ); 

	/**
	 * Null until assigned; the refresh methods call it without a null check, so it must be set
	 * before any getter triggers a refresh.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Stays null until the first refresh replaces it with the bean that kpiAccess returns.
	 */
	private KpiBean K_Received_Wireless_Order_NumberKpiBean = null;
	/**
	 * Starts true so the first getter refreshes. Only the getters set a flag to false, and nothing
	 * here sets one back to true, so each bean is fetched once and then reused for the life of
	 * this object.
	 */
	private Boolean K_Received_Wireless_Order_NumberKpiBeanNeedsRefresh = true;
	private KpiBean K_Wireless_Fulfilled_OrdersKpiBean = null;
	private Boolean K_Wireless_Fulfilled_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBean = null;
	private Boolean K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh = true;

	@Override
    public XsDecimal
	getK_Received_Wireless_Order_Number_KR_Normal_Range_48_ES_EndValue_24() throws OMRuntimeException {

		final String METHOD = "getK_Received_Wireless_Order_Number_KR_Normal_Range_48_ES_EndValue_24()";
		
    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
	 	}		

		XsDecimal ret = null;
		BigDecimal value = null;

		// The flag is cleared only after refresh returns normally; if refresh throws, the flag
		// stays true and the next call tries again.
		if (K_Received_Wireless_Order_NumberKpiBeanNeedsRefresh) {
			refreshK_Received_Wireless_Order_Number();
			K_Received_Wireless_Order_NumberKpiBeanNeedsRefresh = false;
		}

		
		// A null range list is handled the same way as a list with no matching id: both lead to
		// the missing-range failure below.
		List<KpiRangeBean> kpiRangeBeans = K_Received_Wireless_Order_NumberKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;	
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {

				// Matches on the exact range id path and stops at the first match. For example, if
				// the ids are .../Low_Range and then .../Normal_Range, the loop breaks at the
				// second element and that bean is used.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Received_Wireless_Order_Number/Normal_Range") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}		
		
		// A missing range cannot give a value, so it is reported with both KPI and range details
		// and then ends processing.
		if (kpiRangeBean == null) { 
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless", "Received_Wireless_Order_Number");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Normal Range", "Normal_Range");
			// Throw exception
			KpiAccessException exception = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(exception);
		}
	
		// The Normal range end value can be null even when the range exists; that case is handled
		// below and is not treated as fatal.
		value = kpiRangeBean.getEndValue();
		
		// A value such as 250 is wrapped as an XsDecimal of 250. A null is reported through
		// handleKpiRangeValueNullThrowable, and ret stays null for the caller.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless", "Received_Wireless_Order_Number");
			KpiAccessException exception = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
       // not throwing a null pointer exception here but continuing on with null value						
		}				

		
	 if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
	 }
			
		return ret;
	}


	@Override
    public void refreshK_Wireless_Fulfilled_Orders() throws OMRuntimeException {
		
	  final String METHOD = "refreshK_Wireless_Fulfilled_Orders() ";
		
	  if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
	  }	 	
		

		try {
			// Passes the current cached bean, which is null before the first refresh, and stores
			// whatever comes back in the field, replacing the old reference.
			K_Wireless_Fulfilled_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_Fulfilled_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// A checked access failure is reported and then turned into the runtime
			// StopFurtherExecutionException, so callers do not receive a half-refreshed bean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless Fulfilled Orders", "Wireless_Fulfilled_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// throw runtime exception
			throw new StopFurtherExecutionException(e);
		}
		
		// A null return without an exception is treated as a refresh failure too. Because of this
		// check, a getter never reaches getKpiValue with a null bean after a refresh from this
		// class.
		if (K_Wireless_Fulfilled_OrdersKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless Fulfilled Orders", "Wireless_Fulfilled_Orders");
			KpiAccessException exception = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(exception);
		}
		else {
	    if (logger.isLoggable(WsLevel.FINER)) {
	      // Reached only when the refreshed bean is non-null.
	      logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_Fulfilled_Orders");
	    }
	  }

		
	 if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	 }		
		
	}


	@Override
    public XsDecimal getK_Wireless_Fulfilled_Orders() throws OMRuntimeException {

		final String METHOD = "getK_Wireless_Fulfilled_Orders()";
		
    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
	 	}	 	

		XsDecimal ret = null;
		BigDecimal value = null;

		// Calling refreshK_Wireless_Fulfilled_Orders directly does not clear this flag, so the
		// first getter call after that still refreshes once more.
		if (K_Wireless_Fulfilled_OrdersKpiBeanNeedsRefresh) {
			refreshK_Wireless_Fulfilled_Orders();
			K_Wireless_Fulfilled_OrdersKpiBeanNeedsRefresh = false;
		}
	
		// Reads the current KPI value from the cached bean; the target and ranges are not used by
		// this getter.
		value = K_Wireless_Fulfilled_OrdersKpiBean.getKpiValue();
		
	
		// For a null value, the problem is reported through handleKpiValueNullThrowable and null
		// is returned instead of throwing.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless Fulfilled Orders", "Wireless_Fulfilled_Orders");
			KpiAccessException exception = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
       // not throwing a null pointer exception here but continuing on with null value						
      }						
		
	
	 if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
	 }
			
		return ret;
	}


	@Override
    public void refreshK_Percentage_Of_Fulfilled_Wireless_Orders() throws OMRuntimeException {
		
	  final String METHOD = "refreshK_Percentage_Of_Fulfilled_Wireless_Orders() ";
		
	  if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
	  }	 	
		

		try {
			// Same refresh rules as the fulfilled orders KPI: the old bean goes in, the result
			// replaces it, and exceptions or a null result stop processing.
			K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Filled Wireless Orders", "Percentage_of_Fulfilled_Wireless_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    // throw runtime exception
			throw new StopFurtherExecutionException(e);
		}
		
		if (K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Filled Wireless Orders", "Percentage_of_Fulfilled_Wireless_Orders");
			KpiAccessException exception = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(exception);
		}
		else {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Wireless_Orders");
      }
    }
		
	 if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	 }	
	}


	@Override
    public XsDecimal getK_Percentage_Of_Fulfilled_Wireless_Orders() throws OMRuntimeException {

		final String METHOD = "getK_Percentage_Of_Fulfilled_Wireless_Orders()";
		
   	if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
	 	}	 	

		XsDecimal ret = null;
		BigDecimal value = null;

		// The value, target and low range getters of this KPI share this flag, so whichever runs
		// first does the refresh and the others read the same bean.
		if (K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Fulfilled_Wireless_Orders();
			K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh = false;
		}
	
		// Returns the bean's current KPI value, not the target or range bounds.
		value = K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBean.getKpiValue();
		
	
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Filled Wireless Orders", "Percentage_of_Fulfilled_Wireless_Orders");
			KpiAccessException exception = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
       // not throwing a null pointer exception here but continuing on with null value						
		}
					
	 if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
	 }
			
		return ret;
	}


	@Override
    public XsDecimal
	getK_Percentage_Of_Fulfilled_Wireless_Orders_Target_10() throws OMRuntimeException {

   final String METHOD = "getK_Percentage_Of_Fulfilled_Wireless_Orders_Target_10()";
		
   if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
	 	}	 	
		
		XsDecimal ret = null;
		BigDecimal value = null;

		// Uses the same shared flag as the value getter, so the target read here matches the value
		// that getter reads from the same refreshed bean.
		if (K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Fulfilled_Wireless_Orders();
			K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh = false;
		}
	
		// The target is stored apart from the KPI value; a null target is reported through
		// handleKpiTargetValueNullThrowable and null is returned.
		value = K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBean.getTarget();
	
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Filled Wireless Orders", "Percentage_of_Fulfilled_Wireless_Orders");
			KpiAccessException exception = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
       // not throwing a null pointer exception here but continuing on with null value
		}			
			
		
	 if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
	 }
			
		return ret;
	}


	@Override
    public XsDecimal
	getK_Percentage_Of_Fulfilled_Wireless_Orders_KR_Low_Range_50_KS_StartValue_25() throws OMRuntimeException {
		
		final String METHOD = "getK_Percentage_Of_Fulfilled_Wireless_Orders_KR_Low_Range_50_KS_StartValue_25()";
		
    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
	 	}		

		XsDecimal ret = null;
		BigDecimal value = null;

		// Refreshes only if neither of the other two getters for this KPI has done so already.
		if (K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Fulfilled_Wireless_Orders();
			K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh = false;
		}

		
		// Range list handling matches the Normal range lookup above: a null list or no matching id
		// both lead to the fatal missing-range path.
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;	
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {

				// Looks for the Low range of this KPI; ranges with other ids are skipped.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Wireless_Orders/Low_Range") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}		
		
		// The failure report carries the Low range labels so the handler can tell which range was
		// missing.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Filled Wireless Orders", "Percentage_of_Fulfilled_Wireless_Orders");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
			// Throw exception
			KpiAccessException exception = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(exception);
		}
		
	
		// Uses the start value, the lower bound of the range, unlike the Normal range getter,
		// which reads the end value.
		value = kpiRangeBean.getStartValue();
		
		// A start value of 0 is not null, so it still returns an XsDecimal of 0; only a null start
		// value goes to the report-and-return-null path.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Filled Wireless Orders", "Percentage_of_Fulfilled_Wireless_Orders");
			KpiAccessException exception = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
       // not throwing a null pointer exception here but continuing on with null value						
		}							

		
	 if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
	 }
			
		return ret;
	}

}
