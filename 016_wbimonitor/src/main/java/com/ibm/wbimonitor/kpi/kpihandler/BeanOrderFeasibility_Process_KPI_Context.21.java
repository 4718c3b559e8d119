/*
 * Looks up nine KPI definition beans through a KpiAccess service and caches each one in its own
 * field of this KPI context handler. Each private setter asks kpiAccess for one bean by a fixed id
 * path under /OrderFeasibilityProcessMM and a fixed version number, without loading its value. If
 * the lookup throws, or returns null, the setter builds execution information naming the KPI and
 * passes it to MCExceptionHandler with the inherited config and current event. It then throws
 * StopFurtherExecutionException so that processing halts. The shared kpiAccess field must be
 * assigned before any setter runs, and the setters can run in any order because each writes only
 * its own field.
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
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are not declared
 * here, so the setters rely on them being inherited; the failure reports get their context from
 * them.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends
        BaseBeanOrderFeasibility_Process_KPI_Context implements
        OrderFeasibility_Process_KPI_Context {

    /**
     * getClass() returns the runtime class, so a subclass logs under its own name here, while
     * entry and exit lines use the fixed LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();
	/**
	 * Fixed source-class label passed to logp for Entry and Exit traces; it repeats the logger
	 * name plus a trailing colon and does not follow subclassing.
	 */
	private String LOGGER_NAME ="com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	
	/**
	 * A single static logger serves every instance, and the second argument names the resource
	 * bundle used to resolve localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	
    /**
     * Starts as null and is never assigned in this class, so it must be set, for example by a
     * subclass or caller, before any setter; otherwise the lookup call dereferences null.
     */
    protected KpiAccess kpiAccess = null;

	/*
	 * These methods get KpiBeans for KPI Context definitions required in this KPI Context handler.
	 * A failed lookup or a missing bean is reported and stops further execution.
	 */

    private KpiBean K_Wireless_NC_PercentageKpiBean = null;
    /**
     * Each field stays null until its setter succeeds, and a failed setter leaves it unchanged
     * because it throws before or instead of a non-null assignment.
     */
    private KpiBean K_Wireless_FL_PercentageKpiBean = null;
    private KpiBean K_Wireless_NY_OrdersKpiBean = null;
    private KpiBean K_Wireless_TX_PercentageKpiBean = null;
    private KpiBean K_Wireless_NY_PercentageKpiBean = null;
    private KpiBean K_Wireless_WA_OrdersKpiBean = null;
    private KpiBean K_Wireless_NM_OrdersKpiBean = null;
    private KpiBean K_Wireless_AZ_OrdersKpiBean = null;
    private KpiBean K_Wireless_MN_OrdersKpiBean = null;



    /**
     * Fills K_Wireless_NC_PercentageKpiBean; it returns normally only when a non-null bean was
     * obtained, and any other outcome ends in StopFurtherExecutionException.
     */
    private void setK_Wireless_NC_PercentageKpiBean() throws OMRuntimeException{
		String METHOD = "setK_Wireless_NC_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		try {
			// The id path picks the KPI and the long literal picks its version; the same number
			// appears in both logger names, so a model version change has to be applied to all
			// nine calls and both strings together.
			K_Wireless_NC_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Wireless_NC_Percentage",20090622201150L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The display name and the id are both recorded so the handler's report identifies
			// which KPI failed, alongside the context definition's own execution information.
			KPIExecutionInformation execInfo=new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
					"Wireless NC Percentage",
					"Wireless_NC_Percentage");
			// The handler gets the original spi exception, the config, the current event and this
			// class's logger, so the failure is reported before control leaves the method.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			// The original exception travels as the cause, and the throw skips the Exit trace, so
			// a trace with Entry and no Exit marks a failed lookup.
			throw new StopFurtherExecutionException(e);
		}
		// A lookup that returns normally can still yield null; that case is treated exactly like a
		// thrown lookup failure.
		if(K_Wireless_NC_PercentageKpiBean==null) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
					"Wireless NC Percentage",
					"Wireless_NC_Percentage");
			// This KpiAccessException is the imported server.common.exception type, not the spi
			// type caught above, so the handler receives different exception classes for the two
			// failure paths.
			KpiAccessException e=new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					 execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			// Execution stops here for a missing bean just as for a failed lookup, so no caller
			// ever sees a null field after a normal return.
			throw new StopFurtherExecutionException(e);
    	}
    	// The isLoggable guard avoids building the message string when FINER is off; this line
    	// uses CLASSNAME while the Entry and Exit lines use LOGGER_NAME.
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "Received KPI Bean="+
					"/OrderFeasibilityProcessMM/Wireless_NC_Percentage");
		// Reached only on success, after the field holds a non-null bean.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    	return;
    }



    /**
     * Same lookup, null check and stop-on-failure sequence as the NC setter, for the
     * Wireless_FL_Percentage id.
     */
    private void setK_Wireless_FL_PercentageKpiBean() throws OMRuntimeException{
		String METHOD = "setK_Wireless_FL_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		try {
			// The id path here must match the names passed to KPIExecutionInformation below, or
			// failure reports would name a different KPI than the one requested.
			K_Wireless_FL_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Wireless_FL_Percentage",20090622201150L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
					"Wireless FL Percentage",
					"Wireless_FL_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The check reads the field that was just assigned, so a null result from kpiAccess is
		// caught before the success trace is written.
		if(K_Wireless_FL_PercentageKpiBean==null) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
					"Wireless FL Percentage",
					"Wireless_FL_Percentage");
			KpiAccessException e=new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					 execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "Received KPI Bean="+
					"/OrderFeasibilityProcessMM/Wireless_FL_Percentage");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    	return;
    }



    /**
     * Fetches Wireless_NY_Orders, which is a separate id from Wireless_NY_Percentage fetched
     * further down; swapping the two paths would silently cache the wrong bean in each field.
     */
    private void setK_Wireless_NY_OrdersKpiBean() throws OMRuntimeException{
		String METHOD = "setK_Wireless_NY_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		try {
			K_Wireless_NY_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Wireless_NY_Orders",20090622201150L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
					"Wireless NY Orders",
					"Wireless_NY_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// As in the other setters, both failure branches build identical execution information and
		// differ only in the exception reported.
		if(K_Wireless_NY_OrdersKpiBean==null) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
					"Wireless NY Orders",
					"Wireless_NY_Orders");
			KpiAccessException e=new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					 execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "Received KPI Bean="+
					"/OrderFeasibilityProcessMM/Wireless_NY_Orders");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    	return;
    }



    /**
     * Same pattern for Wireless_TX_Percentage; success leaves the bean in
     * K_Wireless_TX_PercentageKpiBean, and failure leaves that field as it was.
     */
    private void setK_Wireless_TX_PercentageKpiBean() throws OMRuntimeException{
		String METHOD = "setK_Wireless_TX_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		try {
			K_Wireless_TX_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Wireless_TX_Percentage",20090622201150L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
					"Wireless TX Percentage",
					"Wireless_TX_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_Wireless_TX_PercentageKpiBean==null) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
					"Wireless TX Percentage",
					"Wireless_TX_Percentage");
			// A fresh exception carrying the text "KPI Bean was null" is created for each missing
			// bean, because there is no lookup exception to pass on in this branch.
			KpiAccessException e=new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					 execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "Received KPI Bean="+
					"/OrderFeasibilityProcessMM/Wireless_TX_Percentage");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    	return;
    }



    /**
     * Fetches the percentage KPI for NY; it writes a different field from the NY orders setter, so
     * calling both leaves two independent beans.
     */
    private void setK_Wireless_NY_PercentageKpiBean() throws OMRuntimeException{
		String METHOD = "setK_Wireless_NY_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		try {
			K_Wireless_NY_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Wireless_NY_Percentage",20090622201150L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
					"Wireless NY Percentage",
					"Wireless_NY_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_Wireless_NY_PercentageKpiBean==null) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
					"Wireless NY Percentage",
					"Wireless_NY_Percentage");
			KpiAccessException e=new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					 execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "Received KPI Bean="+
					"/OrderFeasibilityProcessMM/Wireless_NY_Percentage");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    	return;
    }



    /**
     * Same pattern for Wireless_WA_Orders; because it touches only its own field, it can run
     * before or after any other setter.
     */
    private void setK_Wireless_WA_OrdersKpiBean() throws OMRuntimeException{
		String METHOD = "setK_Wireless_WA_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		try {
			K_Wireless_WA_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Wireless_WA_Orders",20090622201150L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
					"Wireless WA Orders",
					"Wireless_WA_Orders");
			// The null passed between the execution information and the current event is the same
			// in every setter, so all nine failures reach the handler with the same argument
			// shape.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_Wireless_WA_OrdersKpiBean==null) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
					"Wireless WA Orders",
					"Wireless_WA_Orders");
			KpiAccessException e=new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					 execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "Received KPI Bean="+
					"/OrderFeasibilityProcessMM/Wireless_WA_Orders");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    	return;
    }



    /**
     * Same pattern for Wireless_NM_Orders; the FINEST Entry trace is written before kpiAccess is
     * used, so it appears even when the lookup then fails.
     */
    private void setK_Wireless_NM_OrdersKpiBean() throws OMRuntimeException{
		String METHOD = "setK_Wireless_NM_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		try {
			K_Wireless_NM_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Wireless_NM_Orders",20090622201150L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
					"Wireless NM Orders",
					"Wireless_NM_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_Wireless_NM_OrdersKpiBean==null) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
					"Wireless NM Orders",
					"Wireless_NM_Orders");
			KpiAccessException e=new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					 execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "Received KPI Bean="+
					"/OrderFeasibilityProcessMM/Wireless_NM_Orders");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    	return;
    }



    /**
     * Same pattern for Wireless_AZ_Orders; failure handling runs before the throw, so the handler
     * sees the problem even if a caller catches StopFurtherExecutionException.
     */
    private void setK_Wireless_AZ_OrdersKpiBean() throws OMRuntimeException{
		String METHOD = "setK_Wireless_AZ_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		try {
			K_Wireless_AZ_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Wireless_AZ_Orders",20090622201150L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
					"Wireless AZ Orders",
					"Wireless_AZ_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_Wireless_AZ_OrdersKpiBean==null) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
					"Wireless AZ Orders",
					"Wireless_AZ_Orders");
			KpiAccessException e=new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					 execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "Received KPI Bean="+
					"/OrderFeasibilityProcessMM/Wireless_AZ_Orders");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    	return;
    }



    /**
     * Last of the nine setters, for Wireless_MN_Orders; as with the others it returns nothing, so
     * callers read the result from K_Wireless_MN_OrdersKpiBean afterwards.
     */
    private void setK_Wireless_MN_OrdersKpiBean() throws OMRuntimeException{
		String METHOD = "setK_Wireless_MN_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		try {
			K_Wireless_MN_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Wireless_MN_Orders",20090622201150L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
					"Wireless MN Orders",
					"Wireless_MN_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_Wireless_MN_OrdersKpiBean==null) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
					"Wireless MN Orders",
					"Wireless_MN_Orders");
			KpiAccessException e=new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					 execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
    	// The success trace names the id path that was requested rather than reading anything from
    	// the returned bean.
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "Received KPI Bean="+
					"/OrderFeasibilityProcessMM/Wireless_MN_Orders");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    	return;
    }

}
