/*
 * Exposes one KPI's current value, its target, and the start and end bounds of its "acceptable"
 * and "warning" ranges as XsDecimal values. Every getter first checks a shared needs-refresh flag.
 * The first getter call fetches a KpiBean through kpiAccess, and later calls read that cached
 * bean. Range getters scan the bean's range list for an exact range id. A missing bean or range is
 * reported to MCExceptionHandler and ends the call with StopFurtherExecutionException; a null
 * number is reported and, if the handler returns, comes back as null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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
 * The unqualified calls to getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation are inherited, and they supply the context passed
 * with every error report below.
 */
public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context
    implements Rejected_Claim_KPI_Context
{



	/**
	 * Because getClass() is resolved at run time, a subclass instance logs its own class name in
	 * the FINER records that use this field.
	 */
	private    final String CLASSNAME        = this.getClass().getName();
	/**
	 * Used as the source-class argument of the FINEST entry and exit records, with a trailing ':'
	 * appended to the logger name.
	 */
	private    String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context" + ':'; 
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * used to resolve message keys.
	 */
	private    static Logger logger = 
		Logger.getLogger(   "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context",
                    "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts null and is dereferenced by refreshK_Total_Rejected_Claims_In_AZ, so it must be
	 * assigned before the first getter or refresh call.
	 */
	protected		KpiAccess kpiAccess = null;
	/**
	 * Holds the bean returned by the most recent refresh; after a getter's first call, the getters
	 * read only this cached copy.
	 */
	private			KpiBean K_Total_Rejected_Claims_In_AZKpiBean = null;
	/**
	 * Boxed flag shared by all six getters. It is cleared only after a refresh returns normally,
	 * so if a refresh throws, the next getter call tries again. Nothing in this class sets it back
	 * to true.
	 */
	private			Boolean K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh = true;
	
	/**
	 * Refreshes unconditionally and leaves the needs-refresh flag alone. A direct call therefore
	 * replaces the cached bean without changing whether the getters refresh.
	 */
	public void	refreshK_Total_Rejected_Claims_In_AZ() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Rejected_Claims_In_AZ() ";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		


				try {
		// Passes in the current bean (null before the first refresh) and stores whatever is
		// returned. A null result overwrites the cached bean, and the check below catches that
		// case.
		K_Total_Rejected_Claims_In_AZKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Rejected_Claims_In_AZKpiBean);
				} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException ex) {
					// The KPI id and the display name are both given the same string.
					KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AZ", "Total_Rejected_Claims_In_AZ");
					MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

					// Wrapping the exception after the handler has recorded the failure stops the
					// rest of the current execution instead of letting it continue without a bean.
					throw new StopFurtherExecutionException( ex);
				}
		// A null bean with no exception is treated like an access failure: a KpiAccessException is
		// built so the same handler and the same stop path apply.
		if (K_Total_Rejected_Claims_In_AZKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AZ", "Total_Rejected_Claims_In_AZ");
					
			KpiAccessException ex = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException( ex);
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_AZ");
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
		}
	}
	
	/**
	 * Returns the KPI's current value. The bean is fetched at most once per flag cycle, so
	 * repeated calls within that cycle see the same cached value.
	 */
	public XsDecimal	getK_Total_Rejected_Claims_In_AZ() throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_AZ()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
	
		// The flag is cleared only after refresh returns, because a thrown
		// StopFurtherExecutionException skips the assignment.
		if ( K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh ) {
			refreshK_Total_Rejected_Claims_In_AZ();
			K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh=false;
		}
		
			XsDecimal ret = null;
	
			BigDecimal value = null;
			
				// No null check is needed here, because refresh either leaves a non-null bean or
				// throws.
				value = K_Total_Rejected_Claims_In_AZKpiBean.getKpiValue();
					
			   if (value != null){
	            	if (logger.isLoggable(WsLevel.FINER)) {
	            		logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
	            	}
					// For example, a BigDecimal of 12 from the bean becomes an XsDecimal holding
					// 12.
					ret = new XsDecimal(value);
	            } else {
	            	
	            	//In error case we will replace the XSD NULL as VALUE with the  Java "null"
	            	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AZ", "Total_Rejected_Claims_In_AZ");
	            	KpiAccessException ex = new KpiAccessException("KPI value was null");
	      
	            	// This handler is not followed by a throw, so if it returns, ret stays null
	            	// and null is returned to the caller.
	            	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	            }

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit" + ":" + ret);
		}
		return ret;
	}
	/**
	 * Same refresh-then-read pattern as the value getter, but reads the bean's target and reports
	 * a null target through handleKpiTargetValueNullThrowable.
	 */
	public XsDecimal	getK_Total_Rejected_Claims_In_AZ_Target_37() throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_AZ_Target_37()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
	
		if ( K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh ) {
			refreshK_Total_Rejected_Claims_In_AZ();
			K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh=false;
		}
		
			XsDecimal ret = null;
	
			BigDecimal value = null;
			
				// Reads the target from the same cached bean as the value getter, so value and
				// target come from one refresh.
				value = K_Total_Rejected_Claims_In_AZKpiBean.getTarget();
					
			   if (value != null){
	            	if (logger.isLoggable(WsLevel.FINER)) {
	            		logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
	            	}
					ret = new XsDecimal(value);
	            } else {
	            	
	            	//In error case we will replace the XSD NULL as VALUE with the  Java "null"
	            	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AZ", "Total_Rejected_Claims_In_AZ");
	            	KpiAccessException ex = new KpiAccessException("KPI target value was null");
	      
	            	// As with the value getter, a normal return from the handler leaves the result
	            	// null.
	            	MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	            }

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit" + ":" + ret);
		}
		return ret;
	}
	/**
	 * Returns the start bound of the "acceptable" range, which is found by id in the cached bean's
	 * range list.
	 */
	public XsDecimal	getK_Total_Rejected_Claims_In_AZ_KR_Acceptable_122_KS_StartValue_61() throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_AZ_KR_Acceptable_122_KS_StartValue_61()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
	
		if ( K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh ) {
			refreshK_Total_Rejected_Claims_In_AZ();
			K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh=false;
		}
		
		// The range list is read fresh from the cached bean on each call, and the result is not
		// cached per range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_AZKpiBean.getKpiRangeBeans(); 
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {

			// Linear scan that stops at the first match, so if two beans share an id, the earlier
			// one wins. For example, with the list [.../warning, .../acceptable], the first entry
			// is skipped and the second is chosen.
			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			while (i.hasNext()) {
				KpiRangeBean currentKpiRangeBean = i.next();
				// An exact, case-sensitive match on the full path string; a range id that differs
				// only in case is not found.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_AZ/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Reached for a null list, an empty list, or a list with no matching id; all three are
		// reported the same way.
		if (kpiRangeBean == null){
			//kpiRangeBean was not found
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AZ", "Total_Rejected_Claims_In_AZ");
			// Wraps the KPI execution info with the range id and name, so the report names both
			// the KPI and the missing range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			
			KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// Unlike a null range value, a missing range bean always stops execution, because
			// there is nothing to read a bound from.
			throw new StopFurtherExecutionException( ex);
			
		}
		
			XsDecimal ret = null;
	
			BigDecimal value = null;
			
				// The start bound may legitimately be absent on a range; that case goes to the
				// null-value handler below rather than the missing-range path.
				value = kpiRangeBean.getStartValue();
					
			   if (value != null){
	            	if (logger.isLoggable(WsLevel.FINER)) {
	            		logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
	            	}
					ret = new XsDecimal(value);
	            } else {
	            	
	            	//In error case we will replace the XSD NULL as VALUE with the  Java "null"
	            	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AZ", "Total_Rejected_Claims_In_AZ");
	            	KpiAccessException ex = new KpiAccessException("KPI range value was null");
	      
	            	// Returns null from the getter if this handler does not throw.
	            	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	            }

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit" + ":" + ret);
		}
		return ret;
	}
	/**
	 * Same lookup of the "acceptable" range as the start getter, but returns its end bound.
	 */
	public XsDecimal	getK_Total_Rejected_Claims_In_AZ_KR_Acceptable_122_ES_EndValue_61() throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_AZ_KR_Acceptable_122_ES_EndValue_61()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
	
		if ( K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh ) {
			refreshK_Total_Rejected_Claims_In_AZ();
			K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh=false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_AZKpiBean.getKpiRangeBeans(); 
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {

			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			while (i.hasNext()) {
				KpiRangeBean currentKpiRangeBean = i.next();
				// Uses the same id as the start getter, so both bounds come from the same range
				// bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_AZ/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null){
			//kpiRangeBean was not found
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AZ", "Total_Rejected_Claims_In_AZ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			
			KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException( ex);
			
		}
		
			XsDecimal ret = null;
	
			BigDecimal value = null;
			
				// Reads the end bound; a null end bound goes to handleKpiRangeValueNullThrowable.
				value = kpiRangeBean.getEndValue();
					
			   if (value != null){
	            	if (logger.isLoggable(WsLevel.FINER)) {
	            		logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
	            	}
					ret = new XsDecimal(value);
	            } else {
	            	
	            	//In error case we will replace the XSD NULL as VALUE with the  Java "null"
	            	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AZ", "Total_Rejected_Claims_In_AZ");
	            	KpiAccessException ex = new KpiAccessException("KPI range value was null");
	      
	            	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	            }

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit" + ":" + ret);
		}
		return ret;
	}
	/**
	 * Returns the start bound of the "warning" range, using the same scan-and-report steps with
	 * the warning path and id.
	 */
	public XsDecimal	getK_Total_Rejected_Claims_In_AZ_KR_Warning_124_KS_StartValue_62() throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_AZ_KR_Warning_124_KS_StartValue_62()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
	
		if ( K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh ) {
			refreshK_Total_Rejected_Claims_In_AZ();
			K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh=false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_AZKpiBean.getKpiRangeBeans(); 
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {

			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			while (i.hasNext()) {
				KpiRangeBean currentKpiRangeBean = i.next();
				// Only the final path segment differs from the "acceptable" lookups; the KPI
				// prefix must match exactly.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_AZ/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null){
			//kpiRangeBean was not found
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AZ", "Total_Rejected_Claims_In_AZ");
			// The range id and name passed here are "warning", so a missing range is reported
			// against that range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			
			KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException( ex);
			
		}
		
			XsDecimal ret = null;
	
			BigDecimal value = null;
			
				// Reads the start bound from the matched warning range bean.
				value = kpiRangeBean.getStartValue();
					
			   if (value != null){
	            	if (logger.isLoggable(WsLevel.FINER)) {
	            		logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
	            	}
					ret = new XsDecimal(value);
	            } else {
	            	
	            	//In error case we will replace the XSD NULL as VALUE with the  Java "null"
	            	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AZ", "Total_Rejected_Claims_In_AZ");
	            	KpiAccessException ex = new KpiAccessException("KPI range value was null");
	      
	            	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	            }

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit" + ":" + ret);
		}
		return ret;
	}
	/**
	 * Returns the end bound of the "warning" range; it shares the cached bean and refresh flag
	 * with every other getter.
	 */
	public XsDecimal	getK_Total_Rejected_Claims_In_AZ_KR_Warning_124_ES_EndValue_62() throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_AZ_KR_Warning_124_ES_EndValue_62()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
	
		if ( K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh ) {
			refreshK_Total_Rejected_Claims_In_AZ();
			K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh=false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_AZKpiBean.getKpiRangeBeans(); 
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {

			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			while (i.hasNext()) {
				KpiRangeBean currentKpiRangeBean = i.next();
				// Matches the same warning id as the start getter, so both bounds come from the
				// first warning range bean in list order.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_AZ/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null){
			//kpiRangeBean was not found
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AZ", "Total_Rejected_Claims_In_AZ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			
			KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// Stops execution when no warning range exists, just as the acceptable-range getters
			// do.
			throw new StopFurtherExecutionException( ex);
			
		}
		
			XsDecimal ret = null;
	
			BigDecimal value = null;
			
				// Reads the end bound; a null value follows the same report-then-return-null path
				// as the other getters.
				value = kpiRangeBean.getEndValue();
					
			   if (value != null){
	            	if (logger.isLoggable(WsLevel.FINER)) {
	            		logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
	            	}
					ret = new XsDecimal(value);
	            } else {
	            	
	            	//In error case we will replace the XSD NULL as VALUE with the  Java "null"
	            	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AZ", "Total_Rejected_Claims_In_AZ");
	            	KpiAccessException ex = new KpiAccessException("KPI range value was null");
	      
	            	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	            }

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit" + ":" + ret);
		}
		// Returns null when the end bound was null and the handler returned, otherwise the wrapped
		// end bound.
		return ret;
	}
}
