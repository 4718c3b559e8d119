/*
 * Supplies decimal values for one grouped KPI: its current value, its target, and the start or end
 * bound of its Acceptable and Warning ranges, all read from one cached KPI bean. Every getter
 * checks the shared needs-refresh flag first. The first getter to run triggers the refresh method,
 * which swaps in the bean returned by kpiAccess, and then clears the flag so that later getters
 * read that same bean. A failed refresh, a null bean or a missing range is reported through
 * MCExceptionHandler and ends with StopFurtherExecutionException. A null value, target or range
 * bound is reported in the same way, but no exception is thrown here, so the getter returns null
 * unless the handler throws.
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
import java.util.List;
import java.util.logging.Logger;

public class BeanClaim_Summary  extends BaseBeanClaim_Summary  implements Claim_Summary {

	/**
	* This is the name of the class.
	* It is used for logging and error reporting purposes
	**/
	private final String CLASSNAME = this.getClass().getName(); 

	/**
	 * This is the default Java Logger name String.  
	 * It is used as the source class name in log entries
	 *  
	 */
	private String LOGGER_NAME = 
		"com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102" + ".kpi.kpihandler.BeanClaim_Summary" +  ":";

    /**
	 * This is a Java Logger object associated with the logger
	 * used to log messages.
	 *
	 */
	static private Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102" + ".kpi.kpihandler.BeanClaim_Summary"
	        , "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Source of the refreshed KPI bean. It starts null and nothing in this class assigns it, so it
	 * must be set before the first refresh. Otherwise the refresh call throws a
	 * NullPointerException, which the KpiAccessException catch does not handle.
	 */
	protected KpiAccess kpiAccess = null; 

	/**
	 *Grouped KPI Bean K_Total_Paid_Claims_Of_Auto_Insurance
	 */
	private KpiBean  K_Total_Paid_Claims_Of_Auto_InsuranceKpiBean = null;
	/**
	 *Refresh flag for group KPI Bean K_Total_Paid_Claims_Of_Auto_Insurance
	 */
	private Boolean K_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = true ;


	
	/**
	 * Passes the currently cached bean, which is null on the first call, to
	 * refreshKpiValueTargetRanges and keeps whatever comes back. Getters call this only while the
	 * flag is set. Because it is public, calling it directly refreshes the bean without touching
	 * the flag.
	 */
	public void refreshK_Total_Paid_Claims_Of_Auto_Insurance() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Paid_Claims_Of_Auto_Insurance() ";

    	/**
    	 * Make the entry log entry.
    	 */
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {		
			/**
	    	 * Refresh the KPI Bean.
	    	 */

			K_Total_Paid_Claims_Of_Auto_InsuranceKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Paid_Claims_Of_Auto_InsuranceKpiBean);

		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The display name and the model id tell the handler which KPI failed to refresh.
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Paid Auto Claims", "Total_Paid_Claims_of_Auto_Insurance");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Stops the caller here. On failure the field was not reassigned, so without the throw
			// the getters would go on to read an old bean, or a null one on the first call.
			throw new StopFurtherExecutionException(e);
		}

    	// The service can hand back null without throwing. Treating that as an access failure
    	// keeps every getter from dereferencing a null bean after the flag is cleared.
    	if (K_Total_Paid_Claims_Of_Auto_InsuranceKpiBean == null) {
 			final KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Paid Auto Claims", "Total_Paid_Claims_of_Auto_Insurance");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);     
    	}
		// FINER entries use CLASSNAME as their source, while the entry and exit entries use
		// LOGGER_NAME.
		if (logger.isLoggable(WsLevel.FINER)){
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
			"Refreshed KPI Bean=" + "/ClaimSummaryMM/Total_Paid_Claims_of_Auto_Insurance");
		}

		
    	/**
    	 * Make the exit log entry.
    	 */
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    
	}



	/**
	 * Returns the bean's current KPI value wrapped as an XsDecimal, refreshing the bean first if
	 * no getter has done so yet.
	 */
	public XsDecimal getK_Total_Paid_Claims_Of_Auto_Insurance() throws OMRuntimeException {
		final String METHOD = "getK_Total_Paid_Claims_Of_Auto_Insurance()";

    	/**
    	 * Make the entry log entry.
    	 */
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

    	// Lazy, shared refresh. For example, if this getter runs first and refreshes, a later call
    	// to the target getter finds the flag false, so the value and the target come from one
    	// refresh.
    	if (K_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Total_Paid_Claims_Of_Auto_Insurance();
			// Reached only when the refresh returns normally. If it throws, the flag stays true
			// and the next getter tries the refresh again.
			K_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
		}   	
    	
    	
    	/**
    	 * Define value of return type, which is
    	 * XsDecimal and do other variable initialization.
    	 */
    	XsDecimal ret = null;
       	BigDecimal value = null;
	    // The bean is non-null here, because the refresh rejects null and the flag is cleared only
	    // after a successful refresh.
	    value = K_Total_Paid_Claims_Of_Auto_InsuranceKpiBean.getKpiValue();
       	if (value != null)
       	{
  			if (logger.isLoggable(WsLevel.FINER)){
  				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
  			    "KPI Value received from KPI Bean=" + value);
  			}
			
	        ret = new XsDecimal(value);
  		}
		else
		{
			// A missing value is reported but not thrown from here, so ret stays null and null is
			// returned unless the handler throws.
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Paid Auto Claims", "Total_Paid_Claims_of_Auto_Insurance");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		} 

    	/**
    	 * Make the exit log entry.
    	 */			
		if (logger.isLoggable(WsLevel.FINEST)){
			// The exit entry shows the returned value, printed as "null" when the value was
			// missing.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		
		return ret;
	}

	/**
	 * Follows the same refresh-then-read flow as the value getter, but reads the bean's target
	 * instead of its value.
	 */
	public XsDecimal getK_Total_Paid_Claims_Of_Auto_Insurance_Target_18() throws OMRuntimeException {
		final String METHOD = "getK_Total_Paid_Claims_Of_Auto_Insurance_Target_18()";

    	/**
    	 * Make the entry log entry.
    	 */
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

    	if (K_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Total_Paid_Claims_Of_Auto_Insurance();
			K_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
		}   	
    	
    	
    	/**
    	 * Define value of return type, which is
    	 * XsDecimal and do other variable initialization.
    	 */
    	XsDecimal ret = null;
       	BigDecimal value = null;
	    // Shares the bean with the value getter, so both numbers reflect one refresh.
	    value = K_Total_Paid_Claims_Of_Auto_InsuranceKpiBean.getTarget();
       	if (value != null)
       	{
  			if (logger.isLoggable(WsLevel.FINER)){
  				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
  			    "KPI Value received from KPI Bean=" + value);
  			}
			
	        ret = new XsDecimal(value);
  		}
		else
		{
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Paid Auto Claims", "Total_Paid_Claims_of_Auto_Insurance");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A null target goes to its own handler, so it is reported apart from a null KPI
			// value.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		} 

    	/**
    	 * Make the exit log entry.
    	 */			
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		
		return ret;
	}



	/**
	 * Looks up the Acceptable range on the cached bean by its full range id and returns that
	 * range's start value.
	 */
	public XsDecimal getK_Total_Paid_Claims_Of_Auto_Insurance_KR_Acceptable_68_KS_StartValue_34() throws OMRuntimeException {
		final String METHOD = "getK_Total_Paid_Claims_Of_Auto_Insurance_KR_Acceptable_68_KS_StartValue_34()";
        
    	/**
    	 * Make the entry log entry.
    	 */
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

       	
       	
    	if (K_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Total_Paid_Claims_Of_Auto_Insurance();
			K_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
		}  	
    	       	
       	// The range list comes from the same refreshed bean, so the bounds agree with the value
       	// and target read by the other getters.
       	List<KpiRangeBean> kpiRangeBeans = K_Total_Paid_Claims_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();
       	KpiRangeBean kpiRangeBean = null;
    	// A null list is handled like a list with no matching id: the search is skipped and the
    	// null check below fires.
    	if (kpiRangeBeans != null) {
    		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matches the full model path exactly, and the first match wins, so any later
				// range with the same id is ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Paid_Claims_of_Auto_Insurance/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
    		}
    	}
    	// Unlike a null bound, a missing range stops execution, because there is no range bean to
    	// read a value from.
    	if (kpiRangeBean == null) {
			final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Paid Auto Claims", "Total_Paid_Claims_of_Auto_Insurance");
			// Wraps the KPI information with the range name and id, so the report names the range
			// as well as the KPI.
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 
    	
    	/**
    	 * Define value of return type, which is
    	 * XsDecimal and do other variable initialization.
    	 */
    	XsDecimal ret = null;
       	BigDecimal value = null;
	    // The start value is the lower bound of this range as held on the bean.
	    value = kpiRangeBean.getStartValue();
       	if (value != null)
       	{
  			if (logger.isLoggable(WsLevel.FINER)){
  				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
  			    "KPI Value received from KPI Bean=" + value);
  			}
			
	        ret = new XsDecimal(value);
  		}
		else
		{
			// A null start value is reported but execution goes on, and the method returns null.
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Paid Auto Claims", "Total_Paid_Claims_of_Auto_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		} 

    	/**
    	 * Make the exit log entry.
    	 */			
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		
		return ret;
	}



	/**
	 * Finds the same Acceptable range as the start-value getter, but returns its end value.
	 */
	public XsDecimal getK_Total_Paid_Claims_Of_Auto_Insurance_KR_Acceptable_68_ES_EndValue_34() throws OMRuntimeException {
		final String METHOD = "getK_Total_Paid_Claims_Of_Auto_Insurance_KR_Acceptable_68_ES_EndValue_34()";
        
    	/**
    	 * Make the entry log entry.
    	 */
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

       	
       	
    	if (K_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Total_Paid_Claims_Of_Auto_Insurance();
			K_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
		}  	
    	       	
       	// Searches the list again on each call rather than caching the matched range, so each
       	// getter finds its range by id on its own.
       	List<KpiRangeBean> kpiRangeBeans = K_Total_Paid_Claims_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();
       	KpiRangeBean kpiRangeBean = null;
    	if (kpiRangeBeans != null) {
    		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Paid_Claims_of_Auto_Insurance/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
    		}
    	}
    	if (kpiRangeBean == null) {
			final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Paid Auto Claims", "Total_Paid_Claims_of_Auto_Insurance");
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 
    	
    	/**
    	 * Define value of return type, which is
    	 * XsDecimal and do other variable initialization.
    	 */
    	XsDecimal ret = null;
       	BigDecimal value = null;
	    // The end value is the upper bound of the Acceptable range.
	    value = kpiRangeBean.getEndValue();
       	if (value != null)
       	{
  			if (logger.isLoggable(WsLevel.FINER)){
  				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
  			    "KPI Value received from KPI Bean=" + value);
  			}
			
	        ret = new XsDecimal(value);
  		}
		else
		{
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Paid Auto Claims", "Total_Paid_Claims_of_Auto_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Uses the same range-value handler as a null start value, so the report does not tell
			// start and end apart beyond the method name in the log.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		} 

    	/**
    	 * Make the exit log entry.
    	 */			
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		
		return ret;
	}



	/**
	 * Returns the start value of the Warning range, following the same flow as the Acceptable
	 * getters.
	 */
	public XsDecimal getK_Total_Paid_Claims_Of_Auto_Insurance_KR_Warning_70_KS_StartValue_35() throws OMRuntimeException {
		final String METHOD = "getK_Total_Paid_Claims_Of_Auto_Insurance_KR_Warning_70_KS_StartValue_35()";
        
    	/**
    	 * Make the entry log entry.
    	 */
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

       	
       	
    	if (K_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Total_Paid_Claims_Of_Auto_Insurance();
			K_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
		}  	
    	       	
       	List<KpiRangeBean> kpiRangeBeans = K_Total_Paid_Claims_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();
       	KpiRangeBean kpiRangeBean = null;
    	if (kpiRangeBeans != null) {
    		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only the range id differs from the Acceptable lookup. If no range carries this
				// id, the null check below stops execution.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Paid_Claims_of_Auto_Insurance/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
    		}
    	}
    	if (kpiRangeBean == null) {
			final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Paid Auto Claims", "Total_Paid_Claims_of_Auto_Insurance");
			// The name and id given to the range information are both "Warning", matching the
			// suffix of the id searched for above.
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 
    	
    	/**
    	 * Define value of return type, which is
    	 * XsDecimal and do other variable initialization.
    	 */
    	XsDecimal ret = null;
       	BigDecimal value = null;
	    // The start value is the lower bound of the Warning range.
	    value = kpiRangeBean.getStartValue();
       	if (value != null)
       	{
  			if (logger.isLoggable(WsLevel.FINER)){
  				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
  			    "KPI Value received from KPI Bean=" + value);
  			}
			
	        ret = new XsDecimal(value);
  		}
		else
		{
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Paid Auto Claims", "Total_Paid_Claims_of_Auto_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null Warning start value is reported like the other range bounds, and null is
			// returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		} 

    	/**
    	 * Make the exit log entry.
    	 */			
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		
		// Returns null only when the start value was null and the handler did not throw.
		return ret;
	}



}
