/*
 * Exposes the current value, the target and the range bounds of two KPIs as XsDecimal values. Each
 * KPI has a cached KpiBean and a refresh flag. The first getter called for a KPI refreshes its
 * bean through kpiAccess and clears the flag, and later getters for that KPI read the cached bean.
 * Range getters scan the bean's range list for one fixed range id and read its start or end value,
 * while the NC value and target getters read the bean directly. A missing bean or range is
 * reported to MCExceptionHandler and stops execution with StopFurtherExecutionException. A missing
 * value is also reported, but the getter then returns null.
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
 * The refresh flags are cleared here but never set back to true. After one successful refresh, an
 * instance therefore keeps using the same bean for each KPI.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context{
	
	/**
	 * Taken from the runtime class, so a subclass's FINER value messages carry the subclass name,
	 * while entry and exit messages use the fixed LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source class to entry and exit logging and to every MCExceptionHandler call.
	 * Failures are therefore attributed to this fixed name, which ends in a colon, rather than to
	 * CLASSNAME.
	 */
	private  String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static and shared by all instances; the second argument names the resource bundle the logger
	 * uses for its messages.
	 */
	private  static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context" , "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Must be assigned before any refresh runs. refreshK_Reject_Request_Ratio_In_NC calls it
	 * without a null check and would fail with a NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;
	

				/**
				 * Starts null; the NY getters dereference it right after the refresh step, so that
				 * step must leave a non-null bean here.
				 */
				private KpiBean K_Reject_Request_Ratio_In_NYKpiBean=null;
				/**
				 * Cleared only after the refresh call returns. If a refresh throws, the flag stays
				 * true and the next getter tries the refresh again.
				 */
				private Boolean K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh=true;
				/**
				 * Starts null and is passed as-is to refreshKpiValueTargetRanges on the first
				 * refresh. The result replaces it, and a null result stops execution.
				 */
				private KpiBean K_Reject_Request_Ratio_In_NCKpiBean=null;
				/**
				 * Shared by all four NC getters. Whichever getter is called first performs the
				 * refresh, and the rest read the cached bean.
				 */
				private Boolean K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh=true;
	


				/**
				 * Returns the start value of the NY "acceptable" range. Example: if the matching
				 * range bean has start value 0.25, the method logs "KPI Value received from KPI
				 * Bean=0.25" at FINER and returns an XsDecimal built from 0.25.
				 */
				public XsDecimal getK_Reject_Request_Ratio_In_NY_KR_Acceptable_1398_KS_StartValue_699() throws OMRuntimeException {
					final String METHOD = "getK_Reject_Request_Ratio_In_NY_KR_Acceptable_1398_KS_StartValue_699()";
					
					if(logger.isLoggable(WsLevel.FINEST) ) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_NY_KR_Acceptable_1398_KS_StartValue_699()", "Entry");
					}

					// The refresh comes before any read of the bean, so the first call in an
					// instance always works on refreshed data, and later calls skip the refresh.
					if(this.K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh){
						this.refreshK_Reject_Request_Ratio_In_NY();
						this.K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh = false;
					}
					// No null check on the bean. It relies on the refresh step above having
					// produced one.
					final List<KpiRangeBean> kpiRangeBeans = this.K_Reject_Request_Ratio_In_NYKpiBean.getKpiRangeBeans();
					KpiRangeBean kpiRangeBean = null;
					
					// A null list, and a list that lacks the id, both lead to the same failure
					// path below.
					if(kpiRangeBeans!=null){
						final Iterator it = kpiRangeBeans.iterator();
						while(it.hasNext()){
							final KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();
							// Exact string comparison against the full range id. The first match
							// wins, so a later range with the same id is ignored.
							if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NY/acceptable")){
								kpiRangeBean = currentKpiRangeBean;
								break;
							}
						}
					}
						
					// A missing range is reported with the KPI and range labels, and then
					// execution stops. Because the throw is unconditional, the code after this
					// block always has a range bean.
					if(kpiRangeBean==null){									
							KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Rejected Requests", "Reject_request_ratio_in_NY");
							KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");	
							KpiAccessException e = new KpiAccessException("KPI Range Bean was null");							
							MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
							throw new StopFurtherExecutionException( e ); 
					}
						
					XsDecimal ret = null;
					
					BigDecimal value = null;
					value = kpiRangeBean.getStartValue();							
								
					
					// A null start value is reported here but not thrown. If the handler returns
					// normally, ret stays null and the method returns null.
					if(value!=null){						
														
						if(logger.isLoggable(WsLevel.FINER)){
							logger.logp(WsLevel.FINER, CLASSNAME,"getK_Reject_Request_Ratio_In_NY_KR_Acceptable_1398_KS_StartValue_699()", "KPI Value received from KPI Bean="+value);
						}
						ret = new XsDecimal(value);
					}					
					else{
						final KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Rejected Requests", "Reject_request_ratio_in_NY");
						KpiAccessException e = new KpiAccessException("KPI range value was null"); 
						MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
					}					
									
				if(logger.isLoggable(WsLevel.FINEST) ) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_NY_KR_Acceptable_1398_KS_StartValue_699()", "Exit:"+ret);
				}
				return ret;
				}
			
				/**
				 * Works like the start getter on the same NY "acceptable" range but reads
				 * getEndValue. It shares the NY cache and flag, so calling both getters triggers
				 * at most one refresh.
				 */
				public XsDecimal getK_Reject_Request_Ratio_In_NY_KR_Acceptable_1398_ES_EndValue_699() throws OMRuntimeException {
					final String METHOD = "getK_Reject_Request_Ratio_In_NY_KR_Acceptable_1398_ES_EndValue_699()";
					
					if(logger.isLoggable(WsLevel.FINEST) ) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_NY_KR_Acceptable_1398_ES_EndValue_699()", "Entry");
					}

					if(this.K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh){
						this.refreshK_Reject_Request_Ratio_In_NY();
						this.K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh = false;
					}
					final List<KpiRangeBean> kpiRangeBeans = this.K_Reject_Request_Ratio_In_NYKpiBean.getKpiRangeBeans();
					KpiRangeBean kpiRangeBean = null;
					
					if(kpiRangeBeans!=null){
						final Iterator it = kpiRangeBeans.iterator();
						while(it.hasNext()){
							final KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();
							if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NY/acceptable")){
								kpiRangeBean = currentKpiRangeBean;
								break;
							}
						}
					}
						
					// Same failure path as in the start getter, with the same range labels, so a
					// missing range fails both NY getters the same way.
					if(kpiRangeBean==null){									
							final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Rejected Requests", "Reject_request_ratio_in_NY");
							final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");	
							KpiAccessException e = new KpiAccessException("KPI Range Bean was null");							
							MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
							throw new StopFurtherExecutionException( e ); 
					}
						
					XsDecimal ret = null;
					
					BigDecimal value = null;
					value = kpiRangeBean.getEndValue();							
								
					
					// As in the start getter, a null end value goes through
					// handleKpiRangeValueNullThrowable and gives a null return rather than an
					// exception.
					if(value!=null){						
														
						if(logger.isLoggable(WsLevel.FINER)){
							logger.logp(WsLevel.FINER, CLASSNAME,"getK_Reject_Request_Ratio_In_NY_KR_Acceptable_1398_ES_EndValue_699()", "KPI Value received from KPI Bean="+value);
						}
						ret = new XsDecimal(value);
					}					
					else{
						final KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Rejected Requests", "Reject_request_ratio_in_NY");
						KpiAccessException e = new KpiAccessException("KPI range value was null"); 
						MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
					}					
									
				if(logger.isLoggable(WsLevel.FINEST) ) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_NY_KR_Acceptable_1398_ES_EndValue_699()", "Exit:"+ret);
				}
				return ret;
				}

				/**
				 * Replaces the cached NC bean with the result of refreshKpiValueTargetRanges,
				 * passing the old bean, which is null on the first call. An access failure or a
				 * null result is reported through handleKpiBeanRefreshAccessFailureThrowable and
				 * then stops execution, so a normal return leaves a non-null bean. It does not
				 * touch the refresh flag; the getters clear it.
				 */
				public void refreshK_Reject_Request_Ratio_In_NC() throws OMRuntimeException{
					final String METHOD = "refreshK_Reject_Request_Ratio_In_NC() ";
					if(logger.isLoggable(WsLevel.FINEST) ) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Reject_Request_Ratio_In_NC() ", "Entry");
					}
					try{
						this.K_Reject_Request_Ratio_In_NCKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_Reject_Request_Ratio_In_NCKpiBean);
					}
					catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){						
						KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Carolina Rejected Requests", "Reject_request_ratio_in_NC");
						MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
						throw new StopFurtherExecutionException( e ); 						
					}					

					// Without this check, the getters would fail with a NullPointerException on
					// their first dereference. Here the failure is reported with the KPI labels
					// instead.
					if(this.K_Reject_Request_Ratio_In_NCKpiBean==null){
						final KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Carolina Rejected Requests", "Reject_request_ratio_in_NC");
						KpiAccessException e = new KpiAccessException("KPI Bean was null");
						MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
						throw new StopFurtherExecutionException( e ); 
					}
					// Reached only after both failure paths have been ruled out, so this message
					// marks a refresh that succeeded.
					if(logger.isLoggable(WsLevel.FINER)){
						logger.logp(WsLevel.FINER, CLASSNAME,"refreshK_Reject_Request_Ratio_In_NC() ", "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_NC");
					}
					if(logger.isLoggable(WsLevel.FINEST) ) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Reject_Request_Ratio_In_NC() ", "Exit");
					}
				}
			
				/**
				 * Returns the NC KPI's current value, read straight from the bean with no range
				 * lookup. A null value is reported through handleKpiValueNullThrowable and, if the
				 * handler returns, gives null.
				 */
				public XsDecimal getK_Reject_Request_Ratio_In_NC() throws OMRuntimeException {
					final String METHOD = "getK_Reject_Request_Ratio_In_NC()";
					
					if(logger.isLoggable(WsLevel.FINEST) ) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_NC()", "Entry");
					}

					// refreshK_Reject_Request_Ratio_In_NC is public. A direct call refreshes the
					// bean again without changing this flag, and the getters then read the new
					// bean.
					if(this.K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh){
						this.refreshK_Reject_Request_Ratio_In_NC();
						this.K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh = false;
					}
					XsDecimal ret = null;																
					BigDecimal value = null;
					// The refresh above has left the bean non-null, so this dereference cannot hit
					// a null bean on a normal path.
					value = this.K_Reject_Request_Ratio_In_NCKpiBean.getKpiValue();							
								
					
					if(value!=null){						
														
						if(logger.isLoggable(WsLevel.FINER)){
							logger.logp(WsLevel.FINER, CLASSNAME,"getK_Reject_Request_Ratio_In_NC()", "KPI Value received from KPI Bean="+value);
						}
						ret = new XsDecimal(value);
					}					
					else{
						final KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Carolina Rejected Requests", "Reject_request_ratio_in_NC");
						KpiAccessException e = new KpiAccessException("KPI value was null"); 
						MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
					}					
									
				if(logger.isLoggable(WsLevel.FINEST) ) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_NC()", "Exit:"+ret);
				}
				return ret;
				}

				/**
				 * Returns the NC target. It differs from the value getter only in reading
				 * getTarget and reporting a null through handleKpiTargetValueNullThrowable with
				 * its own message.
				 */
				public XsDecimal getK_Reject_Request_Ratio_In_NC_Target_236() throws OMRuntimeException {
					final String METHOD = "getK_Reject_Request_Ratio_In_NC_Target_236()";
					
					if(logger.isLoggable(WsLevel.FINEST) ) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_NC_Target_236()", "Entry");
					}

					if(this.K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh){
						this.refreshK_Reject_Request_Ratio_In_NC();
						this.K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh = false;
					}
					XsDecimal ret = null;																
					BigDecimal value = null;
					// The target comes from the same cached bean as the current value, so both
					// reflect the same refresh.
					value = this.K_Reject_Request_Ratio_In_NCKpiBean.getTarget();							
								
					
					if(value!=null){						
														
						if(logger.isLoggable(WsLevel.FINER)){
							logger.logp(WsLevel.FINER, CLASSNAME,"getK_Reject_Request_Ratio_In_NC_Target_236()", "KPI Value received from KPI Bean="+value);
						}
						ret = new XsDecimal(value);
					}					
					else{
						final KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Carolina Rejected Requests", "Reject_request_ratio_in_NC");
						KpiAccessException e = new KpiAccessException("KPI target value was null"); 
						MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
					}					
									
				if(logger.isLoggable(WsLevel.FINEST) ) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_NC_Target_236()", "Exit:"+ret);
				}
				return ret;
				}
			
				/**
				 * Returns the start value of the NC "attention" range. It finds the range with the
				 * same linear id scan as the NY range getters; only the KPI, range id and labels
				 * differ.
				 */
				public XsDecimal getK_Reject_Request_Ratio_In_NC_KR_Attention_1400_KS_StartValue_700() throws OMRuntimeException {
					final String METHOD = "getK_Reject_Request_Ratio_In_NC_KR_Attention_1400_KS_StartValue_700()";
					
					if(logger.isLoggable(WsLevel.FINEST) ) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_NC_KR_Attention_1400_KS_StartValue_700()", "Entry");
					}

					if(this.K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh){
						this.refreshK_Reject_Request_Ratio_In_NC();
						this.K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh = false;
					}
					// No null check on the bean. It relies on refreshK_Reject_Request_Ratio_In_NC,
					// which either leaves a non-null bean or throws.
					final List<KpiRangeBean> kpiRangeBeans = this.K_Reject_Request_Ratio_In_NCKpiBean.getKpiRangeBeans();
					KpiRangeBean kpiRangeBean = null;
					
					if(kpiRangeBeans!=null){
						final Iterator it = kpiRangeBeans.iterator();
						while(it.hasNext()){
							final KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();
							// The id must match this full path exactly. A range whose id differs
							// only in case or in a path segment is not found and stops execution
							// below.
							if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NC/attention")){
								kpiRangeBean = currentKpiRangeBean;
								break;
							}
						}
					}
						
					// Reports the "attention" range rather than "acceptable", so handlers can tell
					// which range of which KPI was missing.
					if(kpiRangeBean==null){									
							final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Carolina Rejected Requests", "Reject_request_ratio_in_NC");
							final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");	
							KpiAccessException e = new KpiAccessException("KPI Range Bean was null");							
							MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
							throw new StopFurtherExecutionException( e ); 
					}
						
					XsDecimal ret = null;
					
					BigDecimal value = null;
					value = kpiRangeBean.getStartValue();							
								
					
					// Example: a start value of 0.1 is logged at FINER and returned wrapped in an
					// XsDecimal. A null start value is reported and gives null.
					if(value!=null){						
														
						if(logger.isLoggable(WsLevel.FINER)){
							logger.logp(WsLevel.FINER, CLASSNAME,"getK_Reject_Request_Ratio_In_NC_KR_Attention_1400_KS_StartValue_700()", "KPI Value received from KPI Bean="+value);
						}
						ret = new XsDecimal(value);
					}					
					else{
						final KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Carolina Rejected Requests", "Reject_request_ratio_in_NC");
						KpiAccessException e = new KpiAccessException("KPI range value was null"); 
						MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
					}					
									
				if(logger.isLoggable(WsLevel.FINEST) ) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_NC_KR_Attention_1400_KS_StartValue_700()", "Exit:"+ret);
				}
				return ret;
				}
			
				/**
				 * Returns the end value of the NC "attention" range. Together with the start
				 * getter it gives both bounds from one cached bean, and calling both costs at most
				 * one refresh.
				 */
				public XsDecimal getK_Reject_Request_Ratio_In_NC_KR_Attention_1400_ES_EndValue_700() throws OMRuntimeException {
					final String METHOD = "getK_Reject_Request_Ratio_In_NC_KR_Attention_1400_ES_EndValue_700()";
					
					if(logger.isLoggable(WsLevel.FINEST) ) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_NC_KR_Attention_1400_ES_EndValue_700()", "Entry");
					}

					if(this.K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh){
						this.refreshK_Reject_Request_Ratio_In_NC();
						this.K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh = false;
					}
					final List<KpiRangeBean> kpiRangeBeans = this.K_Reject_Request_Ratio_In_NCKpiBean.getKpiRangeBeans();
					KpiRangeBean kpiRangeBean = null;
					
					if(kpiRangeBeans!=null){
						final Iterator it = kpiRangeBeans.iterator();
						while(it.hasNext()){
							final KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();
							// Same id as the start getter, so both bounds always come from the
							// same range bean.
							if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NC/attention")){
								kpiRangeBean = currentKpiRangeBean;
								break;
							}
						}
					}
						
					// As in the other range getters, this throw means the end-value read below
					// never runs on a null range bean.
					if(kpiRangeBean==null){									
							final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Carolina Rejected Requests", "Reject_request_ratio_in_NC");
							final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");	
							KpiAccessException e = new KpiAccessException("KPI Range Bean was null");							
							MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
							throw new StopFurtherExecutionException( e ); 
					}
						
					XsDecimal ret = null;
					
					BigDecimal value = null;
					value = kpiRangeBean.getEndValue();							
								
					
					// A null end value is reported through handleKpiRangeValueNullThrowable.
					// Unless that handler throws, the method returns null, so callers must handle
					// a null bound.
					if(value!=null){						
														
						if(logger.isLoggable(WsLevel.FINER)){
							logger.logp(WsLevel.FINER, CLASSNAME,"getK_Reject_Request_Ratio_In_NC_KR_Attention_1400_ES_EndValue_700()", "KPI Value received from KPI Bean="+value);
						}
						ret = new XsDecimal(value);
					}					
					else{
						final KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Carolina Rejected Requests", "Reject_request_ratio_in_NC");
						KpiAccessException e = new KpiAccessException("KPI range value was null"); 
						MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
					}					
									
				if(logger.isLoggable(WsLevel.FINEST) ) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_NC_KR_Attention_1400_ES_EndValue_700()", "Exit:"+ret);
				}
				return ret;
				}
			
}
