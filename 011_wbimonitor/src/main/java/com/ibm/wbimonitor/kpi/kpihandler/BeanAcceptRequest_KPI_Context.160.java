/*
 * Serves one KPI's current value, its target, and the start and end boundaries of its acceptable
 * and warning ranges as XsDecimal values. Every accessor first makes sure the shared cached
 * KpiBean has been loaded through refreshK_Inactive_Patient_Ratio_In_NM, guarded by one shared
 * flag, so whichever accessor runs first does the load. Range accessors then search the bean's
 * range list for a fixed range id; a missing range is reported to MCExceptionHandler and ends the
 * call with StopFurtherExecutionException. A null value, target or boundary is reported to
 * MCExceptionHandler, and if that handler returns, the accessor returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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

// Provides KPI values, targets and range boundaries for the New Mexico inactive patient ratio.
// Each accessor refreshes the cached KPI bean when needed, reads a value, and reports a null
// result through the exception handler.
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
		AcceptRequest_KPI_Context {
	/**
	 * Runtime class name, which may be a subclass's name; it is the source class of the FINER
	 * value traces, while entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label for the FINEST entry and exit traces; it ends in a colon, so it is not
	 * the same string as the logger's own name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle the logger uses for
	 * localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context" , "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Cached bean read by every accessor; it starts null, and each accessor dereferences it right
	 * after the refresh check, so the refresh must leave it non-null.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_NMKpiBean = null;
	/**
	 * Starts true, and each accessor sets it to false right after refreshing, so the bean is
	 * loaded on the first call of any accessor and reused by later calls; setting it back to true
	 * is what forces a reload.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh = true;

	/**
	 * Returns the KPI's current value. Example: a bean value of 0.25 comes back wrapped as an
	 * XsDecimal of 0.25, while a null value goes to the value-null handler and the method returns
	 * null if that handler returns.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_NM()
		throws OMRuntimeException {
		String METHOD = "getK_Inactive_Patient_Ratio_In_NM()";
 
		if ( logger.isLoggable( WsLevel.FINEST ) )
			logger.logp (WsLevel.FINEST, LOGGER_NAME,(METHOD) , "Entry" );
		// The refresh runs before the flag is cleared, so if the refresh throws, the flag stays
		// true and the next call of any accessor retries the load.
		if (K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_NM();
			K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;

		BigDecimal value = null;

		value = K_Inactive_Patient_Ratio_In_NMKpiBean.getKpiValue();
		if(value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}//end if
			// Only this branch makes ret non-null; it wraps the BigDecimal in the model's decimal
			// type.
			ret = new XsDecimal(value);
		}else{ 
			// The execution info carries the KPI context plus the KPI's display name and id, so
			// the handler can report which KPI had no value.
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Mexico Inactive Patients", "Inactive_Patient_ratio_in_NM");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// No throw follows, unlike the missing-range case; whether execution stops is left to
			// the handler, and if it returns, ret is still null.
			MCExceptionHandler.handleKpiValueNullThrowable (this.getConfig(), e ,execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		// The isLoggable check skips building the Exit string when FINEST tracing is off.
		if ( logger.isLoggable( WsLevel.FINEST ) )
			logger.logp (WsLevel.FINEST, LOGGER_NAME,(METHOD) , "Exit:"+ret );
		return ret;
	}
	/**
	 * Same flow as the value accessor, but it reads the bean's target and reports a null target
	 * through the target-specific handler, so a missing target and a missing value stay
	 * distinguishable.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_NM_Target_101()
		throws OMRuntimeException {
		String METHOD = "getK_Inactive_Patient_Ratio_In_NM_Target_101()";
 
		if ( logger.isLoggable( WsLevel.FINEST ) )
			logger.logp (WsLevel.FINEST, LOGGER_NAME,(METHOD) , "Entry" );
		if (K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_NM();
			K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;

		BigDecimal value = null;

		value = K_Inactive_Patient_Ratio_In_NMKpiBean.getTarget();
		if(value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}//end if
			ret = new XsDecimal(value);
		}else{ 
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Mexico Inactive Patients", "Inactive_Patient_ratio_in_NM");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// As with the value, a handler that returns normally leaves ret null for the caller.
			MCExceptionHandler.handleKpiTargetValueNullThrowable (this.getConfig(), e ,execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if ( logger.isLoggable( WsLevel.FINEST ) )
			logger.logp (WsLevel.FINEST, LOGGER_NAME,(METHOD) , "Exit:"+ret );
		return ret;
	}
	/**
	 * Returns the lower boundary of the range with the acceptable id; the range bean is looked up
	 * again on every call rather than cached.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_NM_KR_Acceptable_600_KS_StartValue_300()
		throws OMRuntimeException {
		String METHOD = "getK_Inactive_Patient_Ratio_In_NM_KR_Acceptable_600_KS_StartValue_300()";
 
		if ( logger.isLoggable( WsLevel.FINEST ) )
			logger.logp (WsLevel.FINEST, LOGGER_NAME,(METHOD) , "Entry" );
		if (K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_NM();
			K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh = false;
		}
		// A null list is treated like a list with no match and falls through to the missing-range
		// branch.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NMKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Exact, case-sensitive id match where the first match wins. Example: for ranges
				// [.../warning, .../acceptable], the loop skips index 0, matches index 1 and
				// breaks.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NM/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Covers both a null range list and a list where no id matched.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Mexico Inactive Patients", "Inactive_Patient_ratio_in_NM");
			// Wraps the KPI-level info with range detail so the handler can name the range that
			// was absent.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Unlike a null boundary, a missing range always ends the call with this exception
			// after the handler has run, so no value is returned whatever the handler does.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;

		BigDecimal value = null;

		// The start boundary of the matched range; a null start is reported through the
		// range-value handler, not the range-bean handler.
		value = kpiRangeBean.getStartValue();
		if(value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}//end if
			ret = new XsDecimal(value);
		}else{ 
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Mexico Inactive Patients", "Inactive_Patient_ratio_in_NM");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Passes only KPI-level execution info, without the range detail that the
			// missing-range branch adds.
			MCExceptionHandler.handleKpiRangeValueNullThrowable (this.getConfig(), e ,execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if ( logger.isLoggable( WsLevel.FINEST ) )
			logger.logp (WsLevel.FINEST, LOGGER_NAME,(METHOD) , "Exit:"+ret );
		// Null here only when the start boundary was null and the handler returned normally.
		return ret;
	}
	/**
	 * Returns the upper boundary of the acceptable range; the lookup matches the start accessor,
	 * and only getEndValue is read instead.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_NM_KR_Acceptable_600_ES_EndValue_300()
		throws OMRuntimeException {
		String METHOD = "getK_Inactive_Patient_Ratio_In_NM_KR_Acceptable_600_ES_EndValue_300()";
 
		if ( logger.isLoggable( WsLevel.FINEST ) )
			logger.logp (WsLevel.FINEST, LOGGER_NAME,(METHOD) , "Entry" );
		if (K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_NM();
			K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NMKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NM/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// As in the start accessor, this branch reports the missing range and then always throws.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Mexico Inactive Patients", "Inactive_Patient_ratio_in_NM");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;

		BigDecimal value = null;

		// The end boundary of the same acceptable range bean; start and end are read
		// independently, so either one can be null on its own.
		value = kpiRangeBean.getEndValue();
		if(value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}//end if
			ret = new XsDecimal(value);
		}else{ 
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Mexico Inactive Patients", "Inactive_Patient_ratio_in_NM");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable (this.getConfig(), e ,execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if ( logger.isLoggable( WsLevel.FINEST ) )
			logger.logp (WsLevel.FINEST, LOGGER_NAME,(METHOD) , "Exit:"+ret );
		return ret;
	}
	/**
	 * Returns the lower boundary of the range found by the warning id; its flow matches the
	 * acceptable start accessor.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_NM_KR_Warning_602_KS_StartValue_301()
		throws OMRuntimeException {
		String METHOD = "getK_Inactive_Patient_Ratio_In_NM_KR_Warning_602_KS_StartValue_301()";
 
		if ( logger.isLoggable( WsLevel.FINEST ) )
			logger.logp (WsLevel.FINEST, LOGGER_NAME,(METHOD) , "Entry" );
		if (K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_NM();
			K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NMKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Matches only the warning id, so an acceptable range earlier in the list is
				// skipped.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NM/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Mexico Inactive Patients", "Inactive_Patient_ratio_in_NM");
			// The range detail names warning, so the handler reports that this range, not the
			// acceptable one, was absent.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Stops execution for a missing warning range just as for a missing acceptable range.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;

		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();
		if(value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}//end if
			ret = new XsDecimal(value);
		}else{ 
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Mexico Inactive Patients", "Inactive_Patient_ratio_in_NM");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable (this.getConfig(), e ,execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if ( logger.isLoggable( WsLevel.FINEST ) )
			logger.logp (WsLevel.FINEST, LOGGER_NAME,(METHOD) , "Exit:"+ret );
		return ret;
	}
	/**
	 * Returns the upper boundary of the warning range; the lookup matches the warning start
	 * accessor, and only getEndValue is read instead.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_NM_KR_Warning_602_ES_EndValue_301()
		throws OMRuntimeException {
		String METHOD = "getK_Inactive_Patient_Ratio_In_NM_KR_Warning_602_ES_EndValue_301()";
 
		if ( logger.isLoggable( WsLevel.FINEST ) )
			logger.logp (WsLevel.FINEST, LOGGER_NAME,(METHOD) , "Entry" );
		if (K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_NM();
			K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NMKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NM/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Mexico Inactive Patients", "Inactive_Patient_ratio_in_NM");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;

		BigDecimal value = null;

		// A null end value here is handled separately from a missing range; it reaches the handler
		// below instead of throwing.
		value = kpiRangeBean.getEndValue();
		if(value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}//end if
			ret = new XsDecimal(value);
		}else{ 
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Mexico Inactive Patients", "Inactive_Patient_ratio_in_NM");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If the handler returns, execution continues and the method returns null for this
			// boundary.
			MCExceptionHandler.handleKpiRangeValueNullThrowable (this.getConfig(), e ,execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if ( logger.isLoggable( WsLevel.FINEST ) )
			logger.logp (WsLevel.FINEST, LOGGER_NAME,(METHOD) , "Exit:"+ret );
		// Null only when the warning end value was null and the handler returned normally.
		return ret;
	}
}
