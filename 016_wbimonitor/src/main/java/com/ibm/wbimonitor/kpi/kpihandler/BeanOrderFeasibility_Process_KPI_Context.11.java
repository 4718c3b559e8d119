/*
 * Looks up a fixed set of KPI beans through the KpiAccess held in kpiAccess, each by a path-style
 * id and one shared version number, and stores each result in its own field. Every private setter
 * follows the same steps. It logs entry and calls getKpiWithoutValueByKpiIdAndVersion. A thrown
 * lookup exception or a null result is reported to MCExceptionHandler and then a
 * StopFurtherExecutionException is thrown; otherwise it logs receipt and exit. The setters read
 * only kpiAccess, the logger and the logger labels, and each writes only its own field, so they
 * can run in any order, but kpiAccess must hold a KpiAccess first.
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
 * Adds bean lookups on top of the base context, whose getters
 * getKPIContextDefinitionExecutionInformation, getConfig and getCurrentEvent supply the context
 * that each failure report carries.
 */
public class BeanOrderFeasibility_Process_KPI_Context 
extends BaseBeanOrderFeasibility_Process_KPI_Context
implements OrderFeasibility_Process_KPI_Context {
	/**
	 * Holds the runtime class name, so a subclass instance logs under its own name; it is the
	 * source-class label only for the FINER "Received KPI Bean" records, while entry and exit
	 * records use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label for entry and exit records, and the name handed to MCExceptionHandler
	 * with each failure; it matches the logger's own name apart from the trailing colon.
	 */
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * One static logger serves all instances; it is bound to a resource bundle name so the logging
	 * framework can resolve message keys against that bundle.
	 */
	private static Logger logger = 
		Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
				"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Lookup service used by every setter; it starts null and must be given a KpiAccess before any
	 * setter runs, since on null the lookup call throws NullPointerException, which no catch block
	 * here handles.
	 */
	protected KpiAccess kpiAccess = null;
	
	//Bean for VOIP DC Orders
	private KpiBean K_VOIP_DC_OrdersKpiBean = null;

	/**
	 * Written by setK_VOIP_AK_OrdersKpiBean further down; it stays null until that setter
	 * completes.
	 */
	private KpiBean K_VOIP_AK_OrdersKpiBean = null;
	/**
	 * Written by setK_VOIP_AL_OrdersKpiBean, the last setter in the class; null until it
	 * completes.
	 */
	private KpiBean K_VOIP_AL_OrdersKpiBean = null;
	/**
	 * Loads the bean for "/OrderFeasibilityProcessMM/VOIP_DC_Orders" into K_VOIP_DC_OrdersKpiBean;
	 * when the method returns normally the field is non-null, because each failure path ends in a
	 * throw. Each later setter repeats this body, changing only the id, the display name and the
	 * target field.
	 */
	private void setK_VOIP_DC_OrdersKpiBean() throws OMRuntimeException {
		// Method label attached to each log record this method writes.
		final String METHOD = "setK_VOIP_DC_OrdersKpiBean()";
		// The guard skips the logp call entirely when FINEST is disabled.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}   
		try {
			// The id and the long version literal go in together; each setter repeats the same
			// literal, so a change of version has to be made in every setter.
			this.K_VOIP_DC_OrdersKpiBean = 
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
						"/OrderFeasibilityProcessMM/VOIP_DC_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The display name and id here only label the failure report; they must stay in step
			// with the id looked up above so the report names the right KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP DC Orders", "VOIP_DC_Orders");
			// Reports the failure with the context's config and current event, this class's logger
			// and LOGGER_NAME before execution is stopped; the fourth argument is null in every
			// call in this class.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping keeps the lookup exception as the cause; since the call threw before the
			// assignment, the field keeps its earlier value.
			throw new  StopFurtherExecutionException(e);
		}
		// A lookup can return without throwing and still yield null; that case is reported and
		// stopped just like a thrown error.
		if (K_VOIP_DC_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP DC Orders", "VOIP_DC_Orders");
			// This KpiAccessException is the server.common type imported at the top, not the spi
			// type caught above, so the handler sees a different exception class for a null result
			// than for a thrown lookup error.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		// Reached only after the null check, so this record always follows a non-null bean.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_DC_Orders");
		}     
		
		// Failure paths leave through a throw, so an exit record only appears after a successful
		// lookup.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}   

	}
	//Bean for VOIP DC Percentage
	private KpiBean K_VOIP_DC_PercentageKpiBean = null;
	/**
	 * Same steps for "/OrderFeasibilityProcessMM/VOIP_DC_Percentage", filling
	 * K_VOIP_DC_PercentageKpiBean.
	 */
	private void setK_VOIP_DC_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_DC_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}  
		
		try {
			// The field is assigned only when the call returns; on a first call that throws it
			// stays null.
			this.K_VOIP_DC_PercentageKpiBean = 
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
						"/OrderFeasibilityProcessMM/VOIP_DC_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP DC Percentage", "VOIP_DC_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		if (K_VOIP_DC_PercentageKpiBean == null) {
			// The label pair differs from the Orders setter above only in its second word and id
			// suffix, matching the id passed in the lookup.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP DC Percentage", "VOIP_DC_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_DC_Percentage");
		}     
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}   

	}
	//Bean for VOIP DE Orders

	
	private KpiBean K_VOIP_DE_OrdersKpiBean = null;
	/**
	 * Same steps for "/OrderFeasibilityProcessMM/VOIP_DE_Orders", filling K_VOIP_DE_OrdersKpiBean.
	 */
	private void setK_VOIP_DE_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_DE_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}  
		
		try {
			this.K_VOIP_DE_OrdersKpiBean = 
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
						"/OrderFeasibilityProcessMM/VOIP_DE_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP DE Orders", "VOIP_DE_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		// Checks the field rather than a local, so after a second call that returns null the
		// earlier bean is already overwritten when the failure is reported.
		if (K_VOIP_DE_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP DE Orders", "VOIP_DE_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_DE_Orders");
		}     
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}   

	}
	//Bean for VOIP DE Percentage
	private KpiBean K_VOIP_DE_PercentageKpiBean = null;
	/**
	 * Same steps for "/OrderFeasibilityProcessMM/VOIP_DE_Percentage", filling
	 * K_VOIP_DE_PercentageKpiBean.
	 */
	private void setK_VOIP_DE_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_DE_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}  
		
		try {
			this.K_VOIP_DE_PercentageKpiBean = 
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
						"/OrderFeasibilityProcessMM/VOIP_DE_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP DE Percentage", "VOIP_DE_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// After the report, execution stops here; no later step of this method runs and no
			// exit record is written.
			throw new  StopFurtherExecutionException(e);
		}
		if (K_VOIP_DE_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP DE Percentage", "VOIP_DE_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_DE_Percentage");
		}     
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}   

	}
	//Bean for VOIP CT Orders

	
	private KpiBean K_VOIP_CT_OrdersKpiBean = null;
	/**
	 * Same steps for "/OrderFeasibilityProcessMM/VOIP_CT_Orders", filling K_VOIP_CT_OrdersKpiBean.
	 */
	private void setK_VOIP_CT_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_CT_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}    
		
		try {
			this.K_VOIP_CT_OrdersKpiBean = 
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
						"/OrderFeasibilityProcessMM/VOIP_CT_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP CT Orders", "VOIP_CT_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		// Null result here is turned into the same report and stop as a thrown lookup error, with
		// "VOIP CT Orders" as the label.
		if (K_VOIP_CT_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP CT Orders", "VOIP_CT_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_CT_Orders");
		}     
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}   

	}
	//Bean for VOIP CT Percentage
	private KpiBean K_VOIP_CT_PercentageKpiBean = null;
	/**
	 * Same steps for "/OrderFeasibilityProcessMM/VOIP_CT_Percentage", filling
	 * K_VOIP_CT_PercentageKpiBean.
	 */
	private void setK_VOIP_CT_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_CT_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}  
		
		try {
			this.K_VOIP_CT_PercentageKpiBean = 
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
						"/OrderFeasibilityProcessMM/VOIP_CT_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP CT Percentage", "VOIP_CT_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		if (K_VOIP_CT_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP CT Percentage", "VOIP_CT_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		// Entry and exit go under LOGGER_NAME, this receipt record under CLASSNAME, so filtering
		// by one label does not show all three records.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_CT_Percentage");
		}     
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}   

	}
	//Bean for VOIP AK Orders

	
	private void setK_VOIP_AK_OrdersKpiBean() throws OMRuntimeException {
		// Loads "/OrderFeasibilityProcessMM/VOIP_AK_Orders" into the K_VOIP_AK_OrdersKpiBean field
		// declared near the top of the class.
		final String METHOD = "setK_VOIP_AK_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}  
		
		try {
			this.K_VOIP_AK_OrdersKpiBean = 
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
						"/OrderFeasibilityProcessMM/VOIP_AK_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP AK Orders", "VOIP_AK_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		// The field checked here is the one declared near the top, so a null bean from this lookup
		// clears whatever that field held before.
		if (K_VOIP_AK_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP AK Orders", "VOIP_AK_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_AK_Orders");
		}     
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}   

	}
	//Bean for VOIP AK Percentage
	private KpiBean K_VOIP_AK_PercentageKpiBean = null;
	/**
	 * Same steps for "/OrderFeasibilityProcessMM/VOIP_AK_Percentage", filling
	 * K_VOIP_AK_PercentageKpiBean.
	 */
	private void setK_VOIP_AK_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_AK_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}    
		
		try {
			this.K_VOIP_AK_PercentageKpiBean = 
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
						"/OrderFeasibilityProcessMM/VOIP_AK_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP AK Percentage", "VOIP_AK_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		// As in the other setters, the failure report is built twice with the same labels, once
		// per failure path, so both paths name the same KPI.
		if (K_VOIP_AK_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP AK Percentage", "VOIP_AK_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_AK_Percentage");
		}     
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}   

	}
	//Bean for VOIP AL Orders

	
	private void setK_VOIP_AL_OrdersKpiBean() throws OMRuntimeException {
		// Loads "/OrderFeasibilityProcessMM/VOIP_AL_Orders" into the K_VOIP_AL_OrdersKpiBean field
		// declared near the top; this is the last setter in the class.
		final String METHOD = "setK_VOIP_AL_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}  
		
		try {
			this.K_VOIP_AL_OrdersKpiBean = 
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
						"/OrderFeasibilityProcessMM/VOIP_AL_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP AL Orders", "VOIP_AL_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		// A null result from this final lookup stops execution the same way, with "VOIP AL Orders"
		// as the report label.
		if (K_VOIP_AL_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP AL Orders", "VOIP_AL_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_AL_Orders");
		}     
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			// Written only when FINEST is enabled and the bean was found, as in every setter
			// above.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}   

	}
	
}
