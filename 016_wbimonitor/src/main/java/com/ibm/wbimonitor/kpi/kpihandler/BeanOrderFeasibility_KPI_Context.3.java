/*
 * Supplies KPI values for the context through the KpiAccess service, keeping one KpiBean field per
 * KPI. A bean is either looked up once by KPI id and a fixed version number, or refreshed to pick
 * up its latest value and target ranges. The two public getters read lazily: on the first call the
 * paired needs-refresh flag triggers the refresh, the flag is cleared, and later calls reuse the
 * cached bean and wrap its BigDecimal value in an XsDecimal. On every bean failure path, whether
 * KpiAccess throws or returns null, the code builds a KPIExecutionInformation naming the KPI,
 * hands it with the config and current event to MCExceptionHandler, and then throws
 * StopFurtherExecutionException. kpiAccess starts null, so it has to be assigned before any
 * lookup, refresh or getter runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_KPI_Context;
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
 * Execution information, config and the current event come from the base class. Per-instance state
 * is only the cached beans and refresh flags below, and the flags are never set back to true here,
 * so each instance refreshes a KPI at most once through its getter.
 */
public class BeanOrderFeasibility_KPI_Context
	extends BaseBeanOrderFeasibility_KPI_Context
	implements OrderFeasibility_KPI_Context {
	
	/**
	 * Because this is the runtime class name, a subclass logs under its own name. It is the source
	 * class only for the FINER messages; entry and exit records use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * This is the source-class string with a trailing colon. It goes into FINEST entry and exit
	 * records and is passed to every MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context:";
	/**
	 * Static, so all instances share one logger. The runtimeMessages resource bundle supplies
	 * localized message text.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Every lookup and refresh goes through this service. It is still null until something assigns
	 * it.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Each refreshK_Wireless_Total_Resource_Orders call replaces this field with the bean that
	 * KpiAccess returns. The getter reads it only after its first refresh.
	 */
	private KpiBean K_Wireless_Total_Resource_OrdersKpiBean = null;
	// Set to true so that the first read refreshes the bean.
	private Boolean K_Wireless_Total_Resource_OrdersKpiBeanNeedsRefresh = true;
	/**
	 * Holds the VOIP total bean and follows the same refresh-then-read rule as the wireless bean
	 * above.
	 */
	private KpiBean K_VOIP_Total_Resource_OrdersKpiBean = null;
	// Set to true so that the first read refreshes the bean.
	private Boolean K_VOIP_Total_Resource_OrdersKpiBeanNeedsRefresh = true;
	/**
	 * Only setK_Percentage_Of_VOIP_Resource_AvailabilityKpiBean assigns this field, using a lookup
	 * by id and version.
	 */
	private KpiBean K_Percentage_Of_VOIP_Resource_AvailabilityKpiBean = null;
	/**
	 * Only setK_DSL_Total_Resource_OrdersKpiBean assigns this field.
	 */
	private KpiBean K_DSL_Total_Resource_OrdersKpiBean = null;
	/**
	 * Only setK_Phone_Total_Resource_OrdersKpiBean assigns this field.
	 */
	private KpiBean K_Phone_Total_Resource_OrdersKpiBean = null;
	/**
	 * Only setK_DigitalTV_Total_Resource_OrdersKpiBean assigns this field.
	 */
	private KpiBean K_DigitalTV_Total_Resource_OrdersKpiBean = null;
	/**
	 * Only setK_Total_Orders_For_ResourceKpiBean assigns this field.
	 */
	private KpiBean K_Total_Orders_For_ResourceKpiBean = null;


	
	// This private method is for obtaining the KpiBean for this KpiDefinition based
	// on its KpiId and Version, from the KpiAccess Service.
	
	private void setK_Percentage_Of_VOIP_Resource_AvailabilityKpiBean()
	                           throws OMRuntimeException
    {
    	// METHOD is used only in the FINER success message; the entry and exit records repeat the
    	// name as a literal.
    	final String METHOD = "setK_Percentage_Of_VOIP_Resource_AvailabilityKpiBean()";
    	// The isLoggable guard keeps log records from being built when FINEST is off. The same
    	// pattern guards every log call in this class.
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Percentage_Of_VOIP_Resource_AvailabilityKpiBean()", "Entry");
    	}

		// The KPI id is a model-qualified path, and the version literal is identical in every
		// lookup here, so all beans come from one model version.
		try {
			K_Percentage_Of_VOIP_Resource_AvailabilityKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Percentage_of_VOIP_Resource_Availability",
				                            20090622201150l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Do defined System Action.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    			getKPIContextDefinitionExecutionInformation(),
	    					"VOIP Resource Availability", "Percentage_of_VOIP_Resource_Availability");
			// The handler receives the config, the caught exception, the execution information
			// naming the KPI, and the current event. The throw that follows stops execution even
			// if the handler returns normally.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
	    			e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping the exception keeps the KpiAccessException as the cause for whoever catches
			// StopFurtherExecutionException.
			throw new StopFurtherExecutionException(e);
		}
		// A lookup that returns null without throwing counts as a failure too. A new server-side
		// KpiAccessException, not the spi type caught above, is created so the handler still gets
		// a throwable to report.
		if (K_Percentage_Of_VOIP_Resource_AvailabilityKpiBean == null) {
			// Do defined System Action.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    			getKPIContextDefinitionExecutionInformation(),
	    					"VOIP Resource Availability", "Percentage_of_VOIP_Resource_Availability");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
	    			e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// This is reached only when the bean is non-null, so the message confirms a usable bean.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Percentage_of_VOIP_Resource_Availability");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Percentage_Of_VOIP_Resource_AvailabilityKpiBean()", "Exit");
		}
    }

	// This private method is for obtaining the KpiBean for this KpiDefinition based
	// on its KpiId and Version, from the KpiAccess Service.
	
	private void setK_DSL_Total_Resource_OrdersKpiBean()
	                           throws OMRuntimeException
    {
    	final String METHOD = "setK_DSL_Total_Resource_OrdersKpiBean()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_DSL_Total_Resource_OrdersKpiBean()", "Entry");
    	}

		try {
			// This is the same lookup pattern for the DSL total KPI id. Any failure ends in
			// StopFurtherExecutionException, so the field is never left unchecked on a normal
			// return.
			K_DSL_Total_Resource_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_Total_Resource_Orders",
				                            20090622201150l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Do defined System Action.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    			getKPIContextDefinitionExecutionInformation(),
	    					"DSL Total Resource Orders", "DSL_Total_Resource_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
	    			e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The null check runs after the try block, so it sees only a value that KpiAccess actually
		// returned.
		if (K_DSL_Total_Resource_OrdersKpiBean == null) {
			// Do defined System Action.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    			getKPIContextDefinitionExecutionInformation(),
	    					"DSL Total Resource Orders", "DSL_Total_Resource_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
	    			e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_Total_Resource_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_DSL_Total_Resource_OrdersKpiBean()", "Exit");
		}
    }

	// This private method is for obtaining the KpiBean for this KpiDefinition based
	// on its KpiId and Version, from the KpiAccess Service.
	
	private void setK_Phone_Total_Resource_OrdersKpiBean()
	                           throws OMRuntimeException
    {
    	final String METHOD = "setK_Phone_Total_Resource_OrdersKpiBean()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Phone_Total_Resource_OrdersKpiBean()", "Entry");
    	}

		try {
			// This is the phone total lookup; its error handling matches the other set methods.
			K_Phone_Total_Resource_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Phone_Total_Resource_Orders",
				                            20090622201150l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Do defined System Action.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    			getKPIContextDefinitionExecutionInformation(),
	    					"Phone Total Resource Orders", "Phone_Total_Resource_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
	    			e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result is reported the same way as a thrown access failure, then execution stops.
		if (K_Phone_Total_Resource_OrdersKpiBean == null) {
			// Do defined System Action.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    			getKPIContextDefinitionExecutionInformation(),
	    					"Phone Total Resource Orders", "Phone_Total_Resource_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
	    			e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Phone_Total_Resource_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Phone_Total_Resource_OrdersKpiBean()", "Exit");
		}
    }

	// This private method is for obtaining the KpiBean for this KpiDefinition based
	// on its KpiId and Version, from the KpiAccess Service.
	
	private void setK_DigitalTV_Total_Resource_OrdersKpiBean()
	                           throws OMRuntimeException
    {
    	final String METHOD = "setK_DigitalTV_Total_Resource_OrdersKpiBean()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_DigitalTV_Total_Resource_OrdersKpiBean()", "Entry");
    	}

		try {
			// This is the digital TV total lookup; the display name in the execution information
			// reads "Digital TV" while the id has no space.
			K_DigitalTV_Total_Resource_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DigitalTV_Total_Resource_Orders",
				                            20090622201150l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Do defined System Action.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    			getKPIContextDefinitionExecutionInformation(),
	    					"Digital TV Total Resource Orders", "DigitalTV_Total_Resource_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
	    			e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// On a normal return the field is non-null, which is the guarantee every set method gives.
		if (K_DigitalTV_Total_Resource_OrdersKpiBean == null) {
			// Do defined System Action.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    			getKPIContextDefinitionExecutionInformation(),
	    					"Digital TV Total Resource Orders", "DigitalTV_Total_Resource_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
	    			e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DigitalTV_Total_Resource_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_DigitalTV_Total_Resource_OrdersKpiBean()", "Exit");
		}
    }

	// This private method is for obtaining the KpiBean for this KpiDefinition based
	// on its KpiId and Version, from the KpiAccess Service.
	
	private void setK_Total_Orders_For_ResourceKpiBean()
	                           throws OMRuntimeException
    {
    	final String METHOD = "setK_Total_Orders_For_ResourceKpiBean()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_Orders_For_ResourceKpiBean()", "Entry");
    	}

		try {
			// This is the total-orders lookup; note that the id path spells "for" in lower case.
			K_Total_Orders_For_ResourceKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Total_Orders_for_Resource",
				                            20090622201150l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Do defined System Action.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    			getKPIContextDefinitionExecutionInformation(),
	    					"Total Orders for Resource", "Total_Orders_for_Resource");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
	    			e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// This is the same null handling as the lookups above.
		if (K_Total_Orders_For_ResourceKpiBean == null) {
			// Do defined System Action.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    			getKPIContextDefinitionExecutionInformation(),
	    					"Total Orders for Resource", "Total_Orders_for_Resource");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
	    			e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Total_Orders_for_Resource");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_Orders_For_ResourceKpiBean()", "Exit");
		}
    }

	// This public method refreshes the KpiBean for this KpiDefinition with latest KPI value
	// and target information from KPI Access service.
	public void refreshK_Wireless_Total_Resource_Orders()
	                           throws OMRuntimeException
    {
    	final String METHOD = "refreshK_Wireless_Total_Resource_Orders() ";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_Total_Resource_Orders() ", "Entry");
    	}


		try {
			// The bean returned by the refresh replaces the field, so a null return overwrites the
			// previous bean and is caught by the check below.
			K_Wireless_Total_Resource_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_Total_Resource_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// Do defined System Action.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    			getKPIContextDefinitionExecutionInformation(),
	    					"Wireless Total Resource Orders", "Wireless_Total_Resource_Orders");
			// Refresh failures go to handleKpiBeanRefreshAccessFailureThrowable, a different
			// handler from the one the lookup methods use.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
	    			e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}
		// A null refresh result is treated as a refresh failure, so the getter never reaches
		// getKpiValue on a null bean after a normal return.
		if (K_Wireless_Total_Resource_OrdersKpiBean == null) {

			// Do defined System Action.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    			getKPIContextDefinitionExecutionInformation(),
	    					"Wireless Total Resource Orders", "Wireless_Total_Resource_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
	    			e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}
		// This success message is logged only after both failure paths have been ruled out.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_Total_Resource_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_Total_Resource_Orders() ", "Exit");
		}
    }

	public XsDecimal getK_Wireless_Total_Resource_Orders() throws OMRuntimeException
	{
		final String METHOD = "getK_Wireless_Total_Resource_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_Total_Resource_Orders()", "Entry");
		}
		// The flag is cleared only after the refresh returns. If the refresh throws, the flag
		// stays true and the next call retries the refresh.
		if (K_Wireless_Total_Resource_OrdersKpiBeanNeedsRefresh) {
		  refreshK_Wireless_Total_Resource_Orders();
		  K_Wireless_Total_Resource_OrdersKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// After the first call no service call is made, so the value stays fixed unless
		// refreshK_Wireless_Total_Resource_Orders is called directly, which updates the bean
		// without touching the flag.
		value = K_Wireless_Total_Resource_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			}
			// For example, a bean value of BigDecimal 42 becomes an XsDecimal wrapping 42 and is
			// returned.
			ret = new XsDecimal(value);
		} else {
			// Do defined System Action.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    			getKPIContextDefinitionExecutionInformation(),
	    					"Wireless Total Resource Orders", "Wireless_Total_Resource_Orders");
			// A missing value uses handleKpiValueNullThrowable, and nothing is thrown here. If the
			// handler returns, ret stays null and the getter returns null.
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),
	    			e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			// The exit record includes the result, which prints as "null" when the KPI value was
			// missing.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_Total_Resource_Orders()", "Exit:"+ret);
		}
		return ret;
	}

	// This public method refreshes the KpiBean for this KpiDefinition with latest KPI value
	// and target information from KPI Access service.
	public void refreshK_VOIP_Total_Resource_Orders()
	                           throws OMRuntimeException
    {
    	final String METHOD = "refreshK_VOIP_Total_Resource_Orders() ";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_VOIP_Total_Resource_Orders() ", "Entry");
    	}


		try {
			// This follows the wireless refresh step by step, with VOIP names in the execution
			// information and log text.
			K_VOIP_Total_Resource_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_Total_Resource_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// Do defined System Action.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    			getKPIContextDefinitionExecutionInformation(),
	    					"VOIP Total Resource Orders", "VOIP_Total_Resource_Orders");
			// This uses the same refresh-failure handler as the wireless refresh, followed by a
			// stop.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
	    			e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}
		// A null bean from the refresh is reported and halts execution instead of reaching the
		// getter.
		if (K_VOIP_Total_Resource_OrdersKpiBean == null) {

			// Do defined System Action.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    			getKPIContextDefinitionExecutionInformation(),
	    					"VOIP Total Resource Orders", "VOIP_Total_Resource_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
	    			e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_Total_Resource_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_VOIP_Total_Resource_Orders() ", "Exit");
		}
    }

	public XsDecimal getK_VOIP_Total_Resource_Orders() throws OMRuntimeException
	{
		final String METHOD = "getK_VOIP_Total_Resource_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_VOIP_Total_Resource_Orders()", "Entry");
		}
		// The first call refreshes the bean; a refresh that throws leaves the flag set so the next
		// call tries again.
		if (K_VOIP_Total_Resource_OrdersKpiBeanNeedsRefresh) {
		  refreshK_VOIP_Total_Resource_Orders();
		  K_VOIP_Total_Resource_OrdersKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// The value is read from the cached bean with no service call after the first refresh.
		value = K_VOIP_Total_Resource_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			}
			// A non-null BigDecimal such as 7.5 is returned as an XsDecimal holding 7.5.
			ret = new XsDecimal(value);
		} else {
			// Do defined System Action.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    			getKPIContextDefinitionExecutionInformation(),
	    					"VOIP Total Resource Orders", "VOIP_Total_Resource_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// As in the wireless getter, a null value is only reported here, so the method may
			// return null.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),
	    			e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_VOIP_Total_Resource_Orders()", "Exit:"+ret);
		}
		// The return is null exactly when the bean held no value and the handler returned
		// normally.
		return ret;
	}
	

}
