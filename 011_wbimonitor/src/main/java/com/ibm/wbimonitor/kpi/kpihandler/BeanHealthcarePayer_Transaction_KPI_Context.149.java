/*
 * Serves the start and end bounds of three ranges (acceptable, warning, attention) of one KPI held
 * in a single KpiBean, and each getter returns its bound as an XsDecimal. Every getter takes the
 * same path: it refreshes the bean on first use through refreshK_Request_Ratio_In_NY, then scans
 * the bean's range list for a fixed range id. A missing range is reported to MCExceptionHandler
 * and the getter stops with StopFurtherExecutionException; otherwise the chosen BigDecimal bound
 * is wrapped. The bean and its refresh flag are shared by all six getters, so whichever getter
 * runs first does the refresh and the others reuse its result.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * Getters named with KS_StartValue read getStartValue and those named with ES_EndValue read
 * getEndValue. The Acceptable, Warning or Attention part of a name picks the range id suffix the
 * getter searches for.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

    /**
     * Runtime class name, used as the source class only on the FINER "value received" log records;
     * entry and exit records use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source-class string passed to logp for entry and exit records and handed to the exception
     * handler; it is the logger name plus a trailing colon.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    /**
     * One logger shared by all instances; the second argument names the resource bundle the logger
     * uses to localize messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Bean whose range list every getter reads; it starts null and is read only after the refresh
     * step in each getter has had its chance to run.
     */
    private KpiBean K_Request_Ratio_In_NYKpiBean = null;
    /**
     * Stays true until a getter's refresh completes; the getters here only ever clear it, so later
     * calls reuse the same bean instead of fetching it again.
     */
    private Boolean K_Request_Ratio_In_NYKpiBeanNeedsRefresh = true;

    /**
     * Returns the lower bound of the acceptable range, or null when that range exists but has no
     * start value and the null-value handler returns normally. Example: given a range list whose
     * ids end in /warning and /acceptable, the loop skips the first entry, matches the second and
     * reads its start value.
     */
    public XsDecimal getK_Request_Ratio_In_NY_KR_Acceptable_1228_KS_StartValue_614() throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_NY_KR_Acceptable_1228_KS_StartValue_614()";
        // Guarded so that no log call is made when FINEST is off.
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
        // Lazy refresh: the flag is cleared only after refreshK_Request_Ratio_In_NY returns, so if
        // the refresh throws, the next getter call tries it again.
        if(K_Request_Ratio_In_NYKpiBeanNeedsRefresh) {
          this.refreshK_Request_Ratio_In_NY();
          K_Request_Ratio_In_NYKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NYKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // A null range list is treated like a list with no matching id: the loop is skipped,
        // kpiRangeBean stays null, and the missing-range branch runs.
        if(kpiRangeBeans != null){
          Iterator iter8 = kpiRangeBeans.iterator();
          while(iter8.hasNext()){
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter8.next();
            // Ids are compared exactly, case included. Because of the break, the first match wins
            // and any later entry with the same id is ignored.
            if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NY/acceptable")){
              kpiRangeBean = currentKpiRangeBean;
              break;
            }
          }
        }
        // A missing range is fatal for this call. The handler is given the KPI and range names
        // plus the current event, and the StopFurtherExecutionException then reaches the caller
        // even if the handler returns normally.
        if(kpiRangeBean == null){
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Requests", "Request_ratio_in_NY");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value=null;
        // Reads the lower bound; the EndValue getters call getEndValue here instead, which is the
        // only difference between the two getters of a pair.
        value = kpiRangeBean.getStartValue();
        // A null bound is not fatal at this point: the handler is told about it, and unless the
        // handler throws, ret stays null and is returned.
        if(value!=null){
          if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
          ret = new XsDecimal(value);
        } else {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Requests", "Request_ratio_in_NY");
          KpiAccessException e = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
        return ret;

    }
    /**
     * Upper-bound counterpart of the acceptable start getter: same refresh, same lookup of the
     * /acceptable range and same failure handling, but it reads getEndValue.
     */
    public XsDecimal getK_Request_Ratio_In_NY_KR_Acceptable_1228_ES_EndValue_614() throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_NY_KR_Acceptable_1228_ES_EndValue_614()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
        // The flag is shared with the other getters, so this block is skipped when any earlier
        // getter has already refreshed the bean.
        if(K_Request_Ratio_In_NYKpiBeanNeedsRefresh) {
          this.refreshK_Request_Ratio_In_NY();
          K_Request_Ratio_In_NYKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NYKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null){
          // The raw Iterator yields Object, which is why every element is cast to KpiRangeBean.
          Iterator iter9 = kpiRangeBeans.iterator();
          while(iter9.hasNext()){
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter9.next();
            if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NY/acceptable")){
              kpiRangeBean = currentKpiRangeBean;
              break;
            }
          }
        }
        // Reports the same range name, acceptable, as the start getter does, so a missing range
        // looks the same to the handler whichever bound was asked for.
        if(kpiRangeBean == null){
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Requests", "Request_ratio_in_NY");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value=null;
        // Reads the upper bound: for a range running from 0.8 to 1.0, this returns 1.0, while the
        // start getter returns 0.8.
        value = kpiRangeBean.getEndValue();
        if(value!=null){
          if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
          ret = new XsDecimal(value);
        } else {
          // This execution information has no range layer, unlike the one built in the
          // missing-range branch, so the handler sees only the KPI context and the current event.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Requests", "Request_ratio_in_NY");
          KpiAccessException e = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
        return ret;

    }
    /**
     * Returns the lower bound of the warning range. It differs from the acceptable getters only in
     * the id suffix /warning and in the range name it reports on failure.
     */
    public XsDecimal getK_Request_Ratio_In_NY_KR_Warning_1230_KS_StartValue_615() throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_NY_KR_Warning_1230_KS_StartValue_615()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
        if(K_Request_Ratio_In_NYKpiBeanNeedsRefresh) {
          this.refreshK_Request_Ratio_In_NY();
          K_Request_Ratio_In_NYKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NYKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null){
          Iterator iter10 = kpiRangeBeans.iterator();
          while(iter10.hasNext()){
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter10.next();
            // Matches only the warning range; acceptable or attention entries earlier in the list
            // are passed over.
            if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NY/warning")){
              kpiRangeBean = currentKpiRangeBean;
              break;
            }
          }
        }
        if(kpiRangeBean == null){
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Requests", "Request_ratio_in_NY");
          // Both name arguments are warning, matching the id suffix searched for above.
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value=null;
        // Start of the warning range; a null result here goes to the null-value handler, not the
        // missing-range handler.
        value = kpiRangeBean.getStartValue();
        if(value!=null){
          if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
          ret = new XsDecimal(value);
        } else {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Requests", "Request_ratio_in_NY");
          KpiAccessException e = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
        return ret;

    }
    /**
     * Upper bound of the warning range; otherwise the same as the warning start getter.
     */
    public XsDecimal getK_Request_Ratio_In_NY_KR_Warning_1230_ES_EndValue_615() throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_NY_KR_Warning_1230_ES_EndValue_615()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
        if(K_Request_Ratio_In_NYKpiBeanNeedsRefresh) {
          this.refreshK_Request_Ratio_In_NY();
          K_Request_Ratio_In_NYKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NYKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null){
          Iterator iter11 = kpiRangeBeans.iterator();
          while(iter11.hasNext()){
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter11.next();
            if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NY/warning")){
              kpiRangeBean = currentKpiRangeBean;
              break;
            }
          }
        }
        if(kpiRangeBean == null){
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Requests", "Request_ratio_in_NY");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
          // Thrown only after the handler call, so the failure is recorded before the caller's
          // execution is stopped.
          throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value=null;
        // Reads the upper bound of the warning range found above.
        value = kpiRangeBean.getEndValue();
        if(value!=null){
          if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
          ret = new XsDecimal(value);
        } else {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Requests", "Request_ratio_in_NY");
          KpiAccessException e = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
        return ret;

    }
    /**
     * Returns the lower bound of the attention range by the same refresh, lookup and failure steps
     * as the other getters, searching for the /attention suffix.
     */
    public XsDecimal getK_Request_Ratio_In_NY_KR_Attention_1232_KS_StartValue_616() throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_NY_KR_Attention_1232_KS_StartValue_616()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
        if(K_Request_Ratio_In_NYKpiBeanNeedsRefresh) {
          this.refreshK_Request_Ratio_In_NY();
          K_Request_Ratio_In_NYKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NYKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null){
          Iterator iter12 = kpiRangeBeans.iterator();
          while(iter12.hasNext()){
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter12.next();
            // Only an id ending in /attention, under the same KPI path, is accepted.
            if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NY/attention")){
              kpiRangeBean = currentKpiRangeBean;
              break;
            }
          }
        }
        if(kpiRangeBean == null){
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Requests", "Request_ratio_in_NY");
          // Both name arguments are attention, so a missing attention range is reported under that
          // name.
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value=null;
        // Start of the attention range; the value is wrapped only when it is not null.
        value = kpiRangeBean.getStartValue();
        if(value!=null){
          if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
          ret = new XsDecimal(value);
        } else {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Requests", "Request_ratio_in_NY");
          KpiAccessException e = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
        return ret;

    }
    /**
     * Upper bound of the attention range; otherwise the same as the attention start getter.
     */
    public XsDecimal getK_Request_Ratio_In_NY_KR_Attention_1232_ES_EndValue_616() throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_NY_KR_Attention_1232_ES_EndValue_616()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
        if(K_Request_Ratio_In_NYKpiBeanNeedsRefresh) {
          this.refreshK_Request_Ratio_In_NY();
          K_Request_Ratio_In_NYKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NYKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null){
          Iterator iter13 = kpiRangeBeans.iterator();
          while(iter13.hasNext()){
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter13.next();
            // Same exact id match as the attention start getter, so both bounds always come from
            // the same first matching entry.
            if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NY/attention")){
              kpiRangeBean = currentKpiRangeBean;
              break;
            }
          }
        }
        if(kpiRangeBean == null){
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Requests", "Request_ratio_in_NY");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
          // Ends this call even if the handler returned normally; the null-value branch below has
          // no such throw.
          throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value=null;
        // Reads the upper bound of the attention range.
        value = kpiRangeBean.getEndValue();
        if(value!=null){
          if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
          ret = new XsDecimal(value);
        } else {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Requests", "Request_ratio_in_NY");
          KpiAccessException e = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        // The exit record logs ret, which shows null when the null-value handler returned without
        // throwing.
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
        return ret;

    }
}
