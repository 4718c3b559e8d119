/*
 * Serves the start and end bounds of the acceptable, warning and attention ranges of the
 * Ratio_Wyoming_Claims KPI, each wrapped as an XsDecimal. All six getters share one cached KPI
 * bean. The first getter to find the refresh flag set loads that bean, and every getter then scans
 * the bean's range list for one fixed range id. A range that cannot be found is reported to
 * MCExceptionHandler and stops execution with StopFurtherExecutionException. A range whose bound
 * is null is reported and yields null, unless the handler throws.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are called
 * unqualified throughout, and they supply the configuration, event and definition context for
 * every error report made here.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context
								             implements RTCA_Transaction_KPI_Context {
	
	/**
	 * Resolved at run time through getClass(), so an instance of a subclass records the subclass
	 * name; it is used only as the source class of the FINER value traces.
	 */
	private final String CLASSNAME =  this.getClass().getName();

	/**
	 * Instance logger.
	 */
	private String LOGGER_NAME = (new StringBuilder())
					 .append("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434")
					 .append(".kpi.kpihandler.BeanRTCA_Transaction_KPI_Context")
					 .append(":").toString();
					 

    /**
     * Class logger.
     */
    private static Logger logger = Logger.getLogger( "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context" , "com.ibm.wbimonitor.server.common.runtimeMessages" );

	/**
	 * Cached KPI bean read by all six getters. It is null until refreshK_Ratio_Wyoming_Claims()
	 * runs, and each getter dereferences it right after the refresh check, so a refresh that
	 * leaves it null makes the getters fail with NullPointerException.
	 */
	private KpiBean K_Ratio_Wyoming_ClaimsKpiBean = null;
	/**
	 * Lazy-load flag shared by the getters. It is true at construction, so the first getter call
	 * refreshes, and it is cleared afterwards so later calls reuse the cached bean; being a boxed
	 * Boolean, it is unboxed on each test.
	 */
	private Boolean K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh = true;
	/** getter methods
		 */
 
	/** get K_Ratio_Wyoming_Claims.K_R_Acceptable.K_S Start Value
	 * 
	 * 
	 * @return Start Value
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Ratio_Wyoming_Claims_KR_Acceptable_458_KS_StartValue_229() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Wyoming_Claims_KR_Acceptable_458_KS_StartValue_229()";

	
		// The isLoggable guard keeps tracing free when FINEST is off; LOGGER_NAME, with its
		// trailing colon, is passed as the source class argument of logp.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	
		// Get an iterator for the list of kpi range beans.
		//			
		// Loop through kpi range beans
		//		
		// if kpi range bean ID is the same as range program name 
		// 
		// capture the kpi range bean
		if (K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh) {
		    // The flag is cleared only after the refresh returns, so if the refresh throws, the
		    // flag stays true and the next getter call tries again.
		    refreshK_Ratio_Wyoming_Claims();
		    K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh = false;
		}    

		// A null list is treated the same as a list without the wanted range: the loop is skipped
		// and the missing-range branch below runs.
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Wyoming_ClaimsKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// Linear scan that keeps the first bean whose id equals the full range path exactly,
			// using case-sensitive String.equals. Later duplicates are ignored, and a bean with a
			// null id would throw NullPointerException here.
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Wyoming_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
	
			}
		}
	
		// A missing range is fatal. The failure is described by KPI-level information nested
		// inside range-level information and handed to the handler, and then
		// StopFurtherExecutionException is thrown wrapping the same KpiAccessException, so this
		// method never returns null for a missing range.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Wyoming_Claims",
					"Ratio_Wyoming_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");

			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, 
			execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
	
		XsDecimal ret = null;
	
		BigDecimal value = null;
		
		// Example: if the acceptable range has a start of 0.75 and an end of 1.0, this getter
		// returns XsDecimal(0.75) and the end getter below returns XsDecimal(1.0), both read from
		// the same matched bean.
		value = kpiRangeBean.getStartValue();
		
		
        if (value != null) {
		  if ((logger.isLoggable(WsLevel.FINER))) {
			// Records the raw BigDecimal before it is wrapped, under CLASSNAME rather than
			// LOGGER_NAME.
			logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, (new StringBuilder()).append("KPI Value received from KPI Bean=").append(value).toString());
		  };

		  ret = new XsDecimal(value);

		} else {
			// A null bound, unlike a missing range, is reported with KPI-level information only
			// and is not thrown here, so unless the handler throws, the method falls through and
			// returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Wyoming_Claims",
					"Ratio_Wyoming_Claims");

			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);			
		}
	

		if (logger.isLoggable(WsLevel.FINEST)) {
		  // The exit trace prints the result, which reads "null" when the bound was missing.
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, (new StringBuilder()).append("Exit:").append(ret).toString());
		};
		// And return it.
		return ret;
	

	}
	/** get K_Ratio_Wyoming_Claims.K_R_Acceptable.E_S End Value
	 * 
	 * 
	 * @return End Value
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Ratio_Wyoming_Claims_KR_Acceptable_458_ES_EndValue_229() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Wyoming_Claims_KR_Acceptable_458_ES_EndValue_229()";

	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	
		// Get an iterator for the list of kpi range beans.
		//			
		// Loop through kpi range beans
		//		
		// if kpi range bean ID is the same as range program name 
		// 
		// capture the kpi range bean
		if (K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh) {
		    // This getter shares the flag with the others, so whichever getter runs first performs
		    // the only refresh, and this getter may reuse a bean loaded earlier.
		    refreshK_Ratio_Wyoming_Claims();
		    K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh = false;
		}    

		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Wyoming_ClaimsKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// The same id as the start getter, so both bounds of the acceptable range come
				// from one bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Wyoming_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
	
			}
		}
	
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Wyoming_Claims",
					"Ratio_Wyoming_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");

			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, 
			execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Execution stops here exactly as in the start getter; the handler has already
			// received the range-level report.
			throw new StopFurtherExecutionException(t);
		}
	
		XsDecimal ret = null;
	
		BigDecimal value = null;
		
		// Reads the upper bound. Start and end are fetched independently and are never compared,
		// so this code does not check their order.
		value = kpiRangeBean.getEndValue();
		
		
        if (value != null) {
		  if ((logger.isLoggable(WsLevel.FINER))) {
			logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, (new StringBuilder()).append("KPI Value received from KPI Bean=").append(value).toString());
		  };

		  ret = new XsDecimal(value);

		} else {
			// A null end value gets the same KPI-level report and null return as a null start
			// value.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Wyoming_Claims",
					"Ratio_Wyoming_Claims");

			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);			
		}
	

		if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, (new StringBuilder()).append("Exit:").append(ret).toString());
		};
		// And return it.
		return ret;
	

	}
	/** get K_Ratio_Wyoming_Claims.K_R_Warning.K_S Start Value
	 * 
	 * 
	 * @return Start Value
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Ratio_Wyoming_Claims_KR_Warning_460_KS_StartValue_230() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Wyoming_Claims_KR_Warning_460_KS_StartValue_230()";

	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	
		// Get an iterator for the list of kpi range beans.
		//			
		// Loop through kpi range beans
		//		
		// if kpi range bean ID is the same as range program name 
		// 
		// capture the kpi range bean
		if (K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh) {
		    refreshK_Ratio_Wyoming_Claims();
		    K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh = false;
		}    

		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Wyoming_ClaimsKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Example: given beans whose ids end in acceptable, warning and attention, in that
				// order, the loop skips the first bean and stops at the second.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Wyoming_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
	
			}
		}
	
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Wyoming_Claims",
					"Ratio_Wyoming_Claims");
			// The range information names warning, so the handler's report points at this range
			// and not just at the KPI.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");

			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, 
			execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
	
		XsDecimal ret = null;
	
		BigDecimal value = null;
		
		// Reads the lower bound of the warning range; the value is passed on unchanged apart from
		// the XsDecimal wrapping.
		value = kpiRangeBean.getStartValue();
		
		
        if (value != null) {
		  if ((logger.isLoggable(WsLevel.FINER))) {
			logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, (new StringBuilder()).append("KPI Value received from KPI Bean=").append(value).toString());
		  };

		  ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Wyoming_Claims",
					"Ratio_Wyoming_Claims");

			KpiAccessException t = new KpiAccessException("KPI range value was null");
			// The handler decides what happens beyond this report; if it returns normally, the
			// caller receives null for this bound.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);			
		}
	

		if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, (new StringBuilder()).append("Exit:").append(ret).toString());
		};
		// And return it.
		return ret;
	

	}
	/** get K_Ratio_Wyoming_Claims.K_R_Warning.E_S End Value
	 * 
	 * 
	 * @return End Value
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Ratio_Wyoming_Claims_KR_Warning_460_ES_EndValue_230() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Wyoming_Claims_KR_Warning_460_ES_EndValue_230()";

	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	
		// Get an iterator for the list of kpi range beans.
		//			
		// Loop through kpi range beans
		//		
		// if kpi range bean ID is the same as range program name 
		// 
		// capture the kpi range bean
		if (K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh) {
		    // After the first refresh, further calls skip this block and read the bean that is
		    // already cached.
		    refreshK_Ratio_Wyoming_Claims();
		    K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh = false;
		}    

		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Wyoming_ClaimsKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// The match must be exact: an id that differs only in case or adds a trailing
				// slash is not found.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Wyoming_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
	
			}
		}
	
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Wyoming_Claims",
					"Ratio_Wyoming_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");

			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, 
			execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The thrown exception carries the same KpiAccessException that the handler saw, so
			// both refer to one failure.
			throw new StopFurtherExecutionException(t);
		}
	
		XsDecimal ret = null;
	
		BigDecimal value = null;
		
		// Reads the upper bound of the warning range from the bean matched above.
		value = kpiRangeBean.getEndValue();
		
		
        if (value != null) {
		  if ((logger.isLoggable(WsLevel.FINER))) {
			logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, (new StringBuilder()).append("KPI Value received from KPI Bean=").append(value).toString());
		  };

		  ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Wyoming_Claims",
					"Ratio_Wyoming_Claims");

			KpiAccessException t = new KpiAccessException("KPI range value was null");
			// The report omits range information, so it identifies only the Ratio_Wyoming_Claims
			// KPI and not the warning range.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);			
		}
	

		if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, (new StringBuilder()).append("Exit:").append(ret).toString());
		};
		// And return it.
		return ret;
	

	}
	/** get K_Ratio_Wyoming_Claims.K_R_Attention.K_S Start Value
	 * 
	 * 
	 * @return Start Value
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Ratio_Wyoming_Claims_KR_Attention_462_KS_StartValue_231() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Wyoming_Claims_KR_Attention_462_KS_StartValue_231()";

	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	
		// Get an iterator for the list of kpi range beans.
		//			
		// Loop through kpi range beans
		//		
		// if kpi range bean ID is the same as range program name 
		// 
		// capture the kpi range bean
		if (K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh) {
		    // A refresh triggered from an attention getter also serves the acceptable and warning
		    // getters, because all of them read the same field.
		    refreshK_Ratio_Wyoming_Claims();
		    K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh = false;
		}    

		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Wyoming_ClaimsKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Example: a list holding only the acceptable and warning ids ends the loop with
				// kpiRangeBean still null, which leads to the fatal branch below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Wyoming_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
	
			}
		}
	
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Wyoming_Claims",
					"Ratio_Wyoming_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");

			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, 
			execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The caller never receives a value for a missing attention range; control leaves
			// through StopFurtherExecutionException.
			throw new StopFurtherExecutionException(t);
		}
	
		XsDecimal ret = null;
	
		BigDecimal value = null;
		
		// Reads the lower bound of the attention range; a non-null value is logged and wrapped
		// below.
		value = kpiRangeBean.getStartValue();
		
		
        if (value != null) {
		  if ((logger.isLoggable(WsLevel.FINER))) {
			logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, (new StringBuilder()).append("KPI Value received from KPI Bean=").append(value).toString());
		  };

		  ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Wyoming_Claims",
					"Ratio_Wyoming_Claims");

			KpiAccessException t = new KpiAccessException("KPI range value was null");
			// As in the other getters, a null bound is reported but not thrown here.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);			
		}
	

		if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, (new StringBuilder()).append("Exit:").append(ret).toString());
		};
		// And return it.
		return ret;
	

	}
	/** get K_Ratio_Wyoming_Claims.K_R_Attention.E_S End Value
	 * 
	 * 
	 * @return End Value
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Ratio_Wyoming_Claims_KR_Attention_462_ES_EndValue_231() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Wyoming_Claims_KR_Attention_462_ES_EndValue_231()";

	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	
		// Get an iterator for the list of kpi range beans.
		//			
		// Loop through kpi range beans
		//		
		// if kpi range bean ID is the same as range program name 
		// 
		// capture the kpi range bean
		if (K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh) {
		    refreshK_Ratio_Wyoming_Claims();
		    K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh = false;
		}    

		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Wyoming_ClaimsKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// The id compared here must match the one in the attention start getter for the
				// two bounds to come from the same range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Wyoming_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
	
			}
		}
	
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Wyoming_Claims",
					"Ratio_Wyoming_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");

			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, 
			execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stops execution after the handler has been told which KPI and range were missing.
			throw new StopFurtherExecutionException(t);
		}
	
		XsDecimal ret = null;
	
		BigDecimal value = null;
		
		// Reads the upper bound of the attention range; for example, an end value of 0.5 becomes
		// XsDecimal(0.5).
		value = kpiRangeBean.getEndValue();
		
		
        if (value != null) {
		  if ((logger.isLoggable(WsLevel.FINER))) {
			logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, (new StringBuilder()).append("KPI Value received from KPI Bean=").append(value).toString());
		  };

		  ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Wyoming_Claims",
					"Ratio_Wyoming_Claims");

			KpiAccessException t = new KpiAccessException("KPI range value was null");
			// Null is returned after this report unless the handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);			
		}
	

		if (logger.isLoggable(WsLevel.FINEST)) {
		  // The exit trace shows either the wrapped bound or null, which tells the two outcomes
		  // apart.
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, (new StringBuilder()).append("Exit:").append(ret).toString());
		};
		// And return it.
		return ret;
	

	}
}
