package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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

/**
 * Supplies the CO KPI value and the start and end values of the CA warning and attention ranges.
 * Beans are loaded lazily through kpiAccess and cached in plain instance fields with no
 * synchronization. A missing bean or range stops execution with StopFurtherExecutionException,
 * while a null value is reported and returned as null.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
                AcceptRequest_KPI_Context {

	
    /**
     * getClass() returns the runtime class, so a subclass logs its FINER messages under its own
     * name. Entry and exit messages use the fixed LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();
    
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	
    /**
     * The logger is bound to the runtimeMessages resource bundle. java.util.logging throws
     * IllegalArgumentException if a logger with this name already exists with a different bundle.
     */
    private static Logger logger = Logger.getLogger( "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
        "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Must be assigned before any accessor or refresh is called.
	 */
	protected KpiAccess kpiAccess = null;
	
	//----- Global level KPI KB member vars go here -----
   
    // KPI KB "Total Inactive Patients in CA"  
    private KpiBean K_Total_No_Of_Inactive_Patient_In_CAKpiBean = null;
    /**
     * Both flags start true, so the first accessor call for each KPI loads its bean. Nothing here
     * sets them back to true, so each bean is loaded at most once per instance unless a refresh
     * fails.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh = true; 
    
    // KPI KB "Total Inactive Patients in CO"  
    private KpiBean K_Total_No_Of_Inactive_Patient_In_COKpiBean = null;
    private Boolean K_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh = true; 
	
	//----- End global level KPI KB member vars -----

   
	
	//-----------------------------------------------------------------------
	//Key Performance Indicator Range (KPIR) value accessor methods 
	//----------------------------------------------------------------------
   
   	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CA_KR_Warning_254_KS_StartValue_127() throws OMRuntimeException {
       	// Returns the start value of the CA warning range, refreshing the CA bean first while its
       	// flag is set.
       	final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CA_KR_Warning_254_KS_StartValue_127()";
       	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

    	//Make sure that the KPI Bean's values are up to date 
   		if(this.K_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh ) {
   			this.refreshK_Total_No_Of_Inactive_Patient_In_CA();
   			// The flag is cleared only after the refresh returns normally. If the refresh throws,
   			// the flag stays true and the next accessor call on this instance tries again. Once
   			// the flag is cleared, later calls reuse the cached bean without reloading it.
   			this.K_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh=false;
   		}//end if	
			
   		//Get the KPI range bean
        List <KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_CAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if( kpiRangeBeans!=null ) {
        	for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
        		// The first range whose id matches this exact path is used. A range bean with a
        		// null id would throw NullPointerException here.
        		if( currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Total_No._of_Inactive_Patient_in_CA/warning") ) {
        			kpiRangeBean=currentKpiRangeBean;
        			break;
        		}//end if
        	}//end for
        }//end if
        
       	//ensure we have a valid rangeBean
        if( kpiRangeBean==null ) {
        	//raise message for the range bean
        	final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CA", "Total_No._of_Inactive_Patient_in_CA" );
        	// A null range list and a list without this id end the same way: the failure is
        	// reported and execution stops. A missing range is therefore never returned as null.
        	final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "warning", "warning" );
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 

        	//need to stop execution since we were not able to obtain the kpi value
   			throw new StopFurtherExecutionException( e );  	
        }//end if
    	
    	XsDecimal ret = null;
    	BigDecimal value = null;
    	
    	value = kpiRangeBean.getStartValue();
		
    	//ensure value is not null
		if( value==null ) {
			//raise message; null is returned
			final KPIExecutionInformation execInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CA", "Total_No._of_Inactive_Patient_in_CA" );
        	final KpiAccessException e = new KpiAccessException("KPI range value was null");
        	// Unlike a missing range, a null start value is only reported. ret stays null and null
        	// is returned, so callers must handle a null XsDecimal.
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
		} else {
   			//we have a value so wrap and pass back
   	    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal( value );
		}//end if
       	
       	// The isLoggable guard skips the string concatenation when tracing is off. A null result
       	// logs as "Exit:null".
       	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
      	return ret;
    }//end method

   	/**
   	 * Same lookup as the warning start accessor, but reads getEndValue.
   	 */
   	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CA_KR_Warning_254_ES_EndValue_127() throws OMRuntimeException {
       	final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CA_KR_Warning_254_ES_EndValue_127()";
       	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

    	//Make sure that the KPI Bean's values are up to date 
   		if(this.K_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh ) {
   			this.refreshK_Total_No_Of_Inactive_Patient_In_CA();
   			this.K_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh=false;
   		}//end if	
			
   		//Get the KPI range bean
        List <KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_CAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if( kpiRangeBeans!=null ) {
        	for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
        		if( currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Total_No._of_Inactive_Patient_in_CA/warning") ) {
        			kpiRangeBean=currentKpiRangeBean;
        			break;
        		}//end if
        	}//end for
        }//end if
        
       	//ensure we have a valid rangeBean
        if( kpiRangeBean==null ) {
        	//raise message for the range bean
        	final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CA", "Total_No._of_Inactive_Patient_in_CA" );
        	final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "warning", "warning" );
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 

        	//need to stop execution since we were not able to obtain the kpi value
   			throw new StopFurtherExecutionException( e );  	
        }//end if
    	
    	XsDecimal ret = null;
    	BigDecimal value = null;
    	
    	value = kpiRangeBean.getEndValue();
		
    	//ensure value is not null
		if( value==null ) {
			//raise message; null is returned
			final KPIExecutionInformation execInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CA", "Total_No._of_Inactive_Patient_in_CA" );
        	final KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
		} else {
   			//we have a value so wrap and pass back
   	    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal( value );
		}//end if
       	
       	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
      	return ret;
    }//end method

   	/**
   	 * Returns the start value of the CA attention range. Failures are reported with the attention
   	 * labels.
   	 */
   	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CA_KR_Attention_256_KS_StartValue_128() throws OMRuntimeException {
       	final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CA_KR_Attention_256_KS_StartValue_128()";
       	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

    	//Make sure that the KPI Bean's values are up to date 
   		if(this.K_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh ) {
   			this.refreshK_Total_No_Of_Inactive_Patient_In_CA();
   			this.K_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh=false;
   		}//end if	
			
   		//Get the KPI range bean
        List <KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_CAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if( kpiRangeBeans!=null ) {
        	for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
        		if( currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Total_No._of_Inactive_Patient_in_CA/attention") ) {
        			kpiRangeBean=currentKpiRangeBean;
        			break;
        		}//end if
        	}//end for
        }//end if
        
       	//ensure we have a valid rangeBean
        if( kpiRangeBean==null ) {
        	//raise message for the range bean
        	final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CA", "Total_No._of_Inactive_Patient_in_CA" );
        	final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "attention", "attention" );
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 

        	//need to stop execution since we were not able to obtain the kpi value
   			throw new StopFurtherExecutionException( e );  	
        }//end if
    	
    	XsDecimal ret = null;
    	BigDecimal value = null;
    	
    	value = kpiRangeBean.getStartValue();
		
    	//ensure value is not null
		if( value==null ) {
			//raise message; null is returned
			final KPIExecutionInformation execInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CA", "Total_No._of_Inactive_Patient_in_CA" );
        	final KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
		} else {
   			//we have a value so wrap and pass back
   	    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal( value );
		}//end if
       	
       	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
      	return ret;
    }//end method

   	/**
   	 * Same lookup as the attention start accessor, but reads getEndValue.
   	 */
   	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CA_KR_Attention_256_ES_EndValue_128() throws OMRuntimeException {
       	final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CA_KR_Attention_256_ES_EndValue_128()";
       	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

    	//Make sure that the KPI Bean's values are up to date 
   		if(this.K_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh ) {
   			this.refreshK_Total_No_Of_Inactive_Patient_In_CA();
   			this.K_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh=false;
   		}//end if	
			
   		//Get the KPI range bean
        List <KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_CAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if( kpiRangeBeans!=null ) {
        	for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
        		if( currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Total_No._of_Inactive_Patient_in_CA/attention") ) {
        			kpiRangeBean=currentKpiRangeBean;
        			break;
        		}//end if
        	}//end for
        }//end if
        
       	//ensure we have a valid rangeBean
        if( kpiRangeBean==null ) {
        	//raise message for the range bean
        	final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CA", "Total_No._of_Inactive_Patient_in_CA" );
        	final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "attention", "attention" );
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 

        	//need to stop execution since we were not able to obtain the kpi value
   			throw new StopFurtherExecutionException( e );  	
        }//end if
    	
    	XsDecimal ret = null;
    	BigDecimal value = null;
    	
    	value = kpiRangeBean.getEndValue();
		
    	//ensure value is not null
		if( value==null ) {
			//raise message; null is returned
			final KPIExecutionInformation execInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CA", "Total_No._of_Inactive_Patient_in_CA" );
        	final KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
		} else {
   			//we have a value so wrap and pass back
   	    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal( value );
		}//end if
       	
       	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
      	return ret;
    }//end method

    
    
    
	//-----------------------------------------------------------------------
	//Key Performance Indicator (KPI) value accessor methods 
	//----------------------------------------------------------------------

   	public void refreshK_Total_No_Of_Inactive_Patient_In_CO() throws OMRuntimeException {
       	// Reloads the CO bean and either leaves a non-null bean in the field or throws
       	// StopFurtherExecutionException after reporting the failure.
       	final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_CO() ";
       	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
       	
		//Refresh the bean
		try{
			
		
			// The field is replaced by whatever refreshKpiValueTargetRanges returns, and on the
			// first call it still holds its initial null. kpiAccess starts as null and is used
			// here, so it must be assigned before any refresh runs.
			this.K_Total_No_Of_Inactive_Patient_In_COKpiBean = this.kpiAccess.refreshKpiValueTargetRanges( this.K_Total_No_Of_Inactive_Patient_In_COKpiBean );     	

			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			//raise event
			final KPIExecutionInformation execInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CO", "Total_No._of_Inactive_Patient_in_CO" );
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
			
			//need to stop execution since we were not able to refresh the bean
   			throw new StopFurtherExecutionException( e );  	
		}//end try

		//Make sure the bean actually loaded something, if not raise message		
		if( this.K_Total_No_Of_Inactive_Patient_In_COKpiBean==null ) {
   				//raise message
	           	final KPIExecutionInformation execInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CO", "Total_No._of_Inactive_Patient_in_CO" );
	        	final KpiAccessException e = new KpiAccessException("KPI Bean was null");
	        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

	        	//need to stop execution since we were not able to obtain the KPI value
				throw new StopFurtherExecutionException( e );    				
		}//end if
   		
   		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_CO" );
   		
       	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
     }//end method

   	/**
   	 * Returns the CO KPI value, loading its bean on first use.
   	 */
   	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CO() throws OMRuntimeException {
       	final String  METHOD = "getK_Total_No_Of_Inactive_Patient_In_CO()";
       	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
       	
    	//Make sure that the KPI Bean's values are up to date 
    	if(this.K_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh ) {
    		this.refreshK_Total_No_Of_Inactive_Patient_In_CO();
    		// Cleared only after a successful refresh, so a failed refresh is retried on the next
    		// call.
    		this.K_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh=false;
    	}//end if

    	XsDecimal ret = null;
    	BigDecimal value = null;
    	
   		// No null check is needed here because the flag is cleared only after a refresh that left
   		// the bean non-null.
   		value = this.K_Total_No_Of_Inactive_Patient_In_COKpiBean.getKpiValue();
		
    	//ensure value is not null
		if( value==null ) {
			//raise message; null is returned
			final KPIExecutionInformation execInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CO", "Total_No._of_Inactive_Patient_in_CO" );
        	final KpiAccessException e = new KpiAccessException("KPI value was null");
        	// A null KPI value is reported but does not stop execution, and the method returns
        	// null.
        	MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
		} else {
			//we have a value so wrap and pass back
   	    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal( value);      	
		}//end if
       	
       	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
       	
		return ret;
    }//end method

}//end class
