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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 *  Subclass for the HealthcarePayer Transaction KPI Context that
 * 		reads KPI values, targets and ranges from KPI beans.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context 
{
    private final String CLASSNAME     = getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

    /**
     * The logger is static, so all instances share it. Its messages resolve against the
     * runtimeMessages resource bundle.
     */
    private static Logger logger =
		    Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
				     "com.ibm.wbimonitor.server.common.runtimeMessages");

	// instance of the KPI Runtime API interface
	protected KpiAccess kpiAccess = null;
	
	// KPI bean for K_Total_No_Of_Request_In_RI
	private KpiBean K_Total_No_Of_Request_In_RIKpiBean =  null;	
	// Do we need to refresh this KPI bean for K_Total_No_Of_Request_In_RI?
	private Boolean K_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh = true;
	
	// KPI bean for K_Total_No_Of_Request_In_SC
	private KpiBean K_Total_No_Of_Request_In_SCKpiBean =  null;	
	// Do we need to refresh this KPI bean for K_Total_No_Of_Request_In_SC?
	private Boolean K_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh = true;
	
		
	/** getKpis&lt;ID&gt;KR&lt;ID&gt;KS&lt;ID&gt;StartValue - Returns the startValue.
	 * ID=(Total_No._of_Request_in_RI,attention)
	 * Returns the startValue.
	 */
		public XsDecimal getK_Total_No_Of_Request_In_RI_KR_Attention_1024_KS_StartValue_512()
		throws OMRuntimeException
	{
		
		final String METHOD = "getK_Total_No_Of_Request_In_RI_KR_Attention_1024_KS_StartValue_512()";
	
	    // The isLoggable guards keep string building off the path when tracing is off. Entry and
	    // exit traces use LOGGER_NAME as the source class, while value messages use CLASSNAME.
	    if (logger.isLoggable(WsLevel.FINEST))  
	    	logger.logp( WsLevel.FINEST , LOGGER_NAME,  METHOD, "Entry" );

		// Refresh KPI Bean if needed
		if (K_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_RI();
			// The flag is cleared only after the refresh returns normally. If the refresh throws,
			// the flag stays true and the next getter call tries again.
			K_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh = false;
		}
		
		// get the kpi range by traversing the list for the correct rangeId
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_RIKpiBean.getKpiRangeBeans();
			
		KpiRangeBean kpiRangeBean = null;
		
		// A null range list falls through with kpiRangeBean still null. It is then reported the
		// same way as a range that is not in the list.
		if (kpiRangeBeans !=null){
		   for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
			 KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
			 // This is an exact, case-sensitive match on the full range path. The break keeps the
			 // first match if the list holds duplicate ids.
			 if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_RI/attention")) {
				 // set the local variable if it is the correct instance
				 kpiRangeBean = currentKpiRangeBean;
				 break;
			 }
		   }
		}
		
		// Did an error occur when accessing the RangeBean?
		if ( kpiRangeBean == null ) {
			
			// The execution information is built only on the failure path. It names the KPI, and
			// the range object below wraps it for the handler.
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
											 "Total Requests in RI",
											 "Total_No._of_Request_in_RI" );
			
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation( kpiExecInfo, "attention", "attention" );
		
			
			KpiAccessException e =
				new KpiAccessException( "KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
			        getConfig(), 
			        e, 
			        execInfo, 
			        null, 
			        getCurrentEvent(), 
			        logger, 
			        LOGGER_NAME);
			// Throwing after the handler means a missing range never reaches the value read below.
			// Callers get an exception here, never a null range.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
	
		BigDecimal value = null;
		//get the value from the KPI concept
		value = kpiRangeBean.getStartValue();
		
		// Only a non-null BigDecimal is wrapped, so XsDecimal never receives null here.
		if (value != null){
		    if (logger.isLoggable(WsLevel.FINER))  
		    	logger.logp( WsLevel.FINER, CLASSNAME,  METHOD, "KPI Value received from KPI Bean=" + value);
		    // This is the return value from this function
		    ret = new XsDecimal(value);
		}
		
		else{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(),
											 "Total Requests in RI",
											 "Total_No._of_Request_in_RI");

			KpiAccessException e =
				new KpiAccessException("KPI range value was null");
						
			// Unlike a missing range, a null start value does not throw in this method. Unless the
			// handler throws, ret stays null and null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
	
	    if (logger.isLoggable(WsLevel.FINEST))  
	    	logger.logp( WsLevel.FINEST, LOGGER_NAME,  METHOD, "Exit:" + ret );
		// The result may be null after a null start value, if the handler does not throw.
		return ret;
	}
			
	/** getKpis&lt;ID&gt;KR&lt;ID&gt;ES&lt;ID&gt;EndValue - Returns the endValue.
	 * ID=(Total_No._of_Request_in_RI,attention)
	 * Returns the endValue.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_RI_KR_Attention_1024_ES_EndValue_512()
		throws OMRuntimeException
	{
		
		final String METHOD = "getK_Total_No_Of_Request_In_RI_KR_Attention_1024_ES_EndValue_512()";
	
	    if (logger.isLoggable(WsLevel.FINEST))  
	    	logger.logp( WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry" );

		// Refresh KPI Bean if needed
		if (K_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_RI();
			// The flag is cleared after the refresh returns, as in the start value getter.
			K_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh = false;
		}
		
		// get the kpi range by traversing the list for the correct rangeId
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_RIKpiBean.getKpiRangeBeans();
			
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans !=null){
		   for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
			 KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
			 if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_RI/attention")) {
				 // set the local variable if it is the correct instance
				 kpiRangeBean = currentKpiRangeBean;
				 break;
			 }
		   }
		}
		
		// Did an error occur when accessing the RangeBean?
		if ( kpiRangeBean == null ) {
			
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
											 "Total Requests in RI",
											 "Total_No._of_Request_in_RI" );
			
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation( kpiExecInfo, "attention", "attention" );
		
			
			KpiAccessException e =
				new KpiAccessException( "KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
			        getConfig(), 
			        e, 
			        execInfo, 
			        null, 
			        getCurrentEvent(), 
			        logger, 
			        LOGGER_NAME);
			// A missing attention range always ends in StopFurtherExecutionException, so this
			// getter never returns for it.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
	
		BigDecimal value = null;
		//get the value from the KPI concept
		value = kpiRangeBean.getEndValue();
		
		if (value != null){
		    if (logger.isLoggable(WsLevel.FINER))  
		    	logger.logp( WsLevel.FINER, CLASSNAME,  METHOD, "KPI Value received from KPI Bean=" + value);
		    // This is the return value from this function
		    ret = new XsDecimal(value);
		}
		
		else{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(),
											 "Total Requests in RI",
											 "Total_No._of_Request_in_RI");

			KpiAccessException e =
				new KpiAccessException("KPI range value was null");
						
			// A null end value is handled like a null start value. The handler is called with no
			// throw here, so null may be returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
	
	    if (logger.isLoggable(WsLevel.FINEST))  
	    	logger.logp( WsLevel.FINEST, LOGGER_NAME,  METHOD, "Exit:" + ret );
		// The result may be null after a null end value, if the handler does not throw.
		return ret;
	}
			
	/** getKpis&lt;ID&gt; - Returns the target.
	 * KPI ID=K_Total_No_Of_Request_In_SC
	 * Returns the target
	 */
	public XsDecimal getK_Total_No_Of_Request_In_SC_Target_173()
		throws OMRuntimeException
	{
		
		final String METHOD = "getK_Total_No_Of_Request_In_SC_Target_173()";
	
	    if (logger.isLoggable(WsLevel.FINEST))  
	    	logger.logp( WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry" );
	
		// Refresh KPI Bean if needed
		if (K_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_SC();
			// The SC value, target and both range getters share this one flag. After the first
			// successful refresh, they all read the same bean.
			K_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh = false;
		}
		
		// The target comes from the KPI bean itself, so no range lookup is needed.
		XsDecimal ret = null;
	
		BigDecimal value = null;
		//get the value from the KPI concept
		value = K_Total_No_Of_Request_In_SCKpiBean.getTarget();
		
		if (value != null){
	    	if (logger.isLoggable(WsLevel.FINER))  
	    		logger.logp( WsLevel.FINER, 
	    			         CLASSNAME,  
	    			         METHOD, 
	    					"KPI Value received from KPI Bean=" + value);
	
		    // This is the return value from this function
		    ret = new XsDecimal(value);
		}
		
		else{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(),
											 "Total Requests in SC",
											 "Total_No._of_Request_in_SC");

			KpiAccessException e =
				new KpiAccessException("KPI target value was null");
						
			// A null target goes to the target-specific handler. If that handler returns, this
			// getter returns null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
	
	    if (logger.isLoggable(WsLevel.FINEST))  
	    	logger.logp( WsLevel.FINEST, LOGGER_NAME,  METHOD, "Exit:" + ret );
		// The result may be null after a null target, if the handler does not throw.
		return ret;
	}			
	
	/** getKpis&lt;ID&gt;KR&lt;ID&gt;KS&lt;ID&gt;StartValue - Returns the startValue.
	 * ID=(Total_No._of_Request_in_SC,acceptable)
	 * Returns the startValue.
	 */
			public XsDecimal getK_Total_No_Of_Request_In_SC_KR_Acceptable_1026_KS_StartValue_513()
		throws OMRuntimeException
	{
		
		final String METHOD = "getK_Total_No_Of_Request_In_SC_KR_Acceptable_1026_KS_StartValue_513()";
	
	    if (logger.isLoggable(WsLevel.FINEST))  
	    	logger.logp( WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry" );

		// Refresh KPI Bean if needed
		if (K_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_SC();
			// The flag is cleared only after a refresh that did not throw.
			K_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh = false;
		}
		
		// get the kpi range by traversing the list for the correct rangeId
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_SCKpiBean.getKpiRangeBeans();
			
		// The bean is not null here, because the refresh either stored a non-null bean or threw.
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans !=null){
		   for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
			 KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
			 if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_SC/acceptable")) {
				 // set the local variable if it is the correct instance
				 kpiRangeBean = currentKpiRangeBean;
				 break;
			 }
		   }
		}
		
		// Did an error occur when accessing the RangeBean?
		if ( kpiRangeBean == null ) {
			
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
											 "Total Requests in SC",
											 "Total_No._of_Request_in_SC" );
			
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation( kpiExecInfo, "acceptable", "acceptable" );
		
			
			KpiAccessException e =
				new KpiAccessException( "KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
			        getConfig(), 
			        e, 
			        execInfo, 
			        null, 
			        getCurrentEvent(), 
			        logger, 
			        LOGGER_NAME);
			// A missing acceptable range always ends in StopFurtherExecutionException.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
	
		BigDecimal value = null;
		//get the value from the KPI concept
		value = kpiRangeBean.getStartValue();
		
		if (value != null){
		    if (logger.isLoggable(WsLevel.FINER))  
		    	logger.logp( WsLevel.FINER, CLASSNAME,  METHOD, "KPI Value received from KPI Bean=" + value);
		    // This is the return value from this function
		    ret = new XsDecimal(value);
		}
		
		else{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(),
											 "Total Requests in SC",
											 "Total_No._of_Request_in_SC");

			KpiAccessException e =
				new KpiAccessException("KPI range value was null");
						
			// A null start value for the acceptable range may return null if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
	
	    if (logger.isLoggable(WsLevel.FINEST))  
	    	logger.logp( WsLevel.FINEST, LOGGER_NAME,  METHOD, "Exit:" + ret );
		// The result may be null after a null start value, if the handler does not throw.
		return ret;
	}
			
	/** getKpis&lt;ID&gt;KR&lt;ID&gt;ES&lt;ID&gt;EndValue - Returns the endValue.
	 * ID=(Total_No._of_Request_in_SC,acceptable)
	 * Returns the endValue.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_SC_KR_Acceptable_1026_ES_EndValue_513()
		throws OMRuntimeException
	{
		
		final String METHOD = "getK_Total_No_Of_Request_In_SC_KR_Acceptable_1026_ES_EndValue_513()";
	
	    if (logger.isLoggable(WsLevel.FINEST))  
	    	logger.logp( WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry" );

		// Refresh KPI Bean if needed
		if (K_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_SC();
			// The flag is cleared only after a refresh that did not throw.
			K_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh = false;
		}
		
		// get the kpi range by traversing the list for the correct rangeId
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_SCKpiBean.getKpiRangeBeans();
			
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans !=null){
		   for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
			 KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
			 if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_SC/acceptable")) {
				 // set the local variable if it is the correct instance
				 kpiRangeBean = currentKpiRangeBean;
				 break;
			 }
		   }
		}
		
		// Did an error occur when accessing the RangeBean?
		if ( kpiRangeBean == null ) {
			
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
											 "Total Requests in SC",
											 "Total_No._of_Request_in_SC" );
			
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation( kpiExecInfo, "acceptable", "acceptable" );
		
			
			KpiAccessException e =
				new KpiAccessException( "KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
			        getConfig(), 
			        e, 
			        execInfo, 
			        null, 
			        getCurrentEvent(), 
			        logger, 
			        LOGGER_NAME);
			// The end value getter stops on a missing range the same way as the start value
			// getter.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
	
		BigDecimal value = null;
		//get the value from the KPI concept
		value = kpiRangeBean.getEndValue();
		
		if (value != null){
		    if (logger.isLoggable(WsLevel.FINER))  
		    	logger.logp( WsLevel.FINER, CLASSNAME,  METHOD, "KPI Value received from KPI Bean=" + value);
		    // This is the return value from this function
		    ret = new XsDecimal(value);
		}
		
		else{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(),
											 "Total Requests in SC",
											 "Total_No._of_Request_in_SC");

			KpiAccessException e =
				new KpiAccessException("KPI range value was null");
						
			// A null end value for the acceptable range may return null if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
	
	    if (logger.isLoggable(WsLevel.FINEST))  
	    	logger.logp( WsLevel.FINEST, LOGGER_NAME,  METHOD, "Exit:" + ret );
		// The result may be null after a null end value, if the handler does not throw.
		return ret;
	}
			
	/** Refreshes the KPI bean for KPI Concept: K_Total_No_Of_Request_In_SC
	 * through the KPI runtime and stores it in the local bean field.
	 */	
			public void refreshK_Total_No_Of_Request_In_SC()
		throws OMRuntimeException
	{
		
	
		final String METHOD = "refreshK_Total_No_Of_Request_In_SC() ";
	
	    if (logger.isLoggable(WsLevel.FINEST))  
	    	logger.logp( WsLevel.FINEST , LOGGER_NAME,  METHOD, "Entry" );
	
		// kpiId is used only in the FINER message below. The refresh itself works from the bean
		// passed in.
		String kpiId = "/HealthcarePayer/Total_No._of_Request_in_SC";
		
	
		// The catch names the SPI KpiAccessException in full because the imported
		// KpiAccessException is a different class. The current bean, null on the first call, is
		// passed to kpiAccess and the result replaces the field, so kpiAccess must be set before
		// any SC getter runs.
		try {
			// set the class level field from call to KPI Runtime
			K_Total_No_Of_Request_In_SCKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_SCKpiBean);
		} 
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(),
											 "Total Requests in SC",
											 "Total_No._of_Request_in_SC" );

			// Exception from the KPI Runtime
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
			        getConfig(), 
			        e, 
			        execInfo, 
			        null, 
			        getCurrentEvent(), 
			        logger, 
			        LOGGER_NAME );
			
		    // Throwing after the handler keeps callers from going on with the old or a null bean
		    // after a failed refresh.
		    throw new StopFurtherExecutionException(e);
		}
		
		// the KPI runtime returned no bean
		if (K_Total_No_Of_Request_In_SCKpiBean == null) {
			
			// A null bean from the runtime is reported and then thrown on. The field is left null,
			// but the caller's refresh flag is still true, so no getter reads the null bean before
			// another refresh.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(),
											 "Total Requests in SC",
											 "Total_No._of_Request_in_SC" );
			KpiAccessException e =
				new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
			        getConfig(), 
			        e, 
			        execInfo, 
			        null, 
			        getCurrentEvent(), 
			        logger, 
			        LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		
	    if (logger.isLoggable(WsLevel.FINER)) {  
	    	logger.logp( WsLevel.FINER, CLASSNAME,  METHOD, "Refreshed KPI Bean=" +
	    	    kpiId );
	    }
	    
	    if (logger.isLoggable(WsLevel.FINEST))  
	    	logger.logp( WsLevel.FINEST, LOGGER_NAME,  METHOD, "Exit" );
	
	}
	
	/** getKpis&lt;ID&gt; - Returns the value.
	 * KPI ID=K_Total_No_Of_Request_In_SC
	 * The KpiBean is refreshed only on first access, so that multiple calls to get the same Kpi return the same value.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_SC()
		throws OMRuntimeException
	{
		
		final String METHOD = "getK_Total_No_Of_Request_In_SC()";
	
	    if (logger.isLoggable(WsLevel.FINEST))  
	    	logger.logp( WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry" );
	
		// Refresh KPI Bean if needed
		if (K_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_SC();
			// The flag is cleared only after a refresh that did not throw.
			K_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
	
		BigDecimal value = null;
		//get the value from the KPI concept
		value = K_Total_No_Of_Request_In_SCKpiBean.getKpiValue();
		
		// The value is wrapped only when the bean holds one. Otherwise ret stays null for the
		// handler path.
		if (value != null){
	   		if (logger.isLoggable(WsLevel.FINER))  
	    		logger.logp( WsLevel.FINER, 
	    			         CLASSNAME,  
	    			         METHOD, 
	    					"KPI Value received from KPI Bean=" + value);
		    // This is the return value from this function
		    ret = new XsDecimal(value);
		}
		
		else{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(),
											 "Total Requests in SC",
											 "Total_No._of_Request_in_SC");

			KpiAccessException e =
				new KpiAccessException("KPI value was null");
						
			// A null KPI value goes to the value-specific handler. If that handler returns, this
			// getter returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	    if (logger.isLoggable(WsLevel.FINEST))  
	    	logger.logp( WsLevel.FINEST, LOGGER_NAME,  METHOD, "Exit:" + ret );
		// The result may be null after a null KPI value, if the handler does not throw.
		return ret;
	}
	
	
}
