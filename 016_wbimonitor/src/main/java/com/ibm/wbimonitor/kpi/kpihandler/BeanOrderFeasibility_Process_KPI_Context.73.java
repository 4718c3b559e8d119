package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Serves the target and the range bounds of one KPI from a single KpiBean. The bean is loaded on
 * the first call to any getter and then reused by all of them, so every value read in one instance
 * comes from the same load.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {
    // Trace Related
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed as the source-class name in entry and exit traces and to every MCExceptionHandler
     * call. The FINER traces use CLASSNAME instead.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
    private static Logger logger =
      Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	private KpiBean K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean = null;
	/**
	 * Starts true so that whichever getter runs first triggers the load. No method here sets it
	 * back to true, so later calls read the cached bean without reloading.
	 */
	private Boolean K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh = true;

    /**
     * Get the K_Percentage_Of_Fulfilled_VOIP_Orders Target Value
     * In case of a failure to retrieve the target value, the KPI target exception handler will be invoked
     * @return The current target value for the KPI Percentage_of_Fulfilled_VOIP_Orders
     */    
	public XsDecimal getK_Percentage_Of_Fulfilled_VOIP_Orders_Target_6() throws OMRuntimeException{
		final String METHOD = "getK_Percentage_Of_Fulfilled_VOIP_Orders_Target_6()";
        // The isLoggable guard keeps the exit trace from concatenating the returned value when
        // FINEST is off. The same pattern repeats in every getter.
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Every getter repeats this check, so the results do not depend on which getter runs
		// first.
		if (K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Fulfilled_VOIP_Orders();
			// The flag is cleared only after the refresh returns. If the refresh throws, the flag
			// stays true and the next call tries to load again.
			K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;

		value = K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean.getTarget();

		if (value != null) {
            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// A null target is not turned into a default. It goes to the target-null handler with
			// only the context and KPI identity, and no range.
			KPIExecutionInformation execInfo  = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Filled VOIP Orders", 
					"Percentage_of_Fulfilled_VOIP_Orders");			
			KpiAccessException e = new KpiAccessException("KPI target value was null");
	        // No throw follows this call, unlike the missing-range path. If the handler returns
	        // normally, the method falls through and returns null.
	        MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, 
	        		execInfo, 
					null, 
					getCurrentEvent(),
					logger,LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

    /**
     * Get the K_Percentage_Of_Fulfilled_VOIP_Orders KPI Range Start Value of the KPI Range Low_Range of KPI Percentage_of_Fulfilled_VOIP_Orders defined 
     * in MM OrderFeasibilityProcessMM
     * In case of a failure to retrieve the KPI Range value, the KPI range value exception handler will be invoked
     * @return The current KPI Range Start Value of the KPI Range Low_Range of KPI Percentage_of_Fulfilled_VOIP_Orders
     */    
	public XsDecimal getK_Percentage_Of_Fulfilled_VOIP_Orders_KR_Low_Range_30_KS_StartValue_15() throws OMRuntimeException{
		final String METHOD = "getK_Percentage_Of_Fulfilled_VOIP_Orders_KR_Low_Range_30_KS_StartValue_15()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Fulfilled_VOIP_Orders();
			K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh = false;
		}
		
		//Get the KPI Range Bean
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list and a list with no matching ID both leave kpiRangeBean null, and both get
		// the same handling below.
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			while (i.hasNext()){
				KpiRangeBean currentKpiRangeBean = i.next();
                //Find the range with the correct range Id
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_VOIP_Orders/Low_Range"))
				{
					//We found the right range
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

        //Check if we were able to access the KPI range bean
		if (kpiRangeBean == null) {
			//Throw the handle K_Percentage_Of_Fulfilled_VOIP_Orders KPI Range Bean Access Problem
			KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Filled VOIP Orders", 
					"Percentage_of_Fulfilled_VOIP_Orders");	
			// The range's display name and ID are layered onto the KPI-level information, so the
			// handler can report which range could not be found.
			KPIRangeExecutionInformation execInfo  = new KPIRangeExecutionInformation(
					kpiExecInfo, 
					"Low Range", 
					"Low_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
	        		e, 
	        		execInfo, 
					null, 
					getCurrentEvent(),
					logger,LOGGER_NAME);
	        // A missing range always ends in StopFurtherExecutionException after the handler runs,
	        // even if the handler returns normally. Callers therefore never get null because a
	        // range is absent.
	        throw new StopFurtherExecutionException(e);
		}

		//Get the value
		
		XsDecimal ret = null;
		BigDecimal value = null;

		// The start value is read from the matched range only. The end value of the same range is
		// served by a separate getter.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			//Handle K_Percentage_Of_Fulfilled_VOIP_Orders KPI Range value was null
			KPIExecutionInformation execInfo  = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Filled VOIP Orders", 
					"Percentage_of_Fulfilled_VOIP_Orders");	
			// Nothing is thrown after this handler. If it returns normally, the getter returns
			// null.
			KpiAccessException e = new KpiAccessException("KPI range value was null");
	        // Only KPI-level information is passed for a null range value, not the range identity
	        // built in the missing-range branch.
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
	        		e, 
	        		execInfo, 
					null, 
					getCurrentEvent(),
					logger,LOGGER_NAME);	        
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

    /**
     * Get the K_Percentage_Of_Fulfilled_VOIP_Orders KPI Range End Value of the KPI Range Low_Range of KPI Percentage_of_Fulfilled_VOIP_Orders defined 
     * in MM OrderFeasibilityProcessMM
     * In case of a failure to retrieve the KPI Range value, the KPI range value exception handler will be invoked
     * @return The current KPI Range End Value of the KPI Range Low_Range of KPI Percentage_of_Fulfilled_VOIP_Orders
     */    
	public XsDecimal getK_Percentage_Of_Fulfilled_VOIP_Orders_KR_Low_Range_30_ES_EndValue_15() throws OMRuntimeException{
		final String METHOD = "getK_Percentage_Of_Fulfilled_VOIP_Orders_KR_Low_Range_30_ES_EndValue_15()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Fulfilled_VOIP_Orders();
			K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh = false;
		}
		
		//Get the KPI Range Bean
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			while (i.hasNext()){
				KpiRangeBean currentKpiRangeBean = i.next();
                //Find the range with the correct range Id
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_VOIP_Orders/Low_Range"))
				{
					//We found the right range
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

        //Check if we were able to access the KPI range bean
		if (kpiRangeBean == null) {
			//Throw the handle K_Percentage_Of_Fulfilled_VOIP_Orders KPI Range Bean Access Problem
			KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Filled VOIP Orders", 
					"Percentage_of_Fulfilled_VOIP_Orders");	
			KPIRangeExecutionInformation execInfo  = new KPIRangeExecutionInformation(
					kpiExecInfo, 
					"Low Range", 
					"Low_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        // A missing Low_Range stops execution here just as it does for the start value, so
	        // both bounds fail in the same way.
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
	        		e, 
	        		execInfo, 
					null, 
					getCurrentEvent(),
					logger,LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
		}

		//Get the value
		
		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getEndValue();

		if (value != null) {
            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			//Handle K_Percentage_Of_Fulfilled_VOIP_Orders KPI Range value was null
			KPIExecutionInformation execInfo  = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Filled VOIP Orders", 
					"Percentage_of_Fulfilled_VOIP_Orders");	
			// Reuses the range-value-null handler with KPI-level information only, the same as the
			// start-value getter.
			KpiAccessException e = new KpiAccessException("KPI range value was null");
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
	        		e, 
	        		execInfo, 
					null, 
					getCurrentEvent(),
					logger,LOGGER_NAME);	        
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

    /**
     * Get the K_Percentage_Of_Fulfilled_VOIP_Orders KPI Range Start Value of the KPI Range Warning of KPI Percentage_of_Fulfilled_VOIP_Orders defined 
     * in MM OrderFeasibilityProcessMM
     * In case of a failure to retrieve the KPI Range value, the KPI range value exception handler will be invoked
     * @return The current KPI Range Start Value of the KPI Range Warning of KPI Percentage_of_Fulfilled_VOIP_Orders
     */    
	public XsDecimal getK_Percentage_Of_Fulfilled_VOIP_Orders_KR_Warning_32_KS_StartValue_16() throws OMRuntimeException{
		final String METHOD = "getK_Percentage_Of_Fulfilled_VOIP_Orders_KR_Warning_32_KS_StartValue_16()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Fulfilled_VOIP_Orders();
			K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh = false;
		}
		
		//Get the KPI Range Bean
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			while (i.hasNext()){
				KpiRangeBean currentKpiRangeBean = i.next();
                //Find the range with the correct range Id
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_VOIP_Orders/Warning"))
				{
					//We found the right range
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

        //Check if we were able to access the KPI range bean
		if (kpiRangeBean == null) {
			//Throw the handle K_Percentage_Of_Fulfilled_VOIP_Orders KPI Range Bean Access Problem
			KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Filled VOIP Orders", 
					"Percentage_of_Fulfilled_VOIP_Orders");	
			KPIRangeExecutionInformation execInfo  = new KPIRangeExecutionInformation(
					kpiExecInfo, 
					"Warning", 
					"Warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
	        		e, 
	        		execInfo, 
					null, 
					getCurrentEvent(),
					logger,LOGGER_NAME);
	        // A missing Warning range stops execution rather than returning null.
	        throw new StopFurtherExecutionException(e);
		}

		//Get the value
		
		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();

		if (value != null) {
            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			//Handle K_Percentage_Of_Fulfilled_VOIP_Orders KPI Range value was null
			KPIExecutionInformation execInfo  = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Filled VOIP Orders", 
					"Percentage_of_Fulfilled_VOIP_Orders");	
			KpiAccessException e = new KpiAccessException("KPI range value was null");
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
	        		e, 
	        		execInfo, 
					null, 
					getCurrentEvent(),
					logger,LOGGER_NAME);	        
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

    /**
     * Get the K_Percentage_Of_Fulfilled_VOIP_Orders KPI Range End Value of the KPI Range Warning of KPI Percentage_of_Fulfilled_VOIP_Orders defined 
     * in MM OrderFeasibilityProcessMM
     * In case of a failure to retrieve the KPI Range value, the KPI range value exception handler will be invoked
     * @return The current KPI Range End Value of the KPI Range Warning of KPI Percentage_of_Fulfilled_VOIP_Orders
     */    
	public XsDecimal getK_Percentage_Of_Fulfilled_VOIP_Orders_KR_Warning_32_ES_EndValue_16() throws OMRuntimeException{
		final String METHOD = "getK_Percentage_Of_Fulfilled_VOIP_Orders_KR_Warning_32_ES_EndValue_16()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Fulfilled_VOIP_Orders();
			K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh = false;
		}
		
		//Get the KPI Range Bean
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			while (i.hasNext()){
				KpiRangeBean currentKpiRangeBean = i.next();
                //Find the range with the correct range Id
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_VOIP_Orders/Warning"))
				{
					//We found the right range
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

        //Check if we were able to access the KPI range bean
		if (kpiRangeBean == null) {
			//Throw the handle K_Percentage_Of_Fulfilled_VOIP_Orders KPI Range Bean Access Problem
			KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Filled VOIP Orders", 
					"Percentage_of_Fulfilled_VOIP_Orders");	
			KPIRangeExecutionInformation execInfo  = new KPIRangeExecutionInformation(
					kpiExecInfo, 
					"Warning", 
					"Warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
	        		e, 
	        		execInfo, 
					null, 
					getCurrentEvent(),
					logger,LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
		}

		//Get the value
		
		XsDecimal ret = null;
		BigDecimal value = null;

		// A present value is wrapped in XsDecimal unchanged. A value of 0 counts as present and is
		// returned; only null goes to the handler.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			//Handle K_Percentage_Of_Fulfilled_VOIP_Orders KPI Range value was null
			KPIExecutionInformation execInfo  = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Filled VOIP Orders", 
					"Percentage_of_Fulfilled_VOIP_Orders");	
			KpiAccessException e = new KpiAccessException("KPI range value was null");
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
	        		e, 
	        		execInfo, 
					null, 
					getCurrentEvent(),
					logger,LOGGER_NAME);	        
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

    /**
     * Get the K_Percentage_Of_Fulfilled_VOIP_Orders KPI Range Start Value of the KPI Range Normal_Range of KPI Percentage_of_Fulfilled_VOIP_Orders defined 
     * in MM OrderFeasibilityProcessMM
     * In case of a failure to retrieve the KPI Range value, the KPI range value exception handler will be invoked
     * @return The current KPI Range Start Value of the KPI Range Normal_Range of KPI Percentage_of_Fulfilled_VOIP_Orders
     */    
	public XsDecimal getK_Percentage_Of_Fulfilled_VOIP_Orders_KR_Normal_Range_34_KS_StartValue_17() throws OMRuntimeException{
		final String METHOD = "getK_Percentage_Of_Fulfilled_VOIP_Orders_KR_Normal_Range_34_KS_StartValue_17()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Fulfilled_VOIP_Orders();
			K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh = false;
		}
		
		//Get the KPI Range Bean
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			while (i.hasNext()){
				KpiRangeBean currentKpiRangeBean = i.next();
                //Find the range with the correct range Id
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_VOIP_Orders/Normal_Range"))
				{
					//We found the right range
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

        //Check if we were able to access the KPI range bean
		if (kpiRangeBean == null) {
			//Throw the handle K_Percentage_Of_Fulfilled_VOIP_Orders KPI Range Bean Access Problem
			KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Filled VOIP Orders", 
					"Percentage_of_Fulfilled_VOIP_Orders");	
			KPIRangeExecutionInformation execInfo  = new KPIRangeExecutionInformation(
					kpiExecInfo, 
					"Normal Range", 
					"Normal_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
	        		e, 
	        		execInfo, 
					null, 
					getCurrentEvent(),
					logger,LOGGER_NAME);
	        // A missing Normal_Range stops execution even when the other ranges of the same KPI
	        // are present.
	        throw new StopFurtherExecutionException(e);
		}

		//Get the value
		
		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();

		if (value != null) {
            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			// The value is wrapped as it came from the bean. No rounding or scaling happens here.
			ret = new XsDecimal(value);
		} else {
			//Handle K_Percentage_Of_Fulfilled_VOIP_Orders KPI Range value was null
			KPIExecutionInformation execInfo  = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Filled VOIP Orders", 
					"Percentage_of_Fulfilled_VOIP_Orders");	
			KpiAccessException e = new KpiAccessException("KPI range value was null");
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
	        		e, 
	        		execInfo, 
					null, 
					getCurrentEvent(),
					logger,LOGGER_NAME);	        
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

}
