/*
 * Serves KPI numbers to a monitor model's expression code: the current value, the target, and the
 * start and end bounds of named ranges for two KPIs, each returned as an XsDecimal wrapping a
 * BigDecimal. Each KPI has a cached KpiBean field and a Boolean flag. The first getter called for
 * a KPI runs that KPI's refresh method and clears the flag only once the refresh returns, so later
 * getters reuse the same bean. Range getters scan the bean's range list for one fixed range id. A
 * missing bean or missing range is reported to MCExceptionHandler and then stops execution with
 * StopFurtherExecutionException, while a null value is reported and, if the handler returns, comes
 * back as null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context
                                                                    implements HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Comes from getClass(), so a subclass instance logs under the subclass name. It is used as
	 * the source class for the FINER value messages, while entry and exit messages use
	 * LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * A fixed string ending in a colon, passed as the source-class argument of logp for entry and
	 * exit tracing.
	 */
	private String LOGGER_NAME  = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * A single static logger shared by all instances, bound to the runtimeMessages resource bundle
	 * so localized message keys can be resolved.
	 */
	private static Logger logger = Logger.getLogger(              "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	
	/**
	 * Starts null and is not assigned anywhere in this class. It must be set before any refresh
	 * runs, because refreshK_Total_No_Of_Request_In_UT dereferences it directly.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean for the Colorado request ratio KPI. Both range getters below read it after
	 * refreshK_Request_Ratio_In_CO has run, so they rely on that refresh to populate it.
	 */
	private KpiBean K_Request_Ratio_In_COKpiBean = null;
	/**
	 * A boxed Boolean that is auto-unboxed in the if tests. It starts true, so the first getter
	 * call for this KPI forces one refresh, which the two range getters then share.
	 */
	private Boolean  K_Request_Ratio_In_COKpiBeanNeedsRefresh = true;

	public XsDecimal getK_Request_Ratio_In_CO_KR_Attention_1130_KS_StartValue_565() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
		String METHOD = "getK_Request_Ratio_In_CO_KR_Attention_1130_KS_StartValue_565()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The flag is cleared only after the refresh returns normally. If the refresh throws, the
		// flag stays true and the next call tries again.
		if ( K_Request_Ratio_In_COKpiBeanNeedsRefresh ) {
			refreshK_Request_Ratio_In_CO() ;
			K_Request_Ratio_In_COKpiBeanNeedsRefresh = false ;
		}
		// If the bean has no range list (null), the loop is skipped and the lookup falls through
		// to the range-missing path below.
		List<KpiRangeBean> kpiRangeBeans =
			K_Request_Ratio_In_COKpiBean.getKpiRangeBeans() ;
		KpiRangeBean kpiRangeBean = null ;
		if ( kpiRangeBeans != null ) {
			// A linear scan that compares the full range id string and keeps the first match. For
			// example, with ids [".../Request_ratio_in_CO/acceptable",
			// ".../Request_ratio_in_CO/attention"], the second entry is picked and the scan stops.
			// A range whose id is null would throw NullPointerException at equals.
			for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
				if ( currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Request_ratio_in_CO/attention" ) ) {
					kpiRangeBean = currentKpiRangeBean ;
					break ;
				}
			}
		}
		// Reached both when the list is null and when no id matches. In either case the failure is
		// described with the KPI name, the KPI id and the range name "attention" before execution
		// is stopped.
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Requests", "Request_ratio_in_CO" ) ; 
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "attention", "attention" ) ;
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Always thrown after the handler call, so a missing range never yields a null return
			// value.
			throw new StopFurtherExecutionException ( e ) ;
		}

		XsDecimal ret = null;
		BigDecimal value = null; 
	
			// Only the lower bound of the range is read here; the end-value getter below repeats
			// the same lookup and reads getEndValue instead.
			value = kpiRangeBean.getStartValue();
	

		// A null bound is not thrown here. The handler is told the value is missing, and if it
		// returns normally, ret stays null and null is returned to the caller.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean"+"="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Requests", "Request_ratio_in_CO" ) ;
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Follows the same refresh, lookup and failure path as the start-value getter for the
	 * "attention" range, differing only in reading the range's end value.
	 */
	public XsDecimal getK_Request_Ratio_In_CO_KR_Attention_1130_ES_EndValue_565() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
		String METHOD = "getK_Request_Ratio_In_CO_KR_Attention_1130_ES_EndValue_565()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Shares the flag with the start-value getter, so whichever of the two runs first performs
		// the single refresh.
		if ( K_Request_Ratio_In_COKpiBeanNeedsRefresh ) {
			refreshK_Request_Ratio_In_CO() ;
			K_Request_Ratio_In_COKpiBeanNeedsRefresh = false ;
		}
		List<KpiRangeBean> kpiRangeBeans =
			K_Request_Ratio_In_COKpiBean.getKpiRangeBeans() ;
		KpiRangeBean kpiRangeBean = null ;
		if ( kpiRangeBeans != null ) {
			for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
				if ( currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Request_ratio_in_CO/attention" ) ) {
					kpiRangeBean = currentKpiRangeBean ;
					break ;
				}
			}
		}
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Requests", "Request_ratio_in_CO" ) ; 
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "attention", "attention" ) ;
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException ( e ) ;
		}

		XsDecimal ret = null;
		BigDecimal value = null; 
	
			value = kpiRangeBean.getEndValue();
	

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean"+"="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Requests", "Request_ratio_in_CO" ) ;
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Cached bean for the Utah total-request KPI. It starts null and is replaced by whatever
	 * refreshKpiValueTargetRanges returns.
	 */
	private KpiBean K_Total_No_Of_Request_In_UTKpiBean = null;
	/**
	 * Shared by the value, target and both acceptable-range getters, so the first of those four to
	 * run performs the only refresh.
	 */
	private Boolean  K_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh = true;

	public void refreshK_Total_No_Of_Request_In_UT() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
		String METHOD = "refreshK_Total_No_Of_Request_In_UT() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Passes the current bean, which is null on the first call, and replaces the field with
		// the result. Callers therefore see the bean only through this field, never through a
		// return value.
		try {
			K_Total_No_Of_Request_In_UTKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_UTKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo
				= new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Requests in UT", "Total_No._of_Request_in_UT");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException ( e );
		}

		// A refresh can return null without throwing. That case is turned into the same
		// refresh-failure report and stop, so every getter can dereference the bean without a null
		// check.
		if( K_Total_No_Of_Request_In_UTKpiBean == null ) {		
			KPIExecutionInformation execInfo
				= new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Requests in UT", "Total_No._of_Request_in_UT") ;
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException ( e );
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean"+"=/HealthcarePayer/Total_No._of_Request_in_UT");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Returns the KPI's current value. The refresh-on-first-use step guarantees the bean is
	 * non-null by the time it is read.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_UT() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
		String METHOD = "getK_Total_No_Of_Request_In_UT()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if ( K_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Request_In_UT() ;
			K_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh = false ;
		}

		XsDecimal ret = null;
		BigDecimal value = null; 
	
			// No range lookup is needed here; the value is read straight from the bean.
			value = K_Total_No_Of_Request_In_UTKpiBean.getKpiValue();
	

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean"+"="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo
				= new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Requests in UT", "Total_No._of_Request_in_UT");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// The value-null handler is used rather than the range or target variants, so the
			// report names which part of the KPI was missing.
			MCExceptionHandler.handleKpiValueNullThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Same structure as the value getter, but it reads the bean's target and reports a missing
	 * target through the target-specific handler.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_UT_Target_191() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
		String METHOD = "getK_Total_No_Of_Request_In_UT_Target_191()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if ( K_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Request_In_UT() ;
			K_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh = false ;
		}

		XsDecimal ret = null;
		BigDecimal value = null; 
	
			value = K_Total_No_Of_Request_In_UTKpiBean.getTarget();
	

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean"+"="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo
				= new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Requests in UT", "Total_No._of_Request_in_UT");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// As with the other null-value paths, execution continues if the handler returns, and
			// the method then returns null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Finds the "acceptable" range of the Utah KPI by its full id and returns its start bound,
	 * with the same null-list, no-match and null-value handling as the Colorado range getters.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_UT_KR_Acceptable_1132_KS_StartValue_566() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
		String METHOD = "getK_Total_No_Of_Request_In_UT_KR_Acceptable_1132_KS_StartValue_566()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if ( K_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Request_In_UT() ;
			K_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh = false ;
		}
		List<KpiRangeBean> kpiRangeBeans =
			K_Total_No_Of_Request_In_UTKpiBean.getKpiRangeBeans() ;
		KpiRangeBean kpiRangeBean = null ;
		if ( kpiRangeBeans != null ) {
			for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
				// The id must match exactly, including the "No." segment. A range defined under
				// any other id string is treated as missing and stops execution.
				if ( currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Total_No._of_Request_in_UT/acceptable" ) ) {
					kpiRangeBean = currentKpiRangeBean ;
					break ;
				}
			}
		}
		// Here the range execution information carries "acceptable" as the range name, which ties
		// the failure report to this range rather than to the KPI as a whole.
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in UT", "Total_No._of_Request_in_UT" ) ; 
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "acceptable", "acceptable" ) ;
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException ( e ) ;
		}

		XsDecimal ret = null;
		BigDecimal value = null; 
	
			// A bound stored as null on an existing range follows the reported-but-returned-null
			// path, not the stop path used for a missing range.
			value = kpiRangeBean.getStartValue();
	

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean"+"="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in UT", "Total_No._of_Request_in_UT" ) ;
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Mirrors the acceptable start-value getter but reads the end bound. Both share the cached
	 * bean, so calling them one after the other triggers at most one refresh.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_UT_KR_Acceptable_1132_ES_EndValue_566() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
		String METHOD = "getK_Total_No_Of_Request_In_UT_KR_Acceptable_1132_ES_EndValue_566()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if ( K_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Request_In_UT() ;
			K_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh = false ;
		}
		List<KpiRangeBean> kpiRangeBeans =
			K_Total_No_Of_Request_In_UTKpiBean.getKpiRangeBeans() ;
		KpiRangeBean kpiRangeBean = null ;
		if ( kpiRangeBeans != null ) {
			for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
				if ( currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Total_No._of_Request_in_UT/acceptable" ) ) {
					kpiRangeBean = currentKpiRangeBean ;
					break ;
				}
			}
		}
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in UT", "Total_No._of_Request_in_UT" ) ; 
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "acceptable", "acceptable" ) ;
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException ( e ) ;
		}

		XsDecimal ret = null;
		BigDecimal value = null; 
	
			// The start and end bounds are read independently. A range may have one bound set and
			// the other null, and each getter handles its own null separately.
			value = kpiRangeBean.getEndValue();
	

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean"+"="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in UT", "Total_No._of_Request_in_UT" ) ;
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// The range-value handler receives the KPI-level execution information, not the
			// range-level one built in the missing-range branch.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
}
