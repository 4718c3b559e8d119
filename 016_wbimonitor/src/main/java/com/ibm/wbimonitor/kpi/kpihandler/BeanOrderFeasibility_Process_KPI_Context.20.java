/*
 * Looks up nine KPI definitions of the OrderFeasibilityProcessMM model and stores each as a
 * KpiBean field, with one private setter per KPI. Each setter asks the shared kpiAccess service
 * for its KPI by a path-style ID and one fixed version number, then stores the result in its
 * matching field. If the lookup throws or returns null, the setter builds a
 * KPIExecutionInformation record and hands it to MCExceptionHandler with the config and current
 * event. It then throws StopFurtherExecutionException. kpiAccess must be assigned before any
 * setter runs. No setter reads another's field, so they can run in any order.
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
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are not defined here
 * and are inherited. The members below only add the KPI bean lookups on top of them.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {
	
    /**
     * Resolved through getClass(), so an instance of a subclass logs under the subclass's name.
     * Only the FINER "Received" messages use it as the source class.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed as the source class for the entry and exit traces and to MCExceptionHandler. It is
     * neither final nor static, so each instance holds its own copy.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150."+"kpi.kpihandler."+"BeanOrderFeasibility_Process_KPI_Context"+":";
	// The logger itself is named without the trailing colon used in LOGGER_NAME.
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150."+"kpi.kpihandler."+"BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Every setter reads this service, and it starts null. Nothing in this class assigns it, so it
	 * must be set before a setter runs. Otherwise the lookup throws NullPointerException, and the
	 * catch blocks, which catch only the SPI exception, do not handle it.
	 */
	protected KpiAccess kpiAccess = null;

    /**
     * Retrieved KpiBean.
     */
    private KpiBean K_Phone_NM_OrdersKpiBean = null;

    /**
     * Retrieved KpiBean.
     */
    private KpiBean K_Phone_NM_PercentageKpiBean = null;

    /**
     * Retrieved KpiBean.
     */
    private KpiBean K_Wireless_CA_OrdersKpiBean = null;

    /**
     * Retrieved KpiBean.
     */
    private KpiBean K_Wireless_CA_PercentageKpiBean = null;

    /**
     * Retrieved KpiBean.
     */
    private KpiBean K_Wireless_WA_PercentageKpiBean = null;

    /**
     * Retrieved KpiBean.
     */
    private KpiBean K_Wireless_NM_PercentageKpiBean = null;

    /**
     * Retrieved KpiBean.
     */
    private KpiBean K_Wireless_AZ_PercentageKpiBean = null;

    /**
     * Retrieved KpiBean.
     */
    private KpiBean K_Wireless_MN_PercentageKpiBean = null;

    /**
     * Retrieved KpiBean.
     */
    private KpiBean K_Wireless_MO_PercentageKpiBean = null;

	/**
	 * Fills K_Phone_NM_OrdersKpiBean. It ends in one of three ways: a bean is stored and traced; a
	 * lookup exception leaves the field unchanged and stops processing; or a null result leaves
	 * the field null and stops processing.
	 */
	private void setK_Phone_NM_OrdersKpiBean( ) throws OMRuntimeException {
		final String METHOD = "setK_Phone_NM_OrdersKpiBean()";
		// The isLoggable guard avoids the logp call when FINEST tracing is off. The same guard
		// pattern wraps every trace in this class.
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        try {
        	
        	// The ID is the model name followed by the KPI ID. The version literal is the same
        	// number embedded in the logger name, so a new model version must change both.
        	K_Phone_NM_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Phone_NM_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			// The caught type is the SPI KpiAccessException, written in full because the imported
			// KpiAccessException is a different class from server.common.exception. Only the SPI
			// one can reach this block.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Phone NM Orders", "Phone_NM_Orders");

			// The handler gets the config, the cause, the KPI display name and ID pair, a null
			// fourth argument, the current event and this class's logger. Control reaches the
			// throw below unless the handler throws first.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
																	e, 
																	execInfo, 
																	null, 
																	getCurrentEvent(),
																	logger, LOGGER_NAME);
			
			// Wrapping e keeps the SPI exception as the cause. The throw also ensures the method
			// never returns normally with the field left unset.
			throw new StopFurtherExecutionException(e);
		}
		
		// The service can return null without throwing. That case goes through the same handler,
		// so callers see a single failure path for both problems.
		if (K_Phone_NM_OrdersKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Phone NM Orders", "Phone_NM_Orders");
			
			// With no caught exception to pass on, the imported server.common.exception
			// KpiAccessException is created here. Its message is what separates a null result from
			// a lookup error in the report.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
																	e, 
																	execInfo, 
																	null, 
																	getCurrentEvent(),
																	logger, LOGGER_NAME);
			
			// Same outcome as the catch block, except that the field now holds null because the
			// assignment above ran.
			throw new StopFurtherExecutionException(e);
		}
		
		// Success is logged at FINER under CLASSNAME, whereas the FINEST entry and exit lines use
		// LOGGER_NAME. A FINER filter therefore shows only successful lookups.
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Phone_NM_Orders");
		
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		
	}

	/**
	 * Same steps as setK_Phone_NM_OrdersKpiBean, applied to Phone_NM_Percentage. "Phone NM
	 * Percentage" and "Phone_NM_Percentage" label both failure reports.
	 */
	private void setK_Phone_NM_PercentageKpiBean( ) throws OMRuntimeException {
		final String METHOD = "setK_Phone_NM_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        try {
        	
        	// For example, model "OrderFeasibilityProcessMM" plus KPI "Phone_NM_Percentage" gives
        	// the path passed here. Renaming the KPI means updating this path, the FINER message
        	// and both KPIExecutionInformation pairs.
        	K_Phone_NM_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Phone_NM_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Phone NM Percentage", "Phone_NM_Percentage");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
																	e, 
																	execInfo, 
																	null, 
																	getCurrentEvent(),
																	logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		// This null check must follow the try block. An exception would already have left through
		// the throw, so only a returned null reaches here.
		if (K_Phone_NM_PercentageKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Phone NM Percentage", "Phone_NM_Percentage");
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
																	e, 
																	execInfo, 
																	null, 
																	getCurrentEvent(),
																	logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Phone_NM_Percentage");
		
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		
	}

	/**
	 * Fills K_Wireless_CA_OrdersKpiBean. It and Phone_NM_Orders are the only Orders KPIs; the
	 * other seven are Percentage KPIs.
	 */
	private void setK_Wireless_CA_OrdersKpiBean( ) throws OMRuntimeException {
		final String METHOD = "setK_Wireless_CA_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        try {
        	
        	K_Wireless_CA_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_CA_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			// The display name and ID given to KPIExecutionInformation must match this KPI, or a
			// failure would be reported against the wrong one. Both branches build the same pair.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless CA Orders", "Wireless_CA_Orders");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
																	e, 
																	execInfo, 
																	null, 
																	getCurrentEvent(),
																	logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		if (K_Wireless_CA_OrdersKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless CA Orders", "Wireless_CA_Orders");
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
																	e, 
																	execInfo, 
																	null, 
																	getCurrentEvent(),
																	logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_CA_Orders");
		
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		
	}

	/**
	 * Fills K_Wireless_CA_PercentageKpiBean from Wireless_CA_Percentage. It is the counterpart of
	 * the Wireless_CA_Orders lookup above and follows the same failure handling.
	 */
	private void setK_Wireless_CA_PercentageKpiBean( ) throws OMRuntimeException {
		final String METHOD = "setK_Wireless_CA_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        try {
        	
        	// The assignment happens only if the call returns. If it throws, the field keeps
        	// whatever value it held before this call.
        	K_Wireless_CA_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_CA_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless CA Percentage", "Wireless_CA_Percentage");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
																	e, 
																	execInfo, 
																	null, 
																	getCurrentEvent(),
																	logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		if (K_Wireless_CA_PercentageKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless CA Percentage", "Wireless_CA_Percentage");
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
																	e, 
																	execInfo, 
																	null, 
																	getCurrentEvent(),
																	logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_CA_Percentage");
		
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		
	}

	/**
	 * Fills K_Wireless_WA_PercentageKpiBean from Wireless_WA_Percentage. The lookup, the reporting
	 * of both failure kinds and the tracing match the other setters.
	 */
	private void setK_Wireless_WA_PercentageKpiBean( ) throws OMRuntimeException {
		final String METHOD = "setK_Wireless_WA_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        try {
        	
        	K_Wireless_WA_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_WA_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless WA Percentage", "Wireless_WA_Percentage");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
																	e, 
																	execInfo, 
																	null, 
																	getCurrentEvent(),
																	logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		// Reaching this branch means the service returned null for the WA Percentage ID and
		// version. The field is reported and left null.
		if (K_Wireless_WA_PercentageKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless WA Percentage", "Wireless_WA_Percentage");
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
																	e, 
																	execInfo, 
																	null, 
																	getCurrentEvent(),
																	logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_WA_Percentage");
		
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		
	}

	/**
	 * Fills K_Wireless_NM_PercentageKpiBean from Wireless_NM_Percentage. It differs from the
	 * Phone_NM_Percentage setter only in the path and labels.
	 */
	private void setK_Wireless_NM_PercentageKpiBean( ) throws OMRuntimeException {
		final String METHOD = "setK_Wireless_NM_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        try {
        	
        	// Shares the NM region suffix with the Phone_NM IDs but is a separate KPI path. Mixing
        	// up the two paths would fill this field with the phone KPI.
        	K_Wireless_NM_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_NM_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless NM Percentage", "Wireless_NM_Percentage");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
																	e, 
																	execInfo, 
																	null, 
																	getCurrentEvent(),
																	logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		if (K_Wireless_NM_PercentageKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless NM Percentage", "Wireless_NM_Percentage");
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
																	e, 
																	execInfo, 
																	null, 
																	getCurrentEvent(),
																	logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_NM_Percentage");
		
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		
	}

	/**
	 * Fills K_Wireless_AZ_PercentageKpiBean from Wireless_AZ_Percentage, with the same lookup and
	 * reporting steps.
	 */
	private void setK_Wireless_AZ_PercentageKpiBean( ) throws OMRuntimeException {
		final String METHOD = "setK_Wireless_AZ_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        try {
        	
        	K_Wireless_AZ_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_AZ_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless AZ Percentage", "Wireless_AZ_Percentage");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
																	e, 
																	execInfo, 
																	null, 
																	getCurrentEvent(),
																	logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		// The null check runs after the try block, so it sees only a lookup that completed
		// normally.
		if (K_Wireless_AZ_PercentageKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless AZ Percentage", "Wireless_AZ_Percentage");
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
																	e, 
																	execInfo, 
																	null, 
																	getCurrentEvent(),
																	logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_AZ_Percentage");
		
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		
	}

	/**
	 * Fills K_Wireless_MN_PercentageKpiBean from Wireless_MN_Percentage. Failures are labelled
	 * "Wireless MN Percentage" and "Wireless_MN_Percentage".
	 */
	private void setK_Wireless_MN_PercentageKpiBean( ) throws OMRuntimeException {
		final String METHOD = "setK_Wireless_MN_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        try {
        	
        	K_Wireless_MN_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_MN_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless MN Percentage", "Wireless_MN_Percentage");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
																	e, 
																	execInfo, 
																	null, 
																	getCurrentEvent(),
																	logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		// A null here causes one handler report and a stop, exactly as a thrown lookup error does.
		if (K_Wireless_MN_PercentageKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless MN Percentage", "Wireless_MN_Percentage");
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
																	e, 
																	execInfo, 
																	null, 
																	getCurrentEvent(),
																	logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_MN_Percentage");
		
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		
	}

	/**
	 * Fills K_Wireless_MO_PercentageKpiBean from Wireless_MO_Percentage, the last of the nine
	 * lookups. A new KPI would need a field and a setter like this one.
	 */
	private void setK_Wireless_MO_PercentageKpiBean( ) throws OMRuntimeException {
		final String METHOD = "setK_Wireless_MO_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        try {
        	
        	K_Wireless_MO_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_MO_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless MO Percentage", "Wireless_MO_Percentage");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
																	e, 
																	execInfo, 
																	null, 
																	getCurrentEvent(),
																	logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		// Reaching here means the service returned null. The field is now null and is reported
		// under the MO Percentage labels.
		if (K_Wireless_MO_PercentageKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Wireless MO Percentage", "Wireless_MO_Percentage");
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
																	e, 
																	execInfo, 
																	null, 
																	getCurrentEvent(),
																	logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		// Logged only after both failure checks pass, so this message confirms the field holds a
		// non-null bean.
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_MO_Percentage");
		
		// The exit trace runs only on success. Failure paths leave through the throws without an
		// exit line.
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		
	}

}
