/*
 * Exposes one KPI's current value, its target, and the start and end bounds of its Acceptable and
 * Warning ranges as XsDecimal values. Every getter reads one shared KpiBean field. When the
 * refresh flag is set, a getter first calls refreshK_Total_Submitted_Claims_Of_Home_Insurance and
 * then clears the flag, so later getters on the same object reuse that bean. The range getters
 * scan the bean's range list for a fixed range id and read that range's start or end value. A null
 * value is passed to an MCExceptionHandler method; a missing range is also passed to a handler and
 * then aborts execution with StopFurtherExecutionException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * getConfig, getCurrentEvent, getKPIContextDefinitionExecutionInformation and the refresh method
 * are not defined here, so they come from the supertypes; each getter passes their results to the
 * exception handlers.
 */
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary{

	/**
	 * Holds the runtime class name, so a subclass logs under its own name. It is the source class
	 * only for the FINER value messages; entry and exit messages use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Static, so all instances share one logger. It is bound to a runtime message bundle, and
	 * every log call checks isLoggable first so no message strings are built when the level is
	 * off.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * The single bean all six getters read. It stays null until the first refresh, so no getter
	 * may read it before the refresh check.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_Home_InsuranceKpiBean = null;
	/**
	 * Starts true so the first getter call on a new object triggers a refresh. Each getter sets it
	 * to false after refreshing, and no code in this class sets it back to true.
	 */
	private Boolean K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = true;

	// Logger source name: model name, version, package and bean name
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";	
	
	/**
	 * Returns the KPI's current value wrapped as XsDecimal. For example, a bean value of 120
	 * becomes an XsDecimal holding 120, while a null bean value is reported to the handler and
	 * yields null.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Home_Insurance() throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Home_Insurance()";
		if(logger.isLoggable(WsLevel.FINEST))
		     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		XsDecimal ret = null;
			
 
		// Refreshing before clearing the flag matters: if the refresh throws, the flag stays true
		// and the next getter tries the refresh again.
		if(K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh){
			refreshK_Total_Submitted_Claims_Of_Home_Insurance();
			K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}
		BigDecimal value = null;
		// The bean is dereferenced without a null check, so the refresh call must leave the field
		// set whenever it returns normally.
		value = K_Total_Submitted_Claims_Of_Home_InsuranceKpiBean.getKpiValue();
		if(value != null){
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				// Only the log call is inside the unbraced inner if, so this assignment runs for
				// every non-null value whatever the log level.
				ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else{
			// Labels the failure with the KPI's display name and id, so the handler can report
			// which KPI had no value.
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Home Claims","Total_Submitted_Claims_of_Home_Insurance");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
			// If the handler returns instead of throwing, ret is still null and the method returns
			// null, so callers must accept a null result.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// On the null path this logs "Exit:null", which separates a missing value from a real
		// zero.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
		
	}

	/**
	 * Works like the current-value getter but reads the bean's target. A null target goes to the
	 * target-specific handler rather than the value handler.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Home_Insurance_Target_23() throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Home_Insurance_Target_23()";
		if(logger.isLoggable(WsLevel.FINEST))
		     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		XsDecimal ret = null;
			
 
		if(K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh){
			refreshK_Total_Submitted_Claims_Of_Home_Insurance();
			K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}
		BigDecimal value = null;
		// Reads the same refreshed bean as the value getter, so a value and a target read without
		// a refresh in between come from one bean snapshot.
		value = K_Total_Submitted_Claims_Of_Home_InsuranceKpiBean.getTarget();
		if(value != null){
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else{
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Home Claims","Total_Submitted_Claims_of_Home_Insurance");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI target value was null");
			// As with the value, the method returns null if this handler returns normally.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
		
	}

	/**
	 * Returns the start bound of the KPI's Acceptable range. It first finds the range bean by id,
	 * then reads that bean's start value.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Home_Insurance_KR_Acceptable_90_KS_StartValue_45() throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Home_Insurance_KR_Acceptable_90_KS_StartValue_45()";
		if(logger.isLoggable(WsLevel.FINEST))
		     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		XsDecimal ret = null;
			
 
		if(K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh){
			refreshK_Total_Submitted_Claims_Of_Home_Insurance();
			K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}
	    // The range list hangs off the same refreshed KPI bean, so the range bounds and the KPI
	    // value come from one refresh.
	    List<KpiRangeBean> kpiRangeBeans = K_Total_Submitted_Claims_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
	    KpiRangeBean kpiRangeBean = null;
	    // A null list is handled like a list with no matching range: kpiRangeBean stays null and
	    // the missing-range branch runs.
	    if(kpiRangeBeans != null)
			for(Iterator iter = kpiRangeBeans.iterator();iter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				// Matching uses exact string equality on the full model path, and the first match
				// ends the scan. For a list holding ids ending in /Warning then /Acceptable, the
				// first id fails, the second matches, and the loop breaks with that bean.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Submitted_Claims_of_Home_Insurance/Acceptable" )){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
	    // Reached when the list is null or empty, or when no id matches. This is reported
	    // separately from a range that exists but has no bound.
	    if(kpiRangeBean == null){
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Home Claims","Total_Submitted_Claims_of_Home_Insurance");
			// Wraps the KPI-level information with the range's name and id, so the handler report
			// identifies both the KPI and the range.
			com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo =  new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo,"Acceptable","Acceptable");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler returns, so a missing range never produces a null result.
			// This differs from a null bound, which can return null.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
	    }


		BigDecimal value = null;
		// The range was found, but its start bound may still be unset; that case goes to the
		// range-value handler below.
		value = kpiRangeBean.getStartValue();
		if(value != null){
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else{
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Home Claims","Total_Submitted_Claims_of_Home_Insurance");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			// This handler gets only the KPI-level information, not the range-level information,
			// so its report does not name the range.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
		
	}

	/**
	 * Returns the end bound of the same Acceptable range. The lookup and failure handling match
	 * the start getter; only getEndValue differs.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Home_Insurance_KR_Acceptable_90_ES_EndValue_45() throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Home_Insurance_KR_Acceptable_90_ES_EndValue_45()";
		if(logger.isLoggable(WsLevel.FINEST))
		     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		XsDecimal ret = null;
			
 
		if(K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh){
			refreshK_Total_Submitted_Claims_Of_Home_Insurance();
			K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}
	    List<KpiRangeBean> kpiRangeBeans = K_Total_Submitted_Claims_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
	    KpiRangeBean kpiRangeBean = null;
	    if(kpiRangeBeans != null)
			for(Iterator iter = kpiRangeBeans.iterator();iter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				// Uses the same id as the Acceptable start getter, so both bounds of that range
				// come from one range bean.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Submitted_Claims_of_Home_Insurance/Acceptable" )){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
	    if(kpiRangeBean == null){
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Home Claims","Total_Submitted_Claims_of_Home_Insurance");
			com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo =  new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo,"Acceptable","Acceptable");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// As in the start getter, a missing range always aborts here rather than returning
			// null.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
	    }


		BigDecimal value = null;
		// The end bound is read separately, so one bound can be set while the other is null, and
		// each getter reports its own null.
		value = kpiRangeBean.getEndValue();
		if(value != null){
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else{
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Home Claims","Total_Submitted_Claims_of_Home_Insurance");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			// Returns null afterwards if the handler does not throw.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
		
	}

	/**
	 * Returns the start bound of the KPI's Warning range. It follows the Acceptable getters except
	 * for the range id it matches and the labels it reports.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Home_Insurance_KR_Warning_92_KS_StartValue_46() throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Home_Insurance_KR_Warning_92_KS_StartValue_46()";
		if(logger.isLoggable(WsLevel.FINEST))
		     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		XsDecimal ret = null;
			
 
		if(K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh){
			refreshK_Total_Submitted_Claims_Of_Home_Insurance();
			K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}
	    List<KpiRangeBean> kpiRangeBeans = K_Total_Submitted_Claims_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
	    KpiRangeBean kpiRangeBean = null;
	    if(kpiRangeBeans != null)
			for(Iterator iter = kpiRangeBeans.iterator();iter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				// Only the last path segment differs from the Acceptable lookup, so a bean whose
				// id ends in /Acceptable is skipped here.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Submitted_Claims_of_Home_Insurance/Warning" )){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
	    if(kpiRangeBean == null){
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Home Claims","Total_Submitted_Claims_of_Home_Insurance");
			// The name and id passed to the handler are both "Warning", matching the range this
			// getter looks for.
			com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo =  new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo,"Warning","Warning");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
	    }


		BigDecimal value = null;
		// Reads the Warning range's start bound; a null bound goes to the range-value handler
		// below.
		value = kpiRangeBean.getStartValue();
		if(value != null){
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else{
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Home Claims","Total_Submitted_Claims_of_Home_Insurance");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			// The result stays null if the handler returns normally.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
		
	}

	/**
	 * Returns the end bound of the Warning range, using the same lookup and failure handling as
	 * the Warning start getter.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Home_Insurance_KR_Warning_92_ES_EndValue_46() throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Home_Insurance_KR_Warning_92_ES_EndValue_46()";
		if(logger.isLoggable(WsLevel.FINEST))
		     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		XsDecimal ret = null;
			
 
		if(K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh){
			refreshK_Total_Submitted_Claims_Of_Home_Insurance();
			K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}
	    List<KpiRangeBean> kpiRangeBeans = K_Total_Submitted_Claims_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
	    KpiRangeBean kpiRangeBean = null;
	    if(kpiRangeBeans != null)
			for(Iterator iter = kpiRangeBeans.iterator();iter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				// Uses the same Warning id as the start getter, so both Warning bounds come from
				// one range bean.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Submitted_Claims_of_Home_Insurance/Warning" )){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
	    if(kpiRangeBean == null){
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Home Claims","Total_Submitted_Claims_of_Home_Insurance");
			com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo =  new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo,"Warning","Warning");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// A missing Warning range ends execution here, just as it does in every other range
			// getter.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
	    }


		BigDecimal value = null;
		// Reads the end bound of the matched Warning range.
		value = kpiRangeBean.getEndValue();
		if(value != null){
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else{
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Home Claims","Total_Submitted_Claims_of_Home_Insurance");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			// Passes only the KPI-level information, as the other range getters do for null
			// bounds.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		// Returns the wrapped bound, or null if the bound was null and the handler did not throw.
		return ret;
		
	}

}
