/*
 * Serves one KPI's target, and the start and end values of its acceptable, warning and attention
 * ranges, as XsDecimal values read from a single KpiBean held per instance. Each getter first
 * refreshes that bean if the shared flag says so, then clears the flag, so on an instance only the
 * first getter call does the refresh. The range getters scan the bean's range list for a fixed
 * range id, and every getter wraps a non-null BigDecimal in an XsDecimal. A missing range is
 * reported to MCExceptionHandler and then stops execution with StopFurtherExecutionException. A
 * null value is only passed to MCExceptionHandler; if that call returns, the getter returns null.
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

/**
 * Per-instance state is the KPI bean and its refresh flag; the logger is static, so all instances
 * share it.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context 
{

    /**
     * Holds the runtime class name, so a subclass logs under its own name; it is the source class
     * only for the FINER value messages, while entry and exit traces use LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();
    
    /**
     * Passed as the sourceClass of entry and exit traces and to every MCExceptionHandler call;
     * unlike the logger name below, it ends with a colon.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

    /**
     * The second argument names the resource bundle the logger uses for its messages; being
     * static, the logger is created once for the class, not per instance.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Starts null, and every getter dereferences it right after the refresh step with no null
     * check, so the refresh must leave it set before the first read.
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_VAKpiBean = null;
    
    /**
     * Flag to indicate whether the KPI Bean for the KPI Context needs to be refreshed with current KPI values
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh = true;
    
    /** Represents the target value for this K_Total_No_Of_Inactive_Patient_In_VA KPI.
	   *
	   * @return  The XsDecimal extracted from the KPI Bean target field.
	   *
	   */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VA_Target_45() throws OMRuntimeException {
		// METHOD labels the trace records only and has no effect on the returned value.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_VA_Target_45()";
        // Checking the level first avoids building the trace message when FINEST tracing is off;
        // every getter follows the same pattern.
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");	
        
        // The flag is true from construction, so the first getter call on an instance refreshes
        // the bean; in this class nothing sets it back to true, so later calls reuse the bean
        // fetched then.
        if (K_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh) 
        {
        	refreshK_Total_No_Of_Inactive_Patient_In_VA();
        	// The flag is cleared only after the refresh returns, so if the refresh throws, the
        	// flag stays true and the next getter call tries again.
        	K_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh = false;
        }
		XsDecimal ret = null;		
		BigDecimal value = null;

		// The target is read straight from the KPI bean; unlike the range getters, no range lookup
		// is needed.
		value = K_Total_No_Of_Inactive_Patient_In_VAKpiBean.getTarget();
		// A null target goes to the handler instead of being wrapped, since the XsDecimal would
		// have no value to hold.
		if (value != null) 
		{
	        if (logger.isLoggable(WsLevel.FINER))
	        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			// Wraps the BigDecimal as it is; for example, a target of 25 is returned as an
			// XsDecimal of 25.
			ret = new XsDecimal(value);		
		} 
		else 
        {
 			// The execution info combines the context's execution info with the KPI's display name
 			// and id, so the handler can report which KPI lacked a target.
 			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
																		  "Total Inactive Patients in VA",
																		  "Total_No._of_Inactive_Patient_in_VA");
			// The exception is built only to carry the message to the handler; this method does
			// not throw it itself.
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Unlike a failed range lookup, no StopFurtherExecutionException follows here; whether
			// execution stops is left to the handler, and if it returns, ret is still null and
			// null is returned.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
																 e,
																 execInfo,
																 null,
																 getCurrentEvent(),
											                     logger, LOGGER_NAME);
			
		}
        
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
        // The result is either the wrapped target or null after the handler returned.
        return ret;		
	}

    /** Represents the startValue value for this K_Total_No_Of_Inactive_Patient_In_VA kpiRange Acceptable KPI.
	   *
	   * @return  The XsDecimal extracted from the KPI Range Bean startValue field.
	   *
	   */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VA_KR_Acceptable_270_KS_StartValue_135() throws OMRuntimeException {
		// The range getters all share the same steps: refresh, find the range by id, check that it
		// was found, then read one bound; they differ only in the range id and in which bound they
		// read.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_VA_KR_Acceptable_270_KS_StartValue_135()";
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");	
        
        if (K_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh) 
        {
        	refreshK_Total_No_Of_Inactive_Patient_In_VA();
        	K_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh = false;
        }
		// fetch the list of KPI Range beans
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_VAKpiBean.getKpiRangeBeans();
		// The KPI Range we are looking for
		KpiRangeBean kpiRangeBean = null;
		// Iterate through the KPI ranges looking for the range with our id.
		if ( kpiRangeBeans != null ) 
		{
			// A linear scan that keeps the first match; for example, with ranges [".../warning",
			// ".../acceptable"] the first fails the comparison, the second matches, and the loop
			// stops there.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
			{
				// The id must match exactly under String.equals, so a difference in case or in the
				// path finds nothing and ends in the not-found branch.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_VA/acceptable") )
				{
					kpiRangeBean = currentKpiRangeBean; // found it
					break; // only interested in the first occurrence
				}
			}
		}

		// Did we find it?
		if ( kpiRangeBean == null ) 
		{
			// no, throw an error
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
																			  "Total Inactive Patients in VA",
																			  "Total_No._of_Inactive_Patient_in_VA");
			// The range name and range id are both passed as "acceptable", so the handler can
			// report which range was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					                                                    e,
					                                                    execInfo,
					                                                    null,
 															            getCurrentEvent(),
					                                                    logger, LOGGER_NAME);
			// Throwing after the handler means the getter never continues without a range, even if
			// the handler returns; this covers both a null list and a list with no matching id,
			// including an empty one.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;		
		BigDecimal value = null;
	
		// Only the lower bound is read here; the matching end-value getter repeats the whole
		// lookup and reads getEndValue instead.
		value = kpiRangeBean.getStartValue();
		if (value != null) 
		{
	        if (logger.isLoggable(WsLevel.FINER))
	        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			
			ret = new XsDecimal(value);		
		} 
		else 
		{
			// This execution info carries only the KPI, not the range, unlike the not-found branch
			// above.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
																		  "Total Inactive Patients in VA",
																		  "Total_No._of_Inactive_Patient_in_VA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// As with a null target, execution stops only if the handler stops it; otherwise ret
			// stays null and null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
											                    e,
											                    execInfo,
											                    null,
 							                                    getCurrentEvent(),
											                    logger, LOGGER_NAME);
		}
        
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
        // The result is the range's start value, or null after the handler returned.
        return ret;		
	}


    /** Represents the endValue value for this K_Total_No_Of_Inactive_Patient_In_VA kpiRange Acceptable KPI.
	   *
	   * @return  The XsDecimal extracted from the KPI Range Bean endValue field.
	   *
	   */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VA_KR_Acceptable_270_ES_EndValue_135() throws OMRuntimeException {
		// The lookup is the same as in the acceptable start-value getter, so both always resolve
		// to the same range bean for a given bean state.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_VA_KR_Acceptable_270_ES_EndValue_135()";
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");	
        
        // Shares the flag with the other getters, so calling this after any other getter skips the
        // refresh.
        if (K_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh) 
        {
        	refreshK_Total_No_Of_Inactive_Patient_In_VA();
        	K_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh = false;
        }
		// fetch the list of KPI Range beans
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_VAKpiBean.getKpiRangeBeans();
		// The KPI Range we are looking for
		KpiRangeBean kpiRangeBean = null;

		// Iterate through the KPI ranges looking for the range with our id.
		if ( kpiRangeBeans != null ) 
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
			{
				// The same acceptable id as the start-value getter; if only one of the two ids
				// were changed, the two bounds could come from different ranges.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_VA/acceptable") )
				{
					kpiRangeBean = currentKpiRangeBean; // found it
					break; // only interested in the first occurrence
				}
			}
		}

		// Did we find it?
		if ( kpiRangeBean == null ) 
		{
			// no, throw an error
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
																			  "Total Inactive Patients in VA",
																			  "Total_No._of_Inactive_Patient_in_VA");
			// Reports the acceptable range, the same as its start-value partner.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					                                                    e,
					                                                    execInfo,
					                                                    null,
 															            getCurrentEvent(),
					                                                    logger, LOGGER_NAME);
			// Stops execution so that a null range bean is never dereferenced below.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;		
		BigDecimal value = null;
	
		// Reads the upper bound; nothing in this class checks it against the start value.
		value = kpiRangeBean.getEndValue();
		if (value != null) 
		{
	        if (logger.isLoggable(WsLevel.FINER))
	        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );

			ret = new XsDecimal(value);		
		} 
		else 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
																		  "Total Inactive Patients in VA",
																		  "Total_No._of_Inactive_Patient_in_VA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Does not throw on a null end value; the handler decides what happens, and if it
			// returns, null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
											                    e,
											                    execInfo,
											                    null,
 							                                    getCurrentEvent(),
											                    logger, LOGGER_NAME);
		}

        
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
        // The result is the wrapped end value, or null.
        return ret;		
	}


    /** Represents the startValue value for this K_Total_No_Of_Inactive_Patient_In_VA kpiRange Warning KPI.
	   *
	   * @return  The XsDecimal extracted from the KPI Range Bean startValue field.
	   *
	   */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VA_KR_Warning_272_KS_StartValue_136() throws OMRuntimeException {
		// Reads the warning range's start value by the same steps as the acceptable getters.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_VA_KR_Warning_272_KS_StartValue_136()";
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");	
        
        // A refresh happens here only if no earlier getter on this instance has already cleared
        // the flag.
        if (K_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh) 
        {
        	refreshK_Total_No_Of_Inactive_Patient_In_VA();
        	K_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh = false;
        }
		// fetch the list of KPI Range beans
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_VAKpiBean.getKpiRangeBeans();
		// The KPI Range we are looking for
		KpiRangeBean kpiRangeBean = null;

		// Iterate through the KPI ranges looking for the range with our id.
		if ( kpiRangeBeans != null ) 
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
			{
				// Selects the warning range; a bean that has only acceptable and attention ranges
				// ends in the not-found branch and throws.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_VA/warning") )
				{
					kpiRangeBean = currentKpiRangeBean; // found it
					break; // only interested in the first occurrence
				}
			}
		}

		// Did we find it?
		if ( kpiRangeBean == null ) 
		{
			// no, throw an error
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
																			  "Total Inactive Patients in VA",
																			  "Total_No._of_Inactive_Patient_in_VA");
			// Names the warning range in both the range name and id fields of the execution info.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					                                                    e,
					                                                    execInfo,
					                                                    null,
 															            getCurrentEvent(),
					                                                    logger, LOGGER_NAME);
			// As in the other range getters, a missing range always ends the call with an
			// exception.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;		
		BigDecimal value = null;
	
		// Reads the lower bound of the warning range.
		value = kpiRangeBean.getStartValue();
		if (value != null) 
		{
	        if (logger.isLoggable(WsLevel.FINER))
	        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );

			ret = new XsDecimal(value);		
		} 
		else 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
																		  "Total Inactive Patients in VA",
																		  "Total_No._of_Inactive_Patient_in_VA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null start value is reported without throwing here.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
											                    e,
											                    execInfo,
											                    null,
 							                                    getCurrentEvent(),
											                    logger, LOGGER_NAME);
		}

        
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
        // The result is the wrapped warning start value, or null.
        return ret;		
	}


    /** Represents the endValue value for this K_Total_No_Of_Inactive_Patient_In_VA kpiRange Warning KPI.
	   *
	   * @return  The XsDecimal extracted from the KPI Range Bean endValue field.
	   *
	   */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VA_KR_Warning_272_ES_EndValue_136() throws OMRuntimeException {
		// Reads the warning range's end value, by the same search as its start-value partner.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_VA_KR_Warning_272_ES_EndValue_136()";
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");	
        
        if (K_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh) 
        {
        	refreshK_Total_No_Of_Inactive_Patient_In_VA();
        	K_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh = false;
        }
		// fetch the list of KPI Range beans
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_VAKpiBean.getKpiRangeBeans();
		// The KPI Range we are looking for
		KpiRangeBean kpiRangeBean = null;

		// Iterate through the KPI ranges looking for the range with our id.
		if ( kpiRangeBeans != null ) 
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
			{
				// Must stay the same as the warning id in the start-value getter so that both
				// bounds describe the same range.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_VA/warning") )
				{
					kpiRangeBean = currentKpiRangeBean; // found it
					break; // only interested in the first occurrence
				}
			}
		}

		// Did we find it?
		if ( kpiRangeBean == null ) 
		{
			// no, throw an error
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
																			  "Total Inactive Patients in VA",
																			  "Total_No._of_Inactive_Patient_in_VA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					                                                    e,
					                                                    execInfo,
					                                                    null,
 															            getCurrentEvent(),
					                                                    logger, LOGGER_NAME);
			// Throws after the handler has been told, so the caller never gets a value from a
			// missing range.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;		
		BigDecimal value = null;
	
		// Reads the upper bound of the warning range.
		value = kpiRangeBean.getEndValue();
		if (value != null) 
		{
	        if (logger.isLoggable(WsLevel.FINER))
	        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );

			ret = new XsDecimal(value);		
		} 
		else 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
																		  "Total Inactive Patients in VA",
																		  "Total_No._of_Inactive_Patient_in_VA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// As elsewhere, a null bound is left to the handler, and this method does not stop on
			// its own.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
											                    e,
											                    execInfo,
											                    null,
 							                                    getCurrentEvent(),
											                    logger, LOGGER_NAME);
		}

        
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
        // The result is the wrapped warning end value, or null.
        return ret;		
	}


    /** Represents the startValue value for this K_Total_No_Of_Inactive_Patient_In_VA kpiRange Attention KPI.
	   *
	   * @return  The XsDecimal extracted from the KPI Range Bean startValue field.
	   *
	   */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VA_KR_Attention_274_KS_StartValue_137() throws OMRuntimeException {
		// Reads the attention range's start value; no end-value getter for this range appears in
		// this class.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_VA_KR_Attention_274_KS_StartValue_137()";
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");	
        
        // The same shared flag, so the refresh runs at most once across all six getters, whichever
        // is called first.
        if (K_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh) 
        {
        	refreshK_Total_No_Of_Inactive_Patient_In_VA();
        	K_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh = false;
        }
		// fetch the list of KPI Range beans
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_VAKpiBean.getKpiRangeBeans();
		// The KPI Range we are looking for
		KpiRangeBean kpiRangeBean = null;

		// Iterate through the KPI ranges looking for the range with our id.
		if ( kpiRangeBeans != null ) 
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
			{
				// Selects the attention range; the first bean whose id matches wins, and any later
				// duplicates are ignored.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_VA/attention") )
				{
					kpiRangeBean = currentKpiRangeBean; // found it
					break; // only interested in the first occurrence
				}
			}
		}

		// Did we find it?
		if ( kpiRangeBean == null ) 
		{
			// no, throw an error
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
																			  "Total Inactive Patients in VA",
																			  "Total_No._of_Inactive_Patient_in_VA");
			// Names the attention range for the handler.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					                                                    e,
					                                                    execInfo,
					                                                    null,
 															            getCurrentEvent(),
					                                                    logger, LOGGER_NAME);
			// A null or non-matching range list ends here with StopFurtherExecutionException.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;		
		BigDecimal value = null;
	
		// Reads the lower bound of the attention range.
		value = kpiRangeBean.getStartValue();
		if (value != null) 
		{
	        if (logger.isLoggable(WsLevel.FINER))
	        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );

			ret = new XsDecimal(value);		
		} 
		else 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
																		  "Total Inactive Patients in VA",
																		  "Total_No._of_Inactive_Patient_in_VA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null start value is reported to the handler and, if it returns, the method carries
			// on to return null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
											                    e,
											                    execInfo,
											                    null,
 							                                    getCurrentEvent(),
											                    logger, LOGGER_NAME);
		}

        
        if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
        // The result is the wrapped attention start value, or null.
        return ret;		
	}
		
}
