/*
 * Serves the start and end bounds of the Acceptable, Warning and Attention ranges of one KPI as
 * XsDecimal values, and records the last evaluation of one trigger through the persistence
 * manager. Each bound getter first refreshes the shared KpiBean if the needs-refresh flag is set,
 * then clears the flag so later getters reuse the cached bean. It then scans the bean's range list
 * for a fixed range id. A missing range is reported to MCExceptionHandler and ends processing with
 * StopFurtherExecutionException, while a missing bound is reported but returned as null so
 * processing continues.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.List;
import java.util.logging.Logger;

public class BeanClaim_Summary extends BaseBeanClaim_Summary implements
		Claim_Summary {

	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class name, with a trailing colon, used in the FINEST entry and exit traces, while
	 * CLASSNAME is used for the FINER value traces, so the two kinds of trace carry different
	 * class labels.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";
	/**
	 * Shared by all instances and bound to the runtime message bundle, so the handler calls below
	 * can resolve message keys through it.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Persistence manager through which the trigger setter writes the last evaluation; it starts
     * null here.
     */
    private MonitorPersistentManager mpm = null;

	/**
	 * Cached KPI definition holding the range list; it starts null and is only read after the
	 * refresh step in each getter.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean = null;
	/**
	 * Starts true so the first getter call of any range triggers a refresh; each getter sets it
	 * false afterwards, so the bean is loaded once and shared by all six getters until the flag is
	 * raised again. Being a boxed Boolean, it is auto-unboxed in each test.
	 */
	private Boolean K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = true;

 	/**
	 * returns the end value of the range Acceptable for 
	 * KPI K_Total_Submitted_Claims_Of_Umbrella_Insurance
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Umbrella_Insurance_KR_Acceptable_96_ES_EndValue_48() throws OMRuntimeException {
		String METHOD = "getK_Total_Submitted_Claims_Of_Umbrella_Insurance_KR_Acceptable_96_ES_EndValue_48()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The refresh must come before the range list is read, because the bean field starts null
		// and only the refresh step stands between it and the dereference below.
		if( K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh ) {
			refreshK_Total_Submitted_Claims_Of_Umbrella_Insurance();
			K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		KpiRangeBean kpiRangeBean = null;
		// The list is read fresh on every call rather than cached, so each getter sees whatever
		// ranges the current bean holds.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();
		// A null list is not an error by itself: it skips the scan and falls into the not-found
		// branch, which reports and aborts.
		if( kpiRangeBeans != null ) {
			for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The id must match exactly and case-sensitively, and the first matching range
				// wins. For example, a range with the id ending in "/acceptable" in lower case
				// would not match, and the not-found branch would fire.
				if( currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Submitted_Claims_of_Umbrella_Insurance/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// The range-level execution info wraps the KPI display name and id together with the range
		// name, so the handler can name the exact range that was absent. The throw follows
		// whatever the handler does, so the caller never receives a value on this path.
		if( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Umbrella Claims", "Total_Submitted_Claims_of_Umbrella_Insurance");
			KPIRangeExecutionInformation kpiRangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo,"Acceptable","Acceptable");
			String message = "KPI Range Bean was null";
			KpiAccessException kpiRangeValueAccessException = new KpiAccessException(message);
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),kpiRangeValueAccessException,kpiRangeExecInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiRangeValueAccessException);
		}
		BigDecimal value = null;
    	// Only the end bound is read here. Given an end value of 250, the method traces it at
    	// FINER and returns an XsDecimal wrapping 250.
    	value = kpiRangeBean.getEndValue();
    	if( value != null ) {
 		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
    		ret = new XsDecimal(value);
    	}
		else {
			// Only KPI-level info is built here, without a range wrapper, because the range itself
			// was found and only its bound is empty.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Umbrella Claims", "Total_Submitted_Claims_of_Umbrella_Insurance");
			String message = "KPI range value was null";
			KpiAccessException kpiRangeValueAccessException = new KpiAccessException(message);
			// This path reports but does not throw, so the method goes on to log the exit and
			// returns null. Callers must therefore accept a null bound.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),kpiRangeValueAccessException,kpiExecInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			// Processing continues and null is returned
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}	
 	/**
	 * returns the start value of the range Warning for 
	 * KPI K_Total_Submitted_Claims_Of_Umbrella_Insurance
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Umbrella_Insurance_KR_Warning_98_KS_StartValue_49() throws OMRuntimeException {
		// Same lookup and failure handling as the Acceptable end getter, but it reads the start
		// bound of the Warning range.
		String METHOD = "getK_Total_Submitted_Claims_Of_Umbrella_Insurance_KR_Warning_98_KS_StartValue_49()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if( K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh ) {
			refreshK_Total_Submitted_Claims_Of_Umbrella_Insurance();
			K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();
		if( kpiRangeBeans != null ) {
			for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The Warning start and end getters search for the same range id; only the bound
				// read after the match differs.
				if( currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Submitted_Claims_of_Umbrella_Insurance/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Umbrella Claims", "Total_Submitted_Claims_of_Umbrella_Insurance");
			KPIRangeExecutionInformation kpiRangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo,"Warning","Warning");
			String message = "KPI Range Bean was null";
			KpiAccessException kpiRangeValueAccessException = new KpiAccessException(message);
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),kpiRangeValueAccessException,kpiRangeExecInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			// Unlike a null bound, a missing Warning range stops processing, even if the end
			// getter for the same range would have been called next.
			throw new StopFurtherExecutionException(kpiRangeValueAccessException);
		}
		BigDecimal value = null;
    	// The start bound of Warning. A range whose start is 100 and whose end is 200 yields 100
    	// here and 200 from the end getter.
    	value = kpiRangeBean.getStartValue();
    	if( value != null ) {
 		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
    		ret = new XsDecimal(value);
    	}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Umbrella Claims", "Total_Submitted_Claims_of_Umbrella_Insurance");
			String message = "KPI range value was null";
			KpiAccessException kpiRangeValueAccessException = new KpiAccessException(message);
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),kpiRangeValueAccessException,kpiExecInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			// Processing continues and null is returned
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}	
 	/**
	 * returns the end value of the range Warning for 
	 * KPI K_Total_Submitted_Claims_Of_Umbrella_Insurance
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Umbrella_Insurance_KR_Warning_98_ES_EndValue_49() throws OMRuntimeException {
		// The counterpart of the Warning start getter: identical refresh, search and failure
		// handling, but it returns the end bound.
		String METHOD = "getK_Total_Submitted_Claims_Of_Umbrella_Insurance_KR_Warning_98_ES_EndValue_49()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if( K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh ) {
			refreshK_Total_Submitted_Claims_Of_Umbrella_Insurance();
			K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();
		if( kpiRangeBeans != null ) {
			for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The same id as in the start getter, so both bounds of a Warning range come from
				// a single range bean.
				if( currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Submitted_Claims_of_Umbrella_Insurance/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Umbrella Claims", "Total_Submitted_Claims_of_Umbrella_Insurance");
			KPIRangeExecutionInformation kpiRangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo,"Warning","Warning");
			String message = "KPI Range Bean was null";
			KpiAccessException kpiRangeValueAccessException = new KpiAccessException(message);
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),kpiRangeValueAccessException,kpiRangeExecInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiRangeValueAccessException);
		}
		BigDecimal value = null;
    	// A null end bound here does not affect the start getter; each bound is checked on its
    	// own, so one bound can be null while the other is returned.
    	value = kpiRangeBean.getEndValue();
    	if( value != null ) {
 		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
    		ret = new XsDecimal(value);
    	}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Umbrella Claims", "Total_Submitted_Claims_of_Umbrella_Insurance");
			String message = "KPI range value was null";
			KpiAccessException kpiRangeValueAccessException = new KpiAccessException(message);
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),kpiRangeValueAccessException,kpiExecInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			// Processing continues and null is returned
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}	
 	/**
	 * returns the start value of the range Attention for 
	 * KPI K_Total_Submitted_Claims_Of_Umbrella_Insurance
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Umbrella_Insurance_KR_Attention_100_KS_StartValue_50() throws OMRuntimeException {
		// Reads the start bound of the Attention range, following the same refresh, search and
		// failure steps as the other getters.
		String METHOD = "getK_Total_Submitted_Claims_Of_Umbrella_Insurance_KR_Attention_100_KS_StartValue_50()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if( K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh ) {
			refreshK_Total_Submitted_Claims_Of_Umbrella_Insurance();
			K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();
		if( kpiRangeBeans != null ) {
			for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The Attention range id; a range stored under any other id, such as a Warning
				// one, is ignored by this getter.
				if( currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Submitted_Claims_of_Umbrella_Insurance/Attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Umbrella Claims", "Total_Submitted_Claims_of_Umbrella_Insurance");
			KPIRangeExecutionInformation kpiRangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo,"Attention","Attention");
			String message = "KPI Range Bean was null";
			KpiAccessException kpiRangeValueAccessException = new KpiAccessException(message);
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),kpiRangeValueAccessException,kpiRangeExecInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			// The handler call receives null as its fourth argument in every not-found branch
			// here, and the throw follows it regardless.
			throw new StopFurtherExecutionException(kpiRangeValueAccessException);
		}
		BigDecimal value = null;
    	// The start bound of Attention; when it is null, null is returned after the value-null
    	// handler runs.
    	value = kpiRangeBean.getStartValue();
    	if( value != null ) {
 		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
    		ret = new XsDecimal(value);
    	}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Umbrella Claims", "Total_Submitted_Claims_of_Umbrella_Insurance");
			String message = "KPI range value was null";
			KpiAccessException kpiRangeValueAccessException = new KpiAccessException(message);
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),kpiRangeValueAccessException,kpiExecInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			// Processing continues and null is returned
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}	
 	/**
	 * returns the end value of the range Attention for 
	 * KPI K_Total_Submitted_Claims_Of_Umbrella_Insurance
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Umbrella_Insurance_KR_Attention_100_ES_EndValue_50() throws OMRuntimeException {
		// Returns the end bound of the Attention range, with the same lookup and the same split
		// between a fatal missing range and a non-fatal null bound.
		String METHOD = "getK_Total_Submitted_Claims_Of_Umbrella_Insurance_KR_Attention_100_ES_EndValue_50()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if( K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh ) {
			refreshK_Total_Submitted_Claims_Of_Umbrella_Insurance();
			K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();
		if( kpiRangeBeans != null ) {
			for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The same Attention id as the start getter, so both Attention bounds come from
				// one range bean.
				if( currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Submitted_Claims_of_Umbrella_Insurance/Attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Umbrella Claims", "Total_Submitted_Claims_of_Umbrella_Insurance");
			KPIRangeExecutionInformation kpiRangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo,"Attention","Attention");
			String message = "KPI Range Bean was null";
			KpiAccessException kpiRangeValueAccessException = new KpiAccessException(message);
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),kpiRangeValueAccessException,kpiRangeExecInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			// StopFurtherExecutionException wraps the same KpiAccessException that was handed to
			// the handler, so the cause seen upstream matches the reported one.
			throw new StopFurtherExecutionException(kpiRangeValueAccessException);
		}
		BigDecimal value = null;
    	// The end bound of Attention. With bounds of 300 and 400, this returns an XsDecimal of
    	// 400.
    	value = kpiRangeBean.getEndValue();
    	if( value != null ) {
 		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
    		ret = new XsDecimal(value);
    	}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Umbrella Claims", "Total_Submitted_Claims_of_Umbrella_Insurance");
			String message = "KPI range value was null";
			KpiAccessException kpiRangeValueAccessException = new KpiAccessException(message);
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),kpiRangeValueAccessException,kpiExecInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			// Processing continues and null is returned
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}	
	
    /**
	 * set the T_Too_Many_Paid_Claims_Trigger value of the last evaluation
	 */
	@Override
    public void setLastEvaluationT_Too_Many_Paid_Claims_Trigger(XsBoolean value) throws OMRuntimeException {
      String METHOD = "%=lastEvalSetter%>(XsBoolean value)";
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
      }  
      try{
          // The boolean is encoded as 1L for true and 0L for false, then passed with the three
          // fixed string keys to the persistence manager. The value must be non-null, since
          // toBoolean is called on it.
          mpm.updateKpiTriggerField("LE_TOO_MANYPDCLMSTRGGR", "TRIGGER_LAST_EVALUATION", new Long((value.toBoolean()?1L:0L)),"KCT_KPI_TRIGGER_20090701164102");
      }catch( SQLException sql ){
          // The SQL failure is logged only at FINE level before being rethrown, so with coarser
          // logging the only trace is the wrapped exception.
          if (logger.isLoggable(WsLevel.FINE)) {
              logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
          }  
          // Wrapping the SQLException in OMRuntimeException lets the method keep its declared
          // exception type while preserving the original cause. On this path, the update log and
          // end trace below are skipped.
          throw new OMRuntimeException(sql);
      }
      if (logger.isLoggable(WsLevel.FINER)) {
          // The 0/1 encoding is recomputed from the same value, so the logged number matches what
          // was written: true logs 1 and false logs 0.
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Updated LE_TOO_MANYPDCLMSTRGGR value=" +(new Long((value.toBoolean()?1L:0L))));
      }
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
      }
    }
}
