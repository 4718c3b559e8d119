/*
 * Serves the current value, target and range bounds of two KPIs as XsDecimal objects for model
 * logic, reading them from KpiBean objects obtained through kpiAccess. Each getter first checks
 * its KPI's needs-refresh flag; when set, it refreshes the bean and clears the flag, so later
 * reads on the same instance reuse the cached bean. The four Percentage_of_Fulfilled_DSL_Orders
 * getters share one bean and one flag, so whichever is called first pays for the refresh. A
 * missing bean or range bean is reported through MCExceptionHandler and ends in
 * StopFurtherExecutionException, while a null value is reported and, if the handler returns, the
 * getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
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
 * Holds per-instance cached beans, so the lazy refresh happens at most once per KPI per instance
 * unless a refresh fails.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context
                                                      implements OrderFeasibility_Process_KPI_Context {

						/**
						 * Used as the source class for FINER value logs, while entry and exit logs
						 * use LOGGER_NAME instead.
						 */
						private final String CLASSNAME = this.getClass().getName();
						private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
						/**
						 * Static, so one logger and its message bundle are shared by every
						 * instance of this class.
						 */
						private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

						/**
						 * Starts as null and is dereferenced in
						 * refreshK_Percentage_Of_Fulfilled_DSL_Orders, so it must be assigned
						 * before the first DSL getter runs.
						 */
						protected KpiAccess kpiAccess = null;


						private KpiBean K_DigitalTV_NM_PercentageKpiBean = null;
						/**
						 * Starts true so the first read triggers a refresh; it is reset to false
						 * only after the refresh returns normally.
						 */
						private Boolean K_DigitalTV_NM_PercentageKpiBeanNeedsRefresh = true;
					private KpiBean K_Percentage_Of_Fulfilled_DSL_OrdersKpiBean = null;
						/**
						 * Shared by all four DSL getters: one refresh serves the value, the target
						 * and the Low_Range and Warning bounds alike.
						 */
						private Boolean K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh = true;



						/**
						 * Returns the Digital TV KPI value wrapped as XsDecimal, refreshing its
						 * bean first on the initial call.
						 */
						public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
							getK_DigitalTV_NM_Percentage() throws OMRuntimeException {
                                								
							String METHOD = "getK_DigitalTV_NM_Percentage()";
							if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
							}

							// The flag is cleared after the refresh call, so if the refresh
							// throws, the flag stays true and the next call tries again.
							if (K_DigitalTV_NM_PercentageKpiBeanNeedsRefresh) {
								refreshK_DigitalTV_NM_Percentage();
								K_DigitalTV_NM_PercentageKpiBeanNeedsRefresh = false;
					                        }
							


							com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
							BigDecimal value = null;


									// Relies on the refresh having left a non-null bean in the
									// field; a null bean here would throw NullPointerException.
									value = K_DigitalTV_NM_PercentageKpiBean.getKpiValue();
									if (value != null ) {
								                if (logger.isLoggable(WsLevel.FINER)) {
												logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
										}

									       // For example, a bean value of 87.5 yields an XsDecimal
									       // wrapping 87.5; no rounding or scaling is applied
									       // here.
									       ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
									} else {	
										//handler
										KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Digital TV NM Percentage", "DigitalTV_NM_Percentage");
										// Built from the server-side KpiAccessException type, not
										// the SPI one, because it reports a value that is absent
										// rather than a failed access.
										KpiAccessException e = new KpiAccessException("KPI value was null");
										// If the handler returns instead of throwing, ret is still
										// null and the getter returns null to its caller.
										MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e , execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
									}
							

							
							if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
							}
							// Returns either the wrapped KPI value or null, the latter only after
							// the null-value handler has been called.
							return ret;
						}


				/**
				 * Replaces the cached DSL bean with the one kpiAccess returns, which carries the
				 * current value, target and range beans.
				 */
				public void refreshK_Percentage_Of_Fulfilled_DSL_Orders() throws OMRuntimeException {
							String METHOD = "refreshK_Percentage_Of_Fulfilled_DSL_Orders() ";
							if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
							}
							try {
								// The field is assigned only when the call returns, so on an SPI
								// exception it keeps its previous contents.
								K_Percentage_Of_Fulfilled_DSL_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Percentage_Of_Fulfilled_DSL_OrdersKpiBean);
							} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
								// Reports the failure under the KPI's display name and id before
								// the stop exception aborts further rules.
								KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled DSL Orders", "Percentage_of_Fulfilled_DSL_Orders");
								MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
								// force other rules to not performed after this point until
								// the exceptional condition is resolved
								throw new StopFurtherExecutionException(e);  
							}
							
							// A null result is treated like an access failure; the field is
							// already null at this point and the needs-refresh flag stays set.
							if (K_Percentage_Of_Fulfilled_DSL_OrdersKpiBean == null) {
								KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled DSL Orders", "Percentage_of_Fulfilled_DSL_Orders");
								KpiAccessException e = new KpiAccessException("KPI Bean was null");
								MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
								// force other rules to not performed after this point until
								// the exceptional condition is resolved
								throw new StopFurtherExecutionException(e);  
							}
							
							// Reached only when the bean was refreshed and is non-null, which is
							// what every DSL getter depends on.
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_DSL_Orders");
							}
							if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
							}
							
						}
												    
							
						/**
						 * Returns the current DSL KPI value, refreshing the shared bean first if
						 * no earlier DSL getter has done so.
						 */
						public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
							getK_Percentage_Of_Fulfilled_DSL_Orders() throws OMRuntimeException {
                                								
							String METHOD = "getK_Percentage_Of_Fulfilled_DSL_Orders()";
							if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
							}

														

							// Any of the four DSL getters may run this block; after the first
							// successful refresh, the other three skip it.
							if (K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh) {
								refreshK_Percentage_Of_Fulfilled_DSL_Orders();
								K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh = false;
					                        }
							


							com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
							BigDecimal value = null;


									// Safe to dereference only because a failed refresh throws
									// rather than returning, so a null bean never reaches this
									// line from a fresh refresh.
									value = K_Percentage_Of_Fulfilled_DSL_OrdersKpiBean.getKpiValue();
									if (value != null ) {
								                if (logger.isLoggable(WsLevel.FINER)) {
												logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
										}

									       // Wraps the BigDecimal unchanged; a KPI value of 0 is
									       // non-null and is returned as zero, not treated as
									       // missing.
									       ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
									} else {	
										//handler
										KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled DSL Orders", "Percentage_of_Fulfilled_DSL_Orders");
										KpiAccessException e = new KpiAccessException("KPI value was null");
										// A null KPI value is not fatal here: unlike a failed
										// refresh, no StopFurtherExecutionException is thrown by
										// this method.
										MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e , execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
									}
							

							
							if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
							}
							// May return null when the bean holds no current value and the handler
							// let execution continue.
							return ret;
						
						    
							
						}

							
											/**
											 * Returns the KPI target rather than its current
											 * value, reading the same shared bean the other DSL
											 * getters use.
											 */
											public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
								getK_Percentage_Of_Fulfilled_DSL_Orders_Target_3() throws OMRuntimeException {
                                									
								String METHOD = "getK_Percentage_Of_Fulfilled_DSL_Orders_Target_3()";
								if (logger.isLoggable(WsLevel.FINEST)) {
									logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
								}

															

								// Calling this after getK_Percentage_Of_Fulfilled_DSL_Orders costs
								// no second refresh, because that call already cleared the shared
								// flag.
								if (K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh) {
									refreshK_Percentage_Of_Fulfilled_DSL_Orders();
									K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh = false;
						                        }
								


								com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
								BigDecimal value = null;


									// Reads getTarget, not getKpiValue, so a KPI with a value but
									// no target still comes back null here.
									value = K_Percentage_Of_Fulfilled_DSL_OrdersKpiBean.getTarget();
									if (value != null ) {
									                if (logger.isLoggable(WsLevel.FINER)) {
													logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
											}

										       ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
									} else {	
										//handler
										KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled DSL Orders", "Percentage_of_Fulfilled_DSL_Orders");
										KpiAccessException e = new KpiAccessException("KPI target value was null");
										// Uses the target-specific handler, so a missing target is
										// reported separately from a missing KPI value.
										MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e , execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
									}
								

								
								if (logger.isLoggable(WsLevel.FINEST)) {
									logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
								}
								return ret;
							
							    
								
							}

						/**
						 * Returns the start bound of the DSL KPI's Low_Range range, found by its
						 * full range id in the refreshed bean.
						 */
						public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
								getK_Percentage_Of_Fulfilled_DSL_Orders_KR_Low_Range_16_KS_StartValue_8() throws OMRuntimeException {
								String METHOD = "getK_Percentage_Of_Fulfilled_DSL_Orders_KR_Low_Range_16_KS_StartValue_8()";
								if (logger.isLoggable(WsLevel.FINEST)) {
									logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
								}

								// The refresh also reloads the range beans, so the lookup below
								// sees the ranges from the same refresh as the value and target.
								if (K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh) {
									refreshK_Percentage_Of_Fulfilled_DSL_Orders();
									K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh = false;
				                        }
								KpiRangeBean kpiRangeBean = null;
								// A null list is handled below the same way as a list with no
								// matching range.
								List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_DSL_OrdersKpiBean.getKpiRangeBeans();
								if (kpiRangeBeans != null) {
									// Linear scan that stops at the first match; if two range
									// beans share the id, only the earlier one is used.
									for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
										// Calls equals on each range bean's id, so every range
										// bean scanned must carry a non-null id.
										if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_DSL_Orders/Low_Range")) {
												kpiRangeBean = currentKpiRangeBean;
												break;
										}
									}
								}
								// Covers both a null range list and a list without the Low_Range
								// id; either way execution is stopped.
								if (kpiRangeBean == null) {
									KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled DSL Orders", "Percentage_of_Fulfilled_DSL_Orders");
									// Wraps the KPI information with the range's display name and
									// id so the handler can report which range was missing.
									KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
									KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
									MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
									// force other rules to not performed after this point until
									// the exceptional condition is resolved
									throw new StopFurtherExecutionException(e);  
								}
							


									// Reached only when a matching range bean exists, since the
									// branch above always throws.
									com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
				                                                BigDecimal value = null;


									// For example, with range beans [.../Warning, .../Low_Range],
									// the scan skips Warning and this reads the second bean's
									// start.
									value = kpiRangeBean.getStartValue();
									if (value != null ) {
									               if (logger.isLoggable(WsLevel.FINER)) {
											       logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
									               }

										       ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
									} else {        
										//handler
										KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled DSL Orders", "Percentage_of_Fulfilled_DSL_Orders");
										KpiAccessException e = new KpiAccessException("KPI range value was null");
										// Range values use their own handler; a missing bound
										// returns null without stopping execution, unlike a
										// missing range.
										MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e , execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
									}



								if (logger.isLoggable(WsLevel.FINEST)) {
                                                                       logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
                                                               }
                                                               // Returns the Low_Range start as XsDecimal, or null
                                                               // after the range-value handler has run.
                                                               return ret;

							}
								

							/**
							 * Same lookup as the Low_Range start getter, but returns the range's
							 * end bound.
							 */
							public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
								getK_Percentage_Of_Fulfilled_DSL_Orders_KR_Low_Range_16_ES_EndValue_8() throws OMRuntimeException {
								String METHOD = "getK_Percentage_Of_Fulfilled_DSL_Orders_KR_Low_Range_16_ES_EndValue_8()";
								if (logger.isLoggable(WsLevel.FINEST)) {
									logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
								}

								// Shares the DSL flag, so the start and end bounds read in one
								// pass come from a single refresh.
								if (K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh) {
									refreshK_Percentage_Of_Fulfilled_DSL_Orders();
									K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh = false;
				                        }
								KpiRangeBean kpiRangeBean = null;
								List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_DSL_OrdersKpiBean.getKpiRangeBeans();
								if (kpiRangeBeans != null) {
									for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
										// Matches the same Low_Range id as the start getter, so
										// both bounds come from the same range bean.
										if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_DSL_Orders/Low_Range")) {
												kpiRangeBean = currentKpiRangeBean;
												break;
										}
									}
								}
								if (kpiRangeBean == null) {
									KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled DSL Orders", "Percentage_of_Fulfilled_DSL_Orders");
									KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
									KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
									MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
									// force other rules to not performed after this point until
									// the exceptional condition is resolved
									throw new StopFurtherExecutionException(e);  
								}
							


									com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
				                                                BigDecimal value = null;


									// Only the accessor differs from the start getter; lookup,
									// failure handling and logging are identical.
									value = kpiRangeBean.getEndValue();
									if (value != null ) {
									               if (logger.isLoggable(WsLevel.FINER)) {
											       logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
									               }

										       ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
									} else {        
										//handler
										KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled DSL Orders", "Percentage_of_Fulfilled_DSL_Orders");
										KpiAccessException e = new KpiAccessException("KPI range value was null");
										MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e , execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
									}



								if (logger.isLoggable(WsLevel.FINEST)) {
                                                                       logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
                                                               }
                                                               return ret;

							}
								

							/**
							 * Returns the start bound of the DSL KPI's Warning range, using the
							 * same lookup as the Low_Range getters with a different id.
							 */
							public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
								getK_Percentage_Of_Fulfilled_DSL_Orders_KR_Warning_18_KS_StartValue_9() throws OMRuntimeException {
								String METHOD = "getK_Percentage_Of_Fulfilled_DSL_Orders_KR_Warning_18_KS_StartValue_9()";
								if (logger.isLoggable(WsLevel.FINEST)) {
									logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
								}

								if (K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh) {
									refreshK_Percentage_Of_Fulfilled_DSL_Orders();
									K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh = false;
				                        }
								KpiRangeBean kpiRangeBean = null;
								List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_DSL_OrdersKpiBean.getKpiRangeBeans();
								if (kpiRangeBeans != null) {
									for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
										// The id is compared as an exact, case-sensitive string; a
										// range under any other path is not found.
										if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_DSL_Orders/Warning")) {
												kpiRangeBean = currentKpiRangeBean;
												break;
										}
									}
								}
								if (kpiRangeBean == null) {
									KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled DSL Orders", "Percentage_of_Fulfilled_DSL_Orders");
									// The range is reported as Warning in both display name and
									// id, matching the id searched for above.
									KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
									KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
									MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
									// force other rules to not performed after this point until
									// the exceptional condition is resolved
									throw new StopFurtherExecutionException(e);  
								}
							


									com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
				                                                BigDecimal value = null;


									// For example, a Warning range spanning 70 to 90 yields 70
									// here; its end bound is not read by any getter in this class.
									value = kpiRangeBean.getStartValue();
									if (value != null ) {
									               if (logger.isLoggable(WsLevel.FINER)) {
											       logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
									               }

										       ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
									} else {        
										//handler
										KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled DSL Orders", "Percentage_of_Fulfilled_DSL_Orders");
										KpiAccessException e = new KpiAccessException("KPI range value was null");
										MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e , execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
									}



								if (logger.isLoggable(WsLevel.FINEST)) {
                                                                       logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
                                                               }
                                                               // Returns the Warning start as XsDecimal, or null
                                                               // when the range exists but has no start value.
                                                               return ret;

							}
								

}
