package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * KPI context bean for the HealthcarePayer transaction KPIs. Each getter
 * refreshes the companion KPI bean when needed and reads one value from it,
 * with logging and error handling around each lookup.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context
	implements HealthcarePayer_Transaction_KPI_Context
{
	// Initialize the Logger
	private final String CLASSNAME = getClass().getName();
	/**
	 * The trailing colon is part of the name passed as the source class for entry and exit trace
	 * records. FINER records use CLASSNAME instead.
	 */
	private String LOGGER_NAME = 
		"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * The logger is static and shared by all instances. The second argument names the resource
	 * bundle used for localized messages.
	 */
	private static Logger logger =
		Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	// BEGIN KPI Bean definitions

	//KPI Bean Access Object
	protected KpiAccess kpiAccess = null;
	
	// Bean for /HealthcarePayer/Request_ratio_in_NJ
	private KpiBean K_Request_Ratio_In_NJKpiBean = null;
	
	// Indicates whether the companion bean needs to be refreshed
	private Boolean K_Request_Ratio_In_NJKpiBeanNeedsRefresh = true;
	
	// Bean for /HealthcarePayer/Request_ratio_in_NM
	private KpiBean K_Request_Ratio_In_NMKpiBean = null;
	
	// Indicates whether the companion bean needs to be refreshed
	private Boolean K_Request_Ratio_In_NMKpiBeanNeedsRefresh = true;
	
	/**
	 * Get the value for the field "Request_ratio_in_NJ.attention.1220_KS.startValue.610"
	 * @return The value for the field "Request_ratio_in_NJ.attention.1220_KS.startValue.610"
	 * (or null if it is not available)
	 * @throws OMRuntimeException Thrown if an error occurs.
	 */
	 
	public XsDecimal getK_Request_Ratio_In_NJ_KR_Attention_1220_KS_StartValue_610()
		throws OMRuntimeException
	{
		// The METHOD string is only a label for trace records and does not affect lookup or
		// behaviour.
		final String METHOD = "getK_Request_Ratio_In_NJ_KR_Attention_1220_KS_StartValue_610()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Check to see if the companion bean needs to be refreshed
		if (K_Request_Ratio_In_NJKpiBeanNeedsRefresh) {
		
		    // Refresh the bean
		    refreshK_Request_Ratio_In_NJ();
			
		    // Bean is refreshed
			K_Request_Ratio_In_NJKpiBeanNeedsRefresh = false;

		}
		
		// This code searches for the range identified by the rangeId
		KpiRangeBean kpiRangeBean = null;
		// The refresh flag is cleared only after the refresh returns normally. If the refresh
		// throws, the flag stays true and the next getter retries the refresh before touching the
		// bean.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NJKpiBean.getKpiRangeBeans();
		// A null range list is handled the same way as a list with no matching id: both fall
		// through to the failure branch below.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// The first range whose id matches exactly is used, and any later duplicates are
				// ignored. Every range in the list must have a non-null id, or this comparison
				// throws NullPointerException.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NJ/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range is fatal for this call. The handler is told which KPI and range were
		// involved, and then StopFurtherExecutionException ends the evaluation instead of
		// returning null.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Requests", "Request_ratio_in_NJ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			
			KpiAccessException exception = new KpiAccessException("KPI Range Bean was null");
			// The handler is called before the throw so the failure is recorded with the current
			// event even though this call is abandoned.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(exception);
		}
		
		XsDecimal ret = null;
		// Get the value from the KPI range bean
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
				
		// Convert the value to the type that is used by the method
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			// The value is wrapped only after the null check, so an XsDecimal is never built from
			// a null BigDecimal.
			ret = new XsDecimal(value);
		}
		else
		{
			// A missing start value is not fatal here. The handler is notified, this method throws
			// nothing itself, and ret stays null so the caller receives null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"New Jersey Requests", "Request_ratio_in_NJ");
			KpiAccessException exception = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		
		// This returns null only when the range exists but has no start value.
		return ret;
	}
	
	/**
	 * Get the value for the field "Request_ratio_in_NJ.attention.1220_ES.endValue.610"
	 * @return The value for the field "Request_ratio_in_NJ.attention.1220_ES.endValue.610"
	 * (or null if it is not available)
	 * @throws OMRuntimeException Thrown if an error occurs.
	 */
	 
	public XsDecimal getK_Request_Ratio_In_NJ_KR_Attention_1220_ES_EndValue_610()
		throws OMRuntimeException
	{
		final String METHOD = "getK_Request_Ratio_In_NJ_KR_Attention_1220_ES_EndValue_610()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Check to see if the companion bean needs to be refreshed
		if (K_Request_Ratio_In_NJKpiBeanNeedsRefresh) {
		
		    // Refresh the bean
		    refreshK_Request_Ratio_In_NJ();
			
		    // Bean is refreshed
			K_Request_Ratio_In_NJKpiBeanNeedsRefresh = false;

		}
		
		// This code searches for the range identified by the rangeId
		KpiRangeBean kpiRangeBean = null;
		// This uses the same "attention" range lookup as the start-value getter, so both getters
		// fail the same way when the range is absent.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NJKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NJ/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Requests", "Request_ratio_in_NJ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			
			KpiAccessException exception = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(exception);
		}
		
		XsDecimal ret = null;
		// Get the value from the KPI range bean
		BigDecimal value = null;
		// This reads the upper bound of the same range whose lower bound the start-value getter
		// returns.
		value = kpiRangeBean.getEndValue();
				
		// Convert the value to the type that is used by the method
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		}
		else
		{
			// As with the start value, a null end value is reported but not thrown, so null is
			// returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"New Jersey Requests", "Request_ratio_in_NJ");
			KpiAccessException exception = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		
		return ret;
	}

	/**
	 * Reloads the KPI bean for "Request_ratio_in_NM" with its value, target and ranges.
	 * @throws OMRuntimeException Thrown if an error occurs.
	 */
	public void refreshK_Request_Ratio_In_NM() throws OMRuntimeException 
	{
		// The trailing space in this label appears in every trace record written by this method.
		final String METHOD = "refreshK_Request_Ratio_In_NM() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
				// The current bean is passed in and then replaced by whatever comes back. On the
				// first call the bean is still null. kpiAccess must be set before any getter runs,
				// because a null kpiAccess here throws NullPointerException rather than going
				// through the handler below.
				K_Request_Ratio_In_NMKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_NMKpiBean);
		 	}
		 	catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException exception) {
		 		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"New Mexico Requests", "Request_ratio_in_NM");
		 		// This catch names the SPI KpiAccessException in full because the imported
		 		// KpiAccessException is a different class from the server exception package.
		 		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		 		// The SPI exception is wrapped so callers see only StopFurtherExecutionException.
		 		// The bean field keeps its previous value, because the assignment above never
		 		// completed.
		 		throw new StopFurtherExecutionException(exception);
			}
		
		// Make sure a KpiBean was actually returned.
		if (K_Request_Ratio_In_NMKpiBean == null) {
			// A refresh that returns no bean is treated as an access failure, so later getters
			// never dereference a null bean after a successful refresh.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"New Mexico Requests", "Request_ratio_in_NM");
			KpiAccessException exception = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(exception);
		}

		// This is logged only after the null check passes, so it records only refreshes that
		// produced a bean.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/HealthcarePayer"+"/Request_ratio_in_NM");
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	
	/**
	 * Get the value for the field "Request_ratio_in_NM"
	 * @return The value for the field "Request_ratio_in_NM"
	 * (or null if it is not available)
	 * @throws OMRuntimeException Thrown if an error occurs.
	 */
	 
	public XsDecimal getK_Request_Ratio_In_NM()
		throws OMRuntimeException
	{
		final String METHOD = "getK_Request_Ratio_In_NM()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Check to see if the companion bean needs to be refreshed
		if (K_Request_Ratio_In_NMKpiBeanNeedsRefresh) {
		
		    // Refresh the bean
		    refreshK_Request_Ratio_In_NM();
			
		    // Bean is refreshed
			K_Request_Ratio_In_NMKpiBeanNeedsRefresh = false;

		}
				
		XsDecimal ret = null;
		// Get the value from the KPI bean
		BigDecimal value = null;
		// This reads the KPI's own value rather than a range bound. It depends on the refresh
		// above having produced a non-null bean.
		value = K_Request_Ratio_In_NMKpiBean.getKpiValue();
				
		// Convert the value to the type that is used by the method
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		}
		else
		{
			// A null KPI value goes to the value-null handler and is not thrown, so this getter
			// returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"New Mexico Requests", "Request_ratio_in_NM");
			KpiAccessException exception = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		
		return ret;
	}
	
	/**
	 * Get the value for the field "Request_ratio_in_NM.target"
	 * @return The value for the field "Request_ratio_in_NM.target"
	 * (or null if it is not available)
	 * @throws OMRuntimeException Thrown if an error occurs.
	 */
	 
	public XsDecimal getK_Request_Ratio_In_NM_Target_206()
		throws OMRuntimeException
	{
		final String METHOD = "getK_Request_Ratio_In_NM_Target_206()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Check to see if the companion bean needs to be refreshed
		if (K_Request_Ratio_In_NMKpiBeanNeedsRefresh) {
		
		    // Refresh the bean
		    refreshK_Request_Ratio_In_NM();
			
		    // Bean is refreshed
			K_Request_Ratio_In_NMKpiBeanNeedsRefresh = false;

		}
				
		XsDecimal ret = null;
		// Get the value from the KPI bean
		BigDecimal value = null;
		// The target comes from the same refreshed bean as the KPI value, so one refresh serves
		// the value, target and range getters for this KPI.
		value = K_Request_Ratio_In_NMKpiBean.getTarget();
				
		// Convert the value to the type that is used by the method
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		}
		else
		{
			// A null target goes to the target-specific handler, which keeps it separate from a
			// null KPI value in the reports, and the method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"New Mexico Requests", "Request_ratio_in_NM");
			KpiAccessException exception = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		
		return ret;
	}
	
	/**
	 * Get the value for the field "Request_ratio_in_NM.acceptable.1222_KS.startValue.611"
	 * @return The value for the field "Request_ratio_in_NM.acceptable.1222_KS.startValue.611"
	 * (or null if it is not available)
	 * @throws OMRuntimeException Thrown if an error occurs.
	 */
	 
	public XsDecimal getK_Request_Ratio_In_NM_KR_Acceptable_1222_KS_StartValue_611()
		throws OMRuntimeException
	{
		final String METHOD = "getK_Request_Ratio_In_NM_KR_Acceptable_1222_KS_StartValue_611()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Check to see if the companion bean needs to be refreshed
		if (K_Request_Ratio_In_NMKpiBeanNeedsRefresh) {
		
		    // Refresh the bean
		    refreshK_Request_Ratio_In_NM();
			
		    // Bean is refreshed
			K_Request_Ratio_In_NMKpiBeanNeedsRefresh = false;

		}
		
		// This code searches for the range identified by the rangeId
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NMKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Range ids are full paths that include the KPI name, so an "acceptable" range
				// under any other KPI cannot match here.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NM/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// The range-level execution information carries the range id and name so the handler can
		// tell which range was missing.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Mexico Requests", "Request_ratio_in_NM");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			
			KpiAccessException exception = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(exception);
		}
		
		XsDecimal ret = null;
		// Get the value from the KPI range bean
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
				
		// Convert the value to the type that is used by the method
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		}
		else
		{
			// A null start value for this range is reported without stopping execution, and null
			// is returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"New Mexico Requests", "Request_ratio_in_NM");
			KpiAccessException exception = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		
		return ret;
	}
	
	/**
	 * Get the value for the field "Request_ratio_in_NM.acceptable.1222_ES.endValue.611"
	 * @return The value for the field "Request_ratio_in_NM.acceptable.1222_ES.endValue.611"
	 * (or null if it is not available)
	 * @throws OMRuntimeException Thrown if an error occurs.
	 */
	 
	public XsDecimal getK_Request_Ratio_In_NM_KR_Acceptable_1222_ES_EndValue_611()
		throws OMRuntimeException
	{
		final String METHOD = "getK_Request_Ratio_In_NM_KR_Acceptable_1222_ES_EndValue_611()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Check to see if the companion bean needs to be refreshed
		if (K_Request_Ratio_In_NMKpiBeanNeedsRefresh) {
		
		    // Refresh the bean
		    refreshK_Request_Ratio_In_NM();
			
		    // Bean is refreshed
			K_Request_Ratio_In_NMKpiBeanNeedsRefresh = false;

		}
		
		// This code searches for the range identified by the rangeId
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NMKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NM/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Mexico Requests", "Request_ratio_in_NM");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			
			KpiAccessException exception = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(exception);
		}
		
		XsDecimal ret = null;
		// Get the value from the KPI range bean
		BigDecimal value = null;
		// This reads the upper bound of the same "acceptable" range used by the start-value
		// getter.
		value = kpiRangeBean.getEndValue();
				
		// Convert the value to the type that is used by the method
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		}
		else
		{
			// A null end value for this range is reported without stopping execution, and null is
			// returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"New Mexico Requests", "Request_ratio_in_NM");
			KpiAccessException exception = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), exception, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		
		return ret;
	}
	
}
