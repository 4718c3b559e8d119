package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Every getter here reads from one shared KPI bean, which is fetched through kpiAccess on first
 * use. A failure to get the bean or a range stops execution by throwing. A null value or bound is
 * only reported, and null is returned.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

   private final String CLASSNAME = this.getClass().getName();

   /**
    * Passed as the source class in the Entry and Exit traces. It is the logger name with a
    * trailing colon, while the FINER traces pass CLASSNAME instead.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm." + "HealthcarePayer" + "." + "20080730120502" + ".kpi.kpihandler." + "BeanHealthcarePayer_Transaction_KPI_Context" + ":";

   /**
    * Messages resolve against the shared runtimeMessages bundle. The name repeats the model
    * segments of LOGGER_NAME, so the two must change together.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm." + "HealthcarePayer" + "." + "20080730120502" + ".kpi.kpihandler." + "BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

   /**
    * Must be assigned before the first getter runs, because the refresh calls it without a null
    * check.
    */
   protected KpiAccess kpiAccess = null;
   
   /**
    * Null until the first refresh. Afterwards it holds what refreshKpiValueTargetRanges returned,
    * and the refresh has already rejected a null result.
    */
   private KpiBean K_Request_Ratio_In_COKpiBean = null;
   /**
    * Boxed, but only ever true or false. It starts true and is cleared only after a refresh
    * returns normally, so a failed refresh leaves it set and the next getter retries. Nothing here
    * sets it back to true, so the bean is fetched once per instance.
    */
   private Boolean K_Request_Ratio_In_COKpiBeanNeedsRefresh = true;  

 
  /**
   * This method refreshes/initializes the KPI Bean object 
   * 
   * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
   */

  public void refreshK_Request_Ratio_In_CO() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

    final String METHOD = "refreshK_Request_Ratio_In_CO() ";

    if (logger.isLoggable(WsLevel.FINEST)) {

      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    }

  try {
    // The previous bean is handed in (null on the first call), and the result replaces it.
    K_Request_Ratio_In_COKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_COKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Requests", "Request_ratio_in_CO");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    // A null result counts as a failure too. This is what lets the getters dereference the bean
    // without their own check.
    if (K_Request_Ratio_In_COKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Requests", "Request_ratio_in_CO");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }


    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Request_ratio_in_CO");
    }

    if (logger.isLoggable(WsLevel.FINEST)) {

        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

    }

  }

   /**
    * This method is used to retrieve the KPI value.  The KpiBean is refreshed first if it is marked as needing a refresh.
    * The KPIValue property is then accessed and exposed through this API. If the KPI Bean can't be refreshed, an
    * exception is thrown; if the KPIValue property contains null, the failure is passed to the exception handler.
    *   
    * @return XsDecimal  KPIValue retrieved from the KPI Bean, or null if the value is null. 
    * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    */

  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_CO() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

    final String METHOD = "getK_Request_Ratio_In_CO()";

    if (logger.isLoggable(WsLevel.FINEST)) {

      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    } 

    // The flag is cleared only after the refresh returns, because the refresh throws on any
    // failure. If this order were swapped, a failed fetch would never be retried.
    if (K_Request_Ratio_In_COKpiBeanNeedsRefresh == true) {
      refreshK_Request_Ratio_In_CO();
      K_Request_Ratio_In_COKpiBeanNeedsRefresh = false;
    }

    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    java.math.BigDecimal value = null;

    // Read from the cached bean on every call. Only the bean fetch happens once.
    value = K_Request_Ratio_In_COKpiBean.getKpiValue();
    
    // A null value is reported but not thrown, so this method returns null and callers must handle
    // that.
    if (value != null) {

      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
      
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Requests", "Request_ratio_in_CO");
      KpiAccessException e = new KpiAccessException("KPI value was null");
      // No StopFurtherExecutionException follows here, unlike a bean failure. Execution continues
      // to the exit trace and null is returned.
      MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {

      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);

    } 

  return ret;

   }

  /**
   * This method is used to retrieve the KPI Target value.  The KpiBean is refreshed first if it is marked as needing a refresh.
   * The KPI Target property is then accessed and exposed through this API.  If the KPI Bean can't be refreshed, an
   * exception is thrown; if the KPI Target property contains null, the failure is passed to the exception handler.
   *   
   * @return XsDecimal  KPI Target retrieved from the KPI Bean, or null if the target is null. 
   * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
   */

  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_CO_Target_190() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

    final String METHOD = "getK_Request_Ratio_In_CO_Target_190()";

    if (logger.isLoggable(WsLevel.FINEST)) {

      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    } 

    if (K_Request_Ratio_In_COKpiBeanNeedsRefresh == true) {
      refreshK_Request_Ratio_In_CO();
      K_Request_Ratio_In_COKpiBeanNeedsRefresh = false;
    }

    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    java.math.BigDecimal value = null;

    // Comes from the same cached bean as the KPI value, so value and target reflect one refresh.
    value = K_Request_Ratio_In_COKpiBean.getTarget();
    
    if (value != null) {

      if (logger.isLoggable(WsLevel.FINER))
      {
       logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }

      ret = new XsDecimal(value);

    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Requests", "Request_ratio_in_CO");
      KpiAccessException e = new KpiAccessException("KPI target value was null");
      // Reported only. The method goes on to return null.
      MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {

      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);

    } 

   return ret;

   }

   /**
    * This method is used to retrieve the KPI Range StartValue (acceptable).  The KpiBean is refreshed first if it is marked as
    * needing a refresh. A series of KPI Range Beans are available as part of the KPI Bean.  The API walks the
    * list of these KPI Range Beans to find the KPI Range Bean associated with the specific KPI Range of this given API.  The StartValue property
    * for the KPI Range is then retrieved from the KPI Range Bean and exposed through this API.  If the KPI Bean can't be refreshed or the
    * specific KPI Range Bean can't be found, an exception is thrown; a null StartValue is passed to the exception handler.
    *   
    * @return XsDecimal  KPI Range StartValue retrieved from the KPI Range Bean, or null if the value is null. 
    * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    */

  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_CO_KR_Acceptable_1126_KS_StartValue_563() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

    final String METHOD = "getK_Request_Ratio_In_CO_KR_Acceptable_1126_KS_StartValue_563()";

    if (logger.isLoggable(WsLevel.FINEST)) {

      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    } 

    if (K_Request_Ratio_In_COKpiBeanNeedsRefresh == true) {
      refreshK_Request_Ratio_In_CO();
      K_Request_Ratio_In_COKpiBeanNeedsRefresh = false;
    }

    // A null list is treated like a list without this range: both end in the not-found branch
    // below.
    List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_COKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    
    if (kpiRangeBeans != null) {
      for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        KpiRangeBean currentKpiRangeBean = iterator.next();
      
        // Exact match on the full range id, which is the KPI path from the refresh trace plus
        // "/acceptable". The first match wins, so a duplicate id later in the list is ignored.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_CO/acceptable")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    // A missing range is fatal, unlike a missing bound: the handler is called and then execution
    // stops.
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Requests", "Request_ratio_in_CO");
      // The range is identified as "acceptable" in both labels passed here.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    java.math.BigDecimal value = null;

           // A null start value takes the reporting path below, and null is returned instead of
           // throwing.
           value =  kpiRangeBean.getStartValue();
    
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }
      
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Requests", "Request_ratio_in_CO");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

    }
    
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    } 

   return ret;
  }

   /**
    * This method is used to retrieve the KPI Range EndValue (acceptable).  The KpiBean is refreshed first if it is marked as
    * needing a refresh. A series of KPI Range Beans are available as part of the KPI Bean.  The API walks the
    * list of these KPI Range Beans to find the KPI Range Bean associated with the specific KPI Range of this given API.  The EndValue property
    * for the KPI Range is then retrieved from the KPI Range Bean and exposed through this API.  If the KPI Bean can't be refreshed or the
    * specific KPI Range Bean can't be found, an exception is thrown; a null EndValue is passed to the exception handler.
    *   
    * @return XsDecimal  KPI Range EndValue retrieved from the KPI Range Bean, or null if the value is null. 
    * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    */

  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_CO_KR_Acceptable_1126_ES_EndValue_563() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

    final String METHOD = "getK_Request_Ratio_In_CO_KR_Acceptable_1126_ES_EndValue_563()";

    if (logger.isLoggable(WsLevel.FINEST)) {

      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    } 

    if (K_Request_Ratio_In_COKpiBeanNeedsRefresh == true) {
      refreshK_Request_Ratio_In_CO();
      K_Request_Ratio_In_COKpiBeanNeedsRefresh = false;
    }

    // The end-value getter repeats the search rather than sharing it with the start-value getter.
    // The two ids must therefore stay identical.
    List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_COKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    
    if (kpiRangeBeans != null) {
      for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        KpiRangeBean currentKpiRangeBean = iterator.next();
      
        // Must match the id used in the acceptable start-value lookup.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_CO/acceptable")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Requests", "Request_ratio_in_CO");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    java.math.BigDecimal value = null;

           // A null end value is reported below, and null is returned.
           value =  kpiRangeBean.getEndValue();
    
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }
      
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Requests", "Request_ratio_in_CO");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

    }
    
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    } 

   return ret;
  }

   /**
    * This method is used to retrieve the KPI Range StartValue (warning).  The KpiBean is refreshed first if it is marked as
    * needing a refresh. A series of KPI Range Beans are available as part of the KPI Bean.  The API walks the
    * list of these KPI Range Beans to find the KPI Range Bean associated with the specific KPI Range of this given API.  The StartValue property
    * for the KPI Range is then retrieved from the KPI Range Bean and exposed through this API.  If the KPI Bean can't be refreshed or the
    * specific KPI Range Bean can't be found, an exception is thrown; a null StartValue is passed to the exception handler.
    *   
    * @return XsDecimal  KPI Range StartValue retrieved from the KPI Range Bean, or null if the value is null. 
    * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    */

  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_CO_KR_Warning_1128_KS_StartValue_564() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

    final String METHOD = "getK_Request_Ratio_In_CO_KR_Warning_1128_KS_StartValue_564()";

    if (logger.isLoggable(WsLevel.FINEST)) {

      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    } 

    if (K_Request_Ratio_In_COKpiBeanNeedsRefresh == true) {
      refreshK_Request_Ratio_In_CO();
      K_Request_Ratio_In_COKpiBeanNeedsRefresh = false;
    }

    // Same search as for the acceptable range, but with the "/warning" suffix.
    List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_COKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    
    if (kpiRangeBeans != null) {
      for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        KpiRangeBean currentKpiRangeBean = iterator.next();
      
        // Must match the id used in the warning end-value lookup.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_CO/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Requests", "Request_ratio_in_CO");
      // The range is identified as "warning" in both labels passed here.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    java.math.BigDecimal value = null;

           // A null start value is reported below, and null is returned.
           value =  kpiRangeBean.getStartValue();
    
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }
      
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Requests", "Request_ratio_in_CO");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

    }
    
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    } 

   return ret;
  }

   /**
    * This method is used to retrieve the KPI Range EndValue (warning).  The KpiBean is refreshed first if it is marked as
    * needing a refresh. A series of KPI Range Beans are available as part of the KPI Bean.  The API walks the
    * list of these KPI Range Beans to find the KPI Range Bean associated with the specific KPI Range of this given API.  The EndValue property
    * for the KPI Range is then retrieved from the KPI Range Bean and exposed through this API.  If the KPI Bean can't be refreshed or the
    * specific KPI Range Bean can't be found, an exception is thrown; a null EndValue is passed to the exception handler.
    *   
    * @return XsDecimal  KPI Range EndValue retrieved from the KPI Range Bean, or null if the value is null. 
    * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    */

  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_CO_KR_Warning_1128_ES_EndValue_564() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

    final String METHOD = "getK_Request_Ratio_In_CO_KR_Warning_1128_ES_EndValue_564()";

    if (logger.isLoggable(WsLevel.FINEST)) {

      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    } 

    if (K_Request_Ratio_In_COKpiBeanNeedsRefresh == true) {
      refreshK_Request_Ratio_In_CO();
      K_Request_Ratio_In_COKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_COKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    
    if (kpiRangeBeans != null) {
      for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        KpiRangeBean currentKpiRangeBean = iterator.next();
      
        // Must match the id used in the warning start-value lookup.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_CO/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Requests", "Request_ratio_in_CO");
      // Same failure labels as the warning start-value getter, so failures from either bound
      // report identically.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    java.math.BigDecimal value = null;

           // A null end value is reported below, and null is returned.
           value =  kpiRangeBean.getEndValue();
    
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }
      
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Requests", "Request_ratio_in_CO");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

    }
    
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    } 

   return ret;
  }

}
