/*
 * Serves decimal KPI values for five KPIs of a vendor-payment model: two rejected-transaction KPIs
 * and three vendor-payment-value KPIs, each tied to a region code. Each KPI has a cached KpiBean
 * and a Boolean flag. On the first read, its getter refreshes the bean through a refresh method,
 * clears the flag, and wraps the bean's BigDecimal value in an XsDecimal. When a refresh fails or
 * yields a null bean, the failure goes to MCExceptionHandler and processing stops with
 * StopFurtherExecutionException. A null KPI value is also reported to MCExceptionHandler, after
 * which the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanVendorPayment_KPI_Context;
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

/**
 *         This Class is responsible for getting and refreshing data .
 *         All the KPI bean values are kept here.
 */
public class BeanVendorPayment_KPI_Context extends BaseBeanVendorPayment_KPI_Context implements VendorPayment_KPI_Context {

    /**
     * Runtime class name, used as the source class only in the FINER detail messages. Entry and
     * exit traces use LOGGER_NAME instead, so the two kinds of record carry different source
     * names.
     */
    private final String CLASSNAME = getClass().getName();
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context:";

	/**
	 * Shared by all instances of the class; message keys are resolved against the runtimeMessages
	 * resource bundle named here.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Must be assigned before the first refresh, because every refresh method calls it directly.
     * Left null, the first getter call would end in a NullPointerException.
     */
    protected KpiAccess kpiAccess = null;

	/**
	 * Starts null and is replaced by whatever bean its refresh returns. After a normal refresh it
	 * is non-null, and the getter reads the value from it.
	 */
	private KpiBean K_Rejected_Transaction_GBKpiBean = null;

	/**
	 * True until the first refresh succeeds. The getter clears it only after refresh returns, so a
	 * refresh that throws leaves it true and the next read tries again. The boxed Boolean is
	 * unboxed in the if test.
	 */
	private Boolean K_Rejected_Transaction_GBKpiBeanNeedsRefresh = true;

	private KpiBean K_Rejected_Transaction_USKpiBean = null;

	private Boolean K_Rejected_Transaction_USKpiBeanNeedsRefresh = true;

	private KpiBean K_Value_Of_Vendor_Payment_CNKpiBean = null;

	private Boolean K_Value_Of_Vendor_Payment_CNKpiBeanNeedsRefresh = true;

	private KpiBean K_Value_Of_Vendor_Payment_GBKpiBean = null;

	private Boolean K_Value_Of_Vendor_Payment_GBKpiBeanNeedsRefresh = true;

	private KpiBean K_Value_Of_Vendor_Payment_USKpiBean = null;

	private Boolean K_Value_Of_Vendor_Payment_USKpiBeanNeedsRefresh = true;

	/**
	 * This method gets the value of the 'Rejected Transaction GB' KPI.
	 *
	*/
	public XsDecimal getK_Rejected_Transaction_GB() throws OMRuntimeException {

		final String METHOD = "getK_Rejected_Transaction_GB()";
		// The guard keeps the trace record from being built when FINEST is off; every logging call
		// in this class follows the same pattern.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Lazy refresh: the bean is fetched only on the first read, not when the context is
		// created.
		if (K_Rejected_Transaction_GBKpiBeanNeedsRefresh) {
			refreshK_Rejected_Transaction_GB();
			// Cleared after the call rather than before, so an exception from the refresh skips
			// this line and the flag stays true.
			K_Rejected_Transaction_GBKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Relies on the bean being non-null. A refresh that returns normally has already checked
		// this, and later reads reuse the same bean object without fetching it again.
		value = K_Rejected_Transaction_GBKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			// The BigDecimal is passed unchanged to the XsDecimal constructor. For a bean value of
			// 1250.50, the FINER line above reads "KPI Value received from KPI Bean=1250.50" and
			// ret wraps that value.
			ret = new XsDecimal(value);
		} else {

			// KPI value was null, handle this here
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Rejected Transaction GB", "Rejected_Transaction_GB");
			// Uses the server.common KpiAccessException, not the spi one caught in the refresh
			// methods. It is only created here and handed to the handler; this method never throws
			// it.
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If the handler returns without throwing, ret is still null and the getter returns
			// null, so callers must accept a null XsDecimal.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret );
		return ret;
	}

	/**
	 * This method refreshes the 'Rejected Transaction US' KPI.
	 *
	*/
	public void refreshK_Rejected_Transaction_US() throws OMRuntimeException { 

		final String METHOD = "refreshK_Rejected_Transaction_US() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// try to refresh the KPI bean value
		try {
			// Passes the current bean, which is null on the very first refresh, and stores the
			// returned bean in its place. The field is overwritten only when the call returns
			// normally.
			K_Rejected_Transaction_USKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Rejected_Transaction_USKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The execution information carries the KPI's display name and its identifier, so the
			// handler's report names the KPI that failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Rejected Transaction US", "Rejected_Transaction_US");
			// The spi exception is reported first. It is then wrapped in
			// StopFurtherExecutionException, so the calling getter never reaches its flag reset or
			// its value read.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// stop further execution
			throw new StopFurtherExecutionException(e);
		}

		// check if the KPI bean handle is null
		if (K_Rejected_Transaction_USKpiBean == null) {
			// A normal return of null is treated like an access failure, because the getter would
			// otherwise call getKpiValue on a null bean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Rejected Transaction US", "Rejected_Transaction_US");
			// Built only to carry the message to the handler; the thrown exception below wraps
			// this same object.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the report, so processing ends here and the getter leaves its refresh
			// flag true.
			throw new StopFurtherExecutionException(e);
		}

		// The logged path names the KPI within the model, which identifies the refreshed bean in a
		// trace.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/CorporatePaymentsMM/Rejected_Transaction_US");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * This method gets the value of the 'Rejected Transaction US' KPI.
	 *
	*/
	public XsDecimal getK_Rejected_Transaction_US() throws OMRuntimeException {

		final String METHOD = "getK_Rejected_Transaction_US()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Same lazy pattern as the GB getter: only the first read fetches the US bean, and it does
		// so through the refresh method above.
		if (K_Rejected_Transaction_USKpiBeanNeedsRefresh) {
			refreshK_Rejected_Transaction_US();
			// Reached only when the refresh returned normally, which means the bean below is
			// non-null.
			K_Rejected_Transaction_USKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// A bean that has been refreshed once may still hold a null value, and that case is
		// handled in the else branch.
		value = K_Rejected_Transaction_USKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {

			// KPI value was null, handle this here
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Rejected Transaction US", "Rejected_Transaction_US");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If the handler does not throw, the method returns null for this KPI.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret );
		return ret;
	}

	/**
	 * This method refreshes the 'Value Of Vendor Payment CN' KPI.
	 *
	*/
	public void refreshK_Value_Of_Vendor_Payment_CN() throws OMRuntimeException { 

		final String METHOD = "refreshK_Value_Of_Vendor_Payment_CN() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// try to refresh the KPI bean value
		try {
			// The CN bean is refreshed by kpiAccess in the same way as the others; the returned
			// bean replaces the cached one.
			K_Value_Of_Vendor_Payment_CNKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Value_Of_Vendor_Payment_CNKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Value Of Vendor Payment CN", "Value_Of_Vendor_Payment_CN");
			// Reports the spi failure with the CN names before stopping execution.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// stop further execution
			throw new StopFurtherExecutionException(e);
		}

		// check if the KPI bean handle is null
		if (K_Value_Of_Vendor_Payment_CNKpiBean == null) {
			// A null result is reported in the same way as an access exception, since no value
			// could be read from a null bean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Value Of Vendor Payment CN", "Value_Of_Vendor_Payment_CN");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stops execution so that getK_Value_Of_Vendor_Payment_CN keeps its flag set and tries
			// again on the next read.
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/CorporatePaymentsMM/Value_Of_Vendor_Payment_CN");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * This method gets the value of the 'Value Of Vendor Payment CN' KPI.
	 *
	*/
	public XsDecimal getK_Value_Of_Vendor_Payment_CN() throws OMRuntimeException {

		final String METHOD = "getK_Value_Of_Vendor_Payment_CN()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Value_Of_Vendor_Payment_CNKpiBeanNeedsRefresh) {
			refreshK_Value_Of_Vendor_Payment_CN();
			// Cleared only after a refresh that completed without throwing.
			K_Value_Of_Vendor_Payment_CNKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Value_Of_Vendor_Payment_CNKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {

			// KPI value was null, handle this here
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Value Of Vendor Payment CN", "Value_Of_Vendor_Payment_CN");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null CN value is reported here; unless the handler throws, the method returns
			// null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret );
		return ret;
	}

	/**
	 * This method refreshes the 'Value Of Vendor Payment GB' KPI.
	 *
	*/
	public void refreshK_Value_Of_Vendor_Payment_GB() throws OMRuntimeException { 

		final String METHOD = "refreshK_Value_Of_Vendor_Payment_GB() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// try to refresh the KPI bean value
		try {
			// Refreshes the GB payment-value bean and keeps the returned bean, starting from null
			// on the first call.
			K_Value_Of_Vendor_Payment_GBKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Value_Of_Vendor_Payment_GBKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Value Of Vendor Payment GB", "Value_Of_Vendor_Payment_GB");
			// Access failures are reported first and then turned into
			// StopFurtherExecutionException just below.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// stop further execution
			throw new StopFurtherExecutionException(e);
		}

		// check if the KPI bean handle is null
		if (K_Value_Of_Vendor_Payment_GBKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Value Of Vendor Payment GB", "Value_Of_Vendor_Payment_GB");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			// Reports the null bean with the same refresh-failure handler that the catch block
			// uses.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/CorporatePaymentsMM/Value_Of_Vendor_Payment_GB");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * This method gets the value of the 'Value Of Vendor Payment GB' KPI.
	 *
	*/
	public XsDecimal getK_Value_Of_Vendor_Payment_GB() throws OMRuntimeException {

		final String METHOD = "getK_Value_Of_Vendor_Payment_GB()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Value_Of_Vendor_Payment_GBKpiBeanNeedsRefresh) {
			refreshK_Value_Of_Vendor_Payment_GB();
			// Skipped when the refresh throws, so the next read of this KPI refreshes again.
			K_Value_Of_Vendor_Payment_GBKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Value_Of_Vendor_Payment_GBKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {

			// KPI value was null, handle this here
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Value Of Vendor Payment GB", "Value_Of_Vendor_Payment_GB");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null GB value leads to a null return if the handler returns normally.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret );
		return ret;
	}

	/**
	 * This method refreshes the 'Value Of Vendor Payment US' KPI.
	 *
	*/
	public void refreshK_Value_Of_Vendor_Payment_US() throws OMRuntimeException { 

		final String METHOD = "refreshK_Value_Of_Vendor_Payment_US() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// try to refresh the KPI bean value
		try {
			// Refreshes the US payment-value bean; the same rules apply as for the other four
			// KPIs.
			K_Value_Of_Vendor_Payment_USKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Value_Of_Vendor_Payment_USKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Value Of Vendor Payment US", "Value_Of_Vendor_Payment_US");
			// Reports the failure with the US payment names, then stops execution.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// stop further execution
			throw new StopFurtherExecutionException(e);
		}

		// check if the KPI bean handle is null
		if (K_Value_Of_Vendor_Payment_USKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Value Of Vendor Payment US", "Value_Of_Vendor_Payment_US");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			// A null bean is treated as a refresh failure, and execution ends before the getter
			// reads from it.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/CorporatePaymentsMM/Value_Of_Vendor_Payment_US");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * This method gets the value of the 'Value Of Vendor Payment US' KPI.
	 *
	*/
	public XsDecimal getK_Value_Of_Vendor_Payment_US() throws OMRuntimeException {

		final String METHOD = "getK_Value_Of_Vendor_Payment_US()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Value_Of_Vendor_Payment_USKpiBeanNeedsRefresh) {
			refreshK_Value_Of_Vendor_Payment_US();
			// The flag changes only when the refresh succeeds, so a failed attempt is retried on
			// the next read.
			K_Value_Of_Vendor_Payment_USKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The cached bean is reused on every read after the first, because the flag stays false
		// once cleared.
		value = K_Value_Of_Vendor_Payment_USKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {

			// KPI value was null, handle this here
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Value Of Vendor Payment US", "Value_Of_Vendor_Payment_US");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// The value-null handler is used here, not the refresh-failure handler, because the
			// bean itself was fetched without error.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret );
		// Either a wrapped value or null, and null only when the bean's value was null and the
		// handler did not throw.
		return ret;
	}

}
