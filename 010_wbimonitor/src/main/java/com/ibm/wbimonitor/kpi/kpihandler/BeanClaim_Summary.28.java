/*
 * Serves numbers for two KPIs as XsDecimal: current value, target, and range start and end values,
 * each taken from a KPI bean that is fetched through kpiAccess only when needed. Every getter
 * first checks its KPI's needs-refresh flag and refreshes the bean once if the flag is set. It
 * then reads a field from the bean, or from one of the bean's range beans found by its full range
 * id. A missing bean or range is reported through MCExceptionHandler and stops execution with
 * StopFurtherExecutionException. A null number is only reported, after which the getter returns
 * null. The getters of one KPI share that KPI's cached bean and flag, so whichever getter runs
 * first decides when the fetch happens.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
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
 * Each instance holds the cached beans and flags in plain fields with no synchronization, so the
 * getters of one instance share that state.
 */
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary {

	/**
	 * Runtime class name, used as the source class of the FINER value-received messages, while
	 * entry and exit messages use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Source label passed to logp for entry and exit messages and to every MCExceptionHandler
	 * call; unlike the logger's own name, it ends with a colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";
 
	/**
	 * Shared by all instances; its messages resolve against the runtimeMessages resource bundle
	 * named here.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	
	/**
	 * Starts null and must be assigned before any refresh runs, because
	 * refreshK_Total_Submitted_Claims_Of_Umbrella_Insurance dereferences it directly.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached bean for the home KPI, read by the two Attention range getters after their refresh
	 * step.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_Home_InsuranceKpiBean = null;
	/**
	 * Boxed flag that starts true; the first range getter clears it, and later calls reuse the
	 * cached bean. Within this class it is only ever cleared.
	 */
	private Boolean K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean = null;
	/**
	 * Shared by the value, target and Acceptable range getters, so whichever of them runs first
	 * triggers the single refresh of the umbrella bean.
	 */
	private Boolean K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = true;

	public XsDecimal getK_Total_Submitted_Claims_Of_Home_Insurance_KR_Attention_94_KS_StartValue_47() throws OMRuntimeException{
		final String METHOD = "getK_Total_Submitted_Claims_Of_Home_Insurance_KR_Attention_94_KS_StartValue_47()";
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry") ;
		// The refresh runs before the flag is cleared, so if the refresh throws, the flag stays
		// true and the next call tries again.
		if(this.K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh.booleanValue()){
			refreshK_Total_Submitted_Claims_Of_Home_Insurance();
			this.K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}

		// getKpiRangeBeans may yield null; that case skips the search and falls through to the
		// not-found report below.
		List<KpiRangeBean> rangeList = this.K_Total_Submitted_Claims_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
		KpiRangeBean foundRangeBean = null;
		
		if(rangeList!= null){
			Iterator<KpiRangeBean> it = rangeList.iterator();
			KpiRangeBean rangeBean = null;
			while(it.hasNext()){
				rangeBean = it.next();
				// Exact, case-sensitive match on the full range path. The first match wins, so a
				// later entry with the same id is never seen.
				if(rangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Submitted_Claims_of_Home_Insurance/Attention")){
					foundRangeBean = rangeBean;
					break;
				}	
			}
		}
		// Covers both an absent list and a list with no matching id. The report carries both KPI
		// and range context, then execution stops instead of returning a value.
		if(foundRangeBean == null){
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
											"Total Submitted Home Claims", 
											"Total_Submitted_Claims_of_Home_Insurance") ;
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo,
												"Attention", 
												"Attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The same exception that was reported becomes the cause, so callers can see why
			// execution stopped.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Only the range's start value is read here; the end-value getter below repeats the same
		// lookup and reads getEndValue.
		value = foundRangeBean.getStartValue();
		if(value!=null){
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else{
			// A null start value goes to handleKpiRangeValueNullThrowable with no throw here. If
			// that handler returns, ret stays null and null is returned.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
											"Total Submitted Home Claims", 
											"Total_Submitted_Claims_of_Home_Insurance") ;
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret) ;
		return ret;
	}

	/**
	 * Same lookup of the Attention range as the start-value getter above, differing only in
	 * reading the range's end value.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Home_Insurance_KR_Attention_94_ES_EndValue_47() throws OMRuntimeException{
		final String METHOD = "getK_Total_Submitted_Claims_Of_Home_Insurance_KR_Attention_94_ES_EndValue_47()";
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry") ;
		if(this.K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh.booleanValue()){
			refreshK_Total_Submitted_Claims_Of_Home_Insurance();
			this.K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> rangeList = this.K_Total_Submitted_Claims_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
		KpiRangeBean foundRangeBean = null;
		
		if(rangeList!= null){
			Iterator<KpiRangeBean> it = rangeList.iterator();
			KpiRangeBean rangeBean = null;
			while(it.hasNext()){
				rangeBean = it.next();
				if(rangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Submitted_Claims_of_Home_Insurance/Attention")){
					foundRangeBean = rangeBean;
					break;
				}	
			}
		}
		if(foundRangeBean == null){
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
											"Total Submitted Home Claims", 
											"Total_Submitted_Claims_of_Home_Insurance") ;
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo,
												"Attention", 
												"Attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reaching this line means the Attention range was found; only a null end value can still
		// lead to a null result.
		value = foundRangeBean.getEndValue();
		if(value!=null){
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
											"Total Submitted Home Claims", 
											"Total_Submitted_Claims_of_Home_Insurance") ;
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret) ;
		return ret;
	}
	
	/**
	 * Replaces the cached umbrella bean with whatever kpiAccess returns for the current one; on
	 * the first call the bean passed in is null.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Umbrella_Insurance() throws OMRuntimeException{
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Umbrella_Insurance() ";
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry") ;

		try{
			// The assignment happens only if the call returns, so a thrown exception leaves the
			// previous bean in place.
			K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean = 
				this.kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean);
		}catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The spi KpiAccessException caught here is a different class from the imported
			// KpiAccessException created in the other error paths.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
											"Total Submitted Umbrella Claims", 
											"Total_Submitted_Claims_of_Umbrella_Insurance") ;
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		//The refresh may return null without an exception
		if(this.K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean == null){			
			// A null result without an exception is treated like an access failure and stops
			// execution the same way.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
											"Total Submitted Umbrella Claims", 
											"Total_Submitted_Claims_of_Umbrella_Insurance") ;
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		
		}
		// Reached only with a non-null bean, since both failure paths above throw.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
				"Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Umbrella_Insurance");

	

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit") ;
	}

	/**
	 * Returns the umbrella KPI's current value, read directly from the bean with no range lookup.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Umbrella_Insurance() throws OMRuntimeException{
		final String METHOD = "getK_Total_Submitted_Claims_Of_Umbrella_Insurance()";
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry") ;
		if(this.K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh.booleanValue()){
			refreshK_Total_Submitted_Claims_Of_Umbrella_Insurance();
			this.K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The cached bean is non-null here: the refresh either set it or threw, and the flag is
		// cleared only after a successful refresh.
		value = this.K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean.getKpiValue();
		if(value!=null){
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else{
			// A null value goes to handleKpiValueNullThrowable. If that handler returns, null is
			// returned to the caller.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
											"Total Submitted Umbrella Claims", 
											"Total_Submitted_Claims_of_Umbrella_Insurance") ;
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret) ;
		return ret;
	}

	/**
	 * Same flow as the value getter, but reads the target and reports a null target through the
	 * target-specific handler.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Umbrella_Insurance_Target_24() throws OMRuntimeException{
		final String METHOD = "getK_Total_Submitted_Claims_Of_Umbrella_Insurance_Target_24()";
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry") ;
		if(this.K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh.booleanValue()){
			refreshK_Total_Submitted_Claims_Of_Umbrella_Insurance();
			this.K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = this.K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean.getTarget();
		if(value!=null){
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
											"Total Submitted Umbrella Claims", 
											"Total_Submitted_Claims_of_Umbrella_Insurance") ;
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret) ;
		return ret;
	}

	/**
	 * Start value of the umbrella KPI's Acceptable range. For example, if the bean's ranges are
	 * Attention then Acceptable with start 10, the loop matches the second element and returns an
	 * XsDecimal of 10.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Umbrella_Insurance_KR_Acceptable_96_KS_StartValue_48() throws OMRuntimeException{
		final String METHOD = "getK_Total_Submitted_Claims_Of_Umbrella_Insurance_KR_Acceptable_96_KS_StartValue_48()";
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry") ;
		if(this.K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh.booleanValue()){
			refreshK_Total_Submitted_Claims_Of_Umbrella_Insurance();
			this.K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> rangeList = this.K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();
		KpiRangeBean foundRangeBean = null;
		
		if(rangeList!= null){
			Iterator<KpiRangeBean> it = rangeList.iterator();
			KpiRangeBean rangeBean = null;
			while(it.hasNext()){
				rangeBean = it.next();
				// The whole path including the model prefix must match; a range id of just
				// Acceptable would not match and would stop execution.
				if(rangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Submitted_Claims_of_Umbrella_Insurance/Acceptable")){
					foundRangeBean = rangeBean;
					break;
				}	
			}
		}
		if(foundRangeBean == null){
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
											"Total Submitted Umbrella Claims", 
											"Total_Submitted_Claims_of_Umbrella_Insurance") ;
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo,
												"Acceptable", 
												"Acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the report, so no XsDecimal is returned when the Acceptable range is
			// absent.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = foundRangeBean.getStartValue();
		if(value!=null){
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
											"Total Submitted Umbrella Claims", 
											"Total_Submitted_Claims_of_Umbrella_Insurance") ;
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		// The exit message shows ret, which is null when the start value was null and the handler
		// returned.
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret) ;
		return ret;
	}

}
