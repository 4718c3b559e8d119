/*
 * Reads KPI values and target-range bounds for a claim-processing monitor model from KPI beans
 * that come from a KpiAccess service, and turns each BigDecimal into an XsDecimal. Each getter
 * first refreshes its KPI bean lazily, guarded by a Boolean flag for that KPI, so one refresh
 * serves later reads on the same instance until the flag is set true again. The four range getters
 * share the Total_Accepted_Claims_In_MN bean, and the value getter uses the
 * Total_Accepted_Claims_In_MO bean. A missing bean or range is reported to MCExceptionHandler and
 * then aborts with StopFurtherExecutionException, while a null value is only reported.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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
import java.util.logging.Logger;

/**
 * Per-instance KPI context whose getters all follow the same sequence: refresh if flagged, locate
 * the bean or range, read one BigDecimal, wrap it, and trace entry and exit at FINEST.
 */
public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements Accept_Claim_KPI_Context {
	/**
	 * Resolved from the runtime class, so a subclass logs FINER value messages under its own name;
	 * entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Ends with a colon and is passed as the source class for FINEST traces and to every
	 * MCExceptionHandler call in this class.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * that java.util.logging uses to localize messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/******************************KPI and Metric related variables start*****************************/
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean for Total_Accepted_Claims_In_MN; the low and high range getters read its range
	 * list, never its KPI value.
	 */
	private KpiBean K_Total_Accepted_Claims_In_MNKpiBean = null;
				/**
				 * Starts true so the first range getter triggers a refresh; getters clear it only
				 * after the refresh returns, so a refresh that throws leaves it true and the next
				 * call retries.
				 */
				private Boolean K_Total_Accepted_Claims_In_MNKpiBeanNeedsRefresh = true; //If true, means the bean needs to be refeshed

	/**
	 * Cached bean for Total_Accepted_Claims_In_MO; it is replaced by the result of each refresh,
	 * which is passed the current bean.
	 */
	private KpiBean K_Total_Accepted_Claims_In_MOKpiBean = null;
				/**
				 * Same contract as the MN flag, but guarding only
				 * getK_Total_Accepted_Claims_In_MO.
				 */
				private Boolean K_Total_Accepted_Claims_In_MOKpiBeanNeedsRefresh = true; //If true, means the bean needs to be refeshed

	/******************************KPI and Metric related variables end  *****************************/

	public XsDecimal getK_Total_Accepted_Claims_In_MN_KR_Low_44_KS_StartValue_22() throws OMRuntimeException{
			// Returns the start value of the "low" target range of Total_Accepted_Claims_In_MN.
			String METHOD = "getK_Total_Accepted_Claims_In_MN_KR_Low_44_KS_StartValue_22()";
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			// Refresh comes before the flag is cleared; reversing the two would mark a failed
			// refresh as done and leave a stale or null bean cached.
			if(K_Total_Accepted_Claims_In_MNKpiBeanNeedsRefresh){
				//Refresh the object
				refreshK_Total_Accepted_Claims_In_MN();
				//Reset the variable to false after refreshing the bean
				K_Total_Accepted_Claims_In_MNKpiBeanNeedsRefresh = false;
			}
			KpiRangeBean kpiRangeBean = null;
			// Assumes the bean is non-null here, which depends on the refresh having filled in the
			// field.
			java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_MNKpiBean.getKpiRangeBeans();
			if(kpiRangeBeans!=null){
				// Linear search by full range ID path; the break keeps the first match. A null
				// list and a list with no match both leave kpiRangeBean null.
				for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
					if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_MN/low")){
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}
			// The KPI and range execution info ("Total_Accepted_Claims_In_MN" and "low") tell the
			// handler which range failed; the throw then stops processing whatever the handler
			// does.
			if(kpiRangeBean==null){
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_MN", "Total_Accepted_Claims_In_MN");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME); 
				throw new StopFurtherExecutionException(e);
			}
			XsDecimal ret=null;
			BigDecimal value = null;
			// The start value may be null when the range is open at the bottom or not configured,
			// and that is handled below.
			value = kpiRangeBean.getStartValue();
			if(value!=null){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
				ret = new XsDecimal(value);			
			} else{
				// No throw on this path: if the handler returns normally, ret stays null and the
				// method returns null to its caller.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_MN", "Total_Accepted_Claims_In_MN");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			return ret;
	}

	public XsDecimal getK_Total_Accepted_Claims_In_MN_KR_Low_44_ES_EndValue_22() throws OMRuntimeException{
			// Returns the end value of the "low" range; this is identical to the start getter
			// except for getEndValue.
			String METHOD = "getK_Total_Accepted_Claims_In_MN_KR_Low_44_ES_EndValue_22()";
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			if(K_Total_Accepted_Claims_In_MNKpiBeanNeedsRefresh){
				//Refresh the object
				refreshK_Total_Accepted_Claims_In_MN();
				//Reset the variable to false after refreshing the bean
				K_Total_Accepted_Claims_In_MNKpiBeanNeedsRefresh = false;
			}
			KpiRangeBean kpiRangeBean = null;
			java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_MNKpiBean.getKpiRangeBeans();
			if(kpiRangeBeans!=null){
				for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
					if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_MN/low")){
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}
			if(kpiRangeBean==null){
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_MN", "Total_Accepted_Claims_In_MN");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME); 
				throw new StopFurtherExecutionException(e);
			}
			XsDecimal ret=null;
			BigDecimal value = null;
			// The end bound of the same "low" range whose start the previous getter reads.
			value = kpiRangeBean.getEndValue();
			if(value!=null){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
				ret = new XsDecimal(value);			
			} else{
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_MN", "Total_Accepted_Claims_In_MN");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			return ret;
	}

	public XsDecimal getK_Total_Accepted_Claims_In_MN_KR_High_46_KS_StartValue_23() throws OMRuntimeException{
			// Returns the start value of the "high" target range; only the range ID and the
			// execution-info names differ from the "low" getters.
			String METHOD = "getK_Total_Accepted_Claims_In_MN_KR_High_46_KS_StartValue_23()";
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			if(K_Total_Accepted_Claims_In_MNKpiBeanNeedsRefresh){
				//Refresh the object
				refreshK_Total_Accepted_Claims_In_MN();
				//Reset the variable to false after refreshing the bean
				K_Total_Accepted_Claims_In_MNKpiBeanNeedsRefresh = false;
			}
			KpiRangeBean kpiRangeBean = null;
			java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_MNKpiBean.getKpiRangeBeans();
			if(kpiRangeBeans!=null){
				for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
					// Matches on the "/high" path, so a bean that has only a low range takes the
					// range-missing branch and throws.
					if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_MN/high")){
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}
			if(kpiRangeBean==null){
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_MN", "Total_Accepted_Claims_In_MN");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME); 
				throw new StopFurtherExecutionException(e);
			}
			XsDecimal ret=null;
			BigDecimal value = null;
			value = kpiRangeBean.getStartValue();
			if(value!=null){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
				ret = new XsDecimal(value);			
			} else{
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_MN", "Total_Accepted_Claims_In_MN");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			return ret;
	}

	public XsDecimal getK_Total_Accepted_Claims_In_MN_KR_High_46_ES_EndValue_23() throws OMRuntimeException{
			// Returns the end value of the "high" range, using the same lookup and error handling
			// as the other three range getters.
			String METHOD = "getK_Total_Accepted_Claims_In_MN_KR_High_46_ES_EndValue_23()";
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			if(K_Total_Accepted_Claims_In_MNKpiBeanNeedsRefresh){
				//Refresh the object
				refreshK_Total_Accepted_Claims_In_MN();
				//Reset the variable to false after refreshing the bean
				K_Total_Accepted_Claims_In_MNKpiBeanNeedsRefresh = false;
			}
			KpiRangeBean kpiRangeBean = null;
			java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_MNKpiBean.getKpiRangeBeans();
			if(kpiRangeBeans!=null){
				for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
					if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_MN/high")){
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}
			if(kpiRangeBean==null){
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_MN", "Total_Accepted_Claims_In_MN");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME); 
				throw new StopFurtherExecutionException(e);
			}
			XsDecimal ret=null;
			BigDecimal value = null;
			// For example, a high range of 50 to 100 yields 100 here and 50 from the start getter.
			value = kpiRangeBean.getEndValue();
			if(value!=null){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
				ret = new XsDecimal(value);			
			} else{
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_MN", "Total_Accepted_Claims_In_MN");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			return ret;
	}

	public void refreshK_Total_Accepted_Claims_In_MO() throws OMRuntimeException{
			// Replaces the cached MO bean with the result of
			// kpiAccess.refreshKpiValueTargetRanges; any failure or a null result is reported and
			// then ends in StopFurtherExecutionException.
			String METHOD = "refreshK_Total_Accepted_Claims_In_MO() ";
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			try {
				// The field is reassigned only if the call returns; on an exception the previous
				// bean stays cached.
				K_Total_Accepted_Claims_In_MOKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Accepted_Claims_In_MOKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				// This catches the SPI's own KpiAccessException, a different type from the
				// server-common one imported above, and wraps it after reporting it.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_MO", "Total_Accepted_Claims_In_MO");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			// A null return is treated like an access failure, so callers that pass this check
			// never dereference a null bean.
			if(K_Total_Accepted_Claims_In_MOKpiBean==null){
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_MO", "Total_Accepted_Claims_In_MO");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_MO");
			}
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
			}
	}
	
	public XsDecimal getK_Total_Accepted_Claims_In_MO() throws OMRuntimeException{
			// Returns the current KPI value of Total_Accepted_Claims_In_MO, refreshing the bean
			// first if its flag is set.
			String METHOD = "getK_Total_Accepted_Claims_In_MO()";
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			if(K_Total_Accepted_Claims_In_MOKpiBeanNeedsRefresh){
				//Refresh the object
				refreshK_Total_Accepted_Claims_In_MO();
				//Reset the variable to false after refreshing the bean
				K_Total_Accepted_Claims_In_MOKpiBeanNeedsRefresh = false;
			}
			XsDecimal ret=null;
			BigDecimal value = null;
			// Reads getKpiValue rather than a range bound, so no range lookup happens here.
			value = K_Total_Accepted_Claims_In_MOKpiBean.getKpiValue();
			if(value!=null){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
				ret = new XsDecimal(value);			
			} else{
				// Reports the null value under the KPI's execution info; if the handler returns,
				// the method returns null instead of throwing.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_MO", "Total_Accepted_Claims_In_MO");
				KpiAccessException e = new KpiAccessException("KPI value was null");
				MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			return ret;
	}

}
