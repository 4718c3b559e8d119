/*
 * Serves two request-ratio KPIs, one for Minnesota and one for Mississippi, as XsDecimal values:
 * the current value and target of the Mississippi KPI, and the start or end of named ranges of
 * both. Each KPI has a cached KpiBean and a Boolean refresh flag. Every getter first runs that
 * KPI's refresh method while the flag is true, clears the flag, and then reads from the cached
 * bean. Range getters scan the bean's range list for a fixed range id. A missing range is reported
 * through MCExceptionHandler and ends execution with StopFurtherExecutionException, while a
 * missing value is only reported, so the getter returns null if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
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
 * KPI context bean of the HealthcarePayer transaction KPIs, with the accessors and
 * refresh logic for the Minnesota and Mississippi request ratio KPIs, including
 * their range and target values.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context 
extends BaseBeanHealthcarePayer_Transaction_KPI_Context 
implements HealthcarePayer_Transaction_KPI_Context{

	/**
	 * Taken from getClass() at run time, so a subclass instance logs its own class name. It is
	 * used as the source class of the FINER messages, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label for the FINEST entry and exit traces and the reporting name passed to
	 * every MCExceptionHandler call in this class.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/**
	 * Shared by all instances and bound to the runtimeMessages resource bundle. Every log call is
	 * guarded by isLoggable, so message strings are only concatenated when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
		"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts as null and is dereferenced in refreshK_Request_Ratio_In_MS. It must therefore be
	 * assigned before the first Mississippi getter runs, or the refresh fails with a
	 * NullPointerException instead of a KpiAccessException.
	 */
	protected KpiAccess kpiAccess = null;
		
	// Existing KPIs for the KPI Context
	
	private KpiBean K_Request_Ratio_In_MNKpiBean = null;
	/**
	 * Starts true, so the first Minnesota getter always refreshes before reading. The flag is
	 * shared by all three Minnesota getters, so one successful refresh serves every later call on
	 * this instance.
	 */
	private Boolean K_Request_Ratio_In_MNKpiBeanNeedsRefresh = true;	

	private KpiBean K_Request_Ratio_In_MSKpiBean = null;
	/**
	 * Plays the same role for the Mississippi bean and is shared by getK_Request_Ratio_In_MS, its
	 * target getter and its range getter.
	 */
	private Boolean K_Request_Ratio_In_MSKpiBeanNeedsRefresh = true;	

    /*****************  K_Request_Ratio_In_MN *******************/ 	
    /**
     * Get the end value from a range. 
     *
     * @return  Specifies the one end of the Range of a KPI
     * @throws OMRuntimeException  Can be thrown and used to stop further execution when an unrecoverable error occurs
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_MN_KR_Warning_758_ES_EndValue_379() throws OMRuntimeException
    {
		final String METHOD = "getK_Request_Ratio_In_MN_KR_Warning_758_ES_EndValue_379()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		// The flag is cleared only after the refresh returns normally. If the refresh throws, the
		// flag stays true and the next getter call tries again.
		if ( K_Request_Ratio_In_MNKpiBeanNeedsRefresh ) 
		{
	
			refreshK_Request_Ratio_In_MN();
			K_Request_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		// Get the range element with rangeId of 'warning' 	
		KpiRangeBean rangeBean = null;

		// The bean is assumed non-null here, because the refresh step above is relied on to fill
		// it in before any read.
		List<KpiRangeBean> rangeBeanList = K_Request_Ratio_In_MNKpiBean.getKpiRangeBeans();
		if ( rangeBeanList != null )
		{	
		    // Linear scan in list order. The first range whose id matches wins, so a duplicate id
		    // later in the list is never read.
		    for (Iterator i = rangeBeanList.iterator(); i.hasNext();) {
		    	KpiRangeBean tempRangeBean = (KpiRangeBean)i.next();
		        // The id is the full path of the KPI plus the range name. An id for another KPI or
		        // range, such as the attention range, fails this test even when the list holds it.
		        if ( tempRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MN/warning"))
				{
		    		rangeBean = tempRangeBean;
		    		break;
				}
		    }
		}
		
		// Covers both a null range list and a list without the warning range. For example, a list
		// holding only ".../Request_ratio_in_MN/attention" ends the scan with rangeBean still null
		// and lands here.
		if( rangeBean == null) 
		{
			KPIExecutionInformation kpiInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Minnesota Requests", "Request_ratio_in_MN");
			KPIRangeExecutionInformation kpiRangeInfo = new KPIRangeExecutionInformation(kpiInfo, "warning", "warning");
			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			// The range information names the range, so the report says which range was missing
			// before execution is stopped.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, kpiRangeInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Unlike a null value, a missing range always ends the call here. The exception is
			// thrown even if the handler returns normally.
			throw new StopFurtherExecutionException(kae);
		}
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal xsDec = null;
		java.math.BigDecimal bigDecimalValue = null;

		// Get the BigDecimal value returned in the bean
		bigDecimalValue = rangeBean.getEndValue();
		
		// A range can exist with no end value. That case is reported below but does not throw
		// here.
		if( bigDecimalValue != null )
		{
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + bigDecimalValue);
				}
				
			// Wraps the BigDecimal without changing it. An end value of 0.75 comes back as an
			// XsDecimal of 0.75.
			xsDec = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(bigDecimalValue);
		
		} else {
		
			KPIExecutionInformation kpiInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Minnesota Requests", "Request_ratio_in_MN");			
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			// No throw follows, so if the handler returns, xsDec stays null and the caller
			// receives null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, kpiInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + xsDec);
		}

		// This is either the wrapped end value or null when the end value was missing and the
		// handler did not stop execution.
		return xsDec;

	}

    /**
     * Get the start value from a range. 
     *
     * @return  Specifies the one end of the Range of a KPI
     * @throws OMRuntimeException  Can be thrown and used to stop further execution when an unrecoverable error occurs
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_MN_KR_Attention_760_KS_StartValue_380() throws OMRuntimeException
    {
		final String METHOD = "getK_Request_Ratio_In_MN_KR_Attention_760_KS_StartValue_380()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		// Shares the Minnesota bean and flag with the warning and attention-end getters. Whichever
		// of them is called first does the refresh.
		if ( K_Request_Ratio_In_MNKpiBeanNeedsRefresh ) 
		{
	
			refreshK_Request_Ratio_In_MN();
			K_Request_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		// Get the range element with rangeId of 'attention' 	
		KpiRangeBean rangeBean = null;

		// The scan and null handling match the warning getter; only the range id and the side of
		// the range differ.
		List<KpiRangeBean> rangeBeanList = K_Request_Ratio_In_MNKpiBean.getKpiRangeBeans();
		if ( rangeBeanList != null )
		{	
		    for (Iterator i = rangeBeanList.iterator(); i.hasNext();) {
		    	KpiRangeBean tempRangeBean = (KpiRangeBean)i.next();
		        // For example, with ranges ".../MN/warning" and ".../MN/attention" in that order,
		        // the first is skipped and the second is chosen. Its start value is then read
		        // below.
		        if ( tempRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MN/attention"))
				{
		    		rangeBean = tempRangeBean;
		    		break;
				}
		    }
		}
			
		// The range information built here carries "attention", so the failure report names that
		// range rather than the warning one.
		if( rangeBean == null) 
		{
			KPIExecutionInformation kpiInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Minnesota Requests", "Request_ratio_in_MN");
			KPIRangeExecutionInformation kpiRangeInfo = new KPIRangeExecutionInformation(kpiInfo, "attention", "attention");
			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, kpiRangeInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal xsDec = null;
		java.math.BigDecimal bigDecimalValue = null;

		// Get the BigDecimal value returned in the bean
		bigDecimalValue = rangeBean.getStartValue();
		
		if( bigDecimalValue != null )
		{
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + bigDecimalValue);
				}
				
			xsDec = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(bigDecimalValue);
		
		} else {
		
			KPIExecutionInformation kpiInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Minnesota Requests", "Request_ratio_in_MN");			
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, kpiInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + xsDec);
		}
		
		return xsDec;
	}

    /**
     * Get the end value from a range. 
     *
     * @return  Specifies the one end of the Range of a KPI
     * @throws OMRuntimeException  Can be thrown and used to stop further execution when an unrecoverable error occurs
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_MN_KR_Attention_760_ES_EndValue_380() throws OMRuntimeException
    {
		final String METHOD = "getK_Request_Ratio_In_MN_KR_Attention_760_ES_EndValue_380()";
			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		// The attention start and end getters each repeat the full scan. Reading both ends of one
		// range walks the list twice but refreshes at most once.
		if ( K_Request_Ratio_In_MNKpiBeanNeedsRefresh ) 
		{
	
			refreshK_Request_Ratio_In_MN();
			K_Request_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		// Get the range element with rangeId of 'attention' 	
		KpiRangeBean rangeBean = null;

		// Same list as the attention start getter, read from the same cached bean.
		List<KpiRangeBean> rangeBeanList = K_Request_Ratio_In_MNKpiBean.getKpiRangeBeans();
		if ( rangeBeanList != null )
		{	
		    for (Iterator i = rangeBeanList.iterator(); i.hasNext();) {
		    	KpiRangeBean tempRangeBean = (KpiRangeBean)i.next();
		        // Matches the same range id as the start getter, so both ends always come from the
		        // same range object.
		        if ( tempRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MN/attention"))
				{
		    		rangeBean = tempRangeBean;
		    		break;
				}
		    }
		}
			
		if( rangeBean == null) 
		{
			KPIExecutionInformation kpiInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Minnesota Requests", "Request_ratio_in_MN");
			KPIRangeExecutionInformation kpiRangeInfo = new KPIRangeExecutionInformation(kpiInfo, "attention", "attention");
			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, kpiRangeInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal xsDec = null;
		java.math.BigDecimal bigDecimalValue = null;

		// Get the BigDecimal value returned in the bean
		bigDecimalValue = rangeBean.getEndValue();
		
		if( bigDecimalValue != null )
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + bigDecimalValue);
			}
					
			xsDec = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(bigDecimalValue);
		
		} else {
		
			KPIExecutionInformation kpiInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Minnesota Requests", "Request_ratio_in_MN");			
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, kpiInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + xsDec);
		}
		
		return xsDec;
	}

    /*****************  K_Request_Ratio_In_MS *******************/
    public void refreshK_Request_Ratio_In_MS() throws OMRuntimeException {
    
		// The trailing space in METHOD becomes part of every trace line this method writes.
		final String METHOD = "refreshK_Request_Ratio_In_MS() ";
	
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    	}
    	    	
		try {
			
			// The current bean is passed in and replaced by the result. On the first call it is
			// still null, so kpiAccess receives null. Any later call would hand back the
			// previously refreshed bean.
			K_Request_Ratio_In_MSKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_MSKpiBean);
 			      
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	
			// An access failure from the SPI is reported with the KPI's display name and id and
			// then always ends execution.
			KPIExecutionInformation kpiInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Mississippi Requests", "Request_ratio_in_MS");			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The original SPI exception is wrapped as the cause, so its details travel with the
			// stop signal.
			throw new StopFurtherExecutionException(e);
		}
		
		// A refresh that returns no bean is treated like an access failure. This guarantees that
		// every getter reading K_Request_Ratio_In_MSKpiBean after a successful refresh sees a
		// non-null bean.
		if (K_Request_Ratio_In_MSKpiBean == null) {
	        
			KPIExecutionInformation kpiInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Mississippi Requests", "Request_ratio_in_MS");			
			KpiAccessException kae = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kae, kpiInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		
		// Logs the KPI path rather than the bean contents. A successful refresh leaves no trace of
		// the values it loaded.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Request_ratio_in_MS");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
			}
    }

    /**
     * Get the KPI value for the Kpi. 
     *
     * @return  The current KPI value
     * @throws  OMRuntimeException Can be thrown and used to stop further execution when an unrecoverable error occurs        
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_MS() throws OMRuntimeException
    {
		final String METHOD = "getK_Request_Ratio_In_MS()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		// This is the lazy refresh shared by all three Mississippi getters.
		if ( K_Request_Ratio_In_MSKpiBeanNeedsRefresh ) 
		{
		    refreshK_Request_Ratio_In_MS();
		    K_Request_Ratio_In_MSKpiBeanNeedsRefresh = false;
		}

		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal xsDec = null;
		java.math.BigDecimal bigDecimalValue = null;

		// Get the big decimal value
		bigDecimalValue = K_Request_Ratio_In_MSKpiBean.getKpiValue();
		
		// Only the current value is checked here. Target and ranges are checked in their own
		// getters, so a bean with a value but no target still serves this call.
		if (bigDecimalValue != null){
				
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + bigDecimalValue);
				}
				
			xsDec = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(bigDecimalValue);
		
		}else{
		
			KPIExecutionInformation kpiInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Mississippi Requests", "Request_ratio_in_MS");			
			KpiAccessException kae = new KpiAccessException("KPI value was null");
			// This reports a null KPI value, as opposed to a null target or range value. If the
			// handler returns, null is passed back as the KPI value.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), kae, kpiInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + xsDec);
		}
			
		// This is the wrapped current value, or null when the bean had no value and the handler
		// returned.
		return xsDec;		
    }

    /**
     * Get the target value from a KPI. 
     *
     * @return  A target value for a KPI.
     * @throws  OMRuntimeException Can be thrown and used to stop further execution when an unrecoverable error occurs     
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_MS_Target_129() throws OMRuntimeException
    {
    	
    	final String METHOD = "getK_Request_Ratio_In_MS_Target_129()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		// Calling the target getter before getK_Request_Ratio_In_MS still refreshes first, so the
		// call order among the Mississippi getters does not matter.
		if ( K_Request_Ratio_In_MSKpiBeanNeedsRefresh ) 
		{
		 refreshK_Request_Ratio_In_MS();
		 K_Request_Ratio_In_MSKpiBeanNeedsRefresh = false;
		}

		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal xsDec = null;
		java.math.BigDecimal bigDecimalValue = null;

		// Get the big decimal value
		bigDecimalValue = K_Request_Ratio_In_MSKpiBean.getTarget();
		
		// A null target is a separate case from a null value and goes to its own handler below.
		if (bigDecimalValue != null){
				
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + bigDecimalValue);
				}
				
			xsDec = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(bigDecimalValue);

		}else{
		
			KPIExecutionInformation kpiInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Mississippi Requests", "Request_ratio_in_MS");			
			KpiAccessException kae = new KpiAccessException("KPI target value was null");
			// As with the other null cases, execution continues after reporting, and xsDec stays
			// null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), kae, kpiInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + xsDec);
		}
			
		// This is the target wrapped as XsDecimal, or null when the bean had no target and the
		// handler returned.
		return xsDec;	
    }

    /**
     * Get the start value from a range. 
     *
     * @return  Specifies the one end of the Range of a KPI
     * @throws OMRuntimeException  Can be thrown and used to stop further execution when an unrecoverable error occurs
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_MS_KR_Acceptable_762_KS_StartValue_381() throws OMRuntimeException
    {
		// The only Mississippi range getter in this class. It reads the start of the acceptable
		// range.
		final String METHOD = "getK_Request_Ratio_In_MS_KR_Acceptable_762_KS_StartValue_381()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		// If any earlier Mississippi getter has already refreshed successfully, this block is
		// skipped and the cached bean is read as it is.
		if ( K_Request_Ratio_In_MSKpiBeanNeedsRefresh ) 
		{
	
			refreshK_Request_Ratio_In_MS();
			K_Request_Ratio_In_MSKpiBeanNeedsRefresh = false;
		}

		// Get the range element with rangeId of 'acceptable' 	
		KpiRangeBean rangeBean = null;

		// A null list is tolerated here and ends up in the missing-range branch rather than a
		// NullPointerException.
		List<KpiRangeBean> rangeBeanList = K_Request_Ratio_In_MSKpiBean.getKpiRangeBeans();
		if ( rangeBeanList != null )
		{	
		    for (Iterator i = rangeBeanList.iterator(); i.hasNext();) {
		    	KpiRangeBean tempRangeBean = (KpiRangeBean)i.next();
		        // For example, with ranges ".../MS/low" and ".../MS/acceptable", only the second
		        // matches. Range ids under Request_ratio_in_MN never match here.
		        if ( tempRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MS/acceptable"))
				{
		    		rangeBean = tempRangeBean;
		    		break;
				}
		    }
		}
			
		// Reached both when the list is null and when no range carries the acceptable id. Either
		// way, execution is stopped after the report.
		if( rangeBean == null) 
		{
			KPIExecutionInformation kpiInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Mississippi Requests", "Request_ratio_in_MS");
			KPIRangeExecutionInformation kpiRangeInfo = new KPIRangeExecutionInformation(kpiInfo, "acceptable", "acceptable");
			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, kpiRangeInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal xsDec = null;
		java.math.BigDecimal bigDecimalValue = null;

		// Get the BigDecimal value returned in the bean
		bigDecimalValue = rangeBean.getStartValue();
		
		// A found range with a null start value is only reported below, unlike the missing range
		// above, which throws.
		if( bigDecimalValue != null )
		{
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + bigDecimalValue);
				}
				
			xsDec = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(bigDecimalValue);
		
		} else {
		
			KPIExecutionInformation kpiInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Mississippi Requests", "Request_ratio_in_MS");			
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			// The report carries only the KPI information, not the range, so it does not say which
			// range had the null start.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, kpiInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + xsDec);
		}
		
		// This is the acceptable range's start value as XsDecimal, or null if it was missing and
		// the handler returned.
		return xsDec;
	}
}
