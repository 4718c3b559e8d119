/*
 * Serves numeric figures for two KPIs as XsDecimal values: the current value and target of the MA
 * KPI, and the start or end bounds of named ranges of the MD and MA KPIs. Each getter first makes
 * sure the KPI bean it reads has been refreshed. It then reads one field of that bean, or searches
 * the bean's range list for one exact range id. Each KPI has one cached bean and one refresh flag
 * shared by all of its getters, so whichever getter runs first triggers the refresh and the rest
 * reuse the result. A missing bean or range is reported through MCExceptionHandler and ends with
 * StopFurtherExecutionException, while a null number is reported through a handler and returned as
 * null if that handler returns.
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
 * Holds per-instance cache state: once a KPI's refresh succeeds, its flag is cleared and every
 * later getter for that KPI on this instance reads the same bean without contacting kpiAccess
 * again.
 */
public class BeanRejectRequest_KPI_Context
extends 
BaseBeanRejectRequest_KPI_Context
implements RejectRequest_KPI_Context
{
	/**
	 * CLASSNAME
	 * <p>
	 * This is the name to be used for Java classes that have to log a
	 * message.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * LOGGER_NAME is the source class name used in entry and exit trace
	 * records of this class.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

	/**
	 * The second argument names the resource bundle for localized log messages. Entry and exit
	 * records use LOGGER_NAME as the source class, while value traces use CLASSNAME.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Used only by refreshK_Total_No_Of_Reject_Request_In_MA. It starts as null, so it must be
	 * assigned before any MA getter runs its first refresh, or that call fails with a
	 * NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Bean whose range list the three MD range getters search after the refresh step. The range
	 * ids they look for all begin with the MD KPI path.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_MDKpiBean = null;

	/**
	 * Starts true, so the first MD getter on an instance always runs the refresh. It is cleared
	 * only after that refresh returns without throwing.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh = true;

	/**
	 * Bean read by the MA value, target and range getters. Each MA refresh replaces it with the
	 * bean returned by kpiAccess.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_MAKpiBean = null;

	/**
	 * Shared by all four MA getters. For example, calling getK_Total_No_Of_Reject_Request_In_MA()
	 * refreshes the bean and clears this flag, so a following target call reads the same bean with
	 * no second refresh.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh = true;
	/**
	 * Returns the end bound of the MD KPI's "warning" range. Execution stops if that range is
	 * absent, and the method returns null if the bound is null and the handler returns.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MD_KR_Warning_1756_ES_EndValue_878() throws OMRuntimeException{

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_MD_KR_Warning_1756_ES_EndValue_878()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		// The flag is cleared after the refresh call, not before it. If the refresh throws, the
		// flag stays true and the next getter call tries the refresh again.
		if (this.K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh ) {
			this.refreshK_Total_No_Of_Reject_Request_In_MD();

			/*
			 * The KpiBean has been refreshed; it is not refreshed again
			 * until the flag is set back.
			 */
			this.K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh  =false;
		}
		// The bean field is used directly, so this line depends on the refresh step having left a
		// bean in place.
		List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Reject_Request_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is handled the same as a list with no matching id: kpiRangeBean stays
		// null and the failure branch below runs.
		if (kpiRangeBeans != null) {
			Iterator iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				// The match is an exact, case-sensitive comparison of the full range id, and the
				// loop stops at the first hit. For example, in a list [.../MD/attention,
				// .../MD/warning], the loop stops at the second entry.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MD/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// The handler is called first to record the failure with KPI and range details. The throw
		// that follows ensures a missing range never reaches the caller as a null value.
		if (kpiRangeBean == null)	{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MD", "Total_No._of_Reject_Request_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
				e, execInfo, null, getCurrentEvent(), logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value= null;

		value= kpiRangeBean.getEndValue();
		// Only a non-null bound is wrapped in an XsDecimal. A null bound goes to the else branch.
		if(value !=null){
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret= new XsDecimal(value);
		}
		else {
			// The null-value handler is called with the KPI details, and this branch throws
			// nothing itself. If the handler returns normally, ret is still null and the method
			// returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MD", "Total_No._of_Reject_Request_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
				e, execInfo, null, getCurrentEvent(), logger,
				LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);
		}
			return ret;
	}

	/**
	 * Returns the start bound of the MD KPI's "attention" range. Refresh, lookup and failure
	 * handling are the same as in the warning getter; only the range id and the bound read differ.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MD_KR_Attention_1758_KS_StartValue_879() throws OMRuntimeException{

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_MD_KR_Attention_1758_KS_StartValue_879()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		if (this.K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh ) {
			this.refreshK_Total_No_Of_Reject_Request_In_MD();

			/*
			 * The KpiBean has been refreshed; it is not refreshed again
			 * until the flag is set back.
			 */
			this.K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh  =false;
		}
		List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Reject_Request_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				// Uses the same id as the end-value getter below, so these two methods return the
				// two bounds of one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MD/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null)	{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MD", "Total_No._of_Reject_Request_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
				e, execInfo, null, getCurrentEvent(), logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value= null;

		// Reads the lower bound, where the other attention getter reads the upper bound.
		value= kpiRangeBean.getStartValue();
		if(value !=null){
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret= new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MD", "Total_No._of_Reject_Request_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
				e, execInfo, null, getCurrentEvent(), logger,
				LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);
		}
			return ret;
	}
	/**
	 * Returns the end bound of the MD "attention" range, paired with the start-value getter above.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MD_KR_Attention_1758_ES_EndValue_879() throws OMRuntimeException{

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_MD_KR_Attention_1758_ES_EndValue_879()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		if (this.K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh ) {
			this.refreshK_Total_No_Of_Reject_Request_In_MD();

			/*
			 * The KpiBean has been refreshed; it is not refreshed again
			 * until the flag is set back.
			 */
			this.K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh  =false;
		}
		List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Reject_Request_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MD/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null)	{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MD", "Total_No._of_Reject_Request_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
				e, execInfo, null, getCurrentEvent(), logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value= null;

		// If the bound is null, the method returns null once the null-value handler returns.
		value= kpiRangeBean.getEndValue();
		if(value !=null){
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret= new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MD", "Total_No._of_Reject_Request_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
				e, execInfo, null, getCurrentEvent(), logger,
				LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);
		}
			return ret;
	}
	
	/**
	 * Replaces the cached MA bean with a fresh one from kpiAccess. Any failure, whether an access
	 * exception or a null result, is reported and turned into StopFurtherExecutionException, so a
	 * successful return always leaves a non-null bean.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_MA() throws OMRuntimeException{

		final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_MA() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		try {
			// The current bean is passed in and the returned bean replaces it. On the first call
			// the bean passed in is still the initial null.
			K_Total_No_Of_Reject_Request_In_MAKpiBean = kpiAccess.refreshKpiValueTargetRanges(
			this.K_Total_No_Of_Reject_Request_In_MAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in MA", "Total_No._of_Reject_Request_in_MA");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
				e, execInfo, null, getCurrentEvent(), logger,
				LOGGER_NAME);
			// Wraps the service-layer KpiAccessException, which is a different class from the
			// imported server KpiAccessException, after the handler has recorded the failure.
			throw new StopFurtherExecutionException(e);
		}
		// A null result is handled as a refresh failure, with the same handler and the same stop.
		// This guarantees that the MA getters can dereference the bean once the flag is cleared.
		if (K_Total_No_Of_Reject_Request_In_MAKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MA", "Total_No._of_Reject_Request_in_MA");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
				e, execInfo, null, getCurrentEvent(), logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					METHOD, "Refreshed KPI Bean="
							+ "/HealthcarePayer/Total_No._of_Reject_Request_in_MA");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");
		}
	}

	/**
	 * Returns the MA KPI's current value, refreshing the shared MA bean first if its flag is still
	 * set.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MA() throws OMRuntimeException{

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_MA()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		if (this.K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh ) {
			this.refreshK_Total_No_Of_Reject_Request_In_MA();

			/*
			 * The KpiBean has been refreshed; it is not refreshed again
			 * until the flag is set back.
			 */
			this.K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh  =false;
		}

		XsDecimal ret = null;
		BigDecimal value= null;

		// The bean is non-null at this point: the flag starts true, and the refresh throws instead
		// of leaving a null bean before the flag is cleared.
		value= K_Total_No_Of_Reject_Request_In_MAKpiBean.getKpiValue();
		if(value !=null){
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret= new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MA", "Total_No._of_Reject_Request_in_MA");
			KpiAccessException e = new KpiAccessException("KPI value was null");

			// The handler is specific to a null KPI value. If it returns, the method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
				e, execInfo, null, getCurrentEvent(), logger,
				LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);
		}
			return ret;
	}

	/**
	 * Returns the MA KPI's target from the same cached bean the value getter uses, so both reflect
	 * the same refresh.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MA_Target_296() throws OMRuntimeException{

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_MA_Target_296()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		if (this.K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh ) {
			this.refreshK_Total_No_Of_Reject_Request_In_MA();

			/*
			 * The KpiBean has been refreshed; it is not refreshed again
			 * until the flag is set back.
			 */
			this.K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh  =false;
		}

		XsDecimal ret = null;
		BigDecimal value= null;

		// A null target goes to the target-specific null handler in the else branch, and the
		// method returns null if that handler returns.
		value= K_Total_No_Of_Reject_Request_In_MAKpiBean.getTarget();
		if(value !=null){
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret= new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MA", "Total_No._of_Reject_Request_in_MA");
			KpiAccessException e = new KpiAccessException("KPI target value was null");

			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
				e, execInfo, null, getCurrentEvent(), logger,
				LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);
		}
			return ret;
	}

	/**
	 * Returns the start bound of the MA KPI's "acceptable" range. It searches the MA bean's range
	 * list the same way the MD range getters search theirs.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MA_KR_Acceptable_1760_KS_StartValue_880() throws OMRuntimeException{

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_MA_KR_Acceptable_1760_KS_StartValue_880()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		if (this.K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh ) {
			this.refreshK_Total_No_Of_Reject_Request_In_MA();

			/*
			 * The KpiBean has been refreshed; it is not refreshed again
			 * until the flag is set back.
			 */
			this.K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh  =false;
		}
		List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Reject_Request_In_MAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				// Only the range whose id ends in "/acceptable" under the MA path matches. Any
				// other range in the list is skipped.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A range that is absent, or a null range list, stops execution after the handler records
		// the range name "acceptable".
		if (kpiRangeBean == null)	{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MA", "Total_No._of_Reject_Request_in_MA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
				e, execInfo, null, getCurrentEvent(), logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value= null;

		value= kpiRangeBean.getStartValue();
		if(value !=null){
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret= new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MA", "Total_No._of_Reject_Request_in_MA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			// A null start bound is reported, and the method returns null if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
				e, execInfo, null, getCurrentEvent(), logger,
				LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);
		}
			return ret;
	}

}
