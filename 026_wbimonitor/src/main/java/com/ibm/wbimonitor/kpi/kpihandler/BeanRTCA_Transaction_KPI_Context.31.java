/*
 * Reads the start and end values of the acceptable, warning and attention ranges of one KPI and
 * returns them as XsDecimal objects. The six getters share one KPI bean field and one
 * needs-refresh flag: the first getter to run calls refreshK_Utah_Rejected_Claims and clears the
 * flag, and later calls reuse whatever bean the field then holds. Each getter scans the bean's
 * range list for a fixed range ID. If no range matches, it reports through MCExceptionHandler and
 * throws StopFurtherExecutionException. If the matching range has a null value, it reports through
 * MCExceptionHandler and returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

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
 * Each getter follows the same sequence: log entry, refresh if flagged, look up the range by ID,
 * check the value for null, wrap it, log exit. Only the range name and ID, the start or end
 * accessor, and the METHOD string differ between them.
 */
public class BeanRTCA_Transaction_KPI_Context extends com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context{

	/**
	 * getClass() gives the runtime class, so a subclass would log its own name here; only the
	 * FINER value messages use this, while entry and exit records use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
//	This is a MM local copy of the logger name. 
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	
	/**
	 * The second argument is a resource bundle name, so the static logger is shared by all
	 * instances and can resolve message keys from that bundle.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/*----------------------- kpi beans ---------------------------------------------*/
	
	private KpiBean K_Utah_Rejected_ClaimsKpiBean = null;  
	
	/**
	 * Starts true, so the first getter call on a new instance triggers a refresh; no method here
	 * sets it back to true, so any later refresh has to be requested by setting this flag from
	 * elsewhere.
	 */
	private Boolean K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh = true;  

 
 	



	@Override
	/**
	 * 
	 * Get a reference to the Acceptable KPI range, specifically the starting
	 * value for the range.
	 */
	public XsDecimal getK_Utah_Rejected_Claims_KR_Acceptable_314_KS_StartValue_157 () throws OMRuntimeException
	{
		// Passed to logp as the source method name so that entry, value and exit records for this
		// call can be grouped.
		String METHOD = "getK_Utah_Rejected_Claims_KR_Acceptable_314_KS_StartValue_157()";
		if (logger.isLoggable(WsLevel.FINEST)) { 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The flag is cleared only after the refresh returns, so if the refresh throws, the flag
		// stays true and the next getter call tries again.
		if (K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh){
			refreshK_Utah_Rejected_Claims ();
			K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		// Find KPI range bean that has the matching range ID.
		
		
		String kpiDefName = "Utah Rejected Claims";
		
		String kpiName = "Utah_Rejected_Claims";
		
		String rangeName = "acceptable";
		
		KpiRangeBean kpiRangeBean = null;
		
		// Nothing in these getters assigns the bean field, so it must be non-null by this point or
		// this call throws NullPointerException; a null list is allowed and is handled below like
		// an empty one.
		List<KpiRangeBean> kpiRangeBeans = K_Utah_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		
		// IDs are built as /ProcessClaim/<kpiName>/<rangeName> and compared with an exact,
		// case-sensitive equals, so a range stored as "Acceptable" would not match.
		String targetKpiRangeId = "/ProcessClaim/Utah_Rejected_Claims/acceptable";
		
		if (kpiRangeBeans != null) {
			// Linear scan that stops at the first match, so a duplicate ID later in the list is
			// never used. Every range bean passed over must have a non-null ID, because
			// getKpiRangeId().equals would throw otherwise.
			for (Iterator<KpiRangeBean> it=kpiRangeBeans.iterator(); it.hasNext();){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(targetKpiRangeId)){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		} 
		
		// Reached when the list is null, empty, or has no matching ID. Unlike the null-value case
		// below, this path always ends in an exception, whatever the handler does.
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), kpiDefName, kpiName);

			// The range name is passed for both string arguments, for example "acceptable" and
			// "acceptable".
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, rangeName, rangeName);

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),  logger, LOGGER_NAME);
			
			// Wraps the original KpiAccessException, so the cause seen by callers still carries
			// the "KPI Range Bean was null" message.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		// For the acceptable range this is the lower bound; the matching end-value getter reads
		// getEndValue from the same range bean.
		value = kpiRangeBean.getStartValue();
		if (value!= null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			
			// The BigDecimal is wrapped as it is, with no rounding or scale change; for example,
			// 12.50 stays 12.50.
			ret = new XsDecimal (value);
		}
		else{
			
			// This report covers only the KPI, not the range, so it carries no
			// KPIRangeExecutionInformation, unlike the missing-bean report above.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),kpiDefName, kpiName);

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// No throw follows this call. If the handler returns normally, ret stays null and the
			// method returns null, so callers must handle a null result.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),  logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) { 
			// String concatenation turns a null result into the text "Exit:null".
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
		}
		
		return ret;
		   
	}
 
 
	@Override
	/**
	 * 
	 * Get a reference to the Acceptable KPI range, specifically the ending
	 * value for the range.
	 */
	public XsDecimal getK_Utah_Rejected_Claims_KR_Acceptable_314_ES_EndValue_157 () throws OMRuntimeException
	{
		String METHOD = "getK_Utah_Rejected_Claims_KR_Acceptable_314_ES_EndValue_157()";
		if (logger.isLoggable(WsLevel.FINEST)) { 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The same shared flag as in the start-value getter, so whichever of the six getters runs
		// first performs the single refresh.
		if (K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh){
			refreshK_Utah_Rejected_Claims ();
			K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		// Find KPI range bean that has the matching range ID.
		
		
		String kpiDefName = "Utah Rejected Claims";
		
		String kpiName = "Utah_Rejected_Claims";
		
		String rangeName = "acceptable";
		
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Utah_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		
		// Same ID as the acceptable start-value getter, so both read the same range bean and
		// differ only in which bound they return.
		String targetKpiRangeId = "/ProcessClaim/Utah_Rejected_Claims/acceptable";
		
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> it=kpiRangeBeans.iterator(); it.hasNext();){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(targetKpiRangeId)){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		 
		
		// A missing range stops execution here, before the end value is read.
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), kpiDefName, kpiName);

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, rangeName, rangeName);

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),  logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		// End value of the acceptable range. Nothing here checks that it is not less than the
		// start value; the two bounds are returned exactly as stored.
		value = kpiRangeBean.getEndValue();
		if (value!= null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			
			ret = new XsDecimal (value);
		}
		else{
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),kpiDefName, kpiName);

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// As with the start value, a null end value is reported and then returned as null, not
			// thrown.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),  logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) { 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
		}
		
		return ret;
		   
	}
 

	@Override
	/**
	 * 
	 * Get a reference to the Warning KPI range, specifically the starting
	 * value for the range.
	 */
	public XsDecimal getK_Utah_Rejected_Claims_KR_Warning_316_KS_StartValue_158 () throws OMRuntimeException
	{
		String METHOD = "getK_Utah_Rejected_Claims_KR_Warning_316_KS_StartValue_158()";
		if (logger.isLoggable(WsLevel.FINEST)) { 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Shares the refresh flag with the acceptable-range getters, so a bean loaded there is
		// reused here without another refresh.
		if (K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh){
			refreshK_Utah_Rejected_Claims ();
			K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		// Find KPI range bean that has the matching range ID.
		
		
		String kpiDefName = "Utah Rejected Claims";
		
		String kpiName = "Utah_Rejected_Claims";
		
		String rangeName = "warning";
		
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Utah_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		
		// Warning-range ID, built the same way: the process name, the KPI name and "warning".
		String targetKpiRangeId = "/ProcessClaim/Utah_Rejected_Claims/warning";
		
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> it=kpiRangeBeans.iterator(); it.hasNext();){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(targetKpiRangeId)){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		} 
		
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), kpiDefName, kpiName);

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, rangeName, rangeName);

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			// The report carries the range name "warning", so the handler can tell this failure
			// apart from an acceptable or attention lookup failure.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),  logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		// Start (lower) bound of the warning range.
		value = kpiRangeBean.getStartValue();
		if (value!= null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			
			ret = new XsDecimal (value);
		}
		else{
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),kpiDefName, kpiName);

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// Reported with the same KPI-level information as the other null-value paths; nothing
			// in the report names the range.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),  logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) { 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
		}
		
		return ret;
		   
	}
 
 
	@Override
	/**
	 * 
	 * Get a reference to the Warning KPI range, specifically the ending
	 * value for the range.
	 */
	public XsDecimal getK_Utah_Rejected_Claims_KR_Warning_316_ES_EndValue_158 () throws OMRuntimeException
	{
		String METHOD = "getK_Utah_Rejected_Claims_KR_Warning_316_ES_EndValue_158()";
		if (logger.isLoggable(WsLevel.FINEST)) { 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Same refresh-then-clear order as the other getters, so a failed refresh is retried on
		// the next call.
		if (K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh){
			refreshK_Utah_Rejected_Claims ();
			K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		// Find KPI range bean that has the matching range ID.
		
		
		String kpiDefName = "Utah Rejected Claims";
		
		String kpiName = "Utah_Rejected_Claims";
		
		String rangeName = "warning";
		
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Utah_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		
		// Same ID as the warning start-value getter, so both read the same range bean.
		String targetKpiRangeId = "/ProcessClaim/Utah_Rejected_Claims/warning";
		
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> it=kpiRangeBeans.iterator(); it.hasNext();){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(targetKpiRangeId)){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		 
		
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), kpiDefName, kpiName);

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, rangeName, rangeName);

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),  logger, LOGGER_NAME);
			
			// Thrown after the handler call, so the failure is reported before execution stops.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		// End (upper) bound of the warning range, read from the same bean as its start value.
		value = kpiRangeBean.getEndValue();
		if (value!= null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			
			ret = new XsDecimal (value);
		}
		else{
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),kpiDefName, kpiName);

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// If this handler returns normally, the method falls through and returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),  logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) { 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
		}
		
		return ret;
		   
	}
 

	@Override
	/**
	 * 
	 * Get a reference to the Attention KPI range, specifically the starting
	 * value for the range.
	 */
	public XsDecimal getK_Utah_Rejected_Claims_KR_Attention_318_KS_StartValue_159 () throws OMRuntimeException
	{
		String METHOD = "getK_Utah_Rejected_Claims_KR_Attention_318_KS_StartValue_159()";
		if (logger.isLoggable(WsLevel.FINEST)) { 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The attention getters follow the same lazy refresh as the others and share the same flag
		// and bean.
		if (K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh){
			refreshK_Utah_Rejected_Claims ();
			K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		// Find KPI range bean that has the matching range ID.
		
		
		String kpiDefName = "Utah Rejected Claims";
		
		String kpiName = "Utah_Rejected_Claims";
		
		String rangeName = "attention";
		
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Utah_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		
		// Attention-range ID; an exact match is needed, as with the other two ranges.
		String targetKpiRangeId = "/ProcessClaim/Utah_Rejected_Claims/attention";
		
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> it=kpiRangeBeans.iterator(); it.hasNext();){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(targetKpiRangeId)){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		} 
		
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), kpiDefName, kpiName);

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, rangeName, rangeName);

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			// The range name "attention" is carried in the execution information for this report.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),  logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		// Start (lower) bound of the attention range.
		value = kpiRangeBean.getStartValue();
		if (value!= null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			
			ret = new XsDecimal (value);
		}
		else{
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),kpiDefName, kpiName);

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// A null start value is reported, but the method continues and returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),  logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) { 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
		}
		
		return ret;
		   
	}
 
 
	@Override
	/**
	 * 
	 * Get a reference to the Attention KPI range, specifically the ending
	 * value for the range.
	 */
	public XsDecimal getK_Utah_Rejected_Claims_KR_Attention_318_ES_EndValue_159 () throws OMRuntimeException
	{
		String METHOD = "getK_Utah_Rejected_Claims_KR_Attention_318_ES_EndValue_159()";
		if (logger.isLoggable(WsLevel.FINEST)) { 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// If an earlier getter already refreshed, this check is false and the existing bean is
		// used as it is.
		if (K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh){
			refreshK_Utah_Rejected_Claims ();
			K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		// Find KPI range bean that has the matching range ID.
		
		
		String kpiDefName = "Utah Rejected Claims";
		
		String kpiName = "Utah_Rejected_Claims";
		
		String rangeName = "attention";
		
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Utah_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		
		// Same ID as the attention start-value getter, so both resolve the same range bean.
		String targetKpiRangeId = "/ProcessClaim/Utah_Rejected_Claims/attention";
		
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> it=kpiRangeBeans.iterator(); it.hasNext();){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(targetKpiRangeId)){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		 
		
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), kpiDefName, kpiName);

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, rangeName, rangeName);

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),  logger, LOGGER_NAME);
			
			// Same stop behavior as all the other getters when no range matches.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		// End (upper) bound of the attention range.
		value = kpiRangeBean.getEndValue();
		if (value!= null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			
			ret = new XsDecimal (value);
		}
		else{
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),kpiDefName, kpiName);

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// The last null-value path; as in the others, the handler reports the problem and the
			// method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),  logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) { 
			// Logged at FINEST under LOGGER_NAME, matching the entry record of this call.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
		}
		
		return ret;
		   
	}
 

 
}
