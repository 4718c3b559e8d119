/*
 * Looks up the Wireless KPI beans of the OrderFeasibilityProcessMM model, with one private setter
 * per KPI that stores its result in a matching field. Each setter calls
 * getKpiWithoutValueByKpiIdAndVersion on the shared kpiAccess with a fixed KPI id and the version
 * 20090622201150L. If the lookup throws or returns null, the setter reports this to
 * MCExceptionHandler along with the inherited configuration and current event. It then throws
 * StopFurtherExecutionException, which ends the current processing. kpiAccess starts out null and
 * every setter dereferences it, so it must be assigned before any setter runs.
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
 * KPI context that looks up each Wireless KPI bean (orders and percentage per
 * region) by its identifier and version, and reports failures through the
 * exception handler.
 */
@SuppressWarnings("unused")
public class BeanOrderFeasibility_Process_KPI_Context 
	extends BaseBeanOrderFeasibility_Process_KPI_Context
	implements OrderFeasibility_Process_KPI_Context {

    /**
     * Computed with getClass() when the instance is built, so in a subclass it holds the subclass
     * name; it is used only as the source class of each FINER "Received" trace.
     */
    private final String CLASSNAME = this.getClass().getName();

    /**
     * Source-class label for the FINEST entry and exit traces and for the handler calls. It
     * repeats the logger name below with a trailing colon, and its middle segment is the same
     * number that every setter passes as the KPI version.
     */
    private String LOGGER_NAME =  "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM" +
									".20090622201150" +
    								".kpi.kpihandler" +
    								".BeanOrderFeasibility_Process_KPI_Context:";
    /**
     * Shared by all instances; the second argument names the resource bundle that
     * java.util.logging uses to localize messages logged through this logger.
     */
    private static Logger logger =
        Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM" +
							".20090622201150" +
    						".kpi.kpihandler" +
    						"." + "BeanOrderFeasibility_Process_KPI_Context", 
    					 "com.ibm.wbimonitor.server.common.runtimeMessages");


    /**
     * Nothing in this class assigns it, so a subclass or a class in the same package must set it
     * first; otherwise the lookup in any setter throws NullPointerException, which the catch
     * blocks do not intercept.
     */
    protected KpiAccess kpiAccess = null;

    // Local variables for any KPI beans referenced in the configuration.
    private KpiBean K_Wireless_MA_OrdersKpiBean = null;
    /**
     * Like its neighbours, this field stays null until its own setter returns normally, and that
     * setter is the only code here that writes it.
     */
    private KpiBean K_Wireless_MA_PercentageKpiBean = null;
    private KpiBean K_Wireless_MD_OrdersKpiBean = null;
    private KpiBean K_Wireless_MD_PercentageKpiBean = null;
    private KpiBean K_Wireless_ME_OrdersKpiBean = null;
    private KpiBean K_Wireless_ME_PercentageKpiBean = null;
    private KpiBean K_Wireless_LA_OrdersKpiBean = null;
    private KpiBean K_Wireless_LA_PercentageKpiBean = null;
    private KpiBean K_Wireless_KY_OrdersKpiBean = null;
    

    /* ***********************
     *             KPI BEANS 
     * ***********************/    
    /**
     * Sets the local variable K_Wireless_MA_OrdersKpiBean for the KPI 
     * /OrderFeasibilityProcessMM/Wireless_MA_Orders
     * 
     * @throws StopFurtherExecutionException
     */
    private void setK_Wireless_MA_OrdersKpiBean() 
	  throws OMRuntimeException {
	  	// METHOD labels only the FINEST entry and exit records; the FINER record further down
	  	// spells the same method name as a separate literal.
	  	final String METHOD = "setK_Wireless_MA_OrdersKpiBean()"; 
        // The isLoggable guard skips the logp call completely when FINEST tracing is disabled for
        // this logger.
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							   "Entry");
	  	
        // The lookup key is the pair of KPI id and version; since the version literal is repeated
        // in each setter and in LOGGER_NAME, moving to another model version means editing all of
        // them.
        try {
        	K_Wireless_MA_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        			"/OrderFeasibilityProcessMM/Wireless_MA_Orders",
        			 20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	// Only the spi KpiAccessException is caught. The execution information pairs the
        	// context definition with the KPI's display name, "Wireless MA Orders", and its id,
        	// Wireless_MA_Orders, which is the last segment of the lookup path.
        	KPIExecutionInformation execInfo = 
		    		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
		    				"Wireless MA Orders", "Wireless_MA_Orders");
        	// The handler is given the failure before the throw, so the report is made even though
        	// the caller sees only the StopFurtherExecutionException built from the original
        	// exception.
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,
        			null, getCurrentEvent(), logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        
        // A lookup can return null without throwing, so this separate check is needed; without it
        // a null bean would be stored and then traced as received.
        if (K_Wireless_MA_OrdersKpiBean == null) {
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        				"Wireless MA Orders", "Wireless_MA_Orders");
        	// This KpiAccessException is the imported server-common type, not the spi type caught
        	// above, so the handler sees a different exception class for a null result than for a
        	// failed lookup.
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,
        			null, getCurrentEvent(), logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        // Reached only after both failure branches have been passed, so the field holds a non-null
        // bean at this point.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "setK_Wireless_MA_OrdersKpiBean()", 
            		"Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_MA_Orders");
        
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							   "Exit");
    }

    /**
     * Sets the local variable K_Wireless_MA_PercentageKpiBean for the KPI 
     * /OrderFeasibilityProcessMM/Wireless_MA_Percentage
     * 
     * @throws StopFurtherExecutionException
     */
    private void setK_Wireless_MA_PercentageKpiBean() 
	  throws OMRuntimeException {
	  	// Same steps as setK_Wireless_MA_OrdersKpiBean; only the KPI id, display name, id segment
	  	// and target field differ, so a change to the failure handling has to be repeated in each
	  	// setter.
	  	final String METHOD = "setK_Wireless_MA_PercentageKpiBean()"; 
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							   "Entry");
	  	
        try {
        	K_Wireless_MA_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        			"/OrderFeasibilityProcessMM/Wireless_MA_Percentage",
        			 20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	// The display name uses spaces and the id uses underscores, for example "Wireless MA
        	// Percentage" paired with Wireless_MA_Percentage.
        	KPIExecutionInformation execInfo = 
		    		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
		    				"Wireless MA Percentage", "Wireless_MA_Percentage");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,
        			null, getCurrentEvent(), logger,LOGGER_NAME);
        	// Throwing here skips the null check and the trace. The field keeps whatever it held
        	// before, because the assignment inside the try never completed.
        	throw new StopFurtherExecutionException(e);
        }
        
        // A null result is reported and stopped exactly like a thrown lookup error, so after a
        // normal return this field is non-null.
        if (K_Wireless_MA_PercentageKpiBean == null) {
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        				"Wireless MA Percentage", "Wireless_MA_Percentage");
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,
        			null, getCurrentEvent(), logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        // The source class here is CLASSNAME rather than LOGGER_NAME, so this record and the entry
        // and exit records can show different class labels.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "setK_Wireless_MA_PercentageKpiBean()", 
            		"Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_MA_Percentage");
        
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							   "Exit");
    }

    /**
     * Sets the local variable K_Wireless_MD_OrdersKpiBean for the KPI 
     * /OrderFeasibilityProcessMM/Wireless_MD_Orders
     * 
     * @throws StopFurtherExecutionException
     */
    private void setK_Wireless_MD_OrdersKpiBean() 
	  throws OMRuntimeException {
	  	final String METHOD = "setK_Wireless_MD_OrdersKpiBean()"; 
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							   "Entry");
	  	
        try {
        	// The returned bean replaces any earlier value of the field, so calling this setter
        	// again performs a fresh lookup instead of reusing the stored bean.
        	K_Wireless_MD_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        			"/OrderFeasibilityProcessMM/Wireless_MD_Orders",
        			 20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	KPIExecutionInformation execInfo = 
		    		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
		    				"Wireless MD Orders", "Wireless_MD_Orders");
        	// getConfig and getCurrentEvent are read when the failure happens, so the report
        	// carries the event being processed at the moment the lookup failed.
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,
        			null, getCurrentEvent(), logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        
        // Checked only after the try block has completed normally, which means the bean came back
        // as null rather than the lookup throwing.
        if (K_Wireless_MD_OrdersKpiBean == null) {
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        				"Wireless MD Orders", "Wireless_MD_Orders");
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,
        			null, getCurrentEvent(), logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        // Traces only the KPI id, not the bean's contents.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "setK_Wireless_MD_OrdersKpiBean()", 
            		"Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_MD_Orders");
        
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							   "Exit");
    }

    /**
     * Sets the local variable K_Wireless_MD_PercentageKpiBean for the KPI 
     * /OrderFeasibilityProcessMM/Wireless_MD_Percentage
     * 
     * @throws StopFurtherExecutionException
     */
    private void setK_Wireless_MD_PercentageKpiBean() 
	  throws OMRuntimeException {
	  	final String METHOD = "setK_Wireless_MD_PercentageKpiBean()"; 
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							   "Entry");
	  	
        // Lookup for the MD percentage KPI, keyed by the same version as every other setter.
        try {
        	K_Wireless_MD_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        			"/OrderFeasibilityProcessMM/Wireless_MD_Percentage",
        			 20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	KPIExecutionInformation execInfo = 
		    		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
		    				"Wireless MD Percentage", "Wireless_MD_Percentage");
        	// The fourth argument is null here, just as in both failure branches of every other
        	// setter.
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,
        			null, getCurrentEvent(), logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        
        // Builds a fresh KPIExecutionInformation rather than sharing one with the catch block,
        // because the object created there is scoped to that block.
        if (K_Wireless_MD_PercentageKpiBean == null) {
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        				"Wireless MD Percentage", "Wireless_MD_Percentage");
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,
        			null, getCurrentEvent(), logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "setK_Wireless_MD_PercentageKpiBean()", 
            		"Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_MD_Percentage");
        
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							   "Exit");
    }

    /**
     * Sets the local variable K_Wireless_ME_OrdersKpiBean for the KPI 
     * /OrderFeasibilityProcessMM/Wireless_ME_Orders
     * 
     * @throws StopFurtherExecutionException
     */
    private void setK_Wireless_ME_OrdersKpiBean() 
	  throws OMRuntimeException {
	  	final String METHOD = "setK_Wireless_ME_OrdersKpiBean()"; 
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							   "Entry");
	  	
        try {
        	// Same pattern for the ME orders KPI. The call can block or fail inside kpiAccess, and
        	// only its spi KpiAccessException is turned into a report.
        	K_Wireless_ME_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        			"/OrderFeasibilityProcessMM/Wireless_ME_Orders",
        			 20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	KPIExecutionInformation execInfo = 
		    		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
		    				"Wireless ME Orders", "Wireless_ME_Orders");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,
        			null, getCurrentEvent(), logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        
        // The null case again reports through the handler before stopping, so each failure path in
        // this setter produces exactly one handler call followed by one throw.
        if (K_Wireless_ME_OrdersKpiBean == null) {
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        				"Wireless ME Orders", "Wireless_ME_Orders");
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,
        			null, getCurrentEvent(), logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "setK_Wireless_ME_OrdersKpiBean()", 
            		"Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_ME_Orders");
        
        // The exit record is written only on a normal return; neither failure branch logs an exit.
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							   "Exit");
    }

    /**
     * Sets the local variable K_Wireless_ME_PercentageKpiBean for the KPI 
     * /OrderFeasibilityProcessMM/Wireless_ME_Percentage
     * 
     * @throws StopFurtherExecutionException
     */
    private void setK_Wireless_ME_PercentageKpiBean() 
	  throws OMRuntimeException {
	  	final String METHOD = "setK_Wireless_ME_PercentageKpiBean()"; 
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							   "Entry");
	  	
        try {
        	// The lookup for the ME percentage KPI uses the id
        	// /OrderFeasibilityProcessMM/Wireless_ME_Percentage; the display name and id segment
        	// in both branches below must match this id.
        	K_Wireless_ME_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        			"/OrderFeasibilityProcessMM/Wireless_ME_Percentage",
        			 20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	KPIExecutionInformation execInfo = 
		    		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
		    				"Wireless ME Percentage", "Wireless_ME_Percentage");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,
        			null, getCurrentEvent(), logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        
        // After this check passes, the field and the FINER trace both refer to
        // Wireless_ME_Percentage.
        if (K_Wireless_ME_PercentageKpiBean == null) {
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        				"Wireless ME Percentage", "Wireless_ME_Percentage");
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,
        			null, getCurrentEvent(), logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "setK_Wireless_ME_PercentageKpiBean()", 
            		"Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_ME_Percentage");
        
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							   "Exit");
    }

    /**
     * Sets the local variable K_Wireless_LA_OrdersKpiBean for the KPI 
     * /OrderFeasibilityProcessMM/Wireless_LA_Orders
     * 
     * @throws StopFurtherExecutionException
     */
    private void setK_Wireless_LA_OrdersKpiBean() 
	  throws OMRuntimeException {
	  	final String METHOD = "setK_Wireless_LA_OrdersKpiBean()"; 
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							   "Entry");
	  	
        try {
        	// Lookup for the LA orders KPI. As in the other setters, nothing here caches the bean
        	// across calls beyond the field itself.
        	K_Wireless_LA_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        			"/OrderFeasibilityProcessMM/Wireless_LA_Orders",
        			 20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	KPIExecutionInformation execInfo = 
		    		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
		    				"Wireless LA Orders", "Wireless_LA_Orders");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,
        			null, getCurrentEvent(), logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        
        // Guards against a null bean so that code relying on this field after a normal return
        // never sees null.
        if (K_Wireless_LA_OrdersKpiBean == null) {
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        				"Wireless LA Orders", "Wireless_LA_Orders");
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,
        			null, getCurrentEvent(), logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "setK_Wireless_LA_OrdersKpiBean()", 
            		"Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_LA_Orders");
        
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							   "Exit");
    }

    /**
     * Sets the local variable K_Wireless_LA_PercentageKpiBean for the KPI 
     * /OrderFeasibilityProcessMM/Wireless_LA_Percentage
     * 
     * @throws StopFurtherExecutionException
     */
    private void setK_Wireless_LA_PercentageKpiBean() 
	  throws OMRuntimeException {
	  	final String METHOD = "setK_Wireless_LA_PercentageKpiBean()"; 
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							   "Entry");
	  	
        try {
        	// Lookup for the LA percentage KPI with the same id and version scheme as the setters
        	// above.
        	K_Wireless_LA_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        			"/OrderFeasibilityProcessMM/Wireless_LA_Percentage",
        			 20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	KPIExecutionInformation execInfo = 
		    		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
		    				"Wireless LA Percentage", "Wireless_LA_Percentage");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,
        			null, getCurrentEvent(), logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        
        // The null branch reuses the message "KPI Bean was null" so that the handler can tell it
        // apart from a lookup exception, whose message comes from the access layer.
        if (K_Wireless_LA_PercentageKpiBean == null) {
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        				"Wireless LA Percentage", "Wireless_LA_Percentage");
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,
        			null, getCurrentEvent(), logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "setK_Wireless_LA_PercentageKpiBean()", 
            		"Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_LA_Percentage");
        
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							   "Exit");
    }

    /**
     * Sets the local variable K_Wireless_KY_OrdersKpiBean for the KPI 
     * /OrderFeasibilityProcessMM/Wireless_KY_Orders
     * 
     * @throws StopFurtherExecutionException
     */
    private void setK_Wireless_KY_OrdersKpiBean() 
	  throws OMRuntimeException {
	  	final String METHOD = "setK_Wireless_KY_OrdersKpiBean()"; 
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							   "Entry");
	  	
        try {
        	// Lookup for the KY orders KPI, which writes the last of the nine bean fields.
        	K_Wireless_KY_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        			"/OrderFeasibilityProcessMM/Wireless_KY_Orders",
        			 20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	KPIExecutionInformation execInfo = 
		    		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
		    				"Wireless KY Orders", "Wireless_KY_Orders");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,
        			null, getCurrentEvent(), logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        
        // The same null handling as in the other setters, keeping this field non-null after a
        // normal return.
        if (K_Wireless_KY_OrdersKpiBean == null) {
        	KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        				"Wireless KY Orders", "Wireless_KY_Orders");
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,
        			null, getCurrentEvent(), logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        // The method name is passed as a literal here while the entry and exit records use METHOD,
        // so renaming the method means updating both.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "setK_Wireless_KY_OrdersKpiBean()", 
            		"Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_KY_Orders");
        
        // Final FINEST trace; like entry, it is skipped entirely when that level is disabled.
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							   "Exit");
    }
}
