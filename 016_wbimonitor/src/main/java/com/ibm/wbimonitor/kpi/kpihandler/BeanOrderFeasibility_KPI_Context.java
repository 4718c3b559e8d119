/*
 * Looks up a fixed set of KPI definition beans for the OrderFeasibilityProcessMM model at
 * construction time, through a KPI access API, and keeps each bean in its own field next to a
 * refresh flag. The constructor passes the configuration to the base class, opens the KPI access
 * object, applies the base class defaults, and then calls one setter per KPI in a fixed order.
 * Each setter fetches its KPI by path and version without its value. A lookup exception or a null
 * result is fatal: the setter builds execution information naming the KPI, reports it through
 * MCExceptionHandler, and throws StopFurtherExecutionException, so construction stops part way.
 * Each setter dereferences kpiAccess and calls getConfig(), so both must be ready before the first
 * setter runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * Holds this model's resolved KPI beans; the OrderFeasibility_KPI_Context contract and the base
 * class behaviour stay with the extended and implemented types.
 */
public class BeanOrderFeasibility_KPI_Context extends BaseBeanOrderFeasibility_KPI_Context implements OrderFeasibility_KPI_Context {
	
	// class members
	
	public static final long serialVersionUID = 610L;
	
	/**
	 * Set from the runtime class, so a subclass logs under its own name; used as the source class
	 * in the intermediate FINER and FINE messages.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
    /**
     * Used as the source class only in the Entry and Exit FINEST trace calls; the trailing colon
     * is part of the string that gets logged.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context:";	
	/**
	 * Shared by all instances and bound to the runtimeMessages resource bundle, so message keys
	 * logged through it can be localised by that bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages"); 
	
	/**
	 * <p>Provides System specific line separation string.</p>
	 */
    public static String nl = System.getProperty("line.separator");
    
    /**
     * Persistence manager handed in by the constructor; it is stored here but nothing in this
     * class reads it.
     */
    private MonitorPersistentManager mpm = null;
    
    // API for KPI access
    protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached definition of the Wireless total orders KPI; it stays null until its setter succeeds,
	 * and after construction returns it is never null.
	 */
	private KpiBean K_Wireless_Total_Resource_OrdersKpiBean = null;
	/**
	 * Refresh flag paired with the bean above; it starts as true, and each later bean field has a
	 * flag of the same form.
	 */
	private Boolean K_Wireless_Total_Resource_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_VOIP_Total_Resource_OrdersKpiBean = null;
	private Boolean K_VOIP_Total_Resource_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_Percentage_Of_Wireless_Resource_AvailabilityKpiBean = null;
	private Boolean K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh = true;

	private KpiBean K_Wireless_Available_Resource_OrdersKpiBean = null;
	private Boolean K_Wireless_Available_Resource_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_VOIP_Available_Resource_OrdersKpiBean = null;
	private Boolean K_VOIP_Available_Resource_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_DSL_Available_Resource_OrdersKpiBean = null;
	private Boolean K_DSL_Available_Resource_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_Phone_Available_Resource_OrdersKpiBean = null;
	private Boolean K_Phone_Available_Resource_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_DigitalTV_Available_Resource_OrdersKpiBean = null;
	private Boolean K_DigitalTV_Available_Resource_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_Available_Resource_OrdersKpiBean = null;
	private Boolean K_Available_Resource_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_Combined_Resource_AvailabilityKpiBean = null;
	private Boolean K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh = true;

	private KpiBean K_Percentage_Of_DSL_Resource_AvailabilityKpiBean = null;
	private Boolean K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh = true;

	private KpiBean K_Percentage_Of_Phone_Resource_AvailabilityKpiBean = null;
	private Boolean K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh = true;

	private KpiBean K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean = null;
	private Boolean K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh = true;

	private KpiBean K_Percentage_Of_VOIP_Resource_AvailabilityKpiBean = null;
	private Boolean K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh = true;

	private KpiBean K_DSL_Total_Resource_OrdersKpiBean = null;
	private Boolean K_DSL_Total_Resource_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_Phone_Total_Resource_OrdersKpiBean = null;
	private Boolean K_Phone_Total_Resource_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_DigitalTV_Total_Resource_OrdersKpiBean = null;
	private Boolean K_DigitalTV_Total_Resource_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Orders_For_ResourceKpiBean = null;
	private Boolean K_Total_Orders_For_ResourceKpiBeanNeedsRefresh = true;

	/**
	 * Construction either leaves every listed bean field non-null or throws; no partly filled
	 * context is returned to the caller.
	 */
	public BeanOrderFeasibility_KPI_Context(com.ibm.wbimonitor.persistence.MonitorPersistentManager the_mpm, long creationTime, Config theConfig) throws SQLException, OMRuntimeException {
		// Must run first, because getConfig(), which the failure handlers below use, reads the
		// configuration stored by the base class.
		super(theConfig);
				
		final String METHOD = "BeanOrderFeasibility_KPI_Context(MonitorPersistentManager the_mpm, long creationTime)";
		
		// The isLoggable guard skips the logp call and its arguments entirely when FINEST tracing
		// is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	    
    	mpm = the_mpm;        
    	
		try {
			// Opened before any setter, because every setter calls kpiAccess directly and would
			// fail on a null reference otherwise.
			kpiAccess = new KpiAccess(null);
		} catch (SQLException e) {
	        // The SQLException is wrapped in the imported KpiAccessException for reporting; no
	        // KPI-specific execution info exists yet, so the context-level information is passed
	        // instead.
	        MCExceptionHandler.handleKpiAccessFailureThrowable(getConfig(), new KpiAccessException(e), this.getKPIContextDefinitionExecutionInformation(), null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stops the constructor after the failure has been reported, so no half-built context
			// continues.
			throw new StopFurtherExecutionException(e);
	    }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Access API");
		}
		
		// Now that the config object is valid and our KPI access API is ready to go, lets initialize our defaults
		try {
			// The failure is logged with its stack at FINE and then rethrown unchanged, so the
			// caller still sees the original OMRuntimeException.
			setKpiDefaults();
		} catch (OMRuntimeException om) {
			if (logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Stack", om);
			}
			throw om;
		}
		// Fixed lookup order; the first KPI that fails to resolve throws, and the beans after it
		// in the list stay null.
		setK_Wireless_Total_Resource_OrdersKpiBean();
		setK_VOIP_Total_Resource_OrdersKpiBean();
		setK_Percentage_Of_Wireless_Resource_AvailabilityKpiBean();
		setK_Wireless_Available_Resource_OrdersKpiBean();
		setK_VOIP_Available_Resource_OrdersKpiBean();
		setK_DSL_Available_Resource_OrdersKpiBean();
		setK_Phone_Available_Resource_OrdersKpiBean();
		setK_DigitalTV_Available_Resource_OrdersKpiBean();
		setK_Available_Resource_OrdersKpiBean();
		setK_Combined_Resource_AvailabilityKpiBean();
		setK_Percentage_Of_DSL_Resource_AvailabilityKpiBean();
		setK_Percentage_Of_Phone_Resource_AvailabilityKpiBean();
		setK_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean();
		setK_Percentage_Of_VOIP_Resource_AvailabilityKpiBean();
		setK_DSL_Total_Resource_OrdersKpiBean();
		setK_Phone_Total_Resource_OrdersKpiBean();
		setK_DigitalTV_Total_Resource_OrdersKpiBean();
		setK_Total_Orders_For_ResourceKpiBean();
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}	

	/**
	 * Resolves one KPI bean and stores it in its field; on any failure it reports the KPI and
	 * throws instead of returning.
	 */
	private void setK_Wireless_Total_Resource_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_Total_Resource_OrdersKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			// Looks up the definition by model path plus the fixed version used in this model's
			// logger names, without its current value. A different version number finds a
			// different definition or none.
			K_Wireless_Total_Resource_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_Total_Resource_Orders",  20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Pairs the context's execution information with the KPI's display name and its id, so
			// the handler can say which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					(String) "Wireless Total Resource Orders",
					(String) "Wireless_Total_Resource_Orders");
	        // The caught exception is the spi KpiAccessException, a different class from the
	        // imported KpiAccessException used for the null case below.
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Reporting alone does not end the work, so this throw is what stops construction.
			throw new StopFurtherExecutionException(e);
		}
		
		// A lookup that returns null without throwing is treated like a failed lookup, so the bean
		// field never stays null after this method returns normally.
		if (K_Wireless_Total_Resource_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					(String) "Wireless Total Resource Orders",
					(String) "Wireless_Total_Resource_Orders");
			// A new exception is made here only to carry the message into the same handler the
			// catch branch uses.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Both failure branches end in the same exception type, so callers handle a missing
			// bean and a failed lookup the same way.
			throw new StopFurtherExecutionException(e);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_Total_Resource_Orders");
			}
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Follows the same fetch, null check and report pattern as the Wireless total orders setter,
	 * for the VOIP total orders KPI.
	 */
	private void setK_VOIP_Total_Resource_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_Total_Resource_OrdersKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			// The path and the version must match a definition the KPI access API can find, or
			// construction stops.
			K_VOIP_Total_Resource_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_Total_Resource_Orders",  20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					(String) "VOIP Total Resource Orders",
					(String) "VOIP_Total_Resource_Orders");
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Null result path: it reports with the same execution information as the catch branch
		// above.
		if (K_VOIP_Total_Resource_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					(String) "VOIP Total Resource Orders",
					(String) "VOIP_Total_Resource_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_Total_Resource_Orders");
			}
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * For this KPI the display name used in reports ("Wireless Resource Availability") differs
	 * from its id, which starts with Percentage_of.
	 */
	private void setK_Percentage_Of_Wireless_Resource_AvailabilityKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Percentage_Of_Wireless_Resource_AvailabilityKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			// The id uses a lowercase "of", unlike the field name, so the lookup string must keep
			// that exact case.
			K_Percentage_Of_Wireless_Resource_AvailabilityKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Percentage_of_Wireless_Resource_Availability",  20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// This display name goes into failure reports, so it is how this KPI is named in error
			// output.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					(String) "Wireless Resource Availability",
					(String) "Percentage_of_Wireless_Resource_Availability");
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (K_Percentage_Of_Wireless_Resource_AvailabilityKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					(String) "Wireless Resource Availability",
					(String) "Percentage_of_Wireless_Resource_Availability");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Percentage_of_Wireless_Resource_Availability");
			}
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Same pattern for the Wireless available orders KPI.
	 */
	private void setK_Wireless_Available_Resource_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_Available_Resource_OrdersKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_Wireless_Available_Resource_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_Available_Resource_Orders",  20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					(String) "Wireless Available Resource Orders",
					(String) "Wireless_Available_Resource_Orders");
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Null result path: treated as an access failure, with the same reporting as the catch
		// branch.
		if (K_Wireless_Available_Resource_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					(String) "Wireless Available Resource Orders",
					(String) "Wireless_Available_Resource_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_Available_Resource_Orders");
			}
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Same pattern for the VOIP available orders KPI, the fifth lookup the constructor runs.
	 */
	private void setK_VOIP_Available_Resource_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_Available_Resource_OrdersKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_VOIP_Available_Resource_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_Available_Resource_Orders",  20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					(String) "VOIP Available Resource Orders",
					(String) "VOIP_Available_Resource_Orders");
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Null result path: reported and thrown the same way as in the setters before it.
		if (K_VOIP_Available_Resource_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					(String) "VOIP Available Resource Orders",
					(String) "VOIP_Available_Resource_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_Available_Resource_Orders");
			}
		}
		
		// Reached only when the bean resolved, so the Exit trace line confirms success for this
		// KPI.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

}
