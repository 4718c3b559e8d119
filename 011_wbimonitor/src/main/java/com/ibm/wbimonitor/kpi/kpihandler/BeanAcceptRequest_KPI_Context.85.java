/*
 * Serves the boundary values of one KPI's ranges as XsDecimal values, with one getter for each
 * start or end value of three ranges: acceptable, warning and attention. Every getter shares one
 * cached KpiBean. The first getter call runs refreshK_Inactive_Patient_Ratio and clears the
 * refresh flag, so later calls reuse the same bean. Each getter then finds its range by a fixed
 * range id and returns the wrapped start or end BigDecimal. If no range matches, the failure goes
 * to MCExceptionHandler and a StopFurtherExecutionException is thrown. If the range exists but its
 * boundary is null, the failure is reported and the getter returns null unless the handler throws.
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
import com.ibm.websphere.logging.WsLevel;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Every getter follows the same steps and differs only in the range id, the range name passed to
 * the error reporting and whether getStartValue or getEndValue is read.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context 
{
	/**
	 * Used as the source class in the FINER value logs, while the entry and exit logs at FINEST
	 * use LOGGER_NAME as the source class instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/** The LOGGER_NAME. */
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";			
	/** LOGGER is initalize for this class object. */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context" , "com.ibm.wbimonitor.server.common.runtimeMessages");
 

	/**
	 * Stays null until the first refresh. Every getter dereferences it right after the refresh
	 * check, so that refresh must leave it non-null or the getter fails with a
	 * NullPointerException.
	 */
	private KpiBean K_Inactive_Patient_RatioKpiBean = null;
	/**
	 * The field is private and this class only ever sets it to false, so the refresh runs at most
	 * once per instance, on whichever getter is called first. If refreshK_Inactive_Patient_Ratio
	 * throws, the flag stays true and the next getter call tries again.
	 */
	private Boolean K_Inactive_Patient_RatioKpiBeanNeedsRefresh = true;
	
/**
 * Returns the start value of the acceptable range. A missing range ends in
 * StopFurtherExecutionException, and a null start value returns null if the handler returns
 * normally.
 */
public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_KR_Acceptable_294_KS_StartValue_147() throws OMRuntimeException {
	final String METHOD = "getK_Inactive_Patient_Ratio_KR_Acceptable_294_KS_StartValue_147()";

	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}	


	// The flag is cleared only after refresh returns, so a failed refresh is retried on the next
	// call instead of leaving a stale or null bean marked as loaded.
	if (K_Inactive_Patient_RatioKpiBeanNeedsRefresh)
	{
		refreshK_Inactive_Patient_Ratio();
		K_Inactive_Patient_RatioKpiBeanNeedsRefresh = false;
	}
	
	
	// A null list is allowed and is treated the same as a list with no matching range.
	List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_RatioKpiBean.getKpiRangeBeans();
	KpiRangeBean currentKpiRangeBean = null;
    KpiRangeBean kpiRangeBean = null; 
    
    // Stops the scan at the first match, so if two ranges share the id, the earlier one in the
    // list wins.
    boolean done = false;
	if (kpiRangeBeans != null)
	{
		for (Iterator rangeIterator = kpiRangeBeans.iterator();rangeIterator.hasNext() && !done;)
		{
			currentKpiRangeBean = (KpiRangeBean) rangeIterator.next();

			// The comparison calls equals on each range's id, so every range visited before a
			// match must have a non-null id.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/inactive_patient_ratio/acceptable"))
			{
				kpiRangeBean = currentKpiRangeBean;
				done = true;
			}
		}
	}
						
	// Reached when the list is null or empty or holds no matching id. The exception is thrown
	// after the handler call whatever the handler does, so this getter never returns normally
	// without a range.
	if (kpiRangeBean == null)
	{
		// The KPI-level record carries the display name and the KPI id, and the range record below
		// adds the range id and name, both "acceptable", so the handler can say which range was
		// missing.
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Inactive Patients", "inactive_patient_ratio");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );	
		throw new StopFurtherExecutionException (e);
	}

    // Now get the range boundary value
	com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    java.math.BigDecimal value = null;
    
    // Only the lower boundary is read here, and the matching end getter reads getEndValue from the
    // same range.
    value = kpiRangeBean.getStartValue();
    
    if (value != null)
    {
        if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
    		}
		
        // The BigDecimal keeps its scale and precision as given by the bean, so a start value of
        // 0.25 comes back as an XsDecimal of 0.25.
        ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
    }
    else // value was null: report it through the exception handler
    {
        // Unlike the missing-range case, only KPI-level information is built here, so the handler
        // is not told which range had the null boundary.
        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Percentage of Inactive Patients", "inactive_patient_ratio");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
        // No exception is thrown here, so if the handler returns normally, ret stays null and the
        // getter returns null to its caller.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );
	}
	
	if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	}	
	
    // Returns the wrapped value, or null only in the null-boundary case.
    return ret; 
}

/**
 * Returns the end value of the acceptable range. It follows the same steps as the start getter
 * above, with the same refresh, lookup and error reporting, but reads getEndValue.
 */
public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_KR_Acceptable_294_ES_EndValue_147() throws OMRuntimeException {
	final String METHOD = "getK_Inactive_Patient_Ratio_KR_Acceptable_294_ES_EndValue_147()";

	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}	


	// Whichever of the six getters runs first does the refresh, so this call may find the bean
	// already loaded by a start getter.
	if (K_Inactive_Patient_RatioKpiBeanNeedsRefresh)
	{
		refreshK_Inactive_Patient_Ratio();
		K_Inactive_Patient_RatioKpiBeanNeedsRefresh = false;
	}
	
	
	List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_RatioKpiBean.getKpiRangeBeans();
	KpiRangeBean currentKpiRangeBean = null;
    KpiRangeBean kpiRangeBean = null; 
    
    boolean done = false;
	if (kpiRangeBeans != null)
	{
		for (Iterator rangeIterator = kpiRangeBeans.iterator();rangeIterator.hasNext() && !done;)
		{
			currentKpiRangeBean = (KpiRangeBean) rangeIterator.next();

			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/inactive_patient_ratio/acceptable"))
			{
				kpiRangeBean = currentKpiRangeBean;
				done = true;
			}
		}
	}
						
	// A missing acceptable range is reported with the same KPI and range names as in the start
	// getter, then execution stops.
	if (kpiRangeBean == null)
	{
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Inactive Patients", "inactive_patient_ratio");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );	
		throw new StopFurtherExecutionException (e);
	}

    // Now get the range boundary value
	com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    java.math.BigDecimal value = null;
    
    // Upper boundary of the acceptable range, which can be null on its own even when the start
    // value is set, for example an open-ended range.
    value = kpiRangeBean.getEndValue();
    
    if (value != null)
    {
        if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
    		}
		
        ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
    }
    else // value was null: report it through the exception handler
    {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Percentage of Inactive Patients", "inactive_patient_ratio");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
        // As in the start getter, a returning handler leaves ret null.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );
	}
	
	if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	}	
	
    return ret; 
}

/**
 * Returns the start value of the warning range. The only differences from the acceptable getters
 * are the range id it looks for and the range name "warning" used when reporting a missing range.
 */
public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_KR_Warning_296_KS_StartValue_148() throws OMRuntimeException {
	final String METHOD = "getK_Inactive_Patient_Ratio_KR_Warning_296_KS_StartValue_148()";

	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}	


	if (K_Inactive_Patient_RatioKpiBeanNeedsRefresh)
	{
		refreshK_Inactive_Patient_Ratio();
		K_Inactive_Patient_RatioKpiBeanNeedsRefresh = false;
	}
	
	
	List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_RatioKpiBean.getKpiRangeBeans();
	KpiRangeBean currentKpiRangeBean = null;
    KpiRangeBean kpiRangeBean = null; 
    
    boolean done = false;
	if (kpiRangeBeans != null)
	{
		for (Iterator rangeIterator = kpiRangeBeans.iterator();rangeIterator.hasNext() && !done;)
		{
			currentKpiRangeBean = (KpiRangeBean) rangeIterator.next();

			// Only the last path segment differs from the acceptable lookup, and the match is
			// exact and case-sensitive.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/inactive_patient_ratio/warning"))
			{
				kpiRangeBean = currentKpiRangeBean;
				done = true;
			}
		}
	}
						
	if (kpiRangeBean == null)
	{
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Inactive Patients", "inactive_patient_ratio");
		// Names the warning range in both positions so the handler's report points at this range
		// rather than the KPI as a whole.
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );	
		throw new StopFurtherExecutionException (e);
	}

    // Now get the range boundary value
	com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    java.math.BigDecimal value = null;
    
    // Lower boundary of the warning range.
    value = kpiRangeBean.getStartValue();
    
    if (value != null)
    {
        if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
    		}
		
        ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
    }
    else // value was null: report it through the exception handler
    {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Percentage of Inactive Patients", "inactive_patient_ratio");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );
	}
	
	if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	}	
	
    return ret; 
}

/**
 * Returns the end value of the warning range, using the same lookup and error handling as the
 * warning start getter.
 */
public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_KR_Warning_296_ES_EndValue_148() throws OMRuntimeException {
	final String METHOD = "getK_Inactive_Patient_Ratio_KR_Warning_296_ES_EndValue_148()";

	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}	


	if (K_Inactive_Patient_RatioKpiBeanNeedsRefresh)
	{
		refreshK_Inactive_Patient_Ratio();
		K_Inactive_Patient_RatioKpiBeanNeedsRefresh = false;
	}
	
	
	List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_RatioKpiBean.getKpiRangeBeans();
	KpiRangeBean currentKpiRangeBean = null;
    KpiRangeBean kpiRangeBean = null; 
    
    boolean done = false;
	if (kpiRangeBeans != null)
	{
		for (Iterator rangeIterator = kpiRangeBeans.iterator();rangeIterator.hasNext() && !done;)
		{
			currentKpiRangeBean = (KpiRangeBean) rangeIterator.next();

			// The same id as in the warning start getter, so both getters resolve to the same
			// range bean.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/inactive_patient_ratio/warning"))
			{
				kpiRangeBean = currentKpiRangeBean;
				done = true;
			}
		}
	}
						
	if (kpiRangeBean == null)
	{
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Inactive Patients", "inactive_patient_ratio");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );	
		throw new StopFurtherExecutionException (e);
	}

    // Now get the range boundary value
	com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    java.math.BigDecimal value = null;
    
    // Upper boundary of the warning range. A null value is reported through the handler rather
    // than thrown.
    value = kpiRangeBean.getEndValue();
    
    if (value != null)
    {
        if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
    		}
		
        ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
    }
    else // value was null: report it through the exception handler
    {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Percentage of Inactive Patients", "inactive_patient_ratio");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );
	}
	
	if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	}	
	
    return ret; 
}

/**
 * Returns the start value of the attention range. Its lookup and failure rules match the other
 * start getters.
 */
public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_KR_Attention_298_KS_StartValue_149() throws OMRuntimeException {
	final String METHOD = "getK_Inactive_Patient_Ratio_KR_Attention_298_KS_StartValue_149()";

	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}	


	if (K_Inactive_Patient_RatioKpiBeanNeedsRefresh)
	{
		refreshK_Inactive_Patient_Ratio();
		K_Inactive_Patient_RatioKpiBeanNeedsRefresh = false;
	}
	
	
	List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_RatioKpiBean.getKpiRangeBeans();
	KpiRangeBean currentKpiRangeBean = null;
    KpiRangeBean kpiRangeBean = null; 
    
    boolean done = false;
	if (kpiRangeBeans != null)
	{
		for (Iterator rangeIterator = kpiRangeBeans.iterator();rangeIterator.hasNext() && !done;)
		{
			currentKpiRangeBean = (KpiRangeBean) rangeIterator.next();

			// Exact match on the attention range id. An empty or null range list falls through to
			// the missing-range error below.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/inactive_patient_ratio/attention"))
			{
				kpiRangeBean = currentKpiRangeBean;
				done = true;
			}
		}
	}
						
	if (kpiRangeBean == null)
	{
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Inactive Patients", "inactive_patient_ratio");
		// Attention is used as both the range id and the name passed to the handler.
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );	
		throw new StopFurtherExecutionException (e);
	}

    // Now get the range boundary value
	com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    java.math.BigDecimal value = null;
    
    // Lower boundary of the attention range.
    value = kpiRangeBean.getStartValue();
    
    if (value != null)
    {
        if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
    		}
		
        ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
    }
    else // value was null: report it through the exception handler
    {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Percentage of Inactive Patients", "inactive_patient_ratio");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );
	}
	
	if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	}	
	
    return ret; 
}

/**
 * Returns the end value of the attention range and ends the set of six boundary getters that share
 * the cached bean and its refresh flag.
 */
public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_KR_Attention_298_ES_EndValue_149() throws OMRuntimeException {
	final String METHOD = "getK_Inactive_Patient_Ratio_KR_Attention_298_ES_EndValue_149()";

	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}	


	if (K_Inactive_Patient_RatioKpiBeanNeedsRefresh)
	{
		refreshK_Inactive_Patient_Ratio();
		K_Inactive_Patient_RatioKpiBeanNeedsRefresh = false;
	}
	
	
	List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_RatioKpiBean.getKpiRangeBeans();
	KpiRangeBean currentKpiRangeBean = null;
    KpiRangeBean kpiRangeBean = null; 
    
    boolean done = false;
	if (kpiRangeBeans != null)
	{
		for (Iterator rangeIterator = kpiRangeBeans.iterator();rangeIterator.hasNext() && !done;)
		{
			currentKpiRangeBean = (KpiRangeBean) rangeIterator.next();

			// Matches the same attention range as the start getter, with the first match winning
			// if ids repeat.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/inactive_patient_ratio/attention"))
			{
				kpiRangeBean = currentKpiRangeBean;
				done = true;
			}
		}
	}
						
	if (kpiRangeBean == null)
	{
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Inactive Patients", "inactive_patient_ratio");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );	
		// Always thrown after reporting, so callers never receive a null result for a missing
		// range, only for a null boundary.
		throw new StopFurtherExecutionException (e);
	}

    // Now get the range boundary value
	com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    java.math.BigDecimal value = null;
    
    // Upper boundary of the attention range.
    value = kpiRangeBean.getEndValue();
    
    if (value != null)
    {
        if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
    		}
		
        ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
    }
    else // value was null: report it through the exception handler
    {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Percentage of Inactive Patients", "inactive_patient_ratio");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );
	}
	
	if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	}	
	
    // Null here means the attention range exists but has no end value, and the handler returned
    // normally.
    return ret; 
}

}
