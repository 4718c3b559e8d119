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
 * KPI context that looks up nine KPI definitions of the OrderFeasibilityProcessMM model, one
 * setter per field. Each setter either leaves its field holding a non-null bean or reports the
 * failure and throws StopFurtherExecutionException. Code that runs after a setter returns can
 * therefore use that field without a null check.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

	/**
	 * Taken from the runtime class, so in a subclass the FINER "Received KPI Bean" lines carry the
	 * subclass name rather than this one.
	 */
	private final String CLASSNAME = this.getClass().getName();
		
	/**
	 * Source-class name for the Entry and Exit trace lines. It ends with a colon, so it differs
	 * from both CLASSNAME and the logger name, and trace filters must match it as written.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
		
    /**
     * The second argument names the resource bundle used to localize messages logged through this
     * logger. The logger is static, so it is shared by all instances.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Must be assigned before any setter runs. Every setter dereferences it, so a null here ends
     * the setter with a NullPointerException and skips MCExceptionHandler entirely.
     */
    protected KpiAccess kpiAccess = null;
    /**
     * Each bean field stays null until its setter succeeds. If the lookup call throws, the
     * assignment never happens, so the field keeps whatever value it had before (null on a first
     * call).
     */
    private KpiBean K_Wireless_KY_PercentageKpiBean = null;
    private KpiBean K_Wireless_KS_OrdersKpiBean = null;
    private KpiBean K_Wireless_KS_PercentageKpiBean = null;
    private KpiBean K_Wireless_IA_OrdersKpiBean = null;
    private KpiBean K_Wireless_IA_PercentageKpiBean = null;
    private KpiBean K_Wireless_IN_OrdersKpiBean = null;
    private KpiBean K_Wireless_IN_PercentageKpiBean = null;
    private KpiBean K_Wireless_IL_OrdersKpiBean = null;
    private KpiBean K_Wireless_IL_PercentageKpiBean = null;

 
    /**
     * Looks up the Wireless_KY_Percentage definition. A thrown lookup error and a null result are
     * handled the same way: reported to MCExceptionHandler under this KPI's names, then turned
     * into StopFurtherExecutionException.
     */
    private void setK_Wireless_KY_PercentageKpiBean() throws OMRuntimeException{
          String METHOD = "setK_Wireless_KY_PercentageKpiBean()";
    	
    	// Entry and Exit are traced under LOGGER_NAME, while the success line below uses
    	// CLASSNAME.
    	if (logger.isLoggable(WsLevel.FINEST))
    	     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
    	//Fetch the kpi bean
         try{
             // Fetches the definition only, not a computed value, for this id path and version
             // number. The same version literal is repeated in every setter and inside the logger
             // names, so editing it in one place leaves the others on the old value.
             this.K_Wireless_KY_PercentageKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_KY_Percentage", 20090622201150L);
         }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){

            // log the error and the details
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		          this.getKPIContextDefinitionExecutionInformation(),"Wireless KY Percentage","Wireless_KY_Percentage");
		    
		    // The handler runs before the throw so the failure is recorded together with the
		    // current event and config. The StopFurtherExecutionException then carries the
		    // original lookup exception as its cause.
		    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //rethrow as a runtime exception to stop the execution of the KPI context
            throw new StopFurtherExecutionException(e);
         }
         
         //check if the bean was found
         if(this.K_Wireless_KY_PercentageKpiBean==null){
        	// log the error and the details
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		          this.getKPIContextDefinitionExecutionInformation(),"Wireless KY Percentage","Wireless_KY_Percentage");
		    // The lookup raised no error but returned nothing. This exception is created only so
		    // the handler gets the same kind of input as on the catch path. It is the
		    // server.common.exception type, not the spi type caught above.
		    KpiAccessException e = new KpiAccessException("KPI Bean was null");
		    // Same handler and arguments as the catch path, so a missing bean is reported just
		    // like a failed lookup.
		    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //rethrow as a runtime exception to stop the execution of the KPI context
            throw new StopFurtherExecutionException(e);   
         }
                
         // The guard avoids building the concatenated message when FINER is off.
         if (logger.isLoggable(WsLevel.FINER))
       	     logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_KY_Percentage");
         
         // Reached only on success. Both failure paths throw first, so a failed lookup leaves an
         // Entry line with no matching Exit.
         if (logger.isLoggable(WsLevel.FINEST))
   	         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }

 
    /**
     * Same pattern as the KY setter, for id path "/OrderFeasibilityProcessMM/Wireless_KS_Orders",
     * display name "Wireless KS Orders" and name "Wireless_KS_Orders". On normal return the field
     * is non-null.
     */
    private void setK_Wireless_KS_OrdersKpiBean() throws OMRuntimeException{
          String METHOD = "setK_Wireless_KS_OrdersKpiBean()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    	     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
    	//Fetch the kpi bean
         try{
             this.K_Wireless_KS_OrdersKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_KS_Orders", 20090622201150L);
         }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){

            // log the error and the details
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		          this.getKPIContextDefinitionExecutionInformation(),"Wireless KS Orders","Wireless_KS_Orders");
		    
		    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //rethrow as a runtime exception to stop the execution of the KPI context
            throw new StopFurtherExecutionException(e);
         }
         
         //check if the bean was found
         if(this.K_Wireless_KS_OrdersKpiBean==null){
        	// log the error and the details
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		          this.getKPIContextDefinitionExecutionInformation(),"Wireless KS Orders","Wireless_KS_Orders");
		    // Created only for reporting. The lookup itself returned null without throwing.
		    KpiAccessException e = new KpiAccessException("KPI Bean was null");
		    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //rethrow as a runtime exception to stop the execution of the KPI context
            throw new StopFurtherExecutionException(e);   
         }
                
         if (logger.isLoggable(WsLevel.FINER))
       	     logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_KS_Orders");
         
         if (logger.isLoggable(WsLevel.FINEST))
   	         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }

 
    /**
     * Same pattern for "/OrderFeasibilityProcessMM/Wireless_KS_Percentage". The display name and
     * name in the execution information follow the id's last path segment, with spaces or
     * underscores.
     */
    private void setK_Wireless_KS_PercentageKpiBean() throws OMRuntimeException{
          String METHOD = "setK_Wireless_KS_PercentageKpiBean()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    	     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
    	//Fetch the kpi bean
         try{
             this.K_Wireless_KS_PercentageKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_KS_Percentage", 20090622201150L);
         }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){

            // log the error and the details
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		          this.getKPIContextDefinitionExecutionInformation(),"Wireless KS Percentage","Wireless_KS_Percentage");
		    
		    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //rethrow as a runtime exception to stop the execution of the KPI context
            throw new StopFurtherExecutionException(e);
         }
         
         //check if the bean was found
         if(this.K_Wireless_KS_PercentageKpiBean==null){
        	// log the error and the details
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		          this.getKPIContextDefinitionExecutionInformation(),"Wireless KS Percentage","Wireless_KS_Percentage");
		    KpiAccessException e = new KpiAccessException("KPI Bean was null");
		    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //rethrow as a runtime exception to stop the execution of the KPI context
            throw new StopFurtherExecutionException(e);   
         }
                
         if (logger.isLoggable(WsLevel.FINER))
       	     logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_KS_Percentage");
         
         if (logger.isLoggable(WsLevel.FINEST))
   	         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }

 
    /**
     * Same pattern for "/OrderFeasibilityProcessMM/Wireless_IA_Orders". Any failure ends with
     * StopFurtherExecutionException, and the field is left unassigned or null.
     */
    private void setK_Wireless_IA_OrdersKpiBean() throws OMRuntimeException{
          String METHOD = "setK_Wireless_IA_OrdersKpiBean()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    	     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
    	//Fetch the kpi bean
         try{
             this.K_Wireless_IA_OrdersKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_IA_Orders", 20090622201150L);
         }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){

            // log the error and the details
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		          this.getKPIContextDefinitionExecutionInformation(),"Wireless IA Orders","Wireless_IA_Orders");
		    
		    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //rethrow as a runtime exception to stop the execution of the KPI context
            throw new StopFurtherExecutionException(e);
         }
         
         //check if the bean was found
         if(this.K_Wireless_IA_OrdersKpiBean==null){
        	// log the error and the details
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		          this.getKPIContextDefinitionExecutionInformation(),"Wireless IA Orders","Wireless_IA_Orders");
		    KpiAccessException e = new KpiAccessException("KPI Bean was null");
		    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //rethrow as a runtime exception to stop the execution of the KPI context
            throw new StopFurtherExecutionException(e);   
         }
                
         if (logger.isLoggable(WsLevel.FINER))
       	     logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_IA_Orders");
         
         if (logger.isLoggable(WsLevel.FINEST))
   	         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }

 
    /**
     * Same pattern for "/OrderFeasibilityProcessMM/Wireless_IA_Percentage". The handler is always
     * called before the throw on both failure paths.
     */
    private void setK_Wireless_IA_PercentageKpiBean() throws OMRuntimeException{
          String METHOD = "setK_Wireless_IA_PercentageKpiBean()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    	     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
    	//Fetch the kpi bean
         try{
             this.K_Wireless_IA_PercentageKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_IA_Percentage", 20090622201150L);
         }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){

            // log the error and the details
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		          this.getKPIContextDefinitionExecutionInformation(),"Wireless IA Percentage","Wireless_IA_Percentage");
		    
		    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //rethrow as a runtime exception to stop the execution of the KPI context
            throw new StopFurtherExecutionException(e);
         }
         
         //check if the bean was found
         if(this.K_Wireless_IA_PercentageKpiBean==null){
        	// log the error and the details
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		          this.getKPIContextDefinitionExecutionInformation(),"Wireless IA Percentage","Wireless_IA_Percentage");
		    KpiAccessException e = new KpiAccessException("KPI Bean was null");
		    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //rethrow as a runtime exception to stop the execution of the KPI context
            throw new StopFurtherExecutionException(e);   
         }
                
         if (logger.isLoggable(WsLevel.FINER))
       	     logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_IA_Percentage");
         
         if (logger.isLoggable(WsLevel.FINEST))
   	         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }

 
    /**
     * Same pattern for "/OrderFeasibilityProcessMM/Wireless_IN_Orders". Requires kpiAccess to be
     * set beforehand.
     */
    private void setK_Wireless_IN_OrdersKpiBean() throws OMRuntimeException{
          String METHOD = "setK_Wireless_IN_OrdersKpiBean()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    	     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
    	//Fetch the kpi bean
         try{
             this.K_Wireless_IN_OrdersKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_IN_Orders", 20090622201150L);
         }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){

            // log the error and the details
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		          this.getKPIContextDefinitionExecutionInformation(),"Wireless IN Orders","Wireless_IN_Orders");
		    
		    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //rethrow as a runtime exception to stop the execution of the KPI context
            throw new StopFurtherExecutionException(e);
         }
         
         //check if the bean was found
         if(this.K_Wireless_IN_OrdersKpiBean==null){
        	// log the error and the details
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		          this.getKPIContextDefinitionExecutionInformation(),"Wireless IN Orders","Wireless_IN_Orders");
		    KpiAccessException e = new KpiAccessException("KPI Bean was null");
		    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //rethrow as a runtime exception to stop the execution of the KPI context
            throw new StopFurtherExecutionException(e);   
         }
                
         if (logger.isLoggable(WsLevel.FINER))
       	     logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_IN_Orders");
         
         if (logger.isLoggable(WsLevel.FINEST))
   	         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }

 
    /**
     * Same pattern for "/OrderFeasibilityProcessMM/Wireless_IN_Percentage". The version argument
     * matches the other setters.
     */
    private void setK_Wireless_IN_PercentageKpiBean() throws OMRuntimeException{
          String METHOD = "setK_Wireless_IN_PercentageKpiBean()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    	     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
    	//Fetch the kpi bean
         try{
             this.K_Wireless_IN_PercentageKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_IN_Percentage", 20090622201150L);
         }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){

            // log the error and the details
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		          this.getKPIContextDefinitionExecutionInformation(),"Wireless IN Percentage","Wireless_IN_Percentage");
		    
		    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //rethrow as a runtime exception to stop the execution of the KPI context
            throw new StopFurtherExecutionException(e);
         }
         
         //check if the bean was found
         if(this.K_Wireless_IN_PercentageKpiBean==null){
        	// log the error and the details
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		          this.getKPIContextDefinitionExecutionInformation(),"Wireless IN Percentage","Wireless_IN_Percentage");
		    KpiAccessException e = new KpiAccessException("KPI Bean was null");
		    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //rethrow as a runtime exception to stop the execution of the KPI context
            throw new StopFurtherExecutionException(e);   
         }
                
         if (logger.isLoggable(WsLevel.FINER))
       	     logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_IN_Percentage");
         
         if (logger.isLoggable(WsLevel.FINEST))
   	         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }

 
    /**
     * Same pattern for "/OrderFeasibilityProcessMM/Wireless_IL_Orders". On normal return the field
     * is non-null.
     */
    private void setK_Wireless_IL_OrdersKpiBean() throws OMRuntimeException{
          String METHOD = "setK_Wireless_IL_OrdersKpiBean()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    	     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
    	//Fetch the kpi bean
         try{
             this.K_Wireless_IL_OrdersKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_IL_Orders", 20090622201150L);
         }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){

            // log the error and the details
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		          this.getKPIContextDefinitionExecutionInformation(),"Wireless IL Orders","Wireless_IL_Orders");
		    
		    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //rethrow as a runtime exception to stop the execution of the KPI context
            throw new StopFurtherExecutionException(e);
         }
         
         //check if the bean was found
         if(this.K_Wireless_IL_OrdersKpiBean==null){
        	// log the error and the details
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		          this.getKPIContextDefinitionExecutionInformation(),"Wireless IL Orders","Wireless_IL_Orders");
		    KpiAccessException e = new KpiAccessException("KPI Bean was null");
		    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //rethrow as a runtime exception to stop the execution of the KPI context
            throw new StopFurtherExecutionException(e);   
         }
                
         if (logger.isLoggable(WsLevel.FINER))
       	     logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_IL_Orders");
         
         if (logger.isLoggable(WsLevel.FINEST))
   	         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }

 
    /**
     * Same pattern for "/OrderFeasibilityProcessMM/Wireless_IL_Percentage", the last of the nine
     * definitions held by this context.
     */
    private void setK_Wireless_IL_PercentageKpiBean() throws OMRuntimeException{
          String METHOD = "setK_Wireless_IL_PercentageKpiBean()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    	     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
    	//Fetch the kpi bean
         try{
             this.K_Wireless_IL_PercentageKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_IL_Percentage", 20090622201150L);
         }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){

            // log the error and the details
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		          this.getKPIContextDefinitionExecutionInformation(),"Wireless IL Percentage","Wireless_IL_Percentage");
		    
		    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //rethrow as a runtime exception to stop the execution of the KPI context
            throw new StopFurtherExecutionException(e);
         }
         
         //check if the bean was found
         if(this.K_Wireless_IL_PercentageKpiBean==null){
        	// log the error and the details
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		          this.getKPIContextDefinitionExecutionInformation(),"Wireless IL Percentage","Wireless_IL_Percentage");
		    KpiAccessException e = new KpiAccessException("KPI Bean was null");
		    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //rethrow as a runtime exception to stop the execution of the KPI context
            throw new StopFurtherExecutionException(e);   
         }
                
         if (logger.isLoggable(WsLevel.FINER))
       	     logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_IL_Percentage");
         
         if (logger.isLoggable(WsLevel.FINEST))
   	         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }

 
}
