/*
 * Looks up nine KPI beans of the OrderFeasibilityProcessMM model and keeps each one in its own
 * field. Each private setter asks the shared kpiAccess for one KPI by its path-style id and a
 * fixed version literal, then checks the result. A lookup that throws, or that returns null, is
 * reported through MCExceptionHandler. The report carries the context's config, its current event
 * and a KPIExecutionInformation that names the KPI. A StopFurtherExecutionException then ends
 * processing. kpiAccess must hold a KpiAccess before any setter runs; the setters touch only their
 * own field, so they can be called in any order.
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
 * This class extends BaseBeanOrderFeasibility_Process_KPI_Context and loads the
 * KPI beans of the OrderFeasibilityProcessMM model used by the context.
 */
public  class BeanOrderFeasibility_Process_KPI_Context
	extends BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {
	
	/**
	 * Taken from the runtime class, so a subclass instance reports its own class name. It is used
	 * only as the source class of the FINER "Received KPI Bean" messages, while the entry and exit
	 * traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Source-class string passed to logp for the entry and exit traces and handed to
	 * MCExceptionHandler on failure. Unlike the name the static logger is registered under, it
	 * ends with a colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:"; //$NON-NLS-1$
    /**
     * One logger shared by all instances and bound to the runtimeMessages resource bundle. Message
     * strings such as "Entry" are looked up as keys in that bundle when records are formatted, and
     * are printed as-is when no key matches.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");	 	

	/**
	 * Starts null and is never assigned in this class. It must hold a KpiAccess before any setter
	 * runs; otherwise the first lookup throws a NullPointerException, which none of the catch
	 * blocks handles.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Each bean field starts null and is filled only by its matching setter. If a lookup throws,
	 * the field keeps whatever it held before. If the lookup returns null, the field is
	 * overwritten with null before the setter stops processing.
	 */
	private KpiBean K_All_Fulfilled_OrdersKpiBean = null;
	private KpiBean K_VOIP_CA_OrdersKpiBean = null;
	private KpiBean K_VOIP_WA_OrdersKpiBean = null;
	private KpiBean K_VOIP_NM_OrdersKpiBean = null;
	private KpiBean K_VOIP_AZ_OrdersKpiBean = null;
	private KpiBean K_VOIP_MN_OrdersKpiBean = null;
	private KpiBean K_VOIP_MO_OrdersKpiBean = null;
	private KpiBean K_VOIP_NC_OrdersKpiBean = null;
	private KpiBean K_VOIP_FL_OrdersKpiBean = null;

 	/**
 	 * Loads the All_Fulfilled_Orders KPI into K_All_Fulfilled_OrdersKpiBean. The other eight
 	 * setters repeat these exact steps with a different id and different names, so any change to
 	 * the lookup or to the failure handling here must be copied into each of them.
 	 */
 	private void setK_All_Fulfilled_OrdersKpiBean() throws OMRuntimeException {
 		final String METHOD = "setK_All_Fulfilled_OrdersKpiBean()"; //$NON-NLS-1$
 		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		// The lookup is keyed by both the KPI id and the long version literal, and the literal is
		// the same in every setter. It returns the bean without its value, so nothing is computed
		// here.
		try{
			// To obtain KpiBean
			// /*Name:All_Fulfilled_Orders,KpiRef: /OrderFeasibilityProcessMM/All_Fulfilled_Orders*/
			K_All_Fulfilled_OrdersKpiBean = kpiAccess
				.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/All_Fulfilled_Orders", 20090622201150L); //$NON-NLS-1$
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			// The first argument is the context definition's execution information. The second is
			// the display name with spaces, and the third is the id with underscores; together
			// they identify this KPI in the failure report.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"All Fulfilled Orders", "All_Fulfilled_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
			// Reports the failure before rethrowing, passing the config, the caught exception, the
			// current event and this class's logger and source name. The null argument appears in
			// the same position in every setter.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping the caught exception as the cause keeps the access failure visible to
			// callers. Throwing here skips the null check and the success trace below.
			throw new StopFurtherExecutionException(e);
		}
		// The lookup can return null without throwing. This check sends that case down the same
		// report-and-stop path, so a setter that returns normally always leaves its field
		// non-null.
		if(K_All_Fulfilled_OrdersKpiBean==null){
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"All Fulfilled Orders", "All_Fulfilled_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
			// This is the common.exception KpiAccessException imported above, not the spi type
			// caught earlier. It only carries the message into the report and into the wrapping
			// exception.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Written at FINER under CLASSNAME, and only once the bean is known to be non-null.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/All_Fulfilled_Orders"); //$NON-NLS-1$
 		// The exit trace never appears for a failed lookup, because both failure paths throw
 		// before reaching it.
 		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
 	}

 	/**
 	 * Loads VOIP_CA_Orders, using the same lookup, report and stop steps as the
 	 * All_Fulfilled_Orders setter, with "VOIP CA Orders" as the display name.
 	 */
 	private void setK_VOIP_CA_OrdersKpiBean() throws OMRuntimeException {
 		final String METHOD = "setK_VOIP_CA_OrdersKpiBean()"; //$NON-NLS-1$
 		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		try{
			// To obtain KpiBean
			// /*Name:VOIP_CA_Orders,KpiRef: /OrderFeasibilityProcessMM/VOIP_CA_Orders*/
			K_VOIP_CA_OrdersKpiBean = kpiAccess
				.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/VOIP_CA_Orders", 20090622201150L); //$NON-NLS-1$
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP CA Orders", "VOIP_CA_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Reached only when the lookup returned null rather than throwing; the reported names
		// match the ones used in the catch block above.
		if(K_VOIP_CA_OrdersKpiBean==null){
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP CA Orders", "VOIP_CA_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_CA_Orders"); //$NON-NLS-1$
 		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
 	}

 	/**
 	 * Loads VOIP_WA_Orders into K_VOIP_WA_OrdersKpiBean. A failure here leaves beans already
 	 * loaded by other setters untouched in their fields.
 	 */
 	private void setK_VOIP_WA_OrdersKpiBean() throws OMRuntimeException {
 		final String METHOD = "setK_VOIP_WA_OrdersKpiBean()"; //$NON-NLS-1$
 		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		try{
			// To obtain KpiBean
			// /*Name:VOIP_WA_Orders,KpiRef: /OrderFeasibilityProcessMM/VOIP_WA_Orders*/
			K_VOIP_WA_OrdersKpiBean = kpiAccess
				.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/VOIP_WA_Orders", 20090622201150L); //$NON-NLS-1$
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			// Same report and stop as the other setters, with "VOIP WA Orders" and
			// "VOIP_WA_Orders" naming the failing KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP WA Orders", "VOIP_WA_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_VOIP_WA_OrdersKpiBean==null){
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP WA Orders", "VOIP_WA_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_WA_Orders"); //$NON-NLS-1$
 		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
 	}

 	/**
 	 * Loads VOIP_NM_Orders, following the same pattern of lookup, exception report, null guard and
 	 * traces.
 	 */
 	private void setK_VOIP_NM_OrdersKpiBean() throws OMRuntimeException {
 		final String METHOD = "setK_VOIP_NM_OrdersKpiBean()"; //$NON-NLS-1$
 		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		try{
			// To obtain KpiBean
			// /*Name:VOIP_NM_Orders,KpiRef: /OrderFeasibilityProcessMM/VOIP_NM_Orders*/
			K_VOIP_NM_OrdersKpiBean = kpiAccess
				.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/VOIP_NM_Orders", 20090622201150L); //$NON-NLS-1$
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			// The exception handler gets the spi exception as thrown, so its details reach the
			// report unchanged.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP NM Orders", "VOIP_NM_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_VOIP_NM_OrdersKpiBean==null){
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP NM Orders", "VOIP_NM_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_NM_Orders"); //$NON-NLS-1$
 		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
 	}

 	/**
 	 * Loads VOIP_AZ_Orders into K_VOIP_AZ_OrdersKpiBean, with the same id and version form as
 	 * every other setter.
 	 */
 	private void setK_VOIP_AZ_OrdersKpiBean() throws OMRuntimeException {
 		final String METHOD = "setK_VOIP_AZ_OrdersKpiBean()"; //$NON-NLS-1$
 		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		try{
			// To obtain KpiBean
			// /*Name:VOIP_AZ_Orders,KpiRef: /OrderFeasibilityProcessMM/VOIP_AZ_Orders*/
			K_VOIP_AZ_OrdersKpiBean = kpiAccess
				.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/VOIP_AZ_Orders", 20090622201150L); //$NON-NLS-1$
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP AZ Orders", "VOIP_AZ_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_VOIP_AZ_OrdersKpiBean==null){
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP AZ Orders", "VOIP_AZ_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_AZ_Orders"); //$NON-NLS-1$
 		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
 	}

 	/**
 	 * Loads VOIP_MN_Orders. Calling it again repeats the lookup and replaces the field, because
 	 * nothing checks whether a bean is already loaded.
 	 */
 	private void setK_VOIP_MN_OrdersKpiBean() throws OMRuntimeException {
 		final String METHOD = "setK_VOIP_MN_OrdersKpiBean()"; //$NON-NLS-1$
 		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		try{
			// To obtain KpiBean
			// /*Name:VOIP_MN_Orders,KpiRef: /OrderFeasibilityProcessMM/VOIP_MN_Orders*/
			K_VOIP_MN_OrdersKpiBean = kpiAccess
				.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/VOIP_MN_Orders", 20090622201150L); //$NON-NLS-1$
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP MN Orders", "VOIP_MN_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_VOIP_MN_OrdersKpiBean==null){
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP MN Orders", "VOIP_MN_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_MN_Orders"); //$NON-NLS-1$
 		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
 	}

 	/**
 	 * Loads VOIP_MO_Orders, using the same lookup, report and stop steps.
 	 */
 	private void setK_VOIP_MO_OrdersKpiBean() throws OMRuntimeException {
 		final String METHOD = "setK_VOIP_MO_OrdersKpiBean()"; //$NON-NLS-1$
 		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		try{
			// To obtain KpiBean
			// /*Name:VOIP_MO_Orders,KpiRef: /OrderFeasibilityProcessMM/VOIP_MO_Orders*/
			K_VOIP_MO_OrdersKpiBean = kpiAccess
				.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/VOIP_MO_Orders", 20090622201150L); //$NON-NLS-1$
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP MO Orders", "VOIP_MO_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_VOIP_MO_OrdersKpiBean==null){
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP MO Orders", "VOIP_MO_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_MO_Orders"); //$NON-NLS-1$
 		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
 	}

 	/**
 	 * Loads VOIP_NC_Orders into K_VOIP_NC_OrdersKpiBean, following the shared pattern.
 	 */
 	private void setK_VOIP_NC_OrdersKpiBean() throws OMRuntimeException {
 		final String METHOD = "setK_VOIP_NC_OrdersKpiBean()"; //$NON-NLS-1$
 		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		try{
			// To obtain KpiBean
			// /*Name:VOIP_NC_Orders,KpiRef: /OrderFeasibilityProcessMM/VOIP_NC_Orders*/
			K_VOIP_NC_OrdersKpiBean = kpiAccess
				.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/VOIP_NC_Orders", 20090622201150L); //$NON-NLS-1$
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP NC Orders", "VOIP_NC_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_VOIP_NC_OrdersKpiBean==null){
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP NC Orders", "VOIP_NC_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_NC_Orders"); //$NON-NLS-1$
 		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
 	}

 	/**
 	 * Loads VOIP_FL_Orders, the last of the nine setters. Like the others it changes no other
 	 * field, so calling the setters in a different order yields the same beans.
 	 */
 	private void setK_VOIP_FL_OrdersKpiBean() throws OMRuntimeException {
 		final String METHOD = "setK_VOIP_FL_OrdersKpiBean()"; //$NON-NLS-1$
 		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		try{
			// To obtain KpiBean
			// /*Name:VOIP_FL_Orders,KpiRef: /OrderFeasibilityProcessMM/VOIP_FL_Orders*/
			K_VOIP_FL_OrdersKpiBean = kpiAccess
				.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/VOIP_FL_Orders", 20090622201150L); //$NON-NLS-1$
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP FL Orders", "VOIP_FL_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Same null guard as the other setters. The display name and id here must stay in step
		// with the KPI id in the lookup above, since only they name this KPI in the failure
		// report.
		if(K_VOIP_FL_OrdersKpiBean==null){
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP FL Orders", "VOIP_FL_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Only the KPI path in this message differs from the other setters' success traces.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_FL_Orders"); //$NON-NLS-1$
 		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
 	}

}
