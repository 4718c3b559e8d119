package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanVendorPayment_KPI_Context;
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

/*
 * Refresh and read accessors for the transaction count KPIs (CN, US and
 * total), together with the target and range value lookups for the total.
 */
public class BeanVendorPayment_KPI_Context extends BaseBeanVendorPayment_KPI_Context implements VendorPayment_KPI_Context {
    
    /**
     * Runtime class name, used as the source class only in the FINER messages. Entry and exit
     * traces and the exception handler use LOGGER_NAME instead.
     */
    private final String CLASSNAME       = getClass().getName();
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context:";
    /**
     * Static, so all instances share one logger. Its messages resolve against the runtimeMessages
     * resource bundle.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages"); 
  
    /**
     * Starts null and is never assigned in this class, so it must be set before the first refresh.
     * A null here ends in a NullPointerException, which the catch above the handler does not take.
     */
    protected KpiAccess kpiAccess=null;
    
    /**
     * Each KPI keeps a cached bean and a refresh flag. The bean stays null until its first refresh
     * succeeds.
     */
    private KpiBean K_Number_Of_Transactions_CNKpiBean = null;
    /**
     * Starts true and is only ever cleared. The field is private, so after one successful refresh
     * the getter reuses the cached bean for the life of the instance. Calling the refresh method
     * directly is the only way to reload it.
     */
    private Boolean K_Number_Of_Transactions_CNKpiBeanNeedsRefresh = true;
    private KpiBean K_Number_Of_Transactions_USKpiBean = null;
    private Boolean K_Number_Of_Transactions_USKpiBeanNeedsRefresh = true;
    /**
     * This one bean backs the total value, its target and both Low_Range getters, which all share
     * the flag below. Whichever of them runs first does the refresh for all.
     */
    private KpiBean K_Total_Number_Of_TransactionsKpiBean = null;
    private Boolean K_Total_Number_Of_TransactionsKpiBeanNeedsRefresh = true;

    /**
     * Refresh for 'K_Number_Of_Transactions_CN' KPI.
     * 
     * This method is responsible for providing all necessary logging and traces 
     * as well as passing any failure to the exception handler.
     * 
     * User code should call the getK_Number_Of_Transactions_CN() method when they want to 
     * retrieve values; that method will call refreshK_Number_Of_Transactions_CN() method as
     * necessary to refresh caches and detect errors.
     * 
     * @throws OMRuntimeException to stop further execution when the KPI bean
     *         cannot be refreshed
     * 
     * @see BeanVendorPayment_KPI_Context#getK_Number_Of_Transactions_CN()
     */
    public void refreshK_Number_Of_Transactions_CN() throws OMRuntimeException {
        final String METHOD = "refreshK_Number_Of_Transactions_CN() "; 
        // The level checks keep trace strings from being built when tracing is off.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        
        // Refresh the KPI bean through the KPI access layer

		try
		{
			// The current bean is passed in and replaced by the result. On the first call the
			// argument is still the initial null.
			K_Number_Of_Transactions_CNKpiBean = 
				kpiAccess.refreshKpiValueTargetRanges(
				    K_Number_Of_Transactions_CNKpiBean);
		}
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
        	// Only the spi KpiAccessException is caught. Any other exception from the access layer
        	// propagates without reaching the handler.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(
			        getKPIContextDefinitionExecutionInformation(),
					"Number of Transactions CN",
					"Number_of_Transactions_CN");
			// The handler is told first, so the failure is reported with this KPI and the current
			// event. The throw below follows whatever the handler does, so a failed refresh never
			// returns normally.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        // A null result is reported as the same failure as an access exception. The getters
        // dereference the bean right after a refresh, so a normal return must leave it non-null.
        if (K_Number_Of_Transactions_CNKpiBean == null) 
        {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Number of Transactions CN",
            "Number_of_Transactions_CN");
			// This is the server-side KpiAccessException from the imports, not the spi one caught
			// above. It only carries the message to the handler.
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }

        // The logged path names the refreshed KPI within the model.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD,
                        "Refreshed KPI Bean=/CorporatePaymentsMM/Number_of_Transactions_CN");
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
        }
    }
    
    /**
     * Gets the value of the 'K_Number_Of_Transactions_CN'.
     * It is up to this method to ensure the KPI bean is refreshed
     * if necessary by calling refreshK_Number_Of_Transactions_CN().
     *
     * If the KPI value is null, the exception handler is notified and, unless
     * it throws, null is returned.
     * 
     * @return the value of the Number_of_Transactions_CN, or null
     * @throws OMRuntimeException to stop further execution
     * 
     * @see BeanVendorPayment_KPI_Context#refreshK_Number_Of_Transactions_CN()
     */
    public XsDecimal getK_Number_Of_Transactions_CN() throws OMRuntimeException {
        final String METHOD = "getK_Number_Of_Transactions_CN()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        
		// The flag is cleared only after the refresh returns. If the refresh throws, the flag
		// stays true and the next call retries it.
		if (K_Number_Of_Transactions_CNKpiBeanNeedsRefresh) {
	        refreshK_Number_Of_Transactions_CN();
	        K_Number_Of_Transactions_CNKpiBeanNeedsRefresh = false;
		}
        XsDecimal ret = null;
          
        BigDecimal value = (BigDecimal) null;

        // Check for a valid value from the KPI bean
        value = K_Number_Of_Transactions_CNKpiBean.getKpiValue();
        // A null value does not stop execution here. The handler is notified and, unless it
        // throws, null is returned, so callers must cope with a null result.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
            } 
            // Wraps the BigDecimal as is, with no scale or rounding applied here.
            ret = new XsDecimal(value);
         } else {

         	KPIExecutionInformation execInfo = new KPIExecutionInformation(
         	getKPIContextDefinitionExecutionInformation(),
         	"Number of Transactions CN",
         	"Number_of_Transactions_CN");
         	KpiAccessException e = new KpiAccessException(
         		"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
				getConfig(), e, execInfo, null,
				this.getCurrentEvent(),
				logger, LOGGER_NAME);
         }
        
        // Logs "Exit:null" when no value was found.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
        }
       return ret; 
    }
    /**
     * Refresh for 'K_Number_Of_Transactions_US' KPI.
     * 
     * This method is responsible for providing all necessary logging and traces 
     * as well as passing any failure to the exception handler.
     * 
     * User code should call the getK_Number_Of_Transactions_US() method when they want to 
     * retrieve values; that method will call refreshK_Number_Of_Transactions_US() method as
     * necessary to refresh caches and detect errors.
     * 
     * @throws OMRuntimeException to stop further execution when the KPI bean
     *         cannot be refreshed
     * 
     * @see BeanVendorPayment_KPI_Context#getK_Number_Of_Transactions_US()
     */
    public void refreshK_Number_Of_Transactions_US() throws OMRuntimeException {
        final String METHOD = "refreshK_Number_Of_Transactions_US() "; 
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        
        // Refresh the KPI bean through the KPI access layer

		try
		{
			// Same refresh contract as the CN KPI, with its own cached bean.
			K_Number_Of_Transactions_USKpiBean = 
				kpiAccess.refreshKpiValueTargetRanges(
				    K_Number_Of_Transactions_USKpiBean);
		}
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(
			        getKPIContextDefinitionExecutionInformation(),
					"Number of Transactions US",
					"Number_of_Transactions_US");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        if (K_Number_Of_Transactions_USKpiBean == null) 
        {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Number of Transactions US",
            "Number_of_Transactions_US");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD,
                        "Refreshed KPI Bean=/CorporatePaymentsMM/Number_of_Transactions_US");
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
        }
    }
    
    /**
     * Gets the value of the 'K_Number_Of_Transactions_US'.
     * It is up to this method to ensure the KPI bean is refreshed
     * if necessary by calling refreshK_Number_Of_Transactions_US().
     *
     * If the KPI value is null, the exception handler is notified and, unless
     * it throws, null is returned.
     * 
     * @return the value of the Number_of_Transactions_US, or null
     * @throws OMRuntimeException to stop further execution
     * 
     * @see BeanVendorPayment_KPI_Context#refreshK_Number_Of_Transactions_US()
     */
    public XsDecimal getK_Number_Of_Transactions_US() throws OMRuntimeException {
        final String METHOD = "getK_Number_Of_Transactions_US()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        
		// Same refresh-once rule as the CN getter, tracked by the US flag.
		if (K_Number_Of_Transactions_USKpiBeanNeedsRefresh) {
	        refreshK_Number_Of_Transactions_US();
	        K_Number_Of_Transactions_USKpiBeanNeedsRefresh = false;
		}
        XsDecimal ret = null;
          
        BigDecimal value = (BigDecimal) null;

        // Check for a valid value from the KPI bean
        value = K_Number_Of_Transactions_USKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
            } 
            ret = new XsDecimal(value);
         } else {

         	KPIExecutionInformation execInfo = new KPIExecutionInformation(
         	getKPIContextDefinitionExecutionInformation(),
         	"Number of Transactions US",
         	"Number_of_Transactions_US");
         	KpiAccessException e = new KpiAccessException(
         		"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
				getConfig(), e, execInfo, null,
				this.getCurrentEvent(),
				logger, LOGGER_NAME);
         }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
        }
       return ret; 
    }
    /**
     * Refresh for 'K_Total_Number_Of_Transactions' KPI.
     * 
     * This method is responsible for providing all necessary logging and traces 
     * as well as passing any failure to the exception handler.
     * 
     * User code should call the getK_Total_Number_Of_Transactions() method when they want to 
     * retrieve values; that method will call refreshK_Total_Number_Of_Transactions() method as
     * necessary to refresh caches and detect errors.
     * 
     * @throws OMRuntimeException to stop further execution when the KPI bean
     *         cannot be refreshed
     * 
     * @see BeanVendorPayment_KPI_Context#getK_Total_Number_Of_Transactions()
     */
    public void refreshK_Total_Number_Of_Transactions() throws OMRuntimeException {
        final String METHOD = "refreshK_Total_Number_Of_Transactions() "; 
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        
        // Refresh the KPI bean through the KPI access layer

		try
		{
			// The total bean refreshed here serves the value, target and range reads alike.
			K_Total_Number_Of_TransactionsKpiBean = 
				kpiAccess.refreshKpiValueTargetRanges(
				    K_Total_Number_Of_TransactionsKpiBean);
		}
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(
			        getKPIContextDefinitionExecutionInformation(),
					"Transaction Volume",
					"Total_Number_of_Transactions");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        if (K_Total_Number_Of_TransactionsKpiBean == null) 
        {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Transaction Volume",
            "Total_Number_of_Transactions");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD,
                        "Refreshed KPI Bean=/CorporatePaymentsMM/Total_Number_of_Transactions");
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
        }
    }
    
    /**
     * Gets the value of the 'K_Total_Number_Of_Transactions'.
     * It is up to this method to ensure the KPI bean is refreshed
     * if necessary by calling refreshK_Total_Number_Of_Transactions().
     *
     * If the KPI value is null, the exception handler is notified and, unless
     * it throws, null is returned.
     * 
     * @return the value of the Total_Number_of_Transactions, or null
     * @throws OMRuntimeException to stop further execution
     * 
     * @see BeanVendorPayment_KPI_Context#refreshK_Total_Number_Of_Transactions()
     */
    public XsDecimal getK_Total_Number_Of_Transactions() throws OMRuntimeException {
        final String METHOD = "getK_Total_Number_Of_Transactions()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        
		// Shares its flag with the target and Low_Range getters. A refresh triggered by any of
		// them satisfies this one.
		if (K_Total_Number_Of_TransactionsKpiBeanNeedsRefresh) {
	        refreshK_Total_Number_Of_Transactions();
	        K_Total_Number_Of_TransactionsKpiBeanNeedsRefresh = false;
		}
        XsDecimal ret = null;
          
        BigDecimal value = (BigDecimal) null;

        // Check for a valid value from the KPI bean
        value = K_Total_Number_Of_TransactionsKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
            } 
            ret = new XsDecimal(value);
         } else {

         	KPIExecutionInformation execInfo = new KPIExecutionInformation(
         	getKPIContextDefinitionExecutionInformation(),
         	"Transaction Volume",
         	"Total_Number_of_Transactions");
         	KpiAccessException e = new KpiAccessException(
         		"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
				getConfig(), e, execInfo, null,
				this.getCurrentEvent(),
				logger, LOGGER_NAME);
         }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
        }
       return ret; 
    }
    /**
     * Gets the target value of the 'K_Total_Number_Of_Transactions'.
     * It is up to this method to ensure the KPI bean is refreshed
     * if necessary by calling refreshK_Total_Number_Of_Transactions().
     *
     * If the target value is null, the exception handler is notified and,
     * unless it throws, null is returned.
     * 
     * @return the target value of the 'K_Total_Number_Of_Transactions', or null
     * @throws OMRuntimeException to stop further execution
     * 
     * @see BeanVendorPayment_KPI_Context#refreshK_Total_Number_Of_Transactions()
     */
    public XsDecimal getK_Total_Number_Of_Transactions_Target() throws OMRuntimeException {
        final String METHOD = "getK_Total_Number_Of_Transactions_Target()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        
		// Reads the same cached bean as getK_Total_Number_Of_Transactions, so the value and the
		// target come from one refresh.
		if (K_Total_Number_Of_TransactionsKpiBeanNeedsRefresh) {
	        refreshK_Total_Number_Of_Transactions();
	        K_Total_Number_Of_TransactionsKpiBeanNeedsRefresh = false;
		}
        XsDecimal ret = null;
          
        BigDecimal value = (BigDecimal) null;

        // Check for a valid target value from the KPI bean
        value = K_Total_Number_Of_TransactionsKpiBean.getTarget();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
            } 
            ret = new XsDecimal(value);
         } else {

         	KPIExecutionInformation execInfo = new KPIExecutionInformation(
         	getKPIContextDefinitionExecutionInformation(),
         	"Transaction Volume",
         	"Total_Number_of_Transactions");
         	KpiAccessException e = new KpiAccessException(
         		"KPI target value was null");
			// Uses the target-specific handler. Unlike a failed bean refresh, a null target does
			// not throw here.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
				getConfig(), e, execInfo, null,
				this.getCurrentEvent(),
				logger, LOGGER_NAME);
         }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
        }
       return ret; 
    }
    /**
     * Gets the value of the 'K_Total_Number_Of_Transactions.KR_Low_Range.KS.StartValue'.
     * It is up to this method to ensure the KPI bean is refreshed
     * if necessary by calling refreshK_Total_Number_Of_Transactions().
     *
     * If the 'Low_Range' range bean is missing, execution is stopped. If its
     * start value is null, the exception handler is notified and, unless it
     * throws, null is returned.
     * 
     * @return the StartValue value of the 'KR_Low_Range' KPI Range for the 'K_Total_Number_Of_Transactions' KPI
     * @throws OMRuntimeException to stop further execution
     * 
     * @see BeanVendorPayment_KPI_Context#refreshK_Total_Number_Of_Transactions()
     */
    public XsDecimal getK_Total_Number_Of_Transactions_KR_Low_Range_KS_StartValue() throws OMRuntimeException {
        final String METHOD = "getK_Total_Number_Of_Transactions_KR_Low_Range_KS_StartValue()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        
		if (K_Total_Number_Of_TransactionsKpiBeanNeedsRefresh) {
	        refreshK_Total_Number_Of_Transactions();
	        K_Total_Number_Of_TransactionsKpiBeanNeedsRefresh = false;
		}
        // A null list is treated like a list that lacks the wanted range.
        List<KpiRangeBean> kpiRangeBeans = K_Total_Number_Of_TransactionsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null) {
        	// Linear search by full range id. The first bean with a matching id is used, so any
        	// later duplicate is ignored.
        	Iterator it = kpiRangeBeans.iterator();
        	while(it.hasNext()) {
        		KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next();
	       		String currentKpiRangeId = currentKpiRangeBean.getKpiRangeId();
	       		// The id is the KPI path followed by the range id. The end value getter matches
	       		// the same literal, and both must change together.
	       		if(currentKpiRangeId.equals("/CorporatePaymentsMM/Total_Number_of_Transactions/Low_Range")) {
	       			kpiRangeBean = currentKpiRangeBean;
	       			break;
	       		}
        	}
        } 
        // A missing range is fatal, whereas a null start value below only notifies the handler.
        // The report uses range-level information that wraps the KPI-level one.
        if(kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
         	getKPIContextDefinitionExecutionInformation(),
         	"Transaction Volume",
         	"Total_Number_of_Transactions");
         	// Display name first, then id, in the same order as the KPI-level pair above.
         	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"Low Range","Low_Range");
			KpiAccessException e = new KpiAccessException(
				"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null,
				this.getCurrentEvent(),
				logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
          
        BigDecimal value = (BigDecimal) null;
 
        // Taken from the range bean found above, not from the KPI bean.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
            } 
            ret = new XsDecimal(value);
         } else {

         	KPIExecutionInformation execInfo = new KPIExecutionInformation(
         	getKPIContextDefinitionExecutionInformation(),
         	"Transaction Volume",
         	"Total_Number_of_Transactions");
         	KpiAccessException e = new KpiAccessException(
         		"KPI range value was null");
			// For a null range value the handler is notified and, unless it throws, null is
			// returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(), e, execInfo, null,
				this.getCurrentEvent(),
				logger, LOGGER_NAME);
         }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
        }
       return ret; 
    }

    /**
     * Gets the value of the 'K_Total_Number_Of_Transactions.KR_Low_Range.ES.EndValue'.
     * It is up to this method to ensure the KPI bean is refreshed
     * if necessary by calling refreshK_Total_Number_Of_Transactions().
     *
     * If the 'Low_Range' range bean is missing, execution is stopped. If its
     * end value is null, the exception handler is notified and, unless it
     * throws, null is returned.
     * 
     * @return the EndValue value of the 'KR_Low_Range' KPI Range for the 'K_Total_Number_Of_Transactions' KPI
     * @throws OMRuntimeException to stop further execution
     * 
     * @see BeanVendorPayment_KPI_Context#refreshK_Total_Number_Of_Transactions()
     */
    public XsDecimal getK_Total_Number_Of_Transactions_KR_Low_Range_ES_EndValue() throws OMRuntimeException {
        final String METHOD = "getK_Total_Number_Of_Transactions_KR_Low_Range_ES_EndValue()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        
		if (K_Total_Number_Of_TransactionsKpiBeanNeedsRefresh) {
	        refreshK_Total_Number_Of_Transactions();
	        K_Total_Number_Of_TransactionsKpiBeanNeedsRefresh = false;
		}
        // Same lookup as the start value getter. The range is searched again on every call; only
        // the KPI bean is cached.
        List<KpiRangeBean> kpiRangeBeans = K_Total_Number_Of_TransactionsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null) {
        	Iterator it = kpiRangeBeans.iterator();
        	while(it.hasNext()) {
        		KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next();
	       		String currentKpiRangeId = currentKpiRangeBean.getKpiRangeId();
	       		if(currentKpiRangeId.equals("/CorporatePaymentsMM/Total_Number_of_Transactions/Low_Range")) {
	       			kpiRangeBean = currentKpiRangeBean;
	       			break;
	       		}
        	}
        } 
        // As with the start value, a missing Low_Range bean stops execution.
        if(kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
         	getKPIContextDefinitionExecutionInformation(),
         	"Transaction Volume",
         	"Total_Number_of_Transactions");
         	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"Low Range","Low_Range");
			KpiAccessException e = new KpiAccessException(
				"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null,
				this.getCurrentEvent(),
				logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
          
        BigDecimal value = (BigDecimal) null;
 
        // End value of the same Low_Range bean. Start and end are each checked for null on their
        // own, so one may be present without the other.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
            } 
            ret = new XsDecimal(value);
         } else {

         	KPIExecutionInformation execInfo = new KPIExecutionInformation(
         	getKPIContextDefinitionExecutionInformation(),
         	"Transaction Volume",
         	"Total_Number_of_Transactions");
         	KpiAccessException e = new KpiAccessException(
         		"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(), e, execInfo, null,
				this.getCurrentEvent(),
				logger, LOGGER_NAME);
         }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
        }
       return ret; 
    }

}
