/*
 * Serves the start and end bounds of three ranges of one KPI as XsDecimal values, all read from a
 * single KpiBean that is loaded lazily and shared by every getter. Whichever getter runs first
 * triggers the refresh and clears the needs-refresh flag; later getters reuse the same bean
 * without reloading it. Each getter scans the bean's range list for one fixed range id, then reads
 * that range's start or end value. A missing range is reported to MCExceptionHandler and ends
 * execution with StopFurtherExecutionException. A missing value is reported and, if the handler
 * returns normally, yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
import java.util.List;
import java.util.logging.Logger;

/*
 * Getters that return the start and end values of the acceptable, warning and attention ranges
 * of the Total Requests in VA KPI.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context  extends BaseBeanHealthcarePayer_Transaction_KPI_Context
		implements HealthcarePayer_Transaction_KPI_Context 
{

	/**
	 * Runtime class name, used as the source class only in the FINER value logs; the entry and
	 * exit logs use LOGGER_NAME instead, so the two kinds of record carry different source names.
	 */
	private final String CLASSNAME = this.getClass().getName();
	

    // -- define private data
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

    // -- declare and initialize static Logger
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages" );
	/**
	 * Shared by all six getters, each of which dereferences it right after the refresh check, so
	 * it must hold a bean once refreshK_Total_No_Of_Request_In_VA has run, or the getter fails
	 * before any range lookup.
	 */
	private KpiBean K_Total_No_Of_Request_In_VAKpiBean = null;
	/**
	 * Starts true so the first getter to run, whichever it is, triggers the refresh; the getters
	 * then set it false, so a later call, such as the end value after the start value, reads the
	 * already loaded bean. It is a boxed Boolean, unboxed in each if test.
	 */
	private Boolean K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start of the acceptable range. Example: if the bean's ranges have ids ending in
	 * /acceptable with start 0 and /warning with start 50, the scan stops at the first entry and
	 * the result is an XsDecimal wrapping 0.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_VA_KR_Acceptable_834_KS_StartValue_417() throws OMRuntimeException      	
	{
		final String METHOD = "getK_Total_No_Of_Request_In_VA_KR_Acceptable_834_KS_StartValue_417()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_VA_KR_Acceptable_834_KS_StartValue_417()" ,  "Entry");
		}
			// The refresh runs before the flag is cleared, so if it throws, the flag stays true
			// and the next getter call tries the load again.
			if(K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh) {
				
				refreshK_Total_No_Of_Request_In_VA();
				K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh = false;
				
				
				}

			// The list may be null; that case, like a list with no matching id, leaves
			// kpiRangeBean null and takes the failure path below.
			List <KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_VAKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null) {
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
					// Exact, case-sensitive match on the full range id; the first matching entry
					// wins, so an entry with the same id later in the list is never read.
					if (!currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_VA/acceptable")) {
						continue;
					}
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}

			// A missing range is not recovered here: the handler gets range-level context, then
			// StopFurtherExecutionException stops the caller, so this getter returns no value in
			// this case.
			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = 
			        new KPIExecutionInformation(
			        	this.getKPIContextDefinitionExecutionInformation(),
			        	"Total Requests in VA",
			            "Total_No._of_Request_in_VA");
			    // Wraps the KPI-level details with the range's name, passed twice, so the handler
			    // can tell which of the three ranges failed.
			    KPIRangeExecutionInformation execInfo = 
			        new KPIRangeExecutionInformation(
			            kpiExecInfo,
			            "acceptable", 
			            "acceptable");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
						null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			final XsDecimal ret;
			BigDecimal value = null;
			// Start getters read getStartValue and end getters read getEndValue; apart from that,
			// the six getters differ only in the range id, the range name and the method name
			// strings.
			value = kpiRangeBean.getStartValue();

			// Unlike a missing range, a null bound does not throw here: after the handler call,
			// null is returned, so callers must accept a null XsDecimal. The handler gets only
			// KPI-level information, without the range name.
			if (value == null) { 
				KPIExecutionInformation execInfo = 
			        new KPIExecutionInformation(
			        	this.getKPIContextDefinitionExecutionInformation(),
			        	"Total Requests in VA",
			            "Total_No._of_Request_in_VA");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
						null, getCurrentEvent(), logger, LOGGER_NAME);
				ret = null;
			} else {
				// Guarded so the message string is built only when FINER is enabled.
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,  
							"getK_Total_No_Of_Request_In_VA_KR_Acceptable_834_KS_StartValue_417()" , 
							"KPI Value received from KPI Bean=" + value);
				}
				
				// Wraps the BigDecimal in the XML-schema decimal type the getter returns; for
				// example, a start value of 100 gives an XsDecimal of 100, which the exit log then
				// prints after Exit:.
				ret = new XsDecimal(value);
			}
				
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,  
					"getK_Total_No_Of_Request_In_VA_KR_Acceptable_834_KS_StartValue_417()" , 
					"Exit:" + ret);
			}
			return ret;
	}

	/**
	 * Returns the end of the acceptable range, using the same lookup as the start getter but
	 * reading getEndValue from the same range bean. When it is called after the start getter, the
	 * flag is already false and no refresh happens.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_VA_KR_Acceptable_834_ES_EndValue_417() throws OMRuntimeException      	
	{
		final String METHOD = "getK_Total_No_Of_Request_In_VA_KR_Acceptable_834_ES_EndValue_417()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_VA_KR_Acceptable_834_ES_EndValue_417()" ,  "Entry");
		}
			if(K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh) {
				 
				refreshK_Total_No_Of_Request_In_VA();
				K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh = false;
		
			
				}

			// This is the same bean object the other getters read, so a refresh triggered by any
			// of them is seen here.
			List <KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_VAKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null) {
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
					if (!currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_VA/acceptable")) {
						continue;
					}
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}

			// The error context names the acceptable range, matching the id searched above; when
			// copying this block for a new range, both must be changed together.
			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = 
			        new KPIExecutionInformation(
			        	this.getKPIContextDefinitionExecutionInformation(),
			        	"Total Requests in VA",
			            "Total_No._of_Request_in_VA");
			    KPIRangeExecutionInformation execInfo = 
			        new KPIRangeExecutionInformation(
			            kpiExecInfo,
			            "acceptable", 
			            "acceptable");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
						null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			final XsDecimal ret;
			BigDecimal value = null;
			// A range may carry a start but no end; in that case this getter takes the null branch
			// below and returns null, while the start getter for the same range still returns a
			// value.
			value = kpiRangeBean.getEndValue();

			if (value == null) { 
				KPIExecutionInformation execInfo = 
			        new KPIExecutionInformation(
			        	this.getKPIContextDefinitionExecutionInformation(),
			        	"Total Requests in VA",
			            "Total_No._of_Request_in_VA");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
						null, getCurrentEvent(), logger, LOGGER_NAME);
				ret = null;
			} else {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,  
							"getK_Total_No_Of_Request_In_VA_KR_Acceptable_834_ES_EndValue_417()" , 
							"KPI Value received from KPI Bean=" + value);
				}
				
				ret = new XsDecimal(value);
			}
				
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,  
					"getK_Total_No_Of_Request_In_VA_KR_Acceptable_834_ES_EndValue_417()" , 
					"Exit:" + ret);
			}
			return ret;
	}

	/**
	 * Returns the start of the warning range. Example: with ranges ordered acceptable, warning,
	 * attention, the loop skips one entry and stops on the second.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_VA_KR_Warning_836_KS_StartValue_418() throws OMRuntimeException      	
	{
		final String METHOD = "getK_Total_No_Of_Request_In_VA_KR_Warning_836_KS_StartValue_418()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_VA_KR_Warning_836_KS_StartValue_418()" ,  "Entry");
		}
			if(K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh) {
				 
				refreshK_Total_No_Of_Request_In_VA();
				K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh = false;
		
			
				}

			List <KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_VAKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null) {
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
					// Only the last path segment differs from the id the acceptable getters search
					// for.
					if (!currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_VA/warning")) {
						continue;
					}
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}

			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = 
			        new KPIExecutionInformation(
			        	this.getKPIContextDefinitionExecutionInformation(),
			        	"Total Requests in VA",
			            "Total_No._of_Request_in_VA");
			    // Names the warning range so the handler's report matches the id that was not
			    // found.
			    KPIRangeExecutionInformation execInfo = 
			        new KPIRangeExecutionInformation(
			            kpiExecInfo,
			            "warning", 
			            "warning");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
						null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			final XsDecimal ret;
			BigDecimal value = null;
			// Reads the lower bound of the matched warning range.
			value = kpiRangeBean.getStartValue();

			if (value == null) { 
				KPIExecutionInformation execInfo = 
			        new KPIExecutionInformation(
			        	this.getKPIContextDefinitionExecutionInformation(),
			        	"Total Requests in VA",
			            "Total_No._of_Request_in_VA");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
						null, getCurrentEvent(), logger, LOGGER_NAME);
				ret = null;
			} else {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,  
							"getK_Total_No_Of_Request_In_VA_KR_Warning_836_KS_StartValue_418()" , 
							"KPI Value received from KPI Bean=" + value);
				}
				
				ret = new XsDecimal(value);
			}
				
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,  
					"getK_Total_No_Of_Request_In_VA_KR_Warning_836_KS_StartValue_418()" , 
					"Exit:" + ret);
			}
			return ret;
	}

	/**
	 * Returns the end of the warning range, read from the same range bean the warning start getter
	 * finds.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_VA_KR_Warning_836_ES_EndValue_418() throws OMRuntimeException      	
	{
		final String METHOD = "getK_Total_No_Of_Request_In_VA_KR_Warning_836_ES_EndValue_418()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_VA_KR_Warning_836_ES_EndValue_418()" ,  "Entry");
		}
			if(K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh) {
				
				refreshK_Total_No_Of_Request_In_VA();
				K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh = false;
				}

			List <KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_VAKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null) {
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
					if (!currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_VA/warning")) {
						continue;
					}
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}

			// If neither a null list nor a matching id yields a range, the handler is called
			// before the throw, so the failure is reported even though the getter does not return.
			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = 
			        new KPIExecutionInformation(
			        	this.getKPIContextDefinitionExecutionInformation(),
			        	"Total Requests in VA",
			            "Total_No._of_Request_in_VA");
			    KPIRangeExecutionInformation execInfo = 
			        new KPIRangeExecutionInformation(
			            kpiExecInfo,
			            "warning", 
			            "warning");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
						null, getCurrentEvent(), logger, LOGGER_NAME);
				// The thrown exception wraps the KpiAccessException, so its cause carries the
				// message KPI Range Bean was null.
				throw new StopFurtherExecutionException(e);
			}
			final XsDecimal ret;
			BigDecimal value = null;
			// Reads the upper bound of the matched warning range.
			value = kpiRangeBean.getEndValue();

			if (value == null) { 
				KPIExecutionInformation execInfo = 
			        new KPIExecutionInformation(
			        	this.getKPIContextDefinitionExecutionInformation(),
			        	"Total Requests in VA",
			            "Total_No._of_Request_in_VA");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
						null, getCurrentEvent(), logger, LOGGER_NAME);
				// A null result here stands for a missing warning end bound, not a zero bound; a
				// value of 0 would take the else branch and be wrapped like any other.
				ret = null;
			} else {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,  
							"getK_Total_No_Of_Request_In_VA_KR_Warning_836_ES_EndValue_418()" , 
							"KPI Value received from KPI Bean=" + value);
				}
				
				ret = new XsDecimal(value);
			}
				
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,  
					"getK_Total_No_Of_Request_In_VA_KR_Warning_836_ES_EndValue_418()" , 
					"Exit:" + ret);
			}
			return ret;
	}

	/**
	 * Returns the start of the attention range. With an empty range list the loop runs zero times,
	 * and the failure path below is taken just as for a null list.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_VA_KR_Attention_838_KS_StartValue_419() throws OMRuntimeException      	
	{
		final String METHOD = "getK_Total_No_Of_Request_In_VA_KR_Attention_838_KS_StartValue_419()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_VA_KR_Attention_838_KS_StartValue_419()" ,  "Entry");
		}
			if(K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh) {
				
				refreshK_Total_No_Of_Request_In_VA();
				K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh = false;
				}

			List <KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_VAKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null) {
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
					// The id ends in /attention; the range name passed in the error context below
					// must stay in step with it.
					if (!currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_VA/attention")) {
						continue;
					}
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}

			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = 
			        new KPIExecutionInformation(
			        	this.getKPIContextDefinitionExecutionInformation(),
			        	"Total Requests in VA",
			            "Total_No._of_Request_in_VA");
			    KPIRangeExecutionInformation execInfo = 
			        new KPIRangeExecutionInformation(
			            kpiExecInfo,
			            "attention", 
			            "attention");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
						null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			final XsDecimal ret;
			BigDecimal value = null;
			// Reads the lower bound of the matched attention range.
			value = kpiRangeBean.getStartValue();

			if (value == null) { 
				KPIExecutionInformation execInfo = 
			        new KPIExecutionInformation(
			        	this.getKPIContextDefinitionExecutionInformation(),
			        	"Total Requests in VA",
			            "Total_No._of_Request_in_VA");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
						null, getCurrentEvent(), logger, LOGGER_NAME);
				// Reached only if the handler call above returns normally; the exit log then
				// records Exit:null.
				ret = null;
			} else {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,  
							"getK_Total_No_Of_Request_In_VA_KR_Attention_838_KS_StartValue_419()" , 
							"KPI Value received from KPI Bean=" + value);
				}
				
				ret = new XsDecimal(value);
			}
				
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,  
					"getK_Total_No_Of_Request_In_VA_KR_Attention_838_KS_StartValue_419()" , 
					"Exit:" + ret);
			}
			return ret;
	}

	/**
	 * Returns the end of the attention range, following the same refresh, lookup and null rules as
	 * the other five getters.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_VA_KR_Attention_838_ES_EndValue_419() throws OMRuntimeException      	
	{
		final String METHOD = "getK_Total_No_Of_Request_In_VA_KR_Attention_838_ES_EndValue_419()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_VA_KR_Attention_838_ES_EndValue_419()" ,  "Entry");
		}
			if(K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh) {
				
				refreshK_Total_No_Of_Request_In_VA();
				K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh = false;
				}

			List <KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_VAKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null) {
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
					if (!currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_VA/attention")) {
						continue;
					}
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}

			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = 
			        new KPIExecutionInformation(
			        	this.getKPIContextDefinitionExecutionInformation(),
			        	"Total Requests in VA",
			            "Total_No._of_Request_in_VA");
			    KPIRangeExecutionInformation execInfo = 
			        new KPIRangeExecutionInformation(
			            kpiExecInfo,
			            "attention", 
			            "attention");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
						null, getCurrentEvent(), logger, LOGGER_NAME);
				// Ends the call here; execution never reaches the value read below with a null
				// range bean.
				throw new StopFurtherExecutionException(e);
			}
			final XsDecimal ret;
			BigDecimal value = null;
			// Reads the upper bound of the matched attention range.
			value = kpiRangeBean.getEndValue();

			if (value == null) { 
				KPIExecutionInformation execInfo = 
			        new KPIExecutionInformation(
			        	this.getKPIContextDefinitionExecutionInformation(),
			        	"Total Requests in VA",
			            "Total_No._of_Request_in_VA");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
						null, getCurrentEvent(), logger, LOGGER_NAME);
				ret = null;
			} else {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,  
							"getK_Total_No_Of_Request_In_VA_KR_Attention_838_ES_EndValue_419()" , 
							"KPI Value received from KPI Bean=" + value);
				}
				
				ret = new XsDecimal(value);
			}
				
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,  
					"getK_Total_No_Of_Request_In_VA_KR_Attention_838_ES_EndValue_419()" , 
					"Exit:" + ret);
			}
			// Returns either the wrapped end value or null, the latter only after the null-value
			// handler has been called.
			return ret;
	}
}
