package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Context for the HealthcarePayer transaction KPIs. Each KPI keeps a cached KpiBean and a
 * needs-refresh flag. Every getter refreshes the bean on first use, then reads its value, target
 * or ranges from the cached bean. A missing bean or range stops execution, while a missing number
 * is only reported and returned as null.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context
    extends BaseBeanHealthcarePayer_Transaction_KPI_Context
    implements HealthcarePayer_Transaction_KPI_Context
{
  // Class name
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Used as the source class name for entry and exit tracing and for the exception handler. The
   * FINER value messages use CLASSNAME instead.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
  
  // Logger
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Must be set before any getter runs. The first getter call for a KPI goes through a refresh
   * that calls kpiAccess, and a null here ends in a NullPointerException.
   */
  protected KpiAccess kpiAccess = null;

  //==========================================================================
  // KPI= /HealthcarePayer/Request_ratio_in_KS 
  //==========================================================================
  private KpiBean    K_Request_Ratio_In_KSKpiBean                 = null;
  /**
   * Starts true so that the first getter call loads the bean. It is cleared only after the refresh
   * returns normally. A refresh that throws leaves it true, so the next call tries again.
   */
  private Boolean    K_Request_Ratio_In_KSKpiBeanNeedsRefresh     = true;
  
  
  /**
   * Returns the end value of the "attention" range.
   * 
   * It is based on the KPI "Kansas Requests"
   * 
   * Execution happens in three steps:
   * 
   * 1. Refresh the KPI bean associated with this KPI if needed.<p>
   * 
   * 2. Find the KPI Range associated with this range. If the range is not found,
   * an exception will be thrown.
   *  
   * 3. Get the end value of the range<p>
   * 
   * @return XsDecimal object representing the value, or null if the value is missing
   */
  public XsDecimal getK_Request_Ratio_In_KS_KR_Attention_718_ES_EndValue_359() throws OMRuntimeException {
	  
    String METHOD="getK_Request_Ratio_In_KS_KR_Attention_718_ES_EndValue_359()";
    // The guard keeps the trace message from being built when FINEST tracing is off.
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
    
    // See if we need to reload the KpiBean. This will be true before we update this KPI
    // for the first time. Also, it is set to true when we refresh/update this KPI.
    if (K_Request_Ratio_In_KSKpiBeanNeedsRefresh) {
      
    // Refresh the KPI state
    	refreshK_Request_Ratio_In_KS();
    
    // We no longer need the refresh
    	K_Request_Ratio_In_KSKpiBeanNeedsRefresh = false;
    }//end if needs refresh
     
    // Find range in KpiBean
    List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_KSKpiBean.getKpiRangeBeans();
    // Stays null when the bean has no range list or when no range has this exact id. The null
    // check below covers both cases.
    KpiRangeBean kpiRangeBean = null;

    if (kpiRangeBeans != null) {
        // Ids are compared with equals, so case matters. If two ranges share the id, the first one
        // in list order wins.
        for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_KS/attention")) {
              kpiRangeBean = currentKpiRangeBean;
              break;
            }
        } //end for
    } //end if
    
    // A missing range is fatal, unlike a missing start or end value below. It is reported and then
    // StopFurtherExecutionException is thrown, so no caller ever gets a null for a range that is
    // not configured.
    if (kpiRangeBean == null){
    	
    	//========================================
    	// Handle the exception from KPI Value Range
    	//========================================
    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
    		this.getKPIContextDefinitionExecutionInformation(), 
    		"Kansas Requests", 
    		"Request_ratio_in_KS" 
    	);

   		KPIRangeExecutionInformation execInfo;
    	// Wraps the KPI information so that the report names both the KPI and the range.
    	execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention" );
    
    // Create an exception, and throw it, 
    	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
 		// Report first, then throw. The throw below makes sure this getter never continues past a
 		// missing range, whatever the handler does.
 		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
    		this.getConfig(), 
    		e, 
    		execInfo, null, 
    		this.getCurrentEvent(), 
    		logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(e);  
    } //end if

    // Get the range value, and NULL guarding
    XsDecimal ret = null;
    BigDecimal value = null;
    value = kpiRangeBean.getEndValue();
    // A null end value is not fatal. It is reported and null is returned to the caller.
    if (value != null) {
    	if (logger.isLoggable(WsLevel.FINER)) 
    	{
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
    	}
        ret = new XsDecimal(value);
    } else {

    	//========================================
    	// Handle the exception from KPI Value
    	//========================================
    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
    		this.getKPIContextDefinitionExecutionInformation(), 
    		"Kansas Requests", 
    		"Request_ratio_in_KS" 
    	);

        // Create an exception, and report it
    	KpiAccessException e = new KpiAccessException("KPI range value was null");
 		// This report carries only the KPI information, not the range information used for a
 		// missing range.
 		MCExceptionHandler.handleKpiRangeValueNullThrowable(
    		this.getConfig(), 
    		e, 
    		kpiExecInfo, null, 
    		this.getCurrentEvent(), 
    		logger, LOGGER_NAME);
    }//end else not null
    
    if (logger.isLoggable(WsLevel.FINEST))
    {
      // Logs "Exit:null" when the value was missing and only reported.
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
    }
    return ret;
  }//end getK_Request_Ratio_In_KS_KR_Attention_718_ES_EndValue_359

  
  /**
   * Refreshes the KPI bean of the KPI "Kentucky Requests".
   * 
   * If the refresh fails or yields no bean, the failure is reported
   * and further execution is stopped.
   */
  public void refreshK_Request_Ratio_In_KY()
      throws OMRuntimeException 
  {
    String METHOD="refreshK_Request_Ratio_In_KY() ";
    if (logger.isLoggable(WsLevel.FINEST))
    {
    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    
    // Refresh the kpiBean. This loads the KPI Values and KPI Ranges
    try
    {
    	// Passes the current bean, which is null on the first refresh, and replaces it with the
    	// one returned. Values, targets and ranges are then all read from the same load.
    	K_Request_Ratio_In_KYKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_KYKpiBean);
    } 
    //========================================
    // Handle the exceptions from KpiAccess
    //========================================
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
    		this.getKPIContextDefinitionExecutionInformation(), 
    		"Kentucky Requests", 
    		"Request_ratio_in_KY" 
    	);

        // Report the exception, and throw it
    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
    		this.getConfig(), 
    		e, 
    		kpiExecInfo, null, 
    		this.getCurrentEvent(), 
    		logger, LOGGER_NAME);
        // Wraps the access exception so that execution stops here. The caller's needs-refresh flag
        // stays true, so a later call refreshes again.
        throw new StopFurtherExecutionException(e);           
    }//end catch
    
    // A refresh that returns no bean is handled like an access failure. This keeps the rule the
    // getters rely on: whenever the needs-refresh flag is false, the bean is not null and can be
    // read without a check.
    if (K_Request_Ratio_In_KYKpiBean == null) { 
    	//========================================
    	// Handle the exception if the KPI bean is null
    	//========================================
    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	    		this.getKPIContextDefinitionExecutionInformation(), 
	    		"Kentucky Requests", 
	    		"Request_ratio_in_KY" 
	    	);

      // Create an exception, and throw it, 
    	KpiAccessException e = new KpiAccessException("KPI Bean was null");
    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
    		this.getConfig(), 
    		e, 
    		kpiExecInfo, null, 
    		this.getCurrentEvent(), 
    		logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(e);           
    }//end if

    // Records which KPI bean was loaded, by its model path.
    if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_KY");
    } //end if
    if (logger.isLoggable(WsLevel.FINEST))
    {
    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

  }//end refreshK_Request_Ratio_In_KY

  
  /**
   * Returns the value of the KPI.
   * It is based on the KPI "Kentucky Requests"
   * 
   * @return XsDecimal value, or null if the value is missing
   */
  public XsDecimal getK_Request_Ratio_In_KY()
      throws OMRuntimeException 
  {
    String METHOD="getK_Request_Ratio_In_KY()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
    
    // See if we need to reload the KpiBean. This will be true before we update this KPI
    // for the first time. Also, it is set to true when we refresh/update this KPI.
    if (K_Request_Ratio_In_KYKpiBeanNeedsRefresh) {
      
    	// Refresh the KPI state
    	refreshK_Request_Ratio_In_KY();
    
    	// We no longer need the refresh
    	K_Request_Ratio_In_KYKpiBeanNeedsRefresh = false;
    }//end if needs refresh
     
    // Get the value, and NULL guarding
    XsDecimal ret = null;
    BigDecimal value = null;
    // The bean is not null here: the refresh above either set it or threw.
    value = K_Request_Ratio_In_KYKpiBean.getKpiValue();
    // A null value is reported and null is returned. Unlike a missing bean, this does not stop
    // execution.
    if (value != null) {
        if (logger.isLoggable(WsLevel.FINER)) 
        {
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        }
        ret = new XsDecimal(value);
    } else {

    	//========================================
    	// Handle the exception from KPI Value
    	//========================================
    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
    		this.getKPIContextDefinitionExecutionInformation(), 
    		"Kentucky Requests", 
    		"Request_ratio_in_KY" 
    	);

        // Create an exception, and report it
    	KpiAccessException e = new KpiAccessException("KPI value was null");
    	MCExceptionHandler.handleKpiValueNullThrowable(
    		this.getConfig(), 
    		e, 
    		kpiExecInfo, null, 
    		this.getCurrentEvent(), 
    		logger, LOGGER_NAME);
        // The problem has been reported; null is returned
    }//end else not null

    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
    }
    return ret;
  }//end getK_Request_Ratio_In_KY


  /**
   * Returns the target value of the KPI.
   * It is based on the KPI "Kentucky Requests"
   * 
   * @return XsDecimal Value, or null if the target is missing
   */
  public XsDecimal getK_Request_Ratio_In_KY_Target_122() throws OMRuntimeException 
  {
    String METHOD="getK_Request_Ratio_In_KY_Target_122()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
    
    // See if we need to reload the KpiBean. This will be true before we update this KPI
    // for the first time. Also, it is set to true when we refresh/update this KPI.
    if (K_Request_Ratio_In_KYKpiBeanNeedsRefresh) {
      
    	// Refresh the KPI state
    	refreshK_Request_Ratio_In_KY();
    
    	// We no longer need the refresh
    	K_Request_Ratio_In_KYKpiBeanNeedsRefresh = false;
    }//end if needs refresh
     
    // Get the target, and NULL guarding
    XsDecimal ret = null;
    BigDecimal value = null;
    // A null target is reported through its own handler and null is returned, the same as for a
    // null value.
    value = K_Request_Ratio_In_KYKpiBean.getTarget();
    
    if (value != null) {
        if (logger.isLoggable(WsLevel.FINER)) 
        {
        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        }
        ret = new XsDecimal(value);
    } else {

    	//========================================
    	// Handle the exception from KPI Target
    	//========================================
    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
    		this.getKPIContextDefinitionExecutionInformation(), 
    		"Kentucky Requests", 
    		"Request_ratio_in_KY" 
    	);

        // Create an exception, and report it
    	KpiAccessException e = new KpiAccessException("KPI target value was null");
    	MCExceptionHandler.handleKpiTargetValueNullThrowable(
    		this.getConfig(), 
    		e, 
    		kpiExecInfo, null, 
    		this.getCurrentEvent(), 
    		logger, LOGGER_NAME);
        // The problem has been reported; null is returned
    }//end else not null

    if (logger.isLoggable(WsLevel.FINEST))
    {
    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
    }
    return ret;
  }//end getK_Request_Ratio_In_KY_Target_122
  
  //==========================================================================
  // KPI= /HealthcarePayer/Request_ratio_in_KY 
  //==========================================================================
  private KpiBean    K_Request_Ratio_In_KYKpiBean                 = null;
  /**
   * This one flag is shared by the value getter, the target getter and all range getters of this
   * KPI, so a single refresh serves all of them. Once any of these getters clears it, the others
   * skip the refresh and read the same cached bean.
   */
  private Boolean    K_Request_Ratio_In_KYKpiBeanNeedsRefresh     = true;
  
  /**
   * Returns the start value of the "acceptable" range.
   * 
   * It is based on the KPI "Kentucky Requests"
   * 
   * Execution happens in three steps:
   * 
   * 1. Refresh the KPI bean associated with this KPI if needed.<p>
   * 
   * 2. Find the KPI Range associated with this range. If the range is not found,
   * an exception will be thrown.
   *  
   * 3. Get the start value of the range<p>
   * 
   * @return XsDecimal object representing the value, or null if the value is missing
   */
  public XsDecimal getK_Request_Ratio_In_KY_KR_Acceptable_720_KS_StartValue_360() throws OMRuntimeException {
	  
    String METHOD="getK_Request_Ratio_In_KY_KR_Acceptable_720_KS_StartValue_360()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
    
    // See if we need to reload the KpiBean. This will be true before we update this KPI
    // for the first time. Also, it is set to true when we refresh/update this KPI.
    if (K_Request_Ratio_In_KYKpiBeanNeedsRefresh) {
      
    // Refresh the KPI state
    	refreshK_Request_Ratio_In_KY();
    
    // We no longer need the refresh
    	K_Request_Ratio_In_KYKpiBeanNeedsRefresh = false;
    }//end if needs refresh
     
    // Find range in KpiBean
    List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_KYKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;

    if (kpiRangeBeans != null) {
        for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
            // The start and end getters of the acceptable range look up the same id, so both read
            // from the same range bean.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_KY/acceptable")) {
              kpiRangeBean = currentKpiRangeBean;
              break;
            }
        } //end for
    } //end if
    
    // Same rule as for the attention range: an unknown range id is reported and then stops
    // execution.
    if (kpiRangeBean == null){
    	
    	//========================================
    	// Handle the exception from KPI Value Range
    	//========================================
    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
    		this.getKPIContextDefinitionExecutionInformation(), 
    		"Kentucky Requests", 
    		"Request_ratio_in_KY" 
    	);

   		KPIRangeExecutionInformation execInfo;
    	execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable" );
    
    // Create an exception, and throw it, 
    	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
 		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
    		this.getConfig(), 
    		e, 
    		execInfo, null, 
    		this.getCurrentEvent(), 
    		logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(e);  
    } //end if

    // Get the range value, and NULL guarding
    XsDecimal ret = null;
    BigDecimal value = null;
    // A null start value is reported below, not thrown.
    value = kpiRangeBean.getStartValue();
    if (value != null) {
    	if (logger.isLoggable(WsLevel.FINER)) 
    	{
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
    	}
        ret = new XsDecimal(value);
    } else {

    	//========================================
    	// Handle the exception from KPI Value
    	//========================================
    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
    		this.getKPIContextDefinitionExecutionInformation(), 
    		"Kentucky Requests", 
    		"Request_ratio_in_KY" 
    	);

        // Create an exception, and report it
    	KpiAccessException e = new KpiAccessException("KPI range value was null");
 		MCExceptionHandler.handleKpiRangeValueNullThrowable(
    		this.getConfig(), 
    		e, 
    		kpiExecInfo, null, 
    		this.getCurrentEvent(), 
    		logger, LOGGER_NAME);
    }//end else not null
    
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
    }
    return ret;
  }//end getK_Request_Ratio_In_KY_KR_Acceptable_720_KS_StartValue_360
  
  
  /**
   * Returns the end value of the "acceptable" range.
   * 
   * It is based on the KPI "Kentucky Requests"
   * 
   * Execution happens in three steps:
   * 
   * 1. Refresh the KPI bean associated with this KPI if needed.<p>
   * 
   * 2. Find the KPI Range associated with this range. If the range is not found,
   * an exception will be thrown.
   *  
   * 3. Get the end value of the range<p>
   * 
   * @return XsDecimal object representing the value, or null if the value is missing
   */
  public XsDecimal getK_Request_Ratio_In_KY_KR_Acceptable_720_ES_EndValue_360() throws OMRuntimeException {
	  
    String METHOD="getK_Request_Ratio_In_KY_KR_Acceptable_720_ES_EndValue_360()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
    
    // See if we need to reload the KpiBean. This will be true before we update this KPI
    // for the first time. Also, it is set to true when we refresh/update this KPI.
    if (K_Request_Ratio_In_KYKpiBeanNeedsRefresh) {
      
    // Refresh the KPI state
    	refreshK_Request_Ratio_In_KY();
    
    // We no longer need the refresh
    	K_Request_Ratio_In_KYKpiBeanNeedsRefresh = false;
    }//end if needs refresh
     
    // Find range in KpiBean
    List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_KYKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;

    if (kpiRangeBeans != null) {
        for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_KY/acceptable")) {
              kpiRangeBean = currentKpiRangeBean;
              break;
            }
        } //end for
    } //end if
    
    if (kpiRangeBean == null){
    	
    	//========================================
    	// Handle the exception from KPI Value Range
    	//========================================
    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
    		this.getKPIContextDefinitionExecutionInformation(), 
    		"Kentucky Requests", 
    		"Request_ratio_in_KY" 
    	);

   		KPIRangeExecutionInformation execInfo;
    	execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable" );
    
    // Create an exception, and throw it, 
    	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
 		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
    		this.getConfig(), 
    		e, 
    		execInfo, null, 
    		this.getCurrentEvent(), 
    		logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(e);  
    } //end if

    // Get the range value, and NULL guarding
    XsDecimal ret = null;
    BigDecimal value = null;
    value = kpiRangeBean.getEndValue();
    if (value != null) {
    	if (logger.isLoggable(WsLevel.FINER)) 
    	{
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
    	}
        ret = new XsDecimal(value);
    } else {

    	//========================================
    	// Handle the exception from KPI Value
    	//========================================
    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
    		this.getKPIContextDefinitionExecutionInformation(), 
    		"Kentucky Requests", 
    		"Request_ratio_in_KY" 
    	);

        // Create an exception, and report it
    	KpiAccessException e = new KpiAccessException("KPI range value was null");
 		MCExceptionHandler.handleKpiRangeValueNullThrowable(
    		this.getConfig(), 
    		e, 
    		kpiExecInfo, null, 
    		this.getCurrentEvent(), 
    		logger, LOGGER_NAME);
    }//end else not null
    
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
    }
    return ret;
  }//end getK_Request_Ratio_In_KY_KR_Acceptable_720_ES_EndValue_360
  
  
  /**
   * Returns the start value of the "warning" range.
   * 
   * It is based on the KPI "Kentucky Requests"
   * 
   * Execution happens in three steps:
   * 
   * 1. Refresh the KPI bean associated with this KPI if needed.<p>
   * 
   * 2. Find the KPI Range associated with this range. If the range is not found,
   * an exception will be thrown.
   *  
   * 3. Get the start value of the range<p>
   * 
   * @return XsDecimal object representing the value, or null if the value is missing
   */
  public XsDecimal getK_Request_Ratio_In_KY_KR_Warning_722_KS_StartValue_361() throws OMRuntimeException {
	  
    String METHOD="getK_Request_Ratio_In_KY_KR_Warning_722_KS_StartValue_361()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
    
    // See if we need to reload the KpiBean. This will be true before we update this KPI
    // for the first time. Also, it is set to true when we refresh/update this KPI.
    if (K_Request_Ratio_In_KYKpiBeanNeedsRefresh) {
      
    // Refresh the KPI state
    	refreshK_Request_Ratio_In_KY();
    
    // We no longer need the refresh
    	K_Request_Ratio_In_KYKpiBeanNeedsRefresh = false;
    }//end if needs refresh
     
    // Find range in KpiBean
    List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_KYKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;

    if (kpiRangeBeans != null) {
        for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
            // The warning range is looked up by its own id. A bean without it stops execution like
            // the other ranges.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_KY/warning")) {
              kpiRangeBean = currentKpiRangeBean;
              break;
            }
        } //end for
    } //end if
    
    if (kpiRangeBean == null){
    	
    	//========================================
    	// Handle the exception from KPI Value Range
    	//========================================
    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
    		this.getKPIContextDefinitionExecutionInformation(), 
    		"Kentucky Requests", 
    		"Request_ratio_in_KY" 
    	);

   		KPIRangeExecutionInformation execInfo;
    	execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning" );
    
    // Create an exception, and throw it, 
    	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
 		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
    		this.getConfig(), 
    		e, 
    		execInfo, null, 
    		this.getCurrentEvent(), 
    		logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(e);  
    } //end if

    // Get the range value, and NULL guarding
    XsDecimal ret = null;
    BigDecimal value = null;
    value = kpiRangeBean.getStartValue();
    if (value != null) {
    	if (logger.isLoggable(WsLevel.FINER)) 
    	{
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
    	}
        ret = new XsDecimal(value);
    } else {

    	//========================================
    	// Handle the exception from KPI Value
    	//========================================
    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
    		this.getKPIContextDefinitionExecutionInformation(), 
    		"Kentucky Requests", 
    		"Request_ratio_in_KY" 
    	);

        // Create an exception, and report it
    	KpiAccessException e = new KpiAccessException("KPI range value was null");
 		MCExceptionHandler.handleKpiRangeValueNullThrowable(
    		this.getConfig(), 
    		e, 
    		kpiExecInfo, null, 
    		this.getCurrentEvent(), 
    		logger, LOGGER_NAME);
    }//end else not null
    
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
    }
    return ret;
  }//end getK_Request_Ratio_In_KY_KR_Warning_722_KS_StartValue_361
}//end class
