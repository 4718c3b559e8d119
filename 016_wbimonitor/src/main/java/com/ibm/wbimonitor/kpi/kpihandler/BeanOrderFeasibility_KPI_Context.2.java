/*
 * Fetches the definitions of eight KPIs of the OrderFeasibilityProcessMM model from a KpiAccess
 * service and caches each one in its own field, without loading any KPI values. Every loader has
 * the same shape: trace entry, ask kpiAccess for the KPI by its model path and the fixed version
 * 20090622201150L, treat either a thrown access exception or a null result as a failure, then
 * trace success and exit. A failure is first passed to MCExceptionHandler with the configuration,
 * the current event and a KPIExecutionInformation built from the base class's context definition
 * data, and only then is a StopFurtherExecutionException thrown. Each loader touches only its own
 * field, so the loaders can run in any order, but the shared kpiAccess field must be set before
 * any of them runs.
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
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Implementation of the KPI context OrderFeasibility_KPI_Context.
 */

public class BeanOrderFeasibility_KPI_Context  extends BaseBeanOrderFeasibility_KPI_Context implements OrderFeasibility_KPI_Context {
	/**
	 * Runtime class name, used as the source class only in the FINER "Received KPI Bean" messages;
	 * because getClass() returns the runtime class, a subclass instance logs its own name here.
	 */
	private final String CLASSNAME = this.getClass().getName();
  	/**
  	 * Source-class label for the entry and exit traces, and handed to MCExceptionHandler with the
  	 * logger on failure; it ends with a colon, unlike the logger name below, so the two strings
  	 * are not interchangeable when filtering logs.
  	 */
  	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context:";  //$NON-NLS-1$
	/**
	 * One logger shared by all instances and bound to the server runtime message bundle; each log
	 * call below sits behind an isLoggable check, so nothing is logged at disabled levels.
	 */
	private static Logger logger = Logger.getLogger(
  		"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context", //$NON-NLS-1$ 
   		"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Access service for KPI definitions; this class never assigns it, so it must be non-null
	 * before any loader is called, or the lookup throws NullPointerException and skips the failure
	 * handling below.
	 */
	protected KpiAccess kpiAccess = null;	
	/**
	 * Cached KPI definitions, one per KPI of the model; each field stays null until its loader
	 * succeeds, and a loader that returns normally always leaves its field non-null.
	 */
	private KpiBean K_DSL_Available_Resource_OrdersKpiBean = null;
	private KpiBean K_Phone_Available_Resource_OrdersKpiBean = null;
	private KpiBean K_DigitalTV_Available_Resource_OrdersKpiBean = null;
	private KpiBean K_Available_Resource_OrdersKpiBean = null;
	private KpiBean K_Combined_Resource_AvailabilityKpiBean = null;
	/**
	 * The three percentage fields spell "Of" with a capital, but their model paths use lowercase
	 * "of", as in Percentage_of_DSL_Resource_Availability; the lookup goes by the path string, not
	 * the field name.
	 */
	private KpiBean K_Percentage_Of_DSL_Resource_AvailabilityKpiBean = null;
	private KpiBean K_Percentage_Of_Phone_Resource_AvailabilityKpiBean = null;
	private KpiBean K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean = null;

	/**
	 * Loads the KPI bean (without value) for DSL_Available_Resource_Orders;
	 * stops further execution if it cannot be obtained
	 */
	private void setK_DSL_Available_Resource_OrdersKpiBean() throws OMRuntimeException {
		String METHOD = "setK_DSL_Available_Resource_OrdersKpiBean()";
		// Entry trace at FINEST, paired with the Exit trace at the end; when a failure is thrown,
		// no Exit trace is written.
		if (logger.isLoggable(WsLevel.FINEST)){    	 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_DSL_Available_Resource_OrdersKpiBean()", "Entry");  //$NON-NLS-1$   
		}
	// Get the KpiBean and check for null
		try
		{	
			// Looks up the definition by its full model path and version; the version literal is
			// the same in every loader and in the logger name, and changing one of them alone
			// requests a different version for that KPI only.
			K_DSL_Available_Resource_OrdersKpiBean =  kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_Available_Resource_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{	
			// When the lookup throws, the assignment above never completes, so the field keeps its
			// earlier value, which is null on first use. The execution info pairs a display label
			// with the KPI id taken from the last path segment.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"DSL Available Resource Orders",
				"DSL_Available_Resource_Orders");
            // The failure is reported here with the logger and LOGGER_NAME before the throw, so
            // the report is made even if a caller catches the stop exception.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), 
				logger,LOGGER_NAME);
			// Keeps the access exception as the cause, so the original failure stays in the
			// exception chain.
			throw new StopFurtherExecutionException(e);
		}
		// A lookup that returns normally but yields null is treated exactly like a thrown failure,
		// which keeps the field non-null whenever this method returns.
		if (K_DSL_Available_Resource_OrdersKpiBean == null) 
		{			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"DSL Available Resource Orders",
				"DSL_Available_Resource_Orders");
			// There is no exception in this branch, so one is created with a fixed message to
			// serve as the cause for the handler and the stop exception; note this is the
			// server-side KpiAccessException type, not the spi one caught above.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");   	  //$NON-NLS-1$  
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
				logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}  
		// Success is logged at FINER under CLASSNAME, while entry and exit use LOGGER_NAME, so the
		// two kinds of message may show different source labels.
		if (logger.isLoggable(WsLevel.FINER))   
		{		
        	logger.logp(WsLevel.FINER, CLASSNAME, "setK_DSL_Available_Resource_OrdersKpiBean()","Received KPI Bean=/OrderFeasibilityProcessMM/DSL_Available_Resource_Orders");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (logger.isLoggable(WsLevel.FINEST))  
		{   	 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_DSL_Available_Resource_OrdersKpiBean()", "Exit");  //$NON-NLS-1$  
		}
	}
	/**
	 * Loads the KPI bean (without value) for Phone_Available_Resource_Orders;
	 * stops further execution if it cannot be obtained
	 */
	private void setK_Phone_Available_Resource_OrdersKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Phone_Available_Resource_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)){    	 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Phone_Available_Resource_OrdersKpiBean()", "Entry");  //$NON-NLS-1$   
		}
	// Get the KpiBean and check for null
		try
		{	
			// Same lookup as the DSL loader, but for the Phone KPI; the path, the label "Phone
			// Available Resource Orders" and the id "Phone_Available_Resource_Orders" must stay
			// consistent across the lookup, both execution infos and the FINER message.
			K_Phone_Available_Resource_OrdersKpiBean =  kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Phone_Available_Resource_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{	
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Phone Available Resource Orders",
				"Phone_Available_Resource_Orders");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), 
				logger,LOGGER_NAME);
			// Stops after reporting, so the field is not used in a partly loaded state.
			throw new StopFurtherExecutionException(e);
		}
		// Null result means the service found no definition for this path and version; it is
		// reported with the same label and id as the exception case.
		if (K_Phone_Available_Resource_OrdersKpiBean == null) 
		{			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Phone Available Resource Orders",
				"Phone_Available_Resource_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");   	  //$NON-NLS-1$  
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
				logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}  
		if (logger.isLoggable(WsLevel.FINER))   
		{		
        	// Only reached when the field is non-null, so this message confirms a usable
        	// definition.
        	logger.logp(WsLevel.FINER, CLASSNAME, "setK_Phone_Available_Resource_OrdersKpiBean()","Received KPI Bean=/OrderFeasibilityProcessMM/Phone_Available_Resource_Orders");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (logger.isLoggable(WsLevel.FINEST))  
		{   	 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Phone_Available_Resource_OrdersKpiBean()", "Exit");  //$NON-NLS-1$  
		}
	}
	/**
	 * Loads the KPI bean (without value) for DigitalTV_Available_Resource_Orders;
	 * stops further execution if it cannot be obtained
	 */
	private void setK_DigitalTV_Available_Resource_OrdersKpiBean() throws OMRuntimeException {
		String METHOD = "setK_DigitalTV_Available_Resource_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)){    	 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_DigitalTV_Available_Resource_OrdersKpiBean()", "Entry");  //$NON-NLS-1$   
		}
	// Get the KpiBean and check for null
		try
		{	
			// Lookup for the DigitalTV KPI, using the same version literal as the other loaders.
			K_DigitalTV_Available_Resource_OrdersKpiBean =  kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DigitalTV_Available_Resource_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{	
			// The display label spells "Digital TV" with a space, while the id and path use
			// "DigitalTV"; the id matches the last segment of the path, the label does not.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Digital TV Available Resource Orders",
				"DigitalTV_Available_Resource_Orders");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), 
				logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Same null rule as the other loaders: a normal return with null is turned into a reported
		// failure and a stop.
		if (K_DigitalTV_Available_Resource_OrdersKpiBean == null) 
		{			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Digital TV Available Resource Orders",
				"DigitalTV_Available_Resource_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");   	  //$NON-NLS-1$  
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
				logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}  
		if (logger.isLoggable(WsLevel.FINER))   
		{		
        	logger.logp(WsLevel.FINER, CLASSNAME, "setK_DigitalTV_Available_Resource_OrdersKpiBean()","Received KPI Bean=/OrderFeasibilityProcessMM/DigitalTV_Available_Resource_Orders");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (logger.isLoggable(WsLevel.FINEST))  
		{   	 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_DigitalTV_Available_Resource_OrdersKpiBean()", "Exit");  //$NON-NLS-1$  
		}
	}
	/**
	 * Loads the KPI bean (without value) for Available_Resource_Orders;
	 * stops further execution if it cannot be obtained
	 */
	private void setK_Available_Resource_OrdersKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Available_Resource_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)){    	 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Available_Resource_OrdersKpiBean()", "Entry");  //$NON-NLS-1$   
		}
	// Get the KpiBean and check for null
		try
		{	
			// This path has no DSL, Phone or DigitalTV prefix; it is the aggregate order KPI, and
			// mixing it up with one of the three per-service paths would silently load the wrong
			// definition.
			K_Available_Resource_OrdersKpiBean =  kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Available_Resource_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{	
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Available Resource Orders",
				"Available_Resource_Orders");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), 
				logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The null check uses the field just assigned, so it also catches a null returned for this
		// path only, even if the per-service loaders succeeded earlier.
		if (K_Available_Resource_OrdersKpiBean == null) 
		{			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Available Resource Orders",
				"Available_Resource_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");   	  //$NON-NLS-1$  
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
				logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}  
		if (logger.isLoggable(WsLevel.FINER))   
		{		
        	logger.logp(WsLevel.FINER, CLASSNAME, "setK_Available_Resource_OrdersKpiBean()","Received KPI Bean=/OrderFeasibilityProcessMM/Available_Resource_Orders");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (logger.isLoggable(WsLevel.FINEST))  
		{   	 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Available_Resource_OrdersKpiBean()", "Exit");  //$NON-NLS-1$  
		}
	}
	/**
	 * Loads the KPI bean (without value) for Combined_Resource_Availability;
	 * stops further execution if it cannot be obtained
	 */
	private void setK_Combined_Resource_AvailabilityKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Combined_Resource_AvailabilityKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)){    	 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Combined_Resource_AvailabilityKpiBean()", "Entry");  //$NON-NLS-1$   
		}
	// Get the KpiBean and check for null
		try
		{	
			// Lookup for the combined availability KPI; like the others, only the definition is
			// fetched, not its value.
			K_Combined_Resource_AvailabilityKpiBean =  kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Combined_Resource_Availability", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{	
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Combined Resource Availability",
				"Combined_Resource_Availability");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), 
				logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Reported with the label "Combined Resource Availability" and the id
		// "Combined_Resource_Availability", which are the same two strings as in the catch branch
		// above.
		if (K_Combined_Resource_AvailabilityKpiBean == null) 
		{			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Combined Resource Availability",
				"Combined_Resource_Availability");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");   	  //$NON-NLS-1$  
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
				logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}  
		if (logger.isLoggable(WsLevel.FINER))   
		{		
        	logger.logp(WsLevel.FINER, CLASSNAME, "setK_Combined_Resource_AvailabilityKpiBean()","Received KPI Bean=/OrderFeasibilityProcessMM/Combined_Resource_Availability");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (logger.isLoggable(WsLevel.FINEST))  
		{   	 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Combined_Resource_AvailabilityKpiBean()", "Exit");  //$NON-NLS-1$  
		}
	}
	/**
	 * Loads the KPI bean (without value) for Percentage_of_DSL_Resource_Availability;
	 * stops further execution if it cannot be obtained
	 */
	private void setK_Percentage_Of_DSL_Resource_AvailabilityKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Percentage_Of_DSL_Resource_AvailabilityKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)){    	 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Percentage_Of_DSL_Resource_AvailabilityKpiBean()", "Entry");  //$NON-NLS-1$   
		}
	// Get the KpiBean and check for null
		try
		{	
			// Path uses lowercase "of", unlike the field and method names, which use "Of"; the
			// path must match the model exactly.
			K_Percentage_Of_DSL_Resource_AvailabilityKpiBean =  kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Percentage_of_DSL_Resource_Availability", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{	
			// Here the display label drops the percentage wording: "DSL Resource Availability" is
			// paired with the id "Percentage_of_DSL_Resource_Availability", so logs show the
			// shorter label next to the longer id.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"DSL Resource Availability",
				"Percentage_of_DSL_Resource_Availability");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), 
				logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result gets the same label and id as the exception case, so both failure kinds
		// for this KPI report identically.
		if (K_Percentage_Of_DSL_Resource_AvailabilityKpiBean == null) 
		{			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"DSL Resource Availability",
				"Percentage_of_DSL_Resource_Availability");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");   	  //$NON-NLS-1$  
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
				logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}  
		if (logger.isLoggable(WsLevel.FINER))   
		{		
        	logger.logp(WsLevel.FINER, CLASSNAME, "setK_Percentage_Of_DSL_Resource_AvailabilityKpiBean()","Received KPI Bean=/OrderFeasibilityProcessMM/Percentage_of_DSL_Resource_Availability");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (logger.isLoggable(WsLevel.FINEST))  
		{   	 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Percentage_Of_DSL_Resource_AvailabilityKpiBean()", "Exit");  //$NON-NLS-1$  
		}
	}
	/**
	 * Loads the KPI bean (without value) for Percentage_of_Phone_Resource_Availability;
	 * stops further execution if it cannot be obtained
	 */
	private void setK_Percentage_Of_Phone_Resource_AvailabilityKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Percentage_Of_Phone_Resource_AvailabilityKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)){    	 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Percentage_Of_Phone_Resource_AvailabilityKpiBean()", "Entry");  //$NON-NLS-1$   
		}
	// Get the KpiBean and check for null
		try
		{	
			// Phone percentage KPI; same version literal and same lowercase "of" in the path.
			K_Percentage_Of_Phone_Resource_AvailabilityKpiBean =  kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Percentage_of_Phone_Resource_Availability", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{	
			// Label "Phone Resource Availability" again omits the percentage wording present in
			// the id.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Phone Resource Availability",
				"Percentage_of_Phone_Resource_Availability");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), 
				logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Same null handling as above; after this check the field is guaranteed non-null for the
		// rest of the method.
		if (K_Percentage_Of_Phone_Resource_AvailabilityKpiBean == null) 
		{			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Phone Resource Availability",
				"Percentage_of_Phone_Resource_Availability");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");   	  //$NON-NLS-1$  
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
				logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}  
		if (logger.isLoggable(WsLevel.FINER))   
		{		
        	logger.logp(WsLevel.FINER, CLASSNAME, "setK_Percentage_Of_Phone_Resource_AvailabilityKpiBean()","Received KPI Bean=/OrderFeasibilityProcessMM/Percentage_of_Phone_Resource_Availability");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (logger.isLoggable(WsLevel.FINEST))  
		{   	 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Percentage_Of_Phone_Resource_AvailabilityKpiBean()", "Exit");  //$NON-NLS-1$  
		}
	}
	/**
	 * Loads the KPI bean (without value) for Percentage_of_DigitalTV_Resource_Availability;
	 * stops further execution if it cannot be obtained
	 */
	private void setK_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)){    	 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean()", "Entry");  //$NON-NLS-1$   
		}
	// Get the KpiBean and check for null
		try
		{	
			// DigitalTV percentage KPI, the last of the eight lookups, using the same version
			// literal as the rest.
			K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean =  kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Percentage_of_DigitalTV_Resource_Availability", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{	
			// Label "Digital TV Resource Availability" has both the space in "Digital TV" and the
			// shortened wording, while the id keeps "Percentage_of_DigitalTV".
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Digital TV Resource Availability",
				"Percentage_of_DigitalTV_Resource_Availability");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), 
				logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Null result is reported and stopped like every other loader, so none of the eight fields
		// is left null after a normal return.
		if (K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean == null) 
		{			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Digital TV Resource Availability",
				"Percentage_of_DigitalTV_Resource_Availability");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");   	  //$NON-NLS-1$  
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
				logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}  
		if (logger.isLoggable(WsLevel.FINER))   
		{		
        	// Success trace names the full model path, which lets the log be matched against the
        	// lookup string above.
        	logger.logp(WsLevel.FINER, CLASSNAME, "setK_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean()","Received KPI Bean=/OrderFeasibilityProcessMM/Percentage_of_DigitalTV_Resource_Availability");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (logger.isLoggable(WsLevel.FINEST))  
		{   	 
			// Exit trace only runs on the success path; both failure branches end with a throw
			// before reaching it.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean()", "Exit");  //$NON-NLS-1$  
		}
	}
}
