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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * KPI model methods for KPI context: KPI_Context.
 */
public class BeanAcceptRequest_KPI_Context
	extends BaseBeanAcceptRequest_KPI_Context
    implements AcceptRequest_KPI_Context {


	/**
	 * getClass() gives the runtime class, so a subclass instance logs under the subclass name, not
	 * this class's name.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * This string, trailing colon included, is passed as the source-class argument of the FINEST
	 * entry and exit records. The FINER records use CLASSNAME instead.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
			
	/**
	 * The second argument names the resource bundle for localized messages, so this logger is tied
	 * to that bundle. A second getLogger call with the same name and a different bundle would
	 * fail.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /*
     * Per-KPI KPI Bean Instances.  These instances may be null or one instance per KPI
     */	
	private KpiBean K_Total_No_Of_Inactive_Patient_In_NYKpiBean = null;
	/**
	 * This starts as true so that the first getter call always loads the bean. It is a boxed
	 * Boolean and is unboxed in each check, so it must never be set to null.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh = true;

		
	/** 
	 * Returns the value of the KPI "Total Inactive Patients in NY" from the KPI Bean.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NY() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NY()";
		// The level check keeps the string concatenation in the exit records from running when
		// FINEST is off.
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//
		// If the refresh flag is set for this kpi value, then the KPI Bean is out of date 
		//
		if ( (K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh))
		{
			// The bean is rebuilt at most once per instance. The flag field is private, and no
			// method in this class sets it back to true, so later calls reuse the same bean. The
			// getters for value, target and both ranges share this one flag and bean, so whichever
			// is called first does the refresh for all of them.
			this.refreshK_Total_No_Of_Inactive_Patient_In_NY();			// Refresh all of the KPI Values in the KPI Context into a new KPI Bean Instance
			K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh = false;	// Set the refresh flag to FALSE (because we have refreshed kpi values)
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;

        // This relies on the refresh having left a non-null bean. A null bean here would throw
        // NullPointerException before the null-value handling below is reached.
        value = K_Total_No_Of_Inactive_Patient_In_NYKpiBean.getKpiValue();
		
				
        if ( value != null )
        {																						
            if ( logger.isLoggable( WsLevel.FINER ) ) {
            	logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
            }            				    	

        	// The BigDecimal is wrapped as it comes from the bean. No rounding or scaling is
        	// applied here.
        	ret = new XsDecimal( value );								
        }
        else
        {				            				
            // Create exec infomation 
            KPIExecutionInformation execInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(), 
            		  							    						   "Total Inactive Patients in NY",
            		  							    						   "Total_No._of_Inactive_Patient_in_NY");           				        
                                                
            // Invoke the exception system to deal with the null result
            KpiAccessException e = new KpiAccessException( "KPI value was null" );
            
            // If the handler returns instead of throwing, ret is still null and the method returns
            // null to the caller. A missing value is left to the handler's policy, unlike a
            // missing range bean, which always throws.
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null /* no extra message args*/, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		}

        return ret;
}

	/** 
	 * Returns the target of the KPI "Total Inactive Patients in NY" from the KPI Bean.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NY_Target_96() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NY_Target_96()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//
		// If the refresh flag is set for this kpi value, then the KPI Bean is out of date 
		//
		if ( (K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh))
		{
			this.refreshK_Total_No_Of_Inactive_Patient_In_NY();			// Refresh all of the KPI Values in the KPI Context into a new KPI Bean Instance
			K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh = false;	// Set the refresh flag to FALSE (because we have refreshed kpi values)
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;

        // The target comes from the same bean as the value, so it reflects the same single
        // refresh.
        value = K_Total_No_Of_Inactive_Patient_In_NYKpiBean.getTarget();
		
				
        if ( value != null )
        {																						
            if ( logger.isLoggable( WsLevel.FINER ) ) {
            	logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
            }            				    	

        	ret = new XsDecimal( value );								
        }
        else
        {				            				
            // Create exec infomation 
            KPIExecutionInformation execInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(), 
            		  							    						   "Total Inactive Patients in NY",
            		  							    						   "Total_No._of_Inactive_Patient_in_NY");           				        
                                                
            // Invoke the exception system to deal with the null result
            KpiAccessException e = new KpiAccessException( "KPI target value was null" );
            
            // As with the KPI value, a handler that returns leaves ret null, so callers must
            // accept a null target.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null /* no extra message args*/, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		}

        return ret;
}

	/** 
	 * Returns the start value of the acceptable KPI range of "Total Inactive Patients in NY" from the KPI Bean.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NY_KR_Acceptable_570_KS_StartValue_285() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NY_KR_Acceptable_570_KS_StartValue_285()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//
		// If the refresh flag is set for this kpi value, then the KPI Bean is out of date 
		//
		if ( (K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh))
		{
			this.refreshK_Total_No_Of_Inactive_Patient_In_NY();			// Refresh all of the KPI Values in the KPI Context into a new KPI Bean Instance
			K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh = false;	// Set the refresh flag to FALSE (because we have refreshed kpi values)
		}

        // This stays null unless the search below finds a match. The null check after the loop
        // depends on that.
        KpiRangeBean kpiRangeBean = null;
        
        // Retrieve the list of kpiRanges
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NYKpiBean.getKpiRangeBeans();
		
        // Search for the requested Kpi Range
        if ( kpiRangeBeans != null)
        {
            // loop and find match on KpiRangeId
            for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans )
            {
            	 // The first range whose id matches wins, and later duplicates are ignored. Every
            	 // range bean must return a non-null id, because equals is called on it. The id
            	 // has the form "/HealthcarePayer/<KPI id>/<range id>", with the KPI id spelled as
            	 // in the execution information below.
            	 if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NY/acceptable") == true )
                 {
                 	kpiRangeBean = currentKpiRangeBean;
                 	break;
                 }             	
            }
        }

        // This branch covers both a null range list and a list with no matching id.
        if ( kpiRangeBean == null )
        {
            // The requested Kpi Range was not found
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(), 
																				"Total Inactive Patients in NY",
																				"Total_No._of_Inactive_Patient_in_NY" );

            // The range is identified by the same string ("acceptable") for both id and name,
            // matching the last segment of the id searched for above.
            KPIRangeExecutionInformation execInfo =  new KPIRangeExecutionInformation( kpiExecInfo,
									  							    				   	   "acceptable",
									  							    				   	   "acceptable");
            KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" );
            
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            
            // The handler's result is not relied on here: a missing range bean always ends this
            // call with StopFurtherExecutionException, so the code below runs only with a matched
            // range bean.
            throw new StopFurtherExecutionException( e );
            
        }

		// Ret - retrieve value from the kpi range start value.
		XsDecimal ret = null;
		BigDecimal value = null;

        // The start and end values are read from the same range bean, so both getters for one
        // range see the values from one refresh.
        value = kpiRangeBean.getStartValue();
		
        if ( value != null )
        {																						
            if ( logger.isLoggable( WsLevel.FINER ) ) {
            	logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
            }            				    	

        	ret = new XsDecimal( value );								
        }
        else
        {				            				
            // Create exec infomation 
            KPIExecutionInformation execInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(), 
            		  							    						   "Total Inactive Patients in NY",
            		  							    						   "Total_No._of_Inactive_Patient_in_NY");           				        
                                                
            // Invoke the exception system to deal with the null result
            KpiAccessException e = new KpiAccessException( "KPI range value was null" );
            
            // A handler that returns leaves ret null, so a range with no start value yields null
            // rather than an exception.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null /* no extra message args*/, this.getCurrentEvent(), logger, LOGGER_NAME );
        }

		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		}

        return ret;
}

	/** 
	 * Returns the end value of the acceptable KPI range of "Total Inactive Patients in NY" from the KPI Bean.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NY_KR_Acceptable_570_ES_EndValue_285() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NY_KR_Acceptable_570_ES_EndValue_285()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//
		// If the refresh flag is set for this kpi value, then the KPI Bean is out of date 
		//
		if ( (K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh))
		{
			this.refreshK_Total_No_Of_Inactive_Patient_In_NY();			// Refresh all of the KPI Values in the KPI Context into a new KPI Bean Instance
			K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh = false;	// Set the refresh flag to FALSE (because we have refreshed kpi values)
		}

        KpiRangeBean kpiRangeBean = null;
        
        // Retrieve the list of kpiRanges
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NYKpiBean.getKpiRangeBeans();
		
        // Search for the requested Kpi Range
        if ( kpiRangeBeans != null)
        {
            // loop and find match on KpiRangeId
            for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans )
            {
            	 // Same lookup as the start-value getter for this range: the first match on the
            	 // "acceptable" id is used, and each range id must be non-null.
            	 if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NY/acceptable") == true )
                 {
                 	kpiRangeBean = currentKpiRangeBean;
                 	break;
                 }             	
            }
        }

        if ( kpiRangeBean == null )
        {
            // The requested Kpi Range was not found
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(), 
																				"Total Inactive Patients in NY",
																				"Total_No._of_Inactive_Patient_in_NY" );

            KPIRangeExecutionInformation execInfo =  new KPIRangeExecutionInformation( kpiExecInfo,
									  							    				   	   "acceptable",
									  							    				   	   "acceptable");
            KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" );
            
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            
            throw new StopFurtherExecutionException( e );
            
        }

		// Ret - retrieve value from the kpi range end value.
		XsDecimal ret = null;
		BigDecimal value = null;

        value = kpiRangeBean.getEndValue();
		
        if ( value != null )
        {																						
            if ( logger.isLoggable( WsLevel.FINER ) ) {
            	logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
            }            				    	

        	ret = new XsDecimal( value );								
        }
        else
        {				            				
            // Create exec infomation 
            KPIExecutionInformation execInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(), 
            		  							    						   "Total Inactive Patients in NY",
            		  							    						   "Total_No._of_Inactive_Patient_in_NY");           				        
                                                
            // Invoke the exception system to deal with the null result
            KpiAccessException e = new KpiAccessException( "KPI range value was null" );
            
            // A handler that returns leaves ret null, so a range with no end value yields null
            // rather than an exception.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null /* no extra message args*/, this.getCurrentEvent(), logger, LOGGER_NAME );
        }

		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		}

        return ret;
}

	/** 
	 * Returns the start value of the warning KPI range of "Total Inactive Patients in NY" from the KPI Bean.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NY_KR_Warning_572_KS_StartValue_286() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NY_KR_Warning_572_KS_StartValue_286()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//
		// If the refresh flag is set for this kpi value, then the KPI Bean is out of date 
		//
		if ( (K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh))
		{
			this.refreshK_Total_No_Of_Inactive_Patient_In_NY();			// Refresh all of the KPI Values in the KPI Context into a new KPI Bean Instance
			K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh = false;	// Set the refresh flag to FALSE (because we have refreshed kpi values)
		}

        KpiRangeBean kpiRangeBean = null;
        
        // Retrieve the list of kpiRanges
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NYKpiBean.getKpiRangeBeans();
		
        // Search for the requested Kpi Range
        if ( kpiRangeBeans != null)
        {
            // loop and find match on KpiRangeId
            for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans )
            {
            	 // The first range with the "warning" id is used. A null id on any range bean
            	 // before the match throws NullPointerException.
            	 if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NY/warning") == true )
                 {
                 	kpiRangeBean = currentKpiRangeBean;
                 	break;
                 }             	
            }
        }

        if ( kpiRangeBean == null )
        {
            // The requested Kpi Range was not found
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(), 
																				"Total Inactive Patients in NY",
																				"Total_No._of_Inactive_Patient_in_NY" );

            // The range id and name passed here are both "warning", the last segment of the id
            // searched for above.
            KPIRangeExecutionInformation execInfo =  new KPIRangeExecutionInformation( kpiExecInfo,
									  							    				   	   "warning",
									  							    				   	   "warning");
            KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" );
            
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            
            throw new StopFurtherExecutionException( e );
            
        }

		// Ret - retrieve value from the kpi range start value.
		XsDecimal ret = null;
		BigDecimal value = null;

        value = kpiRangeBean.getStartValue();
		
        if ( value != null )
        {																						
            if ( logger.isLoggable( WsLevel.FINER ) ) {
            	logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
            }            				    	

        	ret = new XsDecimal( value );								
        }
        else
        {				            				
            // Create exec infomation 
            KPIExecutionInformation execInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(), 
            		  							    						   "Total Inactive Patients in NY",
            		  							    						   "Total_No._of_Inactive_Patient_in_NY");           				        
                                                
            // Invoke the exception system to deal with the null result
            KpiAccessException e = new KpiAccessException( "KPI range value was null" );
            
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null /* no extra message args*/, this.getCurrentEvent(), logger, LOGGER_NAME );
        }

		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		}

        return ret;
}

	/** 
	 * Returns the end value of the warning KPI range of "Total Inactive Patients in NY" from the KPI Bean.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NY_KR_Warning_572_ES_EndValue_286() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NY_KR_Warning_572_ES_EndValue_286()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//
		// If the refresh flag is set for this kpi value, then the KPI Bean is out of date 
		//
		if ( (K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh))
		{
			this.refreshK_Total_No_Of_Inactive_Patient_In_NY();			// Refresh all of the KPI Values in the KPI Context into a new KPI Bean Instance
			K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh = false;	// Set the refresh flag to FALSE (because we have refreshed kpi values)
		}

        KpiRangeBean kpiRangeBean = null;
        
        // Retrieve the list of kpiRanges
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NYKpiBean.getKpiRangeBeans();
		
        // Search for the requested Kpi Range
        if ( kpiRangeBeans != null)
        {
            // loop and find match on KpiRangeId
            for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans )
            {
            	 // Same lookup as the warning start-value getter: the first match on the "warning"
            	 // id is used, and each range id must be non-null.
            	 if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NY/warning") == true )
                 {
                 	kpiRangeBean = currentKpiRangeBean;
                 	break;
                 }             	
            }
        }

        if ( kpiRangeBean == null )
        {
            // The requested Kpi Range was not found
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(), 
																				"Total Inactive Patients in NY",
																				"Total_No._of_Inactive_Patient_in_NY" );

            KPIRangeExecutionInformation execInfo =  new KPIRangeExecutionInformation( kpiExecInfo,
									  							    				   	   "warning",
									  							    				   	   "warning");
            KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" );
            
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            
            throw new StopFurtherExecutionException( e );
            
        }

		// Ret - retrieve value from the kpi range end value.
		XsDecimal ret = null;
		BigDecimal value = null;

        value = kpiRangeBean.getEndValue();
		
        if ( value != null )
        {																						
            if ( logger.isLoggable( WsLevel.FINER ) ) {
            	logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
            }            				    	

        	ret = new XsDecimal( value );								
        }
        else
        {				            				
            // Create exec infomation 
            KPIExecutionInformation execInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(), 
            		  							    						   "Total Inactive Patients in NY",
            		  							    						   "Total_No._of_Inactive_Patient_in_NY");           				        
                                                
            // Invoke the exception system to deal with the null result
            KpiAccessException e = new KpiAccessException( "KPI range value was null" );
            
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null /* no extra message args*/, this.getCurrentEvent(), logger, LOGGER_NAME );
        }

		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		}

        return ret;
}

}
