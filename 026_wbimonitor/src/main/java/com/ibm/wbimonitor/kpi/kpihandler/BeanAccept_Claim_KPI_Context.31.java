/*
 * Supplies a claim-processing KPI context with decimal values read from KPI beans obtained through
 * a KpiAccess service: the start and end values of the low and high target ranges of
 * Total_Accepted_Claims_In_NM, and the current value of Total_Accepted_Claims_In_OR. Each KPI has
 * a cached bean field and a Boolean flag that starts true. The first getter to run for a KPI calls
 * that KPI's refresh method and clears the flag, and later getters on the same instance reuse the
 * cached bean. A missing bean or range is reported to MCExceptionHandler, and processing ends with
 * StopFurtherExecutionException.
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

/**
 * getConfig(), getCurrentEvent() and getKPIContextDefinitionExecutionInformation() come from the
 * base class and feed every error report built here.
 */
public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements Accept_Claim_KPI_Context {
/**
 * Uses the runtime class name, so a subclass's name appears as the source class of the FINER value
 * logs; entry and exit logs use LOGGER_NAME instead.
 */
private final String CLASSNAME = this.getClass().getName();
private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
/**
 * Static, so all instances share one logger, which resolves message keys through the runtime
 * messages resource bundle.
 */
private static Logger logger = Logger.getLogger( "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
/**
 * Must be assigned before refreshK_Total_Accepted_Claims_In_OR runs, because that method calls it
 * with no null check; it is protected so subclasses can set it.
 */
protected KpiAccess kpiAccess = null;

/**
 * Bean shared by all four Total_Accepted_Claims_In_NM range getters; they read it only after the
 * refresh check below.
 */
private KpiBean K_Total_Accepted_Claims_In_NMKpiBean = null;
/**
 * Shared by the four range getters, so a single refresh serves all of them for the life of this
 * instance; later getters see the range values as loaded at the first call.
 */
private Boolean K_Total_Accepted_Claims_In_NMKpiBeanNeedsRefresh = true;
/**
 * Gets the start value of the Total_Accepted_Claims_In_NM low range
 */
public XsDecimal getK_Total_Accepted_Claims_In_NM_KR_Low_68_KS_StartValue_34() throws OMRuntimeException {
final String METHOD = "getK_Total_Accepted_Claims_In_NM_KR_Low_68_KS_StartValue_34()";
	
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp( WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_NM_KR_Low_68_KS_StartValue_34()", "Entry");
	// The flag is cleared only after the refresh returns, so if the refresh throws, the flag stays
	// true and the next getter call tries again.
	if (K_Total_Accepted_Claims_In_NMKpiBeanNeedsRefresh) {
		refreshK_Total_Accepted_Claims_In_NM();
		K_Total_Accepted_Claims_In_NMKpiBeanNeedsRefresh = false;
	}	
	List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_NMKpiBean
			.getKpiRangeBeans();
	KpiRangeBean currentKpiRangeBean = null;
	KpiRangeBean kpiRangeBean = null;
	if (kpiRangeBeans != null) {
		// Linear search in which the first bean whose id matches wins and any later duplicates are
		// ignored; for example, in a list holding ".../high" then ".../low", the second element is
		// chosen.
		for (Iterator iterator = kpiRangeBeans.iterator();	iterator.hasNext();) {
			currentKpiRangeBean = (KpiRangeBean) iterator.next();
			if (currentKpiRangeBean.getKpiRangeId().equals(
					"/ProcessClaim/Total_Accepted_Claims_In_NM/low")) {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	}	
	// kpiRangeBean is still null when the list is null, empty or has no matching id; the handler
	// reports the failure against range "low", and the throw then stops execution whatever the
	// handler did.
	if (kpiRangeBean == null) {
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total_Accepted_Claims_In_NM",
				"Total_Accepted_Claims_In_NM");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo, "low", "low");
		KpiAccessException e = new KpiAccessException(
				"KPI Range Bean was null");	
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}	
	XsDecimal ret = null;
	BigDecimal value = null;
	// Start and end values come from the same range bean, so this getter and the end-value getter
	// below agree on the range they read.
	value = kpiRangeBean.getStartValue();
	// A non-null value is wrapped unchanged; for example, a start value of 10 becomes an XsDecimal
	// of 10.
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp( WsLevel.FINER, CLASSNAME,"getK_Total_Accepted_Claims_In_NM_KR_Low_68_KS_StartValue_34()","KPI Value received from KPI Bean=" + value);
		}
		ret = new XsDecimal(value);
	} else {
		// A null value goes to the range-value handler, with no range name in the execution
		// information and no throw here; if the handler returns, the method returns null.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total_Accepted_Claims_In_NM",
				"Total_Accepted_Claims_In_NM");
		KpiAccessException e = new KpiAccessException(
				"KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}	
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp( WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_NM_KR_Low_68_KS_StartValue_34()", "Exit:" + ret);
    return ret;
}
/**
 * Gets the end value of the Total_Accepted_Claims_In_NM low range
 */
public XsDecimal getK_Total_Accepted_Claims_In_NM_KR_Low_68_ES_EndValue_34() throws OMRuntimeException {
final String METHOD = "getK_Total_Accepted_Claims_In_NM_KR_Low_68_ES_EndValue_34()";
	
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp( WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_NM_KR_Low_68_ES_EndValue_34()", "Entry");
	// Uses the same flag as the other range getters, so whichever of them runs first triggers the
	// one refresh.
	if (K_Total_Accepted_Claims_In_NMKpiBeanNeedsRefresh) {
		refreshK_Total_Accepted_Claims_In_NM();
		K_Total_Accepted_Claims_In_NMKpiBeanNeedsRefresh = false;
	}	
	List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_NMKpiBean
			.getKpiRangeBeans();
	KpiRangeBean currentKpiRangeBean = null;
	KpiRangeBean kpiRangeBean = null;
	if (kpiRangeBeans != null) {
		for (Iterator iterator = kpiRangeBeans.iterator();	iterator.hasNext();) {
			currentKpiRangeBean = (KpiRangeBean) iterator.next();
			// The id is identical to the one in the start-value getter, so both read the same low
			// range bean.
			if (currentKpiRangeBean.getKpiRangeId().equals(
					"/ProcessClaim/Total_Accepted_Claims_In_NM/low")) {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	}	
	if (kpiRangeBean == null) {
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total_Accepted_Claims_In_NM",
				"Total_Accepted_Claims_In_NM");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo, "low", "low");
		KpiAccessException e = new KpiAccessException(
				"KPI Range Bean was null");	
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}	
	XsDecimal ret = null;
	BigDecimal value = null;
	// Reads the upper bound of the low range; the rest of the flow matches the start-value getter.
	value = kpiRangeBean.getEndValue();
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp( WsLevel.FINER, CLASSNAME,"getK_Total_Accepted_Claims_In_NM_KR_Low_68_ES_EndValue_34()","KPI Value received from KPI Bean=" + value);
		}
		ret = new XsDecimal(value);
	} else {
		// A missing end value is reported the same way as a missing start value; the method then
		// returns null if the handler returns.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total_Accepted_Claims_In_NM",
				"Total_Accepted_Claims_In_NM");
		KpiAccessException e = new KpiAccessException(
				"KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}	
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp( WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_NM_KR_Low_68_ES_EndValue_34()", "Exit:" + ret);
    return ret;
}
/**
 * Gets the start value of the Total_Accepted_Claims_In_NM high range
 */
public XsDecimal getK_Total_Accepted_Claims_In_NM_KR_High_70_KS_StartValue_35() throws OMRuntimeException {
final String METHOD = "getK_Total_Accepted_Claims_In_NM_KR_High_70_KS_StartValue_35()";
	
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp( WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_NM_KR_High_70_KS_StartValue_35()", "Entry");
	// Same shared flag; the high getters reuse the bean even when a low getter triggered the
	// refresh.
	if (K_Total_Accepted_Claims_In_NMKpiBeanNeedsRefresh) {
		refreshK_Total_Accepted_Claims_In_NM();
		K_Total_Accepted_Claims_In_NMKpiBeanNeedsRefresh = false;
	}	
	List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_NMKpiBean
			.getKpiRangeBeans();
	KpiRangeBean currentKpiRangeBean = null;
	KpiRangeBean kpiRangeBean = null;
	if (kpiRangeBeans != null) {
		for (Iterator iterator = kpiRangeBeans.iterator();	iterator.hasNext();) {
			currentKpiRangeBean = (KpiRangeBean) iterator.next();
			// Matches the high range id; a model with only a low range reaches the failure branch
			// below.
			if (currentKpiRangeBean.getKpiRangeId().equals(
					"/ProcessClaim/Total_Accepted_Claims_In_NM/high")) {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	}	
	if (kpiRangeBean == null) {
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total_Accepted_Claims_In_NM",
				"Total_Accepted_Claims_In_NM");
		// The range name "high" here is what tells the high-range failure reports apart from the
		// low-range ones.
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo, "high", "high");
		KpiAccessException e = new KpiAccessException(
				"KPI Range Bean was null");	
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}	
	XsDecimal ret = null;
	BigDecimal value = null;
	// Start value of the high range, wrapped into an XsDecimal when present.
	value = kpiRangeBean.getStartValue();
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp( WsLevel.FINER, CLASSNAME,"getK_Total_Accepted_Claims_In_NM_KR_High_70_KS_StartValue_35()","KPI Value received from KPI Bean=" + value);
		}
		ret = new XsDecimal(value);
	} else {
		// A null value is reported without throwing; the caller then receives null if the handler
		// returns.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total_Accepted_Claims_In_NM",
				"Total_Accepted_Claims_In_NM");
		KpiAccessException e = new KpiAccessException(
				"KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}	
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp( WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_NM_KR_High_70_KS_StartValue_35()", "Exit:" + ret);
    return ret;
}
/**
 * Gets the end value of the Total_Accepted_Claims_In_NM high range
 */
public XsDecimal getK_Total_Accepted_Claims_In_NM_KR_High_70_ES_EndValue_35() throws OMRuntimeException {
final String METHOD = "getK_Total_Accepted_Claims_In_NM_KR_High_70_ES_EndValue_35()";
	
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp( WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_NM_KR_High_70_ES_EndValue_35()", "Entry");
	if (K_Total_Accepted_Claims_In_NMKpiBeanNeedsRefresh) {
		refreshK_Total_Accepted_Claims_In_NM();
		K_Total_Accepted_Claims_In_NMKpiBeanNeedsRefresh = false;
	}	
	List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_NMKpiBean
			.getKpiRangeBeans();
	KpiRangeBean currentKpiRangeBean = null;
	KpiRangeBean kpiRangeBean = null;
	if (kpiRangeBeans != null) {
		for (Iterator iterator = kpiRangeBeans.iterator();	iterator.hasNext();) {
			currentKpiRangeBean = (KpiRangeBean) iterator.next();
			// The high range id is also used by the start-value getter, so both high getters read
			// the same range bean.
			if (currentKpiRangeBean.getKpiRangeId().equals(
					"/ProcessClaim/Total_Accepted_Claims_In_NM/high")) {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	}	
	if (kpiRangeBean == null) {
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total_Accepted_Claims_In_NM",
				"Total_Accepted_Claims_In_NM");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo, "high", "high");
		KpiAccessException e = new KpiAccessException(
				"KPI Range Bean was null");	
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}	
	XsDecimal ret = null;
	BigDecimal value = null;
	// Upper bound of the high range; all four range getters differ only in this accessor and the
	// range id.
	value = kpiRangeBean.getEndValue();
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp( WsLevel.FINER, CLASSNAME,"getK_Total_Accepted_Claims_In_NM_KR_High_70_ES_EndValue_35()","KPI Value received from KPI Bean=" + value);
		}
		ret = new XsDecimal(value);
	} else {
		// A null end value follows the same non-throwing report path as the other range getters.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total_Accepted_Claims_In_NM",
				"Total_Accepted_Claims_In_NM");
		KpiAccessException e = new KpiAccessException(
				"KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}	
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp( WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_NM_KR_High_70_ES_EndValue_35()", "Exit:" + ret);
    return ret;
}

/**
 * Refreshes the Total_Accepted_Claims_In_OR spec
 */
public void refreshK_Total_Accepted_Claims_In_OR() throws OMRuntimeException {
final String METHOD = "refreshK_Total_Accepted_Claims_In_OR() ";
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp( WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Accepted_Claims_In_OR() ", "Entry");

	// Passes the current bean, which is null on first use, and replaces the field with whatever
	// the service returns.
	try {
		K_Total_Accepted_Claims_In_ORKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Accepted_Claims_In_ORKpiBean);
	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		// The catch clause names the SPI exception by its full name because the simple name
		// KpiAccessException is bound by import to the server common exception class.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total_Accepted_Claims_In_OR",
				"Total_Accepted_Claims_In_OR");
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	
	// A null result is treated like a failed refresh, so the method returns only when the field
	// holds a bean.
	if (K_Total_Accepted_Claims_In_ORKpiBean == null) {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total_Accepted_Claims_In_OR",
				"Total_Accepted_Claims_In_OR");
		KpiAccessException e = new KpiAccessException("KPI Bean was null");		
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	// Logs the fixed KPI id path, not the contents of the bean.
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp( WsLevel.FINER, CLASSNAME, "refreshK_Total_Accepted_Claims_In_OR() ", "Refreshed KPI Bean=" + "/ProcessClaim/Total_Accepted_Claims_In_OR");
	}
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp( WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Accepted_Claims_In_OR() ", "Exit");
}
/**
 * Declared after the refresh method that uses it, which Java allows; it stays null until the first
 * refresh.
 */
private KpiBean K_Total_Accepted_Claims_In_ORKpiBean = null;
/**
 * Per-instance flag, so the OR value is refreshed once per context instance and then cached.
 */
private Boolean K_Total_Accepted_Claims_In_ORKpiBeanNeedsRefresh = true;
/**
 * Gets the Total_Accepted_Claims_In_OR KPI value
 */
public XsDecimal getK_Total_Accepted_Claims_In_OR() throws OMRuntimeException {
final String METHOD = "getK_Total_Accepted_Claims_In_OR()";
	
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp( WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_OR()", "Entry");
	// Same refresh-once pattern as the range getters; the flag stays true if the refresh throws.
	if (K_Total_Accepted_Claims_In_ORKpiBeanNeedsRefresh) {
		refreshK_Total_Accepted_Claims_In_OR();
		K_Total_Accepted_Claims_In_ORKpiBeanNeedsRefresh = false;
	}	
	XsDecimal ret = null;
	BigDecimal value = null;
	// The bean is non-null here, since the flag is cleared only after a refresh that rejects a
	// null bean has returned.
	value = K_Total_Accepted_Claims_In_ORKpiBean.getKpiValue();
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp( WsLevel.FINER, CLASSNAME,"getK_Total_Accepted_Claims_In_OR()","KPI Value received from KPI Bean="+ value);
		}
		ret = new XsDecimal(value);
	} else {
		// A null KPI value uses the plain value handler rather than the range handler, and the
		// method returns null if the handler returns.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total_Accepted_Claims_In_OR",
				"Total_Accepted_Claims_In_OR");
		KpiAccessException e = new KpiAccessException("KPI value was null");
		MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp( WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_OR()", "Exit:" + ret);
    return ret;
}
}
