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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Supplies the KPI values, targets and range bounds for the KY and LA rejected-request KPIs. It
 * fetches each bean lazily on first use and stops execution when a bean or range cannot be
 * obtained.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context
{
   private final String CLASSNAME = this.getClass().getName();
   // Define a logger for the class and a string defining the class and method name.
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502" + ".kpi.kpihandler.BeanRejectRequest_KPI_Context:";
   /**
    * Messages resolve against the runtimeMessages resource bundle, and the logger is shared by
    * every instance.
    */
   private static Logger logger = Logger.getLogger( "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502" + ".kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages" );

   /**
    * kpiAccess starts null and must be assigned before any refresh runs, because the refresh calls
    * it directly.
    */
   protected KpiAccess kpiAccess = null;

   /**
    * Each KPI has its own cached bean and refresh flag, so refreshing the KY bean never refreshes
    * the LA bean, and the reverse.
    */
   private KpiBean K_Reject_Request_Ratio_In_KYKpiBean = null;
   /**
    * Starts true so the first getter call always fetches the bean before reading it.
    */
   private Boolean K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh = true;
   private KpiBean K_Reject_Request_Ratio_In_LAKpiBean = null;
   private Boolean K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh = true;
   
   /**
    * This getter method returns the current start value of the Kentucky Rejected Requests [Reject_request_ratio_in_KY] acceptable range's start value.
    * <p>
    * The KPI Bean is refreshed first if it still needs a refresh.
    * <p>
    * @return An XsDecimal object containing the current start value, or null if no value setting exists.
    * 
    * @throws OMRuntimeException when the KPI data cannot be accessed
    */
   public XsDecimal getK_Reject_Request_Ratio_In_KY_KR_Acceptable_1506_KS_StartValue_753() throws OMRuntimeException {
	   final String METHOD = "getK_Reject_Request_Ratio_In_KY_KR_Acceptable_1506_KS_StartValue_753()";
	   // The isLoggable check avoids building trace strings when FINEST is off.
	   if ( logger.isLoggable(WsLevel.FINEST)) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
	   
	   // If the we need a refresh, do it.
	   if (K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh) {
		   refreshK_Reject_Request_Ratio_In_KY();
		   // The flag is cleared only after the refresh returns. A failed refresh throws, so the
		   // flag stays true and the next call tries again. Nothing in this class sets the flag
		   // back to true, so after the first success every later call reuses the cached bean.
		   K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh = false;
	   }
	   
	   // We have a fresh KpiBean (or at least fresh enough).
	   List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_KYKpiBean.getKpiRangeBeans();
	   
	   // Loop through the KpiRangeBeans until we find the correct bean.  Return the
	   // correct KpiRangeBean or null if not found.
	   KpiRangeBean currentKpiRangeBean;
	   KpiRangeBean kpiRangeBean = null;
	   if (kpiRangeBeans != null) {
		   for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
			   currentKpiRangeBean = (KpiRangeBean) iterator.next();
			   // The range id is matched with exact, case-sensitive equality and the first match
			   // wins. A null list and a list without this id both lead to the exception below.
			   if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_KY/acceptable")) {
				   kpiRangeBean = currentKpiRangeBean;
				   break;
			   } // end if
		   } // end for loop
	   } // end if kpiRangeBeans 
	   
	   // If the KpiRangeBean could not be retrieved, throw an exception.
	   if (kpiRangeBean == null) {
		   KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
				   "Kentucky Rejected Requests", "Reject_request_ratio_in_KY");
		   KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
		   
		   KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		   MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
				   execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		   throw new StopFurtherExecutionException(e);
	   } // end if kpiRangeBean == null 
	   
	   XsDecimal ret = null;
	   BigDecimal value = null;
	   // Get the start value from the KpiRangeBean
	   value = kpiRangeBean.getStartValue();
	   if (value != null) {
		   if ( logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD,
				   "KPI Value received from KPI Bean=" + value);
		   // The decimal value is wrapped as-is and no scale or rounding is applied here.
		   ret = new XsDecimal(value);
	   } else {
		   // bean value was null.  Send a message to the monitor log/trace and return null.
		   KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Kentucky Rejected Requests", "Reject_request_ratio_in_KY");
		   KpiAccessException e = new KpiAccessException("KPI range value was null");
		   MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
				   execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	   } // end if value != null
	   
	   if (logger.isLoggable( WsLevel.FINEST) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret );
	   // A null return means the range exists but has no start value. A missing range never
	   // returns; it throws.
	   return ret;
  } // end getK_Reject_Request_Ratio_In_KY_KR_Acceptable_1506_KS_StartValue_753
   
   /**
    * This getter method returns the current end value of the Kentucky Rejected Requests [Reject_request_ratio_in_KY] acceptable range's end value.
    * <p>
    * The KPI Bean is refreshed first if it still needs a refresh.
    * <p>
    * @return An XsDecimal object containing the current end value, or null if no value setting exists.
    * 
    * @throws OMRuntimeException when the KPI data cannot be accessed
    */
   public XsDecimal getK_Reject_Request_Ratio_In_KY_KR_Acceptable_1506_ES_EndValue_753() throws OMRuntimeException {
	   final String METHOD = "getK_Reject_Request_Ratio_In_KY_KR_Acceptable_1506_ES_EndValue_753()";
	   if ( logger.isLoggable(WsLevel.FINEST)) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
	   
	   // If the we need a refresh, do it.
	   if (K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh) {
		   // This is the same lazy refresh as the start-value getter, sharing the same flag, so
		   // whichever getter runs first does the refresh.
		   refreshK_Reject_Request_Ratio_In_KY();
		   K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh = false;
	   }
	   
	   // We have a fresh KpiBean (or at least fresh enough).
	   List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_KYKpiBean.getKpiRangeBeans();
	   
	   // Loop through the KpiRangeBeans until we find the correct bean.  Return the
	   // correct KpiRangeBean or null if not found.
	   KpiRangeBean currentKpiRangeBean;
	   KpiRangeBean kpiRangeBean = null;
	   if (kpiRangeBeans != null) {
		   for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
			   currentKpiRangeBean = (KpiRangeBean) iterator.next();
			   // The same id as the start-value getter, so both bounds come from one range bean.
			   if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_KY/acceptable")) {
				   kpiRangeBean = currentKpiRangeBean;
				   break;
			   } // end if kpiRangeId is correct. 
		   } // end for loop
	   } // end if kpiRangeBeans 
	   
	   // If the KpiRangeBean could not be retrieved, throw an exception.
	   if (kpiRangeBean == null) {
		   KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
				   "Kentucky Rejected Requests", "Reject_request_ratio_in_KY");
		   KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
		   
		   KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		   MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
				   execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		   throw new StopFurtherExecutionException(e);
	   } // end if kpiRangeBean == null 
	   
	   XsDecimal ret = null;
	   BigDecimal value = null;
	   // Get the end value from the KpiRangeBean
	   value = kpiRangeBean.getEndValue();
	   if (value != null) {
		   if ( logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD,
				   "KPI Value received from KPI Bean=" + value);
		   ret = new XsDecimal(value);
	   } else {
		   // bean value was null.  Send a message to the monitor log/trace and return null.
		   KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Kentucky Rejected Requests", "Reject_request_ratio_in_KY");
		   KpiAccessException e = new KpiAccessException("KPI range value was null");
		   MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
				   execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	   } // end if value != null
	   
	   if (logger.isLoggable( WsLevel.FINEST) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret );
	   return ret;
  } // end getK_Reject_Request_Ratio_In_KY_KR_Acceptable_1506_ES_EndValue_753

   /**
    * This method refreshes the value, target and ranges of the Louisiana Rejected Requests
    * [Reject_request_ratio_in_LA] KPI Bean through the KPI access service. <p>
    * @throws OMRuntimeException when the KPI Bean cannot be refreshed
    */
   public void refreshK_Reject_Request_Ratio_In_LA() throws OMRuntimeException {
	   final String METHOD = "refreshK_Reject_Request_Ratio_In_LA() ";
	   if ( logger.isLoggable(WsLevel.FINEST)) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
	   try {
		   // The current bean is handed in and replaced by the returned one. On the first call the
		   // field is still null, since it starts null.
		   K_Reject_Request_Ratio_In_LAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_LAKpiBean);
	   } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		   KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
				   "Louisiana Rejected Requests", "Reject_request_ratio_in_LA");
		   
		   MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, 
				   execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		   // The handler only reports the failure. The caller still has to throw to stop
		   // execution, and because the exception escapes here, the caller never clears its
		   // refresh flag.
		   throw new StopFurtherExecutionException(e); // rethrow
	   } // end catch e

	   // A null result is reported through the same refresh-failure handler as a thrown access
	   // error, then execution stops. The getters can therefore dereference the bean without
	   // checking it.
	   if (K_Reject_Request_Ratio_In_LAKpiBean == null) {
		   KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
				   "Louisiana Rejected Requests", "Reject_request_ratio_in_LA");
		   KpiAccessException e = new KpiAccessException("KPI Bean was null");
		   MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, 
				   execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		   throw new StopFurtherExecutionException(e);
	   } // end if K_Reject_Request_Ratio_In_LAKpiBean == null
	   if ( logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD,
			   "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_LA");
	   
	   if (logger.isLoggable( WsLevel.FINEST) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
   } // end refreshK_Reject_Request_Ratio_In_LA 
   
   /**
    * This method will return the current value that is stored in the KPI Bean
    * associated with this variable. <p>
    * 
    * Get an XsDecimal object with the value of the KPI or null
    * if no value setting exists.
    * 
    * @throws OMRuntimeException when the KPI data cannot be accessed
    */
   public XsDecimal getK_Reject_Request_Ratio_In_LA() throws OMRuntimeException {
	   final String METHOD = "getK_Reject_Request_Ratio_In_LA()";
	   if ( logger.isLoggable(WsLevel.FINEST)) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
	   
	   // If the we need a refresh, do it.
	   if (K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh) {
		   refreshK_Reject_Request_Ratio_In_LA();
		   // Once refreshK_Reject_Request_Ratio_In_LA returns, the bean is non-null, because a
		   // null result throws instead. The dereference below depends on that.
		   K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh = false;
	   }
	   
	   XsDecimal ret = null;
	   BigDecimal value = null;
	   // A null KPI value is reported but not fatal, and callers receive null.
	   value = K_Reject_Request_Ratio_In_LAKpiBean.getKpiValue();
	   if (value != null) {
		   if ( logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD,
				   "KPI Value received from KPI Bean=" + value);
		   ret = new XsDecimal(value);
	   } else {
		   // KPI value was null.  Send a message to the monitor log/trace and return null.
		   KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Louisiana Rejected Requests", "Reject_request_ratio_in_LA");
		   KpiAccessException e = new KpiAccessException("KPI value was null");
		   MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, 
				   execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	   } // end if value != null

	   if (logger.isLoggable( WsLevel.FINEST) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret );
	   // Null here means the KPI bean has no value yet, and that condition has already been
	   // reported.
	   return ret;
  } // end getK_Reject_Request_Ratio_In_LA
   
   /**
    * This getter method returns the target value for the Louisiana Rejected Requests [Reject_request_ratio_in_LA].
    * 
    * The KPI Bean is refreshed first if it still needs a refresh.
    * 
    * @return An XsDecimal object containing the target value, or null if there is no target value. 
    * @throws OMRuntimeException when the KPI data cannot be accessed
    */
   public XsDecimal getK_Reject_Request_Ratio_In_LA_Target_254() throws OMRuntimeException {
	   final String METHOD = "getK_Reject_Request_Ratio_In_LA_Target_254()";
	   if ( logger.isLoggable(WsLevel.FINEST)) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
	   
	   // If the we need a refresh, do it.
	   if (K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh) {
		   // The target, value and range getters for LA share one flag, so one refresh serves all
		   // of them.
		   refreshK_Reject_Request_Ratio_In_LA();
		   K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh = false;
	   }

	   XsDecimal ret = null;
	   BigDecimal value = null;
	   // Get the target value from the KpiBean
	   value = K_Reject_Request_Ratio_In_LAKpiBean.getTarget();
	   if (value != null) {
		   if ( logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD,
				   "KPI Value received from KPI Bean=" + value);
		   ret = new XsDecimal(value);
	   } else {
		   // bean value was null.  Send a message to the monitor log/trace and return null.
		   KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Louisiana Rejected Requests", "Reject_request_ratio_in_LA");
		   KpiAccessException e = new KpiAccessException("KPI target value was null");
		   MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, 
				   execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	   } // end if value != null

	   if (logger.isLoggable( WsLevel.FINEST) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret );
	   return ret;
  } // end getK_Reject_Request_Ratio_In_LA_Target_254
   
   /**
    * This getter method returns the current start value of the Louisiana Rejected Requests [Reject_request_ratio_in_LA] attention range's start value.
    * <p>
    * The KPI Bean is refreshed first if it still needs a refresh.
    * <p>
    * @return An XsDecimal object containing the current start value, or null if no value setting exists.
    * 
    * @throws OMRuntimeException when the KPI data cannot be accessed
    */
   public XsDecimal getK_Reject_Request_Ratio_In_LA_KR_Attention_1508_KS_StartValue_754() throws OMRuntimeException {
	   final String METHOD = "getK_Reject_Request_Ratio_In_LA_KR_Attention_1508_KS_StartValue_754()";
	   if ( logger.isLoggable(WsLevel.FINEST)) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
	   
	   // If the we need a refresh, do it.
	   if (K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh) {
		   refreshK_Reject_Request_Ratio_In_LA();
		   K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh = false;
	   }
	   
	   // We have a fresh KpiBean (or at least fresh enough).
	   List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_LAKpiBean.getKpiRangeBeans();
	   
	   // Loop through the KpiRangeBeans until we find the correct bean.  Return the
	   // correct KpiRangeBean or null if not found.
	   KpiRangeBean currentKpiRangeBean;
	   KpiRangeBean kpiRangeBean = null;
	   if (kpiRangeBeans != null) {
		   for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
			   currentKpiRangeBean = (KpiRangeBean) iterator.next();
			   // Both LA attention getters look the range up separately with this id, and neither
			   // caches the range bean.
			   if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_LA/attention")) {
				   kpiRangeBean = currentKpiRangeBean;
				   break;
			   } // end if
		   } // end for loop
	   } // end if kpiRangeBeans 
	   
	   // If the KpiRangeBean could not be retrieved, throw an exception.
	   if (kpiRangeBean == null) {
		   KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
				   "Louisiana Rejected Requests", "Reject_request_ratio_in_LA");
		   KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
		   
		   KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		   MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
				   execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		   throw new StopFurtherExecutionException(e);
	   } // end if kpiRangeBean == null 
	   
	   XsDecimal ret = null;
	   BigDecimal value = null;
	   // Get the start value from the KpiRangeBean
	   value = kpiRangeBean.getStartValue();
	   if (value != null) {
		   if ( logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD,
				   "KPI Value received from KPI Bean=" + value);
		   ret = new XsDecimal(value);
	   } else {
		   // bean value was null.  Send a message to the monitor log/trace and return null.
		   KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Louisiana Rejected Requests", "Reject_request_ratio_in_LA");
		   KpiAccessException e = new KpiAccessException("KPI range value was null");
		   MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
				   execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	   } // end if value != null
	   
	   if (logger.isLoggable( WsLevel.FINEST) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret );
	   return ret;
  } // end getK_Reject_Request_Ratio_In_LA_KR_Attention_1508_KS_StartValue_754
   
   /**
    * This getter method returns the current end value of the Louisiana Rejected Requests [Reject_request_ratio_in_LA] attention range's end value.
    * <p>
    * The KPI Bean is refreshed first if it still needs a refresh.
    * <p>
    * @return An XsDecimal object containing the current end value, or null if no value setting exists.
    * 
    * @throws OMRuntimeException when the KPI data cannot be accessed
    */
   public XsDecimal getK_Reject_Request_Ratio_In_LA_KR_Attention_1508_ES_EndValue_754() throws OMRuntimeException {
	   final String METHOD = "getK_Reject_Request_Ratio_In_LA_KR_Attention_1508_ES_EndValue_754()";
	   if ( logger.isLoggable(WsLevel.FINEST)) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
	   
	   // If the we need a refresh, do it.
	   if (K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh) {
		   refreshK_Reject_Request_Ratio_In_LA();
		   K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh = false;
	   }
	   
	   // We have a fresh KpiBean (or at least fresh enough).
	   List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_LAKpiBean.getKpiRangeBeans();
	   
	   // Loop through the KpiRangeBeans until we find the correct bean.  Return the
	   // correct KpiRangeBean or null if not found.
	   KpiRangeBean currentKpiRangeBean;
	   KpiRangeBean kpiRangeBean = null;
	   if (kpiRangeBeans != null) {
		   for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
			   currentKpiRangeBean = (KpiRangeBean) iterator.next();
			   if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_LA/attention")) {
				   kpiRangeBean = currentKpiRangeBean;
				   break;
			   } // end if kpiRangeId is correct. 
		   } // end for loop
	   } // end if kpiRangeBeans 
	   
	   // If the KpiRangeBean could not be retrieved, throw an exception.
	   if (kpiRangeBean == null) {
		   KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
				   "Louisiana Rejected Requests", "Reject_request_ratio_in_LA");
		   KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
		   
		   KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		   MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
				   execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		   throw new StopFurtherExecutionException(e);
	   } // end if kpiRangeBean == null 
	   
	   XsDecimal ret = null;
	   BigDecimal value = null;
	   // Get the end value from the KpiRangeBean
	   value = kpiRangeBean.getEndValue();
	   if (value != null) {
		   if ( logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD,
				   "KPI Value received from KPI Bean=" + value);
		   ret = new XsDecimal(value);
	   } else {
		   // bean value was null.  Send a message to the monitor log/trace and return null.
		   KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Louisiana Rejected Requests", "Reject_request_ratio_in_LA");
		   KpiAccessException e = new KpiAccessException("KPI range value was null");
		   MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
				   execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	   } // end if value != null
	   
	   if (logger.isLoggable( WsLevel.FINEST) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret );
	   return ret;
  } // end getK_Reject_Request_Ratio_In_LA_KR_Attention_1508_ES_EndValue_754

}
