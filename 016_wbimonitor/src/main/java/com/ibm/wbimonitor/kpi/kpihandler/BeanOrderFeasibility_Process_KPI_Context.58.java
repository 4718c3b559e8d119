/*
 * Serves five decimal KPI values, each read from a KpiBean that is fetched lazily through
 * kpiAccess and then cached in a field. Each KPI has its own pair of fields and its own pair of
 * methods. The getter checks that KPI's needs-refresh flag, calls the matching refresh method
 * once, clears the flag, and then wraps the bean's value in an XsDecimal. The refresh method
 * replaces the bean field with whatever refreshKpiValueTargetRanges returns. If that call throws
 * an access exception or returns a null bean, the refresh method reports through
 * MCExceptionHandler and throws StopFurtherExecutionException. kpiAccess must be assigned before
 * the first getter call, and the cached beans serve every later call on the same instance.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class BeanOrderFeasibility_Process_KPI_Context
    extends BaseBeanOrderFeasibility_Process_KPI_Context
    implements OrderFeasibility_Process_KPI_Context {


	/**
	 * Taken from the runtime class, so in a subclass it names the subclass. It is used as the
	 * source class only in the FINER records.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source-class argument of the FINEST Entry and Exit records, so those records
	 * carry a different source name from the FINER ones. It is also handed to MCExceptionHandler,
	 * together with the logger, on every failure path.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * Static, so one logger and its message resource bundle are shared by all instances. Every log
	 * call below is guarded by isLoggable, so message strings are only built when that level is
	 * enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context" , "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Starts null and is dereferenced by every refresh method. It must be assigned before any
     * getter runs, or the first getter call ends in a NullPointerException.
     */
    protected KpiAccess kpiAccess = null;

    //KPI Bean for KPI VOIP_MT_Percentage
    private  KpiBean K_VOIP_MT_PercentageKpiBean = null;
    //Flag to decide when the KPI Bean will have to be refreshed
    private  Boolean K_VOIP_MT_PercentageKpiBeanNeedsRefresh = true;
    //KPI Bean for KPI VOIP_UT_Orders
    private  KpiBean K_VOIP_UT_OrdersKpiBean = null;
    //Flag to decide when the KPI Bean will have to be refreshed
    private  Boolean K_VOIP_UT_OrdersKpiBeanNeedsRefresh = true;
    //KPI Bean for KPI VOIP_UT_Percentage
    private  KpiBean K_VOIP_UT_PercentageKpiBean = null;
    //Flag to decide when the KPI Bean will have to be refreshed
    private  Boolean K_VOIP_UT_PercentageKpiBeanNeedsRefresh = true;
    //KPI Bean for KPI VOIP_OR_Orders
    private  KpiBean K_VOIP_OR_OrdersKpiBean = null;
    //Flag to decide when the KPI Bean will have to be refreshed
    private  Boolean K_VOIP_OR_OrdersKpiBeanNeedsRefresh = true;
    //KPI Bean for KPI VOIP_OR_Percentage
    private  KpiBean K_VOIP_OR_PercentageKpiBean = null;
    //Flag to decide when the KPI Bean will have to be refreshed
    private  Boolean K_VOIP_OR_PercentageKpiBeanNeedsRefresh = true;

	 // ========================================================================================
	 // KPI Method
	 // KPI=VOIP_MT_Percentage
	 // ========================================================================================
    public void refreshK_VOIP_MT_Percentage()
         throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_MT_Percentage() ";
	     if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
	     }
        // Only the service-provider KpiAccessException is caught. It is written out in full
        // because the simple name refers to the imported server exception built below. Any other
        // runtime exception passes straight to the caller.
        try{
			// On the first call the bean field is still null and is passed as it stands. The
			// returned bean replaces the field, so later reads see the refreshed value.
			K_VOIP_MT_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_MT_PercentageKpiBean);
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			 KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MT Percentage", "VOIP_MT_Percentage");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
				// The throw happens before the assignment completes, so the field keeps its
				// earlier bean. The getter also never clears its refresh flag, so the next getter
				// call tries the refresh again.
				throw new StopFurtherExecutionException(e);
		}
        // A refresh that returns null without throwing is handled like an access failure and
        // reported as "KPI Bean was null". The getter relies on this when it reads the bean
        // without its own null check.
        if(K_VOIP_MT_PercentageKpiBean == null){
            KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MT Percentage", "VOIP_MT_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_MT_Percentage");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
        }
    }

    public XsDecimal getK_VOIP_MT_Percentage()
         throws OMRuntimeException {
		final String METHOD = "getK_VOIP_MT_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		}
		
		// The flag is cleared only after the refresh returns normally, so a failed refresh leaves
		// it true and the next call retries. Once the flag is false, later calls reuse the cached
		// bean and do not call kpiAccess again.
		if (K_VOIP_MT_PercentageKpiBeanNeedsRefresh){
			refreshK_VOIP_MT_Percentage();
			K_VOIP_MT_PercentageKpiBeanNeedsRefresh = false;
		}

	    XsDecimal ret = null;
    	BigDecimal value = null;

	    // The bean cannot be null here: the refresh either stored a non-null bean or threw, and
	    // the flag is cleared only after that.
	    value = K_VOIP_MT_PercentageKpiBean.getKpiValue();

		// Example: if the bean holds 37.5, the FINER record shows 37.5 and the method returns an
		// XsDecimal wrapping 37.5.
		if (value != null) {
	    	
	    	if (logger.isLoggable(WsLevel.FINER)){
		        logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value);
	    	}	
    		ret = new XsDecimal(value);
	    } else {
	    	//Bean refresh worked, but got a null KPI value
            KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MT Percentage", "VOIP_MT_Percentage");
	    	KpiAccessException e = new KpiAccessException("KPI value was null");
	        // The exception is created only to be passed to the handler; this method does not
	        // throw it. Unless the handler throws, ret stays null and the caller receives null.
	        MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
	    
	    if (logger.isLoggable(WsLevel.FINEST)) {
	        // ret may be null here, and the StringBuilder then appends it as "Exit:null".
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, new StringBuilder("Exit:").append(ret).toString());
	    }
	    
        return ret;
    }

	 // ========================================================================================
	 // KPI Method
	 // KPI=VOIP_UT_Orders
	 // ========================================================================================
    public void refreshK_VOIP_UT_Orders()
         throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_UT_Orders() ";
	     if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
	     }
        try{
			// Same replace-in-place step as the other refresh methods. A first call passes the
			// field's initial null, and a retry after a failure passes the bean from the last
			// successful refresh.
			K_VOIP_UT_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_UT_OrdersKpiBean);
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			 KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP UT Orders", "VOIP_UT_Orders");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
				// Wrapping in StopFurtherExecutionException keeps the checked access exception as
				// the cause while still letting it leave a method that declares only
				// OMRuntimeException.
				throw new StopFurtherExecutionException(e);
		}
        // Guards the getter's unchecked dereference of this field, as in the other refresh
        // methods.
        if(K_VOIP_UT_OrdersKpiBean == null){
            KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP UT Orders", "VOIP_UT_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_UT_Orders");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
        }
    }

    public XsDecimal getK_VOIP_UT_Orders()
         throws OMRuntimeException {
		final String METHOD = "getK_VOIP_UT_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		}
		
		// Trace: on the first call the flag is true, so refreshK_VOIP_UT_Orders runs and the flag
		// becomes false. On a second call the refresh is skipped, and the value read is whatever
		// the bean held after that first refresh.
		if (K_VOIP_UT_OrdersKpiBeanNeedsRefresh){
			refreshK_VOIP_UT_Orders();
			K_VOIP_UT_OrdersKpiBeanNeedsRefresh = false;
		}

	    XsDecimal ret = null;
    	BigDecimal value = null;

	    value = K_VOIP_UT_OrdersKpiBean.getKpiValue();

		if (value != null) {
	    	
	    	if (logger.isLoggable(WsLevel.FINER)){
		        logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value);
	    	}	
    		// Example: a bean value of 120 is logged at FINER and returned as an XsDecimal of 120.
    		ret = new XsDecimal(value);
	    } else {
	    	//Bean refresh worked, but got a null KPI value
            KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP UT Orders", "VOIP_UT_Orders");
	    	KpiAccessException e = new KpiAccessException("KPI value was null");
	        // A null value is only reported here and is not thrown, so the caller must accept a
	        // null return for this KPI.
	        MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
	    
	    if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, new StringBuilder("Exit:").append(ret).toString());
	    }
	    
        return ret;
    }

	 // ========================================================================================
	 // KPI Method
	 // KPI=VOIP_UT_Percentage
	 // ========================================================================================
    public void refreshK_VOIP_UT_Percentage()
         throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_UT_Percentage() ";
	     if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
	     }
        try{
			// Passes the current bean so that its value and target ranges are refreshed. The
			// result, not the argument, is what later getter calls read.
			K_VOIP_UT_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_UT_PercentageKpiBean);
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			 KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP UT Percentage", "VOIP_UT_Percentage");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
		}
        // A null result here would otherwise reach the getter's getKpiValue call, which has no
        // null check.
        if(K_VOIP_UT_PercentageKpiBean == null){
            KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP UT Percentage", "VOIP_UT_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_UT_Percentage");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
        }
    }

    public XsDecimal getK_VOIP_UT_Percentage()
         throws OMRuntimeException {
		final String METHOD = "getK_VOIP_UT_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		}
		
		// The boxed Boolean flag starts as true and is only ever set to false in this getter. A
		// refresh therefore happens at most once per instance, unless that refresh throws.
		if (K_VOIP_UT_PercentageKpiBeanNeedsRefresh){
			refreshK_VOIP_UT_Percentage();
			K_VOIP_UT_PercentageKpiBeanNeedsRefresh = false;
		}

	    XsDecimal ret = null;
    	BigDecimal value = null;

	    value = K_VOIP_UT_PercentageKpiBean.getKpiValue();

		if (value != null) {
	    	
	    	if (logger.isLoggable(WsLevel.FINER)){
		        logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value);
	    	}	
    		// Only reached when the bean returned a value; the else branch below leaves ret null.
    		ret = new XsDecimal(value);
	    } else {
	    	//Bean refresh worked, but got a null KPI value
            KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP UT Percentage", "VOIP_UT_Percentage");
	    	KpiAccessException e = new KpiAccessException("KPI value was null");
	        // The handler call is the only effect of this branch; execution then continues to the
	        // Exit log and returns null.
	        MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
	    
	    if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, new StringBuilder("Exit:").append(ret).toString());
	    }
	    
        return ret;
    }

	 // ========================================================================================
	 // KPI Method
	 // KPI=VOIP_OR_Orders
	 // ========================================================================================
    public void refreshK_VOIP_OR_Orders()
         throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_OR_Orders() ";
	     if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
	     }
        try{
			// Throwing inside this call skips the assignment, so a failure never overwrites a
			// previously cached bean with null.
			K_VOIP_OR_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_OR_OrdersKpiBean);
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			 KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP OR Orders", "VOIP_OR_Orders");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
		}
        // The handler is called before the throw so the failure is reported even though the thrown
        // exception may be caught higher up.
        if(K_VOIP_OR_OrdersKpiBean == null){
            KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP OR Orders", "VOIP_OR_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_OR_Orders");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
        }
    }

    public XsDecimal getK_VOIP_OR_Orders()
         throws OMRuntimeException {
		final String METHOD = "getK_VOIP_OR_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		}
		
		// Clearing the flag after the refresh, not before it, is what makes a failed first attempt
		// retry on the next call. Moving the clear above the refresh would leave a null bean
		// cached and fail on the getKpiValue call.
		if (K_VOIP_OR_OrdersKpiBeanNeedsRefresh){
			refreshK_VOIP_OR_Orders();
			K_VOIP_OR_OrdersKpiBeanNeedsRefresh = false;
		}

	    XsDecimal ret = null;
    	BigDecimal value = null;

	    value = K_VOIP_OR_OrdersKpiBean.getKpiValue();

		if (value != null) {
	    	
	    	if (logger.isLoggable(WsLevel.FINER)){
		        logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value);
	    	}	
    		// Example: a value of 0 is not null, so it is returned as an XsDecimal of 0 rather
    		// than being reported.
    		ret = new XsDecimal(value);
	    } else {
	    	//Bean refresh worked, but got a null KPI value
            KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP OR Orders", "VOIP_OR_Orders");
	    	KpiAccessException e = new KpiAccessException("KPI value was null");
	        // Same null-value report as the other getters, tagged with this KPI's display name and
	        // identifier so the handler can tell them apart.
	        MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
	    
	    if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, new StringBuilder("Exit:").append(ret).toString());
	    }
	    
        return ret;
    }

	 // ========================================================================================
	 // KPI Method
	 // KPI=VOIP_OR_Percentage
	 // ========================================================================================
    public void refreshK_VOIP_OR_Percentage()
         throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_OR_Percentage() ";
	     if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
	     }
        try{
			// Last of the five refresh methods. It follows the same order: call kpiAccess, report
			// and throw on exception, report and throw on a null bean, then log.
			K_VOIP_OR_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_OR_PercentageKpiBean);
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			 KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP OR Percentage", "VOIP_OR_Percentage");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
		}
        // After this check passes, the field is guaranteed non-null for every later getter call
        // until another refresh replaces it.
        if(K_VOIP_OR_PercentageKpiBean == null){
            KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP OR Percentage", "VOIP_OR_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_OR_Percentage");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
        }
    }

    public XsDecimal getK_VOIP_OR_Percentage()
         throws OMRuntimeException {
		final String METHOD = "getK_VOIP_OR_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		}
		
		// The getters do not share a flag, so reading this KPI does not refresh the other four,
		// and each keeps its own cached bean.
		if (K_VOIP_OR_PercentageKpiBeanNeedsRefresh){
			refreshK_VOIP_OR_Percentage();
			K_VOIP_OR_PercentageKpiBeanNeedsRefresh = false;
		}

	    XsDecimal ret = null;
    	BigDecimal value = null;

	    value = K_VOIP_OR_PercentageKpiBean.getKpiValue();

		if (value != null) {
	    	
	    	if (logger.isLoggable(WsLevel.FINER)){
		        logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value);
	    	}	
    		ret = new XsDecimal(value);
	    } else {
	    	//Bean refresh worked, but got a null KPI value
            KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP OR Percentage", "VOIP_OR_Percentage");
	    	KpiAccessException e = new KpiAccessException("KPI value was null");
	        // As in the other getters, the method carries on after reporting, so the null is
	        // returned to the caller.
	        MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
	    
	    if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, new StringBuilder("Exit:").append(ret).toString());
	    }
	    
        // Returns either the wrapped value or null; the only exits by exception come from the
        // refresh step, from the handler, or from a null kpiAccess.
        return ret;
    }

 
}
