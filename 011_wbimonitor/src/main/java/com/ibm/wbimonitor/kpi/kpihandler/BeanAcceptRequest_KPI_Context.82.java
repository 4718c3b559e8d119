/*
 * Reads one KPI's target, and the start and end values of its acceptable, warning and attention
 * ranges, from a cached KpiBean and wraps each BigDecimal in an XsDecimal. Every getter first
 * checks a shared needs-refresh flag and calls refreshK_Total_No_Of_Inactive_Patient_In_AL once,
 * so the bean field is loaded before it is dereferenced, and later calls reuse that bean. Range
 * getters scan the bean's range list for a fixed range id. A missing range is reported through
 * MCExceptionHandler and then always aborts with StopFurtherExecutionException. A null target or
 * bound is only reported, so the getter returns null if the handler returns normally.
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
import java.util.List;
import java.util.logging.Logger;

// Getters that read the target, start values and end values of the KPI and its ranges for the
// inactive patient count in AL, refreshing the cached KPI bean when needed.
public class BeanAcceptRequest_KPI_Context extends
		BaseBeanAcceptRequest_KPI_Context implements
		AcceptRequest_KPI_Context {
	
        /**
         * Runtime class name, used as the source class for the FINER value logs, while LOGGER_NAME
         * labels the FINEST entry and exit logs.
         */
        private final String CLASSNAME = this.getClass().getName();
        private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
        /**
         * Shared by all instances; the second argument names the resource bundle used to localize
         * logged messages.
         */
        private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
                "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Stays null until the first refresh; every getter dereferences it right after the refresh
	 * step, so a refresh that leaves it null ends in a NullPointerException there.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_ALKpiBean=null;
	/**
	 * Starts true so the first getter call of any kind loads the bean. No method in this class
	 * sets it back to true, so these getters load the bean at most once per instance.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh = true;
        /**
         * Returns the KPI target as an XsDecimal, or null after the null-target handler runs when
         * the bean holds no target.
         */
        public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AL_Target_47() throws OMRuntimeException
        {
            final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AL_Target_47()";
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
	// The flag is cleared only after refresh returns, so if refresh throws, the next getter call
	// tries the refresh again.
	if (K_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh)
	{	
	refreshK_Total_No_Of_Inactive_Patient_In_AL();
	K_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh = false;
	}
		XsDecimal ret = null;
		BigDecimal value = null;
	// A null target is not an error thrown here; it takes the else branch below and is handed to
	// the exception handler.
	value=K_Total_No_Of_Inactive_Patient_In_ALKpiBean.getTarget();
	if(value !=null)
		{
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}
			else {
	// Pairs the context's execution information with the KPI display name and id, so the handler
	// can report which KPI had no target.
	KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in AL","Total_No._of_Inactive_Patient_in_AL");
			// The exception is created but not thrown; the handler decides what happens. If it
			// returns, ret is still null and null is returned.
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler
					.handleKpiTargetValueNullThrowable(
							getConfig(),
							e,
							execInfo,
							null,
							getCurrentEvent(), logger, LOGGER_NAME);
		}
            // Logs the exit value, which is "null" when the target was missing and the handler did
            // not throw.
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
            return ret;		
	}

/**
 * Returns the start value of the range with the acceptable id, refreshing the bean first if
 * needed, or null when that range has no start value.
 */
public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AL_KR_Acceptable_282_KS_StartValue_141() throws OMRuntimeException
        {
            final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AL_KR_Acceptable_282_KS_StartValue_141()";
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
	if (K_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh)
	{	
	refreshK_Total_No_Of_Inactive_Patient_In_AL();
	K_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh = false;
	}
	// A null list is treated the same as a list with no matching range: kpiRangeBean stays null
	// and the failure branch below runs.
	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_ALKpiBean
        .getKpiRangeBeans();
	KpiRangeBean kpiRangeBean = null; // range bean whose id matches the wanted range
	if ( kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Matches the full range id path exactly with equals. The break keeps the first
                // match, so if two ranges share this id, the earlier one in the list is used.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_AL/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
                	}
        }
        // No range with this id was found, either because the list was null or because no id
        // matched.
        if (kpiRangeBean == null)
             {
                            	KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in AL","Total_No._of_Inactive_Patient_in_AL");
				// Adds the range id and name to the KPI information so the handler's report names
				// the acceptable range as well as the KPI.
				KPIRangeExecutionInformation execInfo =
					new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable" );
				KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
				// Unlike a null value, a missing range always stops execution: the handler is
				// called first and the exception is then thrown regardless of what it did, so the
				// code below never sees a null kpiRangeBean.
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, 
												null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			
        }
	XsDecimal ret = null;
	BigDecimal value = null;
	// A range with no start value takes the else branch, which reports through the
	// null-range-value handler rather than the null-target handler.
	value=kpiRangeBean.getStartValue();
	if(value !=null)
	{ 
		            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
	}	
		else { 
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
			this.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in AL","Total_No._of_Inactive_Patient_in_AL");
				// As with the target, this exception is only passed to the handler. If the handler
				// returns, the method returns null for this bound.
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
						getCurrentEvent(), logger, LOGGER_NAME);
		}
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
            return ret;
	}
/**
 * Same lookup as the acceptable start getter, using the same range id, but returns the range's end
 * value instead.
 */
public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AL_KR_Acceptable_282_ES_EndValue_141() throws OMRuntimeException
        {
            final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AL_KR_Acceptable_282_ES_EndValue_141()";
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
	if (K_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh)
	{	
	refreshK_Total_No_Of_Inactive_Patient_In_AL();
	K_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh = false;
	}
	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_ALKpiBean
        .getKpiRangeBeans();
	KpiRangeBean kpiRangeBean = null; // range bean whose id matches the wanted range
	if ( kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Same exact-id match as the start getter, so both bounds come from the same range
                // bean in the list.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_AL/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
                	}
        }
        if (kpiRangeBean == null)
             {
                            	KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in AL","Total_No._of_Inactive_Patient_in_AL");
				KPIRangeExecutionInformation execInfo =
					new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable" );
				KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
				// A missing acceptable range aborts here just as it does for the start value, with
				// the same range information reported.
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, 
												null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			
        }
	XsDecimal ret = null;
	BigDecimal value = null;
	// The end value is read independently of the start value, so a range can yield a start but
	// send a null end to the handler, or the other way round.
	value=kpiRangeBean.getEndValue();
	if(value !=null)
	{ 
		            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
	}	
		else { 
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
			this.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in AL","Total_No._of_Inactive_Patient_in_AL");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
						getCurrentEvent(), logger, LOGGER_NAME);
		}
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
            return ret;
	}
/**
 * Returns the start value of the range with the warning id. Lookup, refresh and error handling
 * match the acceptable getters, and only the id and the range name reported change.
 */
public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AL_KR_Warning_284_KS_StartValue_142() throws OMRuntimeException
        {
            final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AL_KR_Warning_284_KS_StartValue_142()";
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
	if (K_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh)
	{	
	refreshK_Total_No_Of_Inactive_Patient_In_AL();
	K_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh = false;
	}
	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_ALKpiBean
        .getKpiRangeBeans();
	KpiRangeBean kpiRangeBean = null; // range bean whose id matches the wanted range
	if ( kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Only the last path segment differs from the acceptable lookup, so a range whose
                // id differs in any other part of the path is not found.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_AL/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
                	}
        }
        if (kpiRangeBean == null)
             {
                            	KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in AL","Total_No._of_Inactive_Patient_in_AL");
				// Names the warning range, so a failure report points at the range actually being
				// looked up.
				KPIRangeExecutionInformation execInfo =
					new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning" );
				KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, 
												null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			
        }
	XsDecimal ret = null;
	BigDecimal value = null;
	// A null start value here is reported and yields null, while a missing warning range has
	// already thrown above.
	value=kpiRangeBean.getStartValue();
	if(value !=null)
	{ 
		            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
	}	
		else { 
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
			this.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in AL","Total_No._of_Inactive_Patient_in_AL");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
						getCurrentEvent(), logger, LOGGER_NAME);
		}
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
            return ret;
	}
/**
 * Returns the end value of the range with the warning id, found by the same scan as the warning
 * start getter.
 */
public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AL_KR_Warning_284_ES_EndValue_142() throws OMRuntimeException
        {
            final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AL_KR_Warning_284_ES_EndValue_142()";
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
	if (K_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh)
	{	
	refreshK_Total_No_Of_Inactive_Patient_In_AL();
	K_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh = false;
	}
	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_ALKpiBean
        .getKpiRangeBeans();
	KpiRangeBean kpiRangeBean = null; // range bean whose id matches the wanted range
	if ( kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Exact match on the warning id; the first matching range in list order is the one
                // whose end value is read.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_AL/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
                	}
        }
        if (kpiRangeBean == null)
             {
                            	KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in AL","Total_No._of_Inactive_Patient_in_AL");
				KPIRangeExecutionInformation execInfo =
					new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning" );
				KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
				// The handler runs before the throw, so it can record the failure even though
				// execution always stops here.
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, 
												null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			
        }
	XsDecimal ret = null;
	BigDecimal value = null;
	// The end bound is taken from the same matched range as the warning start; a null bound goes
	// to the null-value handler below.
	value=kpiRangeBean.getEndValue();
	if(value !=null)
	{ 
		            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
	}	
		else { 
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
			this.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in AL","Total_No._of_Inactive_Patient_in_AL");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
						getCurrentEvent(), logger, LOGGER_NAME);
		}
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
            return ret;
	}
/**
 * Returns the start value of the range with the attention id, with the same refresh, lookup and
 * null handling as the other range getters.
 */
public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AL_KR_Attention_286_KS_StartValue_143() throws OMRuntimeException
        {
            final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AL_KR_Attention_286_KS_StartValue_143()";
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
	if (K_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh)
	{	
	refreshK_Total_No_Of_Inactive_Patient_In_AL();
	K_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh = false;
	}
	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_ALKpiBean
        .getKpiRangeBeans();
	KpiRangeBean kpiRangeBean = null; // range bean whose id matches the wanted range
	if ( kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Compared against the attention id path; the comparison is case-sensitive, so the
                // id must match exactly.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_AL/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
                	}
        }
        if (kpiRangeBean == null)
             {
                            	KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in AL","Total_No._of_Inactive_Patient_in_AL");
				// Reports the attention range by both its id and its name when no range with that
				// id exists.
				KPIRangeExecutionInformation execInfo =
					new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention" );
				KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, 
												null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			
        }
	XsDecimal ret = null;
	BigDecimal value = null;
	// Reads the start of the attention range; a null start is reported below and the method then
	// returns null.
	value=kpiRangeBean.getStartValue();
	if(value !=null)
	{ 
		            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
	}	
		else { 
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
			this.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in AL","Total_No._of_Inactive_Patient_in_AL");
				// The handler receives the KPI information without the range information, so this
				// report names the KPI but not which range's bound was null.
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
						getCurrentEvent(), logger, LOGGER_NAME);
		}
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
            // Returns the wrapped start value, or null when the value was missing and the handler
            // returned normally.
            return ret;
	}
}
