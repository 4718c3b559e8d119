/*
 * Looks up nine KPI definitions, each by a fixed KPI id and the same numeric version, through
 * kpiAccess, and keeps each result in its own KpiBean field. Every private setter follows one
 * path: log entry, fetch the KPI without its value, and, if the fetch throws or returns null,
 * build a KPIExecutionInformation, pass it to MCExceptionHandler and throw
 * StopFurtherExecutionException. On success the setter logs the received id at FINER and logs exit
 * at FINEST. The setters share kpiAccess, the logger and the two logger-name strings, and
 * kpiAccess must be assigned before any of them runs.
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

public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context
{
	/**
	 * Built from the runtime class, so a subclass instance would log under its own name. Only the
	 * FINER success messages use it; entry, exit and the exception handler use LOGGER_NAME
	 * instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source-class argument of the entry and exit logp calls and handed to
	 * MCExceptionHandler, so those records carry this string rather than the real class name. Its
	 * version digits match the version argument of every lookup below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

	/**
	 * The second argument of Logger.getLogger names the resource bundle for localized messages,
	 * and the logger is static, so every instance logs through this one logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	//All KPI Beans used by the MM
	protected KpiAccess kpiAccess=null;

	/**
	 * Nine beans, one per KPI id. Each stays null until its setter succeeds. If a lookup throws,
	 * the field keeps whatever value it had before. If a lookup returns null, the field is left
	 * null and the setter throws.
	 */
	private KpiBean
		K_DigitalTV_TX_OrdersKpiBean  = null,
		K_DigitalTV_TX_PercentageKpiBean  = null,
		K_DigitalTV_MT_OrdersKpiBean  = null,
		K_DigitalTV_MT_PercentageKpiBean  = null,
		K_DigitalTV_UT_OrdersKpiBean  = null,
		K_DigitalTV_UT_PercentageKpiBean  = null,
		K_DigitalTV_AZ_OrdersKpiBean  = null,
		K_DigitalTV_AZ_PercentageKpiBean  = null,
		K_DigitalTV_NM_OrdersKpiBean  = null;


	/**
	 * Fetches the TX orders KPI into K_DigitalTV_TX_OrdersKpiBean. The method either returns with
	 * the field non-null or throws StopFurtherExecutionException after reporting the failure, so a
	 * normal return means the bean can be used.
	 */
	private void setK_DigitalTV_TX_OrdersKpiBean() throws OMRuntimeException {
		String METHOD = "setK_DigitalTV_TX_OrdersKpiBean()";
		// The isLoggable guard skips the logp call entirely when FINEST is off. Every setter opens
		// and closes with this pattern.
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			//Get KPI without value
			K_DigitalTV_TX_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DigitalTV_TX_Orders" , 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Execution info is built only on the failure path. It pairs the context's execution
			// information with the KPI's display name and its id, so the handler can tell which of
			// the nine lookups failed.
			KPIExecutionInformation execInfo=new KPIExecutionInformation
					(this.getKPIContextDefinitionExecutionInformation(),"Digital TV TX Orders","DigitalTV_TX_Orders");
			// The instance argument is passed as null because no monitoring instance is at hand
			// here. The current event is passed along so the handler can relate the failure to the
			// event being processed.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,
					/*instance missing*/null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the original access exception so its cause is kept, and stops processing for
			// this event instead of continuing with a missing bean.
			throw new StopFurtherExecutionException(e);
		}
		// A null result is treated like a thrown access failure. Without this check a null bean
		// would be stored silently and fail later, away from the lookup.
		if (K_DigitalTV_TX_OrdersKpiBean == null){
			KPIExecutionInformation execInfo=new KPIExecutionInformation
					(this.getKPIContextDefinitionExecutionInformation(),"Digital TV TX Orders","DigitalTV_TX_Orders");

			// A synthetic KpiAccessException is created because the handler expects a throwable,
			// and none exists on this path.
			KpiAccessException e= new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,
					/*instance missing*/null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}else{
			// Only the success path logs the KPI id. It uses CLASSNAME rather than LOGGER_NAME as
			// the source class.
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/DigitalTV_TX_Orders");
		}
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Same sequence for the TX percentage KPI. Failure information uses the display name "Digital
	 * TV TX Percentage" so the report points at this KPI and not at the TX orders one.
	 */
	private void setK_DigitalTV_TX_PercentageKpiBean() throws OMRuntimeException {
		String METHOD = "setK_DigitalTV_TX_PercentageKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			//Get KPI without value
			K_DigitalTV_TX_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DigitalTV_TX_Percentage" , 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation
					(this.getKPIContextDefinitionExecutionInformation(),"Digital TV TX Percentage","DigitalTV_TX_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,
					/*instance missing*/null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Reached only when the lookup returned without throwing. A null here means the KPI id and
		// version were not resolved to a bean.
		if (K_DigitalTV_TX_PercentageKpiBean == null){
			KPIExecutionInformation execInfo=new KPIExecutionInformation
					(this.getKPIContextDefinitionExecutionInformation(),"Digital TV TX Percentage","DigitalTV_TX_Percentage");

			KpiAccessException e= new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,
					/*instance missing*/null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}else{
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/DigitalTV_TX_Percentage");
		}
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Loads the MT orders KPI. The id string and both KPIExecutionInformation name pairs must stay
	 * consistent with each other, or failure reports will name a different KPI than the one
	 * fetched.
	 */
	private void setK_DigitalTV_MT_OrdersKpiBean() throws OMRuntimeException {
		String METHOD = "setK_DigitalTV_MT_OrdersKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			//Get KPI without value
			K_DigitalTV_MT_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DigitalTV_MT_Orders" , 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation
					(this.getKPIContextDefinitionExecutionInformation(),"Digital TV MT Orders","DigitalTV_MT_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,
					/*instance missing*/null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The null check again guarantees that a normal return leaves K_DigitalTV_MT_OrdersKpiBean
		// non-null.
		if (K_DigitalTV_MT_OrdersKpiBean == null){
			KPIExecutionInformation execInfo=new KPIExecutionInformation
					(this.getKPIContextDefinitionExecutionInformation(),"Digital TV MT Orders","DigitalTV_MT_Orders");

			KpiAccessException e= new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,
					/*instance missing*/null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}else{
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/DigitalTV_MT_Orders");
		}
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Loads the MT percentage KPI with the same version argument as every other setter. Changing
	 * the version in one setter only would make this bean come from a different model version than
	 * the rest.
	 */
	private void setK_DigitalTV_MT_PercentageKpiBean() throws OMRuntimeException {
		String METHOD = "setK_DigitalTV_MT_PercentageKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			//Get KPI without value
			K_DigitalTV_MT_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DigitalTV_MT_Percentage" , 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation
					(this.getKPIContextDefinitionExecutionInformation(),"Digital TV MT Percentage","DigitalTV_MT_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,
					/*instance missing*/null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The same null-to-exception conversion as the other setters, so callers see one exception
		// type for both failure kinds.
		if (K_DigitalTV_MT_PercentageKpiBean == null){
			KPIExecutionInformation execInfo=new KPIExecutionInformation
					(this.getKPIContextDefinitionExecutionInformation(),"Digital TV MT Percentage","DigitalTV_MT_Percentage");

			KpiAccessException e= new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,
					/*instance missing*/null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}else{
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/DigitalTV_MT_Percentage");
		}
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Loads the UT orders KPI into its field. Only the lookup itself sits inside the try block, so
	 * exceptions from the handler calls are not caught here.
	 */
	private void setK_DigitalTV_UT_OrdersKpiBean() throws OMRuntimeException {
		String METHOD = "setK_DigitalTV_UT_OrdersKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			//Get KPI without value
			K_DigitalTV_UT_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DigitalTV_UT_Orders" , 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation
					(this.getKPIContextDefinitionExecutionInformation(),"Digital TV UT Orders","DigitalTV_UT_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,
					/*instance missing*/null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Both failure branches build identical execution info, so the handler receives the same
		// context whether the lookup threw or returned null.
		if (K_DigitalTV_UT_OrdersKpiBean == null){
			KPIExecutionInformation execInfo=new KPIExecutionInformation
					(this.getKPIContextDefinitionExecutionInformation(),"Digital TV UT Orders","DigitalTV_UT_Orders");

			KpiAccessException e= new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,
					/*instance missing*/null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}else{
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/DigitalTV_UT_Orders");
		}
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Loads the UT percentage KPI. Like each setter, it writes only its own field and reads no
	 * other bean, so the nine setters do not depend on each other's order.
	 */
	private void setK_DigitalTV_UT_PercentageKpiBean() throws OMRuntimeException {
		String METHOD = "setK_DigitalTV_UT_PercentageKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			//Get KPI without value
			K_DigitalTV_UT_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DigitalTV_UT_Percentage" , 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation
					(this.getKPIContextDefinitionExecutionInformation(),"Digital TV UT Percentage","DigitalTV_UT_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,
					/*instance missing*/null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Example: if the lookup for "/OrderFeasibilityProcessMM/DigitalTV_UT_Percentage" returns
		// null, the field stays null, the handler is told "KPI Bean was null", and
		// StopFurtherExecutionException propagates to the caller.
		if (K_DigitalTV_UT_PercentageKpiBean == null){
			KPIExecutionInformation execInfo=new KPIExecutionInformation
					(this.getKPIContextDefinitionExecutionInformation(),"Digital TV UT Percentage","DigitalTV_UT_Percentage");

			KpiAccessException e= new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,
					/*instance missing*/null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}else{
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/DigitalTV_UT_Percentage");
		}
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Loads the AZ orders KPI. The catch clause names the spi KpiAccessException by its full name
	 * because the imported KpiAccessException is a different type, the one used for the null case.
	 */
	private void setK_DigitalTV_AZ_OrdersKpiBean() throws OMRuntimeException {
		String METHOD = "setK_DigitalTV_AZ_OrdersKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			//Get KPI without value
			K_DigitalTV_AZ_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DigitalTV_AZ_Orders" , 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation
					(this.getKPIContextDefinitionExecutionInformation(),"Digital TV AZ Orders","DigitalTV_AZ_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,
					/*instance missing*/null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Checked after the try block, so this runs only when the lookup itself did not throw.
		if (K_DigitalTV_AZ_OrdersKpiBean == null){
			KPIExecutionInformation execInfo=new KPIExecutionInformation
					(this.getKPIContextDefinitionExecutionInformation(),"Digital TV AZ Orders","DigitalTV_AZ_Orders");

			KpiAccessException e= new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,
					/*instance missing*/null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}else{
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/DigitalTV_AZ_Orders");
		}
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Loads the AZ percentage KPI into K_DigitalTV_AZ_PercentageKpiBean, following the same entry,
	 * lookup, check and exit sequence.
	 */
	private void setK_DigitalTV_AZ_PercentageKpiBean() throws OMRuntimeException {
		String METHOD = "setK_DigitalTV_AZ_PercentageKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			//Get KPI without value
			K_DigitalTV_AZ_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DigitalTV_AZ_Percentage" , 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation
					(this.getKPIContextDefinitionExecutionInformation(),"Digital TV AZ Percentage","DigitalTV_AZ_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,
					/*instance missing*/null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Guarantees a non-null AZ percentage bean on normal return, or reports the failure and
		// throws.
		if (K_DigitalTV_AZ_PercentageKpiBean == null){
			KPIExecutionInformation execInfo=new KPIExecutionInformation
					(this.getKPIContextDefinitionExecutionInformation(),"Digital TV AZ Percentage","DigitalTV_AZ_Percentage");

			KpiAccessException e= new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,
					/*instance missing*/null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}else{
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/DigitalTV_AZ_Percentage");
		}
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Loads the NM orders KPI, the last of the nine fields. Reporting and stopping on failure
	 * follow the same pattern as the other setters.
	 */
	private void setK_DigitalTV_NM_OrdersKpiBean() throws OMRuntimeException {
		String METHOD = "setK_DigitalTV_NM_OrdersKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			//Get KPI without value
			K_DigitalTV_NM_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DigitalTV_NM_Orders" , 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation
					(this.getKPIContextDefinitionExecutionInformation(),"Digital TV NM Orders","DigitalTV_NM_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,
					/*instance missing*/null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null NM orders bean is reported and then stops execution, just as a thrown lookup
		// failure does.
		if (K_DigitalTV_NM_OrdersKpiBean == null){
			KPIExecutionInformation execInfo=new KPIExecutionInformation
					(this.getKPIContextDefinitionExecutionInformation(),"Digital TV NM Orders","DigitalTV_NM_Orders");

			KpiAccessException e= new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,
					/*instance missing*/null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}else{
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/DigitalTV_NM_Orders");
		}
		// The exit trace is reached only on success, because both failure branches throw before
		// this line.
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

}
