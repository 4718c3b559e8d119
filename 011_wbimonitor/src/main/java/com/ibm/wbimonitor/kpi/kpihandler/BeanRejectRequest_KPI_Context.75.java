/*
 * Exposes one KPI's current value, its target, and the start and end bounds of its attention and
 * warning ranges as XsDecimal values for the KPI context. Every getter shares one KpiBean field
 * and refreshes it through kpiAccess at most once per instance, guarded by a flag, then reads one
 * field from it. A failed or null refresh, or a range id with no matching bean, is reported
 * through MCExceptionHandler and ends the call with StopFurtherExecutionException. A null value or
 * bound goes to a separate handler, and if that handler returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Holds per-context state for a single KPI: the cached bean and its refresh flag. Inherited
 * helpers (getConfig, getCurrentEvent, getKPIContextDefinitionExecutionInformation) supply what
 * the error handlers need.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements
  RejectRequest_KPI_Context {

  /**
   * Taken from the runtime class, so a subclass logs under its own name. It is used as the source
   * class for FINER messages, while FINEST entry and exit messages use LOGGER_NAME.
   */
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Not final, and ends in a colon, so it differs from the logger's own name. It is passed as the
   * source class to FINEST logging and to every MCExceptionHandler call.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
  /**
   * Static, so all instances share one logger. It is bound to the runtime messages resource
   * bundle, and the code reaches it through this.logger.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
    "com.ibm.wbimonitor.server.common.runtimeMessages");
  /**
   * Starts null and is dereferenced on every refresh, so it must be assigned before the first
   * getter runs, or the refresh throws NullPointerException.
   */
  protected KpiAccess kpiAccess = null;

  // Reject Request Ratio (in KY % )element (and ranges)
  private KpiBean K_Reject_Request_Ratio_In_KYKpiBean = null;
  
  /**
   * True until the first successful refresh. A refresh that throws leaves it true, because the
   * exception skips the line that clears it, so a later getter call retries the refresh.
   */
  private Boolean K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh = true;
  
 
  /* 
   * refresh the KPI bean from the currently assigned DAO/bean source
  */ 
  public void refreshK_Reject_Request_Ratio_In_KY() throws OMRuntimeException {
    // Method label used in entry, exit and FINER log records.
    final String METHOD = "refreshK_Reject_Request_Ratio_In_KY() ";
    if (this.logger.isLoggable(WsLevel.FINEST))
      this.logger.logp(WsLevel.FINEST, LOGGER_NAME,
          METHOD, "Entry");
    // The current bean, null on the first call, is handed to kpiAccess and replaced by whatever
    // bean comes back, so the field always holds the latest result.
    try {
      K_Reject_Request_Ratio_In_KYKpiBean = kpiAccess.refreshKpiValueTargetRanges(
        K_Reject_Request_Ratio_In_KYKpiBean
        );
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException ex) {
      // The execution info names the context definition, the KPI display name and the KPI id, so
      // the handler can report which KPI failed to load.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        "Kentucky Rejected Requests", "Reject_request_ratio_in_KY");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
          ex, execInfo, null, getCurrentEvent(), this.logger, LOGGER_NAME);
      // Wrapping the access exception stops the calling getter before it reads the bean. That
      // matters because the assignment above never completed.
      throw new StopFurtherExecutionException(ex);
    }
    // A null bean is treated like an access failure: same handler, same abort. This keeps every
    // getter from dereferencing null after a refresh.
    if(K_Reject_Request_Ratio_In_KYKpiBean == null){
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        "Kentucky Rejected Requests", "Reject_request_ratio_in_KY");
      KpiAccessException ex = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
          ex, execInfo, null, getCurrentEvent(), this.logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(ex);     
    }

    // FINER record naming the KPI path, written only after the bean is known to be non-null.
    if (this.logger.isLoggable(WsLevel.FINER))
      this.logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
        "Refreshed KPI Bean"+"="+"/HealthcarePayer/Reject_request_ratio_in_KY");
    if (this.logger.isLoggable(WsLevel.FINEST))
      this.logger.logp(WsLevel.FINEST, LOGGER_NAME,
          METHOD, "Exit");
  }  
    

  /* 
   * Method for KPI getReject_Request_Ratio_In_KY 
  */
  public XsDecimal getK_Reject_Request_Ratio_In_KY() throws OMRuntimeException{

    final String METHOD = "getK_Reject_Request_Ratio_In_KY()";
    if (this.logger.isLoggable(WsLevel.FINEST))
      this.logger.logp(WsLevel.FINEST, LOGGER_NAME, 
        METHOD, "Entry");

    // Refresh KPI Bean in case the data has been changed
    if(K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh){
    	// The refresh runs before the flag is cleared. If the refresh throws, the flag stays true
    	// and this getter exits without reading the bean.
    	refreshK_Reject_Request_Ratio_In_KY();
		// only refresh the KPI bean once within the context.
		K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh = false;
    }	
    // Stays null unless the bean supplies a value. A null value is returned to the caller only if
    // the null-value handler below does not throw.
    XsDecimal ret = null;
    BigDecimal value = null;
  
    // The bean is non-null here, because the last refresh either stored a non-null bean or threw.
    value = K_Reject_Request_Ratio_In_KYKpiBean.getKpiValue();
    if (value != null){
      if (this.logger.isLoggable(WsLevel.FINER))
        this.logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
          "KPI Value received from KPI Bean" + "=" + value);
      
      // Wraps the BigDecimal unchanged. A stored 12.5, for example, comes back as an XsDecimal of
      // 12.5.
      ret = new XsDecimal(value);
    }
    else {
      // A missing value is reported with the same KPI-level execution info as a refresh failure,
      // but no exception is thrown here.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        "Kentucky Rejected Requests", "Reject_request_ratio_in_KY");
      KpiAccessException ex = new KpiAccessException("KPI value was null");
      // Control returns here only if the handler does not throw, in which case ret is still null
      // and is returned.
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
          ex, execInfo, null, getCurrentEvent(), this.logger, LOGGER_NAME);
    }
    if (this.logger.isLoggable(WsLevel.FINEST))
      this.logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        "Exit:" + ret);
    // Returns null when the bean's value was null and the handler let execution continue.
    return ret;
  }
  /* 
   * Method for KPI getReject_Request_Ratio_In_KY_Target
  */
  public XsDecimal getK_Reject_Request_Ratio_In_KY_Target_253() throws OMRuntimeException{

    final String METHOD = "getK_Reject_Request_Ratio_In_KY_Target_253()";
    if (this.logger.isLoggable(WsLevel.FINEST))
      this.logger.logp(WsLevel.FINEST, LOGGER_NAME,
        METHOD, "Entry");
    
    // Refresh KPI Bean in case the data has been changed
    if(K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh){
    	// The same once-per-instance refresh is shared with the value and range getters, so
    	// whichever getter runs first loads the bean and the others reuse that snapshot.
    	refreshK_Reject_Request_Ratio_In_KY();
		// only refresh the KPI bean once within the context.
		K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh = false;
    }
    
    XsDecimal ret = null;
    BigDecimal value = null;
  
    // Reads the target instead of the current value. Both come from the same refreshed bean.
    value = K_Reject_Request_Ratio_In_KYKpiBean.getTarget();
    if (value != null){
      if (this.logger.isLoggable(WsLevel.FINER))
        this.logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
          "KPI Value received from KPI Bean" + "=" + value);
      
      ret = new XsDecimal(value);
    }
    
    else{
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        "Kentucky Rejected Requests", "Reject_request_ratio_in_KY");
      KpiAccessException ex = new KpiAccessException("KPI target value was null");
      // Target nulls go to their own handler, so they can be treated differently from a null KPI
      // value.
      MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
          ex, execInfo, null, getCurrentEvent(), this.logger, LOGGER_NAME);
    }

    if (this.logger.isLoggable(WsLevel.FINEST))
      this.logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        "Exit:" + ret);
    // Null when the target was absent and the handler returned.
    return ret;
  }


  /* 
   * Reject Request Ratio (in KY % ) Ranges Range:Attention For Range 1502 Start Value
  */
  public XsDecimal getK_Reject_Request_Ratio_In_KY_KR_Attention_1502_KS_StartValue_751()
    throws OMRuntimeException {

    // Method label for this range getter's logs.
    final String METHOD = "getK_Reject_Request_Ratio_In_KY_KR_Attention_1502_KS_StartValue_751()";
    if (this.logger.isLoggable(WsLevel.FINEST))
      this.logger.logp(WsLevel.FINEST, LOGGER_NAME,
        METHOD, "Entry");
    
    // Refresh KPI Bean in case the data has been changed
    if(K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh){
    	// The range beans come from the shared KPI bean, so ranges are loaded together with the
    	// value and target.
    	refreshK_Reject_Request_Ratio_In_KY();
		// only refresh the KPI bean once within the context.
		K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh = false;
    }
	// The list may be null. That case leaves kpiRangeBean null and takes the same path as finding
	// no matching id.
	List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_KYKpiBean.getKpiRangeBeans();
	
	KpiRangeBean kpiRangeBean = null;
	if (kpiRangeBeans != null)
	{
		// Linear search by full range id; the first match wins. With a list ordered [.../warning,
		// .../attention], the first entry is skipped and the second is chosen.
		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
		{
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_KY/attention"))
	      {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}	
		}
	}  
    // KPI Range Bean does not exist in range map  component=Reject Request Ratio (in KY % ) range = Range:Attention start/end = Start
	if (kpiRangeBean == null)
    {
      // A missing range gets both KPI-level and range-level execution info, so the handler can
      // name the range as well as the KPI.
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    		  "Kentucky Rejected Requests", "Reject_request_ratio_in_KY");
      // The range id is passed twice, presumably as its id and its display name; the calls here
      // use the same text for both.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
      KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
          ex, execInfo, null, getCurrentEvent(), this.logger, LOGGER_NAME);
      // A missing range bean is fatal, unlike a null bound below, which is only reported.
      throw new StopFurtherExecutionException(ex);     
    }

	  XsDecimal ret = null;
	  BigDecimal value = null;
	  
	  // Start bound of the attention range. The end getter reads the same range bean.
	  value = kpiRangeBean.getStartValue();
	  if (value != null){
	    if (this.logger.isLoggable(WsLevel.FINER))
	      this.logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	        "KPI Value received from KPI Bean" + "=" + value);

	    ret = new XsDecimal(value);
	  }
	  else {
      // A null bound is reported with KPI-level info only, without the range detail used when the
      // range bean is missing.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    		  "Kentucky Rejected Requests", "Reject_request_ratio_in_KY");
      KpiAccessException ex = new KpiAccessException("KPI range value was null");
      // If this handler returns, ret stays null and the method returns null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
          ex, execInfo, null, getCurrentEvent(), this.logger, LOGGER_NAME);
	  }
	  if (this.logger.isLoggable(WsLevel.FINEST)) {
	    this.logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	      "Exit:" + ret);
	  }
	  return ret;
	}
  

  /* 
   * Reject Request Ratio (in KY % ) Ranges Range:Attention For Range 1502 End Value
  */
  public XsDecimal getK_Reject_Request_Ratio_In_KY_KR_Attention_1502_ES_EndValue_751()
    throws OMRuntimeException {

    // Method label for the attention end-bound getter's logs.
    final String METHOD = "getK_Reject_Request_Ratio_In_KY_KR_Attention_1502_ES_EndValue_751()";
    if (this.logger.isLoggable(WsLevel.FINEST))
      this.logger.logp(WsLevel.FINEST, LOGGER_NAME,
        METHOD, "Entry");

    // Refresh KPI Bean in case the data has been changed
    if(K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh){
    	// Refreshes at most once, shared with every other getter on this instance.
    	refreshK_Reject_Request_Ratio_In_KY();
		// only refresh the KPI bean once within the context.
		K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh = false;
    }
	List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_KYKpiBean.getKpiRangeBeans();
	
	KpiRangeBean kpiRangeBean = null;
	if (kpiRangeBeans != null)
	{
		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
		{
			// Same id as the attention start getter, so both bounds come from one range bean.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_KY/attention"))
	      {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}	
		}
	}  
    // KPI Range Bean does not exist in range map  component=Reject Request Ratio (in KY % ) range = Range:Attention start/end = End
	if (kpiRangeBean == null)
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    		  "Kentucky Rejected Requests", "Reject_request_ratio_in_KY");
      // Range-level info for the attention range, used only when no bean with that id exists.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
      KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
          ex, execInfo, null, getCurrentEvent(), this.logger, LOGGER_NAME);
      // Ends the call before any bound is read, so no value is returned for a missing range.
      throw new StopFurtherExecutionException(ex);     
    }

	  XsDecimal ret = null;
	  BigDecimal value = null;
	  
	  // End bound of the attention range. Null here is reported, not thrown.
	  value = kpiRangeBean.getEndValue();
	  if (value != null){
	    if (this.logger.isLoggable(WsLevel.FINER))
	      this.logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	        "KPI Value received from KPI Bean" + "=" + value);

	    ret = new XsDecimal(value);
	  }
	  else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    		  "Kentucky Rejected Requests", "Reject_request_ratio_in_KY");
      KpiAccessException ex = new KpiAccessException("KPI range value was null");
      // If the handler returns, the method returns null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
          ex, execInfo, null, getCurrentEvent(), this.logger, LOGGER_NAME);
	  }
	  if (this.logger.isLoggable(WsLevel.FINEST)) {
	    this.logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	      "Exit:" + ret);
	  }
	  return ret;
	}
  

  /* 
   * Reject Request Ratio (in KY % ) Ranges Range:Warning For Range 1504 Start Value
  */
  public XsDecimal getK_Reject_Request_Ratio_In_KY_KR_Warning_1504_KS_StartValue_752()
    throws OMRuntimeException {

    // Method label for the warning start-bound getter's logs.
    final String METHOD = "getK_Reject_Request_Ratio_In_KY_KR_Warning_1504_KS_StartValue_752()";
    if (this.logger.isLoggable(WsLevel.FINEST))
      this.logger.logp(WsLevel.FINEST, LOGGER_NAME,
        METHOD, "Entry");
    
    // Refresh KPI Bean in case the data has been changed
    if(K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh){
    	// Shared refresh: if an earlier getter already loaded the bean, this is skipped.
    	refreshK_Reject_Request_Ratio_In_KY();
		// only refresh the KPI bean once within the context.
		K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh = false;
    }
	List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_KYKpiBean.getKpiRangeBeans();
	
	KpiRangeBean kpiRangeBean = null;
	if (kpiRangeBeans != null)
	{
		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
		{
			// Matches the warning range id. An attention entry earlier in the list is passed over.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_KY/warning"))
	      {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}	
		}
	}  
    // KPI Range Bean does not exist in range map  component=Reject Request Ratio (in KY % ) range = Range:Warning start/end = Start
	if (kpiRangeBean == null)
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    		  "Kentucky Rejected Requests", "Reject_request_ratio_in_KY");
      // Range execution info for the warning range, given to the missing-range handler.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
      KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
          ex, execInfo, null, getCurrentEvent(), this.logger, LOGGER_NAME);
      // A missing warning range aborts the call just as a missing attention range does.
      throw new StopFurtherExecutionException(ex);     
    }

	  XsDecimal ret = null;
	  BigDecimal value = null;
	  
	  // Start bound of the warning range.
	  value = kpiRangeBean.getStartValue();
	  if (value != null){
	    if (this.logger.isLoggable(WsLevel.FINER))
	      this.logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	        "KPI Value received from KPI Bean" + "=" + value);

	    ret = new XsDecimal(value);
	  }
	  else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    		  "Kentucky Rejected Requests", "Reject_request_ratio_in_KY");
      KpiAccessException ex = new KpiAccessException("KPI range value was null");
      // A null start bound is reported here, and the getter returns null if the handler lets it
      // continue.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
          ex, execInfo, null, getCurrentEvent(), this.logger, LOGGER_NAME);
	  }
	  if (this.logger.isLoggable(WsLevel.FINEST)) {
	    this.logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	      "Exit:" + ret);
	  }
	  return ret;
	}
  

  /* 
   * Reject Request Ratio (in KY % ) Ranges Range:Warning For Range 1504 End Value
  */
  public XsDecimal getK_Reject_Request_Ratio_In_KY_KR_Warning_1504_ES_EndValue_752()
    throws OMRuntimeException {

    // Method label for the warning end-bound getter's logs.
    final String METHOD = "getK_Reject_Request_Ratio_In_KY_KR_Warning_1504_ES_EndValue_752()";
    if (this.logger.isLoggable(WsLevel.FINEST))
      this.logger.logp(WsLevel.FINEST, LOGGER_NAME,
        METHOD, "Entry");
    
    // Refresh KPI Bean in case the data has been changed
    if(K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh){
    	// Shared refresh; failure leaves the flag set so a later getter retries.
    	refreshK_Reject_Request_Ratio_In_KY();
		// only refresh the KPI bean once within the context.
		K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh = false;
    }
	List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_KYKpiBean.getKpiRangeBeans();
	
	KpiRangeBean kpiRangeBean = null;
	if (kpiRangeBeans != null)
	{
		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
		{
			// Same warning id as the start getter, so both bounds come from one range bean.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_KY/warning"))
	      {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}	
		}
	}  
    // KPI Range Bean does not exist in range map  component=Reject Request Ratio (in KY % ) range = Range:Warning start/end = End
	if (kpiRangeBean == null)
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    		  "Kentucky Rejected Requests", "Reject_request_ratio_in_KY");
      // Range-level context used only when the warning range is absent.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
      KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
          ex, execInfo, null, getCurrentEvent(), this.logger, LOGGER_NAME);
      // Stops execution with the access exception as its cause.
      throw new StopFurtherExecutionException(ex);     
    }

	  XsDecimal ret = null;
	  BigDecimal value = null;
	  
	  // End bound of the warning range.
	  value = kpiRangeBean.getEndValue();
	  if (value != null){
	    if (this.logger.isLoggable(WsLevel.FINER))
	      this.logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	        "KPI Value received from KPI Bean" + "=" + value);

	    ret = new XsDecimal(value);
	  }
	  else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    		  "Kentucky Rejected Requests", "Reject_request_ratio_in_KY");
      KpiAccessException ex = new KpiAccessException("KPI range value was null");
      // A null end bound is reported, then null is returned if the handler returns.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
          ex, execInfo, null, getCurrentEvent(), this.logger, LOGGER_NAME);
	  }
	  if (this.logger.isLoggable(WsLevel.FINEST)) {
	    this.logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	      "Exit:" + ret);
	  }
	  // Returns the wrapped end bound, or null when it was absent.
	  return ret;
	}
  
}
