package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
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
 * Gives access to the Colorado_Rejected_Claims KPI: its value, its target, and the start and end
 * of its acceptable and warning ranges. All six getters read one shared KPI Bean, fetched through
 * kpiAccess the first time any of them is called.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context  {

	/**
	 * Taken from the runtime class, so a subclass logs FINER messages under its own name.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * Static, so one logger is shared by all instances. Messages are resolved against the
	 * runtimeMessages resource bundle.
	 */
	private static Logger logger = 
		Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",  
						 "com.ibm.wbimonitor.server.common.runtimeMessages");   

	// Required KPI Access members on Context for
	//  KPI Bean (Corresponds to KPI Access object) and
	//  KPI Range Bean

	/**
	 * The KPI Access SPI object used to refresh the KPI Beans of this context.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Reference to KPI Bean for K_Colorado_Rejected_Claims
	 */
	private KpiBean K_Colorado_Rejected_ClaimsKpiBean = null;

	/**
	 * Flag telling whether the KPI Bean for K_Colorado_Rejected_Claims
	 * has to be refreshed before its values are read. It is set to false
	 * once the KPI has been refreshed.
	 */
	private Boolean K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh = true;
	


	/**
	 * Method to refresh the K_Colorado_Rejected_Claims KPI
	 * 
	 * Failure with this method is not expected.  If there is a failure
	 * the execution of a process is stopped
	 *
	 * @throws OMRuntimeException KPI Access failure
	 * 
	 * 1. Refresh K_Colorado_Rejected_Claims KPI on context
	 */
	public void refreshK_Colorado_Rejected_Claims() throws OMRuntimeException {

		// Calling this method directly does not clear the refresh flag. The next getter call will
		// therefore refresh the bean once more.
		String METHOD = "refreshK_Colorado_Rejected_Claims() ";

		// Entry and exit tracing uses LOGGER_NAME as the source class, while FINER messages use
		// CLASSNAME.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Task 1
		//   Refresh KPI Bean for the KPI through the KPI Access
		//   ServiceProvider.
		try {

			// The current bean is passed in, and it is null before the first refresh. The field is
			// then replaced by whatever comes back, even null, which the check below handles.
			K_Colorado_Rejected_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Colorado_Rejected_ClaimsKpiBean);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Rejected Claims", "Colorado_Rejected_Claims");

			// The failure is reported through the handler first. If the handler returns, the throw
			// below still stops execution.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// Wraps the original access exception as the cause.
			throw new StopFurtherExecutionException(e);
		}

		// The KPI Access Service Provider returned no KPI Bean
		if (K_Colorado_Rejected_ClaimsKpiBean == null) {

			// A null bean with no exception is treated like an access failure: the same handler is
			// called and execution stops. A KpiAccessException is created here to carry the
			// message.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Rejected Claims", "Colorado_Rejected_Claims");

			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		// The isLoggable guard skips building the message when FINER is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Colorado_Rejected_Claims");
		}
			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	/**
	 * Method to get the value of the K_Colorado_Rejected_Claims KPI
	 * 
	 * Failure with this method is not expected.  If there is a failure
	 * the execution of a recipe instance is stopped
	 * 
	 * @return XsDecimal KPI value
	 *
	 * @throws OMRuntimeException KPI Access failure
	 * 
	 * 1.0 Refresh KPI Bean through KPI Access
	 * 2.0 Get value from KPI Bean
	 * 3.0 Convert Java type to infrastructure-supplied type (XsDecimal)
	 */
	public XsDecimal getK_Colorado_Rejected_Claims() throws OMRuntimeException {

		String METHOD = "getK_Colorado_Rejected_Claims()";

		// Every getter logs entry and exit at FINEST, and the exit message includes the returned
		// value, which may be null.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// The refresh flag is shared by every getter of this KPI, so only the first call on a
		// context instance refreshes. Later calls for the value, the target or any range read the
		// same bean. Nothing in this class sets the flag back to true.
		if (K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh) {
			
			// If the refresh throws, the flag stays true, so a later getter would try the refresh
			// again.
			refreshK_Colorado_Rejected_Claims();
			
			
			// Flag set to indicate that the KPI Bean is fresh
			K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		// Stays null if the bean holds no value.
		XsDecimal ret = null;

		// Get the value from the KPI Bean and convert Java type to XsDecimal.
		
		BigDecimal value = null;
			
		// Task 2
		//   Get value held by KPI Bean
		value = K_Colorado_Rejected_ClaimsKpiBean.getKpiValue();
			
		// Task 3
		//   Convert Java type to infrastructure-supplied type (XsDecimal)
		if (value != null) {
			
			// The guard avoids concatenating the value into the message unless FINER is enabled.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
			
		} else {

			// Report the null KPI value
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Rejected Claims", "Colorado_Rejected_Claims");

			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");

			// A null value is reported but not thrown here. Unless the handler throws, the method
			// goes on and returns null, so callers must accept a null result.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Null only when the bean held no KPI value.
		return ret;
	}


	/**
	 * Method to get the target value of K_Colorado_Rejected_Claims
	 * 
	 * Failure with this method is not expected.  If there is a failure
	 * the execution of a process is stopped
	 * 
	 * @return XsDecimal KPI target value
	 *
	 * @throws OMRuntimeException KPI Access failure
	 * 2. Get target value from KPI Bean
	 * 3. Convert Java type to infrastructure-supplied type (XsDecimal)
	 */
	public XsDecimal getK_Colorado_Rejected_Claims_Target_67() throws OMRuntimeException {

		String METHOD = "getK_Colorado_Rejected_Claims_Target_67()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// The KPI may already have been refreshed by another getter
		if (K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh) {
			
			//Get a fresh value for this KPI
			refreshK_Colorado_Rejected_Claims();
			
			// Flag set to indicate that the KPI Bean is fresh
			K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		// Stays null if the bean holds no target.
		XsDecimal ret = null;

		// Get the target from the KPI Bean and convert Java type to XsDecimal.
		
		BigDecimal value = null;
			
		// Task 2
		//   Get value held by KPI Bean
		value = K_Colorado_Rejected_ClaimsKpiBean.getTarget();
			
		// Task 3
		//   Convert Java type to infrastructure-supplied type (XsDecimal)
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);

		} else {

			// Report the null KPI target value
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Rejected Claims", "Colorado_Rejected_Claims");

			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI target value was null");

			// As with the KPI value, a null target is reported without a throw here, so null can
			// be returned.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;		
	}
	/**
	 * Method to get the value of the K_Colorado_Rejected_Claims.K_R_Acceptable_248.K_S_StartValue_124 Range
	 * 
	 * Failure with this method is not expected.  If there is a failure
	 * the execution of a process is stopped
	 * 
	 * @return XsDecimal KPI value
	 *
	 * @throws OMRuntimeException KPI Access failure or missing KPI Range Bean
	 * 
	 * 1.0 Refresh KPI and get Range Bean from KPI Bean
	 * 3.0 Convert Java type to infrastructure-supplied type (XsDecimal)
	 */
	public XsDecimal getK_Colorado_Rejected_Claims_KR_Acceptable_248_KS_StartValue_124() throws OMRuntimeException {

		String METHOD = "getK_Colorado_Rejected_Claims_KR_Acceptable_248_KS_StartValue_124()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Verify if a KPI associated with this Range needs to be refreshed
		if (K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh) { 
			
			// KPI needs to be refreshed
			refreshK_Colorado_Rejected_Claims();
 				
			// Flag set to indicate that the KPI Bean is fresh
			K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh = false;			
		}
		
		// Get range value for acceptable

		// TASK 1
		// Get Range with range id from KPI Bean
		List<KpiRangeBean> kpiRangeBeans = K_Colorado_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		// Ranges are matched by their full id path. The start and end getters of one range look up
		// the same id and read different fields of the same range bean.
		KpiRangeBean kpiRangeBean = null;
		
		// Retrieve range with range id from list
		if (kpiRangeBeans != null) {
			// The first bean whose id matches is used. Any later bean with the same id is ignored.
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Colorado_Rejected_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} 
		}
		
		// Check if KPI Range Bean was populated
		if (kpiRangeBean == null) {
			
			// Throw exception since KPI Range Bean was null
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Rejected Claims", "Colorado_Rejected_Claims");
			// A null range list and a list without this id both end here. Either way, the missing
			// range bean is reported and execution stops.
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");

			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Unlike a null start or end value, a missing range bean always stops execution.
			throw new StopFurtherExecutionException(e);
		}

		// Task 3
		//   Convert Java type to infrastructure-supplied type (XsDecimal)		
		XsDecimal ret = null;
		// Filled from the range bean's start value; it may be null.
		BigDecimal value = null;
			
		//   Get value held by Range Bean
		value = kpiRangeBean.getStartValue();
			
		// The bean exists but may hold no start value.
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);

		} else {

			// Report the null KPI range value
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Rejected Claims", "Colorado_Rejected_Claims");

			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");

			// A null start value is only reported; the method returns null unless the handler
			// throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}
	/**
	 * Method to get the value of the K_Colorado_Rejected_Claims.K_R_Acceptable_248.K_S_EndValue_124 Range
	 * 
	 * Failure with this method is not expected.  If there is a failure
	 * the execution of a process is stopped
	 * 
	 * @return XsDecimal KPI value
	 *
	 * @throws OMRuntimeException KPI Access failure or missing KPI Range Bean
	 * 
	 * 1.0 Refresh KPI and get Range Bean from KPI Bean
	 * 3.0 Convert Java type to infrastructure-supplied type (XsDecimal)
	 */
	public XsDecimal getK_Colorado_Rejected_Claims_KR_Acceptable_248_ES_EndValue_124() throws OMRuntimeException {

		String METHOD = "getK_Colorado_Rejected_Claims_KR_Acceptable_248_ES_EndValue_124()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Verify if a KPI associated with this Range needs to be refreshed
		if (K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh) { 
			
			// KPI needs to be refreshed
			refreshK_Colorado_Rejected_Claims();
 				
			// Flag set to indicate that the KPI Bean is fresh
			K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh = false;			
		}
		
		// Get range value for acceptable

		// TASK 1
		// Get Range with range id from KPI Bean
		List<KpiRangeBean> kpiRangeBeans = K_Colorado_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		// Retrieve range with range id from list
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// Same id as the acceptable start getter, so both read the same range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Colorado_Rejected_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} 
		}
		
		// Check if KPI Range Bean was populated
		if (kpiRangeBean == null) {
			
			// Throw exception since KPI Range Bean was null
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Rejected Claims", "Colorado_Rejected_Claims");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");

			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");

			// Execution stops here the same way as in the start getter.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Task 3
		//   Convert Java type to infrastructure-supplied type (XsDecimal)		
		XsDecimal ret = null;
		// Filled from the range bean's end value; it may be null.
		BigDecimal value = null;
			
		//   Get value held by Range Bean
		value = kpiRangeBean.getEndValue();
			
		// A null end value is reported below, not thrown.
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);

		} else {

			// Report the null KPI range value
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Rejected Claims", "Colorado_Rejected_Claims");

			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");

			// Returns null unless the handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}
	/**
	 * Method to get the value of the K_Colorado_Rejected_Claims.K_R_Warning_250.K_S_StartValue_125 Range
	 * 
	 * Failure with this method is not expected.  If there is a failure
	 * the execution of a process is stopped
	 * 
	 * @return XsDecimal KPI value
	 *
	 * @throws OMRuntimeException KPI Access failure or missing KPI Range Bean
	 * 
	 * 1.0 Refresh KPI and get Range Bean from KPI Bean
	 * 3.0 Convert Java type to infrastructure-supplied type (XsDecimal)
	 */
	public XsDecimal getK_Colorado_Rejected_Claims_KR_Warning_250_KS_StartValue_125() throws OMRuntimeException {

		String METHOD = "getK_Colorado_Rejected_Claims_KR_Warning_250_KS_StartValue_125()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Verify if a KPI associated with this Range needs to be refreshed
		if (K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh) { 
			
			// KPI needs to be refreshed
			refreshK_Colorado_Rejected_Claims();
 				
			// Flag set to indicate that the KPI Bean is fresh
			K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh = false;			
		}
		
		// Get range value for warning

		// TASK 1
		// Get Range with range id from KPI Bean
		List<KpiRangeBean> kpiRangeBeans = K_Colorado_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		// Retrieve range with range id from list
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// Looks up the warning range, not the acceptable one.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Colorado_Rejected_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} 
		}
		
		// Check if KPI Range Bean was populated
		if (kpiRangeBean == null) {
			
			// Throw exception since KPI Range Bean was null
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Rejected Claims", "Colorado_Rejected_Claims");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");

			// A missing warning range stops execution, as for the acceptable range.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Task 3
		//   Convert Java type to infrastructure-supplied type (XsDecimal)		
		XsDecimal ret = null;
		BigDecimal value = null;
			
		//   Get value held by Range Bean
		value = kpiRangeBean.getStartValue();
			
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);

		} else {

			// Report the null KPI range value
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Rejected Claims", "Colorado_Rejected_Claims");

			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");

			// Returns null unless the handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}
	/**
	 * Method to get the value of the K_Colorado_Rejected_Claims.K_R_Warning_250.K_S_EndValue_125 Range
	 * 
	 * Failure with this method is not expected.  If there is a failure
	 * the execution of a process is stopped
	 * 
	 * @return XsDecimal KPI value
	 *
	 * @throws OMRuntimeException KPI Access failure or missing KPI Range Bean
	 * 
	 * 1.0 Refresh KPI and get Range Bean from KPI Bean
	 * 3.0 Convert Java type to infrastructure-supplied type (XsDecimal)
	 */
	public XsDecimal getK_Colorado_Rejected_Claims_KR_Warning_250_ES_EndValue_125() throws OMRuntimeException {

		String METHOD = "getK_Colorado_Rejected_Claims_KR_Warning_250_ES_EndValue_125()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Verify if a KPI associated with this Range needs to be refreshed
		if (K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh) { 
			
			// KPI needs to be refreshed
			refreshK_Colorado_Rejected_Claims();
 				
			// Flag set to indicate that the KPI Bean is fresh
			K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh = false;			
		}
		
		// Get range value for warning

		// TASK 1
		// Get Range with range id from KPI Bean
		List<KpiRangeBean> kpiRangeBeans = K_Colorado_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		// Retrieve range with range id from list
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// Same id as the warning start getter, so both read the same range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Colorado_Rejected_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} 
		}
		
		// Check if KPI Range Bean was populated
		if (kpiRangeBean == null) {
			
			// Throw exception since KPI Range Bean was null
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Rejected Claims", "Colorado_Rejected_Claims");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");

			// Execution stops here the same way as in the warning start getter.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Task 3
		//   Convert Java type to infrastructure-supplied type (XsDecimal)		
		XsDecimal ret = null;
		BigDecimal value = null;
			
		//   Get value held by Range Bean
		value = kpiRangeBean.getEndValue();
			
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);

		} else {

			// Report the null KPI range value
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Rejected Claims", "Colorado_Rejected_Claims");

			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");

			// A null warning end value is reported only, so the method may return null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}
}
