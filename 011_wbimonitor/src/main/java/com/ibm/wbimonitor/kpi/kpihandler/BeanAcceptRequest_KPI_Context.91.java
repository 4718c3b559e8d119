/*
 * Supplies the start and end values of the acceptable, warning and attention ranges of one KPI
 * bean, and separately refreshes a second KPI bean through the KPI access service. Each getter
 * follows the same path: refresh the shared bean if its flag is still set, scan the bean's range
 * list for one fixed range id, then wrap the matching range's BigDecimal boundary in an XsDecimal.
 * All five getters share one bean field and one refresh flag, so within an instance only the first
 * getter call triggers a refresh. A missing range is reported through MCExceptionHandler and stops
 * execution with StopFurtherExecutionException; a missing boundary value is reported but yields
 * null.
 */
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Builds on the shared base context for the configuration, the current event and the KPI context
 * execution information used in every error report, and implements the AcceptRequest_KPI_Context
 * interface through which the range-value getters are reached.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

	/**
	 * Runtime class name, used as the source class only in the FINER value-trace messages; the
	 * entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source class name passed to the FINEST entry and exit traces and to every MCExceptionHandler
	 * call, so reported failures carry the same tag as the traces.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * One logger shared by all instances, bound to the runtimeMessages resource bundle so message
	 * keys logged through it can be resolved.
	 */
	private static Logger logger = Logger.getLogger( "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
	   "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Service used by the refresh method to reload a KPI bean together with its target ranges; it
	 * starts as null here.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Bean whose range list every getter in this class scans; the getters read it only after the
	 * refresh step has run.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_OKKpiBean = null;
	/**
	 * Starts true, so the first getter call on a new instance refreshes the bean; any getter
	 * clears it, and nothing in this class sets it back.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh = true;
	/**
	 * Bean for the second KPI; it starts as null and is replaced with whatever the access service
	 * returns on each refresh.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_ORKpiBean = null;

	/**
	 * Returns the end value of the acceptable range. For example, if the acceptable range runs
	 * from 0 to 10, this returns XsDecimal 10.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OK_KR_Acceptable_318_ES_EndValue_159() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Acceptable_318_ES_EndValue_159()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Acceptable_318_ES_EndValue_159()", "Entry");
		}
	
		// The flag is an auto-unboxed Boolean. It is cleared only after the refresh call returns
		// normally, so if the refresh throws, the flag stays set and the next getter call tries
		// again.
		if (K_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh){
	
				refreshK_Total_No_Of_Inactive_Patient_In_OK();
	
			
			// From here on, later getters on this instance reuse the already refreshed bean rather
			// than reloading it.
			K_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh = false;		
		}
	
	
		XsDecimal ret = null;
		
		// Reads the range list from the shared bean; a null list is treated like a list with no
		// matching range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_OKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// The scan is linear and stops at the first id that matches, so if two ranges ever share
		// an id, the one earlier in list order wins.
		if (null != kpiRangeBeans){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// The comparison is an exact, case-sensitive match on the full path-style range
				// id, not on the display name "acceptable".
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OK/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Reached when the list was null, empty or had no range with the wanted id; the report
		// names the KPI and the range so the failure can be traced.
		if (null == kpiRangeBean){
			// Create the KPI Execution Information instance
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OK", "Total_No._of_Inactive_Patient_in_OK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			// Create an exception
			KpiAccessException e = new KpiAccessException( "KPI Range Bean was null");
			// Use the MC Exception handler to report this error
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
					null,getCurrentEvent(), logger, LOGGER_NAME);
			// Throws after reporting, so callers never receive a value for a range that does not
			// exist.
			throw new StopFurtherExecutionException(e);
									
		}

		BigDecimal value = null;
		// For this range only the end boundary is read; the start boundary is served by no getter
		// in this class.
		value = kpiRangeBean.getEndValue();

		// A range can exist without this boundary set. In that case the else branch reports it,
		// and if the handler returns normally the method returns null.
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Acceptable_318_ES_EndValue_159()", "KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal in the XsDecimal type that the callers expect.
			ret = new XsDecimal(value);
		}
		else {
			// Create the KPI Execution Information instance
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OK", "Total_No._of_Inactive_Patient_in_OK");
			// Create an exception
			KpiAccessException e = new KpiAccessException( "KPI range value was null");
			// Use the MC Exception handler to report this error
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

	
		// The exit trace prints the value actually returned, which shows "null" when the boundary
		// was missing.
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Acceptable_318_ES_EndValue_159()", "Exit:" + ret);
		}
	
		// The result is either the wrapped boundary or null after a reported null value; a missing
		// range never gets here because it throws.
		return ret;
	
	}
	/**
	 * Returns the start value of the warning range. For example, with a warning range of 10 to 20,
	 * this returns XsDecimal 10.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OK_KR_Warning_320_KS_StartValue_160() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Warning_320_KS_StartValue_160()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Warning_320_KS_StartValue_160()", "Entry");
		}
	
		// Same shared flag as the other getters, so if any getter ran earlier, no refresh happens
		// here.
		if (K_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh){
	
				refreshK_Total_No_Of_Inactive_Patient_In_OK();
	
			
			K_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh = false;		
		}
	
	
		XsDecimal ret = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_OKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (null != kpiRangeBeans){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// Matches the warning range id. With the ranges acceptable, warning and attention
				// in that order, the scan skips the first entry, matches the second and stops.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OK/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (null == kpiRangeBean){
			// Create the KPI Execution Information instance
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OK", "Total_No._of_Inactive_Patient_in_OK");
			// The range execution information records "warning" as both of its string arguments,
			// so reports for this getter name the warning range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			// Create an exception
			KpiAccessException e = new KpiAccessException( "KPI Range Bean was null");
			// Use the MC Exception handler to report this error
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
					null,getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
									
		}

		BigDecimal value = null;
		// Reads the start boundary; its end-value twin below repeats this method except for this
		// call.
		value = kpiRangeBean.getStartValue();

		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Warning_320_KS_StartValue_160()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// Create the KPI Execution Information instance
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OK", "Total_No._of_Inactive_Patient_in_OK");
			// Create an exception
			KpiAccessException e = new KpiAccessException( "KPI range value was null");
			// Use the MC Exception handler to report this error
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

	
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Warning_320_KS_StartValue_160()", "Exit:" + ret);
		}
	
		return ret;
	
	}
	/**
	 * Returns the end value of the warning range. For example, with a warning range of 10 to 20,
	 * this returns XsDecimal 20.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OK_KR_Warning_320_ES_EndValue_160() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Warning_320_ES_EndValue_160()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Warning_320_ES_EndValue_160()", "Entry");
		}
	
		if (K_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh){
	
				refreshK_Total_No_Of_Inactive_Patient_In_OK();
	
			
			K_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh = false;		
		}
	
	
		XsDecimal ret = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_OKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (null != kpiRangeBeans){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// Same warning id as the start-value getter; both scan the same shared bean, so
				// both read from the same refreshed bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OK/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (null == kpiRangeBean){
			// Create the KPI Execution Information instance
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OK", "Total_No._of_Inactive_Patient_in_OK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			// Create an exception
			KpiAccessException e = new KpiAccessException( "KPI Range Bean was null");
			// Use the MC Exception handler to report this error
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
					null,getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
									
		}

		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();

		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Warning_320_ES_EndValue_160()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// Create the KPI Execution Information instance
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OK", "Total_No._of_Inactive_Patient_in_OK");
			// Create an exception
			KpiAccessException e = new KpiAccessException( "KPI range value was null");
			// Use the MC Exception handler to report this error
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

	
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Warning_320_ES_EndValue_160()", "Exit:" + ret);
		}
	
		return ret;
	
	}
	/**
	 * Returns the start value of the attention range. For example, with an attention range of 20
	 * to 50, this returns XsDecimal 20.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OK_KR_Attention_322_KS_StartValue_161() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Attention_322_KS_StartValue_161()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Attention_322_KS_StartValue_161()", "Entry");
		}
	
		if (K_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh){
	
				refreshK_Total_No_Of_Inactive_Patient_In_OK();
	
			
			K_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh = false;		
		}
	
	
		XsDecimal ret = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_OKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (null != kpiRangeBeans){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// Matches the attention range id; in a list ordered acceptable, warning,
				// attention, this scans all three entries before it matches.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OK/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (null == kpiRangeBean){
			// Create the KPI Execution Information instance
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OK", "Total_No._of_Inactive_Patient_in_OK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			// Create an exception
			KpiAccessException e = new KpiAccessException( "KPI Range Bean was null");
			// Use the MC Exception handler to report this error
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
					null,getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
									
		}

		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();

		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Attention_322_KS_StartValue_161()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// Create the KPI Execution Information instance
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OK", "Total_No._of_Inactive_Patient_in_OK");
			// Create an exception
			KpiAccessException e = new KpiAccessException( "KPI range value was null");
			// Use the MC Exception handler to report this error
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

	
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Attention_322_KS_StartValue_161()", "Exit:" + ret);
		}
	
		return ret;
	
	}
	/**
	 * Returns the end value of the attention range. For example, with an attention range of 20 to
	 * 50, this returns XsDecimal 50.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OK_KR_Attention_322_ES_EndValue_161() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Attention_322_ES_EndValue_161()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Attention_322_ES_EndValue_161()", "Entry");
		}
	
		if (K_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh){
	
				refreshK_Total_No_Of_Inactive_Patient_In_OK();
	
			
			K_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh = false;		
		}
	
	
		XsDecimal ret = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_OKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (null != kpiRangeBeans){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// Same attention id as the start-value getter; a missing attention range makes
				// both methods throw in the same way.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OK/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (null == kpiRangeBean){
			// Create the KPI Execution Information instance
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OK", "Total_No._of_Inactive_Patient_in_OK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			// Create an exception
			KpiAccessException e = new KpiAccessException( "KPI Range Bean was null");
			// Use the MC Exception handler to report this error
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
					null,getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
									
		}

		BigDecimal value = null;
		// Reads the end boundary; a null value here is reported but not thrown, unlike a missing
		// range.
		value = kpiRangeBean.getEndValue();

		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Attention_322_ES_EndValue_161()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// Create the KPI Execution Information instance
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OK", "Total_No._of_Inactive_Patient_in_OK");
			// Create an exception
			KpiAccessException e = new KpiAccessException( "KPI range value was null");
			// Use the MC Exception handler to report this error
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

	
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Attention_322_ES_EndValue_161()", "Exit:" + ret);
		}
	
		return ret;
	
	}
	/**
	 * Reloads the second KPI's bean through the access service and replaces the field with the
	 * result. It ends execution on a service failure or a null result.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_OR() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_OR() ";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Inactive_Patient_In_OR() ", "Entry");
		}
	
		// Only the service-layer KpiAccessException from the spi package is caught here; it is a
		// different class from the imported KpiAccessException that this class creates for its own
		// reports.
		try {
			// The current bean, which is null before the first refresh, is passed in and the
			// returned bean replaces it, so the field always holds the latest service result.
			K_Total_No_Of_Inactive_Patient_In_ORKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_ORKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Create the KPI Execution Information instance
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OR", "Total_No._of_Inactive_Patient_in_OR");
			// Use the MC Exception handler to report this error
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the service exception after reporting it, so the refresh failure stops further
			// execution rather than leaving the old bean in use.
			throw new StopFurtherExecutionException(e);
		}

		// Guards against the service returning normally but with no bean; without this check a
		// null bean would be left in the field.
		if (null == K_Total_No_Of_Inactive_Patient_In_ORKpiBean) {
			// Create the KPI Execution Information instance
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OR", "Total_No._of_Inactive_Patient_in_OR");
			// Create an exception
			KpiAccessException e = new KpiAccessException( "KPI Bean was null");
			// Use the MC Exception handler to report this error
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// After reporting the null bean, execution stops with the same exception type as a
			// service failure.
			throw new StopFurtherExecutionException(e);
		}

		// This trace is reached only after a successful refresh with a non-null bean.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_No_Of_Inactive_Patient_In_OR() ", "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_OR") ;
		}
	
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Inactive_Patient_In_OR() ", "Exit");
		}
	
	}

}
