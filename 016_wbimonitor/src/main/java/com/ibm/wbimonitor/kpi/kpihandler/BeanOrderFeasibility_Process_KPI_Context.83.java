package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/**
 * KPI accessors and refresh methods for the wireless and phone percentage and order KPIs,
 * which read values from KPI beans and report failures through the exception handler.
 */
	public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context{
	
	/**
	 * getClass() gives the runtime class, so FINER messages name a subclass when one is in use.
	 * FINEST entry and exit messages always use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

	
	/**
	 * Logger member variable for OrderFeasibilityProcessMM.
	 */
	private static Logger logger = Logger
	.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * This must be assigned before any refresh or getter runs, because each refresh dereferences
	 * it and the resulting NullPointerException is not caught.
	 */
	protected KpiAccess kpiAccess = null;
	
	// Member variables which contain Kpi Bean references
    private KpiBean  K_Phone_NM_PercentageKpiBean  = null;
    //  KPI Bean Needs Refresh flags
    private Boolean K_Phone_NM_PercentageKpiBeanNeedsRefresh = true;

    //  Method to get the value of the K_Phone_NM_Percentage KPI
    //  Only refreshes the kpi if the bean has been flagged as needing a refresh
    public XsDecimal getK_Phone_NM_Percentage()throws OMRuntimeException{
    	String METHOD = "getK_Phone_NM_Percentage()";
    	if(logger.isLoggable(WsLevel.FINEST)){
       		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
       	}
    	
      	//  Initialise a value to hold the required return value
      	java.math.BigDecimal value = null;
    	// The flag is cleared only after the refresh returns normally. A refresh that throws
    	// StopFurtherExecutionException leaves it true, so the next call tries again. This class
    	// never sets it back to true, so the getter refreshes at most once per context unless the
    	// refresh method is called directly.
    	if (K_Phone_NM_PercentageKpiBeanNeedsRefresh){
    		refreshK_Phone_NM_Percentage();
    		K_Phone_NM_PercentageKpiBeanNeedsRefresh = false;
    	}
    	XsDecimal ret = null;
      //  get the KPI value
  		value = K_Phone_NM_PercentageKpiBean.getKpiValue();
  		if (value != null) {
	          // Guarded so the value is not concatenated into a message when FINER is off.
	          if(logger.isLoggable(WsLevel.FINER)){
	             logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
	          }
  			
  			 // A zero value is returned like any other; only a null value takes the failure path.
  			 ret = new XsDecimal(value);
  		}
  		else{
          	// The spaced and underscored names identify this KPI in the failure report. They must
          	// match the KPI this getter reads.
          	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Phone NM Percentage", "Phone_NM_Percentage");
      		KpiAccessException e = new KpiAccessException("KPI value was null");
      		// If the handler returns instead of throwing, ret is still null and the getter returns
      		// null to its caller.
      		MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,execInfo,null, this.getCurrentEvent(), logger, LOGGER_NAME);
      	}
          // Guarded so ret is not concatenated into the exit message when FINEST is off.
          if(logger.isLoggable(WsLevel.FINEST)){
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
          }
          return ret;
      }

    private KpiBean  K_Wireless_CA_OrdersKpiBean  = null;
    //  KPI Bean Needs Refresh flags
    private Boolean K_Wireless_CA_OrdersKpiBeanNeedsRefresh = true;
    //  Method to refresh the K_Wireless_CA_Orders KPI
    //  Exceptions on refresh will be caught and handled by the ExceptionHandler
    public void refreshK_Wireless_CA_Orders()throws OMRuntimeException{
    	// The current bean is passed to the KPI access and the bean it returns replaces it. Before
    	// the first refresh that bean is null. If the call throws, the field keeps the previous
    	// bean; if the call returns null, the field becomes null.
    	String METHOD="refreshK_Wireless_CA_Orders() ";
    	if(logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    	}

    		// Only the SPI KpiAccessException is caught. It is named in full because the imported
    		// KpiAccessException, which has the same simple name, is the server exception type
    		// used below to report null results. Any other exception passes through unreported,
    		// including a NullPointerException when kpiAccess was never set.
    		try{
    	        //  Refresh the K_Wireless_CA_Orders KPI bean value and target ranges
    			K_Wireless_CA_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_CA_OrdersKpiBean);
    		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
    	    	
    	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless CA Orders", "Wireless_CA_Orders");
    	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

      	      // Execution stops here whatever the handler did, with the access failure kept as the
      	      // cause.
      	      throw new StopFurtherExecutionException(e);
      		
      		
      	}	
      		// A null bean from the refresh is handled like an access failure and stops execution.
      		// That is what lets the getter call getKpiValue on the bean without a null check.
      		if (K_Wireless_CA_OrdersKpiBean == null){
      		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless CA Orders", "Wireless_CA_Orders");
	    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    		throw new StopFurtherExecutionException(e);
	    	}

            if(logger.isLoggable(WsLevel.FINER)){
               logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/OrderFeasibilityProcessMM/"+"Wireless_CA_Orders");
    		}
            if(logger.isLoggable(WsLevel.FINEST)){
              	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
           	}
    	}

    //  Method to get the value of the K_Wireless_CA_Orders KPI
    //  Only refreshes the kpi if the bean has been flagged as needing a refresh
    public XsDecimal getK_Wireless_CA_Orders()throws OMRuntimeException{
    	String METHOD = "getK_Wireless_CA_Orders()";
    	if(logger.isLoggable(WsLevel.FINEST)){
       		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
       	}
    	
      	//  Initialise a value to hold the required return value
      	java.math.BigDecimal value = null;
    	// The flag is cleared only after a successful refresh; a refresh that stops execution
    	// leaves it set, so the next call retries.
    	if (K_Wireless_CA_OrdersKpiBeanNeedsRefresh){
    		refreshK_Wireless_CA_Orders();
    		K_Wireless_CA_OrdersKpiBeanNeedsRefresh = false;
    	}
    	XsDecimal ret = null;
      //  get the KPI value
  		value = K_Wireless_CA_OrdersKpiBean.getKpiValue();
  		if (value != null) {
	          if(logger.isLoggable(WsLevel.FINER)){
	             logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
	          }
  			
  			 ret = new XsDecimal(value);
  		}
  		else{
          	// If the handler returns normally, ret stays null and null is returned.
          	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless CA Orders", "Wireless_CA_Orders");
      		KpiAccessException e = new KpiAccessException("KPI value was null");
      		MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,execInfo,null, this.getCurrentEvent(), logger, LOGGER_NAME);
      	}
          if(logger.isLoggable(WsLevel.FINEST)){
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
          }
          return ret;
      }

    private KpiBean  K_Wireless_CA_PercentageKpiBean  = null;
    //  KPI Bean Needs Refresh flags
    private Boolean K_Wireless_CA_PercentageKpiBeanNeedsRefresh = true;
    //  Method to refresh the K_Wireless_CA_Percentage KPI
    //  Exceptions on refresh will be caught and handled by the ExceptionHandler
    public void refreshK_Wireless_CA_Percentage()throws OMRuntimeException{
    	String METHOD="refreshK_Wireless_CA_Percentage() ";
    	if(logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    	}

    		// Only the SPI KpiAccessException is caught; the server KpiAccessException is used
    		// below for the null-bean report.
    		try{
    	        //  Refresh the K_Wireless_CA_Percentage KPI bean value and target ranges
    			K_Wireless_CA_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_CA_PercentageKpiBean);
    		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
    	    	
    	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless CA Percentage", "Wireless_CA_Percentage");
    	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

      	      // Execution stops here whatever the handler did, with the access failure kept as the
      	      // cause.
      	      throw new StopFurtherExecutionException(e);
      		
      		
      	}	
      		// A null bean stops execution, so the getter can read its value without a null check.
      		if (K_Wireless_CA_PercentageKpiBean == null){
      		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless CA Percentage", "Wireless_CA_Percentage");
	    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    		throw new StopFurtherExecutionException(e);
	    	}

            if(logger.isLoggable(WsLevel.FINER)){
               logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/OrderFeasibilityProcessMM/"+"Wireless_CA_Percentage");
    		}
            if(logger.isLoggable(WsLevel.FINEST)){
              	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
           	}
    	}

    //  Method to get the value of the K_Wireless_CA_Percentage KPI
    //  Only refreshes the kpi if the bean has been flagged as needing a refresh
    public XsDecimal getK_Wireless_CA_Percentage()throws OMRuntimeException{
    	String METHOD = "getK_Wireless_CA_Percentage()";
    	if(logger.isLoggable(WsLevel.FINEST)){
       		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
       	}
    	
      	//  Initialise a value to hold the required return value
      	java.math.BigDecimal value = null;
    	// The flag is cleared only after a successful refresh, so a failed refresh is retried on
    	// the next call.
    	if (K_Wireless_CA_PercentageKpiBeanNeedsRefresh){
    		refreshK_Wireless_CA_Percentage();
    		K_Wireless_CA_PercentageKpiBeanNeedsRefresh = false;
    	}
    	XsDecimal ret = null;
      //  get the KPI value
  		value = K_Wireless_CA_PercentageKpiBean.getKpiValue();
  		if (value != null) {
	          if(logger.isLoggable(WsLevel.FINER)){
	             logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
	          }
  			
  			 ret = new XsDecimal(value);
  		}
  		else{
          	// If the handler returns normally, ret stays null and null is returned.
          	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless CA Percentage", "Wireless_CA_Percentage");
      		KpiAccessException e = new KpiAccessException("KPI value was null");
      		MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,execInfo,null, this.getCurrentEvent(), logger, LOGGER_NAME);
      	}
          if(logger.isLoggable(WsLevel.FINEST)){
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
          }
          return ret;
      }

    private KpiBean  K_Wireless_WA_PercentageKpiBean  = null;
    //  KPI Bean Needs Refresh flags
    private Boolean K_Wireless_WA_PercentageKpiBeanNeedsRefresh = true;
    //  Method to refresh the K_Wireless_WA_Percentage KPI
    //  Exceptions on refresh will be caught and handled by the ExceptionHandler
    public void refreshK_Wireless_WA_Percentage()throws OMRuntimeException{
    	String METHOD="refreshK_Wireless_WA_Percentage() ";
    	if(logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    	}

    		// Only the SPI KpiAccessException is caught; the server KpiAccessException is used
    		// below for the null-bean report.
    		try{
    	        //  Refresh the K_Wireless_WA_Percentage KPI bean value and target ranges
    			K_Wireless_WA_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_WA_PercentageKpiBean);
    		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
    	    	
    	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless WA Percentage", "Wireless_WA_Percentage");
    	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

      	      // Execution stops here whatever the handler did, with the access failure kept as the
      	      // cause.
      	      throw new StopFurtherExecutionException(e);
      		
      		
      	}	
      		// A null bean stops execution, so the getter can read its value without a null check.
      		if (K_Wireless_WA_PercentageKpiBean == null){
      		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless WA Percentage", "Wireless_WA_Percentage");
	    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    		throw new StopFurtherExecutionException(e);
	    	}

            if(logger.isLoggable(WsLevel.FINER)){
               logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/OrderFeasibilityProcessMM/"+"Wireless_WA_Percentage");
    		}
            if(logger.isLoggable(WsLevel.FINEST)){
              	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
           	}
    	}

    //  Method to get the value of the K_Wireless_WA_Percentage KPI
    //  Only refreshes the kpi if the bean has been flagged as needing a refresh
    public XsDecimal getK_Wireless_WA_Percentage()throws OMRuntimeException{
    	String METHOD = "getK_Wireless_WA_Percentage()";
    	if(logger.isLoggable(WsLevel.FINEST)){
       		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
       	}
    	
      	//  Initialise a value to hold the required return value
      	java.math.BigDecimal value = null;
    	// The flag is cleared only after a successful refresh, so a failed refresh is retried on
    	// the next call.
    	if (K_Wireless_WA_PercentageKpiBeanNeedsRefresh){
    		refreshK_Wireless_WA_Percentage();
    		K_Wireless_WA_PercentageKpiBeanNeedsRefresh = false;
    	}
    	XsDecimal ret = null;
      //  get the KPI value
  		value = K_Wireless_WA_PercentageKpiBean.getKpiValue();
  		if (value != null) {
	          if(logger.isLoggable(WsLevel.FINER)){
	             logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
	          }
  			
  			 ret = new XsDecimal(value);
  		}
  		else{
          	// If the handler returns normally, ret stays null and null is returned.
          	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless WA Percentage", "Wireless_WA_Percentage");
      		KpiAccessException e = new KpiAccessException("KPI value was null");
      		MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,execInfo,null, this.getCurrentEvent(), logger, LOGGER_NAME);
      	}
          if(logger.isLoggable(WsLevel.FINEST)){
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
          }
          return ret;
      }

    private KpiBean  K_Wireless_NM_PercentageKpiBean  = null;
    //  KPI Bean Needs Refresh flags
    private Boolean K_Wireless_NM_PercentageKpiBeanNeedsRefresh = true;
    //  Method to refresh the K_Wireless_NM_Percentage KPI
    //  Exceptions on refresh will be caught and handled by the ExceptionHandler
    public void refreshK_Wireless_NM_Percentage()throws OMRuntimeException{
    	String METHOD="refreshK_Wireless_NM_Percentage() ";
    	if(logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    	}

    		// Only the SPI KpiAccessException is caught; the server KpiAccessException is used
    		// below for the null-bean report.
    		try{
    	        //  Refresh the K_Wireless_NM_Percentage KPI bean value and target ranges
    			K_Wireless_NM_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_NM_PercentageKpiBean);
    		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
    	    	
    	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless NM Percentage", "Wireless_NM_Percentage");
    	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

      	      // Execution stops here whatever the handler did, with the access failure kept as the
      	      // cause.
      	      throw new StopFurtherExecutionException(e);
      		
      		
      	}	
      		// A null bean stops execution, so the getter can read its value without a null check.
      		if (K_Wireless_NM_PercentageKpiBean == null){
      		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless NM Percentage", "Wireless_NM_Percentage");
	    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    		throw new StopFurtherExecutionException(e);
	    	}

            if(logger.isLoggable(WsLevel.FINER)){
               logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/OrderFeasibilityProcessMM/"+"Wireless_NM_Percentage");
    		}
            if(logger.isLoggable(WsLevel.FINEST)){
              	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
           	}
    	}

    //  Method to get the value of the K_Wireless_NM_Percentage KPI
    //  Only refreshes the kpi if the bean has been flagged as needing a refresh
    public XsDecimal getK_Wireless_NM_Percentage()throws OMRuntimeException{
    	String METHOD = "getK_Wireless_NM_Percentage()";
    	if(logger.isLoggable(WsLevel.FINEST)){
       		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
       	}
    	
      	//  Initialise a value to hold the required return value
      	java.math.BigDecimal value = null;
    	// The flag is cleared only after a successful refresh, so a failed refresh is retried on
    	// the next call.
    	if (K_Wireless_NM_PercentageKpiBeanNeedsRefresh){
    		refreshK_Wireless_NM_Percentage();
    		K_Wireless_NM_PercentageKpiBeanNeedsRefresh = false;
    	}
    	XsDecimal ret = null;
      //  get the KPI value
  		value = K_Wireless_NM_PercentageKpiBean.getKpiValue();
  		if (value != null) {
	          if(logger.isLoggable(WsLevel.FINER)){
	             logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
	          }
  			
  			 ret = new XsDecimal(value);
  		}
  		else{
          	// If the handler returns normally, ret stays null and null is returned.
          	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless NM Percentage", "Wireless_NM_Percentage");
      		KpiAccessException e = new KpiAccessException("KPI value was null");
      		MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,execInfo,null, this.getCurrentEvent(), logger, LOGGER_NAME);
      	}
          if(logger.isLoggable(WsLevel.FINEST)){
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
          }
          return ret;
      }

    private KpiBean  K_Wireless_AZ_PercentageKpiBean  = null;
    //  Method to refresh the K_Wireless_AZ_Percentage KPI
    //  Exceptions on refresh will be caught and handled by the ExceptionHandler
    public void refreshK_Wireless_AZ_Percentage()throws OMRuntimeException{
    	String METHOD="refreshK_Wireless_AZ_Percentage() ";
    	if(logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    	}

    		// Only the SPI KpiAccessException is caught; the server KpiAccessException is used
    		// below for the null-bean report.
    		try{
    	        //  Refresh the K_Wireless_AZ_Percentage KPI bean value and target ranges
    			K_Wireless_AZ_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_AZ_PercentageKpiBean);
    		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
    	    	
    	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless AZ Percentage", "Wireless_AZ_Percentage");
    	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

      	      // Execution stops here whatever the handler did, with the access failure kept as the
      	      // cause.
      	      throw new StopFurtherExecutionException(e);
      		
      		
      	}	
      		// A null bean is reported as a refresh access failure and stops execution.
      		if (K_Wireless_AZ_PercentageKpiBean == null){
      		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless AZ Percentage", "Wireless_AZ_Percentage");
	    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    		throw new StopFurtherExecutionException(e);
	    	}

            if(logger.isLoggable(WsLevel.FINER)){
               logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/OrderFeasibilityProcessMM/"+"Wireless_AZ_Percentage");
    		}
            if(logger.isLoggable(WsLevel.FINEST)){
              	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
           	}
    	}
	
	}
