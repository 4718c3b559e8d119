/*
 * Caches one KPI bean per KPI and serves their values as XsDecimal. Each getter checks its own
 * needs-refresh flag, calls the matching refresh method while the flag is true, then clears the
 * flag, so later calls reuse the cached bean until the flag is set true again. Each refresh method
 * passes the current bean to kpiAccess.refreshKpiValueTargetRanges and stores the result. A thrown
 * access exception or a null result is reported to MCExceptionHandler and then ends execution with
 * StopFurtherExecutionException. A null KPI value is also reported to the handler, and if the
 * handler returns, the getter returns null.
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

public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

	/**
	 * Resolved at runtime through getClass(), so a subclass instance logs under its own class
	 * name. It is used as the source class for FINER value messages, while entry and exit tracing
	 * uses LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Source-class label for FINEST entry and exit records, also passed to every
	 * MCExceptionHandler call. Its trailing colon makes it differ from the logger's own name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * used to localise its messages.
	 */
	private static Logger logger =
		Logger.getLogger(
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", 
			"com.ibm.wbimonitor.server.common.runtimeMessages");



    /**
     * Must be assigned before any refresh method runs, because the refresh call is made directly
     * on this field and only KpiAccessException is caught, so a null here surfaces as a
     * NullPointerException.
     */
    protected KpiAccess kpiAccess = null;



	/**
	 * Cached bean for the RI orders KPI; it stays null until its first refresh, and
	 * getK_Wireless_RI_Orders dereferences it right after refreshing.
	 */
	private KpiBean K_Wireless_RI_OrdersKpiBean = null;


	/**
	 * Boxed flag that starts true, so the first getter call always triggers a refresh.
	 */
	private Boolean K_Wireless_RI_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Written only by refreshK_Wireless_RI_Percentage, which either stores a non-null bean or
	 * throws, so the getter can read it without a null check.
	 */
	private KpiBean K_Wireless_RI_PercentageKpiBean = null;


	private Boolean K_Wireless_RI_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Same pattern as the RI beans: null at construction, replaced on each refresh of the PA
	 * orders KPI.
	 */
	private KpiBean K_Wireless_PA_OrdersKpiBean = null;


	private Boolean K_Wireless_PA_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_Wireless_PA_PercentageKpiBean = null;


	private Boolean K_Wireless_PA_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Cached OK orders bean; on the first refresh the null initial value is what gets passed to
	 * refreshKpiValueTargetRanges.
	 */
	private KpiBean K_Wireless_OK_OrdersKpiBean = null;


	private Boolean K_Wireless_OK_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Replaced only by refreshK_Wireless_OK_Percentage, which rejects a null result before
	 * returning.
	 */
	private KpiBean K_Wireless_OK_PercentageKpiBean = null;




	







/**
 * Lazily refreshes the RI orders bean once per flag cycle, then reads its value. Trace: first
 * call, flag true, refresh runs, flag becomes false; second call skips the refresh and reads the
 * same bean again.
 */
public XsDecimal getK_Wireless_RI_Orders() throws OMRuntimeException {
    String METHOD = "getK_Wireless_RI_Orders()";

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_RI_Orders()", "Entry");
    }

	// Has the metric been already calculated previously for this event
	if (K_Wireless_RI_OrdersKpiBeanNeedsRefresh) {
		// The refresh comes before clearing the flag, so if it throws, the flag stays true and the
		// next call tries the refresh again.
		refreshK_Wireless_RI_Orders();
		K_Wireless_RI_OrdersKpiBeanNeedsRefresh = false;
	}

	XsDecimal ret = null;

	// Extract KPI value from relevant KPI Bean
	BigDecimal value = null;


 // Use KpiBean
   value = K_Wireless_RI_OrdersKpiBean.getKpiValue();
    // A stored value such as 12.5 takes this branch and is wrapped as an XsDecimal of 12.5; a
    // missing value goes to the handler instead.
    if (value != null) {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Wireless_RI_Orders()", "KPI Value received from KPI Bean=" + value);
         }
			ret = new XsDecimal(value);
		} else {
            // The display name and the id of the KPI are paired here so the handler can identify
            // which KPI had no value.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless RI Orders","Wireless_RI_Orders");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // The handler may throw; if it returns, ret is still null, so callers of this getter
            // must accept a null result.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			// If the handler returns, null is returned
		}  // else value

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_RI_Orders()", "Exit:" + ret);
    }

	// Either the wrapped value or null after a handled missing value; an exception from refresh
	// never reaches this line.
	return ret;

} // getK_Wireless_RI_Orders





/**
 * Replaces the cached RI percentage bean with a freshly refreshed one, passing the current bean in
 * (null on the first call).
 */
public void refreshK_Wireless_RI_Percentage() throws OMRuntimeException {
    String METHOD = "refreshK_Wireless_RI_Percentage() ";

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_RI_Percentage() ", "Entry");
    }

	// Use KpiAccess to refresh the relevant KPI Bean
	try {
		// When the call throws, the assignment is skipped and the field keeps its previous bean.
		K_Wireless_RI_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_RI_PercentageKpiBean);
	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless RI Percentage","Wireless_RI_Percentage");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		
		// The metric KPI Bean could not be retrieved - terminate execution
		throw new StopFurtherExecutionException(e);
	}

	// A null result has already overwritten the field, so it is turned into a stop here rather
	// than left for the getter to dereference.
	if (K_Wireless_RI_PercentageKpiBean == null) {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless RI Percentage","Wireless_RI_Percentage");
        // The imported server-side KpiAccessException is created here only to carry the reason to
        // the handler and become the stop exception's cause.
        KpiAccessException e = new KpiAccessException("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		// Effectively the metric KPI Bean could not be retrieved - terminate execution
		throw new StopFurtherExecutionException(e);
	}


  if (logger.isLoggable(WsLevel.FINER)) {
    // Logs the fixed model path of the KPI, not the contents of the refreshed bean.
    logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Wireless_RI_Percentage() ", "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_RI_Percentage");
  }
	
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_RI_Percentage() ", "Exit");
    }




} // refreshK_Wireless_RI_Percentage

/**
 * Same lazy read as the RI orders getter, but here the refresh guarantees a non-null bean or
 * throws before the value is read.
 */
public XsDecimal getK_Wireless_RI_Percentage() throws OMRuntimeException {
    String METHOD = "getK_Wireless_RI_Percentage()";

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_RI_Percentage()", "Entry");
    }

	// Has the metric been already calculated previously for this event
	if (K_Wireless_RI_PercentageKpiBeanNeedsRefresh) {
		refreshK_Wireless_RI_Percentage();
		// Cleared only after a refresh completes without throwing.
		K_Wireless_RI_PercentageKpiBeanNeedsRefresh = false;
	}

	XsDecimal ret = null;

	// Extract KPI value from relevant KPI Bean
	BigDecimal value = null;


 // Use KpiBean
   value = K_Wireless_RI_PercentageKpiBean.getKpiValue();
    if (value != null) {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Wireless_RI_Percentage()", "KPI Value received from KPI Bean=" + value);
         }
			// Wraps the BigDecimal unchanged; no scaling or rounding is applied here.
			ret = new XsDecimal(value);
		} else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless RI Percentage","Wireless_RI_Percentage");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // Reached when the bean exists but holds no value; unlike a failed refresh, this path
            // does not throw a stop exception itself.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			// If the handler returns, null is returned
		}  // else value

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_RI_Percentage()", "Exit:" + ret);
    }

	// Returns null if the handler returned after a missing value.
	return ret;

} // getK_Wireless_RI_Percentage





/**
 * Refreshes the PA orders bean through kpiAccess; on failure or a null result, it reports to the
 * handler and stops execution.
 */
public void refreshK_Wireless_PA_Orders() throws OMRuntimeException {
    String METHOD = "refreshK_Wireless_PA_Orders() ";

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_PA_Orders() ", "Entry");
    }

	// Use KpiAccess to refresh the relevant KPI Bean
	try {
		// The returned bean replaces the cached one; the old reference is not kept anywhere else
		// here.
		K_Wireless_PA_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_PA_OrdersKpiBean);
	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless PA Orders","Wireless_PA_Orders");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		
		// The metric KPI Bean could not be retrieved - terminate execution
		throw new StopFurtherExecutionException(e);
	}

	// The check runs after the try block, so it only sees results from a call that did not throw.
	if (K_Wireless_PA_OrdersKpiBean == null) {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless PA Orders","Wireless_PA_Orders");
        KpiAccessException e = new KpiAccessException("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		// Effectively the metric KPI Bean could not be retrieved - terminate execution
		throw new StopFurtherExecutionException(e);
	}


  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Wireless_PA_Orders() ", "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_PA_Orders");
  }
	
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_PA_Orders() ", "Exit");
    }




} // refreshK_Wireless_PA_Orders

/**
 * Reads the PA orders value, refreshing first only while its flag is still true.
 */
public XsDecimal getK_Wireless_PA_Orders() throws OMRuntimeException {
    String METHOD = "getK_Wireless_PA_Orders()";

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_PA_Orders()", "Entry");
    }

	// Has the metric been already calculated previously for this event
	if (K_Wireless_PA_OrdersKpiBeanNeedsRefresh) {
		// If this refresh throws StopFurtherExecutionException, the flag below is never cleared.
		refreshK_Wireless_PA_Orders();
		K_Wireless_PA_OrdersKpiBeanNeedsRefresh = false;
	}

	XsDecimal ret = null;

	// Extract KPI value from relevant KPI Bean
	BigDecimal value = null;


 // Use KpiBean
   value = K_Wireless_PA_OrdersKpiBean.getKpiValue();
    // The FINER log and the XsDecimal conversion happen only for a non-null value.
    if (value != null) {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Wireless_PA_Orders()", "KPI Value received from KPI Bean=" + value);
         }
			ret = new XsDecimal(value);
		} else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless PA Orders","Wireless_PA_Orders");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // Passes a null fourth argument and the current event, matching every other handler
            // call in this class.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			// If the handler returns, null is returned
		}  // else value

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_PA_Orders()", "Exit:" + ret);
    }

	// The value from the cached bean, or null when the handler chose not to throw.
	return ret;

} // getK_Wireless_PA_Orders





/**
 * Refreshes the PA percentage bean in the same two-check way: exception first, then null result.
 */
public void refreshK_Wireless_PA_Percentage() throws OMRuntimeException {
    String METHOD = "refreshK_Wireless_PA_Percentage() ";

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_PA_Percentage() ", "Entry");
    }

	// Use KpiAccess to refresh the relevant KPI Bean
	try {
		// On the first refresh, the null initial field value is what is passed in.
		K_Wireless_PA_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_PA_PercentageKpiBean);
	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless PA Percentage","Wireless_PA_Percentage");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		
		// The metric KPI Bean could not be retrieved - terminate execution
		throw new StopFurtherExecutionException(e);
	}

	// Both failure paths give the same KPI name and id to the handler, so reports cannot tell them
	// apart by name alone, only by the exception.
	if (K_Wireless_PA_PercentageKpiBean == null) {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless PA Percentage","Wireless_PA_Percentage");
        KpiAccessException e = new KpiAccessException("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		// Effectively the metric KPI Bean could not be retrieved - terminate execution
		throw new StopFurtherExecutionException(e);
	}


  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Wireless_PA_Percentage() ", "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_PA_Percentage");
  }
	
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_PA_Percentage() ", "Exit");
    }




} // refreshK_Wireless_PA_Percentage

/**
 * Lazily refreshes and then reads the PA percentage KPI value.
 */
public XsDecimal getK_Wireless_PA_Percentage() throws OMRuntimeException {
    String METHOD = "getK_Wireless_PA_Percentage()";

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_PA_Percentage()", "Entry");
    }

	// Has the metric been already calculated previously for this event
	if (K_Wireless_PA_PercentageKpiBeanNeedsRefresh) {
		// Called at most once until the flag is set true again.
		refreshK_Wireless_PA_Percentage();
		K_Wireless_PA_PercentageKpiBeanNeedsRefresh = false;
	}

	XsDecimal ret = null;

	// Extract KPI value from relevant KPI Bean
	BigDecimal value = null;


 // Use KpiBean
   value = K_Wireless_PA_PercentageKpiBean.getKpiValue();
    if (value != null) {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Wireless_PA_Percentage()", "KPI Value received from KPI Bean=" + value);
         }
			ret = new XsDecimal(value);
		} else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless PA Percentage","Wireless_PA_Percentage");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // Control returns here only if the handler did not throw; ret remains null.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			// If the handler returns, null is returned
		}  // else value

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_PA_Percentage()", "Exit:" + ret);
    }

	// Exit is logged before this return, with the returned value or null.
	return ret;

} // getK_Wireless_PA_Percentage





/**
 * Refreshes the OK orders bean; StopFurtherExecutionException is the only way it leaves without a
 * usable bean.
 */
public void refreshK_Wireless_OK_Orders() throws OMRuntimeException {
    String METHOD = "refreshK_Wireless_OK_Orders() ";

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_OK_Orders() ", "Entry");
    }

	// Use KpiAccess to refresh the relevant KPI Bean
	try {
		// The bean passed in may be the one from the previous refresh, so each call refreshes the
		// prior result.
		K_Wireless_OK_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_OK_OrdersKpiBean);
	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless OK Orders","Wireless_OK_Orders");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		
		// The metric KPI Bean could not be retrieved - terminate execution
		throw new StopFurtherExecutionException(e);
	}

	// A null result is treated like an access failure, using the same handler method.
	if (K_Wireless_OK_OrdersKpiBean == null) {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless OK Orders","Wireless_OK_Orders");
        KpiAccessException e = new KpiAccessException("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		// Effectively the metric KPI Bean could not be retrieved - terminate execution
		throw new StopFurtherExecutionException(e);
	}


  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Wireless_OK_Orders() ", "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_OK_Orders");
  }
	
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_OK_Orders() ", "Exit");
    }




} // refreshK_Wireless_OK_Orders

/**
 * Reads the OK orders value, refreshing first while its flag is true; afterwards, repeat calls
 * return a value from the same cached bean.
 */
public XsDecimal getK_Wireless_OK_Orders() throws OMRuntimeException {
    String METHOD = "getK_Wireless_OK_Orders()";

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_OK_Orders()", "Entry");
    }

	// Has the metric been already calculated previously for this event
	if (K_Wireless_OK_OrdersKpiBeanNeedsRefresh) {
		// Runs before the flag is cleared; if it fails, the next call attempts the refresh again.
		refreshK_Wireless_OK_Orders();
		K_Wireless_OK_OrdersKpiBeanNeedsRefresh = false;
	}

	XsDecimal ret = null;

	// Extract KPI value from relevant KPI Bean
	BigDecimal value = null;


 // Use KpiBean
   value = K_Wireless_OK_OrdersKpiBean.getKpiValue();
    if (value != null) {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Wireless_OK_Orders()", "KPI Value received from KPI Bean=" + value);
         }
			ret = new XsDecimal(value);
		} else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless OK Orders","Wireless_OK_Orders");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // The message "KPI value was null" is what separates this case from the "KPI Bean was
            // null" refresh failure.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			// If the handler returns, null is returned
		}  // else value

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wireless_OK_Orders()", "Exit:" + ret);
    }

	// Null here means the bean had no value and the handler returned.
	return ret;

} // getK_Wireless_OK_Orders





/**
 * Refreshes the OK percentage bean through kpiAccess, applying the same failure handling as the
 * other refresh methods.
 */
public void refreshK_Wireless_OK_Percentage() throws OMRuntimeException {
    String METHOD = "refreshK_Wireless_OK_Percentage() ";

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_OK_Percentage() ", "Entry");
    }

	// Use KpiAccess to refresh the relevant KPI Bean
	try {
		// Success stores the new bean; a thrown access exception leaves the previous bean in place
		// before the stop is thrown.
		K_Wireless_OK_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_OK_PercentageKpiBean);
	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless OK Percentage","Wireless_OK_Percentage");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		
		// The metric KPI Bean could not be retrieved - terminate execution
		throw new StopFurtherExecutionException(e);
	}

	// Guarantees that any normal return leaves a non-null OK percentage bean in the field.
	if (K_Wireless_OK_PercentageKpiBean == null) {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wireless OK Percentage","Wireless_OK_Percentage");
        KpiAccessException e = new KpiAccessException("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		// Effectively the metric KPI Bean could not be retrieved - terminate execution
		throw new StopFurtherExecutionException(e);
	}


  if (logger.isLoggable(WsLevel.FINER)) {
    // The path string is the same fixed model path used for this KPI, not data read from the bean.
    logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Wireless_OK_Percentage() ", "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_OK_Percentage");
  }
	
    if (logger.isLoggable(WsLevel.FINEST)) {
        // Logged only after both failure checks pass, so an exit record means the bean was
        // refreshed.
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wireless_OK_Percentage() ", "Exit");
    }




} // refreshK_Wireless_OK_Percentage







}
