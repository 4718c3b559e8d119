/*
 * Looks up the definition beans of a fixed set of wireless order KPIs, one per private setter,
 * through the kpiAccess service, and keeps each bean in its own field of this context. Every
 * setter follows the same path: it asks kpiAccess for one KPI id at a fixed version number, and
 * treats a thrown SPI exception or a null result as an access failure. On failure it reports to
 * MCExceptionHandler with execution information naming the KPI, then stops processing by throwing
 * StopFurtherExecutionException. kpiAccess must be assigned before any setter runs. Each log call
 * sits behind a level check, so message strings are built only when that level is enabled.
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
import java.util.logging.Logger;

/**
 * Adds the bean lookups to inherited behaviour; getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation are not defined here and are used only when a lookup
 * fails. The setters are private, so only code inside this class can call them.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

	/**
	 * getClass() returns the runtime class, so if this class is extended, the FINER "Received"
	 * records carry the subclass name rather than this one.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source-class argument of the FINEST entry and exit records and passed to
	 * MCExceptionHandler on failure. It differs from CLASSNAME, so the records of a single call
	 * show two different source names.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * One static logger is shared by all instances; the second getLogger argument names the
	 * resource bundle the logger uses to localize messages.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Service that resolves KPI ids to beans. It starts null and must be set before any setter
     * runs; otherwise the lookup call throws NullPointerException, which the catch clauses do not
     * handle, so the failure reporting is skipped.
     */
    protected KpiAccess kpiAccess = null;    
    
	// KPI beans looked up by the setters below.
	private KpiBean K_Wireless_WY_OrdersKpiBean = null;
	/**
	 * Each bean field stays null until its setter succeeds. After a setter returns normally its
	 * field is non-null, because both failure paths throw.
	 */
	private KpiBean K_Wireless_WY_PercentageKpiBean = null;
	private KpiBean K_Wireless_MT_OrdersKpiBean = null;
	private KpiBean K_Wireless_MT_PercentageKpiBean = null;
	private KpiBean K_Wireless_UT_OrdersKpiBean = null;
	private KpiBean K_Wireless_UT_PercentageKpiBean = null;
	private KpiBean K_Wireless_NV_OrdersKpiBean = null;
	private KpiBean K_Wireless_NV_PercentageKpiBean = null;
	/**
	 * Filled by setK_Wireless_OR_OrdersKpiBean, the last setter below.
	 */
	private KpiBean K_Wireless_OR_OrdersKpiBean = null;
	
    
    
	/**
	 * Fetches the WY orders KPI bean into K_Wireless_WY_OrdersKpiBean. On any failure the handler
	 * is called first and StopFurtherExecutionException follows, so code after a normal return
	 * needs no null check on this field.
	 */
	private void setK_Wireless_WY_OrdersKpiBean() throws OMRuntimeException {
		// Method label attached to every record this call logs, so its entry, received and exit
		// records can be matched.
		final String METHOD = "setK_Wireless_WY_OrdersKpiBean()";
		// Checking the level first avoids the logp call entirely when FINEST is off.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
		    // The id is the KPI path qualified by model; the long literal is the requested
		    // version, and every setter passes the same value.
		    this.K_Wireless_WY_OrdersKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_WY_Orders", 20090622201150L);;
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	        // The SPI exception lands here. The display name and the id without its model path
	        // identify the KPI in the failure report, alongside the context's definition
	        // information.
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	        		"Wireless WY Orders",
				"Wireless_WY_Orders"); 
			//KPIBean Access Failure occured
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// The SPI exception becomes the cause of the stop exception. The throw comes after the
			// handler call, so the failure is reported even though execution ends here.
			throw new StopFurtherExecutionException(e);
		}
		// A lookup that returns null without throwing is handled like a thrown failure: it is
		// reported and processing stops.
		if (this.K_Wireless_WY_OrdersKpiBean == null) {
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
           		"Wireless WY Orders", "Wireless_WY_Orders"); 
            //KPIBean Access Failure occured
            KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
            // The exception passed here is the server-side KpiAccessException created just above
            // with the message "KPI Bean was null", not the SPI type caught earlier, so the two
            // failure paths hand the handler different exception types.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } 
		// Reached only with a non-null bean; this record names the full KPI path and uses
		// CLASSNAME as its source.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_WY_Orders" );
        }
		// The exit record is written only when both failure paths were passed without a throw.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Same lookup, check and report sequence as the WY orders setter, for the WY percentage KPI;
	 * only the id, the two names in the reports and the target field change.
	 */
	private void setK_Wireless_WY_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_WY_PercentageKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
		    // If this call throws, the assignment never completes, so the field keeps the value it
		    // had before the call.
		    this.K_Wireless_WY_PercentageKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_WY_Percentage", 20090622201150L);;
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	        		"Wireless WY Percentage",
				"Wireless_WY_Percentage"); 
			//KPIBean Access Failure occured
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Example: if kpiAccess returns null for
		// /OrderFeasibilityProcessMM/Wireless_WY_Percentage, the report names "Wireless WY
		// Percentage" and "Wireless_WY_Percentage", and the thrown StopFurtherExecutionException
		// wraps a KpiAccessException with the message "KPI Bean was null".
		if (this.K_Wireless_WY_PercentageKpiBean == null) {
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
           		"Wireless WY Percentage", "Wireless_WY_Percentage"); 
            //KPIBean Access Failure occured
            KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } 
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_WY_Percentage" );
        }
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * MT orders lookup. The display name and id in both failure reports must stay in step with the
	 * path queried, because they are the only identification of the KPI that the handler receives.
	 */
	private void setK_Wireless_MT_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_MT_OrdersKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
		    // Each setter writes only its own field, so calls to different setters do not depend
		    // on one another and may run in any order.
		    this.K_Wireless_MT_OrdersKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_MT_Orders", 20090622201150L);;
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	        		"Wireless MT Orders",
				"Wireless_MT_Orders"); 
			//KPIBean Access Failure occured
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result leaves the field null, but the method never returns normally, because the
		// throw below follows the report.
		if (this.K_Wireless_MT_OrdersKpiBean == null) {
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
           		"Wireless MT Orders", "Wireless_MT_Orders"); 
            //KPIBean Access Failure occured
            KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } 
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_MT_Orders" );
        }
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * MT percentage lookup, built the same way. No helper is shared between setters, so a change
	 * to the failure handling has to be repeated in each of them.
	 */
	private void setK_Wireless_MT_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_MT_PercentageKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
		    // Only this field is written; the other bean fields are untouched, whether this call
		    // succeeds or fails.
		    this.K_Wireless_MT_PercentageKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_MT_Percentage", 20090622201150L);;
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	        		"Wireless MT Percentage",
				"Wireless_MT_Percentage"); 
			//KPIBean Access Failure occured
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The execution information is built separately on each failure path, so both paths must
		// carry the same two names.
		if (this.K_Wireless_MT_PercentageKpiBean == null) {
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
           		"Wireless MT Percentage", "Wireless_MT_Percentage"); 
            //KPIBean Access Failure occured
            KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } 
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_MT_Percentage" );
        }
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * UT orders lookup, following the same sequence of entry log, lookup, two failure checks,
	 * received log and exit log.
	 */
	private void setK_Wireless_UT_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_UT_OrdersKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
		    // Calling the setter again repeats the service query and overwrites the field; nothing
		    // here caches the earlier result.
		    this.K_Wireless_UT_OrdersKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_UT_Orders", 20090622201150L);;
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	        		"Wireless UT Orders",
				"Wireless_UT_Orders"); 
			//KPIBean Access Failure occured
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Reaching this check means no exception was thrown, so a null here comes from the service
		// itself.
		if (this.K_Wireless_UT_OrdersKpiBean == null) {
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
           		"Wireless UT Orders", "Wireless_UT_Orders"); 
            //KPIBean Access Failure occured
            KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } 
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_UT_Orders" );
        }
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * UT percentage lookup; the path, the two report names and the field all refer to the UT
	 * percentage KPI.
	 */
	private void setK_Wireless_UT_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_UT_PercentageKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
		    // The version literal here must match the one used by the other setters if all beans
		    // are to come from one model version.
		    this.K_Wireless_UT_PercentageKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_UT_Percentage", 20090622201150L);;
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	        		"Wireless UT Percentage",
				"Wireless_UT_Percentage"); 
			//KPIBean Access Failure occured
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// As in every setter, the handler gets a null in the fourth argument and the current event
		// from the context.
		if (this.K_Wireless_UT_PercentageKpiBean == null) {
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
           		"Wireless UT Percentage", "Wireless_UT_Percentage"); 
            //KPIBean Access Failure occured
            KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } 
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_UT_Percentage" );
        }
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * NV orders lookup; behaviour on success and failure is the same as for the other regions.
	 */
	private void setK_Wireless_NV_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_NV_OrdersKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
		    // An SPI failure here skips the null check below, because the catch block always ends
		    // in a throw.
		    this.K_Wireless_NV_OrdersKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_NV_Orders", 20090622201150L);;
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	        		"Wireless NV Orders",
				"Wireless_NV_Orders"); 
			//KPIBean Access Failure occured
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The created exception carries only the fixed message; the KPI identity travels in
		// execInfo instead.
		if (this.K_Wireless_NV_OrdersKpiBean == null) {
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
           		"Wireless NV Orders", "Wireless_NV_Orders"); 
            //KPIBean Access Failure occured
            KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } 
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_NV_Orders" );
        }
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * NV percentage lookup into K_Wireless_NV_PercentageKpiBean, with the same two failure paths.
	 */
	private void setK_Wireless_NV_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_NV_PercentageKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
		    // The FINER and FINEST records around this call are written only when those levels are
		    // enabled, so disabling them does not change the lookup or the failure handling.
		    this.K_Wireless_NV_PercentageKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_NV_Percentage", 20090622201150L);;
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	        		"Wireless NV Percentage",
				"Wireless_NV_Percentage"); 
			//KPIBean Access Failure occured
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Example: a null result yields a report for "Wireless NV Percentage" and
		// "Wireless_NV_Percentage", followed by StopFurtherExecutionException.
		if (this.K_Wireless_NV_PercentageKpiBean == null) {
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
           		"Wireless NV Percentage", "Wireless_NV_Percentage"); 
            //KPIBean Access Failure occured
            KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } 
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_NV_Percentage" );
        }
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * OR orders lookup, the last setter; it fills K_Wireless_OR_OrdersKpiBean.
	 */
	private void setK_Wireless_OR_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_OR_OrdersKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
		    // The path here must stay in step with the "Received" record below, which repeats it
		    // as a literal.
		    this.K_Wireless_OR_OrdersKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_OR_Orders", 20090622201150L);;
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	        		"Wireless OR Orders",
				"Wireless_OR_Orders"); 
			//KPIBean Access Failure occured
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is reported with the OR orders names and then stops processing.
		if (this.K_Wireless_OR_OrdersKpiBean == null) {
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
           		"Wireless OR Orders", "Wireless_OR_Orders"); 
            //KPIBean Access Failure occured
            KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } 
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_OR_Orders" );
        }
		// Written only on success, after the received record.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
            logger.logp( com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
}
