/*
 * Serves decimal KPI values, targets and range bounds for two reject-request KPIs, each read from
 * a KpiBean that is fetched lazily through kpiAccess. Every getter checks its KPI's needs-refresh
 * flag and refreshes the bean when the flag is set. It then reads the bean's value or target, or
 * scans the bean's range beans for one fixed range id and reads that range's start or end. The
 * three AZ getters share one bean and flag, and the three NC getters share another, so once a
 * refresh succeeds the later calls reuse the cached bean while the flag stays false. Failures go
 * to MCExceptionHandler: a missing bean or range ends in StopFurtherExecutionException, while a
 * null number is reported and, if the handler returns, null is returned.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * Every error report below carries getConfig(), getCurrentEvent() and a KPIExecutionInformation
 * built from getKPIContextDefinitionExecutionInformation() plus the KPI's display name and id.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	/********************* Monitor logger declaration starts here **************************/	
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * This is the logger name plus a trailing colon. It is passed as the source-class argument in
	 * the FINEST entry and exit traces, while the FINER value traces pass CLASSNAME instead.
	 */
	private String LOGGER_NAME 		= "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502" + "." + "kpi.kpihandler" + "." + "BeanRejectRequest_KPI_Context" + ":";
	/**
	 * Static, so one logger serves all instances; its messages resolve against the runtimeMessages
	 * resource bundle passed as the second argument.
	 */
	private static Logger  logger   = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502" + "." + "kpi.kpihandler" + "." + "BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/********************* Monitor logger declaration ends here **************************/
	// KpiAccess object instance used to refresh the KPI beans.
	protected KpiAccess kpiAccess = null;

	// Private KpiBeans used to hold values for the K_Total_No_Of_Reject_Request_In_AZ 
	private KpiBean K_Total_No_Of_Reject_Request_In_AZKpiBean = null;
	/**
	 * This boxed Boolean is auto-unboxed in the if tests. It starts true so the first AZ getter
	 * triggers a refresh, and it is cleared only after the refresh returns normally, so a refresh
	 * that throws leaves it true and the next call retries.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh = true;
	// Private KpiBeans used to hold values for the K_Total_No_Of_Reject_Request_In_NC 
	private KpiBean K_Total_No_Of_Reject_Request_In_NCKpiBean = null;
	/**
	 * Same rule for the NC bean: the flag is set false only after
	 * refreshK_Total_No_Of_Reject_Request_In_NC completes, and all three NC getters share it.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh = true;
	// Accessors for the K_Total_No_Of_Reject_Request_In_AZ Item Values.

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.kpi.kpihandler.RejectRequest_KPI_Context#getK_Total_No_Of_Reject_Request_In_AZ_KR_Warning_1636_ES_EndValue_818()
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_AZ_KR_Warning_1636_ES_EndValue_818() throws OMRuntimeException {

		// Method label passed to every trace call in this getter.
		final String METHOD           = "getK_Total_No_Of_Reject_Request_In_AZ_KR_Warning_1636_ES_EndValue_818()";

		// The isLoggable guard skips both the logp call and its argument building when FINEST is
		// off.
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The AZ bean is null until the first refresh, so this check must run before the
		// getKpiRangeBeans call below.
		if(K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_AZ();

			K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh = false;
		}



		// This assumes the refresh left a non-null bean. The range list itself may be null, which
		// is handled the same way as finding no matching id.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_AZKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// A linear scan that stops at the first range whose id equals the warning path. For
			// example, with ranges whose ids end in /attention and /warning in that order, the
			// second one is picked. getKpiRangeId() must not be null, because equals is called on
			// it.
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_AZ/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// If there is no list or no matching id, the failure is reported with range-level
		// information and execution stops, so this getter never returns for a missing range.
		if(kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in AZ", "Total_No._of_Reject_Request_in_AZ");
			// Wraps the KPI-level information together with the range's id and name, both warning
			// here.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown only after the handler has run, so the failure is reported before the stack
			// unwinds.
			throw new StopFurtherExecutionException(e);
		}


		// Initialize return variable.
		XsDecimal ret = null;
		BigDecimal value = null;



		// The warning getter reads the end bound of its range; the attention getters read the
		// start or end of a different range.
		value = kpiRangeBean.getEndValue();

		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER))
			{		
				logger.logp(WsLevel.FINER, CLASSNAME , METHOD, "KPI Value received from KPI Bean="+ value);
			}
			// Wraps the BigDecimal as the xs:decimal return type.
			ret = new XsDecimal(value);
		}
		else {

			// A range that exists but has no end value is reported with KPI-level information
			// only, not with a KPIRangeExecutionInformation. No exception is thrown here; if the
			// handler returns, ret stays null and null is returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in AZ", "Total_No._of_Reject_Request_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			

		}


		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Null here means the range had no end value and the handler returned normally.
		return ret;

	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.kpi.kpihandler.RejectRequest_KPI_Context#getK_Total_No_Of_Reject_Request_In_AZ_KR_Attention_1638_KS_StartValue_819()
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_AZ_KR_Attention_1638_KS_StartValue_819() throws OMRuntimeException {

		final String METHOD           = "getK_Total_No_Of_Reject_Request_In_AZ_KR_Attention_1638_KS_StartValue_819()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if(K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_AZ();

			K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh = false;
		}



		// Reads the same AZ bean as the warning getter; only the range id and the bound that is
		// read differ.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_AZKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Matches the attention range by exact, case-sensitive id.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_AZ/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in AZ", "Total_No._of_Reject_Request_in_AZ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention", "attention");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}


		// Initialize return variable.
		XsDecimal ret = null;
		BigDecimal value = null;



		// Reads the start bound. Together with the end getter below, it yields both ends of the
		// attention range: for example, a range from 10 to 20 comes back as two separate XsDecimal
		// values, 10 here and 20 there.
		value = kpiRangeBean.getStartValue();

		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER))
			{		
				logger.logp(WsLevel.FINER, CLASSNAME , METHOD, "KPI Value received from KPI Bean="+ value);
			}
			ret = new XsDecimal(value);
		}
		else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in AZ", "Total_No._of_Reject_Request_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Same null-value path as the end getters: the failure is reported, not thrown.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			

		}


		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.kpi.kpihandler.RejectRequest_KPI_Context#getK_Total_No_Of_Reject_Request_In_AZ_KR_Attention_1638_ES_EndValue_819()
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_AZ_KR_Attention_1638_ES_EndValue_819() throws OMRuntimeException {

		final String METHOD           = "getK_Total_No_Of_Reject_Request_In_AZ_KR_Attention_1638_ES_EndValue_819()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// If the warning getter or the attention-start getter already ran, the flag is false and
		// the cached bean is read without another kpiAccess call.
		if(K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_AZ();

			K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh = false;
		}



		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_AZKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Uses the same attention id as the start getter, so both methods read from one
				// KpiRangeBean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_AZ/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in AZ", "Total_No._of_Reject_Request_in_AZ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention", "attention");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}


		// Initialize return variable.
		XsDecimal ret = null;
		BigDecimal value = null;



		// Reads the end bound of the attention range.
		value = kpiRangeBean.getEndValue();

		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER))
			{		
				logger.logp(WsLevel.FINER, CLASSNAME , METHOD, "KPI Value received from KPI Bean="+ value);
			}
			ret = new XsDecimal(value);
		}
		else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in AZ", "Total_No._of_Reject_Request_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			

		}


		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	// Refresh Method for K_Total_No_Of_Reject_Request_In_NC Item Values.

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.kpi.kpihandler.RejectRequest_KPI_Context#refreshK_Total_No_Of_Reject_Request_In_NC()
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_NC() throws OMRuntimeException 
	{

		final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_NC() ";

		if (logger.isLoggable(WsLevel.FINEST))
		{

			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		}


		// Passes the current bean, which is null on the first call, and replaces the field with
		// whatever kpiAccess returns. kpiAccess must be non-null before this runs.
		try {
			K_Total_No_Of_Reject_Request_In_NCKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_NCKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Catches the spi-package KpiAccessException, which is a different type from the
			// imported server-package KpiAccessException used in the null checks.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NC", "Total_No._of_Reject_Request_in_NC");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// The caught exception becomes the cause, so its detail is kept when execution stops.
			throw new StopFurtherExecutionException(e);
		}

		// A null result is reported with a locally created exception and also stops execution, so
		// when this method returns normally the NC bean is non-null.
		if (K_Total_No_Of_Reject_Request_In_NCKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NC", "Total_No._of_Reject_Request_in_NC");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {

			// Logs the KPI path, not the contents of the bean.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Reject_Request_in_NC");

		}	



		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

	// Accessors for the K_Total_No_Of_Reject_Request_In_NC Item Values.

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.kpi.kpihandler.RejectRequest_KPI_Context#getK_Total_No_Of_Reject_Request_In_NC()
	 * Current kpi value xs:decimal at some active point in time. 
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NC() throws OMRuntimeException {

		final String METHOD           = "getK_Total_No_Of_Reject_Request_In_NC()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The first NC read triggers the refresh; after that, the value, target and range getters
		// all read the same bean.
		if(K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_NC();

			K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh = false;
		}




		// Initialize return variable.
		XsDecimal ret = null;
		BigDecimal value = null;



		// Reads the current KPI value directly from the bean, with no range lookup.
		value = K_Total_No_Of_Reject_Request_In_NCKpiBean.getKpiValue();

		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER))
			{		
				logger.logp(WsLevel.FINER, CLASSNAME , METHOD, "KPI Value received from KPI Bean="+ value);
			}
			ret = new XsDecimal(value);
		}
		else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NC", "Total_No._of_Reject_Request_in_NC");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Uses the value-null handler, which is separate from the target and range handlers,
			// so each kind of failure is reported through its own path.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			

		}


		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Returns null when the bean had no value and the handler returned.
		return ret;

	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.kpi.kpihandler.RejectRequest_KPI_Context#getK_Total_No_Of_Reject_Request_In_NC_Target_276()
	 * Current kpi target xs:decimal at some active point in time. 
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NC_Target_276() throws OMRuntimeException {

		final String METHOD           = "getK_Total_No_Of_Reject_Request_In_NC_Target_276()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if(K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_NC();

			K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh = false;
		}




		// Initialize return variable.
		XsDecimal ret = null;
		BigDecimal value = null;



		// The target comes from the bean itself, not from one of its ranges.
		value = K_Total_No_Of_Reject_Request_In_NCKpiBean.getTarget();

		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER))
			{		
				logger.logp(WsLevel.FINER, CLASSNAME , METHOD, "KPI Value received from KPI Bean="+ value);
			}
			ret = new XsDecimal(value);
		}
		else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NC", "Total_No._of_Reject_Request_in_NC");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Calls the target-null handler; execution continues, and null is returned if the
			// handler returns.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			

		}


		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.kpi.kpihandler.RejectRequest_KPI_Context#getK_Total_No_Of_Reject_Request_In_NC_KR_Acceptable_1640_KS_StartValue_820()
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NC_KR_Acceptable_1640_KS_StartValue_820() throws OMRuntimeException {

		final String METHOD           = "getK_Total_No_Of_Reject_Request_In_NC_KR_Acceptable_1640_KS_StartValue_820()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if(K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_NC();

			K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh = false;
		}



		// Gets the NC bean's range list; a null list or a missing acceptable id ends in
		// StopFurtherExecutionException.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Finds the acceptable range of the NC KPI by exact id.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NC/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NC", "Total_No._of_Reject_Request_in_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable", "acceptable");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}


		// Initialize return variable.
		XsDecimal ret = null;
		BigDecimal value = null;



		// Reads the start bound only. A range starting at 0 returns an XsDecimal of 0, not null,
		// because only a null BigDecimal goes to the handler.
		value = kpiRangeBean.getStartValue();

		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER))
			{		
				logger.logp(WsLevel.FINER, CLASSNAME , METHOD, "KPI Value received from KPI Bean="+ value);
			}
			ret = new XsDecimal(value);
		}
		else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NC", "Total_No._of_Reject_Request_in_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			

		}


		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Returns null only when the start value was missing and the handler returned.
		return ret;

	}

}
