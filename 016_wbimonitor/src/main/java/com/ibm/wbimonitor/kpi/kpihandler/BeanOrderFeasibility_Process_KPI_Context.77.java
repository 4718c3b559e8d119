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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * The execution context for the KPI definitions of the 
 * OrderFeasibilityProcessMM Process Monitor model. 
 * 
 * Methods of this class act as "KPI syntax" to be used by AVBs. 
 * They make calls on the KpiAccess object in order to get 
 * information about the KPIs defined for this context. 
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context
{
	
	// Tracing variables
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Entry and exit traces use this name, with its trailing colon, as the source class. Value
	 * traces use CLASSNAME instead, so the two kinds of trace record different source names.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	// Dependencies
	protected KpiAccess kpiAccess = null;
	
	
	// Local cached version of the KpiBeans
	private KpiBean K_Percentage_Of_Fulfilled_Phone_OrdersKpiBean = null;
	/**
	 * Each flag starts true and is set to false only by a getter after its refresh call returns.
	 * If the refresh throws, the flag stays true and the next getter retries it. Once false, the
	 * cached bean is reused for the life of this context and is never reloaded.
	 */
	private Boolean K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_Received_Wireless_Order_NumberKpiBean = null;
	private Boolean K_Received_Wireless_Order_NumberKpiBeanNeedsRefresh = true;
	



	
    /**
     * Returns the ending value of the KPI range 
     * /OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Phone_Orders/Normal_Range
     * 
     * The KpiBean is refreshed from the server on first access only.
     * If the range bean cannot be found, the failure is reported and a 
     * StopFurtherExecutionException is thrown. If the value is null, 
     * the failure is reported and null is returned.
     * 
	 * @return XsDecimal
     */
	public XsDecimal getK_Percentage_Of_Fulfilled_Phone_Orders_KR_Normal_Range_44_ES_EndValue_22()
			throws OMRuntimeException		{
    	
		// TRACING
		String METHOD = "getK_Percentage_Of_Fulfilled_Phone_Orders_KR_Normal_Range_44_ES_EndValue_22()";
		// The level check is done first so the trace message is not built when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// On inital access refresh local data from server
		if (K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_Fulfilled_Phone_Orders();
			// The flag is cleared only after the refresh returns normally. A refresh that throws
			// leaves it true, so a later call retries instead of reading a stale or missing bean.
			K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRanges;
		KpiRangeBean kpiRangeBean = null;
		kpiRanges = K_Percentage_Of_Fulfilled_Phone_OrdersKpiBean.getKpiRangeBeans();

		// A null range list falls through with no match, so it is handled the same as a missing
		// range.
		if (kpiRanges != null) {
			Iterator<KpiRangeBean> i = kpiRanges.iterator();
			KpiRangeBean currentKpiRangeBean;
			while (i.hasNext()) {
				currentKpiRangeBean = i.next();
				// Range ids are matched as full model paths with exact, case-sensitive equals. The
				// first match wins, and any later entry with the same id is ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Phone_Orders/Normal_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}

			}
		}
		
		// Check to see if the bean was retrieved
		if (kpiRangeBean == null)
		{
			// The range failure is reported with KPI-level information (display name and id)
			// wrapped in range-level information.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Filled Phone Orders", 
					"Percentage_of_Fulfilled_Phone_Orders");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, 
					"Normal Range",
					"Normal_Range"
					);
					
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), 
				e,
				execInfo, 
				null, 
				getCurrentEvent(),
				logger, 
				LOGGER_NAME);

			// Execution stops only after the failure has been reported to the exception handler.
			throw new StopFurtherExecutionException(e);
		} 

		XsDecimal ret = null;
		
		{
			BigDecimal value = null;
  		 	value = kpiRangeBean.getEndValue();
			if (value != null)
			{
				// TRACING
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value);
				}
				// A non-null BigDecimal is wrapped as is. No rounding or scaling is applied here.
				ret = new XsDecimal(value);
				
			}	else
			{
				// Only KPI-level information is reported for a null bound, without the range
				// wrapper used for a missing range.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
						"Filled Phone Orders",
						"Percentage_of_Fulfilled_Phone_Orders");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				
				// Report the null value without stopping execution
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
						logger, LOGGER_NAME);
			}
		}	
		
		// TRACING
		if (logger.isLoggable(WsLevel.FINEST))
		{
			// When the value was null, ret is still null at this point and is traced as
			// "Exit:null".
			logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit:" + ret);
		}
		
		return ret;
    }
	
    /**
     * Refreshes the local KpiBean for the KPI 
     * /OrderFeasibilityProcessMM/Received_Wireless_Order_Number 
     * (value, target and ranges) from the server.
     * 
     * If the refresh fails or yields no bean, the failure is reported 
     * and a StopFurtherExecutionException is thrown.
     */
	public void refreshK_Received_Wireless_Order_Number()
  throws OMRuntimeException 		{
    	
		// TRACING
		String METHOD = "refreshK_Received_Wireless_Order_Number() ";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Have KpiAccess attempt to retrieve the bean from the server 
		try
		{
			// On the first call the field is still null, so null is passed in. The returned bean
			// replaces the field, and a null result is caught by the check below. The catch clause
			// names the SPI exception in full because the imported KpiAccessException is a
			// different class with the same simple name.
			K_Received_Wireless_Order_NumberKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Received_Wireless_Order_NumberKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				"Wireless",
				"Received_Wireless_Order_Number");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				e, 
				execInfo, 
				null, 
				getCurrentEvent(), 
				logger, 
				LOGGER_NAME);
			// The handler has already reported the cause. The rethrow makes the calling getter
			// stop before it sets its refresh flag to false.
			throw new StopFurtherExecutionException(e);
		}
		
		// Check to see if the bean was retrieved
		if (K_Received_Wireless_Order_NumberKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Wireless", 
					"Received_Wireless_Order_Number");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// A refresh that succeeds but yields no bean is treated like an access failure. It is
			// reported and execution stops, so no getter ever reads a null bean.
			throw new StopFurtherExecutionException(e);
		} 
		
		// Calling this method directly does not clear the getters' refresh flag. The next getter
		// will still refresh once more.
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/Received_Wireless_Order_Number");
		}
		
		// TRACING
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit");
		}
		
		return ;
    }

	
	
    /**
     * Returns the value of the KPI 
     * /OrderFeasibilityProcessMM/Received_Wireless_Order_Number
     * 
     * The KpiBean is refreshed from the server on first access only.
     * If the value is null, the failure is reported and null is returned.
     * 
	 * @return XsDecimal
     */
	public XsDecimal getK_Received_Wireless_Order_Number()
			throws OMRuntimeException		{
    	
		// TRACING
		String METHOD = "getK_Received_Wireless_Order_Number()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// On initial access load data from server
		if (K_Received_Wireless_Order_NumberKpiBeanNeedsRefresh)
		{
			refreshK_Received_Wireless_Order_Number();
		
			// One flag covers the value, target and all range getters of this KPI. Whichever
			// getter runs first does the only refresh, and the others read that same snapshot.
			K_Received_Wireless_Order_NumberKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;

		{
			BigDecimal value = null;
  		 	// The bean is dereferenced directly. If the refresh had produced no bean, it would
  		 	// have thrown before this point.
  		 	value = K_Received_Wireless_Order_NumberKpiBean.getKpiValue();
			if (value != null)
			{
				// TRACING
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value);
				}
				ret = new XsDecimal(value);
				
			}	else
			{
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Wireless", 
					"Received_Wireless_Order_Number");
				KpiAccessException e = new KpiAccessException("KPI value was null");
				
				// Report the null value without stopping execution
				MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
						logger, LOGGER_NAME);
			}
		}	
		
		// TRACING
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit:" + ret);
		}
		
		return ret;
    }
	
    /**
     * Returns the target of the KPI 
     * /OrderFeasibilityProcessMM/Received_Wireless_Order_Number
     * 
     * The KpiBean is refreshed from the server on first access only.
     * If the target is null, the failure is reported and null is returned.
     * 
	 * @return XsDecimal
     */
	public XsDecimal getK_Received_Wireless_Order_Number_Target_9()
			throws OMRuntimeException		{
    	
		// TRACING
		String METHOD = "getK_Received_Wireless_Order_Number_Target_9()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// On initial access refresh local beans from server bean
		if (K_Received_Wireless_Order_NumberKpiBeanNeedsRefresh)
		{
			refreshK_Received_Wireless_Order_Number();
		
			K_Received_Wireless_Order_NumberKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		
		{
			BigDecimal value = null;
  		 	value = K_Received_Wireless_Order_NumberKpiBean.getTarget();
			if (value != null)
			{
				// TRACING
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value);
				}
				ret = new XsDecimal(value);
				
			}	else
			{
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Wireless", 
					"Received_Wireless_Order_Number");
				KpiAccessException e = new KpiAccessException("KPI target value was null");
				
				// Report the null value without stopping execution
				MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
						logger, LOGGER_NAME);
			}
		}	
		
		// TRACING
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit:" + ret);
		}
		
		return ret;
    }
	
    /**
     * Returns the starting value of the KPI range 
     * /OrderFeasibilityProcessMM/Received_Wireless_Order_Number/Low_Range
     * 
     * The KpiBean is refreshed from the server on first access only.
     * If the range bean cannot be found, the failure is reported and a 
     * StopFurtherExecutionException is thrown. If the value is null, 
     * the failure is reported and null is returned.
     * 
	 * @return XsDecimal
     */
	public XsDecimal getK_Received_Wireless_Order_Number_KR_Low_Range_46_KS_StartValue_23()
			throws OMRuntimeException		{
    	
		// TRACING
		String METHOD = "getK_Received_Wireless_Order_Number_KR_Low_Range_46_KS_StartValue_23()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// On initial access refresh local beans from server bean
		if (K_Received_Wireless_Order_NumberKpiBeanNeedsRefresh)
		{
			refreshK_Received_Wireless_Order_Number();
		
			K_Received_Wireless_Order_NumberKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRanges;
		KpiRangeBean kpiRangeBean = null;
		kpiRanges = K_Received_Wireless_Order_NumberKpiBean.getKpiRangeBeans();

		if (kpiRanges != null) {
			Iterator<KpiRangeBean> i = kpiRanges.iterator();
			KpiRangeBean currentKpiRangeBean;
			while (i.hasNext()) {
				currentKpiRangeBean = i.next();
				// Low_Range is looked up again on each call. The end-value getter below searches
				// for the same id and reads the other bound of the same range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Received_Wireless_Order_Number/Low_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}

			}
		}
		
		// Check to see if the bean was retrieved
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Wireless", 
					"Received_Wireless_Order_Number");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, 
					"Low Range",
					"Low_Range"
					);
					
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), 
				e,
				execInfo, 
				null, 
				getCurrentEvent(),
				logger, 
				LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		} 

		XsDecimal ret = null;
		
		{
			BigDecimal value = null;
  		 	value = kpiRangeBean.getStartValue();
			if (value != null)
			{
				// TRACING
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value);
				}
				ret = new XsDecimal(value);
				
			}	else
			{
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
						"Wireless",
						"Received_Wireless_Order_Number");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				
				// Report the null value without stopping execution
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
						logger, LOGGER_NAME);
			}
		}	
		
		// TRACING
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit:" + ret);
		}
		
		return ret;
    }
	
    /**
     * Returns the ending value of the KPI range 
     * /OrderFeasibilityProcessMM/Received_Wireless_Order_Number/Low_Range
     * 
     * The KpiBean is refreshed from the server on first access only.
     * If the range bean cannot be found, the failure is reported and a 
     * StopFurtherExecutionException is thrown. If the value is null, 
     * the failure is reported and null is returned.
     * 
	 * @return XsDecimal
     */
	public XsDecimal getK_Received_Wireless_Order_Number_KR_Low_Range_46_ES_EndValue_23()
			throws OMRuntimeException		{
    	
		// TRACING
		String METHOD = "getK_Received_Wireless_Order_Number_KR_Low_Range_46_ES_EndValue_23()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// On initial access refresh local beans from server bean
		if (K_Received_Wireless_Order_NumberKpiBeanNeedsRefresh)
		{
			refreshK_Received_Wireless_Order_Number();
		
			K_Received_Wireless_Order_NumberKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRanges;
		KpiRangeBean kpiRangeBean = null;
		kpiRanges = K_Received_Wireless_Order_NumberKpiBean.getKpiRangeBeans();

		if (kpiRanges != null) {
			Iterator<KpiRangeBean> i = kpiRanges.iterator();
			KpiRangeBean currentKpiRangeBean;
			while (i.hasNext()) {
				currentKpiRangeBean = i.next();
				// This finds the same range bean as the Low_Range start getter. Only the bound
				// that is read differs.
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Received_Wireless_Order_Number/Low_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}

			}
		}
		
		// Check to see if the bean was retrieved
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Wireless", 
					"Received_Wireless_Order_Number");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, 
					"Low Range",
					"Low_Range"
					);
					
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), 
				e,
				execInfo, 
				null, 
				getCurrentEvent(),
				logger, 
				LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		} 

		XsDecimal ret = null;
		
		{
			BigDecimal value = null;
  		 	value = kpiRangeBean.getEndValue();
			if (value != null)
			{
				// TRACING
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value);
				}
				ret = new XsDecimal(value);
				
			}	else
			{
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
						"Wireless",
						"Received_Wireless_Order_Number");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				
				// Report the null value without stopping execution
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
						logger, LOGGER_NAME);
			}
		}	
		
		// TRACING
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit:" + ret);
		}
		
		return ret;
    }
	
    /**
     * Returns the starting value of the KPI range 
     * /OrderFeasibilityProcessMM/Received_Wireless_Order_Number/Normal_Range
     * 
     * The KpiBean is refreshed from the server on first access only.
     * If the range bean cannot be found, the failure is reported and a 
     * StopFurtherExecutionException is thrown. If the value is null, 
     * the failure is reported and null is returned.
     * 
	 * @return XsDecimal
     */
	public XsDecimal getK_Received_Wireless_Order_Number_KR_Normal_Range_48_KS_StartValue_24()
			throws OMRuntimeException		{
    	
		// TRACING
		String METHOD = "getK_Received_Wireless_Order_Number_KR_Normal_Range_48_KS_StartValue_24()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// On initial access refresh local beans from server bean
		if (K_Received_Wireless_Order_NumberKpiBeanNeedsRefresh)
		{
			refreshK_Received_Wireless_Order_Number();
		
			K_Received_Wireless_Order_NumberKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRanges;
		KpiRangeBean kpiRangeBean = null;
		kpiRanges = K_Received_Wireless_Order_NumberKpiBean.getKpiRangeBeans();

		if (kpiRanges != null) {
			Iterator<KpiRangeBean> i = kpiRanges.iterator();
			KpiRangeBean currentKpiRangeBean;
			while (i.hasNext()) {
				currentKpiRangeBean = i.next();
				// Normal_Range of this KPI is found by its own full path. It does not share a
				// lookup with the Normal_Range of the other KPI.
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Received_Wireless_Order_Number/Normal_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}

			}
		}
		
		// Check to see if the bean was retrieved
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Wireless", 
					"Received_Wireless_Order_Number");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, 
					"Normal Range",
					"Normal_Range"
					);
					
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), 
				e,
				execInfo, 
				null, 
				getCurrentEvent(),
				logger, 
				LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		} 

		XsDecimal ret = null;
		
		{
			BigDecimal value = null;
  		 	value = kpiRangeBean.getStartValue();
			if (value != null)
			{
				// TRACING
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value);
				}
				ret = new XsDecimal(value);
				
			}	else
			{
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
						"Wireless",
						"Received_Wireless_Order_Number");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				
				// Report the null value without stopping execution
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
						logger, LOGGER_NAME);
			}
		}	
		
		// TRACING
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit:" + ret);
		}
		
		return ret;
    }
	
}
