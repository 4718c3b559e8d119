/*
 * Reads one KPI value and several target-range bounds from KPI beans obtained through kpiAccess,
 * and returns each as an XsDecimal. Each getter first refreshes its KPI's bean if that KPI's
 * needs-refresh flag is still set, then clears the flag so later calls on the same instance reuse
 * the cached bean. A value getter reads the bean's KPI value directly. A range getter scans the
 * bean's range list for a fixed range id and reads that range's start or end value. A refresh
 * error, a null bean or a missing range is reported to MCExceptionHandler and then stops execution
 * with StopFurtherExecutionException; a null value is only reported, so the getter can return
 * null.
 */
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Keeps one cached KpiBean and one needs-refresh flag for each KPI it serves; the getters for a
 * KPI share that KPI's pair.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context{


  /**
   * Resolved at run time, so a subclass instance logs under the subclass's name; used as the
   * source class for the FINER value and refresh messages.
   */
  private final String CLASSNAME=this.getClass().getName();
  
  /**
   * Passed as the source class for FINEST entry and exit traces and to every MCExceptionHandler
   * call, so handler output is tagged with this string rather than CLASSNAME.
   */
  private String LOGGER_NAME=
  "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";


/**
 * Static, so every instance writes to the same named logger, which is bound to the runtimeMessages
 * resource bundle.
 */
private static Logger logger=
       Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
          "com.ibm.wbimonitor.server.common.runtimeMessages");

/**
 * Source of every bean refresh; it starts as null and is protected, so it must be assigned before
 * the first getter runs or the refresh call fails with a NullPointerException.
 */
protected KpiAccess kpiAccess = null;


	// BEGIN K_Request_Ratio_In_SD
	private KpiBean K_Request_Ratio_In_SDKpiBean = null;
	/**
	 * True until the first successful refresh; the SD getters below all read and clear this single
	 * flag, so whichever runs first triggers the refresh for all of them.
	 */
	private Boolean K_Request_Ratio_In_SDKpiBeanNeedsRefresh = true;

	// BEGIN K_Request_Ratio_In_SD Targets

	// BEGIN Target Target_KPI/Request_ratio_in_SD/KR/Acceptable/798/ES
	public XsDecimal getK_Request_Ratio_In_SD_KR_Acceptable_798_ES_EndValue_399 () throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_SD_KR_Acceptable_798_ES_EndValue_399()";
	    if (logger.isLoggable(WsLevel.FINEST))
	      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		// The flag is cleared only after the refresh returns, so if the refresh throws, the flag
		// stays true and the next getter call tries again.
		if(K_Request_Ratio_In_SDKpiBeanNeedsRefresh){
			refreshK_Request_Ratio_In_SD();
			K_Request_Ratio_In_SDKpiBeanNeedsRefresh=false;
		} 
		// A null list is treated the same as a list without the wanted id: kpiRangeBean stays null
		// and the failure branch below runs.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_SDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null){
			// Linear scan where the first range whose id equals the path string wins; later
			// duplicates with the same id are ignored.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_SD/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// The range is reported under the id "acceptable" together with the KPI's context and
		// name, so the handler can identify which target range was absent.
		if(kpiRangeBean == null){
		  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"South Dakota Requests","Request_ratio_in_SD");  
		  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
		  KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
				  e,
		          execInfo,
		          null,
		          getCurrentEvent(),
		          logger, LOGGER_NAME
		  );
			// Thrown after the handler returns so the getter never continues without a range bean
			// to read.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// The acceptable range contributes its upper bound here, for example 0.8 when the range
		// spans 0.5 to 0.8.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
		  if(logger.isLoggable(WsLevel.FINER)){
			  logger.logp(WsLevel.FINER,CLASSNAME, METHOD,
			            "KPI Value received from KPI Bean=" + value);
			  }
			  ret = new XsDecimal(value);
		} else {// value == null
		  // This path builds no range information, only the KPI-level context, and it does not
		  // throw; if the handler returns normally, ret stays null and null is returned.
		  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"South Dakota Requests","Request_ratio_in_SD");
		  KpiAccessException e = new KpiAccessException("KPI range value was null");
		  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
				  e,
		          execInfo,
		          null,
		          getCurrentEvent(),
		          logger, LOGGER_NAME
		  ); 
		}
		
	    if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
	    // Non-null only when the bean supplied a value; see the null branch above.
	    return ret;
	}
	// END Target Acceptable_798_ES

	// BEGIN Target Target_KPI/Request_ratio_in_SD/KR/Warning/800/KS
	public XsDecimal getK_Request_Ratio_In_SD_KR_Warning_800_KS_StartValue_400 () throws OMRuntimeException {
		// Returns the start bound of the warning range; the lookup and failure handling match the
		// acceptable getter, with only the range id and bound differing.
		final String METHOD = "getK_Request_Ratio_In_SD_KR_Warning_800_KS_StartValue_400()";
	    if (logger.isLoggable(WsLevel.FINEST))
	      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		if(K_Request_Ratio_In_SDKpiBeanNeedsRefresh){
			refreshK_Request_Ratio_In_SD();
			K_Request_Ratio_In_SDKpiBeanNeedsRefresh=false;
		} 
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_SDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null){
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same id as the warning end-value getter below, so both read the two bounds of
				// one range bean.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_SD/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null){
		  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"South Dakota Requests","Request_ratio_in_SD");  
		  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
		  KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
				  e,
		          execInfo,
		          null,
		          getCurrentEvent(),
		          logger, LOGGER_NAME
		  );
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Lower bound: for a warning range of 0.8 to 0.9 this yields 0.8.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
		  if(logger.isLoggable(WsLevel.FINER)){
			  logger.logp(WsLevel.FINER,CLASSNAME, METHOD,
			            "KPI Value received from KPI Bean=" + value);
			  }
			  ret = new XsDecimal(value);
		} else {// value == null
		  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"South Dakota Requests","Request_ratio_in_SD");
		  KpiAccessException e = new KpiAccessException("KPI range value was null");
		  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
				  e,
		          execInfo,
		          null,
		          getCurrentEvent(),
		          logger, LOGGER_NAME
		  ); 
		}
		
	    if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
	    return ret;
	}
	// END Target Warning_800_KS

	// BEGIN Target Target_KPI/Request_ratio_in_SD/KR/Warning/800/ES
	public XsDecimal getK_Request_Ratio_In_SD_KR_Warning_800_ES_EndValue_400 () throws OMRuntimeException {
		// Returns the end bound of the same warning range that the start-value getter above finds.
		final String METHOD = "getK_Request_Ratio_In_SD_KR_Warning_800_ES_EndValue_400()";
	    if (logger.isLoggable(WsLevel.FINEST))
	      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		if(K_Request_Ratio_In_SDKpiBeanNeedsRefresh){
			refreshK_Request_Ratio_In_SD();
			K_Request_Ratio_In_SDKpiBeanNeedsRefresh=false;
		} 
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_SDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null){
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_SD/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null){
		  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"South Dakota Requests","Request_ratio_in_SD");  
		  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
		  KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
				  e,
		          execInfo,
		          null,
		          getCurrentEvent(),
		          logger, LOGGER_NAME
		  );
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Upper bound: for a warning range of 0.8 to 0.9 this yields 0.9.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
		  if(logger.isLoggable(WsLevel.FINER)){
			  logger.logp(WsLevel.FINER,CLASSNAME, METHOD,
			            "KPI Value received from KPI Bean=" + value);
			  }
			  ret = new XsDecimal(value);
		} else {// value == null
		  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"South Dakota Requests","Request_ratio_in_SD");
		  KpiAccessException e = new KpiAccessException("KPI range value was null");
		  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
				  e,
		          execInfo,
		          null,
		          getCurrentEvent(),
		          logger, LOGGER_NAME
		  ); 
		}
		
	    if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
	    return ret;
	}
	// END Target Warning_800_ES

	// BEGIN Target Target_KPI/Request_ratio_in_SD/KR/Attention/802/KS
	public XsDecimal getK_Request_Ratio_In_SD_KR_Attention_802_KS_StartValue_401 () throws OMRuntimeException {
		// Returns the start bound of the attention range; any failure in the bean lookup is
		// reported with the range id "attention".
		final String METHOD = "getK_Request_Ratio_In_SD_KR_Attention_802_KS_StartValue_401()";
	    if (logger.isLoggable(WsLevel.FINEST))
	      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		if(K_Request_Ratio_In_SDKpiBeanNeedsRefresh){
			refreshK_Request_Ratio_In_SD();
			K_Request_Ratio_In_SDKpiBeanNeedsRefresh=false;
		} 
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_SDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null){
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matching is exact and case-sensitive through String.equals, so the full path
				// must match the range id character for character.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_SD/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null){
		  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"South Dakota Requests","Request_ratio_in_SD");  
		  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
		  KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
				  e,
		          execInfo,
		          null,
		          getCurrentEvent(),
		          logger, LOGGER_NAME
		  );
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start value of the attention range; a null value falls to the non-throwing branch below.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
		  if(logger.isLoggable(WsLevel.FINER)){
			  logger.logp(WsLevel.FINER,CLASSNAME, METHOD,
			            "KPI Value received from KPI Bean=" + value);
			  }
			  ret = new XsDecimal(value);
		} else {// value == null
		  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"South Dakota Requests","Request_ratio_in_SD");
		  KpiAccessException e = new KpiAccessException("KPI range value was null");
		  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
				  e,
		          execInfo,
		          null,
		          getCurrentEvent(),
		          logger, LOGGER_NAME
		  ); 
		}
		
	    if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
	    return ret;
	}
	// END Target Attention_802_KS

	// BEGIN Target Target_KPI/Request_ratio_in_SD/KR/Attention/802/ES
	public XsDecimal getK_Request_Ratio_In_SD_KR_Attention_802_ES_EndValue_401 () throws OMRuntimeException {
		// Returns the end bound of the attention range, using the same lookup as the start-value
		// getter above.
		final String METHOD = "getK_Request_Ratio_In_SD_KR_Attention_802_ES_EndValue_401()";
	    if (logger.isLoggable(WsLevel.FINEST))
	      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		if(K_Request_Ratio_In_SDKpiBeanNeedsRefresh){
			refreshK_Request_Ratio_In_SD();
			K_Request_Ratio_In_SDKpiBeanNeedsRefresh=false;
		} 
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_SDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null){
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_SD/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null){
		  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"South Dakota Requests","Request_ratio_in_SD");  
		  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
		  KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
				  e,
		          execInfo,
		          null,
		          getCurrentEvent(),
		          logger, LOGGER_NAME
		  );
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// End value of the attention range; together with the getter above this gives both bounds
		// of one range bean.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
		  if(logger.isLoggable(WsLevel.FINER)){
			  logger.logp(WsLevel.FINER,CLASSNAME, METHOD,
			            "KPI Value received from KPI Bean=" + value);
			  }
			  ret = new XsDecimal(value);
		} else {// value == null
		  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"South Dakota Requests","Request_ratio_in_SD");
		  KpiAccessException e = new KpiAccessException("KPI range value was null");
		  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
				  e,
		          execInfo,
		          null,
		          getCurrentEvent(),
		          logger, LOGGER_NAME
		  ); 
		}
		
	    if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
	    return ret;
	}
	// END Target Attention_802_ES

	// END K_Request_Ratio_In_SD Targets


	// BEGIN K_Request_Ratio_In_TN
	private KpiBean K_Request_Ratio_In_TNKpiBean = null;
	/**
	 * Guards the single lazy refresh used by getK_Request_Ratio_In_TN; only that getter clears it.
	 */
	private Boolean K_Request_Ratio_In_TNKpiBeanNeedsRefresh = true;

	/**
	 * Passes the current cached bean, which is null on the first call, to kpiAccess and stores the
	 * returned bean back in the field; it can also be called directly to force another refresh.
	 */
	public void refreshK_Request_Ratio_In_TN() throws OMRuntimeException{
		final String METHOD="refreshK_Request_Ratio_In_TN() ";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME ,METHOD,"Entry");
		try {
		  K_Request_Ratio_In_TNKpiBean=kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_TNKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e1) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Tennessee Requests","Request_ratio_in_TN");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
				  e1,
		          execInfo,
		          null,
		          getCurrentEvent(),
		          logger, LOGGER_NAME
		  ); 
			// The SPI exception is wrapped so that callers see the same stop signal as in the
			// other failure paths.
			throw new StopFurtherExecutionException(e1);
		}
		// A refresh that completes but yields no bean is reported through the same handler as an
		// access failure, then stops execution, so the getter never dereferences a null bean.
		if(K_Request_Ratio_In_TNKpiBean == null){
		  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Tennessee Requests","Request_ratio_in_TN");
		  KpiAccessException e = new KpiAccessException("KPI Bean was null");
		  MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
				  e,
		          execInfo,
		          null,
		          getCurrentEvent(),
		          logger, LOGGER_NAME
		  );
			throw new StopFurtherExecutionException(e);
		}
		// Logs the KPI path rather than the bean contents, so this FINER message shows which KPI
		// was refreshed but not its value.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=" + "/HealthcarePayer/Request_ratio_in_TN");
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME ,METHOD,"Exit");
	}
	/**
	 * Returns the KPI's own current value rather than a range bound, and refreshes its bean first
	 * if that has not happened yet on this instance.
	 */
	public XsDecimal getK_Request_Ratio_In_TN () throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_TN()";
	    if (logger.isLoggable(WsLevel.FINEST))
	      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		if(K_Request_Ratio_In_TNKpiBeanNeedsRefresh){
			refreshK_Request_Ratio_In_TN();
			// Cleared only after the refresh returns; a refresh that throws leaves the flag true,
			// so the next call retries.
			K_Request_Ratio_In_TNKpiBeanNeedsRefresh=false;
		} 
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is non-null here because the refresh either stores a bean or throws.
		value = K_Request_Ratio_In_TNKpiBean.getKpiValue();
		if (value != null) {
		  if(logger.isLoggable(WsLevel.FINER)){
			  logger.logp(WsLevel.FINER,CLASSNAME, METHOD,
			            "KPI Value received from KPI Bean=" + value);
			  }
			  ret = new XsDecimal(value);
		} else {// value == null
		  // A null KPI value uses the value-level handler rather than the range-level one, and
		  // this branch does not throw, so null is returned if the handler returns.
		  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Tennessee Requests","Request_ratio_in_TN");
		  KpiAccessException e = new KpiAccessException("KPI value was null");
		  MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
				  e,
		          execInfo,
		          null,
		          getCurrentEvent(),
		          logger, LOGGER_NAME
		  ); 
		}
		
	    if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
	    // Non-null only when the bean supplied a value; callers must handle a null result from the
	    // branch above.
	    return ret;
	}

	// END K_Request_Ratio_In_TN


} // end of class
