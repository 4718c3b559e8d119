/*
 * Fetches the definitions of nine KPIs of the OrderFeasibilityProcessMM model from a KpiAccess
 * service and keeps each one in its own field of this context. Every loader follows the same path:
 * it logs entry at FINEST and asks kpiAccess for one KPI by its path-style id and the fixed
 * version 20090622201150L. It then either stores the bean and logs receipt, or reports the failure
 * through MCExceptionHandler and throws StopFurtherExecutionException. The loaders share the
 * kpiAccess field and the config, current event and execution information of the base context.
 * None of them depends on another having run first.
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
 * Private loaders that fetch the VOIP order and percentage KPI beans, logging and failing
 * when a bean cannot be obtained.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context 
{
	/**
	 * Runtime class name, used as the source class only in the FINER "Received KPI Bean" messages;
	 * because it comes from getClass(), a subclass instance logs under the subclass name.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class string for the FINEST entry and exit records, and the name passed to
	 * MCExceptionHandler on failure; unlike CLASSNAME it is fixed text ending in a colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * One static logger serves all instances; the second argument binds it to the runtimeMessages
	 * resource bundle, so keyed messages logged through it can be localized.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	
  /**
   * Service queried by every loader; it starts null, so a caller or subclass must assign it before
   * any loader runs, or the lookup call throws NullPointerException, which the catch clauses below
   * do not handle.
   */
  protected KpiAccess kpiAccess = null;

	
    /**
     * Each KpiBean field is written by exactly one loader; it stays null until that loader
     * succeeds, and a loader that returns normally has always left a non-null bean in it.
     */
    private KpiBean K_VOIP_NE_PercentageKpiBean = null;
    
    /**
     * From here the fields come in Orders and Percentage pairs for MS, MI, MA and MD, while NE
     * above has only a Percentage bean.
     */
    private KpiBean K_VOIP_MS_OrdersKpiBean = null;
    
    private KpiBean K_VOIP_MS_PercentageKpiBean = null;
    
    private KpiBean K_VOIP_MI_OrdersKpiBean = null;
    
    private KpiBean K_VOIP_MI_PercentageKpiBean = null;
    
    private KpiBean K_VOIP_MA_OrdersKpiBean = null;
    
    private KpiBean K_VOIP_MA_PercentageKpiBean = null;
    
    private KpiBean K_VOIP_MD_OrdersKpiBean = null;
    
    private KpiBean K_VOIP_MD_PercentageKpiBean = null;
    
	
	/**
	 * Loads VOIP_NE_Percentage; a failed lookup never returns normally, so code that calls this
	 * and continues can rely on the field being set.
	 */
	private void setK_VOIP_NE_PercentageKpiBean() throws OMRuntimeException{
	  String METHOD = "setK_VOIP_NE_PercentageKpiBean()";

        // The isLoggable guard skips the logp call when FINEST is off; the same pattern wraps
        // every trace line here.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        try
        {
            // A failed lookup shows up in one of two ways: as the SPI KpiAccessException, caught
            // just below, or as a null result, checked after the try block.
            K_VOIP_NE_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_NE_Percentage", 20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
          // The execution information pairs the display label "VOIP NE Percentage" with the id
          // "VOIP_NE_Percentage", so the failure report names the KPI in both forms.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP NE Percentage", "VOIP_NE_Percentage");
          // The failure is reported with the current configuration and event before the throw, so
          // the report is written before control leaves the method.
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          // Because the assignment in the try never completed, the field keeps its earlier value,
          // which is null on a first call.
          throw new StopFurtherExecutionException(e);
        }
        // A null result is handled like a thrown error, so a null bean never stays in the field
        // after this method returns normally.
        if (K_VOIP_NE_PercentageKpiBean == null)
        {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP NE Percentage", "VOIP_NE_Percentage");
          // This KpiAccessException is the server.common.exception class imported above, not the
          // SPI class caught earlier; both paths still end in the same report and
          // StopFurtherExecutionException.
          KpiAccessException e = new KpiAccessException ("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
		// Receipt is logged at FINER under CLASSNAME, while entry and exit use FINEST under
		// LOGGER_NAME, so the two kinds of record can show different source names.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD ,"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_NE_Percentage");
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        
	}
	
	/**
	 * Loads VOIP_MS_Orders with the same lookup, report and stop sequence as the NE loader, using
	 * only its own id, labels and field.
	 */
	private void setK_VOIP_MS_OrdersKpiBean() throws OMRuntimeException{
	  String METHOD = "setK_VOIP_MS_OrdersKpiBean()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        try
        {
            // The id and version must match the ones given to KPIExecutionInformation below, or
            // the failure report would name a different KPI than the one that was looked up.
            K_VOIP_MS_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_MS_Orders", 20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MS Orders", "VOIP_MS_Orders");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
        // This check also catches a lookup that returned normally with no bean, which the catch
        // clause above cannot see.
        if (K_VOIP_MS_OrdersKpiBean == null)
        {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MS Orders", "VOIP_MS_Orders");
          KpiAccessException e = new KpiAccessException ("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD ,"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_MS_Orders");
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        
	}
	
	/**
	 * Loads VOIP_MS_Percentage; it is independent of the MS Orders loader, so either may run first
	 * and one failing does not undo the other.
	 */
	private void setK_VOIP_MS_PercentageKpiBean() throws OMRuntimeException{
	  String METHOD = "setK_VOIP_MS_PercentageKpiBean()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        try
        {
            // Re-running this loader replaces any bean already stored, because the assignment
            // happens whenever the lookup returns.
            K_VOIP_MS_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_MS_Percentage", 20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MS Percentage", "VOIP_MS_Percentage");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
        // A second call that returns null throws even if an earlier call had stored a bean, since
        // the null has just overwritten it.
        if (K_VOIP_MS_PercentageKpiBean == null)
        {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MS Percentage", "VOIP_MS_Percentage");
          KpiAccessException e = new KpiAccessException ("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD ,"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_MS_Percentage");
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        
	}
	
	/**
	 * Loads VOIP_MI_Orders following the shared pattern of lookup, null check and trace logging.
	 */
	private void setK_VOIP_MI_OrdersKpiBean() throws OMRuntimeException{
	  String METHOD = "setK_VOIP_MI_OrdersKpiBean()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        try
        {
            // The version argument is a long literal and matches the one in the logger names, so
            // all nine lookups ask for the same model version.
            K_VOIP_MI_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_MI_Orders", 20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MI Orders", "VOIP_MI_Orders");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          // StopFurtherExecutionException carries the SPI exception as its cause, so the original
          // lookup error stays in the chain.
          throw new StopFurtherExecutionException(e);
        }
        if (K_VOIP_MI_OrdersKpiBean == null)
        {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MI Orders", "VOIP_MI_Orders");
          KpiAccessException e = new KpiAccessException ("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD ,"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_MI_Orders");
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        
	}
	
	/**
	 * Loads VOIP_MI_Percentage; like every loader here it is private, so only code inside this
	 * class can trigger it.
	 */
	private void setK_VOIP_MI_PercentageKpiBean() throws OMRuntimeException{
	  String METHOD = "setK_VOIP_MI_PercentageKpiBean()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        try
        {
            K_VOIP_MI_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_MI_Percentage", 20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MI Percentage", "VOIP_MI_Percentage");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
        // A null result gets a fresh KpiAccessException with the message "KPI Bean was null",
        // because no thrown error exists to report.
        if (K_VOIP_MI_PercentageKpiBean == null)
        {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MI Percentage", "VOIP_MI_Percentage");
          KpiAccessException e = new KpiAccessException ("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD ,"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_MI_Percentage");
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        
	}
	
	/**
	 * Loads VOIP_MA_Orders; throwing on failure means no caller continues with this field left
	 * null.
	 */
	private void setK_VOIP_MA_OrdersKpiBean() throws OMRuntimeException{
	  String METHOD = "setK_VOIP_MA_OrdersKpiBean()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        try
        {
            K_VOIP_MA_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_MA_Orders", 20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
          // The label uses spaces and the id uses underscores, following the same pattern as the
          // other eight loaders.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MA Orders", "VOIP_MA_Orders");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
        if (K_VOIP_MA_OrdersKpiBean == null)
        {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MA Orders", "VOIP_MA_Orders");
          KpiAccessException e = new KpiAccessException ("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD ,"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_MA_Orders");
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        
	}
	
	/**
	 * Loads VOIP_MA_Percentage, reporting either failure path with the same execution information.
	 */
	private void setK_VOIP_MA_PercentageKpiBean() throws OMRuntimeException{
	  String METHOD = "setK_VOIP_MA_PercentageKpiBean()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        try
        {
            K_VOIP_MA_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_MA_Percentage", 20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
          // The null fourth argument to the handler matches every other call here, so all failures
          // are reported with the same shape.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MA Percentage", "VOIP_MA_Percentage");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
        if (K_VOIP_MA_PercentageKpiBean == null)
        {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MA Percentage", "VOIP_MA_Percentage");
          KpiAccessException e = new KpiAccessException ("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD ,"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_MA_Percentage");
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        
	}
	
	/**
	 * Loads VOIP_MD_Orders; only its KPI id, labels and target field differ from the loaders
	 * above.
	 */
	private void setK_VOIP_MD_OrdersKpiBean() throws OMRuntimeException{
	  String METHOD = "setK_VOIP_MD_OrdersKpiBean()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        try
        {
            K_VOIP_MD_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_MD_Orders", 20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
          // The execution information is built inside the failure branch, so a successful lookup
          // never creates it.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MD Orders", "VOIP_MD_Orders");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
        if (K_VOIP_MD_OrdersKpiBean == null)
        {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MD Orders", "VOIP_MD_Orders");
          KpiAccessException e = new KpiAccessException ("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD ,"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_MD_Orders");
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        
	}
	
	/**
	 * Loads VOIP_MD_Percentage, the last of the nine loaders, with the same failure handling as
	 * the rest.
	 */
	private void setK_VOIP_MD_PercentageKpiBean() throws OMRuntimeException{
	  String METHOD = "setK_VOIP_MD_PercentageKpiBean()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        try
        {
            // Here too the lookup writes straight into the field, so no other member holds a
            // reference to the result.
            K_VOIP_MD_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_MD_Percentage", 20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MD Percentage", "VOIP_MD_Percentage");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
        // A null bean is stopped here before the FINER receipt message, so a receipt record always
        // means a non-null bean was stored.
        if (K_VOIP_MD_PercentageKpiBean == null)
        {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MD Percentage", "VOIP_MD_Percentage");
          KpiAccessException e = new KpiAccessException ("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
		// Success logging only runs after both failure paths have been passed, so the exit record
		// marks a normal return.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD ,"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_MD_Percentage");
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        
	}
	
}
