package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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
 * This class implements the "Rejected_Claim" KPI context.
 */
public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context {

    /** class name */
private final String CLASSNAME = this.getClass().getName();
    /** logger name */
private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
    /** logger */
private static Logger logger = Logger
.getLogger(
"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context",
        	"com.ibm.wbimonitor.server.common.runtimeMessages"
		);

    /**
     * Must be assigned before refreshK_Total_Rejected_Claims_In_TN runs, because that method
     * dereferences it without a null check.
     */
    protected KpiAccess kpiAccess    = null;
    
    // KPI bean for Total_Rejected_Claims_In_NY
    private KpiBean    K_Total_Rejected_Claims_In_NYKpiBean      = null;
    /**
     * Starts true so that whichever NY getter is called first loads the bean. The getters below
     * only ever clear it, so after that all five of them share the one loaded bean.
     */
    private Boolean    K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh = true;

    /** KPI bean */
    private KpiBean  K_Total_Rejected_Claims_In_TNKpiBean     = null;
    
    /******************************************************************************************************************/
    /**
     * K_Total_Rejected_Claims_In_NY KPI Getter bean for the KR "acceptable" EndValue.
     * @return XsDecimal The KPI value. 
     * @throws OMRuntimeException when an exception is encountered
     */
public XsDecimal getK_Total_Rejected_Claims_In_NY_KR_Acceptable_98_ES_EndValue_49() throws
            OMRuntimeException
    {
        // Returns the end value of the "acceptable" range of Total_Rejected_Claims_In_NY. A
        // missing range stops execution with StopFurtherExecutionException, while a missing value
        // is only reported and yields null.
        final String METHOD = "getK_Total_Rejected_Claims_In_NY_KR_Acceptable_98_ES_EndValue_49()";
        // The level check keeps the message from being built when FINEST is off.
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }    	
        
        // The flag is cleared only after the refresh returns normally, so if the refresh throws,
        // the next call on this context tries again.
        if (this.K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh)
        {
        	refreshK_Total_Rejected_Claims_In_NY();
        	K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh = false;
        }
        
        KpiRangeBean bean = null;
        BigDecimal    d    = null;
        XsDecimal    ret  = null;
        
        // Relies on the refresh having left the bean non-null. If it is null, this line fails with
        // a NullPointerException rather than going through MCExceptionHandler.
        List<KpiRangeBean> ranges      = K_Total_Rejected_Claims_In_NYKpiBean.getKpiRangeBeans();      
        KpiRangeBean       kpiRangeBean = null;
        
        /* Loop through all the KpiRangeBeans for this KPI Bean, to find the one which matches the target kpiRangeId.*/
        if (ranges != null)
        {
            for (KpiRangeBean currentBean : ranges) {
            	// The first bean with exactly this id wins, so a duplicate id later in the list is
            	// ignored. The comparison is case-sensitive, and a range bean with a null id
            	// throws here.
            	if (currentBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_NY/acceptable"))
            	{
            		kpiRangeBean = currentBean;
            		break;
            	}
            }
        }    
            
        /* Validate KPI Range Bean retrieved from KPI Bean.*/
        if (kpiRangeBean != null)
        {
	        /* If we found the KpiRangeBean successfully then we can continue within this method. */
	        bean = kpiRangeBean;
        }
        else
        {
        	/* If we could not find the KpiRangeBean then we must throw an exception to the calling method because we to shouldn't continue executing from here.*/
			/* Create a KPIExecutionInformation object */
		    KPIExecutionInformation kpiExecInfo = 
		    	new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NY","Total_Rejected_Claims_In_NY");

		    // A null or empty range list also ends up in this branch. The range execution
		    // information names the range as well as the KPI, so the report can tell which range
		    // is absent.
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");

        	/* In this area we expect the KPI bean to have not been null.*/
	        KpiAccessException wrappedException = 
	        		new KpiAccessException("KPI Range Bean was null");	        
        
	        /* At this point we know that the KpiRangeBean is null, and so we should throw the StopFurtherExecutionException */
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),wrappedException,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
        	
        	// Thrown after the handler returns, so the caller is stopped even if the handler
        	// itself does not throw.
        	throw new StopFurtherExecutionException(wrappedException);
        }
        
	    // Only the end value of the "acceptable" range is read here.
	    d    = bean.getEndValue(); // May be null
        if (d != null)
        {
        	// FINER messages use CLASSNAME, which is the runtime class and so names a subclass if
        	// one is in use. Entry and exit messages use the fixed LOGGER_NAME.
        	if(logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + d);
        	}
        	ret = new XsDecimal(d);
        }
        else
        {        			
			/* Create a KPIExecutionInformation object */
		    KPIExecutionInformation kpiExecInfo = 
		    	new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NY","Total_Rejected_Claims_In_NY");
		    
        	// Unlike a missing range, a null value is not fatal. Nothing is thrown, the handler
        	// gets only KPI-level information without the range, and ret stays null.
        	KpiAccessException wrappedException = 
        		new KpiAccessException("KPI range value was null");

        	/* The range value was null: report it and return null */
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),wrappedException,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
        }
        
        // Logged as "Exit:null" when the value was missing.
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        
        return ret;
    }
    
    /******************************************************************************************************************/
    /**
     * K_Total_Rejected_Claims_In_NY KPI Getter bean for the KR "warning" StartValue.
     * @return XsDecimal The KPI value. 
     * @throws OMRuntimeException when an exception is encountered
     */
public XsDecimal getK_Total_Rejected_Claims_In_NY_KR_Warning_100_KS_StartValue_50() throws
            OMRuntimeException
    {
        // Returns the start value of the "warning" range of Total_Rejected_Claims_In_NY. It shares
        // the lazy refresh, the lookup and the failure handling of the acceptable getter.
        final String METHOD = "getK_Total_Rejected_Claims_In_NY_KR_Warning_100_KS_StartValue_50()";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }    	
        
        if (this.K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh)
        {
        	refreshK_Total_Rejected_Claims_In_NY();
        	K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh = false;
        }
        
        KpiRangeBean bean = null;
        BigDecimal    d    = null;
        XsDecimal    ret  = null;
        
        // Same precondition as the acceptable getter: the refresh must have left the bean
        // non-null.
        List<KpiRangeBean> ranges      = K_Total_Rejected_Claims_In_NYKpiBean.getKpiRangeBeans();      
        KpiRangeBean       kpiRangeBean = null;
        
        /* Loop through all the KpiRangeBeans for this KPI Bean, to find the one which matches the target kpiRangeId.*/
        if (ranges != null)
        {
            for (KpiRangeBean currentBean : ranges) {
            	// The end-value getter for "warning" searches for this same id; the two getters
            	// differ only in which bound they read.
            	if (currentBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_NY/warning"))
            	{
            		kpiRangeBean = currentBean;
            		break;
            	}
            }
        }    
            
        /* Validate KPI Range Bean retrieved from KPI Bean.*/
        if (kpiRangeBean != null)
        {
	        /* If we found the KpiRangeBean successfully then we can continue within this method. */
	        bean = kpiRangeBean;
        }
        else
        {
        	/* If we could not find the KpiRangeBean then we must throw an exception to the calling method because we to shouldn't continue executing from here.*/
			/* Create a KPIExecutionInformation object */
		    KPIExecutionInformation kpiExecInfo = 
		    	new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NY","Total_Rejected_Claims_In_NY");

		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");

        	/* In this area we expect the KPI bean to have not been null.*/
	        KpiAccessException wrappedException = 
	        		new KpiAccessException("KPI Range Bean was null");	        
        
	        /* At this point we know that the KpiRangeBean is null, and so we should throw the StopFurtherExecutionException */
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),wrappedException,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
        	
        	throw new StopFurtherExecutionException(wrappedException);
        }
        
	    // A null start value is reported but does not stop execution; the method then returns
	    // null.
	    d    = bean.getStartValue(); // May be null
        if (d != null)
        {
        	if(logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + d);
        	}
        	ret = new XsDecimal(d);
        }
        else
        {        			
			/* Create a KPIExecutionInformation object */
		    KPIExecutionInformation kpiExecInfo = 
		    	new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NY","Total_Rejected_Claims_In_NY");
		    
        	KpiAccessException wrappedException = 
        		new KpiAccessException("KPI range value was null");

        	/* The range value was null: report it and return null */
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),wrappedException,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        
        return ret;
    }
    
    /******************************************************************************************************************/
    /**
     * K_Total_Rejected_Claims_In_NY KPI Getter bean for the KR "warning" EndValue.
     * @return XsDecimal The KPI value. 
     * @throws OMRuntimeException when an exception is encountered
     */
public XsDecimal getK_Total_Rejected_Claims_In_NY_KR_Warning_100_ES_EndValue_50() throws
            OMRuntimeException
    {
        // Returns the end value of the "warning" range of Total_Rejected_Claims_In_NY. A missing
        // range stops execution, while a missing value yields null.
        final String METHOD = "getK_Total_Rejected_Claims_In_NY_KR_Warning_100_ES_EndValue_50()";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }    	
        
        if (this.K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh)
        {
        	refreshK_Total_Rejected_Claims_In_NY();
        	K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh = false;
        }
        
        KpiRangeBean bean = null;
        BigDecimal    d    = null;
        XsDecimal    ret  = null;
        
        List<KpiRangeBean> ranges      = K_Total_Rejected_Claims_In_NYKpiBean.getKpiRangeBeans();      
        KpiRangeBean       kpiRangeBean = null;
        
        /* Loop through all the KpiRangeBeans for this KPI Bean, to find the one which matches the target kpiRangeId.*/
        if (ranges != null)
        {
            for (KpiRangeBean currentBean : ranges) {
            	// Same id as the start-value getter; the first match in list order is used.
            	if (currentBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_NY/warning"))
            	{
            		kpiRangeBean = currentBean;
            		break;
            	}
            }
        }    
            
        /* Validate KPI Range Bean retrieved from KPI Bean.*/
        if (kpiRangeBean != null)
        {
	        /* If we found the KpiRangeBean successfully then we can continue within this method. */
	        bean = kpiRangeBean;
        }
        else
        {
        	/* If we could not find the KpiRangeBean then we must throw an exception to the calling method because we to shouldn't continue executing from here.*/
			/* Create a KPIExecutionInformation object */
		    KPIExecutionInformation kpiExecInfo = 
		    	new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NY","Total_Rejected_Claims_In_NY");

		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");

        	/* In this area we expect the KPI bean to have not been null.*/
	        KpiAccessException wrappedException = 
	        		new KpiAccessException("KPI Range Bean was null");	        
        
	        /* At this point we know that the KpiRangeBean is null, and so we should throw the StopFurtherExecutionException */
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),wrappedException,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
        	
        	throw new StopFurtherExecutionException(wrappedException);
        }
        
	    // A null end value is reported but does not stop execution; the method then returns null.
	    d    = bean.getEndValue(); // May be null
        if (d != null)
        {
        	if(logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + d);
        	}
        	ret = new XsDecimal(d);
        }
        else
        {        			
			/* Create a KPIExecutionInformation object */
		    KPIExecutionInformation kpiExecInfo = 
		    	new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NY","Total_Rejected_Claims_In_NY");
		    
        	KpiAccessException wrappedException = 
        		new KpiAccessException("KPI range value was null");

        	/* The range value was null: report it and return null */
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),wrappedException,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        
        return ret;
    }
    
    /******************************************************************************************************************/
    /**
     * K_Total_Rejected_Claims_In_NY KPI Getter bean for the KR "attention" StartValue.
     * @return XsDecimal The KPI value. 
     * @throws OMRuntimeException when an exception is encountered
     */
public XsDecimal getK_Total_Rejected_Claims_In_NY_KR_Attention_102_KS_StartValue_51() throws
            OMRuntimeException
    {
        // Returns the start value of the "attention" range of Total_Rejected_Claims_In_NY. A
        // missing range stops execution, while a missing value yields null.
        final String METHOD = "getK_Total_Rejected_Claims_In_NY_KR_Attention_102_KS_StartValue_51()";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }    	
        
        if (this.K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh)
        {
        	refreshK_Total_Rejected_Claims_In_NY();
        	K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh = false;
        }
        
        KpiRangeBean bean = null;
        BigDecimal    d    = null;
        XsDecimal    ret  = null;
        
        List<KpiRangeBean> ranges      = K_Total_Rejected_Claims_In_NYKpiBean.getKpiRangeBeans();      
        KpiRangeBean       kpiRangeBean = null;
        
        /* Loop through all the KpiRangeBeans for this KPI Bean, to find the one which matches the target kpiRangeId.*/
        if (ranges != null)
        {
            for (KpiRangeBean currentBean : ranges) {
            	// The end-value getter for "attention" searches for this same id; only the bound
            	// read differs.
            	if (currentBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_NY/attention"))
            	{
            		kpiRangeBean = currentBean;
            		break;
            	}
            }
        }    
            
        /* Validate KPI Range Bean retrieved from KPI Bean.*/
        if (kpiRangeBean != null)
        {
	        /* If we found the KpiRangeBean successfully then we can continue within this method. */
	        bean = kpiRangeBean;
        }
        else
        {
        	/* If we could not find the KpiRangeBean then we must throw an exception to the calling method because we to shouldn't continue executing from here.*/
			/* Create a KPIExecutionInformation object */
		    KPIExecutionInformation kpiExecInfo = 
		    	new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NY","Total_Rejected_Claims_In_NY");

		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");

        	/* In this area we expect the KPI bean to have not been null.*/
	        KpiAccessException wrappedException = 
	        		new KpiAccessException("KPI Range Bean was null");	        
        
	        /* At this point we know that the KpiRangeBean is null, and so we should throw the StopFurtherExecutionException */
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),wrappedException,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
        	
        	throw new StopFurtherExecutionException(wrappedException);
        }
        
	    // A null start value is reported but does not stop execution; the method then returns
	    // null.
	    d    = bean.getStartValue(); // May be null
        if (d != null)
        {
        	if(logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + d);
        	}
        	ret = new XsDecimal(d);
        }
        else
        {        			
			/* Create a KPIExecutionInformation object */
		    KPIExecutionInformation kpiExecInfo = 
		    	new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NY","Total_Rejected_Claims_In_NY");
		    
        	KpiAccessException wrappedException = 
        		new KpiAccessException("KPI range value was null");

        	/* The range value was null: report it and return null */
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),wrappedException,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        
        return ret;
    }
    
    /******************************************************************************************************************/
    /**
     * K_Total_Rejected_Claims_In_NY KPI Getter bean for the KR "attention" EndValue.
     * @return XsDecimal The KPI value. 
     * @throws OMRuntimeException when an exception is encountered
     */
public XsDecimal getK_Total_Rejected_Claims_In_NY_KR_Attention_102_ES_EndValue_51() throws
            OMRuntimeException
    {
        // Returns the end value of the "attention" range of Total_Rejected_Claims_In_NY. A missing
        // range stops execution, while a missing value yields null.
        final String METHOD = "getK_Total_Rejected_Claims_In_NY_KR_Attention_102_ES_EndValue_51()";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }    	
        
        if (this.K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh)
        {
        	refreshK_Total_Rejected_Claims_In_NY();
        	K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh = false;
        }
        
        KpiRangeBean bean = null;
        BigDecimal    d    = null;
        XsDecimal    ret  = null;
        
        List<KpiRangeBean> ranges      = K_Total_Rejected_Claims_In_NYKpiBean.getKpiRangeBeans();      
        KpiRangeBean       kpiRangeBean = null;
        
        /* Loop through all the KpiRangeBeans for this KPI Bean, to find the one which matches the target kpiRangeId.*/
        if (ranges != null)
        {
            for (KpiRangeBean currentBean : ranges) {
            	// First match in list order is used; later duplicates of this id are ignored.
            	if (currentBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_NY/attention"))
            	{
            		kpiRangeBean = currentBean;
            		break;
            	}
            }
        }    
            
        /* Validate KPI Range Bean retrieved from KPI Bean.*/
        if (kpiRangeBean != null)
        {
	        /* If we found the KpiRangeBean successfully then we can continue within this method. */
	        bean = kpiRangeBean;
        }
        else
        {
        	/* If we could not find the KpiRangeBean then we must throw an exception to the calling method because we to shouldn't continue executing from here.*/
			/* Create a KPIExecutionInformation object */
		    KPIExecutionInformation kpiExecInfo = 
		    	new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NY","Total_Rejected_Claims_In_NY");

		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");

        	/* In this area we expect the KPI bean to have not been null.*/
	        KpiAccessException wrappedException = 
	        		new KpiAccessException("KPI Range Bean was null");	        
        
	        /* At this point we know that the KpiRangeBean is null, and so we should throw the StopFurtherExecutionException */
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),wrappedException,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
        	
        	throw new StopFurtherExecutionException(wrappedException);
        }
        
	    // A null end value is reported but does not stop execution; the method then returns null.
	    d    = bean.getEndValue(); // May be null
        if (d != null)
        {
        	if(logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + d);
        	}
        	ret = new XsDecimal(d);
        }
        else
        {        			
			/* Create a KPIExecutionInformation object */
		    KPIExecutionInformation kpiExecInfo = 
		    	new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NY","Total_Rejected_Claims_In_NY");
		    
        	KpiAccessException wrappedException = 
        		new KpiAccessException("KPI range value was null");

        	/* The range value was null: report it and return null */
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),wrappedException,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        
        return ret;
    }
    
    /******************************************************************************************************************/

    /**
     * refresh the K_Total_Rejected_Claims_In_TN KpiBean
     * @throws OMRuntimeException when an exception is encountered
     */
public void refreshK_Total_Rejected_Claims_In_TN() throws OMRuntimeException
    {
        // Refreshes the TN bean on every call. Unlike the NY bean, no needs-refresh flag guards
        // it, so repeated calls repeat the access.
        final String METHOD = "refreshK_Total_Rejected_Claims_In_TN() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The catch below names the SPI KpiAccessException in full, because the imported
        // KpiAccessException is the server common class used only for the wrapped exceptions built
        // in this class.
        try {
            // The current bean, which starts null, is passed in and the result replaces the field.
            // If the call throws, the assignment does not happen and the previous bean is kept.
            this.K_Total_Rejected_Claims_In_TNKpiBean = this.
            kpiAccess.refreshKpiValueTargetRanges(this.K_Total_Rejected_Claims_In_TNKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            
			/* If we get to here then it must mean that we failed to refresh the KPI Bean, in which case throw an exception */           
        	/* Create a KPIExecutionInformation object */
		    KPIExecutionInformation kpiExecInfo = 
		    	new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_TN","Total_Rejected_Claims_In_TN");
		    
		    // The SPI exception reaches the handler unwrapped; only the thrown
		    // StopFurtherExecutionException wraps it.
		    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),e,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME); 

            // Execution stops once the handler returns, whatever the handler did.
            throw new StopFurtherExecutionException(e);
        }
        
        // A null result has already been stored in the field by now, so the next refresh passes
        // null in again.
        if (this.K_Total_Rejected_Claims_In_TNKpiBean == null)
        {
        	/* If we get to here then the refresh returned no KPI Bean, in which case throw an exception */           
        	/* Create a KPIExecutionInformation object */
		    KPIExecutionInformation kpiExecInfo = 
		    	new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_TN","Total_Rejected_Claims_In_TN");
		    
        	KpiAccessException wrappedException = 
        		new KpiAccessException("KPI Bean was null");

        	/* At this point we know the refresh worked but the object which has been returned is null.  We should just throw a StopFurtherExecutionException.*/
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),wrappedException,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);

        	// Thrown after the handler returns, so a null result never lets the caller continue.
        	throw new StopFurtherExecutionException(wrappedException);
        }
        else
        {
        	if(logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        				"Refreshed KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_TN");
        	}
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
/******************************************************************************************************************/
    
}
