/*
 * Exposes one KPI of the Claim_Summary dimension as XsDecimal values: the KPI value, its target,
 * and the start and end values of its Acceptable and Warning ranges, all read from one cached
 * KpiBean. Every getter checks a shared refresh flag first. If the flag is set, the getter calls
 * refreshK_Average_Claims_Amount_Of_Umbrella_Insurance() and then clears the flag, so whichever
 * getter runs first triggers the refresh and the rest reuse the bean. Range getters scan the
 * bean's range list for a fixed range ID. A missing range is reported to MCExceptionHandler and
 * then ends in a StopFurtherExecutionException. A null value, target or range bound is also
 * reported to MCExceptionHandler, but nothing is thrown here afterwards, so if the handler
 * returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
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

//  This class implements methods that allow access to Kpi's and summary functions related
// to the dimension entity Claim_Summary.
//
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary 
{
	/**
	 * Runtime class name, used as the source class only in the FINER value traces, while entry and
	 * exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Source class for entry and exit traces and the name passed to MCExceptionHandler; the
	 * trailing colon is part of the string.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary" + ":";

	/**
	 * Static, so one logger serves every instance; the second argument names the resource bundle
	 * used to localize its messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Starts null; every getter reads it only after the refresh step has run at least once for
     * this instance.
     */
    private KpiBean K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBean = null;
	/**
	 * Starts true so the first getter call triggers a refresh. Getters clear it only after the
	 * refresh returns, so if the refresh throws, the flag stays true and the next call tries
	 * again.
	 */
	private Boolean K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = true;
    //
	// Provides access to the KPI K_Average_Claims_Amount_Of_Umbrella_Insurance.
	//
	public XsDecimal getK_Average_Claims_Amount_Of_Umbrella_Insurance() 
    	 throws OMRuntimeException {
   		
    	// Used only as the source-method argument of the logp calls below.
    	String METHOD = "getK_Average_Claims_Amount_Of_Umbrella_Insurance()";
   	  
    	// The level check avoids building trace strings when FINEST is off; the same guard pattern
    	// repeats in every getter.
    	if (logger.isLoggable(WsLevel.FINEST))
    	{ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }
    	// Same check-refresh-clear sequence as in the other five getters; all share this one flag,
    	// so calling the target or range getters first also satisfies this one.
    	if (K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh)
    	{
	    	refreshK_Average_Claims_Amount_Of_Umbrella_Insurance();
	    	K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
       	}

		XsDecimal ret = null;
		BigDecimal value = null;

      	// A null value is not converted to a default; it goes to the reporting branch below.
      	value = K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBean.getKpiValue();
      	if ((value != null)) {
	  		if (logger.isLoggable(WsLevel.FINER))
       		{ logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); }
	      
          	// The BigDecimal is passed straight to the XsDecimal constructor, with no rounding or
          	// scaling in this method.
          	ret = new XsDecimal(value);
      	} else {
      		// Combines the KPI context information with two fixed identifying strings for this
      		// KPI, so the handler's report can say which KPI had no value.
      		KPIExecutionInformation execInfo = new KPIExecutionInformation(
      		    getKPIContextDefinitionExecutionInformation(),	
      			"Average Umbrella Claim Amount",
      			"Average_Claims_Amount_of_Umbrella_Insurance");

			// Created only to be handed to the handler; it is not thrown here.
			KpiAccessException exp = new KpiAccessException("KPI value was null");
	    		
			// Unlike the missing-range case in the range getters, no StopFurtherExecutionException
			// follows. If the handler returns normally, ret is still null and is returned.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
				exp,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);		  
      		
      	}
      	
      	// On the null path this logs "Exit:null", which tells a successful read apart from a
      	// reported null in the trace.
      	if (logger.isLoggable(WsLevel.FINEST))
      	{ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); }
      	return ret;
  	}	// End method K_Average_Claims_Amount_Of_Umbrella_Insurance()
    //
	// Provides access to the target value of KPI K_Average_Claims_Amount_Of_Umbrella_Insurance.
	//
	public XsDecimal getK_Average_Claims_Amount_Of_Umbrella_Insurance_Target_5() 
    	 throws OMRuntimeException {
   		
    	// Same flow as the KPI value getter above, but it reads the target and reports a null
    	// through the target-specific handler.
    	String METHOD = "getK_Average_Claims_Amount_Of_Umbrella_Insurance_Target_5()";
   	  
    	if (logger.isLoggable(WsLevel.FINEST))
    	{ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }
    	// Shares the refresh flag with the other getters, so a refresh done here also serves the
    	// value and range getters.
    	if (K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh)
    	{
	    	refreshK_Average_Claims_Amount_Of_Umbrella_Insurance();
	    	K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
       	}

		XsDecimal ret = null;
		BigDecimal value = null;

      	// getTarget() instead of getKpiValue(); both come from the same cached bean, so value and
      	// target reflect the same refresh.
      	value = K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBean.getTarget();
      	if ((value != null)) {
	  		if (logger.isLoggable(WsLevel.FINER))
       		{ logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); }
	      
          	ret = new XsDecimal(value);
      	} else {
      		KPIExecutionInformation execInfo = new KPIExecutionInformation(
      		    getKPIContextDefinitionExecutionInformation(),	
      			"Average Umbrella Claim Amount",
      			"Average_Claims_Amount_of_Umbrella_Insurance");

			// The message differs from the value getter's so logs can tell a null target from a
			// null value.
			KpiAccessException exp = new KpiAccessException("KPI target value was null");
	    		
			// No exception is thrown after this call; a returning handler leaves ret null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
				exp,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);		  
      		
      	}
      	
      	if (logger.isLoggable(WsLevel.FINEST))
      	{ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); }
      	return ret;
  	}	// End method K_Average_Claims_Amount_Of_Umbrella_Insurance_Target_5()
	//
	// Provides access to the start value of the ACCEPTABLE KPI Range in KPI
	// K_Average_Claims_Amount_Of_Umbrella_Insurance.
	//
	public XsDecimal getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Acceptable_KS_StartValue() 
	throws OMRuntimeException {
	
		// Looks up the Acceptable range and returns its start value; the lookup and failure
		// handling are repeated in the other three range getters.
		String METHOD = "getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Acceptable_KS_StartValue()";
		
		if (logger.isLoggable(WsLevel.FINEST))
		{ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }
	    
	
		if (K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh)
		{
			refreshK_Average_Claims_Amount_Of_Umbrella_Insurance();
			K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
		
		// The list can hold several ranges; only the one whose ID matches below is used.
		List<KpiRangeBean> kpiRangeBeans = K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();
	  	KpiRangeBean kpiRangeBean = null;
	  	// A null list is treated the same as a list with no matching range: kpiRangeBean stays
	  	// null and the failure branch runs.
	  	if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The match is exact and case-sensitive on the full path ID, and the loop breaks
				// at the first hit. If two beans share this ID, the earlier one wins. A bean whose
				// ID ends in "/acceptable" in lower case would not match.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Average_Claims_Amount_of_Umbrella_Insurance/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}	// end if we found the right range ID
			} // end for all range beans
		}
		// Reached when the list is null, empty or lacks the Acceptable ID.
		if (kpiRangeBean == null) {
	      	KPIExecutionInformation execInfo = new KPIExecutionInformation(
	      	    getKPIContextDefinitionExecutionInformation(),	
	      		"Average Umbrella Claim Amount",
	      		"Average_Claims_Amount_of_Umbrella_Insurance");
      		// Wraps the KPI information with the range's two names, so the report identifies the
      		// range as well as the KPI.
      		KPIRangeExecutionInformation kpiRangeExecInfo = new KPIRangeExecutionInformation(execInfo,
	      		"Acceptable",
	      		"Acceptable");
	      		
			KpiAccessException exp = new KpiAccessException("KPI Range Bean was null");
	      		
			// The handler gets the range-level information here, unlike the null-bound branch
			// further down, which passes only KPI-level information.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
				exp,
				kpiRangeExecInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);		  			
			// Thrown whether or not the handler returns, so a missing range never yields a value;
			// the cause is the same exception given to the handler.
			throw new StopFurtherExecutionException(exp);
	      		
		} else {	
	     	XsDecimal ret = null;
	     	BigDecimal value = null;
	      	// getStartValue() here; the end-value getters differ only in calling getEndValue().
	      	value = kpiRangeBean.getStartValue();
	      
	      	if ((value != null)) {
	    		if (logger.isLoggable(WsLevel.FINER))
	         	{ logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); }
		      
	        	ret = new XsDecimal(value);
		    } else {
	      	    // Only KPI-level information is built here, so the report for a null bound does
	      	    // not say which range or bound was null.
	      	    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	      	        getKPIContextDefinitionExecutionInformation(),	
	      	        "Average Umbrella Claim Amount",
	      	        "Average_Claims_Amount_of_Umbrella_Insurance");    	
	      	        	
				KpiAccessException exp = new KpiAccessException("KPI range value was null");
		    		
				// No throw follows, so when the handler returns, this getter returns null, as the
				// KPI value getter does.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					exp,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);		  
		    }
	     	if (logger.isLoggable(WsLevel.FINEST))
	     	{ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); }
	        // Either a wrapped start value or null after a reported null bound; the missing-range
	        // case never reaches here.
	        return ret;
	    }	
	}
	//
	// Provides access to the end value of the ACCEPTABLE KPI Range in KPI
	// K_Average_Claims_Amount_Of_Umbrella_Insurance.
	//
	public XsDecimal getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Acceptable_ES_EndValue() 
	throws OMRuntimeException {
	
		// Same lookup as the Acceptable start getter, returning the range's end value instead.
		String METHOD = "getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Acceptable_ES_EndValue()";
		
		if (logger.isLoggable(WsLevel.FINEST))
		{ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }
	    
	
		if (K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh)
		{
			refreshK_Average_Claims_Amount_Of_Umbrella_Insurance();
			K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();
	  	KpiRangeBean kpiRangeBean = null;
	  	if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same ID as the Acceptable start getter, so both getters read bounds of the same
				// range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Average_Claims_Amount_of_Umbrella_Insurance/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}	// end if we found the right range ID
			} // end for all range beans
		}
		if (kpiRangeBean == null) {
	      	KPIExecutionInformation execInfo = new KPIExecutionInformation(
	      	    getKPIContextDefinitionExecutionInformation(),	
	      		"Average Umbrella Claim Amount",
	      		"Average_Claims_Amount_of_Umbrella_Insurance");
      		KPIRangeExecutionInformation kpiRangeExecInfo = new KPIRangeExecutionInformation(execInfo,
	      		"Acceptable",
	      		"Acceptable");
	      		
			KpiAccessException exp = new KpiAccessException("KPI Range Bean was null");
	      		
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
				exp,
				kpiRangeExecInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);		  			
			// As in the start getter, a missing range always ends in this exception after being
			// reported.
			throw new StopFurtherExecutionException(exp);
	      		
		} else {	
	     	XsDecimal ret = null;
	     	BigDecimal value = null;
	      	// The only line that differs in logic from the Acceptable start getter.
	      	value = kpiRangeBean.getEndValue();
	      
	      	if ((value != null)) {
	    		if (logger.isLoggable(WsLevel.FINER))
	         	{ logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); }
		      
	        	ret = new XsDecimal(value);
		    } else {
	      	    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	      	        getKPIContextDefinitionExecutionInformation(),	
	      	        "Average Umbrella Claim Amount",
	      	        "Average_Claims_Amount_of_Umbrella_Insurance");    	
	      	        	
				KpiAccessException exp = new KpiAccessException("KPI range value was null");
		    		
				// A null end value is reported with the same handler and message as a null start
				// value, so the log does not tell them apart.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					exp,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);		  
		    }
	     	if (logger.isLoggable(WsLevel.FINEST))
	     	{ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); }
	        return ret;
	    }	
	}
	//
	// Provides access to the start value of the WARNING KPI Range in KPI
	// K_Average_Claims_Amount_Of_Umbrella_Insurance.
	//
	public XsDecimal getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Warning_KS_StartValue_1() 
	throws OMRuntimeException {
	
		// Reads the start of the Warning range; apart from the ID and range names, the flow
		// matches the Acceptable getters.
		String METHOD = "getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Warning_KS_StartValue_1()";
		
		if (logger.isLoggable(WsLevel.FINEST))
		{ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }
	    
	
		if (K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh)
		{
			refreshK_Average_Claims_Amount_Of_Umbrella_Insurance();
			K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();
	  	KpiRangeBean kpiRangeBean = null;
	  	if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only the last path segment differs from the Acceptable ID, so a Warning lookup
				// never picks up the Acceptable range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Average_Claims_Amount_of_Umbrella_Insurance/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}	// end if we found the right range ID
			} // end for all range beans
		}
		if (kpiRangeBean == null) {
	      	KPIExecutionInformation execInfo = new KPIExecutionInformation(
	      	    getKPIContextDefinitionExecutionInformation(),	
	      		"Average Umbrella Claim Amount",
	      		"Average_Claims_Amount_of_Umbrella_Insurance");
      		// The range names passed here are "Warning", so reports from this getter name the
      		// Warning range.
      		KPIRangeExecutionInformation kpiRangeExecInfo = new KPIRangeExecutionInformation(execInfo,
	      		"Warning",
	      		"Warning");
	      		
			KpiAccessException exp = new KpiAccessException("KPI Range Bean was null");
	      		
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
				exp,
				kpiRangeExecInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);		  			
			// A missing Warning range ends the call the same way as a missing Acceptable range.
			throw new StopFurtherExecutionException(exp);
	      		
		} else {	
	     	XsDecimal ret = null;
	     	BigDecimal value = null;
	      	// Start bound of the Warning range; the end-value getter below reads getEndValue()
	      	// from the same bean.
	      	value = kpiRangeBean.getStartValue();
	      
	      	if ((value != null)) {
	    		if (logger.isLoggable(WsLevel.FINER))
	         	{ logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); }
		      
	        	ret = new XsDecimal(value);
		    } else {
	      	    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	      	        getKPIContextDefinitionExecutionInformation(),	
	      	        "Average Umbrella Claim Amount",
	      	        "Average_Claims_Amount_of_Umbrella_Insurance");    	
	      	        	
				KpiAccessException exp = new KpiAccessException("KPI range value was null");
		    		
				// Reported without range details, as in the Acceptable getters.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					exp,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);		  
		    }
	     	if (logger.isLoggable(WsLevel.FINEST))
	     	{ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); }
	        return ret;
	    }	
	}
	//
	// Provides access to the end value of the WARNING KPI Range in KPI
	// K_Average_Claims_Amount_Of_Umbrella_Insurance.
	//
	public XsDecimal getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Warning_ES_EndValue_1() 
	throws OMRuntimeException {
	
		// Reads the end of the Warning range; it pairs with the Warning start getter above, and
		// both look up the same range bean.
		String METHOD = "getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Warning_ES_EndValue_1()";
		
		if (logger.isLoggable(WsLevel.FINEST))
		{ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }
	    
	
		if (K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh)
		{
			refreshK_Average_Claims_Amount_Of_Umbrella_Insurance();
			K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();
	  	KpiRangeBean kpiRangeBean = null;
	  	if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same Warning ID as the start getter; the first matching bean in list order is
				// used.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Average_Claims_Amount_of_Umbrella_Insurance/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}	// end if we found the right range ID
			} // end for all range beans
		}
		if (kpiRangeBean == null) {
	      	KPIExecutionInformation execInfo = new KPIExecutionInformation(
	      	    getKPIContextDefinitionExecutionInformation(),	
	      		"Average Umbrella Claim Amount",
	      		"Average_Claims_Amount_of_Umbrella_Insurance");
      		KPIRangeExecutionInformation kpiRangeExecInfo = new KPIRangeExecutionInformation(execInfo,
	      		"Warning",
	      		"Warning");
	      		
			KpiAccessException exp = new KpiAccessException("KPI Range Bean was null");
	      		
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
				exp,
				kpiRangeExecInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);		  			
			// Ends the call once a missing Warning range has been reported.
			throw new StopFurtherExecutionException(exp);
	      		
		} else {	
	     	XsDecimal ret = null;
	     	BigDecimal value = null;
	      	// End bound of the Warning range; a null here is reported below and leads to a null
	      	// return rather than an exception.
	      	value = kpiRangeBean.getEndValue();
	      
	      	if ((value != null)) {
	    		if (logger.isLoggable(WsLevel.FINER))
	         	{ logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); }
		      
	        	ret = new XsDecimal(value);
		    } else {
	      	    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	      	        getKPIContextDefinitionExecutionInformation(),	
	      	        "Average Umbrella Claim Amount",
	      	        "Average_Claims_Amount_of_Umbrella_Insurance");    	
	      	        	
				KpiAccessException exp = new KpiAccessException("KPI range value was null");
		    		
				// Reported without range details, as in the other range getters.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					exp,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);		  
		    }
	     	if (logger.isLoggable(WsLevel.FINEST))
	     	{ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); }
	        // Returns the wrapped end value, or null after a reported null bound.
	        return ret;
	    }	
	}
}
