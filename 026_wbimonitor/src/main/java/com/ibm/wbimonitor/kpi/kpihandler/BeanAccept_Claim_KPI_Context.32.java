/*
 * Serves the numbers for one claim-acceptance monitoring context as XsDecimal values, read from
 * KpiBean objects. Four getters return the start or end value of the "low" or "high" range of the
 * Total_Accepted_Claims_In_OR KPI, and one returns the current value of
 * Total_Accepted_Claims_In_UT. Each getter refreshes its KPI bean on first use, guarded by a
 * per-KPI flag, and after that reads the cached bean. A missing bean or range is reported through
 * MCExceptionHandler and then stops processing with StopFurtherExecutionException. A null value is
 * reported too, but if the handler returns, the getter returns null.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements Accept_Claim_KPI_Context {
	/**
	 * Taken from the runtime class, so a subclass logs under its own name; used as the source
	 * class in FINER messages, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Fixed source-class label for FINEST entry and exit traces; unlike CLASSNAME it stays the
	 * same in a subclass.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
	/**
	 * Shared by all instances; messages are resolved against the runtimeMessages resource bundle
	 * named as the second argument.
	 */
	private static Logger logger = Logger.getLogger(
			  "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context", 
			  "com.ibm.wbimonitor.server.common.runtimeMessages"); 
	/**
	 * Used by refreshK_Total_Accepted_Claims_In_UT; it starts as null, so it must be assigned
	 * before that refresh runs or the call fails with NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Cached bean holding the OR KPI and its target ranges; every OR getter dereferences it right
	 * after the refresh step, so that refresh must leave it non-null.
	 */
	private KpiBean K_Total_Accepted_Claims_In_ORKpiBean = null;
	/**
	 * Starts true so the first OR getter triggers a refresh; it is set to false only after the
	 * refresh returns, so a refresh that throws leaves it true and the next call tries again.
	 */
	private Boolean K_Total_Accepted_Claims_In_ORKpiBeanNeedsRefresh = true;
	/**
	 * Starts null and is passed into refreshKpiValueTargetRanges, whose result replaces it;
	 * getK_Total_Accepted_Claims_In_UT reads its KPI value.
	 */
	private KpiBean K_Total_Accepted_Claims_In_UTKpiBean = null;
	/**
	 * Same one-time refresh guard as the OR flag, but for the UT bean.
	 */
	private Boolean K_Total_Accepted_Claims_In_UTKpiBeanNeedsRefresh = true;
	
	
	/**
	 * Returns the start value of the OR KPI range whose id is
	 * /ProcessClaim/Total_Accepted_Claims_In_OR/low. The three sibling getters below differ only
	 * in the range id they match and in whether they read getStartValue or getEndValue.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_OR_KR_Low_72_KS_StartValue_36() throws OMRuntimeException {
		String METHOD = "getK_Total_Accepted_Claims_In_OR_KR_Low_72_KS_StartValue_36()";
		// Trace text is built only when FINEST is enabled, so no string concatenation happens
		// otherwise.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_OR_KR_Low_72_KS_StartValue_36()", "Entry");
		}
		// The refresh must happen before the range list is read; once the flag is cleared, later
		// calls on this instance reuse the cached bean without refreshing again.
		if (K_Total_Accepted_Claims_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Claims_In_OR();
			K_Total_Accepted_Claims_In_ORKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		
		// A null list is treated like a list without the wanted range and falls through to the
		// failure branch below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_ORKpiBean.getKpiRangeBeans(); 
		if (kpiRangeBeans!=null) {
			// Linear scan: the first range whose id equals the full path wins, and later
			// duplicates are ignored. For example, with ranges [.../high, .../low] the loop stops
			// at the second entry.
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_OR/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}	
			}
		}
		// A missing range is fatal. The handler is told which KPI and range failed, and if it
		// returns, StopFurtherExecutionException ends this evaluation instead of returning a
		// value.
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_OR", "Total_Accepted_Claims_In_OR");
			// Wraps the KPI-level information with the range name, so the report points at the low
			// range and not just at the KPI.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value=kpiRangeBean.getStartValue();
		// A present value is wrapped in an XsDecimal built from the BigDecimal; only this branch
		// gives a non-null result.
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Accepted_Claims_In_OR_KR_Low_72_KS_StartValue_36()", "KPI Value received from KPI Bean="+value);
			}
		    ret=new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_OR", "Total_Accepted_Claims_In_OR");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo,null, getCurrentEvent(),logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_OR_KR_Low_72_KS_StartValue_36()", "Exit:"+ret);
		}
		return ret;
	}
	
	/**
	 * Same refresh, lookup and failure handling as the low start-value getter, but returns
	 * getEndValue of the low range.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_OR_KR_Low_72_ES_EndValue_36() throws OMRuntimeException {
		String METHOD = "getK_Total_Accepted_Claims_In_OR_KR_Low_72_ES_EndValue_36()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_OR_KR_Low_72_ES_EndValue_36()", "Entry");
		}
		if (K_Total_Accepted_Claims_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Claims_In_OR();
			K_Total_Accepted_Claims_In_ORKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_ORKpiBean.getKpiRangeBeans(); 
		if (kpiRangeBeans!=null) {
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_OR/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}	
			}
		}
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_OR", "Total_Accepted_Claims_In_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value=kpiRangeBean.getEndValue();
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Accepted_Claims_In_OR_KR_Low_72_ES_EndValue_36()", "KPI Value received from KPI Bean="+value);
			}
		    ret=new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_OR", "Total_Accepted_Claims_In_OR");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_OR_KR_Low_72_ES_EndValue_36()", "Exit:"+ret);
		}
		return ret;
	}
	
	/**
	 * Returns the start value of the range with id /ProcessClaim/Total_Accepted_Claims_In_OR/high,
	 * with the same refresh, lookup and failure handling as the low-range getters.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_OR_KR_High_74_KS_StartValue_37() throws OMRuntimeException {
		String METHOD = "getK_Total_Accepted_Claims_In_OR_KR_High_74_KS_StartValue_37()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_OR_KR_High_74_KS_StartValue_37()", "Entry");
		}
		if (K_Total_Accepted_Claims_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Claims_In_OR();
			K_Total_Accepted_Claims_In_ORKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_ORKpiBean.getKpiRangeBeans(); 
		if (kpiRangeBeans!=null) {
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_OR/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}	
			}
		}
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_OR", "Total_Accepted_Claims_In_OR");
			// The range name recorded here is high, matching the id searched for above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value=kpiRangeBean.getStartValue();
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Accepted_Claims_In_OR_KR_High_74_KS_StartValue_37()", "KPI Value received from KPI Bean="+value);
			}
		    ret=new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_OR", "Total_Accepted_Claims_In_OR");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_OR_KR_High_74_KS_StartValue_37()", "Exit:"+ret);
		}
		return ret;
	}
	
	/**
	 * Returns the end value of the high range; a null end value is reported and, if the handler
	 * returns, yields null.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_OR_KR_High_74_ES_EndValue_37() throws OMRuntimeException {
		String METHOD = "getK_Total_Accepted_Claims_In_OR_KR_High_74_ES_EndValue_37()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_OR_KR_High_74_ES_EndValue_37()", "Entry");
		}
		if (K_Total_Accepted_Claims_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Claims_In_OR();
			K_Total_Accepted_Claims_In_ORKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_ORKpiBean.getKpiRangeBeans(); 
		if (kpiRangeBeans!=null) {
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_OR/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}	
			}
		}
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_OR", "Total_Accepted_Claims_In_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value=kpiRangeBean.getEndValue();
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Accepted_Claims_In_OR_KR_High_74_ES_EndValue_37()", "KPI Value received from KPI Bean="+value);
			}
		    ret=new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_OR", "Total_Accepted_Claims_In_OR");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_OR_KR_High_74_ES_EndValue_37()", "Exit:"+ret);
		}
		return ret;
	}
	
	/**
	 * Replaces the UT bean with the one returned by refreshKpiValueTargetRanges, passing in the
	 * current bean, which is null before the first refresh. An access failure and a null result
	 * are both reported to MCExceptionHandler and then turned into StopFurtherExecutionException,
	 * so on normal return the bean is non-null.
	 */
	public void refreshK_Total_Accepted_Claims_In_UT() throws OMRuntimeException {
		String METHOD = "refreshK_Total_Accepted_Claims_In_UT() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Accepted_Claims_In_UT() ", "Entry");
		}
		try{
			K_Total_Accepted_Claims_In_UTKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Accepted_Claims_In_UTKpiBean);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException exception) {
			// The caught exception is the SPI KpiAccessException, named in full because the
			// imported KpiAccessException is a different class, used for the errors this class
			// creates itself.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_UT", "Total_Accepted_Claims_In_UT");
		    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(exception);
		}
		// A null result is handled like an access failure, which keeps
		// getK_Total_Accepted_Claims_In_UT from dereferencing a null bean.
		if (K_Total_Accepted_Claims_In_UTKpiBean==null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_UT", "Total_Accepted_Claims_In_UT");
			KpiAccessException exception = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(exception);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_Accepted_Claims_In_UT() ", "Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_UT");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Accepted_Claims_In_UT() ", "Exit");
		}
	}
	
	/**
	 * Returns the current value of the UT KPI, refreshing its bean on first use; unlike the OR
	 * getters it reads getKpiValue and does no range lookup.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_UT() throws OMRuntimeException {
		String METHOD = "getK_Total_Accepted_Claims_In_UT()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_UT()", "Entry");
		}
		// If the refresh throws, the flag is never cleared, so the next call refreshes again.
		if (K_Total_Accepted_Claims_In_UTKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Claims_In_UT();
			K_Total_Accepted_Claims_In_UTKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value=K_Total_Accepted_Claims_In_UTKpiBean.getKpiValue();
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Accepted_Claims_In_UT()", "KPI Value received from KPI Bean="+value);
			}
		    ret=new XsDecimal(value);
		} else {
			// A null KPI value goes to handleKpiValueNullThrowable, not to the range-value
			// handler; if that handler returns, this method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_UT", "Total_Accepted_Claims_In_UT");
			KpiAccessException t = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_UT()", "Exit:"+ret);
		}
		return ret;
	}
	

}
