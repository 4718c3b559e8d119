/*
 * Serves one KPI's current value, its target, and the start and end bounds of two named ranges to
 * the model logic as XsDecimal values. The KPI bean is fetched lazily. Every getter checks a
 * shared refresh flag, calls the refresh method on first use, and then reads the cached bean, so
 * later getters on the same instance all see one snapshot. Range getters find their range bean by
 * scanning the bean's range list for a fixed id. Failures go through MCExceptionHandler with
 * execution information naming the KPI. A missing bean or range stops execution, while a missing
 * value is reported and, if the handler returns, comes back as null.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Per-instance state is the access object, the cached bean and its refresh flag. The inherited
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation supply the context
 * passed to every error handler call below.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

                /**
                 * Resolved from the runtime class, so a subclass logs under its own name. It is
                 * the source class for FINER value messages, while entry and exit tracing uses
                 * LOGGER_NAME instead.
                 */
                private final String  CLASSNAME = this.getClass().getName();
                
                // String variable to hold partial logger name
                private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

                // set default logger
                private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
                
                /**
                 * Must be assigned before any getter runs. The refresh method dereferences it
                 * without a null check, so a null here turns the first getter call into a
                 * NullPointerException.
                 */
                protected KpiAccess kpiAccess = null;

				/**
				 * Null until the first successful refresh. After that it holds whatever the access
				 * object returned, and that object is handed back in on any later refresh.
				 */
				private KpiBean K_Reject_Request_Ratio_In_NHKpiBean = null;
				/**
				 * Starts true so the first getter triggers a refresh. It is cleared only after the
				 * refresh returns normally, and nothing in this class sets it back to true, so
				 * once loaded the bean is reused by every getter on this instance.
				 */
				private Boolean K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh = true;

                /**
                 * Replaces the cached bean with a fresh one from the access object and guarantees
                 * that on normal return the field is non-null. Every failure path reports through
                 * the handler and then throws StopFurtherExecutionException, so callers never
                 * continue with a missing bean.
                 */
                public void refreshK_Reject_Request_Ratio_In_NH() throws OMRuntimeException {

                  String METHOD = "refreshK_Reject_Request_Ratio_In_NH() ";
                  
                  // Tracing of method entry
                  if ( logger.isLoggable(WsLevel.FINEST)) {                   
                  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                  }

                  try {
                                  // On the first call the argument is null; on later calls the
                                  // previously cached bean is passed. If this call throws, the
                                  // assignment never happens and the field keeps its old value.
                                  K_Reject_Request_Ratio_In_NHKpiBean = kpiAccess.refreshKpiValueTargetRanges( K_Reject_Request_Ratio_In_NHKpiBean );
                  } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

                                  // The caught exception is the SPI KpiAccessException, a
                                  // different class from the imported one constructed in the
                                  // null-bean branch below.
                                  KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
                                                  "New Hampshire Rejected Requests", 
                                                  "Reject_request_ratio_in_NH");
                                  
                                  // The handler only reports the failure. The following throw
                                  // stops the model logic regardless of what the handler does, and
                                  // because the getters clear their flag only after this method
                                  // returns, the flag stays true.
                                  MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                                  throw new StopFurtherExecutionException(e);

                  }
                  // A null return leaves the field null, so it must be rejected here. Otherwise
                  // each getter would dereference it and fail with a NullPointerException instead
                  // of a reported error.
                  if ( K_Reject_Request_Ratio_In_NHKpiBean != null ) {
                                  if ( logger.isLoggable(WsLevel.FINER))
                                                  logger.logp(WsLevel.FINER,
                                                                                  CLASSNAME,
                                                                                  METHOD, 
                                                                                  "Refreshed KPI Bean=" + "/HealthcarePayer/Reject_request_ratio_in_NH");
                  } else {
                                  KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
                                                  "New Hampshire Rejected Requests", 
                                                  "Reject_request_ratio_in_NH");
                                  
                                  // No exception was thrown by the access layer in this branch, so
                                  // one is created to carry the message through the same handler
                                  // used for thrown failures.
                                  KpiAccessException e = new KpiAccessException("KPI Bean was null");
                                  MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                                  throw new StopFurtherExecutionException(e);
                  }

                  // Tracing of method exit
                  if ( logger.isLoggable(WsLevel.FINEST) ) {
                                  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
                  }
                  
                  return;
                  
                }
                 
                /**
                 * Returns the KPI's current value. For example, if the bean holds 0.25, the result
                 * is an XsDecimal wrapping 0.25. If the bean holds no value, the null is reported
                 * and the method returns null, unless the handler throws.
                 */
                public XsDecimal getK_Reject_Request_Ratio_In_NH() throws OMRuntimeException {
                  
                  String METHOD = "getK_Reject_Request_Ratio_In_NH()";
                  
                  if (logger.isLoggable(WsLevel.FINEST)) {
                                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                                                METHOD, "Entry");
                  }

                  // For example, if this is the first getter called on the instance, the flag is
                  // true and the refresh runs. If the target getter is called next, it finds the
                  // flag false and reads the same cached bean without another access call.
                  if ( this.K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh ) {
                                // If the bean needs refresh then make sure to refresh it
                 this.refreshK_Reject_Request_Ratio_In_NH();
				 // Reached only when the refresh returned normally. A thrown
				 // StopFurtherExecutionException skips this line, so the next getter call retries
				 // the refresh.
				 this.K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh = false;
                                
                  }

                  XsDecimal ret = null;

                  BigDecimal value = null;

		  // The bean cannot be null here: either the refresh just ran and would have thrown on
		  // null, or an earlier refresh already succeeded.
		  value = this.K_Reject_Request_Ratio_In_NHKpiBean.getKpiValue();
                          
                        if ( value != null ) {

                                  if (logger.isLoggable(WsLevel.FINER)) {
                                                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                                                                "KPI Value received from KPI Bean=" + value);
                                  }

                                  // convert from BigDecimal to XsDecimal and returns it
                                  ret = new XsDecimal(value);
                        } else {

                                  KPIExecutionInformation execInfo = new KPIExecutionInformation(this
                                                  .getKPIContextDefinitionExecutionInformation(),
                                                  "New Hampshire Rejected Requests",
                                                  "Reject_request_ratio_in_NH");

                                  KpiAccessException e = new KpiAccessException("KPI value was null");

                                  // Unlike the bean and range failures, no
                                  // StopFurtherExecutionException is thrown here. If the handler
                                  // returns, ret is still null and is returned, so callers must
                                  // accept a null result.
                                  MCExceptionHandler.handleKpiValueNullThrowable(
                                                  this.getConfig(),
                                                  e,
                                                  execInfo,
                                                  null, 
                                                  this.getCurrentEvent(), 
                                                  logger,
                                                  LOGGER_NAME); 
                                                  
                        }

                  if (logger.isLoggable(WsLevel.FINEST)) {
                                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                                                METHOD, "Exit:" + ret);
                  }
                  
                  return ret;

                }
				 
                /**
                 * Same lazy refresh and null handling as the value getter, but it reads the bean's
                 * target. A null target goes to the target-specific handler method instead of the
                 * value one.
                 */
                public XsDecimal getK_Reject_Request_Ratio_In_NH_Target_232() throws OMRuntimeException {
                  
                                String METHOD = "getK_Reject_Request_Ratio_In_NH_Target_232()";
                  
                  if (logger.isLoggable(WsLevel.FINEST)) {
                                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                                                                METHOD, "Entry");
                  }

                  if( this.K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh ) {
                                  // If the bean needs refresh then make sure to refresh it
								this.refreshK_Reject_Request_Ratio_In_NH();
			    				this.K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh = false;
                                
                              }

                  XsDecimal ret = null;

                  BigDecimal value = null;

                  // Read from the same cached bean as the current value, so both reflect one
                  // refresh.
                  value = this.K_Reject_Request_Ratio_In_NHKpiBean.getTarget();
                          
                  if ( value != null ) {

                                if (logger.isLoggable(WsLevel.FINER)) {
                                                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                                                                                "KPI Value received from KPI Bean=" + value);
                                }

                                // convert from BigDecimal to XsDecimal and returns it
                                ret = new XsDecimal(value);
                  } else {

                                KPIExecutionInformation execInfo = new KPIExecutionInformation(this
                                                .getKPIContextDefinitionExecutionInformation(),
                                                "New Hampshire Rejected Requests",
                                                "Reject_request_ratio_in_NH");

                                KpiAccessException e = new KpiAccessException("KPI target value was null");

                                // The same as the value getter: the null target is reported but
                                // not thrown, and the method returns null if the handler returns.
                                MCExceptionHandler.handleKpiTargetValueNullThrowable(
                                                this.getConfig(),
                                                e,
                                                execInfo,
                                                null, 
                                                this.getCurrentEvent(), 
                                                logger,
                                                LOGGER_NAME); 
                                                
                  }

                  if (logger.isLoggable(WsLevel.FINEST)) {
                                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                                                                METHOD, "Exit:" + ret);
                  }
                  
                  return ret;

                }
				/**
				 * Returns the start bound of the range whose id ends in attention. The range is
				 * looked up afresh on each call from the cached bean's range list, and the bean
				 * itself is refreshed only on first use.
				 */
				public XsDecimal getK_Reject_Request_Ratio_In_NH_KR_Attention_1376_KS_StartValue_688() throws OMRuntimeException {
				
				  
				  String METHOD = "getK_Reject_Request_Ratio_In_NH_KR_Attention_1376_KS_StartValue_688()";
                  
				  if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, LOGGER_NAME,
								METHOD, "Entry");
				  }
				  
				  if(this.K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh) {
								// If the bean needs refresh then refresh it
								this.refreshK_Reject_Request_Ratio_In_NH();
								K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh = false;
				  }
				  
				  KpiRangeBean kpiRangeBean = null;
				  // Scans the range list linearly, and the first bean with a matching id wins. A
				  // null list is treated the same as a list with no match, and every range bean in
				  // the list must have a non-null id for the equals call.
				  List<KpiRangeBean> kpiRangeBeans = this.K_Reject_Request_Ratio_In_NHKpiBean.getKpiRangeBeans();
				  if (kpiRangeBeans != null) {
								for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
								KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
								if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NH/attention")) {
								kpiRangeBean = currentKpiRangeBean;
								break;
								}
								}
				  }

				  // Reached when no range id matched, including when the list is null or empty.
				  // For example, a bean whose list holds only the warning range lands here.
				  if (kpiRangeBean == null) {

				  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this
				  .getKPIContextDefinitionExecutionInformation(),
				  "New Hampshire Rejected Requests",
				  "Reject_request_ratio_in_NH");

				  // Wraps the KPI-level information with the range name, passed twice, so the
				  // handler can report which range was missing.
				  KPIRangeExecutionInformation execInfo =
				  new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");

				  KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( 
								this.getConfig(), 
								e,
								execInfo, 
								null,
								this.getCurrentEvent(),
								logger,
								LOGGER_NAME); 

								// A missing range stops execution, while a missing bound only
								// yields null below. This keeps a later dereference of
								// kpiRangeBean from failing without a report.
								throw new StopFurtherExecutionException(e);      
				  }

				  XsDecimal ret = null;

				  BigDecimal value = null;

				  // Both the start and end getters of this range read from the same range bean,
				  // but each repeats the scan on its own.
				  value = kpiRangeBean.getStartValue();

				  if ( value != null ) {

				  if (logger.isLoggable(WsLevel.FINER)) {
				  logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
				  "KPI Value received from KPI Bean=" + value);
				  }

				  // convert from BigDecimal to XsDecimal and returns it
				  ret = new XsDecimal(value);
				  } else {

				  // The null-bound report uses only the KPI-level information, not the range
				  // wrapper built above.
				  KPIExecutionInformation execInfo = new KPIExecutionInformation(this
				  .getKPIContextDefinitionExecutionInformation(),
				  "New Hampshire Rejected Requests",
				  "Reject_request_ratio_in_NH");

				  KpiAccessException e = new KpiAccessException("KPI range value was null");

				  // The handler reports the null bound. If it returns, ret stays null and becomes
				  // the method's result.
				  MCExceptionHandler.handleKpiRangeValueNullThrowable(
				  this.getConfig(),
				  e,
				  execInfo,
				  null, 
				  this.getCurrentEvent(), 
				  logger,
				  LOGGER_NAME); 

				  }

				  if (logger.isLoggable(WsLevel.FINEST)) {
				  logger.logp(WsLevel.FINEST, LOGGER_NAME,
								  METHOD, "Exit:" + ret);
				  }

				  return ret;
				  }     
				  /**
				   * Returns the end bound of the same attention range, using the same lookup and
				   * failure handling as the start getter. Only the bean accessor it reads differs.
				   */
				  public XsDecimal getK_Reject_Request_Ratio_In_NH_KR_Attention_1376_ES_EndValue_688() throws OMRuntimeException {
				
				  
				  String METHOD = "getK_Reject_Request_Ratio_In_NH_KR_Attention_1376_ES_EndValue_688()";
                  
				  if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, LOGGER_NAME,
								METHOD, "Entry");
				  }
				  
				  if(this.K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh) {
								// If the bean needs refresh then refresh it
								this.refreshK_Reject_Request_Ratio_In_NH();
								K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh = false;
				  }
				  
				  KpiRangeBean kpiRangeBean = null;
				  List<KpiRangeBean> kpiRangeBeans = this.K_Reject_Request_Ratio_In_NHKpiBean.getKpiRangeBeans();
				  if (kpiRangeBeans != null) {
								for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
								KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
								if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NH/attention")) {
								kpiRangeBean = currentKpiRangeBean;
								break;
								}
								}
				  }

				  if (kpiRangeBean == null) {

				  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this
				  .getKPIContextDefinitionExecutionInformation(),
				  "New Hampshire Rejected Requests",
				  "Reject_request_ratio_in_NH");

				  KPIRangeExecutionInformation execInfo =
				  new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");

				  KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( 
								this.getConfig(), 
								e,
								execInfo, 
								null,
								this.getCurrentEvent(),
								logger,
								LOGGER_NAME); 

								throw new StopFurtherExecutionException(e);      
				  }

				  XsDecimal ret = null;

				  BigDecimal value = null;

				  // An end bound may be null even when the start bound is present. Each bound is
				  // checked and reported separately.
				  value = kpiRangeBean.getEndValue();

				  if ( value != null ) {

				  if (logger.isLoggable(WsLevel.FINER)) {
				  logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
				  "KPI Value received from KPI Bean=" + value);
				  }

				  // convert from BigDecimal to XsDecimal and returns it
				  ret = new XsDecimal(value);
				  } else {

				  KPIExecutionInformation execInfo = new KPIExecutionInformation(this
				  .getKPIContextDefinitionExecutionInformation(),
				  "New Hampshire Rejected Requests",
				  "Reject_request_ratio_in_NH");

				  KpiAccessException e = new KpiAccessException("KPI range value was null");

				  MCExceptionHandler.handleKpiRangeValueNullThrowable(
				  this.getConfig(),
				  e,
				  execInfo,
				  null, 
				  this.getCurrentEvent(), 
				  logger,
				  LOGGER_NAME); 

				  }

				  if (logger.isLoggable(WsLevel.FINEST)) {
				  logger.logp(WsLevel.FINEST, LOGGER_NAME,
								  METHOD, "Exit:" + ret);
				  }

				  return ret;
				  }     
				  /**
				   * Returns the start bound of the range whose id ends in warning. The lookup and
				   * failure handling match the attention getters, and only the id and the range
				   * name in the report change.
				   */
				  public XsDecimal getK_Reject_Request_Ratio_In_NH_KR_Warning_1378_KS_StartValue_689() throws OMRuntimeException {
				
				  
				  String METHOD = "getK_Reject_Request_Ratio_In_NH_KR_Warning_1378_KS_StartValue_689()";
                  
				  if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, LOGGER_NAME,
								METHOD, "Entry");
				  }
				  
				  if(this.K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh) {
								// If the bean needs refresh then refresh it
								this.refreshK_Reject_Request_Ratio_In_NH();
								K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh = false;
				  }
				  
				  KpiRangeBean kpiRangeBean = null;
				  List<KpiRangeBean> kpiRangeBeans = this.K_Reject_Request_Ratio_In_NHKpiBean.getKpiRangeBeans();
				  if (kpiRangeBeans != null) {
								for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
								KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
								// The id differs from the attention getters only in its last path
								// segment. A list holding both ranges in any order still yields
								// the right bean here.
								if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NH/warning")) {
								kpiRangeBean = currentKpiRangeBean;
								break;
								}
								}
				  }

				  if (kpiRangeBean == null) {

				  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this
				  .getKPIContextDefinitionExecutionInformation(),
				  "New Hampshire Rejected Requests",
				  "Reject_request_ratio_in_NH");

				  // Names the warning range, so a report from this getter can be told apart from
				  // the attention getters' reports.
				  KPIRangeExecutionInformation execInfo =
				  new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");

				  KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( 
								this.getConfig(), 
								e,
								execInfo, 
								null,
								this.getCurrentEvent(),
								logger,
								LOGGER_NAME); 

								throw new StopFurtherExecutionException(e);      
				  }

				  XsDecimal ret = null;

				  BigDecimal value = null;

				  value = kpiRangeBean.getStartValue();

				  if ( value != null ) {

				  if (logger.isLoggable(WsLevel.FINER)) {
				  logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
				  "KPI Value received from KPI Bean=" + value);
				  }

				  // convert from BigDecimal to XsDecimal and returns it
				  ret = new XsDecimal(value);
				  } else {

				  KPIExecutionInformation execInfo = new KPIExecutionInformation(this
				  .getKPIContextDefinitionExecutionInformation(),
				  "New Hampshire Rejected Requests",
				  "Reject_request_ratio_in_NH");

				  KpiAccessException e = new KpiAccessException("KPI range value was null");

				  MCExceptionHandler.handleKpiRangeValueNullThrowable(
				  this.getConfig(),
				  e,
				  execInfo,
				  null, 
				  this.getCurrentEvent(), 
				  logger,
				  LOGGER_NAME); 

				  }

				  if (logger.isLoggable(WsLevel.FINEST)) {
				  logger.logp(WsLevel.FINEST, LOGGER_NAME,
								  METHOD, "Exit:" + ret);
				  }

				  return ret;
				  }     
				  /**
				   * Returns the end bound of the warning range, with the same refresh, lookup and
				   * reporting as the warning start getter.
				   */
				  public XsDecimal getK_Reject_Request_Ratio_In_NH_KR_Warning_1378_ES_EndValue_689() throws OMRuntimeException {
				
				  
				  String METHOD = "getK_Reject_Request_Ratio_In_NH_KR_Warning_1378_ES_EndValue_689()";
                  
				  if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, LOGGER_NAME,
								METHOD, "Entry");
				  }
				  
				  if(this.K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh) {
								// If the bean needs refresh then refresh it
								this.refreshK_Reject_Request_Ratio_In_NH();
								K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh = false;
				  }
				  
				  KpiRangeBean kpiRangeBean = null;
				  List<KpiRangeBean> kpiRangeBeans = this.K_Reject_Request_Ratio_In_NHKpiBean.getKpiRangeBeans();
				  if (kpiRangeBeans != null) {
								for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
								KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
								if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NH/warning")) {
								kpiRangeBean = currentKpiRangeBean;
								break;
								}
								}
				  }

				  if (kpiRangeBean == null) {

				  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this
				  .getKPIContextDefinitionExecutionInformation(),
				  "New Hampshire Rejected Requests",
				  "Reject_request_ratio_in_NH");

				  KPIRangeExecutionInformation execInfo =
				  new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");

				  KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( 
								this.getConfig(), 
								e,
								execInfo, 
								null,
								this.getCurrentEvent(),
								logger,
								LOGGER_NAME); 

								throw new StopFurtherExecutionException(e);      
				  }

				  XsDecimal ret = null;

				  BigDecimal value = null;

				  // Taken from the range bean found by the scan above. A bean without an end bound
				  // goes to the null-value branch instead.
				  value = kpiRangeBean.getEndValue();

				  if ( value != null ) {

				  if (logger.isLoggable(WsLevel.FINER)) {
				  logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
				  "KPI Value received from KPI Bean=" + value);
				  }

				  // convert from BigDecimal to XsDecimal and returns it
				  ret = new XsDecimal(value);
				  } else {

				  KPIExecutionInformation execInfo = new KPIExecutionInformation(this
				  .getKPIContextDefinitionExecutionInformation(),
				  "New Hampshire Rejected Requests",
				  "Reject_request_ratio_in_NH");

				  KpiAccessException e = new KpiAccessException("KPI range value was null");

				  MCExceptionHandler.handleKpiRangeValueNullThrowable(
				  this.getConfig(),
				  e,
				  execInfo,
				  null, 
				  this.getCurrentEvent(), 
				  logger,
				  LOGGER_NAME); 

				  }

				  if (logger.isLoggable(WsLevel.FINEST)) {
				  logger.logp(WsLevel.FINEST, LOGGER_NAME,
								  METHOD, "Exit:" + ret);
				  }

				  // A null result here means the handler returned after reporting a missing bound.
				  // A missing bean or range never reaches this line, because those paths throw.
				  return ret;
				  }     
				  
}
