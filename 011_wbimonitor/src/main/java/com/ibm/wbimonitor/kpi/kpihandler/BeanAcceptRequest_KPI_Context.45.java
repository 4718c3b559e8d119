/*
 * Supplies the start and end boundaries of the acceptable, warning and attention ranges of one KPI
 * as XsDecimal values, with five public getters that all follow the same steps. Each getter loads
 * the shared KpiBean through refreshK_Inactive_Patient_Ratio_In_ID on first use and reuses it
 * afterwards. It then scans the bean's range beans for one fixed range id. If no range bean
 * matches, the failure is reported to MCExceptionHandler and StopFurtherExecutionException is
 * thrown. If the bean matches but its boundary value is null, the failure is reported and, if the
 * handler returns, the getter returns null.
 */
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

public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {	
	
	/**
	 * Built from getClass() at run time, so a subclass instance logs under its own class name; it
	 * is used only as the source class of the FINER value messages.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source class for the entry and exit traces and as the logger name given to
	 * every MCExceptionHandler call, so these records differ from the CLASSNAME-tagged ones.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Static and shared by all instances; it is bound to the runtime message bundle the handlers
	 * use to format their messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	
	/**
	 * Stays null until the first refresh; every getter calls getKpiRangeBeans on it right after
	 * the refresh check, so the refresh must assign it or that call throws NullPointerException.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_IDKpiBean = null;
        /**
         * Starts true so the first getter call on an instance loads the bean. It is private and
         * only ever set to false here, so later calls from any of the five getters reuse the same
         * bean.
         */
        private Boolean K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh = true; 
	 
	/**
	 * Returns the start value of the acceptable range, or stops execution when that range is not
	 * configured.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_ID_KR_Acceptable_126_KS_StartValue_63()
			throws OMRuntimeException {
		String METHOD = "getK_Inactive_Patient_Ratio_In_ID_KR_Acceptable_126_KS_StartValue_63()";
		   if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		//check if the refresh is required
		if(K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh) {
			// The flag is cleared only after the refresh returns, so if the refresh throws, the
			// flag stays true and the next getter call tries again.
			refreshK_Inactive_Patient_Ratio_In_ID();
			K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh = false; 
		}
		
		// A null list is treated the same as a list with no matching range, because the scan below
		// is skipped and kpiRangeBean stays null.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_IDKpiBean.getKpiRangeBeans();
		
		
		KpiRangeBean kpiRangeBean = null;
		//find the range bean with the acceptable range id
		if(kpiRangeBeans!=null){
			// Linear scan where the first match wins. For example, with ids [".../warning",
			// ".../acceptable", ".../acceptable"], the second element is chosen and the third is
			// never looked at.
			Iterator<KpiRangeBean> kpiRangeBeanIt = kpiRangeBeans.iterator();
			while(kpiRangeBeanIt.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = kpiRangeBeanIt.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_ID/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Reached for a null list, an empty list or a list with no matching id. The handler
		// records the failure first, and then the throw makes sure no caller continues with a
		// missing range.
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Inactive Patients", "Inactive_Patient_ratio_in_ID");
			// Adds the range name to the KPI context so the handler's report identifies which
			// range was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Only the start boundary is read here; the matching end-value getter reads getEndValue
		// from the same range bean.
		value = kpiRangeBean.getStartValue();
					
		// A missing boundary is not fatal in this method, unlike a missing range bean: it is
		// reported and execution goes on.
		if(value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			}
			// Wraps the BigDecimal unchanged; for example, a stored value of 0.25 comes back as an
			// XsDecimal holding 0.25.
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Inactive Patients", "Inactive_Patient_ratio_in_ID");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// No throw follows this call, so if the handler returns normally, the getter returns
			// null and callers must accept a null boundary.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			// When the value was null, this traces "Exit:null", which marks the null-boundary case
			// in FINEST logs.
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		}
		return ret;
	} 

	/**
	 * Same steps as the acceptable start getter, but returns the end boundary of the acceptable
	 * range.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_ID_KR_Acceptable_126_ES_EndValue_63()
			throws OMRuntimeException {
		String METHOD = "getK_Inactive_Patient_Ratio_In_ID_KR_Acceptable_126_ES_EndValue_63()";
		   if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");}
		
		//check if the refresh is required
		if(K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_ID();
			K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh = false;
		}
		
		// Reuses the bean already loaded by whichever getter ran first; the range list is read
		// again on every call and is not cached.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_IDKpiBean.getKpiRangeBeans();
		
		
		KpiRangeBean kpiRangeBean = null;
		//find the range bean with the acceptable range id
		if(kpiRangeBeans!=null){
			Iterator<KpiRangeBean> kpiRangeBeanIt = kpiRangeBeans.iterator();
			while(kpiRangeBeanIt.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = kpiRangeBeanIt.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_ID/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Range id and range names match the acceptable start getter, so both getters report a
		// missing acceptable range the same way.
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Inactive Patients", "Inactive_Patient_ratio_in_ID");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// The end boundary comes from the same range bean whose start value the other acceptable
		// getter returns.
		value = kpiRangeBean.getEndValue();
					
		if(value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Inactive Patients", "Inactive_Patient_ratio_in_ID");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// As in every getter, a null end value is reported, and the method then falls through
			// to return null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		}
		return ret;
	} 

	/**
	 * Returns the start value of the warning range; only the range id and the names given to the
	 * handler differ from the acceptable getters.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_ID_KR_Warning_128_KS_StartValue_64()
			throws OMRuntimeException {
		String METHOD = "getK_Inactive_Patient_Ratio_In_ID_KR_Warning_128_KS_StartValue_64()";
		   if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");}
		
		//check if the refresh is required
		if(K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_ID();
			K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_IDKpiBean.getKpiRangeBeans();
		
		
		KpiRangeBean kpiRangeBean = null;
		//find the range bean with the warning range id
		if(kpiRangeBeans!=null){
			Iterator<KpiRangeBean> kpiRangeBeanIt = kpiRangeBeans.iterator();
			while(kpiRangeBeanIt.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = kpiRangeBeanIt.next();
				// Exact, case-sensitive match on the full path, so an id that differs only in case
				// is not found and leads to StopFurtherExecutionException.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_ID/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Inactive Patients", "Inactive_Patient_ratio_in_ID");
			// The range execution information names "warning", so the handler reports this range
			// and not the acceptable one.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Reads the start boundary of the warning range bean.
		value = kpiRangeBean.getStartValue();
					
		if(value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Inactive Patients", "Inactive_Patient_ratio_in_ID");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// The KPI-level execution information is passed without the range name, unlike the
			// missing-bean case above.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		}
		return ret;
	} 

	/**
	 * Returns the end value of the warning range, following the same load, scan, report and
	 * convert steps.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_ID_KR_Warning_128_ES_EndValue_64()
			throws OMRuntimeException {
		String METHOD = "getK_Inactive_Patient_Ratio_In_ID_KR_Warning_128_ES_EndValue_64()";
		   if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");}
		
		//check if the refresh is required
		if(K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_ID();
			K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_IDKpiBean.getKpiRangeBeans();
		
		
		KpiRangeBean kpiRangeBean = null;
		//find the range bean with the warning range id
		if(kpiRangeBeans!=null){
			Iterator<KpiRangeBean> kpiRangeBeanIt = kpiRangeBeans.iterator();
			while(kpiRangeBeanIt.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = kpiRangeBeanIt.next();
				// Same id as the warning start getter, so both boundaries always come from the
				// same range bean.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_ID/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Inactive Patients", "Inactive_Patient_ratio_in_ID");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Reads the end boundary of the warning range bean.
		value = kpiRangeBean.getEndValue();
					
		if(value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Inactive Patients", "Inactive_Patient_ratio_in_ID");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		}
		return ret;
	} 

	/**
	 * Returns the start value of the attention range; it is the only attention getter in this
	 * class.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_ID_KR_Attention_130_KS_StartValue_65()
			throws OMRuntimeException {
		String METHOD = "getK_Inactive_Patient_Ratio_In_ID_KR_Attention_130_KS_StartValue_65()";
		   if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");}
		
		//check if the refresh is required
		if(K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh) {
			// As in every getter, the refresh runs here only if no earlier getter call on this
			// instance has already completed it.
			refreshK_Inactive_Patient_Ratio_In_ID();
			K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_IDKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		//find the range bean with the attention range id
		if(kpiRangeBeans!=null){
			Iterator<KpiRangeBean> kpiRangeBeanIt = kpiRangeBeans.iterator();
			while(kpiRangeBeanIt.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = kpiRangeBeanIt.next();
				// Matches the attention range id; if it is absent, the method stops through the
				// throw below, whatever the other ranges contain.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_ID/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Inactive Patients", "Inactive_Patient_ratio_in_ID");
			// Reports "attention" as both range names given to the handler when no attention range
			// bean exists.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Reads the start boundary of the attention range bean.
		value = kpiRangeBean.getStartValue();
					
		if(value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Inactive Patients", "Inactive_Patient_ratio_in_ID");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null attention start value is reported here, and then the method returns null, as
			// the other getters do.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		}
		// The result is either the wrapped boundary or null; a missing range bean never reaches
		// this line.
		return ret;
	} 
	 
}
