/*
 * Serves figures for two KPIs, Total_Claims_In_MN and Total_Claims_In_MO, as XsDecimal values: a
 * current value, a target, and the start and end bounds of one named range each. Each KPI keeps a
 * cached KpiBean and a refresh flag. The first getter call for a KPI refreshes the bean and clears
 * the flag, so later getters for that KPI on the same instance reuse it. Range getters scan the
 * bean's range list for a fixed range id. A missing range is reported through MCExceptionHandler
 * and stops execution with StopFurtherExecutionException, while a null figure goes to a different
 * handler and returns null if that handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * Adds per-KPI getters on top of the base context. The base class supplies getConfig(),
 * getCurrentEvent() and getKPIContextDefinitionExecutionInformation(), which every failure path
 * uses.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {

	/**
	 * Holds the runtime class name, so a subclass logs under its own name. It serves as the source
	 * class for the FINER value messages, while entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Used as the source class for FINEST entry and exit traces, and passed to every
	 * MCExceptionHandler call together with logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * Static, so every instance shares it. The second argument names the resource bundle that the
	 * logger uses to localize messages.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null. refreshK_Total_Claims_In_MO calls through it, so it must be assigned before the
	 * first MO getter triggers a refresh, or that call throws NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached bean for Total_Claims_In_MN, read by the two high-range getters after their refresh
	 * check.
	 */
	private KpiBean K_Total_Claims_In_MNKpiBean = null; 
	/**
	 * Cleared only after refreshK_Total_Claims_In_MN() returns normally. A refresh that throws
	 * leaves it true, so the next getter tries again. Once it is cleared, getters reuse the cached
	 * bean without refreshing.
	 */
	private Boolean K_Total_Claims_In_MNKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start bound of the "high" range of Total_Claims_In_MN.
	 */
	public XsDecimal getK_Total_Claims_In_MN_KR_High_516_KS_StartValue_258() throws OMRuntimeException {
    	final String METHOD = "getK_Total_Claims_In_MN_KR_High_516_KS_StartValue_258()";
		
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					"getK_Total_Claims_In_MN_KR_High_516_KS_StartValue_258()",
					"Entry");
		}
		
		// The refresh runs before the flag is cleared, so a refresh that fails leaves the bean
		// marked for another attempt.
		if ( K_Total_Claims_In_MNKpiBeanNeedsRefresh ) {
        	refreshK_Total_Claims_In_MN();	
        	K_Total_Claims_In_MNKpiBeanNeedsRefresh = false;
        }
			
		// A null list is allowed and is handled the same way as a list with no matching range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_MNKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Compares the full range path exactly and case-sensitively, and the first match
				// wins. For example, with ids ".../Total_Claims_In_MN/low" and
				// ".../Total_Claims_In_MN/high", the loop skips the first id and stops at the
				// second.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_MN/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Reached when the list is null, is empty, or has no entry with the high id.
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_MN","Total_Claims_In_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			
			// Records the failure with both the KPI names and the range names ("high") before
			// execution is cut off.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
			// Thrown whatever the handler did, so callers never get a value for a missing range.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		BigDecimal value=null;

		// Only the start bound is read here; the end bound comes from the sibling EndValue getter
		// through the same lookup.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,
						"getK_Total_Claims_In_MN_KR_High_516_KS_StartValue_258()",
						"KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal as is. For example, a start value of 100 gives an XsDecimal of
			// 100.
			ret= new XsDecimal(value);
		} else {
			// A null bound is reported only at KPI level, with no range information, and this
			// branch does not throw. Unless the handler throws, ret stays null and the method
			// returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(	getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MN","Total_Claims_In_MN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// In the null-value case this logs "Exit:null".
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
				"getK_Total_Claims_In_MN_KR_High_516_KS_StartValue_258()",
						"Exit:"+ret);
		}
		return ret;		
			
	}
	
	/**
	 * Same lookup and failure handling as the StartValue getter, but returns the high range's end
	 * bound.
	 */
	public XsDecimal getK_Total_Claims_In_MN_KR_High_516_ES_EndValue_258() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_Claims_In_MN_KR_High_516_ES_EndValue_258()";
		
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					"getK_Total_Claims_In_MN_KR_High_516_ES_EndValue_258()",
					"Entry");
		}
		
		// Shares the MN flag with the StartValue getter, so whichever of the two runs first does
		// the refresh for both.
		if ( K_Total_Claims_In_MNKpiBeanNeedsRefresh ) {
        	refreshK_Total_Claims_In_MN();	
        	K_Total_Claims_In_MNKpiBeanNeedsRefresh = false;
        }
			
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_MNKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_MN/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// A missing high range ends execution here too, before any end bound is read.
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_MN","Total_Claims_In_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		BigDecimal value=null;

		// Reads the end bound from the same range bean that the StartValue getter would find.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,
						"getK_Total_Claims_In_MN_KR_High_516_ES_EndValue_258()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret= new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(	getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MN","Total_Claims_In_MN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null end bound goes to the same handler as a null start bound, and the method
			// returns null if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
				"getK_Total_Claims_In_MN_KR_High_516_ES_EndValue_258()",
						"Exit:"+ret);
		}
		return ret;		
			
	}
	
	/**
	 * Cached bean for Total_Claims_In_MO, shared by four getters: the value, the target, and the
	 * low range's start and end bounds.
	 */
	private KpiBean K_Total_Claims_In_MOKpiBean = null; 
	/**
	 * One flag for all four MO getters, so the first of them to run refreshes the bean for the
	 * rest.
	 */
	private Boolean K_Total_Claims_In_MOKpiBeanNeedsRefresh = true;

	/**
	 * Replaces the cached MO bean with a fresh one, and throws StopFurtherExecutionException if it
	 * cannot get a non-null bean.
	 */
	public void refreshK_Total_Claims_In_MO() throws OMRuntimeException {
    	final String METHOD = "refreshK_Total_Claims_In_MO() ";
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					"refreshK_Total_Claims_In_MO() ",
					"Entry");
		}
		
		try {
			// Passes the current bean, which is null on the first call, and stores whatever comes
			// back in its place.
			K_Total_Claims_In_MOKpiBean = kpiAccess.refreshKpiValueTargetRanges(
					K_Total_Claims_In_MOKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Catches the SPI exception type, which is a different class from the
			// KpiAccessException imported at the top. It is reported with KPI-level information
			// only.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_MO","Total_Claims_In_MO");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// Wraps the SPI exception, so the cached field keeps its earlier value and the flag
			// stays true.
			throw new StopFurtherExecutionException(e);
		}
		// A null result counts as a refresh failure, just as a thrown exception does. No exception
		// exists here, so one is built for the handler.
		if ( K_Total_Claims_In_MOKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_MO","Total_Claims_In_MO");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// At this point the bean is known to be non-null, which the MO getters rely on when they
		// read it without a check.
		if ( logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,
					"refreshK_Total_Claims_In_MO() ",
					"Refreshed KPI Bean="+"/ProcessClaim/Total_Claims_In_MO");
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					"refreshK_Total_Claims_In_MO() ",
					"Exit");
		}
	}

	/**
	 * Returns the current value of Total_Claims_In_MO.
	 */
	public XsDecimal getK_Total_Claims_In_MO() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_Claims_In_MO()";
		
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					"getK_Total_Claims_In_MO()",
					"Entry");
		}
		
		// The flag is cleared only after the refresh returns, so the bean is non-null by the next
		// line.
		if ( K_Total_Claims_In_MOKpiBeanNeedsRefresh ) {
        	refreshK_Total_Claims_In_MO();	
        	K_Total_Claims_In_MOKpiBeanNeedsRefresh = false;
        }
		XsDecimal ret = null;

		BigDecimal value=null;

		// No null check is needed on the bean here, because refreshK_Total_Claims_In_MO either
		// stores a non-null bean or throws.
		value = K_Total_Claims_In_MOKpiBean.getKpiValue();
		
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,
						"getK_Total_Claims_In_MO()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret= new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(	getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_MO","Total_Claims_In_MO");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null value has its own handler, separate from the ones for a null target or a null
			// range bound. Unless it throws, the method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					"getK_Total_Claims_In_MO()",
					"Exit:"+ret);
		}
		return ret;		
			

	}
	
	/**
	 * Returns the target of Total_Claims_In_MO from the same cached bean that the value getter
	 * uses.
	 */
	public XsDecimal getK_Total_Claims_In_MO_Target_116() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_Claims_In_MO_Target_116()";
		
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					"getK_Total_Claims_In_MO_Target_116()",
					"Entry");
		}
		
		if ( K_Total_Claims_In_MOKpiBeanNeedsRefresh ) {
        	refreshK_Total_Claims_In_MO();	
        	K_Total_Claims_In_MOKpiBeanNeedsRefresh = false;
        }
		XsDecimal ret = null;

		BigDecimal value=null;

		// Reads the target, not the KPI value, so a bean may have a value and no target, or the
		// other way round.
		value = K_Total_Claims_In_MOKpiBean.getTarget();
		
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,
						"getK_Total_Claims_In_MO_Target_116()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret= new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(	getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_MO","Total_Claims_In_MO");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Reports through the target-specific handler and, if that handler returns, leaves ret
			// null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					"getK_Total_Claims_In_MO_Target_116()",
					"Exit:"+ret);
		}
		return ret;		
			

	}
	
	/**
	 * Returns the start bound of the "low" range of Total_Claims_In_MO.
	 */
	public XsDecimal getK_Total_Claims_In_MO_KR_Low_518_KS_StartValue_259() throws OMRuntimeException {
    	final String METHOD = "getK_Total_Claims_In_MO_KR_Low_518_KS_StartValue_259()";
		
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					"getK_Total_Claims_In_MO_KR_Low_518_KS_StartValue_259()",
					"Entry");
		}
		
		if ( K_Total_Claims_In_MOKpiBeanNeedsRefresh ) {
        	refreshK_Total_Claims_In_MO();	
        	K_Total_Claims_In_MOKpiBeanNeedsRefresh = false;
        }
			
		// A null list falls through to the missing-range path below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_MOKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Matches only the low path, so a bean that holds only
				// ".../Total_Claims_In_MO/high" ends in StopFurtherExecutionException.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_MO/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Reports the failure with the range names "low" and then stops execution.
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_MO","Total_Claims_In_MO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		BigDecimal value=null;

		// The start bound of the low range; the end bound needs its own getter call, which repeats
		// the scan.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,
						"getK_Total_Claims_In_MO_KR_Low_518_KS_StartValue_259()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret= new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(	getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MO","Total_Claims_In_MO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null start bound is reported but not thrown, so the caller may receive null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
				"getK_Total_Claims_In_MO_KR_Low_518_KS_StartValue_259()",
						"Exit:"+ret);
		}
		return ret;		
			
	}
	
	/**
	 * Same steps as the low StartValue getter, but returns the low range's end bound.
	 */
	public XsDecimal getK_Total_Claims_In_MO_KR_Low_518_ES_EndValue_259() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_Claims_In_MO_KR_Low_518_ES_EndValue_259()";
		
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					"getK_Total_Claims_In_MO_KR_Low_518_ES_EndValue_259()",
					"Entry");
		}
		
		if ( K_Total_Claims_In_MOKpiBeanNeedsRefresh ) {
        	refreshK_Total_Claims_In_MO();	
        	K_Total_Claims_In_MOKpiBeanNeedsRefresh = false;
        }
			
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_MOKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Repeats the low-range lookup, because the matched range bean is not cached
				// between calls.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_MO/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_MO","Total_Claims_In_MO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		BigDecimal value=null;

		// May be null even when the start bound is set, and the branch below handles that case.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,
						"getK_Total_Claims_In_MO_KR_Low_518_ES_EndValue_259()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret= new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(	getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MO","Total_Claims_In_MO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reported at KPI level only, like a null start bound.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
				"getK_Total_Claims_In_MO_KR_Low_518_ES_EndValue_259()",
						"Exit:"+ret);
		}
		// Returns null only when the end bound was null and the handler returned without throwing.
		return ret;		
			
	}
	

}
