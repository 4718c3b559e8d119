/*
 * Supplies decimal figures for two KPIs to the caller: a KPI's current value, its target, and the
 * start or end bound of a named range, each read from a cached KpiBean. Each getter refreshes its
 * KPI's bean through kpiAccess on first use, guarded by a per-KPI flag, so later getters of the
 * same KPI read the same bean without fetching again. Range getters scan the bean's range list for
 * an exact range ID and read one bound from the match. Failures go to MCExceptionHandler with the
 * configuration, execution details and current event. A failed refresh or a missing range then
 * throws StopFurtherExecutionException, while a null value is only reported and the getter returns
 * null if the handler returns normally.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Caching is per instance: each object holds its own two beans and refresh flags, so a new
 * instance fetches again on its first getter call.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {
	/**
	 * Taken from getClass() at runtime, so a subclass logs FINER messages under its own name,
	 * while entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * One logger is shared by all instances and bound to the runtimeMessages resource bundle;
	 * every call is guarded by isLoggable so message strings are built only when the level is
	 * enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Starts null and must be assigned before any refresh runs, because
	 * refreshK_Request_Ratio_In_MD calls it directly and a NullPointerException there is not
	 * caught.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Data member to hold the refresh KPI Bean for K_Request_Ratio_In_ME
	 */
	private KpiBean K_Request_Ratio_In_MEKpiBean = null;
	/**
	 * Data member to hold boolean value to track whether we need to refresh K_Request_Ratio_In_ME KPI Value
	 */
	private Boolean K_Request_Ratio_In_MEKpiBeanNeedsRefresh = true;
	/**
	 * Data member to hold the refresh KPI Bean for K_Request_Ratio_In_MD
	 */
	private KpiBean K_Request_Ratio_In_MDKpiBean = null;
	/**
	 * Data member to hold boolean value to track whether we need to refresh K_Request_Ratio_In_MD KPI Value
	 */
	private Boolean K_Request_Ratio_In_MDKpiBeanNeedsRefresh = true;

	/**
	 * Returns the end bound of the range whose ID is
	 * "/HealthcarePayer/Request_ratio_in_ME/attention", after making sure the ME bean has been
	 * refreshed once for this instance.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_ME_KR_Attention_736_ES_EndValue_368() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_ME_KR_Attention_736_ES_EndValue_368()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// The flag is cleared only after the refresh returns, so if the refresh throws, the flag
		// stays true and the next getter for this KPI tries the fetch again; the Boolean is
		// unboxed here and cannot be null because it starts as true.
		if (K_Request_Ratio_In_MEKpiBeanNeedsRefresh) {
			// refresh KPI Bean
			refreshK_Request_Ratio_In_ME();
			// set boolean to false so we don't refresh bean again
			K_Request_Ratio_In_MEKpiBeanNeedsRefresh = false;
		}
		// A null range list is not an error by itself; it simply leaves kpiRangeBean null and
		// falls into the missing-range branch below.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// Find the range bean that matches the KPI Range
		if (kpiRangeBeans != null) {
			// Linear scan where the first exact, case-sensitive ID match wins and the break stops
			// the search, so later duplicates are ignored; with ranges [.../ME/warning,
			// .../ME/attention] the second entry is chosen.
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				String kpiRangeId = currentKpiRangeBean.getKpiRangeId();
				String svttrgt = "/HealthcarePayer/Request_ratio_in_ME/attention";
				if (kpiRangeId.equals(svttrgt)) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Reached when there is no list, the list is empty, or no ID matched; the failure is
		// tagged with the KPI "Request_ratio_in_ME" and range "attention" before execution is
		// halted, so no caller ever receives a bound from a range that does not exist.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maine Requests","Request_ratio_in_ME");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			// This is the KpiAccessException from server.common.exception imported above, not the
			// spi exception type caught in the refresh method.
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// throwMCExceptionToEvent
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		BigDecimal value = null;
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		// The end bound is wrapped unchanged, so an attention range ending at 0.95 yields
		// XsDecimal(0.95).
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		    ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			// A null bound is reported through handleKpiRangeValueNullThrowable but not thrown
			// here; if the handler returns normally, ret is still null and null is returned.
			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maine Requests","Request_ratio_in_ME");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// throwMCExceptionToEvent
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	/**
	 * refreshK_Request_Ratio_In_MD() is the Bean refresh method for the K_Request_Ratio_In_MD KPI Context
	 */
	public void refreshK_Request_Ratio_In_MD() throws OMRuntimeException{
	 	final String METHOD = "refreshK_Request_Ratio_In_MD() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Refresh the Kpi Bean
		try { 
			// Passes the current bean, which is null on the first call, and replaces the field
			// with what comes back; the returned bean supplies the value, target and ranges read
			// by every MD getter.
			K_Request_Ratio_In_MDKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_MDKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Errors from the access layer are the spi KpiAccessException; they are reported and
			// then wrapped in StopFurtherExecutionException, and the field keeps its old value
			// because the assignment never completed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maryland Requests","Request_ratio_in_MD");
			// throwMCExceptionToEvent
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result counts as a failed refresh and uses the same handler, so every getter that
		// continues past the refresh can dereference the bean; the field is left null and the
		// caller's flag stays true, so the next getter retries.
		if (K_Request_Ratio_In_MDKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maryland Requests","Request_ratio_in_MD");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			// throwMCExceptionToEvent
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Logs the full KPI path so the refreshed bean can be identified in FINER traces.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_MD");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	/**
	 * getK_Request_Ratio_In_MD() is the Bean get KPI Value method for the K_Request_Ratio_In_MD KPI Context
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_MD() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// Returns the KPI's current value from the MD bean, refreshing it first if this instance
		// has not done so yet.
		String METHOD = "getK_Request_Ratio_In_MD()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Get the Kpi Bean
		if (K_Request_Ratio_In_MDKpiBeanNeedsRefresh) {
			// refresh KPI Bean
			refreshK_Request_Ratio_In_MD();
			// set boolean to false so we don't refresh bean again
			K_Request_Ratio_In_MDKpiBeanNeedsRefresh = false;
		}
		BigDecimal value = null;
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		// getKpiValue gives the measured KPI value, as opposed to the target or range bounds read
		// by the other MD getters.
		value = K_Request_Ratio_In_MDKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		    ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
	    } else {
			// A missing value is reported with handleKpiValueNullThrowable and not thrown, so null
			// is returned if the handler returns normally.
			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maryland Requests","Request_ratio_in_MD");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// throwMCExceptionToEvent
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	/**
	 * getK_Request_Ratio_In_MD_Target_125() is the Bean get KPI Target value method for the K_Request_Ratio_In_MD KPI Context
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_MD_Target_125() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// Returns the target of the MD KPI; it shares the bean and refresh flag with
		// getK_Request_Ratio_In_MD, so value and target come from the same fetch.
		String METHOD = "getK_Request_Ratio_In_MD_Target_125()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Get the Kpi Bean
		if (K_Request_Ratio_In_MDKpiBeanNeedsRefresh) {
			// refresh KPI Bean
			refreshK_Request_Ratio_In_MD();
			// set boolean to false so we don't refresh bean again
			K_Request_Ratio_In_MDKpiBeanNeedsRefresh = false;
		}
		BigDecimal value = null;
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		// getTarget reads the target stored in the same bean, so no second call to kpiAccess is
		// made once the flag is false.
		value = K_Request_Ratio_In_MDKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		    ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
	    } else {
			// A null target uses its own handler, handleKpiTargetValueNullThrowable, and again the
			// method returns null rather than throwing if the handler returns.
			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maryland Requests","Request_ratio_in_MD");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// throwMCExceptionToEvent
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	/**
	 * Returns the start bound of the "/HealthcarePayer/Request_ratio_in_MD/acceptable" range from
	 * the shared MD bean.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_MD_KR_Acceptable_738_KS_StartValue_369() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_MD_KR_Acceptable_738_KS_StartValue_369()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Request_Ratio_In_MDKpiBeanNeedsRefresh) {
			// refresh KPI Bean
			refreshK_Request_Ratio_In_MD();
			// set boolean to false so we don't refresh bean again
			K_Request_Ratio_In_MDKpiBeanNeedsRefresh = false;
		}
		// The range list belongs to the bean refreshed above, so all MD range getters search one
		// consistent snapshot.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// Find the range bean that matches the KPI Range
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				String kpiRangeId = currentKpiRangeBean.getKpiRangeId();
				// The full path must match exactly; a range with a different case or without the
				// "/HealthcarePayer" prefix is not found.
				String svttrgt = "/HealthcarePayer/Request_ratio_in_MD/acceptable";
				if (kpiRangeId.equals(svttrgt)) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maryland Requests","Request_ratio_in_MD");
			// The range name "acceptable" is given as both arguments, and the wrapping
			// KPIExecutionInformation identifies the MD KPI for the handler.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// throwMCExceptionToEvent
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		BigDecimal value = null;
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		// getStartValue is the lower bound; for an acceptable range from 0.5 to 0.9 this returns
		// XsDecimal(0.5).
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		    ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			// A null start bound is reported but not thrown, so the caller can receive null here.
			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maryland Requests","Request_ratio_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// throwMCExceptionToEvent
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	/**
	 * Returns the end bound of the same acceptable range read by the start getter above; with a
	 * range from 0.5 to 0.9 the two getters yield 0.5 and 0.9.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_MD_KR_Acceptable_738_ES_EndValue_369() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_MD_KR_Acceptable_738_ES_EndValue_369()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Request_Ratio_In_MDKpiBeanNeedsRefresh) {
			// refresh KPI Bean
			refreshK_Request_Ratio_In_MD();
			// set boolean to false so we don't refresh bean again
			K_Request_Ratio_In_MDKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// Find the range bean that matches the KPI Range
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				String kpiRangeId = currentKpiRangeBean.getKpiRangeId();
				// Same ID as the start getter, so both bounds come from the same KpiRangeBean
				// within one refreshed bean.
				String svttrgt = "/HealthcarePayer/Request_ratio_in_MD/acceptable";
				if (kpiRangeId.equals(svttrgt)) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing acceptable range halts execution here too, after the handler has been told the
		// KPI and range that failed.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maryland Requests","Request_ratio_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// throwMCExceptionToEvent
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		BigDecimal value = null;
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		// getEndValue is the upper bound of the matched range and is passed through without
		// conversion or rounding.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		    ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			// As in the other range getters, a null bound is only reported, and ret stays null
			// unless the handler throws.
			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maryland Requests","Request_ratio_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// throwMCExceptionToEvent
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	/**
	 * Returns the start bound of the "/HealthcarePayer/Request_ratio_in_MD/warning" range, reusing
	 * the MD bean if it was already refreshed.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_MD_KR_Warning_740_KS_StartValue_370() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_MD_KR_Warning_740_KS_StartValue_370()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Request_Ratio_In_MDKpiBeanNeedsRefresh) {
			// refresh KPI Bean
			refreshK_Request_Ratio_In_MD();
			// set boolean to false so we don't refresh bean again
			K_Request_Ratio_In_MDKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// Find the range bean that matches the KPI Range
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				String kpiRangeId = currentKpiRangeBean.getKpiRangeId();
				// Only the warning range matches here; with ranges [.../MD/acceptable,
				// .../MD/warning] the scan skips the first and stops at the second.
				String svttrgt = "/HealthcarePayer/Request_ratio_in_MD/warning";
				if (kpiRangeId.equals(svttrgt)) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maryland Requests","Request_ratio_in_MD");
			// The failure is tagged with range "warning", so the handler can tell it apart from a
			// missing acceptable range of the same KPI.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// throwMCExceptionToEvent
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		BigDecimal value = null;
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		// Reads the lower bound of the warning range; a warning range from 0.3 to 0.5 gives
		// XsDecimal(0.3).
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		    ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			// A null start bound is reported with the MD KPI details and then falls through to the
			// exit trace.
			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maryland Requests","Request_ratio_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// throwMCExceptionToEvent
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		// The result is either the wrapped bound or null when the value was missing and the
		// handler returned normally.
		return ret;
	}

}
